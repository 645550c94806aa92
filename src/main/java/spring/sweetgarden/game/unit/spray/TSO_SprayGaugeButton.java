/*
 * Draws a spray-bottle button with a vertical fill gauge that slides onto the screen and off
 * again, and reports touches on its bottle-sized rectangle. The constructor scales design
 * coordinates and sets up the gauge rectangles and the hit box. setAction picks a slide, onUpdate
 * advances it each frame along a decelerating curve, and onDraw renders the bottle and gauge from
 * the user's spray quantity read through Global. bImageSwitch links the two: it is set when an
 * inward slide starts and cleared when an outward slide ends, and the gauge is refreshed and drawn
 * only while it is true.
 */
package spring.sweetgarden.game.unit.spray;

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

public class TSO_SprayGaugeButton implements TSObjectInterface {

	private float posX;
	private float posY;
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * Resting x on screen and the off-screen start x, which lies one bottle width plus 100 scaled
	 * units to its right; slides run between these two.
	 */
	private float posXin = 0;
	private float posXout = 0;
	/**
	 * Signed distance of the current slide. Zero means no slide has been set up yet, which
	 * onUpdate uses to spot a slide's first frame.
	 */
	private float aimPosX = 0;
	private int iLayer;
	
	private int ACTION = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	/**
	 * Slide progress, from 0 up to at least 1, advanced by Global's FrameSecN on each update and
	 * fed through dip.
	 */
	private float aniAcc = 0;
	/**
	 * Frame counter for the low-quantity blink in onDraw.
	 */
	private int aniLight = 0;
	/**
	 * Set while the button is shown; gates both setGauge in onUpdate and all drawing in onDraw, so
	 * nothing is drawn until an inward slide starts.
	 */
	private boolean bImageSwitch = false;
	
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	
	private int iImage = R.drawable.spray_bottle;
	private int iImageNot = R.drawable.spray_gone;
	private int iImageFill = R.drawable.chart_12_scissors_quantity_gauge;
	private int iImageFillUpper = R.drawable.chart_11_spray_quantity_gauge;
	
	/**
	 * Read from the bitmaps when the object is built, before the constructor body runs, so posXout
	 * and the gauge rectangles depend on these sizes.
	 */
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
	private float fWidthGauge = BitmapManagerOld.O().getBitmapWidth(iImageFill);
	private float fHeightGauge = BitmapManagerOld.O().getBitmapHeight(iImageFill);
	private float posXgauge;
	private float posYgauge;
	
	private Rect srcRect1;
	private RectF dstRect1;
	private Rect srcRect2;
	private RectF dstRect2;
	
	private static final String TAG = "TSObject";

	public void empty1() {}

	public void empty2() {}

	public void empty3() {}

	public void empty4() {}

	public void empty5() {}

	public void empty6() {}
	
	//-----------------------------------------------------------
	// Constructor
	//-----------------------------------------------------------

	//-----------------------------------------------------------
	// Creates Object
	//-----------------------------------------------------------
	public TSO_SprayGaugeButton(float x, float y) {

		// Design coordinates are multiplied by Global's dw and dh scale factors.
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		posXin = posX;
		posXout = posXin + fWidth + GlobalX(100);
		
		posXgauge = GlobalX(12);
		posYgauge = GlobalY(11);
		
		// Pair 1 clips the lower gauge image for quantities up to 40000, and pair 2 clips the
		// upper image above that. Both start as the full gauge area inset by posXgauge and
		// posYgauge, and setGauge then raises their tops.
		srcRect1 = new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
		dstRect1 = new RectF(posX+posXgauge, posY+posYgauge, posX+posXgauge+fWidthGauge, posY+posYgauge+fHeightGauge);
		srcRect2 = new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
		dstRect2 = new RectF(posX+posXgauge, posY+posYgauge, posX+posXgauge+fWidthGauge, posY+posYgauge+fHeightGauge);
		
		// Setting Gauge
		setGauge();
		
		// Button size
		addCollisionRectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0, 0);
		
		setLayer(5);
		bTouchable = true;
		
	}

	@Override
	public int getID1() {
		return 20019001;
	}

	@Override
	public int getID2() {
		return 20019001;
	}

	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float vecX, float vecY) {
		RectBoundary temp = new RectBoundary(left, top, right, bottom, vecX, vecY);
		arRBoundary.add(temp);
	}

	public void addCollisionCircleBoundary(float x, float y, float radius, float vecX, float vecY) {
		CircleBoundary temp = new CircleBoundary(x, y, radius, vecX, vecY);
		arCBoundary.add(temp);
	}
	
	@Override
	public void setInit() {
	}

	@Override
	public void setAction(int action) {
		// Only these two codes are stored; any other value leaves the current ACTION unchanged.
		switch(action){
		case 921010:
			ACTION = 921010;
			break;
		case 921030:
			ACTION = 921030;
			break;
		}
	}

	public void setLayer(int layer) {
		iLayer = layer;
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
	public boolean checkTouchCollision(float x, float y, int e) {
		// Every boundary is tested without stopping early. bTouched is cleared before returning,
		// so each call reports only its own point.
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckTouchCollision(x, y)){
				bTouched = true;
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(x, y)){
				bTouched = true;
			}
		}
		if(bTouched){
			bTouched = false;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean checkCollision(RectBoundary TestRB, CircleBoundary TestCB) {
		boolean result = false;
		// Returns on the first hit, testing rectangles against TestRB and circles against TestCB.
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(TestRB)){
				return true;
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(TestCB)){
				return true;
			}
		}
		return result;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> TestRB, ArrayList<CircleBoundary> TestCB) {
		boolean result = false;
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<TestRB.size(); j++){
				if(arRBoundary.get(i).CheckCollision(TestRB.get(j))){
					return true;
				}
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<TestCB.size(); j++){
				if(arCBoundary.get(i).CheckCollision(TestCB.get(j))){
					return true;
				}
			}
		}
		return result;
	}

	@Override
	public void setX(float x, boolean fullScreen) {
		if(fullScreen){
			// With fullScreen the value is a design unit scaled by dw; otherwise it is already in
			// pixels. Boundaries follow the new left edge, and circles are centred half a bottle
			// width in.
			posX = x * Global.O().dw;
		} else {
			posX = x;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}

	@Override
	public void setY(float y, boolean fullScreen) {
		if(fullScreen){
			posY = y * Global.O().dh;
		} else {
			posY = y;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}

	@Override
	public void addX(float x, boolean fullScreen) {
		if(fullScreen){
			posX += x * Global.O().dw;
		} else {
			posX += x;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}

	@Override
	public void addY(float y, boolean fullScreen) {
		if(fullScreen){
			posY += y * Global.O().dh;
		} else {
			posY += y;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}

	@Override
	public float GlobalX(float i_x) {
		return i_x * Global.O().dw;
	}

	@Override
	public float GlobalY(float i_y) {
		return i_y * Global.O().dh;
	}

	@Override
	public void onUpdate(float intervalTime) {
		switch(ACTION){
		
		// Wait outside
		case 0:
			break;
			
		// Come Inside door
		case 921010:
			// First frame, or an interrupted outward slide: the slide restarts from posXout with a
			// negative distance. With dw = 1, posXin = 500 and fWidth = 120, posXout is 720 and
			// aimPosX is -220.
			if(aimPosX == 0|bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosX = posXin - posXout;
				setX(posXout, false);
			}
			
			// posX moves from posXout toward posXin as aniAcc rises. Continuing the example,
			// aniAcc = 0.5 gives 720 - 220 * 0.75 = 555.
			posX = posXout + aimPosX*dip.getInterpolation(aniAcc);
			
			// When the slide ends, the button snaps to posXin, the sentinel and progress are
			// reset, and ACTION returns to 0 so the next setAction starts a fresh slide.
			if(aniAcc >= 1){
				bComeDoing = false;
				bImageSwitch = true;
				aimPosX = 0;
				aniAcc = 0;
				ACTION = 0;
				setX(posXin, false);
			} else {
				aniAcc += Global.O().FrameSecN;
			}
			
			break;
			
		// Especial Action
		case 921030:
			// Mirror of the inward slide: it starts on the first frame or interrupts an inward
			// slide, with a positive distance from posXin toward posXout.
			if(aimPosX == 0|bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosX = posXout - posXin;
				setX(1000, false);
			}
			
			posX = posXin + aimPosX*dip.getInterpolation(aniAcc);
			
			if(aniAcc >= 1){
				bGoneDoing = false;
				// Clearing bImageSwitch stops both gauge refresh and drawing once the button has
				// left.
				bImageSwitch = false;
				aimPosX = 0;
				aniAcc = 0;
				ACTION = 0;
				setX(1000, false);
			} else {
				aniAcc += Global.O().FrameSecN;
			}
			
			break;
			
		}
		
		if(bImageSwitch){
			setGauge();
		}
	}
	
	public void setGauge(){
		// The fill share is quantity / 40000 of the gauge height. With fHeightGauge = 200 and a
		// quantity of 10000, src top is 150 and dst top is bottom - 50, so the bottom quarter is
		// shown. offsetTo then keeps that top and moves the rectangle to the current posX.
		if(Global.O().getUserSprayQuantity() <= 40000){
			srcRect1.top = (int)(fHeightGauge - (Global.O().getUserSprayQuantity()/(float)40000) * fHeightGauge);
			dstRect1.top = (int)(dstRect1.bottom - (fHeightGauge * (Global.O().getUserSprayQuantity()/(float)40000)));
			dstRect1.offsetTo(posX+posXgauge, dstRect1.top);
		} else {
			// Above 40000, the excess fills the upper image on the same scale; 60000 fills half of
			// it.
			srcRect2.top = (int)(fHeightGauge - (((Global.O().getUserSprayQuantity()-40000)/(float)40000) * fHeightGauge));
			dstRect2.top = (int)(dstRect2.bottom - (fHeightGauge * (((Global.O().getUserSprayQuantity()-40000)/(float)40000))));
			dstRect2.offsetTo(posX+posXgauge, dstRect2.top);
		}
	}

	@Override
	public void onDraw(Canvas canvas, float intervalTime) {
		if(bImageSwitch){
			// Below 4000 the bottle blinks. aniLight 0 to 4 draws the empty image and 5 to 10 the
			// normal one, then the counter resets to 0 and is incremented to 1, so later cycles
			// show 4 empty frames and 6 normal ones.
			if(Global.O().getUserSprayQuantity() < 4000){
				if(aniLight < 5){
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageNot, true), posX, posY, null);
				} else {
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
					if(aniLight > 9){
						aniLight = 0;
					}
				}
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
				aniLight++;
			} else if (Global.O().getUserSprayQuantity() <= 40000){
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
			} else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), posX+posXgauge, posY+posYgauge, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFillUpper, true), srcRect2, dstRect2, null);
			}
		}
	}
	
	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public void recycleMembers() {}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public boolean addDamage(float damage) {
		return false;
	}
	
	public void setSprayQuantity() {}

	@Override
	public int[] getRecycleBitmapArr() {
		// An empty array rather than null, so a caller can iterate over the result directly.
		return new int[0];
	}

}
