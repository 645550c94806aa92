/*
 * Runs the main game screen, tying its lifecycle to the shared Global and DataManager singletons.
 * onCreate waits until Global no longer reports the database in use, records where the launch came
 * from and which widget started it, then loads user and plant data and copies the SETTING
 * preferences into Global. It then builds a StartGameView, shown alone or under a bottom banner
 * ad, and applies any stored plant damage. onResume reloads user and plant data on every resume
 * but the first, restarts background music and runs LifeCycleReceiver.actionDoTurn(400). onPause
 * stops the view and music, and when the activity is finishing it releases media, refreshes the
 * widgets and starts GardenService.
 */
package spring.sweetgarden.game;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import spring.sweet.garden.GardenService;
import spring.sweetgarden.LifeCycleReceiver;
import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSDelay;
import ts.util.TSDueToDate;
import ts.util.TSLog;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSToast;

public class StartGameActivity extends AppCompatActivity{
    /* RECYCLE */
    public int arStartGameActivityRecycle[] = {
            R.drawable.icon_garden_button_1, R.drawable.icon_garden_button_2, R.drawable.icon_garden_button_3,
            R.drawable.icon_garden_button_under, R.drawable.main_mini_game_icon_mole_open, R.drawable.main_mini_game_icon_mole_open_pressed,
            R.drawable.main_mini_game_icon_snake_open, R.drawable.main_mini_game_icon_snake_open_pressed, R.drawable.main_bottom_panel,

    };

    /* Context */
    private Context mContext;

    /* Firebase */
    private FirebaseAnalytics mFirebaseAnalytics;
    /* AD */
    public FrameLayout        adLayout;

    public final String TAG = "GameStartActivity";

    private StartGameView     startGameView;

    /**
     * Launch-source codes, read from the "START_FROM_WIDGET" intent extra and stored in Global
     * through setStartFromWidget.
     */
    public static final int START_FROM_APP             = 1;
    public static final int START_FROM_WIDGET         = 2;
    public static final int START_FROM_NOTIFICATION = 3;
    /* Intent */
    private Intent intent;

    /**
     * True from construction until the first onResume clears it. onCreate loads plant data only
     * while it is true, and onResume reloads only once it is false, so each load happens once per
     * start.
     */
    private volatile boolean bStartFirst = true;

    /**
     * Set to true only when Back is pressed while the progress dialog is showing, just before the
     * activity finishes.
     */
    public boolean bExit = false;

    /**
     * Non-cancelable progress dialog created in onCreate; showProgressDialog swaps its message
     * before showing it.
     */
    public ProgressDialog progDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Firebase */
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        /* AD */
        TSAdController.Init(this);

        /* Context */
        mContext = getApplicationContext();
        // DataManager gets the application context before any load call below, since every later
        // DataManager call goes through it.
        DataManager.O().setContext(mContext);

        // set Animation
        overridePendingTransition(R.anim.alone_fade_in, R.anim.alone_transparent_out );

        /* loadUserData() is finished? */
        while (Global.O().getUsingDB()) {
            // Blocks the main thread in 100 ms steps with no upper bound, until Global reports
            // that the database is no longer in use.
            TSDelay.Delay("StartGameActivity", 100);
        }

        progDlg = new ProgressDialog(this);
        progDlg.setMessage(getResources().getString(spring.sweetgarden.R.string.please_wating));
        progDlg.setCancelable(false);
        // setCancelable(false) keeps Back from dismissing the dialog, so this listener closes it
        // and ends the activity. Returning false still lets the dialog see the key.
        progDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && progDlg.isShowing() ) {
                    bExit = true;
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });

        //external context, context setting
        Global.O();
        // Global is given the application context, not the activity, so the object it holds does
        // not keep this activity alive.
        Global.O().setContext(mContext);

        // sound effects
        MediaManager.O().addSoundPool(R.raw.sound_game_start);
        MediaManager.O().addSoundPool(R.raw.sound_ui_pause);
        MediaManager.O().addSoundPool(R.raw.sound_gacha_box_finish);

        SharedPreferences sp;
        SharedPreferences.Editor editor;

        // The same preferences object and editor are reused further down for the MANUAL_ANIM
        // write.
        sp = getSharedPreferences("SETTING", MODE_PRIVATE);
        editor = sp.edit();

        TSLog.e(TAG, this, "(APP_START)■■■■■■■■■■");
        intent = getIntent();
        Bundle _bundle = intent.getExtras();
        if (_bundle != null) {
            // The source code is read from the "START_FROM_WIDGET" extra and defaults to
            // START_FROM_APP (1) when the key is absent. If the intent has no extras at all, the
            // else branch also stores 1.
            int iStartFromType = _bundle.getInt("START_FROM_WIDGET", START_FROM_APP);
            TSLog.e(TAG, this, "(APP_START)[ StartGameActivity ] - onCreate() - iStartFromType : " +iStartFromType);
            if(iStartFromType == START_FROM_WIDGET){
                editor.putBoolean("WIDGET_INSTALLED", true);
                editor.apply();
            } else if(iStartFromType == START_FROM_NOTIFICATION){
				// A notification launch (3) is turned into START_FROM_WIDGET (2) once an earlier
				// widget launch has saved WIDGET_INSTALLED as true. Otherwise it stays 3.
				boolean wInstalled = sp.getBoolean("WIDGET_INSTALLED", false);
                if ( wInstalled == false){
                    //nothing
                } else {
                    iStartFromType = START_FROM_WIDGET;
                }
            }

            Global.O().setStartFromWidget(iStartFromType);
        } else {
            Global.O().setStartFromWidget(START_FROM_APP);
        }
        TSLog.e(TAG, this, "(APP_START)[ StartGameActivity ] - onCreate() - Global.O().getStartFromWidget() : " +Global.O().getStartFromWidget());
        TSLog.e(TAG, this, "(APP_START)■■■■■■■■■■");


        // A missing WIDGET_ID extra gives 0. It is stored in Global before loadPlant reads it back
        // through getWidgetId.
        int iWidgetId = intent.getIntExtra("WIDGET_ID", 0);
        Global.O().setWidgetId(iWidgetId);
        String strAction = intent.getAction();

        TSLog.e(TAG, this, "[ StartGameActivity ] (APP_START) - onCreate() strAction : " +strAction);

        // Only the first creation loads here; the matching reload in onResume is skipped on that
        // first call.
        if(bStartFirst == true) {
            // user
            Global.O().setUserData(DataManager.O().loadUserData());
            // plant
            String strPlantData[] = DataManager.O().loadPlant(Global.O().getWidgetId(), false, 7);
            // If no plant exists for the widget id, a toast names the id, the activity finishes
            // and the rest of onCreate is skipped, so no view is set up.
            if(strPlantData == null){
                TSToast.show(StartGameActivity.this, "< ERROR > Wrong Plant ID - Widget Id : " +Global.O().getWidgetId() );
                finish();
                return;
            }
            Global.O().setPlantData(strPlantData);
            int iPlantComplete = Global.O().getPlantComplete();
           // A plant-complete value outside 111..999 is replaced by 999 and saved. For example, 0
           // becomes 999, while 500 is kept.
           if( iPlantComplete< 111 || iPlantComplete > 999){
                Global.O().setPlantComplete(999);
                Global.O().savePlantComplete();
            }
            Global.O().setTotalPlant();
        }

        Global.O().checkARM(this);

        // Music-stream volume cached in Global; it is read again after the settings load below.
        Global.O().iVolumeSize = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        MediaManager.O().addSoundPool(R.raw.sound_push_button);


        // When checkDate returns true, finish() is called but onCreate keeps running to its end.
        TSDueToDate TSDue = new TSDueToDate();
        if(TSDue.checkDate(mContext) == true) {
            finish();
        }

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Global.O().setDisplaySize (width, height);
        // Scale factors against an 800x480 base. For example, a 1600x960 display gives 2.0 for
        // both width and height, and 1280x720 gives 1.6 and 1.5.
        Global.O().setDisplayRate (
                (float)width /800.0f,
                (float)height/480.0f

        );

        // Setting
        sp = getSharedPreferences("SETTING", MODE_PRIVATE);

        sp.edit().putBoolean("WEA_ON", false);

        editor = sp.edit();
        editor.commit();

        // Defaults used when a key was never saved: every flag is on except weather (WEA_ON),
        // which is off.
        Global.O().setSoundOn(sp.getBoolean("SND_ON", true));
        Global.O().setBGMOn (sp.getBoolean("BGM_ON", true));
        Global.O().setVibrationOn(sp.getBoolean("VIB_ON", true));
        Global.O().setAlarmOn(sp.getBoolean("ALARM_ON", true));
        Global.O().setWeatherOn(sp.getBoolean("WEA_ON", false));
        Global.O().setBatteryOn(sp.getBoolean("BAT_ON", true));
        Global.O().setAnimationOn(sp.getBoolean("ANI_ON", true));
        Global.O().setDialogOn(sp.getBoolean("DIA_ON", true));

        // BGM is read twice, first with default 0 and mode argument 1, and again at the later call
        // with the main track resource as default and argument 2. Both values pass straight to
        // Global.
        Global.O().setBGMid(sp.getInt("BGM", 0), 1);

        Global.O().setHopeCnt( sp.getInt("HOPE_GO", 0) );
        Global.O().setNewPlant( sp.getBoolean("NEW_PLANT", false));
        Global.O().setSleepMode( sp.getBoolean("SLEEP_MODE", false));
        Global.O().setNotificationOn( sp.getBoolean("STOP_ACTIVITY_VISIBLE", true));

        Global.O().setBGMid(sp.getInt("BGM", R.raw.bgm_main_hitogo2_gm), 2);

        Global.O().setMode(1044410);
        Global.O().iVolumeSize = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

        Global.O().setPaint();
        Global.O().setInitState();

        // Global.init may start database work, so the wait loop below runs again before the view
        // is built.
        Global.O().init();

        /* loadUserData() is finished? */
        while (Global.O().getUsingDB()) {
            TSDelay.Delay("StartGameActivity", 100);
        }

        BitmapManagerOld.O().setContext(this);
        // BitmapManagerOld receives this activity as its context before the view is constructed.
        startGameView = new StartGameView(this);

        /* sources */
        initSources();

/////////////////////////////////////////////////////////
////////////////// AD /////////////////////////////////
///////////////////////////////////////////////////////

        TSLog.e(TAG, this, "[ StartGameActivity ] - DataManager.O().loadUserAd() : " +DataManager.O().loadUserAd());
        // A stored ad value of 0 shows a banner; any other value shows the game view on its own.
        if( DataManager.O().loadUserAd() == 0){
            TSLog.e(TAG, this, "[ StartGameActivity ] - TSAdView - 1");
            TSLog.e(TAG, this, "[ StartGameActivity ] - TSAdView - 4");
            adLayout = TSAdController.O().Make_Banner_Adaptive(this);
            TSLog.e(TAG, this, "[ StartGameActivity ] - TSAdView - 5");
            FrameLayout front_linearLayout = new FrameLayout(this);
            // Full width and content height, anchored bottom-left, so the banner sits along the
            // lower edge of the game view.
            FrameLayout.LayoutParams front_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,	/* layout_Width */
                    FrameLayout.LayoutParams.WRAP_CONTENT, /* layout_Height */
                    Gravity.BOTTOM | Gravity.LEFT			/* gravity */
            );

            front_linearLayout.addView(startGameView);
            // The ad is added after the game view, so it is drawn on top of it.
            front_linearLayout.addView( adLayout, front_params);
            setContentView(front_linearLayout);
        } else {
            TSLog.e(TAG, this, "[ StartGameActivity ] - TSAdView - Just Don't.........");
            setContentView(startGameView);
        }

        /* get Damage */
        int damage = Integer.parseInt( DataManager.O().loadPlantDamage(Global.O().getWidgetId(), false) );
        if(damage > 0){
            DataManager.O().subPlantHealth(Global.O().getWidgetId(), damage, false );
            Global.O().bGetDamage = true;
        }

        // MANUAL_ANIM defaults to true, so the first run writes false and commits at once. Later
        // runs find false and skip the write.
        if(sp.getBoolean("MANUAL_ANIM", true) == true){
            editor.putBoolean("MANUAL_ANIM", false);
            editor.commit();
        }

        // The value is only written to the log below.
        int test_on_widget_client_DB = Global.O().getUserOnWidget(true);



        TSLog.e(TAG, this, "(APP_START)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        TSLog.e(TAG, this, "(APP_START)[ StartGameActivity ] - onCreate() - test_on_widget_client_DB : " +test_on_widget_client_DB);
        TSLog.e(TAG, this, "(APP_START)<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bar colours are applied again each time the window regains focus, not only once at
        // creation.
        if (hasFocus) applyColors();
    }

    private void applyColors() {

        // Bar colours are set only from API level LOLLIPOP on.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_notification));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_notification));
        }

    }

    /**
     * Scales a base-layout coordinate by Global.dw; for example, x = 100 with dw = 2.0 gives 200.
     * GlobalY does the same with dh.
     */
    public float GlobalX(float x){
        return x*Global.O().dw;
    }
    public float GlobalY(float y){
        return y*Global.O().dh;
    }

    /**
     * Writes back the settings keys that onCreate reads, except HOPE_GO, NEW_PLANT and SLEEP_MODE.
     * commit() writes synchronously on the calling thread.
     */
    public void saveSetting(){
        SharedPreferences sp = getSharedPreferences("SETTING", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("SND_ON", Global.O().getSoundOn ());
        editor.putBoolean("BGM_ON", Global.O().getBGMOn());
        editor.putBoolean("VIB_ON", Global.O().getVibrationOn());
        editor.putBoolean("ALARM_ON", Global.O().getAlarmOn());
        editor.putBoolean("WEA_ON", Global.O().getWeatherOn());
        editor.putBoolean("BAT_ON", Global.O().getBatteryOn());
        editor.putBoolean("ANI_ON", Global.O().getAnimationOn());
        editor.putBoolean("DIA_ON", Global.O().getDialogOn());

        editor.putBoolean("STOP_ACTIVITY_VISIBLE", Global.O().getNotificationOn());



        editor.putInt("BGM", Global.O().getBGMid());
        editor.commit();
    }

    /**
     * strID must be a string resource id, and progDlg must already exist, which holds once
     * onCreate has run past its setup.
     */
    public void showProgressDialog(int strID)
    {
        String str = mContext.getResources().getString(strID);
        progDlg.setMessage(str);
        progDlg.show();
    }

    public void dismissProgressDialog()
    {
        progDlg.dismiss();
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////////// CYCLE //////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////



    @Override
    protected void onResume() {
        super.onResume();

        // BitmapManagerOld and the view are resumed before any data reload, so they are ready when
        // setAppResume is called below.
        BitmapManagerOld.O().onResume(this, 4);
        startGameView.onResume();

        FirebaseLogEvent_SCREEN();

        int iWidgetId = 0;

        /* 시작시에는 Plant_Select를 체크할 필요가 없음 */
        if(bStartFirst == false) {
            Global.O().setUserData(DataManager.O().loadUserData());
            // plant
            iWidgetId = Global.O().getWidgetId();
            // Widget id 0 means no widget picked the plant, so the current plant's widget id is
            // looked up instead. The resolved id is used only for this load and is not stored back
            // into Global.
            if(iWidgetId == 0){
                iWidgetId = DataManager.O().getCurrentPlantWidgetId(300);
            }
            TSLog.e(TAG, this, "[ StartGameActivity ] - (APP_START) onResume() -> iWidgetId : " +iWidgetId);
            String strPlantData[] = DataManager.O().loadPlant( iWidgetId, false, 8 );
            Global.O().setPlantData(strPlantData);

            int iPlantComplete = Global.O().getPlantComplete();
            if( iPlantComplete< 111 || iPlantComplete > 999){
                Global.O().setPlantComplete(999);
                Global.O().savePlantComplete();
            }
            Global.O().setTotalPlant();
        }
        else {
            // The first resume only clears the flag, because onCreate has already loaded the same
            // data.
            bStartFirst = false;
        }

        startGameView.setControlOut(false);
        startGameView.setAppResume();

        // All bitmaps in group 2 are recycled, then the main thread waits 200 ms before music
        // starts.
        BitmapManagerOld.O().recycleAllBitmap(2);
        TSDelay.Delay("StartGameActivity", 200);
        // A plant-music value above 0 plays the stored BGM id; otherwise track number 0 is
        // requested.
        if (Global.O().getPlantMusic() > 0) {
            MediaManager.O().playBGM_Number(Global.O().getBGMid());
        } else {
            MediaManager.O().playBGM_Number(0);
        }

        SharedPreferences sp = getSharedPreferences("SETTING", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // PAUSE_PRE_TIME_PLAYING_SCREEN is reset to 0 on every resume and committed synchronously.
        editor.putLong("PAUSE_PRE_TIME_PLAYING_SCREEN", 0);
        editor.commit();
        TSLog.e(TAG, this, "[ StartGameActivity - Activity-Cycle] - onResume() - PAUSE_PRE_TIME_PLAYING_SCREEN : 0");

        TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        TSLog.e(TAG, this, "(APP_START) [ StartGameActivity ] -> (Action) -> LifeCycleReceiver.actionDoTurn()");
        TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        // A fresh LifeCycleReceiver is created on each resume and bound directly to this activity,
        // so the turn action runs without a broadcast.
        final LifeCycleReceiver lcr = new LifeCycleReceiver();
        lcr.InitForDirectUsing(StartGameActivity.this);
        lcr.actionDoTurn(400);

    }
    @Override
    protected void onPause() {
        super.onPause();


        TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

        // Pausing drops the keep-screen-on flag, so the display can sleep while the game is not in
        // front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        startGameView.setViewPause();

        /* 음악 설정 */
        MediaManager.O().pauseBGM();

        // These drawables are recycled on every pause; the view's resume path has to be able to
        // reload them.
        BitmapManagerOld.O().recycleBitmap(arStartGameActivityRecycle);
        boolean bFinishing = isFinishing();


        TSLog.e(TAG, this, "(APP_START)[ StartGameActivity - onPause() ] - isFinishing : " +bFinishing);
        // Only a real finish (not a plain pause) releases MediaManager, resets every widget,
        // recycles all bitmaps and starts GardenService.
        if(bFinishing == true){
            MediaManager.release();
            WidgetGame_1x1.initWidgetAll(this, false);
            BitmapManagerOld.O().recycleAllBitmap(3);

            TSLog.e("StartService", StartGameActivity.this, "(APP_START)[ StartGameActivity - onPause() ] - Start -> GardenService !!!!!");
            Intent intent = new Intent(mContext, GardenService.class);
            if (Build.VERSION.SDK_INT >= 26) {
                mContext.startService(intent);
            } else {
                mContext.startService(intent);
            }
        }

        ///////////////////////////////////
        /////// Notification
        ///////////////////////////////////
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        // Notification id 1 is cancelled on every pause, whether or not the activity is finishing.
        notificationManager.cancel(1);
        TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press goes to the view, and its return value decides whether the event counts
        // as handled.
        return startGameView.onKeyDown(keyCode, event);
    }

    /**
     * Deletes all files below dir recursively; uses the cache directory when dir is null.
     * @param dir
     */
    private void clearApplicationCache(java.io.File dir){
        // When getCacheDir also returns null, there is nothing to clear.
        if(dir==null)
            dir = getCacheDir();
        if(dir==null)
            return;

        java.io.File[] children = dir.listFiles();
        try{
            // listFiles returns null for a non-directory or an I/O error; the resulting exception
            // is swallowed by the empty catch, as are all other failures. Directories are emptied
            // but never deleted themselves.
            for(int i=0;i<children.length;i++)
                if(children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else children[i].delete();
        }
        catch(Exception e){}
    }

    /**
     * Sends an event named "SCREEN_GAME_MAIN" whose screen-name parameter has the same value.
     * onResume calls it, so it is logged on every resume.
     */
    public void FirebaseLogEvent_SCREEN() {

        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SCREEN_GAME_MAIN" );

        mFirebaseAnalytics.logEvent("SCREEN_GAME_MAIN", bundle);

    }

    private void initSources(){


    }



}
