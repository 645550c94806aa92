package spring.sweetgarden.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_CongraturationPopUp;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.network.TSO_NetworkPanel;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class GameMainView extends SurfaceView implements SurfaceHolder.Callback{

	// Looping	
	private SurfaceHolder mHolder;	
	private boolean bExit;
	private Canvas canvas;	
	
	private TSO_BackBtn tsoBackButton;	
	private TSO_InformationBtn tsoInformationButton;
	private TSO_Informaion tsoInformation;
	public TSO_MiniManual miniManual;
	private TSO_SettingPanel tsoSettingPanel;
	private TSO_NetworkPanel tsoNetworkPanel;
	
	private TSO_Arrow_Red tsArrowRed;  	// 빨간 화살표
	
	private ArrayList<TSObjectInterface> arTSButton;
	private ArrayList<TSObjectInterface> arTSCoin;
	
	
	// In-Game 
	private ArrayList<TSObjectInterface> arTSWaterBtn;
	private ArrayList<TSO_WaterDrop> arTSWaterDrop;
	public TSO_WaterComboGauge tsoWaterComboGauge;
	
	private ArrayList<TSObjectInterface> arTSInsectBtn;
	private ArrayList<TSObjectInterface> arTSInsect;
	private TSO_Spray tsoSpray;
	
	private ArrayList<TSObjectInterface> arTSWeedBtn;
	private ArrayList<TSObjectInterface> arTSWeed;
	private TSO_Scissors tsoScissors;
	
	private ArrayList<TSObjectInterface> arTSDustBtn;
	private TSO_Rag tsoDustRag;
	
	private ArrayList<TSObjectInterface> arTSDialog;
	
	// Congratulation Popup
	TSO_CongraturationPopUp congraturationPopUp;

	// Other	
	private boolean bGamePause;
	
	// Dust
	private float dustX;
	private float dustY;	
	private Paint pntDust;
	public int iCntB2;
	
	boolean bCoinMustSave;
		
	// Draw Weed And Insect
	private int iArrDrawOrder[][];
	private int iBigCnt;
	private boolean bSuccess;
	
	private boolean bWeedGold;
	private boolean bWeedC;
	private boolean bWeedB;
	private boolean bWeedA;
	private boolean bWeedGone;	
	
	private boolean bBugGold;
	private boolean bBugRed;
	private boolean bBugGray;
	private boolean bBugYellow;
	private boolean bBugGone;
	
	public GameMainActivity gameMainActivity;
		
												    																					
	public void onUpdateCoinGain(){		
		int iCnt;
		iCnt = arTSCoin.size();
		
		// Update and Recycle		
		for( int iLoopCnt = 0 ; iLoopCnt < iCnt ; iLoopCnt++ ){
			(arTSCoin.get(iLoopCnt)).onUpdate(0);
			if( (arTSCoin.get(iLoopCnt)).getDie() == true ){
										
				bCoinMustSave = true;
				
				// Now, Can Stop						  				
				int iCntB = arTSButton.size();
				for( int iLoopCntB = 0 ; iLoopCntB < iCntB ; iLoopCntB++){
					if( (arTSButton.get(iLoopCntB)).getID2() == 1789000 ){
						(arTSButton.get(iLoopCntB)).setAction(921050);
					}
				}
				
				// Recycle								
				arTSCoin.remove(iLoopCnt);
				iCnt--;
				iLoopCnt--;
			}
		}		
		
		// Gold and silver are saved once, only after at least one coin has finished and no coins
		// remain. This avoids a save on every coin.
		if( bCoinMustSave == true && iCnt <= 0 ){
			bCoinMustSave = false;
			
			Global.O().saveUserGold();
			Global.O().saveUserSilver();
		}
		
	}
	
	
	public void onDraw() {		
		int iCntCoin;
		int iCntB; 		// LOWERCASE B
		int iCntDialog;
		int iCntList;
				
		// The surface keeps the previous frame's pixels, so it is cleared first. Everything after
		// this is layered in call order, with later calls drawn on top.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		
		/**
		 * MODE_WATER
		 */
		if( Global.O().GAMEMODE == 9990020 ){
			iCntList = arTSWaterDrop.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWaterDrop.get(iLoopCnt)).onDraw(canvas, 0);
			}
			iCntList = arTSWaterBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWaterBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoWaterComboGauge.onDraw(canvas, 0);
		}else{
			// Common - Insect & Weed - Draw Order
			onDrawWeedInsect();
			
			// Common - Dust
			setDustAlpha();
			// The dust bitmap is drawn above the weeds and insects, with the alpha set just before
			// by setDustAlpha.
			canvas.drawBitmap( BitmapManagerOld.O().getBitmap(R.drawable.dust, true) , dustX, dustY, pntDust );
		}		
		
		/**
		 * MODE_INSECTICIDE 
		 */
		if( Global.O().GAMEMODE == 9990030 ){
			iCntList = arTSInsectBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSInsectBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoSpray.onDraw(canvas, 0);
		}
		
		/**
		 * MODE_WEED
		 */
		if( Global.O().GAMEMODE == 9990040 ){
			iCntList = arTSWeedBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSWeedBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoScissors.onDraw(canvas, 0);
		}
		
		/**
		 * MODE_DUST
		 */
		if( Global.O().GAMEMODE == 9990050 ){
			iCntList = arTSDustBtn.size();
			for( int iLoopCnt = 0; iLoopCnt < iCntList; iLoopCnt++ ){
				(arTSDustBtn.get(iLoopCnt)).onDraw(canvas, 0);
			}
			tsoDustRag.onDraw(canvas, 0);
		}
		
		// Buttons
		iCntB = arTSButton.size();		
		// Each button draw is guarded so that one failing button does not abort the rest of the
		// frame.
		for( iCntB2 = 0 ; iCntB2 < iCntB ; iCntB2++ ){
			try{
				(arTSButton.get(iCntB2)).onDraw(canvas, 0);			
			}catch(Exception e){
				TSLog.e("GameMainView",this, "(ERROR_REPORT)\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
				TSLog.e("GameMainView", this,"(ERROR_REPORT)[ GameMainView ] - onDraw() - arTSButton.get(iCntB2).onDraw(canvas, 0); 부분에서 에러");
				TSLog.e("GameMainView",this, "(ERROR_REPORT)\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
				e.printStackTrace();
			}
		}					
		
		// Common - Coin
		iCntCoin = arTSCoin.size();
		for( int i = 0 ; i < iCntCoin ; i++ ){
			(arTSCoin.get(i)).onDraw(canvas, 0);
		}
		
		// Common
		tsoInformationButton.onDraw(canvas, 0);		
		tsoBackButton.onDraw(canvas, 0);
		tsoInformation.onDraw(canvas, 0);
		tsoSettingPanel.onDraw(canvas, 0);
		tsoNetworkPanel.onDraw(canvas, 0);
		// The panels, the manual, the arrow, the dialogs and the popup come after the buttons and
		// coins, so they cover the play area.
		miniManual.onDraw(canvas, 0);
		
		tsArrowRed.onDraw(canvas, 0);
		
		// Dialog
		iCntDialog = arTSDialog.size();
		for( int i = 0 ; i < iCntDialog ; i++ ){
			(arTSDialog.get(i)).onDraw(canvas, 0);
		}
		
		// Congratulation Popup
		congraturationPopUp.onDraw(canvas, 0);
		
		// take a screenshot
		takeCapture();
		
	} // End : OnDraw()
	
	
	
	/**
	 * Sets the painter's order for insects and weeds. Each object's slot is the number of objects,
	 * of either kind, whose image bottom is higher than its own, so objects lower on screen are
	 * drawn later and on top. Example: insect bottoms 100 and 300 and a weed at 200 give slots 0,
	 * 2 and 1, so the draw order is insect, weed, insect.
	 */
	private void onDrawWeedInsect(){
		// The array is reallocated only when the combined count changes. Every frame it is reset
		// to -1, which means an empty slot.
		if( iArrDrawOrder.length != arTSInsect.size() + arTSWeed.size() )
			iArrDrawOrder = new int[arTSInsect.size() + arTSWeed.size()][2];
		for( int iLoopCnt = 0; iLoopCnt < iArrDrawOrder.length ; iLoopCnt++ ){
			iArrDrawOrder[iLoopCnt][0] = -1;
			iArrDrawOrder[iLoopCnt][1] = -1;
		}
			
		/**
		 * Find Draw Order
		 */
		int iCntInsect = arTSInsect.size();
		for( int iLoopCnt = 0; iLoopCnt < iCntInsect ; iLoopCnt++ ){
			
			bSuccess = false;			
			iBigCnt = 0;
						
			// 한 벌레의 좌표, 다른 벌레들의좌표별 비교
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSInsect.size() ; iLoopCnt2++ ){
				if( (arTSInsect.get(iLoopCnt)).getImageBottom() > (arTSInsect.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSWeed.size(); iLoopCnt2++ ){
				if( (arTSInsect.get(iLoopCnt)).getImageBottom() > (arTSWeed.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			
			// Equal bottoms give equal slots. The later object probes upward to the next free
			// slot: two insects at 150 take slots 0 and 1.
			while( bSuccess == false ){
				if( iArrDrawOrder[iBigCnt][0] == -1 ){
					iArrDrawOrder[iBigCnt][0] = iLoopCnt;
					// -100 marks the slot as taken by an insect. The weed pass looks only at
					// column 1 for -1, so it skips this slot.
					iArrDrawOrder[iBigCnt][1] = -100;
					bSuccess = true;
				}else{
					iBigCnt++;
				}				
			}
		}
		
		int iCntWeed = arTSWeed.size();
		for( int iLoopCnt = 0; iLoopCnt < iCntWeed ; iLoopCnt++ ){
			
			bSuccess = false;			
			iBigCnt = 0;
									
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSInsect.size() ; iLoopCnt2++ ){
				if( (arTSWeed.get(iLoopCnt)).getImageBottom() > (arTSInsect.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			for( int iLoopCnt2 = 0 ; iLoopCnt2 < arTSWeed.size(); iLoopCnt2++ ){
				if( (arTSWeed.get(iLoopCnt)).getImageBottom() > (arTSWeed.get(iLoopCnt2)).getImageBottom() ){
					iBigCnt++;
				}
			}
			
			while( bSuccess == false ){
				if( iArrDrawOrder[iBigCnt][1] == -1 ){
					iArrDrawOrder[iBigCnt][1] = iLoopCnt;
					iArrDrawOrder[iBigCnt][0] = -100;
					bSuccess = true;
				}else{
					iBigCnt++;
				}				
			}
		}
		
		/**
		 * Draw From Obtained Order
		 */
		for( int iLoopCnt = 0; iLoopCnt < iArrDrawOrder.length  ; iLoopCnt++ ){
			// A slot draws its insect if column 0 holds a real index. Otherwise it draws its weed
			// from column 1. A slot with both columns at -1 or -100 draws nothing.
			if( iArrDrawOrder[iLoopCnt][0] == -1 || iArrDrawOrder[iLoopCnt][0] == -100 ){
				if( iArrDrawOrder[iLoopCnt][1] == -1 || iArrDrawOrder[iLoopCnt][1] == -100 ){
				}else{
					onDrawWeeds(iArrDrawOrder[iLoopCnt][1]);
				}
			}else{
				onDrawInsect(iArrDrawOrder[iLoopCnt][0]);
			}
		}
		
		// The recycle call gets the weed kinds drawn this frame, and then the flags are cleared
		// for the next frame. Once the list is empty, one more call goes out with all flags false,
		// and the calls stop until weeds return.
		if( bWeedGone == false ){
			BitmapRecycleManager.O().recycleWeedAll(bWeedGold, bWeedC, bWeedB, bWeedA);
			bWeedGold = false;
			bWeedC = false;
			bWeedB = false;
			bWeedA = false;
		}
		if( arTSWeed.size() <= 0 ){
			bWeedGone = true;
		}else{
			bWeedGone = false;
		}
		// The same once-per-frame recycle applies to insects.
		if( bBugGone == false ){
			BitmapRecycleManager.O().recycleBugAll(bBugGold, bBugRed, bBugGray, bBugYellow);
			bBugGold = false;
			bBugRed = false;
			bBugGray = false;
			bBugYellow = false;
		}
		if( arTSInsect.size() <= 0 ){
			bBugGone = true;
		}else{
			bBugGone = false;
		}
	}
	
	private void onDrawWeeds(int iLoopCnt){
		(arTSWeed.get(iLoopCnt)).onDraw(canvas, 0);
		// Only these four ID1 values set a flag. Any other weed is drawn but never reported to the
		// recycle call.
		if( (arTSWeed.get(iLoopCnt)).getID1() == 9887040 ){					
			bWeedGold = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887030 ){
			bWeedC = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887020 ){
			bWeedB = true;
		}else if( (arTSWeed.get(iLoopCnt)).getID1() == 9887010 ){
			bWeedA = true;
		}
	}
	
	private void onDrawInsect(int iLoopCnt){
		(arTSInsect.get(iLoopCnt)).onDraw(canvas, 0);
		if( (arTSInsect.get(iLoopCnt)).getID1() == 9999040 ){
			bBugGold = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999030 ){
			bBugRed = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999020 ){
			bBugGray = true;
		}else if( (arTSInsect.get(iLoopCnt)).getID1() == 9999010 ){
			bBugYellow = true;
		}
	}
		
	
	// Pause screen; currently draws nothing.
	public void onDrawPause(){		
	}
		
	// Timer Thread ///////////////////////////////////////////
	class GameMainViewThread extends Thread{		
		
		
		long startTime = 0;
		int iFPSCnt;				
		
		GameMainViewThread(SurfaceHolder $H){
			iFPSCnt = 0;
			// This assigns the outer view's holder and exit flag. Creating a thread resets bExit
			// for the whole view.
			mHolder = $H;
			bExit = false;		
			startTime = System.nanoTime();
		}
		
		@Override
		public void run() {
			
			while( bExit == false ){
								
				if( bGamePause == false ){
					
					// 1. Update
					
					// Plants
					onUpdatePlantStatus();
					
					// Common
					onUpdate();
					
					// Water
					onUpdateWater();
					
					// Insecticide
					onUpdateInsecticide();
					
					// Weed
					onUpdateWeed();
					
					// Dust
					onUpdateDust();
					
					// Coin Gain
					onUpdateCoinGain();
					
					// Common
					tsoInformationButton.onUpdate(0);
					tsoBackButton.onUpdate(0);
					tsoInformation.onUpdate(0);
					tsoSettingPanel.onUpdate(0);
					tsoNetworkPanel.onUpdate(0);
					tsArrowRed.onUpdate(0);
					
					// 2. Draw
					canvas = mHolder.lockCanvas();
					while( canvas == null && bExit == false){
					}
										
					// A null canvas here means exit was requested while no canvas was available,
					// so the loop ends without drawing or posting.
					if( canvas == null ){
						break;
					}
					// Objects are updated before the canvas is locked, so this frame draws the
					// state they were just given.
					onDraw();
					
					/**
					 * Play Music
					 */
					MediaManager.O().playNextSoundArray();
					
					mHolder.unlockCanvasAndPost(canvas);
					
					iFPSCnt++;
					
					// Busy-wait until about 45 ms have passed since the last frame
					while( 45454545L > System.nanoTime() - startTime ){
					}
					startTime = System.nanoTime();
										
				} 
				else{ 
					// Game Is Paused
					
					if( canvas != null ){
						onDrawPause();
						while( 45454545L > System.nanoTime() - startTime ){
						}
						startTime = System.nanoTime();
						mHolder.unlockCanvasAndPost(canvas);
					}					
				}
			}
			
		} // END - Run()
	};
	
	

	public float GlobalX(float f){		
		// This scales a base coordinate by Global dw. With dw 1.5, 100 becomes 150.
		return f * Global.O().dw;
	}
	
	public float GlobalY(float f){
		return f * Global.O().dh;
	}
	
	
	
	public String getGameModeText(){
		// This is returned for any GAMEMODE not listed below.
		String sGameMode = "NO MODE";
		
		switch(Global.O().GAMEMODE){
		case 9990100: sGameMode = "GAME_MODE_SHOP"; break;		
		case 9990010: sGameMode = "MODE_MAIN"; break;
		case 9990020: sGameMode = "MODE_WATER"; break;
		case 9990030: sGameMode = "MODE_INSECTICIDE"; break;
		case 9990040: sGameMode = "MODE_WEED"; break;
		case 9990050: sGameMode = "MODE_DUST"; break;
		case 9990060: sGameMode = "MODE_NONCONTROLL"; break;
		case 9990070: sGameMode = "MODE_CHART"; break;
		case 9990080: sGameMode = "MODE_OTHER_SCREEN"; break;
		case 9990090: sGameMode = "MODE_SETTING"; break;
		case 9990095: sGameMode = "MODE_NETWORK"; break;
		}		
		
		return sGameMode;
	}
	
	
	public void purchaseItem(final int ITEM_ID){
		
		TSLog.v("CHECK", this, "purchaseItem ITEM_ID : " + ITEM_ID);
		
		String SKU = null;
		
		// The flag is set on every call, before the market check.
		InAppPurchasing.setInAppPurchasing(true);
		
		
		// A purchase flow is launched only for this market value. An ITEM_ID not listed leaves SKU
		// null.
		if( Global.MARKET_NAME == 80991030 ){
		
		switch(ITEM_ID){

		// 1000(G)
		case 331600:
			SKU = "sg_gold_1000";					
		break;
		
		// 50000(S)
		case 131000:
			SKU = "sg_silver_50000";
		break;
		
		// 100(G)
		case 133130:
			SKU = "sg_gold_100";
		break;
				
		
		// 300(G)
		case 433100430:
			SKU = "sg_gold_300";
		break;
		
		
		// 500(G)
		case 33100150:
			SKU = "sg_gold_500";
		break;
		
		// 3000(G)
		case 331830070:
			SKU = "sg_gold_3000";
		break;
		
		// 10000(G)
		case 3310080:
			SKU = "sg_gold_10000";
		break;
		
		// 5000(S)		
		case 13100160:
			SKU = "sg_silver_5000";
		break;
		
		// 150000(S)
		case 23183000:
			SKU = "sg_silver_150000";
		break;
		
		// 500000(S)
		case 43100:
			SKU = "sg_silver_500000";
		break;
		
		
		case 22341403:
			SKU = "sg_medal_10";
		break;
		
		// 광고제거
		case 10100150:
			SKU = "sg_ad_free";		
		break;
		
		}
		
		TSLog.v("IAB", this, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		TSLog.v("IAB", this, "인앱결제 직접 시작하는 부분");
		TSLog.v("IAB", this, "\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		
		gameMainActivity.buyCashItemLaunchPurchaseFlow(SKU,"springPurchased4422");
		
		}
			
	}
		
	
	
	
	public interface Callback_Reward_Hope{
		public void GenReward();
		public void Able_PauseGameFinish();
		public void Disable_PauseGameFinish();
	}
	
}
