package spring.sweetgarden.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import spring.minigame.mole.MoleActivity;
import spring.minigame.snake.SnakeActivity;
import spring.sweet.garden.GardenService;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;
import spring.sweetgarden.StartActivity;
import spring.sweetgarden.StartManualActivity;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;
import spring.sweetgarden.main.unit.TSMain_Button_Snake_Start;
import stubs.server.GameServerStandIn;
import ts.game.global.Global;

/**
 * The main menu (StartGameActivity, StartGameView and its buttons), opened as the app opens it: from
 * the launcher after a plant is on a widget, from the widget and from the service's notification.
 * Taps are at the buttons' places on the 800x480 base.
 */
public class StartGameActivityTest extends AppTestBase {
  /**
   * One point per menu button on the 800x480 base, tapped through tap.
   */
  private static final int[] GARDEN = {400, 100}, MOLE = {100, 430}, SNAKE = {300, 430}, SLEEP = {56, 260},
      SAVE = {171, 260}, SHARE = {400, 260}, RATING = {514, 260}, MORE = {628, 260}, QNA = {742, 260},
      MANUAL = {42, 38}, SETTINGS = {112, 38}, CONFIGURE = {727, 38}, EVENT_WIDGET = {720, 131};

  /**
   * The widget gardener placed; tests compare the menu's intents with it and use widget + 1 as an
   * id without a plant.
   */
  private int widget;

  /** A registered user with this EXP and one plant on a 1x1 widget, as the first start and planting leave them. */
  private void gardener(int exp) {
    registerUser("gardener");
    // placeWidget returns the new widget's id, which plantOnWidget then plants on.
    widget = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(widget);
    // EXP shapes the menu: at 0 only the garden button answers, and past 10 the banner moves up,
    // which ready waits for.
    DataManager.O().saveUserEXP(exp);
  }

  /** Taps the plant's widget on the home screen (its click opens the menu) and waits for the menu. */
  private StartGameActivity tapWidget() {
    // Clicks the rendered widget's animation layout, whose click starts the menu; follow lets the
    // started activity come up.
    shadowOf(AppWidgetManager.getInstance(host.context)).getViewFor(widget)
        .findViewById(R.id.widget_animation_Layout).performClick();
    host.follow();
    return ready();
  }

  /**
   * The menu once its start-up is done: the progress (settings check, ad) has come and gone and, past
   * 10 EXP, the banner has moved up off the bottom edge, where the mini game buttons then sit below it
   * (they follow it on the menu's next draw).
   */
  private StartGameActivity ready() {
    StartGameActivity menu = (StartGameActivity) host.current();
    // Read from storage, so it follows what gardener saved: 100 makes the banner move, 0 does not.
    boolean bannerMoves = Integer.parseInt(DataManager.O().loadUserEXP()) > 10;
    // The view's private control list, fetched once; the lambda below re-checks its entries on
    // each poll.
    List<TSObjectInterface> controls = ReflectionHelpers.getField(ReflectionHelpers.getField(menu, "startGameView"), "arTSControl");
    // The progress dialog must have been shown and then closed, so a wait that begins before it
    // appears cannot pass early. When the banner moves, its bottom must sit above the screen edge
    // and equal Global's fBannerBottom, and the snake button's touch area must contain SNAKE, so
    // later taps land on the moved buttons.
    assertTrue(host.waitFor(() -> ShadowDialog.getShownDialogs().contains(menu.progDlg) && !menu.progDlg.isShowing()
        && (!bannerMoves || menu.adLayout.getBottom() < Host.HEIGHT && Global.O().fBannerBottom == menu.adLayout.getBottom()
            && controls.stream().anyMatch(c -> c instanceof TSMain_Button_Snake_Start
                && c.getRBoundaryArr().get(0).CheckTouchCollision(SNAKE[0], SNAKE[1]))), 8000));
    return menu;
  }

  private void tap(int[] at) {
    host.tap(at[0], at[1]);
  }

  private boolean dialogSays(int string) {
    // Polls up to 3 s for a dialog showing the given string resource.
    return host.waitFor(() -> Host.dialogTexts().contains(host.context.getString(string)), 3000);
  }

  private void press(int which) {
    ((AlertDialog) Host.topDialog()).getButton(which).performClick();
    // Lets any activity the click started come up before the test goes on.
    host.follow();
  }

  private SharedPreferences setting() {
    return host.context.getSharedPreferences("SETTING", Context.MODE_PRIVATE);
  }

  /** The last intent the app started, once it has started one after {@code before} intents. */
  private Intent startedAfter(int before) {
    // Waits up to 3 s for the list to grow past before, then takes its last entry; callers record
    // before just ahead of the tap.
    assertTrue(host.waitFor(() -> host.started.size() > before, 3000));
    return host.started.get(host.started.size() - 1);
  }

  @Test
  public void theLauncherOpensTheMenuWithThePlantAndTheServerSettings() {
    gardener(100);
    host.launch();
    StartGameActivity menu = ready();
    // A launcher start still carries the planted widget's id but is recorded as a start from the
    // app.
    assertEquals(widget, menu.getIntent().getIntExtra("WIDGET_ID", 0));
    assertEquals(StartGameActivity.START_FROM_APP, Global.O().getStartFromWidget());
    assertEquals(widget, Global.O().getWidgetId());
    assertEquals(303, Global.O().getPlantGrowth());
    assertEquals("No Name", Global.O().getPlantName());
    // the settings check's answer from the game server is kept
    assertEquals(1, setting().getInt("gsv", -1));
    assertEquals(201, setting().getInt("eventWidgetGold", 0));
  }

  @Test
  public void aNewGardenerHasOnlyTheGardenButton() {
    gardener(0);
    tapWidget();
    // ready skips the banner wait at EXP 0; the toast asks for the garden button first.
    assertTrue(host.newToasts().toString().contains(host.context.getString(R.string.press_button_sweetgarden_first)));
    tap(MOLE);
    tap(SLEEP);
    host.waitMs(500);
    assertTrue(host.current() instanceof StartGameActivity);
    // The mole and sleep taps are ignored: no screen starts and sleep stays off.
    assertFalse(setting().getBoolean("SLEEP_MODE", false));
    // the garden button sits lower for a new gardener
    host.tap(400, 200);
    assertTrue(host.waitFor(() -> host.current() instanceof GameMainActivity, 3000));
  }

  @Test
  public void theWidgetOpensTheMenuAsAWidgetStart() {
    gardener(100);
    StartGameActivity menu = tapWidget();
    assertEquals(widget, menu.getIntent().getIntExtra("WIDGET_ID", 0));
    assertEquals(StartGameActivity.START_FROM_WIDGET, Global.O().getStartFromWidget());
    // A widget start also records WIDGET_INSTALLED, which the notification test sets by hand.
    assertTrue(setting().getBoolean("WIDGET_INSTALLED", false));
  }

  @Test
  public void theNotificationCountsAsAWidgetStartOnceTheWidgetHasStartedTheApp() throws Exception {
    gardener(100);
    // Two rounds on the same gardener, WIDGET_INSTALLED false then true; BACK at the end of each
    // closes the menu so the next round opens a fresh one.
    for (boolean widgetStartedBefore : new boolean[] {false, true}) {
      setting().edit().putBoolean("WIDGET_INSTALLED", widgetStartedBefore).commit();
      // Starting the service posts the notification, and the last one posted is the one sent.
      host.startService(intent(GardenService.class));
      List<Notification> shown = shadowOf((NotificationManager) host.context.getSystemService(Context.NOTIFICATION_SERVICE))
          .getAllNotifications();
      shown.get(shown.size() - 1).contentIntent.send();
      host.follow();
      StartGameActivity menu = ready();
      // The intent always says notification; Global records a widget start instead once the widget
      // has started the app.
      assertEquals(StartGameActivity.START_FROM_NOTIFICATION, menu.getIntent().getIntExtra("START_FROM_WIDGET", 0));
      assertEquals(widgetStartedBefore ? StartGameActivity.START_FROM_WIDGET : StartGameActivity.START_FROM_NOTIFICATION,
          Global.O().getStartFromWidget());
      host.key(KeyEvent.KEYCODE_BACK);
    }
  }

  @Test
  public void theGardenAndMoleButtonsStartTheirScreens() {
    gardener(100);
    tapWidget();
    tap(MOLE);
    assertTrue(host.waitFor(() -> host.current() instanceof MoleActivity, 3000));
    host.current().finish();
    host.follow();
    // Finishing the mole screen returns to the menu, which still answers the garden button.
    assertTrue(host.current() instanceof StartGameActivity);
    tap(GARDEN);
    assertTrue(host.waitFor(() -> host.current() instanceof GameMainActivity, 3000));
  }

  @Test
  public void theSnakeWaitsForTheDesertBackground() {
    gardener(100);
    StartGameActivity menu = tapWidget();
    tap(SNAKE);
    // The snake is locked at first; the dialog's OK leaves the menu in place.
    assertTrue(dialogSays(R.string.snake_locked));
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(host.current() instanceof StartGameActivity);
    // the first background finished in the garden shop opens the second, the desert
    DataManager.O().saveBG_Level(0, 5);
    // Level 5 plus 1 finishes the first background; the menu is reopened from the widget so it
    // reads the new level.
    DataManager.O().addUserBG_Level(0, 1);
    host.key(KeyEvent.KEYCODE_BACK);
    tapWidget();
    tap(SNAKE);
    assertTrue(host.waitFor(() -> host.current() instanceof SnakeActivity, 3000));
  }

  @Test
  public void theManualTurnsItsPagesLeftAndRight() {
    gardener(100);
    tapWidget();
    tap(MANUAL);
    assertTrue(host.waitFor(() -> host.current() instanceof StartManualActivity, 3000));
    ImageView page = host.current().findViewById(R.id.manual_view_from_game);
    // Pages after each tap: a right tap shows page 3, another page 4, a left tap returns to 3, and
    // a further left stays at 3.
    int[] expected = {R.drawable.sweet_garden_manual_3, R.drawable.sweet_garden_manual_4,
        R.drawable.sweet_garden_manual_3, R.drawable.sweet_garden_manual_3};
    int[][] taps = {{760, 240}, {760, 240}, {40, 240}, {40, 240}};
    for (int i = 0; i < taps.length; i++) {
      tap(taps[i]);
      assertEquals("page after tap " + i, expected[i], shadowOf(page.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void configureOpensTheConfigureScreenForThePlantsWidget() {
    gardener(100);
    tapWidget();
    tap(CONFIGURE);
    assertTrue(host.waitFor(() -> host.current() instanceof ConfigureActivity, 3000));
    // The configure screen receives START_FROM 400 and the plant's widget id.
    assertEquals(400, host.current().getIntent().getIntExtra("START_FROM", 0));
    assertEquals(widget, host.current().getIntent().getIntExtra("WIDGET_ID", 0));
  }

  @Test
  public void sleepTogglesAndIsKept() {
    gardener(100);
    tapWidget();
    // Drains earlier toasts so the checks below see only the sleep toasts.
    host.newToasts();
    tap(SLEEP);
    // One tap writes the toggle both to SETTING and to Global.
    assertTrue(setting().getBoolean("SLEEP_MODE", false));
    assertTrue(Global.O().getSleepMode());
    assertTrue(host.newToasts().toString().contains(host.context.getString(R.string.msg_sleep_on)));
    tap(SLEEP);
    assertFalse(setting().getBoolean("SLEEP_MODE", true));
    assertTrue(host.newToasts().toString().contains(host.context.getString(R.string.msg_sleep_off)));
  }

  @Test
  public void saveToServerTellsWhetherTheServerTookIt() {
    gardener(100);
    tapWidget();
    tap(SAVE);
    assertTrue(dialogSays(R.string.message_save_complete));
    press(DialogInterface.BUTTON_POSITIVE);
    // a server that no longer knows the account refuses the save
    GameServerStandIn.reset();
    tap(SAVE);
    // With the account unknown the same button ends in the connection failure dialog.
    assertTrue(dialogSays(R.string.message_network_connect_fail));
  }

  @Test
  public void shareRatingMoreAndQnaOpenTheirPages() {
    gardener(100);
    // Raising the stored growth before the menu opens lets rating and more answer; the next test
    // shows that at the planted growth they do nothing.
    DataManager.O().savePlantGrowth(widget, 3186, false);
    tapWidget();
    tap(SHARE);
    assertTrue(dialogSays(R.string.recommendation_message_sharing));
    int before = host.started.size();
    press(DialogInterface.BUTTON_POSITIVE);
    // The started intent wraps the SEND intent in its EXTRA_INTENT, which carries the store link.
    Intent send = startedAfter(before).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=spring.sweetgarden"));

    tap(RATING);
    assertTrue(dialogSays(R.string.rating_message));
    before = host.started.size();
    press(DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=spring.sweetgarden", startedAfter(before).getDataString());

    // more: the maker's page in the store
    before = host.started.size();
    // More shows no dialog first, so the count is taken just before the tap.
    tap(MORE);
    assertTrue(startedAfter(before).getDataString().startsWith("https://play.google.com/store/apps/dev"));

    before = host.started.size();
    tap(QNA);
    Intent mail = startedAfter(before);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // The QnA mail body is the user name after "ID : ".
    assertEquals("ID : gardener\n\n-", mail.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void ratingAndMoreWaitForAGrownPlantOrASecondOne() {
    gardener(100);
    tapWidget();
    int before = host.started.size();
    tap(RATING);
    tap(MORE);
    host.waitMs(500);
    // Neither tap shows a dialog or starts an intent.
    assertEquals("", Host.dialogTexts());
    assertEquals(before, host.started.size());
  }

  @Test
  public void theEventWidgetRewardsAWidgetStartOnce() {
    gardener(100);
    tapWidget();
    // Stored values are strings, parsed here so the reward can be added.
    int gold = Integer.parseInt(DataManager.O().loadUserGold()), silver = Integer.parseInt(DataManager.O().loadUserSilver());
    tap(EVENT_WIDGET);
    assertTrue(dialogSays(R.string.event_widget_add));
    press(DialogInterface.BUTTON_POSITIVE);
    // the reward is the one the server's settings name
    assertEquals(gold + 201, Integer.parseInt(DataManager.O().loadUserGold()));
    assertEquals(silver + 2002, Integer.parseInt(DataManager.O().loadUserSilver()));
    // The on-widget field is stored as "2", and the second tap then shows nothing.
    assertEquals("2", DataManager.O().loadUserOnWidget());
    tap(EVENT_WIDGET);
    host.waitMs(300);
    assertEquals("", Host.dialogTexts());
  }

  @Test
  public void theEventWidgetShowsALauncherStartHowToPlaceTheWidget() {
    gardener(100);
    host.launch();
    StartGameActivity menu = ready();
    tap(EVENT_WIDGET);
    assertTrue(dialogSays(R.string.event_widget_add_message));
    press(DialogInterface.BUTTON_POSITIVE);
    // A launcher start instead finishes the menu and starts StartActivity with FROM_GAME to show
    // how to place the widget.
    assertTrue(menu.isFinishing());
    Intent guide = host.started.get(host.started.size() - 1);
    assertEquals(StartActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(guide.getBooleanExtra("FROM_GAME", false));
  }

  @Test
  public void theSettingsPanelTogglesAreKept() {
    gardener(100);
    StartGameActivity menu = tapWidget();
    tap(SETTINGS);
    host.waitMs(500);
    // Keys and icon points pair by index; each tap must leave its key false.
    String[] keys = {"BGM_ON", "SND_ON", "VIB_ON", "ALARM_ON", "BAT_ON", "ANI_ON", "DIA_ON"};
    int[][] icons = {{304, 312}, {367, 312}, {427, 312}, {487, 312}, {304, 377}, {367, 377}, {427, 377}};
    for (int i = 0; i < keys.length; i++) {
      tap(icons[i]);
      assertFalse(keys[i], setting().getBoolean(keys[i], true));
    }
    // BACK first closes the panel, then leaves
    host.key(KeyEvent.KEYCODE_BACK);
    assertFalse(menu.isFinishing());
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(menu.isFinishing());
  }

  @Test
  public void backAppliesThePlantsStoredDamageAndLeaves() {
    gardener(100);
    StartGameActivity menu = tapWidget();
    int health = Integer.parseInt(DataManager.O().loadPlantHealth(widget, false));
    // Stores 300 pending damage; BACK takes it off the health, clears it to "0" and sets Global's
    // bGetDamage.
    DataManager.O().savePlantDamage(widget, 300, false);
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(menu.isFinishing());
    assertEquals(health - 300, Integer.parseInt(DataManager.O().loadPlantHealth(widget, false)));
    assertEquals("0", DataManager.O().loadPlantDamage(widget, false));
    assertTrue(Global.O().bGetDamage);
  }

  @Test
  public void aWidgetWithoutAPlantClosesTheMenu() {
    gardener(100);
    // widget + 1 holds no plant, so the menu closes at once with a toast naming that id.
    host.start(intent(StartGameActivity.class).putExtra("START_FROM_WIDGET", 2).putExtra("WIDGET_ID", widget + 1));
    assertNull(host.current());
    assertTrue(host.newToasts().toString().contains("Wrong Plant ID - Widget Id : " + (widget + 1)));
  }
}
