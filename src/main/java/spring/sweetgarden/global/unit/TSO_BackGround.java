/*
 * Draws a single bitmap, looked up by resource ID, as a full-screen background at the canvas
 * origin, and tracks an optional set of rectangle and circle collision boundaries. A position is
 * kept in posX and posY, and every position setter pushes it into every boundary, but drawing
 * ignores it. Touch and collision queries walk the boundary lists and report the first hit. Most
 * other interface methods return fixed values.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_BackGround implements TSObjectInterface {
    /**
     * The rectangle and circle lists are filled only by the add methods below; both collision
     * checks and the four position setters walk them, and the getters hand out the same list
     * objects.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    private float posX, posY;
    private float fWidth, fHeight;

    private int iLayer;

    private int ACTION = 0;

    private boolean bTouchable = false;
    private boolean bTouched = false;

    /**
     * Gates onDraw; nothing in this class sets it to false.
     */
    private boolean bImageSwitch = true;

    private int imgResID;

    //image Type Object
    public TSO_BackGround(int imgResID) {
        // The resource ID is kept, not a bitmap, and is resolved through BitmapManagerOld on every
        // draw; the object starts on layer 0 and reports itself as not touchable.
        this.imgResID = imgResID;
        this.setLayer(0);
        this.bTouchable = false;
    }

    public void addCollisionRectBoundary(float x, float y, float width, float height, float ofX, float ofY) {
        RectBoundary rect = new RectBoundary(x, y, width, height, ofX, ofY);
        arRBoundary.add(rect);
    }

    public void addCollisionCircleBoundary(float x, float y, float ofX, float ofY, float radius) {
        CircleBoundary circle = new CircleBoundary(x, y, ofX, ofY, radius);
        arCBoundary.add(circle);
    }

    public void setLayer(int i) {
        iLayer = i;
    }

    public void setAction(int i) {
        ACTION = i;
    }

    public int getAction() {
        return ACTION;
    }

    public float[] getInformation() {
        return null;
    }

    public int getLayer() {
        return iLayer;
    }

    public boolean getTouchable() {
        return bTouchable;
    }

    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    public boolean addDamage(float damage) {
        return false;
    }

    public void empty1() {
    }

    ;

    public void empty2() {
    }

    ;

    public void empty3() {
    }

    ;

    public void empty4() {
    }

    ;

    public void empty5() {
    }

    ;

    public void empty6() {
    }

    ;

    /**
     * Every boundary is tested with no early exit, so the result is true if any rectangle or
     * circle contains the point; with both lists empty it returns false.
     */
    public boolean checkTouchCollision(float x, float y, int iPointer) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckTouchCollision(x, y)) {
                bTouched = true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckTouchCollision(x, y)) {
                bTouched = true;
            }
        }

        if (bTouched) {
            // The flag is cleared before returning so the next call starts from false instead of
            // carrying over an earlier hit.
            bTouched = false;
            return true;
        }
        return false;
    }

    /**
     * Rectangles are tested only against rboundary and circles only against cboundary, with no
     * cross-shape test; the first hit returns true.
     */
    public boolean checkCollision(RectBoundary rboundary, CircleBoundary cboundary) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(rboundary)) {
                return true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(cboundary)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every own rectangle is paired with every rectangle in rArr, then every own circle with every
     * circle in cArr; an empty list on either side skips that pass.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> rArr, ArrayList<CircleBoundary> cArr) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            for (int j = 0; j < rArr.size(); j++) {
                if (arRBoundary.get(i).CheckCollision(rArr.get(j))) {
                    return true;
                }
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            for (int j = 0; j < cArr.size(); j++) {
                if (arCBoundary.get(i).CheckCollision(cArr.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * With bType true, i is multiplied by Global.O().dw, so i = 10 with dw = 1.5 gives posX = 15;
     * with false, i is taken as is. Every rectangle's left is set to the same posX, and every
     * circle's center to posX + fWidth / 2.
     */
    public void setX(float i, boolean bType) {
        if (bType) {
            posX = i * Global.O().dw;
        } else {
            posX = i;
        }

        for (int ii = 0; ii < arRBoundary.size(); ii++) {
            arRBoundary.get(ii).setLeft(posX);
        }

        for (int ii = 0; ii < arCBoundary.size(); ii++) {
            arCBoundary.get(ii).setX(posX + (fWidth / 2));
        }
    }

    public void setY(float i, boolean bType) {
        if (bType) {
            posY = i * Global.O().dh;
        } else {
            posY = i;
        }

        for (int ii = 0; ii < arRBoundary.size(); ii++) {
            arRBoundary.get(ii).setTop(posY);
        }

        for (int ii = 0; ii < arCBoundary.size(); ii++) {
            arCBoundary.get(ii).setY(posY + (fHeight / 2));
        }
    }

    /**
     * Relative form of setX: the scaled or raw amount is added to posX, then all boundaries are
     * moved to the new value the same way.
     */
    public void addX(float i, boolean bType) {
        if (bType) {
            posX += i * Global.O().dw;
        } else {
            posX += i;
        }

        for (int ii = 0; ii < arRBoundary.size(); ii++) {
            arRBoundary.get(ii).setLeft(posX);
        }

        for (int ii = 0; ii < arCBoundary.size(); ii++) {
            arCBoundary.get(ii).setX(posX + (fWidth / 2));
        }
    }

    public void addY(float i, boolean bType) {
        if (bType) {
            posY += i * Global.O().dh;
        } else {
            posY += i;
        }

        for (int ii = 0; ii < arRBoundary.size(); ii++) {
            arRBoundary.get(ii).setTop(posY);
        }

        for (int ii = 0; ii < arCBoundary.size(); ii++) {
            arCBoundary.get(ii).setY(posY + (fHeight / 2));
        }
    }

    public void setInit() {
    }

    ;

    /**
     * The bitmap is always drawn at (0, 0) with no paint, so posX and posY change collisions but
     * not where the image appears.
     */
    public void onDraw(Canvas canvas, float deltaTime) {
        if (bImageSwitch) {
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(imgResID, true), 0, 0, null);
        }
    }

    public void onUpdate(float deltaTime) {
    }

    /**
     * Converts a value by the same Global.O().dw factor that setX and addX use when bType is true.
     */
    public float GlobalX(float i) {
        return i * Global.O().dw;
    }

    public float GlobalY(float i) {
        return i * Global.O().dh;
    }

    public float getImageBottom() {
        return 0;
    }

    public float getDamage() {
        return 0;
    }

    public boolean getDie() {
        return false;
    }

    public void recycleMembers() {
    }

    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    public int getID1() {
        return 0;
    }

    public int getID2() {
        return 0;
    }
}
