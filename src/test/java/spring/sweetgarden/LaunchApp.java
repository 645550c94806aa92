package spring.sweetgarden;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.view.KeyEvent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host, Robolectric, on an 800x480 landscape display (480x800 while a
 * portrait activity is in front).
 * mvn -q exec:exec -Dstart.args="[Component [key=value ...]] [step ...]"
 * With no component it launches the launcher activity; a component name (simple or full) launches a
 * declared activity with the extras, sends a broadcast to a declared receiver or widget (extra
 * action=... gives the action; a widget without one gets a new widget id), or starts the service.
 * Steps: tap:X,Y  drag:X1,Y1:X2,Y2  type:ID:TEXT  key:BACK (or another KEYCODE_ name)  wait:MS
 * open:Component[,key=value...] (as the first word, mid-run).
 * After each step it writes target/screenshots/NN.png and prints the activity, dialog texts and toasts.
 * Not picked up by surefire (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = {HostSurfaceView.class, HostGeocoder.class, HostToast.class})
public class LaunchApp {
  @Test
  public void start() throws Exception {
    String[] args = System.getProperty("launch.args", "").trim().isEmpty()
        ? new String[0] : System.getProperty("launch.args").trim().split("\\s+");
    stubs.server.GameServerStandIn.ensureRunning();
    Host host = new Host();
    // the device's place, for the weather: the network provider's fix and the geocoder's city
    HostGeocoder.place(host.context, 48.8566, 2.3522, "Paris");
    int i = args.length > 0 && !args[0].contains(":") ? open(host, args, 0) : 0;
    if (i == 0) host.launch();
    report(host, 0, "start");
    for (int n = 1; i < args.length; i++, n++) {
      String[] s = args[i].split(":", 3);
      switch (s[0]) {
        case "tap": {
          String[] p = s[1].split(",");
          host.tap(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
          break;
        }
        case "drag": {
          String[] a = s[1].split(","), b = s[2].split(",");
          host.drag(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(b[0]), Integer.parseInt(b[1]));
          break;
        }
        case "type":
          host.type(s[1], s[2]);
          break;
        case "key":
          host.key(KeyEvent.keyCodeFromString(s[1].startsWith("KEYCODE_") ? s[1] : "KEYCODE_" + s[1]));
          break;
        case "open": {
          String[] o = args[i].substring(5).split(",");
          open(host, o, 0);
          break;
        }
        case "wait":
          host.waitMs(Long.parseLong(s[1]));
          break;
        default:
          throw new IllegalArgumentException("unknown step " + args[i]);
      }
      report(host, n, args[i]);
    }
  }

  /**
   * Launches, broadcasts to or starts the declared component args[at], with the key=value extras
   * after it; returns the index of the first argument after them.
   */
  private static int open(Host host, String[] args, int at) throws Exception {
    ComponentInfo c = host.find(args[at]);
    if (c == null) throw new IllegalArgumentException(args[at] + " is not declared in the manifest");
    Intent intent = new Intent().setComponent(new ComponentName(c.packageName, c.name));
    int i;
    for (i = at + 1; i < args.length && args[i].contains("=") && !args[i].contains(":"); i++) {
      String k = args[i].substring(0, args[i].indexOf('=')), v = args[i].substring(k.length() + 1);
      if (k.equals("action")) intent.setAction(v);
      else if (v.matches("-?\\d+")) intent.putExtra(k, Integer.parseInt(v));
      else if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
      else intent.putExtra(k, v);
    }
    Class<?> cls;
    try {
      cls = Class.forName(c.name);
    } catch (ClassNotFoundException e) {
      System.out.println("Could not launch " + c.name + ": it is not in the build (README, 'Left out of the build').");
      throw e;
    }
    if (Activity.class.isAssignableFrom(cls)) host.start(intent);
    else if (Service.class.isAssignableFrom(cls)) host.startService(intent);
    else if (BroadcastReceiver.class.isAssignableFrom(cls)) host.broadcast(cls, intent);
    return i;
  }

  private static void report(Host host, int n, String step) throws Exception {
    File png = new File(String.format("target/screenshots/%02d.png", n));
    host.shot(png);
    Activity a = host.current();
    System.out.println("[" + n + "] " + step + " -> activity: " + (a == null ? "none" : a.getClass().getName()
        + (a.isFinishing() ? " (finishing)" : "")) + ", screenshot: " + png);
    String dialog = Host.dialogTexts();
    if (!dialog.isEmpty()) System.out.println("    dialog: " + dialog);
    for (String t : host.newToasts()) System.out.println("    toast: " + t);
  }

  public static void main(String[] args) throws Exception {
    System.setProperty("launch.args", String.join(" ", args));
    Result r = JUnitCore.runClasses(LaunchApp.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
