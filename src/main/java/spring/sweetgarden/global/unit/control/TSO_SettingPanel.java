/*
 * A modal settings screen that owns eight child buttons, draws them over a dimmed background, and
 * shows a fading popup naming the setting a touch just hit. Showing and hiding are two steps:
 * setAction stores a show or hide code, and the next onUpdate applies it by switching
 * bImageSwitch. Hiding also calls BitmapRecycleManager.recycleSettingPanel. While visible,
 * checkTouchCollision passes each touch to every child, records the hit child's getID2 in ID2, and
 * picks the popup string from the matching Global flag. onDraw then fades that popup out over
 * about twenty frames, before drawing the panel, the children, the user ID and the version label.
 */
package spring.sweetgarden.global.unit.control;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;
import ts.util.TSLog;
import ts.util.userinterface.TSText;

public class TSO_SettingPanel implements TSObjectInterface
{
	private static 	final String TAG                 = "TSObject";
	
	private ArrayList<RectBoundary>	 		arRBoundary 		= new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>  		arCBoundary 		= new ArrayList<CircleBoundary>();
	/**
	 * Seven toggle buttons receive the panel's top-left corner, and the ID button receives the
	 * name panel's corner; all are drawn and updated only while the panel is shown.
	 */
	private ArrayList<TSObjectInterface>   	arTSButton 			= new ArrayList<TSObjectInterface>();
	
	private float posX 				= 0.0F;
	private float posY 				= 0.0F;
	private float posXpopup 		= 0.0F;
	private float posYpopup 		= 0.0F;
	private float posXtext 			= 0.0F;
	private float posYtext 			= 0.0F;
	private float posXcenter 		= 0.0F;
	private float fWidth 			= 0.0F;
	private float fHeight 			= 0.0F;
	private int iLayer 				= 0;
	private boolean bTouchable 		= false;
	private boolean bTouched 		= false;
	private boolean bPopUp 			= false;
	/**
	 * Pending show/hide code stored by setAction and consumed by onUpdate; 0 means nothing is
	 * pending.
	 */
	private int ACTION				= 0;
	/**
	 * getID2 of the child hit by the latest visible touch check, or 0 when none was hit.
	 */
	private int ID2 				= 0;
	
	private boolean bImageSwitch	= false;
	private int iImage				= R.drawable.setting_panel;
	private int iImagePopup			= R.drawable.setting_popup;
	/**
	 * Popup opacity; a text-setting touch sets it to 255, and each drawn frame lowers it by 12.
	 */
	private int iAlpha				= 0;
	private String strPopupText 	= "";
	/**
	 * Built on the first draw and cached, so a later change to the user name or version in Global
	 * is not shown.
	 */
	private String strUserName;
	private String strVersionName;
	
	private Paint mPnt				= new Paint();
	private Paint mPntA				= new Paint();
	
	/**
	 * Uses the same bitmap as the popup; only its half width is used, to centre the ID text.
	 */
	private int namePanel			= R.drawable.setting_popup;
	private int versionPanel		= R.drawable.icon_name_panel;
	private float fNamePanelWidthHalf;
	private float fVersionPanelWidthHalf;
	private float posXName;
	private float posYName;
	private float posY_text_id;
	private float posX_Version;
	private float posY_Version;
	private float posY_text;
	
	//---------------------------------------------------------------------------------------//
	//                                         생성자
	//---------------------------------------------------------------------------------------//
	public TSO_SettingPanel() 
	{
		mPnt.setColor(0xFF332233);
		// Text size scales with vertical resolution: dh = 2 gives 54-pixel text.
		mPnt.setTextSize(Global.O().dh * 27.0F);
		mPnt.setAntiAlias(true);
		mPnt.setShadowLayer(1, 1, 1, 0xFF111111);
		
		mPntA.setAlpha(255);
		
		// 이미지 크기
		fWidth 		= BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight 	= BitmapManagerOld.O().getBitmapHeight(iImage);
		fNamePanelWidthHalf = ( BitmapManagerOld.O().getBitmapWidth(namePanel ) / 2 );
		fVersionPanelWidthHalf = ( BitmapManagerOld.O().getBitmapWidth(versionPanel ) / 2 );
		
		// 위치 set
		this.posX 	= GlobalX(257);
		this.posY 	= GlobalY(269);
		// Left edge that centres a popup-sized panel on the display: a display 1280 wide and a
		// bitmap 600 wide give 340.
		this.posXName = ( Global.O().getDisplayWidth()  / 2.0F ) - ( BitmapManagerOld.O().getBitmapWidth(iImagePopup)  / 2.0F );
		this.posYName = this.posY - GlobalY(140);
		this.posY_text_id = Global.O().pntTextName.getTextSize() + GlobalY(10);
		this.posX_Version = GlobalX(565);
		// Subtracting a negative offset places the version label 55 scaled units below the panel
		// top.
		this.posY_Version = this.posY - GlobalY(-55);
		this.posY_text = Global.O().pntTextName.getTextSize() + GlobalY(5);
		this.posXpopup = ( Global.O().getDisplayWidth()  / 2.0F ) - ( BitmapManagerOld.O().getBitmapWidth(iImagePopup)  / 2.0F );
		this.posYpopup = GlobalY(202);
		this.posXtext = this.posXpopup + GlobalX(30);
		// Text baseline, not its top: popup top + text size + 13 scaled units, because drawText
		// positions by the baseline.
		this.posYtext = this.posYpopup + Global.O().pntText.getTextSize() + GlobalY(13);
		// Horizontal centre of the popup bitmap, used to centre each new popup string.
		this.posXcenter = this.posXpopup + ( BitmapManagerOld.O().getBitmapWidth(iImagePopup) / 2);
	
		// 충돌정보 set
		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
		
		// 자식 객체 생성
		this.arTSButton.add(new TSO_SettingBGM_Btn(posX, posY));
		// Every toggle button gets the same origin, so each button sets its own spacing within the
		// panel.
		this.arTSButton.add(new TSO_SettingSound_Btn(posX, posY));
		this.arTSButton.add(new TSO_SettingVibration_Btn(posX, posY));
		this.arTSButton.add(new TSO_SettingAlarm_Btn(posX, posY));
		this.arTSButton.add(new TSO_SettingBattery_Btn(posX, posY));
		this.arTSButton.add(new TSO_SettingAnimation_Btn(posX, posY));
		this.arTSButton.add(new TSO_SettingDialog_Btn(posX, posY));
		
		// Anchored at the name panel so the ID button lines up with the user-name text drawn in
		// onDraw.
		this.arTSButton.add(new TSO_SettingID_Btn(posXName, posYName));
		
		// layer
		setLayer(5);
		
		// 터치가능 set
		bTouchable = true;
	}
	
	//---------------------------------------------------------------------------------------//
	//                               충돌영역 추가 ( 사각형 )
	//---------------------------------------------------------------------------------------//
	public void addCollisionRectBoundary(float l, float t, float r, float b, float RefX, float RefY) {
    	
		// Global 좌표꺼임
		RectBoundary CR = new RectBoundary(l, t, r, b, RefX, RefY);
    	arRBoundary.add(CR);
    }
	
	//---------------------------------------------------------------------------------------//
	//                               충돌영역 추가 ( 원 )
	//---------------------------------------------------------------------------------------//
    public void addCollisionCircleBoundary(float cx, float cy, float radius, float RefX, float RefY) {
    	
    	// Global 좌표꺼임
    	CircleBoundary CC = new CircleBoundary(cx, cy, radius, RefX, RefY);
    	
    	arCBoundary.add(CC);
    }
    
  	//---------------------------------------------------------------------------------------//
  	//                               init - action
  	//---------------------------------------------------------------------------------------//
    public void setAction(int action)
    {
    	TSLog.v("TSO_SettingPanel", this, "setAction() : " + action);
		// Only 921010 (show) and 921030 (hide) are stored; any other code is logged and leaves
		// ACTION unchanged.
		switch (action)
		{
		case 921010:
			TSLog.v("TSO_SettingPanel", this, "ANIM_COME");
			ACTION = action;
		break;

		case 921030:
			TSLog.v("TSO_SettingPanel", this, "ANIM_GONE");
			ACTION = action;
		break;
		
		}
    }
    
    //---------------------------------------------------------------------------------------//
  	//                               Layer 설정
  	//---------------------------------------------------------------------------------------//
  	public void setLayer(int i) {
  		this.iLayer = i;
  	}
  	
  	//---------------------------------------------------------------------------------------//
   	//                             getter, setter
   	//---------------------------------------------------------------------------------------//
  	
  	public float getImageBottom()
	{
		return 0;
	}
   	public int getID2()
   	{
   		return ID2;
   	}
   	
   	public int getAction()
   	{
   		return ACTION;
   	}
   	
   	public ArrayList<RectBoundary> getRBoundaryArr() {
   		return this.arRBoundary;
   	}
   	
   	public ArrayList<CircleBoundary> getCBoundaryArr() {
   		return this.arCBoundary;
   	}
   	
   	public int getLayer() {
  		return this.iLayer;
  	}
   	
   	public boolean getTouchable() {
  		return this.bTouchable;
  	}
   	
   	public int[] getRecycleBitmapArr() {
   		return new int[0];
   	}
   	
   	//---------------------------------------------------------------------------------------//
  	//                              init
  	//---------------------------------------------------------------------------------------//
  	// blank
	@Override
	public void setInit() 
	{
	}
	
   	//---------------------------------------------------------------------------------------//
  	//                                 Touch 충돌검사
  	//---------------------------------------------------------------------------------------//
  	public boolean checkTouchCollision(float mx, float my, int iCheckType)
  	{
  		// While hidden, nothing is tested; bTouched is always false on entry, so the method
  		// returns false.
  		if ( bImageSwitch )
  		{
	  		// rectboundary
	  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
	  			// A touch anywhere inside the panel rectangle is reported as handled, even when it
	  			// misses every button.
	  			if (arRBoundary.get(i).CheckTouchCollision(mx, my) == true) {
	  				bTouched = true;
	  	    	}
	  		}
	  		
	  		// circleboundary
	  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
	  			if (arCBoundary.get(i).CheckTouchCollision(mx, my) == true) {
	  				bTouched = true;
	  			}
	  		}
	  		
	  		// touch button
	  		this.ID2 = 0;
	  		for ( int i = 0; i < arTSButton.size(); i++ )
	  		{
	  			// All children are checked; if several hit, the last one decides ID2 and the popup
	  			// text.
	  			if (arTSButton.get(i).checkTouchCollision(mx, my, 0) == true)
	  			{
	  				this.ID2 = arTSButton.get(i).getID2();
	  				
	  				// setText -
	  				boolean bSetText = true;
	  				// Each case picks the "off" string when the Global flag currently reads on,
	  				// and the "on" string otherwise.
	  				switch ( this.ID2 )
	  				{
	  					case 1789020:
	  						if ( Global.O().getSoundOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_sound_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_sound_on);
	  					break;
	  					
	  					case 1789030:
	  						if ( Global.O().getBGMOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_bgm_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_bgm_on);
	  					break;
	  					
	  					case 1789040:
	  						if ( Global.O().getVibrationOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_vibration_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_vibration_on);
	  					break;
	  					
	  					case 1789050:
	  						if ( Global.O().getAlarmOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_alarm_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_alarm_on);
	  					break;
	  					
	  					case 1789042:
	  						if ( Global.O().getBatteryOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_battery_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_battery_on);
	  					break;
	  					
	  					case 1789043:
	  						if ( Global.O().getAnimationOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_animation_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_animation_on);
	  					break;
	  					
	  					case 1789044:
	  						if ( Global.O().getDialogOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_dialog_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_dialog_on);
	  					break;
	  					
	  					case 1789045:
	  						if ( Global.O().getNotificationOn() )
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_notify_off);
	  						else
	  							strPopupText = Global.O().getContext().getResources().getString(R.string.setting_notify_on);
	  					break;
	  					
	  					case 1789046:
	  						// No new text and no alpha reset, but bPopUp is still set below, so
	  						// any remaining fade of the previous text carries on.
	  						bSetText = false;
	  					break;
	  					
	  					// An unlisted code keeps the previous string but still restarts the fade
	  					// at full opacity.
	  					default:
	  					break;
	  				}
	  				
	  				if ( bSetText )
	  				{
	  					// Centres the text on the popup: with posXcenter 640 and a text width of
	  					// 200, posXtext = 540.
	  					posXtext = posXcenter - (TSText.getTextWidth(strPopupText, mPnt) / 2.0F);
	  					iAlpha = 255;
	  				}
	  				   			
	  				bPopUp = true;
	  				bTouched = true;
	  			}
	  		}
  		}
  		
  		// touched & touchable check
  		if (bTouched == true) {
    		// Cleared so the next call starts without a hit.
    		bTouched = false;
    		return true;
  			
  		} else {
  			return false;
  		}
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              충돌검사 (바운더리 하나만)
  	//---------------------------------------------------------------------------------------//
  	public boolean checkCollision(RectBoundary RB, CircleBoundary CB) {
  		// Stops at the first overlap; rectangles are tested only against RB and circles only
  		// against CB.
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			if (arRBoundary.get(i).CheckCollision(RB) == true) {
  				return true;
  			}
  		}
  		
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  			if (arCBoundary.get(i).CheckCollision(CB) == true) {
  				return true;
  			}
  		}
  		
  		return false;
  	}
  	
  	//---------------------------------------------------------------------------------------//
	//                               충돌검사 (배열형)
	//---------------------------------------------------------------------------------------//
  	 public boolean checkCollisionArr(ArrayList<RectBoundary> arRB, ArrayList<CircleBoundary> arCB) {
    	 
		// Pairwise rectangle-to-rectangle, then circle-to-circle; the method returns true on the
		// first overlap found.
		for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		 
			for ( int j = 0; j < arRB.size(); j++ ) {
				if (arRBoundary.get(i).CheckCollision(arRB.get(j)) == true) {
					return true;
				}
    		}
    	 }
    	 
    	 for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		 
    		 for ( int j = 0; j < arCB.size(); j++ ) {
 	    		if (arCBoundary.get(i).CheckCollision(arCB.get(j)) == true) {
 	    			return true;
 	    		}
 	    	}
     	 }
    	 
    	 return false;
	}
  	 
  	//---------------------------------------------------------------------------------------//
  	//                              onUpdate
  	//---------------------------------------------------------------------------------------//
  	public void onUpdate(float dt) 
  	{	  		
  		// 상태관련
  		switch(ACTION)
  		{
  		// Applying the code here and clearing ACTION makes each show or hide take effect once, on
  		// the first update after setAction.
  		case 921010:
  			bImageSwitch = true;
  			ACTION = 0;
  		break;
  		
  		case 921030:
  			bImageSwitch = false;
  			ACTION = 0;
  			
  			// Called once per hide; onDraw draws nothing while bImageSwitch is false.
  			BitmapRecycleManager.O().recycleSettingPanel();
  		break;
  		}
  		
  		if ( bImageSwitch )
  		{
  			// Children are updated only while the panel is shown, and they always receive a dt of
  			// 0.
  			for ( int i = 0 ; i < arTSButton.size(); i ++ )
  			{
  				arTSButton.get(i).onUpdate(0.0F);
  			}
  		}
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              onDraw
  	//---------------------------------------------------------------------------------------//
  	public void onDraw(Canvas canvas, float dt) 
  	{	  				
  		// on base pos
  		if (bImageSwitch)
  		{
  			// Translucent grey wash over the whole canvas, drawn before any panel content.
  			canvas.drawColor(0x66444444); 
  			
  			// popup
  			if ( bPopUp )
  			{
  				// gradation with alpha
	  			if ( iAlpha >= 0 )
	  			{
	  				// Fade from 255 in steps of 12: 255, 243, ... 3 are drawn, then iAlpha becomes
	  				// -9, and the next frame draws at 0 and clears bPopUp.
	  				mPntA.setAlpha(iAlpha);
	  				iAlpha -= 12;
	  			}
	  			else
	  			{
	  				mPntA.setAlpha(0);
	  				bPopUp = false;
	  			}
	  			
	  			// Drawn before the main panel, so the panel covers the popup wherever they
	  			// overlap.
	  			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePopup, true), posXpopup, posYpopup, mPntA);
	  			canvas.drawText(strPopupText, posXtext, posYtext, mPnt);
  			}
  			
  			// main panel
  			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), this.posX, this.posY, null);
  			
  			// child obj
  			for ( int i = 0 ; i < arTSButton.size(); i ++ )
  			{
  				arTSButton.get(i).onDraw(canvas, 0.0F);
  			}
  			
  			if ( strUserName == null )
  			{
  				strUserName = "ID : " + Global.O().getUserName();
  			}
  			// Centred on the name panel: left edge + half panel width - half text width.
  			canvas.drawText(strUserName, posXName + this.fNamePanelWidthHalf - (TSText.getTextWidth(strUserName, Global.O().pntTextName) / 2.0F) , posYName + posY_text_id, Global.O().pntTextName);
  			
  			// draw version
  			if ( strVersionName == null )
  			{
  				// Built on the first visible frame only, like strUserName.
  				strVersionName = "v" + Global.O().getVersionName();
  			}
  			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(this.versionPanel, true), this.posX_Version, this.posY_Version, null);
  			// Centred on the version panel the same way as the ID text, with posY_text as the
  			// baseline offset.
  			canvas.drawText(strVersionName , this.posX_Version + this.fVersionPanelWidthHalf - (TSText.getTextWidth(strVersionName, Global.O().pntTextName) / 2.0F), this.posY_Version + this.posY_text, Global.O().pntTextName);
  		}
  	}
  	
  	//---------------------------------------------------------------------------------------//
  	//                              좌표 지정 ( Set X, Y )
  	//---------------------------------------------------------------------------------------//
  	public void setX(float x, boolean bResolution) 
  	{	
  		if (bResolution) {
  			// With bResolution set, x is in base units scaled by dw; the children and the popup
  			// positions are not moved.
  			this.posX = Global.O().dw * x;
  		} else {
  			this.posX = x;
  		}
  		
  		// 충돌영역 랙트 셋
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			// Only the rectangle's left edge is updated; circles are re-centred at posX plus half
  			// the panel width.
  			arRBoundary.get(i).setLeft(this.posX);
  		}
  		
  		// 충돌영여 서클 셋
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  	    	arCBoundary.get(i).setX(this.posX + (this.fWidth / 2.0F));
  	    }
  	}
  	
  	public void setY(float y, boolean bResolution) {
  		if (bResolution) {
  			this.posY = Global.O().dh * y;
  		} else {
  			this.posY = y;
  		}
    	
  		// 충돌영역 랙트 셋
    	for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		arRBoundary.get(i).setTop(this.posY);
    	}
  		
    	// 충돌영역 서클 셋
    	for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		arCBoundary.get(i).setY(this.posY + (fHeight / 2.0F));
    	}
    }
  	
  	//---------------------------------------------------------------------------------------//
  	//                              좌표 변경 ( Add X, Y )
  	//---------------------------------------------------------------------------------------//
  	public void addX(float x, boolean bResolution) {	
  			
  		if (bResolution) {
  			// Adds a delta to posX, then pushes the absolute position to the boundaries as setX
  			// does.
  			this.posX += Global.O().dw * x;
  		} else {
  			this.posX += x;
  		}
  		
  		// 충돌영역 랙트 셋
  		for ( int i = 0; i < arRBoundary.size(); i++ ) {
  			arRBoundary.get(i).setLeft(this.posX);
  		}
  		
  		// 충돌영여 서클 셋
  		for ( int i = 0; i < arCBoundary.size(); i++ ) {
  	    	arCBoundary.get(i).setX(this.posX + (this.fWidth / 2.0F));
  	    }
  	}
  	
  	public void addY(float y, boolean bResolution) {
  		
  		if (bResolution) {
  			this.posY += Global.O().dh * y;
  		} else {
  			this.posY += y;
  		}
    	
  		// 충돌영역 랙트 셋
    	for ( int i = 0; i < arRBoundary.size(); i++ ) {
    		arRBoundary.get(i).setTop(this.posY);
    	}
  		
    	// 충돌영역 서클 셋
    	for ( int i = 0; i < arCBoundary.size(); i++ ) {
    		arCBoundary.get(i).setY(this.posY + (fHeight / 2.0F));
    	}
    }
  	
  	//---------------------------------------------------------------------------------------//
  	//                              해상도 변경 대응
  	//---------------------------------------------------------------------------------------//
  	public float GlobalX(float x) {
  		// Converts base-resolution units to screen pixels; GlobalY does the same with dh.
  		return ( Global.O().dw * x );
  	}
  	
  	public float GlobalY(float y) {
  		return ( Global.O().dh * y );
  	}
  	
  	// empty
	public void empty1() {
	}
	public void empty2() {
	}
	public void empty3() {
	}
	public void empty4() {
	}
	public void empty5(){
	}
	public void empty6() {
	}
	
	public void recycleMembers() {
	}
	
	@Override
	public int getID1() {
		// Fixed value, the same for every panel instance.
		return 1038970;
	}

	@Override
	public float getDamage() {
		return 0.0F;
	}

	@Override
	public float[] getInformation() {
		// Returns null, not an array, so callers must check before use.
		return null;
	}

	@Override
	public boolean addDamage(float x) 
	{
		return false;
	}
	
	@Override
	public boolean getDie() 
	{
		return false;
	}
}
