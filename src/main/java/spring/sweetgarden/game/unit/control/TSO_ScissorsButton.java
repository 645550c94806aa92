/*
 * Draws a scissors button that slides sideways between its resting spot and a hidden spot 291
 * scaled units to its right, and reports taps through its collision boxes. A caller picks action
 * code 921010 or 921030 with setAction. onUpdate then moves the button each frame by the global
 * frame step, until progress reaches 1 and ACTION goes back to 0. onDraw shows the normal or
 * pressed bitmap, and while the global plant-weeds count is above zero it repeats a small bounce
 * of the image. A tap found by checkTouchCollision sets the pressed state, and setInit clears it.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/* 가위 버튼 */
public class TSO_ScissorsButton implements TSObjectInterface {
    private static final String TAG="TSObject";
    private ArrayList<RectBoundary> arRBoundary=new ArrayList<>();
    private ArrayList<CircleBoundary> arCBoundary=new ArrayList<>();

    /**
     * posXin is the resting x and posXout the hidden x. aimPosX holds the signed distance of the
     * current slide and is 0 when no slide has started, which onUpdate uses to spot the first
     * frame. aimPosY_B is the bounce drop of 10 scaled units.
     */
    private float posXin=0, posXout=0, aimPosX=0, aimPosY_B=0;
    private float posX=0, posY=0, posY_from=0, posY_ori=0, fWidth=0, fHeight=0;
    private int iLayer=0;
    private boolean bTouchable=false, bTouched=false, bComeDoing=false, bGoneDoing=false, bPressed=false;
    private int ACTION=0;
    /**
     * aniAcc1 is the slide progress and aniAcc2 the bounce progress. Each starts at 0 and grows by
     * Global.O().FrameSecN per frame.
     */
    private float aniAcc1 =0, aniAcc2 =0;
    /**
     * When false, onDraw draws nothing. It is cleared when a slide-out ends and set again when
     * either slide starts.
     */
    private boolean bImageSwitch =true;

    private DecelerateInterpolator dip=new DecelerateInterpolator();
    private BounceInterpolator bip=new BounceInterpolator();

    private int iImage= R.drawable.icon_scissors;
    private int iImagePressed= R.drawable.icon_scissors_pressed;

    /**
     * Coordinates arrive unscaled and are multiplied by Global.O().dw and dh. With dw = dh = 1 and
     * posY = 100, the hidden x is posX + 291, and the bounce starts at y 90 and drops 10 to 100.
     * The one touch box reaches 10 units right of and 20 units below the bitmap.
     */
    public TSO_ScissorsButton(float posX, float posY){
        fWidth= BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight= BitmapManagerOld.O().getBitmapHeight(iImage);

        this.posX=GlobalX(posX);
        this.posY=GlobalY(posY);

        posXin= this.posX;
        posXout= this.posX +GlobalX(291);

        posY_from= this.posY -GlobalY(10);
        posY_ori= this.posY;
        aimPosY_B= this.posY -posY_from;

        addCollisionRectBoundary(this.posX, this.posY, this.posX +fWidth+GlobalX(10), this.posY +fHeight+GlobalY(20), GlobalX(0), GlobalY(0));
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
        return 1038940;
    }
    public int getID2(){
        return 2008904;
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
     * Tests the point against every box and circle. Any hit marks the button pressed, so onDraw
     * switches bitmaps. bTouched is then cleared, so each call judges only its own point.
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
            return true;
        }
        return false;
    }
    /**
     * Compares own boxes only with rBound and own circles only with cBound, and returns on the
     * first overlap.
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
            // Slide in from posXout to posXin. The setup block runs on the first frame, while
            // aimPosX is still 0, or when a slide-out is under way, and it restarts progress at
            // posXout. With dw = 1, aimPosX is -291. DecelerateInterpolator gives 1-(1-t)^2, so at
            // t = 0.5 posX is posXin + 291 - 218.25 = posXin + 72.75.
            case 921010 :
                if(aimPosX==0 | bGoneDoing){
                    bComeDoing=true;
                    bGoneDoing=false;
                    bImageSwitch =true;
                    aniAcc1=0;
                    aimPosX=posXin-posXout;
                    setX(posXout, false);
                }
                // Only posX moves each frame; the collision boxes follow only through the setX
                // calls at the start and end of the slide.
                posX=posXout+ aimPosX * dip.getInterpolation(aniAcc1);

                // Once progress reaches 1, the button snaps exactly to posXin and ACTION returns
                // to 0. Later onUpdate calls then do nothing until setAction is called again.
                if(aniAcc1 >=1){
                    bComeDoing=false;
                    bImageSwitch=true;
                    aimPosX=0;
                    aniAcc1=0;
                    ACTION=0;
                    setX(posXin, false);
                }
                else aniAcc1 = aniAcc1 + Global.O().FrameSecN;
                break;

            // Slide out toward posXout, starting over if a slide-in was running. The collision
            // boxes are placed at x 1000 at the start and at the end. Because bImageSwitch is
            // cleared when the slide ends, the button is no longer drawn afterwards.
            case 921030 :
                if(aimPosX==0 | bComeDoing){
                    bComeDoing=false;
                    bGoneDoing=true;
                    bImageSwitch =true;
                    aniAcc1=0;
                    aimPosX=posXout-posXin;
                    setX(1000, false);
                }
                posX=posXin+aimPosX * dip.getInterpolation(aniAcc1);

                if(aniAcc1 >=1){
                    bGoneDoing=false;
                    bImageSwitch=false;
                    aimPosX=0;
                    aniAcc1=0;
                    ACTION=0;
                    setX(1000, false);
                }
                else aniAcc1 = aniAcc1 + Global.O().FrameSecN;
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
     * Rect boundaries get only their left edge moved, while circle boundaries are centred on the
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
     * Works like setX but adds to the current position instead of replacing it.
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
    public void onDraw(Canvas canvas, float dt){
        if(bImageSwitch){
            if(Global.O().getPlantWeeds()>0){
                // Bounce from posY_from down to posY_ori. The reset check comes after the position
                // is computed, so the last frame lands on posY_ori. Progress then restarts at 0
                // and the bounce repeats for as long as weeds remain. The next check clamps
                // progress to exactly 1, so the end frame is always reached.
                posY = posY_from + aimPosY_B * bip.getInterpolation(aniAcc2);
                if (aniAcc2 >= 1) {
                    aniAcc2 = 0;
                    posY=posY_ori;
                }
                if (aniAcc2 + Global.O().FrameSecN >= 1) {
                    aniAcc2 = 1;
                } else aniAcc2 = aniAcc2 + Global.O().FrameSecN;

                if(!bPressed) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
                else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
            }
            else{
                // With no weeds, the image goes back to its resting y so that a half-finished
                // bounce does not stay on screen.
                if(posY!=posY_ori) posY=posY_ori;
                if(!bPressed) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
                else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
            }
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
