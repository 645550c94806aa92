/*
 * Draws the current level as an icon followed by digit bitmaps, reading the value from MoleView on
 * each draw and playing a sound when it changes. setAction turns drawing on or off for two
 * specific codes. All the work happens in onDraw, and onUpdate is empty, so level changes are only
 * noticed while the display is switched on. The constructor adds no boundaries, so touch and
 * collision checks return false unless boundaries are added through the add methods.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

/**
 * 두더지 게임 스테이지의, 현재 진행 레벨을 나타내는 클래스
 * 
 */
public class Mole_Phase implements TSObjectInterface
{	
	private MoleView moleView;
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private float posX;
	private float posY;
	private float posXicon;
	private float posYicon;
	private float fWidth;
	private float fHeight;
	
	private boolean bTouched = false;
	
	private boolean bImageSwitch = false;
	
	/**
	 * Index i holds the bitmap for digit i, so a decimal digit can be used directly as the index.
	 */
	private int[] arrImage = {
			R.drawable.mole_number_0,
			R.drawable.mole_number_1,
			R.drawable.mole_number_2,
			R.drawable.mole_number_3,
			R.drawable.mole_number_4,
			R.drawable.mole_number_5,
			R.drawable.mole_number_6,
			R.drawable.mole_number_7,
			R.drawable.mole_number_8,
			R.drawable.mole_number_9};
	
	/**
	 * iPhase is the last level a sound was played for, and iPhaseNew is the value read on the
	 * latest draw. Both start at 0, so the first visible draw with a level other than 0 plays the
	 * change sound.
	 */
	private int iPhase = 0;
	private int iPhaseNew = 0;
	private String strPhase = "";
	private float posXdiff;
	
	public Mole_Phase(MoleView moleView)
	{
		this.moleView = moleView;
		
		// Sized from digit 0's bitmap, because iPhaseNew is still 0 here. The circle centres in
		// setX and setY use these sizes.
		fWidth = BitmapManagerOld.O().getBitmapWidth(arrImage[iPhaseNew]);
		fHeight = BitmapManagerOld.O().getBitmapHeight(arrImage[iPhaseNew]);
		
		posX = GlobalX(202f);
		posY = GlobalY(18f);
		
		posXicon = GlobalX(164f);
		posYicon = GlobalY(24f);
		
		// Extra x offset added before the first digit.
		posXdiff = GlobalX(7f);
	}
	
	public void addCollisionRectBoundary(float diffX, float diffY, float iWidth, float iHeight, float left, float top)
	{
		RectBoundary rbAdd = new RectBoundary(diffX, diffY, iWidth, iHeight, left, top);
		arRBoundary.add(rbAdd);
	}
	
	public void addCollisionCircleBoundary(float diffX, float diffY, float left, float top, float iRadius)
	{
		CircleBoundary cbAdd = new CircleBoundary(diffX, diffY, left, top, iRadius);
		arCBoundary.add(cbAdd);
	}
	
	public void setAction(int action)
	{
		// 44213010 shows the level display and 44213020 hides it; any other code changes nothing.
		if(action == 44213010)
			bImageSwitch = true;
		else if(action == 44213020)
			bImageSwitch = false;
	}
	
	public void setLayer(int layer)
	{
		
	}
	
	public void setInit()
	{
		
	}
	
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	
	/**
	 * With no boundaries added this returns false. When boundaries exist, both loops run in full
	 * and bTouched is cleared before returning.
	 */
	public boolean checkTouchCollision(float touchX, float touchY, int iID)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) bTouched = true;
		}
		
		if(bTouched)
		{
			bTouched = false;
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean checkCollision(RectBoundary rbCheck, CircleBoundary cbCheck)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckCollision(rbCheck))
				return true;
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckCollision(cbCheck))
				return true;
		}
		
		return false;
	}
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBCheck, ArrayList<CircleBoundary> arCBCheck)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			for(int j = 0; j < arRBCheck.size(); j++)
			{
				if(arRBoundary.get(i).CheckCollision(arRBCheck.get(j)))
					return true;
			}
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			for(int j = 0; j < arCBCheck.size(); j++)
			{
				if(arCBoundary.get(i).CheckCollision(arCBCheck.get(j)))
					return true;
			}
		}
		
		return false;
	}
	
	public void onUpdate(float elapsed)
	{
		
	}
	
	public void onDraw(Canvas c, float elapsed)
	{
		if(bImageSwitch)
		{
			// The level is read from MoleView game data at index 5.
			iPhaseNew = moleView.getGameData(5);
			if(iPhase != iPhaseNew)
			{
				iPhase = iPhaseNew;
				MediaManager.O().playSound(R.raw.mole_phase_changed);
			}
			
			// The number is split into characters, and each character is parsed back to a digit
			// that indexes arrImage.
			strPhase = Integer.toString(iPhaseNew);
			
			c.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.mole_icon_level, true), posXicon, posYicon, null);
			
			for(int i = 0; i < strPhase.length(); i++)
			{
				// Digits step right by 29 scaled units. Example with dw = 1 and level 12: '1' is
				// drawn at x = 202 + 7 = 209 and '2' at 238, both at posY.
				c.drawBitmap(BitmapManagerOld.O().getBitmap(arrImage[Integer.parseInt(strPhase.substring(i,i+1))], true), posX+posXdiff+i*GlobalX(29f), posY, null);
			}
		}
	}
	
	/**
	 * Shifts only the digits, because the icon is drawn at the separate posXicon.
	 */
	public void setX(float diffX, boolean isDiff)
	{
		if(isDiff)
			this.posX = diffX*Global.O().dw;
		else
			this.posX = diffX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	
	/**
	 * Like setX, this moves only the digits; the icon stays at posYicon.
	 */
	public void setY(float diffY, boolean isDiff)
	{
		if(isDiff)
			this.posY = diffY*Global.O().dh;
		else
			this.posY = diffY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	public void addX(float diffX, boolean isDiff)
	{
		if(isDiff)
			this.posX = posX+diffX*Global.O().dw;
		else
			this.posX = posX+diffX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}
	
	public void addY(float diffY, boolean isDiff)
	{
		if(isDiff)
			this.posY = posY+diffY*Global.O().dh;
		else
			this.posY = posY+diffY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}
	
	public float getImageBottom()
	{
		return 0;
	}
	
	public void recycleMembers()
	{
		
	}
	
	public int[] getRecycleBitmapArr()
	{
		return new int[] {
			
		};
	}
	
	/**
	 * Design-unit to pixel conversion, used for every position set in the constructor and for the
	 * digit spacing.
	 */
	public float GlobalX(float perX)
	{
		return perX*Global.O().dw;
	}
	
	public float GlobalY(float perY)
	{
		return perY*Global.O().dh;
	}
	
	
	// 현재 필요 없는 메소드(Empty 메소드)
	public boolean addDamage(float fDamage)
	{
		return false;
	}
	
	
	public int getID1()
	{
		// Fixed identifier returned through getID1; it differs from the pause panel's value.
		return 34430020;
	}
	
	public int getID2()
	{
		return 0;
	}
	
	public boolean getDie()
	{
		return false;
	}
	
	public int getLayer()
	{
		return 0;
	}
	
	public float getDamage()
	{
		return 0;
	}
	
	public float[] getInformation()
	{
		return null;
	}
	
	public int getAction()
	{
		return 0;
	}
	
	public boolean getTouchable()
	{
		// Reports the level display as touchable.
		return true;
	}
	
	public void empty1()
	{
	}
	
	public void empty2()
	{
	}
	
	public void empty3()
	{
	}
	
	public void empty4()
	{
	}
	
	public void empty5()
	{
	}
	
	public void empty6()
	{
	}
}
