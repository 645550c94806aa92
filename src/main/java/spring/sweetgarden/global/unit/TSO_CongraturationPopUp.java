/*
 * Shows a centred completion popup that first reveals three grade marks one after another and then
 * animates up to three medal icons. All of it is driven by per-frame counters that advance inside
 * onDraw, not by elapsed time. The constructor decides whether the popup appears, loads its sounds
 * and lays out positions scaled from an 800x480 base by Global's dw and dh. Callers set the grades
 * and the medal count, and onDraw then runs the grade phase, resets the shared counters and runs
 * the medal phase. The medal phase raises Global.O().iMedal once per completed medal, and
 * checkTouchCollision dismisses the popup and frees its resources only after that phase finishes.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSO_CongraturationPopUp implements TSObjectInterface {
	
	public final String						TAG				=	"TSO_CongraturationPopUp";
	
	/**
	 * Holds one full-screen rectangle, added only in the constructor's visible branch; index 0 is
	 * read only while bGone is false, the one case where it was filled.
	 */
	private	ArrayList<RectBoundary> 	arRBoundary		=	new	ArrayList<RectBoundary>();
	
	/**
	 * True hides the popup: onDraw draws nothing and touches are ignored. Only the constructor's
	 * visible branch sets it false.
	 */
	public	boolean						bGone			=	true;
	
	int iImage			= R.drawable.growing_complete;
	int iImageGradeIcon_Water = R.drawable.growing_complete_water;
	int iImageGradeIcon_Happy = R.drawable.growing_complete_happy;
	int iImageGradeIcon_Health = R.drawable.growing_complete_health;
	
	/**
	 * Sixteen frames. Each counter runs from 0 to length - 1 = 15, so its first five steps show
	 * the empty image and reaching index 15 marks that medal or grade step as complete.
	 */
	public int[]				arMedal			= {
			R.drawable.empty_image,
			R.drawable.empty_image,
			R.drawable.empty_image,
			R.drawable.empty_image,
			R.drawable.empty_image,
			R.drawable.growing_complete_1,
			R.drawable.growing_complete_2,
			R.drawable.growing_complete_3,
			R.drawable.growing_complete_4,
			R.drawable.growing_complete_5,
			R.drawable.growing_complete_6,
			R.drawable.growing_complete_7,
			R.drawable.growing_complete_8,
			R.drawable.growing_complete_9,
			R.drawable.growing_complete_10,
			R.drawable.growing_complete_11
	};
	
	/**
	 * Flipped at the first step of each counter run (false, true, false), so each run plays its
	 * sound exactly once; it is reset to false between phases so the medal phase repeats the
	 * pattern.
	 */
	public 	boolean				bMedalSound		=	false;
	
	/**
	 * Counts onDraw calls, not time; each phase waits until it reaches 15.
	 */
	public int iMedalDelay	= 0;
	
	public int iMedalCnt_1 = 0;
	public int iMedalCnt_2 = 0;
	public int iMedalCnt_3 = 0;
	
	float posXmedal_1 = 0f;			float posXmedal_2 = 0f;			float posXmedal_3 = 0f;			float posYmedal = 0f;
	float posXawardIcon = 0f;		float posXawardGrade = 0f;		float posYaward_A1 = 0f;		float posYaward_A2 = 0f;
	float posYaward_A3 = 0f;		float posYaward_B1 = 0f;		float posYaward_B2 = 0f;		float posYaward_B3 = 0f;
	
	boolean bShowingGrade			= true;
	
	boolean bShowWater = false;
	boolean bShowHealth = false;
	boolean bShowLove = false;
	
	int iShineCnt = 0;
	/**
	 * These light positions are absolute scaled screen coordinates, unlike the medals, which are
	 * offset by posX and posY.
	 */
	float posXlight_1 = GlobalX(250);		float posYlight_1 = GlobalY(-78);		float posXlight_2 = GlobalX(278);		float posYlight_2 = GlobalY(-43);
	
	/**
	 * Hold drawable ids chosen by the setters; each stays 0 until its setter receives 1, 2 or 3.
	 */
	int iGrade_Water = 0;			int iGrade_Health = 0;			int iGrade_Happy = 0;
	
	/**
	 * Number of medals after which the medal phase stops; checked against 1, 2 and 3 as each medal
	 * completes.
	 */
	public	int					iMedalAdd		=	0;
	boolean						bMedalFinish	=	false;
	
	float fWidth, fHeight, posX, posY;
	
	public TSO_CongraturationPopUp()
	{
		// The popup is shown only when Global reports 7643. Otherwise fWidth, fHeight, posX and
		// posY stay 0, so the offsets computed below are measured from the origin.
		if(		Global.O().getPlantGrowth() == 7643	){
			fWidth		=	BitmapManagerOld.O().getBitmapWidth(iImage);
			fHeight		=	BitmapManagerOld.O().getBitmapHeight(iImage);
			// Centres the image on the scaled screen, e.g. dw = 1.5 and width 600 give posX =
			// 1200/2 - 300 = 300.
			posX		=	GlobalX(800)/2 - fWidth/2;
			posY		=	GlobalY(480)/2 - fHeight/2;
			
			if(	arRBoundary.size() == 0	){
				arRBoundary.add( new RectBoundary(0, 0, GlobalX(800), GlobalY(480), 0f, 0f) );
			}
			
			MediaManager.O().addSoundPool(R.raw.mole_hammer);
			MediaManager.O().addSoundPool(R.raw.toast_effect3a);
			MediaManager.O().addSoundPool(R.raw.toast_effect3b);
			MediaManager.O().addSoundPool(R.raw.toast_effect3c);
			MediaManager.O().addSoundPool(R.raw.sound_congraturation);
			
			bGone		= false;
			
		}else{bGone 	= true;	}
		

		posXmedal_1			= GlobalX(8);
		posXmedal_2			= GlobalX(92);
		posXmedal_3			= GlobalX(177);
		posYmedal			= GlobalY(66);
		// Grade icons start at the popup's right edge and the grade marks sit 60 base units
		// further right; the B rows sit 15 base units below the matching A rows.
		posXawardIcon		= posX + fWidth;
		posXawardGrade		= posXawardIcon + GlobalX(60);
		posYaward_A1		= posY + GlobalY(50);
		posYaward_A2		= posY + GlobalY(100);
		posYaward_A3		= posY + GlobalY(150);
		posYaward_B1		= posY + GlobalY(65);
		posYaward_B2		= posY + GlobalY(115);
		posYaward_B3		= posY + GlobalY(165);
		
	}
	
	/**
	 * Maps 1, 2, 3 to the bad, good and perfect icons; any other value leaves the previous id in
	 * place. The other two setters follow the same mapping.
	 */
	public void	setGrade_Water(	int pri_iValue	){
		switch(pri_iValue){
		case 1:
			iGrade_Water		=	R.drawable.icon_grade_bad;
			break;
		case 2:
			iGrade_Water		=	R.drawable.icon_grade_good;
			break;
		case 3:
			iGrade_Water		=	R.drawable.icon_grade_perfect;
			break;
		}
	}
	
	public void	setGrade_Health(	int pri_iValue	){
		switch(pri_iValue){
		case 1:
			iGrade_Health		=	R.drawable.icon_grade_bad;
			break;
		case 2:
			iGrade_Health		=	R.drawable.icon_grade_good;
			break;
		case 3:
			iGrade_Health		=	R.drawable.icon_grade_perfect;
			break;
		}
	}
	
	public void	setGrade_Happy(	int pri_iValue	){
		switch(pri_iValue){
		case 1:
			iGrade_Happy		=	R.drawable.icon_grade_bad;
			break;
		case 2:
			iGrade_Happy		=	R.drawable.icon_grade_good;
			break;
		case 3:
			iGrade_Happy		=	R.drawable.icon_grade_perfect;
			break;
		}
	}
	
	
	public void	setMedalAdd(	int	pri_iMedalAdd	){
		iMedalAdd			=	pri_iMedalAdd;
	}
    
    @Override
    public void empty1() {

    }
    
    @Override
    public void empty2() {

    }

	@Override
	public void empty3() {
		
	}

	@Override
	public void empty4() {
		
	}
	
	@Override
	public void empty5() {
		
	}

	@Override
	public void empty6() {
		
	}
    
    @Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		return	false;
	}
    
    @Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRB,
			ArrayList<CircleBoundary> arCB) {
		return	false;
	}

	@Override
	public void setX(float f, boolean b) {

	}
	
	@Override
	public void addX(float f, boolean b) {

	}

	@Override
	public void setY(float f, boolean b) {

	}
	
	@Override
	public void addY(float f, boolean b) {

	}

	@Override
	public void setInit() {

	}

	@Override
	public int[] getRecycleBitmapArr() {
		return null;
	}
	
	@Override
	public void recycleMembers() {

	}

	@Override
	public float[] getInformation() {
		return	null;
	}

	@Override
	public int getID1() {
		return 0;
	}
	
	@Override
	public int getID2() {
		return 0;
	}
	
	@Override
	public int getLayer() {
		return	0;
	}

	@Override
	public float getDamage() {
		return 0;
	}
	
	@Override
	public boolean addDamage(float f) {
		return	false;
	}

	@Override
	public int getAction() {
		return	0;
	}

	@Override
	public void setAction(int i) {

	}

	@Override
	public boolean getDie() {
		return	false;
	}
	
	@Override
	public boolean getTouchable() {
		return	false;
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return null;
	}
	
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return null;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public void onUpdate(float pri_fDT) {

	}

	@Override
	public void onDraw(Canvas canvas, float pri_fDT) {
		if(	!bGone	){
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImage, true),	posX,	posY,	null	);
			
			if(		bShowingGrade		){
				if(		iMedalDelay < 15		){
					iMedalDelay++;
				}else{
					// Grade phase: the three counters step 0 to 15 in turn, one step per frame,
					// and each run's first step reveals one grade mark. With the 15 waiting frames
					// and one reset frame, the medal phase starts after 61 frames.
					if(		iMedalCnt_1 < arMedal.length - 1	){
						if(		bMedalSound == false	){
							bMedalSound			=	true;
							MediaManager.O().playSound(R.raw.mole_hammer, 0.8f);
							bShowWater = true;
						}
						iMedalCnt_1++;
					}else if(		iMedalCnt_2 < arMedal.length - 1	){
						if(		bMedalSound == true		){
							bMedalSound			=	false;
							MediaManager.O().playSound(R.raw.mole_hammer, 0.9f);
							bShowHealth = true;
						}
						iMedalCnt_2++;
					}else if(		iMedalCnt_3 < arMedal.length - 1	){
						if(		bMedalSound == false	){
							bMedalSound			=	true;
							MediaManager.O().playSound(R.raw.mole_hammer, 1f);
							bShowLove = true;
						}
						iMedalCnt_3++;
					}else{
						// Zeroing the counters and the delay lets the medal phase reuse them from
						// the start.
						bShowingGrade		=	false;
						bMedalSound			=	false;
						iMedalDelay			=	0;
						iMedalCnt_1			=	0;
						iMedalCnt_2			=	0;
						iMedalCnt_3			=	0;
					}
				}
			}else{
				if(		iMedalDelay < 15		){
					iMedalDelay++;
				}else	if(		!bMedalFinish	){
					if(		iMedalCnt_1 < arMedal.length - 1	){
						if(		bMedalSound == false	){
							bMedalSound			=	true;
							MediaManager.O().playSound(R.raw.toast_effect3a, 0.8f);
						}
						iMedalCnt_1++;
						
						// Each counter equals 15 on only one frame, so iMedal rises once per medal
						// and the shine restarts. Example: iMedalAdd = 2 completes medals one and
						// two, adds 2 to iMedal and leaves medal three at index 0.
						if(		iMedalCnt_1 == arMedal.length - 1		){
							iShineCnt		=	0;
							Global.O().iMedal++;
							if(		iMedalAdd == 1	){
								bMedalFinish		=	true;
							}
						}
					}else if(		iMedalCnt_2 < arMedal.length - 1	){
						if(		bMedalSound == true		){
							bMedalSound			=	false;
							MediaManager.O().playSound(R.raw.toast_effect3b, 0.9f);
						}
						iMedalCnt_2++;
						
						if(		iMedalCnt_2 == arMedal.length - 1		){
							iShineCnt		=	0;
							Global.O().iMedal++;
							if(		iMedalAdd == 2	){
								bMedalFinish		=	true;
							}
						}
					}else if(		iMedalCnt_3 < arMedal.length - 1	){
						if(		!bMedalSound	){
							bMedalSound			=	true;
							MediaManager.O().playSound(R.raw.toast_effect3c, 1f);
						}
						iMedalCnt_3++;
    					
    					if(	iMedalCnt_3 == arMedal.length - 1	){
							iShineCnt		=	0;
							Global.O().iMedal++;
							// The congratulation sound plays only when the third medal completes.
							MediaManager.O().playSound(R.raw.sound_congraturation);
							if(	iMedalAdd == 3	){
								bMedalFinish	=	true;
							}
    					}
					}
				}
				
				// Medals are drawn only in the medal phase, after the counters were reset, so none
				// appear during grade reveals.
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(arMedal[iMedalCnt_1], true),	posX + posXmedal_1,	posY + posYmedal,	null	);
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(arMedal[iMedalCnt_2], true),	posX + posXmedal_2,	posY + posYmedal,	null	);
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(arMedal[iMedalCnt_3], true),	posX + posXmedal_3,	posY + posYmedal,	null	);
			}
			
			// iShineCnt starts at 0, so the shine also plays once when the popup opens: two frames
			// of the first light, two frames of both, then nothing until a medal completes.
			if(	iShineCnt < 2	){
				iShineCnt++;
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(R.drawable.shop_background_medal_light_1, true),	posXlight_1,	posYlight_1,	null	);
			}else if(	iShineCnt < 4	){
				iShineCnt++;
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(R.drawable.shop_background_medal_light_1, true),	posXlight_1,	posYlight_1,	null	);
				canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(R.drawable.shop_background_medal_light_2, true),	posXlight_2,	posYlight_2,	null	);
			}
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImageGradeIcon_Water, true),		posXawardIcon,	posYaward_A1,	null	);
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImageGradeIcon_Health, true),		posXawardIcon,	posYaward_A2,	null	);
			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iImageGradeIcon_Happy, true),		posXawardIcon,	posYaward_A3,	null	);
			
			// Each grade mark stays visible once revealed, because no code clears the show flags.
			if(		bShowWater		){			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iGrade_Water, true),		posXawardGrade,	posYaward_B1,	null	);	}
			
			if(		bShowHealth		){			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iGrade_Health, true),		posXawardGrade,	posYaward_B2,	null	);	}
			
			if(		bShowLove		){			canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(iGrade_Happy, true),		posXawardGrade,	posYaward_B3,	null	);	}
		}
	}

	@Override
	public boolean checkTouchCollision(float fX, float fY, int iPointer) {
		
		// Dismissal requires that the popup is visible, the grade phase has ended and the medal
		// phase has reached iMedalAdd.
		if(	!bGone	){
			if(	!bShowingGrade	){
				if(	bMedalFinish	){
					// The rectangle covers the whole scaled 800x480 screen, so any touch dismisses
					// the popup once it is allowed.
					if(	arRBoundary.get(0).CheckTouchCollision(fX, fY)	){
						MediaManager.O().playSound(R.raw.sound_push_button);
						
						// Set before the bitmaps are recycled so onDraw stops drawing them.
						bGone						=	true;
						
						BitmapManagerOld.O().recycleBitmap(iImage);
						BitmapManagerOld.O().recycleBitmap(iImageGradeIcon_Water);
						BitmapManagerOld.O().recycleBitmap(iImageGradeIcon_Health);
						BitmapManagerOld.O().recycleBitmap(iImageGradeIcon_Happy);
						BitmapManagerOld.O().recycleBitmap(arMedal);
						
						MediaManager.O().releaseSound(R.raw.sound_congraturation);
						MediaManager.O().releaseSound(R.raw.mole_hammer);
						MediaManager.O().releaseSound(R.raw.toast_effect3a);
						MediaManager.O().releaseSound(R.raw.toast_effect3b);
						MediaManager.O().releaseSound(R.raw.toast_effect3c);
						
						return	true;
					}
				}
			}
		}
		
		return	false;
	}

	@Override
	public float GlobalX(float a)
	{
		// Converts an 800x480 base coordinate to screen pixels; GlobalY does the same with dh.
		return a*Global.O().dw;
	}

	@Override
	public float GlobalY(float a)
	{
		return a*Global.O().dh;
	}

}
