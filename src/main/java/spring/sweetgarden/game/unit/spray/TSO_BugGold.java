/*
 * A golden insect sprite flies back and forth across the screen, reacts to damage, and falls,
 * bounces and fades out when its hp runs out. onUpdate moves it along x by its current direction
 * state. Each time it passes maxLeft or maxRight it turns back with a new random speed and a new
 * random row. Every position change goes through setX/setY/addX/addY, which move the collision
 * boundaries with it. Dying switches STATE to the die state, which onUpdate ignores; onDraw then
 * drives the fall and fade, and also advances every animation counter, so animation speed follows
 * draw calls.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_BugGold implements TSObjectInterface {
	
	private static final String TAG = "TSObject";
	private int iLayer;
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private float aniCnt = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bDie = false;
	private boolean bDieFinish = false;
	private boolean bCrashed = false;
	private boolean bFalled = false;
	private boolean bHit = false;
	/**
	 * Set once in the constructor and reported as the third value of getInformation.
	 */
	private int hp = 0;
	private int score = 0;
	public static int[] moveImgNumber = {
		R.drawable.insect_buggold_move_1,
		R.drawable.insect_buggold_move_2,
		R.drawable.insect_buggold_move_3,
		R.drawable.insect_buggold_move_4,
		R.drawable.insect_buggold_move_5,
		R.drawable.insect_buggold_move_6,
		R.drawable.insect_buggold_move_7,
		R.drawable.insect_buggold_move_8
	};
	public static int[] hitImgNumber = {
		R.drawable.insect_buggold_hit_1,
		R.drawable.insect_buggold_hit_2,
		R.drawable.insect_buggold_hit_3,
		R.drawable.insect_buggold_hit_4,
		R.drawable.insect_buggold_hit_5,
		R.drawable.insect_buggold_hit_6,
		R.drawable.insect_buggold_hit_1,
		R.drawable.insect_buggold_hit_2,
		R.drawable.insect_buggold_hit_3,
		R.drawable.insect_buggold_hit_4,
		R.drawable.insect_buggold_hit_5,
		R.drawable.insect_buggold_hit_6
	};
	public static int[] dieImgNumber = {
		R.drawable.insect_buggold_die_1,
	};
	/**
	 * At 0.5 each move frame shows for two draws, so the 8 move frames loop every 16 draws.
	 */
	private float aniSpeed = 0.5f;
	/**
	 * Overwritten in the constructor from passType.
	 */
	private int STATE = 4939001;
	/**
	 * Keeps the direction held at death so the die frame is mirrored the same way as the bug was
	 * facing.
	 */
	private int BeforeSTATE = 0;
	private final static int STATE_PASS_LEFT = 4939001;
	private final static int STATE_PASS_RIGHT = 4939002;
	private final static int STATE_DIE = 4939005;
	private float speedX;
	private float speedY;
	/**
	 * Turn-around bounds lie outside 0..800 scaled units, so the bug leaves the screen before
	 * reversing.
	 */
	private float maxLeft = Global.O().dw * -100;
	private float maxRight = Global.O().dw * 850;
	private float posX;
	private float posY;
	private float fWidth;
	private float fHeight;
	private RectF drawRect;
	private BounceInterpolator	bip = new BounceInterpolator();
	private Paint	mPnt = new Paint();
	private float curPosY;
	private int iAlpha	= 255;
	private float aimPosY	= 0;
	private float aniAcc	= 0;
	
	private float fPosYMax_Ad;			// 광고배너가 있을떄..
	/**
	 * Grows by 10% on each falling draw: 10, 11, 12.1, … times dh.
	 */
	private float fFallAcc	= GlobalY(10);
	
	/* 생성자 */
	public TSO_BugGold(float x, float y, float speedX, 
			float speedY, int hp, 
			float action, int passType) {
		mPnt.setAlpha(iAlpha);
		
		this.hp = hp;
		// 2% chance of a score in 3..19; otherwise the score is in 3..10.
		if(Global.O().getRnd().nextInt(100) < 2) {
			this.score = Global.O().getRnd().nextInt(17) + 3;
		}else {
			this.score = Global.O().getRnd().nextInt(8) + 3;
		}
		// Starting speed is in [10, 35); speedY is left at 0, so there is no vertical motion until
		// a hit or a turn sets it.
		this.speedX = Global.O().getRnd().nextFloat()*25 +10;
		
		// x,y값은 비율로 가져옴
		this.posX = x * Global.O().dw;
		this.posY = y * Global.O().dh;
		
		// 그리려고 하는 렉틀의 길이
		this.fWidth= (float)BitmapManagerOld.O().getBitmapWidth(R.drawable.insect_buggold_hit_1);
		this.fHeight = (float)BitmapManagerOld.O().getBitmapHeight(R.drawable.insect_buggold_hit_1);
		
		this.drawRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);
		
		// passType 1 starts leftward; any other value starts rightward.
		if(passType == 1) {
			this.STATE = STATE_PASS_LEFT;
		}else {
			this.STATE = STATE_PASS_RIGHT;
		}
		
		// Only a circle boundary is added, centred on the sprite. For a 90×60 image the radius is
		// (45 + 30) / 3 = 25.
		this.addCollisionCircleBoundary(this.posX + this.fWidth   / 2,
				this.posY + this.fHeight / 2,
				(this.fWidth / 2 + this.fHeight / 2) / 3 , 0f, 0f);

		// 곤충은 기본 위치를 3번 레이어에 설정
		this.setLayer(3);
		
		this.bTouchable = false;
		
		fPosYMax_Ad	= GlobalY(150);
		
	}
	
	/* ===================== 이 아랫부분이 게임오브젝트 인터페이스를 상속받아서 필요한 내부함수들입니다 ======================= */
	
	// get damge
	public float getDamage()
	{
		return	0.0f;
	}
	
	// collision boundary를 arrayList에 집어넣습니다
	public void addCollisionRectBoundary(float fLeft, float fTop, float fWidth, float fHeight, float _X, float _Y){
        RectBoundary rb = new RectBoundary(fLeft, fTop, fWidth, fHeight, _X, _Y);
        arRBoundary.add(rb);
	}
    
	public void addCollisionCircleBoundary(float fX, float fY, float fRad, float _X, float _Y){
		CircleBoundary cb = new CircleBoundary(fX, fY, fRad, _X, _Y);
		this.arCBoundary.add(cb);
	}
    
    // 이 오브젝트가 출현될 레이어를 설정합니다(그리는 오더를 정합니다)
    public void setLayer(int Layer)
    {
    	this.iLayer =	Layer;        	
    }
    
    public int getLayer()
    {
    	return	iLayer;
    }
    
    public void empty1() {}
    public void empty2() {}
    public void empty3() {}
    public void empty4() {}
    public void empty5() {}    
    public void empty6() {}
    
    // touch할 수 있는가, 없는가
	public boolean	getTouchable()
	{
		return	bTouchable;
	}
	
	// checkCollision에 필요한 함수들 (RectBoundary)
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return	arRBoundary;
	}
	
	// circle
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return	arCBoundary;
	}
	
	public int getAction()
	{
		return	0;
	}
	
	public void setAction(int i)
	{}
	
	/**
	 * Becomes true only after the fall, bounce and fade finish in onDraw, not when hp reaches 0.
	 */
	public boolean getDie()
	{
		if(this.bDieFinish == true)
			return	true;
		else
			return	false;
	}
	
	public float[] getInformation()
	{
		// Returns centre x, centre y, score, then 1.0.
		return	new float[]{this.posX + this.fWidth/2, this.posY + this.fHeight / 2, this.score,1.0f};
	}
	

	public int getID1(){
		return	9999040;
	}
	public int getID2(){
		return	0;
	}
	
	public boolean	addDamage(float fDmg)
	{
		// hp is an int, so the compound subtraction truncates: hp 3 minus 1.5 gives 1.
		this.hp -= fDmg;
		
		// A fresh hit restarts the animation at frame 0 and slows the bug to speed 3. speedY = 1
		// makes later updates climb faster each frame (1.3, 1.69, 2.197, …) until the next turn
		// sets it to -1.
		if(!bHit){
			bHit = true;
			aniCnt = 0.0f;
			speedX=3;
			speedY=1;
		}
		if(hp <= 0 && !bDie)
		{
			BeforeSTATE = STATE;
			STATE	= STATE_DIE;
			bDie = true;
			aniCnt = 0.0f;
			// Height grows by 59 scaled units while posY moves up by 59. Because onDraw's offsetTo
			// keeps the size, the top rises and the bottom stays where it was, stretching the die
			// image upward.
			drawRect.bottom += GlobalY(59);
			addY(-59, true);
		}
		// Returns false whether or not the damage killed the bug.
		return	false;
	}
	
	public boolean checkTouchCollision(float tX, float tY,int type)
	{		
		// Any boundary containing the point marks a touch. The flag is cleared before returning,
		// so one touch does not carry into the next call.
		for(int i=0;i<this.arRBoundary.size();i++)
		{
			if(this.arRBoundary.get(i).CheckTouchCollision(tX, tY))
			{
				bTouched = true;
			}
		}
		for(int i=0;i<this.arCBoundary.size();i++)
		{
			if(this.arCBoundary.get(i).CheckTouchCollision(tX, tY))
			{
				bTouched = true;
			}
		}
		
		if(bTouched)
		{
			bTouched = false;
			return	true;
		}
		else
			return	false;
	}	
	

	/**
	 * Unless addCollisionRectBoundary is called from outside, the rect list is empty and only the
	 * circle check can report a hit.
	 */
	public boolean	checkCollision(RectBoundary racb, CircleBoundary cirb)
	{
		
		// RB
		for(int i=0;i<this.arRBoundary.size();i++)
		{
			if(this.arRBoundary.get(i).CheckCollision(racb))
			{
				return	true;
			}
		}
		
		// CB
		for(int i=0;i<this.arCBoundary.size();i++)
		{
			if(this.arCBoundary.get(i).CheckCollision(cirb))
			{
				return	true;
			}
		}
		
		return	false;
	}
	
	/**
	 * Every own boundary is tested against every given boundary of the same kind, stopping at the
	 * first overlap.
	 */
	public boolean	checkCollisionArr(ArrayList<RectBoundary> arr1, ArrayList<CircleBoundary> arr2)
	{
		// RB
		for(int i=0;i<this.arRBoundary.size();i++)
		{
			for(int j=0;j<arr1.size();j++)
			{
				if(this.arRBoundary.get(i).CheckCollision(arr1.get(j)))
				{
					return	true;
				}
			}
		}
		
		// CB
		for(int i=0;i<this.arCBoundary.size();i++)
		{
			for(int j=0;j<arr2.size();j++)
			{
				if(this.arCBoundary.get(i).CheckCollision(arr2.get(j)))
				{
					return	true;
				}
			}
		}
		return	false;
	}
	
	public int[]	getRecycleBitmapArr()
	{
		return	new int[]{};
	}
	public void	recycleMembers()
	{
	}
	
	/* 게임 오브젝트가 업데이트되는 함수입니다. "onUpdate" */
	public void onUpdate(float delta)
	{
		// Only the two pass states move the bug here; in the die state movement happens in onDraw.
		switch(STATE)
		{
		// 벌레가 왼쪽 방향으로 이동할때
		case STATE_PASS_LEFT :
			
			// 왼쪽 끝에 다다랏을때는..
			if(this.posX <= maxLeft){
				// Turning back picks a speed in [15, 40) and a new row: 112..291 scaled units when
				// getUserAd() is 0, else 82..261.
				this.aniCnt = 0;
				STATE = TSO_BugGold.STATE_PASS_RIGHT;
				speedX=Global.O().getRnd().nextFloat()*25 +15;
				
				if(Global.O().getUserAd() == 0) {
					this.setY(Global.O().getRnd().nextInt(180)  + 112,
							true);
				}else {
					this.setY(Global.O().getRnd().nextInt(180)  + 82,
							true);
				}
				
				// -1 fails both the >= 0 and > 0 tests below, so vertical motion stops until
				// another hit sets speedY positive.
				speedY=-1;
			}
			// 왼쪽으로 진행될 떄에는 그냥 x,y값만 바뀜
			addX(-speedX, true);
			if(speedY>=0)addY(-(speedY*=1.3f), true);
			break;
			// 벌레가 오른쪽 방향으로 이동할때
		case STATE_PASS_RIGHT :

			if(this.posX >= maxRight){
				this.aniCnt = 0;
				STATE = TSO_BugGold.STATE_PASS_LEFT;
				speedX=Global.O().getRnd().nextFloat()*25 +15;
				
				if(Global.O().getUserAd() == 0) {
					this.setY(Global.O().getRnd().nextInt(180)  + 112,
							true);
				}else {
					this.setY(Global.O().getRnd().nextInt(180)  + 82,
							true);
				}
				speedY=-1;
			}
			
			addX(speedX, true);
			if(speedY>0)addY(-(speedY*=1.3f), true);
			break;
		}

	}
	
	public void setInit() {}
	
	/* 게임 오브젝트의 X값을 셋업합니다 */
	public void setX(float fPosition, boolean bRelative){
		// Relative input is scaled by dw. Rect boundaries follow the left edge and circles follow
		// the centre, matching how they were placed.
		if(bRelative)
			this.posX =	fPosition * Global.O().dw;
		else
			this.posX =	fPosition;
		
		// 오브젝트가 가지고 있는 충돌범위도 설정된 위치로 이동시킴
		for(int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setX(this.posX + this.fWidth / 2);
		}
	}
	
	/* 게임 오브젝트의 Y값을 셋업합니다 */
	public void setY(float fPosition, boolean bRelative){
		if(bRelative)
			this.posY =	fPosition * Global.O().dh;
		else
			this.posY =	fPosition;
		
		for(int i=0;i<this.arRBoundary.size();i++){
			this.arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0;i<this.arCBoundary.size();i++){
			this.arCBoundary.get(i).setY(this.posY + this.fHeight / 2);
		}		
	}
	
	/* 게임 오브젝트의 X값을 더해줍니다 */
	public void addX(float fAdding, boolean bRelative){
		if(bRelative)
			this.posX += fAdding * Global.O().dw;
		else
			this.posX += fAdding;
		
		for(int i=0;i<this.arRBoundary.size();i++){
			arRBoundary.get(i).setLeft(this.posX);
		}
		for(int i=0;i<this.arCBoundary.size();i++){
			arCBoundary.get(i).setX(this.posX + this.fWidth / 2);
		}		
	}
	
	/* 게임 오브젝트의 Y값을 더해줍니다 */
	public void addY(float fAdding, boolean bRelative){
		if(bRelative)
			this.posY += fAdding * Global.O().dh;
		else			
			this.posY += fAdding;
		
		for(int i=0;i<this.arRBoundary.size();i++){
			arRBoundary.get(i).setTop(this.posY);
		}
		for(int i=0;i<this.arCBoundary.size();i++){
			arCBoundary.get(i).setY(this.posY + this.fHeight / 2);
		}
	}
	
	/***** 게임오브젝트가 그려지는 함수입니다 "onDraw" *****/
	public void onDraw(Canvas canvas, float delta)
	{
		// The rect follows the current position each draw but keeps its size, including the
		// stretch added on death.
		drawRect.offsetTo(posX, posY);
		switch(STATE)
		{
		case STATE_PASS_LEFT :
			if(!bHit){
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int)aniCnt],true), null,
						drawRect, null);
				aniCnt += aniSpeed; 
				
				if((int)aniCnt >= moveImgNumber.length)
					aniCnt = 0.0f;
			}else{
				// Hit frames advance one per draw, so the 12 entries take 12 draws. When the
				// counter wraps to 0, the hit ends and a normal speed in [15, 40) returns.
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int)aniCnt],true), null,
						drawRect, null);
				aniCnt += 1.f; 
				if((int)aniCnt >= hitImgNumber.length)
					aniCnt = 0.0f;
				if(aniCnt == 0.0f){
					bHit=false;
					speedX=Global.O().getRnd().nextFloat()*25 +15;
				}
			}
			break;
		case STATE_PASS_RIGHT :
			
			if(!bHit){
				// scale(-1, 1) flips horizontally about the rect's centre x, so the same frames
				// face the other way for rightward travel.
				canvas.save();
				canvas.scale(-1, 1, drawRect.left+drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(moveImgNumber[(int)aniCnt],true), null,
						drawRect, null);
				canvas.restore();
				aniCnt += aniSpeed; 

				if((int)aniCnt >= moveImgNumber.length)
					aniCnt = 0.0f;					
			}else{
				canvas.save();
				canvas.scale(-1, 1, drawRect.left+drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(hitImgNumber[(int)aniCnt],true), null,
						drawRect, null);
				canvas.restore();
				aniCnt += 1.f; 
				if((int)aniCnt >= hitImgNumber.length)
					aniCnt = 0.0f;
				if(aniCnt == 0.0f){
					bHit=false;
					speedX=Global.O().getRnd().nextFloat()*25 +15;
				}
			}
			break;
		case STATE_DIE :
			// 바닥에 닿을 때까지 점점 빠르게 떨어짐
			if(posY < GlobalY(410) - fHeight  && !bCrashed)
			{
				fFallAcc	*= 1.1f;
				if( posY < fPosYMax_Ad)
				{
					posY = fPosYMax_Ad;
				}
				else
					posY += fFallAcc;
			}
			else
			{
				// 바닥에 닿은 뒤에는 튕기면서 사라짐
				if(!bCrashed)
				{
					// On landing, the bounce is set up to run from 30 scaled units above the
					// ground back down to it.
					bCrashed = true;
					curPosY = posY - GlobalY(30);
					aimPosY = GlobalY(30);
				}
				else if(bCrashed && !bFalled)
				{
					// Alpha drops by 10 each draw while the bounce runs. The bounce ends once
					// aniAcc, advanced by FrameSecN per draw, reaches 1.
					iAlpha -= 10;
					mPnt.setAlpha(iAlpha);
					posY = curPosY + aimPosY * bip.getInterpolation(aniAcc);
					if(aniAcc >= 1.0f){
						bFalled = true;
					}
					else
						aniAcc += Global.O().FrameSecN;
				}
			}
			
			if(BeforeSTATE == STATE_PASS_LEFT){
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int)aniCnt],true), null,
						drawRect, mPnt);
			}else{
				canvas.save();
				canvas.scale(-1, 1, drawRect.left+drawRect.width()/2, drawRect.top+drawRect.hashCode()/2);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(dieImgNumber[(int)aniCnt],true), null,
						drawRect, mPnt);
				canvas.restore();
			}
			// With one die frame, the counter goes 0, 0.3, 0.6, 0.9, 1.2 and wraps to exactly 0.0.
			// After the bounce, bDieFinish is therefore set within at most four more draws.
			aniCnt += 0.3f;
			if((int)aniCnt >= dieImgNumber.length)
				aniCnt = 0.0f;
			if(aniCnt == 0.0f  && bFalled)
				bDieFinish=true;
			break;
		}
	}
	
	/**
	 * Converts scaled units to pixels, as the constructor does for x.
	 */
	public float GlobalX(float fAdding)
	{
		return	fAdding * Global.O().dw;
	}
	
	public float	GlobalY(float fAdding)
	{
		return	fAdding * Global.O().dh;
	}
	
	/**
	 * Reads drawRect, which onDraw moves to the current position, so the value reflects the last
	 * draw and includes the death stretch.
	 */
	public float	getImageBottom()
	{
		return	this.drawRect.bottom;
	}
}
