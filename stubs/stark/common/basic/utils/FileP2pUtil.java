// Stand-in for the stark framework's FileP2pUtil (not served by the registry): copies a file of the
// app's own folders into the shared Pictures or Movies folder, under its own name, through the media
// store (as Android 10 and later want it), so that the album lists it.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileP2pUtil {
    public static String copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/", path);
    }

    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/", path);
    }

    private static String copyToPublic(Context context, Uri collection, String type, String mimePrefix, String path) {
        File src = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimePrefix + FileUtils.getFileExtension(src).toLowerCase());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, type + "/");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(src.toPath(), out);
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
        return new File(Environment.getExternalStoragePublicDirectory(type), src.getName()).getPath();
    }
}
