/*
 * Holds final references to eight views of one layout: a MyFullScreen view, three image views, a
 * recycler view and three text views. A concrete subclass finds them and passes them to the
 * protected constructor, which stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    public final MyFullScreen videoView;
    public final ImageView ivStartPlay;
    public final ImageView ivVideoBack;
    public final ImageView ivVideoSave;
    public final RecyclerView rvJoint;
    public final TextView tvSplit;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;

    /**
     * The parameter order here is the contract with the subclass's super call. Three ImageView and
     * three TextView parameters sit side by side, so a swap compiles but binds the wrong view.
     */
    protected ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, MyFullScreen videoView, ImageView ivStartPlay,
                                        ImageView ivVideoBack, ImageView ivVideoSave, RecyclerView rvJoint, TextView tvSplit, TextView tvCurrentTime, TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoSave = ivVideoSave;
        this.rvJoint = rvJoint;
        this.tvSplit = tvSplit;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
