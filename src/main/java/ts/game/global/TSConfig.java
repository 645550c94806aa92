/*
 * Holds gameplay tuning constants plus a small set of mutable seed-reward parameters that can be
 * overridden from the private "SETTING" preferences file. setGameSetting parses a JSON object and
 * commits its fields into that file, but never touches the static fields. initSetting later copies
 * the stored values back into them, keeping each field's current value when its key is absent. New
 * values therefore take effect only after initSetting runs following a successful setGameSetting,
 * and the same preferences file is also read and written by TSSetting.
 */
package ts.game.global;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

/**
 * All members are static, so every value here is shared by the whole process rather than held per
 * instance.
 */
public class TSConfig
{
	private static final String TAG = "TSConfig";
	
	/**
	 * The final int and float constants are compile-time constants, so Java inlines them into
	 * every class that reads them; changing one requires recompiling those callers, not just this
	 * class.
	 */
	public static final int STROKE_HAPPY_INCREMENT				= 100;
	public static final int STROKE_HAPPY_DECREMENT				= 333;
	public static final int STROKE_MUSIC_DECREMENT				= 55;

	public static final float fWaterSpentRate					= 1.5091f;
	public static final float fWaterUsingRate					= 1.65f;
	public static final int iTurn_Water_Reduce					= 55;
	public static final int iSprayUsingRate						= 80;
	public static final int Water_Volume_Rate					= 8;
	public static final int WaterDropNumber						= 50;
    
//	********************************************************************
//	1. 성장  
//	********************************************************************
	public static final int iTurn_Grow_Increase					= 3;
	public static final int iTurn_Hope_Increase 				= 166;
	public static final int iTurn_Moon_Increase 				= 166;
	public static final int iTurn_BG_EXP_Increase				= 3;
	public static final int iGROWTH_POINT_1						= 0;
	public static final int iGROWTH_POINT_2						= 318;
	public static final int iGROWTH_POINT_3						= 1593;
	public static final int iGROWTH_POINT_4						= 3186;
	public static final int iGROWTH_POINT_5						= 5256;
	public static final int iGROWTH_POINT_6						= 7644;
	public static final int iTotal_Background_Number 			= 4; 
	public static final int MAX_HOPE_PAGE_COIN					= 0;

//	********************************************************************
//	2. 	방해자 관련상수 
//	********************************************************************
	public static final int iRagDurability						= 400;
	public static final int MAX_GENERATE_WEED_COUNT				= 25;
	public static final int MIN_GENERATE_WEED_COUNT				= 5;
	public static final int MAX_GENERATE_WEED_COUNT_DUAL		= 13;
	public static final int MIN_GENERATE_WEED_COUNT_DUAL		= 2;
	public static final float DAMAGE_WEED						= 1.5f;
	public static final float DAMAGE_WEED_G6					= 0.5f;
	public static final int RATE_INSECT_WEED_GEN				= 27;
	public static final int RATE_INSECT_WEED_GEN_TOGETHER		= 7;
	public static final int RATE_INSECT_RED						= 200;
	public static final int RATE_INSECT_GRAY					= 500;
	public static final int RATE_INSECT_GOLD					= 3;
	public static final int MAX_GENERATE_INSECT_COUNT			= 25;
	public static final int MIN_GENERATE_INSECT_COUNT			= 5;
	public static final int MAX_GENERATE_INSECT_COUNT_DUAL		= 13;
	public static final int MIN_GENERATE_INSECT_COUNT_DUAL		= 2;
	public static final int RATE_WEED_B							= 600;
	public static final int RATE_WEED_C							= 400;	
	public static final int RAG_GOLD_RATE						= 1000;
	public static final int RATE_WEED_GOLD						= 3;
	public static final int RATE_CLEAN_DIRTY					= 15;
	public static final float DAMAGE_INSECT						= 1.5f;
	public static final float DAMAGE_INSECT_G6					= 0.5f;
	
	
	public static final float 	fRagPower								= 1.7f;
	public static final float 	fScissorsDamage							= 1.5f;
	public static final float 	fSprayDamage							= 2.0f;
	public static final int 	iScissorsUsingRate						= 380;
	public static final int 	iSubDust								= 200;

	
//	Inapp Price
	public static final int 	MEDAL_SEED_BOX_PACKAGE_02 = 20;
	public static final int 	MEDAL_SEED_BOX_PACKAGE_03 = 40;
	public static final int 	MEDAL_SEED_BOX_PACKAGE_05 = 80;
	
	public static final int 	PRICE_SEED_BOX_PACKAGE_01 = 100;
	public static final int 	PRICE_SEED_BOX_PACKAGE_02 = 200;
	public static final int 	PRICE_SEED_BOX_PACKAGE_03 = 9000;
	public static final int 	PRICE_SEED_BOX_PACKAGE_04 = 300;
	public static final int 	PRICE_SEED_BOX_PACKAGE_05 = 15000;

	public static final int 	CASH_BUY_GOLD_100 	= 100;
	public static final int 	CASH_BUY_GOLD_300 	= 330;
	public static final int 	CASH_BUY_GOLD_500 	= 500;
	public static final int 	CASH_BUY_GOLD_1000 	= 1100;
	public static final int 	CASH_BUY_GOLD_3000 	= 3000;
	public static final int 	CASH_BUY_GOLD_10000 = 10000;
	public static final int 	CASH_BUY_SILVER_5000 	= 5000;
	public static final int 	CASH_BUY_SILVER_50000 	= 55000;
	public static final int 	CASH_BUY_SILVER_150000 	= 150000;
	public static final int 	CASH_BUY_SILVER_500000 	= 500000;
	public static final int 	CASH_BUY_MEDAL_10 = 10;
	
    /**
     * These four are non-final statics, but initSetting never loads them, so they keep these
     * initial values unless some other code assigns them directly.
     */
    public static float MINIGAME_SNAKE_REWARD_SCORE_RATE = 550.0f;
    public static float MINIGAME_SNAKE_REWARD_BODY_COUNT_RATE		= 2.0f;   
    public static float MINIGAME_MOLE_REWARD_SCORE_RATE = 2000.0f;
    public static float MINIGAME_MOLE_REWARD_HIT_RATE				= 20.0f;  
    
	/**
	 * Defaults for the hope-point rewards: initSetting replaces each with the value stored under
	 * hopeMultiple, hopeGoldBase, hopeGoldRnd, hopeSilverBase or hopeSilverRnd, and leaves it
	 * unchanged when that key was never written.
	 */
	public static int HOPE_POINT_SEED_ADD_MULTIPLE = 5;
	public static int HOPE_POINT_GOLD_SEED_BASE = 2;
	public static int HOPE_POINT_GOLD_SEED_ADD_RANDOM = 0;
	public static int HOPE_POINT_SILVER_SEED_BASE = 0;
	public static int HOPE_POINT_SILVER_SEED_ADD_RANDOM = 0;
	
	/**
	 * Unlike the fields just above, these rates are final and are not part of the stored settings,
	 * so no preference can change them.
	 */
	public static final int HOPE_POINT_GOLD_RATE_GROWTH_5 = 25;
	public static final int HOPE_POINT_GOLD_RATE_GROWTH_6 = 50;
	public static final int HOPE_POINT_GOLD_RATE_GROWTH_ETC = 3;
	
	/**
	 * Overridden by initSetting from moonMultiple, moonSilverBase and moonSilverRnd; the stored
	 * settings have no gold counterpart for moon points.
	 */
	public static int MOON_POINT_SEED_ADD_MULTIPLE = 5;
	public static int MOON_POINT_SILVER_SEED_BASE = 40;
	public static int MOON_POINT_SILVER_SEED_ADD_RANDOM = 20;
	
	
	/**
	 * Overridden by initSetting from eventWidgetGold and eventWidgetSilver.
	 */
	public static int EVENT_REWARD_WIDGET_GOLD_SEED  = 201;
	public static int EVENT_REWARD_WIDGET_SILVER_SEED = 2002;
	
	// Loads the server-provided game settings stored in preferences, keeping current values as defaults
	public static void initSetting(Activity activity)
	{
		// Starts at -1 so the log shows -1 when no settings have ever been committed; the version
		// is only logged here, never compared or returned.
		int gameSettingVersion = -1;
		// Uses the same file name and mode that setGameSetting writes to, so the keys read below
		// match the ones it stores.
		SharedPreferences settings = activity.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
		gameSettingVersion = settings.getInt("gsv", gameSettingVersion);
		
		// Each read passes the field's current value as the default, so a missing key keeps the
		// compiled-in or previously loaded value, and repeated calls are harmless; for example,
		// with no "hopeGoldBase" stored, HOPE_POINT_GOLD_SEED_BASE stays 2.
		HOPE_POINT_GOLD_SEED_BASE = settings.getInt("hopeGoldBase", HOPE_POINT_GOLD_SEED_BASE);
		HOPE_POINT_GOLD_SEED_ADD_RANDOM = settings.getInt("hopeGoldRnd", HOPE_POINT_GOLD_SEED_ADD_RANDOM);
		HOPE_POINT_SILVER_SEED_BASE = settings.getInt("hopeSilverBase", HOPE_POINT_SILVER_SEED_BASE);
		HOPE_POINT_SILVER_SEED_ADD_RANDOM = settings.getInt("hopeSilverRnd", HOPE_POINT_SILVER_SEED_ADD_RANDOM);
		HOPE_POINT_SEED_ADD_MULTIPLE = settings.getInt("hopeMultiple", HOPE_POINT_SEED_ADD_MULTIPLE);
		
		MOON_POINT_SILVER_SEED_BASE = settings.getInt("moonSilverBase", MOON_POINT_SILVER_SEED_BASE);
		MOON_POINT_SILVER_SEED_ADD_RANDOM = settings.getInt("moonSilverRnd", MOON_POINT_SILVER_SEED_ADD_RANDOM);
		MOON_POINT_SEED_ADD_MULTIPLE = settings.getInt("moonMultiple", MOON_POINT_SEED_ADD_MULTIPLE);
		
		// As with the fields above, a loaded value stays in effect for the rest of the process, or
		// until initSetting runs again after a newer commit.
		EVENT_REWARD_WIDGET_GOLD_SEED = settings.getInt("eventWidgetGold", EVENT_REWARD_WIDGET_GOLD_SEED);
		EVENT_REWARD_WIDGET_SILVER_SEED = settings.getInt("eventWidgetSilver", EVENT_REWARD_WIDGET_SILVER_SEED);
		
		
		
		// Diagnostic output only, written at error level on every call; nothing depends on it.
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 1. gameSettingVersion : " + gameSettingVersion);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 1. HOPE_POINT_GOLD_SEED_BASE : " + HOPE_POINT_GOLD_SEED_BASE);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 2. HOPE_POINT_GOLD_SEED_ADD_RANDOM : " + HOPE_POINT_GOLD_SEED_ADD_RANDOM);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 3. HOPE_POINT_SILVER_SEED_BASE : " + HOPE_POINT_SILVER_SEED_BASE);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 4. HOPE_POINT_SILVER_SEED_ADD_RANDOM : " + HOPE_POINT_SILVER_SEED_ADD_RANDOM);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 5. HOPE_POINT_SEED_ADD_MULTIPLE : " + HOPE_POINT_SEED_ADD_MULTIPLE);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 1. MOON_POINT_SILVER_SEED_BASE : " + MOON_POINT_SILVER_SEED_BASE);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 2. MOON_POINT_SILVER_SEED_ADD_RANDOM : " + MOON_POINT_SILVER_SEED_ADD_RANDOM);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 3. MOON_POINT_SEED_ADD_MULTIPLE : " + MOON_POINT_SEED_ADD_MULTIPLE);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 1. EVENT_REWARD_WIDGET_GOLD_SEED : " + EVENT_REWARD_WIDGET_GOLD_SEED);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING) 2. EVENT_REWARD_WIDGET_SILVER_SEED : " + EVENT_REWARD_WIDGET_SILVER_SEED);
		Log.e(TAG, "(APP_START)[ TSConfig ] - initSetting() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
	}
	
	// Stores the server settings JSON into preferences; returns its version, or -1 on failure
	public static int setGameSetting(Context context ,JSONObject json , int CALLER)
	{
		// CALLER is used only in this log line and does not change behavior.
		Log.e(TAG, "(APP_START)[ TSConfig ] - setGameSetting() - CALLER : " + CALLER);
		// Sentinel returned when parsing or storing fails.
		int gsv = - 1;
		try{
			SharedPreferences settings = context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = settings.edit();
			// Every field is read before anything is put into the editor, so a missing or
			// non-numeric key throws a JSONException before any change is staged, and the stored
			// settings stay as they were.
			gsv = json.getInt("gsv");
			int noticeCnt = json.getInt("noticeCnt");
			// The notice count and text are stored, the text under the different key "noticeText",
			// but initSetting does not load either of them.
			String noticeText = json.getString("notice");
			
			int hopeGoldBase = json.getInt("hopeGoldBase");
			int hopeGoldRnd = json.getInt("hopeGoldRnd");
			int hopeSilverBase = json.getInt("hopeSilverBase");
			int hopeSilverRnd = json.getInt("hopeSilverRnd");
			int hopeMultiple = json.getInt("hopeMultiple");
			
			int moonSilverBase = json.getInt("moonSilverBase");
			int moonSilverRnd = json.getInt("moonSilverRnd");
			int moonMultiple = json.getInt("moonMultiple");
			
			int eventWidgetGold = json.getInt("eventWidgetGold");
			int eventWidgetSilver = json.getInt("eventWidgetSilver");
			
			// These puts only stage values in the editor; none of them reach the file until the
			// commit below.
			edit.putInt("gsv", gsv);
			edit.putInt("noticeCnt", noticeCnt);
			edit.putString("noticeText", noticeText);
			edit.putInt("hopeGoldBase", hopeGoldBase);
			edit.putInt("hopeGoldRnd", hopeGoldRnd);
			edit.putInt("hopeSilverBase", hopeSilverBase);
			edit.putInt("hopeSilverRnd", hopeSilverRnd);
			edit.putInt("hopeMultiple", hopeMultiple);
			
			edit.putInt("moonSilverBase", moonSilverBase);
			edit.putInt("moonSilverRnd", moonSilverRnd);
			edit.putInt("moonMultiple", moonMultiple);
			
			edit.putInt("eventWidgetGold", eventWidgetGold);
			edit.putInt("eventWidgetSilver", eventWidgetSilver);
			
			// commit writes synchronously and returns a success flag that is ignored here, so a
			// failed disk write still returns the parsed version.
			edit.commit();
			
			
			// These log lines carry a ConfigureView label rather than this class's name and are
			// diagnostic only.
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. gameSettingVersion_Server : " + gsv);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. noticeCnt : " + noticeCnt);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 2. noticeText : " + noticeText);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. hopeGoldBase : " + hopeGoldBase);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 2. hopeGoldRnd : " + hopeGoldRnd);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 3. hopeSilverBase : " + hopeSilverBase);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 4. hopeSilverRnd : " + hopeSilverRnd);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 5. hopeMultiple : " + hopeMultiple);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. moonSilverBase : " + moonSilverBase);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 2. moonSilverRnd : " + moonSilverRnd);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 3. moonMultiple : " + moonMultiple);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. eventWidgetGold : " + eventWidgetGold);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING) 2. eventWidgetSilver : " + eventWidgetSilver);
			Log.e(TAG, "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━");
		} catch (Exception e) { gsv = -1; }
		// The version is returned only when every key parsed and the put sequence finished without
		// throwing.
		return gsv;
	}
}
