/*
 * Runs the app's start screen on a SurfaceView. A render thread, GamsStartThread, repeatedly
 * updates and draws a list of button and panel objects. Touches and key presses go either to those
 * objects or to ACTION, which turns a button code into an activity launch, a stored setting
 * change, a background network job, or a message to one of four Handlers that do the UI work on
 * the main thread. The constructor builds the objects, prepares a maintenance dialog and starts a
 * thread that sends version data to a server and applies the settings it returns. The flags that
 * thread sets, together with ad loading, decide when the loading progress dialog closes. The
 * render thread and the main thread share arTSControl, which the draw loop and the reward removal
 * both lock through mHolder, and the bExit, bAppPause and bGamePause flags.
 */
package spring.sweetgarden.game;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import spring.minigame.mole.MoleActivity;
import spring.minigame.snake.SnakeActivity;
import spring.sweetgarden.R;
import spring.sweetgarden.StartActivity;
import spring.sweetgarden.StartManualActivity;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackGroundPattern;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.main.unit.TSMain_Button_Event_Widget;
import spring.sweetgarden.main.unit.TSMain_Button_Garden_Start;
import spring.sweetgarden.main.unit.TSMain_Button_GoTo_Configure;
import spring.sweetgarden.main.unit.TSMain_Button_Manual;
import spring.sweetgarden.main.unit.TSMain_Button_Mole_Start;
import spring.sweetgarden.main.unit.TSMain_Button_More;
import spring.sweetgarden.main.unit.TSMain_Button_QnA;
import spring.sweetgarden.main.unit.TSMain_Button_Rating;
import spring.sweetgarden.main.unit.TSMain_Button_Save;
import spring.sweetgarden.main.unit.TSMain_Button_Setting;
import spring.sweetgarden.main.unit.TSMain_Button_Sleep;
import spring.sweetgarden.main.unit.TSMain_Button_Snake_Start;
import spring.sweetgarden.main.unit.TSMain_Button_Social;
import spring.sweetgarden.main.unit.TSMain_Button_Soon;
import spring.sweetgarden.main.unit.TSMain_Button_Tapjoy;

import ts.game.global.Global;
import ts.game.global.TSConfig;
import ts.game.global.TSSetting;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.MD5;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.ad.TSAdController;
import ts.util.network.TSWebSingle;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

public class StartGameView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "StartGameView";	
	/**
	 * Loop condition of the render thread. surfaceDestroyed and finishThread set it to true, and
	 * each new GamsStartThread sets it back to false in its constructor.
	 */
	private boolean bExit;
	/**
	 * Locked once per frame in GamsStartThread.run and read by onDrawDo. It only holds a drawable
	 * surface between lockCanvas and unlockCanvasAndPost.
	 */
	private Canvas canvas;

	private StartGameActivity startGameActivity;

	/**
	 * A new thread is created in every surfaceCreated, because a finished Thread cannot be started
	 * again.
	 */
	private GamsStartThread mThread;
	private SurfaceHolder 	mHolder;

	private Context mContext;
	
	private final int MODE_LOGO = 44420010;
	private final int MODE_MAIN = 44420020;
	/**
	 * Starts as MODE_LOGO in the constructor. onDrawDo switches it to MODE_MAIN on the first frame
	 * that is not paused. While it is MODE_LOGO, touches are ignored and the back key finishes the
	 * activity.
	 */
	private int MODE =0;


	/**
	 * Start time and elapsed time of the current frame in milliseconds, plus the sleep computed
	 * from them in the render loop.
	 */
	private long lstartTime;
	private long lfinishTime;
	private long DELAY = 0;
	
	public static float fAppearSpd = .35f;

	/**
	 * Position of the first pointer from the latest touch event, used for hit-testing the
	 * controls.
	 */
	private float x1 =0 , y1=0;
	
	/**
	 * Created at -50000,-50000 so it sits off-screen. initObjects moves it on-screen only in the
	 * one-plant case, and ACTION_BUTTON_GOTO_CONFIGURE_DIALOG hides it.
	 */
	private TSO_Arrow_Red tsArrowRed;
	private TSO_BackGroundPattern tsBG_Top;

	/**
	 * Elements are updated, drawn and hit-tested in insertion order, so later entries draw on top.
	 * The render thread reads the list while main-thread code can remove from it.
	 */
	private ArrayList<TSObjectInterface> arTSControl = new ArrayList<TSObjectInterface>();
	/**
	 * Holds -1 when the widget event button is not in the list. onResume and the reward dialog
	 * test this value before removing the button and reset it after.
	 */
	private int iOrder_TSMain_Button_Event_Widget = -1;

	/**
	 * bAppPause makes the render loop skip both update and draw. bGamePause still lets onUpdate
	 * run but makes onDrawDo do nothing.
	 */
	private boolean bAppPause = false;
	private boolean bGamePause = false;

	/**
	 * True while the settings panel is open. Touches then go only to the panel, and a tap
	 * elsewhere or the back key closes it.
	 */
	private boolean bSettingOn = false;

	public final int SNS_MESSAGE = 10000;
	public final int SNS_FACEBOOK = 11000;
	public final int SNS_TWITTER = 12000;
	public final int SNS_GOOGLE_PLUS = 20000;
	public final int SNS_ME2DAY = 21000;
	public final int SNS_EMAIL = 22000;
	public int SNS_TYPE = -1;

	/**
	 * Set in initObjects when the stored EXP is 10 or less. In that state only the garden start
	 * button and the shared controls are created, and the bottom panel image is not drawn.
	 */
	public boolean bUserEXPLow = false;

	/**
	 * Both flags are set by background threads. The ad wait loop in mHandlerAd polls them before
	 * it closes the progress dialog.
	 */
	private boolean bFinishingPresent = false;
	private boolean bFinished_ServerChecking = false;

	/**
	 * While true, onTouchEvent and the back key do nothing. ACTION sets it when it launches a game
	 * activity.
	 */
	private boolean bControlOut = false;

	/**
	 * Set for the whole run of ACTION so that a second caller waits until the first one has
	 * finished.
	 */
	private boolean bActioning = false;

	/**
	 * Built once in the constructor and shown later by the POPUP_SERVER_MAINTENANCE message. Its
	 * OK button finishes the activity.
	 */
	private Dialog tsDialogServerMaintenance;



//==================== Action 값 전문 ====================

	// 0. 버튼 관련 액션
	public static final int ACTION_BUTTON_START_GARDEN                   = 14400100;
	/**
	 * These codes are used both as ACTION arguments and as mHandler message codes. The value
	 * ACTION receives is often reposted to mHandler unchanged, so every code must differ from
	 * every HANDLER_ value that mHandler also tests.
	 */
	public static final int ACTION_BUTTON_START_MOLE                     = 14400210;
	public static final int ACTION_BUTTON_START_SNAKE                    = 14400220;
	public static final int ACTION_BUTTON_MANUAL                         = 14400300;
	public static final int ACTION_BUTTON_SLEEP                          = 14400400;
	public static final int ACTION_BUTTON_SETTING                        = 14400500;
	public static final int ACTION_BUTTON_PRESENT                        = 14400600;
	public static final int ACTION_BUTTON_SAVE                           = 14400700;
	/**
	 * Only posted internally, by the OK button of the rating dialog, so that the store link opens
	 * after the dialog has closed.
	 */
	public static final int ACTION_INTENT_RATING                         = 14400760;
	public static final int ACTION_BUTTON_RATING                         = 14400750;
	public static final int ACTION_BUTTON_MORE                           = 14400770;
	public static final int ACTION_BUTTON_EVENT                          = 14400780;
	public static final int ACTION_BUTTON_TERMS_OF_SERVICE               = 14400820;
	public static final int ACTION_BUTTON_PRIVACY_POLICY                 = 14400810;
	public static final int ACTION_BUTTON_QNA                            = 14400800;
	public static final int ACTION_BUTTON_SOCIAL                         = 14400900;
	public static final int ACTION_BUTTON_TAPJOY                         = 14400850;
	public static final int ACTION_BUTTON_GOTO_CONFIGURE                 = 14401100;
	public static final int ACTION_BUTTON_GOTO_CONFIGURE_DIALOG          = 14401200;
	public static final int ACTION_BUTTON_EVENT_WIDGET_ADD               = 14402000;

	public static final int ACTION_MANUAL_ANIMATION_OFF                  = 14401300;

	// 0. 다이얼로그 관련 액션
	public static final int ACTION_NOTICE_DIALOG                         = 14401400;
	public static final int ACTION_DIALOG_SNAKE_LOCKED                   = 14500200;

	// 1. 기타
	public static final int ACTION_INTENT_SOCIAL                         = 14401000;
	public static final int ACTION_RECOMMENDATION_TO_FRIENDS             = 14401500;
	/**
	 * Posted with a delay of 1 ms by the server-check thread and the notice thread, so the
	 * maintenance dialog is shown from the main thread.
	 */
	public static final int POPUP_SERVER_MAINTENANCE                     = 14401600;







//==================== 프로그레스(Progress) 핸들러 ====================
	private final int HANDLER_SHOW_PROGRESS_SAVE                          = 112330010;
	/**
	 * These codes are private to mHandler. The save and gift flows post them from background
	 * threads so that progress dialogs, toasts and result dialogs run on the main thread.
	 */
	private final int HANDLER_SHOW_PROGRESS_PRESENT                       = 112330020;
	private final int HANDLER_SHOW_PROGRESS_DATA_PROCESSING               = 112330025;
	private final int HANDLER_SHOW_PROGRESS_DISMISS                       = 112330030;

//==================== 토스트(Toast) 핸들러 ====================
	private final int HANDLER_SHOW_TOAST_SLEEP_ON                         = 112330040;
	private final int HANDLER_SHOW_TOAST_SLEEP_OFF                        = 112330050;

//==================== 메세지(Dialog Type of Message) 핸들러 ====================
	private final int HANDLER_PRESENT_GOT                                 = 112330060;
	private final int HANDLER_PRESENT_NO_THERE                            = 112330070;
	private final int HANDLER_PRESENT_FAIL                                = 112330080;
	private final int HANDLER_SAVE_SUCCESS                                = 112330090;
	private final int HANDLER_SAVE_FAILED                                 = 112330100;	

	
	/**
	 * Its value differs from every ACTION code, so mHandler can tell this message apart from the
	 * forwarded button actions.
	 */
	private final int HANDLER_SHOW_NOTICE_DIALOG                          = 10000;	
	
	/**
	 * Filled by the ACTION_NOTICE_DIALOG thread before it posts HANDLER_SHOW_NOTICE_DIALOG. A null
	 * address selects the dialog with only an OK button.
	 */
	private String strNoticeMessage;
	private String strNoticeAddress;

	/**
	 * Main-thread dispatcher. The no-argument Handler binds to the looper of the thread that
	 * constructs the view, so every dialog, toast and activity start below runs there, whatever
	 * thread posted the message.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage( Message msg ) {
			if ( msg.what == HANDLER_SHOW_NOTICE_DIALOG ) {

				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				// When an address is present, OK opens it with ACTION_VIEW and Cancel only closes
				// the dialog. Without an address there is a single OK that only closes it.
				if ( strNoticeAddress != null ) {
					tsDialog.setTitle( R.string.title_notice )
							.setMessage( strNoticeMessage )
							.setPositiveButton(
									R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {
											dialog.dismiss();

											Intent intent = new Intent( Intent.ACTION_VIEW );
											intent.setData( Uri.parse( strNoticeAddress ) );
											startGameActivity.startActivity( intent );
										}
									} )
							.setNegativeButton(
									R.string.cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {
											dialog.dismiss();
										}
									} );
				} else {
					tsDialog.setTitle( R.string.title_notice )
							.setMessage( strNoticeMessage )
							.setPositiveButton(
									R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {

											dialog.dismiss();
										}
									} );
				}
				Dialog dialog = tsDialog.create();
				// Not cancelable, so the user has to press a button, and back or an outside tap
				// cannot dismiss the notice.
				dialog.setCancelable( false );
				dialog.show();
			}

			else if ( msg.what == HANDLER_SHOW_TOAST_SLEEP_ON ) {
				TSToast.show( mContext, R.string.msg_sleep_on );
			}

			else if ( msg.what == HANDLER_SHOW_TOAST_SLEEP_OFF ) {
				TSToast.show( mContext, R.string.msg_sleep_off );
			}

			else if ( msg.what == HANDLER_SHOW_PROGRESS_SAVE ) {
				// The three progress messages differ only in their text.
				// HANDLER_SHOW_PROGRESS_DISMISS closes whichever one is open.
				startGameActivity.showProgressDialog( R.string.text_save );
			}

			else if ( msg.what == HANDLER_SHOW_PROGRESS_PRESENT ) {
				startGameActivity.showProgressDialog( R.string.message_network_access_gift );
			}

			else if ( msg.what == HANDLER_SHOW_PROGRESS_DATA_PROCESSING ) {
				startGameActivity.showProgressDialog( R.string.please_wating );
			}

			else if ( msg.what == HANDLER_SHOW_PROGRESS_DISMISS ) {
				startGameActivity.dismissProgressDialog();
			}

			else if ( msg.what == HANDLER_SAVE_SUCCESS ) {
				// ==================== MediaManager.playSound ====================
				MediaManager.O().playSound( R.raw.sound_ui_pause );

				// ==================== TSDialog.showOkDialog ====================
				TSDialog.showOkDialog( startGameActivity, R.string.title_network_server, R.string.message_save_complete );
			}

			else if ( msg.what == HANDLER_SAVE_FAILED ) {
				// ==================== TSDialog.showOkDialog ====================
				TSDialog.showOkDialog( startGameActivity, R.string.title_network_server, R.string.message_network_connect_fail );
			}

			else if ( msg.what == HANDLER_PRESENT_GOT ) {
				// Builds a four-line message: a header, then medal, gold seed and silver seed
				// amounts read from Global's event getters, each line ending in a newline.
				StringBuffer strBuff = new StringBuffer();

				// ==================== Global.getResources().getString ====================
				// ==================== Global.O().getEventSilver ====================
				// ==================== Global.O().getEventMedal ====================
				strBuff.append( startGameActivity.getResources().getString( R.string.message_network_gift_get ) + "\n" )
						.append( startGameActivity.getResources().getString( R.string.text_medal ) + " : " + Global.O().getEventMedal() + "\n" )
						.append( startGameActivity.getResources().getString( R.string.text_gold_seed ) + " : " + Global.O().getEventGold() + "\n" )
						.append( startGameActivity.getResources().getString( R.string.text_silver_seed ) + " : " + Global.O().getEventSilver() + "\n" );

				// ==================== TSDialog.showOkDialog ====================
				TSDialog.showOkDialog( startGameActivity, R.string.title_network_server, strBuff.toString() );
			}

			else if ( msg.what == HANDLER_PRESENT_NO_THERE ) {
				// ==================== TSDialog.showOkDialog ====================
				TSDialog.showOkDialog( startGameActivity, R.string.title_network_server, R.string.message_network_gift_no );
			}

			else if ( msg.what == HANDLER_PRESENT_FAIL ) {
				// ==================== TSDialog.showOkDialog ====================
				TSDialog.showOkDialog( startGameActivity, R.string.title_network_server, R.string.message_network_gift_fail );
			}

			else if ( msg.what == ACTION_DIALOG_SNAKE_LOCKED ) {
				// ==================== TSDialog.Builder ====================
				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				// Information only; OK just closes the dialog.
				tsDialog.setTitle( R.string.app_name ).setMessage( R.string.snake_locked ).setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
					}
				} );
				TSDialog.showTSDialog( tsDialog );
			}

			else if ( msg.what == ACTION_BUTTON_MORE ) {
				// ==================== Intent Action Port ====================
				Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/dev?id=DEVELOPER_ID" ) );
				startGameActivity.startActivity( intent );
			}

			else if ( msg.what == ACTION_BUTTON_EVENT ) {
				// ==================== TSLog.v ====================
				TSLog.v( TAG, this, "★ ACTION_BUTTON_EVENT " );

				// ==================== Intent Action Port ====================
				Intent intent = new Intent( mContext, EventActivity.class );
				startGameActivity.startActivity( intent );
			}

			else if ( msg.what == ACTION_BUTTON_QNA ) {
				// ==================== Intent Action Port ====================
				Uri uri = Uri.parse( "mailto:qna@mail.example" );

				// ACTION_SENDTO with a mailto URI offers only mail apps. The subject comes from a
				// string resource, and the body starts with the user's ID so a reply can identify
				// the account.
				Intent i = new Intent( Intent.ACTION_SENDTO, uri );
				i.putExtra( Intent.EXTRA_SUBJECT, mContext.getResources().getString( R.string.qna_subject ) );
				i.putExtra( Intent.EXTRA_TEXT, "ID : " + Global.O().getUserName() + "\n\n-" );

				startGameActivity.startActivity( i );
			}

			else if ( msg.what == ACTION_BUTTON_SOCIAL ) {
				// ==================== TSDialog.Builder ====================
				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				// OK does not share directly. It posts ACTION_INTENT_SOCIAL and then dismisses, so
				// the chooser opens in a later message turn.
				String strBuff_ = mContext.getResources().getString( R.string.recommendation_message_sharing );
				tsDialog.setTitle( R.string.recommendation_to_friends )
						.setMessage( strBuff_ )
						.setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {
								// ==================== mHandler.sendEmptyMessage ====================
								mHandler.sendEmptyMessage( ACTION_INTENT_SOCIAL );
								dialog.dismiss();
							}
						} ).setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {
								dialog.dismiss();
							}
						} );
				TSDialog.showTSDialog( tsDialog );
			}

			else if ( msg.what == ACTION_INTENT_SOCIAL ) {
				// ==================== StringBuffer ====================
				StringBuffer strBuff = new StringBuffer();

				// ==================== Global.MARKET_NAME ====================
				switch ( Global.MARKET_NAME ) {
					case 80991010:
						strBuff.append( "http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insDpCatNo=DP01002&insProdId=TSTORE_PRODUCT_ID&prodGrdCd=PD004401&t_top=DP000501" );
						break;
					case 80991020:
						strBuff.append( "http://market.olleh.com/appDetail?ptype=C&pid=OLLEH_PRODUCT_ID&LNBUrl=" );
						break;
					case 80991030:
						// ==================== Get Applications Context ====================
						strBuff.append( "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() );
						break;
					default:
						break;
				}
				strBuff.append( "\n\n" ).append( mContext.getResources().getString( R.string.recommendation_message_just_recommend ) ).append( mContext.getResources().getString( R.string.recommendation_message_2 ) );

				// ==================== Intent Action Activity ====================
				Intent intent = new Intent();
				intent.setAction( Intent.ACTION_SEND );
				intent.setType( "text/plain" );
				intent.putExtra( Intent.EXTRA_TEXT, strBuff.toString() );

				// ==================== Get Applications Startup Context ====================
				startGameActivity.startActivity( Intent.createChooser( intent, getResources().getText( R.string.recommendation_to_friends ) ) );
			}

			else if ( msg.what == ACTION_BUTTON_RATING ) {
				// ==================== TSDialog.Builder ====================
				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				// OK posts ACTION_INTENT_RATING, which opens the store page after this dialog is
				// dismissed.
				tsDialog.setTitle( R.string.rating_title ).setMessage( R.string.rating_message ).setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						// ==================== mHandler.sendEmptyMessage ====================
						mHandler.sendEmptyMessage( ACTION_INTENT_RATING );
						dialog.dismiss();
					}
				} ).setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
					}
				} );
				TSDialog.showTSDialog( tsDialog );
			}

			else if ( msg.what == ACTION_INTENT_RATING ) {
				Intent intent = null;
				switch ( Global.MARKET_NAME ) {
					case 80991010:
						intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "tstore://PRODUCT_VIEW/TSTORE_PRODUCT_ID/0" ) );
						break;
					case 80991011:
						intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "tstore://PRODUCT_VIEW/TSTORE_PRODUCT_ID_2/0" ) );
						break;
					case 80991020:
						intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "cstore://detail?CONTENT_TYPE=APPLICATION&P_TYPE=c&P_ID=OLLEH_PRODUCT_ID&N_ID=A001003&CAT_TYPE=GAME" ) );
						break;
					case 80991030:
						// ==================== Intent Market Port ====================
						intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + mContext.getPackageName() ) );
						break;
					default:
						break;
				}
				startGameActivity.startActivity( intent );
			}

			else if ( msg.what == ACTION_BUTTON_GOTO_CONFIGURE_DIALOG ) {
				// ==================== TSDialog.Builder ====================
				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				// OK chains to ACTION_BUTTON_GOTO_CONFIGURE, which opens ConfigureActivity.
				tsDialog.setTitle( R.string.app_name ).setMessage( R.string.dialog_only_one_ppu_can_grow ).setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						// ==================== mHandler.sendEmptyMessage ====================
						mHandler.sendEmptyMessage( ACTION_BUTTON_GOTO_CONFIGURE );
						dialog.dismiss();
					}
				} ).setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
					}
				} );
				TSDialog.showTSDialog( tsDialog );
			}

			else if ( msg.what == ACTION_BUTTON_GOTO_CONFIGURE ) {
				// ==================== Intent Action Port ====================
				Intent intent = new Intent( startGameActivity, ConfigureActivity.class );

				// ==================== DataManager.getCurrentPlantWidgetId ====================
				intent.putExtra( "WIDGET_ID", DataManager.O().getCurrentPlantWidgetId( 500 ) );
				intent.putExtra( "START_FROM", 400 );
				startGameActivity.startActivity( intent );
			}

			else if ( msg.what == ACTION_RECOMMENDATION_TO_FRIENDS ) {
				// ==================== TSDialog.Builder ====================
				TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
				String strBuff_ = mContext.getResources().getString( R.string.recommendation_message_sharing );
				tsDialog.setTitle( R.string.recommendation_to_friends )
						.setMessage( strBuff_ )
						.setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {

								SharedPreferences prefSetting = startGameActivity.getSharedPreferences( "SETTING", startGameActivity.MODE_PRIVATE );
								SharedPreferences.Editor editor = prefSetting.edit();
								int iGuideRecommendation =  prefSetting.getInt( "GUIDE_RECOMMENDATION", 0 ) + 1;
								editor.putInt( "GUIDE_RECOMMENDATION", iGuideRecommendation );
								// commit writes the counter synchronously, so the next constructor
								// run reads the new value.
								editor.commit();

								// ==================== mHandler.sendEmptyMessage ====================
								mHandler.sendEmptyMessage( ACTION_INTENT_SOCIAL );
								dialog.dismiss();
							}
						} ).setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {
								dialog.dismiss();
							}
						} );
				TSDialog.showTSDialog( tsDialog );
			}

			else if ( msg.what == POPUP_SERVER_MAINTENANCE ) {
				tsDialogServerMaintenance.show();
			}
			else if ( msg.what == ACTION_BUTTON_EVENT_WIDGET_ADD ) {
				TSLog.e( TAG, this, "(APP_START).................................." );
				TSLog.e( TAG, this, "(APP_START)[ StartGameView ] ACTION_BUTTON_EVENT_WIDGET_ADD() - Global.O().getStartFromWidget() : " + Global.O().getStartFromWidget() );
				TSLog.e( TAG, this, "(APP_START).................................." );

				if ( Global.O().getStartFromWidget() == 2 && Global.O().getUserOnWidget( true ) < 2 ) {
					// ==================== TSDialog.Builder ====================
					TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
					StringBuilder strBuff = new StringBuilder();
					strBuff.append( "★ " + startGameActivity.getText( R.string.reward ) ).append( "\n" )
							.append( startGameActivity.getText( R.string.gold_seed ) ).append( " +" + TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED ).append( "\n" )
							.append( startGameActivity.getText( R.string.silver_seed ) ).append( " +" + TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED ).append( "\n" )
							.append( startGameActivity.getText( R.string.event_widget_add_message_04 ) );

					tsDialog.setTitle( R.string.event_widget_add )
							.setMessage( strBuff.toString() )
							.setPositiveButton(
									R.string.reward_get,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {
											// ==================== Global.O().getUserOnWidget ====================
											if ( Global.O().getUserOnWidget( true ) < 2 ) {
												MediaManager.O().playSound( R.raw.sound_you_win_5 );

												Global.O().addUserGold( TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED );
												Global.O().addUserSilver( TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED );
												Global.O().setUserOnWidget( 2 );
												Global.O().saveAllDataUser();

												// The removal holds the same mHolder lock that the
												// render loop holds while it iterates arTSControl.
												// The stored position is counted from 1, hence the
												// minus one.
												synchronized ( mHolder ) {
													arTSControl.remove( iOrder_TSMain_Button_Event_Widget - 1 );
													iOrder_TSMain_Button_Event_Widget = -1;
												}

												// Sends the updated user data to the server after it
												// has been saved locally.
												Global.O().saveUserDataToServer( false, 10 );
											}

											dialog.dismiss();
										}
									} );
					TSDialog.showTSDialog( tsDialog );
				} else {
					// ==================== TSDialog.Builder ====================
					TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
					StringBuilder strBuff = new StringBuilder();
					strBuff.append( startGameActivity.getText( R.string.event_widget_add_message ) ).append( "\n" )
							.append( startGameActivity.getText( R.string.gold_seed ) ).append( " +" + TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED ).append( "\n" )
							.append( startGameActivity.getText( R.string.silver_seed ) ).append( " +" + TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED ).append( "\n" )
							.append( startGameActivity.getText( R.string.event_widget_add_message_04 ) ).append( "\n" )
							.append( startGameActivity.getText( R.string.event_widget_add_message_06 ) );

					tsDialog.setTitle( R.string.event_widget_add )
							.setMessage( strBuff.toString() )
							.setPositiveButton(
									R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {
											// ==================== Intent Action Port ====================
											Intent intent = new Intent( mContext, StartActivity.class );
											intent.putExtra( "FROM_GAME", true );
											startGameActivity.startActivity( intent );

											startGameActivity.finish();
											dialog.dismiss();
										}
									} )
							.setNegativeButton(
									R.string.cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick( DialogInterface dialog, int which ) {
											dialog.dismiss();
										}
									} );
					TSDialog.showTSDialog( tsDialog );
				}
			}
		}
	};


	/**
	 * Removes the widget event button once the stored widget state has reached 2, for example
	 * after the reward was claimed on another screen. The position test skips the removal when the
	 * button was never added or has already been removed, both of which leave it at -1.
	 */
	public void onResume() {
		if ( Global.O().getUserOnWidget( true ) >= 2 ) {
			if ( iOrder_TSMain_Button_Event_Widget > 0 ) {
				arTSControl.remove( iOrder_TSMain_Button_Event_Widget - 1 );
				iOrder_TSMain_Button_Event_Widget = -1;
			}
		}
	}

	
	/**
	 * Registers the surface callback, builds the controls, enters MODE_LOGO, prepares the
	 * maintenance dialog, starts the server-check thread and may queue the recommendation prompt.
	 * The render thread itself only starts later, in surfaceCreated.
	 */
	public StartGameView( StartGameActivity cActivity ) {	
		super( cActivity );
		this.startGameActivity = cActivity;
		// Intents that target a class and toasts use the application context. Dialogs and
		// startActivity calls go through the activity.
		mContext = startGameActivity.getApplicationContext();
		
		MediaManager.O().playSound( R.raw.sound_game_start );

		setFocusableInTouchMode( true );
		setFocusable( true );
		mHolder = getHolder();
		// Without this callback, surfaceCreated and surfaceDestroyed would never run, so the
		// render thread would neither start nor stop.
		mHolder.addCallback( this );
		
		initObjects();

		Global.O().checkTesterVersion( cActivity );
		
		MODE = MODE_LOGO;
	
		tsDialogServerMaintenance = null;
		TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
		tsDialog.setTitle( R.string.title_network_server )
				.setMessage( R.string.message_server_maintanance ).setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
						startGameActivity.finish();
					}
				} );
		// Created now but shown only when a server response reports maintenance. Making it
		// non-cancelable forces the OK button, which finishes the activity.
		tsDialogServerMaintenance = tsDialog.create();
		tsDialogServerMaintenance.setCancelable( false );

		// ----- Setting Check
		// ---------------------------------------------------------------------------------------------------------------------------
		new Thread( new Runnable() {
			@Override
			public void run() {
				// A message code other than 0 is a string resource ID that progHandlerRedIs shows
				// as the progress text. The final message, code 0, closes the progress dialog.
				progHandlerRedIs.sendEmptyMessage( R.string.message_network_version_check );

				int iMarketName = Global.MARKET_NAME;
				MD5 mMd5 = new MD5();
				TSWebSingle mTSWebSingle = new TSWebSingle();

				// ---------------------- STEP 1 ---------------------- */
				// Resource 관련한 내용의 최신버전을 서버로부터 가져온다.
				// ---------------------------------------------------- */
				SharedPreferences prefSetting = startGameActivity.getSharedPreferences( "SETTING", startGameActivity.MODE_PRIVATE );
				SharedPreferences.Editor editor = prefSetting.edit();
				
				// "gv" holds the app version seen on the last run and "gsv" the stored settings
				// version. For example, a stored gv of 41 with an installed version of 42 writes
				// gv 42 and resets gsv to -1, the same value used when nothing is stored.
				long lGameSetting = prefSetting.getLong( "gv", -1 );
				long lGameMinVersion = 0;
				long lApplicationVersion = Global.O().getVersionCode();	// 본 어플리케이션 버전 정보	
				
				// 본 어플리케이션과 저장된 어플리케이션 정보가 다르면 업데이트 한다.
				if ( lGameSetting != lApplicationVersion ) {
					editor.putLong( "gv", lApplicationVersion );
					editor.putInt( "gsv", -1 );
					// apply writes to disk asynchronously, but SharedPreferences updates its
					// in-memory values at once, so the getInt on the next line already reads -1.
					editor.apply();
				}
				
				int iGameSettingVersion = prefSetting.getInt( "gsv", -1 );
				mTSWebSingle.AddPostValue( "gsv", Integer.toString( iGameSettingVersion ) );	// gsv : GameSettingVersion
				mTSWebSingle.AddPostValue( "gv", Long.toString( lApplicationVersion ) );		// gv : GameVersion

				// Configure Value
				mTSWebSingle.AddPostValue( "c", "StartGame" );

				mTSWebSingle.AddPostValue( "crypt", "y" );
				mTSWebSingle.AddPostValue( "market", Global.getMarketName() );
				mTSWebSingle.AddPostValue( "uid", Global.O().getUID_Enc() );
				mTSWebSingle.AddPostValue( "uidGPGS", Global.O().getUID_GPGS_Enc() );

				// chkCode is an MD5 hash of the plain UID joined to a fixed string, sent along
				// with the encrypted UIDs.
				mTSWebSingle.AddPostValue( "chkCode", mMd5.getHashValue( Global.O().getUID_Non() + "CHECK_CODE_SALT" ) );
				mTSWebSingle.AddPostValue( "startFrom", "1" );
				
				// ----- 서버에서 가져오기
				String strResult = null;

				try {
					// This call blocks this thread until the server answers. An IOException posts
					// alert 1, whose OK finishes the activity.
					strResult = mTSWebSingle.getHttpResponse( "http://server.example/game_sweetgarden/sweetgarden_check_setting_v2.php" );
					String strJsonData = mTSWebSingle.wParse( strResult, "data" );

					Log.e( TAG, "[ StartGameView ] - StartGameView() -> 0. ● gameSettingVersion : " + iGameSettingVersion );
					Log.e( TAG, "[ StartGameView ] - StartGameView() -> 1. strResult : " + strResult );
					Log.e( TAG, "[ StartGameView ] - StartGameView() -> 2. strJsonData : " + strJsonData );

					// A response without a "data" field is treated like a network failure and
					// shows the same alert.
					if ( strJsonData == null ) {
						TSLog.e( TAG, this, "[ StartGameView ] - StartGameView() -> strJsonData == null" );

						// ----- 네트워크 에러 다이어로그 보여주기
						alertHandler.sendEmptyMessage( 1 );
					} else {
						try {
							JSONObject jsonObject = new JSONObject( strJsonData );

							// ==================== JSON : 최소 필요한 App 버전 정보 ====================
							int iTotalSettingData = jsonObject.length();
							// If "needMinVersion" or "result" is missing, getInt throws and the
							// outer catch skips the rest of the parsing. lGameMinVersion then
							// stays 0, so no update redirect happens.
							lGameMinVersion = jsonObject.getInt( "needMinVersion" );
							

							// Debug Version Check
							Log.e( "StartGameView", "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━" );
							Log.e( "StartGameView", "[ ConfigureView ] - ConfigureView() -> (SETTING) 1. gameSettingVersion : " + iGameSettingVersion );
							Log.e( "StartGameView", "[ ConfigureView ] - ConfigureView() -> (SETTING) 2. needMinVersion : " + lGameMinVersion );
							Log.e( "StartGameView", "[ ConfigureView ] - ConfigureView() -> (SETTING)━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━" );

							int iResult = jsonObject.getInt( "result" );

							Log.e( TAG, "[ StartGameView ] - StartGameView() -> (SETTING) iTotalSettingData : " + iTotalSettingData );
							Log.e( TAG, "[ StartGameView ] - StartGameView() -> (SETTING - RESULT ) iResult : " + iResult );
							
							// ==================== JSON : 서버 점검 정보 1번 읽음 ====================
							if ( iResult == 10000 || iResult == 10002 ) {
								mHandler.sendEmptyMessageDelayed( POPUP_SERVER_MAINTENANCE, 1 );
							}

							if ( iResult == 1 ) {
								TSConfig.setGameSetting( startGameActivity, jsonObject, 1 );
							}

							TSConfig.initSetting( startGameActivity );
						} catch ( Exception e ) {
							e.printStackTrace();
						}
					}					
				} catch ( IOException ie ) {
					TSLog.e( TAG, this, "[ StartGameView ] - StartGameView() -> 3-1 IOException e" );
					ie.printStackTrace();

					// 다이어로그 보여주기
					alertHandler.sendEmptyMessage( 1 );
				}
				TSLog.e( TAG, this, "[ StartGameView ] - StartGameView() -> 3-2. strResult : " + strResult );

				// Both flags are set whatever the outcome, so the ad wait loop does not have to
				// run into its timeout after a network failure.
				bFinished_ServerChecking = true;
				bFinishingPresent = true;
						
				// For example, an installed version of 42 with a needMinVersion of 45 posts alert
				// 100, which opens the update page and finishes the activity.
				if ( lApplicationVersion < lGameMinVersion ) {
					alertHandler.sendEmptyMessage( 100 );
				}
				// Sent last, so the progress dialog stays up until every earlier step of the check
				// has run.
				progHandlerRedIs.sendEmptyMessage( 0 );
			}
		} ).start();	

		// The prompt thresholds depend on the counter. With a counter of 0, two plants and 600
		// EXP, the prompt is queued. With a counter of 1, it needs at least 3 plants and more than
		// 1000 EXP. With 2 or more it is never shown.
		int iGuideRecommendation = ( startGameActivity.getSharedPreferences( "SETTING", startGameActivity.MODE_PRIVATE ) ).getInt( "GUIDE_RECOMMENDATION", 0 );
		if ( iGuideRecommendation == 0 ) {
			if ( Global.O().getUserTotalPlant() >= 2 && Global.O().getUserExp() > 500 ) {
				// Posted instead of shown directly, so the dialog is built on the main thread
				// after the constructor has returned.
				mHandler.sendEmptyMessage( ACTION_RECOMMENDATION_TO_FRIENDS );
			}
		} else if ( iGuideRecommendation == 1 ) {
			if ( Global.O().getUserTotalPlant() >= 3 && Global.O().getUserExp() > 1000 ) {
				mHandler.sendEmptyMessage( ACTION_RECOMMENDATION_TO_FRIENDS );
			}
		}
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder ) {
		TSLog.v( TAG, this, "surfaceCreated()" );
		bAppPause = false;		
		mThread = new GamsStartThread( mHolder );
		mThread.start();
	}
	
	@Override
	public void surfaceDestroyed( SurfaceHolder holder ) {
		TSLog.v( TAG, this, "surfaceDestroyed()" );
		bExit = true;		
		boolean bRetry = true;
		while ( bRetry ) {
			try {
				mThread.join();
				bRetry = false;
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ) {
		TSLog.v( TAG, this, "surfaceChanged()" );
	}
	

	/**
	 * The order of the add calls fixes both draw order and hit-test order. The three shared
	 * controls at the end are added in both branches, so they always draw on top.
	 */
	private void initObjects() { 
		tsArrowRed = new TSO_Arrow_Red( -50000, -50000 );
		// The arrow is shown, pointing in direction 1 at design position 711,45, only when the
		// stored plant total is 1 and getPlantGrowth() returns 7644.
		if ( Integer.parseInt( DataManager.O().loadUserTotalPlant() ) == 1 && Global.O().getPlantGrowth() == 7644 ) {
			tsArrowRed.bGone = false;
			tsArrowRed.iDirection = 1;
			tsArrowRed.setPos( 711, 45, true );
		}

		// Registers the animation frames of the gold, silver and light coins with the bitmap
		// manager before any control draws them.
		BitmapManagerOld.O().addBitmap( new int[] { R.drawable.coin_gold, R.drawable.coin_gold_1, R.drawable.coin_gold_2, R.drawable.coin_gold_3, R.drawable.coin_gold_4 } );
		BitmapManagerOld.O().addBitmap( new int[] { R.drawable.coin_silver, R.drawable.coin_silver_1, R.drawable.coin_silver_2, R.drawable.coin_silver_3, R.drawable.coin_silver_4 } );
		BitmapManagerOld.O().addBitmap( new int[] { R.drawable.coin_light_1, R.drawable.coin_light_2, R.drawable.coin_light_3 } );

		tsBG_Top = new TSO_BackGroundPattern( R.drawable.main_top_bg_pattern, 3, 3, 0 );

		// The threshold is strict. An EXP of 10 still counts as low and shows the toast asking the
		// user to press the garden button first, while 11 builds the full menu.
		if ( Integer.parseInt( DataManager.O().loadUserEXP() ) > 10 ) {
			bUserEXPLow = false;
		} else {
			bUserEXPLow = true;
			TSToast.show( startGameActivity, startGameActivity.getText( R.string.press_button_sweetgarden_first ).toString() );
		}

		if ( bUserEXPLow == false ) {
			arTSControl.add( new TSMain_Button_Mole_Start( this ) );
			arTSControl.add( new TSMain_Button_Snake_Start( this ) );
			arTSControl.add( new TSMain_Button_Soon( 404, 329 ) );
			arTSControl.add( new TSMain_Button_Soon( 602, 329 ) );

			arTSControl.add( new TSMain_Button_Sleep( this, 0, 226 ) );
			arTSControl.add( new TSMain_Button_Save( this, 115, 226 ) );
			arTSControl.add( new TSMain_Button_Tapjoy( this, 230, 226 ) );
			arTSControl.add( new TSMain_Button_Social( this, 344, 226 ) );

			arTSControl.add( new TSMain_Button_QnA( this, 686, 226 ) );

			// The Rating and More buttons get false when there are fewer than 2 plants and the
			// growth is below 3186, and true otherwise. The flag itself is handled inside those
			// button classes.
			if ( Integer.parseInt( DataManager.O().loadUserTotalPlant() ) < 2 && Global.O().getPlantGrowth() < 3186 ) {
				arTSControl.add( new TSMain_Button_Rating( this, 458, 226, false ) );
				arTSControl.add( new TSMain_Button_More( this, 572, 226, false ) );
			} else {
				arTSControl.add( new TSMain_Button_Rating( this, 458, 226, true ) );
				arTSControl.add( new TSMain_Button_More( this, 572, 226, true ) );
			}

			arTSControl.add( new TSMain_Button_GoTo_Configure( this, 665, 6 ) );

			int iEventOnWidget = Global.O().getUserOnWidget( true );
			TSLog.e( TAG, this, "(APP_START)[ StartGameView ] - iEventOnWidget : " + iEventOnWidget );

			// The widget event button is only added while the stored widget state is below 2.
			if ( iEventOnWidget < 2 ) {
				arTSControl.add( new TSMain_Button_Event_Widget( this, 655, 76 ) );
				// 위젯 이벤트 버튼의 위치(1부터 시작) - 보상 후 목록에서 제거할 때 사용
				iOrder_TSMain_Button_Event_Widget = arTSControl.size();
			}
			
			arTSControl.add( new TSMain_Button_Garden_Start( this, 0 ) );

			Locale locale = startGameActivity.getResources().getConfiguration().locale;
			String nL = locale.getCountry();
			String lL = locale.getLanguage();
			
		} else {
			// In the low-EXP case the garden start button is the only menu button and is created
			// with 100 instead of 0.
			arTSControl.add( new TSMain_Button_Garden_Start( this, 100 ) );	
		}

		arTSControl.add( new TSO_SettingPanel() );
		arTSControl.add( new TSMain_Button_Manual( this ) );

		arTSControl.add( new TSMain_Button_Setting( this ) );
	}

	/**
	 * bGamePause keeps onUpdate running but blanks the drawing, while setViewPause stops both
	 * update and draw in the render loop.
	 */
	public void setGamePause() {
		bGamePause = true;
	}
	public void setGameResume() {
		bGamePause = false;
	}
	public void setViewPause() {
		bAppPause = true;
	}
	public void setAppResume() {
		bAppPause = false;
	}
	/**
	 * Only asks the render loop to stop after its current frame. It does not wait for the thread
	 * to end.
	 */
	public void finishThread() {
		bExit = true;
	}

	public void setControlOut( boolean _bControlOut ) {
		bControlOut = _bControlOut;
	}
	public boolean getConrolOut() {
		return bControlOut;
	}

	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		TSLog.v( TAG, this, "onTouchEvent : " + event.getAction() ); 
		if ( bControlOut ) return true;
		if ( MODE == MODE_LOGO ) return true;		
		x1 = event.getX(0);
		y1 = event.getY(0);
		
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			if ( bSettingOn == true ) {				
				for ( int i = 0; i < arTSControl.size(); i++ ) {
					// 1038970 : 설정 패널
					if ( arTSControl.get( i ).getID1() == 1038970 ) {
						if ( arTSControl.get( i ).checkTouchCollision( x1, y1, 0 ) == true ) {
							// ==================== Global.O().playSound ====================
							MediaManager.O().playSound( R.raw.sound_push_button );						

							// Each ID2 selects one Global flag to flip. The settings panel element
							// that was hit decides which setting changes.
							switch ( arTSControl.get( i ).getID2() ) {
								case 1789030 :
									// Besides flipping the flag, the music toggle also pauses the
									// background music or resumes it at volume 0.45.
									if ( Global.O().getBGMOn() ) {
										Global.O().setBGMOn( false );
										MediaManager.O().pauseBGM();
									} else {
										Global.O().setBGMOn( true );
										MediaManager.O().resumeBGM( true, 0.45f );
									}		
									break;
								case 1789020 :
									if ( Global.O().getSoundOn() ) {
										Global.O().setSoundOn( false );										
									} else {
										Global.O().setSoundOn( true );										
									}
									break;
								case 1789050 :
									if ( Global.O().getAlarmOn() ) {
										Global.O().setAlarmOn( false );
									} else {
										Global.O().setAlarmOn( true );
									}
									break;
								case 1789040 :				
									if ( Global.O().getVibrationOn() ) {
										Global.O().setVibrationOn( false );
									} else {
										Global.O().setVibrationOn( true );
									}
									break;
								case 1789041 :
									if ( Global.O().getWeatherOn() ) {
										Global.O().setWeatherOn( false );
									} else {
										Global.O().setWeatherOn( true );
									}
									break;
								case 1789042 :
									// Turning this setting on opens a dialog that sets battery
									// type 1 or 2. The flag itself is set to on right away, before
									// the user chooses.
									if ( Global.O().getBatteryOn() ) {
										Global.O().setBatteryOn( false );
									} else {
										TSSetting.O().setContext( startGameActivity );
										
										TSDialog.Builder tsDialog = new TSDialog.Builder( startGameActivity );
										tsDialog.setTitle( R.string.app_name )
												.setMessage( R.string.title_battry_type )
												.setPositiveButton(
														R.string.battery_original,
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick( DialogInterface dialog, int which ) {
																TSSetting.O().setBatteryType( 1 );
																dialog.dismiss();
															}
														} )
												.setNegativeButton(
														R.string.battery_color,
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick( DialogInterface dialog, int which ) {
																TSSetting.O().setBatteryType( 2 );
																dialog.dismiss();
															}
														} );
										TSDialog.showTSDialog( tsDialog );
										
										Global.O().setBatteryOn( true );
									}
									break;
								case 1789043 :
									if ( Global.O().getAnimationOn() ) {
										Global.O().setAnimationOn( false );									
									} else {
										Global.O().setAnimationOn( true );
									}									
									break;
								case 1789044 :
									if ( Global.O().getDialogOn() ) {
										Global.O().setDialogOn( false );									
									} else {
										Global.O().setDialogOn( true );										
									}
									break;
								case 1789045 :
									if ( Global.O().getNotificationOn() ) {
										Global.O().setNotificationOn( false );									
									} else {
										Global.O().setNotificationOn( true );										
									}
									break;
								case 1789046 :							
									// Copies the user name to the clipboard under the label "ID"
									// and confirms with a toast.
									ClipboardManager clipboard = ( ClipboardManager )startGameActivity.getSystemService( Context.CLIPBOARD_SERVICE );
									clipboard.setPrimaryClip( ClipData.newPlainText( "ID", Global.O().getUserName() ) );								

									TSToast.show( startGameActivity, startGameActivity.getText( R.string.copy_to_clip_board).toString() );									
									
									break;
								default:
									break;
							}

							// Setting.ini Update
							startGameActivity.saveSetting();
							return true;
						}
					}
				}
				// A tap that hit no panel element closes the panel. Message 20000 brings the ad
				// banner back, and animGone plays the panel's hide action.
				mHandlerAd.sendEmptyMessage( 20000 );
				animGone( 1038970 );
				bSettingOn = false;
			} else {
				// There is no early exit, so every control hit-tests the same tap, and overlapping
				// controls can all react.
				for ( int i = 0; i < arTSControl.size(); i++ ) {
					arTSControl.get( i ).checkTouchCollision( x1, y1, 0 );
				}
			}
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
		}

		return true;
	}
	
	@Override
	public boolean onKeyDown( int iKeyCode, KeyEvent kEvent ) {
		// ====================== Get Volume ====================
		if ( Global.O().iVolumeSize == 100 ) {
			// ====================== Calling Context ====================
			AudioManager audio = ( AudioManager )Global.O().getContext().getSystemService( Context.AUDIO_SERVICE );
			Global.O().iVolumeSize = audio.getStreamVolume( AudioManager.STREAM_MUSIC );
		}

		if ( iKeyCode == KeyEvent.KEYCODE_VOLUME_UP ) {
			// ====================== Get Volume ====================
			if ( Global.O().iVolumeSize != 15 ) {
				Global.O().iVolumeSize = Global.O().iVolumeSize + 1;

				// ====================== Calling Context ====================
				AudioManager audio = ( AudioManager ) Global.O().getContext().getSystemService( Context.AUDIO_SERVICE );
				audio.setStreamVolume( AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI );
			}
			return true;
		} else if ( iKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN ) {
			// ====================== Get Volume ====================
			if ( Global.O().iVolumeSize != 0 ) {
				Global.O().iVolumeSize = Global.O().iVolumeSize - 1;

				// ====================== Calling Context ====================
				AudioManager audio = ( AudioManager ) Global.O().getContext().getSystemService( Context.AUDIO_SERVICE );
				audio.setStreamVolume( AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI );
			}
			return true;
		} else if ( iKeyCode == KeyEvent.KEYCODE_BACK ) {
			// The back key does nothing while controls are out. In logo mode it finishes the
			// activity. With the panel open it only closes the panel. Otherwise it applies any
			// pending plant damage and then finishes.
			if ( bControlOut == true ) return true;
			
			if ( MODE == MODE_LOGO ) {			
				startGameActivity.finish();
			} else {
				if ( bSettingOn == true ) {
					bSettingOn = false;
					mHandlerAd.sendEmptyMessage( 20000 );
					animGone( 1038970 );
				} else {
					// 식물 수축이 있는가 확인
					int iDamage = Integer.parseInt( DataManager.O().loadPlantDamage( Global.O().getWidgetId(), false ) );
					
					if ( iDamage > 0 ) {						
						DataManager.O().subPlantHealth( Global.O().getWidgetId(), iDamage, false );
						DataManager.O().savePlantDamage( Global.O().getWidgetId(), 0, false );
						
						Global.O().bGetDamage = true;
					}
					
					startGameActivity.finish();
				}
			}
			
			return true;
		} else if ( iKeyCode == KeyEvent.KEYCODE_SEARCH ) {
			// The search key is swallowed, so it has no effect on this screen.
			return true;
		}
		return super.onKeyDown( iKeyCode, kEvent );
	}

	/**
	 * Runs on the caller's thread, after polling bActioning every 10 ms until any earlier call has
	 * finished. Cases that need the UI post to mHandler, and cases that need the network start
	 * their own thread, so this method returns quickly.
	 */
	public void ACTION( int ACTION ) {

		while ( bActioning == true ) {
			TSDelay.Delay( TAG, 10 );
		}

		bActioning = true;
		
		switch ( ACTION ) {
			case ACTION_BUTTON_START_GARDEN: {
				TSLog.v( TAG, this, "ACTION_BUTTON_START_MOLE" );
				// Blocks touches and the back key so the screen cannot start a second activity
				// while the game opens.
				setControlOut( true );

				Intent intent = new Intent( mContext, GameMainActivity.class );
				startGameActivity.startActivity( intent );
				break;
			}	
			case ACTION_BUTTON_START_MOLE: {
				TSLog.v( TAG, this, "ACTION_BUTTON_START_MOLE" );
				setControlOut( true );
				
				Intent intent = new Intent( mContext, MoleActivity.class );
				startGameActivity.startActivity( intent );
	
				break;
			}
			case ACTION_BUTTON_START_SNAKE: {
				TSLog.v( TAG, this, "ACTION_BUTTON_START_SNAKE" );
				setControlOut( true );
				
				Intent intent = new Intent( mContext, SnakeActivity.class );
				startGameActivity.startActivity( intent );				
				
				break;
			}
			case ACTION_BUTTON_MANUAL: {
				TSLog.v( TAG, this, "ACTION_BUTTON_MANUAL" );
				
				Intent intent = new Intent( mContext, StartManualActivity.class );
				intent.putExtra( "FROM_GAME", true );
				startGameActivity.startActivity( intent );
				break;
			}

			case ACTION_BUTTON_SLEEP: {
				TSLog.v( TAG, this, "ACTION_BUTTON_SLEEP" );
				
				// Flips sleep mode and commits the new value under SLEEP_MODE in the SETTING
				// preferences. The toast goes through mHandler because this method may not be
				// running on the main thread.
				if ( Global.O().getSleepMode() ) {
					Global.O().setSleepMode( false );
					
					SharedPreferences pref = startGameActivity.getSharedPreferences( "SETTING", startGameActivity.MODE_PRIVATE );
					SharedPreferences.Editor editor = pref.edit();
					editor.putBoolean( "SLEEP_MODE", Global.O().getSleepMode() );
					editor.commit();
					
					mHandler.sendEmptyMessage( HANDLER_SHOW_TOAST_SLEEP_OFF );
				} else {
					Global.O().setSleepMode( true );

					SharedPreferences pref = startGameActivity.getSharedPreferences( "SETTING", startGameActivity.MODE_PRIVATE );
					SharedPreferences.Editor editor = pref.edit();
					editor.putBoolean( "SLEEP_MODE", Global.O().getSleepMode() );
					editor.commit();
					
					mHandler.sendEmptyMessage( HANDLER_SHOW_TOAST_SLEEP_ON );
				}

				break;
			}
			case ACTION_BUTTON_SETTING: {
				TSLog.v( TAG, this, "ACTION_BUTTON_SETTING" );
				
				// Opens the panel: the flag redirects touches, message 10000 hides the ad banner,
				// and animCome plays the panel's show action.
				bSettingOn = true;
				mHandlerAd.sendEmptyMessage( 10000 );
				animCome( 1038970 );

				break;
			}			
			case ACTION_BUTTON_PRESENT: {
				TSLog.v( TAG, this, "ACTION_BUTTON_PRESENT" );

				// Asks the server for a gift on a new thread and shows the gift dialog only when
				// the result is 1. bFinishingPresent is set only when no exception was thrown.
				new Thread( new Runnable() {
					@Override
					public void run() {
						try {
							int iResult = Global.O().loadGiftFromServer();
							
							if ( iResult == 1 ) {
								mHandler.sendEmptyMessage( HANDLER_PRESENT_GOT );
							}
							
							bFinishingPresent = true;
						} catch ( Exception e ) {
							e.printStackTrace();
						}												
					}
				} ).start();				

				break;
			}
			case ACTION_BUTTON_SAVE: {
				TSLog.v( TAG, this, "ACTION_BUTTON_SAVE" );
		
				// The save runs on a new thread. On failure the error dialog is queued before the
				// progress dismissal; on success the dismissal comes first and the success dialog
				// follows. The progress message is posted right after the thread starts.
				new Thread( new Runnable() {
					@Override
					public void run() {
						if ( Global.O().saveUserDataToServer( true, 9 ) == false ) {
							mHandler.sendEmptyMessage( HANDLER_SAVE_FAILED );
							mHandler.sendEmptyMessage( HANDLER_SHOW_PROGRESS_DISMISS );
						} else {
							mHandler.sendEmptyMessage( HANDLER_SHOW_PROGRESS_DISMISS );	
							mHandler.sendEmptyMessage( HANDLER_SAVE_SUCCESS );
						}
					}
				} ).start();
				mHandler.sendEmptyMessage( HANDLER_SHOW_PROGRESS_SAVE );
				break;
			}
			// The cases below only forward their code to mHandler, where the matching branch
			// builds the dialog or starts the intent on the main thread.
			case ACTION_BUTTON_RATING: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_RATING );
				break;
			}
			
			case ACTION_BUTTON_MORE: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_MORE );
				break;
			}
			
			case ACTION_BUTTON_EVENT: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_EVENT );
				break;
			}
			case ACTION_BUTTON_QNA: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_QNA );
				break;
			}
			case ACTION_BUTTON_SOCIAL: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_SOCIAL );
				break;
			}
			
			case ACTION_DIALOG_SNAKE_LOCKED: {
				mHandler.sendEmptyMessage( ACTION_DIALOG_SNAKE_LOCKED );
				break;
			}
			
			case ACTION_BUTTON_GOTO_CONFIGURE_DIALOG: {
				// Hides the arrow and opens ConfigureActivity directly by posting
				// ACTION_BUTTON_GOTO_CONFIGURE, without the confirmation dialog.
				tsArrowRed.bGone = true;
				mHandler.sendEmptyMessage( ACTION_BUTTON_GOTO_CONFIGURE );
				break;
			}

			case ACTION_NOTICE_DIALOG: {		
				// Loads the notice JSON on a new thread and works through it in order: the
				// maintenance flag, the version check, the notice text, the event rewards, then
				// the isRight check. bFinished_ServerChecking is set at the end.
				new Thread( new Runnable() {
					@Override
					public void run() {
						String strJsonData = Global.O().loadNotice();
						TSWebSingle mTSWebSingle = new TSWebSingle();

						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - strResultFlag : " + mTSWebSingle.wParse( strJsonData, "result" ) );
						
						// ----- Server Maintenance Center
						String strServerMaintenance = mTSWebSingle.wParse( strJsonData, "serverMaintenance" );
						if ( strServerMaintenance != null ) {
							// ----- Server Maintenance Start
							if ( strServerMaintenance.equalsIgnoreCase( "100" ) ) {
								// Only a "serverMaintenance" value of "100", compared ignoring
								// case, opens the maintenance popup. A missing field skips this
								// step.
								mHandler.sendEmptyMessageDelayed( POPUP_SERVER_MAINTENANCE, 1 );	// 1ms
							}
						}
						
						// ----- 버전 업데이트 체크 ( Update Version 확인 )
						int iVersionCode = 0;
						String strVersionCode = mTSWebSingle.wParse( strJsonData, "versionCode" );
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - strVersionCode : " + strVersionCode );
						try { 
							// A missing or non-numeric versionCode leaves iVersionCode at 0, so no
							// update redirect happens.
							iVersionCode = Integer.parseInt( strVersionCode );
						} catch ( Exception e ) {
							e.printStackTrace();
						}
						// 애플리케이션 정보 불러오기
						PackageInfo pi = null;
						try {
							pi = startGameActivity.getPackageManager().getPackageInfo( startGameActivity.getPackageName(), 0 );
						} catch ( Exception e ) {
							e.printStackTrace();
						}					
						long lApplicationVersion = 0;
						
						// From API level 28 the long version code is read. Older devices fall back
						// to the int versionCode field.
						if ( Build.VERSION.SDK_INT > 27 ) {
							lApplicationVersion = pi.getLongVersionCode();
						} else {
							lApplicationVersion = pi.versionCode;
						}
						// 버전 체크
						if ( lApplicationVersion < iVersionCode ) {
							// 업데이트를 위한 이동 루틴
							Intent intent = new Intent();

							// ----- Global.MARKET_NAME
							if ( Global.MARKET_NAME != Global.MARKET_GOOGLE_PLAY ) {
								intent.setAction( Intent.ACTION_VIEW );
								intent.addCategory( Intent.CATEGORY_BROWSABLE );
								intent.setData( Uri.parse( "http://server.example/game_sweetgarden/m/sweetgarden_update.html" ) );								
							} else {
								// ----- 구글 플레이의 경우 마켓으로 이동
				                intent.setAction( Intent.ACTION_VIEW );
				                intent.setData( Uri.parse( "market://details?id=" + startGameActivity.getPackageName() ) );
							}
							
							// 웹 페이지 또는 마켓으로 이동한다.
							startGameActivity.startActivity( intent );
							
							// 기존 어플리케이션은 죽인다.
							startGameActivity.finish();
						}
						
						// ----- 공지 메시지 Start
						strNoticeMessage = mTSWebSingle.wParse( strJsonData, "notice" );
						strNoticeAddress = mTSWebSingle.wParse( strJsonData, "address" );
						
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - strNoticeMessage : " + strNoticeMessage );
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - strNoticeAddress : " + strNoticeAddress );
						
						// The notice dialog is posted only for a notice that is non-null, not
						// empty and not "0".
						if ( strNoticeMessage != null && !strNoticeMessage.equalsIgnoreCase( "" ) && !strNoticeMessage.equalsIgnoreCase( "0" ) ) {	
							// ----- Get Applications Startup Context
							mHandler.sendEmptyMessage( HANDLER_SHOW_NOTICE_DIALOG );
						}

						int iEventMedal = Integer.parseInt( mTSWebSingle.wParse( strJsonData, "eventMedal" ) );
						int iEventGold =  Integer.parseInt( mTSWebSingle.wParse( strJsonData, "eventGold" ) );
						int iEventSilver =  Integer.parseInt( mTSWebSingle.wParse( strJsonData, "eventSilver" ) );

						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - iEventMedal : " + iEventMedal );
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - iEventGold : " + iEventGold );
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - iEventSilver : " + iEventSilver );
						
						// The event amounts are added to the user's totals and saved together with
						// the plant data. The same values are kept in Global's iGlobal_Event
						// fields, and the gift dialog is shown only when at least one amount is
						// positive.
						Global.O().addUserMedal( iEventMedal );
						Global.O().addUserGold( iEventGold );
						Global.O().addUserSilver( iEventSilver );	
						Global.O().saveAllData_WithPlant();
						
						Global.O().iGlobal_EventMedal = iEventMedal;
						Global.O().iGlobal_EventGold = iEventGold;
						Global.O().iGlobal_EventSilver = iEventSilver;
						
						// 실제 선물 있을때만
						if ( iEventMedal > 0 || iEventGold > 0 || iEventSilver > 0 ) {
							mHandler.sendEmptyMessage( HANDLER_PRESENT_GOT );
						}
						
						String strIsRight = mTSWebSingle.wParse( strJsonData, "isRight" );
						TSLog.e( TAG, this, "[ StartGameView ACTION_NOTICE_DIALOG ] - strIsRight : " + strIsRight );
						// An isRight of 1 posts the illegal-copy alert and then ends the process
						// at once. A value of 2 posts the network-error alert, whose OK finishes
						// the activity. Any other number continues normally.
						int iIsRight = Integer.parseInt( strIsRight );
						if ( iIsRight == 1 ) {	// 1 이면 비정상 루트
							alertHandler.sendEmptyMessage( 0 );
							System.exit( 0 ); 					// 바로 어플리케이션 종료
						} else if ( iIsRight == 2 ) {
							alertHandler.sendEmptyMessage( 1 );	// 네트워크 연결 에러
						}
						
						bFinished_ServerChecking = true;
					}
				} ).start();
				break;	
			}

			case ACTION_BUTTON_EVENT_WIDGET_ADD: {
				mHandler.sendEmptyMessage( ACTION_BUTTON_EVENT_WIDGET_ADD );
				break;
			}
		}

		// Cleared when any case finishes, which releases the next caller waiting in the loop at
		// the top.
		bActioning = false;
	}

	/**
	 * Sets action 921010 on every element whose ID1 matches; animGone below sets 921030 instead.
	 * The panel uses them to play its show and hide actions.
	 */
	private void animCome( int id1 ){
		for ( int i = 0; i < arTSControl.size(); i++ ) {
			if ( arTSControl.get( i ).getID1() == id1 ) {
				arTSControl.get( i ).setAction( 921010 );
			}
		}
	}

	private void animGone( int id1 ) {
		for ( int i = 0; i < arTSControl.size(); i++ ) {
			if ( arTSControl.get( i ).getID1() == id1 ) {
				arTSControl.get( i ).setAction( 921030 );
			}
		}
	}	

	/**
	 * Called by the render thread before each draw. For ad users it first copies the ad layout's
	 * bottom edge into Global.fBannerBottom, then updates each control in list order and the arrow
	 * last.
	 */
	public void onUpdate() {
		// 광고사용자
		if ( Global.O().getUserAd() == 0 ) {
			Global.O().fBannerBottom = startGameActivity.adLayout.getBottom();
		}

		for ( int i = 0; i < arTSControl.size(); i++ ) {
			arTSControl.get( i ).onUpdate( 0 );	
		}

		tsArrowRed.onUpdate( 0 );	
	}

	/**
	 * The first frame that is not paused only switches from logo to main mode and posts -1 and
	 * then 0 to mHandlerAd, which opens the progress dialog and starts the ad wait. Nothing is
	 * drawn on that frame.
	 */
	public void onDrawDo(){
		if ( !bGamePause ) {
			if ( MODE == MODE_LOGO ) {
				bLogoToast = false;
				bLogoSweetGarden = false;
				MODE = MODE_MAIN;
				
				mHandlerAd.sendEmptyMessage( -1 );
				mHandlerAd.sendEmptyMessage( 0 );					
				
			}else if ( MODE == MODE_MAIN ) {
				try {
					// A failure while drawing the background or the bottom panel is logged, and
					// the controls are still drawn afterwards.
					tsBG_Top.onDraw( canvas, 0 );

					if ( bUserEXPLow == false ) {						
						// The bottom panel image is drawn at design y 202, scaled by GlobalY, and
						// only when the full menu is shown.
						canvas.drawBitmap( BitmapManagerOld.O().getBitmap( R.drawable.main_bottom_panel, true ), GlobalX( 0 ), GlobalY( 202 ), null );
					}
				} catch ( Exception e ) {
					TSLog.e( TAG, this, "onDraw() Error" );
				}

				for ( int i = 0; i < arTSControl.size(); i++ ) {
					arTSControl.get( i ).onDraw( canvas, 0 );	
				}	

				// The arrow is drawn after every control so that it stays on top.
				tsArrowRed.onDraw( canvas, 0 );
			}
		}		
	}

	
	long[] lLongForce;

	private boolean bLogoToast = true;
	private boolean bLogoSweetGarden = false;
	private int iLogoCnt = 0;
	
	private final int AD_BANNER_MID_POSITION = 123455;
	/**
	 * For ad users (loadUserAd() equal to 0): -1 shows the progress dialog, 0 shows the banner and
	 * starts the wait thread, 20000 shows the banner and 10000 hides it. AD_BANNER_MID_POSITION
	 * moves the banner based on EXP alone.
	 */
	private Handler mHandlerAd = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);			
			
			if( msg.what == -1 ) {
				// 광고사용자일때만
				if ( DataManager.O().loadUserAd() == 0 ) {
					if ( startGameActivity.progDlg != null ) {
						startGameActivity.progDlg.show();
					}					
				}				
			} else if ( msg.what == 0 ) {
				// 광고사용자일때만
				if ( DataManager.O().loadUserAd() == 0 ) {
					startGameActivity.adLayout.setVisibility( View.VISIBLE );

					// 광고 로딩, 이미지 체크, 공지사항 다이어로그까지 쓰레드 실행
					new Thread( new Runnable() {
						@Override
						public void run() {
							  int iCount = 0;
							  // Waits in 50 ms steps for up to 100 steps, about 5 seconds. It
							  // stops early when the activity exits, or when the ad has loaded and
							  // both server flags are set. For example, a check that ends at 1 s
							  // with an ad that arrives at 2 s stops the wait after about 2 s.
							  while ( true ) {
								if ( startGameActivity.bExit ) break;

								if ( TSAdController.O().isGotAd() == true && 
									 bFinishingPresent == true && 
									 bFinished_ServerChecking == true ) {

									break;
								}

								iCount++;
								if ( iCount > 100 ) break;
								TSDelay.Delay( "[ StartGameView ] - ● 광고, 선물, 공지를 받지 않았으면 -> 대기한다.", 50 );
							}							
							
							// After the wait, the banner is moved and the progress dialog opened
							// by message -1 is closed.
							mHandlerAd.sendEmptyMessage( AD_BANNER_MID_POSITION );	
							startGameActivity.progDlg.dismiss();
						}
					} ).start();		
				}				
			} else if ( msg.what == 20000 ) {
				// 광고사용자일때만
				if ( DataManager.O().loadUserAd() == 0 ) {
					startGameActivity.adLayout.setVisibility( View.VISIBLE );	
				}				
			} else if ( msg.what == 10000 ) {
				if ( DataManager.O().loadUserAd() == 0 ) {
					startGameActivity.adLayout.setVisibility( View.GONE );
				}				
			} else if ( msg.what == AD_BANNER_MID_POSITION ) {
				// ----- 경험치가 0 -> 10이상넘어가면 광고의 위치가 변경됨
				if ( Integer.parseInt( DataManager.O().loadUserEXP() ) > 10 ) {
					FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams( 
							FrameLayout.LayoutParams.MATCH_PARENT, 
							FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT );
					adParams.setMargins( 0, ( int ) GlobalY( 280 ), 0, 0 );
					startGameActivity.adLayout.setLayoutParams( adParams );
				}
			} 
		}
	};

	// 0 이면 프로그레스를 닫고, 그 외의 값은 문자열 리소스 ID로 프로그레스를 띄운다.
	private Handler progHandlerRedIs = new Handler() {
		@Override
		public void handleMessage( Message msg ) {
			if ( msg.what == 0 ) {
				startGameActivity.dismissProgressDialog();
				if ( !Global.bNetworkChecking ) {
					lLongForce[ 10 ] = 10;
				}
			} else {
				startGameActivity.showProgressDialog( msg.what );
			}
		}
	};

	// 0 : 불법 복제, 1 : 네트워크 에러 후 종료, 2 : 네트워크 에러, 9 : 알 수 없는 에러, 100 : update needed
	private Handler alertHandler = new Handler() {
		@Override
		public void handleMessage( Message msg ) {
			super.handleMessage( msg );

			// For code 0, OK, cancel and any key press all end the process, so this dialog cannot
			// be closed to keep using the app.
			if ( msg.what == 0 ) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder( startGameActivity );
				alertDialog.setTitle( R.string.title_illegal_copy );
				alertDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel( DialogInterface dialog ) {
						android.os.Process.killProcess( android.os.Process.myPid() );
					}
				} );
				alertDialog.setMessage( R.string.message_illegal_copy );
				alertDialog.setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
						android.os.Process.killProcess( android.os.Process.myPid() );
					}
				} );
				AlertDialog dialog = alertDialog.create();
				dialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event ) {
						android.os.Process.killProcess( android.os.Process.myPid() );
						return false;
					}
				} );
				dialog.show();
			} else if ( msg.what == 1 ) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder( startGameActivity );
				// Code 1 is not cancelable, and OK finishes the activity. Codes 2 and 9 only
				// dismiss their dialog.
				alertDialog.setCancelable( false );
				alertDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel( DialogInterface dialog ) {
						startGameActivity.finish();
					}
				} );
				alertDialog.setTitle( R.string.title_network_server );
				alertDialog.setMessage( R.string.message_network_connect_fail );
				alertDialog.setNeutralButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						startGameActivity.finish();
					}
				} );
				alertDialog.show();
			} else if ( msg.what == 2 ) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder( startGameActivity );
				alertDialog.setCancelable( false );
				alertDialog.setTitle( R.string.title_network_server );
				alertDialog.setMessage( R.string.message_network_connect_fail );
				alertDialog.setNeutralButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
					}
				} );
				alertDialog.show();
			} else if ( msg.what == 100 ) {
				Intent intent = new Intent();
				intent.setAction( Intent.ACTION_VIEW );
				if ( Global.MARKET_NAME != Global.MARKET_GOOGLE_PLAY ) {
					intent.addCategory( Intent.CATEGORY_BROWSABLE );
					intent.setData( Uri.parse( "http://server.example/game_sweetgarden/m/sweetgarden_update.html" ) );
				} else {
					intent.setData( Uri.parse( "market://details?id=" + startGameActivity.getPackageName() ) );
				}
				startGameActivity.startActivity( intent );
				startGameActivity.finish();
			} else if ( msg.what == 9 ) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder( startGameActivity );
				alertDialog.setCancelable( false );
				alertDialog.setTitle( R.string.title_network_server );
				alertDialog.setMessage( R.string.message_network_unknown_error );
				alertDialog.setNeutralButton( R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						dialog.dismiss();
					}
				} );
				alertDialog.show();
			}
		}
	};
	
	/**
	 * Maps a design coordinate to screen pixels. For example, x 100 with dw at 1.5 gives 150. All
	 * positions passed to the controls are in these design units.
	 */
	public float GlobalX( float x ){
		return ( x * Global.O().dw ); 		 
	}
	
	public float GlobalY( float y ){
		return ( y * Global.O().dh );		
	}	

	/**
	 * The render loop: update, then draw, then sleep until the next frame, repeated until bExit is
	 * set.
	 */
	class GamsStartThread extends Thread {
		public final String TAG = "MoleThread";

		/**
		 * Sets mHolder to the holder it is given and clears bExit, so a thread created after
		 * surfaceDestroyed runs again.
		 */
		GamsStartThread( SurfaceHolder holder ) {
			mHolder = holder;
			bExit   = false;
		}
		
		public void run() {
			while ( !bExit ) {
				lstartTime = SystemClock.elapsedRealtime();
				// Update and draw run while holding mHolder, the same lock that the reward dialog
				// holds to remove a button from arTSControl.
				synchronized ( mHolder ) {
					if ( !bAppPause ) {
						onUpdate();
						try {
							// Any exception while locking, drawing or posting is swallowed, so the
							// loop keeps checking bExit instead of ending the thread.
							canvas = mHolder.lockCanvas();
							onDrawDo();
							mHolder.unlockCanvasAndPost( canvas );
						} catch ( Exception e ) {
						}
					}
				}				

				try {
					// Global.O().FPS is used here as the frame period in milliseconds. The sleep
					// is that period minus the frame's work time, limited to between 1 and FPS.
					// For example, with 33 and a 10 ms frame it sleeps 23 ms, and with a 40 ms
					// frame it sleeps 1 ms.
					lfinishTime = SystemClock.elapsedRealtime() - lstartTime;
					DELAY = ( Global.O().FPS - lfinishTime );
					if( DELAY <= 0 )  DELAY = 1;
					else if( DELAY >= Global.O().FPS ) DELAY = Global.O().FPS;
					sleep( DELAY );
				} catch( Exception e ) {
					e.printStackTrace();
				}
			}
		}
	}
}
