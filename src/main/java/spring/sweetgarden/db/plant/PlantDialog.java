package spring.sweetgarden.db.plant;

import android.content.Context;

import spring.sweetgarden.R;

import ts.util.TSLog;
import ts.util.userinterface.TSToast;

/**
 * The plant speaks after a turn (LifeCycleReceiver, when plant dialogs are on): one line in the
 * speech-bubble toast about what it needs most.
 */
public class PlantDialog {

	private final String TAG = "PlantDialog";

	/**
	 * plantData is DataManager.loadPlant's array: [4] water, [5] happy, [6] growth, [7] health,
	 * [8] clean, [9] insects, [10] weeds. The first matching need is said, in this order: a dead
	 * plant (negative growth), health under 3000 (as the turn's sick mood), then the widget
	 * status icon's order (water under 2000, insects, weeds, clean under 7000), then happiness
	 * under 3000 (as the turn's unhappy mood). A plant that needs nothing says that being happy
	 * brings good things.
	 */
	public void speak(Context context, String[] plantData) {
		if (plantData == null) {
			TSLog.e(TAG, this, "[ PlantDialog ] speak() - no plant data");
			return;
		}

		int iWater   = Integer.parseInt(plantData[4]);
		int iHappy   = Integer.parseInt(plantData[5]);
		int iGrowth  = Integer.parseInt(plantData[6]);
		int iHealth  = Integer.parseInt(plantData[7]);
		int iClean   = Integer.parseInt(plantData[8]);
		int iInsects = Integer.parseInt(plantData[9]);
		int iWeeds   = Integer.parseInt(plantData[10]);

		int resId;
		if (iGrowth < 0) {
			resId = R.string.caution_damaged;
		} else if (iHealth < 3000) {
			resId = R.string.message_manual_sick;
		} else if (iWater < 2000) {
			resId = R.string.message_manual_watering;
		} else if (iInsects > 0) {
			resId = R.string.message_manual_spray;
		} else if (iWeeds > 0) {
			resId = R.string.message_manual_scissors;
		} else if (iClean < 7000) {
			resId = R.string.message_manual_rag;
		} else if (iHappy < 3000) {
			resId = R.string.message_manual_how_to_make_happy;
		} else {
			resId = R.string.dialog_happy_make_good_thing;
		}

		TSLog.v(TAG, this, "[ PlantDialog ] speak() - resId : " + resId);
		TSToast.show(context, resId);
	}
}
