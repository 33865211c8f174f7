// Stand-in for the stark framework's FileP2pUtil (not served by the registry): copies a file of the
// app's own folders into the shared Pictures or Movies folder, under its own name.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    public static String copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_PICTURES, path);
    }

    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(Environment.DIRECTORY_MOVIES, path);
    }

    private static String copyToPublic(String type, String path) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
        return FileUtils.copy(path, dest.getPath()) ? dest.getPath() : null;
    }
}
