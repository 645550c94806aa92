package spring.sweetgarden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a run under Robolectric, as a phone would do it: starts the app's components by
 * name, follows the activities and services the app starts, feeds touches and keys, idles the main
 * looper, supplies SurfaceViews with a display surface (HostSurfaceView), turns the display to the
 * orientation that the activity in front asks for, and draws the screen with its dialogs. Used by the
 * start (LaunchApp) and by the tests.
 */
public final class Host {
  /** The landscape display; a portrait activity turns it to HEIGHT x WIDTH. */
  public static final int WIDTH = 800, HEIGHT = 480;
  public final Context context = RuntimeEnvironment.getApplication();
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private int toastsSeen;
  /** Every activity intent the app started, in order, also those no declared activity takes (a web page, the store, a mail). */
  public final List<Intent> started = new ArrayList<>();
  private Dialog gestureDialog;

  public Host() {
    synchronized (HostToast.SHOWN) {
      HostToast.SHOWN.clear();
    }
    // the device plays any sound file: every media source is a one-second clip ready at once. At its
    // end a looping player goes on from 0 with one next end pending (Robolectric's own restart leaves
    // two, so looping music doubled its pending events every second), another one stops and completes.
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(1000, 0);
      clip.events.clear();
      clip.scheduleEventAtOffset(1000, (player, shadow) -> {
        if (player.isLooping()) {
          ReflectionHelpers.setField(shadow, "startTime", SystemClock.uptimeMillis());
          shadow.setCurrentPosition(0);
        } else {
          shadow.doStop();
          shadow.invokeCompletionListener();
        }
      });
      return clip;
    });
  }

  /** The display's size now: 800x480, or 480x800 while a portrait activity is in front. */
  public int width() {
    return portrait() ? HEIGHT : WIDTH;
  }

  public int height() {
    return portrait() ? WIDTH : HEIGHT;
  }

  private boolean portrait() {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  /** Turns the display to the orientation that the activity declares, as a phone does when it comes to the front. */
  private void turnFor(ComponentName activity) {
    try {
      int asked = context.getPackageManager().getActivityInfo(activity, 0).screenOrientation;
      if (asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !portrait()) RuntimeEnvironment.setQualifiers("+port");
      if (asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && portrait()) RuntimeEnvironment.setQualifiers("+land");
    } catch (PackageManager.NameNotFoundException e) {
      // not declared: the display stays as it is
    }
  }

  /** The declared component whose class or simple name is {@code name}, or null. */
  public ComponentInfo find(String name) throws Exception {
    PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(),
        PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
    for (ComponentInfo[] group : new ComponentInfo[][] {p.activities, p.receivers, p.services}) {
      if (group == null) continue;
      for (ComponentInfo c : group) {
        if (c.name.equals(name) || c.name.endsWith("." + name)) return c;
      }
    }
    return null;
  }

  /** Launches the launcher activity through the package manager's launch intent; returns it. */
  public Activity launch() {
    return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }

  /** Starts an activity as Android does for this intent, then follows what it starts; returns the one started. */
  public Activity start(Intent intent) {
    try {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      if (!stack.isEmpty()) stop(top());
      turnFor(intent.getComponent());
      ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
      if (c.get().isFinishing()) {
        // one that finished in onCreate is destroyed at once, never started, resumed or paused
        c.destroy();
        if (!stack.isEmpty()) back();
      } else {
        stack.add(c.start().postCreate(null).resume().visible().topActivityResumed(true));
      }
      follow();
      return c.get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("cannot launch " + intent.getComponent().getClassName()
          + ": that class is not in the build (README, 'Left out of the build')", e);
    }
  }

  /** Delivers a broadcast to a declared receiver; a widget without an action gets a new widget id. */
  public void broadcast(Class<?> cls, Intent intent) {
    if (intent.getAction() == null && AppWidgetProvider.class.isAssignableFrom(cls)) {
      shadowOf(AppWidgetManager.getInstance(context))
          .createWidget(cls.asSubclass(AppWidgetProvider.class), R.layout.empty_widget);
    } else {
      context.sendBroadcast(intent.setComponent(new ComponentName(context, cls)));
    }
    follow();
  }

  /** Creates a service and delivers its start command, as Android does for startService. */
  public Service startService(Intent intent) {
    try {
      Class<? extends Service> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
      Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
      follow();
      return s;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("cannot start " + intent.getComponent().getClassName()
          + ": that class is not in the build", e);
    }
  }

  /** Ends every activity the host started, as when the task is removed. */
  public void close() {
    for (boolean front = true; !stack.isEmpty(); front = false) {
      ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
      if (front) stop(c);
      c.destroy();
    }
  }

  /** The activities the host keeps, the current one last. */
  public List<Activity> activities() {
    List<Activity> all = new ArrayList<>();
    for (ActivityController<? extends Activity> c : stack) all.add(c.get());
    return all;
  }

  public Activity current() {
    return stack.isEmpty() ? null : top().get();
  }

  private ActivityController<? extends Activity> top() {
    return stack.get(stack.size() - 1);
  }

  /** A covered activity stops and its SurfaceViews lose their surfaces. */
  private static void stop(ActivityController<? extends Activity> c) {
    c.pause().stop();
    detachSurfaces(c.get().getWindow().getDecorView());
  }

  /** The activity behind comes to the front again. */
  private void back() {
    turnFor(current().getComponentName());
    top().restart().start().resume();
  }

  /** Idles the main looper and does what the host does next: surfaces, started and finished components. */
  public void follow() {
    for (int round = 0; round < 20; round++) {
      ShadowLooper.idleMainLooper();
      boolean changed = false;
      if (!stack.isEmpty()) attachSurfaces(current().getWindow().getDecorView());
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) started.add(next);
      if (next != null && next.getComponent() == null) {
        System.out.println("    opens outside the app: " + next.getAction() + " " + next.getDataString());
      }
      if (next != null && next.getComponent() != null) {
        try {
          start(next);
        } catch (IllegalStateException e) {
          System.out.println(e.getMessage());
        }
        changed = true;
      }
      Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      if (service != null && service.getComponent() != null) {
        startService(service);
        changed = true;
      }
      // a finished activity is destroyed, also a covered one (already stopped); when the front one
      // is gone, the one behind comes back
      int front = stack.size() - 1;
      boolean frontGone = false;
      for (int i = front; i >= 0; i--) {
        ActivityController<? extends Activity> done = stack.get(i);
        if (!done.get().isFinishing()) continue;
        stack.remove(i);
        if (i == front) {
          stop(done);
          frontGone = true;
        }
        done.destroy();
        changed = true;
      }
      if (frontGone && !stack.isEmpty()) back();
      if (!changed) return;
    }
  }

  private static void attachSurfaces(View v) {
    if (v instanceof SurfaceView) ((HostSurfaceView) Shadow.extract(v)).attach();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) attachSurfaces(((ViewGroup) v).getChildAt(i));
    }
  }

  private static void detachSurfaces(View v) {
    if (v instanceof SurfaceView) ((HostSurfaceView) Shadow.extract(v)).detach();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) detachSurfaces(((ViewGroup) v).getChildAt(i));
    }
  }

  /** Lets {@code ms} milliseconds pass in real time and on the main looper's clock. */
  public void waitMs(long ms) {
    for (long t = 0; t < ms; t += 50) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
    follow();
  }

  /** Lets time pass until the condition holds; false when it still fails after {@code ms}. */
  public boolean waitFor(java.util.function.BooleanSupplier condition, long ms) {
    for (long t = 0; t < ms; t += 100) {
      if (condition.getAsBoolean()) return true;
      waitMs(100);
    }
    return condition.getAsBoolean();
  }

  public void tap(int x, int y) {
    long t = SystemClock.uptimeMillis();
    touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    waitMs(50);
    touch(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    waitMs(100);
  }

  public void drag(int x1, int y1, int x2, int y2) {
    long t = SystemClock.uptimeMillis();
    touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
    for (int i = 1; i <= 10; i++) {
      waitMs(50);
      touch(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE,
          x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f, 0));
    }
    touch(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x2, y2, 0));
    waitMs(100);
  }

  /**
   * A touch goes to the top dialog when one shows (placed as in the screenshot), else to the activity;
   * the rest of a gesture goes where its touch down went, as on a phone (a dialog that the down
   * opened does not get the up).
   */
  private void touch(MotionEvent e) {
    if (e.getAction() == MotionEvent.ACTION_DOWN) gestureDialog = topDialog();
    Dialog d = gestureDialog;
    if (d != null) {
      View decor = d.getWindow().getDecorView();
      e.offsetLocation(-(width() - decor.getWidth()) / 2f, -(height() - decor.getHeight()) / 2f);
      d.dispatchTouchEvent(e);
    } else if (current() != null) {
      current().dispatchTouchEvent(e);
    }
  }

  public void key(int keyCode) {
    Dialog d = topDialog();
    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode), up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
    if (d != null) {
      d.dispatchKeyEvent(down);
      d.dispatchKeyEvent(up);
    } else if (current() != null) {
      current().dispatchKeyEvent(down);
      current().dispatchKeyEvent(up);
    }
    waitMs(100);
  }

  /** Types text into the view with this id name, in the top dialog or the activity. */
  public void type(String idName, String text) {
    int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
    Dialog d = topDialog();
    View v = d != null ? d.findViewById(id) : null;
    if (v == null && current() != null) v = current().findViewById(id);
    if (!(v instanceof TextView)) throw new IllegalArgumentException("no text view with id " + idName);
    ((TextView) v).setText(text);
    follow();
  }

  public static List<Dialog> dialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
    return shown;
  }

  public static Dialog topDialog() {
    List<Dialog> shown = dialogs();
    return shown.isEmpty() ? null : shown.get(shown.size() - 1);
  }

  /** Every text that the showing dialogs hold, in view order. */
  public static String dialogTexts() {
    StringBuilder b = new StringBuilder();
    for (Dialog d : dialogs()) b.append(texts(d.getWindow().getDecorView()));
    return b.toString().trim();
  }

  /** The texts a view tree shows, in view order, each followed by " | ". */
  public static String texts(View v) {
    StringBuilder b = new StringBuilder();
    texts(v, b);
    return b.toString();
  }

  private static void texts(View v, StringBuilder b) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      b.append(((TextView) v).getText()).append(" | ");
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }
  }

  /** The toasts shown since the last call. */
  public List<String> newToasts() {
    synchronized (HostToast.SHOWN) {
      List<String> texts = new ArrayList<>(HostToast.SHOWN.subList(Math.min(toastsSeen, HostToast.SHOWN.size()), HostToast.SHOWN.size()));
      toastsSeen = HostToast.SHOWN.size();
      return texts;
    }
  }

  /** Draws the current window, its SurfaceViews' last frames and the dialogs on top. */
  public Bitmap screen() {
    Bitmap bmp = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    if (current() != null) {
      View decor = current().getWindow().getDecorView();
      layout(decor, width(), height(), true);
      decor.draw(canvas);
      drawSurfaces(decor, canvas);
    } else { // the home screen: the app's widgets side by side, 200x200 each
      AppWidgetManager widgets = AppWidgetManager.getInstance(context);
      int x = 0;
      for (Class<?> provider : new Class<?>[] {WidgetGame_1x1.class, WidgetGame_2x2.class}) {
        for (int id : widgets.getAppWidgetIds(new ComponentName(context, provider))) {
          View v = shadowOf(widgets).getViewFor(id);
          if (v == null) continue;
          v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
          v.layout(0, 0, 200, 200);
          canvas.save();
          canvas.translate(x, 0);
          v.draw(canvas);
          canvas.restore();
          x += 200;
        }
      }
    }
    for (Dialog d : dialogs()) {
      View decor = d.getWindow().getDecorView();
      layout(decor, width(), height(), false);
      canvas.save();
      canvas.translate((width() - decor.getWidth()) / 2f, (height() - decor.getHeight()) / 2f);
      decor.draw(canvas);
      drawSurfaces(decor, canvas);
      canvas.restore();
    }
    return bmp;
  }

  private static void layout(View decor, int w, int h, boolean exact) {
    if (decor.getWidth() > 0 && decor.getHeight() > 0) return;
    int mode = exact ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
    decor.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
    decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
  }

  private static void drawSurfaces(View v, Canvas canvas) {
    if (v instanceof SurfaceView) {
      Bitmap frame = ((HostSurfaceView) Shadow.extract(v)).frame();
      if (frame != null) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        canvas.drawBitmap(frame, at[0], at[1], null);
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawSurfaces(((ViewGroup) v).getChildAt(i), canvas);
    }
  }

  public void shot(File png) throws java.io.IOException {
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      screen().compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
