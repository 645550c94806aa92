/*
 * Draws the 2x2 home-screen widgets and keeps GardenService running while any 1x1 or 2x2 widget is
 * installed. System broadcasts enter through onReceive, where super dispatches the lifecycle
 * callbacks; an UPDATE broadcast then sends ACTION_DO_TURN, restarts the service and redraws every
 * widget through WidgetGame_1x1.initWidgetAll. initWidgetAll compares each installed id of both
 * sizes with the ids DataManager knows. Known ids get a full drawing from initWidget; unknown ids
 * get an empty layout whose tap opens ConfigureActivity. initWidgetAll and invisibleWidget share
 * the static WidgetGame_1x1.binitializing flag, and every DataManager path sets its context before
 * reading from it.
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

public class WidgetGame_2x2 extends AppWidgetProvider {
    static final String TAG = "WidgetGame_2x2";

    static final String ACTION_UPDATE = "spring.sweetgarden.UPDATE";
    static final String ACTION_START_ALL = "spring.sweetgarden.START";
    static final String ACTION_PAUSE_ALL = "spring.sweetgarden.PAUSE";
	@Override
	public void onEnabled(Context context) 
	{
		super.onEnabled(context);
        TSLog.v(TAG, WidgetGame_2x2.class, "onEnabled");

        // The service starts only when DataManager reports a plant placed in a widget. From API 26
        // (O), a background start has to use startForegroundService, so the call is chosen by SDK
        // level.
        if(DataManager.O().isAnyPlantInWidget(context) == true)
        {
        	TSLog.e("StartService", this, "[ WidgetGame_2x2 - onEnabled() ] - Start -> GardenService !!!!!");
        	Intent serviceIntent = new Intent(context, GardenService.class);
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        		context.startForegroundService(serviceIntent);
        	else
        		context.startService(serviceIntent);
        }
        else
        	TSLog.e("StartService", this, "[ WidgetGame_2x2 - onEnabled() ] - Don't start -> GardenService...");
	}
    
    @Override
	public void onDisabled(Context context) 
    {
      super.onDisabled(context);
      TSLog.v(TAG, WidgetGame_2x2.class, "[ WidgetGame_2x2 ] onDisabled");
	    
		// Installed widgets of both sizes are counted so that the service stops only when no
		// widget of either size is left. For example, 2 remaining 1x1 ids and 0 remaining 2x2 ids
		// give a total of 2, so the service keeps running.
		int[] totalWidgetIds1x1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
	            new ComponentName(context, WidgetGame_1x1.class));
	    int[] totalWidgetIds2x2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
	            new ComponentName(context, WidgetGame_2x2.class));
	    
	    int iTotalWidgetsInstalled = totalWidgetIds1x1.length + totalWidgetIds2x2.length;
	    TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_2x2 ] onDisabled() - totalWidgetIds1x1.Length : " + totalWidgetIds1x1.length);
	    TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_2x2 ] onDisabled() - totalWidgetIds2x2.Length : " + totalWidgetIds2x2.length);
	    TSLog.e(TAG, WidgetGame_1x1.class, "[ WidgetGame_2x2 ] onDisabled() - iTotalWidgetsInstalled : " + iTotalWidgetsInstalled);
	    if(iTotalWidgetsInstalled == 0)
        {
	    	TSLog.e("StartService", this, "[ WidgetGame_2x2 - onDisabled() ] - Start -> GardenService !!!!!");
	    	Intent serviceIntent = new Intent(context, GardenService.class);
	        context.stopService(serviceIntent);
        }
	}
	
    @Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{
		// Nothing is drawn here. The redraw for an update broadcast happens in onReceive's UPDATE
		// branch, which runs after this method returns.
		TSLog.v(TAG, this, "★ onUpdate Context : "+context+ " appWidgetIds Cnt : "+appWidgetIds.length);
	}
    
    @Override
	public void onDeleted(Context context, int[] appWidgetIds) 
    {
    	super.onDeleted(context, appWidgetIds);
    	TSLog.v(TAG, WidgetGame_2x2.class, "[ WidgetGame_2x2 ] onDeleted");
    	
    	TSLog.v(TAG, WidgetGame_2x2.class, "onDeleted appWidgetIds Count : " + appWidgetIds.length);
    	
    	//Context Input
        DataManager.O().setContext(context);

    	//위젯아이디 셋팅
    	for(int i = 0 ; i < appWidgetIds.length ; i++) 
       	{
           	// Each removed id is written to DataManager with the arguments -1, false and 2 before
           	// the id is released below, so DataManager's record no longer holds that widget.
           	DataManager.O().savePlantWidgetID ( appWidgetIds[i], -1, false, 2 );
           	
           	//로그
   			TSLog.v(TAG, WidgetGame_2x2.class, "appWidgetIds["+i+"] = " + appWidgetIds[i]);
        }
    	
        // A host with id 0 is created only so that deleteAppWidgetId can release each removed id.
        AppWidgetHost mAppWidgetHost = new AppWidgetHost(context, 0);
        //위젯 아이디 삭제
        for(int i = 0 ; i < appWidgetIds.length ; i++) 
       	{
        	mAppWidgetHost.deleteAppWidgetId(appWidgetIds[i]);
        }
        
 		// The counts are read again after the deletions, so they reflect the widgets still on the
 		// home screen. The service stops only when both sizes report zero.
 		int[] totalWidgetIds1x1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
 	            new ComponentName(context, WidgetGame_1x1.class));
 	    int[] totalWidgetIds2x2 = AppWidgetManager.getInstance(context).getAppWidgetIds(
 	            new ComponentName(context, WidgetGame_2x2.class));
 	    
 	    int iTotalWidgetsInstalled = totalWidgetIds1x1.length + totalWidgetIds2x2.length;
 	    TSLog.e(TAG, WidgetGame_2x2.class, "[ WidgetGame_2x2 ] onDeleted() - totalWidgetIds1x1.Length : " + totalWidgetIds1x1.length);
	    TSLog.e(TAG, WidgetGame_2x2.class, "[ WidgetGame_2x2 ] onDeleted() - totalWidgetIds2x2.Length : " + totalWidgetIds2x2.length);
	    TSLog.e(TAG, WidgetGame_2x2.class, "[ WidgetGame_2x2 ] onDeleted() - iTotalWidgetsInstalled : " + iTotalWidgetsInstalled);
	    if(iTotalWidgetsInstalled == 0)
        {
	    	TSLog.e("StartService", this, "[ WidgetGame_2x2 - onDeleted() ] - Start -> GardenService !!!!!");
	    	Intent serviceIntent = new Intent(context, GardenService.class);
	        context.stopService(serviceIntent);
        }
    }

    /**
     * super.onReceive dispatches the standard widget actions to onEnabled, onUpdate, onDisabled
     * and onDeleted before the branches below run. So the DISABLED branch stops the service, when
     * no 1x1 widget remains, after onDisabled has already returned, and the UPDATE branch runs
     * after onUpdate, which only logs.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

	    TSLog.e(TAG, this, "[ WidgetGame_2x2 ] (APP_START) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
       	TSLog.e(TAG, this, "[ WidgetGame_2x2 ] (APP_START) onReceive ACTION : "+intent.getAction());
       	TSLog.e(TAG, this, "[ WidgetGame_2x2 ] (APP_START) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
       	
       	String action = intent.getAction();
        // The ENABLED and DELETED branches are empty because their work is already done in
        // onEnabled and onDeleted.
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        {
        	
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_DISABLED)) 
        {
        	// Only 1x1 ids are checked because DISABLED reaches this provider when its last 2x2
        	// instance is removed. The service therefore stops only when no 1x1 widget remains
        	// either.
        	int[] remainingIds1x1 = AppWidgetManager.getInstance(context).getAppWidgetIds(
        	        new ComponentName(context, WidgetGame_1x1.class));
        	TSLog.e(TAG, this, "[ WidgetGame_2x2 - onDisabled() ] - Start -> GardenService !!!!!");
        	Intent serviceIntent = new Intent(context, GardenService.class);
        	if(remainingIds1x1.length == 0)
            context.stopService(serviceIntent);
        }
        
        else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) 
        {
        	
        }
        else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) 
        {
        	TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        	TSLog.e(TAG, this, "(APP_START) [ WidgetGame_2x2 ] onReceive() ACTION_APPWIDGET_UPDATE ---> ACTION_DO_TURN");
        	TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        	// UPDATE가 들어오면 DO_TURN을 호출한다.
			Intent mIntentTurn = new Intent("ACTION_DO_TURN");
			mIntentTurn.putExtra("android.appwidget.action.APPWIDGET_UPDATE", true);
			mIntentTurn.setPackage("spring.sweetgarden");
			context.sendBroadcast(mIntentTurn);
			
			// 서비스 다시 시작한다.
        	Intent serviceIntent = new Intent(context, GardenService.class);
        	// The service is started again on every update broadcast, using the same SDK-level
        	// choice as in onEnabled.
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        		context.startForegroundService(serviceIntent);
        	else
        		context.startService(serviceIntent);
        	
			TSLog.e(TAG, this, "(APP_START) [ WidgetGame_2x2 ] onReceive() -> GardenService !!!!!");

        	TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        	
			// 전체 위젯 init한다.
			WidgetGame_1x1.initWidgetAll(context, false);

			TSLog.e(TAG, this, "(APP_START) [ WidgetGame_2x2 ] onReceive() -> 전체 위젯 initWidgetAll() 했다.");
        	TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        }
    }
    
    /**
     * Reads the SETTING preferences and the plant, background and pot images from DataManager. It
     * builds RemoteViews from the layout id in imgArr[5], sets the image layers, visibility and
     * tap target, and pushes the views for iWidgetId. Afterwards it may notify the weather handler
     * and then starts GardenService. When fromInit is true, the weather step and its static fields
     * are skipped.
     */
    public static void initWidget(Context context, int iWidgetId, boolean fromInit) 
    {
	        TSLog.v(TAG, WidgetGame_2x2.class, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 VISIBLE WIDGET \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    	
    		// DataManager에 Context 저장 //
        	DataManager.O().setContext(context);
	        
	    	// preference에서 setting정보 가져오기 // 
	        SharedPreferences setting_shared = context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
	        // The defaults apply when a key has never been saved. On a fresh install, battery is
	        // on, weather is off, alarm is on, animation is on and sleep mode is off, and the
	        // battery images fall back to empty_image.
	        boolean bbattery = setting_shared.getBoolean("BAT_ON", true);
	        boolean bweather = setting_shared.getBoolean("WEA_ON", false);
	        boolean balarm = setting_shared.getBoolean("ALARM_ON", true);
	        boolean banimation = setting_shared.getBoolean("ANI_ON", true);
	        int iWeatherImg = setting_shared.getInt("WEATHER", R.drawable.weather_widget_frame);
	        int BATTERY_LEFT = setting_shared.getInt("BATTERY_LEFT", R.drawable.empty_image);
	        int BATTERY_RIGHT = setting_shared.getInt("BATTERY_RIGHT", R.drawable.empty_image);
	        boolean sleep_mode = setting_shared.getBoolean("SLEEP_MODE", false);
        
	        TSLog.v(TAG, WidgetGame_2x2.class, "GameWidget initWidget WidgetID : " + iWidgetId);
	        
        	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context); 
        	
        	TSLog.v(TAG, WidgetGame_2x2.class, "GameWidget A - " + iWidgetId);
        	
	    	// imgArr is indexed as in the block below: 0 head, 1 stem, 2 left leaf, 3 right leaf,
	    	// 4 face and 5 layout resource. animation and sleep_mode are passed so that
	    	// DataManager can choose the frame set.
	    	int imgArr[] = DataManager.O().getPlantImage(iWidgetId, false, 0, banimation, sleep_mode);
	        int backImg[] = DataManager.O().getUserBackground();
	        int potImg [] = DataManager.O().getPotImage(iWidgetId, false);
	
	
	        TSLog.v(TAG, WidgetGame_2x2.class, "------------------------------------");
	        for(int i = 0 ; i < imgArr.length ; i++)
	        	TSLog.v(TAG, WidgetGame_2x2.class, "imgArr["+i+"] : " + imgArr[i]);
	        TSLog.v(TAG, WidgetGame_2x2.class, "------------------------------------");
	        /*------------------------------------------------------------------
	        1. 식물 : Head, Stem, left, right, Face
	        2. 화분 : 뒤, 앞
	        3. 날씨
	        4. 배터리 왼쪽
	        5. 배터리 오른쪽
	        --------------------------------------------------------------------*/
	        
	        RemoteViews views = new RemoteViews(context.getPackageName(), imgArr[5]);
	
	        TSLog.v(TAG, WidgetGame_2x2.class, "Layout ID : " + imgArr[5]);
	        
	        // 식물 이미지 설정
	        views.setImageViewResource(R.id.widget_view_background_1, backImg[0]);
	        // backImg[0] and backImg[1] fill the two background views, and potImg[0] and potImg[1]
	        // fill the back and front pot views. These four views are always set, with no -1
	        // check.
	        views.setImageViewResource(R.id.widget_view_pot_real, potImg[0]);
	        // A plant entry of -1 skips that layer, so the view keeps whatever image the layout
	        // itself declares.
	        if(imgArr[0] != -1)
	        	views.setImageViewResource(R.id.widget_view_plant_head, imgArr[0]);
	        if(imgArr[2] != -1)
	        	views.setImageViewResource(R.id.widget_view_plant_left_leaf, imgArr[2]);
	        if(imgArr[3] != -1)
	        	views.setImageViewResource(R.id.widget_view_plant_right_leaf, imgArr[3]);
	        if(imgArr[1] != -1)
	        	views.setImageViewResource(R.id.widget_view_plant_stem, imgArr[1]);
	        if(imgArr[4] != -1)
	        	views.setImageViewResource(R.id.widget_view_plant_face, imgArr[4]);
	        views.setImageViewResource(R.id.widget_view_pot_front, potImg[1]);
	        views.setImageViewResource(R.id.widget_view_background_2, backImg[1]);
	        // The battery flag also controls the shared weather/alarm slot. With battery on, the
	        // slot is shown with the plain frame, which the steps below may replace. With battery
	        // off and weather off, the slot is hidden at first but may be shown again by the alarm
	        // step.
	        if(bbattery)
	        {
	        	views.setViewVisibility(R.id.widget_view_battery_left, View.VISIBLE);
	        	views.setViewVisibility(R.id.widget_view_battery_right, View.VISIBLE);
	        	views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);
	        	views.setImageViewResource(R.id.widget_view_battery_left, BATTERY_LEFT);
	        	views.setImageViewResource(R.id.widget_view_battery_right, BATTERY_RIGHT);
	        	
	        	if(!bweather)
	        		views.setImageViewResource(R.id.widget_view_weather, R.drawable.weather_widget_frame);
	        } 
	        else 
	        {
	        	views.setViewVisibility(R.id.widget_view_battery_left, View.GONE);
	        	views.setViewVisibility(R.id.widget_view_battery_right, View.GONE);
	        	
	        	if(!bweather)
	        		views.setViewVisibility(R.id.widget_view_weather, View.GONE);
	        }
	        
	        // The visibility of the slot is settled here after the battery block. For example,
	        // with battery off, weather off and alarm on, the slot is set GONE above and then set
	        // VISIBLE again with the alarm icon.
	        if(bweather)	//날씨가 ON 이면
	        {
	        	views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);
	        	// The weather image is the resource id stored under WEATHER, or the plain frame
	        	// when none has been saved.
	        	views.setImageViewResource(R.id.widget_view_weather, iWeatherImg);
	        } 
	        else 	//날씨가 OFF 일때
	        {
	        	// With weather off, the alarm setting takes the slot. With alarm and battery both
	        	// off, the slot is hidden. With alarm off and battery on, it keeps the frame set
	        	// above.
	        	if(balarm) //날씨가 Off 이고, balarm 이 ON이면 ,
				{
					views.setViewVisibility(R.id.widget_view_weather, View.VISIBLE);
					// The icon depends on this widget's plant state, chosen in the priority order
					// of getAlarmImage.
					int alarm_on_icon = getAlarmImage(iWidgetId);
					views.setImageViewResource(R.id.widget_view_weather, alarm_on_icon);
				}
		        else if(!bbattery)	//Alarm 도 ,Off이고, Battery 도 off일때
		        {
		        	views.setViewVisibility(R.id.widget_view_weather, View.GONE);
		        }
	        }
	        
	        // Using the widget id as the request code gives each widget its own PendingIntent.
	        // FLAG_CANCEL_CURRENT then replaces only that widget's old intent, so every tile opens
	        // the game with its own WIDGET_ID.
	        Intent intent = new Intent(context, StartGameActivity.class);
			intent.putExtra("START_FROM_WIDGET", 2);
			intent.putExtra("WIDGET_ID", iWidgetId);
			views.setOnClickPendingIntent(R.id.widget_animation_Layout, PendingIntent.getActivity(context, iWidgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT));
	        
			// The layers, visibility and tap target are all set on the same RemoteViews before
			// this single push, so the widget updates in one step.
			appWidgetManager.updateAppWidget(iWidgetId, views);
	        
	
	 		// 날씨가 ON일 경우 날씨 핸들러에 방송한다.
			if(!fromInit)
	        {
	        	TSLog.v(TAG, WidgetGame_2x2.class, "bWeather Start!!");
				SweetGardenReceiver.iWidgetId = iWidgetId;
				SweetGardenReceiver.iLayoutId = imgArr[5];
				
	    		if(bweather)
	    		{
	    			TSLog.v(TAG, WidgetGame_2x2.class, "Widget Init bWeather : " + bweather);
					context.sendBroadcast(new Intent("ACTION_WEATHER_HANDLER"));
	    		}
	        }	

	        TSLog.v(TAG, WidgetGame_2x2.class, "START SERVICE(GardenService) B");
	        
	    	TSLog.e("StartService", WidgetGame_2x2.class, "[ WidgetGame_2x2 ] - Start -> GardenService !!!!!");
	        Intent serviceIntent = new Intent(context, GardenService.class);
	        // GardenService is started at the end of every call, so a loop over many widgets
	        // starts it once per drawn widget.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
	    		context.startForegroundService(serviceIntent);
	    	else
	    		context.startService(serviceIntent);
    }
    
    /**
     * A call made while WidgetGame_1x1.binitializing is true clears the flag and returns without
     * drawing anything. Otherwise it redraws both sizes and clears the flag when it finishes.
     */
    public static void initWidgetAll(Context context, boolean fromInit) 
    {
    	if(WidgetGame_1x1.binitializing)
    	{
    		WidgetGame_1x1.binitializing = false;
    		return;
    	}
    	
    	//Context Input
    	DataManager.O().setContext(context);
    	
        TSLog.v(TAG, WidgetGame_2x2.class, "GameWidget - animation START All()");
	    
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        
        int[] appWidgetIds1x1 = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, WidgetGame_1x1.class));
        
        AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
        
        int[] appWidgetIds2x2 = appWidgetManager2.getAppWidgetIds(
                new ComponentName(context, WidgetGame_2x2.class));
        
        // Each installed id is matched against this list. For example, installed 2x2 ids {5, 9}
        // with a list of {5} give a full drawing for 5 and the empty configure layout for 9.
        int[] totalWidgetIds = DataManager.O().getTotalWidgetIds();

        boolean Equals = false;

        TSLog.v(TAG, WidgetGame_2x2.class, "IN THE FOR '1x1' totalWidgetIds : " + appWidgetIds1x1.length);
        for(int i = 0 ; i < appWidgetIds1x1.length ; i ++)
        {
        	Equals = false;
        	for(int j = 0 ; j < totalWidgetIds.length ; j++)
        	{
		    	if ( appWidgetIds1x1[i] == totalWidgetIds [j] ) 
		    	{
					TSLog.v(TAG, WidgetGame_2x2.class, "TRUE animationStartAll widget Ids TOTAL : " + totalWidgetIds.length);
					TSLog.v(TAG, WidgetGame_2x2.class, "TRUE animationStartAll Widget ID : " + appWidgetIds1x1[i]);
					
					// fromInit is passed through unchanged, so the caller decides whether each
					// widget's weather step runs.
					WidgetGame_1x1.initWidget(context, appWidgetIds1x1[i], fromInit);
					
			        Equals = true;
		    	}
        	}
        	
            // An id with no match gets the empty_widget layout. Its tap opens ConfigureActivity
            // with START_FROM_WIDGET 2 and the widget id, and the id is used as the request code
            // so each PendingIntent stays separate.
            if(Equals == false)
            {
                TSLog.v(TAG, WidgetGame_2x2.class, "FALSE animationStartAll Widget ID : " + appWidgetIds1x1[i]);
            	RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            	
    			Intent intentStartConfiguration = new Intent(context, ConfigureActivity.class);
    			intentStartConfiguration.putExtra("START_FROM_WIDGET", 2);
    			intentStartConfiguration.putExtra("WIDGET_ID", appWidgetIds1x1[i]);
    			views.setOnClickPendingIntent(R.id.widget_animation_Layout, PendingIntent.getActivity(context, appWidgetIds1x1[i], intentStartConfiguration, PendingIntent.FLAG_CANCEL_CURRENT));
    			appWidgetManager.updateAppWidget(appWidgetIds1x1[i], views);
            }
        }
        
        
        
        
        TSLog.v(TAG, WidgetGame_2x2.class, "IN THE FOR '2x2' totalWidgetIds : " + appWidgetIds2x2.length);
        // The 2x2 ids go through the same matching as the 1x1 ids above. Matched ids are drawn by
        // this class's initWidget instead of WidgetGame_1x1's.
        for(int i = 0 ; i < appWidgetIds2x2.length ; i ++)
        {
        	Equals = false;
        	for(int j = 0 ; j < totalWidgetIds.length ; j++)
        	{
		    	if ( appWidgetIds2x2[i] == totalWidgetIds [j] ) 
		    	{
					TSLog.v(TAG, WidgetGame_2x2.class, "TRUE animationStartAll widget Ids TOTAL : " + totalWidgetIds.length);
					TSLog.v(TAG, WidgetGame_2x2.class, "TRUE animationStartAll Widget ID : " + appWidgetIds2x2[i]);
					
					WidgetGame_2x2.initWidget(context, appWidgetIds2x2[i], fromInit);
					
			        Equals = true;
		    	}
        	}
        	
            if(Equals == false)
            {
                TSLog.v(TAG, WidgetGame_2x2.class, "FALSE animationStartAll Widget ID : " + appWidgetIds2x2[i]);
            	RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            	
    			Intent intentStartConfiguration = new Intent(context, ConfigureActivity.class);
    			intentStartConfiguration.putExtra("START_FROM_WIDGET", 2);
    			intentStartConfiguration.putExtra("WIDGET_ID", appWidgetIds2x2[i]);
    			views.setOnClickPendingIntent(R.id.widget_animation_Layout, PendingIntent.getActivity(context, appWidgetIds2x2[i], intentStartConfiguration, PendingIntent.FLAG_CANCEL_CURRENT));
    			appWidgetManager2.updateAppWidget(appWidgetIds2x2[i], views);
            }
        }
        
       	// The flag is cleared at the end so that invisibleWidget stops waiting and the next
       	// initWidgetAll call draws normally.
       	WidgetGame_1x1.binitializing = false;

    }


    /**
     * Blanks every widget id DataManager knows by pushing empty_widget with no tap target. It
     * first waits while initialization is running, then continues whether or not the flag has
     * cleared.
     */
    public static void invisibleWidget(Context context) 
    {
    	// The loop waits at most 20 rounds of 100 ms, about 2 seconds. It ends earlier as soon as
    	// binitializing turns false.
    	int iCnt = 0;
    	boolean bFlag = true;
    	// 초기화 중이면 최대 20번(100ms 간격) 기다린다.
    	while (WidgetGame_1x1.binitializing && bFlag)
    	{
    		TSDelay.Delay("WidgetGame_2x2", 100);
    		iCnt++;
    		if(iCnt >= 20)
    			bFlag = false;
    	}
    	
    	//Context Input
    	DataManager.O().setContext(context);
    	
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// Only ids known to DataManager are blanked. An installed widget that DataManager does not
		// list keeps its current views.
		int[] totalWidgetIds = DataManager.O().getTotalWidgetIds();

		for(int i = 0 ; i < totalWidgetIds.length ; i ++)
		{
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
			appWidgetManager.updateAppWidget(totalWidgetIds[i], views);
		}
    }

    
    /**
     * Returns the first icon whose condition holds, in the order water, bug, weed, dust, sun and
     * then the plain frame. The stored values are strings parsed with Integer.parseInt, and a
     * non-numeric value throws a NumberFormatException that is not caught here.
     */
    public static int getAlarmImage(int widgetId) 
    {
    	//식물 정보 요청
    	int iwater = Integer.parseInt(DataManager.O().loadPlantWater(widgetId, false));
    	int iinsect = Integer.parseInt(DataManager.O().loadPlantInsects(widgetId, false));
    	int iweed = Integer.parseInt(DataManager.O().loadPlantWeeds(widgetId, false));
    	int iclean = Integer.parseInt(DataManager.O().loadPlantClean(widgetId, false));
    	int ihope = Integer.parseInt(DataManager.O().loadUserHope());
    	
    	// The checks run in priority order. For example, water 1500 with insects 3 returns the
    	// water icon. Water 2500, no insects or weeds, clean 8000 and hope 10000 return the sun
    	// icon.
    	if(iwater < 2000)							// 물 부족 아이콘 //
    	{
    		return R.drawable.widget_icon_water;
    	}
    	else if(iinsect > 0)						// 벌레 아이콘 //
    	{
    		return R.drawable.widget_icon_bug;
    	}
    	else if(iweed > 0)							// 잡초 아이콘 //
    	{
    		return R.drawable.widget_icon_weed;
    	}
    	else if(iclean < 7000)						// 닦기 아이콘 //
    	{
    		return R.drawable.widget_icon_dust;
    	}
    	else if(ihope == 10000)						// 해 아이콘 //
    	{
    		return R.drawable.widget_icon_sun;
    	}
    	else
    	{
    		// The fallback is the same frame that initWidget uses as the default WEATHER image, so
    		// the slot looks empty.
    		return R.drawable.weather_widget_frame;
    	}
    }
}
