/*
 * Calls ShopManager, Global and TSO_WaterComboGauge directly, without the garden screen, for the
 * money rules behind the garden's jobs. gardener loads the plant on widget 7 into Global, which
 * the shop and the combo read and write. buy fills Global's shop selection before calling buyItem
 * and returns buyItem's code, 0 when the purchase goes through; the refusals come back as nonzero
 * codes.
 */
package spring.sweetgarden.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.water.TSO_WaterComboGauge;
import ts.game.global.Global;
import ts.game.global.ShopManager;

/** The rules the garden's jobs rest on: shop prices and refusals, pots, and the watering combo. */
public class GardenRulesTest extends AppTestBase {
  private Global g;

  /** A registered gardener whose first plant (on widget 7) Global holds, as the garden has it. */
  private void gardener() {
    registerUser("gardener");
    plantOnWidget(7);
    g = Global.O();
    // The shop and combo act on Global's plant, so the stored plant is loaded into it first.
    g.setPlantData(DataManager.O().loadPlant(7, false, 0));
  }

  /** Picks the item as the shop's item does, then buys it with that coin. */
  private int buy(int coin, int item, int gold, int silver) {
    // All three setters must run before buyItem, which charges the price set here: with 30 gold
    // set, the gold falls by 30.
    g.setShopItemID(item);
    g.setShopCost_Gold(gold);
    g.setShopCost_Silver(silver);
    return ShopManager.O().buyItem(coin, item);
  }

  @Test
  public void itemsCostTheirPriceAndAreRefusedWithoutEnoughWhichThenChangesNothing() {
    gardener();
    int gold = g.getUserGold(true), silver = g.getUserSilver(true), health = g.getPlantHealth();
    assertEquals(0, buy(3304020, 3330010, 30, 0));
    assertEquals(gold - 30, g.getUserGold(true));
    assertEquals(2500, g.getPlantFertilizer());
    // Supplement 5000 also lifts health by 5000 / 7 = 714 in integer division, capped at 10000.
    assertEquals(0, buy(3304030, 3330060, 10, 500));
    assertEquals(silver - 500, g.getUserSilver(true));
    assertEquals(5000, g.getPlantSupplement());
    assertEquals(Math.min(10000, health + 5000 / 7), g.getPlantHealth());

    // These prices are the starting gold and silver, 30 and 500 more than is left after the two
    // buys above, so both are refused with nonzero codes.
    assertEquals(5939070, buy(3304020, 3330040, gold, 0));
    assertEquals(5939080, buy(3304030, 3330080, 20, silver));
    // A refusal pays nothing and leaves the fertilizer where the first buy left it.
    assertEquals(gold - 30, g.getUserGold(true));
    assertEquals(silver - 500, g.getUserSilver(true));
    assertEquals(2500, g.getPlantFertilizer());
    // boxes stop at 200 before anything is paid
    g.addUserDepositBox(200 - 50 - g.getUserDepositBox(true) + 1);
    assertEquals(5939150, buy(3304030, 3320050, 0, 100));
    assertEquals(silver - 500, g.getUserSilver(true));
  }

  @Test
  public void aBoughtPotIsThePotTheGardenAndWidgetsDraw() {
    gardener();
    assertEquals(0, buy(3304020, 3350020, 60, 0));
    assertEquals(R.drawable.pot_mouse_r, DataManager.O().getPotImage(7, false)[0]);
    // A pot costing nothing still replaces the first one as plant 7's image.
    assertEquals(0, buy(3304030, 3350060, 0, 0));
    assertEquals(R.drawable.pot_milkpack_r1, DataManager.O().getPotImage(7, false)[0]);
    // Only the pot actually bought is marked bought.
    assertTrue(g.isItemBought(3350020));
    assertFalse(g.isItemBought(3350030));
  }

  @Test
  public void theComboGradesTheGaugeAndPaysEveryHundredthPotHit() {
    gardener();
    // The gauge needs the bitmap manager's context before it is built.
    ts.game.graphic.BitmapManagerOld.O().setContext(host.context);
    TSO_WaterComboGauge combo = new TSO_WaterComboGauge();
    g.iWaterComboGauge = 9000;
    // setGrade reads Global's gauge: 9000 yields a first element in [20, 30), 8500 one in [10,
    // 20).
    float[] coin = combo.setGrade();
    assertTrue(coin[0] >= 20 && coin[0] < 30);
    g.iWaterComboGauge = 8500;
    coin = combo.setGrade();
    assertTrue(coin[0] >= 10 && coin[0] < 20);
    // At 9950 the grade is 0 and both the combo and the gauge are reset to 0.
    g.iWaterComboGauge = 9950;
    g.setUserCombo(12);
    assertEquals(0f, combo.setGrade()[0], 0f);
    assertEquals(0, g.getUserCombo());
    assertEquals(0, g.iWaterComboGauge);

    // 99 hits leave no information; the 100th sets comboed with a first element of 80.
    g.setUserCombo(99);
    combo.checkComboReward();
    assertNull(combo.getInformation());
    g.setUserCombo(100);
    combo.checkComboReward();
    assertTrue(combo.getComboed());
    assertEquals(80f, combo.getInformation()[0], 0f);
  }
}
