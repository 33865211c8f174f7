// Stand-in for the imgedit library's zoomable image view (not served by the registry).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in never zooms, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }
}
