/*
 * Finds the twenty-seven views for the binding above and keeps a dirty flag for rebinding. The
 * static table gives each view id a slot in the array that mapBindings fills from the root. The
 * private constructor casts those slots into the superclass's parameters, then marks everything
 * dirty. invalidateAll, hasPendingBindings and executeBindings all read or write the same
 * mDirtyFlags under a lock on this object.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 27, and slot 0 is the root, which is why 28 is passed to
        // mapBindings. A new view needs the next free slot here, a size one larger below, and a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivVideoBack, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivVideoSave, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.videoView, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rlOverlay, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.stickerView, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.textStickerView, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivStartPlay, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvCurrentTime, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvTotalTime, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llDefault, 10);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.clipPreviewTrackView, 11);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llCut, 12);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.clipTrackView, 13);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llFilter, 14);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvFilter, 15);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llSpeed, 16);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvSpeed, 17);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llUpend, 18);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvNormalMode, 19);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvReverseMode, 20);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llText, 21);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.etText, 22);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvColor, 23);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.llSticker, 24);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvSticker, 25);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvKind, 26);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivKindSave, 27);
    }

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, so the slot numbers jump
        // around: clipPreviewTrackView reads slot 11 and clipTrackView reads slot 13. Every cast
        // must match the view's class in the layout, including ClipTrackView, StickerView,
        // TextStickerView and MyFullScreen, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.banshengyanyu.bottomtrackviewlib.ClipTrackView) bindings[11]
            , (com.banshengyanyu.bottomtrackviewlib.ClipTrackView) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.stark.imgedit.view.StickerView) bindings[5]
            , (com.stark.imgedit.view.TextStickerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (flc.ast.utils.MyFullScreen) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Done after the fields are filled, so the binding can be found again from its root view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones before this body runs.
        // This call replaces it with 1 and requests a rebind.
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
            // Reads under the same lock that invalidateAll and executeBindings use, so a flag
            // written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value but stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever triggers a rebind. This matches
        // the 0 local fields passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
