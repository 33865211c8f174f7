/*
 * Keeps final references to the puzzle screen's container, PuzzleView, back and save buttons and
 * its list, filled once by the subclass so screen code can drive the puzzle view and save its
 * result.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

public abstract class ActivityImgPuzzleBinding extends ViewDataBinding {
    public final FrameLayout flPuzzle;
    public final ImageView ivBack;
    public final ImageView ivSaveImg;
    public final PuzzleView puzzleView;
    public final RecyclerView rvPuzzle;

    /**
     * Views are passed in already found and cast; the final fields are set once here.
     */
    protected ActivityImgPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPuzzle,
            ImageView ivBack, ImageView ivSaveImg, PuzzleView puzzleView, RecyclerView rvPuzzle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPuzzle = flPuzzle;
        this.ivBack = ivBack;
        this.ivSaveImg = ivSaveImg;
        this.puzzleView = puzzleView;
        this.rvPuzzle = rvPuzzle;
    }
}
