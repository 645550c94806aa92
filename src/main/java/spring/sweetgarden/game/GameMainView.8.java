package spring.sweetgarden.game;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import spring.sweetgarden.game.unit.TSO_Coin;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.network.TSO_NetworkPanel;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {
	public int iCntB1;

	private int iWaterCnt, iWaterNumber, iWaterDropNumber, iWaterDropFinishCnt;
	private int rndDropNum;
	private float x1, y1;
	private boolean bTouchWatering;
	private boolean bWereWater;
	private int dustUsing, iRagSound_Cnt;

	private float[] fArrWaterComboGrade;
	private float[] fWaterComboCoin;

	private boolean bStrokePlantUpdate;

	public TSO_WaterComboGauge tsoWaterComboGauge;
	private TSO_Spray tsoSpray;
	private TSO_Scissors tsoScissors;
	private TSO_Rag tsoDustRag;

	private TSO_Informaion tsoInformation;
	private TSO_SettingPanel tsoSettingPanel;
	private TSO_NetworkPanel tsoNetworkPanel;

	private ArrayList<TSObjectInterface> arTSButton;
	private ArrayList<TSObjectInterface> arTSDialog;
	private ArrayList<TSObjectInterface> arTSWaterBtn;
	private ArrayList<TSObjectInterface> arTSInsectBtn;
	private ArrayList<TSObjectInterface> arTSWeedBtn;
	private ArrayList<TSObjectInterface> arTSDustBtn;
	private ArrayList<TSObjectInterface> arTSCoin;
	private ArrayList<TSO_WaterDrop> arTSWaterDrop;
	private ArrayList<TSObjectInterface> arTSInsect;
	private ArrayList<TSObjectInterface> arTSWeed;
	public GameMainActivity gameMainActivity;

	private float fToolTouchDiff;

	// 921010: appear animation, 921030: disappear animation
	private void animBaseUnitGone() {
		animLeftGaugesGone();
		animLeftButtonGone();
		animRightButtonGone();
	}

	/**
	 * Left gauges share ID1 1038920; the one whose ID2 is 2009020 is skipped so the water gauge
	 * keeps its current state.
	 */
	private void animBaseUnitComeExceptWaterGauge() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				if (arTSButton.get(i).getID2() != 2009020) {
					arTSButton.get(i).setAction(921010);
				}
			}
		}

		animLeftButtonCome();
		animRightButtonCome();
	}

	private void animBaseUnitGoneExceptWaterGauge() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				if (arTSButton.get(i).getID2() != 2009020) {
					arTSButton.get(i).setAction(921030);
				}
			}
		}
		animLeftButtonGone();
		animRightButtonGone();
	}

	/**
	 * Only the panel for the current mode is hidden; any other mode leaves the screen unchanged.
	 */
	private void animOtherUnitGone() {
		if (Global.O().GAMEMODE == 9990100) {
			animShopGone();
		}
		if (Global.O().GAMEMODE == 9990070) {
			animChartGone();
		}
	}

	public void animStatusBarCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038910) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftGaugesCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftGaugesGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038920) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animLeftButtonCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038930) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animLeftButtonGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038930) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animRightButtonCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038940) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animRightButtonGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038940) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animWaterGaugeCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009020) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	public void animSettingIconCome() {
		tsoSettingPanel.setAction(921010);
	}

	public void animSettingIconGone() {
		tsoSettingPanel.setAction(921030);
	}

	public void animNetworkIconCome() {
		tsoNetworkPanel.setAction(921010);
	}

	public void animNetworkIconGone() {
		tsoNetworkPanel.setAction(921030);
	}

	private void animShopCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 3302010) {
				arTSButton.get(i).setAction(921010);
			}

		}
	}

	private void animShopGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 3302010) {
				arTSButton.get(i).setAction(921030);
			}
		}
		// Closing the shop also asks Global to change the plant background, so this must not be
		// used as a plain hide.
		Global.O().plantActivity_Change_BG();
	}

	private void animChartCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038960) {
				arTSButton.get(i).setAction(921010);
			}

		}
	}

	private void animChartGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID1() == 1038960) {
				arTSButton.get(i).setAction(921030);
			}

		}
	}

	private void animManualCome() {
		gameMainActivity.mAdHandler.sendEmptyMessage(0);
		tsoInformation.setAction(921010);
	}

	private void animManualGone() {
		// Message 1 is not sent in modes 9990070 and 9990100; animManualCome always sends 0.
		if(Global.O().GAMEMODE == 9990070 || Global.O().GAMEMODE == 9990100){
		}else{
			gameMainActivity.mAdHandler.sendEmptyMessage(1);
		}
	tsoInformation.setAction(921030);
	}

	private void animWaterCome() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() == 10019020) {
				arTSWaterBtn.get(i).setAction(921010);
			}
		}

		tsoWaterComboGauge.setAction(921010);
	}

	private void animWaterGone() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() == 10019020) {
				arTSWaterBtn.get(i).setAction(921030);
			}
		}

		tsoWaterComboGauge.setAction(921030);
	}

	private void animWaterBuyCome() {	
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			// Every water button except the tool button 10019020 belongs to the buy group; the
			// other tool groups use the same split.
			if (arTSWaterBtn.get(i).getID1() != 10019020) {
				arTSWaterBtn.get(i).setAction(921010);
			}
		}
	}

	private void animWaterBuyGone() {
		int iSize = arTSWaterBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWaterBtn.get(i).getID1() != 10019020) {
				arTSWaterBtn.get(i).setAction(921030);
			}
		}
	}

	private void animInsecticideCome() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() == 20019001) {
				arTSInsectBtn.get(i).setAction(921010);
			}
		}

	}

	private void animInsecticideGone() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() == 20019001) {
				arTSInsectBtn.get(i).setAction(921030);
			}
		}

	}

	private void animSprayBuyCome() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() != 20019001) {
				arTSInsectBtn.get(i).setAction(921010);
			}
		}

	}

	private void animSprayBuyGone() {
		int iSize = arTSInsectBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSInsectBtn.get(i).getID1() != 20019001) {
				arTSInsectBtn.get(i).setAction(921030);
			}
		}

	}

	private void animWeedCome() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() == 30019001) {
				arTSWeedBtn.get(i).setAction(921010);
			}
		}
	}

	private void animWeedGone() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() == 30019001) {
				arTSWeedBtn.get(i).setAction(921030);
			}
		}

	}

	private void animWeedBuyCome() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() != 30019001) {
				arTSWeedBtn.get(i).setAction(921010);
			}
		}

	}

	private void animScissorsBuyGone() {
		int iSize = arTSWeedBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSWeedBtn.get(i).getID1() != 30019001) {
				arTSWeedBtn.get(i).setAction(921030);
			}
		}

	}

	private void animHappyCome() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009030) {
				arTSButton.get(i).setAction(921010);
			}
		}
	}

	private void animHappyGone() {
		int iSize = arTSButton.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSButton.get(i).getID2() == 2009030) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animDustCome() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() == 40019001) {
				arTSDustBtn.get(i).setAction(921010);
			}
		}

		// The cleaning tool also brings in the status unit with ID2 2009050, which
		// animCleaningGone hides again.
		int iBtnSize = arTSButton.size();
		for (int i = 0; i < iBtnSize; i++) {
			if (arTSButton.get(i).getID2() == 2009050) {
				arTSButton.get(i).setAction(921010);
			}
		}

	}

	private void animCleaningGone() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() == 40019001) {
				arTSDustBtn.get(i).setAction(921030);
			}
		}

		int iBtnSize = arTSButton.size();
		for (int i = 0; i < iBtnSize; i++) {
			if (arTSButton.get(i).getID2() == 2009050) {
				arTSButton.get(i).setAction(921030);
			}
		}
	}

	private void animRagBuyCome() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() != 40019001) {
				arTSDustBtn.get(i).setAction(921010);
			}
		}

	}

	private void animRagBuyGone() {
		int iSize = arTSDustBtn.size();
		for (int i = 0; i < iSize; i++) {
			if (arTSDustBtn.get(i).getID1() != 40019001) {
				arTSDustBtn.get(i).setAction(921030);
			}
		}

	}

	public void showBitmapMemory() {
		BitmapManagerOld.O().getTotalBitmapMemory();
	}

	public void onUpdatePlantStatus() {		
		// Each call while stroking takes 55 music and gives 100 happiness, but only while music is
		// above zero; vibration happens even with no music left.
		if (bStrokePlantUpdate) {
			MediaManager.O().doVibration(10);
			if (Global.O().getPlantMusic() > 0) {
				Global.O().subPlantMusic(55);
				Global.O().addPlantHappy(100);
			}
		}
	}

	public void onUpdate() {
		int iSize = arTSButton.size();
		int iSizeDialog;
		// The public field iCntB1 is the loop index, so its value after this call equals the
		// button count.
		for (iCntB1 = 0; iCntB1 < iSize; iCntB1++) {
			arTSButton.get(iCntB1).onUpdate(0f);
		}

		iSizeDialog = arTSDialog.size();
		for (int i = 0; i < iSizeDialog; i++) {
			arTSDialog.get(i).onUpdate(0f);
		}
	}

	public void onUpdateWater() {
		if (Global.O().GAMEMODE == 9990020) {

			int iSize = arTSWaterBtn.size();

			for (int i = 0; i < iSize; i++) {
				arTSWaterBtn.get(i).onUpdate(0f);
			}

			if (bTouchWatering && Global.O().getUserWaterQuantity() > 0) {
				TSLog.v("CHECK",this,"WATERING!!");
				Global.O().setPlantFeel(331502);

				iWaterCnt++;
				// Drops are emitted only on every second call while watering, which halves the
				// spawn rate.
				if (iWaterCnt >= 2) {
					iWaterCnt = 0;

					//물방울 나오는 숫자를 지정한다
					rndDropNum = Global.O().getRnd().nextInt(iWaterNumber) + 1;

					for (int i = 0; i < rndDropNum; i++) {

						if (Global.O().getUserAd() == 0) {
							// When getUserAd() is 0, the drop start y is never less than
							// fToolTouchDiff; otherwise the raw touch y is used.
							if (y1 > fToolTouchDiff)
								arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, y1);
							else
								arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, fToolTouchDiff);
						} else {
							arTSWaterDrop.get(iWaterDropNumber).startDrop(x1, y1);
						}

						bWereWater = true;

						iWaterDropNumber++;
						// The drops form a 50-slot ring reused in order, so arTSWaterDrop must
						// hold at least 50 entries or get() throws.
						if (iWaterDropNumber >= 50) {
							iWaterDropNumber = 0;
						}

					} //for (int i = 0; i < rndDropNum; i++)
				} //if (iWaterCnt >= 2)
			} //if(bTouchWatering && Global.O().getUserWaterQuantity() > 0)

		}

		// This counts drops that are dead on this call; each one is reset by readyToDrop, so a
		// full count of 50 means every ring slot is idle.
		iWaterDropFinishCnt = 0;

		int iSizeDrop = arTSWaterDrop.size();
		for (int i = 0; i < iSizeDrop; i++) {
			arTSWaterDrop.get(i).onUpdate(0f);

			if (arTSWaterDrop.get(i).getDie()) {
				arTSWaterDrop.get(i).readyToDrop();
				iWaterDropFinishCnt++;
			}
		}

		// This runs every call, outside the mode check, so a combo still pays out after leaving
		// watering mode.
		if (tsoWaterComboGauge.getComboed()) {
			fWaterComboCoin = tsoWaterComboGauge.getInformation();
			// The coin spawns at GlobalX(280)+0..49 and GlobalY(390)+0..29, so coins from one
			// combo do not stack exactly.
			arTSCoin.add(new TSO_Coin(GlobalX(280) + Global.O().getRnd().nextInt(50), GlobalY(390) + Global.O().getRnd().nextInt(30), fWaterComboCoin[0], fWaterComboCoin[1]));
		}

		// The grade is settled once, after touch ends and all 50 drops have landed; bWereWater
		// stops it from repeating on later idle calls.
		if (bTouchWatering == false && iWaterDropFinishCnt >= 50 && bWereWater) {
			bWereWater = false;

			fArrWaterComboGrade = tsoWaterComboGauge.setGrade();
			if (fArrWaterComboGrade[0] > 0)
				arTSCoin.add(new TSO_Coin(GlobalX(280) + Global.O().getRnd().nextInt(50), GlobalY(390) + Global.O().getRnd().nextInt(30), fArrWaterComboGrade[0], fArrWaterComboGrade[1]));
		}

		tsoWaterComboGauge.onUpdate(0f);

	}

	public void onUpdateInsecticide() {

		float[] fDeathInsect;
		
		if (Global.O().GAMEMODE == 9990030) {
			tsoSpray.onUpdate(0f);
			int iSize = arTSInsectBtn.size();
			for (int i = 0; i < iSize; i++) {
				arTSInsectBtn.get(i).onUpdate(0f);
			}
		}

		// This loop runs in every mode, so insects keep moving and dying from earlier damage even
		// when the spray panel is hidden.
		int iSizeN = arTSInsect.size();

		for (int i = 0; i < iSizeN; i++) {
			arTSInsect.get(i).onUpdate(0f);

			if (tsoSpray.getSpreading()) {
				// Hits only add vibration power here; it is fired once per call after the loop, so
				// several hits in one frame combine.
				if (tsoSpray.checkCollisionArr(arTSInsect.get(i).getRBoundaryArr(), arTSInsect.get(i).getCBoundaryArr())) {
					if (arTSInsect.get(i).getID1() == 9999010) {
						MediaManager.O().addVibrationPower(6);
					} else if (arTSInsect.get(i).getID1() == 9999020) {
						MediaManager.O().addVibrationPower(8);
					} else if (arTSInsect.get(i).getID1() == 9999030) {
						MediaManager.O().addVibrationPower(10);
					} else if (arTSInsect.get(i).getID1() == 9999040) {
						MediaManager.O().addVibrationPower(30);
					}
					arTSInsect.get(i).addDamage(tsoSpray.getSprayDamage());
				}
			} else {
				// This runs for every insect while the spray is idle, keeping its touch point off
				// screen so no later collision check can hit.
				tsoSpray.setTouchXY(-1000, -1000);
				// 분사 중이 아니면 스프레이 위치를 화면 밖으로 옮긴다
			}
			if (arTSInsect.get(i).getDie()) {
				fDeathInsect = arTSInsect.get(i).getInformation();

				// The value is truncated before testing, so a coin value below 1, such as 0.7,
				// gives no coin.
				if ((int) fDeathInsect[2] != 0) {
					arTSCoin.add(new TSO_Coin(fDeathInsect[0], fDeathInsect[1], fDeathInsect[2], fDeathInsect[3]));
				}
				// After remove, decrementing both i and iSizeN revisits the shifted element and
				// keeps the bound in step with the list.
				arTSInsect.remove(i);
				iSizeN--;
				i--;
				Global.O().addPlantHappy(13);
				Global.O().subPlantInsects(1);
			}
		}
		MediaManager.O().doVibrationPower();
	}

	public void onUpdateWeed() {
		if (Global.O().GAMEMODE == 9990040) {

			int iSize = arTSWeedBtn.size();

			for (int i = 0; i < iSize; i++) {
				arTSWeedBtn.get(i).onUpdate(0f);
			}

			tsoScissors.onUpdate(0f);
		}

		/** Update 연산 */
		int iSizeN = arTSWeed.size();

		// Weeds run in every mode, but the scissors are updated only in weed mode, so outside it
		// collisions use the last scissors boundary.
		for (int i = 0; i < iSizeN; i++) {
			arTSWeed.get(i).onUpdate(0f);
			if (arTSWeed.get(i).checkCollision(tsoScissors.getRBoundary(), null)) {
				arTSWeed.get(i).addDamage(tsoScissors.getDamage());
				// Death is checked only right after a hit, so a weed never leaves the list without
				// being struck this call.
				if (arTSWeed.get(i).getDie()) {
					float[] tempWeedCoin = arTSWeed.get(i).getInformation();
					arTSCoin.add(new TSO_Coin(tempWeedCoin[0], tempWeedCoin[1], tempWeedCoin[2], tempWeedCoin[3]));
					// Same removal pattern as the insects: i and iSizeN drop together so no weed
					// is skipped.
					arTSWeed.remove(i);
					Global.O().addPlantHappy(3);
					iSizeN--;
					i--;
					Global.O().subPlantWeed(1,false);
				}
			}
		}
	}

	public void onUpdateDust() {
		if (Global.O().GAMEMODE == 9990050) {
			// One polish step costs 100 dustUsing, then the counter resets to 0 below.
			if (dustUsing >= 100) {

				// The counter runs 0..4, so the sound and vibration fire on every fifth polish
				// step.
				if (iRagSound_Cnt == 4) {
					MediaManager.O().playSoundRagPolish();
					MediaManager.O().doVibration(30 + Global.O().getRnd().nextInt(10));
					iRagSound_Cnt = 0;

				} else {
					iRagSound_Cnt++;
				}

				Global.O().addPlantClean(200, true);

				// Coins stop dropping once cleanliness reaches 9900.
				if (Global.O().getPlantClean() < 9900) {
					// nextInt(1) always returns 0, so this branch always runs.
					if (Global.O().getRnd().nextInt(1) == 0) {

						// A 1 in 1000 roll gives a type 1 coin worth 4..7; otherwise the coin is
						// type 0 and worth 10..14.
						if (Global.O().getRnd().nextInt(1000)+1 == 1) {
							arTSCoin.add(new TSO_Coin(x1 + 3, y1 - 3, Global.O().getRnd().nextInt(4) + 4, 1));
						} else {
							arTSCoin.add(new TSO_Coin(x1 + 3, y1 - 3, Global.O().getRnd().nextInt(5) + 10, 0));
						}
					}
				}

				Global.O().subUserRagQuantity(400);
				dustUsing = 0;
			}

			int iSize = arTSDustBtn.size();
			for (int i = 0; i < iSize; i++) {
				arTSDustBtn.get(i).onUpdate(0f);
			}

			tsoDustRag.onUpdate(0f);
		}
	}
}
