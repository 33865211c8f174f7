/*
 * Crops the activity's mBitmap to the rectangle shown in its crop view, as the RxUtil callback
 * that SaveCrop starts. doBackground reads the crop rectangle and the image view's matrix from the
 * activity, and accept passes the result on after a delay.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import matrix.MatrixHelper;

import stark.common.basic.utils.RxUtil;

public class CropCallback implements RxUtil.Callback<Bitmap> {
    final PicEditActivity activity;

    public CropCallback(PicEditActivity picEditActivity) {
        this.activity = picEditActivity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        RectF customeRect = this.activity.mDataBinding.cropView.getCropRect();
        Matrix tempmatrix = this.activity.mDataBinding.ivImage.getImageViewMatrix();

        float[] f = new float[9];
        tempmatrix.getValues(f);
        MatrixHelper helper = new MatrixHelper(f).normalize();

        Matrix matrix = new Matrix();
        matrix.setValues(helper.getValues());
        // The rectangle is mapped through the normalized matrix, and the result is then used as
        // pixel coordinates in mBitmap, each value truncated to int.
        matrix.mapRect(customeRect);

        Bitmap bitmap = Bitmap.createBitmap(this.activity.mBitmap, (int) (customeRect.left), (int) (customeRect.top), (int) (customeRect.width()), (int) (customeRect.height()));
        emitter.onNext(bitmap);
    }

    @Override
    public void accept(Bitmap b) {
        // Runs CropDone, built from this callback and the cropped bitmap, 500 ms later on the
        // calling thread's looper.
        new Handler().postDelayed(new CropDone(this, b), 500);
    }
}
