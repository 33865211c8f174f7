/*
 * Holds final references to ten views of one layout: an StkEvent1Container, an StkEvent5Container,
 * four image or linear views for camera and filter, two more linear layouts, an empty-state layout
 * and an StkRecycleView list. The protected constructor stores each view once after a concrete
 * subclass has found them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final StkEvent5Container container5;
    /**
     * Despite the iv prefix, this field is a LinearLayout, so code must treat it as a layout and
     * not call ImageView methods on it.
     */
    public final LinearLayout ivCamera;
    public final ImageView ivCamera1;
    public final ImageView ivFilter1;
    public final ImageView ivFilter2;
    public final LinearLayout llImgEmpty;
    public final LinearLayout llStickCamera;
    public final LinearLayout llWaterCamera;
    public final StkRecycleView rvImgReList;

    /**
     * Arguments are positional, and several share a type: four LinearLayout and three ImageView.
     * Passing two of the same type in the wrong order compiles but binds the wrong views.
     */
    protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container, StkEvent5Container container5, LinearLayout ivCamera,
            ImageView ivCamera1, ImageView ivFilter1, ImageView ivFilter2, LinearLayout llImgEmpty,
            LinearLayout llStickCamera, LinearLayout llWaterCamera, StkRecycleView rvImgReList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivCamera = ivCamera;
        this.ivCamera1 = ivCamera1;
        this.ivFilter1 = ivFilter1;
        this.ivFilter2 = ivFilter2;
        this.llImgEmpty = llImgEmpty;
        this.llStickCamera = llStickCamera;
        this.llWaterCamera = llWaterCamera;
        this.rvImgReList = rvImgReList;
    }
}
