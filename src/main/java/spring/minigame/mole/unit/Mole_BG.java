/*
 * Background object of the mole game. It implements the shared game-object interface with
 * collision, damage, touch, layer and update hooks that do nothing. Its only work is in onDraw,
 * which paints the background bitmap and, over successive draws, slides it upward from y = 0
 * toward -posYReach. When the slide completes it calls moleView.ACTION once with a fixed code.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_BG implements TSObjectInterface {

	private MoleView moleView;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private int ACTION = 0;
	
	private float posX;
	private float posY;
	/**
	 * Slide distance, design value 201 scaled to pixels by GlobalY in the constructor.
	 */
	private float posYReach;
	/**
	 * Fraction of the slide done so far, stepped from 0 toward 1 on each draw.
	 */
	private float posYReachRate = 0.0f;
	
	/**
	 * Stops the slide, and the ACTION call, from running again after the first completion.
	 */
	private boolean bReachTop = false;
	
	private int iImage = R.drawable.mole_bg;

	public Mole_BG(MoleView moleView){
		this.moleView = moleView;
		this.posYReach = GlobalY(201);
		this.posX = 0.0f;
		this.posY = 0.0f;
	}
	
	@Override
	public void setInit() {
		
	}
	
	/**
	 * No-op, so the boundary lists returned below stay empty for this object.
	 */
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY) {}

	public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY) {}

	@Override
	public float getDamage() { return 0.0f; }

	@Override
	public boolean addDamage(float deltaDamage) { return false; }

	@Override
	public float getImageBottom() {	return 0;}

	@Override
	public void setAction(int ACTION) {
		
	}

	@Override
	public int getAction() {
		return ACTION;
	}

	@Override
	public boolean getDie() {
		return false;
	}
	@Override
	public int getLayer() {
		return 0;
	}
	public void setLayer(int layer) {
		
	}
	@Override
	public boolean getTouchable() {
		return false;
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
	public boolean checkTouchCollision(float x, float y, int pointerId) {
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		
		
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb, ArrayList<CircleBoundary> cb) {

		return false;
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
	public void onUpdate(float SPF) {
		
	}
	
	@Override
	public void onDraw(Canvas canvas, float SPF) {
		canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
		
		// slide the background up until it reaches the top, then tell the view it is ready
		if(!bReachTop){
			// Uses a pixel value (bGlobal false) because posYReach is already scaled. The rate
			// rises 0.025 per draw, so the slide takes about 40 draws. For example, at rate 0.5
			// and posYReach 400 the image sits at y = -200.
			setY( -posYReach*posYReachRate, false );
			posYReachRate += 0.025f;
			if(posYReachRate>=1.0f){
				posYReachRate = 1.0f;
				bReachTop = true;
				// bReachTop is set just above, so this notification is sent only once.
				moleView.ACTION( 2130080 );
			}
		}
	}

	@Override
	public void recycleMembers() {
		
	}

	@Override
	public float GlobalX(float x) {
		return x*Global.O().dw;
	}

	@Override
	public float GlobalY(float y) {
		return y*Global.O().dh;
	}

	/**
	 * With bGlobal true, x is a design value scaled by dw; with false, it is taken as pixels.
	 */
	@Override
	public void setX(float x, boolean bGlobal) {
		if(bGlobal){ this.posX = x*Global.O().dw; 
		}else{ this.posX = x; }
	}

	@Override
	public void setY(float y, boolean bGlobal) {
		if(bGlobal){ this.posY = y*Global.O().dh; 
		}else{ this.posY = y; }
	}


	@Override
	public void addX(float x, boolean bGlobal) {
		if(bGlobal){ this.posX += x*Global.O().dw; 
		}else{ this.posX += x; }
	}

	@Override
	public void addY(float y, boolean bGlobal) {
		if(bGlobal){ this.posY += y*Global.O().dh; 
		}else{ this.posY += y; }
	}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// No bitmaps are listed for recycling by this object.
		return new int[]{  };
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
