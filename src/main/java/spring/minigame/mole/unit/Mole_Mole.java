/*
 * Drives one mole of the minigame through its life. setAppear picks a type, a free spot and random
 * timings. onDraw then advances the dig, eye-peek, rise, hit, death and dust animations by one
 * step per draw call. checkCollisionArr registers hammer hits, which onDraw later plays out. The
 * boolean flags and float frame counters are the only link between these calls, so onDraw must
 * keep being called for a shown mole to finish and reach goneMole, which hides it so setAppear can
 * reuse it; score and game-HP changes go to the owning MoleView.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.TSRandom;

// implements TSObjectInterface
public class Mole_Mole implements TSObjectInterface
{
	/**
	 * Index 0 is the hammer target box and index 1 the appear zone used for spacing. The
	 * constructor adds them in that order, and the other methods read them by those indexes.
	 */
	private ArrayList<RectBoundary> arRBoundary 	= new ArrayList<RectBoundary>();
	/**
	 * Nothing in this class adds circle boundaries, so the loops over this list do nothing unless
	 * a caller uses addCollisionCircleBoundary.
	 */
	private ArrayList<CircleBoundary> arCBoundary 	= new ArrayList<CircleBoundary>();
	
	private float posX;
	private float posY;
	/**
	 * Never changed here, so getAction always reports 0.
	 */
	private int ACTION						= 0;
	/**
	 * Hammer hits left; set per type in setAppear and decremented in checkCollisionArr.
	 */
	private int iHP 						= 1;
	private int iType 						= 0;
	private boolean bTouched				= false;
	private boolean bShowing				= false;
	private boolean bDigFinish				= false;
	private boolean bWatching				= false;
	/**
	 * bHitted makes onDraw play hit or death frames instead of the rising body. bHittedReal blocks
	 * further hits until the hit animation starts, and it stays set through death, so a dying mole
	 * cannot be hit again.
	 */
	private boolean bHitted					= false;
	private boolean bHittedReal				= false;
	private boolean bDie					= false;
	private boolean bDieFinish				= false;
	
	/**
	 * Positions inside each animation array. onDraw adds MoleView.fAppearSpd per draw and
	 * truncates the sum to an int index.
	 */
	private float fAniCntDig				= 0;
	private float fAniCntEye				= 0;
	private float fAniCnt					= 0;
	private float fAniCntHit				= 0;
	private float fAniCntDie				= 0;
	private float fAniCntDust				= 0;
	/**
	 * Eye loops to play before rising and body bob loops before sinking; both maxima are drawn at
	 * random in setAppear.
	 */
	private int iEyeWaveCnt					= 0;
	private int iEyeWaveMax					= 0;
	private int iReverseCnt					= 0;
	private int iReverseMax					= 0;
	
	/**
	 * The real hole is drawn behind the mole and the front image over it, so the mole looks like
	 * it rises out of the ground.
	 */
	private int iImage_Hole_Real			= 0;
	private int iImage_Hole_Front			= 0;
	
	/**
	 * Measured from the hole image picked in the constructor; used for placement and as the
	 * projectile origin.
	 */
	private float fWidth;
	private float fHeight;
	
	/**
	 * Offsets from posX/posY for the head, eye and dust images. The head and dust offsets are
	 * subtracted from posY, so those images are drawn above the hole's top.
	 */
	private float posXdiffHead;
	private float posYdiffHead;
	private float posXdiffEye;
	private float posYdiffEye;
	private float posXdiffDust;
	private float posYdiffDust;
	
	private MoleView moleView;
	
	/**
	 * Compared in setAppear so that a mole skips its own appear zone.
	 */
	private int moleID						= 0;
	private boolean bPosionIsOk				= false;
	private boolean bCollisionAppearZone	= false;
	
	private int arrImageMoleDig[] = { R.drawable.mole_dig_hole_0
									, R.drawable.mole_dig_hole_1
									, R.drawable.mole_dig_hole_2
									, R.drawable.mole_dig_hole_3 };
	private int arrImageMoleEye[] = { R.drawable.mole_eye_1
									, R.drawable.mole_eye_2
									, R.drawable.mole_eye_3
									, R.drawable.mole_eye_4 };
	private int arrImageMoleA[] = { R.drawable.mole_normal_01
								, R.drawable.mole_normal_02
								, R.drawable.mole_normal_03
								, R.drawable.mole_normal_04
								, R.drawable.mole_normal_05
								, R.drawable.mole_normal_06
								, R.drawable.mole_normal_07 };
	private int arrImageMoleB[] = { R.drawable.mole_big_01
								, R.drawable.mole_big_02
								, R.drawable.mole_big_03
								, R.drawable.mole_big_04
								, R.drawable.mole_big_05
								, R.drawable.mole_big_06
								, R.drawable.mole_big_07
								, R.drawable.mole_big_08 };
	private int arrImageMoleC[] = { R.drawable.mole_black_01
								, R.drawable.mole_black_02
								, R.drawable.mole_black_03
								, R.drawable.mole_black_04
								, R.drawable.mole_black_05
								, R.drawable.mole_black_06
								, R.drawable.mole_black_07
								, R.drawable.mole_black_08 };
	private int arrImageMoleD[] = { R.drawable.mole_dirty_01
								, R.drawable.mole_dirty_02
								, R.drawable.mole_dirty_03
								, R.drawable.mole_dirty_04
								, R.drawable.mole_dirty_05
								, R.drawable.mole_dirty_06
								, R.drawable.mole_dirty_07
								, R.drawable.mole_dirty_08
								, R.drawable.mole_dirty_09 };
	private int arrImageMoleE[] = { R.drawable.mole_rabbit_01
								, R.drawable.mole_rabbit_02
								, R.drawable.mole_rabbit_03
								, R.drawable.mole_rabbit_04
								, R.drawable.mole_rabbit_05
								, R.drawable.mole_rabbit_06 };
	/**
	 * Point at the per-type arrays chosen in setAppear; types 0, 3 and 4 reuse their death frames
	 * as hit frames.
	 */
	private int[] arrImageMole;
	private int[] arrImageMole_Hit;
	private int[] arrImageMole_Die;
	private int arrImageMoleB_Hit[] = { R.drawable.mole_big_mole_attack_1hit_1
									, R.drawable.mole_big_mole_attack_1hit_2 };
	private int arrImageMoleC_Hit[] = { R.drawable.mole_black_mole_attack_1hit_1
									, R.drawable.mole_black_mole_attack_1hit_2 };
	private int arrImageMoleA_Die[] = { R.drawable.mole_normal_attack_01
									, R.drawable.mole_normal_attack_02
									, R.drawable.mole_normal_attack_03 };
	private int arrImageMoleB_Die[] = { R.drawable.mole_big_mole_attack_2hit_1
									, R.drawable.mole_big_mole_attack_2hit_2 
									, R.drawable.mole_big_mole_attack_2hit_3 };
	private int arrImageMoleC_Die[] = { R.drawable.mole_black_mole_attack_2hit_1
									, R.drawable.mole_black_mole_attack_2hit_2 
									, R.drawable.mole_black_mole_attack_2hit_3 };
	private int arrImageMoleD_Die[] = { R.drawable.mole_dirty_attack_01
									, R.drawable.mole_dirty_attack_02 
									, R.drawable.mole_dirty_attack_03 };
	private int arrImageMoleE_Die[] = { R.drawable.mole_rabbit_attack_01
									, R.drawable.mole_rabbit_attack_02 
									, R.drawable.mole_rabbit_attack_03 };
	private int arrImageMole_Dust[] = { R.drawable.mole_touch_dust_01
									, R.drawable.mole_touch_dust_02 
									, R.drawable.mole_touch_dust_03
									, R.drawable.mole_touch_dust_04 };
	
	
	
	/**
	 * Builds a hidden mole, which must get a setAppear call before it shows or takes hits. Both
	 * boundaries start at the size of the first normal mole image and are resized in setAppear.
	 */
	public Mole_Mole(MoleView moleView, int id)
	{
		this.moleView = moleView;
		moleID = id;
		
		setRandomDig();
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage_Hole_Front);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage_Hole_Front);
		
		bWatching = false;
		bShowing = false;
		
		// Offsets are given in base coordinates and scaled to the screen through GlobalX/GlobalY.
		posXdiffHead = GlobalX(33);
		posYdiffHead = GlobalY(85);
		posXdiffEye = GlobalX(31);
		posYdiffEye = GlobalY(16);
		posXdiffDust = GlobalX(32);
		posYdiffDust = GlobalY(32);
		
		addCollisionRectBoundary(0,0,BitmapManagerOld.O().getBitmapWidth(R.drawable.mole_normal_01),BitmapManagerOld.O().getBitmapHeight(R.drawable.mole_normal_01), 0,0);	// 해머영역
		addCollisionRectBoundary(0,0,BitmapManagerOld.O().getBitmapWidth(R.drawable.mole_normal_01),BitmapManagerOld.O().getBitmapHeight(R.drawable.mole_normal_01), 0,0);	// 나오는 영역
	}
	
	/**
	 * Shows the mole as type 0 to 4 and is ignored while the mole is still shown. Any other type
	 * keeps the previous image arrays and HP. A null arrMole accepts the first random position.
	 */
	public void setAppear(int type, ArrayList<Mole_Mole> arrMole)
	{
		if(bShowing == true)
			return;
		
		bShowing = true;
		bPosionIsOk = false;
		
		iType = type;
		if(iType == 0)
		{
			posXdiffHead = GlobalX(32);
			posYdiffHead = GlobalY(88);
			setRandomDig();
			arrImageMole = arrImageMoleA;
			arrImageMole_Hit = arrImageMoleA_Die;
			arrImageMole_Die = arrImageMoleA_Die;
			iHP = 1;
		}
		else if(iType == 1)
		{
			posXdiffHead = GlobalX(18);
			posYdiffHead = GlobalY(102);
			setRandomDig();
			arrImageMole = arrImageMoleB;
			arrImageMole_Hit = arrImageMoleB_Hit;
			arrImageMole_Die = arrImageMoleB_Die;
			iHP = 2;
		}
		else if(iType == 2)
		{
			posXdiffHead = GlobalX(30);
			posYdiffHead = GlobalY(90);
			setRandomDig();
			arrImageMole = arrImageMoleC;
			arrImageMole_Hit = arrImageMoleC_Hit;
			arrImageMole_Die = arrImageMoleC_Die;
			iHP = 3;
		}
		else if(iType == 3)
		{
			posXdiffHead = GlobalX(15);
			posYdiffHead = GlobalY(103);
			setRandomDig();
			arrImageMole = arrImageMoleD;
			arrImageMole_Hit = arrImageMoleD_Die;
			arrImageMole_Die = arrImageMoleD_Die;
			iHP = 1;
		}
		else if(iType == 4)
		{
			posXdiffHead = GlobalX(30);
			posYdiffHead = GlobalY(90);
			setRandomDig();
			arrImageMole = arrImageMoleE;
			arrImageMole_Hit = arrImageMoleE_Die;
			arrImageMole_Die = arrImageMoleE_Die;
			iHP = 1;
		}
		
		// Resizes both boxes to base sizes 77 by 88 for the hammer and 87 by 95 for the appear
		// zone, scaled to the screen.
		arRBoundary.get(0).setBoundary(0, 0, GlobalX(77), GlobalY(88), GlobalX(38), -GlobalY(45));	// 해머영역
		arRBoundary.get(1).setBoundary(0, 0, GlobalX(87), GlobalY(95), GlobalX(35), -GlobalY(45));	// 나오는 영역
		
		// Keeps drawing random positions until this mole's appear zone overlaps no other mole's.
		// Moles hidden by goneMole sit at -1000 and so never block. There is no cap on attempts.
		while(bPosionIsOk == false)
		{
			// X is drawn from base 60 to 739 and Y from 160 to 384, scaled to the screen, then
			// reduced by the hole size divided by the scale factor. Example: nextInt(680)
			// returning 100 gives GlobalX(160) before the reduction.
			float fNewPosX = GlobalX(((int)(TSRandom.O().getRnd().nextInt(680))+60)) - (int)(fWidth/Global.O().dw);
			TSLog.e("Mole_Mole", this, "(int)fWidth : "+(int)fWidth);
			TSLog.e("Mole_Mole", this, "fNewPosX : "+fNewPosX);
			setX(fNewPosX, false);
			setY(GlobalY(((int)(TSRandom.O().getRnd().nextInt(225))+160)) - (int)(fHeight/Global.O().dh), false);
			
			if(arrMole != null)
			{
				bCollisionAppearZone = false;
				for(int i=0; i<arrMole.size(); ++i)
				{
					if(arrMole.get(i).getID1() != moleID)
					{
						if(checkAppearZone(arrMole.get(i).getAppearZone()) == true)
						{
							bCollisionAppearZone = true;
							break;
						}
					}
				}
				
				if(bCollisionAppearZone == false)
				{
					bPosionIsOk = true;
				}
			}
			else
			{
				bPosionIsOk = true;
			}
		}
		
		bDigFinish 		= false;
		// 70% of appearances start with the eye peek, during which checkCollisionArr ignores
		// hammers.
		if(TSRandom.O().getRnd().nextInt(100)<30) bWatching 	= false;
		else bWatching 	= true;
		
		bHitted			= false;
		bHittedReal		= false;
		bDie			= false;
		bDieFinish		= false;
		
		fAniCntDig 		= 0;
		fAniCntEye 		= 0;
		fAniCnt 		= 0;
		fAniCntHit		= 0;
		
		// nextInt(2)+2 gives 2 or 3 eye loops; nextInt(4)+1 gives 1 to 4 bob loops.
		iEyeWaveMax		= TSRandom.O().getRnd().nextInt(2)+2;
		iReverseMax		= TSRandom.O().getRnd().nextInt(4)+1;
		iEyeWaveCnt		= 0;
		iReverseCnt		= 0;
		
		// This pick replaces the hole pair set by setRandomDig earlier in this method.
		switch(TSRandom.O().getRnd().nextInt(3))
		{
		case 0:
			iImage_Hole_Real	= R.drawable.mole_hole_type_a;
			iImage_Hole_Front	= R.drawable.mole_hole_type_a_front;
			break;
		case 1:
			iImage_Hole_Real	= R.drawable.mole_hole_type_b;
			iImage_Hole_Front	= R.drawable.mole_hole_type_b_front;
			break;
		case 2:
			iImage_Hole_Real	= R.drawable.mole_hole_type_c;
			iImage_Hole_Front	= R.drawable.mole_hole_type_c_front;
			break;
		}
		
		switch(TSRandom.O().getRnd().nextInt(6))
		{
		case 0: MediaManager.O().playSound(R.raw.mole_come_out_01); break;
		case 1: MediaManager.O().playSound(R.raw.mole_come_out_02); break;
		case 2: MediaManager.O().playSound(R.raw.mole_come_out_03); break;
		case 3: MediaManager.O().playSound(R.raw.mole_come_out_04); break;
		case 4: MediaManager.O().playSound(R.raw.mole_come_out_05); break;
		case 5: MediaManager.O().playSound(R.raw.mole_come_out_06); break;
		}
	}
	
	/**
	 * True when the given box overlaps this mole's appear zone, boundary index 1.
	 */
	public boolean checkAppearZone(RectBoundary boundary)
	{
		if(arRBoundary.get(1).CheckCollision(boundary) == true)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public RectBoundary getAppearZone()
	{
		return arRBoundary.get(1);
	}
	
	/**
	 * Picks one of three hole image pairs with equal chance, so the real and front images always
	 * belong to the same hole type.
	 */
	private void setRandomDig()
	{
		switch(TSRandom.O().getRnd().nextInt(3))
		{
		case 0:
			iImage_Hole_Real	= R.drawable.mole_hole_type_a;
			iImage_Hole_Front	= R.drawable.mole_hole_type_a_front;
			break;
		case 1:
			iImage_Hole_Real	= R.drawable.mole_hole_type_b;
			iImage_Hole_Front	= R.drawable.mole_hole_type_b_front;
			break;
		case 2:
			iImage_Hole_Real	= R.drawable.mole_hole_type_c;
			iImage_Hole_Front	= R.drawable.mole_hole_type_c_front;
			break;
		}
	}

	public void addCollisionRectBoundary(float fLeft, float fTop, float fWidth, float fHeight, float fCenterXDiff, float fCenterYDiff)
	{
		RectBoundary boundary = new RectBoundary(fLeft, fTop, fWidth, fHeight, fCenterXDiff, fCenterYDiff);
		arRBoundary.add(boundary);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float fRadius, float fCenterXDiff, float fCenterYDiff)
	{
		CircleBoundary boundary = new CircleBoundary(x, y, fRadius, fCenterXDiff, fCenterYDiff);
		arCBoundary.add(boundary);
	}
	
	/**
	 * This and the other overrides with empty bodies or constant returns keep no state.
	 */
	@Override
	public void setAction(int action)
	{
		
	}

	@Override
	public int getID1()
	{
		return moleID;
	}

	@Override
	public int getID2()
	{
		return 0;
	}

	@Override
	public int getAction()
	{
		return ACTION;
	}

	@Override
	public int getLayer()
	{
		return 0;
	}

	public void setLayer(int layer)
	{
		
	}

	@Override
	public boolean getTouchable()
	{
		return false;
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
	 * Always false, even after a kill; death is tracked in bDie and ends through goneMole.
	 */
	@Override
	public boolean getDie()
	{
		return false;
	}

	@Override
	public float getImageBottom()
	{
		return 0;
	}

	@Override
	public float getDamage()
	{
		return 0;
	}

	@Override
	public float[] getInformation()
	{
		return null;
	}

	@Override
	public void setInit()
	{
		
	}
	

	@Override
	public void recycleMembers()
	{
		
	}

	@Override
	public boolean addDamage(float fDamage)
	{
		return false;
	}

	/**
	 * Tests the point against every boundary and returns true if any contains it. bTouched is
	 * cleared before returning, so no touch carries over to the next call.
	 */
	@Override
	public boolean checkTouchCollision(float x, float y, int touchID)
	{
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			if(arRBoundary.get(i).CheckTouchCollision(x, y) == true)
			{
				bTouched = true;
			}
		}
		
		for(int i=0; i<arCBoundary.size(); ++i)
		{
			if(arCBoundary.get(i).CheckTouchCollision(x, y) == true)
			{
				bTouched = true;
			}
		}
		
		if(bTouched == true)
		{
			bTouched = false;
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns true on the first rect boundary overlapping sample, or else the first circle
	 * boundary overlapping sample2, in list order.
	 */
	@Override
	public boolean checkCollision(RectBoundary sample, CircleBoundary sample2)
	{
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			if(arRBoundary.get(i).CheckCollision(sample) == true)
			{
				return true;
			}
		}
		
		for(int i=0; i<arCBoundary.size(); ++i)
		{
			if(arCBoundary.get(i).CheckCollision(sample2) == true)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Registers at most one hammer hit per call, and only while the mole is shown, not already
	 * being hit and not peeking. The dig phase is not excluded. Only the hammer box, index 0, is
	 * tested, and circle samples are ignored.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrRSample, ArrayList<CircleBoundary> arrCSample)
	{
		if(bShowing == true)
		{
			if(bHittedReal == false)
			{
				if(bWatching == false)
				{
					if(arrRSample != null)
					{
						for(int i=0; i<arrRSample.size(); ++i)
						{
							if(arRBoundary.get(0).CheckCollision(arrRSample.get(i)) == true)
							{
								MediaManager.O().playSound(R.raw.mole_hit_helmet);
								
								// Type 3 calls shootShit from the hole's horizontal center, at
								// half a hole height above posY.
								if(iType == 3) moleView.shootShit(posX+(fWidth/2), posY-(fHeight/2));
								
								// Example: type 2 starts at 3 HP, so the third hit sets bDie and
								// scores, while the first two only play the hit frames.
								iHP--;
								if(iHP <= 0)
								{
									if(iType == 4)
									{
										if(TSRandom.O().getRnd().nextBoolean() == true)
										{
											MediaManager.O().playSound(R.raw.mole_rabbit_laugh_01);
										}
										else
										{
											MediaManager.O().playSound(R.raw.mole_rabbit_laugh_02);
										}
									}
									else
									{
										MediaManager.O().playSound(R.raw.mole_die_wooick);
									}
									
									addScore();
									bDie = true;
								}
								// Game HP changes on every hit, lethal or not; for type 4 the
								// change is a loss.
								addHP();
								// Both flags are set so onDraw switches to hit or death frames,
								// and further hits wait until that starts.
								bHittedReal = true;
								bHitted = true;
								
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Penalty when a mole sinks back unhit; types 3 and 4 cost nothing.
	 */
	private void subHP()
	{
		if(iType == 0)		moleView.subGameDataHP(2000);
		else if(iType == 1) moleView.subGameDataHP(3000);
		else if(iType == 2) moleView.subGameDataHP(4000);
	}
	
	/**
	 * Per-hit change to game HP by type. Example: type 1 adds 550 per hit, or 1100 over its two
	 * hits, while type 4 subtracts 7000.
	 */
	private void addHP()
	{
		if(iType == 0)			moleView.addGameDataHP(500);
		else if(iType == 1)		moleView.addGameDataHP(550);
		else if(iType == 2)		moleView.addGameDataHP(750);
		else if(iType == 3)		moleView.addGameDataHP(500);
		else if(iType == 4)		moleView.subGameDataHP(7000);
	}
	
	/**
	 * Kill points go to slot 6 of MoleView's game data; type 3 also grants 10 plant fertilizer for
	 * the current widget id.
	 */
	private void addScore()
	{
		if(iType == 0)		moleView.addGameData(6, 250);
		else if(iType == 1)	moleView.addGameData(6, 500);
		else if(iType == 2)	moleView.addGameData(6, 700);
		else if(iType == 3)	
		{
			moleView.addGameData(6, 475);
			DataManager.O().addPlantFertilizer(Global.O().getWidgetId(), 10, false);
		}
		else if(iType == 4)	moleView.addGameData(6, 125);
	}

	@Override
	public void onUpdate(float dt)
	{
		
	}

	/**
	 * Advances the state one step per call using MoleView.fAppearSpd, with dt unused, so animation
	 * speed follows the draw rate. Drawing order matters: the real hole first, then eye or body
	 * frames, then the front hole, then dust on top.
	 */
	@Override
	public void onDraw(Canvas canvas, float dt)
	{
		if(bShowing == true)
		{
			if(bDigFinish == false)
			{
				// The dig animation plays once; when the counter passes the last index it resets
				// and the hole phase begins.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMoleDig[(int)fAniCntDig], true), posX, posY, null);
				fAniCntDig += MoleView.fAppearSpd;
				if(fAniCntDig >= (float)arrImageMoleDig.length)
				{
					fAniCntDig = 0;
					bDigFinish = true;
				}
			}
			else
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Hole_Real, true), posX, posY, null);
				if(bWatching == true)
				{
					// The eye peek loops iEyeWaveMax times and then the body rises. Instead, with
					// a 5% chance, the mole leaves at that point without rising.
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMoleEye[(int)fAniCntEye], true), posX+posXdiffEye, posY+posYdiffEye, null);
					fAniCntEye += MoleView.fAppearSpd;
					if(fAniCntEye >= (float)arrImageMoleEye.length)
					{
						iEyeWaveCnt++;
						
						if(iEyeWaveCnt >= iEyeWaveMax)
						{
							iEyeWaveCnt = 0;
							bWatching = false;
							if(TSRandom.O().getRnd().nextInt(100) < 5)
							{
								goneMole();
							}
						}
						
						fAniCntEye = 0;
					}
				}
				else
				{
					if(bHitted == false)
					{
						// While bob loops remain, reaching frame 4 (types 0 and 4) or frame 5
						// (others) jumps back to frame 2 or 3. Example: type 0 with iReverseMax 2
						// shows 0,1,2,3,2,3,2,3,4,5,6 and then sinks. The small fraction keeps the
						// int cast on the target frame.
						if(iReverseCnt < iReverseMax)
						{
							if(iType == 0 || iType == 4)
							{
								if((int)fAniCnt > 3)
								{
									iReverseCnt++;
									fAniCnt = 2.0001f;
								}
							}
							else
							{
								if((int)fAniCnt > 4)
								{
									iReverseCnt++;
									fAniCnt = 3.0001f;
								}
							}
						}
						
						canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole[(int)fAniCnt], true), posX+posXdiffHead, posY-posYdiffHead, null);
						fAniCnt += MoleView.fAppearSpd;
						// Finishing the body frames unhit means the mole escaped: it is hidden and
						// subHP charges the player.
						if(fAniCnt >= (float)arrImageMole.length)
						{
							iReverseCnt = 0;
							
							fAniCnt = 0;
							goneMole();
							
							subHP();
						}
					}
					else
					{
						if(bDie == false)
						{
							// Clearing this on the first hit frame lets the next hammer register
							// while the hit animation plays.
							bHittedReal = false;
							
							canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Hit[(int)fAniCntHit], true), posX+posXdiffHead, posY-posYdiffHead, null);
							fAniCntHit += MoleView.fAppearSpd;
							if(fAniCntHit >= (float)arrImageMole_Hit.length)
							{
								fAniCntHit = 0;
								if(iHP <= 0)
								{
									bDie = true;
								}
								else
								{
									// Surviving moles of types 1 and 2 resume rising at frame 3
									// with their remaining bob loops.
									if(iType == 1)
									{
										fAniCnt = 3.00001f;
									}
									if(iType == 2)
									{
										fAniCnt = 3.00001f;
									}
									
									bHitted = false;
								}
							}
						}
						else if(bDie == true && bDieFinish == false)
						{
							if(iType == 0)
							{
								canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Die[(int)fAniCntDie], true), posX+posXdiffHead, posY-posYdiffHead, null);
							}
							else if(iType == 1)
							{
								canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Die[(int)fAniCntDie], true), posX+posXdiffHead, posY-posYdiffHead, null);
							}
							else if(iType == 2)
							{
								canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Die[(int)fAniCntDie], true), posX+posXdiffHead, posY-posYdiffHead, null);
							}
							else if(iType == 3)
							{
								canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Die[(int)fAniCntDie], true), posX+posXdiffHead, posY-posYdiffHead, null);
							}
							else if(iType == 4)
							{
								canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Die[(int)fAniCntDie], true), posX+posXdiffHead, posY-posYdiffHead, null);
							}
							
							fAniCntDie += MoleView.fAppearSpd;
							if(fAniCntDie >= (float)arrImageMole_Die.length)
							{
								// At the end of the death frames a coin flip replays the last two
								// frames, so the death repeats a random number of times. Example:
								// with 3 frames the counter jumps back to 1.
								if(TSRandom.O().getRnd().nextBoolean() == true)
								{
									fAniCntDie = arrImageMole_Die.length-2;
								}
								else
								{
									fAniCntDie = 0;
									bDieFinish = true;
								}
							}
						}
					}
				}
				
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Hole_Front, true), posX, posY, null);
				
				// After death the dust frames play once over the hole, then goneMole frees the
				// mole for reuse.
				if(bDie == true && bDieFinish == true)
				{
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageMole_Dust[(int)fAniCntDust], true), posX+posXdiffDust, posY-posYdiffDust, null);
					fAniCntDust += MoleView.fAppearSpd;
					if(fAniCntDust >= (float)arrImageMole_Dust.length)
					{
						fAniCntDust = 0;
						
						goneMole();
					}
				}
			}
		}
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
	public void empty5()
	{
		
	}

	@Override
	public void empty6()
	{
		
	}

	@Override
	public void empty4()
	{
		
	}

	/**
	 * A new empty array, so no bitmaps are listed for recycling.
	 */
	@Override
	public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}
	
	/**
	 * Moves the mole to -1000,-1000 in unscaled pixels, so its boxes leave the play area. Clearing
	 * bShowing lets setAppear reuse it.
	 */
	private void goneMole()
	{
		setX(-1000, false);
		setY(-1000, false);
		bShowing = false;
	}
	
	/**
	 * Moves the mole and the left edge of every rect boundary together; allResolution true scales
	 * x by the screen factor first. Circle boundaries are not moved.
	 */
	@Override
	public void setX(float x, boolean allResolution)
	{
		if (allResolution)
			this.posX = x * Global.O().dw;
		else
			this.posX = x;
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			arRBoundary.get(i).setLeft(posX);
		}
	}

	@Override
	public void setY(float y, boolean allResolution)
	{
		if (allResolution)
			this.posY = y * Global.O().dh;
		else
			this.posY = y;
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			arRBoundary.get(i).setTop(posY);
		}
	}

	/**
	 * Relative forms of setX/setY with the same scaling and boundary update.
	 */
	@Override
	public void addX(float x, boolean allResolution)
	{
		if (allResolution)
			this.posX += (x * Global.O().dw);
		else
			this.posX += (x);
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			arRBoundary.get(i).setLeft(posX);
		}
	}

	@Override
	public void addY(float y, boolean allResolution)
	{
		if (allResolution)
			this.posY += (y * Global.O().dh);
		else
			this.posY += (y);
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			arRBoundary.get(i).setTop(posY);
		}
	}

	/**
	 * Converts base coordinates to screen pixels, for example 100 becomes 150 when dw is 1.5.
	 */
	@Override
	public float GlobalX(float x)
	{
		return Global.O().dw * x;
	}
	
	@Override
	public float GlobalY(float y)
	{
		return Global.O().dh * y;
	}
}
