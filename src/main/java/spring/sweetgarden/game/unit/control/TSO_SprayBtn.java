/*
 * Implements a spray button that slides sideways between its resting x (posXin) and a point 291
 * scaled units to its right (posXout). It also bounces while Global.O().getPlantInsects() is above
 * zero. setAction picks a slide and onUpdate runs it on a decelerating curve. checkTouchCollision
 * marks the button pressed, and onDraw both advances the bounce and paints the normal or pressed
 * bitmap. The bounce writes posY directly, so the hit rectangle keeps the top set in the
 * constructor; only setX/setY/addX/addY move the rectangle with the position.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SprayBtn implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	/**
	 * Hit areas for touch and collision tests. The constructor adds one rectangle. setX/setY keep
	 * each rectangle's left or top and each circle's center aligned with the button.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * posXin is the resting x and posXout is where a slide-out ends. aimPosX is the signed
	 * distance of the running slide and is 0 while idle.
	 */
	private float posXin = 0f;
	private float posXout = 0f;
	private float aimPosX = 0f;
	/**
	 * aimPosY_B is the bounce drop height, posY_from the raised start of each bounce, and posY_ori
	 * the resting y restored when bouncing stops.
	 */
	private float aimPosY_B = 0f;
	private float posX = 0f;
	private float posY = 0f;
	private float posY_from = 0f;
	private float posY_ori = 0f;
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
     * aniAcc1 tracks slide progress in onUpdate and aniAcc2 tracks bounce progress in onDraw, each
     * stepped by Global.O().FrameSecN. dip shapes the slide and bip the bounce.
     */
    private float aniAcc1 = 0f;
    private float aniAcc2 = 0f;
    private boolean bImageSwitch = true;
    private DecelerateInterpolator dip = new DecelerateInterpolator();
    private BounceInterpolator bip = new BounceInterpolator();

    private int iImage = R.drawable.icon_spray;
    private int iImagePressed = R.drawable.icon_spray_pressed;

	
	/**
	 * Example with dw = dh = 1 at (500, 300): posXin 500, posXout 791, posY_from 290, aimPosY_B
	 * 10. The hit rectangle extends 10 units right and 20 down beyond the bitmap, with zero
	 * offsets.
	 */
	public TSO_SprayBtn(float posX, float posY) 
	{
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);
		
		this.posXin = this.posX;
		this.posXout = this.posX + GlobalX(291f);

		this.posY_from = this.posY+GlobalY(-10f);
		this.posY_ori = this.posY;
		this.aimPosY_B = this.posY - this.posY_from;
		addCollisionRectBoundary(this.posX,(this.posY),this.posX+fWidth + GlobalX(10f),this.posY+fHeight+GlobalY(20f),GlobalX(0f),GlobalY(0f));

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

    public void setLayer(int iLayer){
    	this.iLayer = iLayer;
    }

    /**
     * Clears the pressed look set by checkTouchCollision; nothing else in this class resets it.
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
	 * Any rectangle or circle hit marks the button pressed and returns true. bTouched is cleared
	 * first, so the next call starts from false.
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
	 * circle in cbArr, and stops at the first overlap.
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
			// Set-up runs when idle or while a slide-out is still running, so a come-in interrupts
			// a go-out and restarts from posXout.
			if(aimPosX == 0|bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				
				aniAcc1 = 0;
				aimPosX = posXin - posXout;	
				setX(posXout,false);
			}
			
			// Example with posXin 500 and posXout 791: aimPosX = -291. At aniAcc1 0.5 the curve
			// gives 0.75, so posX = 791 - 218.25 = 572.75.
			posX = posXout + aimPosX * dip.getInterpolation(aniAcc1);
			
			// On finish the state returns to idle and setX puts posX and the rectangle exactly at
			// posXin, even if aniAcc1 stepped past 1.
			if(aniAcc1 >= 1){
				bComeDoing = false;
				bImageSwitch = true;
				
				aimPosX = 0;
				aniAcc1 = 0;
				ACTION = 0;
				setX(posXin,false);
			}
			else{
				aniAcc1 += Global.O().FrameSecN;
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
				
				aniAcc1 = 0;
				aimPosX = posXout - posXin;
				// The hit rectangle sits at the unscaled x 1000 for the whole slide-out while posX
				// animates.
				setX(1000,false);
			}
			
			posX = posXin + aimPosX * dip.getInterpolation(aniAcc1);
			
			if(aniAcc1 >= 1){
				bGoneDoing = false;
				// After a go-out nothing is drawn until a come-in sets bImageSwitch again.
				bImageSwitch = false;
				
				aimPosX = 0;
				aniAcc1 = 0;
				ACTION = 0;
				setX(1000,false);
			}
			else{
				aniAcc1 += Global.O().FrameSecN;
			}
			break;
		}
		}
	}
	
	/**
	 * Only the go-out (921030) and come-in (921010) codes are stored; any other value leaves
	 * ACTION unchanged.
	 */
	@Override
	public void setAction(int iAction) 
	{

		switch (iAction) 
        {
            case 921030:{ // go out
            	ACTION = 921030;
                break;
            }
            case 921010:{ // come in
            	ACTION = 921010;
                break;
            }
        }
	}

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
	public void onDraw(Canvas c, float fTime) 
	{
        if(bImageSwitch){
        	// The insect count is read from shared game state on every draw, so the bounce starts
        	// and stops without any call on this object.
        	if(Global.O().getPlantInsects() > 0){
            	// bounce the button while there are insects
            	posY = posY_from + aimPosY_B * bip.getInterpolation(aniAcc2);
            	// A finished cycle restarts from 0, and posY is pinned to the rest position for
            	// this frame.
            	if(aniAcc2 >= 1){
            		aniAcc2 = 0;
            		posY = posY_ori;
            	}
            	aniAcc2 += Global.O().FrameSecN;
            	// Clamping to 1 gives one draw at the rest position before the reset above starts
            	// the next cycle.
            	if(aniAcc2 >= 1)
            	{
            		aniAcc2 = 1;
            	}
        		if(!bPressed){
                    c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX,posY, null);
                }  
                else{
                    c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true), posX, posY, null);
                }
        	}
        	else{
        		// With no insects the button rests at posY_ori. aniAcc2 is kept, so a later bounce
        		// resumes from the same point in its cycle.
        		if(posY != posY_ori)
        			posY = posY_ori;
                if(!bPressed){
                    c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX,posY, null);
                }  
                else{
                    c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true), posX, posY, null);
                }
        	}
        }
	}
	
	@Override
	public int getID1() {
		return 1038940;
	}

	@Override
	public int getID2() {
		return 2008903;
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
	public void recycleMembers() 
	{
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// Builds a new empty array on each call, so this button hands back no bitmap ids.
		int[] iArr = new int[]{};
		return iArr;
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
