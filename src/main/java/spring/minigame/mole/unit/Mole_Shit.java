/*
 * Plays a one-shot splat effect centered on a mole. shootShit places the bitmap and resets the
 * animation state, then each onDraw call advances one step until the effect hides itself. With
 * bTypeChange set, five splat frames play and the last frame then slides downward with growing
 * speed. The other branch instead zooms the first image in around the center before sliding the
 * second one. A vibration and a sound mark the moment the splat completes.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class Mole_Shit implements TSObjectInterface {

	public Mole_Shit() {
		// Size of the fourth splat frame, read once and used by shootShit to center every frame;
		// iImageFirst is already set here by its field initializer.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImageFirst);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImageFirst);
	}

	public void addCollisionRectBoundary(float posXrect, float posYrect,
			float fWidth, float fHeight, float angle, float scale) {
	}

	public void addCollisionCircleBoundary(float posXcircle, float posYcircle,
			float radius, float angle, float scale) {
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return null;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return null;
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

	@Override
	public boolean checkTouchCollision(float pointX, float pointY, int isAction) {
		// Returns true at the first contained object that reports a touch; 0 is passed in place of
		// isAction.
		for (int i = 0; i < arTSButton.size(); i++) {
			if (arTSButton.get(i).checkTouchCollision(pointX, pointY, 0)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary RBound, CircleBoundary CBound) {
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> RBoundArr,
			ArrayList<CircleBoundary> CBoundArr) {
		return false;
	}

	@Override
	public void recycleMembers() {
	}

	public void onUpdate(float fElapsedTime) {
	}

	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();

	private boolean bImageSwitch = false;

	private float posX;
	private float posY;

	private float posXcenter;
	private float posYcenter;

	private int iImageFirst = R.drawable.mole_dirty_boom_4;
	private int iImageSecond = R.drawable.mole_dirty_boom_5;

	private float fImageCnt = 0;
	/**
	 * Frames advanced per draw call; at 0.4 each splat frame shows for two or three draws.
	 */
	private float fImageSpd = 0.4f;

	private int arrImage[] = { R.drawable.mole_dirty_boom_1,
			R.drawable.mole_dirty_boom_2, R.drawable.mole_dirty_boom_3,
			R.drawable.mole_dirty_boom_4, R.drawable.mole_dirty_boom_5,

	};

	private float fScaleRate = 0.03f;
	private float fScaleAddRate = 1f;

	private int iSlideCnt = 0;
	/**
	 * Moves happen on counts 1 to 49, and the draw that brings the count to 50 hides the effect.
	 */
	private int iSlideCntMax = 50;

	private float fSlideSpd = 1;
	private float fSlideAccRate = 1.1f;

	private float fWidth;
	private float fHeight;
	private boolean bReached = false;

	private boolean bTypeChange = true;

	@Override
	public void setAction(int iCmd) {
	}

	@Override
	public void setInit() {
	};

	public void setLayer(int iSelectID) {
	}

	public int getLayer() {
		return 0;
	}

	public void setX(float posX, boolean isGlobal) {
		if (isGlobal)
			this.posX = posX * Global.O().dw;
		else
			this.posX = posX;
	}

	public void setY(float posY, boolean isGlobal) {
		if (isGlobal)
			this.posY = posY * Global.O().dh;
		else
			this.posY = posY;
	}

	public void addX(float addX, boolean isGlobal) {
		if (isGlobal)
			posX = posX + GlobalX(addX);
		else
			posX = posX + addX;
	}

	public void addY(float addY, boolean isGlobal) {
		if (isGlobal)
			posY = posY + GlobalY(addY);
		else
			posY = posY + addY;
	}

	@Override
	public float GlobalX(float posX) {
		return posX * Global.O().dw;
	}

	@Override
	public float GlobalY(float posY) {
		return posY * Global.O().dh;
	}

	public void shootShit(float moleXcenter, float moleYcenter) {
		this.posXcenter = moleXcenter;
		this.posYcenter = moleYcenter;

		// Top-left corner that puts the bitmap's center on the mole center; a 100x80 bitmap at
		// (400, 300) gets (350, 260).
		setX(posXcenter - fWidth / 2, false);
		setY(posYcenter - fHeight / 2, false);

		bImageSwitch = true;
		// Every animation value is reset so the effect can be fired again during or after a
		// previous run.
		fScaleRate = 0.1f;
		fScaleAddRate = 1f;
		iSlideCnt = 0;
		fSlideSpd = 1;
		fSlideAccRate = 1.1f;
		bReached = false;
		fImageCnt = 0;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		int arrBitmap[] = {};
		return arrBitmap;
	}

	@Override
	public void onDraw(Canvas canvas, float fElapsedTime) {
		if (bImageSwitch) {
			if (bTypeChange) {
				// The float counter is truncated to pick the frame, so 2.8 shows index 2.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrImage[(int) (fImageCnt)], true),
						posX, posY, null);

				if (!bReached) {
					fImageCnt += fImageSpd;

					// Because the test is > length, the counter reaches about 5.2 after 13 draws
					// before it is clamped to the last index, 4. From then on bReached switches to
					// sliding.
					if (fImageCnt > arrImage.length) {
						fImageCnt = arrImage.length - 1;
						bReached = true;

						MediaManager.O().doVibration(300);
						MediaManager.O().playSound(R.raw.mole_shit);

					}

				} else {
					iSlideCnt++;

					if (iSlideCnt < iSlideCntMax) {
						// Speed grows 10% per draw and is scaled by dh: the first move is 1.1
						// design pixels, the fifth about 1.61.
						fSlideSpd *= fSlideAccRate;
						addY(fSlideSpd, true);
					} else {
						bImageSwitch = false;
					}

				}

			} else {

				if (fScaleRate < 1) {
					// The step factor itself grows 5% per draw, so from 0.1 the scale goes to
					// 0.105, then about 0.116, and so on until it is clamped to exactly 1.
					fScaleRate *= (fScaleAddRate *= 1.05f);

					if (fScaleRate >= 1)
						fScaleRate = 1;

					canvas.save();
					canvas
							.scale(fScaleRate, fScaleRate, posXcenter,
									posYcenter);

					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
							this.iImageFirst, true), posX, posY, null);

					canvas.restore();

					// This fires on the draw where the scale reaches 1; the next draw takes the
					// else branch, so it fires once.
					if (fScaleRate >= 1) {
						MediaManager.O().doVibration(300);
						MediaManager.O().playSound(R.raw.mole_shit);
					}

				} else {
					canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
							this.iImageSecond, true), posX, posY, null);
					iSlideCnt++;

					if (iSlideCnt < iSlideCntMax) {
						fSlideSpd *= fSlideAccRate;
						addY(fSlideSpd, true);
					} else {
						bImageSwitch = false;
					}

				}

			}
		}
	}
}
