/*
 * Draws the snake minigame's background: the main bitmap at the object's position, then a second
 * grid bitmap fixed at the canvas origin. It implements the shared game-object interface so the
 * game loop can hold it alongside other units, and most getters return fixed defaults (0, false,
 * null or an empty array). The caller adds rectangle and circle boundaries, which are then tested
 * for touches and collisions. Every position change pushes the new coordinates into all of them.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeBG implements TSObjectInterface {
	private final static String TAG = "TSObject";
	
	private float posX, posY;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * Written by setAction and read back only through getAnimation; getAction always returns 0.
	 */
	private int ACTION = 0;
	/**
	 * Scratch flag for checkTouchCollision; it is cleared before that method returns true, so it
	 * is false between calls.
	 */
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	private int iImage = R.drawable.snake_bg;
	/**
	 * Used only to place circle boundary centres at half the width and height from the position.
	 */
	private float fWidth, fHeight;
	private int iImageGrid = R.drawable.snake_bg_2;

	public TSSnakeBG(){
		this.posX = 0;		this.posY = 0;
	}
	//! SET POS
	public TSSnakeBG(float px, float py){
		this.posX = px;		this.posY = py;
	}
	
	public void addCollisionRectBoundary(float px, float py, float w, float h, float ox, float oy){
		RectBoundary bound = new RectBoundary(px, py, w, h, ox, oy);
		arRBoundary.add(bound);
	}
	
	public void addCollisionCircleBoundary(float px, float py, float r, float ox, float oy){
		CircleBoundary bound = new CircleBoundary(px, py, r, ox, oy);
		arCBoundary.add(bound);
	}

	@Override
	public int getLayer() {
		return 0;
	}
	public void setLayer(int layer) {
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
	public void setAction(int action) {
		ACTION = action;
	}
	@Override
	public int getAction() {
		return 0;
	}
	public int getAnimation() {
		return ACTION;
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
	/**
	 * Returns the live list rather than a copy, so changes made by the caller affect this object's
	 * collision tests.
	 */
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
		// Every boundary is tested with no early exit. A point inside any rectangle or circle,
		// e.g. inside the second of two rectangles, makes the result true.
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
		// Reset before returning so the next call does not report a stale hit.
		if(bTouched){
			bTouched = false;
			return true;
		}
		return false;
	}
	/**
	 * Own rectangles are compared only with the given rectangle and own circles only with the
	 * given circle; the first hit returns true.
	 */
	@Override
	public boolean checkCollision(RectBoundary bound, CircleBoundary cbound) {
		for(int i=0;i<arRBoundary.size();i++){
			if( arRBoundary.get(i).CheckCollision(bound) )
				return true;
		}
		for(int i=0;i<arCBoundary.size();i++){
			if( arCBoundary.get(i).CheckCollision(cbound) )
				return true;
		}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rbarr, ArrayList<CircleBoundary> cbarr) {
		// Only same-shape pairs are tested; with 2 own rectangles and 3 given ones, up to 6 checks
		// run before the circle loops.
		for(int i=0;i<arRBoundary.size();i++){
			for(int j=0;j<rbarr.size();j++){
				if( arRBoundary.get(i).CheckCollision(rbarr.get(j)) )
					return true;
			}
		}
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
			canvas.drawBitmap( TSBitmapManager.O().getBitmap(iImage), posX, posY, null );
			// The grid is drawn after the background so it lies on top, and always at 0,0
			// regardless of posX and posY.
			canvas.drawBitmap( TSBitmapManager.O().getBitmap(iImageGrid), 0, 0, null );
		}
	}
	@Override
	public void onUpdate(float interpolation) {
	}
	
	//! CHANGE POSITION
	@Override
	public void setX(float px, boolean change_action) {
		posX = px;
		// Rectangle boundaries take the new left edge directly, while circle boundaries take posX
		// plus half the width as their centre.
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
		// Moves relative to the current position, then re-syncs boundaries the same way setX does.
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
	}
	@Override
	public void empty2(){
	}	
	@Override
	public void empty3(){
	}
	@Override
	public void empty4(){
	}
	@Override
	public void empty5(){
	}
	@Override
	public void empty6(){
	}
	@Override
	public void recycleMembers() {
	}
}
