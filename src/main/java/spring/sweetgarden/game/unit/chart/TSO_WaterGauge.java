/*
 * Draws a water panel with a horizontal gauge whose width follows Global's plant-water value, and
 * slides the panel in from the left and back out. setAction picks a slide. onUpdate runs every
 * frame and eases posX with a DecelerateInterpolator between posXout and posXin; in the settled
 * state 921020 it picks the panel's Y each frame from the game mode and the ad setting. onUpdate
 * and onDraw both rewrite mRect, so the gauge rect follows the panel. The collision boundaries are
 * separate from the position, and setX, setY, addX and addY do not move them.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.global.unit.TSO_Informaion;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_WaterGauge implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	private int iLayer;
	private ArrayList<RectBoundary>		arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

	private float posX;
	private float posY;
	
	private float posY_WithoutAD;
	private float posY_WithAD;

	private float posXin = 0;
	/**
	 * Start point of a slide-in, 300 scaled units left of posXin, so each slide covers
	 * GlobalX(300).
	 */
	private float posXout = 0;

	/**
	 * Signed distance of the slide in progress. A value of 0 means no slide is set up, and
	 * onUpdate uses that to prepare a slide on its first update.
	 */
	private float aimPosX = 0;

	private int ACTION = 0;

	private boolean bTouchable = false;
	
	private boolean bTouched = false;
	/**
	 * These flags are set while a slide is running, and the opposite flag lets a new action
	 * restart the panel in the middle of a slide.
	 */
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	/**
	 * Slide progress, starting at 0. Each update adds Global's FrameSecN to it and feeds it to the
	 * interpolator, and the slide ends once it reaches 1.
	 */
	private float aniAcc = 0.0f;
	/**
	 * onDraw paints only while this is true. It stays true after a slide-in and turns false when a
	 * slide-out ends.
	 */
	private boolean bImageSwitch = false;

	private DecelerateInterpolator bip = new DecelerateInterpolator();

	private int iImage_Panel = R.drawable.chart_03_water_panel;
	private int iImage_Gauge = R.drawable.chart_03_water_gauge;

	/**
	 * Gauge offset from the panel's left edge. onDraw adds posX to it before every draw, so the
	 * mRect.left set in the constructor is always replaced.
	 */
	private float gaugeSX;
	private float diffGauge_PosY;
	private float gaugeSize;

	private RectF mRect;

	public TSO_WaterGauge(float x, float y)
	{
		this.posX = GlobalX(x);
		this.posY = GlobalY(y);
		this.posY_WithoutAD = GlobalY(158);
		this.posY_WithAD = GlobalY(213);
		this.posXin = posX;
		this.posXout = posXin-GlobalX(300);

		this.gaugeSX = GlobalX(44);
		// The gauge sits 6 scaled units below the panel top; state 921020 recomputes this whenever
		// the panel's Y changes.
		this.diffGauge_PosY = posY + GlobalY(6);

		gaugeSize = BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);

		this.mRect = new RectF(gaugeSX, diffGauge_PosY, gaugeSX + gaugeSize, diffGauge_PosY+BitmapManagerOld.O().getBitmapHeight(iImage_Gauge));


		setLayer(5);

		bTouchable = false;
	}

	@Override
	public boolean getDie()
	{
		return false;
	}

	@Override
	public boolean addDamage(float fdamage)
	{
		return false;
	}

	// 921010: slide in, 921030: slide out; other actions are ignored
	@Override
	public void setAction(int i)
	{
		switch(i)
		{
			case 921010:
				ACTION = 921010;
				break;
			case 921030:
				ACTION = 921030;
				break;
			default:
				break;
		}
	}

	public void addCollisionRectBoundary(float posX, float posY, float width, float height, float offx, float offy)
	{
		RectBoundary rb = new RectBoundary(posX, posY, width, height, offx, offy);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float posX, float posY, float radius, float offx, float offy)
	{
		CircleBoundary cb = new CircleBoundary(posX, posY, radius, offx, offy);
		arCBoundary.add(cb);
	}

	public void setLayer(int layer)
	{
		this.iLayer = layer;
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

	@Override
	public int getAction()
	{
		return ACTION;
	}

	@Override
	public boolean getTouchable()
	{
		return bTouchable;
	}

	@Override public void setInit() { }

	@Override
	public float getImageBottom()
	{
		return 0.0f;
	}

	@Override
	public float[] getInformation()
	{
		return null;
	}

	@Override
	public void recycleMembers() { }

	@Override
	public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}

	@Override public float getDamage() { return 0.0f; }

	@Override public int getID1() { return 1038920; }

	@Override public int getID2() { return 2009020; }

	@Override public int getLayer() { return iLayer; }

	@Override public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}

	@Override public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}

	/**
	 * Every boundary is tested, and any hit sets bTouched. A hit nudges the panel 10 scaled units
	 * right and up, then clears the flag and returns true; index is not read. In state 921020 the
	 * next update resets Y but not X.
	 */
	@Override public boolean checkTouchCollision(float x, float y, int index)
	{
		for(int i=0; i<arRBoundary.size(); i++)

			if(arRBoundary.get(i).CheckTouchCollision(x, y))
			{
				this.bTouched = true;
			}

		for(int j=0; j<arCBoundary.size(); j++)
			if(arCBoundary.get(j).CheckTouchCollision(x, y))
			{
				this.bTouched = true;
			}

		if(bTouched) { TSLog.v(TAG,this, "TOUCHED !!"); addX(10,true);addY(-10,true); bTouched = false; return true;}

		return false;
	}
	
	/**
	 * Returns true at the first own rect that hits rb or the first own circle that hits cb; with
	 * no boundaries the result is false.
	 */
	@Override public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
	{
		boolean bN = false;

		for(int i=0; i<arRBoundary.size(); i++)
		{
			bN = arRBoundary.get(i).CheckCollision(rb);
			if(bN) return true;
		}
		for(int j=0; j<arCBoundary.size(); j++)
		{
			bN = arCBoundary.get(j).CheckCollision(cb);
			if(bN) return true;
		}

		return false;
	}

	/**
	 * Rects are tested only against rbArr and circles only against cbArr, with no rect-circle
	 * pairs; an empty list on either side gives no hit.
	 */
	@Override public boolean checkCollisionArr(ArrayList<RectBoundary> rbArr, ArrayList<CircleBoundary> cbArr)
	{
		boolean bN = false;

		for(int i=0; i<arRBoundary.size(); i++)
			for(int j=0; j<rbArr.size(); j++)
			{
				bN = arRBoundary.get(i).CheckCollision(rbArr.get(j));
				if(bN) return true;
			}

		for(int i=0; i<arCBoundary.size(); i++)
			for(int j=0; j<cbArr.size(); j++)
			{
				bN = arCBoundary.get(i).CheckCollision(cbArr.get(j));
				if(bN) return true;
			}

		return false;
	}


	@Override public void onUpdate(float dt)
	{
		switch(ACTION)
		{
			case 921010:
				// Sets up the slide when none is prepared, or turns a slide-out around. Progress
				// is reset to 0, so a reversal jumps back to posXout rather than continuing from
				// the current X.
				if((aimPosX == 0)|bGoneDoing)
				{
					bGoneDoing=false;
					bComeDoing=true;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosX = posXin - posXout;
					this.setX(posXout,true);
				}

				// Example: with posXout 100 and aimPosX 300, progress 0.5 gives an interpolated
				// 0.75, since the curve decelerates, so posX becomes 325.
				posX = posXout + bip.getInterpolation(aniAcc)*aimPosX;

				// Ani 다됨
				if(aniAcc >= 1)
				{
					bComeDoing=false;
					bImageSwitch = true;
					aimPosX=0;
					aniAcc = 0;
					// Hands control to the settled state, which sets Y on every update; posX is
					// pinned exactly to posXin.
					ACTION = 921020;

					this.setX(posXin,false);
				}
				else aniAcc+=Global.O().FrameSecN;
				break;
			case 921030:
				if((aimPosX == 0)|bComeDoing)
				{
					bGoneDoing=true;
					bComeDoing=false;
					bImageSwitch = true;
					aniAcc = 0;
					// The distance is negative, so the interpolation moves posX leftward from
					// posXin to posXout.
					aimPosX = posXout - posXin;
					this.setX(1000, true);
				}

				posX = posXin + bip.getInterpolation(aniAcc)*aimPosX;

				// Ani 다됨
				if(aniAcc >= 1)
				{
					bGoneDoing=false;
					bImageSwitch = false;
					aimPosX=0;
					aniAcc = 0;
					// Ending with ACTION 0 and aimPosX 0 means the next 921010 starts a fresh
					// slide-in.
					ACTION = 0;

					this.setX(1000,true);
				}
				else aniAcc+=Global.O().FrameSecN;
				break;
			case 921020:
				// The check runs on every update, so a change in the game mode, the info image
				// flag or the user ad value moves the panel on the next frame.
				if(Global.O().GAMEMODE == 9990010 && TSO_Informaion.bImageVisible)
				{
					setY(posY_WithoutAD,false);
				}
				else if(Global.O().getUserAd() > 0)
				{
					setY(posY_WithoutAD, false);
				}
				else
				{
					setY(posY_WithAD, false);
				}

				// Only the top and bottom of the gauge rect follow posY here; onDraw sets its left
				// and right.
				diffGauge_PosY = posY + GlobalY(6);
				mRect.top = diffGauge_PosY;
				mRect.bottom = diffGauge_PosY+BitmapManagerOld.O().getBitmapHeight(iImage_Gauge);
				break;
		}
	}

	@Override public void setX(float x, boolean scaled)
	{
		if(scaled)	this.posX = x*Global.O().dw;
		else		this.posX = x;
	}

	@Override public void setY(float y, boolean scaled)
	{
		if(scaled)	this.posY = y*Global.O().dh;
		else		this.posY = y;
	}

	@Override public void addX(float dx, boolean scaled)
	{
		if (scaled) this.posX += dx*Global.O().dw;
		else this.posX += dx;
	}

	@Override public void addY(float dy, boolean scaled)
	{
		if (scaled) this.posY += dy*Global.O().dh;
		else this.posY += dy;
	}

	@Override public float GlobalX(float x)
	{
		return x*Global.O().dw;
	}
	@Override public float GlobalY(float y)
	{
		return y*Global.O().dh;
	}

	@Override public void onDraw(Canvas can, float alpha)
	{
		if(bImageSwitch)
		{
			this.mRect.left = this.posX + gaugeSX;
			// The width is gaugeSize scaled by plant water over 10000, so a value of 2500 gives a
			// quarter of gaugeSize. drawBitmap then stretches the whole gauge bitmap into that
			// rect.
			this.mRect.right = this.mRect.left+gaugeSize*Global.O().getPlantWater()/10000.0f;

			can.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Panel,true),this.posX,this.posY , null);
			can.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Gauge,true), null,this.mRect, null);
		}
	}
}
