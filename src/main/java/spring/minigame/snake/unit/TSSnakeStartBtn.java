/*
 * Shows the snake mini-game start button, drawing the normal or pressed bitmap at its position.
 * The button reports touches through one rectangle boundary and returns an id fixed at
 * construction from getID1, so a scene holding several buttons can tell which was hit. The
 * constructor first measures the bitmap, then adds a boundary sized from it, and only then calls
 * setX and setY. That order aligns the boundary with the given position. Unlike the panel and
 * title objects, its collision checks skip null arguments.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.util.TSLog;

public class TSSnakeStartBtn implements TSObjectInterface{

	private static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0; 

	/**
	 * Given by the constructor's iId and returned unchanged by getID1; getID2 always returns 0.
	 */
	private int ACTION_ID = 0;
	
	private float posX, posY;
	
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	/**
	 * When true, onDraw uses the pressed bitmap instead of the normal one; nothing in this class
	 * changes it.
	 */
	private boolean bPressed = false;
	
	private int iImage = R.drawable.snake_start_botton;
	private int iImagePressed = R.drawable.snake_start_botton_pressed;
	
	/**
	 * Filled in the constructor before the boundary is built, because the boundary's size is
	 * derived from them.
	 */
	private float fWidth;	
	private float fHeight;
	

	public TSSnakeStartBtn(float x, float y, int iId){
		 ACTION_ID = iId;

		 // For a 100 by 40 bitmap the boundary becomes 110 by 50, starting 5 pixels above and left
		 // of the image.
		 fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		 fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		 
		 // touch area reaches 5 pixels beyond the bitmap on every side
		 addCollisionRectBoundary(0,0,fWidth+10.0f,fHeight+10f,-5.0f,-5.0f);
		 
		 // These calls must follow the boundary's creation; otherwise the rectangle keeps its
		 // construction-time origin instead of moving to x and y.
		 setX(x, false);
		 setY(y, false);
	}
	
	
	public void addCollisionRectBoundary(float fWidth, float fHeight, float fStartX, float fStartY, float fSX, float fSY){
			RectBoundary JTRB = new RectBoundary(fWidth, fHeight, fStartX, fStartY, fSX, fSY);
			arRBoundary.add(JTRB);
	}
		
	public void addCollisionCircleBoundary(float fWidth, float fHeight, float fStartX, float fStartY, float fSX){
			CircleBoundary JTCB = new CircleBoundary(fWidth, fHeight, fStartX, fStartY, fSX);
			arCBoundary.add(JTCB);
	}
	
	public void setAction(int a){
			ACTION = a;
	}

	public int getID1(){
		return ACTION_ID;
	};
	
	public int getAnimation(){
			return ACTION;
	}
	
	public void empty1(){};
	public void empty2(){};
	public void empty3(){};
	public void empty4(){};
	public void empty5(){};
	public void empty6(){};
	public int getAction(){ return 0; };
	public float getDamage(){ return (float) 0.0; };
	public float getImageBottom(){ return (float) 0.0; };
	public float[] getInformation(){ return null; };
	public float GlobalX(float fX) { return 0; };
	public float GlobalY(float fY) { return 0; };
	public boolean getDie()				{ return false; };
	public boolean addDamage(float f) 	{ return false; };
	public boolean getTouchable() 		{ return true; };	
	public int getID2(){
		return 0;
	};
	public void onUpdate(float fElapsedTime) {
	};
		
	public void setInit(){  
		
	};
		
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }


	public int[] getRecycleBitmapArr(){	
		return new int[]{};
	}
	
	public void recycleMembers(){
		
	}
	
	
	
	/**
	 * Any rectangle or circle containing the point counts as a touch; iAction is ignored, and a
	 * hit is logged before the flag is cleared for the next call.
	 */
	public boolean checkTouchCollision(float touchX, float touchY, int iAction) {
		for(int i=0; i<arRBoundary.size();i++) {
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY)){
				bTouched = true;
			}
		}
		
		for(int i=0; i<arCBoundary.size();i++) {
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)){
				bTouched = true;
			}
		}
		
		if (bTouched){
			TSLog.v(TAG, this, "checkTouchCollision - TOUCHED !!");
			bTouched = false;

			return true;
		}
		else{
			return false;		
		}
	}
	
	
	/**
	 * A null argument skips its whole group, so passing only a rectangle never reaches the circle
	 * checks.
	 */
	public boolean checkCollision(RectBoundary CBr, CircleBoundary CBc) {
		
		if(CBr!=null){
			for(int i=0; i<arRBoundary.size();i++) {
				if(arRBoundary.get(i).CheckCollision(CBr))
					return true;
			}
		}
		if(CBc!=null){
			for(int i=0; i<arCBoundary.size();i++) {
				if(arCBoundary.get(i).CheckCollision(CBc))
					return true;
			}
		}
		
		return false;
	}

	/**
	 * Each null list skips its half; otherwise it tests every pair of the same shape and returns
	 * on the first overlap.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrayRB, ArrayList<CircleBoundary> arrayCB){
		
		if (arrayRB != null){
			for(int i=0; i< arRBoundary.size();i++) {
				for(int j=0; j< arrayRB.size();j++) {
					if(arRBoundary.get(i).CheckCollision(arrayRB.get(j))){
						return true;
					}
				}
			}
		}
		
		if (arrayCB != null){
			for(int i=0; i<arCBoundary.size();i++) {
				for(int j=0; j< arrayCB.size();j++) {
					if(arCBoundary.get(i).CheckCollision(arrayCB.get(j))){
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	
	
	
	
	
	/**
	 * Both bitmaps are drawn at the same top-left corner, so the pressed image must match the
	 * normal one's size to line up with the touch area.
	 */
	public void onDraw(Canvas g, float fElapsedTime) {
		
		if(bImageSwitch){
			if(!bPressed)
				g.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
			else
				g.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null);
		}
	}	
	
	/**
	 * relative is ignored. The rectangle's left edge becomes x, so with the constructor's offset
	 * the touch area starts 5 pixels left of it.
	 */
	public void setX(float x, boolean relative) {
		posX = x;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setLeft(posX);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setX(posX+fWidth/2.0f);
	}
	
	public void setY(float y, boolean relative) {
		posY = y;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setTop(posY);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setY(posY+fHeight/2.0f);		
	}
	 
	/**
	 * Adds the offset to posX and then realigns boundaries the same way setX does.
	 */
	public void addX(float addx, boolean relative) {
		posX += addx;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setLeft(posX);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setX(posX+fWidth/2.0f);
	}
	
	public void addY(float addy, boolean relative) {
		posY += addy;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setTop(posY);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setY(posY+fHeight/2.0f);		
	}
	
	public void setLayer(int iLayer){
	}

	public int getLayer() {
		return 0;
	}
	
	public float getX() { return posX; }
	public float getY() { return posY; }
}
