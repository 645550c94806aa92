package spring.sweetgarden.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.inappbilling.util.IabHelper;
import com.google.inappbilling.util.IabResult;
import com.google.inappbilling.util.Inventory;
import com.google.inappbilling.util.Purchase;
import com.google.inappbilling.util.Security;

import org.json.JSONException;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.global.unit.TSO_CongraturationPopUp;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSDialog;

/**
 * The garden. Its FrameLayout stacks, from the back: the garden background, the plant's own
 * layout (pot and plant, chosen and filled the way the widgets do it), the game view, whose
 * surface is transparent wherever it draws nothing, the rename layout and, when ads are on, the
 * banner over the top edge, which the game view leaves free in that case. Cash items of the
 * shop are bought through the in-app billing helper, as in ConfigureActivity.
 */
public class GameMainActivity extends AppCompatActivity {
	public final String TAG = "GameMainActivity";
	private final String TAG_IAB = "IAB";
	static final int RC_REQUEST = 10001;

	// Google Play
	private final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * While true, leaving the garden (onPause) ends it. The rewarded ad clears it while its own
	 * screen is up and sets it again afterwards.
	 */
	public static boolean FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;

	private Context mContext;

	public GameMainView gameView;
	public FrameLayout mainFrameLayout;
	public FrameLayout adLayout;

	private ImageView ivGardenBackground;
	private FrameLayout plantLayout;
	private FrameLayout.LayoutParams plantLayoutParams;
	/** The feel code last asked for; 0 asks for the face the plant's values give. */
	private volatile int iPlantFeel = -1;

	private LinearLayout nameLayout;
	private EditText etName;

	/** How many times the health manual was shown; the view shows it while this is below 2. */
	public int iManual_Health = 0;

	public ProgressDialog progDlg;

	IabHelper mIabHelper;

	/**
	 * 0: a board that covers the top of the screen comes in (chart, shop, manual), so the banner
	 * is hidden. 1: the board is gone, the banner shows again. Nothing to do without a banner.
	 */
	public Handler mAdHandler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			if (adLayout == null) return;
			if (msg.what == 0) {
				adLayout.setVisibility(View.GONE);
			} else if (msg.what == 1) {
				adLayout.setVisibility(View.VISIBLE);
			}
		}
	};

	/** Shows and dismisses the progress dialog on the main thread; the network threads call it. */
	private String strProgressMsg;
	private Handler progHandler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			if (msg.what == 100) {
				progDlg.setMessage(strProgressMsg);
				progDlg.show();
			} else if (msg.what == 1) {
				progDlg.dismiss();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = getApplicationContext();
		Global.O().setContext(mContext);
		DataManager.O().setContext(mContext);
		MediaManager.O().setContext(mContext);
		Global.O().setGameMainActivity(this);

		switch (Global.MARKET_NAME) {
			case Global.MARKET_GOOGLE_PLAY :
				initInAppBilling(base64EncodedPublicKey);
				break;
		}
		InAppPurchasing.setInAppPurchasing(false);
		FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;

		progDlg = new ProgressDialog(this);
		progDlg.setMessage(getResources().getString(R.string.please_wating));
		progDlg.setCancelable(false);

		// The view reads this in its constructor.
		iManual_Health = getSharedPreferences("MANUAL", MODE_PRIVATE).getInt("MANUAL_HEALTH", 0);

		// BitmapManagerOld must hold this activity before GameMainView is constructed.
		BitmapManagerOld.O().setContext(this);

		mainFrameLayout = new FrameLayout(this);
		mainFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ivGardenBackground = new ImageView(this);
		ivGardenBackground.setScaleType(ImageView.ScaleType.FIT_XY);
		mainFrameLayout.addView(ivGardenBackground, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// The plant stands in a 240x300 frame whose bottom is the bottom of the view's stroke
		// area (y 370) and whose middle is the middle of the screen.
		plantLayoutParams = new FrameLayout.LayoutParams((int) GlobalX(240), (int) GlobalY(300), Gravity.TOP | Gravity.LEFT);
		plantLayoutParams.leftMargin = (int) GlobalX(280);
		plantLayoutParams.topMargin = (int) GlobalY(70);
		showGardenBackground();
		showPlant(0);

		gameView = new GameMainView(this);
		// The view clears its surface to transparent every frame, so the layers below show
		// through wherever it draws nothing.
		gameView.setZOrderOnTop(true);
		gameView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mainFrameLayout.addView(gameView);
		Global.O().setGameMainFrame(mainFrameLayout);

		nameLayout = makeNameLayout();
		mainFrameLayout.addView(nameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		if (DataManager.O().loadUserAd() == 0) {
			adLayout = TSAdController.O().Make_Banner_Adaptive(this);
			mainFrameLayout.addView(adLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		}

		setContentView(mainFrameLayout);

		gameView.setCongraturationPopUp(makeCongraturationPopUp());
	}

	/**
	 * The popup shows itself only for a fully grown plant (growth 7643). Its three grades, for
	 * water, health and happiness, are given once per plant and kept as the plant's completion
	 * value (digits 1 to 3 each, 999 while not given yet); a plant already graded gets no popup.
	 */
	private TSO_CongraturationPopUp makeCongraturationPopUp() {
		TSO_CongraturationPopUp popUp = new TSO_CongraturationPopUp();
		if (!popUp.bGone) {
			if (Global.O().getPlantComplete() == 999) {
				int iWater = getGrade((int) Global.O().getPlantWater());
				int iHealth = getGrade((int) Global.O().getPlantHealth());
				int iHappy = getGrade((int) Global.O().getPlantHappy());
				popUp.setGrade_Water(iWater);
				popUp.setGrade_Health(iHealth);
				popUp.setGrade_Happy(iHappy);
				// One medal per grade step on average: three perfect grades give 3 medals.
				popUp.setMedalAdd(Math.round((iWater + iHealth + iHappy) / 3.0f));
				Global.O().setPlantComplete(iWater * 100 + iHealth * 10 + iHappy);
				Global.O().savePlantComplete();
			} else {
				popUp.bGone = true;
			}
		}
		return popUp;
	}

	/** 3 (perfect) from 9000, 2 (good) from 5000, else 1 (bad), on the 0..10000 gauges. */
	private int getGrade(int iValue) {
		if (iValue >= 9000) return 3;
		if (iValue >= 5000) return 2;
		return 1;
	}

	/** The plant's widget id, found the way StartGameActivity finds it. */
	private int getPlantWidgetId() {
		int iWidgetId = Global.O().getWidgetId();
		if (iWidgetId == 0) {
			iWidgetId = DataManager.O().getCurrentPlantWidgetId(300);
		}
		return iWidgetId;
	}

	/**
	 * Sets the garden background of the selected set at its level, and the plant's pot. Runs on
	 * the main thread; callable from any thread.
	 */
	public void showGardenBackground() {
		runOnUiThread(new Runnable() {
			public void run() {
				ivGardenBackground.setImageResource(DataManager.O().getUserBackground()[2]);
				if (plantLayout != null) {
					int[] iPotImg = DataManager.O().getPotImage(getPlantWidgetId(), false);
					setPlantImage(R.id.widget_view_pot_real, iPotImg[0]);
					setPlantImage(R.id.widget_view_pot_front, iPotImg[1]);
				}
			}
		});
	}

	/**
	 * Shows the plant with the face of the feel code (331501..), or with the face its values give
	 * for 0. A code asked for again is not drawn again, so it can be called every frame. Runs on
	 * the main thread; callable from any thread.
	 */
	public void showPlant(final int iFeel) {
		if (iFeel == iPlantFeel) return;
		iPlantFeel = iFeel;
		runOnUiThread(new Runnable() {
			public void run() {
				int iWidgetId = getPlantWidgetId();
				// head, stem, left leaf, right leaf, face, and the layout at index 5
				int[] imgArr = DataManager.O().getPlantImage(iWidgetId, false, iFeel, true, false);
				int[] potImg = DataManager.O().getPotImage(iWidgetId, false);

				if (plantLayout != null) {
					mainFrameLayout.removeView(plantLayout);
				}
				plantLayout = (FrameLayout) View.inflate(GameMainActivity.this, imgArr[5], null);
				// The garden has its own background behind the plant.
				setPlantImage(R.id.widget_view_background_1, 0);
				setPlantImage(R.id.widget_view_background_2, 0);
				setPlantImage(R.id.widget_view_pot_real, potImg[0]);
				setPlantImage(R.id.widget_view_plant_head, imgArr[0]);
				setPlantImage(R.id.widget_view_plant_stem, imgArr[1]);
				setPlantImage(R.id.widget_view_plant_left_leaf, imgArr[2]);
				setPlantImage(R.id.widget_view_plant_right_leaf, imgArr[3]);
				setPlantImage(R.id.widget_view_plant_face, imgArr[4]);
				setPlantImage(R.id.widget_view_pot_front, potImg[1]);
				// Just above the background, below the game view.
				mainFrameLayout.addView(plantLayout, 1, plantLayoutParams);
			}
		});
	}

	/** -1 keeps what the layout defines, as in the widgets; 0 clears the image. */
	private void setPlantImage(int iViewId, int iResId) {
		ImageView iv = (ImageView) plantLayout.findViewById(iViewId);
		if (iv == null || iResId == -1) return;
		if (iResId == 0) {
			iv.setImageDrawable(null);
		} else {
			iv.setImageResource(iResId);
		}
	}

	/**
	 * The rename layout: a name field with OK and Cancel, hidden until the view shows it
	 * (GAMEMODE 9990110). OK stores a non-empty name for the plant.
	 */
	private LinearLayout makeNameLayout() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);

		etName = new EditText(this);
		etName.setSingleLine(true);
		etName.setHint(R.string.rename_text);
		layout.addView(etName, new LinearLayout.LayoutParams((int) GlobalX(300), ViewGroup.LayoutParams.WRAP_CONTENT));

		Button btnOk = new Button(this);
		btnOk.setText(R.string.ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String strName = etName.getText().toString().trim();
				if (strName.length() == 0) return;
				int iWidgetId = getPlantWidgetId();
				DataManager.O().savePlantName(iWidgetId, strName, false);
				Global.O().setPlantData(DataManager.O().loadPlant(iWidgetId, false, 9));
				Global.O().setPlantNameChnaged(true);
				closeNameLayout();
			}
		});
		layout.addView(btnOk);

		Button btnCancel = new Button(this);
		btnCancel.setText(R.string.cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeNameLayout();
			}
		});
		layout.addView(btnCancel);

		layout.setVisibility(View.GONE);
		return layout;
	}

	/** Leaves the name mode the way the back key does, and puts the keyboard away. */
	private void closeNameLayout() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
		etName.setText("");
		gameView.onBackKey_Update();
	}

	public LinearLayout getNameLayout() {
		return nameLayout;
	}

	public void addHealthManualCount() {
		iManual_Health++;
		SharedPreferences.Editor editor = getSharedPreferences("MANUAL", MODE_PRIVATE).edit();
		editor.putInt("MANUAL_HEALTH", iManual_Health);
		editor.commit();
	}

	/**
	 * Ends the garden: the view's thread stops, the insects, weeds and coins still on screen are
	 * handed to Global for the next visit, and the data is saved.
	 */
	public void gameFinish() {
		TSLog.v(TAG, this, "gameFinish()");
		gameView.finishThread();
		Global.O().setInsectArray(gameView.getInsectArray());
		Global.O().setWeedArray(gameView.getWeedArray());
		Global.O().setCoinArray(gameView.getCoinArray());
		Global.O().saveAllData_WithPlant();
		finish();
	}

	public float GlobalX(float x){
		return x*Global.O().dw;
	}
	public float GlobalY(float y){
		return y*Global.O().dh;
	}

	/**
	 * Writes back the flags that StartGameActivity reads, using the same keys.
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

	public void showProgressDialog(String message) {
		strProgressMsg = message;
		progHandler.sendEmptyMessage(100);
	}

	public void dismissProgressDialog() {
		progHandler.sendEmptyMessage(1);
	}

	///////////////////////////////////////////////////////////////////////////////////////
	/////////////////// CYCLE //////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onResume() {
		super.onResume();
		TSLog.v(TAG, this, "onResume()");

		BitmapManagerOld.O().onResume(this, 5);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		gameView.setResume();

		// The stored BGM plays only when the plant has music, as on the main menu.
		if (Global.O().getPlantMusic() > 0) {
			MediaManager.O().playBGM_Number(Global.O().getBGMid());
		} else {
			MediaManager.O().playBGM_Number(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TSLog.v(TAG, this, "onPause() - isFinishing : " + isFinishing());

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MediaManager.O().pauseBGM();
		gameView.setPause();

		// A purchase flow keeps the garden as the rewarded ad does.
		if (!isFinishing() && FLAG_PLAYING_GAME_ONPAUSE_FINISH && !InAppPurchasing.getInAppPurchasing()) {
			gameFinish();
		}
		if (isFinishing()) {
			progDlg.dismiss();
			BitmapManagerOld.O().recycleAllBitmap(5);
		}
	}

	@Override
	protected void onDestroy() {
		if (Global.MARKET_NAME == Global.MARKET_GOOGLE_PLAY) {
			releaseInAppBilling();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key goes to the game view, as in the other game screens.
		return gameView.onKeyDown(keyCode, event);
	}

	///////////////////////////////////////////////////////////////////////////////////////
	/////////////////// IN-APP BILLING //////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TSLog.d(TAG_IAB, this, "onActivityResult("+ requestCode + ","+resultCode+ ","+ data+ ")");
		if( mIabHelper == null) return;

		if( ! mIabHelper.handleActivityResult(requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void initInAppBilling(String base64EncodedPublicKey) {
		if (mIabHelper != null) return;

		TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Creating IAB helper.");
		mIabHelper = new IabHelper(this, base64EncodedPublicKey);
		mIabHelper.enableDebugLogging(false);
		mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Problem setting up in-app billing: " + result);
					return;
				}
				if (mIabHelper == null) return;
				// Items owned but not consumed yet (an earlier flow cut short) are granted now.
				mIabHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	public void releaseInAppBilling() {
		if (mIabHelper != null) {
			mIabHelper.dispose();
			mIabHelper = null;
		}
	}

	/** The SKUs that purchaseItem of the view can ask for. */
	private static final String[] SKUS = {"sg_gold_100", "sg_gold_300", "sg_gold_500",
			"sg_gold_1000", "sg_gold_3000", "sg_gold_10000",
			"sg_silver_5000", "sg_silver_50000", "sg_silver_150000",
			"sg_silver_500000", "sg_medal_10", "sg_ad_free"};

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (mIabHelper == null) return;
			if (result.isFailure()) {
				TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Failed to query inventory: " + result);
				return;
			}
			for (int i = 0; i < SKUS.length; i++) {
				Purchase purchasedItem = inventory.getPurchase(SKUS[i]);
				if (purchasedItem != null) {
					verifyAndConsume(purchasedItem);
					break;
				}
			}
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Purchase finished : " + result + ", purchase: " + purchase);
			if (mIabHelper == null || result.isFailure()) {
				InAppPurchasing.setInAppPurchasing(false);
				if (result.isFailure()) {
					TSDialog.showOkDialog(GameMainActivity.this, R.string.shop_title_buy_item, R.string.shop_title_buy_fail);
				}
				return;
			}
			verifyAndConsume(purchase);
		}
	};

	/**
	 * Starts the store's purchase flow for the SKU; the view sets InAppPurchasing before it
	 * calls this, and every end of the flow clears it.
	 */
	public void buyCashItemLaunchPurchaseFlow(final String SKU_TYPE , final String payload) {
		TSLog.i(TAG_IAB, this, "[ PAYLOAD ] buyCashItemLaunchPurchaseFlow() - SKU_TYPE : " + SKU_TYPE + " payload : " + payload);
		runOnUiThread(new Runnable() {
			public void run() {
				if (mIabHelper != null && SKU_TYPE != null && "springPurchased4422".equals(payload)) {
					mIabHelper.launchPurchaseFlow(GameMainActivity.this, SKU_TYPE, RC_REQUEST,
							mPurchaseFinishedListener, payload);
				} else {
					InAppPurchasing.setInAppPurchasing(false);
					TSLog.e(TAG_IAB, this, "[ PAYLOAD ] payload ERROR");
				}
			}
		});
	}

	/** A purchase whose signature holds is consumed, and granted when the consume succeeds. */
	private void verifyAndConsume(Purchase purchase) {
		try {
			Purchase checked = new Purchase(purchase.getItemType(), purchase.getOriginalJson(), purchase.getSignature());
			if (!Security.verifyPurchase(base64EncodedPublicKey, checked.getOriginalJson(), checked.getSignature())) {
				TSLog.e(TAG_IAB, this, "[ PAYLOAD ] verifyPurchase failed");
				InAppPurchasing.setInAppPurchasing(false);
				TSDialog.showOkDialog(this, R.string.shop_title_buy_item, R.string.shop_title_buy_fail);
				return;
			}
			mIabHelper.consumeAsync(checked, mConsumeFinishedListener);
		} catch (JSONException e) {
			TSLog.e(TAG_IAB, this, "[ PAYLOAD ] Failed to parse purchase data.", e);
			InAppPurchasing.setInAppPurchasing(false);
		}
	}

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			TSLog.d(TAG_IAB, this, "[ PAYLOAD ] Consumption finished : " + result + ", purchase: " + purchase);
			InAppPurchasing.setInAppPurchasing(false);
			if (mIabHelper == null) return;
			if (result.isFailure()) {
				TSDialog.showOkDialog(GameMainActivity.this, R.string.shop_title_buy_item, R.string.shop_title_buy_fail);
				return;
			}
			grantPurchase(purchase.getSku(), purchase.getPurchaseState());
			TSDialog.showOkDialog(GameMainActivity.this, R.string.shop_title_buy_item, R.string.message_buy_item_complete);
		}
	};

	/**
	 * The amounts ConfigureActivity grants for each SKU; a refunded purchase (state 2) takes them
	 * back.
	 */
	private void grantPurchase(String ITEM_ID, int PURCHASE_STATE) {
		int iSign = (PURCHASE_STATE == 0) ? 1 : (PURCHASE_STATE == 2) ? -1 : 0;
		if (iSign == 0) return;
		if (ITEM_ID.equals("sg_ad_free")) {
			int iAd = (iSign > 0) ? 1 : 0;
			DataManager.O().saveUserAd(iAd);
			Global.O().setUserAd(iAd);
			Global.O().saveUserDataToServer(false, (iSign > 0) ? 1 : 2);
			MediaManager.O().playSound(R.raw.sound_you_win_5);
			return;
		}
		int iMedal = 0, iGold = 0, iSilver = 0;
		switch (ITEM_ID) {
			case "sg_gold_100":       iGold = 100;       break;
			case "sg_gold_300":       iGold = 330;       break;
			case "sg_gold_500":       iGold = 500;       break;
			case "sg_gold_1000":      iGold = 1100;      break;
			case "sg_gold_3000":      iGold = 3000;      break;
			case "sg_gold_10000":     iGold = 10000;     break;
			case "sg_silver_5000":    iSilver = 5000;    break;
			case "sg_silver_50000":   iSilver = 55000;   break;
			case "sg_silver_150000":  iSilver = 150000;  break;
			case "sg_silver_500000":  iSilver = 500000;  break;
			case "sg_medal_10":       iMedal = 10;       break;
			default: return;
		}
		Global.O().addUserCoin_Server(iSign * iMedal, iSign * iGold, iSign * iSilver);
		MediaManager.O().playSound(iMedal > 0 ? R.raw.sound_you_win_5 : R.raw.sound_level_complete);
	}
}
