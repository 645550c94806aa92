/*
 * Holds a single static boolean flag, false at start, shared through static accessors.
 */
package spring.sweetgarden.game;

public class InAppPurchasing
{
	public static boolean bPurchasing = false;

	static public boolean getInAppPurchasing(){
		return bPurchasing;
	}

	static public void setInAppPurchasing(boolean bValue){
		bPurchasing = bValue;
	}
}
