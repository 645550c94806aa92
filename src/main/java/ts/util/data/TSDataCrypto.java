/*
 * Holds one integer value in three forms: AES-encrypted bytes under a random key made per init
 * call, a plain copy returned for display, and an offset copy kept in a TSDataCryptoSupport
 * object. Writes go through setValue, which refreshes all three copies under a lock. Reads go
 * through getValue, which decrypts the bytes and checks the result against the offset copy. The
 * add and sub helpers read, change, write and then read again to confirm the change. When
 * decryption fails or the copies disagree, the code writes into errorCodes, so the caller gets an
 * exception instead of a value.
 */
package ts.util.data;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ts.util.TSRandom;

public class TSDataCrypto
{
    public final static String TAG = "TSDataCrypto";
    /**
     * Alphabet of 62 letters and digits for key bytes; init's nextInt(62) must match this length.
     */
    protected final static String words = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    // Left unallocated: writing to it on a failed integrity check throws.
    protected byte[] errorCodes;
    protected byte[] key;
    protected byte[] encrypted;
    protected long do_not_hacking;
    private int VALUE;
    private TSDataCryptoSupport tsCryptoSupport= new TSDataCryptoSupport();

    public TSDataCrypto(long mValue)
    {
        init(mValue);
    }

    public void init(long mValue)
    {
        // Sixteen bytes makes an AES-128 key, and a new random key is drawn on every init call.
        key = new byte[16];
        for (int i = 0; i < 16; i++)
        {
            key[i] = (byte) words.charAt(TSRandom.O().nextInt(62));
        }

        do_not_hacking = mValue;
        // The offset copy is 2230 minus the value; for example, 500 is stored as 1730, and
        // getValue accepts 500 only if 2230 - 500 equals 1730.
        tsCryptoSupport.lData = 2230-do_not_hacking;
        setValue(mValue);
    }

    /**
     * Reads first, so a stored value that fails its check throws before it is overwritten.
     */
    public void setValueCheck(long mValue)
    {
        getValue();
        setValue(mValue);
    }
    public void setValue(long mValue)
    {
        // The lock keeps the offset copy, the display copy and the encrypted bytes in step with a
        // concurrent getValue.
        synchronized (this)
        {
            tsCryptoSupport.lData = 2230-mValue;
            do_not_hacking = mValue;

            try
            {
                // The value is encrypted as decimal text; for example, 500 becomes "500", which
                // padding fills to one 16-byte block.
                String str = Long.toString(mValue);
                SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                encrypted = cipher.doFinal(str.getBytes("UTF-8"));

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public int getValue()
    {
        synchronized (this)
        {
            try
            {
                SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] decrypted = cipher.doFinal(encrypted);
                // Parsing as int means a long outside the int range, stored by setValue, throws
                // here and takes the failure path.
                VALUE = Integer.valueOf( (new String(decrypted))).intValue();
                if (2230-VALUE == tsCryptoSupport.lData)
                {
                    return VALUE;
                }

            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Because errorCodes is never allocated here, this throws, and the following return is
            // not reached.
            errorCodes[10] =22;
            return (Integer) null;
        }
    }

    public void addValue(long mValue)
    {
        long mValues = getValue();
        mValues += mValue;
        setValue(mValues);
        if (getValue() != mValues)
        {
            errorCodes[10] =3;
        }
    }

    /**
     * mTotalValue acts as an upper bound: with the value at 90, adding 20 against a total of 100
     * stores 100.
     */
    public void addValue(long mValue, long mTotalValue)
    {

        long mValues = getValue();
        mValues += mValue;
        if (mValues >= mTotalValue)
        {
            setValue(mTotalValue);
            mValues = mTotalValue;
        } else
        {
            setValue(mValues);
        }
        if (getValue() != mValues)
        {
            errorCodes[10] =7;
        }
    }

    public void subValue(long mValue)
    {
        long mValues = getValue();
        mValues -= mValue;
        setValue(mValues);
        if (getValue() != mValues)
        {
            errorCodes[10] =15;
        }
    }

    /**
     * mTotalValue acts as a lower bound; because the test is <=, reaching it exactly also stores
     * mTotalValue. For example, 5 minus 10 with a bound of 0 stores 0.
     */
    public void subValue(long mValue, long mTotalValue)
    {
        long mValues = getValue();
        mValues -= mValue;
        if (mValues <= mTotalValue)
        {
            setValue(mTotalValue);
            mValues = mTotalValue;
        } else
        {
            setValue(mValues);
        }
        if (getValue() != mValues)
        {
            errorCodes[10] =29;
        }

    }

    /**
     * Returns the plain copy without decrypting or checking it.
     */
    public long getDisplayValue()
    {
        return do_not_hacking;
    }
}
