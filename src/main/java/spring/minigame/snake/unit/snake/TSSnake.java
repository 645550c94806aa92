/*
 * Holds the snake as an ordered list of parts, with the head at index 0, and moves it on a tile
 * grid. The turn methods only record the next direction. onUpdate runs three timers (speed, head
 * face, dizziness) and, once enough time has built up, moves each body part into its predecessor's
 * tile and steps the head, wrapping at the world edges. The eat methods start timed effects that
 * onUpdate later ends, and onDraw paints from tail to head. Speed and the speed and dizzy timers
 * are static, so every instance shares them, and resetSnake clears them as well.
 */
package spring.minigame.snake.unit.snake;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;

import ts.game.framework.graphic.TSCanvas;
import ts.game.global.Global;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class TSSnake {
	public final static String TAG = "TSSnake";

	public final static int SPEED_NORMAL = 1;
	public final static int SPEED_UP = 2;
	public final static int SPEED_DOWN = 3;
	/**
	 * Static, so one value is shared by every TSSnake; onUpdate reads it to choose the step
	 * interval.
	 */
	public static int iSpeed = SPEED_NORMAL;
	public final static int UP = 0;
	public final static int RIGHT = 1;
	public final static int DOWN = 2;
	public final static int LEFT = 3;
	/**
	 * Direction of the last completed step; the turn methods test it to forbid reversing, because
	 * iDirectionNext may already have changed earlier this frame.
	 */
	private int iDirection = UP;
	/**
	 * Direction the head takes on the next step; onUpdate copies it into iDirection when the step
	 * happens.
	 */
	private int iDirectionNext = UP;
	public ArrayList<TSSnakePart> arParts = new ArrayList<TSSnakePart>();

	/**
	 * Flipped by each addPart and eatDiamond so that consecutive new parts get alternating types.
	 */
	private boolean bPartsType = true;
	private boolean bDizzy = false;

	private float fStateDelay = 0.0f;
	private float fStateDelayMax = 0.0f;
	public static float fSpeedStateDelay = 0.0f;
	public static float fSpeedStateDelayMax = 0.0f;
	public static float fDizzyDelay = 0.0f;
	public static float fDizzyDelayMax = 0.0f;

	// Unit Movement variable
	private float fMovementTime = 0.0f;

	public TSSnake () {
		resetSnake();
	}

	public void resetSnake() {
		iDirection = UP;
		iDirectionNext = UP;
		iSpeed = SPEED_NORMAL;
		bDizzy = false;

		fStateDelay = 0.0f;				// 아이템 먹었을 때 변신 시간
		fStateDelayMax = 0.0f;
		fSpeedStateDelay = 0.0f;		// 변신 타이머
		fSpeedStateDelayMax = 0.0f;		// 변신 최대시간
		fDizzyDelay = 0.0f;				// 도는 시간
		fDizzyDelayMax = 0.0f;			// 최대 도는시간

		// Unit Movement variable
		fMovementTime = 0.0f;

		// The three starting parts sit in a vertical line at column 5, with the head at row 6 and
		// the body below it, which suits the initial UP direction.
		arParts.clear();
		arParts.add(new TSSnakePart(5, 6, false, true));
		arParts.add(new TSSnakePart(5, 7, true));
		arParts.add(new TSSnakePart(5, 8, false));
	}

	public void addPart () {
		// The new part is stacked on the tail's tile; on the next step it keeps that tile while
		// the old tail moves on, so the snake grows by one.
		arParts.add(new TSSnakePart(
			arParts.get(arParts.size() - 1).iTileX,
			arParts.get(arParts.size() - 1).iTileY,
			bPartsType
		));

		bPartsType = !(bPartsType);
	}

	// media
	private void doMedia () {
		MediaManager.O().doVibration(25);
		MediaManager.O().playSound(R.raw.sound_push_button);
	}

	// Control
	public void turnUp() {
		// Feedback plays only when the queued direction turns 90 degrees, not when pressing on the
		// same axis again.
		if (iDirectionNext != UP  && iDirectionNext != DOWN) {
			doMedia();
		}

		// Reversal is checked against the last completed direction. While dizzy the control is
		// inverted: moving RIGHT and pressing up queues DOWN, and moving UP ignores the press
		// because DOWN would reverse.
		if (iDirection != DOWN) {
			if (!bDizzy) {
				iDirectionNext = UP;
				arParts.get(0).iDirection = UP;
			}
			else {
				if (iDirection != UP) {
					iDirectionNext = DOWN;
					arParts.get(0).iDirection = DOWN;
				}
			}
		}
	}

	public void turnRight() {
		if (iDirectionNext != RIGHT && iDirectionNext != LEFT) {
			doMedia();
		}

		if (iDirection != LEFT) {
			if (!bDizzy) {
				iDirectionNext = RIGHT;
				arParts.get(0).iDirection = RIGHT;
			}
			else {
				if (iDirection != RIGHT) {
					iDirectionNext = LEFT;
					arParts.get(0).iDirection = LEFT;
				}
			}
		}
	}

	public void turnDown() {
		if (iDirectionNext != UP  && iDirectionNext != DOWN) {
			doMedia();
		}

		if (iDirection != UP) {
			if (!bDizzy) {
				iDirectionNext = DOWN;
				arParts.get(0).iDirection = DOWN;
			}
			else {
				if (iDirection != DOWN) {
					iDirectionNext = UP;
					arParts.get(0).iDirection = UP;
				}
			}
		}
	}

	public void turnLeft() {
		if (iDirectionNext != RIGHT && iDirectionNext != LEFT) {
			doMedia();
		}

		if (iDirection != RIGHT) {
			if (!bDizzy) {
				iDirectionNext = LEFT;
				arParts.get(0).iDirection = LEFT;
			}
			else {
				if (iDirection != LEFT) {
					iDirectionNext = RIGHT;
					arParts.get(0).iDirection = RIGHT;
				}
			}
		}
	}

	/**
	 * Grows by one part on the tail's tile, keeping the tail's direction, and shows the eat face
	 * for 2.0 units of fTime.
	 */
	public void eatDiamond() {
		fStateDelay = 0.0f;
		fStateDelayMax = 2.0f;
		arParts.add(new TSSnakePart(
			arParts.get(arParts.size() - 1).iTileX,
			arParts.get(arParts.size() - 1).iTileY,
			bPartsType,
			arParts.get(arParts.size() - 1).iDirection
		));

		bPartsType = !(bPartsType);
		arParts.get(0).setState(101020);	// eat state
	}

	/**
	 * The speed-up lasts 6.0 units of fTime on the shared speed timer; it also calls
	 * addPlantSupplement with 10 for the current widget id.
	 */
	public void eatCandyRed() {
		fStateDelay = 0.0f;
		fStateDelayMax = 6.0f;
		fSpeedStateDelay = 0.0f;
		fSpeedStateDelayMax = 6.0f;
		iSpeed = SPEED_UP;
		arParts.get(0).setState(101040);	// speed up state
		DataManager.O().addPlantSupplement(Global.O().getWidgetId() ,10, false);
	}

	/**
	 * Same as eatCandyRed except it slows the snake: onUpdate doubles the step interval.
	 */
	public void eatCandyBlue() {
		fStateDelay = 0.0f;
		fStateDelayMax = 6.0f;
		fSpeedStateDelay = 0.0f;
		fSpeedStateDelayMax = 6.0f;
		iSpeed = SPEED_DOWN;
		arParts.get(0).setState(101050);	// speed down state
		DataManager.O().addPlantSupplement(Global.O().getWidgetId(), 10, false);
	}

	/**
	 * Only sets the die face on the head; no timer or part list is touched.
	 */
	public void eatPoison() {
		arParts.get(0).setState(101015);	// die state
	}

	/**
	 * Dizziness lasts 6.0 units; while bDizzy is set the turn methods invert and onUpdate keeps
	 * forcing the dizzy face.
	 */
	public void eatDizzy() {
		fStateDelay = 0.0f;
		fStateDelayMax = 6.0f;
		fDizzyDelay = 0.0f;
		fDizzyDelayMax = 6.0f;
		arParts.get(0).setState(101030);	// dizzy state
		bDizzy = true;
	}

	/**
	 * Starts at index 1 so the head is not compared with itself; returns true and sets the die
	 * face at the first part that shares the head's tile.
	 */
	public boolean checkBitten() {
		int iSize = arParts.size();
		TSSnakePart headPart = arParts.get(0);

		for (int i = 1; i < iSize; i++) {
			TSSnakePart part = arParts.get(i);

			if (part.iTileX == headPart.iTileX &&
				part.iTileY == headPart.iTileY)
			{
				arParts.get(0).setState(101015);
				return true;
			}
		}
		return false;
	}

	public void onUpdate (float fTime) {
		// Accumulates even at normal speed, and the candy methods zero it before use; when it
		// expires the speed drops back to normal and any speed face is cleared.
		fSpeedStateDelay += fTime;
		if (iSpeed != SPEED_NORMAL) {
			if (fSpeedStateDelay >= fSpeedStateDelayMax) {
				if (iSpeed != SPEED_NORMAL) {
					iSpeed = SPEED_NORMAL;
				}

				if (arParts.get(0).iState == 101040 ||
					arParts.get(0).iState == 101050)
				{
					arParts.get(0).iState = 101010;	// normal state
				}
			}
		}

		fStateDelay += fTime;
		// Any face other than normal expires after fStateDelayMax; it then falls back to the speed
		// face if a speed effect is still running, otherwise to normal.
		if (arParts.get(0).iState != 101010) {
			if (fStateDelay >= fStateDelayMax) {
				arParts.get(0).iState = 101010;
				if(iSpeed == SPEED_UP) {
					arParts.get(0).iState = 101040;
				} else if(iSpeed == SPEED_DOWN) {
					arParts.get(0).iState = 101050;
				}
			}
		}

		fDizzyDelay += fTime;
		if (bDizzy) {
			if (fDizzyDelay >= fDizzyDelayMax) {
				bDizzy = false;
				arParts.get(0).iState = 101010;
				if(iSpeed == SPEED_UP) {
					arParts.get(0).iState = 101040;
				} else if(iSpeed == SPEED_DOWN) {
					arParts.get(0).iState = 101050;
				}
			}
			else {
				// The dizzy face is set again every frame so that the state timer cannot clear it
				// early.
				arParts.get(0).iState = 101030;
			}
		}

		fMovementTime += fTime;

		float fMovementTimeAcc = 0.0f;
		// Step interval: with fMovementTimeSpeed at 0.2, normal speed waits 0.2, SPEED_UP waits
		// 0.1 and SPEED_DOWN waits 0.4.
		if(iSpeed == SPEED_NORMAL)
			fMovementTimeAcc = TSSnakeWorld.fMovementTimeSpeed;
		else if(iSpeed == SPEED_UP)
			fMovementTimeAcc = TSSnakeWorld.fMovementTimeSpeed/2;
		else if(iSpeed == SPEED_DOWN)
			fMovementTimeAcc = TSSnakeWorld.fMovementTimeSpeed*2;

		TSLog.v(TAG, this, "fMovementTimeAcc : "+ fMovementTimeAcc);

		if (fMovementTime >= fMovementTimeAcc) {
			MediaManager.O().playSound(R.raw.snake_move, 0.1f);

			// Subtracting instead of zeroing carries the overshoot into the next step, so 0.25
			// against a 0.2 interval leaves 0.05; at most one step happens per call.
			fMovementTime -= fMovementTimeAcc;

			TSSnakePart headPart = arParts.get(0);
			// Runs from the tail toward the head so that each part copies its predecessor's old
			// tile and direction before that predecessor is overwritten.
			for (int i = arParts.size() - 1; i > 0; i--) {
				TSSnakePart pPart = arParts.get(i - 1);
				TSSnakePart part = arParts.get(i);

				part.iTileX = pPart.iTileX;
				part.iTileY = pPart.iTileY;
				part.iDirection = pPart.iDirection;
			}

			int iDirLocal = iDirectionNext;
			iDirection = iDirLocal;
			if (iDirection == UP) {
				headPart.iTileY--;
				headPart.iDirection = UP;
			}
			else if (iDirection == LEFT) {
				headPart.iTileX--;
				headPart.iDirection = LEFT;
			}
			else if (iDirection == DOWN) {
				headPart.iTileY++;
				headPart.iDirection = DOWN;
			}
			else if (iDirection == RIGHT) {
				headPart.iTileX++;
				headPart.iDirection = RIGHT;
			}

			// Wraps the head to the opposite edge; tiles run from 0 to WORLD_WIDTH or WORLD_HEIGHT
			// inclusive. Only one axis changes per step, so one else-if chain is enough.
			if (headPart.iTileX < 0) {
				headPart.iTileX = TSSnakeWorld.WORLD_WIDTH;
			}
			else if (headPart.iTileX > TSSnakeWorld.WORLD_WIDTH) {
				headPart.iTileX = 0;
			}    		
			else if (headPart.iTileY < 0) {
				headPart.iTileY = TSSnakeWorld.WORLD_HEIGHT;
			}
			else if (headPart.iTileY > TSSnakeWorld.WORLD_HEIGHT) {
				headPart.iTileY = 0;
			}
		}
	}
	
    public void onDraw(TSCanvas canvas, float fTime) {
    	// Draws the tail first so the head ends up on top of any part it overlaps.
    	for (int i = arParts.size() - 1; i > -1; i--) {
    		arParts.get(i).onDraw(canvas, fTime);
    	}
    }
}
