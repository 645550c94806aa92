/*
 * A touchable save icon for the main start screen, built always active with one collision
 * rectangle the size of its bitmap. checkTouchCollision detects a hit, plays the click sound,
 * calls setControlOut(true) and marks the button pressed. onDraw then draws the empty_image bitmap
 * for eight calls, and on the eighth passes a fixed code to StartGameView.ACTION and calls
 * setControlOut(false). Layout coordinates are scaled to pixels through Global's dw and dh, and
 * each move keeps the collision shapes at the drawn position.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Save implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	/**
	 * The receiver of both the press-start and press-finished calls; a null here would fail on the
	 * first hit.
	 */
	private StartGameView					startGameView;
	private ArrayList<RectBoundary>			arRBoundary		= new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>		arCBoundary		= new ArrayList<CircleBoundary>();
	private float							posX, posY;
	private float							fWidth, fHeight;
	/**
	 * A per-call flag: any hit sets it and the touch branch clears it before returning true.
	 */
	private boolean							bTouched		= false;
	private boolean							bImageSwitch	= true;
	/**
	 * Switches onDraw from iImage to iImagePressed until the eighth draw after the touch.
	 */
	private boolean							bPressed		= false;
	private int								iImage			= 0;
	private int								iImagePressed	= 0;
	/**
	 * Draw counter for the pressed state, reset to 0 only when the action fires.
	 */
	private int								iCntPressed		= 0;
	
	public TSMain_Button_Save(StartGameView sgv, float x, float y)
	{
		super();
		this.startGameView = sgv;
		
		iImage = R.drawable.main_start_icon_save_pressed;
		iImagePressed = R.drawable.empty_image;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// Both coordinates are scaled once here, e.g. y = 10 with dh = 2 gives posY = 20.
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		// The rectangle must exist before setX and setY run, since they only move shapes already
		// in the lists; in the other order it would keep the 0, 0 it was built with until the next
		// move.
		addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);
		
		setX(posX, false);
		setY(posY, false);
	}
	
	@Override
	public void onDraw(Canvas canvas, float dt)
	{
		if (bImageSwitch)
		{
			if (!bPressed)
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			}
			else
			{
				// show the pressed image for a few frames, then fire the action
				iCntPressed++;
				// Counting draw calls makes the delay depend on frame rate. The pressed bitmap is
				// drawn on all eight calls, including the one that fires the action.
				if (iCntPressed >= 8)
				{
					iCntPressed = 0;
					bPressed = false;
					startGameView.ACTION(14400700);
					startGameView.setControlOut(false);
				}
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	@Override
	public void onUpdate(float dt)
	{
		
	}
	
	@Override
	public void setInit()
	{
		
	}
	
	public void addCollisionRectBoundary(float x, float y, float width, float height, float offsetX, float offsetY)
	{
		RectBoundary temp = new RectBoundary(x, y, width, height, offsetX, offsetY);
		arRBoundary.add(temp);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY)
	{
		CircleBoundary temp = new CircleBoundary(x, y, radius, offsetX, offsetY);
		arCBoundary.add(temp);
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
	
	@Override
	public boolean checkTouchCollision(float x, float y, int count)
	{
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			if (arRBoundary.get(i).CheckTouchCollision(x, y))
			{
				bTouched = true;
			}
		}
		
		for (int i = 0; i < arCBoundary.size(); i++)
		{
			if (arCBoundary.get(i).CheckTouchCollision(x, y))
			{
				bTouched = true;
			}
		}
		
		if (bTouched)
		{
			startGameView.setControlOut(true);
			MediaManager.O().playSound(R.raw.sound_push_button);
			bPressed = true;
			bTouched = false;
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary)
	{
		//rectangle collision
		if (rBoundary != null)
		{
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				if (arRBoundary.get(i).CheckCollision(rBoundary))
				{
					return true;
				}
			}
		}
		//circle collision
		if (cBoundary != null)
		{
			for (int i = 0; i < arCBoundary.size(); i++)
			{
				if (arCBoundary.get(i).CheckCollision(cBoundary))
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRect, ArrayList<CircleBoundary> arCircle)
	{
		//rectangle collision
		if (arRect != null)
		{
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				for (int j = 0; j < arRect.size(); j++)
				{
					if (arRBoundary.get(i).CheckCollision(arRect.get(j)))
					{
						return true;
					}
				}
			}
		}
		//circle collision
		if (arCircle != null)
		{
			for (int i = 0; i < arCBoundary.size(); i++)
			{
				for (int j = 0; j < arCircle.size(); j++)
				{
					if (arCBoundary.get(i).CheckCollision(arCircle.get(j)))
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void setX(float x, boolean bWant)
	{
		if (bWant)
		{
			posX = x * Global.O().dw;
		}
		else
		{
			posX = x;
		}
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	@Override
	public void setY(float y, boolean bWant)
	{
		if (bWant)
		{
			posY = y * Global.O().dh;
		}
		else
		{
			posY = y;
		}
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	@Override
	public void addX(float x, boolean bWant)
	{
		if (bWant)
		{
			posX += x * Global.O().dw;
		}
		else
		{
			posX += x;
		}
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	@Override
	public void addY(float y, boolean bWant)
	{
		if (bWant)
		{
			posY += y * Global.O().dh;
		}
		else
		{
			posY += y;
		}
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	@Override
	public float GlobalX(float x)
	{
		return x * Global.O().dw;
	}
	
	@Override
	public float GlobalY(float y)
	{
		return y * Global.O().dh;
	}
	
	@Override
	public boolean addDamage(float dmg)
	{
		return false;
	}
	
	@Override
	public boolean getTouchable()
	{
		return true;
	}
	
	@Override
	public float[] getInformation()
	{
		return null;
	}
	
	@Override
	public int getID1()
	{
		return 0;
	}
	
	@Override
	public int getID2()
	{
		return 0;
	}
	
	@Override
	public int getLayer()
	{
		return 0;
	}
	
	public void setLayer(int i)
	{
		
	}
	
	@Override
	public float getImageBottom()
	{
		return 0;
	}
	
	@Override
	public boolean getDie()
	{
		return false;
	}
	
	@Override
	public int getAction()
	{
		return 0;
	}
	
	@Override
	public void setAction(int action)
	{
		
	}
	@Override
	public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}
	
	@Override
	public void recycleMembers()
	{
		
	}
	
	@Override
	public float getDamage()
	{
		return 0;
	}
	
	@Override
	public void empty1()
	{
		
	}
	
	@Override
	public void empty2()
	{
		
	}
	
	@Override
	public void empty3()
	{
		
	}
	
	@Override
	public void empty4()
	{
		
	}
	@Override
	public void empty5()
	{
		
	}
	
	@Override
	public void empty6()
	{
		
	}
}
