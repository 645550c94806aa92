/*
 * A button that draws one bitmap at a fixed offset from a point its owner gives, and reports
 * touches that fall inside a rectangle the size of that bitmap. The owner builds it once and then
 * polls checkTouchCollision. On a hit, the owner reads getID2 to learn which button was pressed.
 * The movement setters keep any collision boundaries in line with the stored position. The update,
 * damage and action methods of the interface are no-ops here.
 */
package spring.sweetgarden.network;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_NetworkGift_Btn implements TSObjectInterface {
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private float posX = 0, posY = 0;
	private float fWidth = 0;
	private float fHeight = 0;

	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch = false;
	
	/**
	 * The constructor reads this bitmap's size once, so changing the id changes both the drawn
	 * image and the hit rectangle.
	 */
	private int iImage = R.drawable.icon_network_save;

	public TSO_NetworkGift_Btn(float x, float y) {

		// The size has to be known before the boundary is built below, because the rectangle's
		// right and bottom edges come from it.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

		// The offsets are design units scaled by Global dw and dh. For example, with dw 1.5 the
		// button sits 132 px to the right of x.
		posX = x + GlobalX(88);
		posY = y + GlobalY(15);
		// Nothing in this class clears this flag, so onDraw draws the button on every frame.
		bImageSwitch = true;

		// The rectangle covers exactly the bitmap, with zero increments. The constructor adds no
		// circle boundaries.
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0,
				0);
		setLayer(5);
		bTouchable = true;
	}

	public void addCollisionRectBoundary(float RectLeft, float RectTop,
			float RectRight, float RectBottom, float RectIncX, float RectIncY) {
		RectBoundary tempRBoundary = new RectBoundary(RectLeft, RectTop,
				RectRight, RectBottom, RectIncX, RectIncY);
		arRBoundary.add(tempRBoundary);
	}

	public void addCollisionCircleBoundary(float CircleX, float CircleY,
			float Radius, float CircleIncX, float CircleIncY) {
		CircleBoundary tempCBoundary = new CircleBoundary(CircleX, CircleY,
				Radius, CircleIncX, CircleIncY);
		arCBoundary.add(tempCBoundary);
	}

	public void setLayer(int Layer) {
		this.iLayer = Layer;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {

		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {

		return arCBoundary;
	}

	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	public int getLayer() {
		return this.iLayer;
	}

	public boolean getTouchable() {
		return bTouchable;
	}

	/**
	 * The loops do not stop at the first hit; any hit sets the flag. The flag is cleared before
	 * returning, so each call starts fresh. Pointer is ignored.
	 */
	public boolean checkTouchCollision(float TouchX, float TouchY, int Pointer) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(TouchX, TouchY)) {
				bTouched = true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(TouchX, TouchY)) {
				bTouched = true;
			}
		}

		if (bTouched) {
			bTouched = false;
			return true;
		}
		return false;
	}

	/**
	 * Own rectangles are tested against Boundary and own circles against Circle, and the method
	 * returns at the first hit.
	 */
	public boolean checkCollision(RectBoundary Boundary, CircleBoundary Circle) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(Boundary)) {
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(Circle)) {
				return true;
			}
		}
		return false;
	}

	public boolean addDamage(float damage) {
		return false;
	}

	/**
	 * Every own rectangle is tested against every given rectangle, and every own circle against
	 * every given circle. Rectangles are never tested against circles, and empty lists give false.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arBoundary,
			ArrayList<CircleBoundary> arCircle) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < arBoundary.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(arBoundary.get(j))) {
					return true;
				}
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < arCircle.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(arCircle.get(j))) {
					return true;
				}
			}
		}
		return false;
	}

	public void onUpdate(float DT) {
	}

	/**
	 * alpha is ignored. The bitmap is looked up through the manager on every draw rather than
	 * being held here.
	 */
	public void onDraw(Canvas canvas, float alpha) {

		if (bImageSwitch) {
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY,null);
		}
	}

	/**
	 * With IsGlobal, the value is scaled by dw; for example, 100 with dw 2 gives 200. Only the
	 * left edge of each rectangle is set, and circle centres go to the bitmap's horizontal middle.
	 */
	public void setX(float PosX, boolean IsGlobal) {
		if (IsGlobal)
			posX = Global.O().dw * PosX;
		else
			posX = PosX;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	/**
	 * This mirrors setX on the vertical axis, scaling by dh and setting each rectangle's top edge.
	 */
	public void setY(float PosY, boolean IsGlobal) {
		if (IsGlobal)
			posY = Global.O().dh * PosY;
		else
			posY = PosY;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	/**
	 * The offset is added to the current position instead of replacing it, and the boundaries are
	 * then realigned the same way setX does.
	 */
	public void addX(float PosX, boolean IsGlobal) {
		if (IsGlobal)
			posX += Global.O().dw * PosX;
		else
			posX += PosX;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	public void addY(float PosY, boolean IsGlobal) {
		if (IsGlobal)
			posY += Global.O().dh * PosY;
		else
			posY += PosY;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	/**
	 * Converts a design-unit x into screen units using Global dw.
	 */
	public float GlobalX(float posX) {
		return Global.O().dw * posX;
	}

	public float GlobalY(float posY) {
		return Global.O().dh * posY;
	}

	/**
	 * A fixed id. The panel copies it into its own ID2 when a touch lands on this button.
	 */
	public int getID2() {
		return 2788030;
	}

	public int getAction() {
		return 0;
	}

	public float getImageBottom() {
		return 0;
	}

	public float[] getInformation() {
		return null;
	}

	public void setAction(int action) {
	}

	public void setInit() {
	}

	public float getDamage() {
		return 0;
	}
	
	public boolean getDie(){
		return false;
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
	public void recycleMembers() {
	}

	@Override
	public int getID1() {
		return 0;
	}
}
