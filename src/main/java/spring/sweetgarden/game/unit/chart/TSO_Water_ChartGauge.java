/*
 * Draws a horizontal gauge bar that grows from empty to a width proportional to the plant's water
 * value, and can be reset to hidden. A caller picks the behaviour through setAction, and onUpdate
 * then advances the fill one step per frame. Each step writes the current fill into both the
 * source and destination rectangles, so onDraw copies only the left part of the bitmap at its
 * natural size. The position setters move the destination rectangle together with any collision
 * boundaries that were added, and the collision checks look only at those lists.
 */
package spring.sweetgarden.game.unit.chart;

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

public class TSO_Water_ChartGauge implements TSObjectInterface{ //물주기 게이지//
	@SuppressWarnings("unused")
	private final static String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	private int iLayer = 0; 
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch= false;    // false 시 이미지 숨김//
	private int iImage = R.drawable.chart_03_water_gauge;
	private float posX, posY;
	
	private float fMax = 0;
	private float fGaugeFill = 0;
	private float fWidth_Rate = 0;
	/**
	 * fWidth and fHeight read the size of iImage, so they must stay declared after iImage: field
	 * initializers run in textual order and would otherwise see its default value.
	 */
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
	
	private Rect srcRect;
	private RectF dstRect;
	
	
	/**
	 * The gauge sits at a scaled offset of 77 by 196 from the given point, and the point itself is
	 * not scaled. The destination rectangle starts at full bitmap size, but nothing is drawn until
	 * a fill action turns the image on.
	 */
	public TSO_Water_ChartGauge(float x, float y) {
		posX = x + GlobalX(77);
		posY = y + GlobalY(196);
		
		srcRect = new Rect(0,0,(int)fWidth,(int)fHeight);
		dstRect = new RectF(posX,posY,posX+fWidth,posY+fHeight);
        
	    setLayer(5);
	}
	public void addCollisionRectBoundary(float aX, float aY, float aWidth, float aHeight, float aplusX, float aplusY){ // RectBoundary 생성
		RectBoundary airBoundary = new RectBoundary(aX,aY,aWidth,aHeight,aplusX,aplusY);
		arRBoundary.add(airBoundary);
	}	
	
	public void addCollisionCircleBoundary(float aX, float aY, float aRadius, float aplusX, float aplusY){ // CircleBoundary 생성
		CircleBoundary airBoundary = new CircleBoundary(aX,aY,aRadius,aplusX,aplusY);
		arCBoundary.add(airBoundary);
	}

	public void setLayer(int aLayer) { // 레이어 설정 //
		iLayer = aLayer;		
	}	

	@Override
	public void setAction(int aAction) {
		ACTION = aAction;		
	}	

	@Override
	public int getAction() {
		return ACTION;
	}	

	@Override
	public int getLayer() { // 레이어 값 가져오기 //
		return iLayer;
	}	
	
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { // 저장된 RectBoundary를 가져온다 //
		return arRBoundary;
	}	

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { // 저장된 CircleBoundary를 가져온다 //
		return arCBoundary;
	}	

	@Override
	public boolean checkTouchCollision(float x, float y, int aTouchAction) { //터치로 충돌한 모든 객체를 확인한다.//
		
		for(int a=0;a<arRBoundary.size();a++){
			if(arRBoundary.get(a).CheckTouchCollision(x, y)){bTouched = true;}
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			if(arCBoundary.get(a).CheckTouchCollision(x, y)){bTouched = true;}
		}
		
		if(bTouched == true){
			bTouched = false;
			return true;
			}else{
				return false;
			}
	}
	
	@Override
	public boolean checkCollision(RectBoundary aRB, CircleBoundary aCB) { //단일 객체와 충돌한 모든 객체를 확인한다.// 
		for(int a=0;a<arRBoundary.size();a++){
			if(arRBoundary.get(a).CheckCollision(aRB)){return true;}
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			if(arCBoundary.get(a).CheckCollision(aCB)){return true;}
		}
		
		return false;
	}	
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> aBArrR,	ArrayList<CircleBoundary> aBArrC) { //리스트간 충돌시킨다. 충돌이 하나라도 일어나면 true;//
		for(int a=0;a<arRBoundary.size();a++){
			for(int b=0;b<aBArrR.size();b++){
				if(arRBoundary.get(a).CheckCollision(aBArrR.get(b))){
					return true;
				}
			}
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			for(int b=0;b<aBArrC.size();b++){
				if(arCBoundary.get(a).CheckCollision(aBArrC.get(b))){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void onUpdate(float aDeltaTime) {
		switch(ACTION){
		case 921010: // 게이지 채우기 //
			// Setup happens only on the first frame of a fill. The water value counts in parts of
			// 10000 of the full width, and the step is a thirtieth of the target, so a fill lasts
			// about thirty frames. For a 300-pixel bitmap and a value of 5000, fMax is 150 and the
			// step is 5. A value of zero leaves fMax at 0, so the branch below ends the action on
			// the same frame with an empty bar.
			if(fMax == 0){
				bImageSwitch = true;
				fMax = fWidth*(Global.O().getPlantWater()/10000f);
				fWidth_Rate = fMax/30;
			}
			
			// The step is added only if the result stays below fMax, so the fill never passes it:
			// 140, 145, then clamped to 150, and the action ends.
			if(fGaugeFill + fWidth_Rate < fMax){
				fGaugeFill = +fGaugeFill + fWidth_Rate;
			}else{
				fGaugeFill = fMax;
				ACTION = 0;
			}
			// Both rectangles are cut to the same width so the visible part is an unscaled crop of
			// the bitmap's left side rather than a squeezed copy.
			dstRect.right = dstRect.left + fGaugeFill;
			srcRect.right = (int) fGaugeFill;

			break;
		// Putting fMax back to zero is what makes the next fill recompute its target from the
		// current water value.
		case 921030: // 게이지 초기화 //
			bImageSwitch = false;
			fMax = 0;
			fGaugeFill = 0;
			ACTION = 0;
			break;
		}
	}	

	@Override
	public void onDraw(Canvas canvas, float onDrawFrameTime) {
		if(bImageSwitch){
			canvas.drawBitmap( BitmapManagerOld.O().getBitmap(iImage, true), srcRect, dstRect, null);
		}
	}

	@Override
	public float GlobalX(float originalX) { // X 스케일 곱해 반환
		return originalX * Global.O().dw;
	}
	@Override
	public float GlobalY(float originalY) { // Y 스케일 곱해 반환
		return originalY * Global.O().dh;
	}
	
	@Override
	public void setX(float aWeightX, boolean bYesGlobalScale) { // x 값 변환
		if(bYesGlobalScale){
			posX = aWeightX * Global.O().dw;
		}else{
			posX = aWeightX;
		}
		// offsetTo keeps the rectangle's current width, so moving the gauge does not disturb a
		// fill in progress. Rectangle boundaries follow the left edge, and circle boundaries are
		// centred on the bitmap width.
		dstRect.offsetTo(posX, dstRect.top);
		
		for(int a=0;a<arRBoundary.size();a++){
			arRBoundary.get(a).setLeft(posX);
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			arCBoundary.get(a).setX(posX + (fWidth/2));
		}
	}	
	@Override
	public void setY(float aWeightY, boolean bYesGlobalScale) { // y 값 변환
		if(bYesGlobalScale){
			posY = aWeightY * Global.O().dh;
		}else{
			posY = aWeightY;
		}
		dstRect.offsetTo(dstRect.left, posY);
		for(int a=0;a<arRBoundary.size();a++){
			arRBoundary.get(a).setTop(posY);
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			arCBoundary.get(a).setY(posY + (fHeight/2));
		}
	}	
	@Override
	public void addX(float aWeightX, boolean bYesGlobalScale) { // x 값 증감
		if(bYesGlobalScale){
			posX += aWeightX * Global.O().dw;
		}else{
			posX += aWeightX;
		}
		dstRect.offsetTo(posX, dstRect.top);
		
		for(int a=0;a<arRBoundary.size();a++){
			arRBoundary.get(a).setLeft(posX);
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			arCBoundary.get(a).setX(posX + (fWidth/2));
		}		
		
	}	
	@Override
	public void addY(float aWeightY, boolean bYesGlobalScale) {// y 값 증감
		if(bYesGlobalScale){
			posY += aWeightY * Global.O().dh;
		}else{
			posY += aWeightY;
		}
		dstRect.offsetTo(dstRect.left, posY);
		
		for(int a=0;a<arRBoundary.size();a++){
			arRBoundary.get(a).setTop(posY);
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			arCBoundary.get(a).setY(posY + (fHeight/2));
		}		
		
	}	
	
	@Override
	public void recycleMembers() {
		
	}

	@Override
	public int getID1() {
		return 0;
	}
	@Override
	public int getID2() {
		return 0;
	}
	@Override
	public void setInit() {
		
	}
	@Override
	public float getImageBottom() {
		return 0;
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
	public boolean addDamage(float aDamage) {
		return false;
	}
	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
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
	
}
