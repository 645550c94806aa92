/*
 * Runs a long-lived Android service that shows an ongoing notification for a plant placed in a
 * home-screen widget, and registers a SweetGardenReceiver for screen, battery and
 * ACTION_WEATHER_HANDLER broadcasts. onStartCommand first gives the TSSetting and DataManager
 * singletons a context, then builds the notification (creating a channel on Android 8+). It then
 * either enters the foreground with a RemoteViews layout or drops foreground state, and finally
 * re-registers the receiver. onCreate cancels a repeating restart alarm, and onDestroy arms it
 * again when some widget still holds a plant, so RestartService gets a broadcast every 10 seconds
 * while the service is down. getNotificationAlarmImage picks the status icon by a fixed priority,
 * and two lookup methods map a battery percentage to a drawable.
 */
package spring.sweet.garden;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.db.plant.PlantImageData;
import spring.sweetgarden.game.StartGameActivity;

import ts.game.global.TSSetting;
import ts.util.TSLog;

public class GardenService extends Service {
	public final String TAG = "GardenService";
	private PowerManager pm;
	/**
	 * Static, so it holds the notification most recently built by any instance in the process;
	 * each onStartCommand replaces it before passing it to startForeground.
	 */
	public static Notification notification;
	/**
	 * Custom broadcast action added to the receiver's filter in onStartCommand alongside the
	 * system screen and battery actions.
	 */
	public static final String ACTION_WEATHER_HANDLER = "ACTION_WEATHER_HANDLER";
	/**
	 * Every startForeground call uses this same id, so each new start replaces the earlier ongoing
	 * notification instead of adding a second one.
	 */
	public static final int GARDEN_SERVICE_NOTIFICATION_ID = 11001100;
	public static final int BATTERY_TYPE_ORIGINAL = 1;
	public static final int BATTERY_TYPE_COLOR = 2;
	/**
	 * One receiver instance reused across starts; null until the first onStartCommand, and
	 * registered for every action in the filter, not only screen-off.
	 */
	private SweetGardenReceiver screenOffReceiver;
	/**
	 * Preference file "SETTING", read on each start for the "BAT_ON" flag.
	 */
	private SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Cancelling here means that once the alarm has brought the service back, the 10-second
		// restart broadcasts stop until onDestroy arms them again.
		unregisterRestartAlarm();
		super.onCreate();
		pm = (PowerManager) getSystemService(POWER_SERVICE);
	}

	/**
	 * Arms an elapsed-realtime wakeup alarm that broadcasts to RestartService, first 10 s from now
	 * and then every 10 s; for example, with elapsedRealtime at 50,000 ms it fires at 60,000,
	 * 70,000 and so on.
	 */
	public void registerRestartAlarm(){
		Intent intent = new Intent(GardenService.this, RestartService.class);
		intent.setAction("ACTION.Restart.PersistentService");
		// Same component, action and request code 0 as in unregisterRestartAlarm, so both build an
		// equal PendingIntent and cancel matches the alarm set here.
		PendingIntent sender = PendingIntent.getBroadcast(GardenService.this, 0, intent, 0);
		long firstTime = SystemClock.elapsedRealtime();
		// 10*1000 is 10,000 ms, used both as the first delay and as the repeat interval below.
		firstTime += 10*1000;
		AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				firstTime, 10*1000, sender);
	}

	/**
	 * AlarmManager.cancel removes alarms whose PendingIntent equals this one, so the intent must
	 * stay identical to the one in registerRestartAlarm.
	 */
	public void unregisterRestartAlarm(){
		Intent intent = new Intent(GardenService.this, RestartService.class);
		intent.setAction("ACTION.Restart.PersistentService");
		PendingIntent sender = PendingIntent.getBroadcast(GardenService.this, 0, intent, 0);
		AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
		am.cancel(sender);
	}

	@Override
	public int onStartCommand(final  Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e("GardenService", this, "(SERVICE)[ GardenService ] onStartCommand() - < Start >");

		// 01. DataManager 및 TSSetting 초기화.
		TSSetting.O().setContext(getApplicationContext());
		// Both singletons get the application context before any DataManager query below;
		// onDestroy sets the service itself instead.
		DataManager.O().setContext(getApplicationContext());
		TSLog.e("GardenService", this, "(SERVICE)[ GardenService ] - onStartCommand() - DataManager.O().isAnyPlantInWidget() : " + DataManager.O().isAnyPlantInWidget(this));
		TSLog.e("GardenService", this, "(SERVICE)[ GardenService ] - onStartCommand() - TSSetting.O().loadSettingStopServiceVisible() : " + TSSetting.O().loadSettingStopServiceVisible());
		TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

		// Used only to decode the large notification icon.
		Resources r = getResources();
		NotificationCompat.Builder notification_builder;

		// 02. Notification Build 수행.
		if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
			CharSequence name = getResources().getString(R.string.notification_service_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			// Calling createNotificationChannel on every start is allowed; an existing channel
			// with this id is kept, not duplicated.
			NotificationChannel mChannel = new NotificationChannel("sweetgarden_service_channel", name, importance);

			// LED, 소리, 진동 끄기.
			mChannel.enableLights(false);
			mChannel.setLightColor(Color.BLUE);
			// A null sound makes the channel silent; together with the lights and vibration
			// settings the ongoing notification makes no alert.
			mChannel.setSound(null, null);
			mChannel.enableVibration(false);

			NotificationManager mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			mNotificationManager.createNotificationChannel(mChannel);

			notification_builder = new NotificationCompat.Builder(this,"sweetgarden_service_channel");
		}else{
			// Older releases have no channels, so the builder is made from the context alone.
			notification_builder = new NotificationCompat.Builder(this);

		}

		// With a plant in some widget the visible notification can be built; otherwise only the
		// short foreground/stop sequence in the else branch runs.
		if(DataManager.O().isAnyPlantInWidget(this)){

			// 03-1. 서비스 알림 표시.
			if(TSSetting.O().loadSettingStopServiceVisible()){
				TSLog.e("GardenService", this, "(SERVICE)[ GardenService.java ] - PendingIntent.getActivity() --- AAA");
				//Notification Intent & PendingIntent
				Intent notificationintent = new Intent(GardenService.this, StartGameActivity.class);
				// This widget id keys every plant value loaded below and travels in the tap
				// intent, so text, images and the opened screen refer to the same plant.
				int widget_id = DataManager.O().getCurrentPlantWidgetId(100);
				TSLog.e("GardenService", this, "(SERVICE)[ GardenService ] notificationintent - widget_id : " + widget_id);
				// Tapping the notification opens StartGameActivity with these two extras.
				notificationintent.putExtra("START_FROM_WIDGET", 3);
				notificationintent.putExtra("WIDGET_ID", widget_id);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
				// its extras, so a later start that picks another widget_id updates the tap
				// target.
				PendingIntent pendingintent = PendingIntent.getActivity(this,0,
						notificationintent, PendingIntent.FLAG_UPDATE_CURRENT);

				//리모트뷰 정의하기.
		        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_service);

		    	//update textviews
		        String plantName = DataManager.O().loadPlantName(widget_id,false);
		        String plantCatego = DataManager.O().loadPlantType(widget_id,false);
		        String CategoName = getString(DataManager.O().getPlantName(plantCatego));
		        // "No Name" shows only the category text; any other name is followed by the
		        // category in parentheses, e.g. plant "Bob" of category "Tulip" gives
		        // "Bob(Tulip)".
		        String nameStr = (plantName.equals("No Name")? CategoName :  plantName + "(" + CategoName + ")");
				remoteView.setTextViewText(R.id.textNotificationContents,nameStr);
		        // The stored type and growth values are strings parsed as ints; a non-numeric
		        // value throws NumberFormatException here, before startForeground is reached.
		        int kind = Integer.parseInt(DataManager.O().loadPlantType(widget_id,false));
				int age = Integer.parseInt(DataManager.O().loadPlantGrowth(widget_id,false));
				// The stage passed to the image lookup comes from the growth value through
				// DataManager, not from the raw growth number.
				int generation = DataManager.O().getGrowthCompareWithGeneration(age);

				PlantImageData array = new PlantImageData();
				// Only element 9 of the returned array is used, so the array for any kind and
				// stage must hold at least ten entries.
				int [] pImage = array.getImageArray(kind,generation,331501,false,false);
				remoteView.setImageViewResource(R.id.imageViewNotiCharacter, pImage[9]);


				// The status icon follows the priority order in getNotificationAlarmImage, for
				// example the water icon whenever water is below 2000.
				int status = getNotificationAlarmImage(widget_id);
				remoteView.setImageViewResource(R.id.imageViewNotiStatus, status);

				TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0[ GardenService.java ]\u25a0\u25a0 - PendingIntent.getActivity() --- BBB");
				// The two builder chains are identical except that this branch, for API 24 and
				// later, also calls setPriority.
				if (Build.VERSION.SDK_INT > 23) {

					TSLog.e("GardenService", this, "(SERVICE)[ GardenService.java ] - < SERVICE NOTIFICATION > Generate (Over VERSION - M)");
					// setContent installs the custom RemoteViews as the notification body; the
					// title and ticker stay set alongside it.
					notification = notification_builder
							.setTicker("TICKER")
							.setLargeIcon(BitmapFactory.decodeResource(r, R.drawable.icon_notify))
							.setShowWhen(true)
							.setContentIntent(pendingintent)
							.setContentTitle(getText(R.string.app_name))
							.setContent(remoteView)
							.setVibrate(new long[]{0})
							.setPriority(3)
							.build();

				} else {

					// old api handler
					TSLog.e("GardenService", this, "(SERVICE)[ GardenService.java ] - < SERVICE NOTIFICATION > Generate (Under. VERSION - M)");
					TSLog.e("GardenService", this, "(SERVICE)[ GardenService.java ] - PendingIntent.getActivity() --- CCC");
					notification = notification_builder
							.setTicker("TICKER")
							.setLargeIcon(BitmapFactory.decodeResource(r, R.drawable.icon_notify))
							.setShowWhen(true)
							.setContentIntent(pendingintent)
							.setContentTitle(getText(R.string.app_name))
							.setContent(remoteView)
							.setVibrate(new long[]{0})
							.build();
				}

				// The builder never sets a small icon, so it is written straight into the built
				// Notification; this must happen before startForeground posts it.
				notification.icon = R.drawable.notification_top_icon_01;
				TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0 2 \u25a0\u25a0[ GardenService ]\u25a0\u25a0 -> startForeground(GARDEN_SERVICE_NOTIFICATION_ID, notification) \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
				// Posts the notification under the fixed id and marks the service as foreground.
				startForeground(GARDEN_SERVICE_NOTIFICATION_ID, notification);
				TSLog.e("GardenService", this, "[ GardenService.java ] - PendingIntent.getActivity() --- CCC");
			// 03-2. 서비스 알림 숨김.
			}else{
				TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0 3 \u25a0\u25a0[ GardenService ]\u25a0\u25a0 TSSetting.O().loadSettingStopServiceVisible() == FALSE !!\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
				// Leaves the foreground state and removes its notification (true); the service
				// itself keeps running.
				stopForeground(true);
			}

		// 04. < Plant 가 없음. > Notification Build
		}else{

			TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0 4 \u25a0\u25a0[ GardenService ]\u25a0\u25a0 DataManager.O().isAnyPlantInWidget(this) == FALSE !!\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			// With no plant there is nothing to show, so a minimal notification with only title,
			// ticker and vibrate pattern is built.
			notification = notification_builder
					.setTicker("TICKER")
					.setContentTitle(getText(R.string.app_name))
					.setVibrate(new long[]{0})
					.build();
			// On Android 8+, a service started with startForegroundService must call
			// startForeground soon or the system raises an error; calling it and then
			// stopForeground(true) meets that rule without leaving a notification behind.
			startForeground(GARDEN_SERVICE_NOTIFICATION_ID, notification);
			stopForeground(true);
		}

		TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0 5 \u25a0\u25a0[ GardenService ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		// =======================================================================
		// Receiver Setting.
		// =======================================================================
		TSLog.e("GardenService", this, "onStartCommand() - Intent Filter -> Init - A");
		// Rebuilt on every start, so a change to "BAT_ON" takes effect at the next start.
		IntentFilter theFilter = new IntentFilter();
		prefs = getSharedPreferences("SETTING", MODE_PRIVATE);
		// Battery broadcasts are included unless "BAT_ON" is stored as false; the default is true.
		if(prefs.getBoolean("BAT_ON", true))
			theFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// Screen on/off and battery-changed broadcasts are delivered only to receivers registered
		// at runtime, which is why registration happens here and not only in a manifest.
		theFilter.addAction(Intent.ACTION_SCREEN_ON);
		theFilter.addAction(Intent.ACTION_SCREEN_OFF);
		theFilter.addAction(ACTION_WEATHER_HANDLER);

		TSLog.e("GardenService", this, "(SERVICE) onStartCommand() - Intent Filter -> Init - B");
		// The first start creates the receiver; later starts unregister it first, so it is never
		// registered twice and picks up the new filter.
		if(screenOffReceiver == null){
			TSLog.e("GardenService", this, "(SERVICE) onStartCommand() - Intent Filter -> Init - C");
			screenOffReceiver = new SweetGardenReceiver();
		}else{
			unregisterReceiver(screenOffReceiver);
		}

		TSLog.e("GardenService", this, "(SERVICE) onStartCommand() - Intent Filter -> Init - D");
		// Registered on the service context, so the registration lasts until onDestroy unregisters
		// it.
		registerReceiver(screenOffReceiver, theFilter);
		TSLog.e("GardenService", this, "(SERVICE) onStartCommand() - Intent Filter -> Init - E");

		TSLog.e("GardenService", this, "(SERVICE)\u25a0\u25a0 3 \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e("GardenService", this, "[ GardenService ] \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.e("GardenService", this, "[ GardenService ] onStartCommand() - < END >");
		TSLog.e("GardenService", this, "[ GardenService ] \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		// START_STICKY asks the system to recreate the service after it is killed and call
		// onStartCommand again, with a null intent when no start is pending.
		return START_STICKY;
	}

	/**
	 * Reads seven stored values and returns the icon for the first rule that matches, in this
	 * order: water, bugs, weeds, clean, hope, health, happy. For example, water 1500 with bugs 3
	 * gives the water icon. Water 2500, bugs 0, weeds 0, clean 8000, hope 9000 and health 2500
	 * gives the sick icon.
	 */
	public static int getNotificationAlarmImage(int widget_id){

		// Returned when none of the seven rules matches.
		int result = R.drawable.notification_normal;

		// All values are parsed before any rule is checked, so one non-numeric value throws
		// NumberFormatException even if an earlier rule would have matched.
		int water_num		=	Integer.parseInt(DataManager.O().loadPlantWater(widget_id, false));
		int bugs_num		=	Integer.parseInt(DataManager.O().loadPlantInsects(widget_id, false));
		int weed_num		=	Integer.parseInt(DataManager.O().loadPlantWeeds(widget_id, false));
		int clean_num		=	Integer.parseInt(DataManager.O().loadPlantClean(widget_id, false));
		// Hope is loaded without a widget id, so it is the same value for every plant.
		int hope_num		=	Integer.parseInt(DataManager.O().loadUserHope());
		int health_num		=	Integer.parseInt(DataManager.O().loadPlantHealth(widget_id, false));
		int happy_num		=	Integer.parseInt(DataManager.O().loadPlantHappy(widget_id, false));


		if(water_num < 2000)
		{
			result = R.drawable.notification_water;
		}
		else if(bugs_num > 0)
		{
			result = R.drawable.notification_bug;
		}
		else if(weed_num > 0)
		{
			result = R.drawable.notification_weed;
		}
		else if(clean_num < 7000)
		{
			result = R.drawable.notification_clean;
		}
		else if(hope_num == 10000)
		{
			result = R.drawable.notification_hope;
		}
		else if(health_num <= 3000)
		{
			result = R.drawable.notification_sick;
		}
		else if(happy_num <= 0)
		{
			result = R.drawable.notification_happy;
		}
		return result;
	}

	/**
	 * This override and the ones that follow, up to onStart, only delegate to the superclass and
	 * add no behavior.
	 */
	@Override
	protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
		super.dump(fd, writer, args);
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	/**
	 * The context is set before the query because DataManager needs one; when no widget holds a
	 * plant, no restart alarm is armed and the service stays down.
	 */
	@Override
	public void onDestroy() {
		DataManager.O().setContext(this);
		if(DataManager.O().isAnyPlantInWidget(this)){
			// Armed before the superclass teardown; onCreate of the next instance cancels it
			// again.
			registerRestartAlarm();
		}
		super.onDestroy();
		// unregisterReceiver throws when the receiver is not registered, for example if
		// onStartCommand never ran and the field is still null, so the failure is caught and only
		// printed.
		try{
			unregisterReceiver(screenOffReceiver);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	/**
	 * Maps a level from 1 to 100 to the colored drawable with the same number, e.g. 37 gives
	 * battery_37_color; 0, negative values and anything above 100 fall back to battery_00_color.
	 */
	public int getBattryRationIcon_Color(int level){
		int result = R.drawable.battery_00_color;
		switch(level)
		{
			case 1 : result = R.drawable.battery_01_color;break;
			case 2 : result = R.drawable.battery_02_color;break;
			case 3 : result = R.drawable.battery_03_color;break;
			case 4 : result = R.drawable.battery_04_color;break;
			case 5 : result = R.drawable.battery_05_color;break;
			case 6 : result = R.drawable.battery_06_color;break;
			case 7 : result = R.drawable.battery_07_color;break;
			case 8 : result = R.drawable.battery_08_color;break;
			case 9 : result = R.drawable.battery_09_color;break;
			case 10 : result = R.drawable.battery_10_color;break;
			case 11 : result = R.drawable.battery_11_color;break;
			case 12 : result = R.drawable.battery_12_color;break;
			case 13 : result = R.drawable.battery_13_color;break;
			case 14 : result = R.drawable.battery_14_color;break;
			case 15 : result = R.drawable.battery_15_color;break;
			case 16 : result = R.drawable.battery_16_color;break;
			case 17 : result = R.drawable.battery_17_color;break;
			case 18 : result = R.drawable.battery_18_color;break;
			case 19 : result = R.drawable.battery_19_color;break;
			case 20 : result = R.drawable.battery_20_color;break;
			case 21 : result = R.drawable.battery_21_color;break;
			case 22 : result = R.drawable.battery_22_color;break;
			case 23 : result = R.drawable.battery_23_color;break;
			case 24 : result = R.drawable.battery_24_color;break;
			case 25 : result = R.drawable.battery_25_color;break;
			case 26 : result = R.drawable.battery_26_color;break;
			case 27 : result = R.drawable.battery_27_color;break;
			case 28 : result = R.drawable.battery_28_color;break;
			case 29 : result = R.drawable.battery_29_color;break;
			case 30 : result = R.drawable.battery_30_color;break;
			case 31 : result = R.drawable.battery_31_color;break;
			case 32 : result = R.drawable.battery_32_color;break;
			case 33 : result = R.drawable.battery_33_color;break;
			case 34 : result = R.drawable.battery_34_color;break;
			case 35 : result = R.drawable.battery_35_color;break;
			case 36 : result = R.drawable.battery_36_color;break;
			case 37 : result = R.drawable.battery_37_color;break;
			case 38 : result = R.drawable.battery_38_color;break;
			case 39 : result = R.drawable.battery_39_color;break;
			case 40 : result = R.drawable.battery_40_color;break;
			case 41 : result = R.drawable.battery_41_color;break;
			case 42 : result = R.drawable.battery_42_color;break;
			case 43 : result = R.drawable.battery_43_color;break;
			case 44 : result = R.drawable.battery_44_color;break;
			case 45 : result = R.drawable.battery_45_color;break;
			case 46 : result = R.drawable.battery_46_color;break;
			case 47 : result = R.drawable.battery_47_color;break;
			case 48 : result = R.drawable.battery_48_color;break;
			case 49 : result = R.drawable.battery_49_color;break;
			case 50 : result = R.drawable.battery_50_color;break;
			case 51 : result = R.drawable.battery_51_color;break;
			case 52 : result = R.drawable.battery_52_color;break;
			case 53 : result = R.drawable.battery_53_color;break;
			case 54 : result = R.drawable.battery_54_color;break;
			case 55 : result = R.drawable.battery_55_color;break;
			case 56 : result = R.drawable.battery_56_color;break;
			case 57 : result = R.drawable.battery_57_color;break;
			case 58 : result = R.drawable.battery_58_color;break;
			case 59 : result = R.drawable.battery_59_color;break;
			case 60 : result = R.drawable.battery_60_color;break;
			case 61 : result = R.drawable.battery_61_color;break;
			case 62 : result = R.drawable.battery_62_color;break;
			case 63 : result = R.drawable.battery_63_color;break;
			case 64 : result = R.drawable.battery_64_color;break;
			case 65 : result = R.drawable.battery_65_color;break;
			case 66 : result = R.drawable.battery_66_color;break;
			case 67 : result = R.drawable.battery_67_color;break;
			case 68 : result = R.drawable.battery_68_color;break;
			case 69 : result = R.drawable.battery_69_color;break;
			case 70 : result = R.drawable.battery_70_color;break;
			case 71 : result = R.drawable.battery_71_color;break;
			case 72 : result = R.drawable.battery_72_color;break;
			case 73 : result = R.drawable.battery_73_color;break;
			case 74 : result = R.drawable.battery_74_color;break;
			case 75 : result = R.drawable.battery_75_color;break;
			case 76 : result = R.drawable.battery_76_color;break;
			case 77 : result = R.drawable.battery_77_color;break;
			case 78 : result = R.drawable.battery_78_color;break;
			case 79 : result = R.drawable.battery_79_color;break;
			case 80 : result = R.drawable.battery_80_color;break;
			case 81 : result = R.drawable.battery_81_color;break;
			case 82 : result = R.drawable.battery_82_color;break;
			case 83 : result = R.drawable.battery_83_color;break;
			case 84 : result = R.drawable.battery_84_color;break;
			case 85 : result = R.drawable.battery_85_color;break;
			case 86 : result = R.drawable.battery_86_color;break;
			case 87 : result = R.drawable.battery_87_color;break;
			case 88 : result = R.drawable.battery_88_color;break;
			case 89 : result = R.drawable.battery_89_color;break;
			case 90 : result = R.drawable.battery_90_color;break;
			case 91 : result = R.drawable.battery_91_color;break;
			case 92 : result = R.drawable.battery_92_color;break;
			case 93 : result = R.drawable.battery_93_color;break;
			case 94 : result = R.drawable.battery_94_color;break;
			case 95 : result = R.drawable.battery_95_color;break;
			case 96 : result = R.drawable.battery_96_color;break;
			case 97 : result = R.drawable.battery_97_color;break;
			case 98 : result = R.drawable.battery_98_color;break;
			case 99 : result = R.drawable.battery_99_color;break;
			case 100 : result = R.drawable.battery_100_color;break;
		}
		return result;
	}
	
	/**
	 * Same mapping as getBattryRationIcon_Color but for the plain icon set: 1 to 100 picks
	 * battery_NN, and 0, negatives or values above 100 give battery_00.
	 */
	public int getBattryRationIcon_Original(int level){
		int result = R.drawable.battery_00;
		switch(level)
		{
			case 1 : result = R.drawable.battery_01;break;
			case 2 : result = R.drawable.battery_02;break;
			case 3 : result = R.drawable.battery_03;break;
			case 4 : result = R.drawable.battery_04;break;
			case 5 : result = R.drawable.battery_05;break;
			case 6 : result = R.drawable.battery_06;break;
			case 7 : result = R.drawable.battery_07;break;
			case 8 : result = R.drawable.battery_08;break;
			case 9 : result = R.drawable.battery_09;break;
			case 10 : result = R.drawable.battery_10;break;
			case 11 : result = R.drawable.battery_11;break;
			case 12 : result = R.drawable.battery_12;break;
			case 13 : result = R.drawable.battery_13;break;
			case 14 : result = R.drawable.battery_14;break;
			case 15 : result = R.drawable.battery_15;break;
			case 16 : result = R.drawable.battery_16;break;
			case 17 : result = R.drawable.battery_17;break;
			case 18 : result = R.drawable.battery_18;break;
			case 19 : result = R.drawable.battery_19;break;
			case 20 : result = R.drawable.battery_20;break;
			case 21 : result = R.drawable.battery_21;break;
			case 22 : result = R.drawable.battery_22;break;
			case 23 : result = R.drawable.battery_23;break;
			case 24 : result = R.drawable.battery_24;break;
			case 25 : result = R.drawable.battery_25;break;
			case 26 : result = R.drawable.battery_26;break;
			case 27 : result = R.drawable.battery_27;break;
			case 28 : result = R.drawable.battery_28;break;
			case 29 : result = R.drawable.battery_29;break;
			case 30 : result = R.drawable.battery_30;break;
			case 31 : result = R.drawable.battery_31;break;
			case 32 : result = R.drawable.battery_32;break;
			case 33 : result = R.drawable.battery_33;break;
			case 34 : result = R.drawable.battery_34;break;
			case 35 : result = R.drawable.battery_35;break;
			case 36 : result = R.drawable.battery_36;break;
			case 37 : result = R.drawable.battery_37;break;
			case 38 : result = R.drawable.battery_38;break;
			case 39 : result = R.drawable.battery_39;break;
			case 40 : result = R.drawable.battery_40;break;
			case 41 : result = R.drawable.battery_41;break;
			case 42 : result = R.drawable.battery_42;break;
			case 43 : result = R.drawable.battery_43;break;
			case 44 : result = R.drawable.battery_44;break;
			case 45 : result = R.drawable.battery_45;break;
			case 46 : result = R.drawable.battery_46;break;
			case 47 : result = R.drawable.battery_47;break;
			case 48 : result = R.drawable.battery_48;break;
			case 49 : result = R.drawable.battery_49;break;
			case 50 : result = R.drawable.battery_50;break;
			case 51 : result = R.drawable.battery_51;break;
			case 52 : result = R.drawable.battery_52;break;
			case 53 : result = R.drawable.battery_53;break;
			case 54 : result = R.drawable.battery_54;break;
			case 55 : result = R.drawable.battery_55;break;
			case 56 : result = R.drawable.battery_56;break;
			case 57 : result = R.drawable.battery_57;break;
			case 58 : result = R.drawable.battery_58;break;
			case 59 : result = R.drawable.battery_59;break;
			case 60 : result = R.drawable.battery_60;break;
			case 61 : result = R.drawable.battery_61;break;
			case 62 : result = R.drawable.battery_62;break;
			case 63 : result = R.drawable.battery_63;break;
			case 64 : result = R.drawable.battery_64;break;
			case 65 : result = R.drawable.battery_65;break;
			case 66 : result = R.drawable.battery_66;break;
			case 67 : result = R.drawable.battery_67;break;
			case 68 : result = R.drawable.battery_68;break;
			case 69 : result = R.drawable.battery_69;break;
			case 70 : result = R.drawable.battery_70;break;
			case 71 : result = R.drawable.battery_71;break;
			case 72 : result = R.drawable.battery_72;break;
			case 73 : result = R.drawable.battery_73;break;
			case 74 : result = R.drawable.battery_74;break;
			case 75 : result = R.drawable.battery_75;break;
			case 76 : result = R.drawable.battery_76;break;
			case 77 : result = R.drawable.battery_77;break;
			case 78 : result = R.drawable.battery_78;break;
			case 79 : result = R.drawable.battery_79;break;
			case 80 : result = R.drawable.battery_80;break;
			case 81 : result = R.drawable.battery_81;break;
			case 82 : result = R.drawable.battery_82;break;
			case 83 : result = R.drawable.battery_83;break;
			case 84 : result = R.drawable.battery_84;break;
			case 85 : result = R.drawable.battery_85;break;
			case 86 : result = R.drawable.battery_86;break;
			case 87 : result = R.drawable.battery_87;break;
			case 88 : result = R.drawable.battery_88;break;
			case 89 : result = R.drawable.battery_89;break;
			case 90 : result = R.drawable.battery_90;break;
			case 91 : result = R.drawable.battery_91;break;
			case 92 : result = R.drawable.battery_92;break;
			case 93 : result = R.drawable.battery_93;break;
			case 94 : result = R.drawable.battery_94;break;
			case 95 : result = R.drawable.battery_95;break;
			case 96 : result = R.drawable.battery_96;break;
			case 97 : result = R.drawable.battery_97;break;
			case 98 : result = R.drawable.battery_98;break;
			case 99 : result = R.drawable.battery_99;break;
			case 100 : result = R.drawable.battery_100;break;
		}
		return result;
	}
	
}
