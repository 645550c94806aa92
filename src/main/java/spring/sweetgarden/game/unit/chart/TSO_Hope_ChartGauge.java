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

/**
 * Bar that grows from empty to the current hope fill over about 30 updates. It is drawn by
 * cropping the gauge bitmap, not by stretching it.
 */
public class TSO_Hope_ChartGauge implements TSObjectInterface {
	// Constants ========================================
	private static final String TAG = "TSObject";
	// Members ==========================================
	// Collision
	private ArrayList<RectBoundary> arRBoundary=new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary=new ArrayList<CircleBoundary>();
	// Positions
	private float posX,posY;
	// Parameters
	private int ACTION=0,iLayer=0; // current action, layer number
	private boolean bTouchable=false; // a touch region exists or not?
	private boolean bTouched=false; // has touch event been happened ?
	private boolean bImageSwitch=false; // should be drawn?
	private float fMax=0,fGaugeFill=0; // target and current fill width
	private float fWidth_Rate=0,fWidth,fHeight;
	
	//Images
	private int iImage=R.drawable.chart_02_hope_gauge; // hope gauge image
	private Rect srcRect; // source rect in image
	private RectF dstRect; // destination rect of canvas
	
	// Constructor ======================================
	public TSO_Hope_ChartGauge(float _posX,float _posY){
		// init members

		// position
		posX=_posX+GlobalX(77);
		posY=_posY+GlobalY(158);

		fWidth= BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight= BitmapManagerOld.O().getBitmapHeight(iImage);
		// Source and destination both start at full width. The fill step narrows both together, so
		// the image is cut rather than squeezed.
		srcRect=new Rect(0, 0, (int)fWidth, (int)fHeight);
		dstRect=new RectF(posX, posY, posX+fWidth,posY+fHeight);

		// init parameters.
		setLayer(5);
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

		// Resetting here makes each call report only its own hit. Every boundary is tested even
		// after a hit.
		if(bTouched){ // Touched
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

	// Update / Resource allocation,relocation
	public void setAction(int _ACTION){
		// Any code is stored. Codes without a case in onUpdate leave the gauge unchanged.
		this.ACTION=_ACTION;
	}

	// update
	public void onUpdate(float dT){
		switch(ACTION){
		case 921010: // fill the gauge up to the current hope value over 30 frames
			// fMax 0 marks "not started". With a hope of 0, it stays 0, the step is 0, and the bar
			// stays empty as the action ends on the first update.
			if(this.fMax==0){
				bImageSwitch=true;
				this.fMax=(Global.O().getUserHope(false)/10000f)*fWidth;
				// Example: width 200 and hope 5000 give fMax 100 and a step of about 3.33 per
				// update.
				fWidth_Rate=fMax/30;
			}
			
			// The step is added only if the result stays below fMax, so the drawn width never
			// exceeds it. Otherwise the fill is clamped to fMax and the action ends.
			if(fGaugeFill+fWidth_Rate<fMax){
				fGaugeFill+=fWidth_Rate;
			}else{
				fGaugeFill=fMax;
				ACTION=0;
			}
			this.dstRect.right=this.dstRect.left+fGaugeFill;
			// The source width is truncated to whole pixels, while the destination keeps the
			// fractional width.
			this.srcRect.right=(int)fGaugeFill;
			break;
		// Clearing fMax makes the next 921010 re-read the current hope value.
		case 921030: // hide and reset
			bImageSwitch=false;
			fMax=0;
			fGaugeFill=0;
			ACTION=0;
			break;
		}
	}

	// Drawing
	public void onDraw(Canvas _canvas,float dT){
		// image
		if(bImageSwitch){
			_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),srcRect,dstRect,null);
		}
	}

	// Relocation
	public void setX(float _x,boolean _bRelative){
		if(_bRelative){
			this.posX=_x*Global.O().dw;
		}else{
			this.posX=_x;
		}
		// dstRect and the collision boundaries follow posX.
		this.dstRect.offsetTo(this.posX,this.dstRect.top);
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0;i<arCBoundary.size();i++){
			// Circle boundaries are centred on the bitmap's horizontal middle.
			arCBoundary.get(i).setX(this.posX+(fWidth/2));
		}
	}
	public void setY(float _y,boolean _bRelative){
		if(_bRelative){
			this.posY=_y*Global.O().dh;
		}else{
			this.posY=_y;
		}
		this.dstRect.offsetTo(this.dstRect.left,this.posY);
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY(this.posY+(fHeight/2));
		}
	}
	public void addX(float _x,boolean _bRelative){
		if(_bRelative){
			this.posX+=_x*Global.O().dw;
		}else{
			this.posX+=_x;
		}
		this.dstRect.offsetTo(this.posX,this.dstRect.top);
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setX(this.posX+(fWidth/2));
		}
	}
	public void addY(float _y,boolean _bRelative){
		if(_bRelative){
			this.posY+=_y*Global.O().dh;
		}else{
			this.posY+=_y;
		}
		this.dstRect.offsetTo(this.dstRect.left,this.posY);
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY(this.posY+(fHeight/2));
		}
	}
	// init
	public float GlobalX(float _x){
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
		return 0;
	}
	public int getID2() {
		return 0;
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
	public boolean addDamage(float dmg) {
		return false;
	}
	public void recycleMembers() {
	}
	public int[] getRecycleBitmapArr() {
		int[] tmp = new int[0];
		return tmp;
	}
}
