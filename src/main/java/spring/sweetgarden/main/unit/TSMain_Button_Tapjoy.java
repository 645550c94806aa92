/*
 * Draws a plain main-menu button and, once touched, shows its pressed image for eight frames
 * before sending an action code to the owning StartGameView. checkTouchCollision hit-tests the
 * boundary lists, plays a click sound, locks control with setControlOut(true) and sets the pressed
 * flag, and onDraw later hands control back. The constructor adds no boundaries, so touches
 * register only after addCollisionRectBoundary or addCollisionCircleBoundary has been called. The
 * position setters re-place any boundaries present at the time they run.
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

public class TSMain_Button_Tapjoy implements TSObjectInterface {
	@SuppressWarnings("unused")
	private static final String TAG = "TSObject";
	/**
	 * Hit areas for touch and collision tests; empty after construction.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	
	private float posX;
	private float posY;
	private float fWidth;
	private float fHeight;
	
	/**
	 * Set by a boundary hit and cleared within the same checkTouchCollision call.
	 */
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	
	/**
	 * True from a registered touch until onDraw has counted eight frames; meanwhile the pressed
	 * image replaces the normal one.
	 */
	private boolean bPressed = false;
	
	private int iImage = 0;
	private int iImagePressed = 0;
	
	private StartGameView startGameView;
	/**
	 * Frames drawn so far in the current pressed sequence; reset to 0 when the action fires.
	 */
	private int iCntPressed = 0;
	
	/**
	 * The incoming position is unscaled and converted to pixels with GlobalX/GlobalY.
	 */
	public TSMain_Button_Tapjoy(StartGameView view, float posX, float posY){
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		
		this.startGameView = view;
		
		iImage = R.drawable.main_start_icon_empty_pressed;
		iImagePressed = R.drawable.empty_image;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);
		
		// isGlobal is false because the values are already in pixels; with both boundary lists
		// still empty these calls only store posX and posY.
		setX(this.posX, false);
		setY(this.posY, false);
	}
	
	/**
	 * The boundary is stored at the given coordinates and is moved onto the button only by a later
	 * setX/setY/addX/addY call.
	 */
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
		
		// Control stays locked until onDraw completes the eight pressed frames.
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
			} else{
				// On the eighth pressed frame the action code goes to the view and control is
				// released; the pressed image is still drawn on that frame.
				iCntPressed++;
				if(iCntPressed>=8){
					iCntPressed = 0;
					bPressed = false;
					startGameView.ACTION(14400850);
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
		// Empty, so no bitmaps are listed for recycling.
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
