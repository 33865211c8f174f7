/*
 * Routes StkApiReqUtil conversion results to VisionAiApi. The kind set at construction picks which
 * static method receives the API, lifecycle owner, result callback and the bitmap or Base64
 * string.
 */
package app.belsatix;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import apicallback.ApiResultCallback;
import stark.common.apis.VisionAiApi;
import stark.common.basic.utils.StkApiReqUtil;

public final class VisionAiCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    public final int kind;
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final ApiResultCallback callback;

    public VisionAiCallback(VisionAiApi api, LifecycleOwner owner, ApiResultCallback callback, int kind) {
        this.kind = kind;
        this.api = api;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap result) {
        // Bitmap routing: 0 goes to m, 1 to d and 5 to l. Kind 7 leaves the switch without a call
        // and reaches the n call below. Any other kind uses g.
        switch (this.kind) {
            default: {
                VisionAiApi.g(this.api, this.owner, this.callback, result);
                return;
            }
            case 0:
                VisionAiApi.m(this.api, this.owner, this.callback, result);
                return;
            case 1:
                VisionAiApi.d(this.api, this.owner, this.callback, result);
                return;
            case 5:
                VisionAiApi.l(this.api, this.owner, this.callback, result);
                return;
            case 7:
        }
        // Reached only for kind 7, because every other case returns.
        VisionAiApi.n(this.api, this.owner, this.callback, result);
    }

    @Override
    public void onResult(String result) {
        // String routing: 2 goes to o, 3 to c and 4 to j. Kind 6 falls out of the switch to the k
        // call below. Others, including 0 and 1, go to p.
        switch (this.kind) {
            default: {
                VisionAiApi.p(this.api, this.owner, this.callback, result);
                return;
            }
            case 2:
                VisionAiApi.o(this.api, this.owner, this.callback, result);
                return;
            case 3:
                VisionAiApi.c(this.api, this.owner, this.callback, result);
                return;
            case 4:
                VisionAiApi.j(this.api, this.owner, this.callback, result);
                return;
            case 6:
        }
        // Reached only for kind 6.
        VisionAiApi.k(this.api, this.owner, this.callback, result);
    }
}
