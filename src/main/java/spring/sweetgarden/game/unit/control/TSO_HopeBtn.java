/*
 * Draws an animated, touchable icon that slides horizontally onto the screen, waits at a y chosen
 * from game state, and slides back off, all driven by repeated onUpdate/onDraw calls. setAction
 * picks the phase, onUpdate eases posX with a DecelerateInterpolator and then moves to the waiting
 * phase or to idle, and onDraw cycles five frames while bImageSwitch is set. Moves made through
 * setX/setY/addX/addY also move the boundaries, so the collision rectangle made in the constructor
 * has its left/top set to posX/posY. Drawing and touching both require GAMEMODE 9990010 and a hope
 * value of 10000 from Global.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.global.unit.TSO_Informaion;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_HopeBtn implements TSObjectInterface
{
	/**************************** 디버깅 *************************/
	private static final String TAG = "TSObject";
	/**************************** 디버깅 *************************/
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>(); // 경계사각(기준좌표 posX, posY)
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>(); // 경계원(기준좌표 posX, posY)
	/**
	 * posXin is the resting x from the constructor and posXout is 800 scaled by dw, the off-screen
	 * end of each slide; aimPosX holds the signed slide distance and is 0 when no slide is
	 * running.
	 */
	private float posXin = 0;
	private float posXout = 0;
	private float aimPosX = 0;
	private float posX = 0;
	private float posY = 0;
	private float fWidth = 0;
	private float fHeight = 0;
	private int[] arrImage = {
			R.drawable.icon_main_hope_1,
			R.drawable.icon_main_hope_2,
			R.drawable.icon_main_hope_3,
			R.drawable.icon_main_hope_4,
			R.drawable.icon_main_hope_5
	};
	/**
	 * aniCnt grows by 0.25 per drawn frame, so each of the five images stays for four draws and
	 * the cycle repeats every 20 draws.
	 */
	private float aniCnt = 0;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	
	/**
	 * These flags record which slide is running, so that a request for the opposite direction
	 * restarts the slide from its own start point.
	 */
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	
	// 오브젝트가 취하고 있는 액션
    /*****************************************/
	private int ACTION = 0;
	/*****************************************/
 	private float aniAcc = 0;

 	/**
 	 * This flag is cleared only when the exit slide finishes, which stops onDraw from drawing
 	 * anything.
 	 */
 	private boolean bImageSwitch = true;
 	
 	private DecelerateInterpolator bip = new DecelerateInterpolator();
 	
 	/**
 	 * These are two scaled y positions for the waiting phase; onUpdate picks one each frame from
 	 * the game mode, TSO_Informaion.bImageVisible and the user ad value.
 	 */
 	private float posY_WithoutAD = 0;
 	private float posY_WithAD = 0;

	/**
	 * _fx and _fy are unscaled and get multiplied by Global dw/dh; the icon size is measured from
	 * the first frame only.
	 */
	public TSO_HopeBtn(float _fx, float _fy)
	{
		fWidth = BitmapManagerOld.O().getBitmapWidth(arrImage[0]);
		fHeight = BitmapManagerOld.O().getBitmapHeight(arrImage[0]);
		posX = this.GlobalX(_fx);
		posY = this.GlobalY(_fy);
		posY_WithoutAD = this.GlobalY(55);
		posY_WithAD = this.GlobalY(132);
		posXin = posX;
		posXout = this.GlobalX(800);
		// The hit rectangle reaches past the bitmap by 10 scaled units on the right and 20 on the
		// bottom, so touches just outside the image still count.
		this.addCollisionRectBoundary(posX, posY, posX + fWidth + this.GlobalX(10), posY + fHeight + this.GlobalY(20),
				this.GlobalX(0), this.GlobalY(0));
		setLayer(5);
		bTouchable = true;
	}
	
	public void addCollisionRectBoundary(float _left, float _top, float _right, float _bottom, float _changedX, float _changedY)
	{
		RectBoundary rb = new RectBoundary(_left, _top, _right, _bottom, _changedX, _changedY);
		arRBoundary.add(rb);
	}
	
	public void addCollisionCircleBoundary(float _x, float _y, float _r, float _changedX, float _changedY)
	{
		CircleBoundary cb = new CircleBoundary(_x, _y, _r, _changedX, _changedY);
		arCBoundary.add(cb);
	}
	
	public void empty1()
	{
		// 안쓴다
	}
	public void empty2()
	{
		// 안쓴다
	}
	public void empty3()
	{
		// 안쓴다		
	}
	public void empty4()
	{
		// 안쓴다		
	}
	public void empty5()
	{
		// 안쓴다		
	}
	public void empty6()
	{
		// 안쓴다		
	}
	
	/**
	 * Only these two codes change ACTION; any other value, including the waiting code 921020, is
	 * ignored, so the waiting phase is reached only through onUpdate.
	 */
	public void setAction(int _type)
	{
		switch (_type)
		{
		case 921010:
			ACTION = 921010;
			break;
		case 921030:
			ACTION = 921030; 
			break;
		 default:
			 break;
	    }
	}
    
	public void setLayer(int _i)
	{
		iLayer = _i;
	}
	
	public float[] getInformation()
	{
		// 안쓴다. null로 준다.
		return null;
	}
 
	public void setInit()
	{
		 
	}
	
	public int getAction()
	{
		return ACTION;
	}
 
	public float getDamage()
	{
		return 0; // 충돌하지 않음 
	}
  
	public boolean addDamage(float _damage)
	{
		return false; // 체력없음 
	}
	
	public int getID1()
	{		
		return 1038940;
	}
	
	public int getID2()
	{
		return 2008907;
	}
    
	public int[] getRecycleBitmapArr()
	{
		int[] iarr = new int[0];
		return iarr;
	}
	
	// 경계박스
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
		return false;
	}

	public int getLayer()
	{
		return iLayer;
	}

	public float getImageBottom()
	{
		return 0;
	}

	public boolean getTouchable()
	{
		return bTouchable;
	}
	
	/**
	 * A hit in either boundary list sets bTouched, which is cleared before returning true so the
	 * next call starts fresh; outside the mode/value gate no boundary is tested and the result is
	 * false.
	 */
	public boolean checkTouchCollision(float _x, float _y, int _i)
	{
		if( (Global.O().getUserHope(true) == 10000) && 
			(Global.O().GAMEMODE == 9990010))
		{
			for( int i = 0; i < arRBoundary.size(); i++ )
			{
				if( arRBoundary.get(i).CheckTouchCollision(_x, _y) )
				{
					bTouched = true;
				}
			}
			for( int i = 0; i < arCBoundary.size(); i++ )
			{
				if( arCBoundary.get(i).CheckTouchCollision(_x, _y) )
				{
					bTouched = true;
				}
			}
			// Collision
			if (bTouched)
			{
				bTouched = false;
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns on the first hit: rectangles are tested against _r and circles against _c, and the
	 * circle list stays empty unless addCollisionCircleBoundary is called.
	 */
	public boolean checkCollision(RectBoundary _r, CircleBoundary _c)
	{
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			if( arRBoundary.get(i).CheckCollision(_r) )
			{
				return true;
			}
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			if( arCBoundary.get(i).CheckCollision(_c) )
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> _arR, ArrayList<CircleBoundary> _arC)
	{
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			for (int j = 0; j < _arR.size(); j++)
			{
				if (arRBoundary.get(i).CheckCollision(_arR.get(j)))
				{
					return true;
				}
			}
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			for (int j = 0; j < _arC.size(); j++)
			{
				if (arCBoundary.get(i).CheckCollision(_arC.get(j)))
				{
					return true;
				}
			}
		}
		return false;
	}
		
	public void recycleMembers()
	{
		 
	}
	
	public void onUpdate(float _sf)
	{
		switch (ACTION)
		{
		case 921010: // 오브젝트 등장
			{
				// A new slide starts when none is running or when an exit was under way, reversing
				// it; the icon jumps to posXout instead of continuing from its current x.
				if( (aimPosX == 0) | (bGoneDoing) )
				{
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosX = posXin - posXout; // 등장할 거리
					setX(posXout, false);
				}
				// With dw 1 and posXin 600, aimPosX is -200; at aniAcc 0.5 the interpolator gives
				// 1-(1-0.5)^2 = 0.75, so posX = 800 - 150 = 650.
				posX = posXout + aimPosX*bip.getInterpolation(aniAcc);
				// On completion, setX puts posX exactly on posXin so the boundary follows it, and
				// the phase becomes 921020.
				if( aniAcc >= 1 )
				{
					bComeDoing = false;
					bImageSwitch = true;
					aimPosX = 0;
					aniAcc = 0;
					ACTION = 921020;
					setX(posXin, false);
				}
				else
				{
					aniAcc += Global.O().FrameSecN;
				}
			}
			break;
		case 921020: // 오브젝트 대기
			{
				// This is evaluated again on every frame, so the waiting icon follows changes in
				// mode, visibility or ad value.
				if (Global.O().GAMEMODE == 9990010 && TSO_Informaion.bImageVisible)
					setY(posY_WithoutAD, false);
				else if (Global.O().getUserAd() > 0)
					setY(posY_WithoutAD, false);
				else
					setY(posY_WithAD, false);
			}
			break;
		case 921030: // 오브젝트 퇴장
			{
				// This mirrors the entry rule: an entry under way is reversed, and the distance is
				// measured from posXin, not from the current x.
				if( (aimPosX == 0) | (bComeDoing) )
				{
					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosX = posXout - posXin; // 퇴장할 거리
					setX(1000, false);
				}
				posX = posXin + aimPosX*bip.getInterpolation(aniAcc);
				if( aniAcc >= 1 )
				{
					bGoneDoing = false;
					// Ending the exit hides the icon and sets ACTION to 0, where onUpdate does
					// nothing until setAction is called again.
					bImageSwitch = false;
					aimPosX = 0;
					aniAcc = 0;
					ACTION = 0;
					setX(1000, false);
				}
				else
				{
					aniAcc += Global.O().FrameSecN;
				}
			}
			break;
	    }
 		 
	}
	
	public void onDraw(Canvas canvas, float _sf)
	{
		// Frames advance only while drawn, so the animation pauses whenever the gate below fails.
		if( bImageSwitch )
		{
			if (Global.O().getUserHope(false) == 10000 &&
				Global.O().GAMEMODE == 9990010)
			{
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(arrImage[(int)aniCnt], true), 
						posX, posY, null);
				aniCnt += 0.25f;
				if( ((int)aniCnt) >= arrImage.length )
				{
					aniCnt = 0;
				}
			}
		} 		
	}
	
	/**
	 * When _b is true, _f is an unscaled value multiplied by dw; when false, it is used as pixels.
	 * Rectangles move their left edge to posX and circles move their center to posX plus half the
	 * width.
	 */
	public void setX(float _f, boolean _b)
	{
		if( _b )
		{
			posX = _f*Global.O().dw;
		}
		else
		{
			posX = _f;
		}
		
		//박스 이동
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}

	public void setY(float _f, boolean _b)
	{
		if( _b )
		{
			posY = _f*Global.O().dh;
		}
		else
		{
			posY = _f;
		}
		
		//박스 이동
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setTop(posY);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	/**
	 * Works like setX but adds to the current position, then realigns the boundaries the same way.
	 */
	public void addX(float _f, boolean _b)
	{
		if( _b )
		{
			posX += _f*Global.O().dw;
		}
		else
		{
			posX += _f;
		}
		
		//박스 이동
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	
	public void addY(float _f, boolean _b)
	{
		if( _b )
		{
			posY += _f*Global.O().dh;
		}
		else
		{
			posY += _f;
		}
		
		//박스 이동
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setTop(posY);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	/**
	 * Converts an unscaled coordinate to pixels with the global width factor; for example, 800
	 * with dw 1.5 becomes 1200.
	 */
	public float GlobalX(float xx)
	{
		return xx*Global.O().dw;
	}

	public float GlobalY(float yy)
	{
		return yy*Global.O().dh;
	}
}
