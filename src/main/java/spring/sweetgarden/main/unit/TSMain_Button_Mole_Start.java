/*
 * Draws a mini-game start button that moves below an ad banner when one is shown, and turns a
 * touch on it into a delayed action on the StartGameView. On a hit, checkTouchCollision blocks
 * input on the view, plays the button sound and marks the button pressed. Each frame, onDraw
 * recomputes the top of the drawing rectangle and of the first touch rectangle, shows the pressed
 * image for eight draw calls, then calls ACTION on the view. The bitmap is scaled into dstRect, so
 * moving only its top changes the drawn height.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Mole_Start implements TSObjectInterface{
	private static final String TAG = "TSObject";

	/**
	 * Hit areas. The constructor adds exactly one rectangle, which onDraw reaches as index 0, and
	 * adds no circles.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private StartGameView startGameView;

	/**
	 * Set by any boundary hit in checkTouchCollision, and cleared before that method returns true.
	 */
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	/**
	 * Stays true from a hit until onDraw has counted eight frames; while it is set, the pressed
	 * image is drawn.
	 */
	private boolean bPressed = false;

	private float fWidth, fHeight;
	private float posX, posY;
	private int iImage = 0, iImagePressed = 0;
	private int iCntPressed = 0;
	/**
	 * Gap of 5 scaled units kept between the banner bottom and the button top.
	 */
	private float fPadding = 0f;

	/**
	 * Drawing destination. Its left, right and bottom stay as the constructor set them, while
	 * onDraw rewrites the top every frame.
	 */
	private RectF dstRect;

	public TSMain_Button_Mole_Start(StartGameView cv){
		startGameView = cv;

		iImage = R.drawable.main_mini_game_icon_mole_open;
		iImagePressed = R.drawable.main_mini_game_icon_mole_open_pressed;
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		posX = this.GlobalX(17.0f);
		posY = this.GlobalY(332.0f);
		// Passes a height 10 scaled units less than the image height, with a vertical offset of 10
		// scaled units. This is added before setX/setY because those only position boundaries
		// already listed.
		this.addCollisionRectBoundary(0.0f, 0.0f, fWidth,fHeight-this.GlobalY(10.0f), 0.0f, this.GlobalY(10.0f));
		this.setX(posX, false);
		this.setY(posY, false);

		// Built after setX/setY so that it uses the final posX/posY; its bottom, posY plus the
		// image height, never changes afterwards.
		dstRect = new RectF(posX, posY, posX+fWidth, posY+fHeight);
		fPadding = this.GlobalY(5);
	}

	public void addCollisionRectBoundary(float fLeft, float fTop, float fRight, float fBottom, float offsetX, float offsetY) {
		RectBoundary imsiR = new RectBoundary(fLeft, fTop, fRight, fBottom, offsetX, offsetY);
		arRBoundary.add(imsiR);
	}

	public void addCollisionCircleBoundary(float x, float y, float r, float offsetX, float offsetY) {
		CircleBoundary imsiC = new CircleBoundary(x, y, r, offsetX, offsetY);
		arCBoundary.add(imsiC);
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
	public boolean checkTouchCollision(float fX, float fY, int iIndex) {
		for(int i = 0; i < arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckTouchCollision(fX, fY))
				bTouched = true;
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(fX, fY))
				bTouched = true;
		}

		if(bTouched == true){
			startGameView.setControlOut(true); //터치 막기
			MediaManager.O().playSound(R.raw.sound_push_button);
			bPressed = true;
			bTouched = false;

			return true;
		}
		else
			return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		if(rb != null){
			for(int i = 0; i < arRBoundary.size(); i++){
				if(arRBoundary.get(i).CheckCollision(rb))
					return true;
			}
		}
		if(cb != null){
			for(int i = 0; i < arCBoundary.size(); i++){
				if(arCBoundary.get(i).CheckCollision(cb))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBArr,ArrayList<CircleBoundary> arCBArr) {
		if(arRBArr != null){
			for(int i = 0; i < arRBoundary.size(); i++){
				for(int j = 0; j < arRBArr.size(); j++){
					if(arRBoundary.get(i).CheckCollision(arRBArr.get(j)) == true)
						return true;
				}
			}
		}
		if(arCBArr != null){
			for(int i = 0; i < arCBoundary.size(); i++){
				for(int j = 0; j < arCBArr.size(); j++){
					if(arCBoundary.get(i).CheckCollision(arCBArr.get(j)) == true)
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean addDamage(float fDamage) {
		return false;
	}

	@Override
	public void recycleMembers() {

	}

	public void setLayer(int iLayer) {

	}

	@Override
	public int getLayer() {
		return 0;
	}


	@Override
	public void onDraw(Canvas c, float fInterval) {
		if(bImageSwitch){
			// 광고 배너가 있으면 배너 아래로 내림
			if(Global.O().getUserAd() == 0){
				dstRect.top = Global.O().fBannerBottom + fPadding;
				if(dstRect.top < posY) dstRect.top = posY;
				// Moving the touch rectangle's top along with the image keeps touches matching
				// what is drawn.
				arRBoundary.get(0).setTop(dstRect.top);
			}else{
				dstRect.top = posY;
				arRBoundary.get(0).setTop(dstRect.top);
			}
			if(!bPressed)c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), null, dstRect, null);
			else{
				// 눌린 이미지를 8프레임 보여준 뒤 동작 실행
				iCntPressed++;
				// The counter reaches 8 on the eighth pressed call, so ACTION fires on a call that
				// still draws the pressed image below.
				if(iCntPressed >= 8){
					iCntPressed = 0;
					bPressed = false;
					startGameView.ACTION(14400210);
				}
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), null, dstRect, null);
			}
		}
	}

	@Override
	public void onUpdate(float fInterval) {


	}

	@Override
	public void setX(float fX, boolean bSize) {
		if(bSize){
			posX = fX * Global.O().dw;
		}else{
			posX = fX;
		}
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2.0f);
		}
	}

	@Override
	public void setY(float fY, boolean bSize) {
		if(bSize){
			posY = fY * Global.O().dh;
		}else{
			posY = fY;
		}
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2.0f);
		}
	}

	@Override
	public void addX(float fX, boolean bSize) {
		if(bSize){
			posX += fX * Global.O().dw;
		}else{
			posX += fX;
		}
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2.0f);
		}

	}

	@Override
	public void addY(float fY, boolean bSize) {
		if(bSize){
			posY += fY * Global.O().dh;
		}else{
			posY += fY;
		}
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2.0f);
		}
	}

	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public void setInit() {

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

	/**
	 * Holds the value last given to setAction, which getAction returns; it starts at 0.
	 */
	private int ACTION = 0;
	@Override
	public void setAction(int iAction) {
		ACTION = iAction;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public float GlobalX(float x){
		// Converts a design coordinate to pixels; the constructor's 17 at dw 2 gives an x of 34.
		return x * Global.O().dw;
	}

	@Override
	public float GlobalY(float y){
		return y * Global.O().dh;
	}

	@Override
	public int getAction() {
		return ACTION;
	}

	@Override
	public float getDamage() {
		return 0;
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
	public float[] getInformation() {
		// Returns null, so callers reading this must check for it.
		return null;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public boolean getTouchable() {
		return true;
	}

}
