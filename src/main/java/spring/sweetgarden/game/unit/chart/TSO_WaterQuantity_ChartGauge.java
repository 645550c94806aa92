/*
 * Shows a vertical water-quantity bar whose height is set by Global's user water quantity. In
 * onUpdate, 921010 computes the target height fMax once and then raises fGaugeFill step by step,
 * cropping srcRect and dstRect by the same amount. 921030 hides the bar and clears the fill.
 * onDraw copies the cropped lower part of the bitmap into dstRect at its own size. fMax and
 * fGaugeFill carry over between actions, so 921030 must run before a new fill can pick up a
 * changed quantity.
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

/**
 * Vertical water-quantity bar that grows from the bottom when shown. setX, addX, setY and addY
 * move its draw rect together with the collision boundaries.
 */
public class TSO_WaterQuantity_ChartGauge implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	private ArrayList<RectBoundary>		arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

	private float posX;
	private float posY;

	private int ACTION = 0;
	private int iLayer =0;

	private boolean bTouchable = false;
	
	private boolean bTouched = false;
	private boolean bImageSwitch = false;

	private int iImage = R.drawable.chart_10_water_quantity_gauge;
	/**
	 * Target fill height in pixels. A value of 0 also marks a fill that has not started, and it
	 * stays set after a fill ends until 921030 clears it.
	 */
	private float fMax = 0;
	private float fGaugeFill = 0;

	/**
	 * Fill step per update, one thirtieth of fMax.
	 */
	private float fWidth_Rate = 0;
	
	/**
	 * Field initializers run in declaration order, so iImage must stay declared above these two
	 * sizes.
	 */
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

	private Rect srcRect;
	private RectF dstRect;

	public TSO_WaterQuantity_ChartGauge(float posX, float posY)
	{
		// The given position is offset by 291 and 272 scaled units. posX and posY are then the
		// top-left corner of the bar at full height.
		this.posX = (posX+GlobalX(291));
		this.posY = (posY+GlobalY(272));
		this.srcRect = new Rect(0,0,(int)fWidth, (int)fHeight);
		// onUpdate only raises the top; the setters move the bottom.
		this.dstRect = new RectF(this.posX,this.posY,this.posX+fWidth,this.posY+fHeight);

		setLayer(5);
	}

	@Override public boolean getDie() { return false; }

	@Override public boolean addDamage(float fDamage) { return false; }

	@Override public void setAction(int i)
	{
		// Any code is stored, but onUpdate acts only on 921010 and 921030 and leaves other codes
		// untouched.
		this.ACTION = i;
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

	@Override public void empty1()
	{

	}

	@Override public void empty2()
	{

	}

	@Override public void empty3()
	{

	}

	@Override public void empty4()
	{

	}

	@Override public void empty5()
	{

	}

	@Override public void empty6()
	{

	}

	@Override public int getAction() { return ACTION; }

	@Override public void setInit()
	{

	}

	@Override public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}

	@Override public float getDamage() { return 0; }

	@Override public int getID1() { return 0; }

	@Override public int getID2() { return 0; }

	@Override public float getImageBottom() { return 0; }

	@Override public int getLayer() { return iLayer; }

	@Override public boolean getTouchable() { return bTouchable; }

	@Override public float[] getInformation()
	{
		return null;
	}

	@Override public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }

	@Override public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }

	/**
	 * Any boundary hit returns true and clears the flag. A touch moves nothing here, and index is
	 * not read.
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

		if(bTouched) { bTouched = false; return true;}

		return false;
	}

	/**
	 * Returns true at the first own rect hitting rb or the first own circle hitting cb.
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
	 * Rects are matched only against rbArr and circles only against cbArr; an empty list on either
	 * side gives no hit.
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

	// 921010: fill the gauge over 30 frames, 921030: hide and reset
	@Override public void onUpdate(float dt)
	{
		switch(ACTION)
		{
			case 921010:

				// An fMax of 0 marks a fill that has not started. With a quantity of 0, fMax stays
				// 0 and the action ends on the first frame.
				if(fMax == 0)
				{
					bImageSwitch = true;
					// A quantity of 40000 fills the whole bitmap height. For example, fHeight 200
					// and a quantity of 10000 give fMax 50 and a step of about 1.67.
					fMax = fHeight*(Global.O().getUserWaterQuantity()/40000.0f);
					fWidth_Rate = fMax/30;
				}
				
				// The step is added only if the result stays below fMax. Otherwise the fill is
				// clamped to fMax and the action ends.
				if(fGaugeFill + fWidth_Rate < fMax)
					fGaugeFill+=fWidth_Rate;
				else
				{
					fGaugeFill = fMax;
					ACTION = 0;
				}

				// Both rects lose the same fGaugeFill from their top, so the bitmap is drawn
				// unscaled and only its lower part shows. With a fill of 50 and fHeight 200,
				// source rows 150 to 200 land in a 50-pixel-high dstRect; the int casts truncate a
				// fractional fill.
				dstRect.top = (int)(dstRect.bottom - fGaugeFill);
				srcRect.top = (int)(fHeight - fGaugeFill);

				break;
			case 921030:
				// Resetting fMax to 0 makes the next 921010 read the quantity again.
				bImageSwitch = false;
				fMax = 0;
				fGaugeFill = 0;
				ACTION = 0;
				break;
		}
	}

	@Override public void setX(float x, boolean scaled)
	{
		if(scaled)	this.posX = x*Global.O().dw;
		else		this.posX = x;
		// offsetTo keeps the current top, so a horizontal move leaves the rect's height and fill
		// unchanged.
		dstRect.offsetTo(this.posX, dstRect.top);

		for(int i=0; i<arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0; i<arCBoundary.size(); i++)
		{
			// Circle boundaries are centred on the bar's horizontal middle, while rect boundaries
			// align to its left edge.
			arCBoundary.get(i).setX(this.posX+fWidth/2);
		}

	}

	@Override public void setY(float y, boolean scaled)
	{
		if(scaled)	this.posY = y*Global.O().dh;
		else		this.posY = y;
		// Shifts the rect so its bottom sits at posY plus fHeight, which keeps the filled height.
		// Rect boundaries take posY as their top, and circle centres take the bar's vertical
		// middle.
		dstRect.offset(0, this.posY + fHeight - dstRect.bottom);

		for(int i=0; i<arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0; i<arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(this.posY+fHeight/2);
		}
	}

	@Override public void addX(float dx, boolean scaled)
	{
		if (scaled) this.posX += dx*Global.O().dw;
		else this.posX += dx;
		dstRect.offsetTo(this.posX, dstRect.top);

		for(int i=0; i<arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0; i<arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(this.posX + fWidth/2);
		}
	}

	@Override public void addY(float dy, boolean scaled)
	{
		if (scaled) this.posY += dy*Global.O().dh;
		else this.posY += dy;
		// Uses the same bottom alignment as setY, applied after the relative move.
		dstRect.offset(0, this.posY + fHeight - dstRect.bottom);

		for(int i=0; i<arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0; i<arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(this.posY + fHeight/2);
		}
	}

	@Override public float GlobalX(float x)
	{
		return x*Global.O().dw;
	}

	@Override public float GlobalY(float y)
	{
		return y*Global.O().dh;
	}

	@Override public void onDraw(Canvas canvas, float alpha)
	{
		// Nothing is drawn before the first 921010 update or after a 921030.
		if(bImageSwitch)
		{
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),srcRect ,dstRect , null);
		}
	}

	@Override public void recycleMembers() { }
}
