/*
 * Canvas subclass that lets screens draw in design-resolution coordinates by multiplying positions
 * by two static frame rates before each call reaches Canvas. initFrameBitmapRate must run before
 * drawing, because the rates start at zero and would collapse every coordinate to the origin.
 * Bitmaps from TSBitmapManager are already scaled to pixels, so the bitmap overloads scale source
 * rectangles as well as destinations. Several overloads reuse member rectangles or move the
 * caller's rectangle, and rotateTS and scaleTS express pivots in the same design units.
 */
package ts.game.framework.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class TSCanvas extends Canvas {
    /**
     * Static, so every TSCanvas instance shares one pair of rates.
     */
    public static float fFrameBitmapWidthRate;
    public static float fFrameBitmapHeightRate;

    public static void initFrameBitmapRate(float rateW, float rateH) {
        fFrameBitmapWidthRate = rateW;
        fFrameBitmapHeightRate = rateH;
    }

    public TSCanvas() {
        super();
    }

    public TSCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    /**
     * Only the top-left corner is scaled; the bitmap is drawn at its own pixel size.
     */
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        super.drawBitmap(bitmap, left * fFrameBitmapWidthRate, top
                * fFrameBitmapHeightRate, paint);
    }

    /**
     * Reused on every call so drawing allocates no rectangles; their contents are overwritten each
     * time.
     */
    private Rect srcRectA = new Rect();
    private Rect dstRect = new Rect();

    /**
     * With rate 1.5, a source (0,0,100,50) becomes (0,0,150,75) to match the pre-scaled bitmap,
     * and the destination scales the same way, truncated to int.
     */
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        if (src != null) {
            srcRectA.set((int) (src.left * fFrameBitmapWidthRate),
                    (int) (src.top * fFrameBitmapHeightRate),
                    (int) (src.right * fFrameBitmapWidthRate),
                    (int) (src.bottom * fFrameBitmapHeightRate));
            dstRect.left = (int) (dst.left * fFrameBitmapWidthRate);
            dstRect.top = (int) (dst.top * fFrameBitmapHeightRate);
            dstRect.right = (int) (dst.right * fFrameBitmapWidthRate);
            dstRect.bottom = (int) (dst.bottom * fFrameBitmapHeightRate);
            super.drawBitmap(bitmap, srcRectA, dstRect, paint);
        } else {
            dstRect.left = (int) (dst.left * fFrameBitmapWidthRate);
            dstRect.top = (int) (dst.top * fFrameBitmapHeightRate);
            dstRect.right = (int) (dst.right * fFrameBitmapWidthRate);
            dstRect.bottom = (int) (dst.bottom * fFrameBitmapHeightRate);
            super.drawBitmap(bitmap, src, dstRect, paint);
        }
    }

    private Rect srcRectB = new Rect();
    private RectF dstRectF = new RectF();

    /**
     * Same conversion as the Rect overload but keeps float precision for the destination.
     */
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        if (src != null) {
            srcRectB.set((int) (src.left * fFrameBitmapWidthRate),
                    (int) (src.top * fFrameBitmapHeightRate),
                    (int) (src.right * fFrameBitmapWidthRate),
                    (int) (src.bottom * fFrameBitmapHeightRate));
            dstRectF.left = dst.left * fFrameBitmapWidthRate;
            dstRectF.top = dst.top * fFrameBitmapHeightRate;
            dstRectF.right = dst.right * fFrameBitmapWidthRate;
            dstRectF.bottom = dst.bottom * fFrameBitmapHeightRate;
            super.drawBitmap(bitmap, srcRectB, dstRectF, paint);
        } else {
            dstRectF.left = dst.left * fFrameBitmapWidthRate;
            dstRectF.top = dst.top * fFrameBitmapHeightRate;
            dstRectF.right = dst.right * fFrameBitmapWidthRate;
            dstRectF.bottom = dst.bottom * fFrameBitmapHeightRate;
            super.drawBitmap(bitmap, null, dstRectF, paint);
        }

    }

    /**
     * The radius uses the height rate, so the circle stays round when width and height rates
     * differ.
     */
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        super.drawCircle(cx * fFrameBitmapWidthRate, cy
                * fFrameBitmapHeightRate, radius * fFrameBitmapHeightRate,
                paint);
    }

    public void drawPoint(float x, float y, Paint paint) {
        super.drawPoint(x * fFrameBitmapWidthRate, y * fFrameBitmapHeightRate,
                paint);
    }

    public void drawRect(float left, float top, float right, float bottom,
                         Paint paint) {
        super.drawRect(left * fFrameBitmapWidthRate, top
                * fFrameBitmapHeightRate, right * fFrameBitmapWidthRate, bottom
                * fFrameBitmapHeightRate, paint);
    }

    /**
     * offsetTo moves only the top-left corner, keeping the size, and it changes the caller's rect:
     * (10,10,60,30) at rate 2 becomes (20,20,70,40). The rectangle is moved again on each further
     * call.
     */
    public void drawRect(Rect rect, Paint paint) {
        rect.offsetTo((int) (rect.left * fFrameBitmapWidthRate),
                (int) (rect.top * fFrameBitmapHeightRate));
        super.drawRect(rect, paint);
    }

    public void drawRect(RectF rect, Paint paint) {
        rect.offsetTo(rect.left * fFrameBitmapWidthRate, rect.top
                * fFrameBitmapHeightRate);
        super.drawRect(rect, paint);
    }

    /**
     * Like drawRect(RectF), the caller's rect is moved in place; corner radii rx and ry are not
     * scaled.
     */
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        rect.offsetTo(rect.left * fFrameBitmapWidthRate, rect.top
                * fFrameBitmapHeightRate);
        super.drawRoundRect(rect, rx, ry, paint);
    }

    /**
     * Only the text anchor is scaled; text size still comes from the Paint.
     */
    public void drawText(char[] text, int index, int count, float x, float y,
                         Paint paint) {
        super.drawText(text, index, count, x * fFrameBitmapWidthRate, y
                * fFrameBitmapHeightRate, paint);
    }

    public void drawText(CharSequence text, int start, int end, float x,
                         float y, Paint paint) {
        super.drawText(text, start, end, x * fFrameBitmapWidthRate, y
                * fFrameBitmapHeightRate, paint);
    }

    public void drawText(String text, float x, float y, Paint paint) {
        super.drawText(text, x * fFrameBitmapWidthRate, y
                * fFrameBitmapHeightRate, paint);
    }

    public void drawText(String text, int start, int end, float x, float y,
                         Paint paint) {
        super.drawText(text, start, end, x * fFrameBitmapWidthRate, y
                * fFrameBitmapHeightRate, paint);
    }

    /**
     * Translate to the scaled pivot, rotate, then translate back, so rotation happens about the
     * pivot given in design units.
     */
    public void rotateTS(float degrees, float px, float py) {
        translate(fFrameBitmapWidthRate * px, fFrameBitmapHeightRate * py);
        rotate(degrees);
        translate(-px * fFrameBitmapWidthRate, -py * fFrameBitmapHeightRate);
    }

    /**
     * Same pivot pattern as rotateTS; sx and sy are plain factors and are not scaled.
     */
    public final void scaleTS(float sx, float sy, float px, float py) {
        translate(fFrameBitmapWidthRate * px, fFrameBitmapHeightRate * py);
        scale(sx, sy);
        translate(-px * fFrameBitmapWidthRate, -py * fFrameBitmapHeightRate);
    }

}
