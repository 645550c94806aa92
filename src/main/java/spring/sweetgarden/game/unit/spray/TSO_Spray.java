/*
 * A touch-driven spray effect is dragged over the play area. setTouchXY moves its sprite and
 * collision circle under the finger, or parks both at -1000 when Global's spray supply is empty.
 * While setSpreading(true) is in effect and supply remains, each onUpdate spends 80 units and
 * keeps a looping spray sound playing; otherwise the sound is stopped. onDraw cycles the five
 * effect images, but only while Global's GAMEMODE equals 9990030.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSO_Spray implements TSObjectInterface {
	
	private static final String TAG = "TSObject";
	private float posX;
	private float posY;
	private float fPrintWidth;
	private float fPrintHeight;
	private int iLayer;
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	/**
	 * Effect frames, advanced by one per draw, so a cycle takes five draws.
	 */
	private int[] imageArr = {
			R.drawable.spray_effect_1,R.drawable.spray_effect_2
			,R.drawable.spray_effect_3,R.drawable.spray_effect_4
			,R.drawable.spray_effect_5
			};
	private float aniCnt;
	private boolean bTouchable;
	private boolean bTouched;
	private boolean bSpreading;
	
	RectF dstRectF;
	Rect srcRect;
	
	/**
	 * Starts parked at -1000, so the collision circle that setSprayArea builds from these
	 * coordinates also begins there.
	 */
	public TSO_Spray() {
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		aniCnt = 0;
		bTouchable = false;
		bTouched = false;
		bSpreading = false;
		posX = -1000;
		posY =-1000;
		setSprayArea();
		
		
		setLayer(5);
		
		bTouchable = true;
	}
	
	/**
	 * Deducts 80 per call and clamps at zero: 50 units left becomes -30, then 0.
	 */
	public void useSpray(){
		Global.O().subUserSprayQuantity(80);
		if(Global.O().getUserSprayQuantity() < 0){
			Global.O().setUserSprayQuantity(0);
		}
	}
	
	public void addCollisionRectBoundary(float fLeft, float fTop, float fRight, float fBottom, float xAxle, float yAxle){
		RectBoundary RB = new RectBoundary(fLeft, fTop, fRight, fBottom, xAxle, yAxle);
		arRBoundary.add(RB);		
	}
	
	public void addCollisionCircleBoundary(float fCenterX, float fCenterY, float fRadius, float xAxle, float yAxle){
		CircleBoundary CB = new CircleBoundary(fCenterX, fCenterY, fRadius, xAxle, yAxle);
		arCBoundary.add(CB);		
	}
	
	public void setLayer(int iLayer){
		this.iLayer = iLayer;
	}
	
	public void setSpreading(boolean bSpreading){
		this.bSpreading = bSpreading;
	}
	
	/**
	 * The size comes from Global's spray area. srcRect covers the whole first effect image and is
	 * used for every frame. Each call appends another collision circle with radius width/2.5, so a
	 * 200-wide area gives 80.
	 */
	public void setSprayArea()
	{
		fPrintWidth = Global.O().fSprayAreaWidth;
		fPrintHeight = Global.O().fSprayAreaHeight;
		srcRect = new Rect(0, 0, 
				BitmapManagerOld.O().getBitmap(R.drawable.spray_effect_1, true).getWidth(),
				BitmapManagerOld.O().getBitmap(R.drawable.spray_effect_1, true).getHeight());
		dstRectF = new RectF(posX, posY, posX + fPrintWidth, posY + fPrintHeight);
		
		addCollisionCircleBoundary(posX + fPrintWidth/2, posY + fPrintHeight/2,(fPrintWidth/2.5f), 0, 0);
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
	public int getID1() {
		return 20019002;
	}

	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public boolean getDie() {
		return false;
	}
	
	/**
	 * Callers get null from this object, not an array.
	 */
	@Override
	public float[] getInformation() {
		return null;
	}
	
	/**
	 * Needs both supply above zero and the spreading flag; once useSpray drains supply to 0 this
	 * returns false even while the flag is still set.
	 */
	public boolean getSpreading(){
		
		if(Global.O().getUserSprayQuantity() > 0 && bSpreading){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public boolean checkTouchCollision(float fX, float fY, int idx) {
		for(int i=0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(fX, fY) ){
				
				bTouched = true;
			}
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(fX, fY) ){
				
				bTouched = true;
			}
		}
		
		if(bTouched){
			bTouched = false;
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
			for(int i=0;i<arRBoundary.size();i++)
			{
				if(arRBoundary.get(i).CheckCollision(RB) ){
					return true;
				}
			}
			
			for(int i=0;i<arCBoundary.size();i++)
			{
				if(arCBoundary.get(i).CheckCollision(CB) ){
					return true;
				}
			}
			
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
		for(int i=0;i<arRBoundary.size();i++)
		{
			for(int j=0;j<arRB.size();j++)
			{
				if(arRBoundary.get(i).CheckCollision(arRB.get(j)) ){
					return true;
				}
			}
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			for(int j=0;j<arCB.size();j++)
			{
				if(arCBoundary.get(i).CheckCollision(arCB.get(j)) ){
					return true;
				}
			}
		}
		
	return false;
	}

	/**
	 * While spreading, supply drops by 80 on every update call, and playSoundRepeat is called on
	 * each of those calls.
	 */
	@Override
	public void onUpdate(float fElapsedTime) {
		
		if(getSpreading()){
			useSpray();
			MediaManager.O().playSoundRepeat(R.raw.spray_1);
		}else{
			MediaManager.O().stopSoundRepeat(R.raw.spray_1);
		}
		
	}


	/**
	 * fX, fY is the touch point; subtracting half the area centres the effect on the finger.
	 */
	public void setTouchXY(float fX, float fY){
		if(Global.O().getUserSprayQuantity() <= 0){
			setX(-1000, true);
			setY(-1000, true);
		}else{
			setX(fX - fPrintWidth/2, true);
			setY(fY - fPrintHeight/2, true);
		}
	}

	@Override
	public void onDraw(Canvas mCanvas, float fElapsedTime) {
		// Outside this game mode nothing is drawn and the frame counter does not advance.
		if(Global.O().GAMEMODE == 9990030)
		{
			dstRectF.offsetTo(posX, posY);
			mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(imageArr[(int) aniCnt], true), srcRect, dstRectF,null);
			
			aniCnt+=1.0f;
			
			if((int)aniCnt >= imageArr.length){
				aniCnt = 0;
			}
		}
		
		
	}
	
	/**
	 * bResolution is ignored here and fX is stored as pixels, so setTouchXY's -1000 stays -1000
	 * without scaling.
	 */
	@Override
	public void setX(float fX, boolean bResolution) {
		posX = fX;
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setLeft(posX);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setX(posX + fPrintWidth/2);
		}
	}

	@Override
	public void setY(float fY, boolean bResolution) {
		posY = fY;
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setTop(posY);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setY(posY + fPrintHeight/2);
		}
	}
	/**
	 * Relative moves have no effect; the position changes only through setX/setY.
	 */
	@Override
	public void addX(float fX, boolean bResolution) {

	}
	@Override
	public void addY(float fY, boolean bResolution) {
		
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
	public void setInit() {

	}

	@Override
	public int[] getRecycleBitmapArr() {
		int[] iArr = {};
		return iArr;
	}

	@Override
	public float GlobalX(float fX) {
		return fX * Global.O().dw;
	}

	@Override
	public float GlobalY(float fY) {
		return fY * Global.O().dh;
	}

	@Override
	public void setAction(int fAction) {
		
	}

	@Override
	public int getAction() {
		return 0;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public void recycleMembers() {
		
	}

	@Override
	public boolean addDamage(float fDamage) {
		return false;
	}

	@Override
	public float getDamage() {
		return 0;
	}
	
	/**
	 * Fixed value that does not depend on supply or the spreading state.
	 */
	public float getSprayDamage(){
		return 2F;
	}
}
