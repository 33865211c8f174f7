/*
 * Finds the seven views for the binding above and tracks whether a rebind is pending. A static
 * table maps each view id to a slot in the array that mapBindings fills. The private constructor
 * casts each slot to its field type, and one dirty-flag field links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root view. The
        // highest slot, 7, plus the root gives the size 8 passed to mapBindings, so a new view
        // needs both a new slot here and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivSelBack, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvTitle, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvAlbum, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llSelBottom, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvSelNum, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivStartEdit, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvSelAlbum, 7);
    }

    public ActivitySelAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivitySelAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. The 0 passed on as the local field count agrees with onFieldChange,
        // which never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones here. This
        // call sets it to 1 and requests a rebind, which leaves hasPendingBindings true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
