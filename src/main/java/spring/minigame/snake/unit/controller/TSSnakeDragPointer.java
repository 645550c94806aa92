/*
 * Draws a translucent circle of radius 50 centred on posX and posY, which marks where a drag is
 * happening. The setX, setY, addX and addY setters move that centre and resync any registered
 * boundaries. The constructor registers no boundaries, so touch and collision checks return false
 * until addCollision methods are used. onDraw logs the position every frame it draws.
 */
package spring.minigame.snake.unit.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.util.TSLog;

public class TSSnakeDragPointer implements TSObjectInterface {
	
	public static final String TAG = "TSSnakeDragPointer";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();	
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private Paint pnt = new Paint();

	private int ACTION = 0;
	private float posX, posY;
	
	private boolean bTouched = false;
	private boolean bImageSwitch = true;	

	/**
	 * Never assigned in this class, so both stay 0 and circle boundaries are centred exactly on
	 * posX and posY, matching the drawn circle.
	 */
	private float fWidth, fHeight;
	
	/**
	 * Here posX and posY are the circle's centre, not a bitmap's top-left corner as in the other
	 * controls.
	 */
	public TSSnakeDragPointer(float posX, float posY) {
		
		// semi-transparent white
		pnt.setColor(0x88FFFFFF);
		pnt.setAntiAlias(true);
		
		this.posX = posX;
		this.posY = posY;
	}
	
	@Override
	public void setAction(int action) {
		this.ACTION = action;
	}

	@Override
	public int getAction() {
		return 0;
	}
	
	public int getAnimation(){
		return this.ACTION;
	}
	
	@Override
	public void setInit() {
		
	}

	public void addCollisionRectBoundary( float x, float y, float fWidth, float fHeight, 
			float cx, float cy ){
		
		RectBoundary rb = new RectBoundary( x, y, fWidth, fHeight, cx, cy );
		arRBoundary.add( rb );
	}
	
	public void addCollisionCircleBoundary( float x, float y, float fRadius, float cx, float cy ){
		
		CircleBoundary cb = new CircleBoundary( x, y, fRadius, cx, cy );
		arCBoundary.add( cb );
	}
	
	@Override
	public int getLayer() {
		return 0;
	}

	public void setLayer(int iLayer) {
		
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
	public int getID1() {
		return 0;
	}

	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		return null;
	}
	
	/**
	 * Tests every boundary with no early exit, ignores the pointer id, and clears the flag before
	 * returning true so each call reports only its own hit.
	 */
	@Override
	public boolean checkTouchCollision(float x, float y, int iPID) {
		for( int i=0;i<arRBoundary.size();i++ ){
			if( arRBoundary.get(i).CheckTouchCollision(x, y) ){
				bTouched = true;
			}
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			if( arCBoundary.get(i).CheckTouchCollision(x, y) ){
				bTouched = true;
			}
		}

		if(bTouched){
			bTouched = false;
			return true;
		}
		return false;
	}

	
	
	/**
	 * Passes the arguments straight to each boundary check and returns at the first overlap. With
	 * no own boundaries it returns false.
	 */
	@Override
	public boolean checkCollision( RectBoundary rb, CircleBoundary cb ){
		for( int i=0;i<arRBoundary.size();i++ ){
			if( arRBoundary.get(i).CheckCollision( rb ) ){
				return true;
			}
		}
		for( int j=0;j<arCBoundary.size();j++ ){
			if( arCBoundary.get(j).CheckCollision( cb ) ){
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares every own boundary with every one in the matching list. The argument lists are read
	 * only when this object has boundaries of that shape.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRb,
			ArrayList<CircleBoundary> arCb) {
		for( int i=0;i<arRBoundary.size();i++ ){
			for( int j=0;j<arRb.size();j++ ){
				if( arRBoundary.get(i).CheckCollision( arRb.get(j) ) ){
					return true;
				}
			}
		}	
		for( int i=0;i<arCBoundary.size();i++ ){
			for( int j=0;j<arCb.size();j++ ){
				if( arCBoundary.get(i).CheckCollision( arCb.get(j) ) ){
					return true;
				}
			}
		}
		return false;
	}


	
	
	@Override
	public boolean getTouchable() {
		return true;
	}


	@Override
	public float GlobalX(float x) {
		return 0;
	}


	@Override
	public float GlobalY(float y) {
		return 0;
	}

	@Override
	public void onUpdate(float elapsedTime) {

	}
	
	/**
	 * The log line runs each time the circle is drawn, so it fires once per frame while shown.
	 */
	@Override
	public void onDraw( Canvas canvas, float elapsedTime ) {			
		
		if(bImageSwitch){
			TSLog.v(TAG, this, "posX : " + posX + " posY : " + posY);
			canvas.drawCircle(posX, posY, 50, pnt);
		}
		
	}

	/**
	 * Rectangle left edges take the centre x directly, while circle centres add fWidth/2, which is
	 * 0 here. bAniSwitch is ignored.
	 */
	@Override
	public void setX( float posX, boolean bAniSwitch ){
		this.posX = posX;
		for( int i=0;i<arRBoundary.size();i++ ){
			arRBoundary.get(i).setLeft( this.posX );
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			arCBoundary.get(i).setX( this.posX + fWidth/2 );
		}
	}


	@Override
	public void setY( float posY, boolean bAniSwitch ){
		this.posY = posY;
		for( int i=0;i<arRBoundary.size();i++ ){
			arRBoundary.get(i).setTop( this.posY );
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			arCBoundary.get(i).setY( this.posY + fHeight/2 );
		}
	}


	@Override
	public boolean addDamage( float damage ){
		return false;
	}


	/**
	 * A relative move: posX 200 plus -15 gives 185, and the boundaries are then resynced as in
	 * setX.
	 */
	@Override
	public void addX( float posX, boolean bAniSwitch ){
		this.posX += posX;
		for( int i=0;i<arRBoundary.size();i++ ){
			arRBoundary.get(i).setLeft( this.posX );
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			arCBoundary.get(i).setX( this.posX + fWidth/2 );
		}
	}


	@Override
	public void addY( float posY, boolean bAniSwitch ){
		this.posY += posY;
		for( int i=0;i<arRBoundary.size();i++ ){
			arRBoundary.get(i).setTop( this.posY );
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			arCBoundary.get(i).setY( this.posY + fHeight/2 );
		}
	}


	public float getX(){
		return posX;
	}


	public float getY(){
		return posY;
	}


	@Override
	public float getDamage(){
		return 0;
	}


	@Override
	public boolean getDie(){
		return false;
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
	
	/**
	 * The empty array lists no bitmap ids for the caller to recycle, since the pointer is drawn
	 * with a Paint rather than a bitmap.
	 */
	@Override
	public int[] getRecycleBitmapArr(){
		return new int[0];
	}
	
	@Override
	public void recycleMembers(){
		
	}
}
