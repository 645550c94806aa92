/*
 * Draws one bitmap sprite that eases down from an outer height to its resting height while fading
 * in, or eases back while fading out, chosen by the action code a caller sets. The constructor
 * converts the given coordinates with Global's width and height factors. It picks the outer height
 * from the ad setting and registers one touch rectangle. Each frame onUpdate advances the chosen
 * animation through a DecelerateInterpolator and clears ACTION when it ends. onDraw paints the
 * bitmap using the Paint whose alpha the animation updates.
 */
package spring.sweetgarden.game.unit.weed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * The hit lists are created per object, and the getters return these same lists, so changes made
 * by callers affect this object's collisions.
 */
public class TSO_ScissorsBuy_2 implements TSObjectInterface {

    private final static String TAG = "TSObject";
    private ArrayList<RectBoundary> arRBoundary;
    private ArrayList<CircleBoundary> arCBoundary;


    /////// Set ///////
    private int iLayer;

    /**
     * posYF and posYin keep the constructor height. posYout is the far end of both animations.
     * aimPosY holds the travel distance during an animation and is zero when none is under way.
     */
    private float posYin = 0, posYF, posYout = 0, aimPosY = 0;

    /**
     * bImageSwitch gates drawing. bComeDoing and bGoneDoing mark a running entry or exit, so
     * switching actions mid-animation restarts the new one cleanly.
     */
    private boolean bTouchable = false, bTouched = false, bComeDoing = false, bGoneDoing = false, bImageSwitch = true;
    private DecelerateInterpolator dip = new DecelerateInterpolator();

    private Paint mPnt = new Paint();
    /**
     * Starts at zero with the Paint, so the sprite is drawn fully transparent until an entry runs.
     */
    private int iAlpha = 0;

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
    public void empty4() {

    }

    @Override
    public void empty5() {

    }

    @Override
    public void empty6() {

    }


    //////// 액션 값 //////
    private int ACTION = 921040;


    /**
     * Interpolator input that climbs by Global's FrameSecN_Fast per frame; an animation ends once
     * it reaches 1.
     */
    private float aniAcc = 0;


    ////// 변수 값 ////////

    //////// 이미지 변수 ////////
    private int iImage = R.drawable.scissors_buy_2;

    //////// 좌표 변수 /////
    private float posX, posY;
    /**
     * Pixel size of the bitmap, fetched once; the hit rectangle and circle centers are derived
     * from it.
     */
    private float fWidth, fHeight;

    //////// 생성자 함수 ///////
    public TSO_ScissorsBuy_2(float fX, float fY){

        /////// 충돌체 배열 값 생성 ////
        arRBoundary = new ArrayList<RectBoundary>();
        arCBoundary = new ArrayList<CircleBoundary>();

        /////// 알파값을 초기화 ///////
        mPnt.setAlpha(0);

        /////// 이미지 값을 초기화 /////
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        /////// 좌표 값을 설정 //////
        posX = GlobalX(fX);
        // Scaled start height, shared with posYF and then posYin: fY 250 and dh 2 give 500.
        posY = posYF = GlobalY(fY);

        posYin = posYF;
        // A user ad value of 1 selects 59 scaled units as the outer height, and anything else
        // selects 133; with dh 1.5 that is 88.5 or 199.5 pixels.
        if(Global.O().getUserAd() == 1){
            posYout = GlobalY(59f);
        }else{
            posYout = GlobalY(133f);
        }

        ///////// 충돌체 값을 초기화 ///////
        addCollisionRectBoundary(posX, posY, posX + fWidth+100, posY + fHeight+GlobalY(16f), 0, -GlobalY(8f));



        ////// 레이어 값을 설정 ////
        setLayer(5);

        ////// 터치여부를 설정 ///////
        bTouchable = true;
    }

    /**
     * Adds a rectangle to the hit list. The constructor's call reaches 100 raw pixels past the
     * bitmap's right edge and 16 scaled units below its bottom, with 0 and -8 scaled units as the
     * last two arguments. For posY 500, fHeight 60 and dh 2, the bottom is 592 and the last
     * argument -16.
     */
    public void addCollisionRectBoundary(float fLeft, float fTop, float fRight, float fBottom, float fDiffX, float fDiffY){
        //////// 충돌체를 설정 /////
        RectBoundary rBoundary = new RectBoundary(fLeft, fTop, fRight, fBottom, fDiffX, fDiffY);

        //////// 배열에 저장 /////
        arRBoundary.add(rBoundary);
    }

    /**
     * No circle is added by the constructor, so the circle checks run over an empty list unless
     * this is used.
     */
    public void addCollisionCircleBoundary(float fX, float fY, float fRadius, float fDiffX, float fDiffY){
        //////// 충돌체를 설정 /////
        CircleBoundary cBoundary = new CircleBoundary(fX, fY, fRadius, fDiffX, fDiffY);

        //////// 배열에 저장 /////
        arCBoundary.add(cBoundary);
    }

    public void setLayer(int iSetLayer){
        ////// 레이어의 위치를 설정 //////
        iLayer = iSetLayer;
    }

    @Override
    public void setAction(int iSetAction){
        ////// 액션 값을 설정 ///////
        ACTION = iSetAction;
    }

    @Override
    public void setInit() {
        // Places the sprite and its rectangle top at -100 design units, above the canvas top; dh
        // 1.5 gives -150 pixels.
        setY(-100,true);
    }

    @Override
    public int getAction(){
        ////// 액션 값을 반환 ///////
        return ACTION;
    }

    @Override
    public int getLayer(){
        ////// 레이어의 위치를 반환 ///////
        return iLayer;
    }

    @Override
    public boolean getTouchable(){
        ///// 터치여부를 반환 /////
        return bTouchable;
    }

    @Override
    public ArrayList<RectBoundary> getRBoundaryArr(){
        ///// 사각형 충돌체 배열 값을 반환 //////
        return arRBoundary;
    }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr(){
        ///// 원형 충돌체 배열 값을 반환 //////
        return arCBoundary;
    }

    /**
     * Touches are ignored outright during the exit action 921030; otherwise any rectangle or
     * circle containing the point counts.
     */
    @Override
    public boolean checkTouchCollision(float fXPos, float fYPos, int iID){
        ///// 액션값에 따라 터치필터링 /////
        if(ACTION == 921030){
            return false;
        }

        /////// 사각형 충돌체 비교 //////
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckTouchCollision(fXPos, fYPos)){
                bTouched = true;
            }
        }

        /////// 원형 충돌체 비교 //////
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckTouchCollision(fXPos, fYPos)){
                bTouched = true;
            }
        }

        /////// 충돌여부를 반환 //////
        if(bTouched){
            // Reset so a hit on this call is not reported again by a later one.
            bTouched = false;
            return true;
        }else{
            return false;
        }
    }

    /**
     * The first rectangle match wins; circles are checked only after every rectangle misses.
     */
    @Override
    public boolean checkCollision(RectBoundary rRBoundary, CircleBoundary rCBoundary){
        //////// 사각형 충돌체 비교 ///////
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckCollision(rRBoundary)){
                return true;
            }
        }

        //////// 원형 충돌체 비교 ///////
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckCollision(rCBoundary)){
                return true;
            }
        }

        //////// false를 반환 ///////
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRRectBoundary, ArrayList<CircleBoundary> arRCircleBoundary){
        // Nested loops compare rectangles with rectangles, then circles with circles, and return
        // on the first overlap.
        for(int i=0;i<arRBoundary.size();i++){
            for(int j=0;j<arRRectBoundary.size();j++){
                if(arRBoundary.get(i).CheckCollision(arRRectBoundary.get(j))){
                    return true;
                }
            }
        }

        for(int i=0;i<arCBoundary.size();i++){
            for(int j=0;j<arRCircleBoundary.size();j++){
                if(arCBoundary.get(i).CheckCollision(arRCircleBoundary.get(j))){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public float getDamage(){
        ///// 데미지 값을 반환 /////
        return 0;
    }

    @Override
    public void onUpdate(float fPassedTime){
        /////////////////////////// 상태 값에 따른 움직임 ////////////////
        switch(ACTION){
            // Entry action. The starting ACTION 921040 falls through every case, so the sprite
            // stays put until setAction chooses this or the exit.
            case 921010: {
                // Initialises on the first frame (aimPosY zero) or when an exit is interrupted;
                // the non-short-circuit | yields the same truth value as ||.
                if(aimPosY == 0| bGoneDoing == true){
                    iAlpha = 0;
                    bComeDoing = true;
                    bGoneDoing = false;
                    bImageSwitch = true;
                    aniAcc = 0;

                    // Distance to travel downward: posYin 500 minus posYout 118 is 382 when dh is
                    // 2.
                    aimPosY = posYin - posYout;
                    setY(posYout, false);
                }

                iAlpha += 10;
                mPnt.setAlpha(iAlpha);

                // The interpolator returns 1-(1-t)^2; at t 0.2 that is 0.36, so posY is 118 + 382
                // * 0.36 = 255.52.
                float rateY = dip.getInterpolation(aniAcc);
                posY = posYout+aimPosY*rateY;

                // Snaps alpha to 255 and clears ACTION to 0 so the switch is skipped afterwards.
                // setY then lifts the hit rectangle, which stayed at posYout all along, to the
                // resting height.
                if(aniAcc>=1){
                    iAlpha = 255;
                    mPnt.setAlpha(iAlpha);
                    bComeDoing = false;
                    bImageSwitch = true;
                    aimPosY = 0;
                    aniAcc = 0;
                    ACTION = 0;

                    setY(posYin, false);
                }else{
                    aniAcc += Global.O().FrameSecN_Fast;
                }
            }
            break;
            // Exit action: reverses the entry, easing from the resting height toward the outer
            // height while alpha drops 10 per frame; it can interrupt an entry.
            case 921030: {
                if(aimPosY == 0| bComeDoing == true){
                    iAlpha = 255;
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;
                    aniAcc = 0;

                    aimPosY = posYout - posYin;
                    // The following lines replace posY, so this call mainly moves the hit
                    // rectangle's top to 1000 pixels for the duration of the exit.
                    setY(1000, false);
                }

                iAlpha -= 10;
                mPnt.setAlpha(iAlpha);

                float rateY = dip.getInterpolation(aniAcc);
                posY = posYin+aimPosY*rateY;

                if(aniAcc >= 1){
                    iAlpha = 0;
                    mPnt.setAlpha(iAlpha);
                    bGoneDoing = false;

                    // Hides the sprite from onDraw; the rectangle remains at 1000 until setY or a
                    // new entry moves it.
                    bImageSwitch = false;
                    aimPosY = 0;
                    aniAcc = 0;
                    ACTION = 0;

                    setY(1000, false);
                }else{
                    aniAcc += Global.O().FrameSecN_Fast;
                }
            }
            break;
        }
    }

    @Override
    public void onDraw(Canvas c, float fPassedTime){
        ///// 이미지 움직임에 따른 출력 /////
        if(bImageSwitch == true) {
            c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
        }
    }

    @Override
    public void setX(float fXPos, boolean bUseDW){
        ///// 해상도 폭의 포함 여부에 따라 조정 /////
        if(bUseDW){
            posX = fXPos * Global.O().dw;
        }else{
            posX = fXPos;
        }

        ///// 사각형 충돌체 값 설정 /////
        for(int i=0;i<arRBoundary.size();i++){
            arRBoundary.get(i).setLeft(posX);
        }

        ///// 원형 충돌체 값 설정 /////
        for(int i=0;i<arCBoundary.size();i++){
            arCBoundary.get(i).setX(posX + fWidth/2);
        }
    }

    @Override
    public void setY(float fYPos, boolean bUseDH){
        ///// 해상도 높이의 포함 여부에 따라 조정 /////
        if(bUseDH){
            posY = fYPos * Global.O().dh;
        }else{
            posY = fYPos;
        }

        ///// 사각형 충돌체 값 설정 /////
        for(int i=0;i<arRBoundary.size();i++){
            arRBoundary.get(i).setTop(posY);
        }

        ///// 원형 충돌체 값 설정 /////
        for(int i=0;i<arCBoundary.size();i++){
            arCBoundary.get(i).setY(posY + fHeight/2);
        }
    }

    @Override
    public void addX(float fXPos, boolean bUseDW){
        // Adds a delta to posX, scaled as in setX, and repositions the hit shapes to match.
        if(bUseDW){
            posX += fXPos * Global.O().dw;
        }else{
            posX += fXPos;
        }

        for(int i=0;i<arRBoundary.size();i++){
            arRBoundary.get(i).setLeft(posX);
        }

        ///// 원형 충돌체 값 설정 /////
        for(int i=0;i<arCBoundary.size();i++){
            arCBoundary.get(i).setX(posX + fWidth/2);
        }
    }

    @Override
    public void addY(float fYPos, boolean bUseDH){
        // Adds a delta to posY and, unlike onUpdate's direct writes, keeps the hit shapes in step.
        if(bUseDH){
            posY += fYPos * Global.O().dh;
        }else{
            posY += fYPos;
        }

        for(int i=0;i<arRBoundary.size();i++){
            arRBoundary.get(i).setTop(posY);
        }

        ///// 원형 충돌체 값 설정 /////
        for(int i=0;i<arCBoundary.size();i++){
            arCBoundary.get(i).setY(posY + fHeight/2);
        }
    }

    @Override
    public float GlobalX(float fX){
        // Converts design units to pixels: fX 40 with dw 2 gives 80.
        return fX * Global.O().dw;
    }

    @Override
    public float GlobalY(float fY){
        return fY * Global.O().dh;
    }

    @Override
    public float getImageBottom(){
        return 0;
    }

    @Override
    public int[] getRecycleBitmapArr(){
        return new int[0];
    }

    @Override
    public void recycleMembers(){}


    ///// 정보 값 반환 /////
    @Override
    public float[] getInformation(){

        return null;
    }

    @Override
    public boolean addDamage(float fDamage){
        return false;
    }

    @Override
    public boolean getDie(){
        return false;
    }

    @Override
    public int getID1(){
        // Identifier this object reports for itself; TSO_ScissorsBuy_1 returns 30019002.
        return 30019003;
    }

    @Override
    public int getID2(){
        return 0;
    }
}
