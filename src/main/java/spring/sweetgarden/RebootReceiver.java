/*
 * Starts GardenService each time this receiver gets a broadcast, whatever its action.
 */
package spring.sweetgarden;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import spring.sweet.garden.GardenService;

import ts.util.TSLog;

public class RebootReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("RebootReceiver", "[ Reboot Receiver ] - onReceive() - ACTION : " + intent.getAction() + "\n");

        TSLog.e("StartService", this, "[ RebootReceiver ] - Start -> GardenService !!!!!");

        Intent service_intent = new Intent(context, GardenService.class);

        // From API 26 on, a service started from the background must be started with
        // startForegroundService. The service then has to call startForeground within the system's
        // time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(service_intent);
        else
            context.startService(service_intent);
    }
}
