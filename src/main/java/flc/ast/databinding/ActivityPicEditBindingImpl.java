/*
 * Builds the picture editing binding by finding its 36 id-marked views in one pass over the layout
 * and handing each to the base class. Slots are numbered in the same order as the base fields, so
 * bindings[n] is the n-th argument. No variables or expressions are bound, so the rebind cycle
 * only sets, reports and clears a single dirty bit.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a slot from 1 to 36, in the field order of the base class; slot 0 is
        // kept for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.adjustPanel, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.cropPanel, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.cropView, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.drawingView, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.etText, 5);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.filterPanel, 6);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.graffitiPanel, 7);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivBack, 8);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivClose, 9);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivFinish, 10);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivImage, 11);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode1, 12);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode2, 13);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode3, 14);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode4, 15);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode5, 16);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivMode6, 17);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivSaveImg, 18);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvCrop, 19);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvFilter, 20);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvPenColor, 21);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvSticker, 22);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvTextColor, 23);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.sbBrightness, 24);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.sbContrast, 25);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.sbPenSize, 26);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.sbSaturation, 27);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.stickerPanel, 28);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.stickerView, 29);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.textPanel, 30);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.textStickerView, 31);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvBrightness, 32);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvContrast, 33);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvPenSize, 34);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvSaturation, 35);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.tvTitle, 36);
    }

    public ActivityPicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 37 slots, 36 ids plus the root; for example ivImage is mapped to 11, so it is
        // read from bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private ActivityPicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its base field, so bindings[3] must be a CropImageView
        // and bindings[24] to bindings[27] must be SeekBars; a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.stark.imgedit.view.CropImageView) bindings[3]
            , (com.vilyever.drawingview.DrawingView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.stark.imgedit.view.StickerView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (com.stark.imgedit.view.TextStickerView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this replaces the all-ones starting value so a single
                // bit marks pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so
            // the answer matches the last write.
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
        // The super call registers 0 observed fields, so no change notification ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only clears the flags, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
