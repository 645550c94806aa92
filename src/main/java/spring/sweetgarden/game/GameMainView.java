package spring.sweetgarden.game;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.game.unit.cleaning.TSO_Rag;
import spring.sweetgarden.game.unit.spray.TSO_Spray;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import spring.sweetgarden.game.unit.water.TSO_WaterDrop;
import spring.sweetgarden.game.unit.weed.TSO_Scissors;
import spring.sweetgarden.global.unit.TSO_Arrow_Red;
import spring.sweetgarden.global.unit.TSO_BackBtn;
import spring.sweetgarden.global.unit.TSO_CongraturationPopUp;
import spring.sweetgarden.global.unit.TSO_Informaion;
import spring.sweetgarden.global.unit.TSO_InformationBtn;
import spring.sweetgarden.global.unit.TSO_MiniManual;
import spring.sweetgarden.global.unit.control.TSO_SettingPanel;
import spring.sweetgarden.network.TSO_NetworkPanel;

/**
 * Implements SurfaceHolder.Callback, so the surface holder reports creation, size changes and
 * destruction of the drawing surface to this view.
 */
public class GameMainView extends SurfaceView implements SurfaceHolder.Callback{
    //--------------------------------------------------------------------------------
    public GameMainActivity gameMainActivity;
    /**
     * MEMBER VARIABLE
     */
    public static final String TAG = "GameMainView";
    /**
     * Final but not assigned here, so every constructor must assign it exactly once or the class
     * will not compile.
     */
    private final String TAG_IAB;

    private GameMainViewThread mThread;
    private SurfaceHolder mHolder;
    private boolean bExit;

    /**
     * Public so other classes can post to it; a Handler runs each message on the looper it was
     * created on.
     */
    public Handler dialogHandler;
    private Dialog tsDialog_MoonReward;

    private SharedPreferences pref;
    /**
     * Edits made through this editor are not stored in pref until apply() or commit() is called on
     * it.
     */
    private SharedPreferences.Editor pref_edit;

    //--------------------------------------------------------------------------------
    private Canvas canvas;

    /**
     * Coordinate fields hold 0 until first assigned, as Java defaults float fields to 0.
     */
    private float x1;
    private float y1;
    private float beforeX1;
    private float beforeY1;
    private float touchPlantX_Left;
    private float touchPlantX_Right;
    private float touchPlantY_Top;
    private float touchPlantY_Bottom;
    private float fAreaX;
    private float fAreaY;

    private boolean bStrokePlant;
    private boolean bStrokePlantAnimCome;
    private boolean bStrokePlantUpdate;
    private boolean bTouchDown_BGMode;

    //--------------------------------------------------------------------------------
    public TSO_MiniManual miniManual;
    private TSO_NetworkPanel tsoNetworkPanel;
    /**
     * Package-private, so classes in spring.sweetgarden.game can read and replace it directly.
     */
    TSO_CongraturationPopUp congraturationPopUp;

    private ArrayList<TSObjectInterface> arTSButton;
    private int iOrder_TSO_EventWidgetBtn;

    //--------------------------------------------------------------------------------
    //---------------------------------- Water
    private ArrayList<TSObjectInterface> arTSWaterBtn;

    private ArrayList<TSO_WaterDrop> arTSWaterDrop;
    private int rndDropNum;
    private int iWaterDropNumber;
    private int iWaterDropFinishCnt;                // 물방울 완료 갯수 세기

    public TSO_WaterComboGauge tsoWaterComboGauge;
    private float[] fArrWaterComboGrade;
    private float[] fWaterComboCoin;

    //---------------------------------- Spray
    private ArrayList<TSObjectInterface> arTSInsectBtn;
    private ArrayList<TSObjectInterface> arTSInsect;
    private TSO_Spray tsoSpray;

    //---------------------------------- Scissors
    private ArrayList<TSObjectInterface> arTSWeedBtn;
    private ArrayList<TSObjectInterface> arTSWeed;
    private TSO_Scissors tsoScissors;
    private boolean bScissorsUsed;
    private float fScissorsStartX;
    private float fScissorsStartY;
    private float fScissorsWidthCut;
    private float fScissorsHeightCut;
    private int iScissorsDirection;

    //---------------------------------- 걸레
    private ArrayList<TSObjectInterface> arTSDustBtn;
    private TSO_Rag tsoDustRag;
    private float dustBeforeX;
    private float dustBeforeY;
    private int dustUsing;
    private int iRagSound_Cnt;

    private float dustX;
    private float dustY;
    private Paint pntDust;
    private int iDustAlpha;

    private ArrayList<TSObjectInterface> arTSCoin;

    //--------------------------------------------------------------------------------
    //---------------------------------- Dialog
    private ArrayList<TSObjectInterface> arTSDialog;

    private TSO_Arrow_Red tsArrowRed;
    private TSO_Informaion tsoInformation;
    private TSO_BackBtn tsoBackButton;
    private TSO_InformationBtn tsoInformationButton;

    private TSO_SettingPanel tsoSettingPanel;

    private int iWaterCnt;
    private int iWaterNumber;
    private boolean bTouchWatering;
    private boolean bWereWater;

    private float fToolTouchDiff;

    /**
     * Boolean fields like this one start as false until assigned.
     */
    private boolean bGamePause;

    private boolean bOnBuyButton;
    private boolean bCoinTouched;

    /**
     * These counters are public and mutable, so any class holding this view can change them.
     */
    public int iCnt1;
    public int iCnt2;
    public int iCnt3;
    public int iCnt4;
    public int iCnt5;
    public int iCnt6;
    public int iCnt7;
    public int iCnt8;
    public int iCnt9;
    public int iCnt10;
    public int iCntB1;
    public int iCntB2;

    private boolean bGuiding;
    private int iOnlyThisButtonAvailable;

    private boolean bGuide_First;
    private boolean bGuide_Sick;
    private boolean bGuide_Happy;
    private boolean bGuide_BGUpgrade;
    private boolean bGuide_Fertilizer;
    private boolean bGuide_Hope;


    private Handler adHandler;
    /**
     * Package-private, unlike the flags around it, so other classes in this package can set or
     * clear it.
     */
    boolean bCoinMustSave;
    private boolean bCapturing;
    private boolean bCaptureStart;
    private int iCaptureCnt;
    private String strCaptureTime;
    private boolean isShowRequestReview;
    /**
     * Each inner array can have its own length, since Java allocates the rows of a two-dimensional
     * array separately.
     */
    private int[][] iArrDrawOrder;

    private int iBigCnt;


    private boolean bSuccess;
    private boolean bWeedGold;
    private boolean bWeedC;
    private boolean bWeedB;
    private boolean bWeedA;
    private boolean bWeedGone;

    private boolean bBugGold;
    private boolean bBugRed;
    private boolean bBugGray;
    private boolean bBugYellow;
    private boolean bBugGone;

}
