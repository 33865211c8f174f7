/*
 * Binds a layout's root NestedScrollView and 12 mapped views to the fields of
 * FragmentPicEditBinding. The id table drives mapBindings, which fills a 13-element array, and the
 * private constructor casts each index in the superclass's parameter order. mDirtyFlags is the
 * only state: it starts with all bits set, invalidateAll lowers it to 0x1 and requests a rebind,
 * and executeBindings resets it to 0.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPicEditBindingImpl extends FragmentPicEditBinding  {

    /**
     * Slots 1 to 12 for ids, slot 0 for the root NestedScrollView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgEffects, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llSelImg, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgGraffiti, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgFilter, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgStick, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.container5, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgEmpty, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivCamera1, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvImgList, 10);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgPuzzle, 11);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llImgRepair, 12);
    }

    public FragmentPicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals the highest slot, 12, plus one for the root; raise it whenever a mapped id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentPicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from index order: the fourth argument is index 2 (llImgEffects),
        // the eighth is index 11 (llImgPuzzle), and the last is index 10 (rvImgList). Moving an
        // argument hands a view to the wrong field, or throws ClassCastException if the types
        // differ.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, so the root's tag holds this binding
        // instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single dirty flag; no variable or field owns any other bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor's invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is dropped, because nothing is
        // bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
