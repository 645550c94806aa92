package ts.game.framework.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ts.game.framework.Audio;
import ts.game.framework.FileIO;
import ts.game.framework.Game;
import ts.game.framework.Input;
import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.util.TSLog;

/**
 * Activity that hosts a game of screens. onCreate sizes the frame to the display, sets the bitmap
 * and canvas rates from it, puts the render view in mainFrameLayout and makes the start screen.
 * The render view's thread then runs the current screen; the screen is paused and resumed with the
 * activity and disposed when it is destroyed or replaced. Subclasses name the start screen and
 * handle ACTION and showTSDialog.
 */
public abstract class TSGame extends AppCompatActivity implements Game {
    private final String TAG = "TSGame";

    /**
     * The content view; the render view fills it, and subclasses may lay other views over it.
     */
    public FrameLayout mainFrameLayout;
    /**
     * Posts banner and dialog requests to the main thread. It stays null until makeHandler runs.
     */
    public Handler mAdHandler;
    public Activity activitySelf;
    public Game gameSelf;

    private TSFrameBitmap frameBitmap;
    private TSRenderView renderView;
    private TSInput input;
    private volatile TSScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSLog.v(TAG, this, "onCreate()");
        activitySelf = this;
        gameSelf = this;

        // 프레임은 화면 크기. TSBitmapManager picks the 800x480 or 480x800 layout from the
        // orientation, and TSCanvas scales layout positions by the same rates.
        int frameWidth = getResources().getDisplayMetrics().widthPixels;
        int frameHeight = getResources().getDisplayMetrics().heightPixels;
        TSBitmapManager.O().initBitmapManager(this, frameWidth, frameHeight);
        float rateW = TSBitmapManager.O().getRateFW();
        float rateH = TSBitmapManager.O().getRateFH();
        TSCanvas.initFrameBitmapRate(rateW, rateH);

        frameBitmap = new TSFrameBitmap(frameWidth, frameHeight);
        renderView = new TSRenderView(this, frameBitmap);
        input = new TSInput(renderView, frameWidth / rateW, frameHeight / rateH);

        mainFrameLayout = new FrameLayout(this);
        mainFrameLayout.addView(renderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mainFrameLayout);

        screen = getStartScreen();
    }

    /**
     * Makes mAdHandler on the main looper. Subclasses that handle its messages replace this.
     */
    public void makeHandler() {
        mAdHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The game thread has ended when pause returns, so the screen is not running while paused.
        renderView.pause();
        screen.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        screen.dispose();
    }

    /**
     * Keys go to the current screen through getInput. Back is kept from the activity, so the screen
     * decides what it does (most call finishGame).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        input.onKey(event);
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        input.onKey(event);
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Input getInput() {
        return input;
    }

    /**
     * No screen reads files or plays audio through the game (sounds go through MediaManager), so
     * there is none to give.
     */
    @Override
    public FileIO getFileIO() {
        return null;
    }

    @Override
    public Audio getAudio() {
        return null;
    }

    @Override
    public TSFrameBitmap getTSFrameBitmap() {
        return frameBitmap;
    }

    /**
     * Called from a screen's update on the game thread: the old screen is paused and disposed, and
     * the new one resumed; it runs from the next update.
     */
    @Override
    public void setScreen(TSScreen newScreen) {
        if (newScreen == null)
            throw new IllegalArgumentException("Screen must not be null");
        screen.pause();
        screen.dispose();
        newScreen.resume();
        screen = newScreen;
    }

    @Override
    public TSScreen getCurrentScreen() {
        return screen;
    }

    /**
     * Finishes the activity on the main thread; a screen calls it from the game thread.
     */
    @Override
    public void finishGame() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
