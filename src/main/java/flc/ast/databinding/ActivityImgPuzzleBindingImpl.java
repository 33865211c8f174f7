/*
 * Builds the puzzle screen binding by finding its five id-marked views in one pass and passing
 * them to the base class in its argument order. Since nothing is bound, the rebind cycle only sets
 * and clears one dirty bit.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityImgPuzzleBindingImpl extends ActivityImgPuzzleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is for the root layout, so the five ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivBack, 1);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.ivSaveImg, 2);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.flPuzzle, 3);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.puzzleView, 4);
        sViewsWithIds.put(lykj.cyxj.xvbes.R.id.rvPuzzle, 5);
    }

    public ActivityImgPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots, five ids plus the root; puzzleView is mapped to 4, so it is read from
        // bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityImgPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // flPuzzle leads the argument list but comes from bindings[3]; ivBack, second, comes from
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.stark.jigsaw.puzzle.PuzzleView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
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
                // Bit 0 is the only flag; this replaces the all-ones value of mDirtyFlags.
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
        // No observed fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x1 before
     * any bind pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
