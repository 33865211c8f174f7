/*
 * Forwards StkApiReqUtil conversion results to VisionAiApi together with a lifecycle owner, a
 * result callback and an int kept from construction. A decoded bitmap goes to VisionAiApi.f and a
 * Base64 string to VisionAiApi.e.
 */
package app.belsatix;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import apicallback.ApiResultCallback;
import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.StkApiReqUtil;

public final class VisionAiIntCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    /**
     * Passed unchanged as the int argument of both calls.
     */
    public final int kind;
    public final ApiResultCallback callback;

    public VisionAiIntCallback(VisionAiApi api, LifecycleOwner owner, int kind, ApiResultCallback callback, int kind2) {
        this.api = api;
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap result) {
        VisionAiApi.f(this.api, this.owner, this.kind, this.callback, result);
    }

    @Override
    public void onResult(String result) {
        VisionAiApi.e(this.api, this.owner, this.kind, this.callback, result);
    }
}
