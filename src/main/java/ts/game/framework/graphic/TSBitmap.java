/*
 * Wraps one decoded drawable resource scaled to the device frame, keyed by its resource id. The
 * constructor decodes twice: first only the bounds, to learn the native size, then the pixels,
 * which are resized by the given factors. TSBitmapManager owns these objects and reads their
 * fields directly.
 */
package ts.game.framework.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ts.util.TSLog;

public class TSBitmap {
    private final String TAG = "TSBitmap";
    Bitmap mBitmap;
    int mResId;
    /**
     * Set by the manager on each lookup; nothing shown here reads it.
     */
    int recycleCnt = 0;

    public TSBitmap(Context context, int resId, float width, float height, Bitmap.Config config) {
        if (resId != -1)
            mResId = resId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // scaled size can be computed first.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Factors are multipliers, not pixel sizes: a 200x100 image with factors 1.5 and 1.5
        // becomes 300x150, truncated to int.
        int width2 = (int) (options.outWidth * width);
        int height2 = (int) (options.outHeight * height);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        // On an Error such as out-of-memory or any Exception the failure is only logged and
        // mBitmap stays null.
        try {
            mBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                    resId, options), width2, height2, true);
        } catch (Error err) {
            TSLog.v(TAG, this, "Out of memory - Error");
        } catch (Exception ex) {
            TSLog.v(TAG, this, "Out of memory - Exception");
        }
    }

    public void recycleBitmap() {
        if (mBitmap != null)
            mBitmap.recycle();
        mBitmap = null;
    }
}
