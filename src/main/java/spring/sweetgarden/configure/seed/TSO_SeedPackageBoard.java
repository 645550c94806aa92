/*
 * Shows a board of twelve seed mini icons for the currently selected seed package, with an
 * explanation line beneath, only while the global configure mode equals 3333010. Each frame,
 * onUpdate fades the board in after a short delay once the global box is centred, and hides and
 * resets it when the box leaves the centre. onDraw then refreshes the icon ids through
 * initMiniIconImage, which picks a lit or dark icon per seed from the collection string read when
 * the object is built. Collision boundaries start empty and are added from outside. The position
 * setters move those boundaries along with the board image.
 */
package spring.sweetgarden.configure.seed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

/*
 * TSO_SeedPackageBoard.java : 이벤트 오브젝트
 * 
 * 		해당 시즌의 씨앗 패키지들의 보기(Look) 오브젝트
 *	
 * */

public class TSO_SeedPackageBoard implements TSObjectInterface
{
	/**
	 * Used only by the constructor's log call.
	 */
	private static final String TAG = "TSObject";

	//충돌 체크 영역
	private ArrayList<RectBoundary>		arRBoundary = new ArrayList<RectBoundary>();
	/**
	 * Both boundary lists stay empty until addCollisionRectBoundary or addCollisionCircleBoundary
	 * is called, so every collision check returns false until then.
	 */
	private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();
	
	// 좌표와 사이즈
	private float 	posX					= 0, posY = 0;
	private float 	fWidth				= 0, fHeight = 0;
	/**
	 * Filled by the constructor as two rows of six icons, in screen pixels already scaled by
	 * Global dw and dh.
	 */
	private float 	posXmini[] 			= new float[12];	// 12개의 미니 아이콘의 x좌표
	private float 	posYmini[] 			= new float[12];	// 12개의 미니 아이콘의 y좌표
	private float	posXtext			= 0, posYtext = 0;
	
	// 상태저장 관련 멤버
	private int 	ACTION;		//현재 동작 저장 (o)
	/**
	 * The constructor sets this to 5.
	 */
	private int 	iLayer					= 0; 				// 레이어
	/**
	 * Caches the last package drawn so that initMiniIconImage rebuilds the icons only when the
	 * selection changes. Because it starts at 0, the icons are filled on the first draw only if
	 * the selected package differs from 0.
	 */
	private int		iPackageNumber			= 0;				// 패키지 번호
	private boolean bTouchable			= false;			// 터치가능 유무 (o)
	private boolean bTouched			= false;			// 터치 유무 (o)
	/**
	 * Gates onDraw. It starts true and is cleared once when the box leaves the centre, which also
	 * makes the reset branch in onUpdate run only once per departure.
	 */
	private boolean bImageSwitch		= true;				// 이미지 변환 (o)
	
	// 이미지 관련 멤버
	private int		iImage				= R.drawable.package_seed_window; 	// 패키지 이미지 (o)
	/**
	 * Holds drawable resource ids, all 0 until initMiniIconImage assigns them.
	 */
	private int 	iImageMini[]		= new int[12];	// 12개의 미니 아이콘 (o)
	
	// 페인트
	private Paint 	mPnt 				= new Paint();										// 이미지용 페인트
	/**
	 * Opacity shared by the image paint and the text paint, raised 15 per update once the delay
	 * has passed.
	 */
	private int		iAlpha 				= 0; 												// 이미지를 서서히 나타나게 할 때
	/**
	 * Counts updates after centring. It goes from 0 to 21 before the fade starts, so the first
	 * alpha step happens on the 22nd update with the box centred.
	 */
	private int		iAlphaDelay 		= 0; 												// 딜레이(20까지, 값 너무 크면 반응지연)
	private Paint 	pntText 			= new Paint(); 										// 설명 텍스트용 페인트
	private String	strExplanation		= ""; 												// 현재 선택된 패키지에 대한 설명
	/**
	 * Read by isOpen one character per seed number, where '1' at index n-1 means seed n is open.
	 * It is read once, when the object is created.
	 */
	private String 	strCollection		= String.valueOf(Global.O().getUserCollection());
	
	public TSO_SeedPackageBoard(Context context)
	{
		// Both paints start fully transparent, so the board is invisible until onUpdate fades it
		// in.
		mPnt.setAlpha(0);
		
		pntText.setColor(Color.WHITE);
		// Text size is 24 base units scaled by the global height factor, the same scaling GlobalY
		// applies.
		pntText.setTextSize(24 * Global.O().dh);
		pntText.setAntiAlias(true);
		pntText.setFakeBoldText(true);
		pntText.setAlpha(0);
		
		TSLog.v(TAG, this, "strCollection : " + strCollection);
		
		strExplanation = context.getResources().getString(R.string.explanation_package_plant);
	
		// The bitmap size is kept so that setX and setY can place circle boundaries at the image
		// centre.
		fWidth		= BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight		= BitmapManagerOld.O().getBitmapHeight(iImage);
		
		// Positions are written in base units and scaled, for example posX = 104 * dw.
		posX = GlobalX(104);
		posY = GlobalY(44);
		
		// These first-slot values are rewritten with the same numbers by the loop below.
		posXmini[0] = GlobalX(143);
		posYmini[0] = GlobalY(70);
		
		posXtext = GlobalX(143);
		// Text baseline sits at (245 + 21) base units, that is 266 * dh.
		posYtext = GlobalY(245) + GlobalY(21);
		
		// Slots 0–5 form the top row at y 70 and slots 6–11 the bottom row at y 158, each 88 units
		// apart from x 143. For example, slot 7 gets x = (143 + 88) * dw and y = 158 * dh.
		for(int i = 0; i < 12; i++)
		{
			if(i < 6)
			{
				posXmini[i] = GlobalX(143) + GlobalX(i * 88);
				posYmini[i] = GlobalY(70);
			}
			else
			{
				posXmini[i] = GlobalX(143) + GlobalX((i-6) * 88);
				posYmini[i] = GlobalY(158);
			}	
		}
		
		setLayer(5);				// 레이어 지정
		bTouchable = true;			// 터치 가능
	}
	
	/**
	 * The caller must add at least one boundary for touches or collisions to register on this
	 * object.
	 */
	public void addCollisionRectBoundary(float left, float top, float right, float bottom, float vecX, float vecY)
	{
		RectBoundary rb = new RectBoundary(left, top, right, bottom, vecX, vecY);
		arRBoundary.add(rb);
	}
	public void addCollisionCircleBoundary(float cx, float cy, float rad, float vecX, float vecY)
	{
		CircleBoundary cb = new CircleBoundary(cx, cy, rad, vecX, vecY);
		arCBoundary.add(cb);
	}
	
	public void setLayer(int layer) 
	{
		iLayer = layer;
	}
	@Override public void setAction(int action) 		{ ACTION = action; 	}
	@Override public int getAction() 					{ return ACTION; 	}
	@Override public int getLayer() 					{ return iLayer; 	}
	@Override public boolean getTouchable() 			{ return bTouchable; }
	@Override public void setInit()						{	}
	@Override public void recycleMembers()				{	}
	@Override public float getDamage() 					{ return 0;		}
	@Override public boolean getDie() 					{ return false; }
	/**
	 * Fixed identifier 4444050 for this board type; the second ID is always 0.
	 */
	@Override public int getID1() 						{ return 4444050; }
	@Override public int getID2() 						{ return 0; }
	@Override public boolean addDamage(float v) 		{ return false;	}
	@Override public float[] getInformation() 			{ return null; }
	@Override public int[] getRecycleBitmapArr()		{ return new int[0]; }
	@Override public ArrayList<RectBoundary> getRBoundaryArr() {	return arRBoundary; }
	@Override public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; }
	
	/**
	 * Every boundary is tested, rectangles first, and the flag is set if any contains the point.
	 */
	@Override
	public boolean checkTouchCollision(float x, float y, int nTouchIndex) 
	{
		/* Rect && Circle BOUNDARY */
		for(int i = 0; i < arRBoundary.size(); ++i) {
			if(arRBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;}
		for(int i = 0; i < arCBoundary.size(); ++i) {
			if(arCBoundary.get(i).CheckTouchCollision(x, y)) bTouched = true;}
		// The flag is cleared before returning true so that no hit carries over into the next
		// call.
		if(bTouched) { bTouched = false; return true; }
	
		return false;
	}
	
	/**
	 * rec is tested only against this object's rectangles and cir only against its circles. The
	 * first hit returns true.
	 */
	@Override
	public boolean checkCollision(RectBoundary rec, CircleBoundary cir) 
	{
		for(int i = 0; i < arRBoundary.size(); ++i) {
			if(arRBoundary.get(i).CheckCollision(rec)) return true;}
		for(int i = 0; i < arCBoundary.size(); ++i) {
			if(arCBoundary.get(i).CheckCollision(cir)) return true;}
		
		return false;	
	}
	
	/**
	 * Compares every pair of same-kind boundaries and stops at the first overlap. Empty lists on
	 * either side give false.
	 */
	@Override
	public boolean checkCollisionArr(ArrayList<RectBoundary> recArr, ArrayList<CircleBoundary> cirArr) 
	{
		
		for(int i = 0; i < arRBoundary.size(); ++i) {
			for(int j = 0; j < recArr.size(); ++j)
				if(arRBoundary.get(i).CheckCollision(recArr.get(j)))	return true;
		}
		for(int i = 0; i < arCBoundary.size(); ++i) {
			for(int j = 0; j < cirArr.size(); ++j)
				if(arCBoundary.get(i).CheckCollision(cirArr.get(j))) 	return true;
		}
		
		return false;
	}
	
	@Override
	public void onUpdate(float sec) 
	{
		// Outside mode 3333010 nothing changes, so alpha, delay and switch keep their values until
		// the mode returns.
		if(Global.O().CONFIGUREMODE == 3333010)
		{
			// 박스가 centering되었는지 아닌지
			if(Global.O().getBoxIsCenter() == true)
			{
				bImageSwitch = true;
				// Each update while the delay is 20 or less only counts, so the fade waits about
				// 21 frames after centring.
				if(iAlphaDelay <= 20)
					iAlphaDelay++;
				else
				{
					// The current alpha is applied before it is raised, so the paints lag one
					// step. The sequence applied is 0, 15, …, 240, 255, which is full opacity on
					// the 18th fade update.
					mPnt.setAlpha(iAlpha);
					pntText.setAlpha(iAlpha);
					if(iAlpha <= 255)
						iAlpha += 15;
					// After 255 the increment overshoots to 270 and is clamped back here, so alpha
					// stays at 255 on later frames.
					if(iAlpha >= 255)
					{
						iAlpha = 255;
						// The dark opaque shadow is enabled only once the fade is complete, and it
						// is reapplied on each later frame.
						pntText.setShadowLayer(2, 2, 2, 0xFF111111);

					}
				}
			}
			else
			{
				// Runs once per time the box leaves the centre, because bImageSwitch is cleared
				// here and set again only while centred.
				if(bImageSwitch == true)
				{
					bImageSwitch = false;
					iAlpha = 0;
					mPnt.setAlpha(iAlpha);
					pntText.setAlpha(iAlpha);
					// A shadow colour with alpha 0 hides the shadow until the next full fade
					// restores it.
					pntText.setShadowLayer(2, 2, 2, 0x00111111);

					// ACTION 초기화 선언
					ACTION = 0;
					
					// 초기화
					iAlphaDelay = 0;
				}
			}
		}
		
	}

	@Override
	public void onDraw(Canvas canvas, float sec) 
	{
		// bImageSwitch starts true, so before any centring the board is still drawn, but with zero
		// alpha, which keeps it invisible.
		if(Global.O().CONFIGUREMODE == 3333010 && bImageSwitch == true)
		{
			// Called every frame, but it returns at once unless the selected package changed.
			initMiniIconImage();
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
			for(int i = 0; i < 12; i++)
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImageMini[i], true), posXmini[i], posYmini[i], mPnt);
			
			// Uses the text paint, so the explanation fades with the same alpha as the images.
			canvas.drawText(strExplanation, posXtext, posYtext, pntText);
		}
	}
	
	// *** 함수
	private void initMiniIconImage()
	{
		// 선택된 패키지 번호와 패키지 번호 비교해서 같을 시 기존꺼 사용, 다르면 신규로 바꿔줌.
		if(iPackageNumber == Global.O().getSelectedSeedPackage())
			return ;
		else
			iPackageNumber = Global.O().getSelectedSeedPackage();

		// Each package id selects twelve consecutive seed numbers: 6677010 gives 1–12, 6677020
		// gives 13–24, and so on up to 6677050 with 49–60. Slot i shows seed 12·(k−1)+i+1 for the
		// k-th package.
		switch(iPackageNumber)
		{
		case 6677010:
			if(isOpen(1))  { iImageMini[0] = R.drawable.p001_mini_icon_tulipared; } else { iImageMini[0] = R.drawable.p001_mini_icon_tulipared_dark; }
			if(isOpen(2))  { iImageMini[1] = R.drawable.p002_mini_icon_cosmos;} else { iImageMini[1] = R.drawable.p002_mini_icon_cosmos_dark; }
			if(isOpen(3))  { iImageMini[2] = R.drawable.p003_mini_icon_pharbitis; } else { iImageMini[2] = R.drawable.p003_mini_icon_pharbitis_dark; }
			if(isOpen(4))  { iImageMini[3] = R.drawable.p004_mini_icon_lilium; } else { iImageMini[3] = R.drawable.p004_mini_icon_lilium_dark; }
			if(isOpen(5))  { iImageMini[4] = R.drawable.p005_mini_icon_narcissus; } else { iImageMini[4] = R.drawable.p005_mini_icon_narcissus_dark; }
			// Slots 5 and 11 of every package use the shared secret icon when locked, where the
			// other slots use a dark variant.
			if(isOpen(6))  { iImageMini[5] = R.drawable.p006_mini_icon_fire; } else { iImageMini[5] = R.drawable.p000_mini_icon_secret; }
			if(isOpen(7))  { iImageMini[6] = R.drawable.p007_mini_icon_pulsatilla; } else { iImageMini[6] = R.drawable.p007_mini_icon_pulsatilla_dark; }
			if(isOpen(8))  { iImageMini[7] = R.drawable.p008_mini_icon_catharanthus; } else { iImageMini[7] = R.drawable.p008_mini_icon_catharanthus_dark; }
			if(isOpen(9))  { iImageMini[8] = R.drawable.p009_mini_icon_hibiscus;} else { iImageMini[8] = R.drawable.p009_mini_icon_hibiscus_dark; }
			if(isOpen(10)) { iImageMini[9] = R.drawable.p010_mini_icon_althaea; } else { iImageMini[9] = R.drawable.p010_mini_icon_althaea_dark; }
			if(isOpen(11)) { iImageMini[10] = R.drawable.p011_mini_icon_tradescantia; } else { iImageMini[10] = R.drawable.p011_mini_icon_tradescantia_dark; }
			if(isOpen(12)) { iImageMini[11] = R.drawable.p012_mini_icon_dahlia; } else { iImageMini[11] = R.drawable.p000_mini_icon_secret; }
			break;
		case 6677020:
			if(isOpen(13))  { iImageMini[0] = R.drawable.p013_mini_icon_anthurium; } else { iImageMini[0] = R.drawable.p013_mini_icon_anthurium_dark; }
			if(isOpen(14))  { iImageMini[1] = R.drawable.p014_mini_icon_begonia;} else { iImageMini[1] = R.drawable.p014_mini_icon_begonia_dark; }
			if(isOpen(15))  { iImageMini[2] = R.drawable.p015_mini_icon_curcuma; } else { iImageMini[2] = R.drawable.p015_mini_icon_curcuma_dark; }
			if(isOpen(16))  { iImageMini[3] = R.drawable.p016_mini_icon_opuim; } else { iImageMini[3] = R.drawable.p016_mini_icon_opuim_dark; }
			if(isOpen(17))  { iImageMini[4] = R.drawable.p017_mini_icon_echinops; } else { iImageMini[4] = R.drawable.p017_mini_icon_echinops_dark; }
			if(isOpen(18))  { iImageMini[5] = R.drawable.p018_mini_icon_water; } else { iImageMini[5] = R.drawable.p000_mini_icon_secret; }
			if(isOpen(19))  { iImageMini[6] = R.drawable.p019_mini_icon_carthamus; } else { iImageMini[6] = R.drawable.p019_mini_icon_carthamus_dark; }
			if(isOpen(20))  { iImageMini[7] = R.drawable.p020_mini_icon_zantedeschia; } else { iImageMini[7] = R.drawable.p020_mini_icon_zantedeschia_dark; }
			if(isOpen(21))  { iImageMini[8] = R.drawable.p021_mini_icon_exacum;} else { iImageMini[8] = R.drawable.p021_mini_icon_exacum_dark; }
			if(isOpen(22)) { iImageMini[9] = R.drawable.p022_mini_icon_hemerocallis; } else { iImageMini[9] = R.drawable.p022_mini_icon_hemerocallis_dark; }
			if(isOpen(23)) { iImageMini[10] = R.drawable.p023_mini_icon_longiflorum; } else { iImageMini[10] = R.drawable.p023_mini_icon_longiflorum_dark; }
			if(isOpen(24)) { iImageMini[11] = R.drawable.p024_mini_icon_rose; } else { iImageMini[11] = R.drawable.p000_mini_icon_secret; }
			break;
		case 6677030:
			if(isOpen(25))  { iImageMini[0] = R.drawable.p025_mini_icon_echinacea; } else { iImageMini[0] = R.drawable.p025_mini_icon_echinacea_dark; }
			if(isOpen(26))  { iImageMini[1] = R.drawable.p026_mini_icon_stephantis;} else { iImageMini[1] = R.drawable.p026_mini_icon_stephantis_dark; }
			if(isOpen(27))  { iImageMini[2] = R.drawable.p027_mini_icon_nelumbo; } else { iImageMini[2] = R.drawable.p027_mini_icon_nelumbo_dark; }
			if(isOpen(28))  { iImageMini[3] = R.drawable.p028_mini_icon_convallaria; } else { iImageMini[3] = R.drawable.p028_mini_icon_convallaria_dark; }
			if(isOpen(29))  { iImageMini[4] = R.drawable.p029_mini_icon_gomphrena; } else { iImageMini[4] = R.drawable.p029_mini_icon_gomphrena_dark; }
			if(isOpen(30))  { iImageMini[5] = R.drawable.p030_mini_icon_volcano; } else { iImageMini[5] = R.drawable.p000_mini_icon_secret; }
			if(isOpen(31))  { iImageMini[6] = R.drawable.p031_mini_icon_iris; } else { iImageMini[6] = R.drawable.p031_mini_icon_iris_dark; }
			if(isOpen(32))  { iImageMini[7] = R.drawable.p032_mini_icon_cyclamen; } else { iImageMini[7] = R.drawable.p032_mini_icon_cyclamen_dark; }
			if(isOpen(33))  { iImageMini[8] = R.drawable.p033_mini_icon_brunfelsia;} else { iImageMini[8] = R.drawable.p033_mini_icon_brunfelsia_dark; }
			if(isOpen(34)) { iImageMini[9] = R.drawable.p034_mini_icon_camellia; } else { iImageMini[9] = R.drawable.p034_mini_icon_camellia_dark; }
			if(isOpen(35)) { iImageMini[10] = R.drawable.p035_mini_icon_dicentra; } else { iImageMini[10] = R.drawable.p035_mini_icon_dicentra_dark; }
			if(isOpen(36)) { iImageMini[11] = R.drawable.p036_mini_icon_clematis; } else { iImageMini[11] = R.drawable.p000_mini_icon_secret; }
			break;
		case 6677040:
			if(isOpen(37))  { iImageMini[0] = R.drawable.p037_mini_icon_epiphyllum; } else { iImageMini[0] = R.drawable.p037_mini_icon_epiphyllum_dark; }
			if(isOpen(38))  { iImageMini[1] = R.drawable.p038_mini_icon_phyllocactus;} else { iImageMini[1] = R.drawable.p038_mini_icon_phyllocactus_dark; }
			if(isOpen(39))  { iImageMini[2] = R.drawable.p039_mini_icon_optunia; } else { iImageMini[2] = R.drawable.p039_mini_icon_optunia_dark; }
			if(isOpen(40))  { iImageMini[3] = R.drawable.p040_mini_icon_hedge; } else { iImageMini[3] = R.drawable.p040_mini_icon_hedge_dark; }
			if(isOpen(41))  { iImageMini[4] = R.drawable.p041_mini_icon_parodia; } else { iImageMini[4] = R.drawable.p041_mini_icon_parodia_dark; }
			if(isOpen(42))  { iImageMini[5] = R.drawable.p042_mini_icon_mirra; } else { iImageMini[5] = R.drawable.p000_mini_icon_secret; }
			if(isOpen(43))  { iImageMini[6] = R.drawable.p043_mini_icon_cereus; } else { iImageMini[6] = R.drawable.p043_mini_icon_cereus_dark; }
			if(isOpen(44))  { iImageMini[7] = R.drawable.p044_mini_icon_century; } else { iImageMini[7] = R.drawable.p044_mini_icon_century_dark; }
			if(isOpen(45))  { iImageMini[8] = R.drawable.p045_mini_icon_mini;} else { iImageMini[8] = R.drawable.p045_mini_icon_mini_dark; }
			if(isOpen(46)) { iImageMini[9] = R.drawable.p046_mini_icon_macho; } else { iImageMini[9] = R.drawable.p046_mini_icon_macho_dark; }
			if(isOpen(47)) { iImageMini[10] = R.drawable.p047_mini_icon_gymnocalycium; } else { iImageMini[10] = R.drawable.p047_mini_icon_gymnocalycium_dark; }
			if(isOpen(48)) { iImageMini[11] = R.drawable.p048_mini_icon_pharaoh; } else { iImageMini[11] = R.drawable.p000_mini_icon_secret; }
			break;
		case 6677050:
			if(isOpen(49))  { iImageMini[0] = R.drawable.p049_mini_icon_dionaea; } else { iImageMini[0] = R.drawable.p049_mini_icon_dionaea_dark; }
			if(isOpen(50))  { iImageMini[1] = R.drawable.p050_mini_icon_bougain;} else { iImageMini[1] = R.drawable.p050_mini_icon_bougain_dark; }
			if(isOpen(51))  { iImageMini[2] = R.drawable.p051_mini_icon_ornithogalum; } else { iImageMini[2] = R.drawable.p051_mini_icon_ornithogalum_dark; }
			if(isOpen(52))  { iImageMini[3] = R.drawable.p052_mini_icon_saintpaulia; } else { iImageMini[3] = R.drawable.p052_mini_icon_saintpaulia_dark; }
			if(isOpen(53))  { iImageMini[4] = R.drawable.p053_mini_icon_korean; } else { iImageMini[4] = R.drawable.p053_mini_icon_korean_dark; }
			if(isOpen(54))  { iImageMini[5] = R.drawable.p054_mini_icon_ice; } else { iImageMini[5] = R.drawable.p000_mini_icon_secret; }
			if(isOpen(55))  { iImageMini[6] = R.drawable.p055_mini_icon_thunbergia; } else { iImageMini[6] = R.drawable.p055_mini_icon_thunbergia_dark; }
			if(isOpen(56))  { iImageMini[7] = R.drawable.p056_mini_icon_fuchsia; } else { iImageMini[7] = R.drawable.p056_mini_icon_fuchsia_dark; }
			if(isOpen(57))  { iImageMini[8] = R.drawable.p057_mini_icon_borage;} else { iImageMini[8] = R.drawable.p057_mini_icon_borage_dark; }
			if(isOpen(58)) { iImageMini[9] = R.drawable.p058_mini_icon_lavender; } else { iImageMini[9] = R.drawable.p058_mini_icon_lavender_dark; }
			if(isOpen(59)) { iImageMini[10] = R.drawable.p059_mini_icon_lobelia; } else { iImageMini[10] = R.drawable.p059_mini_icon_lobelia_dark; }
			if(isOpen(60)) { iImageMini[11] = R.drawable.p060_mini_icon_balsam; } else { iImageMini[11] = R.drawable.p000_mini_icon_secret; }
			break;
		// An unrecognised package id fills all twelve slots with the empty image.
		default:
			for(int i = 0; i < 12; i++)
			{
				iImageMini[i] = R.drawable.empty_image;
			}
		}
		
	}
	
	// * 부가 기능
	private boolean isOpen(int seedNumber)			// 씨앗의 개방 여부 확인
	{
		// Takes the single character at index seedNumber−1, so seed 13 reads index 12. The
		// collection string must be at least seedNumber characters long, or substring throws
		// StringIndexOutOfBoundsException. Any character other than "1" counts as locked.
		String temp = "";
		temp = strCollection.substring(seedNumber - 1, seedNumber);
		if(temp.equals("1"))
			return true;
		else
			return false;
	}
	
	/**
	 * With the flag, x is treated as base units and scaled by dw. Rectangle lefts move to posX and
	 * circle centres to posX + fWidth/2; for a 400-pixel-wide image that is posX + 200. Mini icons
	 * and text keep their constructor positions.
	 */
	@Override	public void setX(float x, boolean bDenstiyUsing)			
	{
		if(bDenstiyUsing)		posX  = x * Global.O().dw;
		else					posX  = x;
		
		for(int i = 0; i < arRBoundary.size(); ++i)	arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < arCBoundary.size(); ++i) arCBoundary.get(i).setX(posX + fWidth / 2);
	}
	/**
	 * Vertical counterpart of setX, scaling by dh and centring circles at posY + fHeight/2.
	 */
	@Override	public void setY(float y, boolean bDenstiyUsing)			
	{
		if(bDenstiyUsing)		posY  = y * Global.O().dh;
		else					posY  = y;
		
		for(int i = 0; i < arRBoundary.size(); ++i)	arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < arCBoundary.size(); ++i) arCBoundary.get(i).setY(posY + fHeight / 2);
	}
	/**
	 * Relative move: the offset is added to posX, and then the boundaries are realigned exactly as
	 * in setX.
	 */
	@Override	public void addX(float x, boolean bDenstiyUsing)			
	{
		if(bDenstiyUsing)		posX += x * Global.O().dw;	
		else					posX += x;
		
		for(int i = 0; i < arRBoundary.size(); ++i)	arRBoundary.get(i).setLeft(posX);
		for(int i = 0; i < arCBoundary.size(); ++i) arCBoundary.get(i).setX(posX + fWidth / 2);
	}
	/**
	 * Relative vertical move, which realigns the boundaries from the new posY.
	 */
	@Override	public void addY(float y, boolean bDenstiyUsing)			
	{
		if(bDenstiyUsing)		posY += y * Global.O().dh;
		else					posY += y;
		
		for(int i = 0; i < arRBoundary.size(); ++i)	arRBoundary.get(i).setTop(posY);
		for(int i = 0; i < arCBoundary.size(); ++i) arCBoundary.get(i).setY(posY + fHeight / 2);
	}
	/**
	 * Converts base units to screen pixels using the global width and height factors; the
	 * constructor lays out everything with these.
	 */
	@Override	public float GlobalX(float x) 										{ return x * Global.O().dw; }
	@Override	public float GlobalY(float y)										{ return y * Global.O().dh; }
	/**
	 * These six interface hooks do nothing here.
	 */
	@Override	public void empty1(){}
	@Override	public void empty2(){}
	@Override	public void empty3(){}
	@Override	public void empty4(){}
	@Override	public void empty5(){}
	@Override	public void empty6(){}
	/**
	 * Always reports 0 as the image bottom, whatever the board position.
	 */
	@Override	public float getImageBottom() 										{ return 0.0f; }
	
}
