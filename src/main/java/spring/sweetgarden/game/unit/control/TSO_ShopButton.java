/*
 * Implements a shop button that slides sideways between its resting x (posXin) and a point 292
 * scaled units to its left (posXout), and reports touches on its hit rectangle. setAction stores a
 * slide code, onUpdate advances that slide each frame on a decelerating curve, and onDraw paints
 * the normal or pressed bitmap at the current posX. The hit rectangle is built once in the
 * constructor and moves only through setX/setY/addX/addY. A touch sets bPressed, which stays set
 * until setInit clears it.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ShopButton implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	/**
	 * Hit areas for touch and collision tests. The constructor adds one rectangle. setX/setY keep
	 * each rectangle's left or top and each circle's center in step with the button.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * posXin is the resting x and posXout is where a slide-out ends. aimPosX holds the signed
	 * distance of the running slide and is 0 while idle, which tells onUpdate that a slide still
	 * has to be set up.
	 */
	private float posXin = 0f;
	private float posXout = 0f;
	private float aimPosX = 0f;
	
	private float posX = 0f;
	private float posY = 0f;
	private float fWidth = 0f;
	private float fHeight = 0f;
	
	private int iLayer = 0;
    private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bComeDoing = false;
    private boolean bGoneDoing = false;

    private boolean bPressed = false;
    private int ACTION = 0;
    
    /**
     * aniAcc is the slide progress fed to the interpolator, advanced by Global.O().FrameSecN per
     * update. bImageSwitch decides whether onDraw paints at all and is false after a slide-out
     * finishes.
     */
    private float aniAcc = 0f;
    private boolean bImageSwitch = true;
    private DecelerateInterpolator bip = new DecelerateInterpolator();

    private int iImage = R.drawable.icon_shop;
    private int iImagePressed = R.drawable.icon_shop_pressed;

	
	/**
	 * Positions arrive in unscaled units and are multiplied by the screen factors. Example with dw
	 * = dh = 1 and posX = 100: posXin = 100 and posXout = -192. The hit rectangle reaches 10 units
	 * past the bitmap's right edge and 40 below its bottom, with offsets -10 and -20.
	 */
	public TSO_ShopButton(float posX, float posY) 
	{
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);
		
		this.posXin = this.posX;
		this.posXout = this.posX + GlobalX(-292f);
		
		addCollisionRectBoundary(this.posX,(this.posY),this.posX+fWidth + GlobalX(10f),this.posY+fHeight+GlobalY(40f),
                                 GlobalX(-10f),GlobalY(-20f));
		setLayer(5);
		bTouchable = true;
		
	}
	
    public void addCollisionRectBoundary(float fLeft,float fTop,float fRight,float fBottom,float fOffsetX,float fOffsetY){
		RectBoundary rb = new RectBoundary(fLeft,fTop,fRight,fBottom,fOffsetX,fOffsetY);
		arRBoundary.add(rb);
	}
	
    public void addCollisionCircleBoundary(float x,float y,float r,float fOffsetX,float fOffsetY){
		CircleBoundary cb = new CircleBoundary(x,y,r,fOffsetX,fOffsetY);
		arCBoundary.add(cb);
	}
	
	/**
	 * Only the come-in (921010) and go-out (921030) codes are stored; any other value leaves
	 * ACTION unchanged. onUpdate picks up the new code on its next call, even while a slide is
	 * running.
	 */
	public void setAction(int iAction){
    	switch (iAction) 
        {					
			case 921010:{ // come in
                ACTION = 921010;
                break;
            }
			case 921030:{ // go out
                ACTION = 921030;
                break;
            }	
        }
    }
    

    public void setLayer(int iLayer){
    	this.iLayer = iLayer;
    }

    /**
     * Clears the pressed look set by checkTouchCollision; nothing else in this class resets
     * bPressed.
     */
    public void setInit() 
    {
        bPressed = false;		
	}
    
    public int getAction() {
        return ACTION;
    }
    
    public ArrayList<RectBoundary> getRBoundaryArr(){
    	return arRBoundary;
    }

    public ArrayList<CircleBoundary> getCBoundaryArr(){
    	return arCBoundary;
    }
    
    public int getLayer(){
    	return iLayer;
    }
	
	public boolean getTouchable() 
	{
		return bTouchable;
	}
	
	/**
	 * Tests the point against every rectangle and circle; any hit marks the button pressed and
	 * returns true. bTouched is cleared before returning, so each call starts from false.
	 */
	public boolean checkTouchCollision(float fEventX,float fEventY,int iEventStatus)
    {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckTouchCollision(fEventX,fEventY))
			{
				bTouched=true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckTouchCollision(fEventX,fEventY))
			{
				bTouched=true;
			}
		}
		if(bTouched){
			bPressed = true;
			bTouched = false;
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Returns true at the first overlap, testing rectangles only against rb and circles only
	 * against cb.
	 */
	public boolean checkCollision(RectBoundary rb,CircleBoundary cb){
		for (int i = 0; i < arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckCollision(rb)){
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckCollision(cb)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Pairs each own rectangle with every rectangle in rbArr, then each own circle with every
	 * circle in cbArr, and returns true at the first overlap.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> rbArr,ArrayList<CircleBoundary> cbArr){
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < rbArr.size(); j++) {
				if(arRBoundary.get(i).CheckCollision(rbArr.get(j))){
					return true;
				}
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < cbArr.size(); j++) {
				if(arCBoundary.get(i).CheckCollision(cbArr.get(j))){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onUpdate(float fTime) 
	{	
		switch(ACTION){
		case 921010:{ // come in
			// Set-up runs when idle (aimPosX is 0) or while a slide-out is still running. A
			// come-in therefore interrupts a go-out and restarts from posXout.
			if(aimPosX == 0|bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosX = posXin - posXout;	
				// setX also moves the hit rectangle to posXout; the per-frame posX assignment
				// below leaves the rectangle where it is.
				setX(posXout,false);
			}
			
			// Example with posXin 100 and posXout -192: aimPosX = 292. At aniAcc 0.5 the
			// decelerate curve gives 0.75, so posX = -192 + 219 = 27.
			posX = posXout + aimPosX * bip.getInterpolation(aniAcc);
			
			// On finish the state returns to idle (ACTION 0, aimPosX 0) and setX puts posX and the
			// rectangle exactly at posXin. This also covers a last step where aniAcc passed 1.
			if(aniAcc >= 1){
				bComeDoing = false;
				bImageSwitch = true;
				
				aimPosX = 0;
				aniAcc = 0;
				ACTION = 0;
				setX(posXin,false);
			}
			else{
				aniAcc += Global.O().FrameSecN;
			}
			break;
		}
		case 921030:{ // go out
			// Mirrors come-in: a running come-in is interrupted and the slide restarts from
			// posXin.
			if(aimPosX == 0|bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosX = posXout - posXin;
				// The hit rectangle sits at the unscaled x 1000 for the whole slide-out while posX
				// animates.
				setX(1000,false);
			}
			
			posX = posXin + aimPosX * bip.getInterpolation(aniAcc);
			
			if(aniAcc >= 1){
				bGoneDoing = false;
				// After a go-out the button stops drawing until a come-in sets bImageSwitch again.
				// posX and the rectangle are left at x 1000.
				bImageSwitch = false;
				
				aimPosX = 0;
				aniAcc = 0;
				ACTION = 0;
				setX(1000,false);
			}
			else{
				aniAcc += Global.O().FrameSecN;
			}
			break;
		}
		}
	}
	
	@Override
	public void onDraw(Canvas c,float fTime) 
	{
        // Once a slide-out has completed, nothing is drawn; otherwise the pressed bitmap is drawn
        // while bPressed is set.
        if(bImageSwitch){
            if(!bPressed){
                c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX,posY, null);
            }  
            else{
                c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true), posX, posY, null);
            }
        }
	}

	@Override
	public void recycleMembers() 
	{
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// Builds a new empty array on each call, so this button hands back no bitmap ids.
		int[] iArr = new int[]{};
		return iArr;
	}

	/**
	 * With bScaled the value is multiplied by Global.O().dw. Either way each rectangle's left and
	 * each circle's center (posX plus half the bitmap width) follow the new x.
	 */
	@Override
	public void setX(float fX,boolean bScaled) {
		if(bScaled){
			posX = (float)(fX * Global.O().dw);
		}
		else{
			posX =fX;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + (fWidth / 2));
		}
	}

	@Override
	public void setY(float fY ,boolean bScaled) {
		if(bScaled){
			posY = (float)(fY * Global.O().dh);
		}
		else{
			posY =fY;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + (fHeight / 2));
		}
	}

	@Override
	public void addX(float fX,boolean bScaled) {
		if(bScaled){
			posX += (float)(fX * Global.O().dw);
		}
		else{
			posX += fX;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + (fWidth / 2));
		}
	}

	@Override
	public void addY(float fY,boolean bScaled) {
		if(bScaled){
			posY += (float)(fY * Global.O().dh);
		}
		else{
			posY += fY;
		}
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + (fHeight / 2));
		}
	}

	@Override
	public int getID1() {
		return 1038930;
	}

	@Override
	public int getID2() {
		return 1789070;
	}

	@Override
	public float GlobalX(float fSize) {
		return (float)(fSize * Global.O().dw);
	}

	@Override
	public float GlobalY(float fSize) {
		return (float)(fSize * Global.O().dh);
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
	public float getDamage() {
		return 0;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		// Returns null, not an array, so callers must check before reading it.
		return null;
	}

	@Override
	public boolean addDamage(float fDamage) {
		return false;
	}


}
