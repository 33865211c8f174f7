/*
 * Handles the image-repair answer by closing the progress dialog, then either showing the repaired
 * Bitmap on the activity or showing a failure toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;

import apicallback.ApiResultCallback;
import lykj.cyxj.xvbes.R;

/** The repair answer: shows the repaired picture and keeps it for saving. */
public class RepairResultCallback implements ApiResultCallback {
    private final ImgRepairActivity activity;

    public RepairResultCallback(ImgRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSucc, String msg, Object obj) {
        activity.dismissDialog();
        // A success whose result is not a Bitmap counts as a failure, and the activity's previous
        // picture stays.
        if (isSucc && obj instanceof Bitmap) {
            activity.myBitmap = (Bitmap) obj;
            activity.hasOpenSpecialEffect = true;
            activity.mDataBinding.ivImg.setImageBitmap(activity.myBitmap);
        } else {
            ToastUtils.showShort(R.string.NoProess);
        }
    }
}
