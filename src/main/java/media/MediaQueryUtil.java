/*
 * Queries one media store table for file paths and wraps each kept path in a SelectMediaEntity. If
 * the query throws, the error is printed and the paths collected so far are returned.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The media store's pictures (type 1) or videos (type 2) whose files exist, newest first. */
public class MediaQueryUtil {
    public static List<SelectMediaEntity> queryMedia(Context context, int type) {
        // Any type other than 2, not only 1, falls back to the images table.
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaColumns.DATA}, null, null,
                MediaColumns.DATE_ADDED + " DESC, " + MediaColumns._ID + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                // File.length() returns 0 both for a missing file and for an empty one, so both
                // are skipped.
                if (path != null && new File(path).length() > 0) list.add(new SelectMediaEntity(path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }
}
