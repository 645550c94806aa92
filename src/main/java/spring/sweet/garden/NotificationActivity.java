/*
 * Hosts the notification settings page as a TSGame activity whose start screen is
 * NotificationScreen. When the stored user ad value is 0, onCreate shows a blocking wait dialog,
 * pins an adaptive banner to the bottom of the main frame and starts a thread that later dismisses
 * the dialog. Screens report setting changes through ACTION, which posts each code to mHandler to
 * show a toast or the battery-type dialog. Any pause releases media and bitmaps, re-initialises
 * the widgets and finishes the activity.
 */
package spring.sweet.garden;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;

import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.impl.TSGame;
import ts.game.global.Global;
import ts.game.global.TSSetting;
import ts.game.media.MediaManager;
import ts.util.TSDelay;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

public class NotificationActivity extends TSGame
{
	public final String TAG = "NotificationActivity";

	public Context mContext;
	public FrameLayout adLayout;
	private FirebaseAnalytics mFirebaseAnalytics;
	private ProgressDialog progDlg;

	/**
	 * Codes for options switched on run 1 to 9, and each OFF code is its ON code plus 10, so the
	 * two sets never overlap in handleMessage.
	 */
	public static final int TOAST_SLEEP_ON = 1;
	public static final int TOAST_VIBRATION_ON = 2;
	public static final int TOAST_SOUND_ON = 3;
	public static final int TOAST_BGM_ON = 4;
	public static final int TOAST_ALARM_ON = 5;
	public static final int TOAST_BATTERY_ON = 6;
	public static final int TOAST_ANIMATION_ON = 7;
	public static final int TOAST_DIALOG_ON = 8;
	public static final int TOAST_WEATHER_ON = 9;

	public static final int TOAST_SLEEP_OFF = 11;
	public static final int TOAST_VIBRATION_OFF = 12;
	public static final int TOAST_SOUND_OFF = 13;
	public static final int TOAST_BGM_OFF = 14;
	public static final int TOAST_ALARM_OFF = 15;
	public static final int TOAST_BATTERY_OFF = 16;
	public static final int TOAST_ANIMATION_OFF = 17;
	public static final int TOAST_DIALOG_OFF = 18;
	public static final int TOAST_WEATHER_OFF = 19;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mContext = getApplicationContext();
		MediaManager.O().setContext(mContext);
		MediaManager.O().addSoundPool(R.raw.sound_push_button);

		Global.O().setUserAd(DataManager.O().loadUserAd());
		// Only a user ad value of 0 creates adLayout; NotificationScreen.update tests the same
		// value before reading it, so both checks must stay in step.
		if(Global.O().getUserAd() == 0)
		{
			progDlg = new ProgressDialog(this);
			progDlg.setMessage(getResources().getString(R.string.please_wating));
			// Touches cannot cancel the dialog; a back press while it shows sets bExit, which
			// stops the polling thread, and closes the activity, and returning false leaves the
			// key unconsumed.
			progDlg.setCancelable(false);
			progDlg.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK) 
					{ 						
						if(progDlg.isShowing())
						{
							bExit = true;

							dialog.dismiss();
							finish();
						}
					}
					return false;
				}
			});
			progDlg.show();

			TSAdController.Init(this);
			adLayout = TSAdController.O().Make_Banner_Adaptive(this);
			mainFrameLayout.addView(adLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

			new Thread(new Runnable()
			{
				int iMaxCnt = 0;
				@Override
				public void run() 
				{
					// Polls every 100 ms while isGotAd() is true and no exit was asked for; the
					// count breaks at 51, so the wait lasts at most about 5.1 s, plus one more 100
					// ms before dismissing.
					while(TSAdController.O().isGotAd() && !bExit)
					{
						TSDelay.Delay(TAG, 100);
						if(++iMaxCnt > 50) break;
					}

					// The dismiss runs off the UI thread and may come after the activity is gone,
					// so any exception is dropped.
					try
					{
						TSDelay.Delay(TAG, 100);
						progDlg.dismiss();
					}catch(Exception e){}
				}
			}).start();
		}
	}

	@Override
	public TSScreen getStartScreen()
	{
		return new NotificationScreen(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// The activity is finished at the end of this method, so the keep-on flag, the sound pool
		// and every cached bitmap are released here.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MediaManager.release();
		TSBitmapManager.O().recycleAllBitmap();

		WidgetGame_1x1.initWidgetAll(getApplicationContext(), false);

		// bExit also stops the ad polling loop; finish() below runs on every pause, so this screen
		// never outlives going to the background.
		if(this.isFinishing()) bExit = true;

		finish();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	boolean bExit = false;
	@Override
	public void ACTION(int action) 
	{
		// Screens may call this from the game loop; posting moves the work onto mHandler's thread,
		// with the action code as msg.what.
		mHandler.sendEmptyMessage(action);
	}
	
	/**
	 * Built without an explicit Looper, so it binds to the thread that constructs the activity,
	 * the main thread.
	 */
	Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case TOAST_SLEEP_ON:
				TSToast.show(mContext, R.string.msg_sleep_on);
				break;
			case TOAST_VIBRATION_ON:
				TSToast.show(mContext, R.string.setting_vibration_on);
				break;
			case TOAST_SOUND_ON:
				TSToast.show(mContext, R.string.setting_sound_on);
				break;
			case TOAST_BGM_ON:
				TSToast.show(mContext, R.string.setting_bgm_on);
				break;
			case TOAST_ALARM_ON:
				TSToast.show(mContext, R.string.setting_alarm_on);
				break;
			// Besides the toast, asks for a battery style: the positive button stores type 1, the
			// negative one type 2, and closing without a choice keeps the stored type; the toast
			// appears at once rather than after the choice.
			case TOAST_BATTERY_ON:
				{
					TSDialog.Builder dlg = new TSDialog.Builder(activitySelf);
					dlg.setTitle(R.string.app_name)
					.setMessage(R.string.title_battry_type)
					.setPositiveButton(R.string.battery_original, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// original battery type
							TSSetting.O().setBatteryType(1);
							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.battery_color, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// color battery type
							TSSetting.O().setBatteryType(2);
							dialog.dismiss();
						}
					});
					TSDialog.showTSDialog(dlg);

					TSToast.show(mContext, R.string.setting_battery_on);
				}
				break;
			case TOAST_ANIMATION_ON:
				TSToast.show(mContext, R.string.setting_animation_on);
				break;
			case TOAST_DIALOG_ON:
				TSToast.show(mContext, R.string.setting_dialog_on);
				break;
			case TOAST_WEATHER_ON:
				TSToast.show(mContext, R.string.setting_weather_on);
				break;

			case TOAST_SLEEP_OFF:
				TSToast.show(mContext, R.string.msg_sleep_off);
				break;
			case TOAST_VIBRATION_OFF:
				TSToast.show(mContext, R.string.setting_vibration_off);
				break;
			case TOAST_SOUND_OFF:
				TSToast.show(mContext, R.string.setting_sound_off);
				break;
			case TOAST_BGM_OFF:
				TSToast.show(mContext, R.string.setting_bgm_off);
				break;
			case TOAST_ALARM_OFF:
				TSToast.show(mContext, R.string.setting_alarm_off);
				break;
			case TOAST_BATTERY_OFF:
				TSToast.show(mContext, R.string.setting_battery_off);
				break;
			case TOAST_ANIMATION_OFF:
				TSToast.show(mContext, R.string.setting_animation_off);
				break;
			case TOAST_DIALOG_OFF:
				TSToast.show(mContext, R.string.setting_dialog_off);
				break;
			case TOAST_WEATHER_OFF:
				TSToast.show(mContext, R.string.setting_weather_off);
				break;
			}
		}
	};
	
	@Override
	public void showTSDialog(int value)
	{
		
	}
}
