/*
 * Shows a growth panel that slides in from the left, follows a vertical position that depends on
 * the ad state, and slides back out. setAction accepts only slide-in (921010) and slide-out
 * (921030). onUpdate drives the slide with a decelerating curve, and when the slide-in ends it
 * switches itself to 921020 to track Y. onDraw draws the panel at posX, posY. It then stretches
 * the gauge bitmap into mRect, whose width is proportional to the plant's growth value over 7644.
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

public class TSO_GrowGauge implements TSObjectInterface{
	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private DecelerateInterpolator dip;
	/**
	 * posXin is the on-screen X, and posXout lies 300 scaled units to its left.
	 */
	private float posXin = 0;
	private float posXout = 0;
	/**
	 * aimPosX is the signed distance of the current slide. It is 0 when no slide is running, and
	 * onUpdate uses that as its start condition.
	 */
	private float aimPosX = 0;
	private int ACTION = 0;
	private int iID1 = 1038920;
	private int iID2 = 2009000;
	private int iLayer;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	
	/**
	 * aniAcc is the slide's progress, from 0 up to at least 1, and is fed to the interpolator.
	 */
	private float aniAcc = 0f;
	private boolean bImageSwitch = false;

	private float posX;
	private float posY;
	
	/**
	 * Both Y values are already screen-scaled, so onUpdate passes them to setY with global false.
	 */
	private float posY_WithoutAD;
	private float posY_WithAD;
	
	private int iImage_Panel;
	private int iImage_Gauge;
	private RectF mRect;
	private float gaugeSX;
	private float diffGauge_PosY;
	private float gaugeSize;
	

	public TSO_GrowGauge(float x, float y) {
		dip = new DecelerateInterpolator();
		iImage_Panel = R.drawable.chart_01_grow_panel;
		iImage_Gauge = R.drawable.chart_01_grow_gauge;

		posX = GlobalX(x);
		posY = GlobalY(y);
		posY_WithoutAD = GlobalY(72f);
		posY_WithAD = GlobalY(127f);
		posXin = posX;
		posXout = posXin - GlobalX(300);
		
		gaugeSX = GlobalX(43);
		// diffGauge_PosY places the gauge bar 4 scaled units below the panel's top.
		diffGauge_PosY = posY + GlobalY(4);
		
		gaugeSize = BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);
		mRect = new RectF(	gaugeSX, 
								diffGauge_PosY, 
								gaugeSX + gaugeSize,
								diffGauge_PosY + BitmapManagerOld.O().getBitmapHeight(iImage_Gauge));
		
		
		setLayer(5);
		bTouchable = false;
	}

	public void addCollisionRectBoundary(float left, float top, float right,
			float bottom, float addX, float addY) {
		RectBoundary rb = new RectBoundary(left, top, right, bottom, addX, addY);
		arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float centerX, float centerY, float r,
			float addX, float addY) {
		CircleBoundary cb = new CircleBoundary(centerX, centerY, r, addX, addY);
		arCBoundary.add(cb);
	}
	//---------- SETTERS -------------------------------------------
	public void setLayer(int layer) {
		iLayer = layer;
	}
	//---------- GETTERS -------------------------------------------
	@Override
	public void setAction(int what) {
		// Other values are ignored and leave the current action as it is. Action 921020 is set
		// only by onUpdate.
		switch(what){
		case 921010: // slide in
			ACTION = 921010;
			break;
		case 921030: // slide out to the left
			ACTION = 921030;
			break;
		}
		
	}
	@Override
	public int getAction() {
		return ACTION;
	}
	@Override
	public int getID1() {
		return iID1;
	}
	@Override
	public int getID2() {
		return iID2;
	}
	@Override
	public int getLayer() {
		return iLayer;
	}
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	@Override
	public float getImageBottom() {
		return 0;
	}
	@Override
	public boolean addDamage(float damage) {
		return false;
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
	public boolean checkTouchCollision(float x, float y, int touchIndex) {
		//Touch가 있는 상황이고, 터치 이벤트를 수신하는 객체란 가정하에 처리
			for(int i=0; i<arRBoundary.size();i++){
				if(arRBoundary.get(i).CheckTouchCollision(x,y))bTouched = true;
			}
			for(int i=0; i<arCBoundary.size();i++){
				if(arCBoundary.get(i).CheckTouchCollision(x,y))bTouched = true;
			}
			if(bTouched){
				// A touch nudges the panel by (10, -10) design units before reporting the hit.
				addX(10, true);
				addY(-10, true);
				bTouched = false;
				return true;
			}
			else{
				return false;
			}
	}
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for(int i=0; i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckCollision(rb))return true;
		}
		for(int i=0; i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckCollision(cb))return true;
		}
		
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rbArr, ArrayList<CircleBoundary> cbArr) {
		
		for(int i=0; i<arRBoundary.size();i++){
			for(int j=0; j<rbArr.size();j++){
				if(arRBoundary.get(i).CheckCollision(rbArr.get(j)))return true;
			}
		}
		for(int i=0; i<arCBoundary.size();i++){
			for(int j=0; j<cbArr.size();j++){
				if(arCBoundary.get(i).CheckCollision(cbArr.get(j)))return true;
			}
		}
		
		return false;
	}
	@Override
	public void onUpdate(float durTime) {
		switch(ACTION){
		case 921010: // slide in from posXout to posXin
			// The slide starts fresh when idle or when a slide-out is running, so a slide-in can
			// interrupt a slide-out.
			if(aimPosX == 0|bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosX = posXin - posXout;
				setX(posXout,true);
			}
			// DecelerateInterpolator's default curve is 1-(1-t)^2. Example: at aniAcc 0.5 with a
			// width scale of 1, posX = posXout + 300 * 0.75, which is 225 px along.
			posX = posXout + aimPosX*dip.getInterpolation(aniAcc);
			if(aniAcc>=1){
				bComeDoing = false;
				bImageSwitch = true;
				aimPosX = 0;
				aniAcc = 0;
				// Once the slide has finished, the panel sits exactly at posXin and starts
				// tracking Y under 921020.
				ACTION = 921020;
				setX(posXin,false);
			}else{
				// Progress grows by the per-frame value from Global, so the slide's length depends
				// on that value.
				aniAcc+=Global.O().FrameSecN;
			}
			break;
		case 921030: // slide out from posXin to posXout
			// The slide-out mirrors the slide-in and likewise interrupts a running slide-in.
			if(aimPosX == 0|bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosX = posXout - posXin;
				setX(1000,true);
			}
			posX = posXin + aimPosX*dip.getInterpolation(aniAcc);
			if(aniAcc>=1){
				bGoneDoing = false;
				// When the slide-out ends, bImageSwitch turns off, so onDraw draws nothing until
				// the next slide-in.
				bImageSwitch = false;
				aimPosX = 0;
				aniAcc = 0;
				ACTION = 0;
				setX(1000,true);
			}else{
				aniAcc+=Global.O().FrameSecN;
			}
			break;
		case 921020: // shown: follow the ad banner offset
			// The higher Y (posY_WithoutAD) is used in game mode 9990010 while TSO_Informaion's
			// image is visible, or when getUserAd() is positive. Otherwise the lower posY_WithAD
			// is used.
			if(Global.O().GAMEMODE==9990010&&TSO_Informaion.bImageVisible){
				setY(posY_WithoutAD,false);
			}else if(Global.O().getUserAd()>0){
				setY(posY_WithoutAD,false);
			}else{
				setY(posY_WithAD,false);
			}
			// The gauge rect's vertical bounds are updated only in this state, so they follow Y
			// changes only after the slide-in.
			diffGauge_PosY = posY + GlobalY(4);
			mRect.top = diffGauge_PosY;
			mRect.bottom = diffGauge_PosY + BitmapManagerOld.O().getBitmapHeight(iImage_Gauge);
			
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onDraw(Canvas c, float durTime) {
		if(bImageSwitch){
			// The gauge's left edge follows the sliding posX.
			mRect.left = gaugeSX + posX;
			// The width is proportional to growth. Example: with gaugeSize 200 and growth 3822,
			// the bar is 100 px wide.
			mRect.right =mRect.left + (gaugeSize*Global.O().getPlantGrowth())/7644f; 
			c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Panel, true), posX, posY, null);
			// A null source rect draws the whole gauge bitmap scaled into mRect, so the bitmap is
			// stretched or squeezed rather than cropped.
			c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Gauge, true),null ,mRect, null);
		}
	}
	@Override
	public void setX(float x, boolean global) {
		// Only posX changes. This class keeps no boundaries or rects in step here; onDraw reads
		// posX directly.
		if(global)posX = x*Global.O().dw;
		else posX = x;
	}
	@Override
	public void setY(float y, boolean global) {
		if(global)posY = y*Global.O().dh;
		else posY = y;
	}
	@Override
	public void addX(float x, boolean global) {
		if(global)posX += x*Global.O().dw;
		else posX += x;
	}
	@Override
	public void addY(float y, boolean global) {
		if(global)posY += y*Global.O().dh;
		else posY += y;
	}

	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public void setInit() {
		
	}

	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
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
	public void empty4() {
		
	}
	@Override
	public void empty5() {
		
	}
	@Override
	public void empty6() {
		
	}

	@Override
	public float GlobalX(float x) {
		// Converts a design-unit X value to screen pixels with the global width scale.
		return x*Global.O().dw;
	}
	@Override
	public float GlobalY(float y) {
		return y*Global.O().dh;
	}
}
