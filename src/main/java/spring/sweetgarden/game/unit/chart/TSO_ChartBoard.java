/*
 * Drives a chart panel that slides horizontally onto and off the screen and carries fourteen gauge
 * children. onUpdate runs an action state machine: 921010 animates the panel from posXout to
 * posXin on a decelerating curve and then passes 921010 to every gauge. 921030 passes 921030 to
 * the gauges at the start, animates back out, hides the panel and recycles the chart bitmaps.
 * Every frame also updates the gauges and publishes the panel's x to Global. onDraw paints the
 * panel, the plant icon, the text and the gauges only while the panel is visible.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;

public class TSO_ChartBoard implements TSObjectInterface{
    private static final String TAG = "TSObject";
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    private ArrayList<TSObjectInterface> arTSObject = new ArrayList<TSObjectInterface>();

    /**
     * posXin is the centred resting x and posXout the fully off-screen x. aimPosX is the signed
     * distance of the running slide, and 0 means no slide is in progress.
     */
    private float posXin=0,posXout=0,aimPosX=0;
    private float posX = 0, posY = 0;
    private float posX_icon = 0, posY_icon = 0;
    /**
     * Text offsets from the panel's top-left corner, scaled when the fields are initialised;
     * posXtext is set in the constructor.
     */
    private float posXtext = 0, posYname = GlobalY(45), posYbirth = GlobalY(80);
    private float fWidth = 0, fHeight = 0;

    private int iLayer =0;
    private boolean bTouchable = false;
    private boolean bTouched = false;

    /**
     * Mark which slide is running; each slide's start clears the other flag, so a new command can
     * reverse a slide part-way through.
     */
    private boolean bComeDoing = false;
    private boolean bGoneDoing = false;

    private int ACTION = 0;

    public int getID1(){return 1038960;}
    public int getID2(){return 0;}
    public void empty3(){};
    public void empty4(){};
    public void empty5(){};
    public void empty6(){};
    public float[] getInformation(){
        return null;
    }
    public void addCollisionRectBoundary(float posX, float posY, float width, float height, float centerX, float centerY){

        RectBoundary temp = new RectBoundary(posX,posY,width,height,centerX,centerY);
        arRBoundary.add(temp);
    }
    public void addCollisionCircleBoundary(float posX, float posY, float radius, float centerX, float centerY){
        CircleBoundary temp = new CircleBoundary(posX,posY,radius,centerX,centerY);
        arCBoundary.add(temp);
    }

    /** 921010 slides the board in, 921030 slides it out; other values are ignored. */
    public void setAction(int ACT){

        switch (ACT){
            case 921010 :
                ACTION = 921010;
                break;
            case 921030 :
                ACTION = 921030;
                break;
        }
    }
    public void setLayer(int iLayer){
        this.iLayer = iLayer;
    }

    public int getAction(){return ACTION;}


    public ArrayList<RectBoundary> getRBoundaryArr(){
        return arRBoundary;
    }
    public ArrayList<CircleBoundary> getCBoundaryArr(){
        return arCBoundary;
    }
    public int getLayer(){return iLayer;}
    public boolean getTouchable(){return bTouchable;}
    public float getImageBottom(){
        return 0;
    }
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

    private float aniAcc = 0;
    private boolean bImageSwitch = false;
    private DecelerateInterpolator dip = new DecelerateInterpolator();
    public void onUpdate(float fDeltaFrameTime){

        switch(ACTION) {
            case 921010 :
                // Non-short-circuit OR: a slide-in starts when no slide is active or a slide-out
                // is under way, restarting from posXout. A slide-in that is already running just
                // continues.
                if((aimPosX == 0)|bGoneDoing){
                    bGoneDoing = false;
                    bComeDoing = true;
                    bImageSwitch = true;
                    aniAcc = 0;
                    // With posXin 100 and posXout -700 the distance is 800, so the panel travels
                    // right by 800 pixels.
                    aimPosX = posXin - posXout;
                    setX(posXout, false);
                    Global.O().setPlantFeel(331510);
                }

                // Decelerating curve: with aimPosX 800 and aniAcc 0.5 the interpolation is 0.75,
                // so posX is posXout plus 600.
                posX = posXout + aimPosX * dip.getInterpolation(aniAcc);

                // aniAcc is advanced after the position is computed and can pass 1, so the end
                // branch snaps to posXin and returns to idle before the gauges are told to slide
                // in.
                if (aniAcc >= 1.0f) {

                    bComeDoing = false;

                    bImageSwitch = true;
                    aimPosX = 0;
                    aniAcc = 0;
                    ACTION = 0;
                    setX(posXin, false);
                    for(int j=0;j<arTSObject.size();j++) arTSObject.get(j).setAction(921010);

                } else {
                    // Adding FrameSecN on each frame makes the slide last about 1/FrameSecN
                    // frames.
                    aniAcc += Global.O().FrameSecN;
                }

                break;
            case 921030 :

                // Gauges get 921030 at the start of the slide-out, not its end. The boundaries are
                // parked at x 1000 while posX follows the animation.
                if((aimPosX == 0)|bComeDoing){
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc = 0;
                    // Negative distance, so the panel moves left from posXin towards posXout.
                    aimPosX = posXout - posXin;
                    setX(1000, false);
                    for(int j=0;j<arTSObject.size();j++) arTSObject.get(j).setAction(921030);
                }

                posX = posXin + aimPosX * dip.getInterpolation(aniAcc);

                if (aniAcc >= 1.0f) {

                    bGoneDoing = false;

                    // At the end the panel is hidden, chart bitmaps go to the recycle manager, and
                    // message 1 is sent to the main activity's handler unless GAMEMODE is 9990070
                    // or 9990100.
                    bImageSwitch = false;
                    aimPosX = 0;
                    aniAcc = 0;
                    ACTION = 0;
                    setX(1000, false);
                    BitmapRecycleManager.O().recycleChart();
                    if(Global.O().GAMEMODE!= 9990070 && Global.O().GAMEMODE!= 9990100)
                        Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(1);
                } else {
                    aniAcc += Global.O().FrameSecN;
                }
                break;
        }

        // Gauges are updated every frame with a delta of 0 whatever the action, and the panel's x
        // is published even when idle.
        for(int j=0;j<arTSObject.size();j++) {
            arTSObject.get(j).onUpdate(0);
        }
        Global.O().setChartPosX(posX);
    }


    public void onDraw(Canvas canvas, float DeltaFrameTime){
        // Draw order is panel, plant icon, name with race in brackets, birthday, then gauges on
        // top. Nothing is drawn while hidden, which is the initial state.
        if(bImageSwitch){
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX, posY, null);
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getGamePlantImage()[9],true),
                    posX + posX_icon, posY + posY_icon, null);
            canvas.drawText(Global.O().getPlantName() + "(" + Global.O().getPlantRace() + ")", posX+posXtext, posY+posYname, Global.O().pntTextName);
            canvas.drawText(Global.O().getPlantBirthday(), posX+posXtext, posY+posYbirth, Global.O().pntTextName);
            for(index=0;index<arTSObject.size();index++)arTSObject.get(index).onDraw(canvas,0);
        }
    }
    private int index = 0;
    private int iImage = R.drawable.chart_panel;
    public void setInit() {

    }
    public void setX(float x, boolean bGlobal){
        if(bGlobal) posX = x* Global.O().dw;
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
    public void addX(float x
            , boolean bGlobal){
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
    public float GlobalX(float x){return x* Global.O().dw;}
    public float GlobalY(float y){return y*Global.O().dh;}

    public float getDamage(){return 0;}
    public boolean addDamage(float DAMAGE){return false;}
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }
    public boolean getDie(){return false;}
    public void empty1(){};
    public void empty2(){};

    /**
     * Centres the panel in an 800-unit layout: with dw 1 and a 600-pixel panel, posX and posXin
     * are 100 and posXout is -700, which puts the right edge at -100, fully off screen.
     */
    public TSO_ChartBoard() {

        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
        this.posX = (GlobalX(800)-fWidth)/2;
        this.posY = GlobalY(49);
        this.posXin = posX;
        this.posXout = -(fWidth+(GlobalX(800)-fWidth)/2);
        this.posXtext = GlobalX(200);


        setLayer(5);
        bTouchable = true;

        float width_g = BitmapManagerOld.O().getBitmapWidth(Global.O().getGamePlantImage()[9]);
        float height_g = BitmapManagerOld.O().getBitmapHeight(Global.O().getGamePlantImage()[9]);
        // Puts the plant icon's centre at layout point (81, 54) from the panel corner by
        // subtracting half the icon size.
        posX_icon = GlobalX(81)  - (width_g/2);
        posY_icon = GlobalY(54) - (height_g/2);

        // Each gauge receives the panel's resting corner. This list order is the order in which
        // gauges are updated, drawn and given actions.
        arTSObject.add(new TSO_Grow_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Hope_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Water_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Clean_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Happy_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Health_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Fertilizer_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Supplement_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Music_ChartGauge(posX,posY));
        arTSObject.add(new TSO_Friend_ChartGauge(posX,posY));

        arTSObject.add(new TSO_WaterQuantity_ChartGauge(posX,posY));
        arTSObject.add(new TSO_SprayQuantity_ChartGauge(posX,posY));
        arTSObject.add(new TSO_ScissorsQuantity_ChartGauge(posX,posY));
        arTSObject.add(new TSO_CleaningQuantity_ChartGauge(posX,posY));


    }
}
