/*
 * Shows a short four-frame hammer animation where the player taps. While a hit is armed, it also
 * exposes a rectangular hit area and reports HP loss back to the owning MoleView. hitHammer is the
 * entry point: it plays a sound and a vibration, moves the image and its boundaries, and sets the
 * showing and hit flags. Each onDraw call then draws one frame and hides the hammer after the last
 * one. getRBoundaryArr hands out the rectangle only while both flags are set, and setHit consumes
 * the armed hit.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class Mole_Hammer implements TSObjectInterface
{
	private MoleView moleView;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private float posX;
	private float posY;
	private float fWidthPos;
	private float fHeightPos;
	private float fWidth;
	private float fHeight;
	
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private int ACTION = 0;
	
	private boolean bTouched = false;
	
	/**
	 * Set by hitHammer and cleared by onDraw after the last frame. It gates drawing and both
	 * boundary getters. bHit is armed by hitHammer only when hitting is true, and every setHit
	 * call clears it.
	 */
	private boolean bShowing = false;
	private boolean bHit = false;
	/**
	 * Index into arrImage of the next frame to draw. It advances once per onDraw call, so the
	 * animation lasts four draws no matter what elapsed is.
	 */
	private int iCnt = 0;
	
	private int[] arrImage = {
		R.drawable.mole_touch_point_1,
		R.drawable.mole_touch_point_2,
		R.drawable.mole_touch_point_3,
		R.drawable.mole_touch_point_4};
	
	public Mole_Hammer(MoleView moleView)
	{
		this.moleView = moleView;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(arrImage[0]);
		fHeight = BitmapManagerOld.O().getBitmapHeight(arrImage[0]);
		// Offset that hitHammer subtracts from the touch point, so the image is drawn up and to
		// the left of the finger: 100 design units, scaled by the screen factors.
		fWidthPos = GlobalX(100f);
		fHeightPos = GlobalY(100f);
		
		posX = 0;
		posY = 0;
		
		// The only boundary the constructor creates is a scaled 85 by 84 rectangle. The circle
		// list stays empty unless addCollisionCircleBoundary is called.
		this.addCollisionRectBoundary(0f, 0f, GlobalX(85.0f), GlobalY(84.0f), GlobalX(6.0f), GlobalY(35.0f));
	}
	
	public void addCollisionRectBoundary(float diffX, float diffY, float iWidth, float iHeight, float left, float top)
	{
		RectBoundary rbAdd = new RectBoundary(diffX, diffY, iWidth, iHeight, left, top);
		arRBoundary.add(rbAdd);
	}
	
	public void addCollisionCircleBoundary(float diffX, float diffY, float left, float top, float iRadius)
	{
		CircleBoundary cbAdd = new CircleBoundary(diffX, diffY, left, top, iRadius);
		arCBoundary.add(cbAdd);
	}
	
	public void setLayer(int layer)
	{
	}
	
	public void setAction(int action)
	{
		this.ACTION = action;
	}
	
	public int getAction()
	{
		return ACTION;
	}
	
	/**
	 * HP drops only when isNormal is false and a hit is still armed. bHit is cleared in every
	 * case, so a second call subtracts nothing until hitHammer arms it again.
	 */
	public void setHit(boolean force, boolean isNormal)
	{
		// 여기서 HP를 깍는다.
		if(!isNormal)
		{
			if(bHit) moleView.subGameDataHP(400);
		}
		
		bHit = false;
	}
	
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		// Returning null while the hammer is hidden or unarmed keeps it out of collision checks,
		// so callers must handle null.
		if(bShowing && bHit)
			return arRBoundary;
		else
			return null;
	}
	
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		if(bShowing)
			return arCBoundary;
		else
			return null;
	}
	
	public boolean checkTouchCollision(float touchX, float touchY, int iID)
	{
		// Both loops run to the end without stopping at a match. bTouched is reset before
		// returning, so it never carries over to the next call.
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		if(bTouched)
		{
			bTouched = false;
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean checkCollision(RectBoundary rbCheck, CircleBoundary cbCheck)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckCollision(rbCheck))
				return true;
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckCollision(cbCheck))
				return true;
		}
		
		return false;
	}
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBCheck, ArrayList<CircleBoundary> arCBCheck)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			for(int j = 0; j < arRBCheck.size(); j++)
			{
				if(arRBoundary.get(i).CheckCollision(arRBCheck.get(j)))
					return true;
			}
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			for(int j = 0; j < arCBCheck.size(); j++)
			{
				if(arCBoundary.get(i).CheckCollision(arCBCheck.get(j)))
					return true;
			}
		}
		
		return false;
	}
	
	public void hitHammer(float x, float y, boolean hitting)
	{
		MediaManager.O().playSound(R.raw.mole_hammer);
		MediaManager.O().doVibration(30);
		
		// Example with dw = dh = 1: a touch at (500, 400) puts the image's top-left at (400, 300),
		// and setX/setY move the rectangle's left and top there as well.
		this.setX(x - fWidthPos, false);
		this.setY(y - fHeightPos, false);
		
		bShowing = true;
		if(hitting)
		{
			bHit = true;
		}
	}
	
	public boolean hitting()
	{
		return bShowing;
	}
	
	public void onUpdate(float elapsed)
	{
		
	}
	
	public void onDraw(Canvas c, float elapsed)
	{
		if(bShowing)
		{
			// The frame is drawn before iCnt advances. After frame index 3, iCnt wraps to 0 and
			// bShowing drops, so the next hitHammer starts again from the first frame.
			c.drawBitmap(BitmapManagerOld.O().getBitmap(arrImage[iCnt], true), posX, posY, null);
			
			iCnt++;
			if(iCnt >= arrImage.length) 
			{
				iCnt = 0;
				bShowing = false;
			}
		}
	}
	
	public void setInit()
	{
		
	}
	
	/**
	 * With isDiff true the argument is in design units and is scaled by Global's dw; otherwise it
	 * is in pixels. Rectangles take posX as their left edge, and circles are centred at posX plus
	 * half the first frame's width.
	 */
	public void setX(float diffX, boolean isDiff)
	{
		if(isDiff)
			this.posX = diffX*Global.O().dw;
		else
			this.posX = diffX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	
	public void setY(float diffY, boolean isDiff)
	{
		if(isDiff)
			this.posY = diffY*Global.O().dh;
		else
			this.posY = diffY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	public boolean getDie()
	{
		return false;
	}
	
	/**
	 * Works like setX, but the argument is added to the current position instead of replacing it.
	 */
	public void addX(float diffX, boolean isDiff)
	{
		if(isDiff)
			this.posX = posX+diffX*Global.O().dw;
		else
			this.posX = posX+diffX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	
	public void addY(float diffY, boolean isDiff)
	{
		if(isDiff)
			this.posY = posY+diffY*Global.O().dh;
		else
			this.posY = posY+diffY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	public float getImageBottom()
	{
		return 0;
	}
	
	public void recycleMembers()
	{
		
	}
	
	public int[] getRecycleBitmapArr()
	{
		return new int[] {
			
		};
	}
	
	/**
	 * Converts a design-unit x value to pixels by multiplying by Global's dw; GlobalY does the
	 * same with dh.
	 */
	public float GlobalX(float perX)
	{
		return perX*Global.O().dw;
	}
	
	public float GlobalY(float perY)
	{
		return perY*Global.O().dh;
	}
	
	
	// 현재 필요 없는 메소드(Empty 메소드)
	public boolean addDamage(float fDamage)
	{
		return false;
	}
	
	public int getID1()
	{
		return 0;
	}
	
	public int getID2()
	{
		return 0;
	}
	
	public int getLayer()
	{
		return 0;
	}
	
	public float getDamage()
	{
		return 0;
	}
	
	public float[] getInformation()
	{
		return null;
	}
	
	public boolean getTouchable()
	{
		return false;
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
}
