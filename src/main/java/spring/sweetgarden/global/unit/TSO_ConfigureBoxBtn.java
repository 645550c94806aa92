/*
 * A touchable button that slides up and down between two screen heights with a bounce animation
 * and draws a normal or a pressed image. The constructor scales its coordinates by the Global
 * dw/dh factors, registers one rectangular hit box and parks the button at raw y -1000. setAction
 * picks slide-in or slide-out, and onUpdate then advances the animation each frame until progress
 * reaches 1, when ACTION returns to 0. A touch sets bPressed, which onUpdate clears again on the
 * twelfth update afterwards, and onDraw draws the button only while bImageSwitch is set.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ConfigureBoxBtn implements TSObjectInterface{
	private static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary>arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>arCBoundary = new ArrayList<CircleBoundary>();
	
	private float posX = 0;
	private float posY = 0;
	private float fWidth = 0;
	private float fHeight = 0;
	private float posYin = 0;
	private float posYout = 0;
	
	private int iLayer = 0;
	
	private int iPressCnt = 0;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	/**
	 * Set while a slide-in runs, so that a slide-out started in the middle of it restarts from its
	 * own beginning.
	 */
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	private boolean bPressed = false;
	
	/**
	 * 0 means idle; onUpdate only reacts to the two codes that setAction accepts.
	 */
	private int ACTION = 0;
	/**
	 * Signed travel distance of the current slide; 0 means no slide has been set up yet.
	 */
	private float aimPosY = 0;
	/**
	 * Animation progress, from 0 up to at least 1.
	 */
	private float aniAcc = 0;
	private boolean bImageSwitch = false;
	private BounceInterpolator bip = new BounceInterpolator();
	
	private int iImage = R.drawable.icon_box;
	private int iImagePressed = R.drawable.icon_box_pressed;

	
	public TSO_ConfigureBoxBtn(float x, float y) {
		fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.icon_box);
		fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.icon_box);
		
		// Design units times the screen factor, e.g. x 100 with dw 1.5 gives 150 pixels.
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		posYin = GlobalY(405);
		posYout = GlobalY(480);
		// The hit box is 10 units wider and 40 units taller than the image, all scaled; the last
		// two scaled values are passed through as bLeft and bTop.
		addCollisionRectBoundary(posX, posY, posX+fWidth+GlobalX(10), posY+fHeight+GlobalY(40),
				GlobalX(-10), GlobalY(-20));

		setLayer(10);
		bTouchable = true;
		// Raw pixels, unscaled, so the button starts well above the canvas top.
		setY(-1000,false);
	}

	/*****generic Commom Methods****/
	public void addCollisionRectBoundary(float l, float t, float r, float b, float bLeft, float bTop) {
		RectBoundary rb = new RectBoundary(l,t,r,b,bLeft,bTop);
		arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float x, float y, float r,
			float bLeft, float bTop) {
		CircleBoundary cb = new CircleBoundary(x,y,r,bLeft,bTop);
		arCBoundary.add(cb);
	}
	@Override
	public float GlobalX(float val) {
		return val*Global.O().dw;
	}

	@Override
	public float GlobalY(float val) {
		return val*Global.O().dh;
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
	public float getImageBottom() {return 0;}
	public void setLayer(int iMem) {
		iLayer = iMem;
	}
	@Override
	public int getLayer() {
		return iLayer;
	}	
	@Override
	public float getDamage() {return 0;}
	@Override
	public int getAction() {return ACTION;}
	@Override
	public boolean getDie() {return false;}
	@Override
	public boolean addDamage(float val) {return false;}
	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	@Override
	public void recycleMembers() {	
	}
	@Override
	public void setInit() {
	}
	
	@Override
	public int getID2() {
		return 5555110;
	}
	@Override
	public int getID1() {
		return 4444010;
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
	public boolean checkTouchCollision(float eX, float eY, int action) {
		for(int i=0;i<arRBoundary.size();i++){
			// Every boundary is checked with no early exit; one hit is enough to count as a touch.
			if(arRBoundary.get(i).CheckTouchCollision(eX, eY)){
				bTouched = true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckTouchCollision(eX, eY)){
				bTouched = true;
			}
		}
		// bTouched only lives within this call; the lasting result is bPressed.
		if(bTouched){
			bTouched = false;
			bPressed = true;
			return true;
		}else {
			return false;
		}
	}
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}	
	@Override
	public boolean checkCollision(RectBoundary mrb, CircleBoundary mcb) {
		// Rectangles are tested only against mrb and circles only against mcb; the first hit
		// returns.
		for(int i=0;i<arRBoundary.size();i++){
			if(arRBoundary.get(i).CheckCollision(mrb)){
				return true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			if(arCBoundary.get(i).CheckCollision(mcb)){
				return true;
			}
		}
		return false;
	}	
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arMrb, ArrayList<CircleBoundary> arMcb) {
		for(int i=0;i<arRBoundary.size();i++){
			for(int j=0;j<arMrb.size();j++){
				if(arRBoundary.get(i).CheckCollision(arMrb.get(j))){
					return true;
				}
			}
		}
		for(int i=0;i<arCBoundary.size();i++){
			for(int j=0;j<arMcb.size();j++){
				if(arCBoundary.get(i).CheckCollision(arMcb.get(j))){
					return true;
				}				
			}
		}
		return false;
	}

	/*****generic Object  Methods****/
	@Override
	public void onUpdate(float FrameSec) {
		switch(ACTION){
		case 921030:
			// slide out from posYin to posYout
			if((aimPosY == 0)|bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosY = posYout-posYin;
				// This moves the hit box top to raw 1000; the direct posY writes below do not move
				// the boundaries, so the box stays there during the slide.
				setY(1000,false);
			}						
			// With dh 1: posYin 405, posYout 480, aimPosY 75, so progress 0 gives 405 and progress
			// 1 gives 480, bouncing near the end.
			posY =
					posYin + aimPosY *
					bip.getInterpolation(aniAcc);
			if(aniAcc >= 1){
				bGoneDoing = false;
				// Clearing bImageSwitch stops drawing once the button has slid out.
				bImageSwitch = false;
				aimPosY = 0;
				aniAcc = 0;
				
				ACTION = 0;
				setY(1000,false);
			}else{
				// The number of frames a slide takes depends on FrameSecN.
				aniAcc += Global.O().FrameSecN;
			}
			break;
		case 921010:
			// slide in from posYout to posYin
			if((aimPosY == 0)|bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				
				aniAcc = 0;
				aimPosY = posYin-posYout;
				setY(posYout,false);
			}						
			posY = posYout + aimPosY  * bip.getInterpolation(aniAcc);
			if(aniAcc >= 1){
				bComeDoing = false;
				// Unlike slide-out, the image stays drawn and the hit box comes to rest at posYin.
				bImageSwitch = true;
				aimPosY = 0;
				aniAcc = 0;
				
				ACTION = 0;
				setY(posYin,false);
			}else{
				aniAcc += Global.O().FrameSecN;
			}
			break;
		}
		
		if(bPressed){
			// Counts 0 to 11 over eleven updates and clears the press on the next one.
			if(iPressCnt <= 10){
				iPressCnt++;
			}else{
				iPressCnt = 0;
				bPressed = false;
			}

		}
		
	}
	
	@Override
	public void setAction(int iAct) {
		// Other codes are ignored and leave ACTION unchanged.
		switch(iAct){
		case 921010:
			ACTION = 921010;
			break;
		case 921030:
			ACTION = 921030;
			break;
		}		
	}

	@Override
	public void setX(float x, boolean bConfigure) {
		// true treats x as design units scaled by dw; false takes raw pixels.
		if(bConfigure){
			posX = x*Global.O().dw;
		}else{
			posX = x;
		}	
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0;i<arCBoundary.size();i++){
			// Circles are kept centred on the image's horizontal middle.
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void setY(float y, boolean bConfigure) {
		if(bConfigure){
			posY = y*Global.O().dh;
		}else{
			posY = y;
		}	
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}

	@Override
	public void addX(float x, boolean bConfigure) {
		// Same as setX but relative; the boundaries follow the new total.
		if(bConfigure){
			posX += x*Global.O().dw;
		}else{
			posX += x;
		}	
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}

	@Override
	public void addY(float y, boolean bConfigure) {
		if(bConfigure){
			posY += y*Global.O().dh;
		}else{
			posY += y;
		}	
		for(int i=0;i<arRBoundary.size();i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0;i<arCBoundary.size();i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	@Override
	public void onDraw(Canvas c, float FrameSec) {
		// Nothing is drawn until a slide begins, and nothing after a slide-out ends.
		if(bImageSwitch){
			if(!bPressed){
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX, posY, null);
			}else{
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true), posX, posY, null);
			}
		}
	}
	


}
