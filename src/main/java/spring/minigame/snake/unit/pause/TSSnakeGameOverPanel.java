/*
 * Shows the game-over screen: a title bitmap, a panel bitmap and two buttons, each at fixed screen
 * coordinates. The panel owns its buttons, draws them after its own images and forwards each touch
 * to them in list order. On a touch release over a button it copies that button's id into
 * ACTION_ID, which the caller reads back through getID1. setAction and getAnimation store and
 * return one int; the rest mostly return constants.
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

public class TSSnakeGameOverPanel implements TSObjectInterface {

	// System Variable
	private static final String TAG = "TSObject";
	// Collision Setting
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Id of the last button released on; 0 until then, and kept until another release replaces it.
	 */
	private int ACTION_ID = 0;
	private int ACTION = 0;
	private boolean bImageSwitch = true;
	/**
	 * List order decides both draw order and which button wins when hit areas overlap.
	 */
	private ArrayList<TSObjectInterface> arButton = new ArrayList<TSObjectInterface>();

	private int iImageText = R.drawable.snake_game_over;
	private int iImage = R.drawable.snake_game_over_panel;

	// Support Setting
	private float fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
	private float fHeight = TSBitmapManager.O().getBitmapHeight(iImage);

	// Position Setting
	private float posXtext = 280;
	private float posYtext = 80;
	private float posX = 310;
	private float posY = 309;

	public TSSnakeGameOverPanel() {
		// Buttons sit at y 325, 16 pixels below the panel top, with x 338 and 405, 67 pixels
		// apart.
		arButton.add(new TSSnakeExitBtn(338,325,22330050));
		arButton.add(new TSSnakeResumeBtn(405,325,22330060));
	}
	public void onUpdate(float delta) {

	}

	public void onDraw(Canvas canvas, float delta) {
		if (bImageSwitch == false)
			return;
		// Title and panel are drawn first so the buttons paint over them.
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImageText), posXtext, posYtext,
				null);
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
			// The first button reporting a hit ends the loop; on DOWN or MOVE this returns true
			// without touching ACTION_ID, and only UP records the id, whose getID1 call also
			// resets that button.
			if(arButton.get(i).checkTouchCollision(x, y, _Z)){
				if(_Z == MotionEvent.ACTION_UP)
					ACTION_ID = arButton.get(i).getID1();
				return true;
			}
		}
		return false;
	}

	/**
	 * Arguments go straight to each boundary; the constructor adds none, so this returns false
	 * until boundaries are added.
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
		// The argument lists are only read inside the inner loops, so with no own boundaries they
		// are never touched.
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
		// Stored value is returned by getAnimation.
		ACTION = action;

	}

	public int getAnimation() {
		return ACTION;
	}

	public boolean getTouchable() {
		return true;
	}

	/**
	 * Moves only posX and the panel's boundaries; the title and buttons keep their own positions.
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
	 * Unlike the button's getID1, this does not clear anything.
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
