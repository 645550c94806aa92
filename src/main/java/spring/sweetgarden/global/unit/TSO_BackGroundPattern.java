/*
 * Fills the screen with one bitmap repeated as a grid of tiles and scrolls it diagonally each time
 * it is drawn, with an optional solid background color underneath. The constructor reads the tile
 * size from BitmapManagerOld and builds per-column and per-row offsets wide enough to cover the
 * display plus a margin tile. onDraw advances posX and posY, wraps each back by one tile width or
 * height so the grid never drifts out of range, then draws every tile at the shared position plus
 * its column and row offset. Collision and position methods work the same way as in the plain
 * background object.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_BackGroundPattern implements TSObjectInterface {

    private static final String TAG = "TSObject";
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    private float posX, posY;
    private float fWidth, fHeight;

    private int iLayer;
    /**
     * Total number of tiles drawn per frame, columns times rows.
     */
    private int imgCnt = 0;

    /**
     * Column and row offsets relative to posX and posY, spaced one tile apart and starting one
     * tile before zero.
     */
    private float[] posXarr;
    private float[] posYarr;
    /**
     * Scratch state for the draw loop, overwritten on each frame.
     */
    private int iP = 0;
    private int arrX = 0;
    private int arrY = 0;

    private int ACTION = 0;

    private boolean bImageSwitch = true;

    private int imgResID;
    /**
     * Taken from the constructor and written to the log; onDraw moves by its own fixed step.
     */
    private float vectorX = 0, vectorY = 0;
    /**
     * Zero means no background fill: the paint is then set to null, and onDraw checks iBgColor
     * before using it.
     */
    private int iBgColor = 0;
    private Paint pntBGColor = new Paint();

    //image Type Object
    public TSO_BackGroundPattern(int imgResID, float dirX, float dirY, int iBgColor) {
        this.iBgColor = iBgColor;
        if (this.iBgColor != 0) {
            pntBGColor.setColor(iBgColor);
        } else {
            pntBGColor = null;
        }

        this.imgResID = imgResID;
        // Tile size comes from the bitmap itself and serves both as the grid spacing and as the
        // wrap period in onDraw.
        this.fWidth = BitmapManagerOld.O().getBitmapWidth(this.imgResID);
        this.fHeight = BitmapManagerOld.O().getBitmapHeight(this.imgResID);

        this.vectorX = dirX;
        this.vectorY = dirY;
        TSLog.v(TAG, this, "vectorX : " + vectorX + " vectorY : " + vectorY);

        this.posX = 0;
        this.posY = 0;

        // enough tiles to cover the screen plus one extra on each side for scrolling
        this.posXarr = new float[(int) (((float) (Global.O().getDisplayWidth() / fWidth) + 2))];
        this.posYarr = new float[(int) (((float) (Global.O().getDisplayHeight() / fHeight) + 2))];
        this.imgCnt = this.posXarr.length * this.posYarr.length;

        for (int i = 0; i < this.posXarr.length; i++) {
            // With 100-pixel tiles the column offsets are -100, 0, 100, 200, 300, 400; rows follow
            // the same pattern with fHeight.
            this.posXarr[i] = ((float) i * fWidth) - fWidth;
        }

        for (int i = 0; i < this.posYarr.length; i++) {
            this.posYarr[i] = ((float) i * fHeight) - fHeight;
        }

        this.setLayer(0);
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
        return false;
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
     * The pattern never reports a touch, matching getTouchable returning false.
     */
    public boolean checkTouchCollision(float x, float y, int iPointer) {
        return false;
    }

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
     * Also called by onDraw with bType false to wrap posX by one tile width; boundaries are moved
     * along with it.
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

    public void onDraw(Canvas canvas, float deltaTime) {
        if (bImageSwitch) {
            // Each drawn frame moves the pattern by 3 units scaled by dw and dh, independent of
            // deltaTime, so scroll speed follows the draw rate.
            this.addX(3, true);
            this.addY(3, true);
            //---------------------------------------------
            if (posX > fWidth) {
                setX(posX - fWidth, false);
            } else if (posX < -fWidth) {
                setX(posX - (-fWidth), false);
            }

            if (posY > fHeight) {
                setY(posY - fHeight, false);
            } else if (posY < -fHeight) {
                setY(posY - (-fHeight), false);
            }
            // The fill is drawn before the tiles so it shows only through transparent parts of the
            // bitmap.
            if (iBgColor != 0) {
                canvas.drawRect(0, 0, Global.O().getDisplayWidth(),
                        Global.O().getDisplayHeight(), pntBGColor);
            }
            //=======================================================================

            for (iP = 0; iP < this.imgCnt; iP++) {
                // Tiles are indexed row by row: with 6 columns, iP 13 gives column 13 % 6 = 1 and
                // row 13 / 6 = 2.
                this.arrX = iP % posXarr.length;
                this.arrY = iP / posXarr.length;

                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(imgResID, true),
                        posX + posXarr[arrX], posY + posYarr[arrY], null);
            }
            //=======================================================================
        }
    }

    /**
     * Movement happens in onDraw, so this update step does nothing.
     */
    public void onUpdate(float deltaTime) {
    }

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
