/*
 * Hosts the mole mini-game. onCreate points the shared singletons at this context and stacks a
 * MoleView in one FrameLayout. When loadUserAd() returns 0 it also adds a bottom banner and a
 * blocking progress dialog, then registers the game sounds. Ad and toast requests reach the
 * activity as Handler messages, and the -1 message sent at the end of onCreate dismisses the
 * dialog. onResume and onPause pass the lifecycle on to the view, the bitmap manager and the
 * background music, and a pause while finishing releases the game's shared state.
 */
package spring.minigame.mole;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import spring.minigame.mole.global.MoleGlobal;
import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;

import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSDelay;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSToast;

public class MoleActivity extends AppCompatActivity {
	public String TAG = "MoleActivity";
	
	public ProgressDialog progDlg;
	
	public Context mContext;
	public MoleView moleView;
	
	public FrameLayout adLayout;
	public FrameLayout mainFrameLayout;

	float displayWidth = 0.0f;
	float displayHeight = 0.0f;
	float admobWidth   = 0.0f;
	float admobHeight  = 0.0f;
	
	boolean bExit=false;

	/**
	 * Shows a centered toast with msg.what as the number placed between the two string resources,
	 * read through Global's context.
	 */
	public Handler mHander = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			TSToast.show(Gravity.CENTER, 
						Global.O().getContext() , 
						getRText(R.string.text_silver_seed) + " " + msg.what + " " + getRText(R.string.getting_silver_seed) );
			
		}
	};
	/**
	 * Countdown that spaces out interstitials. Starting at 0, the first request shows one and
	 * leaves the counter at 1. The second only decrements it to 0, and the third shows again.
	 */
	private int iCntAdInterstitialShow = 0;
	/**
	 * Every branch is guarded by loadUserAd() == 0, the same test under which onCreate creates
	 * adLayout, progDlg and the adl* params. That keeps those references non-null here.
	 */
	public Handler mAdHandler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			if (DataManager.O().loadUserAd() == 0) {
				// -1 is the message onCreate sends once setup ends; it also closes the waiting
				// dialog.
				if (msg.what == -1) { // 초기 로딩
					adLayout.setLayoutParams(adl_1);
					progDlg.dismiss();

				} else if (msg.what == 0) { // 배너
					adLayout.setLayoutParams(adl0);
				} else if (msg.what == 1) { // Native Ad
					adLayout.setLayoutParams(adl1);

				} else if (msg.what == 2) {
					adLayout.setLayoutParams(adl2);

				} else if (msg.what == 100) { // 전면광고 호출
					if (Global.O().getUserAd() == 0) {
						// show the interstitial every second request
						if (iCntAdInterstitialShow <= 0) {
							iCntAdInterstitialShow = 2;
							TSAdController.O().ShowInterstitial();
						}
						iCntAdInterstitialShow--;
					}
				}
			}
		}
	};
	/**
	 * Created only when ads are enabled in onCreate; otherwise they stay null.
	 */
	FrameLayout.LayoutParams adl_1, adl0, adl1, adl2;

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		// The singletons get their context before the view is built; the toast handler's getRText
		// reads Global's context.
		mContext = this.getApplicationContext();
		Global.O().setContext(mContext);
		DataManager.O().setContext(this);

		MediaManager.O().setContext(mContext);

		displayWidth	= (float)getWindowManager().getDefaultDisplay().getWidth();
		displayHeight	= (float)getWindowManager().getDefaultDisplay().getHeight();
		
		moleView = new MoleView(this);
		mainFrameLayout = new FrameLayout(this);
		mainFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		mainFrameLayout.addView(moleView);

		// Banner, dialog and layout params are built only for this ad setting; mAdHandler relies
		// on the same check.
		if (DataManager.O().loadUserAd() == 0) {
			progDlg = new ProgressDialog(this);
			progDlg.setMessage(getResources().getText(R.string.please_wating));
			progDlg.setCancelable(false);

			// Back while the dialog is up finishes the activity. Returning false leaves the key
			// event unconsumed.
			progDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if ((keyCode == KeyEvent.KEYCODE_BACK) && progDlg.isShowing()) {
						finish();
					}
					return false;
				}
			});
			progDlg.show();

			adLayout = TSAdController.O().Make_Banner_Adaptive(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM);

			mainFrameLayout.addView(adLayout, params);
			adl_1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			adl0 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			adl1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			adl2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		}

		BitmapManagerOld.O().setContext(this);

		setContentView(mainFrameLayout);

		// Each sound's position in the pool is its call order, shown in the trailing index
		// comments. Inserting or reordering a line shifts every later index.
		MediaManager.O().addSoundPool(R.raw.mole_come_out_01); // 0
		MediaManager.O().addSoundPool(R.raw.mole_come_out_02); // 1
		MediaManager.O().addSoundPool(R.raw.mole_come_out_03); // 2
		MediaManager.O().addSoundPool(R.raw.mole_come_out_04); // 3
		MediaManager.O().addSoundPool(R.raw.mole_come_out_05); // 4
		MediaManager.O().addSoundPool(R.raw.mole_come_out_06); // 5
		MediaManager.O().addSoundPool(R.raw.mole_die_wooick); // 6
		MediaManager.O().addSoundPool(R.raw.mole_hammer); // 7
		MediaManager.O().addSoundPool(R.raw.mole_hit_helmet); // 8
		MediaManager.O().addSoundPool(R.raw.mole_rabbit_laugh_01); // 9
		MediaManager.O().addSoundPool(R.raw.mole_rabbit_laugh_02); // 10
		MediaManager.O().addSoundPool(R.raw.mole_shit); // 11
		MediaManager.O().addSoundPool(R.raw.mole_phase_changed); // 12
		MediaManager.O().addSoundPool(R.raw.mole_finishing); // 13
		TSDelay.Delay("MoleActivity",100L);
		// bExit is set only by onPause when the activity is finishing, so the initial ad message
		// is skipped in that case.
		if(!bExit){
			mAdHandler.sendEmptyMessage(-1);
		}
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			applyColors();
		}
	}
	/**
	 * Only on Lollipop and later; it runs on every focus gain so the bars keep the game's
	 * background color.
	 */
	private void applyColors() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.setStatusBarColor(getResources().getColor(R.color.bg_mole));
			window.setNavigationBarColor(getResources().getColor(R.color.bg_mole));
		}
	}
	/**
	 * Convert design coordinates to screen pixels using Global's dw and dh scale factors.
	 */
	public float GlobalX(float value){return value*Global.O().dw;}
	public float GlobalY(float value){return value*Global.O().dh;}
	
	private String getRText(int id) {
		return Global.O().getContext().getResources().getString(id);
	}
	
	
	@Override
	protected void onResume(){ 
		super.onResume();

		// Resumes the bitmaps with group argument 1, the same value that onPause passes when
		// recycling.
		BitmapManagerOld.O().onResume(this, 1);
		moleView.setAppResume();

		MediaManager.O().playBGM(R.raw.bgm_nangoku_for_mole);

	}
	
	@Override
	protected void onPause(){ 
		super.onPause();

		MediaManager.O().pauseBGM();
		moleView.setAppPause();
		// The dialog exists only when ads are enabled, hence the null check.
		if(progDlg!=null)progDlg.cancel();

		// Shared game state and bitmaps are released only on a real exit, not on an ordinary
		// pause.
		if (isFinishing()) {
			bExit = true;

			MoleGlobal.release();
			BitmapManagerOld.O().recycleAllBitmap(1);

		}
	}
	
	@Override
	protected void onDestroy(){ 
		super.onDestroy();
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is delegated wholly to the view; its return value decides whether the event
        // is consumed.
        return moleView.onKeyDown(keyCode, event);
    }
}
