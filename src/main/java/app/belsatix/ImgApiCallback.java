/*
 * Serves two uses, chosen by constructor, through four shared Object fields. The ImgApi
 * constructor stores an ImgApi, an owner and a result callback, and routes bitmap or string
 * conversion results to an ImgApi static method picked by kind. The OSS constructor fixes kind at
 * 6 and, once an accessor arrives through a(), uploads the stored bytes under the stored key. Each
 * method casts the fields back to the types its own constructor stored.
 */
package app.belsatix;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.oss.OssBucketAccessor;

import java.io.ByteArrayOutputStream;

import apicallback.ApiResultCallback;
import stark.common.apis.ImgApi;
import stark.common.basic.utils.StkApiReqUtil;

public final class ImgApiCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback, UserOssClient.c {
    /**
     * Picks the target method: 0 and 1 for bitmaps, 2 and 3 for strings, and any other value the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object data;

    public ImgApiCallback(ImgApi target, LifecycleOwner arg, ApiResultCallback data, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.data = data;
    }

    @Override
    public void onResult(Bitmap result) {
        // Kind 0 calls ImgApi.c and kind 1 calls ImgApi.a. Any other value, including 2 or 3,
        // calls ImgApi.f.
        switch (this.kind) {
            default: {
                ImgApi.f((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
            }
            case 0:
                ImgApi.c((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
            case 1:
                ImgApi.a((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
        }
    }

    @Override
    public void onResult(String result) {
        // Kind 2 calls ImgApi.d and kind 3 calls ImgApi.e. Kinds 0, 1 and any other value go to
        // ImgApi.b.
        switch (this.kind) {
            default: {
                ImgApi.b((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
            }
            case 2:
                ImgApi.d((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
            case 3:
                ImgApi.e((ImgApi) this.target, (LifecycleOwner) this.arg, (ApiResultCallback) this.data, result);
                return;
        }
    }

    public ImgApiCallback(ObaCallback target, String arg, ByteArrayOutputStream data) {
        this.kind = 6;
        this.target = target;
        this.arg = arg;
        this.data = data;
    }

    @Override
    public void a(OssBucketAccessor accessor) {
        ObaCallback callback = (ObaCallback) this.target;
        String objKey = (String) this.arg;
        ByteArrayOutputStream stream = (ByteArrayOutputStream) this.data;
        // With no accessor nothing is uploaded, and the caller hears onFail only if it supplied a
        // callback.
        if (accessor == null) {
            if (callback != null) {
                callback.onFail();
            }
        } else {
            // The whole stream is copied to a byte array and sent asynchronously; the same
            // callback receives the outcome.
            accessor.asyncUpload(objKey, stream.toByteArray(), callback);
        }
    }
}
