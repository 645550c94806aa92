package spring.sweetgarden;

import android.view.View;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

/**
 * The device's toasts, the host's part: what a toast says is read when it is shown, as a person
 * reads it, so a view that a later toast reuses does not change it.
 */
@Implements(Toast.class)
public class HostToast extends ShadowToast {
  /** The texts of the toasts shown so far, in order. */
  public static final List<String> SHOWN = new ArrayList<>();
  @RealObject private Toast toast;

  @Implementation
  @Override
  protected void show() {
    View v = toast.getView();
    String text = v != null ? Host.texts(v) : null;
    if (text == null || text.isEmpty()) text = org.robolectric.util.ReflectionHelpers.getField(this, "text");
    synchronized (SHOWN) {
      SHOWN.add(text);
    }
    super.show();
  }
}
