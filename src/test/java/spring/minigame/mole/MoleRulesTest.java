package spring.minigame.mole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import spring.minigame.mole.unit.Mole_Mole;
import spring.minigame.mole.unit.Mole_Silver_Award;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.db.DataManager;

/**
 * The rules the game rests on, frame by frame on a game whose surface is not shown (so its own
 * threads do not run): score and HP per mole type, the HP a miss and a mole that gets away cost,
 * and the silver award.
 */
public class MoleRulesTest extends AppTestBase {
  private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
  private MoleView view;

  @Before
  public void aGameIsOn() {
    MoleActivityTest.newUserAtTheMainMenu(host.context);
    view = Robolectric.buildActivity(MoleActivity.class, intent(MoleActivity.class)).setup().get().moleView;
    view.ACTION(MoleView.ACTION_BUTTON_START);
  }

  private int hp() {
    return view.getGameData(MoleView.DATA_HP);
  }

  /** Draws frames until the mole is out of its hole and the hammer lands on it. */
  private void hit(Mole_Mole mole, int type) {
    for (int frame = 0; frame < 1000; frame++) {
      mole.setAppear(type, null); // only when it has gone
      mole.onDraw(canvas, 0);
      if (mole.checkCollisionArr(mole.getRBoundaryArr(), null)) return;
    }
    fail("mole of type " + type + " never came out");
  }

  @Test
  public void eachMoleTypeScoresOnItsLastHitAndChangesHpOnEveryHit() {
    // type, hits it takes, score, HP after from 8000 (HP is capped at 10000)
    int[][] rules = {{0, 1, 250, 8500}, {1, 2, 500, 9100}, {2, 3, 700, 10000}, {3, 1, 475, 8500}, {4, 1, 125, 1000}};
    for (int[] rule : rules) {
      Mole_Mole mole = new Mole_Mole(view, 99);
      view.setGameData(MoleView.DATA_HP, 8000);
      view.setGameData(MoleView.DATA_SCORE, 0);
      for (int i = 0; i < rule[1]; i++) {
        assertEquals("type " + rule[0] + " before its last hit", 0, view.getGameData(MoleView.DATA_SCORE));
        hit(mole, rule[0]);
      }
      assertEquals("score of type " + rule[0], rule[2], view.getGameData(MoleView.DATA_SCORE));
      assertEquals("HP after type " + rule[0], rule[3], hp());
    }
    // the dirty mole also feeds the plant on the current widget
    assertEquals("10", DataManager.O().loadPlantFertilizer(7, false));
  }

  @Test
  public void aMissAndAMoleThatGetsAwayCostHp() {
    long t = SystemClock.uptimeMillis();
    view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 790, 470, 0));
    assertEquals(10000 - 400, hp());

    int[] cost = {2000, 3000, 4000, 0, 0};
    for (int type = 0; type < cost.length; type++) {
      Mole_Mole mole = new Mole_Mole(view, 99);
      view.setGameData(MoleView.DATA_HP, 8000);
      for (int frame = 0; frame < 400 && hp() == 8000; frame++) {
        mole.setAppear(type, null);
        mole.onDraw(canvas, 0);
      }
      assertEquals("type " + type + " got away", 8000 - cost[type], hp());
    }
    // HP 0 ends the game
    view.subGameDataHP(8000);
    assertEquals((int) getField(view, "MODE_DIE"), (int) getField(view, "MODE"));
  }

  @Test
  public void theSilverAwardIsScoreOver2000PlusHitsOver20RoundedDown() {
    int[][] cases = {{5000, 30, 4}, {1500, 10, 1}};
    for (int[] c : cases) {
      view.setGameData(MoleView.DATA_SCORE, c[0]);
      view.setGameData(MoleView.DATA_HIT_MAX, c[1]);
      new Mole_Silver_Award(view).setAction(MoleView.ANIM_COME);
      assertEquals(c[0] + " points, " + c[1] + " hits", c[2], view.getGameData(MoleView.DATA_SILVER_AWARD));
    }
  }
}
