/*
 * Loads one user's saved game data from the server and keeps it for later reads.
 * loadServer_Sweetgarden posts the user's identifiers through TSWebSingle and reads the user
 * fields from the reply into userInfo. It then reads the JSON plantData object into the plant
 * table. The isSet flag links the loader to the getters: each getter returns data only after a
 * load has finished without error, and returns null or -1 otherwise. One instance reuses the same
 * arrays for every load, so a later load overwrites what an earlier one stored.
 */
package ts.util.network;

import java.io.IOException;

import org.json.JSONObject;

import ts.game.global.Global;
import ts.util.MD5;
import ts.util.TSLog;

public class TSGetLoadUser
{
	private final String TAG = "TSGetLoadUser";
		
	/**
	 * Set to false at the start of each load and to true only after every user field and every
	 * plant row has been read; all three getters depend on it.
	 */
	private boolean isSet ;
	/**
	 * Holds 41 strings, indices 0 to 40, in the fixed order of the reads below. Callers index this
	 * array by position, so reordering the reads changes what each index means.
	 */
	private String[] userInfo = new String[41];
	/**
	 * Room for at most 202 plants with 19 string columns each; the column meanings are set in the
	 * loop below.
	 */
	private String[][] plant = new String[202][19];
	/**
	 * Number of valid rows at the front of plant. Rows past this count may still hold values from
	 * an earlier load.
	 */
	private int iTotalPlant;
	
	public TSGetLoadUser()
	{
		isSet = false;
		iTotalPlant = 0;
	}
	
	// SWEETGARDEN - LOAD	
	public boolean loadServer_Sweetgarden( int caller )
	{
		String result = "" ;

		TSLog.e(TAG, this, "(ACCOUNT)\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
		TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 1. loadServer_Sweetgarden() - CALLER : " + caller);
		
		// Cleared first so the getters report no data while this load runs and after any failed
		// load.
		isSet = false;
		
		MD5 md5 = new MD5();
		
		TSWebSingle    webSingle = new TSWebSingle( );				
		
		webSingle.AddPostValue( "crypt",		"y" );
		
		// uid and uidGPGS are sent in the encoded forms Global provides, while chkCode below is
		// built from the plain UID.
		webSingle.AddPostValue( "uid",     		Global.O().getUID_Enc() );
		
		webSingle.AddPostValue( "uidGPGS",     		Global.O().getUID_GPGS_Enc() );

		// MD5 of the plain UID with a fixed suffix appended. Changing the suffix or which UID form
		// is hashed changes the value sent.
		webSingle.AddPostValue( "chkCode",		md5.getHashValue(Global.O().getUID_Non()+"CHK_CODE_SALT") );

		// The caller number is sent as a decimal string; parsing does not depend on it.
		webSingle.AddPostValue( "test",	Integer.toString(caller) );
		TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 2. loadServer_Sweetgarden() - CALLER : " + caller);

		try {
			// On an IOException the method returns false with isSet still false, and nothing is
			// parsed.
			result = webSingle.getHttpResponse( "http://game-server.example/game_sweetgarden/sweetgarden_load_v2.php" );
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		
		TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 3. loadServer_Sweetgarden() - CALLER : " + caller);
		
		
		try {			
			TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 4. loadServer_Sweetgarden() - result : " + result);
			
			// The user fields are read from the userInfo section only, while plantData below is
			// read from the whole reply.
			String parsing = webSingle.wParse(result, "userInfo");
			
			userInfo[0]  = webSingle.wParse(parsing, "name");
			userInfo[1]  = webSingle.wParse(parsing, "userExp");
			userInfo[2]  = webSingle.wParse(parsing, "gold");
			userInfo[3]  = webSingle.wParse(parsing, "silver");
			userInfo[4]  = webSingle.wParse(parsing, "depositBox");
			userInfo[5]  = webSingle.wParse(parsing, "hope");
			userInfo[6]  = webSingle.wParse(parsing, "waterCombo");
			userInfo[7]  = webSingle.wParse(parsing, "waterQuantity");
			userInfo[8]  = webSingle.wParse(parsing, "sprayQuantity");
			userInfo[9]  = webSingle.wParse(parsing, "scissorsQuantity");
			
			TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 5. loadServer_Sweetgarden() - result : " + result);
			
			
			userInfo[10] = webSingle.wParse(parsing, "ragQuantity");
			userInfo[11] = webSingle.wParse(parsing, "selectedBg");
			// Kept only as text. getPlantCnt instead counts the entries in plantData.
			userInfo[12] = webSingle.wParse(parsing, "totalPlant");
			userInfo[13] = webSingle.wParse(parsing, "predate");
			userInfo[14] = webSingle.wParse(parsing, "bg1_level");
			userInfo[15] = webSingle.wParse(parsing, "bg1_exp");
			userInfo[16] = webSingle.wParse(parsing, "bg2_level");
			userInfo[17] = webSingle.wParse(parsing, "bg2_exp");
			userInfo[18] = webSingle.wParse(parsing, "bg3_level");
			userInfo[19] = webSingle.wParse(parsing, "bg3_exp");
			
			TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] 6. loadServer_Sweetgarden() - result : " + result);
			
			
			userInfo[20] = webSingle.wParse(parsing, "bg4_level");
			userInfo[21] = webSingle.wParse(parsing, "bg4_exp");
			userInfo[22] = webSingle.wParse(parsing, "bg5_level");
			userInfo[23] = webSingle.wParse(parsing, "bg5_exp");
			userInfo[24] = webSingle.wParse(parsing, "bg6_level");
			userInfo[25] = webSingle.wParse(parsing, "bg6_exp");
			userInfo[26] = webSingle.wParse(parsing, "bg7_level");
			userInfo[27] = webSingle.wParse(parsing, "bg7_exp");
			userInfo[28] = webSingle.wParse(parsing, "bg8_level");
			userInfo[29] = webSingle.wParse(parsing, "bg8_exp");
			userInfo[30] = webSingle.wParse(parsing, "bg9_level");			
			userInfo[31] = webSingle.wParse(parsing, "onWidget");			
			userInfo[32] = webSingle.wParse(parsing, "moon");
			userInfo[33] = webSingle.wParse(parsing, "boxOpen");
			userInfo[34] = webSingle.wParse(parsing, "medal");
			userInfo[35] = webSingle.wParse(parsing, "ad");	
			userInfo[36] = webSingle.wParse(parsing, "plantCollection");	
			userInfo[37] = webSingle.wParse(parsing, "eventMedal");	
			userInfo[38] = webSingle.wParse(parsing, "eventGold");	
			userInfo[39] = webSingle.wParse(parsing, "eventSilver");	
			userInfo[40] = webSingle.wParse(parsing, "isRight");				
			
			TSLog.v(TAG, this, "(ACCOUNT)^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
			TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() - (HOPE) userInfo[5] : " + userInfo[5]);
			TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() - (ON_WIDGET) userInfo[31] : " + userInfo[31]);
			TSLog.v(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() - (MOON) userInfo[32] : " + userInfo[32]);
			TSLog.v(TAG, this, "(ACCOUNT)^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
			
			String strPlantInfo = webSingle.wParse(result, "plantData");
			
			TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() A. plantInfo : " + strPlantInfo);
			TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			
			// When plantData is the text null (any letter case), the user has no plants: the loop
			// is skipped and the load still succeeds. If wParse returns a Java null here,
			// equalsIgnoreCase throws, and the catch below returns false.
			if(!strPlantInfo.equalsIgnoreCase("null"))
			{
				JSONObject jsonObject = new JSONObject(strPlantInfo);			
				// Checked before any row is written. More than 202 entries returns false with
				// isSet still false, so the loop can never index past the last row.
				if (jsonObject.length() > plant.length)
				{
					TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() plant count exceeds capacity : " + jsonObject.length());
					return false;
				}
				iTotalPlant = jsonObject.length();
				
				TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
				TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() B. iTotalPlant : " + iTotalPlant);
				TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");				
			
				for(int i=0; i<iTotalPlant; i++)
				{
					TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");							
					TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() C. (FOR) i : " + i);
					TSLog.e(TAG, this, "(ACCOUNT)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
					
							
					// Entries are keyed by the decimal strings "0" to "n-1". For 3 entries the
					// keys read are "0", "1" and "2". A missing key or a missing field throws
					// JSONException, which makes the load fail with some rows already overwritten.
					JSONObject json = jsonObject.getJSONObject(Integer.toString(i));
					
					TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() 1");		
					
					/* PLANT INFO */
					plant[i][18] = json.getString("plantNo");
					// plantNo is stored in the last column, 18, and the reply fields fill columns
					// 0 to 17 in the order below.
					plant[i][0] = json.getString("plantType");
					plant[i][1] = json.getString("water"); // W
					plant[i][2] = json.getString("happy"); // H				
					plant[i][3] = json.getString("growth"); // G					
					plant[i][4] = json.getString("health"); // HP
					plant[i][5] = json.getString("clean"); // C
					plant[i][6] = json.getString("insects"); // I
					plant[i][7] = json.getString("weeds"); //Wd
					plant[i][8] = json.getString("fertilizer"); // F
					plant[i][9] = json.getString("supplement"); // S
					plant[i][10] = json.getString("music");// M
					plant[i][11] = json.getString("friend");// F
					plant[i][12] = json.getString("healthDamage");// H
					// Not taken from the reply; every row gets "0" in this column.
					plant[i][13] = "0" ; // EMPTY
					plant[i][14] = json.getString("potType");//PO
					plant[i][15] = json.getString("widgetId");//Wi
					plant[i][16] = json.getString("plantDate");//PD
					plant[i][17] = json.getString("name");
					TSLog.e(TAG, this, "(ACCOUNT)[ TSGetLoadUser ] - loadServer_Sweetgarden() 20 - FINAL");

				}

			}
			// Reached only when every read above succeeded, including the case with no plants.
			isSet = true;
		} 
		catch (Exception e) 
		{
			TSLog.e(TAG, this, "(ACCOUNT)\u2501\u2501\u2501 (Exception ERROR) END - loadServer_Sweetgarden() \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
			// Any parse failure ends here. userInfo and plant may be partly overwritten, but the
			// getters hide them because isSet stays false.
			return false;
		}

		TSLog.e(TAG, this, "(ACCOUNT)\u2501\u2501\u2501 END - loadServer_Sweetgarden() \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");

		return true;
	}
	
	
	/**
	 * Returns the field itself, so a later load changes what the caller holds.
	 */
	public String[] getUser()
	{
		if(isSet) return userInfo;
		
		return null;
	}
	

	public String[][] getPlant()
	{
		if(isSet) return plant;
		
		return null;
	}
	
	/**
	 * The -1 result tells "no successful load" apart from a successful load with zero plants,
	 * which returns 0.
	 */
	public int getPlantCnt()
	{
		if(isSet) return iTotalPlant;
		
		return -1;
	}

}
