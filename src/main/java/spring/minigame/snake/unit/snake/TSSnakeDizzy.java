/*
 * Draws a two-frame animated sprite fixed to one tile of the snake grid. The integer tile
 * coordinates are turned into pixels only when drawing, by multiplying with
 * TSSnakeWorld.fWORLD_UNIT. Shapes registered through the two add methods near the bottom are the
 * only ones that checkCollision and checkCollisionArr look at. The frame counter moves forward
 * only while onDraw runs, and the remaining interface methods are fixed stubs.
 */
package spring.minigame.snake.unit.snake;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeDizzy implements TSObjectInterface{
    public static final String TAG = "TSObject";
    /**
     * The list returned by getRBoundaryArr is this object itself, so outside additions become part
     * of the collision checks.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    /**
     * Grid column, not pixels; scaled only at draw time.
     */
    public int iTileX;
    public int iTileY;

    /**
     * Turning this off stops both the frame timer and the drawing in onDraw.
     */
    private boolean bImageSwitch = true;
    /**
     * The wrap test in onDraw uses this array's length, so the frame count can change freely.
     */
    private int[] iArImage = {R.drawable.snake_key_dizzy_1, R.drawable.snake_key_dizzy_2};
    private int iImageCnt = 0;
    /**
     * Elapsed time toward the next frame switch; a switch happens once it passes motionTime.
     */
    private float motionAccTime = 0f;
    private float motionTime = 0.1f;

    public TSSnakeDizzy(int iTileX, int iTileY) {
        this.iTileX = iTileX;
        this.iTileY = iTileY;
    }

    @Override
    public void setInit(){

    }

    /**
     * Gives the grid index as a float; multiply by fWORLD_UNIT for pixels.
     */
    public float getX() {
        return iTileX;
    }

    public float getY() {
        return iTileY;
    }

    @Override
    public float GlobalX(float fX){
        return 0;
    }

    @Override
    public float GlobalY(float fY){
        return 0;
    }

    @Override
    public int getLayer(){
        return 0;
    }

    public void setLayer(int iLayer) {

    }

    @Override
    public void setX(float fX, boolean bCam) {
        // Narrowing drops the fraction toward zero (3.7 gives 3); the camera flag plays no part.
        iTileX = (int)fX;
    }

    @Override
    public void setY(float fY, boolean bCam) {
        iTileY = (int)fY;
    }

    @Override
    public void addX(float fX, boolean bCam) {
        // The result is cast back to int, so small steps vanish: 5 plus 0.4 remains 5.
        iTileX += fX;
    }

    @Override
    public void addY(float fY, boolean bCam) {
        iTileY += fY;
    }

    @Override
    public int getAction() {
        return 0;
    }

    public int getAnimation() {
        return 0;
    }

    @Override
    public void setAction(int iAction) {

    }

    @Override
    public float[] getInformation() {
        return null;
    }

    @Override
    public float getDamage() {
        return 0;
    }

    @Override
    public int getID1(){return 0;}

    @Override
    public int getID2(){return 0;}

    @Override
    public boolean getTouchable(){
        return false;
    }

    @Override
    public void empty1(){
        //추가기능함수
    }

    @Override
    public void empty2(){
        //추가기능함수
    }

    @Override
    public void empty3(){
        //추가기능함수
    }

    @Override
    public void empty4(){
        //추가기능함수
    }

    @Override
    public void empty5(){
        //추가기능함수
    }

    @Override
    public void empty6(){
        //추가기능함수
    }


    @Override
    public boolean getDie(){
        return false;
    }

    @Override
    public float getImageBottom() {
        return 0;
    }

    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    @Override
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    @Override
    public boolean checkTouchCollision(float fTouchX, float fTouchY, int iHand) {
        return false;
    }

    @Override
    public boolean addDamage(float fDamage){
        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) {
        // The first own rectangle overlapping rBoundary returns true before any circle is checked.
        // Shape types are never crossed, and an object without shapes reports no collision.
        for(int i = 0; i < arRBoundary.size(); i++){
            if(arRBoundary.get(i).CheckCollision(rBoundary)){
                return true;
            }
        }
        for(int i = 0; i < arCBoundary.size(); i++){
            if(arCBoundary.get(i).CheckCollision(cBoundary)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundary, ArrayList<CircleBoundary> cBoundary) {
        // Nested loops compare every pairing of same-typed shapes and stop at the first overlap;
        // empty lists mean no checks of that type.
        for(int i = 0; i < arRBoundary.size(); i++){
            for(int ii = 0; ii < rBoundary.size(); ii++){
                if(arRBoundary.get(i).CheckCollision(rBoundary.get(ii))){
                    return true;
                }
            }
        }
        for(int i = 0; i < arCBoundary.size(); i++){
            for(int ii = 0; ii < cBoundary.size(); ii++){
                if(arCBoundary.get(i).CheckCollision(cBoundary.get(ii))){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onUpdate(float gameTime) {
    }

    @Override
    public void onDraw(Canvas c, float timeDelta) {
        if(bImageSwitch) {
            // For instance 0.06 plus 0.07 gives 0.13, which is over 0.1 and triggers one frame
            // step.
            motionAccTime += timeDelta;
            if(motionAccTime > motionTime){
                // The modulo keeps the leftover 0.03 so later switches stay on schedule. A large
                // delta such as 0.35 still moves only one frame and leaves 0.05.
                motionAccTime  = motionAccTime%motionTime;
                iImageCnt++;
                if (iImageCnt >= iArImage.length){
                    iImageCnt = 0;
                }
            }
            // Drawn with its top-left at tile times unit and no offset; the bitmap comes from
            // TSBitmapManager.O() by resource id on every call.
            c.drawBitmap(TSBitmapManager.O().getBitmap(iArImage[iImageCnt]), iTileX * TSSnakeWorld.fWORLD_UNIT, iTileY * TSSnakeWorld.fWORLD_UNIT, null);
        }
    }

    @Override
    public void recycleMembers() {

    }

    public void addCollisionRectBoundary(float fNumX, float fNumY, float fNumWidth, float fNumHeight, float fX, float fY){
        // Appends rather than replaces, so repeated calls stack shapes.
        RectBoundary rectboundary = new RectBoundary(fNumX, fNumY, fNumWidth, fNumHeight, fX, fY);
        arRBoundary.add(rectboundary);
    }

    public void addCollisionCircleBoundary(float fNumX, float fNumY, float fNumRadius, float fW, float fH){
        CircleBoundary circleboundary = new CircleBoundary(fNumX, fNumY, fNumRadius, fW, fH);
        arCBoundary.add(circleboundary);
    }

}
