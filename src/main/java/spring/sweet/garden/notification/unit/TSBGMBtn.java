/*
 * Draws and handles a toggle button whose state is the shared NotificationScreen field bBGM. At
 * construction it sizes one rectangular hit box from the bitmap for iImage and positions it with
 * setX and setY, which keep all boundaries aligned with posX and posY. A touch inside the box
 * plays a click sound and inverts bBGM. It saves the new value under "BGM_ON" through ns.edit and
 * commits, then calls ns.ACTION with 14 when turning off or 4 when turning on. onDraw picks the
 * bitmap from bBGM each frame, so the picture matches the flag even after changes made elsewhere.
 */
package spring.sweet.garden.notification.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweet.garden.NotificationScreen;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.media.MediaManager;

public class TSBGMBtn implements TSObjectInterface {
    static public final String TAG = "TSObject";

    /**
     * Rectangles kept in screen space; setX, setY, addX and addY rewrite each one whenever the
     * button moves.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<>();
    /**
     * No circles exist unless addCollisionCircleBoundary is called, so circle tests fail by
     * default.
     */
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<>();

    //oid
    private int actionId = 0;
    /**
     * Drawn while ns.bBGM is true; its dimensions become fWidth and fHeight and so the hit box.
     */
    private int iImage = R.drawable.notification_bgm_pressed;
    /**
     * Drawn while ns.bBGM is false; its dimensions are ignored, so the hit box stays the size of
     * iImage.
     */
    private int iImagePressed = R.drawable.empty_image;

    //좌표
    private float posX, posY;
    //사이즈
    private float fWidth, fHeight;

    /**
     * Holds bBGM, the editor used to persist it and the ACTION method the toggle triggers.
     */
    private NotificationScreen ns;

    public TSBGMBtn(float fX, float fY, int actionId, NotificationScreen ns) {
        this.ns = ns;
        this.actionId = actionId;

        // These sizes must exist before the box is built from them.
        this.fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
        this.fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
        // The box begins at 0,0; the following setX and setY calls move it into place and must
        // come after it is added.
        addCollisionRectBoundary(0, 0, this.fWidth, this.fHeight, 0, 0);
        setX(fX, false);
        setY(fY, false);
    }

    @Override
    public void recycleMembers() {
    }

    @Override
    public void onDraw(Canvas c, float interpolation) {
        // Both images are drawn with their top-left corner at posX, posY and no Paint.
        if (ns.bBGM)
            c.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
        else
            c.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null);
    }

    @Override
    public void empty1() {
    }

    @Override
    public void empty2() {
    }

    @Override
    public void empty3() {
    }

    @Override
    public void onUpdate(float interpolation) {

    }

    /**
     * Each rectangle containing the point inverts the flag once, so one hit on the single
     * constructed box toggles once. The method returns bBGM after the loop whether or not anything
     * was hit; a miss while music is on returns true. iPointerID is not consulted.
     */
    @Override
    public boolean checkTouchCollision(float x, float y, int iPointerID) {
        for (int i = 0; i < arRBoundary.size(); ++i)
            if (arRBoundary.get(i).CheckTouchCollision(x, y)) {
                MediaManager.O().playSound(R.raw.sound_push_button);
                if (ns.bBGM) {
                    ns.bBGM = false;
                    // The preference is written and committed before ACTION runs, so ACTION can
                    // rely on the stored value already matching bBGM.
                    ns.edit.putBoolean("BGM_ON", ns.bBGM);
                    ns.edit.commit();
                    ns.ACTION(14);
                } else {
                    ns.bBGM = true;
                    ns.edit.putBoolean("BGM_ON", ns.bBGM);
                    ns.edit.commit();
                    ns.ACTION(4);
                }
            }
        return ns.bBGM;
    }

    @Override
    public boolean getTouchable() {
        return true;
    }

    //oid 얻기
    @Override
    public int getID1() {
        return actionId;
    }

    @Override
    public int getID2() {
        return 0;
    }

    public int getAnimation() {
        return 0;
    }

    @Override
    public int getLayer() {
        return 0;
    }

    public void setLayer(int layer) {
    }

    @Override
    public int getAction() {
        return 0;
    }

    @Override
    public void setAction(int action) {

    }


    /**
     * Returns the list object itself; callers that add or remove entries reshape this button's hit
     * area.
     */
    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    /**
     * Checks rectangles first, then circles, returning true on the first overlap; null arguments
     * skip their group. With no circles, passing only cBoundary yields false.
     */
    @Override
    public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) {
        if (rBoundary != null) {
            for (int i = 0; i < arRBoundary.size(); i++)
                if (arRBoundary.get(i).CheckCollision(rBoundary)) {
                    return true;
                }
        }
        if (cBoundary != null) {
            for (int i = 0; i < arCBoundary.size(); i++)
                if (arCBoundary.get(i).CheckCollision(cBoundary)) {
                    return true;
                }
        }
        return false;
    }

    /**
     * The parameters hide the fields, so this. picks the button's lists. Every pair of own and
     * given rectangles is compared, then circles, ending at the first overlap.
     */
    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundary, ArrayList<CircleBoundary> arCBoundary) {
        if (arRBoundary != null) {
            for (int i = 0; i < this.arRBoundary.size(); i++) {
                for (int j = 0; j < arRBoundary.size(); j++) {
                    if (this.arRBoundary.get(i).CheckCollision(arRBoundary.get(j))) {
                        return true;
                    }
                }
            }
        }
        if (arCBoundary != null) {
            for (int i = 0; i < this.arCBoundary.size(); i++) {
                for (int j = 0; j < arCBoundary.size(); j++) {
                    if (this.arCBoundary.get(i).CheckCollision(arCBoundary.get(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public float getImageBottom() {
        return 0;
    }

    /**
     * bFoward is unused. Rectangles take posX as their left side and circles the horizontal
     * centre; fWidth 100 and fX 40 put a rectangle's left at 40 and a circle's x at 90.
     */
    @Override
    public void setX(float fX, boolean bFoward) {
        posX = fX;
        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setLeft(posX);
        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setX(posX + fWidth / 2);
    }

    /**
     * bDown is unused; rectangles take posY as their top edge and circles sit at posY plus half of
     * fHeight.
     */
    @Override
    public void setY(float fY, boolean bDown) {
        posY = fY;
        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setTop(posY);
        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setY(posY + fHeight / 2);
    }

    /**
     * Shifts by fX instead of setting it: posX 30 with fX 15 gives 45. Boundaries are then updated
     * as in setX.
     */
    @Override
    public void addX(float fX, boolean bFoward) {
        posX += fX;
        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setLeft(posX);
        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setX(posX + fWidth / 2);
    }

    /**
     * Vertical form of addX, applied to posY and the top and centre values of the boundaries.
     */
    @Override
    public void addY(float fY, boolean bDown) {
        posY += fY;
        for (int i = 0; i < arRBoundary.size(); i++)
            arRBoundary.get(i).setTop(posY);
        for (int i = 0; i < arCBoundary.size(); i++)
            arCBoundary.get(i).setY(posY + fHeight / 2);
    }

    public float getX() {
        return posX;
    }

    public float getY() {
        return posY;
    }

    @Override
    public float GlobalX(float fX) {
        return 0;
    }

    @Override
    public float GlobalY(float fY) {
        return 0;
    }

    @Override
    public float getDamage() {
        return 0;
    }

    @Override
    public boolean addDamage(float fDamage) {
        return false;
    }

    @Override
    public boolean getDie() {
        return false;
    }

    @Override
    public void setInit() {

    }

    /**
     * An empty array, not null, so callers may iterate without a check.
     */
    @Override
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    /**
     * Returns null; any caller reading the result must test for it.
     */
    @Override
    public float[] getInformation() {
        return null;
    }

    @Override
    public void empty4() {

    }

    @Override
    public void empty5() {

    }

    @Override
    public void empty6() {

    }

    /**
     * Creates the rectangle at the coordinates given; the next setX, setY, addX or addY call moves
     * it to posX, posY.
     */
    public void addCollisionRectBoundary(float fX, float fY, float fWidth, float fHeight, float OffsetX, float OffsetY) {
        RectBoundary temp = new RectBoundary(fX, fY, fWidth, fHeight, OffsetX, OffsetY);
        arRBoundary.add(temp);
    }

    /**
     * Centring the circle on the bitmap happens later in the position setters, using half of
     * fWidth and fHeight.
     */
    public void addCollisionCircleBoundary(float fX, float fY, float fWidth, float fHeight, float OffsetX) {
        CircleBoundary temp = new CircleBoundary(fX, fY, fWidth, fHeight, OffsetX);
        arCBoundary.add(temp);
    }

}
