/*
 * Shows a single bitmap that fades in while sliding from an offset Y to its resting Y, or fades
 * out while sliding back, depending on the action code. setAction chooses the slide, onUpdate
 * advances it one frame at a time, and onDraw paints it using the paint alpha that onUpdate sets.
 * When a slide completes, the action returns to 0 and updates stop until setAction is called
 * again.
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

public class TSO_CleaningBuy_3 implements TSObjectInterface{
	private static final String TAG = "TSObject";

	/**
	 * Only a rectangle is added by the constructor, so the circle loops stay idle unless
	 * addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private int iLayer;
	private boolean bTouchable;										// 터치 가능 유무

	private float posX, posY;												// 좌표
	private float fWidth, fHeight;										// 넓이 높이
	/**
	 * posYin holds the resting Y, posYout the offset Y, and aimPosY the signed distance of the
	 * running slide, with 0 meaning idle.
	 */
	private float posYin = 0, posYout = 0,aimPosY = 0;

	private boolean bTouched = false;
	private boolean bComeDoing = false, bGoneDoing = false;
	private boolean bImageSwitch = true;

	private DecelerateInterpolator dip = new DecelerateInterpolator();	// 에니매이션

	private Paint mPnt = new Paint();
	private int iAlpha = 0;						// 현재값

	/**
	 * This starting code matches no case in onUpdate, so the sprite stays still until setAction is
	 * called.
	 */
	private int ACTION = 921040;
	private float posYF;
	private float aniAcc = 0;

	private int iImage = R.drawable.cleaning_buy_3;

	public TSO_CleaningBuy_3(float x, float y) {
		this.bTouchable = false;

		mPnt.setAlpha(0);
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		this.posX = GlobalX(x);
		this.posY = GlobalY(y);
		posYF = posY;
		posYin = posYF;
		// The offset Y is 59 or 133 scaled units, depending on the user ad setting.
		if(Global.O().getUserAd() == 1)
			posYout = GlobalY(59);
		else
			posYout = GlobalY(133);

		// The hit rectangle extends 100 pixels past the bitmap's width and 16 scaled units past
		// its height, with a vertical gap of minus 8 scaled units.
		addCollisionRectBoundary(posX, posY, posX+fWidth+100, posY+fHeight+GlobalY(8+8), 0, -GlobalY(8));
		setLayer(5);

		bTouchable = true;
	}

	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float gapX, float gapY) {
		RectBoundary t_rb = new RectBoundary(left, top, right, bottom, gapX, gapY);
		arRBoundary.add(t_rb);
	}
	public void addCollisionCircleBoundary(float x, float y, float radius, float gapX, float gapY) {
		CircleBoundary t_cb = new CircleBoundary(x, y, radius, gapX, gapY);
		arCBoundary.add(t_cb);
	}

	public void setLayer(int iLayer) { this.iLayer = iLayer; }


	@Override
	public void setAction(int Action) {
		this.ACTION = Action;
	}
	@Override
	public void setInit() { this.setY(-100,true); }

	@Override
	public int getAction() { return this.ACTION; }
	@Override
	public int getID1() {
		return 40019004;
	}
	@Override
	public int getID2() {
		return 0;
	}
	@Override
	public int getLayer() { return iLayer; }
	@Override
	public boolean getTouchable() { return bTouchable; }
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	@Override
	public float getImageBottom() { return 0; }

	/**
	 * While action 921030 is set, no touch is reported; otherwise any boundary containing the
	 * point gives true, and bTouched is reset so the result is not kept for later calls.
	 */
	@Override
	public boolean checkTouchCollision(float tX, float tY, int iCount) {
		boolean bResult = false;

		if(ACTION == 921030)
			return bResult;

		for(int i=0; i<arRBoundary.size(); i++)
			if(arRBoundary.get(i).CheckTouchCollision(tX, tY))
				bTouched = true;

		for(int i=0; i<arCBoundary.size(); i++)
			if(arCBoundary.get(i).CheckTouchCollision(tX, tY))
				bTouched = true;

		if(bTouched) {
			bTouched = false;
			bResult = true;
		}

		return bResult;
	}

	/**
	 * Stops at the first own rectangle that overlaps _rb or own circle that overlaps _cb.
	 */
	@Override
	public boolean checkCollision(RectBoundary _rb, CircleBoundary _cb) {
		for(int i=0; i<arRBoundary.size(); i++)
			if(arRBoundary.get(i).CheckCollision(_rb))
				return true;

		for(int i=0; i<arCBoundary.size(); i++)
			if(arCBoundary.get(i).CheckCollision(_cb))
				return true;

		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> _rbArr, ArrayList<CircleBoundary> _cbArr) {
		for(int i=0; i<arRBoundary.size(); i++)
			for(int j=0; j<_rbArr.size(); j++)
				if(arRBoundary.get(i).CheckCollision(_rbArr.get(j)))
					return true;

		for(int i=0; i<arCBoundary.size(); i++)
			for(int j=0; j<_cbArr.size(); j++)
				if(arCBoundary.get(i).CheckCollision(_cbArr.get(j)))
					return true;

		return false;
	}

	@Override
	public void onUpdate(float dTime) {
		switch(ACTION) {
			case 921010: {
				// Begins again from the offset Y when idle or when a slide-out is midway.
				if((aimPosY == 0) | bGoneDoing) {
					iAlpha = 0;

					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;

					aniAcc = 0;
					// With dh 1, resting Y 400 and an ad setting other than 1, posYout is 133 and
					// aimPosY is 267.
					aimPosY = posYin-posYout;

					setY(posYout, false);
				}

				iAlpha += 10;
				mPnt.setAlpha(iAlpha);

				// Assigning posY directly leaves the boundary in place; with aimPosY 267 and
				// aniAcc 0.5 the decelerate curve yields 0.75, giving posY 133 + 200.25 = 333.25.
				posY = posYout + aimPosY * dip.getInterpolation(aniAcc);

				// Once progress reaches 1, alpha becomes 255, the sprite lands exactly on the
				// resting Y, and ACTION 0 stops the updates.
				if(aniAcc >= 1) {
					iAlpha = 255;

					mPnt.setAlpha(iAlpha);

					bComeDoing = false;
					bImageSwitch = true;

					aimPosY = 0;
					aniAcc = 0;

					ACTION = 0;

					setY(posYin, false);
				} else {
					// Each frame adds the same step whatever dTime is, so slide duration is a
					// number of frames.
					aniAcc += Global.O().FrameSecN_Fast;
				}
			}
			break;

			case 921030: {

				if((aimPosY == 0) | bComeDoing) {
					iAlpha = 255;

					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;

					aniAcc = 0;
					aimPosY = posYout-posYin;

					// For the slide-out the boundary sits at Y 1000 unscaled, while posY controls
					// where the bitmap is drawn.
					setY(1000, false);
				}

				iAlpha -= 10;
				mPnt.setAlpha(iAlpha);

				posY = posYin + aimPosY * dip.getInterpolation(aniAcc);

				if(aniAcc >= 1) {
					iAlpha = 0;

					mPnt.setAlpha(iAlpha);

					bGoneDoing = false;
					// The bitmap stops being drawn, and posY and the boundary stay at Y 1000.
					bImageSwitch = false;

					aimPosY = 0;
					aniAcc = 0;

					ACTION = 0;

					setY(1000, false);
				} else
					aniAcc += Global.O().FrameSecN_Fast;
			}
			break;

			default: { }
		}
	}

	/**
	 * mPnt carries the alpha from onUpdate, and drawing happens only while bImageSwitch is true.
	 */
	@Override
	public void onDraw(Canvas canvas, float dTime) {
		if(bImageSwitch)
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
	}

	/**
	 * setX and setY place the sprite absolutely, scaled by dw or dh when asked, and update each
	 * rectangle's left or top and each circle's center; addX and addY move by an offset instead.
	 */
	@Override
	public void setX(float fX, boolean isGlobalScaled) {
		if(isGlobalScaled)
			this.posX = fX*Global.O().dw;
		else
			this.posX = fX;

		for(int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);

		for(int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX+fWidth/2);
	}
	@Override
	public void setY(float fY, boolean isGlobalScaled) {
		if(isGlobalScaled)
			this.posY = fY*Global.O().dh;
		else
			this.posY = fY;

		for(int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);

		for(int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY+fHeight/2);
	}

	@Override
	public void addX(float fX, boolean isGlobalScaled) {
		if(isGlobalScaled)
			this.posX = this.posX + fX*Global.O().dw;
		else
			this.posX = this.posX + fX;

		for(int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);

		for(int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX+fWidth/2);
	}
	@Override
	public void addY(float fY, boolean isGlobalScaled) {
		if(isGlobalScaled)
			this.posY = this.posY + fY*Global.O().dh;
		else
			this.posY = this.posY + fY;

		for(int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);

		for(int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY+fHeight/2);
	}

	@Override
	public float GlobalX(float fX) { return fX*Global.O().dw; }
	@Override
	public float GlobalY(float fY) { return fY*Global.O().dh; }

	@Override	public float[] getInformation() { return null; }
	@Override   public int[] getRecycleBitmapArr() { return new int[0]; }
	@Override
	public void recycleMembers() {
		// 리소스 해지할 녀석이 없네
	}


	@Override
	public void empty1() {} @Override
	public void empty2() {} @Override
	public void empty3() {} @Override
	public void empty4() {} @Override
	public void empty5() {} @Override
	public void empty6() {} @Override
	public float getDamage() {
		return 0;
	} @Override
	public boolean addDamage(float damage) {
		return false;
	} @Override
	public boolean getDie() {
		return false;
	}
}
