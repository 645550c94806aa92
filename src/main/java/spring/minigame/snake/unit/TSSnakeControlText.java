/*
 * Draws one bitmap at its position and implements the shared game-object interface, mostly with
 * constant answers. The constructor reads the bitmap's size once from the bitmap manager, and that
 * size is used only to centre circle boundaries. Touch and collision tests run over the rectangle
 * and circle lists that the caller fills. Position setters push new coordinates into every
 * boundary.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeControlText implements TSObjectInterface {
	private final static String TAG = "TSObject";
	
	private float posX, posY;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	private int iImage;
	private float fWidth, fHeight;

	public TSSnakeControlText(float px, float py){
		// Width and height are read before the position is stored; they stay fixed for the
		// object's life and only feed circle centre offsets.
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		// Assigned directly rather than through setX and setY, so boundaries added later keep the
		// coordinates passed to their add call until the next position call.
		this.posX = px;		this.posY = py;
	}
	
	/**
	 * Boundaries are appended in call order; adding the same values twice yields two entries that
	 * are both tested.
	 */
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
	/**
	 * The value stored here is returned by getAnimation, while getAction always returns 0.
	 */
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
	 * Returns the live list, so edits by the caller change this object's collision tests.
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
		// All boundaries are checked without early exit; with no boundaries added the result is
		// always false.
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
		// bTouched is cleared before returning true so it never carries over to the next touch.
		if(bTouched){
			bTouched = false;
			return true;
		}
		return false;
	}
	@Override
	public boolean checkCollision(RectBoundary bound, CircleBoundary cbound) {
		// Own rectangles meet only the given rectangle and own circles only the given circle; the
		// first overlap returns true.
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
		// Only rectangle-rectangle and circle-circle pairs are compared; 1 own rectangle against 4
		// given ones means up to 4 checks.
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
		// Skipped entirely while bImageSwitch is false; nothing in this class clears it.
		if(bImageSwitch)
			canvas.drawBitmap( TSBitmapManager.O().getBitmap(iImage), posX, posY, null );
	}
	@Override
	public void onUpdate(float interpolation) {
	}
	
	//! CHANGE POSITION
	@Override
	public void setX(float px, boolean change_action) {
		posX = px;
		// Rectangles take posX as their left edge, and circles take posX plus half the bitmap
		// width as their centre. For example, a 64-pixel-wide bitmap at posX 100 gives 100 + 64/2
		// = 132.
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
		// Relative move: the offset is added to posY, then boundaries are re-synced as in setY.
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
