package ts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen capture of the garden: the given view is drawn into a bitmap and written as a PNG to
 * the pictures directory of the external storage.
 */
public class TSCapture {

	private static final String TAG = "TSCapture";

	/**
	 * Saves a PNG of the view and returns the file's absolute path, or null when nothing was
	 * saved (no view, a view not laid out yet, no writable storage, a write error).
	 */
	public String saveCapture(Context context, View view) {
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
			TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - no view to capture");
			return null;
		}

		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - external storage not mounted");
			return null;
		}

		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists() && !dir.mkdirs()) {
			TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - cannot make " + dir);
			bitmap.recycle();
			return null;
		}

		String name = "capture_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
		File file = new File(dir, name);

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - PNG encoding failed");
				return null;
			}
			out.flush();
		} catch (IOException e) {
			TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - write failed : " + file, e);
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			bitmap.recycle();
		}

		TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - saved : " + file.getAbsolutePath());
		return file.getAbsolutePath();
	}
}
