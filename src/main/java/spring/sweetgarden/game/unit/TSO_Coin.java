/*
 * A collectible coin that plays an idle animation until a touch hits its collision circle. It then
 * shows its value as digit images that fly, speeding up, toward the silver or gold counter
 * position held in Global. On arrival it adds that value to the user's silver or gold total. The
 * constructor sets position, score and one circle boundary, and checkTouchCollision switches the
 * coin into its flying state. onDraw both draws and advances that state each frame, calling the
 * goToTarget and finalDoing methods for the coin type; iCoinType 0 is silver and 1 is gold, and
 * getDie turns true once the value has been added.
 */
package spring.sweetgarden.game.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.data.TSDataCrypto;

// 충돌하는 객체를 만드는 경우는, 'TSObjectInterface'를 반드시 상속
public class TSO_Coin implements TSObjectInterface {
	private final static String TAG = "TSObject";
	
	private float posX, posY;
	private int iLayer;
	private int iCoinType;
	
	/**
	 * Per-frame direction toward the target, overwritten in goToTarget_*: after scaling, the axis
	 * with the larger distance is ±1 and the other is the matching fraction.
	 */
	float tickDistanceX, tickDistanceY;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Last step applied to the flying digits, the direction times the current speed.
	 */
	private float move_x = 1.0f, move_y = 1.0f;
	
	private int ACTION = 0;
	private boolean bTouchable, bTouched, bFinished;
	
	/**
	 * Counts frames while the digits are flying.
	 */
	private int iComboRewardCnt = 0;
	/**
	 * Frame counter for the idle animation, wrapped back to 0 at 30 in onDraw.
	 */
	private int aniCnt = 0;
	private int aniLightCnt = 0;
	
	private int iScore = 0;
	/**
	 * Flight speed in pixels per frame, starting at one scaled layout unit; it grows 5% per frame
	 * while below 4 and 20% per frame after that, so the digits start slowly and then rush to the
	 * target.
	 */
	private float fposY_Acc2 = GlobalY(1);
	private float fWidth = 0, fHeight = 0;
	/**
	 * Where the value digits are drawn; they start 90 scaled units above posY and are the points
	 * moved toward the target, while posX/posY stay where they are.
	 */
	private float posY_Text_Number, posX_Text_ComboReward, posY_Text_ComboReward;
	private int[] arrImageGold = {R.drawable.coin_gold, R.drawable.coin_gold_1, R.drawable.coin_gold_2, R.drawable.coin_gold_3, R.drawable.coin_gold_4};
	private int[] arrImageSilver = {R.drawable.coin_silver, R.drawable.coin_silver_1, R.drawable.coin_silver_2, R.drawable.coin_silver_3, R.drawable.coin_silver_4};
	private int[] arrImageLight = {R.drawable.coin_light_1, R.drawable.coin_light_2, R.drawable.coin_light_3};
	
	/**
	 * Decimal text of iScore; each character is turned back into a digit index when drawing.
	 */
	private String sCoinNumber = "";
    /**
     * Each of these is set once and never cleared: the two axis-arrival flags, the end of the
     * three-frame light effect, and the touched state that switches onDraw from idle to flying.
     */
    private boolean bReachedX=false, bReachedY=false, bLightFinish=false, bGoiingToTop = false;
   
    /**
     * Holds the score through setValueCheck; the amount added on arrival comes from getValue, not
     * from iScore.
     */
    TSDataCrypto cryData = new TSDataCrypto(0L);
    

	// 객체 생성자 초기화
	public TSO_Coin(float posX, float posY, float score, float coinType) {
		this.posX = posX;
        this.posY = posY;
        this.posY_Text_Number = posY-GlobalY(90);
        this.posX_Text_ComboReward=posX;
        this.posY_Text_ComboReward = posY_Text_Number;
               
      	// Scores below 1 become 1, and the int cast drops fractions, so 2.7 gives 2.
      	if(score<1) score=1;
        this.iScore = (int) score;
        cryData.setValueCheck(iScore);
        sCoinNumber=Integer.toString(iScore);
      
        this.iCoinType= (int) coinType;
        
        // The gold image size is used for both coin types, both for placing the boundary here and
        // in setX/setY.
        fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.coin_gold);
    	fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.coin_gold);
    	
        // One circle centred on the image with radius 1.75 times its width, so touches well
        // outside the drawn coin still count.
        addCollisionCircleBoundary(this.posX+fWidth/2,  this.posY+fHeight/2, fWidth*(1.75f), 0, 0);  // 충돌 외곽선 설정
        setLayer(5); // 레이어 설정
        bTouchable = true;
	}

	public void addCollisionRectBoundary(float x, float y, float width, float height, float offsetx, float offsety) {
		RectBoundary rboundary = new RectBoundary(x, y, width, height, offsetx, offsety);		
		arRBoundary.add(rboundary);
	}
	
	public void addCollisionCircleBoundary(float posx, float posy, float radius, float offsetx, float offsety) {
		CircleBoundary cboundary = new CircleBoundary(posx, posy, radius, offsetx, offsety);				
		arCBoundary.add(cboundary);		
	}
	
	public void setLayer(int layer) {
		iLayer = layer;
	}

	@Override
	public void setAction(int action) {
		ACTION = action;
	}
	
	@Override
	public int getAction() {
		return ACTION;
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
	public boolean getDie() {
		// True only after finalDoingSilver or finalDoingGold has added the coin's value.
		if(bFinished){
			return true;
		}else{
			return false;	
		}		
	}

	@Override
	public boolean checkTouchCollision(float ax, float ay, int iPointIndex) {
				
		// Every boundary is tested even after a hit; any hit marks the coin touched.
		for(int i = 0; i < arRBoundary.size(); i++){ 
			if(arRBoundary.get(i).CheckTouchCollision(ax, ay) == true){
				bTouched = true;
			}
		}
		
		for(int i = 0; i < arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(ax, ay) == true){
				bTouched = true;				
			}			
		}
		
		if(bTouched == true){
			for(int i = 0; i < arCBoundary.size(); i++){				
				// Circles are moved far off screen on the x axis to put them out of reach of later
				// touches; rect boundaries stay where they are.
				arCBoundary.get(i).setX(-10000); // 충돌 위치를 이동시켜 충돌을 없애버린다.						
			}
			bGoiingToTop = true;
			// bTouched only matters within this call; the lasting state is bGoiingToTop.
			bTouched = false;
			return true;
		}else{		
			return false;
		}	
	}

	@Override
	public boolean checkCollision(RectBoundary charRboundary, CircleBoundary charCboundary){
		for(int i = 0; i < arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(charRboundary) == true){
				return true;		
			}
		}
		
		for(int i = 0; i < arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(charCboundary) == true){
				return true;		
			}			
		}
		
		return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> charRboundaryArr, ArrayList<CircleBoundary> charCboundaryArr){
		for(int i = 0; i < arRBoundary.size(); i++){
			for(int j = 0; j < charRboundaryArr.size(); j++){
				if(arRBoundary.get(i).CheckCollision(charRboundaryArr.get(j)) == true){
					return true;
				}
			}
		}
		
		for(int i = 0; i < arCBoundary.size(); i++){
			for(int j = 0; j < charCboundaryArr.size(); j++){
				if(arCBoundary.get(i).CheckCollision(charCboundaryArr.get(j)) == true){
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void setX(float x, boolean bPercent) {
		if(bPercent){this.posX = x*Global.O().dw;
		}else{ this.posX = x;}
		
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);			
		}
		
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2); 			
		}		
	}
	
	@Override
	public void setY(float y, boolean bPercent) {
		if(bPercent){this.posY = y*Global.O().dh;			
		}else{this.posY = y;}
		
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);			
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);			
		}		
	}
	
	@Override
	public void addX(float x, boolean bPercent) {
		if(bPercent){this.posX += x*Global.O().dw;
		}else{this.posX += x;}
		
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);			
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}		
	}
	@Override
	public void addY(float y, boolean bPercent) {
		if(bPercent){this.posY += y*Global.O().dh;
		}else{this.posY += y;}
		
		for(int i = 0; i < arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}		
	}	
	
	// 객체와 객체 정보 업데이트	
    public void onUpdate(float dTime) {
    	  	  	
    }
    
	// 객체 캔버스에 그리기
    public void onDraw(Canvas canvas, float dTime) {	
    	
    	// While idle, aniCnt 0 to 4 picks the five animation images and 5 to 29 all show the first
    	// one, so each 30-frame cycle plays the animation once and then holds it.
    	if(iCoinType == 0 && bGoiingToTop == false){  //Silver    	
        	canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageSilver[aniCnt > 4 ? 0 : aniCnt],true), posX, posY, null);
        	aniCnt++;
    	}else if(iCoinType == 1 && bGoiingToTop == false){   //Gold
    		canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageGold[aniCnt > 4 ? 0 : aniCnt],true), posX, posY, null);
            aniCnt++;
    	}   	
    	
    	// Only the idle branches increment aniCnt, so the counter stops once the coin is flying.
    	if(aniCnt >= 30){ aniCnt = 0;} 
    	
    	if(iCoinType == 0 &&  bGoiingToTop == true){  //Silver
    		// Draws one image per digit, then the image at index 10 in one extra slot moved right
    		// by GlobalX(5); for score 25 the digits sit at offsets 0 and one interval, and the
    		// extra image at two intervals plus GlobalX(5).
    		for(int i = 0; i < sCoinNumber.length() + 1; i++){
	    		if(i < sCoinNumber.length()){
				   canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().arrNumberSilver[Integer.parseInt(sCoinNumber.substring(i,i+1))],true), posX_Text_ComboReward+Global.O().fTextSilverInterval*i, posY_Text_ComboReward, null); //ComboReward
	 			}else{
	 			   canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().arrNumberSilver[10],true), posX_Text_ComboReward+ (Global.O().fTextSilverInterval*i + GlobalX(5)), posY_Text_ComboReward, null);
	 			}
			}
    		
    		iComboRewardCnt++;
    		
			// Order per frame: the digits are drawn at the current position, then moved, then
			// checked for arrival, so the value can be added in the same frame as the last draw.
			goToTarget_Silver();
			finalDoingSilver();
			drawLight(canvas);	 
			
    	}else if(iCoinType == 1 &&  bGoiingToTop == true){   //Gold
    		for(int i = 0; i < sCoinNumber.length() + 1; i++){
	    		if(i < sCoinNumber.length()){
				   canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().arrNumberGold[Integer.parseInt(sCoinNumber.substring(i,i+1))],true), posX_Text_ComboReward+Global.O().fTextSilverInterval*i, posY_Text_ComboReward, null); //ComboReward
	 			}else{
	 			   canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().arrNumberGold[10],true), posX_Text_ComboReward+ (Global.O().fTextSilverInterval*i + GlobalX(5)), posY_Text_ComboReward, null);
	 			}
			}
    		
    		iComboRewardCnt++;
    			
			goToTarget_Gold();
			finalDoingGold();
			drawLight(canvas);	 
    	}	

    }
    
    private void drawLight(Canvas canvas){
    	// Plays the three light images once, one per frame, beside the digits, and then never
    	// draws them again.
    	if(bLightFinish == false){
    	    canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImageLight[aniLightCnt],true), posX_Text_ComboReward - GlobalX(13), posY_Text_ComboReward - GlobalY(25), null);
    	    aniLightCnt++;
    	    if(aniLightCnt >= 3){bLightFinish = true;}
    	}
    }
    
    public void finalDoingSilver(){
    	// Adds the value only after both axes have reached the target; bFinished then makes getDie
    	// report true.
    	if(bReachedX == true && bReachedY == true){ //도착하면
    		Global.O().addUserSilver(cryData.getValue());
    		this.bFinished = true;
    	}    	
    }
    
    public void finalDoingGold(){
    	if(bReachedX == true && bReachedY == true){ //도착하면
    		 Global.O().addUserGold(cryData.getValue());    		     		
    		this.bFinished = true;
    	}    	
    }


    public void goToTarget_Silver(){
		// Steers the digits toward the silver counter. The distance is scaled so that its larger
		// axis becomes a step of 1 in its own direction. Example: a distance of (-200, -100)
		// becomes (-1, -0.5), and at speed 2 the digits move by (-2, -1).
		tickDistanceX = Global.O().posSilverX - posX_Text_ComboReward;
		tickDistanceY = Global.O().posSilverY- posY_Text_ComboReward;
		    
		 if(tickDistanceX < 0 &&  tickDistanceY < 0){   //4 루틴
	    	 if(-tickDistanceX > -tickDistanceY){
	    		  tickDistanceY = tickDistanceY/-tickDistanceX;	    	
	    		  tickDistanceX = tickDistanceX/-tickDistanceX;	    	 	    		  
	    	 }else if(-tickDistanceY > -tickDistanceX){
	    		  tickDistanceX = tickDistanceX/-tickDistanceY;	    
	    		  tickDistanceY = tickDistanceY/-tickDistanceY;	    	   		 
	    	 }	    	 
		 } else if(tickDistanceY < 0 && tickDistanceX > 0){   //1 루틴
			 if(-tickDistanceY > tickDistanceX){
	    		  tickDistanceX = tickDistanceX/-tickDistanceY;	    		 
	    		  tickDistanceY = tickDistanceY/-tickDistanceY;
			 }else if(tickDistanceX > -tickDistanceY){	    
		    	  tickDistanceY = tickDistanceY/tickDistanceX;	    	 
	    	 	  tickDistanceX = tickDistanceX/tickDistanceX;
			 } 
		 } else if(tickDistanceX < 0 && tickDistanceY > 0){   //3 루틴
			 if(-tickDistanceX > tickDistanceY){
	    		  tickDistanceY = tickDistanceY/-tickDistanceX; 
	    		  tickDistanceX = tickDistanceX/-tickDistanceX;
			 }else if(tickDistanceY > -tickDistanceX){    
	    		  tickDistanceX = tickDistanceX/tickDistanceY;	
	    		  tickDistanceY = tickDistanceY/tickDistanceY;	      	   	    	    	 
			 } 			 
		 } else{ // + + 2루틴
			if(tickDistanceX > tickDistanceY){
		    	  tickDistanceY = tickDistanceY/tickDistanceX;	    	 
		    	  tickDistanceX = tickDistanceX/tickDistanceX;
		    } else if(tickDistanceY > tickDistanceX){	    	
		    	  tickDistanceX = tickDistanceX/tickDistanceY;	    	
		    	  tickDistanceY = tickDistanceY/tickDistanceY;
		    } else{
		    	  tickDistanceX = 0;
		    	  tickDistanceY = 0;
		     }	    	   	
		 }		
	    
		  if(fposY_Acc2 < 4) {fposY_Acc2 = fposY_Acc2 * 1.05f;
		  }else{fposY_Acc2 = fposY_Acc2 * 1.2f;}
			
		  move_x = tickDistanceX * fposY_Acc2;
		  move_y = tickDistanceY * fposY_Acc2;
			 
		  posX_Text_ComboReward += move_x;
		  posY_Text_ComboReward += move_y;
		   	     	      	    	
		  // An axis counts as reached once the position is at or below the target value on that
		  // axis; the flag then stays true even if later steps pass it.
		  if(posX_Text_ComboReward <= Global.O().posSilverX) bReachedX = true; 
		  if(posY_Text_ComboReward  <= Global.O().posSilverY)  bReachedY = true; 		    
	}
	
    public void goToTarget_Gold(){
		// Same routine as goToTarget_Silver, aimed at the gold counter position and sharing the
		// same speed field.
		tickDistanceX = Global.O().posGoldX - posX_Text_ComboReward;
		tickDistanceY = Global.O().posGoldY- posY_Text_ComboReward;		
		
		if(tickDistanceX < 0 &&  tickDistanceY < 0){   //4 루틴
	    	  if(-tickDistanceX > -tickDistanceY){
	    		  tickDistanceY = tickDistanceY/-tickDistanceX;	    	
	    		  tickDistanceX = tickDistanceX/-tickDistanceX;	    	 	    		  
	    	  }else if(-tickDistanceY > -tickDistanceX){
	    		  tickDistanceX = tickDistanceX/-tickDistanceY;	    
	    		  tickDistanceY = tickDistanceY/-tickDistanceY;	    	   		 
	    	 }	    	 
		} else if(tickDistanceY < 0 && tickDistanceX > 0){   //1 루틴
			if(-tickDistanceY > tickDistanceX){
	    		  tickDistanceX = tickDistanceX/-tickDistanceY;	    		 
	    		  tickDistanceY = tickDistanceY/-tickDistanceY;
			 }else if(tickDistanceX > -tickDistanceY){	    
		    	  tickDistanceY = tickDistanceY/tickDistanceX;	    	 
	    	 	  tickDistanceX = tickDistanceX/tickDistanceX;
		     } 
		} else if(tickDistanceX < 0 && tickDistanceY > 0){   //3 루틴
			if(-tickDistanceX > tickDistanceY){
	    		  tickDistanceY = tickDistanceY/-tickDistanceX;
	    		  tickDistanceX = tickDistanceX/-tickDistanceX;
			 }else if(tickDistanceY > -tickDistanceX){    
	    		  tickDistanceX = tickDistanceX/tickDistanceY;	
	    		  tickDistanceY = tickDistanceY/tickDistanceY;	      	   	    	    	
			 } 			 
	     } else{ // + + 2루틴
			if(tickDistanceX > tickDistanceY){
		    	  tickDistanceY = tickDistanceY/tickDistanceX;	    	 
		    	  tickDistanceX = tickDistanceX/tickDistanceX;
		    } else if(tickDistanceY > tickDistanceX){	    	
		    	  tickDistanceX = tickDistanceX/tickDistanceY;	    	
		    	  tickDistanceY = tickDistanceY/tickDistanceY;
		    } else{
		    	  tickDistanceX = 0;
		    	  tickDistanceY = 0;
		     }	    	   	
		 }	
		
		  if(fposY_Acc2 < 4) {fposY_Acc2 = fposY_Acc2 * 1.05f;
		  }else{fposY_Acc2 = fposY_Acc2 * 1.2f;}
				
		  move_x = tickDistanceX * fposY_Acc2;
		  move_y = tickDistanceY * fposY_Acc2;
				 
		  posX_Text_ComboReward += move_x;
		  posY_Text_ComboReward  += move_y;
				   	     	      	    	
		  if(posX_Text_ComboReward <= Global.O().posGoldX) bReachedX = true; 
		  if(posY_Text_ComboReward  <= Global.O().posGoldY)  bReachedY = true; 
	}
    
	@Override
	public void setInit() {
		
	}

	@Override
	public boolean addDamage(float friendlyDamage) {
		// Coins take no damage; this always returns false.
		return false;
	}

	@Override
	public float getDamage() {
		return 0;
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
	public void recycleMembers() {		
	}

	
	@Override
	public float GlobalX(float xLayout){
		// Converts layout units to pixels with Global's horizontal scale dw; GlobalY does the same
		// with dh.
		return xLayout*Global.O().dw;		
	}
	
	@Override
	public float GlobalY(float yLayout){
		return yLayout*Global.O().dh;		
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		// No information array is provided; callers get null.
		return null;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// No bitmaps are listed for recycling.
		int[] iRecycleArr = {};
		return iRecycleArr;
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
