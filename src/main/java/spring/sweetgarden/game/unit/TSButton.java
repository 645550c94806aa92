package spring.sweetgarden.game.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * A button object. 여기에 있는 기본적인 것들은
 * 될 수 있으면 모두 구현된 함수들
 * <br>
 * <br>
 * A object is used to deal with a object method be determined.
 * 
 */
public class TSButton implements TSObjectInterface 
{
	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	private boolean bPressed = false;
	
	private float posX = 0;
	private float posY = 0;
	
	private int iImage = 0;
	private int iImagePressed = 0;
	
	private float fWidth = 0;
	private float fHeight = 0;
	
	/**
	 * A public constructor
	 * 
	 * @param x
	 * @param y
	 * @param id
	 */
	public TSButton(float x, float y, int id)
	{
		// The id argument is not read; the images are fixed for every instance.
		iImage = R.drawable.icon_back;
		iImagePressed = R.drawable.icon_back_pressed;
		
		// The size must be known before the touch rect below is built, because the rect is derived
		// from it. It comes from iImage only, so the pressed image is laid out with the same size.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		posX = GlobalX(x);
		// The touch rect ends 10 scaled units past the image size and is offset by -5. With
		// dw=dh=1 an 80x40 image gets a 90x50 rect shifted 5 left and 5 up, a 5-pixel margin on
		// each side.
		posY = GlobalY(y);
		
		// touch area is slightly larger than the image
		addCollisionRectBoundary(
				0,0,
				fWidth + GlobalX(10), fHeight + GlobalY(10),
				-GlobalX(5), -GlobalY(5)
				);
		setX(posX, false);
		setY(posY, false);
	}

	/**
	 * Add a collision boundary which is a rect shape.
	 * 
	 * @param StartX
	 * @param StartY
	 * @param EndX
	 * @param EndY
	 * @param OffsetX
	 * @param OffsetY
	 */
	public void addCollisionRectBoundary(float StartX, float StartY, float EndX, float EndY, float OffsetX, float OffsetY)
	{
		RectBoundary addedRB = new RectBoundary(StartX, StartY, EndX, EndY, OffsetX, OffsetY);
		arRBoundary.add(addedRB);
	}
	
	/**
	 * Add a collision boundary which is a circle shape.
	 * 
	 * @param X
	 * @param Y
	 * @param Radius
	 * @param OffsetX
	 * @param OffsetY
	 */
	public void addCollisionCircleBoundary(float X, float Y, float Radius, float OffsetX, float OffsetY)
	{
		CircleBoundary addedCB = new CircleBoundary(X, Y, Radius, OffsetX, OffsetY);
		arCBoundary.add(addedCB);
	}
	
	/**
	 * A initialize setter
	 */
	public void setInit(){}
	
	/**
	 * A action setter
	 */
	public void setAction(int nextAction)
	{
		ACTION = nextAction;
	}
	
	/**
	 * Get a action value
	 */
	public int getAction()
	{
		return ACTION;
	}
	
	/**
	 * Get a Array of RectBoundary
	 */
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
		
	}
	
	/**
	 * Get a Array of CircleBoundary
	 */
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;		
	}
	
	/**
	 * Check a touched position is in the boundaries
	 * 
	 * @param touchX
	 * @param touchY
	 * @param touchAction
	 */
	public boolean checkTouchCollision(float touchX, float touchY, int touchAction)
	{
		// Returns true if any boundary contains the point. bTouched is cleared before returning so
		// the next call starts fresh. touchAction is not read.
		for (int i = 0; i < arRBoundary.size(); i ++)
		{
			if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			if (arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		if (bTouched)
		{
			bTouched = false;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check collision between a object and a boundary of another.
	 * 
	 * @param r1
	 * @param c1
	 */
	public boolean checkCollision(RectBoundary r1, CircleBoundary c1)
	{
		// A null r1 or c1 skips that shape's checks, so a caller can test just one shape by
		// passing null for the other.
		if (r1 != null)
		{
			for (int i = 0; i < arRBoundary.size(); i ++)
			{
				if (arRBoundary.get(i).CheckCollision(r1)) return true;
			}
		}
		
		if (c1 != null)
		{
			for (int i = 0; i < arCBoundary.size(); i ++)
			{
				if (arCBoundary.get(i).CheckCollision(c1)) return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Check collision between a object and a Array of boundaries of another.
	 * 
	 * @param arR
	 * @param arC
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arR, ArrayList<CircleBoundary> arC)
	{
		// A null list skips that shape. An empty list simply finds no overlap. Same-shape pairs
		// only, and the first overlap wins.
		if (arR != null)
		{
			for (int i = 0; i < arRBoundary.size(); i ++)
			{
				for (int j = 0; j < arR.size(); j ++)
				{
					if (arRBoundary.get(i).CheckCollision(arR.get(j)))
					{
						return true;
					}
				}
			}
		}
		if (arC != null)
		{
			for (int i = 0; i < arCBoundary.size(); i ++)
			{
				for (int j = 0; j < arC.size(); j ++)
				{
					if (arCBoundary.get(i).CheckCollision(arC.get(j)))
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Main loop
	 * 
	 * @param canvas 해당 캔버스에서
	 * @param gAlpha
	 */
	public void onDraw(Canvas canvas, float gAlpha)
	{
		if (bImageSwitch)
		{
			// Both images are drawn at the same top-left. bPressed only chooses which bitmap is
			// drawn and has no effect on the touch rect.
			if(!bPressed)
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
		}
		
		
	}
	
	/**
	 * Main loop included an elapsed time
	 * 
	 * @param elapsed
	 */
	public void onUpdate(float elapsed)
	{

	}
	
	/**
	 * Set a X value
	 * 
	 * @param posX
	 * @param bRatio
	 */
	public void setX(float posX, boolean bRatio)
	{
		// bRatio true scales by dw from design units, false takes pixels. The rect left and the
		// circle centres follow the new position.
		if(bRatio)
			this.posX = posX * Global.O().dw;
		else
			this.posX = posX;
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(this.posX);
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			// Circle centre is the image centre; for example posX=150 and fWidth=60 gives 180.
			arCBoundary.get(i).setX(this.posX + (fWidth / 2.0f));
		}
	}
	
	/**
	 * Set a Y value
	 * 
	 * @param posY
	 * @param bRatio
	 */
	public void setY(float posY, boolean bRatio)
	{
		if(bRatio)
			this.posY = posY * Global.O().dh; 
		else
			this.posY = posY;
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(this.posY);
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			arCBoundary.get(i).setY(this.posY + (fHeight / 2.0f));
		}
	}
	
	/**
	 * Add a X value
	 * 
	 * @param aimX
	 * @param bRatio
	 */
	public void addX(float aimX, boolean bRatio)
	{
		// Moves by a delta and then writes the absolute position into every boundary, so the
		// boundaries stay in step with posX.
		if(bRatio)
			posX += (aimX * Global.O().dw); 
		else
			posX += aimX;
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			arCBoundary.get(i).setX(posX + (fWidth / 2.0f));
		}
	}
	
	/**
	 * Add a Y value
	 * 
	 * @param aimY
	 * @param bRatio
	 */
	public void addY(float aimY, boolean bRatio)
	{
		if(bRatio)
			posY += aimY * Global.O().dh; 
		else
			posY += aimY;
		
		for (int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			arCBoundary.get(i).setY(posY + (fHeight / 2.0f));
		}
	}
	
	/**
	 * Get the image bottom on the canvas
	 */
	public float getImageBottom()
	{
		return 0;
	}
	
	/**
	 * Added Damage Function
	 * 
	 * @param damage
	 * @return
	 */
	public boolean addDamage(float damage)
	{
		return false;
	}
	
	/**
	 * arranges a global X value
	 * @param aimX X坐标向量
	 * @return Global X value
	 */
	public float GlobalX(float aimX)
	{
		// Converts design units to screen pixels; for example 10 with dw=2 gives 20. The
		// constructor and the touch-rect margins rely on it.
		float aimPosX = aimX * Global.O().dw;
		
		return aimPosX;
	}
	
	/**
	 * arranges a global Y value
	 * @param aimY Y坐标向量
	 * @return Global Y value
	 */
	public float GlobalY(float aimY)
	{
		float aimPosY = aimY * Global.O().dh;
		
		return aimPosY;
	}
	
	/**
	 * Get the life of the object
	 */
	public boolean getDie()
	{
		return false;
	}
	
	/**
	 * Get the ID value of the object
	 */
	public int getID1()
	{
		return 0;
	}
	
	/**
	 * Get the ID value of the object
	 */
	public int getID2()
	{
		return 0;
	}
	
	/**
	 * Get the Information
	 */
	public float[] getInformation()
	{
		return null;
	}
	
	/**
	 * Get the needed damage
	 */
	public float getDamage()
	{
		return 0;
	}
	
	/**
	 * Get the layer
	 */
	public int getLayer()
	{
		return 0;
	}
	
	/**
	 * Get the touchable state of the object
	 */
	public boolean getTouchable()
	{
		return true;
	}
	
	/**
	 * Get the recycle member variables
	 */
	public int[] getRecycleBitmapArr()
	{
		return new int[] {};
	}
	
	/**
	 * Recycle the member variables of an inherited object
	 */
	public void recycleMembers()
	{
		
	}
	
	/**
	 * set the layer of the instance
	 */
	public void setLayer(int layer)
	{
		
	}
	public void empty1(){}
	public void empty2(){}
	public void empty3(){}
	public void empty4(){}
	public void empty5(){}
	public void empty6(){}

}
