package spring.sweetgarden.game.unit.weed;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * Dead-weed sprite that starts near the given point, drifts sideways and falls. It reports
 * getDie() true once it has dropped fHeightFall below its starting Y.
 */
public class TSO_WeedDie implements TSObjectInterface{
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();//충돌처리용 사각형 좌표 저장 에레이 리스트
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();//충돌처리용 원형 좌표 저장 에레이 리스트
	private float posX, posY, posYfirst, fWidth, fHeight, fHeightFall = 0;//Image가 출력될 X좌표, Y좌표, 이미지의 넓이와 높이
	/**
	 * These initializers read Global.O().dw and dh, so Global must be set up before any instance
	 * is created.
	 */
	private float fFallAccY = GlobalY(10), fFallAccX = GlobalX(5);//움직임을 위한 가속도값 변수 중력가속도, 바람가속도
	private int iDieImage = 0;//리소스 이미지 id를 담기 위한 변수
	private int iLayer;//이미지가 출력되는 레이어 순서
	private int ACTION = 0;//액션 변화를 위한 액션 변수
	private boolean bTouchable = false, bTouched = false, bFinish = false, bLeft = false;
	public TSO_WeedDie(float X, float Y, int weedType)//생성자
	{
		//Die시에 정지했다가 아래로 떨어지는 효과를 위한 생성자
		bLeft = Global.O().getRnd().nextBoolean();
		// A weedType with no case leaves fWidth, fHeight and fHeightFall at 0, so the first
		// onUpdate already ends the fall.
		switch(weedType){
		case 9887010:
			iDieImage = R.drawable.weed_a_die;
			fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.weed_a_die);
			fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_a_die);
			// The fall distance comes from the height of the _9 frame, not from the die image.
			fHeightFall = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_a_9);
			break;
		case 9887020:
			iDieImage = R.drawable.weed_b_die;
			fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.weed_b_die);
			fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_b_die);
			fHeightFall = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_b_9);
			break;
		case 9887030:
			iDieImage = R.drawable.weed_c_die;
			fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.weed_c_die);
			fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_c_die);
			fHeightFall = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_c_9);
			break;
		case 9887040:
			iDieImage = R.drawable.weed_d_die;
			fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.weed_d_die);
			fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_d_die);
			fHeightFall = BitmapManagerOld.O().getBitmapHeight(R.drawable.weed_d_9);
			break;
		}
		// The offset is -20 + [0, 40) design units, so [-20, 20) scaled by dw. For example,
		// nextFloat 0.25 gives -10 * dw.
		posX = X+GlobalX(-20+(Global.O().getRnd().nextFloat()*40));//전달받은 x좌표를 저장
		// posYfirst keeps the starting height so onUpdate can measure how far the sprite has
		// fallen.
		posYfirst = posY = Y+GlobalY(-20+(Global.O().getRnd().nextFloat()*40));//전달받은 y좌표를 저장
		setLayer(5);
		bTouchable = false;
	}

	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offX, float offY)//충돌처리용 좌표를 추가하는 메소드
	{
		RectBoundary rb = new RectBoundary(left, top, right, bottom, offX, offY);
		arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float cirX, float cirY, float r, float offX, float offY)//충돌처리용 좌표를 추가하는 메소드
	{
		CircleBoundary cb = new CircleBoundary(cirX, cirY, r, offX, offY);
		arCBoundary.add(cb);
	}
	public void setLayer(int layerNum)//이미지가 출력되는 레이어 순서를 전달 받아 저장하는 메소드
	{
		iLayer = layerNum;	
	}
	public float[] getInformation()
	{
		return null;
	}
	public void setX(float X, boolean flag)
	{
		if(flag==true)//전달받은 플레그가 true일 경우에는 해상도에 맞춰 이미지의 x좌표와 자신에게 저장되어 있는 모든 충돌처리용 좌표를 이동시킨다
			posX = X * Global.O().dw;
		else//전달받은 플레그가 false일 경우에는 전달받은 좌표에 이미지를 이동시킨다
			posX = X;
		// Rect boundaries only have their left edge moved, and circles are re-centred on the image
		// width.
		for(int a =0; a<arRBoundary.size(); a++)
			arRBoundary.get(a).setLeft(posX);
		for(int a =0; a<arCBoundary.size(); a++)
			arCBoundary.get(a).setX(posX + (fWidth/2));
	}
	public void setY(float Y, boolean flag)
	{
		if(flag==true)//전달받은 플레그가 true일 경우에는 해상도에 맞춰 이미지의 y좌표와 자신에게 저장되어 있는 모든 충돌처리용 좌표를 이동시킨다
			posY = Y * Global.O().dh;
		else//전달받은 플레그가 false일 경우에는 전달받은 좌표에 이미지를 이동시킨다
			posY = Y;
		for(int a =0; a<arRBoundary.size(); a++)
			arRBoundary.get(a).setTop(posY);
		for(int a =0; a<arCBoundary.size(); a++)
			arCBoundary.get(a).setY(posY + (fHeight/2));
	}
	public void addX(float adX, boolean flag)
	{
		if(flag==true)//전달받은 플레그가 true일 경우에는 해상도에 맞춰 이미지와 자신에게 저장되어 있는 모든 충돌처리용 좌표를 정해진 좌표만큼 이동시킨다
			posX += adX * Global.O().dw;
		else//전달받은 플레그가 false일 경우에는 전달받은 좌표만큼 이동시킨다
			posX +=adX;
		for(int a =0; a<arRBoundary.size(); a++)
			arRBoundary.get(a).setLeft(posX);
		for(int a =0; a<arCBoundary.size(); a++)
			arCBoundary.get(a).setX(posX + (fWidth/2));
	}
	public void addY(float adY, boolean flag)
	{
		if(flag==true)//전달받은 플레그가 true일 경우에는 해상도에 맞춰 이미지와 자신에게 저장되어 있는 모든 충돌처리용 좌표를 정해진 좌표만큼 이동시킨다
			posY += adY * Global.O().dh;
		else//전달받은 플레그가 false일 경우에는 전달받은 좌표만큼 이동시킨다
			posY +=adY;
		for(int a =0; a<arRBoundary.size(); a++)
			arRBoundary.get(a).setTop(posY);
		for(int a =0; a<arCBoundary.size(); a++)
			arCBoundary.get(a).setY(posY + (fHeight/2));
	}
	public float GlobalX(float X)//전달받은 x값을 해상도에 맞도록 처리해서, 해상도에 맞춰 저정된 x이미지 x값을 반환
	{
		return X * Global.O().dw;
	}
	public float GlobalY(float Y)//전달받은 y값을 해상도에 맞도록 처리해서, 해상도에 맞춰 저정된 y이미지 y값을 반환
	{
		return Y * Global.O().dh;
	}
	public void setAction(int set)//액션 전달을 위한 메소드
	{ACTION = set;}
	public int getAction()
	{return ACTION;}
	public int getLayer()//이미지가 출력되는 순서를 결정하는 레이어 순서 전달을 위한 메소드
	{return iLayer;}
	public boolean getTouchable()//터치 가능한지의 여부를 리턴하는 메소드
	{return bTouchable;}
	public float getDamage(){return 0f;}
	public ArrayList<RectBoundary> getRBoundaryArr(){return arRBoundary;}//충돌처리용 사각형 좌표 에레이 리스트를 반환
	public ArrayList<CircleBoundary> getCBoundaryArr(){return arCBoundary;}//충돌처리용 원형 좌표 에레이 리스트를 반환
	public int getID1(){return 0;}
	public int getID2(){return 0;}
	public float getImageBottom(){return 0;}
	/**
	 * Every boundary is tested before returning. bTouched is cleared before reporting, so each
	 * call answers only for its own touch point.
	 */
	public boolean checkTouchCollision(float TouchX, float TouchY, int Finger)//사용자 터치로 저장되어 있는 모든 충돌처리용 좌표와 사용자의 터치 좌표와 충돌되었는지의 여부를 리턴하는 메소드
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(TouchX, TouchY))
				bTouched = true;
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(TouchX, TouchY))
				bTouched = true;
		}
		if(bTouched)
		{
			bTouched = false;
			return true;
		}
		return false;
	}
	/**
	 * The constructor adds no boundaries, so this returns false unless a caller adds some first.
	 */
	public boolean checkCollision(RectBoundary rbTarget, CircleBoundary cbTarget)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			if(arRBoundary.get(i).CheckCollision(rbTarget))
				return true;
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			if(arCBoundary.get(i).CheckCollision(cbTarget))
				return true;
		}
		return false;
	}
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundaryTarget, ArrayList<CircleBoundary> arCBoundaryTarget)
	{
		for(int i = 0; i < arRBoundary.size(); i++)
		{
			for(int j = 0; j < arRBoundaryTarget.size(); j++)
			{
				if(arRBoundary.get(i).CheckCollision(arRBoundaryTarget.get(j)))
					return true;
			}
		}
		for(int i = 0; i < arCBoundary.size(); i++)
		{
			for(int j = 0; j < arCBoundaryTarget.size(); j++)
			{
				if(arCBoundary.get(i).CheckCollision(arCBoundaryTarget.get(j)))
					return true;
			}
		}
		return false;
	}
	//의미없는 메소드
	public boolean addDamage(float dam){return false;}
	public void setInit(){}
	public void recycleMembers(){}
	/**
	 * Returns an empty array rather than null, so callers can loop over it directly.
	 */
	public int[] getRecycleBitmapArr(){return new int[0];}//recycle할 비트맵 없으므로 empty로 비어둠
	/**
	 * This runs per frame and ignores time, so fall speed depends on the frame rate.
	 */
	public void onUpdate(float time)
	{
		// Vertical speed is multiplied, not added, each frame. It grows only while fGravityAcc is
		// above 1.
		fFallAccY *= Global.O().fGravityAcc;//실제로 이미지가 움직이게 만드는 코드, 중력가속도만큼 아래로 이동
		// Sideways speed decays before it is applied: 5 → 4 → 3.2 … scaled by dw. Total drift
		// therefore stays under 20 * dw.
		fFallAccX = fFallAccX*0.8f;
		if(bLeft)
			posX -= fFallAccX;
		else
			posX += fFallAccX;
		posY += fFallAccY;
		// The fall ends on distance, not time. Without this line getDie() would never become true.
		if(posY >= posYfirst+fHeightFall)
			bFinish = true;
	}
	public void onDraw(Canvas canvas, float time)
	{
		canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iDieImage, true), posX, posY, null);//이미지 그리기, 이미지id, offset
	}
	public boolean getDie(){return bFinish;}
	public void empty1() {
		
	}
	public void empty2() {
		
	}
	public void empty3() {
		
	}
	public void empty4() {
		
	}
	public void empty5() {
		
	}
	public void empty6() {
		
	}
}
