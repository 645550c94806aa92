/*
 * Models a gray bug that walks back and forth across the screen, reacts to hits and plays a fall,
 * bounce and fade death. The game loop calls onUpdate to move it sideways according to STATE, and
 * onDraw to draw the frame for that state. onDraw also advances the animation counters and, while
 * dying, the falling position, so drawing is what carries the death sequence to its end. addDamage
 * switches into the hit and death states, and getDie turns true once the death sequence is
 * complete. Positions and sizes are scaled by Global's dw and dh, and each position setter and
 * adder keeps the collision circle centred on the sprite.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_BugGray implements TSObjectInterface 
{
	private static final String TAG = "TSObject";

	//Layer
	private int iLayer;
	
	//Boundary
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private float fWidth, fHeight;
	private float posX, posY;
	private float speed;
	
	/**
	 * Fractional frame index into whichever image array the current state draws; it is truncated
	 * to int to pick a frame and reset to 0 on each state change so the new sequence starts at its
	 * first frame.
	 */
	private float aniCnt = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	/**
	 * True while the hit frames play; onDraw clears it when they wrap, and only the change from
	 * false to true earns the extra speed boost in addDamage.
	 */
	private boolean bHit = false;
	private boolean bDie = false;
	/**
	 * bDie keeps addDamage from entering the death state twice; bDieFinish is what getDie reports
	 * and is set only after the bounce ends and the die frames wrap.
	 */
	private boolean bDieFinish = false;
	private boolean bCrashed = false;
	private boolean bFalled = false;
	private int hp = 0;
	private int score = 0;
	private float aniSpeed = 0.5f;
	
	private int STATE =4939001; //4939001 left, 4939002 right, 4939005 die
	private int BeforeSTATE = 0;

	/**
	 * Turnaround limits already scaled to screen pixels; onUpdate reverses direction once posX
	 * passes either one.
	 */
	private float maxLeft = -100 * Global.O().dw;
	private float maxRight = 850 * Global.O().dw;
	
	public static int[] moveImgNumber =
		{
		 R.drawable.insect_buggray_move_1,
		 R.drawable.insect_buggray_move_2,
		 R.drawable.insect_buggray_move_3,
		 R.drawable.insect_buggray_move_4,
		 R.drawable.insect_buggray_move_5,
		 R.drawable.insect_buggray_move_6,
		 R.drawable.insect_buggray_move_7,
		 R.drawable.insect_buggray_move_8,
		 };
	/**
	 * Advanced one frame per draw, so a hit plays for nine draws before bHit is cleared.
	 */
	public static int[] hitImgNumber =
	{
		 R.drawable.insect_buggray_die_2,
		 R.drawable.insect_buggray_hit_1,
		 R.drawable.insect_buggray_move_3,
		 R.drawable.insect_buggray_move_4,
		 R.drawable.insect_buggray_move_5,
		 R.drawable.insect_buggray_die_2,
		 R.drawable.insect_buggray_hit_1,
		 R.drawable.insect_buggray_move_8,
		 R.drawable.insect_buggray_move_8,
	};
	/**
	 * Advanced by 0.3 per draw, so one pass through these six frames takes about twenty draws.
	 */
	public static int[] dieImgNumber =
		{
		 R.drawable.insect_buggray_die_1,
		 R.drawable.insect_buggray_die_2,
		 R.drawable.insect_buggray_die_1,
		 R.drawable.insect_buggray_die_2,
		 R.drawable.insect_buggray_die_1,
		 R.drawable.insect_buggray_die_2,
		 };
	
	private BounceInterpolator bip = new BounceInterpolator();
	
	private Paint mPnt = new Paint();
	private int iAlpha = 255;
	/**
	 * curPosY and aimPosY are the start and span of the landing bounce, aniAcc is its 0 to 1
	 * progress, and fFallAcc is the per-frame fall step, multiplied by gravity each frame.
	 */
	private float curPosY, aimPosY=0, aniAcc = 0, fFallAcc;
	
	private RectF drawRect;

	
	public TSO_BugGray(float _posX, float _posY, float _fWidth, float _fHeight, int _hp, float _speed, int _STATE)
	{
		mPnt.setAlpha(iAlpha);
		// Initial fall step of 10 design units, scaled to screen height.
		fFallAcc = GlobalY(10);
		
		//MAIN ATTRIBUTE
		
		hp = _hp;
		// nextInt(5) gives 0 to 4, so the score is 21 to 25.
		score = 20 + Global.O().getRnd().nextInt(5) + 1;
		// Unscaled speed from 3 up to but not including 13; addX multiplies it by dw when moving.
		speed = 3 + (Global.O().getRnd().nextFloat() * 10f);
		
		posX = _posX * Global.O().dw;
		posY = _posY * Global.O().dh;
		
		fWidth = _fWidth * Global.O().dw;
		fHeight =_fHeight * Global.O().dh;
		
		drawRect = new RectF(posX, posY, posX+fWidth, posY+fHeight);
		
		// A _STATE of 1 starts the bug walking left; any other value starts it walking right.
		if(_STATE==1) STATE =4939001;
		else STATE =4939002;
		
		
		//BOUNDARY
		addCollisionCircleBoundary(posX+fWidth/2, posY+fHeight/2, ((fWidth/2)+(fHeight/2))/3, 0, 0);
		
		//OTHER SETTING
		setLayer(3);
		bTouchable = false;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void addCollisionRectBoundary(float _left, float _top, float _right, float _bottom, float _warning, float _out)
	{
		RectBoundary rb = new RectBoundary(_left, _top, _right, _bottom, _warning, _out);
		
		arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float _x, float _y, float _r, float _warning, float _out)
	{
		CircleBoundary cb = new CircleBoundary(_x, _y, _r, _warning, _out); 
		
		arCBoundary.add(cb);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	public void setLayer(int _iLayer)
	{
		iLayer = _iLayer;
	}
	public int getLayer()
	{
		return iLayer;
	}
	public boolean getTouchable()
	{
		return bTouchable;
	}
	public ArrayList<RectBoundary> getRBoundaryArr()
	{	
		return arRBoundary;
	}
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	public boolean getDie()
	{
		if(bDieFinish) return true;
		else return false;
	}
	/**
	 * Returns the sprite centre x and y, then the score, with the last slot always 0.
	 */
	public float [] getInformation()
	{
		float [] f = new float[4];
		
		f[0] = posX + fWidth/2;
		f[1] = posY + fHeight/2;
		f[2] = score;
		f[3] = 0;
		
		return f;
	}
	/**
	 * hp is truncated after subtracting, so 10 minus 3.7 leaves 6. Each call adds 0.5 to speed,
	 * and a hit that starts a new hit animation adds 7 more. The extra speed lasts until the next
	 * turnaround rerolls it.
	 */
	public boolean addDamage(float _Damage) 
	{
		hp = (int)(hp - _Damage);
		speed += 0.5f;
		
		if(bHit==false)
		{
			speed += 7;
			bHit = true;
			aniCnt = 0;
		}
		
		if(hp <= 0 && bDie==false) 
		{
			BeforeSTATE = STATE;
			STATE = 4939005;
			bDie = true;
			aniCnt = 0;
		}
		
		return false;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean checkTouchCollision(float _touchX, float _touchY, int action_flag)
	{
		//BOUNDARY
		for(int i=0;i<arRBoundary.size();i++)
		{
			// Any matching boundary sets the flag, and it is cleared before returning so a touch
			// never carries into the next call.
			if(arRBoundary.get(i).CheckTouchCollision(_touchX, _touchY) == true) bTouched = true;
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(_touchX, _touchY) == true) bTouched = true;
		}
		
		if(bTouched==true)
		{
			bTouched = false;
			return true;
		}
		else return false;
	}
	/**
	 * Rects are only tested against the rect and circles only against the circle; no
	 * rect-to-circle test is made.
	 */
	public boolean checkCollision(RectBoundary _rb, CircleBoundary _cb)
	{
		for(int i=0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckCollision(_rb) == true) return true; 
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			if(arCBoundary.get(i).CheckCollision(_cb) == true) return true; 
		}
		
		return false;
	}
	/**
	 * Tests every pair of same-kind boundaries and stops at the first overlap; with no rect
	 * boundaries only circles are compared.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> _arRB, ArrayList<CircleBoundary> _arCB)
	{
		for(int i=0;i<arRBoundary.size();i++)
		{
			for(int j=0;j<_arRB.size();j++)
			{
				if(arRBoundary.get(i).CheckCollision(_arRB.get(j)) == true) return true;
			}
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			for(int j=0;j<_arCB.size();j++)
			{
				if(arCBoundary.get(i).CheckCollision(_arCB.get(j)) == true) return true;
			}
		}
		
		return false;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void onUpdate(float _ft)
	{
		//UPDATE LOCATION, BOUNDARY (MAIN)
		switch(STATE)
		{
		case 4939001:
			// At the left limit the bug turns right with a new speed and a new row. nextInt(180)
			// gives 0 to 179, so the row is 112 to 291 design units, or 82 to 261 when getUserAd
			// is not 0. The step below still moves it left once in this frame.
			if(posX <= maxLeft) 
			{
				aniCnt = 0;
				STATE = 4939002;
				speed = 3 + (Global.O().getRnd().nextFloat() * 10f);
				if(Global.O().getUserAd()==0) setY(112 + Global.O().getRnd().nextInt(180), true);
				else setY(82 + Global.O().getRnd().nextInt(180), true);
			}
			addX(-speed, true);
			break;
		case 4939002:
			if(posX >= maxRight) 
			{
				aniCnt = 0;
				STATE = 4939001;
				speed = 3 + (Global.O().getRnd().nextFloat() * 10f);
				if(Global.O().getUserAd()==0) setY(112 + Global.O().getRnd().nextInt(180), true);
				else setY(82 + Global.O().getRnd().nextInt(180), true);

			}
			addX(speed, true);
			break;
		// A dying bug does not move sideways; its fall is handled in onDraw.
		case 4939005:
			break;
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void setX(float _X, boolean _flag)
	{
		//setting x
		if(_flag) posX = _X * Global.O().dw;
		else posX = _X;  
		
		//setting x of Boundary
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	public void setY(float _Y, boolean _flag)
	{
		//setting y
		if(_flag) posY = _Y * Global.O().dh;
		else posY = _Y;  
		
		//setting y of Boundary
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	public void addX(float _addX, boolean _flag)
	{
		//setting x
		if(_flag) posX += _addX * Global.O().dw;
		else posX += _addX;  
		
		//setting x of Boundary
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	public void addY(float _addY, boolean _flag)
	{
		//setting y
		if(_flag) posY += _addY * Global.O().dh;
		else posY += _addY;  
		
		//setting y of Boundary
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public void onDraw(Canvas _canvas, float _ft)
	{
		// The draw rect keeps its size and only follows the current position.
		drawRect.offsetTo(posX, posY);
		
		//DRAW BY STATE (4939002 is drawn mirrored)
		switch(STATE)
		{
		case 4939001:
			if(bHit==false)
			{
				// At aniSpeed 0.5 each move frame is shown for two draws, so the eight frames loop
				// every sixteen draws.
				_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int)aniCnt],true), null, drawRect, null); 
				aniCnt += aniSpeed;
				if((int)aniCnt >= moveImgNumber.length) aniCnt=0;
			} 
			else
			{
				_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int)aniCnt],true), null, drawRect, null);
				aniCnt += 1;
				if((int)aniCnt >= hitImgNumber.length) aniCnt=0;
				if(aniCnt==0) bHit = false;
			}
			break;
		case 4939002:
			
			if(bHit==false)
			{
				_canvas.save();
				// Mirrors the sprite horizontally about the rect's centre x; since the y scale is
				// 1, the y pivot has no effect.
				_canvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
                _canvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int)aniCnt],true), null, drawRect, null); 
                _canvas.restore();
				aniCnt += aniSpeed;
				if((int)aniCnt >= moveImgNumber.length) aniCnt=0;
			}
			else
			{
				_canvas.save();
				_canvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
				_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int)aniCnt],true), null, drawRect, null);
				_canvas.restore();
				aniCnt += 1;
				if((int)aniCnt >= hitImgNumber.length) aniCnt=0;
				if(aniCnt==0) bHit = false;
			}
			break;
		case 4939005:
			//FALL, BOUNCE AND FADE OUT
			if(posY < GlobalY(430) - fHeight && bCrashed== false)
			{
				fFallAcc *= Global.O().fGravityAcc;
				posY += fFallAcc;
			} 
			else
			{
				if(bCrashed == false)
				{
					bCrashed = true;
					// On landing at position P the bounce runs from P minus 30 units back down to
					// P, because BounceInterpolator maps 0 to 0 and 1 to 1 with rebounds between.
					curPosY = posY - GlobalY(30);
					aimPosY = GlobalY(30);
				}
				else
				{
					if(bCrashed == true && bFalled == false)
					{
						// Fades by 10 alpha each draw while the bounce runs.
						iAlpha-=10;
						mPnt.setAlpha(iAlpha);
						posY = curPosY + aimPosY * bip.getInterpolation(aniAcc);
						
						if(aniAcc < 1) aniAcc += Global.O().FrameSecN;
						else
						{
							bFalled = true;
						}
					}
				}
			}
			
			// The die frames face the same way the bug was walking before it died.
			if(BeforeSTATE == 4939001)
			_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int)aniCnt],true), null, drawRect, mPnt);
			else
			{
				_canvas.save();
				_canvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
				_canvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int)aniCnt],true), null, drawRect, mPnt);
				_canvas.restore();
			}
			
			aniCnt += 0.3f;
			if((int)aniCnt >= dieImgNumber.length) aniCnt=0;
			// Finishes only when the die frames wrap after the bounce has ended, so getDie waits
			// for that moment.
			if(aniCnt==0 && bFalled) bDieFinish = true;


			break;
		}
	} 
	/**
	 * Converts design units to screen pixels; GlobalY does the same for height.
	 */
	public float GlobalX(float x)
	{
		return x * Global.O().dw;
	}
	public float GlobalY(float y)
	{
		return y * Global.O().dh;
	}
	/**
	 * Reflects the position from the last onDraw, not later moves.
	 */
	public float getImageBottom()
	{
		return drawRect.bottom;
	}
	public float getDamage() {
		return 0;
	}
	public void recycleMembers() {
		
	}
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}
	public int getID1() {
		// Fixed type identifier for this bug kind.
		return 9999020;
	}
	public int getID2() {
		return 0;
	}
	public void setInit() {}
	public int getAction() {return 0;}
	public void setAction(int _action) {}

	public void empty1() {}public void empty2() {}public void empty3() {}public void empty4() {}public void empty5() {}public void empty6() {}
}
