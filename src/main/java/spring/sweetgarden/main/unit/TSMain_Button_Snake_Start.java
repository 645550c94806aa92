/*
 * Draws the snake mini-game button on the start screen, locked or open depending on a saved level
 * read once in the constructor, and turns a tap into an action on the StartGameView.
 * checkTouchCollision only records bPressed and calls setControlOut(true), and onDraw does the
 * follow-up. onDraw also places the button's top edge below the ad banner for some users and keeps
 * the first rectangle boundary in step. When locked, the next frame sends one action code and
 * calls setControlOut(false). When open, the pressed image shows for eight frames before a
 * different code is sent.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Snake_Start implements TSObjectInterface
{
    public  static final String TAG                 = "TSMain_Button_Snake_Start";
    private float  posX, posY;
    /**
     * fPadding is the gap kept between the banner bottom and the button top; the constructor sets
     * it to GlobalY(5).
     */
    private float  fWidth, fHeight, fPadding = 0;
    private ArrayList<RectBoundary>   arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    private int     ACTION       = 0;
    private boolean bTouched     = false;
    private boolean bImageSwitch = true;
    private boolean bPressed     = false;
    private int     iImage       = 0;
    private int     iImagePressed       = 0;
    /**
     * Target rectangle for all drawing; each bitmap is scaled to fill it, because onDraw passes a
     * null source rectangle.
     */
    private RectF dstRect;
    /**
     * Starts true and is settled once in the constructor; nothing else in this class changes it.
     */
    private boolean bLocked = true;
    /**
     * Counts frames drawn in the pressed state; it returns to 0 when it reaches 8.
     */
    private int     iCntPressed = 0;

    private StartGameView startGameView;

    public TSMain_Button_Snake_Start(StartGameView startGameView)
    {
        this.startGameView = startGameView;

        // image setting
        this.iImage = R.drawable.main_mini_game_icon_snake_open;
        this.iImagePressed = R.drawable.main_mini_game_icon_snake_open_pressed;

        fWidth  = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        // Fixed design position (211, 332) scaled to pixels, e.g. dw = dh = 2 gives (422, 664).
        posX = GlobalX(211);
        posY = GlobalY(332);

        // collision
        addCollisionRectBoundary(0, 0, fWidth, fHeight - GlobalY(10), 0, GlobalY(10));

        // position setting
        setX(posX, false);
        // global = false because posX/posY are already scaled. The calls also place the boundary
        // added above, whose height is fHeight less GlobalY(10).
        setY(posY, false);

        // dstRect
        dstRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);
        // dstRect above takes its left and right from posX at this point; setX and addX later
        // change posX and the boundaries but not dstRect.
        fPadding = GlobalY(5);

        // A saved level of at least 1 from loadUserBG_Level(1) unlocks the button, and any lower
        // value keeps it locked. The value is read only here, so a later change shows only in a
        // newly built button.
        if(DataManager.O().loadUserBG_Level(1) >= 1) bLocked = false;
        else                                         bLocked = true;
    }

    public void setInit()
    {

    }

    // addCollisionRectBoundary
    public void addCollisionRectBoundary(float offsetleft, float offsetright, float width, float height, float rotDegree, float angle)
    {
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
        // All boundaries are tested with no early exit; any hit counts as a touch.
        for(int i = 0; i < arRBoundary.size(); ++i)
        {
            if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
        }

        if(bTouched)
        {
            // Input is handed to the view here and handed back only in onDraw's locked branch. The
            // tap itself sends no action; it only sets bPressed for the next draw.
            startGameView.setControlOut(true);

            MediaManager.O().playSound(R.raw.sound_push_button);

            bPressed = true;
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
        // Stored and returned as given; nothing else in this class reads it.
        ACTION = action;
    }

    // get Action
    public int getAction()
    {
        return ACTION;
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
        if(bImageSwitch)
        {
            // 광고 유무
            if(Global.O().getUserAd() == 0)
            {
                // Without ads the top follows the banner bottom plus fPadding, e.g. banner bottom
                // 100 and padding 10 give 110. Only top changes while bottom stays posY + fHeight,
                // so a lower top shrinks the drawn height instead of moving the image.
                dstRect.top = Global.O().fBannerBottom + fPadding;

                // 광고 없는 사용자가 광고있는 사용자 보다 버튼좌표가 위에 있게
                if(dstRect.top < posY)
                {
                    // posY is the lower bound: a computed top of 110 against posY 664 becomes 664.
                    dstRect.top = posY;
                }

                // Only boundary 0 is updated, so the touch area's top tracks the drawn top. This
                // relies on the constructor having added that boundary.
                arRBoundary.get(0).setTop(dstRect.top);
            }
            else
            {
                dstRect.top = posY;

                arRBoundary.get(0).setTop(dstRect.top);
            }

            // 레벨 체크
            if(bLocked)
            {
                // The lock icon replaces both button images whatever bPressed is.
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.main_mini_game_icon_lcok, true), null, dstRect, null);

                // A tap on the locked button is answered on the next frame: one action code, then
                // input goes back to the view.
                if(bPressed)
                {
                    bPressed = false;

                    startGameView.ACTION(14500200);
                    startGameView.setControlOut(false);
                }
            }
            else
            {
                if(!bPressed)
                {
                    canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), null, dstRect, null);
                }
                else
                {
                    // The action fires on the eighth pressed frame, and the pressed image is still
                    // drawn that frame, so it shows for eight frames in all.
                    iCntPressed++;

                    if(iCntPressed >= 8)
                    {
                        iCntPressed = 0;
                        bPressed    = false;

                        startGameView.ACTION(14400220);
                    }

                    canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), null, dstRect, null);
                }
            }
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
            // Circle boundaries stay centred on the image: x = posX + fWidth / 2.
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
            // onDraw resets boundary 0's top each frame from dstRect.top, so the value set here
            // lasts only until the next draw.
            arRBoundary.get(i).setTop(this.posY);
        }

        for(int i = 0; i < arCBoundary.size(); ++i)
        {
            arCBoundary.get(i).setY(this.posY + fHeight / 2.0f);
        }
    }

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

    /**
     * Boundary 0's top set here is also replaced on the next frame by onDraw. In the no-ad case
     * the new posY still acts as the lower bound for the top.
     */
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
     * Scales a design x by Global's dw, read on each call, e.g. 211 with dw 2 gives 422.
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
