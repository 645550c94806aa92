/*
 * Draws one line of text, loaded from a string resource through the activity, at a fixed canvas
 * point using the shared text paint from Global. It implements the game object interface, so it
 * can be moved, drawn and tested for touches like the other units. The collision lists start empty
 * and are filled only by the add methods, so the touch and collision checks return false until a
 * boundary is added. Moving the object moves the drawn text and rewrites each boundary's left/top
 * or center.
 */
package spring.minigame.snake.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.snake.SnakeActivity;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;

public class TSSnakeReadyText implements TSObjectInterface {
	private final static String TAG = "TSObject";

	/**
	 * posX/posY are the point handed to drawText, so posY is the text baseline and the glyphs
	 * extend above it.
	 */
	private float posX, posY;							//위치
	/**
	 * fWidth and fHeight are never assigned in this class and stay 0, so the circle centers
	 * computed in setX/setY/addX/addY equal posX/posY.
	 */
	private float fWidth, fHeight;

	/**
	 * The constructor adds no boundary to either list.
	 */
	private ArrayList < RectBoundary > arRBoundary;		//사각형 충돌 Arr
	private ArrayList < CircleBoundary > arCBoundary;	//원 충돌 Arr

	//구조상의 필요 변수
	private boolean bTouched;
	
	/**
	 * Set true in the constructor and not changed here, so onDraw draws on every call.
	 */
	private boolean bImageSwitch;
	
	private String strText;
	
	public TSSnakeReadyText(SnakeActivity sActivity) {
		this.arRBoundary = new ArrayList < RectBoundary >();		//사각형 충돌 Arr
		this.arCBoundary = new ArrayList < CircleBoundary >();		//원 충돌 Arr

		this.bTouched = false;
		
		this.bImageSwitch = true;
		this.strText = "";
		
		// getText returns a CharSequence; toString keeps only the characters, without any styling
		// spans.
		this.strText = sActivity.getResources().getText(R.string.snake_start_to_touch).toString();
		
		// Fixed canvas position, the same whatever the screen size, until setX/setY or addX/addY
		// change it.
		this.posX = 300;
		this.posY = 200;
	}

	public void addCollisionRectBoundary(
			float boundX, float boundY, float boundWidth, float boundHeight,
			float cautionX, float cautionY) {
		// The boundary keeps the given coordinates until the next setX/addX or setY/addY call,
		// which overwrites its left/top with posX/posY.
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
	 * 오브젝트의 모션 업데이트 여부를 결정한다. 현재는 비어있음.
	 */
	public void onUpdate(float _gameSpeed) {
		
	}
	
	/* (non-Javadoc)
	 * 오브젝트의 애니메이션 모션을 가져온다.
	 */
	public int getAnimation() {
		return 0;
	}

	/*
	 * 충돌 처리 부분
	 */
	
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
			// Every boundary is tested even after a hit; the flag only records that at least one
			// matched.
			if(this.arRBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		
		for(int i = 0; i < this.arCBoundary.size(); i++) {
			if(this.arCBoundary.get(i).CheckTouchCollision(_x, _y) == true) this.bTouched = true;
		}
		if(this.bTouched == true) {
			// The flag is cleared before returning, so each call starts from false and a touch is
			// reported only by the call that found it.
			this.bTouched = false;
			return true;
		}

		return false;
	}
	
	/* (non-Javadoc)
	 * 자신이 가지고 있는 사각형 충돌 객체나 원 충돌 객체와 매개변수로 주려진 객체와의 충돌 여부를 검사한다.
	 */
	public boolean checkCollision(RectBoundary checkRBoundary, CircleBoundary checkCBoundary) {
		// Returns on the first hit; rectangles are tested only against the rectangle argument and
		// circles only against the circle argument.
		for(int i = 0; i < this.arRBoundary.size(); i++) {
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
		// The parameters share the fields' names, so "this." marks the object's own lists. Every
		// own/argument pair is compared, stopping at the first hit.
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
	 * 캔버스에 그림을 그린다.
	 */
	public void onDraw(Canvas canvas, float _gameSpeed) {
		if(this.bImageSwitch) {
			canvas.drawText(this.strText, this.posX, this.posY, Global.O().pntText);
		}
	}
	

	/*
	 * 이동 처리 부분
	 */
	
	/* (non-Javadoc)
	 * X 좌표를 설정한다.
	 * @see spring.sweetgarden.game.unit.TSObjectInterface#setX(float, boolean)
	 */
	public void setX(float fValue, boolean bJudge) {
		// Example: setX(120) sets every rectangle's left to 120 and, with fWidth 0, every circle's
		// center x to 120.
		this.posX = fValue;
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
	public void setY(float fValue, boolean bJudge) {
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
	
		// Shifts by a delta, then applies the same absolute placement as setX; posX 300 with
		// addX(-20) gives 280.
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
	
	/**
	 * 오브젝트의 X좌표를 가져옵니다.
	 */
	public float getX() {
		return this.posX;
	}
	
	/**
	 * 오브젝트의 Y좌표를 가져옵니다.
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
	 * Returns null rather than an array, so callers must check before reading it.
	 */
	public float[] getInformation() {
		return null;
	}
	
	/**
	 * Ignores the action; getAnimation and getAction both return 0 in this class.
	 */
	public void setAction(int action) {
		
	}
	
	public void empty4() {
		
	}

	public void empty5() {
		
	}

	public void empty6() {
		
	}
}
