/*
 * Draws and animates the top status panel: a background image with plant-total, medal, gold and
 * silver counters read from Global on every draw. In mode 1044410 it also draws three buff gauges,
 * each with an icon. setAction picks one of three animations, and onUpdate advances it each frame
 * by moving posY, which onDraw uses as the base for everything it draws. Slide-in and slide-out
 * share aniAcc1, aimPosY1 and the come/going flags, so a new slide restarts over the other, while
 * the bounce runs on its own aniAcc2. Collision boundaries follow posX and posY through setX,
 * setY, addX and addY.
 */
package spring.sweetgarden.game.unit.control;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

/**
 * Most interface members are no-ops or return fixed values; the constructor, onUpdate and onDraw
 * do the real work.
 */
public class TSO_StatusBar implements TSObjectInterface{
	private final static String TAG = "TSObject";
	float[] f;
	//COLLISION
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	//UPDATE & DRAW	
	private float posYin = 0.0f;
	/**
	 * Slide-out resting position at a negative y, above the top edge; with dh = 2 it is -90.
	 */
	private float posYout = GlobalY(-45.0f);
	private float posX = 0.0f;
	private float posY = 0.0f;
	private float posY_from = posY;
	private float posY_ori = 0.0f;
	/**
	 * Buff icon x positions in design units scaled by GlobalX. These field initializers read
	 * Global.O().dw and dh, so the scale factors must be set before the panel is constructed.
	 */
	private float posXfert = GlobalX(68.0f);
	private float posXsupp = GlobalX(110.0f);
	private float posXmusic = GlobalX(152.0f);
	private float posYdiff = GlobalY(4.0f);
	private float posYmusic = GlobalY(3.0f);
	private float posYfertAni = 0.0f;
	private float posYsuppAni = 0.0f;	
	private float posYmusiAni = 0.0f;
	private float posX_box_text = GlobalX(245.0f);
	private float posY_box_text = GlobalY(28.0f);
	private float posX_medal_text = GlobalX(380.0f);
	private float posY_medal_text = GlobalY(28.0f);
	private float posX_gold_text = GlobalX(510.0f);
	private float posY_gold_text = GlobalY(28.0f);
	private float posX_silver_text = GlobalX(647.0f);
	private float posY_silver_text = GlobalY(28.0f);
	
	
	/**
	 * Fill values are recomputed on each draw from the buff quantity; the heights hold the gauge
	 * bitmap height, set in the constructor.
	 */
	private float fFill_Gauge_Fertilizer = 0.0f;
	private float fHeight_Gauge_Fertilizer = 0.0f;
	private float fFill_Gauge_Supplement = 0.0f;
	private float fHeight_Gauge_Supplement = 0.0f;
	private float fFill_Gauge_Music = 0.0f;
	private float fHeight_Gauge_Music = 0.0f;
	
	/**
	 * Source rects crop the gauge bitmap from its top and destination rects anchor it to the panel
	 * bottom, so the gauge grows upward; both are mutated on every draw.
	 */
	private Rect srcRect_Gauge_Fertilizer;
	private RectF dstRect_Gauge_Fertilizer;
	
	private Rect srcRect_Gauge_Supplement;
	private RectF dstRect_Gauge_Supplement;
	
	private Rect srcRect_Gauge_Music;
	private RectF dstRect_Gauge_Music;
	
	private float fWidth = 0.0f;
	private float fHeight = 0.0f;
	private int iLayer = 0;
	
	private boolean bTouchable = false;
	private boolean bTouched = false;
	private boolean bComeDoing = false;
	private boolean bGoneDoing = false;
	private boolean bStartAnim = false;
	private int ACTION = 0;
	private float aimPosY1 = 0.0f;		
	private float aimPosY2 = 0.0f;
	private float aniAcc1 = 0.0f;
	private float aniAcc2 = 0.0f;	
	private boolean bImageSwitch = false;
	
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	private BounceInterpolator bip = new BounceInterpolator();
	
	private int iImage = R.drawable.statusbar_panel;
	
	private int iImageFert = R.drawable.buff_fertilizer;
	private int iImageSupp = R.drawable.buff_supplement;
	private int iImageMusic = R.drawable.buff_music;
	
	private float fIconWidth = 0.0f;
	private float fIconHeight = 0.0f;
	
	/**
	 * Jitter counters start at 10000, past the 120-draw limit, so no icon jitters until a quantity
	 * changes.
	 */
	private int iFertAniCnt = 10000;
	private int iSuppAniCnt = 10000;
	private int iMusiAniCnt = 10000;
	
	private boolean bShineFert = false;
	private boolean bShineSupp = false;
	private boolean bShineMusic = false;
	private boolean bShineSuppMax = false;
	private boolean bShineFertMax = false;
	private boolean bShineMusicMax = false;
	
	/**
	 * Last seen buff quantities; a difference from Global's value triggers the jitter, and for
	 * music the glow as well.
	 */
	private int iFertlizerQnt = 0;
	private int iSupplementQnt = 0;
	private int iMusicQnt = 0;
	
	private int iImageLight = R.drawable.shop_background_medal_light_1;
	private float fImageLightWidth = 0.0f;
	private float fImageLightHeight = 0.0f;
	
	/**
	 * The alpha value and paint are shared by all three buff glows.
	 */
	private Paint pntAlpha = new Paint();
	private int iAlpha = 0;
	
	public TSO_StatusBar(){		
		fHeight_Gauge_Fertilizer = BitmapManagerOld.O().getBitmapHeight(R.drawable.statusbar_panel_gauge_1);
		fHeight_Gauge_Supplement = BitmapManagerOld.O().getBitmapHeight(R.drawable.statusbar_panel_gauge_1);
		fHeight_Gauge_Music = BitmapManagerOld.O().getBitmapHeight(R.drawable.statusbar_panel_gauge_1);
		srcRect_Gauge_Fertilizer = new Rect(0, 0, (int)BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), (int)fHeight_Gauge_Fertilizer);
		// Only left and right of these destination rects persist, because top and bottom are
		// replaced on every draw. All three reuse the fertilizer height and the size of the first
		// gauge bitmap.
		dstRect_Gauge_Fertilizer = new RectF(GlobalX(62.0f), GlobalY(6.0f), GlobalX(62.0f) + BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), GlobalY(6.0f) + fHeight_Gauge_Fertilizer);
		srcRect_Gauge_Supplement = new Rect(0, 0, (int)BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), (int)fHeight_Gauge_Fertilizer);
		dstRect_Gauge_Supplement = new RectF(GlobalX(105.0f), GlobalY(6.0f), GlobalX(105.0f) + BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), GlobalY(6.0f) + fHeight_Gauge_Fertilizer);
		srcRect_Gauge_Music = new Rect(0, 0, (int)BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), (int)fHeight_Gauge_Fertilizer);
		dstRect_Gauge_Music = new RectF(GlobalX(147.0f), GlobalY(6.0f), GlobalX(147.0f) + BitmapManagerOld.O().getBitmapWidth(R.drawable.statusbar_panel_gauge_1), GlobalY(6.0f) + fHeight_Gauge_Fertilizer);
		// Half sizes centre the glow over an icon: icon x + half icon width - half light width.
		// The fertilizer icon's half size serves all three icons.
		fImageLightWidth = (BitmapManagerOld.O().getBitmapWidth(iImageLight))/2;
		fImageLightHeight = (BitmapManagerOld.O().getBitmapHeight(iImageLight))/2;
		fIconWidth = (BitmapManagerOld.O().getBitmapWidth(iImageFert))/2;
		fIconHeight = (BitmapManagerOld.O().getBitmapHeight(iImageFert))/2;
		
		pntAlpha.setAlpha(iAlpha);
		
		// Caching the current quantities here means the first draw sees no change, so nothing
		// jitters at start.
		if(Global.O().MODE == 1044410){
			iFertlizerQnt = Global.O().getPlantFertilizer();
			iSupplementQnt = Global.O().getPlantSupplement();
			iMusicQnt = Global.O().getPlantMusic();
		}
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);	
		
		posX = GlobalX(60.0f);
		posYin = GlobalY(4.0f);
		posY = posYin;
		// The bounce starts GlobalY(20) above the resting y, and aimPosY2 = GlobalY(20) brings it
		// back down; with dh = 1 it runs from -16 to 4.
		posY_from = posY - GlobalY(20.0f);
		posY_ori = posY;
		aimPosY2 = posY_ori - posY_from;		
		
		// A single collision rect covers the panel at its resting spot; the setY call below moves
		// its top.
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0.0f, 0.0f);
		
		setLayer(10);
		// Parks the panel and its boundary far above the screen until a slide runs; bImageSwitch
		// is still false, so nothing is drawn either.
		setY(-1000.0f, false); 		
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

	public void addCollisionRectBoundary(float l, float t, float r, float b,
			float offsetX, float offsetY) {
		// Each call appends another boundary; every boundary is checked in the collision methods.
		RectBoundary rb = new RectBoundary(l, t, r, b, offsetX, offsetY);
		arRBoundary.add(rb);
	}

	public void addCollisionCircleBoundary(float x, float y, float a, float b,
			float radious) {
		CircleBoundary cb = new CircleBoundary(x, y, a, b, radious);
		arCBoundary.add(cb);
	}

	@Override
	public void setAction(int setAction) {
		// Only the three handled codes are stored; any other value leaves ACTION unchanged. 921050
		// also raises bStartAnim so onUpdate resets aniAcc2 once.
		switch(setAction){
		case 921010:
			ACTION = 921010;
			break;
			
		case 921030:
			ACTION = 921030;			
			break;
			
		case 921050:
			ACTION = 921050;
			bStartAnim = true;
			break;
		}
	}

	public void setLayer(int iLayer) {
		this.iLayer = iLayer;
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
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return arCBoundary;
	}

	@Override
	public int getLayer() {
		return iLayer;
	}

	@Override
	public boolean checkTouchCollision(float TX, float TY, int ActionType) {
		// A hit on any boundary reports a touch, and ActionType is not used. bTouched is cleared
		// before returning, so the next call starts fresh.
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			if(arRBoundary.get(i).CheckTouchCollision(TX, TY)) bTouched = true;
		}
		
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			if(arCBoundary.get(i).CheckTouchCollision(TX, TY)) bTouched = true;
		}
		if(bTouched){			
			TSLog.v(TAG, this, this.getClass().toString() +" TOUCHED !!");				
			bTouched = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb) {
		// Own rects are tested against rb and own circles against cb, never across kinds; the
		// first hit returns true.
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			if(arRBoundary.get(i).CheckCollision(rb)) return true;
		}

		for(int i = 0 ; i < arCBoundary.size() ; i++){
			if(arCBoundary.get(i).CheckCollision(cb)) return true;
		}
		return false;
	}

	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb,
			ArrayList<CircleBoundary> cb) {
		// Tests every pair within each kind; rects are never checked against circles, and empty
		// lists give false.
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			for(int j = 0 ; j < rb.size() ; j++) if(arRBoundary.get(i).CheckCollision(rb.get(j))) return true;
		}
		
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			for(int j = 0 ; j < cb.size() ; j++) if(arCBoundary.get(i).CheckCollision(cb.get(j))) return true;
		}
		return false;
	}
	
	@Override
	public void onUpdate(float frameSecond) {
		// ACTION 0, or any unhandled value, does nothing and leaves posY where it is.
		switch(ACTION){		
		case 921030:
			// slide out from posYin to posYout
			if(aimPosY1 == 0.0f | bComeDoing){
				bComeDoing = false;
				bGoneDoing = true;
				bImageSwitch = true;
				aniAcc1 = 0.0f;
				aimPosY1 = posYout - posYin;
				// Moves the collision rect to y 1000, out of reach of touches; posY itself is
				// overwritten on the next line.
				setY(1000.0f, false);
			}
			posY = posYin + aimPosY1 * (dip.getInterpolation(aniAcc1));
			// aniAcc1 grows by FrameSecN per update. Once it reaches 1, drawing stops and the rect
			// stays at 1000.
			if(aniAcc1 >= 1.0f) {
				bGoneDoing = false;
				bImageSwitch = false;
				aimPosY1 = 0.0f;
				aniAcc1 = 0.0f;
				ACTION = 0;
				setY(1000.0f, false);
			} else {
				aniAcc1 += Global.O().FrameSecN;
			}			
			break;
			
		case 921010:
			// slide in from posYout to posYin
			if(aimPosY1 == 0.0f | bGoneDoing){
				bComeDoing = true;
				bGoneDoing = false;
				bImageSwitch = true;
				aniAcc1 = 0.0f;
				aimPosY1 = posYin - posYout;
				setY(posYout, false);
			}
			posY = posYout + aimPosY1 * (dip.getInterpolation(aniAcc1));
			// On completion the rect returns to posYin so touches hit the panel again, and
			// bImageSwitch stays true so the panel keeps drawing.
			if(aniAcc1 >= 1.0f) {
				bComeDoing = false;
				bImageSwitch = true;
				aimPosY1 = 0.0f;
				aniAcc1 = 0.0f;
				ACTION = 0;
				setY(posYin, false);
			} else {
				aniAcc1 += Global.O().FrameSecN;
			}			
			break;
		
		case 921050:
			// bStartAnim makes sure aniAcc2 is reset only on the first update after setAction.
			if(bStartAnim){
				aniAcc2 = 0.0f;
				bStartAnim = false;
			}
			posY = posY_from + aimPosY2 * (bip.getInterpolation(aniAcc2));
			if(aniAcc2 >= 1.0f) {
				aniAcc2 = 0.0f;
				posY = posY_ori;
			}
			// The extra 0.1 ends the bounce in about ten updates when FrameSecN is 0, and sooner
			// with larger frame times. posY is assigned directly here, so the boundaries are not
			// moved.
			aniAcc2 += Global.O().FrameSecN + 0.1f;
			if(aniAcc2 >= 1.0f){
				aniAcc2 = 1.0f;
				ACTION = 0;
				if(posY != posY_ori) posY = posY_ori;
			}
			break;
		}	
	}

	@Override
	public void onDraw(Canvas canvas, float frameSecond) {
		// Nothing is drawn until a slide sets bImageSwitch, and nothing after a slide-out ends.
		// Text y values are offsets from posY, so the counters move with the panel.
		if(bImageSwitch){
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			canvas.drawText(Global.O().getTotalPlant(), posX_box_text, posY + posY_box_text, Global.O().pntTextStatusbar); 
			canvas.drawText(Integer.toString(Global.O().iMedal), posX_medal_text, posY + posY_medal_text, Global.O().pntTextStatusbar);
			canvas.drawText(Integer.toString(Global.O().getUserGold(false)), posX_gold_text, posY + posY_gold_text, Global.O().pntTextStatusbar);
			canvas.drawText(Integer.toString(Global.O().getUserSilver(false)), posX_silver_text, posY + posY_silver_text, Global.O().pntTextStatusbar);

			// Buffs are drawn only in this mode, matching the constructor's quantity caching.
			if(Global.O().MODE == 1044410){
				drawFertilizerBuff(canvas);
				drawSupplementBuff(canvas);
				drawMusicBuff(canvas);
			}
		}
	}

	private void drawFertilizerBuff(Canvas canvas) {
		// A quantity of 0 or less hides the gauge, the icon and the glow entirely.
		if(Global.O().getPlantFertilizer() > 0){
			// A quantity of 10000 is a full gauge. With a 40 px gauge, 2500 gives fill 10, dst top
			// = bottom - 10 and src top = 30, so the lowest 10 rows of the bitmap are drawn at the
			// bottom.
			fFill_Gauge_Fertilizer = fHeight_Gauge_Fertilizer * ((float)Global.O().getPlantFertilizer() / 10000.0f);
			// The bottom tracks posY, so the gauge moves with sliding and bouncing.
			dstRect_Gauge_Fertilizer.bottom = posY + GlobalY(2.0f) + fHeight_Gauge_Fertilizer;
			dstRect_Gauge_Fertilizer.top = (int)(dstRect_Gauge_Fertilizer.bottom - fFill_Gauge_Fertilizer);
			srcRect_Gauge_Fertilizer.top = (int)(fHeight_Gauge_Fertilizer - fFill_Gauge_Fertilizer);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.statusbar_panel_gauge_1, true), srcRect_Gauge_Fertilizer, dstRect_Gauge_Fertilizer, null);
			
			// A changed quantity restarts the 120-draw jitter.
			if(iFertlizerQnt != Global.O().getPlantFertilizer()){
				iFertlizerQnt = Global.O().getPlantFertilizer();
				iFertAniCnt = 0;
			}
			// Each draw toggles the icon between GlobalY(-2) and 0, so it shakes for 120 draws;
			// the count is per draw, not per second.
			if(iFertAniCnt < 120){
				iFertAniCnt++;
				if(posYfertAni == 0.0f) posYfertAni = GlobalY(-2.0f);
				else posYfertAni = 0.0f;				
			}
			
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageFert, true), posXfert, posY + posYdiff + posYfertAni, null);
			if(bShineFert){
				// The glow raises alpha by 40 per draw, clamps it at 255, then fades it by 10 per
				// draw until it reaches 0 and stops.
				if(!bShineFertMax) iAlpha += 40;
				else iAlpha -= 10;
				if(iAlpha > 255) {
					iAlpha = 255;
					bShineFertMax = true;
				} else if(iAlpha <= 0) {
					iAlpha = 0;
					bShineFert = false;
				}
				pntAlpha.setAlpha(iAlpha);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageLight, true), posXfert + fIconWidth - fImageLightWidth, posY + posYdiff + posYfertAni + fIconHeight - fImageLightHeight, pntAlpha);
			}
		}
	}

	/**
	 * Same gauge, jitter and glow steps as the fertilizer buff, using the second gauge bitmap and
	 * the supplement quantity.
	 */
	private void drawSupplementBuff(Canvas canvas) {
		if(Global.O().getPlantSupplement() > 0){
			fFill_Gauge_Supplement = fHeight_Gauge_Supplement * ((float)Global.O().getPlantSupplement() / 10000.0f);
			dstRect_Gauge_Supplement.bottom = posY + GlobalY(2.0f) + fHeight_Gauge_Supplement;
			dstRect_Gauge_Supplement.top = (int)(dstRect_Gauge_Supplement.bottom - fFill_Gauge_Supplement);
			srcRect_Gauge_Supplement.top = (int)(fHeight_Gauge_Supplement - fFill_Gauge_Supplement);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.statusbar_panel_gauge_2, true), srcRect_Gauge_Supplement, dstRect_Gauge_Supplement, null);
			
			if(iSupplementQnt != Global.O().getPlantSupplement()){
				iSupplementQnt = Global.O().getPlantSupplement();
				iSuppAniCnt = 0;
			}
			if(iSuppAniCnt < 120){
				iSuppAniCnt++;
				if(posYsuppAni == 0.0f) posYsuppAni = GlobalY(-2.0f);
				else posYsuppAni = 0.0f;				
			}
			
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageSupp, true), posXsupp, posY + posYdiff + posYsuppAni, null);
			
			if(bShineSupp){
				if(!bShineSuppMax) iAlpha += 40;
				else iAlpha -= 10;
				if(iAlpha > 255) {
					iAlpha = 255;
					bShineSuppMax = true;
				} else if(iAlpha <= 0) {
					iAlpha = 0;
					bShineSupp = false;
				}
				pntAlpha.setAlpha(iAlpha);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageLight, true), posXsupp + fIconWidth - fImageLightWidth, posY + posYdiff + posYsuppAni + fIconHeight - fImageLightHeight, pntAlpha);
			}
		}
	}

	/**
	 * Same as the fertilizer buff, but it draws the third gauge bitmap, places its icon at
	 * posYmusic, and a quantity change also starts the glow.
	 */
	private void drawMusicBuff(Canvas canvas) {
		if(Global.O().getPlantMusic() > 0){
			fFill_Gauge_Music = fHeight_Gauge_Music * ((float)Global.O().getPlantMusic() / 10000.0f);
			dstRect_Gauge_Music.bottom = posY + GlobalY(2.0f) + fHeight_Gauge_Music;
			dstRect_Gauge_Music.top = (int)(dstRect_Gauge_Music.bottom - fFill_Gauge_Music);
			srcRect_Gauge_Music.top = (int)(fHeight_Gauge_Music - fFill_Gauge_Music);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.statusbar_panel_gauge_3, true), srcRect_Gauge_Music, dstRect_Gauge_Music, null);

			if(iMusicQnt != Global.O().getPlantMusic()){
				iMusicQnt = Global.O().getPlantMusic();
				iMusiAniCnt = 0;
				// Resetting the max flag lets the glow rise again. From alpha 0 it goes 40, 80 ...
				// 240, then 280 clamps to 255 on the seventh draw, and 26 draws of -10 bring it to
				// 0.
				bShineMusicMax = false;
				bShineMusic = true;
			}
			if(iMusiAniCnt < 120){
				iMusiAniCnt++;
				if(posYmusiAni == 0.0f) posYmusiAni = GlobalY(-2.0f);
				else posYmusiAni = 0.0f;				
			}

			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageMusic, true), posXmusic, posY + posYmusic + posYmusiAni, null);
			if(bShineMusic){
				if(!bShineMusicMax) iAlpha += 40;
				else iAlpha -= 10;
				if(iAlpha > 255) {
					iAlpha = 255;
					bShineMusicMax = true;
				} else if(iAlpha <= 0) {
					iAlpha = 0;
					bShineMusic = false;
				}
				pntAlpha.setAlpha(iAlpha);
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageLight, true), posXmusic + fIconWidth - fImageLightWidth, posY + posYmusic + posYmusiAni + fIconHeight - fImageLightHeight, pntAlpha);
			}
		}
	}

	@Override
	public void setX(float x, boolean bMul) {
		if(bMul){
			// With bMul true, x is in design units and scaled by dw; otherwise it is in pixels.
			// The rect's left edge and the circles' centres follow posX.
			posX = x * Global.O().dw;
		} else {
			posX = x;
		}
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}

	@Override
	public void setY(float y, boolean bMul) {
		// Same scaling as setX, using dh; the rect's top edge and the circles' centres follow
		// posY.
		if(bMul){
			posY = y * Global.O().dh;
		} else {
			posY = y;
		}
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}

	@Override
	public void addX(float x, boolean bMul) {
		// Offsets posX with the same scaling as setX, then resyncs the boundaries to the new
		// position.
		if(bMul){
			posX += x * Global.O().dw;
		} else {
			posX += x;
		}
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			arRBoundary.get(i).setLeft(posX);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			arCBoundary.get(i).setX(posX + fWidth/2);
		}
	}

	@Override
	public void addY(float y, boolean bMul) {
		// Offsets posY with the same scaling as setY, then resyncs the boundaries.
		if(bMul){
			posY += y * Global.O().dh;
		} else {
			posY += y;
		}
		for(int i = 0 ; i < arRBoundary.size() ; i++){
			arRBoundary.get(i).setTop(posY);
		}
		for(int i = 0 ; i < arCBoundary.size() ; i++){
			arCBoundary.get(i).setY(posY + fHeight/2);
		}
	}

	@Override
	public float GlobalX(float x) {
		// Converts design units to screen pixels, e.g. 68 with dw 1.5 gives 102.
		return x * Global.O().dw;
	}

	@Override
	public float GlobalY(float y) {
		return y * Global.O().dh;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// Returns an empty array, so the caller has no bitmaps to recycle.
		return new int[0];
	}

	@Override
	public void recycleMembers() {
	}

	@Override
	public boolean getDie() {
		// Always false; the panel never dies or takes damage.
		return false;
	}

	@Override
	public boolean addDamage(float damage) {
		return false;
	}

	@Override
	public int getID1() {
		// Returns a constant that is the same for every instance.
		return 1038910;
	}

	@Override
	public int getID2() {
		return 1789000;
	}

	@Override
	public float[] getInformation() {
		// Returns null, so callers must check the result before using it.
		return null;
	}

	@Override
	public float getImageBottom() {
		return 0;
	}

	@Override
	public float getDamage() {
		return 0;
	}

}
