/*
 * Gathers device identifiers through Android's TelephonyManager and Settings.Secure, with
 * fallbacks when a source is empty. getDeviceInformation fills a three-slot array: the phone
 * number from getPhoneNumber, the device ID from getDeviceId and the ANDROID_ID read directly. It
 * logs the first two slots. Both helpers take the TelephonyManager from the caller, so one service
 * lookup serves every query.
 */
package ts.util.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ts.util.TSLog;

public class TSDeviceInf {
    private static final String TAG = "TSDeviceInf";

    /*******************************************************************
     * 단말기 정보 확인
     *******************************************************************/
    public static String[] getDeviceInformation(Context mContext) {
        String[] deviceinfos = new String[3];
        final TelephonyManager systemService = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        String phoneNumber = getPhoneNumber(mContext, systemService);
        deviceinfos[0] = phoneNumber;

        String deviceId = getDeviceId(mContext, systemService);
        deviceinfos[1] = deviceId;

        // Unlike the first two slots, this slot gets no fallback and can be null.
        String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceinfos[2] = android_id;

        TSLog.v(TAG, TSDeviceInf.class, "Phone Number : " + deviceinfos[0]);
        TSLog.v(TAG, TSDeviceInf.class, "Device ID    : " + deviceinfos[1]);

        return deviceinfos;
    }

    /*******************************************************************
     * 단말기 번호 확인
     *******************************************************************/
    public static String getPhoneNumber(Context mContext, TelephonyManager systemService) {
        TSLog.e(TAG, TSDeviceInf.class, "[ TSDeviceinf ] getPhoneNumber()");
        String phoneNumber = systemService.getLine1Number();

        // A number shorter than 6 characters counts as missing. The fallbacks run in order:
        // ANDROID_ID, then getDeviceId, then the fixed "77771111". A number of 6 or more
        // characters is returned unchanged.
        if (phoneNumber == null || phoneNumber.length() < 6) {
            phoneNumber = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The "NULL" check also rejects a source that returns that literal text.
            if (phoneNumber == null || phoneNumber.equalsIgnoreCase("NULL") || phoneNumber.equalsIgnoreCase("")) {
                phoneNumber = systemService.getDeviceId();
            }

            if (phoneNumber == null || phoneNumber.equalsIgnoreCase("NULL") || phoneNumber.equalsIgnoreCase("")) {
                phoneNumber = "77771111";
            }
        }

        return phoneNumber;
    }

    /*******************************************************************
     * 디바이스 ID 확인
     *******************************************************************/
    public static String getDeviceId(Context mContext, TelephonyManager systemService) {
        // Tries the telephony device ID first, then ANDROID_ID, and finally the fixed "NO_SERIAL",
        // so the result is never null.
        String deviceId = systemService.getDeviceId();

        if (deviceId == null || deviceId.equalsIgnoreCase("NULL") || deviceId.equalsIgnoreCase("")) {
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (deviceId == null || deviceId.equalsIgnoreCase("NULL") || deviceId.equalsIgnoreCase("")) {
            deviceId = "NO_SERIAL";
        }
        return deviceId;
    }
}
