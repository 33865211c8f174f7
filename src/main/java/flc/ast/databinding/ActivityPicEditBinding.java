/*
 * Keeps final references to every view of the picture editing screen: a set of tool panels, the
 * editing surfaces layered over the picture, mode and action buttons, item lists, sliders and
 * their value labels. The subclass constructor fills all 36 fields once, in the same order as they
 * are declared, so screen code can show one panel at a time and read or drive each control
 * directly.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
    /**
     * Tool panels are LinearLayouts: adjust, crop, filter, graffiti, sticker and text, declared
     * alphabetically among the other fields.
     */
    public final android.widget.LinearLayout adjustPanel;
    public final android.widget.LinearLayout cropPanel;
    /**
     * Crop surface, a CropImageView.
     */
    public final com.stark.imgedit.view.CropImageView cropView;
    /**
     * Freehand drawing surface, a DrawingView.
     */
    public final com.vilyever.drawingview.DrawingView drawingView;
    /**
     * Text entry field.
     */
    public final android.widget.EditText etText;
    public final android.widget.LinearLayout filterPanel;
    public final android.widget.LinearLayout graffitiPanel;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivFinish;
    /**
     * Zoomable picture view, an ImageViewTouch, distinct from the plain ImageView buttons around
     * it.
     */
    public final com.stark.imgedit.view.imagezoom.ImageViewTouch ivImage;
    /**
     * Six mode buttons, ivMode1 to ivMode6.
     */
    public final android.widget.ImageView ivMode1;
    public final android.widget.ImageView ivMode2;
    public final android.widget.ImageView ivMode3;
    public final android.widget.ImageView ivMode4;
    public final android.widget.ImageView ivMode5;
    public final android.widget.ImageView ivMode6;
    public final android.widget.ImageView ivSaveImg;
    /**
     * Five RecyclerViews for crop choices, filters, pen colours, stickers and text colours.
     */
    public final androidx.recyclerview.widget.RecyclerView rvCrop;
    public final androidx.recyclerview.widget.RecyclerView rvFilter;
    public final androidx.recyclerview.widget.RecyclerView rvPenColor;
    public final androidx.recyclerview.widget.RecyclerView rvSticker;
    public final androidx.recyclerview.widget.RecyclerView rvTextColor;
    /**
     * Four SeekBars for brightness, contrast, pen size and saturation; each has a TextView of the
     * same suffix declared further down.
     */
    public final android.widget.SeekBar sbBrightness;
    public final android.widget.SeekBar sbContrast;
    public final android.widget.SeekBar sbPenSize;
    public final android.widget.SeekBar sbSaturation;
    public final android.widget.LinearLayout stickerPanel;
    /**
     * Sticker overlay, a StickerView.
     */
    public final com.stark.imgedit.view.StickerView stickerView;
    public final android.widget.LinearLayout textPanel;
    /**
     * Text overlay, a TextStickerView.
     */
    public final com.stark.imgedit.view.TextStickerView textStickerView;
    public final android.widget.TextView tvBrightness;
    public final android.widget.TextView tvContrast;
    public final android.widget.TextView tvPenSize;
    public final android.widget.TextView tvSaturation;
    /**
     * Title label.
     */
    public final android.widget.TextView tvTitle;

    /**
     * All 36 views arrive already found and cast; the parameter order equals the field order, so a
     * new view must be added at the same place in both lists and in the subclass's super call.
     */
    protected ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout adjustPanel, android.widget.LinearLayout cropPanel, com.stark.imgedit.view.CropImageView cropView, com.vilyever.drawingview.DrawingView drawingView, android.widget.EditText etText, android.widget.LinearLayout filterPanel, android.widget.LinearLayout graffitiPanel, android.widget.ImageView ivBack, android.widget.ImageView ivClose, android.widget.ImageView ivFinish, com.stark.imgedit.view.imagezoom.ImageViewTouch ivImage, android.widget.ImageView ivMode1, android.widget.ImageView ivMode2, android.widget.ImageView ivMode3, android.widget.ImageView ivMode4, android.widget.ImageView ivMode5, android.widget.ImageView ivMode6, android.widget.ImageView ivSaveImg, androidx.recyclerview.widget.RecyclerView rvCrop, androidx.recyclerview.widget.RecyclerView rvFilter, androidx.recyclerview.widget.RecyclerView rvPenColor, androidx.recyclerview.widget.RecyclerView rvSticker, androidx.recyclerview.widget.RecyclerView rvTextColor, android.widget.SeekBar sbBrightness, android.widget.SeekBar sbContrast, android.widget.SeekBar sbPenSize, android.widget.SeekBar sbSaturation, android.widget.LinearLayout stickerPanel, com.stark.imgedit.view.StickerView stickerView, android.widget.LinearLayout textPanel, com.stark.imgedit.view.TextStickerView textStickerView, android.widget.TextView tvBrightness, android.widget.TextView tvContrast, android.widget.TextView tvPenSize, android.widget.TextView tvSaturation, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustPanel = adjustPanel;
        this.cropPanel = cropPanel;
        this.cropView = cropView;
        this.drawingView = drawingView;
        this.etText = etText;
        this.filterPanel = filterPanel;
        this.graffitiPanel = graffitiPanel;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivFinish = ivFinish;
        this.ivImage = ivImage;
        this.ivMode1 = ivMode1;
        this.ivMode2 = ivMode2;
        this.ivMode3 = ivMode3;
        this.ivMode4 = ivMode4;
        this.ivMode5 = ivMode5;
        this.ivMode6 = ivMode6;
        this.ivSaveImg = ivSaveImg;
        this.rvCrop = rvCrop;
        this.rvFilter = rvFilter;
        this.rvPenColor = rvPenColor;
        this.rvSticker = rvSticker;
        this.rvTextColor = rvTextColor;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbPenSize = sbPenSize;
        this.sbSaturation = sbSaturation;
        this.stickerPanel = stickerPanel;
        this.stickerView = stickerView;
        this.textPanel = textPanel;
        this.textStickerView = textStickerView;
        this.tvBrightness = tvBrightness;
        this.tvContrast = tvContrast;
        this.tvPenSize = tvPenSize;
        this.tvSaturation = tvSaturation;
        this.tvTitle = tvTitle;
    }
}
