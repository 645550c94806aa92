package spring.minigame.mole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.content.Context;
import android.view.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import org.junit.Test;
import spring.minigame.mole.unit.Mole_Mole;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.db.DataManager;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSRandom;
import ts.util.ad.TSAdController;

/** The mole game as the main menu's mole button opens it, played by touch at the 800x480 base. */
public class MoleActivityTest extends AppTestBase {
  private MoleView view;

  /**
   * What the app has done when its main menu starts the mole game: the user's record stored as
   * StartActivity stores the server's, a plant on widget 7, and the menu's context, ads and user.
   */
  static void newUserAtTheMainMenu(Context context) {
    Global.O().setContext(context);
    DataManager.O().setContext(context);
    BitmapManagerOld.O().setContext(context);
    TSAdController.Init(context);
    String[] user = new String[37], plant = new String[21];
    Arrays.fill(user, "0");
    Arrays.fill(plant, "0");
    user[0] = "mole";
    user[3] = "10000"; // silver
    plant[17] = "7"; // widget id
    DataManager.O().makeUserData(user);
    DataManager.O().makePlantInConfigure(plant);
    Global.O().setUserData(DataManager.O().loadUserData());
    Global.O().setWidgetId(7);
  }

  /** Opens the game and taps its start button once the button shows. */
  private void startGame() {
    newUserAtTheMainMenu(host.context);
    view = ((MoleActivity) host.start(intent(MoleActivity.class))).moleView;
    assertTrue("start button", host.waitFor(() -> view.bOpening, 5000));
    host.tap(400, 212);
    assertTrue(host.waitFor(() -> mode("MODE_GAME"), 3000));
  }

  private int data(int which) {
    return view.getGameData(which);
  }

  private boolean mode(String name) {
    return (int) getField(view, "MODE") == (int) getField(view, name);
  }

  private static boolean is(Mole_Mole m, String flag) {
    return getField(m, flag);
  }

  /** The moles out of their holes far enough to be hit (and so to get away unhit). */
  private List<Mole_Mole> out() {
    List<Mole_Mole> moles = getField(view, "arTSMole");
    return moles.stream().filter(m -> is(m, "bShowing") && is(m, "bDigFinish") && !is(m, "bWatching") && !is(m, "bDie"))
        .collect(Collectors.toList());
  }

  /** No mole can get away (and cost HP) in the next half second. */
  private boolean calm() {
    return out().isEmpty();
  }

  /**
   * Waits for a normal mole that can be hit (alone: the only one out), then taps so that the
   * hammer lands on it; returns the HP just before.
   */
  private int hitANormalMole(boolean alone) {
    Mole_Mole[] target = new Mole_Mole[1];
    assertTrue("a mole to hit", host.waitFor(() -> {
      List<Mole_Mole> out = out();
      boolean ok = out.size() == 1 || !alone && !out.isEmpty();
      target[0] = ok && (int) getField(out.get(0), "iType") == MoleView.MOLE_NORMAL ? out.get(0) : null;
      return target[0] != null;
    }, 10000));
    RectBoundary box = target[0].getRBoundaryArr().get(0);
    int hp = data(MoleView.DATA_HP);
    // the hammer's box lies 51 left of and 23 above the touch (Mole_Hammer)
    host.tap((int) (box.getLeft() + box.getRight()) / 2 + 51, (int) (box.getTop() + box.getBottom()) / 2 + 23);
    return hp;
  }

  /** A touch where no mole can be: the bottom right corner. */
  private void miss() {
    host.tap(790, 470);
  }

  @Test
  public void theStartButtonBeginsAGameWhereTheHammerScoresAndRestoresHpAndThePhaseRises() {
    startGame();
    assertEquals(1, data(MoleView.DATA_PHASE));
    assertTrue(host.waitFor(this::calm, 10000));
    int hp = data(MoleView.DATA_HP);
    miss();
    miss();
    assertEquals(hp - 800, data(MoleView.DATA_HP));

    hp = hitANormalMole(true);
    assertEquals(250, data(MoleView.DATA_SCORE));
    assertEquals(hp + 500, data(MoleView.DATA_HP));
    assertEquals(1, data(MoleView.DATA_COMBO));
    assertEquals(1, data(MoleView.DATA_HIT_MAX));
    hitANormalMole(true);
    assertEquals(500, data(MoleView.DATA_SCORE));
    assertEquals(2, data(MoleView.DATA_COMBO));

    // a new phase every 5 seconds of play
    assertTrue(host.waitFor(() -> data(MoleView.DATA_PHASE) >= 2, 6000));

    // from phase 30 on, a draw of 80 out of 100 is a dirty mole (77 to 92)
    Random random = getField(TSRandom.O(), "rnd");
    setField(TSRandom.O(), "rnd", new Random() {
      @Override
      public int nextInt(int bound) {
        return bound == 100 ? 80 : super.nextInt(bound);
      }
    });
    try {
      setField(view, "lDeltaTotal", 145000L);
      List<Mole_Mole> moles = getField(view, "arTSMole");
      Mole_Mole[] other = new Mole_Mole[1];
      assertTrue(host.waitFor(() -> (other[0] = moles.stream().filter(m -> is(m, "bShowing")
          && (int) getField(m, "iType") != MoleView.MOLE_NORMAL).findFirst().orElse(null)) != null, 10000));
      assertEquals(MoleView.MOLE_DDONG, (int) getField(other[0], "iType"));
    } finally {
      setField(TSRandom.O(), "rnd", random);
    }
  }

  @Test
  public void pauseResumeRestartExitAndBackDoWhatTheirCasesDo() {
    startGame();
    miss();
    assertTrue(host.waitFor(this::calm, 10000));
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(mode("MODE_PAUSE"));
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(mode("MODE_GAME"));

    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(468, 355); // resume
    assertTrue(host.waitFor(() -> mode("MODE_GAME"), 2000));

    assertTrue(host.waitFor(this::calm, 10000));
    assertTrue(data(MoleView.DATA_HP) < 10000);
    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(403, 355); // restart: a new game with full HP
    assertTrue(host.waitFor(() -> mode("MODE_GAME") && data(MoleView.DATA_HP) == 10000, 2000));

    host.key(KeyEvent.KEYCODE_BACK);
    host.tap(338, 355); // exit to the game's start screen
    assertTrue(host.waitFor(() -> mode("MODE_MAIN"), 3000));
    MoleActivity game = view.moleActivity;
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(game.isFinishing());
  }

  @Test
  public void atZeroHpTheGameIsOverAndTheSilverAwardIsAddedAndSaved() {
    startGame();
    while (data(MoleView.DATA_HIT_MAX) < 6) hitANormalMole(false);
    int score = data(MoleView.DATA_SCORE), hits = data(MoleView.DATA_HIT_MAX);
    int award = (int) (score / 2000f + hits / 20f);
    for (int i = 0; i < 30 && !mode("MODE_DIE"); i++) miss();
    assertTrue(mode("MODE_DIE"));

    assertTrue(award > 0);
    // the award counts up, flies to the silver and is credited, saved and told
    String[] toasts = {""};
    assertTrue(host.waitFor(() -> (toasts[0] += host.newToasts()).contains(" " + award + " "), 10000));
    assertEquals(10000 + award, Global.O().getUserSilver(true));
    assertEquals(Integer.toString(10000 + award), DataManager.O().loadUserSilver());
    host.key(KeyEvent.KEYCODE_BACK);
    assertTrue(view.moleActivity.isFinishing());
  }
}
