// Stand-in for the stark framework's StatusBarUtils (not served by the registry): a see-through
// status bar with the given system-UI flags (8192 asks for dark status-bar icons).
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtils {
    public static void setStatusBarTranslate(Activity activity, int systemUiVisibility) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
}
