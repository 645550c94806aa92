/*
 * Draws a resume button on a canvas and answers touch and overlap queries through the shared
 * object interface. At construction it reads the normal bitmap's size and adds one rectangle
 * enlarged around it. It then positions itself, so each later move carries the rectangle along. A
 * touch inside the boundaries marks the button pressed, which switches the drawn bitmap. Fetching
 * the action id through getID1 releases that pressed state, and the interface's remaining methods
 * mostly return constants.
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

public class TSSnakeResumeBtn implements TSObjectInterface {
	public static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();		// 실제 충돌에 영향을 받는 요소
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();		// 실제 충돌에 영향을 받는 요소
	/**
	 * Handed out by getID1; comes from the constructor's id1.
	 */
	private int actionId = 0;
	private float posX;
	private float posY;
	
	private boolean bImageSwitch = true;
	/**
	 * True from a touch inside the boundaries until getID1 is called or a later event falls
	 * outside; selects which bitmap onDraw paints.
	 */
	private boolean bPressed = false;
	private int iImage = R.drawable.snake_game_over_button_resume;
	private int iImagePressed = R.drawable.snake_game_over_button_resume_pressed;
	
	/**
	 * Taken from the unpressed bitmap; circle boundaries are centred using half of these sizes.
	 */
	private float fWidth;
	private float fHeight;
	
	public TSSnakeResumeBtn(float x, float y, int id1) {
		actionId = id1;
		fWidth = TSBitmapManager.O().getBitmapWidth(this.iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(this.iImage);
		
		// Width and height get 10 added with offsets of -5, so for example a 120x60 bitmap yields
		// a 130x70 hit rectangle. Adding it before setX/setY matters, since positioning only
		// updates boundaries already stored.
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
	 * Clears the pressed look as a side effect of reading the id.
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
		// Non-down events are tested only while the button is pressed. Sliding off the boundaries
		// releases it, and a touch that began elsewhere cannot press it by moving over it.
		if(action == MotionEvent.ACTION_DOWN || bPressed == true) {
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
		
		
		// Reports the current pressed flag, so an unpressed button ignoring a non-down event
		// returns false.
		if(bPressed == true) return true; else return false;
	}
	
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		// Rectangle-to-rectangle and circle-to-circle checks only; either argument may be null to
		// skip that kind, and any single overlap returns true at once.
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
		// Tests all pairs between own rectangles and rbArr, then own circles and cbArr, stopping
		// at the first hit.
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
		// Painted with its top-left at posX, posY, only when bImageSwitch is true.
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
		// Rectangle left edges take posX and circle centres take posX + fWidth / 2; bEffect has no
		// effect here.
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
		// Rectangle tops take posY and circle centres take posY + fHeight / 2, matching setX.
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
		// Relative move: posX grows by x, and boundaries are then re-synced as in setX.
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
		// Relative vertical move, re-syncing boundaries as setY does.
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
	/**
	 * Returns 0 regardless of pos.
	 */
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
	 * Returns an empty array, whereas getInformation returns null.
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
