/*
 * A sell-icon button for the configure screen that slides into and out of view with a bounce, and
 * accepts touches only in mode 3333030. Like the plant button, it scales coordinates by Global's
 * dw and dh, builds one collision rectangle and starts at raw y -1000, and setAction picks a slide
 * that onUpdate advances by FrameSecN. Unlike it, onUpdate never re-anchors the position, so the
 * button stays wherever the last slide left it. bCanShow is raised by onDraw only while the icon
 * is being drawn, and touches raise bPressed, which swaps the bitmap for a fixed number of
 * updates.
 */
package spring.sweetgarden.configure.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ConfigureSellBtn implements TSObjectInterface {
	public static final String TAG = "TSObject";	
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();		
		
	private float posX = 0.0f;
	private float posY = 0.0f;
	private float fWidth = 0.0f;
	private float fHeight = 0.0f;
	/**
	 * Rest and hidden y of the slide: 405 and 480 design units times dh, for example 810 and 960
	 * pixels at dh 2.
	 */
	private float posYin = 0.0f;
	private float posYout = 0.0f;
	
	private int iLayer = 0;
	private int iPressCnt = 0;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	private boolean bPressed = false;
	/**
	 * Raised by onDraw only when the icon is drawn, and never cleared in this class; until then
	 * every touch is refused.
	 */
	private boolean bCanShow = false;
	
	private int ACTION = 0;
	/**
	 * 0 means no slide is running; onUpdate uses it to detect the first frame of a slide.
	 */
	private float aimPosY = 0.0f;
	private float aniAcc = 0.0f;
	private boolean bImageSwitch = false;
	
	private BounceInterpolator bip = new BounceInterpolator();
	
	private int iImage = spring.sweetgarden.R.drawable.icon_sell;
	private int iImagePressed = spring.sweetgarden.R.drawable.icon_sell_pressed;
	
	
	public TSO_ConfigureSellBtn(float posX, float posY) {
		super();
		this.fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		this.fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		this.posX = GlobalX(posX);
		this.posY = GlobalY(posY);		
		posYin = GlobalY(405.0f);
		posYout = GlobalY(480.0f);
		// The rectangle covers the bitmap plus 10 design units to the right and 40 below.
		addCollisionRectBoundary(this.posX, this.posY, this.posX + fWidth + GlobalX(10.0f), this.posY + fHeight + GlobalY(40.0f), GlobalX(-10.0f), GlobalY(-20.0f));
				
		setLayer(10);
		bTouchable = true;
		
		// Raw pixels; with no re-anchoring in onUpdate, the button and its rectangle stay at -1000
		// until a slide-in starts.
		setY(-1000, false);
	}
	

	
	/////////////////////////////////////////////////////////////
	// COLLISION
	/////////////////////////////////////////////////////////////
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float ptoF, float btoF){
		RectBoundary RB = new RectBoundary(left, top, right, bottom, ptoF, btoF);
		arRBoundary.add(RB);
	}
	public void addCollisionCircleBoundary(float cenX, float cenY, float radius, float ptoF, float btoF){
		CircleBoundary CB = new CircleBoundary(cenX, cenY, radius, ptoF, btoF);
		arCBoundary.add(CB);
	}
	public void setLayer(int layer) {
		iLayer = layer;
	}
	
	
	
	/////////////////////////////////////////////////////////////
	// GETTER
	/////////////////////////////////////////////////////////////
	@Override public int getAction() { return ACTION; }
	@Override public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	@Override public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }	
	@Override public int getID1() { return 4444010; }
	@Override public int getID2() { return 5555130; }
	@Override public int getLayer() { return iLayer; }
	@Override public int[] getRecycleBitmapArr() { return new int[0]; };
	@Override public boolean getTouchable() { return bTouchable; }
	
	@Override public float getImageBottom() { return 0; }
	@Override public float getDamage() { return 0; }
	@Override public boolean getDie() { return false; }
	@Override public float[] getInformation() { return null; }
	
	
	
	//////////////////////////////////////////////
	// RETURN
	//////////////////////////////////////////////	
	
	@Override
	public boolean checkTouchCollision(float x, float y, int pid) {
		// Checked before logging, so no log line appears until the icon has been drawn once.
		if(!bCanShow) return false;
		TSLog.v("CHECK", this, "TOUCHED!!");
		if(Global.O().CONFIGUREMODE == 3333030){
			// Every boundary is tested with no early exit; bTouched is cleared before returning
			// true, so each call starts fresh.
			for(int i=0; i<arRBoundary.size(); i++){
				if(arRBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;
			}
			for(int i=0; i<arCBoundary.size(); i++){
				if(arCBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;
			}
			
			if(bTouched) {
				bTouched = false;
				bPressed = true;
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns at the first own rectangle that hits r or own circle that hits c; with no circles
	 * added, only r is tested.
	 */
	@Override
	public boolean checkCollision(RectBoundary r, CircleBoundary c) {
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(r)) return true;
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(c)) return true;
		}
		return false;
	}
	/**
	 * Rectangles are paired only with rectangles and circles only with circles, ending at the
	 * first hit.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rArr, ArrayList<CircleBoundary> cArr) {
		for(int i =0; i<arRBoundary.size(); i++){
			for(int j=0; j<rArr.size(); j++){
				if(arRBoundary.get(i).CheckCollision(rArr.get(j))) return true; 
			}
		}
		
		for(int i =0; i<arCBoundary.size(); i++){
			for(int j=0; j<cArr.size(); j++){
				if(arCBoundary.get(i).CheckCollision(cArr.get(j))) return true; 
			}
		}
		
		return false;
	}
	
	

	

	/////////////////////////////////////////////////////////////
	// SETTER
	/////////////////////////////////////////////////////////////	
	@Override public void setInit() {	}
	
	
	
	
	/////////////////////////////////////////////////////////////
	// DRAW
	/////////////////////////////////////////////////////////////
	@Override public void recycleMembers() {	}

	@Override
	public void onUpdate(float DeltaTime) {
		switch(ACTION){
		// slide in from posYout to posYin
		case 921010:
			// Non-short-circuit OR: starts when idle or when interrupting a slide-out, snapping to
			// posYout first.
			if(aimPosY == 0 | bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosY = posYin - posYout;
				setY(posYout, false);
			}
			// Only the drawn y moves, not the rectangle. With dh 2, aimPosY is -150, so y runs
			// from 960 at progress 0 to 810 at progress 1, bouncing near the end.
			posY = posYout + aimPosY * bip.getInterpolation(aniAcc);
			// The slide ends on the first update after progress reaches 1; at a FrameSecN of 0.05
			// that is about 20 updates.
			if(aniAcc>=1.0f) {
				bComeDoing = false;
				bImageSwitch = true;
				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;
				// Puts the button and its rectangle top at posYin, where they stay until the next
				// slide.
				setY(posYin, false);
			}
			else aniAcc = aniAcc + Global.O().FrameSecN;
			break;
		// slide out from posYin to posYout, then hide
		case 921030:
			if(aimPosY == 0 | bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc = 0;
				aimPosY = posYout - posYin;
				// The rectangle top jumps to raw 1000 pixels at the start while the drawn y keeps
				// animating.
				setY(1000, false);
			}
			posY = posYin + aimPosY * bip.getInterpolation(aniAcc);
			if(aniAcc>=1.0f) {
				bGoneDoing = false;
				bImageSwitch = false;
				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;
				// Final rest after a slide-out: the drawn y and rectangle top both stay at raw
				// 1000 pixels until a slide-in starts.
				setY(1000, false);
			}
			else aniAcc = aniAcc + Global.O().FrameSecN;
			break;
		}
		
		// Keeps bPressed true for 11 updates after a press and clears it on the 12th; a second
		// press during the count does not restart it.
		if(bPressed){
			if(iPressCnt <= 10) iPressCnt ++;
			else {
				iPressCnt = 0;
				bPressed = false;
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas, float DeltaTime) {
		// Only this mode with a selected plant ID draws anything; every other case draws nothing
		// and leaves bCanShow as it was.
		if(Global.O().CONFIGUREMODE == 3333030 && Global.O().getConfigureBoxPlantID() != -1){
			if(bImageSwitch) {
				// Placed inside the bImageSwitch test, so touches open up only once a slide has
				// started and been drawn.
				bCanShow = true;
				if(!bPressed)
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
				else
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	

	
	
	
	/**
	 * Only the two slide values are stored, and any other ID is ignored; repeating the running
	 * value does not restart the slide.
	 */
	@Override
	public void setAction(int ACTID) {
		switch(ACTID){
		case 921010: this.ACTION = 921010; break;
		case 921030: this.ACTION = 921030; break;
		}
	}
	
	@Override
	public void setX(float x, boolean d) {
		// With d true, x is scaled by dw, otherwise it is taken as pixels; circle centres sit half
		// the bitmap width right of the new left.
		if(d) this.posX = x * Global.O().dw;
		else this.posX = x;			
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	@Override
	public void setY(float y, boolean d) {
		// Same rule with dh; circle centres sit half the bitmap height below the new top.
		if(d) this.posY = y * Global.O().dh;
		else this.posY = y;	
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}	
	@Override
	public void addX(float x, boolean d) {
		// A relative move: with d true and dw 1.5, x 10 shifts the button 15 pixels, and the
		// boundaries follow as in setX.
		if(d) this.posX = posX + x * Global.O().dw;
		else this.posX = posX + x;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	@Override
	public void addY(float y, boolean d) {		
		if(d) this.posY = posY + y * Global.O().dh;
		else this.posY = posY + y;
		
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	@Override
	public float GlobalX(float x) {
		return x * Global.O().dw;
	}
	@Override
	public float GlobalY(float y) {
		return y * Global.O().dh;
	}
	

	
	@Override public void empty1() {}
	@Override public void empty2() {}
	@Override public void empty3() {}
	@Override public void empty4() {}
	@Override public void empty5() {}
	@Override public void empty6() {}
	@Override
	public boolean addDamage(float dmg) {
		return false;
	}
}
