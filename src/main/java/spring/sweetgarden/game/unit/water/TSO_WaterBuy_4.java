/*
 * Displays the water_buy_3 bitmap as a touchable panel that fades and slides vertically between a
 * resting position and an off position. Each frame, onUpdate advances the animation selected by
 * the action code passed to setAction. The constructor fixes both positions: the resting one comes
 * from the caller's y, and the off one is chosen by Global's user-ad flag. It also builds one
 * rectangle boundary for touch tests. Action 921010 slides in from off to resting, and 921030
 * slides out and then hides the image. Both end by setting the action to 0, so later updates do
 * nothing. The setters keep the boundaries aligned with posX and posY.
 */
package spring.sweetgarden.game.unit.water;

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

public class TSO_WaterBuy_4 implements TSObjectInterface {

    private static final String TAG = "TSObject";

    @Override
    public int getID1() {
        return 10019060;
    }

    @Override
    public int getID2() {
        // The literal 0000 is octal in Java and equals 0.
        return 0000;
    }

    @Override
    public boolean getDie() {
        return false;
    }

    @Override
    public boolean addDamage(float dam) {
        return false;
    }

    @Override
    public float getDamage() {
        return 0;
    }

    /**
     * Drawing layer; the constructor sets it to 5 and getLayer reports it.
     */
    private int iLayer;
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    /**
     * posYin is the resting top and posYout the off-position top. aimPosY holds the signed travel
     * of the current animation and, while it is 0, marks that no animation has been set up yet.
     */
    private float posX,posY,posYin=0,posYout=0,aimPosY=0;
    private float posYF;
    private boolean bTouchable = false;
    /**
     * Scratch flag for checkTouchCollision. It is cleared before that method returns true, so it
     * never carries over to the next call.
     */
    private boolean bTouched = false;
    private float fWidth,fHeight;
    /**
     * Record which slide is in progress, so the opposite action restarts from its own start point
     * instead of continuing from the current progress.
     */
    private boolean bComeDoing=false,bGoneDoing=false;
    /**
     * When false, onDraw skips drawing; only the end of the 921030 animation clears it.
     */
    private boolean bImageSwitch = true;
    private DecelerateInterpolator dip = new DecelerateInterpolator();
    private Paint mPnt = new Paint();
    /**
     * Alpha applied to mPnt. It starts at 0, so the image is invisible until an entry animation
     * raises it.
     */
    private int iAlpha = 0;

    public TSO_WaterBuy_4(float _x,float _y) {

        mPnt.setAlpha(0);

        // iImage is set by a field initializer, which has already run when the constructor body
        // reads the bitmap size here.
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        posX = GlobalX(_x);
        // Caller coordinates are unscaled and are multiplied by Global's dw and dh; for example, y
        // 300 with dh 2 gives 600.
        posYF = GlobalY(_y);

        posY = posYF;
        posYin = posY;

        // The off position depends on the user-ad flag: 59 when it is 1, otherwise 133, both
        // scaled by dh.
        if(Global.O().getUserAd() == 1) posYout = GlobalY(59);
        else posYout = GlobalY(133);

        // The touch rectangle reaches past the bitmap by 100 unscaled pixels in width and 16
        // scaled units in height. It is passed a vertical offset of -8 scaled units, which
        // enlarges the tap target around the image.
        float bonusw = 100,bonush = GlobalY(16);
        float bonusxplus = 0,bonusyplus = -GlobalY(8);

        addCollisionRectBoundary(posX, posY, posX+fWidth+bonusw, posY+fHeight+bonush, bonusxplus, bonusyplus);

        setLayer(5);
        bTouchable = true;
    }

    public void addCollisionRectBoundary(float left,float top,float right,float bottom, float offsetx, float offsety) {
        RectBoundary addBD = new RectBoundary(left,top,right,bottom, offsetx, offsety);
        arRBoundary.add(addBD);
    }

    public void addCollisionCircleBoundary(float _x,float _y,float radius, float offsetx, float offsety) {
        CircleBoundary addBD = new CircleBoundary(_x,_y,radius, offsetx, offsety);
        arCBoundary.add(addBD);
    }

    public void setLayer(int _layer) {
        iLayer = _layer;
    }
    /**
     * The initial action 921040 has no case in onUpdate, so the object stays still until setAction
     * selects 921010 or 921030.
     */
    private int ACTION = 921040;

    @Override
    public void setAction(int action) {
        ACTION = action;
    }

    @Override
    public void setInit() {
        // Scales -100 by dh, which places the image and its boundaries above the top edge of the
        // canvas.
        setY(-100,true);
    }

    @Override
    public int getAction() {
        return ACTION;
    }

    @Override
    public int getLayer() {
        return iLayer;
    }

    @Override
    public boolean getTouchable() {
        return bTouchable;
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
    public boolean checkTouchCollision(float pX, float pY,int id) {

        // Taps are rejected while the exit action is set.
        if(ACTION == 921030) return false;

        for(int i=0;i<arRBoundary.size();i++) {
            if(arRBoundary.get(i).CheckTouchCollision(pX,pY)) bTouched = true;
        }

        for(int i=0;i<arCBoundary.size();i++) {
            if(arCBoundary.get(i).CheckTouchCollision(pX,pY)) bTouched = true;
        }

        if(bTouched) {
            bTouched = false;
            return true;
        }

        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary ARBoundary, CircleBoundary ACBoundary) {

        // Rectangles are tested only against the given rectangle, and circles only against the
        // given circle. The constructor adds no circles, so the circle loop is empty unless
        // addCollisionCircleBoundary was called.
        for(int i=0;i<arRBoundary.size();i++) {
            if(arRBoundary.get(i).CheckCollision(ARBoundary)) return true;
        }

        for(int i=0;i<arCBoundary.size();i++) {
            if(arCBoundary.get(i).CheckCollision(ACBoundary)) return true;
        }

        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBd, ArrayList<CircleBoundary> arCBd) {

        // Tests every own boundary against every given boundary of the same shape and returns at
        // the first overlap.
        for(int i=0;i<arRBoundary.size();i++) {
            for(int j=0;j<arRBd.size();j++) {
                if(arRBoundary.get(i).CheckCollision(arRBd.get(j))) return true;
            }
        }

        for(int i=0;i<arCBoundary.size();i++) {
            for(int j=0;j<arCBd.size();j++) {
                if(arCBoundary.get(i).CheckCollision(arCBd.get(j))) return true;
            }
        }

        return false;
    }

    /////////////ACTIONS
    private int iImage = R.drawable.water_buy_4;
    /**
     * Animation progress: 0 at start, advanced by FrameSecN_Fast on each update, and treated as
     * finished at 1 or more.
     */
    private float aniAcc = 0;

    @Override
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }
    @Override
    public void recycleMembers() {
    }

    @Override
    public float[] getInformation() {
        return null;
    }

    @Override
    public float getImageBottom() {
        return 0;
    }

    @Override
    public void onUpdate(float frameSecond) {

        switch(ACTION) {
            case 921010 :
                // Sets up the entry on its first frame, while aimPosY is still 0, or when it
                // interrupts a running exit. setY moves the boundaries to the off position once;
                // the per-frame posY writes below do not move them.
                if((aimPosY == 0) | bGoneDoing) {
                    iAlpha = 0;
                    bComeDoing = true;
                    bGoneDoing = false;
                    bImageSwitch = true;

                    aniAcc = 0;
                    aimPosY = posYin - posYout;
                    setY(posYout,false);
                }
                iAlpha+=10;
                mPnt.setAlpha(iAlpha);
                // DecelerateInterpolator eases out and, with its default factor, returns
                // 1-(1-t)^2. For example, with posYout 133, posYin 300 and aniAcc 0.5, the top is
                // 133 + 167 × 0.75 = 258.25.
                posY = posYout + aimPosY * dip.getInterpolation(aniAcc);

                // On completion, alpha is pinned to 255, and the action drops to 0 so later
                // updates skip the switch. setY then snaps posY and the boundaries to exactly
                // posYin.
                if(aniAcc>=1) {
                    iAlpha = 255;
                    mPnt.setAlpha(iAlpha);

                    bComeDoing = false;
                    bImageSwitch = true;
                    aimPosY = 0;
                    aniAcc = 0;
                    ACTION = 0;
                    setY(posYin,false);
                } else {
                    // Progress steps once per update and does not use frameSecond. If
                    // FrameSecN_Fast were 0.05, the slide would last 20 updates.
                    aniAcc += Global.O().FrameSecN_Fast;
                }
                break;
            case 921030 :
                // Exit setup mirrors entry. The boundaries are parked at y 1000 for the whole
                // exit, while posY alone travels from posYin toward posYout.
                if((aimPosY == 0) | bComeDoing) {
                    iAlpha = 255;
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc = 0;
                    aimPosY = posYout - posYin;
                    setY(1000,false);
                }
                iAlpha-=10;
                mPnt.setAlpha(iAlpha);
                posY = posYin + aimPosY * dip.getInterpolation(aniAcc);

                if(aniAcc>=1) {
                    iAlpha = 0;
                    mPnt.setAlpha(iAlpha);

                    bGoneDoing = false;
                    // Hides the bitmap; only a later 921010 entry turns drawing back on.
                    bImageSwitch = false;
                    aimPosY = 0;
                    aniAcc = 0;
                    ACTION = 0;
                    setY(1000,false);
                } else {
                    aniAcc += Global.O().FrameSecN_Fast;
                }
                break;
        }
    }


    @Override
    public void setX(float _x, boolean bScale) {

        if(bScale) posX = _x * Global.O().dw;
        else posX = _x;

        for(int i=0;i<arRBoundary.size();i++) arRBoundary.get(i).setLeft(posX);
        // Circle boundaries are centred on the bitmap, hence the half-width offset; rectangles
        // follow the left edge.
        for(int i=0;i<arCBoundary.size();i++) arCBoundary.get(i).setX(posX + (fWidth/2));

    }

    @Override
    public void setY(float _y, boolean bScale) {

        if(bScale) posY = _y * Global.O().dh;
        else posY = _y;

        for(int i=0;i<arRBoundary.size();i++) arRBoundary.get(i).setTop(posY);
        for(int i=0;i<arCBoundary.size();i++) arCBoundary.get(i).setY(posY + (fHeight/2));

    }

    @Override
    public void addX(float _x, boolean bScale) {

        // Relative move: bScale scales the delta, not the resulting position.
        if(bScale) posX += _x * Global.O().dw;
        else posX += _x;

        for(int i=0;i<arRBoundary.size();i++) arRBoundary.get(i).setLeft(posX);
        for(int i=0;i<arCBoundary.size();i++) arCBoundary.get(i).setX(posX + (fWidth/2));

    }

    @Override
    public void addY(float _y, boolean bScale) {

        if(bScale) posY += _y * Global.O().dh;
        else posY += _y;

        for(int i=0;i<arRBoundary.size();i++) arRBoundary.get(i).setTop(posY);
        for(int i=0;i<arCBoundary.size();i++) arCBoundary.get(i).setY(posY + (fHeight/2));

    }

    @Override
    public void onDraw(Canvas canvas, float frameSecond) {
        // mPnt carries the alpha that the animations fade up or down.
        if(bImageSwitch) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),posX,posY,mPnt);
    }

    @Override
    public float GlobalX(float _x) {
        // Converts an unscaled x to screen units with Global's dw, as the constructor does for its
        // position.
        return _x*Global.O().dw;
    }

    @Override
    public float GlobalY(float _y) {
        return _y*Global.O().dh;
    }

    /**
     * Required by the interface; does nothing.
     */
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

}
