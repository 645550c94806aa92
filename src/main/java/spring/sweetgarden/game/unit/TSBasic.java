package spring.sweetgarden.game.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * A basic object. 여기에 있는 기본적인 것들은
 * 될 수 있으면 모두 구현된 함수들
 * <br>
 * <br>
 * A object is used to deal with a object method be determined.
 * 
 */
public class TSBasic implements TSObjectInterface 
{
	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	
	private float posX = 0;
	private float posY = 0;
	
	/**
	 * Field initializers run before the constructor body, so this size is looked up once per
	 * instance, and every circle boundary later centres on half of it.
	 */
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.icon_full_2);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.icon_full_2);
	
	/**
	 * A public constructor
	 * 
	 * @param x
	 * @param y
	 */
	public TSBasic(float x, float y)
	{
		// Constructor arguments are in design units and are scaled by the global ratios; for
		// example x=100 with dw=1.5 gives posX=150.
		posX = GlobalX(x);
		posY = GlobalY(y);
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
		// Every boundary is scanned with no early exit. touchAction is not read, so any touch
		// phase is treated alike.
		for (int i = 0; i < arRBoundary.size(); i ++)
		{
			if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			if (arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		// bTouched is a field that survives between calls, so it is cleared before returning true;
		// otherwise one hit would make every later call return true.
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
		// r1 is tested only against rect boundaries and c1 only against circles; no rect-to-circle
		// test happens. If this object has no boundary of a kind, that argument is never used.
		for (int i = 0; i < arRBoundary.size(); i ++)
		{
			if (arRBoundary.get(i).CheckCollision(r1)) return true;
		}
		for (int i = 0; i < arCBoundary.size(); i ++)
		{
			if (arCBoundary.get(i).CheckCollision(c1)) return true;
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
		// Only same-shape pairs are compared, and the first overlap returns true. arR or arC is
		// dereferenced whenever this object has a boundary of that shape, so a null list then
		// throws NullPointerException.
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
		
		return false;
	}
	
	/**
	 * Main loop
	 * 
	 * @param canvas
	 * @param gAlpha
	 */
	public void onDraw(Canvas canvas, float gAlpha)
	{
		// Drawn at posX, posY as the top-left with no Paint; gAlpha is not read here.
		if (bImageSwitch)
		{
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.icon_full_2, true), posX, posY, null);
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
		// With bRatio true the value is in design units and is scaled by dw. With false it is
		// taken as pixels. Either way the boundaries are resynced to the new absolute position.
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
			// Circle centres sit half the image width right of posX; with fWidth=80 the centre is
			// posX+40.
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
		// Adds a delta, then resyncs the boundaries with the resulting absolute position rather
		// than with the delta.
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
	 * arranges a X values between Global Scale
	 * @param aimX
	 * @return x after arrangement 
	 */
	public float GlobalX(float aimX)
	{
		float aimPosX = aimX * Global.O().dw;
		
		return aimPosX;
	}
	
	/*
	 * arranges a Y values between Global Scale
	 * @param aimY
	 * @return y after arrangement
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
		// Returns null, not an empty array, so callers must check before indexing.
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
		// A new empty array on each call, never null.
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
