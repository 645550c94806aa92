/*
 * Draws a silver icon with the player's silver total beside it as bitmap digits, and animates that
 * total counting up after a snake round. readyToCount() reads the current balance and the round's
 * earnings from TSSnakeWorld, credits and saves them at once, and starts the counter. onDraw()
 * then adds one hundredth of the earnings for each 0.03 of accumulated time until the full amount
 * is shown. Collision boundaries start empty and are added by the caller; the position setters
 * keep them aligned with the icon.
 */
package spring.minigame.snake.unit.controller;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.snake.screen.SnakeGameScreen;
import spring.minigame.snake.unit.snake.TSSnakeWorld;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.global.Global;

public class TSSnakeSilver implements TSObjectInterface { // 실버하트
	public static final String TAG = "TSSnakeSilver";
	
	SnakeGameScreen sgs;
	
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	
	private float fWidth, fHeight;
	private float posX, posY;
	private int ACTION = 0;
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
    private int iImage;
    
    /* 숫자 */
    private float posXtext, posYtext;
    /**
     * Digit bitmaps indexed by digit value, so index 7 draws the numeral 7; onDraw picks one entry
     * per character of the shown number.
     */
    private int[] iArImageNumber = {
    		R.drawable.mole_number_0, R.drawable.mole_number_1, R.drawable.mole_number_2,
    		R.drawable.mole_number_3, R.drawable.mole_number_4, R.drawable.mole_number_5,
    		R.drawable.mole_number_6, R.drawable.mole_number_7, R.drawable.mole_number_8,
    		R.drawable.mole_number_9 };
    
    /**
     * True while the count-up runs; set by readyToCount, cleared by reset or when the shown amount
     * reaches fMaxSilver.
     */
    private boolean bCountable = false;
    /**
     * fCurrentSilver is the balance before the credit, fStartSilver the part of the earnings shown
     * so far, fCntPerTick the step added per tick.
     */
    private float fCurrentSilver = 0.0f, fStartSilver = 0.0f, fCntPerTick = 0.0f;
    private float fMaxSilver = 0.0f;
    /**
     * Pixel advance between digits, so digit i is drawn at posXtext + 29*i.
     */
    private float fTextUnit = 29.0f;
    /**
     * fTimeAcc collects the time passed to onDraw; each time it reaches fTimeTick, one step of
     * fCntPerTick is added.
     */
    private float fTimeAcc = 0.0f, fTimeTick=0.03f;
    
	public TSSnakeSilver(SnakeGameScreen sgs, float posX, float posY) {
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		
		this.sgs = sgs;
		
		this.iImage = R.drawable.mole_icon_silver;
		
		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
	    
	    this.posX = posX;
		this.posY = posY;
		
		// The digits start 63 right of and 12 below the icon's top-left corner; this offset is
		// computed only here, and the position setters move the icon and boundaries, not the
		// digits.
		this.posXtext = this.posX + 63.0f;
		this.posYtext = this.posY + 12.0f;
	}
	
	@Override
	public void empty1(){}
	@Override
	public void empty2(){}
	@Override
	public void empty3(){}
	@Override
	public void empty4(){}
	@Override
	public void empty5(){}
	@Override
	public void empty6(){}
	@Override
	public boolean addDamage(float fDamage) {return false;}
	@Override
	public float GlobalX(float pos){return 0;}
	@Override
	public float GlobalY(float pos){return 0;}
	@Override
	public void setInit() {}
	public int getAction() {return 0;}
	public int getAnimation() {return ACTION;}
	public int getID1() {return 0;}
	public int getID2() {return 0;}
	public float getDamage() {return 0.0f;}
	public boolean getDie() {return false;}
	public float getImageBottom() {return 0.0f;}
	public boolean getTouchable() {return true;}
	public int[] getRecycleBitmapArr() {return new int[0];}
	public float[] getInformation() {return null;}
	@Override
	public void onUpdate(float fElapsed) {}
	@Override
	public void recycleMembers() {}

	/**
	 * Stops the count-up; the display stays at its current partial value until readyToCount runs
	 * again.
	 */
	public void reset(){
		bCountable = false;
	}
	
	/* 카운트 시작시키는 매소드 */
	public void readyToCount(){
		bCountable = true;
		fCurrentSilver = Global.O().getUserSilver(true); // 현재 실버를 구해 놓는다
		fStartSilver = 0.0f;
		fMaxSilver = TSSnakeWorld.getSilver(); // 애니메이션으로 증가될 양
		// One hundredth of the earnings per tick, so the count takes about 100 ticks; e.g. 250
		// silver gives 2.5 per tick. With 0 earnings the step is 0, and the first tick clamps and
		// stops.
		fCntPerTick = fMaxSilver/100.0f;
		fTimeAcc = 0.0f;
		
		// The credit is applied and saved right away, before the animation ends; fCurrentSilver
		// was read before it, so the display still counts up from the old balance.
		Global.O().addUserSilver((int)fMaxSilver);
    	Global.O().saveAllData_WithPlant();
    
    	// The earnings, cast to int, go to the activity's handler as the message code.
    	sgs.snakeActivity.mHander.sendEmptyMessage((int)fMaxSilver);
	}
	
	public void addCollisionRectBoundary(float posX, float posY, float width, float height, float distanceX, float distanceY){
		RectBoundary cRB = new RectBoundary(posX, posY, width, height, distanceX, distanceY);
		arRBoundary.add(cRB);
	}
	
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float distanceX, float distanceY){
		CircleBoundary cRB = new CircleBoundary(posX, posY, radius, distanceX, distanceY);
		arCBoundary.add(cRB);
	}
	
	public void setAction(int num){this.ACTION = num;} // 숫자에 따른 애니메이션 변경
	
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	
	@Override
	public boolean checkTouchCollision(float fX, float fY, int iAction) {
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckTouchCollision(fX, fY))
			{bTouched=true;}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(fX, fY))
			{bTouched=true;}
		}
		if(bTouched) {bTouched=false; return true;} 
		else {return false;}
	}
	
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(RB))
			{return true;}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(CB))
			{return true;}
		}
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RBArr, ArrayList<CircleBoundary> CBArr) {
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<RBArr.size(); j++){
				if(arRBoundary.get(i).CheckCollision(RBArr.get(j)))
				{return true;}
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<CBArr.size(); j++){
				if(arCBoundary.get(i).CheckCollision(CBArr.get(j)))
				{return true;}
			}
		}
		return false;
	}

	@Override
	public void onDraw(Canvas gl, float fOffSetX) {
		if(bImageSwitch){
			gl.drawBitmap(TSBitmapManager.O().getBitmap(this.iImage), this.posX, this.posY, null);
			
			if(bCountable){
				/* 시간누적 계산 하고 */
				fTimeAcc+=fOffSetX; 
				/* 틱이 지났다면 추가시키고 최대치 설정 */
				if(fTimeAcc>=fTimeTick){
					// Subtracting instead of zeroing keeps leftover time for the next tick.
					fTimeAcc-=fTimeTick; 
					fStartSilver += fCntPerTick; 
					// Clamps so float rounding or an uneven last step never shows more than the
					// earnings; e.g. 250 ends exactly at 250.
					if(fStartSilver >= fMaxSilver){ 
						fStartSilver = fMaxSilver;
						bCountable = false;
					}
				}
			}
			
			// Old balance plus the portion counted so far, truncated to whole units; e.g. 1000 +
			// 37.5 draws 1037.
			String number = Long.toString((long)(fCurrentSilver+fStartSilver));
			
			for(int i=0; i<number.length(); i++){
				// Each character is parsed as a digit to index iArImageNumber; for 1037 the digits
				// sit at offsets 0, 29, 58 and 87 from posXtext.
				gl.drawBitmap(TSBitmapManager.O().getBitmap(iArImageNumber[Integer.parseInt(number.substring(i, i+1))]),
						this.posXtext+fTextUnit*i, this.posYtext, null);
			}
		}
	}
	
	@Override
	public void setX(float offSetX, boolean sub) { // setX
		this.posX = offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void setY(float offSetY, boolean sub) { // setY
		this.posY = offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	@Override
	public void addX(float offSetX, boolean sub) { // addX
		this.posX += offSetX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void addY(float offSetY, boolean sub) { // addY
		this.posY += offSetY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}

	public float getX() {return this.posX;}
	public float getY() {return this.posY;}
	public void setLayer(int iLayer) {}
	@Override
	public int getLayer() {return 0;}
}
