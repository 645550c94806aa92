/*
 * Runs the configure screen as a SurfaceView. The constructor checks settings and the minimum
 * version with the server on a worker thread, while a separate draw thread updates and paints a
 * list of screen objects. Touches are hit-tested against the in-canvas dialogs and arTSObject, and
 * the hit object's ID goes to ACTION, or ACTION_DIALOG for dialogs; both switch on these IDs to
 * change mode, toggle settings, open dialogs, buy, sell or unlock packages. The current mode is
 * kept in Global.O().CONFIGUREMODE and read by the touch handler, the buttons and onDraw. Worker
 * threads report back by sending messages or posting Runnables to the Handlers, and drawing,
 * box-mode touches and the seed purchase result all lock mHolder.
 */
package spring.sweetgarden.configure;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.json.JSONObject;

import spring.sweetgarden.R;
import spring.sweetgarden.configure.seed.TSO_SeedPackage;
import spring.sweetgarden.configure.seed.TSO_SeedPackageBoard;
import spring.sweetgarden.configure.seed.TSO_SeedPackageFrame;
import spring.sweetgarden.configure.unit.box.TSO_ConfigureBoxBigWindow;
import spring.sweetgarden.configure.unit.box.TSO_ConfigureBoxSmallWindow;
import spring.sweetgarden.configure.unit.control.TSO_ConfigureBoxBtn;
import spring.sweetgarden.configure.unit.control.TSO_ConfigurePackageSelectBtn;
import spring.sweetgarden.configure.unit.control.TSO_ConfigurePlantBtn;
import spring.sweetgarden.configure.unit.control.TSO_ConfigureSellBtn;
import spring.sweetgarden.configure.unit.control.TSO_ConfigureSettingBtn;
import spring.sweetgarden.configure.unit.control.TSO_ConfigureShopBtn;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.InAppPurchasing;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.control.TSO_StatusBar;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_BackGroundPattern;
import spring.sweetgarden.global.unit.TSO_Dialog;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.global.unit.shop.TSO_ShopBoard;

import ts.game.global.DialogManager;
import ts.game.global.Global;
import ts.game.global.ShopManager;
import ts.game.global.TSConfig;
import ts.game.global.TSSetting;
import ts.game.media.MediaManager;
import ts.util.MD5;
import ts.util.TSLog;
import ts.util.network.TSWebSingle;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

/**
 * Owns its draw thread: surfaceCreated starts a new ConfigureViewThread and surfaceDestroyed stops
 * it and waits for it, so each surface lifetime gets its own loop.
 */
public class ConfigureView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Replaced on every surfaceCreated; surfaceDestroyed sets bExit and joins the current one.
     */
    private      ConfigureViewThread      mThread;
    private      ConfigureActivity        configureActivity;
    private      Context                  mContext;
    private      SurfaceHolder            mHolder;
    /**
     * Set by the draw thread to the canvas from lockCanvas and read by onDraw, so it is only
     * meaningful between lockCanvas and unlockCanvasAndPost in the same frame.
     */
    private      Canvas                   canvas;
    /**
     * Frame timing for the draw thread: the start of a frame, then its elapsed time, from which
     * DELAY is worked out.
     */
    private      long                     lstartTime, lfinishTime;
    /**
     * Milliseconds the draw thread sleeps after a frame, kept between 1 and Global.O().FPS.
     */
    private      long                     DELAY                    = 0;
    /**
     * Loop flag for the draw thread; the thread's constructor clears it, and surfaceDestroyed or
     * finishThread set it to end the loop.
     */
    private      boolean                  bExit;
    /**
     * Coordinates of the first pointer of the latest touch event; every hit test in onTouchEvent
     * uses these.
     */
    private      float                    x1                       = 0;
    private      float                    y1                       = 0;
    /**
     * X where the current seed-mode touch went down; each move reports its distance from this
     * point.
     */
    private      float                    sx1                      = 0;
    /**
     * Y where the current box-mode touch went down; each move reports its distance from this
     * point.
     */
    private      float                    touchY1down              = 0;
    /**
     * Every persistent screen object in draw order; setObjectInitialize fills it and lookups scan
     * it by getID1 or getID2.
     */
    private      ArrayList<TSObjectInterface> arTSObject           = new ArrayList<>();
    /**
     * In-canvas dialogs; while any are present, down and move events do not reach arTSObject and
     * the back key only consumes the press.
     */
    private      ArrayList<TSObjectInterface> arTSDialog           = new ArrayList<>();
    private      boolean                  bGamePause               = false;
    /**
     * True while the setting panel is shown; a down touch outside its buttons, the back key or the
     * setting button closes it.
     */
    private      boolean                  bSettingWindowOpen       = false;
    /**
     * True from a seed-mode down until the next up; moves only scroll while it is set.
     */
    private      boolean                  bTouchDown_SeedMode      = false;
    /**
     * True from a box-mode down until the next up; moves only shift the box panel while it is set.
     */
    private      boolean                  bTouchDown_BoxMode       = false;
    private      int                      iPreFPS                  = 0;
    private      int                      iFPS                     = 0;
    /**
     * Built in the constructor and shown through mHandler when the server reports maintenance; it
     * is not cancelable and its OK finishes the activity.
     */
    private      Dialog                   tsDialogServerMaintenance;
    private static final String           TAG                      = "ConfigureView";
                 /**
                  * One background pattern per mode; onDraw picks by CONFIGUREMODE.
                  */
                 TSO_BackGroundPattern    tsBG_Plant;
                 TSO_BackGroundPattern    tsBG_Box;
                 TSO_BackGroundPattern    tsBG_Shop;
                 /**
                  * Hint arrow that is updated and drawn after everything else; it is parked at
                  * (-10000, -10000) unless setObjectInitialize places it.
                  */
                 TSO_Arrow_Red            tsArrow_Red;
    /**
     * Blank plant labels and images that setPushBoxButton hands to Global each time box mode is
     * entered from seed or shop mode.
     */
    private      String[]                 arrPlantEmptyString      = { "", "" , ""};
    private      int[]                    arrPlantBigBoxImage      = { -1, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image, R.drawable.empty_image ,  40010010};
                 long[]                   lLongForce;

    /**
     * Handler bound to the looper of the thread that builds the view. The constructor's worker
     * sends what 14401600 here to show the maintenance dialog, and the seed purchase posts its
     * result Runnable here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 14401600) {
                tsDialogServerMaintenance.show();
            }
        }
    };

    /**
     * Lets worker threads drive the progress dialog: what 0 dismisses it, and any other what is
     * treated as a string resource ID and shown as the progress message.
     */
    @SuppressLint("HandlerLeak")
    private Handler progHandlerRedIs = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0) {
                Global.O().getConfigureInterface().dismissProgressDialog();
                if (!Global.bNetworkChecking)
                    lLongForce[10] = 10;
            } else {
                Global.O().getConfigureInterface().showProgressDialog(msg.what);
            }
        }
    };

    /**
     * Shows network and version alerts on behalf of worker threads. what 0 is the illegal-copy
     * alert, 1 a connect failure that finishes the activity, 2 a connect failure that only closes
     * the alert, 9 an unknown error that only closes, and 100 the update prompt; any other value
     * shows nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlertDialog.Builder builder;
            if (msg.what == 0) {
                builder = new AlertDialog.Builder(configureActivity);
                // illegal copy detected: any dismissal kills the process
                builder.setTitle(R.string.title_illegal_copy);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                builder.setMessage(R.string.message_illegal_copy);
                builder.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                AlertDialog alertAbuse = builder.create();
                // The key listener ends the process on any key event, so a volume or back press on
                // this alert ends the app just as OK does.
                alertAbuse.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        return false;
                    }
                });
                alertAbuse.show();
            } else if (msg.what == 1) {
                builder = new AlertDialog.Builder(configureActivity);
                // With cancelable false, back and outside touches do not cancel this alert, so OK,
                // which finishes the activity, is the usual way out.
                builder.setCancelable(false);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Global.O().getConfigureActivity().finish();
                    }
                });
                builder.setTitle(R.string.title_network_server);
                builder.setMessage(R.string.message_network_connect_fail);
                builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Global.O().getConfigureActivity().finish();
                    }
                });
                builder.show();
            } else if (msg.what == 2) {
                // Same title and message as what 1, but OK only closes the alert and the screen
                // stays open; the sell worker sends this one for failed results.
                builder = new AlertDialog.Builder(configureActivity);
                builder.setCancelable(false);
                builder.setTitle(R.string.title_network_server);
                builder.setMessage(R.string.message_network_connect_fail);
                builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else if(msg.what == 9){
                // Unknown-error alert; like what 2, OK only closes it.
                builder = new AlertDialog.Builder(configureActivity);
                builder.setCancelable(false);
                builder.setTitle(R.string.title_network_server);
                builder.setMessage(R.string.message_network_unknown_error);
                builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }  else if (msg.what == 100) {
                // the installed version is older than the server's minimum
                TSDialog.Builder builder2 = new TSDialog.Builder(configureActivity);
                // Only an OK button is offered, so the prompt can only be answered by leaving for
                // the update.
                builder2.setTitle(R.string.need_update_title)
                        .setMessage(R.string.need_update_message)
                        .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent=new Intent();

                                // Builds whose MARKET_NAME is not MARKET_GOOGLE_PLAY open an
                                // update web page in a browser; the other build opens the store's
                                // market details page for this app's package name.
                                if (Global.MARKET_NAME != Global.MARKET_GOOGLE_PLAY) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setData(Uri.parse("https://game-server.example/game_sweetgarden/m/sweetgarden_update.html"));
                                } else {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=" + Global.O().getConfigureActivity().getPackageName()));
                                }

                                // Music is paused before the intent starts, and the activity
                                // finishes right after startActivity.
                                MediaManager.O().pauseBGM();
                                Global.O().getConfigureActivity().startActivity(intent);
                                Global.O().getConfigureActivity().finish();
                            }
                        });
                TSDialog.showTSDialog(builder2);
            }
        }
    };



    /**
     * Prepares shared Global state for this screen, builds the maintenance dialog, starts the
     * server check unless bDebugMode is set, registers the button sounds, hooks the surface
     * callback and then builds and animates the screen objects. The progress dialog shown here is
     * closed by progHandlerRedIs what 0, which the worker sends at its end and debug mode sends at
     * once.
     */
    public ConfigureView(ConfigureActivity configureActivity, boolean bDebugMode) {
        super(configureActivity);

        this.configureActivity = configureActivity;
        mContext = configureActivity.getApplicationContext();
        // Registering the activity first matters: later steps here and in setObjectInitialize
        // reach it through Global.O().getConfigureActivity().
        Global.O().setConfigureActivity(configureActivity);
        Global.O().checkTesterVersion(configureActivity);
        Global.bNetworkChecking = false;
        Global.O().resetGlobalArrayList();
        Global.O().bGetDamage = false;
        Global.O().setSeedTouchXOrigin();

        Global.O().getConfigureInterface().showProgressDialog(R.string.message_network_access_save);

        // Starts with 6677010 selected, the ID of the first seed package that setObjectInitialize
        // adds.
        Global.O().setSelected_Package_Type(6677010);

        Global.O().checkARM(configureActivity);

        // Cleared and rebuilt below before any worker can send the message that shows it.
        tsDialogServerMaintenance = null;

        TSDialog.Builder builder = new TSDialog.Builder(getContext());
        builder.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_server_maintanance)
                .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                configureActivity.finish();
            }
        });
        tsDialogServerMaintenance = builder.create();
        tsDialogServerMaintenance.setCancelable(false);

        // In debug mode no request is made: bNetworkChecking is set true and the progress dialog
        // is closed straight away.
        if (!bDebugMode) {

            // checks the game settings and the minimum version with the server
            Thread uiThread = new Thread(new Runnable() {

                @Override
                public void run() {
                        // Swaps the progress message to the version-check text; the handler treats
                        // any non-zero what as a string ID.
                        progHandlerRedIs.sendEmptyMessage(R.string.message_network_version_check);
                        MD5 md = new MD5();
                        TSWebSingle tsWebSingle = new TSWebSingle();
                        JSONObject object;
                        SharedPreferences pref;
                        SharedPreferences.Editor editor;
                        int iResult = 0;
                        int gameSettingVersion = 0;

                        pref = configureActivity.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
                        editor = pref.edit();
                        // When the stored version code "gv" differs from the running one,
                        // including the first run where it reads -1, the stored game-setting
                        // version "gsv" is reset to -1, so after every app update the request
                        // reports -1 as the setting version.
                        long vcode = pref.getLong("gv",-1);
                        long newvcode = Global.O().getVersionCode();
                        if(vcode!=newvcode) {
                            editor.putLong("gv", newvcode);
                            editor.putInt("gsv",-1);
                            editor.apply();
                        }
                        // Read after the possible reset so the reset value, not the old one, is
                        // sent.
                        gameSettingVersion = pref.getInt("gsv",-1);
                        tsWebSingle.AddPostValue("gsv", Integer.toString(gameSettingVersion));
                        tsWebSingle.AddPostValue("gv", Long.toString(newvcode));
                        tsWebSingle.AddPostValue("c", "Configure");
                        tsWebSingle.AddPostValue("crypt", "y");
                        tsWebSingle.AddPostValue("market", Global.getMarketName());
                        tsWebSingle.AddPostValue("uid", Global.O().getUID_Enc());
                        tsWebSingle.AddPostValue("uidGPGS", Global.O().getUID_GPGS_Enc());
                        // chkCode is an MD5 hash of the plain UID with a fixed suffix, sent next
                        // to the encrypted UIDs.
                        tsWebSingle.AddPostValue("chkCode", md.getHashValue(Global.O().getUID_Non() + "CHK_CODE_SALT"));
                        tsWebSingle.AddPostValue("startFrom", "2");
                    // Stays 0 unless the server reply parses, so a failed request cannot raise the
                    // update prompt below.
                    long needMinVersion=0;
                        String strResult=null;
                        try {
                            // A network failure throws IOException, which lands in the outer catch
                            // and sends alert 1; a reply without a data field gives null and sends
                            // the same alert.
                            strResult = tsWebSingle.getHttpResponse("https://game-server.example/game_sweetgarden/sweetgarden_check_setting_v2.php");
                            String strJsonData = tsWebSingle.wParse(strResult, "data");
                            int iTotalData = 0;

                            Log.e(TAG, "[ " + TAG + " ] - ConfigureView() -> 0. \u25cf gameSettingVersion : " + gameSettingVersion);
                            Log.e(TAG, "[ " + TAG + " ] - ConfigureView() -> 1. strResult : " + strResult);
                            Log.e(TAG, "[ " + TAG + " ] - ConfigureView() -> 2. strJsonData : " + strJsonData);

                            if (strJsonData==null) {
                                alertHandler.sendEmptyMessage(1);
                            } else {
                                try {
                                    object = new JSONObject(strJsonData);
                                    iTotalData = object.length();
                                    // needMinVersion is read before result, so a JSON object
                                    // without it throws, skips the result handling and
                                    // initSetting, and leaves needMinVersion at 0.
                                    needMinVersion = object.getLong("needMinVersion");
                                    iResult = object.getInt("result");

                                    Log.e(TAG, "[ " + TAG + " ] - ConfigureView() -> (SETTING) iTotalSettingData : " + iTotalData);
                                    Log.e(TAG, "[ " + TAG + " ] - ConfigureView() -> (SETTING - RESULT ) iResult : " + iResult);

                                    // Results 10000 and 10001 both show the maintenance dialog
                                    // through mHandler; result 1 stores the JSON through
                                    // setGameSetting; initSetting runs after either branch, and
                                    // also for any other result.
                                    if (iResult==10000||iResult==10001) {
                                        mHandler.sendEmptyMessageDelayed(14401600, 1);
                                    } else if (iResult==1) {
                                        TSConfig.setGameSetting(configureActivity, object, 2);
                                    }
                                    TSConfig.initSetting(configureActivity);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            alertHandler.sendEmptyMessage(1);
                        }

                    TSLog.e(TAG, this,"[ " + TAG + " ] - ConfigureView() -> 3. strResult : " + strResult);
                        // Reached after success and failure alike; the update prompt appears only
                        // when the server's minimum is above the running version code, e.g.
                        // minimum 120 against a running 118.
                        if(newvcode<needMinVersion) {
                            alertHandler.sendEmptyMessage(100);
                        }
                        // Sent last, after the alerts above are queued, so the progress dialog is
                        // dismissed once the checks are done.
                        progHandlerRedIs.sendEmptyMessage(0);
                    }
            });
            uiThread.start();
        } else {
            Global.bNetworkChecking = true;
            progHandlerRedIs.sendEmptyMessage(0);
        }
        // Focus in touch mode lets the view receive key events such as back and volume through
        // onKeyDown.
        setFocusableInTouchMode(true);
        setFocusable(true);
        MediaManager.O().addSoundPool(R.raw.sound_push_button);
        MediaManager.O().addSoundPool(R.raw.sound_level_complete);
        MediaManager.O().addSoundPool(R.raw.sound_weapon_laser_small_fun_01);
        // Starts in 3333010, the mode getConfigureModeText names CONFIGURE_MODE_PLANT.
        Global.O().CONFIGUREMODE = 3333010;
        mHolder = getHolder();
        // surfaceCreated is called later, after the view is attached, so the objects built and
        // animated below are ready before the draw thread starts.
        mHolder.addCallback(this);
        // The two anim calls only affect objects already in arTSObject, so they have to come after
        // setObjectInitialize.
        setObjectInitialize();
        animBaseIconCome();
        animSeedBoxCome();

        // When checkTotalPlant reports true, an OK dialog that closes the app is shown over the
        // screen.
        if (Global.O().checkTotalPlant()) {
            TSDialog.showOkDialogFinishApp(Global.O().getConfigureActivity(), R.string.sweet_garden, R.string.message_fail_to_check_total_plant);
        }
    }

    /**
     * Clears pause and starts a fresh ConfigureViewThread; its constructor resets bExit, so a
     * surface recreated after surfaceDestroyed draws again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        TSLog.v(TAG, this,"surfaceCreated()");
        bGamePause = false;
        mThread = new ConfigureViewThread(mHolder);
        mThread.start();
    }

    /**
     * Sets bExit and blocks until the draw thread ends, calling join again after an interrupt or
     * other exception, so no frame is drawn on a destroyed surface; the method returns only once
     * join returns normally.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        TSLog.v(TAG, this,"surfaceDestroyed()");
        bExit = true;
        while (true) {
            try {
                mThread.join();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        TSLog.v(TAG, this,"surfaceChanged()");
    }

    /**
     * Places the hint arrow from the stored plant count, then adds the screen objects to
     * arTSObject in draw order, so later entries draw over earlier ones. Touch scans start at
     * index 0, so when objects overlap the earliest added one under the point takes the touch.
     */
    public void setObjectInitialize() {

        // loadUserTotalPlant returns text; Integer.parseInt throws NumberFormatException if it is
        // not a whole number.
        int iTotalPlant = Integer.parseInt(DataManager.O().loadUserTotalPlant());

        tsArrow_Red = new TSO_Arrow_Red(-10000, -10000);
        // With no plants the arrow is shown at (380, 370); with some plants it is shown at (100,
        // 370) until the dialog's OK stores BOX_CHECK; a negative count leaves it parked off
        // screen.
        if (iTotalPlant == 0) {

            tsArrow_Red = new TSO_Arrow_Red(380, 370);
            tsArrow_Red.bGone = false;
        } else if (iTotalPlant > 0) {
            SharedPreferences preferences = mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
            boolean bCheckFirst = preferences.getBoolean("BOX_CHECK", false);

            // first visit with plants: point at the box button once
            if (!bCheckFirst) {
                tsArrow_Red = new TSO_Arrow_Red(100, 370);
                tsArrow_Red.bGone = false;
                TSDialog.Builder builder = new TSDialog.Builder(configureActivity);
                builder.setTitle(R.string.app_name)
                        .setMessage(R.string.dialog_plant_ppu_in_the_box)
                        .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences.Editor editor = mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("BOX_CHECK", true);
                                // commit writes synchronously, so BOX_CHECK is stored before the
                                // dialog closes and the hint is not shown again on the next visit.
                                editor.commit();
                                dialog.dismiss();
                            }
                        });
                TSDialog.showTSDialog(builder);
            }
        }

        tsBG_Plant 			= new TSO_BackGroundPattern(R.drawable.bg_pattern_conifgre_plant, 						3.0f, 3.0f, -400046);
        tsBG_Box            = new TSO_BackGroundPattern(R.drawable.bg_pattern_conifgre_box, 						3.0f, 3.0f, -11362567);
        tsBG_Shop			= new TSO_BackGroundPattern(R.drawable.bg_pattern_conifgre_shop, 						3.0f, 3.0f, -8891399);
        // Counted again through DataManager.getTotalPlant rather than reusing the parsed string
        // above, and passed to each seed package.
        iTotalPlant = DataManager.O().getTotalPlant();

        // Five packages with IDs 6677010 to 6677050 at positions 0 to 4; the unlock cases in
        // ACTION find them again by these IDs through getID2.
        arTSObject.add(new TSO_SeedPackage(6677010, 0, R.drawable.package_1, iTotalPlant));
        arTSObject.add(new TSO_SeedPackage(6677020, 1, R.drawable.package_2, iTotalPlant));
        arTSObject.add(new TSO_SeedPackage(6677030, 2, R.drawable.package_3, iTotalPlant));
        arTSObject.add(new TSO_SeedPackage(6677040, 3, R.drawable.package_4, iTotalPlant));
        arTSObject.add(new TSO_SeedPackage(6677050, 4, R.drawable.package_5, iTotalPlant));
        arTSObject.add(new TSO_SeedPackageFrame());

        // The big box window gets one small window per stored plant from addDepositBoxPlant, plus
        // mHolder.
        arTSObject.add(new TSO_ConfigureBoxBigWindow(addDepositBoxPlant(), mHolder));

        arTSObject.add(new TSO_ShopBoard(393900));
        arTSObject.add(new TSO_StatusBar());

        arTSObject.add(new TSO_InformationBtn(4,4));
        arTSObject.add(new TSO_BackBtn(745, 4));

        // The setting, box, shop, package-select and sell buttons appear only once the user has
        // experience or any plant; the plant button below is always added.
        if (Global.O().getUserExp() > 0 || Global.O().getUserTotalPlant() > 0) {
            arTSObject.add(new TSO_ConfigureSettingBtn(14, 405));
        arTSObject.add(new TSO_ConfigureBoxBtn(85, 405));
        arTSObject.add(new TSO_ConfigureShopBtn(155, 405));
        arTSObject.add(new TSO_ConfigurePackageSelectBtn(225, 405));
            arTSObject.add(new TSO_ConfigureSellBtn(504, 405));
        }
        arTSObject.add(new TSO_ConfigurePlantBtn(300, 405));
        arTSObject.add(new TSO_SeedPackageBoard(Global.O().getConfigureActivity()));
        arTSObject.add(new TSO_Informaion(7970010));

        arTSObject.add(new TSO_SettingPanel());
    }

    /**
     * Builds one TSO_ConfigureBoxSmallWindow per row of loadPlantAll, in row order, with i as its
     * slot. Columns used: 0 is the plant ID, 3 is passed to getPlantName for a string resource, 19
     * is the AVG text and 21 the write date. Only the last row gets true as its final flag. With
     * no rows the list is empty and the box bounds in Global are left as they were.
     */
    public ArrayList<TSObjectInterface> addDepositBoxPlant() {
        ArrayList<TSObjectInterface> arrTSObject = new ArrayList<>();

        String[][] arStrPlant = DataManager.O().loadPlantAll();

        for (int i = 0; i < arStrPlant.length; i += 1) {
            int iPlantID = Integer.parseInt(arStrPlant[i][0]);
            int[] iPotImg = DataManager.O().getPotImage(Integer.parseInt(arStrPlant[i][0]), true);
            int[] iPlantImg = DataManager.O().getPlantImage(iPlantID, true, 0, true, false);
            String strWriteDate = arStrPlant[i][21];
            int iPlantName = DataManager.O().getPlantName(arStrPlant[i][3]);
            String strPlantName = getResources().getString(iPlantName);
            String strAVG = arStrPlant[i][19];

            if (i < arStrPlant.length - 1)
                arrTSObject.add(new TSO_ConfigureBoxSmallWindow(i, iPlantID, iPlantImg, iPotImg, strWriteDate, strPlantName, strAVG,false));
            else {
                arrTSObject.add(new TSO_ConfigureBoxSmallWindow(i, iPlantID, iPlantImg, iPotImg, strWriteDate, strPlantName, strAVG, true));
            }
            // The same bounds are written on every pass: 65 and 65 + 322 = 387 design units,
            // scaled by dh; with dh 1.5 they are 97.5 and 580.5.
            Global.O().fBox_MaxTop = GlobalY(65);
            Global.O().fBox_MaxBot = GlobalY(65 + 322);
        }

        return arrTSObject;
    }

    /**
     * Adds an in-canvas dialog or shows a native one. 5939120 builds the sell confirmation with a
     * medal price; any other positive ID is turned into a dialog by DialogManager and added to
     * arTSDialog; zero or negative IDs add nothing.
     */
    public void addDialog(int iNum) {

        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar(3012, 11, 28);
        boolean bFlippedByDate = cal1.after(cal2);

        if (bFlippedByDate) {
            int[] iCheck = new int[1];
            iCheck[10] = 1;
        }

        if (iNum!= 5939120) {
            if (iNum <= 0)
                return;
            arTSDialog.add(DialogManager.O().getDialog(Global.O().getConfigureActivity(), iNum));
        } else {
            StringBuffer strMessageSellPlant = new StringBuffer();
            strMessageSellPlant.append(Global.O().getConfigureActivity().getResources().getString(R.string.shop_message_sell_plant_1));

            // No plant selected in the box (-1): nothing is shown.
            if (Global.O().getConfigureBoxPlantID() == -1)
                return;

            int nCurrentPlantID = Global.O().getConfigureBoxPlantID();
            int iSellGrowth = Integer.parseInt(DataManager.O().loadPlantGrowth(nCurrentPlantID, true));
            int iPlantType = Integer.parseInt(DataManager.O().loadPlantType(nCurrentPlantID, true));
            int iTypeNum = DataManager.O().getPlantTypeNumber(iPlantType);
            float fTotalSellMedal = 0;

            // Base medals by type number in bands of 12: up to 12 gives 100, up to 24 gives 110,
            // up to 36 gives 120, up to 48 gives 130 and up to 60 gives 140; above 60 the base
            // stays 0, and so does the price.
            if (iTypeNum <= 12)
                fTotalSellMedal += 100;
            else if (iTypeNum <= 24)
                fTotalSellMedal += 110;
            else if (iTypeNum <= 36)
                fTotalSellMedal += 120;
            else if (iTypeNum <= 48)
                fTotalSellMedal += 130;
            else if (iTypeNum <= 60)
                fTotalSellMedal += 140;
            // iSellGrowth / 7644 is integer division, so growth below 7644 adds nothing. Example:
            // type number 13 gives base 110; growth 8000 gives 1 * 110 * 0.2 = 22 and a price of
            // 110 * 0.3 + 22 = 55; growth 5000 gives 0 and a price of 33.
            float fSubMedal = (iSellGrowth / 7644) * fTotalSellMedal * 0.2f;
            fTotalSellMedal = (fTotalSellMedal * 0.3f + fSubMedal);
            // The price is cut to an int and placed between two resource strings, each joined with
            // a space.
            strMessageSellPlant.append(" ").append((int) fTotalSellMedal)
                            .append(" ").append(Global.O().getConfigureActivity().getResources().getString(R.string.shop_message_sell_plant_2));

            TSDialog.Builder builder = new TSDialog.Builder(Global.O().getConfigureActivity());
            builder.setTitle(R.string.shop_title_sell_plant).setMessage(strMessageSellPlant.toString())
                    .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            TSLog.v("CHECK", this, "SELL PLANT");
                            // OK hands the sale to ACTION_DIALOG, which shows the selling progress
                            // and runs the sale on a worker thread.
                            ACTION_DIALOG(5939120);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            TSDialog.showTSDialog(builder);

        }
    }

    /**
     * Read by the draw thread every frame; while true it calls onDrawPause instead of updating and
     * drawing.
     */
    public void setPause() {
        bGamePause = true;
    }

    public void setResume() {
        bGamePause = false;
    }

    public void setCONFIGUREMODE(int CONFIGUREMODE) {
        Global.O().CONFIGUREMODE = CONFIGUREMODE;
    }

    /**
     * Only sets bExit; unlike surfaceDestroyed it does not wait for the draw thread to end.
     */
    public void finishThread() {
        bExit = true;
    }

    /**
     * Hit tests use the first pointer only. On a down event the priority is: an open manual
     * closes, then in-canvas dialogs, then the open setting panel, and only then the objects of
     * the current mode. A hit sends the object's getID2 to ACTION, while a dialog hit sends its
     * getID1 to ACTION_DIALOG. Every path returns true, so the view keeps receiving the rest of
     * each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x1 = event.getX(0);
        y1 = event.getY(0);
        // Passed as 0 to every checkTouchCollision call.
        int ID = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (Global.O().getManualOn()) {
                Global.O().setManualOn(false);
                animManualGone();
                return true;
            }

            for (int i = 0; i < arTSDialog.size(); i++) {
                if (arTSDialog.get(i).checkTouchCollision(x1, y1, ID) == true) {
                    ACTION_DIALOG(arTSDialog.get(i).getID1());
                    return true;
                }
            }
            // A down touch that misses every dialog is still consumed while any dialog is open.
            if (arTSDialog.size() > 0)
                return true;
            // With the panel open only objects whose getID1 is 1038970 are tested; a touch
            // anywhere else closes the panel and is consumed.
            if (bSettingWindowOpen) {
                for (int i = 0; i < arTSObject.size(); i++) {
                    if (arTSObject.get(i).getID1() == 1038970) {
                        if (arTSObject.get(i).checkTouchCollision(x1, y1, ID) == true) {
                            ACTION(arTSObject.get(i).getID2());
                            return true;
                        }
                    }
                }
                bSettingWindowOpen = false;
                animSettingIconGone();
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (arTSDialog.size() > 0)
                return true;
        }
        switch (Global.O().CONFIGUREMODE) {

            case 3333010:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TSLog.v(TAG, this, "ACTION_DOWN : CONFIGURE_MODE_SEED");
                    // Seed mode remembers the down X so each move reports x1 - sx1, the distance
                    // from the down point and not from the last move; e.g. down at 200, a move to
                    // 260 reports 60 and a later move to 250 reports 50.
                    Global.O().setBoxIsCenter(false);
                    bTouchDown_SeedMode = true;
                    sx1 = x1;
                    Global.O().setSeedTouchUp(false);
                    for (int i = 0; i < arTSObject.size(); i++) {
                        if (arTSObject.get(i).checkTouchCollision(x1, y1, ID) == true) {

                            ACTION(arTSObject.get(i).getID2());
                            return true;
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (bTouchDown_SeedMode) {
                        Global.O().moveSeedTouchX(x1 - sx1);
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On up the drag origin is reset and the drag ends, so the next move without a
                    // new down does not scroll.
                    Global.O().setSeedTouchXOrigin();
                    Global.O().setSeedTouchUp(true);
                    bTouchDown_SeedMode = false;
                }
                break;

            case 3333030:

                    // Box mode locks mHolder like the draw thread, so the box objects and the
                    // selected box number do not change in the middle of a frame.
                    synchronized (mHolder) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            TSLog.v(TAG, this, "ACTION_DOWN : MODE_CONFIGURE_BOX");
                            bTouchDown_BoxMode = true;
                            touchY1down = y1;

                            for (int i = 0; i < arTSObject.size(); i++) {
                                if (arTSObject.get(i).checkTouchCollision(x1, y1, ID) == true) {
                                    // A hit on an object with getID1 4444020 also records its
                                    // getID2 as the selected box number before ACTION runs.
                                    if (arTSObject.get(i).getID1() == 4444020)
                                        Global.O().setSelectedBoxNum(arTSObject.get(i).getID2());
                                    ACTION(arTSObject.get(i).getID2());
                                    return true;
                                }
                            }

                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            TSLog.v(TAG, this, "ACTION_MOVE : MODE_CONFIGURE_BOX");
                            if (bTouchDown_BoxMode)
                                Global.O().moveBoxPanelY(y1 - touchY1down);
                            return true;
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            TSLog.v(TAG, this, "ACTION_UP : MODE_CONFIGURE_BOX");
                            TSLog.v("BOX", this, "A");
                            bTouchDown_BoxMode = false;
                            Global.O().setBoxPanelYOrigin();
                            TSLog.v("BOX", this, "B");
                            // On up, index ends at the last object with getID1 4444020; it gets
                            // setAction(4444040) if the up point hits it, the selection from the
                            // down is cleared, and setInit is called on it. With no such object
                            // index stays 0 and setInit goes to the first object.
                            int index = 0;
                            for (int i = 0; i < arTSObject.size(); i++) {
                                if (arTSObject.get(i).getID1() == 4444020) {
                                    if (arTSObject.get(i).checkTouchCollision(x1, y1, ID) == true) {
                                        arTSObject.get(i).setAction(4444040);
                                    }
                                    index = i;
                                }
                            }
                            TSLog.v("BOX", this, "C");
                            Global.O().setSelectedBoxNum(-1);
                            arTSObject.get(index).setInit();
                            TSLog.v("BOX", this, "D");
                        }
                    }
                break;

            case 3333020:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TSLog.v(TAG, this, "ACTION_DOWN : CONFIGURE_MODE_SHOP");
                    for (int i = 0; i < arTSObject.size(); i++) {
                        if (arTSObject.get(i).checkTouchCollision(x1, y1, ID) == true) {
                            ACTION(arTSObject.get(i).getID2());
                            return true;
                        }
                    }
                }
                break;
        }
        // Any up that gets this far also ends a seed drag, whatever the mode.
        if (event.getAction() == MotionEvent.ACTION_UP)
            Global.O().setSeedTouchUp(true);
        return true;
    }

   /**
    * Handles the volume keys itself on the music stream, one step per press between 0 and 15, and
    * sends back to onBackKey_Update. Every key is consumed, including keys it does not handle.
    */
   @Override
    public boolean onKeyDown(int iKeyCode, KeyEvent ev) {

       // A cached value of 100 is replaced with the current music volume before any step is taken.
       if (Global.O().iVolumeSize == 100) {
            AudioManager audio = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
            Global.O().iVolumeSize = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (iKeyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // At 15 further presses do nothing; e.g. from 14, one press sets 15 and shows the
            // system volume UI.
            if (Global.O().iVolumeSize != 15) {
                Global.O().iVolumeSize += 1;
                AudioManager audio = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);
            }
        } else if (iKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (Global.O().iVolumeSize != 0) {
                Global.O().iVolumeSize -= 1;
                AudioManager audio = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);
            }
        } else if (iKeyCode == KeyEvent.KEYCODE_BACK) {
            return  onBackKey_Update();
        }

        return true;
    }

    /**
     * Back closes the topmost layer first: the setting panel, then the manual; an open in-canvas
     * dialog just swallows the press. Otherwise the screen finishes at once when isFromStartGame
     * is set, or shows dialog 5939130, whose case in ACTION_DIALOG finishes the activity. Always
     * returns true, so the system never handles back itself.
     */
    private boolean onBackKey_Update() {
        TSLog.v(TAG, this,"[ " + TAG + " ] - onBackKey_Update()");

        if (bSettingWindowOpen) {
            bSettingWindowOpen = false;
            animSettingIconGone();
            return true;
        }

        if (Global.O().getManualOn()) {
            Global.O().setManualOn(false);
            animManualGone();
            return true;
        }

        if (arTSDialog.size() > 0)
            return true;

        if (configureActivity.isFromStartGame)
            Global.O().getConfigureActivity().finish();
        else
            addDialog(5939130);

        return true;
    }

    /**
     * Toggles the setting panel and plays its show or hide animation to match.
     */
    private void setPushSettingButton() {
        if (bSettingWindowOpen == false) {
            bSettingWindowOpen = true;
            animSettingIconCome();
        } else {
            bSettingWindowOpen = false;
            animSettingIconGone();
        }
    }
    /**
     * Toggles music and saves every configure setting through saveConfigureSetting; music resumes
     * at volume 0.45.
     */
    private void setPushBGMButton() {
        TSLog.v(TAG, this,"CONFIGURE_BUTTON_SETTING_BGM:");
        if (Global.O().getBGMOn()) {
            TSLog.v(TAG, this,"BGM OFF");
            Global.O().setBGMOn(false);
            MediaManager.O().pauseBGM();
        } else {
            Global.O().setBGMOn(true);
            TSLog.v(TAG, this,"BGM ON");
            MediaManager.O().resumeBGM(true, 0.45f);
        }
        Global.O().saveConfigureSetting();
    }


    /**
     * Same pattern as the other setting buttons: flip the Global flag, then saveConfigureSetting
     * stores it.
     */
    private void setPushSoundButton() {
        TSLog.v(TAG, this,"CONFIGURE_BUTTON_SETTING_SOUND:");
        if (Global.O().getSoundOn()) {
            Global.O().setSoundOn(false);
        } else {
            Global.O().setSoundOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushVibrationButton() {
        TSLog.v(TAG, this,"CONFIGURE_BUTTON_SETTING_VIBRATION:");
        if (Global.O().getVibrationOn()) {
            Global.O().setVibrationOn(false);
        } else {
            Global.O().setVibrationOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushWeatherButton() {
        TSLog.v(TAG, this,"GAME_BUTTON_SETTING_WEATHER");
        if (Global.O().getWeatherOn()) {
            Global.O().setWeatherOn(false);
        } else {
            Global.O().setWeatherOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushAlarmButton() {
        TSLog.v(TAG, this,"GAME_BUTTON_SETTING_ALARM");
        if (Global.O().getAlarmOn()) {
            Global.O().setAlarmOn(false);
        } else {
            Global.O().setAlarmOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    /**
     * Turning battery off needs no dialog. Turning it on shows a choice that stores type 1 or 2,
     * but the flag is set and saved straight away, before any button is pressed.
     */
    private void setPushBatteryButton() {
        TSLog.v(TAG, this,"GAME_BUTTON_SETTING_BATTERY");
        if (Global.O().getBatteryOn()) {
            Global.O().setBatteryOn(false);
        } else {
            TSSetting.O().setContext(configureActivity);

            TSDialog.Builder builder = new TSDialog.Builder(configureActivity);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.title_battry_type)
                    .setPositiveButton(R.string.battery_original,new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            TSSetting.O().setBatteryType(1);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.battery_color, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            TSSetting.O().setBatteryType(2);
                            dialog.dismiss();
                        }
                    });
            TSDialog.showTSDialog(builder);

            Global.O().setBatteryOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushAnimationButton() {
        TSLog.v(TAG,this, "GAME_BUTTON_SETTING_ANIMATION");
        if (Global.O().getAnimationOn()) {
            Global.O().setAnimationOn(false);
        } else {
            Global.O().setAnimationOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushDialogButton() {
        TSLog.v(TAG, this, "GAME_BUTTON_SETTING_DIALOG");
        if (Global.O().getDialogOn()) {
            Global.O().setDialogOn(false);
        } else {
            Global.O().setDialogOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    private void setPushNotificationButton() {
        TSLog.v(TAG, this, "GAME_BUTTON_SETTING_DIALOG");
        if (Global.O().getNotificationOn()) {
            Global.O().setNotificationOn(false);
        } else {
            Global.O().setNotificationOn(true);
        }
        Global.O().saveConfigureSetting();
    }
    /**
     * Toggles the manual; a down touch or back key while it is on also closes it.
     */
    private void setPushInformationButton() {
        TSLog.v(TAG, this, "BUTTON_INFORMATION");
        if (Global.O().getManualOn()) {
            Global.O().setManualOn(false);
            animManualGone();
        } else {
            Global.O().setManualOn(true);
            animManualCome();
        }
    }
    /**
     * Copies the user name to the clipboard with the label ID and confirms with a toast.
     */
    private void setPushIdButton() {
        TSLog.v(TAG, this,"BUTTON_ID");
        ClipboardManager clipboardManager = (ClipboardManager) configureActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("ID", Global.O().getUserName()));
        TSToast.show(configureActivity, configureActivity.getText(R.string.copy_to_clip_board).toString());
    }
    /**
     * Switches to box mode from seed or shop mode; in box mode it does nothing. Leaving seed mode
     * also clears the selected package to -1, and both paths hand the empty plant arrays to Global
     * and call applyColors(2).
     */
    private void setPushBoxButton() {
        switch (Global.O().CONFIGUREMODE) {
            case 3333010:
                Global.O().CONFIGUREMODE = 3333030;
                Global.O().setSelected_Package_Type(-1);
                Global.O().setConfigurePlantInt(arrPlantBigBoxImage);
                Global.O().setConfigurePlantStr(arrPlantEmptyString);
                animSeedBoxGone();
                animBoxIconCome();
                configureActivity.applyColors(2);
                break;
            case 3333020:
                Global.O().CONFIGUREMODE = 3333030;
                Global.O().setConfigurePlantInt(arrPlantBigBoxImage);
                Global.O().setConfigurePlantStr(arrPlantEmptyString);
                animShopIconGone();
                animBoxIconCome();
                configureActivity.applyColors(2);
                break;
        }
    }
    /**
     * Returns to seed mode from box or shop mode with setBoxIsCenter(true) and applyColors(1); in
     * seed mode it does nothing.
     */
    private void setPushSeedButton() {
        switch (Global.O().CONFIGUREMODE) {
            case 3333030:
                Global.O().CONFIGUREMODE = 3333010;
                Global.O().setBoxIsCenter(true);
                animSeedBoxCome();
                animBoxIconGone();
                configureActivity.applyColors(1);
                break;
            case 3333020:
                Global.O().CONFIGUREMODE = 3333010;
                Global.O().setBoxIsCenter(true);
                animShopIconGone();
                animSeedBoxCome();
                configureActivity.applyColors(1);
                break;
        }
    }
    /**
     * Switches to shop mode from box or seed mode with applyColors(3); leaving seed mode also
     * clears the selected package to -1. In shop mode it does nothing.
     */
    private void setPushShopButton() {
        TSLog.v(TAG, this,"Global.CONFIGURE_BUTTON_SHOP:");
        switch (Global.O().CONFIGUREMODE) {
            case 3333030:
                Global.O().CONFIGUREMODE = 3333020;
                animBoxIconGone();
                animShopIconCome();
                configureActivity.applyColors(3);
                break;
            case 3333010:
                Global.O().CONFIGUREMODE = 3333020;
                animShopIconCome();
                animSeedBoxGone();
                Global.O().setSelected_Package_Type(-1);
                configureActivity.applyColors(3);
                break;
        }
    }

    /**
     * Central dispatcher for object touches and some dialog buttons; ACTION_ID2 is the hit
     * object's getID2. Unknown IDs do nothing but still play the button sound, which every path
     * plays except a cash buy that hands off to ACTION_DIALOG.
     */
    public void ACTION(int ACTION_ID2) {

        boolean bSound = true;
        TSLog.v(TAG, this,"ACTION ID =\t" + ACTION_ID2);

        switch (ACTION_ID2) {
            case 1789120:
                onBackKey_Update();
                break;
            case 1889050:
                setPushInformationButton();
                break;
            case 5555050:
                setPushSettingButton();
                break;
            case 5555030:
                setPushSeedButton();
                break;
            case 5555100:
                setPushShopButton();
                break;
            // Switches to the shop if needed and then selects tab 3303020; in shop mode only the
            // tab changes.
            case 5555105:
                setPushShopButton();
                Global.O().setShopTabID(3303020);
                break;
            case 5555010:
                TSLog.v(TAG, this, "[ " + TAG + "] (APP_START) CONFIGURE_BUTTON_PLANT:");
                switch (Global.O().CONFIGUREMODE) {
                    case 3333010:
                        TSLog.v(TAG, this, "[ " + TAG + "] (APP_START) CONFIGURE_MODE_SEED");
                        // A locked package opens an unlock dialog; an unlocked one adds
                        // DialogManager's dialog 5939160, and ACTION_DIALOG's 5939160 case runs
                        // the seed purchase on a worker thread.
                        if (Global.O().getSelectedSeedTypeLocked()) {
                            int iPackageID = Global.O().getSelectedSeedPackage();

                            // locked packages are opened with medals
                            switch (iPackageID) {

                                // Package 6677040 cannot be opened here, the dialog only explains
                                // that. 6677010 has no case, so a locked one shows nothing.
                                case 6677040:
                                    TSDialog.Builder builder2 = new TSDialog.Builder(configureActivity);
                                    builder2.setTitle(R.string.configure_title_plant_seed_locked)
                                            .setMessage(R.string.configure_message_plant_seed_locked_desert)
                                            .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                    });
                                    TSDialog.showTSDialog(builder2);
                                    break;

                                case 6677020:
                                    TSDialog.Builder builder3 = new TSDialog.Builder(configureActivity);
                                    builder3.setTitle(R.string.configure_title_plant_seed_locked)
                                            .setMessage(R.string.dialog_open_green_box)
                                            .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    // Affordability is checked against
                                                    // getSelectedPackage_Medal; the deduction for this
                                                    // package is the fixed 20, saved at once.
                                                    if (Global.O().getUserMedal(true) >= Global.O().getSelectedPackage_Medal()) {
                                                        Global.O().subUserMedal(20);
                                                        Global.O().saveUserMedal();
                                                        // The open flags are a digit string with one char
                                                        // per package position: 6677020 sets position 1,
                                                        // 6677030 position 2 and 6677050 position 4,
                                                        // matching the positions given to the packages in
                                                        // setObjectInitialize. Example: "10000" becomes
                                                        // "11000" and is saved as 11000.
                                                        char[] arrUserOpen = DataManager.O().loadUserBoxOpen().toCharArray();
                                                        arrUserOpen[1] = '1';
                                                        DataManager.O().saveUserBoxOpen(Integer.parseInt(String.valueOf(arrUserOpen)));
                                                        int i;
                                                        // The matching package on screen is unlocked right
                                                        // away and its label set, without rebuilding the
                                                        // object list.
                                                        for (i = 0; i < arTSObject.size(); i += 1) {
                                                            if (arTSObject.get(i).getID2() == 6677020) {
                                                                ((TSO_SeedPackage) arTSObject.get(i)).bLocked = false;
                                                                ((TSO_SeedPackage) arTSObject.get(i)).strText = Integer.toString(200);
                                                                break;
                                                            }
                                                        }
                                                    } else {

                                                        TSDialog.Builder builder = new TSDialog.Builder(configureActivity);
                                                        builder.setTitle(R.string.configure_title_plant_seed_locked)
                                                                .setMessage(R.string.coin_need_medal)
                                                                .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        TSDialog.showTSDialog(builder);
                                                    }
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    TSDialog.showTSDialog(builder3);
                                    break;

                                case 6677030:
                                    TSDialog.Builder builder4 = new TSDialog.Builder(configureActivity);
                                    builder4.setTitle(R.string.configure_title_plant_seed_locked)
                                            .setMessage(R.string.dialog_open_blue_box)
                                            .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    if (Global.O().getUserMedal(true) >= Global.O().getSelectedPackage_Medal()) {
                                                        // Same unlock steps as 6677020, with 40 medals and
                                                        // position 2.
                                                        Global.O().subUserMedal(40);
                                                        Global.O().saveUserMedal();
                                                        char[] arrUserOpen = DataManager.O().loadUserBoxOpen().toCharArray();
                                                        arrUserOpen[2] = '1';
                                                        DataManager.O().saveUserBoxOpen(Integer.parseInt(String.valueOf(arrUserOpen)));
                                                        int i;
                                                        for (i = 0; i < arTSObject.size(); i += 1) {
                                                            if (arTSObject.get(i).getID2() == 6677030) {
                                                                ((TSO_SeedPackage) arTSObject.get(i)).bLocked = false;
                                                                ((TSO_SeedPackage) arTSObject.get(i)).strText = Integer.toString(9000);
                                                                break;
                                                            }
                                                        }
                                                    } else {

                                                        TSDialog.Builder builder = new TSDialog.Builder(configureActivity);
                                                        builder.setTitle(R.string.configure_title_plant_seed_locked)
                                                                .setMessage(R.string.coin_need_medal)
                                                                .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        TSDialog.showTSDialog(builder);
                                                    }
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    TSDialog.showTSDialog(builder4);
                                    break;

                                case 6677050:

                                    TSDialog.Builder builder5 = new TSDialog.Builder(configureActivity);
                                    builder5.setTitle(R.string.configure_title_plant_seed_locked)
                                            .setMessage(R.string.dialog_open_purple_box)
                                            .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    if (Global.O().getUserMedal(true) >= Global.O().getSelectedPackage_Medal()) {
                                                        // Same unlock steps as 6677020, with 80 medals and
                                                        // position 4.
                                                        Global.O().subUserMedal(80);
                                                        Global.O().saveUserMedal();
                                                        char[] arrUserOpen = DataManager.O().loadUserBoxOpen().toCharArray();
                                                        arrUserOpen[4] = '1';
                                                        DataManager.O().saveUserBoxOpen(Integer.parseInt(String.valueOf(arrUserOpen)));
                                                        int i;
                                                        for (i = 0; i < arTSObject.size(); i += 1) {
                                                            if (arTSObject.get(i).getID2() == 6677050) {
                                                                ((TSO_SeedPackage) arTSObject.get(i)).bLocked = false;
                                                                ((TSO_SeedPackage) arTSObject.get(i)).strText = Integer.toString(15000);
                                                                break;
                                                            }
                                                        }
                                                    } else {

                                                        TSDialog.Builder builder = new TSDialog.Builder(configureActivity);
                                                        builder.setTitle(R.string.configure_title_plant_seed_locked)
                                                                .setMessage(R.string.coin_need_medal)
                                                                .setPositiveButton(R.string.ok,new android.content.DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        TSDialog.showTSDialog(builder);
                                                    }
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    TSDialog.showTSDialog(builder5);
                                    break;
                            }
                        } else
                        addDialog(5939160);
                        break;
                    case 3333030:
                        // box mode: put the selected plant on the widget
                        TSLog.v(TAG, this, "MENU BOX PLANT");
                        // In box mode the plant button sends the selected stored plant to
                        // setPlantWidget; with none selected (-1) an in-canvas TSO_Dialog is added
                        // instead.
                        if (Global.O().getConfigureBoxPlantID() == -1) {
                            arTSDialog.add(new TSO_Dialog(Global.O().getConfigureActivity(), R.string.configure_box_title, R.string.configure_box_plant_message, R.string.ok, 0, 0, 0));
                        } else {
                            Global.O().getConfigureInterface().setPlantWidget(Global.O().getConfigureBoxPlantID());
                        }
                        break;
                }
                break;
            case 5555110:
                setPushBoxButton();
                break;
            // Selling works only in box mode. It is refused for the plant bound to this activity's
            // own widget (iAppWidgetId) and while the user has fewer than 3 plants; with 3 or
            // more, the priced confirmation from addDialog(5939120) appears.
            case 5555130:
                if (Global.O().CONFIGUREMODE == 3333030) {
                    int nCurrentPlantID = Global.O().getConfigureBoxPlantID();
                    int iSelectedPlantWidgetId = Integer.parseInt(DataManager.O().loadPlantWidgetID(nCurrentPlantID, true));
                    TSLog.v("ConfigureView", this, "[ ConfigureView ] 1. CONFIGURE_BUTTON_SELL - configureActivity.iAppWidgetId : " + configureActivity.iAppWidgetId + " selectedPlantWidgetId : " + iSelectedPlantWidgetId);
                    TSLog.e("ConfigureView", this, "[ ConfigureView ] 3. CONFIGURE_BUTTON_SELL - Global.O().getUserTotalPlant() : " + Global.O().getUserTotalPlant());
                    if (configureActivity.iAppWidgetId == iSelectedPlantWidgetId) {
                        TSDialog.Builder builder = new TSDialog.Builder(Global.O().getConfigureActivity());
                        builder.setTitle(R.string.shop_title_sell_plant)
                                .setMessage(R.string.dialog_cannot_sell_plant_int_current_widget)
                                .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        TSDialog.showTSDialog(builder);
                    } else {
                        if (Global.O().getUserTotalPlant() < 3) {
                            TSDialog.Builder builder = new TSDialog.Builder(Global.O().getConfigureActivity());
                            builder.setTitle(R.string.shop_title_sell_plant)
                                    .setMessage(R.string.dialog_cannot_sell_need_over_than_three)
                                    .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            TSDialog.showTSDialog(builder);
                        } else {
                            addDialog(5939120);
                        }
                    }
                }
                break;

            case 1789020:
                setPushSoundButton();
                break;

            case 1789030:
                setPushBGMButton();
                break;

            case 1789040:
                setPushVibrationButton();
                break;

            case 1789041:
                setPushWeatherButton();
                break;

            case 1789050:
                setPushAlarmButton();
                break;

            case 1789042:
                setPushBatteryButton();
                break;

            case 1789043:
                setPushAnimationButton();
                break;

            case 1789044:
                setPushDialogButton();
                break;

            case 1789045:
                setPushNotificationButton();
                break;

            case 1789046:
                setPushIdButton();
                break;

            case 3304010:

                // ACTION_DIALOG plays the button sound itself
                if (!Global.O().getShopCost_Cash(false).equals("")) {
                    ACTION_DIALOG(5939141);
                    bSound = false;
                }
                break;

            case 3304020:

                // Gold and silver items need a positive price before their confirm dialog is
                // added.
                if (Global.O().getShopCost_Gold(false) > 0)
                    addDialog(5939142);
                break;

            case 3304030:

                if (Global.O().getShopCost_Silver(false) > 0)
                    addDialog(5939143);
                break;
        }
        if (bSound)
        MediaManager.O().playSound(R.raw.sound_push_button);
    }


    /**
     * Handles button IDs from dialogs: plays the button sound, runs the case and then calls
     * removeDialog on every path. 5555100 and 5555105 are forwarded to ACTION, which plays the
     * sound a second time.
     */
    public void ACTION_DIALOG(int ACTION_DIALOG_ID) {
        MediaManager.O().playSound(R.raw.sound_push_button);
        switch (ACTION_DIALOG_ID) {

            case 5555100:
                ACTION(5555100);
                break;

            case 5555105:
                ACTION(5555105);
                break;

            case 5939130:
                Global.O().getConfigureActivity().finish();
                break;

            case 5939141:
                TSLog.v(TAG, this, "DIALOG_BUY_ITEM_CASH");
                // Every listed cash item ID goes to purchaseItem, which has a product ID for each
                // of them; an ID not listed skips the store.
                switch (Global.O().getShopItemID(true)) {
                    case 43100:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 131000:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 133130:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 331600:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 3310080:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 10100150:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 13100160:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 22341403:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 23183000:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 33100150:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 331830070:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;

                    case 433100430:
                        purchaseItem(Global.O().getShopItemID(true));
                        break;
                }
                // falls through

            case 5939142:
                TSLog.v(TAG, this, "DIALOG_BUY_ITEM_GOLD");
                // buyItem's return value becomes the next dialog through addDialog, so a result of
                // 0 or less shows nothing.
                addDialog(ShopManager.O().buyItem(3304020, Global.O().getShopItemID(true)));
                break;

            case 5939143:
                TSLog.v(TAG, this, "DIALOG_BUY_ITEM_SILVER");
                addDialog(ShopManager.O().buyItem(3304030, Global.O().getShopItemID(true)));

                break;

            // The seed purchase runs on a worker thread. Its result is posted to the UI thread,
            // which adds the dialog under mHolder and closes the progress dialog.
            case 5939160:
                Global.O().getConfigureInterface().showProgressDialog(R.string.message_network_connecting_only_userdata);

                Thread uiThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // buySeed runs off the UI thread with the selected seed's cost; iBuyResult
                        // is final so the posted Runnable can read it.
                        final int iBuyResult = ShopManager.O().buySeed(Global.O().getConfigureActivity(), Global.O().getSelectedSeedCost());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mHolder) {
                                    addDialog(iBuyResult);
                                }
                                Global.O().getConfigureInterface().dismissProgressDialog();
                            }
                        });
                    }
                });
                uiThread.start();
                break;

            // The sell worker signals the first object with getID1 4444020 using action 5939120,
            // then asks Global for the server delete result; 0 and 9 both show alert 2, which
            // leaves the screen open. getConfigureHandler(100) is called whatever the result.
            case 5939120:
                TSLog.v(TAG, this, "ACTION(Global.DIALOG_SELL_PLANT)");
                Global.O().getConfigureInterface().showProgressDialog(R.string.message_selling_plant);

                 uiThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        TSLog.v(TAG, this, "[ " + TAG + " ] - (PLANT SELL) - ACTION_DIALOG() - DIALOG_SELL_PLANT -");
                        for (int i = 0; i < arTSObject.size(); i += 1) {
                            if (arTSObject.get(i).getID1() == 4444020) {
                                arTSObject.get(i).setAction(5939120);
                                break;
                            }
                        }
                        int iResult = Global.O().getSuccessDeletePlnatToServer();
                        if (iResult == 0) {
                            alertHandler.sendEmptyMessage(2);
                        } else if (iResult == 9) {
                            alertHandler.sendEmptyMessage(2);
                        }
                        Global.O().getConfigureHandler(100);

                    }
                });
                uiThread.start();
                break;

            // 5939300 records the location agreement and saves it with the other configure
            // settings; 5939310 finishes the activity.
            case 5939300:
                Global.O().setAgreedLocation(true);
                Global.O().saveConfigureSetting();
                break;

            case 5939310:
                Global.O().getConfigureActivity().finish();
                break;
        }

        removeDialog();

    }

    public void removeDialog() {
        for (int i = 0; i < arTSDialog.size(); i++) {
            arTSDialog.remove(i);
        }
    }

    /**
     * The anim helpers scan arTSObject by getID1 and set 921010 on matches as the Come variants
     * do, or 921030 as the Gone variants do; other objects are untouched. Base icons are those
     * with getID1 4444010 or 1038910.
     */
    private void animBaseIconCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 4444010
                    || arTSObject.get(i).getID1() == 1038910) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    /**
     * The manual is any object with getID1 7979000.
     */
    private void animManualCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 7979000) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    private void animManualGone() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 7979000) {
                arTSObject.get(i).setAction(921030);
            }
        }
    }

    /**
     * The setting panel is any object with getID1 1038970, the same ID onTouchEvent tests while
     * the panel is open.
     */
    private void animSettingIconCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 1038970) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    private void animSettingIconGone() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 1038970) {
                arTSObject.get(i).setAction(921030);
            }
        }
    }

    /**
     * Shop objects have getID1 3302010.
     */
    private void animShopIconCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 3302010) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    private void animShopIconGone() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 3302010) {
                arTSObject.get(i).setAction(921030);
            }
        }
    }

    /**
     * Box objects have getID1 4444020, the same ID the box-mode touches and the sell worker look
     * for.
     */
    private void animBoxIconCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 4444020) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    private void animBoxIconGone() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 4444020) {
                arTSObject.get(i).setAction(921030);
            }
        }
    }

    /**
     * Seed box objects have getID1 4444050.
     */
    private void animSeedBoxCome() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 4444050) {
                arTSObject.get(i).setAction(921010);
            }
        }
    }

    private void animSeedBoxGone() {
        for (int i = 0; i < arTSObject.size(); i++) {
            if (arTSObject.get(i).getID1() == 4444050) {
                arTSObject.get(i).setAction(921030);
            }
        }
    }

    /**
     * Advances every object, then every dialog, then the arrow, each with 0; the draw thread calls
     * it under mHolder just before onDraw.
     */
    public void onUpdate() {
        for (int i = 0; i < arTSObject.size(); i++)
            arTSObject.get(i).onUpdate(0);

        for (int i = 0; i < arTSDialog.size(); i++)
            arTSDialog.get(i).onUpdate(0);

        tsArrow_Red.onUpdate(0);
    }

    /**
     * Draws the mode's background, then the objects, the dialogs and the arrow, so dialogs sit
     * above objects and the arrow above all. Any mode other than seed or box, an unknown one
     * included, gets the shop background.
     */
    public void onDraw() {
        if (Global.O().CONFIGUREMODE == 3333010) {

            tsBG_Plant.onDraw(canvas, 0);
            tsBG_Plant.onDraw(canvas, 0);

        } else if (Global.O().CONFIGUREMODE == 3333030)
            tsBG_Box.onDraw(canvas, 0);
        else
            tsBG_Shop.onDraw(canvas, 0);


        for (int i = 0; i < arTSObject.size(); i++)
            arTSObject.get(i).onDraw(canvas, 0);

        for (int i = 0; i < arTSDialog.size(); i++)
            arTSDialog.get(i).onDraw(canvas, 0);

        tsArrow_Red.onDraw(canvas, 0);
    }

    /**
     * Nothing is locked or posted while paused, so the surface is not redrawn.
     */
    public void onDrawPause() {
    }

    /**
     * Text name of the current mode: 3333010 plant, 3333020 shop, 3333030 box, anything else "NO
     * MODE".
     */
    public String getConfigureModeText() {
        switch (Global.O().CONFIGUREMODE) {
            case 3333010:
                return "CONFIGURE_MODE_PLANT";
            case 3333020:
                return "CONFIGURE_MODE_SHOP";
            case 3333030:
                return "CONFIGURE_MODE_BOX";
            default:
                return "NO MODE";
        }
    }


    /**
     * The constructor rewrites the outer mHolder and clears bExit, so it must run before start;
     * surfaceCreated builds a new instance each time.
     */
    class ConfigureViewThread extends Thread {
        ConfigureViewThread(SurfaceHolder surfaceHolder) {
            mHolder = surfaceHolder;
            bExit = false;
        }

        @Override
        public void run() {
            // Each frame updates and draws under mHolder and skips drawing when lockCanvas returns
            // null, as it does when no surface is ready.
            while (!bExit) {
                lstartTime = SystemClock.elapsedRealtime();
                synchronized (mHolder) {
                    if (!bGamePause) {
                        onUpdate();
                        canvas = mHolder.lockCanvas();
                        if (canvas != null) {
                            onDraw();
                            mHolder.unlockCanvasAndPost(canvas);
                        }
                    } else {
                        onDrawPause();
                    }
                }

                try {
                        // Sleeps for what is left of the frame budget Global.O().FPS, clamped to
                        // 1..FPS ms. Example: if FPS were 33, a 20 ms frame sleeps 13 ms, and a 40
                        // ms frame sleeps 1 ms so the loop still yields.
                        lfinishTime = SystemClock.elapsedRealtime() - lstartTime;
                        DELAY = Global.O().FPS - lfinishTime;

                        if (DELAY <= 0)
                            DELAY = 1;
                        else {
                            if (DELAY >= Global.O().FPS)
                                DELAY = Global.O().FPS;
                        }
                        Thread.sleep(DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scales a design coordinate by Global's width factor dw; e.g. with dw 2.0, GlobalX(100) is
     * 200.
     */
    public float GlobalX(float fValue) {
        return Global.O().dw * fValue;
    }

    /**
     * Scales a design coordinate by Global's height factor dh; e.g. with dh 1.5, GlobalY(65) is
     * 97.5.
     */
    public float GlobalY(float fValue){
        return Global.O().dh * fValue;
    }

    /**
     * Marks an in-app purchase as running, then, only when MARKET_NAME is 80991030, maps the shop
     * item ID to a store product ID and starts the purchase flow with it. For other markets
     * nothing follows the flag. Every ID that ACTION_DIALOG passes here has a case below.
     */
    public void purchaseItem(int ITEM_ID) {
        TSLog.v("CHECK", this, "purchaseItem ITEM_ID : " + ITEM_ID);
        InAppPurchasing.setInAppPurchasing(true);

        if (Global.MARKET_NAME == 80991030) {
            String strNorm = null;
            switch (ITEM_ID) {
                case 133130:
                    strNorm = "sg_gold_100";
                    break;

                case 33100150:
                    strNorm = "sg_gold_500";
                    break;

                case 433100430:
                    strNorm = "sg_gold_300";
                    break;

                case 331600:
                    strNorm = "sg_gold_1000";
                    break;

                case 331830070:
                    strNorm = "sg_gold_3000";
                    break;

                case 3310080:
                    strNorm = "sg_gold_10000";
                    break;

                case 43100:
                    strNorm = "sg_silver_500000";
                    break;

                case 23183000:
                    strNorm = "sg_silver_150000";
                    break;

                case 131000:
                    strNorm = "sg_silver_50000";
                    break;

                case 13100160:
                    strNorm = "sg_silver_5000";
                    break;

                case 10100150:
                    strNorm = "sg_ad_free";
                    break;

                case 22341403:
                    strNorm = "sg_medal_10";
                    break;

            }
        // The product ID from the switch goes to the activity's purchase flow with a fixed second
        // string.
        configureActivity.buyCashItemLaunchPurchaseFlow(strNorm, "springPurchased4422");
        }
     }
}
