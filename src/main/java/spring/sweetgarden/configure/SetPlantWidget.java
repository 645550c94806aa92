/*
 * Confirms a home-screen widget's configuration, either by creating a new plant record for it or
 * by binding an existing plant to it. The new-plant path picks starting values, checks the plant
 * count against the deposit-box limit, and returns RESULT_OK with the widget id. It then builds a
 * 21-slot string record, stores it through DataManager and refreshes every widget. Next it starts
 * a background server save and has the calling thread poll a volatile flag every 100 ms before
 * finishing the activity. The existing-plant path only reassigns the widget id and refreshes. Both
 * paths open StartGameActivity when START_FROM_WIDGET is 300.
 */
package spring.sweetgarden.configure;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameActivity;

import ts.game.global.Global;
import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.TSRandom;

public class SetPlantWidget {
	private final String TAG = "SetPlantWidget";
	/**
	 * Written by the background save thread and read by the polling loop in setPlantWidget, so it
	 * is volatile; it is set back to true before each save thread starts.
	 */
	private volatile boolean bSaving = true;
	
	public SetPlantWidget(){}

	//--------------------------------------------------------------------------------------------------------------------
	// New Plant
	public void setPlantWidget(AppCompatActivity context, int appWidgetId, ConfigureView CONFIGURE, 
			String uName, int START_FROM_WIDGET){
		TSLog.v(TAG, this, "BUTTON ID : setPlantGame");
		
		int nChapter;
		int nStageEasy;
		int nItemChange;
		int nGrowTime;

		// With no stored plants the values are fixed and both user currencies are set to 10000;
		// otherwise nextInt(3)+1 gives stage and item values from 1 to 3.
		if(DataManager.O().getTotalPlant() <= 0){ // First
			nChapter 	= 303; // 303

			DataManager.O().saveUserHope(10000);
			DataManager.O().saveUserMoon(10000);
			
			nStageEasy 	= 3;
			nItemChange = 3;
			nGrowTime 	= 2000;
		}
		else{
			nChapter 	= 10; // 10
			nStageEasy 	= TSRandom.O().nextInt(3)+1;
			nItemChange = TSRandom.O().nextInt(3)+1;
			nGrowTime 	= 9000;
		}
		
		DataManager.O().unloadAllWidgetId(1);
		
		// The plant is created only while the count is below the box limit: with 4 plants and a
		// limit of 5 it proceeds, with 5 and 5 it shows the dialog instead.
		if(Global.O().getPlantCount() < Global.O().getUserDepositBox(true)){ // Enough Deposit Box -------------------------------------------------
			SharedPreferences setting = context.getSharedPreferences("SETTING", 0);
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("NEW_PLANT", true);
			editor.commit();

	      	 DataManager.O().saveUserDate(SystemClock.elapsedRealtime());

			TSLog.v(TAG, this, "Enough DEPOSIT BOX & Planting");
	        Intent resultValue = new Intent();
	        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
	        // An app widget configure activity must return RESULT_OK carrying EXTRA_APPWIDGET_ID
	        // for the launcher to place the widget.
	        context.setResult(AppCompatActivity.RESULT_OK, resultValue);

			String[] newPlant = new String[21];
			
			// make Key
			newPlant[0] = Global.O().getUID_Enc();
			newPlant[1] = Global.O().getUID_Enc();
		
			int headType = 0;
			int selectedSeedType = 2;
			
			// Each pass maps the selected seed package to a plant type id kept in slot 2, then
			// reads that type's flag in the user collection string; a "0" flag ends the loop. On
			// the first non-zero flag, a user total of exactly 1 raises the bound from 2 to 50.
			for(int i=0; i<selectedSeedType; i++){
				TSLog.v(TAG, this, "-----------START------------");
				int yan_Type = Global.O().getSelectedSeedPackage() ;
				newPlant[2] = Integer.toString(DataManager.O().getPlantTypeID(yan_Type));
				
				int plantTypeNumber = DataManager.O().getPlantTypeNumber(Integer.parseInt(newPlant[2]));
				TSLog.v(TAG, this, "plantTypeNumber : " + plantTypeNumber);
				
				String strCollection =  DataManager.O().loadUserCollection();
				TSLog.v(TAG, this, "strCollection : " + strCollection);						
				
				// Reads the single character at one-based position plantTypeNumber, so type number
				// 1 reads the first character.
				String strCheckNew = strCollection.substring(plantTypeNumber-1, plantTypeNumber);
				
				if(strCheckNew.equalsIgnoreCase("0")){
					break;
				}
				else{
					if(headType == 0){
						 if(Global.O().getUserTotalPlant() == 1){
							 selectedSeedType = 50;
							 headType = 1;
						 }
					}
				}
			}
			
			newPlant[3] = Integer.toString(3000);
			newPlant[4] = "5000";
			newPlant[5] = Integer.toString(nChapter); 							// plant Chapter
			newPlant[6] = "10000";
			newPlant[7] = Integer.toString(nGrowTime); 	// Grow time
			newPlant[8] = Integer.toString(nStageEasy);
			newPlant[9] = Integer.toString(nItemChange);
			newPlant[10] = "0";
			newPlant[11] = "0";
			newPlant[12] = "0";
			newPlant[13] = "0";
			newPlant[14] = "0";
			newPlant[15] = "999";
			newPlant[16] = "900000000000000000000000000000";
			newPlant[17] = Integer.toString(appWidgetId); 
			newPlant[18] = uName; 		// User Name
			
			// sum of fields 2..15
			int totalLevel = 0;
			// Slots 2 to 15 must all parse as int, and the 30-digit string in slot 16 stays out of
			// the sum. For a first plant the sum is the type id plus
			// 3000+5000+303+10000+2000+3+3+999, i.e. type id + 21308.
			for(int i=2; i<16; i++){
				int experience = Integer.parseInt(newPlant[i]);
				totalLevel = totalLevel + experience;
			}
			
			newPlant[19] = Integer.toString(totalLevel);
						
			newPlant[20] = "No Name";
			
			DataManager.O().makePlantInConfigure(newPlant); // Set Plant information on database
			// Runs after makePlantInConfigure so the stored total includes the new plant.
			DataManager.O().saveUserTotalPlant(DataManager.O().getTotalPlant()); // update the total number of plants

			Global.O().saveAllDataUser();
			
			TSLog.v(TAG, this, "setPlant() finish()");
	        WidgetGame_1x1.initWidgetAll(context, false);				
			
			bSaving = true;
			Global.O().getConfigureActivity().showProgressDialog(R.string.message_network_save_plant);

			new Thread(new Runnable(){
				public void run() {
					TSLog.e(TAG, this, "(APP_START)****************************************************");
					TSLog.e(TAG, this, "(APP_START)[ SetPlantWidget ] setPlantWidget() - Global.O().getStartFromWidget() : " + Global.O().getStartFromWidget());
					TSLog.e(TAG, this, "(APP_START)****************************************************");
					
					// Only when the start mode is 2 is the on-widget flag stored before the server
					// save.
					if (Global.O().getStartFromWidget() == 2) {
						Global.O().setUserOnWidget(1);
						Global.O().saveUserOnWidget();
					}
					
					Global.O().saveUserDataToServer(false, 3);
					
					// The dialog is dismissed before the flag clears, so the polling loop never
					// ends while the dialog is still up.
					Global.O().getConfigureActivity().dismissProgressDialog();
					bSaving = false;
				}}).start();
				
			// wait until the save thread has finished
			while(bSaving){
	        	TSDelay.Delay(TAG, 100L);
	        }
			
			context.finish();
		}
		else{ // Not Enough Deposit Box
			TSLog.v(TAG, this, "Not Enough DEPOSIT BOX");
			
			// On this branch no result is set and the activity is not finished.
			CONFIGURE.addDialog(5939040);
		}

		// Runs after either branch, so in the success path the game activity starts after finish()
		// was already called.
		if(START_FROM_WIDGET == 300){
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(APP_START)[ SetPlantWidget ] - 1. setPlantWidget() - \uc704\uc82f Configure \uc5d0\uc11c \uc704\uc82f\uc744 \uc124\uce58\ud558\uba74\uc11c -> \uac8c\uc784 \uba54\uc778\uc73c\ub85c \uac08 \ub54c");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		    Intent intent = new Intent(context, StartGameActivity.class);
			intent.putExtra("START_FROM_WIDGET", Global.O().getStartFromWidget());
			intent.putExtra("WIDGET_ID", appWidgetId);
			context.startActivity(intent);
		}
	}
	
	// From Old plant
	public void setPlantWidget(AppCompatActivity context, int userPlantId, int appWidgetId, int START_FROM_WIDGET){
		
		DataManager.O().saveUserDate(SystemClock.elapsedRealtime());

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        context.setResult(AppCompatActivity.RESULT_OK, resultValue);

		// Clears widget ids before the chosen plant is given this widget's id.
		DataManager.O().unloadAllWidgetId(2);

		DataManager.O().savePlantWidgetID(userPlantId, appWidgetId, true, 3); // 이 식물의 widgetId가 지정될 위젯의 것으로 변경됨.
		
		TSLog.v(TAG, this, "setPlant(int PlantID) finish()");
        WidgetGame_1x1.initWidgetAll(context, false);
		
		context.finish();
		
		if(START_FROM_WIDGET == 300){
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			TSLog.e(TAG, this, "(APP_START)[ SetPlantWidget ] - 2. setPlantWidget() - \uc704\uc82f Configure \uc5d0\uc11c \uc704\uc82f\uc744 \uc124\uce58\ud558\uba74\uc11c -> \uac8c\uc784 \uba54\uc778\uc73c\ub85c \uac08 \ub54c");
			TSLog.e(TAG, this, "(APP_START)\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
		    Intent intent = new Intent(context, StartGameActivity.class);
			intent.putExtra("START_FROM_WIDGET", Global.O().getStartFromWidget());
			intent.putExtra("WIDGET_ID", appWidgetId);
			context.startActivity(intent);
		}
	}
}
