package spring.sweetgarden.game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * layout (pot and plant, filled the way the widgets do it) and, when ads are on, the banner over
 * the top edge, which the game view leaves free in that case. The game view's surface lies above
 * them and is transparent wherever it draws nothing. Cash items of the shop are bought through
 * the in-app billing helper, as in ConfigureActivity.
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

	private LinearLayout nameLayout;
	private Dialog nameDialog;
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
		showPlant();

		gameView = new GameMainView(this);
		// The view clears its surface to transparent every frame, so the layers below show
		// through wherever it draws nothing.
		gameView.setZOrderOnTop(true);
		gameView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mainFrameLayout.addView(gameView);
		Global.O().setGameMainFrame(mainFrameLayout);

		nameLayout = makeNameLayout();

		if (DataManager.O().loadUserAd() == 0) {
			adLayout = TSAdController.O().Make_Banner_Adaptive(this);
			mainFrameLayout.addView(adLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		}

		setContentView(mainFrameLayout);

		gameView.setCongraturationPopUp(makeCongraturationPopUp());
	}

	/**
	 * The popup shows itself only for a fully grown plant (growth 7643) and draws a grade for
	 * water, health and happiness (1 bad, 2 good, 3 perfect) and stamps 1 to 3 medals, which it
	 * needs to be given. They are given once per plant and kept as the plant's completion value
	 * (the grades as its three digits; 999, the value StartGameActivity and LifeCycleReceiver reset
	 * it to, while not given yet); a plant already graded gets no popup.
	 */
	private TSO_CongraturationPopUp makeCongraturationPopUp() {
		TSO_CongraturationPopUp popUp = new TSO_CongraturationPopUp();
		if (!popUp.bGone) {
			if (Global.O().getPlantComplete() == 999) {
				int iWater = getGrade(Global.O().getPlantWater());
				int iHealth = getGrade(Global.O().getPlantHealth());
				int iHappy = getGrade(Global.O().getPlantHappy());
				popUp.setGrade_Water(iWater);
				popUp.setGrade_Health(iHealth);
				popUp.setGrade_Happy(iHappy);
				popUp.setMedalAdd(Math.round((iWater + iHealth + iHappy) / 3.0f));
				Global.O().setPlantComplete(iWater * 100 + iHealth * 10 + iHappy);
				Global.O().savePlantComplete();
			} else {
				popUp.bGone = true;
			}
		}
		return popUp;
	}

	/** 3 from 9000, 2 from 5000, else 1, on the 0..10000 gauges. */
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
	 * Shows the selected background at its level (DataManager.getUserBackground()[2]) and the pot
	 * in use. Global calls it after a background is set or a pot bought; runs on the main thread.
	 */
	public void showGardenBackground() {
		runOnUiThread(new Runnable() {
			public void run() {
				ivGardenBackground.setImageResource(DataManager.O().getUserBackground()[2]);
				int[] iPotImg = DataManager.O().getPotImage(getPlantWidgetId(), false);
				setPlantImage(R.id.widget_view_pot_real, iPotImg[0]);
				setPlantImage(R.id.widget_view_pot_front, iPotImg[1]);
			}
		});
	}

	/**
	 * Shows the plant as Global's plant image holds it (head, stem, leaves, face and, at 5, the
	 * layout); Global calls it when the plant's feel changes. Runs on the main thread.
	 */
	public void showPlant() {
		runOnUiThread(new Runnable() {
			public void run() {
				int[] imgArr = Global.O().getGamePlantImage();
				if (plantLayout != null) {
					mainFrameLayout.removeView(plantLayout);
				}
				plantLayout = (FrameLayout) View.inflate(GameMainActivity.this, imgArr[5], null);
				// The garden has its own background behind the plant.
				setPlantImage(R.id.widget_view_background_1, 0);
				setPlantImage(R.id.widget_view_background_2, 0);
				setPlantImage(R.id.widget_view_plant_head, imgArr[0]);
				setPlantImage(R.id.widget_view_plant_stem, imgArr[1]);
				setPlantImage(R.id.widget_view_plant_left_leaf, imgArr[2]);
				setPlantImage(R.id.widget_view_plant_right_leaf, imgArr[3]);
				setPlantImage(R.id.widget_view_plant_face, imgArr[4]);
				// Just above the background, below the game view.
				mainFrameLayout.addView(plantLayout, 1, plantLayoutParams);
				showGardenBackground();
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
	 * The rename layout, a name field, which the view shows in GAMEMODE 9990110. The game's
	 * surface lies above this window, so the field shows in a dialog that its visibility opens
	 * and closes. OK stores a non-empty name for the plant; OK, Cancel and BACK leave the mode as
	 * the view's back key does.
	 */
	private LinearLayout makeNameLayout() {
		LinearLayout layout = new LinearLayout(this) {
			@Override
			public void setVisibility(int visibility) {
				super.setVisibility(visibility);
				if (nameDialog == null) return;
				if (visibility == View.VISIBLE) nameDialog.show(); else nameDialog.dismiss();
			}
		};
		etName = new EditText(this);
		etName.setId(R.id.plant_name_edit);
		etName.setSingleLine(true);
		etName.setHint(R.string.rename_text);
		layout.addView(etName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TSDialog.Builder builder = new TSDialog.Builder(this);
		builder.setTitle(R.string.rename_text).setView(layout)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String strName = etName.getText().toString().trim();
						if (strName.length() > 0) {
							DataManager.O().savePlantName(getPlantWidgetId(), strName, false);
							Global.O().setPlantNameChnaged(true);
						}
						closeNameLayout();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						closeNameLayout();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						closeNameLayout();
					}
				});
		nameDialog = builder.create();
		return layout;
	}

	/** Leaves the name mode the way the back key does. */
	private void closeNameLayout() {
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
		progDlg.setMessage(message);
		progDlg.show();
	}

	/** The view's network threads call this when they are done. */
	public void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				progDlg.dismiss();
			}
		});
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
			nameDialog.dismiss();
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
