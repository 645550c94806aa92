/*
 * Groups drawable ids into fixed arrays by screen element: water, spray, scissors effects,
 * cleaning, settings, dialog, network, chart, four bug colors and four weed types. Each recycle
 * method hands one array to the shared BitmapManagerOld through recycleBitmap(int[]). recycleMain
 * chains seven of these methods, and the flagged bug and weed variants release only the groups
 * whose flag is false. recycleBitmap(int[]) on the manager has an empty body, so these calls leave
 * its cache as it is.
 */
package ts.game.graphic;

import spring.sweetgarden.R;

/**
 * Ids can sit in more than one array: each of the four quantity gauges chart_10 to chart_13
 * appears in three of the water, spray, scissors-effect, cleaning and chart arrays.
 */
public class BitmapRecycleManager {

	// [ BitmapRecycleManager ]
	private static BitmapRecycleManager _BitmapRecycleManager;
	/**
	 * Creates the shared instance on the first call; recycleMain reaches the group methods through
	 * it rather than through this.
	 */
	public static BitmapRecycleManager O(){
		if(_BitmapRecycleManager == null) _BitmapRecycleManager = new BitmapRecycleManager();
		return _BitmapRecycleManager;
	}

	// 물
	int recycleArrWater[] =
		{	
		// 물 - 콤보
		R.drawable.water_combo_0
		, R.drawable.water_combo_1
		, R.drawable.water_combo_2
		, R.drawable.water_combo_3
		, R.drawable.water_combo_4
		, R.drawable.water_combo_5
		, R.drawable.water_combo_6
		, R.drawable.water_combo_7
		, R.drawable.water_combo_8
		, R.drawable.water_combo_9
		// 물 - 구매
		, R.drawable.water_buy_1
		, R.drawable.water_buy_2        
		, R.drawable.water_buy_3  
		, R.drawable.water_buy_4  
		//물 - 구매 패널 아이템.
		, R.drawable.water_bottle
		, R.drawable.water_gone
		, R.drawable.water_combo_bar
		, R.drawable.water_combo_gauge
		, R.drawable.water_combo_gauge_panel

		//수량 게이지
		, R.drawable.chart_10_water_quantity_gauge
		, R.drawable.chart_13_cleaning_quantity_gauge

		//콤보 등급
		//Perfect, Good, Bad, Combo
		, R.drawable.icon_grade_perfect
		, R.drawable.icon_grade_good
		, R.drawable.icon_grade_bad
		, R.drawable.icon_grade_combo
		
		//물방울 샤워 - 파랑
		, R.drawable.water_drop_a1
		, R.drawable.water_drop_a2
		, R.drawable.water_drop_a3
		, R.drawable.water_drop_a4

		//물방울 왕관
		, R.drawable.water_drop_crown_a1
		, R.drawable.water_drop_crown_a2
		, R.drawable.water_drop_crown_a3
		, R.drawable.water_drop_crown_a4
		, R.drawable.water_drop_crown_a5
		, R.drawable.water_drop_crown_a6
		, R.drawable.water_drop_crown_a7
		, R.drawable.water_drop_crown_a8
		, R.drawable.water_drop_crown_a9
		
		//물방울 샤워 - 빨강
		, R.drawable.water_drop_b1
		, R.drawable.water_drop_b2
		, R.drawable.water_drop_b3
		, R.drawable.water_drop_b4

		//물방울 왕관
		, R.drawable.water_drop_crown_b1
		, R.drawable.water_drop_crown_b2
		, R.drawable.water_drop_crown_b3
		, R.drawable.water_drop_crown_b4
		, R.drawable.water_drop_crown_b5
		, R.drawable.water_drop_crown_b6
		, R.drawable.water_drop_crown_b7
		, R.drawable.water_drop_crown_b8
		, R.drawable.water_drop_crown_b9
		
		//물방울 샤워 - 노랑
		, R.drawable.water_drop_c1
		, R.drawable.water_drop_c2
		, R.drawable.water_drop_c3
		, R.drawable.water_drop_c4

		//물방울 왕관
		, R.drawable.water_drop_crown_c1
		, R.drawable.water_drop_crown_c2
		, R.drawable.water_drop_crown_c3
		, R.drawable.water_drop_crown_c4
		, R.drawable.water_drop_crown_c5
		, R.drawable.water_drop_crown_c6
		, R.drawable.water_drop_crown_c7
		, R.drawable.water_drop_crown_c8
		, R.drawable.water_drop_crown_c9
		
	};
	
	//Spray Effect
	int recycleArrSpray [] = {
		R.drawable.spray_effect_1
		, R.drawable.spray_effect_2
		, R.drawable.spray_effect_3
		, R.drawable.spray_effect_4
		, R.drawable.spray_effect_5
	
		// 비료 - Spray 구매
		, R.drawable.spray_buy_1
		, R.drawable.spray_buy_2
		, R.drawable.spray_buy_3
		, R.drawable.spray_buy_4
		
		// 비료 - Spray 구매 패널 아이템.
		, R.drawable.spray_bottle
		, R.drawable.spray_gone

		, R.drawable.chart_11_spray_quantity_gauge
		, R.drawable.chart_12_scissors_quantity_gauge

		};
		
		//Weed - 가위 Effect (잡초 제거할 때)
		int recycleArrWeed [] =  {
		//가위 이펙트
		//잡초 A형태
		R.drawable.weed_scissors_edge_a1
		, R.drawable.weed_scissors_edge_a2
		, R.drawable.weed_scissors_edge_a3
		, R.drawable.weed_scissors_edge_a4

		//잡초 B형태
		, R.drawable.weed_scissors_edge_b1
		, R.drawable.weed_scissors_edge_b2
		, R.drawable.weed_scissors_edge_b3
		, R.drawable.weed_scissors_edge_b4

		//잡초 C형태
		, R.drawable.weed_scissors_edge_c1
		, R.drawable.weed_scissors_edge_c2
		, R.drawable.weed_scissors_edge_c3
		, R.drawable.weed_scissors_edge_c4

		// 비료 - Scissors 구매.
		, R.drawable.scissors_buy_1
		, R.drawable.scissors_buy_2
		, R.drawable.scissors_buy_3
		, R.drawable.scissors_buy_4
		
		// 비료 - Scissors 구매 패널 아이템.
		, R.drawable.scissors_bottle
		, R.drawable.scissors_gone

		, R.drawable.chart_11_spray_quantity_gauge
		, R.drawable.chart_12_scissors_quantity_gauge
		
		};

	//Cleaning Effect
	int recycleArrCleaning [] =  {
		R.drawable.cleaning_rag_1
		, R.drawable.cleaning_rag_2
		, R.drawable.cleaning_rag_3
		, R.drawable.cleaning_rag_4
		, R.drawable.cleaning_rag_5

		// 비료 - Cloth 구매.
		, R.drawable.cleaning_buy_1
		, R.drawable.cleaning_buy_2
		, R.drawable.cleaning_buy_3
		, R.drawable.cleaning_buy_4
		
		// 비료 - Cloth 구매 패널 아이템.
		, R.drawable.cleaning_bottle
		, R.drawable.cleaning_gone

		, R.drawable.chart_10_water_quantity_gauge
		, R.drawable.chart_13_cleaning_quantity_gauge
		, R.drawable.chart_04_clean_panel
		, R.drawable.chart_04_clean_gauge
		
		};
	
	//SettingPanel
	int recycleArrSetting [] =  {
		R.drawable.icon_setting_animation
		, R.drawable.icon_setting_animation_off
		, R.drawable.icon_setting_battery
		, R.drawable.icon_setting_battery_off
		, R.drawable.icon_setting_bgm
		, R.drawable.icon_setting_bgm_off
		, R.drawable.icon_setting_dialog
		, R.drawable.icon_setting_dialog_off
		, R.drawable.icon_setting_sound
		, R.drawable.icon_setting_sound_off
		, R.drawable.icon_setting_vibration
		, R.drawable.icon_setting_vibration_off
		, R.drawable.icon_setting_weather
		, R.drawable.icon_setting_weather_off
		, R.drawable.setting_panel
		, R.drawable.setting_popup
		};

	//Happy Gauge Normal
	int recycleArrHappyGauge [] =  {
		R.drawable.chart_05_happy_panel
		, R.drawable.chart_05_happy_gauge
		};
	
	//네트워크
	int recycleArrNetwork [] =  {
		R.drawable.network_panel
		, R.drawable.icon_network_save
		};
		
	//차트 - 식물
	int recycleArrChart [] =  {
		R.drawable.chart_panel
		, R.drawable.chart_07_fertilizer_gauge
		, R.drawable.chart_08_supplement_gauge
		, R.drawable.chart_09_music_gauge
		, R.drawable.chart_10_water_quantity_gauge
		, R.drawable.chart_11_spray_quantity_gauge
		, R.drawable.chart_12_scissors_quantity_gauge
		, R.drawable.chart_13_cleaning_quantity_gauge
		};
	
	//다이얼로그
	int recycleArrDialog [] =  {
		R.drawable.dialog_panel
		};
	
	//Bug Gold Effect
	int recycleArrBugGold [] =  {
		R.drawable.insect_buggold_die_1			//Die.
		, R.drawable.insect_buggold_hit_1		//Hit.
		, R.drawable.insect_buggold_hit_2
		, R.drawable.insect_buggold_hit_3
		, R.drawable.insect_buggold_hit_4
		, R.drawable.insect_buggold_hit_5
		, R.drawable.insect_buggold_hit_6
		, R.drawable.insect_buggold_move_1		//Move.
		, R.drawable.insect_buggold_move_2		//Move.
		, R.drawable.insect_buggold_move_3		//Move.
		, R.drawable.insect_buggold_move_4		//Move.
		, R.drawable.insect_buggold_move_5		//Move.
		, R.drawable.insect_buggold_move_6		//Move.
		, R.drawable.insect_buggold_move_7		//Move.
		, R.drawable.insect_buggold_move_8		//Move.
	};
	
	//Bug Red Effect
	int recycleArrBugRed [] =  {
		R.drawable.insect_bugred_die_1			//Die.
		, R.drawable.insect_bugred_die_2		//Die.
		, R.drawable.insect_bugred_die_3		//Die.
		, R.drawable.insect_bugred_die_4		//Die.
		, R.drawable.insect_bugred_die_5		//Die.
		, R.drawable.insect_bugred_die_6		//Die.
		, R.drawable.insect_bugred_hit_1		//Hit.
		, R.drawable.insect_bugred_hit_2		//Hit.
		, R.drawable.insect_bugred_hit_3		//Hit.
		, R.drawable.insect_bugred_move_1		//Move.
		, R.drawable.insect_bugred_move_2		//Move.
		, R.drawable.insect_bugred_move_3		//Move.
		, R.drawable.insect_bugred_move_4		//Move.
		, R.drawable.insect_bugred_move_5		//Move.
		, R.drawable.insect_bugred_move_6		//Move.
		, R.drawable.insect_bugred_move_7		//Move.
		, R.drawable.insect_bugred_move_8		//Move.
		};
				
	//Bug Gray Effect
	//회색벌레 이펙트
	int recycleArrBugGray [] =  {
		R.drawable.insect_buggray_die_1			//Die.
		, R.drawable.insect_buggray_die_2		//Die.
		, R.drawable.insect_buggray_hit_1		//Hit.
		, R.drawable.insect_buggray_move_1		//Move.
		, R.drawable.insect_buggray_move_2		//Move.
		, R.drawable.insect_buggray_move_3		//Move.
		, R.drawable.insect_buggray_move_4		//Move.
		, R.drawable.insect_buggray_move_5		//Move.
		, R.drawable.insect_buggray_move_6		//Move.
		, R.drawable.insect_buggray_move_7		//Move.
		, R.drawable.insect_buggray_move_8		//Move.

		};

	//Bug Yellow Effect
	//노랑 이펙트
	int recycleArrBugYellow [] =  {
		R.drawable.insect_bugyellow_die_1		//Die.
		, R.drawable.insect_bugyellow_die_2		//Die.
		, R.drawable.insect_bugyellow_die_3		//Die.
		, R.drawable.insect_bugyellow_die_4		//Die.
		, R.drawable.insect_bugyellow_die_5		//Die.
		, R.drawable.insect_bugyellow_die_6		//Die.
		, R.drawable.insect_bugyellow_hit_1		//Hit.
		, R.drawable.insect_bugyellow_hit_2		//Hit.
		, R.drawable.insect_bugyellow_move_1	//Move.
		, R.drawable.insect_bugyellow_move_2	//Move.
		, R.drawable.insect_bugyellow_move_3	//Move.
		, R.drawable.insect_bugyellow_move_4	//Move.
		, R.drawable.insect_bugyellow_move_5	//Move.
		, R.drawable.insect_bugyellow_move_6	//Move.
		, R.drawable.insect_bugyellow_move_7	//Move.
		, R.drawable.insect_bugyellow_move_8	//Move.
		};
	
	//잡초 D형태
	int recycleArrWeedGold [] = {
		R.drawable.weed_d_die					//Die.	

		, R.drawable.weed_d_1					//Idle. 
		, R.drawable.weed_d_2
		, R.drawable.weed_d_3
		, R.drawable.weed_d_4
		, R.drawable.weed_d_5
		, R.drawable.weed_d_6
		, R.drawable.weed_d_7
		, R.drawable.weed_d_8
		, R.drawable.weed_d_9
		, R.drawable.weed_d_hit_1				//Hit.
		, R.drawable.weed_d_hit_2
		, R.drawable.weed_d_hit_3
		, R.drawable.weed_d_hit_4
		, R.drawable.weed_d_hit_5
		, R.drawable.weed_d_hit_6
		, R.drawable.weed_d_hit_7
		, R.drawable.weed_d_hit_8
		, R.drawable.weed_d_hit_9
	};

	//잡초 C형태
	int recycleArrWeedC [] = {
		R.drawable.weed_c_die					//Die.	

		, R.drawable.weed_c_1					//Idle. 
		, R.drawable.weed_c_2
		, R.drawable.weed_c_3
		, R.drawable.weed_c_4
		, R.drawable.weed_c_5
		, R.drawable.weed_c_6
		, R.drawable.weed_c_7
		, R.drawable.weed_c_8
		, R.drawable.weed_c_9
		, R.drawable.weed_c_10
		, R.drawable.weed_c_hit_1				//Hit.
		, R.drawable.weed_c_hit_2
		, R.drawable.weed_c_hit_3
		, R.drawable.weed_c_hit_4
		, R.drawable.weed_c_hit_5
		, R.drawable.weed_c_hit_6
	};

	//잡초 B형태
	int recycleArrWeedB [] = {
		R.drawable.weed_b_die					//Die.	

		, R.drawable.weed_b_1					//Idle. 
		, R.drawable.weed_b_2
		, R.drawable.weed_b_3
		, R.drawable.weed_b_4
		, R.drawable.weed_b_5
		, R.drawable.weed_b_6
		, R.drawable.weed_b_7
		, R.drawable.weed_b_8
		, R.drawable.weed_b_9
		, R.drawable.weed_b_10
		, R.drawable.weed_b_hit_1				//Hit.
		, R.drawable.weed_b_hit_2
		, R.drawable.weed_b_hit_3
		, R.drawable.weed_b_hit_4
		, R.drawable.weed_b_hit_5
		, R.drawable.weed_b_hit_6
		, R.drawable.weed_b_hit_7
		, R.drawable.weed_b_hit_8
		, R.drawable.weed_b_hit_9
		, R.drawable.weed_b_hit_10
	};

	//잡초 A형태
	int recycleArrWeedA [] = {
		R.drawable.weed_a_die					//Die.	

		, R.drawable.weed_a_1					//Idle. 
		, R.drawable.weed_a_2
		, R.drawable.weed_a_3
		, R.drawable.weed_a_4
		, R.drawable.weed_a_5
		, R.drawable.weed_a_6
		, R.drawable.weed_a_7
		, R.drawable.weed_a_8
		, R.drawable.weed_a_9
		, R.drawable.weed_a_10
		, R.drawable.weed_a_hit_1				//Hit.
		, R.drawable.weed_a_hit_2
		, R.drawable.weed_a_hit_3
		, R.drawable.weed_a_hit_4
		, R.drawable.weed_a_hit_5
		, R.drawable.weed_a_hit_6
		, R.drawable.weed_a_hit_7
		, R.drawable.weed_a_hit_8
		, R.drawable.weed_a_hit_9
	};

	//Dialog_Farm_Buy/Sell
	int recycleArrShopTab_Background [] = {
		};

	// 물 재활용, 스프레이 재활용, 가위 재활용, 청소 재활용, 설정 재활용, 다이얼로그 재활용, 네트워크 재활용, 차트 재활용, 메인 총 재활용.
	public void recycleWater(){
		// Passes all 64 water ids: ten combo frames, purchase frames and panel items, two quantity
		// gauges, four grade icons, and the blue, red and yellow drop and crown frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrWater);
	}
	
	public void recycleSpray(){
		// Passes 13 ids: five spray effect frames, four purchase frames, two panel items and the
		// spray and scissors gauges.
		BitmapManagerOld.O().recycleBitmap(recycleArrSpray);
	}
	
	public void recycleScissors(){
		// Uses recycleArrWeed, which holds the 20 scissors-edge, scissors purchase, panel and
		// gauge ids, not the weed sprite frames that the recycleWeed methods pass.
		BitmapManagerOld.O().recycleBitmap(recycleArrWeed);
	}
	
	public void recycleCleaning(){
		// Passes 15 ids: the rag frames, purchase frames and panel items, the clean panel and
		// gauge, and the water and cleaning quantity gauges.
		BitmapManagerOld.O().recycleBitmap(recycleArrCleaning);
	}

	public void recycleSettingPanel(){
		// Passes the 16 settings ids: an on icon and an off icon for each of seven options, plus
		// the panel and the popup.
		BitmapManagerOld.O().recycleBitmap(recycleArrSetting);
	}

	public void recycleDialog(){
		// Passes the single dialog panel id; recycleMain does not call this.
		BitmapManagerOld.O().recycleBitmap(recycleArrDialog);
	}

	public void recycleNetwork(){
		// Passes the network panel and the save icon.
		BitmapManagerOld.O().recycleBitmap(recycleArrNetwork);
	}

	public void recycleChart(){
		// Passes the chart panel and its seven gauges; four of these gauges also sit in the water,
		// spray, scissors-effect and cleaning arrays.
		BitmapManagerOld.O().recycleBitmap(recycleArrChart);
	}

	/**
	 * Runs settings, water, spray, scissors, cleaning, network and chart in that order, handing
	 * over 16 + 64 + 13 + 20 + 15 + 2 + 8 = 138 ids. Only 130 of them are distinct, because each
	 * of the four quantity gauges is passed three times. No dialog, bug or weed array is passed.
	 */
	public void recycleMain(){
		O().recycleSettingPanel();
		O().recycleWater();
		O().recycleSpray();
		O().recycleScissors();
		O().recycleCleaning();
		O().recycleNetwork();
		O().recycleChart();
	}
	
	// 벌레 전부, 골드 재활용, 레드 재활용, 그레이 재활용, 옐로우 재활용.
	// 플래그가 false인 벌레만 재활용.

	public void recycleBugAll(boolean recyclePass1, boolean recyclePass2, boolean recyclePass3, boolean recyclePass4){
		// A false flag recycles that color and a true flag keeps it. Each color's ids are only in
		// its own array.
		if(recyclePass1 == false) recycleBugGold();
		// For example, recycleBugAll(true, true, false, true) reaches only recycleBugGray and
		// passes its 11 ids.
		if(recyclePass2 == false) recycleBugRed();
		if(recyclePass3 == false) recycleBugGray();
		if(recyclePass4 == false) recycleBugYellow();
	}

	public void recycleBugGold(){
		// Passes 15 gold bug ids: one die, six hit and eight move frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrBugGold);
	}
	
	public void recycleBugRed(){
		// Passes 17 red bug ids: six die, three hit and eight move frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrBugRed);
	}
	
	public void recycleBugGray(){
		// Passes 11 gray bug ids: two die, one hit and eight move frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrBugGray);
	}

	public void recycleBugYellow(){
		// Passes 16 yellow bug ids: six die, two hit and eight move frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrBugYellow);
	}
	
	/**
	 * Same as recycleBugAll(false, false, false, false).
	 */
	public void recycleBugAll(){
		// Passes 15 gold, 17 red, 11 gray and 16 yellow ids, 59 in all, in the same order as the
		// flagged version.
		BitmapManagerOld.O().recycleBitmap(recycleArrBugGold);
		BitmapManagerOld.O().recycleBitmap(recycleArrBugRed);
		BitmapManagerOld.O().recycleBitmap(recycleArrBugGray);
		BitmapManagerOld.O().recycleBitmap(recycleArrBugYellow);
	}

	// 잡초 전부, 잡초 D, 잡초 C, 잡초 B, 잡초 A.
	// 플래그가 false인 잡초만 재활용.

	public void recycleWeedAll(boolean recyclePass1, boolean recyclePass2, boolean recyclePass3, boolean recyclePass4){
		// The flags map in order to weed D (held in recycleArrWeedGold), C, B and A, and a group
		// is passed only when its flag is false. For example, recycleWeedAll(true, false, true,
		// true) releases just the 17 weed C ids.
		if(recyclePass1 == false) BitmapManagerOld.O().recycleBitmap(recycleArrWeedGold);
		if(recyclePass2 == false) BitmapManagerOld.O().recycleBitmap(recycleArrWeedC);
		if(recyclePass3 == false) BitmapManagerOld.O().recycleBitmap(recycleArrWeedB);
		if(recyclePass4 == false) BitmapManagerOld.O().recycleBitmap(recycleArrWeedA);
	}

	public void recycleWeedGold(){
		// recycleArrWeedGold holds the 19 weed_d ids: one die, nine idle and nine hit frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedGold);
	}

	public void recycleWeedC(){
		// Passes 17 weed C ids: one die, ten idle and six hit frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedC);
	}

	public void recycleWeedB(){
		// Passes 21 weed B ids: one die, ten idle and ten hit frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedB);
	}

	public void recycleWeedA(){
		// Passes 20 weed A ids: one die, ten idle and nine hit frames.
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedA);
	}
	
	public void recycleWeedAll(){
		// Releases D, C, B and A in that order, 19 + 17 + 21 + 20 = 77 ids, the same as
		// recycleWeedAll(false, false, false, false).
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedGold);
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedC);
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedB);
		BitmapManagerOld.O().recycleBitmap(recycleArrWeedA);
	}
}
