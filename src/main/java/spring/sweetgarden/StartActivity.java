/*
 * Runs the start screen of the garden widget game. It restores sound and location settings, builds
 * three preview plant frames, and then takes one of two paths. When the FROM_GAME extra is true,
 * it shows a step-by-step widget install guide driven by the left and right guide buttons.
 * Otherwise it checks for a local user database and, on worker threads, initializes the account,
 * loads or registers the user on the server, and hands off to ConfigureActivity or
 * StartGameActivity. Worker threads report back by posting message codes to Handlers created on
 * the main thread, which show layouts, dialogs and the shared progress dialog; that dialog is
 * guarded by a one-way lock flag, and the activity finishes itself in every onPause.
 */
package spring.sweetgarden;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.db.plant.PlantImageData;
import spring.sweetgarden.game.StartGameActivity;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.network.TSGetLoadUser;
import ts.util.network.TSRegisterAccount;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

/**
 * Long operations here run on new Threads and report back through msgHandler, finishLoadHandler or
 * progHandler. Their handleMessage runs on the main thread because each no-argument Handler binds
 * to the looper of the thread that constructs the activity.
 */
public class StartActivity extends AppCompatActivity {
    private final String TAG = "StartActivity";

    /**
     * Application context assigned in onCreate and used for Global, DataManager, the account
     * helper, toasts and the support mail intent. It must not be read before onCreate sets it.
     */
    private Context mContext;

    private LinearLayout agreementLayout;
    private LinearLayout registrationLayout;
    private FrameLayout manualFirstLayout;
    private FrameLayout mainLayout, buttonLayout;
    private FrameLayout manualLayout;
    private ImageView manualView;
    private ImageView guideStartImageView, guideLogo_ImageView;
    private TextView guideStartTextView;

    private EditText editID, editRecommend;


    /**
     * Same object as this, kept so anonymous listeners can pass the activity to TSDialog.Builder.
     */
    private Activity _startActivity;
    private Button agreeBtn;
    private Button agree_btn;
    private Button save_user_button;
    private Button buttonGuide_Left, buttonGuide_Right;
    private Button buttonManualFirst;
    private Button buttonPrivacyPolicy, buttonTermsOfService;
    private Button buttonManualQna;

    /**
     * Index of the manual page passed to setManualImage. It starts at -1, so the first right tap
     * moves it to 0 and a first left tap is clamped back to 0.
     */
    private int iManualCnt = -1;
    /**
     * Set to true by logoHandler once the post-load chain runs; until then both manual arrow
     * handlers ignore taps.
     */
    private boolean bFinishLogo = false;
    /**
     * True only when the launching intent's action is ACTION_MAIN.
     */
    private boolean bFromMainHome = false;
    private boolean bFromGame = false;

    private ProgressDialog progDlg;
    private CheckBox chkBox;
    private CheckBox agree_check;
    private ImageButton ibManual_Left_Btn, ibManual_Right_Btn;

    /**
     * Overwritten in onCreate with arGuideImage.length, so with the six pictures below the guide
     * index runs from 0 to 5.
     */
    private int iGuideImageLen = 7;
    private int iGuideImageCurrent = 0;

    /**
     * Guide pictures indexed by iGuideImageCurrent. initGuideStart_Text picks the caption and view
     * visibility for the same index, so adding or removing a picture needs a matching caption case
     * there.
     */
    private int[] arGuideImage = {R.drawable.guide_start_phone_00
            , R.drawable.guide_start_phone_02
            , R.drawable.guide_start_phone_03
            , R.drawable.guide_start_phone_04
            , R.drawable.guide_start_phone_05
            , R.drawable.guide_start_phone_00 };

    /**
     * Drawable ids for face images, filled from the image array in makePlantFrameLayout; zero
     * means the field has not been assigned.
     */
    private int iImage_AngryFace = 0;
    private int iImage_LoveFace = 0;
    private int iImage_HitFace = 0;
    private int iImage_HappyFace = 0;
    private int iImage_SickFace = 0;
    private int iImage_NormalFace = 0;

    /**
     * Message codes dispatched by msgHandler. Each case label in that switch must be distinct,
     * including against the raw codes 14400800, 14400810 and 14400820 handled there.
     */
    private final int ACTION_GUIDE_SET_TEXT = 3333334;
    private final int MESSAGE_ID_NEED_MORE_CHARACTOR = 3314400;
    private final int VISIBLE_AGREEMENT_LAYOUT = 3314410;
    private final int VISIBLE_REGISTRATION_LAYOUT = 3314420;
    private final int VISIBLE_MANUAL_LAYOUT = 3314430;
    private final int PROGRESS_DIALOG_GONE = 3314440;
    private final int POPUP_SERVER_MAINTENANCE = 3314450;

    /**
     * Posted by logoHandler to show the first manual layout.
     */
    private final int VISIBLE_MANUAL_FIRST_LAYOUT = 3333333;

    /**
     * Further msgHandler codes, posted mostly from the network paths in onCreate, loadUserDB and
     * the save button.
     */
    private final int ALERT_LOAD_USER_DB_TRY_AGAIN = 3304022;
    private final int ALERT_NETWORK_CONNECTION_FAILED = 3403023;
    private final int PROGRESS_BAR_DISMISS = 2020203;
    private final int TS_DIALOG_LOAD_FAILED = 2030402;
    private final int TS_DIALOG_USER_NAME_DUPLICATE = 2030403;
    private final int GONE_REGISTRATION_LAYOUT = 4040231;
    private final int TS_DIALOG_RECOMMEND_NAME_NO_THERE = 203043;

    /**
     * Horizontal and vertical scale against an 800 by 480 base, set by initDisplayRate and read by
     * GlobalX and GlobalY.
     */
    private float dw;
    private float dh;


    /**
     * Three preview plant frames built by makePlantFrameLayout and indexed 0 to 2;
     * initGuideStart_Text toggles their visibility by guide step.
     */
    public FrameLayout[] plantFrameFeel;

    /**
     * Kept as builders, so each show() call builds a fresh dialog and they can be shown again
     * after being closed.
     */
    private AlertDialog.Builder alertLoadUserDBSuccess, alertLoadUserDBTryAgain, alertNetworkConnectionFailed;
    /**
     * TSDialog instances created once in initAlertDialog and reused on every show. All of them are
     * non-cancelable, so the OK button is the only way to close them.
     */
    private Dialog tsDialogSaveUserDate, tsDialogLoadFailed, tsDialogNameDuplicate, tsDialogNoRecommend, tsDialogServerMaintenance;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Logs a SCREEN_START_APP event whose screen-name parameter has the same value.
     * mFirebaseAnalytics is set in onCreate, which always runs before onResume calls this.
     */
    public void FirebaseLogEvent_SCREEN() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SCREEN_START_APP");
        mFirebaseAnalytics.logEvent("SCREEN_START_APP", params);
    }


    /**
     * Order matters in this method because later steps read state set by earlier ones. GlobalX and
     * GlobalY need initDisplayRate, makePlantFrameLayout needs the bitmap manager's context, and
     * msgHandler needs the dialogs built by initAlertDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSLog.e(TAG, this, "[ StartActivity ] Life Cycle - onCreate()");

        _startActivity = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // getAction can be null for an explicit intent that carries no action, hence the null
        // check before equals.
        Intent intent = getIntent();
        String strAction = intent.getAction();

        if(null != strAction) {
            if (strAction.equals(Intent.ACTION_MAIN))
                bFromMainHome = true;
        }

        // Ties the guide length to the array, so the right button's bound check matches the
        // pictures actually present.
        iGuideImageLen = arGuideImage.length;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Settings are stored in the SETTING preferences file. Missing keys default to location
        // not agreed and both sound and background music on.
        SharedPreferences pref = getSharedPreferences("SETTING", Context.MODE_PRIVATE);
        Global.O().setAgreedLocation(pref.getBoolean("AGREE_LOC", false));
        Global.O().setSoundOn(pref.getBoolean("SND_ON", true));
        Global.O().setBGMOn(pref.getBoolean("BGM_ON", true));

        mContext = StartActivity.this.getApplicationContext();

        // Must run before any GlobalX or GlobalY call below, since both multiply by the dw and dh
        // set there.
        initDisplayRate();

        // FROM_GAME selects the guide-only branch further down and also changes what onResume and
        // onPause do.
        bFromGame = intent.getBooleanExtra("FROM_GAME", false);

        TSLog.e(TAG, this, "[ StartActivity ] (APP_START) \u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013");
        TSLog.e(TAG, this, "[ StartActivity ] (APP_START) - onCreate() strAction : " + strAction);
        TSLog.e(TAG, this, "[ StartActivity ] (APP_START) - onCreate() bFromMainHome : " + bFromMainHome);
        TSLog.e(TAG, this, "[ StartActivity ] (APP_START) - onCreate() [ FROM_GAME ] bFromGame : " + bFromGame);
        TSLog.e(TAG, this, "[ StartActivity ] (APP_START) \u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013\u3013");
        // Both singletons receive the application context before the database checks below call
        // into DataManager.
        Global.O().setContext(mContext);
        DataManager.O().setContext(mContext);

        Global.O().checkARM(this);

        // BitmapManagerOld gets the activity itself and must have it before makePlantFrameLayout
        // requests bitmaps from it.
        BitmapManagerOld.O().setContext(this);
        setContentView(R.layout.start_layout_new);

        mainLayout = (FrameLayout) findViewById(R.id.manual_main_layout);
        // Sized for three frames. makePlantFrameLayout writes slot iLayoutCnt, so the indexes
        // passed below must stay within 0 to 2.
        plantFrameFeel = new FrameLayout[3];

        // The last two arguments are a face code and a seed code handed on to PlantImageData; the
        // third frame uses a different face code from the first two.
        makePlantFrameLayout(0, 331503, 5054320);
        makePlantFrameLayout(1, 331503, 5054330);
        makePlantFrameLayout(2, 331502, 5054340);

        // fZoom shrinks the plant height as the screen gets taller relative to its width. A
        // height-to-width ratio of 16:9 gives fTemp of about 1.778 and fZoom of about 0.3375,
        // while a ratio of exactly 0.6 gives a zoom of 1.
        float dHeight = (float) Global.O().getDisplayHeight();
        float dWidth = (float) Global.O().getDisplayWidth();
        float fTemp = dHeight / dWidth;
        float fZoom = 0.6f / fTemp;

        // One params object is shared by all three frames: 240 base units wide times 1.6, and 300
        // base units high times fZoom, 1.05 and 1.6, top-centered. With a 1080 by 1920 screen
        // reported the same way to Global, dw is 1.35 and dh is 4.0. That gives a width of
        // (int)(324 * 1.6) = 518 and a height of (int)(1200 * 0.3375 * 1.05 * 1.6) = 680.
        FrameLayout.LayoutParams oPlant_LayoutParams = new FrameLayout.LayoutParams((int) (GlobalX(240) * 1.6f) , (int) (GlobalY(300) * fZoom * 1.05f * 1.6f), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Top margin of 120 base units, which is 480 pixels when dh is 4.0.
        oPlant_LayoutParams.setMargins(0, (int) GlobalY(120), 0, 0);
        int i;
        // The frames are display-only previews, so they never take focus.
        for(i=0 ; i < plantFrameFeel.length ; i++) {
            plantFrameFeel[i].setFocusable(false);
            plantFrameFeel[i].setFocusableInTouchMode(false);
        }

        // Shared params that fill the parent with a fixed 20-pixel top margin, not scaled by dh.
        FrameLayout.LayoutParams oBackground_LayoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        oBackground_LayoutParams.setMargins(0, 20, 0, 0);

        // Each frame gets the same two field background images. Both ids must exist in the layout
        // inflated from result[5], or findViewById returns null and the next call throws.
        ImageView ivBackground = (ImageView)plantFrameFeel[0].findViewById(R.id.widget_view_background_1);
        ivBackground.setImageResource(R.drawable.widget_bg_field_1);
        ivBackground.setLayoutParams(oBackground_LayoutParams);
        ivBackground = (ImageView)plantFrameFeel[0].findViewById(R.id.widget_view_background_2);
        ivBackground.setImageResource(R.drawable.widget_bg_field_2);
        ivBackground.setLayoutParams(oBackground_LayoutParams);

        ivBackground = (ImageView)plantFrameFeel[1].findViewById(R.id.widget_view_background_1);
        ivBackground.setImageResource(R.drawable.widget_bg_field_1);
        ivBackground.setLayoutParams(oBackground_LayoutParams);
        ivBackground = (ImageView)plantFrameFeel[1].findViewById(R.id.widget_view_background_2);
        ivBackground.setImageResource(R.drawable.widget_bg_field_2);
        ivBackground.setLayoutParams(oBackground_LayoutParams);

        ivBackground = (ImageView)plantFrameFeel[2].findViewById(R.id.widget_view_background_1);
        ivBackground.setImageResource(R.drawable.widget_bg_field_1);
        ivBackground.setLayoutParams(oBackground_LayoutParams);
        ivBackground = (ImageView)plantFrameFeel[2].findViewById(R.id.widget_view_background_2);
        ivBackground.setImageResource(R.drawable.widget_bg_field_2);
        ivBackground.setLayoutParams(oBackground_LayoutParams);

        // Added in index order, so frame 2 draws above frames 1 and 0 where they overlap.
        mainLayout.addView(plantFrameFeel[0], oPlant_LayoutParams);
        mainLayout.addView(plantFrameFeel[1], oPlant_LayoutParams);
        mainLayout.addView(plantFrameFeel[2], oPlant_LayoutParams);

        // Pointer picture laid over the whole main layout; only the case 6 branch of
        // initGuideStart_Text makes it visible.
        imageViewFinger = new ImageView(getApplicationContext());
        imageViewFinger.setImageResource(R.drawable.guide_start_phone_07);
        mainLayout.addView(imageViewFinger, oBackground_LayoutParams);
        imageViewFinger.setVisibility(View.INVISIBLE);

        // All previews start hidden, and initGuideStart_Text decides which one appears for the
        // current step.
        plantFrameFeel[0].setVisibility(View.INVISIBLE);
        plantFrameFeel[1].setVisibility(View.INVISIBLE);
        plantFrameFeel[2].setVisibility(View.INVISIBLE);

        // Preloads the click sound played by both guide buttons.
        MediaManager.O().addSoundPool(R.raw.sound_buy_item);

        // Non-cancelable, so back cannot close it while account work runs on a worker thread.
        progDlg = new ProgressDialog(this);
        progDlg.setMessage(getResources().getString(R.string.message_network_connecting));
        progDlg.setCancelable(false);
        // Only posts a show request to progHandler. If dismissProgressDialog runs before that
        // message is handled, the lock it sets makes progHandler drop the request, so the dialog
        // never appears on those paths.
        showProgressDialog (R.string.message_network_connecting);
        // Builds every dialog msgHandler may show, so it must run before any worker thread started
        // below can post a failure code.
        initAlertDialog();


        // chkBox and agreeBtn use the same ids that initButton looks up again as agree_check and
        // agree_btn, so each pair is one view.
        agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
        chkBox = (CheckBox) findViewById(R.id.agree_check);
        agreeBtn = (Button) findViewById(R.id.agree_btn);
        registrationLayout = (LinearLayout) findViewById(R.id.load_layout);

        manualFirstLayout = (FrameLayout) findViewById(R.id.manual_first_layout);

        manualLayout = (FrameLayout) findViewById(R.id.manual_layout);
        guideStartImageView = (ImageView) findViewById(R.id.guide_start_imageview);
        guideStartTextView = (TextView) findViewById(R.id.guide_start_textview);

        // Brought to the front so the splash picture draws above its sibling views.
        guideLogo_ImageView = (ImageView) findViewById(R.id.guide_start_front_splash_image);
        guideLogo_ImageView.bringToFront();



        // Steps the guide back one page, never below index 0.
        buttonGuide_Left = (Button) findViewById(R.id.button_guide_start_left);
        buttonGuide_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iGuideImageCurrent--;

                if (iGuideImageCurrent < 0) {
                    iGuideImageCurrent = 0;
                }


                // Any step back leaves the last page, so the right button's label returns to the
                // plain next text.
                buttonGuide_Right.setText(R.string.button_next);
                guideStartImageView.setImageResource(arGuideImage[iGuideImageCurrent]);
                // initGuideStart_Text also schedules the preview visibility changes for the new
                // index.
                guideStartTextView.setText(initGuideStart_Text());

                MediaManager.O().playSound(R.raw.sound_buy_item);
            }
        });

        // Steps the guide forward. The last index is iGuideImageLen - 1, which is 5 with six
        // pictures.
        buttonGuide_Right = (Button) findViewById(R.id.button_guide_start_right);
        buttonGuide_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iGuideImageCurrent++;

                // Pressing next on the last page keeps the index there and asks whether to leave.
                // For example, from index 5 the increment gives 6, which is clamped back to 5
                // before the dialog shows.
                if (iGuideImageCurrent >= iGuideImageLen) {
                    iGuideImageCurrent = iGuideImageLen - 1;

                    final TSDialog.Builder builder = new TSDialog.Builder(_startActivity);
                    builder.setTitle(R.string.app_name)
                            .setMessage(R.string.guide_start_popup)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // finishAffinity closes this activity and those below it in
                                    // the task with the same affinity before the home screen
                                    // intent is started.
                                    finishAffinity();

                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                    finish();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    TSDialog.showTSDialog(builder);
                } else if (iGuideImageCurrent == iGuideImageLen - 1) {
                    buttonGuide_Right.setText(R.string.button_guide_goto_home);
                }
                // Runs for every press, including the clamped one, so the picture and caption
                // always match the index.
                guideStartImageView.setImageResource(arGuideImage[iGuideImageCurrent]);
                guideStartTextView.setText(initGuideStart_Text());

                MediaManager.O().playSound(R.raw.sound_buy_item);
            }
        });

        buttonLayout = (FrameLayout) findViewById(R.id.manual_button);

        manualView = (ImageView) findViewById(R.id.manual_view);

        manualView.setImageResource(R.drawable.manual_widget_install_android8);

        // The save listener set up there reads editID and editRecommend, which are assigned just
        // below; it only runs on a later click, after both are set.
        initButton();

        editID = (EditText) findViewById(R.id.editText_Id);
        editRecommend= (EditText) findViewById(R.id.editText_recommend);

        // Account helper built with this package name and the store market name; its initAccount
        // call runs on the worker thread below.
        registerAccount = new TSRegisterAccount(mContext, "spring.sweetgarden", Global.getMarketName());

        // From-game path: no account work, only the guide, so the pending progress request is
        // dropped and the splash hidden.
        if (bFromGame) {
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]■ onCreate() 위젯 설치 가이드로써 실행 - bFromGame : " + bFromGame);
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            // Goes through msgHandler, so the first caption and its visibility changes are applied
            // after onCreate returns, once the main thread handles the message.
            msgHandler.sendEmptyMessage(ACTION_GUIDE_SET_TEXT);
            // Sets the progress lock before progHandler handles the show request posted earlier,
            // so no progress dialog appears on this path.
            dismissProgressDialog();

            guideLogo_ImageView.setVisibility(View.INVISIBLE);
        } else {
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]■ onCreate() - initAccount() < START >");
            TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

            // No local database yet. initAccount and the server load wait on the network, so they
            // run on a worker thread and report back through handlers.
            if (DataManager.O().checkDBGenerated() == false) {
                new Thread(new Runnable() {
                    public void run() {

                        // trim strips surrounding whitespace so the string codes compare exactly.
                        // The codes "100", "1", "11" and "9" are handled, and any other value is
                        // treated as a connection failure.
                        String result = registerAccount.initAccount().trim();

                        TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
                        TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ] <Client DB not exist> ---> initAccount() result : " + result);
                        TSLog.e("CHECK", this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

                        // A result of "100" shows the maintenance dialog, whose OK button finishes
                        // the activity.
                        if (result.equalsIgnoreCase("100")) {
                            msgHandler.sendEmptyMessageDelayed(POPUP_SERVER_MAINTENANCE, 1);

                        } else if (result.equalsIgnoreCase("1") || result.equalsIgnoreCase("11")) {
                            // Rechecked on the worker thread. If the database now exists, only the
                            // post-load chain runs, without StartScreen_Next.
                            if (DataManager.O().checkDBGenerated() == false) {
                                // The cases below send 10000 on to the next screen, 20000 into
                                // registration and 30000 to the connection alert. Any other value
                                // leaves the switch with nothing shown.
                                int iRState = Global.O().loadUserDataFromServer(1);

                                TSLog.v("CHECK", this, "iRState: " + iRState);

                                switch (iRState) {
                                    case 10000:
                                        finishLoadHandler.sendEmptyMessageDelayed(10, 1);
                                        // Called on the worker thread right after the post-load
                                        // chain is posted. Starting the next activity pauses this
                                        // one, and onPause finishes it.
                                        StartScreen_Next(1);
                                        break;
                                    case 20000:
                                        // Starts registration with the device UID and an empty
                                        // referral; caller 1 only tags the log.
                                        Server_StartRegistration(1);
                                        break;
                                    case 30000:
                                        TSLog.v("CONNECTION", this, "CONNECTION_FAIL B1");
                                        msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
                                        break;
                                }

                            } else {
                                finishLoadHandler.sendEmptyMessageDelayed(10, 1);
                            }

                        } else if (result.equalsIgnoreCase("9")) {
                            // "9" goes straight to registration, tagged caller 2.
                            Server_StartRegistration(2);
                        } else {
                            // Any unlisted result, including an empty string, ends in the
                            // connection-failed alert, whose OK finishes the activity.
                            TSLog.v("CONNECTION", this, "CONNECTION_FAIL B2" + " - result : " + result);
                            msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
                        }
                    }
                }).start();
            } else {
                TSLog.e(TAG, this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
                TSLog.e(TAG, this, "(ACCOUNT) [ StartActivity ]■ initAccount() Client DB Data -> Exist!!!");
                TSLog.e(TAG, this, "(ACCOUNT) [ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

                // Local database exists: runs the post-load chain through finishLoadHandler and
                // moves on at once without network work.
                finishLoadHandler.sendEmptyMessageDelayed(10, 1);

                // Sets the progress lock before the earlier show request is handled, so the dialog
                // does not flash on this path.
                dismissProgressDialog();
                // Called on the main thread here, unlike the worker-thread calls above.
                StartScreen_Next(1);
            }
        }
    }

    /**
     * Created in onCreate; read only by the worker thread started there.
     */
    private TSRegisterAccount registerAccount;

    /**
     * Shows the progress dialog and registers the garden id from Global.getUID_Non on a worker
     * thread. Outcomes come back through the handlers that loadUserDB posts to.
     */
    public void Server_StartRegistration(int caller) {

        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - (APP_START) Server_StartRegistration() - CALLER : " + caller);
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

        // Has no visible effect if dismissProgressDialog has already set the lock.
        showProgressDialog (R.string.message_network_connecting);

        new Thread(new Runnable() {
            @Override
            public void run() {
                loadUserDB(Global.O().getUID_Non(), "");
            }
        }).start();

        TSDelay.Delay(TAG, 10);
    }

    /**
     * Chooses the next screen from DataManager's current plant widget id: -1000 opens
     * ConfigureActivity, and any other value opens StartGameActivity with that id. caller only
     * tags the log.
     */
    private void StartScreen_Next(int caller) {
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - (APP_START) StartScreen_Next() - CALLER : " + caller);
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");


        int widget_id = DataManager.O().getCurrentPlantWidgetId(300);
        TSLog.e(TAG, this, "[ StartActivity ] - (APP_START) (계정이 Client 에 있다) - widget_id : " + widget_id);

        // Example: a return of -1000 sends WIDGET_ID -100 and START_FROM 300 to ConfigureActivity,
        // while a return of 12 sends WIDGET_ID 12 to StartGameActivity.
        if(widget_id == -1000) {
            Intent intent = new Intent(this, ConfigureActivity.class);
            // If the target activity is already in this task, CLEAR_TOP removes the activities
            // above it instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("WIDGET_ID", -100);
            intent.putExtra("START_FROM", 300);
            intent.putExtra("START_FROM_WIDGET", 1);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, StartGameActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("START_FROM_WIDGET", 1);
            intent.putExtra("WIDGET_ID", widget_id);
            startActivity(intent);
        }
    }


    /**
     * ivNormal, ivAngry and ivLove point at face image views inside the preview frames, assigned
     * in makePlantFrameLayout according to the face code.
     */
    private ImageView imageViewFinger, ivNormal, ivAngry, ivLove;

    /**
     * Returns the caption for iGuideImageCurrent and, as a side effect, posts the matching
     * visibility changes to the UI thread; callers set the returned text themselves.
     */
    public String initGuideStart_Text()
    {
        // The worker thread only hops back to the UI thread. The visibility changes therefore run
        // after the caller's current main-thread work, just after the caption is set.
        new Thread(new Runnable() {
            public void run() {
                StartActivity.this.runOnUiThread(new Runnable() {
                                                     public void run() {
                                                         TSLog.e(TAG, this, "(APP_START)[ StartActivity ] - runOnUiThread() - iGuideImageCurrent : " + iGuideImageCurrent);
                                                         // Reads the index when the runnable runs, not when
                                                         // the method was called, so quick repeated taps
                                                         // apply the latest index.
                                                         switch (iGuideImageCurrent) {
                                                             case 1:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.INVISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 break;
                                                             case 2:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.INVISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 break;
                                                             case 3:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.INVISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 break;
                                                             case 4:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.INVISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 break;
                                                             case 5:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.VISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 break;
                                                             case 6:
                                                                 buttonGuide_Left.setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.VISIBLE);
                                                                 imageViewFinger.setVisibility(View.VISIBLE);
                                                                 break;
                                                             // Index 0 and any unlisted value hide the back
                                                             // button, show only the first preview and set the
                                                             // guide background.
                                                             default:
                                                                 buttonGuide_Left.setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[0].setVisibility(View.VISIBLE);
                                                                 plantFrameFeel[1].setVisibility(View.INVISIBLE);
                                                                 plantFrameFeel[2].setVisibility(View.INVISIBLE);
                                                                 imageViewFinger.setVisibility(View.INVISIBLE);
                                                                 mainLayout.setBackgroundResource(R.drawable.guide_start_bg);
                                                                 break;
                                                         }

                                                     }
                                                 });
            }
        }).start();

        // Steps 1 to 5 put the shared how-to-install heading and a newline before the step text.
        // For example, index 3 yields the heading, a line break and guide_start_04.
        switch(iGuideImageCurrent)
        {
            case 1:
                return getText(R.string.guide_how_to_install_widget).toString() + "\n" + getText(R.string.guide_start_02).toString();
            case 2:
                return getText(R.string.guide_how_to_install_widget).toString() + "\n" + getText(R.string.guide_start_03).toString();
            case 3:
                return getText(R.string.guide_how_to_install_widget).toString() + "\n" + getText(R.string.guide_start_04).toString();
            case 4:
                return getText(R.string.guide_how_to_install_widget).toString() + "\n" + getText(R.string.guide_start_05).toString();
            case 5:
                return getText(R.string.guide_how_to_install_widget).toString() + "\n" + getText(R.string.guide_start_06).toString();
            // Case 6 has no heading line.
            case 6:
                return getText(R.string.guide_start_07).toString();
            // Index 0 and any other value fall to the first step's text.
            case 0:
            default:
                return getText(R.string.guide_start_01).toString();
        }


    }

    /**
     * Builds preview frame iLayoutCnt. It asks PlantImageData for the plant's image ids, inflates
     * the layout named in result[5], removes three children, and fills the pot, leaf, stem, head
     * and face image views from the array.
     */
    private void makePlantFrameLayout(int iLayoutCnt, int iFaceCode, int iSeedCode) {
        PlantImageData oPlantImageData = new PlantImageData();
        // Indexes used in this method: 0 head, 1 stem, 2 left leaf, 3 right leaf, 4 face, 5 layout
        // resource, and 7 and 8 extra face images.
        int[] result = oPlantImageData.getImageArray(7010001, iSeedCode, iFaceCode, true, false);
        // Called once per frame, so Global is handed three arrays during onCreate, frame 2's last.
        Global.O().setGamePlantImage(result);

        int[] iPotImage = { R.drawable.pot_normal_brown_r
                , R.drawable.pot_normal_brown_f };

        // The layout id comes from the image array, so each plant can bring its own frame layout.
        plantFrameFeel[iLayoutCnt] = (FrameLayout)View.inflate(this, result[5], null);


        // The height is cut by 100/480 of itself, leaving 380/480 of the screen: 1920 pixels gives
        // 1920 - 400 = 1520. The width keeps a 240:300 ratio, giving (int)(1520 / 300 * 240) =
        // 1216.
        int deviceHeight = Global.O().getContext().getResources().getDisplayMetrics().heightPixels;
        deviceHeight -= (int)( (float)deviceHeight / 480.0f * 100.0f );

        int deviceWidth = (int)(((float)deviceHeight/300.0f*240.0f));
        TSLog.v(TAG, this,"deviceWidth : " + deviceWidth + "  deviceHeight : " + deviceHeight);
        // The frame's final size comes from the params passed to addView in onCreate, which
        // replace these.
        plantFrameFeel[iLayoutCnt].setLayoutParams(new FrameLayout.LayoutParams(
                deviceWidth,
                deviceHeight,
                Gravity.CENTER));


        // Each removal shifts the later children down by one, so these three calls remove the
        // children originally at positions 0, 10 and 12. The indexes used below (1, 7 and 2 to 6)
        // refer to the list after removal, which were originally positions 2, 8 and 3 to 7.
        plantFrameFeel[iLayoutCnt].removeView(plantFrameFeel[iLayoutCnt].getChildAt(0));
        plantFrameFeel[iLayoutCnt].removeView(plantFrameFeel[iLayoutCnt].getChildAt(9));
        plantFrameFeel[iLayoutCnt].removeView(plantFrameFeel[iLayoutCnt].getChildAt(10));

        // Both pots use the brown normal pair: index 0 for the rear image and index 1 for the
        // front.
        int iTemp_Pot_R = iPotImage[0];
        int iTemp_Pot_F = iPotImage[1];

        ((ImageView)plantFrameFeel[iLayoutCnt].getChildAt(1)).setImageBitmap(
                BitmapManagerOld.O().getBitmap(iTemp_Pot_R, false)
        );

        ((ImageView)plantFrameFeel[iLayoutCnt].getChildAt(7)).setImageBitmap(
                BitmapManagerOld.O().getBitmap(iTemp_Pot_F, false)
        );

        // Children 2 to 6 must each be a LinearLayout whose first child is an ImageView; that
        // view's id decides which image from the array it receives.
        for(int i=2; i<=6 ; i++) {
            if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_left_leaf) {
                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[2], false)
                );
            }
            else if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_right_leaf) {
                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[3], false)
                );
            }
            else if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_stem) {
                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[1], false)
                );
            }
            else if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_head) {
                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[0], false)
                );
            }
            else if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_head) {
                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[0], false)
                );
            }
            else if(((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).getId() == R.id.widget_view_plant_face) {
                // Records the face view and its image ids in the fields named for the face code
                // and requests the extra face bitmaps from BitmapManagerOld. Unknown codes record
                // nothing but still get the face image set below.
                switch(iFaceCode) {
                    case 331501:
                        ivNormal = ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0));
                        iImage_NormalFace = result[4];
                    case 331502:
                        ivLove = ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0));
                        iImage_LoveFace = result[4];
                        iImage_HappyFace = result[8];
                        BitmapManagerOld.O().getBitmap(iImage_HappyFace, false);
                    case 331503:
                        ivAngry = ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0));
                        iImage_AngryFace = result[4];
                        iImage_HitFace = result[7];
                        BitmapManagerOld.O().getBitmap(iImage_HitFace, false);
                        break;
                    default:
                        break;
                }

                ((ImageView)((LinearLayout)plantFrameFeel[iLayoutCnt].getChildAt(i)).getChildAt(0)).setImageBitmap(
                        BitmapManagerOld.O().getBitmap(result[4], false)
                );
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus) {
            applyColors();
        }
    }

    private void applyColors() {
        // Runs on API 21 and above only. It is reapplied every time the window regains focus.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_notification));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_notification));
        }
    }

    /**
     * Stores the raw screen size in Global and derives dw and dh against an 800 by 480 base. For
     * example, 1080 by 1920 pixels gives dw = 1.35 and dh = 4.0.
     */
    public void initDisplayRate() {
        int nsw = getResources().getDisplayMetrics().widthPixels;
        int nsh = getResources().getDisplayMetrics().heightPixels;

        Global.O().setDisplaySize(nsw, nsh);

        dw = nsw;
        dh = nsh;

        dw = (dw / 800.0f);
        dh = (dh / 480.0f);
    }

    /**
     * Convert base units to pixels; GlobalX(240) is 324 when dw is 1.35. The results are floats,
     * and callers that cast them to int truncate.
     */
    public float GlobalX(float nx){ return (float)(nx*dw); }
    public float GlobalY(float ny){ return (float)(ny*dh); }

    /**
     * Logs the screen event each time the normal start screen resumes; the from-game guide is not
     * logged.
     */
    @Override
    protected void onResume(){
        super.onResume();
        TSLog.e(TAG, this, "[ StartActivity ] Life Cycle - onResume()");


        if(!bFromGame)
        {
            FirebaseLogEvent_SCREEN();
        }
    }

    /**
     * Every pause ends this activity, including the one caused by starting the next screen, so
     * state here lasts for only one visit.
     */
    @Override
    protected void onPause(){
        super.onPause();

        // Clears the keep-screen-on flag set in onCreate before finishing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(!bFromGame)
        {
            // Cancels the progress dialog before finish runs below.
            if(progDlg != null) {
                progDlg.cancel();
            }

            // Refreshes all widgets when the normal start screen goes away.
            WidgetGame_1x1.initWidgetAll(StartActivity.this, false);
        }
        else
        {
            // From-game path: shows the guide step text as a toast when the guide closes.
            TSToast.show(16, this, getText(R.string.guide_start_02_without_count).toString());
        }
        finish();
    }

    /**
     * Back never closes the screen directly; it asks first, and OK finishes and opens the home
     * screen. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            final TSDialog.Builder builder = new TSDialog.Builder(this);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.need_to_install_widget)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();

                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);

                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            TSDialog.showTSDialog(builder);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on a worker thread. It registers strGardenId with an optional referral name and, on
     * success, downloads the user and plant rows into DataManager before moving to the next
     * screen. Every outcome reaches the UI through msgHandler or finishLoadHandler.
     */
    private void loadUserDB(String strGardenId, String strReferral) {
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 1. loadUserDB() - GARDEN_ID : " + strGardenId + "   /   RECOMMEND_ID : " + strReferral);
        new TSGetLoadUser();
        // Code 1000 shows the no-recommend dialog, 0 the duplicate-name dialog, and 100 the
        // load-failed dialog, while 1 continues with the download. Any other value only reaches
        // the end log.
        int iResult = Global.O().saveUserDataToServerFirst(strGardenId, strReferral);
        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 2. loadUserDB() - iResult : " + iResult);

        if (iResult == 1000) {
            msgHandler.sendEmptyMessage(TS_DIALOG_RECOMMEND_NAME_NO_THERE);
        } else if (iResult == 0) {
            // For 1000 and 0 the progress dialog is not dismissed here; the save button's thread
            // posts PROGRESS_BAR_DISMISS after this method returns.
            msgHandler.sendEmptyMessage(TS_DIALOG_USER_NAME_DUPLICATE);
        } else if (iResult == 1) {
            TSGetLoadUser oTSLoadFromServer = new TSGetLoadUser();
            TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 3. TSGetLoadUser()");
            // A false return shows the connection-failed alert, whose OK finishes the activity.
            if (oTSLoadFromServer.loadServer_Sweetgarden(1)) {
                TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 4-A. loadServer_Sweetgarden() - SUCCESS !!!");
                String[] userDB = oTSLoadFromServer.getUser();
                String[][] plantDB = oTSLoadFromServer.getPlant();
                int iTotalPlant = oTSLoadFromServer.getPlantCnt();
                TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 5. loadServer_Sweetgarden() - SUCCESS !!!");
                // A null first user field counts as a failed load even though the request
                // succeeded; the retry alert lets the user stay or finish.
                if (userDB[0] == null) {
                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 6-A. loadServer_Sweetgarden() - userDB[0] == null (FAILED)");
                    dismissHandlerProgressDialog();
                    msgHandler.sendEmptyMessage(ALERT_LOAD_USER_DB_TRY_AGAIN);
                } else {
                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 6-B. loadServer_Sweetgarden() - SUCCESS !!! 돌아온 값이 있으면 로드 한다");
                    // The user row is stored first, then iTotalPlant plant rows. plantDB must hold
                    // at least that many rows, or the loop throws ArrayIndexOutOfBoundsException.
                    DataManager.O().makeUserData(userDB);
                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 7. loadServer_Sweetgarden()");
                    for (int i = 0; i < iTotalPlant; i++) {
                        DataManager.O().makePlantInServer(plantDB[i]);
                    }
                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 8. loadServer_Sweetgarden()");

                    // The count is stored after the rows, so a total of 3 means plantDB[0] to
                    // plantDB[2] were written first.
                    DataManager.O().saveUserTotalPlant(iTotalPlant);

                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 9. loadServer_Sweetgarden()");

                    // Dismisses the dialog, hides the registration form and starts the logo chain,
                    // each through a main-thread handler, before handing off to the next screen.
                    dismissHandlerProgressDialog();
                    msgHandler.sendEmptyMessage(GONE_REGISTRATION_LAYOUT);
                    finishLoadHandler.sendEmptyMessageDelayed(10, 1);

                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 10. loadServer_Sweetgarden()");

                    TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 11. loadServer_Sweetgarden()");
                    // Caller 2 tags the log; this call runs on the worker thread.
                    StartScreen_Next(2);
                }
            } else {
                TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ] - 4-B. loadServer_Sweetgarden() - CONNECTION FAILED");
                dismissHandlerProgressDialog();
                msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
            }
        } else if (iResult == 100) {
            // Code 100 dismisses the progress dialog here and shows the load-failed dialog, whose
            // OK only closes it.
            dismissHandlerProgressDialog();
            msgHandler.sendEmptyMessage(TS_DIALOG_LOAD_FAILED);
        }

        TSLog.e(TAG, this, "(ACCOUNT)[ StartActivity ]\u25a0\u25a0\u25a0 END - loadUserDB() \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    }

    /**
     * what 0 dismisses the progress dialog without touching the lock; what 10 starts the logo step
     * 1 ms later.
     */
    final Handler finishLoadHandler =
            new Handler() {
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        progDlg.dismiss();
                    } else if (msg.what == 10) {
                        // Each hop of the chain, finishLoadHandler then logoHandler then
                        // msgHandler, is a separate main-thread message.
                        logoHandler.sendEmptyMessageDelayed(0, 1);
                    }
                }
            };


    /**
     * Final step of the post-load chain: shows the first manual layout and unlocks the manual
     * arrow buttons.
     */
    final Handler logoHandler =
            new Handler() {
                public void handleMessage(Message msg) {
                    msgHandler.sendEmptyMessage(VISIBLE_MANUAL_FIRST_LAYOUT);
                    bFinishLogo = true;
                }
            };


    /**
     * what 1 hides the agreement layout and repeats the server load with argument 2 on a worker
     * thread. A result of 10000 runs the post-load chain after 1500 ms, 20000 shows the
     * registration form and 30000 the connection alert. Any other what value shows a
     * connection-failure toast and dismisses the dialog.
     */
    final Handler registerHandler =
            new Handler() {
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        agreementLayout.setVisibility(View.GONE);
                        showProgressDialog(R.string.message_network_connecting);
                        new Thread(new Runnable() {
                            public void run() {
                                // If the database already exists, only the delayed post-load chain
                                // runs.
                                if (DataManager.O().checkDBGenerated() == false) {
                                    int iRState = Global.O().loadUserDataFromServer(2);

                                    switch (iRState) {
                                        case 10000:
                                            finishLoadHandler.sendEmptyMessageDelayed(10, 1500);
                                            break;
                                        case 20000:
                                            msgHandler.sendEmptyMessage(VISIBLE_REGISTRATION_LAYOUT);
                                            break;
                                        case 30000:
                                            TSLog.v("CONNECTION", this, "CONNECTION_FAIL A");
                                            msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
                                            break;
                                    }
                                } else {
                                    finishLoadHandler.sendEmptyMessageDelayed(10, 1500);
                                }
                                // Sets the lock whatever the result, so later showProgressDialog
                                // calls no longer display the dialog.
                                dismissProgressDialog();
                            }
                        }).start();
                    } else {
                        Toast.makeText(mContext, R.string.message_network_connect_fail, Toast.LENGTH_LONG).show();
                        progDlg.dismiss();
                    }
                }
            };


    /**
     * Main-thread dispatcher for the codes posted by worker threads and by this class; codes it
     * does not list are ignored.
     */
    private final Handler msgHandler =
            new Handler() {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Posted by the save button when the typed ID has fewer than two
                        // characters.
                        case MESSAGE_ID_NEED_MORE_CHARACTOR:
                            tsDialogSaveUserDate.show();
                            break;
                        case PROGRESS_BAR_DISMISS:
                            progDlg.dismiss();
                            break;
                        // Posted by logoHandler after any load or registration completes.
                        case VISIBLE_MANUAL_FIRST_LAYOUT:
                            manualFirstLayout.setVisibility(View.VISIBLE);

                            break;

                        case VISIBLE_AGREEMENT_LAYOUT:
                            Locale locale = mContext.getResources().getConfiguration().locale;
                            String country = locale.getCountry();
                            String lang = locale.getLanguage();

                            if (country.equalsIgnoreCase("KR") && lang.equalsIgnoreCase("ko")) {
                                clickAgreeButton();
                            } else {
                                clickAgreeButton();
                            }
                            break;
                        case ALERT_LOAD_USER_DB_TRY_AGAIN:
                            alertLoadUserDBTryAgain.show();
                            break;
                        case VISIBLE_REGISTRATION_LAYOUT:
                            registrationLayout.setVisibility(View.VISIBLE);
                            break;
                        // Swaps the first manual layout for the manual pages and their buttons.
                        case VISIBLE_MANUAL_LAYOUT:
                            manualLayout.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(View.VISIBLE);
                            manualFirstLayout.setVisibility(View.GONE);
                            break;
                        case PROGRESS_DIALOG_GONE:
                            dismissHandlerProgressDialog();
                            break;
                        // Its OK button finishes the activity.
                        case ALERT_NETWORK_CONNECTION_FAILED:
                            alertNetworkConnectionFailed.show();
                            break;
                        case TS_DIALOG_LOAD_FAILED:
                            tsDialogLoadFailed.show();
                            break;
                        case POPUP_SERVER_MAINTENANCE:
                            tsDialogServerMaintenance.show();
                            break;
                        case TS_DIALOG_USER_NAME_DUPLICATE:
                            tsDialogNameDuplicate.show();
                            break;
                        case GONE_REGISTRATION_LAYOUT:
                            registrationLayout.setVisibility(View.GONE);
                            break;
                        case TS_DIALOG_RECOMMEND_NAME_NO_THERE:
                            tsDialogNoRecommend.show();
                            break;
                        // Sets the caption on the main thread; used by the from-game path in
                        // onCreate.
                        case ACTION_GUIDE_SET_TEXT:
                            guideStartTextView.setText(initGuideStart_Text());
                            break;
                        // Opens a mail composer addressed to support, with a localized subject and
                        // the stored user name in the body.
                        case 14400800:
                        {
                            Uri uri = Uri.parse("mailto:qna@support.example");
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from
                            // the application context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.qna_subject));
                            intent.putExtra(Intent.EXTRA_TEXT, "ID : " + DataManager.O().loadUserName() + "\n\n-");

                            mContext.startActivity(intent);
                        }
                        break;
                        // Opens a community board page in a browser: one board for Korean-language
                        // devices set to Korea, another for everyone else.
                        case 14400810: {
                            Locale locale2 = mContext.getResources().getConfiguration().locale;
                            String country2 = locale2.getCountry();
                            String lang2 = locale2.getLanguage();

                            if (country2.equalsIgnoreCase("KR") && lang2.equalsIgnoreCase("ko")) {
                                Uri uri = Uri.parse("http://community.example/board/3");
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            } else {
                                Uri uri = Uri.parse("http://community.example/board/7");
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            }
                            break;
                        }
                        // Same locale rule as the case above, with a different pair of board
                        // pages.
                        case 14400820: {
                            Locale locale2 = mContext.getResources().getConfiguration().locale;
                            String country2 = locale2.getCountry();
                            String lang2 = locale2.getLanguage();

                            if (country2.equalsIgnoreCase("KR") && lang2.equalsIgnoreCase("ko")) {
                                Uri uri = Uri.parse("http://community.example/board/4");
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            } else {
                                Uri uri = Uri.parse("http://community.example/board/6");
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            }
                            break;
                        }
                    }
                }
            };

    /**
     * Builds every dialog msgHandler can show. The three AlertDialog builders stay as builders,
     * while the TSDialogs are created once here.
     */
    private void initAlertDialog() {
        alertLoadUserDBSuccess = new AlertDialog.Builder(this);
        alertLoadUserDBSuccess.setCancelable(false);
        alertLoadUserDBSuccess.setTitle(R.string.title_network_server);
        alertLoadUserDBSuccess.setMessage(R.string.message_network_got_data);
        alertLoadUserDBSuccess.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // OK only closes the message, so the user can try again; Cancel closes it and finishes the
        // activity.
        alertLoadUserDBTryAgain = new AlertDialog.Builder(this);
        alertLoadUserDBTryAgain.setCancelable(false);
        alertLoadUserDBTryAgain.setTitle(R.string.title_network_server);
        alertLoadUserDBTryAgain.setMessage(R.string.message_network_connecting_gaile_retry);
        alertLoadUserDBTryAgain.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertLoadUserDBTryAgain.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        // Its OK button finishes the activity, with no retry from here.
        alertNetworkConnectionFailed = new AlertDialog.Builder(this);
        alertNetworkConnectionFailed.setCancelable(false);
        alertNetworkConnectionFailed.setTitle(R.string.title_network_server);
        alertNetworkConnectionFailed.setMessage(R.string.message_network_connect_fail);
        alertNetworkConnectionFailed.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // The five TSDialogs follow one pattern: build, create, then make non-cancelable so back
        // or a touch outside cannot close them. Only the maintenance dialog finishes the activity
        // on OK.
        tsDialogSaveUserDate = null;
        TSDialog.Builder builderSaveUserDate = new TSDialog.Builder(this);
        builderSaveUserDate.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_network_more_id_charator)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        tsDialogSaveUserDate = builderSaveUserDate.create();
        tsDialogSaveUserDate.setCancelable(false);

        tsDialogLoadFailed = null;
        TSDialog.Builder builderLoadFailed = new TSDialog.Builder(this);
        builderLoadFailed.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_network_load_failed)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        tsDialogLoadFailed = builderLoadFailed.create();
        tsDialogLoadFailed.setCancelable(false);

        tsDialogNameDuplicate = null;
        TSDialog.Builder builderNameDuplicate = new TSDialog.Builder(this);
        builderNameDuplicate.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_name_duplicate)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        tsDialogNameDuplicate = builderNameDuplicate.create();
        tsDialogNameDuplicate.setCancelable(false);

        tsDialogNoRecommend = null;
        TSDialog.Builder builderRecommendNoThere = new TSDialog.Builder(this);
        builderRecommendNoThere.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_no_recommend_user_name)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        tsDialogNoRecommend = builderRecommendNoThere.create();
        tsDialogNoRecommend.setCancelable(false);

        tsDialogServerMaintenance = null;
        TSDialog.Builder builderServerMaintenance = new TSDialog.Builder(this);
        builderServerMaintenance.setTitle(R.string.title_network_server)
                .setMessage(R.string.message_server_maintanance)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        tsDialogServerMaintenance = builderServerMaintenance.create();
        tsDialogServerMaintenance.setCancelable(false);
    }

    /**
     * Shows the progress dialog directly, bypassing progHandler and its lock, then posts the
     * registration form and dismisses the dialog at once. The form appears when msgHandler handles
     * the message after this returns.
     */
    private void clickAgreeButton() {
        progDlg.setMessage(getResources().getString(R.string.message_network_connecting));
        progDlg.show();
        msgHandler.sendEmptyMessage(VISIBLE_REGISTRATION_LAYOUT);
        // Also sets the lock, so later showProgressDialog calls are dropped.
        dismissProgressDialog();
    }

    /**
     * Arrow handlers for the from-game manual buttons keep iManualCnt within 0 to 12. With
     * bFromGame, setManualImage shows a picture for 0 to 11 and the install prompt at 12.
     */
    public void initButtonFromGame() {
        ibManual_Left_Btn = (ImageButton) findViewById(R.id.manual_left_btn_from_game);
        ibManual_Left_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before logoHandler sets bFinishLogo are ignored.
                if (bFinishLogo) {
                    iManualCnt--;
                    if (iManualCnt < 0) {
                        iManualCnt = 0;
                    }
                    setManualImage(iManualCnt);
                }
            }
        });

        ibManual_Right_Btn = (ImageButton) findViewById(R.id.manual_right_btn_from_game);
        ibManual_Right_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFinishLogo) {
                    iManualCnt++;
                    if (iManualCnt > 12) {
                        iManualCnt = 12;
                    }
                    setManualImage(iManualCnt);
                }
            }
        });
    }

    /**
     * Sets up the regular manual arrow buttons, the agreement checkbox and button, and the
     * registration save button.
     */
    public void initButton() {


        ibManual_Left_Btn = (ImageButton) findViewById(R.id.manual_left_btn);
        ibManual_Left_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFinishLogo) {
                    iManualCnt--;
                    if (iManualCnt < 0) {
                        iManualCnt = 0;
                    }
                    setManualImage(iManualCnt);
                }
            }
        });

        ibManual_Right_Btn = (ImageButton) findViewById(R.id.manual_right_btn);
        ibManual_Right_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFinishLogo) {
                    iManualCnt++;
                    // The upper bound here is 4, against 12 for the from-game buttons. Six right
                    // taps from the initial -1 give 0, 1, 2, 3, 4 and then 4 again.
                    if (iManualCnt > 4) {
                        iManualCnt = 4;
                    }
                    setManualImage(iManualCnt);
                }
            }
        });

        agree_check = (CheckBox) findViewById(R.id.agree_check);
        agree_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chkBox is the same checkbox as agree_check, so the agree button shows only while
                // the box is ticked.
                if (chkBox.isChecked()) {
                    agreeBtn.setVisibility(View.VISIBLE);
                } else {
                    agreeBtn.setVisibility(View.GONE);
                }
            }
        });

        agree_btn = (Button) findViewById(R.id.agree_btn);
        agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAgreeButton();
            }
        });


        save_user_button = (Button) findViewById(R.id.save_user_button);
        save_user_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // length counts the characters in the field: "a" shows the need-more-characters
                // dialog, and "ab" goes ahead.
                if (editID.length() < 2) {
                    msgHandler.sendEmptyMessage(MESSAGE_ID_NEED_MORE_CHARACTOR);
                } else {
                    showProgressDialog(R.string.message_network_connecting);
                    new Thread(new Runnable() {
                        public void run() {
                            // Reads both fields on the worker thread. An empty referral field is
                            // sent as an empty string, the same value Server_StartRegistration
                            // passes.
                            loadUserDB(editID.getText().toString(), editRecommend.getText().toString());
                            // Dismisses the progress dialog on the main thread once loadUserDB
                            // returns, whatever the outcome.
                            msgHandler.sendEmptyMessage(PROGRESS_BAR_DISMISS);
                        }
                    }).start();

                    TSDelay.Delay(TAG, 200);

                }
            }
        });



    }

    /**
     * With bFromGame, shows sweet_garden_manual_3 to sweet_garden_manual_14 for iCnt 0 to 11 and
     * the install prompt at 12; other values change nothing. Without bFromGame, every call shows
     * the install prompt, whatever iCnt is.
     */
    public void setManualImage(int iCnt) {
        if(bFromGame)
        {


            switch (iCnt) {
                case 0:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_3);
                    break;
                case 1:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_4);
                    break;
                case 2:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_5);
                    break;
                case 3:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_6);
                    break;
                case 4:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_7);
                    break;
                case 5:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_8);
                    break;
                case 6:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_9);
                    break;
                case 7:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_10);
                    break;
                case 8:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_11);
                    break;
                case 9:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_12);
                    break;
                case 10:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_13);
                    break;
                case 11:
                    manualView.setImageResource(R.drawable.sweet_garden_manual_14);
                    break;
                // OK finishes this screen and starts the home screen in a new task; Cancel only
                // closes the prompt.
                case 12:
                    final TSDialog.Builder builder = new TSDialog.Builder(this);
                    builder.setTitle(R.string.app_name)
                            .setMessage(R.string.need_to_install_widget)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();

                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    TSDialog.showTSDialog(builder);
                    break;
            }

        }
        else
        {
            final TSDialog.Builder builder = new TSDialog.Builder(this);
            builder.setTitle(R.string.app_name)
                    .setMessage(R.string.need_to_install_widget)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();

                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            TSDialog.showTSDialog(builder);
        }
    }

    /**
     * Pending text for progHandler. A second showProgressDialog call before the handler runs
     * overwrites it, so both queued requests show the newer text.
     */
    private String strProgressMsg;
    private int iProgressMsg;
    /**
     * what 0 shows strProgressMsg and what 1 shows the string resource in iProgressMsg; nothing is
     * shown once bLockDontShow_Progressbar is true.
     */
    private final Handler progHandler =
            new Handler() {
                public void handleMessage(Message msg) {
                    TSLog.e("CHECK", this, "initAccount() -> progHandler - SHOW ProgressBar - msg.what : " + msg.what);

                    if (bLockDontShow_Progressbar) {
                        return;
                    }

                    // Exceptions from showing the dialog, such as when the activity's window is
                    // already gone, are printed and swallowed.
                    try {
                        if(msg.what == 0)
                        {
                            progDlg.setMessage(strProgressMsg);
                            progDlg.setCancelable(false);
                            progDlg.show();
                        }
                        else if(msg.what == 1)
                        {
                            progDlg.setMessage(mContext.getResources().getString(iProgressMsg));
                            progDlg.setCancelable(false);
                            progDlg.show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };


    /**
     * One-way lock set by dismissProgressDialog and never cleared in this class. After the first
     * dismiss, showProgressDialog stops displaying anything.
     */
    private boolean bLockDontShow_Progressbar = false;

    /**
     * Stores the text and posts what 0, so it can be called from any thread.
     */
    public void showProgressDialog(String strMsg) {
        TSLog.e("CHECK", this, "initAccount() -> showProgressDialog() SHOW ProgressBar - String MSG : " + strMsg);
        strProgressMsg = strMsg;
        progHandler.sendEmptyMessage(0);
    }

    /**
     * Stores the resource id and posts what 1; the id is resolved to text only when progHandler
     * runs.
     */
    public void showProgressDialog(int iMsgNumber) {
        TSLog.e("CHECK", this, "initAccount() -> showProgressDialog() SHOW ProgressBar - int MSG : " + iMsgNumber);
        iProgressMsg = iMsgNumber;
        progHandler.sendEmptyMessage(1);
    }

    /**
     * Sets the lock before dismissing, so a show request still queued for progHandler is dropped
     * instead of reopening the dialog.
     */
    public void dismissProgressDialog() {
        try {
            TSLog.e("CHECK", this, "initAccount() 2. Client DB Data -> Exist!!!");
            bLockDontShow_Progressbar = true;
            progDlg.dismiss();
            TSLog.e("CHECK", this, "initAccount() 3. Client DB Data -> Exist!!!");
        } catch(Exception e) {
            // If dismiss throws, the dialog becomes cancelable so the user can close it with back.
            progDlg.setCancelable(true);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses through finishLoadHandler on the main thread, for callers on worker threads;
     * unlike dismissProgressDialog it does not set the lock.
     */
    public void dismissHandlerProgressDialog()
    {
        finishLoadHandler.sendEmptyMessage(0);
    }

    /**
     * Request code sent with the permission request so its result can be matched.
     */
    private final int MY_PERMISSION_REQUEST_STORAGE = 2048;


    /**
     * Checks four permissions and, on Android 6.0 (M) and later, requests only the ones not yet
     * granted, in one request; before M nothing is requested.
     */
    public void checkPermission() {

        Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다!");
        Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS};

        // The first pass only decides whether any permission is missing, and the second builds the
        // list. For example, with both storage permissions granted but phone state and accounts
        // denied, the request lists those two.
        boolean needPermission = false;
        for (String permission : permissions) {
            int permissionCheck = PermissionChecker.checkSelfPermission(this, permission);
            if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
                needPermission = true;
                break;
            }
        }
        if (needPermission) {
            ArrayList<String> list = new ArrayList<String>();
            for (String permission : permissions) {
                int permissionCheck = PermissionChecker.checkSelfPermission(StartActivity.this, permission);
                if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(list.toArray(new String[0]), MY_PERMISSION_REQUEST_STORAGE);
            }
            Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다! ---> 그리고 모두다 허가 되지 않았음 ( Bad )");
            Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        } else {
            Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다! ---> 그리고 모두다 허가 되어 있다. ( OK )");
            Log.e(TAG, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        }
    }

}
