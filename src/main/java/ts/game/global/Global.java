package ts.game.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import spring.sweetgarden.BuildConfig;
import spring.sweetgarden.R;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.db.TSEnDecoder;
import spring.sweetgarden.db.plant.PlantImageData;
import spring.sweetgarden.game.GameMainActivity;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.util.MD5;
import ts.util.TSLog;
import ts.util.TSRandom;
import ts.util.data.TSDataCrypto;
import ts.util.network.TSGetLoadUser;
import ts.util.network.TSWebSingle;
import ts.util.userinterface.TSToast;

/**
 * State shared by every screen of the game, reached through Global.O().
 *
 * It holds the display scale against the 800 x 480 base layout, the screen modes, the activities
 * and context handed from one screen to the next, the settings flags, the paints, and the user's
 * and current plant's values. The values are loaded from DataManager (setUserData, setPlantData)
 * and kept here so that the drawing threads can read them every frame:
 * - the user's numbers are kept in TSDataCrypto holders; getX(true) returns the checked value
 *   (getValue), getX(false) the plain copy for drawing (getDisplayValue);
 * - add and sub forms change the value and write it to DataManager at once;
 * - set forms change the value in memory only; the matching save form, saveAllDataUser or
 *   saveAllData_WithPlant writes it.
 *
 * The game server calls are at the end of the class.
 */
public class Global
{
	private static final String TAG = "Global";
	private static Global _Global;

	public static Global O()
	{
		if( _Global == null )
			_Global = new Global();
		return _Global;
	}

	private Global()
	{
		// Paints exist from the start because several units read a text size in their field
		// initialisers; setPaint sizes them for the screen.
		pntText = new Paint();
		pntTextDialog = new Paint();
		pntTextGold = new Paint();
		pntTextName = new Paint();
		pntTextStatusbar = new Paint();
		pntTextTitle = new Paint();
		pntBitmapAntiAlias = new Paint();
		setUserValuesEmpty();
		setDisplayRate(1.0f, 1.0f);
		bDisplayRateSet = false;
	}

	/*###################### MARKET / STATIC ###########################*/

	private static final int MARKET_TSTORE = 80991010;
	private static final int MARKET_TSTORE_2 = 80991011;
	private static final int MARKET_OLLEH = 80991020;
	public static final int MARKET_GOOGLE_PLAY = 80991030;
	/** The store this build is made for. */
	public static final int MARKET_NAME = MARKET_GOOGLE_PLAY;

	/**
	 * TSWebSingle sets this while it posts; the views read it when their version check ends.
	 */
	public static volatile boolean bNetworkChecking = false;

	/**
	 * Written by DataManager.loadUserData: [1] = 20000 when the stored UID is not this device's,
	 * 30000 when the user row fails its checksum (loadUserData then returns null).
	 */
	public static long[] lLongForce = new long[2];

	/** Market name sent in the "market" post field. */
	public static String getMarketName()
	{
		switch( MARKET_NAME )
		{
			case MARKET_TSTORE:
			case MARKET_TSTORE_2:	return "T_STORE";
			case MARKET_OLLEH:		return "OLLEH";
			case MARKET_GOOGLE_PLAY:	return "GOOGLE_PLAY";
			default:				return "UNKNOWN";
		}
	}

	/**
	 * How the game was started (StartGameActivity.START_FROM_*): 1 from the app, 2 from a widget,
	 * 3 from the notification.
	 */
	private static int iStartFromWidget = 1;

	public static void setStartFromWidget( int iStartFrom )
	{
		TSLog.e(TAG, Global.class, "(APP_START)[ Global ] setStartFromWidget() - " + iStartFrom);
		iStartFromWidget = iStartFrom;
	}
	public int getStartFromWidget(){ return iStartFromWidget; }

	/*###################### DISPLAY ###########################*/

	/** Width and height rates against the 800 x 480 base: 1280 x 720 gives 1.6 and 1.5. */
	public float dw = 1.0f;
	public float dh = 1.0f;
	private boolean bDisplayRateSet = false;
	private int iDisplayWidth = 800;
	private int iDisplayHeight = 480;

	/** Where a flying coin counter ends: the gold and silver numbers of the status bar. */
	public float posGoldX, posGoldY, posSilverX, posSilverY;
	/** Digit images 0..9 of a flying coin counter, then the coin drawn after the digits. */
	public final int[] arrNumberGold = { R.drawable.number_gold_0, R.drawable.number_gold_1, R.drawable.number_gold_2,
			R.drawable.number_gold_3, R.drawable.number_gold_4, R.drawable.number_gold_5, R.drawable.number_gold_6,
			R.drawable.number_gold_7, R.drawable.number_gold_8, R.drawable.number_gold_9, R.drawable.coin_gold };
	public final int[] arrNumberSilver = { R.drawable.number_silver_0, R.drawable.number_silver_1, R.drawable.number_silver_2,
			R.drawable.number_silver_3, R.drawable.number_silver_4, R.drawable.number_silver_5, R.drawable.number_silver_6,
			R.drawable.number_silver_7, R.drawable.number_silver_8, R.drawable.number_silver_9, R.drawable.coin_silver };
	/** Distance between the digits of a coin counter. */
	public float fTextSilverInterval;
	/** Size of one spray cloud. */
	public float fSprayAreaWidth, fSprayAreaHeight;
	/** Falling objects multiply their speed by this every frame. */
	public float fGravityAcc = 1.1f;
	/** Top and bottom of the deposit box list in the configure screen (set by ConfigureView). */
	public float fBox_MaxTop, fBox_MaxBot;
	/** Edges of the ad banner (set by the screens that place one). */
	public float fBannerTop, fBannerBottom;

	/** Milliseconds per frame of the drawing threads. */
	public long FPS = 33;
	/** Progress added per frame to a 0..1 slide; 0.05 gives a 20 frame slide. */
	public float FrameSecN = 0.05f;
	public float FrameSecN_Fast = 0.1f;

	public void setDisplaySize( int iWidth, int iHeight )
	{
		iDisplayWidth = iWidth;
		iDisplayHeight = iHeight;
	}
	public int getDisplayWidth(){ return iDisplayWidth; }
	public int getDisplayHeight(){ return iDisplayHeight; }

	/**
	 * Sets dw and dh and the positions that depend on them.
	 */
	public void setDisplayRate( float fWidthRate, float fHeightRate )
	{
		dw = fWidthRate;
		dh = fHeightRate;
		bDisplayRateSet = true;

		posGoldX = GlobalX(510.0f);
		posGoldY = GlobalY(10.0f);
		posSilverX = GlobalX(647.0f);
		posSilverY = GlobalY(10.0f);
		fTextSilverInterval = GlobalX(16.0f);
		fSprayAreaWidth = GlobalX(200.0f);
		fSprayAreaHeight = GlobalY(200.0f);
	}
	public boolean isDisplayRateSet(){ return bDisplayRateSet; }

	public float GlobalX( float x ){ return x * dw; }
	public float GlobalY( float y ){ return y * dh; }

	/*###################### MODES ###########################*/

	/** Garden modes: 9990010 main, 9990020 water, 9990030 spray, 9990040 weed, 9990050 clean,
	 *  9990070 chart, 9990090 setting, 9990095 network, 9990100 shop, 9990110 name. */
	public int GAMEMODE = 9990010;
	public int GAMEMODE_PRE = 9990010;
	/** Configure modes: 3333010 seed, 3333020 shop, 3333030 deposit box. */
	public int CONFIGUREMODE = 3333010;
	/** Screen: 1044410 game, 1044420 configure. */
	public int MODE = 1044410;

	public boolean bGAME_DOING = false;
	/** Set when the plant took damage while away; the garden shows its dialog once. */
	public boolean bGetDamage = false;
	/** Music volume; 100 means not read yet. */
	public int iVolumeSize = 100;
	/** Water combo gauge, 0..10000. */
	public int iWaterComboGauge = 0;
	/** Medals shown on the status bar. */
	public int iMedal = 0;
	/** Gift last received from the server, shown by the gift dialogs. */
	public int iGlobal_EventMedal = 0;
	public int iGlobal_EventGold = 0;
	public int iGlobal_EventSilver = 0;

	public int getEventMedal(){ return iGlobal_EventMedal; }
	public int getEventGold(){ return iGlobal_EventGold; }
	public int getEventSilver(){ return iGlobal_EventSilver; }

	public void setMode( int iMode ){ MODE = iMode; }

	/**
	 * Resets the touch, scroll and shop state of the screens before one is built.
	 */
	public void setInitState()
	{
		bTouchLock = false;
		fShopX = 0; fShopXbackground = 0; fShopXbackgroundOrigin = 0;
		fConfigureTouchXmove = 0; fConfigureTouchXOrigin = 0;
		fBoxPanelX = 0; fBoxPanelY = 0; fBoxPanelYOrigin = 0;
		bSeedTouchUp = false;
		bBoxIsCenter = true;
		iSelectedBoxNum = -1;
		bShopPanelComplete = false;
		bShopBGUpgrade = false;
		bShopBGUpgraded = false;
		setShopItem_Init();
	}

	/**
	 * Starts a play session: main modes, empty combo gauge and the plant's face from its values.
	 */
	public void init()
	{
		GAMEMODE = 9990010;
		GAMEMODE_PRE = 9990010;
		iWaterComboGauge = 0;
		if( iPlantID >= 0 ) setPlantFeel();
	}

	/*###################### CONTEXT / ACTIVITIES ###########################*/

	private Context mContext;
	private ConfigureActivity configureActivity;
	private GameMainActivity gameMainActivity;
	private volatile boolean bUsingDB = false;
	private int iWidgetId = 0;

	public void setContext( Context context ){ mContext = context; }
	public Context getContext(){ return mContext; }

	public void setConfigureActivity( ConfigureActivity activity ){ configureActivity = activity; }
	public ConfigureActivity getConfigureActivity(){ return configureActivity; }
	/** The configure activity as the view uses it: progress dialogs and planting. */
	public ConfigureActivity getConfigureInterface(){ return configureActivity; }

	/** Set by the garden activity when it starts. */
	public void setGameMainActivity( GameMainActivity activity ){ gameMainActivity = activity; }
	public GameMainActivity getGameMainActivity(){ return gameMainActivity; }

	private View gameMainFrame;

	/** The garden's layout (background, plant and view), which a capture saves. */
	public void setGameMainFrame( View frame ){ gameMainFrame = frame; }
	public View getGameMainFrame(){ return gameMainFrame; }

	/** Request 100: the configure screen's background work is over, so its progress closes. */
	public void getConfigureHandler( int iRequest )
	{
		TSLog.v(TAG, this, "getConfigureHandler() - " + iRequest);
		if( iRequest == 100 && configureActivity != null )
			configureActivity.dismissProgressDialog();
	}

	/** Saves the settings flags through the configure activity. */
	public void saveConfigureSetting()
	{
		if( configureActivity != null ) configureActivity.saveConfigureSetting();
	}

	/** LifeCycleReceiver holds this while it works on the databases; starting screens wait. */
	public void setUsingDB( boolean b ){ bUsingDB = b; }
	public boolean getUsingDB(){ return bUsingDB; }

	public void setWidgetId( int id ){ iWidgetId = id; }
	public int getWidgetId(){ return iWidgetId; }

	/*###################### SETTINGS ###########################*/

	private boolean bSoundOn = true, bBGMOn = true, bVibrationOn = true, bAlarmOn = true;
	private boolean bWeatherOn = false, bBatteryOn = true, bAnimationOn = true, bDialogOn = true;
	private boolean bNotificationOn = true, bManualOn = false, bAgreedLocation = false;
	private boolean bSleepMode = false, bNewPlant = false, bTouchLock = false;
	private int iHopeCnt = 0;
	private int iBGMid = 0;

	public void setSoundOn( boolean b ){ bSoundOn = b; }
	public boolean getSoundOn(){ return bSoundOn; }
	public void setBGMOn( boolean b ){ bBGMOn = b; }
	public boolean getBGMOn(){ return bBGMOn; }
	public void setVibrationOn( boolean b ){ bVibrationOn = b; }
	public boolean getVibrationOn(){ return bVibrationOn; }
	public void setAlarmOn( boolean b ){ bAlarmOn = b; }
	public boolean getAlarmOn(){ return bAlarmOn; }
	public void setWeatherOn( boolean b ){ bWeatherOn = b; }
	public boolean getWeatherOn(){ return bWeatherOn; }
	public void setBatteryOn( boolean b ){ bBatteryOn = b; }
	public boolean getBatteryOn(){ return bBatteryOn; }
	public void setAnimationOn( boolean b ){ bAnimationOn = b; }
	public boolean getAnimationOn(){ return bAnimationOn; }
	public void setDialogOn( boolean b ){ bDialogOn = b; }
	public boolean getDialogOn(){ return bDialogOn; }
	public void setNotificationOn( boolean b ){ bNotificationOn = b; }
	public boolean getNotificationOn(){ return bNotificationOn; }
	public void setManualOn( boolean b ){ bManualOn = b; }
	public boolean getManualOn(){ return bManualOn; }
	public void setAgreedLocation( boolean b ){ bAgreedLocation = b; }
	public boolean getAgreedLocation(){ return bAgreedLocation; }
	public void setSleepMode( boolean b ){ bSleepMode = b; }
	public boolean getSleepMode(){ return bSleepMode; }
	public void setNewPlant( boolean b ){ bNewPlant = b; }
	public void setHopeCnt( int cnt ){ iHopeCnt = cnt; }
	public void setTouchLock( boolean b ){ bTouchLock = b; }
	public boolean getTouchLock(){ return bTouchLock; }

	/**
	 * iBGM is the track number MediaManager plays (playBGM_Number); iID only names the caller or
	 * the music item in the log.
	 */
	public void setBGMid( int iBGM, int iID )
	{
		TSLog.v(TAG, this, "setBGMid() - BGM : " + iBGM + " ID : " + iID);
		iBGMid = iBGM;
	}
	public int getBGMid(){ return iBGMid; }

	/*###################### PAINTS ###########################*/

	public Paint pntText, pntTextDialog, pntTextGold, pntTextName, pntTextStatusbar, pntTextTitle;
	public Paint pntBitmapAntiAlias;

	/** Sizes the text paints for the current dh. */
	public void setPaint()
	{
		setTextPaint(pntText, 20.0f, Color.BLACK, false);
		setTextPaint(pntTextDialog, 20.0f, Color.DKGRAY, false);
		setTextPaint(pntTextGold, 22.0f, Color.rgb(120, 80, 0), true);
		setTextPaint(pntTextName, 22.0f, Color.rgb(51, 34, 51), true);
		setTextPaint(pntTextStatusbar, 20.0f, Color.WHITE, true);
		setTextPaint(pntTextTitle, 26.0f, Color.BLACK, true);
		pntBitmapAntiAlias.setAntiAlias(true);
		pntBitmapAntiAlias.setFilterBitmap(true);
	}

	private void setTextPaint( Paint p, float fSize, int iColor, boolean bBold )
	{
		p.setAntiAlias(true);
		p.setTextSize(GlobalY(fSize));
		p.setColor(iColor);
		p.setFakeBoldText(bBold);
	}

	/*###################### RANDOM / VERSION ###########################*/

	public Random getRnd(){ return TSRandom.O().getRnd(); }

	/** A type number 1..12 inside one seed group (DataManager.getPlantTypeID adds the group). */
	public int getRandomPlantType(){ return TSRandom.O().nextInt(12) + 1; }

	public long getVersionCode()
	{
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			if( Build.VERSION.SDK_INT >= 28 ) return pi.getLongVersionCode();
			return pi.versionCode;
		} catch( Exception e ) {
			return BuildConfig.VERSION_CODE;
		}
	}

	public String getVersionName()
	{
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			if( pi.versionName != null ) return pi.versionName;
		} catch( Exception e ) {
			TSLog.e(TAG, this, "getVersionName() - no package info");
		}
		return BuildConfig.VERSION_NAME;
	}

	/*###################### DEVICE CHECKS ###########################*/

	/**
	 * Logs whether the device runs an ARM ABI. The game has no native code, so other ABIs play
	 * the same; the answer is only reported.
	 */
	public boolean checkARM( Activity activity )
	{
		String strAbi = (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) ? Build.SUPPORTED_ABIS[0] : "";
		boolean bARM = strAbi != null && strAbi.startsWith("arm");
		TSLog.e(TAG, this, "[ Global ] checkARM() - " + activity.getClass().getSimpleName() + " ABI : " + strAbi + " ARM : " + bARM);
		return bARM;
	}

	/**
	 * A debug build tells the tester which build runs; a release build only logs.
	 */
	public void checkTesterVersion( Activity activity )
	{
		TSLog.e(TAG, this, "[ Global ] checkTesterVersion() - " + BuildConfig.BUILD_TYPE + " v" + getVersionName());
		if( BuildConfig.DEBUG )
			TSToast.show(activity, "[" + BuildConfig.BUILD_TYPE + "] v" + getVersionName());
	}

	/**
	 * True when the user's stored plant count (user data14) is not the number of plant rows.
	 * Every path that adds or removes a plant keeps the two equal (makePlantInServer plus
	 * saveUserTotalPlant, SetPlantWidget, deletePlant), so a difference means edited data and the
	 * callers close the game.
	 */
	public boolean checkTotalPlant()
	{
		int iStored = Integer.parseInt(DataManager.O().loadUserTotalPlant());
		int iRows = DataManager.O().getTotalPlant();
		TSLog.e(TAG, this, "[ Global ] checkTotalPlant() - stored : " + iStored + " rows : " + iRows);
		return iStored != iRows;
	}

	/*###################### IDENTITY ###########################*/

	/** Key of the identity encoding, beside DataManager's userDrop and plantDrop. */
	private final int netDrop = 1919;
	private final TSEnDecoder enc = new TSEnDecoder();
	private String strUID;

	private String encode( String value )
	{
		return enc.Encrypt(value.getBytes(), netDrop);
	}

	/**
	 * This install's id: kept in the "SETTING" preferences under "UID", first made from
	 * ANDROID_ID or, when there is none, a random UUID.
	 */
	public String getUID_Non()
	{
		if( strUID != null ) return strUID;
		SharedPreferences pref = mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
		String uid = pref.getString("UID", null);
		if( uid == null || uid.length() == 0 ) {
			uid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if( uid == null || uid.length() == 0 || uid.equalsIgnoreCase("null") )
				uid = UUID.randomUUID().toString().replace("-", "");
			pref.edit().putString("UID", uid).commit();
		}
		strUID = uid;
		return strUID;
	}

	public String getUID_Enc(){ return encode(getUID_Non()); }
	/** No games-service account is used, so the id is empty. */
	public String getUID_GPGS_Enc(){ return encode(""); }
	public String getAppId_Enc(){ return encode(BuildConfig.APPLICATION_ID); }
	public String getMarketName_Enc(){ return encode(getMarketName()); }
	public String getOSVersionCode_Enc(){ return encode(Integer.toString(Build.VERSION.SDK_INT)); }
	public String getCountyName_Enc(){ return encode(getLocale().getCountry()); }
	public String getLanguageName_Enc(){ return encode(getLocale().getLanguage()); }

	private Locale getLocale()
	{
		if( mContext != null ) return mContext.getResources().getConfiguration().locale;
		return Locale.getDefault();
	}

	/*###################### USER DATA ###########################*/

	/*
	 * loadUserData index i is user data(i+1): 2 exp, 3 gold, 4 silver, 5 deposit box, 6 hope,
	 * 7 combo, 8 water, 9 spray, 10 scissors, 11 rag, 12 selected background, 13 total plant,
	 * 14 date, 15 + 2t and 16 + 2t background t level and exp, 32 on widget, 33 moon,
	 * 35 medal, 36 ad, 37 collection, 38 name.
	 */
	private TSDataCrypto cryExp, cryGold, crySilver, cryDepositBox, cryHope, cryCombo;
	private TSDataCrypto cryWater, crySpray, cryScissors, cryRag, cryTotalPlant;
	private TSDataCrypto cryOnWidget, cryMoon, cryMedal, cryAd;
	private String strUserName = "";
	private String strUserCollection = "";
	private int[] arBGLevel = new int[10];
	private int[] arBGExp = new int[10];

	/** set forms not yet written. */
	private boolean bDirtyHope, bDirtyMoon, bDirtyCombo, bDirtyOnWidget, bDirtyAd, bDirtySpray;

	private void setUserValuesEmpty()
	{
		cryExp = new TSDataCrypto(0); cryGold = new TSDataCrypto(0); crySilver = new TSDataCrypto(0);
		cryDepositBox = new TSDataCrypto(0); cryHope = new TSDataCrypto(0); cryCombo = new TSDataCrypto(0);
		cryWater = new TSDataCrypto(0); crySpray = new TSDataCrypto(0); cryScissors = new TSDataCrypto(0);
		cryRag = new TSDataCrypto(0); cryTotalPlant = new TSDataCrypto(0); cryOnWidget = new TSDataCrypto(0);
		cryMoon = new TSDataCrypto(0); cryMedal = new TSDataCrypto(0); cryAd = new TSDataCrypto(0);
	}

	/**
	 * Takes the user row from DataManager.loadUserData. A null row failed its checksum
	 * (lLongForce[1] says why): the values are then dropped, not kept, so nothing plays on with
	 * them and the next use of a user value stops the game.
	 */
	public void setUserData( String[] UD )
	{
		if( UD == null ) {
			TSLog.e(TAG, this, "[ Global ] setUserData() - user data failed its check : " + lLongForce[1]);
			cryExp = cryGold = crySilver = cryDepositBox = cryHope = cryCombo = null;
			cryWater = crySpray = cryScissors = cryRag = cryTotalPlant = null;
			cryOnWidget = cryMoon = cryMedal = cryAd = null;
			return;
		}
		cryExp = new TSDataCrypto(Long.parseLong(UD[2]));
		cryGold = new TSDataCrypto(Long.parseLong(UD[3]));
		crySilver = new TSDataCrypto(Long.parseLong(UD[4]));
		cryDepositBox = new TSDataCrypto(Long.parseLong(UD[5]));
		cryHope = new TSDataCrypto(Long.parseLong(UD[6]));
		cryCombo = new TSDataCrypto(Long.parseLong(UD[7]));
		cryWater = new TSDataCrypto(Long.parseLong(UD[8]));
		crySpray = new TSDataCrypto(Long.parseLong(UD[9]));
		cryScissors = new TSDataCrypto(Long.parseLong(UD[10]));
		cryRag = new TSDataCrypto(Long.parseLong(UD[11]));
		cryTotalPlant = new TSDataCrypto(Long.parseLong(UD[13]));
		for( int t = 0; t < 10; t++ ) {
			arBGLevel[t] = (int) Long.parseLong(UD[15 + 2 * t]);
			arBGExp[t] = (int) Long.parseLong(UD[16 + 2 * t]);
		}
		cryOnWidget = new TSDataCrypto(Long.parseLong(UD[32]));
		cryMoon = new TSDataCrypto(Long.parseLong(UD[33]));
		cryMedal = new TSDataCrypto(Long.parseLong(UD[35]));
		cryAd = new TSDataCrypto(Long.parseLong(UD[36]));
		strUserCollection = UD[37];
		strUserName = UD[38];
		iMedal = cryMedal.getValue();
		bDirtyHope = bDirtyMoon = bDirtyCombo = bDirtyOnWidget = bDirtyAd = bDirtySpray = false;
	}

	private int value( TSDataCrypto cry, boolean bCheck )
	{
		return bCheck ? cry.getValue() : (int) cry.getDisplayValue();
	}

	public String getUserName(){ return strUserName; }
	public String getUserCollection(){ return strUserCollection; }
	public int getUserExp(){ return cryExp.getValue(); }
	public int getUserTotalPlant(){ return cryTotalPlant.getValue(); }

	// ----- gold
	public int getUserGold( boolean bCheck ){ return value(cryGold, bCheck); }
	public void addUserGold( int iGold )
	{
		cryGold.setValue(cryGold.getValue() + (long) iGold);
		saveUserGold();
	}
	/** False, and nothing taken, when there is not enough gold. */
	public boolean subUserGold( int iGold )
	{
		int iNow = cryGold.getValue();
		if( iNow - iGold < 0 ) return false;
		cryGold.setValue(iNow - iGold);
		saveUserGold();
		return true;
	}
	public void saveUserGold(){ DataManager.O().saveUserGold(cryGold.getValue()); }

	// ----- silver
	public int getUserSilver( boolean bCheck ){ return value(crySilver, bCheck); }
	public void addUserSilver( int iSilver )
	{
		crySilver.setValue(crySilver.getValue() + (long) iSilver);
		saveUserSilver();
	}
	/** False, and nothing taken, when there is not enough silver (DataManager.subUserSilver). */
	public boolean subUserSilver( int iSilver )
	{
		int iNow = crySilver.getValue();
		if( iNow - iSilver < 0 ) return false;
		crySilver.setValue(iNow - iSilver);
		saveUserSilver();
		return true;
	}
	public void saveUserSilver(){ DataManager.O().saveUserSilver(crySilver.getValue()); }

	// ----- medal
	public int getUserMedal( boolean bCheck ){ return value(cryMedal, bCheck); }
	public void addUserMedal( int iAdd )
	{
		cryMedal.setValue(cryMedal.getValue() + (long) iAdd);
		iMedal = cryMedal.getValue();
		saveUserMedal();
	}
	/** False, and nothing taken, when there are not enough medals. */
	public boolean subUserMedal( int iSub )
	{
		int iNow = cryMedal.getValue();
		if( iNow - iSub < 0 ) return false;
		cryMedal.setValue(iNow - iSub);
		iMedal = cryMedal.getValue();
		saveUserMedal();
		return true;
	}
	public void saveUserMedal(){ DataManager.O().saveUserMedal(cryMedal.getValue()); }

	// ----- deposit box
	public int getUserDepositBox( boolean bCheck ){ return value(cryDepositBox, bCheck); }
	public void addUserDepositBox( int iAdd )
	{
		cryDepositBox.setValue(cryDepositBox.getValue() + (long) iAdd);
		DataManager.O().saveUserDepositBox(cryDepositBox.getValue());
	}

	// ----- hope and moon, 0..10000 (DataManager.addUserHope, addUserMoon)
	public int getUserHope( boolean bCheck ){ return value(cryHope, bCheck); }
	public void addUserHope( int iAdd )
	{
		cryHope.setValue(Math.min(10000, cryHope.getValue() + iAdd));
		saveUserHope();
	}
	public synchronized void setUserHope( int iHope ){ cryHope.setValue(iHope); bDirtyHope = true; }
	public synchronized void saveUserHope(){ DataManager.O().saveUserHope(cryHope.getValue()); bDirtyHope = false; }

	public int getUserMoon( boolean bCheck ){ return value(cryMoon, bCheck); }
	public void addUserMoon( int iAdd )
	{
		cryMoon.setValue(Math.min(10000, cryMoon.getValue() + iAdd));
		saveUserMoon();
	}
	public synchronized void setUserMoon( int iMoon ){ cryMoon.setValue(iMoon); bDirtyMoon = true; }
	public synchronized void saveUserMoon(){ DataManager.O().saveUserMoon(cryMoon.getValue()); bDirtyMoon = false; }

	// ----- widget event: 0 none, 1 planted from a widget, 2 reward taken
	public int getUserOnWidget( boolean bCheck ){ return value(cryOnWidget, bCheck); }
	public synchronized void setUserOnWidget( int iOnWidget ){ cryOnWidget.setValue(iOnWidget); bDirtyOnWidget = true; }
	public synchronized void saveUserOnWidget(){ DataManager.O().saveUserOnWidget(cryOnWidget.getValue()); bDirtyOnWidget = false; }

	// ----- ad removal bought: 1
	public int getUserAd(){ return (int) cryAd.getDisplayValue(); }
	public synchronized void setUserAd( int iAd ){ cryAd.setValue(iAd); bDirtyAd = true; }

	// ----- water combo: counted in memory, written by saveUserCombo
	public int getUserCombo(){ return (int) cryCombo.getDisplayValue(); }
	public synchronized void addUserCombo(){ cryCombo.setValue(cryCombo.getValue() + 1); bDirtyCombo = true; }
	public synchronized void setUserCombo( int iCombo ){ cryCombo.setValue(iCombo); bDirtyCombo = true; }
	public synchronized void saveUserCombo(){ DataManager.O().saveUserCombo(cryCombo.getValue()); bDirtyCombo = false; }

	// ----- tools; a sub that would go below 0 leaves 0 and answers false (DataManager rules)
	public int getUserWaterQuantity(){ return (int) cryWater.getDisplayValue(); }
	public void addUserWaterQuantity( int iAdd )
	{
		cryWater.setValue(cryWater.getValue() + (long) iAdd);
		DataManager.O().saveUserWaterQuantity(cryWater.getValue());
	}
	public boolean subUserWaterQuantity( int iSub )
	{
		int iLeft = cryWater.getValue() - iSub;
		cryWater.setValue(Math.max(0, iLeft));
		DataManager.O().saveUserWaterQuantity(cryWater.getValue());
		return iLeft >= 0;
	}

	public int getUserSprayQuantity(){ return (int) crySpray.getDisplayValue(); }
	public void addUserSprayQuantity( int iAdd )
	{
		crySpray.setValue(crySpray.getValue() + (long) iAdd);
		DataManager.O().saveUserSprayQuantity(crySpray.getValue());
	}
	public boolean subUserSprayQuantity( int iSub )
	{
		int iLeft = crySpray.getValue() - iSub;
		crySpray.setValue(Math.max(0, iLeft));
		DataManager.O().saveUserSprayQuantity(crySpray.getValue());
		return iLeft >= 0;
	}
	public synchronized void setUserSprayQuantity( int iSpray ){ crySpray.setValue(iSpray); bDirtySpray = true; }

	public int getUserScissorsQuantity(){ return (int) cryScissors.getDisplayValue(); }
	public void addUserScissorsQuantity( int iAdd )
	{
		cryScissors.setValue(cryScissors.getValue() + (long) iAdd);
		DataManager.O().saveUserScissorsQuantity(cryScissors.getValue());
	}
	public boolean subUserScissorsQuantity( int iSub )
	{
		int iLeft = cryScissors.getValue() - iSub;
		cryScissors.setValue(Math.max(0, iLeft));
		DataManager.O().saveUserScissorsQuantity(cryScissors.getValue());
		return iLeft >= 0;
	}

	/** The rag (glove) quantity, user data12. */
	public int getUserRagQuantity(){ return (int) cryRag.getDisplayValue(); }
	public void addUserRagQuantity( int iAdd )
	{
		cryRag.setValue(cryRag.getValue() + (long) iAdd);
		DataManager.O().saveUserRagQuantity(cryRag.getValue());
	}
	public boolean subUserRagQuantity( int iSub )
	{
		int iLeft = cryRag.getValue() - iSub;
		cryRag.setValue(Math.max(0, iLeft));
		DataManager.O().saveUserRagQuantity(cryRag.getValue());
		return iLeft >= 0;
	}

	// ----- backgrounds, from the loaded row; levels 6..9 read 5 as in DataManager.loadUserBG_Level
	public int getUserBGLevel( int type )
	{
		int iLevel = arBGLevel[type];
		return (iLevel > 5 && iLevel < 10) ? 5 : iLevel;
	}
	public int getUserBGLevelOriginal( int type ){ return arBGLevel[type]; }
	public int getUserBGEXP( int type ){ return arBGExp[type]; }

	/**
	 * Writes the set forms not yet written. The add and sub forms wrote their values already,
	 * and values other code wrote straight to DataManager are left as they are.
	 */
	public synchronized void saveAllDataUser()
	{
		TSLog.v(TAG, this, "saveAllDataUser()");
		if( bDirtyHope ) saveUserHope();
		if( bDirtyMoon ) saveUserMoon();
		if( bDirtyCombo ) saveUserCombo();
		if( bDirtyOnWidget ) saveUserOnWidget();
		if( bDirtyAd ) { DataManager.O().saveUserAd(cryAd.getValue()); bDirtyAd = false; }
		if( bDirtySpray ) { DataManager.O().saveUserSprayQuantity(crySpray.getValue()); bDirtySpray = false; }
	}

	/**
	 * saveAllDataUser plus the plant's unwritten values, then the plant is read again so that
	 * changes other code made to it in DataManager show here.
	 */
	public void saveAllData_WithPlant()
	{
		saveAllDataUser();
		if( iPlantID < 0 ) return;
		if( bDirtyComplete ) savePlantComplete();
		if( bDirtyPot ) { DataManager.O().savePlantPotType(iPlantID, strPlantPot, true); bDirtyPot = false; }
		String[] PD = DataManager.O().loadPlant(iPlantID, true, 9);
		if( PD != null ) setPlantData(PD);
	}

	/*###################### PLANT COUNT ###########################*/

	private int iPlantCount = 0;
	private String strTotalPlant = "0/0";

	/**
	 * Counts the plant rows and reads the user's plant count and boxes again; the status bar
	 * shows "plants/boxes".
	 */
	public void setTotalPlant()
	{
		iPlantCount = DataManager.O().getTotalPlant();
		cryTotalPlant.setValue(Long.parseLong(DataManager.O().loadUserTotalPlant()));
		cryDepositBox.setValue(Long.parseLong(DataManager.O().loadUserDepositBox()));
		strTotalPlant = iPlantCount + "/" + cryDepositBox.getValue();
	}
	public int getPlantCount(){ return iPlantCount; }
	public String getTotalPlant(){ return strTotalPlant; }

	/*###################### PLANT DATA ###########################*/

	/*
	 * loadPlant index: 0 _id, 3 type, 4 water, 5 happy, 6 growth, 7 health, 8 clean, 9 insects,
	 * 10 weeds, 11 fertilizer, 12 supplement, 13 music, 14 friend, 15 damage, 16 complete,
	 * 17 pot, 18 widget id, 19 birthday, 21 name.
	 */
	private int iPlantID = -1;
	private int iPlantType, iPlantWater, iPlantHappy, iPlantGrowth, iPlantHealth, iPlantClean;
	private int iPlantInsects, iPlantWeeds, iPlantFertilizer, iPlantSupplement, iPlantMusic;
	private int iPlantFriend, iPlantComplete;
	private String strPlantPot = "", strPlantBirthday = "", strPlantName = "";
	private boolean bDirtyComplete, bDirtyPot;
	private boolean bPlantNameChanged = false;

	/**
	 * Takes a plant row from DataManager.loadPlant. A null row (no such plant) keeps the plant
	 * that was loaded before.
	 */
	public void setPlantData( String[] PD )
	{
		if( PD == null ) {
			TSLog.e(TAG, this, "[ Global ] setPlantData() - no plant data");
			return;
		}
		iPlantID = Integer.parseInt(PD[0]);
		iPlantType = Integer.parseInt(PD[3]);
		iPlantWater = Integer.parseInt(PD[4]);
		iPlantHappy = Integer.parseInt(PD[5]);
		iPlantGrowth = Integer.parseInt(PD[6]);
		iPlantHealth = Integer.parseInt(PD[7]);
		iPlantClean = Integer.parseInt(PD[8]);
		iPlantInsects = Integer.parseInt(PD[9]);
		iPlantWeeds = Integer.parseInt(PD[10]);
		iPlantFertilizer = Integer.parseInt(PD[11]);
		iPlantSupplement = Integer.parseInt(PD[12]);
		iPlantMusic = Integer.parseInt(PD[13]);
		iPlantFriend = Integer.parseInt(PD[14]);
		iPlantComplete = Integer.parseInt(PD[16]);
		strPlantPot = PD[17];
		strPlantBirthday = PD[19];
		strPlantName = PD[21];
		bDirtyComplete = bDirtyPot = false;
		iPlantFeel = 0;
		setPlantFeel();
	}

	public int getPlantWater(){ return iPlantWater; }
	public int getPlantHappy(){ return iPlantHappy; }
	public int getPlantGrowth(){ return iPlantGrowth; }
	public int getPlantHealth(){ return iPlantHealth; }
	public int getPlantClean(){ return iPlantClean; }
	public int getPlantInsects(){ return iPlantInsects; }
	public int getPlantWeeds(){ return iPlantWeeds; }
	public int getPlantFertilizer(){ return iPlantFertilizer; }
	public int getPlantSupplement(){ return iPlantSupplement; }
	public int getPlantMusic(){ return iPlantMusic; }
	public int getPlantFriend(){ return iPlantFriend; }
	public int getPlantComplete(){ return iPlantComplete; }
	public String getPlantBirthday(){ return strPlantBirthday; }
	public String getPlantName(){ return strPlantName; }
	/** The plant's name as stored now. */
	public String getPlantDataName(){ return DataManager.O().loadPlantName(iPlantID, true); }
	/** The plant's kind, e.g. the tulip's name string. */
	public String getPlantRace()
	{
		int iRes = DataManager.O().getPlantName(iPlantType);
		return (iRes == 0 || mContext == null) ? "" : mContext.getString(iRes);
	}

	/** true after a rename: the name is read again and the name button places it anew. */
	public void setPlantNameChnaged( boolean b )
	{
		if( b && iPlantID >= 0 ) strPlantName = DataManager.O().loadPlantName(iPlantID, true);
		bPlantNameChanged = b;
	}
	public boolean getPlantNameChnaged(){ return bPlantNameChanged; }

	private int clamp( int v ){ return v < 0 ? 0 : (v > 10000 ? 10000 : v); }

	/** Plant values are written only while a plant is loaded. */
	private boolean hasPlant(){ return iPlantID >= 0; }

	/*
	 * The plant forms write the current plant by its _id. The boolean of addPlantClean and
	 * subPlantWeed is DataManager's bPlantID (key by _id or by widget id); both name this plant,
	 * and a widget id of -1 would match every plant off a widget, so the _id is used either way.
	 */
	public void addPlantWater( int iAdd )
	{
		iPlantWater = clamp(iPlantWater + iAdd);
		if( hasPlant() ) DataManager.O().savePlantWater(iPlantID, iPlantWater, true);
	}
	public void addPlantHappy( int iAdd )
	{
		iPlantHappy = clamp(iPlantHappy + iAdd);
		if( hasPlant() ) DataManager.O().savePlantHappy(iPlantID, iPlantHappy, true);
	}
	public void subPlantHappy( int iSub ){ addPlantHappy(-iSub); }
	public void addPlantHealth( int iAdd )
	{
		iPlantHealth = clamp(iPlantHealth + iAdd);
		if( hasPlant() ) DataManager.O().savePlantHealth(iPlantID, iPlantHealth, true);
	}
	public void addPlantClean( int iAdd, boolean bPlantID )
	{
		iPlantClean = clamp(iPlantClean + iAdd);
		if( hasPlant() ) DataManager.O().savePlantClean(iPlantID, iPlantClean, true);
	}
	public void addPlantFertilizer( int iAdd )
	{
		iPlantFertilizer = clamp(iPlantFertilizer + iAdd);
		if( hasPlant() ) DataManager.O().savePlantFertilizer(iPlantID, iPlantFertilizer, true);
	}
	public void addPlantSupplement( int iAdd )
	{
		iPlantSupplement = clamp(iPlantSupplement + iAdd);
		if( hasPlant() ) DataManager.O().savePlantSupplement(iPlantID, iPlantSupplement, true);
	}
	/** Music is shown as a 0..10000 gauge. */
	public void addPlantMusic( int iAdd )
	{
		iPlantMusic = clamp(iPlantMusic + iAdd);
		if( hasPlant() ) DataManager.O().savePlantMusic(iPlantID, iPlantMusic, true);
	}
	public void subPlantMusic( int iSub ){ addPlantMusic(-iSub); }
	/** Growth stops at 7644, the last stage (DataManager.savePlantGrowth). */
	public void addPlantGrowth( int iAdd )
	{
		iPlantGrowth = Math.min(7644, iPlantGrowth + iAdd);
		if( hasPlant() ) DataManager.O().savePlantGrowth(iPlantID, iPlantGrowth, true);
	}
	public void subPlantInsects( int iSub )
	{
		iPlantInsects = Math.max(0, iPlantInsects - iSub);
		if( hasPlant() ) DataManager.O().savePlantInsects(iPlantID, iPlantInsects, true);
	}
	public void subPlantWeed( int iSub, boolean bPlantID )
	{
		iPlantWeeds = Math.max(0, iPlantWeeds - iSub);
		if( hasPlant() ) DataManager.O().savePlantWeeds(iPlantID, iPlantWeeds, true);
	}

	public void setPlantComplete( int iComplete ){ iPlantComplete = iComplete; bDirtyComplete = true; }
	public void savePlantComplete()
	{
		if( iPlantID < 0 ) return;
		DataManager.O().saveplantComplete(iPlantID, iPlantComplete, true);
		bDirtyComplete = false;
	}

	/*
	 * Pots: the pot item at index k here is pot k of DataManager.getPotImage (the shop's item
	 * images name them: normal, milk pack, mouse, ...). The pot string keeps one character per pot:
	 * '0' not owned, '1' owned, '9' the pot in use (DataManager.getPotImage draws the first '9').
	 */
	private static final java.util.List<Integer> POT_ITEMS = java.util.Arrays.asList(3350010, 3350060,
			3350020, 3350030, 3350040, 3350050, 3350070, 3350080, 3350090, 3350100);
	private int getPotIndex( int ITEM_CODE ){ return POT_ITEMS.indexOf(ITEM_CODE); }

	/** Puts the pot in use and keeps the one it replaces as owned; bSave writes it at once. */
	public void setPlantPot( int ITEM_CODE, boolean bSave )
	{
		int iPot = getPotIndex(ITEM_CODE);
		StringBuilder sb = new StringBuilder(strPlantPot);
		while( sb.length() <= iPot ) sb.append('0');
		for( int i = 0; i < sb.length(); i++ ) {
			if( sb.charAt(i) == '9' ) sb.setCharAt(i, '1');
		}
		sb.setCharAt(iPot, '9');
		strPlantPot = sb.toString();
		bDirtyPot = true;
		if( bSave && iPlantID >= 0 ) {
			DataManager.O().savePlantPotType(iPlantID, strPlantPot, true);
			bDirtyPot = false;
		}
	}

	/**
	 * Pots are bought once: owned when their character is not '0'. The ad removal (10100150) is
	 * bought when the user's ad value is 1. Other items are bought again each time.
	 */
	public boolean isItemBought( int itemId )
	{
		if( itemId == 10100150 ) return getUserAd() == 1;
		if( itemId >= 3350010 && itemId <= 3350100 ) {
			int iPot = getPotIndex(itemId);
			return iPot < strPlantPot.length() && strPlantPot.charAt(iPot) != '0';
		}
		return false;
	}

	/*###################### PLANT FACE / GARDEN VIEWS ###########################*/

	/*
	 * Feel codes: 331501..331507 the plant's state as in DataManager.getPlantImage (331506 sick,
	 * 331507 sleeping), 331508 poked, 331509 stroked, 331510 calm while a panel is open. The
	 * garden draws states only, so the last three show the angry, love and normal faces.
	 */
	private int iPlantFeel = 0;
	private int[] gamePlantImage = new int[10];
	private Handler mainHandler;
	private final Runnable feelReturn = new Runnable() {
		@Override
		public void run() { setPlantFeel(); }
	};

	public void setGamePlantImage( int[] arImage ){ gamePlantImage = arImage; }
	public int[] getGamePlantImage(){ return gamePlantImage; }

	/** The feel that follows from the plant's values. */
	public void setPlantFeel()
	{
		int iFeel;
		if( iPlantInsects <= 0 && iPlantWeeds <= 0 && iPlantWater >= 9000 && iPlantClean >= 9000 && iPlantHappy >= 9000 )
			iFeel = 331502;
		else if( iPlantInsects <= 3 && iPlantWeeds <= 3 && iPlantWater >= 2000 && iPlantClean >= 6500 )
			iFeel = 331501;
		else if( iPlantHappy < 3000 )
			iFeel = 331503;
		else
			iFeel = 331504;
		if( iPlantHealth < 3000 ) iFeel = 331506;
		else if( bSleepMode && (iFeel == 331501 || iFeel == 331502) ) iFeel = 331507;
		setPlantFeel(iFeel);
	}

	public void setPlantFeel( int iFeel )
	{
		if( iFeel == iPlantFeel ) return;
		iPlantFeel = iFeel;

		int iStatus;
		switch( iFeel ) {
			case 331508: iStatus = 331503; break;
			case 331509: iStatus = 331502; break;
			case 331510: iStatus = 331504; break;
			default: iStatus = iFeel; break;
		}
		gamePlantImage = new PlantImageData().getImageArray(iPlantType,
				DataManager.O().getGrowthCompareWithGeneration(iPlantGrowth), iStatus, bAnimationOn, iPlantGrowth < 0);
		if( isGardenShown() ) gameMainActivity.showPlant();
	}

	/** Keeps the present feel for this many milliseconds, then goes back to the plant's own. */
	public void setPlantFeel( long lMillis )
	{
		if( mainHandler == null ) mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.removeCallbacks(feelReturn);
		mainHandler.postDelayed(feelReturn, lMillis);
	}

	/** The garden shows the pot in use (after one is bought or set). */
	public void plantActivity_Re_Pot()
	{
		if( isGardenShown() ) gameMainActivity.showGardenBackground();
	}

	/** The garden shows the background just selected. */
	public void plantActivity_Re_BG()
	{
		if( isGardenShown() ) gameMainActivity.showGardenBackground();
	}

	/** The shop closed: the garden shows the selected background again. */
	public void plantActivity_Change_BG()
	{
		if( isGardenShown() ) gameMainActivity.showGardenBackground();
	}

	private boolean isGardenShown()
	{
		return gameMainActivity != null && !gameMainActivity.isFinishing() && !gameMainActivity.isDestroyed();
	}

	/*###################### GARDEN OBJECTS ###########################*/

	private ArrayList<TSObjectInterface> arInsect = new ArrayList<TSObjectInterface>();
	private ArrayList<TSObjectInterface> arWeed = new ArrayList<TSObjectInterface>();
	private ArrayList<TSObjectInterface> arCoin = null;

	/** The garden hands its insects, weeds and coins on when it ends, for its next start. */
	public void setInsectArray( ArrayList<TSObjectInterface> ar ){ arInsect = (ar == null) ? new ArrayList<TSObjectInterface>() : ar; }
	public void setWeedArray( ArrayList<TSObjectInterface> ar ){ arWeed = (ar == null) ? new ArrayList<TSObjectInterface>() : ar; }
	public void setCoinArray( ArrayList<TSObjectInterface> ar ){ arCoin = ar; }

	public ArrayList<TSObjectInterface> getInsectArray(){ return arInsect; }
	public ArrayList<TSObjectInterface> getWeedArray(){ return arWeed; }
	/** null while no coins are kept. */
	public ArrayList<TSObjectInterface> getCoinArray(){ return arCoin; }

	public void resetGlobalArrayList()
	{
		arInsect = new ArrayList<TSObjectInterface>();
		arWeed = new ArrayList<TSObjectInterface>();
		arCoin = null;
	}

	/*###################### SHOP ###########################*/

	private TSDataCrypto cryShopItemID = new TSDataCrypto(0);
	private TSDataCrypto cryShopCost_Gold = new TSDataCrypto(0);
	private TSDataCrypto cryShopCost_Silver = new TSDataCrypto(0);
	private String strShopCost_Cash = "";
	private int iShopTabID = 3303010;
	private float fShopX = 0, fShopXbackground = 0, fShopXbackgroundOrigin = 0;
	private boolean bShopPanelComplete = false;
	private boolean bShopBGUpgrade = false, bShopBGUpgraded = false;
	private float fChartPosX = 0;

	/** The item touched last; 0 when none. */
	public void setShopItemID( int itemId ){ cryShopItemID.setValue(itemId); }
	public int getShopItemID( boolean bCheck ){ return value(cryShopItemID, bCheck); }
	public void setShopCost_Gold( int iCost ){ cryShopCost_Gold.setValue(iCost); }
	public int getShopCost_Gold( boolean bCheck ){ return value(cryShopCost_Gold, bCheck); }
	public void setShopCost_Silver( int iCost ){ cryShopCost_Silver.setValue(iCost); }
	public int getShopCost_Silver( boolean bCheck ){ return value(cryShopCost_Silver, bCheck); }
	/** The store price text; "" for items not sold for cash. */
	public void setShopCost_Cash( String strCost ){ strShopCost_Cash = (strCost == null) ? "" : strCost; }
	public String getShopCost_Cash( boolean bCheck ){ return strShopCost_Cash; }

	/** No item chosen. */
	public void setShopItem_Init()
	{
		cryShopItemID.setValue(0);
		cryShopCost_Gold.setValue(0);
		cryShopCost_Silver.setValue(0);
		strShopCost_Cash = "";
	}

	public void setShopTabID( int tabId ){ setShopTabID(tabId, true); }
	/** bItemInit also clears the chosen item (a tab change); false keeps it. */
	public void setShopTabID( int tabId, boolean bItemInit )
	{
		iShopTabID = tabId;
		if( bItemInit ) setShopItem_Init();
	}
	public int getShopTabID(){ return iShopTabID; }

	/** Left edge of the sliding shop panel. */
	public void setShopX( float x ){ fShopX = x; }
	public float getShopX(){ return fShopX; }

	/** Scroll of the background boxes: origin at touch down, moved by the drag, slid by add. */
	public float getShopXbackground(){ return fShopXbackground; }
	public void moveShopXbackground( float dx ){ fShopXbackground = fShopXbackgroundOrigin + dx; }
	public void addShopXbackground( float dx ){ fShopXbackground += dx; }
	public void setShopXbackgroundOrigin(){ fShopXbackgroundOrigin = fShopXbackground; }
	public void setShopXbackgroundOrigin( float x ){ fShopXbackgroundOrigin = x; fShopXbackground = x; }

	public void setShopPanelComplete( boolean b ){ bShopPanelComplete = b; }
	public boolean getShopPanelComplete(){ return bShopPanelComplete; }

	/**
	 * true: upgrades the background in the middle of the shop by one level for iMedal medals
	 * (none are taken when there are too few, as for the first upgrade) and empties its EXP;
	 * the gauge animation then runs. false only clears the request.
	 */
	public void setShopBGUpgrade( boolean bUpgrade, int iNeedMedal )
	{
		TSLog.v(TAG, this, "setShopBGUpgrade() - " + bUpgrade + " medal : " + iNeedMedal);
		bShopBGUpgrade = bUpgrade;
		if( !bUpgrade ) return;
		int type = getBoxNearestFrame();
		if( type < 0 ) return;
		subUserMedal(iNeedMedal);
		DataManager.O().addUserBG_Level(type, 1);
		DataManager.O().saveUserBG_EXP(type, 0);
		for( int t = type; t <= type + 1 && t < 10; t++ ) {
			arBGLevel[t] = DataManager.O().loadUserBG_Level_Original(t);
			arBGExp[t] = DataManager.O().loadUserBG_EXP(t);
		}
	}
	public boolean getShopBGUpgrade(){ return bShopBGUpgrade; }
	public void setShopBGUpgraded( boolean b ){ bShopBGUpgraded = b; }
	public boolean getShopBGUpgraded(){ return bShopBGUpgraded; }

	public void setChartPosX( float x ){ fChartPosX = x; }

	/*###################### CONFIGURE: SEEDS AND BOXES ###########################*/

	private float fConfigureTouchXmove = 0, fConfigureTouchXOrigin = 0;
	private boolean bSeedTouchUp = false, bBoxIsCenter = true;
	private int iBoxNearestFrame = 0;
	private int iSelectedPackageType = 6677010, iSelectedSeedCost = 0, iSelectedPackageMedal = 0;
	private boolean bSelectedSeedTypeLocked = false;
	private float fBoxPanelX = 0, fBoxPanelY = 0, fBoxPanelYOrigin = 0;
	private int iSelectedBoxNum = -1;
	/** Box window shown large: [0] plant _id (-1 none), [1..8] images, [9] kind. */
	private int[] arConfigurePlantInt = { -1, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image,
			R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image,
			R.drawable.empty_image, 40010010 };
	/** Its name, kind and birthday lines. */
	private String[] arConfigurePlantStr = { "", "", "" };
	private int iSuccessDeletePlant = 0;

	/** Seed packages scroll: origin at touch up, moved by the drag, slid by add. */
	public float getConfigureTouchXmove(){ return fConfigureTouchXmove; }
	public void moveSeedTouchX( float dx ){ fConfigureTouchXmove = fConfigureTouchXOrigin + dx; }
	public void addConfigureTouchX( float dx ){ fConfigureTouchXmove += dx; }
	public void setSeedTouchXOrigin(){ fConfigureTouchXOrigin = fConfigureTouchXmove; }
	public void setConfigureTouchXOrigin( float x ){ fConfigureTouchXOrigin = x; fConfigureTouchXmove = x; }

	public void setSeedTouchUp( boolean b ){ bSeedTouchUp = b; }
	public boolean getSeedTouchUp(){ return bSeedTouchUp; }
	public void setBoxIsCenter( boolean b ){ bBoxIsCenter = b; }
	public boolean getBoxIsCenter(){ return bBoxIsCenter; }
	/** The package or background box nearest the middle. */
	public void setBoxNearestFrame( int i ){ iBoxNearestFrame = i; }
	public int getBoxNearestFrame(){ return iBoxNearestFrame; }

	public void setSelected_Package_Type( int iType ){ iSelectedPackageType = iType; }
	public int getSelectedSeedPackage(){ return iSelectedPackageType; }
	public void setSelectedSeedCost( int iCostId ){ iSelectedSeedCost = iCostId; }
	public int getSelectedSeedCost(){ return iSelectedSeedCost; }
	public void setSelectedPackage_Medal( int iMedalCost ){ iSelectedPackageMedal = iMedalCost; }
	public int getSelectedPackage_Medal(){ return iSelectedPackageMedal; }
	public void setSelectedSeedTypeLocked( boolean b ){ bSelectedSeedTypeLocked = b; }
	public boolean getSelectedSeedTypeLocked(){ return bSelectedSeedTypeLocked; }

	/** Deposit box panel: its x, and its y scrolled from the origin kept at touch up. */
	public void setBoxPanelX( float x ){ fBoxPanelX = x; }
	public float getBoxPanelX(){ return fBoxPanelX; }
	public void setBoxPanelY( float y ){ fBoxPanelY = y; }
	public float getBoxPanelY(){ return fBoxPanelY; }
	public void moveBoxPanelY( float dy ){ fBoxPanelY = fBoxPanelYOrigin + dy; }
	public void setBoxPanelYOrigin(){ fBoxPanelYOrigin = fBoxPanelY; }
	public void setSelectedBoxNum( int i ){ iSelectedBoxNum = i; }
	public int getSelectedBoxNum(){ return iSelectedBoxNum; }

	/** The big window is emptied right after a sale, so the sold plant is the last one it showed. */
	private int iLastBoxPlantID = -1;

	public void setConfigurePlantInt( int[] ar )
	{
		arConfigurePlantInt = ar;
		if( ar[0] != -1 ) iLastBoxPlantID = ar[0];
	}
	public int[] getConfigurePlantImageData(){ return arConfigurePlantInt; }
	public void setConfigurePlantStr( String[] ar ){ arConfigurePlantStr = ar; }
	public String[] getConfigurePlantStirng(){ return arConfigurePlantStr; }
	/** _id of the plant in the large box window, -1 when none. */
	public int getConfigureBoxPlantID(){ return arConfigurePlantInt[0]; }

	/** 1 when the sale was saved to the server, 0 when not; getSuccessDeletePlnatToServer reads it. */
	public void setSuccessDeletePlnatToServer( int iSuccess ){ iSuccessDeletePlant = iSuccess; }

	/*###################### GAME SERVER ###########################*/

	/*
	 * Game server calls. Every post goes to ENDDING_POINT_SWEETGARDEN + endpoint through
	 * TSWebSingle and carries crypt=y, uid=getUID_Enc(), uidGPGS=getUID_GPGS_Enc(),
	 * chkCode=MD5(getUID_Non() + "CHK_CODE_SALT"). Replies use <tag>value</tag> (TSWebSingle.wParse).
	 *
	 * endpoint                        | member                          | more post fields                        | reply tags
	 * --------------------------------+---------------------------------+-----------------------------------------+------------------------------------------
	 * sweetgarden_load_v2.php         | loadUserDataFromServer (through | test (caller)                           | <userInfo> with the fields below, <plantData>
	 *                                 |  TSGetLoadUser)                 |                                         |  JSON or "null"; no <name> inside <userInfo>
	 *                                 |                                 |                                         |  means not registered (answer 20000)
	 * sweetgarden_save_first_v2.php   | saveUserDataToServerFirst       | name, recommend                         | <result>: 1 made, 0 name taken,
	 *                                 |                                 |                                         |  1000 no such recommender
	 * sweetgarden_save_v2.php         | saveUserDataToServer            | caller, the user fields below, plantData| <result>: 1 saved
	 * sweetgarden_gift_v2.php         | loadGiftFromServer              | -                                       | <result> 1 gift / 0 none, <eventMedal>,
	 *                                 |                                 |                                         |  <eventGold>, <eventSilver>
	 * sweetgarden_coin_v2.php         | addUserCoin_Server,             | medal, gold, silver (changes, - spends) | <result>: 1 done
	 *                                 |  subUserGold_Server,            |                                         |
	 *                                 |  subUserSilver_Server           |                                         |
	 * sweetgarden_delete_plant_v2.php | getSuccessDeletePlnatToServer   | plantNo                                 | <result>: 1 deleted
	 * sweetgarden_notice_v2.php       | loadNotice                      | market, versionCode                     | <result>, <serverMaintenance> (100 = on),
	 *                                 |                                 |                                         |  <versionCode>, <notice>, <address>,
	 *                                 |                                 |                                         |  <eventMedal>, <eventGold>, <eventSilver>,
	 *                                 |                                 |                                         |  <isRight> (0 fine, 1 illegal copy, 2 error)
	 *
	 * User fields (save posts them, load returns them in <userInfo>, in TSGetLoadUser's order):
	 * name, userExp, gold, silver, depositBox, hope, waterCombo, waterQuantity, sprayQuantity,
	 * scissorsQuantity, ragQuantity, selectedBg, totalPlant, predate, bg1_level, bg1_exp, ...,
	 * bg8_level, bg8_exp, bg9_level, onWidget, moon, boxOpen, medal, ad, plantCollection
	 * (load adds eventMedal, eventGold, eventSilver, isRight).
	 * plantData: a JSON object {"0": {...}, "1": {...}} with the keys plantNo, plantType, water,
	 * happy, growth, health, clean, insects, weeds, fertilizer, supplement, music, friend,
	 * healthDamage, potType, widgetId, plantDate, name (string values), as load returns it.
	 */
	private final String ENDDING_POINT_SWEETGARDEN = "http://game-server.example/game_sweetgarden/";

	private static final String[] USER_FIELDS = {
		"userExp", "gold", "silver", "depositBox", "hope", "waterCombo", "waterQuantity", "sprayQuantity",
		"scissorsQuantity", "ragQuantity", "selectedBg", "totalPlant", "predate",
		"bg1_level", "bg1_exp", "bg2_level", "bg2_exp", "bg3_level", "bg3_exp", "bg4_level", "bg4_exp",
		"bg5_level", "bg5_exp", "bg6_level", "bg6_exp", "bg7_level", "bg7_exp", "bg8_level", "bg8_exp",
		"bg9_level", "onWidget", "moon", "boxOpen", "medal", "ad", "plantCollection" };

	/** A TSWebSingle holding the identity fields every call sends. */
	private TSWebSingle newPost()
	{
		TSWebSingle webSingle = new TSWebSingle();
		webSingle.AddPostValue("crypt", "y");
		webSingle.AddPostValue("uid", getUID_Enc());
		webSingle.AddPostValue("uidGPGS", getUID_GPGS_Enc());
		webSingle.AddPostValue("chkCode", new MD5().getHashValue(getUID_Non() + "CHK_CODE_SALT"));
		return webSingle;
	}

	/** Posts and returns the reply, null when there is none. */
	private String post( TSWebSingle webSingle, String endpoint )
	{
		try {
			return webSingle.getHttpResponse(ENDDING_POINT_SWEETGARDEN + endpoint);
		} catch( IOException e ) {
			TSLog.e(TAG, this, "[ Global ] post() - " + endpoint, e);
			return null;
		}
	}

	/** The number in <tag>, or iFail when the reply has none. */
	private int parseInt( TSWebSingle webSingle, String reply, String tag, int iFail )
	{
		if( reply == null ) return iFail;
		try {
			return Integer.parseInt(webSingle.wParse(reply, tag).trim());
		} catch( Exception e ) {
			return iFail;
		}
	}

	/**
	 * 10000: the account was found on the server and stored here; 20000: the server knows this
	 * device but no registered user (registration comes next); 30000: no connection.
	 */
	public int loadUserDataFromServer( int CALLER )
	{
		TSLog.e(TAG, this, "(ACCOUNT)[ Global ] loadUserDataFromServer() - CALLER : " + CALLER);
		TSGetLoadUser loadUser = new TSGetLoadUser();
		if( !loadUser.loadServer_Sweetgarden(CALLER) ) return 30000;
		String[] userDB = loadUser.getUser();
		if( userDB == null || userDB[0] == null ) return 20000;

		String[][] plantDB = loadUser.getPlant();
		int iTotalPlant = loadUser.getPlantCnt();
		DataManager.O().makeUserData(userDB);
		for( int i = 0; i < iTotalPlant; i++ ) {
			DataManager.O().makePlantInServer(plantDB[i]);
		}
		DataManager.O().saveUserTotalPlant(iTotalPlant);
		return 10000;
	}

	/**
	 * Registers the user's name (and who recommended the game). 1 made, 0 the name is taken,
	 * 1000 no user has the recommended name, 100 no answer.
	 */
	public int saveUserDataToServerFirst( String strName, String strRecommend )
	{
		TSWebSingle webSingle = newPost();
		webSingle.AddPostValue("name", strName);
		webSingle.AddPostValue("recommend", strRecommend);
		String reply = post(webSingle, "sweetgarden_save_first_v2.php");
		int iResult = parseInt(webSingle, reply, "result", 100);
		TSLog.e(TAG, this, "(ACCOUNT)[ Global ] saveUserDataToServerFirst() - result : " + iResult);
		return iResult;
	}

	/**
	 * Uploads the stored user row and every plant. bWait true posts now and answers whether the
	 * server saved it; false posts on a thread of its own and answers true.
	 */
	public boolean saveUserDataToServer( boolean bWait, final int CALLER )
	{
		if( !bWait ) {
			new Thread(new Runnable() {
				@Override
				public void run() { postUserData(CALLER); }
			}).start();
			return true;
		}
		return postUserData(CALLER);
	}

	private boolean postUserData( int CALLER )
	{
		saveAllDataUser();
		String[] UD = DataManager.O().loadUserData();
		if( UD == null ) {
			TSLog.e(TAG, this, "[ Global ] saveUserDataToServer() - user data failed its check, not sent");
			return false;
		}
		TSWebSingle webSingle = newPost();
		webSingle.AddPostValue("caller", Integer.toString(CALLER));
		webSingle.AddPostValue("name", UD[38]);
		for( int i = 0; i < USER_FIELDS.length; i++ ) {
			webSingle.AddPostValue(USER_FIELDS[i], UD[i + 2]);
		}
		try {
			JSONObject plants = new JSONObject();
			String[][] PA = DataManager.O().loadPlantAll();
			for( int i = 0; i < PA.length; i++ ) {
				JSONObject p = new JSONObject();
				p.put("plantNo", PA[i][0]);
				p.put("plantType", PA[i][3]);
				p.put("water", PA[i][4]);
				p.put("happy", PA[i][5]);
				p.put("growth", PA[i][6]);
				p.put("health", PA[i][7]);
				p.put("clean", PA[i][8]);
				p.put("insects", PA[i][9]);
				p.put("weeds", PA[i][10]);
				p.put("fertilizer", PA[i][11]);
				p.put("supplement", PA[i][12]);
				p.put("music", PA[i][13]);
				p.put("friend", PA[i][14]);
				p.put("healthDamage", PA[i][15]);
				p.put("potType", PA[i][17]);
				p.put("widgetId", PA[i][18]);
				p.put("plantDate", PA[i][19]);
				p.put("name", PA[i][21]);
				plants.put(Integer.toString(i), p);
			}
			webSingle.AddPostValue("plantData", plants.toString());
		} catch( Exception e ) {
			TSLog.e(TAG, this, "[ Global ] saveUserDataToServer() - plant data", e);
			return false;
		}
		String reply = post(webSingle, "sweetgarden_save_v2.php");
		boolean bSaved = parseInt(webSingle, reply, "result", 0) == 1;
		TSLog.e(TAG, this, "[ Global ] saveUserDataToServer() - CALLER : " + CALLER + " saved : " + bSaved);
		return bSaved;
	}

	/**
	 * Asks for waiting gifts. 1: a gift came, it is added and kept in iGlobal_Event* for the
	 * dialog; 0: none; 2: no answer.
	 */
	public int loadGiftFromServer()
	{
		TSWebSingle webSingle = newPost();
		String reply = post(webSingle, "sweetgarden_gift_v2.php");
		int iResult = parseInt(webSingle, reply, "result", -1);
		if( iResult == -1 ) return 2;
		if( iResult != 1 ) return 0;

		iGlobal_EventMedal = parseInt(webSingle, reply, "eventMedal", 0);
		iGlobal_EventGold = parseInt(webSingle, reply, "eventGold", 0);
		iGlobal_EventSilver = parseInt(webSingle, reply, "eventSilver", 0);
		if( iGlobal_EventMedal != 0 ) addUserMedal(iGlobal_EventMedal);
		if( iGlobal_EventGold != 0 ) addUserGold(iGlobal_EventGold);
		if( iGlobal_EventSilver != 0 ) addUserSilver(iGlobal_EventSilver);
		return 1;
	}

	/**
	 * A store purchase (or its refund, with negative numbers): reported to the server and added
	 * here. Answers whether the server took it.
	 */
	public boolean addUserCoin_Server( int iMedal, int iGold, int iSilver )
	{
		boolean bDone = postCoin(iMedal, iGold, iSilver);
		if( iMedal != 0 ) addUserMedal(iMedal);
		if( iGold != 0 ) addUserGold(iGold);
		if( iSilver != 0 ) addUserSilver(iSilver);
		return bDone;
	}

	/** Spends gold on the server first; only when it agrees is it taken here. */
	public boolean subUserGold_Server( int iGold )
	{
		if( getUserGold(true) < iGold ) return false;
		if( !postCoin(0, -iGold, 0) ) return false;
		return subUserGold(iGold);
	}

	/** Spends silver on the server first; only when it agrees is it taken here. */
	public boolean subUserSilver_Server( int iSilver )
	{
		if( getUserSilver(true) < iSilver ) return false;
		if( !postCoin(0, 0, -iSilver) ) return false;
		return subUserSilver(iSilver);
	}

	private boolean postCoin( int iMedal, int iGold, int iSilver )
	{
		TSWebSingle webSingle = newPost();
		webSingle.AddPostValue("medal", Integer.toString(iMedal));
		webSingle.AddPostValue("gold", Integer.toString(iGold));
		webSingle.AddPostValue("silver", Integer.toString(iSilver));
		String reply = post(webSingle, "sweetgarden_coin_v2.php");
		boolean bDone = parseInt(webSingle, reply, "result", 0) == 1;
		TSLog.e(TAG, this, "[ Global ] coin M " + iMedal + " G " + iGold + " S " + iSilver + " - done : " + bDone);
		return bDone;
	}

	/**
	 * After a sale (setSuccessDeletePlnatToServer): removes the sold plant on the server.
	 * 1 deleted, 0 the sale was not saved or no connection, 9 an answer without a result.
	 */
	public int getSuccessDeletePlnatToServer()
	{
		if( iSuccessDeletePlant != 1 ) return 0;
		TSWebSingle webSingle = newPost();
		webSingle.AddPostValue("plantNo", Integer.toString(iLastBoxPlantID));
		String reply = post(webSingle, "sweetgarden_delete_plant_v2.php");
		if( reply == null ) return 0;
		return parseInt(webSingle, reply, "result", 9);
	}

	/** The notice reply as it came (see the table), null without an answer. */
	public String loadNotice()
	{
		TSWebSingle webSingle = newPost();
		webSingle.AddPostValue("market", getMarketName());
		webSingle.AddPostValue("versionCode", Long.toString(getVersionCode()));
		return post(webSingle, "sweetgarden_notice_v2.php");
	}
}
