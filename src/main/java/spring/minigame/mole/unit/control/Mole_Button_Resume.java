/*
 * A touchable button, hidden at first, that setAction shows or hides through two codes. A touch on
 * it, or near it, switches it to its pressed bitmap for 8 frames and then sends action code
 * 2130030 to the MoleView. Its width and height come from the unpressed bitmap and its position is
 * scaled by dw and dh, with one padded rectangle following every move. checkTouchCollision sets
 * bPressed and calls setControlOut(true), and onDraw later clears bPressed, calls
 * setControlOut(false) and fires the action. The collision checks walk its shape lists, and the
 * damage and death methods return fixed values.
 */
package spring.minigame.mole.unit.control;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_Button_Resume implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	/**
	 * Called twice per press: setControlOut(true) on touch, then setControlOut(false) and ACTION
	 * from onDraw.
	 */
	private MoleView moleView;

	/**
	 * Pixel size of the unpressed bitmap, used for the touch rectangle and for circle centres.
	 */
	private float fWidth, fHeight;
	private float posX, posY;
	
	/**
	 * Only the rectangle list gets an entry in the constructor; circles exist only if
	 * addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;

	/**
	 * getAction returns this, and nothing in this class changes it from 0.
	 */
	private int ACTION = 0;

	private boolean bTouched = false;
	/**
	 * Invisible and untouchable until setAction switches this on.
	 */
	private boolean bShow = false;
	private boolean bPressed = false;
	
	private int iImage = 0;
	private int iImagePressed = 0;
	/**
	 * Frames drawn while pressed; it stops counting while bShow is false, which leaves the press
	 * pending.
	 */
	private int iCntPressed = 0;
	
	public Mole_Button_Resume (MoleView moleView,float x, float y)
	{
		this.moleView = moleView;
		
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();

		iImage = R.drawable.mole_game_over_button_resume;
		iImagePressed = R.drawable.mole_game_over_button_resume_pressed;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// Converts the unscaled arguments; x 40 with dw 2.5 gives posX 100.
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		// touch area is padded by 5 units on every side
		addCollisionRectBoundary(0, 0, fWidth+GlobalX(10), fHeight+GlobalY(10), -GlobalX(5), -GlobalY(5));
		
		// Must pass false because posX is already in pixels; true would multiply by dw once more.
		setX(posX, false);
		setY(posY, false);
	}

	@Override
	public int getID1() 	{	return 	34430010;	}

	@Override
	public int getID2() 	{	return 0;	}

	@Override
	public int getLayer() 	{	return 0;	}

	public void setLayer(int i)
	{	}

	@Override
	public void setInit() 
	{	}

	@Override
	public void setAction(int i) 
	{
		// Any code other than these two leaves visibility unchanged.
		if(i == 44213010) 		bShow = true ;
		else if(i == 44213020) 	bShow = false;
	}

	@Override
	public int getAction()
	{
		return ACTION;
	}

	public void addCollisionRectBoundary(float left, float top, float right,
			float bottom, float offsetX, float offsetY)
	{
		RectBoundary tmp = new RectBoundary(left,top,right,bottom,offsetX,offsetY);
		arRBoundary.add(tmp);
	}

	public void addCollisionCircleBoundary(float x, float y, float r,
			float offsetX, float offsetY)
	{
		CircleBoundary tmp = new CircleBoundary(x,y,r,offsetX, offsetY);
		arCBoundary.add(tmp);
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
	public boolean checkTouchCollision(float x, float y, int pointerID) 
	{
		// Touches are ignored entirely while the button is hidden.
		if ( bShow )
		{
			for ( int i = 0; i < arRBoundary.size(); i++ )
			{
				if (arRBoundary.get(i).CheckTouchCollision(x, y))
				{
					bTouched = true;
				}
			}
			
			for ( int i = 0; i < arCBoundary.size(); i++)
			{
				if (arCBoundary.get(i).CheckTouchCollision(x, y))
				{
					bTouched = true;
				}
			}
			
			// A hit starts the press and clears bTouched so the next touch is judged on its own.
			if (bTouched)
			{
				bPressed = true;
				
				moleView.setControlOut(true);
				
				bTouched = false;
				
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) 
	{
		// Stops at the first overlapping shape; a null argument skips that kind.
		if (rBoundary != null)
		{
			for (int j = 0; j < arRBoundary.size(); j++)
			{
				if (arRBoundary.get(j).CheckCollision(rBoundary))
				{
					return true;
				}
			}
		}
		if (cBoundary != null)
		{
			for (int j = 0; j < arCBoundary.size(); j++)
			{
				if (arCBoundary.get(j).CheckCollision(cBoundary))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundary, ArrayList<CircleBoundary> cBoundary) 
	{
		// Compares each own rectangle with each given rectangle, then circles with circles only.
		if (rBoundary != null)
		{
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				for (int j = 0; j < rBoundary.size(); j++)
				{
					if (arRBoundary.get(i).CheckCollision(rBoundary.get(j)))
					{
						return true;
					}
				}
			}
		}
		
		if (cBoundary != null)
		{
			for (int i = 0; i < arCBoundary.size(); i++)
			{
				for (int j = 0; j < cBoundary.size(); j++)
				{
					if (arCBoundary.get(i).CheckCollision(cBoundary.get(j)))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onUpdate(float fElapsedTime) {	}

	@Override
	public void onDraw(Canvas c, float fElapsedTime) 
	{
		if (bShow)
		{
			if (!bPressed)
			{
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			}
			else
			{
				// The pressed image is drawn on every pressed frame including the final one,
				// giving 8 frames of pressed feedback.
				iCntPressed++;
				
				// show the pressed image for a number of frames before firing the action
				if (iCntPressed >= 8)
				{
					iCntPressed = 0;
					
					bPressed = false;
					
					// By this point bPressed and the counter are already reset, so a touch made
					// during ACTION begins a new press.
					moleView.setControlOut(false);
					
					moleView.ACTION(2130030);
				}
				
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	@Override
	public void recycleMembers() { }

	@Override
	public int[] getRecycleBitmapArr()
	{	return new int[0];	}

	@Override
	public void setX(float f, boolean isGlobal) 
	{
		// Scales by dw when isGlobal is true; otherwise posX is set to f as pixels.
		if(isGlobal)	
		{
			posX = f*Global.O().dw;
		}
		else 
		{
			posX = f;
		}
		for(int i =0; i < arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i =0; i < arCBoundary.size();i++)
		{
			// Centres circles at posX plus half the bitmap width: posX 100 and width 80 give 140.
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void setY(float f, boolean isGlobal)
	{
		if(isGlobal)	
		{
			posY = f*Global.O().dh;
		}
		else 
		{
			posY = f;
		}
		for(int i =0; i < arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i =0; i < arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}

	@Override
	public void addX(float add, boolean isGlobal)
	{
		if(isGlobal)	
		{
			posX +=add*Global.O().dw;
		}
		else 			
		{
			posX +=add;
		}
		for(int i =0; i < arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i =0; i < arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	
	@Override
	public void addY(float add, boolean isGlobal)
	{
		// addY(4, true) with dh 2.5 moves the button down 10 pixels and its rectangle with it.
		if(isGlobal)	
		{
			posY += add*Global.O().dh;
		}
		else 			
		{
			posY += add;
		}
		for(int i =0; i < arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i =0; i < arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}

	@Override
	public float GlobalX(float f) 
	{		
		return f*Global.O().dw;
	}

	@Override
	public float GlobalY(float f) 
	{		
		// The vertical counterpart of GlobalX, using dh.
		return f*Global.O().dh;
	}

	@Override
	public boolean addDamage(float fDmg) 
	{
		return false;
	}

	@Override
	public float getDamage() 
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

	@Override public void empty1() 	{	}
	@Override public void empty2()	{	}
	@Override public void empty3() 	{	}
	@Override public void empty4() 	{	}
	@Override public void empty5()	{	}
	@Override public void empty6() 	{	}

	@Override
	public boolean getDie() 
	{
		// This button never reports death.
		return false;
	}
	
	@Override
	public boolean getTouchable()
	{
		return true;
	}
}
