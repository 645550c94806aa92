/*
 * Draws a tappable image button that switches to a pressed bitmap while a touch holds it and
 * reports a fixed action id when asked. The constructor sizes one padded rectangle hit area from
 * the normal bitmap and then positions it through setX/setY. checkTouchCollision sets and clears
 * the shared bPressed flag, onDraw reads it to pick the bitmap, and getID1 clears it when the
 * owner collects the id. Most other interface methods return constants.
 */
package spring.minigame.snake.unit.pause;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeExitBtn implements TSObjectInterface {

	// System Variable
	public static final String TAG = "TSObject";
	// Collision Setting
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	/**
	 * Returned unchanged by getID1 so the owning panel can tell its buttons apart.
	 */
	private int actionId = 0;
	/**
	 * When false onDraw draws nothing; nothing in this class changes it.
	 */
	private boolean bImageSwitch = true;
	/**
	 * Written by checkTouchCollision, read by onDraw to choose the bitmap, cleared by getID1.
	 */
	private boolean bPressed = false;
	private int iImage = R.drawable.snake_game_over_button_menu;
	private int iImagePressed = R.drawable.snake_game_over_button_menu_pressed;

	// Support Setting
	private float fWidth, fHeight;

	// Position Setting
	private float posX, posY;

	public TSSnakeExitBtn(float x, float y, int actionId) {
		this.actionId = actionId;
		// Only the normal bitmap is measured; the pressed bitmap is drawn at the same origin with
		// no size of its own.
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		// Grows width and height by 10 with offsets of -5, e.g. a 60x40 image yields a 70x50
		// rectangle with offset (-5,-5).
		addCollisionRectBoundary(0, 0, fWidth + 10, fHeight + 10, -5, -5);
		// Must follow the boundary add, because setX/setY only move boundaries already in the
		// lists.
		setX(x, false);
		setY(y, false);
	}

	public void onUpdate(float delta) {

	}

	public void onDraw(Canvas canvas, float delta) {
		if (bImageSwitch == false)
			return;
		if(bPressed == false){
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY,
					null);
		} else {
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY,
					null);
		}
	}

	// Collision
	public void addCollisionRectBoundary(float l, float t, float w, float h,
			float offsetX, float offsetY) {
		RectBoundary rBoundary = new RectBoundary(l, t, w, h, offsetX, offsetY);
		arRBoundary.add(rBoundary);
	}

	public void addCollisionCircleBoundary(float x, float y, float r,
			float offsetX, float offsetY) {
		CircleBoundary cBoundary = new CircleBoundary(x, y, r, offsetX, offsetY);
		arCBoundary.add(cBoundary);
	}

	public void empty1() {
	}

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

	public boolean checkTouchCollision(float x, float y, int _Z) {
		// Re-tests only on a press or while already pressed: DOWN inside sets true, a MOVE outside
		// sets false, and later MOVE or UP events then skip the test and stay false, so a release
		// counts only if the touch began on the button and never left it.
		if (_Z == MotionEvent.ACTION_DOWN || bPressed) {
			// Cleared first so a touch outside every boundary releases the button.
			bPressed = false;
			for (int i = 0; i < arRBoundary.size(); i++) {
				if (arRBoundary.get(i).CheckTouchCollision(x, y)) {
					bPressed = true;
				}
			}
			for (int i = 0; i < arCBoundary.size(); i++) {
				if (arCBoundary.get(i).CheckTouchCollision(x, y))
					bPressed = true;
			}
		}
		if (bPressed == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A null argument skips that shape kind; the first overlapping boundary returns true.
	 */
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		if (rb != null) {
			for (int i = 0; i < arRBoundary.size(); i++) {
				if (arRBoundary.get(i).CheckCollision(rb))
					return true;
			}
		}
		if (cb != null) {
			for (int i = 0; i < arCBoundary.size(); i++) {
				if (arCBoundary.get(i).CheckCollision(cb))
					return true;
			}
		}
		return false;
	}

	/**
	 * Compares every pair, rectangles only with rectangles and circles only with circles.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb_arr,
			ArrayList<CircleBoundary> cb_arr) {
		if (rb_arr != null) {
			for (int i = 0; i < arRBoundary.size(); i++) {
				for (int j = 0; j < rb_arr.size(); j++) {
					if (arRBoundary.get(i).CheckCollision(rb_arr.get(j)))
						return true;
				}
			}
		}
		if (cb_arr != null) {
			for (int i = 0; i < arCBoundary.size(); i++) {
				for (int j = 0; j < cb_arr.size(); j++) {
					if (arCBoundary.get(i).CheckCollision(cb_arr.get(j)))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public void setInit() {
	}

	public int getAction() {
		return 0;
	}

	@Override
	public void setAction(int action) {
	}

	public int getAnimation() {
		return 0;
	}

	public boolean getTouchable() {
		return true;
	}

	/**
	 * Rectangle left edges follow posX and circle centres sit half a width right, e.g. posX 338
	 * and width 60 put a circle centre at 368.
	 */
	public void addX(float x, boolean resetImagePoint) {
		posX += x;
		for (int j = 0; j < arRBoundary.size(); j++) {
			arRBoundary.get(j).setLeft(posX);
		}
		for (int j = 0; j < arCBoundary.size(); j++) {
			arCBoundary.get(j).setX(posX + fWidth / 2);
		}
	}

	public void addY(float y, boolean resetImagePoint) {
		posY += y;
		for (int j = 0; j < arRBoundary.size(); j++) {
			arRBoundary.get(j).setTop(posY);
		}
		for (int j = 0; j < arCBoundary.size(); j++) {
			arCBoundary.get(j).setY(posY + fHeight / 2);
		}
	}

	/**
	 * Absolute version of addX with the same boundary updates.
	 */
	public void setX(float x, boolean resetImagePoint) {
		this.posX = x;
		for (int j = 0; j < arRBoundary.size(); j++) {
			arRBoundary.get(j).setLeft(this.posX);
		}
		for (int j = 0; j < arCBoundary.size(); j++) {
			arCBoundary.get(j).setX(this.posX + fWidth / 2);
		}
	}

	public void setY(float y, boolean resetImagePoint) {
		this.posY = y;
		for (int j = 0; j < arRBoundary.size(); j++) {
			arRBoundary.get(j).setTop(this.posY);
		}
		for (int j = 0; j < arCBoundary.size(); j++) {
			arCBoundary.get(j).setY(this.posY + fHeight / 2);
		}
	}

	public float getX() {
		return posX;
	}

	public float getY() {
		return posY;
	}

	public float GlobalX(float x) {
		return 0;
	}

	public float GlobalY(float y) {
		return 0;
	}

	public boolean addDamage(float damage) {
		return false;
	}

	public float getDamage() {
		return 0;
	}

	public float getImageBottom() {
		return 0;
	}

	public float[] getInformation() {
		return null;
	}

	/**
	 * Clearing bPressed here makes the button draw its normal image again once the panel has read
	 * the id on release.
	 */
	public int getID1() {
		bPressed = false;
		return actionId;
	}

	public int getID2() {
		return 0;
	}
	public void setLayer(int id){
		
	}
	public int getLayer(){
		return 0;
	}

	/**
	 * Returns the live list, so changes by the caller alter this button's hit area.
	 */
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	
	public boolean getDie() {
		return false;
	}

	public void recycleMembers() {
	}
	
	public int[] getRecycleBitmapArr(){
		return new int[]{};
	}
}
