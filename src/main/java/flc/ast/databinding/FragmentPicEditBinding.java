/*
 * Holds final references to twelve views of one layout: an StkEvent1Container, an
 * StkEvent5Container, one image view, eight linear layouts and an StkRecycleView list. Seven of
 * the linear layouts carry llImg or llSel names, and one, llImgEmpty, is the empty-state view. The
 * protected constructor stores each view once after a concrete subclass has found them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPicEditBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final StkEvent5Container container5;
    public final ImageView ivCamera1;
    public final LinearLayout llImgEffects;
    public final LinearLayout llImgEmpty;
    public final LinearLayout llImgFilter;
    public final LinearLayout llImgGraffiti;
    public final LinearLayout llImgPuzzle;
    public final LinearLayout llImgRepair;
    public final LinearLayout llImgStick;
    public final LinearLayout llSelImg;
    public final StkRecycleView rvImgList;

    /**
     * Eight LinearLayout parameters in a row means their order is the only thing tying each view
     * to its field. Any reordering here must be matched in the caller, since a swap still
     * compiles.
     */
    protected FragmentPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container, StkEvent5Container container5, ImageView ivCamera1,
            LinearLayout llImgEffects, LinearLayout llImgEmpty, LinearLayout llImgFilter,
            LinearLayout llImgGraffiti, LinearLayout llImgPuzzle, LinearLayout llImgRepair,
            LinearLayout llImgStick, LinearLayout llSelImg, StkRecycleView rvImgList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivCamera1 = ivCamera1;
        this.llImgEffects = llImgEffects;
        this.llImgEmpty = llImgEmpty;
        this.llImgFilter = llImgFilter;
        this.llImgGraffiti = llImgGraffiti;
        this.llImgPuzzle = llImgPuzzle;
        this.llImgRepair = llImgRepair;
        this.llImgStick = llImgStick;
        this.llSelImg = llSelImg;
        this.rvImgList = rvImgList;
    }
}
