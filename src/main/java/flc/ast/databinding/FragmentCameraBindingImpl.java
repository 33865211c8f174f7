/*
 * Binds a layout's root NestedScrollView and 10 mapped views to the fields of
 * FragmentCameraBinding. mapBindings fills an 11-element array using the id-to-index table, and
 * the private constructor casts each index to the type the superclass declares. With no variables,
 * mDirtyFlags alone records whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    /**
     * Indices 1 to 10 are the mapped ids; index 0 is the root NestedScrollView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivCamera, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llWaterCamera, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llStickCamera, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivFilter1, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivFilter2, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container5, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgEmpty, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivCamera1, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvImgReList, 10);
    }

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest index, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not index order: the second is index 7
        // (container5), and the third is index 2 (ivCamera), cast to LinearLayout. A cast that
        // does not match the layout's view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding once the root's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here, since no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
