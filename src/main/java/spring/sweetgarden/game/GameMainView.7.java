package spring.sweetgarden.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.StartActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;
import ts.game.global.Global;
import ts.game.global.ShopManager;
import ts.game.global.TSConfig;
import ts.game.graphic.BitmapRecycleManager;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.userinterface.TSDialog;

public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {
	private ArrayList<TSObjectInterface> arTSButton;
	private ArrayList<TSObjectInterface> arTSDialog;
	private int iOrder_TSO_EventWidgetBtn;
	public GameMainActivity gameMainActivity;
	private boolean bOnBuyButton;
	
	public void setPushEventWidgetAdd() {
		TSLog.e("GameMainView", this,"(APP_START)..................................");
		TSLog.e("GameMainView", this,"(APP_START)[ GameMainView ] setPushEventWidgetAdd() - Global.O().getStartFromWidget() : " + Global.O().getStartFromWidget());
		TSLog.e("GameMainView", this,"(APP_START)..................................");

		// The reward path is taken only when the start value is 2 and the widget flag is below 2.
		// Every other case explains how to add the widget and offers a restart.
		if(Global.O().getStartFromWidget() == 2 && Global.O().getUserOnWidget(true) < 2){
			TSDialog.Builder b = new TSDialog.Builder(gameMainActivity);
			StringBuilder sb = new StringBuilder();
			sb.append("\u2605 " + gameMainActivity.getText(R.string.reward));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.gold_seed));
			sb.append(" +" + TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED);
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.silver_seed));
			sb.append(" +" + TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED);
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_04));
			b.setTitle(R.string.event_widget_add).setMessage(sb.toString()).setPositiveButton(R.string.reward_get, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// Re-checked at click time so the reward is granted at most once, even if this
					// dialog was opened more than once before the first one was accepted.
					if(Global.O().getUserOnWidget(true) < 2) {
						MediaManager.O().playSound(R.raw.sound_you_win_5);
						Global.O().addUserGold(TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED);
						Global.O().addUserSilver(TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED);
						// Setting the flag to 2 before saving makes every later check of
						// getUserOnWidget(true) < 2 fail, which closes both this branch and the
						// guard above.
						Global.O().setUserOnWidget(2);
						Global.O().saveAllDataUser();
						
						// iOrder_TSO_EventWidgetBtn is used as a one-based position, so it must be
						// at least 1 and within arTSButton at this point. The guard above keeps
						// this removal from running twice.
						arTSButton.remove(iOrder_TSO_EventWidgetBtn-1);
						// Runs after the local save, so the server copy gets the new gold, silver
						// and widget flag.
						Global.O().saveUserDataToServer(false, 7);
					}
					dialog.dismiss();
				}
			});
			TSDialog.showTSDialog(b);
			
		}else{
			TSDialog.Builder b = new TSDialog.Builder(gameMainActivity);
			StringBuilder sb = new StringBuilder();
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.gold_seed));
			sb.append(" +" + Integer.toString(TSConfig.EVENT_REWARD_WIDGET_GOLD_SEED));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.silver_seed));
			sb.append(" +" + Integer.toString(TSConfig.EVENT_REWARD_WIDGET_SILVER_SEED));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_04));
			sb.append("\n");
			sb.append(gameMainActivity.getText(R.string.event_widget_add_message_06));
			b.setTitle(R.string.event_widget_add).setMessage(sb.toString()).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// Restart from the start screen so the widget can be added
					Intent mIntent = new Intent(gameMainActivity,StartActivity.class);
					mIntent.putExtra("FROM_GAME", true);
					gameMainActivity.startActivity(mIntent);
					// Finishing this activity keeps it from remaining under StartActivity in the
					// back stack.
					gameMainActivity.finish();
					
					dialog.dismiss();
				}
			}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					dialog.dismiss();
				}
			});
			TSDialog.showTSDialog(b);
		}
	}
	
	public void ACTION(int action) {
		// Every action except 0 plays a sound after the switch, including actions that fall
		// through to default.
		boolean soundPlay = false;
		if (action == 0) {
			soundPlay = false;
		}else{
			soundPlay = true;
		}
		
		TSLog.e("GameMainView", this,"(APP_START)[ GameMainView ] - ACTION ID =\t" + action);
		switch (action) {
		//-----------------------------------------------------------------------------------------------------------------------
		// LEFT 
		case 1789010:			if(Global.O().GAMEMODE!=9990095) setPushSetting();				break;
		case 1789020:			setPushSound();				break;
		case 1789030:			setPushBGM();				break;
		case 1789040:			setPushVibration();			break;
		case 1789041:			setPushWeather();			break;
		case 1789042:			setPushBattery();			break;
		case 1789043:			setPushAnimation();			break;
		case 1789044:			setPushDialog();			break;
		case 1789045:			setPushNotification();		break;
		case 1789046:			setPushIdButton();			break;
		case 1789050:			setPushAlarm();				break;
		case 1789060:			setPushChart();				break;
		case 1789070:			setPushShop();				break;
		case 1789110:			setPushName();				break;
		case 1789120:			onBackKey_Update();			break;
		case 1038910:			TSLog.v("GameMainView",this, "GAME_STATUSBAR");									break;
		//-----------------------------------------------------------------------------------------------------------------------
		//RIGHT	
		case 2788010:			if(Global.O().GAMEMODE!=9990090) setPushNetwork();			break;
		// The network panel is pushed first, then the save dialog is queued on top of it.
		case 2788020:			setPushNetwork();addDialog(5939220); 			break;
		case 2788030:			TSLog.v("GameMainView",this, "Global.GAME_BUTTON_NETWORK_GIFT");setPushNetwork();addDialog(5939240);				break;
		case 1889050:			setPushInformation();			break;
		
		//-------------------------------
		// PLANT CARE BUTTONS
		case 2008902:			setPushWatering();			break;
		case 2008903:			setPushSpray();				break;
		case 2008904:			setPushScissors();			break;
		case 2008905:			setPushRag();				break;
		case 2008907:			setPushHope();				break;
		case 2008908:			setPushMoon();				break;
		
		//----------------- IN_APP -----------------
		case 3304010:
		{
			TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_CASH");
			// The cash dialog opens only when a cash price string exists. Sound is cleared here
			// because ACTION_DIALOG plays its own button sound, which avoids playing it twice.
			if (!Global.O().getShopCost_Cash(false).equals("")) {
				ACTION_DIALOG(5939141);
				soundPlay = false;
			}
		}
		break;
		
		//----------------- ----------------- -----------------
		case 3304020: TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_GOLD");
			if (Global.O().getShopCost_Gold(false)>0){addDialog(5939142);} break;
		case 3304030:TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SILVER");
			if (Global.O().getShopCost_Silver(false)>0) {addDialog(5939143);} break;
		case 3304040:TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SET");
			if(Global.O().isItemBought(Global.O().getShopItemID(true))) {addDialog(5939144);} break;
		
		//----------------- ----------------- ----------------- 
		case 3304060:		TSLog.v("GameMainView",this, "SHOP_BUTTON_BUY_SET_BACKGROUND > BG_NUM = "+Global.O().getBoxNearestFrame());if(DataManager.O().loadUserBG_Level(Global.O().getBoxNearestFrame())>0) {DataManager.O().saveUserBackgroundSelected(Global.O().getBoxNearestFrame());Global.O().plantActivity_Re_BG();onBackKey_Update();} else {addDialog(5939210);}		break;
		
		// UPGRADE BACK GROUND
		case 3304050:addDialog(5939200);	 break;
		//----------------- ----------------- ----------------- 
		
		//-------------------------------
		// WATER
		case 10019020:					setPushWaterCharge();			break;
		case 10019030:TSLog.v("GameMainView",this, "WATER_BUY_1");	addDialog(action); 	break;
		case 10019040:TSLog.v("GameMainView",this, "WATER_BUY_2");	addDialog(action);	break;
		case 10019050:TSLog.v("GameMainView",this, "WATER_BUY_3");	addDialog(action);	break;
		case 10019060:TSLog.v("GameMainView",this, "WATER_BUY_4");	addDialog(action);	break;
	
		//-------------------------------
		// SPRAY
		case 20019001: 					setPushSprayCharge();			break;
		case 20019003:TSLog.v("GameMainView",this, "SPRAY_BUY_1");	addDialog(action);	break;
		case 20019004:TSLog.v("GameMainView",this, "SPRAY_BUY_2");	addDialog(action);	break;
		case 20019005:TSLog.v("GameMainView",this, "SPRAY_BUY_3");	addDialog(action);	break;
		case 20019006:TSLog.v("GameMainView",this, "SPRAY_BUY_4");	addDialog(action);	break;
			
		//-------------------------------
		// SCISSORS
		case 30019001:				setPushScissorsCharge();		break;
		case 30019002:TSLog.v("GameMainView",this, "SCISSORS_BUY_1");	addDialog(action);	break;
		case 30019003:TSLog.v("GameMainView",this, "SCISSORS_BUY_2");	addDialog(action);	break;
		case 30019004:TSLog.v("GameMainView",this, "SCISSORS_BUY_3");	addDialog(action);	break;
		case 30019005:TSLog.v("GameMainView",this, "SCISSORS_BUY_4");	addDialog(action);	break;
			
		//-------------------------------
		// CLEANING
		case 40019001:					setPushRagCharge();				break;
		case 40019002:TSLog.v("GameMainView",this, "CLEANING_BUY_1");	addDialog(action); 	break;
		case 40019003:TSLog.v("GameMainView",this, "CLEANING_BUY_2");	addDialog(action);	break;
		case 40019004:TSLog.v("GameMainView",this, "CLEANING_BUY_3");	addDialog(action);	break;
		case 40019005:TSLog.v("GameMainView",this, "CLEANING_BUY_4");	addDialog(action);	break;

		//-------------------------------
		//------------ EVENT WIDGET ---------------
		case 90019001:
			setPushEventWidgetAdd();
			break;
		//-------------------------------
			
		default: break;
		}
		
		if(soundPlay == true) {
			if (action == -10){
				MediaManager.O().playSound(R.raw.sound_gacha_box_finish);
			}else{
				MediaManager.O().playSound(R.raw.sound_push_button);
			}
		}
	}
	
	/**
	 * Water is added and the buy panel closed only if the cost was deducted. On failure, 5939070
	 * (gold) or 5939080 (silver) is shown and bOnBuyButton keeps its value. buySpray, buyScissors
	 * and buyRag follow the same rule.
	 */
	private void buyWater(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserWaterQuantity(addNum);
				animWaterBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserWaterQuantity(addNum);
				animWaterBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}	
	
	private void buySpray(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserSprayQuantity(addNum);
				animSprayBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserSprayQuantity(addNum);
				animSprayBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	private void buyScissors(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserScissorsQuantity(addNum);
				animScissorsBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserScissorsQuantity(addNum);
				animScissorsBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	private void buyRag(boolean isGoldCost, int cost, int addNum) {
		if (isGoldCost == true) {
			if (Global.O().subUserGold(cost) == true) {
				Global.O().addUserRagQuantity(addNum);
				animRagBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939070);
			}
		}else{
			if (Global.O().subUserSilver(cost) == true) {
				Global.O().addUserRagQuantity(addNum);
				animRagBuyGone();
				bOnBuyButton = false;
			}else{
				addDialog(5939080);
			}
		}
	}
	
	/**
	 * Closes whichever panel is open for the current mode. It then records 9990010 as the previous
	 * mode before switching to 9990110, so the name layout can return to it.
	 */
	private void buyName() {
		if (Global.O().GAMEMODE == 9990070) {
			animChartGone();
		}else if(Global.O().GAMEMODE == 9990100) {
			animShopGone();
		}
		// The plant feel is set before the mode changes, so it is in place when the name layout
		// becomes visible.
		Global.O().setPlantFeel(331510);
		Global.O().GAMEMODE_PRE = 9990010;
		Global.O().GAMEMODE = 9990110;
		Global.O().getGameMainActivity().getNameLayout().setVisibility(View.VISIBLE);
	}
	
	public void ACTION_DIALOG(int action) {
		TSLog.v("GameMainView",this, "(APP_START)[ GameMainView ] ACTION_DIALOG -> DA : " + action);
		// Every dialog action, including unknown ones, plays the button sound.
		MediaManager.O().playSound(R.raw.sound_push_button);
		
		switch (action) {
			//------ GAME CLOSE -------
			case 5939020:Global.O().getGameMainActivity().gameFinish();	
			break;
			
			case 5939050: buyName();			 			break;
			
			//-------------------------------
			// UPGRADE BACK GROUND
			case 5939200: {
				TSLog.v("GameMainView",this, "DIALOG_UPGRADE_BACKGROUND");
				// The medal cost equals the current level for levels 1 to 5. For example, level 3
				// needs 3 medals, so a user with 2 medals gets dialog 5939085. Any other level
				// costs 0.
				int bgLevel = DataManager.O().loadUserBG_Level_Original(Global.O().getBoxNearestFrame());
				// medals needed to upgrade from the current level
				int needMedal;
				switch (bgLevel) {
					case 1: needMedal = 1; break;
					case 2: needMedal = 2; break;
					case 3: needMedal = 3; break;
					case 4: needMedal = 4; break;
					case 5: needMedal = 5; break;
					// Returns without reaching removeDialog(), so the current dialog list is left
					// as it is.
					case 33423: return;
					default: needMedal = 0; break;
				}
				// When getUserBGLevel(0) is 1, the upgrade proceeds even without enough medals.
				if (Global.O().getUserMedal(true) < needMedal && Global.O().getUserBGLevel(0) != 1) {
					addDialog(5939085);
				} else {
					Global.O().setShopBGUpgrade(true, needMedal);
				}
			}
			break;
			
			//-------------------------------
			// NETWORK
			case 5939220:
				TSLog.v("GameMainView",this, "ACTION_DIALOG() : Global.DIALOG_SAVE_DATA");
				// The server save runs off the UI thread. The thread dismisses the progress dialog
				// on both success and failure.
				new Thread(new Runnable() {
					public void run() {
						if (Global.O().saveUserDataToServer(true, 8)) {
							addDialog(5939470);
							MediaManager.O().playSound(R.raw.sound_ui_pause);
						} else {
							addDialog(5939320);
						}
						Global.O().getGameMainActivity().dismissProgressDialog();
					}
				}).start();
				Global.O().getGameMainActivity().showProgressDialog(getResources().getString(R.string.message_network_access_save));
			break;
			
			case 5939240:
				TSLog.v("GameMainView",this, "Global.DIALOG_NETWORK_GIFT");
				new Thread(new Runnable() {
					public void run() {
						int giftResult = Global.O().loadGiftFromServer();
						// The progress dialog is dismissed before the result dialog is added. A
						// result other than 0, 1 or 2 shows no dialog.
						Global.O().getGameMainActivity().dismissProgressDialog();
						if (giftResult == 0) {
							addDialog(5939250);
						} else if (giftResult == 1) {
							addDialog(5939260);
						} else if (giftResult == 2) {
							addDialog(5939270);
						}
					}
				}).start();
				Global.O().getGameMainActivity().showProgressDialog(getResources().getString(R.string.message_network_access_gift));
			break;
			
			//-------------------------------
			// WATER
			case 10019030: buyWater(false,200,10000);		 	break;
			case 10019040: buyWater(false,400,20000); 			break;	
			case 10019050: buyWater(true,10,30000); 				break;
			case 10019060: buyWater(true,12,40000);	 			break;			
			
			//-------------------------------
			// SPRAY
			case 20019003: buySpray(false,200,10000);			break;
			case 20019004: buySpray(false,400,20000);			break;
			case 20019005: buySpray(true,10,30000);		 		break;
			case 20019006: buySpray(true,12,40000);		 		break;
			
			//-------------------------------
			// SCISSORS
			case 30019002: buyScissors(false,200,10000);		break;
			case 30019003: buyScissors(false,400,20000);		break;
			case 30019004: buyScissors(true,10,30000);		break;
			case 30019005: buyScissors(true,12,40000);		break;
			
			//-------------------------------
			// CLEANING
			case 40019002: buyRag(false,200,10000);			break;
			case 40019003: buyRag(false,400,20000);			break;
			case 40019004: buyRag(true,10,30000);				break;
			case 40019005: buyRag(true,12,40000);				break;
			
			//-------------------------------
			case 5939142: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_GOLD");
			addDialog(ShopManager.O().buyItem(3304020,Global.O().getShopItemID(true))); 
			break;
			
			//---------------------------------------------
			case 5939143: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_SILVER");				
			addDialog(ShopManager.O().buyItem(3304030,Global.O().getShopItemID(true))); 
			break;
			//---------------------------------------------	
			case 5939144: TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_SET");				
			addDialog(ShopManager.O().buyItem(3304040,Global.O().getShopItemID(true))); 
			break;
			//---------------------------------------------	
			case 5939141:		
				TSLog.v("GameMainView",this, "DIALOG_BUY_ITEM_CASH");
				// Only the listed item IDs start a cash purchase. Any other ID does nothing, and
				// the dialog is still removed below.
				switch (Global.O().getShopItemID(true)) {
				case 43100:
				case 131000:
				case 133130:
				case 331600:
				case 3310080:
				case 10100150:
				case 13100160:
				case 22341403:
				case 23183000:
				case 33100150:
				case 331830070:
				case 433100430:
					purchaseItem(Global.O().getShopItemID(true));
					break;		
				default: break;
				}				
				break;
			default: break;
		}
		
		// Runs after every dialog action except the early return for background level 33423.
		removeDialog();
	}	
	
	public void removeDialog() {
		// Locks on this view while the dialog list is cleared. Because the list is empty after
		// clear(), the dialog bitmaps are always recycled here.
		synchronized(this) {
		arTSDialog.clear();
		if (arTSDialog.size() <= 0) {
			BitmapRecycleManager.O().recycleDialog();
		}
		}
	}
		
	/**
	 * The gauges come in first, then the left buttons, then the right buttons.
	 */
	public void animBaseUnitCome() {
		animLeftGaugesCome();
		animLeftButtonCome();
		animRightButtonCome();
	}
}
