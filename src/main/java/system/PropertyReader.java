/*
 * Looks the class and method up by reflection on every call; any failure, including a missing
 * class or a non-String result, returns def.
 */
package system;

/** Reads a system property (android.os.SystemProperties, through reflection). */
public class PropertyReader {
    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
