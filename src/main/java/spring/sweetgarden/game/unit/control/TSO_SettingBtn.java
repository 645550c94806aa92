/*
 * Draws a settings button that slides sideways between its resting spot and a hidden spot 292
 * scaled units to the left, and reports taps on its collision box. A caller picks action code
 * 921010 or 921030 through setAction. onUpdate then moves the button each frame along a
 * decelerating curve until progress reaches 1 and ACTION returns to 0. A tap sets the pressed
 * state, which swaps the drawn bitmap and plays a sound. setInit clears that state.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

/* 설정버튼 */
public class TSO_SettingBtn implements TSObjectInterface {
    private static final String TAG="TSObject";
    private ArrayList<RectBoundary> arRBoundary=new ArrayList<>();
    private ArrayList<CircleBoundary> arCBoundary=new ArrayList<>();

    /**
     * posXin is the resting x and posXout the hidden x. aimPosX is the signed slide distance and
     * is 0 when no slide has started, which onUpdate reads as the first frame of a slide.
     */
    private float posXin=0, posXout=0, aimPosX=0;
    private float posX=0, posY=0, fWidth=0, fHeight=0;
    private int iLayer=0;
    private boolean bTouchable=false, bTouched=false, bComeDoing=false, bGoneDoing=false, bPressed=false;
    private int ACTION=0;
    /**
     * Slide progress starts at 0 and grows by Global.O().FrameSecN per update until it reaches 1.
     */
    private float aniAcc =0;
    /**
     * When false, onDraw draws nothing. It is cleared when a slide-out ends and set again when
     * either slide starts.
     */
    private boolean bImageSwitch =true;

    private DecelerateInterpolator bip=new DecelerateInterpolator();

    private int iImage= R.drawable.icon_setting;
    private int iImagePressed= R.drawable.icon_setting_pressed;

    /**
     * With dw = 1 and posX = 400, posXin is 400 and posXout is 108. The box spans the bitmap plus
     * 10 units to the right and 40 units below, and its last two arguments are -10 scaled.
     */
    public TSO_SettingBtn(float posX, float posY){
        fWidth= BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight= BitmapManagerOld.O().getBitmapHeight(iImage);

        this.posX=GlobalX(posX);
        this.posY=GlobalY(posY);

        posXin= this.posX;
        posXout= this.posX -GlobalX(292);

        addCollisionRectBoundary(this.posX, this.posY, this.posX +fWidth+GlobalX(10), this.posY +fHeight+GlobalY(40), GlobalX(-10), GlobalY(-10));
        setLayer(5);
        bTouchable=true;
    }

    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float x2posXRate, float x2posYRate){
        //ts.game.collison.RectBoundary 좌표 충돌판정 가상 박스 추가
        RectBoundary rect=new RectBoundary(left, top, right, bottom, x2posXRate, x2posYRate);
        arRBoundary.add(rect);
    }

    public void addCollisionCircleBoundary(float x, float y, float r, float x2posXRate, float x2posYRate){
        //ts.game.collison.CircleBoundary 좌표 충돌판정 가상 원 추가
        CircleBoundary circle=new CircleBoundary(x, y, r, x2posXRate, x2posYRate);
        arCBoundary.add(circle);
    }

    public void setLayer(int layer){
        iLayer=layer;
    }

    @Override
    public void empty1(){

    }
    public void empty2(){

    }
    public void empty3(){

    }
    public void empty4(){

    }
    public void empty5(){

    }
    public void empty6(){

    }
    public int getID1(){
        return 1038930;
    }
    public int getID2(){
        return 1789010;
    }
    /**
     * Clears the pressed state so onDraw goes back to the normal bitmap.
     */
    public void setInit(){
        bPressed=false;
    }
    public int getAction(){
        return ACTION;
    }
    public ArrayList<RectBoundary> getRBoundaryArr(){
        return arRBoundary;
    }
    public ArrayList<CircleBoundary> getCBoundaryArr(){
        return arCBoundary;
    }
    public int getLayer(){
        return iLayer;
    }
    public boolean getTouchable(){
        return bTouchable;
    }
    /**
     * Each hit marks the button pressed and plays the pause sound. bTouched is cleared before
     * returning, so each call judges only its own point.
     */
    public boolean checkTouchCollision(float x, float y, int touchCnt){
        for(int i=0; i<arRBoundary.size(); i++){
            if(arRBoundary.get(i).CheckTouchCollision(x, y)) bTouched=true;
        }
        for(int i=0; i<arCBoundary.size(); i++){
            if(arCBoundary.get(i).CheckTouchCollision(x, y)) bTouched=true;
        }

        if(bTouched){
            bPressed=true;
            bTouched=false;
            MediaManager.O().playSound(R.raw.sound_ui_pause);
            return true;
        }
        return false;
    }
    /**
     * Own boxes are compared only with rBound and own circles only with cBound; the first overlap
     * returns true.
     */
    public boolean checkCollision(RectBoundary rBound, CircleBoundary cBound){
        for(int i=0; i<arRBoundary.size(); i++){
            if(arRBoundary.get(i).CheckCollision(rBound)) return true;
        }
        for(int i=0; i<arCBoundary.size(); i++){
            if(arCBoundary.get(i).CheckCollision(cBound)) return true;
        }

        return false;
    }
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBound, ArrayList<CircleBoundary> arCBound){
        for(int i=0; i<arRBoundary.size(); i++){
            for(int j=0; j<arRBound.size(); j++){
                if(arRBoundary.get(i).CheckCollision(arRBound.get(j))) return true;
            }
        }
        for(int i=0; i<arCBoundary.size(); i++){
            for(int j=0; j<arCBound.size(); j++){
                if(arCBoundary.get(i).CheckCollision(arCBound.get(j))) return true;
            }
        }
        return false;
    }
    public void onUpdate(float timeC){
        switch (ACTION){
            // Slide in from posXout to posXin. Setup runs on the first frame, or when a slide-out
            // is under way, and restarts progress at posXout. With dw = 1, aimPosX is +292. At t =
            // 0.5 the decelerate curve gives 1-(0.5)^2 = 0.75, so posX = posXout + 219.
            case 921010 :
                if(aimPosX==0 | bGoneDoing){
                    bComeDoing=true;
                    bGoneDoing=false;
                    bImageSwitch =true;
                    aniAcc =0;
                    aimPosX=posXin-posXout;
                    setX(posXout, false);
                }
                // Only posX changes per frame; the collision box follows only through the setX
                // calls at the start and end.
                posX=posXout+ aimPosX * bip.getInterpolation(aniAcc);

                // Once progress reaches 1, the button snaps exactly to posXin and ACTION becomes
                // 0, so further updates do nothing until setAction is called again.
                if(aniAcc >=1){
                    bComeDoing=false;
                    bImageSwitch=true;
                    aimPosX=0;
                    aniAcc =0;
                    ACTION=0;
                    setX(posXin, false);
                }
                else aniAcc = aniAcc + Global.O().FrameSecN;
                break;

            // Slide out toward posXout, starting over if a slide-in was running. The box is placed
            // at x 1000 at the start and the end. Clearing bImageSwitch at the end stops onDraw
            // from drawing the button.
            case 921030 :
                if(aimPosX==0 | bComeDoing){
                    bComeDoing=false;
                    bGoneDoing=true;
                    bImageSwitch =true;
                    aniAcc =0;
                    aimPosX=posXout-posXin;
                    setX(1000, false);
                }
                posX=posXin+aimPosX * bip.getInterpolation(aniAcc);

                if(aniAcc >=1){
                    bGoneDoing=false;
                    bImageSwitch=false;
                    aimPosX=0;
                    aniAcc =0;
                    ACTION=0;
                    setX(1000, false);
                }
                else aniAcc = aniAcc + Global.O().FrameSecN;
                break;
        }
    }
    /**
     * Codes other than 921010 and 921030 leave ACTION as it was.
     */
    public void setAction(int code){
        switch (code){
            case 921010 : ACTION=921010; break;
            case 921030 : ACTION=921030; break;
        }
    }
    /**
     * Rect boundaries get only their left edge moved, and circle boundaries are centred on the
     * bitmap's horizontal middle. With bScale true, x is multiplied by dw first.
     */
    public void setX(float x, boolean bScale){
        if(bScale) posX= x * Global.O().dw;
        else posX=x;
        for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setLeft(posX);
        }
        for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setX(posX +fWidth/2);
        }
    }
    public void setY(float y, boolean bScale){
        if(bScale) posY= y * Global.O().dh;
        else posY=y;
        for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setTop(posY);
        }
        for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setY(posY +fHeight/2);
        }
    }
    /**
     * Works like setX but adds the offset to the current position.
     */
    public void addX(float x, boolean bScale){
        if(bScale) posX += x * Global.O().dw;
        else posX+=x;
        for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setLeft(posX);
        }
        for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setX(posX +fWidth/2);
        }
    }
    public void addY(float y, boolean bScale){
        if(bScale) posY += y * Global.O().dh;
        else posY+=y;
        for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setTop(posY);
        }
        for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setY(posY +fHeight/2);
        }
    }
    /**
     * Draws only while bImageSwitch is true, choosing the pressed bitmap after a tap until setInit
     * runs.
     */
    public void onDraw(Canvas canvas, float dt){
        if(bImageSwitch){
            if(!bPressed) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
            else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
        }
    }
    public float GlobalX(float x){
        return x * Global.O().dw;
    }
    public float GlobalY(float y){
        return y * Global.O().dh;
    }

    public int[] getRecycleBitmapArr(){ return new int[0]; }

    public void recycleMembers(){
    }
    public float getImageBottom(){
        return 0;
    }
    public boolean getDie(){ return false; } //삭제여부를 리턴
    public boolean addDamage(float damage){ return false; }

    public float getDamage(){ return 0; }

    public float[] getInformation(){ return null; }
}
