/*
 * Draws a combo panel: the current user combo as digit images, a gauge cropped to Global's
 * iWaterComboGauge out of 10000, a marker bar at the gauge's fill edge, and a grade icon that
 * rises and fades for 30 frames. onUpdate recomputes the gauge crop each frame and onDraw paints
 * from it, while the combo counts themselves live in the Global singleton rather than in fields.
 * setGrade turns the gauge value into grade 1 to 3 with a two-slot reward array, resets the gauge
 * and starts the grade animation. checkComboReward stores a pending reward pair when the user
 * combo is an exact multiple of 100, and getInformation hands it out once and clears it. Touch and
 * collision checks run over rectangle and circle boundary lists that stay empty unless the add
 * methods fill them.
 */
package spring.sweetgarden.game.unit.water;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

/**
 * Implements the game's object interface so the scene can update, draw and hit-test it like its
 * other units; several interface members here just return fixed values.
 */
public class TSO_WaterComboGauge implements TSObjectInterface{

	private final static String TAG = "TSObject";
	
	/**
	 * The constructor adds no boundaries, so every touch and collision check returns false until
	 * addCollisionRectBoundary or addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>(); 
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>(); 
	
	/**
	 * Lowest x the marker bar may be drawn at. Like every GlobalX or GlobalY field, it is scaled
	 * once at construction, so Global.O().dw and dh must already be set when this object is built.
	 */
	private float	fBarMinLeft			= GlobalX(25);
	
	/**
	 * Per-frame upward step of the grade animation; it grows by 2.75% each frame and goes back to
	 * GlobalY(5) when the animation ends.
	 */
	private float	fposY_Acc 			= GlobalY(5);
	
	//콤보 관련 변수
	private float	fArrCoinInf[]	= new float[2];
	/**
	 * Single array that getInformation fills and returns; the same instance comes back on every
	 * call, so a caller must copy the values before taking the next reward.
	 */
	private float	fArrReturn[]	= new float[2];
	
	//콤보 그레이드 관련 변수
	private float	fArrGradeCoin[] = new float[2];
	
	//이미지 식별자 배열
	private int[] 	arrNumber = new int[]{//콤보 표시 숫자 이미지 배열
											R.drawable.water_combo_0,
											R.drawable.water_combo_1,
											R.drawable.water_combo_2,
											R.drawable.water_combo_3,
											R.drawable.water_combo_4,
											R.drawable.water_combo_5,
											R.drawable.water_combo_6,
											R.drawable.water_combo_7,
											R.drawable.water_combo_8,
											R.drawable.water_combo_9,
	                                       };
	
	/**
	 * Indexed by iComboGrade - 1, so grades 1, 2 and 3 pick the first, second and third icon;
	 * grade 0 is never drawn because bGradeShow is only set by setGrade, which always sets a grade
	 * from 1 to 3.
	 */
	private int[]	arrGrade = new int[]{//콤보 그레이드 이미지 배열
										 R.drawable.icon_grade_bad	,
										 R.drawable.icon_grade_good	,
										 R.drawable.icon_grade_perfect
	                                    };
	
	private int	iImagePanel			= R.drawable.water_combo_gauge_panel;
	private int iImageCombo			= R.drawable.icon_grade_combo;
	private int	iImageComboGauge	= R.drawable.water_combo_gauge;
	private int	iImageComboBar		= R.drawable.water_combo_bar;
	
	//그 외 변수
	private int ACTION 				= 0;
	/**
	 * Draw layer, set to 5 by the constructor and returned by getLayer.
	 */
	private int iLayer				= 0;
	private int iFor1 				= 0;
	/**
	 * 0 when no grade is pending, otherwise 1 to 3 as set by setGrade; onDraw sets it back to 0
	 * when the grade animation finishes.
	 */
	private int iComboGrade 		= 0;
	private int iGradeAni 			= 0;
	
	private boolean bTouchable 		= false;
	private boolean bTouched 		= false;
	/**
	 * Nothing in this class sets it false, so onDraw paints on every call.
	 */
	private boolean bImageSwitch 	= true;
	private boolean bGradeShow 		= false;
	private boolean bComboed 		= false;
	
	private String sDigit			= "";
	
	//페인트
	private Paint mPntGrade = new Paint();
	
	private int		iAlphaGrade		= 255;
	private float	posX 			= GlobalX(18);
	private float	posX_Text_Grade = GlobalX(280);
	private float 	posY 			= GlobalY(422);
	/**
	 * The label and digit rows sit 36 and 90 scaled units above posY; these offsets are computed
	 * once from the initial posY, so setY and addY do not move them.
	 */
	private float	posY_Text		= posY 			- GlobalY(36);
	private float	posY_Text_Number= posY 			- GlobalY(90);
	private float	posY_Text_Grade	= posY;			
	private float	posY_Text_Grade_Word= posY;			
	private float	fTextInterval 	= GlobalX(40);	//텍스트 간 간격
	/**
	 * Panel and gauge sizes are read from BitmapManagerOld at construction, so those bitmaps must
	 * be loadable first; fWidth and fHeight place the circle boundary centres in the setters.
	 */
	private float	fWidth			= BitmapManagerOld.O().getBitmapWidth(iImagePanel);
	private float	fHeight			= BitmapManagerOld.O().getBitmapHeight(iImagePanel);
	private float	fWidthGauge		= BitmapManagerOld.O().getBitmapWidth(iImageComboGauge);
	private float	fHeightGauge	= BitmapManagerOld.O().getBitmapHeight(iImageComboGauge);
	
	/**
	 * Starts as the whole gauge bitmap; setGauge narrows its right edge to the filled share.
	 */
	private Rect	gaugeRectSrc	= new Rect(0,0,(int)fWidthGauge, (int)fHeightGauge);
	
	/**
	 * The gauge is inset 10 by 9 scaled units from the panel's top-left corner; setGauge rewrites
	 * only the right edge.
	 */
	private Rect	gaugeRectDst 	= new Rect((int)(posX 			+ GlobalX(10))			, 
											   (int)(posY 			+ GlobalY(9))			,
											   (int)(posX 			+ fWidthGauge 	+ GlobalX(10))	,
											   (int)(posY 			+ fHeightGauge	+ GlobalY(9))	);
	//통합 변수
	private float	fBarWidth 		= BitmapManagerOld.O().getBitmapWidth(iImageComboBar)/2;
	/**
	 * The bar is raised this far above the gauge's top edge.
	 */
	private float	fBarHeight		= GlobalY(5);
	
	public TSO_WaterComboGauge()
	{
		setLayer(5);
		bTouchable = false;
	}
	
	@Override	
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	/**
	 * Each call appends a boundary, and duplicates are kept; dx and dy are passed on to
	 * RectBoundary.
	 */
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float dx, float dy) {
		RectBoundary rbRB = new RectBoundary(left, top, right, bottom, dx, dy);
		arRBoundary.add(rbRB);
	}
	public void addCollisionCircleBoundary(float x, float y, float radius, float dx, float dy) {
		CircleBoundary cbCB = new CircleBoundary(x,y,radius, dx, dy);
		arCBoundary.add(cbCB);	
	}
	
	@Override
	public float GlobalX(float fX) {return fX * Global.O().dw;}
	@Override
	public float GlobalY(float fY) {return fY * Global.O().dh;}
	@Override
	public void setX(float fX, boolean bGlobal) 
	{
		if(bGlobal) posX = fX * Global.O().dw;
		else		posX = fX;
		
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	@Override
	public void setY(float fY, boolean bGlobal) 
	{
		if(bGlobal) posY = fY * Global.O().dh;
		else		posY = fY;
		
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	@Override
	public void addX(float fX, boolean bGlobal) 
	{
		if(bGlobal) posX += fX * Global.O().dw;
		else		posX += fX;
		
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	@Override
	public void addY(float fY, boolean bGlobal) 
	{
		if(bGlobal) posY += fY * Global.O().dh;
		else		posY += fY;
		
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	@Override
	public void setAction(int iACTION) {ACTION = iACTION;}
	public void setLayer(int iLAYER) {iLayer = iLAYER;}
	@Override
	public void setInit() 
	{
	}
	@Override
	public void recycleMembers()
	{
	}
	@Override
	public int getAction() {return ACTION;}
	@Override
	public int getLayer() {return iLayer;}
	/**
	 * Fixed identifier returned to callers; getID2 always returns 0.
	 */
	@Override
	public int getID1() {return 10019010;}
	@Override
	public int getID2() {return 0;}
	@Override
	public boolean addDamage(float fDamage) {return false;}
	/**
	 * The constructor sets bTouchable to false and nothing here changes it, so this returns false.
	 */
	@Override
	public boolean getTouchable() {return bTouchable;}
	
	/**
	 * Returns the grade from the last setGrade call until the grade animation in onDraw ends and
	 * resets it to 0.
	 */
	public int getGrade()
	{
		return iComboGrade;
	}
	
	
	@Override
	public boolean checkTouchCollision(float fX, float fY, int iActionType) 
	{
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(fX,fY))
			{
				bTouched = true;		
			}
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(fX,fY))
			{
				bTouched = true;		
			}
		}
		
		if(bTouched)
		{
			
			bTouched = false;
			return true;
		}
		
		return false;
	}
	@Override
	public boolean checkCollision(RectBoundary rBound, CircleBoundary cBound) 
	{
		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			if(arRBoundary.get(i).CheckCollision(rBound))
			{
				return true;
			}
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			if(arCBoundary.get(i).CheckCollision(cBound))
			{
				return true;
			}
		}
		
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrRBound,
			ArrayList<CircleBoundary> arrCBound) {

		for(int i = 0 ; i < arRBoundary.size() ; i++)
		{
			for(int j = 0 ; j < arrRBound.size() ; j++)
			{
				if(arRBoundary.get(i).CheckCollision(arrRBound.get(j)))
				{
					return true;
				}
			}
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++)
		{
			for(int j = 0 ; j < arrCBound.size() ; j++)
			{
				if(arCBoundary.get(i).CheckCollision(arrCBound.get(j)))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Grades the current gauge value and resets it to 0 in every branch. The 8908 to 9154 test
	 * must come first because that range lies inside 8028 to 9900: 9000 gives grade 3, 8500 gives
	 * grade 2, and 9950 or 3000 give grade 1. Slot 1 of the returned array is always 0.
	 */
	public float[] setGrade()
	{
		// Starts the grade icon animation that onDraw plays.
		bGradeShow = true;
		// Cleared first so the grade-1 branch returns zeros instead of an earlier result held in
		// this shared array.
		fArrGradeCoin[0] = 0;
		fArrGradeCoin[1] = 0;
		
		if(Global.O().iWaterComboGauge >= 8908 
		   && Global.O().iWaterComboGauge <= 9154)
		{
			Global.O().iWaterComboGauge= 0;
			iComboGrade = 3;
			
			// nextInt(10) gives 0 to 9, so slot 0 is 20 to 29 here; the grade-2 branch gives 10 to
			// 19 the same way.
			fArrGradeCoin[0] = Global.O().getRnd().nextInt(10) + 20;
			fArrGradeCoin[1] = 0;
			
			Global.O().saveUserCombo();
			MediaManager.O().playSound(R.raw.combo);
		}
		else if(Global.O().iWaterComboGauge >= 8028 
		   && Global.O().iWaterComboGauge <= 9900)
		{
			Global.O().iWaterComboGauge = 0;
			iComboGrade = 2;
			
			fArrGradeCoin[0] = Global.O().getRnd().nextInt(10) + 10;
			fArrGradeCoin[1] = 0;
			
			Global.O().saveUserCombo();
			MediaManager.O().playSound(R.raw.combo);
		}
		else
		{
			Global.O().iWaterComboGauge = 0;
			iComboGrade = 1;
			
			// Grade 1 sets the user combo back to 0 instead of saving it, and plays no sound.
			Global.O().setUserCombo(0);
		}
		
		return fArrGradeCoin;
	}
	
	/**
	 * Crops the gauge to the share of the range 0 to 10000 that is filled. Example: a gauge bitmap
	 * 300 wide and a gauge value of 2500 give a source right edge of 75 and a destination right
	 * edge of posX + GlobalX(10) + 75.
	 */
	public void setGauge()
	{
		// The product is formed in float before the division, so fractions are kept until the int
		// cast; for example, width 300 and gauge 1 give 0.03, which the cast turns into 0.
		gaugeRectSrc.right = (int) (fWidthGauge
								* Global.O().iWaterComboGauge / 10000);
		gaugeRectDst.right = (int) (posX 	  + GlobalX(10) + fWidthGauge 
								* Global.O().iWaterComboGauge / 10000);
	}

	@Override
	public void onUpdate(float fTime)
	{
		//콤보 게이지 업데이트
		setGauge();
	}
	
	/**
	 * True while a reward set by checkComboReward has not yet been taken by getInformation.
	 */
	public boolean getComboed()
	{
		return bComboed;
	}
	
	//콤보가 달성되면 콤보 리워드를 반환
	public float[] getInformation()
	{
		// Hands out a pending reward once: the pair is copied to fArrReturn, the pending slots and
		// flag are cleared, and later calls return null until checkComboReward sets another
		// reward.
		if(bComboed == true)
		{
			fArrReturn[0] = fArrCoinInf[0];
			fArrReturn[1] = fArrCoinInf[1];
			
			fArrCoinInf[0] = 0;
			fArrCoinInf[1] = 0;
			
			bComboed = false;
			
			return fArrReturn;
		}
		
		// Null means no reward is pending, so callers must check for it before reading.
		return null;
	}
	
	/**
	 * Sets a pending reward only when the user combo equals an exact multiple of 100 from 100 to
	 * 10000. Any other value leaves fArrCoinInf and bComboed untouched, so an earlier reward not
	 * yet taken survives. Slot 1 is 1 at each multiple of 1000 and 0 otherwise, and slot 0 holds
	 * the case's fixed number.
	 */
	public void checkComboReward()
	{
		//콤보 현재 값에 따라 보상을 설정한다.
		switch(Global.O().getUserCombo())
		{
		// Each case from 100 to 9900 first calls addUserCombo, then stores that case's pair and
		// raises bComboed for getInformation.
		case 100:
			Global.O().addUserCombo();
			fArrCoinInf[0] = 80;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 81;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 82;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 83;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 84;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 85;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 86;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 87;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 88;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 3;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 1100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 89;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 90;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 91;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 92;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 93;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 94;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 95;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 96;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 1900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 97;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 4;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 2100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 98;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 99;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 100;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 101;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 102;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 103;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 104;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 105;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 2900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 106;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 5;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 3100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 107;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 108;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 109;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 110;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 111;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 112;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 113;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 114;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 3900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 115;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 6;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 4100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 116;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 117;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 118;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 119;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 120;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 121;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 122;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 123;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 4900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 124;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 7;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 5100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 125;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 126;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 127;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 128;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 129;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 130;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 131;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 132;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 5900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 133;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 8;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 6100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 134;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 135;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 136;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 137;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 138;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 139;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 140;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 141;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 6900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 142;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 9;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 7100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 143;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 144;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 145;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 146;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 147;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 148;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 149;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 150;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 7900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 151;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 10;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 8100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 152;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 153;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 154;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 155;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 156;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 157;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 158;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 159;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 8900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 160;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9000:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 12;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		case 9100:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 161;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9200:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 162;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9300:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 163;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9400:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 164;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9500:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 165;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9600:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 166;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9700:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 167;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9800:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 168;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		case 9900:
			Global.O().addUserCombo();
			
			fArrCoinInf[0] = 500;
			fArrCoinInf[1] = 0;
			
			bComboed = true;
			break;
		// At 10000 the user combo is set to 0 instead of calling addUserCombo; this is the last
		// case in the table.
		case 10000:
			Global.O().setUserCombo(0);
			
			fArrCoinInf[0] = 20;
			fArrCoinInf[1] = 1;
			
			bComboed = true;
			break;
		}
		
	}
	
	@Override
	public void onDraw(Canvas canvas,float fTime) 
	{
		// Digits are drawn first, then the panel, label, gauge and bar, so later images cover
		// earlier ones where they overlap.
		if(bImageSwitch)
		{
			//콤보 수를 숫자로 출력
			sDigit = Integer.toString(Global.O().getUserCombo());
			// Each decimal digit of the combo picks its image by value and is drawn fTextInterval
			// to the right of the one before it; for example, combo 305 draws images 3, 0 and 5 at
			// posX, posX + fTextInterval and posX + 2 × fTextInterval.
			iFor1 = 0;
			
			while(iFor1 < sDigit.length())
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrNumber[Integer.parseInt(sDigit.substring(iFor1, iFor1+1))], true)
						, posX 	+ fTextInterval* iFor1
						, posY_Text_Number, null);
				iFor1++;
			}
			
			//콤보 게이지 출력
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePanel, true)			, posX, posY		, null);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageCombo, true)			, posX, posY_Text	, null);
			// Draws only the cropped part of the gauge into gaugeRectDst; both rectangles come
			// from the last setGauge call.
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageComboGauge, true)	, gaugeRectSrc, gaugeRectDst, null);
			// The bar is centred on the gauge's right edge (fBarWidth is half its width), but when
			// that puts it left of fBarMinLeft, it is pinned at fBarMinLeft so it stays on the panel
			// at low fill.
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageComboBar, true)		, (gaugeRectDst.right - fBarWidth) < fBarMinLeft ? fBarMinLeft : gaugeRectDst.right - fBarWidth
																						, gaugeRectDst.top - fBarHeight			, null);
			//콤보 그레이드가 매겨졌다면
			if(bGradeShow)
			{
				// The grade icon is drawn with mPntGrade so it can fade. Its y,
				// posY_Text_Grade_Word, is multiplied by 0.9975 each frame, which moves the icon
				// upward.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrGrade[iComboGrade - 1], true)	, posX_Text_Grade, posY_Text_Grade_Word	, mPntGrade);
				
				// Alpha drops by 4 per frame, so the 30 drawn frames use 255 down to 139 and the
				// icon never fully disappears before the reset.
				iAlphaGrade -= 4;
				mPntGrade.setAlpha(iAlphaGrade);
				
				posY_Text_Grade_Word *= 0.9975f;
				// The step grows 2.75% per frame and is subtracted from posY_Text_Grade.
				fposY_Acc *= 1.0275f;
				
				posY_Text_Grade -= fposY_Acc;
				
				iGradeAni++;
				
				// After 30 frames every animation value returns to its start and the grade is
				// cleared, so the next setGrade replays the same animation; by then
				// posY_Text_Grade_Word has fallen to about 0.928 × posY.
				if(iGradeAni >= 30)
				{
					iAlphaGrade = 255;
					mPntGrade.setAlpha(iAlphaGrade);
					posY_Text_Grade_Word = posY_Text_Grade = posY;
					fposY_Acc = GlobalY(5); 
					iGradeAni = 0;
					bGradeShow = false;
					iComboGrade = 0;
				}
			}
		}
	}



	/**
	 * Returns 0 for this panel.
	 */
	@Override
	public float getImageBottom() {
		return 0;
	}
	/**
	 * Empty bodies, present only because the interface declares these methods.
	 */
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
	/**
	 * Returns a new empty array on each call, so the caller gets no bitmap ids to recycle.
	 */
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	@Override
	public float getDamage() {
		return 0;
	}

	/**
	 * Always false here, just as addDamage ignores its damage value and returns false.
	 */
	@Override
	public boolean getDie() {
		return false;
	}
}
