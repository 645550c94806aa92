/*
 * Provides a base game unit that keeps a scaled screen position, a layer and lists of rectangle
 * and circle collision boundaries, and gives default zero, null or no-op answers for most of
 * TSObjectInterface. Position changes go through setX, setY, addX and addY. Each updates posX or
 * posY and then moves every boundary: a rectangle's left or top goes to the new position, and a
 * circle's centre goes to the position plus half the object size. Touch and collision queries scan
 * these lists, and onDraw paints one fixed drawable at the current position.
 */
package spring.sweetgarden.game.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSObject implements TSObjectInterface{
    private static final String TAG = "TSObject";
    /**
     * Screen-pixel top-left corner, stored already multiplied by Global dw or dh when set through
     * the constructor or through a setter with bGlobal true.
     */
    private float posX, posY;
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    private int ACTION = 0;

    private int iLayer =0;
    private boolean bTouchable = false;
    private boolean bTouched = false;

    /**
     * Size defaults to bitmap 0 from the bitmap manager, is replaced by the constructor arguments,
     * and is used only to offset circle boundary centers.
     */
    private float fWidth = BitmapManagerOld.O().getBitmapWidth(0);
    private float fHeight = BitmapManagerOld.O().getBitmapHeight(0);

    /**
     * Arguments are in unscaled layout units and are multiplied by Global dw and dh, so with dw 2
     * a posX of 50 is stored as 100. The boundary lists start empty and are filled only through
     * the addCollision methods.
     */
    public TSObject(float posX, float posY, float fWidth, float fHeight){
        this.posX = GlobalX(posX);
        this.posY = GlobalY(posY);
        this.fWidth = GlobalX(fWidth);
        this.fHeight = GlobalY(fHeight);
        setLayer(5);
        bTouchable =true;
    }

    public int getID1(){return 0;}
    public int getID2(){return 0;}
    public float[] getInformation(){
        return null;
    }

    public void empty1(){};
    public void empty2(){};
    public void empty3(){};
    public void empty4(){};
    public void empty5(){};
    public void empty6(){};
    public void addCollisionRectBoundary(float posX, float posY, float width, float height, float centerX, float centerY){
        RectBoundary temp = new RectBoundary(posX,posY,width,height,centerX,centerY);
        arRBoundary.add(temp);
    }
    public void addCollisionCircleBoundary(float posX, float posY, float radius, float centerX, float centerY){
        CircleBoundary temp = new CircleBoundary(posX,posY,radius,centerX,centerY);
        arCBoundary.add(temp);
    }
    public void setLayer(int iLayer){
        this.iLayer = iLayer;
    }
    public void setAction(int ACT){
        this.ACTION = ACT;
    }

    public int getRecycleBitmapArr()[]{return new int[0];}
    public int getAction(){return ACTION;}
    public int getLayer(){return iLayer;}
    public boolean getTouchable(){return bTouchable;}
    public boolean getDie(){return false;}
    public float getDamage(){return 0;}
    public boolean addDamage(float DAMAGE){return false;}

    public float getImageBottom(){
        return 0;
    }

    public ArrayList<RectBoundary> getRBoundaryArr(){
        return arRBoundary;
    }
    public ArrayList<CircleBoundary> getCBoundaryArr(){
        return arCBoundary;
    }

    /**
     * Tests every rectangle and circle boundary without stopping at the first hit, and reports
     * true if any contains the point. bTouched works as a latch and is cleared before returning
     * true, so each call starts unset. With no boundaries the result is false, and pointerID is
     * ignored.
     */
    public boolean checkTouchCollision(float x, float y,  int pointerID){
        for(int j=0;j<arRBoundary.size();j++){
            if(arRBoundary.get(j).CheckTouchCollision(x,y)) bTouched = true;
        }
        for(int j=0;j<arCBoundary.size();j++){
            if(arCBoundary.get(j).CheckTouchCollision(x,y)) bTouched = true;
        }

        if(bTouched){
            bTouched = false;
            return true;
        }

        else return false;
    }

    /**
     * Rectangles are tested only against rboundary and circles only against cboundary, with no
     * rectangle-to-circle test. The first overlap returns true, and empty lists give false.
     */
    public boolean checkCollision(RectBoundary rboundary, CircleBoundary cboundary){
        for(int i=0;i<arRBoundary.size();i++){
            if(arRBoundary.get(i).CheckCollision(rboundary))
                return true;
        }
        for(int i=0;i<arCBoundary.size();i++){
            if(arCBoundary.get(i).CheckCollision(cboundary))
                return true;
        }
        return false;
    }

    /**
     * Pairs every own rectangle with every given rectangle, then every own circle with every given
     * circle, so cost grows with the product of list sizes; it stops at the first overlap.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> rboundary, ArrayList<CircleBoundary> cboundary){
        for(int i=0;i<arRBoundary.size();i++){
            for(int j=0;j<rboundary.size();j++){
                if(arRBoundary.get(i).CheckCollision(rboundary.get(j)))
                    return true;
            }
        }
        for(int i=0;i<arCBoundary.size();i++){
            for(int j=0;j<cboundary.size();j++){
                if(arCBoundary.get(i).CheckCollision(cboundary.get(j)))
                    return true;
            }
        }
        return false;
    }
    @Override
    public void recycleMembers() {

    }

    public void onUpdate(float fDeltaFrameTime){
    }

    /**
     * bImageSwitch starts true and nothing in this class clears it, so the drawable is drawn on
     * every call. DeltaFrameTime is ignored.
     */
    public void onDraw(Canvas canvas, float DeltaFrameTime){
        if(bImageSwitch) {
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.icon_full_2,true), posX,posY, null);
        }
    }

    private boolean bImageSwitch = true;
    public void setInit() {
    }
    /**
     * With bGlobal true the value is scaled first: setX(10, true) with dw 2 puts posX at 20, each
     * rectangle's left at 20 and each circle's centre x at 20 plus fWidth/2.
     */
    public void setX(float x, boolean bGlobal){
        if(bGlobal) posX = x*Global.O().dw;
        else posX = x;
        for(int j=0;j<arRBoundary.size(); j++) arRBoundary.get(j).setLeft(posX);
        for(int j=0;j<arCBoundary.size(); j++) arCBoundary.get(j).setX(posX+fWidth/2);
    }
    public void setY(float y, boolean bGlobal){
        if(bGlobal) posY = y*Global.O().dh;
        else posY = y;
        for(int j=0;j<arRBoundary.size(); j++) arRBoundary.get(j).setTop(posY);
        for(int j=0;j<arCBoundary.size(); j++) arCBoundary.get(j).setY(posY+fHeight/2);
    }
    /**
     * Moves relative to the current position, scaling the step by dw only when bGlobal is true,
     * then realigns the boundaries as setX does.
     */
    public void addX(float x, boolean bGlobal){
        if(bGlobal) posX += x*Global.O().dw;
        else posX += x;
        for(int j=0;j<arRBoundary.size(); j++) arRBoundary.get(j).setLeft(posX);
        for(int j=0;j<arCBoundary.size(); j++) arCBoundary.get(j).setX(posX+fWidth/2);
    }
    public void addY(float y, boolean bGlobal){
        if(bGlobal) posY += y*Global.O().dh;
        else posY += y;
        for(int j=0;j<arRBoundary.size(); j++) arRBoundary.get(j).setTop(posY);
        for(int j=0;j<arCBoundary.size(); j++) arCBoundary.get(j).setY(posY+fHeight/2);
    }
    /**
     * Converts a layout-unit value to screen pixels with the horizontal factor; GlobalY does the
     * same with dh.
     */
    public float GlobalX(float x){return x*Global.O().dw;}
    public float GlobalY(float y){return y*Global.O().dh;}


}
