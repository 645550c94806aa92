/*
 * Draws a full-screen help image over the game, choosing the picture from the instance's mode and
 * the global CONFIGUREMODE or GAMEMODE. Visibility is held in a static flag, so every instance
 * shows or hides together. Setting ACTION to 921010 makes successive onUpdate calls fade the image
 * in, and 921030 hides it and resets the fade. onDraw loads the chosen bitmap and releases the
 * previous one whenever the choice changes.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_Informaion implements TSObjectInterface {
    private int iLayer;
    private ArrayList<RectBoundary> arRBoundary         = new ArrayList<>();
    private ArrayList<CircleBoundary> arCBoundary       = new ArrayList<>();
    private int ACTION                                  = 0;
    private boolean bTouchable                          = false;
    private boolean bTouched                            = false;
    /**
     * Static, so it is shared by every instance; opening or closing one overlay affects all of
     * them.
     */
    public static boolean bImageVisible                 = false;

    /**
     * Current draw alpha, kept in sync with pntAlpha; it starts nearly transparent at 5.
     */
    private int iAlpha                                  = 5;
    private Paint pntAlpha                              = new Paint();
    private int iMode                                   = 0;
    /**
     * iImageManualPre remembers the drawable drawn last, so onDraw can release it when the choice
     * changes.
     */
    private int iImageManual                            = 0;
    private int iImageManualPre                         = 0;



    /**
     * MODE selects which set of manuals onDraw picks from. No boundaries are added and touch stays
     * off.
     */
    public TSO_Informaion(int MODE) {
        pntAlpha.setAlpha(iAlpha);

        this.iMode  = MODE;

        setLayer(10);
        this.bTouchable = false;
    }

    public void addCollisionRectBoundary(float startX, float startY, float endX, float endY, float dX, float dY) {
        RectBoundary incoming = new RectBoundary(startX, startY, endX, endY, dX, dY);
        arRBoundary.add(incoming);
    }

    public void addCollisionCircleBoundary(float startX, float startY, float radius, float dX, float dY) {
        CircleBoundary incoming = new CircleBoundary(startX, startY, radius, dX, dY);
        arCBoundary.add(incoming);

    }

    public void setLayer(int LAYER) {
        this.iLayer = LAYER;
    }

    public void empty1() {

    }

    public void empty2() {

    }

    /**
     * Always reports the fixed ID 7979000.
     */
    public int getID1() {
        return 7979000;
    }

    public int getID2() {
        return 0;
    }

    public void setAction(int action) {
        this.ACTION = action;
    }

    /**
     * Always returns 0, whatever setAction stored, so callers never see a pending open or close.
     */
    public int getAction() {
        return 0;
    }

    public void empty3() {

    }

    public int getLayer() {
        return iLayer;
    }

    public void empty4() {

    }

    public boolean getTouchable() {
        return bTouchable;
    }

    public void empty5() {

    }

    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    public void empty6() {

    }

    public void setInit() {

    }

    /**
     * Scans every boundary rather than stopping at the first hit, then clears the latch so each
     * call reports only its own touch.
     */
    public boolean checkTouchCollision(float TOUCH_X, float TOUCH_Y, int POINTER_INDEX) {

        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckTouchCollision(TOUCH_X, TOUCH_Y)) {
                bTouched = true;
            }
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckTouchCollision(TOUCH_X, TOUCH_Y)) {
                bTouched = true;
            }
        }

        if(bTouched) {
            bTouched = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares every own rectangle with every given rectangle, and every own circle with every
     * given circle; it never tests a rectangle against a circle.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> OBJECT_RBoundaryArr, ArrayList<CircleBoundary> OBJECT_CBoundaryArr) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            for (int j = 0; j < OBJECT_RBoundaryArr.size(); j++) {
                if (arRBoundary.get(i).CheckCollision(OBJECT_RBoundaryArr.get(j))) {
                    return true;
                }
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            for (int j = 0; j < OBJECT_CBoundaryArr.size(); j++) {
                if (arCBoundary.get(i).CheckCollision(OBJECT_CBoundaryArr.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary OBJECT_RBoundary, CircleBoundary OBJECT_CBoundary) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(OBJECT_RBoundary)) {
                return true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(OBJECT_CBoundary)) {
                return true;
            }
        }
        return false;
    }

    public void onUpdate(float ELAPSED_TIME) {
        switch(ACTION) {

            case 921010: // open: fade in
                this.bImageVisible      = true;
                // Alpha rises by 25 per update: 5, 30, …, 205, 230. That is nine steps to reach
                // 230, and the tenth update sees 230 > 205 and clears ACTION, so the maximum alpha
                // is 230.
                if(iAlpha <= 205) {
                    iAlpha              += 25;
                    pntAlpha.setAlpha(iAlpha);
                } else {
                    ACTION = 0;
                }
                break;

            // Hides the image and resets alpha to 5, so the next open fades in from the start
            // again.
            case 921030: // close: hide and reset alpha
                this.bImageVisible      = false;
                this.iAlpha             = 5;
                pntAlpha.setAlpha(5);
                ACTION                  = 0;
                break;
        }
    }

    @Override
    public void onDraw(Canvas CANVAS, float ELAPSED_TIME) {
        if(bImageVisible) {
            // The image is chosen again on every draw. If the mode or the global state matches no
            // case, iImageManual keeps its previous value.
            switch (iMode) {
                case 7970010: // configure manual
                    switch (Global.O().CONFIGUREMODE) {
                        case 3333010:
                            iImageManual            = R.drawable.manual_configure_main;
                            break;
                        case 3333020:
                            iImageManual            = R.drawable.manual_configure_shop;
                            break;
                        case 3333030:
                            iImageManual            = R.drawable.manual_configure_box;
                            break;
                    }
                    break;
                case 7970020: // game manual
                    switch (Global.O().GAMEMODE) {
                        case 9990010:
                            iImageManual            = R.drawable.manual_game_main;
                            break;
                        case 9990070:
                            iImageManual            = R.drawable.manual_game_chart;
                            break;
                        case 9990100:
                            iImageManual            = R.drawable.manual_game_shop;
                            break;
                    }
                    break;
            }

            // Releases the previously shown drawable before switching, so only the current manual
            // stays loaded.
            if(iImageManualPre != iImageManual) {
                BitmapManagerOld.O().recycleBitmap(iImageManualPre);
                iImageManualPre     = iImageManual;
            }

                // Drawn at the screen origin with the fading paint; the position setters below do
                // nothing, so the image never moves.
                CANVAS.drawBitmap(BitmapManagerOld.O().getBitmap(iImageManual, true), 0, 0, pntAlpha);
        }
    }

    /**
     * The overlay has a fixed position, so the position setters are intentionally empty.
     */
    public void setX(float POS_X, boolean boolGlobal) {

    }

    public void setY(float POS_Y, boolean boolGlobal) {

    }

    public void addX(float POS_X, boolean boolGlobal) {

    }

    public void addY(float POS_Y, boolean boolGlobal) {

    }

    public float GlobalX(float FLOAT_X) {
        return FLOAT_X * ts.game.global.Global.O().dw;
    }

    public float GlobalY(float FLOAT_Y) {
        return FLOAT_Y * ts.game.global.Global.O().dh;
    }

    public float getDamage() {
        return 0f;
    }

    public boolean addDamage(float FLOAT_DAMAGE) {
        return false;
    }

    public float getImageBottom() {
        return 0f;
    }

    public boolean getDie() {
        return false;
    }

    public float[] getInformation(){
        return null;
    }

    public void recycleMembers() {

    }

    /**
     * Returns no ids; this class releases its manual bitmaps itself through the change check in
     * onDraw.
     */
    public int[] getRecycleBitmapArr() {
        return new int[]{};
    }
}
