package spring.sweet.garden;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ts.util.TSLog;

/**
 * Target of GardenService's restart alarm: while the service is down, the alarm sends
 * ACTION.Restart.PersistentService every 10 s, and each one starts GardenService again (its
 * onCreate then cancels the alarm).
 */
public class RestartService extends BroadcastReceiver {

	private static final String ACTION_RESTART_PERSISTENTSERVICE = "ACTION.Restart.PersistentService";

	@Override
	public void onReceive(Context context, Intent intent) {
		TSLog.e("StartService", this, "[ RestartService ] - onReceive() - ACTION : " + intent.getAction());

		if (ACTION_RESTART_PERSISTENTSERVICE.equals(intent.getAction())) {

			TSLog.e("StartService", this, "[ RestartService ] - Start -> GardenService !!!!!");

			Intent serviceIntent = new Intent(context, GardenService.class);

			// From API 26 a start from the background needs startForegroundService; GardenService
			// calls startForeground in onStartCommand.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				context.startForegroundService(serviceIntent);
			else
				context.startService(serviceIntent);
		}
	}
}
