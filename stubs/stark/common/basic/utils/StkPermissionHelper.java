// Stand-in for the stark framework's permission helper (not served by the registry), over blankj
// PermissionUtils: the runtime check, and the system prompt where a permission is missing. Granted
// calls onGranted; refused calls onDenied, which does nothing unless the caller overrides it.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static Request permission(String... permissions) {
        List<String> platform = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                platform.add(permission);
            } else if (Build.VERSION.SDK_INT >= 33) {
                platform.add(Manifest.permission.READ_MEDIA_IMAGES);
                platform.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                platform.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new Request(platform.toArray(new String[0]));
    }

    public static class Request {
        private final String[] permissions;
        private ACallback callback;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        /** The text that tells the user why; the system prompt shows none. */
        public Request reqPermissionDesc(String desc) {
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (callback != null) callback.onGranted();
                }

                @Override
                public void onDenied() {
                    if (callback != null) callback.onDenied();
                }
            }).request();
        }
    }
}
