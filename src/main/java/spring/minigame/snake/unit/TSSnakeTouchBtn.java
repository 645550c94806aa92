/*
 * A touch button for the snake controls that reports hits and draws one of two bitmaps. The
 * constructor measures the button bitmap, registers a single padded rectangle as the touch area,
 * then places the button with setX and setY so that rectangle follows the position. Touch and
 * collision queries test only the boundaries stored in the two lists. onDraw picks a bitmap from
 * TSSnakeSetting's control-drag flag, and most other interface methods return fixed values or do
 * nothing.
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

public class TSSnakeTouchBtn implements TSObjectInterface {
	private static final String TAG = "TSObject"; 
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();	// collision rect boundary 
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();// collision circle boundary
	
	/**
	 * Returned unchanged by getID1, so a caller holding several buttons can tell which one was
	 * touched.
	 */
	private int ACTION_ID = 0;
	private float posX, posY;
	
	/**
	 * Only used inside checkTouchCollision, which clears it before returning true, so every call
	 * starts from false.
	 */
	private boolean bTouched = false;		// Touch Control
	private boolean bImageSwitch = true;	// On / Off draw switch
	
	private int iImage = R.drawable.snake_control_touch;
	private int iImagePressed = R.drawable.snake_control_touch_pressed;
	
	private float fWidth, fHeight;
	
	public TSSnakeTouchBtn( float posX, float posY, int ACTION_ID ){
		this.ACTION_ID = ACTION_ID;
		// Size comes from the unpressed bitmap and also serves for the pressed one; setX and setY
		// use it to centre any circle boundary.
		this.fWidth		= TSBitmapManager.O().getBitmapWidth(iImage);
		this.fHeight	= TSBitmapManager.O().getBitmapHeight(iImage);
		
		// touch area is 5 pixels larger than the image on each side
		addCollisionRectBoundary( 0, 0, fWidth+10, fHeight+10, -5, -5 );
		
		// Must follow the boundary registration: setX and setY only move boundaries already in the
		// lists, so calling them first would leave the touch rectangle unpositioned.
		setX( posX, false );
		setY( posY, false );
	}
	
	@Override
	public void setAction(int action) {

	}

	@Override
	public int getAction() {
		return 0;
	}
	
	public int getAnimation(){
		return 0;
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
		return ACTION_ID;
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
	 * Every boundary is tested with no early exit, and any single hit makes the result true. The
	 * pointer id is ignored, and with no boundaries the result is false.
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

		// Clearing the flag here keeps one hit from being reported again on the next call.
		if(bTouched){
			TSLog.v(TAG,this,"checkTouchCollision - TOUCHED !!");
			bTouched = false;
			return true;
		}
		return false;
	}

	
	
	/**
	 * A null argument skips that kind of test. Rectangles are compared only with the rectangle and
	 * circles only with the circle, and the first overlap returns true.
	 */
	@Override
	public boolean checkCollision( RectBoundary rb, CircleBoundary cb ){
		if( rb!=null ){
			for( int i=0;i<arRBoundary.size();i++ ){
				if( arRBoundary.get(i).CheckCollision( rb ) ){
					return true;
				}
			}
		}
		if( cb!=null ){
			for( int j=0;j<arCBoundary.size();j++ ){
				if( arCBoundary.get(j).CheckCollision( cb ) ){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Compares every own boundary with every boundary in the matching list, so the cost grows with
	 * the product of the two sizes; a null list skips that shape.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRb,
			ArrayList<CircleBoundary> arCb) {
		if( arRb!=null ){
			for( int i=0;i<arRBoundary.size();i++ ){
				for( int j=0;j<arRb.size();j++ ){
					if( arRBoundary.get(i).CheckCollision( arRb.get(j) ) ){
						return true;
					}
				}
			}	
		}
		if( arCb!=null ){
			for( int i=0;i<arCBoundary.size();i++ ){
				for( int j=0;j<arCb.size();j++ ){
					if( arCBoundary.get(i).CheckCollision( arCb.get(j) ) ){
						return true;
					}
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
	public float GlobalX( float x ){
		return 0;
	}
	
	@Override
	public float GlobalY( float y ){
		return 0;
	}

	@Override
	public void onUpdate(float elapsedTime) {

	}
	
	/**
	 * While the control-drag setting is on, iImage is drawn, otherwise iImagePressed, with posX
	 * and posY as the bitmap's top-left corner.
	 */
	@Override
	public void onDraw( Canvas canvas, float elapsedTime ) {			
		
		if(bImageSwitch){
			if(TSSnakeSetting.O().getControlDrag()){
				canvas.drawBitmap( TSBitmapManager.O().getBitmap( iImage ), posX, posY, null );	
			} else {
				canvas.drawBitmap( TSBitmapManager.O().getBitmap( iImagePressed ), posX, posY, null );	
			}
			
		}
	}


	/**
	 * The empty array lists no bitmap ids for the caller to recycle.
	 */
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public void recycleMembers() {
		
	}

	/**
	 * Rectangle left edges take posX directly, while circle centres sit half a width to the right:
	 * posX 100 with width 80 puts a centre at 140. bAniSwitch is ignored.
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
	 * Moves by a delta rather than to an absolute value, then resyncs the boundaries the same way
	 * setX does.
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

}
