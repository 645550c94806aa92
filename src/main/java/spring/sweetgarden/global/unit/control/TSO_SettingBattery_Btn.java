/*
 * Draws a battery setting icon at a fixed offset from a given origin and reports touches on it
 * through one rectangle boundary. The constructor reads the bitmap size, places the icon, builds
 * the rectangle, and then sets layer 5 and touchable. On each frame onDraw picks one of two
 * bitmaps from the global battery flag. The position setters move posX/posY and push the new value
 * into every stored boundary, so drawing and hit testing stay aligned. Most other interface
 * methods return fixed values or do nothing.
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

public class TSO_SettingBattery_Btn implements TSObjectInterface {
	private static final String TAG = "TSObject";
	
	/**
	 * Hit areas in screen pixels. Touch and collision checks scan both lists, and the constructor
	 * fills only the rectangle list.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	private float posX, posY;
	private float fWidth, fHeight;
	private int iLayer;
	private boolean bTouchable, bTouched;
	
	/**
	 * Set true in the constructor and never cleared in this class, so onDraw draws on every call.
	 */
	private boolean bImageSwitch;
	/**
	 * Drawable ids. iImage is drawn while the battery flag is on and iImagePressed while it is
	 * off; only iImage decides the size.
	 */
	private int iImage, iImagePressed;
	
	public TSO_SettingBattery_Btn(float fx, float fy) {
		this.arRBoundary = new ArrayList<RectBoundary>();
		this.arCBoundary = new ArrayList<CircleBoundary>();
		
		this.posX = 0.0f; this.posY = 0.0f;
		this.fWidth = 0.0f; this.fHeight = 0.0f;
		this.iLayer = 0;
		this.bTouchable = false; this.bTouched = false;
		this.bImageSwitch = false;
		this.iImage = R.drawable.icon_setting_battery;
		this.iImagePressed = R.drawable.icon_setting_battery_off;
		
		//재질 넓이 설정
		
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(this.iImage);
		// The size comes from the on-state bitmap. It sets the extent of the hit rectangle and the
		// circle centre offsets used by the setters.
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(this.iImage);
		
		// The offset (19, 80) is in design units and is scaled by GlobalX/GlobalY; for example, fx
		// = 100 with dw = 2.0 gives posX = 100 + 38 = 138.
		this.posX = fx + GlobalX(19.0f); this.posY = fy + GlobalY(80.0f);
		
		bImageSwitch = true;

		// Built only after posX/posY are final, because the rectangle receives their float values
		// at this moment; both offsets are zero.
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
		// Returns a fixed value for every instance of this class; the sibling setting buttons
		// return different constants.
		return 1789042;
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
		// A hit in either list sets bTouched, and the loops do not stop early, so every boundary
		// is checked. With both lists empty the result is false.
		for(int i=0;i<this.arRBoundary.size();i++) {
			if(this.arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) this.bTouched = true;
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			if(this.arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) this.bTouched = true;
		}
		// bTouched is cleared before returning true, so each call starts unhit and a touch is not
		// reported again on the next call.
		if(this.bTouched) {
			this.bTouched = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary objRectBoundary,
			CircleBoundary objCircleBoundary) {
		// Rectangles are tested only against the given rectangle, and circles only against the
		// given circle. The first hit returns true.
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
		// Every own rectangle is paired with every passed rectangle, then circles with circles, so
		// the cost grows with the product of the list sizes. The first overlap ends the search.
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
		// Returns an empty array rather than null, so a caller looping over it frees nothing for
		// this button.
		return new int[]{};
	}

	@Override
	public void onDraw(Canvas canvas, float timeLag) {
		if(bImageSwitch) {
			// The global battery flag is read on every draw, so the icon follows changes to the
			// flag without any call to this object.
			if(Global.O().getBatteryOn()) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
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
		// With bResolution the argument is in design units and is scaled by dw; for example, x =
		// 10 with dw = 1.5 gives posX = 15.
		if(bResolution) {
			//해상도
			this.posX = x*Global.O().dw;
		} else this.posX = x;
		
		// Each rectangle receives posX through setLeft, and each circle is centred at posX +
		// fWidth/2, so the hit areas follow the drawn bitmap.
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
		
		// This is the vertical counterpart of the setX update: rectangles receive posY through
		// setTop, and circles are centred at posY + fHeight/2.
		for(int j=0;j<this.arRBoundary.size();j++) {
			this.arRBoundary.get(j).setTop(this.posY);
		}
		for(int i=0;i<this.arCBoundary.size();i++) {
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2);
		}
	}

	@Override
	public void addX(float x, boolean bResolution) {
		// Adds a delta instead of replacing the position; for example, posX = 138 with x = 5,
		// bResolution true and dw = 2.0 gives 148.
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
		// Vertical counterpart of addX. The delta is scaled by dh when bResolution is set, then
		// the boundaries are updated the same way.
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
		// Converts a design-unit length to screen pixels using the global horizontal factor dw;
		// GlobalY does the same with dh.
		return f*Global.O().dw;
	}

	@Override
	public float GlobalY(float f) {
		return f*Global.O().dh;
	}

}
