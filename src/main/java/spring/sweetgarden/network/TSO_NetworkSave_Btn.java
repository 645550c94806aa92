/*
 * A tappable button object that draws one bitmap and reports touches through a rectangle boundary
 * sized to that bitmap. The constructor reads the bitmap size, shifts the given position by a
 * screen-scaled margin and builds the rectangle at that spot. The setX, setY, addX and addY
 * methods move the draw position and re-sync every stored rectangle and circle with it. Touch and
 * collision checks walk both boundary lists, and the circle list stays empty unless
 * addCollisionCircleBoundary is called. Most remaining interface methods return fixed values.
 */
package spring.sweetgarden.network;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_NetworkSave_Btn implements TSObjectInterface{

	private final static String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private float posX = 0.0f;
	private float posY = 0.0f;
	private float fWidth = 0.0f, fHeight = 0.0f;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	
	
	private boolean bImageSwitch;
	private int iImage;

	
	public TSO_NetworkSave_Btn(float X, float Y)
	{
		iImage = R.drawable.icon_network_save;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
    	
		// The margin goes through GlobalX/GlobalY, so with dw = 2 the X offset is 40 pixels. It is
		// added before posX/posY are stored, so the bitmap and its boundary share the same shifted
		// corner.
		X += GlobalX(20.0f);
		Y += GlobalY(15.0f);
		
		posX = X;
		posY = Y;
		
		bImageSwitch = true;
    	
		// 충돌체 영역 생성
    	this.addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0.0f, 0.0f);

		// 혀재 유닛의 레이어 값 (높을수록 위에, 나중에 그림)
		this.setLayer(5);

		// 터치 가능 체크 (false여야 충돌처리만 한다.)
		bTouchable = true;
	}
	/**
	 * Coordinates here are absolute screen values, and subX/subY are added on top.
	 * RectBoundary.setLeft/setTop re-add them whenever the button moves, so the offset survives
	 * moves.
	 */
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float subX, float subY)
	{
		RectBoundary temp = new RectBoundary(left, top, right, bottom, subX, subY);
		arRBoundary.add(temp);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float r, float subX, float subY)
	{
		CircleBoundary temp = new CircleBoundary(x, y, r, subX, subY);
		arCBoundary.add(temp);
	}

	
	
	
	public void setLayer(int layer){	iLayer = layer;	}
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	
	@Override
	public int getID1() {return 0;}
	@Override
	public int getID2() {return 2788020;}
	@Override
	public float getDamage() { return 0.0f;	}
	@Override
	public int getLayer() {	return iLayer;}
	@Override		
	public boolean getTouchable() {return bTouchable;}
	@Override		
	public int getAction() { return 0; }
	@Override
	public float getImageBottom() { return 0.0f; }
	@Override
	public boolean getDie() {return false;}

	@Override
	public void setInit() {}

	@Override
	public void setAction(int action) { }
	



	@Override
	public float[] getInformation() { return null; }

	@Override
	public void empty1() {}
	
	@Override
	public void empty2() { }
	
	@Override
	public void empty3() { }
	
	@Override
	public void empty4() { }
	
	@Override
	public void empty5() { }
	
	@Override
	public void empty6() { }
	
	/**
	 * Any rectangle (edges inclusive) or circle holding the point sets bTouched. The flag is
	 * cleared before returning true, so a touch never carries over into the next call. pointIndex
	 * is not read.
	 */
	@Override
	public boolean checkTouchCollision(float x, float y, int pointIndex) {

		// 터치 충돌 체크
		for(int i=0; i<arRBoundary.size(); ++i){	if(arRBoundary.get(i).CheckTouchCollision(x, y))		bTouched = true;	}
		for(int i=0; i<arCBoundary.size(); ++i){	if(arCBoundary.get(i).CheckTouchCollision(x, y))		bTouched = true;	}
		
		if(bTouched)
		{
			TSLog.v(TAG, this, "TOUCHED !!");
			bTouched = false;
			return true;
		}
		
		return false;
	}
	

	/**
	 * Returns true at the first own rectangle overlapping rB or own circle overlapping cB. While
	 * the circle list is empty, cB is never read.
	 */
	@Override
	public boolean checkCollision(RectBoundary rB, CircleBoundary cB)
	{
		for(int i=0; i<arRBoundary.size(); ++i){	if(arRBoundary.get(i).CheckCollision(rB))		return true;		}
		for(int i=0; i<arCBoundary.size(); ++i){	if(arCBoundary.get(i).CheckCollision(cB))		return true;		}

		return false;
	}
	
	/**
	 * Rectangles are tested only against rectangles and circles only against circles, never across
	 * shapes. An empty argument list gives no match for that shape.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rB, ArrayList<CircleBoundary> cB) 
	{
		for(int i=0; i<arRBoundary.size(); ++i)
		{
			for(int j=0; j<rB.size(); ++j)
			{
				if(arRBoundary.get(i).CheckCollision(rB.get(j)))
					return true;
			}
		}
		
		for(int i=0; i<arCBoundary.size(); ++i)
		{
			for(int j=0; j<cB.size(); ++j)
			{
				if(arCBoundary.get(i).CheckCollision(cB.get(j)))
					return true;
			}
		}

		return false;
	}
	
	@Override
	public void onDraw(Canvas canvas,float dTime) 
	{
		// bImageSwitch is set true in the constructor and never changed in this class, so the
		// bitmap is drawn on every call.
		if(bImageSwitch)
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX, posY,null);
	}
	@Override
	public void onUpdate(float dTime) { }

	/**
	 * With scale true the value is multiplied by dw, e.g. x = 100 and dw = 1.5 gives posX = 150.
	 * Each rectangle keeps its width because setLeft shifts right by the same amount. Each circle
	 * is recentred at posX plus half the bitmap width.
	 */
	@Override
	public void setX(float x, boolean scale) 
	{
		if(scale)
			posX = x * Global.O().dw;
		else
			posX = x;
		for(int i=0; i<arRBoundary.size(); ++i){	arRBoundary.get(i).setLeft(posX);}
		for(int i=0; i<arCBoundary.size(); ++i){	arCBoundary.get(i).setX(posX + fWidth/2.0f); }
	}
	@Override
	public void setY(float y, boolean scale) 
	{
		if(scale)
			posY = y * Global.O().dh;
		else
			posY = y;
		for(int i=0; i<arRBoundary.size(); ++i){	arRBoundary.get(i).setTop(posY);}
		for(int i=0; i<arCBoundary.size(); ++i){	arCBoundary.get(i).setY(posY + fHeight/2.0f); }
	}
	/**
	 * Adds to the current posX instead of replacing it, then re-syncs the boundaries the same way
	 * setX does.
	 */
	@Override
	public void addX(float x, boolean scale) 
	{
		if(scale)
			posX += x * Global.O().dw;	
		else 
			posX += x;
		for(int i=0; i<arRBoundary.size(); ++i){	arRBoundary.get(i).setLeft(posX);}
		for(int i=0; i<arCBoundary.size(); ++i){	arCBoundary.get(i).setX(posX + fWidth/2.0f); }
	}
	@Override
	public void addY(float y, boolean scale) 
	{
		if(scale)
			posY += y * Global.O().dh;	
		else 
			posY += y;
		for(int i=0; i<arRBoundary.size(); ++i){	arRBoundary.get(i).setTop(posY);}
		for(int i=0; i<arCBoundary.size(); ++i){	arCBoundary.get(i).setY(posY + fHeight/2.0f); }
	}
	@Override
	public float GlobalX(float x) { return x * Global.O().dw; }
	@Override
	public float GlobalY(float y) { return y * Global.O().dh; }
	
	/**
	 * Builds a new empty array on each call, so no bitmap IDs are offered for recycling.
	 */
	@Override
	public int[] getRecycleBitmapArr() { return new int[] {}; }
	@Override
	public void recycleMembers() {}
	


	@Override
	public boolean addDamage(float dmg) {
		return false;
	}
	
	
}
