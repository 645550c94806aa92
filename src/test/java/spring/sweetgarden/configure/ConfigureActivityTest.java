package spring.sweetgarden.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.GameMainActivity;
import spring.sweetgarden.game.GameMainActivityTest;
import spring.sweetgarden.game.StartGameActivity;
import spring.sweetgarden.game.unit.TSObjectInterface;
import ts.game.global.Global;

/**
 * The configure screen's jobs, tapped on the 800x480 base as a user does: seed packages, planting,
 * the deposit box, selling, the shop, the settings panel and BACK.
 */
public class ConfigureActivityTest extends AppTestBase {
  // buttons along the bottom, the surface dialog's buttons (two-button and one-button forms)
  private static final int[] PLANT = {330, 435}, BOX = {115, 435}, SHOP = {185, 435}, SETTING = {44, 435},
      SELL = {534, 435}, DIALOG_OK = {283, 330}, DIALOG_CANCEL = {515, 330}, DIALOG_ONLY_OK = {400, 330};

  /** The screen as StartActivity opens it on a first start, once the settings check is done. */
  private ConfigureActivity openFirstStart() {
    registerUser("gardener");
    return open(intent(ConfigureActivity.class).putExtra("WIDGET_ID", -100).putExtra("START_FROM", 300)
        .putExtra("START_FROM_WIDGET", 1));
  }

  private ConfigureActivity open(Intent intent) {
    host.start(intent);
    return settingsChecked();
  }

  /** Waits until the screen's progress dialog (the settings check) has come and gone. */
  private ConfigureActivity settingsChecked() {
    Activity screen = host.current();
    assertTrue("settings check done", host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(
        d -> d instanceof ProgressDialog && ((ContextWrapper) d.getContext()).getBaseContext() == screen
            && !d.isShowing()), 10000));
    // the buttons rise in (their touch areas wait below the screen until they stand)
    assertTrue(host.waitFor(() -> drawn("arTSObject").stream().noneMatch(o -> o.getID1() == 4444010 && o.getAction() != 0), 5000));
    return (ConfigureActivity) screen;
  }

  private void tap(int[] at) {
    host.tap(at[0], at[1]);
  }

  /** The id of the dialog the screen draws on its surface (its positive action), or 0. */
  private int surfaceDialog() {
    List<TSObjectInterface> dialogs = drawn("arTSDialog");
    return dialogs.isEmpty() ? 0 : dialogs.get(0).getID1();
  }

  /** The objects (arTSObject) or surface dialogs (arTSDialog) that the screen draws. */
  @SuppressWarnings("unchecked")
  private List<TSObjectInterface> drawn(String list) {
    try {
      Field f = ConfigureView.class.getDeclaredField(list);
      f.setAccessible(true);
      return (List<TSObjectInterface>) f.get(((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private void clickDialog(int button) {
    ((AlertDialog) Host.topDialog()).getButton(button).performClick();
    host.follow();
  }

  /** A registered user with plants, each placed on a new widget (a new plant leaves the others in the box). */
  private int[] userWithPlants(int plants) {
    registerUser("gardener");
    int[] widgets = new int[plants];
    for (int i = 0; i < plants; i++) plantOnWidget(widgets[i] = placeWidget(WidgetGame_1x1.class));
    return widgets;
  }

  /** The screen as the main menu opens it for the plant on the widget, its hint dialogs closed. */
  private ConfigureActivity openFromMainMenu() {
    ConfigureActivity screen = open(intent(ConfigureActivity.class)
        .putExtra("WIDGET_ID", DataManager.O().getCurrentPlantWidgetId(500)).putExtra("START_FROM", 400));
    closeHints();
    return screen;
  }

  /** OK on the hint dialogs that a user with plants gets (the box, one plant in the garden). */
  private void closeHints() {
    while (Host.topDialog() != null) clickDialog(AlertDialog.BUTTON_POSITIVE);
  }

  /** Opens the deposit box and selects the plant of window {@code n} (five in a row from x 308). */
  private void selectInBox(int n) {
    if (Global.O().CONFIGUREMODE != 3333030) {
      tap(BOX);
      assertTrue(host.waitFor(() -> Global.O().getBoxPanelX() > 0, 3000));
      // the windows' touch areas follow the panel at a touch up (setInit): the first tap places them
      host.tap(347, 110);
    }
    host.tap(347 + 82 * n, 110);
    host.waitMs(200); // the plant and sell buttons take touches once drawn for the selected plant
  }

  @Test
  public void aSwipeChoosesAPackageAndALockedOneOpensOnlyForItsMedals() {
    openFirstStart();
    assertEquals(6677010, Global.O().getSelectedSeedPackage());
    host.drag(700, 200, 300, 200);
    assertTrue(host.waitFor(() -> Global.O().getBoxIsCenter(), 3000));
    assertEquals(6677020, Global.O().getSelectedSeedPackage());
    assertTrue(Global.O().getSelectedSeedTypeLocked());

    tap(PLANT);
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.dialog_open_green_box)));
    clickDialog(AlertDialog.BUTTON_POSITIVE);
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.coin_need_medal)));
    clickDialog(AlertDialog.BUTTON_POSITIVE);
    assertEquals('0', DataManager.O().loadUserBoxOpen().charAt(1));

    Global.O().addUserMedal(25);
    tap(PLANT);
    clickDialog(AlertDialog.BUTTON_POSITIVE);
    assertEquals('1', DataManager.O().loadUserBoxOpen().charAt(1));
    assertEquals(5, Global.O().getUserMedal(true));
    assertTrue(host.waitFor(() -> !Global.O().getSelectedSeedTypeLocked(), 2000));
  }

  /** The app launched on a new install, at the configure screen once the start's dialogs are gone. */
  private void launchedToConfigure() {
    host.launch();
    assertTrue(host.waitFor(() -> host.current() instanceof ConfigureActivity, 15000));
    settingsChecked();
    // StartActivity's progress dialog closes once its work is done
    assertTrue(host.waitFor(() -> Host.dialogs().isEmpty(), 5000));
  }

  @Test
  public void aFirstSeedBoughtWithGoldIsPlantedAndTheMainMenuOpensOnIt() {
    launchedToConfigure();
    int gold = Global.O().getUserGold(true);
    tap(PLANT);
    assertEquals(5939160, surfaceDialog());
    tap(DIALOG_OK);
    assertTrue(host.waitFor(() -> host.current() instanceof StartGameActivity, 10000));
    assertEquals(1, DataManager.O().getTotalPlant());
    assertEquals(gold - 100, Global.O().getUserGold(true));
    assertEquals(-100, host.current().getIntent().getIntExtra("WIDGET_ID", 0));
    assertEquals(-100, DataManager.O().getCurrentPlantWidgetId(300));
  }

  /** The app's drawing threads that run now (the screens' SurfaceView threads). */
  private static java.util.Set<String> drawingThreads() {
    java.util.Set<String> names = new java.util.TreeSet<>();
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      if (t.isAlive() && t.getClass().getName().matches("spring\\.sweetgarden\\..*View\\$.*Thread")) {
        names.add(t.getClass().getSimpleName());
      }
    }
    return names;
  }

  @Test
  public void afterTheFirstSeedOnlyTheGardenDrawsItsShopUsesTheDesertAndTheMenuDrawsAgainOnBack() {
    launchedToConfigure();
    tap(PLANT);
    tap(DIALOG_OK);
    assertTrue(host.waitFor(() -> host.current() instanceof StartGameActivity, 10000));
    // the configure screen finished itself under the menu: gone, its drawing with it
    assertFalse(host.activities().stream().anyMatch(a -> a instanceof ConfigureActivity));
    assertEquals(java.util.Set.of("GamsStartThread"), drawingThreads());

    // a second background (the desert, level 1) and the garden's guides seen
    DataManager.O().saveBG_Level(1, 1);
    guidesSeen();
    host.start(intent(GameMainActivity.class));
    assertEquals(java.util.Set.of("GameMainViewThread"), drawingThreads());
    // the shop's background tab: swipe from the field to the desert and use it
    assertTrue(host.waitFor(() -> {
      if (Global.O().GAMEMODE != 9990100) host.tap(GameMainActivityTest.SHOP[0], GameMainActivityTest.SHOP[1]);
      return Global.O().GAMEMODE == 9990100 && Global.O().getShopPanelComplete();
    }, 8000));
    host.drag(600, 200, 350, 200);
    assertTrue(host.waitFor(() -> Global.O().getBoxIsCenter() && Global.O().getBoxNearestFrame() == 1, 3000));
    host.tap(GameMainActivityTest.BG_USE[0], GameMainActivityTest.BG_USE[1]);
    assertEquals("1", DataManager.O().loadUserBGSelected());
    GameMainActivity garden = (GameMainActivity) host.current();
    assertEquals(R.drawable.bg_desert_1, shadowOf(((android.widget.ImageView) garden.mainFrameLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());

    // BACK asks first while bugs and weeds are left
    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(GameMainActivityTest.DIALOG_OK[0], GameMainActivityTest.DIALOG_OK[1]);
    assertTrue(host.current() instanceof StartGameActivity);
    assertTrue(host.waitFor(() -> drawingThreads().equals(java.util.Set.of("GamsStartThread")), 3000));
  }

  @Test
  public void aSeedPlantedFromANewWidgetShowsThereAndAFullBoxRefusesTheNext() {
    registerUser("gardener");
    int widget = placeWidget(WidgetGame_1x1.class);
    Activity screen = open(intent(ConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget));
    int gold = Global.O().getUserGold(true);
    tap(PLANT);
    tap(DIALOG_OK);
    assertTrue(host.waitFor(screen::isFinishing, 10000));
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals(widget, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    assertEquals(Integer.toString(widget), DataManager.O().loadPlantWidgetID(1, true));
    assertEquals(gold - 100, Global.O().getUserGold(true));
    assertNotNull(shadowOf(AppWidgetManager.getInstance(host.context)).getViewFor(widget)
        .findViewById(R.id.widget_view_pot_real));

    plantOnWidget(placeWidget(WidgetGame_1x1.class));
    plantOnWidget(placeWidget(WidgetGame_1x1.class));
    open(intent(ConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, placeWidget(WidgetGame_1x1.class)));
    closeHints();
    gold = Global.O().getUserGold(true);
    tap(PLANT);
    tap(DIALOG_OK);
    assertTrue(host.waitFor(() -> surfaceDialog() == 5555105, 5000));
    assertEquals(3, DataManager.O().getTotalPlant());
    assertEquals(gold, Global.O().getUserGold(true));
    tap(DIALOG_ONLY_OK);
    assertEquals(3333020, Global.O().CONFIGUREMODE);
    assertEquals(3303020, Global.O().getShopTabID());
  }

  @Test
  public void aStoredPlantIsSelectedInTheBoxAndMovedOntoTheWidgetTapped() {
    int[] widgets = userWithPlants(2);
    // the first widget shows no plant now; tapping it opens this screen, as its pending intent does
    Activity screen = open(intent(ConfigureActivity.class).putExtra("START_FROM_WIDGET", 2).putExtra("WIDGET_ID", widgets[0]));
    closeHints();
    selectInBox(1);
    assertEquals(2, Global.O().getConfigureBoxPlantID());
    selectInBox(0);
    assertEquals(1, Global.O().getConfigureBoxPlantID());
    tap(PLANT);
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals(Integer.toString(widgets[0]), DataManager.O().loadPlantWidgetID(1, true));
    assertEquals("-1", DataManager.O().loadPlantWidgetID(2, true));
  }

  @Test
  public void aPlantIsSoldOnlyOffThisWidgetAndWhileThreeRemain() {
    userWithPlants(3);
    openFromMainMenu();
    selectInBox(2);
    tap(SELL);
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.dialog_cannot_sell_plant_int_current_widget)));
    clickDialog(AlertDialog.BUTTON_POSITIVE);

    int gold = Global.O().getUserGold(true);
    selectInBox(0);
    tap(SELL);
    clickDialog(AlertDialog.BUTTON_POSITIVE);
    // the sale is saved, the server removes the plant, and the progress dialog closes
    assertTrue(host.waitFor(() -> DataManager.O().getTotalPlant() == 2 && Host.dialogs().isEmpty(), 5000));
    assertEquals(gold + 30, Global.O().getUserGold(true));
    assertFalse(Global.O().checkTotalPlant());

    selectInBox(1); // the windows keep their places: plant 2 stands second
    assertEquals(2, Global.O().getConfigureBoxPlantID());
    tap(SELL);
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.dialog_cannot_sell_need_over_than_three)));
  }

  @Test
  public void theShopSellsBoxesForGoldOrSilverOnlyWhenTheyAreThereAndACashItemStaysUnpaid() {
    userWithPlants(1);
    openFromMainMenu();
    tap(SHOP);
    assertTrue(host.waitFor(() -> Global.O().getShopX() < 0, 3000));
    host.tap(58, 148); // the boxes tab
    host.tap(180, 127); // 1 box: 30 gold or 1500 silver
    int gold = Global.O().getUserGold(true), silver = Global.O().getUserSilver(true);
    host.tap(636, 295); // with gold
    assertEquals(5939142, surfaceDialog());
    tap(DIALOG_OK);
    host.tap(636, 345); // with silver
    assertEquals(5939143, surfaceDialog());
    tap(DIALOG_OK);
    assertEquals(5, Global.O().getUserDepositBox(true));
    assertEquals(gold - 30, Global.O().getUserGold(true));
    assertEquals(silver - 1500, Global.O().getUserSilver(true));

    host.tap(465, 127); // 20 boxes: 470 gold, more than there is
    host.tap(636, 295);
    tap(DIALOG_OK);
    assertEquals(5939010, surfaceDialog()); // the app's "not enough gold seeds"
    tap(DIALOG_ONLY_OK);
    assertEquals(5, Global.O().getUserDepositBox(true));
    assertEquals(gold - 30, Global.O().getUserGold(true));

    host.tap(58, 87); // the coins tab
    host.tap(180, 127); // 100 gold seeds, a store item
    host.tap(636, 295); // its price
    assertTrue(host.waitFor(() -> Host.dialogTexts().contains("User canceled"), 3000));
    assertEquals(gold - 30, Global.O().getUserGold(true));
    assertFalse(spring.sweetgarden.game.InAppPurchasing.getInAppPurchasing());
  }

  @Test
  public void eachSettingsToggleIsSavedAndBackClosesThePanelThenTheScreen() {
    userWithPlants(1);
    ConfigureActivity screen = openFromMainMenu();
    tap(SETTING);
    assertTrue(host.waitFor(() -> drawn("arTSObject").stream().noneMatch(o -> o.getID1() == 1038970 && o.getAction() != 0), 3000));
    SharedPreferences setting = host.context.getSharedPreferences("SETTING", 0);
    String[] keys = {"BGM_ON", "SND_ON", "VIB_ON", "ALARM_ON", "ANI_ON", "DIA_ON", "BAT_ON"};
    int[][] at = {{304, 312}, {367, 312}, {427, 312}, {487, 312}, {367, 377}, {427, 377}, {304, 377}};
    for (int i = 0; i < keys.length; i++) {
      boolean before = setting.getBoolean(keys[i], !keys[i].equals("BAT_ON"));
      host.tap(at[i][0], at[i][1]);
      assertEquals(keys[i], !before, setting.getBoolean(keys[i], before));
    }
    // the battery asks for its look, kept by TSSetting
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.title_battry_type)));
    clickDialog(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(2, ts.game.global.TSSetting.O().getBatteryType());

    host.key(KeyEvent.KEYCODE_BACK);
    assertFalse(screen.isFinishing());
    host.key(KeyEvent.KEYCODE_BACK); // opened from the main menu: no question
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backAsksBeforeLeavingAFirstStart() {
    Activity screen = openFirstStart();
    host.key(KeyEvent.KEYCODE_BACK);
    assertEquals(5939130, surfaceDialog());
    tap(DIALOG_CANCEL);
    assertFalse(screen.isFinishing());
    host.key(KeyEvent.KEYCODE_BACK);
    tap(DIALOG_OK);
    assertTrue(screen.isFinishing());
  }
}
