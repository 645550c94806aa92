package spring.sweetgarden;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's display surface for SurfaceViews (the device's part, which Robolectric lacks): its holder
 * calls the callbacks once the view is laid out and hands out a Canvas backed by a Bitmap, so the
 * view's own thread draws real frames; the last posted frame is what a screenshot shows.
 */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
  @RealObject private SurfaceView view;
  private final Holder holder = new Holder();

  @Implementation
  @Override
  protected SurfaceHolder getHolder() {
    return holder;
  }

  /** Creates the surface (once) at the view's size: surfaceCreated then surfaceChanged. */
  public void attach() {
    if (holder.frame != null || view.getWidth() == 0 || view.getHeight() == 0) return;
    synchronized (holder) {
      holder.frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      holder.posted = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      holder.pixels = new int[view.getWidth() * view.getHeight()];
      holder.canvas = new Canvas(holder.frame);
    }
    for (SurfaceHolder.Callback c : new ArrayList<>(holder.callbacks)) {
      c.surfaceCreated(holder);
      c.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
    }
  }

  /** Destroys the surface: surfaceDestroyed, as when the window goes away. */
  public void detach() {
    if (holder.frame == null) return;
    for (SurfaceHolder.Callback c : new ArrayList<>(holder.callbacks)) c.surfaceDestroyed(holder);
    holder.frame = null;
  }

  /** The last frame the view posted, or null before its surface exists. */
  public synchronized Bitmap frame() {
    synchronized (holder) {
      return holder.posted == null ? null : holder.posted.copy(Bitmap.Config.ARGB_8888, false);
    }
  }

  final class Holder implements SurfaceHolder {
    final List<Callback> callbacks = new ArrayList<>();
    Bitmap frame, posted;
    Canvas canvas;
    int[] pixels;

    @Override public void addCallback(Callback callback) { callbacks.add(callback); }
    @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) {}
    @Override public void setFixedSize(int width, int height) {}
    @Override public void setSizeFromLayout() {}
    @Override public void setFormat(int format) {}
    @Override public void setKeepScreenOn(boolean screenOn) {}
    @Override public Canvas lockCanvas() { return lockCanvas(null); }

    @Override
    public synchronized Canvas lockCanvas(Rect dirty) {
      if (frame == null) return null;
      // one canvas for the surface (a new one a frame kept native memory until the JVM collected);
      // each frame starts in its fresh state: what the last frame saved, clipped or moved is undone
      canvas.restoreToCount(1);
      canvas.save();
      return canvas;
    }

    @Override
    public synchronized void unlockCanvasAndPost(Canvas canvas) {
      if (frame == null) return;
      // the posted bitmap, made with the surface, gets each frame's pixels: a new bitmap a frame kept
      // its native memory until the JVM collected it, gigabytes a minute
      int w = frame.getWidth(), h = frame.getHeight();
      frame.getPixels(pixels, 0, w, 0, 0, w, h);
      posted.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Override
    public Rect getSurfaceFrame() {
      return new Rect(0, 0, view.getWidth(), view.getHeight());
    }

    @Override
    public Surface getSurface() { return null; }
  }
}
