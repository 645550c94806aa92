/*
 * Builds and runs a sliding shop panel that groups purchasable entries under tabs and routes
 * touches to them. The constructor picks price strings from the device language, then fills the
 * tab, item, button and background-box lists for one of the two shop types. setAction starts a
 * slide in or out, and onUpdate moves the panel by a decelerating curve each frame while updating
 * only the children of the current tab. onDraw and checkTouchCollision go through the same lists
 * and filter items by the tab id that Global holds, so that id must be set before any frame runs.
 * Most shared state, such as the current tab, panel position and completion flag, lives in Global.
 */
package spring.sweetgarden.global.unit.shop;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class TSO_ShopBoard implements TSObjectInterface
{
	/**
	 * Shop-type values accepted by the constructor; any other value leaves every list empty and
	 * iImage at 0.
	 */
	public static final int CONFIGURE_SHOP = 393900;
	public static final int GAME_SHOP = 494900;
	private static final String TAG = "TSObject";
	//----------------------------//
//	Class Setup
	//----------------------------//
	
//	Global Variables
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	/**
	 * Both boundary lists stay empty until addCollisionRectBoundary or addCollisionCircleBoundary
	 * is called, so the boundary loops in touch, collision and setX do nothing before that.
	 */
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	/**
	 * Index 0 is always the TSO_ShopWindow added first in either shop type, which recycleMembers
	 * relies on.
	 */
	private ArrayList<TSObjectInterface> arTSTab = new ArrayList<TSObjectInterface>();
	/**
	 * Items for all tabs in one list; each item's getID1 is compared with Global's current tab id
	 * to decide whether it is updated, drawn or touchable.
	 */
	private ArrayList<TSObjectInterface> arTSItem = new ArrayList<TSObjectInterface>();
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();
	private ArrayList<TSObjectInterface> arTSBackgroundBox = new ArrayList<TSObjectInterface>();
	/**
	 * Slide end points: posXin is the resting x on screen, posXout the start x of a slide in and
	 * the end x of a slide out.
	 */
	private float posXin = 0;
	private float posXout = 0;
	/**
	 * Signed distance of the slide in progress; 0 means no slide has been set up yet, which is
	 * what triggers setup in onUpdate.
	 */
	private float aimPosX = 0;
	/**
	 * posXback/posYback place the grey background rectangle relative to the panel; they are scaled
	 * at construction, so Global's dw/dh must already be set.
	 */
	private float posX = 0, posY = 0, posXback = GlobalX(161), posYback = GlobalY(70), fWidth = 0, fHeight = 0;
	private int iLayer = 0;
	/**
	 * bImageSwitch gates touch, update and draw: while false the panel ignores touches and draws
	 * nothing.
	 */
	private boolean bTouchable = false, bTouched = false, bComeDoing = false, bGoneDoing = false;
	private int ACTION = 0;
	/**
	 * Slide progress fed to the interpolator; it grows from 0 and the slide ends on the first
	 * frame it reaches 1.
	 */
	private float aniAcc = 0;
	/**
	 * Id of the button or gauge hit by the last touch, reset to 0 on each touch that reaches the
	 * hit tests.
	 */
	private int ID2 = 0;
	private boolean bImageSwitch = false;
	private DecelerateInterpolator dip = new DecelerateInterpolator();
	private int iImage = 0;
	private int iImageTabBackground = R.drawable.game_shop_panel_background;
	private int tabIndex = 0;
	private int itemIndex = 0;
	private int buttonIndex = 0;
	/**
	 * Width 565+89 = 654 and height 255 in design units, scaled by dw/dh; only drawn on the
	 * background tab.
	 */
	private RectF rectfBackcolor = new RectF(0, 0, GlobalX(565+89), GlobalY(255));
	/**
	 * Created only for GAME_SHOP, the only type that adds the background tab on which it is drawn.
	 */
	private Paint pntBackColor;
	private TSO_ShopBG_EXPGauge tsTSEXPGauge;
	private TSO_ShopBG_UPGauge tsTSUPGauge;
	private boolean bGameShop = false;
	private int ShopType = 0;
//	Constructor
	public TSO_ShopBoard(int iShopType)
	{
		ShopType = iShopType;
		String priceGs100, priceGs300, priceGs500, priceGs1000, priceGs3000, priceGs10000,
				priceSs5000, priceSs50000, priceSs150000, priceSs500000, priceMedal10
				, priceAdFree;

		// The language code chooses among three fixed price sets; any language other than the two
		// matched falls back to the dollar strings.
		Locale myLocale = Global.O().getContext().getResources().getConfiguration().locale;
		String countryCode = myLocale.getLanguage(); // 지역 설정 가져오기

		// Currency.getInstance throws IllegalArgumentException when the locale's country is not a
		// supported ISO 3166 country, so the constructor needs a locale with a country.
		Currency currency2 = Currency.getInstance(myLocale);
		String countryCodeCU = currency2.getCurrencyCode(); //통화 이름
		TSLog.v("CHECK", this, "CURRENCY CODE: " + countryCodeCU);

		if(countryCode.equalsIgnoreCase("ko"))
		{
			priceGs100 = "1200";
			priceGs300 = "3900";
			priceGs500 = "5900";
			priceGs1000 = "9900";
			priceGs3000 = "19000";
			priceGs10000 = "37000";

			priceSs5000 = "1200";
			priceSs50000 = "9900";
			priceSs150000 = "19000";
			priceSs500000 = "37000";

			priceMedal10 = "4900";
			priceAdFree = "8900";
		}
		else if(countryCode.equalsIgnoreCase("ja")) {
			// These strings end with a Unicode escape suffix instead of a leading symbol.
			priceGs100 = "120\u5186";
			priceGs300 = "370\u5186";
			priceGs500 = "610\u5186";
			priceGs1000 = "980\u5186";
			priceGs3000 = "1840\u5186";
			priceGs10000 = "3680\u5186";

			priceSs5000 = "120\u5186";
			priceSs50000 = "980\u5186";
			priceSs150000 = "1840\u5186";
			priceSs500000 = "3680\u5186";

			priceMedal10 = "490\u5186";
			priceAdFree = "860\u5186";
		}
		else {
			priceGs100 = "$0.99";
			priceGs300 = "$2.99";
			priceGs500 = "$4.99";
			priceGs1000 = "$7.99";
			priceGs3000 = "$14.99";
			priceGs10000 = "$29.99";

			priceSs5000 = "$0.99";
			priceSs50000 = "$7.99";
			priceSs150000 = "$14.99";
			priceSs500000 = "$29.99";

			priceMedal10 = "$3.99";
			priceAdFree = "$6.99";
		}

		if( ShopType == CONFIGURE_SHOP ) {
			iImage = R.drawable.configre_shop_panel;
			// The window goes first, then one tab per group; the last two tab arguments are x and
			// y in design units and the tab id that items refer to.
			arTSTab.add(new TSO_ShopWindow(posX, posY, 550, 110));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 65, 3303010, R.drawable.shop_tab_coin_configure));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 126, 3303020, R.drawable.shop_tab_box));
			// Sets the current tab id that item filtering compares against, so this shop opens on
			// the first tab added after the window.
			Global.O().setShopTabID(3303010, false);

			// Arguments after the index: the tab id the item belongs to, an item id, its image, a
			// price string (empty for the box entries below) and two further integers.
			arTSItem.add(new TSO_ShopItem(0, 3303010, 133130, R.drawable.shop_item_100gs, priceGs100 ,0, 0));
			arTSItem.add(new TSO_ShopItem(1, 3303010, 433100430, R.drawable.shop_item_300gs, priceGs300 ,0, 0));
			arTSItem.add(new TSO_ShopItem(2, 3303010, 33100150, R.drawable.shop_item_500gs, priceGs500 ,0, 0));
			arTSItem.add(new TSO_ShopItem(3, 3303010, 331600, R.drawable.shop_item_1000gs, priceGs1000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(4, 3303010, 331830070, R.drawable.shop_item_3000gs, priceGs3000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(5, 3303010, 3310080, R.drawable.shop_item_10000gs, priceGs10000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(6, 3303010, 22341403, R.drawable.shop_item_10_medal, priceMedal10 ,0, 0));

			Global.O().getUserAd();

			arTSItem.add(new TSO_ShopItem(8, 3303010, 13100160, R.drawable.shop_item_5000_ss, priceSs5000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(9, 3303010, 131000, R.drawable.shop_item_50000_ss, priceSs50000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(10, 3303010, 23183000, R.drawable.shop_item_150000_ss, priceSs150000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(11, 3303010, 43100, R.drawable.shop_item_500000_ss, priceSs500000 ,0, 0));

			// Box entries reuse indexes from 0 because the index restarts within each tab id.
			arTSItem.add(new TSO_ShopItem(0, 3303020, 3320010, R.drawable.shop_item_box_1, "" ,30, 1500));
			arTSItem.add(new TSO_ShopItem(1, 3303020, 3320020, R.drawable.shop_item_box_5, "" ,140, 7500));
			arTSItem.add(new TSO_ShopItem(2, 3303020, 3320030, R.drawable.shop_item_box_10, "" ,250, 15000));
			arTSItem.add(new TSO_ShopItem(3, 3303020, 3320040, R.drawable.shop_item_box_20, "" ,470, 30000));
			arTSItem.add(new TSO_ShopItem(4, 3303020, 3320050, R.drawable.shop_item_box_50, "" ,990, 75000));

			arTSButton.add(new TSO_ShopBuyGold()); arTSButton.add(new TSO_ShopBuySilver()); arTSButton.add(new TSO_ShopBuyCash());
		}
		else if( ShopType == GAME_SHOP )
		{
			// Only this shop type creates the paint, background boxes and gauges that the
			// background tab branches below use.
			bGameShop = true;
			pntBackColor = new Paint();	pntBackColor.setColor(0xffd0d0d0);
			iImage = R.drawable.game_shop_panel;
			arTSTab.add(new TSO_ShopWindow(posX, posY, 550, 110));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 65, 3303050, R.drawable.shop_tab_background));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 134, 3303010, R.drawable.shop_tab_coin_game));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 194, 3303040, R.drawable.shop_tab_pot));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 241, 3303030, R.drawable.shop_tab_fertilizer));
			arTSTab.add(new TSO_ShopTab(posX, posY, 27, 288, 3303060, R.drawable.shop_tab_music));
			Global.O().setShopTabID(3303050, false);

			arTSItem.add(new TSO_ShopItem(0, 3303010, 133130, R.drawable.shop_item_100gs, priceGs100 ,0, 0));
			arTSItem.add(new TSO_ShopItem(1, 3303010, 433100430, R.drawable.shop_item_300gs, priceGs300 ,0, 0));
			arTSItem.add(new TSO_ShopItem(2, 3303010, 33100150, R.drawable.shop_item_500gs, priceGs500 ,0, 0));
			arTSItem.add(new TSO_ShopItem(3, 3303010, 331600, R.drawable.shop_item_1000gs, priceGs1000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(4, 3303010, 331830070, R.drawable.shop_item_3000gs, priceGs3000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(5, 3303010, 3310080, R.drawable.shop_item_10000gs, priceGs10000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(6, 3303010, 22341403, R.drawable.shop_item_10_medal, priceMedal10 ,0, 0));

			// The extra entry with a special frame image is added only when getUserAd returns 0,
			// so later indexes in this tab are not always contiguous.
			if(Global.O().getUserAd() == 0)
			{
				arTSItem.add(new TSO_ShopItem(7, 3303010, 10100150, R.drawable.shop_item_ad_free, priceAdFree ,0, 0, R.drawable.shop_itembox_special));
			}
			arTSItem.add(new TSO_ShopItem(8, 3303010, 13100160, R.drawable.shop_item_5000_ss, priceSs5000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(9, 3303010, 131000, R.drawable.shop_item_50000_ss, priceSs50000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(10, 3303010, 23183000, R.drawable.shop_item_150000_ss, priceSs150000 ,0, 0));
			arTSItem.add(new TSO_ShopItem(11, 3303010, 43100, R.drawable.shop_item_500000_ss, priceSs500000 ,0, 0));

			arTSItem.add(new TSO_ShopItem(0, 3303040, 3350010, R.drawable.shop_item_pot_normal, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(1, 3303040, 3350030, R.drawable.shop_item_pot_wood_brown, "" ,20, 900));
			arTSItem.add(new TSO_ShopItem(2, 3303040, 3350040, R.drawable.shop_item_pot_wood_green, "" ,20, 900));
			arTSItem.add(new TSO_ShopItem(3, 3303040, 3350060, R.drawable.shop_item_pot_milk, "" ,40, 0));
			arTSItem.add(new TSO_ShopItem(4, 3303040, 3350050, R.drawable.shop_item_pot_pig, "" ,60, 0));
			arTSItem.add(new TSO_ShopItem(5, 3303040, 3350020, R.drawable.shop_item_pot_mouse, "" ,60, 0));
			arTSItem.add(new TSO_ShopItem(6, 3303040, 3350070, R.drawable.shop_item_pot_saucepan, "" ,50, 0));
			arTSItem.add(new TSO_ShopItem(7, 3303040, 3350080, R.drawable.shop_item_pot_tree, "" ,50, 0));
			arTSItem.add(new TSO_ShopItem(8, 3303040, 3350090, R.drawable.shop_item_pot_ufo, "" ,70, 0));
			arTSItem.add(new TSO_ShopItem(9, 3303040, 3350100, R.drawable.shop_item_pot_snowman, "" ,70, 0));

			arTSItem.add(new TSO_ShopItem(0, 3303030, 3330010, R.drawable.shop_item_fertilizer_25, "" ,30, 0));
			arTSItem.add(new TSO_ShopItem(1, 3303030, 3330020, R.drawable.shop_item_fertilizer_50, "" ,55, 0));
			arTSItem.add(new TSO_ShopItem(2, 3303030, 3330030, R.drawable.shop_item_fertilizer_75, "" ,75, 0));
			arTSItem.add(new TSO_ShopItem(3, 3303030, 3330040, R.drawable.shop_item_fertilizer_100, "" ,90, 0));
			arTSItem.add(new TSO_ShopItem(4, 3303030, 3330050, R.drawable.shop_item_supplement_25, "" ,5, 250));
			arTSItem.add(new TSO_ShopItem(5, 3303030, 3330060, R.drawable.shop_item_supplement_50, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(6, 3303030, 3330070, R.drawable.shop_item_supplement_75, "" ,15, 750));
			arTSItem.add(new TSO_ShopItem(7, 3303030, 3330080, R.drawable.shop_item_supplement_100, "" ,20, 1000));
			arTSItem.add(new TSO_ShopItem(8, 3303030, 3330090, R.drawable.shop_item_mix_25, "" ,35, 0));
			arTSItem.add(new TSO_ShopItem(9, 3303030, 3330100, R.drawable.shop_item_mix_50, "" ,60, 0));
			arTSItem.add(new TSO_ShopItem(10, 3303030, 3330110, R.drawable.shop_item_mix_75, "" ,85, 0));
			arTSItem.add(new TSO_ShopItem(11, 3303030, 3330120, R.drawable.shop_item_mix_100, "" ,100, 0));

			arTSItem.add(new TSO_ShopItem(0, 3303060, 3340010, R.drawable.shop_music_icon_rainbow, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(1, 3303060, 3340020, R.drawable.shop_music_icon_sunny, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(2, 3303060, 3340030, R.drawable.shop_music_icon_windmill, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(3, 3303060, 3340040, R.drawable.shop_music_icon_moon, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(4, 3303060, 3340050, R.drawable.shop_music_icon_morning, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(5, 3303060, 3340060, R.drawable.shop_music_icon_noon, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(6, 3303060, 3340070, R.drawable.shop_music_icon_run, "" ,10, 500));
			arTSItem.add(new TSO_ShopItem(7, 3303060, 3340080, R.drawable.shop_music_icon_power, "" ,10, 500));

			arTSButton.add(new TSO_ShopBuyGold());
			arTSButton.add(new TSO_ShopBuySilver());
			arTSButton.add(new TSO_ShopBuyCash());
			arTSButton.add(new TSO_ShopBuySet());
			arTSButton.add(new TSO_Shop_SetBackground());

			arTSBackgroundBox.add(new TSO_ShopBG_Box(0, 3303050, 3360010, R.drawable.shop_item_background_field));
			arTSBackgroundBox.add(new TSO_ShopBG_Box(1, 3303050, 3360020, R.drawable.shop_item_background_desert));
			arTSBackgroundBox.add(new TSO_ShopBG_Box(2, 3303050, 3360030, R.drawable.shop_item_background_xmas));
			arTSBackgroundBox.add(new TSO_ShopBG_Box(3, 3303050, 3360040, R.drawable.shop_item_background_fantasy));

			tsTSEXPGauge = new TSO_ShopBG_EXPGauge();
			tsTSUPGauge = new TSO_ShopBG_UPGauge();
		}
		// Panel size comes from the chosen panel bitmap; with an unknown shop type this asks for
		// image 0.
		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		posX = -GlobalX(24);posY = GlobalY(49);
		// posXout centres the panel in an 800-unit wide screen and shifts it one panel width
		// right; e.g. dw 1 and a 600-wide panel give 600 + (800-600)/2 = 700, with posXin = -24.
		posXin = posX;posXout = fWidth + ((GlobalX(800)- fWidth) / 2);
		setLayer(5);bTouchable = true;
	}

	/**
	 * Returns true only for the code "AA" in any letter case; every other code, including
	 * null-free real codes, gives false.
	 */
	public boolean getEUR(String currencyCode) {
		boolean b = false;

		if(currencyCode.equalsIgnoreCase("AA"))
			b = true;

		return b;
	}

//	Collision Setup
	public void addCollisionRectBoundary(float width, float height, float baseX, float baseY, float directSetX, float directSetY)
	{
		RectBoundary newBoundary = new RectBoundary(width, height, baseX, baseY, directSetX, directSetY);
		arRBoundary.add(newBoundary);
	}
	public void addCollisionCircleBoundary(float width, float height, float etSpan, float directSetX, float directSetY)
	{
		CircleBoundary newBoundary = new CircleBoundary(width, height, etSpan, directSetX, directSetY);
		arCBoundary.add(newBoundary);
	}

	@Override
	public void setAction(int iAction)
	{
		// Only the two slide codes are stored; any other value leaves the current ACTION
		// unchanged.
		switch(iAction)
		{
		case 921010:ACTION = 921010;break;
		case 921030:ACTION = 921030;break;
		}
	}
//	Object1 Specific Functions
	public void setLayer(int layer) {iLayer = layer;}
	
//	Object2 Specific Functions
	public int getID1() {return 3302010;}
	public int getID2() {return ID2;}
	public int getAction() {return ACTION;}
	public ArrayList<RectBoundary> getRBoundaryArr() {return arRBoundary;}
	public ArrayList<CircleBoundary> getCBoundaryArr() {return arCBoundary;}
	public int getLayer() {return iLayer;}
	public boolean getTouchable()
	{
		return bTouchable;
	}
	public boolean checkTouchCollision(float touchDown_X, float touchDown_Y, int actionIndex)
	{
		// Touches are tested only while the panel is shown or sliding; otherwise the method
		// returns false without changing ID2.
		if( bImageSwitch )
		{
			for( int i = 0; i < arRBoundary.size(); i++ ) {
				if( arRBoundary.get(i).CheckTouchCollision(touchDown_X, touchDown_Y) ) {bTouched = true;}
			}for( int i = 0; i < arCBoundary.size(); i++ ) {
				if( arCBoundary.get(i).CheckTouchCollision(touchDown_X, touchDown_Y) ) {bTouched = true; }
			}
			// Every loop below still runs after an earlier hit; each loop only stops at its own
			// first hit, and a later match, such as the gauge, overwrites ID2 set by a button.
			ID2 = 0;
			for( int i = 0; i < arTSTab.size(); i++ )
			{
				if( arTSTab.get(i).checkTouchCollision(touchDown_X, touchDown_Y, 0) ) {
					bTouched = true;break;}
			}
			for( int i = 0; i < arTSItem.size(); i++ )
			{
				// Only items of the current tab can take the touch, so hidden tabs' items never
				// react.
				if( arTSItem.get(i).getID1() == Global.O().getShopTabID() )
				{
					if( arTSItem.get(i).checkTouchCollision(touchDown_X, touchDown_Y, 0) ) {
						bTouched = true;break;}
				}
			}
			for( int i = 0; i < arTSButton.size(); i++ )
			{
				if( arTSButton.get(i).checkTouchCollision(touchDown_X, touchDown_Y, 0) ) {ID2 = arTSButton.get(i).getID2(); bTouched = true;break;}
			}
			if(bGameShop)
			{
				// The gauge is hit-tested only in the game shop and only while the nearest box's
				// level is below 6, matching when it is drawn.
				if(tsTSEXPGauge.checkTouchCollision(touchDown_X, touchDown_Y, 0) && Global.O().getUserBGLevelOriginal(Global.O().getBoxNearestFrame()) < 6)
				{
					ID2 = tsTSEXPGauge.getID2();bTouched = true;
				}
			}

			// bTouched is cleared before returning so the next touch starts fresh.
			if(bTouched) {TSLog.v(TAG, this, " TOUCHED !!"); bTouched = false; return true;} else {return false;}
		}
		return false;
	}
	public boolean checkCollision(RectBoundary enemyRBoundary, CircleBoundary enemyCBoundary)
	{
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			if( arRBoundary.get(i).CheckCollision(enemyRBoundary) ) {return true;}
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			if( arCBoundary.get(i).CheckCollision(enemyCBoundary) ) {return true;}
		}
		return false;
	}
	public boolean checkCollisionArr(ArrayList<RectBoundary> enemyRArrBoundary, ArrayList<CircleBoundary> enemyCArrBoundary)
	{
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			for( int j = 0; j < enemyRArrBoundary.size(); j++ )
			{
				if( arRBoundary.get(i).CheckCollision(enemyRArrBoundary.get(j)) ) {return true;}
			}
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			for( int j = 0; j < enemyCArrBoundary.size(); j++ )
			{
				if( arCBoundary.get(i).CheckCollision(enemyCArrBoundary.get(j)) ) {return true;}
			}
		}
		return false;
	}
	public void onUpdate(float fFrameSecN)
	{
		switch( ACTION )
		{
		case 921010:
			// Non-short-circuit OR; setup runs on the first frame of a slide in, when aimPosX is
			// still 0, or immediately if a slide out was under way, which reverses it from the
			// off-screen side.
			if( aimPosX == 0 | bGoneDoing)
			{
				bComeDoing = true;bGoneDoing = false;bImageSwitch = true;
				aniAcc = 0;aimPosX = posXin - posXout;setX(posXout, false);
				Global.O().setPlantFeel(331510);
				for( int i = 0; i < arTSBackgroundBox.size(); i++ ) {arTSBackgroundBox.get(i).setAction(921010);}
			}
			// Moves from posXout toward posXin; with posXout 700, posXin -24 and aniAcc 0.5 the
			// default decelerate curve gives 0.75, so posX = 700 - 724*0.75 = 157.
			posX = posXout + aimPosX * dip.getInterpolation(aniAcc);
			if( aniAcc >= 1.0F )
			{
				// Finishing snaps to posXin, which also overwrites any overshoot from aniAcc
				// passing 1, and clears ACTION so the slide runs once.
				Global.O().setShopPanelComplete(true);
				bComeDoing = false;bImageSwitch = true;aimPosX = 0;aniAcc = 0;ACTION = 0;
				setX(posXin, false);
			}
			else
			{
				// Progress uses Global's frame time, not the fFrameSecN argument.
				aniAcc += Global.O().FrameSecN;
			}Global.O().setShopX(posX);
			break;
		case 921030:
			if( aimPosX == 0 | bComeDoing)
			{
				Global.O().setShopPanelComplete(false);
				bComeDoing = false;bGoneDoing = true;bImageSwitch = true;
				// setX(1000) is overwritten by the interpolation on the next line, so the panel
				// starts the slide from posXin.
				aniAcc = 0;aimPosX = posXout - posXin;setX(1000, false);
			}posX = posXin + aimPosX * dip.getInterpolation(aniAcc);
			if( aniAcc >= 1.0F )
			{
				// Once the slide out ends the panel is parked at x 1000, hidden by bImageSwitch,
				// and tells the background boxes and its own children to release their images.
				bGoneDoing = false;bImageSwitch = false;aimPosX = 0;aniAcc = 0;ACTION = 0;
				setX(1000, false);
				for( int i = 0; i < arTSBackgroundBox.size(); i++ ) {arTSBackgroundBox.get(i).setAction(921030);}
				recycleMembers();
				
				// Outside the listed mode values the activity's ad handler receives message 1
				// after the panel closes.
				if(Global.O().GAMEMODE != 9990070 && Global.O().GAMEMODE != 9990100 && Global.O().MODE != 1044420)
					Global.O().getGameMainActivity().mAdHandler.sendEmptyMessage(1);
			}
			else
			{
				aniAcc += Global.O().FrameSecN;
			}Global.O().setShopX(posX);
			break;
		}
		
		if( bImageSwitch )
		{
			for( tabIndex = 0; tabIndex < arTSTab.size(); tabIndex++ ) {arTSTab.get(tabIndex).onUpdate(0);}
			// Tab 3303050 shows background boxes and gauges instead of items and buttons; the two
			// sets are never updated in the same frame.
			if(Global.O().getShopTabID() != 3303050)
			{
				for( itemIndex = 0; itemIndex < arTSItem.size(); itemIndex++ )
				{
					if( arTSItem.get(itemIndex).getID1() == Global.O().getShopTabID() )
					{
						arTSItem.get(itemIndex).onUpdate(0);
					}
					else if( arTSItem.get(itemIndex).getID1() == Global.O().getShopTabID() )
					{
						arTSItem.get(itemIndex).onUpdate(0);
					}
				}
				for( buttonIndex = 0; buttonIndex < arTSButton.size(); buttonIndex++ ) {
					arTSButton.get(buttonIndex).onUpdate(0);}
			}
			else 
			{
				for( int i = 0; i < arTSBackgroundBox.size(); i++ ) {
					arTSBackgroundBox.get(i).onUpdate(0);
					// The upgraded flag is read for each box and only cleared after the loop, so
					// every box gets setInit once per upgrade.
					if( Global.O().getShopBGUpgraded() )
					{
						arTSBackgroundBox.get(i).setInit();
					}
				} if( Global.O().getShopBGUpgraded() ) {Global.O().setShopBGUpgraded(false);}
				if(Global.O().getUserBGLevelOriginal(Global.O().getBoxNearestFrame()) < 6 && ShopType == GAME_SHOP)
				{
					tsTSEXPGauge.onUpdate(0);
				}tsTSUPGauge.onUpdate(0);
			}
		}
	}
	public void onDraw(Canvas canvas, float fFrameSecN)
	{
		if( bImageSwitch )
		{
			// The background tab draws a grey rectangle, the boxes, then a framed overlay bitmap
			// on top, so the boxes show only through the overlay.
			if(Global.O().getShopTabID() != 3303050){
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
			}
			else {
				rectfBackcolor.offsetTo(posX + posXback, posYback);
				canvas.drawRect(rectfBackcolor, pntBackColor);
				for( int i = 0; i < arTSBackgroundBox.size(); i++ ) {arTSBackgroundBox.get(i).onDraw(canvas, 0);}
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageTabBackground, true), posX, posY, null);
				if(Global.O().getUserBGLevelOriginal(Global.O().getBoxNearestFrame()) < 6 && ShopType == GAME_SHOP)
				{
					tsTSEXPGauge.onDraw(canvas, 0);
				}tsTSUPGauge.onDraw(canvas, 0);
			}
			
			// Tabs, items and buttons are drawn after the panel in both branches, so they stay on
			// top of it.
			for( tabIndex = 0; tabIndex < arTSTab.size(); tabIndex++ ) {arTSTab.get(tabIndex).onDraw(canvas, 0);}
			for( itemIndex = 0; itemIndex < arTSItem.size(); itemIndex++ )
			{
				if( arTSItem.get(itemIndex).getID1() == Global.O().getShopTabID() )
				{
					arTSItem.get(itemIndex).onDraw(canvas, 0);
				}
				else
				{
					// Items outside the current tab release their images on every drawn frame and
					// must reload them when their tab becomes current.
					arTSItem.get(itemIndex).recycleMembers();
				}
			}
			for( buttonIndex = 0; buttonIndex < arTSButton.size(); buttonIndex++ ) {arTSButton.get(buttonIndex).onDraw(canvas, 0);}
		}
	}
	public void setX(float x, boolean bScaled)
	{
		// bScaled multiplies by dw to turn design units into screen pixels; the boundaries then
		// follow, rectangles by their left edge and circles by the panel's centre x.
		if( bScaled ) { posX = x * Global.O().dw; } else { posX = x; }
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setLeft(posX);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setX(posX+fWidth/2);
		}
	}
	public void setY(float y, boolean bScaled)
	{
		// Same as setX on the vertical axis, using dh and the panel's centre y for circles.
		if( bScaled ) { posY = y * Global.O().dh; } else { posY = y; }
		for( int i = 0; i < arRBoundary.size(); i++ )
		{
			arRBoundary.get(i).setTop(posY);
		}
		for( int i = 0; i < arCBoundary.size(); i++ )
		{
			arCBoundary.get(i).setY(posY+fHeight/2);
		}
	}
	public void addX( float x, boolean bScaled ) { if( bScaled ) { posX += x * Global.O().dw; } else { posX += x; } for( int i = 0; i < arRBoundary.size(); i++ ) { arRBoundary.get(i).setLeft(posX); } for( int i = 0; i < arCBoundary.size(); i++ ) { arCBoundary.get(i).setX(posX+fWidth/2); } }
	public void addY( float y, boolean bScaled ) { if( bScaled ) { posY += y * Global.O().dh; } else { posY += y; } for( int i = 0; i < arRBoundary.size(); i++ ) { arRBoundary.get(i).setTop(posY); } for( int i = 0; i < arCBoundary.size(); i++ ) { arCBoundary.get(i).setY(posY+fHeight/2); } }
	public float getImageBottom() { return 0; }
	public boolean getDie() { return false; }
	public float getDamage() { return 0; }
	public boolean addDamage(float healthPoint) { return false; }
	public float[] getInformation() { return null; }
	/**
	 * Converts design units to screen pixels; e.g. dw 1.5 turns GlobalX(161) into 241.5.
	 */
	public float GlobalX(float scale) { return Global.O().dw*scale; }
	public float GlobalY(float scale) { return Global.O().dh*scale; }
	public int[] getRecycleBitmapArr() { return new int[0];}
	public void recycleMembers()
	{
		// Recycles the bitmap keyed by the window's getID1, so the tab list must not be empty;
		// only the two shop types add tabs.
		BitmapManagerOld.O().recycleBitmap(arTSTab.get(0).getID1());
		for( int i = 0; i < arTSTab.size(); i++ )
		{
			arTSTab.get(i).recycleMembers();
		}
		for( int i = 0; i < arTSItem.size(); i++ )
		{
			// Only items of the current tab are recycled here; the others were already released
			// during onDraw.
			if( arTSItem.get(i).getID1() == Global.O().getShopTabID() )
			{
				arTSItem.get(i).recycleMembers();
			}
		}
	}
	public void empty1(){}
	public void empty2(){}
	public void empty3(){}
	public void empty4(){}
	public void empty5(){}
	public void empty6(){}
	public void setInit(){}
}
