/*
 * Draws a pressable button inside the shop and reports touches on it, but only while the global
 * shop tab ID is 3303050. The constructor places the button at a fixed design position and sizes a
 * single rectangle boundary from the unpressed bitmap. On that tab, each onDraw call moves the
 * boundary's left edge with the shop's horizontal offset, then draws either the normal or the
 * pressed bitmap. A touch inside a boundary sets bPressed, and onDraw counts draws before
 * switching back to the normal image. On any other tab the button is neither drawn nor touchable.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_Shop_SetBackground implements TSObjectInterface {
	private static final String TAG = "TSObject";
	private float posX, posY;
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private float fWidth = 0f, fHeight = 0f;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	/**
	 * bPressed selects the pressed bitmap, and iPressCnt counts draws since bPressed was set.
	 */
	private boolean bPressed = false;

	private int iPressCnt = 0;

	private int iImage;
	private int iImagePressed;

	/**
	 * Width and height come from the unpressed bitmap, so the touch rectangle matches that image.
	 * Example with dw = 1.5: posX = 508.5 + 34.5 = 543, and the rectangle spans posX to posX +
	 * fWidth.
	 */
	public TSO_Shop_SetBackground() {

		// image set
		iImage = R.drawable.shop_set_background;
		iImagePressed = R.drawable.shop_set_background_pressed;

		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		this.posX = GlobalX(339f) + GlobalX(23f); // posX + diffXfromShopBG
		this.posY = GlobalY(333f); // posY + diffYfromShopBG

		// Layer
		setLayer(5);

		// touch bool set
		bTouchable = true;

		// RBoundary...
		this.addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0f, 0f);
	}

	public void addCollisionRectBoundary(float _startX, float _startY, float _endX, float _endY, float _posX, float _posY) {
		RectBoundary tempRBoundary = new RectBoundary(_startX, _startY, _endX, _endY, _posX, _posY);
		arRBoundary.add(tempRBoundary);
	}

	public void addCollisionCircleBoundary(float _centerX, float _centerY, float _radius, float _posX, float _posY) {
		CircleBoundary tempCBoundary = new CircleBoundary(_centerX, _centerY, _radius, _posX, _posY);
		arCBoundary.add(tempCBoundary);
	}

	public void setLayer(int _iLayer) {
		this.iLayer = _iLayer;
	}

	public void onUpdate(float timePerFrame) {

	}

	public int getLayer() {
		return iLayer;
	}

	public int getID1() {
		return 0;
	}

	public int getID2() {
		// Always returns the constant 3304060, and getID1 always returns 0, whatever the button's
		// state.
		return 3304060;
	}

	public boolean getTouchable() {
		return bTouchable;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	public boolean checkTouchCollision(float touchX, float touchY, int eventAction) {
		// On any other tab the method returns false without testing boundaries or setting
		// bPressed.
		if (Global.O().getShopTabID() == 3303050) {
			for (int i = 0; i < arRBoundary.size(); i++) {
				if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) {
					bTouched = true;
				}
			}

			for (int i = 0; i < arCBoundary.size(); i++) {
				if (arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) {
					bTouched = true;
				}
			}

			// A hit starts the pressed state that onDraw times, and bTouched is cleared so the
			// next call starts from false.
			if (bTouched) {
				TSLog.v(TAG, this, " TOUCHED !!");
				bTouched = false;
				bPressed = true;
				return true;
			}
		}
		return false;
	}

	/**
	 * Rectangles are matched only against _rBoundary and circles only against _cBoundary; the
	 * first hit returns true.
	 */
	public boolean checkCollision(RectBoundary _rBoundary, CircleBoundary _cBoundary) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(_rBoundary)) {
				return true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(_cBoundary)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Pairs every own boundary with every boundary of the same shape in the given lists, returning
	 * on the first overlap.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> _rBoundaryArr, ArrayList<CircleBoundary> _cBoundaryArr) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < _rBoundaryArr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(_rBoundaryArr.get(j))) {
					return true;
				}
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < _cBoundaryArr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(_cBoundaryArr.get(j))) {
					return true;
				}
			}
		}
		return false;
	}

	public void setInit() {
		;
	}

	public void onDraw(Canvas canvas, float timePerFrame) {
		if (Global.O().getShopTabID() == 3303050) {
			// The touch rectangle's left edge is set to the drawn position, posX plus the shop X
			// offset, on each draw.
			for (int i = 0; i < arRBoundary.size(); i++) {
				arRBoundary.get(i).setLeft(posX + Global.O().getShopX());
			}
			// pressed image stays for 10 frames
			if (bPressed)
				iPressCnt++;
			// Trace: a touch sets bPressed while the count is 0. Draws 1 through 9 raise the count
			// to 9 and show the pressed bitmap. The tenth draw reaches 10, resets both fields and
			// shows the normal bitmap.
			if (iPressCnt >= 10) {
				iPressCnt = 0;
				bPressed = false;
			}

			// Draw set background button
			if (!bPressed) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getShopX(), posY, null);
			} else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX + Global.O().getShopX(), posY, null);
			}
		}
	}

	public float getImageBottom() {
		return 0f;
	}

	/**
	 * Sets posX, scaled by dw when _bScalable is true, then puts rectangle left edges at posX and
	 * circle centers at posX + fWidth/2; setY, addX and addY follow the same pattern for their
	 * axis.
	 */
	public void setX(float _x, boolean _bScalable) {
		if (_bScalable)
			posX = _x * Global.O().dw;
		else
			posX = _x;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2f);
		}
	}

	public void setY(float _y, boolean _bScalable) {
		if (_bScalable)
			posY = _y * Global.O().dh;
		else
			posY = _y;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2f);
		}
	}

	public void addX(float _x, boolean _bScalable) {
		if (_bScalable)
			posX += _x * Global.O().dw;
		else
			posX += _x;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2f);
		}
	}

	public void addY(float _y, boolean _bScalable) {
		if (_bScalable)
			posY += _y * Global.O().dh;
		else
			posY += _y;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2f);
		}
	}

	public float[] getInformation() {
		return null;
	}

	public float getDamage() {
		return 0f;
	}

	public void empty1() {
	}

	public void setAction(int _iAction) {
	} // setAction

	public int getAction() {
		return 0;
	} // getAction

	public boolean getDie() {
		return false;
	}

	public void empty2() {

	}

	public void empty3() {

	}

	public void empty4() {

	}

	public void empty5() {

	}

	public void empty6() {

	}

	/**
	 * The array is empty, so this button lists no bitmaps for recycling.
	 */
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	public void recycleMembers() {
	}

	/**
	 * Scales a design-unit X by the global ratio dw, and GlobalY scales by dh.
	 */
	public float GlobalX(float _x) {
		return _x * Global.O().dw;
	}

	public float GlobalY(float _y) {
		return _y * Global.O().dh;
	}

	@Override
	public boolean addDamage(float _fDamage) {
		return false;
	}

}
