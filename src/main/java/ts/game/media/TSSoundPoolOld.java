/*
 * Holds one sound-pool entry, keyed by resource id or asset file name, with its loaded sample id,
 * last stream id and repeat flag.
 */
package ts.game.media;

public class TSSoundPoolOld {
	
	int iResId;
	int iSondId;
	int iStreamId;
	
	/**
	 * The non-null default lets name lookups call equalsIgnoreCase on entries created by resource
	 * id.
	 */
	String strFileName = "";
	
	boolean bRepeating 	= false;
	
	
	// 리소스 아이디 타입
	public TSSoundPoolOld( int ResId, boolean bRepeat )
	{
		this.iResId = ResId;
		this.bRepeating = bRepeat;
	}
		
	// 파일 네임 타입
	public TSSoundPoolOld( String strFileName, boolean bRepeat )
	{
		this.strFileName = strFileName;
		this.bRepeating = bRepeat;
	}
}
