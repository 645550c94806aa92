/*
 * Draws a watering-pot button that slides sideways in and out and bounces up and down while plant
 * water is 3000 or less. It implements TSObjectInterface so the game loop can hit-test, update and
 * draw it. The constructor scales the given position with GlobalX/GlobalY and builds one rect
 * touch boundary. setAction picks a slide, onUpdate advances it on each call, and onDraw renders
 * the normal or pressed bitmap. A touch inside a boundary latches bPressed until setInit clears
 * it.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_WateringPotButton implements TSObjectInterface {
	private static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * posXin is the resting x when shown, and posXout is the x it slides to when hidden, 291
	 * scaled units to the right.
	 */
	private float posXin = 0.0f;
	private float posXout = 0.0f;
	private float aimPosX = 0.0f;
	private float aimPosY_B = 0.0f;
	private float posX = 0.0f;
	private float posY = 0.0f;
	/**
	 * posY_from is 10 scaled units above posY_ori, and the bounce in onDraw drops from there to
	 * posY_ori.
	 */
	private float posY_from = 0.0f;
	private float posY_ori = 0.0f;
	private float fWidth = 0.0f;
	private float fHeight = 0.0f;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	private boolean bPressed = false;
	/**
	 * Current slide code; 0 means idle, and onUpdate sets it back to 0 when a slide ends.
	 */
	private int ACTION = 0;
	/**
	 * Progress from 0 to 1 of the sideways slide (aniAcc1) and of the vertical bounce (aniAcc2),
	 * fed through the interpolators.
	 */
	private float aniAcc1 = 0.0f;
	private float aniAcc2 = 0.0f;

	/**
	 * While false, onDraw draws nothing; a finished slide-out clears it and a slide-in sets it.
	 */
	private boolean bImageSwitch = true;
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	private BounceInterpolator bip = new BounceInterpolator();

	private int iImage = R.drawable.icon_watering;
	private int iImagePressed = R.drawable.icon_watering_pressed;

	public TSO_WateringPotButton(float fX, float fY) {
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		posX = GlobalX(fX);
		posY = GlobalY(fY);
		posXin = posX;
		// Example: with dw 1.5 and fX 100, posXin is 150 and posXout is 150 + 436.5 = 586.5.
		posXout = posXin + GlobalX(291);
		posY_from = posY - GlobalY(10);
		posY_ori = posY;
		// Equals GlobalY(10), the height of the bounce drop.
		aimPosY_B = posY - posY_from;
		float fLeft = posX;
		float fTop = posY;
		// The touch rect is padded 10 scaled units to the right of and 20 below the bitmap size.
		float fRight = posX + fWidth + GlobalX(10);
		float fBottom = posY + fHeight + GlobalY(20);
		float vx = GlobalX(0);
		float vy = GlobalY(0);
		addCollisionRectBoundary(fLeft, fTop, fRight, fBottom, vx, vy);
		setLayer(5);
		bTouchable = true;
	}

	public void addCollisionRectBoundary(float fLeft, float fTop,
			float fRight, float fBottom, float vx, float vy) {
		RectBoundary rBoundary = new RectBoundary(fLeft, fTop, fRight, fBottom,
				vx, vy);
		arRBoundary.add(rBoundary);
	}

	/**
	 * The constructor adds none, so the circle list stays empty unless this is called.
	 */
	public void addCollisionCircleBoundary(float fX, float fY, float fR,
			float vx, float vy) {
		CircleBoundary cBoundary = new CircleBoundary(fX, fY, fR, vx, vy);
		arCBoundary.add(cBoundary);
	}

	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	}

	@Override
	public void setInit() {
		// Clears the pressed latch set by checkTouchCollision, so onDraw goes back to the normal
		// bitmap.
		bPressed = false;
	}

	@Override
	public int getAction() {
		return ACTION;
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
	public int getLayer() {
		return iLayer;
	}

	@Override
	public int getID1() {
		return 1038940;
	}

	@Override
	public int getID2() {
		return 2008902;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public boolean getTouchable() {
		return bTouchable;
	}

	@Override
	public boolean checkTouchCollision(float fX, float fY, int iIndex) {
		// A hit in any rect or circle boundary latches bPressed. bTouched is only a scratch flag,
		// reset before returning, so each call starts from false.
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(fX, fY)) {
				bTouched = true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(fX, fY)) {
				bTouched = true;
			}
		}
		if (bTouched) {
			bPressed = true;
			bTouched = false;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean checkCollision(RectBoundary rBoundary,
			CircleBoundary cBoundary) {
		// Rects are tested only against rBoundary and circles only against cBoundary; the first
		// hit returns true.
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(rBoundary)) {
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(cBoundary)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundaryArr,
			ArrayList<CircleBoundary> cBoundaryArr) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < rBoundaryArr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(rBoundaryArr.get(j))) {
					return true;
				}
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < cBoundaryArr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(cBoundaryArr.get(j))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// There is nothing to recycle, so the array is empty rather than null.
		int[] iBitmapArr = new int[0];
		return iBitmapArr;
	}

	@Override
	public void onUpdate(float fSecond) {
		// / 액션 분석
		switch (ACTION) {
		// Slide-in: an aimPosX of 0 marks a fresh start. A running slide-out (bGoneDoing) also
		// restarts it from posXout with progress 0.
		case 921010:
			// slide in from posXout to posXin
			if (aimPosX == 0 | bGoneDoing) {
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc1 = 0.0f;
				aimPosX = posXin - posXout;
				setX(posXout, false);
			}
			// posX moves from posXout by the eased fraction of posXin - posXout. At progress 0.5,
			// DecelerateInterpolator gives 1-(1-0.5)^2 = 0.75, so three quarters of the distance
			// is covered.
			posX = posXout + aimPosX * dip.getInterpolation(aniAcc1);
			// Once progress reaches 1, the button snaps to posXin, which also moves the
			// boundaries, and returns to idle.
			if (aniAcc1 >= 1.0f) {
				bComeDoing = false;
				bImageSwitch = true;
				aimPosX = 0.0f;
				aniAcc1 = 0.0f;
				ACTION = 0;
				setX(posXin, false);
			} else {
				// Progress grows by the global per-frame step on each call, so how many calls a
				// slide takes depends on FrameSecN.
				aniAcc1 += Global.O().FrameSecN;
			}
			break;
		case 921030:
			// slide out from posXin to posXout, then hide
			if (aimPosX == 0 | bComeDoing) {
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc1 = 0.0f;
				aimPosX = posXout - posXin;
				setX(1000, false);
			}
			posX = posXin + aimPosX * dip.getInterpolation(aniAcc1);
			// At the end bImageSwitch hides the image, and posX and the boundaries stay at 1000
			// until the next slide-in.
			if (aniAcc1 >= 1.0f) {
				bGoneDoing = false;
				bImageSwitch = false;
				aimPosX = 0.0f;
				aniAcc1 = 0.0f;
				ACTION = 0;
				setX(1000, false);
			} else {
				aniAcc1 += Global.O().FrameSecN;
			}
			break;
		}
	}

	@Override
	public void setAction(int iAction) {
		// Only the two slide codes are stored; any other value leaves the current action
		// unchanged.
		switch (iAction) {
		case 921010:
			ACTION = 921010;
			break;
		case 921030:
			ACTION = 921030;
			break;
		}
	}

	@Override
	public void setX(float fX, boolean bScale) {
		// With bScale true, fX is taken as unscaled and multiplied by dw. The rect left edge
		// follows posX and the circle centre goes to posX plus half the bitmap width.
		if (bScale) {
			this.posX = fX * Global.O().dw;
		} else {
			this.posX = fX;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	@Override
	public void setY(float fY, boolean bScale) {
		// Same as setX for the vertical axis, using dh, the rect top edge and half the bitmap
		// height.
		if (bScale) {
			this.posY = fY * Global.O().dh;
		} else {
			this.posY = fY;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	@Override
	public void addX(float fX, boolean bScale) {
		// A relative move with the same scaling and boundary update as setX.
		if (bScale) {
			this.posX = this.posX + fX * Global.O().dw;
		} else {
			this.posX = this.posX + fX;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	@Override
	public void addY(float fY, boolean bScale) {
		if (bScale) {
			this.posY = this.posY + fY * Global.O().dh;
		} else {
			this.posY = this.posY + fY;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	@Override
	public float getImageBottom() {
		return 0.0f;
	}

	@Override
	public void onDraw(Canvas canvas, float fSecond) {
		// Nothing is drawn while bImageSwitch is false.
		if (bImageSwitch) {
			if (Global.O().getPlantWater() <= 3000) {
				// posY goes from posY_from at progress 0 to posY_ori at 1 along the
				// BounceInterpolator curve. This moves only posY, not the touch boundaries.
				posY = posY_from + aimPosY_B * bip.getInterpolation(aniAcc2);
				// After a full bounce posY snaps to posY_ori and progress restarts at 0, so the
				// bounce loops for as long as water stays low.
				if (aniAcc2 >= 1.0f) {
					aniAcc2 = 0.0f;
					posY = posY_ori;
				}
				// Progress is clamped at 1, so the next draw lands exactly in the reset branch.
				aniAcc2 += Global.O().FrameSecN;
				if (aniAcc2 >= 1.0f) {
					aniAcc2 = 1.0f;
				}
				// bPressed picks the pressed bitmap instead of the normal one.
				if (!bPressed) {
					canvas.drawBitmap(
							BitmapManagerOld.O().getBitmap(iImage, true), posX,
							posY, null);

				} else {
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
							iImagePressed, true), posX, posY, null);

				}
			} else {
				// Above 3000 the button rests at posY_ori. aniAcc2 keeps its value, so a later
				// bounce resumes where it stopped.
				if (posY != posY_ori) {
					posY = posY_ori;
				}
				if (!bPressed) {
					canvas.drawBitmap(
							BitmapManagerOld.O().getBitmap(iImage, true), posX,
							posY, null);

				} else {
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
							iImagePressed, true), posX, posY, null);

				}
			}
		}
	}

	@Override
	public void recycleMembers() {
	}

	@Override
	public float GlobalX(float fX) {
		// Converts design units to screen pixels with the global width factor dw; GlobalY uses dh
		// the same way.
		return (fX * Global.O().dw);
	}

	@Override
	public float GlobalY(float fY) {
		return (fY * Global.O().dh);
	}

	@Override
	public float[] getInformation() {
		// No extra data is offered, so callers get null.
		return null;
	}

	@Override
	public boolean addDamage(float Damage) {
		return false;
	}

	@Override
	public float getDamage() {
		return 0;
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
}
