/*
 * Draws a vertical bar gauge that rises from the bottom of its bitmap to a height proportional to
 * the user's rag quantity, animated over about 30 updates. A caller sets ACTION to the open code
 * 921010. Each onUpdate then adds one step to fGaugeFill and moves the top edges of srcRect and
 * dstRect, so that only the bottom slice of the bitmap is drawn. The terminate code 921030 hides
 * the gauge and resets the fill, and onDraw paints the slice only while bImageSwitch is set. The
 * position setters keep dstRect's bottom edge anchored at posY plus the bitmap height and move any
 * added collision boundaries along with it.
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
 *******************************************************************************<br>
 * <B>FileName</B> TSO_CleaningQuantity_ChartGauge.java <br>
 * <B>Description</B> <br>
 * 청소량 게이지 오브젝트.<br>
 *******************************************************************************<br>
 */
public class TSO_CleaningQuantity_ChartGauge implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	// Object 기본 변수
	private float posX;
	private float posY;
	
	private ArrayList<RectBoundary> arRBoundary; //충돌 블럭들 
	private ArrayList<CircleBoundary> arCBoundary; //충돌 원들 
	
	/**
	 * Only 921010 (open) and 921030 (terminate) are acted on in onUpdate, and any other value
	 * leaves the gauge unchanged. onUpdate sets it back to 0 when the fill finishes or the gauge
	 * is terminated.
	 */
	private int ACTION; //행동 코드 
	private int iLayer;
	private boolean bTouchable;
	/**
	 * Scratch flag used only inside checkTouchCollision; it is always false again when that method
	 * returns.
	 */
	private boolean bTouched;
	/**
	 * srcRect selects the bitmap slice and dstRect the screen area. onUpdate moves both top edges
	 * by the same fill, so both hold a slice of roughly fGaugeFill pixels.
	 */
	private Rect srcRect;
	private RectF dstRect;
	
	// 개별 변수
	private boolean bImageSwitch; // 게이지 보여질거
 
	private int iImage;
	
	/**
	 * Target fill height in pixels, fHeight times quantity/40000, so a quantity of 40000 fills the
	 * whole bitmap height; 0 marks the gauge as not yet opened.
	 */
	private float fMax;
	private float fGaugeFill; //움직이는 게이지 (영역)
	private float fWidth;
	/**
	 * Set to fMax/30, so the fill reaches fMax in about 30 open updates; it is a vertical step.
	 */
	private float fWidth_Rate; // 프레임당 게이지 증가량
	private float fHeight;
	
	/**
	 * 생성자
	 * 
	 * @param x
	 * @param y
	 */
	public TSO_CleaningQuantity_ChartGauge( float x, float y )
	{
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		ACTION = 0;
		iLayer = 0;
		bTouchable = false;
		bTouched = false;
		
		bImageSwitch = false;
		
		iImage = R.drawable.chart_13_cleaning_quantity_gauge; 
		
		fMax = 0;
		fGaugeFill = 0;
		fWidth_Rate = 0;
		
		// The bitmap size fixes both rectangles. The gauge fills along fHeight, while fWidth only
		// sizes the rectangles and places circle boundaries at the horizontal centre.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// The offsets are scaled by Global's dw and dh, but the given x and y are added as they
		// are.
		posX = x + GlobalX( 504 );
		posY = y + GlobalY( 272 );
		
		// srcRect starts as the whole bitmap; dstRect's height is first cut down by the open
		// update, and bImageSwitch keeps the gauge hidden until then.
		srcRect = new Rect( 0, 0, (int)fWidth, (int)fHeight );
		dstRect = new RectF( posX, posY, posX + fWidth, posY + fHeight );
		
		setLayer(5);
	}

	public void addCollisionRectBoundary(float width, float height, float gpX, float gpY, float pX, float pY)
	{
		RectBoundary quad = new RectBoundary( width, height, gpX, gpY, pX, pY );
		arRBoundary.add(quad);
	}
	
	public void addCollisionCircleBoundary(float R, float gX, float gY, float pX, float pY)
	{
		CircleBoundary circle = new CircleBoundary(R, gX, gY, pX, pY);
		arCBoundary.add(circle);
	}
	
	public void setLayer(int layer)
	{
		iLayer = layer;
	}

	@Override
	public void setAction(int _action)
	{
		ACTION = _action;
	}

	@Override
	public int getAction()
	{
		return ACTION;
	}

	@Override
	public int getLayer()
	{
		return iLayer;
	}

	@Override
	public boolean getTouchable()
	{
		return bTouchable;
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
	
	/**
	 * Touch EventHandle
	 * 
	 * @param touchX	터치 x지점
	 * @param touchY	터치 y지점
	 * 
	 * @return boolean
	 */
	@Override
	public boolean checkTouchCollision(float touchX, float touchY, int motion)
	{
		// Every boundary is tested even after a hit, and motion is ignored. bTouched is cleared
		// before returning true, so each call starts fresh; with no boundaries added the result is
		// false.
		for ( int i = 0; i < arRBoundary.size(); i++ ) // CollisionCheck
		{

			if ( (arRBoundary.get(i)).CheckTouchCollision(touchX, touchY)) bTouched = true;

		}

		for ( int i = 0; i < arCBoundary.size(); i++ )
		{

			if ( (arCBoundary.get(i)).CheckTouchCollision(touchX, touchY)) bTouched = true;

		}
		if ( bTouched == true ) 
		{

			bTouched = false;
			return true;

		} else
		{
			return false;
		}
	}

	/**
	 * onTouch_Collision_Check
	 * 
	 * @param rectBody, circleBody
	 * 
	 * @return boolean
	 */
	@Override
	public boolean checkCollision(RectBoundary rectBody, CircleBoundary circleBody)
	{
		// Rect boundaries are tested only against rectBody and circle boundaries only against
		// circleBody; the first hit returns true.
		for ( int i = 0; i < arRBoundary.size(); i++ ) // CollisionCheck
		{
			if ( (arRBoundary.get(i)).CheckCollision(rectBody) )
			{
				return true;
			}
		}

		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			if ( (arCBoundary.get(i)).CheckCollision(circleBody) )
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * onTouch_Collision_Check
	 * 
	 * @param rectBodyArr, circleBodyArr
	 * 
	 * @return boolean
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rectBodyArr, ArrayList<CircleBoundary> circleBodyArr)
	{
		// Each own boundary is paired with every boundary of the same shape in the given lists;
		// rect-to-circle pairs are never tested.
		for ( int i = 0; i < arRBoundary.size(); i++ ) // CollisionCheck
		{
			for ( int j = 0; j < rectBodyArr.size(); j++ )
			{
				if ( (arRBoundary.get(i)).CheckCollision(rectBodyArr.get(j)) )
				{
					return true;
				}
			}
		}

		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			for ( int j = 0; j < circleBodyArr.size(); j++ )
			{
				if ( (arCBoundary.get(i)).CheckCollision(circleBodyArr.get(j)) )
				{
					return true;
				}
			}
		}
		return false;
	}

	// add to Damage
	@Override
	public boolean addDamage( float damage )
	{
		// The gauge takes no damage and never dies; these interface methods return fixed values.
		return false;
	}
	
	@Override
	public boolean getDie()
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
	public void onUpdate(float elapsedTime)
	{
		switch( ACTION )
		{
			case 921010 : //open
			{
				// fMax also acts as the started flag. It is 0 only before the first open update
				// after construction or terminate, so the target and step are computed once per
				// opening. A quantity of 0 leaves fMax at 0, and the first open update then ends
				// the action.
				if ( fMax == 0 )
				{
					bImageSwitch = true;
					
					// Example: fHeight 200 and quantity 20000 give fMax 100 and a step of about
					// 3.33, so the fill climbs 3.33, 6.67 and so on, and is clamped to 100 on
					// about the thirtieth update.
					fMax = fHeight * ( Global.O().getUserRagQuantity() / 40000.0F );
					
					fWidth_Rate = fMax / 30;
				}
				
				// The step is added only if the result stays below fMax. Otherwise the fill is
				// clamped to fMax and ACTION is set to 0, so later updates leave the gauge alone.
				if ( fGaugeFill + fWidth_Rate < fMax )
				{
					fGaugeFill += fWidth_Rate;
				}
				else
				{
					// If open is set again without terminate, fMax is still non-zero, so this
					// branch runs on the first update and the gauge stays full.
					fGaugeFill = fMax;
					ACTION = 0;
				}
				
				// Moving both top edges by the fill draws the bitmap's bottom slice growing upward
				// from a fixed bottom edge. Terminate leaves these rects as they are, and the next
				// open update overwrites them.
				dstRect.top = (int) (dstRect.bottom - fGaugeFill);
				srcRect.top = (int) (fHeight - fGaugeFill);
				break;
			}
				
			case 921030 : //terminate
			{
				// Hiding is enough because onDraw skips drawing, and clearing fMax makes the next
				// open recompute the target and step.
				bImageSwitch = false;
				fMax = 0;
				fGaugeFill = 0;
				ACTION = 0;
				break;
			}
		}
	}
	
	@Override
	public void onDraw(Canvas canvas, float elapsedTime)
	{
		if ( bImageSwitch ) {
			
			// A null Paint draws the bitmap with default settings.
			canvas.drawBitmap( BitmapManagerOld.O().getBitmap(iImage, true ), srcRect, dstRect, null);
			
		}
	}

	@Override
	public void setX(float x, boolean scaled)
	{
		if( scaled )
		{
			posX = x * Global.O().dw;
		}
		else
		{
			posX = x;
		}
		// offsetTo keeps the current top, so a partly filled gauge keeps its height. Rect
		// boundaries take posX as their left edge, and circle boundaries take the horizontal
		// centre.
		dstRect.offsetTo(posX, dstRect.top);
		
		for ( int i = 0; i < arRBoundary.size(); i++ )
		{
			(arRBoundary.get(i)).setLeft(posX);
		}
		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			(arCBoundary.get(i)).setX(posX + fWidth/2);
		}
	}

	@Override
	public void setY(float y, boolean scaled)
	{
		if( scaled )
		{
			posY = y * Global.O().dh;
		}
		else
		{
			posY = y;
		}
		// Moves dstRect so its bottom sits at posY + fHeight while keeping its current height,
		// since the fill grows from the bottom. Example: bottom 300, posY 150 and fHeight 200 give
		// an offset of 50 and a new bottom of 350.
		dstRect.offset(0, posY + fHeight - dstRect.bottom);
		
		for ( int i = 0; i < arRBoundary.size(); i++ )
		{
			(arRBoundary.get(i)).setTop(posY);
		}
		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			(arCBoundary.get(i)).setY(posY + fHeight/2);
		}
	}
	
	@Override
	public void addX(float x, boolean scaled) {
		if( scaled )
		{
			posX += x * Global.O().dw;
		}
		else posX += x;
		// Same as setX, except that posX is moved by x instead of being replaced.
		dstRect.offsetTo(posX, dstRect.top);
		
		for ( int i = 0; i < arRBoundary.size(); i++ )
		{
			(arRBoundary.get(i)).setLeft(posX);
		}
		
		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			(arCBoundary.get(i)).setX(posX + fWidth/2);
		}
	}

	@Override
	public void addY(float y, boolean scaled)
	{
		if( scaled )
		{
			posY += y * Global.O().dh;
		}
		else posY += y;
		// As in setY, the bottom edge is re-anchored at the new posY + fHeight.
		dstRect.offset(0, posY + fHeight - dstRect.bottom);
		
		for ( int i = 0; i < arRBoundary.size(); i++ )
		{
			(arRBoundary.get(i)).setTop(posY);
		}
		
		for ( int i = 0; i < arCBoundary.size(); i++ )
		{
			(arCBoundary.get(i)).setY(posY + fHeight/2);
		}
	}
	
	@Override
	public float GlobalX(final float x)
	{
		// Converts a design coordinate to screen pixels with Global's width factor; GlobalY uses
		// the height factor.
		return x * Global.O().dw;
	}

	@Override
	public float GlobalY(final float y)
	{
		return y * Global.O().dh;
	}

	@Override
	public int[] getRecycleBitmapArr()
	{
		// Returns a new empty array on each call, so no bitmaps are listed for recycling.
		return new int[]
		{
			
		};
	}
	
	@Override
	public void setInit() {
		
	}
	
	@Override
	public void recycleMembers() {
		
	}

	@Override
	public void empty1() {
		
	}

	@Override
	public void empty2() {
		
	}

	@Override
	public void empty3() {
		
	}

	@Override
	public void empty4() {
		
	}

	@Override
	public void empty5() {
		
	}

	@Override
	public void empty6() {
		
	}
}
