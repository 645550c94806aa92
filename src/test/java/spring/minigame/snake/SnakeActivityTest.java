package spring.minigame.snake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import androidx.appcompat.app.AlertDialog;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import spring.minigame.snake.screen.MainMenuScreen;
import spring.minigame.snake.screen.SnakeGameScreen;
import spring.minigame.snake.unit.snake.TSSnake;
import spring.minigame.snake.unit.snake.TSSnakePart;
import spring.minigame.snake.unit.snake.TSSnakeWorld;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.db.DataManager;
import ts.game.global.Global;
import ts.util.ad.TSAdController;

/** The snake game (SnakeActivity): its menu, playing, pausing, the items and the game over. */
public class SnakeActivityTest extends AppTestBase {
  // places on the 800x480 base: the menu's buttons, the touch keys (raised above the banner) and
  // the pause panel's buttons (its menu button's place is also the game over panel's)
  private static final int[] DRAG = {40, 50}, KEYS = {115, 50}, START = {400, 210};
  private static final int[] KEY_RIGHT = {223, 300};
  private static final int[] MENU = {350, 355}, AGAIN = {400, 355}, PLAY = {466, 355};
  private static final String[] ITEMS = {"tsDiamond", "tsCandyRed", "tsCandyBlue", "tsPoison", "tsDizzy"};
  private SnakeActivity snake;
  private int widgetId;

  /**
   * A user with a plant on a widget opens the snake game; the main menu that starts it has set the
   * widget id and the ads up before.
   */
  private void open() {
    registerUser("player");
    widgetId = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(widgetId);
    Global.O().setWidgetId(widgetId);
    TSAdController.Init(host.context);
    snake = (SnakeActivity) host.start(intent(SnakeActivity.class));
    assertTrue(host.waitFor(() -> snake.getCurrentScreen() instanceof MainMenuScreen, 5000));
  }

  /**
   * Start on the menu: the game shows its ready screen. While it stands still there, the snake is
   * moved into the last column, where the game never places an item (they land in columns 0-18,
   * rows 0-8), so that it meets only what the test puts in its way.
   */
  private void begin() {
    tap(START);
    assertTrue(host.waitFor(() -> snake.getCurrentScreen() instanceof SnakeGameScreen, 3000));
    assertEquals("Ready", state());
    for (TSSnakePart part : parts()) part.iTileX = 19;
  }

  /**
   * Pauses (the back key), puts the items where the test wants them and resumes (the pause panel's
   * play button): {@code item} on the tile the head moves to next, the others out of the way in the
   * middle of the bottom row, where the snake does not pass in these tests. Returns once the snake
   * has taken it (at once when there is none to take).
   */
  private void feed(String item) {
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(host.waitFor(() -> state().equals("Paused"), 2000));
    TSSnakePart head = head();
    int[] step = {0, -1, 1, 0, 0, 1, -1, 0}; // up, right, down, left
    Object fed = null;
    for (int i = 0; i < ITEMS.length; i++) {
      Object it = field(world(), ITEMS[i]);
      boolean ahead = ITEMS[i].equals(item);
      if (ahead) fed = it;
      set(it, "iTileX", ahead ? (head.iTileX + step[2 * head.iDirection] + 20) % 20 : 9 + i);
      set(it, "iTileY", ahead ? (head.iTileY + step[2 * head.iDirection + 1] + 10) % 10 : 9);
    }
    Object taken = fed;
    tap(PLAY);
    assertTrue(item, host.waitFor(() -> taken == null ? state().equals("Running")
        : field(world(), item) != taken || state().equals("GameOver"), 3000));
  }

  private void turned(int direction) {
    assertTrue(host.waitFor(() -> head().iDirection == direction, 1000));
  }

  private void tap(int[] at) {
    host.tap(at[0], at[1]);
  }

  private String state() {
    return String.valueOf(((SnakeGameScreen) snake.getCurrentScreen()).gameState);
  }

  private Object world() {
    return field(snake.getCurrentScreen(), "tsWorld");
  }

  private List<TSSnakePart> parts() {
    return ((TSSnake) field(world(), "tsSnake")).arParts;
  }

  private TSSnakePart head() {
    return parts().get(0);
  }

  /** A field the game keeps to itself: the screen's world, the world's snake and items. */
  @SuppressWarnings("unchecked")
  private static <T> T field(Object owner, String name) {
    try {
      Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T) f.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void set(Object item, String name, int value) {
    try {
      item.getClass().getField(name).setInt(item, value);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private SharedPreferences setting() {
    return host.context.getSharedPreferences("SETTING", 0);
  }

  /** Waits for the dialog, checks its message and presses its OK. */
  private void dialog(int message) {
    assertTrue(host.waitFor(() -> Host.topDialog() != null, 2000));
    assertTrue(Host.dialogTexts(), Host.dialogTexts().contains(host.context.getString(message)));
    ((AlertDialog) Host.topDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    host.follow();
  }

  @Test
  public void theMenuKeepsTheBestScoresAndTheControlChosenAndStartsTheGame() {
    // an earlier game left a best score and the drag control in SETTING
    setting().edit().putLong("SNAKE_SCORE_1", 2500).putBoolean("SNAKE_DRAG_CONTROL", true).commit();
    open();
    assertArrayEquals(new long[] {2500, 500, 300, 200, 100}, TSSnakeSetting.O().highScore);
    assertTrue(TSSnakeSetting.O().getControlDrag());

    tap(KEYS);
    dialog(R.string.snake_control_touch);
    assertFalse(setting().getBoolean("SNAKE_DRAG_CONTROL", true));
    assertFalse(TSSnakeSetting.O().getControlDrag());
    begin();
  }

  @Test
  public void theKeysTurnTheSnakeWhichEatsAndPausesResumesRestartsAndGoesBackToTheMenu() {
    open();
    begin();
    feed("tsDiamond");
    assertEquals(1000, TSSnakeWorld.getScore());
    assertEquals(1, TSSnakeWorld.getBodyNumber());
    assertEquals(4, parts().size());

    feed(null);
    tap(KEY_RIGHT);
    turned(TSSnake.RIGHT);
    // past the last column the head comes back in the first: the field has no wall
    assertTrue(host.waitFor(() -> head().iTileX == 0, 2000));

    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(host.waitFor(() -> state().equals("Paused"), 2000));
    int paused = head().iTileX;
    host.waitMs(600);
    assertEquals(paused, head().iTileX);
    tap(PLAY);
    assertTrue(host.waitFor(() -> head().iTileX != paused, 2000));

    host.key(KeyEvent.KEYCODE_BACK);
    tap(AGAIN);
    assertTrue(host.waitFor(() -> state().equals("Running") && TSSnakeWorld.getScore() == 0, 2000));
    assertEquals(0, TSSnakeWorld.getBodyNumber());
    assertEquals(3, parts().size());

    host.key(KeyEvent.KEYCODE_BACK);
    tap(MENU);
    assertTrue(host.waitFor(() -> snake.getCurrentScreen() instanceof MainMenuScreen, 3000));
  }

  @Test
  public void withTheDragControlASlideTurnsTheSnake() {
    open();
    tap(DRAG);
    dialog(R.string.snake_control_drag);
    assertTrue(setting().getBoolean("SNAKE_DRAG_CONTROL", false));
    begin();
    feed(null);
    host.drag(500, 200, 600, 200);
    turned(TSSnake.RIGHT);
  }

  @Test
  public void theGameOverEntersTheScoreInTheBestScoresAndPaysTheSilverReward() {
    open();
    int silver = Global.O().getUserSilver(true);
    begin();
    for (int i = 0; i < 4; i++) feed("tsDiamond");
    feed("tsPoison");
    assertEquals("GameOver", state());
    // four diamonds (4000) less the poison (3000): 1000 points, and four more parts
    assertEquals(1000, TSSnakeWorld.getScore());
    assertEquals(4, TSSnakeWorld.getBodyNumber());
    assertTrue(host.waitFor(() -> setting().getLong("SNAKE_SCORE_2", 0) == 1000, 2000));
    long[] best = {1000, 1000, 500, 300, 200};
    for (int i = 0; i < 5; i++) assertEquals(best[i], setting().getLong("SNAKE_SCORE_" + (i + 1), 0));
    // the reward: 1000 / 550 x 0.3 + 4 / 2 = 2.5, of which 2 silver, given and saved
    assertEquals(silver + 2, Global.O().getUserSilver(true));
    assertEquals(Integer.toString(silver + 2), DataManager.O().loadUserSilver());
    assertTrue(nextToast().contains(host.context.getString(R.string.getting_silver_seed) + " : 2"));

    tap(MENU);
    assertTrue(host.waitFor(() -> snake.getCurrentScreen() instanceof MainMenuScreen, 3000));
    assertArrayEquals(best, TSSnakeSetting.O().highScore);
  }

  @Test
  public void eachItemChangesTheScoreAndTheSnakeAsTheCodeSays() {
    open();
    begin();
    feed("tsCandyRed");
    assertEquals(75, TSSnakeWorld.getScore());
    assertEquals(TSSnake.SPEED_UP, TSSnake.iSpeed);
    feed("tsCandyBlue");
    assertEquals(65, TSSnakeWorld.getScore());
    assertEquals(TSSnake.SPEED_DOWN, TSSnake.iSpeed);
    // each candy gives the plant 10 supplement
    assertEquals("20", DataManager.O().loadPlantSupplement(widgetId, false));
    assertEquals(3, parts().size());
    assertEquals(0, TSSnakeWorld.getBodyNumber());
    feed("tsDiamond");
    assertEquals(1065, TSSnakeWorld.getScore());
    assertEquals(4, parts().size());
    feed("tsDizzy");
    assertEquals(1290, TSSnakeWorld.getScore());
    // dizzy, the snake goes the other way than the key says
    feed(null);
    tap(KEY_RIGHT);
    turned(TSSnake.LEFT);
    // the poison takes 3000, but the score stays at 0, and the game is over
    feed("tsPoison");
    assertEquals("GameOver", state());
    assertEquals(0, TSSnakeWorld.getScore());

    // a snake of five parts that turns back on itself bites its body
    TSSnake s = new TSSnake();
    s.eatDiamond();
    s.eatDiamond();
    for (Runnable turn : new Runnable[] {() -> { }, s::turnRight, s::turnDown, s::turnLeft}) {
      assertFalse(s.checkBitten());
      turn.run();
      s.onUpdate(TSSnakeWorld.fMovementTimeSpeed);
    }
    assertTrue(s.checkBitten());
  }

  @Test
  public void theBestScoresStayFiveInOrderAndAScoreMustBeatOneToEnter() {
    TSSnakeSetting.O().initSetting(host.context); // 1000, 500, 300, 200, 100
    // a tie with the last stays out; a better score goes in before the first lower one
    TSSnakeSetting.O().addScore(100);
    TSSnakeSetting.O().addScore(250);
    TSSnakeSetting.O().addScore(5000);
    assertArrayEquals(new long[] {5000, 1000, 500, 300, 250}, TSSnakeSetting.O().highScore);
  }

  @Test
  @Config(qualifiers = "w800dp-h480dp-land-hdpi")
  public void onADenserDisplayATouchReachesTheScreenInTheBaseLayout() {
    open();
    // the keys button's middle (115,50 of the base) is at 172,75 of the 1200x720 display
    host.tap(172, 75);
    dialog(R.string.snake_control_touch);
  }
}
