/*
 * Defines a touchable control button that slides horizontally in and out of view, bobs vertically
 * while drawn, and switches to a pressed image once touched. The owner moves it with setAction,
 * then advances it with onUpdate and paints it with onDraw once per frame. The two methods share
 * the slide progress aniAcc1, the bob progress aniAcc2 and the posX/posY position. Touches are
 * tested against the boundary lists that setX/setY/addX/addY reposition. The pressed look stays
 * until setInit clears it. Every pixel value is a base coordinate scaled by Global.O().dw or dh
 * through GlobalX/GlobalY.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;

public class TSO_CleaningBtn implements TSObjectInterface
{
    private final static String TAG = "TSObject";

    /**
     * Collision shapes read by the touch and collision checks; the constructor adds one rectangle
     * and no circle, so the circle loops do nothing unless addCollisionCircleBoundary is called.
     */
    private ArrayList<RectBoundary> arRBoundary;
    private ArrayList<CircleBoundary> arCBoundary;

    /**
     * posXin is the resting on-screen x and posXout the off-screen x; aimPosX is the signed slide
     * distance, and 0 marks that no slide has been set up yet.
     */
    private float posXin, posXout, aimPosX, aimPosY_B;
    /**
     * posY_ori is the resting y, and posY_from sits GlobalY(10) above it as the start of each bob.
     */
    private float posX, posY, posY_from, posY_ori, fWidth, fHeight;
    private int iLayer;
    /**
     * bComeDoing and bGoneDoing record which slide is running, so that a new request can reverse
     * it.
     */
    private boolean bTouchable, bTouched, bComeDoing, bGoneDoing, bPressed;

    /**
     * Holds 0 when idle, or one of the two slide codes accepted by setAction.
     */
    private int ACTION;

    /**
     * Progress values in 0..1; aniAcc1 drives the horizontal slide and aniAcc2 the vertical bob.
     */
    private float aniAcc1, aniAcc2;
    /**
     * The button is drawn only while this is true; it turns false when a slide-out finishes.
     */
    private boolean bImageSwitch;

    private DecelerateInterpolator dip;
    private BounceInterpolator bip;

    private int iImage, iImagePressed;

    public TSO_CleaningBtn(float x, float y)
    {
        arRBoundary = new ArrayList<>();
        arCBoundary = new ArrayList<>();

        posXin = 0.0f;
        posXout = 0.0f;
        aimPosX = 0.0f;
        aimPosY_B = 0.0f;
        posX = 0.0f;
        posY = 0.0f;
        posY_from = 0.0f;
        posY_ori = 0.0f;
        fWidth = 0.0f;
        fHeight = 0.0f;

        iLayer = 0;
        bTouchable = false;
        bTouched = false;
        bComeDoing = false;
        bGoneDoing = false;
        bPressed = false;

        ACTION = 0;

        aniAcc1 = 0.0f;
        aniAcc2 = 0.0f;
        bImageSwitch = true;

        dip = new DecelerateInterpolator();
        bip = new BounceInterpolator();

        iImage = R.drawable.icon_cleaning;
        iImagePressed = R.drawable.icon_cleaning_pressed;

        // The size of the unpressed bitmap serves as the size of both images.
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        // The arguments are base coordinates and are scaled here; with dw 1.5, x 100 becomes 150
        // pixels.
        this.posX = GlobalX(x);
        this.posY = GlobalY(y);

        this.posXout = this.posXin = posX;
        // The hidden position is 291 scaled base units to the right of the resting one.
        posXout += GlobalX(291);

        posY_ori = this.posY;
        posY_from = this.posY - GlobalY(10);
        // aimPosY_B always equals GlobalY(10), the bob height; with dh 2 the button bobs across 20
        // pixels.
        aimPosY_B = this.posY - this.posY_from;

        // The touch rectangle extends 10 base units wider and 20 taller than the bitmap.
        addCollisionRectBoundary(
                posX,
                posY,
                posX + fWidth + GlobalX(10),
                posY + fHeight + GlobalY(20),
                GlobalX(0),
                GlobalY(0)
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
        // Clears the pressed look; nothing else in this class resets bPressed after a touch.
        bPressed = false;
    }

    @Override
    public int getID1()
    {
        return 1038940;
    }

    @Override
    public int getID2()
    {
        return 2008905;
    }

    @Override
    public int getAction()
    {
        return this.ACTION;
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
        // Every boundary is tested, so a touch inside any one of them counts as a hit.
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

        // A hit latches bPressed for drawing, and bTouched is cleared again so the next call
        // starts fresh.
        if (bTouched)
        {
            bPressed = true;
            bTouched = false;
            return true;
        }

        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary rectBoundary, CircleBoundary circleBoundary)
    {
        // Rectangles are tested only against the given rectangle and circles only against the
        // given circle, and the first overlap found returns true.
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
        // Compares every pair between the two rectangle lists and then the two circle lists,
        // returning on the first overlap; empty lists give false.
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
        // Unknown ACTION values, including the idle 0, leave the button unchanged.
        switch (ACTION)
        {
            // slide out
            case 921030:
                // The non-short-circuit OR evaluates both operands; setup runs on the first frame
                // of a slide-out, or when a slide-in is still running, and it restarts from posXin
                // rather than from the current x.
                if (aimPosX == 0.0f | bComeDoing)
                {
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc1 = 0.0f;
                    aimPosX = posXout - posXin;
                    // Moves the boundary to absolute x 1000 for the whole slide, because posX is
                    // written directly below without updating the boundaries.
                    this.setX(1000, false);
                }

                // DecelerateInterpolator maps t to 1-(1-t)^2; with dw 1.5, aimPosX is 436.5, so at
                // t 0.5 posX is posXin plus 327.375.
                posX = posXin + (aimPosX * dip.getInterpolation(aniAcc1));

                // The frame on which progress reaches 1 has already drawn the full offset, so the
                // button ends exactly at posXout before it is hidden.
                if (aniAcc1 >= 1.0f)
                {
                    bGoneDoing = false;
                    bImageSwitch = false;

                    aimPosX = 0.0f;
                    aniAcc1 = 0.0f;
                    ACTION = 0;
                    // Leaves posX, and not only the boundary, at 1000 while the button stays
                    // hidden.
                    this.setX(1000, false);
                }
                else
                {
                    // Progress advances by a fixed step per update, so the slide takes about
                    // 1/FrameSecN updates.
                    aniAcc1 += Global.O().FrameSecN;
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

                    aniAcc1 = 0.0f;
                    aimPosX = posXin - posXout;
                    // Places the button and its boundary at the hidden x before the slide; the
                    // boundary stays there until the slide completes.
                    this.setX(posXout, false);
                }

                posX = posXout + (aimPosX * dip.getInterpolation(aniAcc1));

                if (aniAcc1 >= 1.0f)
                {
                    bComeDoing = false;
                    bImageSwitch = true;

                    aimPosX = 0.0f;
                    aniAcc1 = 0.0f;
                    ACTION = 0;
                    // Only on completion do posX and the touch rectangle return together to the
                    // resting x.
                    this.setX(posXin, false);

                    // Runs once, when a slide-in completes.
                    BitmapRecycleManager.O().recycleMain();
                }
                else
                {
                    aniAcc1 += Global.O().FrameSecN;
                }

                break;
        }
    }

    @Override
    public void setAction(int ACTION)
    {
        // Only the two slide codes are stored; any other value leaves the current action
        // unchanged.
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
        // When bRelative is true, x is a base coordinate scaled by dw; otherwise it is already in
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
            // Only the left edge is set, so the rectangle's right edge is left to RectBoundary.
            arRBoundary.get(i).setLeft(posX);
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            // Circles are centred horizontally on the bitmap.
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
            // Below a getPlantClean value of 7000 the button bobs; at 7000 or above it rests at
            // posY_ori.
            if (Global.O().getPlantClean() < 7000)
            {
                // BounceInterpolator runs from 0 to 1, so posY drops from posY_from to posY_ori
                // and bounces as it settles; posY is not copied to the boundaries.
                posY = posY_from + (aimPosY_B * bip.getInterpolation(aniAcc2));

                // When the previous frame clamped progress to 1, the bob restarts from 0 and this
                // frame is drawn at rest.
                if (aniAcc2 >= 1.0f)
                {
                    aniAcc2 = 0.0f;
                    posY = posY_ori;
                }

                aniAcc2 += Global.O().FrameSecN;

                // The clamp makes the next frame land exactly on 1, which triggers the restart
                // above.
                if (aniAcc2 >= 1.0f)
                {
                    aniAcc2 = 1.0f;
                }

                // bPressed, set by checkTouchCollision, selects the pressed bitmap until setInit
                // clears it.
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
            else
            {
                // Snaps back to rest in case the bob stopped partway when the 7000 threshold was
                // reached.
                if (posY != posY_ori)
                {
                    posY = posY_ori;
                }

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
    }

    @Override
    public float GlobalX(float x)
    {
        // Converts a base x into screen pixels with the global width factor.
        return (x * Global.O().dw);
    }

    @Override
    public float GlobalY(float y)
    {
        return (y * Global.O().dh);
    }
}
