/*
 * Draws and toggles an on/off button for a battery-widget setting held on the shared
 * NotificationScreen. The constructor sizes one rectangular touch area from the bitmap and then
 * positions it. onDraw picks a bitmap from ns.bBatteryWidget on every frame. checkTouchCollision
 * flips that flag, commits it under BAT_ON through ns.edit and passes a state code to ns.ACTION.
 * The position setters move every rect and circle boundary with the button, so drawing and hit
 * testing stay aligned, and most other interface members are fixed-value stubs.
 */
package spring.sweet.garden.notification.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweet.garden.NotificationScreen;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.media.MediaManager;

public class TSBatteryWidgetBtn implements TSObjectInterface
{
	/**
	 * Hit areas: the constructor adds one rect covering the whole bitmap, and there are no circles
	 * unless addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	public static final String TAG = "TSObject";

	private NotificationScreen ns;
	private float posX;
	private float posY;
	
	private int actionId = 0;
	/**
	 * Drawn while the setting is on; the empty image below is drawn while it is off.
	 */
	private int iImage = R.drawable.notification_battery_pressed;
	private int iImagePressed = R.drawable.empty_image;
	private float fWidth;
	private float fHeight;
	
	public TSBatteryWidgetBtn(float left, float top, int action, NotificationScreen ns) 
	{
		this.ns = ns;
		this.actionId = action;
		// Both sizes come from iImage, so the touch rect and any circle centre match the on-state
		// bitmap.
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		
		// Added before setX/setY so those calls move this rect to left/top; in the other order it
		// would stay at 0,0.
		addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);
		
		setX(left, false);
		setY(top, false);		
	}

	@Override
	public void recycleMembers() 
	{
		
	}

	@Override
	public void onDraw(Canvas canvas, float dtime) 
	{
		// The flag is read on every frame, so a change made elsewhere on ns shows on the next
		// draw.
		if(ns.bBatteryWidget)
		{
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
		}
		else
		{
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null);
		}
	}

	@Override
	public void onUpdate(float dtime) 
	{
		
	}

	@Override
	public boolean checkTouchCollision(float x, float y, int type) 
	{	
		// Each boundary containing the touch toggles the flag once. With the single constructor
		// rect, one touch gives one toggle; two overlapping rects would toggle it back.
		for(int i = 0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(x,y)) 
			{
				MediaManager.O().playSound(R.raw.sound_push_button);
				if(ns.bBatteryWidget)
				{
					ns.bBatteryWidget = false;
					// The new value is put under BAT_ON and committed before ns.ACTION runs, with
					// code 16 when turning off and 6 when turning on.
					ns.edit.putBoolean("BAT_ON", ns.bBatteryWidget);
					ns.edit.commit();
					ns.ACTION(16);
				}
				else
				{
					ns.bBatteryWidget = true;
					ns.edit.putBoolean("BAT_ON", ns.bBatteryWidget);
					ns.edit.commit();
					ns.ACTION(6);
				}				
			}	
		}
		// Returns the flag's current value, not whether the touch hit, so a miss while the setting
		// is on still returns true.
		return ns.bBatteryWidget;
	}

	@Override
	public int getID1() 
	{
		return actionId;
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() 
	{
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() 
	{
		return arCBoundary;
	}


	/**
	 * True at the first own boundary overlapping rb or cb; a null argument skips that shape, so
	 * two nulls give false.
	 */
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		
		if(rb != null)
		{
			for(int i = 0; i<arRBoundary.size();i++)
			{
				if(arRBoundary.get(i).CheckCollision(rb))
				{			
					return true;
				}				
			}
		}
		
		if(cb != null)
		{
			for(int i = 0; i<arCBoundary.size();i++)
			{
				if(arCBoundary.get(i).CheckCollision(cb))
				{			
					return true;
				}				
			}	
		}
		
		return false;
	}


	/**
	 * Tests every pair of own and foreign boundaries of the same shape and returns on the first
	 * overlap; a null list is skipped.
	 */
	@Override
	public boolean checkCollisionArr(
			ArrayList<RectBoundary> arRBoundary_Ex,
			ArrayList<CircleBoundary> arCBoundary_Ex) 
		{
		
		if(arRBoundary_Ex != null)
		{		
			for(int i = 0; i<arRBoundary.size();i++)
			{
				for(int j = 0; j<arRBoundary_Ex.size(); j++)
				{
					if(arRBoundary.get(i).CheckCollision(arRBoundary_Ex.get(j)))
					{			
						return true;
					}
				}				
			}
		}
		
		if(arCBoundary_Ex != null)
		{
			for(int i = 0; i<arCBoundary.size();i++)
			{					
				for(int j = 0; j<arCBoundary_Ex.size(); j++)
				{
					if(arCBoundary.get(i).CheckCollision(arCBoundary_Ex.get(j)))
					{			
						return true;
					}
				}				
			}	
		}
		
		return false;
	}

	public float getX() 
	{
		return posX;
	}

	public float getY() 
	{
		return posY;
	}

	@Override
	public void setX(float x, boolean bIgnore) 
	{
		// Rects are aligned by their left edge and circles by their centre; for example, x=50 with
		// a 120-wide bitmap puts the circle centre at 110.
		posX = x;
		for(int i = 0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}

		for(int i = 0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}		
	}
	

	@Override
	public void setY(float y, boolean bIgnore) 
	{
		posY = y;
		
		for(int i = 0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}			
	}
	
	

	@Override
	public void addX(float dx, boolean bIgnore) 
	{
		// Relative form of setX: dx is added to posX, then the boundaries are realigned the same
		// way.
		posX+=dx;
		
		for(int i = 0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i = 0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX+ fWidth/2);
		}		
	}

	@Override
	public void addY(float dy, boolean bIgnore) 
	{
		posY+=dy;
		
		for(int i = 0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0;i<arCBoundary.size();i++)
		{
			// The second plus is unary, so the centre is posY + fHeight/2, as in setY.
			arCBoundary.get(i).setY(posY + + fHeight/2);
		}				
	}

	/**
	 * The members from here down that this button doesn't use return fixed values (0, false or
	 * null) or do nothing.
	 */
	@Override
	public float GlobalX(float posX) 
	{
		return 0;
	}

	@Override
	public float GlobalY(float posY) 
	{
		return 0;
	}

	@Override
	public float getImageBottom() 
	{
		return 0;
	}

	@Override
	public float[] getInformation() 
	{
		return null;
	}

	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public void setInit() 
	{
		
	}
	
	public void addCollisionRectBoundary(float left, float top, float right,float bottom, float offX, float offY)
	{
		RectBoundary rect = new RectBoundary(left, top, right, bottom, offX, offY);
		arRBoundary.add(rect);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float range, float offX, float offY)
	{
		CircleBoundary circle = new CircleBoundary(x, y, range, offX, offY);
		arCBoundary.add(circle);
	}

	@Override
	public boolean addDamage(float damage) {
		
		return false;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public void empty6() {
		
	}

	@Override
	public void empty5() {
		
	}

	@Override
	public void empty4() {
		
	}

	@Override
	public void empty3() {
		
	}

	@Override
	public void empty2() {
		
	}

	@Override
	public void empty1() {
		
	}
	
	@Override
	public void setAction(int action) {
		
	}

	@Override
	public int getAction() {
		return 0;
	}

	public int getAnimation() {
		return 0;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public int getLayer() {
		return 0;
	}
	
	public void setLayer(int action) {
		
	}

	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	/**
	 * Reports touchable whether the setting is on or off.
	 */
	@Override
	public boolean getTouchable() {
		return true;
	}
}
