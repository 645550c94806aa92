/*
 * Draws a pressable button built from three images: a base image, an animated upper image and a
 * blinking point image. The constructor scales design coordinates by Global's dw/dh and builds one
 * touch rectangle padded around the base image. checkTouchCollision marks the button pressed,
 * plays the push sound and calls setControlOut(true). onDraw then steps through arrImagePressed
 * once per call and sends action code 14400100 to the StartGameView when the count runs out. The
 * move methods keep the boundaries aligned with the base image, so boundaries must be added before
 * setX/setY are called.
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

public class TSMain_Button_Garden_Start implements TSObjectInterface {
	private final static String 			TAG = "TSObject";
	
	private StartGameView		startGameView;
	
	private ArrayList<RectBoundary> 	arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> 	arCBoundary = new ArrayList<CircleBoundary>();
	
	
	/**
	 * gap shifts all three images down by the same amount of design units before scaling, e.g. gap
	 * 40 with dh 1.5 puts the base top at (19+40)*1.5 = 88.5 pixels.
	 */
	public TSMain_Button_Garden_Start(StartGameView view, float gap) {		
		startGameView = view;
		
		fWidth =  BitmapManagerOld.O().getBitmapWidth(iImageUnder);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImageUnder);	
		posXunder = GlobalX(270);
		posYunder = GlobalY(19 + gap);
		posXupper = GlobalX(279); 
		posYupper = GlobalY(20 + gap);
		
		posXpoint = GlobalX(216); 
		posYpoint = GlobalY(100 + gap);
		
		// Adds one rectangle 10 scaled units larger than the base image in each direction, with
		// margins of minus 5 scaled units. It is created at 0,0 and only placed by the setX/setY
		// calls after it, so it must be added first; passing false there stops the already scaled
		// positions from being scaled twice.
		addCollisionRectBoundary(0, 0, fWidth + GlobalX(10), fHeight + GlobalY(10), -GlobalX(5), -GlobalY(5));
		setX(posXunder, false);
		setY(posYunder, false);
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
	/**
	 * onDraw draws nothing while this is false.
	 */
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
		this.ACTION = action;
	}
	@Override
	public int getAction() {
		return ACTION;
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
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageUnder, true), posXunder, posYunder, null);
			
			// pressed right
			if (bPressed == false) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImagePressed[0], true), posXupper, posYupper, null);
			} else {					
			    // iCntPressed runs from 1 to 6 during a press. Values 1 to 4 draw frames 1 to 4 of
			    // arrImagePressed, while 5 and 6 are past its length of 5 and redraw frame 0.
			    // After the sixth pressed draw the count becomes 7, which is greater than 5+1, so
			    // it resets to 1, bPressed is cleared and the action is sent.
			    if (iCntPressed >= arrImagePressed.length) {
			    	canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImagePressed[0], true), posXupper, posYupper, null);
			    } else {
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImagePressed[iCntPressed], true), posXupper, posYupper, null);
			    }
				++iCntPressed;
				if (iCntPressed > arrImagePressed.length+1) {
					iCntPressed = 1;
					bPressed = false;

					// action code: start the garden
					startGameView.ACTION(14400100);
				}
			}
			
			//Point
			if(iPointCnt <= 2) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImagePoint[0], true), posXpoint, posYpoint , null);
			} else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImagePoint[1], true), posXpoint, posYpoint , null);
			}
			iPointCnt ++;
			if (iPointCnt > 6) {
				iPointCnt = 0;
			}
		}
	}
	
	
	/**
	 * Converts design units to pixels by the global width scale, e.g. 270 with dw 2 gives 540;
	 * GlobalY does the same with dh.
	 */
	@Override
	public float GlobalX(float x)				{ return x * Global.O().dw; };
	@Override
	public float GlobalY(float y)				{ return y * Global.O().dh; };
	
	//////////////////////////////////////////////////////////////////
	private int 	ACTION = 0;
	                                                                             
	private float 	fWidth, fHeight;
	private float 	posXunder, posYunder;
	private float 	posXupper, posYupper;
	
	private int 	iImageUnder = R.drawable.icon_garden_button_under;
	/**
	 * The last three entries repeat one image, so the final pose holds for several draws. The
	 * array length also decides when the press ends (see onDraw).
	 */
	private int[] 	arrImagePressed = new int[]{R.drawable.icon_garden_button_1, R.drawable.icon_garden_button_2, R.drawable.icon_garden_button_3, R.drawable.icon_garden_button_3, R.drawable.icon_garden_button_3};
	private boolean bPressed = false;
	/**
	 * Starts at 1, and onDraw resets it to 1, so a press begins at the second frame rather than
	 * the resting frame 0.
	 */
	private int		iCntPressed = 1;
	
	private float posXpoint, posYpoint;
	private int		iPointCnt = 0;
	private int[]   arrImagePoint  = new int[]{ R.drawable.main_point_00, R.drawable.main_point_01 };
	
	@Override
	public void setX(float x, boolean param) {
		if (param) this.posXunder = x * Global.O().dw;
		else 		this.posXunder = x;
		
		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setLeft(posXunder);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setX(posXunder+fWidth/2);
		}
	}
	@Override
	public void setY(float y, boolean param) {	
		if (param) this.posYunder = y * Global.O().dh;
		else       this.posYunder = y;
		
		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setTop(posYunder);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setY(posYunder+fHeight/2);
		}
	}
	@Override
	public void addX(float x, boolean param) {
		if (param) this.posXunder += x * Global.O().dw;
		else 		this.posXunder += x;

		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setLeft(posXunder);
		}	
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setX(posXunder+fWidth/2);
		}
	}
	@Override
	public void addY(float y, boolean param) {
		// Vertical twin of addX; only posYunder and the boundaries move.
		if (param) this.posYunder += y * Global.O().dh;
		else       this.posYunder += y;

		for (int i = 0; i < arRBoundary.size(); i ++) {
			arRBoundary.get(i).setTop(posYunder);
		}
		for (int i = 0; i < arCBoundary.size(); i ++) {
			arCBoundary.get(i).setY(posYunder+fHeight/2);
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
