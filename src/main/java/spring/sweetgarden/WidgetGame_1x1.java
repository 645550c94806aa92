/*
 * Drives the 1x1 home-screen widget and can also redraw every 2x2 widget, layering plant, pot,
 * background, battery and a status icon into RemoteViews from DataManager data and the "SETTING"
 * preferences. Platform broadcasts reach onReceive, which lets the base class dispatch the
 * lifecycle callbacks. On an update it then broadcasts ACTION_DO_TURN within the package and
 * starts GardenService. GardenService is started when widgets are drawn or enabled with a plant,
 * and stopped once no 1x1 or 2x2 widget remains. initWidgetAll and invisibleWidget share the
 * static binitializing flag, so blanking waits briefly while a redraw pass runs. Every static
 * entry point calls DataManager.O().setContext before it reads or saves anything.
 */
package spring.sweetgarden;

import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import spring.sweet.garden.GardenService;
import spring.sweet.garden.SweetGardenReceiver;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameActivity;

import ts.util.TSDelay;
import ts.util.TSLog;

/**
 * Holds no instance state, since the platform builds a new receiver for each broadcast; the only
 * shared state is the static binitializing flag.
 */
public class WidgetGame_1x1 extends AppWidgetProvider {
	
	public static final String ACTION_UPDATE = "spring.sweetgarden.UPDATE";
    public static final String ACTION_PAUSE_ALL = "spring.sweetgarden.PAUSE";
    public static final String ACTION_START_ALL = "spring.sweetgarden.START";
    public static final String TAG = "WidgetGame_1x1";
    /**
     * True only while initWidgetAll is walking the widgets, and read by invisibleWidget. Being
     * static, it is shared by every caller in the process.
     */
    public static boolean binitializing = false;
    
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		
		TSLog.v(TAG, WidgetGame_1x1.class, "onEnabled");
		
		// Start GardenService
		TSLog.v(TAG, this, "START SERVICE(GardenService) A");

		// The service is started on enable only if DataManager reports a plant placed in a widget.
		// With none, it stays stopped until initWidget or an update broadcast starts it.
		boolean bAnyPlant = DataManager.O().isAnyPlantInWidget(context);
		if(bAnyPlant)
		{
			TSLog.e("StartService", this, "[ WidgetGame_1x1 - onEnabled() ] - Start -> GardenService !!!!!");
			Intent i = new Intent(context, GardenService.class);
			// From Android 8.0 a background app must use startForegroundService, and the platform
			// then expects the service to call startForeground within a few seconds. Older
			// versions use plain startService. The same split appears in onReceive and initWidget.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				context.startForegroundService(i);
			}
			else
			{
				context.startService(i);
			}
		}
		else
		{
			TSLog.e("StartService", this, "[ WidgetGame_1x1 - onEnabled() ] - Don't start -> GardenService...");
		}
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		
		TSLog.v(TAG, WidgetGame_1x1.class, "onDisabled");
		
		// onDisabled fires when the last 1x1 widget is gone, but 2x2 widgets may still rely on
		// GardenService, so both providers are counted first. Example: 0 of 1x1 plus 2 of 2x2
		// gives 2, and the service keeps running.
		int[] widgetIds1x1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetGame_1x1.class));
		int[] widgetIds2x2 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetGame_2x2.class));
		
		int iTotalWidgetsInstalled = widgetIds1x1.length + widgetIds2x2.length;
		
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDisabled() - totalWidgetIds1x1.Length : " + widgetIds1x1.length);
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDisabled() - totalWidgetIds2x2.Length : " + widgetIds2x2.length);
		
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDisabled() - iTotalWidgetsInstalled : " + iTotalWidgetsInstalled);
		
		if(iTotalWidgetsInstalled == 0){
			TSLog.e("StartService", this, "[ WidgetGame_1x1 - onDisabled() ] - Start -> GardenService !!!!!");
			Intent i = new Intent(context, GardenService.class);
			context.stopService(i);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Only logs. Drawing on update is triggered from the ACTION_APPWIDGET_UPDATE branch of
		// onReceive, which runs right after super.onReceive has called this.
		TSLog.v(TAG, WidgetGame_1x1.class, "★ onUpdate Context : " + context + " appWidgetIds Cnt : " + appWidgetIds.length);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		
		int i;
		
		TSLog.v(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDeleted");
		TSLog.v(TAG, WidgetGame_1x1.class, "onDeleted appWidgetIds Count : " + appWidgetIds.length);
		
		DataManager.O().setContext(context);
				
		for(i = 0; i < appWidgetIds.length; i++)
		{
			// Makes one DataManager call per deleted id, passing -1, false and 1 with it, before
			// the ids are released through the host below.
			DataManager.O().savePlantWidgetID(appWidgetIds[i], -1, false, 1);

			TSLog.v(TAG, WidgetGame_1x1.class, "appWidgetIds[" + i + "] = " + appWidgetIds[i]);
		}

		// A host built with id 0 releases each deleted id. The installed ids of both sizes are
		// then read again to decide whether GardenService is still needed.
		AppWidgetHost widgetHost = new AppWidgetHost(context, 0);
		
		for(i = 0; i < appWidgetIds.length; i++)
		{
			widgetHost.deleteAppWidgetId(appWidgetIds[i]);
		}
		
		int[] widgetIds1x1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetGame_1x1.class));
		int[] widgetIds2x2 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetGame_2x2.class));
		
		int iTotalWidgetsInstalled = widgetIds1x1.length + widgetIds2x2.length;
		
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDeleted() - totalWidgetIds1x1.Length : " + widgetIds1x1.length);
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDeleted() - totalWidgetIds2x2.Length : " + widgetIds2x2.length);
		
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] onDeleted() - iTotalWidgetsInstalled : " + iTotalWidgetsInstalled);
		
		// The same zero-widget check runs in onDisabled and in the DISABLED branch of onReceive,
		// so stopService can be called more than once. It simply returns false when the service is
		// no longer running.
		if(iTotalWidgetsInstalled == 0){
			TSLog.e("StartService", this, "[ WidgetGame_1x1 - onDeleted() ] - Start -> GardenService !!!!!");
			Intent i1 = new Intent(context, GardenService.class);
			context.stopService(i1);
		}
	}
    
    @Override
    public void onReceive (Context context, Intent intent) 
    {
    	// The base class turns the standard widget actions into onEnabled, onDisabled, onUpdate
    	// and onDeleted before the branches below run. For DISABLED, onDisabled has already run by
    	// the time stopService is called here, when no 2x2 widget remains.
    	super.onReceive(context, intent);
    	
		TSLog.e(TAG, this, "[ " + TAG + " ] (APP_START) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e(TAG, this, "[ " + TAG + " ] (APP_START) onReceive ACTION : " + intent.getAction());
		TSLog.e(TAG, this, "[ " + TAG + " ] (APP_START) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		
		String action = intent.getAction();
		
		// The ENABLED and DELETED branches need no work of their own, because super.onReceive has
		// already dispatched them to onEnabled and onDeleted.
		if(action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
		{
			
		}
		else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
		{
			// Only 2x2 ids are read here, since a DISABLED broadcast for this provider already
			// means no 1x1 widget is left.
			int[] remainingIds2x2 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetGame_2x2.class));
			TSLog.e(TAG, this, "[ " + TAG + " - onDisabled() ] - Start -> GardenService !!!!!");
			Intent i1 = new Intent(context, GardenService.class);
			if(remainingIds2x2.length == 0)
				context.stopService(i1);
		}
		else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DELETED))
		{
			
		}
		else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
		{
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(APP_START) [ " + TAG + " ] onReceive() ACTION_APPWIDGET_UPDATE ---> ACTION_DO_TURN");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			
			// setPackage limits the turn broadcast to receivers in this app's package. It carries
			// a boolean extra, named after the update action, set to true.
			Intent i1 = new Intent("ACTION_DO_TURN");
			i1.putExtra(AppWidgetManager.ACTION_APPWIDGET_UPDATE, true);
			i1.setPackage("spring.sweetgarden");
			context.sendBroadcast(i1);

			// Unlike onEnabled, this starts GardenService on every update broadcast without asking
			// DataManager whether any plant is placed.
			Intent i2 = new Intent(context, GardenService.class);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				context.startForegroundService(i2);
			}
			else
			{
				context.startService(i2);
			}

			TSLog.e(TAG, WidgetGame_1x1.this, "(APP_START) [ " + TAG + " ] onReceive() -> GardenService !!!!!");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		}
    }
    
    /**
     * Draws one 1x1 widget and then starts GardenService. It reads the display switches and cached
     * image ids from preferences, fetches plant, background and pot drawables from DataManager,
     * and stacks them into the layout named by the plant data. It pushes the result with
     * updateAppWidget and wires a tap to StartGameActivity. When bWeather is false it also hands
     * this widget's ids to SweetGardenReceiver, and broadcasts ACTION_WEATHER_HANDLER if weather
     * is on.
     */
    public static void initWidget(Context context, int iWidgetId, boolean bWeather) {
    	TSLog.v(TAG, WidgetGame_1x1.class, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 VISIBLE WIDGET \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    	DataManager.O().setContext(context);
    	
		// Mode 0 is MODE_PRIVATE. On a fresh install the defaults apply: battery, alarm and
		// animation on, weather and sleep mode off. The weather slot then shows the frame and both
		// battery slots an empty image.
		SharedPreferences prefs = context.getSharedPreferences("SETTING", 0);
		boolean Bat = prefs.getBoolean("BAT_ON", true);
		boolean Weather = prefs.getBoolean("WEA_ON", false);
		boolean Alarm = prefs.getBoolean("ALARM_ON", true);
		boolean Animation = prefs.getBoolean("ANI_ON", true);
		int iWeatherImage = prefs.getInt("WEATHER", R.drawable.weather_widget_frame);
		int iBatteryLeft = prefs.getInt("BATTERY_LEFT", R.drawable.empty_image);
		int iBatteryRight = prefs.getInt("BATTERY_RIGHT", R.drawable.empty_image);
		boolean bSleepMode = prefs.getBoolean("SLEEP_MODE", false);

		TSLog.v(TAG, WidgetGame_1x1.class, "GameWidget initWidget WidgetID : " + iWidgetId);
    	
    	AppWidgetManager appWidgetManager =  AppWidgetManager.getInstance(context);
		
		TSLog.v(TAG, WidgetGame_1x1.class, "GameWidget A - " + iWidgetId);
		
		// The plant array is read by index: 0 head, 1 stem, 2 left leaf, 3 right leaf, 4 face, and
		// 5 the layout resource id. A -1 in slots 0 to 4 leaves that view as the layout defines
		// it. The array needs at least six entries or index 5 throws.
		int[] imgArr = DataManager.O().getPlantImage(iWidgetId, false, 0, Animation, bSleepMode);
		
		// The background and pot arrays each supply two layers. Index 0 is set on the view behind
		// the plant, and index 1 on the view in front of it.
		int[] imgArrBackground = DataManager.O().getUserBackground();
				
		int[] imgArrPot = DataManager.O().getPotImage(iWidgetId, false);
		
		TSLog.v(TAG, WidgetGame_1x1.class, "------------------------------------");
		for(int i = 0; i < imgArr.length; i++){
			TSLog.v(TAG, WidgetGame_1x1.class, "imgArr[" + i + "] : " + imgArr[i]); 
		}
		TSLog.v(TAG, WidgetGame_1x1.class, "------------------------------------");

		int iLayoutID = imgArr[5]; 
		
		// The layout comes from the plant data rather than being fixed. Every view id set below is
		// looked up in whichever layout DataManager returned when the host applies these views.
		final RemoteViews views = new RemoteViews(context.getPackageName(), iLayoutID);
				
		TSLog.v(TAG, WidgetGame_1x1.class, "Layout ID : " + iLayoutID);
				
		views.setImageViewResource(R.id.widget_view_background_1, imgArrBackground[0]);
		views.setImageViewResource(R.id.widget_view_pot_real, imgArrPot[0]);
		if(imgArr[0] != -1){
		views.setImageViewResource(R.id.widget_view_plant_head, imgArr[0]);}

		if(imgArr[2] != -1){
		views.setImageViewResource(R.id.widget_view_plant_left_leaf, imgArr[2]);}

		if(imgArr[3] != -1){
		views.setImageViewResource(R.id.widget_view_plant_right_leaf, imgArr[3]);}

		if(imgArr[1] != -1){
		views.setImageViewResource(R.id.widget_view_plant_stem, imgArr[1]);}		
		
		if(imgArr[4] != -1){
		views.setImageViewResource(R.id.widget_view_plant_face, imgArr[4]);}
		
		views.setImageViewResource(R.id.widget_view_pot_front, imgArrPot[1]);
		views.setImageViewResource(R.id.widget_view_background_2, imgArrBackground[1]);

		// The battery and weather slots are settled in two passes. This block sets battery
		// visibility and a default for the weather slot, and the Weather/Alarm block below may
		// override the weather slot. Example: with Bat off, Weather off and Alarm on, the slot is
		// hidden here, then the Alarm branch shows it again with the icon from getAlarmImage.
		if(Bat)
		{

			views.setViewVisibility(R.id.widget_view_battery_left, View.VISIBLE);
			views.setViewVisibility(R.id.widget_view_battery_right, View.VISIBLE);
			views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);		

			views.setImageViewResource(R.id.widget_view_battery_left, iBatteryLeft);
			views.setImageViewResource(R.id.widget_view_battery_right, iBatteryRight);

			// With both weather and alarm on, the slot image is left to the next block, where the
			// weather image wins.
			if(Weather && Alarm)
			{

			}
			else
			{
				views.setImageViewResource(R.id.widget_view_weather, R.drawable.weather_widget_frame);
			}
		}
		else
		{

			views.setViewVisibility(R.id.widget_view_battery_left, View.GONE);
			views.setViewVisibility(R.id.widget_view_battery_right, View.GONE);

			if(Weather && Alarm)
			{
			}
			else
			{
				views.setViewVisibility(R.id.widget_view_weather, View.GONE);
			}
		}

		// Weather takes priority over Alarm. Only with both off does the battery switch decide:
		// the frame set above stays when Bat is on, and the slot is hidden when Bat is off.
		if(Weather){

			views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);
			views.setImageViewResource(R.id.widget_view_weather, iWeatherImage);
		}else if(Alarm){

			views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);
			views.setImageViewResource(R.id.widget_view_weather, getAlarmImage(iWidgetId));
		}else{
			//weather, clock 둘다 off 일때
			if(Bat)
			{

			}
			else
			{
				views.setViewVisibility(R.id.widget_view_weather, View.GONE);
			}
		}

		Intent intent = new Intent(context, StartGameActivity.class);
		intent.putExtra("START_FROM_WIDGET", 2);
		intent.putExtra("WIDGET_ID",iWidgetId);
				
		// The widget id is the request code, so each widget keeps its own PendingIntent.
		// FLAG_CANCEL_CURRENT replaces any earlier one, so the extras match this call.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, iWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		views.setOnClickPendingIntent(R.id.widget_animation_Layout, pendingIntent);

		appWidgetManager.updateAppWidget(iWidgetId, views);
		
		if(!bWeather){
			TSLog.v(TAG, WidgetGame_1x1.class, "bWeather Start!!");
			// Weather Animation
			SweetGardenReceiver.iWidgetId = iWidgetId;
			SweetGardenReceiver.iLayoutId = iLayoutID;
						
			if(Weather){
				//날씨 켜져 있으면,
				TSLog.v(TAG, WidgetGame_1x1.class, "Widget Init bWeather : " + Weather);
				Intent weatherIntent = new Intent("ACTION_WEATHER_HANDLER");
				context.sendBroadcast(weatherIntent);
			}
		}
		
		// Start GardenService		
		TSLog.v(TAG, WidgetGame_1x1.class, "START SERVICE(GardenService) B");

		TSLog.e("StartService", WidgetGame_1x1.class, "[ WidgetGame_1x1 - initWidget() ] - Start -> GardenService !!!!!");
		// This runs once for every widget drawn, so one initWidgetAll pass can send many start
		// requests. Starting a service that is already running delivers another start command
		// rather than creating a second instance.
		Intent i2 = new Intent(context, GardenService.class);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			context.startForegroundService(i2);
		}
		else
		{
			context.startService(i2);
		}
    }

	/**
	 * Redraws every installed widget of both sizes. An id found in DataManager's total list gets
	 * the full plant view from its size's initWidget. Any other id gets the empty layout, whose
	 * tap opens ConfigureActivity. bNotWeather is passed on unchanged as initWidget's bWeather.
	 */
	public static void initWidgetAll(Context context, boolean bNotWeather) {
		// A call that finds the flag already set clears it and returns without drawing anything. A
		// full pass also clears the flag at its end, so it stays set only while the loops run.
		if(binitializing == true) {
			binitializing = false;
			return;
		}
		
		binitializing = true;
				
		DataManager.O().setContext(context);
		
		AppWidgetManager 		mAppWidgetManager1x1 	= AppWidgetManager.getInstance(context);
		// Both AppWidgetManager lookups return the same per-context manager; the ids are separated
		// only by the provider ComponentName.
		int[] 						widgetIds1x1 			= mAppWidgetManager1x1.getAppWidgetIds(new ComponentName(context, WidgetGame_1x1.class));
		
		int  			i, k;
		
		AppWidgetManager mAppWidgetManager2x2 	= AppWidgetManager.getInstance(context);
		int[] 	widgetIds2x2			= mAppWidgetManager2x2.getAppWidgetIds(new ComponentName(context, WidgetGame_2x2.class));
		
		// This list is the set of widgets that have a plant. Ids installed on the launcher but
		// absent from it take the empty branch below.
		int[]						 totalWidgetIds = DataManager.O().getTotalWidgetIds();	
		
		boolean 				   bVisibleWidget = false;
		
		//1x1
		TSLog.e(TAG, WidgetGame_1x1.class, "[ " + TAG + " ] TRUE animationStartAll widget Ids TOTAL : " + totalWidgetIds.length);
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] IN THE FOR '1x1' totalWidgetIds : " + widgetIds1x1.length);
		
		for(i = 0; i < widgetIds1x1.length; i++)
		{
			bVisibleWidget = false;
			
			// This is a linear search costing n times m comparisons for n installed and m stored
			// ids. The loop does not stop at a match, so an id stored twice is drawn twice.
			for(k = 0; k < totalWidgetIds.length; k++)
			{
				if(widgetIds1x1[i] == totalWidgetIds[k])
				{
					TSLog.e(TAG, WidgetGame_1x1.class, "[ 1 x 1 ] TRUE animationStartAll widgetIds[ " + k + "] : " + totalWidgetIds[k]);
					TSLog.e(TAG, WidgetGame_1x1.class, "[ 1 x 1 ] TRUE animationStartAll Widget ID : " + widgetIds1x1[i]);
					initWidget(context, widgetIds1x1[i], bNotWeather);
					bVisibleWidget = true;
				}
			}
			
			// Widget without a plant: show the empty layout that opens the configuration
			if(bVisibleWidget == false)
			{
				TSLog.e(TAG, WidgetGame_1x1.class, "[ 1 x 1 ] FALSE animationStartAll Widget ID : " + widgetIds1x1[i]);
			    final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
			    Intent intent = new Intent(context, ConfigureActivity.class);
				intent.putExtra("START_FROM_WIDGET", 2);
				intent.putExtra("WIDGET_ID",widgetIds1x1[i]);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetIds1x1[i], intent, PendingIntent.FLAG_CANCEL_CURRENT);
		        views.setOnClickPendingIntent(R.id.widget_animation_Layout, pendingIntent);
				mAppWidgetManager1x1.updateAppWidget(widgetIds1x1[i], views);
			}
		}
		
		//2x2
		TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_1x1 ] IN THE FOR '2x2' totalWidgetIds : " + widgetIds2x2.length);
		
		// Mirrors the 1x1 loop, but matched ids go to WidgetGame_2x2.initWidget and empty views
		// are pushed for the 2x2 ids.
		for(i = 0; i < widgetIds2x2.length; i++)
		{
			bVisibleWidget = false;
			
			for(k = 0; k < totalWidgetIds.length; k++)
			{
				if(widgetIds2x2[i] == totalWidgetIds[k])
				{
					TSLog.e(TAG, WidgetGame_1x1.class, "[ 2 x 2 ] TRUE animationStartAll widgetIds[" + k + "] : " + totalWidgetIds[k]);
					TSLog.e(TAG, WidgetGame_1x1.class, "[ 2 x 2 ] TRUE animationStartAll Widget ID : " + widgetIds2x2[i]);
					WidgetGame_2x2.initWidget(context, widgetIds2x2[i], bNotWeather);
					bVisibleWidget = true;
				}				
			}
			
			// Widget without a plant: show the empty layout that opens the configuration
			if(bVisibleWidget == false)
			{
				TSLog.e(TAG, WidgetGame_1x1.class, "[ 2 x 2 ] FALSE 1. animationStartAll Widget ID : " + widgetIds2x2[i]);
				final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
				Intent intent = new Intent(context, ConfigureActivity.class);
				intent.putExtra("START_FROM_WIDGET", 2);
				intent.putExtra("WIDGET_ID", widgetIds2x2[i]);
					
				PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetIds2x2[i], intent, PendingIntent.FLAG_CANCEL_CURRENT);
		        views.setOnClickPendingIntent(R.id.widget_animation_Layout, pendingIntent);
		        TSLog.e(TAG, WidgetGame_1x1.class, "[ 2 x 2 ] FALSE 2. animationStartAll Widget ID : " + widgetIds2x2[i]);
				mAppWidgetManager2x2.updateAppWidget(widgetIds2x2[i], views);
			}
		}
		binitializing = false;
	}
	
	/**
	 * Replaces every id in DataManager's total list, of either size, with the empty layout. Unlike
	 * the empty view in initWidgetAll, a tap here opens StartGameActivity with only WIDGET_ID and
	 * no START_FROM_WIDGET extra.
	 */
	public static void invisibleWidget(Context context) {
		// Wait up to 2 seconds while initWidgetAll is running
		boolean bWait 			= true;
		int     iCnt 							= 0;
		
		while(binitializing && bWait){
			TSDelay.Delay(TAG, 100L);
			iCnt++;
			// After 20 polls of 100 ms each it goes ahead even if the flag is still set, so the
			// blanking can interleave with a running initWidgetAll.
			if(iCnt >= 20){
				bWait = false;
			}
		}
		
		DataManager.O().setContext(context);
		
		AppWidgetManager mWidgetManager = AppWidgetManager.getInstance(context);
		// Only stored ids are blanked. An installed widget that DataManager does not list keeps
		// whatever it showed before.
		int[] widgetIds = DataManager.O().getTotalWidgetIds();
		
		RemoteViews views;
		int i;
		
		for(i = 0; i < widgetIds.length; i++)
		{
			TSLog.e(TAG, WidgetGame_1x1.class, "[ " + TAG + " ] invisibleWidget() - widgetIds Length : " + widgetIds.length + "\n" + " - i : " + i);
			int widgetID = widgetIds[i];
			TSLog.e(TAG, WidgetGame_1x1.class, "[ " + TAG + " ] invisibleWidget() - widgetID : " + widgetID);
			views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
			Intent mClickIntent = new Intent(context, StartGameActivity.class);
			mClickIntent.putExtra("WIDGET_ID", widgetID);
			
			// As in initWidget, the widget id as request code plus FLAG_CANCEL_CURRENT gives each
			// widget one current tap intent.
			PendingIntent mClickPendingIntent = PendingIntent.getActivity(context, widgetID, mClickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			views.setOnClickPendingIntent(R.id.widget_animation_Layout, mClickPendingIntent);
			mWidgetManager.updateAppWidget(widgetID, views);
		}
	}	
	
	/**
	 * Picks the status icon for the alarm slot by priority: water below 2000, then any insects,
	 * then any weeds, then cleanliness below 7000, then hope at exactly 10000 for the sun icon,
	 * else the plain frame. Example: water 2500, insects 0, weeds 3 and clean 5000 give the weed
	 * icon, because weeds are checked before cleanliness. All five values are parsed before any
	 * check, and Integer.parseInt throws NumberFormatException on a non-numeric string.
	 */
	public static int getAlarmImage(int iWidgetId) {

		int iLwaterStatus    = Integer.parseInt(DataManager.O().loadPlantWater(iWidgetId, false));
		int iLinsectStatus   = Integer.parseInt(DataManager.O().loadPlantInsects(iWidgetId, false));
		int iLweedStatus     = Integer.parseInt(DataManager.O().loadPlantWeeds(iWidgetId, false));
		int iLcleanStatus    = Integer.parseInt(DataManager.O().loadPlantClean(iWidgetId, false));
		int iLuserHope       = Integer.parseInt(DataManager.O().loadUserHope());		
		int iWeatherImage	 = R.drawable.weather_widget_frame;
				
		// The checks are strict: water of exactly 2000 is not low, and cleanliness of exactly 7000
		// does not show the dust icon.
		if(iLwaterStatus < 2000){
			
			iWeatherImage	 = R.drawable.widget_icon_water;
			return iWeatherImage;
		}
		
		if(iLinsectStatus > 0){

			iWeatherImage	 = R.drawable.widget_icon_bug;
			return iWeatherImage;
		}
		
		if(iLweedStatus > 0){
			iWeatherImage	 = R.drawable.widget_icon_weed;
			return iWeatherImage;
		}
	
		if(iLcleanStatus < 7000){
			
			iWeatherImage	 = R.drawable.widget_icon_dust;
			return iWeatherImage;
		}		
		
		// Any hope other than exactly 10000, higher or lower, falls through to the frame.
		if(iLuserHope == 10000){
			
			iWeatherImage	 = R.drawable.widget_icon_sun;
			return iWeatherImage;
		}
				
		return iWeatherImage;
		
	}
		
	
}
