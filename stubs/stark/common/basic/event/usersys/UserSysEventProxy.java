// Stand-in for the stark framework's billing proxy (not served by the registry): each key has a number
// of free tries (counted in SharedPreferences, kept across starts); once they are used the answer is
// unpaid, unless a payment was made (setPaid).
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    public interface PayCallback {
        void onPayResult(boolean isSuccess);
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("usersys_pay", Context.MODE_PRIVATE);
    }

    public void setPaid(Context context, boolean paid) {
        prefs(context).edit().putBoolean("paid", paid).apply();
    }

    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeNum, PayCallback callback) {
        SharedPreferences sp = prefs(activity);
        int used = sp.getInt(key, 0);
        if (sp.getBoolean("paid", false)) {
            callback.onPayResult(true);
        } else if (used < freeNum) {
            sp.edit().putInt(key, used + 1).apply();
            callback.onPayResult(true);
        } else {
            callback.onPayResult(false);
        }
    }
}
