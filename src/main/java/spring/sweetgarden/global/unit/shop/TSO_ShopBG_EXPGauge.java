/*
 * Draws a shop experience gauge that fills upward and, once full at a value of 10000, shows a
 * tappable up button. Each onUpdate reads shared Global state (box centering, panel completion,
 * the experience of the nearest box frame) and drives a small ACTION state machine: 921010 grows
 * the gauge step by step, 921030 hides it and clears the fill. onDraw renders the cropped gauge
 * bitmap through srcRect and dstRect. checkTouchCollision accepts taps on the up button's boundary
 * only while the gauge reads full and the shop tab ID matches.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ShopBG_EXPGauge implements TSObjectInterface {

	private static final String TAG = "ShopBG_EXPGauge";
	
	/**
	 * Boundaries tested by the touch and collision checks; the constructor adds one rectangle, and
	 * the add methods append more.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();	
	private int iLayer;
	
	/**
	 * fMax is the target fill height in pixels, fGaugeFill the current height, and fHeight_Rate
	 * the amount added per update; a zero fMax means the target is not yet computed.
	 */
	private float fMax = 0;
	private float fGaugeFill = 0;
	private float fHeight_Rate = 0;

	
	/**
	 * Current state, 921010, 921030 or 0; onUpdate overwrites it each frame from Global state
	 * before the switch runs.
	 */
	private int ACTION = 0;
	/**
	 * Counts updates after a tap while bPressed is set.
	 */
	private int iPressedAni = 0;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bPressed = false;
	private boolean bImageSwitch = false;
	private boolean bFilledFull = false;

	private int iImage_Gauge = R.drawable.shop_item_background_gauge;
	private int iImageUpButton = R.drawable.shop_up_background;

	/**
	 * posX and posY place the gauge; posXup and posYup place the up button and its touch
	 * rectangle.
	 */
	private float posX, posY, posXup, posYup;
	private float fWidth, fHeight;

	/**
	 * srcRect picks the visible slice of the gauge bitmap and dstRect places it; onUpdate moves
	 * both top edges together so the bottom of the image is revealed first.
	 */
	private Rect srcRect;
	private RectF dstRect;
	
	/**
	 * Design coordinates are scaled to the screen by GlobalX and GlobalY, and the bitmap sizes
	 * come from BitmapManagerOld, so bitmaps must be loadable at construction time.
	 */
	public TSO_ShopBG_EXPGauge() {

		posX = GlobalX(346);
		posY = GlobalY(139);		
		
		posXup = GlobalX(380);
		posYup = GlobalY(167);
		
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage_Gauge);
		
		float fWidthup = BitmapManagerOld.O().getBitmapWidth(iImageUpButton);
		float fHeightup = BitmapManagerOld.O().getBitmapHeight(iImageUpButton);		
		srcRect = new Rect(0, 0, (int)fWidth, (int)fHeight);
		dstRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);

		// The touch rectangle covers exactly the up-button bitmap drawn in onDraw.
		addCollisionRectBoundary(posXup, posYup, posXup+fWidthup, posYup+fHeightup, 0, 0);	//左上x, 左上y, 右下x, 右下y
		
		setLayer(5);
	}

	public void addCollisionRectBoundary(float fX1, float fY1, float fX2, float fY2, float fXTl, float fYTl){
		RectBoundary rectangleBoundary = new RectBoundary(fX1, fY1, fX2, fY2, fXTl, fYTl);
		arRBoundary.add(rectangleBoundary);
	}
	
	public void addCollisionCircleBoundary(float fX, float fY, float fXTl, float fYTl, float fRadius){
		CircleBoundary circleBoundary = new CircleBoundary(fX, fY, fXTl, fYTl, fRadius);
		arCBoundary.add(circleBoundary);
	}
	
	@Override
	public void setAction(int iAction) {
		ACTION = iAction;		
	} // setAction


	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	} // setLayer


	@Override
	public int getAction() {
		return ACTION;
	} // getAction


	@Override
	public void setInit() {
	} // setInit


	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return this.arRBoundary;
	}


	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return this.arCBoundary ;
	}


	@Override
	public int getLayer() {
		return iLayer;
	} // getLayer


	@Override
	public boolean getTouchable() {
		return bTouchable;
	} // getTouchable


	@Override
	public boolean checkTouchCollision(float fX, float fY, int iPointer) {
		// Taps count only when the stored experience is 10000, the fill has reached fMax and the
		// shop tab matches; fGaugeFill equals fMax both after the fill completes and when both are
		// 0 after a reset.
		if( Global.O().getUserBGEXP(Global.O().getBoxNearestFrame()) == 10000 && fGaugeFill == fMax && Global.O().getShopTabID() == 3303050){
			for( int i=0; i<arRBoundary.size(); i++ ){
				if( arRBoundary.get(i).CheckTouchCollision( fX, fY ) ){
					bTouched = true;
				} // if
			} // for i
			for( int i=0; i<arCBoundary.size(); i++ ){
				if( arCBoundary.get(i).CheckTouchCollision( fX, fY ) ){
					bTouched = true;
				} // if
			} // for i
			// bTouched is cleared before returning so the next call starts fresh; a hit sets
			// bPressed for onUpdate.
			if( bTouched ){
				TSLog.v(TAG, this, "TOUCHED !!");
				bTouched = false;
				bPressed = true;
				return true;
			} // if
		} //if
		
		return false;
	} // checkTouchCollision
		

	@Override
	public boolean checkCollision(RectBoundary rectBoundary, CircleBoundary circleBoundary) {
		// Returns on the first hit; rectangles are compared only with rectBoundary and circles
		// only with circleBoundary.
		for( int i=0; i<arRBoundary.size(); i++ ){
			if( arRBoundary.get(i).CheckCollision( rectBoundary ) ){
				return true;
			} // if
		} // for i
		for( int i=0; i<arCBoundary.size(); i++ ){
			if( arCBoundary.get(i).CheckCollision( circleBoundary ) ){
				return true;
			} // if
		} // for i
		return false;
	} // checkCollision

	
	@Override
	public boolean checkCollisionArr(	ArrayList<RectBoundary> arMyRBoundary,
										ArrayList<CircleBoundary> arMyCBoundary ) {
		// Every pair of rectangles, then every pair of circles, is tested; rectangles are never
		// compared with circles.
		for( int i=0; i<arRBoundary.size(); i++ ){
			for( int j=0; j<arMyRBoundary.size(); j++ ){
				if( arRBoundary.get(i).CheckCollision( arMyRBoundary.get(j) ) ){
					return true;
				} // if
			} // for j
		} // for i
		for( int i=0; i<arCBoundary.size(); i++ ){
			for( int j=0; j<arMyCBoundary.size(); j++ ){
				if( arCBoundary.get(i).CheckCollision( arMyCBoundary.get(j) ) ){
					return true;
				} // if
			} // for j
		} // for i
		return false;
	} // checkCollisionArr


	@Override
	public void onUpdate(float fTime) {
		TSLog.v(TAG, this, "getBoxIsCenter() : " + Global.O().getBoxIsCenter() + " getShopPanelComplete() : " + Global.O().getShopPanelComplete());
		// When the box is centered and the panel complete, the gauge is shown and filling is
		// requested until full; otherwise the gone state runs on every update, so the gauge resets
		// each frame it is off center.
		if(Global.O().getBoxIsCenter() && Global.O().getShopPanelComplete()){
			bImageSwitch = true;
			if(!bFilledFull){
				ACTION = 921010;
			}
		} // if
		else{
			ACTION = 921030;
		}

		
		switch(ACTION){
		case 921010: // come
			TSLog.v(TAG, this, "ANIM_COME");

			
			if(!bFilledFull){			
				
				// The target is computed once per fill from the current experience; for example,
				// with fHeight 200 and experience 5000, fMax is 100 and the step is 5, so the fill
				// takes about 20 updates. With experience 0, fMax stays 0, so this block runs each
				// update and the gauge never reaches bFilledFull.
				if(fMax == 0){ //한 번만 실행
					bImageSwitch = true;
					fMax = fHeight * (float)(Global.O().getUserBGEXP(Global.O().getBoxNearestFrame()) / 10000.0f);
					fHeight_Rate = fMax / 20.0f;
				}
				
				// The fill may overshoot by one step while it is still at or below fMax; the next
				// update clamps it to fMax, marks it full and ends the come state.
				if(fGaugeFill <= fMax){
					fGaugeFill += fHeight_Rate;
				} // if
				else{
					bFilledFull = true;
					fGaugeFill = fMax;
					ACTION = 0;
				}
				
				// Both tops move by the same fill height; at a fill of 100 on a 200-pixel bitmap,
				// the lower half of the image is drawn over the lower half of dstRect.
				dstRect.top = (int) (dstRect.bottom - fGaugeFill); 
				srcRect.top = (int) (fHeight - fGaugeFill);
				
			} // if
			
			break;
		
		case 921030: // gone
			TSLog.v(TAG, this, "ANIM_GONE");
			
			// Clearing fMax forces the next come state to recompute the target from fresh
			// experience data.
			bImageSwitch = false;
			bFilledFull = false;
			fMax = 0;
			fGaugeFill = 0;
			
			ACTION = 0;
			
			break;
			
		case 0: // none
			
			break;

		}

		
		// The press lasts 12 updates: iPressedAni climbs from 0 to 11, and on the next update it
		// resets and bPressed clears.
		if(bPressed){
			if(iPressedAni <= 10){
				iPressedAni++;
			}
			else{
				iPressedAni = 0;
				bPressed = false;
			}
			
		} // if
		
	} // onUpdate


	@Override
	public void onDraw(Canvas canvas, float fInterpolation) {

		// Nothing is drawn until the come state or the centering check sets bImageSwitch.
		if(bImageSwitch){
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImage_Gauge, true),
					srcRect,
					dstRect,
					null);
			
			// The up button appears under the same experience and fill test that
			// checkTouchCollision uses, minus the tab check.
			if( Global.O().getUserBGEXP(Global.O().getBoxNearestFrame()) == 10000 && fGaugeFill == fMax){
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImageUpButton, true),
						posXup,
						posYup,
						null);				
			}
			
		}
		
	} // onDraw


	@Override
	public void setX(float fX, boolean bGlobal) {
		// Only posX changes; dstRect and the touch rectangle keep the positions set in the
		// constructor.
		if( bGlobal )
			this.posX = fX * Global.O().dw;
		else
			this.posX = fX;
	} // setX


	@Override
	public void setY(float fY, boolean bGlobal) {
		if( bGlobal )
			this.posY = fY * Global.O().dh;
		else
			this.posY = fY;
	} // setY


	@Override
	public void addX(float fQX, boolean bGlobal) {
		if( bGlobal )
			this.posX += fQX * Global.O().dw;
		else
			this.posX += fQX;
	} // addX


	@Override
	public void addY(float fQY, boolean bGlobal) {
		if( bGlobal )
			this.posY += fQY * Global.O().dh;
		else
			this.posY += fQY;
	} // addY


	@Override
	public float GlobalX(float fQX) {
		// Converts a design-space x value to screen pixels using Global's horizontal scale dw.
		return fQX * Global.O().dw;
	} // GlobalX


	@Override
	public float GlobalY(float fQY) {
		return fQY * Global.O().dh;
	} // GlobalY


	@Override
	public int getID1() {
		return 0;
	} // getID1


	@Override
	public int getID2() {
		return 3304050;
	} // getID2


	@Override
	public float getImageBottom() {
		return 0;
	} // getImageBottom


	public void empty1(){	} // empty1
	
	@Override
	public void empty2() {
	} // empty2


	@Override
	public void empty3() {
		
	} // empty3

	
	@Override
	public void empty4() {
	} // empty4

	
	@Override
	public void empty5() {	} // empty5

	
	@Override
	public void empty6() {	} // empty6


	@Override
	public void recycleMembers() {
		
	} // recycleMembers


	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	} // getRecycleBitmapArr


	@Override
	public float[] getInformation() {
		return null;
	} // getInformation


	@Override
	public boolean addDamage(float dDmg) {
		return false;
	} // addDamage

	@Override
	public float getDamage() {
		return 0;
	} // getDamage


	@Override
	public boolean getDie() {
		return false;
	} // getDie

} // TSO_ShopBG_EXPGauge
