/*
 * Shows one plant cell in a scrolling grid inside the seed box and holds that plant's names and
 * image ids. The constructor places the cell by its index, five to a row, and adds one touch
 * rectangle over its panel. Every update shifts the cell by the box's shared scroll offset from
 * Global. It then trims the source and destination rectangles so nothing is drawn above
 * fBox_MaxTop or below fBox_MaxBot. setInit uses the first-cell and last-cell flags from setAction
 * to clamp that shared scroll, and moves the touch rectangle onto the drawn area. Action 4444040
 * hands this cell's data to Global, and onDraw shows the pressed panel when Global's selected
 * plant id equals this cell's icon id.
 */
package spring.sweetgarden.configure.unit.box;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

//씨앗 상자 안에 위치한 조그마한 창
public class TSO_ConfigureBoxSmallWindow implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	//충돌체 배열
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
    private float posIn = 0;
    private float posOut = 0;
    private int ACTION = 0;
    
    private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bImageSwitch = true;
    /**
     * Set by onUpdate when the cell was clipped at the top or bottom on this update, and cleared
     * before it returns.
     */
    private boolean bTopReach = false;
    private boolean bBotReach = false;
    /**
     * bFirst and bFinal mark the grid's first and last cell. setInit reads them to keep the scroll
     * inside range.
     */
    private boolean bFirst = false;
    private boolean bFinal = false;

    //이미지 번호
    private int iImagePanel = R.drawable.configure_box_window;
    private int iImagePanelPressed = R.drawable.configure_box_window_on;
    
    //식물 정보
    private String[] arrPlantString = new String[3];
    /**
     * Slot 0 holds the icon id, slots 1–2 the plant info, slots 3–7 iImageData[0..4], and slot 8
     * iImageData[6]. Slot 9 stays 0.
     */
    private int[] arrPlantImageData = new int[10];
    
    private int imgMiniIcon = 0;
    
    //크기 정보
    private float posX, posY;
    private float fWidth, fHeight;

    //이미지 디스플레이 정보
    private Rect srcRect;
    /**
     * Both the panel and the mini icon are drawn with these same two rectangles. onUpdate rewrites
     * them on every update to do the clipping.
     */
    private RectF dstRect;

    //생성자입니다.
    //iUnique는 상자 안에서의 순번으로 위치를 정합니다.
	public TSO_ConfigureBoxSmallWindow(int iUnique, int iIconImg, int[] iImageData, int[] iPlantInfo, String strName, String strDescript, String strLevel, Boolean bPurchase)
	{
		//식물 정보의 저장부입니다.
		arrPlantString[0] = strName;
		arrPlantString[1] = strDescript;
		arrPlantString[2] = strLevel;
		
		arrPlantImageData[0] = iIconImg;
		// iPlantInfo needs at least 2 entries and iImageData at least 10, or an
		// ArrayIndexOutOfBoundsException is thrown here or at the imgMiniIcon line.
		arrPlantImageData[1] = iPlantInfo[0];
		arrPlantImageData[2] = iPlantInfo[1];
		arrPlantImageData[3] = iImageData[0];
		arrPlantImageData[4] = iImageData[1];
		arrPlantImageData[5] = iImageData[2];
		arrPlantImageData[6] = iImageData[3];
		arrPlantImageData[7] = iImageData[4];
		arrPlantImageData[8] = iImageData[6];
		imgMiniIcon = iImageData[9];
		
		for(int i = 0; i < iImageData.length; i++) {}
		
		//패널 이미지 크기
		fWidth  = BitmapManagerOld.O().getBitmapWidth (iImagePanel);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImagePanel);
		
		//한줄에 다섯개씩 배치합니다.
		int iRate = iUnique % 5;
		// For example, iUnique = 7 gives column 2 and row 1, so the design position is (268 + 164,
		// 74 + 76) = (432, 150).
		int iCol  = iUnique / 5;
		
		//아래 숫자를 변경하여 간격을 조절합니다.
		posX = GlobalX(268 + (iRate * 82));
		posY = GlobalY(74 + (iCol  * 76));
		
		//이미지 표시를 위한 부분입니다.
		TSLog.v(TAG, this, "imgMiniIcon : " + imgMiniIcon);
		// The source rectangle starts at the mini icon's size, while the destination rectangle
		// uses the panel's size.
		srcRect = new Rect (0, 0, BitmapManagerOld.O().getBitmapWidth(imgMiniIcon), BitmapManagerOld.O().getBitmapHeight(imgMiniIcon));
		dstRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);

		//초기 설정 셋팅 부분.
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
		bTouchable = true;
	}
	
	//충돌 상자 추가 N
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offX, float offY)
	{
        RectBoundary mRect = new RectBoundary(left, top, right, bottom, offX, offY);
        
        arRBoundary.add(mRect);
	}
	
	//충돌 원 추가 N
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float offX, float offY)
	{
		CircleBoundary mCircle = new CircleBoundary(posX, posY, radius, offX, offY);
		
		arCBoundary.add(mCircle);
	}
	
	//레이어 설정 N
	public void setLayer(int iLayer)
	{
		// The layer is fixed, and getLayer always returns 0.
		return;
	}
	
	//애니메이션 액션 설정
	public void setAction(int iA)
	{
		switch(iA)
		{
			// Action 0 clears both edge flags. ACTION itself is never changed, so getAction
			// returns 0.
			case 0:
				{
					bFirst = false;
					bFinal = false;
				}break;
				
			case 9000100:
				{
					bFirst = true;
				}break;
				
			case 9000200:
				{
					bFinal = true;
				}break;
				
			
			case 4444040:
				{
					// Global's previously published plant images are recycled first. This cell's
					// two arrays then replace its current plant data.
					BitmapManagerOld.O().recyclePlantArray(Global.O().getConfigurePlantImageData());
					Global.O().setConfigurePlantInt(arrPlantImageData);
					Global.O().setConfigurePlantStr(arrPlantString);
				}break;
		}
	}
	
	//액션 Get N
	public int getAction()
	{
		return ACTION;
	}
	
	//충돌처리용 ID값 Get
	public int getID1()
	{
		return 4444030;
	}
	
	//레이어 Get N
	public int getLayer()
	{
		return 0;
	}
	
	//터치 가능한 상태인지 판단하는 펑션 N
	public boolean getTouchable()
	{
		return bTouchable;
	}
	
	//충돌 범위 RectBoundary Get N
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	
	//충돌 범위 CircleBoundary Get N
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	
	//터치되었는지 체크합니다.
	public boolean checkTouchCollision(float touchX, float touchY, int iInfoADD)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY))
			{
				// A touch counts only if the boundary's bottom edge lies above design y = 412
				// after scaling. Because the bottom is copied from the drawn rectangle in setInit,
				// this follows scrolling.
				if(arRBoundary.get(i).getBottom() < GlobalY(412))
				{
					bTouched = true;					
				}				
			}
		}
		if(bTouched)
		{
			bTouched = false;
			return true;
		}
		return false;
	}
	
	//충돌체와 충돌했는지 체크
	public boolean checkCollision(RectBoundary mRect, CircleBoundary mCir)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckCollision(mRect))
			{
				return true;
			}
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckCollision(mCir))
			{
				return true;
			}
		}		
		return false;
	}	
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> mRect, ArrayList<CircleBoundary> mCir)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			for(int j = 0; j < mRect.size(); j++)
			{
				if(arRBoundary.get(i).CheckCollision(mRect.get(j)))
			    {
			    	return true;
			    }
			}
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			for(int j = 0; j < mCir.size(); j++)
			{
				if(arCBoundary.get(i).CheckCollision(mCir.get(j)))
			    {
			    	return true;
			    }
			}
		}
		
		return false;
	}
	
	//초기화하는 펑션 N
	public void setInit()
	{
		if(bFirst)
		{
			if(dstRect.top + fHeight > Global.O().fBox_MaxBot)
			{
				// Sets the shared scroll so that posY + scroll + fHeight equals fBox_MaxBot. For
				// example, posY 74, fHeight 70 and MaxBot 500 give a scroll of 356, so the first
				// cell cannot sink past the bottom.
				Global.O().setBoxPanelY(Global.O().fBox_MaxBot - posY - fHeight);
			}
		}
		if(bFinal)
		{
			if(dstRect.bottom - fHeight < Global.O().fBox_MaxTop)
			{
				// Sets the shared scroll so the last cell's top sits exactly at fBox_MaxTop. For
				// example, posY 226 and MaxTop 60 give a scroll of −166.
				Global.O().setBoxPanelY(Global.O().fBox_MaxTop - posY);
			}
		}
		// srcRect.top is added so that a cell already trimmed at the top keeps its visible part
		// aligned. The boundary then copies the drawn rectangle, so touches land only on what is
		// shown; its right edge is not updated.
		dstRect.offsetTo(posX + Global.O().getBoxPanelX(), posY + srcRect.top + Global.O().getBoxPanelY());
		arRBoundary.get(0).setTop   (dstRect.top);
		arRBoundary.get(0).setLeft  (dstRect.left);
		arRBoundary.get(0).setBottom(dstRect.bottom);		
	}
	
	//게임 로직 펑션
	public void onUpdate(float ElapsedTime)
	{
		//이미지가 상자 영역을 넘어서지 않게 잘라내는 부분입니다.
		dstRect.offsetTo(posX + Global.O().getBoxPanelX(), posY + srcRect.top + Global.O().getBoxPanelY());
		if(dstRect.bottom - fHeight <= Global.O().fBox_MaxTop)
		{
			// Trims the hidden upper part. For example, MaxTop 60 and an unclipped top of 40 give
			// srcRect.top 20 and a destination top of 60.
			srcRect.top = (int)(Global.O().fBox_MaxTop - (dstRect.bottom - fHeight));
			dstRect.top = Global.O().fBox_MaxTop;
			bTopReach = true;
		}
		else if(dstRect.top + fHeight >= Global.O().fBox_MaxBot)
		{
			// Trims the part below the box. For example, fHeight 70, top 500 and MaxBot 540
			// overflow by 30, so srcRect.bottom becomes 40 and the destination bottom 540.
			srcRect.bottom = (int)(fHeight - (dstRect.top + fHeight - Global.O().fBox_MaxBot));
			dstRect.bottom = Global.O().fBox_MaxBot;
			bBotReach = true;
		}
		if(!bTopReach && !bBotReach)
		{
			// When neither edge was crossed, both rectangles go back to the full panel height,
			// which undoes any earlier trim.
			srcRect.bottom = (int)fHeight;
			dstRect.bottom = dstRect.top + fHeight;
			srcRect.top    = 0;
			dstRect.top    = dstRect.bottom - fHeight;
		}
		// Both flags are cleared so the next update decides the clipping again from scratch.
		bTopReach = false;
		bBotReach = false;
	}
	
	public void onDraw(Canvas canvas, float ElapsedTime)
	{
		if(bImageSwitch)
		{
			// Skips a cell that lies wholly above or below the box area.
			if(dstRect.bottom < Global.O().fBox_MaxTop || dstRect.top > Global.O().fBox_MaxBot)
			{
				return;
			}
			// The pressed panel marks the cell whose icon id matches the plant currently selected
			// in Global.
			if(arrPlantImageData[0] == Global.O().getConfigureBoxPlantID())
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePanelPressed, true), srcRect, dstRect, null);
			}
			else
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePanel, true), srcRect, dstRect, null);
			}
				
			// The mini icon is drawn over the panel with the same rectangles, so it is trimmed the
			// same way.
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(imgMiniIcon, true), srcRect, dstRect, null);
		}
	}
	
	//Get Image Bottom Y
	public float getImageBottom()
	{
		return 0;
	}
	
	//Get Damage
	public float getDamage()
	{
		return 0;
	}
	
	//Add Damage
	public boolean addDamage(float fDamage)
	{
		return false;
	}
	
	//X값을 전체 수정
	public void setX(float newX, boolean bResize)
	{
		if(bResize)
		{
			posX = newX * Global.O().dw;
		}
		else
		{
			posX = newX;
		}
		
		//충돌박스의 위치 조정 부분
		int i;
		for(i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	//Y값을 전체 수정 N
	public void setY(float newY, boolean bResize)
	{
		if(bResize)
		{
			posY = newY * Global.O().dh;
		}
		else
		{
			posY = newY;
		}
		
		//충돌박스의 위치 조정 부분
		int i;
		for(i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	//X값을 더해줌 N
	public void addX(float newX, boolean bResize)
	{
		if(bResize)
		{
			posX += newX * Global.O().dw;
		}
		else
		{
			posX += newX;
		}
		
		//충돌박스의 위치 조정 부분
		int i;
		for(i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	//Y값을 더해줌 N
	public void addY(float newY, boolean bResize)
	{
		if(bResize)
		{
			posY += newY * Global.O().dh;
		}
		else
		{
			posY += newY;
		}
		
		//충돌박스의 위치 조정 부분
		int i;
		for(i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	//현재 X값을 Scale에 맞게 출력
	public float GlobalX(float xValue)
	{
		return (xValue * Global.O().dw);
	}
	
	//현재 Y값을 Scale에 맞게 출력
	public float GlobalY(float yValue)
	{
		return (yValue * Global.O().dh);
	}
	
	//레벨 Get N
	public float[] getInformation()
	{
		return null;
	}
	
	//후처리용 해제할 이미지 배열입니다.
	@Override
	public int[] getRecycleBitmapArr() {
		
		return new int[]{};
	}

	//멤버 해제
	@Override
	public void recycleMembers() {
		
		return;
	}
	
	@Override
	public boolean getDie() {
		
		return false;
	}

	@Override
	public void empty1() {
		
	}

	@Override
	public void empty2() {
		
	}

	@Override
	public void empty3() {
		
	}

	@Override
	public void empty4() {
		
	}

	@Override
	public void empty5() {
		
	}

	@Override
	public void empty6() {
		
	}
	
	//추가 정보 Get N
	public int getID2()
	{
		// Returns the icon id, the same value onDraw compares with Global's selected plant id.
		return arrPlantImageData[0];
	}
}
