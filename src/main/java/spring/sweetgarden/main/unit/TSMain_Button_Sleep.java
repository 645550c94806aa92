/*
 * Draws a start-screen button whose picture follows the global sleep mode, and reports taps on it
 * to the StartGameView. The constructor sizes the button from the pressed bitmap, scales the
 * design position by Global's dw/dh factors, and adds one rectangle boundary that setX/setY and
 * addX/addY keep aligned with the position. checkTouchCollision tests touches against that
 * boundary, plays a sound and sends a fixed action code to the view. onDraw only chooses which
 * bitmap to draw, and most other interface methods are empty or return fixed values.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Sleep implements TSObjectInterface
{
    private static final String TAG                    = "TSObject";
    private              float  posX, posY;
    private              float  fWidth, fHeight;
    private ArrayList<RectBoundary>   arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    private boolean bTouched     = false;
    /**
     * Nothing in this class ever changes this flag, so onDraw always draws.
     */
    private boolean bImageSwitch = true;
    private int     iImage       = 0;
    private int     iImagePressed       = 0;

    private StartGameView startGameView;

    public TSMain_Button_Sleep(StartGameView startGameView, float X, float Y)
    {
        this.startGameView = startGameView;

        // image setting
        this.iImage = R.drawable.empty_image;
        this.iImagePressed = R.drawable.main_start_icon_sleep_pressed;

        // Size comes from the pressed bitmap, so the touch area matches the sleep icon even while
        // the empty image is drawn.
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImagePressed);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImagePressed);

        // Converts design coordinates to screen pixels, e.g. X = 100 with dw = 1.5 gives posX =
        // 150.
        posX = GlobalX(X);
        posY = GlobalY(Y);

        // Adding collision boundary
        addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);

        // position setting
        setX(posX, false);
        // Both setters get global = false because posX and posY are already scaled; true would
        // multiply by dw/dh a second time. They also move the boundary added above, so that
        // boundary must exist first.
        setY(posY, false);
    }

    public void setInit()
    {

    }

    // addCollisionRectBoundary
    public void addCollisionRectBoundary(float offsetleft, float offsetright, float width, float height, float rotDegree, float angle)
    {
        // Boundaries are only appended. Every boundary added is tested by the touch and collision
        // checks and moved by the position setters.
        RectBoundary rBoundary = new RectBoundary(offsetleft, offsetright, width, height, rotDegree, angle);

        arRBoundary.add(rBoundary);
    }

    // addCollisionCircleBoundary
    public void addCollisionCircleBoundary(float offsetleft, float offsetright, float radius, float width, float height)
    {
        CircleBoundary cBoundary = new CircleBoundary(offsetleft, offsetright, radius, width, height);

        arCBoundary.add(cBoundary);
    }

    // getInformation
    public float[] getInformation()
    {
        return null;
    }

    // getTouchable
    public boolean getTouchable()
    {
        return true;
    }

    // get RBoundaryArr
    public ArrayList<RectBoundary> getRBoundaryArr()
    {
        return arRBoundary;
    }

    // get CBoundaryArr
    public ArrayList<CircleBoundary> getCBoundaryArr()
    {
        return arCBoundary;
    }

    // touch Collision
    public boolean checkTouchCollision(float touchX, float touchY, int PointerID)
    {
        // Every rectangle and circle boundary is tested with no early exit, and a hit in any of
        // them marks the button touched. The constructor adds only a rectangle, so the circle loop
        // checks nothing unless addCollisionCircleBoundary is called.
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
        }

        if(bTouched)
        {
            MediaManager.O().playSound(R.raw.sound_push_button);

            // Sends a fixed action code to the view; what it triggers is up to
            // StartGameView.ACTION.
            startGameView.ACTION(14400400);

            // Cleared before returning, so the next call starts from an untouched state.
            bTouched = false;

            return true;
        }

        return false;
    }

    // object Collision
    public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
    {
        // check rb,cb Collsion
        if(rb != null)
        {
            for(int i = 0; i < arRBoundary.size(); ++i)
            {
                if(arRBoundary.get(i).CheckCollision(rb)) return true;
            }
        }

        if(cb != null)
        {
            for(int i = 0; i < arCBoundary.size(); ++i)
            {
                if(arCBoundary.get(i).CheckCollision(cb)) return true;
            }
        }

        return false;
    }

    /**
     * Own rectangles are compared only with the given rectangles, and own circles only with the
     * given circles, never a rectangle against a circle. It returns true at the first overlapping
     * pair, and a null list skips its half.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> arrR, ArrayList<CircleBoundary> arrC)
    {
        if(arrR != null)
        {
            for(int i = 0; i < arRBoundary.size(); ++i)
            {
                for(int j = 0; j < arrR.size(); ++j)
                {
                    if(arRBoundary.get(i).CheckCollision(arrR.get(j))) return true;
                }
            }
        }

        if(arrC != null)
        {
            for(int i = 0; i < arCBoundary.size(); ++i)
            {
                for(int j = 0; j < arrC.size(); ++j)
                {
                    if(arCBoundary.get(i).CheckCollision(arrC.get(j))) return true;
                }
            }
        }

        return false;
    }

    // set Layer
    public void setLayer(int layer)
    {
    }

    // get Layer
    public int getLayer()
    {
        return 0;
    }

    // set Action
    public void setAction(int action)
    {
    }

    // get Action
    public int getAction()
    {
        return 0;
    }

    public void empty1()
    {

    }

    public void empty2()
    {

    }

    public void empty3()
    {

    }

    public void empty4()
    {

    }

    public void empty5()
    {

    }

    public void empty6()
    {

    }

    // get ID1
    public int getID1()
    {
        return 0;
    }

    // get ID2
    public int getID2()
    {
        return 0;
    }

    // get ImageBottom
    public float getImageBottom()
    {
        return 0;
    }

    // add Damage
    public boolean addDamage(float damage)
    {
        return false;
    }

    // get Damage
    public float getDamage()
    {
        return 0;
    }

    // get Die
    public boolean getDie()
    {
        return false;
    }

    // update
    public void onUpdate(float ElapsedTime)
    {
    }

    // draw
    public void onDraw(Canvas canvas, float ElapsedTime)
    {
        // draw image switch
        if(bImageSwitch)
        {
            // Sleep mode is read from Global on every frame, so the picture changes with that
            // setting without any call into this object: the empty image when it is off, the sleep
            // icon when it is on.
            if(!Global.O().getSleepMode()) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
            else                          canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
        }
    }

    // recycle bitmap array
    public int[] getRecycleBitmapArr()
    {
        // Empty, so this button lists no bitmaps for recycling.
        return new int[]
                {
                };
    }

    // recycle
    public void recycleMembers()
    {
    }

    // position
    public void setX(float posX, boolean global)
    {
        // point change
        if(global) this.posX = posX * Global.O().dw;
        else       this.posX = posX;

        // collision boundary update
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            arRBoundary.get(i).setLeft(this.posX);
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            // Circle boundaries stay centred on the image: x = posX + fWidth / 2, e.g. posX 150
            // and width 80 give 190.
            arCBoundary.get(i).setX(this.posX + fWidth / 2.0f);
        }
    }

    public void setY(float posY, boolean global)
    {
        // point change
        if(global) this.posY = posY * Global.O().dh;
        else       this.posY = posY;

        // collision boundary update
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            arRBoundary.get(i).setTop(this.posY);
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            arCBoundary.get(i).setY(this.posY + fHeight / 2.0f);
        }
    }

    /**
     * Like setX but relative: the offset, scaled by dw when global is true, is added, and all
     * boundaries move to the new position.
     */
    public void addX(float addX, boolean global)
    {
        // point change
        if(global) this.posX += addX * Global.O().dw;
        else       this.posX += addX;

        // collision boundary update
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            arRBoundary.get(i).setLeft(this.posX);
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            arCBoundary.get(i).setX(this.posX + fWidth / 2.0f);
        }
    }

    public void addY(float addY, boolean global)
    {
        // point change
        if(global) this.posY += addY * Global.O().dh;
        else       this.posY += addY;

        // collision boundary update
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            arRBoundary.get(i).setTop(this.posY);
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            arCBoundary.get(i).setY(this.posY + fHeight / 2.0f);
        }
    }

    /**
     * dw and dh are read from Global on each call, so results follow the current values there.
     */
    public float GlobalX(float x)
    {
        return x * Global.O().dw;
    }

    public float GlobalY(float y)
    {
        return y * Global.O().dh;
    }
}
