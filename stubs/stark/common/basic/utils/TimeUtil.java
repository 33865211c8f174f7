// Stand-in for the stark framework's TimeUtil (not served by the registry).
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    /** "mm:ss" of a time in ms. */
    public static String getMmss(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
