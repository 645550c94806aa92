package ts.util.more;

import android.graphics.Bitmap;

public class ListType {
    /**
     * Filled in MoreListActivity from the server reply: the icon name, two display texts and the
     * row's link.
     */
    String gametitle, subtitle;
    String iconName;
    String iconAddr;
    Bitmap bitmap;
    String packageName;
}
