/*
 * Binds a layout of 29 views to the typed fields of ActivityVideoZipBinding. The static table
 * gives each of 28 view ids an index, mapBindings fills an array of that size with the matching
 * views, and the private constructor casts each index and passes it to the superclass. The layout
 * has no variables or observable fields, so mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVideoZipBindingImpl extends ActivityVideoZipBinding  {

    /**
     * Maps each view id to its index in the array mapBindings returns. Indices run from 1 to 28
     * with no gaps, and index 0 holds the root LinearLayout, which has no entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivBack, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llSelVideo, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.videoView, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvConvAddVideo, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivVideoPlay, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFbL1, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL11, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL12, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFbL2, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL21, 10);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL22, 11);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFbL3, 12);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL31, 13);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL32, 14);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFbL4, 15);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL41, 16);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFbL42, 17);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFormat1, 18);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFormat1, 19);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFormat2, 20);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFormat2, 21);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFormat3, 22);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFormat3, 23);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFormat4, 24);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFormat4, 25);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFormat5, 26);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvFormat5, 27);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llStartZip, 28);
    }

    public ActivityVideoZipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest index, 28, plus one for the root, and must be raised whenever a mapped
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityVideoZipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order: the
        // second is index 5 (ivVideoPlay) and the twelfth is index 2 (llSelVideo). Each cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (flc.ast.utils.MyFullScreen) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, right after the root's own layout tag has
        // been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all 64 bits set, and the constructor's call here lowers
                // it to 0x1. Bit 0 is the only flag because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings the value is 0 and this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and ignores the value, since the layout declares no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings false. There are no expressions to
        // evaluate and no view values to push.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
