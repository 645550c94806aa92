/*
 * Drives the quick settings screen by taps at display coordinates, after Host has turned the
 * display to portrait 480x800. The test taps each toggle twice, and after each tap it waits for
 * the "SETTING" preference and reads the toast. It then answers the battery-look dialog and taps
 * the garden button, which opens StartGameActivity for the planted widget.
 */
package spring.sweet.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;
import spring.sweetgarden.WidgetGame_1x1;
import spring.sweetgarden.game.StartGameActivity;

/** The quick settings (NotificationActivity), a portrait screen laid out on 480x800: the display turns for it. */
public class NotificationActivityTest extends AppTestBase {

  @Test
  public void eachButtonTogglesItsSettingWithItsToastAndTheGardenButtonOpensTheMainMenu() {
    registerUser("gardener");
    int id = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(id);
    Activity settings = host.start(intent(NotificationActivity.class));
    // the wait for the banner ends by itself
    assertTrue(host.waitFor(() -> Host.topDialog() == null, 8000));

    SharedPreferences setting = host.context.getSharedPreferences("SETTING", 0);
    // The coordinates are in the portrait 480x800 display.
    Object[][] buttons = { // x, y, key, value before, toast on, toast off (the battery last: see below)
      {60, 150, "SLEEP_MODE", false, R.string.msg_sleep_on, R.string.msg_sleep_off},
      {180, 150, "VIB_ON", true, R.string.setting_vibration_on, R.string.setting_vibration_off},
      {300, 150, "SND_ON", true, R.string.setting_sound_on, R.string.setting_sound_off},
      {420, 150, "BGM_ON", true, R.string.setting_bgm_on, R.string.setting_bgm_off},
      {60, 220, "ALARM_ON", true, R.string.setting_alarm_on, R.string.setting_alarm_off},
      {300, 220, "ANI_ON", true, R.string.setting_animation_on, R.string.setting_animation_off},
      {420, 220, "DIA_ON", true, R.string.setting_dialog_on, R.string.setting_dialog_off},
      {180, 220, "BAT_ON", true, R.string.setting_battery_on, R.string.setting_battery_off},
    };
    for (Object[] b : buttons) {
      String key = (String) b[2];
      // Each button is tapped twice: once to the flipped value, then back. For example, SLEEP_MODE
      // goes false to true with msg_sleep_on, then back to false with msg_sleep_off.
      for (boolean value : new boolean[] {!(Boolean) b[3], (Boolean) b[3]}) {
        host.tap((Integer) b[0], (Integer) b[1]);
        // With the default !value, a missing key reads as the wrong value, so only a stored value
        // equal to the expected one passes.
        assertTrue(key, host.waitFor(() -> setting.contains(key) && setting.getBoolean(key, !value) == value, 2000));
        String toast = host.context.getString((Integer) (value ? b[4] : b[5]));
        // nextToast returns the first toast since the last read, waiting up to 2 s, or "" if none
        // comes, which fails the check.
        assertTrue(key + " " + value, nextToast().contains(toast));
      }
    }
    // the battery turned on again asks for its look: the original one
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.title_battry_type)));
    ((AlertDialog) Host.topDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // follow lets the click's effects run before the stored look is read.
    host.follow();
    assertEquals(1, setting.getInt("BAT_TYPE", 0));

    // The garden button's position in the portrait layout.
    host.tap(240, 690);
    assertTrue(host.waitFor(() -> host.current() instanceof StartGameActivity, 5000));
    Intent garden = host.current().getIntent();
    // The garden opens with START_FROM_WIDGET 3 and the widget id of the planted widget.
    assertEquals(3, garden.getIntExtra("START_FROM_WIDGET", 0));
    assertEquals(id, garden.getIntExtra("WIDGET_ID", 0));
    assertTrue(settings.isFinishing());
  }
}
