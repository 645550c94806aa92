/*
 * Draws one bitmap that fades in while sliding vertically from an out position to its home
 * position when ACTION is 921010. When ACTION is 921030 it fades out while sliding from home
 * toward the out position, and after that it is no longer drawn. The caller sets the action and
 * then calls onUpdate once per frame before onDraw; onUpdate puts ACTION back to 0 when a slide
 * finishes. The collision rectangle is moved only through setX, setY, addX and addY, so it is
 * repositioned only when a slide starts and ends. Touches count as hits against that rectangle,
 * except while sliding out.
 */
package spring.sweetgarden.game.unit.cleaning;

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

public class TSO_CleaningBuy_4 implements TSObjectInterface {
    private static final String			TAG = "TSObject";
    private ArrayList<RectBoundary>		arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

    private int							iLayer;
    /**
     * posYin is the scaled home y given to the constructor. posYout is the scaled y that a slide
     * starts from or heads toward. posY is the y actually drawn.
     */
    private float 						posX, posY, posYF, posYin=0, posYout=0;
    private float						fWidth, fHeight;
    /**
     * Signed distance of the running slide. A value of 0 means no slide is set up, and onUpdate
     * uses that to detect the first frame of an action.
     */
    private float						aimPosY = 0;
    private boolean 					bTouchable = false, bTouched = false, bComeDoing = false, bGoneDoing = false;
    private boolean						bImageSwitch = true;
    private DecelerateInterpolator 		dip = new DecelerateInterpolator();
    private Paint						mPnt = new Paint();
    /**
     * Kept apart from mPnt so that onUpdate can step it by 10 each frame and push it into the
     * paint.
     */
    private int							iAlpha = 0;

    /**
     * Starts at 921040, which onUpdate has no case for. The object therefore stays still, and with
     * alpha 0 it stays invisible, until setAction picks a slide.
     */
    private int							ACTION = 921040;
    /**
     * Animation progress fed to the interpolator. Each onUpdate adds Global's FrameSecN_Fast step
     * until it reaches 1.
     */
    private float						aniAcc = 0;

    private int							iImage = R.drawable.cleaning_buy_4;

    public TSO_CleaningBuy_4(float posX, float posY) {
        mPnt.setAlpha(0);

        fWidth			= BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight			= BitmapManagerOld.O().getBitmapHeight(iImage);

        this.posX		= GlobalX(posX);
        this.posYF		= GlobalY(posY);
        this.posY		= posYF;
        this.posYin		= posYF;
        // The out position depends on the user ad flag: 59 scaled when the flag is 1, otherwise
        // 133 scaled.
        if(Global.O().getUserAd() == 1)	this.posYout = GlobalY(59);
        else							this.posYout = GlobalY(133);

        // The hit rectangle is 100 unscaled pixels wider and 16 scaled pixels taller than the
        // bitmap, and the boundary gets a dY of minus 8 scaled pixels.
        addCollisionRectBoundary(this.posX, this.posY, this.posX + fWidth + 100, this.posY + fHeight + GlobalY(16), 0, -GlobalY(8));

        setLayer(5);
        bTouchable = true;
    }
    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float dX, float dY) {
        RectBoundary new_CR = new RectBoundary(left, top, right, bottom, dX, dY);
        arRBoundary.add(new_CR);
    }
    public void addCollisionCircleBoundary(float posX, float posY, float radius, float dX, float dY) {
        CircleBoundary new_CC = new CircleBoundary(posX, posY, radius, dX, dY);
        arCBoundary.add(new_CC);
    }
    public void setLayer(int iLayer) {
        this.iLayer = iLayer;
    }
    public void setAction(int action) {
        this.ACTION = action;
    }
    /**
     * Moves the object and its rectangle to y = -100 scaled by dh and leaves x unchanged.
     */
    public void setInit() {
        setY(-100, true);
    }

    public int getAction() {
        return ACTION;
    }
    public int getLayer() {
        return iLayer;
    }
    public boolean getTouchable() {
        return this.bTouchable;
    }
    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }
    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    public boolean checkTouchCollision(float posX, float posY, int EVENT_TYPE) {
        // While ACTION is 921030 (sliding out), every touch is ignored, even one that lands on the
        // rectangle.
        if(ACTION == 921030)    return false;

        for(int i=0; i<arRBoundary.size(); ++i) {
            if(arRBoundary.get(i).CheckTouchCollision(posX, posY) == true)	this.bTouched = true;
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            if(arCBoundary.get(i).CheckTouchCollision(posX, posY) == true)	this.bTouched = true;
        }
        // bTouched is cleared before returning, so each call reports only its own touch.
        if(bTouched) {
            bTouched = false;
            return true;
        } else				return false;
    }
    public boolean checkCollision(RectBoundary R, CircleBoundary C) {
        for(int i=0; i<arRBoundary.size(); ++i) {
            if(arRBoundary.get(i).CheckCollision(R)) {
                return true;
            }
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            if(arCBoundary.get(i).CheckCollision(C)) {
                return true;
            }
        }
        return false;
    }
    public boolean checkCollisionArr(ArrayList<RectBoundary> arR, ArrayList<CircleBoundary> arC) {
        for(int i=0; i<arRBoundary.size(); ++i) {
            for(int j=0; j<arR.size(); ++j) {
                if(arRBoundary.get(i).CheckCollision(arR.get(j))) {
                    return true;
                }
            }
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            for(int j=0; j<arC.size(); ++j) {
                if(arCBoundary.get(i).CheckCollision(arC.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }
    public void onUpdate(float deltaTime) {
        switch(this.ACTION) {
            case 921010:
                // Runs on the first frame of the action (aimPosY is 0) or while a slide-out is
                // still running. In the second case the slide-out is cut short and restarted as a
                // slide-in from the out position. The single bar evaluates both operands.
                if(aimPosY == 0 | bGoneDoing) {
                    iAlpha = 0;

                    bComeDoing = true;
                    bGoneDoing = false;
                    bImageSwitch = true;

                    aniAcc = 0;

                    // Example with dh 1, home 300 and out 133: aimPosY is 167. At aniAcc 0.5 the
                    // DecelerateInterpolator gives 1 - 0.5^2 = 0.75, so posY is 133 + 125.25 =
                    // 258.25.
                    aimPosY = posYin - posYout;
                    setY(posYout, false);
                }

                mPnt.setAlpha(iAlpha += 10);
                // posY is written directly here, so the rectangle keeps the top that setY gave it
                // until the slide ends.
                this.posY = posYout + aimPosY * (dip.getInterpolation(aniAcc));

                // On completion alpha is pinned to 255, the state is reset and ACTION goes back to
                // 0. Later onUpdate calls then do nothing until a new action is set.
                if(aniAcc >= 1) {
                    iAlpha = 255;
                    mPnt.setAlpha(iAlpha);

                    bComeDoing = false;
                    bImageSwitch = true;

                    aimPosY = 0;
                    aniAcc = 0;

                    ACTION = 0;
                    setY(posYin, false);
                } else aniAcc += Global.O().FrameSecN_Fast;
                break;
            case 921030:
                // A slide-out that interrupts a slide-in starts over from the home position at
                // full opacity, not from the current y.
                if(aimPosY == 0 | bComeDoing) {
                    iAlpha = 255;

                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc = 0;

                    aimPosY = posYout - posYin;
                    // The rectangle moves to y = 1000 at once, while the drawn y starts at home on
                    // the next line.
                    setY(1000, false);
                }

                mPnt.setAlpha(iAlpha -= 10);
                this.posY = posYin + aimPosY * (dip.getInterpolation(aniAcc));

                if(aniAcc >= 1) {
                    iAlpha = 0;
                    mPnt.setAlpha(iAlpha);

                    bGoneDoing = false;
                    // Clearing bImageSwitch stops onDraw from drawing the bitmap at all once it
                    // has faded out.
                    bImageSwitch = false;

                    aimPosY = 0;
                    aniAcc = 0;

                    ACTION = 0;
                    setY(1000, false);
                } else aniAcc += Global.O().FrameSecN_Fast;
                break;
        }
    }
    /**
     * Sets x, scaling by dw when bScale is true, and moves each rectangle's left and each circle's
     * centre to follow. setY, addX and addY do the same on their own axis.
     */
    public void setX(float posX, boolean bScale) {
        if(bScale)	this.posX = posX * Global.O().dw;
        else		this.posX = posX;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setLeft(this.posX);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setX(this.posX + (fWidth/2));
        }
    }
    public void setY(float posY, boolean bScale) {
        if(bScale)	this.posY = posY * Global.O().dh;
        else		this.posY = posY;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setTop(this.posY);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setY(this.posY + (fHeight/2));
        }
    }
    public void addX(float dX, boolean b) {
        if(b)	posX += dX * Global.O().dw;
        else	posX += dX;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setLeft(posX);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setX(posX + (fWidth/2));
        }
    }
    public void addY(float dY, boolean b) {
        if(b)	posY += dY * Global.O().dh;
        else	posY += dY;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setTop(posY);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setY(posY + (fHeight/2));
        }
    }
    public void onDraw(Canvas canvas, float deltaTime) {
        // The paint carries the current alpha, so a drawn bitmap can still be invisible when alpha
        // is 0.
        if(bImageSwitch) {
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
        }
    }
    public float[] getInformation() {
        return null;
    }
    public float GlobalX(float posX) {
        return posX * Global.O().dw;
    }
    public float GlobalY(float posY) {
        return posY * Global.O().dh;
    }
    public int[] getRecycleBitmapArr() {
        return new int[0];
    }
    public int getID1() {
        return 40019005;
    }
    public int getID2() {
        return 0;
    }
    public float getImageBottom() {
        return 0;
    }
    public boolean addDamage(float damage) 	{ return false; }
    public float getDamage() 				{ return 0; }
    public void recycleMembers() {

    }
    public boolean getDie() {
        return false;
    }
    public void empty1() {}
    public void empty2() {}
    public void empty3() {}
    public void empty4() {}
    public void empty5() {}
    public void empty6() {}
}
