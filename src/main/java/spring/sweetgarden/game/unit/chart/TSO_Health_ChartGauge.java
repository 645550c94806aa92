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

/**
 * Chart gauge bar that reveals its bitmap from the left, in proportion to the plant health value
 * read from Global, over about 30 update steps.
 */
public class TSO_Health_ChartGauge implements TSObjectInterface {

	private static final String TAG = "TSObject";

 	// private variable used general
 	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private int ACTION = 0;
	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bImageSwitch = false;
	private int iImage = R.drawable.chart_06_health_gauge;
	private float posX;
	private float posY;
	private float fMax = 0; //<-- 최대크기
	private float fGaugeFill = 0; //<-- 그래프의 채워진 비율
	private float fWidth_Rate = 0; //<-- 그래프가 작은 단위로 쪼개서 한번에 쌓이는 용량
 	/**
 	 * Field initializers run in textual order, so iImage must be declared above these two or the
 	 * size lookup reads 0.
 	 */
 	private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
	private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
 	private Rect srcRect; 
 	private RectF dstRect;
 
 	
 	// Constructor used on specifying X and Y
 	public TSO_Health_ChartGauge(float posX, float posY) {
			
 		this.posX=posX+GlobalX(77);
 		// The offset 77,307 is in unscaled units and is multiplied by dw/dh, so it follows screen
 		// scaling.
 		this.posY=posY+GlobalY(307);
 		// Both rectangles start at the full bitmap size; onUpdate later moves only their right
 		// edges.
 		srcRect = new Rect(0, 0, (int) fWidth, (int) fHeight);
		dstRect = new RectF(this.posX,this.posY,this.posX+fWidth,this.posY+fHeight);
		
		// Layer setting
		setLayer(5);
			
	}
	
	// 사각 충돌 인식 범위 추가
	public void addCollisionRectBoundary(float left, float right, float width, float height, float leftMargin, float topMargin) {
		RectBoundary temp = new RectBoundary(left,right,width,height,leftMargin,topMargin);
		arRBoundary.add(temp);
	}
	// 원형 충돌 인식 범위 추가
	public void addCollisionCircleBoundary(float centerX, float centerY, float cornerLeft, float cornerTop, float radius) {
		CircleBoundary temp = new CircleBoundary(centerX,centerY,cornerLeft,cornerTop,radius);
		arCBoundary.add(temp);
	}
	public void setLayer(int iLayer) {
		this.iLayer=iLayer;
	}
	@Override
	public void setAction(int Action) {
		ACTION=Action;
	}
	// 초기 함수
	@Override
	public void setInit() {
		
	}
	@Override
	public int getAction() {
		return ACTION;
	}
	@Override
	public int getLayer() {
		return iLayer;
	}
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}
	@Override
 	public boolean checkTouchCollision(float X, float Y, int Action) {
 		// Every boundary is checked without stopping early. bTouched is cleared before returning,
 		// so each call starts from false.
 		for (int i = 0 ;i<arRBoundary.size();i++) {
 			if (arRBoundary.get(i).CheckTouchCollision(X, Y)) {
 				bTouched=true;
 			}
 		}
 		for (int i = 0 ;i<arCBoundary.size();i++) {
 			if (arCBoundary.get(i).CheckTouchCollision(X, Y)) {
 				bTouched=true;
 			}
 		}
 		if (bTouched) {
 			bTouched=false;
 			return true;
 		}
 		return false;
 	}
 	// RectBoundary rb, CircleBoundary cb 모두 하나의 바운더리로 비교하므로 둘 중 null은 없어야 한다.
	@Override
 	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		for (int i = 0 ;i<arRBoundary.size();i++) {
			if (arRBoundary.get(i).CheckCollision(rb)){
				return true;
			}
		}
		for (int i = 0 ;i<arCBoundary.size();i++) {
			if (arCBoundary.get(i).CheckCollision(cb)){
				return true;
			}
		}
		return false;
	}
	// ArrayList<RectBoundary> / ArrayList<CircleBoundary> 각각 null이어서는 안된다.
	@Override
 	public boolean checkCollisionArr(ArrayList<RectBoundary> arrayRbound, ArrayList<CircleBoundary> arrayCbound) {
		for (int i = 0 ;i<arRBoundary.size();i++) {
			for (int j = 0 ;j<arrayRbound.size();j++) {
				if (arRBoundary.get(i).CheckCollision(arrayRbound.get(j))) {
					return true;
				}
			}
		}
		for (int i = 0 ;i<arCBoundary.size();i++) {
			for (int j = 0 ;j<arrayCbound.size();j++) {
				if (arCBoundary.get(i).CheckCollision(arrayCbound.get(j))) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
 	public void onUpdate(float delta_time) {
 		switch (ACTION) {
 		case 921010: // 게이지 채우기
			// fMax == 0 is the "not started" flag. A stored value of 0 leaves fMax at 0, so this
			// block runs again on the next fill.
			if(fMax == 0){
				bImageSwitch = true;
				// The value is taken as a 0..10000 ratio of the bitmap width. For example, 2500
				// with fWidth 200 gives fMax 50 and a step of about 1.67.
				fMax = (Global.O().getPlantHealth()/10000F)*fWidth;
				fWidth_Rate = fMax/30;
			}
			// The step is added only if the result stays below fMax. Otherwise the fill is
			// clamped to fMax and ACTION is set to 0.
			if(fGaugeFill + fWidth_Rate < fMax){
				fGaugeFill += fWidth_Rate;
			}else{
				fGaugeFill = fMax;
				ACTION = 0;
			}
			// Source and destination get the same width, so the bitmap is cropped at 1:1 rather
			// than stretched.
			dstRect.right = dstRect.left+fGaugeFill;
			srcRect.right = (int)fGaugeFill;
			break;
 		case 921030: // 게이지 초기화
			bImageSwitch = false;
			// Clearing fMax makes the next fill read the Global value again.
			fMax = 0;
			fGaugeFill = 0;
			ACTION = 0;
		break;
 		}
 	
 	}
 	
 	
	@Override
 	public void onDraw(Canvas canvas, float delta_time) {
 		// Nothing is drawn until a fill starts, and after a reset.
 		if(bImageSwitch){
 			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), srcRect, dstRect, null);
 		}
 	}
 	
  	// == PositionX and Y Setting ==
 	
 	// Notice : Bitmap is add to X and Y
 	// Notice : Cbound have to collide Bitmap's MiddleX and MiddleY
 	// Notice : Rbound have to collide Rectangle's LeftX and TopY
	@Override
	public void setX(float x, boolean scale) {
		// posX, dstRect and the boundaries move here.
		if (scale) {
			posX= x * Global.O().dw;
		} else {
			posX=x;
		}
		dstRect.offsetTo(posX, dstRect.top);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			// Circle boundaries are centred on the middle of the bitmap, while rect boundaries
			// keep the left/top edge.
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}							
	}
	@Override
	public float GlobalX(float x) {
		return x*Global.O().dw;
	}
	@Override
 	public void setY(float y, boolean scale) {
  		
 		if (scale) {
 			posY= y * Global.O().dh;
 		} else {
 			posY=y;
 		}
 		dstRect.offsetTo(dstRect.left, posY);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}							
 	}
	@Override
	public float GlobalY(float y) {
		return y*Global.O().dh;
	}
	@Override
 	public void addX(float x, boolean scale) {
 		if (scale) {
 			posX+= x * Global.O().dw;
 		} else {
 			posX+=x;
 		}
 		dstRect.offsetTo(posX, dstRect.top);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}	
 	}
	@Override
 	public void addY(float y, boolean scale) {
 		if (scale) {
 			posY+= y * Global.O().dh;
 		} else {
 			posY+=y;
 		}
 		dstRect.offsetTo(dstRect.left, posY);
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}	
 	}

 	// ========== Empty Method =========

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
	@Override
 	public float[] getInformation() {
 		return null;
 	}
 	// bottom Layer를 구현하는 데 필요한 하단 Y를 반환
	@Override
 	public float getImageBottom() {
 		
 		return 0;
 	}
 	
 	// Picture를 Recycle해야하는 객체에서의 사용될 Bitmap recycle 할 resId 반환
	@Override
 	public int[] getRecycleBitmapArr() {
 		
 		return new int[0];
 	}
 	
 	// 이 객체안에서 사용되었던 멤버 변수들 중 삭제해야할 리스트 
	@Override
 	public void recycleMembers() {
 		
 	}
 	
 	// 이 객체의 삭제 여부
	@Override
	public boolean getDie() {
		
		return false;
	}
	
	// 이 객체의 ID1
	@Override
	public int getID1() {
		return 0;
	}
	
	// 이 객체의 ID2
	@Override
	public int getID2() {
		return 0;
	}

	// 공격력
	@Override
	public float getDamage() {
		
		return 0;
	}
	
	// Object가 damage를 입었을때 처리 증감 작업
	@Override
	public boolean addDamage(float x) {
		
		return false;
	}
}
