package ts.game.framework.impl;

import android.graphics.Bitmap;

import ts.game.framework.graphic.TSCanvas;

/**
 * The off-screen frame a screen draws on: a bitmap of the frame size with a TSCanvas on it. The
 * render view copies it onto its surface, stretched to the surface, once per frame.
 */
public class TSFrameBitmap {
    private final Bitmap mBitmap;
    private final TSCanvas mCanvas;

    public TSFrameBitmap(int width, int height) {
        // 프레임에는 투명도가 필요 없으므로 RGB_565 (비트맵들도 RGB_565로 만들어진다).
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mCanvas = new TSCanvas(mBitmap);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public TSCanvas getCanvas() {
        return mCanvas;
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap.getHeight();
    }
}
