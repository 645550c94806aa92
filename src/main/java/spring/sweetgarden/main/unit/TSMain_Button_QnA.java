/*
 * Draws a main-screen button and, after a touch, sends one fixed code to StartGameView through
 * ACTION. checkTouchCollision tests the point against the image-sized collision rectangle; on a
 * hit it calls setControlOut(true), plays a sound and sets bPressed. onDraw then shows the pressed
 * image for eight draw calls before calling ACTION and setControlOut(false). Positions are
 * unscaled units multiplied by Global's dw and dh, and the set and add methods move every boundary
 * along with the sprite.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_QnA implements TSObjectInterface {

	private static final String TAG = "TSObject";
	
	// 콜리전 영역
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();						// RectBoundary Array(ArrayList)
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();					// CircleBoundary Array(ArrayList)
	
	/**
	 * Scratch flag for checkTouchCollision: any boundary hit sets it, and it is cleared before
	 * that call returns true.
	 */
	private boolean bTouched = false;
	
	/**
	 * When false, onDraw draws nothing and the pressed countdown stops.
	 */
	private boolean bImageSwitch = true;
	private boolean bPressed = false;											// 버튼을 눌렀는지
	
	private int iImage = 0;														// 이미지
	private int iImagePressed = 0;												// 눌린 후의 이미지 
	
	private float posX, posY, fWidth, fHeight;									// 스프라이트의 위치, 넓이
	
	/**
	 * Counts onDraw calls while pressed; the press ends at 8, so its length depends on frame rate,
	 * not deltaTime.
	 */
	private int iCntPressed = 0;
	
	private StartGameView startGameView;
	
	public TSMain_Button_QnA(StartGameView startGameView, float x, float y)
	{
		this.startGameView = startGameView;
		
		iImage = R.drawable.main_start_icon_qna_pressed;
		iImagePressed = R.drawable.empty_image;
		
		// The normal image's size sets both the collision rectangle and the circle-centre offsets.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// Example: x = 200 with dw = 0.5 gives posX = 100; setX below then receives false so 100
		// is not scaled again.
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		// Created at 0,0 and moved into place by the setX and setY calls that follow, so it must
		// be added first.
		addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);				// 충돌 영역(RectBoundary)
		setX(posX, false);										// x위치 설정
		setY(posY, false);										// y위치 설정
	}
	
	public void addCollisionRectBoundary(float r_left, float r_top, float r_width, float r_height, float offset_x, float offset_y)		// RectBoundary 추가
	{
		RectBoundary rect = new RectBoundary(r_left, r_top, r_width, r_height, offset_x, offset_y);
		arRBoundary.add(rect);
	}
	
	public void addCollisionCircleBoundary(float r_left, float r_top, float r_size, float offset_x, float offset_y)												// CircleBoundary 추가
	{
		CircleBoundary circle = new CircleBoundary(r_left, r_top, r_size, offset_x, offset_y);
		arCBoundary.add(circle);
	}
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	/**
	 * Own rectangles are tested only against collision_rect and own circles only against
	 * collision_circle, returning true at the first hit. A null argument skips that kind, and
	 * empty lists give false.
	 */
	@Override
	public boolean checkCollision(RectBoundary collision_rect, CircleBoundary collision_circle) {
		if(collision_rect!=null)
		{
			for(int i=0;i<arRBoundary.size();i++)
			{
				if(arRBoundary.get(i).CheckCollision(collision_rect)) 						// 충돌하면
				{
					return true;															// true 리턴
				}
			}
		}
		
		if(collision_circle!=null)
		{
			for(int i=0;i<arCBoundary.size();i++)
			{
				if(arCBoundary.get(i).CheckCollision(collision_circle)) 						// 충돌하면
				{
					return true;																// true 리턴
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Checks every own shape against every element of the matching list and returns true at the
	 * first overlap.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> collision_rect_arr, ArrayList<CircleBoundary> collision_circle_arr) {
		if(collision_rect_arr!=null)
		{
			for(int i=0;i<arRBoundary.size();i++)
			{
				for(int j=0;j<collision_rect_arr.size();j++)
				{
					if(arRBoundary.get(i).CheckCollision(collision_rect_arr.get(j))) 		// 충돌하면
					{
						return true;														// true 리턴
					}
				}
			}
		}
		
		if(collision_circle_arr!=null)
		{
			for(int i=0;i<arCBoundary.size();i++)
			{
				for(int j=0;j<collision_circle_arr.size();j++)
				{
					if(arCBoundary.get(i).CheckCollision(collision_circle_arr.get(j))) 	// 충돌하면
					{
						return true;														// true 리턴
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Example: after a touch, draws 1 to 7 show the pressed image. Draw 8 resets the counter,
	 * calls ACTION and setControlOut(false), and still shows the pressed image. Draw 9 shows the
	 * normal image again.
	 */
	@Override
	public void onDraw(Canvas canvas, float deltaTime) {
		if(bImageSwitch)
		{
			// 눌렸니?
			if(!bPressed)
			{
				// 눌린게 아니면 원래 이미지 출력
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			}
			else
			{
				// 눌린 후 이미지가 나타나는 시간을 조절
				if((++iCntPressed)>=8)
				{
					// 조절 시간이 지나면 다시 초기화하고, 눌린 이미지 화면에서 지움
					iCntPressed = 0;
					bPressed = false;
					
					// 눌린 후 어느 액션을 할 것인지 결정
					startGameView.ACTION(14400800);
					
					// 메뉴선택이 끝났음을 알림
					startGameView.setControlOut(false);
				}
				
				// 눌린 이미지 출력
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	/**
	 * Checks all boundaries without stopping early, then acts once; iMode is unused. A point
	 * outside every boundary returns false and changes nothing.
	 */
	@Override
	public boolean checkTouchCollision(float touch_x, float touch_y, int iMode) {
		// 터치에서의 콜리전 체크(충돌체크)
		for(int i=0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(touch_x , touch_y)) 			// 충돌하면
			{
				bTouched = true;
			}
		}

		for(int i=0;i<arCBoundary.size();i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(touch_x , touch_y)) 			// 충돌하면
			{
				bTouched = true;
			}
		}
		
		// 터치되었다면
		if(bTouched)
		{
			// 메뉴 선택이 시작됨을 알림
			startGameView.setControlOut(true);
			
			// 소리 재생
			MediaManager.O().playSound(R.raw.sound_push_button);
			
			// 눌려졌음을 알림
			bPressed = true;
			// Reset so the next call starts from no hit; a touch during the countdown sets
			// bPressed again without resetting iCntPressed.
			bTouched = false;
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public void onUpdate(float deltaTime) {
	}

	@Override
	public int getAction() {
		return 0;
	}
	
	@Override
	public void setAction(int iAction) {
		
	}

	@Override
	public int getID1() {
		return 0;
	}

	@Override
	public int getID2() {
		return 0;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public boolean addDamage(float fAddDamage) {
		return false;
	}

	@Override
	public int getLayer() {
		return 0;
	}
	
	public void setLayer(int iLayer) {
		
	}
	
	@Override
	public float getImageBottom() {
		return 0;
	}
	
	@Override
	public boolean getTouchable() {
		return true;
	}
	
	/**
	 * With bScaled true, x is multiplied by dw first. Rectangles take posX as their left edge,
	 * while circles take posX + fWidth / 2, e.g. width 60 puts the centre 30 right of posX.
	 */
	@Override
	public void setX(float x, boolean bScaled) {
		if(bScaled)
			posX = x * Global.O().dw;
		else
			posX = x;
		
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX + (fWidth / 2.0f) );
		}
	}
	
	@Override
	public void setY(float y, boolean bScaled) {
		if(bScaled)
			posY = y * Global.O().dh;
		else
			posY = y;
		
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY + (fHeight / 2.0f) );
		}
	}

	@Override
	public void addX(float x, boolean bScaled) {
		if(bScaled)
			posX += x * Global.O().dw;
		else
			posX += x;
		
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setLeft(posX);
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setX(posX + (fWidth / 2.0f) );
		}
	}
	
	/**
	 * Adds to posY, then sets every boundary to the new absolute position, with circles centred at
	 * posY + fHeight / 2.
	 */
	@Override
	public void addY(float y, boolean bScaled) {
		if(bScaled)
			posY += y * Global.O().dh;
		else
			posY += y;
		
		for(int i=0;i<arRBoundary.size();i++)
		{
			arRBoundary.get(i).setTop(posY);
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			arCBoundary.get(i).setY(posY + (fHeight / 2.0f) );
		}
	}
	
	@Override
	public float GlobalX(float x) {
		return x * Global.O().dw;
	}
	
	@Override
	public float GlobalY(float y) {
		return y * Global.O().dh;
	}
	
	@Override
	public void setInit() {
		
	}
	
	@Override
	public boolean getDie() {
		return false;
	}

	/**
	 * Returns null, not an empty array.
	 */
	@Override
	public float[] getInformation() {
		return null;
	}
	
	/**
	 * Returns a new empty array on each call rather than null.
	 */
	@Override
	public int[] getRecycleBitmapArr() {
		int[] iarr = new int[]{};
		return iarr;
	}
	
	@Override
	public void recycleMembers() {
		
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
