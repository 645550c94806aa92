/*
 * Draws one selectable background box in a horizontally scrolling shop strip, with a stack of
 * animated medals for its saved level and a lock overlay when that level is zero or less. Each
 * update places the box by adding the shared shop and background scroll offsets held in Global to
 * its own slot position, flags itself as the box nearest the center, and once a touch is released
 * moves the shared background offset 20 units per update until this box reaches the center.
 * Drawing clips the box at the shop's left edge and advances the shine and medal animations once
 * per draw call, not by dt. A touch stores this box's item id in Global, and setInit must be
 * called for a level change to start the shine effect.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ShopBG_Box implements TSObjectInterface{
	private static final String TAG = "TSObject";
	/**
	 * Hit areas; onUpdate rewrites each rectangle's left edge every frame from the scroll offsets.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private float posXcenter;
	/**
	 * Medal y positions from bottom (index 0) to top (index 4); medal i of medalNum is drawn at
	 * slot i, so medals stack upward.
	 */
	private float posYmedal[] = new float[5];
	private float fWidth=0, fHeight=0, fWidthMedal=0, fHeightMedal=0, fWidthShiningFront=0, fHeightShiningFront=0, fWidthShiningReal=0, fHeightShiningReal=0;
	
	private int iLayer=0;
	private int tabId=0;
	private int itemId=0;
	private boolean bTouchable=false;
	private boolean bTouched=false;
	private boolean bImageSwitch=false;
	private boolean bMedalShining=false;
	private boolean bShiningMax=false;
	
	/**
	 * Command code set through setAction and consumed by onUpdate, which resets it to 0 after
	 * acting.
	 */
	private int ACTION=0;
	
	private int iOrder=0;
	
	private int medalNum=0;
	/**
	 * fMedalAniDelay counts draws before a medal flip run; fMedalAni is the fractional frame index
	 * into iImageMedal.
	 */
	private float fMedalAniDelay=0, fMedalAni=0;
	/**
	 * Rotation in degrees and scale of the rear shine, reset to 0 and 1 when the effect ends.
	 */
	private float fShineDegree = 0, fShineScale = 1;
	
	private int iImage, iImgaeLock = R.drawable.shop_item_background_lock, iImageShiningFront=R.drawable.shop_background_medal_light_1, iImageShiningReal=R.drawable.shop_background_medal_light_2;
	private int iImageMedal[] = { R.drawable.shop_background_medal_1,	R.drawable.shop_background_medal_2,	R.drawable.shop_background_medal_3,	
								  R.drawable.shop_background_medal_4,	R.drawable.shop_background_medal_5,	R.drawable.shop_background_medal_6 };
	private Paint pntAlpha = new Paint();
	private int iAlpha=0;
	
	private float posX, posY, posXlock, posYlock;
	/**
	 * Bounds of the window used in onUpdate to decide whether this box is the one nearest the
	 * center.
	 */
	private float posXcenterRightMax;
	private float posXcenterLeftMax;
	/**
	 * Only srcRect.left changes after construction, so the source width is the visible part of the
	 * bitmap.
	 */
	private Rect srcRect;
	private RectF dstRect;
	private RectF dstRectLock;
	
	private float posXmedal;
	
	/**
	 * iOrder is the slot index in the strip and also the key for the saved level; id1 becomes the
	 * tab id and id2 the item id published on touch.
	 */
	public TSO_ShopBG_Box(int iOrder, int id1, int id2, int image) {
		pntAlpha.setAlpha(0);
		
		this.iOrder = iOrder;
		tabId = id1;
		itemId = id2;
		
		this.iImage = image;
		
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		fWidthMedal = BitmapManagerOld.O().getBitmapWidth(iImageMedal[0]);
		fHeightMedal = BitmapManagerOld.O().getBitmapHeight(iImageMedal[0]);
		fWidthShiningFront = BitmapManagerOld.O().getBitmapWidth(iImageShiningFront);
		fHeightShiningFront = BitmapManagerOld.O().getBitmapHeight(iImageShiningFront);
		fWidthShiningReal = BitmapManagerOld.O().getBitmapWidth(iImageShiningReal);
		fHeightShiningReal = BitmapManagerOld.O().getBitmapHeight(iImageShiningReal);
		
		// Boxes sit one box width plus GlobalX(64) apart, shifted left by the same spacing per
		// selected index. parseInt throws if the stored selection is not an integer string.
		posX = ((GlobalX(332f) + iOrder * (fWidth+GlobalX(64f))) - Integer.parseInt(DataManager.O().loadUserBGSelected())*(fWidth+GlobalX(64f)));
		posY = GlobalY(80f);
		posXlock = GlobalX(14f);
		posYlock = GlobalY(57f);
		
		setBoxPosXCenter();
		
		// With posXcenter = C, the box counts as nearest while its left edge lies between C -
		// GlobalX(33) and C + fWidth/2 + GlobalX(33).
		posXcenterRightMax = posXcenter + fWidth/2f - GlobalX(33f);
		posXcenterLeftMax = posXcenter + fWidth/2f + GlobalX(33f);
		
		bImageSwitch = true;
		srcRect = new Rect(0, 0, (int) fWidth, (int) fHeight);
		dstRect = new RectF(posX, posY, posX+fWidth, posY+fHeight);
		dstRectLock = new RectF(0, 0, 0, 0);
		// The rectangle starts at the box's own coordinates; onUpdate moves its left edge to the
		// scrolled position.
		addCollisionRectBoundary(posX, posY, posX+fWidth, posY+fHeight, 0, 0);
		
		// The level read here is the baseline that setInit compares against to detect a change.
		medalNum = DataManager.O().loadUserBG_Level(iOrder);
		posXmedal = GlobalX(56f);
		posYmedal[0] = posY+GlobalY(186f);
		posYmedal[1] = posY+GlobalY(156f);
		posYmedal[2] = posY+GlobalY(124f);
		posYmedal[3] = posY+GlobalY(94f);
		posYmedal[4] = posY+GlobalY(63f);
		
		setLayer(5);
		bTouchable = true;
	}
	
	public void addCollisionRectBoundary(float l, float t, float r, float b, float offsetX, float offsetY){
		RectBoundary rb = new RectBoundary(l, t, r, b, offsetX, offsetY);
		arRBoundary.add(rb);
	}
	
	public void addCollisionCircleBoundary(float x, float y, float w, float h, float r){
		CircleBoundary cb = new CircleBoundary(x, y, w, h, r);
		arCBoundary.add(cb);
	}
	
	@Override
	public boolean getTouchable() { return bTouchable; }
	@Override
	public boolean getDie() { return false; }
	@Override
	public float getDamage() { return 0f; }
	@Override
	public boolean addDamage(float damage) { return false; }
	
	@Override
	public void setAction( int _action ) { ACTION=_action; }
	@Override
	public int getAction() { return 0; }
	public void setLayer( int _layer ) { iLayer=_layer; }
	@Override
	public int getLayer() { return iLayer; }
	@Override
	public void setInit() {
		// Reads the saved level again; a different value starts the shine animation and replaces
		// medalNum.
		if(medalNum != DataManager.O().loadUserBG_Level(iOrder)){
			bMedalShining = true;
			medalNum = DataManager.O().loadUserBG_Level(iOrder);
		}
	}
	
	@Override
	public int getID1() { return tabId; }
	@Override
	public int getID2() { return 0; }
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; }
	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	
	@Override
	public float[] getInformation() { return null; }
	
	@Override
	public boolean checkTouchCollision(float x, float y, int pointerIndex) {
		for (int i = 0; i < arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckTouchCollision(x, y)){
				bTouched = true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckTouchCollision(x, y)){
				bTouched = true;
			}
		}
		
		if(bTouched){
			bTouched = false;
			Global.O().setShopItemID(itemId);
			
			return true;
		}
		return false;
	}
	@Override
	public boolean checkCollision(RectBoundary b, CircleBoundary cb){
		for (int i = 0; i < arRBoundary.size(); i++) {
			if(arRBoundary.get(i).CheckCollision(b)){
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if(arCBoundary.get(i).CheckCollision(cb)){
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> Rb, ArrayList<CircleBoundary> Cb){
		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < Rb.size(); j++) {
				if(arRBoundary.get(i).CheckCollision(Rb.get(j))){
					return true;
				}
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < Cb.size(); j++) {
				if(arCBoundary.get(i).CheckCollision(Cb.get(j))){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onUpdate(float dt) {
		// 921010 shows the box and 921030 hides it; onDraw returns early while hidden.
		if(ACTION==921010){
			bImageSwitch=true;
			ACTION=0;
		}else if(ACTION==921030){
			bImageSwitch=false;
			
			ACTION=0;
		}
		
		// Screen left is slot position plus the shop offset plus the shared background scroll.
		dstRect.left	= posX + Global.O().getShopX() + Global.O().getShopXbackground();
		dstRect.right	= dstRect.left + fWidth;
		srcRect.left	= 0;
		
		// When several boxes meet the window in one frame, the last one updated ends up stored as
		// nearest.
		if(getExactBoxPosX() + fWidth >= posXcenterRightMax && getExactBoxPosX() <= posXcenterLeftMax){
			Global.O().setBoxNearestFrame(iOrder);
		}
		
		// after the touch is released, slide the nearest box toward the center
		if(Global.O().getBoxNearestFrame() == iOrder){
			if(Global.O().getSeedTouchUp())
			{
				// Each update steps the shared offset by 20 units. Crossing the center stores
				// posXcenter - posX as the background origin, marks the strip centered and clears
				// the touch-up flag, which stops later steps.
				if(getExactBoxPosX() > posXcenter)
				{
					Global.O().addShopXbackground(-20f);
					
					if(getExactBoxPosX() < posXcenter){
						Global.O().setShopXbackgroundOrigin(posXcenter - posX);
						Global.O().setBoxIsCenter(true);
						Global.O().setSeedTouchUp(false);
					}
				}
				else if(getExactBoxPosX() < posXcenter)
				{
					Global.O().addShopXbackground(20f);
					
					if(getExactBoxPosX() > posXcenter){
						Global.O().setShopXbackgroundOrigin(posXcenter - posX);
						Global.O().setBoxIsCenter(true);
						Global.O().setSeedTouchUp(false);
					}
				}
				else
				{
					// Already exactly centered, so only the centered flag needs setting.
					if(!Global.O().getBoxIsCenter()){ Global.O().setBoxIsCenter(true); }
				}
			}
		}
		
		// Clips at the shop's left edge. Example: shopX 100, unclipped left 70, fWidth 200 gives
		// dst 100 to 270, width 170, and srcRect.left 30, so only the right 170 pixels of the
		// bitmap are drawn.
		if(dstRect.left <= Global.O().getShopX()){
			dstRect.left	= Global.O().getShopX();
			dstRect.right	= posX + Global.O().getShopX() + Global.O().getShopXbackground() + fWidth;
			srcRect.left	= (int) (fWidth - dstRect.width());
		}else if(dstRect.right - fWidth > Global.O().getShopX()){
			dstRect.left	= posX + Global.O().getShopX() + Global.O().getShopXbackground();
			dstRect.right	= dstRect.left + fWidth;
			srcRect.left	= 0;
		}
		
		// Keeps touch hit-testing aligned with the drawn position, ignoring clipping.
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX + Global.O().getShopX() + Global.O().getShopXbackground());
		}
	}
	
	private float getExactBoxPosX(){
		return posX + Global.O().getShopXbackground();
	}

	private void setBoxPosXCenter(){
		// Left x at which the box would sit centered on the point GlobalX(23) + GlobalX(461).
		posXcenter	= (GlobalX(23f) + GlobalX(461f)) - fWidth/2f;
		TSLog.v(TAG, this, "posXcenter : " + posXcenter);
	}
	
	@Override
	public void onDraw(Canvas c, float dt) {
		if(!bImageSwitch) return;

		c.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), srcRect, dstRect, null);
		
		// medalNum also indexes posYmedal, which has five slots.
		for(int i=0; i<medalNum; i++){
			if(bMedalShining){
				c.save();
				// Rotation and scale are applied about the medal's center, then undone by restore
				// so later draws are unaffected.
				c.rotate(fShineDegree, dstRect.right-posXmedal + fWidthMedal/2f, posYmedal[i] + fHeightMedal/2f);
				c.scale(fShineScale, fShineScale, dstRect.right-posXmedal + fWidthMedal/2f, posYmedal[i] + fHeightMedal/2f);
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageShiningReal, true), dstRect.right-posXmedal + fWidthMedal/2f - fWidthShiningReal/2f, posYmedal[i] + fHeightMedal/2f - fHeightShiningReal/2f, null);
				c.restore();
			}
			
			// Medals sit near the box's right edge and are skipped once fewer than 5 source pixels
			// of the box remain visible.
			if(srcRect.width() >= 5)
			c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageMedal[(int) fMedalAni], true), dstRect.right-posXmedal, posYmedal[i], null);
			
			// The front light fades in only after the rear shine has shrunk below scale 0.6.
			if(bMedalShining && fShineScale < 0.6){
				c.drawBitmap(BitmapManagerOld.O().getBitmap(iImageShiningFront, true), dstRect.right-posXmedal + fWidthMedal/2f - fWidthShiningFront/2f, posYmedal[i] + fHeightMedal/2f - fHeightShiningFront/2f, pntAlpha);
			}
		}
		
		// The lock overlay reuses srcRect, so it is clipped the same way as the box.
		if(medalNum <= 0){
			dstRectLock.set(dstRect);
			dstRectLock.offset(posXlock, posYlock);
			c.drawBitmap(BitmapManagerOld.O().getBitmap(iImgaeLock, true), srcRect, dstRectLock, null);
		}
		
		// Per draw: +7 degrees and -0.018 scale. Scale first drops below 0.6 on draw 23 (0.586).
		// Alpha then rises by 40 until it passes 255 on draw 29 (280, clamped to 255) and falls by
		// 10 afterwards.
		if(bMedalShining){
			fShineDegree += 7f;
			fShineScale -= 0.018f;
			if(fShineScale < 0.6){
				if(!bShiningMax) iAlpha += 40;
				else iAlpha -= 10;
				if(iAlpha > 255) { iAlpha = 255; bShiningMax=true; }
				pntAlpha.setAlpha(iAlpha);
			}
			if(fShineScale < 0) fShineScale = 0;
			// 7 × 55 = 385 is the first value at or above 380, so the effect lasts 55 draws before
			// everything resets.
			if(fShineDegree >= 380){
				fShineDegree = 0;
				fShineScale = 1;
				bMedalShining = false;
				bShiningMax=false;
				iAlpha=0;
			}
		}
		
		// The delay reaches 45 on draw 45. The index then rises 0.5 per draw, showing each of the
		// six medal frames for two draws, and hits 6 on draw 56, which resets both counters to
		// begin a new 56-draw cycle.
		if((fMedalAniDelay+=1f) >= 45f){
			if((int) (fMedalAni += 0.5f) >= iImageMedal.length){
				fMedalAni=0;
				fMedalAniDelay=0;
			}
		}
	}
	
	@Override
	public void setX(float value, boolean global) {
		// global multiplies the value by the screen width factor dw; otherwise it is used as raw
		// pixels.
		if(global){ posX = value*Global.O().dw; }
		else{ posX = value; }
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			// Circles are centered horizontally on the box; the next onUpdate overwrites the
			// rectangle left edges with scrolled positions.
			arCBoundary.get(i).setX(posX+fWidth/2f);
		}
	}
	@Override
	public void setY(float value, boolean global) {
		if(global){ posY = value*Global.O().dh; }
		else{ posY = value; }
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY+fHeight/2f);
		}
	}

	@Override
	public void addX(float value, boolean global) {
		if(global){ posX += value*Global.O().dw; }
		else{ posX += value; }
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX+fWidth/2f);
		}
	}
	@Override
	public void addY(float value, boolean global) {
		if(global){ posY += value*Global.O().dh; }
		else{ posY += value; }
		
		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY+fHeight/2f);
		}
	}
	
	@Override
	public float GlobalX(float num){ return num * Global.O().dw; }
	@Override
	public float GlobalY(float num){ return num * Global.O().dh; }
	
	@Override
	public int[] getRecycleBitmapArr() { return new int[0]; }
	@Override
	public void recycleMembers() {}
	
	@Override
	public void empty1() {}
	@Override
	public void empty2() {}
	@Override
	public void empty3() {}
	@Override
	public void empty4() {}
	@Override
	public void empty5() {}
	@Override
	public void empty6() {}
	@Override
	public float getImageBottom() { return 0f; }
}
