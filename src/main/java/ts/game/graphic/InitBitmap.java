/*
 * Declares a single no-argument initBitmap method, which performs no work.
 */
package ts.game.graphic;

public class InitBitmap {

	public void initBitmap(){
	}
}
