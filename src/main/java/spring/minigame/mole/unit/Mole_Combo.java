/*
 * Combo counter of the mole game, drawn as a row of digit bitmaps. appearCombo increments game
 * data slot 1, copies it into slot 2 when it exceeds it, places the counter up and left of the
 * given point, and starts a zoom at full opacity. Each onDraw while shown fades the alpha by 10
 * and draws slot 1's current value digit by digit, hiding itself when the alpha reaches zero.
 * setAction can also show or hide it with two fixed codes.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_Combo implements TSObjectInterface {

	private MoleView moleView;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	private float posX;
	private float posY;
	/**
	 * Width and height come from the 0 digit and are used for every digit.
	 */
	private float fWidth;
	private float fHeight;
	/**
	 * Horizontal step between digits: the digit width less GlobalX(10) pixels.
	 */
	private float diffX;
	
	private String strCombo = "";
	private boolean bTouched=false;
	private boolean bShow=false;
	/**
	 * Indexed by digit value, so index 7 is the bitmap for the digit 7.
	 */
	private int[] arrImage = new int[] 
			{
				  R.drawable.mole_combo_0
				, R.drawable.mole_combo_1
				, R.drawable.mole_combo_2
				, R.drawable.mole_combo_3
				, R.drawable.mole_combo_4
				, R.drawable.mole_combo_5
				, R.drawable.mole_combo_6
				, R.drawable.mole_combo_7
				, R.drawable.mole_combo_8
				, R.drawable.mole_combo_9
			};
	private int iAlpha = 255;
	private boolean bZooming = false;

	private float fLeft = 0;
	private float fWidthCenter = 0;
	/**
	 * Current zoom scale; it starts at 5.0 in appearCombo and shrinks during drawing.
	 */
	private float fSize = 1.0f;
	
	private Paint mPnt =new Paint(); 
	
	
	public Mole_Combo(MoleView moleView) {
		mPnt.setAlpha(255);
		this.moleView = moleView;
		
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(arrImage[0]);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(arrImage[0]);
		
		posX = GlobalX( 100 );
		posY = GlobalY( 100 );
		diffX =  BitmapManagerOld.O().getBitmapWidth(arrImage[0]) - GlobalX(10);
	}
	

	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY) {
		RectBoundary rb = new RectBoundary(left, top, right, bottom, offsetX, offsetY);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY) {
		CircleBoundary cb = new CircleBoundary(x, y, radius, offsetX, offsetY);
		arCBoundary.add(cb);
	}
	@Override
	public boolean getTouchable() {
		
		return false;
	}
	
	@Override
	public void setAction(int ACTION) {
		
		// Only these two codes change visibility; other values are ignored, and the ACTION field
		// is never written, so getAction stays 0.
		if(ACTION==44213010) {
			bShow = true;
		}else if(ACTION==44213020) {
			bShow = false;
		}
	}

	@Override
	public int getAction() {
		
		return ACTION;
	}

	@Override
	public boolean getDie() {
		
		return false;
	}

	@Override
	public int getID1() {
		
		return 34430020;
	}
	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {

		return arCBoundary;
	}

	/**
	 * Any rect or circle boundary containing the point counts as a touch. bTouched is cleared
	 * before returning true so the next call starts fresh.
	 */
	@Override
	public boolean checkTouchCollision(float posX, float posY, int pointerId) {
		
		for(int i=0; i<arRBoundary.size(); i++){
			if( arRBoundary.get(i).CheckTouchCollision(posX, posY) ) bTouched=true;
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if( arCBoundary.get(i).CheckTouchCollision(posX, posY) ) bTouched=true;
		}
		
		if( bTouched ) {
			bTouched = false;
			return true;
		}
		
		return false;
	}

	/**
	 * Rect boundaries are tested against rb and circle boundaries against cb; the first hit
	 * returns true.
	 */
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for(int i=0; i<arRBoundary.size(); i++){
			if( arRBoundary.get(i).CheckCollision(rb) ) return true;
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if( arCBoundary.get(i).CheckCollision(cb) ) return true;
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb, ArrayList<CircleBoundary> cb) {
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<rb.size(); j++){
				if( arRBoundary.get(i).CheckCollision(rb.get(j)) ) {
					return true;
				}
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<cb.size(); j++){
				if( arCBoundary.get(i).CheckCollision(cb.get(j)) ) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Increments slot 1, raises slot 2 to it when exceeded, and resets zoom and fade. Example: a
	 * point at (500, 300) with a 60x80 digit bitmap places the counter's top-left at (440, 220),
	 * in pixels.
	 */
	public void appearCombo(float posX, float posY){
		
		bZooming = true;
		fSize = 5.0f; 
		iAlpha = 255;
		mPnt.setAlpha(iAlpha);
		bShow = true;
		moleView.addGameData(1, 1);
		if(moleView.getGameData(1) > moleView.getGameData(2) ) {
			moleView.setGameData(2, moleView.getGameData(1) );
		}

		setX( posX - fWidth , false);
		setY( posY - fHeight, false);

	}
	/**
	 * Called once per shown draw. From 255 the alpha reaches 5 after 25 draws, and the 26th draw
	 * clamps it to 0 and hides the counter.
	 */
	private void cntDismissCombo(){
		if( (iAlpha-=10)<=0 ) {
			iAlpha = 0;
			bShow = false;
		}
		mPnt.setAlpha(iAlpha);
	}

	@Override
	public void setInit() {

	}

	@Override
	public void onUpdate(float SPF) {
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
	public void onDraw(Canvas canvas, float SPF) {

		if(bShow){
			cntDismissCombo();
			
			// Reads slot 1 on every draw, so the shown number follows any later change to the
			// combo.
			strCombo = Integer.toString(moleView.getGameData(1));
			
			for(int i=0; i<strCombo.length(); i++){
				
				// fSize drops by 1.5 per digit drawn, not per frame: 5.0, 3.5, 2.0, 0.5, and the
				// zoom ends once it is at or below 1. A one-digit combo therefore zooms over four
				// frames, while a two-digit one draws its digits at 5.0 and 3.5 in the first
				// frame.
				if(bZooming){
					// On the first digit fWidthCenter becomes the whole row width, diffX times the
					// digit count, so the scale pivots on the row's middle. Example: three digits
					// with diffX 50 give a pivot 75 pixels right of posX.
					if( i==0 ){ fLeft = posX+(diffX*i); fWidthCenter = (posX+(diffX*strCombo.length())) - fLeft;
					}else if( i==strCombo.length() ){ fWidthCenter = (posX+(diffX*i)) - fLeft; }
					
					// save and restore confine the scale to this one digit's draw.
					canvas.save();
					
				   	canvas.scale(fSize,fSize, posX+(fWidthCenter/2), posY+(fHeight/2));
	
					// Each character of the combo string is parsed back to its digit and used as
					// the index into arrImage.
					canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(  arrImage[Integer.parseInt( strCombo.substring(i,(i+1)) ) ]  , true  )
											, posX+(diffX*i)
											, posY
											, mPnt );

				   	canvas.restore();
					fSize -= 1.5f;
					if(fSize <= 1.0f) {
						bZooming=false;
					}
				}else {
					canvas.drawBitmap(	BitmapManagerOld.O().getBitmap(  arrImage[Integer.parseInt( strCombo.substring(i,(i+1)) ) ]  , true  )
											, posX+(diffX*i) 
											, posY
											, mPnt );
				}
				
			}
		}
	}

	@Override
	public void recycleMembers() {
		
	}




	
	@Override
	public float GlobalX(float x) {
		return x*Global.O().dw;
	}

	@Override
	public float GlobalY(float y) {
		return y*Global.O().dh;
	}

	/**
	 * Moves the rect boundaries' left edge to posX and the circle centers to half a digit width
	 * right of it; the other position setters do the same on their axis.
	 */
	@Override
	public void setX(float x, boolean bGlobal) {
		if(bGlobal){ this.posX = x*Global.O().dw; 
		}else{ this.posX = x; }
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(this.posX + (fWidth/2));
		}
	}
	@Override
	public void setY(float y, boolean bGlobal) {
		if(bGlobal){ this.posY = y*Global.O().dh; 
		}else{ this.posY = y; }
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(this.posY + (fHeight/2));
		}
	}
	@Override
	public void addX(float x, boolean bGlobal) {
		if(bGlobal){ this.posX += x*Global.O().dw; 
		}else{ this.posX += x; }
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(this.posX + (fWidth/2));
		}
	}

	@Override
	public void addY(float y, boolean bGlobal) {
		if(bGlobal){ this.posY += y*Global.O().dh; 
		}else{ this.posY += y; }
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(this.posY + (fHeight/2));
		}
	}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public int getLayer() {
		return 0;
	}

	public void setLayer(int layer) {
		
	}
	
	@Override
	public int[] getRecycleBitmapArr() {
		// No bitmaps are listed for recycling by this object.
		return new int[]{  };
	}
	@Override
	public float getDamage() {
		return 0.0f;
	}
	@Override
	public boolean addDamage(float deltaDamage) {
		return false;
	}
	@Override
	public float getImageBottom() {
		return 0;
	}
}
