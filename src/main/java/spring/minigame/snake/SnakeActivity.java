/*
 * Hosts the snake mini-game on the TS game framework: it loads the sound effects, starts with
 * LoadingScreen, plays background music while resumed, and forwards ACTION codes to the current
 * screen. Screens request dialogs through showTSDialog, which posts the id to mAdHandler. That
 * handler either moves the bottom banner (ids -1 to 2) or builds a TSDialog. makeHandler must run
 * before any such message is posted. Ad work happens only when the stored user ad setting is 0.
 */
package spring.minigame.snake;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;

import spring.minigame.snake.screen.LoadingScreen;
import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;

import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.impl.TSGame;
import ts.game.global.Global;
import ts.game.media.MediaManager;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

public class SnakeActivity extends TSGame {
	public final String TAG = "SnakeActivity";
	
	/**
	 * Screen size in pixels, filled only on the ad path of onCreate; otherwise it stays 0.
	 */
	float displayWidth = 0;
	float displayHeight = 0;

	public FrameLayout adLayout;
	/**
	 * Layout params that the banner switches between for mAdHandler messages -1, 0, 1 and 2; they
	 * are built only when ads are on, so otherwise they stay null.
	 */
	FrameLayout.LayoutParams adl0, adl1, adl2, adl_1;

	/**
	 * Set in onPause only when the activity is finishing.
	 */
	boolean bExit = false;

    /**
     * Countdown that spaces out interstitial ads in mHander; see the trace there.
     */
    private int iCntAdInterstitialShow = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before mAdHandler.sendEmptyMessage(-1) below and before any showTSDialog call,
		// since mAdHandler is only assigned here.
		makeHandler();

		// The application context is given to MediaManager before the six effects are added to its
		// sound pool.
		MediaManager.O().setContext(getApplicationContext());
		MediaManager.O().addSoundPool(R.raw.snake_confuse);
		MediaManager.O().addSoundPool(R.raw.snake_slower);
		MediaManager.O().addSoundPool(R.raw.snake_faster);
		MediaManager.O().addSoundPool(R.raw.snake_jewel);
		MediaManager.O().addSoundPool(R.raw.snake_gameover);
		MediaManager.O().addSoundPool(R.raw.snake_move);

		if (DataManager.O().loadUserAd() == 0) {
		    // google Ad
            displayWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            displayHeight = this.getWindowManager().getDefaultDisplay().getHeight();

            // The adaptive banner is pinned to the bottom of mainFrameLayout, full width and as
            // tall as its content.
            adLayout = TSAdController.O().Make_Banner_Adaptive(this);
            FrameLayout.LayoutParams mp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
            mainFrameLayout.addView(adLayout, mp);

            adl_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.NO_GRAVITY);
            adl0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.NO_GRAVITY);
            adl1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.NO_GRAVITY);
            adl2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.NO_GRAVITY);

            // Applies adl_1 through the handler, the same path that screens use for later banner
            // moves.
            mAdHandler.sendEmptyMessage(-1);

        }
        }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The bar colors are reapplied each time the window regains focus.
		if (hasFocus) {
			applyColors();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP) private void applyColors() {
		// These Window setters exist from API 21 on, so older devices keep their default bar
		// colors.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.bg_snake));
			getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_snake));
		}
	}

	/**
	 * Resolves a string resource through the global context; used for the toast text in mHander.
	 */
	private String getRText(int iRID) {
		return Global.O().getContext().getResources().getString(iRID);
	}

	@Override
	public TSScreen getStartScreen() {
		return new LoadingScreen(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Music starts on each resume and is paused in onPause, so it plays only while the
		// activity is in the foreground.
		MediaManager.O().playBGM(R.raw.bgm_rari_for_snake);
	}

	@Override
	public void onPause() {
		super.onPause();
		MediaManager.O().pauseBGM();
		// Bitmaps are recycled only when the activity is really finishing, not on an ordinary
		// pause, so a resumed game still has its images.
		if (this.isFinishing()) {
			bExit = true;
			TSBitmapManager.O().recycleAllBitmap();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showTSDialog(int dialogID) {

		// Dialog ids share mAdHandler with the banner layout codes, so a screen may pass either
		// kind; ids with no case are ignored.
		mAdHandler.sendEmptyMessage(dialogID);
	}

	@Override
	public void ACTION(int ACTION) {
		this.getCurrentScreen().ACTION(ACTION);
	}

	public Handler mHander =new Handler(){
		public void handleMessage(Message msg) {
			// A what value of zero or more is a count, shown in a centered toast after the
			// getting_silver_seed text; for example, what 3 gives "<text> : 3".
			if(msg.what >= 0) {
				TSToast.show(Gravity.CENTER, Global.O().getContext(), getRText(R.string.getting_silver_seed)+" : "+msg.what);

			} else {
                if (Global.O().getUserAd() == 0) {
                    // The interstitial shows on every second negative message: at counter 0 the ad
                    // shows, the counter is set to 2 and then drops to 1; the next call sees 1,
                    // skips the ad and drops to 0; the call after that shows the ad again.
                    if (iCntAdInterstitialShow <= 0) {
                        // google Ad
                        iCntAdInterstitialShow = 2;
                        TSAdController.O().ShowInterstitial();
                    }
                    iCntAdInterstitialShow--;
                }
			}
		}
	};

	/**
	 * Scales a reference x by Global dw; for example, 100 with dw 1.5 gives 150. GlobalY does the
	 * same with dh.
	 */
	public float GlobalX(float rX) {
		return rX * Global.O().dw;
	}

	public float GlobalY(float rY) {
		return rY * Global.O().dh;
	}
	
	
	//Handler mAdHandler
		public void makeHandler() {
			// Handler() binds to the calling thread's looper, the main thread when called from
			// onCreate, so the view changes posted here run on the UI thread.
			mAdHandler = new Handler() {
				public void handleMessage(Message msg) {
					TSDialog.Builder dialog;
					switch (msg.what) {

						case -1:
							// Repeats the onCreate ad check, so adLayout and its params are only
							// touched in the mode where they were built.
							if (DataManager.O().loadUserAd() == 0) {
		                        adLayout.setLayoutParams(adl_1);
							}
							break;
							case 0:
								if (DataManager.O().loadUserAd() == 0) {
			                        adLayout.setLayoutParams(adl0);
								}
								break;
							case 1:
								if (DataManager.O().loadUserAd() == 0) {
			                        adLayout.setLayoutParams(adl1);
								}
								break;
							case 2:
								if (DataManager.O().loadUserAd() == 0) {
			                        adLayout.setLayoutParams(adl2);
								}
								break;
						// Exit confirmation: OK sends ACTION 1 to the current screen and closes
						// the dialog; Cancel only closes it.
						case 123:
							dialog = new TSDialog.Builder(activitySelf);
							dialog.setTitle(R.string.app_name)
									.setMessage(R.string.exit_message)
									.setPositiveButton(R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface arg0, int arg1) {
													gameSelf.getCurrentScreen().ACTION(1);
													arg0.dismiss();
												}
											})
									.setNegativeButton(R.string.cancel,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface arg0, int arg1) {
													arg0.dismiss();
												}
										}
									);
							TSDialog.showTSDialog(dialog);
							break;
						// Shown after the drag control button is chosen in MainMenuScreen;
						// 33330030 below is the matching dialog for the touch button.
						case 33330020:
							dialog = new TSDialog.Builder(activitySelf);
							dialog.setTitle(R.string.app_name)
									.setMessage(R.string.snake_control_drag)
									.setPositiveButton(R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface arg0, int arg1) {
													arg0.dismiss();
												}
											});
							TSDialog.showTSDialog(dialog);
							break;
						case 33330030:
							dialog = new TSDialog.Builder(activitySelf);
							dialog.setTitle(R.string.app_name)
									.setMessage(R.string.snake_control_touch)
									.setPositiveButton(R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface arg0, int arg1) {
													arg0.dismiss();
												}
											});
							TSDialog.showTSDialog(dialog);
							break;
					}
				}
			};
		}
}
