package ts.game.collison;

/** 충돌처리를 위한 원 영역체크 객체
 * */
public class CircleBoundary 
{
	private final String TAG = "CircleBoundary";

	private float _X, _SX;
	private float _Y, _SY;
	private float _RAD;
	
	/**
	 * Without offsets, _SX and _SY stay 0, so setX and setY place the centre exactly at the given
	 * value.
	 */
	public CircleBoundary(float x, float y, float rad){	setBoundary(x, y ,rad); }
	
	public CircleBoundary(float x, float y, float rad, float subX, float subY) 
	{
		_SX = subX;
		_SY = subY;
		
		setBoundary(x, y, rad);
	}
	
	/** 다른 원과의 충돌 체크
	 * 
	 * @param other : 충돌 체크할 대상 Circle Boundary.
	 * @return 충돌했으면 true, 아니면 false
	 */
	public boolean CheckCollision(CircleBoundary other)
	{
		float distance = getDistance(other.getX(), other.getY(), this._X, this._Y);
		
		// Circles that only touch, with the sum of radii equal to the distance, count as
		// colliding.
		if(this._RAD + other.getRad() >= distance)
			return true;
		
		return false;
	}
	
	/** 좌표값과의 충돌 체크
	 * 
	 * @param x,y : 충돌 체크할 대상 좌표값.(주로 터치 충돌 체크)
	 * @return 충돌했으면 true, 아니면 false
	 */
	public boolean CheckTouchCollision(float x, float y)
	{
		// 원 충돌이기 때문에 반경에 1만큼 더 넣어서 했다.
		float distance = getDistance(x, y, this._X, this._Y);
		
		// One extra unit of radius, so a point just on the edge still counts as a touch.
		if(this._RAD + 1.0f >= distance)
			return true;
		
		return false;
	}
	
	public float getDistance(float x1, float y1, float x2, float y2)
	{
		float distance = (float)Math.sqrt((float)Math.pow(x2- x1, 2) + (float)Math.pow(y2 - y1, 2));
		return distance;
	}
	
	
	
	public void addX(float s){	_X += s; }
	public void addY(float s){	_Y += s; }
	public void addRAD(float s){	_RAD += s; }
	
	
	/**
	 * The stored offset is added on every set, while addX and addY move without it.
	 */
	public void setX(float x){	_X = _SX + x; }
	public void setY(float y){	_Y = _SY + y; }
	public void setRAD(float r){	_RAD = r; }
	
	public void setBoundary(float x,float y,float r)
	{
		this._X = x;
		this._Y = y;
		this._RAD = r;
	}
	
	public float getX(){	return _X;}
	public float getY(){	return _Y;}
	public float getRad(){	return _RAD; }	
	
}
