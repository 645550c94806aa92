package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

/**
 * A buy button that fades and slides between a shown row (posYin) and a hidden row (posYout).
 * ACTION drives it: 921010 slides in, 921030 slides out, and any other value leaves it where it
 * is.
 */
public class TSO_SprayBuy_4 implements TSObjectInterface
{
	
	//===============================================================================
	// UnitObject Property...
	//===============================================================================
    
	private static final String TAG = "TSObject";

    //===============================================================================
    // Object Members...
    //===============================================================================
    private int iLayer;
	
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary> ();					// 모든 사각 충돌 박스 담는 어레이 
    private ArrayList <CircleBoundary> arCBoundary = new ArrayList <CircleBoundary> ();				// 모든 타원 충돌 박스 담는 어레이
    
    
    private float posX, posY, posYF, posYin = 0, posYout = 0, aimPosY = 0;
    
    private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bComeDoing = false, bGoneDoing = false, bImageSwitch = true;
    private DecelerateInterpolator dip = new DecelerateInterpolator();
    private Paint mPnt = new Paint();
    private int iAlpha = 0;
    
    /**
     * 921040 and 0 have no case in onUpdate, so the button stays still until setAction picks an
     * animation.
     */
    private int ACTION = 921040;
    // 921010 = in
    // 921030 = out
    private float aniAcc = 0;
    
    private float fWidth, fHeight;
    
    private int iImage = R.drawable.spray_buy_4;
    
	//===============================================================================
	// Constructor...
	//===============================================================================
    public TSO_SprayBuy_4(float x, float y)
    {
    	// Starts fully transparent. onDraw still draws with this paint, so the button stays
    	// invisible until the slide-in raises the alpha.
    	mPnt.setAlpha(0);
    	
    	fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
    	fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
    	
    	posX = GlobalX(x);
    	
    	posYF = GlobalY(y);
    	posY = posYF;

    	posYin = posYF;
		
		// The hidden row depends on getUserAd(). With dh = 2 it is 118 px when that returns 1 and
		// 266 px otherwise.
		if(Global.O().getUserAd() == 1) {
			posYout = GlobalY(59);
		}
		else {
			posYout = GlobalY(59+74);
		}

    	// The touch box is 100 px wider than the image (unscaled) and GlobalY(16) taller, with its
    	// centre shifted up by GlobalY(8). With dh = 1.5 that adds 24 px of height and a 12 px
    	// shift.
    	addCollisionRectBoundary(posX, posY, posX+fWidth+100, posY+fHeight+GlobalY(16), 0, -GlobalY(8));
    	
    	setLayer(5);
    	bTouchable = true;
    }
    
	//===============================================================================
	// Add Collision Box...
	//===============================================================================
    
    public void addCollisionRectBoundary(float l, float t, float r, float b, float offSetCentX, float offSetCentY)
    {
    	RectBoundary tempR = new RectBoundary (l, t, r, b, offSetCentX, offSetCentY);
    	arRBoundary.add(tempR);
    }
    
    public void addCollisionCircleBoundary(float cx, float cy, float cr, float offSetX, float offSetY)
    {
    	CircleBoundary tempC = new CircleBoundary (cx, cy, cr, offSetX, offSetY);
    	arCBoundary.add(tempC);
    }

	//===============================================================================
	// Public_Method...
	//===============================================================================
    
    // 레이어 스택에 관한 메소드
    
    public void setLayer(int fLay)
    {
    	iLayer = fLay;
    }
	
	// 해당 액션을 정의한다(유닛 오브젝트에 정의된 액션 아닐시 그냥 스킵)
    
    public void setAction (int fAction) {
    	ACTION = fAction;
    }
    
    public void setInit() {
    	// The -100 is scaled, so with dh = 2 the button and its box sit at y = -200.
    	setY(-100, true);
    }
    
    // 액션 / 레이어 / 충돌 유무 / 충돌 박스의 접근 메소드
    
	@Override
    public int getAction()
    {
    	return ACTION;
    }
    
	@Override
    public int getLayer()
    {
    	return iLayer;
    }
	
	@Override
	public boolean getTouchable()
	{
		return bTouchable;
	}
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	
	@Override
	public boolean checkTouchCollision(float tx, float ty, int touchType)
	{
		// Only the slide-out refuses touches. Every other action, including 0 once either
		// animation ends, still accepts them.
		if (ACTION == 921030) {
			return false;
		}
    	
		//local
    	int i;
    	
    	for (i = 0; i < arRBoundary.size(); i++) {
    		if (arRBoundary.get(i).CheckTouchCollision (tx, ty) == true) {
    			bTouched = true;
    		}
    	}
    	
    	for (i = 0; i < arCBoundary.size(); i++) {
    		if (arCBoundary.get(i).CheckTouchCollision (tx, ty) == true) {
    			bTouched = true;
    		}
    	}
    	
    	// A hit on any box sets the flag. It is cleared before returning so the next call starts
    	// false.
    	if (bTouched == true) {
    		bTouched = false;
    		
    		return true;
    	}
    	
    	//exit
    	return false;
	}
	
	// 충돌 검사와 충돌 검사시 여러 객체의 충돌 검사를 돌리는 과정
    
	@Override
    public boolean checkCollision (RectBoundary buffRBound, CircleBoundary buffCBound)
    {
		int i;
		
		// Rectangles are tested only against buffRBound and circles only against buffCBound. The
		// constructor adds no circles, so the second loop never runs unless
		// addCollisionCircleBoundary is called.
		for (i = 0; i < arRBoundary.size(); i++)
		{
			if (arRBoundary.get(i).CheckCollision(buffRBound) == true) {
				return true;
			}
		}

		for (i = 0; i < arCBoundary.size(); i++)
		{
			if (arCBoundary.get(i).CheckCollision(buffCBound) == true) {
				return true;
			}
		}
		
    	//exit
    	return false;
    }
	
	@Override
    public boolean checkCollisionArr (ArrayList<RectBoundary> buffRArr, ArrayList<CircleBoundary> buffCArr)
	{
    	//local
		int i, j;
		
		for (i = 0; i < arRBoundary.size(); i++)
		{
			for (j = 0; j < buffRArr.size(); j++)
			{
				if (arRBoundary.get(i).CheckCollision(buffRArr.get(j)) == true) {
					return true;
				}
			}
		}
		
		for (i = 0; i < arCBoundary.size(); i++)
		{
			for (j = 0; j < buffCArr.size(); j++)
			{
				if (arCBoundary.get(i).CheckCollision(buffCArr.get(j)) == true) {
					return true;
				}
			}
		}
		
    	// exit
    	return false;
    }
	
	@Override
    public boolean addDamage (float damage)
    {
		return false;
    }
	
	// 유닛 오브젝트의 업데이트, 드로우
    
	@Override
    public void	onUpdate (float deltaTime)
    {
    	switch(ACTION)
    	{
    	case 921010: // 등장 애니메이션 값을 설정해준다.
    		// An aimPosY of 0 marks an animation not yet started. An interrupted slide-out also
    		// restarts here, from posYout rather than from where it stopped.
    		if (aimPosY == 0 | bGoneDoing) {
    			
    			iAlpha = 0;
    			bComeDoing = true;
    			bGoneDoing = false;
    			bImageSwitch = true;
    			aniAcc = 0;
    			aimPosY = posYin - posYout;
    			
    			// Moves the touch box to the hidden row. The frames below change posY directly, so
    			// the box stays there until the last frame.
    			setY(posYout, false);
    		}
    		
    		// Alpha grows by 10 per frame and is pinned to 255 on the last frame, however many
    		// frames that takes.
    		iAlpha += 10;
    		mPnt.setAlpha(iAlpha);
    		
    		// Signed distance times the default decelerate curve 1-(1-t)^2. At aniAcc 0.5 three
    		// quarters is covered, e.g. 118 + 182*0.75 = 254.5 when posYin is 300.
    		posY = posYout + aimPosY*dip.getInterpolation(aniAcc);
    		
    		if (aniAcc >= 1) {
    			
    			iAlpha = 255;
    			mPnt.setAlpha(iAlpha);
    			bComeDoing = false;
    			bImageSwitch = true;
    			aimPosY = 0;
    			aniAcc = 0;
        		ACTION = 0;
        		
        		// y 값을 기본 y값으로 두어서 이후 클릭 이벤트가 정상적으로 작동하게 한다.
        		setY(posYin, false);
    			return;
    		}
    		// The end check runs before this increment, so the final frame is the first one that
    		// sees aniAcc at or above 1.
    		aniAcc += Global.O().FrameSecN_Fast;
    		
    		break;
    		
    	case 921020: // 기본 상태
    		
    		break;
    		
    	case 921030: // 사라지는 애니메이션 값을 설정해준다.
    		if (aimPosY == 0 | bComeDoing) {
    			
    			iAlpha = 255;
    			bComeDoing = false;
    			bGoneDoing = true;
    			bImageSwitch = true;
    			aniAcc = 0;
    			aimPosY = posYout - posYin;
    			
    			// The box goes to y = 1000 at once, so touches on the fading image miss for the
    			// whole slide-out.
    			setY(1000, false);
    		}
    		
    		iAlpha -= 10;
    		mPnt.setAlpha(iAlpha);
    		
    		posY = posYin + aimPosY*dip.getInterpolation(aniAcc);
    		
    		if (aniAcc >= 1) {
    			
    			iAlpha = 0;
    			mPnt.setAlpha(iAlpha);
    			bGoneDoing = false;
    			// Unlike the slide-in, this stops drawing entirely, so only a later 921010 shows
    			// the button again.
    			bImageSwitch = false;
    			aimPosY = 0;
    			aniAcc = 0;
        		ACTION = 0;
        		
        		// y 값을 1000으로 두어서 이후 클릭 이벤트가 정상적으로 작동하지 않게 한다.
        		setY(1000, false);
    			return;
    		}
    		aniAcc += Global.O().FrameSecN_Fast;
    		
    		break;
    	}
    	
    	//exit
    }
    
	@Override
    public void	onDraw (Canvas buffCanvas, float curFrameSecN)
    {
		// 드로우는 이미지 보여주는 여부만 조절한다.
    	if (bImageSwitch == true)
    		buffCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
    	
    	//exit
    }
	
	@Override
    public void empty1() {}
	@Override
    public void empty2() {}
	@Override
    public void empty3() {}
	@Override
    public void empty4() {}
	@Override
    public void empty5() {}
	@Override
    public void empty6() {}
	
	@Override
    public boolean getDie()
    {
		return false;
    }
	
	@Override
    public float[] getInformation()
    {
		// Callers get null, not an empty array.
		return null;
    }
	
	@Override
	public float getDamage()
	{
		return 0;
	}
	
	@Override
	public int[] getRecycleBitmapArr()
	{
		int[] buff = new int[0];
		
		return buff;
	}
	
	@Override
	public void recycleMembers() {}
	
	@Override
	public int getID1()
	{
		return 20019006;
	}
	
	@Override
	public int getID2()
	{
		return 0;
	}
	
	//===============================================================================
		// Position Process...
		//===============================================================================
		
	    public void setX(float x, boolean r_) { // x값 설정 (기기 넓이 비율 적용 여부 설정 가능)
	    	if (r_ == true) {
	    		posX = x * Global.O().dw;
	    	}else {
	    		posX = x;
	    	}
	    	
	    	for (int i = 0; i < arRBoundary.size(); i++) { 	// 사각 충돌 박스도 x 값 초기화
	    		arRBoundary.get(i).setLeft(posX);
	    	}
	    	for (int i = 0; i < arCBoundary.size(); i++) { 	// 타원 충돌 박스도 x 값 초기화
	    		arCBoundary.get(i).setX(posX + (fWidth/2));
	    	}
	    }
	    
	    public void setY(float y, boolean r_) { // y값 설정 (기기 높이 비율 적용 여부 설정 가능)
	    	if (r_ == true) {
	    		posY = y * Global.O().dh;
	    	}else {
	    		posY = y;
	    	}
	    	
	    	for (int i = 0; i < arRBoundary.size(); i++) { 	// 사각 충돌 박스도 y 값 초기화
	    		arRBoundary.get(i).setTop(posY);
	    	}
	    	for (int i = 0; i < arCBoundary.size(); i++) { 	// 타원 충돌 박스도 y 값 초기화
	    		arCBoundary.get(i).setY(posY + (fHeight/2));
	    	}
	    }
	    
	    public void addX(float xx_, boolean r_) { // x값 추가 (기기 넓이 비율 적용 여부 설정 가능)
	    	if (r_ == true) {
	    		posX += xx_ * Global.O().dw;
	    	}else {
	    		posX += xx_;
	    	}
	    	
	    	for (int i = 0; i < arRBoundary.size(); i++) { 	// 사각 충돌 박스도 x 값 초기화
	    		arRBoundary.get(i).setLeft(posX);
	    	}
	    	for (int i = 0; i < arCBoundary.size(); i++) { 	// 타원 충돌 박스도 x 값 초기화
	    		arCBoundary.get(i).setX(posX + (fWidth/2));
	    	}
	    }
	    
	    public void addY(float yy_, boolean r_) { // y값 추가 (기기 높이 비율 적용 여부 설정 가능)
	    	if (r_ == true) {
	    		posY += yy_ * Global.O().dh;
	    	}else {
	    		posY += yy_;
	    	}
	    	
	    	for (int i = 0; i < arRBoundary.size(); i++) { 	// 사각 충돌 박스도 y 값 초기화
	    		arRBoundary.get(i).setTop(posY);
	    	}
	    	for (int i = 0; i < arCBoundary.size(); i++) { 	// 타원 충돌 박스도 y 값 초기화
	    		arCBoundary.get(i).setY(posY + (fHeight/2));
	    	}
	    }
	    
	    // 기기 적용 넓이에 맞는 x값 얻어오기
	    public float GlobalX(float buffX) {
	    	
	    	return buffX * Global.O().dw;
	    }
	    
	    // 기기 적용 높이에 맞는 y값 얻어오기
	    public float GlobalY(float buffY) {
	    	
	    	return buffY * Global.O().dh;
	    }

	    @Override
	    public float getImageBottom() {
	        return 0f;
	    }
}
