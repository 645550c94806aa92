/*
 * A red insect enemy that walks sideways between two screen limits, reacts to damage and plays a
 * death animation before it reports itself finished. The constructor scales design coordinates to
 * screen pixels through GlobalX/GlobalY and attaches one collision circle, which
 * setX/setY/addX/addY keep centred on the sprite. addDamage picks a random knockback speed and
 * direction, onUpdate moves the bug by that speed for a short run and then clears the damaging
 * flag, and onDraw advances one frame counter for the move, hit or death images. STATE and aniCnt
 * are shared by all three methods, so addDamage resets aniCnt whenever it starts a hit or death
 * sequence.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_BugRed implements TSObjectInterface {
	private static final String TAG = "TSObject";
	/**
	 * Each table holds drawable ids indexed by the integer part of aniCnt; the move table loops,
	 * the hit table plays once, and the die table ends the object.
	 */
	public static int[] moveImgNumber = { R.drawable.insect_bugred_move_1,
			R.drawable.insect_bugred_move_2, R.drawable.insect_bugred_move_3,
			R.drawable.insect_bugred_move_4, R.drawable.insect_bugred_move_5,
			R.drawable.insect_bugred_move_6, R.drawable.insect_bugred_move_7,
			R.drawable.insect_bugred_move_8 };

	public static int[] hitImgNumber = { R.drawable.insect_bugred_move_1,
			R.drawable.insect_bugred_move_3, R.drawable.insect_bugred_move_4,
			R.drawable.insect_bugred_move_5, R.drawable.insect_bugred_hit_1,
			R.drawable.insect_bugred_hit_2, R.drawable.insect_bugred_hit_2,
			R.drawable.insect_bugred_hit_3, R.drawable.insect_bugred_move_8 };

	public static int[] dieImgNumber = { R.drawable.insect_bugred_die_1,
			R.drawable.insect_bugred_die_2, R.drawable.insect_bugred_die_3,
			R.drawable.insect_bugred_die_4, R.drawable.insect_bugred_die_5,
			R.drawable.insect_bugred_die_6 };

	private int iLayer;
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Progress of the current knockback run: onUpdate adds 0.1 per update while the value is at
	 * most 1.0, so a run lasts about ten updates before bDamaging clears.
	 */
	private float fTotalMove = 0f;
	private float aniCnt = 0f;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bHit = false;
	private boolean bDie = false;
	private boolean bDieFinish = false;
	/**
	 * Set by addDamage until the knockback run ends; while it is set, further damage leaves hp
	 * unchanged and checkCollisionArr reports no collision.
	 */
	private boolean bDamaging = false;

	private int hp = 0;
	private int score = 0;
	private float aniSpeed = 0.5f;
	/**
	 * 4939001 moves left and draws unmirrored, 4939002 moves right and draws mirrored, and 4939005
	 * is the dying state, in which onUpdate no longer moves the bug.
	 */
	private int STATE = 4939001;
	/**
	 * Direction held at death, so the die frames keep the same facing.
	 */
	private int BeforeSTATE = 0;

	private float speed;
	private float posX, posY, fWidth, fHeight;
	private RectF drawRect;
	private float maxLeft;
	private float maxRight;

	// 벌레 하나를 생성한다.
	public TSO_BugRed(float fX, float fY, float fWidth, float fHeight, int hp,
			float speed, int STATE) {
		// hp is capped at 20, so a larger argument behaves exactly like 20.
		this.hp = hp;
		if (this.hp > 20)
			this.hp = 20;
		// nextInt(10) yields 0 to 9, so the score lies between 42 and 51.
		this.score = 42 + Global.O().getRnd().nextInt(10);
		// Speed starts at zero, so the first onUpdate run shifts the bug by nothing; only
		// addDamage gives it a nonzero speed.
		this.speed = 0f;
		posX = GlobalX(fX);
		posY = GlobalY(fY);
		this.fWidth = GlobalX(fWidth);
		this.fHeight = GlobalY(fHeight);
		// The circle added below uses the average of half width and half height divided by three:
		// a 90 by 60 pixel bug gets radius (45 + 30) / 3 = 25.
		drawRect = new RectF(posX, posY, posX + this.fWidth, posY
				+ this.fHeight);
		// Only STATE == 1 starts the leftward state; every other value starts rightward.
		if (STATE == 1)
			this.STATE = 4939001;
		else
			this.STATE = 4939002;

		// 처음과 끝 설정.
		maxLeft = GlobalX(30f);
		// The width is subtracted so the right edge stops at 760 design units: with dw 1 and a
		// width of 80, the bug turns once posX reaches 680.
		maxRight = GlobalX(760f) - this.fWidth;

		// 좌표상의 경계값
		addCollisionCircleBoundary(posX + this.fWidth / 2, posY + this.fHeight
				/ 2, (this.fWidth / 2 + this.fHeight / 2) / 3, 0, 0);

		// 렌더링 우선권 및 터치 허용 설정.
		setLayer(3);
		bTouchable = false;
	}

	/**
	 * The emptyN overrides satisfy the interface and do nothing.
	 */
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

	public void addCollisionRectBoundary(float fLeft, float fTop,
			float fRight, float fBottom, float fDX, float fDY) {
		RectBoundary rb = new RectBoundary(fLeft, fTop, fRight, fBottom, fDX,
				fDY);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float fX, float fY, float fR,
			float fDX, float fDY) {
		CircleBoundary rb = new CircleBoundary(fX, fY, fR, fDX, fDY);
		arCBoundary.add(rb);
	}

	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	}

	public int getLayer() {
		return this.iLayer;
	}

	public boolean getTouchable() {
		return this.bTouchable;
	}

	/**
	 * Returns the internal list itself, so callers see later position updates.
	 */
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	@Override
	public boolean getDie() {
		// True only after onDraw shows the last die frame, not as soon as hp reaches zero.
		return this.bDieFinish == true ? true : false;
	}

	@Override
	public float[] getInformation() {
		// Reports centre x, centre y, the score and a fixed 0.
		return new float[] { posX + fWidth / 2, posY + fHeight / 2, score, 0f };
	}

	@Override
	public boolean addDamage(float val) {
		// Hp drops only when no knockback is running, so hits during a knockback restart the hit
		// animation but cost no hp.
		if (bDamaging == false) {
			fTotalMove = 0;
			bDamaging = true;
			speed = 3 + Global.O().getRnd().nextFloat() * 20;
			if (Global.O().getRnd().nextBoolean())
				STATE = 4939001;
			else
				STATE = 4939002;

			// The cast truncates: hp 10 hit for 2.7 becomes (int) 7.3 = 7.
			hp = (int) (hp - val);
		}
		if (bHit == false) {
			bHit = true;
			aniCnt = 0f;
		}

		if (hp <= 0 && bDie == false) {
			BeforeSTATE = STATE;
			STATE = 4939005;
			bDie = true;
			aniCnt = 0;

			// The rect grows GlobalY(15) taller while posY moves up by the same amount, so the die
			// frames are drawn taller with the bottom edge unchanged.
			drawRect.bottom += GlobalY(15);
			addY(-15f, true);
		}

		// Always false, whatever the damage did.
		return false;
	}

	@Override
	public boolean checkTouchCollision(float fX, float fY, int idx) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(fX, fY))
				bTouched = true;
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(fX, fY))
				bTouched = true;
		}

		// The flag is cleared before returning, so one touch does not carry over to the next call.
		if (bTouched) {
			bTouched = false;
			return true;
		}

		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(rb))
				return true;
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(cb))
				return true;
		}

		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb,
			ArrayList<CircleBoundary> cb) {
		// During a knockback the bug reports no collision with any boundary.
		if (bDamaging == false) {
			for (int i = 0; i < arRBoundary.size(); i++) {
				for (int p = 0; p < rb.size(); p++) {
					if (arRBoundary.get(i).CheckCollision(rb.get(p)))
						return true;
				}

			}

			for (int i = 0; i < arCBoundary.size(); i++) {
				for (int p = 0; p < cb.size(); p++) {
					if (arCBoundary.get(i).CheckCollision(cb.get(p)))
						return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onUpdate(float dt) {
		switch (STATE) {
		case 4939001:
			// The turn happens before the step, so this update still moves the bug in the old
			// direction.
			if (posX <= maxLeft)
				STATE = 4939002;

			// 피격 후 일정 거리만큼 이동하고, 이동이 끝나면 피격 상태 해제
			if (fTotalMove <= 1.0f) {
				fTotalMove += 0.1f;
				addX(-speed, true);
			} else {
				if (bDamaging)
					bDamaging = false;
			}
			break;
		case 4939002:
			if (posX >= maxRight)
				STATE = 4939001;

			// 피격 후 일정 거리만큼 이동하고, 이동이 끝나면 피격 상태 해제
			if (fTotalMove <= 1.0f) {
				fTotalMove += 0.1f;
				addX(speed, true);
			} else {
				if (bDamaging)
					bDamaging = false;
			}

			break;

		}
	}

	/**
	 * Rect boundaries get their left edge at posX and circles their centre at mid width; offsets
	 * given at creation are not reapplied.
	 */
	public void setX(float fX, boolean bGlobal) {
		if (bGlobal)
			posX = GlobalX(fX);
		else
			posX = fX;

		for (int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);

		for (int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth / 2);
	}

	public void setY(float fY, boolean bGlobal) {
		if (bGlobal)
			posY = GlobalY(fY);
		else
			posY = fY;

		for (int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for (int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight / 2);
	}

	public void addX(float fX, boolean bGlobal) {
		if (bGlobal)
			posX += GlobalX(fX);
		else
			posX += fX;

		for (int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setLeft(posX);

		for (int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setX(posX + fWidth / 2);
	}

	public void addY(float fY, boolean bGlobal) {
		if (bGlobal)
			posY += GlobalY(fY);
		else
			posY += fY;

		for (int i = 0; i < arRBoundary.size(); i++)
			arRBoundary.get(i).setTop(posY);
		for (int i = 0; i < arCBoundary.size(); i++)
			arCBoundary.get(i).setY(posY + fHeight / 2);
	}

	@Override
	public void onDraw(Canvas canvas, float dt) {
		// drawRect follows posX/posY only here, so getImageBottom reflects the last draw.
		drawRect.offsetTo(posX, posY);
		switch (STATE) {
		case 4939001:
			if (bHit == false) {
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(
								moveImgNumber[(int) aniCnt], true), null,
						drawRect, null);
				aniCnt += aniSpeed;
				if ((int) aniCnt >= moveImgNumber.length)
					aniCnt = 0;
			} else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
						hitImgNumber[(int) aniCnt], true), null, drawRect, null);
				// Hit frames advance one per draw: after nine draws aniCnt wraps to 0 and bHit
				// clears.
				aniCnt += aniSpeed * 2;
				if ((int) aniCnt >= hitImgNumber.length)
					aniCnt = 0;
				// aniCnt is 1 or more after each increment, so it equals 0 only right after the
				// wrap.
				if (aniCnt == 0)
					bHit = false;
			}
			break;
		case 4939002:
			if (bHit == false) {
				canvas.save();
				// A negative x scale about the rect centre mirrors the sprite horizontally.
				canvas.scale(-1, 1, drawRect.left + drawRect.width() / 2,
						drawRect.top + drawRect.hashCode() / 2);

				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(
								moveImgNumber[(int) aniCnt], true), null,
						drawRect, null);
				canvas.restore();
				aniCnt += aniSpeed;
				if ((int) aniCnt >= moveImgNumber.length)
					aniCnt = 0;

			} else {
				canvas.save();
				canvas.scale(-1, 1, drawRect.left + drawRect.width() / 2,
						drawRect.top + drawRect.hashCode() / 2);

				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
						hitImgNumber[(int) aniCnt], true), null, drawRect, null);
				canvas.restore();

				aniCnt += aniSpeed * 2;
				if ((int) aniCnt >= hitImgNumber.length)
					aniCnt = 0;
				if (aniCnt == 0)
					bHit = false;
			}
			break;
		case 4939005:
			if (BeforeSTATE == 4939001) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
						dieImgNumber[(int) aniCnt], true), null, drawRect, null);

			} else {
				canvas.save();
				canvas.scale(-1, 1, drawRect.left + drawRect.width() / 2,
						drawRect.top + drawRect.hashCode() / 2);

				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(
						dieImgNumber[(int) aniCnt], true), null, drawRect, null);
				canvas.restore();
			}
			// At 0.3 per draw, the six die frames take about 20 draws before bDieFinish is set.
			aniCnt += aniSpeed * 0.6f;

			if ((int) aniCnt >= dieImgNumber.length) {
				aniCnt = 0;
				bDieFinish = true;
			}
			break;
		}
	}

	/**
	 * Converts design units to pixels: with dw 1.5, 30 becomes 45.
	 */
	public float GlobalX(float fValue) {
		return fValue * Global.O().dw;
	}

	public float GlobalY(float fValue) {
		return fValue * Global.O().dh;
	}

	@Override
	public void recycleMembers() {

	}

	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public void setInit() {

	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public float getImageBottom() {
		// Bottom of the image as placed by the last onDraw, including the GlobalY(15) added at
		// death.
		return drawRect.bottom;
	}

	@Override
	public void setAction(int action) {

	}

	@Override
	public int getAction() {
		return 0;
	}

	@Override
	public int getID1() {
		return 9999030;
	}

	@Override
	public int getID2() {
		return 0;
	}

}
