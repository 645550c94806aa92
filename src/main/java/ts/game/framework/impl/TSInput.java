package ts.game.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ts.game.framework.Input;

/**
 * Collects the render view's touches and the activity's keys for the game thread. Touch positions
 * are scaled from the view's pixels to the standard layout, so on a 1600x960 view a touch at
 * 800,480 reads 400,240 in an 800x480 layout.
 */
public class TSInput implements Input, View.OnTouchListener {
    static final int TOUCH_DOWN = 0;
    static final int TOUCH_UP = 1;
    static final int TOUCH_DRAGGED = 2;
    static final int KEY_DOWN = 0;
    static final int KEY_UP = 1;

    private final float fStandardWidth;
    private final float fStandardHeight;
    // The UI thread adds and the game thread takes the whole list, both under this object's lock.
    private ArrayList<TouchEvent> arTouchEvent = new ArrayList<TouchEvent>();
    private ArrayList<KeyEvent> arKeyEvent = new ArrayList<KeyEvent>();

    public TSInput(View view, float standardWidth, float standardHeight) {
        fStandardWidth = standardWidth;
        fStandardHeight = standardHeight;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float rateX = fStandardWidth / v.getWidth();
        float rateY = fStandardHeight / v.getHeight();
        int index = event.getActionIndex();
        synchronized (this) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    addTouchEvent(TOUCH_DOWN, event.getX(index) * rateX, event.getY(index) * rateY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouchEvent(TOUCH_UP, event.getX(index) * rateX, event.getY(index) * rateY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 이동은 손가락마다 하나씩
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        addTouchEvent(TOUCH_DRAGGED, event.getX(i) * rateX, event.getY(i) * rateY);
                    }
                    break;
            }
        }
        return true;
    }

    private void addTouchEvent(int type, float x, float y) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.x = (int) x;
        touchEvent.y = (int) y;
        arTouchEvent.add(touchEvent);
    }

    /**
     * Called by TSGame for each key press and release; other key actions are not recorded.
     */
    public void onKey(android.view.KeyEvent event) {
        int type;
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN)
            type = KEY_DOWN;
        else if (event.getAction() == android.view.KeyEvent.ACTION_UP)
            type = KEY_UP;
        else
            return;
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.type = type;
        keyEvent.keyCode = event.getKeyCode();
        synchronized (this) {
            arKeyEvent.add(keyEvent);
        }
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = arTouchEvent;
        arTouchEvent = new ArrayList<TouchEvent>();
        return events;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = arKeyEvent;
        arKeyEvent = new ArrayList<KeyEvent>();
        return events;
    }
}
