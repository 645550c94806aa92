/*
 * Draws a selection-frame bitmap at a fixed spot on the configure screen and fades it in or hides
 * it on request. Its position is given in design coordinates and multiplied by the screen scale
 * from Global. setAction picks a step that onUpdate runs: 921010 raises the alpha each update
 * until it is opaque, and 921030 hides the frame. Both steps then set the action back to 0, and
 * onDraw draws only while the frame is visible. Touch and collision tests use only the boundaries
 * a caller adds, and the position setters move those boundaries along with the image.
 */
package spring.sweetgarden.configure.seed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

//패키지 프레임 모양
public class TSO_SeedPackageFrame implements TSObjectInterface
{
	private static final String TAG = "TSObject";
	
	//충돌체 배열
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    private int ACTION = 0;
    private int iLayer = 0;
    
    private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bImageSwitch = true;
    
    
    //이미지 번호 및 변수
    private float posX, posY;
    private int iImage = R.drawable.box_select_frame;
    private Paint mPnt = new Paint();
    /**
     * A new Paint starts fully opaque, so until the first fade-in step runs the frame is drawn at
     * full alpha, not at this value.
     */
    private int iAlpha = 0;
    
    /**
     * Read while the fields are set up, before the constructor body runs, so the bitmap manager
     * must already know this image. Used only to centre circle boundaries in the position setters.
     */
    private float fWidth  = BitmapManagerOld.O().getBitmapWidth (iImage);
    private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
    
	public TSO_SeedPackageFrame()
    {
		// For example, dw = 2 puts the frame at x = 498. No boundaries are added here, so the
		// touch and collision checks return false until a caller adds some.
		posX = GlobalX(249);
    	posY = GlobalY(88);
    	setLayer(5);
    	bTouchable = true;
    }
	
	//충돌 상자 추가
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offX, float offY)
	{
        RectBoundary mRect = new RectBoundary(left, top, right, bottom, offX, offY);
        
        arRBoundary.add(mRect);
	}
	
	//충돌 원 추가
	public void addCollisionCircleBoundary(float posX, float posY, float radius, float offX, float offY)
	{
		CircleBoundary mCircle = new CircleBoundary(posX, posY, radius, offX, offY);
		
		arCBoundary.add(mCircle);
	}
	
	//레이어 설정 N
	public void setLayer(int iLayer)
	{
		this.iLayer = iLayer;
	}
	
	//액션 설정 N
	public void setAction(int iA)
	{
		ACTION = iA;
	}
	
	//액션 Get N
	public int getAction()
	{
		return ACTION;			
	}
	
	//충돌처리용 ID값 Get
	public int getID1()
	{
		return 4444050;
	}
	
	//레이어 Get N
	public int getLayer()
	{
		return iLayer;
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
	
	//터치되었는지 체크
	public boolean checkTouchCollision(float touchX, float touchY, int iInfoADD)
	{
		// Every boundary is tested with no early exit. The flag is cleared before returning true,
		// so a hit never carries over into the next call.
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(touchX, touchY))
			{
				bTouched = true;				
			}
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(touchX, touchY))
			{
				bTouched = true;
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
		// Rectangles are tested only against mRect and circles only against mCir. The first hit
		// returns at once.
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
		// Every pair within each kind is tested. A rectangle is never tested against a circle.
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
		
	}
	
	//게임 로직 펑션 N
	public void onUpdate(float ElapsedTime)
	{
		switch(ACTION)
		{
			// Fade-in: +15 per update. On the 17th (17 × 15) iAlpha and the paint reach 255, and
			// the action returns to 0.
			case 921010:
				{
					bImageSwitch = true;
					// The paint takes the value from before this step's increase, so the drawn
					// alpha trails by 15 until the final step sets both to 255.
					mPnt.setAlpha(iAlpha);
					if(iAlpha <= 255)
					{
						iAlpha += 15;	
					}
					if(iAlpha >= 255)
					{
						iAlpha = 255;
						mPnt.setAlpha(iAlpha);
						ACTION = 0;
					}
				}break;
				
			case 921030:
				{
					bImageSwitch = false;
					// Resetting here makes the next fade-in start from transparent. The paint
					// keeps its old alpha, but nothing is drawn while bImageSwitch is false.
					iAlpha = 0;
					ACTION = 0;
				}break;
		}
		
	
	}
	
	public void onDraw(Canvas canvas, float ElapsedTime)
	{
		if(bImageSwitch)
		{
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);		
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
			// For example, newX = 100 with dw = 1.5 gives posX = 150. Every rectangle gets this
			// same left edge, and every circle is centred half the image width to its right.
			posX = newX * Global.O().dw;
		}
		else
		{
			posX = newX;
		}
		
		//충돌박스의 위치 조정 부분
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	//Y값을 전체 수정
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
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	//X값을 더해줌
	public void addX(float newX, boolean bResize)
	{
		if(bResize)
		{
			// The change is scaled like an absolute value: newX = 10 with dw = 1.5 moves the frame
			// 15 pixels.
			posX += newX * Global.O().dw;
		}
		else
		{
			posX += newX;
		}
		
		//충돌박스의 위치 조정 부분
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}
	
	//Y값을 더해줌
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
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}
	
	//현재 X값을 Scale에 맞게 출력
	public float GlobalX(float xValue)
	{
		// Turns a design coordinate into a screen coordinate. The constructor uses it for the
		// starting position.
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
	
	//추가 정보 Get N
	public int getID2()
	{
		return 0;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		
		return new int[]{};
	}

	@Override
	public void recycleMembers() {
		
		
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
}
