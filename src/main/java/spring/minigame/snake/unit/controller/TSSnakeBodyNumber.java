/*
 * Shows the snake's body count on screen: an icon bitmap at posX and posY, followed by the value
 * of TSSnakeWorld.getBodyNumber() drawn as one digit bitmap per character. The count is read again
 * on every onDraw, so the display follows the world without being told of changes. The constructor
 * registers no boundaries, so touch and collision checks return false unless addCollision methods
 * are called. setAction stores a value that getAnimation returns, while getAction always returns
 * 0.
 */
package spring.minigame.snake.unit.controller;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.snake.unit.snake.TSSnakeWorld;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeBodyNumber implements TSObjectInterface{
	private static final String TAG = "TSObject"; 
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();	// collision rect boundary 
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();// collision circle boundary
	
	private int ACTION = 0;
	private float posX, posY;
	
	private float posXtext, posYtext;
	
	private boolean bTouched = false;		// Touch Control
	private boolean bImageSwitch = true;	// On / Off draw switch
	
	/**
	 * Indexed by digit value, so entry n must be the bitmap for digit n, from 0 to 9.
	 */
	private int[] iArImageNumber =
		{R.drawable.mole_number_0, R.drawable.mole_number_1, R.drawable.mole_number_2,
		 R.drawable.mole_number_3, R.drawable.mole_number_4, R.drawable.mole_number_5,
		 R.drawable.mole_number_6, R.drawable.mole_number_7, R.drawable.mole_number_8,
		 R.drawable.mole_number_9};
	
	/**
	 * Horizontal step between digits: digit i is drawn at posXtext plus 29 times i.
	 */
	private float fTextUnit = 29;
	
	private int iImage = R.drawable.snake_icon_body;
	private float fWidth, fHeight;
	
	public TSSnakeBodyNumber( float posX, float posY ){
		// The size measured here is used only to centre circle boundaries in the setters.
		this.fWidth		= TSBitmapManager.O().getBitmapWidth(iImage);
		this.fHeight	= TSBitmapManager.O().getBitmapHeight(iImage);
		
		// Assigned directly rather than through setX and setY, which is enough here because no
		// boundaries exist yet to sync.
		this.posX = posX;
		this.posY = posY;
		// The digit origin sits 83 pixels right of and 12 pixels below the icon's top-left
		// corner, and moves with the icon.
		this.posXtext = posX + 83;
		this.posYtext = posY + 12;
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
	 * Tests every boundary with no early exit; the pointer id is ignored. With no boundaries
	 * registered, as after construction, it returns false.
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

		// The flag is cleared before returning, so a hit is reported only for this call.
		if(bTouched){
			bTouched = false;
			return true;
		}
		return false;
	}

	/**
	 * Unlike the touch button, the arguments are passed straight to the boundary checks; with no
	 * own boundaries the loops do not run and the result is false.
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
	 * The argument lists are read only inside loops over this object's own boundaries, so with
	 * none registered they are never accessed and the result is false.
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
	 * The count is read fresh each frame and turned into its decimal string. Each character must
	 * be a digit 0 to 9, because it is parsed and used as an index into iArImageNumber. For 125
	 * with posXtext 183, the digits land at x 183, 212 and 241.
	 */
	@Override
	public void onDraw( Canvas canvas, float elapsedTime ) {			
		
		if(bImageSwitch){
			canvas.drawBitmap( TSBitmapManager.O().getBitmap( iImage ), posX, posY, null );	
			
			// draw the body count digit by digit
			String sTemp = Integer.toString( TSSnakeWorld.getBodyNumber() );	
			for( int i=0; i<sTemp.length(); i++ ){					
				canvas.drawBitmap( TSBitmapManager.O().getBitmap( iArImageNumber[Integer.parseInt(sTemp.substring(i, i+1))] ), posXtext+(fTextUnit*i), posYtext, null );				
			}
		}
	}


	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public void recycleMembers() {
		
	}

	/**
	 * Recomputes the text origin from the new absolute position, so the digits keep their 83 pixel
	 * offset from the icon.
	 */
	@Override
	public void setX( float posX, boolean bAniSwitch ){
		
		this.posX = posX;
		this.posXtext = posX + 83;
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
		this.posYtext = posY + 12;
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
	 * Shifts the text origin by the same delta as the icon rather than recomputing it: posX 100
	 * plus 20 gives posX 120 and posXtext 203, still 83 apart.
	 */
	@Override
	public void addX( float posX, boolean bAniSwitch ){
		
		this.posX += posX;
		this.posXtext += posX;
		for( int i=0;i<arRBoundary.size();i++ ){
			arRBoundary.get(i).setLeft( this.posX );
		}
		for( int i=0;i<arCBoundary.size();i++ ){
			arCBoundary.get(i).setX( this.posX + fWidth/2 );
		}
		
	}


	/**
	 * The vertical equivalent of addX: the icon and text origin move together, keeping the 12
	 * pixel gap.
	 */
	@Override
	public void addY( float posY, boolean bAniSwitch ){
		
		this.posY += posY;
		this.posYtext += posY;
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
