/*
 * Binds a layout's root NestedScrollView and 11 mapped views to the fields of
 * FragmentVideoEditBinding. mapBindings fills a 12-element array from the id table, and the
 * private constructor casts and forwards each index in the superclass's parameter order. Because
 * the layout declares no variables, binding work reduces to tracking mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideoEditBindingImpl extends FragmentVideoEditBinding  {

    /**
     * Slots 1 to 11 for ids, slot 0 for the root NestedScrollView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoMake, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoSplit, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoFilter, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoUpend, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoSpeed, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container5, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgEmpty, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMake, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvVideoList, 10);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llVideoZip, 11);
    }

    public FragmentVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the highest slot, 11, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not index order: the fifth is index 4
        // (llVideoFilter), the sixth is index 2 (llVideoMake), and the tenth is index 11
        // (llVideoZip). A mismatched cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Makes the root's tag point to this binding after its layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, overwriting the all-ones start value, and then requests a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while keeping nothing, since the layout binds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags completes the rebind; there are no view values to compute.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
