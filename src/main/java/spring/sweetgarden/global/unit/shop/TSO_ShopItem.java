/*
 * Represents one purchasable item cell in a shop grid. Each instance draws a box bitmap with an
 * item icon on top and keeps one touch rectangle. On touch it publishes its item id and its cash,
 * gold and silver prices to the shared Global singleton. The drawn x and the rectangle's left edge
 * are both shifted by Global's getShopX(), so the cell and its touch area move together. onDraw
 * reads the selected id back from Global to choose the pressed box, and item 10100150 is skipped
 * in touch, update and draw while getUserAd() returns 1.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.data.TSDataCrypto;

//////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
// TSO_ShopItem 클래스
//////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
public class TSO_ShopItem implements TSObjectInterface {
	public static final String TAG = "TSObject";
	
	//------------------------------------------------------------------
	// TSObject 설정
	// ArrayList<개체> : 개체들을 저장하는 ArrayList
	// fWidth, fHeight : 이미지의 너비, 높이
	//------------------------------------------------------------------
	private ArrayList<RectBoundary> 	arRBoundary = new ArrayList<RectBoundary>();		// Rect 개체 충동체크	
	private ArrayList<CircleBoundary> 	arCBoundary = new ArrayList<CircleBoundary>(); 		// Circle 개체 충돌체크	
	private float fWidth = 0, fHeight = 0;													// 이미지 가로크기 세로크기
	private int iLayer = 0;																	// 출력레이어
	
	//------------------------------------------------------------------
	// 해당 클레스의 모든 개체에서 사용하는 변수 초기화
	// posX,posY => 최초 상태 좌표 
	// bTouchable => 터치 충돌 체크 대상 여부
	//------------------------------------------------------------------
	private int tabId = 0, itemId = 0;
	private boolean bTouchable = false;														// 터치 이벤트 터치가능한 객체 지정
	private boolean bTouched = false;
	private boolean bImageSwitch = false;													// 이미지 출력 유무
	/**
	 * Plain and highlighted box bitmaps. onDraw uses iImagePressed only when this item's id equals
	 * the selected id held in Global.
	 */
	private int iImage = R.drawable.shop_itembox;
	private int iImagePressed = R.drawable.shop_itembox_pressed;
	// 각 아이템의 아이콘 이미지 
	private int iImageIcon;
	// 아이템의 금액
	private String cryCost_Cash;
	/**
	 * The cash price is kept as a string and passed on unchanged. Gold and silver are wrapped in
	 * TSDataCrypto and only unwrapped with getValue() when they are published to Global on touch.
	 */
	private TSDataCrypto cryCost_Gold;
	private TSDataCrypto cryCost_Silver;
	
	/**
	 * Unscrolled top-left position in screen pixels. The shop scroll offset is added when drawing
	 * and updating, not stored here.
	 */
	private float posX, posY;																// 좌표
	
	// 생성자
	public TSO_ShopItem(int column, int tabid, int itemid, int iIcon, String cash, int gold, int silver) {
		iImage = R.drawable.shop_itembox;
		
		// 가격
		cryCost_Cash = cash;
		cryCost_Gold = new TSDataCrypto(gold);
		cryCost_Silver = new TSDataCrypto(silver);
		
		tabId = tabid;
		itemId = itemid;
		iImageIcon = iIcon;
		// Size comes from the box bitmap, not the icon, so the touch rectangle covers the drawn
		// box.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		// 한 줄에 4개씩 배치
		posX = column%4 * GlobalX(95) + GlobalX(159);
		posY = column/4 * GlobalY(97) + GlobalY(81);
		bImageSwitch = true;
		// This is the only boundary the constructor adds, so index 0 of arRBoundary exists for
		// onUpdate.
		addCollisionRectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0, 0);
		setLayer(5);
	
		// 이미지나 사운드 객체가 아니라면 터치에대한 충돌 체크를 위해 true 설정 해 주어야 한다.
		bTouchable = true;
	}
	
	// 생성자
	public TSO_ShopItem(int column, int tabid, int itemid, int iIcon, String cash, int gold, int silver, int menu) {
		// Same as the first constructor except that the caller supplies the box bitmap id.
		// iImagePressed keeps its default.
		iImage = menu;
		
		// 가격
		cryCost_Cash = cash;
		cryCost_Gold = new TSDataCrypto(gold);
		cryCost_Silver = new TSDataCrypto(silver);
		
		tabId = tabid;
		itemId = itemid;
		iImageIcon = iIcon;
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		// 한 줄에 4개씩 배치
		posX = column%4 * GlobalX(95) + GlobalX(159);
		posY = column/4 * GlobalY(97) + GlobalY(81);
		bImageSwitch = true;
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
	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
	}
	
	//------------------------------------------------------------------
	// 기본적으로 design에 명시 해야 하는 개체설정 필수 함수들...
	//------------------------------------------------------------------
	public int getID1() {return tabId;}
	/**
	 * getID1 reports the owning tab id, while this second id is fixed at 0.
	 */
	public int getID2() {return 0;}
	
	public int[] getRecycleBitmapArr() {
		return null;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}

	public int getLayer() {return iLayer;}
	public boolean getTouchable() {return bTouchable;}
	/**
	 * Tests the point against every rectangle and circle. Any hit sets bTouched, which is cleared
	 * before returning so the next call starts false. On a hit, the item id and the three prices
	 * are written to Global, which makes this the selected item that onDraw highlights.
	 */
	public boolean checkTouchCollision(float fX, float fY, int aty) {
		
		// 아이템 10100150은 UserAd 값이 1이면 비활성
		if ((itemId == 10100150) && (Global.O().getUserAd() == 1)) {
			return false;
		}
		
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
		
		if (bTouched) {
			bTouched = false;
			// 아이템의 아이디
			Global.O().setShopItemID(itemId);
			// 코인
			Global.O().setShopCost_Cash(cryCost_Cash);
			// 골드
			Global.O().setShopCost_Gold(cryCost_Gold.getValue());
			// 실버
			Global.O().setShopCost_Silver(cryCost_Silver.getValue());
			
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
	 * Tests every pair of own rectangle against arRB and own circle against arCB, stopping at the
	 * first hit. An empty list on either side gives false for that shape kind.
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
		if ((itemId == 10100150) && (Global.O().getUserAd() == 1)) {
			return;
		}
		
		// Moves the first rectangle's left edge to the scrolled x, so touches follow the same
		// offset that onDraw applies to the bitmap.
		arRBoundary.get(0).setLeft(posX + Global.O().getShopX());
	}
	
	//------------------------------------------------------------------
	// 개체 출력하는 함수
	//------------------------------------------------------------------
	public void onDraw(Canvas canvas, float fElapsedTime) {
		if ((itemId == 10100150) && (Global.O().getUserAd() == 1)) {
			return;
		}
		
		// Box first, then the icon at the same origin, so the icon is painted over the box.
		if (bImageSwitch) {
			// Compares with the item id that the last successful checkTouchCollision stored in
			// Global.
			if (itemId == Global.O().getShopItemID(false)) {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX + Global.O().getShopX(), posY, null);
			}
			else {
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getShopX(), posY, null);
			}
			
			// 아이콘 출력
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageIcon, true), posX + Global.O().getShopX(), posY, null);
		}
	}
	
	public void setX(float fValue, boolean bGlobal) {
		// With bGlobal the value is in design units and is scaled by dw. For example, setX(100,
		// true) with dw 1.5 gives posX 150. Rectangle lefts and circle centres (posX + fWidth/2)
		// are moved to match.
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
	
	/**
	 * Relative form of setX: the scaled value is added to posX, then the boundaries are realigned
	 * the same way.
	 */
	public void addX(float fValue, boolean bGlobal) {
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
	 * Converts a design-unit length to pixels with Global's dw factor. GlobalY does the same with
	 * dh.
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
	// 아이콘 BitmapManagerOld resource id를 삭제 처리
	//------------------------------------------------------------------
	public void recycleMembers() {
		// Only the icon bitmap is recycled here. The box bitmaps are not released by this method.
		BitmapManagerOld.O().recycleBitmap(iImageIcon);
	}
}
