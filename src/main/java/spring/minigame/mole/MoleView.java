/*
 * Runs a whack-a-mole game on a SurfaceView. A render thread (MoleThread) updates and redraws the
 * background, moles, controls, combo, hammer and dropping effect at about 30 frames per second. A
 * second thread (GenThread) spawns moles from a fixed pool; its difficulty phase comes from play
 * time, which accumulates only while spawning is enabled. Touches and keys go through onTouchEvent
 * and onKeyDown, and every screen change passes through ACTION, which switches MODE and shows or
 * hides controls by unit ID. surfaceCreated must start both threads and surfaceDestroyed joins
 * them. Score, HP and the other counters live in TSDataCrypto entries that are touched only
 * through synchronized accessors.
 */
package spring.minigame.mole;

import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import spring.minigame.mole.unit.Mole_BG;
import spring.minigame.mole.unit.Mole_Combo;
import spring.minigame.mole.unit.Mole_GameOver;
import spring.minigame.mole.unit.Mole_GoldSilver;
import spring.minigame.mole.unit.Mole_HP_Gauge;
import spring.minigame.mole.unit.Mole_Hammer;
import spring.minigame.mole.unit.Mole_Mole;
import spring.minigame.mole.unit.Mole_Pause;
import spring.minigame.mole.unit.Mole_Phase;
import spring.minigame.mole.unit.Mole_Score;
import spring.minigame.mole.unit.Mole_Shit;
import spring.minigame.mole.unit.Mole_Silver_Award;
import spring.minigame.mole.unit.Mole_Start_Button;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.TSRandom;
import ts.util.data.TSDataCrypto;

public class MoleView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "MoleView";
	
	// UNIT
	public static final int UNIT_GAME_START 		= 	34430010;
	/**
	 * These IDs, together with UNIT_GAME_START above, are matched against each control's getID1()
	 * in animCome and animGone; every control with a matching ID is switched, not just the first.
	 */
	public static final int UNIT_GAME 				= 	34430020;
	public static final int UNIT_GAME_END 			= 	34430040;
	public static final int UNIT_PAUSE 				= 	34430030;
	public static final int UNIT_COIN 				= 	34430050;
	public static final int UNIT_AWARD 				= 	34430060;
	
	
	// ANIM
	public static final int ANIM_COME 				= 	44213010;
	/**
	 * Passed to setAction on the matching controls by animCome and animGone.
	 */
	public static final int ANIM_GONE 				= 	44213020;
	
	// ACTION
	public static final int ACTION_BUTTON_START		=	2130020;
	/**
	 * Action codes handled by the switch in ACTION; a code with no case there falls to default and
	 * only toggles bActioning.
	 */
	public static final int ACTION_GAME_FINISH		= 	2130040;
	public static final int ACTION_GO_MAIN			= 	2130045;
	public static final int ACTION_BUTTON_BACK		= 	2130030;
	public static final int ACTION_STAGE_FINISH		= 	2130035;
	public static final int ACTION_GAME_RESUME		= 	2130060;
	public static final int ACTION_SHOW_START_BUTTON= 	2130080;
	
	// GAME MODE
	private final int MODE_MAIN		= 332100;
	/**
	 * MODE picks which branch of onTouchEvent runs, and what ACTION_BUTTON_BACK does: it finishes
	 * the activity from MAIN or DIE and toggles pause otherwise.
	 */
	private final int MODE_GAME		= 332200;
	private final int MODE_PAUSE	= 332300;
	private final int MODE_DIE		= 332400;
	private int MODE				= MODE_MAIN;

	public MoleActivity moleActivity;
	/**
	 * Only valid between lockCanvas and unlockCanvasAndPost in MoleThread; onDrawDo draws onto
	 * whatever this holds at the time.
	 */
	private Canvas canvas;
	private MoleThread mThread; // 쓰레드
	private SurfaceHolder mHolder;
	private float x1 = 0, y1 = 0;
	/**
	 * bHitting is set for the duration of one hit check so that a second ACTION_DOWN waits in 10
	 * ms steps until it clears; bHitMole records whether any mole was hit during the current
	 * touch.
	 */
	private boolean bHitMole = false, bHitting = false;
	/**
	 * Fixed pool of iTotalMoleNumber moles created once in initObjects; appearMole reuses them in
	 * rotation rather than allocating new ones.
	 */
	private ArrayList<Mole_Mole> arTSMole = new ArrayList<Mole_Mole>();
	/**
	 * List order is both draw order and touch priority: onTouchEvent stops at the first control
	 * whose checkTouchCollision returns true.
	 */
	private ArrayList<TSObjectInterface> arTSControl = new ArrayList<TSObjectInterface>();
	private Mole_BG moleBG;
	private Mole_Hammer moleHammer;
	/**
	 * bAppPause stops the render loop from updating or drawing and ends the generator's inner
	 * loop; bGamePause hides the moles in onDrawDo and tells ACTION_BUTTON_BACK whether to pause
	 * or resume.
	 */
	private boolean bAppPause = false, bGamePause = false;
	public static float MAX_HP = 10000;
	
	//게임 데이터 번호
	public static final int DATA_KILL_COUNT = 0;
	/**
	 * Indices into arCryptoData; initGameData creates exactly eight entries (0 to 7), so a new
	 * index also needs a larger array there.
	 */
	public static final int DATA_COMBO = 1; // 콤보
	public static final int DATA_HIT_MAX = 2; // 최대 히트
	public static final int DATA_HP = 3; // HP
	public static final int DATA_GET_SILVER = 4;
	public static final int DATA_PHASE = 5; // 난이도
	public static final int DATA_SCORE = 6; // 점수
	public static final int DATA_SILVER_AWARD = 7; // 실버 트로피
	
	
	/**
	 * Read only once, in initObjects, so changing it later does not resize the pool.
	 */
	private int iTotalMoleNumber = 30;
	/**
	 * While true, touches are ignored and the back key is consumed without running any action.
	 */
	private boolean bCannotControl = false;
	private Mole_Combo tsCombo;
	/**
	 * ACTION sets this while it runs; a caller that finds it set waits in 100 ms steps, so actions
	 * run one at a time.
	 */
	private boolean bActioning = false;
	/**
	 * When true, onUpdate makes the first pooled mole pop up with a random type every 10 frames,
	 * both on the title screen and on the result screen.
	 */
	public boolean bOpening;
	/**
	 * Shared stop flag for both threads. The MoleThread constructor resets it to false, which is
	 * why surfaceCreated builds MoleThread before GenThread.
	 */
	private boolean bExit;
	/**
	 * Ends the generator's inner loop at the end of a stage and when returning to the main screen;
	 * ACTION_BUTTON_START clears it.
	 */
	private boolean bStageFinish = false;
	public static final int MOLE_NORMAL = 0;
	public static final int MOLE_YELLOW = 1;
	public static final int MOLE_BLACK	= 2;
	public static final int MOLE_DDONG	= 3;
	public static final int MOLE_RABBIT	= 4;
	/**
	 * Moles spawned per generation tick; it is 1 in every phase except 29 and 30, where it is 1 or
	 * 2.
	 */
	public int iOneTime_MoleNumber = 1;
	/**
	 * Toggled only through startGen and pauseGen; the generator's inner loop runs only while this
	 * is true.
	 */
	private boolean bGenMole = false;
	/**
	 * Phase = lDeltaTotal / 5000 + 1. For example, 12,300 ms of play gives 2 + 1 = phase 3.
	 */
	private final long lPhaseDivideTime = 5000; // 난이도 업데이트 시간(밀리초)
	/**
	 * iRange (1 to 5) chooses which mole-type table is used; iMoleRandom is a 0 to 99 roll checked
	 * against that table's cumulative thresholds.
	 */
	private int iRange = 0, iMoleAppear = 0, iMoleRandom = 0;
	/**
	 * lDeltaAccumulator is the time since the last spawn tick; lDeltaTotal is the play time that
	 * drives the phase. Both grow only inside the generator's inner loop, so paused time is not
	 * counted.
	 */
	private long lDeltaStartTime = 0, lDeltaTime = 0, lDeltaAccumulator = 0, lDeltaTotal = 0;
	/**
	 * Spawn period in ms; the first tick uses this 1000, then the phase table replaces it.
	 */
	private long lMoleGenTurnTimer = 1000; // 두더지 등장 주기(밀리초)
	public static float fAppearSpd = 0.35f;
	/**
	 * iNextMole is the next pool index for appearMole; iGenCnt counts frames between opening
	 * moles.
	 */
	private int iNextMole = 0, iGenCnt = 0;
	private GenThread gThread;
	/**
	 * Holds the eight game values; it is read and written only inside synchronized (this) blocks.
	 */
	private ArrayList<TSDataCrypto> arCryptoData = new ArrayList<TSDataCrypto>();
	

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        // MoleThread is constructed first because its constructor clears bExit; GenThread, started
        // after it, therefore sees false and keeps running.
        TSLog.v(TAG, this, "surfaceCreated()");
        bAppPause = false;
        mThread = new MoleThread(mHolder);
        mThread.start();
        gThread = new GenThread();
        gThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		TSLog.v(TAG, this, "surfaceDestroyed()");
		// Both loops poll bExit. Joining them before returning keeps the render thread from
		// drawing after the surface is gone. A join that throws is retried until it returns.
		bExit = true;
        do {
			try {
				mThread.join();
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
        } while(true);
        do {
        	try {
				gThread.join();
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
        } while(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		TSLog.v(TAG, this, "surfaceChanged()");
	}

	
	public void setGamePause() {
		// Hides the moles while drawing; spawning is controlled separately through bGenMole.
		bGamePause = true;
	}
	
	public void setGameResume() {
		bGamePause = false;
	}
	
	public void setAppPause() {
		// Freezes the render loop and ends the generator's inner loop until setAppResume is
		// called.
		bAppPause = true;
	}
	public void setAppResume() {
		bAppPause = false;
	}
	
	public void finishThread() {
		bExit = true;
	}

	
	/**
	 * Spawn loop. It measures elapsed time, fires a tick each time the accumulator reaches
	 * lMoleGenTurnTimer, updates the phase settings, and spawns moles by weighted random type.
	 */
	class GenThread extends Thread {
		
		@Override
		public void run() {
			while(!bExit) {
				// The start time is refreshed on every outer pass, so the gap while spawning is
				// off is never added on resume.
				lDeltaStartTime = SystemClock.elapsedRealtime();
				while(bGenMole && !bExit && !bStageFinish && !bAppPause) {
					lDeltaTime = SystemClock.elapsedRealtime() - lDeltaStartTime;
					lDeltaAccumulator += lDeltaTime;
					lDeltaTotal += lDeltaTime;
					
					lDeltaStartTime = SystemClock.elapsedRealtime();

					// 두더지 등장시키기! 
					if(lDeltaAccumulator >= lMoleGenTurnTimer) {
						lDeltaAccumulator -= lMoleGenTurnTimer;
						// Phase 결정(5000으로 나누기). [1 ~ 30]
						if(getGameData(DATA_PHASE) < 30) {
							setGameData(DATA_PHASE, (int) (lDeltaTotal / lPhaseDivideTime) + 1);
						} else if(getGameData(DATA_PHASE) > 10) { // 난이도 조절은 안되지만 최대 난이도 츨력
							setGameData(DATA_PHASE, 30);
						}
						
						try {
							// Five phases per iRange. Within a range the period shortens, and
							// entering the next range restores a longer period. fAppearSpd rises
							// by 0.005 per phase, from 0.35 up to 0.49 and then 0.50.
							switch(getGameData(DATA_PHASE)) {
							case 1:
								fAppearSpd = 0.35f;
								iRange = 1;
								lMoleGenTurnTimer = 2000;
								iOneTime_MoleNumber = 1;
								break;
							case 2:
								fAppearSpd = 0.355f;
								iRange = 1;
								lMoleGenTurnTimer = 1500;
								iOneTime_MoleNumber = 1;
								break;
							case 3:
								fAppearSpd = 0.360f;
								iRange = 1;
								lMoleGenTurnTimer = 1000;
								iOneTime_MoleNumber = 1;
								break;
							case 4:
								fAppearSpd = 0.365f;
								iRange = 1;
								lMoleGenTurnTimer = 800;
								iOneTime_MoleNumber = 1;
								break;
							case 5:
								fAppearSpd = 0.370f;
								iRange = 1;
								lMoleGenTurnTimer = 600;
								iOneTime_MoleNumber = 1;
								break;
							case 6:
								fAppearSpd = 0.375f;
								iRange = 2;
								lMoleGenTurnTimer = 1800;
								iOneTime_MoleNumber = 1;
								break;
							case 7:
								fAppearSpd = 0.38f;
								iRange = 2;
								lMoleGenTurnTimer = 1200;
								iOneTime_MoleNumber = 1;
								break;
							case 8:
								fAppearSpd = 0.385f;
								iRange = 2;
								lMoleGenTurnTimer = 1000;
								iOneTime_MoleNumber = 1;
								break;
							case 9:
								fAppearSpd = 0.390f;
								iRange = 2;
								lMoleGenTurnTimer = 800;
								iOneTime_MoleNumber = 1;
								break;
							case 10:
								fAppearSpd = 0.395f;
								iRange = 2;
								lMoleGenTurnTimer = 550;
								iOneTime_MoleNumber = 1;
								break;
							case 11:
								fAppearSpd = 0.400f;
								iRange = 3;
								lMoleGenTurnTimer = 1600;
								iOneTime_MoleNumber = 1;
								break;
							case 12:
								fAppearSpd = 0.405f;
								iRange = 3;
								lMoleGenTurnTimer = 1200;
								iOneTime_MoleNumber = 1;
								break;
							case 13:
								fAppearSpd = 0.410f;
								iRange = 3;
								lMoleGenTurnTimer = 1000;
								iOneTime_MoleNumber = 1;
								break;
							case 14:
								fAppearSpd = 0.415f;
								iRange = 3;
								lMoleGenTurnTimer = 800;
								iOneTime_MoleNumber = 1;
								break;
							case 15:
								fAppearSpd = 0.420f;
								iRange = 3;
								lMoleGenTurnTimer = 550;
								iOneTime_MoleNumber = 1;
								break;
							case 16:
								fAppearSpd = 0.425f;
								iRange = 4;
								lMoleGenTurnTimer = 1400;
								iOneTime_MoleNumber = 1;
								break;
							case 17:
								fAppearSpd = 0.430f;
								iRange = 4;
								lMoleGenTurnTimer = 1200;
								iOneTime_MoleNumber = 1;
								break;
							case 18:
								fAppearSpd = 0.435f;
								iRange = 4;
								lMoleGenTurnTimer = 1000;
								iOneTime_MoleNumber = 1;
								break;
							case 19:
								fAppearSpd = 0.440f;
								iRange = 4;
								lMoleGenTurnTimer = 800;
								iOneTime_MoleNumber = 1;
								break;
							case 20:
								fAppearSpd = 0.445f;
								iRange = 4;
								lMoleGenTurnTimer = 550;
								iOneTime_MoleNumber = 1;
								break;
							case 21:
								fAppearSpd = 0.450f;
								iRange = 5;
								lMoleGenTurnTimer = 1200;
								iOneTime_MoleNumber = 1;
								break;
							case 22:
								fAppearSpd = 0.455f;
								iRange = 5;
								lMoleGenTurnTimer = 1000;
								iOneTime_MoleNumber = 1;
								break;
							case 23:
								fAppearSpd = 0.460f;
								iRange = 5;
								lMoleGenTurnTimer = 800;
								iOneTime_MoleNumber = 1;
								break;
							case 24:
								fAppearSpd = 0.465f;
								iRange = 5;
								lMoleGenTurnTimer = 700;
								iOneTime_MoleNumber = 1;
								break;
							case 25:
								fAppearSpd = 0.470f;
								iRange = 5;
								lMoleGenTurnTimer = 600;
								iOneTime_MoleNumber = 1;
								break;
							case 26:
								fAppearSpd = 0.475f;
								iRange = 5;
								lMoleGenTurnTimer = 550;
								iOneTime_MoleNumber = 1;
								break;
							case 27:
								fAppearSpd = 0.480f;
								iRange = 5;
								lMoleGenTurnTimer = 500;
								iOneTime_MoleNumber = 1;
								break;
							case 28:
								fAppearSpd = 0.485f;
								iRange = 5;
								lMoleGenTurnTimer = 450;
								iOneTime_MoleNumber = 1;
								break;
							case 29:
								fAppearSpd = 0.49f;
								iRange = 5;
								lMoleGenTurnTimer = 400;
								// nextInt(2) returns 0 or 1, so these top phases spawn one or two
								// moles per tick.
								iOneTime_MoleNumber = 1 + TSRandom.O().getRnd().nextInt(2);
								break;
							case 30:
								fAppearSpd = 0.50f;
								iRange = 5;
								lMoleGenTurnTimer = 300;
								iOneTime_MoleNumber = 1 + TSRandom.O().getRnd().nextInt(2);
								break;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// Each spawned mole gets its own roll. Example: in range 4 a roll of 80
						// fails < 75 and passes < 85, so it is MOLE_BLACK (a 10% band).
						for(int i = 0; i < iOneTime_MoleNumber; i++) {
							iMoleRandom = TSRandom.O().getRnd().nextInt(100);
							switch (iRange) {
							case 1: // 신출내기
								iMoleAppear = MOLE_NORMAL;
								break;
							case 2: // 초창기
								if(iMoleRandom < 70)
									iMoleAppear = MOLE_NORMAL;
								else if(iMoleRandom < 100)
									iMoleAppear = MOLE_YELLOW;
								break;
							case 3: // 중간처리
								if(iMoleRandom < 60)
									iMoleAppear = MOLE_NORMAL;
								else if(iMoleRandom < 90)
									iMoleAppear = MOLE_YELLOW;
								else if(iMoleRandom < 100)
									iMoleAppear = MOLE_BLACK;
								break;
							case 4: // 중후반처리
								if(iMoleRandom < 50)
									iMoleAppear = MOLE_NORMAL;
								else if(iMoleRandom < 75)
									iMoleAppear = MOLE_YELLOW;
								else if(iMoleRandom < 85)
									iMoleAppear = MOLE_BLACK;
								else if(iMoleRandom < 100)
									iMoleAppear = MOLE_DDONG;
								break;
							// Range 5 odds: normal 50%, yellow 20%, black 7%, MOLE_DDONG 16%,
							// rabbit 7%.
							case 5: // 최종 난관.
								if(iMoleRandom < 50)
									iMoleAppear = MOLE_NORMAL;
								else if(iMoleRandom < 70)
									iMoleAppear = MOLE_YELLOW;
								else if(iMoleRandom < 77)
									iMoleAppear = MOLE_BLACK;
								else if(iMoleRandom < 93)
									iMoleAppear = MOLE_DDONG;
								else if(iMoleRandom < 100)
									iMoleAppear = MOLE_RABBIT;
								break;
							default:
								break;
							}
							// The case values equal the MOLE_* constants, so each branch passes
							// the rolled type straight to appearMole.
							switch (iMoleAppear) {
							case 0:
								appearMole(MOLE_NORMAL);
								break;
								
							case 1:
								appearMole(MOLE_YELLOW);
								break;
								
							case 2:
								appearMole(MOLE_BLACK);
								break;
								
							case 3:
								appearMole(MOLE_DDONG);
								break;
								
							case 4:
								appearMole(MOLE_RABBIT);
								break;
							}
						}
						// Re-measures without sleeping, so if the accumulator still exceeds a
						// shortened period, another tick fires at once.
						continue;
					}
					
					// 다음 등장 주기까지 대기.
					try {
						// Reached only when the accumulator is below the period, so the sleep
						// length is positive.
						Thread.sleep(lMoleGenTurnTimer - lDeltaAccumulator);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}	
			}
		}
	}
	
	/**
	 * Render loop: under the holder lock it runs onUpdate, locks the canvas, draws with onDrawDo
	 * and posts the frame, skipping all of this while bAppPause is set.
	 */
	class MoleThread extends Thread {
		private final String TAG = "MoleThread";
		private long startTime = 0;
        MoleThread(SurfaceHolder holder) {
            mHolder = holder;
            bExit = false;
            startTime = System.nanoTime();
		}
        
        @Override
        public void run() {
            while (!bExit) {
		        TSLog.v(TAG, this, "MainThread  - doing -" );
				synchronized (mHolder) {
					if (!bAppPause) {
						onUpdate();
						canvas = mHolder.lockCanvas();
						onDrawDo();
						mHolder.unlockCanvasAndPost(canvas);
					}
				}
				// 약 30fps가 되도록 대기(나노초).
				while(33333333L > System.nanoTime() - startTime) {}
				startTime = System.nanoTime();
			}
		}
	}
	
	/**
	 * Registering the holder callback is what later triggers surfaceCreated, which starts the
	 * threads. Game data and every unit are built here first.
	 */
	public MoleView(MoleActivity ma) {
		super(ma);
        TSLog.v(TAG, this, "ConfigureView(ConfigureActivity activity)" );

		moleActivity = ma;
		
		// WINDOWS셋팅
		setFocusableInTouchMode(true);
		setFocusable(true);

		// 챕터 뷰에 대한 이벤트 리스너 설정
		mHolder = getHolder();
		mHolder.addCallback(this);
		// 게임 게임 데이터 초기화
		initGameData();
		// 게임 유닛 초기화
		initObjects();
	}
	
	
	/**
	 * Preloads five bitmaps, builds the mole pool and the controls. The order of arTSControl sets
	 * drawing order and touch priority.
	 */
	private void initObjects() {
		BitmapManagerOld.O().addBitmap(R.drawable.mole_dirty_boom_1, true);
		BitmapManagerOld.O().addBitmap(R.drawable.mole_dirty_boom_2, true);
		BitmapManagerOld.O().addBitmap(R.drawable.mole_dirty_boom_3, true);
		BitmapManagerOld.O().addBitmap(R.drawable.mole_dirty_boom_4, true);
		BitmapManagerOld.O().addBitmap(R.drawable.mole_dirty_boom_5, true);
		moleBG = new Mole_BG(this);
		moleHammer = new Mole_Hammer(this);
		for(int i = 0; i < iTotalMoleNumber; i++) {
			arTSMole.add(new Mole_Mole(this, i));
		}
		arTSControl.add(new Mole_Start_Button(this));
		arTSControl.add(new Mole_Phase(this));
		arTSControl.add(new Mole_HP_Gauge(this));
		arTSControl.add(new Mole_Score(this));
		arTSControl.add(new Mole_GameOver(this));
		arTSControl.add(new Mole_Pause(this));
		arTSControl.add(new Mole_GoldSilver());
		arTSControl.add(new Mole_Silver_Award(this));
		tsCombo = new Mole_Combo(this);
		tsShit = new Mole_Shit();
	}
	
	public void setControlOut(boolean b) {
		bCannotControl = b;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first pointer's coordinates are used, and only ACTION_DOWN leads to any
		// handling.
		if(bCannotControl) return false;
		x1 = event.getX(0);
		y1 = event.getY(0);

		if( event.getAction() == MotionEvent.ACTION_DOWN ) {
			if(MODE == MODE_MAIN) {
				moleHammer.hitHammer(x1, y1, false);
				for(int i = 0; i < arTSControl.size(); i++) {
					if(arTSControl.get(i).checkTouchCollision(x1, y1, 0)) {
						break;
					}
				}
			} else if(MODE == MODE_GAME) {
				// Waits in 10 ms steps while another touch is still running its hit check.
				do {
					if(!bHitting) break;
					else TSDelay.Delay("StartGameActivity", 10);
				} while(true);
				// 히트 가능.
				bHitting = true; // 히트 시작
				moleHammer.hitHammer(x1, y1, true);
				// Every mole is tested against the hammer's hit boundary, so one swing can hit
				// several moles, each showing a combo effect at the touch point.
				for(int i = 0; i < arTSMole.size(); i++) {
					if(arTSMole.get(i).checkCollisionArr(moleHammer.getRBoundaryArr(), null)) {
						// 여기서 콤보 이펙트
						tsCombo.appearCombo(x1, y1);
						bHitMole = true;
					}
				}
				moleHammer.setHit(false, bHitMole);
				bHitMole = false;
				// 끝내기.
				bHitting = false; // 히트 끝
			} else if(MODE == MODE_PAUSE) {
				moleHammer.hitHammer(x1, y1, false);
				for(int i = 0; i < arTSControl.size(); i++) {
					// A touch on a control is consumed by that control; any other touch on the
					// pause screen goes on to ACTION_BUTTON_BACK.
					if(arTSControl.get(i).checkTouchCollision(x1, y1, 0)) {
						return true;
					}
				}
				if(bGamePause) {
					bGamePause = false;
				}
				ACTION(ACTION_BUTTON_BACK);
			} else if(MODE == MODE_DIE) {
				moleHammer.hitHammer(x1, y1, false);
				for(int i = 0; i < arTSControl.size(); i++) {
					if(arTSControl.get(i).checkTouchCollision(x1, y1, 0)) {
						break;
					}
				}				
			}
		}
		return true;
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 볼륨조절
		if(Global.O().iVolumeSize == 100) {
			Global.O().iVolumeSize = ((AudioManager)Global.O().getContext().getSystemService(android.content.Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// The cached volume is stepped by one and kept between 0 and 15; the key is consumed
			// even at the limit.
			if(Global.O().iVolumeSize != 15) {
				++Global.O().iVolumeSize;
				((AudioManager)Global.O().getContext().getSystemService(android.content.Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);
			}
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if(Global.O().iVolumeSize != 0) {
				--Global.O().iVolumeSize;
				((AudioManager)Global.O().getContext().getSystemService(android.content.Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);
			}
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(bCannotControl) return true;
			ACTION(ACTION_BUTTON_BACK);
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void ACTION(int actionType) {
		// Waits in 100 ms steps while another ACTION is running, then claims bActioning until the
		// switch finishes.
		do {
			if(!bActioning) break;
			else TSDelay.Delay("StartGameActivity", 100);
		} while(true);
		bActioning = true;
		
		// 여기서 액션처리 및 값 설정.
		switch (actionType) {
		case ACTION_BUTTON_START :
		{
			TSLog.v(TAG, this, "ACTION_BUTTON_START");
			// 게임 시작
			
			// 광고 출력
			moleActivity.mAdHandler.sendEmptyMessage(1);

			// 액션
			animGone(UNIT_PAUSE); // 게임 중단시 나오는 창 없애기.
			animGone(UNIT_GAME_END);
			bStageFinish = false;
			bGamePause = false;
			// 최종 데이터 셋팅
			setGameData(DATA_COMBO, 0);
			setGameData(DATA_HIT_MAX, 0);
			setGameData(DATA_GET_SILVER, 0);
			setGameData(DATA_HP, 10000);
			setGameData(DATA_KILL_COUNT, 0);
			setGameData(DATA_PHASE, 1);
			setGameData(DATA_SCORE, 0);
			setGameData(DATA_SILVER_AWARD, 0);
	
			animGone(UNIT_GAME_START);
			animCome(UNIT_GAME);
	
			// 실버 트로피 숨기기.
			animGone(UNIT_AWARD);
			
			MODE = MODE_GAME;
			bOpening = false; // 오프닝 해제
			
			lDeltaStartTime = 0;
			lDeltaTime = 0;
			lDeltaAccumulator = 0;
			lDeltaTotal = 0;
			
			// 시작 시간 삽입.
			lDeltaStartTime = SystemClock.elapsedRealtime();
	
			// 두더지 생성 시작.
			startGen();
			break;
		}
		case ACTION_BUTTON_BACK :
		{
			TSLog.v(TAG, this, "ACTION_BUTTON_BACK");			
			
			// On the main and result screens back closes the activity; during play it toggles
			// between pause and resume using bGamePause.
			if(MODE == MODE_DIE) {
				moleActivity.finish();
			} else if(MODE == MODE_MAIN) {
				moleActivity.finish();
			} else {
				// Pause
				if(!bGamePause) {
					// 광고 출력
					moleActivity.mAdHandler.sendEmptyMessage(2);
					
					pauseGen();
					bGamePause = true;
					MODE = MODE_PAUSE;
					animCome(UNIT_PAUSE);
				} else { // Resume
					// 광고 출력
					moleActivity.mAdHandler.sendEmptyMessage(1);
					
					MODE = MODE_GAME;
					startGen();
					bGamePause = false;
					animGone(UNIT_PAUSE);
				}
			}
			
			break;
		}
		case ACTION_GAME_FINISH :
		{
			TSLog.v(TAG, this, "ACTION_GAME_FINISH");
			moleActivity.finish();
			break;
		}
		case ACTION_GO_MAIN :
		{
			// 잠시 딜레이를 주자.
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
			// 광고 출력
			moleActivity.mAdHandler.sendEmptyMessage(0);
			// 메인 메뉴로 화면 이동
			MODE = MODE_MAIN;
			bOpening = false;
			// bStageFinish stops spawning and bGamePause hides the moles behind the title screen.
			bStageFinish = true;
			bGamePause = true;
			animGone(UNIT_GAME);
			animCome(UNIT_GAME_START);
			animCome(UNIT_COIN);
			animGone(UNIT_PAUSE);
			animGone(UNIT_GAME_END);
			break;
		}
		case ACTION_STAGE_FINISH :
		{
			// 광고 출력
			moleActivity.mAdHandler.sendEmptyMessage(2);
			
			// Reached from subGameDataHP when HP drops to zero. Spawning stops, and bOpening lets
			// opening moles play on the result screen.
			pauseGen();
			
			// RESULT 화면으로 이동.
			MODE = MODE_DIE;
			bOpening = true;
			bStageFinish = true;
			
			bGenMole = false;
			
			animCome(UNIT_GAME_END);
			animCome(UNIT_AWARD);
			
			moleActivity.mAdHandler.sendEmptyMessage(100);
			
			break;
		}
		case ACTION_SHOW_START_BUTTON :	
			// 시작 버튼 보이기.
			TSLog.v(TAG, this, "ACTION_SHOW_START_BUTTON");
			animCome(UNIT_GAME_START);
			animCome(UNIT_COIN);
			// 오프닝 두더지 처리하기.
			bOpening = true;
			break;
			
		
		default :
			break;
		}
		bActioning = false;
	}
	
	
	// 유닛을 나타나게 하는 작업.
	private void animCome(int unitType) {
		for(int i = 0; i < arTSControl.size(); i++) {
			if(arTSControl.get(i).getID1() == unitType) {
				arTSControl.get(i).setAction(ANIM_COME);
			}
		}
	}
	
	// 유닛을 사라지게 하는 것.
	private void animGone(int unitType) {
		for(int i = 0; i < arTSControl.size(); i++) {
			if(arTSControl.get(i).getID1() == unitType) {
				arTSControl.get(i).setAction(ANIM_GONE);
			}
		}
	}
	
	private void startGen() {
		bGenMole = true;
	}
	private void pauseGen() {
		bGenMole = false;
	}
	
	private Mole_Shit tsShit;
	public void shootShit(float x, float y) {
		tsShit.shootShit(x, y);
	}
	
	// 두더지가 나오도록 처리.
	private void appearMole(int moleType) {
		if(iNextMole >= arTSMole.size()) {
			iNextMole = 0;
		}
		// 나오도록 처리.
		arTSMole.get(iNextMole).setAppear(moleType, arTSMole);
		++iNextMole;
	}
	
	/**
	 * Every 10th frame (about three times a second at 30 fps) the first pooled mole gets a random
	 * type; no list is passed.
	 */
	private void onUpdateOpening() {
		++iGenCnt;
		if(iGenCnt >= 10) {
			iGenCnt = 0;
			switch (TSRandom.O().getRnd().nextInt(5)) {
			case 0:
				arTSMole.get(0).setAppear(MOLE_NORMAL, null);
				break;
				
			case 1:
				arTSMole.get(0).setAppear(MOLE_YELLOW, null);
				break;
				
			case 2:
				arTSMole.get(0).setAppear(MOLE_BLACK, null);
				break;
				
			case 3:
				arTSMole.get(0).setAppear(MOLE_DDONG, null);
				break;
			case 4:
				arTSMole.get(0).setAppear(MOLE_RABBIT, null);
				break;
			}
		}
	}
	
	public void onUpdate() {
		if(bOpening) { // 오프닝 모드라면,
			onUpdateOpening();
		}
	}

	public void onDrawDo() {
		// Draw order runs back to front: background, moles (unless game-paused), controls, combo,
		// hammer and then the dropping effect, so later items cover earlier ones.
		moleBG.onDraw(canvas, 0);
		if(!bGamePause) {
			for(int i = 0; i < arTSMole.size(); i++) {
				arTSMole.get(i).onDraw(canvas, 0);
			}
		}

		for(int i = 0; i < arTSControl.size(); i++) {
			arTSControl.get(i).onDraw(canvas, 0);
		}
		tsCombo.onDraw(canvas, 0);
		moleHammer.onDraw(canvas, 0);
		tsShit.onDraw(canvas, 0);
	}
	
	public float GlobalX(float a) {
		// Scales a design coordinate by the global width factor dw.
		return a * Global.O().dw;
	}
	
	public float GlobalY(float b) {
		return b * Global.O().dh;
	}
	
	public void onDrawPause() {
	}
	
	public void subGameDataHP(int value) {
		// Damage counts only during play. Once HP reaches 0 or below, ACTION_STAGE_FINISH switches
		// MODE to MODE_DIE, so later damage is ignored.
		if(MODE == MODE_GAME) {
			subGameData(DATA_HP, value);
			if(getGameData(DATA_HP) <= 0) {
				ACTION(ACTION_STAGE_FINISH);
			}
		}
	}
	
	public void addGameDataHP(int value) {
		// setDataCrypto caps the result at 10000.
		addGameData(DATA_HP, value);
	}
	
	public int getGameDataHP() {
		return getGameData(DATA_HP);
	}

	private void initGameData() {
		synchronized (this) {
			// Slot 6 (DATA_SCORE) starts at 1 and the others at 0; the entries are created only on
			// the first call and just reset after that.
			int[] ar = {0, 0, 0, 0, 0, 0, 1, 0};
			if(arCryptoData.size() < 1) for(int i = 0; i < 8; i++) arCryptoData.add(new TSDataCrypto(0));
			for(int i = 0; i < 8; i++) arCryptoData.get(i).setValueCheck(ar[i]);
		}
	}
	
	// Value 데이터 설정(0 : Set, 1 : Add, 2 : Sub)
	private void setDataCrypto(int iWhich, int iValue, int iType) {
		synchronized (this) {
			if(iType == 0) arCryptoData.get(iWhich).setValueCheck(iValue);
			else if(iType == 1) {
				arCryptoData.get(iWhich).addValue(iValue);
				if(iWhich == DATA_HP && arCryptoData.get(iWhich).getValue() > 10000) {
					arCryptoData.get(iWhich).setValueCheck(10000L);
				}
			} else if(iType == 2) arCryptoData.get(iWhich).subValue(iValue, 0);
	    }
	}
	
	public void setGameData(int iWhich, int iValue) {
		// The public accessors lock this as well; Java locks are reentrant, so the nested lock in
		// setDataCrypto does not block.
		synchronized (this) { setDataCrypto(iWhich, iValue, 0); }
	}
	public void addGameData(int iWhich, int iValue) {
		synchronized (this) { setDataCrypto(iWhich, iValue, 1); }
	}
	public void subGameData(int iWhich, int iValue) {
		synchronized (this) { setDataCrypto(iWhich, iValue, 2); }
	}
	public int getGameData(int iWhich) {
		synchronized (this) { return arCryptoData.get(iWhich).getValue(); }
	}
}
