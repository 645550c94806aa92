/*
 * Draws the snake mini-game's ranking panel bitmap at its position and writes five high scores
 * from the TSSnakeSetting singleton over it. As a TSObjectInterface it can be handled like any
 * other game object. Callers may attach rectangle or circle collision boundaries; the position
 * setters keep these aligned, and the touch and collision checks test them. The constructor adds
 * no boundary, so until one is added every touch and collision check returns false. Most other
 * interface methods return fixed values or do nothing.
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
import ts.game.global.Global;

public class TSSnakeScorePanel implements TSObjectInterface{

	private static final String TAG = "TSSnakeScorePanel"; 
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * Stored by setAction and returned by getAnimation; getAction ignores it and always returns 0.
	 */
	private int ACTION = 0; 

	
	private float posX, posY;
	
	/**
	 * Set by any boundary hit in checkTouchCollision and cleared before that call returns true, so
	 * a hit never carries over to the next call.
	 */
	private boolean bTouched = false;
	/**
	 * onDraw draws only while this is true, and nothing in this class sets it false.
	 */
	private boolean bImageSwitch = true;
	
	private int iImage = R.drawable.snake_rank_panel;

	/**
	 * Measured once when the object is created. These sizes place circle boundaries at the image
	 * centre, so a bitmap that changes size later leaves the circles off-centre.
	 */
	private float fWidth = TSBitmapManager.O().getBitmapWidth(iImage);	
	private float fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
	
	/**
	 * Only stores the position. Boundaries added afterwards keep their own start values until
	 * setX, setY, addX or addY realigns them.
	 */
	public TSSnakeScorePanel(float x, float y){
		 posX = x;	
		 posY = y;	
	}
	
	/**
	 * The arguments go to RectBoundary in the same order, and that class decides what they mean;
	 * these parameters shadow the fWidth and fHeight fields.
	 */
	public void addCollisionRectBoundary(
			float fWidth, float fHeight, float fStartX, float fStartY, float fSX, float fSY){
			RectBoundary RB = new RectBoundary(fWidth, fHeight, fStartX, fStartY, fSX, fSY);
			arRBoundary.add(RB);
		}
		
	public void addCollisionCircleBoundary(
			float fWidth, float fHeight, float fStartX, float fStartY, float fSX){
			CircleBoundary CB = new CircleBoundary(fWidth, fHeight, fStartX, fStartY, fSX);
			arCBoundary.add(CB);
		}
	
	public void setAction(int a){
			ACTION = a;
	}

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
	
	public void onUpdate(float fElapsedTime) {
	};
		
	public void setInit(){  
		
	};
		
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }

	public int getID1(){
		return 0;
	};
	public int getID2(){
		return 0;
	}
	
	public int[] getRecycleBitmapArr(){	
		return new int[]{};
	}
	
	public void recycleMembers(){
		
	}
	
	/**
	 * Tests every rectangle and circle boundary, even after a hit, and returns true if any
	 * contains the point; iAction is not used.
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
			bTouched = false;

			return true;
		}
		else{
			return false;		
		}
	}
	
	
	/**
	 * Rectangles are tested only against CBr and circles only against CBc, stopping at the first
	 * hit.
	 */
	public boolean checkCollision(RectBoundary CBr, CircleBoundary CBc) {
		for(int i=0; i<arRBoundary.size();i++) {
			if(arRBoundary.get(i).CheckCollision(CBr))
				return true;
		}
		for(int i=0; i<arCBoundary.size();i++) {
			if(arCBoundary.get(i).CheckCollision(CBc))
				return true;
		}
		
		return false;
	}
	
	
	
	
	
	/**
	 * Tests every pair, rectangle against rectangle and circle against circle, never mixed. A list
	 * is only read when this object holds a boundary of that kind.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrayRB, ArrayList<CircleBoundary> arrayCB){
		
		for(int i=0; i< arRBoundary.size();i++) {
			for(int j=0; j< arrayRB.size();j++) {
				if(arRBoundary.get(i).CheckCollision(arrayRB.get(j))){
					return true;
				}
			}
		}
		
		for(int i=0; i<arCBoundary.size();i++) {
			for(int j=0; j< arrayCB.size();j++) {
				if(arCBoundary.get(i).CheckCollision(arrayCB.get(j))){
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	
	
	
	
	/**
	 * The bitmap follows posX and posY, but the scores sit at fixed coordinates: x 243 and y 160,
	 * 210, 260, 313 and 364. Moving the panel therefore leaves the numbers in place. highScore
	 * must hold at least five entries.
	 */
	public void onDraw(Canvas g, float fElapsedTime) {
		
		if(bImageSwitch){
			g.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);

			g.drawText(Long.toString(TSSnakeSetting.O().highScore[0]), 0+243, 160, Global.O().pntText);
			g.drawText(Long.toString(TSSnakeSetting.O().highScore[1]), 0+243, 160+50, Global.O().pntText);
			g.drawText(Long.toString(TSSnakeSetting.O().highScore[2]), 0+243, 160+100, Global.O().pntText);
			g.drawText(Long.toString(TSSnakeSetting.O().highScore[3]), 0+243, 160+153, Global.O().pntText);
			g.drawText(Long.toString(TSSnakeSetting.O().highScore[4]), 0+243, 160+204, Global.O().pntText);
			
		}
	}	
	
	/**
	 * relative is ignored and x is always absolute. Rectangles get x as their left edge and
	 * circles get the image centre; for example, x 100 with width 200 puts circles at 300.
	 */
	public void setX(float x, boolean relative) {
		posX = x;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setLeft(posX);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setX(posX+fWidth/2.0f);
	}
	
	/**
	 * Same as setX on the vertical axis: rectangle tops move to y and circle centres to y plus
	 * half the bitmap height.
	 */
	public void setY(float y, boolean relative) {
		posY = y;
		for(int i=0; i<arRBoundary.size();i++) arRBoundary.get(i).setTop(posY);
		for(int i=0; i<arCBoundary.size();i++) arCBoundary.get(i).setY(posY+fHeight/2.0f);		
	}
	 
	/**
	 * Adds the offset and then realigns boundaries exactly as setX does, so repeated calls
	 * accumulate in posX.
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
