/*
 * Shows an animated moon icon that eases in from the right edge, waits at one of two heights, and
 * eases back out, advanced one step per onUpdate call and drawn by onDraw. ACTION selects the
 * phase: setAction may request entry or exit, and onUpdate itself moves on to waiting after entry
 * or to idle after exit. posX/posY are the shared drawing position, and setX/setY/addX/addY keep
 * the single collision rectangle aligned with them. The icon is drawn and accepts touches only in
 * GAMEMODE 9990010 with a moon value of 10000 from Global.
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

public class TSO_MoonBtn implements TSObjectInterface
{
	/**************************** 디버깅 *************************/
	private static final String TAG = "TSObject";
	/**************************** 디버깅 *************************/
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>(); // 경계사각(기준좌표 posX, posY)
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>(); // 경계원(기준좌표 posX, posY)
	/**
	 * posXin is where the icon rests and posXout, 800 scaled by dw, is where slides start or end;
	 * a zero aimPosX means no slide is under way.
	 */
	private float posXin = 0;
	private float posXout = 0;
	private float aimPosX = 0;
	private float posX = 0;
	private float posY = 0;
	private float fWidth = 0;
	private float fHeight = 0;
	private int[] arrImage = {
			R.drawable.icon_main_moon_gray_1,
			R.drawable.icon_main_moon_gray_2,
			R.drawable.icon_main_moon_gray_3,
			R.drawable.icon_main_moon_gray_4,
			R.drawable.icon_main_moon_gray_5
	};
	/**
	 * At 0.25 per draw, each of the five frames is shown four times before the next one, for 20
	 * draws per loop.
	 */
	private float aniCnt = 0;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	
	/**
	 * Set while entering or leaving, so that a reversed request resets progress instead of
	 * continuing the old slide.
	 */
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	
	// 오브젝트가 취하고 있는 액션
    /*****************************************/
	private int ACTION = 0;
	/*****************************************/
 	private float aniAcc = 0;

 	/**
 	 * Turned off only at the end of the exit slide, after which nothing is drawn.
 	 */
 	private boolean bImageSwitch = true;
 	
 	private DecelerateInterpolator bip = new DecelerateInterpolator();
 	
 	/**
 	 * Waiting heights, scaled by dh from 145 and 222; the choice is remade on every update during
 	 * the waiting phase.
 	 */
 	private float posY_WithoutAD = 0;
 	private float posY_WithAD = 0;

	/**
	 * Coordinates are given unscaled and multiplied by dw/dh; width and height come from the first
	 * frame's bitmap.
	 */
	public TSO_MoonBtn(float _fx, float _fy)
	{
		fWidth = BitmapManagerOld.O().getBitmapWidth(arrImage[0]);
		fHeight = BitmapManagerOld.O().getBitmapHeight(arrImage[0]);
		posX = this.GlobalX(_fx);
		posY = this.GlobalY(_fy);
		posY_WithoutAD = this.GlobalY(145);
		posY_WithAD = this.GlobalY(222);
		posXin = posX;
		posXout = this.GlobalX(800);
		// The touch rectangle is widened by 10 and heightened by 20 scaled units beyond the bitmap
		// size.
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
	 * Codes other than the two entry/exit codes leave ACTION unchanged, so callers cannot force
	 * the waiting phase directly.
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
		return 2008908;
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
	 * Outside the mode/value gate no boundary is tested; inside it, any hit sets bTouched, which
	 * is reset before returning true.
	 */
	public boolean checkTouchCollision(float _x, float _y, int _i)
	{
		if( (Global.O().getUserMoon(true) == 10000) && 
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
	 * The first rectangle hit against _r or circle hit against _c returns true; with no circles
	 * added, only rectangles decide the result.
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
				// The entry restarts from posXout when idle or when leaving, resetting progress to
				// 0.
				if( (aimPosX == 0) | (bGoneDoing) )
				{
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					aniAcc = 0;
					aimPosX = posXin - posXout; // 등장할 거리
					setX(posXout, false);
				}
				// With dw 2 and posXin 1000, posXout is 1600 and aimPosX is -600; at aniAcc 0.2
				// the eased value is 1-0.8^2 = 0.36, giving posX = 1600 - 216 = 1384.
				posX = posXout + aimPosX*bip.getInterpolation(aniAcc);
				// At completion, posX is set exactly to posXin through setX, and the phase changes
				// to waiting.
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
				// Game mode with TSO_Informaion.bImageVisible, or a positive ad value, selects the
				// higher position; otherwise the lower one is used.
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
				// Exit mirrors entry: it starts over when idle or while entering, always measured
				// from posXin.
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
					// Finishing the exit hides the icon and returns ACTION to 0, leaving onUpdate
					// inactive.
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
		// The frame counter moves only when a bitmap is actually drawn.
		if( bImageSwitch )
		{
			if (Global.O().getUserMoon(false) == 10000 &&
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
	 * _b selects scaling by dw; rectangle lefts follow posX, and circle centers sit half the icon
	 * width to the right of posX.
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

	/**
	 * _b selects scaling by dh; rectangle tops follow posY, and circle centers sit half the icon
	 * height below posY.
	 */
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
	 * This is the relative form of setX: it adds the offset, then re-syncs the boundaries.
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
	
	/**
	 * This is the relative form of setY: it adds the offset, then re-syncs the boundaries.
	 */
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
	
	public float GlobalX(float xx)
	{
		return xx*Global.O().dw;
	}

	/**
	 * Converts an unscaled y to pixels; for example, 145 with dh 2 becomes 290.
	 */
	public float GlobalY(float yy)
	{
		return yy*Global.O().dh;
	}
}
