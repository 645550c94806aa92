package spring.minigame.snake.unit.snake;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

/**
 * Item fixed to one tile that cycles its two frames while drawn. Pixel position is tile times
 * TSSnakeWorld.fWORLD_UNIT, so with a 40 unit, tile (3,2) draws at (120,80).
 */
public class TSSnakePoison implements TSObjectInterface{

	public static final String TAG = "TSObject";
	
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	// false면 그리지 않는다.
	private boolean bImageSwitch = true;
	
	private int[] iArImage = new int[]{
			R.drawable.snake_toxic_1,
			R.drawable.snake_toxic_2
	};
	private int iImageCnt = 0;
	
	private float motionAccTime = 0f;
	private float motionTime = 0.1f;
	
	public int iTileX = 0;
	public int iTileY = 0;
	
	public TSSnakePoison(int iTileX, int iTileY) {
		this.iTileX = iTileX;
		this.iTileY = iTileY;
	}

	// Rect타입 충돌처리를 위한 오브젝트의 바운더리 리스트를 반환해주자.
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	// 원과 원의 충돌 즉 Circle타입의 Collision을 위한 오브젝트의 바운더리 리스트를 반환해 주자.
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	// 하나의 Rect와 자신의 모든 Rect를 대입하여 충돌처리하고 또한 하나의 Circle과 자신의 모든 Circle을 대입해서 충돌 처리하자. 
	/**
	 * 여기서 Rect와 Circle과의 충돌처리는 하지 않는다.
	 */
	@Override
	public boolean checkCollision(RectBoundary r, CircleBoundary c) {
		int i=0;
		// Rects are tested only against r and circles only against c; with both own lists empty
		// this always returns false.
		for(i=0; i<arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckCollision(r)) return true;
		}
		for(i=0; i<arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckCollision(c)) return true;
		}
		return false;
	}
	// 사각형과 사각형, 원과원의 충돌설정.
	/**
	 * 함수는 자신의 모든 Rect, Circle 바운더리 리스트를 대입하면서 일일이 충돌처리를 하는 형식이다.
	 * 물론 충돌처리의 결과로 true가 반환되면 그 즉시 함수를 빠져 나간다.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rArr, ArrayList<CircleBoundary> cArr) {
		int i,j;
		// Stops at the first overlapping pair. Empty lists on either side mean no collision.
		for(i=0; i<arRBoundary.size(); i++) {
			for(j=0; j<rArr.size(); j++) {
				if(arRBoundary.get(i).CheckCollision(rArr.get(j))) return true;
			}
		}
		for(i=0; i<arCBoundary.size(); i++) {
			for(j=0; j<cArr.size(); j++) {
				if(arCBoundary.get(i).CheckCollision(cArr.get(j))) return true;
			}
		} 
		return false;
	}
	
	@Override
	public void onUpdate(float fFrameInterval) {
	}
	
	@Override
	public void onDraw(Canvas c, float fFrameInterval) {
		// While this is false the animation clock does not advance either, so frames resume where
		// they stopped.
		if(!bImageSwitch) return;
		motionAccTime += fFrameInterval;
		if(motionAccTime > motionTime) {
			// 초과분을 체크하는 방법
			motionAccTime = motionAccTime%motionTime;
			iImageCnt++;
			// Wraps back to the first frame after the last, for any number of images.
			if(iImageCnt >= iArImage.length) iImageCnt = 0;
		}
		c.drawBitmap(
				TSBitmapManager.O().getBitmap(iArImage[iImageCnt])
				, iTileX*TSSnakeWorld.fWORLD_UNIT
				, iTileY*TSSnakeWorld.fWORLD_UNIT
				, null);
	}

	/**
	 * Position is kept in whole tiles and bLocal is ignored; 2.7 becomes tile 2.
	 */
	@Override
	public void setX(float x, boolean bLocal) {
		// x값을 타일기준으로 인식하자.
		iTileX = (int)x;
	}
	@Override
	public void setY(float y, boolean bLocal) {
		// y값을 타일기준으로 인식하자.
		iTileY = (int)y;
	}
	/**
	 * Compound assignment narrows the sum, so tile 2 plus 0.5 stays 2 and tile 2 plus 1.5 becomes
	 * 3.
	 */
	@Override
	public void addX(float x, boolean bLocal) {
		// x값을 타일기준으로 인식하자.
		iTileX += x;
	}
	@Override
	public void addY(float y, boolean bLocal) {
		// y값을 타일기준으로 인식하자.
		iTileY += y;
	}
	// 타일 단위 좌표를 반환한다.
	public float getX() { return iTileX; }
	public float getY() { return iTileY; }
	
	/**
	 * Both boundary lists start empty, so collisions report false until boundaries are added here.
	 */
	public void addCollisionRectBoundary(float xR, float yR, float wR, float hR, float xO, float yO) {
		RectBoundary tempR = new RectBoundary(xR, yR, wR, hR, xO, yO);
		arRBoundary.add(tempR);
	}
	public void addCollisionCircleBoundary(float xC, float yC, float radius, float xO, float yO) {
		CircleBoundary tempC = new CircleBoundary(xC, yC, radius, xO, yO);
		arCBoundary.add(tempC);
	}
	
	public void setLayer(int pos) {
		
	}
	
	////////////////// 사용하지 않는 함수들//////////////////
	@Override
	public void setInit() { }
	@Override
	public float GlobalX(float x) { return 0; }
	@Override
	public boolean checkTouchCollision(float x, float y, int iAction) { return false; }
	@Override 
	public boolean addDamage(float damage) { return false; }
	@Override
	public float getDamage() { return 0; }
	@Override
	public void empty1() { }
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
	@Override
	public int getAction() { return 0; }
	@Override
	public void setAction(int action) { }
	@Override
	public boolean getDie() { return false; }
	@Override
	public int getLayer() { return 0; }
	@Override
	public int getID1() { return 0; }
	@Override
	public int getID2() { return 0; }
	@Override
	public float[] getInformation() { return null; }
	@Override
	public float GlobalY(float y) { return 0; }
	@Override
	public boolean getTouchable() { return false; }
	@Override
	public float getImageBottom() { return 0; }
	public int getAnimation() {return 0;}

	@Override
	public void recycleMembers() {
		// 사용하지 않는 내용
		
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// 사용하지 않는 내용
		return new int[0];
	}

}
