/*
 * Shows the pause screen: a panel bitmap with three buttons laid out in a row at fixed screen
 * coordinates. The panel draws its image, then each button, and forwards each touch to the buttons
 * in list order. When a release lands on a button its id is stored in ACTION_ID for the caller to
 * read through getID1. setAction and getAnimation store and return one int; most other interface
 * methods return constants.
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

public class TSSnakePausePanel implements TSObjectInterface {

	// System Variable
	private static final String TAG = "TSObject";
	// Collision Setting
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Id of the last button released on; 0 until then and not reset afterwards.
	 */
	private int ACTION_ID = 0;
	private int ACTION = 0;
	private boolean bImageSwitch = true;
	/**
	 * List order gives draw order and hit priority; the first button that reports a touch wins.
	 */
	private ArrayList<TSObjectInterface> arButton = new ArrayList<TSObjectInterface>();

	private int iImage = R.drawable.snake_game_pause_panel;

	// Support Setting
	private float fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
	private float fHeight = TSBitmapManager.O().getBitmapHeight(iImage);

	// Position Setting
	private float posX = 290;
	private float posY = 309;

	public TSSnakePausePanel() {
		// Buttons share y 325 at x 305, 370 and 436, roughly 65 pixels apart, with ids the caller
		// can tell apart.
		arButton.add(new TSSnakeExitBtn(305,325,22330050));
		arButton.add(new TSSnakeRestartBtn(370,325,22330060));
		arButton.add(new TSSnakeResumeBtn(436,325,22330070));
	}
	public void onUpdate(float delta) {

	}

	public void onDraw(Canvas canvas, float delta) {
		if (bImageSwitch == false)
			return;
		// Panel first, then buttons on top.
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY,
				null);
		for(int i = 0; i < arButton.size(); i++){
			arButton.get(i).onDraw(canvas, delta);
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
		for(int i = 0; i < arButton.size(); i ++){
			// Any touch phase on a button returns true, but only ACTION_UP copies its id, and that
			// getID1 call also resets the button.
			if(arButton.get(i).checkTouchCollision(x, y, _Z)){
				if(_Z == MotionEvent.ACTION_UP)
					ACTION_ID = arButton.get(i).getID1();
				return true;
			}
		}
		return false;
	}

	/**
	 * With no boundaries added by the constructor, both loops run zero times and the result is
	 * false.
	 */
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(rb))
				return true;
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(cb))
				return true;
		}
		return false;
	}

	public boolean checkCollisionArr(ArrayList<RectBoundary> rb_arr,
			ArrayList<CircleBoundary> cb_arr) {
		// The argument lists are read only inside the inner loops, so they are touched only when
		// this panel has boundaries.
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < rb_arr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(rb_arr.get(j)))
					return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < cb_arr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(cb_arr.get(j)))
					return true;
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
		// Returned by getAnimation.
		ACTION = action;

	}

	public int getAnimation() {
		return ACTION;
	}

	public boolean getTouchable() {
		return true;
	}

	/**
	 * Moves the panel image and boundaries only; buttons keep their constructor positions.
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
	 * Returns the stored id without clearing it.
	 */
	public int getID1() {
		return ACTION_ID;
	}

	public int getID2() {
		return 0;
	}

	public void setLayer(int a) {

	}

	public int getLayer() {
		return 0;
	}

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
