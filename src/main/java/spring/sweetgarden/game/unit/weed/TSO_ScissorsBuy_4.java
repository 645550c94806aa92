/*
 * Displays a single bitmap that slides up or down and fades in or out when told to, and answers
 * touches on a rectangle around it. The constructor multiplies the design-unit position by the
 * global dw and dh factors and adds one rectangle boundary. A transition is chosen through
 * setAction. Every onUpdate call advances it one frame: posY travels between posYin and posYout
 * along a DecelerateInterpolator, the paint alpha moves by 10, and ACTION is reset to 0 at the
 * end. onDraw draws the bitmap through that paint.
 */
package spring.sweetgarden.game.unit.weed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ScissorsBuy_4   implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	//===============================================
	//=========== DEFAULT VAR====================
	private float posX, posY, fWidth, fHeight;
	private int iLayer;
	private ArrayList<RectBoundary>	arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

	/**
	 * posYin keeps the scaled resting y passed to the constructor and posYout the hidden y.
	 * aimPosY is the signed length of the current slide, and 0 marks that no slide is set up.
	 */
	private float posYF = 0;
	private float posYin = 0;
	private float posYout = 0;
	private float aimPosY = 0;


	private boolean bTouchable = false;
	private boolean bTouched = false;

	private boolean bComeDoing	= false;
	private boolean bGoneDoing	= false;
	private boolean bImageSwitch	= true;

	//===================
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	private Paint mPnt = new Paint();
	private int iAlpha = 0;
	/**
	 * 921040 has no case in onUpdate, so nothing moves and alpha stays 0 until setAction selects
	 * 921010 or 921030.
	 */
	private int ACTION = 921040;
	/**
	 * Progress passed to the interpolator, increased by Global FrameSecN_Fast per frame.
	 */
	private float aniAcc = 0;
		
	//============= JUST FOR THIS OBJ=============
	private int iImage = R.drawable.scissors_buy_4;

	//===============================================



	public TSO_ScissorsBuy_4(float x, float y)
	{
		mPnt.setAlpha(iAlpha);

		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage); 
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage); 
		
		posX = GlobalX(x);
		posYF = GlobalY(y);
		posY = posYF;
		posYin = posYF;
		
		// For dh = 2 the hidden y comes to 118 pixels when the ad flag is 1 and 266 pixels
		// otherwise.
		if(Global.O().getUserAd()==1)
			posYout = GlobalY(59);
		else
			posYout = GlobalY(133);


		//=========================================
		addCollisionRectBoundary( posX, posY,
								posX + fWidth+100, posY + fHeight+GlobalY(16),
								0, -GlobalY(8));
		
		setLayer(5);
		
		bTouchable = true;
	}
	
	
	//===============================================

	public void addCollisionRectBoundary(
			float left, 
			float top,
			float right,
			float bottom, 
			float adjustX,
			float adjustY)
	{
		RectBoundary bdts = new RectBoundary(
				left, top, right, bottom, adjustX, adjustY);

		arRBoundary.add(bdts);
	} 	
	
	public void addCollisionCircleBoundary(
			float x, 
			float y,
			float r,
			float adjustX,
			float adjustY)
	{
		CircleBoundary bdts = new CircleBoundary(
				x, y, r, adjustX, adjustY);

		arCBoundary.add(bdts);
	} 	
	//===============================================
	
	public void setLayer(int n)
	{
		iLayer = n;
	} 
	
	public void setAction(int n)
	{
		ACTION= n;
	}
	public void setInit()
	{
		setY(-100,true);
	}


	//CHECK UNIT STATUS
	public int  getAction()
	{
		return ACTION;
	}
	public float[] getInformation()
	{
		return null;
	}
	
	public int getLayer()
	{
		return iLayer;
	}
	public boolean getTouchable()
	{
		return bTouchable;
	}
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	public float getImageBottom()
	{
		return 0;
	}
	public int[]getRecycleBitmapArr()
	{
		return new int[]{};
	}
	public void recycleMembers()
	{
	}
	//===================================================================
	//===================================================================



	public boolean checkTouchCollision(float touchX, float touchY, int ptrIndex)
	{
		// No touch counts while ACTION is 921030. Otherwise a touch inside any boundary gives
		// true, and bTouched is reset before the return.
		if(ACTION == 921030)
			return false;

		//precheck circle and rect
		for (int i=0; i<arRBoundary.size(); i++)
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY))
			{
				bTouched = true;
			}
		for (int i=0; i<arCBoundary.size(); i++)
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY))
			{
				bTouched = true;
			}
		
		if(bTouched)
		{


			bTouched = false;
			return true;
		}
		else
			return false;
	}
	/**
	 * Only a rectangle is added by the constructor, so the circle loop has nothing to check unless
	 * addCollisionCircleBoundary has been called, leaving input1 as the deciding argument.
	 */
	public boolean checkCollision(RectBoundary input1, CircleBoundary input2)
	{
		
		// RECT : RECT
		for (int i=0; i<arRBoundary.size(); i++)
			if(arRBoundary.get(i).CheckCollision(input1))
					return true;
		
		//CIRCLE : CIRCLE
		for (int i=0; i<arCBoundary.size(); i++)
			if(arCBoundary.get(i).CheckCollision(input2))
					return true;

		return false;
	}
	
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> input1, ArrayList<CircleBoundary>input2)
	{
		
		// RECT : RECT
		for (int i=0; i<arRBoundary.size(); i++)
			for (int i2=0; i2<input1.size(); i2++)
				if(arRBoundary.get(i).CheckCollision(input1.get(i2)))
						return true;
		
		//CIRCLE : CIRCLE
		for (int i=0; i<arCBoundary.size(); i++)
			for (int i2=0; i2<input2.size(); i2++)
				if(arCBoundary.get(i).CheckCollision(input2.get(i2)))
						return true;

		return false;
	}
	
	//MAIN METHOD
	public void onUpdate(float FM)
	{
		switch (ACTION)
		{
		case 921010://COME
		{
			// Both operands of the single | are evaluated. Set-up happens when no slide is in
			// progress or when a running GONE is cut short, restarting from alpha 0 at posYout.
			if(aimPosY == 0 | bGoneDoing)
			{
				iAlpha = 0;
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc = 0;
				// Worked example: posYin 400 and posYout 118 make aimPosY 282. At aniAcc 0.5 the
				// default decelerate curve gives 1 minus 0.5 squared = 0.75, placing posY at 118 +
				// 211.5 = 329.5.
				aimPosY = posYin - posYout;
				setY(posYout, false);
			}

			iAlpha += 10;
			mPnt.setAlpha(iAlpha);
			// Assigning posY directly instead of via setY leaves the collision boundaries where
			// the set-up placed them until the final setY.
			posY = posYout + aimPosY*dip.getInterpolation(aniAcc);

			if(aniAcc<1)
				aniAcc += Global.O().FrameSecN_Fast;
			else
			{
				// On the first frame that finds aniAcc at 1 or more, this branch snaps to posYin,
				// sets alpha to 255 and ACTION to 0, after which onUpdate does nothing.
				iAlpha = 255;
				mPnt.setAlpha(iAlpha);

				bComeDoing = false;
				bImageSwitch = true;
				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;

				setY(posYin, false);
			}
		}
		break;
		
		case 921030://GONE
		{
			if(aimPosY == 0 | bComeDoing)
			{
				iAlpha = 255;
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosY = posYout - posYin;
				// For the whole fade-out the boundaries sit at an unscaled y of 1000, while posY
				// follows the curve from posYin toward posYout.
				setY(1000, false);
			}

			iAlpha -= 10;
			mPnt.setAlpha(iAlpha);
			posY = posYin + aimPosY*dip.getInterpolation(aniAcc);

			if(aniAcc<1)
				aniAcc += Global.O().FrameSecN_Fast;
			else
			{
				iAlpha = 0;
				mPnt.setAlpha(iAlpha);
				
				bGoneDoing = false;
				// Once GONE completes the bitmap stops being drawn until a new COME set-up enables
				// drawing again.
				bImageSwitch = false;

				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;

				setY(1000, false);
			}
		}
		break;
		}


	}

	public void onDraw(Canvas canvas, float FM)
	{
		if (bImageSwitch)
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
	}
	
	
	public void empty1(){}
	public void empty2(){}
	public void empty3(){}
	public void empty4(){}
	public void empty5(){}
	public void empty6(){}

	//===============================================	
   
	//UNIT JUST NEEDS THESE ////////////////////////////////////////////////
    public float GlobalX(float adjustX)
	{
		return adjustX * Global.O().dw;
	}
	public float GlobalY(float adjustY)
	{
		return adjustY * Global.O().dh;
	}
	public void setX(float newX, boolean bGlobal)
	{
		// With bGlobal true, newX is in design units and is scaled by dw. Only the left edge of
		// each rectangle changes, and circle centres move to posX plus half the bitmap width.
		if(bGlobal)
			posX = newX * Global.O().dw;
		else 
			posX = newX;
		for (int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		for (int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX+fWidth/2);
	}
	public void setY(float newY, boolean bGlobal)
	{
		if(bGlobal)
			posY = newY * Global.O().dh;
		else 
			posY = newY;
		for (int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for (int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY+fHeight/2);
	}
	public void addX(float newX, boolean bGlobal)
	{
		if(bGlobal)
			posX += newX * Global.O().dw;
		else 
			posX += newX;
		for (int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		for (int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX+fWidth/2);
	}
	public void addY(float newY, boolean bGlobal)
	{
		if(bGlobal)
			posY += newY * Global.O().dh;
		else 
			posY += newY;
		for (int i=0; i<arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for (int i=0; i<arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY+fHeight/2);
	}



	public float getDamage()
	{
		return 0;
	}
	public int   getID1()
	{
		return 30019005;
	}
	public int   getID2()
	{
		return 0;
	}
	public boolean getDie()
	{
		return false;
	}
	public boolean addDamage(float power)
	{
		return false;
	}
}
