package spring.sweetgarden.game;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.chart.TSO_ChartBoard;
import spring.sweetgarden.game.unit.chart.TSO_CleanGauge;
import spring.sweetgarden.game.unit.chart.TSO_GrowGauge;
import spring.sweetgarden.game.unit.chart.TSO_HappyGauge;
import spring.sweetgarden.game.unit.chart.TSO_HopeGauge;
import spring.sweetgarden.game.unit.chart.TSO_WaterGauge;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_1;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_2;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_3;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningBuy_4;
import spring.sweetgarden.game.unit.cleaning.TSO_CleaningGaugeButton;
import spring.sweetgarden.game.unit.control.TSO_ChartButton;
import spring.sweetgarden.game.unit.control.TSO_CleaningBtn;
import spring.sweetgarden.game.unit.control.TSO_EventWidgetBtn;
import spring.sweetgarden.game.unit.control.TSO_HopeBtn;
import spring.sweetgarden.game.unit.control.TSO_MoonBtn;
import spring.sweetgarden.game.unit.control.TSO_NameButton;
import spring.sweetgarden.game.unit.control.TSO_NetworkBtn;
import spring.sweetgarden.game.unit.control.TSO_ScissorsButton;
import spring.sweetgarden.game.unit.control.TSO_SettingBtn;
import spring.sweetgarden.game.unit.control.TSO_ShopButton;
import spring.sweetgarden.game.unit.control.TSO_SprayBtn;
import spring.sweetgarden.game.unit.control.TSO_StatusBar;
import spring.sweetgarden.game.unit.control.TSO_WateringPotButton;
import spring.sweetgarden.game.unit.spray.InsectGenerator;
import spring.sweetgarden.game.unit.spray.TSO_BugGold;
import spring.sweetgarden.game.unit.spray.TSO_BugGray;
import spring.sweetgarden.game.unit.spray.TSO_BugRed;
import spring.sweetgarden.game.unit.spray.TSO_BugYellow;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_1;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_2;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_3;
import spring.sweetgarden.game.unit.spray.TSO_SprayBuy_4;
import spring.sweetgarden.game.unit.spray.TSO_SprayGaugeButton;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_1;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_2;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_3;
import spring.sweetgarden.game.unit.water.TSO_WaterBuy_4;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.water.TSO_WaterGaugeButton;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_1;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_2;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_3;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsBuy_4;
import spring.sweetgarden.game.unit.weed.TSO_ScissorsGaugeButton;
import spring.sweetgarden.game.unit.weed.TSO_Weed;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.network.TSO_NetworkPanel;
import ts.game.global.Global;
import ts.game.media.MediaManager;
import ts.util.TSLog;

/**
 * A game surface whose drawing runs on a GameMainViewThread that is started and stopped with the
 * surface. Controls, tool bubbles, drops, insects and weeds are each kept in their own list.
 */
public class GameMainView extends SurfaceView implements SurfaceHolder.Callback {
    private boolean bExit;

    /** 이벤트 버튼 순서 **/
    private int iOrder_TSO_EventWidgetBtn = 0;

    private GameMainViewThread mThread;

    private SurfaceHolder mHolder;
    /** ArrayList **/
    private ArrayList<TSObjectInterface> arTSButton;        // 모든 버튼, 게이지 등의 Control을 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSWaterBtn;        // 물주기 툴에 관련된 버튼을 관리하는 ArrayList
    private ArrayList<TSO_WaterDrop> arTSWaterDrop;    // 물방울을 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSInsectBtn;        // 살충제 관련 버튼을 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSInsect;        // 벌레를 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSWeedBtn;        // 풀 없애기 버튼을 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSWeed;            // 잡초를 관리하는 ArrayList
    private ArrayList<TSObjectInterface> arTSDustBtn;        // 더러운 먼지 청소 관련 버튼을 관리하는 ArrayList
    /** Game 관련 요소들 **/
    private boolean bGamePause,    // 게임 일시정지 유무 판단
            bGuiding;

    /** 툴 선택 유무 **/
    private int iOnlyThisButtonAvailable = 0;

    /**
     * This is null until initManualInformation runs.
     */
    public TSO_MiniManual miniManual;

    /** Manual 저장하려면 필요한 것 **/
    private boolean bGuide_First,        // 첫 페이지
            bGuide_Sick,
            bGuide_Happy,
            bGuide_BGUpgrade,
            bGuide_Fertilizer,
            bGuide_Hope;

    private TSO_InformationBtn tsoInformationButton;

    private SharedPreferences pref;        // 변수 선언
    private SharedPreferences.Editor pref_edit;        // 변수 수정을 위한 변수

    /** 기타 나머지 버튼들 **/
    private TSO_BackBtn tsoBackButton;

    /** 팝업 (Popup Window) **/
    private TSO_SettingPanel tsoSettingPanel;        // 환경설정 패널
    private TSO_NetworkPanel tsoNetworkPanel;        // 네트워크 패널

    public void setGuiding(boolean iGuiding){
        bGuiding = iGuiding;
    }
    public void setOnlyThisButtonAvailable(int iThisButton){
        iOnlyThisButtonAvailable = iThisButton;
    }

    private void initManualInformation(){
        pref =
                Global.O().getContext().getSharedPreferences("MANUAL", Activity.MODE_PRIVATE);

        // pref_edit is only assigned here. Every saveGuide_* call needs this method to have run
        // first, or pref_edit is still null.
        pref_edit = pref.edit();

        // Each guide flag reads as true when its key has never been saved.
        bGuide_First = pref.getBoolean("GUIDE_FIRST", true);
        bGuide_Sick = pref.getBoolean("GUIDE_SICK", true);
        bGuide_Happy = pref.getBoolean("GUIDE_HAPPY", true);
        // bGuide_BGUpgrade is not read from "MANUAL". It becomes true only at level 1 with EXP
        // exactly 10000, and otherwise keeps its current value, which is false for a new view.
        if(Global.O().getUserBGLevel(0) == 1 && Global.O().getUserBGEXP(0) == 10000){
            bGuide_BGUpgrade = true;
        }
        bGuide_Fertilizer = pref.getBoolean("GUIDE_FERTILIZER", true);
        bGuide_Hope = pref.getBoolean("GUIDE_HOPE", true);

        miniManual = new TSO_MiniManual();
    }

    public void saveGuide_First(boolean bGuide){
        pref_edit.putBoolean("GUIDE_FIRST", bGuide);
        // commit() writes the preference synchronously on the calling thread before it returns.
        pref_edit.commit();
    }
    public void saveGuide_Sick(boolean bGuide){
        pref_edit.putBoolean("GUIDE_SICK", bGuide);
        pref_edit.commit();
    }
    public void saveGuide_Happy(boolean bGuide){
        pref_edit.putBoolean("GUIDE_HAPPY", bGuide);
        pref_edit.commit();
    }

    public void saveGuide_Fertilizer(boolean bGuide){
        pref_edit.putBoolean("GUIDE_FERTILIZER", bGuide);
        pref_edit.commit();
    }
    public void saveGuide_Hope(boolean bGuide){
        pref_edit.putBoolean("GUIDE_HOPE", bGuide);
        pref_edit.commit();
    }

    /* ************************************************************************************  Service implements */

    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    public void surfaceCreated(SurfaceHolder holder) {
        TSLog.v("GameMainView", this, "surfaceCreated()");
        // 게임 Thread 시작
        this.bGamePause = false;
        // A new thread is built on every surfaceCreated because a Java Thread that has ended
        // cannot be started again. The pause flag is also cleared each time the surface comes
        // back.
        this.mThread = new GameMainViewThread(mHolder);
        this.mThread.start();
    }

    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        TSLog.v("GameMainView", this, "surfaceDestroyed()");

        // 게임 Thread 중지
        bExit = true;

        while (true) {
            try {
                // The join is retried after any exception, so this method returns only once
                // mThread has finished. Android expects nothing to draw to the surface after
                // surfaceDestroyed returns, and this blocks the calling thread until then.
                mThread.join();
                // サブスレッドの終了を待つ
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
     * (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        TSLog.v("GameMainView", this, "surfaceChanged()");
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TSLog.v("GameMainView", this, "onFocusChanged - gainFocus : " + gainFocus + " direction : " + direction + " previouslyFocusedRect : " + previouslyFocusedRect);
    }

    /**
     * Maps the growth value for a generation to a top y coordinate. 5054320 and 5054330 share
     * 280f.
     */
    private float getPlantStrokeTop(int iPlantGeneration){
        switch( DataManager.O().getGrowthCompareWithGeneration(iPlantGeneration) ){
            case 5054310:
                return 290f;
            case 5054320:
            case 5054330:
                return 280f;
            case 5054340:
                return 270f;
            case 5054350:
                return 120f;
            case 5054360:
                return 90f;
        }
        // Any growth value not listed falls back to 35f.
        return 35f;
    }

    private void initMedia(){
        MediaManager.O().addSoundPool(R.raw.sound_push_button);
        MediaManager.O().addSoundPool(R.raw.sound_get_seed);
        MediaManager.O().addSoundPool(R.raw.combo);

        // 가위
        MediaManager.O().addSoundPool(R.raw.scissors_cut_1);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_2);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_3);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_4);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_5);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_6);
        MediaManager.O().addSoundPool(R.raw.scissors_cut_7);

        // 물방울
        MediaManager.O().addSoundPool(R.raw.water_drop_1);
        MediaManager.O().addSoundPool(R.raw.water_drop_2);
        MediaManager.O().addSoundPool(R.raw.water_drop_3);
        MediaManager.O().addSoundPool(R.raw.water_drop_4);
        MediaManager.O().addSoundPool(R.raw.water_drop_5);

        // 살충제 뿌리기
        MediaManager.O().addSoundPool(R.raw.spray_1);

        // 청소
        MediaManager.O().addSoundPool(R.raw.rag_polish_1);
        MediaManager.O().addSoundPool(R.raw.rag_polish_2);
        MediaManager.O().addSoundPool(R.raw.rag_polish_3);
        MediaManager.O().addSoundPool(R.raw.rag_polish_4);
    }

    /** 순서 중요함 !!! Object_Chart, Gauges */
    private void addChart_Gauges(){
        arTSButton.add(new TSO_ChartBoard());
        if(Global.O().getUserAd() == 1){
            // When getUserAd() is 1 the whole layout moves up. Here each gauge sits 55 px higher,
            // for example 72 instead of 127.
            arTSButton.add(new TSO_GrowGauge(20f, 72f));    // 점수
            arTSButton.add(new TSO_HopeGauge(20f, 119f));    // 비료
            arTSButton.add(new TSO_WaterGauge(20f, 158f));    // 물
            arTSButton.add(new TSO_HappyGauge(20f, 197f));    // 행복
            arTSButton.add(new TSO_CleanGauge(20f, 197f));    // 청결
        }
        else{
            arTSButton.add(new TSO_GrowGauge(20f, 127f));    // 점수
            arTSButton.add(new TSO_HopeGauge(20f, 174f));    // 비료
            arTSButton.add(new TSO_WaterGauge(20f, 213f));    // 물
            arTSButton.add(new TSO_HappyGauge(20f, 252f));    // 행복
            arTSButton.add(new TSO_CleanGauge(20f, 252f));    // 청결
        }
    }

    /** 순서 중요함 !!! Object_Button */
    private void addMainButton(){
        arTSButton.add(new TSO_StatusBar());

        // These controls and panels are kept in their own fields rather than in arTSButton.
        tsoInformationButton = new TSO_InformationBtn(9f, 2f);
        tsoBackButton = new TSO_BackBtn(745f, 2f);
        tsoSettingPanel = new TSO_SettingPanel();
        tsoNetworkPanel = new TSO_NetworkPanel();

        arTSButton.add(new TSO_SettingBtn(14f, 405f));

        if(Global.O().getUserOnWidget(true) < 2){
            arTSButton.add(new TSO_EventWidgetBtn(11f, 286f));
            // This stores the list size after the add, which is the button's index plus one. It
            // stays 0 when the widget button is not added, since getUserOnWidget(true) returned 2
            // or more.
            iOrder_TSO_EventWidgetBtn = arTSButton.size();
        }

        arTSButton.add(new TSO_ShopButton(155f, 405f));
        arTSButton.add(new TSO_ChartButton(85f, 405f));
        arTSButton.add(new TSO_NetworkBtn(225f, 405f));
        arTSButton.add(new TSO_NameButton());

        if(Global.O().getUserAd() == 1){
            // The hope and moon buttons move up by 77 px when getUserAd() is 1, for example 55
            // instead of 132 and 145 instead of 222.
            arTSButton.add(new TSO_HopeBtn(712f, 55f));
        }
        else{
            arTSButton.add(new TSO_HopeBtn(712f, 132f));
        }

        if(Global.O().getUserAd() == 1  ){
            arTSButton.add(new TSO_MoonBtn(712f, 145));
        }
        else{
            arTSButton.add(new TSO_MoonBtn(712f, 222));
        }

        /** 도구 버튼 */
        arTSButton.add(new TSO_WateringPotButton(509f, 405f));
        arTSButton.add(new TSO_SprayBtn(580f, 405f));
        arTSButton.add(new TSO_ScissorsButton(651f, 405f));
        arTSButton.add(new TSO_CleaningBtn(722f, 405f));

    }

    /**    순서 중요함 !!! Object_ToolBubble */
    private void addTool(){
        /** WaterTool */
        if(Global.O().getUserAd() == 1){
            // When getUserAd() is 1, the bubble column starts at 47 and the buy buttons are 82 px
            // apart (134, 216, 298, 380). Otherwise the column starts at 126 and they are 69 px
            // apart (203, 272, 341, 410).
            arTSWaterBtn.add(new TSO_WaterGaugeButton(708f, 47f));
            arTSWaterBtn.add(new TSO_WaterBuy_1(720f, 134f));
            arTSWaterBtn.add(new TSO_WaterBuy_2(720f, 216f));
            arTSWaterBtn.add(new TSO_WaterBuy_3(720f, 298f));
            arTSWaterBtn.add(new TSO_WaterBuy_4(720f, 380f));
        }
        else{
            arTSWaterBtn.add(new TSO_WaterGaugeButton(708f, 126f));
            arTSWaterBtn.add(new TSO_WaterBuy_1(720f, 203f));
            arTSWaterBtn.add(new TSO_WaterBuy_2(720f, 272f));
            arTSWaterBtn.add(new TSO_WaterBuy_3(720f, 341f));
            arTSWaterBtn.add(new TSO_WaterBuy_4(720f, 410f));
        }
        /** WaterDrop */
        for(int j = 0; j < 50; j++){
            // A fixed set of 50 water drops is created up front, each holding a reference back to
            // this view.
            arTSWaterDrop.add(new TSO_WaterDrop(GameMainView.this));
        }

        /** InsectTool */
        if(Global.O().getUserAd() == 1) {
            // The spray bubbles use the same coordinates as the water bubbles, and the scissors
            // and cleaning bubbles below do the same.
            arTSInsectBtn.add(new TSO_SprayGaugeButton(708f, 47f));    // InsectGauge Button
            arTSInsectBtn.add(new TSO_SprayBuy_1(720f, 134f));
            arTSInsectBtn.add(new TSO_SprayBuy_2(720f, 216f));
            arTSInsectBtn.add(new TSO_SprayBuy_3(720f, 298f));
            arTSInsectBtn.add(new TSO_SprayBuy_4(720f, 380f));
        }
        else{
            arTSInsectBtn.add(new TSO_SprayGaugeButton(708f, 126f));    // InsectGauge Button
            arTSInsectBtn.add(new TSO_SprayBuy_1(720f, 203f));
            arTSInsectBtn.add(new TSO_SprayBuy_2(720f, 272f));
            arTSInsectBtn.add(new TSO_SprayBuy_3(720f, 341f));
            arTSInsectBtn.add(new TSO_SprayBuy_4(720f, 410f));
        }

        /** Gen Insects */
        if(Global.O().getInsectArray().size() == 0) {
            // Nothing is saved yet, so a full set of getPlantInsects() insects is generated from
            // scratch.
            TSLog.v("GameMainView", this, "if(Global.O().getInsectArray().size() == 0)");
            // 1. 저장되어 있는 벌레가 없을 경우 생성

            int aiInsects[][];

            // The number asked for is the plant's full insect count, not a difference.
            InsectGenerator ig = new InsectGenerator();
            aiInsects = ig.genInsects(Global.O().getPlantInsects());    // 필요한만큼 생성되어진 벌레 저장

            // Each row holds the bug type at index 0 (1 yellow, 2 red, 3 gray, 4 gold) and seven
            // constructor values at indices 1 to 7, so a row needs at least 8 entries. Rows of any
            // other type are skipped, which can leave the list shorter than requested.
            for (int j = 0; j < aiInsects.length; j++) {
                switch (aiInsects[j][0]) {
                    case 1:
                        arTSInsect.add(new TSO_BugYellow(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 2:
                        arTSInsect.add(new TSO_BugRed(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 3:
                        arTSInsect.add(new TSO_BugGray(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    case 4:
                        arTSInsect.add(new TSO_BugGold(aiInsects[j][1], aiInsects[j][2], aiInsects[j][3], aiInsects[j][4], aiInsects[j][5], aiInsects[j][6], aiInsects[j][7]));
                        break;
                    default:
                        break;
                }
            }
        }
        else if(Global.O().getInsectArray().size() != Global.O().getPlantInsects()){
            // The saved list and the plant's insect count differ. The field is replaced by the
            // list getInsectArray() returns, and only the shortfall is generated and appended to
            // it.
            Log.v("GameMainView", "if(Global.O().getInsectArray().size() != Global.O().getPlantInsects())");
            // 2. 저장되어 있는 벌레의 수와 식물 상태의 벌레가 서로 다를경우

            arTSInsect = Global.O().getInsectArray();        // arTSInsect 기본 갱신

            // For example, 3 saved and 5 wanted gives 2 new insects. 6 saved and 4 wanted gives
            // -2, so nothing is added or removed and all 6 are kept.
            int iAddedInsect = Global.O().getPlantInsects() - arTSInsect.size();    // 추가 생성될 벌레 수
            Log.v("GameMainView", "iiAddedInsect : " + iAddedInsect);

            if(iAddedInsect > 0){
                int aiAddedInsects[][];

                InsectGenerator ig = new InsectGenerator();
                aiAddedInsects = ig.genInsects(iAddedInsect);    // 필요한 만큼의 추가 생성되어진 벌레 저장

                for(int j = 0; j < aiAddedInsects.length; j++){
                    switch(aiAddedInsects[j][0]){
                        case 1:
                            arTSInsect.add(new TSO_BugYellow(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 2:
                            arTSInsect.add(new TSO_BugRed(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 3:
                            arTSInsect.add(new TSO_BugGray(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        case 4:
                            arTSInsect.add(new TSO_BugGold(aiAddedInsects[j][1], aiAddedInsects[j][2], aiAddedInsects[j][3], aiAddedInsects[j][4], aiAddedInsects[j][5], aiAddedInsects[j][6], aiAddedInsects[j][7]));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        else if(Global.O().getInsectArray().size() == Global.O().getPlantInsects()){
            Log.v("GameMainView", "Global.O().getInsectArray().size() == Global.O().getPlantInsects())");
            // This branch is reached only when the counts already match, so the saved list is used
            // as it is.
            arTSInsect = Global.O().getInsectArray();
        }


        /** WeedTool */
        if(Global.O().getUserAd() == 1) {
            arTSWeedBtn.add(new TSO_ScissorsGaugeButton(708f, 47f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_1(720f, 134f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_2(720f, 216f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_3(720f, 298f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_4(720f, 380f));
        }
        else{
            arTSWeedBtn.add(new TSO_ScissorsGaugeButton(708f, 126f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_1(720f, 203f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_2(720f, 272f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_3(720f, 341f));
            arTSWeedBtn.add(new TSO_ScissorsBuy_4(720f, 410f));
        }

        /** Weed */
        if(Global.O().getWeedArray().size() == 0) {
            // 잡초를 지정한 수에 맞게 생성한다
            for (int j = 0; j < Global.O().getPlantWeeds(); j++) {
                // No saved weeds, so exactly getPlantWeeds() fresh weeds are created. A count of
                // zero or less creates none.
                arTSWeed.add(new TSO_Weed());
            }
        }
        else if(Global.O().getWeedArray().size() != Global.O().getPlantWeeds()){
            // The same rule applies to weeds as to insects. For example, 2 saved and 5 wanted
            // appends 3 new TSO_Weed objects, while a surplus of saved weeds is kept unchanged.
            arTSWeed = Global.O().getWeedArray();

            int iAddedWeed = Global.O().getPlantWeeds() - arTSWeed.size();

            if(iAddedWeed > 0){
                for(int j = 0; j < iAddedWeed; j++){
                    arTSWeed.add(new TSO_Weed());
                }
            }
        }
        else if(Global.O().getWeedArray().size() == Global.O().getPlantWeeds()){
            arTSWeed = Global.O().getWeedArray();
        }

        /** Cleaning */
        if(Global.O().getUserAd() == 1){
            arTSDustBtn.add(new TSO_CleaningGaugeButton(708f, 47f));
            arTSDustBtn.add(new TSO_CleaningBuy_1(720f, 134f));
            arTSDustBtn.add(new TSO_CleaningBuy_2(720f, 216f));
            arTSDustBtn.add(new TSO_CleaningBuy_3(720f, 298f));
            arTSDustBtn.add(new TSO_CleaningBuy_4(720f, 380f));
        }
        else{
            arTSDustBtn.add(new TSO_CleaningGaugeButton(708f, 126f));
            arTSDustBtn.add(new TSO_CleaningBuy_1(720f, 203f));
            arTSDustBtn.add(new TSO_CleaningBuy_2(720f, 272f));
            arTSDustBtn.add(new TSO_CleaningBuy_3(720f, 341f));
            arTSDustBtn.add(new TSO_CleaningBuy_4(720f, 410f));
        }
    }
}
