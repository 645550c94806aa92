package ts.util;

/**
 * Sleeps the calling thread. The first argument names who waits (a tag or the waiting object)
 * and is only written to the log when the sleep is interrupted.
 */
public class TSDelay {

	public static void Delay(String tag, long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			TSLog.e("TSDelay", TSDelay.class, "Delay(" + tag + ", " + millis + ") interrupted");
			Thread.currentThread().interrupt();
		}
	}

	public static void Delay(Object caller, long millis) {
		Delay(caller == null ? "null" : caller.getClass().getSimpleName(), millis);
	}
}
