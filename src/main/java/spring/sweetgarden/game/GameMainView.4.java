package spring.sweetgarden.game;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_CongraturationPopUp;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.global.unit.shop.TSO_ShopBoard;
import spring.sweetgarden.network.TSO_NetworkPanel;

import ts.game.global.DialogManager;
import ts.game.global.Global;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean bExit;
	private boolean bGamePause;

	private float x1;
	private float y1;
	private float beforeX1;
	private float beforeY1;

	private boolean bGuiding;
	private int iOnlyThisButtonAvailable;

	/**
	 * Each touch-handling loop below uses its own counter field, so a loop never shares an index
	 * with another loop.
	 */
	public int iCnt1;
	public int iCnt2;
	public int iCnt3;
	public int iCnt4;
	public int iCnt5;
	public int iCnt6;
	public int iCnt7;
	public int iCnt8;
	public int iCnt9;
	public int iCnt10;

	private ArrayList<TSObjectInterface> arTSButton;
	private ArrayList<TSObjectInterface> arTSCoin;

	private ArrayList<TSObjectInterface> arTSDialog;

	private ArrayList<TSObjectInterface> arTSWaterBtn;
	private ArrayList<TSObjectInterface> arTSInsectBtn;
	private ArrayList<TSObjectInterface> arTSInsect;
	private TSO_Spray tsoSpray;

	private ArrayList<TSObjectInterface> arTSWeed;

	private int iWaterNumber;
	private boolean bTouchWatering;
	private boolean bOnBuyButton;

	private boolean bCoinTouched;
	TSO_CongraturationPopUp congraturationPopUp;

	private TSO_InformationBtn tsoInformationButton;
	private TSO_Informaion tsoInformation;
	private TSO_BackBtn tsoBackButton;
	private TSO_SettingPanel tsoSettingPanel;
	private TSO_NetworkPanel tsoNetworkPanel;

	private Paint pntDust;
	private int iDustAlpha;

	private TSO_Arrow_Red tsArrowRed;

	private float touchPlantX_Left;
	private float touchPlantX_Right;
	private float touchPlantY_Top;
	private float touchPlantY_Bottom;
	private float fAreaX;
	private float fAreaY;

	private boolean bStrokePlant;
	private boolean bStrokePlantAnimCome;
	private boolean bStrokePlantUpdate;
	private boolean bTouchDown_BGMode;

	private float fToolTouchDiff;

	public TSO_MiniManual miniManual;

	public void addShop() {
		// Added before the main buttons, so the shop board is tested first by the first-hit button
		// loops in onTouchEvent.
		arTSButton.add(new TSO_ShopBoard(494900));
	}

	// ===========================================================
	// objects set initialize function
	// ===========================================================
	public void setObjectInitialize() {

		// 식물쓰담기 영역
		touchPlantX_Left = this.GlobalX(310.0f);
		touchPlantX_Right = this.GlobalX(490.0f);
		// The top edge of the stroke area depends on the plant growth at the moment this runs. It
		// is not recomputed when growth changes later.
		touchPlantY_Top = this.GlobalY(getPlantStrokeTop(Global.O().getPlantGrowth()));
		touchPlantY_Bottom = this.GlobalY(370.0f);

		addChart_Gauges();

		addShop();
		addMainButton();

		addTool();

		tsArrowRed = new TSO_Arrow_Red(-500, -500);

		// If the global coin list is null, the current arTSCoin is kept.
		if (Global.O().getCoinArray() != null)
			arTSCoin = Global.O().getCoinArray();

		// Cleared after use, so the damage dialog is added only once per damage flag.
		if(Global.O().bGetDamage) {
			TSLog.v("GameMainView", this, "arDialog Added");
			this.addDialog(5939100);
			Global.O().bGetDamage = false;
		}

		if (Global.O().getUserAd() == 0) {
			fToolTouchDiff = this.GlobalY(150);
		} else {
			fToolTouchDiff = 0;
		}
	}

	public void setCongraturationPopUp(TSO_CongraturationPopUp congraturationPopUp) {
		this.congraturationPopUp = congraturationPopUp;
	}

	private void setDustAlpha() {
		float fDust = Global.O().getPlantClean();
		if (fDust > 7000) {
			iDustAlpha = 0;
		} else {
			// For example, a clean value of 3500 gives (1 - 0.5) * 255 = 127. Any value above 7000
			// hides the dust completely.
			iDustAlpha = (int) ((1 - (fDust / 7000)) * 255);
		}

		if (iDustAlpha < 0)
			iDustAlpha = 0;

		pntDust.setAlpha(iDustAlpha);
	}

	private void setPaint() {
		pntDust.setColor(Color.GRAY);
	}

	public void setPause() {
		bGamePause = true;
	}

	public void setResume() {
		bGamePause = false;
	}

	public void setGameMode(int p_mode) {
		Global.O().GAMEMODE = p_mode;
	}

	public void finishThread() {
		bExit = true;
	}

	public ArrayList<TSObjectInterface> getInsectArray() {
		return arTSInsect;
	}

	public ArrayList<TSObjectInterface> getWeedArray() {
		return arTSWeed;
	}

	public ArrayList<TSObjectInterface> getCoinArray() {
		return arTSCoin;
	}

	public void addDialog(int p_ID1) {
		if (p_ID1 <= 0)
			return;
		arTSDialog.add(DialogManager.O().getDialog(Global.O().getGameMainActivity(), p_ID1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While touch is locked, every event is consumed and nothing reacts.
		if (Global.O().getTouchLock()) {
			return true;
		}
		x1 = event.getX(0);
		y1 = event.getY(0);

		// per all scene
		 if(event.getAction() == MotionEvent.ACTION_DOWN) {
			 // The popup and the mini manual get the touch first. A tap outside an open manual
			 // closes it, and the touch then carries on.
			 if(congraturationPopUp.checkTouchCollision(x1, y1, 0)) return true;
			 if(miniManual.checkTouchCollision(x1, y1, 0)) return true;
			 else if(Global.O().getManualOn()) {
				 Global.O().setManualOn(false);
				 animManualGone();
			 }
			 if(tsoInformationButton.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoInformationButton.getID2());
					return true;
				}
				// Unlike the information button, the back button and the information panel do not
				// return, so the same touch still reaches the dialogs.
				if(tsoBackButton.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoBackButton.getID2());
				}
				if(tsoInformation.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoInformation.getID2());
				}
				int iSize = arTSDialog.size();
				for(iCnt1=0;iCnt1<iSize;iCnt1++) {
					if(arTSDialog.get(iCnt1).checkTouchCollision(x1, y1, 0)) {
						ACTION_DIALOG(arTSDialog.get(iCnt1).getID1());
						return true;
					}
				}
				// While any dialog is open, touches outside it are swallowed and never reach the
				// coins or the mode handlers.
				if(arTSDialog.size()>0) return true;
			int iSizeOfCoin = arTSCoin.size();
			// The size is read once before the loop. If the list shrinks during the loop, the
			// IndexOutOfBoundsException is printed and the remaining indices are still tried.
			for (iCnt2 = 0; iCnt2 < iSizeOfCoin; iCnt2++) {
				try {
					if (arTSCoin.get(iCnt2).checkTouchCollision(x1, y1, 0)) {
						bCoinTouched = true;
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
			if (bCoinTouched) {
				MediaManager.O().playSound(R.raw.sound_get_seed);
				return true;
			}
			if(arTSDialog.size()>0) return true;
		 } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			 // A touch that started on a coin swallows its moves until the final ACTION_UP block
			 // clears bCoinTouched.
			 if(bCoinTouched) return true;
			 if(arTSDialog.size()>0) return true;
			 }

		switch (Global.O().GAMEMODE) {
		case 9990010:
			{
				// Plant Part Start
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					beforeX1 = x1;
					beforeY1 = y1;
					int iSizeOfButtons = arTSButton.size();

					for (iCnt3 = 0; iCnt3 < iSizeOfButtons; iCnt3++) {
						if (arTSButton.get(iCnt3).checkTouchCollision(x1, y1, 0)) {
							// while guiding, only the guided button reacts
							if(bGuiding) {
								if(arTSButton.get(iCnt3).getID2()==iOnlyThisButtonAvailable) {
									ACTION(arTSButton
											.get(iCnt3).getID2());
									return true;
								}
							}
							else {
							ACTION(arTSButton
									.get(iCnt3).getID2());
							return true;
							}
						}
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (Global.O().getPlantGrowth() >= 0) {
						if (x1 < touchPlantX_Left || x1 > touchPlantX_Right || y1 < touchPlantY_Top
								|| y1 > touchPlantY_Bottom) {
							bStrokePlant = false;
							bStrokePlantUpdate = false;
						} else if (x1 >= touchPlantX_Left && x1 <= touchPlantX_Right && y1 >= touchPlantY_Top
								&& y1 <= touchPlantY_Bottom) {
							if (!bStrokePlantAnimCome) {
								bStrokePlantAnimCome = true;
								animHappyCome();
							}
							// The area of the move box decides what counts as a stroke. A product
							// of 3 or less (for example 1 x 3 px) is jitter and resets the anchor.
							// Above 12 (for example 4 x 4 = 16) starts a stroke. Between 3 and 12,
							// the move only keeps an existing stroke going. A move straight along
							// one axis gives a product of 0 and never counts.
							fAreaX = Math.abs(beforeX1 - x1);
							fAreaY = Math.abs(beforeY1 - y1);
							if (fAreaX * fAreaY <= 3.0f) {
								bStrokePlantUpdate = false;
								beforeX1 = x1;
								beforeY1 = y1;
							} else {
								if (Math.abs(beforeX1 - x1) * Math.abs(beforeY1 - y1) > 12.0f | bStrokePlant) {
									bStrokePlant = true;
									bStrokePlantUpdate = true;
									beforeX1 = x1;
									beforeY1 = y1;

								} else
									bStrokePlant = false;
							}if (bStrokePlant) {
								Global.O().setPlantFeel(331509);
							}
						}

					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (bStrokePlantAnimCome) {
						bStrokePlantAnimCome = false;
						animHappyGone();
					}
					// From here on, beforeX1 and beforeY1 hold the distance from the last anchor,
					// not a position.
					beforeX1 = Math.abs(beforeX1 - x1);
					beforeY1 = Math.abs(beforeY1 - y1);
					bStrokePlantUpdate = false;

					// Plant Part ACTION_UP end

					if (x1 < touchPlantX_Left || x1 > touchPlantX_Right || y1 < touchPlantY_Top
							|| y1 > touchPlantY_Bottom) {
						Global.O().setPlantFeel();
						bStrokePlant = false;
					} else if (x1 >= touchPlantX_Left && x1 <= touchPlantX_Right && y1 >= touchPlantY_Top
							&& y1 <= touchPlantY_Bottom && beforeX1 * beforeY1 <= 12.0f && !bStrokePlant
							&& Global.O().getPlantGrowth() > 0) {
						MediaManager.O().playSound(R.raw.sound_6_tackle_03);
						MediaManager.O().doVibration(300);
						Global.O().subPlantHappy(333);
						Global.O().setPlantFeel(331508);
						Global.O().setPlantFeel(1500L);

					} else {
						Global.O().setPlantFeel();
						bStrokePlant = false;
					}
					// Zeroed so the next gesture starts from no anchor.
					beforeX1 = 0;
					beforeY1 = 0;
				}

			}
			break;

		case 9990020:
			// Bands are in design units scaled by dh. For example, y at dh * 140 gives 5. This
			// runs for every action, not only ACTION_DOWN.
			if ((int) y1 <= Global.O().dh * 110.0f)
				iWaterNumber = 3;
			else if ((int) y1 <= Global.O().dh * 130.0f)
				iWaterNumber = 4;
			else if ((int) y1 <= Global.O().dh * 150.0f)
				iWaterNumber = 5;
			else if ((int) y1 <= Global.O().dh * 170.0f)
				iWaterNumber = 7;
			else if ((int) y1 <= Global.O().dh * 190.0f)
				iWaterNumber = 7;
			else if ((int) y1 <= Global.O().dh * 210.0f)
				iWaterNumber = 8;
			else if ((int) y1 <= Global.O().dh * 230.0f)
				iWaterNumber = 8;
			else if ((int) y1 <= Global.O().dh * 250.0f)
				iWaterNumber = 9;
			else if ((int) y1 <= Global.O().dh * 270.0f)
				iWaterNumber = 9;
			else if ((int) y1 <= Global.O().dh * 300.0f)
				iWaterNumber = 10;
			else
				iWaterNumber = 10;

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				TSLog.v("GameMainView", this, "ACTION_DOWN : MODE_WATER");
				int iSize = arTSWaterBtn.size();
				for (iCnt6 = 0; iCnt6 < iSize; iCnt6++) {
					// Button 10019020 is always tested. The other water buttons only react while
					// bOnBuyButton is set.
					if (arTSWaterBtn.get(iCnt6).getID1() == 10019020) {
						if (arTSWaterBtn.get(iCnt6).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSWaterBtn.get(iCnt6).getID1());
							return true;
						}
					}
				}
				iSize = arTSWaterBtn.size();
				for (iCnt7 = 0; iCnt7 < iSize; iCnt7++) {
					if (bOnBuyButton) {
						if (arTSWaterBtn.get(iCnt7).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSWaterBtn.get(iCnt7).getID1());
							return true;
						}
					}
				}
				// Watering starts only below full water (10000) and above GlobalY(390).
				// ACTION_DOWN is consumed either way.
				if (Global.O().getPlantWater() < 10000) {
					if (y1 <= GlobalY(390.0f)) {
						bTouchWatering = true;
					}
				}
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				bTouchWatering = false;
				Global.O().setPlantFeel();

			}
			break;
		case 9990030:
			Global.O().setPlantFeel();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int iSize = arTSInsectBtn.size();
				for (iCnt8 = 0; iCnt8 < iSize; iCnt8++) {
					// Button 20019001 is always tested. The other insect buttons only react while
					// bOnBuyButton is set. Otherwise the spray starts at the touch point.
					if (arTSInsectBtn.get(iCnt8).getID1() == 20019001) {
						if (arTSInsectBtn.get(iCnt8).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSInsectBtn.get(iCnt8).getID1());
							return true;
						}
					}
				}
				iSize = arTSInsectBtn.size();
				for (iCnt9 = 0; iCnt9 < iSize; iCnt9++) {
					if (bOnBuyButton) {
						if (arTSInsectBtn.get(iCnt9).checkTouchCollision(x1, y1, 0)) {
							ACTION(arTSInsectBtn.get(iCnt9).getID1());
							return true;
						}
					}
				}
				tsoSpray.setSpreading(true);
				tsoSpray.setTouchXY(x1, y1);
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (tsoSpray.getSpreading()) {
					tsoSpray.setTouchXY(x1, y1);
				} else {
					tsoSpray.setSpreading(false);
					// -1000 parks the spray point off screen.
					tsoSpray.setTouchXY(-1000, -1000);
				}
				return true;

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				tsoSpray.setSpreading(false);
				tsoSpray.setTouchXY(-1000, -1000);
			}
			break;

		case 9990040:
			if(onTouch_Mode_Scissors(event)) return true;
			break;

		case 9990050: {
			if(onTouch_Mode_Cleaning(event)) return true;
			break;
		}

		case 9990100: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Global.O().setBoxIsCenter(false);
					if(Global.O().getShopTabID()==3303050) {
						if(x1>this.GlobalX(160) && y1>this.GlobalY(73) && y1<this.GlobalY(324)) {
							// A down that arrives while a drag is still marked (its ACTION_UP was
							// never seen) first restores the background origin.
							if (this.bTouchDown_BGMode) {
								Global.O().setShopXbackgroundOrigin();
								Global.O().setSeedTouchUp(true);
								bTouchDown_BGMode = false;
							}
							bTouchDown_BGMode = true;
							beforeX1 = x1;
						}

					}

				int iSize = arTSButton.size();
				for (iCnt4 = 0; iCnt4 < iSize; iCnt4++) {
					if (arTSButton.get(iCnt4).checkTouchCollision(x1, y1, 0)) {
						ACTION(arTSButton.get(iCnt4).getID2());
						return true;
					}
				}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {

					if(arTSDialog.size()>0) return true;

					if(Global.O().getShopTabID()==3303050) {
						// beforeX1 of 0 means no drag anchor. The offset passed is the total
						// distance from the down point, because the anchor is not moved during the
						// drag.
						if (beforeX1 == 0)
							break;
						if(x1>this.GlobalX(160) && this.bTouchDown_BGMode) {
							Global.O().moveShopXbackground(x1 - beforeX1);
						}
						break;
					}
					else break;

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(Global.O().getShopTabID()==3303050) {
						if (this.bTouchDown_BGMode) {
							Global.O().setShopXbackgroundOrigin();
							Global.O().setSeedTouchUp(true);

							bTouchDown_BGMode = false;
						}
					}
				}
			break;
		}

		case 9990090: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (tsoSettingPanel.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoSettingPanel.getID2());
				} else {
					// A tap outside the settings panel returns to the mode that was active before.
					Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
					this.animSettingIconGone();
				}
				return true;
			}
			break;
		}

		case 9990095: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (tsoNetworkPanel.checkTouchCollision(x1, y1, 0)) {
					ACTION(tsoNetworkPanel.getID2());
				} else {
					Global.O().GAMEMODE = Global.O().GAMEMODE_PRE;
					this.animNetworkIconGone();
				}

			}
			break;
		}

		case 9990070: {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
			int iSize = arTSButton.size();
			for (iCnt5 = 0; iCnt5 < iSize; iCnt5++) {
				if (arTSButton.get(iCnt5).checkTouchCollision(x1, y1, 0)) {
					ACTION(arTSButton.get(iCnt5).getID2());
					return true;
				}
			}
			// In chart mode, a tap that misses every button returns to plant mode.
			Global.O().GAMEMODE = 9990010;
			this.animChartGone();
			this.animLeftGaugesCome();

			}

			break;
		}
		}

		// Any branch above that returns true on ACTION_UP skips this reset of the coin flag and
		// the buttons.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			TSLog.v("GameMainView", this, "Final - MotionEvent.ACTION_UP");
			bCoinTouched = false;
			int iSize = arTSButton.size();
			for (iCnt10 = 0; iCnt10 < iSize; iCnt10++) {
				arTSButton.get(iCnt10).setInit();
			}
		}

		return true;
	}

}
