/*
 * Draws a drag control button for the snake minigame. Each frame it picks the normal or pressed
 * bitmap from the drag flag held by TSSnakeSetting. The constructor sizes a rectangle touch area
 * from the bitmap and positions it through setX and setY. getID1 returns the action id given at
 * construction, and the other interface members return fixed defaults. The collision tests skip
 * null inputs before looping over the boundary lists.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.snake.TSSnakeSetting;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.util.TSLog;

public class TSSnakeDragBtn implements TSObjectInterface {
	private final static String TAG = "TSObject";
	
	private float posX, posY;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * Set once in the constructor and reported through getID1.
	 */
	private int ACTION_ID = 0;
	
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	private int iImage = R.drawable.snake_control_drag;
	/**
	 * Drawn instead of iImage while TSSnakeSetting reports drag control as on.
	 */
	private int iImagePressed = R.drawable.snake_control_drag_pressed;
	
	private float fWidth, fHeight;

	//! SET POS
	public TSSnakeDragBtn(float px, float py, int actionID){
		ACTION_ID = actionID;
		// The size is read first because the boundary below is built from it.
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		// The boundary is 10 larger than the bitmap in each axis, with offsets of -5; a 40x40
		// bitmap, for example, gets a 50x50 boundary.
		addCollisionRectBoundary(0.f, 0.f, (fWidth+10.f), (fHeight+10.f), -5.f, -5.f);
		// setX and setY run after the boundary is added so they move it to the given position;
		// assigning posX and posY directly would leave the boundary at the 0,0 it was built with.
		this.setX(px, false);
		this.setY(py, false);
	}
	
	public void addCollisionRectBoundary(float px, float py, float w, float h, float ox, float oy){
		RectBoundary bound = new RectBoundary(px, py, w, h, ox, oy);
		arRBoundary.add(bound);
	}

	public void addCollisionCircleBoundary(float px, float py, float r, float ox, float oy){
		CircleBoundary bound = new CircleBoundary(px, py, r, ox, oy);
		arCBoundary.add(bound);
	}

	//INT 
	@Override
	public int getID1() {
		return ACTION_ID;
	}
	
	@Override
	public int getLayer() {
		return 0;
	}
	public void setLayer(int layer) {
	}
	@Override
	public int getID2() {
		return 0;
	}
	/**
	 * Ignores the value, so getAction and getAnimation always return 0.
	 */
	@Override
	public void setAction(int action) {
	}
	@Override
	public int getAction() {
		return 0;
	}
	public int getAnimation() {
		return 0;
	}
	@Override
	public float getDamage() {
		return 0;
	}
	@Override
	public boolean getDie() {
		return false;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	@Override
	public boolean getTouchable() {
		return true;
	}
	//ARRLIST
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	@Override
	public float getImageBottom() {
		return 0;
	}
	@Override
	public float[] getInformation() {
		return null;
	}

	//! CHECK COLLISION IN OBJECT
	@Override
	public boolean checkTouchCollision(float x, float y, int action) {
		// Every boundary is tested; a hit on any one logs a message and returns true.
		for(int i=0;i<arRBoundary.size();i++){
			if( arRBoundary.get(i).CheckTouchCollision(x,y) ){
				bTouched = true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if( arCBoundary.get(i).CheckTouchCollision(x,y) ){
				bTouched = true;
			}
		}
		if(bTouched){
			TSLog.v(TAG, this, "checkTouchCollision - TOUCHED !!");
			bTouched = false;
			return true;
		}
		return false;
	}
	@Override
	public boolean checkCollision(RectBoundary bound, CircleBoundary cbound) {
		// A null rectangle skips the rectangle loop and a null circle skips the circle loop, so
		// passing only one shape is allowed.
		if(bound!=null)
			for(int i=0;i<arRBoundary.size();i++){
				if( arRBoundary.get(i).CheckCollision(bound) )
					return true;
			}
		if(cbound!=null)
			for(int i=0;i<arCBoundary.size();i++){
				if( arCBoundary.get(i).CheckCollision(cbound) )
					return true;
			}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rbarr, ArrayList<CircleBoundary> cbarr) {
		// Null lists are skipped the same way, and only same-shape pairs are compared; e.g. 1 own
		// rectangle against 3 given ones is 3 checks.
		if(rbarr!=null)
			for(int i=0;i<arRBoundary.size();i++){
				for(int j=0;j<rbarr.size();j++){
					if( arRBoundary.get(i).CheckCollision(rbarr.get(j)) )
						return true;
				}
			}
		if(cbarr!=null)
			for(int i=0;i<arCBoundary.size();i++){
				for(int j=0;j<cbarr.size();j++){
					if( arCBoundary.get(i).CheckCollision(cbarr.get(j)) )
						return true;
				}
			}
		return false;
	}
	@Override
	public float GlobalX(float px){
		return 0;
	}
	@Override
	public float GlobalY(float py){
		return 0;
	}
	@Override
	public boolean addDamage(float a) {
		return false;
	}
	
	//! DRAW AND UPDATE FUNCTION
	@Override
	public void onDraw(Canvas canvas, float interpolation) {
		if(bImageSwitch){
			// The drag flag is read on every draw, so the image follows the setting without any
			// call on this object.
			if( TSSnakeSetting.O().getControlDrag() == false ){
				canvas.drawBitmap( TSBitmapManager.O().getBitmap(iImage), posX, posY, null );
			}else{
				canvas.drawBitmap( TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null );
			}
		}
	}
	@Override
	public void onUpdate(float interpolation) {
	}
	
	//! CHANGE POSITION
	@Override
	public void setX(float px, boolean change_action) {
		posX = px;
		// The padded rectangle takes posX as its left edge; any circle boundaries that were added
		// are centred half the bitmap width to the right.
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft( posX );
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setX( posX + fWidth/2.f );
		}
	}
	@Override
	public void setY(float py, boolean change_action) {
		posY = py;
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop( posY );
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY( posY + fHeight/2.f );
		}
	}
	@Override
	public void addX(float px, boolean change_action) {
		posX += px;
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft( posX );
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setX( posX + fWidth/2.f );
		}
	}
	@Override
	public void addY(float py, boolean change_action) {
		posY += py;
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop( posY );
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY( posY + fHeight/2.f );
		}
	}
	public float getX(){
		return posX;
	}
	public float getY(){
		return posY;
	}

	//CAN'T IMPLEMENT
	@Override
	public void setInit() {
		
	}
	@Override
	public void empty1(){
	} @Override
	public void empty2(){
	}	@Override
	public void empty3(){
	} @Override
	public void empty4(){
	} @Override
	public void empty5(){
	}	@Override
	public void empty6(){
	}
	@Override
	public void recycleMembers() {
	}
}
