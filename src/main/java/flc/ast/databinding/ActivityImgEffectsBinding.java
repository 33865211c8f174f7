/*
 * Keeps final references to the effects screen's image, its back, finish and save buttons, and the
 * list of effects, filled once by the subclass so screen code can reach each view directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityImgEffectsBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivFinish;
    public final ImageView ivImg;
    public final ImageView ivSaveImg;
    public final RecyclerView rvEffects;

    /**
     * Views arrive already found and cast; each final field is set once here and never changes.
     */
    protected ActivityImgEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivFinish, ImageView ivImg, ImageView ivSaveImg, RecyclerView rvEffects) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        this.ivImg = ivImg;
        this.ivSaveImg = ivSaveImg;
        this.rvEffects = rvEffects;
    }
}
