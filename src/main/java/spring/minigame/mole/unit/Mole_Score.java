/*
 * Draws the mole game's heads-up display: a point icon followed by the value of
 * moleView.getGameData(6), and a hit icon followed by getGameData(2), each number rendered one
 * digit bitmap at a time. onDraw draws only while bImageSwitch is on, and setAction toggles it, so
 * the display stays hidden until the show command arrives. The touch and collision checks test
 * only boundaries added through the two add methods. The class adds none itself, so with empty
 * lists every check returns false.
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

public class Mole_Score implements TSObjectInterface {

	/**
	 * Source of both numbers shown; they are read again on every visible frame and never cached.
	 */
	private MoleView moleView;

	public Mole_Score(MoleView moleView) {
		this.moleView = moleView;

		// Digit step is the width of the zero digit bitmap minus 6 design pixels, so digits
		// overlap slightly: a 30 px digit with dw = 1 gives 24 px per digit. arrSilver is already
		// filled here because field initializers run before the constructor body.
		fSpace = BitmapManagerOld.O().getBitmapWidth(arrSilver[0])
				- GlobalX(6);

		// Positions are design coordinates scaled by Global dw/dh; both icons share one x, while
		// the score and hit rows differ only in y.
		posXicon = GlobalX(585);
		posYiconScore = GlobalY(9);
		posYiconHit = GlobalY(56);

		posXsilver = GlobalX(645);
		posYsilver = GlobalY(15);

		posXcombo = GlobalX(645);
		posYcombo = GlobalY(59);

	}

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	public void addCollisionRectBoundary(float posXrect, float posYrect,
			float fWidth, float fHeight, float angle, float scale) {
		RectBoundary rect = new RectBoundary(posXrect, posYrect, fWidth,
				fHeight, angle, scale);
		arRBoundary.add(rect);
	}

	public void addCollisionCircleBoundary(float posXcircle, float posYcircle,
			float radius, float angle, float scale) {
		CircleBoundary circle = new CircleBoundary(posXcircle, posYcircle,
				radius, angle, scale);
		arCBoundary.add(circle);
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	private float posXicon;
	private float posYiconScore;
	private float posYiconHit;

	public void setLayer(int iSelectID) {
	}

	public int getLayer() {
		return 0;
	}
	
	@Override
	public int getID1() {
		return 34430020;
	}

	@Override
	public int getID2() {
		return 0;
	}

	public int getAction() {
		return 0;
	}

	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public boolean getTouchable() {
		return true;
	}

	@Override
	public boolean addDamage(float damage) {
		return false;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public float getImageBottom() {
		return 0;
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

	/**
	 * Scratch flag, reset before returning so that a touch never carries over into the next call.
	 */
	private boolean bTouched = false;

	@Override
	public boolean checkTouchCollision(float pointX, float pointY, int isAction) {

		// Every boundary is tested with no early exit; one hit in either list is enough to report
		// a touch.
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(pointX, pointY)) {
				bTouched = true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(pointX, pointY)) {
				bTouched = true;
			}
		}

		if (bTouched) {
			bTouched = false;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean checkCollision(RectBoundary RBound, CircleBoundary CBound) {
		// Rect boundaries are tested only against RBound and circles only against CBound; the
		// first overlap found returns true.
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(RBound)) {
				return true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(CBound)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RBoundArr,
			ArrayList<CircleBoundary> CBoundArr) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < RBoundArr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(RBoundArr.get(j))) {
					return true;
				}
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < CBoundArr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(CBoundArr.get(j))) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void recycleMembers() {
	}

	public void onUpdate(float fElapsedTime) {
	}

	private float posXsilver;
	private float posYsilver;
	private float posXcombo;
	private float posYcombo;

	private boolean bImageSwitch = false;
	private String strSilver = "";
	private String strCombo = "";
	/**
	 * Digit bitmaps indexed by the digit they show, used for both rows.
	 */
	private int[] arrSilver = { R.drawable.mole_number_0,
			R.drawable.mole_number_1, R.drawable.mole_number_2,
			R.drawable.mole_number_3, R.drawable.mole_number_4,
			R.drawable.mole_number_5, R.drawable.mole_number_6,
			R.drawable.mole_number_7, R.drawable.mole_number_8,
			R.drawable.mole_number_9,

	};
	private float fSpace = 0;

	@Override
	public void setAction(int iCmd) {
		// show / hide the score display
		if (iCmd == 44213010) {
			bImageSwitch = true;
		} else if (iCmd == 44213020) {
			bImageSwitch = false;
		}
	}

	@Override
	public void setInit() {
	};

	/**
	 * Moves only the shared icon x; the digit rows keep posXsilver and posXcombo, so they do not
	 * follow.
	 */
	public void setX(float posX, boolean isGlobal) {
		if (isGlobal)
			posXicon = posX * Global.O().dw;
		else
			posXicon = posX;
	}

	/**
	 * Affects only the score icon row; the hit icon and both digit rows keep their y.
	 */
	public void setY(float posY, boolean isGlobal) {
		if (isGlobal)
			posYiconScore = posY * Global.O().dh;
		else
			posYiconScore = posY;
	}

	public void addX(float addX, boolean isGlobal) {
		if (isGlobal)
			posXicon = posXicon + addX * Global.O().dw;
		else
			posXicon = posXicon + addX;
	}

	public void addY(float addY, boolean isGlobal) {
		if (isGlobal)
			posYiconScore = posYiconScore + addY * Global.O().dh;
		else
			posYiconScore = posYiconScore + addY;
	}

	@Override
	public float GlobalX(float posX) {
		return posX * Global.O().dw;
	}

	@Override
	public float GlobalY(float posY) {
		return posY * Global.O().dh;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		int arrBitmap[] = {};
		return arrBitmap;
	}

	@Override
	public void onDraw(Canvas canvas, float fElapsedTime) {
		if (bImageSwitch) {

			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(R.drawable.mole_icon_point,
							true), posXicon, posYiconScore, null);
			// Each character of the decimal string is parsed back to a digit and used as the
			// arrSilver index, so the value must be non-negative. For 305, digits 3, 0, 5 land at
			// posXsilver, +fSpace and +2*fSpace.
			strSilver = Integer.toString(moleView.getGameData(6));
			for (int i = 0; i < strSilver.length(); i++) {
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(
								arrSilver[Integer.parseInt(strSilver.substring(i,
										i + 1))], true), posXsilver + fSpace
								* i, posYsilver, null);
			}

			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
					R.drawable.mole_icon_hit, true), posXicon, posYiconHit, null);
			// The hit row repeats the same digit layout for game data slot 2 at the combo
			// position.
			strCombo = Integer.toString(moleView.getGameData(2));
			for (int i = 0; i < strCombo.length(); i++) {
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(
								arrSilver[Integer.parseInt(strCombo.substring(i,
										i + 1))], true), posXcombo + fSpace
								* i, posYcombo, null);
			}
		}
	}
}
