/*
 * Turns text into a hex string with a byte-wise stream cipher, and turns that string back into
 * text. Both directions derive a starting key and XOR each byte with that key divided by 256. They
 * then advance the key from the ciphertext byte using m_nC1Key and m_nC2Key, so encoder and
 * decoder must share both constants and the starting key. HexaByte and ValueToHex write the
 * two-digit form, and HexToDecimal and HexToValue read it back.
 */
package spring.sweetgarden.db;

public class TSEnDecoder
{
	// 소스에 박히는 키의 형태
	public int		m_nC1Key			= 47210;	//실제로 적용하는 C1 키값 , 
													
	public int		m_nC2Key			= 33629;	//실제로 적용하는 C2 키값
	
	//가변키 값 
	public int		m_nC3Key			= 95740;


	/**
	 * Keeps the field defaults for all keys.
	 */
	public TSEnDecoder()
	{
	};
    
	public TSEnDecoder(int nParam1, int nParam2)
	{
		m_nC1Key = nParam1;
		m_nC2Key = nParam2;
	};

	public void setKey1(int nC1Key)
	{
		m_nC1Key = nC1Key;
	}

	public void setKey2(int nC2Key)
	{
		m_nC2Key = nC2Key;
	}
	public void setKey(int nC1key,int nC2key,int nC3key)
	{
		m_nC1Key = nC1key;
		m_nC2Key = nC2key;
		m_nC3Key = nC3key;
	}
	// 타입 변환 함수
	public byte HexaByte(int i)
	{
		// Maps 0..15 to an entry of the 16-entry digit table, and any value above 15 falls back to
		// entry 0.
		byte hex[] =
		{
			0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45,
			0x46
		};
		if (i > 15) i = 0;
		return hex[i];
	}
	
	public int HexToDecimal(byte ch)
	{
		switch (ch)
		{
			case 'a':
			case 'A':
				return 10;
			case 'b':
			case 'B':
				return 11;
			case 'c':
			case 'C':
				return 12;
			case 'd':
			case 'D':
				return 13;
			case 'e':
			case 'E':
				return 14;
			case 'f':
			case 'F':
				return 15;
			default:
				// Digits fall through to this subtraction, so '7' gives 7.
				return ch - '0';
		}
	}
	public int HexToDecimal(char[] ch)
	{
		// Folds the digits from left to right, so "4F" gives 4*16+15 = 79.
		int nValue = 0;
		for (int ii = 0, ii_max = ch.length; ii < ii_max; ++ii)
		{
			nValue = nValue * 16 + HexToDecimal((byte)ch[ii]);	//16진수 단위로 값을만든다.
		}
		return nValue;
	}
	public byte[] HexToValue(byte[] strRead)
	{
		// Each pair of characters becomes one byte, and an odd trailing character is ignored.
		int nTextLen = strRead.length / 2;

		byte[] strDecode = new byte[nTextLen];
		char buff[] = new char[2];

		int nValue;
		for (int ii = 0; ii < nTextLen; ++ii)
		{
			buff[0] = (char)strRead[ii * 2];
			buff[1] = (char)strRead[ii * 2 + 1];
			nValue = HexToDecimal(buff);

			int value = (byte)nValue;
			if (value < 0) value += 0x100;

			strDecode[ii] = (byte)value;
		}
		return strDecode;
	}
	public String ValueToHex(int[] nRead)
	{
		if (nRead == null)
		{
			return null;
		}

		int nStrBufLen = nRead.length * 2; //16진수 단위임으로 2배로 결정
		byte[] strBuff = new byte[nStrBufLen];

		for (int ii = 0; ii < nStrBufLen; ++ii)
		{
			strBuff[ii] = 0x00;
		}

		for (int ii = 0, ii_max = nRead.length; ii < ii_max; ++ii)
		{
			// Expects values 0..255, so 171 yields the digits 10 and 11.
			strBuff[ii * 2 + 0] = HexaByte(nRead[ii] / 16);
			strBuff[ii * 2 + 1] = HexaByte(nRead[ii] % 16);
		}
		return new String(strBuff);
	}

	public String Encrypt(String strRead, String strKey)
	{
		// Only the sum of the signed bytes of strKey matters, taken in the platform default
		// charset, so the order of its characters does not change the key.
		byte bnuff[] = strKey.getBytes();
		int nKey = 0;
		for (int ii = 0; ii < bnuff.length; ++ii)
		{
			nKey += bnuff[ii];
		}
		return Encrypt(strRead.getBytes(), nKey);
	}

	public String Encrypt(byte[] strRead, int nID)
	{
		int nTextLen = strRead.length;
		// For example, nID 512 and input byte 65 give 65 XOR 2 = 67, written as the digits 4 and
		// 3, and the next key is (512+67)*m_nC1Key+m_nC2Key. Long overflow wraps, and Decrypt
		// wraps the same way.
		long Key_ = (long)nID;
		int strEncode[] = new int[nTextLen];
		for (int ii = 0; ii < nTextLen; ++ii)
		{
			strEncode[ii] = 0;
		}

		int nValue = 0;
		int value = 0, result = 0;
		for (int ii = 0, ii_max = strRead.length; ii < ii_max; ++ii)
		{
			value = strRead[ii];
			if (value < 0) value += 0x100;

			result = (byte)(value ^ (Key_ / 256)); //키의 상위 비트와 xor하여 1바이트로 암호화
			if (result < 0) result += 0x100;

			strEncode[ii] = result;

			value = (byte)strEncode[ii];
			if (value < 0) value += 0x100;

			nValue = value;
			Key_ = (Key_ + nValue) * m_nC1Key + m_nC2Key; //random값 계산 , Key_가 전에 스캔된 bit +지금 만들어진 암호화된 값으로 계산됨.
		}

		String strTemp = ValueToHex(strEncode);
		return strTemp;
	}
	public String Decrypt(String strRead, String strKey)
	{
		int nkeyvalue = 0;

		byte bnuff[] = strKey.getBytes();

		for (int ii = 0; ii < bnuff.length; ++ii)
		{
			nkeyvalue += bnuff[ii];
		}

		return Decrypt(strRead.getBytes(), nkeyvalue);
	}
	public String Decrypt(byte[] strRead, int nID)
	{
		if (strRead == null)
		{
			return null;
		}

		// Each byte takes two hex characters, so the result is half the input length.
		int nLenful = strRead.length / 2;
		
		byte[] strDecode = new byte[nLenful];

		for (int ii = 0; ii < nLenful; ++ii)
		{
			strDecode[ii] = 0;
		}

		// 헥사값이 들어온것이어서 이를 다시 반환시킨다.
		byte[] strBuff = HexToValue(strRead);
		byte[] nvalue = new byte[nLenful];

		for (int ii = 0; ii < nLenful; ++ii)
		{
			nvalue[ii] = 0;
		}

		byte[] strText = new byte[nLenful];

		for (int ii = 0; ii < nLenful; ++ii)
		{
			strText[ii] = 0;
		}

		long Key_ = 0;
		if ((long)nID < 0) Key_ = (long)nID + 0;
		else Key_ = (long)nID;

		long tempValue, result = 0;

		// The key advances with the ciphertext byte, as in Encrypt, which keeps both sides in
		// step, so 67 under key 512 restores 65.
		for (int ii = 0; ii < nLenful; ++ii)
		{
			if (strBuff[ii] < 0) tempValue = (long)strBuff[ii] + 256;
			else tempValue = (long)strBuff[ii];

			result = tempValue ^ ((Key_ / 256)); //암호화된 값과 xor하여 원래의 값으로 만든다.

			strText[ii] = (byte)result;

			Key_ = (Key_ + tempValue) * m_nC1Key + m_nC2Key; //random값 계산 , Key_가 전에 스캔된 bit +지금 읽은 암호화된 값으로 계산됨.
		}
		
		// The bytes are decoded with the platform default charset.
		String strTemp = new String(strText);
		return strTemp;
	}
}
