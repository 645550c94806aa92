/*
 * Keeps a home-screen widget and a notification icon in step with screen state, weather refresh
 * requests and battery charge, all handled by one onReceive that tests the incoming action against
 * four cases in turn. On screen-on it forwards an ACTION_DO_TURN broadcast inside the app package
 * and redraws every widget. The weather action is throttled through a timestamp kept in the
 * "SETTING" preferences. A battery change is turned into a whole percentage, split into two digit
 * images stored in those preferences, and mapped to a notification icon by one of two lookup
 * methods. The static widget and layout ids are shared by every instance, and the battery work
 * does nothing while either is zero.
 */
package spring.sweet.garden;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;

import ts.util.TSLog;
import ts.util.WeatherThread;

/**
 * Instance fields only hold scratch values for one battery update. Anything that must outlive a
 * single broadcast lives in the static ids or in the "SETTING" preferences.
 */
public class SweetGardenReceiver extends BroadcastReceiver {
	public String TAG = "SweetGardenReceiver";
	
	/**
	 * Static, so each receiver instance sees the same pair. Both must be nonzero before the
	 * battery branch runs, and both are handed to WeatherThread as they stand.
	 */
	public static int iWidgetId;
	public static int iLayoutId;
	/**
	 * Filled lazily: the weather branch always assigns it, and the battery branch assigns it only
	 * if it is still null.
	 */
	private SharedPreferences pref;
	
	/**
	 * scale and level come from the battery intent extras, and ratio is level scaled to a whole
	 * percentage by integer division.
	 */
	private int scale = 0;
    private int level = 0;
    private int ratio = 0;
    
    /**
     * Indices into iArNumber, not drawable ids. Values 0 to 9 pick the matching digit image, and
     * 10, 11 and 12 are the special entries used for a full charge and for a blank tens place.
     */
    private int iLeftNumber = 0;
    private int iRightNumber = 0; 
    /**
     * Order matters: positions 0 to 9 must hold the digit images in numeric order, because a digit
     * parsed from the percentage is used directly as the index.
     */
    private int[] iArNumber = {
    		R.drawable.bettry_0, 
    		R.drawable.bettry_1, 
    		R.drawable.bettry_2, 
    		R.drawable.bettry_3, 
    		R.drawable.bettry_4, 
    		R.drawable.bettry_5, 
    		R.drawable.bettry_6, 
    		R.drawable.bettry_7, 
    		R.drawable.bettry_8, 
    		R.drawable.bettry_9, 
    		R.drawable.bettry_m, 
    		R.drawable.bettry_x, 
    		R.drawable.empty_image,
    		 
    };
    
	/**
	 * The four action checks are separate ifs, not an else-if chain. Every broadcast is therefore
	 * compared with all four, and a FALSE line is logged for each one that does not match. An
	 * intent has a single action, so at most one branch does real work.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		TSLog.e(TAG, this, "[ SweetGardenReceiver ] < START > onReceive() - ACTION : " + intent.getAction());
		
		//SCREEN_ON
		if( intent.getAction().equals(Intent.ACTION_SCREEN_ON) ) {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - 1. ACTION_SCREEN_ON - TRUE");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(APP_START) [ SweetGardenReceiver ] onReceive() - 2. ACTION_SCREEN_ON - SENT -> ACTION_DO_TURN - < A >");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			
			//SENT -> ACTION_DO_TURN
			Intent playIntent = new Intent("ACTION_DO_TURN");
			// Setting the package limits delivery of ACTION_DO_TURN to receivers inside that
			// package.
			playIntent.setPackage("spring.sweetgarden");
			context.sendBroadcast(playIntent);
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - 5. ACTION_SCREEN_ON - SENT ->> ACTION_DO_TURN - < C >");
			
			// Runs after the ACTION_DO_TURN broadcast is sent, so widgets are redrawn on every
			// screen-on. The battery branch relies on this: it skips redrawing while the screen is
			// off.
			WidgetGame_1x1.initWidgetAll(context, true);

		} else {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_SCREEN_ON - FALSE");
		}
		
		//SCREEN_OFF
		if( intent.getAction().equals(Intent.ACTION_SCREEN_OFF) ) {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_SCREEN_OFF - TRUE");
		} else {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_SCREEN_OFF - FALSE");
		}
		
		//WEATHER_HANDLER
		if( intent.getAction().equals("ACTION_WEATHER_HANDLER") ) {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_WEATHER_HANDLER - TRUE");
			
			// Mode 0 is Context.MODE_PRIVATE, so the "SETTING" file is visible only to this app.
			pref = context.getSharedPreferences("SETTING",0);
			long preTime = pref.getLong("WEATHER_REFRESH_PRE_TIME", 0);
			// elapsedRealtime counts milliseconds since boot and restarts near zero after a
			// reboot, so nowTime can be smaller than the stored preTime. Math.abs below keeps the
			// gap positive. Example: preTime 500000 and, after a reboot, nowTime 10000 give
			// 490000, which is at least 181000, so a refresh happens.
			long nowTime = SystemClock.elapsedRealtime();
			// refresh the weather at most once every 181 seconds
			if ( Math.abs( nowTime - preTime ) >= (30000*6 + 1000) ) {
				// The new timestamp is committed before the weather check starts, so the next 181
				// seconds are blocked even if that check fails. With the default preTime of 0, a
				// device booted less than 181000 ms ago gets no refresh yet. commit writes
				// synchronously before returning.
				SharedPreferences.Editor editor = pref.edit();
				editor.putLong("WEATHER_REFRESH_PRE_TIME", nowTime);
				editor.commit();
				
				// The thread receives whatever static ids are set at this moment. This branch does
				// not check them for zero the way the battery branch does.
				WeatherThread mWeatherThread = new WeatherThread( context, iWidgetId, iLayoutId );
				mWeatherThread.checkWeather();
			}
			
		} else {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_WEATHER_HANDLER - FALSE");
		}
		
		//BATTERY_CHANGED
		if( intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED) ) {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_BATTERY_CHANGED - TRUE");
			
			// Until both ids are set, battery broadcasts are ignored entirely. Nothing is stored,
			// redrawn or put on the notification.
			if( iWidgetId != 0 && iLayoutId != 0 ) {
				// The defaults of scale 100 and level 0 make ratio 0 when the extras are absent.
				scale = intent.getIntExtra("scale", 100);
				level = intent.getIntExtra("level", 0);
				// Integer division truncates. Example: level 57 of scale 100 gives 57, and level
				// 199 of scale 200 gives 19900 / 200 = 99, not 100.
				ratio = level * 100 / scale;
				
				// indices 10-12 pick the full-charge and blank images of iArNumber
				if( ratio >= 100 ) {
					// At or above 100 the digits are not used. Indices 10 and 11 select the two
					// special images for a full charge.
					iLeftNumber = 10;
					iRightNumber = 11;
				} else if ( ratio <= 9 ) {
					// A single-digit percentage leaves the tens place as the blank image at index
					// 12. Example: ratio 7 gives "7", so the right index is 7.
					iLeftNumber = 12;
					iRightNumber =  Integer.parseInt(Integer.toString(ratio).substring(0, 1));
				} else {
					String strLevel =  Integer.toString(ratio);
					// A two-digit percentage is split through its decimal string. Example: ratio
					// 57 gives "57", so the left index is 5 and the right index is 7.
					iLeftNumber = Integer.parseInt(strLevel.substring(0, 1));
					iRightNumber =  Integer.parseInt(Integer.toString(ratio).substring(1, 2));
				}
				
				
				// pref is still null when this instance has not handled the weather action first.
				if( pref == null )
					pref = context.getSharedPreferences("SETTING",0);
				
				// Writes and redraws happen only when the percentage differs from the stored one,
				// so repeated broadcasts at the same level cost nothing. A ratio of 0 matches the
				// default of 0 and is treated as unchanged when nothing has been stored yet.
				if( ratio != pref.getInt( "BATTERY_RATIO" , 0) ) {
					SharedPreferences.Editor editor = pref.edit();
					editor.putInt( "BATTERY_RATIO", ratio);
					// The drawable ids themselves are stored, not the indices, so code reading
					// BATTERY_LEFT and BATTERY_RIGHT can use the values directly as images. Both
					// are written in the same commit as BATTERY_RATIO, so the three keys change
					// together.
					editor.putInt( "BATTERY_LEFT", iArNumber[iLeftNumber] );
					editor.putInt( "BATTERY_RIGHT", iArNumber[iRightNumber] );
					editor.commit();
					
					// Widgets are redrawn now only when the screen is on. While it is off, the new
					// values wait in preferences until the screen-on branch calls initWidgetAll.
					PowerManager pm =(PowerManager) context.getSystemService(Context.POWER_SERVICE);
					if( pm.isScreenOn() ) {
						WidgetGame_1x1.initWidgetAll(context, true);
					}
					
					// Skipped when GardenService has no notification object. BAT_TYPE defaults to
					// 1, which selects the original icon set; any other stored value selects the
					// colour set. Only the icon field is assigned here.
					if( GardenService.notification != null ) {
						if( pref.getInt("BAT_TYPE", 1) == 1 )
							GardenService.notification.icon = getBattryRationIcon_Original( ratio );
						else
							GardenService.notification.icon = getBattryRationIcon_Color( ratio );
					}
						
				}
			}

		} else {
			TSLog.e(TAG, this, "[ SweetGardenReceiver ] onReceive() - ACTION_BATTERY_CHANGED - FALSE");
		}
	}
	
	/**
	 * Maps a whole percentage to its colour battery icon. Values 1 to 100 pick the drawable with
	 * the same number; 0 and anything outside 0 to 100 keep the battery_00_color starting value.
	 * Example: 57 returns battery_57_color.
	 */
	public int getBattryRationIcon_Color( int i ) {
		int iIcon = R.drawable.battery_00_color;
		switch (i) {
			case 1: 	iIcon = R.drawable.battery_01_color;										 break;
			case 2: 	iIcon = R.drawable.battery_02_color;										 break;
			case 3: 	iIcon = R.drawable.battery_03_color;										 break;
			case 4: 	iIcon = R.drawable.battery_04_color;										 break;
			case 5: 	iIcon = R.drawable.battery_05_color;										 break;
			case 6: 	iIcon = R.drawable.battery_06_color;										 break;
			case 7: 	iIcon = R.drawable.battery_07_color;										 break;
			case 8: 	iIcon = R.drawable.battery_08_color;										 break;
			case 9: 	iIcon = R.drawable.battery_09_color;										 break;
			case 10: 	iIcon = R.drawable.battery_10_color;										 break;
			case 11: 	iIcon = R.drawable.battery_11_color;										 break;
			case 12: 	iIcon = R.drawable.battery_12_color;										 break;
			case 13: 	iIcon = R.drawable.battery_13_color;										  break;
			case 14: 	iIcon = R.drawable.battery_14_color;										 break;
			case 15: 	iIcon = R.drawable.battery_15_color;										 break;
			case 16: 	iIcon = R.drawable.battery_16_color;										 break;
			case 17: 	iIcon = R.drawable.battery_17_color;										 break;
			case 18: 	iIcon = R.drawable.battery_18_color;										 break;
			case 19: 	iIcon = R.drawable.battery_19_color;										 break;
			case 20: 	iIcon = R.drawable.battery_20_color;										 break;
			case 21: 	iIcon = R.drawable.battery_21_color;										 break;
			case 22: 	iIcon = R.drawable.battery_22_color;										 break;
			case 23: 	iIcon = R.drawable.battery_23_color;										 break;
			case 24: 	iIcon = R.drawable.battery_24_color;										 break;
			case 25: 	iIcon = R.drawable.battery_25_color;										 break;
			case 26: 	iIcon = R.drawable.battery_26_color;										 break;
			case 27: 	iIcon = R.drawable.battery_27_color;										 break;
			case 28: 	iIcon = R.drawable.battery_28_color;										 break;
			case 29: 	iIcon = R.drawable.battery_29_color;										 break;
			case 30: 	iIcon = R.drawable.battery_30_color;										 break;
			case 31: 	iIcon = R.drawable.battery_31_color;										 break;
			case 32: 	iIcon = R.drawable.battery_32_color;										 break;
			case 33: 	iIcon = R.drawable.battery_33_color;										 break;
			case 34: 	iIcon = R.drawable.battery_34_color;										 break;
			case 35: 	iIcon = R.drawable.battery_35_color;										 break;
			case 36: 	iIcon = R.drawable.battery_36_color;										 break;
			case 37: 	iIcon = R.drawable.battery_37_color;										 break;
			case 38: 	iIcon = R.drawable.battery_38_color;										 break;
			case 39: 	iIcon = R.drawable.battery_39_color;										 break;
			case 40: 	iIcon = R.drawable.battery_40_color;										 break;
			case 41: 	iIcon = R.drawable.battery_41_color;										 break;
			case 42: 	iIcon = R.drawable.battery_42_color;										 break;
			case 43: 	iIcon = R.drawable.battery_43_color;										 break;
			case 44: 	iIcon = R.drawable.battery_44_color;										 break;
			case 45: 	iIcon = R.drawable.battery_45_color;										 break;
			case 46: 	iIcon = R.drawable.battery_46_color;										 break;
			case 47: 	iIcon = R.drawable.battery_47_color;										 break;
			case 48: 	iIcon = R.drawable.battery_48_color;										 break;
			case 49: 	iIcon = R.drawable.battery_49_color;										 break;
			case 50: 	iIcon = R.drawable.battery_50_color;										 break;
			case 51: 	iIcon = R.drawable.battery_51_color;										 break;
			case 52: 	iIcon = R.drawable.battery_52_color;										 break;
			case 53: 	iIcon = R.drawable.battery_53_color;										 break;
			case 54: 	iIcon = R.drawable.battery_54_color;										 break;
			case 55: 	iIcon = R.drawable.battery_55_color;										 break;
			case 56: 	iIcon = R.drawable.battery_56_color;										 break;
			case 57: 	iIcon = R.drawable.battery_57_color;										 break;
			case 58: 	iIcon = R.drawable.battery_58_color;										 break;
			case 59: 	iIcon = R.drawable.battery_59_color;										 break;
			case 60: 	iIcon = R.drawable.battery_60_color;										 break;
			case 61: 	iIcon = R.drawable.battery_61_color;										 break;
			case 62: 	iIcon = R.drawable.battery_62_color;										 break;
			case 63: 	iIcon = R.drawable.battery_63_color;										 break;
			case 64: 	iIcon = R.drawable.battery_64_color;										 break;
			case 65: 	iIcon = R.drawable.battery_65_color;										 break;
			case 66: 	iIcon = R.drawable.battery_66_color;										 break;
			case 67: 	iIcon = R.drawable.battery_67_color;										 break;
			case 68: 	iIcon = R.drawable.battery_68_color;										 break;
			case 69: 	iIcon = R.drawable.battery_69_color;										 break;
			case 70: 	iIcon = R.drawable.battery_70_color;										 break;
			case 71: 	iIcon = R.drawable.battery_71_color;										 break;
			case 72: 	iIcon = R.drawable.battery_72_color;										 break;
			case 73: 	iIcon = R.drawable.battery_73_color;										 break;
			case 74: 	iIcon = R.drawable.battery_74_color;										 break;
			case 75: 	iIcon = R.drawable.battery_75_color;										 break;
			case 76: 	iIcon = R.drawable.battery_76_color;										 break;
			case 77: 	iIcon = R.drawable.battery_77_color;										 break;
			case 78: 	iIcon = R.drawable.battery_78_color;										 break;
			case 79: 	iIcon = R.drawable.battery_79_color;										 break;
			case 80: 	iIcon = R.drawable.battery_80_color;										 break;
			case 81: 	iIcon = R.drawable.battery_81_color;										 break;
			case 82: 	iIcon = R.drawable.battery_82_color;										 break;
			case 83: 	iIcon = R.drawable.battery_83_color;										 break;
			case 84: 	iIcon = R.drawable.battery_84_color;										 break;
			case 85: 	iIcon = R.drawable.battery_85_color;										 break;
			case 86: 	iIcon = R.drawable.battery_86_color;										 break;
			case 87: 	iIcon = R.drawable.battery_87_color;										 break;
			case 88: 	iIcon = R.drawable.battery_88_color;										 break;
			case 89: 	iIcon = R.drawable.battery_89_color;										 break;
			case 90: 	iIcon = R.drawable.battery_90_color;										 break;
			case 91: 	iIcon = R.drawable.battery_91_color;										 break;
			case 92: 	iIcon = R.drawable.battery_92_color;										 break;
			case 93: 	iIcon = R.drawable.battery_93_color;										 break;
			case 94: 	iIcon = R.drawable.battery_94_color;										 break;
			case 95: 	iIcon = R.drawable.battery_95_color;										 break;
			case 96: 	iIcon = R.drawable.battery_96_color;										 break;
			case 97: 	iIcon = R.drawable.battery_97_color;										 break;
			case 98: 	iIcon = R.drawable.battery_98_color;										 break;
			case 99: 	iIcon = R.drawable.battery_99_color;										 break;
			// 100 is the highest case. A ratio above 100, possible when level exceeds scale, falls
			// through to battery_00_color, while the widget digits still show the full-charge
			// images.
			case 100: 	iIcon = R.drawable.battery_100_color;										 break;
		}
		
		return iIcon;
	}
	
	/**
	 * Same mapping as the colour lookup, but over the plain battery icon set. Values 1 to 100 pick
	 * the matching drawable; 0 and any value outside 0 to 100 return battery_00. Example: 7
	 * returns battery_07.
	 */
	public int getBattryRationIcon_Original( int i ) {
		int iIcon = R.drawable.battery_00;
		switch (i) {
			case 1: 	iIcon = R.drawable.battery_01;										 break;
			case 2: 	iIcon = R.drawable.battery_02;										 break;
			case 3: 	iIcon = R.drawable.battery_03;										 break;
			case 4: 	iIcon = R.drawable.battery_04;										 break;
			case 5: 	iIcon = R.drawable.battery_05;										 break;
			case 6: 	iIcon = R.drawable.battery_06;										 break;
			case 7: 	iIcon = R.drawable.battery_07;										 break;
			case 8: 	iIcon = R.drawable.battery_08;										 break;
			case 9: 	iIcon = R.drawable.battery_09;										 break;
			case 10: 	iIcon = R.drawable.battery_10;										 break;
			case 11: 	iIcon = R.drawable.battery_11;										 break;
			case 12: 	iIcon = R.drawable.battery_12;										 break;
			case 13: 	iIcon = R.drawable.battery_13;										  break;
			case 14: 	iIcon = R.drawable.battery_14;										 break;
			case 15: 	iIcon = R.drawable.battery_15;										 break;
			case 16: 	iIcon = R.drawable.battery_16;										 break;
			case 17: 	iIcon = R.drawable.battery_17;										 break;
			case 18: 	iIcon = R.drawable.battery_18;										 break;
			case 19: 	iIcon = R.drawable.battery_19;										 break;
			case 20: 	iIcon = R.drawable.battery_20;										 break;
			case 21: 	iIcon = R.drawable.battery_21;										 break;
			case 22: 	iIcon = R.drawable.battery_22;										 break;
			case 23: 	iIcon = R.drawable.battery_23;										 break;
			case 24: 	iIcon = R.drawable.battery_24;										 break;
			case 25: 	iIcon = R.drawable.battery_25;										 break;
			case 26: 	iIcon = R.drawable.battery_26;										 break;
			case 27: 	iIcon = R.drawable.battery_27;										 break;
			case 28: 	iIcon = R.drawable.battery_28;										 break;
			case 29: 	iIcon = R.drawable.battery_29;										 break;
			case 30: 	iIcon = R.drawable.battery_30;										 break;
			case 31: 	iIcon = R.drawable.battery_31;										 break;
			case 32: 	iIcon = R.drawable.battery_32;										 break;
			case 33: 	iIcon = R.drawable.battery_33;										 break;
			case 34: 	iIcon = R.drawable.battery_34;										 break;
			case 35: 	iIcon = R.drawable.battery_35;										 break;
			case 36: 	iIcon = R.drawable.battery_36;										 break;
			case 37: 	iIcon = R.drawable.battery_37;										 break;
			case 38: 	iIcon = R.drawable.battery_38;										 break;
			case 39: 	iIcon = R.drawable.battery_39;										 break;
			case 40: 	iIcon = R.drawable.battery_40;										 break;
			case 41: 	iIcon = R.drawable.battery_41;										 break;
			case 42: 	iIcon = R.drawable.battery_42;										 break;
			case 43: 	iIcon = R.drawable.battery_43;										 break;
			case 44: 	iIcon = R.drawable.battery_44;										 break;
			case 45: 	iIcon = R.drawable.battery_45;										 break;
			case 46: 	iIcon = R.drawable.battery_46;										 break;
			case 47: 	iIcon = R.drawable.battery_47;										 break;
			case 48: 	iIcon = R.drawable.battery_48;										 break;
			case 49: 	iIcon = R.drawable.battery_49;										 break;
			case 50: 	iIcon = R.drawable.battery_50;										 break;
			case 51: 	iIcon = R.drawable.battery_51;										 break;
			case 52: 	iIcon = R.drawable.battery_52;										 break;
			case 53: 	iIcon = R.drawable.battery_53;										 break;
			case 54: 	iIcon = R.drawable.battery_54;										 break;
			case 55: 	iIcon = R.drawable.battery_55;										 break;
			case 56: 	iIcon = R.drawable.battery_56;										 break;
			case 57: 	iIcon = R.drawable.battery_57;										 break;
			case 58: 	iIcon = R.drawable.battery_58;										 break;
			case 59: 	iIcon = R.drawable.battery_59;										 break;
			case 60: 	iIcon = R.drawable.battery_60;										 break;
			case 61: 	iIcon = R.drawable.battery_61;										 break;
			case 62: 	iIcon = R.drawable.battery_62;										 break;
			case 63: 	iIcon = R.drawable.battery_63;										 break;
			case 64: 	iIcon = R.drawable.battery_64;										 break;
			case 65: 	iIcon = R.drawable.battery_65;										 break;
			case 66: 	iIcon = R.drawable.battery_66;										 break;
			case 67: 	iIcon = R.drawable.battery_67;										 break;
			case 68: 	iIcon = R.drawable.battery_68;										 break;
			case 69: 	iIcon = R.drawable.battery_69;										 break;
			case 70: 	iIcon = R.drawable.battery_70;										 break;
			case 71: 	iIcon = R.drawable.battery_71;										 break;
			case 72: 	iIcon = R.drawable.battery_72;										 break;
			case 73: 	iIcon = R.drawable.battery_73;										 break;
			case 74: 	iIcon = R.drawable.battery_74;										 break;
			case 75: 	iIcon = R.drawable.battery_75;										 break;
			case 76: 	iIcon = R.drawable.battery_76;										 break;
			case 77: 	iIcon = R.drawable.battery_77;										 break;
			case 78: 	iIcon = R.drawable.battery_78;										 break;
			case 79: 	iIcon = R.drawable.battery_79;										 break;
			case 80: 	iIcon = R.drawable.battery_80;										 break;
			case 81: 	iIcon = R.drawable.battery_81;										 break;
			case 82: 	iIcon = R.drawable.battery_82;										 break;
			case 83: 	iIcon = R.drawable.battery_83;										 break;
			case 84: 	iIcon = R.drawable.battery_84;										 break;
			case 85: 	iIcon = R.drawable.battery_85;										 break;
			case 86: 	iIcon = R.drawable.battery_86;										 break;
			case 87: 	iIcon = R.drawable.battery_87;										 break;
			case 88: 	iIcon = R.drawable.battery_88;										 break;
			case 89: 	iIcon = R.drawable.battery_89;										 break;
			case 90: 	iIcon = R.drawable.battery_90;										 break;
			case 91: 	iIcon = R.drawable.battery_91;										 break;
			case 92: 	iIcon = R.drawable.battery_92;										 break;
			case 93: 	iIcon = R.drawable.battery_93;										 break;
			case 94: 	iIcon = R.drawable.battery_94;										 break;
			case 95: 	iIcon = R.drawable.battery_95;										 break;
			case 96: 	iIcon = R.drawable.battery_96;										 break;
			case 97: 	iIcon = R.drawable.battery_97;										 break;
			case 98: 	iIcon = R.drawable.battery_98;										 break;
			case 99: 	iIcon = R.drawable.battery_99;										 break;
			// As in the colour set, 100 is the last case. Any ratio above 100 keeps the battery_00
			// starting value.
			case 100: 	iIcon = R.drawable.battery_100;										 break;
		}
		
		return iIcon;
	}
}
