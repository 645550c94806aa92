/*
 * Robolectric tests of the home-screen widgets, each starting from a registered user and a widget
 * placed through placeWidget, usually with a plant put on it through plantOnWidget. Checks read
 * the remote views that Robolectric's shadow widget manager holds for the widget id, comparing
 * their images with what DataManager reports for the same plant. Settings change through the
 * "SETTING" shared preferences, and an ACTION_APPWIDGET_UPDATE broadcast must follow before the
 * views show them. Taps go through tap, which returns the activity intent the click sent, and the
 * status icon is read straight from the static getAlarmImage of both widget sizes.
 */
package spring.sweetgarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameActivity;

/** The home-screen widgets: what a widget shows, where a tap leads, and what deleting it frees. */
public class WidgetTest extends AppTestBase {

  /**
   * Returns the view the shadow manager kept from the last update sent to this widget, so it shows
   * a preference change only after a fresh update broadcast.
   */
  private static View widget(int id) {
    return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
  }

  /** Taps the widget and returns the activity intent it sends. */
  private Intent tap(int id) {
    // Clearing the queue first makes getNextStartedActivity return the intent from this click, not
    // one left over from the setup.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    widget(id).findViewById(R.id.widget_animation_Layout).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void aWidgetWithAPlantShowsItsLayersAndItsTapOpensTheMainMenu() {
    registerUser("gardener");
    int id = placeWidget(WidgetGame_2x2.class);
    plantOnWidget(id);

    DataManager dm = DataManager.O();
    // Index 1 of this array is compared with the stem view and index 4 with the face view.
    int[] plant = dm.getPlantImage(id, false, 0, true, false);
    assertEquals(dm.getUserBackground()[0], widgetImage(id, R.id.widget_view_background_1));
    assertEquals(dm.getPotImage(id, false)[0], widgetImage(id, R.id.widget_view_pot_real));
    assertEquals(plant[1], widgetImage(id, R.id.widget_view_plant_stem));
    assertEquals(plant[4], widgetImage(id, R.id.widget_view_plant_face));
    // battery on (the default): the digits; alarm on, weather off: the status icon (the first plant has bugs)
    assertEquals(View.VISIBLE, widget(id).findViewById(R.id.widget_view_battery_left).getVisibility());
    assertEquals(R.drawable.widget_icon_bug, widgetImage(id, R.id.widget_view_weather));

    Intent opened = tap(id);
    assertEquals(StartGameActivity.class.getName(), opened.getComponent().getClassName());
    // A widget holding a plant sends START_FROM_WIDGET 2 together with its own id, so
    // StartGameActivity opens on that plant.
    assertEquals(2, opened.getIntExtra("START_FROM_WIDGET", 0));
    assertEquals(id, opened.getIntExtra("WIDGET_ID", 0));
  }

  @Test
  public void theCornerShowsTheWeatherOrTheFirstNeedAndHidesWhatIsOff() {
    registerUser("gardener");
    int id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    // commit writes synchronously, so the update broadcast that follows redraws from these values;
    // with BAT_ON false the battery digits on the right are GONE.
    host.context.getSharedPreferences("SETTING", 0).edit().putBoolean("WEA_ON", true).putBoolean("BAT_ON", false)
        .putInt("WEATHER", R.drawable.weather_icon_rain).commit();
    host.broadcast(WidgetGame_1x1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    assertEquals(R.drawable.weather_icon_rain, widgetImage(id, R.id.widget_view_weather));
    assertEquals(View.GONE, widget(id).findViewById(R.id.widget_view_battery_right).getVisibility());

    // With weather and alarm both off, the corner view has nothing to show and is hidden.
    host.context.getSharedPreferences("SETTING", 0).edit().putBoolean("WEA_ON", false).putBoolean("ALARM_ON", false)
        .commit();
    host.broadcast(WidgetGame_1x1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    assertEquals(View.GONE, widget(id).findViewById(R.id.widget_view_weather).getVisibility());
  }

  /** Both widget sizes pick the status icon from the plant's first need, in the same order. */
  @Test
  public void theStatusIconIsTheFirstNeedInOrder() {
    registerUser("gardener");
    int id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    DataManager dm = DataManager.O();
    // the first plant: water 3000, 3 bugs, 3 weeds, clean 2000, and hope 10000
    dm.savePlantWater(id, 1999, false);
    assertStatusIcon(id, R.drawable.widget_icon_water);
    dm.savePlantWater(id, 2000, false);
    assertStatusIcon(id, R.drawable.widget_icon_bug);
    dm.savePlantInsects(id, 0, false);
    assertStatusIcon(id, R.drawable.widget_icon_weed);
    dm.savePlantWeeds(id, 0, false);
    assertStatusIcon(id, R.drawable.widget_icon_dust);
    // Clean 2000 showed the dust icon; at 7000 it no longer does, and with every other need
    // cleared the sun appears.
    dm.savePlantClean(id, 7000, false);
    assertStatusIcon(id, R.drawable.widget_icon_sun);
    // Hope 10000 gave the sun; one point less gives the frame icon instead.
    dm.saveUserHope(9999);
    assertStatusIcon(id, R.drawable.weather_widget_frame);
  }

  private static void assertStatusIcon(int id, int icon) {
    // Called straight after each save with no update broadcast in between, so both sizes must
    // agree on the stored state alone.
    assertEquals(icon, WidgetGame_1x1.getAlarmImage(id));
    assertEquals(icon, WidgetGame_2x2.getAlarmImage(id));
  }

  @Test
  public void anEmptyWidgetOpensTheConfigureScreenAndADeletedWidgetFreesItsPlant() {
    registerUser("gardener");
    // A widget with no plant sends its tap to ConfigureActivity, carrying the widget id.
    int empty = placeWidget(WidgetGame_1x1.class);
    Intent opened = tap(empty);
    assertEquals(ConfigureActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(empty, opened.getIntExtra("WIDGET_ID", 0));

    int id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    assertTrue(DataManager.O().isAnyPlantInWidget(host.context));
    // Drains every queued service stop so the final assertNull sees only stops caused by the
    // delete broadcast.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {}
    host.broadcast(WidgetGame_1x1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    assertFalse(DataManager.O().isAnyPlantInWidget(host.context));
    // Deleting the widget frees its plant without removing it: the total stays 1.
    assertEquals(1, DataManager.O().getTotalPlant());
    // the other widget still needs the garden service
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
  }
}
