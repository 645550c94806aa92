/*
 * Represents one shop tab header that is drawn only while Global's current shop tab id equals its
 * own. On touch it stores its id in Global as the current tab and calls Global's setShopItem_Init.
 * The constructor sizes a single touch rectangle to the tab bitmap and places it from design-unit
 * values scaled by Global's dw and dh. Like the item cells, its drawn x and its rectangle's left
 * edge are both shifted by getShopX(), the latter in onUpdate.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

//////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
// TSO_ShopTab 클래스
//////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
public class TSO_ShopTab implements TSObjectInterface {
	private static final String TAG = "TSObject";
	
	//------------------------------------------------------------------
	// TSObject 설정
	// ArrayList<개체> : 개체들을 저장하는 ArrayList
	// fWidth, fHeight : 이미지의 너비, 높이
	//------------------------------------------------------------------
	private ArrayList<RectBoundary> 	arRBoundary = new ArrayList<RectBoundary>();		// Rect 개체 충동체크	
	private ArrayList<CircleBoundary> 	arCBoundary = new ArrayList<CircleBoundary>(); 		// Circle 개체 충돌체크	
	private float fWidth = 0, fHeight = 0;													// 이미지 가로크기 세로크기
	private int iLayer = 0;																	// 출력레이어
	
	private float posX, posY;																// 좌표
	
	//------------------------------------------------------------------
	// 해당 클레스의 모든 개체에서 사용하는 변수 초기화
	// posX,posY => 최초 상태 좌표 
	// bTouchable => 터치 충돌 체크 대상 여부
	//------------------------------------------------------------------
	private int tabID;
	private boolean bTouchable = false;														// 터치 이벤트 터치가능한 객체 지정
	private boolean bTouched = false;
	private boolean bImageSwitch = false;													// 이미지 출력 유무
	/**
	 * Bitmap resource id for this tab. It sets the touch rectangle's size and is the bitmap
	 * recycleMembers releases.
	 */
	private int iImage;
	
	// 생성자
	public TSO_ShopTab(float left_line, float top_line, float _offset, float width, int tabid, int iId) {
		iImage = iId;
		
		tabID = tabid;
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		// x comes from _offset alone and y is top_line plus width, each scaled by Global. For
		// example, top_line 20 and width 30 with dh 1.5 give posY = 30 + 45 = 75.
		posX = GlobalX(_offset);
		posY = GlobalY(top_line) + GlobalY(width);
		bImageSwitch = true;
		// This is the only boundary created, so onUpdate can rely on index 0.
		addCollisionRectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0, 0);
		setLayer(5);
	
		// 이미지나 사운드 객체가 아니라면 터치에대한 충돌 체크를 위해 true 설정 해 주어야 한다.
		bTouchable = true;
	}
	
	//------------------------------------------------------------------
	// 충돌체크용 개체를 MAKE 하는 함수
	//------------------------------------------------------------------
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float fDx, float fDy) {
		RectBoundary rb1 = new RectBoundary(left, top, right, bottom, fDx, fDy);
		arRBoundary.add(rb1);
	}
	public void addCollisionCircleBoundary(float fX, float fY, float fRadius, float fDx, float fDy) {
		CircleBoundary cb1 = new CircleBoundary(fX, fY, fRadius, fDx, fDy);
		arCBoundary.add(cb1);
	}
	//------------------------------------------------------------------
	// 출력될 레이어 설정
	//------------------------------------------------------------------
	public void setLayer(int iLayer) {this.iLayer = iLayer;}
	
	//------------------------------------------------------------------
	// 기본적으로 design에 명시 해야 하는 개체설정 필수 함수들...
	//------------------------------------------------------------------
	public int getID1() {return 0;}
	/**
	 * Both ids are 0 for tabs. The tab id reaches other code only through Global on touch.
	 */
	public int getID2() {return 0;}
	
	/**
	 * Returns an empty array rather than null, so callers can loop over it directly.
	 */
	public int[] getRecycleBitmapArr() {
		int[] iRecycle = {};
		return iRecycle;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}

	public int getLayer() {return iLayer;}
	public boolean getTouchable() {return bTouchable;}
	/**
	 * Any boundary hit selects this tab. Touches are tested whether or not the tab is currently
	 * drawn, because onDraw's tab check is not repeated here.
	 */
	public boolean checkTouchCollision(float fX, float fY, int aty) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(fX, fY)) {
				bTouched = true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(fX, fY)) {
				bTouched = true;
			}
		}
		
		// bTouched is cleared first so each call starts fresh. Storing the tab id changes which
		// tab onDraw shows, and setShopItem_Init is then called on Global for the new tab.
		if (bTouched) {
			bTouched = false;
			// 상점 탭
			Global.O().setShopTabID(tabID);
			// 아이템목록 초기화
			Global.O().setShopItem_Init();
			
			// 터치상태 활성로 만들기
			return true;
		}
		return false;
	}
	
	// 충돌하였을 경우
	public boolean checkCollision(RectBoundary boundary1, CircleBoundary boundary2) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(boundary1)) {
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(boundary2)) {
				return true;
			}
		}

		return false;
	}
	/**
	 * Tests every pair of own rectangle against arRB and own circle against arCB. It stops at the
	 * first hit and returns false when no pair overlaps.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < arRB.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(arRB.get(j))) {
					return true;
				}
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < arCB.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(arCB.get(j))) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	//------------------------------------------------------------------
	// 개체 업데이트 함수
	//------------------------------------------------------------------
	public void onUpdate(float fElapsedTime) {		
		// Keeps the touch rectangle's left edge at the scrolled x used by onDraw.
		arRBoundary.get(0).setLeft(posX + Global.O().getShopX());
	}
	
	//------------------------------------------------------------------
	// 개체 출력하는 함수 - 선택된 탭만 출력
	//------------------------------------------------------------------
	public void onDraw(Canvas canvas, float fElapsedTime) {
		// Tabs other than Global's current one draw nothing.
		if (bImageSwitch && tabID == Global.O().getShopTabID()) {
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getShopX(), posY, null);
		}
	}
	
	public void setX(float fValue, boolean bGlobal) {
		// With bGlobal the value is in design units and is scaled by dw. For example, dw 2 turns
		// 50 into posX 100. Rectangle lefts and circle centres are then moved to match.
		if (bGlobal) {fValue *= Global.O().dw;};
		posX = fValue;

		for (int i = 0; i < arRBoundary.size(); i++) {arRBoundary.get(i).setLeft(posX);}
		for (int i = 0; i < arCBoundary.size(); i++) {arCBoundary.get(i).setX(posX + fWidth/2);}
	}
	public void setY(float fValue, boolean bGlobal) {
		if (bGlobal) {fValue *= Global.O().dh;};
		posY = fValue;
		
		for (int i = 0; i < arRBoundary.size(); i++) {arRBoundary.get(i).setTop(posY);}
		for (int i = 0; i < arCBoundary.size(); i++) {arCBoundary.get(i).setY(posY + fHeight/2);}
	}
	
	public void addX(float fValue, boolean bGlobal) {
		// Relative form of setX: the scaled value is added to posX, and the boundaries follow.
		if (bGlobal) {fValue *= Global.O().dw;};
		posX += fValue;
		
		for (int i = 0; i < arRBoundary.size(); i++) {arRBoundary.get(i).setLeft(posX);}
		for (int i = 0; i < arCBoundary.size(); i++) {arCBoundary.get(i).setX(posX + fWidth/2);}
	}
	public void addY(float fValue, boolean bGlobal) {
		if (bGlobal) {fValue *= Global.O().dh;};
		posY += fValue;
		
		for (int i = 0; i < arRBoundary.size(); i++) {arRBoundary.get(i).setTop(posY);}
		for (int i = 0; i < arCBoundary.size(); i++) {arCBoundary.get(i).setY(posY + fHeight/2);}
	}
	
	//------------------------------------------------------------------
	// 다른 개체에 의해 컨트롤 될만한 함수들
	//------------------------------------------------------------------
	public void setAction(int act) {
	}

	public int getAction() {
	
		
		return 0;
	}
	
	/**
	 * Converts a design-unit length to pixels with dw. GlobalY uses dh.
	 */
	public float GlobalX(final float fValue) {
		return fValue * Global.O().dw;
	}

	public float GlobalY(final float fValue) {
		return fValue * Global.O().dh;
		}
	
	public void setInit() {
	}
	public boolean addDamage(float fValue) {
		return false;
	}
	public float getDamage() {
		return 0;
	}
	public float[] getInformation() {
		return null;
	}
	
	public void empty1() {
		
	}

	public float getImageBottom() {
		return 0;
	}

	public boolean getDie() {
		return false;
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
	
	//------------------------------------------------------------------
	// 탭 이미지 BitmapManagerOld resource id를 삭제 처리
	//------------------------------------------------------------------
	public void recycleMembers() {
		// Releases this tab's bitmap through BitmapManagerOld by resource id.
		BitmapManagerOld.O().recycleBitmap(iImage);
	}
}
