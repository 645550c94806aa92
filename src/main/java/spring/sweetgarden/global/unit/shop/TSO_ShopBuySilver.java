/*
 * A buy button that shows the current shop item's silver price and stays visible while that price
 * is above zero. It sits at design point (570, 323), scaled by the screen factors, with one hit
 * rectangle the size of the unpressed image. A touch counts only while the price is positive and
 * the item from getShopItemID(true) is not yet bought. A touch sets bPressed. onUpdate clears it
 * after 10 updates, and onDraw shows the pressed image until then. The image, hit rectangle and
 * price text all shift by the shop's horizontal offset.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ShopBuySilver implements TSObjectInterface {

	public void empty1() {};			
	public void empty2() {};			
	public void empty3() {};					
	public void empty4() {};				
	public void empty5() {};	
	public void empty6() {};	
	
	private final static String TAG = "TSObject";
	
	private float posX, posY;
		
	/**
	 * The constructor fills the rectangle list. The circle list stays empty unless
	 * addCollisionCircleBoundary is called.
	 */
	private ArrayList <RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList <CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private float 	fWidth 	= 0, 			
					fHeight = 0; 	
							
	private int 	iLayer 		= 0,
					iPressCnt 	= 0;
	
	private boolean bTouchable 	= false, 			
					bTouched 	= false,
					bImageSwitch= false,
					bPressed 	= false;
	
	
	private int 	iImage 		= R.drawable.shop_buy_silver,
					iImagePressed = R.drawable.shop_buy_silver_pressed;

	// 텍스트 출력 위치
	private float 	posXtext 	= GlobalX(50),				
					posYtext 	= Global.O().pntTextStatusbar.getTextSize() + GlobalY(7);					
	
	public void addCollisionRectBoundary(float x1, float y1, float x2, float y2, 
			float fVecLeft, float fVecTop){
		RectBoundary rBoundary = new RectBoundary(x1, y1, x2, y2, fVecLeft, fVecTop);
		arRBoundary.add(rBoundary);
	}
	public void addCollisionCircleBoundary(float x, float y, float radius, 
			float fVecX, float fVecY){
		CircleBoundary cBoundary = new CircleBoundary(x, y, radius, fVecX, fVecY);
		arCBoundary.add(cBoundary);
	}
	
		
	/**
	 * Field initialisers, including the text offsets, run before this body, so they use the Global
	 * scale factors and paint size in effect at construction.
	 */
	public TSO_ShopBuySilver(){

		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		posX = GlobalX(570); posY = GlobalY(323);  
		bImageSwitch = true;
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
		this.setLayer(5);
		bTouchable = true;		

	}
	
	public int getID1(){ return 0; }	
	public int getID2(){ return 3304030; } 
	
	public void setLayer(int iLayer){ this.iLayer = iLayer; }	
	public int getLayer(){ return iLayer; }	
	
	public ArrayList<RectBoundary> getRBoundaryArr(){ return arRBoundary; }		
	public ArrayList<CircleBoundary> getCBoundaryArr(){ return arCBoundary; }
	public void recycleMembers(){ }
	
	public boolean getTouchable(){ return bTouchable; }	

	/**
	 * A hit on any boundary sets bTouched, which is reset before returning so the next touch is
	 * judged alone. A hit returns true and starts the 10-update pressed state.
	 */
	public boolean checkTouchCollision(float x, float y, int tsAction) {
		if(Global.O().getShopCost_Silver(false) > 0 && !Global.O().isItemBought(Global.O().getShopItemID(true))){ 
			for(int i = 0; i < this.arRBoundary.size(); i++){
				if(this.arRBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;
			}
			for(int i = 0; i < this.arCBoundary.size(); i++){
				if(this.arCBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;
			}
			if(bTouched){ 
	
				TSLog.v(TAG, this, " TOUCHED !!");
				
				bTouched = false;
				bPressed = true;
				
				return true;
			}
		}
		return false;
	}

	
	public int[] getRecycleBitmapArr(){
		int arr[] = {};
		return arr;
	}
	
	public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) {
		for(int i = 0; i < arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(rBoundary)) return true;
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(cBoundary)) return true;
		}
		return false;
	}
	
	public boolean checkCollisionArr(ArrayList <RectBoundary> arRBoundary, ArrayList <CircleBoundary> arCBoundary) {
		for(int i = 0; i < this.arRBoundary.size(); i++){
			for(int j = 0; j < arRBoundary.size(); j++){
				if(this.arRBoundary.get(i).CheckCollision(arRBoundary.get(j))) return true;
			}
		}
		for(int i = 0; i < this.arCBoundary.size(); i++){
			for(int j = 0; j < arCBoundary.size(); j++){
				if(this.arCBoundary.get(i).CheckCollision(arCBoundary.get(j))) return true;
			}
		}
		return false;		
	}

	/**
	 * Only a positive price is checked here, not the bought state. So the press counter and the
	 * rectangle's shop offset keep updating whenever the price is shown.
	 */
	public void onUpdate(float GAME_TIME) {
		
		if(Global.O().getShopCost_Silver(false) > 0){ 
						
			// RectBoundary Update
			for(int i = 0; i < arRBoundary.size(); i++){
				arRBoundary.get(i).setLeft(posX + Global.O().getShopX());
			}
			if(bPressed){
				iPressCnt++;
				// The counter starts at zero on each press, so the pressed image lasts exactly 10
				// updates.
				if(iPressCnt >= 10){
					
					iPressCnt = 0;
					bPressed = false;
				}
			}
		}
	}

	public void onDraw(Canvas canvas, float fOverTime) {
		
		// The same positive-price check as onUpdate keeps drawing and hit testing in step. When
		// the price is zero, neither the image nor the text appears.
		if(bImageSwitch && Global.O().getShopCost_Silver(false) > 0){ 
			if(!bPressed){
				
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getShopX(), posY, null);
			}else{
				
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX + Global.O().getShopX(), posY, null);				
			}
			
			// Text is placed relative to the image's top left corner. With dw = dh = 1 and a text
			// size of 20, the baseline sits 50 pixels right of posX and 27 pixels below posY.
			canvas.drawText((Integer.toString(Global.O().getShopCost_Silver(false))), 
					posX + posXtext + Global.O().getShopX(), posY + posYtext,						
					Global.O().pntTextStatusbar);		
			
		}
	}

	public float getImageBottom(){ 
		return 0;
	}
	
	/**
	 * With bGlobal the value is scaled by dw. Rectangles take posX without the shop offset until
	 * the next onUpdate resets them, and circles are centred at posX + fWidth / 2.
	 */
	public void setX(float x, boolean bGlobal){ 
		if(bGlobal) posX = x * Global.O().dw;
		else posX = x;
			
		for(int i = 0; i < arRBoundary.size(); i++) arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < arCBoundary.size(); i++) arCBoundary.get(i).setX(posX + fWidth / 2);
	}	

	/**
	 * The vertical version of setX: rectangle tops take posY, and circle centres take posY +
	 * fHeight / 2.
	 */
	public void setY(float y, boolean bGlobal){
		if(bGlobal) posY = y * Global.O().dh;
		else posY = y;
			
		for(int i = 0; i < arRBoundary.size(); i++) arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < arCBoundary.size(); i++) arCBoundary.get(i).setY(posY + fHeight / 2);		
	}	

	/**
	 * Adds a relative move, scaled by dw when bGlobal, then re-syncs the boundaries as setX does.
	 */
	public void addX(float x, boolean bGlobal){
		if(bGlobal) posX += x * Global.O().dw;
		else posX += x;
			
		for(int i = 0; i < arRBoundary.size(); i++) arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < arCBoundary.size(); i++) arCBoundary.get(i).setX(posX + fWidth / 2);
	}
	
	public void addY(float y, boolean bGlobal){
		if(bGlobal) posY += y * Global.O().dh;
		else posY += y;
			
		for(int i = 0; i < arRBoundary.size(); i++) arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < arCBoundary.size(); i++) arCBoundary.get(i).setY(posY + fHeight / 2);
	}
	
	/**
	 * Converts design units to screen pixels. The posXtext initialiser calls it before the
	 * constructor runs, so it must only read Global.
	 */
	public float GlobalX(float x){ return x * Global.O().dw; }	
	public float GlobalY(float y){ return y * Global.O().dh; }
	
	public void setInit(){}
	public void setAction(int actionID){}		
	public int getAction(){return 0;}
	public float getDamage(){ return 0; }
	public boolean addDamage(float dmg){ return false; }
	
	public boolean getDie(){ return false; }
	public float[] getInformation() { return null; }
	

}
