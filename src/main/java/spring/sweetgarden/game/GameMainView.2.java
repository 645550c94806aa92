package spring.sweetgarden.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.TSServerAction;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.InitBitmap;
import ts.game.media.MediaManager;
import ts.util.TSCapture;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.TSMediaScanning;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

/**
 * Main game screen, drawn on a SurfaceView. It handles the watering, spray, scissors and rag
 * tools, the guides and the rating dialogs.
 */
public class GameMainView extends SurfaceView implements SurfaceHolder.Callback
{
	
	public GameMainActivity gameMainActivity;
	private SurfaceHolder mHolder;
	
	private TSO_Arrow_Red tsArrowRed;
	
/*** MiniManual ***/	
	public TSO_MiniManual miniManual;
	
/*** IAB ***/	
	private final String TAG_IAB = "IAB";
	
	private SharedPreferences.Editor pref_edit;
	
	
	private float x1 = 0.0f;
	private float y1 = 0.0f;
	
/*** Green Stroke ***/	
	private TSO_Informaion tsoInformation = new TSO_Informaion(7970020);
	
	private boolean bStrokePlant = false;
	private boolean bStrokePlantAnimCome = false;
	private boolean bStrokePlantUpdate = false;
	
/*** Background Upgrade ***/
	private boolean bTouchDown_BGMode = false;
	
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();
	private ArrayList<TSObjectInterface> arTSCoin = new ArrayList<TSObjectInterface>();
	
 /***  Water ***/
	private ArrayList<TSObjectInterface> arTSWaterBtn = new ArrayList<TSObjectInterface>();
	private ArrayList<TSO_WaterDrop> arTSWaterDrop = new ArrayList<TSO_WaterDrop>();
	public TSO_WaterComboGauge tsoWaterComboGauge = new TSO_WaterComboGauge();
	private float[] fArrWaterComboGrade = new float[2];
	private float[] fWaterComboCoin = new float[2];
	private int rndDropNum= 0;
	private int iWaterDropNumber= 0;
	private int iWaterDropFinishCnt= 0;

 /***  Insect ***/
	private ArrayList<TSObjectInterface> arTSInsectBtn = new ArrayList<TSObjectInterface>();	
	private ArrayList<TSObjectInterface> arTSInsect = new ArrayList<TSObjectInterface>();
	private TSO_Spray tsoSpray = new TSO_Spray();

 /***  Weed ***/
	private ArrayList<TSObjectInterface> arTSWeedBtn = new ArrayList<TSObjectInterface>();	
	private ArrayList<TSObjectInterface> arTSWeed = new ArrayList<TSObjectInterface>();
	private TSO_Scissors tsoScissors = new TSO_Scissors();
	
	private boolean bScissorsUsed = false;
	
	private float fScissorsStartX = 0.0f;	
	private float fScissorsStartY = 0.0f;
	/**
	 * Both cut sizes scale with GlobalY, so the cut box keeps its 160:40 ratio on any screen
	 * width.
	 */
	private float fScissorsWidthCut = GlobalY(160.0f);
	private float fScissorsHeightCut = GlobalY(40.0f);	
	private int iScissorsDirection = 0;
	
 /*** Dust ***/
	private ArrayList<TSObjectInterface> arTSDustBtn = new ArrayList<TSObjectInterface>();
	private TSO_Rag tsoDustRag = new TSO_Rag();
	
	private float dustBeforeX = 0.0f;
	private float dustBeforeY = 0.0f;
	
	private int dustUsing = 0;
	private int iRagSound_Cnt = 0;
	
	private ArrayList<TSObjectInterface> arTSDialog = new ArrayList<TSObjectInterface>();
	
/*** Water ***/
	private int iWaterCnt = 0;	
	private int iWaterNumber = 0;
	
	private boolean bTouchWatering = false;
	private boolean bWereWater = false;
	private boolean bGamePause = false;
	private boolean bOnBuyButton = false;
	private boolean bCoinTouched = false;
	
	private float dustX = 0.0f, dustY = 0.0f;	

	private Paint pntDust= new Paint();
	private int iDustAlpha = 0;
	
	private float fToolTouchDiff = 0;
		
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
	
	public int iCntB1 = 0;
	public int iCntB2 = 0;
	
/*** Manual ***/
	private boolean bGuiding = false;
	private int iOnlyThisButtonAvailable = -1;

/*** Guide ***/
	private boolean bGuide_First = false;
	private boolean bGuide_Sick = false;
	private boolean bGuide_Happy = false;
	private boolean bGuide_BGUpgrade = false;
	private boolean bGuide_Fertilizer = false;
	private boolean bGuide_Hope = false;	
	
	public GameMainView(GameMainActivity gameMainActivity)
	{
		super(gameMainActivity);
		this.gameMainActivity = gameMainActivity;
		// A sound is registered with addSoundPool before playSound is called for it.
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
		
		// The finishing dialog does not stop this constructor, so the rest of the setup still
		// runs.
		if(Global.O().checkTotalPlant() == true)
		{
			TSDialog.showOkDialogFinishApp(Global.O().getGameMainActivity(), R.string.sweet_garden, R.string.message_fail_to_check_total_plant);
		}		
		
        setFocusableInTouchMode(true);
        setFocusable(true);
        
		// The guide flags tested at the end of the constructor are read after this call.
		initManualInformation();
        
    	Global.O().GAMEMODE = 9990010;
		Global.O().checkTesterVersion(gameMainActivity);
		
		mHolder = this.getHolder();
		// The view receives surface create, change and destroy events through this callback.
		mHolder.addCallback(this);
		
		setPaint();
		
	    // This centers the dust bitmap in the 800x480 layout scaled by GlobalX/GlobalY. For
	    // example, with a scaled width of 800 and a dust width of 200, dustX = 400 - 100 = 300.
	    dustX = GlobalX(800.0f)/2.0f - BitmapManagerOld.O().getBitmapWidth(R.drawable.dust)/2.0f;
		dustY = GlobalY(480.0f)/2.0f - BitmapManagerOld.O().getBitmapHeight(R.drawable.dust)/2.0f;	
		
 		InitBitmap initBitmap = new InitBitmap();
 		initBitmap.initBitmap();
		
 		initMedia();	
 		
 		setObjectInitialize();
 		
 		animBaseUnitCome();
 		animStatusBarCome();
 		
 		Global.O().setPlantNameChnaged(true);
 		
 		// The health manual appears only at health 5000 or below and while iManual_Health is under
 		// 2. addHealthManualCount is called every time it is shown here.
 		if(Global.O().getPlantHealth() <= 5000 && gameMainActivity.iManual_Health <2)
		{
			miniManual.setAction(R.drawable.manual_health);
			gameMainActivity.addHealthManualCount();
		}
 		
 		// bGuiding is reset here so that it ends up true only when one of the guides below starts.
 		bGuiding = false;
 		
 		// Guides are shown only to players with little experience
 		if(Integer.parseInt(DataManager.O().loadUserEXP()) < 600)
 		{
	 		// This is an else-if chain, so at most one guide starts per view creation. The
	 		// priority is first, sick, happy, hope, fertilizer, background upgrade. Only the first
	 		// guide also opens a dialog besides the red arrow.
	 		if(bGuide_First == true)
	 		{
				bGuiding = true;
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
	 */
	public Handler dialogHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{				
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
				// The completion dialogs for cleaning, spraying, scissors and watering share this
				// shape. OK runs onBackKey_Update before dismissing. The server log is sent when
				// the dialog is shown, not when it is confirmed.
				case 5939430 :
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
							
							// The count is stored only when the player agrees to go to the store.
							// pref_edit must be assigned before this dialog can open.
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
					pref_edit.putInt("REQUEST_RATING", 1);
					pref_edit.commit();
					
					Intent intent = null;
					
					// Each market code sets its own store link. A new market code needs its own
					// case here, or intent stays null when it is started below.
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
				    intent = new Intent(Intent.ACTION_SENDTO, uri);
				    // NEW_TASK lets the mail app start as its own task.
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
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 1000 :
					TSCapture tsCapture = new TSCapture();					
					TSMediaScanning scanning = new TSMediaScanning();
					
					String extStorageDirectory = tsCapture.saveCapture(Global.O().getContext(), Global.O().getGameMainFrame()); 
					
					// A null path means the capture was not saved, so only the failure toast is
					// shown.
					if(extStorageDirectory != null)
					{
						TSToast.show(Global.O().getContext(), R.string.message_captured);
						// The saved file is scanned so that media apps can list it.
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
	
	private boolean bCapturing = false;
	private boolean bCaptureStart = false;
	private int iCaptureCnt = 0;
	private String strCaptureTime = "3";
	
	private boolean isShowRequestReview = false;

	boolean bCoinMustSave = false;
	
	private int[][] iArrDrawOrder = new int[1][2];
	
	private int iBigCnt = 0; 

	private boolean bSuccess = false;
	private boolean bWeedGold = false;
	private boolean bWeedC = false;
	private boolean bWeedB = false;
	private boolean bWeedA = false;	
	private boolean bWeedGone = false;
	
	private boolean bBugGold = false;
	private boolean bBugRed = false;
	private boolean bBugGray = false;
	private boolean bBugYellow = false;
	private boolean bBugGone = false;	
}
