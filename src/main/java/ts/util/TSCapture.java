package ts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screen capture: the given view is drawn into a bitmap and written as a PNG to the app's
 * pictures directory.
 */
public class TSCapture {

	private static final String TAG = "TSCapture";

	/** Saves a PNG of the view and returns the file's path, or null when nothing was saved. */
	public String saveCapture(Context context, View view) {
		File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "capture_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file.getAbsolutePath();
		} catch (Exception e) {
			TSLog.e(TAG, this, "[ TSCapture ] saveCapture() - not saved : " + file, e);
			return null;
		}
	}
}
