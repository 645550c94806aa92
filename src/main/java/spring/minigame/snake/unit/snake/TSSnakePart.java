/*
 * Draws one snake segment, either the head or a body piece, at a tile cell and turned to match its
 * direction. The head chooses a four-frame sprite set from iState, which setState changes and
 * which also restarts the frame counter. Body pieces cycle a three-frame A or B set chosen by
 * bType. All three constructors go through init, and init can be called later to reposition and
 * retype the same object. getX/getY report pixels (tile times TSSnakeWorld.fWORLD_UNIT), while
 * setX/setY take tile indices and addX/addY leave the position unchanged.
 */
package spring.minigame.snake.unit.snake;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.game.object.TSObjectInterface;

public class TSSnakePart implements TSObjectInterface{
    public static final String TAG = "TSSnakePart";
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    public int iTileX;
    public int iTileY;
    /**
     * onDraw reads it as follows: 0 rotates 90 about the tile centre, 1 mirrors horizontally, 2
     * rotates 270, and 3 applies no transform.
     */
    public int iDirection = 0;

    private boolean bImageSwitch = true;
    /**
     * Picks body set A when true and B when false; it has no effect on the head.
     */
    private boolean bType = true;
    /**
     * The head uses the state-driven four-frame sets and an offset position, while body parts use
     * the A/B sets at the tile origin.
     */
    private boolean bHead = false;

    /**
     * onDraw matches these by the same literal numbers in its case labels, so a constant and its
     * label must change together or that state stops drawing.
     */
    public final static int NORMAL = 101010;
    public final static int DIE = 101015;
    public final static int DIAMOND = 101020;
    public final static int DIZZY = 101030;
    public final static int SPEED_UP = 101040;
    public final static int SPEED_DOWN = 101050;
    /**
     * A value outside the listed constants makes the head draw nothing.
     */
    public int iState = NORMAL;

    /**
     * Head frames wrap at iArImageNormal.length, so each head set must have at least that many
     * frames.
     */
    private int[] iArImageNormal = {R.drawable.snake_basic_normal_1, R.drawable.snake_basic_normal_2, R.drawable.snake_basic_normal_3, R.drawable.snake_basic_normal_4};
    private int[] iArImageDie = {R.drawable.snake_die_1, R.drawable.snake_die_2, R.drawable.snake_die_3, R.drawable.snake_die_4};
    private int[] iArImageDiamond = {R.drawable.snake_basic_diamond_1, R.drawable.snake_basic_diamond_2, R.drawable.snake_basic_diamond_3, R.drawable.snake_basic_diamond_4};
    private int[] iArImageDizzy = {R.drawable.snake_dizzy_1, R.drawable.snake_dizzy_2, R.drawable.snake_dizzy_3, R.drawable.snake_dizzy_4};
    private int[] iArImageSpeedUp = {R.drawable.snake_speed_up_1, R.drawable.snake_speed_up_2, R.drawable.snake_speed_up_3, R.drawable.snake_speed_up_4};
    private int[] iArImageSpeedDown = {R.drawable.snake_speed_down_1, R.drawable.snake_speed_down_2, R.drawable.snake_speed_down_3, R.drawable.snake_speed_down_4};
    /**
     * Body frames wrap at iArImageA.length, so set B must be at least as long as A.
     */
    private int[] iArImageA = {R.drawable.snake_body_a_1, R.drawable.snake_body_a_2, R.drawable.snake_body_a_3};
    private int[] iArImageB = {R.drawable.snake_body_b_1, R.drawable.snake_body_b_2, R.drawable.snake_body_b_3};
    private int iImageCnt = 0;
    private float motionAccTime = 0f;
    private float motionTime = 0.1f;

    /**
     * A body part with direction 0.
     */
    public TSSnakePart(int iTileX, int iTileY, boolean bType) {
        init(iTileX, iTileY, bType, false, 0);
    }

    public TSSnakePart(int iTileX, int iTileY, boolean bType, int iDirection) {
        init(iTileX, iTileY, bType, false, iDirection);
    }

    /**
     * Direction is fixed at 0 here; pass true for bHead to get the head sprite sets.
     */
    public TSSnakePart(int iTileX, int iTileY, boolean bType, boolean bHead) {
        init(iTileX, iTileY, bType, bHead, 0);
    }
    @Override
    public void setInit(){

    }

    /**
     * Overwrites position, type, head flag and direction, but leaves iState and the animation
     * counters as they were.
     */
    public void init(int iTileX, int iTileY, boolean bType, boolean bHead, int iDirection){
        this.bHead = bHead;
        this.bType = bType;
        this.iTileX = iTileX;
        this.iTileY = iTileY;
        this.iDirection = iDirection;
    }

    /**
     * Resetting iImageCnt starts the new set at its first frame. motionAccTime is kept, so the
     * next frame change comes on the existing schedule.
     */
    public void setState(int iState){
        this.iState = iState;
        this.iState = iState;
        iImageCnt = 0;
    }

    @Override
    public float getX() {
        // Pixel position, for example tile 4 gives 4 times the unit.
        return iTileX*TSSnakeWorld.fWORLD_UNIT;
    }

    @Override
    public float getY() {
        return iTileY*TSSnakeWorld.fWORLD_UNIT;
    }

    @Override
    public int getLayer(){
        return 0;
    }

    public void setLayer(int iLayer) {

    }

    @Override
    public void setX(float fX) {
        // Expects a tile index, unlike getX, which returns pixels, so feeding getX() back here
        // would multiply the position by the unit; the fraction is truncated.
        iTileX = (int)fX;
    }

    @Override
    public void setY(float fY) {
        iTileY = (int)fY;
    }

    /**
     * The argument is ignored and the position does not move.
     */
    @Override
    public void addX(float fX) {
    }

    @Override
    public void addY(float fY) {
    }

    @Override
    public int getActionId() {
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
    public int getID(){return 0;}

    public int getID1(){return 0;}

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
        // Same-typed shapes only; returns true at the first overlap and false when nothing is
        // registered.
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
        // Checks every pairing of own and given shapes of the same type; empty lists skip that
        // type.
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
    public void onDraw(TSCanvas c, float timeDelta) {
        if(bImageSwitch) {
            motionAccTime += timeDelta;
            // Example: 0.09 gathered plus a delta of 0.03 gives 0.12, which leaves 0.02 and
            // advances one frame. However large the delta, only one step is taken.
            if(motionAccTime > motionTime){
                motionAccTime  = motionAccTime%motionTime;
                iImageCnt++;
                // iImageCnt is shared, so the head wraps after four frames and a body part after
                // three.
                if(bHead){
                    if (iImageCnt >= iArImageNormal.length){
                        iImageCnt = 0;
                    }
                }
                else{
                    if (iImageCnt >= iArImageA.length){
                        iImageCnt = 0;
                    }
                }
            }

            // Orient the sprite around the tile center according to the movement direction
            if(iDirection == 0){
                // Each branch saves the canvas so the single restore after drawing undoes its
                // transform. The pivot is the tile centre, for example tile (2,3) with a unit of
                // 40 pivots at (100,140).
                c.save();
                c.rotateTS(90, iTileX * TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2, iTileY * TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2);
            }

            else if(iDirection == 1){
                c.save();
                c.scaleTS(-1, 1, iTileX * TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2, iTileY * TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2);
            }
            else if(iDirection == 2){
                c.save();
                c.rotateTS(270, iTileX*TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2, iTileY*TSSnakeWorld.fWORLD_UNIT + TSSnakeWorld.fWORLD_UNIT/2);
            }
            else if(iDirection == 3){
                // Saves without transforming so the sprite keeps its drawn orientation and the
                // later restore still has a matching save.
                c.save();
            }
            if(bHead){

                // The case labels are the literal values of the state constants above.
                switch(iState){
                    case 101010:
                        // The head is drawn 10 px left of and 20 px above the tile origin, so tile
                        // (2,3) with a unit of 40 draws at (70,100).
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageNormal[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                    case 101015:
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageDie[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                    case 101020:
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageDiamond[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                    case 101030:
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageDizzy[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                    case 101040:
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageSpeedUp[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                    case 101050:
                        c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageSpeedDown[iImageCnt]), iTileX*TSSnakeWorld.fWORLD_UNIT - 10, iTileY*TSSnakeWorld.fWORLD_UNIT - 20, null);
                        break;
                }

            }
            else {
                // Body pieces use the tile origin with no offset, and bType chooses the A or B
                // frames.
                if(bType) {
                    c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageA[iImageCnt]), iTileX * TSSnakeWorld.fWORLD_UNIT, iTileY * TSSnakeWorld.fWORLD_UNIT, null);
                }
                else{
                    c.drawBitmap(TSBitmapManager.O().getBitmap(iArImageB[iImageCnt]), iTileX * TSSnakeWorld.fWORLD_UNIT, iTileY * TSSnakeWorld.fWORLD_UNIT, null);
                }
            }
            // Pops the transform pushed above so that objects drawn afterwards are not rotated or
            // mirrored.
            c.restore();
        }
    }

    @Override
    public void recycleMembers() {

    }

    /**
     * Each call adds another rectangle for checkCollision/checkCollisionArr; existing shapes are
     * kept.
     */
    public void addCollisionRectBoundary(float fNumX, float fNumY, float fNumWidth, float fNumHeight, float fX, float fY){
        RectBoundary rectboundary = new RectBoundary(fNumX, fNumY, fNumWidth, fNumHeight, fX, fY);
        arRBoundary.add(rectboundary);
    }

    public void addCollisionCircleBoundary(float fNumX, float fNumY, float fNumRadius, float fW, float fH){
        CircleBoundary circleboundary = new CircleBoundary(fNumX, fNumY, fNumRadius, fW, fH);
        arCBoundary.add(circleboundary);
    }

}
