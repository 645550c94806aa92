/*
 * Draws a main-menu button whose base image carries a looping 14-frame icon animation, and turns a
 * touch on its bounds into a delayed action on the owning StartGameView. checkTouchCollision
 * hit-tests the rectangle and circle boundaries, plays a click sound, locks control through
 * setControlOut(true) and raises the pressed flag. onDraw then shows the pressed image for eight
 * frames before sending the action code and handing control back. The setX/setY/addX/addY methods
 * re-place every boundary whenever the drawn position changes.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Social implements TSObjectInterface {
	@SuppressWarnings("unused")
	private static final String TAG = "TSObject";
	/**
	 * Hit areas used by checkTouchCollision and both collision checks; the position setters
	 * overwrite the left/top of rectangles and the centre of circles.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	
	private float posX;
	private float posY;
	private float fWidth;
	private float fHeight;
	
	/**
	 * Offset in pixels of the animated icon from the button's top-left corner: it is drawn
	 * fDiffXIcon to the right and fDiffYIcon above posY.
	 */
	private float fDiffXIcon = 0;
	private float fDiffYIcon = 0;
	
	/**
	 * Set by any boundary hit and cleared again in the same checkTouchCollision call, so a hit
	 * never carries over to a later touch.
	 */
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	
	/**
	 * True from a registered touch until onDraw has counted eight pressed frames; while it is true
	 * the icon animation is frozen and only the pressed image is drawn.
	 */
	private boolean bPressed = false;
	
	private int iImage = 0;
	private int iImagePressed = 0;
	
	private int[] iArImage = {
			R.drawable.main_start_icon_message_1,
			R.drawable.main_start_icon_message_2,
			R.drawable.main_start_icon_message_3,
			R.drawable.main_start_icon_message_4,
			R.drawable.main_start_icon_message_5,
			R.drawable.main_start_icon_message_6,
			R.drawable.main_start_icon_message_7,
			R.drawable.main_start_icon_message_8,
			R.drawable.main_start_icon_message_9,
			R.drawable.main_start_icon_message_10,
			R.drawable.main_start_icon_message_11,
			R.drawable.main_start_icon_message_12,
			R.drawable.main_start_icon_message_13,
			R.drawable.main_start_icon_message_14
		};
	
	/**
	 * Fractional frame position into iArImage, advanced by fDividAniCnt per drawn frame, so each
	 * image stays on screen for one or two frames.
	 */
	private float fAniCnt = 0;
	private float fDividAniCnt = 0.75f;
	
	private StartGameView startGameView;
	private int iCntPressed = 0;
	
	/**
	 * posX and posY arrive unscaled and are turned into pixels by GlobalX/GlobalY before anything
	 * is placed.
	 */
	public TSMain_Button_Social(StartGameView view, float posX, float posY){
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		
		this.startGameView = view;
		
		iImage = R.drawable.main_start_icon_empty_pressed;
		iImagePressed = R.drawable.empty_image;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);
		
		// Added before setX/setY so those calls move its left and top onto the button; it covers
		// the full bitmap size.
		addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);
		
		// isGlobal is false because the position was already scaled above; true would multiply by
		// the scale factor a second time.
		setX(this.posX, false);
		setY(this.posY, false);
		
		// Scaled like the position, e.g. with dw at 1.5 the icon sits 43.5 pixels right of posX.
		fDiffXIcon = GlobalX(29);
		fDiffYIcon = GlobalY(2);
	}
	
	public void addCollisionRectBoundary(float x, float y, float fWidth, float fHeight, float fRotDegree, float fRotRadian){
		RectBoundary rectBoundary = new RectBoundary(x, y, fWidth, fHeight, fRotDegree, fRotRadian);
		arRBoundary.add(rectBoundary);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float fRadius, float fRotDegree, float fRotRadian){
		CircleBoundary circleBoundary = new CircleBoundary(x ,y , fRadius, fRotDegree, fRotRadian);
		arCBoundary.add(circleBoundary);
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	@Override
	public boolean checkTouchCollision(float x, float y, int pointNumber) {
		for(int i = 0; i < arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckTouchCollision(x, y))
				bTouched = true;
		}
		
		for(int i = 0; i < arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(x, y))
				bTouched = true;
		}
		
		// Control stays locked until onDraw finishes the pressed sequence and calls
		// setControlOut(false).
		if(bTouched){
			startGameView.setControlOut(true);
			MediaManager.O().playSound(R.raw.sound_push_button);
			
			bPressed = true;
			bTouched = false;
			return true;
		}
		
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rBoundary,
			CircleBoundary cBoundary) {
		if(rBoundary != null){
			for(int i = 0; i < arRBoundary.size(); i++){
				if(arRBoundary.get(i).CheckCollision(rBoundary))
					return true;
			}
		}
		
		if(cBoundary != null){
			for(int i = 0; i < arCBoundary.size(); i++){
				if(arCBoundary.get(i).CheckCollision(cBoundary))
					return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundaryArr,
			ArrayList<CircleBoundary> cBoundaryArr) {
		if(rBoundaryArr != null){
			for(int i = 0; i < arRBoundary.size(); i++){
				for(int j = 0; j < rBoundaryArr.size(); j++){
					if(arRBoundary.get(i).CheckCollision(rBoundaryArr.get(j)))
						return true;
				}
			}
		}
		
		if(cBoundaryArr != null){
			for(int i = 0; i < arCBoundary.size(); i++){
				for(int j = 0; j < cBoundaryArr.size(); j++){
					if(arCBoundary.get(i).CheckCollision(cBoundaryArr.get(j)))
						return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void onDraw(Canvas cvs, float fElapsedTime) {
		if(bImageSwitch){
			if(!bPressed){
				cvs.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
				// The cast truncates the frame position, e.g. 2.25 selects index 2.
				cvs.drawBitmap(BitmapManagerOld.O().getBitmap(iArImage[(int) fAniCnt], true), posX + fDiffXIcon, posY - fDiffYIcon, null);
				
				// Tested after drawing: the counter runs 0, 0.75, ... 12.75, 13.5, so index 13 is
				// drawn at 13.5, after which 13.5 > 13 resets it to 0 and the index never reaches
				// 14.
				if(fAniCnt > 13)
					fAniCnt = 0;
				else
					fAniCnt += fDividAniCnt;
			} else{
				// Counts pressed frames; on the eighth the action fires and the state resets, and
				// the pressed image is still drawn for that frame.
				iCntPressed++;
				if(iCntPressed>=8){
					iCntPressed = 0;
					bPressed = false;
					startGameView.ACTION(14400900);
					startGameView.setControlOut(false);
				}
				cvs.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	@Override
	public void onUpdate(float fElapsedTime) {
	}

	@Override
	public void setX(float settingX, boolean isGlobal) {
		if(isGlobal)
			posX = settingX * Global.O().dw;
		else
			posX = settingX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		
		for(int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth / 2.0f);
	}

	@Override
	public void setY(float settingY, boolean isGlobal) {
		if(isGlobal)
			posY = settingY* Global.O().dh;
		else
			posY = settingY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		
		for(int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight / 2.0f);
	}
	
	@Override
	public void addX(float addingX, boolean isGlobal) {
		if(isGlobal)
			posX += addingX * Global.O().dw;
		else
			posX += addingX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);
		
		for(int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth / 2.0f);
	}

	@Override
	public void addY(float addingY, boolean isGlobal) {
		if(isGlobal)
			posY += addingY * Global.O().dh;
		else
			posY += addingY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		
		for(int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight / 2.0f);
	}
		
	@Override
	public float GlobalX(float n) {
		return n * Global.O().dw;
	}

	@Override
	public float GlobalY(float n) {
		return n * Global.O().dh;
	}

	@Override
	public int getLayer() {
		return 0;
	}

	public void setLayer(int iLayer) {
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
	public boolean getTouchable() {
		return true;
	}
	
	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public void setInit() {
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public boolean addDamage(float addingDamage) {
		return false;
	}

	@Override
	public void recycleMembers() {
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// An empty array, so this button lists no bitmaps for recycling.
		return new int[] {  };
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
	public int getAction() {
		return 0;
	}
	@Override
	public void setAction(int iAction) {
	}
}
