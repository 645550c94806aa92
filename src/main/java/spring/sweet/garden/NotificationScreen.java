/*
 * Draws the notification settings page on a 480x800 frame and reacts to its buttons. The
 * constructor reads the saved toggles from the SETTING preferences, then initAssets preloads
 * bitmaps, builds the toggle buttons and one garden button, and turns the current plant's stored
 * stats into gauge rectangles. Each frame, update feeds touch-down events to every button, handles
 * the back key and records where the ad banner starts, and onDraw paints background, buttons,
 * labels and gauges in that order. ACTION opens the garden for its own code and hands every other
 * code to the game.
 */
package spring.sweet.garden;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import spring.sweet.garden.notification.unit.TSAlarmWidgetBtn;
import spring.sweet.garden.notification.unit.TSAnimationBtn;
import spring.sweet.garden.notification.unit.TSBGMBtn;
import spring.sweet.garden.notification.unit.TSBatteryWidgetBtn;
import spring.sweet.garden.notification.unit.TSDialogBtn;
import spring.sweet.garden.notification.unit.TSGoGardenBtn;
import spring.sweet.garden.notification.unit.TSSleepBtn;
import spring.sweet.garden.notification.unit.TSSoundBtn;
import spring.sweet.garden.notification.unit.TSVibrationBtn;
import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameActivity;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.framework.Input;
import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.game.global.Global;
import ts.game.global.TSSetting;
import ts.game.media.MediaManager;

public class NotificationScreen extends TSScreen
{
	public final String TAG = "NotificationScreen";
	
	public static final int ACTION_GO_GARDEN = 10002;
	public NotificationActivity activity;
	public Context mContext;	
	
	/**
	 * Buttons are hit-tested, updated and drawn in insertion order, so later entries paint over
	 * earlier ones.
	 */
	private ArrayList<TSObjectInterface> arTSObject = new ArrayList<TSObjectInterface>();

	public SharedPreferences.Editor edit;
	
	public boolean bSleepMode = false;
	public boolean bSoundOn = false;
	public boolean bBGM = false;
	public boolean bVibration = false;
	public boolean bAlarmWidget = false;
	public boolean bWeatherWidget = false;
	public boolean bBatteryWidget = false;
	public boolean bAnimation = false;
	public boolean bDialog = false;
	
	String strSetting;
	String strSweetGardenId;
	String strStatus;
	String strPpuName;
	String strBirthDay;
	String strGoGarden;
	
	public boolean bCompletelyExit = false;	
	
	Rect rectGrowth;
	Rect rectHope;
	Rect rectWater;
	Rect rectClean;
	Rect rectHappy;
	Rect rectHealth;
	
	public Paint pntBig = new Paint(); 
	public Paint pntSmall = new Paint(); 
	public Paint pntGo = new Paint(); 
	
	float dw = 0, dh = 0;
	
	public int widget_id = 0;
	
	public NotificationScreen(NotificationActivity activity) 
	{
		super(activity);

		this.activity = activity;
		mContext = activity.getApplicationContext();
		TSSetting.O().setContext(mContext);
		DataManager.O().setContext(mContext);
		MediaManager.O().setContext(mContext);
		
		// 세팅 값
		SharedPreferences prefs = this.activity.getSharedPreferences("SETTING", 0);
		edit = prefs.edit();
		bSleepMode = prefs.getBoolean("SLEEP_MODE", false);
		bSoundOn = prefs.getBoolean("SND_ON", true);
		bBGM = prefs.getBoolean("BGM_ON", true);
		bVibration = prefs.getBoolean("VIB_ON", true);
		bAlarmWidget = prefs.getBoolean("ALARM_ON", true);
		bWeatherWidget = prefs.getBoolean("WEA_ON", false);
		bBatteryWidget = prefs.getBoolean("BAT_ON", true);
		bAnimation = prefs.getBoolean("ANI_ON", true);
		bDialog = prefs.getBoolean("DIA_ON", true);
		
		initAssets();
		
		int width    = this.activity.getResources().getDisplayMetrics().widthPixels;
        int height    = this.activity.getResources().getDisplayMetrics().heightPixels;
        // Scale factors against the 480x800 layout: a 1080x1920 display gives dw 2.25 and dh 2.4,
        // so the size 32 text becomes 76.8 px.
        dw = width / 480.0f;
        dh = height / 800.0f;
        
        pntBig.setTextSize(32 * dh);
        pntBig.setColor(Color.WHITE);
        pntBig.setShadowLayer(1, -2, -2, 0xFFF3B623);
        pntBig.setAntiAlias(true);
        
        pntSmall.setTextSize(25 * dh);
        pntSmall.setColor(0xFFB1B1B1);
        pntSmall.setAntiAlias(true);
        pntSmall.setShadowLayer(1, -1, -1, 0xFF2E2E2E);
                
        pntGo.setTextSize(32 * dh);
        pntGo.setColor(Color.WHITE);
        pntGo.setShadowLayer(1, -2, -2, 0xFF561313);
        pntGo.setAntiAlias(true);
	}
	
	private void initAssets()
	{
		MediaManager.O().addSoundPool(R.raw.sound_push_button);
		
		// Preloads the background and pressed-state images into the shared bitmap cache that
		// dispose clears again.
		TSBitmapManager.O().addBitmap(new int[]
		{
				androidx.media.R.drawable.notification_bg,
				
				R.drawable.notification_animation_pressed,
				R.drawable.notification_battery_pressed,
				R.drawable.notification_bgm_pressed,
				R.drawable.notification_dialogue_pressed,
				R.drawable.notification_exit_pressed,
				R.drawable.notification_weather_pressed,
				R.drawable.notification_alram_pressed,
				R.drawable.notification_sleep_pressed,
				R.drawable.notification_sound_pressed,
				R.drawable.notification_vibration_pressed,
		});
		
		// Two rows of four at x 0, 120, 240 and 360, a quarter of the 480 width each; toggles get
		// -1 as action code and only the garden button carries ACTION_GO_GARDEN.
		arTSObject.add(new TSSleepBtn(0, 115, -1, this));
		arTSObject.add(new TSVibrationBtn(120, 115, -1, this));
		arTSObject.add(new TSSoundBtn(240, 115, -1, this));
		arTSObject.add(new TSBGMBtn(360, 115, -1, this));
		
		arTSObject.add(new TSAlarmWidgetBtn(0, 188, -1, this));
		arTSObject.add(new TSBatteryWidgetBtn(120, 188, -1, this));
		arTSObject.add(new TSAnimationBtn(240, 188, -1, this));
		arTSObject.add(new TSDialogBtn(360, 188, -1, this));
		
		arTSObject.add(new TSGoGardenBtn(0, 666, ACTION_GO_GARDEN, this));
		
		// The id found here picks the plant whose name, birth date and stats are shown, and is
		// passed on with the garden intent.
		widget_id = DataManager.O().getCurrentPlantWidgetId(600);
		strSetting = getString(R.string.notification_sweetgarden_setting);
		strSweetGardenId = getString(R.string.sweet_garden_id) + " " + DataManager.O().loadUserName();
		strStatus = getString(R.string.notification_status);
		strPpuName = 
				DataManager.O().loadPlantName(widget_id, false) + "(" + 
				getString(DataManager.O().getPlantName(DataManager.O().loadPlantType(widget_id, false)))
				+")";
		strBirthDay = DataManager.O().loadPlantBirth(widget_id, false);
		strGoGarden = getString(R.string.notification_gogarden);
		
		// Stats are stored as strings; Float.parseFloat throws on any value that is not a number,
		// inside the constructor.
		float growth = Float.parseFloat(DataManager.O().loadPlantGrowth(widget_id, false));
		float hope = Float.parseFloat(DataManager.O().loadUserHope());
		float water = Float.parseFloat(DataManager.O().loadPlantWater(widget_id, false));
		float clean = Float.parseFloat(DataManager.O().loadPlantClean(widget_id, false));
		float happy = Float.parseFloat(DataManager.O().loadPlantHappy(widget_id, false));
		float health = Float.parseFloat(DataManager.O().loadPlantHealth(widget_id, false));
		
		// Each gauge starts at x 96 and fills up to 384 units scaled by value over its maximum,
		// 7644 for growth and 10000 for the rest, in 45-unit rows from y 395 to 665; water 5000
		// gives a right edge of 5000/10000*384+96 = 288, and nothing clamps a value above the
		// maximum.
		rectGrowth = new Rect(96, 395, (int)((growth / 7644.0f) * 384.0f + 96.0f), 440);
		rectHope = new Rect(96, 440, (int)((hope / 10000.0f) * 384.0f + 96.0f), 485);
		rectWater = new Rect(96, 485, (int)((water / 10000.0f) * 384.0f + 96.0f), 530);
		rectClean = new Rect(96, 530, (int)((clean / 10000.0f) * 384.0f + 96.0f), 575);
		rectHappy = new Rect(96, 575, (int)((happy / 10000.0f) * 384.0f + 96.0f), 620);
		rectHealth = new Rect(96, 620, (int)((health / 10000.0f) * 384.0f + 96.0f), 665);
	}
	
	public String getString(int id)
	{
		return activity.getResources().getString(id);
	}
	
	@Override
	public void ACTION(int action)
	{
		// Starts the garden with START_FROM_WIDGET 3 and the shown plant's widget id, then
		// finishes this activity; any other code goes to game.ACTION.
		if(action == ACTION_GO_GARDEN)
		{
			Intent intent = new Intent(mContext, StartGameActivity.class);
			intent.putExtra("START_FROM_WIDGET", 3);
			intent.putExtra("WIDGET_ID", widget_id);
			activity.startActivity(intent);
			
			activity.finish();
		}
		else game.ACTION(action);
	}
	
	private void touchReady()
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for( int i = 0; i < len; i++ ) 
		{
			Input.TouchEvent event = touchEvents.get(i);
			
			// Only touch-down events are passed on, and every button is checked against each one;
			// moves and releases are ignored.
			if(event.type == 0)			//	DOWN
			{
				int len2 = arTSObject.size();
				for(int i2 = 0; i2 < len2; i2++)
				{
					arTSObject.get(i2).checkTouchCollision(event.x, event.y, event.type);
				}
			}
		}
	}

	private void onKeyEvent()
	{
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		// Key code 4 is Android's KEYCODE_BACK; the loop stops at the first back event whatever
		// its type, and only a press (type 0) ends the game.
		for(int i = 0 ; i < keyEvents.size(); i++)
		{
			// back key
			if(keyEvents.get(i).keyCode == 4)
			{
				// key down
				if (keyEvents.get(i).type == 0)
				{
					if(keyEvents.get(i).keyCode == 4)
					{	
						game.finishGame();
					}
				}
				
				break;
			}
		}
	}	

	@Override
	public void update(float deltaTime) 
	{
		touchReady();
		onKeyEvent();
		
		// The banner's top in screen pixels is divided by the frame rate to get frame units; 800,
		// the frame height, stands for no banner.
		if(Global.O().getUserAd() == 0)
		{
			Global.O().fBannerTop = activity.adLayout.getTop() / TSCanvas.fFrameBitmapHeightRate;
		}
		else
		{
			Global.O().fBannerTop = 800;
		}
		
		int len2 = arTSObject.size();
		for(int i2 = 0; i2 < len2; i2++)
		{
			arTSObject.get(i2).onUpdate(deltaTime);
		}
		
	}
	
	@Override
	public void onDraw(TSCanvas canvas, float deltaTime) 
	{
		// Background first, then buttons, then labels and gauges on top; all positions are frame
		// units and text y values are baselines.
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(androidx.media.R.drawable.notification_bg), 0, 0, null);
		
		int len2 = arTSObject.size();
		for(int i2 = 0; i2 < len2; i2++)
		{
			arTSObject.get(i2).onDraw(canvas, deltaTime);
		}
		
		canvas.drawText(strSetting, 11, 39, pntBig);
		
		canvas.drawText(strStatus, 11, 301, pntBig);
		
		canvas.drawText(strSweetGardenId, 11, 94, pntSmall);
		canvas.drawText(strPpuName, 65, 348, pntSmall);		
		canvas.drawText(strBirthDay, 65, 380, pntSmall);	
		
		canvas.drawText(strGoGarden, 11, 700, pntGo);	
		
		// Gauges stretch into rectangles computed once in initAssets, so they show the stats as
		// they were when the screen opened.
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_growth), null, rectGrowth, null);
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_hope), null, rectHope, null);
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_water), null, rectWater, null);
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_clean), null, rectClean, null);
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_love), null, rectHappy, null);
		canvas.drawBitmap(TSBitmapManager.O().getBitmap(R.drawable.notification_gauge_health), null, rectHealth, null);
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		// Recycles every bitmap in the shared cache, not only the ones this screen added.
		TSBitmapManager.O().recycleAllBitmap();
	}
}
