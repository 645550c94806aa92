/*
 * Shows a chart panel with a hope gauge that slides in from the left and back out with a
 * decelerating animation, then holds a vertical position chosen by game mode and ad state.
 * setAction picks the slide-in (921010) or slide-out (921030) code. Each onUpdate call advances
 * aniAcc and interpolates posX between posXout and posXin; a finished slide-in switches to 921020,
 * where every update sets posY and moves the gauge rectangle with it. onDraw paints the panel at
 * posX,posY and stretches the gauge image to a width scaled by the user's hope value out of 10000.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.global.unit.TSO_Informaion;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_HopeGauge implements TSObjectInterface {
	// Constants ========================================
	private static final String TAG = "TSObject";
	// Members ==========================================
	// Collision
	private ArrayList<RectBoundary> arRBoundary=new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary=new ArrayList<CircleBoundary>();
	// Positions
	private float posX=0,posY,posY_WithoutAD,posY_WithAD;
	/**
	 * posXout lies 300 scaled units left of posXin. aimPosX is the signed distance of the running
	 * slide, and 0 while none runs, which onUpdate reads as the signal to start one.
	 */
	private float posXin=0,posXout=0,aimPosX=0;
	// Parameters
	private int ACTION=0,iLayer; // current action, layer number
	private boolean bTouchable=false; // a touch region exists or not?
	private boolean bTouched=false; // has touch event been happened ?
	private boolean bComeDoing=false,bGoneDoing=false; // if doing come and gone
	private float aniAcc=0; // animation progress (0..1)
	/**
	 * gaugeSX is the gauge's left offset inside the panel, diffGauge_PosY its top, and gaugeSize
	 * the full gauge bitmap width that the hope ratio scales.
	 */
	private float gaugeSX,diffGauge_PosY,gaugeSize;
	private boolean bImageSwitch=false; // should be drawn?
	private DecelerateInterpolator bip = new DecelerateInterpolator();

	//Images
	private int iImage_Panel=R.drawable.chart_02_hope_panel;
	private int iImage_Gauge=R.drawable.chart_02_hope_gauge;
	private RectF mRect;
	
	// Constructor ======================================
	public TSO_HopeGauge(float _posX,float _posY){
		// init members

		// position
		this.posX=GlobalX(_posX);
		this.posY=GlobalY(_posY);
		this.posY_WithoutAD=GlobalY(119);
		this.posY_WithAD=GlobalY(174);
		this.posXin=this.posX;
		this.posXout=this.posXin-GlobalX(300f);
		// gauge value
		gaugeSX=GlobalX(44f);
		// This is computed from the starting posY; the shown state recomputes it whenever posY
		// changes.
		diffGauge_PosY=posY+GlobalY(6f);
		gaugeSize=BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);
		// Only top and bottom persist from here, because onDraw overwrites left and right on every
		// frame.
		mRect=new RectF(gaugeSX, diffGauge_PosY, gaugeSX+gaugeSize,diffGauge_PosY+BitmapManagerOld.O().getBitmapHeight(iImage_Gauge));
		
		// init parameters.
		setLayer(5);
		bTouchable=false;
	}

	// Methods ==========================================
	// public Methods
	// members
	public void addCollisionRectBoundary(float _x,float _y, float _w, float _h,float _offSetX,float _offSetY) {
		RectBoundary tmpRB = new RectBoundary(_x, _y, _w, _h,_offSetX,_offSetY);
		arRBoundary.add(tmpRB);
	}
	public void addCollisionCircleBoundary(float _x,float _y, float _r,float _offSetX,float _offSetY) {
		CircleBoundary tmpCB = new CircleBoundary(_x,_y, _r,_offSetX,_offSetY);
		arCBoundary.add(tmpCB);
	}
	public void setLayer(int _layInt) {
		this.iLayer=_layInt;
	}

	// returns
	public int getAction() {
		return this.ACTION;
	}
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	public int getLayer() {
		return this.iLayer;
	}
	public boolean getTouchable(){
		return this.bTouchable;
	}

	// Default response functions
	public boolean checkTouchCollision(float _x, float _y,int _id){
		for(int i=0;i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckTouchCollision(_x,_y) ){
				bTouched = true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckTouchCollision(_x,_y)){
				bTouched = true;
			}
		}

		if(bTouched){ // Touched
			TSLog.v(TAG, this,"TOUCHED !!");
			// A touch nudges the panel 10 scaled units right and 10 up. Clearing bTouched makes
			// the next check start fresh.
			addX(+10, true);
			addY(-10, true);
			bTouched = false;
			return true;
		}else{ // Not Touched
			return false;
		}
	}
	public boolean checkCollision(RectBoundary _rBoundary, CircleBoundary _cBoundary) {
		
		for(int i=0;i<arRBoundary.size();i++){
			if( arRBoundary.get(i).CheckCollision(_rBoundary) ){
				return true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if( arCBoundary.get(i).CheckCollision(_cBoundary) ){
				return true;
			}
		}
		return false;
	}
	public boolean checkCollisionArr(ArrayList<RectBoundary> _rBoundaryArr, ArrayList<CircleBoundary> _cBoundaryArr) {
		
		for(int i=0;i<arRBoundary.size();i++){
			for(int l=0;l<_rBoundaryArr.size();l++){
				if( arRBoundary.get(i).CheckCollision(_rBoundaryArr.get(l)) ){
					return true;
				}
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			for(int l=0;l<_cBoundaryArr.size();l++){
				if( arCBoundary.get(i).CheckCollision(_cBoundaryArr.get(l)) ){
					return true;
				}
			}
		}
		return false;
	}

	public boolean addDamage(float _dmg){
		return false;
	}

	// Update / Resource allocation,relocation
	public void setAction(int _ACTION){
		// Only the two slide codes are accepted and any other value leaves ACTION unchanged, so
		// 921020 and 0 are reached only through onUpdate.
		switch(_ACTION){
		case 921030:// slide out
			this.ACTION=_ACTION;
			break;
		case 921010:// slide in
			this.ACTION=_ACTION;
			break;
		}
	}
	
	// update
	public void onUpdate(float dT){
		switch(ACTION){
		case 921010: // slide in from the left
			// A slide starts fresh when none is running or when a slide-out is cut short. The setX
			// call is overwritten on the next line, so posX restarts from posXout.
			if(aimPosX==0|bGoneDoing){
				bGoneDoing=false;
				bComeDoing=true;
				bImageSwitch=true;
				aniAcc=0;
				aimPosX=this.posXin-this.posXout;
				this.setX(posXout, true);
			}
			// Example: at aniAcc 0.5 the decelerating curve gives 1-(1-0.5)^2 = 0.75, so posX sits
			// three quarters of the way from posXout to posXin.
			posX=posXout+(aimPosX*bip.getInterpolation(aniAcc));
			// aniAcc can pass 1 by up to one step. Once it does, posX snaps to posXin and the
			// object enters the shown state.
			if(aniAcc>=1){
				bComeDoing=false;
				bImageSwitch=true;
				aimPosX=0;
				aniAcc=0;
				ACTION=921020;
				this.setX(posXin,false);
			}else{
				// Progress grows by FrameSecN per update, so a step of 0.05 finishes the slide
				// after 20 updates.
				aniAcc+=Global.O().FrameSecN;
			}
			break;
		case 921030: // slide out to the left
			// Mirrors slide-in and cuts a running slide-in short. The setX(1000) here is
			// overwritten by the interpolation below.
			if(aimPosX==0|bComeDoing){
				bComeDoing=false;
				bGoneDoing=true;
				bImageSwitch=true;
				aniAcc=0;
				aimPosX=this.posXout-this.posXin;
				this.setX(1000, true);
			}
			posX=posXin+(aimPosX*bip.getInterpolation(aniAcc));
			// When the slide ends, drawing stops, ACTION 0 makes onUpdate idle until the next
			// setAction, and posX is parked at 1000 times dw.
			if(aniAcc>=1){
				bGoneDoing=false;
				bImageSwitch=false;
				aimPosX=0;
				aniAcc=0;
				ACTION=0;
				this.setX(1000,true);
			}else{
				aniAcc+=Global.O().FrameSecN;
			}
			break;
			
		case 921020: // shown: follow the ad-dependent vertical position
			// In game mode 9990010 with TSO_Informaion.bImageVisible set, the higher
			// posY_WithoutAD is used. Otherwise the ad count picks it: above 0 gives
			// posY_WithoutAD, else posY_WithAD.
			if(Global.O().GAMEMODE==9990010&(TSO_Informaion.bImageVisible)){
				this.setY(posY_WithoutAD, false);
			}else{
				if(Global.O().getUserAd()>0){
					this.setY(posY_WithoutAD, false);
				}else{
					this.setY(posY_WithAD, false);
				}
			}
			// The gauge keeps its 6 scaled units below the panel top as posY changes.
			mRect.top=(diffGauge_PosY=posY+GlobalY(6f));
			mRect.bottom=diffGauge_PosY+BitmapManagerOld.O().getBitmapHeight(iImage_Gauge);
			break;
		}
	}

	// Drawing
	public void onDraw(Canvas _canvas,float dT){
		// image
		if(bImageSwitch){
			mRect.left=gaugeSX+posX;
			// Example: a hope of 2500 with a 200-pixel gauge bitmap gives a 50-pixel bar.
			mRect.right=mRect.left+(gaugeSize*Global.O().getUserHope(false)/10000f);
			_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Panel,true),posX,posY,null);
			// With a null source rect the whole bitmap is scaled into mRect, so a low hope
			// squeezes the gauge image instead of cropping it.
			_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Gauge ,true), null, mRect, null);
		}
	}

	// Relocation
	public void setX(float _x,boolean _bRelative){
		// Relative values are in design units and get scaled by dw. Only posX changes; boundaries
		// and mRect are not moved here.
		if(_bRelative){
			this.posX=_x*Global.O().dw;
		}else{
			this.posX=_x;
		}
	}
	public void setY(float _y,boolean _bRelative){
		if(_bRelative){
			this.posY=_y*Global.O().dh;
		}else{
			this.posY=_y;
		}
	}
	public void addX(float _x,boolean _bRelative){
		if(_bRelative){
			this.posX+=_x*Global.O().dw;
		}else{
			this.posX+=_x;
		}
	}
	public void addY(float _y,boolean _bRelative){
		if(_bRelative){
			this.posY+=_y*Global.O().dh;
		}else{
			this.posY+=_y;
		}
	}
	// init
	public float GlobalX(float _x){
		// Converts design units to screen units with the global width scale.
		return _x*Global.O().dw;
	}
	public float GlobalY(float _y){
		return _y*Global.O().dh;
	}

	// Empty Functions
	public void setInit() {
	}
	public float getDamage() {
		return 0;
	}
	public float[] getInformation(){
		return null;
	}
	public boolean getDie() {
		return false;
	}
	public int getID1() {
		return 1038920;
	}
	public int getID2() {
		return 2009010;
	}
	public float getImageBottom() {
		return 0;
	}
	public void empty1() {
	}
	public void empty6() {
	}
	public void empty5() {
	}
	public void empty4() {
	}
	public void empty3() {
	}
	public void empty2() {
		
	}
	public void recycleMembers() {
	}
	public int[] getRecycleBitmapArr() {
		// Returns an empty array, so no bitmaps are listed for recycling.
		int[] tmp = new int[0];
		return tmp;
	}
}
