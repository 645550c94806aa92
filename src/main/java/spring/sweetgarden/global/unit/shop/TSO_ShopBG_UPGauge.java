/*
 * Plays the shop upgrade gauge animation: when Global signals an upgrade request, the bitmap fills
 * upward over about 60 updates. When the fill is reached, Global is marked upgraded. While the
 * fill runs, touch input stays locked through Global, and the next update after the fill unlocks
 * it, hides the gauge and resets it. onDraw shows the cropped bitmap through srcRect and dstRect
 * only while the animation runs.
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

public class TSO_ShopBG_UPGauge implements TSObjectInterface {

	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();	
	private int iLayer;
	
	/**
	 * fMax is the target fill height, fGaugeFill the current height and fHeight_Rate the
	 * per-update step; a zero fMax means the target has not yet been computed for this run.
	 */
	private float fMax = 0;
	private float fGaugeFill = 0;
	private float fHeight_Rate = 0;

	
	private int ACTION = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch = false;
	private boolean bFilledFull = false;

	private int iImage_Gauge = R.drawable.shop_item_background_upgrade_gauge;
	
	private float posX, posY;
	private float fWidth, fHeight;

	private Rect srcRect;
	private RectF dstRect;
	
	/**
	 * No collision boundaries are added here, so the touch and collision checks find nothing
	 * unless a caller adds boundaries through the add methods.
	 */
	public TSO_ShopBG_UPGauge() {		

		posX = GlobalX(522);
		posY = GlobalY(138);			
		 
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage_Gauge);			
		
		srcRect = new Rect(0, 0, (int)fWidth, (int)fHeight);
		dstRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);
		
		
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
			// Any rectangle or circle hit sets bTouched; both lists are scanned even after a hit.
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
			if( bTouched ){
				// A hit shifts posX and posY by 10 design units (right and up), but the drawing
				// uses dstRect, which this does not change.
				addX(10, true);
				addY(-10,true);
				bTouched = false;
				return true;
			} // if
		return false;
	} // checkTouchCollision


	@Override
	public boolean checkCollision(RectBoundary rectBoundary, CircleBoundary circleBoundary) {
		// Returns on the first hit; rectangles are tested only against rectBoundary and circles
		// only against circleBoundary.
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
		// The Global request is consumed here, so each request starts the animation once; touch
		// stays locked until the gone state runs.
		if(Global.O().getShopBGUpgrade()){
			ACTION = 921010;
			Global.O().setShopBGUpgrade(false, 10000);
			Global.O().setTouchLock(true);
		}		
				
		switch(ACTION){
		case 921010: // come
			
			if(!bFilledFull){			
				// The target is always the full bitmap height; for example, a 120-pixel bitmap
				// fills by 2 pixels per update.
				if(fMax == 0){ //한 번만 실행
					bImageSwitch = true;
					fMax = fHeight * (float)(1.0f);
					fHeight_Rate = fMax / 60.0f;
				}
				
				// The fill can exceed fMax by one step before the next update clamps it, so the
				// full height is reached after about 61 updates.
				if(fGaugeFill <= fMax){
					fGaugeFill += fHeight_Rate;
				} // if
				else{
					// Global is marked upgraded, and switching to the gone state means the gauge
					// is hidden on the very next update.
					bFilledFull = true;
					fGaugeFill = fMax;
					Global.O().setShopBGUpgraded(true);
					ACTION = 921030;
				}				
				// Moving both tops by the fill height draws the bottom part of the bitmap at the
				// bottom of dstRect, growing upward.
				dstRect.top = (int) (dstRect.bottom - fGaugeFill); 
				srcRect.top = (int) (fHeight - fGaugeFill);
			} // if			
			break;		
		case 921030: // gone
			// Unlocks the touch that was locked when the request arrived, and clears fMax so the
			// next request recomputes the target.
			Global.O().setTouchLock(false);
			bImageSwitch = false;
			bFilledFull = false;
			fMax = 0;
			fGaugeFill = 0;			
			ACTION = 0;			
			break;
			
		case 0: // none
			
			break;

		}

		
		
	} // onUpdate


	@Override
	public void onDraw(Canvas canvas, float fInterpolation) {

		// bImageSwitch is true only from the first come update until the gone state, so the gauge
		// is invisible between runs.
		if(bImageSwitch){
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImage_Gauge, true),
					srcRect,
					dstRect,
					null);
		}
		
	} // onDraw


	@Override
	public void setX(float fX, boolean bGlobal) {
		// Only posX is updated; dstRect keeps the position set in the constructor.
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
		// Scales a design-space x value to screen pixels with Global's horizontal factor dw.
		return fQX * Global.O().dw;
	} // GlobalX


	@Override
	public float GlobalY(float fQY) {
		return fQY * Global.O().dh;
	} // GlobalY


	@Override
	public int getID1() {
		return 1038920;
	} // getID1


	@Override
	public int getID2() {
		return 2009020;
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

	@Override
	public void setInit() {
		
	}

} // TSO_ShopBG_UPGauge
