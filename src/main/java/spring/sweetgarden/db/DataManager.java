/*
 * Keeps the game's plant and user state in two SQLite databases and hands it out as strings or
 * typed values. Apart from row ids, the plant widget id (data18) and the user name (data39),
 * stored values are written through TSEnDecoder. Plant rows are keyed by plantDrop plus the row
 * _id, and the single user row (_id 1) by userDrop. Each row carries a running sum: plant data20
 * covers data3..data16 and user data40 covers data3..data37, so integer writers adjust the sum by
 * the value's change. Most methods need setContext to have run first, and most bracket their
 * queries with startUsing/finishUsing pairs that set volatile busy flags and close the shared
 * cursors.
 */
package spring.sweetgarden.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import spring.sweetgarden.R;
import spring.sweetgarden.db.plant.PlantImageData;

import ts.game.global.Global;
import ts.util.TSDelay;
import ts.util.TSLog;

public class DataManager {
    /**
     * Application context taken on the first setContext call. Its being non-null also marks that
     * both databases have been opened.
     */
    private Context mContext;
    /**
     * Database handles opened once in setContext through the helper classes and kept for the life
     * of the singleton. isAnyPlantInWidget can also open plantDB if it is still null.
     */
    private SQLiteDatabase userDB;
    private SQLiteDatabase plantDB;
    private UserDBHelper userDBHelper;
    private PlantDBHelper plantDBHelper;
    private final String TAG = "DataManager";
    /**
     * Cursors shared by every method of this class. finishUsingP_DB and finishUsingU_DB close
     * whatever cursor the field holds at that moment, and startUsingU_DB also closes a user cursor
     * left open. A query must therefore be stored here between the start and finish calls that
     * bracket it.
     */
    private Cursor userCursor;
    private Cursor plantCursor;
    final int SILVER_COIN = 1;
    final int GOLD_COIN = 2;
    private static DataManager _DataManager;
    /**
     * Busy flags set by the start methods and cleared by the finish methods. They are volatile so
     * that a clear made without the lock is seen by a thread spinning in a start method. They are
     * not reentrant: a thread that holds a flag and calls a method that takes it again waits on
     * itself forever.
     */
    private volatile boolean bUsingUserDB = false;
    private volatile boolean bUsingPlantDB = false;
    // Taken while a thread waits for a flag and sets it, so two threads can't both take it.
    private final Object userDBLock = new Object(), plantDBLock = new Object();
    /**
     * Shared encoder used by every encDataA/decDataA and encValue/decValue call; the int passed
     * with each call selects the key.
     */
    private TSEnDecoder enc = new TSEnDecoder();
    /**
     * Added to a plant row's _id to form that row's key. The same value stored in two plants is
     * therefore encoded with different keys, and a row's values are decoded only with its own _id.
     */
    private int plantDrop = 1717;
    /**
     * Key for every encoded column of the single user row. Unlike the plant key, it does not vary
     * with the row id.
     */
    private int userDrop = 1818;
    
    /**
     * Column holding each background type's level, indexed by type 0..9. saveBG_Level,
     * loadUserBG_Level and addUserBG_Level look the column up here, so a type outside 0..9 throws
     * ArrayIndexOutOfBoundsException. Entry 9 names data34, which saveUserMoon also writes.
     */
    private String[] arrBGlevel = {    //BACKGROUND LEVEL
    		"data16",
    		"data18",
    		"data20",
    		"data22",
    		"data24",
    		"data26",
    		"data28",
    		"data30",
    		"data32",
    		"data34"};
    
    /**
     * Column holding each background type's experience, paired with arrBGlevel by index (type 0
     * uses data16 and data17). Entries 8 and 9 name data33 and data35, the same columns that
     * saveUserOnWidget and saveUserBoxOpen write.
     */
    private String[] arrBGexp = {    //BACKGROUND EXP
    		"data17",
    		"data19",
    		"data21",
    		"data23",
    		"data25",
    		"data27",
    		"data29",
    		"data31",
    		"data33",
    		"data35"};
    
    /**
     * Lazily creates the single shared instance on the first call and returns the same object
     * afterwards. The instance holds no database until setContext has been called on it.
     */
    public static DataManager O(){
    	if(_DataManager == null){
    		_DataManager = new DataManager();
    	}
		return _DataManager;
    }
    
    /**
     * Only the first call takes effect: it stores the application context rather than the passed
     * one, opens both databases and returns false. Later calls change nothing and return true, so
     * the result tells whether the manager was already set up.
     */
    public boolean setContext(Context context){
        if(mContext == null){
        	TSLog.e(TAG, this, "[ DataManager ]"+" setContext() -> (A) mContext == null");
            mContext = context.getApplicationContext();
            openUserDB();
            openPlantDB();
        }else{
        	TSLog.v(TAG, this, "[ DataManager ]"+" setContext() -> (B) mContext == exist");
        	return true;
        }
        return false;
    }



    /*###################### PLANT DB ###########################*/
    private boolean bSuccess = false;

    /**
     * getWritableDatabase creates or upgrades the database file as the helper defines it; the
     * handle is kept for the life of the singleton.
     */
    private void openUserDB(){
        userDBHelper = new UserDBHelper(mContext);
        userDB = userDBHelper.getWritableDatabase();
    }
    
    private void openPlantDB(){
        plantDBHelper = new PlantDBHelper(mContext);
        plantDB = plantDBHelper.getWritableDatabase();
    }
    
    /*################### 식물 심기일 때    #########*/
    public void makePlantInConfigure(String[] PD){
    	// Stores a newly planted row from 21 plain values, with PD[0]..PD[20] going to
    	// data1..data21. The encoding key needs the row _id, which SQLite assigns only on insert,
    	// so a placeholder row of '0' strings is inserted first and its id is read back. The real
    	// values are then written encoded under plantDrop plus that id. PD[17] (data18, the widget
    	// id) stays plain because widget lookups compare it as text. data20 is taken from PD[19]
    	// as given; loadPlant, called at the end, rewrites it if it differs from the sum of
    	// data3..data16.
    	TSLog.e(TAG, this, "(DB)[ DataManager ]" + "\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6");

        TSLog.e(TAG, this, "(DB)[ DataManager ]" + " - makePlantInConfigure(String[] newPlantData)");
        
    	for(int i = 0; i < PD.length; i++){
    		TSLog.e(TAG, this, "(DB)[ DataManager ]" + " - "
    				+ i + ". VALUE : " + PD[i]);
    	}
    	
    	
    	TSLog.e(TAG, this, "(DB)[ DataManager ]" + "\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6");
    	
        // The plant flag is held from the insert through the update, so other flag-taking methods
        // cannot run between them.
        startUsingP_DB();
        plantDB.execSQL("INSERT INTO plant VALUES " +
                "(null, '0', '0', '0', '0', '0', '0', '0', '0', '0', '0'," +
                " '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0');");
        // The last row of this unordered SELECT is taken as the row just inserted, and its id is
        // parsed from text. Example: with rows 1..4 already present, the new row gets 5, and every
        // value is encoded with key plantDrop + 5 = 1722.
        plantCursor = plantDB.rawQuery("SELECT _id FROM plant", null);
        plantCursor.moveToLast();
        int iPlantID = Integer.parseInt(plantCursor.getString(0));
        TSLog.v(TAG, this, "final _id : " + iPlantID);
        
        plantDB.execSQL("UPDATE plant SET data1 = ?, data2 = ?, data3 = ?, data4 = ?, data5 = ?,"
                + " data6 = ?, data7 = ?, data8 = ?, data9 = ?, data10 = ?,"
                + " data11 = ?, data12 = ?, data13 = ?, data14 = ?, data15 = ?,"
                + " data16 = ?, data17 = ?, data18 = ?, data19 = ?, data20 = ?, data21 = ?"
                + " WHERE _id = ?;", new Object[]{
                encDataA(PD[0], plantDrop+iPlantID),
                encDataA(PD[1], plantDrop+iPlantID),
                encDataA(PD[2], plantDrop+iPlantID),
                encDataA(PD[3], plantDrop+iPlantID),
                encDataA(PD[4], plantDrop+iPlantID),
                encDataA(PD[5], plantDrop+iPlantID),
                encDataA(PD[6], plantDrop+iPlantID),
                encDataA(PD[7], plantDrop+iPlantID),
                encDataA(PD[8], plantDrop+iPlantID),
                encDataA(PD[9], plantDrop+iPlantID),
                encDataA(PD[10], plantDrop+iPlantID),
                encDataA(PD[11], plantDrop+iPlantID),
                encDataA(PD[12], plantDrop+iPlantID),
                encDataA(PD[13], plantDrop+iPlantID),
                encDataA(PD[14], plantDrop+iPlantID),
                encDataA(PD[15], plantDrop+iPlantID),
                encDataA(PD[16], plantDrop+iPlantID),
                PD[17], //위젯 ID는 암호화하지 않음
                encDataA(PD[18], plantDrop+iPlantID),
                encDataA(PD[19], plantDrop+iPlantID),
                encDataA(PD[20], plantDrop+iPlantID),
                Integer.toString(iPlantID)});
        // The flag is released before loadPlant, which takes it again itself and would otherwise
        // wait forever.
        finishUsingP_DB();
        // Reloads the new row by _id so that loadPlant checks data16 and resyncs data20. The
        // returned array is discarded, and 5 is only a caller tag for the logs.
        loadPlant(iPlantID, true, 5);
    }
    
    
    /**
     * Returns the widget id of the first row whose data18 is not '-1', parsed from the stored
     * plain text. When no row qualifies, the result depends on CALLER: 300 gives -1000 and any
     * other value gives 0. Both branches run the same query and take and release the plant flag
     * around it.
     */
    public int getCurrentPlantWidgetId(int CALLER){
    	TSLog.e(TAG, this, "[ DataManager ]" + " (APP_START)"
    			+ " getCurrentPlantWidgetId() - 1. CALLER : " + CALLER);
    	
    	int iTemp = 0;
    	
    	if(CALLER == 300){
    		startUsingP_DB();
    		plantCursor = plantDB.rawQuery
    	            ("SELECT data18 FROM plant WHERE data18 != '-1'", null);
    		
        	TSLog.e(TAG, this, "[ DataManager ]" + " (APP_START)"
        			+ " getCurrentPlantWidgetId() - 2. plantCursor.getColumnCount() : "
        			+ plantCursor.getColumnCount());
        	
        	TSLog.e(TAG, this, "[ DataManager ]" + " (APP_START)"
        			+ " getCurrentPlantWidgetId() - 3. plantCursor.getCount() : "
        			+ plantCursor.getCount());
        	
        	if(plantCursor.getCount() > 0){
        		plantCursor.moveToFirst();
        		iTemp = Integer.parseInt(plantCursor.getString(0));
        	}else{
        		iTemp = -1000;
        	}
        	
        	finishUsingP_DB();
    	}else{
    		startUsingP_DB();
    		plantCursor = plantDB.rawQuery("SELECT data18 FROM plant WHERE data18 != '-1'", null);
        	TSLog.e(TAG, this, "[ DataManager ]" + " (APP_START)"
        			+ " getCurrentPlantWidgetId() - 2. plantCursor.getColumnCount() : "
        			+ plantCursor.getColumnCount());
        	
        	TSLog.e(TAG, this, "[ DataManager ]" + " (APP_START)"
        			+ " getCurrentPlantWidgetId() - 3. plantCursor.getCount() : "
        			+ plantCursor.getCount());
    		
    		if(plantCursor.getCount() > 0){
        		plantCursor.moveToFirst();
        		iTemp = Integer.parseInt(plantCursor.getString(0));
        	}
    		finishUsingP_DB();
    	}
    	
    	return iTemp;
    }
    
    /**
     * Stores a plant received from the server under the _id carried in PD[18] instead of letting
     * SQLite pick one. The key plantDrop + PD[18] is therefore known before the insert, and no
     * read-back is needed. data1 and data2 get the encoded getUID_Enc() value, PD[0]..PD[13] go to
     * data3..data16, PD[14] to data17, PD[16] to data19 and PD[17] to data21. data18 starts as
     * plain '-1', the value every widget query excludes.
     */
    public void makePlantInServer(String[] PD){
    	
      //(SERVER) 식물을 받을 경우
    	TSLog.e(TAG, this, "(DB)[ DataManager ]" + "\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6");
    	TSLog.e(TAG, this, "(DB)[ DataManager ]" + " - makePlantInServer(String[] PD)");
    	
    	for(int i = 0; i < PD.length; i++){
    		TSLog.e(TAG, this, "(DB)[ DataManager ]" + " - "
    				+ i + ". VALUE : " + PD[i]);
    	}
    	
    	TSLog.e(TAG, this, "(DB)[ DataManager ]" + "\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6\u25c6");
    	
            startUsingP_DB();
            // Plain sum of the first fourteen values, which land in data3..data16. It is encoded
            // into data20 so that loadPlant finds the running sum already matching. Example:
            // fourteen values where only PD[1]=5000 and PD[3]=200 are non-zero give 5200. Any
            // non-numeric value throws NumberFormatException here.
            int iPEDataPass = 0;
            for(int i = 0; i < 14; i++){
                iPEDataPass += Integer.parseInt(PD[i]);
            }
            // The server-supplied id becomes the row _id and fixes the key for every value in this
            // row.
            int iMADE_PLANT_ID = Integer.parseInt(PD[18]);
            
            plantDB.execSQL("INSERT INTO plant VALUES " +
                    "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", new Object[]{
                    PD[18], encDataA(Global.O().getUID_Enc(), plantDrop+iMADE_PLANT_ID),
            		encDataA(Global.O().getUID_Enc(), plantDrop+iMADE_PLANT_ID), encDataA(PD[0], plantDrop+iMADE_PLANT_ID),
                    encDataA(PD[1], plantDrop+iMADE_PLANT_ID), encDataA(PD[2], plantDrop+iMADE_PLANT_ID),
                    encDataA(PD[3], plantDrop+iMADE_PLANT_ID), encDataA(PD[4], plantDrop+iMADE_PLANT_ID),
            		encDataA(PD[5], plantDrop+iMADE_PLANT_ID), encDataA(PD[6], plantDrop+iMADE_PLANT_ID),
            		encDataA(PD[7], plantDrop+iMADE_PLANT_ID), encDataA(PD[8], plantDrop+iMADE_PLANT_ID),
            		encDataA(PD[9], plantDrop+iMADE_PLANT_ID), encDataA(PD[10], plantDrop+iMADE_PLANT_ID),
            		encDataA(PD[11], plantDrop+iMADE_PLANT_ID), encDataA(PD[12], plantDrop+iMADE_PLANT_ID),
            		encDataA(PD[13], plantDrop+iMADE_PLANT_ID), encDataA(PD[14], plantDrop+iMADE_PLANT_ID),
            		"-1", encDataA(PD[16], plantDrop+iMADE_PLANT_ID),             //'-1'로 시작
            		encDataA(iPEDataPass, plantDrop+iMADE_PLANT_ID), encDataA(PD[17], plantDrop+iMADE_PLANT_ID)});
            finishUsingP_DB();
            
         // The flag was released just above because loadPlant takes it again.
         loadPlant(iMADE_PLANT_ID, true, 6); }
    
    
    
    /**
     * Reads one plant row, by _id when bPlantID is true or by data18 widget id otherwise. It
     * decodes every column except data18 with the row's own key and returns 22 strings: index 0 is
     * _id and index i is data i. If data16 exceeds 999, it resets data20 to the decoded sum of
     * data3..data16 and then lowers data16 to 999; otherwise it rewrites data20 only when the
     * stored sum differs. The returned array holds the values as read, before either write.
     * Returns null when no row matches; CALLER is only logged.
     */
    public String[] loadPlant(int UNIQUE_KEY, boolean bPlantID, int CALLER) {
    	
    	startUsingP_DB();

      TSLog.v(TAG, this, "(WIDGET)[ DataManager] - "
    		  +"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
      TSLog.v(TAG, this, "(WIDGET)[ DataManager] - "
    		  +"■■■ (ERROR 발생부분) loadPlant() ■■■ - CALLER : "
      			+ CALLER + " --- ID : " + UNIQUE_KEY + " --- PLANTID : " + bPlantID);
      TSLog.v(TAG, this, "(WIDGET)[ DataManager] - "
    		  +"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
      
        if(bPlantID){
            TSLog.v(TAG, this, "Plant ID : " + UNIQUE_KEY);
            plantCursor = plantDB.rawQuery("SELECT _id,data1, data2, data3, data4, data5," +
                    "data6, data7, data8, data9, data10," +
                    "data11,data12,data13,data14,data15," +
                    "data16,data17,data18,data19,data20, data21" +
                    " FROM plant WHERE _id = '" + UNIQUE_KEY + "'", null);
        }else{
            TSLog.v(TAG, this, "Widget ID : " + UNIQUE_KEY);
            plantCursor = plantDB.rawQuery("SELECT _id,data1, data2, data3, data4, data5," +
                    "data6, data7, data8, data9, data10," +
                    "data11,data12,data13,data14,data15," +
                    "data16,data17,data18,data19,data20, data21" +
                    " FROM plant WHERE data18 = '"+UNIQUE_KEY+"'", null);
        }
        
        // moveToFirst on an empty cursor just returns false; the count test below handles that
        // case.
        plantCursor.moveToFirst();
        
        String[] temp = new String[22];
        
        TSLog.v(TAG, this, "(WIDGET)[ DataManager] - "
        		+ "■■■ loadPlant() ■■■ - plantCursor.getCount() : "+plantCursor.getCount());
        
        // An unknown id produces null rather than an exception, after logging and releasing the
        // flag, so callers must test the result.
        if(plantCursor.getCount() == 0){
        	
        	//ERROR_REPORT
        	
        	TSLog.v(TAG, this, "(ERROR_REPORT)[ DataManager] - "
            		+"\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
        	
        	for(int i = 0; i < 100; i++){
        		
        		TSLog.v(TAG, this, "(ERROR_REPORT)[ DataManager] - "
                		+ "■■■ (ERROR 발생부분) loadPlant() ■■■ - CALLER : "
                  			+ CALLER + " --- ID : " + UNIQUE_KEY + " --- PLANTID : " + bPlantID);
        	}
        	
        	TSLog.v(TAG, this, "(ERROR_REPORT)[ DataManager] - "
            		+"\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3\u25a3");
        	
        	finishUsingP_DB();
        	return null;
        }
        //ID 숫자
        temp[0] = plantCursor.getString(0);
        //식물 데이터
        for(int i = 1; i < 22; i++){
            temp[i] = plantCursor.getString(i);
        }
        //복호화
        for(int i = 1; i < 22; i++){
            // data18 is stored plain and is returned as read.
            if(!(i == 18)){
                temp[i] = decDataA(temp[i],plantDrop+Integer.parseInt(temp[0]));
            }
        }

        // data20 holds the running sum saved earlier; it is compared with a fresh sum of the
        // decoded data3..data16. Each value is parsed as an int, so a non-numeric decode throws
        // NumberFormatException here.
        int iPEDataPreSaved = Integer.parseInt(temp[20]);
        int iPEDataPass = 0;
        for(int i = 3; i < 17; i++){
            TSLog.v(TAG, this, "data[" + i +"] : "+Integer.parseInt(temp[i]));
            iPEDataPass += Integer.parseInt(temp[i]);
        }

        int iPlantFinal = Integer.parseInt(temp[16]);
        int iPlantID = Integer.parseInt(temp[0]);
        // The flag is released before the saves below, because savePEDataPass and savePEDataInt
        // take it again.
        finishUsingP_DB();

        //16번 데이터가 999를 넘으면 -> 최종 저장
        if(iPlantFinal > 999){
            // The order matters: savePEDataPass first makes data20 equal the current sum, and
            // saveplantComplete then shifts it by the change in data16, which keeps the sum exact.
            // Example: data3..data16 sum to 3000 with data16 = 1200. data20 becomes 3000, then
            // setting data16 to 999 moves it by 999 - 1200 = -201, to 2799, which is the new sum.
            TSLog.v(TAG, this, "■■■ iPlantID : " + iPlantID +" iIncrement : " + iPEDataPass);
            //식물 정복시, 20번에 현재 데이터를 한번 넣어줌!
            savePEDataPass(iPlantID, iPEDataPass);
            saveplantComplete(iPlantID, 999, true);
        }else{
            // A mismatched sum is not rejected here; data20 is overwritten with the recomputed
            // sum.
            if(!(iPEDataPass == iPEDataPreSaved)){
            	savePEDataPass(iPlantID, iPEDataPass);
            }
        }

        
        return temp;
    }
    




    /**
     * Returns every plant row decoded as in loadPlant, one 22-element array per row in query
     * order, and applies the same data16 cap and data20 resync to each. It reads through a local
     * cursor without the plant flag, so finish calls elsewhere never close this cursor. Each save
     * inside takes and releases the flag on its own. An empty table gives a zero-length array.
     */
    public String[][] loadPlantAll(){
    	
    	TSLog.v(TAG, this, "loadPlantAll() ■■■");
        Cursor cursor = plantDB.rawQuery("SELECT _id,data1, data2, data3, data4, data5," +
                "data6, data7, data8, data9, data10," +
                "data11,data12,data13,data14,data15," +
                "data16,data17,data18,data19,data20, data21" +
                " FROM plant", null);
        
        String[][] plantAllArr = new String[cursor.getCount()][22];
        
    	int row = 0;
    	
    	// The cursor starts before the first row, so moveToNext visits each row once, and row
    	// indexes the output in step.
    	while(cursor.moveToNext()){
    		plantAllArr[row][0] = cursor.getString(0);
    		int plantID = Integer.parseInt(plantAllArr[row][0]);
            for(int i = 1; i < plantAllArr[row].length; i++){
            	plantAllArr[row][i] = cursor.getString(i);
            }
            for(int i = 1; i < plantAllArr[row].length; i++){
                if(!(i == 18)){
                	plantAllArr[row][i] = decDataA(plantAllArr[row][i],plantDrop+plantID);
                }
            }
            
            int iPEDataPreSaved = Integer.parseInt(plantAllArr[row][20]);
            int iPEDataPass = 0;
            for(int i = 3; i < 17; i++){
                iPEDataPass += Integer.parseInt(plantAllArr[row][i]);
            }
            // Despite its name, this holds the row _id, which both saves use as their key.
            int iPlantFinal = Integer.parseInt(plantAllArr[row][0]);
            // Same order as in loadPlant: reset data20 to the current sum, then let
            // saveplantComplete shift it by 999 minus the old data16. The array still holds the
            // uncapped data16.
            if(Integer.parseInt(plantAllArr[row][16]) > 999){
            	savePEDataPass(iPlantFinal, iPEDataPass);
                saveplantComplete(iPlantFinal, 999, true);
            }else{
                if(!(iPEDataPass == iPEDataPreSaved)){
                	savePEDataPass(iPlantFinal, iPEDataPass);
                }
            }
            row++;
    	}
    	return plantAllArr;
    }
    
    //키값으로 데이터 읽어오기
    private String loadPEData(String DataA, String UNIQUE_KEY, boolean bPlantID){
    	
    	
        // Reads one encoded column and decodes it with the row's key. The _id is selected
        // alongside the column because the key depends on it, even when the row is found by widget
        // id. DataA goes into the SQL as a column name and UNIQUE_KEY as a quoted literal.
        startUsingP_DB();
        if(bPlantID){
            plantCursor = plantDB.rawQuery("SELECT _id, "+DataA+" FROM plant WHERE _id = '"+UNIQUE_KEY+"'", null);
        }else{
            plantCursor = plantDB.rawQuery("SELECT _id, "+DataA+" FROM plant WHERE data18 = '"+UNIQUE_KEY+"'", null);
        }
        plantCursor.moveToFirst();
        int iPlantID = Integer.parseInt(plantCursor.getString(0));
        String strTemp = decDataA(plantCursor.getString(1),plantDrop+iPlantID);
        
        finishUsingP_DB();
        return strTemp;
    }

    //저장
    private void savePEDataInt(String DataA, long value, String UNIQUE_KEY, boolean bPlantID){
    	
        // Writes an integer column and keeps data20 equal to the sum of data3..data16 by adding
        // the change instead of recomputing the sum. The method's monitor serializes the
        // read-modify-write across threads, and the plant flag is taken inside it. Example: the
        // old value is 4000, the new one 3500 and data20 was 12000, so lValue = -500 and data20
        // becomes 11500. Its callers pass only columns data3..data16, the ones counted in that
        // sum.
        synchronized (this){
        	
            startUsingP_DB();
            if(bPlantID){
                plantCursor = plantDB.rawQuery("SELECT _id, "+DataA+", data20 FROM plant WHERE _id = '"+UNIQUE_KEY+"'", null);
            }else{
                plantCursor = plantDB.rawQuery("SELECT _id, "+DataA+", data20 FROM plant WHERE data18 = '"+UNIQUE_KEY+"'", null);
            }
            plantCursor.moveToFirst();
            int iPlantID = Integer.parseInt(plantCursor.getString(0));
            String strTemp = decDataA(plantCursor.getString(1),plantDrop+iPlantID); //이전 값
            long lPassAcc = Long.parseLong(decDataA(plantCursor.getString(2),plantDrop+iPlantID)); //이전 누적값
            // The change is computed before the update, so both columns are written in one UPDATE
            // from the same old values.
            long lValue = value - Long.parseLong(strTemp);
            long lTotalAcc = lPassAcc + lValue;
            // Both branches write the same values; they differ only in matching the row by _id or
            // by data18.
            if(bPlantID){
                plantDB.execSQL("UPDATE plant SET "+DataA+" = '"+encDataA(value, plantDrop+iPlantID)
                        +"', data20 = '"+encDataA(lTotalAcc, plantDrop+iPlantID)+"' WHERE _id = '"+UNIQUE_KEY+"';");
            }else{
                plantDB.execSQL("UPDATE plant SET "+DataA+" = '"+encDataA(value, plantDrop+iPlantID)
                        +"', data20 = '"+encDataA(lTotalAcc, plantDrop+iPlantID)+"' WHERE data18 = '"+UNIQUE_KEY+"';");
            }
            finishUsingP_DB();
        }
    }
    //20번 누적 PassData 전용
    private void savePEDataPass(int PlantID, int iIncrement){
    	
        // Overwrites data20 with a given sum, encoded with the row's key. Unlike savePEDataInt it
        // does no arithmetic; loadPlant and loadPlantAll use it to resync the sum. PlantID is
        // always a row _id here.
        synchronized (this){
        	
            startUsingP_DB();
            TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            TSLog.v(TAG, this, "(WIDGET)[ DataManager ]"
          			+" savePEDataPass() - PLANT_ID : "+PlantID+" iIncrement : "+iIncrement);
            TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            
            plantDB.execSQL("UPDATE plant SET data20 = '"+encDataA(iIncrement, plantDrop+PlantID)
                    +"' WHERE _id = '"+PlantID+"';");
                    
            finishUsingP_DB();
        }
    }

    
    
    /**
     * Encodes a text value into a column outside data3..data16 (pot type, birth or name), so
     * data20 is left alone. The _id is looked up first because the key is plantDrop plus the row
     * id, even when the row is found by widget id.
     */
    private void savePEDataText(String column, String value, String UNIQUE_KEY, boolean bPlantID){
    	
        synchronized (this){
        	
            startUsingP_DB();
            
            TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
            TSLog.e(TAG, this, "(WIDGET)[ DataManager ]"
    				+" 1. savePEDataText() - DataA : "+column+" --- VALUE : "+value);
            TSLog.e(TAG, this, "(WIDGET)[ DataManager ]"
      					+" 2, savePEDataText() - ID : "+UNIQUE_KEY+" --- PLANTID : "+bPlantID);
            TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");


            if(bPlantID){
                plantCursor = plantDB.rawQuery("SELECT _id FROM plant WHERE _id = '"+UNIQUE_KEY+"'", null);
            }else{
                plantCursor = plantDB.rawQuery("SELECT _id FROM plant WHERE data18 = '"+UNIQUE_KEY+"'", null);
            }

            plantCursor.moveToFirst();
            
            int iPlantID = Integer.parseInt(plantCursor.getString(0));
            if(bPlantID){
                plantDB.execSQL("UPDATE plant SET "+column+" = '"+encDataA(value, plantDrop+iPlantID)
                        +"' WHERE _id = '"+UNIQUE_KEY+"';");
            }else{
                plantDB.execSQL("UPDATE plant SET "+column+" = '"+encDataA(value, plantDrop+iPlantID)
                        +"' WHERE data18 = '"+UNIQUE_KEY+"';");
            }
            finishUsingP_DB();
        }
    }

    //복호화 x
    private String loadPData (String DataA, String UNIQUE_KEY, boolean bPlantID){

        // Reads a column stored plain, with no decoding and without taking the plant flag. Its
        // only caller is loadPlantWidgetID, for data18.
        if(bPlantID){
            plantCursor = plantDB.rawQuery("SELECT "+DataA+" FROM plant WHERE _id = '"+UNIQUE_KEY+"'", null);
        }else{
            plantCursor = plantDB.rawQuery("SELECT _id, "+DataA+" FROM plant WHERE data18 = '"+UNIQUE_KEY+"'", null);
        }
        plantCursor.moveToFirst();
        return plantCursor.getString(0);

    }

    //암호화 x
    private void savePData(String DATA, String WIDGET, String UNIQUE_KEY, boolean bPlantID) {
    	
    	// Writes WIDGET plain into column DATA without taking the plant flag. savePlantWidgetID is
    	// its only caller, for data18, which every widget lookup compares as text.
    	TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    	TSLog.v(TAG, this, "(WIDGET)[ DataManager ] 1. savePData() - DATA : "+DATA+" --- WIDGET : "+WIDGET);
    	TSLog.v(TAG, this, "(WIDGET)[ DataManager ] 2. savePData() - ID : "+UNIQUE_KEY+" --- PLANTID : "+bPlantID);
    	TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
        if(bPlantID){
            plantDB.execSQL("UPDATE plant SET "+DATA+" = '"+WIDGET+"' WHERE _id = '"+UNIQUE_KEY+"';");
        }else{
            plantDB.execSQL("UPDATE plant SET "+DATA+" = '"+WIDGET+"' WHERE data18 = '"+UNIQUE_KEY+"';");
        }
    }
    
    
    /*############################### PLANT DATA ###########################################*/
    public String loadPlantType(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data3",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Type and the other setters without a range check (music, friend, damage, complete) store the
     * value as given; only the data20 sum follows the change.
     */
    public void savePlantType (int UNIQUE_KEY, int value, boolean bPlantID){savePEDataInt("data3", value, Integer.toString(UNIQUE_KEY), bPlantID);}



    public String loadPlantWater(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data4",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Clamps to 0..10000 before saving. Example: 12000 is saved as 10000, and -5 is saved as 0.
     */
    public void savePlantWater(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data4", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    /**
     * Reads the decoded value, adds, caps at 10000 and saves. checkAddOver and savePlantWater
     * apply the same caps again, so the result is what any one of them alone would give. The
     * happy, health, clean, fertilizer and supplement add/sub helpers below follow the same
     * pattern.
     */
    public void addPlantWater (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantWater(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantWater(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    /**
     * Subtracts and floors at 0 before saving. A negative iSub raises the value instead, and
     * savePlantWater then caps it at 10000.
     */
    public void subPlantWater (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantWater(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantWater(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }



    public String loadPlantHappy(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data5",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantHappy(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data5", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    public void addPlantHappy (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantHappy(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantHappy(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    public void subPlantHappy (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantHappy(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantHappy(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }


    public String loadPlantGrowth(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data6",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Caps only the top, at 7644, the last threshold in getGrowthCompareWithGeneration, so a
     * capped plant lands in the final stage. Negative values are stored as given, and
     * getPlantImage reports them through bMinusGrowth.
     */
    public void savePlantGrowth (int UNIQUE_KEY, int value, boolean bPlantID){
    	
    	if(value > 7644) value = 7644;
    	savePEDataInt("data6", value, Integer.toString(UNIQUE_KEY), bPlantID);}
    
    public String loadPlantHealth(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data7",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantHealth(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data7", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    public void addPlantHealth (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantHealth(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantHealth(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    public void subPlantHealth (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantHealth(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantHealth(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }


    public String loadPlantClean(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data8",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantClean(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data8", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    public void addPlantClean (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantClean(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantClean(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    public void subPlantClean (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantClean(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantClean(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }


    public String loadPlantInsects(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data9",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Values at or below 0 become 0, values up to 100 are kept, and values above 100 also become 0
     * rather than 100. Example: 40 stays 40, and 150 is saved as 0.
     */
    public void savePlantInsects(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value <= 0) value = 0;
        value = value <= 100 ? value : 0;
        savePEDataInt("data9", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }


    public String loadPlantWeeds(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data10",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Same rule as for insects: any value above 100 is saved as 0.
     */
    public void savePlantWeeds(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value <= 0) value = 0;
        value = value <= 100 ? value : 0;
        savePEDataInt("data10", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }


    public String loadPlantFertilizer(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data11",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantFertilizer(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data11", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    public void addPlantFertilizer (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantFertilizer(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantFertilizer(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    public void subPlantFertilizer (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantFertilizer(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantFertilizer(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }


    public String loadPlantSupplement(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data12",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantSupplement(int UNIQUE_KEY, int value, boolean bPlantID){
    	
        if(value < 0) value = 0;
        value = value> 10000 ? 10000 : value;
        savePEDataInt("data12", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }
    public void addPlantSupplement (int UNIQUE_KEY, int iAdd, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantSupplement(UNIQUE_KEY,bPlantID)) + iAdd;
        temp = temp > 10000 ? 10000 : temp;
        savePlantSupplement(UNIQUE_KEY, checkAddOver(temp), bPlantID);
    }
    public void subPlantSupplement (int UNIQUE_KEY, int iSub, boolean bPlantID){
    	
        int temp = Integer.parseInt(loadPlantSupplement(UNIQUE_KEY,bPlantID)) - iSub;
        temp = temp < 0 ? 0 : temp;
        savePlantSupplement(UNIQUE_KEY, checkSubUnder(temp), bPlantID);
    }


    public String loadPlantMusic(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data13",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantMusic (int UNIQUE_KEY, int value, boolean bPlantID){savePEDataInt("data13", value, Integer.toString(UNIQUE_KEY), bPlantID);}


    public String loadPlantFriend(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data14",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantFriend (int UNIQUE_KEY, int value, boolean bPlantID){savePEDataInt("data14", value, Integer.toString(UNIQUE_KEY), bPlantID);}


    public String loadPlantDamage(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data15",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantDamage (int UNIQUE_KEY, int value, boolean bPlantID){savePEDataInt("data15", value, Integer.toString(UNIQUE_KEY), bPlantID);}

    /**
     * loadPlant and loadPlantAll treat a data16 value above 999 as the trigger to cap it at 999
     * and resync data20.
     */
    public String loadplantComplete(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data16",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void saveplantComplete (int UNIQUE_KEY, int value, boolean bPlantID){savePEDataInt("data16", value, Integer.toString(UNIQUE_KEY), bPlantID);}


    /**
     * The pot type is stored as encoded text; getPotImage reads it to pick the pot images.
     */
    public String loadPlantPotType(int UNIQUE_KEY, boolean bPlantID){
        return loadPEData("data17",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantPotType(int UNIQUE_KEY, String value, boolean bPlantID){
        savePEDataText("data17", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }


    /**
     * Reads data18 plain through loadPData.
     */
    public String loadPlantWidgetID(int UNIQUE_KEY, boolean bPlantID){return loadPData("data18",Integer.toString(UNIQUE_KEY), bPlantID);}
    /**
     * Stores the widget id plain in data18; CALLER is only logged. Writing -1 detaches the row
     * from widgets, since every widget query skips data18 = '-1'.
     */
    public void savePlantWidgetID(int UNIQUE_KEY, int value, boolean bPlantID, int CALLER){
    	
    	TSLog.e(TAG, this, "(WIDGET)\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6");
    	TSLog.e(TAG, this, "(WIDGET)[ DataManager ] - savePlantWidgetID() - CALLER : "+CALLER);
    	TSLog.e(TAG, this, "(WIDGET)[ DataManager ] - savePlantWidgetID() - ID : "+UNIQUE_KEY+" --- ONWIDGET : "+value+" --- PLANTID : "+bPlantID);
    	TSLog.e(TAG, this, "(WIDGET)\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6\u25b6");
    	
    	
        savePData("data18", Integer.toString(value), Integer.toString(UNIQUE_KEY), bPlantID);
    }


    public String loadPlantBirth(int UNIQUE_KEY, boolean bPlantID){return loadPEData("data19",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantBirth(int UNIQUE_KEY, String value, boolean bPlantID){
        savePEDataText("data19", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }


    public String loadPlantName (int UNIQUE_KEY, boolean bPlantID){return loadPEData("data21",Integer.toString(UNIQUE_KEY), bPlantID);}
    public void savePlantName (int UNIQUE_KEY, String value, boolean bPlantID){
        savePEDataText("data21", value, Integer.toString(UNIQUE_KEY), bPlantID);
    }



    /**
     * Deletes by _id only, then lowers the user's plant count in data14 by one whether or not a
     * row was deleted.
     */
    public void deletePlant(int UNIQUE_KEY) {
        if(isPlantThere(UNIQUE_KEY,true)){
            plantDB.execSQL("DELETE FROM plant WHERE _id = '"+UNIQUE_KEY+"';");
        }
        subUserTotalPlant(1);
    }


    /**
     * Counts rows with this _id; bPlantID does not change the query.
     */
    public boolean isPlantThere(int UNIQUE_KEY, boolean bPlantID){

        plantCursor = null;
        plantCursor = plantDB.rawQuery("SELECT data2 FROM plant WHERE _id = '"+UNIQUE_KEY+"'", null);
        TSLog.v(TAG, this, "plantCursor.getCount() : " + plantCursor.getCount());
        return plantCursor.getCount() != 0;
    }

    //현재 위젯 아이디 다 떼다!
    public void unloadAllWidgetId(int CALLER){
    	
    	TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    	TSLog.e(TAG, this, "(WIDGET)[ DataManager ] "+"unloadAllWidgetId() - CALLER : "+CALLER);
    	TSLog.e(TAG, this, "(WIDGET)"+"\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
    	
        // Sets data18 to '-1' on every row, detaching all plants from widgets. The UPDATE has no
        // WHERE, so a single pass already covers all rows; the loop repeats it once per row and
        // does not run at all on an empty table.
        startUsingP_DB();
        plantCursor = plantDB.rawQuery("SELECT data18 FROM plant", null);
        while(plantCursor.moveToNext()){
            plantDB.execSQL("UPDATE plant SET data18 = '-1';");
        }
        finishUsingP_DB();
    }

    /**
     * Collects every data18 that is not '-1', in query order, parsed as an int. The array is sized
     * from the count before the loop, so it has exactly one slot per matching row; an empty result
     * gives an empty array.
     */
    public int[] getTotalWidgetIds(){
        startUsingP_DB();
        plantCursor = plantDB.rawQuery("SELECT data18 FROM plant WHERE data18 != '-1'", null);
        
        int[] iCurrentWidgetIds = new int[plantCursor.getCount()];
        int i = 0;
        while(plantCursor.moveToNext()){
            iCurrentWidgetIds[i] = Integer.parseInt(plantCursor.getString(0));
            i++;
        }
        finishUsingP_DB();
        return iCurrentWidgetIds;
    }

    /**
     * Counts all plant rows, whether attached to a widget or not; only the row count of the data18
     * query is used.
     */
    public int getTotalPlant(){
    	
    	startUsingP_DB();
    	
        plantCursor = plantDB.rawQuery("SELECT data18 FROM plant", null);
        
        TSLog.e(TAG, this, "[ DataManager ] getTotalPlant() - getTotalWidgetIds() Total Plant Cnt : "+plantCursor.getCount());
        
        
        int iTotalPlantCnt = plantCursor.getCount();
        finishUsingP_DB();
        
        return iTotalPlantCnt;
    }

    //위젯에 식물 존재?
    public boolean isAnyPlantInWidget(Context context){
    	
        startUsingP_DB();
        // Opens the plant database from the passed context if setContext has not opened it yet, so
        // this check works before setup. Returns true when at least one row has a data18 other
        // than '-1'.
        if(plantDB == null){
            plantDBHelper = new PlantDBHelper(context);
            plantDB = plantDBHelper.getWritableDatabase();
        }
        plantCursor = null;
        plantCursor = plantDB.rawQuery("SELECT data2 FROM plant WHERE data18 != '-1'", null);
        
        TSLog.v(TAG, this, "[ DataManager ] (APP_START) - isAnyPlantInWidget() - plantCursor.getCount() : "+plantCursor.getCount());
        
        if(plantCursor.getCount() == 0){
            finishUsingP_DB();
            return false;
        }else{
            finishUsingP_DB();
            return true;
        }
    }

    //현 위젯 아이디 로드하기
    public int loadCurrentPlantInWidget(){
    	
        startUsingP_DB();
        plantCursor = null;
        plantCursor = plantDB.rawQuery("SELECT data18 FROM plant WHERE data18 != '-1'", null);
        
        // Returns the widget id of the first row whose data18 is not '-1'. It assumes such a row
        // exists; isAnyPlantInWidget tells whether one does.
        plantCursor.moveToNext();
        
        int iCurrentPlantID = Integer.parseInt(plantCursor.getString(0));
        finishUsingP_DB();
        
        return iCurrentPlantID;
    }


    /*############################### USER DATA ###########################################*/
    public void makeUserData(String[] UD){
    	
    	
    	//PASSkey 미리 저장
    	long lPassKeyCount = 0;
    	// Builds the single user row from UD. UD[0] is the name, stored plain in data39, and
    	// UD[1]..UD[36] go encoded to data3..data38. data1 and data2 get the encoded getUID_Enc()
    	// value. data40 gets the encoded sum of UD[1]..UD[35] (data3..data37), the same range
    	// loadUserData checks, so each of those must parse as a long. _id is left null for SQLite
    	// to fill; the rest of this class reads and writes only _id 1.
    	for(int i = 1; i <= 35; i++){
    		lPassKeyCount += Long.parseLong(UD[i]);
    	}
        TSLog.v(TAG, this, "makeUserData(String[] UD) >> iAccPass : " + lPassKeyCount);
    	
    	
        // Slot k binds to column data(k+1): slots 0 and 1 to data1 and data2, slot i+1 to UD[i],
        // slot 38 to data39 and slot 39 to data40. Example: UD[3] lands in slot 4, which is column
        // data5.
        Object[] userValues = new Object[40];
        userValues[0] = encDataA(Global.O().getUID_Enc(), userDrop);
        userValues[1] = encDataA(Global.O().getUID_Enc(), userDrop);
        for(int i = 1; i <= 36; i++){
            userValues[i + 1] = encDataA(UD[i], userDrop);
        }
        userValues[38] = UD[0];
        userValues[39] = encDataA(Long.toString(lPassKeyCount), userDrop);
    	
        userDB.execSQL("INSERT INTO user VALUES " +
                "(null, ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?);", userValues);
    }
    
    /**
     * Returns all forty user columns decoded, with temp[i] holding data(i+1), after two checks. If
     * data1 differs, ignoring case, from the current getUID_Enc() value, Global.lLongForce[1] is
     * set to 20000, but the data is still returned. If data40 differs from a fresh sum of
     * data3..data37, Global.lLongForce[1] is set to 30000 and null is returned. Example:
     * data3..data37 summing to 1250 with data40 = 1250 passes, while any column changed without
     * the matching change to data40 fails.
     */
    public String[] loadUserData() {
    	
    	String uuid = Global.O().getUID_Enc();
    	TSLog.v(TAG, this, "loadUserData()");
        startUsingU_DB();
        userCursor = userDB.rawQuery("SELECT data1, data2, data3, data4, data5," +
                "data6, data7, data8, data9, data10," +
                "data11, data12, data13, data14, data15," +
                "data16, data17, data18, data19, data20," +
                "data21, data22, data23, data24, data25," +
                "data26, data27, data28, data29, data30," +
                "data31, data32, data33, data34, data35," +
                "data36,data37,data38,data39,data40" +
                " FROM user WHERE _id = '1'", null);
        userCursor.moveToFirst();
        String[] temp = new String[40];
        for(int i = 0; i < 40; i++){
            temp[i] = userCursor.getString(i);
        }
        // temp[38] is data39, the plain name, so it is not decoded.
        for(int i = 0; i < 40; i++){
            if(i != 38){
                temp[i] = decDataA(temp[i],userDrop);
            }
        }
        //데이터 무결성 체크
        long lPassKey = 0;
        long lPassKeyPre = Long.parseLong(temp[39]);
        for(int i = 2; i <= 36; i++){
        	lPassKey += Long.parseLong(temp[i]);
        }
        
        TSLog.v(TAG, this, "lPassAcc : " + lPassKey);
        TSLog.v(TAG, this, "lPassAccPre : " + lPassKeyPre);
        
        //UUID 변동
		if(!(uuid.equalsIgnoreCase(temp[0]))){
        	Global.lLongForce[1] = 20000;
        }
        
        //false - 변조
        if(lPassKey == lPassKeyPre){
            finishUsingU_DB();
            return temp;
        }else{
        	finishUsingU_DB();
            Global.lLongForce[1] = 30000;

            return null;
        }
    }


    /**
     * Returns true when user row _id 1 exists, that is, once makeUserData has run.
     */
    public boolean checkDBGenerated(){
        userCursor = userDB.rawQuery("SELECT data1 FROM user WHERE _id = '1'", null);
        userCursor.moveToFirst();
        return userCursor.getCount() != 0;
    }
    
    
    /**
     * Shorthand for loadUEDdata with logging off.
     */
    private String loadUEDdata(String DataA){return loadUEDdata(DataA, false);}
    
    /**
     * Reads and decodes one user column. The query repeats until decDataA returns without
     * throwing. Each failure closes the cursor, prints the stack trace and tries again, and
     * TSDelay.Delay is called after every attempt, including the successful one. bSuccess is a
     * field shared with loadUDataText, and the user flag keeps the two from running at once.
     */
    private String loadUEDdata(String DataA, boolean bLog) {
        String strTemp = null;
        startUsingU_DB();
        bSuccess = false;
        
        while(!bSuccess){
            
            String strQuery = "SELECT "+DataA+" FROM user WHERE _id = '1'";
            userCursor = userDB.rawQuery(strQuery, null);
            userCursor.moveToFirst();
            try
            {	
            	if(bLog)
	            {
	                TSLog.e(TAG, this, "[ DataManager ] 1. loadUEDdata() - DataA : "+DataA+" / strQuery : "+strQuery);
	            }
            	strTemp = decDataA(userCursor.getString(0),userDrop);
            	bSuccess = true;
            	
            } catch(Exception e){
                userCursor.close();
                if(bLog)
                {
                    TSLog.e(TAG, this, "[ DataManager ] 2. loadUEDdata() - DataA : "+DataA);
                }
                
            	e.printStackTrace();
            }
            
            if(bLog)
            {
                TSLog.e(TAG, this, "[ DataManager ] 3. loadUEDdata() - DataA : "+DataA);
            }
            
            TSDelay.Delay(TAG, 11);
        }
        
        if(bLog)
        {
            TSLog.e(TAG, this, "[ DataManager ] 4. loadUEDdata() - DataA : "+DataA);
        }
        
        finishUsingU_DB();
        return strTemp;
    }
    
    /**
     * Same retry loop as loadUEDdata, but returns the column as stored with no decoding; it is
     * used for data39, the plain name.
     */
    private String loadUDataText(String DataA){
    	
    	String strTemp = null;
        startUsingU_DB();
        bSuccess = false;
        
        while(!bSuccess){

            userCursor = userDB.rawQuery("SELECT "+DataA+" FROM user WHERE _id = '1'", null);
            userCursor.moveToFirst();
            try
            {	
            	strTemp = userCursor.getString(0);
            	bSuccess = true;
            	
            } catch(Exception e){
            	userCursor.close();
            	e.printStackTrace();
            }
            
            TSDelay.Delay(TAG, 12);
        }
        
        finishUsingU_DB();
        return strTemp;

    }
   
	/**
	 * Shorthand for saveUEDdataInt with logging off.
	 */
	private void saveUEDdataInt(String DataA, long VALUE){
		
		saveUEDdataInt(DataA, VALUE, false);
	}
	
    /**
     * Writes an integer user column and keeps data40 equal to the sum of data3..data37 by adding
     * the value's change. Example: data40 holds 5000 and data5 goes from 300 to 450, so data40
     * becomes 5000 + 150 = 5150 and loadUserData's check still passes. The method's monitor
     * serializes the read-modify-write, with the user flag taken inside it. Its callers pass only
     * columns from data3..data37.
     */
    private void saveUEDdataInt(String DataA, long VALUE, boolean bLog){

        synchronized (this){
        	
            startUsingU_DB();
          //PASSKey 로직
            String strQuery = "SELECT "+DataA+", data40 FROM user WHERE _id = '1'";
            userCursor = userDB.rawQuery(strQuery, null);
            userCursor.moveToFirst();
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 1. saveUEDdataInt() - DataA : "+DataA+" / VALUE : "+VALUE);
            }
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 2. saveUEDdataInt() - strQuery : "+strQuery);
            }
            
            String strTemp = decDataA(userCursor.getString(0),userDrop);
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 3. saveUEDdataInt() - strPreValue : "+strTemp);
            }
            
            long lPrePassKey = Long.parseLong(decDataA(userCursor.getString(1),userDrop));
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 4. saveUEDdataInt() - lPrePass : "+lPrePassKey);
            }
            
            long lPreValue = Long.parseLong(strTemp); //이전 값
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 5. saveUEDdataInt() - lPreValue : "+lPreValue);
            }
            long lTotalPassKey = lPrePassKey + (VALUE - lPreValue); //현재 값을 더함
            
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 6. saveUEDdataInt() - VALUE : "+VALUE);
            }
            
            // The value and the new sum go into one UPDATE so that they change together.
            String strQuery_UPDATE = "UPDATE user SET "+DataA+" = '"+encDataA(VALUE, userDrop)
                    +"', data40 = '"+encDataA(lTotalPassKey, userDrop)
                    +"' WHERE _id = '1';";
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 7. saveUEDdataInt() - userDrop : "+userDrop);
            }
            if(bLog){
                TSLog.e(TAG, this, "[ DataManager ] 8. saveUEDdataInt() - strQuery_UPDATE : "+strQuery_UPDATE);
            }
            userDB.execSQL(strQuery_UPDATE);
            
            TSLog.e(TAG, this, "[ DataManager ] 79. saveUEDdataInt() - FINISHED -");
            
            finishUsingU_DB();
            
        }
    }

   
    /**
     * Leaves data40 unchanged. Its callers write data2 and data38, which lie outside the checked
     * range data3..data37.
     */
    private void saveUEDdataText(String DataA, String VALUE){
        synchronized (this){
            startUsingU_DB();
            userDB.execSQL("UPDATE user SET "+DataA+" = '"+encDataA(VALUE, userDrop)+"' WHERE _id = '1';");
            finishUsingU_DB();
        }
    }

    
    /*###########################################################*//*###########################################################*/
    
    
    public void saveBG_Level(int type, int VALUE){
    	// Saves through saveUEDdataInt, so data40 follows the change.
    	saveUEDdataInt(arrBGlevel[type], VALUE);
    	}
    
    /**
     * Levels 6 to 9 are reported as 5, while 5 and below and 10 and above come back unchanged.
     * Example: a stored 6 reads as 5, and a stored 3 reads as 3. loadUserBG_Level_Original returns
     * the stored value without this mapping.
     */
    public int loadUserBG_Level(int type){

    	int iLevel  = Integer.parseInt(loadUEDdata(arrBGlevel[type]));
		if(iLevel > 5 && iLevel < 10) return 5;
  		else return iLevel;
  		}
    
    public int loadUserBG_Level_Original(int type){
    	return Integer.parseInt(loadUEDdata(arrBGlevel[type]));
    	}
    
    /**
     * Reads the stored level through loadUserBG_Level_Original. A stored 6 therefore does not read
     * as 5, which would trigger the step below a second time.
     */
    public void addUserBG_Level(int type, int VALUE){
    	int iBGlevel = loadUserBG_Level_Original(type);
		boolean bNextBG        = false;
		// Only an exact 5 advances, and then VALUE is ignored: the level becomes 6 and the next
		// type's level is set to 1. Example: type 0 at 5 becomes 6 (still shown as 5) and type 1
		// gets level 1. Type 0 at 3 with VALUE 1 becomes 4, and at 4 with VALUE 2 becomes 6
		// without touching the next type.
		if(iBGlevel == 5){
  			iBGlevel = 6;
  			bNextBG = true;
  		}else{
  			iBGlevel += VALUE;
  		}
		
  		saveBG_Level(type, iBGlevel);
  		
		if(bNextBG){
    		int iNext_type = type+1;
  			saveBG_Level(iNext_type, 1);
  			}
    	}
    
    /**
     * Caps at 10000 only; negative values are saved as given.
     */
    public void saveUserBG_EXP(int type, int VALUE){
    	if(VALUE > 10000) VALUE = 10000;
    	saveUEDdataInt(arrBGexp[type], VALUE);
    	}

    public int loadUserBG_EXP(int type){
    	return Integer.parseInt(loadUEDdata(arrBGexp[type]));
    	}
    
    /**
     * Adds to the stored experience and applies the same 10000 cap before saving.
     */
    public void addUserBG_EXP(int type, int VALUE){
    	VALUE += loadUserBG_EXP(type);
    	if(VALUE > 10000) VALUE = 10000;
    	saveUEDdataInt(arrBGexp[type], VALUE);
    	}
    
    
    /**
     * Reads data39 without decoding, matching how saveUserName and makeUserData store it.
     */
    public String loadUserName(){return loadUDataText("data39");}
    // data39 is the one user column kept as plain text (makeUserData, loadUserData).
    public void saveUserName (String VALUE){
        synchronized (this){
            startUsingU_DB();
            // Bound as a parameter, so the name can contain quotes; it is not encoded and is not
            // part of the data40 sum.
            userDB.execSQL("UPDATE user SET data39 = ? WHERE _id = '1';", new Object[]{VALUE});
            finishUsingU_DB();
        }
    }
    
    /**
     * data2 starts out holding the same encoded value as data1, and saveUserFaceBookID replaces it
     * with text. loadUserData compares only data1, so this write does not affect that check.
     */
    public String loadUserFaceBookID(){return loadUEDdata("data2");}
    public void saveUserFaceBookID (String VALUE){saveUEDdataText("data2", VALUE);}
    
    
    public String loadUserEXP(){return loadUEDdata("data3");}
    /**
     * data3 is saved through saveUEDdataInt, so data40 follows the change.
     */
    public void saveUserEXP (int VALUE){
    	if(VALUE > Integer.MAX_VALUE) 
    		VALUE = Integer.MAX_VALUE;
    	saveUEDdataInt("data3", VALUE);}
    
    /**
     * Adds iEXP as an int and saves. A negative iEXP can leave a negative value, which subUserEXP
     * would instead floor at 0.
     */
    public void addUserEXP (int iEXP){
    	int temp = Integer.parseInt(loadUserEXP());
    	saveUserEXP(temp + iEXP);}
    
    /**
     * On underflow the experience is set to 0 and false is returned, so the subtraction is partly
     * applied. subUserSilver and subUserDepositBox instead write nothing when they fail.
     */
    public boolean subUserEXP (int iEXP){
    	int temp = Integer.parseInt(loadUserEXP());
    	temp -= iEXP;
    	if(temp >= 0){
    		saveUserEXP(temp);
    		return true;
    	}else{
    		saveUserEXP(0);
    		return false;
    	}
    	}
    

    /**
     * Gold has no sub helper and no cap; addUserGold simply adds.
     */
    public String loadUserGold(){return loadUEDdata("data4");}
    public void saveUserGold (int VALUE){saveUEDdataInt("data4", VALUE);}
    public void addUserGold (int iGold){
    	int temp = Integer.parseInt(loadUserGold());
    	saveUserGold(temp + iGold);}


    public String loadUserSilver(){return loadUEDdata("data5");}
    public void saveUserSilver (int VALUE){saveUEDdataInt("data5", VALUE);}
    public void addUserSilver (int iSilver){
    	int temp = Integer.parseInt(loadUserSilver());
        saveUserSilver(temp + iSilver);}
    /**
     * Saves only when the result is 0 or more; otherwise nothing is written and false is returned.
     * Example: 100 silver minus 150 returns false and leaves 100 stored.
     */
    public boolean subUserSilver (int iSilver){
    	int temp = Integer.parseInt(loadUserSilver());
    	temp -= iSilver;
    	if(temp >= 0){
    		saveUserSilver(temp);
    		return true;
    	}else
            return false;
    }

    
    public String loadUserDepositBox(){return loadUEDdata("data6");}
    public void saveUserDepositBox (int VALUE){saveUEDdataInt("data6", VALUE);}
    public void addUserDepositBox (int iOrno){
    	saveUserDepositBox(Integer.parseInt(loadUserDepositBox()) + iOrno);}
    /**
     * Same all-or-nothing rule as subUserSilver.
     */
    public boolean subUserDepositBox (int iOrno){
    	int temp = Integer.parseInt(loadUserDepositBox()) - iOrno;
    	if(temp >= 0){
    		saveUserDepositBox(temp);
    		return true;
    	}else
            return false;
    	}

    public String loadUserHope(){return loadUEDdata("data7");}
    public void saveUserHope (int VALUE){saveUEDdataInt("data7", VALUE);}
    /**
     * Caps the sum at 10000 but sets no lower bound. The second log reads the value back through
     * loadUEDdata to show what was stored.
     */
    public void addUserHope (int iHope){
    	int iHopeSum = Integer.parseInt(loadUserHope()) + iHope;
    	if(iHopeSum > 10000) iHopeSum = 10000;
    	TSLog.v("LifeCycleReceiver", this, "ADDHOPE : " + iHopeSum + " HOPE : " + iHope);
    	saveUserHope(iHopeSum);
    	TSLog.v("LifeCycleReceiver", this, "SAVED HOPE : " + loadUEDdata("data7"));
    	}
    
    
    /**
     * data33 is read and logged here. Its writer passes bLog true to saveUEDdataInt, so each step
     * of that sum update is logged.
     */
    public String loadUserOnWidget(){
    	String iWidget = loadUEDdata("data33");
    	TSLog.e(TAG, this, "[ DataManager ] loadUserOnWidget() -> value : "+iWidget);
    	return iWidget;
    }
    
    public void saveUserOnWidget(int VALUE){
    	
    	TSLog.e(TAG, this, "[ DataManager ] saveUserOnWidget() -> ON_WIDGET : "+VALUE);
    	
     saveUEDdataInt("data33", VALUE, true);
    }
    
    
    public String loadUserMoon(){
    	String iMoon = loadUEDdata("data34");
    	TSLog.e(TAG, this, "[ DataManager ] loadUserMoon() -> value : "+iMoon);
    	return iMoon;
    }
    
    public void saveUserMoon(int VALUE){
    	TSLog.e(TAG, this, "[ DataManager ] saveUserMoon() -> MOON : "+VALUE);
    	
    	saveUEDdataInt("data34", VALUE, true);
    
    }
    
    /**
     * Same 10000 cap as addUserHope; saveUserMoon logs each step of the write.
     */
    public void addUserMoon (int iMoon){
    	int iMoonSum = Integer.parseInt(loadUserMoon()) + iMoon;
    	if(iMoonSum > 10000)
    		iMoonSum = 10000;
    	TSLog.e(TAG, this, "[ DataManager ] ADDMOON : "+iMoonSum+" MOON : "+iMoon);
    	saveUserMoon(iMoonSum);
    	TSLog.e(TAG, this, "[ DataManager ] SAVED MOON : "+loadUEDdata("data34"));
    }
    
    public String loadUserCombo(){return loadUEDdata("data8");}
    public void saveUserCombo(int VALUE){saveUEDdataInt("data8", VALUE);}
    public void addUserCombo(int iCombo){
    	int temp = Integer.parseInt(loadUserCombo());
    	saveUserCombo(temp + iCombo);}
    /**
     * Floors at 0 and returns false on underflow, like subUserEXP. The water, spray, scissors and
     * glove helpers below follow the same rule.
     */
    public boolean subUserCombo(int iCombo){
    	int temp = Integer.parseInt(loadUserCombo());
    	temp -= iCombo;
    	if(temp >= 0){
    		saveUserCombo(temp);
    		return true;
    		}else{
    			saveUserCombo(0);
    			return false;
    		}}

    
    
    public String loadUserWaterQuantity(){return loadUEDdata("data9");}
    public void saveUserWaterQuantity(int iWater){saveUEDdataInt("data9", iWater);}
    public void addUserWaterQuantity(int iWater){
    	int temp = Integer.parseInt(loadUserWaterQuantity()) + iWater;
    	saveUserWaterQuantity(temp);
    	}
    public boolean subUserWaterQuantity(int iWater){
    	int temp = Integer.parseInt(loadUserWaterQuantity()) - iWater;
    	if(temp >= 0){
    		saveUserWaterQuantity(temp);
    		return true;
    	}else{
    		saveUserWaterQuantity(0);
    		return false;
    	}}

    public String loadUserSprayQuantity(){return loadUEDdata("data10");}
    public void saveUserSprayQuantity(int iSpray){saveUEDdataInt("data10", iSpray);}
    public void addUserSprayQuantity(int iSpray){
    	int temp = Integer.parseInt(loadUserSprayQuantity()) + iSpray;
    	saveUserSprayQuantity(temp);
    	}
    public boolean subUserSprayQuantity(int iSpray){
    	int temp = Integer.parseInt(loadUserSprayQuantity()) - iSpray;
    	if(temp >= 0){
    		saveUserSprayQuantity(temp);
    		return true;
    	}else{
    		saveUserSprayQuantity(0);
    		return false;
    	}}

    public String loadUserWeedQuantity(){return loadUEDdata("data11");}
    /**
     * The scissors setters and loadUserWeedQuantity all use data11.
     */
    public void saveUserScissorsQuantity(int iWeed){saveUEDdataInt("data11", iWeed);}
    public void addUserScissorsQuantity(int iWeed){
    	int temp = Integer.parseInt(loadUserWeedQuantity()) + iWeed;
    	saveUserScissorsQuantity(temp);
    	}
    public boolean subUserScissorsQuantity(int iWeed){
    	int temp = Integer.parseInt(loadUserWeedQuantity()) - iWeed;
    	if(temp >= 0){
    		saveUserScissorsQuantity(temp);
    		return true;
    	}else{
    		saveUserScissorsQuantity(0);
    		return false;
    	}}

    public String loadUserRagQuantity(){return loadUEDdata("data12");}
    public void saveUserRagQuantity(int iRag){saveUEDdataInt("data12", iRag);}
    /**
     * The glove helpers read and write data12 through the rag accessors.
     */
    public void addUserGloveQuantity(int iRag){
    	int temp = Integer.parseInt(loadUserRagQuantity()) + iRag;
    	saveUserRagQuantity(temp);
    	}
    public boolean subUserGloveQuantity(int iRag){
    	int temp = Integer.parseInt(loadUserRagQuantity()) - iRag;
    	if(temp >= 0){
    		saveUserRagQuantity(temp);
    		return true;
    	}else{
    		saveUserRagQuantity(0);
    		return false;
    	}}

    
    
    
    //현재 선택된 배경
    public void saveUserBackgroundSelected(int VALUE){saveUEDdataInt("data13", VALUE);}
    
    /**
     * Selected background index. getUserBackground maps 0..3 to image sets and uses the field
     * images for any other value.
     */
    public String loadUserBGSelected(){return loadUEDdata("data13");}

    
    /**
     * Plant count. deletePlant lowers it by one, and subUserTotalPlant does not floor it at 0.
     */
    public void saveUserTotalPlant(int VALUE){saveUEDdataInt("data14", VALUE);}
    public String loadUserTotalPlant(){return loadUEDdata("data14");}
    public void addUserTotalPlant(int iTotalPlant){
    	int temp = Integer.parseInt(loadUserTotalPlant()) + iTotalPlant;
    	saveUserTotalPlant(temp);}
    public void subUserTotalPlant(int iTotalPlant){
    	int temp = Integer.parseInt(loadUserTotalPlant()) - iTotalPlant;
    	saveUserTotalPlant(temp);}
    
    
    //날짜
    public void saveUserDate(long value){
    	// The long is saved through the same integer path as the other columns, so data15 counts
    	// toward data40, and loadUserData parses it as a long in that sum.
    	saveUEDdataInt("data15", value);
    }
    public long loadUserDate(){return Long.parseLong(loadUEDdata("data15"));}

    //박스 오픈 순서
    public void saveUserBoxOpen(int value){
    	saveUEDdataInt("data35", value);}
    /**
     * A stored 0 is replaced by 1000000000, saved and read back, so the caller gets the new value
     * rather than 0.
     */
    public String loadUserBoxOpen(){
    	String result = loadUEDdata("data35");
    	if(result.equalsIgnoreCase("0")){
    		saveUserBoxOpen(1000000000);
    		return loadUEDdata("data35");
    	}else{
    		return result;
    	}}
    
    //메달 획득 상태
    public void saveUserMedal(int value){saveUEDdataInt("data36", value);}
    public String loadUserMedal(){return loadUEDdata("data36");}
    
    
    //획득한 AD 기록
    public void saveUserAd(int value){
    	saveUEDdataInt("data37", value);}
    public int loadUserAd(){return Integer.parseInt(loadUEDdata("data37"));}
    
    //식물 컬렉션 상태 기록
    public void saveUserCollection(String value){saveUEDdataText("data38", value);}
    /**
     * Collection state in data38 is encoded text written by saveUEDdataText, outside the data40
     * sum.
     */
    public String loadUserCollection(){return loadUEDdata("data38");}
    
    
    /**
     * Overwrites gold, silver and data40 with fixed strings, each encoded by saveUEDdataText with
     * userDrop.
     */
    public void saveUserError(){
    	saveUEDdataText("data4", "1mido");
    	saveUEDdataText("data5", "3eea1ff");
    	saveUEDdataText("data40", "f2feab21");
    }
    
    /**********************************************************************************************/

    //암호화
    private String encDataA(long value, int ID){
        // Encodes the decimal text of the value, the form that the parse calls in this class
        // expect after decDataA.
        String strParam = Long.toString(value);
        return enc.Encrypt(strParam.getBytes(), ID);
    }

    /**
     * String.getBytes uses the platform default charset, so non-ASCII text depends on that charset
     * when it is both encoded and decoded.
     */
    private String encDataA(String value, int ID){
        return enc.Encrypt(value.getBytes(), ID);
    }

    private String decDataA(String value, int ID){
        return enc.Decrypt(value.getBytes(), ID);
    }

    /**
     * encValue and decValue expose the same encoder with a key chosen by the caller.
     */
    public String encValue(String param, int ID){
        return enc.Encrypt(param.getBytes(), ID);
    }

    public String decValue(String param, int ID){
        return enc.Decrypt(param.getBytes(), ID);
    }


    /**
     * Waits, calling TSDelay.Delay on each pass, until the plant flag is clear, then sets it.
     * While one thread waits here it holds plantDBLock, so other callers queue on the lock rather
     * than in the loop. finishUsingP_DB does not take the lock, which lets it clear the flag while
     * a waiter holds it.
     */
    public void startUsingP_DB(){
        synchronized (plantDBLock){
        while(bUsingPlantDB){
        	
        	TSDelay.Delay(TAG, 13);
        	
        }
        bUsingPlantDB = true;
        }
    }

    /**
     * Closes whatever cursor plantCursor holds and clears the flag. It must be paired with a start
     * call, since it clears the flag regardless of who set it.
     */
    public void finishUsingP_DB(){
        if(plantCursor != null) plantCursor.close();
        bUsingPlantDB = false;
    }

    /**
     * Same wait as startUsingP_DB, but under userDBLock. Once the flag is free, it also closes any
     * user cursor left open by a method that ran without the flag, such as checkDBGenerated.
     */
    public void startUsingU_DB(){
        synchronized (userDBLock){
    	
        while(bUsingUserDB){

        	TSDelay.Delay(TAG, 14);
        	
        }
        if(userCursor != null){
        	if(!(userCursor.isClosed())){
                userCursor.close();
        	}
        }
       
        bUsingUserDB = true;
        }
    }

    /**
     * userCursor must be non-null here, so at least one query must run between a start call and
     * this one; every caller in this class runs one.
     */
    public void finishUsingU_DB(){
    	
        userCursor.close();
        bUsingUserDB = false;
        
    }

    /**
     * Returns three drawable ids for the selected background: two fixed widget images and a scene
     * image chosen by that background's level. The scene id is the level-1 image id plus level -
     * 1, which relies on the level images having consecutive resource ids. Example: selection 1 at
     * level 3 gives bg_desert_1 + 2. Because loadUserBG_Level reports 6..9 as 5, those levels show
     * the fifth image.
     */
    public int[] getUserBackground(){
    	
       int[] backgrounds = new int[3];
       int iBG_Selected = Integer.parseInt(loadUserBGSelected());
       
       // This first value is overwritten in every branch of the switch below.
       backgrounds[2] =  loadUserBG_Level(iBG_Selected);
      
       switch (iBG_Selected) {                   
       case 0:
   		backgrounds[0] = R.drawable.widget_bg_field_1; 
   		backgrounds[1] = R.drawable.widget_bg_field_2; 
   		backgrounds[2] = R.drawable.bg_field_1 + loadUserBG_Level(iBG_Selected) - 1;
           break;

       case 1:
   		backgrounds[0] = R.drawable.widget_bg_desert_1;
   		backgrounds[1] = R.drawable.widget_bg_desert_2;
   		backgrounds[2] = R.drawable.bg_desert_1 + loadUserBG_Level(iBG_Selected) - 1;
           break;

       case 2:
   		backgrounds[0] = R.drawable.widget_bg_xmas_1;
   		backgrounds[1] = R.drawable.widget_bg_xmas_2;
   		backgrounds[2] = R.drawable.bg_xmas_1 + loadUserBG_Level(iBG_Selected) - 1;
           break;

       case 3:
   		backgrounds[0] = R.drawable.widget_bg_fantasy_1; 
   		backgrounds[1] = R.drawable.widget_bg_fantasy_2; 
   		backgrounds[2] = R.drawable.bg_fantasy_1 + loadUserBG_Level(iBG_Selected) - 1;
           break;
           
      	// Any selection other than 0..3 uses the field images.
      	default:
   		backgrounds[0] = R.drawable.widget_bg_field_1; 
   		backgrounds[1] = R.drawable.widget_bg_field_2; 
   		backgrounds[2] = R.drawable.bg_field_1 + loadUserBG_Level(iBG_Selected) - 1;
           break;
      	}

	   return backgrounds;
		}

    	/**
    	 * The pot type is a string of digits, and the position of its first '9' picks the pot; a
    	 * string with no '9' gives position 0. Example: "00900" gives 2, the mouse pot, while
    	 * "000" and "9000" both give the brown pot. A first '9' beyond position 9 selects the
    	 * milkpack images through the default branch.
    	 */
    	public int[] getPotImage(int UNIQUE_KEY, boolean bPlantID){

    		int i = 0;
    	    String strPotType = loadPlantPotType(UNIQUE_KEY,bPlantID);

    	    int[] pot = new int[2];

    	    for(i = 0; i < strPotType.length(); i++){
    	        int iSub1 = i+1;
    	        TSLog.v(TAG, this, "PotType["+i+"] : "+strPotType.substring(i, iSub1));
    	        if(strPotType.substring(i, iSub1).matches("9")) break;
    	    }
    	    //'9'가 없으면 기본 화분
    	    if(i >= strPotType.length()) i = 0;

    	    switch (i) {
    	        case 0:
    	            pot[0] = R.drawable.pot_normal_brown_r;
    	            pot[1] = R.drawable.pot_normal_brown_f;
    	            break;
    	        case 1:
    	            pot[0] = R.drawable.pot_milkpack_r1;
    	            pot[1] = R.drawable.pot_milkpack_f1;
    	            break;
    	        case 2:
    	            pot[0] = R.drawable.pot_mouse_r;
    	            pot[1] = R.drawable.pot_mouse_f;
    	            break;
    	        case 3:
    	            pot[0] = R.drawable.pot_wood_brown_r;
    	            pot[1] = R.drawable.pot_wood_brown_f;
    	            break;
    	        case 4:
    	            pot[0] = R.drawable.pot_wood_green_r;
    	            pot[1] = R.drawable.pot_wood_green_f;
    	            break;
    	        case 5:
    	            pot[0] = R.drawable.pot_pig_r;
    	            pot[1] = R.drawable.pot_pig_f;
    	            break;
    	        case 6:
    	            pot[0] = R.drawable.pot_saucepan_r;
    	            pot[1] = R.drawable.pot_saucepan_f;
    	            break;
    	        case 7:
    	            pot[0] = R.drawable.pot_tree_r;
    	            pot[1] = R.drawable.pot_tree_f;
    	            break;
    	        case 8:
    	            pot[0] = R.drawable.pot_ufo_r;
    	            pot[1] = R.drawable.pot_ufo_f;
    	            break;
    	        case 9:
    	            pot[0] = R.drawable.pot_snowman_r;
    	            pot[1] = R.drawable.pot_snowman_f;
    	            break;
    	        default:
    	            pot[0] = R.drawable.pot_milkpack_r1;
    	            pot[1] = R.drawable.pot_milkpack_f1;
    	            break;
    	    }
    	    return pot;
    	}

    //식물 가져올 때, 데이터 중 필요한 것만 리턴
    public int[] getPlantImage(int UNIQUE_KEY, boolean bPlantID, int preStatus, boolean bPetView, boolean bCustom){
    	
        // Gathers a plant's type, growth stage and status and passes them to
        // PlantImageData.getImageArray. A preStatus of 0 means the status is computed here from
        // six decoded stats; any other value is used as given. Each load runs its own query and
        // flag cycle, so a computed status costs eight separate queries.
        TSLog.v(TAG, this, "ID : " + UNIQUE_KEY + " PLANT ID : "+Boolean.toString(bPlantID));
        
        //식물 타입
        int iPlant_Type = Integer.parseInt(loadPlantType(UNIQUE_KEY,bPlantID));
        //absolute 성장
        int iPlant_Growth = Integer.parseInt(loadPlantGrowth(UNIQUE_KEY,bPlantID));
        boolean bMinusGrowth = false;

        // The sign is taken before normalizing, because getGrowthCompareWithGeneration maps every
        // negative value to the same first stage as small positive ones.
        if(iPlant_Growth < 0) bMinusGrowth = true;

        //성장 단계 정규화
        iPlant_Growth = getGrowthCompareWithGeneration(iPlant_Growth);

        
        if(preStatus == 0){
            /*식물 상태에 따라 불러와야 할 데이터 결정(FINAL STATUS)*/

            int iInfect = Integer.parseInt(DataManager.O().loadPlantInsects(UNIQUE_KEY, bPlantID));
            int iWeed = Integer.parseInt(DataManager.O().loadPlantWeeds(UNIQUE_KEY, bPlantID));
            int iWater = Integer.parseInt(DataManager.O().loadPlantWater(UNIQUE_KEY, bPlantID));
            int iClean = Integer.parseInt(DataManager.O().loadPlantClean(UNIQUE_KEY, bPlantID));
            int iHappy = Integer.parseInt(DataManager.O().loadPlantHappy(UNIQUE_KEY, bPlantID));
            int iHealth = Integer.parseInt(DataManager.O().loadPlantHealth(UNIQUE_KEY, bPlantID));

            // The rules are tried in order and the first match wins. Example: insects 0, weeds 0,
            // water 9500, clean 9200 and happy 9100 meet the first rule (331502). Water 4000 and
            // clean 7000 with at most 3 insects and weeds meet the second (331501). Otherwise
            // happy under 3000 gives 331503, and everything else gives 331504.
            if(iInfect <= 0 && iWeed <= 0 && iWater >= 9000 && iClean >= 9000 && iHappy >= 9000)
                preStatus = 331502;
            else if(iInfect <= 3 && iWeed <= 3 && iWater >= 2000 && iClean >= 6500)
                preStatus = 331501;
            else if(iHappy < 3000)
                preStatus = 331503;
            else
                preStatus = 331504;

            // Health under 3000 overrides the choice above with 331506. Only when health is 3000
            // or more can bCustom turn 331501 or 331502 into 331507.
            if(iHealth < 3000){
                preStatus = 331506;
            }else{
                if(bCustom && (preStatus == 331501 || preStatus == 331502)) preStatus = 331507;
            }
        }


        TSLog.v("CHECK", this, "getPlantImage() ■■■ A PlantType : " + iPlant_Type);
        TSLog.v("CHECK", this, "getPlantImage() ■■■ Growth : " + iPlant_Growth);
        TSLog.v("CHECK", this, "getPlantImage() ■■■ Status : " + preStatus);
        TSLog.v("CHECK", this, "getPlantImage() ■■■ B PlantType : " + iPlant_Type);

        //리턴 데이터
        return new PlantImageData(

        ).getImageArray(iPlant_Type, iPlant_Growth, preStatus, bPetView, bMinusGrowth);

    }

    /**
     * Parses the text as an int type code and looks up its name resource; a non-numeric string
     * throws NumberFormatException.
     */
    public int getPlantName(String NickValue){
    	
        int iNickValue = Integer.parseInt(NickValue);
        int iReturn = getPlantName(iNickValue);
        
        return iReturn;
    }

    //타입값 변환
    public int getPlantTypeID(int NumValue){
    	
        // Turns a plant number into a seven-digit type code. Five request values pick a random
        // plant from a group of twelve: 6677010 or 10000 use getRandomPlantType() as is, and each
        // following pair adds 12 more, up to +48 for 6677050 or 50000.
        int iNickValue = NumValue;

        //랜덤식물 생성
        if(iNickValue == 6677010 || iNickValue == 10000){
            iNickValue = Global.O().getRandomPlantType();
        }else if(iNickValue == 6677020 || iNickValue == 20000){
            iNickValue = Global.O().getRandomPlantType()+12;
        }else if(iNickValue == 6677030 || iNickValue == 30000){
            iNickValue = Global.O().getRandomPlantType()+24;
        }else if(iNickValue == 6677040 || iNickValue == 40000){
            iNickValue = Global.O().getRandomPlantType()+36;
        }else if(iNickValue == 6677050 || iNickValue == 50000){
            iNickValue = Global.O().getRandomPlantType()+48;
        }

        // For 2..60 the code is 7000000 + g*10000 + n, where g is n for 2..36, n - 12 for 37..48
        // and n - 24 for 49..60. Example: 40 gives 7280040 and 10 gives 7100010. Every other
        // value, including 1, gives 7010001.
        switch(iNickValue){

            case 2   : iNickValue   = 7020002; break;
            case 3   : iNickValue   = 7030003; break;
            case 4   : iNickValue   = 7040004; break;
            case 5   : iNickValue   = 7050005; break;
            case 6   : iNickValue   = 7060006; break;
            case 7   : iNickValue   = 7070007; break;
            case 8   : iNickValue   = 7080008; break;
            case 9   : iNickValue   = 7090009; break;
            case 10  : iNickValue  = 7100010; break;
            case 11  : iNickValue  = 7110011; break;
            case 12  : iNickValue  = 7120012; break;
            case 13  : iNickValue  = 7130013; break;
            case 14  : iNickValue  = 7140014; break;
            case 15  : iNickValue  = 7150015; break;
            case 16  : iNickValue  = 7160016; break;
            case 17  : iNickValue  = 7170017; break;
            case 18  : iNickValue  = 7180018; break;
            case 19  : iNickValue  = 7190019; break;
            case 20  : iNickValue  = 7200020; break;
            case 21  : iNickValue  = 7210021; break;
            case 22  : iNickValue  = 7220022; break;
            case 23  : iNickValue  = 7230023; break;
            case 24  : iNickValue  = 7240024; break;
            case 25  : iNickValue = 7250025; break;
            case 26  : iNickValue = 7260026; break;
            case 27  : iNickValue = 7270027; break;
            case 28  : iNickValue = 7280028; break;
            case 29  : iNickValue = 7290029; break;
            case 30  : iNickValue = 7300030; break;
            case 31  : iNickValue = 7310031; break;
            case 32  : iNickValue = 7320032; break;
            case 33  : iNickValue = 7330033; break;
            case 34  : iNickValue = 7340034; break;
            case 35  : iNickValue = 7350035; break;
            case 36  : iNickValue = 7360036; break;
            case 37  : iNickValue = 7250037; break;
            case 38  : iNickValue = 7260038; break;
            case 39  : iNickValue = 7270039; break;
            case 40  : iNickValue = 7280040; break;
            case 41  : iNickValue = 7290041; break;
            case 42  : iNickValue = 7300042; break;
            case 43  : iNickValue = 7310043; break;
            case 44  : iNickValue = 7320044; break;
            case 45  : iNickValue = 7330045; break;
            case 46  : iNickValue = 7340046; break;
            case 47  : iNickValue = 7350047; break;
            case 48  : iNickValue = 7360048; break;
            case 49  : iNickValue = 7250049; break;
            case 50  : iNickValue = 7260050; break;
            case 51  : iNickValue = 7270051; break;
            case 52  : iNickValue = 7280052; break;
            case 53  : iNickValue = 7290053; break;
            case 54  : iNickValue = 7300054; break;
            case 55  : iNickValue = 7310055; break;
            case 56  : iNickValue = 7320056; break;
            case 57  : iNickValue = 7330057; break;
            case 58  : iNickValue = 7340058; break;
            case 59  : iNickValue = 7350059; break;
            case 60  : iNickValue = 7360060; break;
            default   : iNickValue = 7010001; break;
        }
        return iNickValue;
    }

    /**
     * Inverse of getPlantTypeID for numbers 1..60: each known code maps to its last two digits.
     * Unknown codes return 0 and are logged.
     */
    public int getPlantTypeNumber(int NickValue){
        int iNumValue = 0;
        switch(NickValue){
            case 7010001 : iNumValue = 1; break;
            case 7020002 : iNumValue = 2; break;
            case 7030003 : iNumValue = 3; break;
            case 7040004 : iNumValue = 4; break;
            case 7050005 : iNumValue = 5; break;
            case 7060006 : iNumValue = 6; break;
            case 7070007 : iNumValue = 7; break;
            case 7080008 : iNumValue = 8; break;
            case 7090009 : iNumValue = 9; break;
            case 7100010  : iNumValue = 10; break;
            case 7110011  : iNumValue = 11; break;
            case 7120012  : iNumValue = 12; break;
            case 7130013  : iNumValue = 13; break;
            case 7140014  : iNumValue = 14; break;
            case 7150015  : iNumValue = 15; break;
            case 7160016  : iNumValue = 16; break;
            case 7170017  : iNumValue = 17; break;
            case 7180018  : iNumValue = 18; break;
            case 7190019  : iNumValue = 19; break;
            case 7200020  : iNumValue = 20; break;
            case 7210021  : iNumValue = 21; break;
            case 7220022  : iNumValue = 22; break;
            case 7230023  : iNumValue = 23; break;
            case 7240024  : iNumValue = 24; break;
            case 7250025  : iNumValue = 25; break;
            case 7250037  : iNumValue = 37; break;
            case 7250049  : iNumValue = 49; break;
            case 7260026  : iNumValue = 26; break;
            case 7260038  : iNumValue = 38; break;
            case 7260050  : iNumValue = 50; break;
            case 7270027  : iNumValue = 27; break;
            case 7270039  : iNumValue = 39; break;
            case 7270051  : iNumValue = 51; break;
            case 7280028  : iNumValue = 28; break;
            case 7280040  : iNumValue = 40; break;
            case 7280052  : iNumValue = 52; break;
            case 7290029  : iNumValue = 29; break;
            case 7290041  : iNumValue = 41; break;
            case 7290053  : iNumValue = 53; break;
            case 7300030  : iNumValue = 30; break;
            case 7300042  : iNumValue = 42; break;
            case 7300054  : iNumValue = 54; break;
            case 7310031  : iNumValue = 31; break;
            case 7310043  : iNumValue = 43; break;
            case 7310055  : iNumValue = 55; break;
            case 7320032  : iNumValue = 32; break;
            case 7320044  : iNumValue = 44; break;
            case 7320056  : iNumValue = 56; break;
            case 7330033  : iNumValue = 33; break;
            case 7330045  : iNumValue = 45; break;
            case 7330057  : iNumValue = 57; break;
            case 7340034  : iNumValue = 34; break;
            case 7340046  : iNumValue = 46; break;
            case 7340058  : iNumValue = 58; break;
            case 7350035  : iNumValue = 35; break;
            case 7350047  : iNumValue = 47; break;
            case 7350059  : iNumValue = 59; break;
            case 7360036  : iNumValue = 36; break;
            case 7360048  : iNumValue = 48; break;
            case 7360060  : iNumValue = 60; break;
            default  : iNumValue = 0;
                TSLog.v(TAG, this, "getPlantTypeNumber" + " Error Return value = 0");
                break;
        }
        return iNumValue;
    }



    /***************************************************************************/
    
        private int checkAddOver(int value){
    	
    	// Caps at 10000 and passes smaller values through; checkSubUnder below floors at 0 in the
    	// same way.
    	int Temp = 0;
    	
    	if(value > 10000){
    		Temp = 10000;
    	}else{
    		Temp = value;
    	}

    	return Temp;
    }

    private int checkSubUnder(int value){
    	
    	int Temp = 0;
    	
    	if (value < 0) {
    		Temp = 0;
    	} else {
    		Temp = value;
    	}

    	return Temp;
    }

    //growth
    public int getGrowthCompareWithGeneration(int iOriGrowth){
    	
        // Maps raw growth to one of six stage codes using thresholds 318, 1593, 3186, 5256 and
        // 7644, each exclusive above. Example: 2000 is at least 1593 and below 3186, so it gives
        // 5054330. 7644 itself gives 5054360, and any negative value gives 5054310.
        int iPlant_Growth = 0;

        int iGrowthG1 = 318;
        int iGrowthG2 = 1593;
        int iGrowthG3 = 3186;
        int iGrowthG4 = 5256;
        int iGrowthG5 = 7644;

        if(iOriGrowth < iGrowthG1){
            iPlant_Growth = 5054310;
        }else if(iOriGrowth < iGrowthG2){
            iPlant_Growth = 5054320;
        }else if(iOriGrowth < iGrowthG3){
            iPlant_Growth = 5054330;
        }else if(iOriGrowth < iGrowthG4){
            iPlant_Growth = 5054340;
        }else if(iOriGrowth < iGrowthG5){
            iPlant_Growth = 5054350;
        }else if(iOriGrowth >= iGrowthG5){
            iPlant_Growth = 5054360;
        }

        return iPlant_Growth;
    }

    /**
     * Looks up the name string resource for a seven-digit type code from getPlantTypeID. Unknown
     * codes give 0, which is not a valid resource id.
     */
    public int getPlantName(int plantType){
    	
        int iPlantName = 0;

        switch(plantType){

            case 7010001 : iPlantName = R.string.p001_tulipa_red; break;
            case 7020002 : iPlantName = R.string.p002_cosmos; break;
            case 7030003 : iPlantName = R.string.p003_pharbitis; break;
            case 7040004 : iPlantName = R.string.p004_lilium; break;
            case 7050005 : iPlantName = R.string.p005_narcissus; break;
            case 7060006 : iPlantName = R.string.p006_fire; break;
            case 7070007 : iPlantName = R.string.p007_pulsatilla; break;
            case 7080008 : iPlantName = R.string.p008_catharanthus; break;
            case 7090009 : iPlantName = R.string.p009_hibiscus; break;
            case 7100010 : iPlantName = R.string.p010_althaea; break;

            case 7110011 : iPlantName = R.string.p011_tradescantia; break;
            case 7120012 : iPlantName = R.string.p012_dahlia; break;
            case 7130013 : iPlantName = R.string.p013_anthurium; break;
            case 7140014 : iPlantName = R.string.p014_begonia; break;
            case 7150015 : iPlantName = R.string.p015_curcuma; break;
            case 7160016 : iPlantName = R.string.p016_opuim; break;
            case 7170017 : iPlantName = R.string.p017_echinops; break;
            case 7180018 : iPlantName = R.string.p018_water; break;
            case 7190019 : iPlantName = R.string.p019_carhamus; break;
            case 7200020 : iPlantName = R.string.p020_zantedeschia; break;

            case 7210021 : iPlantName = R.string.p021_exacum; break;
            case 7220022 : iPlantName = R.string.p022_hemerocallis; break;
            case 7230023 : iPlantName = R.string.p023_longiflorum; break;
            case 7240024 : iPlantName = R.string.p024_rose; break;

            case 7250025 : iPlantName = R.string.p025_echinacea; break;
            case 7260026 : iPlantName = R.string.p026_stephantis; break;
            case 7270027 : iPlantName = R.string.p027_nelumbo; break;
            case 7280028 : iPlantName = R.string.p028_convallaria; break;
            case 7290029 : iPlantName = R.string.p029_gomphrena; break;
            case 7300030 : iPlantName = R.string.p030_volcano; break;

            case 7310031 : iPlantName = R.string.p031_iris; break;
            case 7320032 : iPlantName = R.string.p032_cyclamen; break;
            case 7330033 : iPlantName = R.string.p033_brunfelsia; break;
            case 7340034 : iPlantName = R.string.p034_camellia; break;
            case 7350035 : iPlantName = R.string.p035_dicentra; break;
            case 7360036 : iPlantName = R.string.p036_clematis; break;

            case 7250037 : iPlantName = R.string.p037_epiphyllum; break;
            case 7260038 : iPlantName = R.string.p038_phyllocactus; break;
            case 7270039 : iPlantName = R.string.p039_optunia; break;
            case 7280040 : iPlantName = R.string.p040_hedge; break;
            case 7290041 : iPlantName = R.string.p041_parodia; break;
            case 7300042 : iPlantName = R.string.p042_mirra; break;
            case 7310043 : iPlantName = R.string.p043_cereus; break;
            case 7320044 : iPlantName = R.string.p044_century; break;
            case 7330045 : iPlantName = R.string.p045_mini; break;
            case 7340046 : iPlantName = R.string.p046_macho; break;
            case 7350047 : iPlantName = R.string.p047_gymnocalycium; break;
            case 7360048 : iPlantName = R.string.p048_pharaoh; break;

            case 7250049 : iPlantName = R.string.p049_dionaea; break;
            case 7260050 : iPlantName = R.string.p050_bougain; break;
            case 7270051 : iPlantName = R.string.p051_ornithogalum; break;
            case 7280052 : iPlantName = R.string.p052_sainpaulia; break;
            case 7290053 : iPlantName = R.string.p053_korean; break;
            case 7300054 : iPlantName = R.string.p054_ice; break;
            case 7310055 : iPlantName = R.string.p055_thunbergia; break;
            case 7320056 : iPlantName = R.string.p056_fuchsia; break;
            case 7330057 : iPlantName = R.string.p057_borage; break;
            case 7340058 : iPlantName = R.string.p058_lavender; break;
            case 7350059 : iPlantName = R.string.p059_lobelia; break;
            case 7360060 : iPlantName = R.string.p060_balsam; break;
            default : iPlantName = 0; break;

        }

        return iPlantName;
    }

}
