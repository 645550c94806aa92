/*
 * Draws a dialog setting icon at a fixed offset from a given origin and reports touches on it
 * through one rectangle boundary. The constructor measures the bitmap, positions the icon, creates
 * the rectangle, and then sets layer 5 and touchable. On each frame onDraw chooses between two
 * bitmaps from the global dialog flag. The position setters update posX/posY and pass the new
 * value to every stored boundary, so what is drawn and what is hit-tested stay in the same place.
 * Most remaining interface methods return constants or do nothing.
 */
package spring.sweetgarden.global.unit.control;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SettingDialog_Btn implements TSObjectInterface {
	private static final String TAG = "TSObject";
	
	/**
	 * Hit areas in screen pixels. The constructor adds only a rectangle, so the circle list
	 * matters only once a caller adds circles.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	private float posX, posY;
	private float fWidth, fHeight;
	private int iLayer;
	private boolean bTouchable, bTouched;
	
	/**
	 * Assigned true in the constructor and never reset in this class, so onDraw always draws.
	 */
	private boolean bImageSwitch;
	/**
	 * iImage is drawn while the dialog flag is on and iImagePressed while it is off. The size is
	 * taken from iImage alone.
	 */
	private int iImage, iImagePressed;
	
	public TSO_SettingDialog_Btn(float fx, float fy) {
		this.arRBoundary = new ArrayList<RectBoundary>();
		this.arCBoundary = new ArrayList<CircleBoundary>();
		
		this.posX = 0.0f; this.posY = 0.0f;
		this.fWidth = 0.0f; this.fHeight = 0.0f;
		this.iLayer = 0;
		this.bTouchable = false; this.bTouched = false;
		this.bImageSwitch = false;
		this.iImage = R.drawable.icon_setting_dialog;
		this.iImagePressed = R.drawable.icon_setting_dialog_off;
		
		//재질 넓이 설정
		
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(this.iImage);
		// These dimensions from the on-state bitmap span the hit rectangle and give the half-size
		// offsets for circle centres in the setters.
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(this.iImage);
		
		// The offset (142, 80) in design units is scaled by the global factors; for example, fx =
		// 100 with dw = 2.0 gives posX = 100 + 284 = 384.
		this.posX = fx + GlobalX(142.0f); this.posY = fy + GlobalY(80.0f);
		
		bImageSwitch = true;

		// Created after posX/posY are settled, since the rectangle is given their float values at
		// this moment; both offsets are zero.
		addCollisionRectBoundary(this.posX, this.posY, this.posX+this.fWidth, this.posY+this.fHeight, 0, 0);
		setLayer(5);
		this.bTouchable = true;
	}
	
	@Override
	public int getID1() {
		return 0;
	}

	@Override
	public int getID2() {
		// A constant shared by all instances of this class and distinct from the battery and ID
		// buttons' values.
		return 1789044;
	}
	
	@Override
	public float getImageBottom() {
		return 0;
	}
	
	@Override
	public int getAction() {
		return 0;
	}

	@Override
	public float getDamage() {
		return 0;
	}
	
	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public boolean getTouchable() {
		return this.bTouchable;
	}

	@Override
	public int getLayer() {
		return this.iLayer;
	}

	@Override
	public void setAction(int action) {
	}

	@Override
	public void setInit() {
	} 
	
	public void addCollisionRectBoundary(float fLeft, float fTop, float fRight, float fBottom, float fOffsetX, float fOffsetY) {
		RectBoundary rB = new RectBoundary(fLeft, fTop, fRight, fBottom, fOffsetX, fOffsetY);
		this.arRBoundary.add(rB);
	}
	
	public void addCollisionCircleBoundary(float fX, float fY, float fRadius, float fOffsetX, float fOffsetY) {
		CircleBoundary cB = new CircleBoundary(fX, fY, fRadius, fOffsetX, fOffsetY);
		this.arCBoundary.add(cB);
	}

	@Override
	public void recycleMembers() {
		
	}
	
	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	}
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return this.arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return this.arCBoundary;
	}

	@Override
	public boolean checkTouchCollision(float touchX, float touchY,
			int iReverse) {
		// Any boundary containing the point sets bTouched. Every boundary is visited, and with no
		// boundaries the method returns false.
		for(int i=0;i<this.arRBoundary.size();i++) {
			if(this.arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) this.bTouched = true;
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			if(this.arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) this.bTouched = true;
		}
		// Resetting bTouched before returning true means the flag never carries a hit over into a
		// later call.
		if(this.bTouched) {
			this.bTouched = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary objRectBoundary,
			CircleBoundary objCircleBoundary) {
		// Shapes are compared only with their own kind: rectangles with the given rectangle, and
		// circles with the given circle. The method returns on the first hit.
		for(int i=0;i<this.arRBoundary.size();i++) {
			if(this.arRBoundary.get(i).CheckCollision(objRectBoundary)) return true;			
		}
		
		for(int i=0;i<this.arCBoundary.size();i++) {
			if(this.arCBoundary.get(i).CheckCollision(objCircleBoundary)) return true;
		}
		
		return false;
	}

	@Override
	public boolean checkCollisionArr(
			ArrayList<RectBoundary> arObjRectBoundary,
			ArrayList<CircleBoundary> arObjCircleBoundary) {
		// Nested loops test every pair of own and passed rectangles, then every pair of circles.
		// The search stops at the first overlap.
		for(int j=0;j<arRBoundary.size();j++) {
			for(int i=0;i<arObjRectBoundary.size();i++) {
				if(arRBoundary.get(j).CheckCollision(arObjRectBoundary.get(i))) return true;
			}
		}
		for(int j=0;j<arCBoundary.size();j++) {
			for(int i=0;i<arObjCircleBoundary.size();i++) {
				if(arCBoundary.get(j).CheckCollision(arObjCircleBoundary.get(i))) return true;
			}
		}
		return false;
	}

	@Override
	public boolean addDamage(float damage) {
		return false;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// An empty array, not null, so callers that iterate over it have nothing to release for
		// this button.
		return new int[]{};
	}

	@Override
	public void onDraw(Canvas canvas, float timeLag) {
		if(bImageSwitch) {
			// Global.O().getDialogOn() is checked on each draw, so the shown bitmap tracks the
			// flag without notifying this object.
			if(Global.O().getDialogOn()) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
		}
	}

	@Override
	public void onUpdate(float timeLag) {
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
	public void setX(float x, boolean bResolution) {
		// bResolution means x is in design units and is multiplied by dw; for example, x = 20 with
		// dw = 1.5 gives posX = 30.
		if(bResolution) {
			//해상도
			this.posX = x*Global.O().dw;
		} else this.posX = x;
		
		// Rectangles receive the new posX through setLeft, and circles are centred at posX +
		// fWidth/2 to stay over the bitmap.
		for(int j=0;j<this.arRBoundary.size();j++) {
			this.arRBoundary.get(j).setLeft(this.posX);
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2);
		}
	}

	@Override
	public void setY(float y, boolean bResolution) {
		if(bResolution) {
			//해상도
			this.posY = y*Global.O().dh;
		} else this.posY = y;
		
		// Same pattern as setX on the vertical axis, using setTop for rectangles and posY +
		// fHeight/2 for circle centres.
		for(int j=0;j<this.arRBoundary.size();j++) {
			this.arRBoundary.get(j).setTop(this.posY);
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2);
		}
	}

	@Override
	public void addX(float x, boolean bResolution) {
		// The delta accumulates onto posX; for example, posX = 384 with x = 4, bResolution true
		// and dw = 2.0 gives 392.
		if(bResolution) {
			//해상도
			this.posX += x*Global.O().dw;
		} else this.posX += x;
		for(int j=0;j<this.arRBoundary.size();j++) {
			this.arRBoundary.get(j).setLeft(this.posX);
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2);
		}
	}

	@Override
	public void addY(float y, boolean bResolution) {
		// Like addX but vertical, scaled by dh when bResolution is set, followed by the same
		// boundary refresh.
		if(bResolution) {
			//해상도
			this.posY += y*Global.O().dh;
		} else this.posY += y;
		for(int j=0;j<this.arRBoundary.size();j++) {
			this.arRBoundary.get(j).setTop(this.posY);
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2);
		}
	}

	@Override
	public float GlobalX(float f) {
		// Scales a design-unit value by the global horizontal factor dw; GlobalY uses dh.
		return f*Global.O().dw;
	}

	@Override
	public float GlobalY(float f) {
		return f*Global.O().dh;
	}

}
