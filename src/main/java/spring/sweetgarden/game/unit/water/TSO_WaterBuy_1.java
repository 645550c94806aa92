/*
 * Shows one tappable sprite that fades and slides between two vertical positions. The ACTION field
 * acts as a command: setAction with 921010 starts a fade-in that moves the sprite to its resting
 * position, and 921030 starts a fade-out that moves it away. onUpdate advances whichever animation
 * is active, and onDraw paints the bitmap with the current alpha. One rectangle hit box follows
 * every setY, setX, addX and addY call, and touch tests are refused while the sprite is moving
 * out.
 */
package spring.sweetgarden.game.unit.water;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_WaterBuy_1 implements TSObjectInterface {

private static final String TAG = "TSObject";

	private float fWidth, fHeight;
	
	private float posYF;
	/**
	 * posYin is the resting y and posYout is the other end of the slide. aimPosY holds the signed
	 * distance of the slide in progress; a value of 0 means no slide has been set up.
	 */
	private float posX,posY,posYin=0F,posYout=0F,aimPosY=0F;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing=false,bGoneDoing=false;
	/**
	 * When false, onDraw skips the bitmap entirely. Only a finished fade-out sets it to false.
	 */
	private boolean bImageSwitch=true;
	
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	
	private Paint mPnt = new Paint();
	/**
	 * Raised or lowered by 10 on each onUpdate frame, independent of frame time.
	 */
	private int iAlpha = 0;

	private ArrayList<RectBoundary>          arRBoundary      = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>        arCBoundary      = new ArrayList<CircleBoundary>();
	
	// 动作指令缓存
	private int           ACTION = 921040;
	
	// 各种增量的集中区域
	private float aniAcc = 0f;
	
	private int iImage = R.drawable.water_buy_1;
	private int iLayer;
	
	public TSO_WaterBuy_1(float WPosX, float WPosY){
		this.mPnt.setAlpha(0);
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		this.posX = GlobalX(WPosX);
		this.posYF = GlobalY(WPosY);
		this.posY = this.posYF;
		this.posYin = this.posYF;
		
		// The slide end is 59 or 133 design units, depending on getUserAd, and is scaled by dh
		// like every other y value.
		if (Global.O().getUserAd()==1){
			this.posYout = GlobalY(59f);
		}else{
			this.posYout = GlobalY(133f);
		}
		// The only hit box: a rectangle anchored at the sprite's top-left corner with a relative y
		// offset of -GlobalY(8). setY and addY later move its top.
		this.addCollisionRectBoundary(posX, posY, fWidth+posX+100f, fHeight+posY+GlobalY(16f), 0, -GlobalY(8f));
		
		//此对象无掩体，只加了点击检测
		this.setLayer(5);
		
		this.bTouchable = true;
		
		}
		
	public void addCollisionRectBoundary(float left, float top, float width, float height, float relativeX, float relativeY){
		RectBoundary temp = new RectBoundary(left, top, width, height, relativeX, relativeY);
		this.arRBoundary.add(temp);
	}
	
	public void addCollisionCircleBoundary(float X, float Y, float R, float relativeX, float relativeY){
		CircleBoundary temp = new CircleBoundary(X, Y, R, relativeX, relativeY);
		this.arCBoundary.add(temp);
	}
	
	public void setLayer(int iLayer){
		this.iLayer = iLayer;
	}
	
	public void setAction(int iAction) {
		ACTION = iAction;
	}

	/**
	 * setY with type true scales by dh, so the sprite goes to y = -100 * dh.
	 */
	public void setInit() {
	
		setY(-100, true);
	}
	
	public int getAction() {
		return ACTION;
	}

	public int getLayer() {
		return this.iLayer;
	}

	public int getID1() {
		return 10019030;
	}

	public int getID2() {
		return 0;
	}

	public boolean getTouchable() {
		return this.bTouchable;
	}

	public boolean getDie() {
		return false;
	}

	public float getImageBottom() {
		return 0;
	}

	public float[] getInformation() {
		return null;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	public int[] getRecycleBitmapArr() {
		return new int[]{};
	}

	/**
	 * The type argument is ignored. A point inside any rectangle or circle counts as a touch.
	 * bTouched is cleared before returning true, so each call starts from false.
	 */
	public boolean checkTouchCollision(float PosX, float PosY, int type) {
		// 移出过程中不响应点击
		if (ACTION == 921030){
			return false;
		}
		
		for (int i=0;i<this.arRBoundary.size();i++){
			if (arRBoundary.get(i).CheckTouchCollision(PosX, PosY)){
				bTouched = true;
			}
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			if (arCBoundary.get(i).CheckTouchCollision(PosX, PosY)){
				bTouched = true;
			}
		}
		
		if (bTouched){
			bTouched = false;
			return true;
		}else{
			return false;
		}
		
	}

	/**
	 * Only rectangles are tested against Rrect and circles against Crect. The first hit returns
	 * true.
	 */
	public boolean checkCollision(RectBoundary Rrect,
			CircleBoundary Crect) {
		
		for (int i=0;i<this.arRBoundary.size();i++){
			if (arRBoundary.get(i).CheckCollision(Rrect)){
				return true;
			}
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			if (arCBoundary.get(i).CheckCollision(Crect)){
				return true;
			}
		}
		
		return false;

	}

	/**
	 * Each own boundary is checked against every boundary of the same shape in the lists, and the
	 * first overlap found ends the search.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> Rrect, ArrayList<CircleBoundary> Crect) {
		for(int i=0;i<arRBoundary.size();i++){
			for(int j=0;j<Rrect.size();j++){
				if(arRBoundary.get(i).CheckCollision(Rrect.get(j))){
					return true;
				}
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			for(int j=0;j<Crect.size();j++){
				if(arCBoundary.get(i).CheckCollision(Crect.get(j))){
					return true;
				}
			}
		}
		return false;
	}

	public void onUpdate(float frameSecN) {
		
		switch(ACTION){
		// 淡入并移入
		case 921010:
			// The single | evaluates both sides. Setup runs when no slide is active, or when a
			// fade-out is interrupted. For example, with dh = 1, posYin = 400 and posYout = 133,
			// aimPosY is 267 and posY moves from 133 to 400.
			if ((aimPosY==0F)|bGoneDoing){
				iAlpha = 0;	
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosY = posYin-posYout;
				// Moves the hit box to posYout. The per-frame posY writes below do not update it,
				// so the box stays there until the slide ends.
				setY(posYout,false);
				}
			
			iAlpha +=10;
			this.mPnt.setAlpha(iAlpha);
			
			// aniAcc runs from 0 to 1, and DecelerateInterpolator eases the move so it slows near
			// posYin.
			posY = posYout+aimPosY*dip.getInterpolation(aniAcc);
			// Once complete, alpha and position snap to their final values. ACTION = 0 makes later
			// onUpdate calls do nothing.
			if (aniAcc >= 1){
				iAlpha = 255;	
				this.mPnt.setAlpha(255);
				bComeDoing = false;
				bImageSwitch = true;

				aimPosY = 0;
				aniAcc = 0;
				
				ACTION = 0;
				setY(posYin,false);
			}else{
				// Progress uses Global's FrameSecN_Fast rather than the frameSecN argument.
				aniAcc += Global.O().FrameSecN_Fast;
			}
			break;
		// 淡出并移出
		case 921030:
			// Mirrors the fade-in setup. An interrupted fade-in restarts the fade-out from posYin
			// at full alpha.
			if ((aimPosY==0f)|bComeDoing){
				iAlpha = 255;	
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosY = posYout-posYin;
				
				// The hit box goes to y 1000 at once. Drawing still starts at posYin because posY
				// is overwritten on the next line.
				setY(1000,false);
				}
			
			iAlpha -=10;
			this.mPnt.setAlpha(iAlpha);
			
			posY = posYin+aimPosY*dip.getInterpolation(aniAcc);
			// With bImageSwitch false the sprite is no longer drawn, and its hit box stays at
			// 1000.
			if (aniAcc >= 1){
				iAlpha = 0;	
				this.mPnt.setAlpha(0);
				bGoneDoing = false;
				bImageSwitch = false;
				
				aimPosY = 0;
				aniAcc = 0;
				
				ACTION = 0;
				setY(1000,false);
			}else{
				aniAcc += Global.O().FrameSecN_Fast;
			}
			break;
		}
		
		
	}

	/**
	 * Alpha comes from mPnt, which onUpdate sets each frame.
	 */
	public void onDraw(Canvas canvas, float frameSecN) {
		if (this.bImageSwitch){
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(iImage,true), 
					posX,
					posY, 
					mPnt);
		}
		
		
	}

	/**
	 * type true treats X as a design unit scaled by dw. Any circles are re-centred at half the
	 * bitmap width.
	 */
	public void setX(float X, boolean type) {
		if (type){
			this.posX = X * Global.O().dw;
		}else{
			this.posX = X;
		}
		for (int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setLeft(this.posX);
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2f);
		}
		
	}

	/**
	 * Same as setX, but on y. It is also how onUpdate moves the hit box at the start and end of a
	 * slide.
	 */
	public void setY(float Y, boolean type) {
		if (type){
			this.posY = Y * Global.O().dh;
		}else{
			this.posY = Y;
		}
		for (int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setTop(this.posY);
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2f);
		}
		
	}

	public void empty1() {
	}

	public void empty2() {
	}

	public void empty3() {
	}

	public void empty4() {
	}

	public void empty5() {
	}

	public void empty6() {
	}

	public void recycleMembers() {
	}
	
	/**
	 * Relative version of setX, so boundaries stay aligned with the moved sprite.
	 */
	public void addX(float X, boolean type) {
		if (type){
			this.posX += X * Global.O().dw;
		}else{
			this.posX += X;
		}
		for (int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setLeft(this.posX);
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setX(this.posX+this.fWidth/2f);
		}
		
	}

	public void addY(float Y, boolean type) {
		if (type){
			this.posY += Y * Global.O().dh;
		}else{
			this.posY += Y;
		}
		for (int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setTop(this.posY);
		}
		
		for (int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setY(this.posY+this.fHeight/2f);
		}
		
	}

	public boolean addDamage(float Harm) {
		
		return false;
	}

	public float getDamage() {
		return 0;
	}
	
	/**
	 * Converts a design-unit x into pixels through Global's dw factor, and GlobalY does the same
	 * with dh.
	 */
	public float GlobalX(float input){
		return input * Global.O().dw;
	}
	
	public float GlobalY(float input){
		return input * Global.O().dh;
	}

}
