/*
 * Holds final references to eleven views of one layout: two event containers, an image view, seven
 * linear layouts and an StkRecycleView list. VideoEditFragment below uses ivMake and the llVideo
 * layouts as buttons. It also toggles llImgEmpty against rvVideoList to show either the empty
 * state or the saved videos.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentVideoEditBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final StkEvent5Container container5;
    public final ImageView ivMake;
    public final LinearLayout llImgEmpty;
    public final LinearLayout llVideoFilter;
    public final LinearLayout llVideoMake;
    public final LinearLayout llVideoSpeed;
    public final LinearLayout llVideoSplit;
    public final LinearLayout llVideoUpend;
    public final LinearLayout llVideoZip;
    public final StkRecycleView rvVideoList;

    /**
     * Seven LinearLayout parameters sit side by side, so passing them in another order compiles
     * but swaps which button or empty view each field points to.
     */
    protected FragmentVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container, StkEvent5Container container5, ImageView ivMake,
            LinearLayout llImgEmpty, LinearLayout llVideoFilter, LinearLayout llVideoMake,
            LinearLayout llVideoSpeed, LinearLayout llVideoSplit, LinearLayout llVideoUpend,
            LinearLayout llVideoZip, StkRecycleView rvVideoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivMake = ivMake;
        this.llImgEmpty = llImgEmpty;
        this.llVideoFilter = llVideoFilter;
        this.llVideoMake = llVideoMake;
        this.llVideoSpeed = llVideoSpeed;
        this.llVideoSplit = llVideoSplit;
        this.llVideoUpend = llVideoUpend;
        this.llVideoZip = llVideoZip;
        this.rvVideoList = rvVideoList;
    }
}
