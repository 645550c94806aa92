package spring.sweetgarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import spring.sweetgarden.configure.ConfigureActivity;
import spring.sweetgarden.db.DataManager;
import ts.game.global.Global;

/** The first start, registration and the second start (StartActivity). */
public class StartActivityTest extends AppTestBase {

  /** Launches the app on a new install and waits until the account is made and stored. */
  private Activity firstStart() {
    Activity start = host.launch();
    assertTrue(start instanceof StartActivity);
    assertTrue("account stored", host.waitFor(() -> DataManager.O().checkDBGenerated(), 15000));
    host.waitFor(() -> host.current() instanceof ConfigureActivity, 5000);
    return start;
  }

  /** Registers with the form; true when the dialog with this message shows (or, for null, the server holds the id). */
  private boolean register(Activity start, String id, String referrer, Integer message) {
    ((EditText) start.findViewById(R.id.editText_Id)).setText(id);
    ((EditText) start.findViewById(R.id.editText_recommend)).setText(referrer);
    start.findViewById(R.id.save_user_button).performClick();
    return host.waitFor(() -> message == null ? id.equals(nameOnServer())
        : Host.dialogTexts().contains(start.getString(message)), 15000);
  }

  @Test
  public void firstStartCreatesTheAccountAndShowsTheAgreementThenRegistration() {
    Activity start = firstStart();
    // the account the server made is the one the app loaded and stored
    assertEquals(Global.O().getUID_Non(), DataManager.O().loadUserName());
    Intent next = host.current().getIntent();
    assertEquals(ConfigureActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(300, next.getIntExtra("START_FROM", 0));

    assertEquals(View.VISIBLE, start.findViewById(R.id.agreement_layout).getVisibility());
    assertEquals(View.GONE, start.findViewById(R.id.agree_btn).getVisibility());
    start.findViewById(R.id.agree_check).performClick();
    assertEquals(View.VISIBLE, start.findViewById(R.id.agree_btn).getVisibility());
    start.findViewById(R.id.agree_btn).performClick();
    host.follow();
    assertEquals(View.VISIBLE, start.findViewById(R.id.load_layout).getVisibility());
  }

  @Test
  public void registrationTakesAnIdOfTwoOrMoreCharacters() {
    Activity start = firstStart();
    assertTrue(register(start, "a", "", R.string.message_network_more_id_charator));
    Host.topDialog().dismiss();

    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Activity before = host.current();
    assertTrue(register(start, "gardener", "", null));
    // and the app moves on as after the first registration: a new configure screen
    assertTrue(host.waitFor(() -> host.current() instanceof ConfigureActivity && host.current() != before, 5000));
  }

  @Test
  public void aTakenIdAndAnUnknownReferrerGetTheirDialogs() throws Exception {
    post("EAMember/EAInit_v2.php", "uid", "other-phone");
    post("sweetgarden_save_first_v2.php", "uid", "other-phone", "name", "taken", "recommend", "");
    Activity start = firstStart();

    assertTrue(register(start, "taken", "", R.string.message_name_duplicate));
    Host.topDialog().dismiss();

    assertTrue(register(start, "fresh", "nobody", R.string.message_no_recommend_user_name));
    assertEquals(Global.O().getUID_Non(), nameOnServer());
  }

  @Test
  public void aSecondStartFindsTheAccountAndGoesStraightOn() {
    firstStart();
    host.close();
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    // the account is in the database: onCreate moves on before any network reply could arrive
    Robolectric.buildActivity(StartActivity.class,
        host.context.getPackageManager().getLaunchIntentForPackage(host.context.getPackageName())).setup();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(ConfigureActivity.class.getName(), next.getComponent().getClassName());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** The name the server holds for this install's account, read as the app reads it. */
  private static String nameOnServer() {
    ts.util.network.TSGetLoadUser load = new ts.util.network.TSGetLoadUser();
    return load.loadServer_Sweetgarden(1) ? load.getUser()[0] : null;
  }

  /** A post from another phone to the game server. */
  private static String post(String endpoint, String... fields) throws Exception {
    StringBuilder body = new StringBuilder("crypt=y2");
    for (int i = 0; i < fields.length; i += 2) {
      body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
    }
    HttpURLConnection c = (HttpURLConnection)
        new URL("http://game-server.example/game_sweetgarden/" + endpoint).openConnection();
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(body.toString().getBytes("UTF-8"));
    }
    return new String(c.getInputStream().readAllBytes(), "UTF-8");
  }
}
