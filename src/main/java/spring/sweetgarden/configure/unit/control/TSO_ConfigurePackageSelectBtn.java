/*
 * Animates the seed-package select button. It has the same layout, timing and states as the box
 * button: it rises to its row or drops below it with a bounce, and swaps to a pressed image for a
 * short time when touched. setAction sets the direction, onUpdate moves the slide and the press
 * countdown forward, and onDraw draws only while bImageSwitch is true. The collision rectangle
 * moves only through setY and its siblings, so it jumps between parked positions instead of
 * following the bounce.
 */
package spring.sweetgarden.configure.unit.control;

import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_ConfigurePackageSelectBtn implements TSObjectInterface {
	private static final String TAG="TSObject";
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private float posX=0.0f, posY=0.0f, fWidth=0.0f, fHeight=0.0f, posYin=0.0f, posYout=0.0f;
	private int iLayer=0, iPressCnt=0;
	private boolean bTouchable=false, bTouched=false, bComeDoing=false, bGoneDoing=false, bPressed=false;
	private int ACTION=0;
	private float aimPosY=0.0f, aniAcc=0.0f;
	private boolean bImageSwitch = false;
	private BounceInterpolator bip = new BounceInterpolator();
	
	private int iImage=0, iImagePressed=0;
	
	public TSO_ConfigurePackageSelectBtn(float _posX, float _posY) {
		iImage = R.drawable.icon_seed_select;
		iImagePressed = R.drawable.icon_seed_select_pressed;
		// Both images have fixed resources here, and the size comes from the normal image.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
        posX=GlobalX(_posX);
		posY=GlobalY(_posY);
		// The resting row sits at 405 design units and the hidden row at 480, both scaled by dh.
		// With dh of 2, for example, they are 810 and 960.
		posYin=GlobalY(405.0f);
		posYout=GlobalY(480.0f);
		// Padded touch area: the far corner gets 10 and 40 scaled units extra, with offsets of -10
		// and -20, so touches a little outside the bitmap still count.
		addCollisionRectBoundary(posX, posY, posX+fWidth+GlobalX(10.0f), posY+fHeight+GlobalY(40.0f), GlobalX(-10.0f), GlobalY(-20.0f));
        setLayer(10);
        bTouchable = true;
        // Starts parked at -1000 and undrawn, because bImageSwitch is false until a slide-in
        // begins.
        setY(-1000.0f,false);
	}
	public float GlobalX(float _x) {	return _x*Global.O().dw; }
	public float GlobalY(float _y) {	return _y*Global.O().dh; }
	
	public void addCollisionRectBoundary(float _posX, float _posY, float _fWidth, float _fHeight, float _fOX, float _fOY) {
		RectBoundary rb = new RectBoundary(_posX, _posY, _fWidth, _fHeight, _fOX, _fOY);
		arRBoundary.add(rb);
	} // 충돌 박스 설정, 코너를 기반으로 한다. 중심을 기준으로 하면 좋지 않다.
	public void addCollisionCircleBoundary(float _posX, float _posY, float _radius, float _fOX, float _fOY) {
		CircleBoundary rb = new CircleBoundary(_posX, _posY, _radius, _fOX, _fOY);
		arCBoundary.add(rb);
	} // 충돌 원형 설정, 중심을 기반으로 한다.
	
	public void setLayer(int _l) { iLayer = _l; }
	
	public void empty1() {}
	public void empty2() {}
	public void empty3() {}
	public void empty4() {}
	public void empty5() {}
	public void empty6() {}
	
	public int getAction() { return ACTION; }
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	public int getLayer() { return iLayer; }
	public int getID1() { return 4444010; }
	public int getID2() { return 5555030; }
	public boolean getTouchable() { return bTouchable; }
	public boolean getDie() { return false; }
	
	/**
	 * Any shape containing the point sets bPressed, which starts the countdown in onUpdate.
	 * bTouched is reset before the result is returned.
	 */
	public boolean checkTouchCollision(float _x, float _y, int _iTouch) {
		for(int i=0;i<arRBoundary.size();i++) {
			if(arRBoundary.get(i).CheckTouchCollision(_x, _y)) bTouched = true;
		}
		for(int i=0;i<arCBoundary.size();i++) {
			if(arCBoundary.get(i).CheckTouchCollision(_x, _y)) bTouched = true;
		}
		if(bTouched) { bTouched = false; bPressed = true; return true; }
		else return false;
	} // 터치 오브젝트 충돌
	public boolean checkCollision(RectBoundary _rb, CircleBoundary _cb) {
		for(int i=0;i<arRBoundary.size();i++) {
			if(arRBoundary.get(i).CheckCollision(_rb)) return true;
		}
		for(int i=0;i<arCBoundary.size();i++) {
			if(arCBoundary.get(i).CheckCollision(_cb)) return true;
		}
		return false;
	}
	
	public boolean checkCollisionArr(ArrayList<RectBoundary> _rbArr, ArrayList<CircleBoundary> _cbArr) {
		for(int i=0;i<arRBoundary.size();i++) {
			for(int j=0;j<_rbArr.size();j++) {
				if(arRBoundary.get(i).CheckCollision(_rbArr.get(j))) return true;
			}
		}
		for(int i=0;i<arCBoundary.size();i++) {
			for(int j=0;j<_cbArr.size();j++) {
				if(arCBoundary.get(i).CheckCollision(_cbArr.get(j))) return true;
			}
		}
		return false;
	} // 충돌 체크, 터치를 사용하지 않는다.
	
	public float getImageBottom() { return 0.0f; }
	public float[] getInformation() { return null; }
	public void setInit() {}
	
	public void onUpdate(float _f) {
		switch(ACTION) {
			case 921030: // 화면 아래로 내려간다
				// Starts the slide-out on the first frame or when it interrupts a slide-in. The
				// interrupted slide is dropped and the motion restarts from posYin.
				if(aimPosY==0.0f|bComeDoing) { bComeDoing=false; bGoneDoing=true; bImageSwitch=true; aniAcc=0.0f; aimPosY = posYout-posYin; setY(1000.0f,false); }
				
				// Bounce position is written straight into posY, so the rectangle does not move.
				// With dh of 2 the offset is 150, from 810 down to 960.
				posY = posYin+(aimPosY*bip.getInterpolation(aniAcc));
				
				// The finished slide-out hides the image and parks the button at 1000 design units
				// scaled by dh. Its first frame used a raw 1000 instead.
				if(aniAcc>=1.0f) { bGoneDoing=false; bImageSwitch = false; aimPosY=0.0f; aniAcc=0.0f; ACTION=0; setY(1000.0f,true); }
				else aniAcc += Global.O().FrameSecN;
				
				break;
			case 921010: // 화면 안으로 올라온다
				// Slide-in starts from posYout, with the rectangle placed there, and aimPosY is
				// negative so the bounce carries posY up to posYin.
				if(aimPosY==0.0f|bGoneDoing) { bComeDoing=true; bGoneDoing=false; bImageSwitch = true; aniAcc=0.0f; aimPosY = posYin-posYout; setY(posYout,false); }
				
				posY = posYout+(aimPosY*bip.getInterpolation(aniAcc));
				
				// On completion the image stays visible and setY puts the rectangle at the resting
				// row.
				if(aniAcc>=1.0f) { bComeDoing=false; bImageSwitch = true; aimPosY=0.0f; aniAcc=0.0f; ACTION=0; setY(posYin,false); }
				else aniAcc += Global.O().FrameSecN;
				
				break;
		}
		// The pressed image lasts eleven counted updates. On the twelfth the counter resets and
		// bPressed clears.
		if(bPressed) {
			if(iPressCnt<=10) iPressCnt++;
			else { iPressCnt=0; bPressed=false; }
		}
	}
	
	public void onDraw(Canvas _c, float _f) {
		if(bImageSwitch) {
			if(!bPressed) {
				_c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage,true), posX, posY, null);
			} else {
				_c.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed,true), posX, posY, null);
			}
		}
	}
	
	/**
	 * A true flag scales the value by dw or dh. Rectangles take the new edge, and circles take the
	 * centre at half the bitmap size.
	 */
	public void setX(float _x, boolean _b) {
		if(_b) posX=_x*Global.O().dw;
		else posX=_x;
		
		for(int i=0;i<arRBoundary.size();i++) { arRBoundary.get(i).setLeft(posX); }
		for(int i=0;i<arCBoundary.size();i++) { arCBoundary.get(i).setX(posX+(fWidth/2)); }
	}
	public void setY(float _y, boolean _b) {
		if(_b) posY=_y*Global.O().dh;
		else posY=_y;
		
		for(int i=0;i<arRBoundary.size();i++) { arRBoundary.get(i).setTop(posY); }
		for(int i=0;i<arCBoundary.size();i++) { arCBoundary.get(i).setY(posY+(fHeight/2)); }
	}
	public void addX(float _dx, boolean _b) {
		if(_b) posX+=_dx*Global.O().dw;
		else posX+=_dx;
		
		for(int i=0;i<arRBoundary.size();i++) { arRBoundary.get(i).setLeft(posX); }
		for(int i=0;i<arCBoundary.size();i++) { arCBoundary.get(i).setX(posX+(fWidth/2)); }
	}
	public void addY(float _dy, boolean _b) {
		if(_b) posY+=_dy*Global.O().dh;
		else posY+=_dy;
		
		for(int i=0;i<arRBoundary.size();i++) { arRBoundary.get(i).setTop(posY); }
		for(int i=0;i<arCBoundary.size();i++) { arCBoundary.get(i).setY(posY+(fHeight/2)); }
	}
	
	/**
	 * Values other than the two slide codes are ignored.
	 */
	public void setAction(int t2Value) {
		switch(t2Value) {
			case 921030:
				ACTION = 921030;
				break;
			case 921010:
				ACTION = 921010;
				break;
		}
	}
	
	public boolean addDamage(float _d) { return false; }
	public float getDamage() { return 0f; }

	public void recycleMembers() {}

	public int[] getRecycleBitmapArr() { int[] iTemp = {}; return iTemp; }
}
