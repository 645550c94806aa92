/*
 * Shows a bouncing red arrow that walks the player through tutorial steps by reading plant, user
 * and shop state from the Global singleton each frame. setAction starts a guide or sets a
 * direction; onUpdate then runs the first active guide in a fixed priority order. The guide points
 * the arrow at a target, limits input to one game-view button, and sends dialog messages through
 * the game view's dialogHandler. onDraw animates and draws the arrow. The setX/setY/addX/addY
 * family keeps the collision boundaries in step with the position.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_Arrow_Red implements TSObjectInterface {
	private static final String TAG = "TSO_Arrow_Red";
	//##################################################################################################################################################
	//	Base
	//##################################################################################################################################################
	private ArrayList<RectBoundary>arRBoundary		= new ArrayList<RectBoundary>();
	/**
	 * Circle boundaries are supported by all collision and move code, but the constructor adds
	 * only a rectangle, so this list starts empty.
	 */
	private ArrayList<CircleBoundary>arCBoundary	= new ArrayList<CircleBoundary>();
	/**
	 * Height of the bounce, fixed in the constructor as GlobalY(30); setY never recomputes it.
	 */
	private float aimPosY_B = 0.0f;
	private float posX = 0.0f;
	private float posY = 0.0f;
	/**
	 * Top of the bounce; onDraw computes posY from here on every frame, so this, not posY, decides
	 * where the arrow is drawn.
	 */
	private float posY_from = 0.0f;
	/**
	 * Resting Y that onDraw returns to when a bounce cycle ends; only setY and the constructor
	 * update it.
	 */
	private float posY_ori = 0.0f;
	private float fWidth = 0.0f;
	private float fHeight = 0.0f;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private int ACTION = 0;
	/**
	 * Bounce progress from 0 to 1; onDraw advances and wraps it.
	 */
	private float aniAcc2 = 0.0f;
	/**
	 * While true, both onUpdate and onDraw return at once; only setAction sets it, and only code
	 * 921030 sets it back to true.
	 */
	public boolean bGone = true;
	private BounceInterpolator bip = new BounceInterpolator();
	private int iImageTop = R.drawable.arrow_red_top;
	private int iImageBot = R.drawable.arrow_red_bottom;
	
	//##################################################################################################################################################
	//	Guide
	//##################################################################################################################################################
	public static final int	ARROW_LEFT   	= 0;
	public static final int	ARROW_TOP    	= 1;
	public static final int	ARROW_RIGHT  	= 2;
	public static final int	ARROW_BOTTOM 	= 3;
	/**
	 * Starts as ARROW_BOTTOM (3); selects both the bitmap and the rotation in onDraw.
	 */
	public int iDirection = 3;
	/**
	 * Guide codes sit above 3, so one setAction switch can take both directions and guides.
	 */
	public static final int	AUTO_GUIDE_FIRST			= 10;
	public static final int	AUTO_GUIDE_SICK				= 20;
	public static final int	AUTO_GUIDE_HAPPY			= 30;
	public static final int	AUTO_GUIDE_BG_UPGRADE		= 40;
	public static final int	AUTO_GUIDE_FERTILIZER		= 50;
	public static final int	AUTO_GUIDE_HOPE				= 60;
	
	/**
	 * Several guides can be armed at once, but onUpdate runs only the first set flag in
	 * declaration order; each guide clears its own flag when it finishes.
	 */
	public boolean bAutoGuide_First 		 = false;
	public boolean bAutoGuide_Sick 			 = false;
	public boolean bAutoGuide_Happy 		 = false;
	public boolean bAutoGuide_BG_Upgrade	 = false;
	public boolean bAutoGuide_Fertilizer	 = false;
	public boolean bAutoGuide_Hope			 = false;
	
	/**
	 * Start true so no dialog fires until setAction clears the matching flag; each guide sets its
	 * flag back to true when it sends the dialog, so each dialog is sent once per start.
	 */
	private boolean bDialogShowed_Healthy 		= true;
	private boolean bDialogShowed_MakeHappy 	= true;
	private boolean bDialogShowed_Stroke 		= true;
	private boolean bDialogShowed_UseFertilizer = true;
	private boolean bDialogShowed_UpgradeBG 	= true;
	
	/**
	 * Per-tool flags for the first guide: a show flag makes the tool manual appear once, and a
	 * clear flag makes the completion message go once.
	 */
	private boolean bShowCleaning 		= false;
	private boolean bShowScissors 		= false;
	private boolean bShowInsecticide 	= false;
	private boolean bShowWatering 		= false;
	private boolean bEveryThingComplete = false;
	private boolean bCleaningClear 		= false;
	private boolean bScissorsClear 		= false;
	private boolean bInsecticideClear 	= false;
	private boolean bWateringClear 		= false;
	/**
	 * Frames spent waiting in the shop before leaving it; reset when the sick, happy or fertilizer
	 * guide starts.
	 */
	private int iWaitCnt = 0;
	
	//##################################################################################################################################################
	//	Constructor
	//##################################################################################################################################################
	public TSO_Arrow_Red(float x, float y) {
		// Size comes from the top image; onDraw rotates that same image about its centre for left
		// and right, so one size serves every direction.
		this.fWidth  = BitmapManagerOld.O().getBitmapWidth (this.iImageTop);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(this.iImageTop);
		this.posX = GlobalX(x);
		this.posY = GlobalY(y);
		// The arrow bounces from 30 scaled units above the start point down to the start point.
		this.posY_from = this.posY - GlobalY(30);
		this.posY_ori = this.posY;
		// posY minus posY_from equals GlobalY(30); for example, with dh = 1 and y = 360, the span
		// is 30 and the bounce runs from 330 to 360.
		this.aimPosY_B = this.posY - posY_from;
		// Hit area is the image size plus a margin of 10 scaled units to the right and 20 below.
		addCollisionRectBoundary(this.posX, this.posY, this.posX+fWidth+GlobalX(10), this.posY+fHeight+GlobalY(20), GlobalX(0), GlobalY(0));
		setLayer(5);
		this.bTouchable = true;
	}
	
	/**
	 * Codes 0 to 3 only set the direction and show the arrow. Guide codes arm a guide and clear
	 * its dialog flags. Codes 921010 and 921030 also store the code for getAction. Any other value
	 * changes nothing.
	 */
	@Override public void setAction(int iAction) {
		switch(iAction) {
			case ARROW_LEFT:	iDirection = ARROW_LEFT; bGone = false; break;
			case ARROW_TOP:		iDirection = ARROW_TOP;  bGone = false; break;
			case ARROW_RIGHT:	iDirection = ARROW_RIGHT;  bGone = false; break;
			case ARROW_BOTTOM:	iDirection = ARROW_BOTTOM; bGone = false; break;
			
			// Resets all four tool steps, then marks any whose plant stat already meets the target
			// as done.
			case AUTO_GUIDE_FIRST:
				this.bAutoGuide_First = true;
				this.bShowCleaning 	       		= true;
				this.bShowScissors 	       		= true;
				this.bShowInsecticide      		= true;
				this.bShowWatering 	       		= true;
				this.bEveryThingComplete		= false;
				this.bCleaningClear 	 		= false;
				this.bScissorsClear				= false;
				this.bInsecticideClear	 		= false;
				this.bWateringClear 	   		= false;
				// Steps that are already done are skipped
				if(Global.O().getPlantClean()   == 10000)	{ bShowCleaning     = false; bCleaningClear = true;	}
				if(Global.O().getPlantWeeds()   == 0)		{ bShowScissors     = false;   bScissorsClear = true;	}
				if(Global.O().getPlantInsects() == 0)		{ bShowInsecticide  = false; bInsecticideClear = true;	}
				if(Global.O().getPlantWater()   == 10000)	{ bShowWatering 	= false;   bWateringClear = true;	}
				bGone = false;
				break;
				
			// The sick, happy and fertilizer guides zero iWaitCnt so each shop visit waits the
			// full count.
			case AUTO_GUIDE_SICK:
				iWaitCnt = 0;
				bAutoGuide_Sick			  	= true;
				bDialogShowed_Healthy 	  	= false;
				bGone = false;
				break;
				
			case AUTO_GUIDE_HAPPY:
				iWaitCnt = 0;
				bAutoGuide_Happy 		  = true;
				bDialogShowed_MakeHappy   = false;
				bDialogShowed_Stroke      = false;
				bGone = false;
				break;
				
			case AUTO_GUIDE_BG_UPGRADE:
				bAutoGuide_BG_Upgrade 	  = true;
				bDialogShowed_UpgradeBG = false;
				bGone = false;
				break;
				
			case AUTO_GUIDE_FERTILIZER:
				iWaitCnt = 0;
				bAutoGuide_Fertilizer 	  	= true;
				bDialogShowed_UseFertilizer = false;
				bGone = false;
				break;
				
			case AUTO_GUIDE_HOPE:
				bAutoGuide_Hope = true;
				bGone = false;
				break;
				
			// These are the only codes that getAction can report back.
			case 921010:  bGone = false; ACTION = 921010; break;
			case 921030:  bGone = true;  ACTION = 921030; break;
		}
	}
	
	@Override
	public boolean checkTouchCollision(float x, float y, int pointerID) {
		// Every boundary is tested, even after a hit; bTouched is cleared before returning true so
		// it never carries over to the next touch.
		for(int i=0; i<arRBoundary.size(); i++) if(arRBoundary.get(i).CheckTouchCollision(x, y)) { bTouched = true; }
		for(int i=0; i<arCBoundary.size(); i++) if(arCBoundary.get(i).CheckTouchCollision(x, y)) { bTouched = true; }
		if(bTouched) {
			TSLog.v(TAG, this, "TOUCHED !!");
			bTouched = false;
			return true;
		} return false;
	}
	
	/**
	 * The arrow takes no damage; false is returned for every amount.
	 */
	@Override public boolean  addDamage(float damage) {
		return false;
	}

	/**
	 * Rectangles are checked only against the rectangle and circles only against the circle; the
	 * first overlap returns true.
	 */
	@Override public boolean  checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) {
		for(int i=0; i<arRBoundary.size(); i++) if(arRBoundary.get(i).CheckCollision(rBoundary)) return true;
		for(int i=0; i<arCBoundary.size(); i++) if(arCBoundary.get(i).CheckCollision(cBoundary)) return true;
		return false;
	}
	
	/**
	 * Compares every own boundary with every boundary of the same shape in the given lists; empty
	 * lists give false.
	 */
	@Override public boolean  checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
		for(int i=0; i<arRBoundary.size(); i++) { for(int k=0; k<arRB.size(); k++) if(arRBoundary.get(i).CheckCollision(arRB.get(k))) return true; }
		for(int i=0; i<arCBoundary.size(); i++) { for(int k=0; k<arCB.size(); k++) if(arCBoundary.get(i).CheckCollision(arCB.get(k))) return true; }
		return false;
	}
	
	@Override
	public void onUpdate(float frameSec) {
		// An idle arrow runs no guide, even if its flags are still set.
		if(bGone) return;
		
		// Else-if chain: a later guide waits until every earlier flag is cleared.
		if(     bAutoGuide_First ) 	 onDoingGuide_First();
		else if(bAutoGuide_Sick  )		 onDoingGuide_Sick();
		else if(bAutoGuide_Happy )		 onDoingGuide_Happy();
		else if(bAutoGuide_BG_Upgrade) 	 onDoingGuide_BG_Upgrade();
		else if(bAutoGuide_Fertilizer) 	 onDoingGuide_Fertilizer();
		else if(bAutoGuide_Hope)		 onDoingGuide_Hope();
		
	}
	
	/**
	 * Handles the four plant-care steps.
	 */
	public void onDoingGuide_First() {
		// In this mode the care steps are checked in a fixed order: clean below 10000, weeds above
		// 0, insects above 0, water below 10000. The first unmet one gets the only active button
		// and the arrow. For example, clean 10000 with weeds 2 points at (667, 360).
		if(Global.O().GAMEMODE == 9990010) {
			if(Global.O().getPlantClean() < 10000) {
				Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(2008905);
				setPos(738, 360, true);
			} else if(Global.O().getPlantWeeds() > 0) {
				Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(2008904);
				setPos(667, 360, true);
			} else if(Global.O().getPlantInsects() > 0) {
				Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(2008903);
				setPos(596, 360, true);
			} else if(Global.O().getPlantWater() < 10000) {
				Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(2008902);
				setPos(524, 360, true);
			} else {
				setPos(10000, 10000, true);
				// bEveryThingComplete makes the finishing calls and the message happen once, even
				// if the mode stays unchanged on later frames.
				if(bEveryThingComplete == false) {
					Global.O().getGameMainActivity().gameView.setGuiding(false);
					bEveryThingComplete = true;
					bAutoGuide_First    = false;
					Global.O().getGameMainActivity().gameView.saveGuide_First(false);
					Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939342);
				}
			}
		} else if(Global.O().GAMEMODE == 9990050) {
			// In each tool mode the arrow is parked off screen at (10000, 10000). The manual shows
			// on the first frame, and the completion message is sent once the stat reaches its
			// target.
			setPos(10000, 10000, true);
			if(bShowCleaning) {
				bShowCleaning = false;
				Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_cleaning);
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939344);
			} else if(Global.O().getPlantClean() == 10000 && bCleaningClear == false) {
				bCleaningClear = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939430);
			}
		} else if(Global.O().GAMEMODE == 9990040) {
			setPos(10000, 10000, true);
			if(bShowScissors) {
				bShowScissors = false;
				Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_weed);
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939346);
			} else if(Global.O().getPlantWeeds() == 0 && bScissorsClear == false) {
				bScissorsClear = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939440);			
			}
		} else if(Global.O().GAMEMODE == 9990030) {
			setPos(10000, 10000, true);
			if(bShowInsecticide) {
				bShowInsecticide = false;
				Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_spray);
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939348);
			} else if(Global.O().getPlantInsects() == 0 && bInsecticideClear == false) {
				bInsecticideClear = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939450);				
			}
		} else if(Global.O().GAMEMODE == 9990020) {
			setPos(10000, 10000, true);
			if(bShowWatering) {
				bShowWatering = false;
				Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_water);
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939349);
			} else if(Global.O().getPlantWater() == 10000 && bWateringClear == false) {
				bWateringClear = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939460);				
			}
		}
	}
	
	/**
	 * Sick guide; the supplement value decides whether the player still has to buy it or has
	 * already used it.
	 */
	public void onDoingGuide_Sick() {
		// The first frame in this branch sends the dialog; later frames only keep the arrow and
		// button in place.
		if(Global.O().GAMEMODE == 9990010 && Global.O().getPlantSupplement() <= 0) {
			setPos(170, 360, true);
			Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(1789070);
			if(bDialogShowed_Healthy == false) {
				bDialogShowed_Healthy = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939350);
			} 
		} else if((Global.O().GAMEMODE == 9990100) && Global.O().getPlantSupplement() <= 0) {
			// Items in this list all get (717, 300); any other item on this tab gets (258, 180),
			// and any other tab gets (42, 225).
			if(Global.O().getShopTabID() == 3303030) {
				switch(Global.O().getShopItemID(false)) {
				case 3330050: 	setPos(717, 300, true); break;
				case 3330060: 	setPos(717, 300, true); break;
				case 3330070: 	setPos(717, 300, true); break;
				case 3330080:	setPos(717, 300, true); break;
				case 3330090:	setPos(717, 300, true); break;
				case 3330100: 	setPos(717, 300, true); break;
				case 3330110: 	setPos(717, 300, true); break;
				case 3330120:	setPos(717, 300, true); break;
				default:		setPos(258, 180, true); break;
				}
			} else { setPos(42, 225, true); }
		} else if((Global.O().GAMEMODE == 9990100) && Global.O().getPlantSupplement() > 0) {
			// Once supplement is above 0, the arrow points up at (107, 41) while the shop is
			// closed automatically.
			iDirection = ARROW_TOP;
			setPos(107, 41, true);
			
			// Leave the shop after a short wait
			Global.O().setTouchLock(true);
			// The touch lock is set on every frame of the wait; after 61 updates onBackKey_Update
			// is called and the lock is released.
			iWaitCnt++;
			if(iWaitCnt > 60) {
				iWaitCnt = 0;
				Global.O().getGameMainActivity().gameView.onBackKey_Update();
				Global.O().setTouchLock(false);
			}
		} else if(Global.O().GAMEMODE == 9990010) {
			// Back in the main mode with supplement above 0: the guide ends, its saved state is
			// cleared and the health manual is shown.
			iDirection = ARROW_BOTTOM;
		    this.bAutoGuide_Sick = false;
		    
		    setPos(-50000, -50000, true);
		    Global.O().getGameMainActivity().gameView.setGuiding(false);
		    Global.O().getGameMainActivity().gameView.saveGuide_Sick(false);
		    Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_health);
		    Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939355);
		}
	}
	
	/**
	 * Happy guide: music is what has to be bought, and the stroke dialog runs after the purchase.
	 */
	public void onDoingGuide_Happy() {
		// This branch also needs more than 500 silver (the getUserSilver(true) reading).
		if(     (Global.O().GAMEMODE == 9990010) && Global.O().getPlantMusic() <= 0 && Global.O().getUserSilver(true) > 500) {
			setPos(170, 360, true);
			Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(1789070);
			if(bDialogShowed_MakeHappy == false) {
				bDialogShowed_MakeHappy = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939360);
				// After the dialog, guiding is switched off if either reading is below its limit,
				// but the guide flag stays set.
				if(Global.O().getUserGold(false) < 10 || Global.O().getUserSilver(false) < 500) {
					Global.O().getGameMainActivity().gameView.setGuiding(false);
				}
			}			
		} else if(Global.O().GAMEMODE == 9990100 && (Global.O().getPlantHappy() < 10000) && Global.O().getPlantMusic() <= 0) {
			// Listed items all get (717, 300); other items get (163, 166), and other tabs get (42,
			// 270).
			if(Global.O().getShopTabID() == 3303060) {
				switch(Global.O().getShopItemID(false)) {
				case 3340010: 	setPos(717, 300, true); break;
				case 3340020:	setPos(717, 300, true); break;
				case 3340030:  	setPos(717, 300, true); break;
				case 3340040:	setPos(717, 300, true); break;
				case 3340050:	setPos(717, 300, true); break;
				case 3340060:  	setPos(717, 300, true); break;
				case 3340070: 	setPos(717, 300, true); break;
				case 3340080:	setPos(717, 300, true); break;
				
				default: setPos(163, 166, true); break;
				}
			} else setPos(42, 270, true);
		} else if(Global.O().GAMEMODE == 9990100 && (Global.O().getPlantMusic() > 0)) { 
			iDirection = ARROW_TOP;
			setPos(147, 41, true);
			
			// Leave the shop after a short wait
			Global.O().setTouchLock(true);
			iWaitCnt++;
			if(iWaitCnt > 60) {
				iWaitCnt = 0;
				Global.O().getGameMainActivity().gameView.onBackKey_Update();
				Global.O().setTouchLock(false);
			}
		} else if(Global.O().GAMEMODE == 9990100) {
			// Nothing to do while the plant is already happy in the shop
		} else if(Global.O().GAMEMODE == 9990010 && this.bDialogShowed_Stroke == false) {
			// Sends the stroke dialog once. If the make-happy dialog was never sent, the guide
			// ends here without the save call.
			this.bDialogShowed_Stroke = true;
			
			setPos(-50000, -50000, true);
			Global.O().getGameMainActivity().gameView.miniManual.setAction(R.drawable.manual_happy);
			Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939370);
			
			if(bDialogShowed_MakeHappy == false) {
				this.bAutoGuide_Happy = false;
				Global.O().getGameMainActivity().gameView.setGuiding(false);
			}
		} else if(bDialogShowed_Stroke == true) {
			// Matches whenever the stroke dialog is already sent and no earlier branch applied, in
			// any mode; it ends the guide and saves.
			iDirection = ARROW_BOTTOM;
			this.bAutoGuide_Happy = false;
			
			setPos(-50000, -50000, true);
			Global.O().getGameMainActivity().gameView.setGuiding(false);
			Global.O().getGameMainActivity().gameView.saveGuide_Happy(false);
			Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939380);
		}
	}
	
	/**
	 * Background-upgrade guide, driven by whether getUserBGEXP(0) equals 10000.
	 */
	public void onDoingGuide_BG_Upgrade() {
		if(Global.O().GAMEMODE == 9990010 && Global.O().getUserBGEXP(0) == 10000) {
			setPos(170, 360, true);
			Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(1789070);
			if(this.bDialogShowed_UpgradeBG == false) {
				this.bDialogShowed_UpgradeBG = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939410);
			}
		} else if(Global.O().GAMEMODE == 9990100) {
			// Points at the tab first, then at one of two spots chosen by whether the EXP reading
			// is full.
			if(Global.O().getShopTabID() != 3303050) {
				setPos(42, 55, true);
			} else if(Global.O().getUserBGEXP(0) == 10000) {
				setPos(413, 186, true);
			} else {
				setPos(438, 310, true);
			}
		} else {
			// Any mode other than these two, or the main mode with EXP below 10000, ends the
			// guide.
			this.bAutoGuide_BG_Upgrade = false;
			
			setPos(-50000, -50000, true);
			Global.O().getGameMainActivity().gameView.setGuiding(false);
			Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939420);
		}
	}
	
	/**
	 * Fertilizer guide.
	 */
	public void onDoingGuide_Fertilizer() {
		// These two calls run on every update of this guide, before any branch is chosen.
		Global.O().getGameMainActivity().gameView.setGuiding(false);
		Global.O().getGameMainActivity().gameView.saveGuide_Fertilizer(false);
		// The dialog is sent only on the first frame in this branch.
		if(Global.O().GAMEMODE == 9990010 && Global.O().getPlantFertilizer() <= 0) {
			setPos(170, 360, true);
			Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(1789070);
			if(bDialogShowed_UseFertilizer == false) {
				bDialogShowed_UseFertilizer = true;
				Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939390);
			}
		} else if(Global.O().GAMEMODE == 9990100) {
			if(Global.O().getPlantFertilizer() <= 0) {
				if(Global.O().getShopTabID() == 3303030) {
					// Items in this list get (717, 240), other items (163, 76), and other tabs
					// (42, 210).
					switch(Global.O().getShopItemID(false)) {
					case 3330010: 	setPos(717, 240, true); break;
					case 3330020: 	setPos(717, 240, true); break;
					case 3330030: 	setPos(717, 240, true); break;
					case 3330040:	setPos(717, 240, true); break;
					case 3330090:	setPos(717, 240, true); break;
					case 3330100: 	setPos(717, 240, true); break;
					case 3330110: 	setPos(717, 240, true); break;
					case 3330120:	setPos(717, 240, true); break;
					default: setPos(163, 76, true); break;
					}
				} else { setPos(42, 210, true); }
			} else if(Global.O().getPlantFertilizer() > 0) {
				iDirection = ARROW_TOP;
				setPos(64, 41, true);
				
				// Leave the shop after a short wait
				Global.O().setTouchLock(true);
				iWaitCnt++;
				if(iWaitCnt > 60) {
					iWaitCnt = 0;
					Global.O().getGameMainActivity().gameView.onBackKey_Update();
					Global.O().setTouchLock(false);
				}
			}
		} else if(Global.O().GAMEMODE == 9990010) {
			iDirection = ARROW_BOTTOM;
			this.bAutoGuide_Fertilizer = false;
			
			setPos(-50000, -50000, true);
			Global.O().getGameMainActivity().gameView.dialogHandler.sendEmptyMessage(5939400);
		}
	}
	
	/**
	 * Keeps pointing up at (733, 300), with only button 2008908 active, while getUserMoon(false)
	 * equals 10000.
	 */
	public void onDoingGuide_Hope() {
		if(Global.O().GAMEMODE == 9990010 && Global.O().getUserMoon(false) == 10000) {
			iDirection = ARROW_TOP;
			setPos(733, 300, true);
			Global.O().getGameMainActivity().gameView.setOnlyThisButtonAvailable(2008908);
		} else {
			// Any other state ends the guide, clears its saved state and hides the arrow.
			iDirection = ARROW_BOTTOM;
			this.bAutoGuide_Hope = false;
			
			setPos(-50000, -50000, true);
			Global.O().getGameMainActivity().gameView.setGuiding(false);
			Global.O().getGameMainActivity().gameView.saveGuide_Hope(false);
		}
	}
	
	/**
	 * Draws nothing when gone. Otherwise it first updates posY from the bounce progress and then
	 * draws by direction.
	 */
	@Override public void onDraw(Canvas canvas, float frameSec) {
		if(this.bGone) return;
		
		// Bouncing animation, restarted once it has finished
		this.posY = posY_from + aimPosY_B * bip.getInterpolation(aniAcc2);
		// At the end of a cycle the progress wraps to 0 and the resting Y is drawn for this one
		// frame.
		if(this.aniAcc2 >= 1.0f) {
			this.aniAcc2 = 0.0f;
			posY = posY_ori;
		}
		// Advances by Global's FrameSecN each draw, so the bounce speed follows the frame timing.
		this.aniAcc2 += Global.O().FrameSecN;
		// Clamping to exactly 1 means the wrap check above fires on the next draw.
		if(this.aniAcc2 >= 1.0f) { this.aniAcc2 = 1.0f; }
		
		switch(iDirection) {
		// Left and right move the origin to the image centre and rotate there, so the turned image
		// stays over the same spot. restore undoes the transform for later draws.
		case ARROW_LEFT:
			canvas.save();
			canvas.translate(this.posX+this.fWidth/2, this.posY+this.fHeight/2);
			canvas.rotate(270);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImageTop, true), -this.fWidth/2, -this.fHeight/2, null);
			canvas.restore();
			break;
		// Top uses the top image as is; bottom uses its own image with no rotation.
		case ARROW_TOP:
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImageTop, true), this.posX, this.posY, null);
			break;
		case ARROW_RIGHT	:
			canvas.save();
			canvas.translate(this.posX+this.fWidth/2, this.posY+this.fHeight/2);
			canvas.rotate(90);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImageTop, true), -this.fWidth/2, -this.fHeight/2, null);
			canvas.restore();
			break;
		case ARROW_BOTTOM	:
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.iImageBot, true), this.posX, this.posY, null);
			break;
		}
	}
	
	//##################################################################################################################################################
	//	Command
	//##################################################################################################################################################
	@Override public void setX(float x, boolean globalVal) {
		// With globalVal, x is in design units and is scaled by dw; otherwise it is already in
		// pixels.
		if(globalVal) this.posX = GlobalX(x);
		else		  this.posX = x;
		// Only the rectangle's left value and the circle's centre X are passed on.
		for(int i=0; i<arRBoundary.size(); i++) { arRBoundary.get(i).setLeft(this.posX); }
		for(int i=0; i<arCBoundary.size(); i++) { arCBoundary.get(i).setX(this.posX+fWidth/2); }
	}
	
	/**
	 * Moves the arrow and also resets the bounce anchors.
	 */
	@Override public void setY(float y, boolean globalVal) {
		if(globalVal) this.posY = GlobalY(y);
		else		  this.posY = y;
		// After this, the bounce starts 10 scaled units above the new Y and keeps the fixed
		// 30-unit span, so it ends 20 units below that Y. For example, with dh = 1 and y = 360, it
		// runs from 350 to 380.
		this.posY_ori = this.posY;
		this.posY_from = this.posY - GlobalY(10);
		for(int i=0; i<arRBoundary.size(); i++) { ((RectBoundary)  arRBoundary.get(i)).setTop(this.posY);         }
		for(int i=0; i<arCBoundary.size(); i++) { ((CircleBoundary)arCBoundary.get(i)).setY(this.posY+fHeight/2); }
	}
	
	/**
	 * Relative move; globalVal scales the offset by dw.
	 */
	@Override public void   addX(float x, boolean globalVal) {
		if(globalVal) this.posX += (x * Global.O().dw);
		else		  this.posX += x;
		for(int i=0; i<arRBoundary.size(); i++) { arRBoundary.get(i).setLeft(this.posX); }
		for(int i=0; i<arCBoundary.size(); i++) { arCBoundary.get(i).setX(this.posX+fWidth/2); }
	}
	
	@Override public void	addY(float y, boolean globalVal) {
		// The bounce anchors stay unchanged here, and onDraw recomputes posY from posY_from, so
		// this shift moves the boundaries but not the drawn arrow.
		if(globalVal) this.posY += (y * Global.O().dh);
		else		  this.posY += y;
		for(int i=0; i<arRBoundary.size(); i++) { ((RectBoundary)  arRBoundary.get(i)).setTop(this.posY);         }
		for(int i=0; i<arCBoundary.size(); i++) { ((CircleBoundary)arCBoundary.get(i)).setY(this.posY+fHeight/2); }
	}
	
	/**
	 * Turns design units into pixels; for example, with dw = 1.5, x = 738 gives 1107.
	 */
	@Override public float GlobalX(float x) {
		return x * Global.O().dw;
	}
	
	@Override public float GlobalY(float y) {
		return y * Global.O().dh;
	}
	
	/**
	 * Each call adds another boundary; every collision and touch check tests all of them.
	 */
	public  void addCollisionRectBoundary(float l, float t, float r, float b, float offsetX, float offsetY) {
		RectBoundary rBoundary = new RectBoundary(l, t, r, b, offsetX, offsetY);
		arRBoundary.add(rBoundary);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY) {
		CircleBoundary cBoundary = new CircleBoundary(x, y, radius, offsetX, offsetY);
		arCBoundary.add(cBoundary);
	} 
	
	/**
	 * Stored only so getLayer can report it.
	 */
	public void setLayer(int layer) {
		this.iLayer = layer;
	}
	
	/**
	 * Sets X then Y; the Y step also re-anchors the bounce. Guides use far-off points such as
	 * (10000, 10000) or (-50000, -50000) to hide the arrow while it stays active.
	 */
	public void setPos(float x, float y, boolean globalVal) {
		setX(x, globalVal);
		setY(y, globalVal);
	}
	/**
	 * Fixed answers: no damage, never dies, no IDs and no information array.
	 */
	@Override public float getImageBottom() { return 0; }
	@Override public int getAction() 	    { return ACTION; }
	@Override public float  getDamage()     { return 0; }
	@Override public boolean  getDie()      { return false; }
	@Override public int      getID1()      { return 0; }
	@Override public int      getID2()      { return 0; }
	@Override public float[] getInformation() { return null; }
	/**
	 * Return the live lists, so any change a caller makes affects this arrow's collision and touch
	 * checks.
	 */
	@Override public ArrayList<RectBoundary> getRBoundaryArr()   { return arRBoundary; }
	@Override public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	@Override public int getLayer() 				{ return iLayer; }
	@Override public boolean getTouchable()		{ return bTouchable; }
	@Override public void setInit() {}
	@Override public void recycleMembers() {}
	/**
	 * There are no bitmaps to recycle, so an empty array is returned rather than null.
	 */
	@Override public int[] getRecycleBitmapArr() { return new int[0]; }
	@Override public void empty1() {}
	@Override public void empty2() {}
	@Override public void empty3() {}
	@Override public void empty4() {}
	@Override public void empty5() {}
	@Override public void empty6() {}
}
