/*
 * Draws an animated cloth sprite that cycles through five bitmaps, one per draw call, while its
 * image switch is on, and lets callers place it by raw or scaled coordinates and test it for touch
 * or overlap. The position setters and adders keep every added rectangle boundary's left and top
 * at the sprite position and every circle's center half a bitmap further in, so collision queries
 * follow the sprite. setEquipment must run before anything reads the size fields, which is why the
 * constructor calls it first. Both boundary lists start empty, so the collision checks return
 * false until a caller adds boundaries.
 */
package spring.sweetgarden.game.unit.cleaning;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_Rag implements TSObjectInterface {
    private static final String TAG = "TSObject";
    /**
     * Boundaries are only appended here; setX, setY, addX and addY reposition each one whenever
     * the sprite moves.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    /**
     * Unscaled size of the first rag bitmap; every frame is drawn through the source rectangle
     * built from it.
     */
    private float fWidth, fHeight;
    /**
     * Frames in playback order; iAniCnt indexes this array and wraps back to 0 at its length.
     */
    private int[] imageArr ={
            R.drawable.cleaning_rag_1,
            R.drawable.cleaning_rag_2,
            R.drawable.cleaning_rag_3,
            R.drawable.cleaning_rag_4,
            R.drawable.cleaning_rag_5
    };
    /**
     * srcRect covers the whole first frame, and dstRect is twice its width and height, so a 40x30
     * bitmap fills 80x60 on screen.
     */
    private Rect srcRect,dstRect;
    private float posX,posY;

    private int ACTION=0;
    private int iLayer=0;
    private int iAniCnt=0;
    /**
     * bTouched only carries a hit between the loops of checkTouchCollision and is false whenever
     * that method returns.
     */
    private boolean bTouchable =false, bTouched = false,bImageSwitch=false;
    private boolean bUsing=false;

    public TSO_Rag(){
        setEquipment();
        // GlobalX multiplies by Global.O().dw at this moment, so the parked position depends on
        // the global state when the object is built.
        posX=GlobalX(-1000);
        posY=GlobalY(-1000);
        setLayer(5);
        bTouchable=true;
    }

    @Override
    public void setInit() {}

    @Override
    public int getAction() {return ACTION;}
    @Override
    public int getLayer() {return iLayer;}
    @Override
    public boolean getTouchable() {return bTouchable;}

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

    @Override
    public void onUpdate(float elapsedSeconds) {

    }

//[장점 설비 셋팅 시작]
    //[설비 초기 설정 함수]
    public void setEquipment(){
        // Size is read from the first frame only, and the later frames reuse it.
        this.fWidth = BitmapManagerOld.O().getBitmapWidth(imageArr[0]);
        this.fHeight = BitmapManagerOld.O().getBitmapHeight(imageArr[0]);
        srcRect= new Rect(0,0,(int)fWidth,(int)fHeight);
        dstRect= new Rect(0,0,(int)(fWidth*2),(int)(fHeight*2));
    }

    //[setter: 이미지 표시 여부 설정]
    public void setImageSwitch(boolean value){bImageSwitch=value;}

//[장점 설비 셋팅 끝]

//[장점 [설비 사용]]
    //[setter: 설비 층수 설정]
    public void setLayer(int value){iLayer=value;}

    //[setter: 설비 사용상태 설정]
    @Override
    public void setAction(int action) {ACTION=action;}

    //[setter: 사용 상태 설정]
    public void setUsing(boolean value){
        // Both flags move together, so turning use off also hides the sprite.
        if(value) {
            bImageSwitch = true;
            bUsing = true;
        }else {
            bImageSwitch = false;
            bUsing = false;
        }
    }

    //[getter: 사용 상태 반환]
    public boolean getUsing(){return bUsing;}

//[장점 [설비 사용]]

//[그리기 시작]
    @Override
    public void onDraw(Canvas canvas, float fps_f) {
        if (bImageSwitch) {
            // Centering uses the unscaled half size while dstRect is double size: with fWidth 40
            // and posX 100, the left edge is 80 and the right edge 160.
            dstRect.offsetTo((int)(posX-fWidth/2),(int)(posY-fHeight/2));
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(imageArr[iAniCnt],true), srcRect, dstRect, null);
            // The frame advances once per draw, not per update, so the cycle speed follows the
            // draw rate and repeats every five draws.
            iAniCnt++;
            if (iAniCnt >= imageArr.length) {
                iAniCnt = 0;
            }
        }
    }
//[그리기 끝]

//[포인터 방식 그랩 구현부]
    public void setTouchX(float x){this.setX(x-fWidth/2,false);}
    public void setTouchY(float y){this.setY(y-fHeight/2,false);}
//[포인터 방식 그랩 구현부]

//[좌표 관련 함수 시작]
    //[좌표 설정 함수]
    @Override
    public void setX(float x, boolean ruleOfThirds) {
        // With ruleOfThirds true the argument is multiplied by Global.O().dw, as GlobalX does;
        // otherwise it is stored as given.
        if(ruleOfThirds) this.posX=x*Global.O().dw;
        else             this.posX=x;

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

//[충돌 감지 시작]
    @Override
    public boolean checkTouchCollision(float x, float y, int iTouchCount) {
        // Every boundary is tested even after a hit, and any single hit makes the result true.
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckTouchCollision(x,y)){ bTouched=true; }
        }
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckTouchCollision(x,y)){ bTouched=true; }
        }
        if(bTouched){
            // Cleared before returning so the next call does not see a stale hit.
            bTouched=false;
            return true;
        }else          {return false;}
    }
    @Override
    public boolean checkCollision(RectBoundary rectB, CircleBoundary cirB) {
        // Rectangles are only tested against rectB and circles only against cirB; the first hit
        // returns at once.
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
        // Compares every own rectangle with every given rectangle, then every own circle with
        // every given circle; empty own lists give false.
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

//[폐기 시작]
    public float getPower() {return 1.7F;}
    @Override
    public float getDamage() {return 0;}
    @Override
    public boolean addDamage(float damage) {return false;}
    @Override
    public boolean getDie() {return false;}
    @Override
    public int getID1() {return 0;}
    @Override
    public int getID2() {return 0;}
    @Override
    public float GlobalX(float x) {return x*Global.O().dw;}
    @Override
    public float GlobalY(float y) {return y*Global.O().dh;}
    @Override
    public void recycleMembers() {}
    @Override
    public int[] getRecycleBitmapArr() {return new int[0];}
    public int getDurability() {return 400;}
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
    @Override
    public float[] getInformation() {return null;}
}
