/*
 * Draws a happiness panel whose gauge bar width follows the Global plant happiness out of 10000,
 * and slides the panel horizontally between its resting x and a point 300 scaled units to the left
 * along a decelerating curve. setAction accepts only the slide-in and slide-out codes. onUpdate
 * steps the slide by the global frame time until aniAcc reaches 1, and onDraw places the panel and
 * bar from posX on every frame. Starting one slide while the opposite one is running restarts the
 * new slide from its own start point.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_HappyGauge implements TSObjectInterface
{
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	/**
	 * posXin is the resting screen x and posXout lies 300 scaled units to its left. aimPosX is the
	 * signed distance of the current slide, and zero marks that no slide is set up.
	 */
	private float posXin = 0,posXout = 0,aimPosX = 0;
	private int ACTION = 0;
	private int iLayer;
	private boolean bTouchable = false;
    private boolean bTouched = false;
    private boolean bComeDoing = false,bGoneDoing = false;
    
    private float aniAcc = 0;
    private boolean bImageSwitch = false;
    /**
     * Maps slide progress aniAcc from 0 to 1 onto an eased fraction that moves fast at first and
     * slows near the end.
     */
    private DecelerateInterpolator bip; 
    private int iImage_Panel = R.drawable.chart_05_happy_panel;
    private int iImage_Gauge = R.drawable.chart_05_happy_gauge;
    
    private float posX,posY;
    private float gaugeSX,gaugeSize;
    private RectF mRect;
    
    //생성자
    public TSO_HappyGauge(float x, float y)
    {
    	// Unlike the offsets below, x and y are design units here and are scaled by dw and dh.
    	bip = new DecelerateInterpolator();
    	posX = GlobalX(x);
    	posY = GlobalY(y);
    	posXout = posXin = posX;
    	posXout -= GlobalX(300);	
    	
    	// gaugeSX is a relative offset that onDraw adds to posX. The bar's top and bottom are
    	// fixed here from the starting posY, so later setY or addY calls move the panel but not
    	// the bar.
    	gaugeSX = GlobalX(44);
    	float gaugeSY = posY + GlobalY(6);
    	gaugeSize = BitmapManagerOld.O().getBitmapWidth(iImage_Gauge);
    	mRect  = new RectF(gaugeSX,gaugeSY,gaugeSX+gaugeSize,gaugeSY+BitmapManagerOld.O().getBitmapHeight(iImage_Gauge));
    	setLayer(5);
    	bTouchable = false;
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
    
    public void setLayer(int iLayer)
    {
    	this.iLayer = iLayer;
    }
    
    
    //움직임 관련
    public int getAction()
    {
    	return ACTION;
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
	
	public void setInit()
	{
		
	}
	
	public int[] getRecycleBitmapArr()
	{
		return new int[0];
	}
	
	public void recycleMembers()
	{

	}
	
    public void empty1(){};

	public void empty2(){};

	public void empty3(){};

	public void empty4(){};

	public void empty5(){};

	public void empty6(){};
	
	public int getID1()
	{
		return 1038950;
	}
	public int getID2()
	{
		return 2009030;
	}
	
    //터치
    public boolean getTouchable()
    {
    	return bTouchable;
    }
    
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
    		// A hit nudges the panel 10 scaled units right and 10 up before reporting the touch.
    		addX(10,true);
    		addY(-10,true);
    		bTouched = false;
    		return true;
    	}
    	
    	return false;
    }
    
    
    
    //충돌
    public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}
	
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}
	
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
    			if(arCBoundary.get(h).CheckCollision(arC.get(r)))
        		{
        			return true;
        		}
    		}
    	}
 
    	return false;
    }
	
    public boolean checkCollision(RectBoundary R, CircleBoundary C)
    {
    	for(int i = 0 ; i < arRBoundary.size() ; i++)
    	{
    		if(arRBoundary.get(i).CheckCollision(R))
    		{
    			return true;
    		}
    	}
    	for(int j = 0 ; j < arCBoundary.size() ; j++)
    	{
    		if(arCBoundary.get(j).CheckCollision(C))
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
    	case 921030: //화면 밖으로 퇴장
    		// Setup runs when no slide is set up or a slide-in is in progress. The single |
    		// evaluates both operands. Example with dw 1, posXin 500 and posXout 200: aimPosX is
    		// -300, and at aniAcc 0.5 the default decelerate curve gives 1-(1-0.5)^2 = 0.75, so
    		// posX = 500 - 225 = 275.
    		if(aimPosX == 0|bComeDoing)
    		{
    			bComeDoing = false;
    			bGoneDoing = true;
    			bImageSwitch = true;
    			aniAcc = 0;
    			aimPosX = posXout - posXin;
    			setX(1000,true);
    		}
    		
    		posX = posXin+aimPosX*bip.getInterpolation(aniAcc);
    		
    		// Progress adds Global's FrameSecN, not the parameter, so the slide ends once the
    		// summed frame time reaches 1. aimPosX is then zeroed so that a later action sets up a
    		// fresh slide.
    		if(aniAcc >= 1)
    		{
    			bGoneDoing = false;
    			bImageSwitch = false;
    			aimPosX = 0;
    			aniAcc = 0;
    			ACTION = 0;
    			setX(1000,true);
    		}
    		else aniAcc+=Global.O().FrameSecN;
    		break;
    		
    	case 921010: //화면 안으로 등장
    		
    		// Mirror of the slide-out: setup runs when idle or when a slide-out is in progress,
    		// and the slide moves from posXout toward posXin.
    		if(aimPosX == 0|bGoneDoing)
    		{
    			bComeDoing = true;
    			bGoneDoing = false;
    			bImageSwitch = true;
    			aniAcc = 0;
    			aimPosX = posXin - posXout;
    			setX(posXout,true);
    		}
    		
    		posX = posXout+aimPosX*bip.getInterpolation(aniAcc);
    		
    		if(aniAcc >= 1)
    		{
    			bComeDoing = false;
    			bImageSwitch = true;
    			aimPosX = 0;
    			aniAcc = 0;
    			ACTION = 0;
    			// posXin already holds screen pixels, so it is applied without scaling, which
    			// leaves the panel exactly at rest.
    			setX(posXin,false);
    		}
    		else aniAcc+=Global.O().FrameSecN;
    		break;
    		
    	}
	}
    
    public void setAction(int iset)
	{
		// Any other code is ignored and the current ACTION stays as it is.
		switch(iset)
		{
		case 921010:	
			ACTION = 921010; 
			break;
		case 921030:
			ACTION = 921030; 
			break;
		}
	}
    
	
    public void onDraw(Canvas canvas, float FrameSecN)
	{
    	
		if(bImageSwitch)
		{
			mRect.left = gaugeSX+posX;
			// Bar width is gaugeSize times happiness over 10000. For example, a size of 200 and a
			// happiness of 2500 give 50. The source rect is null, so the whole gauge image is
			// squeezed into that width instead of being cropped.
			mRect.right = mRect.left + gaugeSize*Global.O().getPlantHappy()/10000.0f;
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Panel, true),posX,posY, null);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage_Gauge, true),null,mRect, null);
		}
	}
    
    public void setX(float x, boolean bGlobal)
    {
    	// Only posX changes. No collision boundaries are moved here, unlike in the grow gauge.
    	if(bGlobal) posX = x*Global.O().dw;
    	else posX = x;

    }
    public void setY(float y, boolean bGlobal)
    {
    	if(bGlobal) posY = y*Global.O().dh;
    	else posY = y;
    }
    public void addX(float x, boolean bGlobal)
    {
    	if(bGlobal) posX += x*Global.O().dw;
    	else posX += x;
    }
    public void addY(float y, boolean bGlobal)
    {
    	if(bGlobal) posY += y*Global.O().dh;
    	else posY += y;
    }
     
    //Z축관련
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
