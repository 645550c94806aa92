/*
 * Groups the four snake control keys into one object and reports which key was touched. The
 * constructor builds the keys with IDs 2, 4, 1 and 3, and each key places itself.
 * checkTouchCollision asks the keys in that order and records the first hit's ID, which getID1
 * returns. onUpdate and onDraw pass on to every key, so the press timers and images stay current.
 * The controller's own boundary lists and position are separate from the keys: the lists start
 * empty, and the movers change neither the keys nor any circles.
 */
package spring.minigame.snake.unit.controller;

import java.util.ArrayList;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSCanvas;
import ts.game.object.TSObjectInterface;

public class TSSnakeTouchController implements TSObjectInterface {
	public static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	
	private float posX, posY;
	private int ACTION_ID = 0;
	
	private boolean bImageSwitch = true;
	/**
	 * Held as the interface type; getActionId is called through it to read the touched key's ID.
	 */
	private ArrayList<TSObjectInterface> arTSControlBtn;
	
	public TSSnakeTouchController() {
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		
		arTSControlBtn = new ArrayList<TSObjectInterface>();
		
		// List order is the touch priority: where touch areas overlap, the earlier key wins.
		arTSControlBtn.add(new TSSnakeTouchButton(2));
		arTSControlBtn.add(new TSSnakeTouchButton(4));
		arTSControlBtn.add(new TSSnakeTouchButton(1));
		arTSControlBtn.add(new TSSnakeTouchButton(3));
	}
	
	@Override
	public void setInit() {}
	
	@Override
	public void empty1(){}
	public void empty2(){}
	@Override
	public void empty3(){}
	public void empty4(){}
	public boolean addDamage(float fDamage) {return false;}
	public void setAction(int action) {}
	public int getActionId() {return 0;}
	public int getAnimation() {return 0;}
	public float getDamage() {return 0.0f;}
	public boolean getDie() {return false;}
	public boolean getTouchable() {return true;}
	public int getID() {return 0;}
	public float getImageBottom() {return 0.0f;}
	public int[] getRecycleBitmapArr() {return new int[0];}
	public float[] getInformation() {return null;}
	@Override
	public void recycleMembers() {}
	public void setLayer(int iLayer) {}
	public int getLayer() {return 0;}

	public void addCollisionRectBoundary(float posX, float posY, float width, float height, float distanceX, float distanceY){
		RectBoundary cRB = new RectBoundary(posX, posY, width, height, distanceX, distanceY);
		arRBoundary.add(cRB);
	}
	
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float distanceX, float distanceY){
		CircleBoundary cRB = new CircleBoundary(posX, posY, radius, distanceX, distanceY);
		arCBoundary.add(cRB);
	}
	
	/**
	 * ID of the last touched key, 0 before any touch; it keeps that value after the finger lifts,
	 * since only a new hit changes it.
	 */
	public int getID1() {return ACTION_ID;}
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	
	@Override
	public boolean checkTouchCollision(float fX, float fY, int iAction) {
		// Returns at the first key that reports a hit, so later keys are not polled and do not
		// switch to their pressed image.
		for(int i=0; i<arTSControlBtn.size(); i++){
			if(arTSControlBtn.get(i).checkTouchCollision(fX, fY, iAction))
			{
				ACTION_ID = arTSControlBtn.get(i).getActionId();
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
		if(RB!=null){
			for(int i=0; i<arRBoundary.size(); i++)
				if(arRBoundary.get(i).CheckCollision(RB))
				{return true;}
		}
		
		if(CB!=null){
			for(int i=0; i<arCBoundary.size(); i++)
				if(arCBoundary.get(i).CheckCollision(CB))
				{return true;}
		}
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RBArr, ArrayList<CircleBoundary> CBArr) {
		if(RBArr!=null){
			for(int i=0; i<arRBoundary.size(); i++){
				for(int j=0; j<RBArr.size(); j++){
					if(arRBoundary.get(i).CheckCollision(RBArr.get(j)))
					{return true;}
				}
			}
		}
		if(CBArr!=null){
			for(int i=0; i<arCBoundary.size(); i++){
				for(int j=0; j<CBArr.size(); j++){
					if(arCBoundary.get(i).CheckCollision(CBArr.get(j)))
					{return true;}
				}
			}
		}
		return false;
	}
	
	@Override
	public void onUpdate(float fOffSetX) {
		for(int i=0; i<arTSControlBtn.size(); i++){
			arTSControlBtn.get(i).onUpdate(fOffSetX);
		}
	}

	@Override
	public void onDraw(TSCanvas gl, float fOffSetX) {
		if(bImageSwitch){
			for(int i=0; i<arTSControlBtn.size(); i++){
				arTSControlBtn.get(i).onDraw(gl, fOffSetX);
			}
		}
	}
	
	@Override
	public void setX(float offSetX) { // setX
		this.posX = offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
	}

	@Override
	public void setY(float offSetY) { // setY
		this.posY = offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
	}
	
	@Override
	public void addX(float offSetX) { // addX
		this.posX += offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
	}

	@Override
	public void addY(float offSetY) { // addY
		this.posY += offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
	}

	@Override
	public float getX() {return this.posX;}
	@Override
	public float getY() {return this.posY;}
}
