// Stand-in for the stark image-AI client's ImgApi (not served by the registry): the steps the glue
// (app.belsatix.ImgApiCallback) calls, answered like VisionAiApi's.
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import app.belsatix.ImgApiCallback;
import apicallback.ApiResultCallback;

public class ImgApi {
    public static void c(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        VisionAiApi.send(bmp, cb, new ImgApiCallback(api, owner, cb, 2));
    }

    public static void a(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        VisionAiApi.send(bmp, cb, new ImgApiCallback(api, owner, cb, 3));
    }

    public static void f(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        VisionAiApi.send(bmp, cb, new ImgApiCallback(api, owner, cb, 4));
    }

    public static void d(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        VisionAiApi.answer(owner, cb, base64);
    }

    public static void e(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        VisionAiApi.answer(owner, cb, base64);
    }

    public static void b(ImgApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        VisionAiApi.answer(owner, cb, base64);
    }
}
