/*
 * Draws the weather setting icon as a tappable button and reports taps on it through stored hit
 * boundaries. The constructor sizes the button from the on-state bitmap, places it at a scaled
 * offset from the given origin and registers one rectangle over the bitmap. onDraw then selects
 * the on or off bitmap on each frame from Global.O().getWeatherOn(). The position setters rewrite
 * posX and posY and hand them to every stored boundary, so the hit area follows the drawn icon.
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

public class TSO_SettingWeather_Btn implements TSObjectInterface {
	private static final String TAG = "TSObject";
	
	/**
	 * These are the hit areas tested by the collision methods. The constructor creates one
	 * rectangle and no circles, so circle checks never match unless addCollisionCircleBoundary
	 * adds one.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * Top-left drawing position, already in scaled units.
	 */
	private float posX = 0.0f, posY = 0.0f;
	private int iLayer = 0;
	
	private boolean bTouchable = false;
	/**
	 * bTouched is a temporary flag used only inside checkTouchCollision. bImageSwitch enables
	 * drawing and is turned on in the constructor.
	 */
	private boolean bTouched = false, bImageSwitch = false;
	
	/**
	 * The off bitmap is drawn at the same position, but only iImage's dimensions define the hit
	 * rectangle.
	 */
	private int iImage = R.drawable.icon_setting_weather, iImagePressed = R.drawable.icon_setting_weather_off;
	private float fWidth = 0.0f, fHeight = 0.0f;
	
	public TSO_SettingWeather_Btn(float _x, float _y) {
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// The base offsets are scaled by GlobalX/GlobalY and then added to the unscaled origin.
		// For example, with dw 2.0 and _x 10, posX = 10 + 404 = 414.
		posX = _x + GlobalX(202.0f);
		posY = _y + GlobalY(15.0f);
		bImageSwitch = true;
		
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0.0f, 0.0f);

		setLayer(5);
		bTouchable = true;
	}
	@Override
	public void empty1() { }
	@Override
	public void empty2() { }
	@Override
	public void empty3() { }
	@Override
	public void empty4() { }
	@Override
	public void empty5() { }
	@Override
	public void empty6() { }
	@Override
	public int getAction() { return 0; }
	@Override
	public float getDamage() { return 0.0f; }
	@Override
	public boolean getDie() { return false; }
	@Override
	public int getID1() { return 0; }
	@Override
	public int getID2() { return 1789041; }
	@Override
	public float getImageBottom() { return 0.0f; }
	@Override
	public float[] getInformation() { return null; }
	@Override
	public int[] getRecycleBitmapArr() { return new int[]{}; }
	
	@Override
	public boolean addDamage(float _damage) { return false; }
	@Override
	public void onUpdate(float _dTimeCorrection) { }
	@Override
	public boolean checkTouchCollision(float _x, float _y, int _id) {
		for(int i = 0; i < (int) arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckTouchCollision(_x, _y))
				bTouched = true;
		}
		for(int i = 0; i < (int) arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckTouchCollision(_x, _y))
				bTouched = true;
		}
		
		if(bTouched) {
			bTouched = false;
			return true;
		}
		return false;
	}
	@Override
	public boolean checkCollision(RectBoundary _rBoundary, CircleBoundary _cBoundary) {
		for(int i = 0; i < (int) arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckCollision(_rBoundary))
				return true;
		}
		for(int i = 0; i < (int) arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckCollision(_cBoundary))
				return true;
		}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> _arRBoundary, ArrayList<CircleBoundary> _arCBoundary) {
		for(int i = 0; i < (int) arRBoundary.size(); i++) {
			for(int j = 0; j < (int) _arRBoundary.size(); j++) {
				if(arRBoundary.get(i).CheckCollision(_arRBoundary.get(j)))
					return true;
			}
		}
		for(int i = 0; i < (int) arCBoundary.size(); i++) {
			for(int j = 0; j < (int) _arCBoundary.size(); j++) {
				if(arCBoundary.get(i).CheckCollision(_arCBoundary.get(j)))
					return true;
			}
		}
		return false;
	}
	
	@Override
	public void onDraw(Canvas _ca, float _dTimeCorrection) {
		if(bImageSwitch) {
			if(Global.O().getWeatherOn())
				_ca.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else
				_ca.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
		}
	}
	
	@Override
	public void setInit() { }
	@Override
	public void recycleMembers() { }	
	@Override
	public float GlobalX(float x) { return x * Global.O().dw; }
	@Override
	public float GlobalY(float y) { return y * Global.O().dh; }

	@Override
	public void setX(float _x, boolean _full) {
		if(_full)
			posX = _x * Global.O().dw;
		else
			posX = _x;
		
		for(int i = 0; i < (int) arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < (int) arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth * 0.5f);
	}
	@Override
	public void setY(float _y, boolean _full) {
		if(_full)
			posY = _y * Global.O().dh;
		else
			posY = _y;
		
		for(int i = 0; i < (int) arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < (int) arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight * 0.5f);
	}	
	@Override
	public void addX(float _addX, boolean _full) {
		if(_full)
			posX += _addX * Global.O().dw;
		else
			posX += _addX;		
		
		for(int i = 0; i < (int) arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < (int) arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth * 0.5f);
	}
	@Override
	public void addY(float _addY, boolean _full) {
		if(_full)
			posY += _addY * Global.O().dh;
		else
			posY += _addY;
		
		for(int i = 0; i < (int) arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < (int) arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight * 0.5f);
	}	
	@Override
	public void setAction(int _action) { }
	
	public void addCollisionRectBoundary(float _left, float _top, float _right, float _bottom, float _offsetX, float _offsetY) {
		RectBoundary newBoundary = new RectBoundary(_left, _top, _right, _bottom, _offsetX, _offsetY);
		arRBoundary.add(newBoundary);
	}
	public void addCollisionCircleBoundary(float _x, float _y, float _radius, float _offsetX, float _offsetY) {
		CircleBoundary newBoundary = new CircleBoundary(_x, _y, _radius, _offsetX, _offsetY);
		arCBoundary.add(newBoundary);
	}
	
	public void setLayer(int _layer) {
		iLayer = _layer;
	}
	/**
	 * Hands out the live list, so outside edits change this button's hit tests.
	 */
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}	
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	public int getLayer() {
		return iLayer;
	}
		
	/**
	 * Set true by the constructor; no method here sets it back.
	 */
	public boolean getTouchable() {
		return bTouchable;
	}
}
