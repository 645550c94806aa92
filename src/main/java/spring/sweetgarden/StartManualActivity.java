/*
 * Runs the app's first screen in one of two modes, chosen by the boolean intent extra "FROM_GAME".
 * On a normal launch it shows a seven-page start guide and a progress dialog. A worker thread asks
 * TSRegisterAccount and Global for the account and user-data state, then posts message codes that
 * the main-thread handlers turn into layout changes, dialogs or a delayed switch to the manual
 * layout. A sign-up form sends the typed name through loadUserDB on another worker thread. When
 * launched from the game, it only pages through manual images and never touches the network.
 */
package spring.sweetgarden;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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

import spring.sweetgarden.db.DataManager;

import ts.game.global.Global;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.network.TSGetLoadUser;
import ts.util.network.TSRegisterAccount;
import ts.util.userinterface.TSDialog;

/**
 * Screen state lives in fields shared by the UI thread and the worker threads started in onCreate
 * and by the save button; those threads report back by posting message codes to the handlers
 * defined below.
 */
public class StartManualActivity extends AppCompatActivity {

	/**
	 * Used as the log tag and also passed to TSDelay.Delay.
	 */
	private final String TAG				= "StartActivity"; 

	// DB 변수
	private TSRegisterAccount registerAccount;	        // TSRegisterAccount Class

	// resource
	private ProgressDialog progDlg;

	/**
	 * chkBox and agree_check are both looked up from R.id.agree_check, and agreeBtn and agree_btn
	 * from R.id.agree_btn, so each pair refers to one view.
	 */
	private CheckBox chkBox;
	private Button agreeBtn;
	private LinearLayout agreementLayout;

	private EditText editID;
	private EditText editRecommend;

	private FrameLayout mainLayout;
	/**
	 * Found only in the first-launch layout, so it stays null when bFromGame is true.
	 */
	private FrameLayout manualFisrtLayout;
	private FrameLayout manualLayout;
    private FrameLayout buttonLayout;
	private ImageView manualView;
	
	private ImageButton ibManual_Left_Btn;
	private ImageButton ibManual_Right_Btn;
	
	private LinearLayout loadLayout;
    
	private CheckBox agree_check;
    private Button agree_btn;
	private Button save_user_button;

	/**
	 * Starts at -1 so the first right-arrow press lands on image 0; the arrow listeners clamp it
	 * to 0..12 from the game and 0..4 on first launch.
	 */
	private int iManualCnt = -1;

	/**
	 * Scale factors against an 800x480 reference, set in initDisplayRate; for a 1600x960 display
	 * both are 2.0, so GlobalX(100) gives 200.
	 */
	float dw, dh;

	// Firebase Log
	private FirebaseAnalytics mFirebaseAnalytics;	        // FirebaseAnalytics Class

	/**
	 * Gates the manual arrow buttons; logoHandler sets it once the manual first layout is shown,
	 * and the from-game path sets it at once.
	 */
	private boolean bFinishLogo = false;
	
	private Activity _startActivity;

	/**
	 * Read once in onCreate; it picks the layout, the button ids and which branch setManualImage
	 * takes.
	 */
	private boolean bFromGame = false;


	/**
	 * Must match the length of arGuideImage and the cases in initGuideStart_Text, which cover
	 * indexes 0 to 6.
	 */
	private int iGuideImageLen		= 7;
	private int iGuideImageCurrent	= 0;
	private TextView 	guideStartTextView;
	private ImageView 	guideStartImageView;
	private Button 		buttonGuild_Left;
	private Button 		buttonGuild_Right;
	/**
	 * Indexed by iGuideImageCurrent; the first and sixth entries use the same drawable, so two
	 * pages share an image but not a text.
	 */
	private int[] arGuideImage = {
			R.drawable.guide_start_phone_00
		,	R.drawable.guide_start_phone_02
		,	R.drawable.guide_start_phone_03
		,	R.drawable.guide_start_phone_04
		,	R.drawable.guide_start_phone_05
		,	R.drawable.guide_start_phone_00
		,	R.drawable.guide_start_phone_07
	};
	private Button 		buttonManualFirst;
	private Button 		buttonManualQna;
	private Button 		buttonTermsOfService;
	private Button 		buttonPrivacyPolicy;


	/**
	 * Message codes for msgHandler's switch; they only need to differ from one another and from
	 * the literal codes in that switch.
	 */
	private final int MESSAGE_ID_NEET_MORE_CHARACTOR	= 3314400;
	private final int VISIBLE_AGREEMENT_LAYOUT			= 3314410;
	private final int VISIBLE_LOAD_LAYOUT				= 3314420;
	private final int VISIBLE_MANUAL_LAYOUT				= 3314430;
	private final int PROGRESS_DIALOG_GONE				= 3314440;
	private final int POPUP_SERVER_MAINTENANCE			= 3314450;
	private final int ALERT_LOAD_USER_DB_TRY_AGAIN		= 3304022;
	private final int ALERT_NETWORK_CONNECTION_FAILED	= 3403023;
	private final int PROGRESS_BAR_DISMISS				= 2020203;
	private final int TS_DIALOG_LOAD_FAILED				= 2030402;
	private final int TS_DIALOG_USER_NAME_DUPLICATE		= 2030403;
	private final int GONE_LOAD_LAYOUT                  = 4040231;
	private final int TS_DIALOG_RECOMMEND_NAME_NO_THERE	= 203043;
	private final int VISIBLE_MANUAL_FIRST_LAYOUT       = 3333333;

	/**
	 * Request code handed to requestPermissions in checkPermission.
	 */
	private final int MY_PERMISSION_REQUEST_STORAGE		= 0x800;
	
	/**
	 * Built once in initAlertDialog and shown from msgHandler; they exist only on the first-launch
	 * path.
	 */
	private Dialog tsDialogSaveUserDate;
	private Dialog tsDialogLoadFailed;
	private Dialog tsDialogNameDuplicate;
	private Dialog tsDialogNoRecommend;
	private Dialog tsDialogServerMaintenance;

	/**
	 * Kept as builders, so each show() call in msgHandler creates a fresh dialog.
	 */
	private AlertDialog.Builder alertLoadUserDBSuccess;
	private AlertDialog.Builder alertLoadUserDBTryAgain;
	private AlertDialog.Builder alertNetworkConnectionFailed;

	/**
	 * Hand-off fields for progHandler: the overloads of showProgressDialog write one before
	 * posting, so two quick calls leave the handler reading the later value for both messages.
	 */
	private String strProgressMsg;
	private int iProgressMsg;
	
	/**
	 * Application context, not the activity; starting an activity from it needs
	 * FLAG_ACTIVITY_NEW_TASK, as the mail case in msgHandler adds.
	 */
	private Context mContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		_startActivity = this;

		// Must be set before onResume, where FirebaseLogEvent_SCREEN uses it.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Cleared again in onPause.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mContext = getApplicationContext();

		// Runs before either layout is set, so Global has the display size before any other code
		// reads it.
		initDisplayRate();

		// Main View
		Intent tsGardenIntent = getIntent();
		// Defaults to false, so a launch without the extra takes the first-launch path.
		bFromGame = tsGardenIntent.getBooleanExtra("FROM_GAME", false);

		if (!bFromGame) {
			// Global and DataManager get the context before anything below uses them, including
			// the background thread.
			Global.O().setContext(mContext);
			DataManager.O().setContext(mContext);
			
			Global.O().checkARM(this);
			
			// 매뉴얼 시작
			setContentView(R.layout.start_layout_new);
			TextView signUpText1	= (TextView) findViewById(R.id.start_sign_up_text_1);
			TextView signUpText2	= (TextView) findViewById(R.id.start_sign_up_text_2);

			// progDlg must exist before showProgressDialog, because progHandler dereferences it
			// when the posted message runs after onCreate returns.
			progDlg = new ProgressDialog(this);
			progDlg.setMessage(getResources().getString(
					R.string.message_network_connecting));
			progDlg.setCancelable(false);

			showProgressDialog(R.string.message_network_connecting);

			// Must run before the worker thread starts, since msgHandler calls show() on the
			// dialog fields this fills in.
			initAlertDialog();

			agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
			chkBox = (CheckBox) findViewById(R.id.agree_check);
			agreeBtn = (Button) findViewById(R.id.agree_btn);

			loadLayout = (LinearLayout) findViewById(R.id.load_layout);
			
			mainLayout = (FrameLayout) findViewById(R.id.manual_main_layout);
			mainLayout.setBackgroundResource(R.drawable.guide_start_bg);
			
			manualFisrtLayout = (FrameLayout) findViewById(R.id.manual_first_layout);

			manualLayout = (FrameLayout) findViewById(R.id.manual_layout);
			
			// 튜토리얼
			guideStartImageView = (ImageView) findViewById(R.id.guide_start_imageview);
			// The guide opens on page 0; the text comes from initGuideStart_Text for the current
			// index.
			guideStartImageView.setImageResource(R.drawable.guide_start_phone_00);
			guideStartTextView = (TextView) findViewById(R.id.guide_start_textview);
			guideStartTextView.setText(initGuideStart_Text());
			buttonGuild_Left = (Button) findViewById(R.id.button_guide_start_left);
			buttonGuild_Left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Pressing left on page 0 clamps to 0 and redraws the same page.
					iGuideImageCurrent--;
					if (iGuideImageCurrent < 0) {
						iGuideImageCurrent = 0;
					}
					// Any left press leaves the last page, so the right button goes back to its
					// "next" label.
					buttonGuild_Right.setText(R.string.button_next);
					guideStartImageView.setImageResource(arGuideImage[iGuideImageCurrent]);
					guideStartTextView.setText(initGuideStart_Text());
				}
			});
			buttonGuild_Right = (Button) findViewById(R.id.button_guide_start_right);
			buttonGuild_Right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// From page 6 a right press makes the index 7, which is clamped back to 6 and
					// opens a confirm dialog: OK ends the activity, Cancel stays on page 6.
					iGuideImageCurrent++;
					if (iGuideImageCurrent >= iGuideImageLen) {
						iGuideImageCurrent = iGuideImageLen - 1;
						
						TSDialog.Builder alertDialog = new TSDialog.Builder(_startActivity);
						alertDialog
								.setTitle(R.string.app_name)
								.setMessage(R.string.guide_start_popup)
								.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								})
								.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						TSDialog.showTSDialog(alertDialog);

					} else if (iGuideImageCurrent == (iGuideImageLen - 1)) {
						buttonGuild_Right.setText(R.string.button_guide_goto_home);
					}
					guideStartImageView.setImageResource(arGuideImage[iGuideImageCurrent]);
					guideStartTextView.setText(initGuideStart_Text());
				}
			});

			buttonLayout = (FrameLayout) findViewById(R.id.manual_button);

			manualView = (ImageView) findViewById(R.id.manual_view);
			manualView.setImageResource(R.drawable.manual_widget_install_android8);

			// Binds the arrow, agreement and save buttons; editID and editRecommend are assigned
			// just after, which works because they are read only inside click listeners.
			initButton();
			
			editID = (EditText) findViewById(R.id.editText_Id);
			editRecommend = (EditText) findViewById(R.id.editText_recommend);
			
			registerAccount = new TSRegisterAccount(mContext,
					"spring.sweetgarden", Global.getMarketName());
			
			// Account and server calls run off the main thread; every outcome goes back through
			// msgHandler or finishLoadHandler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					TSDelay.Delay(TAG, 100);
					// Trimmed so trailing whitespace does not defeat the string comparisons below.
					String result = registerAccount.initAccount().trim();
					TSLog.e("CHECK", this, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
					TSLog.e("CHECK", this, "initAccount() result : " + result);
					TSLog.e("CHECK", this, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
					// Result strings: "100" shows the maintenance popup, "1" or "11" continue
					// loading, "9" goes to the agreement step, and anything else shows the
					// connection-failed alert.
					if (result.equalsIgnoreCase("100")) { // server maintenance
						msgHandler.sendEmptyMessageDelayed(POPUP_SERVER_MAINTENANCE, 1);
					} else if (result.equalsIgnoreCase("1") || result.equalsIgnoreCase("11")) { // network connection success
						// With no local DB, server state decides: 10000 leads to finishLoadHandler
						// (10), then logoHandler, then the manual first layout; 20000 shows the
						// sign-up load layout; 30000 shows the failure alert; any other value only
						// dismisses the progress dialog.
						if (!DataManager.O().checkDBGenerated()) {
							int iRState = Global.O().loadUserDataFromServer(1);
							TSLog.v("CHECK", this, "iRState: " + iRState);
							switch (iRState) {
								case 10000:
									finishLoadHandler.sendEmptyMessageDelayed(10, 100);
									break;
								case 20000:
									msgHandler.sendEmptyMessage(VISIBLE_LOAD_LAYOUT);
									break;
								case 30000:
									TSLog.v("CONNECTION", this, "CONNECTION_FAIL B1");
									msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
									break;
							}
						} else {
							finishLoadHandler.sendEmptyMessageDelayed(10, 100);
						}
					} else if (result.equalsIgnoreCase("9")) { //show agreement layout
						msgHandler.sendEmptyMessage(VISIBLE_AGREEMENT_LAYOUT);
					} else {
						TSLog.v("CONNECTION", this, "CONNECTION_FAIL B2 - result : " + result);
						msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
					}
					// Runs on every branch, called directly on this worker thread; if dismiss
					// throws, dismissProgressDialog catches it and makes the dialog cancelable.
					dismissProgressDialog();
				}
			}).start();
		} else {
			// 게임중에 매뉴얼보여주기
			setContentView(R.layout.start_manual_layout);
			
			// The from-game layout uses its own ids; progDlg, the dialogs and registerAccount are
			// never created on this path.
			manualLayout = (FrameLayout) findViewById(R.id.manual_layout_from_game);

			buttonLayout = (FrameLayout) findViewById(R.id.manual_button_from_game);

			manualView = (ImageView) findViewById(R.id.manual_view_from_game);
			manualView.setImageResource(R.drawable.sweet_garden_manual_2);

			initButtonFromGame();
			// No logo step runs here, so the arrows are enabled at once.
			bFinishLogo = true;
		}
	}

	/**
	 * Maps iGuideImageCurrent to a guide string: index 3 gives guide_start_04, and 0 or any value
	 * outside 1..6 falls back to guide_start_01.
	 */
	public int initGuideStart_Text() {
		int textRes = R.string.guide_start_01;
		switch (iGuideImageCurrent) {
		case 1:
			textRes = R.string.guide_start_02;
			break;
		case 2:
			textRes = R.string.guide_start_03;
			break;
		case 3:
			textRes = R.string.guide_start_04;
			break;
		case 4:
			textRes = R.string.guide_start_05;
			break;
		case 5:
			textRes = R.string.guide_start_06;
			break;
		case 6:
			textRes = R.string.guide_start_07;
			break;
		default:
			break;
		}
		return textRes;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplied on every focus gain, so returning from a dialog or another window restores the
		// bar colours.
		if (hasFocus) {
			this.applyColors();
		}
	}

	private void applyColors() {
		// The colours are set on API 21 and above, where the window colour setters exist.
		if (Build.VERSION.SDK_INT >= 21) {
			final Window window = getWindow();
			window.setStatusBarColor(getResources().getColor(R.color.bg_notification));
			window.setNavigationBarColor(getResources().getColor(R.color.bg_notification));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseLogEvent_SCREEN();
	}

	
	@SuppressWarnings("deprecation")
	public void initDisplayRate(){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		final int iDisplayWidth = dm.widthPixels;
		final int iDisplayHeight = dm.heightPixels;

		Global.O().setDisplaySize(iDisplayWidth, iDisplayHeight);
		
		dw = iDisplayWidth;
		dh = iDisplayHeight;
		
		dw /= 800;
		dh /= 480;
	}
	
	/**
	 * Convert coordinates on the 800x480 reference into pixels on this display.
	 */
	public float GlobalX(float a_x) { return a_x*dw; }
	public float GlobalY(float a_y) { return a_y*dh; }

	@Override
	protected void onPause() {
		super.onPause();    
		
		// Pairs with the flag added in onCreate.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if(!bFromGame){
			if(progDlg != null){
			// Cancels the dialog so it is not left attached to a finishing activity.
			progDlg.cancel();
			}

			WidgetGame_1x1.initWidgetAll(this, false);
		}

		// Every pause ends the screen on both paths, including when msgHandler opens the mail app
		// or a browser.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
    /**
     * Called on the save worker thread. The server result decides the message: 1000 means the
     * recommender name is unknown, 0 means the name is taken, 1 means the data is loaded, 100
     * means the load failed; any other value posts nothing here, and the caller's
     * PROGRESS_BAR_DISMISS still closes the dialog.
     */
    private void loadUserDB(String name, String recommendName) {
        TSGetLoadUser getLoadUser = new TSGetLoadUser();
        int iResult;
        iResult = Global.O().saveUserDataToServerFirst(name, recommendName);

		TSLog.v("StartActivity", this, "iResult : " + iResult);

        if ( iResult == 1000 )
        {
        	msgHandler.sendEmptyMessage(TS_DIALOG_RECOMMEND_NAME_NO_THERE);
        }
        else if (iResult == 0) {
            msgHandler.sendEmptyMessage(TS_DIALOG_USER_NAME_DUPLICATE);
        } 
        else if (iResult == 1) {
        	getLoadUser = new TSGetLoadUser();
            // Argument 2 selects the load mode in TSGetLoadUser; a false return dismisses the
            // progress dialog and posts message 0.
            if (!getLoadUser.loadServer_Sweetgarden(2)) {
                dismissHandlerProgressDialog();
                msgHandler.sendEmptyMessage(0);
            } else {
                String[] userData = getLoadUser.getUser();
                String[][] plantData = getLoadUser.getPlant();
                int iPlantCnt = getLoadUser.getPlantCnt();
                
                // A null first user field means no user record came back, so the retry alert is
                // shown instead of writing the DB.
                if (userData[0] == null) {
                    dismissHandlerProgressDialog();
                    msgHandler.sendEmptyMessage(ALERT_LOAD_USER_DB_TRY_AGAIN);
                } else {
                    // user D/B
                	DataManager.O().makeUserData(userData);
                    // plant D/B
                    for (int i = 0; i < iPlantCnt; i++) {
                        DataManager.O().makePlantInServer(plantData[i]);
                    }
                    // User Plant 생성 마무리
                    DataManager.O().saveUserTotalPlant(iPlantCnt);
                    dismissHandlerProgressDialog();
                    msgHandler.sendEmptyMessage(GONE_LOAD_LAYOUT);
                    // The manual first layout appears about 1600 ms later: 1500 ms here plus the
                    // 100 ms finishLoadHandler adds before logoHandler.
                    finishLoadHandler.sendEmptyMessageDelayed(10, 1500);
                }
            }
        } else if (iResult == 100) {
            dismissHandlerProgressDialog();
            msgHandler.sendEmptyMessage(TS_DIALOG_LOAD_FAILED);
        } 
    }

	
	/**
	 * The AlertDialog builders create a new dialog on each show, while the TSDialogs are created
	 * once here and reused; all are non-cancelable, so only their buttons close them.
	 */
	private void initAlertDialog(){
        alertLoadUserDBSuccess = new AlertDialog.Builder(this);
        alertLoadUserDBSuccess.setCancelable(false);
        alertLoadUserDBSuccess.setTitle(R.string.title_network_server);
        alertLoadUserDBSuccess.setMessage(R.string.message_network_got_data);
        alertLoadUserDBSuccess.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertLoadUserDBTryAgain = new AlertDialog.Builder(this);
        alertLoadUserDBTryAgain.setCancelable(false);
        alertLoadUserDBTryAgain.setTitle(R.string.title_network_server);
        alertLoadUserDBTryAgain.setMessage(R.string.message_network_connecting_gaile_retry);
        alertLoadUserDBTryAgain.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // OK only closes the alert so the user can try saving again; Cancel ends the activity.
        alertLoadUserDBTryAgain.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.dismiss();
                finish();
            }
        });

        alertNetworkConnectionFailed = new AlertDialog.Builder(this);
        alertNetworkConnectionFailed.setCancelable(false);
        alertNetworkConnectionFailed.setTitle(R.string.title_network_server);
        alertNetworkConnectionFailed.setMessage(R.string.message_network_connect_fail);
        // OK ends the activity, since the screen cannot go on without the server.
        alertNetworkConnectionFailed.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

		tsDialogSaveUserDate = null;
		TSDialog.Builder saveUserDate = new TSDialog.Builder(this);
        saveUserDate
        	.setTitle(R.string.title_network_server)
        	.setMessage(R.string.message_network_more_id_charator)
        	.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
               	 	dialog.dismiss();
        		}
        	});
		// Created once here and shown again on each too-short ID.
		tsDialogSaveUserDate = saveUserDate.create();
        tsDialogSaveUserDate.setCancelable(false);
        
		tsDialogLoadFailed = null;
		TSDialog.Builder loadFailedDatabase = new TSDialog.Builder(this);
        loadFailedDatabase
        	.setTitle(R.string.title_network_server)
        	.setMessage(R.string.message_network_load_failed)
        	.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
               	 	dialog.dismiss();
        		}
        	});
		tsDialogLoadFailed = loadFailedDatabase.create();
        tsDialogLoadFailed.setCancelable(false);
        
		tsDialogNameDuplicate = null;
		TSDialog.Builder nameDuplicate = new TSDialog.Builder(this);
        nameDuplicate
        	.setTitle(R.string.title_network_server)
        	.setMessage(R.string.message_name_duplicate)
        	.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
               	 	dialog.dismiss();
        		}
        	});
		tsDialogNameDuplicate = nameDuplicate.create();
        tsDialogNameDuplicate.setCancelable(false);
        
        tsDialogNoRecommend = null;
		TSDialog.Builder recommendNameDup = new TSDialog.Builder(this);
        recommendNameDup
        	.setTitle(R.string.title_network_server)
        	.setMessage(R.string.message_no_recommend_user_name)
        	.setPositiveButton(R.string.ok, 
        			new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
               	 	dialog.dismiss();
        		}
        	});
        tsDialogNoRecommend = recommendNameDup.create();
        tsDialogNoRecommend.setCancelable(false);
        
        tsDialogServerMaintenance = null;
		TSDialog.Builder serverMaintenance = new TSDialog.Builder(this);
        serverMaintenance
        	.setTitle(R.string.title_network_server)
        	.setMessage(R.string.message_server_maintanance)
        	.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        		// Maintenance leaves no way forward, so OK also ends the activity.
        		public void onClick(DialogInterface dialog, int id) {
               	 	dialog.dismiss();
               	 	finish();
        		}
        	});
        tsDialogServerMaintenance = serverMaintenance.create();
        tsDialogServerMaintenance.setCancelable(false);
	}
	
	 /**
	  * Created with the no-argument Handler constructor while the activity is built on the main
	  * thread, so it runs on the main looper; worker threads post here for anything that touches
	  * views.
	  */
	 private Handler msgHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what)
            {
                // Posted when the ID has fewer than 2 characters.
                case MESSAGE_ID_NEET_MORE_CHARACTOR:
                    tsDialogSaveUserDate.show();
                    break;

                // Either locale leads to clickAgreeButton, which goes on to the load layout.
                case VISIBLE_AGREEMENT_LAYOUT:
                	Locale langKRLocale	= mContext.getResources().getConfiguration().locale;
                	String country	= langKRLocale.getCountry();
                	String language	= langKRLocale.getLanguage();
                	
                	if( country.equalsIgnoreCase("KR") && language.equalsIgnoreCase("ko") ){
                	  	clickAgreeButton();
                  	}
                	else {
                		clickAgreeButton();
                	}
                	break;
                  
                case VISIBLE_LOAD_LAYOUT:
                	loadLayout.setVisibility(View.VISIBLE);
                	break;
                // Switches from the first manual page to the paged manual with its arrow buttons.
                case VISIBLE_MANUAL_LAYOUT:
                	manualLayout.setVisibility(View.VISIBLE);
                	buttonLayout.setVisibility(View.VISIBLE);
                	manualFisrtLayout.setVisibility(View.GONE);
                	break;
                case PROGRESS_DIALOG_GONE:
                	dismissHandlerProgressDialog();
                	break;
                case POPUP_SERVER_MAINTENANCE:
                	tsDialogServerMaintenance.show();
                	break;
                case ALERT_LOAD_USER_DB_TRY_AGAIN:
                    alertLoadUserDBTryAgain.show();
                    break;
                case ALERT_NETWORK_CONNECTION_FAILED:
                	TSLog.v("CONNECTION", this, "CONNECTION FAIL DIALOG SHOW");
                	alertNetworkConnectionFailed.show();
                    break;
                // Posted by the save thread after loadUserDB returns, whatever the result.
                case PROGRESS_BAR_DISMISS:
                    progDlg.dismiss();
                    break;
                case TS_DIALOG_LOAD_FAILED:
                	tsDialogLoadFailed.show();
                	break;
                case TS_DIALOG_USER_NAME_DUPLICATE:
                	tsDialogNameDuplicate.show();
                	break;
                case GONE_LOAD_LAYOUT:
                	loadLayout.setVisibility(View.GONE);
                	break;
                case TS_DIALOG_RECOMMEND_NAME_NO_THERE:
                	tsDialogNoRecommend.show();
                	break;
                case VISIBLE_MANUAL_FIRST_LAYOUT:
                	manualFisrtLayout.setVisibility(View.VISIBLE);
                	break;
				// Opens a mail composer with the support address, the QnA subject and the stored
				// user name in the body; NEW_TASK is needed because mContext is the application
				// context.
				case 14400800: // QnA mail
					Uri uri;
					uri = Uri.parse("mailto:support@mail.example");
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.qna_subject));
					intent.putExtra(Intent.EXTRA_TEXT, "ID : " + DataManager.O().loadUserName() + "\n" + "\n-");
					mContext.startActivity(intent);
					break;
				// A Korean locale (country KR and language ko) opens one terms page; every other
				// locale opens the other.
				case 14400810: // Terms of Service
					Locale getLocale	= mContext.getResources().getConfiguration().locale;
					String getCountry	= getLocale.getCountry();
					String getLanguage	= getLocale.getLanguage();

					if(  getCountry.equalsIgnoreCase("KR") && getLanguage.equalsIgnoreCase("ko")  )
					{
						uri = Uri.parse("http://community.example/board/3"); //이용약
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
					else
					{
						uri = Uri.parse("http://community.example/board/7"); //이용약
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
					break;
				// Same locale test as the terms case, choosing between the two privacy pages.
				case 14400820: // Privacy Policy
					Locale getLocale1	= mContext.getResources().getConfiguration().locale;
					String getCountry1	= getLocale1.getCountry();
					String getLanguage1	= getLocale1.getLanguage();

					if(  getCountry1.equalsIgnoreCase("KR") && getLanguage1.equalsIgnoreCase("ko")  )
					{
						uri = Uri.parse("http://community.example/board/4"); //개인약관
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
					else
					{
						uri = Uri.parse("http://community.example/board/6"); //개인약관
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
					break;
            }
        }
    };
    
	 /**
	  * What 0 dismisses progDlg on the main thread, for dismissHandlerProgressDialog; what 10
	  * starts the manual after 100 ms more; other codes are ignored.
	  */
	 Handler finishLoadHandler  =  new Handler(){
	        public void handleMessage(Message msg) {
	            if(msg.what == 0){
	                progDlg.dismiss();
	            }else if (msg.what == 10) {
	        		logoHandler.sendEmptyMessageDelayed(0, 100);
	    		}
	        }
	    };
		/**
		 * Any message shows the manual first layout and then enables the manual arrows.
		 */
		Handler logoHandler = new Handler() {
			public void handleMessage(Message msg) {
				msgHandler.sendEmptyMessage(VISIBLE_MANUAL_FIRST_LAYOUT); // 일단 매뉴얼 실행.
				bFinishLogo = true;
			}
		};
    /**
     * Called on the main thread; the load layout becomes visible only when msgHandler handles the
     * posted message, after this method returns.
     */
    private void clickAgreeButton() {

		progDlg.setMessage(getResources().getString(R.string.message_network_connecting));
		progDlg.show();

		msgHandler.sendEmptyMessage(VISIBLE_LOAD_LAYOUT);

		dismissProgressDialog();
	}
	/**
	 * On what 1 it hides the agreement layout and repeats the server load with argument 2, waiting
	 * 1500 ms instead of 100 ms before the manual; any other code shows a failure toast and closes
	 * the dialog.
	 */
	Handler registerHandler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                // 약관동의 레이아웃 release
                agreementLayout.setVisibility(View.GONE);
                
                showProgressDialog(R.string.message_network_connecting);

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        if (!DataManager.O().checkDBGenerated()) {
                            switch (Global.O().loadUserDataFromServer(2)) {
                                case 10000:
                                    finishLoadHandler.sendEmptyMessageDelayed(10, 1500);
                                    break;
                                case 20000:
                                    msgHandler.sendEmptyMessage(VISIBLE_LOAD_LAYOUT);
                                    break;
                                case 30000:
                                    TSLog.v("CONNECTION", this, "CONNECTION_FAIL A");
                                    msgHandler.sendEmptyMessage(ALERT_NETWORK_CONNECTION_FAILED);
                                    break;
                            }
                        } else {
                            finishLoadHandler.sendEmptyMessageDelayed(10, 1500);
                        }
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
	 * The from-game arrows: starting from -1, the first right press shows image 0, and the
	 * thirteenth reaches 12, where setManualImage ends the activity.
	 */
	public void initButtonFromGame() {
		ibManual_Left_Btn = (ImageButton) findViewById(R.id.manual_left_btn_from_game);
		ibManual_Left_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Presses before the manual is ready are ignored.
				if(bFinishLogo == true){
					iManualCnt--;
					if(iManualCnt < 0){
						iManualCnt = 0;
					}
					setManualImage(iManualCnt);
				}
			}
		});
		ibManual_Right_Btn = (ImageButton) findViewById(R.id.manual_right_btn_from_game);
		ibManual_Right_Btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(bFinishLogo == true){
							iManualCnt++;
							if(iManualCnt > 12){
								iManualCnt = 12;
							}
							setManualImage(iManualCnt);
						}
					}
				});
	}
	/**
	 * What 0 shows strProgressMsg, what 1 shows the string resource iProgressMsg; any exception
	 * while showing is caught and printed so it does not escape the handler.
	 */
	private Handler progHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    progDlg.setMessage(strProgressMsg);
                    progDlg.setCancelable(false);
                    progDlg.show();
                } else if (msg.what == 1) {
                	
                    progDlg.setMessage(mContext.getResources().getString(iProgressMsg));
                    progDlg.setCancelable(false);
                    progDlg.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
	/**
	 * The first-launch arrows clamp at 4, but setManualImage ignores the index off the game path,
	 * so every enabled press opens the install-widget dialog.
	 */
	public void initButton() {
		ibManual_Left_Btn = (ImageButton) findViewById(R.id.manual_left_btn);
		ibManual_Left_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(bFinishLogo == true){
					iManualCnt--;
					if(iManualCnt < 0){
						iManualCnt = 0;
					}
					setManualImage(iManualCnt);
				}
			}
		});
		ibManual_Right_Btn = (ImageButton) findViewById(R.id.manual_right_btn);
		ibManual_Right_Btn
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(bFinishLogo == true){
							iManualCnt++;
							if(iManualCnt > 4){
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
                // The agree button is shown only while the box is checked.
                if(chkBox.isChecked()){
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
                // Counts the characters typed: "a" shows the too-short dialog, "ab" starts the
                // save.
                if(editID.length() < 2){
                    msgHandler.sendEmptyMessage(MESSAGE_ID_NEET_MORE_CHARACTOR);
                } else {
                	showProgressDialog(R.string.message_network_connecting);
                	
                    // The server save runs off the main thread; the dialog closes when
                    // PROGRESS_BAR_DISMISS reaches msgHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadUserDB(editID.getText().toString(), editRecommend.getText().toString());
                            msgHandler.sendEmptyMessage(PROGRESS_BAR_DISMISS);
                        }
                    }).start();
                    TSDelay.Delay(TAG, 200);

                }
            }
        });
	}
	/**
	 * From the game, index i shows sweet_garden_manual_(i+3) for 0..11, e.g. 5 shows manual_8, and
	 * 12 ends the activity; on first launch it always asks to install the widget, and OK ends the
	 * activity.
	 */
	public void setManualImage(int iManualCnt) {
		if (bFromGame) {
			switch (iManualCnt) {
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
				case 12:
					finish();
					break;
			}
		}
		else {
			TSDialog.Builder alertDialog = new TSDialog.Builder(this);
			alertDialog.
					setTitle(R.string.app_name).
					setMessage(R.string.need_to_install_widget).
					setPositiveButton(R.string.ok, 
							new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).
							setNegativeButton(R.string.cancel, 
									new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
			TSDialog.showTSDialog(alertDialog);
		}
	}
	/**
	 * Both overloads store the message and post to progHandler, so they can be called from any
	 * thread while the dialog is shown on the main thread.
	 */
	public void showProgressDialog(String strProgressMsg) {
		
		this.strProgressMsg = strProgressMsg;
		progHandler.sendEmptyMessage(0);
	}
	public void showProgressDialog(int iProgressMsg) {
		
		this.iProgressMsg = iProgressMsg;
		progHandler.sendEmptyMessage(1);
	}

	/**
	 * Dismisses at once on the calling thread; if that fails, the dialog is made cancelable so the
	 * user can still close it with back.
	 */
	public void dismissProgressDialog() {

		try {
			progDlg.dismiss();
		} catch (Exception e) {
			progDlg.setCancelable(true);
			e.printStackTrace();
		}
	}
	/**
	 * Posts the dismissal to finishLoadHandler so a worker thread can close the dialog through the
	 * main thread.
	 */
	public void dismissHandlerProgressDialog() {
		finishLoadHandler.sendEmptyMessage(0);
	}
	// 동적권한부여 --------------------------------------------------------------
	// ---> 권한이 하나라도 부여되지 않았다면, 부여되지 않은 권한들을 한꺼번에 요청한다.
	public void checkPermission()
	{
		// ---> 허용권한을 한꺼번에 Request 하기위한 퍼미션 을 요청한다.
		String[] permissions = {
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, 
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.GET_ACCOUNTS
		};

		// ---> 초기 정상적인 권한 부여상태일 가능성을 나타낸다.
		boolean	permissionFlag = true;
		
		Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다!");
		Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		
		// ---> 권한이 필요한 동적권한들에 대해 하나라도 권한이 체크되어 있지 않은상태라면 모두 권한요청처리해 버린다.
		for (String permission : permissions) {
			// Granted permissions are skipped until the first missing one is found.
			if ( PermissionChecker.checkSelfPermission( this, permission ) == PermissionChecker.PERMISSION_GRANTED ) {
				continue;
			}
			
			// On the first missing permission it collects all the missing ones and requests them
			// in one call, then breaks; with both storage permissions missing, that is one request
			// listing both.
			permissionFlag = false;
			
			ArrayList<String> mNeededPermissions = new ArrayList<String>();  // ---> 필요한 권한들을 배열로 작성하기 위함.
    		 
    		// ---> 권한이 부여되지 않은 권한들과 함께 다음을 통해 한꺼번에 권한 부여를 진행한다.
    		for (String p:permissions) {
    			int result = PermissionChecker.checkSelfPermission(this,p);
    			
    			if ( result != PermissionChecker.PERMISSION_GRANTED ) {
    				mNeededPermissions.add(p);
    	        }
    		}
    		 
    		// requestPermissions exists only from API 23 (M).
    		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )  {
    			this.requestPermissions( mNeededPermissions.toArray( new String[mNeededPermissions.size()] ), MY_PERMISSION_REQUEST_STORAGE);
    	    }
			break;
		}
		
		// ---> 모든 필요한 동적권한만큼 부여된 상태라면 모든 진행은 끝났다.
		if ( permissionFlag ) {
			Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
			Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다! ---> 그리고 모두다 허가 되어 있다. ( OK )");
			Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		} else {
			Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
			Log.e(TAG, "■ 안드로이드 OS 버전이 M 이상이다! ---> 그리고 모두다 허가 되지 않았음 ( Bad )");
			Log.e(TAG, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		}
	}

	/**
	 * Runs from onResume, so a screen event is logged on every resume, using the instance set in
	 * onCreate.
	 */
	public void FirebaseLogEvent_SCREEN(){
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SCREEN_START_APP_MANUAL");
		mFirebaseAnalytics.logEvent("SCREEN_START_APP_MANUAL", bundle);
	}

}
