/*
 * Draws and toggles an on/off button for a dialog setting stored on the shared NotificationScreen.
 * The constructor sizes one rectangular touch area from the bitmap and positions it. On each frame
 * onDraw chooses a bitmap from ns.bDialog. A touch inside the area flips ns.bDialog, commits it
 * under DIA_ON via ns.edit and calls ns.ACTION with a code for the new state. The position setters
 * carry all rect and circle boundaries along with posX/posY.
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

public class TSDialogBtn implements TSObjectInterface
{
	/**
	 * Touch and collision shapes: one full-bitmap rect from the constructor, and circles only if
	 * addCollisionCircleBoundary adds them.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	public static final String TAG = "TSObject";

	private NotificationScreen ns;
	private float posX;
	private float posY;
	
	private int actionId = 0;
	/**
	 * Shown while ns.bDialog is true; the empty image is shown while it is false.
	 */
	private int iImage = R.drawable.notification_dialogue_pressed;
	private int iImagePressed = R.drawable.empty_image;
	private float fWidth;
	private float fHeight;
	
	public TSDialogBtn(float left, float top, int action, NotificationScreen ns) 
	{
		this.ns = ns;
		this.actionId = action;
		// The touch rect and any circle centre take this bitmap's dimensions.
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		
		// Must precede setX/setY, which only move boundaries already in the list.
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
		// The choice is made on every draw from the shared flag, so no local state needs syncing.
		if(ns.bDialog)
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
		// Each matching boundary flips the flag; the constructor's single rect means one flip per
		// touch.
		for(int i = 0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(x,y)) 
			{
				MediaManager.O().playSound(R.raw.sound_push_button);
				if(ns.bDialog)
				{
					ns.bDialog = false;
					// The flag is committed under DIA_ON before ns.ACTION is told 18 for off or 8
					// for on.
					ns.edit.putBoolean("DIA_ON", ns.bDialog);
					ns.edit.commit();
					ns.ACTION(18);
				}
				else
				{
					ns.bDialog = true;
					ns.edit.putBoolean("DIA_ON", ns.bDialog);
					ns.edit.commit();
					ns.ACTION(8);
				}				
			}	
		}
		// Returns the flag after any toggle, not the hit result; for example, a miss while the
		// dialog setting is on returns true.
		return ns.bDialog;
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
	 * Stops at the first overlap; passing null for rb or cb skips that shape's loop.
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
	 * Compares same-shape pairs only (rect with rect, circle with circle) and returns true on the
	 * first hit.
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
		// Rects follow the left edge; circles are centred, e.g. x=20 and a 100-wide bitmap give a
		// centre of 70.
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
		// Same alignment as setX, starting from the shifted posX.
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
			// The extra plus is unary, so this equals posY + fHeight/2.
			arCBoundary.get(i).setY(posY + + fHeight/2);
		}				
	}

	/**
	 * The remaining interface methods are unused here and return constants or do nothing.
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

	/**
	 * The empty array lists no bitmaps for this object to recycle.
	 */
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public boolean getTouchable() {
		return true;
	}
}
