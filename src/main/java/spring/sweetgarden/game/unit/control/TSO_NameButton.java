/*
 * Draws a name panel bitmap with the current plant name from Global written on it, and slides the
 * panel vertically between a resting Y and a lower Y. setAction stores a slide code. Each onUpdate
 * call then advances that slide by Global.FrameSecN through a decelerating curve until progress
 * reaches 1, and afterwards resets the action to 0. Drawing, touch tests and animation share posY,
 * bImageSwitch and the boundary lists. Every hard-coded coordinate is scaled by Global's dw/dh, so
 * Global must be ready before construction.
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
import ts.util.userinterface.TSText;

public class TSO_NameButton implements TSObjectInterface{


	private				static final String					TAG = "TSObject";

	private				ArrayList<RectBoundary> 			arRBoundary 			= new ArrayList<RectBoundary>();							
	private				ArrayList<CircleBoundary> 			arCBoundary 			= new ArrayList<CircleBoundary>();							
	/**
	 * Both initializers read Global's scale when the object is created, and the constructor then
	 * overwrites them, leaving the resting Y at GlobalY(425f).
	 */
	private 			float								posYin					= GlobalY(405f);
	private 			float								posYout					= GlobalY(480f);
	/**
	 * Signed distance of the running slide; 0 means no slide is in progress, which onUpdate uses
	 * to spot the first frame of a new action.
	 */
	private 			float								aimPosY					= 0f;
	private 			float								posX					= 0f;
	private 			float								posY					= 0f;
	private 			float								posX_text					= 0f;
	private 			float								posY_text					= 0f;
	private 			float								fWidth					= 0f;
	private 			float								fHeight					= 0f;
	private 			int									iLayer					= 0;
	private 			boolean								bTouchable 				= false;
	private 			boolean								bTouched 			= false;
	private 			boolean								bComeDoing					= false;
	private 			boolean								bGoneDoing					= false;
	private 			int									ACTION					= 0;
	/**
	 * Progress fed to the interpolator; a slide ends on the first update where this is at least 1.
	 */
	private 			float								aniAcc					= 0f;	
	/**
	 * Gates all drawing in onDraw; false at creation, so nothing shows until a slide-in starts,
	 * and false again once a slide-out completes.
	 */
	private 			boolean 							bImageSwitch			= false;

	private 			DecelerateInterpolator 				bip                     = new DecelerateInterpolator();
	
	private 			int 								iImage 				= R.drawable.icon_name_panel;
	
	/**
	 * The bitmap size is read first because the hit rectangle reaches fWidth + 10 and fHeight + 40
	 * scaled units past the top-left corner; the text offset puts the name's baseline one text
	 * size plus 5 scaled units below posY.
	 */
	public TSO_NameButton(){
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

		this.posX = GlobalX(300f);
		this.posY = GlobalY(425f);
		this.posYin = GlobalY(425f);
		this.posYout = GlobalY(480f);
		this.posY_text = Global.O().pntTextName.getTextSize()+GlobalY(5f);
		addCollisionRectBoundary(this.posX, this.posY, this.posX + fWidth + GlobalX(10f), this.posY + fHeight + GlobalY(40f), GlobalX(-10f), GlobalY(-10f));
		setLayer(10);
		this.bTouchable = true;
		// start hidden off-screen
		setY(-1000f, false);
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
		return 1789110;
	}

	@Override
	public void recycleMembers() {

	}
	@Override
	public int getAction() {
		return ACTION;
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
		// Only the two slide codes are stored; any other value leaves the current action running.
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
			// Restarts when idle or when a slide-out is still running, so reversing midway begins
			// again from posYout with progress 0 rather than from the current position.
			if(this.aimPosY == 0f | this.bGoneDoing){
				this.bComeDoing = true;
				this.bGoneDoing = false;
				this.bImageSwitch = true;
				this.aniAcc = 0f;
				// Negative distance: with dh = 1 it is 425 - 480 = -55, so the panel rises from
				// 480 toward 425.
				this.aimPosY = (this.posYin - this.posYout);
				this.setY(this.posYout, false);
			}	
			// posY is assigned directly, so the boundaries stay at posYout until the final snap.
			// With the default decelerate curve 1-(1-t)^2, progress 0.5 gives 0.75, and posY = 480
			// - 41.25 = 438.75 when dh = 1.
			this.posY = this.posYout + this.aimPosY * this.bip.getInterpolation(this.aniAcc);
			if(this.aniAcc>=1){
				this.bComeDoing = false;
				this.bImageSwitch = true;
				this.aimPosY = 0f;
				this.aniAcc = 0f;
				this.ACTION = 0;
				// Snaps to the exact resting Y and moves the boundaries there, so touches line up
				// with the panel only once it has settled.
				this.setY(this.posYin, false);
			}else this.aniAcc = this.aniAcc + Global.O().FrameSecN;
			break;
		case 921030: // slide out
			
			if(this.aimPosY == 0f | this.bComeDoing){
				this.bComeDoing = false;
				this.bGoneDoing = true;
				this.bImageSwitch = true;
				this.aniAcc = 0f;
				this.aimPosY = (this.posYout - this.posYin);
				// Parks the boundaries at y = 1000 for the whole slide-out; posY itself is
				// recomputed right after.
				this.setY(1000f, false);
			}	
			this.posY = this.posYin + this.aimPosY * this.bip.getInterpolation(this.aniAcc);
			if(this.aniAcc>=1){
				this.bGoneDoing = false;
				// The panel is not drawn again until the next slide-in sets this back to true.
				this.bImageSwitch = false;
				this.aimPosY = 0f;
				this.aniAcc = 0f;
				this.ACTION = 0;
				this.setY(1000f, false);
			}else this.aniAcc = this.aniAcc + Global.O().FrameSecN;			
			break;
		}		
	}
	@Override
	public void onDraw(Canvas canvas, float postX) {
		if(bImageSwitch){
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);		
			// The text X is recomputed only when Global flags a changed name, and the flag is
			// cleared so the width is measured once per change.
			if(Global.O().getPlantNameChnaged()){
				setTextPos();
				Global.O().setPlantNameChnaged(false);
			}
			canvas.drawText(Global.O().getPlantName(), posX_text, posY+posY_text, Global.O().pntTextName);
		}
	}
	private void setTextPos() {
		// Centres the name on posX + 100 scaled units: posX 300, text width 80 and dw = 1 give 400
		// - 40 = 360.
		this.posX_text = this.posX + GlobalX(100f) - TSText.getTextWidth(Global.O().getPlantName(), Global.O().pntTextName)/2f;
	}
	
	@Override
	public void setX(float posX, boolean bScale) {
		// Moves each rect's left edge to posX and each circle's centre to the image's horizontal
		// middle, keeping the hit shapes with the drawn image.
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
		if(bScale) this.posY = this.posY + (posY * Global.O().dh);
		else this.posY = this.posY + posY;
		for(int i = 0; i<this.arRBoundary.size(); i++)
			this.arRBoundary.get(i).setTop(this.posY);
		for(int i = 0; i<this.arCBoundary.size(); i++)
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2f);
	}
	@Override
	public float GlobalX(float posX) {
		// Converts a design-space X to screen pixels with Global's width factor.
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
