/*
 * Draws and handles a toggle button backed by the shared NotificationScreen field bAnimation; the
 * button stores no state of its own. The constructor builds one rectangular hit box sized from the
 * bitmap for iImage and positions it through setX and setY, which move every boundary along with
 * posX and posY. A touch inside the box plays a click sound and flips the flag. It writes the flag
 * under "ANI_ON" through ns.edit and commits, then calls ns.ACTION with 17 when switching off or 7
 * when switching on. onDraw reads the flag each frame, so the picture follows the flag whoever
 * changes it.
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

public class TSAnimationBtn implements TSObjectInterface {
    static public final String TAG = "TSObject";

    /**
     * Kept in screen coordinates; every position setter rewrites these boundaries so touches match
     * where the bitmap is drawn.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<>();
    /**
     * Empty unless addCollisionCircleBoundary is called; the constructor adds only a rectangle.
     */
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<>();

    //oid
    private int actionId = 0;
    /**
     * Shown while ns.bAnimation is true; its width and height also size the hit box.
     */
    private int iImage = R.drawable.notification_animation_pressed;
    /**
     * Shown while ns.bAnimation is false; its size is never read, so the hit area does not change
     * with the picture.
     */
    private int iImagePressed = R.drawable.empty_image;

    //좌표
    private float posX, posY;
    //사이즈
    private float fWidth, fHeight;

    /**
     * Supplies the flag, the preferences editor and ACTION, so several objects referring to the
     * same screen see one shared value.
     */
    private NotificationScreen ns;

    public TSAnimationBtn(float fX, float fY, int actionId, NotificationScreen ns) {
        this.ns = ns;
        this.actionId = actionId;

        // The size must be known before the boundary is created, since the box is built from
        // fWidth and fHeight.
        this.fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
        this.fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
        // The box is created at 0,0 and moved by setX and setY; reversing this order would leave
        // it at the origin.
        addCollisionRectBoundary(0, 0, this.fWidth, this.fHeight, 0, 0);
        setX(fX, false);
        setY(fY, false);
    }

    @Override
    public void recycleMembers() {

    }

    @Override
    public void onDraw(Canvas c, float interpolation) {
        // Both bitmaps are drawn at posX, posY as their top-left corner, without a Paint.
        if (ns.bAnimation)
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
     * Loops over every rectangle, and each one containing the point flips the flag once; with the
     * constructor's single box a hit toggles once. The return value is the flag after the loop
     * even when nothing was hit; for example, a miss while animation is off returns false.
     * iPointerID is unused.
     */
    @Override
    public boolean checkTouchCollision(float x, float y, int iPointerID) {
        for (int i = 0; i < arRBoundary.size(); ++i)
            if (arRBoundary.get(i).CheckTouchCollision(x, y)) {
                MediaManager.O().playSound(R.raw.sound_push_button);
                if (ns.bAnimation) {
                    ns.bAnimation = false;
                    // Unlike the alarm button, each branch saves and commits before calling
                    // ACTION, so ACTION already sees the new value stored.
                    ns.edit.putBoolean("ANI_ON", ns.bAnimation);
                    ns.edit.commit();
                    ns.ACTION(17);
                } else {
                    ns.bAnimation = true;
                    ns.edit.putBoolean("ANI_ON", ns.bAnimation);
                    ns.edit.commit();
                    ns.ACTION(7);
                }
            }
        return ns.bAnimation;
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
     * Returns the list field itself, so changes made through it alter this button's hit area.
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
     * A null argument skips its group; rectangles are checked before circles and the first overlap
     * returns true. With no circle boundaries, a circle-only query returns false.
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
     * The parameters hide the fields of the same name, so this. selects the button's own lists.
     * Every own rectangle is paired with every given one, then circles likewise, returning on the
     * first overlap.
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
     * bFoward is unused. Rectangles get posX as their left edge and circles get the horizontal
     * centre; with fWidth 60 and fX 200, a rectangle's left is 200 and a circle's x is 230.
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
     * bDown is unused; rectangles take posY as their top and circles take posY plus half of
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
     * Adds to the current position rather than replacing it: posX 50 with fX 10 gives 60.
     * Boundaries follow as in setX.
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
     * Same relative move as addX, applied to posY and the vertical boundary fields.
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
     * Gives an empty array, never null, so iterating over the result needs no check.
     */
    @Override
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    /**
     * Gives null, so callers must guard against it before use.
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
     * Creates the box with the given coordinates only; it is moved to posX, posY by the next
     * position setter call.
     */
    public void addCollisionRectBoundary(float fX, float fY, float fWidth, float fHeight, float OffsetX, float OffsetY) {
        RectBoundary temp = new RectBoundary(fX, fY, fWidth, fHeight, OffsetX, OffsetY);
        arRBoundary.add(temp);
    }

    /**
     * The circle is centred on the bitmap by later setX or setY calls, which use half of fWidth
     * and fHeight.
     */
    public void addCollisionCircleBoundary(float fX, float fY, float fWidth, float fHeight, float OffsetX) {
        CircleBoundary temp = new CircleBoundary(fX, fY, fWidth, fHeight, OffsetX);
        arCBoundary.add(temp);
    }

}
