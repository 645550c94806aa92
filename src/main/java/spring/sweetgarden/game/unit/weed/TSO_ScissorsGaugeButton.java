/*
 * Slides a scissors-quantity button with a fill gauge on and off the screen, and draws it from the
 * global scissors count. setAction chooses one of two slide actions. onUpdate then moves posX each
 * frame along a decelerating curve between posXin and posXout, and while the button is shown it
 * refreshes the gauge crop through setGauge. onDraw reads the same count to pick the sprite and
 * the gauge pair to paint. The rect and circle boundary lists back the collision and touch checks,
 * and setX, setY, addX and addY keep them in step with the position.
 */
package spring.sweetgarden.game.unit.weed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ScissorsGaugeButton implements TSObjectInterface{
	private static final String TAG = "TSObject";
	
	/**
	 * Boundaries are in screen pixels, scaled through GlobalX and GlobalY when they are created.
	 */
	private ArrayList<RectBoundary> arRBoundary=new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary=new ArrayList<CircleBoundary>();
	
	/**
	 * posXin is the on-screen x and posXout the off-screen x. aimPosX holds the signed distance of
	 * the current slide and is 0 when no slide has been set up.
	 */
	private float posX,posY,posXgauge,posYgauge,posXin=0,posXout=0,aimPosX=0;
	private int ACTION=0,iLayer;
	/**
	 * bComeDoing and bGoneDoing record which slide is running so the other action can take over
	 * partway. While bImageSwitch is false, onDraw paints nothing and the gauge is not refreshed.
	 */
	private boolean bTouchable=false,bTouched=false,bComeDoing=false,bGoneDoing=false,bImageSwitch=false;
	private int iImage=R.drawable.scissors_bottle;
	private int iImageNot=R.drawable.scissors_gone;
	private int iImageFill=R.drawable.chart_12_scissors_quantity_gauge;
	private int iImageFillUpper=R.drawable.chart_11_spray_quantity_gauge;
	/**
	 * These sizes are read from the bitmap manager during field initialisation, before the
	 * constructor body runs, so the constructor can use them.
	 */
	private float fWidth=BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight=BitmapManagerOld.O().getBitmapHeight(iImage);
	private float fWidthGauge=BitmapManagerOld.O().getBitmapWidth(iImageFill);
	private float fHeightGauge=BitmapManagerOld.O().getBitmapHeight(iImageFill);
	
	//애니메이션용
	private float aniAcc=0;
	/**
	 * Both slides share this interpolator; its default curve is 1-(1-t)^2, so at aniAcc 0.5 the
	 * button has covered 75% of the distance.
	 */
	private DecelerateInterpolator dip=new DecelerateInterpolator();	
	/**
	 * Frame counter for the low-stock blink in onDraw.
	 */
	private int aniLight=0;
	//이미지용
	private Rect srcRect1,srcRect2;
	/**
	 * Pair 1 crops the lower gauge for counts up to 40000, and pair 2 crops the upper gauge for
	 * the part above 40000.
	 */
	private RectF dstRect1,dstRect2;
	
	public TSO_ScissorsGaugeButton(float fx,float fy){
		//위치정보
		this.posX=GlobalX(fx);
		this.posY=GlobalY(fy);
		this.posXin=this.posX;
		// The out position lies one button width plus a scaled 100 units to the right of the in
		// position.
		this.posXout=this.posXin+this.fWidth+GlobalX(100.0f);
		this.posXgauge=GlobalX(12.0f);
		this.posYgauge=GlobalY(11.0f);
		srcRect1=new Rect(0,0,(int)fWidthGauge,(int)this.fHeightGauge);
		// Both destination rects start as the full gauge area, and setGauge later raises their
		// tops.
		dstRect1=new RectF(this.posX+this.posXgauge,this.posY+this.posYgauge,this.posX+this.posXgauge+this.fWidthGauge,this.posY+this.posYgauge+this.fHeightGauge);
		srcRect2=new Rect(0,0,(int)fWidthGauge,(int)this.fHeightGauge);
		dstRect2=new RectF(this.posX+this.posXgauge,this.posY+this.posYgauge,this.posX+this.posXgauge+this.fWidthGauge,this.posY+this.posYgauge+this.fHeightGauge);
	
		// The gauge is set before the first frame so that it matches the current count.
		setGauge();
		addCollisionRectBoundary(this.posX,this.posY,this.posX+this.fWidth,this.posY+this.fHeight,0,0);
		setLayer(5);
		bTouchable=true;
	}
	public void addCollisionRectBoundary(float fLeft,float fTop,float fRight,float fBottom,float fOffX,float fOffY){
		RectBoundary RB=new RectBoundary(fLeft,fTop,fRight,fBottom,fOffX,fOffY);
		arRBoundary.add(RB);
	}
	public void addCollisionCircleBoundary(float fCenterX,float fCenterY,float r,float fOffX,float fOffY){
		CircleBoundary CB=new CircleBoundary(fCenterX,fCenterY,r,fOffX,fOffY);
		arCBoundary.add(CB);
	}
	@Override
	public void setAction(int iAction){
		// Only 921010 (slide in) and 921030 (slide out) are stored; any other value leaves the
		// current action unchanged.
		switch(iAction){
			case 921010:{
				ACTION=921010;
				break;
			}
			case 921030:{
				ACTION=921030;
				break;
			}
			default:{
				break;
			}
		}
	}
	public void setLayer(int iLayer){
		this.iLayer=iLayer;
	}
	@Override
	public int getAction() {return ACTION;}
	@Override
	public int getLayer() {return iLayer;}
	@Override
	public boolean getTouchable() {return bTouchable;}
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;};
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;};
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for(int i=0;i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckCollision(rb)){return true;}// 사각바운더리 충돌체크
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckCollision(cb)){return true;}// 원바운더리 충돌체크
		}
		return false;
	};
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundaryArg,ArrayList<CircleBoundary> arCBoundaryArg){
		for(int i=0;i<arRBoundary.size();i++){
			for(int j=0;j<arRBoundaryArg.size();j++){
				if(arRBoundary.get(i).CheckCollision(arRBoundaryArg.get(j))){return true;}// 사각바운더리 충돌체크
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			for(int j=0;j<arCBoundaryArg.size();j++){
				if(arCBoundary.get(i).CheckCollision(arCBoundaryArg.get(j))){return true;}// 원바운더리 충돌체크
			}
		}
		return false;
	};
	@Override
	public boolean checkTouchCollision(float fX, float fY,int pointerID) {
		// Every boundary is tested with no early exit. bTouched is cleared before returning true,
		// so the next call starts fresh.
		for(int i=0;i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckTouchCollision(fX,fY)){
				bTouched=true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckTouchCollision(fX,fY)){
				bTouched=true;
			}
		}
		if(bTouched){bTouched=false;return true;}
		return false;
	}
	@Override
	public boolean addDamage(float fDamage) {return false;}
	@Override
	public void setX(float fX,boolean bGlobal) {
		if(bGlobal){this.posX=fX*Global.O().dw;}
		else{this.posX=fX;}
		// setLeft receives posX directly, so each rect boundary takes the button's own left edge.
		for(int i=0;i<arRBoundary.size();i++){arRBoundary.get(i).setLeft(this.posX);}
		for(int i=0;i<arCBoundary.size();i++){arCBoundary.get(i).setX(this.posX+this.fWidth/2);}
	}
	@Override
	public void setY(float fY,boolean bGlobal) {
		if(bGlobal){this.posY=fY*Global.O().dh;}
		else{this.posY=fY;}
		for(int i=0;i<arRBoundary.size();i++){arRBoundary.get(i).setTop(this.posY);}
		for(int i=0;i<arCBoundary.size();i++){arCBoundary.get(i).setY(this.posY+this.fHeight/2);}
	}
	@Override
	public void addX(float fX,boolean bGlobal) {
		if(bGlobal){this.posX=this.posX+fX*Global.O().dw;}
		else{this.posX=this.posX+fX;}
		for(int i=0;i<arRBoundary.size();i++){arRBoundary.get(i).setLeft(this.posX);}
		for(int i=0;i<arCBoundary.size();i++){arCBoundary.get(i).setX(this.posX+this.fWidth/2);}
	}
	@Override
	public void addY(float fY,boolean bGlobal) {
		if(bGlobal){this.posY=this.posY+fY*Global.O().dh;}
		else{this.posY=this.posY+fY;}
		for(int i=0;i<arRBoundary.size();i++){arRBoundary.get(i).setTop(this.posY);}
		for(int i=0;i<arCBoundary.size();i++){arCBoundary.get(i).setY(this.posY+this.fHeight/2);}
	}
	@Override
	public float GlobalX(float fX) {return fX*Global.O().dw;}
	@Override
	public float GlobalY(float fY) {return fY*Global.O().dh;}
	@Override
	public void onUpdate(float fTimeN) {
		switch(ACTION){
			case 921030:{
				// This branch starts the exit on the first frame, or turns back a running entry.
				// aniAcc restarts at 0, so the slide covers the full distance from posXin.
				if(aimPosX==0|bComeDoing){
					bComeDoing=false;bGoneDoing=true;bImageSwitch=true;
					aniAcc=0;aimPosX=posXout-posXin;setX(1000.0f,false);
				}
				// posX is written directly here, so the boundaries move only at the setX calls
				// made at the start and end of the slide.
				posX=posXin+aimPosX*dip.getInterpolation(aniAcc);
				if(aniAcc>=1){
					// Clearing bImageSwitch hides the button once it is out, and setting ACTION to
					// 0 stops further updates.
					bGoneDoing=false;bImageSwitch=false;aimPosX=0;aniAcc=0;ACTION=0;setX(1000.0f,false);
				}else{
					// aniAcc climbs from 0 past 1 in steps of FrameSecN, one step per update.
					aniAcc=aniAcc+Global.O().FrameSecN;
				}
				break;
			}
			case 921010:{
				// This mirrors the exit: it starts at posXout with a negative distance and can
				// turn back a running exit.
				if(aimPosX==0|bGoneDoing){
					bComeDoing=true;bGoneDoing=false;bImageSwitch=true;
					aniAcc=0;aimPosX=posXin-posXout;setX(posXout,false);
				}
				posX=posXout+aimPosX*dip.getInterpolation(aniAcc);
				if(aniAcc>=1){
					// bImageSwitch stays true, so the button stays drawn and its gauge keeps
					// refreshing every frame.
					bComeDoing=false;bImageSwitch=true;aimPosX=0;aniAcc=0;ACTION=0;setX(posXin,false);
				}else{
					aniAcc=aniAcc+Global.O().FrameSecN;
				}
				break;
			}
			default:{break;}
		}
		if(bImageSwitch){
			setGauge();
		}
	}
	public void setGauge(){
		if(Global.O().getUserScissorsQuantity()>40000){
			// Above 40000, only the overflow fills the upper gauge. For 60000 the fraction is 0.5,
			// so the crop starts halfway down the bitmap and the destination top sits half a gauge
			// height above its bottom, which shows the lower half.
			srcRect2.top=(int)(this.fHeightGauge-(this.fHeightGauge*((float)(Global.O().getUserScissorsQuantity()-40000)/(float)40000.0f)));
			dstRect2.top=(int)(dstRect2.bottom-(this.fHeightGauge*((float)((float)(Global.O().getUserScissorsQuantity()-40000)/40000.0f))));
			// offsetTo keeps the rect's size, so this call only moves its left edge to follow
			// posX; the top stays where it was just set.
			dstRect2.offsetTo(posX+posXgauge, dstRect2.top);
			
		}else{
			// At or below 40000 only the lower pair is set; for example, 10000 gives 0.25 and
			// shows the bottom quarter. The pair for the other range keeps its last values.
			srcRect1.top=(int)(this.fHeightGauge-(this.fHeightGauge*((float)(Global.O().getUserScissorsQuantity()/(float)40000.0f))));
			dstRect1.top=(int)(dstRect1.bottom-(this.fHeightGauge*((float)((float)(Global.O().getUserScissorsQuantity()/40000.0f)))));
			dstRect1.offsetTo(posX+posXgauge, dstRect1.top);
		}

	}
	@Override
	public void onDraw(Canvas c,float fTime) {
		if(bImageSwitch){
			// Below 4000 the sprite blinks. aniLight values 0 to 4 draw the empty image and 5 to
			// 10 the normal one; at 10 it resets to 0 and is then incremented to 1. After the
			// first pass, each cycle is therefore 4 frames empty and 6 frames normal.
			if(Global.O().getUserScissorsQuantity()<4000){
				if(aniLight<5){
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageNot,true),posX, posY,null);
				}else{
					c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),posX, posY,null);
					if(aniLight>9){aniLight=0;}
				}
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill,true), srcRect1, dstRect1, null);
				aniLight++;
			}else if(Global.O().getUserScissorsQuantity()<=40000){
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),posX, posY,null);			
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill,true), srcRect1, dstRect1, null);
			}else{
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),posX, posY,null);
				// Above 40000 the lower gauge is drawn whole, and the cropped upper gauge is laid
				// over it.
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFill,true),posX+this.posXgauge, posY+this.posYgauge,null);			
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFillUpper,true), srcRect2, dstRect2, null);
			}
		}
	}
	@Override
	public float getImageBottom() {
		return 0;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		// The empty array reports no bitmaps for recycling.
		int[] arResult = {};
		return arResult;
	}
	@Override
	public void recycleMembers() {
		
	}
	@Override
	public void setInit() {
		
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
	public boolean getDie() {
		return false;
	}
	public void setSprayQuantity(){}
	@Override
	public void empty5() {
		
	}
	@Override
	public float getDamage() {
		return 0;
	}
	@Override
	public int getID1() {
		// getID1 and getID2 return the same fixed value.
		return 30019001;
	}
	@Override
	public int getID2() {
		return 30019001;
	}
	
	@Override
	public void empty6() {
		
	}
	@Override
	public float[] getInformation() {
		return null;
	}
	

}
