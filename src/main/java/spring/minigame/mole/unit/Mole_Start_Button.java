/*
 * Start-screen button of the mole minigame: action 44213010 shows it and 44213020 hides it, and it
 * draws a title, the button, its shadow and a manual image. A touch inside its boundary while
 * shown marks it pressed. onDraw then shows the pressed image for ten frames and afterwards calls
 * moleView.ACTION(2130020). Position setters keep the collision boundaries in step with the button
 * image.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_Start_Button implements TSObjectInterface {
    private static final String TAG = "TSObject";
    private ArrayList<RectBoundary> arRBoundary = new ArrayList();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList();

    private MoleView moleView;
    /**
     * Nothing in this class changes ACTION, so getAction returns 0.
     */
    private int ACTION = 0;

    private boolean bTouched = false;
    private boolean bShow = false;
    /**
     * Set by checkTouchCollision and cleared by onDraw after the press delay.
     */
    private boolean bPressed = false;

    private int iImage = 0;
    private int iImagePressed = 0;
    private int iImageTitle = 0;
    private int iImageTitleShadow = 0;
    private int iImageManual = 0;
    /**
     * Frames drawn since the press.
     */
    private int iCntPressed = 0;

    private float posX;
    private float posY;

    private float posXtitle;
    private float posYtitle;

    private float posXshadow;
    private float posYshadow;

    private float posXmanual;
    private float posYmanual;



    /**
     * Size of the unpressed image, used for the touch area and circle centres.
     */
    private float fWidth;
    private float fHeight;

    public Mole_Start_Button(MoleView moleView) {
        this.moleView = moleView;

        iImage = R.drawable.mole_start_button;
        iImagePressed = R.drawable.mole_start_button_pressed;
        iImageTitle = R.drawable.mole_start_text;
        iImageTitleShadow = R.drawable.mole_start_button_shadow;
        iImageManual = R.drawable.mole_manual;

        // Measured before the boundary is created, because the boundary size derives from it.
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);


        posX = GlobalX(308);
        posY = GlobalY(180);

        posXtitle = GlobalX(70);
        posYtitle = GlobalY(196);

        posXshadow = GlobalX(312);
        posYshadow = GlobalY(330);

        posXmanual = GlobalX(515);
        posYmanual = GlobalY(167);



        // touch area is 5 px larger than the button on every side
        addCollisionRectBoundary(0f, 0f, fWidth + GlobalX(10f), fHeight + GlobalY(10f), -GlobalX(5f), -GlobalY(5f));
        // The boundary is created at (0,0), so these calls are needed to move its left/top to the
        // button position; without them, touches would be tested at the wrong spot.
        setX(posX, false);
        setY(posY, false);

    }


    public void addCollisionRectBoundary(final float x, final float y, final float width, final float height, float paramFloat1, float paramFloat2) {
        RectBoundary addRectBoundary = new RectBoundary(x, y, width, height, paramFloat1, paramFloat2);

        arRBoundary.add(addRectBoundary);
    }


    public void addCollisionCircleBoundary(final float x, final float y, float radius, float paramFloat1, float paramFloat2) {
        CircleBoundary addCircleBoundary = new CircleBoundary(x, y, radius, paramFloat1, paramFloat2);

        arCBoundary.add(addCircleBoundary);
    }

    public void empty1() {
    }

    public void empty2() {
    }

    public void setInit() {
    }

    /**
     * Any other action code leaves visibility unchanged.
     */
    public void setAction(int action) {
        if (action == 44213010)
            bShow = true;
        else if (action == 44213020)
            bShow = false;
    }

    public int getAction() {
        return ACTION;
    }

    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }


    /**
     * A hidden button ignores touches. A hit while already pressed only sets bPressed again and
     * does not restart the frame counter.
     */
    public boolean checkTouchCollision(float x, float y, int index) {
        if (bShow) {
            for (int i = 0; i < arRBoundary.size(); i++) {
                if (arRBoundary.get(i).CheckTouchCollision(x, y))
                    bTouched = true;
            }

            for (int i = 0; i < arCBoundary.size(); i++) {
                if (arCBoundary.get(i).CheckTouchCollision(x, y))
                    bTouched = true;
            }

            if (bTouched) {
                bPressed = true;

                bTouched = false;
                return true;
            }
        }

        return false;
    }

    public boolean checkCollision(RectBoundary aRectBoundary, CircleBoundary aCircleBoundary) {

        // A null argument skips that kind of boundary.
        if (aRectBoundary != null) {

            for (int i = 0; i < arRBoundary.size(); i++) {
                if (arRBoundary.get(i).CheckCollision(aRectBoundary))

                    return true;
            }
        }

        if (aCircleBoundary != null) {
            for (int i = 0; i < arCBoundary.size(); i++) {

                if (arCBoundary.get(i).CheckCollision(aCircleBoundary))

                    return true;
            }
        }


        return false;
    }



    /**
     * Compares every pair, skipping a list passed as null.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> arBoundary, ArrayList<CircleBoundary> arcBoundary) {
        if (arBoundary != null) {
            for (int i = 0; i < arRBoundary.size(); i++) {
                for (int j = 0; j < arBoundary.size(); j++) {
                    if (arRBoundary.get(i).CheckCollision(arBoundary.get(j)))
                        return true;
                }
            }
        }

        if (arcBoundary != null) {
            for (int i = 0; i < arCBoundary.size(); i++) {
                for (int j = 0; j < arcBoundary.size(); j++) {
                    if (arCBoundary.get(i).CheckCollision(arcBoundary.get(j)))
                        return true;
                }
            }
        }


        return false;
    }

    public void empty3() {
    }

    public void empty4() {

    }

    public void setLayer(int layer) {
    }

    public int getLayer() {
        return 0;
    }

    public void onUpdate(float tick) {
    }

    /**
     * Draw order is title, button, shadow, manual, with later images on top. If the button is
     * hidden mid-press, the counter pauses because this block is skipped.
     */
    public void onDraw(Canvas canvas, float tick) {
        if (bShow) {
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageTitle, true), posXtitle, posYtitle, null);
            if (!bPressed)
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);

            else {
                // show the pressed image for 10 frames, then start the game
                iCntPressed++;
                // After a touch, frames 1–9 raise the counter, and the 10th reaches 10, resets it
                // and fires the action; the pressed image is still drawn on that frame.
                if (iCntPressed >= 10) {
                    iCntPressed = 0;
                    bPressed = false;
                    moleView.ACTION(2130020);
                }
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
            }

            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageTitleShadow, true), posXshadow, posYshadow, null);
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageManual, true), posXmanual, posYmanual, null);
        }
    }

    public void recycleMembers() {
    }

    /**
     * Rect boundaries get left = posX; circle boundaries are centred horizontally at posX +
     * fWidth/2.
     */
    public void setX(float px, boolean bRatio) {
        if (bRatio) {
            posX = px * Global.O().dw;
        } else {
            posX = px;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setLeft(posX);

        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setX(posX + fWidth / 2f);
    }

    public void setY(float py, boolean bRatio) {
        if (bRatio) {
            posY = py * Global.O().dh;
        } else {
            posY = py;
        }

        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setTop(posY);

        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setY(posY + fHeight / 2f);
    }


    public float[] getInformation() {
        return null;
    }

    /**
     * After shifting, the boundaries are set from the absolute posX, so they track the image just
     * as with setX.
     */
    public void addX(float fX, boolean bRatio) {
        if (bRatio)
            posX += fX * Global.O().dw;
        else
            posX += fX;

        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setLeft(posX);


        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setX(posX + fWidth / 2f);
    }

    public void addY(float fY, boolean bRatio) {

        if (bRatio)
            posY += fY * Global.O().dh;
        else
            posY += fY;

        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setTop(posY);


        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setY(posY + fHeight / 2f);

    }

    public float getImageBottom() {
        return 0;
    }

    /**
     * Scales a design coordinate by Global.O().dw, as the constructor's fixed positions rely on.
     */
    public float GlobalX(float gx) {
        return gx * Global.O().dw;
    }

    public float GlobalY(float gy) {
        return gy * Global.O().dh;
    }

    public boolean getTouchable() {
        return true;
    }

    public void empty5() {
    }

    public void empty6() {
    }

    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    public int getID1() {
        return 34430010;
    }

    public int getID2() {
        return 0;
    }

    public boolean addDamage(float fDamage) {
        return false;
    }

    public float getDamage() {
        return 0;
    }

    public boolean getDie() {
        return false;
    }
}
