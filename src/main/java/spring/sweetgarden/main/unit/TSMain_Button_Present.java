/*
 * Draws a fixed image on the main screen at a scaled position and never responds to touch. The
 * constructor builds a collision rectangle the size of the image and places it with setX and setY,
 * which also keep any added circle boundaries centred on the sprite. checkCollision and
 * checkCollisionArr test other shapes against these boundaries. checkTouchCollision always returns
 * false, and nothing shown sets bPressed, so onDraw draws only the normal image.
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

public class TSMain_Button_Present implements TSObjectInterface {

	private static final String TAG = "TSObject";
	
	// 콜리전 영역
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();						// RectBoundary Array(ArrayList)
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();					// CircleBoundary Array(ArrayList)
	
	private boolean bTouched = false;
	
	private boolean bImageSwitch = true;
	private boolean bPressed = false;											// 버튼을 눌렀는지
	
	private int iImage = 0;														// 이미지
	private int iImagePressed = 0;												// 눌린 후의 이미지 
	
	private float posX, posY, fWidth, fHeight;									// 스프라이트의 위치, 넓이
	
	private int iCntPressed = 0;
	
	private StartGameView startGameView;
	
	/**
	 * x and y are unscaled; GlobalX and GlobalY multiply them by Global's dw and dh, e.g. y = 40
	 * with dh = 2 gives posY = 80.
	 */
	public TSMain_Button_Present(StartGameView startGameView, float x, float y)
	{
		this.startGameView = startGameView;
		
		iImage = R.drawable.main_start_icon_empty_pressed;
		iImagePressed = R.drawable.empty_image;
		
		// The normal image's size sets both the collision rectangle and the circle-centre offsets.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		
		posX = GlobalX(x);
		posY = GlobalY(y);
		
		// Added at 0,0 before setX and setY so those calls move it to the sprite's position.
		// Passing false there keeps the already scaled posX and posY from being scaled twice.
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
	
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	/**
	 * Own rectangles are tested only against collision_rect and own circles only against
	 * collision_circle, returning true at the first hit. A null argument skips that kind, and
	 * empty lists give false.
	 */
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
	 * When bPressed is true, the pressed image is drawn for eight calls. The eighth call also
	 * resets the counter and sends a fixed code through ACTION and setControlOut(false).
	 */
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
					startGameView.ACTION(14400600);
					
					// 메뉴선택이 끝났음을 알림
					startGameView.setControlOut(false);
				}
				
				// 눌린 이미지 출력
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
			}
		}
	}
	
	/**
	 * Ignores the point and mode, so a touch never plays a sound, calls setControlOut or marks
	 * this button pressed.
	 */
	public boolean checkTouchCollision(float touch_x, float touch_y, int iMode) {
		// 터치에 반응하지 않음
		return false;
	}
	
	public void onUpdate(float deltaTime) {
	}

	public int getAction() {
		return 0;
	}
	
	public void setAction(int iAction) {
		
	}

	public int getID1() {
		return 0;
	}

	public int getID2() {
		return 0;
	}

	public float getDamage() {
		return 0;
	}

	public boolean addDamage(float fAddDamage) {
		return false;
	}

	public int getLayer() {
		return 0;
	}
	
	public void setLayer(int iLayer) {
		
	}
	
	public float getImageBottom() {
		return 0;
	}
	
	public boolean getTouchable() {
		return true;
	}
	
	/**
	 * With bScaled true, x is multiplied by dw first. Rectangles take posX as their left edge, and
	 * circles take posX + fWidth / 2 as their centre.
	 */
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

	/**
	 * Adds to posX, then sets every boundary to the new absolute position.
	 */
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
	
	public float GlobalX(float x) {
		return x * Global.O().dw;
	}
	
	public float GlobalY(float y) {
		return y * Global.O().dh;
	}
	
	public void setInit() {
		
	}
	
	public boolean getDie() {
		return false;
	}

	/**
	 * Returns null, not an empty array.
	 */
	public float[] getInformation() {
		return null;
	}
	
	/**
	 * Returns a new empty array each call, not null.
	 */
	public int[] getRecycleBitmapArr() {
		int[] iarr = new int[]{};
		return iarr;
	}
	
	public void recycleMembers() {
		
	}
	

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
