/*
 * Draws a water bottle button with a two-stage fill gauge that slides in from the right and back
 * out, and reports taps on it through the unit interface. onUpdate runs the slide chosen by the
 * ACTION code from setAction, easing posX along a decelerating curve and calling setGauge each
 * frame while the button is shown. setGauge crops the gauge bitmaps from Global's user water
 * quantity, and onDraw paints the cup and gauge through those rectangles. Nothing is drawn until a
 * slide-in has run, because bImageSwitch starts false. Positions are screen pixels scaled by
 * Global's dw and dh.
 */
package spring.sweetgarden.game.unit.water;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_WaterGaugeButton implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	private int iLayer;

	//충돌체 배열------------------------------------------------------
	private ArrayList<RectBoundary> arRBoundary 	= new ArrayList<RectBoundary>();		//클래스가 가지고 있는 장애물 객체배열
	private ArrayList<CircleBoundary> arCBoundary 	= new ArrayList<CircleBoundary>();		//클래스가 가지고 있는 장애물 객체배열
	/**
	 * Top-left of the cup bitmap in screen pixels; the gauge sits at a fixed offset from it.
	 */
	private float posX, posY;
	private float posXin				= 0;		//ComeDoing시작 위치
	private float posXout 				= 0;		//GoneDoing시작 위치
	/**
	 * Signed length of the current slide; zero means no slide is running, and onUpdate uses that
	 * to start one.
	 */
	private float aimPosX 				= 0;		//Come Gone Doing시 reading and accelate
	/**
	 * 921010 slides in, 921030 slides out, and any other value leaves the button still; onUpdate
	 * resets it to 0 when a slide ends.
	 */
	private int ACTION					= 0;
	private boolean bTouchable			= false;	//true : touche 받을 준비.
	private boolean bTouched			= false;	//true : touche 받아야해.
	private boolean bComeDoing  		= false;	//true : 오는 중
	private boolean bGoneDoing 			= false;	//true 가는 중
	private float aniAcc 				= 0; 		//Doing시 전체 aniCount의 진도 0.0f~1.0f 이후 Interpolator를 통해 Doing
	/**
	 * Frame counter for the low-water blink in onDraw.
	 */
	private int aniLight 				= 0;
	/**
	 * While false, onDraw paints nothing and onUpdate skips setGauge.
	 */
	private boolean bImageSwitch 		= false;

	private DecelerateInterpolator dip 	= new DecelerateInterpolator();
	private  int iImage					= R.drawable.water_bottle;
	private  int iImageNot				= R.drawable.water_gone;
	private  int iImageFill				= R.drawable.chart_13_cleaning_quantity_gauge;
	private  int iImageFillUpper		= R.drawable.chart_10_water_quantity_gauge;

	/**
	 * Crop of the lower gauge bitmap and where it lands, used up to 40000 units of water.
	 */
	private Rect srcRect1;
	private RectF dstRect1;

	/**
	 * The same pair for the upper gauge layer, used above 40000 units.
	 */
	private Rect srcRect2;
	private RectF dstRect2;

	private float fWidth;				//cup기준
	private float fHeight;				//cup기준
	private float fWidthGauge;			//gauge기준
	private float fHeightGauge;			//gauge기준
	/**
	 * Field initializers run before the constructor body, so Global's dw and dh must already be
	 * set when this class is built.
	 */
	private float posXgauge 			= GlobalX(12);
	private float posYgauge				= GlobalY(11);

	//생성자----------------------------------------------------------
	public TSO_WaterGaugeButton(float x, float y)
	{
		// Cup size sets the collision box and the off-screen start; gauge size sets the crop.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		fWidthGauge = BitmapManagerOld.O().getBitmapWidth(iImageFill);
		fHeightGauge = BitmapManagerOld.O().getBitmapHeight(iImageFill);

		posX = GlobalX(x);
		posY = GlobalY(y);

		posXin = posX;
		// Start of the slide-in, one cup width plus 100 scaled units right of the resting spot, so
		// the cup begins fully past its own footprint.
		posXout = posX + fWidth + GlobalX(100);

		// Both crops start as the whole gauge; setGauge then trims one of them from the top.
		srcRect1 = new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
		dstRect1 = new RectF(posX+posXgauge, posY+posYgauge, posX+posXgauge+fWidthGauge, posY+posYgauge+fHeightGauge);
		srcRect2 = new Rect(0, 0, (int)fWidthGauge, (int)fHeightGauge);
		dstRect2 = new RectF(posX+posXgauge, posY+posYgauge, posX+posXgauge+fWidthGauge, posY+posYgauge+fHeightGauge);
		setGauge();

		//이미지 기준 충돌체들 추가
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
		setLayer(5);
		bTouchable = true;		//touche 받을 준비.
	}

	//RectBoundary 추가 -------------------------------------------------------------------------
	// 이미지 중점 기준 모서리 오프셋 x, y
	public void addCollisionRectBoundary(float l, float t, float r, float b, float offsetX, float offsetY)
	{
		RectBoundary RBoundaory = new RectBoundary(l, t, r, b, offsetX, offsetY);
		arRBoundary.add(RBoundaory);
	}
	//CircleBoundary 추가 ------------------------------------------------------------------------
	// 이미지 중점 기준 원점 오프셋 x, y
	public void addCollisionCircleBoundary(float x, float y, float r, float offsetX, float offsetY)
	{
		CircleBoundary CBoundaory = new CircleBoundary(x, y, r, offsetX, offsetY);
		arCBoundary.add(CBoundaory);
	}
	// 입장과 대기 시작하여 퇴장까지 -----------------------------------------------------------------
	@Override
	public void setAction(int action)
	{
		ACTION = action;
	}
	//레이어 세팅-----------------------------------------------------------
	public void setLayer(int a)
	{
		iLayer = a;
	}
	// ACTION 얻음. --------------------------------------------------------------------------
	@Override
	public int getAction()
	{
		return ACTION;
	}
	//레이어 얻음.
	@Override
	public int getLayer()
	{
		return iLayer;
	}
	//touchable 얻음.-------------------------------------------------------
	@Override
	public boolean getTouchable()
	{
		return bTouchable;
	}
	//RBOUNDARY ARRAY 전체 얻음. ---------------------------------------------------------------
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	//CBOUNDARY ARRAY 전체 얻음. ---------------------------------------------------------------
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	@Override public float getImageBottom(){return 0;}
	@Override
	public boolean checkTouchCollision(float x, float y, int action)
	{
		//Rectangle Boundary
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			// The flag gathers hits from every boundary, so a hit on any one counts.
			if(arRBoundary.get(i).CheckTouchCollision(x, y))
			{
				bTouched = true;
			}
		}

		//Circle Boundary
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(x, y))
			{
				bTouched = true;
			}
		}

		// Cleared before returning so the next call starts from false.
		if(bTouched) {bTouched = false; 			//touche 했어.
		return true;}
		else return false;			//touche 안받았어.
	}
	//그외와 체크 --------------------------------------------------------------------------
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB)
	{
		//Rectangle Boundary 1:개 충돌
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			// Returns on the first overlap; circles are checked only when no rectangle hit.
			if(arRBoundary.get(i).CheckCollision(RB))
			{
				return true;
			}
		}

		//Circle Boundary 1:개 충돌
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckCollision(CB))
			{
				return true;
			}
		}

		return false;
	}
	//춰돌체 배열 받아 충돌 체크 ----------------------------------------------------------------------
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RB, ArrayList<CircleBoundary> CB)
	{
		//Rectangle Boundary
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			// Every own rectangle is tested against every given one, stopping at the first
			// overlap.
			for(int j = 0; j < RB.size(); j++)
			{
				if(arRBoundary.get(i).CheckCollision(RB.get(j)))
				{
					return true;
				}
			}
		}

		//Circle Boundary
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			for(int j = 0; j < CB.size(); j++)
			{
				if(arCBoundary.get(i).CheckCollision(CB.get(j)))
				{
					return true;
				}
			}
		}

		return false;
	}
	//메모리 리사이클------------------------------------------------------------------------
	@Override
	public void recycleMembers()
	{
	}
	@Override
	public int[] getRecycleBitmapArr()
	{
		// Empty array: this unit hands no bitmaps over for recycling.
		int a[] = new int[0];
		return a;
	}
	//에이닐매이션 벤제 업데이트------------------------------------------------------------------
	@Override
	public void onUpdate(float dt)
	{
		switch(ACTION)
		{
			case 921010:
			{
				// Starts a fresh slide-in when none is running, or turns a slide-out around
				// midway; a second 921010 during an entry changes nothing because aimPosX is
				// already nonzero. The single | evaluates both sides but gives the same result as
				// ||.
				if(aimPosX == 0 | bGoneDoing)
				{
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					aniAcc = 0;
					// Negative, so posX moves left from posXout to posXin.
					aimPosX = posXin - posXout;
					// This also moves the collision box to posXout; posX below is set directly, so
					// the box stays there until the slide ends.
					setX(posXout, false);										//위치 초기화
				}

				// DecelerateInterpolator moves fast early: at aniAcc 0.5 it returns 0.75, so three
				// quarters of the distance is covered halfway through.
				posX = posXout + (aimPosX * dip.getInterpolation(aniAcc));
				// aniAcc grows by FrameSecN each update, so a slide takes about 1/FrameSecN
				// updates.
				if(aniAcc >= 1) 		//멈춰
				{
					bComeDoing = false;
					bImageSwitch = true;
					aimPosX = 0;
					aniAcc = 0;
					ACTION = 0;
					// Snaps to exactly posXin and brings the collision box along, so taps hit the
					// resting cup.
					setX(posXin, false);				//위치 초기화
				}
				else aniAcc = aniAcc + Global.O().FrameSecN;		//아직 싱글프레임 미만
			}
			break;
			case 921030:
			{
				// Mirror of the slide-in: starts when idle or turns a slide-in around.
				if(aimPosX == 0 | bComeDoing)
				{
					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosX = posXout - posXin;
					// Sets the collision boxes to x 1000 in raw pixels; posX is recomputed on the
					// next line, so only the boxes keep this value.
					setX(1000, false);										//위치 초기화
				}

				posX = posXin + (aimPosX * dip.getInterpolation(aniAcc));
				if(aniAcc >= 1) 		//멈춰
				{
					bGoneDoing = false;
					// Hides the button, so onDraw and setGauge stop until the next slide-in.
					bImageSwitch = false;
					aimPosX = 0;
					aniAcc = 0;
					ACTION = 0;
					setX(1000, false);				//위치 초기화
				}
				else aniAcc = aniAcc + Global.O().FrameSecN;		//아직 싱글프레임 미만
			}
			break;

			default: break;
		}

		// Keeps the gauge crop in step with the water quantity, and with posX while sliding.
		if(bImageSwitch)
		{
			setGauge();
		}
	}
	/**
	 * Picks the lower or upper gauge by water quantity and trims it from the top so only the
	 * filled share shows, anchored at the slot bottom. With a 200-pixel gauge and 10000 units the
	 * share is 0.25: srcRect1.top becomes 150 and dstRect1.top sits 50 pixels above its bottom, so
	 * the bitmap's bottom 50 pixels fill the slot's bottom 50.
	 */
	public void setGauge()
	{
		//컵 판단
		if(Global.O().getUserWaterQuantity() <= 40000)
		{
			//게이지 전작용.
			srcRect1.top = (int)(fHeightGauge-(((float)Global.O().getUserWaterQuantity()/(float)40000) * fHeightGauge));
			dstRect1.top = (int)(dstRect1.bottom - (fHeightGauge * ((float)Global.O().getUserWaterQuantity()/(float)40000)));
			// offsetTo keeps width and height, so the top just set stays and only the left follows
			// posX; the vertical place is not taken from posY here.
			dstRect1.offsetTo(posX+posXgauge, dstRect1.top);
		}
		else
		{
			//게이지 전작용.
			srcRect2.top = (int)(fHeightGauge-(((float)(Global.O().getUserWaterQuantity()-40000)/(float)40000) * fHeightGauge));
			dstRect2.top = (int)(dstRect2.bottom - (fHeightGauge * ((float)(Global.O().getUserWaterQuantity()-40000)/(float)40000)));
			dstRect2.offsetTo(posX+posXgauge, dstRect2.top);
		}

	}
	// UNIT 그림. --------------------------------------------------------------------------
	@Override
	public void onDraw(Canvas c, float dt)
	{
		if(bImageSwitch)
		{
			// Below 4000 units the cup blinks: aniLight 0 to 4 draw the empty cup and 5 to 10 the
			// full one, then it resets to 0 and is incremented to 1, so later cycles show 4 empty
			// frames and 6 full.
			if(Global.O().getUserWaterQuantity() < 4000)
			{
				if(aniLight < 5)
				{
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageNot, true), posX, posY, null);
				}
				else
				{
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
					if(aniLight > 9) aniLight = 0;
				}
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
				aniLight++;
			}
			else
			{
				if(Global.O().getUserWaterQuantity() <= 40000)
				{
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), srcRect1, dstRect1, null);
				}
				else
				{
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
					// The lower gauge is drawn uncropped at full size beneath the partial upper
					// layer.
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill, true), posX+posXgauge, posY+posYgauge, null);
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFillUpper, true), srcRect2, dstRect2, null);
				}
			}
		}
	}
	// UNIT X offset 이동. ---------------------------------------------------------------
	@Override
	public void setX(float xSet, boolean bWH)
	{
		// With bWH true the value is scaled by dw as in GlobalX; otherwise it is taken as raw
		// pixels.
		if(bWH) {posX = xSet * Global.O().dw;}			//상대설정
		else {posX = xSet;}

		//x값 변경시.
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			// Rectangles follow the top-left corner while circles follow the cup's centre.
			arRBoundary.get(i).setLeft(posX);
		}
		for(int j = 0; j < arCBoundary.size(); j++)
		{
			arCBoundary.get(j).setX(posX + (fWidth / 2));
		}
	}
	// UNIT Y offset 이동. --------------------------------------------------------------
	@Override
	public void setY(float ySet, boolean bWH)
	{
		if(bWH) {posY = ySet * Global.O().dh;}			//상대설정
		else {posY = ySet;}

		//y값 변경시
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int j = 0; j < arCBoundary.size(); j++)
		{
			arCBoundary.get(j).setY(posY + (fHeight / 2));
		}
	}
	// UNIT X offset 이동. ---------------------------------------------------------------
	@Override
	public void addX(float xSet, boolean bWH)
	{
		// Same as setX, but shifts by the amount instead of replacing the position.
		if(bWH) {posX += xSet * Global.O().dw;}			//상대설정
		else {posX += xSet;}

		//x값 변경시.
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int j = 0; j < arCBoundary.size(); j++)
		{
			arCBoundary.get(j).setX(posX + (fWidth / 2));
		}
	}
	// UNIT Y offset 이동. --------------------------------------------------------------
	@Override
	public void addY(float ySet, boolean bWH)
	{
		if(bWH) {posY += ySet * Global.O().dh;}			//상대설정
		else {posY += ySet;}

		//y값 변경시
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int j = 0; j < arCBoundary.size(); j++)
		{
			arCBoundary.get(j).setY(posY + (fHeight / 2));
		}
	}

	//스크린 상대좌표 설정------------------------------------------------------------------------
	@Override
	public float GlobalX(float fSet)
	{
		// Converts a layout value to screen pixels by Global's dw; GlobalY does the same with dh.
		return (fSet * Global.O().dw);
	}
	//스크린 상대좌표 설정------------------------------------------------------------------------
	@Override
	public float GlobalY(float fSet)
	{
		return (fSet * Global.O().dh);
	}
	//정보 넘기기. --------------------------------------------------------------------------------
	@Override
	public float[] getInformation(){return null;}
	//공격자 얻음. --------------------------------------------------------------------------------
	@Override
	public int getID1(){return 10019020;}
	@Override
	public int getID2(){return 10019020;}
	/**
	 * This button neither deals nor takes damage and never dies; these return fixed values.
	 */
	@Override
	public float getDamage(){return 0;}
	//소멸시키기 --------------------------------------------------------------------------------
	@Override
	public boolean getDie(){return false;}
	//데미지 받음. --------------------------------------------------------------------------------
	@Override
	public boolean addDamage(float Damage){return false;}
	@Override
	public void empty1(){};
	@Override
	public void empty2(){};
	@Override
	public void empty3(){};
	@Override
	public void empty4(){};
	@Override
	public void empty5(){};
	@Override
	public void empty6(){};
	@Override
	public void setInit(){};
}
