package ts.util;

import android.util.Log;

/**
 * Log front end used across the app. Each call names a tag, the object (or class) that logs, and
 * the message; the caller's class name is put in front of the message so that lines of one tag
 * can be told apart. Debug builds (BuildConfig.DEBUG) log every level; release builds log only
 * e(), which the code uses for its errors and trace points.
 */
public class TSLog {

	private static final boolean DEBUG = spring.sweetgarden.BuildConfig.DEBUG;

	/** Verbose: only in debug builds. */
	public static void v(String tag, Object caller, String msg) {
		if (DEBUG) Log.v(tag, format(caller, msg));
	}

	/** Debug: only in debug builds. */
	public static void d(String tag, Object caller, String msg) {
		if (DEBUG) Log.d(tag, format(caller, msg));
	}

	/** Info: only in debug builds. */
	public static void i(String tag, Object caller, String msg) {
		if (DEBUG) Log.i(tag, format(caller, msg));
	}

	/** Error: always logged. */
	public static void e(String tag, Object caller, String msg) {
		Log.e(tag, format(caller, msg));
	}

	/** Error with the throwable's stack trace: always logged. */
	public static void e(String tag, Object caller, String msg, Throwable tr) {
		Log.e(tag, format(caller, msg), tr);
	}

	/**
	 * "[SimpleName] msg". The caller may be an instance, a Class (static code passes X.class) or
	 * null.
	 */
	private static String format(Object caller, String msg) {
		if (caller == null) return msg;
		Class<?> c = (caller instanceof Class) ? (Class<?>) caller : caller.getClass();
		String name = c.getSimpleName();
		if (name.length() == 0) name = c.getName(); // anonymous classes
		return "[" + name + "] " + msg;
	}
}
