/*
 * Draws a bottle button with a fill gauge whose height follows the user's rag quantity from
 * Global. It slides in horizontally from the right when ACTION is 921010 and back out when it is
 * 921030. Each onUpdate advances the slide and, while the button is shown, calls setGauge to
 * recompute the cropped source and destination rectangles that onDraw then uses. Quantities up to
 * 40000 fill a lower gauge. Above that, the lower gauge is drawn full and a second image fills for
 * the excess; below 4000 the bottle blinks. The collision rectangle is moved by setX when a slide
 * starts and ends.
 */
package spring.sweetgarden.game.unit.cleaning;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_CleaningGaugeButton implements TSObjectInterface {
    private static final String		 	TAG = "TSObject";
    private ArrayList<RectBoundary>		arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

    private int							iLayer;
    /**
     * posXin is the scaled home x, and posXout lies one bitmap width plus 100 scaled pixels to its
     * right. posXgauge and posYgauge offset the gauge inside the bottle.
     */
    private float 						posX, posY, posXout=0, posXin=0, posXgauge, posYgauge;
    private float						aimPosX = 0;
    /**
     * 0 means idle; only setAction can start a slide.
     */
    private int							ACTION = 0;
    private boolean 					bTouchable = false, bTouched = false, bComeDoing = false, bGoneDoing = false;
    private float						aniAcc = 0;
    /**
     * Counts onDraw calls to drive the low-quantity blink.
     */
    private int							aniLight = 0;
    /**
     * False at start, so nothing is drawn until a slide-in begins.
     */
    private boolean 					bImageSwitch = false;
    private DecelerateInterpolator 		dip = new DecelerateInterpolator();
    private int							iImage = R.drawable.cleaning_bottle;
    private int							iImageNot = R.drawable.cleaning_gone;
    private int							iImageFill = R.drawable.chart_13_cleaning_quantity_gauge;
    private int							iImageFillUpper = R.drawable.chart_10_water_quantity_gauge;
    /**
     * Field initializers run before the constructor body, so these sizes are ready when it
     * computes positions. iImage and the other image fields must stay declared above them.
     */
    private float						fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
    private float						fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
    private float						fWidthGauge = BitmapManagerOld.O().getBitmapWidth(iImageFill);
    private float						fHeightGauge = BitmapManagerOld.O().getBitmapHeight(iImageFill);

    public TSO_CleaningGaugeButton(float posX, float posY) {
        this.posX		= GlobalX(posX);
        this.posY		= GlobalY(posY);
        this.posXout	= this.posX + fWidth + GlobalX(100);
        this.posXin		= this.posX;
        this.posXgauge	= GlobalX(12);
        this.posYgauge	= GlobalY(11);
        // The source rects start as the whole gauge bitmap, and the destination rects as the gauge
        // area inside the bottle. setGauge then lowers their tops, and it runs only after they
        // exist.
        this.srcRect1	= new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
        this.dstRect1	= new RectF(this.posX + this.posXgauge, this.posY + this.posYgauge, this.posX + this.posXgauge + fWidthGauge, this.posY + this.posYgauge + fHeightGauge);
        this.srcRect2	= new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
        this.dstRect2	= new RectF(this.posX + this.posXgauge, this.posY + this.posYgauge, this.posX + this.posXgauge + fWidthGauge, this.posY + this.posYgauge + fHeightGauge);

        setGauge();

        addCollisionRectBoundary(this.posX, this.posY, this.posX + fWidth, this.posY + fHeight, 0, 0);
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
    /**
     * Only the two slide codes are accepted; any other value leaves ACTION unchanged.
     */
    public void setAction(int action) {
        switch(action) {
            case 921010:
                ACTION = 921010;
                break;
            case 921030:
                ACTION = 921030;
                break;
        }
    }
    /**
     * Does nothing; the starting state comes entirely from the constructor.
     */
    public void setInit() {
    }
    public void setLayer(int iLayer) {
        this.iLayer = iLayer;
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

    /**
     * Reports a hit whatever the current ACTION is, and clears bTouched so that each call stands
     * alone.
     */
    public boolean checkTouchCollision(float posX, float posY, int EVENT_TYPE) {
        for(int i=0; i<arRBoundary.size(); ++i) {
            if(arRBoundary.get(i).CheckTouchCollision(posX, posY) == true)	this.bTouched = true;
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            if(arCBoundary.get(i).CheckTouchCollision(posX, posY) == true)	this.bTouched = true;
        }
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
                // Starts on the first frame (aimPosX is 0) or while a slide-out is running, which
                // then restarts as a slide-in from posXout. Progress steps by Global's FrameSecN
                // each frame.
                if(aimPosX == 0 | bGoneDoing) {
                    bComeDoing = true;
                    bGoneDoing = false;
                    bImageSwitch = true;

                    aniAcc = 0;

                    // Example with dw 1, home x 500 and bitmap width 120: posXout is 720 and
                    // aimPosX is -220. At aniAcc 0.5 the interpolator gives 0.75, so posX is 720 -
                    // 165 = 555.
                    aimPosX = posXin - posXout;
                    setX(posXout, false);
                }

                // posX changes without touching the rectangle, which stays where setX last put it.
                this.posX = posXout + aimPosX * (dip.getInterpolation(aniAcc));

                if(aniAcc >= 1) {
                    bComeDoing = false;
                    bImageSwitch = true;

                    aimPosX = 0;
                    aniAcc = 0;

                    ACTION = 0;
                    setX(posXin, false);
                } else aniAcc += Global.O().FrameSecN;
                break;
            case 921030:
                if(aimPosX == 0 | bComeDoing) {
                    bComeDoing = false;
                    bGoneDoing = true;
                    bImageSwitch = true;

                    aniAcc = 0;

                    aimPosX = posXout - posXin;
                    // The rectangle jumps to x = 1000 at once, while the drawn x starts from
                    // posXin.
                    setX(1000, false);
                }

                this.posX = posXin + aimPosX * (dip.getInterpolation(aniAcc));

                if(aniAcc >= 1) {
                    bGoneDoing = false;
                    // Once slid out, the button is no longer drawn and setGauge stops being
                    // called.
                    bImageSwitch = false;

                    aimPosX = 0;
                    aniAcc = 0;

                    ACTION = 0;
                    setX(1000, false);
                } else aniAcc += Global.O().FrameSecN;
                break;
        }

        // Recomputing on every shown frame keeps the gauge under the moving bottle and in step
        // with the current quantity.
        if(bImageSwitch) setGauge();
    }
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
    public void addX(float posX, boolean bScale) {
        if(bScale)	this.posX += posX * Global.O().dw;
        else		this.posX += posX;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setLeft(this.posX);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setX(this.posX + (fWidth/2));
        }
    }
    public void addY(float posY, boolean bScale) {
        if(bScale)	this.posY += posY * Global.O().dh;
        else		this.posY += posY;

        for(int i=0; i<arRBoundary.size(); ++i) {
            arRBoundary.get(i).setTop(this.posY);
        }
        for(int i=0; i<arCBoundary.size(); ++i) {
            arCBoundary.get(i).setY(this.posY + (fHeight/2));
        }
    }
    /**
     * Rect 1 is the lower gauge and rect 2 the upper one. After the constructor only their tops
     * and horizontal position change, so setY and addY do not move the gauge.
     */
    private Rect	srcRect1, srcRect2;
    private RectF	dstRect1, dstRect2;
    // Lower gauge covers 0..40000, the upper gauge shows the amount above 40000
    public void setGauge() {
        if(Global.O().getUserRagQuantity() <= 40000) {
            // Crops the source from the top so that only the bottom fraction q/40000 of the gauge
            // image is used. The destination top is raised by the same height above its fixed
            // bottom, truncated to a whole pixel. Example with gauge height 100 and q 10000:
            // fraction 0.25, source top 75, destination top bottom - 25.
            srcRect1.top = (int) (fHeightGauge - (Global.O().getUserRagQuantity() / 40000.0F) * fHeightGauge);
            dstRect1.top = (int) (dstRect1.bottom - fHeightGauge * (Global.O().getUserRagQuantity() / 40000.0F));
            // The top passed here equals the current top, so offsetTo keeps the size and only
            // moves the gauge to the bottle's current x.
            dstRect1.offsetTo(posX + posXgauge, dstRect1.top);
        }
        else {
            // Above 40000 only the excess counts, so q 50000 gives fraction 0.25 on the upper
            // gauge. Rect 1 is left as it was and is not drawn in this case.
            srcRect2.top = (int) (fHeightGauge - ((Global.O().getUserRagQuantity() - 40000) / 40000.0F) * fHeightGauge);
            dstRect2.top = (int) (dstRect2.bottom - fHeightGauge * ((Global.O().getUserRagQuantity() - 40000) / 40000.0F));
            dstRect2.offsetTo(posX + posXgauge, dstRect2.top);
        }
    }
    public void onDraw(Canvas canvas, float deltaTime) {
        if(bImageSwitch) {
            // Below 4000 the bottle alternates images. aniLight 0 to 4 draws the empty image, and
            // 5 upward draws the normal one. At 10 it resets to 0 and the increment makes it 1, so
            // after the first pass the cycle is 4 draws empty, then 6 normal.
            if(Global.O().getUserRagQuantity() < 4000) {
                if(aniLight < 5) {
                    canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageNot, true), posX, posY, null);
                } else {
                    canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
                    if(aniLight > 9) aniLight = 0;
                }
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
                ++aniLight;
            } else if(Global.O().getUserRagQuantity() <= 40000) {
                // Between 4000 and 40000 the bottle is drawn steadily with the partial lower
                // gauge.
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
            } else {
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
                // Above 40000 the lower gauge is drawn whole at its bitmap size, and the upper
                // image fills from the bottom for the excess.
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), posX + posXgauge, posY + posYgauge, null);
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFillUpper, true), srcRect2, dstRect2, null);
            }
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
        return 40019001;
    }
    public int getID2() {
        return 40019001;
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

    public void setSprayQuantity() {

    }
}
