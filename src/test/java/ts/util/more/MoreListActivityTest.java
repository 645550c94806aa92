/*
 * Opens the more-apps list and waits until its three rows are shown with no dialog open. It checks
 * the second row's title and icon width, then taps that row. The activity request recorded by the
 * host must be an ACTION_VIEW intent carrying that app's market address.
 */
package ts.util.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import spring.sweetgarden.R;

/** The more-apps list: the entries of the more-list server with their icons; a tap opens the store. */
public class MoreListActivityTest extends AppTestBase {

  @Test
  public void listsTheServersAppsWithIconsAndATapOpensItsStoreAddress() {
    MoreListActivity more = (MoreListActivity) host.start(intent(MoreListActivity.class));
    ListView list = more.findViewById(R.id.more_list_view);
    // Polls for up to ten seconds, because the rows fill in after the activity starts; the wait
    // needs both no open dialog and exactly three rows.
    assertTrue(host.waitFor(() -> Host.dialogs().isEmpty() && list.getChildCount() == 3, 10000));
    TextView title = list.getChildAt(1).findViewById(R.id.news_entry_title);
    assertEquals("Pocket Pet", title.getText().toString());
    ImageView icon = list.getChildAt(1).findViewById(R.id.news_entry_icon);
    // A width of 72 pixels shows that the icon was decoded into a bitmap rather than left as a
    // placeholder.
    assertEquals(72, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

    host.tap(400, 110); // the second entry
    assertTrue(host.waitFor(() -> !host.started.isEmpty(), 2000));
    Intent store = host.started.get(0);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.example.moreapps.pet", store.getDataString());
  }
}
