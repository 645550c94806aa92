/*
 * Tests ShopManager's purchase paths against a user held in Global, where a return of 0 means paid
 * and any other value is the id of a refusal. user must run first: it registers the account and
 * calls setTotalPlant. buySeed gets a ConfigureActivity whose setPlantWidget only counts calls in
 * planted, so a paid seed shows as one increment and a refused one as none. buyItem gets a coin
 * selector and an item id, with the price set beforehand through setShopCost_Gold or
 * setShopCost_Silver.
 */
package spring.sweetgarden.configure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import stubs.server.GameServerStandIn;
import ts.game.global.Global;
import ts.game.global.ShopManager;

/** ShopManager's prices and refusals: seeds (buySeed) and shop items (buyItem). */
public class ShopManagerTest extends AppTestBase {
  /**
   * Coin selectors passed as buyItem's first argument.
   */
  private static final int GOLD = 3304020, SILVER = 3304030;
  /**
   * The field outlives each loop pass, so the seed test resets it to 0 after every package.
   */
  private int planted;

  /** The configure screen's part in a seed purchase: it plants once the seed is paid. */
  private final ConfigureActivity screen = new ConfigureActivity() {
    @Override
    public void setPlantWidget() {
      planted++;
    }
  };

  private Global user() {
    registerUser("gardener");
    Global.O().setTotalPlant();
    return Global.O();
  }

  @Test
  public void eachSeedPackageCostsItsPriceInItsCoinAndLessIsRefused() {
    Global g = user();
    // cost id, paid in gold?, price, in the order of packages 1 to 5
    int[][] packages = {{12551317, 1, 100}, {95520, 1, 200}, {505500, 0, 9000}, {1038040, 1, 300}, {11011110, 0, 15000}};
    for (int[] p : packages) {
      boolean gold = p[1] == 1;
      int have = gold ? g.getUserGold(true) : g.getUserSilver(true);
      // Tops the balance up to one below the price: a 100-gold package with 40 held adds 59,
      // leaving 99, so buySeed refuses with 5939070 for gold or 5939080 for silver; one more coin
      // then pays it exactly and leaves 0.
      int give = p[2] - 1 - have;
      if (gold) g.addUserGold(give); else g.addUserSilver(give);
      assertEquals(gold ? 5939070 : 5939080, ShopManager.O().buySeed(screen, p[0]));
      assertEquals(0, planted);
      if (gold) g.addUserGold(1); else g.addUserSilver(1);
      assertEquals(0, ShopManager.O().buySeed(screen, p[0]));
      assertEquals(1, planted);
      assertEquals(0, gold ? g.getUserGold(true) : g.getUserSilver(true));
      planted = 0;
    }
  }

  @Test
  public void aSeedIsRefusedWithAFullBoxOrWhenTheServerDoesNotTakeThePayment() {
    Global g = user();
    int gold = g.getUserGold(true), boxes = g.getUserDepositBox(true);
    // With no deposit boxes the seed is refused with 5939040; setTotalPlant is called again after
    // each box change, before buySeed.
    spring.sweetgarden.db.DataManager.O().saveUserDepositBox(0);
    g.setTotalPlant();
    assertEquals(5939040, ShopManager.O().buySeed(screen, 12551317));

    spring.sweetgarden.db.DataManager.O().saveUserDepositBox(boxes);
    g.setTotalPlant();
    GameServerStandIn.reset(); // the server knows this account no more
    assertEquals(5939320, ShopManager.O().buySeed(screen, 12551317));
    assertEquals(gold, g.getUserGold(true));
    assertEquals(0, planted);
  }

  @Test
  public void boxesArePaidInTheChosenCoinUpToTwoHundredAndNotWithoutEnough() {
    Global g = user();
    int boxes = g.getUserDepositBox(true), gold = g.getUserGold(true), silver = g.getUserSilver(true);
    g.setShopCost_Gold(30);
    g.setShopCost_Silver(1500);
    assertEquals(0, ShopManager.O().buyItem(GOLD, 3320010));
    assertEquals(0, ShopManager.O().buyItem(SILVER, 3320020));
    assertEquals(boxes + 6, g.getUserDepositBox(true));
    assertEquals(gold - 30, g.getUserGold(true));
    assertEquals(silver - 1500, g.getUserSilver(true));

    // The price equals the starting gold, but 30 is already spent, so the purchase is refused and
    // the box count stays at boxes + 6.
    g.setShopCost_Gold(gold);
    assertEquals(5939070, ShopManager.O().buyItem(GOLD, 3320010));
    g.setShopCost_Silver(silver);
    assertEquals(5939080, ShopManager.O().buyItem(SILVER, 3320010));
    assertEquals(boxes + 6, g.getUserDepositBox(true));

    g.setShopCost_Gold(1);
    // Brings the count to exactly 195, so 3320030 would pass 200 and is refused, while 3320020
    // reaches 200 exactly for 1 gold, making 31 spent in all.
    g.addUserDepositBox(195 - g.getUserDepositBox(true));
    assertEquals(5939150, ShopManager.O().buyItem(GOLD, 3320030)); // 195 + 10
    assertEquals(0, ShopManager.O().buyItem(GOLD, 3320020)); // 195 + 5
    assertEquals(200, g.getUserDepositBox(true));
    assertEquals(gold - 31, g.getUserGold(true));
  }

  @Test
  public void aCoinPackIsBoughtWithSilverOnly() {
    Global g = user();
    int gold = g.getUserGold(true), silver = g.getUserSilver(true);
    g.setShopCost_Silver(silver);
    // Paid with gold, 133130 returns 0 yet changes nothing; paid with silver priced at the whole
    // balance, it adds 100 gold and empties silver.
    assertEquals(0, ShopManager.O().buyItem(GOLD, 133130));
    assertEquals(gold, g.getUserGold(true));
    assertEquals(0, ShopManager.O().buyItem(SILVER, 133130));
    assertEquals(gold + 100, g.getUserGold(true));
    assertEquals(0, g.getUserSilver(true));
    // Silver is 0 now, so the next silver purchase is refused with 5939080.
    assertEquals(5939080, ShopManager.O().buyItem(SILVER, 331600));
    assertEquals(gold + 100, g.getUserGold(true));
  }
}
