/*
 * Draws the snake mini-game title bitmap at its position. It uses the same object pattern as the
 * score panel, but draws no text. It starts with no collision boundaries, so touch and collision
 * checks return false until a caller adds one. The position setters move any added rectangles by
 * their left and top edges and put circles at the image centre. The remaining interface methods
 * return fixed values or do nothing.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeTitle implements TSObjectInterface{

	private static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0; 
	
	private float posX, posY;
	
	/**
	 * Raised by any boundary hit in checkTouchCollision and cleared before that call returns true.
	 */
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	
	private int iImage = R.drawable.snake_game_name;
	/**
	 * Read once when the object is created; used only to centre circle boundaries on the image.
	 */
	private float fWidth = TSBitmapManager.O().getBitmapWidth(iImage);	
	private float fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
	
	/**
	 * Stores the position without touching boundaries, since none exist yet.
	 */
	public TSSnakeTitle(float x, float y){
		 posX = x;	
		 posY = y;	
	}
	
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

	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }

	
	/**
	 * Ignores iAction and checks every boundary; a point inside any one of them makes the result
	 * true.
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
	 * Each argument is read only if this object holds a boundary of the matching shape.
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
	 * Compares every own rectangle with every given rectangle, then circles with circles. arrayRB
	 * is read only when a rectangle boundary exists, and arrayCB only when a circle does.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrayRB, ArrayList<CircleBoundary> arrayCB){		
		for(int i=0; i< arRBoundary.size();i++) {
			for(int j=0; j< arrayRB.size();j++) {
				if(arRBoundary.get(i).CheckCollision(arrayRB.get(j)))
					return true;
			}
		}
		for(int i=0; i<arCBoundary.size();i++) {
			for(int j=0; j< arrayCB.size();j++) {
				if(arCBoundary.get(i).CheckCollision(arrayCB.get(j)))
					return true;
			}
		}
		
		
		return false;
	}
	
	
	
	
	
	/**
	 * Draws at posX and posY whenever bImageSwitch is true, which nothing in this class changes.
	 */
	public void onDraw(Canvas g, float fElapsedTime) {
		
		if(bImageSwitch){
			g.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
		}	
	}
	
	/**
	 * relative is ignored. For example, x 40 with a bitmap width of 300 sets rectangle lefts to 40
	 * and circle centres to 190.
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
	 * The offset accumulates in posX before the boundaries are realigned as in setX.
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

	public boolean getTouchable() { return true; }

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
	public boolean addDamage(float s1)	{ return false; };
	public int getID1(){return 0;};
	public int getID2(){return 0;};
	public int[] getRecycleBitmapArr() { return new int[]{}; };
	public void onUpdate(float DeltaTime){};
	public void recycleMembers(){};
	public void setInit(){};
}
