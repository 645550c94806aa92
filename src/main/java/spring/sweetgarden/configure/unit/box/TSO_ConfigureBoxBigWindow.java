/*
 * Runs a sliding panel that shows the selected plant's stacked images and three text rows, and
 * holds a list of small box objects supplied by the caller. onUpdate moves posX in or out with an
 * eased animation picked by ACTION, publishes each x through Global.setBoxPanelX, then re-tags and
 * updates every small box. setAction handles a sell command that removes the matching small box,
 * prices the plant from its growth and type, deletes it, credits gold, blanks the panel data and
 * reports to the server; another command is passed on to the selected small box. Drawing and touch
 * checks run only while imgSwitch is set, which the animation turns on and off.
 */
package spring.sweetgarden.configure.unit.box;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ConfigureBoxBigWindow implements TSObjectInterface{
	private static final String TAG = "TSObject";
	/** Image Boundary ArrayList */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	/** Circle Boundary ArrayList */
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/** Small Box ArrayList */
	private ArrayList<TSObjectInterface> arTSSmallBox = new ArrayList<TSObjectInterface>();
	
	/** 위치 */
	private float posX, posY;
	/**
	 * Resting on-screen x, copied from the centred posX in the constructor.
	 */
	private float posXin = 0.0f;
	/**
	 * Off-screen x to the left. For example, with GlobalX(800) = 800 and fWidth = 600, posXin is
	 * 100 and posXout is -600 - 100 = -700.
	 */
	private	float posXout = 0.0f;
	/**
	 * Signed length of the current slide, such as -800 for a slide out with the values above. Zero
	 * means no slide is running, and onUpdate starts a new slide when it sees zero.
	 */
	private float aimPosX = 0.0f;
	/**
	 * These initializers run before the constructor body and call GlobalX/GlobalY, so Global.O()
	 * must already hold dw, dh and pntText when the object is built.
	 */
	private float Pos1Xdiff = GlobalX(14.0f);
	private float Pos1Ydiff = GlobalY(-11.0f);
	private float PosTXdiff = GlobalX(42.0f);
	/**
	 * Text baselines are 24 scaled units apart, pushed down by the text size because drawText
	 * places text on its baseline. With dh = 1 and a text size of 20, the rows fall at 284, 308
	 * and 332 below posY.
	 */
	private float PosTname = GlobalY(264.0f) + Global.O().pntText.getTextSize();
	private	float PosTrace = GlobalY(288.0f) + Global.O().pntText.getTextSize();
	private	float PosTbirth = GlobalY(312.0f) + Global.O().pntText.getTextSize();
	
	/** Bitmap Size */
	private float fWidth, fHeight;
	/** 지시자 */
	private int ACTION = 0; 
	/**
	 * Index in arTSSmallBox of the small box that last reported a touch in checkTouchCollision. It
	 * is not reset when a later touch hits no small box.
	 */
	private int ID2 = 0;
	/**
	 * Animation progress. It starts at 0, grows by Global.FrameSecN each frame, and the slide ends
	 * on the first frame it is at least 1.
	 */
	private float aniAcc = 0;
	
	/**
	 * Set true in the constructor and only read through getTouchable.
	 */
	private boolean bTouchable = false;
	/**
	 * Scratch flag for a single checkTouchCollision call, cleared before it returns true.
	 */
	private boolean bTouched = false;
	/**
	 * Marks a slide in or out as running. A request in the opposite direction sees the flag and
	 * restarts the animation.
	 */
	private boolean comeDoing = false;
	private boolean goneDoing = false;
	/**
	 * Gates onDraw and checkTouchCollision. Sliding in sets it, and it is cleared once a slide out
	 * finishes.
	 */
	private boolean imgSwitch = false;
	
	
	/**
	 * Easing curve 1 - (1 - t)^2, so the panel moves fast at first and slows near its target.
	 */
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	
	/* Plant Configure Panel */
	private int imgPanel = R.drawable.configre_box_panel;
	/**
	 * Values given to Global's plant setters after a sale, in place of the sold plant's strings
	 * and image ids.
	 */
	private String[] sEmpty = new String[]{"", "", ""};
	private int[] iEmpty = new int[] {-1, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 
			R.drawable.empty_image, 			
			R.drawable.empty_image, 
			40010010};
	
	/**
	 * Used only as the lock around drawing the small boxes.
	 */
	private SurfaceHolder mHolder;

	/** 생성자. */
	public TSO_ConfigureBoxBigWindow(ArrayList<TSObjectInterface> tstmp, SurfaceHolder holder){
		arTSSmallBox = tstmp;
		mHolder = holder;
		
		// The panel bitmap's size drives both centring and the off-screen x.
		fWidth = BitmapManagerOld.O().getBitmapWidth(imgPanel);
		fHeight = BitmapManagerOld.O().getBitmapHeight(imgPanel);
		// Centres the panel within the scaled 800-unit width.
		posX = (GlobalX(800.0f)-fWidth)/2.0f;
		posY = GlobalY(47.0f);

		posXin = posX;
		// Puts the panel's right edge at minus the centring margin, so it sits wholly left of the
		// screen.
		posXout = -fWidth-(GlobalX(800.0f)-fWidth)/2.0f;

		bTouchable = true;
	}

	/** TouchEvent 경계설정. */
	public void addCollisionRectBoundary(float left, float top, float width, float height, float offsetX, float offsetY) {
		// The constructor adds no boundaries. Touch hits on the panel itself come only from
		// boundaries added through these methods.
		RectBoundary rBoundary = new RectBoundary(left, top, width, height, offsetX, offsetY);
		arRBoundary.add(rBoundary);
	}
	/** 충돌경계 */ 
	public void addCollisionCircleBoundary(float x, float y, float r, float offsetX, float offsetY) {
		CircleBoundary cBoundary = new CircleBoundary(x, y, r, offsetX, offsetY);
		arCBoundary.add(cBoundary);
	}
	
	/** Essential Methods. */
	@Override
	public void setInit() {
		// Forwards initialisation to every small box. The panel's own state is not reset here.
		for(int i=0; i<arTSSmallBox.size(); i++){
			arTSSmallBox.get(i).setInit();
		}
	}
	@Override
	public void setAction(int _action) {
		switch(_action){
		// Sell: only small boxes whose ID2 equals the global selected plant id are removed and
		// priced.
		case 5939120 : 
			// Plant Sell
			for(int i = 0; i < arTSSmallBox.size(); i++){
				TSLog.v(TAG, this, "[ TSO_ConfigureBoxBigWindow ] - (PLANT SELL) - Global.O().getConfigureBoxPlantID() : " + 
				Global.O().getConfigureBoxPlantID() + " arTSObject.get(i).getID2() : " + arTSSmallBox.get(i).getID2());
				if(Global.O().getConfigureBoxPlantID() == arTSSmallBox.get(i).getID2()){
					arTSSmallBox.remove(i);
					// 현재 Access 한 Plant의 Plant Growth 정보를 가져옴(Plant Size에 따른 Coin 결정)
					int iGrowth = Integer.parseInt(DataManager.O().loadPlantGrowth(Global.O().getConfigureBoxPlantID(), true));
					int iPlantType_ID = Integer.parseInt(DataManager.O().loadPlantType(Global.O().getConfigureBoxPlantID(), true));
					int iSellBasePrice = DataManager.O().getPlantTypeNumber(iPlantType_ID);		
					float coinBase = 0;
					// Price tiers step coinBase by 10 for every 12 type numbers. A type number
					// above 60 leaves coinBase at 0.
					if(iSellBasePrice <= 12){
						coinBase = 100 ;
					}else if(iSellBasePrice <= 24){
						coinBase = 110 ;
					}else if(iSellBasePrice <= 36){
						coinBase = 120 ;
					}else if(iSellBasePrice <= 48){
						coinBase = 130 ;
					}else if(iSellBasePrice <= 60){
						coinBase = 140 ;
					}

					// iGrowth/7644 is integer division, so growth adds only in whole steps of
					// 7644. For example, coinBase 110 with iGrowth 5000 gives 0 + 33 = 33, and
					// with iGrowth 7644 it gives 22 + 33 = 55.
					int iSellPrice = (int)((iGrowth/7644*coinBase*0.2f)+(coinBase*0.3f));
					TSLog.v("CHECK", this, "iGrowth : " + iGrowth);
					
					// Field Plant DB 에서 삭제 
					DataManager.O().deletePlant(Global.O().getConfigureBoxPlantID());
					// UserDB 에서 Coin 추가
					Global.O().addUserGold(iSellPrice);
					//Field Plant Config 업데이트
					Global.O().setConfigurePlantInt(iEmpty);
					// Text and image data are replaced before the total is recounted and the
					// server is told.
					Global.O().setConfigurePlantStr(sEmpty);
					//Total Plant값 업데이트
					Global.O().setTotalPlant();
					// Plant 판매를 서버에 알림
					if(Global.O().saveUserDataToServer(true, 4))
					{	// 서버에 성공적으로 업데이트 됨
						// The server result is recorded as 1 for success or 0 for failure for
						// other code to read.
						Global.O().setSuccessDeletePlnatToServer(1);
					}else{
						// 서버에 업데이트 실패
						Global.O().setSuccessDeletePlnatToServer(0);
					}
				}
			}
			break;
		// Forwards the same action code to the small box at the selected index. A negative index
		// means nothing is selected and is skipped.
		case 4444040 :
			if(Global.O().getSelectedBoxNum()>=0){
				arTSSmallBox.get(Global.O().getSelectedBoxNum()).setAction(_action);
			}
			
			break;
		default :
			// Any other code is stored and acted on by onUpdate: 921030 slides out, 921010 slides
			// in, and other values leave the panel still.
			ACTION = _action;
			break;
		}
	}

	/**
	 * Fixed type id that this object reports to its owner.
	 */
	@Override
	public int getID1() {
		return 4444020;
	}
	@Override
	public int getID2() {
		return ID2;
	}
	@Override
	public int[] getRecycleBitmapArr() {
		// Nothing to recycle, so an empty array is returned.
		int[] arrID = new int[]{};
		return arrID;
	}
	@Override
	public int getAction() {
		return ACTION;
	}
	@Override
	public boolean getTouchable() {
		return bTouchable;
	}
	@Override
	public int getLayer() {
		return 0;
	}
	@Override
	public float getDamage() {
		return 0;
	}	
	@Override
	public float getImageBottom() {
		return 0;
	}
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr(){
		return arRBoundary;
	}
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr(){
		return arCBoundary;
	}	
	@Override
	public float[] getInformation() {
		return null;
	}
	@Override
	public boolean addDamage(float _damage) {
		return false;
	}
	@Override
	public boolean checkTouchCollision(float _x, float _y,int ndx) {
		// The loops do not stop at the first hit, so every boundary and small box is checked. ID2
		// ends up holding the highest index of any touched small box.
		if(imgSwitch){
			for(int i=0; i<arRBoundary.size(); i++){
				if(arRBoundary.get(i).CheckTouchCollision(_x, _y)){
					bTouched = true;	
				}
			}
			for(int i=0; i<arCBoundary.size(); i++){
				if(arCBoundary.get(i).CheckTouchCollision(_x, _y)){
					bTouched = true;	
				}
			} 
			for(int i=0; i<arTSSmallBox.size(); i++){
				if(arTSSmallBox.get(i).checkTouchCollision(_x, _y,0)){
					bTouched = true;
					ID2 = i;	
				}
			}
			if(bTouched){
				bTouched = false;
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}		
	}
	@Override
	public boolean checkCollision(RectBoundary _boundary, CircleBoundary _circle) {
		// Returns on the first hit. Rectangles are tested against _boundary only and circles
		// against _circle only.
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(_boundary)){
				return true;
			}	
		}
		for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(_circle)){
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb, ArrayList<CircleBoundary> cb) {
		// True when any own rectangle meets any rectangle in rb, or any own circle meets any
		// circle in cb. Empty lists give false.
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<rb.size(); j++){
				RectBoundary boundary = rb.get(j);
				if(arRBoundary.get(i).CheckCollision(boundary)){
					return true;
				}
			}
		}
		for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<cb.size(); j++){
				CircleBoundary circle = cb.get(j);
				if(arCBoundary.get(i).CheckCollision(circle)){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onUpdate(float _ElapsedTime) {
		switch(ACTION){
		case 921030:
			// 패널을 화면 밖으로 이동
			if(aimPosX == 0 | comeDoing){
				comeDoing = false;
				goneDoing = true;
				imgSwitch = true;
				aniAcc = 0f;
				aimPosX = posXout-posXin;
				// Moves the boundaries to x 1000. The next line overwrites posX but leaves the
				// boundaries there. For example, at aniAcc 0.5 the eased value is 0.75, so posX =
				// 100 + (-800 * 0.75) = -500.
				setX(1000.0f, false);
			}
			posX = posXin+aimPosX*dip.getInterpolation(aniAcc); 
			Global.O().setBoxPanelX(posX);
			// On finishing, the panel stops drawing and taking touches, and ACTION returns to 0 so
			// later frames skip this case.
			if(aniAcc>=1){
				goneDoing = false;
				imgSwitch = false;
				aimPosX = 0;
				aniAcc = 0f;
				ACTION = 0;
				// setX also sets posX to 1000, so 1000 is the x that gets published.
				setX(1000.0f, false);
				Global.O().setBoxPanelX(posX);
			}else{
				// The slide lasts about 1 / FrameSecN frames.
				aniAcc += Global.O().FrameSecN;
			}
			break;
		case 921010:
			// 패널을 화면 안으로 이동
			if(aimPosX == 0 | goneDoing){
				comeDoing = true;
				goneDoing = false;
				imgSwitch = true;
				aniAcc = 0f;
				aimPosX = posXin-posXout;
				setX(posXout, false);
			}
			posX = posXout+aimPosX*dip.getInterpolation(aniAcc); 
			Global.O().setBoxPanelX(posX);
			// Unlike the slide out, imgSwitch stays true here, and posX and the boundaries settle
			// at posXin.
			if(aniAcc>=1){
				comeDoing = false;
				imgSwitch = true;
				aimPosX = 0;
				aniAcc = 0f;
				ACTION = 0;
				setX(posXin, false);
				Global.O().setBoxPanelX(posX);
			}else{
				aniAcc += Global.O().FrameSecN;
			}
			break;
		}
		/* Configure Small Box */
		for(int i=0; i<arTSSmallBox.size(); i++){
			arTSSmallBox.get(i).setAction(0);
			if(i==0){
				arTSSmallBox.get(i).setAction(9000100);
			}
			if(i==arTSSmallBox.size()-1){
				arTSSmallBox.get(i).setAction(9000200);
			}
			arTSSmallBox.get(i).onUpdate(0);
		}
	}
	
	@Override
	public void empty2() {
	}
	@Override
	public void empty1() {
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
	public void setLayer(int ndx){
	}
	@Override
	public void recycleMembers(){
	}
	/* Draw Sequence */
	@Override
	public void onDraw(Canvas canvas, float _ElapsedTime) {
		// Nothing is drawn while the panel is hidden.
		if(imgSwitch){
			/* Draw Empty Panel */
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(imgPanel, true), posX, posY, null);
			
			/* Draw Plant Information To Panel */	
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[1], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
			// 식물 종류에 따라 이미지 겹치는 순서가 다름
			switch(Global.O().getConfigurePlantImageData()[8]){
			case 40010010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40020010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40030010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40040010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40050010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40050020:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060005:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060010:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060020:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060030:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060040:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060050:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060060:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			case 40060070:
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[5], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[3], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[4], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[6], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[7], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
				break;
			default:
				break;
			}
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(Global.O().getConfigurePlantImageData()[2], true), posX+Pos1Xdiff, posY+Pos1Ydiff, null);
			
			/* Field Plant Information Setting */
			String[] plantTXT = Global.O().getConfigurePlantStirng();
			// The three strings are drawn in rows at PosTname, PosTrace and PosTbirth.
			canvas.drawText(plantTXT[0], posX+PosTXdiff, posY+PosTname, Global.O().pntText);
			canvas.drawText(Global.O().getConfigurePlantStirng()[1], posX+PosTXdiff, posY+PosTrace, Global.O().pntText);
			canvas.drawText(Global.O().getConfigurePlantStirng()[2], posX+PosTXdiff, posY+PosTbirth, Global.O().pntText);
			/* Draw Plant Small Box */
			synchronized (mHolder) {
				for(int i=0; i<arTSSmallBox.size(); i++){
					arTSSmallBox.get(i).onDraw(canvas, 0);
				}
			}
		}
	}	
	@Override
	public void setX(float _posX, boolean dragonll) { 
		// When dragonll is true the value is scaled by Global.dw. Otherwise it is taken as screen
		// pixels.
		if(dragonll){
			posX = _posX*Global.O().dw;
		}else{
			posX = _posX;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			// Rectangles follow posX at their left edge, and circles are centred half a panel
			// width to its right.
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	@Override
	public void setY(float _posY, boolean dragonll) { 
		// Same scheme as setX on the vertical axis, using dh and half the height.
		if(dragonll){
			posY = _posY*Global.O().dh;
		}else{
			posY = _posY;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	@Override
	public void addX(float _posX, boolean dragonll) { 
		// Relative move, with boundaries moved to the new posX the same way as in setX.
		if(dragonll){
			posX += _posX*Global.O().dw;
		}else{
			posX += _posX;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	@Override
	public void addY(float _posY, boolean dragonll) { 
		// Relative vertical move, with boundaries updated the same way as in setY.
		if(dragonll){
			posY += _posY*Global.O().dh;
		}else{
			posY += _posY;
		}
		for(int i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	@Override
	public float GlobalX(float _posX) {
		// Converts design units to screen pixels. For example, GlobalX(800) is the full scaled
		// width used for centring.
		return _posX*Global.O().dw;
	}
	@Override
	public float GlobalY(float _posY) {
		return _posY*Global.O().dh;
	}
	
	
	
	@Override
	public boolean getDie() {
		// Always false, so this object never reports itself as finished.
		return false;
	}
}
