/*
 * A stationary pickup placed on a tile and drawn as a looping two-frame animation of the speed-up
 * candy images. Nothing moves it over time, because onUpdate is empty. onDraw advances the frame
 * and draws at the tile coordinates times fWORLD_UNIT. Collision tests run against rect and circle
 * boundary lists, which are empty until one of the addCollision methods fills them. The remaining
 * interface methods return fixed defaults.
 */
package spring.minigame.snake.unit.snake;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeCandyRed implements TSObjectInterface 
{
    public final static String TAG = "TSObject";

    private ArrayList<RectBoundary> arRBoundary;
    private ArrayList<CircleBoundary> arCBoundary;

    /**
     * Tile coordinates, not pixels; they are multiplied by TSSnakeWorld.fWORLD_UNIT only when
     * drawing.
     */
    public int iTileX, iTileY;

    private boolean bImageSwitch = true;
    /**
     * Frames shown in order and looped by onDraw.
     */
    private int iArImage[] = { R.drawable.snake_speed_up_candy_1,
            R.drawable.snake_speed_up_candy_2 };
    private int iImageCnt = 0;
    private float motionAccTime = 0.0f;
    /**
     * Duration of one animation frame, in the units of fTime.
     */
    private float motionTime = 0.1f;

    public TSSnakeCandyRed(int iTileX, int iTileY) {
        this.iTileX = iTileX;
        this.iTileY = iTileY;

        arRBoundary = new ArrayList<RectBoundary>();
        arCBoundary = new ArrayList<CircleBoundary>();
    }

    //Control Method
    @Override
    public void onUpdate(float fTime) {
    }

    // -----Draw Method-----------------------------------------------
    @Override
    public void onDraw(Canvas canvas, float fTime) {
        if (bImageSwitch) {

            motionAccTime += fTime;
            // At most one frame change happens per draw, and the remainder is kept: 0.06 plus 0.07
            // gives 0.13, which leaves 0.03 and shows the next frame.
            if (motionAccTime > motionTime) {
                motionAccTime = motionAccTime % motionTime;
                iImageCnt++;
                // Returns to the first image after the last one.
                if(iImageCnt >= iArImage.length)
                    iImageCnt = 0;
            }

            canvas.drawBitmap(TSBitmapManager.O().getBitmap(iArImage[iImageCnt]),
                    iTileX * TSSnakeWorld.fWORLD_UNIT, iTileY * TSSnakeWorld.fWORLD_UNIT, null);
        }
    }

    public void recycleMembers(){

    }

    public float getImageBottom() {
        return 0f;
    }
    // -----Touch Method-----------------------------------------------
    @Override
    public boolean addDamage(float fDamage) {
        return false;
    }

    @Override
    public boolean checkTouchCollision(float fX, float fY, int state) {

        return false;
    }

    // ----Collision Method-----

    @Override
    public void setX(float fX,boolean bFixed) {
        // Truncates toward zero, so 4.8 becomes tile 4.
        this.iTileX = (int)fX;
    }

    @Override
    public float GlobalX(float fX) {
        return 0.0f;
    }

    @Override
    public void setY(float fY, boolean bFixed) {
        this.iTileY = (int)fY;
    }

    @Override
    public float GlobalY(float fY) {
        return 0.0f;
    }

    @Override
    public void addX(float fX, boolean bFixed) {
        // The += narrows the float result to int, so tile 2 plus 0.6 stays at tile 2.
        this.iTileX += fX;
    }

    @Override
    public void addY(float fY, boolean bFixed) {
        this.iTileY += fY;
    }

    /**
     * Returns the tile index as a float, not a pixel coordinate.
     */
    public float getX() {
        return iTileX;
    }

    public float getY() {
        return iTileY;
    }

    public void setLayer(int iLayer) {

    }

    @Override
    public int getLayer() {
        return 0;
    }

    /**
     * Appends one more boundary; a hit on any one of them makes the collision checks succeed.
     */
    public void addCollisionRectBoundary(float fX1, float fX2, float fY1, float fY2, float fOffsetX, float fOffsetY) {
        RectBoundary rb = new RectBoundary(fX1, fX2, fY1, fY2, fOffsetX, fOffsetY);
        arRBoundary.add(rb);
    }

    public void addCollisionCircleBoundary(float fX, float fY, float fR, float fOffsetX, float fOffsetY) {
        CircleBoundary cb = new CircleBoundary(fX, fY, fR, fOffsetX, fOffsetY);
        arCBoundary.add(cb);
    }

    @Override
    public ArrayList<RectBoundary> getRBoundaryArr () {
        return arRBoundary;
    }
    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr () {
        return arCBoundary;
    }

    @Override
    public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
        // Returns true on the first own rect that hits rb or the first own circle that hits cb,
        // and false when both lists are empty.
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(rb))
                return true;
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(cb))
                return true;
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundary, ArrayList<CircleBoundary> arCBoundary) {
        // The parameters shadow the fields, so this. picks the own lists. Rects are tested only
        // against rects and circles only against circles.
        for (int i = 0; i < this.arRBoundary.size(); i++) {
            for (int j = 0; j < arRBoundary.size(); j++) {
                if (this.arRBoundary.get(i).CheckCollision(arRBoundary.get(j)) == true)
                    return true;
            }
        }

        for (int i = 0; i < this.arCBoundary.size(); i++) {
            for (int j = 0; j < arCBoundary.size(); j++) {
                if (this.arCBoundary.get(i).CheckCollision(arCBoundary.get(j)) == true)
                    return true;
            }
        }
        return false;
    }

    public boolean getTouchable()
    { return false; }

    @Override
    public int getID1()
    { return 0; }
    @Override
    public int getID2()
    { return 0; }
    @Override
    public void setAction(int action)
    { }
    @Override
    public int getAction()
    { return 0; }
    public int getAnimation(){
        return 0;
    }
    @Override
    public float getDamage()
    { return 0f; }
    @Override
    public void empty1()
    { }
    @Override
    public void empty2()
    { }
    @Override
    public void empty3()
    { }
    @Override
    public void empty4()
    { }
    @Override
    public void empty5()
    { }
    @Override
    public void empty6()
    { }
    @Override
    public boolean getDie()
    { return false; }
    @Override
    public void setInit()
    { }
    /**
     * Returns an empty array, while getInformation returns null.
     */
    public int[] getRecycleBitmapArr(){ return new int[0]; }
    public float[] getInformation(){ return null; }
}
