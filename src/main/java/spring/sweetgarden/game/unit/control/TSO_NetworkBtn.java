/*
 * Draws a network icon that swaps to a pressed bitmap after a touch, and slides it horizontally
 * between its resting X and a point 292 scaled units to the left. A successful touch test sets
 * bPressed, onDraw picks the bitmap from it, and setInit clears it. setAction stores a slide code,
 * and each onUpdate call advances it by Global.FrameSecN through a decelerating curve, resetting
 * the action to 0 at the end. The icon is visible from construction at the given position.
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

public class TSO_NetworkBtn implements TSObjectInterface{
	
	private				static final String					TAG = "TSObject";

	private				ArrayList<RectBoundary> 			arRBoundary 			= new ArrayList<RectBoundary>();							
	private				ArrayList<CircleBoundary> 			arCBoundary 			= new ArrayList<CircleBoundary>();							
	/**
	 * Resting X is the scaled constructor position; the hidden X is 292 scaled units to its left.
	 */
	private 			float								posXin					= 0f;
	private 			float								posXout					= 0f;
	private 			float								aimPosX					= 0f;
	private 			float								posX					= 0f;
	private 			float								posY					= 0f;
	private 			float								fWidth					= 0f;
	private 			float								fHeight					= 0f;
	private 			int									iLayer					= 0;
	private 			boolean								bTouchable 				= false;
	private 			boolean								bTouched 			= false;
	private 			boolean								bComeDoing					= false;
	private 			boolean								bGoneDoing					= false;
	/**
	 * Selects the pressed bitmap in onDraw; set by a successful touch test and cleared only by
	 * setInit.
	 */
	private 			boolean								bPressed					= false;
	private 			int									ACTION					= 0;
	private 			float								aniAcc					= 0f;	
	/**
	 * True from the start, so the icon is drawn at its resting position before any slide runs.
	 */
	private 			boolean 							bImageSwitch			= true;

	private 			DecelerateInterpolator 				bip                     = new DecelerateInterpolator();
	
	private 			int 								iImage 				= R.drawable.icon_network;
	private 			int 								iImagePressed 				= R.drawable.icon_network_pressed;
	
	/**
	 * Takes design-space coordinates and scales them with dw/dh; for example x = 500 with dw = 1.5
	 * rests at 750 and hides at 750 - 438 = 312.
	 */
	public TSO_NetworkBtn(float posX, float posY){
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);
		this.posXin = this.posX;
		this.posXout = this.posX - GlobalX(292f);
		addCollisionRectBoundary(this.posX, this.posY, this.posX + fWidth + GlobalX(10f), this.posY + fHeight + GlobalY(40f), GlobalX(-10f), GlobalY(-20f));
		setLayer(5);
		this.bTouchable = true;
	}
	
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float addLeft, float addTop){
		RectBoundary temp = new RectBoundary(left, top, right, bottom, addLeft, addTop);
		this.arRBoundary.add(temp);
	}
	public void addCollisionCircleBoundary(float startX, float startY, float radius, float addLeft, float addTop){
		CircleBoundary temp = new CircleBoundary(startX, startY, radius, addLeft, addTop);
		this.arCBoundary.add(temp);
	}

	@Override
	public void setInit() {
		// Returns the icon to its unpressed bitmap.
		this.bPressed = false;
	}
	//================================================================= Basic ==================
	public void setLayer(int i){
		iLayer = i;		
	}
	
	@Override
	public int getID1() {
		return 1038930;
	}

	@Override
	public int getID2() {
		return 2788010;
	}

	@Override
	public void recycleMembers() {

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
	public int getAction() {
		return ACTION;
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

	//================================================================= COLLISION ==================
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return this.arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return this.arCBoundary;
	}
	@Override
	public int getLayer() {
		return this.iLayer;
	}
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}
	@Override
	public boolean checkTouchCollision(float fSX, float fSY, int index) {
		for(int i = 0; i<this.arRBoundary.size(); i++)
			if(this.arRBoundary.get(i).CheckTouchCollision(fSX, fSY)) 
				bTouched = true;
		for(int i = 0; i<this.arCBoundary.size(); i++)
			if(this.arCBoundary.get(i).CheckTouchCollision(fSX, fSY)) 
				bTouched = true;
		
		if(this.bTouched){
			bPressed = true;
			this.bTouched = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary r, CircleBoundary c) {
		for(int i = 0; i<this.arRBoundary.size(); i++)
			if(this.arRBoundary.get(i).CheckCollision(r)) return true;
		for(int i = 0; i<this.arCBoundary.size(); i++)
			if(this.arCBoundary.get(i).CheckCollision(c))  return true;
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> r, ArrayList<CircleBoundary> c) {
		for(int i = 0; i<this.arRBoundary.size(); i++)
			for(int j = 0; j<r.size(); j++)
				if(this.arRBoundary.get(i).CheckCollision(r.get(j))) return true;
		for(int i = 0; i<this.arCBoundary.size(); i++)
			for(int j = 0; j<c.size(); j++)
				if(this.arCBoundary.get(i).CheckCollision(c.get(j)))  return true;
		return false;
	}

	//================================================================= ACTION ==================
	@Override
	public void setAction(int iOperation) {
		// Codes other than the two slides are ignored, keeping the current action.
		switch(iOperation){
		case 921010:		
			this.ACTION = 921010;
			break;
		case 921030:		
			this.ACTION = 921030;
			break;
		}
	}

	
	@Override
	public void onUpdate(float arg1) {
		switch (ACTION) {
		case 921010: // slide in
			// Begins a slide-in when idle or when interrupting a slide-out, restarting from
			// posXout with zero progress.
			if(this.aimPosX == 0f | this.bGoneDoing){
				this.bComeDoing = true;
				this.bGoneDoing = false;
				this.bImageSwitch = true;
				this.aniAcc = 0f;
				this.aimPosX = (this.posXin - this.posXout);
				this.setX(this.posXout, false);
			}	
			// Eases from posXout toward posXin while the boundaries stay where setX last put them.
			// With dw = 1, aimPosX is 292, and progress 0.5 maps to 0.75, placing the icon 219
			// units right of posXout.
			this.posX = this.posXout + this.aimPosX * this.bip.getInterpolation(this.aniAcc);
			if(this.aniAcc>=1){
				this.bComeDoing = false;
				this.bImageSwitch = true;
				this.aimPosX = 0f;
				this.aniAcc = 0f;
				this.ACTION = 0;
				// The final snap also moves the boundaries to posXin, so touches line up with the
				// drawn icon.
				this.setX(this.posXin, false);
			}else this.aniAcc = this.aniAcc + Global.O().FrameSecN;
			break;
		case 921030: // slide out
			
			if(this.aimPosX == 0f | this.bComeDoing){
				this.bComeDoing = false;
				this.bGoneDoing = true;
				this.bImageSwitch = true;
				this.aniAcc = 0f;
				this.aimPosX = (this.posXout - this.posXin);
				// Moves the boundaries' left edge to x = 1000 for the whole slide-out while posX
				// animates separately.
				this.setX(1000f, false);
			}	
			this.posX = this.posXin + this.aimPosX * this.bip.getInterpolation(this.aniAcc);
			if(this.aniAcc>=1){
				this.bGoneDoing = false;
				// Stops drawing once the icon reaches posXout; a later slide-in turns drawing back
				// on.
				this.bImageSwitch = false;
				this.aimPosX = 0f;
				this.aniAcc = 0f;
				this.ACTION = 0;
				this.setX(1000f, false);
			}else this.aniAcc = this.aniAcc + Global.O().FrameSecN;			
			break;
		}		
	}
	@Override
	public void onDraw(Canvas canvas, float postX) {
		if(bImageSwitch) {
			// Both bitmaps are drawn at the same corner; fWidth and fHeight come from the
			// unpressed image only.
			if(!bPressed) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);		
			else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);		
		}
	}
	@Override
	public void setX(float posX, boolean bScale) {
		// Rect boundaries follow posX on their left edge, and circles centre on the icon's
		// horizontal middle.
		if(bScale) this.posX = posX * Global.O().dw;
		else this.posX = posX;
		for(int i = 0; i<this.arRBoundary.size(); i++)
			this.arRBoundary.get(i).setLeft(this.posX);
		for(int i = 0; i<this.arCBoundary.size(); i++)
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2f);
	}
	@Override
	public void setY(float posY, boolean bScale) {
		if(bScale) this.posY = posY * Global.O().dh;
		else  this.posY =  posY;
		for(int i = 0; i<this.arRBoundary.size(); i++)
			this.arRBoundary.get(i).setTop(this.posY);
		for(int i = 0; i<this.arCBoundary.size(); i++)
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2f);
	}
	@Override
	public void addX(float posX, boolean bScale) {
		if(bScale) this.posX = this.posX + (posX * Global.O().dw);
		else this.posX = this.posX + posX;
		for(int i = 0; i<this.arRBoundary.size(); i++)
			this.arRBoundary.get(i).setLeft(this.posX);
		for(int i = 0; i<this.arCBoundary.size(); i++)
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2f);
	}
	@Override
	public void addY(float posY, boolean bScale) {
		// The delta is scaled by dh only when bScale is true, then the boundaries are moved to the
		// new Y.
		if(bScale) this.posY = this.posY + (posY * Global.O().dh);
		else this.posY = this.posY + posY;
		for(int i = 0; i<this.arRBoundary.size(); i++)
			this.arRBoundary.get(i).setTop(this.posY);
		for(int i = 0; i<this.arCBoundary.size(); i++)
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2f);
	}
	@Override
	public float GlobalX(float posX) {
		return posX * Global.O().dw;
	}
	@Override
	public float GlobalY(float posY) {
		return posY * Global.O().dh;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	
	@Override
	public float getImageBottom() {
		return 0f;
	}
	@Override
	public boolean addDamage(float damage) {
		return false;
	}
	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public float getDamage() {
		return 0;
	}
	@Override
	public boolean getDie() {
		return false;
	}

}
