/*
 * Lazy singleton: O() creates the instance on first use, and release() clears it so the next O()
 * builds a new one.
 */
package spring.minigame.mole.global;

public class MoleGlobal {

	private static MoleGlobal _MoleGlobal = null;
	
	public static MoleGlobal O() 
	{
		if(_MoleGlobal==null)_MoleGlobal = new MoleGlobal();
		return _MoleGlobal;
	}
	public static void release()
	{
		_MoleGlobal = null;
	}
}
