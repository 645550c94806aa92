/*
 * Provides one on-screen touch key of the snake controls, identified by an action ID from 1 to 4.
 * The constructor places the key and gives it an enlarged touch rectangle, choosing coordinates by
 * ID. onDraw rotates the shared key image to suit the ID and switches to the pressed image while
 * bPressed is set. A hit in checkTouchCollision sets bPressed, and onUpdate clears it once more
 * than 0.3 of elapsed time has built up, so the pressed look stays on briefly after each touch.
 */
package spring.minigame.snake.unit.controller;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.game.global.Global;
import ts.game.object.TSObjectInterface;

public class TSSnakeTouchButton implements TSObjectInterface {
	public static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	
	
	private float fWidth, fHeight;
	private float posX, posY;
	private int ACTION_ID = 0;
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
    /**
     * One image serves all four keys; onDraw rotates it per ID.
     */
    private int iImage = R.drawable.snake_control_key_touch;
    private int iImagePressed = R.drawable.snake_control_key_touch_pressed;
    
    private boolean bPressed = false;
    /**
     * Time elapsed since the last touch while bPressed is true; every new touch resets it.
     */
    private float fPressedDelay = 0f;
    
	public TSSnakeTouchButton(int iActionID) {
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		
		ACTION_ID = iActionID;
		
		// Size comes from the unpressed image; the pressed image is drawn at the same spot.
		fWidth = TSBitmapManager.O().getBitmapWidth(this.iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(this.iImage);
		
		int iAd = 0;
		
		// When getUserAd() returns 0, every key is placed 75 units higher; e.g. ID 2 sits at y 185
		// instead of 260.
		if(Global.O().getUserAd() == 0){
			iAd = 75;
		}
		
		// The IDs form a cross: 2 at the top and 4 at the bottom at x 105, 1 on the left at x 25,
		// 3 on the right at x 188. Each touch rectangle is larger than the image and shifted by
		// the offset arguments, so the press area reaches past the drawn key. Any other ID gets no
		// boundary and stays at 0,0, so it never reports a touch.
		switch(iActionID)
		{
		
		case 2:
			addCollisionRectBoundary(0, 0,fWidth+40, fHeight+50, -20, -35);
			setX(105);
			setY((int)260-iAd);
			break;
			
		case 4:
			addCollisionRectBoundary(0, 0,fWidth+40, fHeight+30, -20, -20);
			setX(105);
			setY((int)420-1-iAd);
			break;
		
		case 1:
			// Width and height are swapped for the side keys because onDraw turns their image by
			// 90 degrees.
			addCollisionRectBoundary(0, 0, fHeight+60, fWidth+50, -35, -25);
			setX(25);
			setY((int)340+2-iAd);
			break;
			
		case 3:
			addCollisionRectBoundary(0, 0, fHeight+80, fWidth+50, -55, -25);
			setX( 185+3);
			setY((int)340-iAd);
			break;			
		}
	}
	
	@Override
	public void setInit() {}
	
	@Override
	public void empty1(){}
	@Override
	public void empty2(){}
	@Override
	public void empty3(){}
	@Override
	public void empty4(){}
	@Override
	public boolean addDamage(float fDamage) {return false;}
	public int getActionId() {return ACTION_ID;}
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
	public void setAction(int action) {}

	public void addCollisionRectBoundary(float posX, float posY, float width, float height, float distanceX, float distanceY){
		RectBoundary cRB = new RectBoundary(posX, posY, width, height, distanceX, distanceY);
		arRBoundary.add(cRB);
	}
	
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float distanceX, float distanceY){
		CircleBoundary cRB = new CircleBoundary(posX, posY, radius, distanceX, distanceY);
		arCBoundary.add(cRB);
	}
	
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	
	@Override
	public boolean checkTouchCollision(float fX, float fY, int iAction) {
		for(int i=0; i<arRBoundary.size(); i++){if(arRBoundary.get(i).CheckTouchCollision(fX, fY))bTouched=true;}
		for(int i=0; i<arCBoundary.size(); i++){if(arCBoundary.get(i).CheckTouchCollision(fX, fY))bTouched=true;}
		
		if(bTouched)
		{bPressed = true;fPressedDelay=0.0f;bTouched = false;return true;} 
		else {return false;}
	}
	
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
		if(RB!= null){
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
	public void onUpdate(float fElapsed) {
		if(bPressed){
			fPressedDelay+=fElapsed;
			if(fPressedDelay > 0.3f){
				fPressedDelay = 0;
				bPressed = false;
			}
		}
	}

	@Override
	public void onDraw(TSCanvas gl, float fOffSetX) {
		if(bImageSwitch){
			switch(ACTION_ID)
			{
			case 1: gl.save(); gl.rotateTS(-90, posX+fWidth/2, posY+fWidth/2); break;
			case 2: gl.save(); break;
			case 3: gl.save(); gl.rotateTS(90, posX+fWidth/2, posY+fWidth/2); break;
			case 4: gl.save(); gl.rotateTS(180, posX+fWidth/2, posY+fWidth/2); break;
			}
			
			if(bPressed==false)
				gl.drawBitmap(TSBitmapManager.O().getBitmap(this.iImage), this.posX, this.posY, null);
			else
				gl.drawBitmap(TSBitmapManager.O().getBitmap(this.iImagePressed), this.posX, this.posY, null);
			gl.restore();
		}
	}
	
	@Override
	public void setX(float offSetX) { // setX
		this.posX = offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void setY(float offSetY) { // setY
		this.posY = offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	@Override
	public void addX(float offSetX) { // addX
		this.posX += offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void addY(float offSetY) { // addY
		this.posY += offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}

	@Override
	public float getX() {return this.posX;}
	@Override
	public float getY() {return this.posY;}
	public void setLayer(int iLayer) {}
	@Override
	public int getLayer() {return 0;}
}
