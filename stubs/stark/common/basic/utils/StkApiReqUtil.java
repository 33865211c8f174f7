// Stand-in for the stark framework's StkApiReqUtil (not served by the registry): reads a picture's
// uri into a bitmap, and a bitmap into base64 PNG text, on a worker thread; answers on the main thread.
package stark.common.basic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class StkApiReqUtil {
    public interface Uri2BmpCallback {
        void onResult(Bitmap bitmap);
    }

    public interface Bmp2Base64StrCallback {
        void onResult(String base64);
    }

    /** A uri that can't be read gives a null bitmap. */
    public static void uri2Bmp(Uri uri, Uri2BmpCallback callback) {
        Schedulers.io().scheduleDirect(() -> {
            Bitmap bmp = null;
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = bmp;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        });
    }

    public static void bmp2Base64Str(Bitmap bmp, Bmp2Base64StrCallback callback) {
        Schedulers.io().scheduleDirect(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            String text = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(text));
        });
    }
}
