/*
 * Draws one shop window frame whose bitmap depends on the item currently selected in the shop, and
 * exposes it through TSObjectInterface for layering, touch and collision checks. Each onDraw call,
 * unless the shop tab ID is 3303050, runs setWindowImage first. That method reads the global shop
 * item ID and picks a frame drawable. When the choice changes, it recycles the previous bitmap and
 * recomputes the centering offsets. The frame is then drawn around the stored center, shifted by
 * the global shop X offset. Positions are kept in screen pixels converted from design units
 * through GlobalX/GlobalY, and the only collision boundaries are those added through the add
 * methods; the constructor adds none.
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

public class TSO_ShopWindow implements TSObjectInterface {
	private static final String TAG = "TSObject";
	private float posX, posY;
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private float fWidth = 0f, fHeight = 0f;
	/**
	 * posXdiff and posYdiff are subtracted from the center when drawing so the current bitmap is
	 * centered, and they are set in setWindowImage; posYdiffPot is an extra upward shift used only
	 * in the bPotDraw branch of onDraw.
	 */
	private float posXdiff = 0f, posYdiff = 0f, posYdiffPot = 0f;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch = false;
	private boolean bPotDraw = false;

	private int tabID;

	/**
	 * Resource IDs of the front and rear window images, plus the front ID from before the latest
	 * setWindowImage call; -1 means no image has been chosen yet.
	 */
	private int iImageWindowF = -1, iImageWindowR = -1, iImageWindow_imsi = -1;

	/**
	 * _initX and _initY are not read; posX and posY are design-unit top-left values that become
	 * the window's center. Example with dw = dh = 2 and posX = 10: fWidth = 528, so this.posX = 20
	 * + 264 = 284.
	 */
	public TSO_ShopWindow(float _initX, float _initY, float posX, float posY) {

		// window center position
		fWidth = GlobalX(264f);
		fHeight = GlobalY(154f);
		this.posX = GlobalX(posX) + fWidth / 2f;
		this.posY = GlobalY(posY) + fHeight / 2f;

		posYdiffPot = GlobalY(75f);

		// boolean set
		bImageSwitch = true;

		// Layer
		setLayer(5);

		// touch bool set
		bTouchable = true;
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
		return iImageWindowF;
	}

	public int getID2() {
		return tabID;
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

	/**
	 * Tests every rectangle and circle boundary without stopping early and ignores eventAction;
	 * bTouched is cleared before returning true so the next call starts from false. With no
	 * boundaries added it returns false.
	 */
	public boolean checkTouchCollision(float touchX, float touchY, int eventAction) {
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

		if (bTouched) {
			bTouched = false;
			return true;
		}
		return false;
	}

	/**
	 * Returns on the first hit; rectangles are tested only against _rBoundary and circles only
	 * against _cBoundary, never across shapes.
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
	 * Same shape-to-shape rule as checkCollision, but every own boundary is paired with every
	 * boundary in the matching list; an empty list on either side gives no hits for that shape.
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
		// The window is hidden while the shop tab ID is 3303050, the same tab ID that
		// TSO_Shop_SetBackground requires before it draws or accepts touches.
		if (bImageSwitch && Global.O().getShopTabID() != 3303050) {
			// image set...
			setWindowImage();

			// draw
			if (!bPotDraw) {
				// The top-left corner is the center minus half the bitmap size, with X moved by
				// the global shop X offset so the window follows the shop's horizontal position.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageWindowF, true), (posX + Global.O().getShopX()) - posXdiff, posY - posYdiff, null);
			} else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageWindowF, true), (posX + Global.O().getShopX()) - posXdiff, posY - posYdiffPot - posYdiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageWindowR, true), (posX + Global.O().getShopX()) - posXdiff, posY - posYdiffPot - posYdiff, null);
			}
		}
	}

	private void setWindowImage() {
		iImageWindow_imsi = iImageWindowF;

		bPotDraw = false;

		// The selected item ID picks the frame; every case sets the rear image to empty_image, and
		// only the front image varies.
		int iItemID = Global.O().getShopItemID(true);

		switch (iItemID) {
		// silver window
		case 43100: case 131000: case 13100160: case 23183000:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_silver;
			break;
		// gold window
		case 133130: case 331600: case 3310080: case 33100150: case 331830070:
		case 433100430:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_gold;
			break;

		// Box
		case 3320010:
		case 3320020:
		case 3320030:
		case 3320040:
		case 3320050:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_box;
			break;

		// FERTILIZER
		case 3330010:
		case 3330020:
		case 3330030:
		case 3330040:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_fertilizer;
			break;
		// SUPPLEMENT
		case 3330050:
		case 3330060:
		case 3330070:
		case 3330080:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_supplement;
			break;
		// MIX ITEM
		case 3330090:
		case 3330100:
		case 3330110:
		case 3330120:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_mix;
			break;
		// SHOP SONGS
		case 3340010:
		case 3340020:
		case 3340030:
		case 3340040:
		case 3340050:
		case 3340060:
		case 3340070:
		case 3340080:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_music;
			break;
		// POT
		case 3350010:
		case 3350020:
		case 3350030:
		case 3350040:
		case 3350050:
		case 3350060:
		case 3350070:
		case 3350080:
		case 3350090:
		case 3350100:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_pot;
			break;
		// Ad free
		case 10100150:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_ad_free;
			break;
		//Medal
		case 22341403:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.shop_window_medal;
			break;

		// Any item ID not listed above, including when no item is selected, gets empty_image as
		// its front, so that placeholder is what gets drawn.
		default:
			iImageWindowR = R.drawable.empty_image;
			iImageWindowF = R.drawable.empty_image;
			break;
		}

		// window image changed: free the old bitmap and recenter on the new one
		if (iImageWindow_imsi != iImageWindowF) {
			if (iImageWindow_imsi != R.drawable.empty_image)
				BitmapManagerOld.O().recycleBitmap(iImageWindow_imsi);

			// Offsets come from the new bitmap's size. For a 200x100 bitmap with dh = 1, posXdiff
			// = 100 and posYdiff = 50 + 20 = 70, which places the image 20 px above the stored
			// center.
			posXdiff = BitmapManagerOld.O().getBitmapWidth(iImageWindowF) / 2;
			posYdiff = BitmapManagerOld.O().getBitmapHeight(iImageWindowF) / 2 + GlobalY(20f);
		}
	}

	public float getImageBottom() {
		return 0f;
	}

	/**
	 * Sets the center X, scaled by dw when _bScalable is true, then realigns boundaries:
	 * rectangles get posX as their left edge and circles get posX + fWidth/2 as their center.
	 * setY, addX and addY follow the same pattern.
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

	/**
	 * Example: addX(10, true) with dw = 2 moves posX by 20 before the boundaries are realigned.
	 */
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

	/**
	 * Returns null, so callers must check the result before indexing it.
	 */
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
	 * The array is empty; the window's bitmap is recycled only inside setWindowImage, when the
	 * chosen image changes.
	 */
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	public void recycleMembers() {
	}

	public boolean addDamage(float _fDamage) {
		return false;
	}

	/**
	 * Converts design units to screen pixels by multiplying by the global width ratio dw; GlobalY
	 * does the same with dh.
	 */
	public float GlobalX(float _x) {
		return _x * Global.O().dw;
	}

	public float GlobalY(float _y) {
		return _y * Global.O().dh;
	}


}
