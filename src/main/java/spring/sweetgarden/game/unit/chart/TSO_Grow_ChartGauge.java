/*
 * Draws a horizontal growth gauge that, when told to fill, widens over about 30 updates to a width
 * proportional to the plant growth read from Global, and that can be reset to hidden. The
 * constructor places the gauge at a scaled offset from the given point and sets layer 5. setAction
 * chooses the fill or reset code, onUpdate advances it, and onDraw copies the cropped left part of
 * the bitmap through srcRect into dstRect. Touch and collision checks run only over the boundary
 * lists filled through the add methods, so they return false until boundaries are added.
 */
package spring.sweetgarden.game.unit.chart;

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

public class TSO_Grow_ChartGauge implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private int ACTION = 0;
	private int iLayer = 0;
	private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bImageSwitch = false;
    
    private int iImage = R.drawable.chart_01_grow_gauge;
    private float fMax = 0;
    private float fGaugeFill = 0,fWidth_Rate = 0;
    
    private float posX,posY;
    /**
     * Full bitmap width and height, read from the bitmap manager when the object is built, before
     * the constructor body runs; they serve as the gauge's size at 100% fill and as the
     * circle-boundary centring size.
     */
    private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
    private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
    
    private Rect srcRect;
    private RectF dstRect;
    
    //생성자
    public TSO_Grow_ChartGauge(float x, float y)
    {
    	// x and y are used as given; only the 77 and 109 offsets are scaled by the screen ratios
    	// dw and dh.
    	posX = x + GlobalX(77);
    	posY = y + GlobalY(109);
    	
    	// Both rects start at the full bitmap size. Nothing is drawn from them until a fill action
    	// sets bImageSwitch.
    	srcRect = new Rect(0,0,(int)fWidth,(int)fHeight);
    	dstRect = new RectF(posX,posY,posX+fWidth,posY+fHeight);
    	setLayer(5);
    }
 
    //사각형 충돌영역 추가
   public void addCollisionRectBoundary(float x, float y, float width, float height, float posX, float posY)
    {
    	RectBoundary temp = new RectBoundary(x,y,width,height,posX,posY);
	    arRBoundary.add(temp);
    }
    
   //원형 충돌영역 추가
    public void addCollisionCircleBoundary(float x, float y, float r, float posX, float posY)
    {
    	CircleBoundary temp = new CircleBoundary(x,y,r,posX,posY);
	    arCBoundary.add(temp);
    }
    
    //레이어 지정
    public void setLayer(int iLayer)
    {
    	this.iLayer = iLayer;
    }
    
    //움직임관련
    public void setAction(int iset)
	{
		ACTION = iset;
	}
    
    
    public int getAction()
    {
    	return ACTION;
    }
    
    public void setInit()
	{
		
	}
	
	public float getDamage()
	{
		return 0;
	}
	
	public boolean addDamage(float damage)
	{
		return false;
	}
	
	public boolean getDie()
	{
		return false;
	}
    
	public float getImageBottom()
	{
		return 0;
	}
    
	public float[] getInformation()
	{
		return null;
	}
	
	public void recycleMembers()
	{

	}
	
	public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}
	
    public void empty1(){};

	public void empty2(){};

	public void empty3(){};

	public void empty4(){};

	public void empty5(){};

	public void empty6(){};
	
	public int getID1()
	{
		return 0;
	}
	public int getID2()
	{
		return 0;
	}

	//터치
    public boolean getTouchable()
    {
    	return bTouchable;
    }
    
    /**
     * Returns true if the point falls inside any rect or circle boundary. bTouched is set and
     * cleared within the same call, so no hit carries over to the next call.
     */
    public boolean checkTouchCollision(float x, float y, int id)
    {
		for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		if(arRBoundary.get(i).CheckTouchCollision(x,y)) bTouched = true;
    	}
    	for(int j = 0 ; j < arCBoundary.size() ; j++)
    	{
    		if(arCBoundary.get(j).CheckTouchCollision(x,y)) bTouched = true;
    	}
    	
    	if(bTouched)
    	{
    		bTouched = false;
    		return true;
    	}
    	
    	return false;
    }
    
    
    
    //충돌 관련
    public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	
	/**
	 * Rects are tested only against the given rects and circles only against the given circles,
	 * and the first overlap found returns true.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arR, ArrayList<CircleBoundary> arC)
	{
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		
    		for(int j = 0 ; j < arR.size() ; j++)
    		{
    			if(arRBoundary.get(i).CheckCollision(arR.get(j)))
        		{
        			return true;
        		}
    		}
    	}
    	for(int h = 0 ; h < arCBoundary.size() ; h++)
    	{
    		
    		for(int r = 0 ; r < arC.size() ; r++)
    		{
    			if(arCBoundary.get(h).CheckCollision(arC.get(r)) == true)
        		{
        			return true;
        		}
    		}
    	}
    	
    	
    	return false;
    }
	
    
    /**
     * Single-shape version of checkCollisionArr: each own rect is tested against R, then each own
     * circle against C.
     */
    public boolean checkCollision(RectBoundary R, CircleBoundary C)
    {
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		if(arRBoundary.get(i).CheckCollision(R) == true)
    		{
    			return true;
    		}
    	}
    	for(int j = 0 ; j < arCBoundary.size() ; j++)
    	{
    		if(arCBoundary.get(j).CheckCollision(C) == true)
    		{
    			return true;
    		}
    	}
    	return false;
    }
    
    //업데이트
    public void onUpdate(float FrameSecN)
	{
    	switch(ACTION)
    	{
    	case 921010: //게이지 채우기
    		// An fMax of zero marks a fill not yet started. A growth of zero leaves it at zero, and
    		// the action then ends on the first update.
    		if(fMax == 0)
    		{
    			bImageSwitch = true;
    			float plantGrow = Global.O().getPlantGrowth();
    			// The target width is the growth's share of 7644 times the bitmap width. For
    			// example, with fWidth 300 and growth 3822, fMax is 150 and the step is 5, so
    			// after 29 steps the fill is 145, and on the 30th update 145 + 5 is not below 150,
    			// so it clamps.
    			fMax = fWidth*(plantGrow/7644.0f);
    			fWidth_Rate = fMax/30.0f;
    		}
    		
    		// Adds one step per update while the result stays below fMax, which takes about 30
    		// updates. Otherwise the fill clamps to fMax and the action ends.
    		if(fGaugeFill + fWidth_Rate < fMax) fGaugeFill += fWidth_Rate;
    		else
    		{
    			fGaugeFill = fMax;    			
    			ACTION = 0;
    		}
    		
    		// Source and destination right edges take the same fill width, so the left part of the
    		// bitmap is shown at its natural scale and is not stretched.
    		dstRect.right = dstRect.left + fGaugeFill;
    		srcRect.right = (int)fGaugeFill;
    		
    		break;
    		
    	// Clearing fMax makes the next fill action recompute its target from the current growth
    	// value. Clearing bImageSwitch hides the gauge until then.
    	case 921030: //게이지 초기화
    		bImageSwitch = false;
    		fMax = 0;
    		fGaugeFill = 0;
    		ACTION = 0;
    		break;
    	}
	}
    
    public void onDraw(Canvas canvas, float FrameSecN)
	{
    	if(bImageSwitch)
    	{
    		canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), srcRect, dstRect, null);
    	}
	}
    
    
  //좌표값 설정 메소드 
    
    public void setX(float x, boolean bGlobal)
    {
    	// With bGlobal set, x is in design units and is scaled by dw. dstRect keeps its current
    	// width, rect boundaries get their left edge at posX, and circle boundaries are centred on
    	// the middle of the full bitmap width.
    	if(bGlobal) posX = x*Global.O().dw;
    	else posX = x;
    	dstRect.offsetTo(posX, dstRect.top);
    	
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		arRBoundary.get(i).setLeft(posX);
    	}
    	for(int h = 0 ; h < arCBoundary.size() ; h++)
    	{
    		arCBoundary.get(h).setX(posX+fWidth/2.0f);
    	}
    }
    public void setY(float y, boolean bGlobal)
    {
    	if(bGlobal) posY = y*Global.O().dh;
    	else posY = y;
    	dstRect.offsetTo(dstRect.left, posY);
    	
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		arRBoundary.get(i).setTop(posY);
    	}
    	for(int h = 0 ; h < arCBoundary.size() ; h++)
    	{
    		arCBoundary.get(h).setY(posY+fHeight/2.0f);
    	}
    }
    public void addX(float x, boolean bGlobal)
    {
    	// Same as setX, but the value is added to posX instead of replacing it.
    	if(bGlobal) posX += x*Global.O().dw;
    	else posX += x;
    	dstRect.offsetTo(posX, dstRect.top);
    	
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		arRBoundary.get(i).setLeft(posX);
    	}
    	for(int h = 0 ; h < arCBoundary.size() ; h++)
    	{
    		arCBoundary.get(h).setX(posX+fWidth/2.0f);
    	}
    }
    public void addY(float y, boolean bGlobal)
    {
    	if(bGlobal) posY += y*Global.O().dh;
    	else posY += y;
    	dstRect.offsetTo(dstRect.left, posY);
    	
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		arRBoundary.get(i).setTop(posY);
    	}
    	for(int h = 0 ; h < arCBoundary.size() ; h++)
    	{
    		arCBoundary.get(h).setY(posY+fHeight/2.0f);
    	}
    }
    
    //z축관련
    public int getLayer()
    {
    	return iLayer;
    }
     
 	//해상도 관련 메소드
 	public float GlobalX(float x)
 	{
 		return x*Global.O().dw;
 	}
 	public float GlobalY(float y)
 	{
 		return y*Global.O().dh;
 	}
}
