package spring.sweetgarden.game;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.StartActivity;
import spring.sweetgarden.game.unit.TSO_Coin;
import spring.sweetgarden.game.unit.TSObjectInterface;
import ts.game.global.Global;
import ts.game.global.TSConfig;
import ts.game.global.TSSetting;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.TSRandom;
import ts.util.ad.TSAdController;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSToast;

public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {

	// Game Main Activity
	public  GameMainActivity			gameMainActivity ;

	//Tutorial
	private boolean bGuide_Hope;
	
	//Gauge
	private ArrayList<TSObjectInterface> 			arTSWaterBtn;
	private ArrayList<TSObjectInterface> 			arTSInsectBtn;
	private ArrayList<TSObjectInterface> 			arTSWeedBtn;
	private ArrayList<TSObjectInterface> 			arTSDustBtn;
	/**
	 * One flag is shared by all four gauge buy panels. Pressing a second gauge's charge button
	 * sees the flag left by the first.
	 */
	private boolean bOnBuyButton;
	
	//Coin
	private ArrayList<TSObjectInterface> 			arTSCoin;
	private Dialog tsDialog_MoonReward ;

	/**
	 * Handed to the rewarded-ad controller. It grants the reward and turns the static
	 * GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH off and back on.
	 */
	public interface Callback_Reward_Hope
	{
		void GenReward();
		void Disable_PauseGameFinish();
		void Able_PauseGameFinish();
	}
	//
	// SETTING : toggles changed while playing game
	//
	public void setPushAlarm() {
		// Each setting toggle flips one Global flag and saves through the activity immediately.
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_ALARM");
		if(Global.O().getAlarmOn()){
			Global.O().setAlarmOn(false);
		} else {
			Global.O().setAlarmOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushWeather() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_WEATHER");
		if(Global.O().getWeatherOn()){
			Global.O().setWeatherOn(false);
		} else {
			Global.O().setWeatherOn(true);			
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushBattery() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_BATTERY");
		if(Global.O().getBatteryOn()){
			Global.O().setBatteryOn(false);
		} else {
			TSSetting.O().setContext(gameMainActivity);
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			tsAlertDialog
				.setTitle(R.string.app_name)
				.setMessage(R.string.title_battry_type)
				.setPositiveButton(R.string.battery_original,
				  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Type 1 and type 2 are the only values set here; the dialog is dismissed
						// after either choice.
						TSSetting.O().setBatteryType(1);
						dialog.dismiss();
					}
				  })
				.setNegativeButton(R.string.battery_color,
				  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						TSSetting.O().setBatteryType(2);
						dialog.dismiss();
					}
				  }) ;
			//
			// SHOW DIALOG
			//			
			TSDialog.showTSDialog(tsAlertDialog);
            
			// Battery is switched on at once, before the user picks a type. The saveSetting call
			// below also runs before the dialog's choice is made.
			Global.O().setBatteryOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushAnimation() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_ANIMATION");
		if(Global.O().getAnimationOn()){
			Global.O().setAnimationOn(false);
		} else {
			Global.O().setAnimationOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushDialog() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_DIALOG");
		if(Global.O().getDialogOn()){
			Global.O().setDialogOn(false);
		} else {
			Global.O().setDialogOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}
	
	public void setPushNotification() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_NOTIFICATION");
		if(Global.O().getNotificationOn()){
			Global.O().setNotificationOn(false);
		} else {
			Global.O().setNotificationOn(true);
		}
		Global.O().getGameMainActivity().saveSetting();
	}

	private void setPushIdButton(){
	
		TSLog.v("GameMainView", this, "BUTTON_ID"); 

		ClipboardManager clipboard = (ClipboardManager) gameMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies the user name to the clipboard under the label "ID" and confirms it with a toast.
		ClipData clip = ClipData.newPlainText("ID", Global.O().getUserName());
		clipboard.setPrimaryClip(clip);
		TSToast.show(gameMainActivity, gameMainActivity.getText(R.string.copy_to_clip_board).toString());
	}
	
	/**
	 * Cycles the chart mode. 9990070 returns to 9990010, while both 9990100 and 9990010 go to
	 * 9990070, each hiding what the previous mode showed. Only the entry from 9990010 posts
	 * message 0 to mAdHandler.
	 */
	public void setPushChart() {
		TSLog.v("GameMainView", this, "GAME_BUTTON_CHART");
		if(Global.O().GAMEMODE == 9990070) {
			Global.O().GAMEMODE = 9990010;
			animChartGone();
			animLeftGaugesCome();
			Global.O().setPlantFeel();
		} else if(Global.O().GAMEMODE == 9990100){
			Global.O().GAMEMODE = 9990070;
			Global.O().setPlantFeel(331510);
			animChartCome();
			animShopGone();
		} else if(Global.O().GAMEMODE == 9990010){
			Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(0);
			Global.O().GAMEMODE = 9990070;
			Global.O().setPlantFeel(331510);
			animChartCome();
			animLeftGaugesGone();
		}
	}
	/**
	 * The shop mirrors the chart. 9990100 returns to 9990010, and 9990010 or 9990070 go to
	 * 9990100; only the entry from 9990010 posts message 0 to mAdHandler.
	 */
	public void setPushShop(){
		TSLog.v("GameMainView", this, "GAME_SHOP_BUTTON");
		if(Global.O().GAMEMODE == 9990100){
			Global.O().GAMEMODE = 9990010;
			animShopGone();
			animLeftGaugesCome();
			// setPlantFeel() with no argument is used when returning to 9990010. Entering 9990070
			// or 9990100 passes 331510 instead.
			Global.O().setPlantFeel();
		}else if(Global.O().GAMEMODE == 9990010) {
			Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(0);
			Global.O().GAMEMODE = 9990100;
			Global.O().setPlantFeel(331510);
			animLeftGaugesGone();
			animShopCome();
		}else if(Global.O().GAMEMODE == 9990070) {
			Global.O().GAMEMODE = 9990100;
			Global.O().setPlantFeel(331510);
			animLeftGaugesGone();
			animChartGone();
			animShopCome();
		}
	}
	public void setPushHope(){


		if(Global.O().getStartFromWidget()==2){

			// When getUserAd() is 1, the full multiple is granted directly with no dialog.
			if(Global.O().getUserAd() == 1){
				setPushHope_Gen_Reward(TSConfig.HOPE_POINT_SEED_ADD_MULTIPLE);
			}else{
				Callback_Reward_Hope cb = new Callback_Reward_Hope() {
					@Override
					public void Disable_PauseGameFinish(){
						GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = false;
					}
					@Override
					public void Able_PauseGameFinish(){
						GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;
					}

					@Override
					public void GenReward() {
						setPushHope_Gen_Reward(TSConfig.HOPE_POINT_SEED_ADD_MULTIPLE);
					}
				};
				String strrMsg = (String)gameMainActivity.getText(R.string.message_question_hope_reward);
				TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
				tsAlertDialog
						.setTitle(R.string.title_get_hope_coin)
						.setMessage(strrMsg+"")
						.setPositiveButton(R.string.message_question_reward_button_x5,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.dismiss();
										TSAdController.O().ShowRewarded(gameMainActivity,cb);
									}
								})
						.setNegativeButton(R.string.message_get_reward_just_get_small,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.dismiss();
										setPushHope_Gen_Reward(1);
									}
								}) ;
				// Not cancelable, so the dialog closes only through one of the two buttons. Either
				// the ad path or the single-size reward runs.
				Dialog holdOnDialg = tsAlertDialog.create();
				holdOnDialg.setCancelable(false);
				holdOnDialg.show();
			}
		} else {
			// When the start-from-widget value is not 2, no reward is granted here. OK restarts
			// StartActivity with FROM_GAME and finishes this activity.
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			String strrMsg = (String)gameMainActivity.getText(R.string.message_question_hope_reward_widget)+
					(String)gameMainActivity.getText(R.string.event_widget_add_message_06);
			tsAlertDialog
					.setTitle(R.string.title_get_hope_coin)
					.setMessage(strrMsg)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									Intent intent = new Intent(gameMainActivity,StartActivity.class);
									intent.putExtra("FROM_GAME", true);
									gameMainActivity.startActivity(intent);
									gameMainActivity.finish();
									dialog.dismiss();
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
								}
							}) ;
			Dialog holdOnDialg = tsAlertDialog.create();
			holdOnDialg.setCancelable(false);
			holdOnDialg.show();
		}
	}
	public void setPushHope_Gen_Reward(int times){
		TSLog.v("GameMainView", this, "GAME_HOPE_BUTTON");
		// The reward fires only when the hope value equals exactly 10000. It is then reset to 0
		// and saved, so a second call does nothing until the value is back at 10000.
		if(Global.O().getUserHope(true) == 10000 ) {
			MediaManager.O().playSound(R.raw.sound_gacha_box_showup);
			
			float fnum = 0f;
			int nGold = 0;
			
			int nGoldReward = TSConfig.HOPE_POINT_GOLD_SEED_BASE;
			if(TSConfig.HOPE_POINT_GOLD_SEED_ADD_RANDOM > 0){
				// Adds 0 to ADD_RANDOM-1 gold, while the silver draw below adds 0 to ADD_RANDOM
				// inclusive because of its +1.
				nGoldReward += TSRandom.O().nextInt(TSConfig.HOPE_POINT_GOLD_SEED_ADD_RANDOM);
			}
			
			int nSliverReward = TSConfig.HOPE_POINT_SILVER_SEED_BASE;
			if(TSConfig.HOPE_POINT_SILVER_SEED_ADD_RANDOM > 0){
				nSliverReward += TSRandom.O().nextInt(TSConfig.HOPE_POINT_SILVER_SEED_ADD_RANDOM+1);
			}
			// Only the gold count is multiplied by times; the silver count keeps its single draw.
			nGoldReward = nGoldReward * times;
			// Splits the silver reward into coins of 3 to 5 each. When the last draw overshoots,
			// nRate shrinks by the overshoot, so the coins add up to the reward exactly: with 4
			// left and a draw of 5, the total drops to -1 and the last coin carries 4.
			while(nGoldReward > 0 || nSliverReward > 0) {
				if(nGoldReward > 0) {
					if(TSRandom.O().nextInt(100)<101){
						nGold = 1;
						fnum = 1.0f;
						--nGoldReward;
					}
					else if(nSliverReward > 0){
						int nRate = TSRandom.O().nextInt(3)+3; // 3~5 silver per coin
						nSliverReward -= nRate;
						if(nSliverReward<0) {
							nRate+=nSliverReward;
						}

						fnum = nRate;
						nGold = 0;
					}
				}else if(nSliverReward > 0){
					int nRate = TSRandom.O().nextInt(3)+3; // 3~5 silver per coin
					nSliverReward -= nRate;
					if(nSliverReward<0) {
						nRate+=nSliverReward;
					}

					fnum = nRate;
					nGold = 0;
				}

				// Spawn x is drawn from 260 to 579 before GlobalX. Spawn y is 175 to 354 when
				// getUserAd() is 0 and 95 to 354 otherwise, so both ranges share the same bottom
				// edge.
				float fx = TSRandom.O().nextInt(320)+260;
				fx = GlobalX(fx);
				float fy = 0;
				if(Global.O().getUserAd() == 0){
					fy = TSRandom.O().nextInt(180)+175;
					fy = GlobalY(fy);
				}else{
					fy = TSRandom.O().nextInt(260)+95;
					fy = GlobalY(fy);
				}
				TSObjectInterface tsCoin = new TSO_Coin(fx, fy, fnum, nGold);
				arTSCoin.add(tsCoin);
			}
			Global.O().setUserHope(0);
			Global.O().saveUserHope();

			// Hope guide is finished
			bGuide_Hope = false;
			Global.O().getGameMainActivity().gameView.setGuiding(false);
			Global.O().getGameMainActivity().gameView.saveGuide_Hope(false);
		}
	}
	public void setPushMoon(){

		if(Global.O().getUserAd() == 1){
			setPushMoon_Gen_Reward(TSConfig.MOON_POINT_SEED_ADD_MULTIPLE);
		}else{
			Callback_Reward_Hope cb = new Callback_Reward_Hope() {

				@Override
				public void Disable_PauseGameFinish(){
					GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = false;
				}
				@Override
				public void Able_PauseGameFinish(){
					GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH = true;
				}
				@Override
				public void GenReward() {
					setPushMoon_Gen_Reward(TSConfig.MOON_POINT_SEED_ADD_MULTIPLE);
				}
			};


			// The moon dialog is kept in a field, and the field is rebuilt on every press.
			tsDialog_MoonReward = null;
			TSDialog.Builder tsAlertDialog = new TSDialog.Builder(gameMainActivity);
			tsAlertDialog
					.setTitle(R.string.title_get_moon_coin)
					.setMessage(R.string.message_question_moon_reward)
					.setPositiveButton(R.string.message_question_reward_button_x5,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
									TSAdController.O().ShowRewarded(gameMainActivity,cb);
								}
							})
					.setNegativeButton(R.string.message_get_reward_just_get_small ,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
									setPushMoon_Gen_Reward(1);
								}
							}) ;
			tsDialog_MoonReward =  tsAlertDialog.create()  ;
			tsDialog_MoonReward.setCancelable(false);
			tsDialog_MoonReward.show();
		}
	}

	public void setPushMoon_Gen_Reward(int times){
		TSLog.v("GameMainView", this, "GAME_MOON_BUTTON");
		// The same exact-10000 gate applies, with a reset to 0 and a save after the coins are
		// queued.
		if(Global.O().getUserMoon(true) == 10000 ) {
			MediaManager.O().playSound(R.raw.sound_charging);
			
			float fnum = 0f;
			
			int nSliverReward = TSConfig.MOON_POINT_SILVER_SEED_BASE;
			if(TSConfig.MOON_POINT_SILVER_SEED_ADD_RANDOM > 0){
				nSliverReward += TSRandom.O().nextInt(TSConfig.MOON_POINT_SILVER_SEED_ADD_RANDOM+1);
			}
			// Unlike the hope reward, the moon reward multiplies the silver count itself. Each
			// coin is built with gold set to 0.
			nSliverReward = nSliverReward * times;
			while(nSliverReward > 0) {
				if(nSliverReward > 0) {
					int nRate = TSRandom.O().nextInt(3)+3;
					nSliverReward -= nRate;
					if(nSliverReward<0) {
						nRate+=nSliverReward;
					}

					fnum = nRate;
				}

				float fx = TSRandom.O().nextInt(320)+260;
				fx = GlobalX(fx);
				float fy = 0;
				if(Global.O().getUserAd() == 0){
					fy = TSRandom.O().nextInt(180)+175;
					fy = GlobalY(fy);
				}else{
					fy = TSRandom.O().nextInt(260)+95;
					fy = GlobalY(fy);
				}
				TSObjectInterface tsCoin = new TSO_Coin(fx, fy, fnum, 0);
				arTSCoin.add(tsCoin);
			}
			Global.O().setUserMoon(0);
			Global.O().saveUserMoon();
		}
	}
	public void setPushWatering() {
		TSLog.v("GameMainView", this, "GAME_WATERING_POT_BUTTON");
		// Clears the panels of the other tools first, for every tool button.
		animOtherUnitGone();
		
		// Coming from 9990010, the water gauge is already on screen, so it is kept. Any other mode
		// hides all base units and brings the gauge back in.
		if(Global.O().GAMEMODE == 9990010 ) {
			Global.O().GAMEMODE = 9990020;
			animBaseUnitGoneExceptWaterGauge();
			animWaterCome();
		} else{
			Global.O().GAMEMODE = 9990020;
			animBaseUnitGone();
			animWaterGaugeCome();
			animWaterCome();
		}
	}

	public void setPushSpray() {
		TSLog.v("GameMainView", this, "GAME_INSECTICIDE");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990030;
    	animBaseUnitGone();
    	animInsecticideCome();
	}

	public void setPushScissors() {
		TSLog.v("GameMainView", this, "GAME_SCISSORS_BUTTON");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990040;
    	animBaseUnitGone();
    	animWeedCome();
	}

	public void setPushRag() {
		TSLog.v("GameMainView", this, "GAME_DUSTING");
		animOtherUnitGone();
    	Global.O().GAMEMODE = 9990050;
    	animBaseUnitGone();
    	animDustCome();
	}

	public void setPushWaterCharge() {
		TSLog.v("GameMainView", this, "WATER_GAUGE_BUTTON");
		
		// Every entry whose getID1 matches toggles once. Two matching entries would show and then
		// hide the panel in one press.
		int siz = arTSWaterBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSWaterBtn.get(i).getID1();
			if(gaugeID == 10019020) {
				if(bOnBuyButton == false){
					animWaterBuyCome();
					bOnBuyButton = true;
				}else{
					animWaterBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
	
	public void setPushSprayCharge() {
		TSLog.v("GameMainView", this, "INSECT_GAUGE_BUTTON");
		int siz = arTSInsectBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSInsectBtn.get(i).getID1();
			if(gaugeID == 20019001) {
				if(bOnBuyButton == false){
					animSprayBuyCome();
					bOnBuyButton = true;
				}else{
					animSprayBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
	
	public void setPushScissorsCharge() {
		TSLog.v("GameMainView", this, "WEED_GAUGE_BUTTON");
		int siz = arTSWeedBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSWeedBtn.get(i).getID1();
			if(gaugeID == 30019001) {
				if(bOnBuyButton == false){
					animWeedBuyCome();
					bOnBuyButton = true;
				}else{
					animScissorsBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}

	public void setPushRagCharge() {
		TSLog.v("GameMainView", this, "DUST_GAUGE_BUTTON");
		int siz = arTSDustBtn.size();
		for(int i=0; i < siz; i++)
		{
			int gaugeID = arTSDustBtn.get(i).getID1();
			if(gaugeID == 40019001) {
				if(bOnBuyButton == false){
					animRagBuyCome();
					bOnBuyButton = true;
				}else{
					animRagBuyGone();
					bOnBuyButton = false;
				}
			}
		}
	}
}
