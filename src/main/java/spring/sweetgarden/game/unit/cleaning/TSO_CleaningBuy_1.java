/*
 * Shows a touchable image that slides vertically between a resting position and an alternate
 * position while fading in or out. setAction picks the animation, and onUpdate advances it each
 * frame. The first frame of an animation records the travel distance and moves the collision
 * boundary. Later frames ease posY along a decelerate curve and step the paint alpha by 10. The
 * last frame snaps to the end position and clears the action. onDraw uses posY and the paint
 * alpha, and touches are refused during the disappear animation.
 */
package spring.sweetgarden.game.unit.cleaning;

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

public class TSO_CleaningBuy_1 implements TSObjectInterface{
	@SuppressWarnings("unused")
	private final static String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private int iLayer;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	
	private float posX, posY, posYin,posYout;
	/**
	 * aimPosY holds the signed travel distance of the current animation; zero marks that no
	 * animation has been set up yet.
	 */
	private float posYF = 0, aimPosY = 0; //aim 목표설정 //
	
	private boolean bImageSwitch = true;    // false 시 이미지 숨김//
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	private Paint mPnt = new Paint();
	private int iAlpha = 0;
	/**
	 * The starting action value has no case in onUpdate, so the object stays still, drawn with an
	 * alpha of 0, until another action is set.
	 */
	private int ACTION = 921040; // 애니메이션 설정//
	private float aniAcc = 0;
	
	 // 이미지 설정에 사용될 정보들 //
	private int iImage = R.drawable.cleaning_buy_1;
	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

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
	
	public TSO_CleaningBuy_1(float x, float y){
		mPnt.setAlpha(0);
		posX = GlobalX(x);
		posYF = GlobalY(y);
		posY = posYF;
		posYin = posYF;
		
		// posYout is where an appear animation starts and a disappear animation ends. It is 59
		// scaled when the user ad setting is 1, otherwise 133 scaled.
		if(Global.O().getUserAd() == 1){
			posYout = GlobalY(59);
		}else{
			posYout = GlobalY(133);
		}
		
		// Only this one rectangle is added, so touch and collision checks depend on it alone.
		addCollisionRectBoundary(posX, posY, fWidth+posX+100, fHeight+posY+GlobalY(16),0,-GlobalY(8));
		setLayer(5);
		bTouchable = true;
	}

	@Override
	public void setAction(int aAction) {
		ACTION = aAction;		
	}
	@Override
	public void setInit() {
		// Moves the image and its boundary to -100 scaled on the y axis.
		setY(-100, true);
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

		if(ACTION == 921030){ // 사라지는 중에는 터치 무시 //
			return false;
		}else{
			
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
	public void onUpdate(float onUpdateTime) {
		switch(ACTION){
			case 921010: // 나타나기 //
				// Setup runs when no animation is prepared or when a disappear animation is still
				// under way, so appearing can cut in and restart from posYout. setY places the
				// boundary at posYout. On the following frames only posY moves, so the boundary
				// stays there until the final frame.
				if((aimPosY == 0) | (bGoneDoing)){
					iAlpha = 0;
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosY = posYin-posYout;
					setY(posYout,false);
				}

				iAlpha = iAlpha + 10;
				mPnt.setAlpha(iAlpha);
				
				// With the default decelerate factor the curve is 1-(1-t)^2. For posYout 133,
				// posYin 500 and t 0.5, posY is 133 + 367*0.75 = 408.25.
				posY = posYout + (aimPosY*dip.getInterpolation(aniAcc)); // 보간법 활용 DecelerateInterpolation//
				
				// aniAcc grows by FrameSecN_Fast each frame, so that value sets the animation
				// length. The last frame forces full alpha and puts both image and boundary
				// exactly at posYin.
				if(aniAcc >= 1){
					iAlpha = 255;
					mPnt.setAlpha(iAlpha);
					bComeDoing = false;
					bImageSwitch = true;
					aimPosY = 0;
					aniAcc = 0;
					ACTION = 0;
					setY(posYin,false);
				}else{
					aniAcc = aniAcc + Global.O().FrameSecN_Fast;
				}
				break;
				
				case 921030: // 사라지기 //
					// Mirrors the appear setup: an appear in progress is cut off, alpha restarts
					// from 255, and the travel runs from posYin toward posYout. The boundary is
					// sent to y 1000 at once, away from the visible image, while the drawing keeps
					// easing.
					if((aimPosY == 0) | (bComeDoing)){
						iAlpha = 255;
						bComeDoing = false;
						bGoneDoing = true;
						bImageSwitch = true;
						aniAcc = 0;
						aimPosY = posYout-posYin;
						setY(1000,false);
					}

					iAlpha = iAlpha - 10;
					mPnt.setAlpha(iAlpha);
					
					posY = posYin + (aimPosY*dip.getInterpolation(aniAcc)); // 보간법 활용 DecelerateInterpolation//
					
					if(aniAcc >= 1){
						iAlpha = 0;
						mPnt.setAlpha(iAlpha);
						bGoneDoing = false;
						// At the end the image is hidden and the boundary stays at 1000; a later
						// appear sets both up again.
						bImageSwitch = false;
						aimPosY = 0;
						aniAcc = 0;
						ACTION = 0;
						setY(1000,false);
					}else{
						aniAcc = aniAcc + Global.O().FrameSecN_Fast;
					}
				break;
		}		
	}	

	@Override
	public void onDraw(Canvas canvas, float onDrawFrameTime) {
		if(bImageSwitch){
			// Drawing at posY rather than at the boundary is what lets the image glide while the
			// boundary jumps only at the start and end of each animation.
			canvas.drawBitmap( BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
		}
	}
	@Override
	public void setX(float aWeightX, boolean bYesGlobalScale) { // x 값 변환
		if(bYesGlobalScale){
			posX = aWeightX * Global.O().dw;
		}else{
			posX = aWeightX;
		}
		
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
		
		for(int a=0;a<arRBoundary.size();a++){
			arRBoundary.get(a).setTop(posY);
		}
		
		for(int a=0;a<arCBoundary.size();a++){
			arCBoundary.get(a).setY(posY + (fHeight/2));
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
	public void recycleMembers() {
		
	}
	@Override
	public int getID1() {
		return 40019002;
	}
	@Override
	public int getID2() {
		return 0;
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
