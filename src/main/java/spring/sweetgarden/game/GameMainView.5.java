package spring.sweetgarden.game;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import ts.game.global.Global;
import ts.game.media.MediaManager;
import ts.util.TSLog;
import ts.util.userinterface.TSDialog;
import ts.util.userinterface.TSText;

/**
 * Game surface view that routes key presses and tool touches according to Global.O().GAMEMODE, and
 * keeps the capture countdown and the rating-prompt state.
 */
public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {
	
	private Canvas			    canvas;

	/**
	 *  Manual
	 */
	public TSO_MiniManual   miniManual;			// Manual

	private SharedPreferences			pref;
	private SharedPreferences.Editor	pref_edit;

	/**
	 *  Touch Position
	 */
	private float				 x1, y1;

	/**
	 *  가위
	 */
	private ArrayList<TSObjectInterface>	arTSWeedBtn;				// Weed Btn

	private TSO_Scissors	tsoScissors;				// Scissors Object
	private	boolean			bScissorsUsed;				// Scissors On/Off

	private float			fScissorsStartX;
	private float			fScissorsStartY;
	private float			fScissorsWidthCut;
	private float			fScissorsHeightCut;
	private int				iScissorsDirection;

	/**
	 * 걸레
	 */
	private ArrayList<TSObjectInterface>	arTSDustBtn;				// Dust Btn
	private TSO_Rag			tsoDustRag;					// Rag Object
	private float			dustBeforeX;
	private float			dustBeforeY;
	/**
	 * Running total of rag wiping: each drag step adds its truncated Manhattan distance times the
	 * rag power.
	 */
	private int				dustUsing = 0;

	private ArrayList<TSObjectInterface>	arTSDialog;				// Dialog
	/**
	 *  Buy Button Touch Lock
	 */
	private	boolean			bOnBuyButton;				// 구매 스크롤 상태

	private float			fToolTouchDiff;				// Offset ( touch position )

	public Handler dialogHandler = null;

	private Handler adHandler = null;

	private boolean bCapturing;
	private boolean bCaptureStart;
	private int iCaptureCnt;
	private String strCaptureTime;
	private boolean isShowRequestReview = false;


	/**
	 * 걸레질 로직
	 */
	private boolean onTouch_Mode_Cleaning (MotionEvent event) {
		Global.O().setPlantFeel();	// Touch Feeling

		// Touch DOWN
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < arTSDustBtn.size(); i++){
				// Button 40019001 always takes the touch; the other buttons only do while the buy
				// panel is open.
				if (arTSDustBtn.get(i).getID1() == 40019001 && arTSDustBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSDustBtn.get(i).getID1());
					return true;
				}
			}

			for (int i = 0; i < arTSDustBtn.size(); i++){
				if (bOnBuyButton && arTSDustBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSDustBtn.get(i).getID1());
					return true;
				}
			}

			if( Global.O().getUserRagQuantity() <= 0 ){
				tsoDustRag.setUsing(false);
			}else{
				tsoDustRag.setTouchX(x1);
				tsoDustRag.setTouchY(y1);
				tsoDustRag.setUsing(true);
			}

			return true;
		}

		// Drag
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Drags at or above fToolTouchDiff do not wipe.
			if (y1 > fToolTouchDiff){
				if( Global.O().getUserRagQuantity() <= 0 ){
					tsoDustRag.setUsing(false);
				}else{
					// (0,0) marks "no previous point", so a drag that starts exactly at the origin
					// is taken as a fresh start.
					if (this.dustBeforeX==0 && dustBeforeY == 0) {
						this.dustBeforeX = x1;
						dustBeforeY = y1;
					}else{
						// distance is truncated before applying the rag power
						dustUsing += (int)(Math.abs( this.dustBeforeX-x1 ) + Math.abs(this.dustBeforeY-y1)) * tsoDustRag.getPower();
						// The previous point only advances while the rag is in use.
						if( tsoDustRag.getUsing() ){
							tsoDustRag.setTouchX(x1);
							tsoDustRag.setTouchY(y1);
							this.dustBeforeX = x1;
							dustBeforeY = y1;
						}
					}
				}
			}

			return true;
		}

		// Touch DONE
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.dustBeforeX = 0; dustBeforeY = 0;
			tsoDustRag.setUsing(false);
			// Resets the sentinel and parks the rag at -1000 so no stale position is drawn.
			tsoDustRag.setTouchX(-1000); tsoDustRag.setTouchY(-1000);
		}

		return false;
	}

	private boolean onTouch_Mode_Scissors(MotionEvent event) {
		// Touch DOWN
		Global.O().setPlantFeel();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < arTSWeedBtn.size(); i++){
				// Button 30019001 always takes the touch; the other buttons only do while the buy
				// panel is open.
				if (arTSWeedBtn.get(i).getID1() == 30019001 && arTSWeedBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSWeedBtn.get(i).getID1());
					return true;
				}
			}

			for (int i = 0; i < arTSWeedBtn.size(); i++){
				if (bOnBuyButton && arTSWeedBtn.get(i).checkTouchCollision(x1, y1, 0)){
					ACTION(arTSWeedBtn.get(i).getID1());
					return true;
				}
			}

			fScissorsStartX = x1;
			fScissorsStartY = y1;
			bScissorsUsed = true;

			return true;
		}

		// Touch DONE
		if (event.getAction() == MotionEvent.ACTION_UP) {

			bScissorsUsed = false;

		}

		// Drag
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (bScissorsUsed){
				// A cut needs more than GlobalX(70) of horizontal travel. Directions 0-4 are
				// rightward strokes and 5-9 are leftward, banded by vertical offset from most
				// downward to most upward.
				if (fScissorsStartX < x1 - GlobalX(70)){

					if (fScissorsStartY <= y1 - fScissorsWidthCut){
						iScissorsDirection = 0;
						// Clearing the flag limits a stroke to one cut; the next MOVE starts a new
						// stroke from the current point.
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(0, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY <= y1 - fScissorsHeightCut && fScissorsStartY > y1 - fScissorsWidthCut){
						iScissorsDirection = 1;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(1, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY <  y1 + fScissorsHeightCut && fScissorsStartY >  y1 - fScissorsHeightCut ){
						iScissorsDirection = 2;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(2, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY >=  fScissorsHeightCut +  y1 && fScissorsStartY < y1 + fScissorsWidthCut ){
						iScissorsDirection = 3;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(3, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY >= y1 + fScissorsWidthCut ){
						iScissorsDirection = 4;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(4, fScissorsStartX, fScissorsStartY);

					}


				}else if (fScissorsStartX > x1 + GlobalX(70)){

					if (fScissorsStartY <= y1 - fScissorsWidthCut){
						iScissorsDirection = 5;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(5, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY <= y1 - fScissorsHeightCut && fScissorsStartY > y1 - fScissorsWidthCut){
						iScissorsDirection = 6;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(6, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY <  y1 + fScissorsHeightCut && fScissorsStartY >  y1 - fScissorsHeightCut ){
						iScissorsDirection = 7;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(7, fScissorsStartX, fScissorsStartY);

					}else if ( fScissorsStartY >=  fScissorsHeightCut +  y1 && fScissorsStartY < y1 + fScissorsWidthCut ){
						iScissorsDirection = 8;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(8, fScissorsStartX, fScissorsStartY);

					}else if (fScissorsStartY >= y1 + fScissorsWidthCut ){
						iScissorsDirection = 9;
						bScissorsUsed = false;
						tsoScissors.setEdgeStart(9, fScissorsStartX, fScissorsStartY);

					}

				}

			}else{
				// A drag whose DOWN was taken by nothing here still starts a stroke.
				fScissorsStartX = x1;
				fScissorsStartY = y1;
				bScissorsUsed = true;
			}

			return true;
		}

		return false;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TSLog.e("GameMainView", this, "[ GameMainView ] onKeyDown : " + event.getAction());
		TSLog.v("GameMainView", this, "[ GameMainView ] keyCode : " + keyCode);

		// While touch is locked, every key is consumed, including back and volume.
		if (Global.O().getTouchLock()) {
			return true;
		}


		// volume control
		if (Global.O().iVolumeSize == 100) {
			AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
			Global.O().iVolumeSize = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
        	// The volume steps by one within 0..15 and is written straight to the music stream.
        	if(Global.O().iVolumeSize == 15){
        		return true;
        	}
        	Global.O().iVolumeSize += 1;
            AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);

            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        	if(Global.O().iVolumeSize == 0){
        		return true;
        	}
        	Global.O().iVolumeSize -= 1;
            AudioManager audioManager = (AudioManager) Global.O().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Global.O().iVolumeSize, AudioManager.FLAG_SHOW_UI);

        	return true;
		}

		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			TSDialog.Builder builder = new TSDialog.Builder
					(Global.O().getGameMainActivity());

			builder.setTitle(R.string.app_name)
					.setMessage(R.string.capture_message)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// take capture
							if(bCaptureStart == false)
								bCapturing = true;

							dialog.dismiss();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			TSDialog.showTSDialog(builder);
		}

        // Back Key
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return onBackKey_Update();
		}
        
        if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return onBackKey_Update();
		}

        	// Search
        if(keyCode == KeyEvent.KEYCODE_SEARCH)
        	return true;
				
		// Menu is not consumed here and also reaches the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs once per drawn frame and needs canvas to be set. The label shows "3" at frame 1, "2" at
	 * frame 30 and "1" at frame 60; after frame 90 the capture flag is raised.
	 */
	private void takeCapture()
	{
		if(bCapturing == true)
		{
			iCaptureCnt ++;
			if(iCaptureCnt > 90)
			{
				bCapturing = false;
				iCaptureCnt = 0;
				bCaptureStart = true;
			}
			else if(iCaptureCnt == 60)
			{
				strCaptureTime = "1";
			}
			else if(iCaptureCnt == 30)
			{
				strCaptureTime = "2";
			}
			else if(iCaptureCnt <= 1)
			{
				strCaptureTime = "3";
			}
			// The label is centered horizontally at GlobalX(400) and drawn one text height above
			// GlobalY(240).
			canvas.drawText("CAPTURE " + strCaptureTime, Global.O().GlobalX(400)
						- TSText.getTextWidth("CAPTURE " + strCaptureTime, Global.O().pntTextTitle) / 2.0f, Global.O().GlobalY(240) - Global.O().pntTextTitle.getTextSize(), Global.O().pntTextTitle);
		}

		if(bCaptureStart == true)
		{
			bCaptureStart = false;

			// Sends in the same frame that raises the flag, then clears it, so each countdown
			// sends one message.
			adHandler.sendEmptyMessage(1000);
		}
	}

	/** Back 키 **/
	public boolean onBackKey_Update() {

		TSLog.v("GameMainView", this, "[ GameMainView ] - onBackKey_Update()");

		// Manual open
		if (Global.O().getManualOn()){
			Global.O().setManualOn(false);
			animManualGone();
			return true;
		}

		// MiniManual
		if(!miniManual.bGone){
			miniManual.checkTouchCollision(0, 0, 10000);
			return true;
		}

		// Dialog
		if (arTSDialog.size() > 0){
			return true;
		}

		Global.O().setPlantFeel();	// Touch Feeling
		switch (Global.O().GAMEMODE) {
			case 9990010:	// 메인
				// With insects or weeds left, a dialog is shown instead of finishing the game.
				if (Global.O().getPlantInsects() > 0 || Global.O().getPlantWeeds() > 0){
					addDialog(5939020);
				}else{
					Global.O().getGameMainActivity().gameFinish();
				}
				return true;
			case 9990020:	// 물주기
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_WATER");
				// In tool modes the first back closes the buy panel and the second returns to the
				// main mode.
				if (bOnBuyButton){
					animWaterBuyGone();
					bOnBuyButton = false;
				}else{
					animWaterGone();
					// Water mode brings the base units back without the water gauge.
					animBaseUnitComeExceptWaterGauge();
					Global.O().GAMEMODE = 9990010;

					checkRequestRating();
				}
				return true;
			case 9990030:	// 살충제 뿌리기
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_SPRAY");
				if (bOnBuyButton){
					animSprayBuyGone();
					bOnBuyButton = false;
				}else{
					animInsecticideGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990040:	// 가위질
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_SCISSORS");
				if (bOnBuyButton){
					animScissorsBuyGone();
					bOnBuyButton = false;
				}else{
					animWeedGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990050:	// 걸레질
				TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - GAME_MODE_CLEANING");
				if (bOnBuyButton){
					animRagBuyGone();
					bOnBuyButton = false;
				}else{
					animCleaningGone();
					animBaseUnitCome();
					Global.O().GAMEMODE = 9990010;
					checkRequestRating();
				}
				return true;
			case 9990070:	//차트
				animChartGone();
				animLeftGaugesCome();
				Global.O().GAMEMODE = 9990010;
				return true;
			case 9990080:	// Shop Dialog
				return true;
			case 9990090:	// Setting
				animSettingIconGone();
				// Setting, network and name screens return to whatever mode opened them.
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;				
				return true;
			case 9990095:	// network

				animNetworkIconGone();
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;

				return true;
			case 9990100:	// SHOP
				Global.O().GAMEMODE = 9990010;
				animShopGone();
				animLeftGaugesCome();
				return true;
			case 9990110:	// Set Name
				Global.O().getGameMainActivity().getNameLayout().setVisibility(View.GONE);
				Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
				return true;

		}
		// Unknown modes leave back to the default handling.
		return false;
	}

	/**
	 * Rating prompt: REQUEST_RATING must be 0, water and cleanliness at least 9000, and no insects
	 * or weeds. Stage 0 needs growth 318; stages 1-3 need growth 3186, and stages 2 and 3 also
	 * need more than 1 and more than 2 plants. After stage 4 it never fires again.
	 */
	public void checkRequestRating(){
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantWater() : " + Global.O().getPlantWater());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantInsects() : " + Global.O().getPlantInsects());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantWeeds() : " + Global.O().getPlantWeeds());
		TSLog.e("GameMainView", this, "[ GameMainView] - onBackKey_Update() - Global.O().getPlantClean() : " + Global.O().getPlantClean());

		if ( pref.getInt("REQUEST_RATING", 0) == 0
				&& Global.O().getPlantWater() >= 9000
				&& Global.O().getPlantInsects() <= 0
				&& Global.O().getPlantWeeds() <= 0
				&& Global.O().getPlantClean() >= 9000
				&& isShowRequestReview == false){

			int iReCnt = pref.getInt("REQUEST_RATING_COUNT", 0);
			if (iReCnt == 0 && Global.O().getPlantGrowth() >= 318){
				// The stage is committed before the message is sent, so each stage prompts at most
				// once across runs.
				pref_edit.putInt("REQUEST_RATING_COUNT", 1);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				// Limits the prompt to once per view instance.
				isShowRequestReview = true;
			}else if (iReCnt == 1 && Global.O().getPlantGrowth() >= 3186){
				pref_edit.putInt("REQUEST_RATING_COUNT", 2);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}else if (iReCnt == 2 && Global.O().getPlantGrowth() >= 3186
					&& Global.O().getUserTotalPlant() > 1){
				pref_edit.putInt("REQUEST_RATING_COUNT", 3);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}else if (iReCnt == 3 && Global.O().getPlantGrowth() >= 3186
					&& Global.O().getUserTotalPlant() > 2){
				pref_edit.putInt("REQUEST_RATING_COUNT", 4);
				pref_edit.commit();

				dialogHandler.sendEmptyMessage(5939480);

				isShowRequestReview = true;
			}
		}
	}

	public void setPushInformation(){

		TSLog.v("GameMainView", this, "GAME_MANUAL_BUTTON");
		// Tool modes show their mini manual; any other mode toggles the full manual.
		if (Global.O().GAMEMODE == 9990020) {	// 물주기
			miniManual.setAction(R.drawable.manual_water);
		}else if (Global.O().GAMEMODE == 9990030) {	// 살충제 뿌리기
			miniManual.setAction(R.drawable.manual_spray);
		}else if (Global.O().GAMEMODE == 9990040) {	// 가위질
			miniManual.setAction(R.drawable.manual_weed);
		}else if (Global.O().GAMEMODE == 9990050) {	// 걸레질
			miniManual.setAction(R.drawable.manual_cleaning);
		}else{
			// On Menu -> Manual Button Click
			if (Global.O().getManualOn()){
				Global.O().setManualOn(false);
				animManualGone();
				TSLog.v("GameMainView", this, "GAME)MANUAL_BUTTON - OFF");
			}else {
				if (!Global.O().getManualOn()) {
					Global.O().setManualOn(true);
					animManualCome();
					TSLog.v("GameMainView", this, "GAME)MANUAL_BUTTON - ON");
				}
			}
		}
	}

	public void setPushName(){
		TSLog.v("GameMainView", this, "setPushName()");
		// An exact match with "No Name" opens the naming screen; any other name shows a dialog.
		if (Global.O().getPlantDataName().equals("No Name" )){	// NO NAME state
			animOtherUnitGone();

			Global.O().setPlantFeel(331510);

			// Back from the naming screen returns to the main mode.
			Global.O().GAMEMODE_PRE = 9990010;
			Global.O().GAMEMODE = 9990110;
			Global.O().getGameMainActivity().getNameLayout().setVisibility(View.VISIBLE);
		}else{
			addDialog(5939090);
		}
	}

	public void setPushSetting(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING");
		if (Global.O().GAMEMODE ==9990090) {
			Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
			animSettingIconGone();
		}else{
			animSettingIconCome();
			// Opening settings while network is shown stores the network mode, so closing settings
			// returns there.
			Global.O().GAMEMODE_PRE = Global.O().GAMEMODE;
			Global.O().GAMEMODE = 9990090;
		}
	}

	public void setPushNetwork(){
		TSLog.v("GameMainView", this, "setPushNetwork()");
		if (Global.O().GAMEMODE ==9990095) {
			Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
			animNetworkIconGone();
		}else{
			animNetworkIconCome();
			Global.O().GAMEMODE_PRE = Global.O().GAMEMODE;
			Global.O().GAMEMODE = 9990095;
		}
	}

	public void setPushBGM(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_BGM");

		if (Global.O().getBGMOn()){
			Global.O().setBGMOn(false);
			MediaManager.O().pauseBGM();
		}else{
			Global.O().setBGMOn(true);
			// Resumes at volume 0.45.
			MediaManager.O().resumeBGM(true, 0.45f);
		}

		// Every toggle is saved at once.
		Global.O().getGameMainActivity().saveSetting();
	}

	public void setPushSound(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_SOUND");

		if (Global.O().getSoundOn()){
			Global.O().setSoundOn(false);
		}else{
			Global.O().setSoundOn(true);
		}

		Global.O().getGameMainActivity().saveSetting();
	}

	public void setPushVibration(){
		TSLog.v("GameMainView", this, "GAME_BUTTON_SETTING_VIBRATION");

		if (Global.O().getVibrationOn()){
			Global.O().setVibrationOn(false);
		}else{
			Global.O().setVibrationOn(true);
		}

		Global.O().getGameMainActivity().saveSetting();
	}
	

}
