package ts.game.framework.impl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ts.game.framework.TSScreen;
import ts.util.TSLog;

/**
 * Surface view that runs the game on its own thread, about 30 frames a second: the current screen's
 * update and onDraw get the seconds since the previous frame, onDraw paints the frame bitmap, and
 * the frame is copied onto the surface stretched to its size. The thread runs only while the
 * activity is resumed and the surface exists.
 */
public class TSRenderView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "TSRenderView";
    private static final long FRAME_NANO = 33333333L; // 약 30fps

    private final TSGame game;
    private final TSFrameBitmap frameBitmap;
    private final SurfaceHolder mHolder;
    private final Rect dstRect = new Rect();
    private RenderThread mThread;
    private boolean bSurface = false;
    private boolean bResumed = false;
    private volatile boolean bRunning = false;

    public TSRenderView(TSGame game, TSFrameBitmap frameBitmap) {
        super(game);
        this.game = game;
        this.frameBitmap = frameBitmap;
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        TSLog.v(TAG, this, "surfaceCreated()");
        bSurface = true;
        startThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        TSLog.v(TAG, this, "surfaceChanged()");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        TSLog.v(TAG, this, "surfaceDestroyed()");
        bSurface = false;
        stopThread();
    }

    public void resume() {
        bResumed = true;
        startThread();
    }

    /**
     * Returns once the game thread has ended, so nothing updates or draws after it.
     */
    public void pause() {
        bResumed = false;
        stopThread();
    }

    private void startThread() {
        if (!bSurface || !bResumed || mThread != null)
            return;
        bRunning = true;
        mThread = new RenderThread();
        mThread.start();
    }

    private void stopThread() {
        if (mThread == null)
            return;
        bRunning = false;
        do {
            try {
                mThread.join();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
        mThread = null;
    }

    class RenderThread extends Thread {
        @Override
        public void run() {
            long startTime = System.nanoTime();
            while (bRunning) {
                float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
                startTime = System.nanoTime();

                game.getCurrentScreen().update(deltaTime);
                // update may have switched screens; the screen now current draws this frame.
                TSScreen screen = game.getCurrentScreen();
                screen.onDraw(frameBitmap.getCanvas(), deltaTime);

                synchronized (mHolder) {
                    Canvas canvas = mHolder.lockCanvas();
                    if (canvas != null) {
                        dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                        canvas.drawBitmap(frameBitmap.getBitmap(), null, dstRect, null);
                        mHolder.unlockCanvasAndPost(canvas);
                    }
                }

                long lRest = FRAME_NANO - (System.nanoTime() - startTime);
                if (lRest > 0) {
                    try {
                        Thread.sleep(lRest / 1000000L, (int) (lRest % 1000000L));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
