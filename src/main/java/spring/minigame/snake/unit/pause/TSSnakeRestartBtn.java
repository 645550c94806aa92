/*
 * Draws a restart button on a canvas and reports touches on it through the shared object
 * interface. The constructor sizes the button from its normal bitmap, registers one padded
 * rectangle, then places it. setX, setY, addX and addY keep every boundary aligned with the
 * drawing position. checkTouchCollision sets the pressed flag that onDraw reads to pick the
 * pressed bitmap. getID1 clears that flag while handing back the action id given at construction,
 * and most remaining interface methods return fixed values.
 */
package spring.minigame.snake.unit.pause;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeRestartBtn implements TSObjectInterface {
	public static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();		// 실제 충돌에 영향을 받는 요소
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();		// 실제 충돌에 영향을 받는 요소
	/**
	 * Returned by getID1; set once from the constructor's id1 argument.
	 */
	private int actionId = 0;
	private float posX;
	private float posY;
	
	private boolean bImageSwitch = true;
	/**
	 * Set by checkTouchCollision and cleared by getID1; while true, onDraw shows iImagePressed
	 * instead of iImage.
	 */
	private boolean bPressed = false;
	private int iImage = R.drawable.snake_game_over_button_restart;
	private int iImagePressed = R.drawable.snake_game_over_button_restart_pressed;
	
	/**
	 * Measured from the normal bitmap only; also used to centre any circle boundary on the image.
	 */
	private float fWidth;
	private float fHeight;
	
	public TSSnakeRestartBtn(float x, float y, int id1) {
		actionId = id1;
		fWidth = TSBitmapManager.O().getBitmapWidth(this.iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(this.iImage);
		
		// The rectangle is 10 larger than the bitmap in each dimension and carries offsets of -5,
		// so a 100x40 bitmap gives a 110x50 hit box. It must exist before setX/setY run, because
		// those calls only move boundaries already in the lists.
		addCollisionRectBoundary(0, 0, fWidth + 10, fHeight + 10, -5, -5);
		setX(x, false);
		setY(y, false);
	}
	
	public void addCollisionRectBoundary(float x, float y, float w, float h, float offX, float offY) {
		RectBoundary result = new RectBoundary(x, y, w, h, offX, offY);
		arRBoundary.add(result);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float r, float offX, float offY) {
		CircleBoundary result = new CircleBoundary(x, y, r, offX, offY);
		arCBoundary.add(result);
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; };
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; };
	
	@Override
	public void setInit() {}
	/**
	 * Reading the action id resets the pressed state, so the next onDraw shows the normal bitmap
	 * again.
	 */
	@Override
	public int getID1() { bPressed = false; return actionId; }
	@Override
	public int getID2() { return 0; }
	@Override
	public void setAction(int action) {}
	@Override
	public int getAction() { return 0; }
	public int getAnimation() { return 0; }
	@Override
	public void recycleMembers() {}
	
	@Override
	public boolean checkTouchCollision(float _x, float _y, int action) {
		// Action 0 is a touch-down. Other events are re-tested only while already pressed, so a
		// drag that leaves every boundary clears the flag, and a move that starts outside never
		// sets it.
		if(action == 0 || bPressed == true) {
			bPressed = false;
			for(int i = 0; i < arRBoundary.size(); i++) {
				if(arRBoundary.get(i).CheckTouchCollision(_x, _y)) { // 이미지에 터치 충돌을 검사
					bPressed = true;
				}
			}
			for(int i = 0; i < arCBoundary.size(); i++) {
				if(arCBoundary.get(i).CheckTouchCollision(_x, _y)) { // 이미지에 터치 충돌을 검사
					bPressed = true;
				}
			}
		}
		
		
		// Also false when there are no boundaries at all, since nothing can set the flag after it
		// was cleared.
		if(bPressed == true) return true; else return false;
	}
	
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		// Rectangles are tested only against rb and circles only against cb. A null argument skips
		// its list, and the first overlap found returns true.
		if(rb != null) {
			for(int i = 0; i < arRBoundary.size(); i++) {
				if(arRBoundary.get(i).CheckCollision(rb)) return true;
			}
		}
		if(cb != null) {
			for(int i = 0; i < arCBoundary.size(); i++) {
				if(arCBoundary.get(i).CheckCollision(cb)) return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rbArr, ArrayList<CircleBoundary> cbArr) {
		// Each own rectangle is paired with each rectangle in rbArr, and likewise for circles; the
		// first overlapping pair ends the search.
		if(rbArr != null) {
			for(int i = 0; i < arRBoundary.size(); i++) {
				for(int k = 0; k < rbArr.size(); k++) {
					if(arRBoundary.get(i).CheckCollision(rbArr.get(k))) return true;
				}
			}
		}
		if(cbArr != null) {
			for(int i = 0; i < arCBoundary.size(); i++) {
				for(int k = 0; k < cbArr.size(); k++) {
					if(arCBoundary.get(i).CheckCollision(cbArr.get(k))) return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void onUpdate(float timestep) {
		
	}
	@Override
	public void onDraw(Canvas canvas, float timestep) {
		// The bitmap's top-left corner goes at posX, posY, and nothing is drawn unless
		// bImageSwitch is true.
		if(bImageSwitch == true)  {
			if(bPressed == false) {
				canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
			}
			else {
				canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null);
			}
		}
	};

	@Override
	public void setX(float x, boolean bEffect) {
		// Rectangles follow the position by their left edge, while circles are centred
		// horizontally on the image at posX + fWidth / 2; bEffect is ignored.
		posX = x;
		for(int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	@Override
	public void setY(float y, boolean bEffect) {
		// Same alignment as setX on the vertical axis: rectangle tops at posY, circle centres at
		// posY + fHeight / 2.
		posY = y;
		for(int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	@Override
	public void addX(float x, boolean bEffect) {
		// Shifts relative to the current position, then re-aligns every boundary exactly as setX
		// does.
		posX += x;
		for(int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	@Override
	public void addY(float y, boolean bEffect) {
		posY += y;
		for(int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	public float getX() { return posX; }
	public float getY() { return posY; }
	@Override
	public float GlobalX(float pos) { return 0f; }
	@Override
	public float GlobalY(float pos) { return 0f; }
	
	@Override
	public float getDamage() { return 0; };
	@Override
	public void empty1() {}
	@Override
	public boolean getDie() { return false; };
	@Override
	public boolean addDamage(float f1) { return false; };
	@Override
	public void empty2() {}
	@Override
	public int getLayer() { return 0; }
	public void setLayer(int lay) {}
	@Override
	public boolean getTouchable() { return true; };
	@Override
	public void empty3() {}
	@Override
	public void empty4() {}
	@Override
	public void empty5() {}
	/**
	 * An empty array rather than null, unlike getInformation below, which returns null.
	 */
	@Override
	public int[] getRecycleBitmapArr() { return new int[0]; }
	@Override
	public float[] getInformation() { return null; }
	@Override
	public void empty6() {}
	@Override
	public float getImageBottom() { return 0; }
}
