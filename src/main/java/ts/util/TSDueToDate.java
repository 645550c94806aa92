package ts.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Expiry check of this build. StartGameActivity asks checkDate when the main menu opens and
 * finishes when it answers true. The due date is fixed in the build and taken in the device's time
 * zone; now is the system clock, System.currentTimeMillis().
 *
 * The code names no date of its own; this build's due date is 2027-12-31, the last day on which
 * the menu opens.
 */
public class TSDueToDate {

	private static final String TAG = "TSDueToDate";

	private static final int DUE_YEAR = 2027;
	private static final int DUE_MONTH = Calendar.DECEMBER;
	private static final int DUE_DAY = 31;

	/**
	 * True once the due date has passed, that is from 00:00 of the day after it on.
	 */
	public boolean checkDate(Context context) {
		Calendar expiry = Calendar.getInstance();
		expiry.clear();
		expiry.set(DUE_YEAR, DUE_MONTH, DUE_DAY);
		expiry.add(Calendar.DAY_OF_MONTH, 1);

		boolean bExpired = System.currentTimeMillis() >= expiry.getTimeInMillis();
		TSLog.e(TAG, this, "[ TSDueToDate ] checkDate() - due : " + DUE_YEAR + "-" + (DUE_MONTH + 1) + "-" + DUE_DAY
				+ " - expired : " + bExpired);
		return bExpired;
	}
}
