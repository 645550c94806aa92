/*
 * Plays a one-shot scissors-cut effect at a point on screen. setEdgeStart picks one of ten edge
 * directions, anchors the sprite relative to the given point, reduces the user's scissors stock
 * and starts the animation. onDraw draws four frames for that direction, mirrored on the canvas as
 * the direction requires, and plays a random cut sound with a vibration. It then parks the object
 * at -1000,-1000 so a new cut can start. bImageSwitch is the shared state that gates both calls,
 * and the ten rectangle boundaries move together with posX/posY.
 */
package spring.sweetgarden.game.unit.weed;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class TSO_Scissors  implements TSObjectInterface {
	/**
	 * Tag passed to TSLog when the cutting sound plays in onDraw.
	 */
	private static final String TAG = "TSObject";
	private int iLayer;

	/**
	 * Holds one rectangle per edge direction, in direction order 0 to 9. getRBoundary and
	 * checkCollisionArr index it by iEdgeDirection, so the order of the constructor's adds must
	 * match the directions.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

	private float posX,posY,fWidth,fHeight;

	/**
	 * Width and height of frame 0 for each direction, indexed 0 to 9 like iEdgeDirection.
	 */
	private float fWidth_Edge[] = new float[10];
	private float fHeight_Edge[] = new float[10];
	/**
	 * Offset added to the requested point in setEdgeStart to anchor the sprite. For example,
	 * direction 5 with an edge 80 wide gives iDiffX = -80, so the sprite ends at the given x
	 * instead of starting there.
	 */
	private int iDiffX = 0;
	private int iDiffY = 0;

	/**
	 * Seven cut sounds; onDraw picks one with nextInt(7), so the array must keep at least seven
	 * entries.
	 */
	private int iArrSound[] = {
		 R.raw.scissors_cut_1,
		 R.raw.scissors_cut_2,
		 R.raw.scissors_cut_3,
		 R.raw.scissors_cut_4,
		 R.raw.scissors_cut_5,
		 R.raw.scissors_cut_6,
		 R.raw.scissors_cut_7
	};
	/**
	 * Four frame ids per direction. Row length 4 is also the animation length that onDraw checks.
	 */
	private int iArrImage[][] = new int[10][4];

	/**
	 * Active direction, from 0 to 9. It selects the frame row, the size and the collision
	 * rectangle.
	 */
	private int iEdgeDirection = 0;
	/**
	 * Frame counter that onDraw advances by one each call and truncates to an int to pick the
	 * frame.
	 */
	private float fAniCnt = 0;
	private int ACTION = 0;

	private boolean bTouchable = false;
	/**
	 * Scratch flag inside checkTouchCollision; it is always cleared before that method returns
	 * true.
	 */
	private boolean bTouched = false;

	/**
	 * True while a cut animation runs. It blocks setEdgeStart and enables drawing in onDraw.
	 */
	private boolean bImageSwitch = false;

	/**
	 * Mirror flags chosen in setEdgeStart; onDraw uses them to pick the canvas scale.
	 */
	private boolean bReverseHorizontal = false;
	private boolean bReverseVertical = false;

	public TSO_Scissors() {

		int iA[] = {
				R.drawable.weed_scissors_edge_a1,
				R.drawable.weed_scissors_edge_a2,
				R.drawable.weed_scissors_edge_a3,
				R.drawable.weed_scissors_edge_a4 };
		int iB[] = {
				R.drawable.weed_scissors_edge_b1,
				R.drawable.weed_scissors_edge_b2,
				R.drawable.weed_scissors_edge_b3,
				R.drawable.weed_scissors_edge_b4 };
		int iC[] = {
				R.drawable.weed_scissors_edge_c1,
				R.drawable.weed_scissors_edge_c2,
				R.drawable.weed_scissors_edge_c3,
				R.drawable.weed_scissors_edge_c4 };
		// Directions 5 to 9 repeat the A, B, C, B, A sequence of 0 to 4, and setEdgeStart mirrors
		// them horizontally.
		iArrImage[0] = iA;
		iArrImage[1] = iB;
		iArrImage[2] = iC;
		iArrImage[3] = iB;
		iArrImage[4] = iA;
		iArrImage[5] = iA;
		iArrImage[6] = iB;
		iArrImage[7] = iC;
		iArrImage[8] = iB;
		iArrImage[9] = iA;

		// Sizes are read from frame 0 of each row only; all drawing and bounds use these.
		fWidth_Edge[0] = BitmapManagerOld.O().getBitmapWidth(iArrImage[0][0]);
		fHeight_Edge[0] = BitmapManagerOld.O().getBitmapHeight(iArrImage[0][0]);

		fWidth_Edge[1] = BitmapManagerOld.O().getBitmapWidth(iArrImage[1][0]);
		fHeight_Edge[1] = BitmapManagerOld.O().getBitmapHeight(iArrImage[1][0]);

		fWidth_Edge[2] = BitmapManagerOld.O().getBitmapWidth(iArrImage[2][0]);
		fHeight_Edge[2] = BitmapManagerOld.O().getBitmapHeight(iArrImage[2][0]);

		fWidth_Edge[3] = BitmapManagerOld.O().getBitmapWidth(iArrImage[1][0]);
		fHeight_Edge[3] = BitmapManagerOld.O().getBitmapHeight(iArrImage[1][0]);

		fWidth_Edge[4] = BitmapManagerOld.O().getBitmapWidth(iArrImage[0][0]);
		fHeight_Edge[4] = BitmapManagerOld.O().getBitmapHeight(iArrImage[0][0]);

		fWidth_Edge[5] = BitmapManagerOld.O().getBitmapWidth(iArrImage[0][0]);
		fHeight_Edge[5] = BitmapManagerOld.O().getBitmapHeight(iArrImage[0][0]);

		fWidth_Edge[6] = BitmapManagerOld.O().getBitmapWidth(iArrImage[1][0]);
		fHeight_Edge[6] = BitmapManagerOld.O().getBitmapHeight(iArrImage[1][0]);

		fWidth_Edge[7] = BitmapManagerOld.O().getBitmapWidth(iArrImage[2][0]);
		fHeight_Edge[7] = BitmapManagerOld.O().getBitmapHeight(iArrImage[2][0]);

		fWidth_Edge[8] = BitmapManagerOld.O().getBitmapWidth(iArrImage[1][0]);
		fHeight_Edge[8] = BitmapManagerOld.O().getBitmapHeight(iArrImage[1][0]);

		fWidth_Edge[9] = BitmapManagerOld.O().getBitmapWidth(iArrImage[0][0]);
		fHeight_Edge[9] = BitmapManagerOld.O().getBitmapHeight(iArrImage[0][0]);


		// Starts parked off screen, the same spot onDraw returns to after each cut.
		posX = -1000; // Init
		posY = -1000;

		// Adds one rectangle per direction, each sized to that direction's frame, with zero extra
		// offsets.
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[0], posY + fHeight_Edge[0], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[1], posY + fHeight_Edge[1], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[2], posY + fHeight_Edge[2], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[3], posY + fHeight_Edge[3], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[4], posY + fHeight_Edge[4], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[5], posY + fHeight_Edge[5], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[6], posY + fHeight_Edge[6], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[7], posY + fHeight_Edge[7], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[8], posY + fHeight_Edge[8], 0, 0);
		addCollisionRectBoundary(posX, posY, posX + fWidth_Edge[9], posY + fHeight_Edge[9], 0, 0);

		setLayer(5);

		bTouchable = true;

	}

	@Override
	public void setInit() {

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

	public void addCollisionRectBoundary(float x1, float y1, float x2, float y2, float fAddedX, float fAddedY) {
		RectBoundary rB = new RectBoundary(x1, y1, x2, y2, fAddedX, fAddedY);
		arRBoundary.add(rB);
	}

	public void addCollisionCircleBoundary(float x, float y, float r, float fAddedX, float fAddedY) {
		CircleBoundary cB = new CircleBoundary(x,y,r, fAddedX, fAddedY);
		arCBoundary.add(cB);
	}

	/**
	 * Does nothing while an animation runs or when the stock is not above zero. The
	 * non-short-circuit & evaluates the quantity call even then. A direction outside 0 to 9 throws
	 * at the fWidth_Edge lookup.
	 */
	public void setEdgeStart(int iDirection, float x_, float y_) {
		if(bImageSwitch==false & Global.O().getUserScissorsQuantity()>0){
			iEdgeDirection = iDirection;
			fWidth = fWidth_Edge[iDirection];
			fHeight = fHeight_Edge[iDirection];

			// Picks mirroring and anchor per direction. For example, direction 7 with an edge 60
			// high gives iDiffY = -30, centring the sprite vertically on y, and iDiffX = -width,
			// so it lies left of x.
			switch(iDirection){
			case 0:
				bReverseHorizontal=false;
				bReverseVertical=false;
				iDiffX = 0;
				iDiffY = 0;
				break;
			case 1:
				bReverseHorizontal=false;
				bReverseVertical=false;
				iDiffX = 0;
				iDiffY = 0;
				break;
			case 2:
				bReverseHorizontal=false;
				bReverseVertical=false;
				iDiffX = 0;
				iDiffY = -(int)(fHeight_Edge[2] /2);
				break;
			case 3:
				bReverseHorizontal=false;
				bReverseVertical=true;
				iDiffX = 0;
				iDiffY = -(int)fHeight_Edge[3];
				break;
			case 4:
				bReverseHorizontal=false;
				bReverseVertical=true;
				iDiffX = 0;
				iDiffY = -(int)fHeight_Edge[4];
				break;
			case 5:
				bReverseHorizontal=true;
				bReverseVertical=false;
				iDiffX = -(int)fWidth_Edge[5];
				iDiffY = 0;
				break;
			case 6:
				bReverseHorizontal=true;
				bReverseVertical=false;
				iDiffX = -(int)fWidth_Edge[6];
				iDiffY = 0;
				break;
			case 7:
				bReverseHorizontal=true;
				bReverseVertical=false;
				iDiffX = -(int)fWidth_Edge[7];
				iDiffY = -(int)(fHeight_Edge[7] /2);
				break;
			case 8:
				bReverseHorizontal=true;
				bReverseVertical=true;
				iDiffX = -(int)fWidth_Edge[8];
				iDiffY = -(int)fHeight_Edge[8];
				break;
			case 9:
				bReverseHorizontal=true;
				bReverseVertical=true;
				iDiffX = -(int)fWidth_Edge[9];
				iDiffY = -(int)fHeight_Edge[9];
				break;

			}
			// The animation is armed and restarted from frame 0 before positioning. setX and setY
			// then move all ten rectangles to the new origin.
			bImageSwitch = true;
			fAniCnt = 0;
			setX(x_ + iDiffX, false);
			setY(y_ + iDiffY, false);

			// 가위 개수 감소
			Global.O().subUserScissorsQuantity(380);


		}
	}

	@Override
	public void recycleMembers() {

	}

	@Override
	public void onUpdate(float fTimeStamp) {

	}

	public void setLayer(int iLayer) {
		 this.iLayer = iLayer;
	}

	@Override
	public void setAction(int iAction) {
		ACTION = iAction;
	}

	@Override
	public int getAction() {
		return ACTION;
	}

	@Override
	public int getLayer() {
		return iLayer;
	}

	public boolean getTouchable() {
		return bTouchable;
	}

	/**
	 * Returns only the rectangle of the active direction.
	 */
	public RectBoundary getRBoundary(){
		return arRBoundary.get(iEdgeDirection);
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr(){
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr(){
		return arCBoundary;
	}

	/**
	 * Tests every rectangle and circle, whatever the active direction. All rectangles share the
	 * same left/top, so a point inside the largest one counts.
	 */
	@Override
	public boolean checkTouchCollision(float x, float y, int iID) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(x, y)) {
				bTouched = true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {

			if (arCBoundary.get(i).CheckTouchCollision(x, y)) {
				bTouched = true;
			}
		}

		if(bTouched){
			bTouched = false;
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Returns true at the first rectangle overlapping the given rectangle or the first circle
	 * overlapping the given circle. The constructor adds no circles.
	 */
	@Override
	public boolean checkCollision(RectBoundary rBountryBoundary, CircleBoundary cBountryBoundary) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(rBountryBoundary)) {
				return true;
			}
		}

		for (int i=0 ; i<arCBoundary.size() ; i++){
			if (arCBoundary.get(i).CheckCollision(cBountryBoundary)){
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks only the active direction's rectangle against each given rectangle; the circle list
	 * is not examined.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundaryArr,ArrayList<CircleBoundary> cBoundaryArr) {

		for (int i=0 ; i < rBoundaryArr.size() ; i++){
			if(arRBoundary.get(iEdgeDirection).CheckCollision(rBoundaryArr.get(i)) ){
				return true;
			}
		}

		return false;
	}


	/**
	 * Draws nothing unless a cut is armed by setEdgeStart.
	 */
	@Override
	public void onDraw(Canvas can, float fTimeStamp) {

		if(bImageSwitch){

			// The counter passes 1 once per cut, so the sound and the 30 ms vibration fire once,
			// on the second frame.
			if((int)fAniCnt==1){
				MediaManager.O().playSound(iArrSound[Global.O().getRnd().nextInt(7)]);
				MediaManager.O().doVibration(30);
				TSLog.v(TAG, this, "Play Cutting Sound");
			}

			if(!bReverseHorizontal && !bReverseVertical)
			can.drawBitmap(BitmapManagerOld.O()
					.getBitmap(iArrImage[iEdgeDirection][(int) fAniCnt], true),
					posX,
					posY, null);
			else if(!bReverseHorizontal && bReverseVertical){

				can.save();
				// Flips about the sprite's centre, so the image stays in the same box with
				// posX,posY as its top-left.
				can.scale(1, -1, posX + fWidth_Edge[iEdgeDirection]/2, posY + fHeight_Edge[iEdgeDirection]/2);

				can.drawBitmap(BitmapManagerOld.O()
						.getBitmap(iArrImage[iEdgeDirection][(int) fAniCnt], true),
						posX,
						posY, null);

				can.restore();

			}else if(bReverseHorizontal && !bReverseVertical){

				can.save();
				// Horizontal flip about the centre, used for directions 5 to 7.
				can.scale(-1, 1, posX + fWidth_Edge[iEdgeDirection]/2, posY + fHeight_Edge[iEdgeDirection]/2);

				can.drawBitmap(BitmapManagerOld.O()
						.getBitmap(iArrImage[iEdgeDirection][(int) fAniCnt], true),
						posX,
						posY, null);

				can.restore();

			}else if(bReverseHorizontal && bReverseVertical){

				can.save();
				// Both axes flipped, used for directions 8 and 9.
				can.scale(-1, -1, posX + fWidth_Edge[iEdgeDirection]/2, posY + fHeight_Edge[iEdgeDirection]/2);

				can.drawBitmap(BitmapManagerOld.O()
						.getBitmap(iArrImage[iEdgeDirection][(int) fAniCnt], true),
						posX,
						posY, null);

				can.restore();

			}



			// Advances one frame per draw call, so the cut lasts four onDraw calls regardless of
			// fTimeStamp.
			fAniCnt++;

			// After the last of the four frames, the object parks off screen and is disarmed,
			// which lets setEdgeStart accept the next cut.
			if((int)fAniCnt >= iArrImage[0].length){

				// 초기화
				fAniCnt = 0;
				setX(-1000, false);
				setY(-1000, false);
				bImageSwitch = false;
			}

		}


	}


	/**
	 * With bGlobal true, x is scaled by GlobalX first. Every rectangle's left is set to posX;
	 * circle centres use the active direction's fWidth.
	 */
	@Override
	public void setX(float x, boolean bGlobal) {

		if (bGlobal) {
			posX = GlobalX(x);
		} else {
			posX = x;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}

		for (int i=0 ; i<arCBoundary.size() ; i++){
			arCBoundary.get(i).setX(posX + (fWidth / 2));
		}

	}

	/**
	 * Same as setX on the vertical axis, using fHeight for circle centres.
	 */
	@Override
	public void setY(float y, boolean bGlobal) {
		if (bGlobal) {
			posY = GlobalY(y);
		} else {
			posY = y;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}

		for (int i=0 ; i<arCBoundary.size() ; i++){
			arCBoundary.get(i).setY(posY + (fHeight / 2));
		}

	}

	/**
	 * Relative move; with bGlobal true the delta is scaled before being added. The bounds are then
	 * resynced like in setX.
	 */
	@Override
	public void addX(float x, boolean bGlobal) {

		if (bGlobal) {
			posX += GlobalX(x);
		} else {
			posX += x;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}

		for (int i=0 ; i<arCBoundary.size() ; i++){
			arCBoundary.get(i).setX(posX + (fWidth / 2));
		}

	}

	/**
	 * Relative vertical move that keeps the rectangles' top and the circle centres in step with
	 * posY.
	 */
	@Override
	public void addY(float y, boolean bGlobal) {
		if (bGlobal) {
			posY += GlobalY(y);
		} else {
			posY += y;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}

		for (int i=0 ; i<arCBoundary.size() ; i++){
			arCBoundary.get(i).setY(posY + (fHeight / 2));
		}

	}

	/**
	 * Converts to screen units by multiplying by Global dw; GlobalY uses dh.
	 */
	@Override
	public float GlobalX(float x) {
		return x * Global.O().dw;
	}

	@Override
	public float GlobalY(float y) {
		return y * Global.O().dh;
	}

	/**
	 * Fixed damage of 1.5 for every cut.
	 */
	@Override
	public float getDamage() {
		return 1.5f;
	}


	@Override
	public float getImageBottom() {
		return 0;
	}


	@Override
	public float[] getInformation() {
		return null;
	}




	@Override
	public boolean addDamage(float dama) {
		return false;
	}





	@Override
	public int getID1() {
		return 0;
	}

	@Override
	public int getID2() {
		return 0;
	}


	/**
	 * Returns an empty array rather than null.
	 */
	@Override
	public int[] getRecycleBitmapArr() {
		return new int[0];
	}

	@Override
	public boolean getDie() {
		return false;
	}

}
