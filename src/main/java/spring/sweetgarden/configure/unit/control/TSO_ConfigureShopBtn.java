/*
 * A shop button sprite that, on the come action, slides up with a bounce from a lower height to a
 * rest height. On the disappear action it slides back down and hides, and after a touch it shows a
 * pressed icon for a few frames. setAction chooses the slide, and onUpdate steps it by Global's
 * FrameSecN and also times out the pressed state set by checkTouchCollision. onDraw only reads
 * posX, posY and the flags. The move methods keep the collision boundaries aligned with the
 * position, but the slide itself writes posY alone.
 */
package spring.sweetgarden.configure.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ConfigureShopBtn implements TSObjectInterface {
	
	private static final String TAG = "TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * posYin is the rest height (405 design units) and posYout the starting height (480), both
	 * scaled by Global dh.
	 */
	private float posX = 0.0f, posY = 0.0f, fWidth = 0.0f, fHeight = 0.0f, posYin = 0.0f, posYout = 0.0f;
	private int iLayer = 0, iPressCnt = 0;
	/**
	 * bComeDoing and bGoneDoing tell which slide is in progress, so the other action knows to
	 * restart; bPressed picks the pressed icon.
	 */
	private boolean bTouchable = false, bTouched = false, bComeDoing = false, bGoneDoing = false, bPressed = false;
	//true touchable|    false untouchable	
	
	private int ACTION = 0;
	/**
	 * aimPosY holds the signed slide distance and means "not started" while 0; aniAcc is progress
	 * from 0 to at least 1.
	 */
	private float aimPosY = 0.0f, aniAcc = 0.0f;
	/**
	 * No drawing happens while false: before the first come and after a disappear completes.
	 */
	private boolean bImageSwitch = false;
	private BounceInterpolator bip = new BounceInterpolator();
	private int iImage = R.drawable.icon_shop;
	private int iImagePressed = R.drawable.icon_shop_pressed;
	
	public TSO_ConfigureShopBtn(float iinitX, float iinitY) {
		fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.icon_shop);
		fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.icon_shop);
		posX = GlobalX(iinitX); posY = GlobalY(iinitY);
		posYin = GlobalY(405f); posYout = GlobalY(480f);
		
		// Example with dw = dh = 1 and a 60x60 icon at (700, 400): the rectangle covers (700, 400)
		// to (770, 500). The top margin here is -20 design units.
		float RAL = posX, RAT = posY, RAR = posX + fWidth + GlobalX(10f), RAB = posY + fHeight + GlobalY(40f);	
		float margenleft = GlobalX(-10f), margentop = GlobalY(-20f);
		addCollisionRectBoundary(RAL, RAT, RAR, RAB, margenleft, margentop);

		setLayer(10); bTouchable = true;
		// Unscaled y -1000 keeps the hit rectangle out of reach, and bImageSwitch false keeps the
		// icon undrawn until a come action.
		setY(-1000f, false);
	}
	
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float marginleft, float margintop) {
		RectBoundary TmpRBoundary = new RectBoundary(left, top, right, bottom, marginleft, margintop);
		arRBoundary.add(TmpRBoundary);
	}
	
	public void addCollisionCircleBoundary(float center_x, float center_y, float radius, float margenX, float margenY) {
		CircleBoundary TmpCBoundary = new CircleBoundary(center_x, center_y, radius, margenX, margenY);
		arCBoundary.add(TmpCBoundary);
	}

	public void setLayer(int ilayer) { iLayer = ilayer; }
	public int getAction() { return ACTION; }
	public float getDamage() { return 0.0f; }
	public boolean getDie() { return false; }
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }	
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }	
	public int getLayer() { return iLayer; }
	public boolean getTouchable() { return this.bTouchable; }
	public int getID1() { return 4444010; }
	public int getID2() { return 5555100; } 
	public int[] getRecycleBitmapArr() { int[] iTmpArr = {}; return iTmpArr; };
	public float[] getInformation() { return null; }
	
	//set NULL
	public void setInit() { }
	public void recycleMembers() { }	
	public float getImageBottom() { return 0.0f; }
	public void empty1() { }
	public void empty2() { }
	public void empty3() { }
	public void empty4() { }
	public void empty5() { }
	public void empty6() { }
	
	/**
	 * All boundaries are checked; a hit sets bPressed for onUpdate to clear later, and bTouched is
	 * reset before returning.
	 */
	public boolean checkTouchCollision(float x, float y, int index) {
		for (int i = 0; i < arRBoundary.size(); i++) { if (arRBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true; }
		for (int i = 0; i < arCBoundary.size(); i++) { if (arCBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true; }
		
		if (bTouched) { bTouched = false; bPressed = true; return true; } else return false;
	}
	/**
	 * Rectangle boundaries meet only RAao and circle boundaries only CAao; it returns at the first
	 * overlap.
	 */
	public boolean checkCollision(RectBoundary RAao, CircleBoundary CAao) { for (int i = 0; i < arRBoundary.size(); i++) { if (arRBoundary.get(i).CheckCollision(RAao)) return true; } for (int i = 0; i < arCBoundary.size(); i++) { if (arCBoundary.get(i).CheckCollision(CAao)) return true; } return false; }
	public boolean checkCollisionArr(ArrayList<RectBoundary> ArrRAao, ArrayList<CircleBoundary> ArrCAao) {  
		for (int i = 0; i < arRBoundary.size(); i++) { for (int j = 0; j < ArrRAao.size(); j++) { if (arRBoundary.get(i).CheckCollision(ArrRAao.get(j))) return true; } } 
		for (int i = 0; i < arCBoundary.size(); i++) { for (int j = 0; j < ArrCAao.size(); j++) { if (arCBoundary.get(i).CheckCollision(ArrCAao.get(j))) return true; } }
		return false; }
	
	public void onUpdate(float post) {
		if (ACTION == 921010) { //come
			// Runs when idle, or when a disappear is midway so the slide restarts from the bottom;
			// | evaluates both operands with no side effect.
			if ((aimPosY == 0f) | bGoneDoing) {
				bComeDoing = true; bGoneDoing = false; bImageSwitch = true;
				aniAcc = 0f;
				// With dh = 1: 405 - 480 = -75, moving posY from 480 up toward 405.
				aimPosY = posYin - posYout;
				setY(posYout, false);
			}
			// Only posY changes here, so touches still test against the rectangle placed at
			// posYout until the final setY.
			posY = posYout + (aimPosY * bip.getInterpolation(aniAcc));
			// aimPosY back to 0 and ACTION 0 leave the sprite idle for the next command.
			if (aniAcc >= 1f) { bComeDoing = false; bImageSwitch = true; aimPosY = 0f; aniAcc = 0f; ACTION = 0; setY(posYin, false); }
			else aniAcc += Global.O().FrameSecN;
		}
		else if (ACTION == 921030) { //disappear
			if ((aimPosY == 0f) | bComeDoing) {
				bComeDoing = false; bGoneDoing = true; bImageSwitch = true;
				aniAcc = 0f;
				aimPosY = posYout - posYin;
				// The hit rectangle goes to raw y 1000 during the slide out, while the next line
				// sets the drawn posY.
				setY(1000f, false);
			}
			posY = posYin + (aimPosY * bip.getInterpolation(aniAcc));
			// Ends hidden, with the hit rectangle left at y 1000.
			if (aniAcc >= 1f) { bGoneDoing = false; bImageSwitch = false; aimPosY = 0f; aniAcc = 0f; ACTION = 0; setY(1000f, false); }
			else aniAcc += Global.O().FrameSecN;
		}
		
		// iPressCnt climbs to 11 over 11 updates and the 12th resets it, so the pressed icon shows
		// for 12 updates; a repeated press does not extend it.
		if (bPressed) {
			if (iPressCnt <= 10) iPressCnt++;
			else {
				iPressCnt = 0; bPressed = false;
			}
		}
	}
	
	/**
	 * Unknown codes leave ACTION unchanged, and re-sending the running code changes nothing
	 * because aimPosY is non-zero.
	 */
	public void setAction(int iAction) {
		if (iAction == 921010) ACTION = 921010;  //come		
		else if (iAction == 921030) ACTION = 921030; //disappear
	}
	
	/**
	 * bGlobal true scales by dw; rectangles take posX as their left edge and circles the icon's
	 * centre x.
	 */
	public void setX(float x_or, boolean bGlobal) { 
		if (bGlobal) posX = x_or * Global.O().dw; 
		else posX = x_or;
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2f);
		}
	}
	
	public void setY(float y_or, boolean bGlobal) { 
		if (bGlobal) posY = y_or * Global.O().dh; 
		else posY = y_or;
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2f);
		}
	}
	
	/**
	 * Adds to posX instead of replacing it, then realigns the boundaries as setX does.
	 */
	public void addX(float x_or, boolean bGlobal) { 
		if (bGlobal) posX += x_or * Global.O().dw; 
		else posX += x_or;
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2f);
		}
	}
	
	public void addY(float y_or, boolean bGlobal) { 
		if (bGlobal) posY += y_or * Global.O().dh; 
		else posY += y_or; 

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2f);
		}
	}
	
	public boolean addDamage(float Damage) {
		return false;
	}
	
	/**
	 * Draws the pressed icon while bPressed is set, otherwise the normal one, at (posX, posY).
	 */
	public void onDraw(Canvas canvas, float post) { 
		if (bImageSwitch) {
			if (!bPressed) canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			else canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);	
		}
	}
	
	/**
	 * Design-unit to pixel conversion using Global dw and dh.
	 */
	public float GlobalX(float x_or) { return x_or * Global.O().dw; }
	public float GlobalY(float y_or) { return y_or * Global.O().dh; }
}
