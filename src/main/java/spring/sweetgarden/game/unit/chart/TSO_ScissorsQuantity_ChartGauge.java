/*
 * Draws a vertical bar gauge whose height reflects Global's user scissors quantity. After
 * setAction(921010), onUpdate grows the bar upward from a fixed bottom edge in equal steps toward
 * fHeight times that quantity over 40000. After setAction(921030), onUpdate hides the bar and
 * zeroes its state. onUpdate rewrites the tops of srcRect and dstRect, and onDraw draws the
 * cropped bitmap into dstRect only after the first grow step has set bImageSwitch. The position
 * methods shift dstRect and every added collision boundary together.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Bitmap;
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

public class TSO_ScissorsQuantity_ChartGauge implements TSObjectInterface{
	
	private static final String TAG="TSObject";
	private ArrayList<RectBoundary> arRBoundary=new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary=new ArrayList<CircleBoundary>();
	private int ACTION=0;
	private int iLayer=0;
	private boolean bTouchable=false;
	private boolean bTouched=false;
	private boolean bImageSwitch=false;
	private int 	iImage=R.drawable.chart_12_scissors_quantity_gauge;
	private float 	fMax=0f;
	private float	fGaugeFill=0f;
	private float 	fWidth_Rate=0f;
	
	private Rect srcRect;
	private RectF dstRect;
	
	private float posX;
	private float posY;
	
	/**
	 * iImage is declared above, so its initializer has already run when these read the bitmap's
	 * pixel size; the gauge's crop, step and offsets all derive from these two values.
	 */
	private float fWidth=BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight=BitmapManagerOld.O().getBitmapHeight(iImage);

	public TSO_ScissorsQuantity_ChartGauge(float posX,float posY) {
		// The gauge sits at a design offset of (433, 272) from the given origin, multiplied by the
		// screen ratios; with dh=1.5 the y offset becomes 408.
		this.posX=posX+GlobalX(433);
		this.posY=posY+GlobalY(272);
		srcRect=new Rect(0,0,(int)fWidth,(int)fHeight);
		// Only this rect decides where the gauge is drawn. The position setters move it with
		// posX, posY and the boundaries.
		dstRect=new RectF(this.posX,this.posY,this.posX+fWidth,this.posY+fHeight);
		setLayer(5);
	}
	
	public void addCollisionRectBoundary(float sizeX,float sizeY,float posX,float posY,float OffsetX,float OffsetY){
		RectBoundary bound= new RectBoundary(sizeX,sizeY,posX,posY,OffsetX,OffsetY);
		arRBoundary.add(bound);
	}
	
	public void addCollisionCircleBoundary(float sizeX,float sizeY,float radius,float posX,float posY){
		CircleBoundary bound= new CircleBoundary(sizeX,sizeY,radius,posX,posY);
		arCBoundary.add(bound);
	}
	
	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	}

	@Override
	public void setAction(int ACT) {
		ACTION=ACT;
	}

	@Override
	public int getAction() {
		return ACTION;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public int getLayer() {
		return iLayer;
	}

	@Override
	public boolean getDie() {
		return false;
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
	public boolean checkTouchCollision(float x, float y,int eventNum) {
		for(int i=0;i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckTouchCollision(x,y)) bTouched=true;
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckTouchCollision(x,y)) bTouched=true;
		}
		if(bTouched){
			bTouched=false;
			return true;
		}else return false;
	}
	
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(RB)) return true;
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(CB)) return true;
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RBarr,ArrayList<CircleBoundary> CBarr) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < RBarr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(RBarr.get(j))) return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < CBarr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(CBarr.get(j))) return true;
			}
		}
		return false;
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
	public void onUpdate(float fETime){
		switch(ACTION){
		
		// grow the gauge up to its target height over about 30 frames
		case 921010:
			// A zero fMax means the run has not started, so the target and per-update step are
			// computed once from the current quantity. Example: fHeight 200 and a quantity of
			// 10000 give fMax 50 and a step of about 1.67.
			if(fMax==0f){
				bImageSwitch=true;
				fMax=fHeight*((float)(Global.O().getUserScissorsQuantity()/40000f));
				fWidth_Rate=fMax/30f;
			}
			// The step is added only if the result stays below fMax. Otherwise the fill is
			// clamped to fMax and the action is cleared.
			if(fGaugeFill+fWidth_Rate<fMax){
				fGaugeFill+=fWidth_Rate;
			}else{
				fGaugeFill=fMax;
				ACTION=0;
			}
			// Raising dstRect.top while its bottom stays fixed grows the bar upward. Lowering
			// srcRect.top by the same fill shows only the image's lower rows at their own scale.
			// Example: fHeight 200 and fill 30 draw source rows 170 to 200 into a 30-pixel-high
			// rect. Both tops are cut to whole pixels.
			dstRect.top=(int)(dstRect.bottom-fGaugeFill);
			srcRect.top=(int)(fHeight-fGaugeFill);
			break;
			
		// hide and reset the gauge
		case 921030:
			// Clearing fMax forces the next 921010 to read the quantity again; the rect tops keep
			// their old values until that first grow step replaces them.
			bImageSwitch=false;
			fMax=0f;
			fGaugeFill=0f;
			ACTION=0;
			break;
		}
	}
	
	@Override
	public void onDraw(Canvas canvas, float fETime) {
		// Only the grow action turns bImageSwitch on, so the gauge stays invisible until it starts
		// and again after a reset.
		if (bImageSwitch) {
			Bitmap bitmap=BitmapManagerOld.O().getBitmap(iImage,true);
			canvas.drawBitmap(bitmap,srcRect,dstRect,null);
		}
	}
	
	@Override
	public void setX(float X, boolean ScalingCheck) {
		if (ScalingCheck) {
			posX = X * Global.O().dw;
		} else {
			posX = X;
		}
		// offsetTo keeps the current top, so width and filled height survive the move. Rect
		// boundaries take the new left edge, and circle centres take the bar's horizontal middle.
		dstRect.offsetTo(posX, dstRect.top);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX+(fWidth/2));
		}
	}

	@Override
	public void setY(float Y, boolean ScalingCheck) {
		if (ScalingCheck) {
			posY = Y * Global.O().dh;
		} else {
			posY = Y;
		}
		// Offsetting by the difference keeps the current fill height instead of restoring the full
		// rect. Example: bottom 300, new posY 120 and fHeight 200 give an offset of 20.
		dstRect.offset(0, posY+fHeight-dstRect.bottom);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY+(fHeight/2));
		}
	}

	@Override
	public void addX(float changeX, boolean ScalingCheck) {
		// Only the change is scaled; posX already holds screen units.
		if (ScalingCheck) {
			posX += changeX * Global.O().dw;
		} else {
			posX += changeX;
		}
		dstRect.offsetTo(posX, dstRect.top);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX+(fWidth/2));
		}
	}

	@Override
	public void addY(float changeY, boolean ScalingCheck) {
		if (ScalingCheck) {
			posY += changeY * Global.O().dh;
		} else {
			posY += changeY;
		}
		dstRect.offset(0, posY+fHeight-dstRect.bottom);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY+(fHeight/2));
		}
	}
	
	@Override
	public void recycleMembers() {
	}
	
	@Override
	public float GlobalX(float xSize) {
		return xSize*Global.O().dw;
	}

	@Override
	public float GlobalY(float ySize) {
		return ySize*Global.O().dh;
	}

	@Override
	public float getDamage() {
		return 0;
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
	public int[] getRecycleBitmapArr() {
		int[] recycleBitmapArr=new int[0];
		return recycleBitmapArr;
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
