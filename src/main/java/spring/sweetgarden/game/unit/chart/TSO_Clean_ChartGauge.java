/*
 * Draws a gauge bar that fills from empty to a width set by Global.O().getPlantClean() over about
 * 30 update frames, and hides and resets it on request. setAction stores a code, and onUpdate then
 * grows fGaugeFill each frame. It widens the source and destination rectangles together, so the
 * bitmap is revealed from the left rather than stretched. onDraw draws only while bImageSwitch is
 * on, and the move methods keep dstRect and any added collision boundaries in step with posX and
 * posY.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_Clean_ChartGauge implements TSObjectInterface
{
	//LOGCAT TAG
	private static final String TAG = "TSObject";

	// COLLISION INCLUDING ARRAYS
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;

	// OBJECT PARAMETERS
	private float posX, posY;
	private int ACTION, iLayer; // Action controlling parameter
	private boolean bTouchable, bTouched, bImageSwitch;

	// PICTURES, SPRITES
	private int iImage;
	/**
	 * fMax is the target fill width in pixels and is 0 whenever no fill has begun; fGaugeFill is
	 * the width shown now; fWidth_Rate is the per-frame step, one thirtieth of fMax.
	 */
	private float fMax, fGaugeFill, fWidth_Rate;
	private float fWidth, fHeight;
	private Rect srcRect;
	private RectF dstRect;

	/**	CONSTRUCTOR
	 */
	public TSO_Clean_ChartGauge(float posX, float posY) {
		this.arRBoundary = new ArrayList<RectBoundary>();
		this.arCBoundary = new ArrayList<CircleBoundary>();
		this.ACTION = 0;
		this.bTouchable = false;
		this.bTouched = false;
		this.posX = this.posY = 0.0f;
		this.bImageSwitch = false;

		this.iImage = R.drawable.chart_04_clean_gauge;
		this.fMax=this.fGaugeFill = this.fWidth_Rate = 0.0f;
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(this.iImage);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(this.iImage);

		// The given position is used as screen units; only the 77 and 233 offsets are scaled.
		this.posX = posX + GlobalX(77);
		this.posY = posY + GlobalY(233);
		// Both rectangles start at the full bitmap size, but nothing is drawn until a fill begins,
		// and the first fill frame narrows them to the fill width.
		this.srcRect = new Rect(0,0,(int) this.fWidth,(int) this.fHeight);
		this.dstRect = new RectF(this.posX,this.posY,this.posX+this.fWidth,this.posY+this.fHeight);
		setLayer(5);
	}

	@Override	public void empty1(){}
	@Override	public void empty2(){}
	@Override	public void empty3(){}
	@Override	public void empty4(){}
	@Override	public void empty5(){}
	@Override	public void empty6(){}
	@Override	public void setInit(){}
	@Override   public void recycleMembers(){}
	@Override   public int[] getRecycleBitmapArr(){return new int[0];}
	@Override	public float[] getInformation(){return null;}


	@Override	public int getID1(){return 0;}
	@Override	public int getID2(){return 0;}
	@Override	public float getImageBottom(){return 0.f;}
	@Override	public float getDamage(){return 0.f;}
	@Override	public boolean getDie(){return false;}
	@Override	public boolean addDamage(float damage){return false;}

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
	public void addCollisionRectBoundary(float posXL, float posXR, float posYU, float posYD, float centerX, float centerY)
	{
		RectBoundary rb = new RectBoundary(posXL, posXR, posYU, posYD, centerX, centerY);
		this.arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float centerX, float centerY, float radius, float centerPos_X, float centerPos_Y)
	{
		CircleBoundary cb = new CircleBoundary(centerX, centerY, radius, centerPos_X, centerPos_Y);
		this.arCBoundary.add(cb);
	}
	public void setLayer(int layerN)
	{
		this.iLayer = layerN;
	}

	/**
	 * without DATA PROCESSING */
	@Override	public int getAction(){	return this.ACTION;}
	@Override	public int getLayer(){return this.iLayer;}

	/**
	 * with DATA PROCESSING
	 */
	@Override
	public boolean checkTouchCollision(float posX, float posY, int pointIndex)
	{
		for(int i=0; i<this.arRBoundary.size(); i++)
			if(this.arRBoundary.get(i).CheckTouchCollision(posX, posY))
				this.bTouched = true;

		for(int i=0; i<this.arCBoundary.size(); i++)
			if(this.arCBoundary.get(i).CheckTouchCollision(posX, posY))
				this.bTouched = true;

		// A hit returns true and clears bTouched, so each call reports only its own touch; empty
		// boundary lists never hit.
		if(this.bTouched)
		{
			this.bTouched = false;
			return true;
		}
		else return false;
	}
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
	{
		for(int i=0; i<this.arRBoundary.size(); i++)
			if(this.arRBoundary.get(i).CheckCollision(rb))
				return true;

		for(int i=0; i<this.arCBoundary.size(); i++)
			if(this.arCBoundary.get(i).CheckCollision(cb))
				return true;

		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRb, ArrayList<CircleBoundary> arCb)
	{
		for(int i=0; i<this.arRBoundary.size(); i++)
			for(int j=0; j<arRb.size(); j++)
				if(this.arRBoundary.get(i).CheckCollision(arRb.get(j)))
					return true;

		for(int i=0; i<this.arCBoundary.size(); i++)
			for(int j=0; j<arCb.size(); j++)
				if(this.arCBoundary.get(i).CheckCollision(arCb.get(j)))
					return true;

		return false;
	}
	@Override
	public void onUpdate(float timeDiff)
	{
		switch(this.ACTION)
		{
			case 921010: // fill the gauge

				// fMax doubles as the first-frame flag. A clean value of 0 keeps it at 0, so the
				// fill stays empty and the action ends on the first frame.
				if(this.fMax == 0.0f)
				{
					this.bImageSwitch = true;
					// The target is fixed for the whole fill: a 300-pixel bitmap with a clean
					// value of 5000 gives fMax 150 and a step of 5.
					this.fMax = this.fWidth * (Global.O().getPlantClean() / 10000.0f);
					this.fWidth_Rate = this.fMax / 30.0f;
				}

				// The step is added only if the result stays below fMax, so the fill never passes
				// it. For example, fMax 300 with step 10 reaches 290 on the 29th frame and is
				// clamped to 300 on the 30th.
				if(this.fGaugeFill + this.fWidth_Rate < this.fMax)
					this.fGaugeFill += this.fWidth_Rate;

				else
				{
					this.fGaugeFill = this.fMax;
					this.ACTION = 0;
				}

				// The right edges of both rectangles follow the fill, so the revealed slice of the
				// bitmap is drawn at its own size.
				this.dstRect.right = this.dstRect.left + this.fGaugeFill;
				this.srcRect.right = (int) this.fGaugeFill;
				break;

			case 921030: // hide and reset the gauge

				// Clearing fMax here lets the next fill recompute its target. A fill started again
				// without this reset keeps the old fMax, and since the fill already equals it, the
				// fill ends on its first frame.
				this.bImageSwitch = false;
				this.fMax=this.fGaugeFill=0.0f;
				this.ACTION = 0;
				break;
		}
	}
	@Override
	public void setAction(int ACTION)
	{
		// Any code is stored; codes other than the two handled in onUpdate make onUpdate do
		// nothing, while getAction still returns them.
		this.ACTION = ACTION;
	}
	@Override
	public void setX(float posX, boolean isLocalAxis)
	{
		if(isLocalAxis){
			this.posX = posX * Global.O().dw;
		}else{
			this.posX = posX;
		}
		// offsetTo keeps the rectangle's width and height, so a partial fill keeps its size while
		// moving. Rect boundaries take posX as their left edge, and circle boundaries are centred
		// half the full bitmap width to the right, whatever the current fill.
		this.dstRect.offsetTo(this.posX, this.dstRect.top);

		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			this.arRBoundary.get(i).setLeft(this.posX);
		}

		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			this.arCBoundary.get(i).setX(this.posX + (this.fWidth / 2));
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
		// Follows setX's pattern on the vertical axis, with circle centres half the bitmap height
		// below posY.
		this.dstRect.offsetTo(this.dstRect.left, this.posY);

		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			this.arRBoundary.get(i).setTop(this.posY);
		}

		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			this.arCBoundary.get(i).setY(this.posY + (this.fHeight / 2));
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
		// Applies the shifted posX to the rectangle and boundaries just as setX does.
		this.dstRect.offsetTo(this.posX, this.dstRect.top);

		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			this.arRBoundary.get(i).setLeft(this.posX);
		}

		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			this.arCBoundary.get(i).setX(this.posX + (this.fWidth / 2));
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
		this.dstRect.offsetTo(this.dstRect.left, this.posY);

		for(int i=0; i<this.arRBoundary.size(); i++)
		{
			this.arRBoundary.get(i).setTop(this.posY);
		}

		for(int i=0; i<this.arCBoundary.size(); i++)
		{
			this.arCBoundary.get(i).setY(this.posY + (this.fHeight / 2));
		}

	}
	@Override
	public void onDraw(Canvas canvas, float timeDiff)
	{
		if(this.bImageSwitch)
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImage, true), srcRect, dstRect, null);
	}
	@Override
	public float GlobalX(float localX){	return (localX * Global.O().dw);}
	@Override
	public float GlobalY(float localY){	return (localY * Global.O().dh);}

}
