/*
 * Draws a single-image button that, once touched, shows its pressed image for eight draws and then
 * sends action code 14401200 to its StartGameView. The constructor reads the size from the normal
 * image, scales the given x, y by Global's dw/dh and adds one touch rectangle of exactly that
 * size. checkTouchCollision starts the press and calls setControlOut(true). onDraw counts the
 * press down and calls setControlOut(false) after sending the action. The move methods keep the
 * boundaries on the image position, so boundaries must exist before setX/setY run.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_GoTo_Configure implements TSObjectInterface {
	private final static String 			TAG = "TSObject";
	
	private StartGameView		startGameView;
	
	private ArrayList<RectBoundary> 	arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> 	arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * x and y are design units, e.g. x 100 with dw 1.5 places the left edge at 150 pixels. Only
	 * iImage is measured; iImagePressed is drawn at the same corner.
	 */
	public TSMain_Button_GoTo_Configure(StartGameView view, float x, float y) {		
		startGameView = view;
		
		iImage        = R.drawable.main_icon_plant;
		iImagePressed = R.drawable.main_icon_plant_pressed;
		
		fWidth =  BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);	
		
		posX 		  = x;
		posY 		  = y;
		
		posX = GlobalX(posX);
		posY = GlobalY(posY);
		
		// The rectangle starts at 0,0 with no margin and is placed by the setX/setY calls after
		// it. Passing false there keeps the already scaled values from being scaled again.
		addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);
		setX(posX, false);
		setY(posY, false);
	}
	
	@Override
	public void setInit() {
	}
	@Override
	public void recycleMembers() {
	}
	@Override
	public void onUpdate(float elapsedTime) {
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
	public boolean getTouchable() {
		return true;
	}
	@Override
	public boolean getDie() {
		return false;
	}
	
	public void setLayer(int layer) {
	}
	@Override
	public int getLayer() {
		return 0;
	}
	@Override
	public float getImageBottom() {
		return 0;
	}
	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public float getDamage() {
		return 0;
	}
	@Override
	public boolean addDamage(float damage) {
		return false;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	private boolean bTouched = false;
	private boolean bImageSwitch = true;
	
	public void addCollisionRectBoundary(float l, float t, float w, float h, float marginX, float marginY) {
		RectBoundary boundary = new RectBoundary(l, t, w, h, marginX, marginY);
		arRBoundary.add(boundary);
	}
	public void addCollisionCircleBoundary(float x, float y, float r, float marginX, float marginY) {
		CircleBoundary boundary = new CircleBoundary(x, y, r, marginX, marginY);
		arCBoundary.add(boundary);
	}
	@Override
	public void setAction(int action) {
	}
	@Override
	public int getAction() {
		return 0;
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
	public boolean checkTouchCollision(float x, float y, int layer) {
		for (int i = 0; i < arRBoundary.size(); i ++) {
			if(arRBoundary.get(i).CheckTouchCollision(x,  y) == true) {
				bTouched = true;
			}	
		}	
		for (int i = 0; i < arCBoundary.size(); i ++) {
			if(arCBoundary.get(i).CheckTouchCollision(x,  y) == true) {
				bTouched = true;
			}
		}
		if (bTouched) {
			startGameView.setControlOut(true);
			MediaManager.O().playSound(R.raw.sound_push_button);

			bPressed = true;
			bTouched = false;
			return true;
		} else {
			return false;
		}
	}
	@Override
	public boolean checkCollision(RectBoundary r, CircleBoundary c) {
		boolean collide = false;
		if(r != null) {
			for (int i = 0; i < arRBoundary.size(); i ++) {
				if(arRBoundary.get(i).CheckCollision(r) == true) {
					collide = true;
					return collide;
				}	
			}	
		}
		if(c != null) {
			for (int i = 0; i < arCBoundary.size(); i ++) {
				if(arCBoundary.get(i).CheckCollision(c) == true) {
					collide = true;
					return collide;
				}
			}
		}
		return collide;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> r, ArrayList<CircleBoundary> c) {
		boolean collide = false;
		if(r != null) {
			for (int i = 0; i < arRBoundary.size(); i ++) {
				for (int j = 0; j < r.size(); j ++) {
					if(arRBoundary.get(i).CheckCollision(r.get(j)) == true) {
						collide = true;
						return collide;
					}	
				}	
			}
		}
		if(c != null) {
			for (int i = 0; i < arCBoundary.size(); i ++) {
				for (int j = 0; j < c.size(); j ++) {
					if(arCBoundary.get(i).CheckCollision(c.get(j)) == true) {
						collide = true;
						return collide;
					}	
				}
			}
		}
		return collide;
	}
	@Override
	public void onDraw(Canvas canvas, float elapsedTime) {
		if (bImageSwitch) {
			// pressed right
			if (bPressed == false) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			} else {					
				++iCntPressed;
				if (iCntPressed >= 8) {
					iCntPressed = 0;
					bPressed = false;
					
					// action code: go to the configure screen
					startGameView.ACTION(14401200);
					startGameView.setControlOut(false);
				}
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	
	@Override
	public float GlobalX(float x)				{ return x * Global.O().dw; };
	@Override
	public float GlobalY(float y)				{ return y * Global.O().dh; };
	
	//////////////////////////////////////////////////////////////////
	private float 	fWidth, fHeight;
	
	private float 	posX, posY;
	private int 	iImage;
	private int 	iImagePressed;
	
	private boolean bPressed = false;
	/**
	 * Counts pressed draws from 0 up to 8; onDraw puts it back to 0 when the press ends.
	 */
	private int		iCntPressed = 0;
	
	@Override
	public void setX(float x, boolean param) {
		if (param) this.posX = x * Global.O().dw;
		else 	   this.posX = x;
		
		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	@Override
	public void setY(float y, boolean param) {	
		if (param) this.posY = y * Global.O().dh;
		else	   this.posY = y;
		
		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	@Override
	public void addX(float x, boolean param) {
		if (param) this.posX += x * Global.O().dw;
		else 	   this.posX += x;

		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setLeft(posX);
		}	
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	@Override
	public void addY(float y, boolean param) {
		if (param) this.posY += y * Global.O().dh;
		else 	   this.posY += y;

		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	
	///////////////////////////////////////////////////////////////////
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
	///////////////////////////////////////////////////////////////////
}
