/*
 * Tests the plant's turns by driving the receiver with faked time. Each test first calls plant()
 * to set up a user and a 1x1 widget plant, advances the main looper clock with pass(), and
 * broadcasts an action with send(). It then checks the stored values through the helpers, which
 * parse the strings the data manager keeps. The toasts collected by the host show whether the
 * plant spoke.
 */
package spring.sweetgarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import spring.sweetgarden.db.DataManager;

/** The plant's turns (LifeCycleReceiver): ACTION_DO_TURN and USER_PRESENT. */
public class LifeCycleReceiverTest extends AppTestBase {
  /**
   * The widget id that plant() gets from placing the widget. Every plant read and write in these
   * tests is keyed on it.
   */
  private int id;

  /** A registered user whose first plant is on a 1x1 widget, with no hope yet. */
  private void plant() {
    registerUser("gardener");
    id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    // Hope starts at zero so the hope assertions count only the turns taken in the test.
    DataManager.O().saveUserHope(0);
    // Drains the setup's toasts, so later newToasts() calls see only what the turns produced.
    host.newToasts();
  }

  private static void pass(int minutes) {
    // Runs the main looper while moving its clock forward; the receiver counts elapsed minutes
    // against this clock.
    ShadowLooper.idleMainLooper(minutes, TimeUnit.MINUTES);
  }

  private void send(String action) {
    host.broadcast(LifeCycleReceiver.class, new Intent(action));
  }

  private int water() {
    return Integer.parseInt(DataManager.O().loadPlantWater(id, false));
  }

  private int exp() {
    return Integer.parseInt(DataManager.O().loadUserEXP());
  }

  private SharedPreferences setting() {
    return host.context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
  }

  @Test
  public void aTurnAdvancesThePlantByTheElapsedMinutesOnceInTwoMinutesAndThePlantSpeaks() {
    plant();
    int exp = exp();
    pass(10);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    // ten turns: 55 water and at least 3 happiness each, 166 hope and moon each (x 1.004017), 1 EXP each
    assertEquals(3000 - 10 * 55, water());
    assertTrue(Integer.parseInt(DataManager.O().loadPlantHappy(id, false)) <= 5000 - 10 * 3);
    assertEquals("1666", DataManager.O().loadUserHope());
    assertEquals(exp + 10, exp());
    // the first plant still has its bugs: it asks for the spray
    assertTrue(host.newToasts().get(0).startsWith(host.context.getString(R.string.message_manual_spray)));

    // One more minute is less than two since the last turn, so no turn runs: water is unchanged
    // and no toast appears.
    pass(1);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertEquals(3000 - 10 * 55, water());
    assertTrue(host.newToasts().isEmpty());
  }

  @Test
  public void sleepModeTakesFiveMinutesATurnAndOneCallTakesAtMost240Turns() {
    plant();
    int exp = exp();
    setting().edit().putBoolean("SLEEP_MODE", true).commit();
    // In sleep mode, 10 minutes at 5 a turn give 2 turns: water 3000 - 110 and 2 EXP.
    pass(10);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertEquals(3000 - 2 * 55, water());
    assertEquals(exp + 2, exp());

    setting().edit().putBoolean("SLEEP_MODE", false).commit();
    // 360 minutes would be 360 turns, but the call is capped at 240, so EXP rises by 240 and water
    // bottoms out at 0.
    pass(6 * 60);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertEquals(exp + 2 + 240, exp());
    assertEquals(0, water());
    assertTrue(setting().getBoolean("GREETING", false));
  }

  @Test
  public void theTurnOfAWidgetUpdateOrWithPlantTalkOffIsSilentAndADeadPlantTakesNoTurns() {
    plant();
    pass(10);
    // A widget update also runs the catch-up turns, but shows no toast.
    host.broadcast(WidgetGame_1x1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    assertEquals(3000 - 10 * 55, water());
    assertTrue(host.newToasts().isEmpty());

    setting().edit().putBoolean("DIA_ON", false).commit();
    pass(10);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertEquals(3000 - 20 * 55, water());
    assertTrue(host.newToasts().isEmpty());

    // Negative growth marks the plant as dead, so the next ten minutes leave its water as it was.
    DataManager.O().savePlantGrowth(id, -500, false);
    pass(10);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertEquals(3000 - 20 * 55, water());
  }

  @Test
  public void aPlantThatDiesDuringACatchUpStaysDead() {
    plant();
    DataManager dm = DataManager.O();
    dm.savePlantGrowth(id, 100, false);
    dm.savePlantHealth(id, 10, false);
    dm.savePlantWater(id, 0, false);
    dm.savePlantSupplement(id, 0, false);
    dm.savePlantInsects(id, 5, false);
    dm.savePlantWeeds(id, 5, false);
    // 3 back, 11 lost a turn: dead in the second of three turns
    pass(3);
    send(LifeCycleReceiver.ACTION_DO_TURN);
    assertTrue(Integer.parseInt(dm.loadPlantGrowth(id, false)) < 0);
  }

  @Test
  public void userPresentRunsATurn() {
    plant();
    pass(10);
    send(Intent.ACTION_USER_PRESENT);
    assertEquals(3000 - 10 * 55, water());
  }
}
