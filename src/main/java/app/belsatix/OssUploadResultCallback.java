/*
 * Has two roles over one set of Object fields. Built with VisionAiApi, it forwards bitmap or
 * Base64 conversion results, together with the owner, ImgStyleType and result callback, to
 * VisionAiApi.i or VisionAiApi.a. Built with UserOssClient.b, it handles the server's confirmation
 * of an upload: it deletes objects and then reports to the ObaCallback. Each method casts the
 * fields back to the types its own constructor stored.
 */
package app.belsatix;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;

import apicallback.ApiResultCallback;
import stark.common.apis.VisionAiApi;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class OssUploadResultCallback implements StkApiReqUtil.Bmp2Base64StrCallback, StkApiReqUtil.Uri2BmpCallback, INewReqRetCallback {
    public final Object target;
    public final Object path;
    public final Object oldUrl;
    public final Object callback;

    public OssUploadResultCallback(VisionAiApi target, LifecycleOwner path, ImgStyleType oldUrl, ApiResultCallback callback, int kind) {
        this.target = target;
        this.path = path;
        this.oldUrl = oldUrl;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap result) {
        VisionAiApi.i((VisionAiApi) this.target, (LifecycleOwner) this.path, (ImgStyleType) this.oldUrl, (ApiResultCallback) this.callback, result);
    }

    @Override
    public void onResult(String result) {
        VisionAiApi.a((VisionAiApi) this.target, (LifecycleOwner) this.path, (ImgStyleType) this.oldUrl, (ApiResultCallback) this.callback, result);
    }

    public OssUploadResultCallback(UserOssClient.b target, String path, String oldUrl, ObaCallback callback) {
        this.target = target;
        this.path = path;
        this.oldUrl = oldUrl;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        UserOssClient.b target = (UserOssClient.b) this.target;
        String path = (String) this.path;
        String oldUrl = (String) this.oldUrl;
        ObaCallback callback = (ObaCallback) this.callback;
        // obj must be a non-null Boolean; a false value means the upload was not confirmed.
        Boolean result = (Boolean) obj;
        if (!result.booleanValue()) {
            // upload not confirmed: remove the uploaded object again
            target.this$0.mAccessor.delete(path, null);
            target.onFail();
            return;
        }
        // After confirmation, a non-empty oldUrl names a replaced object. Its key is taken from
        // the URL and that object is deleted.
        if (!TextUtils.isEmpty(oldUrl)) {
            target.this$0.mAccessor.delete(target.this$0.mAccessor.getObjKeyFromUrl(oldUrl), null);
        }
        // The new path is reported only on confirmation; a null callback simply skips the report.
        if (callback != null) {
            callback.onSuccess(path);
        }
    }
}
