// Stand-in for the imgedit library's zoomable image view base (not served by the registry): shows
// the bitmap fitted to the view and tells where it lies.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public enum DisplayType {FIT_TO_SCREEN}

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Maps bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(getImageMatrix());
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            m.preScale((float) d.getIntrinsicWidth() / b.getWidth(), (float) d.getIntrinsicHeight() / b.getHeight());
        }
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    /** The bitmap's bounds on the view. */
    public RectF getBitmapRect() {
        Bitmap b = ((BitmapDrawable) getDrawable()).getBitmap();
        RectF r = new RectF(0, 0, b.getWidth(), b.getHeight());
        getImageViewMatrix().mapRect(r);
        return r;
    }
}
