/*
 * Keeps final references to the repair screen's image, its back, close and save buttons and a
 * layout of repair controls, filled once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityImgRepairBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivImg;
    public final ImageView ivSaveImg;
    public final LinearLayout llOneRepair;

    /**
     * Views arrive already found and cast; each final field is set once here and never changes.
     */
    protected ActivityImgRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivClose, ImageView ivImg, ImageView ivSaveImg, LinearLayout llOneRepair) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.ivSaveImg = ivSaveImg;
        this.llOneRepair = llOneRepair;
    }
}
