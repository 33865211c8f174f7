package flc.ast.activity;

import android.graphics.Bitmap;

/**
 * Commits a crop: the cut bitmap becomes the picture (and the pending change that saving writes),
 * and the frame is reset to its bounds.
 */
public class CropDone implements Runnable {
    private final CropCallback callback;
    private final Bitmap bitmap;

    public CropDone(CropCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Touches views, so this must run on the main thread.
        PicEditActivity activity = callback.activity;
        activity.dismissDialog();
        activity.mBitmap = bitmap;
        // The cut bitmap is both the shown picture and the pending change.
        activity.editBitmap = bitmap;
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        // The frame is reset to the new bitmap's bounds, since the old rect fits the old size.
        activity.mDataBinding.cropView.setCropRect(activity.mDataBinding.ivImage.getBitmapRect());
    }
}
