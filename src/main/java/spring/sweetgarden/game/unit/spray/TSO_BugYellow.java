/*
 * A yellow bug enemy walks back and forth near the bottom of the screen until it is sprayed to
 * death. onUpdate moves it and flips between a left-moving and a right-moving state each time it
 * passes an off-screen edge. onDraw both draws the bug and advances aniCnt, the frame counter that
 * the move, hit and die animations share. addDamage lowers hp, speeds the bug up and starts the
 * hit animation; at zero hp it enters the die state, and getDie reports true once that animation
 * has played. All position changes go through setX/setY/addX/addY, which keep the collision circle
 * centred on the sprite.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_BugYellow implements TSObjectInterface{

	private static final String TAG = "TSObject";
	private float posX;
	private float posY;
	private float fWidth;
	private float fHeight;
	private int iLayer;
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	private RectF drawRect;
	/**
	 * Fractional frame index: the image shown is its integer part, so the step added per draw sets
	 * the playback rate.
	 */
	private float aniCnt;
	private float aniSpeed;
	private boolean bTouchable;
	private boolean bTouched;
	private boolean bHit;
	private boolean bDie;
	private boolean bDieFinish;
	private int hp;
	private int score;
	/**
	 * 4939001 moves left with unmirrored images, 4939002 moves right with mirrored images, and
	 * 4939005 plays the death animation.
	 */
	private int STATE;
	/**
	 * State held when death began, so the die animation keeps the facing the bug had.
	 */
	private int BeforeSTATE;
	/**
	 * Turnaround edges in scaled pixels; the bug reverses only after crossing them.
	 */
	private float maxLeft;
	private float maxRight;
	private float speed;
	
	public static int[] moveImgNumber = 
		{
		R.drawable.insect_bugyellow_move_1,R.drawable.insect_bugyellow_move_2,
		R.drawable.insect_bugyellow_move_3,R.drawable.insect_bugyellow_move_4,
		R.drawable.insect_bugyellow_move_5,R.drawable.insect_bugyellow_move_6,
		R.drawable.insect_bugyellow_move_7,R.drawable.insect_bugyellow_move_8
		};
	/**
	 * Played at one entry per draw, so each repeated hit image shows for two draws and the whole
	 * hit lasts 9 draws.
	 */
	public static int[] hitImgNumber = 
		{
		R.drawable.insect_bugyellow_move_1,R.drawable.insect_bugyellow_move_3,
		R.drawable.insect_bugyellow_move_4,R.drawable.insect_bugyellow_move_5,
		R.drawable.insect_bugyellow_hit_1,R.drawable.insect_bugyellow_hit_1,
		R.drawable.insect_bugyellow_hit_2,R.drawable.insect_bugyellow_hit_2,
		R.drawable.insect_bugyellow_move_8
		};
	/**
	 * Advanced by 0.3 per draw, so the 6 images take about 20 draws in total.
	 */
	public static int[] dieImgNumber = 
		{
		R.drawable.insect_bugyellow_die_1,R.drawable.insect_bugyellow_die_2,
		R.drawable.insect_bugyellow_die_3,R.drawable.insect_bugyellow_die_4,
		R.drawable.insect_bugyellow_die_5,R.drawable.insect_bugyellow_die_6
		};
	
	/**
	 * Position and size are in design units and are scaled by Global's dw/dh. speed is divided by
	 * 10. iLeftRight of 1 starts the bug moving left and any other value starts it moving right.
	 * score is a random 16..21 from nextInt(6)+16.
	 */
	public TSO_BugYellow(float fLeft, float fTop, float fWidth, float fHeight, int hp, float speed, int iLeftRight ) {
		arRBoundary = new ArrayList<RectBoundary>();
		arCBoundary = new ArrayList<CircleBoundary>();
		aniCnt = 0;
		bTouchable = false;
		bTouched = false;
		bHit = false;
		bDie = false;
		bDieFinish = false;
		this.hp = 0;
		this.score = 0;
		aniSpeed = 0.5f;
		STATE = 4939001;
		BeforeSTATE = 0;
		maxLeft = -100 * Global.O().dw;
		maxRight = 850 * Global.O().dw;
		this.hp = hp;
		score = Global.O().getRnd().nextInt(6) + 16;
		this.speed = speed/10;
		
		posX = fLeft * Global.O().dw;
		posY = fTop * Global.O().dh;
		this.fWidth = fWidth * Global.O().dw;
		this.fHeight = fHeight * Global.O().dh;

		drawRect = new RectF(
				posX, 
				posY, 
				posX + this.fWidth, 
				posY + this.fHeight);
		
		if(iLeftRight == 1){
			STATE = 4939001;
		}else{
			STATE = 4939002;
		}
		
		// One collision circle sits at the sprite centre, with a radius of a third of the summed
		// half-sizes; for a scaled 90x60 sprite that is (45+30)/3 = 25.
		addCollisionCircleBoundary(posX + this.fWidth/2, posY + this.fHeight/2,(this.fWidth/2+this.fHeight/2)/3, 0, 0);
		
		setLayer(3);
		bTouchable = false;
	}
	
	public void addCollisionRectBoundary(float fLeft, float fTop, float fRight, float fBottom, float xAxle, float yAxle){
		RectBoundary RB = new RectBoundary(fLeft, fTop, fRight, fBottom, xAxle, yAxle);
		arRBoundary.add(RB);		
	}
	
	public void addCollisionCircleBoundary(float fCenterX, float fCenterY, float fRadius, float xAxle, float yAxle){
		CircleBoundary CB = new CircleBoundary(fCenterX, fCenterY, fRadius, xAxle, yAxle);
		arCBoundary.add(CB);		
	}
	
	public void setLayer(int iLayer){
		this.iLayer = iLayer;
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
	public int getID1() {
		return 9999010;
	}

	@Override
	public int getID2() {
		return 0;
	}

	/**
	 * True only after the death animation has finished, not as soon as hp reaches zero, so the
	 * dying bug keeps being reported as alive while it animates.
	 */
	@Override
	public boolean getDie() {
		if(bDieFinish){
			return true;
		}
		else{
			return false;
		}
	}
	
	@Override
	public float[] getInformation() {
		//(X, Y, Score, OutExtra1)
		float[] fTemp = {posX + fWidth/2, posY + fHeight/2, score, 0};
		return fTemp;
	}

	/**
	 * Every boundary is tested without stopping early. bTouched only carries the result to the end
	 * and is cleared before returning, so no touch state survives between calls.
	 */
	@Override
	public boolean checkTouchCollision(float fX, float fY, int idx) {
		for(int i=0;i<arRBoundary.size();i++)
		{
			if(arRBoundary.get(i).CheckTouchCollision(fX, fY) ){
				
				bTouched = true;
			}
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			if(arCBoundary.get(i).CheckTouchCollision(fX, fY) ){
				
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
	 * Own rectangles are tested against RB and own circles against CB. The constructor adds only a
	 * circle, so RB is consulted only if addCollisionRectBoundary has been called.
	 */
	@Override
	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
			for(int i=0;i<arRBoundary.size();i++)
			{
				if(arRBoundary.get(i).CheckCollision(RB) ){
					return true;
				}
			}
			
			for(int i=0;i<arCBoundary.size();i++)
			{
				if(arCBoundary.get(i).CheckCollision(CB) ){
					return true;
				}
			}
			
		return false;
	}

	/**
	 * Rectangles are paired only with rectangles and circles only with circles; a rectangle is
	 * never compared with a circle.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
		for(int i=0;i<arRBoundary.size();i++)
		{
			for(int j=0;j<arRB.size();j++)
			{
				if(arRBoundary.get(i).CheckCollision(arRB.get(j)) ){
					return true;
				}
			}
		}
		
		for(int i=0;i<arCBoundary.size();i++)
		{
			for(int j=0;j<arCB.size();j++)
			{
				if(arCBoundary.get(i).CheckCollision(arCB.get(j)) ){
					return true;
				}
			}
		}
		
	return false;
	}

	@Override
	public void onUpdate(float fElapsedTime) {
		switch(STATE)
		{
			case 4939001: //왼쪽으로 움직일때
				// Past the left edge, the move cycle restarts and the bug turns right with a new
				// speed in [1, 4.9). It also gets a new row whose bottom lies between 419 and 478
				// design units, since nextInt(60) gives 0..59. The addX below still applies one
				// more leftward step this frame, using the new speed.
				if(posX <= maxLeft){
					aniCnt = 0;
					STATE = 4939002;
					
					speed = (float) (Math.random() * 3.9 + 1);
					setY((478 - Global.O().getRnd().nextInt(60)) * Global.O().dh - fHeight, false);
				}
				// speed is in design units per call and addX scales it by dw, so movement is per
				// update call rather than per elapsed time.
				addX(-speed, true);
				break;
			case 4939002:
				if(posX >= maxRight){
					aniCnt = 0;
					STATE = 4939001;
					
					speed = (float) (Math.random() * 3.9 + 1);
					setY((478 - Global.O().getRnd().nextInt(60)) * Global.O().dh - fHeight, false);
				}
				addX(speed, true);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDraw(Canvas mCanvas, float fElapsedTime) {
		// Moves the drawing rectangle to the current position; offsetTo keeps its width and
		// height, including the 40-unit extension added on death.
		drawRect.offsetTo(posX, posY);
		switch(STATE)
		{
			case 4939001: //왼쪽으로 움직일때
				if(!bHit){

					mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int) aniCnt], true), null, drawRect, null);
					
					// A step of 0.5 shows each of the 8 move images for two draws, giving 16 draws
					// per cycle.
					aniCnt+=aniSpeed;
					
					if((int)aniCnt >= moveImgNumber.length){
						aniCnt = 0;
					}
					
				}else{
					
					mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int) aniCnt], true), null, drawRect, null);
					
					aniCnt++;
					
					if((int)aniCnt >= hitImgNumber.length){
						aniCnt = 0;
					}
					
					// aniCnt returns to 0 only through the wrap above, so the hit animation ends
					// after its last entry and the move frames restart from 0.
					if(aniCnt == 0){
						bHit = false;
					}
				}
				
				break;				
			case 4939002:
				if(!bHit){
						// Mirrors horizontally about the rectangle's centre so the same images
						// face right; save/restore limits the flip to this one bitmap.
						mCanvas.save();
						mCanvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top + drawRect.hashCode() /2);

						mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int) aniCnt], true), null, drawRect, null);
						
						mCanvas.restore();
						
						aniCnt+=aniSpeed;
						
						if((int)aniCnt >= moveImgNumber.length){
							aniCnt = 0;
						}
					
				}else{
					
					mCanvas.save();
					mCanvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top + drawRect.hashCode() /2);
					
					mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int) aniCnt], true), null, drawRect, null);
					
					mCanvas.restore();
					
					aniCnt++;
					
					if((int)aniCnt >= hitImgNumber.length){
						aniCnt = 0;
					}
					
					if(aniCnt == 0){
						bHit = false;
					}
				}
				
				break;
			case 4939005: //죽었을때 이펙트
				
				// Faces the way the bug was heading when it died; any saved state other than
				// 4939001 is drawn mirrored.
				if(BeforeSTATE == 4939001){
					mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int) aniCnt], true), null, drawRect,Global.O().pntBitmapAntiAlias);
				}else{

					mCanvas.save();
					mCanvas.scale(-1, 1, drawRect.left + drawRect.width()/2, drawRect.top + drawRect.hashCode() /2);
					
					mCanvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int) aniCnt], true), null, drawRect,Global.O().pntBitmapAntiAlias);
					
					mCanvas.restore();
				}
				aniCnt+=0.3f;
				
				// After the last die image, bDieFinish makes getDie return true; aniCnt resets,
				// but the state stays 4939005.
				if((int)aniCnt >= dieImgNumber.length){
					aniCnt = 0;
					bDieFinish = true;
				}
				break;
			default:
				break;
				
		}
	}

	@Override
	public void setInit() {

	}

	/**
	 * With bResolution true, fX is in design units and is scaled by dw; with false it is taken as
	 * pixels. Rect boundaries get the new left edge and circles get the horizontal centre.
	 */
	@Override
	public void setX(float fX, boolean bResolution) {
		if(bResolution){
			posX = fX * Global.O().dw;
		}
		else{
			posX = fX;
		}
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setLeft(posX);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setX(posX + fWidth/2);
		}
	}

	/**
	 * Same as setX for the vertical axis, using dh and the vertical centre.
	 */
	@Override
	public void setY(float fY, boolean bResolution) {
		if(bResolution){
			posY = fY * Global.O().dh;
		}
		else{
			posY = fY;
		}
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setTop(posY);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setY(posY + fHeight/2);
		}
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
	public int[] getRecycleBitmapArr() {
		int[] iArr = {};
		return iArr;
	}

	@Override
	public float GlobalX(float fX) {
		return fX * Global.O().dw;
	}

	@Override
	public float GlobalY(float fY) {
		return fY * Global.O().dh;
	}

	@Override
	public void setAction(int fAction) {
		
	}
	
	@Override
	public int getAction() {
		return 0;
	}


	/**
	 * Relative form of setX; onUpdate moves the bug only through this method.
	 */
	@Override
	public void addX(float fX, boolean bResolution) {
		if(bResolution){
			posX = posX + fX * Global.O().dw;
		}
		else{
			posX = posX + fX;
		}
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setLeft(posX);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setX(posX + fWidth/2);
		}
		
	}

	@Override
	public void addY(float fY, boolean bResolution) {
		if(bResolution){
			posY = posY + fY * Global.O().dh;
		}
		else{
			posY = posY + fY;
		}
		
		int iTemp = 0;
		for(;iTemp < arRBoundary.size();iTemp++){
			arRBoundary.get(iTemp).setTop(posY);
		}
		iTemp = 0;
		for(;iTemp < arCBoundary.size();iTemp++){
			arCBoundary.get(iTemp).setY(posY + fHeight/2);
		}
		
	}

	/**
	 * This is drawRect's bottom, which changes only in onDraw and addDamage, so it includes the
	 * death extension.
	 */
	@Override
	public float getImageBottom() {
		return drawRect.bottom;
	}

	@Override
	public void recycleMembers() {
		
	}

	/**
	 * hp is an int, so the compound subtraction truncates: 5 hp minus 1.5 leaves 3. Each call adds
	 * 0.2 to speed, and the first call of a hit animation adds 5 more. onUpdate resets speed to
	 * 1..4.9 at the next turnaround. The method always returns false.
	 */
	@Override
	public boolean addDamage(float fDamage) {
		hp -= fDamage;
		speed += 0.2F;
		// Once the bug is dying, onDraw no longer runs the hit branch, so bHit stays true and
		// later damage no longer resets aniCnt during the death animation.
		if(!bHit){
			speed += 5F;
			bHit = true;
			aniCnt = 0;
		}
		
		// !bDie lets this run only once. The state is saved for facing, and drawRect grows 40
		// design units taller while posY and the collision circle move up 40. The die frames
		// therefore extend upward and keep the same bottom edge.
		if(hp <= 0 && !bDie){
			BeforeSTATE = STATE;
			STATE = 4939005;
			bDie = true;
			aniCnt = 0;
			drawRect.bottom += GlobalY(40);
			addY(-40f, true);
		}
		return false;
	}

	@Override
	public float getDamage() {
		return 0;
	}
}
