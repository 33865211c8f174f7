// Stand-in for the stark image-AI client's VisionAiApi (not served; its server's face, age, style and
// repair work can't be had): each call runs through the client's glue (app.belsatix), uri -> bitmap ->
// base64 -> answer, and the answer is the picture that was sent, given on the main thread.
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.belsatix.EmotionEditCallback;
import app.belsatix.OssUploadResultCallback;
import app.belsatix.VisionAiCallback;
import app.belsatix.VisionAiIntCallback;
import apicallback.ApiResultCallback;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.StkApiReqUtil;

public class VisionAiApi {
    public void eyeClose2Open(LifecycleOwner owner, Uri uri, ApiResultCallback callback) {
        StkApiReqUtil.uri2Bmp(uri, new VisionAiCallback(this, owner, callback, 0));
    }

    public void facePretty(LifecycleOwner owner, Uri uri, ApiResultCallback callback) {
        StkApiReqUtil.uri2Bmp(uri, new VisionAiCallback(this, owner, callback, 1));
    }

    public void repairOldPhoto(LifecycleOwner owner, Uri uri, ApiResultCallback callback) {
        StkApiReqUtil.uri2Bmp(uri, new VisionAiCallback(this, owner, callback, 5));
    }

    public void ageGeneration(LifecycleOwner owner, Uri uri, int age, ApiResultCallback callback) {
        StkApiReqUtil.uri2Bmp(uri, new VisionAiIntCallback(this, owner, age, callback, 0));
    }

    public void imgStyleConversion(LifecycleOwner owner, Uri uri, ImgStyleType type, ApiResultCallback callback) {
        StkApiReqUtil.uri2Bmp(uri, new OssUploadResultCallback(this, owner, type, callback, 0));
    }

    /** Bitmap steps: the picture goes on as base64 text, to the glue's matching string step. */
    public static void m(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiCallback(api, owner, cb, 2));
    }

    public static void d(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiCallback(api, owner, cb, 3));
    }

    public static void l(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiCallback(api, owner, cb, 4));
    }

    public static void n(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiCallback(api, owner, cb, 6));
    }

    public static void g(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiCallback(api, owner, cb, 8));
    }

    public static void f(VisionAiApi api, LifecycleOwner owner, int value, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new VisionAiIntCallback(api, owner, value, cb, 1));
    }

    public static void h(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new EmotionEditCallback(api, owner, type, cb, 1));
    }

    public static void i(VisionAiApi api, LifecycleOwner owner, ImgStyleType type, ApiResultCallback cb, Bitmap bmp) {
        send(bmp, cb, new OssUploadResultCallback(api, owner, type, cb, 1));
    }

    /** String steps: the request; the answer is the picture sent. */
    public static void o(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    public static void c(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    public static void j(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    public static void k(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    public static void p(VisionAiApi api, LifecycleOwner owner, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    /**
     * The value, which is the age passed to ageGeneration, is ignored in this stub, so every age
     * gives back the picture that was sent, while the real client leaves the age work to its
     * server.
     */
    public static void e(VisionAiApi api, LifecycleOwner owner, int value, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    public static void b(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    /**
     * The style type is ignored here as well, so CARTOON and PENCIL both give back the picture
     * that was sent.
     */
    public static void a(VisionAiApi api, LifecycleOwner owner, ImgStyleType type, ApiResultCallback cb, String base64) {
        answer(owner, cb, base64);
    }

    static void send(Bitmap bmp, ApiResultCallback cb, StkApiReqUtil.Bmp2Base64StrCallback next) {
        if (bmp == null) cb.onResult(false, "picture not readable", null);
        else StkApiReqUtil.bmp2Base64Str(bmp, next);
    }

    /** No answer reaches a screen whose owner is already destroyed. */
    static void answer(LifecycleOwner owner, ApiResultCallback cb, String base64) {
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        cb.onResult(bmp != null, "", bmp);
    }
}
