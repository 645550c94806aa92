/*
 * Draws a fixed button on the StartGameView and turns a touch on it into a delayed action. On a
 * hit, checkTouchCollision blocks input on the view, plays the button sound and marks the button
 * pressed. onDraw then shows the pressed image for eight draw calls, calls ACTION on the view and
 * unblocks input. The position setters keep posX/posY and every listed boundary in step, so
 * boundaries must exist before the position is set.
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

public class TSMain_Button_Manual implements TSObjectInterface{
	private static final String TAG = "TSObject";

	/**
	 * Hit areas. The constructor adds one rectangle and no circles, and every position setter
	 * rewrites these from posX/posY.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private StartGameView startGameView;

	/**
	 * Set by any boundary hit in checkTouchCollision, and cleared again before that method returns
	 * true.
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
	/**
	 * Counts the draw calls spent on the pressed image, from 0 up to 8, then resets.
	 */
	private int iCntPressed = 0;

	public TSMain_Button_Manual(StartGameView cv){
		startGameView = cv;

		iImage = R.drawable.main_icon_manual;
		iImagePressed = R.drawable.main_icon_manual_pressed;
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		posX = this.GlobalX(10.0f);
		posY = this.GlobalY(6.0f);
		// The width and height passed are the image size plus 10 scaled units, with an offset of
		// minus 5 scaled units per axis; at dw and dh of 2 that is 20 extra pixels and a -10 pixel
		// offset. This must precede setX/setY, which only position boundaries already listed.
		this.addCollisionRectBoundary(0.0f, 0.0f, fWidth+this.GlobalX(10.0f), fHeight+this.GlobalY(10.0f), -this.GlobalX(5.0f), -this.GlobalY(5.0f));
		this.setX(posX, false);
		this.setY(posY, false);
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
			if(!bPressed)c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else{
				// 눌린 이미지를 8프레임 보여준 뒤 동작 실행
				iCntPressed++;
				// The counter reaches 8 on the eighth pressed call, so the action and the
				// unblocking happen on that call, which still draws the pressed image below.
				if(iCntPressed >= 8){
					iCntPressed = 0;
					bPressed = false;
					startGameView.ACTION(14400300);
					startGameView.setControlOut(false); //터치 허용
				}
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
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

	@Override
	public void setAction(int iAction) {

	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public float GlobalX(float x){
		return x * Global.O().dw;
	}

	@Override
	public float GlobalY(float y){
		return y * Global.O().dh;
	}

	@Override
	public int getAction() {
		return 0;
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
