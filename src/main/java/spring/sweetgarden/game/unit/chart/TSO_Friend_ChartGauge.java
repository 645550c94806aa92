/*
 * Draws a bitmap gauge that fills from the bottom up, to a height set by the plant's friend value.
 * A caller starts the fill with action 921010, and each onUpdate then raises the fill by one step
 * until it reaches its target. Action 921030 clears the fill and hides the image. The setX, setY,
 * addX and addY methods move the drawing rect and any added collision boundaries together. The
 * collision checks test only rect boundaries against rects and circle boundaries against circles.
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

public class TSO_Friend_ChartGauge implements TSObjectInterface{
	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	

	private int ACTION = 0;
	private int iID1 = 0;
	private int iID2 = 0;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch = false;
	
	private int iImage = R.drawable.chart_11_spray_quantity_gauge;
	
	private float fMax = 0f;
	private float fGaugeFill = 0f;
	private float fWidth_Rate = 0f;
	
	private float posX;
	private float posY;
	/**
	 * These initializers run before the constructor body and read iImage, so iImage must stay
	 * declared above them.
	 */
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

	private RectF dstRect;
	private Rect srcRect;
	
	public TSO_Friend_ChartGauge(float x, float y){
		posX = x;
		posY = y;
		
		// The given position is shifted by a fixed offset of (507, 113) in design units, scaled to
		// the screen by GlobalX and GlobalY.
		posX+=GlobalX(507);
		posY+=GlobalY(113);
		
		// srcRect covers the whole bitmap at first; onUpdate then moves only the top edges of
		// srcRect and dstRect to show the filled part.
		srcRect = new Rect(0,0,(int)fWidth,(int)fHeight);
		dstRect = new RectF(posX, posY, posX+fWidth, posY+fHeight);
		
		setLayer(5);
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
		ACTION = what;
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
				// Every boundary is tested with no early exit, and a hit from either list sets
				// bTouched.
				if(arRBoundary.get(i).CheckTouchCollision(x,y))bTouched = true;
			}
			for(int i=0; i<arCBoundary.size();i++){
				if(arCBoundary.get(i).CheckTouchCollision(x,y))bTouched = true;
			}
			if(bTouched){
				// bTouched is cleared before returning so the next call starts without a hit.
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
			// Returns on the first hit. With no boundaries added, the result is always false.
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
		case 0:
			
			break;
		case 921010: // fill the gauge step by step
			// fMax == 0 marks a fill that has not started, so the target and step are computed
			// only once per run. If getPlantFriend() is 0, fMax stays 0 and the fill ends at 0 on
			// the same update.
			if(fMax == 0f){
				bImageSwitch = true;
				// Example: with fHeight 300 and a friend value of 5000, fMax = 300 * 0.5 = 150 and
				// the step is 5. The fill reaches 150 in about 30 updates.
				fMax = fHeight*(Global.O().getPlantFriend() /10000f);
				fWidth_Rate = fMax/30f;
			}
			// The step is added only if the result stays below fMax. Otherwise the fill is
			// clamped to fMax and returns to action 0.
			if(fGaugeFill+fWidth_Rate<fMax){
				fGaugeFill+=fWidth_Rate;
			}
			else {
				fGaugeFill = fMax;
				ACTION = 0;
			}
			// Only the bottom fGaugeFill pixels are shown. Both tops move by the same amount, so
			// the bitmap's lower part is drawn unscaled at the rect's bottom. The int cast drops
			// the fraction.
			dstRect.top = (int)(dstRect.bottom-fGaugeFill);
			srcRect.top = (int)(fHeight-fGaugeFill);
			break;
		case 921030: // reset and hide the gauge
			// Clearing fMax lets the next 921010 action compute a fresh target from the current
			// friend value.
			fMax = 0f;
			fGaugeFill = 0f;
			bImageSwitch = false;
			ACTION = 0;
			break;
		default:
			break;
		}
	}
	@Override
	public void onDraw(Canvas c, float durTime) {
		if(bImageSwitch)c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), srcRect, dstRect, null);
	}
	@Override
	public void setX(float x, boolean global) {
		// dstRect and the collision boundaries follow the new position.
		if(global)posX = x*Global.O().dw;
		else posX = x;
		// offsetTo keeps the current top, so the visible fill height is kept while moving
		// horizontally.
		dstRect.offsetTo(posX, dstRect.top);
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			// Circle boundaries are centred on the bitmap's horizontal middle.
			arCBoundary.get(i).setX(posX+fWidth/2f);
		}
	}
	@Override
	public void setY(float y, boolean global) {
		if(global)posY = y*Global.O().dh;
		else posY = y;
		// The rect is shifted so its bottom lands at posY + fHeight. Its height, the current fill,
		// stays the same.
		dstRect.offset(0, posY+fHeight-dstRect.bottom);
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2f);
		}
	}
	@Override
	public void addX(float x, boolean global) {
		if(global)posX += x*Global.O().dw;
		else posX += x;
		dstRect.offsetTo(posX, dstRect.top);
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2f);
		}
	}
	@Override
	public void addY(float y, boolean global) {
		if(global)posY += y*Global.O().dh;
		else posY += y;
		dstRect.offset(0, posY+fHeight-dstRect.bottom);
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2f);
		}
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
