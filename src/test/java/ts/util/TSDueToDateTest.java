/*
 * Tests the expiry check of TSDueToDate by setting SystemClock to chosen instants. One test calls
 * checkDate on either side of a day's first millisecond. The other test launches the app after
 * that day. It then sees that StartGameActivity was the last activity requested but is not the
 * current one.
 */
package ts.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.util.Calendar;
import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.game.StartGameActivity;

/**
 * The expiry check, on the device clock that the tests keep (AppTestBase), moved forward to the dates
 * each test needs.
 */
public class TSDueToDateTest extends AppTestBase {

  /**
   * Returns the first millisecond of the given day in the default time zone. clear() zeroes the
   * hour, minute, second and millisecond fields, and month is zero-based, as in Calendar's
   * constants.
   */
  private static long at(int year, int month, int day) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month, day);
    return c.getTimeInMillis();
  }

  @Test
  public void theDueDayIsTheLastDayThatPasses() {
    TSDueToDate check = new TSDueToDate();
    // One millisecond before midnight, checkDate returns false; at midnight it returns true, so
    // the start of that day is the exact switch point.
    SystemClock.setCurrentTimeMillis(at(2028, Calendar.JANUARY, 1) - 1);
    assertFalse(check.checkDate(host.context));
    SystemClock.setCurrentTimeMillis(at(2028, Calendar.JANUARY, 1));
    assertTrue(check.checkDate(host.context));
  }

  @Test
  public void pastTheDueDateTheMenuClosesAtOnce() {
    registerUser("gardener");
    plantOnWidget(placeWidget(WidgetGame_1x1.class));
    SystemClock.setCurrentTimeMillis(at(2028, Calendar.JANUARY, 2));
    host.launch();
    // The last intent started names the menu, yet the menu is not current, so it finished straight
    // after starting.
    assertEquals(StartGameActivity.class.getName(),
        host.started.get(host.started.size() - 1).getComponent().getClassName());
    assertFalse(host.current() instanceof StartGameActivity);
  }
}
