/*
 * Holds a pause panel for MoleView with Exit, Restart and Resume buttons, hidden until it is told
 * to show. setAction switches visibility for two specific codes and forwards those same codes to
 * every button, so the panel and its buttons change state together. When the panel is visible,
 * onDraw paints the panel bitmap and then each button over it. Touches go to the buttons and are
 * not tested against the panel's own rectangle.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.minigame.mole.unit.control.Mole_Button_Exit;
import spring.minigame.mole.unit.control.Mole_Button_Restart;
import spring.minigame.mole.unit.control.Mole_Button_Resume;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * 두더지 게임 MainView의 Pause 기능을 담당하는 클래스
 * 
 */
public class Mole_Pause implements TSObjectInterface
{
	/**
	 * Buttons receive raw design coordinates, whereas the panel position is scaled in the
	 * constructor through GlobalX and GlobalY.
	 */
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	private float posXpanel;
	private float posYpanel;
	
	/**
	 * True while the panel is visible; only setAction changes it.
	 */
	private boolean bImageSwitch = false;
	private int iImagePanel = R.drawable.mole_panel_pause;
	
	public Mole_Pause(MoleView moleView)
	{
		posXpanel = GlobalX(291);
		posYpanel = GlobalY(309);
		
		arTSButton.add(new Mole_Button_Exit(moleView, 308f, 325f));
		arTSButton.add(new Mole_Button_Restart(moleView, 373f, 325f));
		arTSButton.add(new Mole_Button_Resume(moleView, 438f, 325f));
		
		// The rectangle is sized to the panel bitmap and sits at (0, 0) until setX, setY, addX or
		// addY moves its left and top to the panel position.
		this.addCollisionRectBoundary(0f, 0f, BitmapManagerOld.O().getBitmapWidth(iImagePanel), BitmapManagerOld.O().getBitmapHeight(iImagePanel), 0f, 0f);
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
		// 44213010 shows the panel and 44213020 hides it. Any other code is ignored and is not
		// passed on to the buttons.
		if(action == 44213010)
		{
			bImageSwitch = true;
			
			for(int i = 0; i < arTSButton.size(); i++)
			{
				arTSButton.get(i).setAction(action);
			}
		}
		else if(action == 44213020)
		{
			bImageSwitch = false;
			
			for(int i = 0; i < arTSButton.size(); i++)
			{
				arTSButton.get(i).setAction(action);
			}
		}
	}
	
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return this.arRBoundary;
	}
	
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return this.arCBoundary;
	}

	public boolean checkTouchCollision(float touchX, float touchY, int iID)
	{
		// Returns at the first button that reports a touch, so later buttons are not asked, and
		// each button receives 0 as the touch ID. bImageSwitch is not checked here, so buttons are
		// tested even while the panel is hidden.
		int numButton = arTSButton.size();
		
		for(int i = 0; i < numButton; i++)
		{
			if(arTSButton.get(i).checkTouchCollision(touchX, touchY, 0))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true as soon as any own rectangle hits rbCheck or any own circle hits cbCheck. The
	 * circle list is empty unless addCollisionCircleBoundary was called.
	 */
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
	
	/**
	 * Tests each own rectangle against each rectangle in arRBCheck, then each own circle against
	 * each circle in arCBCheck. Rectangles are never tested against circles.
	 */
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
		// The panel is drawn first and the buttons after it, so the buttons appear on top; each
		// button gets 0 as its elapsed time.
		if(bImageSwitch)
		{
			c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePanel, true), posXpanel, posYpanel, null);
			for(int i = 0; i < arTSButton.size(); i++)
			{
				
				arTSButton.get(i).onDraw(c, 0f);
			}
		}
	}
	
	/**
	 * Moves only the panel and its rectangles; the buttons keep their own positions. With isDiff
	 * true the value is scaled, e.g. 291 with dw = 2 gives 582 pixels.
	 */
	public void setX(float diffX, boolean isDiff)
	{
		if(isDiff)
			this.posXpanel = diffX*Global.O().dw;
		else
			this.posXpanel = diffX;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posXpanel);
		}
	}
	
	public void setY(float diffY, boolean isDiff)
	{
		if(isDiff)
			this.posYpanel = diffY*Global.O().dh;
		else
			this.posYpanel = diffY;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posYpanel);
		}
	}
	
	public void addX(float fAdd, boolean isDiff)
	{
		if(isDiff)
			this.posXpanel = posXpanel+fAdd*Global.O().dw;
		else
			this.posXpanel = posXpanel+fAdd;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posXpanel);
		}
	}
	
	public void addY(float fAdd, boolean isDiff)
	{
		if(isDiff)
			this.posYpanel = posYpanel+fAdd*Global.O().dh;
		else
			this.posYpanel = posYpanel+fAdd;
		
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posYpanel);
		}
	}
	
	public boolean addDamage(float fDamage)
	{
		return false;
	}
	
	public boolean getDie()
	{
		return false;
	}
	
	/**
	 * Reports the panel as touchable, whereas Mole_Hammer reports false.
	 */
	public boolean getTouchable()
	{
		return true;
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
	 * Design-unit to pixel conversion, used for the panel position in the constructor.
	 */
	public float GlobalX(float perX)
	{
		return perX*Global.O().dw;
	}
	
	public float GlobalY(float perY)
	{
		return perY*Global.O().dh;
	}
	
	// Empty Methods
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
	
	public void setLayer(int layer)
	{
	}

	@Override
	public void setInit()
	{
	}

	@Override
	public int getID1()
	{
		// Fixed identifier returned through getID1; it differs from the value Mole_Phase returns.
		return 34430030;
	}

	@Override
	public int getID2()
	{
		return 0;
	}

	@Override
	public int getLayer()
	{
		return 0;
	}

	@Override
	public float getDamage()
	{
		return 0;
	}

	@Override
	public float[] getInformation()
	{
		return null;
	}

	@Override
	public int getAction()
	{
		return 0;
	}

	@Override
	public float getImageBottom()
	{
		return 0;
	}
}
