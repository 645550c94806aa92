package ts.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Hands a saved file to the media scanner so that galleries list it.
 */
public class TSMediaScanning {

	private static final String TAG = "TSMediaScanning";

	/** Scans the file at path (a PNG written by TSCapture). */
	public void scanningFile(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, new String[] { "image/png" },
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String scannedPath, Uri uri) {
						TSLog.v(TAG, TSMediaScanning.this, "[ TSMediaScanning ] scanned : " + scannedPath + " -> " + uri);
					}
				});
	}
}
