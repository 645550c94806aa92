package spring.sweetgarden.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;
import ts.game.global.Global;

/**
 * The garden (GameMainActivity, GameMainView and its units), opened as the main menu's garden
 * button opens it, for a new gardener's first plant. Taps are at the places of the 800x480 base.
 */
public class GameMainActivityTest extends AppTestBase {
  /** Places on the garden's 800x480 base (the configure screen's test opens the garden's shop too). */
  public static final int[] WATER = {545, 446}, SPRAY = {616, 446}, CUT = {687, 446}, CLEAN = {758, 446},
      CHART = {121, 446}, SHOP = {191, 446}, SET = {50, 446}, NET = {261, 446}, NAME = {395, 445},
      HOPE = {757, 182}, MOON = {757, 272}, EVENT = {81, 343}, INFO = {35, 22},
      GAUGE = {745, 165}, BUY_1 = {750, 235}, BUY_3 = {750, 373},
      DIALOG_OK = {283, 326}, DIALOG_BACK = {519, 326}, ONLY_OK = {400, 326},
      TAB_COINS = {58, 156}, TAB_POTS = {58, 215}, TAB_FERT = {58, 262}, TAB_MUSIC = {58, 310},
      ITEM_1 = {180, 125}, ITEM_2 = {275, 125}, BUY_GOLD = {635, 295}, BUY_SILVER = {635, 345},
      BG_UP = {425, 185}, BG_USE = {413, 355}, SET_SOUND = {367, 312}, NET_SAVE = {367, 313},
      NET_GIFT = {435, 313};

  GameMainView view;
  Global g;

  /**
   * Registration and the first plant on widget 7, the main menu as the widget (2) or the app (1)
   * starts it, then the garden as the menu's button starts it. With {@code guided} false the
   * gardener has seen the guides.
   */
  void garden(int startFrom, boolean guided) {
    registerUser("gardener");
    plantOnWidget(7);
    g = Global.O();
    if (!guided) guidesSeen();
    host.start(intent(StartGameActivity.class).putExtra("WIDGET_ID", 7).putExtra("START_FROM_WIDGET", startFrom));
    host.start(intent(GameMainActivity.class));
    view = ((GameMainActivity) host.current()).gameView;
  }

  /** Taps until the garden reacts (its buttons slide in first). */
  void tapUntil(int[] at, BooleanSupplier done) {
    assertTrue(host.waitFor(() -> {
      if (!done.getAsBoolean()) host.tap(at[0], at[1]);
      return done.getAsBoolean();
    }, 8000));
  }

  void mode(int[] button, int mode) {
    tapUntil(button, () -> g.GAMEMODE == mode);
  }

  /**
   * Opens the tool's buy bubble and the item's dialog and answers it with OK. Returns the tool's
   * quantity just before the OK (taps that land before the buttons slide in use the tool).
   */
  int buy(int[] item, java.util.function.IntSupplier quantity) {
    tapUntil(GAUGE, () -> ReflectionHelpers.getField(view, "bOnBuyButton"));
    tapUntil(item, () -> gardenDialogs() > 0);
    int before = quantity.getAsInt();
    host.tap(DIALOG_OK[0], DIALOG_OK[1]);
    return before;
  }

  /** How many of the garden's own dialogs (drawn by the view) show. */
  int gardenDialogs() {
    return ((java.util.List<?>) ReflectionHelpers.getField(view, "arTSDialog")).size();
  }

  /** Waits for one of the garden's own dialogs and closes it with its only button. */
  void closeGardenDialog() {
    assertTrue(host.waitFor(() -> gardenDialogs() > 0, 5000));
    tapUntil(ONLY_OK, () -> gardenDialogs() == 0);
  }

  /** Picks the shop tab and item and confirms the buy button's dialog. */
  void shopBuy(int[] tab, int[] item, int[] button) {
    for (int[] p : new int[][] {tab, item, button, DIALOG_OK}) {
      host.tap(p[0], p[1]);
      host.waitMs(300);
    }
  }

  /** The drawable of the garden's image view with this id; 0 names the background. */
  int gardenImage(int id) {
    GameMainActivity garden = (GameMainActivity) host.current();
    android.view.View v = id == 0 ? garden.mainFrameLayout.getChildAt(0) : garden.findViewById(id);
    return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId();
  }

  /** Presses a button of the dialog on top. */
  void press(int which) {
    ((androidx.appcompat.app.AlertDialog) Host.topDialog()).getButton(which).performClick();
    host.follow();
  }

  static String goldOnServer() {
    ts.util.network.TSGetLoadUser load = new ts.util.network.TSGetLoadUser();
    return load.loadServer_Sweetgarden(1) ? load.getUser()[2] : null;
  }

  static int[] at(TSObjectInterface o) {
    float[] c = o.getInformation();
    return onScreen(c[0], c[1]);
  }

  /** The point, moved onto the screen where a finger can touch (a thing at the edge reaches in). */
  static int[] onScreen(float x, float y) {
    return new int[] {(int) Math.max(1, Math.min(Host.WIDTH - 1, x)), (int) Math.max(1, Math.min(Host.HEIGHT - 1, y))};
  }

  @Test
  public void theGardenOpensWithThePlantAndStrokingPleasesItWhilePokingUpsetsIt() {
    garden(1, true);
    GameMainActivity garden = (GameMainActivity) host.current();
    assertNotNull(garden.findViewById(R.id.widget_view_plant_head));
    // a new gardener is welcomed and guided to the cleaning first
    assertTrue(Host.dialogTexts().contains(garden.getString(R.string.dialog_guide_first_start)));
    Host.topDialog().dismiss();

    g.addPlantMusic(10000);
    int happy = g.getPlantHappy();
    host.drag(320, 300, 480, 365);
    assertTrue(g.getPlantHappy() > happy);
    assertTrue(g.getPlantMusic() < 10000);

    happy = g.getPlantHappy();
    host.tap(400, 330);
    assertEquals(happy - 333, g.getPlantHappy());

    // the arrow guides to the cleaning: the other tools wait
    host.waitMs(1000);
    host.tap(WATER[0], WATER[1]);
    assertEquals(9990010, g.GAMEMODE);
    mode(CLEAN, 9990050);
  }

  @Test
  public void wateringPoursFromTheCanAndWaterIsBoughtWithSilverOrGoldWhenThereIsEnough() {
    garden(1, false);
    mode(WATER, 9990020);
    int water = g.getPlantWater(), can = g.getUserWaterQuantity();
    host.drag(400, 150, 401, 151);
    assertTrue(host.waitFor(() -> g.getPlantWater() > water, 3000));
    assertTrue(g.getUserWaterQuantity() < can);
    assertTrue(g.iWaterComboGauge > 0);
    // long drags reuse the ring of 50 drops while some still splash: the garden keeps running
    for (int i = 0; i < 4; i++) host.drag(390, 200, 410, 202);
    assertTrue(((Thread) ReflectionHelpers.getField(view, "mThread")).isAlive());

    int silver = g.getUserSilver(true);
    int left = buy(BUY_1, g::getUserWaterQuantity);
    assertEquals(silver - 200, g.getUserSilver(true));
    assertEquals(left + 10000, g.getUserWaterQuantity());

    g.subUserGold(g.getUserGold(true) - 9);
    left = buy(BUY_3, g::getUserWaterQuantity);
    assertEquals(9, g.getUserGold(true));
    assertEquals(left, g.getUserWaterQuantity());
    // the refusal says so
    closeGardenDialog();
  }

  @Test
  public void sprayKillsTheInsectsWhichDropCoinsAndTappingACoinCollectsIt() {
    garden(1, false);
    mode(SPRAY, 9990030);
    int insects = g.getPlantInsects(), spray = g.getUserSprayQuantity();
    assertEquals(insects, view.getInsectArray().size());
    // sprays a bug well inside the screen (bugs wander past its edges), so that its coin drops where a finger reaches
    assertTrue(host.waitFor(() -> {
      view.getInsectArray().stream().map(GameMainActivityTest::at).filter(q -> q[0] > 100 && q[0] < Host.WIDTH - 100)
          .findFirst().ifPresent(p -> host.drag(p[0], p[1], p[0] + 1, p[1] + 1));
      return g.getPlantInsects() < insects;
    }, 30000));
    assertEquals(view.getInsectArray().size(), g.getPlantInsects());
    assertTrue(g.getUserSprayQuantity() < spray);
    assertFalse(view.getCoinArray().isEmpty());
    int silverBefore = g.getUserSilver(true);
    int left = buy(BUY_1, g::getUserSprayQuantity);
    assertEquals(left + 10000, g.getUserSprayQuantity());
    assertEquals(silverBefore - 200, g.getUserSilver(true));

    int silver = g.getUserSilver(true), gold = g.getUserGold(true);
    // a coin on the screen (another bug that the spray reached may have dropped one past the edge)
    TSObjectInterface coin = view.getCoinArray().stream()
        .filter(c -> c.getCBoundaryArr().get(0).getX() >= 0 && c.getCBoundaryArr().get(0).getX() <= Host.WIDTH).findFirst().get();
    int[] p = onScreen(coin.getCBoundaryArr().get(0).getX(), coin.getCBoundaryArr().get(0).getY());
    host.tap(p[0], p[1]);
    assertTrue(host.waitFor(() -> g.getUserSilver(true) + g.getUserGold(true) > silver + gold, 5000));
  }

  @Test
  public void scissorsCutWeedsWithASwipeAndTheRagCleansEachUsingItsQuantity() {
    garden(1, false);
    mode(CUT, 9990040);
    int weeds = g.getPlantWeeds(), scissors = g.getUserScissorsQuantity();
    for (int k = 0; k < 20 && g.getPlantWeeds() == weeds; k++) {
      int[] p = at(view.getWeedArray().get(0));
      host.drag(Math.max(1, p[0] - 100), p[1], p[0] + 150, p[1]);
    }
    assertTrue(g.getPlantWeeds() < weeds);
    assertEquals(view.getWeedArray().size(), g.getPlantWeeds());
    assertTrue(g.getUserScissorsQuantity() < scissors);
    int gold = g.getUserGold(true);
    int left = buy(BUY_3, g::getUserScissorsQuantity);
    assertEquals(gold - 10, g.getUserGold(true));
    assertEquals(left + 30000, g.getUserScissorsQuantity());
    host.key(KeyEvent.KEYCODE_BACK);

    mode(CLEAN, 9990050);
    int clean = g.getPlantClean(), rag = g.getUserRagQuantity();
    host.drag(300, 200, 500, 300);
    assertTrue(g.getPlantClean() > clean);
    assertTrue(g.getUserRagQuantity() < rag);
    int silver = g.getUserSilver(true);
    rag = buy(BUY_1, g::getUserRagQuantity);
    assertEquals(silver - 200, g.getUserSilver(true));
    assertEquals(rag + 10000, g.getUserRagQuantity());
  }

  @Test
  public void theShopSellsForGoldOrSilverAsShopManagerRulesAndCashStaysUnpaid() {
    garden(1, false);
    tapUntil(CHART, () -> g.GAMEMODE == 9990070);
    tapUntil(SHOP, () -> g.GAMEMODE == 9990100);
    host.waitMs(1000);
    int gold = g.getUserGold(true), silver = g.getUserSilver(true);
    shopBuy(TAB_FERT, ITEM_1, BUY_GOLD);
    assertEquals(gold - 30, g.getUserGold(true));
    assertEquals(2500, g.getPlantFertilizer());
    shopBuy(TAB_MUSIC, ITEM_1, BUY_SILVER);
    assertEquals(silver - 500, g.getUserSilver(true));
    assertEquals(10000, g.getPlantMusic());
    shopBuy(TAB_POTS, ITEM_2, BUY_GOLD);
    assertEquals(gold - 50, g.getUserGold(true));
    assertEquals(R.drawable.pot_wood_brown_r, gardenImage(R.id.widget_view_pot_real));

    g.subUserGold(g.getUserGold(true) - 20);
    shopBuy(TAB_FERT, ITEM_1, BUY_GOLD);
    assertEquals(20, g.getUserGold(true));
    assertEquals(2500, g.getPlantFertilizer());
    closeGardenDialog();

    shopBuy(TAB_COINS, ITEM_1, BUY_GOLD);
    assertTrue(host.waitFor(() -> Host.dialogTexts().contains(host.context.getString(R.string.shop_title_buy_fail)), 3000));
    assertEquals(20, g.getUserGold(true));
    assertFalse(InAppPurchasing.getInAppPurchasing());
  }

  @Test
  public void aFullBackgroundIsUpgradedForMedalsAndTheGardenShowsItsNextLevel() {
    garden(1, false);
    spring.sweetgarden.db.DataManager.O().addUserBG_Level(0, 1);
    spring.sweetgarden.db.DataManager.O().saveUserBG_EXP(0, 10000);
    g.setUserData(spring.sweetgarden.db.DataManager.O().loadUserData());
    g.addUserMedal(1);
    tapUntil(SHOP, () -> g.GAMEMODE == 9990100);
    assertTrue(host.waitFor(() -> g.getShopPanelComplete(), 5000));
    host.waitMs(1000);
    // level 2 costs 2 medals
    for (int[] p : new int[][] {BG_UP, DIALOG_OK}) host.tap(p[0], p[1]);
    assertEquals(2, g.getUserBGLevel(0));
    assertEquals(1, g.getUserMedal(true));
    closeGardenDialog();
    g.addUserMedal(1);
    host.waitMs(1500);
    for (int[] p : new int[][] {BG_UP, DIALOG_OK}) host.tap(p[0], p[1]);
    assertEquals(3, g.getUserBGLevel(0));
    assertEquals(0, g.getUserMedal(true));

    // the upgrade's animation holds the touch
    assertTrue(host.waitFor(() -> !g.getTouchLock(), 5000));
    host.tap(BG_USE[0], BG_USE[1]);
    assertEquals(9990010, g.GAMEMODE);
    assertTrue(host.waitFor(() -> R.drawable.bg_field_3 == gardenImage(0), 3000));
  }

  @Test
  public void openedFromTheWidgetFullHopeAndMoonPayByTheAdOrTheSmallRewardAndTheWidgetEventPaysOnce() {
    garden(2, false);
    tapUntil(HOPE, () -> Host.topDialog() != null);
    press(BUTTON_POSITIVE);
    assertTrue(host.waitFor(() -> g.getUserHope(true) == 0, 3000));
    // the ad's x5 reward: 2 gold coins five times
    assertEquals(10, view.getCoinArray().size());
    assertTrue(GameMainActivity.FLAG_PLAYING_GAME_ONPAUSE_FINISH);

    // a full moon pays the small reward (taps until its button has slid in); one not yet full does not answer
    g.setUserMoon(10000);
    tapUntil(MOON, () -> Host.topDialog() != null);
    press(BUTTON_NEGATIVE);
    assertEquals(0, g.getUserMoon(true));
    assertTrue(view.getCoinArray().size() > 10);
    g.setUserMoon(9999);
    host.tap(MOON[0], MOON[1]);
    assertEquals(null, Host.topDialog());

    int gold = g.getUserGold(true), silver = g.getUserSilver(true);
    host.tap(EVENT[0], EVENT[1]);
    press(BUTTON_POSITIVE);
    assertEquals(gold + 201, g.getUserGold(true));
    assertEquals(silver + 2002, g.getUserSilver(true));
    host.tap(EVENT[0], EVENT[1]);
    assertEquals(null, Host.topDialog());
  }

  @Test
  public void thePlantIsRenamedAndTheSettingsNetworkAndInfoPanelsWork() throws Exception {
    garden(1, false);
    tapUntil(NAME, () -> Host.topDialog() != null);
    host.type("plant_name_edit", "Rosie");
    press(BUTTON_POSITIVE);
    assertEquals("Rosie", spring.sweetgarden.db.DataManager.O().loadPlantName(7, false));
    assertEquals(9990010, g.GAMEMODE);

    mode(SET, 9990090);
    host.waitMs(800);
    host.tap(SET_SOUND[0], SET_SOUND[1]);
    assertFalse(host.context.getSharedPreferences("SETTING", 0).getBoolean("SND_ON", true));
    host.tap(700, 150);
    assertEquals(9990010, g.GAMEMODE);

    g.addUserGold(7);
    mode(NET, 9990095);
    host.waitMs(800);
    for (int[] p : new int[][] {NET_SAVE, DIALOG_OK}) host.tap(p[0], p[1]);
    assertTrue(host.waitFor(() -> Integer.toString(g.getUserGold(true)).equals(goldOnServer()), 5000));
    int gold = g.getUserGold(true);
    stubs.server.GameServerStandIn.giveGift(g.getUID_Enc(), 0, 50, 0);
    closeGardenDialog();
    mode(NET, 9990095);
    host.waitMs(800);
    for (int[] p : new int[][] {NET_GIFT, DIALOG_OK}) host.tap(p[0], p[1]);
    assertTrue(host.waitFor(() -> g.getUserGold(true) == gold + 50, 5000));
    closeGardenDialog();
    host.tap(INFO[0], INFO[1]);
    assertTrue(g.getManualOn());
    // a tap anywhere closes it
    host.tap(400, 150);
    assertFalse(g.getManualOn());
  }

  @Test
  public void menuSavesACaptureAndBackAsksFirstWhileBugsOrWeedsAreLeft() {
    garden(1, false);
    host.waitMs(1000);
    host.key(KeyEvent.KEYCODE_MENU);
    press(BUTTON_POSITIVE);
    String saved = host.context.getString(R.string.message_captured);
    assertTrue(host.waitFor(() -> host.newToasts().stream().anyMatch(t -> t.startsWith(saved)), 8000));
    java.io.File[] png = host.context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
    assertEquals(1, png.length);
    assertTrue(png[0].length() > 0);

    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(DIALOG_BACK[0], DIALOG_BACK[1]);
    assertTrue(host.current() instanceof GameMainActivity);
    int insects = view.getInsectArray().size();
    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(DIALOG_OK[0], DIALOG_OK[1]);
    assertTrue(host.current() instanceof StartGameActivity);
    // the bugs wait for the next visit
    assertEquals(insects, g.getInsectArray().size());
  }

  @Test
  public void aCaredForGrownPlantAsksOnceForARatingAndBackThenLeavesAtOnce() {
    garden(1, false);
    g.addPlantWater(10000);
    g.addPlantClean(10000, true);
    g.subPlantInsects(10);
    g.subPlantWeed(10, true);
    g.addPlantGrowth(20);
    mode(WATER, 9990020);
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.request_rating_message)));
    press(BUTTON_POSITIVE);
    press(BUTTON_POSITIVE);
    SharedPreferences manual = host.context.getSharedPreferences("MANUAL", 0);
    assertEquals(1, manual.getInt("REQUEST_RATING", 0));
    assertEquals(4, manual.getInt("REQUEST_RATING_COUNT", 0));

    assertTrue(host.current() instanceof GameMainActivity);
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(host.current() instanceof StartGameActivity);
  }
}
