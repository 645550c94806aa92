/*
 * Shows a rank button drawn from one of two bitmaps, with a single rectangular hit area slightly
 * larger than the image. The constructor measures the normal bitmap through TSBitmapManager, adds
 * a padded rectangle, then calls setX and setY so that rectangle is moved onto the given position.
 * The action passed in is kept and returned by getID1, so a caller can tell which button was
 * touched. checkTouchCollision tests a point against the boundaries and logs when one matches; the
 * other interface methods mostly return constants.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.util.TSLog;

/**
 * <pre>
 * 점수 순위 버튼 객체
 * </pre>
 */
public class TSSnakeScoreBtn implements TSObjectInterface {
	/**
	 * Used as the log tag in checkTouchCollision.
	 */
	private final static String TAG = "TSSnakeScoreBtn";

	private float posX, posY;							//위치
	private float fWidth, fHeight;

	private ArrayList < RectBoundary > arRBoundary;		//사각형 충돌 Arr
	private ArrayList < CircleBoundary > arCBoundary;	//원 충돌 Arr

	//구조상의 필요 변수
	private int ACTION;
	/**
	 * Set by the touch loops and cleared before checkTouchCollision returns, so it never carries a
	 * result between calls.
	 */
	private boolean bTouched;
	
	private boolean bImageSwitch;
	/**
	 * Chooses the bitmap in onDraw; false shows iImage, true shows iImagePressed. Starts false.
	 */
	private boolean bPressed;
	
	/**
	 * Drawable resource ids used as keys into TSBitmapManager.
	 */
	private int iImage;
	private int iImagePressed;
	
	public TSSnakeScoreBtn(float x, float y, int action) {
		this.arRBoundary = new ArrayList < RectBoundary >();		//사각형 충돌 Arr
		this.arCBoundary = new ArrayList < CircleBoundary >();		//원 충돌 Arr

		this.ACTION = 0;
		this.bTouched = false;
		
		this.bImageSwitch = true;
		this.bPressed = false;
		
		this.iImage = R.drawable.snake_rank_button;
		this.iImagePressed = R.drawable.snake_rank_button_pressed;

		
		// Replaces the 0 set above; getID1 returns this value.
		this.ACTION = action;
		// The hit area is sized from the unpressed image only.
		this.fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		this.fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		
		// Width and height are padded by 10 and the last two arguments are -5; a 100×40 image
		// gives a 110×50 rectangle.
		addCollisionRectBoundary(0, 0, this.fWidth + 10, this.fHeight + 10, -5, -5);
		
		// These calls must follow the boundary's creation, since they move existing boundaries; in
		// the other order the rectangle would stay at 0, 0.
		setX(x, false);
		setY(y, false);
	}

	public void addCollisionRectBoundary(
			float boundX, float boundY, float boundWidth, float boundHeight,
			float cautionX, float cautionY) {
		RectBoundary temp = new RectBoundary(boundX, boundY, boundWidth, boundHeight, cautionX, cautionY);
		this.arRBoundary.add(temp);
	}
	
	public void addCollisionCircleBoundary(
			float boundX, float boundY, float boundRadius,
			float cautionX, float cautionY) {
		CircleBoundary temp = new CircleBoundary(boundX, boundY, boundRadius, cautionX, cautionY);
		this.arCBoundary.add(temp);
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 액션을 설정한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#setAction(int)
	 */
	public void setAction(int action) {
		this.ACTION = action;
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 고유 id1을 가져옵니다. 
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#getID1()
	 */
	public int getID1() {
		// Returns the constructor or setAction value, while getAction in this class always returns
		// 0.
		return this.ACTION;
	}
	
	/* (non-Javadoc)
	 * 직사각형 충돌 배열을 가져온다.
	 */
	public ArrayList < RectBoundary > getRBoundaryArr() {
		return this.arRBoundary;
	}
	
	/* (non-Javadoc)
	 * 원형 충돌 배열을 가져온다.
	 */
	public ArrayList < CircleBoundary > getCBoundaryArr() {
		return this.arCBoundary;
	}
	
	/* (non-Javadoc)
	 * 터치와의 충돌 여부를 검사한다.
	 */
	public boolean checkTouchCollision(float _x, float _y, int type) {
		//터치 이벤트
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			if(this.arRBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			if(this.arCBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		if(this.bTouched == true) {
			// Logged only when at least one boundary matched.
			TSLog.v(TAG, this, "checkTouchCollision - TOUCHED !!");
			this.bTouched = false;
			return true;
		}

		return false;
	}
	
	/* (non-Javadoc)
	 * 자신이 가지고 있는 사각형 충돌 객체나 원 충돌 객체와 매개변수로 주려진 객체와의 충돌 여부를 검사한다.
	 */
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		// A null argument skips its loop, so checkCollision(null, cb) tests only circles, of which
		// this button has none unless added.
		if(rb != null) {
			for(int i = 0; i < this.arRBoundary.size(); i++) {
				if(this.arRBoundary.get(i).CheckCollision(rb) == true) {
					return true;
				}
			}
		}
		
		if(cb != null) {
			for(int i = 0; i < this.arCBoundary.size(); i++) {
				if(this.arCBoundary.get(i).CheckCollision(cb) == true) {
					return true;
				}
			}
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * 자신이 가지고 있는 사각형 충돌과 원형 충돌 객체 배열과 매개변수로 주려진 객체 배열과의 충돌 여부를 검사한다.
	 */
	public boolean checkCollisionArr(ArrayList < RectBoundary > arRB, ArrayList < CircleBoundary > arCB) {
		// Null lists skip their loop; an empty list gives no iterations, so the result is false.
		if(arRB != null) {
			for(int i = 0; i < this.arRBoundary.size(); i++) {
				for(int j = 0; j < arRB.size(); j++) {
					if(this.arRBoundary.get(i).CheckCollision(arRB.get(j)) == true) {
						return true;
					}
				}
			}
		}
		
		if(arCB != null) {
			for(int i = 0; i < this.arCBoundary.size(); i++) {
				for(int j = 0; j < arCB.size(); j++) {
					if(this.arCBoundary.get(i).CheckCollision(arCB.get(j)) == true) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * 캔버스에 그림을 그린다.
	 */
	public void onDraw(Canvas canvas, float _gameSpeed) {
		if(this.bImageSwitch) {
			// drawBitmap places the image's top-left corner at posX, posY, while the hit rectangle
			// is built with the -5 offsets and padding.
			if(this.bPressed == false) canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), this.posX, this.posY, null);
			else canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), this.posX, this.posY, null);
		}
	}

	/* (non-Javadoc)
	 * X 좌표를 설정한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#setX(float, boolean)
	 */
	public void setX(float value, boolean judge) {
		// Example: setX(200, false) sets the rectangle's left to 200; the judge flag is not read.
		this.posX = value;
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			this.arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			this.arCBoundary.get(i).setX(posX + fWidth / 2.0f);
		}
	}
	
	/* (non-Javadoc)
	 * Y 좌표를 설정한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#setY(float, boolean)
	 */
	public void setY(float value, boolean judge) {
		this.posY = value;	
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			this.arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			this.arCBoundary.get(i).setY(posY + fHeight / 2.0f);
		}
	}
	
	/* (non-Javadoc)
	 * X 좌표를 추가한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#addX(float, boolean)
	 */
	public void addX(float value, boolean judge) {
	
		// Shifts by a delta; posX 200 with addX(15) places the rectangle's left at 215.
		this.posX += value;
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			this.arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			this.arCBoundary.get(i).setX(posX + fWidth / 2.0f);
		}
	}
	
	/* (non-Javadoc)
	 * Y 좌표를 추가한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#addY(float, boolean)
	 */
	public void addY(float value, boolean judge) {
		this.posY += value;
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			this.arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			this.arCBoundary.get(i).setY(posY + fHeight / 2.0f);
		}
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 X 좌표를 가져옵니다.
	 */
	public float getX() {
		return this.posX;
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 Y 좌표를 가져옵니다.
	 */
	public float getY() {
		return this.posY;
	}
	
	
	/**
	 * Ignores its argument and returns 0.
	 */
	public float GlobalX(float _x) {
		return 0.0f;
	}
	
	
	public float GlobalY(float _y) {
		return 0.0f;
	}


	public void setLayer(int _layer) {

	}

	public boolean addDamage(float _damage) {
		return false;
	}

	
	public void setInit() {
	
	}

	public void empty1() {
		
	}

	public void empty2() {
		
	}

	public void empty3() {
		
	}

	public void recycleMembers() {
		
	}

	public int[] getRecycleBitmapArr() {
		// Returns a new empty array, not null.
		return new int[0];
	}

	public int getID2() {
		return 0;
	}

	public float getImageBottom() {
		return 0.0f;
	}

	public boolean getDie() {
		return false;
	}

	public int getAction() {
		return 0;
	}

	public int getLayer() {
		return 0;
	}

	public float getDamage() {
		return 0;
	}

	public boolean getTouchable() {
		return true;
	}

	public float[] getInformation() {
		// Returns null, so callers must check before reading it.
		return null;
	}
	
	/**
	 * Does nothing, so the button moves only through the set and add methods.
	 */
	public void onUpdate(float gameSpeed) {
		
	}
	
	public void empty4() {
		
	}

	public void empty5() {
		
	}

	public void empty6() {
		
	}

	/**
	 * Returns 0 whatever action was set.
	 */
	public int getAnimation() {
		return 0;
	}
}
