/*
 * Implements a chart icon button that slides horizontally between its on-screen x and a point 292
 * scaled units lower, driven by onUpdate once setAction selects one of two slide actions. Each
 * slide eases along a decelerating curve over a progress value that grows by Global.O().FrameSecN
 * per update and ends once it reaches 1, then resets the action to 0. A touch inside the single
 * rectangle boundary marks the button pressed, which swaps the drawn bitmap until setInit clears
 * it. Nothing is drawn until a slide starts, because the image switch begins false.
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

public class TSO_ChartButton implements TSObjectInterface {
    private static final String TAG = "TSObject";
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    private float posX, posY;
    private float fWidth,fHeight;
    private int iImage,iImagePressed;
    private int iLayer=0;
    private boolean bTouchable =false, bTouched = false;
    private boolean bComeDoing =false, bGoneDoing = false, bPressed = false;
    private int ACTION=0;
    /**
     * aniAcc is slide progress from 0 up to at least 1; aimPosX is the signed distance of the
     * running slide and 0 when idle, which onUpdate uses to detect a fresh start; posXin and
     * posXout are the two scaled end points.
     */
    private float aniAcc=0,aimPosX=0,posXout=0,posXin=0;
    private boolean bImageSwitch=false;
    /**
     * The default DecelerateInterpolator returns 1-(1-t)^2, so progress 0.5 covers 0.75 of the
     * distance.
     */
    private DecelerateInterpolator bip = new DecelerateInterpolator();


    public TSO_ChartButton(float posXin,float posYin){
        iImage=R.drawable.icon_chart;
        iImagePressed=R.drawable.icon_chart_pressed;

        fWidth=BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight=BitmapManagerOld.O().getBitmapHeight(iImage);

        // With dw and dh of 1 and arguments 300 and 100, posXin becomes 300 and posXout becomes 8.
        posX=GlobalX(posXin); posY=GlobalY(posYin);
        this.posXin=posX;
        posXout=posX-GlobalX(300-8);
        // The hit area reaches 10 units past the bitmap's right edge and 40 below its bottom
        // before scaling, with scaled offsets of -10 and -20 passed to RectBoundary.
        addCollisionRectBoundary(posX,posY,
                posX + fWidth+GlobalX(10),
                posY + fHeight+GlobalY(40),
                GlobalX(-10), GlobalY(-20));

        setLayer(5);
        bTouchable =true;
    }

    //클레스 멤버 포인터 반환 함수
    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}

    //충돌 체크 윈도우 추가 함수
    public void addCollisionRectBoundary(float l,float t,float r,float b,float lSpace,float tSpace){
        RectBoundary temp = new RectBoundary(l,t,r,b,lSpace,tSpace);
        arRBoundary.add(temp);
    }
    public void addCollisionCircleBoundary(float l,float t,float radius,float lSpace,float tSpace){
        CircleBoundary temp = new CircleBoundary(l,t,radius,lSpace,tSpace);
        arCBoundary.add(temp);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setInit() {
        // Only the pressed look is reset; position, action and visibility are left unchanged.
        bPressed=false;
    }

    //[장점 [설비 사용]]
    //[setter: 설비 층수 설정]
    public void setLayer(int value){iLayer=value;}

    @Override
    public int getAction() {return ACTION;}
    @Override
    public int getLayer() {return iLayer;}
    @Override
    public boolean getTouchable() {return bTouchable;}

    //[장점 [설비 사용]]

    //[충돌 감지 시작]
    @Override
    public boolean checkTouchCollision(float x, float y, int iTouchCount) {
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckTouchCollision(x,y)){ bTouched=true; }
        }
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckTouchCollision(x,y)){ bTouched=true; }
        }
        // Any boundary hit both reports the touch and switches the drawn bitmap to the pressed
        // image until setInit runs.
        if(bTouched){
            bPressed =true;
            bTouched=false;
            return true;
        }else          {return false;}
    }
    @Override
    public boolean checkCollision(RectBoundary rectB, CircleBoundary cirB) {
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckCollision(rectB)){ return true; }
        }
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckCollision(cirB)){ return true; }
        }
        return false;
    }
    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBounds, ArrayList<CircleBoundary> arCBounds){
        for(int i=0;i<arRBoundary.size();i++){
            for(int j=0;j<arRBounds.size();j++) {
                if(arRBoundary.get(i).CheckCollision(arRBounds.get(j))){ return true; }
            }
        }
        for(int i=0;i<arCBoundary.size();i++){
            for(int j=0;j<arCBounds.size();j++) {
                if(arCBoundary.get(i).CheckCollision(arCBounds.get(j))){ return true; }
            }
        }
        return false;
    }
    //[충돌 감지 끝]

    @Override
    public void onUpdate(float elapsedSeconds) {
        switch (ACTION){
            case 921010: // slide in from posXout to posXin
                // A slide-in starts when no slide is running (aimPosX is 0) or when it interrupts
                // a slide-out; a restart jumps straight to posXout instead of continuing from the
                // current x.
                if(aimPosX==0|bGoneDoing){
                    bComeDoing =true; bGoneDoing =false; bImageSwitch=true; aniAcc=0;
                    aimPosX = posXin-posXout;
                    setX(posXout,false);
                }
                // posX is written directly, so the boundary does not move during the slide; only
                // the setX calls at the start and the end move it.
                posX=posXout+ aimPosX *bip.getInterpolation(aniAcc);
                // Finishing snaps to posXin through setX, which also brings the boundary back, and
                // ACTION 0 makes later updates do nothing.
                if (aniAcc >= 1.0f) { bComeDoing =false; bImageSwitch=true; aimPosX=0; aniAcc=0; ACTION=0; setX(posXin,false);}
                else {aniAcc+= Global.O().FrameSecN;}
                break;
            case 921030: // slide out from posXin to posXout, then hide
                // Mirrors the slide-in start, restarting when idle or when a slide-in is
                // interrupted; aimPosX is negative here because posXout lies below posXin.
                if(aimPosX==0|bComeDoing ){
                    bComeDoing =false; bGoneDoing =true; bImageSwitch=true; aniAcc=0;
                    aimPosX = posXout-posXin;
                    // Moves the boundary to raw x 1000; the next line overwrites posX with the
                    // eased value, so only the boundary stays at 1000 during the slide.
                    setX(1000,false);
                }
                posX=posXin+ aimPosX *bip.getInterpolation(aniAcc);
                // At the end the image is hidden and both posX and the boundary are set to raw x
                // 1000, not posXout.
                if (aniAcc >= 1.0f) { bGoneDoing =false; bImageSwitch=false; aimPosX=0; aniAcc=0; ACTION=0;
                    setX(1000,false);
                }
                else {aniAcc+= Global.O().FrameSecN;}
                break;
        }
    }

    //[장점 [설비 사용]]
    //[setter: 설비 사용상태 설정]
    @Override
    public void setAction(int action) {
        // Codes other than the two slide actions are ignored, so ACTION cannot be set back to 0
        // here; only a finished slide does that.
        switch (action){
            case 921010: ACTION=921010; break;
            case 921030: ACTION=921030; break;
        }
    }
    //[장점 [설비 사용]]

    //[좌표 관련 함수 시작]
    //[좌표 설정 함수]
    @Override
    public void setX(float x, boolean ruleOfThirds) {
        if(ruleOfThirds) this.posX=x*Global.O().dw;
        else             this.posX=x;

        // Rectangles take the new left edge, while circle centers sit half the width further in.
        for(int i=0;i<arRBoundary.size();i++){ arRBoundary.get(i).setLeft(this.posX); }
        for(int i=0;i<arCBoundary.size();i++){ arCBoundary.get(i).setX(this.posX+fWidth/2); }
    }
    @Override
    public void setY(float y, boolean ruleOfThirds) {
        if(ruleOfThirds) this.posY=y*Global.O().dh;
        else             this.posY=y;

        for(int i=0;i<arRBoundary.size();i++){ arRBoundary.get(i).setTop(this.posY); }
        for(int i=0;i<arCBoundary.size();i++){ arCBoundary.get(i).setY(this.posY+fHeight/2); }
    }
    //[좌표 증감 함수]
    @Override
    public void addX(float x, boolean ruleOfThirds) {
        if(ruleOfThirds) this.posX+=x*Global.O().dw;
        else             this.posX+=x;

        for(int i=0;i<arRBoundary.size();i++){ arRBoundary.get(i).setLeft(this.posX); }
        for(int i=0;i<arCBoundary.size();i++){ arCBoundary.get(i).setX(this.posX+fWidth/2); }
    }
    @Override
    public void addY(float y, boolean ruleOfThirds) {
        if(ruleOfThirds) this.posY+=y*Global.O().dh;
        else             this.posY+=y;

        for(int i=0;i<arRBoundary.size();i++){ arRBoundary.get(i).setTop(this.posY); }
        for(int i=0;i<arCBoundary.size();i++){ arCBoundary.get(i).setY(this.posY+fHeight/2); }
    }
    //[좌표 관련 함수 끝]



    //[그리기 시작]
    @Override
    public void onDraw(Canvas canvas, float fps_f) {
        if(bImageSwitch) {
            // Draws at posX and posY at the bitmap's own size, with no destination scaling.
            if (!bPressed) { canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null); }
            else {         canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null); }
        }
    }
    //[그리기 끝]

    ///////////////////////////////////////////////////////////////////////////////

    //[폐기 시작]
    @Override
    public boolean addDamage(float damage) {return false;}
    @Override
    public float getDamage() {return 0;}
    @Override
    public boolean getDie() {return false;}
    /**
     * Fixed identifiers that do not depend on any state of the button.
     */
    @Override
    public int getID1() {return 1038930;}
    @Override
    public int getID2() {return 1789060;}
    @Override
    public float GlobalX(float x) {return x*Global.O().dw;}
    @Override
    public float GlobalY(float y) {return y*Global.O().dh;}
    @Override
    public void recycleMembers() {}
    /**
     * Returns a new empty array on each call rather than null.
     */
    @Override
    public int[] getRecycleBitmapArr() {return new int[0];}
    //[폐기 끝]

    //[빈함수 시작]
    @Override
    public void empty1() {}
    @Override
    public void empty2() {}
    @Override
    public void empty3() {}
    @Override
    public void empty4() {}
    @Override
    public void empty5() {}
    @Override
    public void empty6() {}
    //[빈함수 끝]

    //[유닛 활성화때 쓸 정보 반환 함수]
    @Override
    public float getImageBottom() {
        return 0;
    }
    /**
     * Returns null, so callers must check before indexing.
     */
    @Override
    public float[] getInformation() {return null;}
}
