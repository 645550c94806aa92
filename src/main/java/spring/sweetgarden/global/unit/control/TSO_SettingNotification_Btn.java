/*
 * A settings toggle button that draws one of two bitmaps depending on Global's notification flag,
 * and reports touches through a single rectangle hit box. The constructor takes a parent origin,
 * adds resolution-scaled offsets to it, and builds the rectangle from the "on" bitmap's size.
 * Every onDraw re-reads the Global flag, so the button keeps no toggle state of its own.
 * checkTouchCollision only reports whether a point falls inside a boundary, and getID2 returns the
 * fixed code 1789045, which TSO_SettingPanel's touch switch maps to the notification popup text.
 */
package spring.sweetgarden.global.unit.control;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SettingNotification_Btn implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	/**
	 * Holds exactly one rectangle after construction; the circle list stays empty unless
	 * addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary>	 		arRBoundary 		= new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>  		arCBoundary 		= new ArrayList<CircleBoundary>();
	
	private float posX 				= 0.0F;
	private float posY 				= 0.0F;
	private float fWidth 			= 0.0F;
	private float fHeight 			= 0.0F;
	private int iLayer 				= 0;
	private boolean bTouchable 		= false;
	private boolean bTouched 		= false;
	private boolean bImageSwitch	= false;
	/**
	 * Drawn while Global reports notifications on; iImagePressed is drawn while they are off.
	 */
	private int iImage				= R.drawable.setting_notify_on;
	private int iImagePressed		= R.drawable.setting_notify_off;
	
	//---------------------------------------------------------------------------------------//
	//                                         생성자
	//---------------------------------------------------------------------------------------//
	public TSO_SettingNotification_Btn(float x, float y) 
	{
		// 이미지 크기
		fWidth 		= BitmapManagerOld.O().getBitmapWidth(iImage);
		// Both hit-box dimensions come from the "on" bitmap.
		fHeight 	= BitmapManagerOld.O().getBitmapHeight(iImage);	
		
		// 위치 set
		this.posX = x + GlobalX(202);
		// Offsets are in base-resolution units and are scaled by dw/dh: with dw = 1.5 and x = 100,
		// posX = 100 + 303 = 403.
		this.posY = y + GlobalY(80);
		
		// Nothing in this class clears this flag, so onDraw draws on every call once the button is
		// constructed.
		bImageSwitch = true;
		
		// 충돌정보 set
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
		
		// layer
		setLayer(5);
		
		// 터치가능 set
		bTouchable = true;
	}
	
	//---------------------------------------------------------------------------------------//
	//                               충돌영역 추가 ( 사각형 )
	//---------------------------------------------------------------------------------------//
	public void addCollisionRectBoundary(float l, float t, float r, float b, float RefX, float RefY) {
		// Global 좌표꺼임
    	RectBoundary CR = new RectBoundary(l, t, r, b, RefX, RefY);
    	arRBoundary.add(CR);
    }
	
	//---------------------------------------------------------------------------------------//
	//                               충돌영역 추가 ( 원 )
	//---------------------------------------------------------------------------------------//
    public void addCollisionCircleBoundary(float cx, float cy, float radius, float RefX, float RefY) {
    	// Global 좌표꺼임
    	CircleBoundary CC = new CircleBoundary(cx, cy, radius, RefX, RefY);
    	arCBoundary.add(CC);
    }
    
    //---------------------------------------------------------------------------------------//
  	//                               Layer 설정
  	//---------------------------------------------------------------------------------------//
  	public void setLayer(int i) {
  		this.iLayer = i;
  	}
  	
  	//---------------------------------------------------------------------------------------//
   	//                             getter, setter
   	//---------------------------------------------------------------------------------------//
  	
   	public ArrayList<RectBoundary> getRBoundaryArr() {
   		return this.arRBoundary;
   	}
   	
   	public ArrayList<CircleBoundary> getCBoundaryArr() {
   		return this.arCBoundary;
   	}
   	
   	public int getLayer() {
  		return this.iLayer;
  	}
   	
   	public boolean getTouchable() {
  		return this.bTouchable;
  	}
   	
   	public int[] getRecycleBitmapArr() {
   		return new int[0];
   	}
   	
   	//---------------------------------------------------------------------------------------//
   	//                               메모리회수
   	//---------------------------------------------------------------------------------------//
   	// blank
   	
   	@Override
	public void recycleMembers() {
	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                                 Touch 충돌검사
  	//---------------------------------------------------------------------------------------//
  	public boolean checkTouchCollision(float mx, float my, int iCheckType) {
  		// rectboundary
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			// Every boundary is tested with no early exit, and any single hit is enough to set
  			// bTouched.
  			if (arRBoundary.get(i).CheckTouchCollision(mx, my) == true) {
  				bTouched = true;
  	    	}
  		}
  		
  		// circleboundary
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  			if (arCBoundary.get(i).CheckTouchCollision(mx, my) == true) {
  				bTouched = true;
  			}
  		}
  			
  		// touched & touchable check
  		if (bTouched == true) {
    		// The flag is cleared before returning so a hit never carries into the next call;
    		// neither iCheckType nor bTouchable affects the result.
    		bTouched = false;
    		return true;
  			
  		} else {
  			return false;
  		}
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              충돌검사 (바운더리 하나만)
  	//---------------------------------------------------------------------------------------//
  	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
  		// Returns on the first hit; rectangles are compared only with RB and circles only with CB,
  		// so rectangles and circles are never tested against each other.
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			if (arRBoundary.get(i).CheckCollision(RB) == true) {
  				return true;
  			}
  		}
  		
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  			if (arCBoundary.get(i).CheckCollision(CB) == true) {
  				return true;
  			}
  		}
  		
  		return false;
  	}
  	
  	//---------------------------------------------------------------------------------------//
	//                               충돌검사 (배열형)
	//---------------------------------------------------------------------------------------//
  	 public boolean checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
    	 
		// Tests every own rectangle against every rectangle in arRB, then every own circle against
		// every circle in arCB, and stops at the first overlap.
		for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		 
			for ( int j = 0; j < arRB.size(); j++ ) {
				if (arRBoundary.get(i).CheckCollision(arRB.get(j)) == true) {
					return true;
				}
    		}
    	 }
    	 
    	 for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		 
    		 for ( int j = 0; j < arCB.size(); j++ ) {
 	    		if (arCBoundary.get(i).CheckCollision(arCB.get(j)) == true) {
 	    			return true;
 	    		}
 	    	}
     	 }
    	 
    	 return false;
	}
  	 
	//---------------------------------------------------------------------------------------//
  	//                              init
  	//---------------------------------------------------------------------------------------//
  	// blank
	@Override
	public void setInit() 
	{
	}
	
	//---------------------------------------------------------------------------------------//
  	//                              onUpdate
  	//---------------------------------------------------------------------------------------//
  	public void onUpdate(float dt) 
  	{
  		// blank
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              onDraw
  	//---------------------------------------------------------------------------------------//
  	public void onDraw(Canvas canvas, float dt) 
  	{
  		// The bitmap is chosen on each frame, so a change to the Global setting appears on the
  		// next draw without notifying the button.
  		if (bImageSwitch)
  		{
  			if ( Global.O().getNotificationOn() )
  			{
  				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), this.posX, this.posY, null);
  				
  			}
  			else
  			{
  				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), this.posX, this.posY, null);
  			}
  		}
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              좌표 지정 ( Set X, Y )
  	//---------------------------------------------------------------------------------------//
  	public void setX(float x, boolean bResolution) {	
  		if (bResolution) {
  			// With bResolution set, x is in base units: dw = 2 and x = 50 give posX = 100.
  			this.posX = Global.O().dw * x;
  		} else {
  			this.posX = x;
  		}
  		
  		// 충돌영역 랙트 셋
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			// Only the left edge is pushed to each rectangle; circles are re-centred at posX plus
  			// half the bitmap width.
  			arRBoundary.get(i).setLeft(this.posX);
  		}
  		
  		// 충돌영여 서클 셋
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  	    	arCBoundary.get(i).setX(this.posX + (this.fWidth / 2.0F));
  	    }
  	}
  	
  	public void setY(float y, boolean bResolution) {
  		if (bResolution) {
  			this.posY = Global.O().dh * y;
  		} else {
  			this.posY = y;
  		}
    	
  		// 충돌영역 랙트 셋
    	for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		arRBoundary.get(i).setTop(this.posY);
    	}
  		
    	// 충돌영역 서클 셋
    	for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		arCBoundary.get(i).setY(this.posY + (fHeight / 2.0F));
    	}
    }
  	
  	//---------------------------------------------------------------------------------------//
  	//                              좌표 변경 ( Add X, Y )
  	//---------------------------------------------------------------------------------------//
  	public void addX(float x, boolean bResolution) {	
  			
  		if (bResolution) {
  			// Moves by a delta, then pushes the resulting absolute position to the boundaries, the
  			// same way setX does.
  			this.posX += Global.O().dw * x;
  		} else {
  			this.posX += x;
  		}
  		
  		// 충돌영역 랙트 셋
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			arRBoundary.get(i).setLeft(this.posX);
  		}
  		
  		// 충돌영여 서클 셋
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  	    	arCBoundary.get(i).setX(this.posX + (this.fWidth / 2.0F));
  	    }
  	}
  	
  	public void addY(float y, boolean bResolution) {
  		
  		if (bResolution) {
  			this.posY += Global.O().dh * y;
  		} else {
  			this.posY += y;
  		}
    	
  		// 충돌영역 랙트 셋
    	for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		arRBoundary.get(i).setTop(this.posY);
    	}
  		
    	// 충돌영역 서클 셋
    	for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		arCBoundary.get(i).setY(this.posY + (fHeight / 2.0F));
    	}
    }
  	
  	//---------------------------------------------------------------------------------------//
  	//                              해상도 변경 대응
  	//---------------------------------------------------------------------------------------//
  	public float GlobalX(float x) {
  		// Converts a base-resolution length to screen pixels with the global horizontal scale;
  		// GlobalY does the same with dh.
  		return ( Global.O().dw * x );
  	}
  	
  	public float GlobalY(float y) {
  		return ( Global.O().dh * y );
  	}
  	
	@Override
	public void setAction(int i) {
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
	public int getID1() {
		// The only identifying value that differs from zero is getID2's code.
		return 0;
	}

	@Override
	public int getID2() {
		// Fixed code for this button; TSO_SettingPanel's case 1789045 selects the notification
		// on/off text for it.
		return 1789045;
	}

	@Override
	public float getDamage() {
		return 0.0F;
	}

	@Override
	public float[] getInformation() {
		// Returns null, not an empty array, so callers must check before indexing.
		return null;
	}

	@Override
	public boolean addDamage(float x) 
	{
		return false;
	}
	
	@Override
	public boolean getDie() 
	{
		return false;
	}
	@Override
	public int getAction() {
		return 0;
	}
	
	public float getImageBottom()
	{
		return 0;
	}
}
