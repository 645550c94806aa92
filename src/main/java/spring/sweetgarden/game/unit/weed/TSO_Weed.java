/*
 * One weed in the garden. The constructor picks its type at random and, from that type, its growth
 * and hit image frames, HP, score and a random screen position with a collision rectangle. While
 * it is growing, onDraw advances the frame on each draw and switches to the hit frames once the
 * growth frames run out. After that, addDamage lowers HP, picks the hit frame from the HP left and
 * spawns a TSO_WeedDie effect whenever the frame changes. onUpdate steps those effects, and for
 * type 9887040 after growth it also regenerates HP.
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

public class TSO_Weed implements TSObjectInterface {

	private static final String TAG = "TSObject";

	/**
	 * Collision shapes in screen coordinates; the constructor adds one rectangle, and circles
	 * exist only if addCollisionCircleBoundary is called.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * TSO_WeedDie effects spawned by addDamage; onUpdate steps and prunes them and onDraw draws
	 * them.
	 */
	private ArrayList<TSObjectInterface> arDie = new ArrayList<TSObjectInterface>();
	
	/**
	 * Horizontal draw offset: addDamage sets it to -2, then onDraw moves it to 2 and then to 0,
	 * giving a two-draw jiggle on the hit frames.
	 */
	private float posX_shake;
	
	/**
	 * fWeedState is a float frame index so that growth can advance in fractional steps; the
	 * constructor's switch replaces the initial 9 with 0 for every type.
	 */
	private float fWidth, fHeight, posX, posY, fWeedHP = 0.0f, fTotalHP = 0.0f, fWeedState = 9.0f;
	
	/**
	 * iWeedStateBefore holds the last integer hit frame, so a die effect is spawned only when the
	 * frame actually changes.
	 */
	private int iWeedType, iWeedStateBefore = 0;
	
	private float fGrowSpeed = 0.0f;
	
	private int iScore = 0, ACTION = 0;
	
	private boolean bTouchable = false, bTouched = false, bImageSwitch = true, bGrowing = false;
	
	private boolean bAddDie = false, bDie = false, bGoldPlant = false;
	
	private int iLayer;
	
	private int[] iArrImage, iArrImageHit;

	public void addCollisionRectBoundary(float iLeft, float iTop,
			float iRight, float iBottom, float dx, float dy) {

		RectBoundary tempRect = new RectBoundary(iLeft, iTop, iRight, iBottom, dx, dy);

		arRBoundary.add(tempRect);
	}

	public void addCollisionCircleBoundary(float iX, float iY, float iR,
			float dx, float dy) {

		CircleBoundary tempCircle = new CircleBoundary(iX, iY, iR, dx, dy);

		arCBoundary.add(tempCircle);
	}

	public void setLayer(int _iLayer)
	{
		iLayer = _iLayer;
	}
	
	@Override
	public void setAction(int _action) {
		
		ACTION = _action;
	}
	
	public TSO_Weed() {

		// nextInt(1000) gives 0..999. Values 0..3 become type 9887040 only while plant health is
		// above 3000; otherwise they fall through and become 9887030 along with 4..400. 401..600
		// becomes 9887020 and 601..999 becomes 9887010.
		iWeedType = Global.O().getRnd().nextInt(1000);
		
		if (iWeedType <= 3 && Global.O().getPlantHealth() > 3000)
		{
			iWeedType = 9887040;
		}
		else
		{
			if (iWeedType <= 400)
			{
				iWeedType = 9887030;
			}
			else if (iWeedType <= 600)
			{
				iWeedType = 9887020;
			}
			else
			{
				iWeedType = 9887010;
			}
		}
		
		int index = 0;
		switch (iWeedType)
		{
			case 9887040:
				
				bGoldPlant = true;
				iArrImage = new int[9];
				
				iArrImage[index++] = R.drawable.weed_d_1;
				iArrImage[index++] = R.drawable.weed_d_2;
				iArrImage[index++] = R.drawable.weed_d_3;
				iArrImage[index++] = R.drawable.weed_d_4;
				iArrImage[index++] = R.drawable.weed_d_5;
				iArrImage[index++] = R.drawable.weed_d_6;
				iArrImage[index++] = R.drawable.weed_d_7;
				iArrImage[index++] = R.drawable.weed_d_8;
				iArrImage[index++] = R.drawable.weed_d_9;
				
				index = 0;
				iArrImageHit = new int[10];
				
				iArrImageHit[index++] = R.drawable.weed_d_9;
				iArrImageHit[index++] = R.drawable.weed_d_hit_1;
				iArrImageHit[index++] = R.drawable.weed_d_hit_2;
				iArrImageHit[index++] = R.drawable.weed_d_hit_3;
				iArrImageHit[index++] = R.drawable.weed_d_hit_4;
				iArrImageHit[index++] = R.drawable.weed_d_hit_5;
				iArrImageHit[index++] = R.drawable.weed_d_hit_6;
				iArrImageHit[index++] = R.drawable.weed_d_hit_7;
				iArrImageHit[index++] = R.drawable.weed_d_hit_8;
				iArrImageHit[index++] = R.drawable.weed_d_hit_9;
				
				// The size of the first growth frame is used for placement, collision and center
				// calculations for the whole life of the weed.
				fWidth = BitmapManagerOld.O().getBitmapWidth(iArrImage[0]);
				fHeight = BitmapManagerOld.O().getBitmapHeight(iArrImage[0]);
				// HP starts full, so fWeedHP / fTotalHP equals 1 and the first hit frame is index
				// 0.
				fTotalHP = 50.0f;
				fWeedHP = 50.0f;
				fWeedState = 0.0f;
				
				break;
				
			case 9887030:
				iArrImage = new int[10];
				
				iArrImage[index++] = R.drawable.weed_c_1;
				iArrImage[index++] = R.drawable.weed_c_2;
				iArrImage[index++] = R.drawable.weed_c_3;
				iArrImage[index++] = R.drawable.weed_c_4;
				iArrImage[index++] = R.drawable.weed_c_5;
				iArrImage[index++] = R.drawable.weed_c_6;
				iArrImage[index++] = R.drawable.weed_c_7;
				iArrImage[index++] = R.drawable.weed_c_8;
				iArrImage[index++] = R.drawable.weed_c_9;
				iArrImage[index++] = R.drawable.weed_c_10;
				
				index = 0;
				iArrImageHit = new int[7];
				
				iArrImageHit[index++] = R.drawable.weed_c_10;
				iArrImageHit[index++] = R.drawable.weed_c_hit_1;
				iArrImageHit[index++] = R.drawable.weed_c_hit_2;
				iArrImageHit[index++] = R.drawable.weed_c_hit_3;
				iArrImageHit[index++] = R.drawable.weed_c_hit_4;
				iArrImageHit[index++] = R.drawable.weed_c_hit_5;
				iArrImageHit[index++] = R.drawable.weed_c_hit_6;
				
				fWidth = BitmapManagerOld.O().getBitmapWidth(iArrImage[0]);
				fHeight = BitmapManagerOld.O().getBitmapHeight(iArrImage[0]);
				fTotalHP = 30.0f;
				fWeedHP = 30.0f;
				fWeedState = 0.0f;
				
				break;
				
			case 9887020:
				iArrImage = new int[10];
				
				iArrImage[index++] = R.drawable.weed_b_1;
				iArrImage[index++] = R.drawable.weed_b_2;
				iArrImage[index++] = R.drawable.weed_b_3;
				iArrImage[index++] = R.drawable.weed_b_4;
				iArrImage[index++] = R.drawable.weed_b_5;
				iArrImage[index++] = R.drawable.weed_b_6;
				iArrImage[index++] = R.drawable.weed_b_7;
				iArrImage[index++] = R.drawable.weed_b_8;
				iArrImage[index++] = R.drawable.weed_b_9;
				iArrImage[index++] = R.drawable.weed_b_10;
				
				index = 0;
				iArrImageHit = new int[11];
				
				iArrImageHit[index++] = R.drawable.weed_b_10;
				iArrImageHit[index++] = R.drawable.weed_b_hit_1;
				iArrImageHit[index++] = R.drawable.weed_b_hit_2;
				iArrImageHit[index++] = R.drawable.weed_b_hit_3;
				iArrImageHit[index++] = R.drawable.weed_b_hit_4;
				iArrImageHit[index++] = R.drawable.weed_b_hit_5;
				iArrImageHit[index++] = R.drawable.weed_b_hit_6;
				iArrImageHit[index++] = R.drawable.weed_b_hit_7;
				iArrImageHit[index++] = R.drawable.weed_b_hit_8;
				iArrImageHit[index++] = R.drawable.weed_b_hit_9;
				iArrImageHit[index++] = R.drawable.weed_b_hit_10;
				
				fWidth = BitmapManagerOld.O().getBitmapWidth(iArrImage[0]);
				fHeight = BitmapManagerOld.O().getBitmapHeight(iArrImage[0]);
				fTotalHP = 20.0f;
				fWeedHP = 20.0f;
				fWeedState = 0.0f;
				
				break;
				
			case 9887010:
				iArrImage = new int[10];
				
				iArrImage[index++] = R.drawable.weed_a_1;
				iArrImage[index++] = R.drawable.weed_a_2;
				iArrImage[index++] = R.drawable.weed_a_3;
				iArrImage[index++] = R.drawable.weed_a_4;
				iArrImage[index++] = R.drawable.weed_a_5;
				iArrImage[index++] = R.drawable.weed_a_6;
				iArrImage[index++] = R.drawable.weed_a_7;
				iArrImage[index++] = R.drawable.weed_a_8;
				iArrImage[index++] = R.drawable.weed_a_9;
				iArrImage[index++] = R.drawable.weed_a_10;
				
				index = 0;
				iArrImageHit = new int[10];
				
				iArrImageHit[index++] = R.drawable.weed_a_10;
				iArrImageHit[index++] = R.drawable.weed_a_hit_1;
				iArrImageHit[index++] = R.drawable.weed_a_hit_2;
				iArrImageHit[index++] = R.drawable.weed_a_hit_3;
				iArrImageHit[index++] = R.drawable.weed_a_hit_4;
				iArrImageHit[index++] = R.drawable.weed_a_hit_5;
				iArrImageHit[index++] = R.drawable.weed_a_hit_6;
				iArrImageHit[index++] = R.drawable.weed_a_hit_7;
				iArrImageHit[index++] = R.drawable.weed_a_hit_8;
				iArrImageHit[index++] = R.drawable.weed_a_hit_9;
				
				fWidth = BitmapManagerOld.O().getBitmapWidth(iArrImage[0]);
				fHeight = BitmapManagerOld.O().getBitmapHeight(iArrImage[0]);
				fTotalHP = 10.0f;
				fWeedHP = 10.0f;
				fWeedState = 0.0f;
				
				break;
		}
		
		switch (iWeedType)
		{
			case 9887040:
				fGrowSpeed = 0.2f;
				bGrowing = true;
				// Type 9887040 has a 2% chance of a score of 3..19; otherwise its score is 3..10.
				// The other types score 37..44, 27..34 and 17..24.
				if (Global.O().getRnd().nextInt(100) < 2)
				{
					iScore = 3 + Global.O().getRnd().nextInt(17);
				}
				else
				{
					iScore = 3 + Global.O().getRnd().nextInt(8);
				}
				break;
				
			case 9887030:
				fGrowSpeed = 0.2f;
				bGrowing = true;
				iScore = 37 + Global.O().getRnd().nextInt(8);
				break;
				
			case 9887020:
				fGrowSpeed = 0.2f;
				bGrowing = true;
				iScore = 27 + Global.O().getRnd().nextInt(8);
				break;
				
			case 9887010:
				fGrowSpeed = 0.2f;
				bGrowing = true;
				iScore = 17 + Global.O().getRnd().nextInt(8);
				break;
				
		}
		
		// Design coordinates are scaled by GlobalX/GlobalY. x runs from 50 up to 750 minus the
		// image width, and the image bottom lies between 365 and 465 on the design scale.
		posX = GlobalX(50.0f) + (GlobalX(700.0f) - fWidth) * Global.O().getRnd().nextFloat();
		posY = GlobalY(465.0f) - fHeight - GlobalY(100.0f) * Global.O().getRnd().nextFloat();
		
		// Re-roll the position while it lies inside the excluded central area
		while(posX >= GlobalX(295.0f) && posX <= GlobalX(480.0f) && posY <= GlobalY(380.0f))
		{
			posX = GlobalX(50.0f) + (GlobalX(700.0f) - fWidth) * Global.O().getRnd().nextFloat();
			posY = GlobalY(465.0f) - fHeight - GlobalY(100.0f) * Global.O().getRnd().nextFloat();
		}
		
		// The hit rectangle covers only the horizontal quarter to half of the image, over its full
		// height; setX and addX keep the left edge at that quarter offset.
		addCollisionRectBoundary(posX + (fWidth * 0.25f), posY, posX + (fWidth * 0.5f), posY + fHeight, 0.0f, 0.0f);
		
		
		setLayer(5);
		
		bTouchable = true;
	}

	@Override
	public float getDamage() {
		return 0;
	}

	@Override
	public int getID1() {
		return iWeedType;
	}
	
	@Override
	public int getID2()
	{
		return 0;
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
	
	/**
	 * Reports HP exhaustion only; die effects in arDie may still be playing when this returns
	 * true.
	 */
	@Override
	public boolean getDie()
	{
		if (bDie)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public float[] getInformation()
	{
		// Layout is {center x, center y, score, 1 if type 9887040 else 0}.
		float a[] = {posX + (fWidth * 0.5f),
				posY + (fHeight * 0.5f),
				iScore,
				0.0f
				};
		
		if(iWeedType == 9887040)
		{
			a[3] = 1.0f;
		}
		else
		{
			a[3] = 0.0f;
		}

		return a;
	}
	
	@Override
	public boolean addDamage(float dmg)
	{
		// Starts the shake cycle that onDraw plays back.
		posX_shake = -2;
		
		fWeedHP -= dmg;
		
		if (fWeedHP <= 0)
		{
			bDie = true;
		}
		
		// Maps lost HP onto the hit frames: with n frames, each frame covers fTotalHP / n HP. For
		// type 9887010 (10 HP, 10 frames), HP 7 gives 10 - 7 = frame 3. For type 9887040 (50 HP,
		// 10 frames), HP 40 gives 10 - 40/5 = frame 2.
		fWeedState = (float)iArrImageHit.length - (fWeedHP / (fTotalHP / (float)iArrImageHit.length));
		
		if (iWeedStateBefore != (int)fWeedState)
		{
			iWeedStateBefore = (int)fWeedState;
			
			// At zero HP the formula yields n, one past the last index, so the frame wraps to 0 to
			// stay within the array.
			if ((int)fWeedState >= iArrImageHit.length)
			{
				fWeedState = 0;
			}
			
			bAddDie = true;
		}
		
		if (bAddDie) 
		{
			// The effect is placed at the top center of the image and is told the weed type.
			arDie.add(new TSO_WeedDie(posX + (fWidth * 0.5f), posY, iWeedType));
			bAddDie = false;
		}
		
		// The return value is always false; death is reported through getDie.
		return false;
	}
	
	@Override
	public boolean checkTouchCollision(float touchX, float touchY, int act) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckTouchCollision(touchX, touchY)) {
				
				bTouched = true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckTouchCollision(touchX, touchY)) {

				bTouched = true;
			}
		}

		// bTouched is cleared before returning, so each call reports only its own hit.
		if (bTouched) {
			
			bTouched = false;
			
			return true;
		}
		else {
			
			return false;
		}
	}

	@Override
	public boolean checkCollision(RectBoundary targetRBoundary,
			CircleBoundary targetCBoundary) {

		// Rectangles are tested only against the target rectangle and circles only against the
		// target circle; there is no rectangle-to-circle test.
		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(targetRBoundary)) {

				return true;
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(targetCBoundary)) {

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> targetRBoundaryArr,
			ArrayList<CircleBoundary> targetCBoundaryArr) {

		boolean bCollision = false;

		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < targetRBoundaryArr.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(targetRBoundaryArr.get(j))) {

					return true;
				}
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < targetCBoundaryArr.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(targetCBoundaryArr.get(j))) {

					return true;
				}
			}
		}

		return bCollision;
	}

	@Override
	public void onUpdate(float dt)
	{
		for (int i = 0; i < arDie.size(); i++)
		{
			// Effects are stepped with 0 rather than dt.
			arDie.get(i).onUpdate(0);
			
			if (arDie.get(i).getDie())
			{
				arDie.remove(i);
				// Stepping back keeps the element that slid into slot i after the removal from
				// being skipped.
				i--;
			}
		}
		
		// The gold plant slowly regenerates its HP once grown
		if (bGoldPlant && !bGrowing)
		{
			if (fWeedHP < fTotalHP)
			{
				// At 0.21 HP per update, a fully cut 50-HP weed takes about 239 updates to refill.
				// The frame is then recomputed with the same formula as in addDamage, so the image
				// heals back toward frame 0.
				fWeedHP += 0.21f;
			}
			
			if (fWeedHP >= fTotalHP)
			{
				fWeedHP = fTotalHP;
			}
			
			fWeedState = (float)iArrImageHit.length - (fWeedHP / (fTotalHP / (float)iArrImageHit.length));
		}
	}

	@Override
	public void onDraw(Canvas canvas, float scrollX) {
		
		// bImageSwitch starts true and nothing in this class changes it.
		if(bImageSwitch)
		{
			if (bGrowing)
			{
				// At 0.2 per draw, 10 growth frames take 50 draws and the 9-frame type takes 45.
				fWeedState += fGrowSpeed;
			}
			
			if (bGrowing & fWeedState >= iArrImage.length)
			{
				// Leaving growth resets both indices, so the first hit frame (the fully grown
				// image) is shown and the next addDamage compares against 0.
				fWeedState = 0;
				iWeedStateBefore = 0;
				bGrowing = false;
			}
			
			if (bGrowing)
			{
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iArrImage[(int)fWeedState], true)
						, posX,
						posY, null);
			}
			else
			{
				// The shake offset is applied only after growth.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iArrImageHit[(int)fWeedState], true)
						, posX + posX_shake,
						posY, null);
			}
			
			// Consumes the shake in the order -2, then 2, then 0; it is checked after drawing, so
			// the -2 offset is drawn first.
			if (posX_shake == -2.0f) posX_shake = 2.0f;
			else if (posX_shake == 2.0f) posX_shake = 0f;
			
			for (int i = 0; i < arDie.size(); i++)
			{
				arDie.get(i).onDraw(canvas, 0.0f);
			}
		}
	}

	@Override
	public void setX(float X, boolean bGlobal) {
		
		if (bGlobal) {
			
			// When bGlobal is true, X is a design coordinate and is scaled by dw, the same as
			// GlobalX.
			posX = X * Global.O().dw;
		}
		else {
			
			posX = X;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			// Only the rectangle's left edge is set here. Circles are kept centered horizontally
			// on the image.
			arRBoundary.get(i).setLeft(posX + (fWidth * 0.25f));
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + (fWidth * 0.5f));
		}
	}

	@Override
	public void setY(float Y, boolean bGlobal) {
		
		if (bGlobal) {
			
			// When bGlobal is true, Y is scaled by dh; the rectangle top tracks posY and circles
			// stay centered vertically.
			posY = Y * Global.O().dh;
		}
		else {
			
			posY = Y;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + (fHeight * 0.5f));
		}
	}

	@Override
	public void addX(float dX, boolean bGlobal) {
		
		if (bGlobal) {
			
			// These are relative moves and use the same scaling and boundary updates as setX.
			posX += (dX * Global.O().dw);
		}
		else {
			
			posX += dX;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX + (fWidth * 0.25f));
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + (fWidth * 0.5f));
		}
	}

	@Override
	public void addY(float dY, boolean bGlobal) {
		
		if (bGlobal) {
			
			// These are relative moves and use the same scaling and boundary updates as setY.
			posY += (dY * Global.O().dh);
		}
		else {
			
			posY += dY;
		}

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + (fHeight * 0.5f));
		}
	}
	
	@Override
	public float GlobalX(float a)
	{
		// Converts a design x coordinate into screen pixels using the global horizontal scale
		// factor.
		return (a * Global.O().dw);
	}
	
	@Override
	public float GlobalY(float a)
	{
		return (a * Global.O().dh);
	}

	@Override
	public int[] getRecycleBitmapArr()
	{
		// There are no bitmaps for this object to release.
		int a[] = {																									
				};
		return a;
	}

	@Override
	public void recycleMembers() {
		
	}
	
	@Override
	public float getImageBottom() {
		
		// Returns the bottom edge of the image in screen coordinates, based on the first growth
		// frame's height.
		return posY + fHeight;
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
	
	@Override
	public void setInit() {
	}
}
