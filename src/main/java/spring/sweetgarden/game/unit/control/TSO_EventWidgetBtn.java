/*
 * Defines a touchable event button that slides horizontally between a resting x and an off-screen
 * x to its left, and plays a sound when touched. The owner calls setAction to choose a slide, and
 * onUpdate then moves posX one step per frame while onDraw paints the bitmap at posX/posY. Touches
 * are tested against the boundary lists, which setX/setY/addX/addY keep in step with the position.
 * Drawing stops after a slide-out completes and resumes when a slide-in starts. Base coordinates
 * become pixels through GlobalX/GlobalY.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSO_EventWidgetBtn implements TSObjectInterface
{
    private final static String TAG = "TSObject";

    private ArrayList<RectBoundary> arRBoundary;
    private ArrayList<CircleBoundary> arCBoundary;

    /**
     * posXin is the resting x, posXout the hidden x, and aimPosX the signed slide distance, which
     * is 0 when no slide has been set up.
     */
    private float posXin, posXout, aimPosX;
    private float posX, posY, fWidth, fHeight;
    private int iLayer;
    /**
     * bComeDoing and bGoneDoing mark a running slide-in or slide-out so that the opposite request
     * can reverse it.
     */
    private boolean bTouchable, bTouched, bComeDoing, bGoneDoing, bPressed;

    private int ACTION;

    /**
     * Slide progress from 0 to 1, shared by both slide directions.
     */
    private float aniAcc;
    /**
     * The button is drawn only while this is true; completing a slide-out makes it false.
     */
    private boolean bImageSwitch;

    /**
     * Despite its name this is a DecelerateInterpolator, which eases each slide to a stop.
     */
    private DecelerateInterpolator bip;

    private int iImage, iImagePressed;

    public TSO_EventWidgetBtn(float x, float y)
    {
        arRBoundary = new ArrayList<>();
        arCBoundary = new ArrayList<>();

        posXin = 0.0f;
        posXout = 0.0f;
        aimPosX = 0.0f;
        posX = 0.0f;
        posY = 0.0f;
        fWidth = 0.0f;
        fHeight = 0.0f;

        iLayer = 0;
        bTouchable = false;
        bTouched = false;
        bComeDoing = false;
        bGoneDoing = false;
        bPressed = false;

        ACTION = 0;

        aniAcc = 0.0f;
        bImageSwitch = true;

        bip = new DecelerateInterpolator();

        iImage = R.drawable.event_widget_01;
        // Both fields name the same drawable, so the pressed state draws the same bitmap.
        iImagePressed = R.drawable.event_widget_01;

        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        this.posX = GlobalX(x);
        this.posY = GlobalY(y);

        this.posXout = this.posXin = posX;
        // The hidden position is 292 scaled base units to the left of the resting one; with dw 2,
        // that is 584 pixels.
        posXout -= GlobalX(292);

        // The touch rectangle is 10 base units wider and 5 taller than the bitmap, with its
        // top-left at the scaled constructor position.
        addCollisionRectBoundary(
                posX,
                posY,
                posX + fWidth + GlobalX(10),
                posY + fHeight + GlobalY(5),
                GlobalX(-10),
                GlobalY(-10)
        );

        setLayer(5);
        bTouchable = true;
    }

    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float fVX, float fVY)
    {
        RectBoundary rectBoundary = new RectBoundary(left, top, right, bottom, fVX, fVY);

        arRBoundary.add(rectBoundary);
    }

    public void addCollisionCircleBoundary(float centerX, float centerY, float radius, float fVX, float fVY)
    {
        CircleBoundary circleBoundary = new CircleBoundary(centerX, centerY, radius, fVX, fVY);

        arCBoundary.add(circleBoundary);
    }

    public void setLayer(int iLayer)
    {
        this.iLayer = iLayer;
    }

    @Override
    public void setInit()
    {
        // Clears the pressed state, which checkTouchCollision sets and nothing else here resets.
        bPressed = false;
    }

    @Override
    public int getID1()
    {
        return 1038920;
    }

    @Override
    public int getID2()
    {
        return 90019001;
    }

    @Override
    public int getAction()
    {
        return this.ACTION;
    }

    @Override
    public ArrayList<RectBoundary> getRBoundaryArr()
    {
        return this.arRBoundary;
    }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr()
    {
        return this.arCBoundary;
    }

    @Override
    public int getLayer()
    {
        return this.iLayer;
    }

    @Override
    public boolean getTouchable()
    {
        return this.bTouchable;
    }

    @Override
    public boolean getDie()
    {
        return false;
    }

    @Override
    public float getImageBottom()
    {
        return 0;
    }

    @Override
    public float getDamage()
    {
        return 0;
    }

    @Override
    public boolean addDamage(float damageVal)
    {
        return false;
    }

    @Override
    public void recycleMembers()
    {

    }

    @Override
    public int[] getRecycleBitmapArr()
    {
        return new int[0];
    }

    @Override
    public boolean checkTouchCollision(float touchX, float touchY, int touchID)
    {
        // All boundaries are checked, and a hit on any of them is enough.
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY))
            {
                bTouched = true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            if (arCBoundary.get(i).CheckTouchCollision(touchX, touchY))
            {
                bTouched = true;
            }
        }

        // On a hit the button latches bPressed, resets bTouched, and plays the sound before
        // reporting the touch as handled.
        if (bTouched)
        {
            bPressed = true;
            bTouched = false;

            MediaManager.O().playSound(R.raw.sound_gacha_box_finish);

            return true;
        }

        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary rectBoundary, CircleBoundary circleBoundary)
    {
        // Compares rectangles only with the given rectangle and circles only with the given
        // circle, and returns on the first overlap.
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            if (arRBoundary.get(i).CheckCollision(rectBoundary))
            {
                return true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            if (arCBoundary.get(i).CheckCollision(circleBoundary))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> rectBoundary, ArrayList<CircleBoundary> circleBoundary)
    {
        // Compares every own rectangle with every given rectangle, then does the same for circles;
        // empty lists yield false.
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            for (int a = 0; a < rectBoundary.size(); a++)
            {
                if (arRBoundary.get(i).CheckCollision(rectBoundary.get(a)))
                {
                    return true;
                }
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            for (int a = 0; a < circleBoundary.size(); a++)
            {
                if (arCBoundary.get(i).CheckCollision(circleBoundary.get(a)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void empty1()
    {

    }

    @Override
    public void empty2()
    {

    }

    @Override
    public void empty3()
    {

    }

    @Override
    public void empty4()
    {

    }

    @Override
    public void empty5()
    {

    }

    @Override
    public void empty6()
    {

    }

    @Override
    public float[] getInformation()
    {
        return null;
    }

    @Override
    public void onUpdate(float fElapsedTimeSec)
    {
        // Only the two slide codes do anything; the idle value 0 is ignored.
        switch (ACTION)
        {
            // slide out
            case 921030:
                // The OR is non-short-circuit; setup runs on the first frame of a slide-out, or
                // reverses a running slide-in by restarting from posXin.
                if (aimPosX == 0.0f | bComeDoing)
                {
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc = 0.0f;
                    // Negative here, so the button moves left toward posXout.
                    aimPosX = posXout - posXin;
                    // The collision boundaries sit at x 1000 of the 800-wide base, right of the
                    // screen, during the slide; only posX moves below.
                    this.setX(1000, true);
                }

                // With the decelerate curve 1-(1-t)^2 and dw 1, aimPosX is -292, so at t 0.5 posX
                // is posXin minus 219.
                posX = posXin + (aimPosX * bip.getInterpolation(aniAcc));

                // By this frame posX has already reached posXout; the button is then hidden and
                // the action returns to idle.
                if (aniAcc >= 1.0f)
                {
                    bGoneDoing = false;
                    bImageSwitch = false;

                    aimPosX = 0.0f;
                    aniAcc = 0.0f;
                    ACTION = 0;
                    // posX is left at the scaled x 1000 as well while hidden.
                    this.setX(1000, true);
                }
                else
                {
                    // Progress grows by FrameSecN per update, so a slide lasts about 1/FrameSecN
                    // updates.
                    aniAcc += Global.O().FrameSecN;
                }

                break;

            // slide in
            case 921010:
                // Also reverses a running slide-out, restarting the slide from posXout.
                if (aimPosX == 0.0f | bGoneDoing)
                {
                    bComeDoing = true;
                    bGoneDoing = false;
                    bImageSwitch = true;

                    aniAcc = 0.0f;
                    aimPosX = posXin - posXout;
                    // Moves the button and its boundary to the hidden x; the boundary stays there
                    // until the slide-in completes.
                    this.setX(posXout, false);
                }

                posX = posXout + (aimPosX * bip.getInterpolation(aniAcc));

                if (aniAcc >= 1.0f)
                {
                    bComeDoing = false;
                    bImageSwitch = true;

                    aimPosX = 0.0f;
                    aniAcc = 0.0f;
                    ACTION = 0;
                    // Realigns posX and the touch rectangle at the resting x.
                    this.setX(posXin, false);
                }
                else
                {
                    aniAcc += Global.O().FrameSecN;
                }

                break;
        }
    }

    @Override
    public void setAction(int ACTION)
    {
        // Any code other than the two slide codes leaves ACTION as it is.
        switch (ACTION)
        {
            case 921010:
                this.ACTION = 921010;
                break;

            case 921030:
                this.ACTION = 921030;
                break;
        }
    }

    @Override
    public void setX(float x, boolean bRelative)
    {
        // With bRelative true, x is a base coordinate scaled by dw; otherwise it is taken as
        // pixels.
        if (bRelative)
        {
            this.posX = x * Global.O().dw;
        }
        else
        {
            this.posX = x;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
        {
            // Only the rectangle's left edge is set from posX.
            arRBoundary.get(i).setLeft(posX);
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            // Circle centres follow the middle of the bitmap.
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void setY(float y, boolean bRelative)
    {
        if (bRelative)
        {
            this.posY = y * Global.O().dh;
        }
        else
        {
            this.posY = y;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setTop(posY);
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    @Override
    public void addX(float x, boolean bRelative)
    {
        if (bRelative)
        {
            this.posX += x * Global.O().dw;
        }
        else
        {
            this.posX += x;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setLeft(posX);
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void addY(float y, boolean bRelative)
    {
        if (bRelative)
        {
            this.posY += y * Global.O().dh;
        }
        else
        {
            this.posY += y;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setTop(posY);
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    @Override
    public void onDraw(Canvas canvas, float fAlpha)
    {
        if (bImageSwitch)
        {
            // Unlike the cleaning button there is no bob; the bitmap is drawn at a fixed posY.
            if (!bPressed)
            {
                canvas.drawBitmap(
                        BitmapManagerOld.O().getBitmap(iImage, true),
                        posX,
                        posY,
                        null
                );
            }
            else
            {
                canvas.drawBitmap(
                        BitmapManagerOld.O().getBitmap(iImagePressed, true),
                        posX,
                        posY,
                        null
                );
            }
        }
    }

    @Override
    public float GlobalX(float x)
    {
        // Multiplies a base x by the global width factor to get screen pixels.
        return (x * Global.O().dw);
    }

    @Override
    public float GlobalY(float y)
    {
        // Multiplies a base y by the global height factor to get screen pixels.
        return (y * Global.O().dh);
    }

}
