/*
 * Tests SweetGardenReceiver as registered by a running GardenService, by sending it broadcasts
 * through the application context. Battery changes are checked on the widget's two digit images,
 * in the stored preferences, and in the notification icon. A screen-on broadcast is checked for
 * the plant turn it runs and the redrawn widgets. The weather broadcast runs against the
 * HostGeocoder shadow and the main looper's clock, checking the stored city, the weather icon and
 * the three-minute spacing of requests.
 */
package spring.sweet.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.HostGeocoder;
import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;

/** SweetGardenReceiver, as GardenService registers it: battery, screen on, weather. */
@Config(shadows = HostGeocoder.class)
public class SweetGardenReceiverTest extends AppTestBase {
  /**
   * Set by plantAndStartTheService and used to read the widget's views and the plant's stored
   * values.
   */
  private int id;

  /** A first plant on a widget, and the garden service running with its receiver. */
  private void plantAndStartTheService() {
    registerUser("gardener");
    id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    host.startService(intent(GardenService.class));
  }

  private SharedPreferences setting() {
    return host.context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
  }

  /**
   * Scale 100 makes the level a percentage; follow runs the receiver and starts anything it
   * starts.
   */
  private void battery(int level) {
    host.context.sendBroadcast(
        new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    host.follow();
  }

  @Test
  public void aBatteryChangeShowsItsTwoDigitsOnTheWidget() {
    plantAndStartTheService();
    // 57 splits into a left digit 5 and a right digit 7.
    battery(57);
    assertEquals(R.drawable.bettry_5, widgetImage(id, R.id.widget_view_battery_left));
    assertEquals(R.drawable.bettry_7, widgetImage(id, R.id.widget_view_battery_right));

    // a full battery has its own pair, one digit goes right with a blank left
    battery(100);
    // At 100 the pair is checked in the "SETTING" preferences, where the receiver stores the
    // chosen drawables, rather than on the widget.
    assertEquals(R.drawable.bettry_m, setting().getInt("BATTERY_LEFT", 0));
    assertEquals(R.drawable.bettry_x, setting().getInt("BATTERY_RIGHT", 0));
    // A single digit, such as 7, goes to the right image, and the left image gets empty_image.
    battery(7);
    assertEquals(R.drawable.empty_image, widgetImage(id, R.id.widget_view_battery_left));
    assertEquals(R.drawable.bettry_7, widgetImage(id, R.id.widget_view_battery_right));
    // the notification's icon shows the level, also 10; read before battery()'s follow, since the
    // service's next start sets its own icon again
    host.context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10).putExtra("scale", 100));
    ShadowLooper.idleMainLooper();
    assertEquals(R.drawable.battery_10, GardenService.notification.icon);
  }

  @Test
  public void screenOnRunsATurnAndRedrawsTheWidgets() {
    plantAndStartTheService();
    DataManager.O().savePlantInsects(id, 0, false);
    // The main looper's clock moves 10 minutes on before the screen-on broadcast; the water value
    // and weed icon asserted are those after the turn it runs.
    ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
    host.context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    host.follow();
    assertEquals("2450", DataManager.O().loadPlantWater(id, false));
    assertEquals(R.drawable.widget_icon_weed, widgetImage(id, R.id.widget_view_weather));
  }

  @Test
  public void theWeatherBroadcastRefreshesTheWeatherOfTheCityAtMostOnceInThreeMinutes() {
    plantAndStartTheService();
    // The geocoder shadow is told to answer "Seoul" for these coordinates.
    HostGeocoder.place(host.context, 37.5665, 126.978, "Seoul");
    setting().edit().putBoolean("WEA_ON", true).commit();
    // Four minutes pass first, so the first broadcast falls outside any three-minute window.
    ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
    host.context.sendBroadcast(new Intent(GardenService.ACTION_WEATHER_HANDLER));
    host.follow();
    assertTrue(host.waitFor(() -> setting().getBoolean("WEATHER_SUCCESS", false), 10000));
    assertEquals("Seoul", setting().getString("CITY", null));
    int icon = setting().getInt("WEATHER", 0);
    // The stored icon must be neither 0 nor the empty weather frame, and the widget must show the
    // same one.
    assertTrue(icon != R.drawable.weather_widget_frame && icon != 0);
    assertEquals(icon, widgetImage(id, R.id.widget_view_weather));

    // within three minutes the broadcast leaves the weather alone; after them it asks again
    ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
    host.context.sendBroadcast(new Intent(GardenService.ACTION_WEATHER_HANDLER));
    host.follow();
    assertTrue(setting().getBoolean("WEATHER_SUCCESS", false));
    // Another 2 minutes makes 4 since the refresh, so this broadcast asks again.
    ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
    host.context.sendBroadcast(new Intent(GardenService.ACTION_WEATHER_HANDLER));
    host.follow();
    assertTrue(host.waitFor(() -> setting().getBoolean("WEATHER_SUCCESS", false), 10000));

    // a city whose name has a space
    HostGeocoder.place(host.context, 40.7128, -74.006, "New York");
    ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
    host.context.sendBroadcast(new Intent(GardenService.ACTION_WEATHER_HANDLER));
    host.follow();
    assertTrue(host.waitFor(() -> "New York".equals(setting().getString("CITY", null))
        && setting().getBoolean("WEATHER_SUCCESS", false), 10000));
  }
}
