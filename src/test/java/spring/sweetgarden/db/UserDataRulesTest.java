/*
 * Checks the rules the stored user rests on by working on the real UserData.db through DataManager
 * and Global. Values are written encoded and read back as plain strings, a row whose columns no
 * longer agree with its stored checksum fails to load, and Global's subtract methods refuse
 * amounts past the balance while its add methods cap. Each test starts from registerUser, and
 * userTable opens the same file directly so a test can read or alter a column without going
 * through DataManager.
 */
package spring.sweetgarden.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import ts.game.global.Global;

/** The rules the stored user rests on: the checksum on load, the encoding, Global's add/sub limits. */
public class UserDataRulesTest extends AppTestBase {

  /**
   * Opens the file DataManager writes, read-write, so a test can read a raw column or corrupt it;
   * callers close it with try-with-resources.
   */
  private SQLiteDatabase userTable() {
    return SQLiteDatabase.openDatabase(host.context.getDatabasePath("UserData.db").getPath(), null,
        SQLiteDatabase.OPEN_READWRITE);
  }

  @Test
  public void aStoredValueIsEncodedAndLoadsBack() {
    registerUser("gardener");
    DataManager.O().saveUserGold(1234);
    try (SQLiteDatabase db = userTable(); Cursor c = db.rawQuery("SELECT data4 FROM user WHERE _id = 1", null)) {
      c.moveToFirst();
      // The raw text must differ from the plain number, which shows the column is encoded rather
      // than stored as is.
      assertNotEquals("1234", c.getString(0));
    }
    // Loading decodes it back to the same string, and the name is unaffected by the gold save and
    // takes its own save.
    assertEquals("1234", DataManager.O().loadUserGold());
    assertEquals("gardener", DataManager.O().loadUserName());
    DataManager.O().saveUserName("rose");
    assertEquals("rose", DataManager.O().loadUserName());
  }

  @Test
  public void aChangedColumnFailsTheChecksumOnLoad() {
    registerUser("gardener");
    // Zeroing this slot first lets the asserts show that a good load leaves it at 0 while a failed
    // one sets it to 30000.
    Global.lLongForce[1] = 0;
    assertTrue(DataManager.O().loadUserData() != null);
    assertEquals(0, Global.lLongForce[1]);
    // gold (data4) takes the stored silver (data5): the row's total no longer matches data40
    try (SQLiteDatabase db = userTable()) {
      db.execSQL("UPDATE user SET data4 = data5 WHERE _id = 1");
    }
    // The altered row makes loadUserData return null.
    assertNull(DataManager.O().loadUserData());
    assertEquals(30000, Global.lLongForce[1]);
  }

  @Test
  public void spendingStopsAtWhatTheUserHasAndGaugesStopAtTheTop() {
    registerUser("gardener");
    Global g = Global.O();
    int gold = g.getUserGold(true);
    // One more than the balance is refused and leaves the gold as it was; exactly the balance is
    // taken and the stored value becomes "0".
    assertFalse(g.subUserGold(gold + 1));
    assertEquals(gold, g.getUserGold(true));
    assertTrue(g.subUserGold(gold));
    assertEquals("0", DataManager.O().loadUserGold());

    int water = g.getUserWaterQuantity();
    // Unlike gold, asking more water than there is returns false yet still drains the quantity to
    // 0.
    assertFalse(g.subUserWaterQuantity(water + 5));
    assertEquals(0, g.getUserWaterQuantity());

    // 9000 + 9000 = 18000, which the add caps at 10000.
    g.addUserHope(9000);
    g.addUserHope(9000);
    assertEquals(10000, g.getUserHope(true));

    // upgrading a finished background (6) leaves the next one at its level
    DataManager.O().saveBG_Level(0, 6);
    DataManager.O().saveBG_Level(1, 3);
    DataManager.O().addUserBG_Level(0, 1);
    assertEquals(3, DataManager.O().loadUserBG_Level_Original(1));
  }
}
