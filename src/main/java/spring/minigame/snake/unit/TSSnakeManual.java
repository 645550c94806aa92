package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

/**
 * Shows the snake_manual bitmap with its top-left corner at posX, posY. The constructor adds no
 * collision boundaries, so touch and collision checks return false until a caller adds some.
 */
public class TSSnakeManual implements TSObjectInterface {
	private final static String TAG = "TSObject";

	private float posX, posY;							//위치
	private float fWidth, fHeight;

	private ArrayList < RectBoundary > arRBoundary;		//사각형 충돌 Arr
	private ArrayList < CircleBoundary > arCBoundary;	//원 충돌 Arr

	//구조상의 필요 변수
	private int ACTION;
	private boolean bTouched;
	
	private boolean bImageSwitch;
	
	private int iImage;
	
	public TSSnakeManual(float x, float y) {
		this.arRBoundary = new ArrayList < RectBoundary >();		//사각형 충돌 Arr
		this.arCBoundary = new ArrayList < CircleBoundary >();		//원 충돌 Arr
		
		this.ACTION = 0;
		this.bTouched = false;
		
		this.bImageSwitch = true;
		
		this.iImage = R.drawable.snake_manual;

		// The size is read once here. It is used only to centre circle boundaries on the image.
		this.fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		this.fHeight = TSBitmapManager.O().getBitmapHeight(iImage);
		
		// Assigned directly because no boundaries exist yet. Boundaries added later keep their own
		// coordinates until the next setX, setY, addX or addY.
		this.posX = x;
		this.posY = y;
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
	 * 오브젝트의 애니메이션 모션을 가져온다.
	 */
	public int getAnimation() {
		// The value stored by setAction is read back here. getAction always returns 0.
		return this.ACTION;
	}
	
	
	/* 충돌 처리 부분 */
	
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
			// Every boundary is tested with no early exit, and one hit is enough to report a
			// touch.
			if(this.arRBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			if(this.arCBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		if(this.bTouched == true) {
			// Cleared before returning so a touch never carries over to the next call.
			this.bTouched = false;
			return true;
		}

		return false;
	}
	
	/* (non-Javadoc)
	 * 자신이 가지고 있는 사각형 충돌 객체나 원 충돌 객체와 매개변수로 주려진 객체와의 충돌 여부를 검사한다.
	 */
	public boolean checkCollision(RectBoundary checkRBoundary, CircleBoundary checkCBoundary) {
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			// Rectangles are tested only against the rectangle argument, and circles only against
			// the circle argument. No mixed-shape test is made.
			if(this.arRBoundary.get(i).CheckCollision(checkRBoundary) == true) {
				return true;
			}
		}
		
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			if(this.arCBoundary.get(i).CheckCollision(checkCBoundary) == true) {
				return true;
			}
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * 자신이 가지고 있는 사각형 충돌과 원형 충돌 객체 배열과 매개변수로 주려진 객체 배열과의 충돌 여부를 검사한다.
	 */
	public boolean checkCollisionArr(ArrayList < RectBoundary > arRBoundary, ArrayList < CircleBoundary > arCBoundary) {
		// The parameters share the field names, so this. picks this object's lists and the bare
		// names pick the other object's.
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			for(int j = 0; j < arRBoundary.size(); j++) {
				if(this.arRBoundary.get(i).CheckCollision(arRBoundary.get(j)) == true) {
					return true;
				}
			}
		}
		
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			for(int j = 0; j < arCBoundary.size(); j++) {
				if(this.arCBoundary.get(i).CheckCollision(arCBoundary.get(j)) == true) {
					return true;
				}
			}
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 모션 업데이트 여부를 결정한다. 현재는 비어있음.
	 */
	public void onUpdate(float _gameSpeed) {
		
	}


	/* (non-Javadoc)
	 * 캔버스에 그림을 그린다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#onDraw(android.graphics.Canvas, float)
	 */
	public void onDraw(Canvas canvas, float _gameSpeed) {
		// Drawn only while bImageSwitch is set, and nothing in this class clears it.
		if(this.bImageSwitch) canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), this.posX, this.posY, null);
	}
	
	/* 이동 처리 부분 */
	
	/* (non-Javadoc)
	 * X 좌표를 설정한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#setX(float, boolean)
	 */
	public void setX(float fValue, boolean bJudge) {
		this.posX = fValue;
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			// All rectangles get the same left edge, posX, and all circles the same centre x, the
			// middle of the bitmap. With posX 40 and a 100-wide image, the centre x is 90.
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
	public void setY(float fValue, boolean bJudge) {
		// Same rule as setX on the vertical axis: top edge at posY, circle centre at posY +
		// fHeight / 2.
		this.posY = fValue;	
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
	public void addX(float fValue, boolean bJudge) {
	
		this.posX += fValue;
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
	public void addY(float fValue, boolean bJudge) {
		this.posY += fValue;
		for(int i = 0; i < this.arRBoundary.size(); i++) {
			this.arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			this.arCBoundary.get(i).setY(posY + fHeight / 2.0f);
		}
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 X 좌표를 가져온다.
	 */
	public float getX() {
		return this.posX;
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 Y 좌표를 가져온다.
	 */
	public float getY() {
		return this.posY;
	}
	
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
		// Returns an empty array rather than null, so callers can loop over it directly.
		return new int[0];
	}

	public int getID1() {
		return 0;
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

	/**
	 * Unlike getRecycleBitmapArr this returns null, so callers must check before use.
	 */
	public float[] getInformation() {
		return null;
	}

	public void empty4() {
		
	}

	public void empty5() {
		
	}

	public void empty6() {
		
	}
}
