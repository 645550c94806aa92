/*
 * A full-screen manual image that appears centred when setAction is given a drawable id. It is
 * dismissed by a touch inside it or by the special pointCnt value 10000, which plays a button
 * sound and recycles the bitmap. Most other interface methods do nothing or return neutral values,
 * and onDraw draws only while bGone is false.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.os.Handler;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSO_MiniManual implements TSObjectInterface{
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	float posX, posY, fWidth, fHeight;
	/**
	 * A value of -1 means no image is loaded; it is reset to -1 on dismissal.
	 */
	int iImage=-1;
	/**
	 * Starts true, so nothing is drawn or touchable until an image is set.
	 */
	public boolean bGone=true;
	public Handler mHandler;
	
	public void setAdHandler(Handler Handler){ this.mHandler=Handler; }
	
	@Override
	public void setInit(){}

	@Override
	public void setX(float posX, boolean bGlobal){}

	@Override
	public void setY(float posY, boolean bGlobal){}

	@Override
	public void setAction(int iAction){
		// When an image is already held, this call only recycles that bitmap and leaves iImage and
		// bGone unchanged. A new image is loaded only after iImage has been returned to -1 by a
		// dismissal.
		if (this.iImage!=-1){ BitmapManagerOld.O().recycleBitmap(this.iImage); }
		else if(this.iImage!=iAction){
			this.iImage=iAction;
			fWidth = BitmapManagerOld.O().getBitmapWidth(this.iImage); fHeight = BitmapManagerOld.O().getBitmapHeight(this.iImage);
			// Centres the image on an 800x480 base screen scaled by dw/dh. For example, with
			// dw=1.5 and a 300-pixel-wide bitmap, posX = 1200/2 - 150 = 450.
			posX = GlobalX(800.0f)/2-fWidth/2; posY = GlobalY(480.0f)/2-fHeight/2;
			bGone=false;
			// The hit rectangle is created only for the first image shown and is then kept for
			// later images.
			if (arRBoundary.size()==0){
				RectBoundary rb = new RectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0f, 0f);
				arRBoundary.add(rb);
			}
		}
	}
		
	@Override
	public void addX(float amountX, boolean bGlobal){}
	
	@Override
	public void addY(float amountY, boolean bGlobal){}

	@Override
	public int getAction() {return 0;}
	
	@Override
	public int getID1() { return(0); }
	@Override
	public int getID2() { return(0); }

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return null; }
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return null; }
	@Override
	public int getLayer(){ return 0; }
	@Override
	public float getImageBottom(){ return 0; }
	
	@Override
	public boolean getTouchable(){ return false; }
	
	@Override
	public boolean addDamage(float dmg){ return false; }
	
	@Override
	public float getDamage() { return 0f; }
	@Override
	public boolean getDie() { return false; }
	@Override
	public int[] getRecycleBitmapArr() { return null; }
	@Override
	public float[] getInformation() { return null; }
	
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb){ return false; }
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrRb, ArrayList<CircleBoundary> arrCb){
		return false;
	}
	
	@Override
	public void onUpdate(float elapsedTime) {}
	
	@Override
	public void onDraw(Canvas canvas, float elapsedTime) {
		if (bGone==false) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
	}
	
	@Override
	public void recycleMembers() {}
	
	@Override
	public boolean checkTouchCollision(float touchX, float touchY, int pointCnt){
		if (bGone==false){
			// The boundary at index 0 exists whenever bGone is false, because setAction creates it
			// before clearing bGone. A pointCnt of 10000 dismisses the image regardless of where
			// the touch lands.
			if (arRBoundary.get(0).CheckTouchCollision(touchX, touchY)==true||pointCnt==10000){
				MediaManager.O().playSound(R.raw.sound_push_button);
				bGone=true;
				BitmapManagerOld.O().recycleBitmap(iImage);
				iImage=-1;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public float GlobalX(float posX){ return posX*Global.O().dw; }

	@Override
	public float GlobalY(float posY){ return posY*Global.O().dh; }
	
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
}
