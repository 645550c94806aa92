/*
 * Runs the settings screen of a home-screen plant widget game and the Google Play in-app billing
 * that sells game currency and ad removal. onCreate fills the shared Global singleton with display
 * and launch data, then either finishes (no local database) or, through startFromWidget, loads
 * saved settings and user data and shows a ConfigureView. Billing runs in a chain: setup,
 * inventory query or purchase flow, signature check in verifyDeveloperPayload_Success,
 * consumption, then a grant per SKU in mConsumeFinishedListener. A null mIabHelper means billing
 * was disposed, and every callback checks it. InAppPurchasing's flag tells onPause whether leaving
 * the screen is part of a purchase or should close the activity.
 */
package spring.sweetgarden.configure;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.inappbilling.util.IabHelper;
import com.google.inappbilling.util.IabResult;
import com.google.inappbilling.util.Inventory;
import com.google.inappbilling.util.Purchase;
import com.google.inappbilling.util.Security;

import java.io.File;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.InAppPurchasing;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

public class ConfigureActivity extends AppCompatActivity {

    private String TAG = "ConfigureActivity";
    private String TAG_IAB = "IAB";
    private ConfigureActivity _ConfigureActivity;
    private ConfigureView configureView;
    /**
     * Widget this screen configures; stays 0 unless the intent carries an id, and 0 equals
     * AppWidgetManager.INVALID_APPWIDGET_ID, so startFromWidget calls finish on it.
     */
    public int iAppWidgetId = 0;
    /**
     * Today's date as year-month-day with no zero padding, set in onCreate and passed on by
     * setPlantWidget().
     */
    private String strBirth;
    private ProgressDialog progDlg;
    /**
     * Message code for mHandler that shows the one-plant-only guide dialog; any other code on that
     * handler ends the game-doing state instead.
     */
    public final static int ACTION_BUTTON_GOTO_CONFIGURE_DIALOG = 14401200;
    /**
     * Request code given to launchPurchaseFlow; IabHelper.handleActivityResult matches the
     * returned result by it.
     */
    static final int RC_REQUEST = 10001;
    private FirebaseAnalytics mFirebaseAnalytics;

    // Google Play
    private final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Bound to the thread that builds the activity, so its messages run on the UI thread.
     * startFromWidget may queue the guide message, then always queues message 0 one second later,
     * so after that second bGAME_DOING goes false and the handler reference is dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TSLog.v(TAG, this, "Doing Handler ");
            if (msg.what == ACTION_BUTTON_GOTO_CONFIGURE_DIALOG) {
                TSDialog.Builder builder = new TSDialog.Builder(_ConfigureActivity);
                builder.setTitle(R.string.app_name)
                        .setMessage(R.string.dialog_only_one_ppu_can_grow)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                TSDialog.showTSDialog(builder);
            } else {
                // Clearing the field means later sends through mHandler find null, so this branch
                // is meant to be the handler's last message.
                Global.O().bGAME_DOING = false;
                mHandler = null;
            }
        }
    };
    /**
     * Null before initInAppBilling and after releaseInAppBilling; the billing callbacks test this
     * to tell whether the activity has dropped billing.
     */
    IabHelper mIabHelper;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        _ConfigureActivity = this;
        // Billing is set up only when the market constant selects Google Play; other markets never
        // create mIabHelper.
        switch (Global.MARKET_NAME) {
            case Global.MARKET_GOOGLE_PLAY :
                initInAppBilling(base64EncodedPublicKey);
                break;

        }
        // Starts with no purchase in progress, so a pause before any purchase finishes the
        // activity.
        InAppPurchasing.setInAppPurchasing(false);
        Global.O().setContext(getApplicationContext());
        int widthPixel = getResources().getDisplayMetrics().widthPixels;
        int heightPixel = getResources().getDisplayMetrics().heightPixels;
        Global.O().setDisplaySize(widthPixel, heightPixel);
        // Scale factors against an 800x480 base layout, for example a 1920x1080 screen gives 2.4
        // horizontally and 2.25 vertically.
        Global.O().setDisplayRate((float)widthPixel/800.0F,
                (float)heightPixel/480.0F);
        TSLog.e(TAG, this, "(APP_START)****************************************************");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing START_FROM_WIDGET key and an intent with no extras both end up as launch
            // type 2.
            int iStartFromType = extras.getInt("START_FROM_WIDGET", -1);
            if (iStartFromType == -1) {
                iStartFromType = 2;
            }
            Global.O().setStartFromWidget(iStartFromType);
            TSLog.e(TAG, this, "(APP_START)[ ConfigureActivity ] onCreate() - 1-A. iStartFromType : "+iStartFromType);
            TSLog.e(TAG, this, "(APP_START)[ ConfigureActivity ] onCreate() - 1-A. Global.O().getStartFromWidget() : "+Global.O().getStartFromWidget());
        } else {
            Global.O().setStartFromWidget(2);
            TSLog.e(TAG, this, "(APP_START)[ ConfigureActivity ] onCreate() - 1-B. Global.O().getStartFromWidget() : "+Global.O().getStartFromWidget());
        }
        TSLog.e(TAG, this, "(APP_START)[ ConfigureActivity ] onCreate() - 2. Global.O().getStartFromWidget() : "+Global.O().getStartFromWidget());

        TSLog.e(TAG, this, "(APP_START)****************************************************");

        progDlg = new ProgressDialog(this);
        DataManager.O().setContext(this);
        TSLog.v(TAG, this, "A Checking DB");
        // With no generated database the user can only close the screen: the dialog cannot be
        // cancelled and its button calls finish.
        if( ! DataManager.O().checkDBGenerated()) {
            TSLog.v(TAG, this, "B DB is not been there");
            AlertDialog.Builder ad;
            ad = new AlertDialog.Builder(this);
            ad.setCancelable(false);
            ad.setTitle(R.string.title_network_server);
            ad.setMessage(getResources().getString(R.string.message_network_need_to_link_data));
            ad.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            ad.show();
        }
        else{
            TSLog.v(TAG, this, "C DB is there & Continue......");
            // Set only on the path where the database exists; the number is passed to Global as it
            // stands.
            Global.O().setMode(1044420);
            GregorianCalendar g = new GregorianCalendar();
            // Calendar months are zero-based, hence the +1, so any day in March appears with month
            // 3.
            strBirth = g.get(GregorianCalendar.YEAR) + "-" + (g.get(GregorianCalendar.MONTH)+1) + "-" + g.get(GregorianCalendar.DATE);

            MediaManager.O().setVibration((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
            overridePendingTransition(0, 0);
            // Stays the result unless a later step sets another one, so a caller waiting for a
            // widget configuration sees cancellation when the user backs out.
            setResult(RESULT_CANCELED);
            TSLog.v(TAG, this, "startFromWidget");
            startFromWidget();
        }
        // Runs on both branches, including the one that is about to finish.
        MediaManager.O().playBGM_Number(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TSLog.d(TAG_IAB, this, "onActivityResult("+ requestCode + ","+resultCode+ ","+ data+ ")");
        // With billing disposed or never created, the result is dropped without reaching super.
        if( mIabHelper == null) return;

        // IabHelper consumes the result only when it matches its own pending purchase request;
        // others go to the default handling.
        if( ! mIabHelper.handleActivityResult(requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data);
        } else{
            TSLog.d(TAG_IAB, this, "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus, the bars are reset to the page-1 colour,
            // whatever page was shown before.
            applyColors(1);
        }
    }

    /**
     * Sets status and navigation bar colours for page kind 1, 2 or 3; other kinds and devices
     * below Lollipop are left unchanged, since those window calls first appeared in API 21.
     */
    public void applyColors(int iPageKind) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(iPageKind == 1) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_configure_box));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_configure_box));
            }
            else if(iPageKind == 2) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_configure_depositebox));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_configure_depositebox));
            }
            else if(iPageKind == 3) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_configure_shop));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_configure_shop));
            }
        }

    }
    protected void onResume() {
        super.onResume();
        TSLog.v(TAG, this, "onResume()");
        // The bitmap cache is resumed and trimmed before the screen draws again.
        BitmapManagerOld.O().onResume(this , 3);
        BitmapManagerOld.O().recycleAllBitmap(20);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FirebaseLogEvent_SCREEN();

        // Music comes back at 0.45 volume each time the screen resumes.
        MediaManager.O().resumeBGM(true, 0.45F);
        Global.O().setBoxNearestFrame(-1);

    }

    protected void onPause() {
        super.onPause();
        TSLog.v(TAG, this, "onPause()");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MediaManager.O().pauseBGM();
        // The widgets are refreshed on every pause, so changes made here reach the home screen
        // even when the activity stays alive.
        WidgetGame_1x1.initWidgetAll(this, false);

        // Media is released only when the activity is really closing, not on a pause that hands
        // control to the purchase screen.
        if(isFinishing()) {
            switch(Global.MARKET_NAME) {
                case Global.MARKET_GOOGLE_PLAY:
                    break;
            }
            MediaManager.release();
            System.gc();
        }


        // A purchase flow opens another activity and pauses this one; the flag keeps that pause
        // from closing the screen. Any other pause cancels the progress dialog and finishes.
        if(! InAppPurchasing.getInAppPurchasing()) {
            if(progDlg != null)
                progDlg.cancel();

            // Leaving the screen shows a guide toast unless it was opened from the game main
            // screen or with caller code 300.
            if(	! isFromStartGame && iCaller_Stater != 300) {
                TSToast.show(16 , this , getText(R.string.guide_start_07).toString());
            }
            finish();
        }

    }
    protected void onStart(){
        super.onStart();
        switch(Global.MARKET_NAME) {
            case Global.MARKET_GOOGLE_PLAY:
                break;

        }

    }

    protected void onStop(){
        super.onStop();
    }
    protected void onDestroy(){
        // Billing is torn down only for the Google Play market, matching where onCreate set it up.
        if(Global.MARKET_NAME == Global.MARKET_GOOGLE_PLAY) {
            releaseInAppBilling();
        }
        super.onDestroy();
    }
    /**
     * Disposes the helper once and clears the field, so the pending callbacks that check for null
     * stop early.
     */
    public void releaseInAppBilling() {
        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Destroying helper.");
        if (mIabHelper != null) {
            mIabHelper.dispose();
            mIabHelper = null;
        }
    }

    void okPopUp(String message) {
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] **** Ok Pop Up: " + message);
        alert(message);
    }

    /**
     * Logs with error level and shows the message in a dialog with an "Error:" prefix; used by
     * billing failures.
     */
    void complain(String message) {
        TSLog.e(TAG_IAB, this, "[ PAYLOAD ] **** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    /**
     * Builds a plain dialog whose only button closes it, with no action.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Showing alert dialog: " + message);
        bld.create().show();
    }

    public void initInAppBilling(String base64EncodedPublicKey) {

        // A second call while a helper exists does nothing, so setup runs at most once per helper.
        if (mIabHelper != null) return;


        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Creating IAB helper.");
        mIabHelper = new IabHelper(_ConfigureActivity, base64EncodedPublicKey);

        // Setup is started from the UI thread, and its listener then chains straight into an
        // inventory query.
        runOnUiThread(new Runnable() {
            public void run() {
                mIabHelper.enableDebugLogging(false);
                // Start setup. This is asynchronous and the specified listener
                // will be called once setup completes.
                TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Starting setup.");
                mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Setup finished.");

                        // On failure the user sees the result and no inventory query is made.
                        if (!result.isSuccess()) {
                            // Oh no, there was a problem.
                            complain("Problem setting up in-app billing: " + result);
                            return;
                        }

                        // Have we been disposed of in the meantime? If so, quit.
                        if (mIabHelper == null){
                            return;
                        }

                        // IAB is fully set up. Now, let's get an inventory of stuff we own.
                        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Setup successful. Querying inventory.");
                        // The inventory listener below handles purchases that are owned but not
                        // yet consumed.
                        mIabHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                });
            }
        });

    }

    /**
     * Finds owned but unconsumed purchases and finishes them through the same verify-and-consume
     * path as a new purchase.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ------------------------------------------");
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Query inventory finished.");
            // Have we been disposed of in the meantime? If so, quit.
            if (mIabHelper == null){
                return;
            }
            // Is it a failure?
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Query inventory was successful.");

            // Consume the first owned item found
            String[] strSP = new String[]{"sg_gold_100", "sg_gold_300", "sg_gold_500",
                    "sg_gold_1000", "sg_gold_3000", "sg_gold_10000",
                    "sg_silver_5000", "sg_silver_50000", "sg_silver_150000",
                    "sg_silver_500000", "sg_medal_10", "sg_ad_free",
                    "sg_ad_free_30_day"};

            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ------------------------------------------");
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Inventory Item COUNT : " + strSP.length);
            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ------------------------------------------");
            // SKUs are checked in the listed order and the loop breaks on the first owned one, so
            // each query consumes at most one item; later ones wait for another query.
            for(int i =0 ; i < strSP.length; i++) {
                TSLog.d(TAG_IAB, this, "[ PAYLOAD ] This Check SKU : "+ strSP[i]);
                TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ------------------------------------------");
                Purchase purchasedItem = inventory.getPurchase(strSP[i]);
                TSLog.i(TAG_IAB, this, "[ PAYLOAD ] purchasedItem : " + purchasedItem);
                if (purchasedItem != null) {
                    TSLog.d(TAG_IAB, this, "[ PAYLOAD ] SKU " + strSP[i] + " 가지고 있는 것 소모 처리");

                    String ITEM_ID = purchasedItem.getSku();
                    String JSON_PURCHASE_INFO = purchasedItem.getOriginalJson();
                    String SIGNATURE = purchasedItem.getSignature();
                    String ItemType = purchasedItem.getItemType();
                    TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ItemType : "+ ITEM_ID);
                    TSLog.v(TAG_IAB, this, "[ PAYLOAD ] signature : "+ SIGNATURE);
                    TSLog.v(TAG_IAB, this, "[ PAYLOAD ] originalJson : "+ JSON_PURCHASE_INFO);
                    TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ------------------------------------------");
                    // The APP_KEY argument is only logged by the callee, which verifies against
                    // the field.
                    verifyDeveloperPayload_Success(ItemType, JSON_PURCHASE_INFO, SIGNATURE,
                            base64EncodedPublicKey);
                    break;
                }
            }
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Initial inventory query finished; enabling main UI.");
        }
    };

	/*
	 * Callback that notifies when a purchase is finished.
	 */

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Receives the launchPurchaseFlow result through onActivityResult and sends a good
        // purchase on to verification and consumption.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] onIabPurchaseFinished()");
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Purchase finished 결과 ->" + result + ", purchase: " + purchase);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            // if we were disposed of in the meantime, quit.
            if (mIabHelper == null){
                // Each early exit clears the purchasing flag so a later pause can close the
                // activity again.
                InAppPurchasing.setInAppPurchasing(false);
                return;
            }
            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                InAppPurchasing.setInAppPurchasing(false);
                return;
            }
            String ItemType = purchase.getItemType();
            String JSON_PURCHASE_INFO;
            String SIGNATURE;
            JSON_PURCHASE_INFO = purchase.getOriginalJson();
            ItemType = purchase.getItemType();
            SIGNATURE = purchase.getSignature();
            JSON_PURCHASE_INFO = purchase.getOriginalJson();
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ItemType : " + ItemType);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] signature : " + SIGNATURE);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] originalJson : "+ JSON_PURCHASE_INFO);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] "+ SIGNATURE+ JSON_PURCHASE_INFO);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            String deveplperPayLoad = null;
            try {
                // The developer payload is read only for the log; a parse error clears the
                // purchasing flag but the purchase still goes to verification.
                JSONObject jsonObject = new JSONObject(JSON_PURCHASE_INFO);
                deveplperPayLoad = jsonObject.getString("developerPayload");
            } catch (Exception e) {
                InAppPurchasing.setInAppPurchasing(false);
                TSLog.e(TAG_IAB, this, "[ PAYLOAD ] JSON 파싱 에러 발생");
                e.printStackTrace();
            }
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] developerPayload : " + deveplperPayLoad);
            verifyDeveloperPayload_Success(ItemType, JSON_PURCHASE_INFO, SIGNATURE,
                    base64EncodedPublicKey);
            return;
        }
    };

    /**
     * Starts a purchase of the given SKU on the UI thread, but only when the payload equals a
     * fixed literal; any other payload just clears the purchasing flag. The result arrives through
     * onActivityResult in mPurchaseFinishedListener.
     */
    public void buyCashItemLaunchPurchaseFlow(final String SKU_TYPE , final String payload) {
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
        TSLog.e(TAG_IAB, this, "[ PAYLOAD ] buyCashItemLaunchPurchaseFlow()");
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] SKU_TYPE : " + SKU_TYPE);
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] payload : " + payload);
        runOnUiThread(new Runnable() {
            public void run() {
                if (payload.equals("springPurchased4422"))
                {
                    TSLog.v(TAG_IAB, this, "[ PAYLOAD ] buyCashItem() -> Payload Check OK!");
                    TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
                    // Needs mIabHelper to be set up already, which only the Google Play branch of
                    // onCreate does.
                    mIabHelper.launchPurchaseFlow(_ConfigureActivity, SKU_TYPE, RC_REQUEST,
                            mPurchaseFinishedListener, payload);
                }
                else
                {
                    InAppPurchasing.setInAppPurchasing(false);
                    TSLog.e(TAG_IAB, this, "[ PAYLOAD ] payload ERROR");
                    TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
                }
            }
        });
    }

    /**
     * Rebuilds a Purchase from the raw JSON and signature, checks the signature with
     * Security.verifyPurchase, and on success consumes it. A bad signature or unparseable JSON
     * goes to verifyDeveloperPayload_Failed, and nothing is consumed or granted.
     */
    public void verifyDeveloperPayload_Success(final String ItemType, final String JSON_PURCHASE_INFO,
                                               final String SIGNATURE, final String APP_KEY) {

        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
        TSLog.e(TAG_IAB, this, "[ PAYLOAD ] verifyDeveloperPayload_Success() START");
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] consumeAync() START");
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] JSON_PURCHASE_INFO : "+ JSON_PURCHASE_INFO);
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] SIGNATURE : "+ SIGNATURE);
        TSLog.i(TAG_IAB, this, "[ PAYLOAD ] KEY : "+ APP_KEY);
        Purchase purchase = null;
        try {
            // The Purchase constructor parses the JSON, which is where the JSONException below can
            // come from.
            purchase = new Purchase(ItemType, JSON_PURCHASE_INFO, SIGNATURE);
            if(Security.verifyPurchase(base64EncodedPublicKey, JSON_PURCHASE_INFO,SIGNATURE)) {
                TSLog.e(TAG_IAB, this, "[ PAYLOAD ] verifyPurchase 성공!!");
                TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            }
            else {
                TSLog.e(TAG_IAB, this, "[ PAYLOAD ] verifyPurchase 실패....");
                TSLog.i(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
                verifyDeveloperPayload_Failed();
                return;
            }
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Purchase signature successfully verified.");
        } catch (JSONException e) {
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Failed to parse purchase data.");
            verifyDeveloperPayload_Failed();
            e.printStackTrace();
            return;
        }

        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals.
        final Purchase finalPurchase = purchase;
        runOnUiThread(new Runnable() {
            public void run() {
                TSLog.v(TAG_IAB, this, "[ PAYLOAD ] Purchase is "+finalPurchase.getSku()+" Starting " + finalPurchase.getSku() + " consumption. AAA");
                // Consumption is what grants the item: mConsumeFinishedListener adds the currency
                // only after Google Play confirms it.
                mIabHelper.consumeAsync(finalPurchase, mConsumeFinishedListener);
                TSLog.v(TAG_IAB, this, "[ PAYLOAD ] Purchase is "+finalPurchase.getSku()+" Starting " + finalPurchase.getSku() + " consumption. BBB");
            }
        });

    }

    /**
     * Shows the failure on the UI thread and clears the purchasing flag, since this may be called
     * off the UI thread from a billing callback.
     */
    public void verifyDeveloperPayload_Failed() {
        runOnUiThread(new Runnable() {
            public void run() {
                complain("결제 체크 실패 - verifyDeveloperPayload_Failed()");
                InAppPurchasing.setInAppPurchasing(false);
            }
        });
    }

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Grants or takes back the consumed item by SKU, shows the result dialog and clears the
        // purchasing flag; a failed consume only shows the failure dialog.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Activity - Consumption finished.");
            TSLog.i(TAG_IAB, this, "[ PAYLOAD ] Activity - Purchase: " + purchase);
            TSLog.i(TAG_IAB, this, "[ PAYLOAD ] Activity - Result: " + result);
            TSLog.i(TAG_IAB, this, "[ PAYLOAD ] Activity - Result.getMessage() : " + result.getMessage());
            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] ■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
            // if we were disposed of in the meantime, quit.
            if (mIabHelper == null) return;

            if (result.isSuccess()) {
                TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Consumption successful. Provisioning.");
                TSLog.d(TAG_IAB, this, "[ PAYLOAD ] OnConsumeFinishedListener -> SKU : " + purchase.getSku());
            } else {
                // handle error
                TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ERROR result : " + result );
                TSLog.v(TAG_IAB, this, "[ PAYLOAD ] --------------------------------------------------------------------");
                onConsumeFinished_Failed();
                InAppPurchasing.setInAppPurchasing(false);
                TSLog.d(TAG_IAB, this, "[ PAYLOAD ] End consumption flow.");
                return;
            }
            // strText is set by the matching SKU branch; an SKU with no branch leaves it null
            // before it is joined below.
            String strText = null;
            String ITEM_ID = purchase.getSku();
            String JSON_PURCHASE_INFO = purchase.getOriginalJson();
            String SIGNATURE = purchase.getSignature();
            int PURCHASE_STATE = purchase.getPurchaseState();
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] ITEM_ID : "+ ITEM_ID);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] signature : "+ SIGNATURE);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] originalJson : "+ JSON_PURCHASE_INFO);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] "+ SIGNATURE+ JSON_PURCHASE_INFO);
            TSLog.e(TAG_IAB, this, "[ PAYLOAD ] purchaseState : " + PURCHASE_STATE);
            TSLog.v(TAG_IAB, this, "[ PAYLOAD ] --------------------------------------------------------------------");
            // 골드씨앗 100개
            if (ITEM_ID.equals("sg_gold_100")) {
                // Purchase state 0 adds the amount and state 2 subtracts the same amount; any
                // other state changes no balance but the sound and dialog still follow.
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 100,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -100,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 100개";
            }
            // 골드씨앗 330개
            else if (ITEM_ID.equals("sg_gold_300")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 330,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -330,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 330개";
            }
            // 골드씨앗 500개
            else if (ITEM_ID.equals("sg_gold_500")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 500,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -500,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 500개";
            }
            // 골드씨앗 1,000개
            else if (ITEM_ID.equals("sg_gold_1000")) {
                if(PURCHASE_STATE == 0) {
                    // This SKU adds 1100 gold rather than the 1000 in its name; sg_gold_300
                    // likewise adds 330 and sg_silver_50000 adds 55000.
                    Global.O().addUserCoin_Server(0, 1100,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -1100,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 1,000개";
            }
            // 골드씨앗 3000개
            else if (ITEM_ID.equals("sg_gold_3000")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 3000,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -3000,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 3,000개";
            }
            // 골드씨앗 10000개
            else if (ITEM_ID.equals("sg_gold_10000")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 10000,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, -10000,0);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "골드씨앗 10,000개";
            }
            // 실버씨앗 5000개
            else if (ITEM_ID.equals("sg_silver_5000")) {
                if(PURCHASE_STATE == 0) {
                    // The three arguments of addUserCoin_Server carry medals, gold and silver in
                    // that order, judged by which SKUs fill each slot.
                    Global.O().addUserCoin_Server(0, 0,5000);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, 0,-5000);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "실버씨앗 5,000개";
            }
            // 실버씨앗 55000개
            else if (ITEM_ID.equals("sg_silver_50000")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 0,55000);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, 0,-55000);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "실버씨앗 55,000개";
            }
            // 실버씨앗 150000개
            else if (ITEM_ID.equals("sg_silver_150000")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 0,150000);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, 0,-150000);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "실버씨앗 150,000개";
            }
            // 실버씨앗 500000개
            else if (ITEM_ID.equals("sg_silver_500000")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(0, 0,500000);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(0, 0,-500000);
                }
                MediaManager.O().playSound(R.raw.sound_level_complete);
                strText = "실버씨앗 500,000개";
            }
            // 메달 10개
            else if (ITEM_ID.equals("sg_medal_10")) {
                if(PURCHASE_STATE == 0) {
                    Global.O().addUserCoin_Server(10, 0,0);
                }else if(PURCHASE_STATE == 2) {
                    Global.O().addUserCoin_Server(-10, 0,0);
                }
                MediaManager.O().playSound(R.raw.sound_you_win_5);
                strText = "메달 10개";

            }
            // 광고 제거
            else if (ITEM_ID.equals("sg_ad_free")) {
                // Ad removal is written to the local database, the Global copy and the server
                // together; state 0 sets it to 1 and state 2 back to 0, with 1 and 2 as the server
                // call's second argument.
                if(PURCHASE_STATE == 0) {
                    DataManager.O().saveUserAd(1);
                    Global.O().setUserAd(1);
                    Global.O().saveUserDataToServer(false , 1);
                }else if(PURCHASE_STATE == 2) {
                    DataManager.O().saveUserAd(0);
                    Global.O().setUserAd(0);
                    Global.O().saveUserDataToServer(false , 2);
                }
                MediaManager.O().playSound(R.raw.sound_you_win_5);
                strText = "광고제거를";
            }

            // Appends a thank-you sentence to the item text; only the log below uses the result,
            // since the dialog shows fixed string resources.
            strText = strText + "를 구매하셨습니다^^\n뿌들 이쁘게 키우면서 행복하세요~";
            onConsumeFinished_Success(strText);
            InAppPurchasing.setInAppPurchasing(false);
            TSLog.d(TAG_IAB, this, "[ PAYLOAD ] End consumption flow.");
        }
    };

    /**
     * The strText argument is logged, while the dialog itself shows fixed title and message
     * resources.
     */
    public void onConsumeFinished_Success(final String strText) {
        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] onConsumeFinished_Success() - TEXT : " + strText);
        runOnUiThread(new Runnable() {
            public void run() {
                TSDialog.showOkDialog(
                        _ConfigureActivity, R.string.shop_title_buy_item, R.string.message_buy_item_complete);
            }
        });

    }

    /**
     * Posted to the UI thread because the consume callback may run elsewhere.
     */
    public void onConsumeFinished_Failed() {
        TSLog.d(TAG_IAB, this, "[ PAYLOAD ] onConsumeFinished_Failed()");
        runOnUiThread(new Runnable() {
            public void run() {
                complain(getText(R.string.shop_title_buy_fail).toString());
            }
        });
    }


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key event goes to ConfigureView, which decides what Back and other keys do.
		return configureView.onKeyDown(keyCode, event);
	}
	/**
	 * Deletes files under the given directory, going into subdirectories, but leaves the
	 * directories themselves; a null argument starts at the app cache dir.
	 */
	private void clearApplicationCache(File dir){
	
	    if(dir==null)
	        dir = getCacheDir();
	
	    if(dir==null)
	        return;
	
	    // listFiles gives null when dir is not a readable directory; the catch below then ends the
	    // pass quietly, as it does for any failed delete.
	    File[] children = dir.listFiles();
	
		try{
	        for(int i=0;i<children.length;i++){
	            if(children[i].isDirectory())
	                clearApplicationCache(children[i]);
	            else children[i].delete();
	        }
		}
		catch(Exception e){
		}
	}

	/**
	 * True only for a launch with caller code 400; onPause uses it and the caller code to decide
	 * whether to show the guide toast.
	 */
	public boolean isFromStartGame;
	/**
	 * START_FROM extra read in startFromWidget: 300 and 400 pick special behaviour, and any other
	 * value, including the default 0, is treated as a plain widget launch.
	 */
	private int iCaller_Stater = -1;

	/**
	 * Loads the saved settings and user data into Global, decides the caller mode and builds the
	 * ConfigureView. The order counts: settings, display size and context come before Global.init,
	 * and the view is made only after isFromStartGame is known.
	 */
	private void startFromWidget() {
		System.gc();
		Global.O();
				
		// Set true here and cleared by mHandler's delayed message one second later.
		Global.O().bGAME_DOING = true;
		// load settings
		SharedPreferences setting = getSharedPreferences("SETTING", 0);
		Global.O().setAgreedLocation(setting.getBoolean("AGREE_LOC", false));
		Global.O().setSoundOn(setting.getBoolean("SND_ON", true));
		Global.O().setBGMOn(setting.getBoolean("BGM_ON", true));
		Global.O().setVibrationOn(setting.getBoolean("VIB_ON", true));
		Global.O().setAlarmOn(setting.getBoolean("ALARM_ON", true));
		Global.O().setWeatherOn(setting.getBoolean("WEA_ON", false));
		Global.O().setBatteryOn(setting.getBoolean("BAT_ON", false));
		Global.O().setAnimationOn(setting.getBoolean("ANI_ON", true));
		Global.O().setDialogOn(setting.getBoolean("DIA_ON", true));
		Global.O().setNotificationOn(setting.getBoolean("STOP_ACTIVITY_VISIBLE", true));
		// onCreate already sets the rate, so this only applies when that did not hold.
		if( ! Global.O().isDisplayRateSet() ) {
			int widthPixel = getResources().getDisplayMetrics().widthPixels;
			int heightPixel = getResources().getDisplayMetrics().heightPixels;
            Global.O().setDisplaySize(widthPixel, heightPixel);
            Global.O().setDisplayRate((float)widthPixel/800.0F,
                    (float)heightPixel/480.0F);
		}
		Global.O().setContext(this);
		Global.O().setUserData(DataManager.O().loadUserData());
		Global.O().setTotalPlant();
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		Global.O().iVolumeSize = audio.getStreamVolume(AudioManager.STREAM_MUSIC );
		Global.O().setPaint();
        Global.O().setInitState();
		Global.O().init();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			iAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

			// A WIDGET_ID extra overrides the standard widget id extra when present.
			int widgetID = extras.getInt("WIDGET_ID", -1);
			if(widgetID != -1)
				iAppWidgetId = widgetID;
		}

		if (iAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			TSLog.v(TAG, this, "if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) finish()");
			// finish only asks for the activity to close; the rest of this method still runs and
			// builds the view.
			finish();
		}

		iCaller_Stater = extras != null ? extras.getInt("START_FROM" , 0) : 0;
		TSLog.v(TAG, this, "[ ConfigureActivity ] (APP_START) - startFromWidget() 1. iCaller_Stater : "+iCaller_Stater);
        TSLog.v(TAG, this, "[ ConfigureActivity ] (APP_START) - startFromWidget() 2. mAppWidgetId : "+iAppWidgetId);
		
		if( iCaller_Stater == 300 ) {
			isFromStartGame = false;
        } else if(iCaller_Stater == 400) {
            // The guide dialog for game-main launches is shown once; the flag is written with
            // commit before the message is queued, so it does not show again on later launches.
            boolean bGuideFromGameMainFirst = setting.getBoolean("GUIDE_CONFIGURE_FROM_GAME_MAIN_FIRST" , true);
            if(bGuideFromGameMainFirst) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("GUIDE_CONFIGURE_FROM_GAME_MAIN_FIRST" , false);
                editor.commit();

                mHandler.sendEmptyMessage(ACTION_BUTTON_GOTO_CONFIGURE_DIALOG);
            }
            isFromStartGame = true;
        } else {
            isFromStartGame = false;
        }

		BitmapManagerOld.O().setContext(this);
		// ConfigureView gets isFromStartGame so it can lay out for a launch from the game main
		// screen.
		configureView = new ConfigureView(this, isFromStartGame);
		setContentView(configureView);

        TSLog.v(TAG, this, "[ ConfigureActivity ] (APP_START) - startFromWidget() 3. setContentView(configureView);");

		// Message code 0 reaches mHandler's else branch, which ends the game-doing state.
		mHandler.sendEmptyMessageDelayed(0, 1000);
		
	}

	/**
	 * Hands the widget id, ConfigureView, today's date and the caller code to SetPlantWidget to
	 * set up a new plant on the widget.
	 */
	public void setPlantWidget() {
      	SetPlantWidget setPlantWidget = new SetPlantWidget();
      	setPlantWidget.setPlantWidget(this, iAppWidgetId, configureView, strBirth, iCaller_Stater);
	}

	/**
	 * Overload for a chosen plant number; it passes no view or date.
	 */
	public void setPlantWidget(int myPlant) {
      	SetPlantWidget setPlantWidget = new SetPlantWidget();
      	setPlantWidget.setPlantWidget(this, myPlant, iAppWidgetId, iCaller_Stater);
	}

	// setting
	public void saveConfigureSetting() {
		// Writes every setting that startFromWidget reads, under the same keys; commit writes
		// synchronously before returning.
		SharedPreferences setting = getSharedPreferences("SETTING", 0);
		SharedPreferences.Editor editor = setting.edit();
		editor.putBoolean("AGREE_LOC", Global.O().getAgreedLocation());
		editor.putBoolean("SND_ON", Global.O().getSoundOn());		
		editor.putBoolean("BGM_ON", Global.O().getBGMOn());	
		editor.putBoolean("VIB_ON", Global.O().getVibrationOn());		
		editor.putBoolean("ALARM_ON", Global.O().getAlarmOn());
		editor.putBoolean("WEA_ON", Global.O().getWeatherOn());
		editor.putBoolean("BAT_ON", Global.O().getBatteryOn());
		editor.putBoolean("ANI_ON", Global.O().getAnimationOn());
		editor.putBoolean("DIA_ON", Global.O().getDialogOn());
		editor.putBoolean("STOP_ACTIVITY_VISIBLE", Global.O().getNotificationOn());
		editor.commit();
		TSLog.v(TAG, this, "saveSetting()");
	}

	// simple toast message
	public void ShowToast(Context context, String msg) {
		// Uses the given context, not this activity, so it can be called with any context that can
		// show a toast.
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Text and resource id waiting for progHandler; a second call before the handler runs replaces
	 * the first message.
	 */
	private String strProgressMsg;
	private int iProgressMsg;
	/**
	 * Created on the UI thread, so the show and dismiss methods below can be called from any
	 * thread. Code 0 shows the resource message, 100 the string message, 1 dismisses; other codes
	 * do nothing.
	 */
	private Handler progHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Reads resources through the activity held by Global rather than this one.
				progDlg.setMessage(Global.O().getConfigureActivity().getResources().getString(iProgressMsg));
				progDlg.setCancelable(false);
				// show can throw when the window is gone, and such errors are only printed.
				try { 
					progDlg.show();
				} catch(Exception e) {
	    			e.printStackTrace();
	    		}
			}
			else if (msg.what == 100) {
				progDlg.setMessage(strProgressMsg);
				progDlg.setCancelable(false);
				try { 
					progDlg.show();
				} catch(Exception e) {
	    			e.printStackTrace();
	    		}
			}
			
			else if (msg.what == 1) {
				try { 
					progDlg.dismiss();
				} catch(Exception e) {
	    			e.printStackTrace();
	    		}
			}
		}
    };
    public void showProgressDialog(String message) {
    	strProgressMsg = message;
    	progHandler.sendEmptyMessage(100);
    }
    public void showProgressDialog(int msg) {
    	iProgressMsg = msg;
    	progHandler.sendEmptyMessage(0);
    }
    public void dismissProgressDialog() {
    	progHandler.sendEmptyMessage(1);
    }
    /**
     * Only message 0 does anything: it shows the network connection failure dialog on the UI
     * thread, using Global's context.
     */
    private Handler tsDialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				TSDialog.Builder builder = new TSDialog.Builder(Global.O().getContext());
				builder.setTitle(R.string.title_network_server)
						.setMessage(R.string.message_network_connect_fail)
						.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
				});
				builder.create().show();
			}
		}
    };
    /**
     * The int is the handler message code, so only 0 shows a dialog.
     */
    public void showTSDialog(int msg) {
    	tsDialogHandler.sendEmptyMessage(msg);
    }
    /* 0. Firebase Start */
    /* 0-1. For Screen OR Activity Name */
    public void FirebaseLogEvent_SCREEN() {
        final String SCREEN_NAME_SCREEN_CONFIGURE = "SCREEN_CONFIGURE";
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, SCREEN_NAME_SCREEN_CONFIGURE);
        mFirebaseAnalytics.logEvent(SCREEN_NAME_SCREEN_CONFIGURE, mBundle);
    }
}
