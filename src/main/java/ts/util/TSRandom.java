package ts.util;

import java.util.Random;

/**
 * One shared Random for the whole app: TSRandom.O().nextInt(n) or TSRandom.O().getRnd().
 */
public class TSRandom {

	private static TSRandom _TSRandom;

	private final Random rnd = new Random();

	public static synchronized TSRandom O() {
		if (_TSRandom == null) {
			_TSRandom = new TSRandom();
		}
		return _TSRandom;
	}

	public Random getRnd() {
		return rnd;
	}

	/** A value in 0..n-1. */
	public int nextInt(int n) {
		return rnd.nextInt(n);
	}
}
