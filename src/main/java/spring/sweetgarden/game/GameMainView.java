/*
 * Runs the main game screen. An inner thread repeats update-then-draw on a locked surface canvas,
 * while touch and key events on the UI thread change the shared fields and lists that thread
 * reads. A touch first meets the overlays and dialogs, then the handler for the current
 * Global.O().GAMEMODE; control IDs go to ACTION, and taps on in-game dialogs go to ACTION_DIALOG,
 * which then drops the front dialog through removeDialog. The constructor builds every object
 * before surfaceCreated starts the thread, and the loop dereferences them each frame without null
 * checks. Coin spawning from touch and reward code locks arTSCoin, the same lock the loop holds
 * while the tools and coins update.
 */
package spring.sweetgarden.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.StartActivity;
import spring.sweetgarden.TSServerAction;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSO_Coin;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.chart.TSO_ChartBoard;
import spring.sweetgarden.game.unit.chart.TSO_CleanGauge;
import spring.sweetgarden.game.unit.chart.TSO_GrowGauge;
import spring.sweetgarden.game.unit.chart.TSO_HappyGauge;
import spring.sweetgarden.game.unit.chart.TSO_HopeGauge;
import spring.sweetgarden.game.unit.chart.TSO_WaterGauge;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_1;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_2;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_3;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_4;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningGaugeButton;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.control.TSO_ChartButton;
import spring.sweetgarden.game.unit.control.TSO_CleaningBtn;
import spring.sweetgarden.game.unit.control.TSO_EventWidgetBtn;
import spring.sweetgarden.game.unit.control.TSO_HopeBtn;
import spring.sweetgarden.game.unit.control.TSO_MoonBtn;
import spring.sweetgarden.game.unit.control.TSO_NameButton;
import spring.sweetgarden.game.unit.control.TSO_NetworkBtn;
import spring.sweetgarden.game.unit.control.TSO_ScissorsButton;
import spring.sweetgarden.game.unit.control.TSO_SettingBtn;
import spring.sweetgarden.game.unit.control.TSO_ShopButton;
import spring.sweetgarden.game.unit.control.TSO_SprayBtn;
import spring.sweetgarden.game.unit.control.TSO_StatusBar;
import spring.sweetgarden.game.unit.control.TSO_WateringPotButton;
import spring.sweetgarden.game.unit.spray.InsectGenerator;
import spring.sweetgarden.game.unit.spray.TSO_BugGold;
import spring.sweetgarden.game.unit.spray.TSO_BugGray;
import spring.sweetgarden.game.unit.spray.TSO_BugRed;
import spring.sweetgarden.game.unit.spray.TSO_BugYellow;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_1;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_2;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_3;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_4;
import spring.sweetgarden.game.unit.spray.TSO_SprayGaugeButton;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_1;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_2;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_3;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_4;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.water.TSO_WaterGaugeButton;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_1;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_2;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_3;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_4;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsGaugeButton;
import spring.sweetgarden.game.unit.weed.TSO_Weed;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_CongraturationPopUp;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.global.unit.shop.TSO_ShopBoard;
import spring.sweetgarden.network.TSO_NetworkPanel;
import ts.game.global.DialogManager;
import ts.game.global.Global;
import ts.game.global.ShopManager;
import ts.game.global.TSConfig;
import ts.game.global.TSSetting;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;
import ts.game.graphic.InitBitmap;
import ts.game.media.MediaManager;
import ts.util.TSCapture;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.TSMediaScanning;
import ts.util.TSRandom;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSText;
import ts.util.userinterface.TSToast;

/**
 * Main game screen, drawn on a SurfaceView. It handles the watering, spray, scissors and rag
 * tools, the guides and the rating dialogs.
 *
 * A game surface whose drawing runs on a GameMainViewThread that is started and stopped with the
 * surface. Controls, tool bubbles, drops, insects and weeds are each kept in their own list.
 *
 * Game surface view that routes key presses and tool touches according to Global.O().GAMEMODE, and
 * keeps the capture countdown and the rating-prompt state.
 *
 * Implements SurfaceHolder.Callback, so the surface holder reports creation, size changes and
 * destruction of the drawing surface to this view.
 */
public class GameMainView extends SurfaceView implements SurfaceHolder.Callback{
    //--------------------------------------------------------------------------------
	// Game Main Activity
    public GameMainActivity gameMainActivity;
    /**
     * MEMBER VARIABLE
     */
    public static final String TAG = "GameMainView";
/*** IAB ***/	
	private final String TAG_IAB = "IAB";

    /**
     * Created anew by each surfaceCreated and joined by surfaceDestroyed, so one draw thread runs
     * per surface lifetime.
     */
    private GameMainViewThread mThread;
	// Looping	
    private SurfaceHolder mHolder;
	// ===========================================================
	// Fields
	// ===========================================================
    private boolean bExit;

    /**
     * Reset to null and rebuilt on each setPushMoon call that offers the ad choice.
     */
    private Dialog tsDialog_MoonReward;

    /**
     * Opened on the "MANUAL" preferences file by initManualInformation; it also holds the rating
     * keys REQUEST_RATING and REQUEST_RATING_COUNT that checkRequestRating reads.
     */
    private SharedPreferences pref;        // 변수 선언
    /**
     * Shared by every write in this class; each save commits right after its put, so a value is on
     * disk before the method returns.
     */
    private SharedPreferences.Editor pref_edit;        // 변수 수정을 위한 변수

    //--------------------------------------------------------------------------------
    private Canvas canvas;

	/**
	 *  Touch Position
	 */
	private float x1 = 0.0f;
	/**
	 * x1 and y1 hold the first pointer of the latest touch event; the game thread also reads them
	 * in onUpdateWater and onUpdateDust to place drops and coins, with no lock between the two
	 * threads.
	 */
	private float y1 = 0.0f;
    /**
     * In main mode these hold the last accepted stroke point; in shop mode beforeX1 holds the drag
     * start of the background strip. On a main-mode ACTION_UP they briefly hold the move distance
     * before being reset to 0.
     */
    private float beforeX1;
    private float beforeY1;
    /**
     * Bounds of the strokable plant area, set once in setObjectInitialize; the top comes from the
     * plant's growth at that moment and is not recomputed while this view lives.
     */
    private float touchPlantX_Left;
    private float touchPlantX_Right;
    private float touchPlantY_Top;
    private float touchPlantY_Bottom;
    /**
     * Per-axis distance from the last stroke anchor; their product is the rough area tested
     * against 3 and 12 in main-mode ACTION_MOVE.
     */
    private float fAreaX;
    private float fAreaY;

	/**
	 * True once a move is large enough to count as stroking; it stays true for the rest of the
	 * drag and blocks the poke branch on ACTION_UP.
	 */
	private boolean bStrokePlant = false;
	/**
	 * Guards animHappyCome and animHappyGone so the happy animation starts once per drag inside
	 * the plant area and ends on ACTION_UP.
	 */
	private boolean bStrokePlantAnimCome = false;
	/**
	 * Read by the game thread in onUpdatePlantStatus; while true, every frame vibrates and trades
	 * plant music for happiness.
	 */
	private boolean bStrokePlantUpdate = false;
/*** Background Upgrade ***/
	private boolean bTouchDown_BGMode = false;

    //--------------------------------------------------------------------------------
/*** MiniManual ***/	
	/**
	 *  Manual
	 */
	public TSO_MiniManual   miniManual;			// Manual
    /**
     * Updated and drawn every frame; animNetworkIconCome and animNetworkIconGone show or hide it
     * as GAMEMODE enters or leaves 9990095.
     */
    private TSO_NetworkPanel tsoNetworkPanel;        // 네트워크 패널
	// Congratulation Popup
    TSO_CongraturationPopUp congraturationPopUp;

    /** ArrayList **/
    // 모든 버튼, 게이지 등의 Control을 관리하는 ArrayList
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();
    /** 이벤트 버튼 순서 **/
    private int iOrder_TSO_EventWidgetBtn = 0;

    //--------------------------------------------------------------------------------
    //---------------------------------- Water
    // 물주기 툴에 관련된 버튼을 관리하는 ArrayList
	//Gauge
	// In-Game 
 /***  Water ***/
	private ArrayList<TSObjectInterface> arTSWaterBtn = new ArrayList<TSObjectInterface>();

    // 물방울을 관리하는 ArrayList
	private ArrayList<TSO_WaterDrop> arTSWaterDrop = new ArrayList<TSO_WaterDrop>();
	/**
	 * Number of drops started on one emitting frame, drawn from 1 to iWaterNumber.
	 */
	private int rndDropNum= 0;
	/**
	 * Ring index into the 50 pooled drops; it wraps to 0 on reaching 50, so the pool is reused in
	 * order.
	 */
	private int iWaterDropNumber= 0;
    // 물방울 완료 갯수 세기
	private int iWaterDropFinishCnt= 0;

	/**
	 * Public field; onUpdateWater polls getComboed for combo coins and calls setGrade once a pour
	 * has fully landed.
	 */
	public TSO_WaterComboGauge tsoWaterComboGauge = new TSO_WaterComboGauge();
	/**
	 * Replaced by the array setGrade returns; index 0 and index 1 fill the third and fourth
	 * TSO_Coin arguments, the slots the reward methods use for coin amount and gold flag.
	 */
	private float[] fArrWaterComboGrade = new float[2];
	/**
	 * Replaced by getInformation whenever the gauge reports a combo; used the same way as
	 * fArrWaterComboGrade.
	 */
	private float[] fWaterComboCoin = new float[2];

    //---------------------------------- Spray
    // 살충제 관련 버튼을 관리하는 ArrayList
 /***  Insect ***/
	private ArrayList<TSObjectInterface> arTSInsectBtn = new ArrayList<TSObjectInterface>();	
    // 벌레를 관리하는 ArrayList
	private ArrayList<TSObjectInterface> arTSInsect = new ArrayList<TSObjectInterface>();
	/**
	 * Single spray tool: touch code moves it and sets its spreading flag, and onUpdateInsecticide
	 * tests each insect against it.
	 */
	private TSO_Spray tsoSpray = new TSO_Spray();

    //---------------------------------- Scissors
    // 풀 없애기 버튼을 관리하는 ArrayList
	/**
	 *  가위
	 */
	// Weed Btn
 /***  Weed ***/
	private ArrayList<TSObjectInterface> arTSWeedBtn = new ArrayList<TSObjectInterface>();	
    // 잡초를 관리하는 ArrayList
	private ArrayList<TSObjectInterface> arTSWeed = new ArrayList<TSObjectInterface>();
	// Scissors Object
	private TSO_Scissors tsoScissors = new TSO_Scissors();
	// Scissors On/Off
	private boolean bScissorsUsed = false;
	/**
	 * Point where the current cut gesture began; set on ACTION_DOWN and again on the first MOVE
	 * after a cut completes.
	 */
	private float fScissorsStartX = 0.0f;	
	private float fScissorsStartY = 0.0f;
	/**
	 * Vertical thresholds, scaled by screen height, that split a sideways cut into five slopes.
	 * These initializers call GlobalY, so Global.O().dh must be set before the view is built.
	 */
	private float fScissorsWidthCut = GlobalY(160.0f);
	private float fScissorsHeightCut = GlobalY(40.0f);	
	/**
	 * Last slope chosen: 0 to 4 for a rightward cut and 5 to 9 for a leftward one, the same value
	 * passed to setEdgeStart.
	 */
	private int iScissorsDirection = 0;

    //---------------------------------- 걸레
    // 더러운 먼지 청소 관련 버튼을 관리하는 ArrayList
	/**
	 * 걸레
	 */
	// Dust Btn
 /*** Dust ***/
	private ArrayList<TSObjectInterface> arTSDustBtn = new ArrayList<TSObjectInterface>();
	// Rag Object
	private TSO_Rag tsoDustRag = new TSO_Rag();
	/**
	 * Last rag point; both at 0 means none yet, so the first move only records a position. A real
	 * touch at exactly (0, 0) is treated the same way.
	 */
	private float dustBeforeX = 0.0f;
	private float dustBeforeY = 0.0f;
	/**
	 * Rag distance times rag power; onUpdateDust turns each reach of 100 into one cleaning step
	 * and resets it to 0, dropping any excess.
	 */
	private int dustUsing = 0;
	/**
	 * Counts cleaning steps from 0 to 4 so the polish sound and vibration come on every fifth
	 * step.
	 */
	private int iRagSound_Cnt = 0;

	// Dust
	private float dustX = 0.0f, dustY = 0.0f;	
	/**
	 * Gray paint whose alpha setDustAlpha recomputes from plant cleanliness before each dust draw.
	 */
	private Paint pntDust= new Paint();
	/**
	 * Last alpha given to pntDust, from 0 (clean) to 255.
	 */
	private int iDustAlpha = 0;

	//Coin
	private ArrayList<TSObjectInterface> arTSCoin = new ArrayList<TSObjectInterface>();

    //--------------------------------------------------------------------------------
    //---------------------------------- Dialog
	// Dialog
	private ArrayList<TSObjectInterface> arTSDialog = new ArrayList<TSObjectInterface>();

	/**
	 * Created off screen at (-500, -500) in setObjectInitialize; the constructor's guide chain
	 * then gives it an action code.
	 */
	private TSO_Arrow_Red tsArrowRed;  	// 빨간 화살표
/*** Green Stroke ***/	
	private TSO_Informaion tsoInformation = new TSO_Informaion(7970020);
    /** 기타 나머지 버튼들 **/
    private TSO_BackBtn tsoBackButton;
    /**
     * Kept outside arTSButton, like the back button and the two panels, so onTouchEvent, the
     * thread loop and onDraw each handle it by name.
     */
    private TSO_InformationBtn tsoInformationButton;

    /** 팝업 (Popup Window) **/
    private TSO_SettingPanel tsoSettingPanel;        // 환경설정 패널

/*** Water ***/
	private int iWaterCnt = 0;	
	/**
	 * Upper bound for drops per emitting frame, picked from touch height on every water-mode
	 * event; e.g. y1 of 100*dh gives at most 3, and anything below 270*dh gives 10.
	 */
	private int iWaterNumber = 0;
	/**
	 * Set by a water-mode ACTION_DOWN when the plant is not full and the touch is high enough,
	 * cleared on ACTION_UP; the game thread pours while it is true.
	 */
	private boolean bTouchWatering = false;
	/**
	 * Marks that drops were started, so the combo grade is awarded once, after the finger lifts
	 * and all 50 drops are idle.
	 */
	private boolean bWereWater = false;

	// Offset ( touch position )
	private float fToolTouchDiff = 0;

    /** Game 관련 요소들 **/
    // 게임 일시정지 유무 판단
	// Other	
	private boolean bGamePause = false;

	/**
	 *  Buy Button Touch Lock
	 */
	// 구매 스크롤 상태
	private boolean bOnBuyButton = false;
	/**
	 * Set when an ACTION_DOWN hits a coin; later MOVE events return early, and only the final
	 * ACTION_UP block in onTouchEvent clears it.
	 */
	private boolean bCoinTouched = false;

    /**
     * These counters are public and mutable, so any class holding this view can change them.
     *
	 * Each touch-handling loop below uses its own counter field, so a loop never shares an index
	 * with another loop.
     */
	public int iCnt1 = 0;
	public int iCnt2 = 0;
	public int iCnt3 = 0;
	public int iCnt4 = 0;
	public int iCnt5 = 0;
	public int iCnt6 = 0;
	public int iCnt7 = 0;
	public int iCnt8 = 0;
	public int iCnt9 = 0;
	public int iCnt10 = 0;
	/**
	 * iCntB1 and iCntB2 are the loop indexes of onUpdate and onDraw, which run on the game thread.
	 */
	public int iCntB1 = 0;
	public int iCntB2 = 0;

/*** Manual ***/
	private boolean bGuiding = false;
    /** 툴 선택 유무 **/
	private int iOnlyThisButtonAvailable = -1;

    /** Manual 저장하려면 필요한 것 **/
    // 첫 페이지
/*** Guide ***/
	private boolean bGuide_First = false;
	/**
	 * Each of these is true while its guide is unfinished; all but bGuide_BGUpgrade are read from
	 * the MANUAL preferences with true as default, so a fresh install shows them. bGuide_BGUpgrade
	 * is instead derived at startup from the first background's level and EXP.
	 */
	private boolean bGuide_Sick = false;
	private boolean bGuide_Happy = false;
	private boolean bGuide_BGUpgrade = false;
	private boolean bGuide_Fertilizer = false;
	//Tutorial
	private boolean bGuide_Hope = false;	


	/**
	 * Set when any coin finishes; onUpdateCoinGain saves gold and silver once the coin list is
	 * empty, so a burst of coins is saved once.
	 */
	boolean bCoinMustSave = false;
	/**
	 * Capture countdown state: the menu dialog sets bCapturing, takeCapture counts frames and then
	 * sets bCaptureStart, which posts the save message.
	 */
	private boolean bCapturing = false;
	private boolean bCaptureStart = false;
	private int iCaptureCnt = 0;
	private String strCaptureTime = "3";
	/**
	 * Limits checkRequestRating to one prompt per view instance even while its conditions keep
	 * holding.
	 */
	private boolean isShowRequestReview = false;
	// Draw Weed And Insect
	private int[][] iArrDrawOrder = new int[1][2];

	/**
	 * Scratch counter for onDrawWeedInsect, reset before each use.
	 */
	private int iBigCnt = 0; 


	/**
	 * Loop flag for onDrawWeedInsect's slot search, reset per object.
	 */
	private boolean bSuccess = false;
	/**
	 * Each weed flag is set when a weed of that kind was drawn this frame, handed to
	 * recycleWeedAll, then cleared.
	 */
	private boolean bWeedGold = false;
	private boolean bWeedC = false;
	private boolean bWeedB = false;
	private boolean bWeedA = false;	
	/**
	 * True after a frame found no weeds; weed recycling is skipped while it stays true.
	 */
	private boolean bWeedGone = false;

	/**
	 * Bug counterparts of the weed flags above, set by onDrawInsect and cleared after
	 * recycleBugAll.
	 */
	private boolean bBugGold = false;
	private boolean bBugRed = false;
	private boolean bBugGray = false;
	private boolean bBugYellow = false;
	private boolean bBugGone = false;	

	
	/**
	 * Loads sounds, reads guide flags, registers the surface callback, builds every game object
	 * and picks at most one guide to start. The order matters: initManualInformation creates
	 * miniManual before the health manual check uses it, and setObjectInitialize creates
	 * tsArrowRed before the guide chain calls setAction on it.
	 */
	public GameMainView(GameMainActivity gameMainActivity)
	{
		super(gameMainActivity);
		this.gameMainActivity = gameMainActivity;
		MediaManager.O().addSoundPool(R.raw.sound_game_start);
		MediaManager.O().playSound(R.raw.sound_game_start);
		MediaManager.O().addSoundPool(R.raw.sound_gacha_box_showup);
		MediaManager.O().addSoundPool(R.raw.sound_charging);
		MediaManager.O().addSoundPool(R.raw.sound_6_tackle_03);
 		MediaManager.O().addSoundPool(R.raw.sound_kl_peach_game_over_iii);
 		MediaManager.O().addSoundPool(R.raw.sound_you_win_5);
 		MediaManager.O().addSoundPool(R.raw.sound_points_ticker_bonus_score_reward_jingle_01);
 		MediaManager.O().addSoundPool(R.raw.sound_points_ticker_bonus_score_reward_jingle_03);
 		MediaManager.O().addSoundPool(R.raw.sound_level_complete);
 		MediaManager.O().addSoundPool(R.raw.sound_weapon_laser_small_fun_01);
		TSLog.e("GameMainView", this, "[ GameMainView ] GameMainView - Create()");
		
		// If the plant total check fails, a dialog that finishes the app is shown, but
		// construction carries on so the view is still complete behind it.
		if(Global.O().checkTotalPlant() == true)
		{
			TSDialog.showOkDialogFinishApp(Global.O().getGameMainActivity(), R.string.sweet_garden, R.string.message_fail_to_check_total_plant);
		}		
		
        // Focus in touch mode lets the view receive onKeyDown for the volume, menu and back keys.
        setFocusableInTouchMode(true);
        setFocusable(true);
        
		initManualInformation();
        
    	// Starts in main mode before any object is built, so everything set up below sees 9990010.
    	Global.O().GAMEMODE = 9990010;
		Global.O().checkTesterVersion(gameMainActivity);
		
		// surfaceCreated comes later, once the view is attached, so the draw thread starts only
		// after the objects below exist.
		mHolder = this.getHolder();
		mHolder.addCallback(this);
		
		setPaint();
		
	    // Centers the dust bitmap on the scaled 800 by 480 screen; e.g. with dw = 1.5 and a 300 px
	    // wide bitmap, dustX = 1200 / 2 - 150 = 450.
	    dustX = GlobalX(800.0f)/2.0f - BitmapManagerOld.O().getBitmapWidth(R.drawable.dust)/2.0f;
		dustY = GlobalY(480.0f)/2.0f - BitmapManagerOld.O().getBitmapHeight(R.drawable.dust)/2.0f;	
		
 		InitBitmap initBitmap = new InitBitmap();
 		initBitmap.initBitmap();
		
 		initMedia();	
 		
 		setObjectInitialize();
 		
 		// Starts the slide-in of gauges, side buttons and status bar now that they are in
 		// arTSButton.
 		animBaseUnitCome();
 		animStatusBarCome();
 		
 		Global.O().setPlantNameChnaged(true);
 		
 		// Shows the health manual at most twice: the activity counts each showing, and this needs
 		// fewer than 2 so far and health at or below 5000.
 		if(Global.O().getPlantHealth() <= 5000 && gameMainActivity.iManual_Health <2)
		{
			miniManual.setAction(R.drawable.manual_health);
			gameMainActivity.addHealthManualCount();
		}
 		
 		bGuiding = false;
 		
 		// Guides are shown only to players with little experience
 		if(Integer.parseInt(DataManager.O().loadUserEXP()) < 600)
 		{
	 		// The else-if chain starts only the first guide whose flag is set and whose condition
	 		// holds, and only the first guide also posts its start dialog. E.g. with bGuide_First
	 		// false, bGuide_Sick true and health 2500, arrow action 20 is used even if happiness
	 		// is also low.
	 		if(bGuide_First == true)
	 		{
				bGuiding = true;
				// Posted rather than shown directly, so the dialog opens once the constructor has
				// returned to the looper.
				dialogHandler.sendEmptyMessage(5939341);
				tsArrowRed.setAction(10);
	 		}
	 		else if(bGuide_Sick == true && Global.O().getPlantHealth() <= 3000)
	 		{
				bGuiding = true;
				tsArrowRed.setAction(20);	
	 		}
	 		else if(bGuide_Happy == true && Global.O().getPlantHappy() <= 5000)
	 		{
				bGuiding = true;
				tsArrowRed.setAction(30);	
	 		}
	 		else if(bGuide_Hope == true && Global.O().getUserHope(false) == 10000)
	 		{
				bGuiding = true;
				tsArrowRed.setAction(60);	
	 		}
	 		else if(bGuide_Fertilizer == true && Global.O().getUserGold(true) >= 200 && Global.O().getUserExp()<150)
	 		{
				bGuiding = true;
				tsArrowRed.setAction(50);	
	 		}
	 		else if(bGuide_BGUpgrade == true && Global.O().getUserBGLevel(0) == 1 && Global.O().getUserBGEXP(0) == 10000)
	 		{
				bGuiding = true;
				tsArrowRed.setAction(40);	
	 		}
 		}
	}
	
	/**
	 * Message codes sent to this handler each open one dialog. A Handler built with no Looper
	 * binds to the thread that constructs the view, so dialogs always open on that thread even
	 * when the message is sent from another one.
	 *
     * Public so other classes can post to it; a Handler runs each message on the looper it was
     * created on.
	 */
	public Handler dialogHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{				
			// Runs on the thread that built the view; the rating flow chains by sending further
			// codes to this same handler from its buttons.
			switch(msg.what)
			{
/*** First Guide Manual ***/					
				case 5939341 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_guide_first_start);				
					break;
				
				case 5939342 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_guide_first_complete);
					break;
					
/*** Cleaning Manual ***/					
				case 5939344 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_rag);
					break;
				// Each *_complete case here and below shows a dialog whose OK runs
				// onBackKey_Update, the same step the back key takes in that mode, and sends a
				// step number to the server log.
				case 5939430 :
					// builder is declared in this case and reused by later cases, which is legal
					// because all cases share the switch block's scope.
					TSDialog.Builder builder = new TSDialog.Builder(gameMainActivity);
					builder.setTitle(R.string.app_name).setMessage(R.string.dialog_guide_cleaning_complete)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							onBackKey_Update();
							dialog.dismiss();
						}
					});
					TSDialog.showTSDialog(builder);	
					TSServerAction.O().Sweetgarden_Log(1);
					break;
				case 5939348 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_spray);
					break;
				case 5939450 :
					builder = new TSDialog.Builder(gameMainActivity);
					builder.setTitle(R.string.app_name).setMessage(R.string.dialog_guide_insecticide_complete)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							onBackKey_Update();
							dialog.dismiss();
						}
					});
					TSDialog.showTSDialog(builder);
					TSServerAction.O().Sweetgarden_Log(3);
					break;
				case 5939346 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_scissors);
					break;
				case 5939440 :
					builder = new TSDialog.Builder(gameMainActivity);
					builder.setTitle(R.string.app_name).setMessage(R.string.dialog_guide_scissors_complete)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							onBackKey_Update();
							dialog.dismiss();
						}
					});
					TSDialog.showTSDialog(builder);	
					TSServerAction.O().Sweetgarden_Log(2);
					break;

/*** Watering Manual ***/	
				case 5939349 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_watering);					
					break;
				case 5939460:
					builder = new TSDialog.Builder(gameMainActivity);
					builder.setTitle(R.string.app_name).setMessage(R.string.dialog_guide_watering_complete)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							onBackKey_Update();
							dialog.dismiss();
						}
					});
					TSDialog.showTSDialog(builder);	
					TSServerAction.O().Sweetgarden_Log(4);
					break;
			
				case 5939470:					
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.title_network_server, R.string.message_save_complete);		
					break;

				case 5939370 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_stroke);				
					TSServerAction.O().Sweetgarden_Log(11);
					break;
				case 5939355 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_sick);			
					break;
				case 5939350 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_sick_notification);
					break;

/*** Happy Manual ***/				
				
				case 5939380 :	
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_happy_make_good_thing);	
					break;
				
				case 5939360 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.message_manual_how_to_make_happy);
					break;
					
				case 5939390 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_how_to_use_fertilizer);
					break;
				
				case 5939400 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_fertilizer_make_growth);
					TSServerAction.O().Sweetgarden_Log(10);
					break;
					
				case 5939410 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_how_to_upgrade_bg);
					break;
					
				case 5939420 :
					TSDialog.showOkDialog(Global.O().getGameMainActivity(), R.string.app_name, R.string.dialog_bg_upgrade_goodthing);
					break;
					
				// Rating request dialogs
				case 5939480 :

					// First rating prompt: Yes leads to 5939481, which asks again before opening
					// the store, and No to 5939482, which offers a question mail.
					TSDialog.Builder builder2 = new TSDialog.Builder(gameMainActivity);
					
					String strMessage = gameMainActivity.getResources().getString(R.string.request_rating_message);
					
				    builder2.setTitle(R.string.app_name).setMessage(strMessage)
					.setPositiveButton(R.string.request_rating_message_yes, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialogHandler.sendEmptyMessage(5939481);
							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.request_rating_message_no, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialogHandler.sendEmptyMessage(5939482);
							dialog.dismiss();
						}
					});
					
					TSDialog.showTSDialog(builder2);
					break;
					
				case 5939481 :					
					builder2 = new TSDialog.Builder(gameMainActivity);
				    
					strMessage = gameMainActivity.getResources().getString(R.string.request_rating_message_yes_re);
					
				    builder2.setTitle(R.string.app_name).setMessage(strMessage)
					.setPositiveButton(R.string.request_rating_message_re_yes, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialogHandler.sendEmptyMessage(5939483);
							dialog.dismiss();
							
							// Count 4 matches none of checkRequestRating's branches, whose last
							// needs 3, so no later prompt appears.
							pref_edit.putInt("REQUEST_RATING_COUNT", 4);
							pref_edit.commit();
						}
					})
					.setNegativeButton(R.string.request_rating_message_nono, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
						}
					});
					
					TSDialog.showTSDialog(builder2);		
					
					break;
						
				case 5939482 :
					builder2 = new TSDialog.Builder(gameMainActivity);
				    
					strMessage = gameMainActivity.getResources().getString(R.string.request_rating_message_no_re);
					
				    builder2.setTitle(R.string.app_name).setMessage(strMessage)
					.setPositiveButton(R.string.request_rating_message_re_no, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialogHandler.sendEmptyMessage(5939484);
							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.request_rating_message_nono, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							dialog.dismiss();
						}
					});
					
					TSDialog.showTSDialog(builder2);		
					break;
					
				// Open the store page of the market this build is for
				case 5939483 :
					// REQUEST_RATING of 1 fails the first test in checkRequestRating, so no
					// further prompts appear once the store was opened.
					pref_edit.putInt("REQUEST_RATING", 1);
					pref_edit.commit();
					
					Intent intent = null;
					
					// Picks the store link by Global.MARKET_NAME; only the four listed codes build
					// an intent.
					switch(Global.MARKET_NAME)
					{
						case 80991010 :
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tstore://PRODUCT_VIEW/0000273046/0"));
							break;
						case 80991011 :
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tstore://PRODUCT_VIEW/0000337419/0"));
							break;
						case 80991020 :
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cstore://detail?CONTENT_TYPE=APPLICATION&P_TYPE=c&P_ID=51200007067139&N_ID=A001003&CAT_TYPE=GAME"));
							break;
						case 80991030 :
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+gameMainActivity.getPackageName()));		
							break;
					}
					
					gameMainActivity.startActivity(intent);
					break;
					
				// Send a question mail instead of rating
				case 5939484 :
				    String strReceiverAddr =  "support@mail.example";  //받는사람주소
				    
				    Uri uri = Uri.parse("mailto:"+strReceiverAddr);
				    // ACTION_SENDTO with a mailto URI opens a mail composer; the new-task flag and
				    // the subject and body extras prefill it with the player's user name.
				    intent = new Intent(Intent.ACTION_SENDTO, uri);
				    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    intent.putExtra(Intent.EXTRA_SUBJECT, gameMainActivity.getResources().getString(R.string.qna_subject));   //메일제목
				    intent.putExtra(Intent.EXTRA_TEXT, "ID : " + DataManager.O().loadUserName() + "\n\n-");   //메일본문
				    gameMainActivity.startActivity(intent);
				    break;					
			}			
		}
	};	
	
/*** Capture ***/		
	private Handler adHandler = new Handler()
	{
		// Runs on the thread that built the view; takeCapture posts message 1000 from the draw
		// thread, so the file save and toasts happen here.
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 1000 :
					TSCapture tsCapture = new TSCapture();					
					TSMediaScanning scanning = new TSMediaScanning();
					
					String extStorageDirectory = tsCapture.saveCapture(Global.O().getContext(), Global.O().getGameMainFrame()); 
					
					// A null path from saveCapture means the save failed, so only the failure
					// toast is shown and nothing is scanned.
					if(extStorageDirectory != null)
					{
						TSToast.show(Global.O().getContext(), R.string.message_captured);
						scanning.scanningFile(Global.O().getContext(), extStorageDirectory);	
						
						MediaManager.O().playSound(R.raw.sound_push_button);
						
						TSDelay.Delay(this, 300);
					}
					else
						TSToast.show(Global.O().getContext(), R.string.message_captured_failed);
					break;
			}
		}
	};	

    /**
     * While guiding, main-mode taps fire only the button whose ID2 equals
     * iOnlyThisButtonAvailable.
     */
    public void setGuiding(boolean iGuiding){
        bGuiding = iGuiding;
    }
    /**
     * Starts at -1; with guiding on, buttons whose ID2 differs from this value ignore taps.
     */
    public void setOnlyThisButtonAvailable(int iThisButton){
        iOnlyThisButtonAvailable = iThisButton;
    }

    /**
     * Must run before setObjectInitialize and the guide checks: it opens pref and pref_edit, used
     * by every save method and checkRequestRating, and creates miniManual, which onTouchEvent and
     * onDraw use unguarded.
     */
    private void initManualInformation(){
        pref =
                Global.O().getContext().getSharedPreferences("MANUAL", Activity.MODE_PRIVATE);

        pref_edit = pref.edit();

        bGuide_First = pref.getBoolean("GUIDE_FIRST", true);
        bGuide_Sick = pref.getBoolean("GUIDE_SICK", true);
        bGuide_Happy = pref.getBoolean("GUIDE_HAPPY", true);
        // The background-upgrade guide is not stored; it is on whenever the first background is at
        // level 1 with EXP 10000.
        if(Global.O().getUserBGLevel(0) == 1 && Global.O().getUserBGEXP(0) == 10000){
            bGuide_BGUpgrade = true;
        }
        bGuide_Fertilizer = pref.getBoolean("GUIDE_FERTILIZER", true);
        bGuide_Hope = pref.getBoolean("GUIDE_HOPE", true);

        miniManual = new TSO_MiniManual();
    }

    /**
     * Writing false marks the guide done for the next view, which reads it in
     * initManualInformation; the bGuide_* field of this instance is not changed here.
     */
    public void saveGuide_First(boolean bGuide){
        pref_edit.putBoolean("GUIDE_FIRST", bGuide);
        pref_edit.commit();
    }
    public void saveGuide_Sick(boolean bGuide){
        pref_edit.putBoolean("GUIDE_SICK", bGuide);
        pref_edit.commit();
    }
    public void saveGuide_Happy(boolean bGuide){
        pref_edit.putBoolean("GUIDE_HAPPY", bGuide);
        pref_edit.commit();
    }

    public void saveGuide_Fertilizer(boolean bGuide){
        pref_edit.putBoolean("GUIDE_FERTILIZER", bGuide);
        pref_edit.commit();
    }
    public void saveGuide_Hope(boolean bGuide){
        pref_edit.putBoolean("GUIDE_HOPE", bGuide);
        pref_edit.commit();
    }

    /* ************************************************************************************  Service implements */

    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    public void surfaceCreated(SurfaceHolder holder) {
        TSLog.v("GameMainView", this, "surfaceCreated()");
        // 게임 Thread 시작
        this.bGamePause = false;
        // A new thread per surface: its constructor clears bExit and rebinds mHolder, so a surface
        // recreated after surfaceDestroyed restarts drawing. bGamePause is cleared first so the
        // new loop updates at once.
        this.mThread = new GameMainViewThread(mHolder);
        this.mThread.start();
    }

    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        TSLog.v("GameMainView", this, "surfaceDestroyed()");

        // 게임 Thread 중지
        bExit = true;

        // Retries join until it succeeds, so this method does not return while the thread can
        // still use the canvas; an exception only prints and loops again. bExit set above makes
        // run leave at its next check, including while it waits for a canvas.
        while (true) {
            try {
                mThread.join();
                // サブスレッドの終了を待つ
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Size changes are only logged; positions come from Global's dw and dh factors, not from
        // width and height.
        TSLog.v("GameMainView", this, "surfaceChanged()");
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TSLog.v("GameMainView", this, "onFocusChanged - gainFocus : " + gainFocus + " direction : " + direction + " previouslyFocusedRect : " + previouslyFocusedRect);
    }

    /**
     * Maps the growth code from DataManager to the design-space top of the strokable area; the
     * listed codes give 290 down to 90, and any other code gives 35, the tallest area. E.g.
     * 5054340 gives 270 before GlobalY scales it.
     */
    private float getPlantStrokeTop(int iPlantGeneration){
        switch( DataManager.O().getGrowthCompareWithGeneration(iPlantGeneration) ){
            case 5054310:
                return 290f;
            case 5054320:
            case 5054330:
                return 280f;
            case 5054340:
                return 270f;
            case 5054350:
                return 120f;
            case 5054360:
                return 90f;
        }
        return 35f;
    }

    /**
     * Registers every tool sound in the pool up front, so update and touch code can play them by
     * resource ID.
     */
    private void initMedia(){
        MediaManager.O().addSoundPool(R.raw.sound_push_button);
        MediaManager.O().addSoundPool(R.raw.sound_get_seed);
        MediaManager.O().addSoundPool(R.raw.combo);

        // 가위
        MediaManager.O().addSoundPool(R.raw.scissors_cut_1);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_2);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_3);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_4);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_5);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_6);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_7);

        // 물방울
        MediaManager.O().addSoundPool(R.raw.water_drop_1);
        MediaManager.O().addSoundPool(R.raw.water_drop_2);
        MediaManager.O().addSoundPool(R.raw.water_drop_3);
        MediaManager.O().addSoundPool(R.raw.water_drop_4);
        MediaManager.O().addSoundPool(R.raw.water_drop_5);

        // 살충제 뿌리기
        MediaManager.O().addSoundPool(R.raw.spray_1);

        // 청소
        MediaManager.O().addSoundPool(R.raw.rag_polish_1);
        MediaManager.O().addSoundPool(R.raw.rag_polish_2);
        MediaManager.O().addSoundPool(R.raw.rag_polish_3);
        MediaManager.O().addSoundPool(R.raw.rag_polish_4);
    }

    /** 순서 중요함 !!! Object_Chart, Gauges */
    private void addChart_Gauges(){
        // The board goes first, and onDraw walks arTSButton from index 0, so later gauges draw
        // over it. With getUserAd() equal to 1 the gauges sit 55 px higher, and the happy and
        // clean gauges share a position in both layouts.
        arTSButton.add(new TSO_ChartBoard());
        if(Global.O().getUserAd() == 1){
            arTSButton.add(new TSO_GrowGauge(20f, 72f));    // 점수
            arTSButton.add(new TSO_HopeGauge(20f, 119f));    // 비료
            arTSButton.add(new TSO_WaterGauge(20f, 158f));    // 물
            arTSButton.add(new TSO_HappyGauge(20f, 197f));    // 행복
            arTSButton.add(new TSO_CleanGauge(20f, 197f));    // 청결
        }
        else{
            arTSButton.add(new TSO_GrowGauge(20f, 127f));    // 점수
            arTSButton.add(new TSO_HopeGauge(20f, 174f));    // 비료
            arTSButton.add(new TSO_WaterGauge(20f, 213f));    // 물
            arTSButton.add(new TSO_HappyGauge(20f, 252f));    // 행복
            arTSButton.add(new TSO_CleanGauge(20f, 252f));    // 청결
        }
    }

    /** 순서 중요함 !!! Object_Button */
    private void addMainButton(){
        // The status bar comes before the buttons in arTSButton, so they draw over it.
        arTSButton.add(new TSO_StatusBar());

        // These four stay out of arTSButton; onTouchEvent, the thread loop and onDraw each use
        // them by name.
        tsoInformationButton = new TSO_InformationBtn(9f, 2f);
        tsoBackButton = new TSO_BackBtn(745f, 2f);
        tsoSettingPanel = new TSO_SettingPanel();
        tsoNetworkPanel = new TSO_NetworkPanel();

        arTSButton.add(new TSO_SettingBtn(14f, 405f));

        // The event button is added only while the widget state is below 2, the value written when
        // its reward is claimed.
        if(Global.O().getUserOnWidget(true) < 2){
            arTSButton.add(new TSO_EventWidgetBtn(11f, 286f));
            // Stores the size after the add, which is the button's index plus one;
            // setPushEventWidgetAdd removes index iOrder_TSO_EventWidgetBtn - 1. E.g. six chart
            // items, the shop board, status bar and setting button put it at index 9, so 10 is
            // stored; nothing may be inserted or removed before it.
            iOrder_TSO_EventWidgetBtn = arTSButton.size();
        }

        arTSButton.add(new TSO_ShopButton(155f, 405f));
        arTSButton.add(new TSO_ChartButton(85f, 405f));
        arTSButton.add(new TSO_NetworkBtn(225f, 405f));
        arTSButton.add(new TSO_NameButton());

        // With getUserAd() equal to 1 the hope and moon buttons move up by 77 px (55 against 132,
        // 145 against 222).
        if(Global.O().getUserAd() == 1){
            arTSButton.add(new TSO_HopeBtn(712f, 55f));
        }
        else{
            arTSButton.add(new TSO_HopeBtn(712f, 132f));
        }

        if(Global.O().getUserAd() == 1  ){
            arTSButton.add(new TSO_MoonBtn(712f, 145));
        }
        else{
            arTSButton.add(new TSO_MoonBtn(712f, 222));
        }

        /** 도구 버튼 */
        arTSButton.add(new TSO_WateringPotButton(509f, 405f));
        arTSButton.add(new TSO_SprayBtn(580f, 405f));
        arTSButton.add(new TSO_ScissorsButton(651f, 405f));
        arTSButton.add(new TSO_CleaningBtn(722f, 405f));

    }

    /**    순서 중요함 !!! Object_ToolBubble */
    private void addTool(){
        /** WaterTool */
        if(Global.O().getUserAd() == 1){
            // Each tool gets five bubbles: first the gauge button that toggles the buy panel, then
            // four buy buttons. The anim*Buy methods pick the buy buttons as every entry whose ID1
            // is not the gauge's ID.
            arTSWaterBtn.add(new TSO_WaterGaugeButton(708f, 47f));
            arTSWaterBtn.add(new TSO_WaterBuy_1(720f, 134f));
            arTSWaterBtn.add(new TSO_WaterBuy_2(720f, 216f));
            arTSWaterBtn.add(new TSO_WaterBuy_3(720f, 298f));
            arTSWaterBtn.add(new TSO_WaterBuy_4(720f, 380f));
        }
        else{
            arTSWaterBtn.add(new TSO_WaterGaugeButton(708f, 126f));
            arTSWaterBtn.add(new TSO_WaterBuy_1(720f, 203f));
            arTSWaterBtn.add(new TSO_WaterBuy_2(720f, 272f));
            arTSWaterBtn.add(new TSO_WaterBuy_3(720f, 341f));
            arTSWaterBtn.add(new TSO_WaterBuy_4(720f, 410f));
        }
        /** WaterDrop */
        for(int j = 0; j < 50; j++){
            // Fifty drops are pooled once; onUpdateWater cycles through them with iWaterDropNumber
            // and compares its finished count against this same 50.
            arTSWaterDrop.add(new TSO_WaterDrop(GameMainView.this));
        }

        /** InsectTool */
        if(Global.O().getUserAd() == 1) {
            arTSInsectBtn.add(new TSO_SprayGaugeButton(708f, 47f));    // InsectGauge Button
            arTSInsectBtn.add(new TSO_SprayBuy_1(720f, 134f));
            arTSInsectBtn.add(new TSO_SprayBuy_2(720f, 216f));
            arTSInsectBtn.add(new TSO_SprayBuy_3(720f, 298f));
            arTSInsectBtn.add(new TSO_SprayBuy_4(720f, 380f));
        }
        else{
            arTSInsectBtn.add(new TSO_SprayGaugeButton(708f, 126f));    // InsectGauge Button
            arTSInsectBtn.add(new TSO_SprayBuy_1(720f, 203f));
            arTSInsectBtn.add(new TSO_SprayBuy_2(720f, 272f));
            arTSInsectBtn.add(new TSO_SprayBuy_3(720f, 341f));
            arTSInsectBtn.add(new TSO_SprayBuy_4(720f, 410f));
        }

        /** Gen Insects */
        if(Global.O().getInsectArray().size() == 0) {
            TSLog.v("GameMainView", this, "if(Global.O().getInsectArray().size() == 0)");
            // 1. 저장되어 있는 벌레가 없을 경우 생성

            int aiInsects[][];

            // Each generated row is one bug: column 0 picks the class (1 yellow, 2 red, 3 gray, 4
            // gold) and columns 1 to 7 go straight to its constructor; rows with any other kind
            // add nothing.
            InsectGenerator ig = new InsectGenerator();
            aiInsects = ig.genInsects(Global.O().getPlantInsects());    // 필요한만큼 생성되어진 벌레 저장

            for (int j = 0; j < aiInsects.length; j++) {
                switch (aiInsects[j][0]) {
                    case 1:
                        arTSInsect.add(new TSO_BugYellow(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 2:
                        arTSInsect.add(new TSO_BugRed(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 3:
                        arTSInsect.add(new TSO_BugGray(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 4:
                        arTSInsect.add(new TSO_BugGold(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    default:
                        break;
                }
            }
        }
        else if(Global.O().getInsectArray().size() != Global.O().getPlantInsects()){
            Log.v("GameMainView", "if(Global.O().getInsectArray().size() != Global.O().getPlantInsects())");
            // 2. 저장되어 있는 벌레의 수와 식물 상태의 벌레가 서로 다를경우

            arTSInsect = Global.O().getInsectArray();        // arTSInsect 기본 갱신

            // Only a positive difference adds bugs; if more bugs are saved than the plant count,
            // the saved list is used as it is.
            int iAddedInsect = Global.O().getPlantInsects() - arTSInsect.size();    // 추가 생성될 벌레 수
            Log.v("GameMainView", "iiAddedInsect : " + iAddedInsect);

            if(iAddedInsect > 0){
                int aiAddedInsects[][];

                InsectGenerator ig = new InsectGenerator();
                aiAddedInsects = ig.genInsects(iAddedInsect);    // 필요한 만큼의 추가 생성되어진 벌레 저장

                for(int j = 0; j < aiAddedInsects.length; j++){
                    switch(aiAddedInsects[j][0]){
                        case 1:
                            arTSInsect.add(new TSO_BugYellow(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 2:
                            arTSInsect.add(new TSO_BugRed(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 3:
                            arTSInsect.add(new TSO_BugGray(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 4:
                            arTSInsect.add(new TSO_BugGold(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        else if(Global.O().getInsectArray().size() == Global.O().getPlantInsects()){
            Log.v("GameMainView", "Global.O().getInsectArray().size() == Global.O().getPlantInsects())");
            arTSInsect = Global.O().getInsectArray();
        }


        /** WeedTool */
        if(Global.O().getUserAd() == 1) {
            arTSWeedBtn.add(new TSO_ScissorsGaugeButton(708f, 47f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_1(720f, 134f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_2(720f, 216f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_3(720f, 298f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_4(720f, 380f));
        }
        else{
            arTSWeedBtn.add(new TSO_ScissorsGaugeButton(708f, 126f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_1(720f, 203f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_2(720f, 272f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_3(720f, 341f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_4(720f, 410f));
        }

        /** Weed */
        if(Global.O().getWeedArray().size() == 0) {
            // 잡초를 지정한 수에 맞게 생성한다
            for (int j = 0; j < Global.O().getPlantWeeds(); j++) {
                // With no saved weeds, exactly getPlantWeeds() new weeds are made; otherwise the
                // saved list is used and topped up the same way as insects.
                arTSWeed.add(new TSO_Weed());
            }
        }
        else if(Global.O().getWeedArray().size() != Global.O().getPlantWeeds()){
            arTSWeed = Global.O().getWeedArray();

            int iAddedWeed = Global.O().getPlantWeeds() - arTSWeed.size();

            if(iAddedWeed > 0){
                for(int j = 0; j < iAddedWeed; j++){
                    arTSWeed.add(new TSO_Weed());
                }
            }
        }
        else if(Global.O().getWeedArray().size() == Global.O().getPlantWeeds()){
            arTSWeed = Global.O().getWeedArray();
        }

        /** Cleaning */
        if(Global.O().getUserAd() == 1){
            arTSDustBtn.add(new TSO_CleaningGaugeButton(708f, 47f));
            arTSDustBtn.add(new TSO_CleaningBuy_1(720f, 134f));
            arTSDustBtn.add(new TSO_CleaningBuy_2(720f, 216f));
            arTSDustBtn.add(new TSO_CleaningBuy_3(720f, 298f));
            arTSDustBtn.add(new TSO_CleaningBuy_4(720f, 380f));
        }
        else{
            arTSDustBtn.add(new TSO_CleaningGaugeButton(708f, 126f));
            arTSDustBtn.add(new TSO_CleaningBuy_1(720f, 203f));
            arTSDustBtn.add(new TSO_CleaningBuy_2(720f, 272f));
            arTSDustBtn.add(new TSO_CleaningBuy_3(720f, 341f));
            arTSDustBtn.add(new TSO_CleaningBuy_4(720f, 410f));
        }
    }

	/**
	 * Called from setObjectInitialize between the gauges and the main buttons; its place in
	 * arTSButton fixes its draw layer.
	 */
	public void addShop() {
		arTSButton.add(new TSO_ShopBoard(494900));
	}

	// ===========================================================
	// objects set initialize function
	// ===========================================================
	public void setObjectInitialize() {

		// 식물쓰담기 영역
		touchPlantX_Left = this.GlobalX(310.0f);
		touchPlantX_Right = this.GlobalX(490.0f);
		// E.g. growth code 5054350 gives a top of 120, so with dh = 2 the area spans y 240 to 740.
		touchPlantY_Top = this.GlobalY(getPlantStrokeTop(Global.O().getPlantGrowth()));
		touchPlantY_Bottom = this.GlobalY(370.0f);

		addChart_Gauges();

		addShop();
		addMainButton();

		addTool();

		// Starts off screen; the constructor's guide chain moves it with setAction after this
		// returns.
		tsArrowRed = new TSO_Arrow_Red(-500, -500);

		// Uses the coin list kept in Global when there is one, so coins carry over into a
		// recreated view; otherwise the field's empty list stays.
		if (Global.O().getCoinArray() != null)
			arTSCoin = Global.O().getCoinArray();

		// A pending damage notice becomes a dialog once, and the flag is cleared so a later view
		// does not repeat it.
		if(Global.O().bGetDamage) {
			TSLog.v("GameMainView", this, "arDialog Added");
			this.addDialog(5939100);
			Global.O().bGetDamage = false;
		}

		// With getUserAd() equal to 0, water drops start no higher than this line and rag moves
		// above it are ignored; otherwise the offset is 0 and the whole height counts.
		if (Global.O().getUserAd() == 0) {
			fToolTouchDiff = this.GlobalY(150);
		} else {
			fToolTouchDiff = 0;
		}
	}

	/**
	 * Must be called before the first touch or frame, since onTouchEvent and onDraw use the popup
	 * without a null check.
	 */
	public void setCongraturationPopUp(TSO_CongraturationPopUp congraturationPopUp) {
		this.congraturationPopUp = congraturationPopUp;
	}

	/**
	 * Dust fades in as cleanliness drops below 7000: alpha = (1 - clean / 7000) * 255. E.g. clean
	 * 3500 gives 127, clean 0 gives 255, and anything above 7000 gives 0.
	 */
	private void setDustAlpha() {
		float fDust = Global.O().getPlantClean();
		if (fDust > 7000) {
			iDustAlpha = 0;
		} else {
			iDustAlpha = (int) ((1 - (fDust / 7000)) * 255);
		}

		if (iDustAlpha < 0)
			iDustAlpha = 0;

		pntDust.setAlpha(iDustAlpha);
	}

	private void setPaint() {
		pntDust.setColor(Color.GRAY);
	}

	/**
	 * The loop skips updates and drawing while this is true; surfaceCreated clears it again.
	 */
	public void setPause() {
		bGamePause = true;
	}

	public void setResume() {
		bGamePause = false;
	}

	public void setGameMode(int p_mode) {
		Global.O().GAMEMODE = p_mode;
	}

	/**
	 * Only asks the loop to stop at its next check; it does not wait for the thread to end.
	 */
	public void finishThread() {
		bExit = true;
	}

	/**
	 * Returns the live list that the game thread updates, not a copy; the two getters below do the
	 * same.
	 */
	public ArrayList<TSObjectInterface> getInsectArray() {
		return arTSInsect;
	}

	public ArrayList<TSObjectInterface> getWeedArray() {
		return arTSWeed;
	}

	public ArrayList<TSObjectInterface> getCoinArray() {
		return arTSCoin;
	}

	/**
	 * Non-positive IDs are ignored, so ShopManager results can be passed straight through. Dialogs
	 * queue up, removeDialog takes the front one, and onTouchEvent blocks game input while any
	 * remain.
	 */
	public void addDialog(int p_ID1) {
		if (p_ID1 <= 0)
			return;
		arTSDialog.add(DialogManager.O().getDialog(Global.O().getGameMainActivity(), p_ID1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A global touch lock swallows every event before anything else runs.
		if (Global.O().getTouchLock()) {
			return true;
		}
		// Only the first pointer is read; extra fingers are ignored.
		x1 = event.getX(0);
		y1 = event.getY(0);

		// per all scene
		 if(event.getAction() == MotionEvent.ACTION_DOWN) {
			 // Overlays are checked top-down: a hit on the popup, the mini manual, the information
			 // button or a dialog ends the event, while back-button and information-panel hits let
			 // it go on.
			 if(congraturationPopUp.checkTouchCollision(x1, y1, 0)) return true;
			 if(miniManual.checkTouchCollision(x1, y1, 0)) return true;
			 else if(Global.O().getManualOn()) {
				 Global.O().setManualOn(false);
				 animManualGone();
			 }
			 if(tsoInformationButton.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoInformationButton.getID2());
					return true;
				}
				if(tsoBackButton.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoBackButton.getID2());
				}
				if(tsoInformation.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoInformation.getID2());
				}
				int iSize = arTSDialog.size();
				for(iCnt1=0;iCnt1<iSize;iCnt1++) {
					if(arTSDialog.get(iCnt1).checkTouchCollision(x1, y1, 0)) {
						ACTION_DIALOG(arTSDialog.get(iCnt1).getID1());
						return true;
					}
				}
				// An open dialog eats every DOWN that missed it, so nothing beneath can be tapped.
				if(arTSDialog.size()>0) return true;
			// The coin list is locked as the game thread locks it while it updates the coins.
			synchronized(arTSCoin) {
			int iSizeOfCoin = arTSCoin.size();
			for (iCnt2 = 0; iCnt2 < iSizeOfCoin; iCnt2++) {
				try {
					if (arTSCoin.get(iCnt2).checkTouchCollision(x1, y1, 0)) {
						bCoinTouched = true;
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
			}
			// A coin hit plays the seed sound and ends the event; the flag keeps later MOVE events
			// away from the tools.
			if (bCoinTouched) {
				MediaManager.O().playSound(R.raw.sound_get_seed);
				return true;
			}
			if(arTSDialog.size()>0) return true;
		 } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			 if(bCoinTouched) return true;
			 if(arTSDialog.size()>0) return true;
			 }

		// Each mode handles the event below; a case that returns true skips the ACTION_UP cleanup
		// at the end of the method.
		switch (Global.O().GAMEMODE) {
		case 9990010:
			{
				// Plant Part Start
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// A DOWN sets the stroke anchor and offers the touch to arTSButton in list
					// order; the first hit wins.
					beforeX1 = x1;
					beforeY1 = y1;
					int iSizeOfButtons = arTSButton.size();

					for (iCnt3 = 0; iCnt3 < iSizeOfButtons; iCnt3++) {
						if (arTSButton.get(iCnt3).checkTouchCollision(x1, y1, 0)) {
							// while guiding, only the guided button reacts
							if(bGuiding) {
								if(arTSButton.get(iCnt3).getID2()==iOnlyThisButtonAvailable) {
									ACTION(arTSButton
											.get(iCnt3).getID2());
									return true;
								}
							}
							else {
							ACTION(arTSButton
									.get(iCnt3).getID2());
							return true;
							}
						}
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Strokes count for any growth of 0 or more; the poke on ACTION_UP needs
					// growth above 0.
					if (Global.O().getPlantGrowth() >= 0) {
						if (x1 < touchPlantX_Left || x1 > touchPlantX_Right || y1 < touchPlantY_Top
								|| y1 > touchPlantY_Bottom) {
							bStrokePlant = false;
							bStrokePlantUpdate = false;
						} else if (x1 >= touchPlantX_Left && x1 <= touchPlantX_Right && y1 >= touchPlantY_Top
								&& y1 <= touchPlantY_Bottom) {
							if (!bStrokePlantAnimCome) {
								bStrokePlantAnimCome = true;
								animHappyCome();
							}
							// The product of the x and y deltas is the measure, so a purely
							// horizontal or vertical drag gives 0 and never strokes. At 3 or less
							// the anchor moves as jitter; above 12, or once stroking, it strokes;
							// between, the anchor stays so small moves add up. E.g. 3 px by 5 px
							// gives 15 and strokes.
							fAreaX = Math.abs(beforeX1 - x1);
							fAreaY = Math.abs(beforeY1 - y1);
							if (fAreaX * fAreaY <= 3.0f) {
								bStrokePlantUpdate = false;
								beforeX1 = x1;
								beforeY1 = y1;
							} else {
								if (Math.abs(beforeX1 - x1) * Math.abs(beforeY1 - y1) > 12.0f | bStrokePlant) {
									bStrokePlant = true;
									bStrokePlantUpdate = true;
									beforeX1 = x1;
									beforeY1 = y1;

								} else
									bStrokePlant = false;
							}if (bStrokePlant) {
								// Every qualifying move reapplies the stroking feel code.
								Global.O().setPlantFeel(331509);
							}
						}

					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (bStrokePlantAnimCome) {
						bStrokePlantAnimCome = false;
						animHappyGone();
					}
					// Turns the anchor into the distance from the last anchor to the lift point,
					// so the poke test below can require a product of at most 12.
					beforeX1 = Math.abs(beforeX1 - x1);
					beforeY1 = Math.abs(beforeY1 - y1);
					bStrokePlantUpdate = false;

					// Plant Part ACTION_UP end

					if (x1 < touchPlantX_Left || x1 > touchPlantX_Right || y1 < touchPlantY_Top
							|| y1 > touchPlantY_Bottom) {
						Global.O().setPlantFeel();
						bStrokePlant = false;
					} else if (x1 >= touchPlantX_Left && x1 <= touchPlantX_Right && y1 >= touchPlantY_Top
							&& y1 <= touchPlantY_Bottom && beforeX1 * beforeY1 <= 12.0f && !bStrokePlant
							&& Global.O().getPlantGrowth() > 0) {
						// A tap inside the area that never became a stroke pokes the plant: it
						// costs 333 happiness, vibrates, and sets a feel code and a feel value of
						// 1500L.
						MediaManager.O().playSound(R.raw.sound_6_tackle_03);
						MediaManager.O().doVibration(300);
						Global.O().subPlantHappy(333);
						Global.O().setPlantFeel(331508);
						Global.O().setPlantFeel(1500L);

					} else {
						Global.O().setPlantFeel();
						bStrokePlant = false;
					}
					// Anchors go back to 0 so the next gesture starts fresh.
					beforeX1 = 0;
					beforeY1 = 0;
				}

			}
			break;

		// The drop cap is chosen from y1 on every event, moves included, so sliding the finger
		// changes the pour rate mid-drag. E.g. y1 = 160 * dh fails the 110, 130 and 150 tests and
		// picks 7.
		case 9990020:
			if ((int) y1 <= Global.O().dh * 110.0f)
				iWaterNumber = 3;
			else if ((int) y1 <= Global.O().dh * 130.0f)
				iWaterNumber = 4;
			else if ((int) y1 <= Global.O().dh * 150.0f)
				iWaterNumber = 5;
			else if ((int) y1 <= Global.O().dh * 170.0f)
				iWaterNumber = 7;
			else if ((int) y1 <= Global.O().dh * 190.0f)
				iWaterNumber = 7;
			else if ((int) y1 <= Global.O().dh * 210.0f)
				iWaterNumber = 8;
			else if ((int) y1 <= Global.O().dh * 230.0f)
				iWaterNumber = 8;
			else if ((int) y1 <= Global.O().dh * 250.0f)
				iWaterNumber = 9;
			else if ((int) y1 <= Global.O().dh * 270.0f)
				iWaterNumber = 9;
			else if ((int) y1 <= Global.O().dh * 300.0f)
				iWaterNumber = 10;
			else
				iWaterNumber = 10;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				TSLog.v("GameMainView", this, "ACTION_DOWN : MODE_WATER");
				int iSize = arTSWaterBtn.size();
				for (iCnt6 = 0; iCnt6 < iSize; iCnt6++) {
					// The gauge button, which toggles the buy panel, is checked first; buy buttons
					// react only while the panel is open.
					if (arTSWaterBtn.get(iCnt6).getID1() == 10019020) {
						if (arTSWaterBtn.get(iCnt6).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSWaterBtn.get(iCnt6).getID1());
							return true;
						}
					}
				}
				iSize = arTSWaterBtn.size();
				for (iCnt7 = 0; iCnt7 < iSize; iCnt7++) {
					if (bOnBuyButton) {
						if (arTSWaterBtn.get(iCnt7).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSWaterBtn.get(iCnt7).getID1());
							return true;
						}
					}
				}
				// Pouring starts only when plant water is below 10000 and the touch is at or above
				// design y 390, the line above the tool buttons at y 405.
				if (Global.O().getPlantWater() < 10000) {
					if (y1 <= GlobalY(390.0f)) {
						bTouchWatering = true;
					}
				}
				// Returns before the final cleanup, so buttons are not reset on a water-mode DOWN.
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Lifting stops the pour; onUpdateWater settles the combo grade later, once every
				// drop is idle.
				bTouchWatering = false;
				Global.O().setPlantFeel();

			}
			break;
		case 9990030:
			Global.O().setPlantFeel();
			// Spray mode: DOWN starts spreading at the touch, MOVE follows the finger, and UP
			// moves the spray to (-1000, -1000), away from every insect.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int iSize = arTSInsectBtn.size();
				for (iCnt8 = 0; iCnt8 < iSize; iCnt8++) {
					if (arTSInsectBtn.get(iCnt8).getID1() == 20019001) {
						if (arTSInsectBtn.get(iCnt8).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSInsectBtn.get(iCnt8).getID1());
							return true;
						}
					}
				}
				iSize = arTSInsectBtn.size();
				for (iCnt9 = 0; iCnt9 < iSize; iCnt9++) {
					if (bOnBuyButton) {
						if (arTSInsectBtn.get(iCnt9).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSInsectBtn.get(iCnt9).getID1());
							return true;
						}
					}
				}
				tsoSpray.setSpreading(true);
				tsoSpray.setTouchXY(x1, y1);
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (tsoSpray.getSpreading()) {
					tsoSpray.setTouchXY(x1, y1);
				} else {
					tsoSpray.setSpreading(false);
					tsoSpray.setTouchXY(-1000, -1000);
				}
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				tsoSpray.setSpreading(false);
				tsoSpray.setTouchXY(-1000, -1000);
			}
			break;

		case 9990040:
			// The tool helpers return true when they used the event, and false lets it reach the
			// final cleanup.
			if(onTouch_Mode_Scissors(event)) return true;
			break;

		case 9990050: {
			if(onTouch_Mode_Cleaning(event)) return true;
			break;
		}

		case 9990100: {
				// In the background tab (3303050), a DOWN in the strip region starts a horizontal
				// drag; if a drag flag was left set, the strip is reset to its origin first.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Global.O().setBoxIsCenter(false);
					if(Global.O().getShopTabID()==3303050) {
						if(x1>this.GlobalX(160) && y1>this.GlobalY(73) && y1<this.GlobalY(324)) {
							if (this.bTouchDown_BGMode) {
								Global.O().setShopXbackgroundOrigin();
								Global.O().setSeedTouchUp(true);
								bTouchDown_BGMode = false;
							}
							bTouchDown_BGMode = true;
							beforeX1 = x1;
						}

					}

				int iSize = arTSButton.size();
				for (iCnt4 = 0; iCnt4 < iSize; iCnt4++) {
					if (arTSButton.get(iCnt4).checkTouchCollision(x1, y1, 0)) {
						ACTION(arTSButton.get(iCnt4).getID2());
						return true;
					}
				}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					if(arTSDialog.size()>0) return true;

					if(Global.O().getShopTabID()==3303050) {
						// A beforeX1 of 0 means no drag start was recorded, so the move is
						// ignored.
						if (beforeX1 == 0)
							break;
						if(x1>this.GlobalX(160) && this.bTouchDown_BGMode) {
							// The strip moves by the total offset from the drag start, since
							// beforeX1 is not updated on move.
							Global.O().moveShopXbackground(x1 - beforeX1);
						}
						break;
					}
					else break;

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(Global.O().getShopTabID()==3303050) {
						if (this.bTouchDown_BGMode) {
							Global.O().setShopXbackgroundOrigin();
							Global.O().setSeedTouchUp(true);

							bTouchDown_BGMode = false;
						}
					}
				}
			break;
		}

		case 9990090: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A tap outside the setting panel closes it and restores the mode saved in
				// GAMEMODE_PRE.
				if (tsoSettingPanel.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoSettingPanel.getID2());
				} else {
					Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
					this.animSettingIconGone();
				}
				return true;
			}
			break;
		}

		case 9990095: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (tsoNetworkPanel.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoNetworkPanel.getID2());
				} else {
					Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
					this.animNetworkIconGone();
				}

			}
			break;
		}

		case 9990070: {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
			int iSize = arTSButton.size();
			// In chart mode a button tap runs its action; a tap elsewhere closes the chart and
			// returns to main mode.
			for (iCnt5 = 0; iCnt5 < iSize; iCnt5++) {
				if (arTSButton.get(iCnt5).checkTouchCollision(x1, y1, 0)) {
					ACTION(arTSButton.get(iCnt5).getID2());
					return true;
				}
			}
			Global.O().GAMEMODE = 9990010;
			this.animChartGone();
			this.animLeftGaugesCome();

			}

			break;
		}
		}

		// Runs on every UP that no case used: clears the coin flag and calls setInit on every
		// control in arTSButton.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			TSLog.v("GameMainView", this, "Final - MotionEvent.ACTION_UP");
			bCoinTouched = false;
			int iSize = arTSButton.size();
			for (iCnt10 = 0; iCnt10 < iSize; iCnt10++) {
				arTSButton.get(iCnt10).setInit();
			}
		}

		return true;
	}


	/**
	 * 걸레질 로직
	 */
	private boolean onTouch_Mode_Cleaning (MotionEvent event) {
		Global.O().setPlantFeel();	// Touch Feeling

		// Touch DOWN
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The gauge button is checked first; buy buttons react only while the buy panel is
			// open, the same order as the other tool modes.
			for (int i = 0; i < arTSDustBtn.size(); i++){
				if (arTSDustBtn.get(i).getID1() == 40019001 && arTSDustBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSDustBtn.get(i).getID1());
					return true;
				}
			}

			for (int i = 0; i < arTSDustBtn.size(); i++){
				if (bOnBuyButton && arTSDustBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSDustBtn.get(i).getID1());
					return true;
				}
			}

			// With no rag left the rag is turned off and moves add nothing; otherwise it is placed
			// under the finger.
			if( Global.O().getUserRagQuantity() <= 0 ){
				tsoDustRag.setUsing(false);
			}else{
				tsoDustRag.setTouchX(x1);
				tsoDustRag.setTouchY(y1);
				tsoDustRag.setUsing(true);
			}

			return true;
		}

		// Drag
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Moves at or above fToolTouchDiff are ignored; with an offset of 0 every move below
			// the top edge counts.
			if (y1 > fToolTouchDiff){
				if( Global.O().getUserRagQuantity() <= 0 ){
					tsoDustRag.setUsing(false);
				}else{
					if (this.dustBeforeX==0 && dustBeforeY == 0) {
						this.dustBeforeX = x1;
						dustBeforeY = y1;
					}else{
						// distance is truncated before applying the rag power
						dustUsing += (int)(Math.abs( this.dustBeforeX-x1 ) + Math.abs(this.dustBeforeY-y1)) * tsoDustRag.getPower();
						// Example: a move of 7 px in x and 5 px in y with power 3 adds (int) 12 *
						// 3 = 36, so three such moves pass the 100 that onUpdateDust waits for.
						if( tsoDustRag.getUsing() ){
							tsoDustRag.setTouchX(x1);
							tsoDustRag.setTouchY(y1);
							this.dustBeforeX = x1;
							dustBeforeY = y1;
						}
					}
				}
			}

			return true;
		}

		// Touch DONE
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Clearing both anchors makes the next drag start fresh; the rag is moved off screen
			// to (-1000, -1000).
			this.dustBeforeX = 0; dustBeforeY = 0;
			tsoDustRag.setUsing(false);
			tsoDustRag.setTouchX(-1000); tsoDustRag.setTouchY(-1000);
		}

		// UP returns false so the caller's final cleanup runs.
		return false;
	}

	/**
	 * Turns a drag into cuts: DOWN records the start, and a MOVE more than 70 design px to either
	 * side picks one of ten slopes from the vertical offset and hands it to
	 * tsoScissors.setEdgeStart. A cut disarms the gesture; the next MOVE re-arms from its own
	 * point, so one long drag makes a series of cuts.
	 */
	private boolean onTouch_Mode_Scissors(MotionEvent event) {
		// Touch DOWN
		Global.O().setPlantFeel();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < arTSWeedBtn.size(); i++){
				if (arTSWeedBtn.get(i).getID1() == 30019001 && arTSWeedBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSWeedBtn.get(i).getID1());
					return true;
				}
			}

			for (int i = 0; i < arTSWeedBtn.size(); i++){
				if (bOnBuyButton && arTSWeedBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSWeedBtn.get(i).getID1());
					return true;
				}
			}

			fScissorsStartX = x1;
			fScissorsStartY = y1;
			bScissorsUsed = true;

			return true;
		}

		// Touch DONE
		if (event.getAction() == MotionEvent.ACTION_UP) {

			bScissorsUsed = false;

		}

		// Drag
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (bScissorsUsed){
				// Rightward cuts use directions 0 to 4: 0 means the finger ended at least
				// fScissorsWidthCut below the start, 4 at least that far above. With dh = 1, start
				// y 300 and finger y 200: 300 ≥ 240 and 300 < 360, so direction 3.
				if (fScissorsStartX < x1 - GlobalX(70)){

					if (fScissorsStartY <= y1 - fScissorsWidthCut){
						iScissorsDirection = 0;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(0, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY <= y1 - fScissorsHeightCut && fScissorsStartY > y1 - fScissorsWidthCut){
						iScissorsDirection = 1;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(1, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY <  y1 + fScissorsHeightCut && fScissorsStartY >  y1 - fScissorsHeightCut ){
						iScissorsDirection = 2;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(2, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY >=  fScissorsHeightCut +  y1 && fScissorsStartY < y1 + fScissorsWidthCut ){
						iScissorsDirection = 3;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(3, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY >= y1 + fScissorsWidthCut ){
						iScissorsDirection = 4;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(4, fScissorsStartX, fScissorsStartY);

					}


				}else if (fScissorsStartX > x1 + GlobalX(70)){

					// Leftward cuts use directions 5 to 9 with the same vertical bands; a MOVE
					// within 70 px sideways changes nothing and keeps the start.
					if (fScissorsStartY <= y1 - fScissorsWidthCut){
						iScissorsDirection = 5;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(5, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY <= y1 - fScissorsHeightCut && fScissorsStartY > y1 - fScissorsWidthCut){
						iScissorsDirection = 6;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(6, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY <  y1 + fScissorsHeightCut && fScissorsStartY >  y1 - fScissorsHeightCut ){
						iScissorsDirection = 7;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(7, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY >=  fScissorsHeightCut +  y1 && fScissorsStartY < y1 + fScissorsWidthCut ){
						iScissorsDirection = 8;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(8, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY >= y1 + fScissorsWidthCut ){
						iScissorsDirection = 9;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(9, fScissorsStartX, fScissorsStartY);

					}

				}

			}else{
				// A MOVE with no armed cut re-arms at the current point, so the next cut is
				// measured from there.
				fScissorsStartX = x1;
				fScissorsStartY = y1;
				bScissorsUsed = true;
			}

			return true;
		}

		return false;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TSLog.e("GameMainView", this, "[ GameMainView ] onKeyDown : " + event.getAction());
		TSLog.v("GameMainView", this, "[ GameMainView ] keyCode : " + keyCode);

		if (Global.O().getTouchLock()) {
			return true;
		}


		// volume control
		if (Global.O().iVolumeSize == 100) {
			// An iVolumeSize of 100 marks the cached music volume as unknown; the first key press
			// reads the real stream volume into it.
			AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
			Global.O().iVolumeSize = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
        // Volume keys step the music stream one level at a time within 0 to 15, using the cached
        // value, and return true so the system does not also handle the key.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
        	if(Global.O().iVolumeSize == 15){
        		return true;
        	}
        	Global.O().iVolumeSize += 1;
            AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);

            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        	if(Global.O().iVolumeSize == 0){
        		return true;
        	}
        	Global.O().iVolumeSize -= 1;
            AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);

        	return true;
		}

		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			// The menu key asks before capturing; OK arms the countdown only when no capture is
			// about to fire. The key then goes on to super.onKeyDown, since it is neither back nor
			// search.
			TSDialog.Builder builder = new TSDialog.Builder
					(Global.O().getGameMainActivity());

			builder.setTitle(R.string.app_name)
					.setMessage(R.string.capture_message)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// take capture
							if(bCaptureStart == false)
								bCapturing = true;

							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			TSDialog.showTSDialog(builder);
		}

        // Back Key
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return onBackKey_Update();
		}
        
        if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return onBackKey_Update();
		}

        	// Search
        if(keyCode == KeyEvent.KEYCODE_SEARCH)
        	return true;
				
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called at the end of every onDraw on the game thread. While armed it counts frames and draws
	 * a centered "CAPTURE n" label: 3 for frames 1 to 29, 2 from 30, 1 from 60. On frame 91 it
	 * stops and, in the same call, posts message 1000 to adHandler. At about 22 frames per second
	 * the countdown lasts about 4 seconds.
	 */
	private void takeCapture()
	{
		if(bCapturing == true)
		{
			iCaptureCnt ++;
			if(iCaptureCnt > 90)
			{
				bCapturing = false;
				iCaptureCnt = 0;
				bCaptureStart = true;
			}
			else if(iCaptureCnt == 60)
			{
				strCaptureTime = "1";
			}
			else if(iCaptureCnt == 30)
			{
				strCaptureTime = "2";
			}
			else if(iCaptureCnt <= 1)
			{
				strCaptureTime = "3";
			}
			canvas.drawText("CAPTURE " + strCaptureTime, Global.O().GlobalX(400)
						- TSText.getTextWidth("CAPTURE " + strCaptureTime, Global.O().pntTextTitle) / 2.0f, Global.O().GlobalY(240) - Global.O().pntTextTitle.getTextSize(), Global.O().pntTextTitle);
		}

		if(bCaptureStart == true)
		{
			bCaptureStart = false;

			adHandler.sendEmptyMessage(1000);
		}
	}

	/** Back 키 **/
	public boolean onBackKey_Update() {

		// Closes the top layer first: the full manual, then the mini manual; an open dialog blocks
		// the key; only then is the current mode left. Returns false only for modes with no case,
		// which onKeyDown passes back as not handled.
		TSLog.v("GameMainView", this, "[ GameMainView ] - onBackKey_Update()");

		// Manual open
		if (Global.O().getManualOn()){
			Global.O().setManualOn(false);
			animManualGone();
			return true;
		}

		// MiniManual
		if(!miniManual.bGone){
			miniManual.checkTouchCollision(0, 0, 10000);
			return true;
		}

		// Dialog
		if (arTSDialog.size() > 0){
			return true;
		}

		Global.O().setPlantFeel();	// Touch Feeling
		switch (Global.O().GAMEMODE) {
			case 9990010:	// 메인
				// Leaving main mode with bugs or weeds left shows dialog 5939020, whose confirm in
				// ACTION_DIALOG finishes the game; otherwise the game ends at once.
				if (Global.O().getPlantInsects() > 0 || Global.O().getPlantWeeds() > 0){
					addDialog(5939020);
				}else{
					Global.O().getGameMainActivity().gameFinish();
				}
				return true;
			case 9990020:	// 물주기
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_WATER");
				// In a tool mode, back first closes the buy panel if it is open; a second back
				// leaves the tool, restores the base controls and may start the rating prompt.
				if (bOnBuyButton){
					animWaterBuyGone();
					bOnBuyButton = false;
				}else{
					animWaterGone();
					// Water mode kept its gauge on screen, so only the other gauges are brought
					// back.
					animBaseUnitComeExceptWaterGauge();
					Global.O().GAMEMODE = 9990010;

					checkRequestRating();
				}
				return true;
			case 9990030:	// 살충제 뿌리기
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_SPRAY");
				if (bOnBuyButton){
					animSprayBuyGone();
					bOnBuyButton = false;
				}else{
					animInsecticideGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990040:	// 가위질
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_SCISSORS");
				if (bOnBuyButton){
					animScissorsBuyGone();
					bOnBuyButton = false;
				}else{
					animWeedGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990050:	// 걸레질
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_CLEANING");
				if (bOnBuyButton){
					animRagBuyGone();
					bOnBuyButton = false;
				}else{
					animCleaningGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990070:	//차트
				animChartGone();
				animLeftGaugesCome();
				Global.O().GAMEMODE = 9990010;
				return true;
			// The shop dialog mode swallows back without changing anything.
			case 9990080:	// Shop Dialog
				return true;
			case 9990090:	// Setting
				animSettingIconGone();
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;				
				return true;
			case 9990095:	// network

				animNetworkIconGone();
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;

				return true;
			case 9990100:	// SHOP
				Global.O().GAMEMODE = 9990010;
				animShopGone();
				animLeftGaugesCome();
				return true;
			case 9990110:	// Set Name
				// Hides the naming layout and returns to the mode saved before naming began.
				Global.O().getGameMainActivity().getNameLayout().setVisibility(View.GONE);
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
				return true;

		}
		return false;
	}

	/**
	 * Prompts only when water and cleanliness are at least 9000, no bugs or weeds remain, the
	 * store was not opened, and this view has not prompted yet. REQUEST_RATING_COUNT sets the next
	 * bar: growth 318 for the first prompt, 3186 for the second, then 3186 with more than 1 and
	 * more than 2 total plants. E.g. count 1 with growth 2000 matches no branch. The count is
	 * saved before 5939480 is posted.
	 */
	public void checkRequestRating(){
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantWater() : " + Global.O().getPlantWater());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantInsects() : " + Global.O().getPlantInsects());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantWeeds() : " + Global.O().getPlantWeeds());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantClean() : " + Global.O().getPlantClean());

		if ( pref.getInt("REQUEST_RATING", 0) == 0
				&& Global.O().getPlantWater() >= 9000
				&& Global.O().getPlantInsects() <= 0
				&& Global.O().getPlantWeeds() <= 0
				&& Global.O().getPlantClean() >= 9000
				&& isShowRequestReview == false){

			int iReCnt = pref.getInt("REQUEST_RATING_COUNT", 0);
			if (iReCnt == 0 && Global.O().getPlantGrowth() >= 318){
				pref_edit.putInt("REQUEST_RATING_COUNT", 1);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}else if (iReCnt == 1 && Global.O().getPlantGrowth() >= 3186){
				pref_edit.putInt("REQUEST_RATING_COUNT", 2);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}else if (iReCnt == 2 && Global.O().getPlantGrowth() >= 3186
					&& Global.O().getUserTotalPlant() > 1){
				pref_edit.putInt("REQUEST_RATING_COUNT", 3);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}else if (iReCnt == 3 && Global.O().getPlantGrowth() >= 3186
					&& Global.O().getUserTotalPlant() > 2){
				pref_edit.putInt("REQUEST_RATING_COUNT", 4);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}
		}
	}

	/**
	 * In a tool mode this opens that tool's mini manual page; elsewhere it toggles the full
	 * manual, whose open and close also post messages to the activity's mAdHandler.
	 */
	public void setPushInformation(){

		TSLog.v("GameMainView", this, "GAME_MANUAL_BUTTON");
		if (Global.O().GAMEMODE == 9990020) {	// 물주기
			miniManual.setAction(R.drawable.manual_water);
		}else if (Global.O().GAMEMODE == 9990030) {	// 살충제 뿌리기
			miniManual.setAction(R.drawable.manual_spray);
		}else if (Global.O().GAMEMODE == 9990040) {	// 가위질
			miniManual.setAction(R.drawable.manual_weed);
		}else if (Global.O().GAMEMODE == 9990050) {	// 걸레질
			miniManual.setAction(R.drawable.manual_cleaning);
		}else{
			// On Menu -> Manual Button Click
			if (Global.O().getManualOn()){
				Global.O().setManualOn(false);
				animManualGone();
				TSLog.v("GameMainView", this, "GAME)MANUAL_BUTTON - OFF");
			}else {
				if (!Global.O().getManualOn()) {
					Global.O().setManualOn(true);
					animManualCome();
					TSLog.v("GameMainView", this, "GAME)MANUAL_BUTTON - ON");
				}
			}
		}
	}

	/**
	 * Naming runs only while the plant is still called "No Name"; GAMEMODE_PRE is forced to main,
	 * so back from naming lands in main mode. A named plant gets dialog 5939090 instead.
	 */
	public void setPushName(){
		TSLog.v("GameMainView", this, "setPushName()");
		if (Global.O().getPlantDataName().equals("No Name" )){	// NO NAME state
			animOtherUnitGone();

			Global.O().setPlantFeel(331510);

			Global.O().GAMEMODE_PRE = 9990010;
			Global.O().GAMEMODE = 9990110;
			Global.O().getGameMainActivity().getNameLayout().setVisibility(View.VISIBLE);
		}else{
			addDialog(5939090);
		}
	}

	/**
	 * Toggles the setting panel, saving the current mode in GAMEMODE_PRE when opening so closing
	 * can restore it; setPushNetwork does the same for the network panel. ACTION ignores button
	 * 1789010 while the network panel is open, and 2788010 while the setting panel is open.
	 */
	public void setPushSetting(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING");
		if (Global.O().GAMEMODE ==9990090) {
			Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
			animSettingIconGone();
		}else{
			animSettingIconCome();
			Global.O().GAMEMODE_PRE = Global.O().GAMEMODE;
			Global.O().GAMEMODE = 9990090;
		}
	}

	public void setPushNetwork(){
		TSLog.v("GameMainView", this, "setPushNetwork()");
		if (Global.O().GAMEMODE ==9990095) {
			Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
			animNetworkIconGone();
		}else{
			animNetworkIconCome();
			Global.O().GAMEMODE_PRE = Global.O().GAMEMODE;
			Global.O().GAMEMODE = 9990095;
		}
	}

	/**
	 * Flips the music flag and pauses or resumes the music; then, like every setting toggle below,
	 * saves all settings through the activity so the change persists at once.
	 */
	public void setPushBGM(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_BGM");

		if (Global.O().getBGMOn()){
			Global.O().setBGMOn(false);
			MediaManager.O().pauseBGM();
		}else{
			Global.O().setBGMOn(true);
			MediaManager.O().resumeBGM(true, 0.45f);
		}

		Global.O().getGameMainActivity().saveSetting();
	}

	public void setPushSound(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_SOUND");

		if (Global.O().getSoundOn()){
			Global.O().setSoundOn(false);
		}else{
			Global.O().setSoundOn(true);
		}

		Global.O().getGameMainActivity().saveSetting();
	}

	public void setPushVibration(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_VIBRATION");

		if (Global.O().getVibrationOn()){
			Global.O().setVibrationOn(false);
		}else{
			Global.O().setVibrationOn(true);
		}

		Global.O().getGameMainActivity().saveSetting();
	}

	/**
	 * Passed to TSAdController.ShowRewarded by the hope and moon prompts; the anonymous versions
	 * below grant the boosted reward in GenReward and set
	 * GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH in the other two.
	 */
	public interface Callback_Reward_Hope
	{
		void GenReward();
		void Disable_PauseGameFinish();
		void Able_PauseGameFinish();
	}
	//
	// SETTING : toggles changed while playing game
	//
	public void setPushAlarm() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_ALARM");
		if(Global.O().getAlarmOn()){
			Global.O().setAlarmOn(false);
		} else {
			Global.O().setAlarmOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushWeather() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_WEATHER");
		if(Global.O().getWeatherOn()){
			Global.O().setWeatherOn(false);
		} else {
			Global.O().setWeatherOn(true);			
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	/**
	 * Turning the battery display on sets the flag and saves at once, before the player answers;
	 * the dialog buttons only pass style 1 or 2 to TSSetting.setBatteryType.
	 */
	public void setPushBattery() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_BATTERY");
		if(Global.O().getBatteryOn()){
			Global.O().setBatteryOn(false);
		} else {
			TSSetting.O().setContext(gameMainActivity);
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			tsAlertDialog
				.setTitle(R.string.app_name)
				.setMessage(R.string.title_battry_type)
				.setPositiveButton(R.string.battery_original,
				  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						TSSetting.O().setBatteryType(1);
						dialog.dismiss();
					}
				  })
				.setNegativeButton(R.string.battery_color,
				  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						TSSetting.O().setBatteryType(2);
						dialog.dismiss();
					}
				  }) ;
			//
			// SHOW DIALOG
			//			
			TSDialog.showTSDialog(tsAlertDialog);
            
			Global.O().setBatteryOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushAnimation() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_ANIMATION");
		if(Global.O().getAnimationOn()){
			Global.O().setAnimationOn(false);
		} else {
			Global.O().setAnimationOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushDialog() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_DIALOG");
		if(Global.O().getDialogOn()){
			Global.O().setDialogOn(false);
		} else {
			Global.O().setDialogOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushNotification() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_NOTIFICATION");
		if(Global.O().getNotificationOn()){
			Global.O().setNotificationOn(false);
		} else {
			Global.O().setNotificationOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}

	/**
	 * Copies the player's user name to the system clipboard under the label "ID" and confirms with
	 * a toast.
	 */
	private void setPushIdButton(){
	
		TSLog.v("GameMainView", this, "BUTTON_ID"); 

		ClipboardManager clipboard = (ClipboardManager) gameMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("ID", Global.O().getUserName());
		clipboard.setPrimaryClip(clip);
		TSToast.show(gameMainActivity, gameMainActivity.getText(R.string.copy_to_clip_board).toString());
	}
	
	/**
	 * Toggles chart and main, or swaps shop for chart; opening from main also posts 0 to the
	 * activity's mAdHandler, which the swap from the shop does not. Other modes ignore the button.
	 */
	public void setPushChart() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_CHART");
		if(Global.O().GAMEMODE == 9990070) {
			Global.O().GAMEMODE = 9990010;
			animChartGone();
			animLeftGaugesCome();
			Global.O().setPlantFeel();
		} else if(Global.O().GAMEMODE == 9990100){
			Global.O().GAMEMODE = 9990070;
			Global.O().setPlantFeel(331510);
			animChartCome();
			animShopGone();
		} else if(Global.O().GAMEMODE == 9990010){
			Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(0);
			Global.O().GAMEMODE = 9990070;
			Global.O().setPlantFeel(331510);
			animChartCome();
			animLeftGaugesGone();
		}
	}
	/**
	 * Shop counterpart of setPushChart: from main or chart it opens the shop and hides the left
	 * gauges; from the shop it returns to main.
	 */
	public void setPushShop(){
		TSLog.v("GameMainView", this, "GAME_SHOP_BUTTON");
		if(Global.O().GAMEMODE == 9990100){
			Global.O().GAMEMODE = 9990010;
			animShopGone();
			animLeftGaugesCome();
			Global.O().setPlantFeel();
		}else if(Global.O().GAMEMODE == 9990010) {
			Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(0);
			Global.O().GAMEMODE = 9990100;
			Global.O().setPlantFeel(331510);
			animLeftGaugesGone();
			animShopCome();
		}else if(Global.O().GAMEMODE == 9990070) {
			Global.O().GAMEMODE = 9990100;
			Global.O().setPlantFeel(331510);
			animLeftGaugesGone();
			animChartGone();
			animShopCome();
		}
	}
	/**
	 * With getStartFromWidget() equal to 2 the hope reward is granted: if getUserAd() is 1 the
	 * multiple is paid at once, otherwise the player picks a rewarded ad for the multiple or 1x
	 * now. Otherwise the player is only offered a restart through StartActivity.
	 */
	public void setPushHope(){


		if(Global.O().getStartFromWidget()==2){

			if(Global.O().getUserAd() == 1){
				setPushHope_Gen_Reward(TSConfig.HOPE_POINT_SEED_ADD_MULTIPLE);
			}else{
				Callback_Reward_Hope cb = new Callback_Reward_Hope() {
					@Override
					public void Disable_PauseGameFinish(){
						GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = false;
					}
					@Override
					public void Able_PauseGameFinish(){
						GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;
					}

					@Override
					public void GenReward() {
						setPushHope_Gen_Reward(TSConfig.HOPE_POINT_SEED_ADD_MULTIPLE);
					}
				};
				String strrMsg = (String)gameMainActivity.getText(R.string.message_question_hope_reward);
				TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
				tsAlertDialog
						.setTitle(R.string.title_get_hope_coin)
						.setMessage(strrMsg+"")
						.setPositiveButton(R.string.message_question_reward_button_x5,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.dismiss();
										TSAdController.O().ShowRewarded(gameMainActivity,cb);
									}
								})
						.setNegativeButton(R.string.message_get_reward_just_get_small,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.dismiss();
										setPushHope_Gen_Reward(1);
									}
								}) ;
				// Not cancelable, so back cannot close the prompt; only its two buttons can.
				Dialog holdOnDialg = tsAlertDialog.create();
				holdOnDialg.setCancelable(false);
				holdOnDialg.show();
			}
		} else {
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			String strrMsg = (String)gameMainActivity.getText(R.string.message_question_hope_reward_widget)+
					(String)gameMainActivity.getText(R.string.event_widget_add_message_06);
			tsAlertDialog
					.setTitle(R.string.title_get_hope_coin)
					.setMessage(strrMsg)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									Intent intent = new Intent(gameMainActivity,StartActivity.class);
									intent.putExtra("FROM_GAME", true);
									gameMainActivity.startActivity(intent);
									gameMainActivity.finish();
									dialog.dismiss();
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
								}
							}) ;
			Dialog holdOnDialg = tsAlertDialog.create();
			holdOnDialg.setCancelable(false);
			holdOnDialg.show();
		}
	}
	/**
	 * Pays only when hope is exactly 10000. The gold budget is base plus a random bonus from 0 to
	 * ADD_RANDOM - 1, multiplied by times; silver is base plus 0 to ADD_RANDOM and is not
	 * multiplied. Each pass spawns one coin: gold coins worth 1 while gold remains, then silver
	 * coins of 3 to 5. Hope is then reset, saved, and the hope guide marked done.
	 */
	public void setPushHope_Gen_Reward(int times){
		TSLog.v("GameMainView", this, "GAME_HOPE_BUTTON");
		if(Global.O().getUserHope(true) == 10000 ) {
			MediaManager.O().playSound(R.raw.sound_gacha_box_showup);
			
			float fnum = 0f;
			int nGold = 0;
			
			int nGoldReward = TSConfig.HOPE_POINT_GOLD_SEED_BASE;
			if(TSConfig.HOPE_POINT_GOLD_SEED_ADD_RANDOM > 0){
				nGoldReward += TSRandom.O().nextInt(TSConfig.HOPE_POINT_GOLD_SEED_ADD_RANDOM);
			}
			
			int nSliverReward = TSConfig.HOPE_POINT_SILVER_SEED_BASE;
			if(TSConfig.HOPE_POINT_SILVER_SEED_ADD_RANDOM > 0){
				nSliverReward += TSRandom.O().nextInt(TSConfig.HOPE_POINT_SILVER_SEED_ADD_RANDOM+1);
			}
			nGoldReward = nGoldReward * times;
			while(nGoldReward > 0 || nSliverReward > 0) {
				if(nGoldReward > 0) {
					if(TSRandom.O().nextInt(100)<101){
						nGold = 1;
						fnum = 1.0f;
						--nGoldReward;
					}
					else if(nSliverReward > 0){
						int nRate = TSRandom.O().nextInt(3)+3; // 3~5 silver per coin
						nSliverReward -= nRate;
						if(nSliverReward<0) {
							nRate+=nSliverReward;
						}

						fnum = nRate;
						nGold = 0;
					}
				}else if(nSliverReward > 0){
					// Coins add up to the silver budget: e.g. 7 with rolls 5 then 4 leaves -2
					// after the second roll, which is cut to 2, giving coins of 5 and 2.
					int nRate = TSRandom.O().nextInt(3)+3; // 3~5 silver per coin
					nSliverReward -= nRate;
					if(nSliverReward<0) {
						nRate+=nSliverReward;
					}

					fnum = nRate;
					nGold = 0;
				}

				// Coins land at design x 260 to 579, and y 175 to 354 when getUserAd() is 0 or 95
				// to 354 otherwise.
				float fx = TSRandom.O().nextInt(320)+260;
				fx = GlobalX(fx);
				float fy = 0;
				if(Global.O().getUserAd() == 0){
					fy = TSRandom.O().nextInt(180)+175;
					fy = GlobalY(fy);
				}else{
					fy = TSRandom.O().nextInt(260)+95;
					fy = GlobalY(fy);
				}
				TSObjectInterface tsCoin = new TSO_Coin(fx, fy, fnum, nGold);
				// Locked because the game thread updates arTSCoin under the same lock while this
				// runs from a dialog click or a reward callback.
				synchronized(arTSCoin) {
					arTSCoin.add(tsCoin);
				}
			}
			Global.O().setUserHope(0);
			Global.O().saveUserHope();

			// Hope guide is finished
			bGuide_Hope = false;
			Global.O().getGameMainActivity().gameView.setGuiding(false);
			Global.O().getGameMainActivity().gameView.saveGuide_Hope(false);
		}
	}
	/**
	 * Same flow as the hope prompt without the widget check; the prompt is kept in
	 * tsDialog_MoonReward.
	 */
	public void setPushMoon(){

		if(Global.O().getUserAd() == 1){
			setPushMoon_Gen_Reward(TSConfig.MOON_POINT_SEED_ADD_MULTIPLE);
		}else{
			Callback_Reward_Hope cb = new Callback_Reward_Hope() {

				@Override
				public void Disable_PauseGameFinish(){
					GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = false;
				}
				@Override
				public void Able_PauseGameFinish(){
					GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;
				}
				@Override
				public void GenReward() {
					setPushMoon_Gen_Reward(TSConfig.MOON_POINT_SEED_ADD_MULTIPLE);
				}
			};


			tsDialog_MoonReward = null;
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			tsAlertDialog
					.setTitle(R.string.title_get_moon_coin)
					.setMessage(R.string.message_question_moon_reward)
					.setPositiveButton(R.string.message_question_reward_button_x5,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
									TSAdController.O().ShowRewarded(gameMainActivity,cb);
								}
							})
					.setNegativeButton(R.string.message_get_reward_just_get_small ,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
									setPushMoon_Gen_Reward(1);
								}
							}) ;
			tsDialog_MoonReward =  tsAlertDialog.create()  ;
			tsDialog_MoonReward.setCancelable(false);
			tsDialog_MoonReward.show();
		}
	}

	/**
	 * Pays only when moon points are exactly 10000, in silver coins of 3 to 5; here the silver
	 * budget is what times multiplies, while the hope reward multiplies only gold.
	 */
	public void setPushMoon_Gen_Reward(int times){
		TSLog.v("GameMainView", this, "GAME_MOON_BUTTON");
		if(Global.O().getUserMoon(true) == 10000 ) {
			MediaManager.O().playSound(R.raw.sound_charging);
			
			float fnum = 0f;
			
			int nSliverReward = TSConfig.MOON_POINT_SILVER_SEED_BASE;
			if(TSConfig.MOON_POINT_SILVER_SEED_ADD_RANDOM > 0){
				nSliverReward += TSRandom.O().nextInt(TSConfig.MOON_POINT_SILVER_SEED_ADD_RANDOM+1);
			}
			nSliverReward = nSliverReward * times;
			while(nSliverReward > 0) {
				if(nSliverReward > 0) {
					int nRate = TSRandom.O().nextInt(3)+3;
					nSliverReward -= nRate;
					if(nSliverReward<0) {
						nRate+=nSliverReward;
					}

					fnum = nRate;
				}

				float fx = TSRandom.O().nextInt(320)+260;
				fx = GlobalX(fx);
				float fy = 0;
				if(Global.O().getUserAd() == 0){
					fy = TSRandom.O().nextInt(180)+175;
					fy = GlobalY(fy);
				}else{
					fy = TSRandom.O().nextInt(260)+95;
					fy = GlobalY(fy);
				}
				TSObjectInterface tsCoin = new TSO_Coin(fx, fy, fnum, 0);
				synchronized(arTSCoin) {
					arTSCoin.add(tsCoin);
				}
			}
			Global.O().setUserMoon(0);
			Global.O().saveUserMoon();
		}
	}
	/**
	 * From main, water mode keeps the water gauge visible; from any other mode every base control
	 * is hidden and the water gauge is brought back on its own.
	 */
	public void setPushWatering() {
		TSLog.v("GameMainView", this, "GAME_WATERING_POT_BUTTON");
		animOtherUnitGone();
		
		if(Global.O().GAMEMODE == 9990010 ) {
			Global.O().GAMEMODE = 9990020;
			animBaseUnitGoneExceptWaterGauge();
			animWaterCome();
		} else{
			Global.O().GAMEMODE = 9990020;
			animBaseUnitGone();
			animWaterGaugeCome();
			animWaterCome();
		}
	}

	/**
	 * Spray, scissors and rag switch the same way: close shop or chart while GAMEMODE still names
	 * it, then set the mode, hide the base controls and show the tool's gauge.
	 */
	public void setPushSpray() {
		TSLog.v("GameMainView", this, "GAME_INSECTICIDE");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990030;
    	animBaseUnitGone();
    	animInsecticideCome();
	}

	public void setPushScissors() {
		TSLog.v("GameMainView", this, "GAME_SCISSORS_BUTTON");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990040;
    	animBaseUnitGone();
    	animWeedCome();
	}

	public void setPushRag() {
		TSLog.v("GameMainView", this, "GAME_DUSTING");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990050;
    	animBaseUnitGone();
    	animDustCome();
	}

	/**
	 * Flips bOnBuyButton for each entry whose ID1 is 10019020; the same flag serves all four
	 * tools, and the back key and successful purchases clear it.
	 */
	public void setPushWaterCharge() {
		TSLog.v("GameMainView", this, "WATER_GAUGE_BUTTON");
		
		int siz = arTSWaterBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSWaterBtn.get(i).getID1();
			if(gaugeID == 10019020) {
				if(bOnBuyButton == false){
					animWaterBuyCome();
					bOnBuyButton = true;
				}else{
					animWaterBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
	
	public void setPushSprayCharge() {
		TSLog.v("GameMainView", this, "INSECT_GAUGE_BUTTON");
		int siz = arTSInsectBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSInsectBtn.get(i).getID1();
			if(gaugeID == 20019001) {
				if(bOnBuyButton == false){
					animSprayBuyCome();
					bOnBuyButton = true;
				}else{
					animSprayBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
	
	public void setPushScissorsCharge() {
		TSLog.v("GameMainView", this, "WEED_GAUGE_BUTTON");
		int siz = arTSWeedBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSWeedBtn.get(i).getID1();
			if(gaugeID == 30019001) {
				if(bOnBuyButton == false){
					animWeedBuyCome();
					bOnBuyButton = true;
				}else{
					animScissorsBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}

	public void setPushRagCharge() {
		TSLog.v("GameMainView", this, "DUST_GAUGE_BUTTON");
		int siz = arTSDustBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSDustBtn.get(i).getID1();
			if(gaugeID == 40019001) {
				if(bOnBuyButton == false){
					animRagBuyCome();
					bOnBuyButton = true;
				}else{
					animRagBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
	
	/**
	 * If the app came from the widget and the reward is unclaimed, offers the reward; otherwise it
	 * explains the event and offers a restart through StartActivity.
	 */
	public void setPushEventWidgetAdd() {
		TSLog.e("GameMainView", this,"(APP_START)..................................");
		TSLog.e("GameMainView", this,"(APP_START)[ GameMainView ] setPushEventWidgetAdd() - Global.O().getStartFromWidget() : " + Global.O().getStartFromWidget());
		TSLog.e("GameMainView", this,"(APP_START)..................................");

		if(Global.O().getStartFromWidget() == 2 && Global.O().getUserOnWidget(true) < 2){
			TSDialog.Builder b = new TSDialog.Builder(gameMainActivity);
			StringBuilder sb = new StringBuilder();
			sb.append("\u2605 " + gameMainActivity.getText(R.string.reward));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.gold_seed));
			sb.append(" +" + TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED);
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.silver_seed));
			sb.append(" +" + TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED);
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_04));
			b.setTitle(R.string.event_widget_add).setMessage(sb.toString()).setPositiveButton(R.string.reward_get, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// Checked again at click time, so a second open copy of this dialog cannot pay
					// twice; claiming sets the widget state to 2, saves locally and to the server,
					// and removes the event button by its stored index.
					if(Global.O().getUserOnWidget(true) < 2) {
						MediaManager.O().playSound(R.raw.sound_you_win_5);
						Global.O().addUserGold(TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED);
						Global.O().addUserSilver(TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED);
						Global.O().setUserOnWidget(2);
						Global.O().saveAllDataUser();
						
						arTSButton.remove(iOrder_TSO_EventWidgetBtn-1);
						Global.O().saveUserDataToServer(false, 7);
					}
					dialog.dismiss();
				}
			});
			TSDialog.showTSDialog(b);
			
		}else{
			TSDialog.Builder b = new TSDialog.Builder(gameMainActivity);
			StringBuilder sb = new StringBuilder();
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.gold_seed));
			sb.append(" +" + Integer.toString(TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.silver_seed));
			sb.append(" +" + Integer.toString(TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_04));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_06));
			b.setTitle(R.string.event_widget_add).setMessage(sb.toString()).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// Restart from the start screen so the widget can be added
					Intent mIntent = new Intent(gameMainActivity,StartActivity.class);
					mIntent.putExtra("FROM_GAME", true);
					gameMainActivity.startActivity(mIntent);
					gameMainActivity.finish();
					
					dialog.dismiss();
				}
			}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					dialog.dismiss();
				}
			});
			TSDialog.showTSDialog(b);
		}
	}
	
	/**
	 * Sends a control ID to its handler, then plays the button sound for any non-zero ID unless a
	 * case turned it off; -10 picks the other sound. Buy bubble IDs are passed on to addDialog, so
	 * ACTION_DIALOG later sees the same number.
	 */
	public void ACTION(int action) {
		boolean soundPlay = false;
		if (action == 0) {
			soundPlay = false;
		}else{
			soundPlay = true;
		}
		
		TSLog.e("GameMainView", this,"(APP_START)[ GameMainView ] - ACTION ID =\t" + action);
		switch (action) {
		//-----------------------------------------------------------------------------------------------------------------------
		// LEFT 
		case 1789010:			if(Global.O().GAMEMODE!=9990095) setPushSetting();				break;
		case 1789020:			setPushSound();				break;
		case 1789030:			setPushBGM();				break;
		case 1789040:			setPushVibration();			break;
		case 1789041:			setPushWeather();			break;
		case 1789042:			setPushBattery();			break;
		case 1789043:			setPushAnimation();			break;
		case 1789044:			setPushDialog();			break;
		case 1789045:			setPushNotification();		break;
		case 1789046:			setPushIdButton();			break;
		case 1789050:			setPushAlarm();				break;
		case 1789060:			setPushChart();				break;
		case 1789070:			setPushShop();				break;
		case 1789110:			setPushName();				break;
		case 1789120:			onBackKey_Update();			break;
		case 1038910:			TSLog.v("GameMainView",this, "GAME_STATUSBAR");									break;
		//-----------------------------------------------------------------------------------------------------------------------
		//RIGHT	
		case 2788010:			if(Global.O().GAMEMODE!=9990090) setPushNetwork();			break;
		case 2788020:			setPushNetwork();addDialog(5939220); 			break;
		case 2788030:			TSLog.v("GameMainView",this, "Global.GAME_BUTTON_NETWORK_GIFT");setPushNetwork();addDialog(5939240);				break;
		case 1889050:			setPushInformation();			break;
		
		//-------------------------------
		// PLANT CARE BUTTONS
		case 2008902:			setPushWatering();			break;
		case 2008903:			setPushSpray();				break;
		case 2008904:			setPushScissors();			break;
		case 2008905:			setPushRag();				break;
		case 2008907:			setPushHope();				break;
		case 2008908:			setPushMoon();				break;
		
		//----------------- IN_APP -----------------
		case 3304010:
		{
			TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_CASH");
			// A cash item needs a non-empty price string; the purchase then runs directly through
			// ACTION_DIALOG, with no confirm dialog and no button sound.
			if (!Global.O().getShopCost_Cash(false).equals("")) {
				ACTION_DIALOG(5939141);
				soundPlay = false;
			}
		}
		break;
		
		//----------------- ----------------- -----------------
		case 3304020: TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_GOLD");
			if (Global.O().getShopCost_Gold(false)>0){addDialog(5939142);} break;
		case 3304030:TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SILVER");
			if (Global.O().getShopCost_Silver(false)>0) {addDialog(5939143);} break;
		case 3304040:TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SET");
			if(Global.O().isItemBought(Global.O().getShopItemID(true))) {addDialog(5939144);} break;
		
		//----------------- ----------------- ----------------- 
		case 3304060:		TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SET_BACKGROUND > BG_NUM = "+Global.O().getBoxNearestFrame());if(DataManager.O().loadUserBG_Level(Global.O().getBoxNearestFrame())>0) {DataManager.O().saveUserBackgroundSelected(Global.O().getBoxNearestFrame());Global.O().plantActivity_Re_BG();onBackKey_Update();} else {addDialog(5939210);}		break;
		
		// UPGRADE BACK GROUND
		case 3304050:addDialog(5939200);	 break;
		//----------------- ----------------- ----------------- 
		
		//-------------------------------
		// WATER
		case 10019020:					setPushWaterCharge();			break;
		// The bubble's ID doubles as its confirm dialog ID; ACTION_DIALOG maps the same number to
		// a price and amount.
		case 10019030:TSLog.v("GameMainView",this, "WATER_BUY_1");	addDialog(action); 	break;
		case 10019040:TSLog.v("GameMainView",this, "WATER_BUY_2");	addDialog(action);	break;
		case 10019050:TSLog.v("GameMainView",this, "WATER_BUY_3");	addDialog(action);	break;
		case 10019060:TSLog.v("GameMainView",this, "WATER_BUY_4");	addDialog(action);	break;
	
		//-------------------------------
		// SPRAY
		case 20019001: 					setPushSprayCharge();			break;
		case 20019003:TSLog.v("GameMainView",this, "SPRAY_BUY_1");	addDialog(action);	break;
		case 20019004:TSLog.v("GameMainView",this, "SPRAY_BUY_2");	addDialog(action);	break;
		case 20019005:TSLog.v("GameMainView",this, "SPRAY_BUY_3");	addDialog(action);	break;
		case 20019006:TSLog.v("GameMainView",this, "SPRAY_BUY_4");	addDialog(action);	break;
			
		//-------------------------------
		// SCISSORS
		case 30019001:				setPushScissorsCharge();		break;
		case 30019002:TSLog.v("GameMainView",this, "SCISSORS_BUY_1");	addDialog(action);	break;
		case 30019003:TSLog.v("GameMainView",this, "SCISSORS_BUY_2");	addDialog(action);	break;
		case 30019004:TSLog.v("GameMainView",this, "SCISSORS_BUY_3");	addDialog(action);	break;
		case 30019005:TSLog.v("GameMainView",this, "SCISSORS_BUY_4");	addDialog(action);	break;
			
		//-------------------------------
		// CLEANING
		case 40019001:					setPushRagCharge();				break;
		case 40019002:TSLog.v("GameMainView",this, "CLEANING_BUY_1");	addDialog(action); 	break;
		case 40019003:TSLog.v("GameMainView",this, "CLEANING_BUY_2");	addDialog(action);	break;
		case 40019004:TSLog.v("GameMainView",this, "CLEANING_BUY_3");	addDialog(action);	break;
		case 40019005:TSLog.v("GameMainView",this, "CLEANING_BUY_4");	addDialog(action);	break;

		//-------------------------------
		//------------ EVENT WIDGET ---------------
		case 90019001:
			setPushEventWidgetAdd();
			break;
		//-------------------------------
			
		default: break;
		}
		
		if(soundPlay == true) {
			if (action == -10){
				MediaManager.O().playSound(R.raw.sound_gacha_box_finish);
			}else{
				MediaManager.O().playSound(R.raw.sound_push_button);
			}
		}
	}
	
	/**
	 * Charges gold or silver and, only if that works, adds the amount and closes the buy panel; a
	 * failed charge shows 5939070 for gold or 5939080 for silver and leaves the panel open. The
	 * spray, scissors and rag versions follow the same rule.
	 */
	private void buyWater(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserWaterQuantity(addNum);
				animWaterBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserWaterQuantity(addNum);
				animWaterBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}	
	
	private void buySpray(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserSprayQuantity(addNum);
				animSprayBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserSprayQuantity(addNum);
				animSprayBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	private void buyScissors(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserScissorsQuantity(addNum);
				animScissorsBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserScissorsQuantity(addNum);
				animScissorsBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	private void buyRag(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserRagQuantity(addNum);
				animRagBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserRagQuantity(addNum);
				animRagBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	/**
	 * Closes chart or shop, then opens the naming layout with main mode as the mode to return to.
	 */
	private void buyName() {
		if (Global.O().GAMEMODE == 9990070) {
			animChartGone();
		}else if(Global.O().GAMEMODE == 9990100) {
			animShopGone();
		}
		Global.O().setPlantFeel(331510);
		Global.O().GAMEMODE_PRE = 9990010;
		Global.O().GAMEMODE = 9990110;
		Global.O().getGameMainActivity().getNameLayout().setVisibility(View.VISIBLE);
	}
	
	/**
	 * Runs the confirmed action of a dialog and then removes the front one; a dialog added by the
	 * action is appended, so it stays queued after the removal.
	 */
	public void ACTION_DIALOG(int action) {
		TSLog.v("GameMainView",this, "(APP_START)[ GameMainView ] ACTION_DIALOG -> DA : " + action);
		MediaManager.O().playSound(R.raw.sound_push_button);
		
		switch (action) {
			//------ GAME CLOSE -------
			case 5939020:Global.O().getGameMainActivity().gameFinish();	
			break;
			
			case 5939050: buyName();			 			break;
			
			//-------------------------------
			// UPGRADE BACK GROUND
			case 5939200: {
				TSLog.v("GameMainView",this, "DIALOG_UPGRADE_BACKGROUND");
				// E.g. level 3 needs 3 medals; with 2 medals the shortage dialog 5939085 appears
				// unless the first background is at level 1, which skips the medal check.
				int bgLevel = DataManager.O().loadUserBG_Level_Original(Global.O().getBoxNearestFrame());
				// medals needed to upgrade from the current level
				int needMedal;
				switch (bgLevel) {
					case 1: needMedal = 1; break;
					case 2: needMedal = 2; break;
					case 3: needMedal = 3; break;
					case 4: needMedal = 4; break;
					case 5: needMedal = 5; break;
					case 33423: return;
					default: needMedal = 0; break;
				}
				if (Global.O().getUserMedal(true) < needMedal && Global.O().getUserBGLevel(0) != 1) {
					addDialog(5939085);
				} else {
					Global.O().setShopBGUpgrade(true, needMedal);
				}
			}
			break;
			
			//-------------------------------
			// NETWORK
			case 5939220:
				TSLog.v("GameMainView",this, "ACTION_DIALOG() : Global.DIALOG_SAVE_DATA");
				// The save runs on a new thread so the network call stays off the UI thread;
				// result dialogs come back through runOnUiThread because addDialog changes
				// arTSDialog, which the UI touch code reads.
				new Thread(new Runnable() {
					public void run() {
						if (Global.O().saveUserDataToServer(true, 8)) {
							gameMainActivity.runOnUiThread(new Runnable() { public void run() { addDialog(5939470); } });
							MediaManager.O().playSound(R.raw.sound_ui_pause);
						} else {
							gameMainActivity.runOnUiThread(new Runnable() { public void run() { addDialog(5939320); } });
						}
						Global.O().getGameMainActivity().dismissProgressDialog();
					}
				}).start();
				Global.O().getGameMainActivity().showProgressDialog(getResources().getString(R.string.message_network_access_save));
			break;
			
			case 5939240:
				TSLog.v("GameMainView",this, "Global.DIALOG_NETWORK_GIFT");
				new Thread(new Runnable() {
					public void run() {
						// Results 0, 1 and 2 each show one result dialog; any other value shows
						// none.
						int giftResult = Global.O().loadGiftFromServer();
						Global.O().getGameMainActivity().dismissProgressDialog();
						if (giftResult == 0) {
							gameMainActivity.runOnUiThread(new Runnable() { public void run() { addDialog(5939250); } });
						} else if (giftResult == 1) {
							gameMainActivity.runOnUiThread(new Runnable() { public void run() { addDialog(5939260); } });
						} else if (giftResult == 2) {
							gameMainActivity.runOnUiThread(new Runnable() { public void run() { addDialog(5939270); } });
						}
					}
				}).start();
				Global.O().getGameMainActivity().showProgressDialog(getResources().getString(R.string.message_network_access_gift));
			break;
			
			//-------------------------------
			// WATER
			case 10019030: buyWater(false,200,10000);		 	break;
			case 10019040: buyWater(false,400,20000); 			break;	
			case 10019050: buyWater(true,10,30000); 				break;
			case 10019060: buyWater(true,12,40000);	 			break;			
			
			//-------------------------------
			// SPRAY
			case 20019003: buySpray(false,200,10000);			break;
			case 20019004: buySpray(false,400,20000);			break;
			case 20019005: buySpray(true,10,30000);		 		break;
			case 20019006: buySpray(true,12,40000);		 		break;
			
			//-------------------------------
			// SCISSORS
			case 30019002: buyScissors(false,200,10000);		break;
			case 30019003: buyScissors(false,400,20000);		break;
			case 30019004: buyScissors(true,10,30000);		break;
			case 30019005: buyScissors(true,12,40000);		break;
			
			//-------------------------------
			// CLEANING
			case 40019002: buyRag(false,200,10000);			break;
			case 40019003: buyRag(false,400,20000);			break;
			case 40019004: buyRag(true,10,30000);				break;
			case 40019005: buyRag(true,12,40000);				break;
			
			//-------------------------------
			case 5939142: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_GOLD");
			// buyItem's return value is the result dialog to show; addDialog drops a non-positive
			// one.
			addDialog(ShopManager.O().buyItem(3304020,Global.O().getShopItemID(true))); 
			break;
			
			//---------------------------------------------
			case 5939143: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_SILVER");				
			addDialog(ShopManager.O().buyItem(3304030,Global.O().getShopItemID(true))); 
			break;
			//---------------------------------------------	
			case 5939144: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_SET");				
			addDialog(ShopManager.O().buyItem(3304040,Global.O().getShopItemID(true))); 
			break;
			//---------------------------------------------	
			case 5939141:		
				TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_CASH");
				// Only the listed item IDs start a store purchase, each matching a SKU case in
				// purchaseItem.
				switch (Global.O().getShopItemID(true)) {
				case 43100:
				case 131000:
				case 133130:
				case 331600:
				case 3310080:
				case 10100150:
				case 13100160:
				case 22341403:
				case 23183000:
				case 33100150:
				case 331830070:
				case 433100430:
					purchaseItem(Global.O().getShopItemID(true));
					break;		
				default: break;
				}				
				break;
			default: break;
		}
		
		removeDialog();
	}	
	
	public void removeDialog() {
		// Locks on this view while the answered dialog (the first) is removed; a dialog the
		// action added after it stays. The dialog bitmaps are recycled once none is left.
		synchronized(this) {
		if (arTSDialog.size() > 0) arTSDialog.remove(0);
		if (arTSDialog.size() <= 0) {
			BitmapRecycleManager.O().recycleDialog();
		}
		}
	}
		
	/**
	 * Base controls are grouped by ID1 into gauges, left buttons and right buttons; this and
	 * animBaseUnitGone send the show or hide code to every control in all three groups.
	 */
	public void animBaseUnitCome() {
		animLeftGaugesCome();
		animLeftButtonCome();
		animRightButtonCome();
	}

	// 921010: appear animation, 921030: disappear animation
	private void animBaseUnitGone() {
		animLeftGaugesGone();
		animLeftButtonGone();
		animRightButtonGone();
	}

	/**
	 * Skips the gauge whose ID2 is 2009020, which animWaterGaugeCome handles alone, so in water
	 * mode it stays as it is.
	 */
	private void animBaseUnitComeExceptWaterGauge() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				if (arTSButton.get(i).getID2() != 2009020) {
					arTSButton.get(i).setAction(921010);
				}
			}
		}

		animLeftButtonCome();
		animRightButtonCome();
	}

	private void animBaseUnitGoneExceptWaterGauge() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				if (arTSButton.get(i).getID2() != 2009020) {
					arTSButton.get(i).setAction(921030);
				}
			}
		}
		animLeftButtonGone();
		animRightButtonGone();
	}

	/**
	 * Reads GAMEMODE to find what to close, so callers run it before changing the mode.
	 */
	private void animOtherUnitGone() {
		if (Global.O().GAMEMODE == 9990100) {
			animShopGone();
		}
		if (Global.O().GAMEMODE == 9990070) {
			animChartGone();
		}
	}

	public void animStatusBarCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038910) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftGaugesCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftGaugesGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animLeftButtonCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038930) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftButtonGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038930) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animRightButtonCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038940) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animRightButtonGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038940) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animWaterGaugeCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009020) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	public void animSettingIconCome() {
		tsoSettingPanel.setAction(921010);
	}

	public void animSettingIconGone() {
		tsoSettingPanel.setAction(921030);
	}

	public void animNetworkIconCome() {
		tsoNetworkPanel.setAction(921010);
	}

	public void animNetworkIconGone() {
		tsoNetworkPanel.setAction(921030);
	}

	private void animShopCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 3302010) {
				arTSButton.get(i).setAction(921010);
			}

		}
	}

	/**
	 * Also calls plantActivity_Change_BG, so every path out of the shop refreshes the background.
	 */
	private void animShopGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 3302010) {
				arTSButton.get(i).setAction(921030);
			}
		}
		Global.O().plantActivity_Change_BG();
	}

	private void animChartCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038960) {
				arTSButton.get(i).setAction(921010);
			}

		}
	}

	private void animChartGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038960) {
				arTSButton.get(i).setAction(921030);
			}

		}
	}

	/**
	 * Opening posts 0 to the activity's mAdHandler; closing posts 1 except in chart or shop mode,
	 * whose opening already posted 0.
	 */
	private void animManualCome() {
		gameMainActivity.mAdHandler.sendEmptyMessage(0);
		tsoInformation.setAction(921010);
	}

	private void animManualGone() {
		if(Global.O().GAMEMODE == 9990070 || Global.O().GAMEMODE == 9990100){
		}else{
			gameMainActivity.mAdHandler.sendEmptyMessage(1);
		}
	tsoInformation.setAction(921030);
	}

	private void animWaterCome() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() == 10019020) {
				arTSWaterBtn.get(i).setAction(921010);
			}
		}

		tsoWaterComboGauge.setAction(921010);
	}

	private void animWaterGone() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() == 10019020) {
				arTSWaterBtn.get(i).setAction(921030);
			}
		}

		tsoWaterComboGauge.setAction(921030);
	}

	/**
	 * Every water bubble except the gauge is a buy button, so the != test selects all four.
	 */
	private void animWaterBuyCome() {	
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() != 10019020) {
				arTSWaterBtn.get(i).setAction(921010);
			}
		}
	}

	private void animWaterBuyGone() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() != 10019020) {
				arTSWaterBtn.get(i).setAction(921030);
			}
		}
	}

	private void animInsecticideCome() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() == 20019001) {
				arTSInsectBtn.get(i).setAction(921010);
			}
		}

	}

	private void animInsecticideGone() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() == 20019001) {
				arTSInsectBtn.get(i).setAction(921030);
			}
		}

	}

	private void animSprayBuyCome() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() != 20019001) {
				arTSInsectBtn.get(i).setAction(921010);
			}
		}

	}

	private void animSprayBuyGone() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() != 20019001) {
				arTSInsectBtn.get(i).setAction(921030);
			}
		}

	}

	private void animWeedCome() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() == 30019001) {
				arTSWeedBtn.get(i).setAction(921010);
			}
		}
	}

	private void animWeedGone() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() == 30019001) {
				arTSWeedBtn.get(i).setAction(921030);
			}
		}

	}

	private void animWeedBuyCome() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() != 30019001) {
				arTSWeedBtn.get(i).setAction(921010);
			}
		}

	}

	private void animScissorsBuyGone() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() != 30019001) {
				arTSWeedBtn.get(i).setAction(921030);
			}
		}

	}

	/**
	 * Targets the control whose ID2 is 2009030, shown while the plant is being stroked.
	 */
	private void animHappyCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009030) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animHappyGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009030) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	/**
	 * Also shows the control in arTSButton whose ID2 is 2009050, next to the rag gauge.
	 */
	private void animDustCome() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() == 40019001) {
				arTSDustBtn.get(i).setAction(921010);
			}
		}

		int iBtnSize = arTSButton.size();
		for (int i = 0; i < iBtnSize; i++) {
			if (arTSButton.get(i).getID2() == 2009050) {
				arTSButton.get(i).setAction(921010);
			}
		}

	}

	private void animCleaningGone() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() == 40019001) {
				arTSDustBtn.get(i).setAction(921030);
			}
		}

		int iBtnSize = arTSButton.size();
		for (int i = 0; i < iBtnSize; i++) {
			if (arTSButton.get(i).getID2() == 2009050) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animRagBuyCome() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() != 40019001) {
				arTSDustBtn.get(i).setAction(921010);
			}
		}

	}

	private void animRagBuyGone() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() != 40019001) {
				arTSDustBtn.get(i).setAction(921030);
			}
		}

	}

	public void showBitmapMemory() {
		BitmapManagerOld.O().getTotalBitmapMemory();
	}

	/**
	 * Runs each frame on the game thread: while stroking it vibrates for 10 and, if music remains,
	 * trades 55 music for 100 happiness. At about 22 frames per second a one-second stroke moves
	 * about 1210 music into 2200 happiness.
	 */
	public void onUpdatePlantStatus() {		
		if (bStrokePlantUpdate) {
			MediaManager.O().doVibration(10);
			if (Global.O().getPlantMusic() > 0) {
				Global.O().subPlantMusic(55);
				Global.O().addPlantHappy(100);
			}
		}
	}

	/**
	 * Updates every control and dialog once per frame; sizes are read before each loop, so items
	 * added during it wait for the next frame.
	 */
	public void onUpdate() {
		int iSize = arTSButton.size();
		int iSizeDialog;
		for (iCntB1 = 0; iCntB1 < iSize; iCntB1++) {
			arTSButton.get(iCntB1).onUpdate(0f);
		}

		iSizeDialog = arTSDialog.size();
		for (int i = 0; i < iSizeDialog; i++) {
			arTSDialog.get(i).onUpdate(0f);
		}
	}

	/**
	 * Starts drops only in water mode, but updates the drop pool and combo gauge in every mode.
	 */
	public void onUpdateWater() {
		if (Global.O().GAMEMODE == 9990020) {

			int iSize = arTSWaterBtn.size();

			for (int i = 0; i < iSize; i++) {
				arTSWaterBtn.get(i).onUpdate(0f);
			}

			if (bTouchWatering && Global.O().getUserWaterQuantity() > 0) {
				TSLog.v("CHECK",this,"WATERING!!");
				Global.O().setPlantFeel(331502);

				iWaterCnt++;
				// Drops are started on every second frame; e.g. with iWaterNumber 7 each such
				// frame starts 1 to 7 drops at the finger.
				if (iWaterCnt >= 2) {
					iWaterCnt = 0;

					//물방울 나오는 숫자를 지정한다
					rndDropNum = Global.O().getRnd().nextInt(iWaterNumber) + 1;

					for (int i = 0; i < rndDropNum; i++) {

						// When getUserAd() is 0, a touch above fToolTouchDiff starts its drops on
						// that line instead.
						if (Global.O().getUserAd() == 0) {
							if (y1 > fToolTouchDiff)
								arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, y1);
							else
								arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, fToolTouchDiff);
						} else {
							arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, y1);
						}

						bWereWater = true;

						iWaterDropNumber++;
						if (iWaterDropNumber >= 50) {
							iWaterDropNumber = 0;
						}

					} //for (int i = 0; i < rndDropNum; i++)
				} //if (iWaterCnt >= 2)
			} //if(bTouchWatering && Global.O().getUserWaterQuantity() > 0)

		}

		// Counts dead drops, calling readyToDrop on each one found.
		iWaterDropFinishCnt = 0;

		int iSizeDrop = arTSWaterDrop.size();
		for (int i = 0; i < iSizeDrop; i++) {
			arTSWaterDrop.get(i).onUpdate(0f);

			if (arTSWaterDrop.get(i).getDie()) {
				arTSWaterDrop.get(i).readyToDrop();
				iWaterDropFinishCnt++;
			}
		}

		// Combo coins spawn at GlobalX(280) and GlobalY(390) plus up to 49 and 29 pixels of
		// unscaled jitter.
		if (tsoWaterComboGauge.getComboed()) {
			fWaterComboCoin = tsoWaterComboGauge.getInformation();
			arTSCoin.add(new TSO_Coin(GlobalX(280) + Global.O().getRnd().nextInt(50), GlobalY(390) + Global.O().getRnd().nextInt(30), fWaterComboCoin[0], fWaterComboCoin[1]));
		}

		// The pour is graded once: the finger is up, all 50 drops are dead, and water was poured;
		// clearing bWereWater prevents a second award.
		if (bTouchWatering == false && iWaterDropFinishCnt >= 50 && bWereWater) {
			bWereWater = false;

			fArrWaterComboGrade = tsoWaterComboGauge.setGrade();
			if (fArrWaterComboGrade[0] > 0)
				arTSCoin.add(new TSO_Coin(GlobalX(280) + Global.O().getRnd().nextInt(50), GlobalY(390) + Global.O().getRnd().nextInt(30), fArrWaterComboGrade[0], fArrWaterComboGrade[1]));
		}

		tsoWaterComboGauge.onUpdate(0f);

	}

	/**
	 * Updates every insect each frame; while spraying, any insect whose boundaries hit the spray
	 * takes spray damage, with a vibration strength per kind. Each dead insect is removed, may
	 * drop a coin, adds 13 happiness and lowers the plant's insect count by 1.
	 */
	public void onUpdateInsecticide() {

		float[] fDeathInsect;
		
		if (Global.O().GAMEMODE == 9990030) {
			tsoSpray.onUpdate(0f);
			int iSize = arTSInsectBtn.size();
			for (int i = 0; i < iSize; i++) {
				arTSInsectBtn.get(i).onUpdate(0f);
			}
		}

		int iSizeN = arTSInsect.size();

		for (int i = 0; i < iSizeN; i++) {
			arTSInsect.get(i).onUpdate(0f);

			if (tsoSpray.getSpreading()) {
				if (tsoSpray.checkCollisionArr(arTSInsect.get(i).getRBoundaryArr(), arTSInsect.get(i).getCBoundaryArr())) {
					if (arTSInsect.get(i).getID1() == 9999010) {
						MediaManager.O().addVibrationPower(6);
					} else if (arTSInsect.get(i).getID1() == 9999020) {
						MediaManager.O().addVibrationPower(8);
					} else if (arTSInsect.get(i).getID1() == 9999030) {
						MediaManager.O().addVibrationPower(10);
					} else if (arTSInsect.get(i).getID1() == 9999040) {
						MediaManager.O().addVibrationPower(30);
					}
					arTSInsect.get(i).addDamage(tsoSpray.getSprayDamage());
				}
			} else {
				tsoSpray.setTouchXY(-1000, -1000);
				// 분사 중이 아니면 스프레이 위치를 화면 밖으로 옮긴다
			}
			if (arTSInsect.get(i).getDie()) {
				fDeathInsect = arTSInsect.get(i).getInformation();

				// A coin is made only when the insect's reward amount is non-zero after truncation
				// to int.
				if ((int) fDeathInsect[2] != 0) {
					arTSCoin.add(new TSO_Coin(fDeathInsect[0], fDeathInsect[1], fDeathInsect[2], fDeathInsect[3]));
				}
				// Removing at i and then lowering both i and the size keeps the loop on the
				// element that slid into slot i.
				arTSInsect.remove(i);
				iSizeN--;
				i--;
				Global.O().addPlantHappy(13);
				Global.O().subPlantInsects(1);
			}
		}
		// Called once per frame, after all of this frame's addVibrationPower calls.
		MediaManager.O().doVibrationPower();
	}

	/**
	 * The collision test runs in every mode against whatever boundary tsoScissors holds; each dead
	 * weed drops a coin, adds 3 happiness and lowers the weed count by 1.
	 */
	public void onUpdateWeed() {
		if (Global.O().GAMEMODE == 9990040) {

			int iSize = arTSWeedBtn.size();

			for (int i = 0; i < iSize; i++) {
				arTSWeedBtn.get(i).onUpdate(0f);
			}

			tsoScissors.onUpdate(0f);
		}

		/** Update 연산 */
		int iSizeN = arTSWeed.size();

		for (int i = 0; i < iSizeN; i++) {
			arTSWeed.get(i).onUpdate(0f);
			if (arTSWeed.get(i).checkCollision(tsoScissors.getRBoundary(), null)) {
				arTSWeed.get(i).addDamage(tsoScissors.getDamage());
				if (arTSWeed.get(i).getDie()) {
					float[] tempWeedCoin = arTSWeed.get(i).getInformation();
					arTSCoin.add(new TSO_Coin(tempWeedCoin[0], tempWeedCoin[1], tempWeedCoin[2], tempWeedCoin[3]));
					arTSWeed.remove(i);
					Global.O().addPlantHappy(3);
					iSizeN--;
					i--;
					Global.O().subPlantWeed(1,false);
				}
			}
		}
	}

	/**
	 * Each reach of 100 rag travel is one cleaning step: +200 cleanliness and 400 rag used, and
	 * while cleanliness is below 9900 a coin drops at the finger. That coin is gold worth 4 to 7
	 * with a 1 in 1000 chance, otherwise silver worth 10 to 14.
	 */
	public void onUpdateDust() {
		if (Global.O().GAMEMODE == 9990050) {
			if (dustUsing >= 100) {

				// Sound and vibration fire when the counter reaches 4, so on every fifth step.
				if (iRagSound_Cnt == 4) {
					MediaManager.O().playSoundRagPolish();
					MediaManager.O().doVibration(30 + Global.O().getRnd().nextInt(10));
					iRagSound_Cnt = 0;

				} else {
					iRagSound_Cnt++;
				}

				Global.O().addPlantClean(200, true);

				if (Global.O().getPlantClean() < 9900) {
					if (Global.O().getRnd().nextInt(1) == 0) {

						if (Global.O().getRnd().nextInt(1000)+1 == 1) {
							arTSCoin.add(new TSO_Coin(x1 + 3, y1 - 3, Global.O().getRnd().nextInt(4) + 4, 1));
						} else {
							arTSCoin.add(new TSO_Coin(x1 + 3, y1 - 3, Global.O().getRnd().nextInt(5) + 10, 0));
						}
					}
				}

				Global.O().subUserRagQuantity(400);
				dustUsing = 0;
			}

			int iSize = arTSDustBtn.size();
			for (int i = 0; i < iSize; i++) {
				arTSDustBtn.get(i).onUpdate(0f);
			}

			tsoDustRag.onUpdate(0f);
		}
	}
		
												    																					
	/**
	 * Updates coins and removes dead ones in place; each death also sends 921050 to the control
	 * whose ID2 is 1789000. After some coin died, gold and silver are saved once the list becomes
	 * empty.
	 */
	public void onUpdateCoinGain(){		
		int iCnt;
		iCnt = arTSCoin.size();
		
		// Update and Recycle		
		for( int iLoopCnt = 0 ; iLoopCnt < iCnt ; iLoopCnt++ ){
			(arTSCoin.get(iLoopCnt)).onUpdate(0);
			if( (arTSCoin.get(iLoopCnt)).getDie() == true ){
										
				bCoinMustSave = true;
				
				// Now, Can Stop						  				
				int iCntB = arTSButton.size();
				for( int iLoopCntB = 0 ; iLoopCntB < iCntB ; iLoopCntB++){
					if( (arTSButton.get(iLoopCntB)).getID2() == 1789000 ){
						(arTSButton.get(iLoopCntB)).setAction(921050);
					}
				}
				
				// Recycle								
				arTSCoin.remove(iLoopCnt);
				iCnt--;
				iLoopCnt--;
			}
		}		
		
		if( bCoinMustSave == true && iCnt <= 0 ){
			bCoinMustSave = false;
			
			Global.O().saveUserGold();
			Global.O().saveUserSilver();
		}
		
	}
	
	
	/**
	 * Takes no Canvas, so it is not View.onDraw; the game thread calls it with the field canvas
	 * locked. Drawing runs back to front: tool layer (drops in water mode, otherwise weeds,
	 * insects and dust), the active tool's bubbles, controls, coins, fixed panels and arrow,
	 * dialogs, the popup, then the capture label.
	 */
	public void onDraw() {		
		int iCntCoin;
		int iCntB; 		// LOWERCASE B
		int iCntDialog;
		int iCntList;
				
		// Clears every pixel to transparent before the frame is drawn.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		
		/**
		 * MODE_WATER
		 */
		if( Global.O().GAMEMODE == 9990020 ){
			iCntList = arTSWaterDrop.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWaterDrop.get(iLoopCnt)).onDraw(canvas, 0);
			}
			iCntList = arTSWaterBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWaterBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoWaterComboGauge.onDraw(canvas, 0);
		}else{
			// Common - Insect & Weed - Draw Order
			onDrawWeedInsect();
			
			// Common - Dust
			setDustAlpha();
			// Alpha is recomputed from cleanliness every frame, so cleaning shows at once.
			canvas.drawBitmap( BitmapManagerOld.O().getBitmap(R.drawable.dust, true) , dustX, dustY, pntDust );
		}		
		
		/**
		 * MODE_INSECTICIDE 
		 */
		if( Global.O().GAMEMODE == 9990030 ){
			iCntList = arTSInsectBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSInsectBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoSpray.onDraw(canvas, 0);
		}
		
		/**
		 * MODE_WEED
		 */
		if( Global.O().GAMEMODE == 9990040 ){
			iCntList = arTSWeedBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWeedBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoScissors.onDraw(canvas, 0);
		}
		
		/**
		 * MODE_DUST
		 */
		if( Global.O().GAMEMODE == 9990050 ){
			iCntList = arTSDustBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSDustBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoDustRag.onDraw(canvas, 0);
		}
		
		// Buttons
		iCntB = arTSButton.size();		
		for( iCntB2 = 0 ; iCntB2 < iCntB ; iCntB2++ ){
			// A failing control is logged and skipped, so one broken draw neither ends the frame
			// nor the thread.
			try{
				(arTSButton.get(iCntB2)).onDraw(canvas, 0);			
			}catch(Exception e){
				TSLog.e("GameMainView",this, "(ERROR_REPORT)\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
				TSLog.e("GameMainView", this,"(ERROR_REPORT)[ GameMainView ] - onDraw() - arTSButton.get(iCntB2).onDraw(canvas, 0); 부분에서 에러");
				TSLog.e("GameMainView",this, "(ERROR_REPORT)\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
				e.printStackTrace();
			}
		}					
		
		// Common - Coin
		iCntCoin = arTSCoin.size();
		for( int i = 0 ; i < iCntCoin ; i++ ){
			(arTSCoin.get(i)).onDraw(canvas, 0);
		}
		
		// Common
		tsoInformationButton.onDraw(canvas, 0);		
		tsoBackButton.onDraw(canvas, 0);
		tsoInformation.onDraw(canvas, 0);
		tsoSettingPanel.onDraw(canvas, 0);
		tsoNetworkPanel.onDraw(canvas, 0);
		miniManual.onDraw(canvas, 0);
		
		tsArrowRed.onDraw(canvas, 0);
		
		// Dialog
		iCntDialog = arTSDialog.size();
		for( int i = 0 ; i < iCntDialog ; i++ ){
			(arTSDialog.get(i)).onDraw(canvas, 0);
		}
		
		// Congratulation Popup
		congraturationPopUp.onDraw(canvas, 0);
		
		// take a screenshot
		takeCapture();
		
	} // End : OnDraw()
	
	
	
	/**
	 * Draws insects and weeds together in order of image bottom, so lower objects cover higher
	 * ones. An object's slot is how many objects have a smaller bottom; ties take the next free
	 * slot. Column 0 holds an insect index, column 1 a weed index, -100 marks the other column and
	 * -1 an empty cell. E.g. insect bottoms 50 and 80 and a weed at 60 take slots 0, 2 and 1.
	 */
	private void onDrawWeedInsect(){
		// Reallocated only when the total count changes; every cell is then reset to -1.
		if( iArrDrawOrder.length != arTSInsect.size() + arTSWeed.size() )
			iArrDrawOrder = new int[arTSInsect.size() + arTSWeed.size()][2];
		for( int iLoopCnt = 0; iLoopCnt < iArrDrawOrder.length ; iLoopCnt++ ){
			iArrDrawOrder[iLoopCnt][0] = -1;
			iArrDrawOrder[iLoopCnt][1] = -1;
		}
			
		/**
		 * Find Draw Order
		 */
		int iCntInsect = arTSInsect.size();
		for( int iLoopCnt = 0; iLoopCnt < iCntInsect ; iLoopCnt++ ){
			
			bSuccess = false;			
			iBigCnt = 0;
						
			// 한 벌레의 좌표, 다른 벌레들의좌표별 비교
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSInsect.size() ; iLoopCnt2++ ){
				if( (arTSInsect.get(iLoopCnt)).getImageBottom() > (arTSInsect.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSWeed.size(); iLoopCnt2++ ){
				if( (arTSInsect.get(iLoopCnt)).getImageBottom() > (arTSWeed.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			
			while( bSuccess == false ){
				if( iArrDrawOrder[iBigCnt][0] == -1 ){
					iArrDrawOrder[iBigCnt][0] = iLoopCnt;
					iArrDrawOrder[iBigCnt][1] = -100;
					bSuccess = true;
				}else{
					iBigCnt++;
				}				
			}
		}
		
		int iCntWeed = arTSWeed.size();
		for( int iLoopCnt = 0; iLoopCnt < iCntWeed ; iLoopCnt++ ){
			
			bSuccess = false;			
			iBigCnt = 0;
									
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSInsect.size() ; iLoopCnt2++ ){
				if( (arTSWeed.get(iLoopCnt)).getImageBottom() > (arTSInsect.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSWeed.size(); iLoopCnt2++ ){
				if( (arTSWeed.get(iLoopCnt)).getImageBottom() > (arTSWeed.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			
			while( bSuccess == false ){
				if( iArrDrawOrder[iBigCnt][1] == -1 ){
					iArrDrawOrder[iBigCnt][1] = iLoopCnt;
					iArrDrawOrder[iBigCnt][0] = -100;
					bSuccess = true;
				}else{
					iBigCnt++;
				}				
			}
		}
		
		/**
		 * Draw From Obtained Order
		 */
		for( int iLoopCnt = 0; iLoopCnt < iArrDrawOrder.length  ; iLoopCnt++ ){
			if( iArrDrawOrder[iLoopCnt][0] == -1 || iArrDrawOrder[iLoopCnt][0] == -100 ){
				if( iArrDrawOrder[iLoopCnt][1] == -1 || iArrDrawOrder[iLoopCnt][1] == -100 ){
				}else{
					onDrawWeeds(iArrDrawOrder[iLoopCnt][1]);
				}
			}else{
				onDrawInsect(iArrDrawOrder[iLoopCnt][0]);
			}
		}
		
		// This frame's per-kind drawn flags go to BitmapRecycleManager and are cleared; once a
		// list has been empty for a frame, the call is skipped until objects return.
		if( bWeedGone == false ){
			BitmapRecycleManager.O().recycleWeedAll(bWeedGold, bWeedC, bWeedB, bWeedA);
			bWeedGold = false;
			bWeedC = false;
			bWeedB = false;
			bWeedA = false;
		}
		if( arTSWeed.size() <= 0 ){
			bWeedGone = true;
		}else{
			bWeedGone = false;
		}
		if( bBugGone == false ){
			BitmapRecycleManager.O().recycleBugAll(bBugGold, bBugRed, bBugGray, bBugYellow);
			bBugGold = false;
			bBugRed = false;
			bBugGray = false;
			bBugYellow = false;
		}
		if( arTSInsect.size() <= 0 ){
			bBugGone = true;
		}else{
			bBugGone = false;
		}
	}
	
	/**
	 * Draws one weed and records its kind by ID1 for the recycling step.
	 */
	private void onDrawWeeds(int iLoopCnt){
		(arTSWeed.get(iLoopCnt)).onDraw(canvas, 0);
		if( (arTSWeed.get(iLoopCnt)).getID1() == 9887040 ){					
			bWeedGold = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887030 ){
			bWeedC = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887020 ){
			bWeedB = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887010 ){
			bWeedA = true;
		}
	}
	
	/**
	 * Insect counterpart of onDrawWeeds.
	 */
	private void onDrawInsect(int iLoopCnt){
		(arTSInsect.get(iLoopCnt)).onDraw(canvas, 0);
		if( (arTSInsect.get(iLoopCnt)).getID1() == 9999040 ){
			bBugGold = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999030 ){
			bBugRed = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999020 ){
			bBugGray = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999010 ){
			bBugYellow = true;
		}
	}
		
	
	// Pause screen; currently draws nothing.
	public void onDrawPause(){		
	}
		
	// Timer Thread ///////////////////////////////////////////
	class GameMainViewThread extends Thread{		
		
		
		/**
		 * startTime marks the end of the previous frame; iFPSCnt counts drawn frames and is never
		 * reset.
		 */
		long startTime = 0;
		int iFPSCnt;				
		
		/**
		 * Writes the outer mHolder and clears bExit, so a new thread turns the loop back on after
		 * a previous surface set bExit.
		 */
		GameMainViewThread(SurfaceHolder $H){
			iFPSCnt = 0;
			mHolder = $H;
			bExit = false;		
			startTime = System.nanoTime();
		}
		
		@Override
		public void run() {
			
			// Each frame: plant, controls, the tool and coin updates under the coin lock, fixed
			// panels, then lock the canvas, draw, play queued sounds, post, and wait out the
			// frame.
			while( bExit == false ){
								
				if( bGamePause == false ){
					
					// 1. Update
					
					// Plants
					onUpdatePlantStatus();
					
					// Common
					onUpdate();
					
					// Holding arTSCoin across these five updates keeps touch and reward code from
					// changing the list while drops, bugs, weeds and dust add coins and
					// onUpdateCoinGain removes them.
					synchronized(arTSCoin) {
					// Water
					onUpdateWater();
					
					// Insecticide
					onUpdateInsecticide();
					
					// Weed
					onUpdateWeed();
					
					// Dust
					onUpdateDust();
					
					// Coin Gain
					onUpdateCoinGain();
					}
					
					// Common
					tsoInformationButton.onUpdate(0);
					tsoBackButton.onUpdate(0);
					tsoInformation.onUpdate(0);
					tsoSettingPanel.onUpdate(0);
					tsoNetworkPanel.onUpdate(0);
					tsArrowRed.onUpdate(0);
					
					// 2. Draw
					canvas = mHolder.lockCanvas();
					// lockCanvas returns null while the surface is not ready; the loop retries
					// until it gets a canvas or bExit is set, and a null after exit ends the
					// thread.
					while( canvas == null && bExit == false){
						canvas = mHolder.lockCanvas();
					}
										
					if( canvas == null ){
						break;
					}
					onDraw();
					
					/**
					 * Play Music
					 */
					MediaManager.O().playNextSoundArray();
					
					mHolder.unlockCanvasAndPost(canvas);
					
					canvas = null;
					iFPSCnt++;
					
					// Busy-wait until about 45 ms have passed since the last frame
					while( 45454545L > System.nanoTime() - startTime ){
					}
					// 45454545 ns is about 45.5 ms, so frames are capped near 22 per second; time
					// spent updating and drawing counts toward the wait.
					startTime = System.nanoTime();
										
				} 
				else{ 
					// Game Is Paused
					
					if( canvas != null ){
						onDrawPause();
						while( 45454545L > System.nanoTime() - startTime ){
						}
						startTime = System.nanoTime();
						mHolder.unlockCanvasAndPost(canvas);
					}					
				}
			}
			
		} // END - Run()
	};
	
	

	/**
	 * Scales a design x by Global's width factor; e.g. dw = 1.5 turns 400 into 600. GlobalY does
	 * the same with dh.
	 */
	public float GlobalX(float f){		
		return f * Global.O().dw;
	}
	
	public float GlobalY(float f){
		return f * Global.O().dh;
	}
	
	
	
	/**
	 * Maps mode codes to names for logging; codes without a case, such as naming (9990110), give
	 * "NO MODE".
	 */
	public String getGameModeText(){
		String sGameMode = "NO MODE";
		
		switch(Global.O().GAMEMODE){
		case 9990100: sGameMode = "GAME_MODE_SHOP"; break;		
		case 9990010: sGameMode = "MODE_MAIN"; break;
		case 9990020: sGameMode = "MODE_WATER"; break;
		case 9990030: sGameMode = "MODE_INSECTICIDE"; break;
		case 9990040: sGameMode = "MODE_WEED"; break;
		case 9990050: sGameMode = "MODE_DUST"; break;
		case 9990060: sGameMode = "MODE_NONCONTROLL"; break;
		case 9990070: sGameMode = "MODE_CHART"; break;
		case 9990080: sGameMode = "MODE_OTHER_SCREEN"; break;
		case 9990090: sGameMode = "MODE_SETTING"; break;
		case 9990095: sGameMode = "MODE_NETWORK"; break;
		}		
		
		return sGameMode;
	}
	
	
	/**
	 * Sets the in-purchase flag for every market, but starts a purchase only when MARKET_NAME is
	 * 80991030, mapping the shop item ID to its store SKU.
	 */
	public void purchaseItem(final int ITEM_ID){
		
		TSLog.v("CHECK", this, "purchaseItem ITEM_ID : " + ITEM_ID);
		
		String SKU = null;
		
		InAppPurchasing.setInAppPurchasing(true);
		
		
		if( Global.MARKET_NAME == 80991030 ){
		
		switch(ITEM_ID){

		// 1000(G)
		case 331600:
			SKU = "sg_gold_1000";					
		break;
		
		// 50000(S)
		case 131000:
			SKU = "sg_silver_50000";
		break;
		
		// 100(G)
		case 133130:
			SKU = "sg_gold_100";
		break;
				
		
		// 300(G)
		case 433100430:
			SKU = "sg_gold_300";
		break;
		
		
		// 500(G)
		case 33100150:
			SKU = "sg_gold_500";
		break;
		
		// 3000(G)
		case 331830070:
			SKU = "sg_gold_3000";
		break;
		
		// 10000(G)
		case 3310080:
			SKU = "sg_gold_10000";
		break;
		
		// 5000(S)		
		case 13100160:
			SKU = "sg_silver_5000";
		break;
		
		// 150000(S)
		case 23183000:
			SKU = "sg_silver_150000";
		break;
		
		// 500000(S)
		case 43100:
			SKU = "sg_silver_500000";
		break;
		
		
		case 22341403:
			SKU = "sg_medal_10";
		break;
		
		// 광고제거
		case 10100150:
			SKU = "sg_ad_free";		
		break;
		
		}
		
		TSLog.v("IAB", this, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.v("IAB", this, "인앱결제 직접 시작하는 부분");
		TSLog.v("IAB", this, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		
		gameMainActivity.buyCashItemLaunchPurchaseFlow(SKU,"springPurchased4422");
		
		}
			
	}
}
