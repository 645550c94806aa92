/*
 * Downloads images from web addresses. getWebImageDrawable reads the stream directly and returns
 * null on failure. getWebImageBitmap lets one download at a time run per instance by using the
 * bBitmapDownloading flag. It runs the fetch on a worker thread and blocks the caller until that
 * thread ends.
 */
package ts.util.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import spring.sweetgarden.R;

import ts.util.TSDelay;

public class TSWebImage {
	Bitmap bWebImageBitmap;

	/**
	 * Set only through tryStartDownload and cleared after the worker ends.
	 */
	volatile boolean bBitmapDownloading = false;

	private synchronized boolean tryStartDownload() {
		if (bBitmapDownloading) {
			return false;
		}
		bBitmapDownloading = true;
		return true;
	}

	public Drawable getWebImageDrawable(final Context mContext, final String strURL, final String strName) {
		try {
			final InputStream is = (InputStream) new URL(strURL).getContent();
			try {
				final Drawable d = Drawable.createFromStream(is, "src");

				return d;
			} finally {
				is.close();
			}
		} catch (final MalformedURLException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public Bitmap getWebImageBitmap(final Context mContext, final String strURL, final String strName) {

		int i = 0;
		while (!tryStartDownload()) {
			TSDelay.Delay("TSWebImage", 100L);// 0.1 SECOND.

			i++;

			// After 100 waits of 100 ms each, about 10 seconds, a placeholder image is returned.
			// The flag is left alone because this call never took it.
			if (i >= 100) { // 0.1 x 100 = 10 SECOND.
				return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.empty_image);
			}
		}

		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				bWebImageBitmap = null;
				try {
					final InputStream is = (InputStream) new URL(strURL).getContent();
					try {
						bWebImageBitmap = BitmapFactory.decodeStream(is);
					} finally {
						is.close();
					}

				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		});

		thread.start();

		// Polls every 100 ms until the worker ends. The result is null after an IOException, which
		// includes a malformed address, or when the data cannot be decoded.
		while (thread.isAlive()) {
			TSDelay.Delay(this, 100L);
		}

		final Bitmap bitmap = bWebImageBitmap;
		bBitmapDownloading = false;
		return bitmap;
	}
}
