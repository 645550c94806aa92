package ts.game.collison;

/** 충돌처리를 위한 사각형 영역체크 객체
 * */
public class RectBoundary 
{
	private final String TAG = "RectBoundary";

	/**
	 * These fields are public, so writing them directly skips the offsets and the width and height
	 * kept by the setters.
	 */
	public float _Left, _Right;
	public float _Top, _Bottom;

	
	private float _SLeft;
	private float _STop;
	
	/** Rect캐릭터의 생성자 (setBoundary함수를 콜한다.)
	 */
	public RectBoundary(float left, float top, float right, float bottom){	setBoundary(left,top,right,bottom); }
	
	
	
	/**
	 * SLeft and STop are offsets added on every left- or top-based set, including each setLeft and
	 * setTop. For example, SLeft 5 and setLeft(100) give _Left = 105.
	 */
	public RectBoundary(float left, float top, float right, float bottom, float SLeft, float STop){
		_SLeft = SLeft;
		_STop = STop;
		
		setBoundary(left,top,right,bottom);
	}

	/** 다른 rect영역과의 충돌을 체크한다.
	 * 
	 * @param other_Rect
	 * @return true: collision
	 * @return false: no-collision
	 */
	public boolean CheckCollision(RectBoundary other_Rect)
	{
		// x축 충돌
		boolean collisionX = check_LineCollision(
				this._Left, this._Right,
				other_Rect.getLeft(), other_Rect.getRight());

		// y축 충돌
		boolean collisionY = check_LineCollision(
				this._Top, this._Bottom,
				other_Rect.getTop(), other_Rect.getBottom());

			
		if(collisionX && collisionY)
			return true;

		return false;
	}
	
	/**
	 * The point is treated as a zero-length line on each axis, so a point on the edge counts as
	 * inside.
	 */
	public boolean CheckTouchCollision(float x, float y)
	{
		// x축 충돌
		boolean collisionX = check_LineCollision(
				this._Left, this._Right,
				x, x );

		// y축 충돌
		boolean collisionY = check_LineCollision(
				this._Top, this._Bottom,
				y, y);
		
		if(collisionX && collisionY)
			return true;
		
		
		return false;
	}
	
	
	
	/** x축, y축 라인 충돌 체크
	 * 
	 * @param MinA 	: A라인의 왼쪽값
	 * @param MaxA 	: A라인의 오른쪽값
	 * @param MinB	: B라인의 왼쪽값
	 * @param MaxB	: B라인의 오른쪽값
	 * @return	: 충돌여부. 충돌했다면 true
	 */
	private boolean check_LineCollision(float MinA, float MaxA, float MinB, float MaxB)
	{
		// Bounds are inclusive, so lines sharing only an end point collide. The last two checks
		// catch A lying inside B. The checks assume Min <= Max on both lines.
		boolean collision = false;

		// 왼쪽선 체크
		if(MinA <= MinB && MinB <= MaxA)
			collision = true;
		// 오른쪽선 체크
		else if(MinA <= MaxB && MaxB <= MaxA)
			collision = true;
		// B라인이 A라인의 범위에 있을때 체크
		else if(MinB <= MinA && MinA <= MaxB)
			collision = true;
		else if(MinB <= MaxA && MaxA <= MaxB)
			collision = true;

		return collision;
	}

	
	/** 변화된 Rect크기를 좌표값에 더한다. 즉, x축으로 이동시킨다.
	 * 
	 * @param moveX: x축 이동할 값
	 */
	public void addX(float moveX){	float oldLeft = _Left;	_Left = moveX + oldLeft;	_Right = _Right + _Left - oldLeft;	}
	/** 변화된 Rect크기를 좌표값에 더한다. 즉, y축으로 이동시킨다.
	 * 
	 * @param moveY: y축 이동할 값
	 */
	public void addY(float moveY){	float oldTop = _Top;	_Top = moveY + oldTop;	_Bottom = _Bottom + _Top - oldTop;	}

	/** left값을 지정하고 right를 같은 만큼 이동시킨다.
	 * 
	 * @param left : left값
	 */
	public void setLeft(float left){	float oldLeft = _Left;	_Left = left + _SLeft;	_Right = _Right + _Left - oldLeft; }
	/** top값을 지정하고 bottom을 같은 만큼 이동시킨다.
	 * 
	 * @param top : top값
	 */
	public void setTop(float top){	float oldTop = _Top;	_Top = top + _STop;	_Bottom = _Bottom + _Top - oldTop; }
	
	
	/** right값을 지정하고 left를 같은 만큼 이동시킨다.
	 * 
	 * @param right : right값
	 */
	public void setRight(float right){	float oldRight = _Right;	_Right = right + _SLeft;	_Left = _Left + _Right - oldRight; }
	
	
	
	/** bottom값을 지정하고 top을 같은 만큼 이동시킨다.
	 * 
	 * @param bottom : bottom값
	 */
	public void setBottom(float bottom){	float oldBottom = _Bottom;	_Bottom = bottom + _STop;	_Top = _Top + _Bottom - oldBottom; }
	
	
	
	/** Rect캐릭터의 Bound값을 지정한다.
	 * 
	 * @param left : left값
	 * @param top : top값
	 * @param right : right값
	 * @param bottom : bottom값
	 */
	public void setBoundary(float left,float top,float right,float bottom)
	{
		// Offsets are applied to both edges, so the width stays right minus left as passed. For
		// example, left 10, right 50 and SLeft 5 store 15 and 55.
		this._Left = left + _SLeft;
		this._Top = top + _STop;
		
		this._Right = right + _SLeft;
		this._Bottom = bottom + _STop;
		
	}
	/**
	 * The new offsets are set first because setBoundary reads them.
	 */
	public void setBoundary(float left,float top,float right,float bottom, float SX, float SY)
	{
		_SLeft = SX;
		_STop = SY;
		
		setBoundary(left,top,right,bottom);
	}
	
	/** Rect bounadry의 left 값을 얻는다.
	 */
	public float getLeft(){	return _Left;}
	/** Rect bounadry의 top 값을 얻는다.
	 */
	public float getTop(){ return _Top; }
	/** Rect bounadry의 right 값을 얻는다.
	 */
	public float getRight(){ return _Right; }	
	/** Rect bounadry의 bottom 값을 얻는다.
	 */
	public float getBottom(){ return _Bottom; }
	/** Rect bounadry의 width 값을 얻는다.
	 */
	public float getWidth(){ return _Right - _Left; }
	/** Rect bounadry의 height 값을 얻는다.
	 */
	public float getHeight(){ return _Bottom - _Top; }
}
