/*
 * A settings-icon button that bounces up into a resting position and back down out of view when it
 * receives one of two action codes. setAction stores the code, and each onUpdate call moves aniAcc
 * toward 1 by Global's per-frame step and places posY along a BounceInterpolator curve between
 * posYout and posYin. When the curve ends, ACTION returns to 0. The setX, setY, addX and addY
 * methods move the collision boundaries along with the image, and onDraw paints the icon only
 * while bImageSwitch is set.
 */
package spring.sweetgarden.game.unit;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSOObjectButton implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private float posX = 0, posY = 0, fWidth = 0, fHeight = 0;
	/**
	 * Resting and hidden heights in screen pixels, taken from 405 and 480 design units scaled by
	 * dh.
	 */
	private float posYin, posYout;
	private int iLayer = 0; 					// layer of the instance
	private boolean bTouchable = false, bTouched = false;
	/**
	 * Show which slide is running, so that a new code arriving mid-slide can restart from the
	 * other end.
	 */
	private boolean bComeDoing = false, bGoneDoing = false;
	private int ACTION = 0;
	
	/**
	 * aimPosY is the signed distance of the current slide, and 0 means no slide is running. aniAcc
	 * is its progress from 0 to 1.
	 */
	private float aimPosY = 0, aniAcc = 0.0f;

	private boolean bImageSwitch = false;
	
	private BounceInterpolator bip = new BounceInterpolator();
	
	/**
	 * Starts with bImageSwitch false and the boundary moved to y = -1000, so the button is neither
	 * drawn nor hit by touches until its first slide.
	 */
	public TSOObjectButton(float x, float y)
	{
		posYin = GlobalY(405);
		posYout = GlobalY(480);
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.icon_setting);
		fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.icon_setting);
		
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		// The end corner extends 10 units past the image width and 40 past its height, then shifts
		// back by 10 on both axes.
		addCollisionRectBoundary(
				posX,posY,
				fWidth + posX + GlobalX(10), fHeight + posY + GlobalY(40),
				GlobalX(-10), GlobalY(-10)
				);

		setLayer(10);
		bTouchable = true;
		
		// start hidden off screen
		setY(-1000, false);
	}
	
	public void addCollisionRectBoundary(float StartX, float StartY, float EndX, float EndY, float OffsetX, float OffsetY)
	{
		RectBoundary addedRB = new RectBoundary(StartX, StartY, EndX, EndY, OffsetX, OffsetY);
		arRBoundary.add(addedRB);
	}
	
	public void addCollisionCircleBoundary(float X, float Y, float Radius, float OffsetX, float OffsetY)
	{
		CircleBoundary addedCB = new CircleBoundary(X, Y, Radius, OffsetX, OffsetY);
		arCBoundary.add(addedCB);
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
	
	public void setLayer(int Layer)
	{
		iLayer = Layer;
	}
	
	/**
	 * Other codes are ignored, so ACTION is only ever 0 or one of these two values.
	 */
	public void setAction(int nextAction)
	{
		switch(nextAction)
		{
			case 921010:
			{
				ACTION = 921010;
				break;
			}
			case 921030:
			{
				ACTION = 921030;
				break;
			}
		}
	}
	
	public int getAction()
	{
		return ACTION;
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
	
	public boolean checkTouchCollision(float touchX, float touchY, int touchAction)
	{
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
	 * Returns on the first rect hit, before any circle is checked.
	 */
	public boolean checkCollision(RectBoundary r1, CircleBoundary c1)
	{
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
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> arR, ArrayList<CircleBoundary> arC)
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
	
	public void onUpdate(float elapsed)
	{
		switch(ACTION)
		{
			// Slide in. It begins when idle or when interrupting a slide out, and always restarts
			// from posYout.
			case 921010:
			{
				if(aimPosY == 0 | bGoneDoing)
				{
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					
					aniAcc = 0;
					
					// With dh = 1, this gives 405 - 480 = -75, so posY climbs from 480 toward 405.
					aimPosY = posYin - posYout;
					
					// The boundary is set once here. The frame-by-frame posY assignments below
					// bypass setY, so the boundary stays at posYout until the slide ends.
					setY(posYout, false);
				}
				
				//bounce interpolator
				posY = posYout + aimPosY * bip.getInterpolation(aniAcc);
				
				// BounceInterpolator gives 0 at progress 0 and 1 at progress 1. The slide
				// therefore lasts about 1/FrameSecN updates and ends exactly at posYin through
				// setY.
				if(aniAcc >= 1.0f)
				{
					bComeDoing = false;
					bImageSwitch = true;
					
					aimPosY = 0.0f;
					aniAcc = 0.0f;
					ACTION = 0;
					
					setY(posYin, false);
				}
				else
					aniAcc += Global.O().FrameSecN;
				
				break;
			}
			
			case 921030:
			{
				// Slide out, mirroring slide in. It starts from posYin even if a slide in was only
				// partly done.
				if(aimPosY == 0 | bComeDoing)
				{
					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;
					
					aniAcc = 0;
					
					aimPosY = posYout - posYin;
					
					// Scaled by dh, this puts the boundary at 1000 units, so touches miss it while
					// the icon is moving out.
					setY(1000, true);
				}
				
				//bounce interpolator
				posY = posYin + aimPosY * bip.getInterpolation(aniAcc);
				
				if(aniAcc >= 1.0f)
				{
					bGoneDoing = false;
					// Hides the icon once the slide finishes, so it stops being drawn.
					bImageSwitch = false;
					
					aimPosY = 0.0f;
					aniAcc = 0.0f;
					ACTION = 0;
					
					setY(1000, true);
				}
				else
					aniAcc += Global.O().FrameSecN;
				
				break;
			}
		}
	}
	
	public void setX(float posX, boolean bRatio)
	{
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
			arCBoundary.get(i).setX(this.posX + (fWidth / 2.0f));
		}
	}
	
	/**
	 * Rect boundaries take posY as their top, and circle boundaries take it plus half the image
	 * height as their centre.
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
	
	
	public void addX(float aimX, boolean bRatio)
	{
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
	
	
	public void onDraw(Canvas canvas, float gAlpha)
	{
		if (bImageSwitch)
		{
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.icon_setting, true), posX, posY, null);
		}
	}
	
	/*
	 * X坐标位置转换
	 * aimX: 想要得到的X坐标位置
	 * return: 实际X坐标位置
	 */
	public float GlobalX(float aimX)
	{
		// Converts design units to pixels. For example, 100 with dw = 1.5 gives 150.
		float aimPosX = aimX * Global.O().dw;
		
		return aimPosX;
	}
	
	/*
	 * Y坐标位置转换
	 * aimY: 想要得到的Y坐标位置
	 * return: 实际Y坐标位置
	 */
	public float GlobalY(float aimY)
	{
		float aimPosY = aimY * Global.O().dh;
		
		return aimPosY;
	}
	
	public boolean addDamage(float damage)
	{
		return false;
	}
	
	public boolean getDie()
	{
		return false;
	}
	
	public float[] getInformation()
	{
		return null;
	}

	
	public int getID1()
	{
		return 4444010;
	}
	
	public int getID2()
	{
		return 5555050;
	}
	
	public float getDamage()
	{
		return 0;
	}

	public float getImageBottom()
	{
		return 0;
	}
	
	public int[] getRecycleBitmapArr()
	{
		return new int[] {};
	}
	
	public void recycleMembers()
	{
		
	}
	
	public void setInit(){}
}
