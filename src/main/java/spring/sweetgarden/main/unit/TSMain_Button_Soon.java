/*
 * Draws a static, non-interactive icon into a destination rectangle and pushes its top edge down
 * below the ad banner while ads are active. The constructor sizes the rectangle from the bitmap
 * and the scaled position, and onDraw recomputes only the top edge on each frame. The touch and
 * collision queries return false or null, and the boundary adders do nothing.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSMain_Button_Soon implements TSObjectInterface {
	private float posX;
	private float posY;
	/**
	 * Gap in pixels kept between the banner's bottom edge and the icon's top.
	 */
	private float fPadding = 0;
	private float fWidth;
	private float fHeight;
	
	private boolean bImageSwitch = true;
	
	private int iImage = 0;
	/**
	 * Drawing target; its left, right and bottom are fixed in the constructor, and only top
	 * changes afterwards.
	 */
	private RectF dstRect;
	
	public TSMain_Button_Soon(float fPosX, float fPosY){
		iImage = R.drawable.main_mini_game_icon_soon;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		posX = GlobalX(fPosX);
		posY = GlobalY(fPosY);
		
		dstRect = new RectF(posX, posY, fWidth + posX, fHeight + posY);
		
		fPadding = GlobalY(5);
	}

	public void addCollisionRectBoundary(float x, float y, float fWidth,
			float fHeight, float fRotDegree, float fRotRadian) {
	}

	public void addCollisionCircleBoundary(float x, float y, float fRadius,
			float fRotDegree, float fRotRadian) {
	}

	/**
	 * Null rather than an empty list, because this icon keeps no boundaries.
	 */
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return null;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return null;
	}

	@Override
	public boolean checkTouchCollision(float x, float y, int pointNumber) {
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rBoundary,
			CircleBoundary cBoundary) {
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundaryArr,
			ArrayList<CircleBoundary> cBoundaryArr) {
		return false;
	}
	@Override
	public void onDraw(Canvas cvs, float fElapsedTime) {
		if(bImageSwitch){
			// keep the icon below the ad banner while ads are shown
			if(Global.O().getUserAd() == 0){
				// The top becomes the larger of banner bottom plus padding and posY, e.g. banner
				// bottom 150 and padding 10 give 160, and with posY at 200 the check below raises
				// it to 200.
				dstRect.top = Global.O().fBannerBottom + fPadding;
				
				if(dstRect.top < posY)
					dstRect.top = posY;
			}
			else
				dstRect.top = posY;
					
			// Drawing into the rect scales the bitmap between the current top and the fixed
			// bottom, so a lowered top draws it shorter.
			cvs.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), null, dstRect, null);
						
		}
	}
	
	@Override
	public void onUpdate(float fElapsedTime) {
	}

	@Override
	public void setX(float settingX, boolean isGlobal) {
		if(isGlobal)
			posX = settingX * Global.O().dw;
		else
			posX = settingX;
	}

	@Override
	public void setY(float settingY, boolean isGlobal) {
		if(isGlobal)
			posY = settingY* Global.O().dh;
		else
			posY = settingY;
	}
	
	@Override
	public void addX(float addingX, boolean isGlobal) {
		if(isGlobal)
			posX += addingX * Global.O().dw;
		else
			posX += addingX;
	}

	@Override
	public void addY(float addingY, boolean isGlobal) {
		if(isGlobal)
			posY += addingY * Global.O().dh;
		else
			posY += addingY;
	}
		
	@Override
	public float GlobalX(float n) {
		return n * Global.O().dw;
	}

	@Override
	public float GlobalY(float n) {
		return n * Global.O().dh;
	}

	@Override
	public int getLayer() {
		return 0;
	}

	public void setLayer(int iLayer) {
	}

	@Override
	public int getID1() {
		return 0;
	}

	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public boolean getTouchable() {
		return true;
	}
	
	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public void setInit() {
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public boolean addDamage(float addingDamage) {
		return false;
	}

	@Override
	public void recycleMembers() {
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// Empty, so no bitmaps are listed for recycling.
		return new int[] {  };
	}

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

	@Override
	public int getAction() {
		return 0;
	}
	@Override
	public void setAction(int iAction) {
	}
}
