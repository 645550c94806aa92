package spring.sweetgarden;

import android.content.Intent;
import android.content.SharedPreferences;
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
 * new ANDROID_ID, and the game server stand-in forgets every account. The expiry check
 * (TSDueToDate) reads the device clock that Robolectric keeps; it is set to today's date, so the
 * tests meet the check as a phone would, and only TSDueToDateTest moves it on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = {HostSurfaceView.class, HostToast.class},
    instrumentedPackages = "ts.util.TSDueToDate")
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
    android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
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

  /** A new widget on the home screen, placed as a launcher does: a new id, then ENABLED and UPDATE. */
  protected int placeWidget(Class<? extends android.appwidget.AppWidgetProvider> provider) {
    int id = org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(host.context))
        .createWidget(provider, R.layout.empty_widget);
    host.follow();
    return id;
  }

  /** The drawable resource that the image view {@code viewId} of widget {@code widgetId} shows. */
  protected int widgetImage(int widgetId, int viewId) {
    android.widget.ImageView v = org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager
        .getInstance(host.context)).getViewFor(widgetId).findViewById(viewId);
    return org.robolectric.Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
  }

  /**
   * The user's first plant on widget {@code widgetId}, as SetPlantWidget makes it: the record (its
   * values, the seed package Global holds, the planting date that ConfigureActivity hands it) stored
   * by DataManager, the user's date starting the plant's clock, then every widget drawn.
   */
  protected void plantOnWidget(int widgetId) {
    spring.sweetgarden.db.DataManager dm = spring.sweetgarden.db.DataManager.O();
    dm.saveUserHope(10000);
    dm.saveUserMoon(10000);
    dm.saveUserDate(android.os.SystemClock.elapsedRealtime());
    String uid = ts.game.global.Global.O().getUID_Enc();
    java.util.Calendar now = java.util.Calendar.getInstance();
    String birth = now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-" + now.get(java.util.Calendar.DATE);
    String type = Integer.toString(dm.getPlantTypeID(ts.game.global.Global.O().getSelectedSeedPackage()));
    String[] p = {uid, uid, type, "3000", "5000", "303", "10000", "2000", "3", "3", "0", "0", "0", "0", "0",
        "999", "900000000000000000000000000000", Integer.toString(widgetId), birth, "0", "No Name"};
    int total = 0;
    for (int i = 2; i < 16; i++) total += Integer.parseInt(p[i]);
    p[19] = Integer.toString(total);
    dm.unloadAllWidgetId(1);
    dm.makePlantInConfigure(p);
    dm.saveUserTotalPlant(dm.getTotalPlant());
    WidgetGame_1x1.initWidgetAll(host.context, false);
    host.follow();
  }

  /** The garden's guides marked as seen (false: the garden shows them no more). */
  protected void guidesSeen() {
    SharedPreferences.Editor e = host.context.getSharedPreferences("MANUAL", 0).edit();
    for (String k : new String[] {"GUIDE_FIRST", "GUIDE_SICK", "GUIDE_HAPPY", "GUIDE_FERTILIZER", "GUIDE_HOPE"}) {
      e.putBoolean(k, false);
    }
    e.commit();
  }

  /** An explicit intent for one of the app's components. */
  protected Intent intent(Class<?> component) {
    return new Intent(host.context, component);
  }

  /** The next toast, for one that another thread asks for: waits up to 2 s, "" when none comes. */
  protected String nextToast() {
    java.util.List<String> t = new java.util.ArrayList<>();
    host.waitFor(() -> t.addAll(host.newToasts()) || !t.isEmpty(), 2000);
    return t.isEmpty() ? "" : t.get(0);
  }
}
