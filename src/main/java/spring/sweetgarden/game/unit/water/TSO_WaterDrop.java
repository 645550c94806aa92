/*
 * A falling water drop sprite. The constructor picks one of three drop sizes at random, fills in
 * its water volume, its falling and splash frame lists and a random ground landing line, then
 * leaves the drop parked off-screen. startDrop takes water from the user, places the drop near a
 * start point and starts the fall. Each onUpdate call moves it down faster until its bottom enters
 * the pot band or its ground line, then switches to the splash state and adds plant water. onDraw
 * steps through the frames, plays the splash sound once and sets bFinish after the last splash
 * frame, which getDie reports.
 */
package spring.sweetgarden.game.unit.water;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.GameMainView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;
import ts.util.TSRandom;

public class TSO_WaterDrop implements TSObjectInterface
{
	// スコア（＿のポジション）
	public static float potHitPosTop = 0.0f;
	public static float potHitPosBot = 0.0f;
	public static float potLeft = 0.0f;
	public static float potRight = 0.0f;

    private static final String TAG = "TSObject";
	/**
	 * The constructor picks one of these five sounds with nextInt(5).
	 */
	public static int[] iArrSound_WaterDtop = {R.raw.water_drop_1 , R.raw.water_drop_2 , R.raw.water_drop_3 , R.raw.water_drop_4 , R.raw.water_drop_5};

	/**
	 * Both lists stay empty until the addCollision methods fill them; setX, setY, addX and addY
	 * move every entry with the drop.
	 */
	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	private int iLayer;
	private float posX, posY; // 描写座標X、Y
	private float speedY = 5.0f; // Y方向速度
	private float fWidth;
	private float fHeight;
	/**
	 * Half of this difference is added to the position at splash time, so the crown image is
	 * centred where the drop was.
	 */
	private float fWidthDiff; // 落下中の画像サイズと吸収後の画像サイズの差（座標補正用）
	private float fHeightDiff; // 落下中の画像サイズと吸収後の画像サイズの差（座標補正用）
	private float aniCnt = 0;
	private int ACTION = 0;								// モーション
	private int iWaterVolume;							// 水（）量
	/**
	 * This is the top position at which the drop splashes, so its bottom edge lands on a scaled
	 * design line between 360 and 410.
	 */
	private float groundCollisionY;						// 地面ピッタリで着弾する
	private GameMainView gameMainView;					// コンボチェック用
	/**
	 * 10019070 means falling and 10019080 means splashing; onDraw picks its branch by these two
	 * values.
	 */
	private int STATE = 10019070;							// ステータス
	private boolean bTouchable = false;					// 画面をタッチして処理をするか
	private boolean bTouched = false;					// タッチされたか
	/**
	 * When false, nothing is drawn and no plant water is credited on impact.
	 */
	private boolean bImageSwitch = true;				// 画像切り替え
	/**
	 * Starts true, so getDie reports a drop that was never started as finished.
	 */
	private boolean bFinish = true;						// 水滴処理完了
	private boolean bCrashed = false;					// 地面か植物に落下
	private boolean bCrashSound = false;				// 落下音
	public int iSoundId = -1;

	// 水滴画像ＩＤ（雑魚・大粒・黒ツブ用）
	private int[] arrWaterDown;
	private int[] arrWaterCrown;

	public TSO_WaterDrop(GameMainView gameMainView)
	{
		// スコア（＿のポジション）
		potHitPosTop = GlobalY(329.0f);
		potHitPosBot = GlobalY(354.0f);
		potLeft = GlobalX(345.0f);
		potRight = GlobalX(455.0f);

		this.gameMainView = gameMainView;
		bImageSwitch = false;

		// Passes false so the off-screen value is not scaled.
		setX(-1000.0f , false);
		setY(-1000.0f , false);
		
		// サウンドＩＤセット
		iSoundId = iArrSound_WaterDtop[TSRandom.O().nextInt(5)];

		// 確立で選択
		int Num = Global.O().getRnd().nextInt(3) + 1;
		// 水滴画像サイズ取得
		switch(Num)
		{
			// 黒水滴
			case 3:

				// 水滴サイズセット
				iWaterVolume = Global.O().getRnd().nextInt(11) + 20;

				// 水滴画像幅、高さセット
				fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_c1);
				// Black drop: volume is nextInt(11) + 20. The width and height differences are
				// measured against the first crown frame.
				fWidthDiff = fWidth - BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_crown_c1);
				fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_c1);
				fHeightDiff = fHeight - BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_crown_c1);

				// 水滴画像IDセット
				arrWaterDown = new int[]{
						  R.drawable.water_drop_c1
							, R.drawable.water_drop_c3
							, R.drawable.water_drop_c3
							, R.drawable.water_drop_c4
				};

				// Twelve crown entries give a splash of twelve onDraw calls; repeated ids keep an
				// image on screen for more than one draw.
				arrWaterCrown = new int[]{
						  R.drawable.water_drop_crown_c1
							, R.drawable.water_drop_crown_c2
							, R.drawable.water_drop_crown_c3
							, R.drawable.water_drop_crown_c4
							, R.drawable.water_drop_crown_c5
							, R.drawable.water_drop_crown_c6
							, R.drawable.water_drop_crown_c7
							, R.drawable.water_drop_crown_c8
							, R.drawable.water_drop_crown_c8
							, R.drawable.water_drop_crown_c9
							, R.drawable.water_drop_crown_c9
							, R.drawable.water_drop_crown_c9
				};

				// 360 plus up to 50 design units, minus the drop's height, so the bottom edge
				// lands on that line.
				groundCollisionY = GlobalY(360 + Global.O().getRnd().nextFloat() * 50.0f) - fHeight;
				break;

			// 大水滴
			case 2:

				// 水滴サイズセット
				iWaterVolume = Global.O().getRnd().nextInt(11) + 15;

				// 水滴画像幅、高さセット
				fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_b1);
				// Large drop: volume is nextInt(11) + 15.
				fWidthDiff = fWidth - BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_crown_b1);
				fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_b1);
				fHeightDiff = fHeight - BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_crown_b1);

				// 水滴画像IDセット
				arrWaterDown = new int[]{
						  R.drawable.water_drop_b1
							, R.drawable.water_drop_b3
							, R.drawable.water_drop_b3
							, R.drawable.water_drop_b4
				};

				arrWaterCrown = new int[]{
						  R.drawable.water_drop_crown_b1
							, R.drawable.water_drop_crown_b2
							, R.drawable.water_drop_crown_b3
							, R.drawable.water_drop_crown_b4
							, R.drawable.water_drop_crown_b5
							, R.drawable.water_drop_crown_b6
							, R.drawable.water_drop_crown_b7
							, R.drawable.water_drop_crown_b8
							, R.drawable.water_drop_crown_b8
							, R.drawable.water_drop_crown_b9
							, R.drawable.water_drop_crown_b9
							, R.drawable.water_drop_crown_b9
				};

				groundCollisionY = GlobalY(360 + Global.O().getRnd().nextFloat() * 50.0f) - fHeight;
				break;

			// 通常水滴
			case 1:

				// 水滴サイズセット
				iWaterVolume = Global.O().getRnd().nextInt(11) + 10;

				// 水滴画像幅、高さセット
				fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_a1);
				// Normal drop: volume is nextInt(11) + 10.
				fWidthDiff = fWidth - BitmapManagerOld.O().getBitmapWidth(R.drawable.water_drop_crown_a1);
				fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_a1);
				fHeightDiff = fHeight - BitmapManagerOld.O().getBitmapHeight(R.drawable.water_drop_crown_a1);

				// 水滴画像IDセット
				arrWaterDown = new int[]{
						  R.drawable.water_drop_a1
							, R.drawable.water_drop_a3
							, R.drawable.water_drop_a3
							, R.drawable.water_drop_a4
				};

				arrWaterCrown = new int[]{
						  R.drawable.water_drop_crown_a1
							, R.drawable.water_drop_crown_a2
							, R.drawable.water_drop_crown_a3
							, R.drawable.water_drop_crown_a4
							, R.drawable.water_drop_crown_a5
							, R.drawable.water_drop_crown_a6
							, R.drawable.water_drop_crown_a7
							, R.drawable.water_drop_crown_a8
							, R.drawable.water_drop_crown_a8
							, R.drawable.water_drop_crown_a9
							, R.drawable.water_drop_crown_a9
							, R.drawable.water_drop_crown_a9
				};

				groundCollisionY = GlobalY(360 + Global.O().getRnd().nextFloat() * 50.0f) - fHeight;
				break;
		}

		// レア補正
		if(Global.O().getRnd().nextInt(1000) == 0)
		{
			// When nextInt(1000) returns 0, the volume becomes 100 whatever the drop size.
			iWaterVolume = 100;
		}

		setLayer(5);
		bTouchable = false;
		// bImageSwitch was cleared above, so this call changes nothing; the drop stays idle until
		// startDrop.
		readyToDrop();
	}

	// 水滴発射
	public void startDrop(float startX, float startY)
	{
		// 水滴量に応じて水を減らす
		Global.O().subUserWaterQuantity((int)(iWaterVolume * 1.65f * 1.5091f));

		// ランダムで位置ずらす
		posX = startX - fWidth / 2.0f + (GlobalX(-40.0f) + GlobalX(80.0f) * Global.O().getRnd().nextFloat());
		// Centres the drop on the start point, then offsets each axis by a random amount from -40
		// to +40 design units. posX and posY are set directly, so the boundaries only follow at
		// the next addX or addY.
		posY = startY - fHeight / 2.0f + (GlobalY(-40.0f) + GlobalY(80.0f) * Global.O().getRnd().nextFloat());

		// 画像ＯＮ
		bImageSwitch = true;

		// 水滴処理開始
		STATE = 10019070;
		// Resetting these fields lets one instance drop again. The water cost above for volume 20
		// is (int)(20 * 1.65 * 1.5091) = (int)49.8 = 49.
		aniCnt = 0.0f;
		bCrashed = false;
		bCrashSound = false;
		speedY = 5.0f;
		bFinish = false;
	}

	// 発射準備
	public void readyToDrop()
	{
		// Only a visible drop is hidden and parked; a hidden one is left as it is.
		if(bImageSwitch)
		{
			bImageSwitch = false;

			// 座標リセット
			setX(-1000.0f , false);
			setY(-1000.0f , false);
		}
	}

	// 衝突判定用[Rect]追加
	public void addCollisionRectBoundary(float top, float left, float width, float height, float inset, float outset)
	{
		// The new boundary keeps the given coordinates until the next set or add call moves it.
		RectBoundary rb = new RectBoundary(top, left, width, height, inset, outset);
		this.arRBoundary.add(rb);
	}

	// 衝突判定用[Circle]追加
	public void addCollisionCircleBoundary(float x, float y, float radius, float inset, float outset)
	{
		CircleBoundary rb = new CircleBoundary(x, y, radius, inset, outset);
		this.arCBoundary.add(rb);
	}

	// 以下インターフェース用関数
	public void setLayer(int iLayer) { this.iLayer = iLayer; };
   	public void setAction(int iAction) { this.ACTION = iAction; };
   	public  int[] getRecycleBitmapArr()
	{
		// An empty array, so no bitmaps are listed for recycling.
		return new int[]{
		};
	};

	public int getAction() { return ACTION;};
	public int getID1() { return 0;};
	public int getID2() { return 0;};
	public int getLayer() { return this.iLayer; };
	public boolean getTouchable() { return bTouchable; };					// 画面をタッチして処理をするか
	public float getDamage(){ return 0.0f;	};								// ダメージ量取得
	public boolean addDamage(float fAtDamage){ return false;};				// ダメージ処理呼び出し	// 死亡フラグを返す
	public ArrayList<RectBoundary> getRBoundaryArr() { return arRBoundary; };
	public ArrayList<CircleBoundary> getCBoundaryArr() { return arCBoundary; };
	public float getImageBottom() { return 0.0f; };
	/**
	 * True before startDrop and again once the splash frames have run out.
	 */
	public boolean getDie() { if(bFinish)return true; else return false; };

	public void onUpdate(float deltaTime)
	{
		// 植物の＿とヒットしたら弾けてスコア
		if(
				(posY + (fHeight) >= TSO_WaterDrop.potHitPosTop) &&
				(posY + (fHeight) <= TSO_WaterDrop.potHitPosBot) &&
				(posX + fWidth >= TSO_WaterDrop.potLeft && posX <= TSO_WaterDrop.potRight) &&
				!bCrashed
				)
		{
			// The pot test runs before the ground test, so a drop inside the pot band scores the
			// pot and skips the ground. Example: a size difference of -20 gives addX(-10, true).
			addX(fWidthDiff / 2.0f , true);
			addY(fHeightDiff / 2.0f , true);

			// Once set, this stops the fall and blocks both hit tests.
			bCrashed = true;

			STATE = 10019080;
			aniCnt = 0.0f;

			// The gauge gains 8 per unit of volume and is capped at 10000; volume 20 adds 160.
			Global.O().iWaterComboGauge += iWaterVolume * 8;
			if(Global.O().iWaterComboGauge > 10000)Global.O().iWaterComboGauge = 10000;

			// The pot gives twice the volume as plant water, while the ground gives the volume
			// once.
			if(bImageSwitch)
			{
				// 水加算
				Global.O().addPlantWater(iWaterVolume * 2);
			}

			// コンボ中であれば
			if(Global.O().iWaterComboGauge < 10000)
			{
				// コンボSE
				Global.O().addUserCombo();
				// The combo is counted and a reward is checked only while the gauge is below the
				// cap.
				gameMainView.tsoWaterComboGauge.checkComboReward();
			}
			else Global.O().iWaterComboGauge = 10000;

			// Returning here skips the ground test and the fall step for this update.
			return;
		}

		// posY is the top edge, so this fires when the bottom edge reaches the landing line.
		if(posY >= groundCollisionY && !bCrashed)
		{
			// 地面に到達したら弾ける
			addX(fWidthDiff / 2.0f , true);
			addY(fHeightDiff / 2.0f , true);

			bCrashed = true;

			STATE = 10019080;
			aniCnt = 0.0f;

			if(bImageSwitch)
			{
				// 水加算
				Global.O().addPlantWater(iWaterVolume);
			}

		}
		else
		{
			// Speed grows by 10% before each move: 5.5, then 6.05, and so on, scaled by GlobalY.
			// deltaTime is not used, so the fall rate follows how often onUpdate is called.
			if(!bCrashed) addY(speedY *= 1.10f , true);
		}
	};

	public float[] getInformation()
	{
		return null;
	}
	public void onDraw(Canvas c , float deltaTime)
	{
		// A hidden drop is neither drawn nor animated.
		if(bImageSwitch)
		{
			switch(STATE) {
				case 10019070:
					// アニメーションを回しながら落下
				{
					// The frame index is aniCnt truncated to an int; the four falling frames loop
					// until impact.
					c.drawBitmap(BitmapManagerOld.O().getBitmap(arrWaterDown[(int) aniCnt], true), posX, posY, null);

					aniCnt += 1;
					if ((int) aniCnt >= arrWaterDown.length) aniCnt = 0.0f;

					break;
				}
				case 10019080:
				{
					// 地面 or 窓で弾ける
					if(!bCrashSound)
					{
						// bCrashSound is cleared only in startDrop, so each splash plays its sound
						// and vibration once.
						bCrashSound = true;
						MediaManager.O().addNextPlaySound(iSoundId);
						MediaManager.O().doVibration(13);
					}

					// aniCnt was reset to 0 at impact, so the splash starts on the first crown
					// frame.
					c.drawBitmap(BitmapManagerOld.O().getBitmap(arrWaterCrown[(int) aniCnt], true), posX, posY, null);

					aniCnt += 1;
					if ((int) aniCnt >= arrWaterCrown.length)
					{
						aniCnt = 0.0f;
						// After the last crown frame the drop counts as finished, and getDie
						// returns true.
						bFinish = true;
					}

					break;
				}
			}
		}
	};

	public void setInit()
	{

	}

	public void empty1() {};
	public void empty2() {};
	public void empty3() {};
	public void empty4() {};
	public void empty5() {};
	public boolean checkTouchCollision(float x, float y, int iTouchState)
	{
		// bTouched is set if any boundary contains the point, then cleared before returning true;
		// iTouchState is not read.
		for(int n = 0; n < this.arRBoundary.size(); n++){ if(arRBoundary.get(n).CheckTouchCollision(x, y)) bTouched = true; }
		for(int n = 0; n < this.arCBoundary.size(); n++){ if(arCBoundary.get(n).CheckTouchCollision(x, y)) bTouched = true; }
		if(bTouched)
		{
			bTouched = false;
			return true;
		}
		return false;
	}
	// 衝突判定
	public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
	{
		// rb is tested only against the rectangles and cb only against the circles; the first hit
		// returns.
		for(int n = 0; n < this.arRBoundary.size(); n++){ if(arRBoundary.get(n).CheckCollision(rb)) return true; }
		for(int n = 0; n < this.arCBoundary.size(); n++){ if(arCBoundary.get(n).CheckCollision(cb)) return true; }
		return false;
	};
	public boolean checkCollisionArr(ArrayList<RectBoundary> rb, ArrayList<CircleBoundary> cb)
	{
		// Every rectangle pair and every circle pair is tested, but rectangles are never tested
		// against circles.
		for(int n = 0; n < this.arRBoundary.size(); n++){ for(int m = 0; m < rb.size(); m++){ if(arRBoundary.get(n).CheckCollision(rb.get(m))) return true; } }
		for(int n = 0; n < this.arCBoundary.size(); n++){ for(int m = 0; m < cb.size(); m++){ if(arCBoundary.get(n).CheckCollision(cb.get(m))) return true; } }
		return false;
	};
	public void recycleMembers(){};
	public void empty6(){};
	/**
	 * Rectangle boundaries take posX as their left edge; circle centres take posX plus half the
	 * width.
	 */
	public void setX(float x , boolean bGlobalScaleOn){ if(bGlobalScaleOn) posX = GlobalX(x); else posX = x; for(int n = 0; n < this.arRBoundary.size(); n++){arRBoundary.get(n).setLeft(posX);}; for(int n = 0; n < this.arCBoundary.size(); n++){arCBoundary.get(n).setX(posX + fWidth / 2.0f);}};
	/**
	 * Rectangle boundaries take posY as their top edge; circle centres take posY plus half the
	 * height.
	 */
	public void setY(float y , boolean bGlobalScaleOn){ if(bGlobalScaleOn) posY = GlobalY(y); else posY = y; for(int n = 0; n < this.arRBoundary.size(); n++){arRBoundary.get(n).setTop(posY);}; for(int n = 0; n < this.arCBoundary.size(); n++){arCBoundary.get(n).setY(posY + fHeight / 2.0f);}};
	public void addX(float X , boolean bGlobalScaleOn){ if(bGlobalScaleOn) posX += GlobalX(X); else posX += X; for(int n = 0; n < this.arRBoundary.size(); n++){arRBoundary.get(n).setLeft(posX);}; for(int n = 0; n < this.arCBoundary.size(); n++){arCBoundary.get(n).setX(posX + fWidth / 2.0f);}};
	public void addY(float Y , boolean bGlobalScaleOn){ if(bGlobalScaleOn) posY += GlobalY(Y); else posY += Y; for(int n = 0; n < this.arRBoundary.size(); n++){arRBoundary.get(n).setTop(posY);}; for(int n = 0; n < this.arCBoundary.size(); n++){arCBoundary.get(n).setY(posY + fHeight / 2.0f);}};
	/**
	 * Multiplies a design coordinate by Global dw; with dw of 2.0, 345 becomes 690.
	 */
	public float GlobalX(float x) { return x * Global.O().dw; };	// ピクセル位置を変換
	public float GlobalY(float y) { return y * Global.O().dh; };
}
