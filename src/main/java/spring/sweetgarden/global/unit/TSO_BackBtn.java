/*
 * Draws a back button that slides vertically into and out of view and shows a pressed image for a
 * few frames after a touch. The constructor places it and attaches one enlarged touch rectangle.
 * setAction picks the slide-in or slide-out code, which onUpdate then plays frame by frame on a
 * decelerating curve before resetting ACTION to 0. checkTouchCollision raises bPressed, which
 * onDraw reads and later clears. The setX, setY, addX and addY helpers keep the stored boundaries
 * aligned with the image position.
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
import ts.util.TSLog;

public class TSO_BackBtn implements TSObjectInterface {
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * posYin is the scaled resting y, and posYout is the scaled y of -45 where the slide-in starts
	 * and the slide-out ends.
	 */
	private float posYin = 0, posYout = GlobalY(-45), posX = 0, posY = 0, fWidth = 0, fHeight = 0;
	private boolean bTouchable = false, bTouched = false;
	private int iLayer = 0;
	/**
	 * ACTION is 0 when idle or one of the two codes accepted by setAction; iPressCnt counts the
	 * frames drawn with the pressed image.
	 */
	private int ACTION = 0, iPressCnt = 0;
	/**
	 * aimPosY is the signed distance of the running slide, and its value of 0 also marks a slide
	 * that has not started yet; aniAcc is the curve input, which grows from 0 toward 1.
	 */
	private float aimPosY = 0, aniAcc = 0;
	/**
	 * bImageSwitch goes false when a slide-out finishes, which hides the button until a slide-in
	 * starts again.
	 */
	private boolean bComeDoing = false, bGoneDoing = false, bPressed = false,
			bImageSwitch = true;
	private DecelerateInterpolator dip = new DecelerateInterpolator();

	private int iImage = R.drawable.icon_back, iImagePressed = R.drawable.icon_back_pressed;

	public TSO_BackBtn(float X, float Y) {
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

		// X and Y arrive unscaled. setY here only stores posY, because no boundary exists yet.
		posX = GlobalX(X);
		posYin = posY = GlobalY(Y);
		setY(posY, false);
		// Right and bottom are widened by 60 and 20 scaled units, and a scaled x offset of -40 is
		// passed to RectBoundary.
		addCollisionRectBoundary(posX, posY, posX + fWidth + GlobalX(60), posY
				+ fHeight + GlobalY(20), GlobalX(-40), 0f);
		setLayer(5);
		bTouchable = true;
	}

	public void addCollisionRectBoundary(float left, float top, float right,
			float bottom, float offX, float offY) {
		RectBoundary rb = new RectBoundary(left, top, right, bottom, offX, offY);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float cirX, float cirY, float r,
			float offX, float offY) {
		CircleBoundary cb = new CircleBoundary(cirX, cirY, r, offX, offY);
		arCBoundary.add(cb);
	}

	/**
	 * Any other code is ignored and the current ACTION is kept.
	 */
	public void setAction(int act) {
		switch (act) {

		case 921010:
			ACTION = 921010;
			break;

		case 921030:
			ACTION = 921030;
			break;
		}
	}

	public void setLayer(int layerNum)// 이미지가 출력되는 레이어 순서를 전달 받아 저장하는
										// 메소드
	{
		iLayer = layerNum;
	}

	public void setInit() {
	}

	public void setX(float X, boolean comment)// 실제 개별적으로 각 객체 당 좌표를 설정하는 함수
	{
		if (comment == true) {
			posX = X * Global.O().dw;
		} else {
			posX = X;
		}

		for (int a = 0; a < arRBoundary.size(); a++)
			arRBoundary.get(a).setLeft(posX);
		for (int a = 0; a < arCBoundary.size(); a++)
			arCBoundary.get(a).setX(posX + (fWidth / 2));
	}

	public void setY(float Y, boolean comment)// 실제 개별적으로 각 객체 당 좌표를 설정하는 함수
	{
		if (comment == true) {
			posY = Y * Global.O().dh;
		} else {
			posY = Y;
		}

		for (int a = 0; a < arRBoundary.size(); a++)
			arRBoundary.get(a).setTop(posY);
		for (int a = 0; a < arCBoundary.size(); a++)
			arCBoundary.get(a).setY(posY + (fHeight / 2));
	}

	public void addX(float adX, boolean comment)// 전달 받은 좌표만큼 객체를 이동시키는 함수
	{
		if (comment == true) {
			posX += adX * Global.O().dw;
		} else {
			posX += adX;
		}

		for (int a = 0; a < arRBoundary.size(); a++)
			arRBoundary.get(a).setLeft(posX);
		for (int a = 0; a < arCBoundary.size(); a++)
			arCBoundary.get(a).setX(posX + (fWidth / 2));
	}

	public void addY(float adY, boolean comment)// 전달 받은 좌표만큼 객체를 이동시키는 함수
	{
		if (comment == true) {
			posY += adY * Global.O().dh;
		} else {
			posY += adY;
		}

		for (int a = 0; a < arRBoundary.size(); a++)
			arRBoundary.get(a).setTop(posY);
		for (int a = 0; a < arCBoundary.size(); a++)
			arCBoundary.get(a).setY(posY + (fHeight / 2));
	}

	public float GlobalX(float X)// 전달받은 x값을 현재 기기의 해상도에 맞게 변환하는 함수
	{
		return X * Global.O().dw;
	}

	public float GlobalY(float Y)// 전달받은 y값을 현재 기기의 해상도에 맞게 변환하는 함수
	{
		return Y * Global.O().dh;
	}

	public int getAction()// ACTION값을 리턴하는 함수
	{
		return ACTION;
	}

	public int getLayer()// iLayer값을 리턴하는 함수
	{
		return iLayer;
	}

	public boolean getTouchable()// 터치 가능한지를 리턴하는 함수
	{
		return bTouchable;
	}

	public float getDamage() {
		return 0;
	}

	public boolean getDie() {
		return false;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;// rectBoundary배열을 리턴
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;// circleBoundary배열을 리턴
	}

	public int getID1() {
		return 1038910;
	}

	public int getID2() {
		// Each call writes an error-level log entry before returning the ID.
		TSLog.e(TAG, this, "[ TSO_BackBtn ] -> getID2()");
		return 1789120;
	}

	public boolean addDamage(float dam) {
		return false;
	}

	public float getImageBottom() {
		return 0;
	}

	public float[] getInformation() {
		return null;
	}

	public void empty1() {

	}

	public void empty2() {

	}

	public void empty3() {

	}

	public void empty4() {

	}

	public void empty5() {

	}

	public void empty6() {

	}

	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	public boolean checkTouchCollision(float TouchX, float TouchY, int Finger)// 터치가
																				// 되었는지
																				// 체크하는
																				// 함수
	{
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(TouchX, TouchY))
				bTouched = true;
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(TouchX, TouchY))
				bTouched = true;
		}
		// A hit on any boundary raises bPressed so onDraw switches to the pressed image; bTouched
		// is reset so the next call starts from false.
		if (bTouched) {
			bPressed = true;
			bTouched = false;
			return true;
		} else
			return false;
	}

	// Rectangle 충돌처리용 함수
	public boolean checkCollision(RectBoundary rbTarget, CircleBoundary cbTarget)
	{
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(rbTarget))
				return true; // 충돌 됐으면 true리턴
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(cbTarget))
				return true; // 충돌 됐으면 true리턴 여기서 충돌체크 CircleBound
		}
		return false; // 아니 그런거 없다 false리턴
	}

	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundaryTarget,
			ArrayList<CircleBoundary> arCBoundaryTarget) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < arRBoundaryTarget.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(arRBoundaryTarget.get(j)))
					return true; // 충돌 됐으면 true리턴
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < arCBoundaryTarget.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(arCBoundaryTarget.get(j)))
					return true; // 충돌 됐으면 true리턴 여기서 충돌체크 CircleBound
			}
		}
		return false; // 아니 그런거 없다 false리턴
	}

	public void onUpdate(float time) {
		switch (ACTION) {
		case 921010:// 들어오는 액션일 때
		{
			// aimPosY is 0 on the first frame after setAction, and bGoneDoing means a slide-out is
			// being interrupted; in both cases the slide restarts from posYout with aniAcc at 0.
			if ((aimPosY == 0) | bGoneDoing)
			// 완전 처음 상태이거나(ACTION이 set되고 한번도 안돌린상태) Gone Doing중일때
			{
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosY = posYin - posYout;
					setY(posYout, false);
			}
			// posY is assigned directly, so the boundaries do not move until the final setY.
			// Example with dh 1 and Y 100: aimPosY is 145, and at aniAcc 0.5 the decelerate curve
			// gives 0.75, so posY is -45 + 108.75 = 63.75.
			posY = posYout
					+ (aimPosY * dip.getInterpolation(aniAcc));
			// aniAcc can pass 1 by up to one FrameSecN step, so the setY(posYin) below snaps to
			// the exact target and moves the boundaries there.
			if (aniAcc >= 1.0f) {
				bComeDoing = false;
				bImageSwitch = true;
				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;
				setY(posYin, false);
			} else
				aniAcc += Global.O().FrameSecN;
		}
			break;
		case 921030:// 나가는 액션일 때
		{
			if ((aimPosY == 0) | bComeDoing)
			// 완전 처음 상태이거나(ACTION이 set되고 한번도 안돌린상태) Come Doing중일때
			{
					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosY = posYout - posYin;
					// This moves posY and the boundaries to 1000 scaled. The next line overwrites
					// posY, but the boundaries stay there for the whole slide-out.
					setY(1000, true);
			}
			// Runs from posYin toward posYout on the same curve, mirroring the slide-in.
			posY = posYin
					+ (aimPosY * dip.getInterpolation(aniAcc));
			if (aniAcc >= 1.0f) {
				bGoneDoing = false;
				// Unlike the slide-in end, this clears bImageSwitch, so onDraw draws nothing
				// afterwards.
				bImageSwitch = false;
				aimPosY = 0;
				aniAcc = 0;
				ACTION = 0;
				setY(1000, true);
			} else
				aniAcc += Global.O().FrameSecN;
		}
			break;
		}
	}

	public void onDraw(Canvas canvas, float time) {

		if (bImageSwitch) {
			if (!bPressed)
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true),
						posX, posY, null);
			else {
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImagePressed, true), posX,
						posY, null);
				// The counter is incremented after the reset and starts again from 1. The first
				// press shows the pressed image for six drawn frames, and later presses show it
				// for five.
				if (iPressCnt >= 5) {
					bPressed = false;
					iPressCnt = 0;
				}
				iPressCnt++;
			}
		}
	}

	@Override
	public void recycleMembers() {
	}

}
