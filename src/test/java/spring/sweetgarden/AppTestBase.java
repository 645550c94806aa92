package spring.sweetgarden;

import android.content.Intent;
import android.provider.Settings;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.GameServerStandIn;

/**
 * A new install on a new phone for each test: the app's singletons are dropped, the device gets a
 * new ANDROID_ID, and the game server stand-in forgets every account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = HostSurfaceView.class)
public abstract class AppTestBase {
  private static final String[] SINGLETONS = {
    "ts.game.global.Global", "spring.sweetgarden.db.DataManager", "ts.game.global.TSSetting",
    "ts.game.framework.graphic.TSBitmapManager", "ts.game.global.DialogManager", "ts.game.global.ShopManager",
    "ts.game.media.MediaManager", "ts.util.ad.TSAdController", "spring.sweetgarden.TSServerAction",
    "spring.minigame.mole.global.MoleGlobal", "spring.minigame.snake.TSSnakeSetting",
    "ts.game.graphic.BitmapManagerOld", "ts.game.graphic.BitmapRecycleManager", "ts.util.TSRandom",
  };

  protected Host host;

  @Before
  public void newInstall() throws Exception {
    for (String name : SINGLETONS) {
      Class<?> c = Class.forName(name);
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
          f.setAccessible(true);
          f.set(null, null);
        }
      }
    }
    GameServerStandIn.ensureRunning();
    GameServerStandIn.reset();
    host = new Host();
    Settings.Secure.putString(host.context.getContentResolver(), Settings.Secure.ANDROID_ID,
        UUID.randomUUID().toString().replace("-", "").substring(0, 16));
  }

  @After
  public void endTask() {
    host.close();
  }

  /**
   * A registered user, made as StartActivity makes one: the account is created and named on the
   * game server, loaded back and stored by DataManager; Global then holds the stored row.
   */
  protected void registerUser(String name) {
    ts.game.global.Global.O().setContext(host.context);
    spring.sweetgarden.db.DataManager.O().setContext(host.context);
    new ts.util.network.TSRegisterAccount(host.context, "", "").initAccount();
    ts.game.global.Global.O().saveUserDataToServerFirst(name, "");
    ts.util.network.TSGetLoadUser load = new ts.util.network.TSGetLoadUser();
    if (!load.loadServer_Sweetgarden(1)) throw new IllegalStateException("no user from the server");
    spring.sweetgarden.db.DataManager.O().makeUserData(load.getUser());
    spring.sweetgarden.db.DataManager.O().saveUserTotalPlant(0);
    ts.game.global.Global.O().setUserData(spring.sweetgarden.db.DataManager.O().loadUserData());
  }

  /** An explicit intent for one of the app's components. */
  protected Intent intent(Class<?> component) {
    return new Intent(host.context, component);
  }
}
