/*
 * Adapts StkApiReqUtil's bitmap and Base64-string callbacks to VisionAiApi for one emotion-edit
 * request. The API, lifecycle owner, EmotionEditType and result callback are fixed at
 * construction, and each conversion result is passed on with them.
 */
package app.belsatix;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import apicallback.ApiResultCallback;
import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.basic.utils.StkApiReqUtil;

public final class EmotionEditCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final EmotionEditType type;
    public final ApiResultCallback callback;

    public EmotionEditCallback(VisionAiApi api, LifecycleOwner owner, EmotionEditType type, ApiResultCallback callback, int kind) {
        this.api = api;
        this.owner = owner;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap result) {
        // A decoded bitmap goes to VisionAiApi.h, and the Base64 overload below goes to
        // VisionAiApi.b.
        VisionAiApi.h(this.api, this.owner, this.type, this.callback, result);
    }

    @Override
    public void onResult(String result) {
        VisionAiApi.b(this.api, this.owner, this.type, this.callback, result);
    }
}
