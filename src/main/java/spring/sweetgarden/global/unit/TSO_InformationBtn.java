/*
 * An information button that slides vertically between a resting position and an off-screen
 * position, and swaps to a pressed bitmap briefly when touched. The game loop is expected to call
 * setAction with one of two action codes, then onUpdate every frame to advance the slide and
 * onDraw to render it. onUpdate eases posY from one end to the other with a DecelerateInterpolator
 * and clears ACTION when finished. checkTouchCollision sets bPressed, which onDraw consumes to
 * show the pressed image for a few draws. Positions are stored already multiplied by Global's
 * dw/dh scale factors.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_InformationBtn implements TSObjectInterface{
	
	private static final String TAG = "TSObject";	
	
	//Default Variable
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * posYin is the resting on-screen Y and posYout the scaled off-screen Y used as the other end
	 * of the slide. The initializer reads Global.O().dh, so Global must be set up before
	 * construction.
	 */
	private float posYin = 0f, posYout=GlobalY(-45.0f), posX=0, posY=0, fWidth=0, fHeight=0;
	
	private int iLayer=0;
	
	private boolean bTouchable=false;
	private boolean bTouched=false;
	
	//Action
	private int ACTION=0;
	
	//Variable for simple Animation
	private int iPressCnt=0;
	/**
	 * Signed distance of the current slide. Zero means no slide is in progress, which onUpdate
	 * uses to detect the first frame of an action.
	 */
	private float aimPosY=0f;
	/**
	 * Animation progress from 0 to 1, advanced by Global.O().FrameSecN per frame and fed to the
	 * interpolator.
	 */
	private float aniAcc=0f;
	/**
	 * bImageSwitch gates all drawing: it is set false when the slide-out finishes, hiding the
	 * button, and true when a slide starts.
	 */
	private boolean bComeDoing=false, bGoneDoing=false, bPressed=false, bImageSwitch=true;
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	
	
	private int iImage=R.drawable.icon_information;
	private int iImagePressed=R.drawable.icon_information_pressed;
	
	public TSO_InformationBtn(float posX, float posY){
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// The constructor takes base coordinates and scales them here, so later setX/setY calls
		// with bGlobal false expect already-scaled values.
		this.posX=GlobalX(posX); this.posY=GlobalY(posY);
		posYin = this.posY;
		// The boundary lists are still empty at this point, so this call only stores posY.
		setY(this.posY, false);
	
		// The touch rectangle is enlarged past the bitmap by 60 scaled units to the right and 20
		// scaled units below.
		addCollisionRectBoundary(this.posX, this.posY, this.posX+fWidth+GlobalX(60.0f), this.posY+fHeight+GlobalY(20.0f), 0f, 0f);	
		setLayer(5);
		bTouchable=true;
	}
	
	
	/*---------------------------------User Define Function Below-----------------------------------*/

	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY){
		RectBoundary rb = new RectBoundary(left, top, right, bottom, offsetX, offsetY);
		arRBoundary.add(rb);
	}

	
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float offsetX, float offsetY){
		CircleBoundary cb = new CircleBoundary(posX, posY, radius, offsetX, offsetY);
		arCBoundary.add(cb);
	}
	
	@Override
	public void empty1(){ }
	
	@Override
	public void empty2(){ }
	
	@Override
	public void empty3(){ }
	
	@Override
	public void empty4(){ }
	
	@Override
	public void empty5(){ }
	
	@Override
	public void empty6(){ }
	
	
	/*---------------------------------User Define Function Above-----------------------------------*/
	
	/*-------------------------------Abstract Function Below-------------------------------*/
	
	@Override
	public void setAction(int iAction) {
		// Only the two known codes are accepted; any other value leaves the current ACTION
		// unchanged.
		switch(iAction){
		case 921010: ACTION=921010; break;
		case 921030: ACTION=921030; break;
		}
	}
	
	//set, get
	@Override
	public void setInit(){};
	public void setLayer(int iLayer){ this.iLayer = iLayer; }
	
	@Override
	public void setX(float posX, boolean bGlobal){
		if (bGlobal==true) this.posX = posX * Global.O().dw; else this.posX = posX;
		
		// Only the left edge of each rect and the centre of each circle follow the new X; circle
		// centres sit half the bitmap width in from posX.
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(this.posX+(fWidth/2));
		}
	}
	
	@Override
	public void setY(float posY, boolean bGlobal){
		if (bGlobal==true) this.posY = posY * Global.O().dh; else this.posY = posY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(this.posY+(fHeight/2));
		}
	}
	
	@Override
	public void addX(float amountX, boolean bGlobal){
		if (bGlobal==true) posX += amountX * Global.O().dw; else posX += amountX;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+(fWidth/2));
		}
	}
	
	@Override
	public void addY(float amountY, boolean bGlobal){
		if (bGlobal==true) posY += amountY * Global.O().dh; else posY += amountY;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+(fHeight/2));
		}
	}
	
	@Override
	public int getAction() {return ACTION;}

	@Override
	public int getID1() { return(1038910); }
	@Override
	public int getID2() { return(1889050); }
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	@Override
	public int getLayer(){ return iLayer; }
	@Override
	public float getImageBottom(){ return 0f; }
	
	@Override
	public boolean getTouchable(){ return bTouchable; }
	
	@Override
	public boolean addDamage(float dmg){ return false; }
	
	@Override
	public float getDamage() { return 0f; }
	@Override
	public boolean getDie() { return false; }
	@Override
	public int[] getRecycleBitmapArr() { return new int[]{ }; }
	@Override
	public float[] getInformation() { return null; }
	
	/**
	 * pointCnt is not used. A hit on any boundary counts, and bTouched is cleared again before
	 * returning so each call reports only its own touch.
	 */
	@Override
	public boolean checkTouchCollision(float touchX, float touchY, int pointCnt){
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY)==true) bTouched=true;
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)==true) bTouched=true;
		}
		// bPressed is picked up by onDraw to show the pressed bitmap.
		if (bTouched==true){ bPressed=true; bTouched=false; return true; }
		return false;
	}
	
	/**
	 * Rect boundaries are tested only against rb and circle boundaries only against cb; there is
	 * no rect-to-circle test.
	 */
	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb){
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(rb)==true) return true;
		}
		
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(cb)==true) return true;
		}
		
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arrRb, ArrayList<CircleBoundary> arrCb){
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<arrRb.size(); j++){
				if(arRBoundary.get(i).CheckCollision(arrRb.get(j))==true) return true;
			}
		}	
		
		for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<arrCb.size(); j++){
				if(arCBoundary.get(i).CheckCollision(arrCb.get(j))==true) return true;
			}
		}
		return false;
	}
	
	@Override
	public void onUpdate(float elapsedTime) {
		switch(ACTION){
		case 921030:
			// A new slide-out starts when none is running or when a slide-in is interrupted. The
			// distance is measured from posYin, so an interrupted slide-in restarts from the
			// resting position.
			if (aimPosY==0||bComeDoing){
				bComeDoing=false; bGoneDoing=true; bImageSwitch=true;
				aniAcc=0; aimPosY=posYout-posYin;
				setY(1000, true);
			}

			// posY is assigned directly while the slide runs, so the boundaries do not follow it
			// until setY is called. Example with dh=1: posYin=400 and posYout=-45 give aimPosY=445
			// for a slide-in. At aniAcc=0.5 the decelerate factor is 1-(1-0.5)^2=0.75, so
			// posY=-45+445*0.75=288.75.
			posY = posYin+aimPosY*dip.getInterpolation(aniAcc);
			if (aniAcc>=1.0f){
				bGoneDoing = false; bImageSwitch=false;
				aimPosY=0; aniAcc=0; ACTION=0;
				setY(1000, true);
			}
			else aniAcc+=Global.O().FrameSecN;
			
			break;
			
		case 921010:
			if (aimPosY==0||bGoneDoing){
				bComeDoing=true; bGoneDoing=false; bImageSwitch=true;
				aniAcc=0; aimPosY=posYin-posYout;
				setY(posYout, false);
			}
			
			posY = posYout+aimPosY*dip.getInterpolation(aniAcc);
			if (aniAcc>=1.0f){
				bComeDoing = false; bImageSwitch=true;
				aimPosY=0; aniAcc=0; ACTION=0;
				// Snaps exactly to the resting Y and moves the boundaries back there, which
				// removes any leftover interpolation error.
				setY(posYin, false);
			}
			else aniAcc+=Global.O().FrameSecN;
		}
	}
	
	@Override
	public void onDraw(Canvas canvas, float elapsedTime) {
		if (bImageSwitch){
			if (bPressed==false) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
				// The counter is checked before it is incremented. The draw that finds 5 still
				// shows the pressed image and then clears bPressed, and the counter restarts from
				// 1 for the next press.
				if (iPressCnt>=5){ bPressed=false; iPressCnt=0; }
				iPressCnt++;
			}
		}
	}
	
	@Override
	public void recycleMembers() {
		
	};

	@Override
	public float GlobalX(float posX){ return posX*Global.O().dw; }

	@Override
	public float GlobalY(float posY){ return posY*Global.O().dh; }
}
