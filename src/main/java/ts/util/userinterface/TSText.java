/*
 * Measures the drawn width of a string by summing the per-character widths that
 * Paint.getTextWidths fills into an array.
 */
package ts.util.userinterface;

import android.graphics.Paint;

public class TSText {

	/**
	 * 주어진 텍스트의 가로사이즈를 구한다.
	 */
	public static float getTextWidth(String s,Paint paint) {
		float w[] = new float[s.length()];
		paint.getTextWidths(s, w);
		float fw = 0;
		for (int i = 0; i < s.length(); i++) {
			fw += w[i];
		}
		return fw;
	}
	
	
}
