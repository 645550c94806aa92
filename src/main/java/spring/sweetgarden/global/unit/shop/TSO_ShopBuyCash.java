/*
 * Draws and hit-tests a shop button that shows the cash price of the currently selected shop item.
 * Each frame it reads the price, the purchase state and the shop's horizontal offset from the
 * shared Global instance. The constructor sizes one rectangular hit area from the unpressed bitmap
 * at scaled design coordinates, and onUpdate shifts that rectangle by the shop offset.
 * checkTouchCollision raises a pressed flag on a hit, and onDraw uses that flag to choose the
 * normal or pressed bitmap. The pressed look clears after ten onUpdate calls, and an empty cash
 * price string hides the button, stops its updates and blocks touches.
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

// TSO = TSObject. TSObject.java
public class TSO_ShopBuyCash implements TSObjectInterface {

	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Price text offsets inside the button. The vertical one includes the paint's text size
	 * because drawText positions text by its baseline, so the glyphs land below the button's top
	 * edge instead of above it.
	 */
	private float posXtext = GlobalX(50), posYtext = (float) (Global.O().pntTextStatusbar.getTextSize() + GlobalY(7));
	private float fWidth = 0, fHeight = 0;
	private float posX, posY;
	private int iLayer = 0;
	/**
	 * Counts onUpdate calls since the last press and is reset to 0 when the pressed look ends.
	 */
	private int iPressCnt = 0;
	private boolean bTouchable = false, bTouched = false;
	/**
	 * Gate for onDraw; it is set true in the constructor and changed nowhere else in this class.
	 */
	private boolean bImageSwitch = false;
	private boolean bPressed = false;
	private int iImage = R.drawable.shop_buy_cash;
	private int iImagePressed = R.drawable.shop_buy_cash_pressed;
	
	public TSO_ShopBuyCash()
	{
		// The hit-area size comes only from the unpressed bitmap.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		// Design coordinates scaled by the screen factors; for example, with dw = 1.5, posX = 570
		// * 1.5 = 855.
		posX = GlobalX(570); posY = GlobalY(273);
		
		bImageSwitch = true;
		
		// This is the button's only boundary, since no circle is added, so the circle loops run
		// zero times unless a caller adds one.
		addCollisionRectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0, 0);
		
		setLayer(5);
		bTouchable = true;
	}
	
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float rx, float ry)
	{
		RectBoundary rb = new RectBoundary(left, top, right, bottom, rx, ry);
		arRBoundary.add(rb);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float ix, float iy, float r)
	{
		CircleBoundary cb = new CircleBoundary(x, y, ix, iy, r);
		arCBoundary.add(cb);
	}
	
	public void setLayer(int layer)
	{
		iLayer = layer;
	}
	
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	public int getLayer()
	{
		return iLayer;
	}
	
	public boolean getTouchable()
	{
		return bTouchable;
	}
	
	public boolean checkTouchCollision(float x, float y, int index)
	{
		// An item that is already bought makes the button ignore touches, and this is checked
		// before the price test.
		if ( Global.O().isItemBought(Global.O().getShopItemID(true)) ) return false;
		// With no cash price the button is hidden, so touches are ignored as well.
		if ( Global.O().getShopCost_Cash(false).equals("") ) return false;
		
		// Every boundary is tested, and a hit in any of them is enough; bTouched is cleared again
		// before returning so the next call starts fresh.
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			if ( arRBoundary.get(i).CheckTouchCollision(x, y) )
				bTouched = true;
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			if ( arCBoundary.get(i).CheckTouchCollision(x, y) )
				bTouched = true;
		}
		if ( bTouched ) {
			TSLog.v(TAG, this, " TOUCHED !!");
			bTouched = false;
			
			// Starts the pressed look, which onUpdate clears after ten calls.
			bPressed = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Returns at the first hit, testing this object's rectangles against rb and its circles
	 * against cb.
	 */
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
	{
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			if ( arRBoundary.get(i).CheckCollision(rb) )
				return true;
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			if ( arCBoundary.get(i).CheckCollision(cb) )
				return true;
		}
		return false;
	}
	
	/**
	 * Only same-kind pairs are compared, rectangle with rectangle and circle with circle, and
	 * mixed pairs are never tested.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundary2, ArrayList<CircleBoundary> arCBoundary2)
	{
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			for ( int j=0; j<arRBoundary2.size(); j++ )
			{
				if ( arRBoundary.get(i).CheckCollision(arRBoundary2.get(j)) )
					return true;
			}
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			for ( int j=0; j<arCBoundary2.size(); j++ )
			{
				if ( arCBoundary.get(i).CheckCollision(arCBoundary2.get(j)) )
					return true;
			}
		}
		return false;
	}
	
	public void onUpdate(float deltaTime)
	{
		// With no cash price the counter does not advance, so a pressed flag set earlier stays set
		// until a price appears.
		if ( Global.O().getShopCost_Cash(false).equals("") ) return;
		
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			// Re-anchors the hit area every frame to posX plus the shop's current offset, so
			// touches follow the button where onDraw paints it. This also replaces the plain posX
			// that setX or addX write into the boundary.
			arRBoundary.get(i).setLeft(posX + Global.O().getShopX());
		}
		if ( bPressed ) {
			// The counter is pre-incremented, so after a press the flag clears on the tenth call,
			// when it reaches 10 and resets to 0. Timing is counted in calls, not from deltaTime.
			if ( ++iPressCnt >= 10 ) {
				iPressCnt = 0;
				bPressed = false;
			}
		}
	}
	
	public void onDraw(Canvas c, float deltaTime)
	{
		if ( Global.O().getShopCost_Cash(false).equals("") ) return;
		
		if ( bImageSwitch == true )
		{
			if ( !bPressed ) {
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getShopX(), posY, null);
			}
			else {
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX + Global.O().getShopX(), posY, null);
			}
			
			// The price string is drawn over either bitmap at the posXtext/posYtext offset from
			// the button's drawn corner.
			c.drawText(Global.O().getShopCost_Cash(false), posX + posXtext + Global.O().getShopX(), posY+posYtext, Global.O().pntTextStatusbar);
		}
	}
	
	/**
	 * With isDynamicX the value is a design coordinate scaled by dw; otherwise it is taken as
	 * pixels. Circles are centred on the bitmap's horizontal middle.
	 */
	public void setX(float dx, boolean isDynamicX)
	{
		if ( isDynamicX == true ) posX = dx * Global.O().dw;
		else posX = dx;
		
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	public void setY(float dy, boolean isDynamicY)
	{
		if ( isDynamicY == true ) posY = dy * Global.O().dh;
		else posY = dy;
		
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setTop(posY);
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	/**
	 * Relative version of setX; for example, posX 855 with dx 10 and dw 1.5 gives 870.
	 */
	public void addX(float dx, boolean isDynamicX)
	{
		if ( isDynamicX == true ) posX += dx * Global.O().dw;
		else posX += dx;

		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	
	public void addY(float dy, boolean isDynamicY)
	{
		if ( isDynamicY == true ) posY += dy * Global.O().dh;
		else posY += dy;
		
		for ( int i=0; i<arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setTop(posY);
		}
		for ( int i=0; i<arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	/**
	 * Scales a design x coordinate to pixels by the shared dw factor.
	 */
	public float GlobalX(float x)
	{
		return (float) (Global.O().dw * x);
	}
	
	public float GlobalY(float y)
	{
		return (float) (Global.O().dh * y);
	}
	
	// interface abstract 들. 

	public int getID1()
	{
		return 0;
	}
	public int getID2()
	{
		// Fixed identifier for this button, different from the gold button's value.
		return 3304010;
	}
	public int getAction()
	{
		return 0;
	}
	public void setAction(int iAct)
	{
		
	}
	public boolean getDie()
	{
		return false;
	}
	public float getImageBottom()
	{
		return 0;
	}
	public void recycleMembers()
	{
		
	}
	public boolean addDamage(float power)
	{
		return false;
	}
	public int[] getRecycleBitmapArr()
	{
		// Empty array, so this button offers no bitmaps for recycling.
		return new int[0];
	}
	public float getDamage()
	{
		return 0;
	}
	public void setInit()
	{
		
	}
	public void empty1()
	{
		
	}
	public void empty2()
	{
		
	}
	public void empty3()
	{
		
	}
	public void empty4()
	{
		
	}
	public void empty5()
	{
		
	}
	public void empty6()
	{
		
	}
	public float[] getInformation()
	{
		// Returns null rather than an array, so callers must check it before reading.
		return null;
	}
}
