/*
 * Runs a plant-care game's turn cycle from broadcasts. On screen unlock it broadcasts
 * ACTION_DO_TURN back to its own package and starts GardenService, but only when a plant sits in a
 * widget. Any action other than unlock and ACTION_DO_TURN only starts the service. ACTION_DO_TURN
 * reaches actionDoTurn, which posts to mTurnHandler once more than 121 s have passed; the handler
 * calls doTurn, may let the plant speak, and redraws widgets. doTurn turns elapsed minutes into
 * turns, simulates the plant stat by stat, saves the results and rewards, and reloads Global data.
 * mContext, pref/edit, bSleepMode and bDialogOn are set before doTurn runs on the same instance,
 * and doTurn relies on them.
 */
package spring.sweetgarden;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.Random;

import spring.sweet.garden.GardenService;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.db.plant.PlantDialog;

import ts.game.global.Global;
import ts.util.TSLog;
import ts.util.TSRandom;

/**
 * Fields hold state only for one instance, so anything doTurn reads must be set on the same object
 * first, by onReceive/InitForDirectUsing and then actionDoTurn.
 */
public class LifeCycleReceiver extends BroadcastReceiver {

	public String TAG = "LifeCycleReceiver";
	
	private AppWidgetManager wm;

	/**
	 * Provider names and their live widget id arrays, filled only in the widget branch of doTurn
	 * to match stored plant widgets against widgets that currently exist.
	 */
	private ComponentName iWidget1x1;
	private ComponentName iWidget2x2;

	private int[] iWidgetIds1x1;
	private int[] iWidgetIds2x2;

	/**
	 * Widget ids known to DataManager, intersected with the live 1x1 and 2x2 ids to pick the plant
	 * to update.
	 */
	private int[] widgetIds;

	/**
	 * Recomputed every turn as iFertilizer / 10000, so 5000 fertilizer gives 0.5; it adds to the
	 * size of newly spawned insect and weed counts.
	 */
	private float fFertlizerRate = 0f;
	/**
	 * Always a whole number of turns, stored as a float; capped at 240 and forced to 0 for a plant
	 * with negative growth.
	 */
	private float fTurn = 0f;

	/**
	 * Chosen at the end of doTurn from the final water, clean, happy, pest and health values.
	 */
	private int iFeel = 0;

	/**
	 * Action both sent and handled by this receiver; onReceive sends it with setPackage so only
	 * this package receives it.
	 */
	public static final String ACTION_DO_TURN = "ACTION_DO_TURN";
	
	/**
	 * Read from DIA_ON (default true) in actionDoTurn; together with the message's bDirectChat
	 * flag it decides whether PlantDialog speaks.
	 */
	private boolean bDialogOn = false;
	/**
	 * Read from SLEEP_MODE (default false) in actionDoTurn; it makes a turn last 5 minutes instead
	 * of 1 and lets pests spawn on only 30% of turns.
	 */
	private boolean bSleepMode = false;

	/**
	 * Opened in actionDoTurn; doTurn writes GREETING and LIFE_CYCLE_PRE_TIME through edit, so
	 * doTurn needs actionDoTurn to have run first on this instance.
	 */
	private SharedPreferences pref;
	private SharedPreferences.Editor edit;

	/**
	 * Application context when set from onReceive, or the Activity when set by InitForDirectUsing;
	 * the handler and doTurn use it after onReceive has returned.
	 */
	private Context mContext;

	/**
	 * Used only for the dryness penalty on mature plants; the other rolls come from
	 * Global.O().getRnd() and TSRandom.
	 */
	private Random rnd = new Random();

	// Broadcast Receiver
	@Override
	public void onReceive(Context context, Intent intent) {
		
		TSLog.v(TAG, this, "onReceiver -> ACTION : " + intent.getAction());
		
		// The application context is stored instead of the receiver's context because the handler
		// uses it later, outside this onReceive call.
		mContext = context.getApplicationContext();

		if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)){

			TSLog.e(TAG, this, "[ LifeCycleReceiver ] onReceive() - LifeCycleReceiver.ACTION_USER_PRESENT - A");

			// DataManager needs a context before it can answer whether any plant is placed in a
			// widget.
			DataManager.O().setContext(context);

			if (DataManager.O().isAnyPlantInWidget(context)) {
				
				TSLog.e(TAG, this, "[ LifeCycleReceiver ] onReceive() - LifeCycleReceiver.ACTION_USER_PRESENT - B");

				TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
				TSLog.e(TAG, this, "(APP_START) [ LifeCycleReceiver ] (Action) -> ACTION_DO_TURN" + " <- onReceive() Intent.ACTION_USER_PRESENT");
				TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

				// No extras are attached, so when this broadcast comes back to onReceive it runs
				// actionDoTurn(700), which allows the plant dialog.
				Intent doTurnIntent = new Intent(ACTION_DO_TURN);
				doTurnIntent.setPackage("spring.sweetgarden");
				context.sendBroadcast(doTurnIntent);

				// 1. 서비스 시작
				//////////////////////////////////////////////////////////////////////////////////////
				mContext = context.getApplicationContext();

				Intent startServiceIntent = new Intent(mContext, GardenService.class);

				// From API 26 a background app must use startForegroundService, after which the
				// service itself has to call startForeground in time.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
					mContext.startForegroundService(startServiceIntent);
				}else{
					mContext.startService(startServiceIntent);
				}

				TSLog.e(TAG, this, "[ LifeCycleReceiver ] onReceive() - LifeCycleReceiver.ACTION_USER_PRESENT - C");

				TSLog.e("StartService",this, "[ LifeCycleReceiver - 1] - Start -> GardenService !!!!!");

				//////////////////////////////////////////////////////////////////////////////////////

				TSLog.e(TAG, this, "[ LifeCycleReceiver ] onReceive() - LifeCycleReceiver.ACTION_USER_PRESENT - D");
			}

		}
		else if(intent.getAction().equals(ACTION_DO_TURN)){

			TSLog.e(TAG, this, "(ERROR_REPORT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(ERROR_REPORT) onReceive() - (Action) -> 1. ACTION_DO_TURN <- onReceive() Intent.ACTION_DO_TURN");
			TSLog.e(TAG, this, "(ERROR_REPORT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

			// The APPWIDGET_UPDATE boolean extra selects message 800, which runs the turn without
			// the dialog. A missing flag, a false flag or no extras at all select 700.
			Bundle extras = intent.getExtras();

			boolean bFlag = false;

			if(extras!=null) {
				bFlag = extras.getBoolean("android.appwidget.action.APPWIDGET_UPDATE", false);

                if(bFlag) {
                    actionDoTurn(800);
                } else {
                    actionDoTurn(700);
                }
            }
            else{
                actionDoTurn(700);
            }

		}
		else {

			// Fallback for every action other than unlock and ACTION_DO_TURN: no turn runs, only
			// the service is started when a widget holds a plant. mContext was set above on this
			// path.
			TSLog.e(TAG, this, "[ LifeCycleReceiver ] onReceive() - LifeCycleReceiver.ACTION_BOOT_COMPLETED");

			DataManager.O().setContext(context);

			if (DataManager.O().isAnyPlantInWidget(context)) {

				TSLog.e("StartService",this, "[ LifeCycleReceiver 2 ] - Start -> GardenService !!!!!");


				Intent startServiceIntent = new Intent(mContext, GardenService.class);

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
					mContext.startForegroundService(startServiceIntent);
				}else{
					mContext.startService(startServiceIntent);
				}


			}

		}

	}

	/**
	 * Lets an Activity drive the cycle directly; call it before actionDoTurn or getText, since
	 * both read mContext.
	 */
	public void InitForDirectUsing(Activity activity) {
		mContext = activity;
	}

	/**
	 * Plant record from DataManager.loadPlant. doTurn parses indices 4 to 14 as integer stats and
	 * index 16 as a three-digit string; the record is reloaded at the end of doTurn so PlantDialog
	 * sees the saved values.
	 */
	private String[] strPlantData;



	/**
	 * iFrom becomes msg.what for mTurnHandler: 400 makes doTurn use the game's current plant, 700
	 * the widget plant with dialog, 800 the widget plant without dialog.
	 */
	public void actionDoTurn(int iFrom){
		TSLog.e(TAG, this, "(ERROR_REPORT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e(TAG, this, "(ERROR_REPORT) [ actionDoTurn() ]");

		pref = mContext.getSharedPreferences("SETTING", mContext.MODE_PRIVATE);
		edit = pref.edit();

		Global.O().setContext(mContext);

		// 0 when never stored, so the first call measures the gap from device boot.
		long lRefreshTime_Pre = pref.getLong("LIFE_CYCLE_PRE_TIME",0);
		TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 2-A. ACTION_DO_TURN -> lRefreshTime_Pre : " + lRefreshTime_Pre);

		// 지금간 생물의 나이 존재하면서, Life Cycle 이전 시간이 저장되어 있다면, 시간 변화는 지금 시간 - 이전 시간
		long lRefreshTime_Cur = SystemClock.elapsedRealtime();
		// abs keeps a gap positive after a reboot resets elapsedRealtime: stored 500000 and now
		// 30000 give 470000, which still triggers a turn.
		long lRefreshTimeDiff = Math.abs(lRefreshTime_Cur - lRefreshTime_Pre);

		TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 2-B. ACTION_DO_TURN -> lRefreshTime_Pre : " + lRefreshTime_Pre);
		TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 3. ACTION_DO_TURN -> lRefreshTime_Cur : " + lRefreshTime_Cur);
		TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 4. ACTION_DO_TURN -> Time lRefreshTimeDiff : " + lRefreshTimeDiff);

		// 121000 ms is 2 min 1 s. Below it only the widgets are redrawn and LIFE_CYCLE_PRE_TIME is
		// left unchanged, so short gaps keep adding up until one passes the threshold.
		if(lRefreshTimeDiff >= 121000L){

			TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 5-A. ACTION_DO_TURN - OVER 2 min");

			// These flags are loaded only on this branch, right before the handler that reads them
			// is queued.
			bDialogOn = pref.getBoolean("DIA_ON", true);
			bSleepMode = pref.getBoolean("SLEEP_MODE", false);

			// 만약에, 최소한 1턴의 성장시간을 경과한 경우에만, 성장 상태, 게임 값 중에서 Turn에 따른 값 변화
			mTurnHandler.sendEmptyMessageDelayed(iFrom, 0L);


		}
		else{

			TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> 5-B. ACTION_DO_TURN - UNDER 2min");

			WidgetGame_1x1.initWidgetAll(mContext, false);

		}
		TSLog.e(TAG, this, "(ERROR_REPORT) actionDoTurn() - (Action) -> END. ACTION_DO_TURN");
		TSLog.e(TAG, this, "(ERROR_REPORT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

	}

	/**
	 * Created without an explicit Looper, so it posts to the looper of the thread that builds the
	 * receiver. Even with zero delay, the turn runs after onReceive returns.
	 */
	Handler mTurnHandler = new Handler() {
		@Override
		public void handleMessage (Message msg) {

			TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - mTurnHandler - handleMessage() -> doTurn()");
			TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

			// Every message except 800 lets the plant speak
			boolean bFromGame = false;
			// Any what other than 400, 700 or 800 keeps these defaults: widget plant, dialog
			// allowed.
			boolean bDirectChat = true;


			if(msg.what == 400){

				bFromGame = true;
				bDirectChat = true;

			}
			else if(msg.what == 700){

				bFromGame = false;
				bDirectChat = true;

			}
			else if(msg.what == 800){

				bFromGame = false;
				bDirectChat = false;

			}

			// A false result (no plant found or load failure) skips the dialog, but the widgets
			// are redrawn either way.
			if(doTurn(mContext, bFromGame)) {

				if (bDialogOn && bDirectChat) {

					PlantDialog pd = new PlantDialog();
					pd.speak(mContext, strPlantData);
				}

			}

			// Turn 실행에 따른 Widget의 UI 실시간 업데이트
			WidgetGame_1x1.initWidgetAll(mContext, false);
		}
	};

	/**
	 * Returns false and clears setUsingDB on each early exit: no widget id, or loadPlant throwing.
	 * Otherwise it simulates fTurn turns, persists the results when at least one turn ran, reloads
	 * Global data, and returns true.
	 */
	private boolean doTurn(Context context, boolean bFromGame){

		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - < START >");
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

		int widgetID = 0;

		int iWater = 0;
		int iHappy = 0;
		int iGrowth = 0;
		int iHealth = 0;
		int iClean = 0;
		int iInsects = 0;
		int iWeeds = 0;
		int iFertilizer = 0;
		int iSupplement = 0;
		int iMusic = 0;
		int iFriend = 0;
		String strComplete = "";

		int iNoWaterTime = 0;
		int iWaterTime = 0;
		int iNoHappyTime = 0;

		int iNoWaterTime_Cnt = 0;
		int iNoHappyTime_Cnt = 0;


		// Set here and cleared on every return path below.
		Global.O().setUsingDB(true);

		DataManager.O().setContext(context);
		Global.O().setUserData(DataManager.O().loadUserData());

		widgetID = 0;

		if(bFromGame) {

			TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - (게임 메인에서 DO TURN 실행)");

			// In the game path -1000 means no current plant. The widget path below uses 0 for the
			// same case.
			widgetID = DataManager.O().getCurrentPlantWidgetId(300);

			TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - < APP 실행 > (위젯 ID가 -1000 이면 그냥 종료) widgetID : " + widgetID);

			if(widgetID != -1000){

			}
			else{
				Global.O().setUsingDB(false);

				return false;
			}

			try {
				strPlantData = DataManager.O().loadPlant(widgetID, false, 1);

			} catch (Exception e) {

				Global.O().setUsingDB(false);

				e.printStackTrace();

				return false;
			}
		}
		else{

			wm = AppWidgetManager.getInstance(context);

			iWidget1x1 = new ComponentName(context, WidgetGame_1x1.class);
			iWidgetIds1x1 = wm.getAppWidgetIds(iWidget1x1);

			iWidget2x2 = new ComponentName(context, WidgetGame_2x2.class);
			iWidgetIds2x2 = wm.getAppWidgetIds(iWidget2x2);

			widgetIds = DataManager.O().getTotalWidgetIds();

			// break leaves only the inner loop, so the last stored id found among live widgets
			// wins. For stored {5, 9}, 1x1 {9} and 2x2 {5}, i=0 picks 5, then i=1 replaces it with
			// 9.
			for(int i=0 ; i < widgetIds.length ; i++){

				for(int j=0 ; j < iWidgetIds1x1.length ; j++){
					if(widgetIds[i] == iWidgetIds1x1[j]){
						widgetID = iWidgetIds1x1[j];

						break;
					}
				}

				for(int j=0 ; j < iWidgetIds2x2.length ; j++){
					if(widgetIds[i] == iWidgetIds2x2[j]){
						widgetID = iWidgetIds2x2[j];

						break;
					}
				}

			}

			// No stored id matched a live widget, so fall back to DataManager's current plant id;
			// 0 afterwards ends the turn.
			if(widgetID == 0){
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - < Widget 실행 > (위젯 ID가 없으면 그냥 종료) widgetID : " + widgetID);
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");

				widgetID = DataManager.O().getCurrentPlantWidgetId(700);
			}

			if(widgetID == 0){
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - < Widget 실행 > (위젯 ID가 없으면 그냥 종료) widgetID : " + widgetID);
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");

				Global.O().setUsingDB(false);

				return false;
			}
			else{
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 doTurn() - < Widget 실행 > (위젯 ID 가 있으면 -> DO Turn 동작하기 위해 식물 데이터 불러온다.) widgetID : " + widgetID);
				TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605");

				try {
					strPlantData = DataManager.O().loadPlant(widgetID, false, 2);

				} catch (Exception e) {

					Global.O().setUsingDB(false);

					e.printStackTrace();

					return false;
				}

			}

		}

		// Record layout relied on here: 4 water, 5 happy, 6 growth, 7 health, 8 clean, 9 insects,
		// 10 weeds, 11 fertilizer, 12 supplement, 13 music, 14 friend, 16 three-digit string. A
		// non-numeric field throws here.
		iWater = Integer.parseInt(strPlantData[4]);
		iHappy = Integer.parseInt(strPlantData[5]);
		iGrowth = Integer.parseInt(strPlantData[6]);
		iHealth = Integer.parseInt(strPlantData[7]);
		iClean = Integer.parseInt(strPlantData[8]);
		iInsects = Integer.parseInt(strPlantData[9]);
		iWeeds = Integer.parseInt(strPlantData[10]);
		iFertilizer = Integer.parseInt(strPlantData[11]);
		iSupplement = Integer.parseInt(strPlantData[12]);
		iMusic = Integer.parseInt(strPlantData[13]);
		iFriend = Integer.parseInt(strPlantData[14]);
		strComplete = strPlantData[16];

		// Time base for turns is the user date from DataManager, separate from
		// LIFE_CYCLE_PRE_TIME, which only gates actionDoTurn.
		long lPreTime = DataManager.O().loadUserDate();
		long lCurTime = SystemClock.elapsedRealtime();
		long lDiffTime = lCurTime - lPreTime;
		long lAbsDiffTime = Math.abs(lDiffTime);

		TSLog.v(TAG, this, "(ERROR_REPORT) LifeCycleReceiver A");
		TSLog.v(TAG, this, "(ERROR_REPORT) lPreTime : " + lPreTime + " iGrowth : " + iGrowth);

		// No turns when no date was ever saved or growth is negative, which doTurn uses to mark a
		// dead plant.
		if(lPreTime != 0 && iGrowth >= 0) {

			TSLog.v(TAG, this, "(ERROR_REPORT) LifeCycleReceiver B");

			if(!bSleepMode) {
				// Whole minutes are truncated: 754000 ms gives 12.57, so 12 turns, or 2 turns in
				// sleep mode at 300000 ms each.
				fTurn = (int) (lDiffTime / 60000.0f);
			}
			else{// Sleep Mode
				fTurn = (int) (lDiffTime / 300000.0f);
			}

			// A negative difference, such as after a reboot, yields no turns rather than reversing
			// stats.
			if (fTurn < 0) fTurn = 0;

		}

		else{
			fTurn = 0;
		}

		// GREETING is decided before the 240 cap, so any absence of at least 120 turns sets it.
		if(fTurn >= 120) {
			edit.putBoolean("GREETING", true);
			edit.commit();
		}

		// Both timestamps move to now regardless of fTurn, so the partial minute is dropped: the
		// 34 s left over from 754000 ms are not carried forward.
		DataManager.O().saveUserDate(lCurTime);

		edit.putLong("LIFE_CYCLE_PRE_TIME", lCurTime);
		edit.commit();


		if(fTurn > 240) fTurn = 240;
		if(iGrowth < 0) fTurn = 0;

		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0 lPreTime : " + lPreTime);
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0 lCurTime : " + lCurTime);
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0 lDiffTime : " + lAbsDiffTime);
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 (Sec) lDiffTime : " + lAbsDiffTime / 1000);
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 (TURN) fTurn : " + fTurn);

		// Growing rate depending on whether the widget is in use (only logged)
		////////////////////////////////////////////////////////////
		int iOnWidget = Global.O().getUserOnWidget(true);
		float fGrowingRate_OnWidget = 1f;

		if(iOnWidget > 0){
			fGrowingRate_OnWidget = 1.0f;
		}
		else{
			fGrowingRate_OnWidget = 0.92f;
		}

		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 (TURN) < WIDGET EVENT > iOnWidget : " + iOnWidget);
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u2605 (TURN) < WIDGET EVENT > fGrowingRate_OnWidget : " + fGrowingRate_OnWidget);

		////////////////////////////////////////////////////////////
		
		TSLog.e(TAG, this, "(ERROR_REPORT) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

		// Health band result for the turn. It is kept from the previous turn in the 3001 to 5000
		// band unless a 20% roll sets 1; growth per turn scales with 3 - iLevel.
		int iLevel = 0;

		for (int i = 0; i < (int) fTurn; i++) {

			if (iHealth <= 500) {
				iHealth += 3;
				iLevel = 2;
			} else if (iHealth <= 3000) {
				iHealth += 2;
				iLevel = 1;
			} else if (iHealth > 5000) {
				iLevel = 0;
			} else {
				iHealth += 1;

				if(Global.O().getRnd().nextInt(100) < 20)
					iLevel = 1;
			}

			// Water drains 55 per turn before growth reaches 7644 and 27 after.
			if (iGrowth < 7644) {
				iWater -= 55;
			} else {
				iWater -= 27;
			}

			// A dry turn is counted for WATER_COM and clamped at 0; growth only advances on turns
			// with water left.
			if (iWater < 0) {
				iNoWaterTime_Cnt++;
				iWater = 0;
			} else if (iGrowth < 7643) {
				// Example: iLevel 1 and clean 8000 give 2 * (0.2 + 0.75) = 1.9, truncated to 1;
				// iLevel 0 and clean 10000 give 3.
				iGrowth += (int) (((float) (3 - iLevel)) * (((float) iClean / 40000f) + 0.75f));

				// Chance of one extra growth point equals happiness in percent of 10000: happy
				// 5000 gives 50%.
				if ((int) (((float) iHappy / 10000f) * 100f) > TSRandom.O().nextInt(100))
					iGrowth += 1;

				// Growth from these steps is held below 7644, the point where water drain halves
				// and the mature rules below apply.
				if (iGrowth >= 7644) {
					iGrowth = 7643;
				}
			}

			// 10% of turns lose 1 to 100 cleanliness; the rest lose 1 to 6.
			if (Global.O().getRnd().nextInt(100) < 10) iClean -= Global.O().getRnd().nextInt(100) + 1;
			else iClean -= Global.O().getRnd().nextInt(6) + 1;

			if (iClean < 0) iClean = 0;

			// Lower cleanliness costs more happiness per turn: 4 at 0, then 3, 2 and 1, and none
			// above 7000.
			if (iClean <= 0) iHappy -= 4;
			else if (iClean <= 1000) iHappy -= 3;
			else if (iClean <= 4000) iHappy -= 2;
			else if (iClean <= 7000) iHappy -= 1;

			// Fertilizer is not clamped, so it keeps falling below zero; the growth bonus needs it
			// positive.
			iFertilizer -= 20;

			if (iFertilizer > 0 && iGrowth < 7643) {
				iGrowth += 2 - iLevel;
				if (iHappy > 9900) iGrowth += 1;

				if (iGrowth >= 7644) {
					iGrowth = 7643;
				}
			}

			fFertlizerRate = ((float) iFertilizer / 10000f);


			// New pests only appear when both insects and weeds are zero.
			if (((!bSleepMode) || (bSleepMode && (Global.O().getRnd().nextInt(100) < 30)))
					&& iInsects <= 0 && iWeeds <= 0) {

				// Of 10000 outcomes, 0 to 7 (8 cases) spawn both pests at 1 to 13 each; 8 to 27
				// (20 cases) spawn one kind at 1 to 25. Fertilizer adds rate*2 or rate*5, so rate
				// 0.5 makes the first range 2 to 14.
				int iBlight = Global.O().getRnd().nextInt(10000);

				if (iBlight <= 7) {
					iInsects = (int) ((float) Global.O().getRnd().nextInt(13) + 1f + (fFertlizerRate * 2f));
					iWeeds = (int) ((float) Global.O().getRnd().nextInt(13) + 1f + (fFertlizerRate * 2f));
				} else if (iBlight <= 27) {
					if (Global.O().getRnd().nextBoolean()) {
						iInsects = (int) ((float) Global.O().getRnd().nextInt(25) + 1f + (fFertlizerRate * 5f));
					} else {
						iWeeds = (int) ((float) Global.O().getRnd().nextInt(25) + 1f + (fFertlizerRate * 5f));
					}
				}

			}

			if(Global.O().getRnd().nextInt(10000) <= 15) iClean -= 3000;


			// Each turn costs 3 happiness plus 0 to 2 plus 30% of insects, truncated: 10 insects
			// add 3.
			iHappy -= Global.O().getRnd().nextInt(3) + (int) ((float) iInsects * 0.3f);
			iHappy -= 3;

			// Counted toward LOVE_COM for every turn that ends with happiness at or below 0.
			if (iHappy <= 0) {
				iNoHappyTime_Cnt++;
			}

			// While supplement lasts, health gains 25 per turn and none of the penalties apply;
			// when capping health at 10000, supplement gets 7 back.
			if (iSupplement > 0) {
				iSupplement -= 25;

				iHealth += 25;

				if (iHealth > 10000) {
					iSupplement += 7;
					iHealth = 10000;
				}

			} else if (iGrowth < 7644) {
				if (iWater <= 0) {
					iHealth -= 1;
				}

				if (iInsects > 0) {
					if (iInsects > 5)
						iHealth -= 5;
					else
						iHealth -= iInsects;
				}

				if (iWeeds > 0) {
					if (iWeeds > 5)
						iHealth -= 5;
					else
						iHealth -= iWeeds;
				}
			} else {
				if (iWater <= 0) {
					if (fTurn >= 180) {
						if (rnd.nextInt(100) < 33)
							iHealth -= 1;
					} else {
						if (rnd.nextInt(100) < 66)
							iHealth -= 1;
					}
				}

				if (iInsects > 0) {
					iHealth = (int) ((float) iHealth - (float) iInsects * 0.5f);
				}

				if (iWeeds > 0) {
					iHealth = (int) ((float) iHealth - (float) iWeeds * 0.5f);
				}
			}

			// Death: health 0, growth negated, loop stopped; the negative growth later blocks
			// turns through the checks at 411 and 442.
			if (iHealth <= 0) {
				iHealth = 0;

				iGrowth = iGrowth * -1;

				break;
			}
		}

		// Stats and rewards are persisted only when at least one turn ran; otherwise the plant
		// record is unchanged.
		if((int)fTurn > 0){

			int iTempBGLevel = 0;
			// The first background index from 0 to 3 with level at most 5 gets fTurn*3 EXP; index
			// 3 is skipped at level 5. Levels {6, 4, ...} send the EXP to index 1.
			for(int i=0 ; i < 4 ; i++){

				iTempBGLevel = DataManager.O().loadUserBG_Level_Original(i);

				if (i == 3) {
					if (iTempBGLevel == 5) continue;
				}

				if (iTempBGLevel <= 5) {

					DataManager.O().addUserBG_EXP(i, ((int) fTurn * 3));
					break;

				}
			}

			SharedPreferences settings = mContext.getSharedPreferences("SETTING", mContext.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();

			// Running totals of dry and unhappy turns across calls, each adjusting one digit below
			// when reaching its limit.
			int iDeadLineCount_Water = settings.getInt("WATER_COM", 0);
			int iDeadLineCount_Happy = settings.getInt("LOVE_COM",0);

			TSLog.v(TAG, this, "iNoWaterTime_Cnt : " + iNoWaterTime_Cnt);
			iDeadLineCount_Water += iNoWaterTime_Cnt;
			editor.putInt("WATER_COM", iDeadLineCount_Water);

			TSLog.v(TAG, this, "iNoHappyTime_Cnt : " + iNoHappyTime_Cnt);
			iDeadLineCount_Happy += iNoHappyTime_Cnt;
			editor.putInt("LOVE_COM", iDeadLineCount_Happy);

			TSLog.v(TAG, this, "strComplete AAA : " + strComplete);
			// Three single digits, read by position; a string shorter than 3 characters throws
			// here.
			iWaterTime = Integer.parseInt(strComplete.substring(0, 1));
			iNoWaterTime = Integer.parseInt(strComplete.substring(1, 2));
			iNoHappyTime = Integer.parseInt(strComplete.substring(2, 3));

			TSLog.v(TAG, this, "turnWater_Com : " + iDeadLineCount_Water);

			// 120 accumulated dry turns reset the counter and lower the first digit, never below
			// 1.
			if(iDeadLineCount_Water >= 120){
				editor.putInt("WATER_COM", 0);
				iWaterTime--;
				if(iWaterTime < 1) iWaterTime = 1;
			}

			// Second digit is capped by health: health 2500 gives 3, so a stored 5 becomes 3.
			int iTempHealth = (iHealth/1000) + 1;
			if(iTempHealth < iNoWaterTime){
				iNoWaterTime = iTempHealth;
			}

			TSLog.v(TAG, this, "turnLove_Com : " + iDeadLineCount_Happy);
			// 60 accumulated unhappy turns reset LOVE_COM and lower the third digit, never below
			// 1.
			if(iDeadLineCount_Happy >= 60){
				editor.putInt("LOVE_COM", 0);
				iNoHappyTime--;
				if(iNoHappyTime < 1) iNoHappyTime = 1;
			}
			editor.commit();


			// Rebuilds the three-digit string saved as an integer; 2, 3 and 4 become 234.
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(Integer.toString(iWaterTime));
			stringBuffer.append(Integer.toString(iNoWaterTime));
			stringBuffer.append(Integer.toString(iNoHappyTime));

			strComplete = stringBuffer.toString();
			TSLog.v(TAG, this, "strComplete BBB : " + strComplete);

			DataManager.O().savePlantWater(widgetID, iWater, false);
			DataManager.O().savePlantHappy(widgetID, iHappy, false);
			DataManager.O().savePlantGrowth(widgetID, iGrowth, false);
			DataManager.O().savePlantHealth(widgetID, iHealth, false);
			DataManager.O().savePlantClean(widgetID, iClean, false);
			DataManager.O().savePlantInsects(widgetID, iInsects, false);
			DataManager.O().savePlantWeeds(widgetID, iWeeds, false);
			DataManager.O().savePlantFertilizer(widgetID, iFertilizer, false);
			DataManager.O().savePlantSupplement(widgetID, iSupplement, false);
			DataManager.O().savePlantMusic(widgetID, iMusic, false);
			DataManager.O().savePlantFriend(widgetID, iFriend, false);
			DataManager.O().saveplantComplete(widgetID, Integer.parseInt(strComplete), false);

			TSLog.v(TAG, this, "SAVE HOPE - fTurn : " + fTurn + " HOPE : " + (int)((float)fTurn * 166f * 1.004017f));

			// Hope and moon grow by fTurn * 166 * 1.004017 truncated: 12 turns give 2000.0019, so
			// 2000.
			DataManager.O().addUserHope((int)((float)fTurn * 166f * 1.004017f));
			DataManager.O().addUserMoon((int)((float)fTurn * 166f * 1.004017f));

			DataManager.O().addUserEXP((int)fTurn);

			// Health below 3000 overrides the first choice. Otherwise, in sleep mode 331501, and
			// in any mode 331502, become 331507.
			if (iInsects <= 0 && iWeeds <= 0 && iWater >= 9000 && iClean >= 9000 && iHappy >= 9000) {
				iFeel = 331502;
			} else if (iInsects <= 3 && iWeeds <= 3 && iWater >= 2000 && iClean >= 6500) {
				iFeel = 331501;
			} else if (iHappy < 3000) {
				iFeel = 331503;
			} else {
				iFeel = 331504;
			}

			if(iHealth < 3000){
				iFeel = 331506;
			}
			else{
				if((bSleepMode && iFeel == 331501) || iFeel == 331502){
					iFeel = 331507;
				}
			}

		}

		// Runs whether or not turns were applied, so Global reflects the plant on every successful
		// call.
		TSLog.v("CHECK", this, "StartGameActivity - onResume - setUserData()");
		Global.O().setContext(mContext);
		Global.O().setUserData(DataManager.O().loadUserData());
		Global.O().setPlantData(DataManager.O().loadPlant(widgetID, false, 3));

		int iComplete = Global.O().getPlantComplete();
		// A plant complete value outside 111 to 999 is replaced with 999 and saved.
		if(iComplete >= 111 && iComplete <= 999){
		}else{
			Global.O().setPlantComplete(999);
			Global.O().savePlantComplete();
		}


		Global.O().setTotalPlant();


		// Reloaded after the saves so the dialog in mTurnHandler speaks from the updated record.
		strPlantData = DataManager.O().loadPlant(widgetID, false, 4);

		makeNotification();

		Global.O().setUsingDB(false);

		TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - \u2605 doTurn() - < END >");
		TSLog.e(TAG, this, "(ERROR_REPORT)[ LifeCycleReceiver ] - \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

		return true;
	}

	public void makeNotification(){

		TSLog.e(TAG, this, "[ LifeCycleReceiver ] - makeNotification() - < START > -");

		for(int i=0 ; i < 5 ; i++) {

			TSLog.e(TAG, this, "[ LifeCycleReceiver ] - makeNotification() - < 일단 추가 노티피케이션 사용안하게 막아뒀다 > -");
		}

	}

	/**
	 * Resolves a string resource through mContext, so mContext must already be set.
	 */
	public String getText(int id){
		return mContext.getResources().getString(id);
	}
}
