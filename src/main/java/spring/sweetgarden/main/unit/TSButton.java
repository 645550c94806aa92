/*
 * Draws a fixed back-icon button and reports hits against its boundary lists. The constructor
 * reads the bitmap size and scales the given position through GlobalX/GlobalY. It then adds one
 * enlarged rectangle and calls setX/setY, which moves that rectangle to the button's place. From
 * then on setX/setY/addX/addY keep posX/posY and every stored boundary in step, and onDraw paints
 * at posX/posY. checkTouchCollision only answers whether a touch point hit and changes no visible
 * state, so any reaction belongs to the caller.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSButton implements TSObjectInterface{
	private static final String TAG = "TSObject";

	// 클레스 공통
	private float posX, posY; 	// 이미지의 위치
	/**
	 * Holds whatever setAction last stored; getAction returns it unchanged, starting at 0.
	 */
	private int ACTION = 0;
	
	// 사각형 충돌체크용
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();

	// 원형 충돌체크용
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	// 터치명령 처리용
	private boolean bTouched = false;

		
	// 겟세트 함수 용 없는 것은 getter and setter안에서 쓰려고 선언합니다.
	private float fWidth;// 가로 크기 읽기
	/**
	 * Bitmap size in pixels, read once in the constructor; setX/setY/addX/addY use half of each to
	 * place circle centres.
	 */
	private float fHeight;// 세로크기 읽기
		
	// 사용클레스 전용
	private boolean bImageSwitch = true;		// 커스텀 ON OFF용
	
	// ON,OFF,눌렀을떄 처리
	private boolean bPressed = false;
	private int iImage = 0;
	private int iImagePressed = 0;
	
	/**
	 * setPosX/setPosY are unscaled units and are converted with GlobalX/GlobalY before use.
	 */
	public TSButton(float setPosX, float setPosY, int i) {

		iImage = R.drawable.icon_back;
		iImagePressed = R.drawable.icon_back_pressed;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);			
		posX = GlobalX(setPosX);
		posY = GlobalY(setPosY);

		// The rect is added before setX/setY run, because those calls only move boundaries already
		// in the lists. Its right and bottom are 10 scaled units past the bitmap size, with
		// offsets of minus 5 scaled units. With dw 2 and a 100-pixel-wide bitmap, right is 120 and
		// offsetX is -10.
		this.addCollisionRectBoundary(0,0,fWidth + GlobalX(10),fHeight+ GlobalY(10),-GlobalX(5),-GlobalY(5));
		// bRatio is false here because posX/posY were already scaled above, so they are not
		// multiplied twice.
		setX(posX, false);
		setY(posY, false);
	}

	public void setLayer(int i) {
	
		
	}

	@Override
	public boolean getDie() {
		return false;
	}


	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY) {
		RectBoundary rb = new RectBoundary(left, top, right, bottom, offsetX, offsetY);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float offsetX, float offsetY, float radius, float xMargin, float yMargin) {
		CircleBoundary cb = new CircleBoundary(offsetX, offsetY, radius, xMargin, yMargin);
		arCBoundary.add(cb);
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
	public void setAction(int ACTION)
	{	
		this.ACTION = ACTION;
	}
		
	@Override
	public int getAction()
	{
		return this.ACTION;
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
	public boolean getTouchable() {
		
		return true;// getTouchable메소드로 터치허용할지 대할지 결정합니다.
	}

	@Override
	public void setInit() {


	}

	@Override
	public boolean checkTouchCollision(float fMoveX, float fMoveY , int fTh) {
			
			// Every rectangle and then every circle is tested with no early exit; any single hit
			// sets bTouched.
			int iSize = arRBoundary.size();
	        for (int i = 0; i < iSize; i++) {
	        	if (arRBoundary.get(i).CheckTouchCollision(fMoveX, fMoveY)) {
	                bTouched = true;
                }
            }
			
			iSize = arCBoundary.size();
	        for (int i = 0; i < iSize; i++) {
                if (arCBoundary.get(i).CheckTouchCollision(fMoveX, fMoveY)) {
                    bTouched = true;
                }
            }
        
	        if(bTouched){
	        	
	        	// bTouched is cleared before returning so a hit never carries over into the next
	        	// call.
	        	bTouched = false;
                return true;
            } else {
                return false;
            }
	}
	
	@Override
	public boolean checkCollision(RectBoundary compareRect, CircleBoundary compareCircle) {

            int iSize;
            // A null argument skips that shape kind. Rectangles are compared only with rectangles
            // and circles only with circles, and the first overlap returns true.
            if(compareRect != null){
            iSize = arRBoundary.size();
            for (int i = 0; i < iSize; i++) {
                if (arRBoundary.get(i).CheckCollision(compareRect)) {
                    return true;
                }
            }
    		}
            if(compareCircle != null){
            iSize = arCBoundary.size();
            for (int i = 0; i < iSize; i++) {
                if (arCBoundary.get(i).CheckCollision(compareCircle)) {
                    return true;
                }
            }
    		}
            return false;
	}
	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> compareRect, ArrayList<CircleBoundary> compareCircle) {

		 int iSize;
         int iSize2;
        // Each own rectangle is tested against each given rectangle, then each own circle against
        // each given circle. With 1 own rect and 3 given ones, up to 3 checks run before moving on
        // to circles.
        if(compareRect != null){
		 iSize = arRBoundary.size();
         for (int i = 0; i < iSize; i++) {
        	 iSize2 = compareRect.size();
        	 for(int j = 0;j < iSize2;j++){
				 if (arRBoundary.get(i).CheckCollision(compareRect.get(j))) {
				     return true;
				     }
			 	}
         	}
		}
		if(compareCircle != null){
		 iSize = arCBoundary.size();
		 for (int i = 0; i < iSize; i++) {
			 iSize2 = compareCircle.size();
	    	 for(int j = 0;j < iSize2;j++){
				 if (arCBoundary.get(i).CheckCollision(compareCircle.get(j))) {
				     return true;
				     }
			 	}
		 	}
		}
		return false;
}
	
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public void recycleMembers() {

	}

	@Override
	public float getImageBottom() {
		
		return 0;
	}

	@Override
	public void onDraw(Canvas canvas, float fRadianAngle) {

		// With bImageSwitch false nothing is drawn; otherwise the bitmap's top-left corner sits at
		// posX/posY.
		if(bImageSwitch){
			if (bPressed == false) { //일반모드 그리기
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true),posX,posY, null);
			}else{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true),posX,posY, null);
			}
	    }
	}

	@Override
	public void onUpdate(float fUpdateTime) {

	}

	@Override
	public float GlobalX(float floatSize) {
		// Turns a unit size into pixels by multiplying with Global.O().dw; dw 1.5 and size 10 give
		// 15.
		return Global.O().dw * floatSize;
	}

	@Override
	public float GlobalY(float floatSize) {
		return Global.O().dh * floatSize;
	}

	@Override
	public float[] getInformation() {
		
		return null;
	}

	@Override
	public int getLayer() {

		return 0;
	}

	@Override
	public void setX(float x, boolean bRatio) {
		
		
		// bRatio true means x is in unscaled units and is multiplied by dw, as GlobalX does; false
		// takes x as pixels.
		if (bRatio == true) {
			posX = x*Global.O().dw;
		}else{
			posX = x;
		}
		// Rectangles get their left edge set to posX and circles their centre x set to posX plus
		// half the width, so hit areas follow the drawn bitmap.
		int iSize = arRBoundary.size();  
        for (int i = 0; i < iSize; i++) {
        			arRBoundary.get(i).setLeft(posX);
            
        }
        iSize = arCBoundary.size();  
        for (int i = 0; i < iSize; i++) {
                	arCBoundary.get(i).setX(posX + fWidth / 2);
            
        }
		
	}


	@Override
	public void setY(float y, boolean bRatio) {
		
		
		if (bRatio == true) {
			posY = y*Global.O().dh;
		}else{
			posY = y;
		}
		int iSize = arRBoundary.size();  
        for (int i = 0; i < iSize; i++) {
        			arRBoundary.get(i).setTop(posY);
            
        }
        iSize = arCBoundary.size();  
        for (int i = 0; i < iSize; i++) {
                	arCBoundary.get(i).setY(posY + fHeight / 2);
            
        }
		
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
	public void addX(float x, boolean bRatio) {
		if (bRatio == true) {
			// Unlike setX this adds to the current position, then re-applies the same boundary
			// placement; addX(5, true) with dw 2 moves posX by 10.
			posX += x*Global.O().dw;
		}else{
			posX += x;
		}
		int iSize = arRBoundary.size();  
        for (int i = 0; i < iSize; i++) {
        			arRBoundary.get(i).setLeft(posX);
            
        }
        iSize = arCBoundary.size();  
        for (int i = 0; i < iSize; i++) {
                	arCBoundary.get(i).setX(posX + fWidth / 2);
            
        }
	}


	@Override
	public void addY(float y, boolean bRatio) {
		// Same as addX on the vertical axis, using dh and half the height for circle centres.
		if (bRatio == true) {
			posY += y*Global.O().dh;
		}else{
			posY += y;
		}
		int iSize = arRBoundary.size();  
        for (int i = 0; i < iSize; i++) {
        			arRBoundary.get(i).setTop(posY);
            
        }
        iSize = arCBoundary.size();  
        for (int i = 0; i < iSize; i++) {
                	arCBoundary.get(i).setY(posY + fHeight / 2);
            
        }
		
	}

	@Override
	public float getDamage() {
		
		return 0;
	}

	@Override
	public boolean addDamage(float damage) {
		
		return false;
	}	

}
