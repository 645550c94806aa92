/*
 * Draws a sliding panel with a horizontal gauge whose width follows Global.O().getPlantClean(),
 * and slides the panel in from the left and back out again. setAction picks slide-in or slide-out,
 * and onUpdate then moves posX along a decelerating curve each frame. onDraw uses the same posX to
 * place both the panel and the gauge rectangle. bImageSwitch is shared by onUpdate and onDraw: it
 * turns drawing on when either slide begins and off when a slide-out ends, so nothing is drawn
 * until a slide has been started.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_CleanGauge implements TSObjectInterface
{
	//LOGCAT TAG
	private static final String TAG = "TSObject";

	// COLLISION INCLUDING ARRAYS
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;

	// OBJECT PARAMETERS
	private float posX, posY, posXin, posXout, aimPosX;
	private int ACTION, iLayer; // Action controlling parameter
	/**
	 * bComeDoing and bGoneDoing mark a slide in progress; each slide case checks the other flag,
	 * so starting one slide while the other runs restarts from its own starting point.
	 */
	private boolean bTouchable, bTouched, bComeDoing, bGoneDoing, bImageSwitch;
	private float aniAcc;
	private DecelerateInterpolator dip;

	// PICTURES, SPRITES
	private int iImage_Panel, iImage_Gauge;
	/**
	 * gaugeSx is the gauge's x offset from the panel's left edge in screen units; gaugeSizeX is
	 * the full width of the gauge bitmap, the length drawn at a full reading.
	 */
	private float gaugeSx, gaugeSizeX;

	private RectF mRect;

	/**	CONSTRUCTOR
	 */
	public TSO_CleanGauge(float posX, float posY)
	{
		this.arRBoundary = new ArrayList<RectBoundary>();
		this.arCBoundary = new ArrayList<CircleBoundary>();
		// This starting value matches neither case in onUpdate, so a new object stays still until
		// setAction is called.
		this.ACTION = 921040;
		this.bTouchable = false;
		this.bTouched = false;
		this.bComeDoing = false;
		this.bGoneDoing = false;
		this.posX = posXin = 0.0f;
		this.posY = 0.0f;
		this.posXout = 0.0f;
		this.aniAcc = 0.0f;
		this.aimPosX = 0.0f;
		this.bImageSwitch = false;
		this.dip = new DecelerateInterpolator();

		this.iImage_Panel = R.drawable.chart_04_clean_panel;
		this.iImage_Gauge = R.drawable.chart_04_clean_gauge;

		// Positions arrive in local units and are scaled here; posXout lies 300 local units left
		// of the resting position, and is where slide-in starts and slide-out ends.
		this.posX = this.posXin = GlobalX(posX);
		this.posY = GlobalY(posY);
		this.posXout =this.posXin -  GlobalX(300);

		this.gaugeSx = GlobalX(44);
		// The gauge's top and bottom are fixed here from the starting posY; onDraw recomputes only
		// its left and right edges.
		float gaugeSy = this.posY + GlobalY(6);
		this.gaugeSizeX = BitmapManagerOld.O().getBitmapWidth(this.iImage_Gauge);
		this.mRect = new RectF(this.gaugeSx, gaugeSy, this.gaugeSx + this.gaugeSizeX, gaugeSy + BitmapManagerOld.O().getBitmapHeight(this.iImage_Gauge));

		setLayer(5);
		bTouchable = false;
	}

	@Override
	public void empty1(){}
	@Override
	public void empty2(){}
	@Override
	public void empty3(){}
	@Override
	public void empty4(){}
	@Override
	public void empty5(){}
	@Override
	public void empty6(){}
	@Override
	public void setInit(){}
	@Override
	public void recycleMembers(){}
	@Override
	public int[] getRecycleBitmapArr(){return new int[0];}
	@Override
	public float[] getInformation(){return null;}
	
	@Override
	public boolean getTouchable()
	{
		return this.bTouchable;
	}
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return this.arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return this.arCBoundary;
	}
	@Override
	public int getID1()
	{
		return 1038950;
	}
	@Override
	public int getID2()
	{
		return 2009050;
	}
	@Override
	public float getImageBottom()
	{
		return 0.f;
	}
	@Override
	public float getDamage()
	{
		return 0.f;
	}
	@Override
	public boolean getDie()
	{
		return false;
	}
	@Override
	public boolean addDamage(float damage)
	{
		return false;
	}
	public void addCollisionRectBoundary(float posXL, float posXR,
			float posYU, float posYD, float centerX, float centerY)
	{
		RectBoundary rb = new RectBoundary(posXL, posXR, posYU, posYD, centerX, centerY);
		this.arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float centerX, float centerY,
			float radius, float centerPos_X, float centerPos_Y)
	{
		CircleBoundary cb = new CircleBoundary(centerX, centerY, radius, centerPos_X, centerPos_Y);
		this.arCBoundary.add(cb);
	}
	public void setLayer(int layerN)
	{
		this.iLayer = layerN;
	}
	@Override
	public int getAction()
	{
		return this.ACTION;
	}
	@Override
	public int getLayer()
	{
		return this.iLayer;
	}
	@Override
	public boolean checkTouchCollision(float x, float y, int pointIndex)
	{
		// With empty boundary lists a touch never hits. A hit nudges the panel 10 local units
		// right and 10 up, clears bTouched and returns true.
		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			if(this.arRBoundary.get(i).CheckTouchCollision(x, y))
			{
				this.bTouched = true;
			}
		}
		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			if(this.arCBoundary.get(i).CheckTouchCollision(x, y))
			{
				this.bTouched = true;
			}
		}

		if(this.bTouched)
		{
			addX(10,true);
			addY(-10,true);
			this.bTouched = false;
			return true;
		}
		return false;
	}


	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
	{
		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			if(this.arRBoundary.get(i).CheckCollision(rb))
			{
				return true;
			}
		}
		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			if(this.arCBoundary.get(i).CheckCollision(cb))
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRb, ArrayList<CircleBoundary> arCb)
	{
		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			for(int j=0; j<arRb.size(); j++)
			{
				if(this.arRBoundary.get(i).CheckCollision(arRb.get(j)))
				{
					return true;
				}
			}
		}
		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			for(int j=0; j<arCb.size(); j++)
			{
				if(this.arCBoundary.get(i).CheckCollision(arCb.get(j)))
				{
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public void onUpdate(float timeDiff)
	{
		switch(this.ACTION)
		{
			case 921010: // slide in
				// Setup runs on the first frame, while aimPosX is still 0, or while a slide-out is
				// under way, so a slide-in can interrupt it. aimPosX becomes the positive travel
				// distance from posXout to posXin.
				if(this.aimPosX == 0.0f | this.bGoneDoing)
				{
					this.bComeDoing = true;
					this.bGoneDoing = false;
					this.bImageSwitch = true;
					this.aniAcc = 0.0f;
					this.aimPosX = this.posXin - this.posXout ;
					this.setX(this.posXout, true);
				}
				// Start plus distance scaled by the decelerating curve, so the panel moves fast at
				// first and slows near posXin. With FrameSecN at 0.05, aniAcc reaches 1 after
				// about 20 frames.
				this.posX = this.posXout + (this.aimPosX * this.dip.getInterpolation(this.aniAcc));

				if(this.aniAcc >= 1.0f)
				{
					this.bComeDoing = false;
					this.bImageSwitch = true;
					this.aimPosX = 0.0f;
					this.aniAcc = 0.0f;
					this.ACTION = 0;
					// Snapping to posXin removes any gap left by the interpolation; bImageSwitch
					// stays true, so the panel remains drawn at rest.
					this.setX(this.posXin, false);
				}
				else
				{
					this.aniAcc += Global.O().FrameSecN;
				}
				break;

			case 921030: // slide out
				if(this.aimPosX == 0.0f | this.bComeDoing)
				{
					this.bComeDoing = false;
					this.bGoneDoing = true;
					this.bImageSwitch = true;
					this.aniAcc = 0.0f;
					// The distance is negative, so the panel travels left from posXin toward
					// posXout, even when this interrupts a slide-in.
					this.aimPosX = this.posXout - this.posXin;
					this.setX(1000.0f,true);
				}
				this.posX = this.posXin + (this.aimPosX * this.dip.getInterpolation(this.aniAcc));

				if(this.aniAcc >= 1.0f)
				{
					this.bGoneDoing = false;
					// When the slide-out ends, drawing is switched off and posX is parked at 1000
					// local units.
					this.bImageSwitch = false;
					this.aimPosX = 0.0f;
					this.aniAcc = 0.0f;
					this.ACTION = 0;
					this.setX(1000.0f, true);
				}
				else
				{
					this.aniAcc += Global.O().FrameSecN;
				}
				break;
		}
	}
	@Override
	public void setAction(int ACTION)
	{
		// Only the two slide codes are stored; any other value is ignored and the current action
		// keeps running.
		switch(ACTION)
		{
			case 921010: // slide in
				this.ACTION = 921010;
				break;

			case 921030: // slide out
				this.ACTION = 921030;
				break;
		}
	}
	@Override
	public void setX(float posX, boolean isLocalAxis)
	{
		if(isLocalAxis){
			this.posX = posX * Global.O().dw;
		}else{
			this.posX = posX;
		}
	}
	@Override
	public void setY(float posY, boolean isLocalAxis)
	{
		if(isLocalAxis){
			this.posY = posY * Global.O().dh;
		}else{
			this.posY = posY;
		}
	}
	@Override
	public void addX(float addValue, boolean isLocalAxis)
	{
		if(isLocalAxis){
			this.posX += (addValue * Global.O().dw);
		}else{
			this.posX += addValue;
		}
	}
	@Override
	public void addY(float addValue, boolean isLocalAxis)
	{
		if(isLocalAxis){
			this.posY += (addValue * Global.O().dh);
		}else{
			this.posY += addValue;
		}
	}
	@Override
	public void onDraw(Canvas canvas, float timeDiff)
	{
		if(this.bImageSwitch)
		{
			this.mRect.left = this.gaugeSx + this.posX;
			// The gauge width is the full bitmap width times the clean value over 10000; a
			// 200-pixel bitmap with a clean value of 2500 gives 50 pixels. Passing a null source
			// rectangle squeezes the whole gauge bitmap into this width instead of cropping it.
			this.mRect.right = this.mRect.left + (this.gaugeSizeX * Global.O().getPlantClean()  / 10000.0f);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImage_Panel, true), this.posX, this.posY, null);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImage_Gauge, true), null, this.mRect, null);
		}
	}
	@Override
	public float GlobalX(float localX)
	{
		// Scales a local coordinate to screen units by Global.O().dw; GlobalY does the same with
		// dh.
		return (localX * Global.O().dw);
	}
	@Override
	public float GlobalY(float localY)
	{
		return (localY * Global.O().dh);
	}
}
