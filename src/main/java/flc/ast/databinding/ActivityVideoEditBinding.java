/*
 * Holds final references to twenty-seven views of one layout so screen code can reach them
 * directly. They are two ClipTrackView tracks, an EditText, four image views, seven linear
 * layouts, a relative layout, five recycler views, a StickerView, a TextStickerView, four text
 * views and a MyFullScreen view. A concrete subclass finds them and passes them into the protected
 * constructor, which stores each one once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.ClipTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
    public final ClipTrackView clipPreviewTrackView;
    public final ClipTrackView clipTrackView;
    public final EditText etText;
    public final ImageView ivKindSave;
    public final ImageView ivStartPlay;
    public final ImageView ivVideoBack;
    public final ImageView ivVideoSave;
    public final LinearLayout llCut;
    public final LinearLayout llDefault;
    public final LinearLayout llFilter;
    public final LinearLayout llSpeed;
    public final LinearLayout llSticker;
    public final LinearLayout llText;
    public final LinearLayout llUpend;
    public final RelativeLayout rlOverlay;
    public final RecyclerView rvColor;
    public final RecyclerView rvFilter;
    public final RecyclerView rvKind;
    public final RecyclerView rvSpeed;
    public final RecyclerView rvSticker;
    public final StickerView stickerView;
    public final TextStickerView textStickerView;
    public final TextView tvCurrentTime;
    public final TextView tvNormalMode;
    public final TextView tvReverseMode;
    public final TextView tvTotalTime;
    /**
     * Typed as MyFullScreen rather than a platform view, so that class's own methods are available
     * without a cast.
     */
    public final MyFullScreen videoView;

    /**
     * Parameters follow the fields in alphabetical order, not the slot numbers the subclass uses.
     * Adding or moving a view means editing this list, the assignments below and the subclass call
     * together. Two parameters of the same type passed in the wrong order would still compile but
     * would swap the views, for example the seven LinearLayout or five RecyclerView arguments.
     */
    protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClipTrackView clipPreviewTrackView, ClipTrackView clipTrackView, EditText etText, ImageView ivKindSave,
            ImageView ivStartPlay, ImageView ivVideoBack, ImageView ivVideoSave, LinearLayout llCut,
            LinearLayout llDefault, LinearLayout llFilter, LinearLayout llSpeed, LinearLayout llSticker,
            LinearLayout llText, LinearLayout llUpend, RelativeLayout rlOverlay, RecyclerView rvColor,
            RecyclerView rvFilter, RecyclerView rvKind, RecyclerView rvSpeed, RecyclerView rvSticker,
            StickerView stickerView, TextStickerView textStickerView, TextView tvCurrentTime,
            TextView tvNormalMode, TextView tvReverseMode, TextView tvTotalTime, MyFullScreen videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipPreviewTrackView = clipPreviewTrackView;
        this.clipTrackView = clipTrackView;
        this.etText = etText;
        this.ivKindSave = ivKindSave;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoSave = ivVideoSave;
        this.llCut = llCut;
        this.llDefault = llDefault;
        this.llFilter = llFilter;
        this.llSpeed = llSpeed;
        this.llSticker = llSticker;
        this.llText = llText;
        this.llUpend = llUpend;
        this.rlOverlay = rlOverlay;
        this.rvColor = rvColor;
        this.rvFilter = rvFilter;
        this.rvKind = rvKind;
        this.rvSpeed = rvSpeed;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvNormalMode = tvNormalMode;
        this.tvReverseMode = tvReverseMode;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
