/*
 * Animates a two-frame sprite at one tile cell of the snake world and draws it there. Its position
 * is kept as tile indices in iTileX/iTileY. setX/setY/addX/addY write those indices, and onDraw
 * scales them by TSSnakeWorld.fWORLD_UNIT into pixels. Collision shapes are added with
 * addCollisionRectBoundary/addCollisionCircleBoundary and then tested by checkCollision or
 * checkCollisionArr. Frames advance only inside onDraw, since onUpdate is empty, and most other
 * interface methods return fixed zero, false or null values.
 */
package spring.minigame.snake.unit.snake;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeDiamond implements TSObjectInterface{
    private static final String TAG = "TSObject";
    /**
     * getRBoundaryArr hands out this same list, so anything a caller adds to it is also tested by
     * checkCollision.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    /**
     * Tile column index rather than pixels; onDraw multiplies it by fWORLD_UNIT.
     */
    public int iTileX;
    public int iTileY;

    /**
     * When false, onDraw neither advances the animation nor draws anything.
     */
    private boolean bImageSwitch = true;
    /**
     * iImageCnt indexes this array and wraps to 0 on reaching its length, so adding frames needs
     * no other change.
     */
    private int[] iArImage = {R.drawable.snake_diamond_1, R.drawable.snake_diamond_2};
    private int iImageCnt = 0;
    /**
     * Time gathered since the last frame change, in the units of onDraw's timeDelta; motionTime is
     * the frame length.
     */
    private float motionAccTime = 0f;
    private float motionTime = 0.1f;

    public TSSnakeDiamond(int iTileX, int iTileY) {
        this.iTileX = iTileX;
        this.iTileY = iTileY;
    }
    public void addCollisionRectBoundary(float fNumX, float fNumY, float fNumWidth, float fNumHeight, float fX, float fY){
        // Each call appends one more shape, and duplicates are not filtered out.
        RectBoundary rectboundary = new RectBoundary(fNumX, fNumY, fNumWidth, fNumHeight, fX, fY);
        arRBoundary.add(rectboundary);
    }

    public void addCollisionCircleBoundary(float fNumX, float fNumY, float fNumRadius, float fW, float fH){
        CircleBoundary circleboundary = new CircleBoundary(fNumX, fNumY, fNumRadius, fW, fH);
        arCBoundary.add(circleboundary);
    }

    @Override
    public void setInit(){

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
        // The cast truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0; bCam is ignored.
        iTileX = (int)fX;
    }

    @Override
    public void setY(float fY, boolean bCam) {
        iTileY = (int)fY;
    }

    @Override
    public void addX(float fX, boolean bCam) {
        // The compound assignment converts the sum back to int, so iTileX 3 plus 0.6 stays 3.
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
        // Rectangles are tested only against rBoundary and circles only against cBoundary, and the
        // first hit returns true. With no shapes registered the result is false.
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
        // Tests every own/passed pair of the same shape type, which is sizes multiplied together
        // checks per type; an empty list on either side skips that type.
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
            // Example: 0.08 already gathered plus a delta of 0.05 gives 0.13, which exceeds 0.1,
            // so the frame advances.
            motionAccTime += timeDelta;
            if(motionAccTime > motionTime){
                // Keeping the remainder (0.13 % 0.1 ≈ 0.03) stops timing drift. Only one frame
                // step happens per call, even when the delta spans several periods.
                motionAccTime  = motionAccTime%motionTime;
                iImageCnt++;
                if (iImageCnt >= iArImage.length){
                    iImageCnt = 0;
                }
            }
            // The top-left corner is the tile index times the unit, so tile (3,5) draws at
            // (3U,5U). The bitmap is looked up by resource id through TSBitmapManager.O() on every
            // draw.
            c.drawBitmap(TSBitmapManager.O().getBitmap(iArImage[iImageCnt]), iTileX * TSSnakeWorld.fWORLD_UNIT, iTileY * TSSnakeWorld.fWORLD_UNIT, null);
        }
    }

    @Override
    public void recycleMembers() {

    }
}
