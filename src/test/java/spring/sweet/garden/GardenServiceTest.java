/*
 * Tests GardenService as a phone would drive it, through the Host that AppTestBase builds fresh
 * for each test. Each test first calls plant(), then starts the service or sends a broadcast, and
 * checks the results. These cover the foreground notification and its status image, the
 * registration of the service's receiver, and leaving the foreground when the setting is off. They
 * also cover the restart alarm armed on destroy, which reaches RestartService and then
 * GardenService again, and the start by BOOT_COMPLETED through RebootReceiver. The widget id that
 * plant() stores is the only state the tests share with their helper.
 */
package spring.sweet.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.R;
import spring.sweetgarden.RebootReceiver;
import spring.sweetgarden.WidgetGame_2x2;
import spring.sweetgarden.db.DataManager;

/** GardenService: its notification, its receiver, its restart alarm; RestartService and BOOT_COMPLETED. */
public class GardenServiceTest extends AppTestBase {
  /**
   * Widget id of the planted widget; it is set only by plant(), so each test must call plant()
   * before reading it.
   */
  private int id;

  /**
   * The order is needed: plantOnWidget reads the user's UID from Global, which registerUser
   * stores, and it needs a widget id from placeWidget.
   */
  private void plant() {
    registerUser("gardener");
    id = placeWidget(WidgetGame_2x2.class);
    plantOnWidget(id);
  }

  private NotificationManager notifications() {
    return (NotificationManager) host.context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Test
  public void theServicePostsThePlantsStatusAndRegistersItsReceiver() {
    plant();
    // Host.startService creates the service, delivers one start command with start id 1, then
    // follows whatever the service starts.
    Service service = host.startService(intent(GardenService.class));
    assertEquals(GardenService.GARDEN_SERVICE_NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    Notification n = shadowOf(service).getLastForegroundNotification();
    // Inflating the notification's RemoteViews into real views is what lets the test read its text
    // and drawable.
    View v = n.contentView.apply(host.context, null);
    // an unnamed plant shows its kind's name, and the status of its first need (the first plant has bugs)
    String kind = host.context.getString(DataManager.O().getPlantName(DataManager.O().loadPlantType(id, false)));
    assertEquals(kind, ((TextView) v.findViewById(R.id.textNotificationContents)).getText().toString());
    ImageView status = v.findViewById(R.id.imageViewNotiStatus);
    assertEquals(R.drawable.notification_bug, shadowOf(status.getDrawable()).getCreatedFromResId());

    boolean registered = false;
    // The flag is overwritten on each SweetGardenReceiver found, so only the last such
    // registration decides the result.
    for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
      if (w.broadcastReceiver instanceof SweetGardenReceiver) {
        registered = w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)
            && w.intentFilter.hasAction(Intent.ACTION_SCREEN_ON)
            && w.intentFilter.hasAction(GardenService.ACTION_WEATHER_HANDLER);
      }
    }
    assertTrue(registered);

    // started again with the battery off, it keeps one registration, without the battery
    host.context.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit().putBoolean("BAT_ON", false).commit();
    // Calling onStartCommand on the same instance, with start id 2, models a second start without
    // creating a new service.
    service.onStartCommand(intent(GardenService.class), 0, 2);
    int receivers = 0;
    for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
      // The receiver is matched by the service's private field screenOffReceiver, read by
      // reflection; renaming that field breaks this test.
      if (w.broadcastReceiver == ReflectionHelpers.getField(service, "screenOffReceiver")) {
        receivers++;
        assertFalse(w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED));
      }
    }
    // Exactly one is required, so a second start must not leave the first registration in place
    // beside the new one.
    assertEquals(1, receivers);
  }

  /** Beside the widget's needs, the notification's status shows a sick plant, then an unhappy one. */
  @Test
  public void theNotificationStatusAlsoShowsASickThenAnUnhappyPlant() {
    plant();
    DataManager dm = DataManager.O();
    // Insects 0, weeds 0, clean 7000 and hope 0 are set first, so the images asserted below vary
    // only with health and happiness.
    dm.savePlantInsects(id, 0, false);
    dm.savePlantWeeds(id, 0, false);
    dm.savePlantClean(id, 7000, false);
    dm.saveUserHope(0);
    dm.savePlantHealth(id, 3000, false);
    // Health 3000 gives the sick image and 3001 does not, so 3000 is the highest value shown as
    // sick here.
    assertEquals(R.drawable.notification_sick, GardenService.getNotificationAlarmImage(id));
    dm.savePlantHealth(id, 3001, false);
    dm.savePlantHappy(id, 0, false);
    // At health 3001, happiness 0 gives the unhappy image and happiness 1 the normal one.
    assertEquals(R.drawable.notification_happy, GardenService.getNotificationAlarmImage(id));
    dm.savePlantHappy(id, 1, false);
    assertEquals(R.drawable.notification_normal, GardenService.getNotificationAlarmImage(id));
  }

  @Test
  public void withTheNotificationSettingOffTheServiceLeavesTheForeground() {
    plant();
    // Mode 0 is MODE_PRIVATE, the same "SETTING" file the service reads.
    host.context.getSharedPreferences("SETTING", 0).edit().putBoolean("STOP_ACTIVITY_VISIBLE", false).commit();
    Service service = host.startService(intent(GardenService.class));
    assertTrue(shadowOf(service).isForegroundStopped());
  }

  @Test
  public void aDestroyedServiceArmsTheRestartAlarmAndRestartServiceStartsItAgain() {
    plant();
    Service service = host.startService(intent(GardenService.class));
    ShadowAlarmManager alarms = shadowOf((AlarmManager) host.context.getSystemService(Context.ALARM_SERVICE));
    // While the service runs, no alarm is scheduled; this makes the alarm found after onDestroy
    // attributable to it.
    assertNull(alarms.peekNextScheduledAlarm());
    service.onDestroy();
    ShadowAlarmManager.ScheduledAlarm restart = alarms.peekNextScheduledAlarm();
    // A repeating alarm every 10,000 ms, that is every 10 seconds.
    assertEquals(10_000, restart.getIntervalMs());
    Intent target = shadowOf(restart.operation).getSavedIntent();
    assertEquals(RestartService.class.getName(), target.getComponent().getClassName());

    // Clearing notifications first means the one found later must have been posted by the
    // restarted service.
    notifications().cancelAll();
    // Firing sends the alarm's PendingIntent, and idling the main looper lets RestartService run
    // its start.
    alarms.fireAlarm(restart);
    ShadowLooper.idleMainLooper();
    // peek, not get, leaves the start request queued so that host.follow() below can still take it
    // and start GardenService.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
    assertEquals(GardenService.class.getName(), started.getComponent().getClassName());
    host.follow();
    // running again: the notification is back and the alarm is cancelled
    assertNotNull(shadowOf(notifications()).getNotification(GardenService.GARDEN_SERVICE_NOTIFICATION_ID));
    assertNull(alarms.peekNextScheduledAlarm());
  }

  @Test
  public void bootCompletedStartsTheService() {
    plant();
    // Cleared so that the notification found afterwards can only come from the service that the
    // boot broadcast started.
    notifications().cancelAll();
    // Host.broadcast addresses the intent to RebootReceiver by component, sends it, and follows
    // the service start it causes.
    host.broadcast(RebootReceiver.class, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertNotNull(shadowOf(notifications()).getNotification(GardenService.GARDEN_SERVICE_NOTIFICATION_ID));
  }
}
