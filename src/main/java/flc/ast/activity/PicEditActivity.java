/*
 * A one-screen photo editor: it loads the image at imgPath into mBitmap and lets the user move
 * between six modes (crop, adjust, filter, sticker, text, graffiti), each with its own panel. Each
 * KindShow call copies mBitmap into oldBitmap and resets the overlays, sliders and list
 * selections, so every mode starts clean and ivClose can revert. Adjust and filter results build
 * up in editBitmap, and the finish button commits them into mBitmap. Crop work is handed to
 * CropCallback. Sticker, text and graffiti draw their overlay onto a copy of mBitmap, save it as a
 * PNG and open PicCompleteActivity. A non-null editBitmap makes back show the unsaved-changes
 * dialog.
 */
package flc.ast.activity;

import app.media.MediaUtils;

import adjust.ImageAdjustUtil;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import filter.FilterType;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.XjFilterAdapter;
import flc.ast.adapter.XjStickAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyStickBean;
import flc.ast.databinding.ActivityPicEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    /**
     * Set from outside before launch; if it is empty, initData loads nothing. kind is the current
     * mode (0 none, 1 crop, 2 adjust, 3 filter, 4 sticker, 5 text, 6 graffiti), and its value at
     * launch picks the starting mode.
     */
    public static String imgPath = "";
    public static int kind;
    /**
     * Recorded only when the activity starts in mode 0; SaveImg deletes this file before it writes
     * the new PNG.
     */
    public String InitialPath = "";

    /**
     * The committed image that every mode renders from; editBitmap holds uncommitted adjust or
     * filter output, and oldBitmap holds the copy taken on entering the current mode.
     */
    Bitmap mBitmap = null;
    Bitmap editBitmap = null;
    private Bitmap oldBitmap = null;
    private XjStickAdapter stickerAdapter;
    private MyColorAdapter textPAdapter;
    private MyColorAdapter textTAdapter;
    /**
     * Selected indices in the pen-color, text-color and crop lists; a click clears the flag at the
     * old index before setting the new one.
     */
    private int penPos;
    private int textPos;
    private int cropPos;
    private CropAdapter cropAdapter;
    private XjFilterAdapter filterAdapter;
    private int filterPos;
    private ColorPicker mColorPicker;
    private PenBrush penBrush;
    private Dialog myTipDialog;

    /**
     * Neutral values: brightness 1, contrast 0, saturation 1. InitAdjust restores exactly these.
     */
    private float myBrightness = 1;
    private float myContrast = 0;
    private float mySaturation = 1;

    /**
     * Starting slider progress for the pen size; after the first change it holds the brush width 5
     * + progress * 2.
     */
    private int paintWidth = 12;


    @Override
    public int onCreate() {
        return R.layout.activity_pic_edit;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSaveImg.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.ivMode1.setOnClickListener(this);
        mDataBinding.ivMode2.setOnClickListener(this);
        mDataBinding.ivMode3.setOnClickListener(this);
        mDataBinding.ivMode4.setOnClickListener(this);
        mDataBinding.ivMode5.setOnClickListener(this);
        mDataBinding.ivMode6.setOnClickListener(this);

        showColorPicker();
        TipDialog();
    }

    @Override
    public void initData() {
        // With no path nothing is loaded and no adapter, listener or panel gets set up.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (kind == 0) {
            InitialPath = imgPath;
        }
        mBitmap = ImageUtils.getBitmap(imgPath);
        mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImage.setScaleEnabled(false);
        mDataBinding.ivImage.setImageBitmap(mBitmap);
        // Posted so the rectangle is read after the view has laid out the bitmap; the crop view
        // then starts out covering the whole displayed image.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                final RectF bitmapRect = mDataBinding.ivImage.getBitmapRect();
                mDataBinding.cropView.setCropRect(bitmapRect);
            }
        });

        // The crop and filter adapters must exist before KindShow runs at the end, because it
        // changes their items. setPenData must run before InitImgColor, which sets the brush's
        // color.
        InitCorp();
        InitImgFilter();
        InitStickerData();
        InitAdjust();
        // The listeners are attached after the first InitAdjust, so that reset fires none of them.
        // Later resets from KindShow go through these listeners whenever a progress value actually
        // changes.
        adjustImg();

        setPenData();
        InitImgColor();

        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mDataBinding.etText.getText().toString();
                mDataBinding.textStickerView.setText(text);
            }
        });

        KindShow(kind);
    }

    private void InitImgColor() {
        //字体颜色
        String[] colors = {"", "#FFFFFF", "#000000", "#FF9595", "#FF95DD", "#FD95FF", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95"};
        // Index 0 is the custom entry: clicking it opens the color picker, and its string is never
        // parsed because it is never selected.
        List<ColorBean> colorBeanAll = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            ColorBean colorBean = new ColorBean(colors[i], false);
            colorBeanAll.add(colorBean);
        }

        // A second list built from the same strings, so the text and pen adapters keep separate
        // selected flags.
        List<ColorBean> colorBeanAll2 = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            ColorBean colorBean = new ColorBean(colors[i], false);
            colorBeanAll2.add(colorBean);
        }

        // Both lists start on index 2, "#000000". The pen color set below replaces the white that
        // setPenData gave the brush.
        textPos = 2;
        penPos = 2;
        colorBeanAll.get(textPos).selected = true;
        colorBeanAll2.get(penPos).selected = true;

        //字体设置
        mDataBinding.rvTextColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        textTAdapter = new MyColorAdapter();
        mDataBinding.rvTextColor.setAdapter(textTAdapter);
        textTAdapter.setOnItemClickListener(this);
        textTAdapter.setList(colorBeanAll);

        //画笔颜色
        mDataBinding.rvPenColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        textPAdapter = new MyColorAdapter();
        mDataBinding.rvPenColor.setAdapter(textPAdapter);
        textPAdapter.setOnItemClickListener(this);
        textPAdapter.setList(colorBeanAll2);

        mDataBinding.textStickerView.setTextColor(Color.parseColor(colorBeanAll.get(textPos).colorBJ));
        penBrush.setColor(Color.parseColor(colorBeanAll2.get(penPos).colorBJ));
    }

    /**
     * Resets the editor into mode k. It copies mBitmap into oldBitmap, clears drawing, text and
     * stickers, resets the sliders and the filter and crop selections to position 0, hides every
     * panel and restores every inactive icon. Then it shows only the panel, active icon and title
     * for k. A k outside 0–6 leaves every panel hidden under the Edit title.
     */
    private void KindShow(int k) {
        // This copy is what ivClose and crop entry 0 revert to, so it has to be taken before any
        // change in the new mode.
        oldBitmap = mBitmap;
        kind = k;
        mDataBinding.drawingView.clear();
        mDataBinding.etText.setText("");
        mDataBinding.stickerView.clearStickers();
        // Moving the sliders back to neutral may fire their listeners, which rebuild editBitmap
        // from mBitmap.
        InitAdjust();
        // Clear the old flag first, because filterPos is about to be overwritten.
        filterAdapter.getItem(filterPos).selected = false;
        filterAdapter.notifyItemChanged(filterPos);
        filterPos = 0;
        filterAdapter.getItem(0).selected = true;
        filterAdapter.notifyItemChanged(filterPos);

        cropAdapter.getItem(cropPos).selected = false;
        cropAdapter.notifyItemChanged(cropPos);
        cropPos = 0;
        cropAdapter.getItem(0).selected = true;
        cropAdapter.notifyItemChanged(cropPos);

        mDataBinding.drawingView.setVisibility(View.GONE);
        mDataBinding.cropView.setVisibility(View.GONE);
        mDataBinding.cropPanel.setVisibility(View.GONE);
        mDataBinding.adjustPanel.setVisibility(View.GONE);
        mDataBinding.filterPanel.setVisibility(View.GONE);
        mDataBinding.stickerPanel.setVisibility(View.GONE);
        mDataBinding.textPanel.setVisibility(View.GONE);
        mDataBinding.graffitiPanel.setVisibility(View.GONE);

        mDataBinding.ivMode1.setImageResource(R.drawable.bj_bianji);
        mDataBinding.ivMode2.setImageResource(R.drawable.bj_ts);
        mDataBinding.ivMode3.setImageResource(R.drawable.bj_lj);
        mDataBinding.ivMode4.setImageResource(R.drawable.bj_tz);
        mDataBinding.ivMode5.setImageResource(R.drawable.bj_wz);
        mDataBinding.ivMode6.setImageResource(R.drawable.bi_ty);
        mDataBinding.ivClose.setVisibility(View.VISIBLE);
        mDataBinding.ivFinish.setVisibility(View.VISIBLE);

        mDataBinding.tvTitle.setText(R.string.Edit);
        switch (kind) {
            // Mode 0 returns early, which keeps the close and finish buttons hidden.
            case 0://无模式
                mDataBinding.ivClose.setVisibility(View.GONE);
                mDataBinding.ivFinish.setVisibility(View.GONE);
                mDataBinding.tvTitle.setText(R.string.Edit);
                return;
            case 1://裁剪
                mDataBinding.tvTitle.setText(R.string.Cut);
                mDataBinding.cropPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode1.setImageResource(R.drawable.bj_bianjia);
                break;
            case 2://调整
                mDataBinding.tvTitle.setText(R.string.Adjust);
                mDataBinding.adjustPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode2.setImageResource(R.drawable.bj_tsa);
                break;
            case 4://贴纸
                mDataBinding.tvTitle.setText(R.string.Stickers);
                mDataBinding.stickerPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode4.setImageResource(R.drawable.bj_tza);
                break;
            case 3://滤镜
                mDataBinding.tvTitle.setText(R.string.Filter);
                mDataBinding.filterPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode3.setImageResource(R.drawable.bj_lja);
                break;
            case 5://文字
                mDataBinding.tvTitle.setText(R.string.Text);
                mDataBinding.textPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode5.setImageResource(R.drawable.bj_wza);
                break;
            case 6://涂鸦
                mDataBinding.drawingView.setVisibility(View.VISIBLE);
                mDataBinding.tvTitle.setText(R.string.Graffiti);
                mDataBinding.graffitiPanel.setVisibility(View.VISIBLE);
                mDataBinding.ivMode6.setImageResource(R.drawable.bi_tya);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // tvExit and tvSaveExit come from the tip dialog, whose buttons TipDialog wires to this
        // same handler.
        switch (view.getId()) {
            case R.id.ivBack:
                // editBitmap is only ever set by the adjust sliders and the filter list, so
                // sticker, text or graffiti work alone leaves it null and back leaves without
                // asking.
                if (editBitmap == null) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.ivFinish:
                SaveKind();
                break;
            case R.id.ivMode1:
                KindShow(1);
                break;
            case R.id.ivMode2:
                KindShow(2);
                break;
            case R.id.ivMode3:
                KindShow(3);
                break;
            case R.id.ivMode4:
                KindShow(4);
                break;
            case R.id.ivMode5:
                KindShow(5);
                break;
            case R.id.ivMode6:
                KindShow(6);
                break;
            case R.id.ivClose:
                // Discards the mode's work by putting back the copy KindShow took when entering
                // it.
                mBitmap = oldBitmap;
                mDataBinding.ivImage.setImageBitmap(mBitmap);
                KindShow(0);
                break;
            case R.id.ivSaveImg://保存图片
                // The same editBitmap check decides whether there is anything to save.
                if (editBitmap == null) {
                    ToastUtils.showShort(getString(R.string.NotImgProcessed));
                } else {
                    SaveImg();
                }
                break;
            case R.id.tvExit:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tvSaveExit:
                myTipDialog.dismiss();
                SaveImg();
                break;
        }
    }

    private void SaveKind() {
        // Commits the current mode's work. Crop either reverts (entry 0) or crops. Adjust and
        // filter show a progress dialog and, 500 ms later, make editBitmap the committed mBitmap.
        // Sticker, text and graffiti save a composite file. Mode 0 does nothing.
        switch (kind) {
            case 1:
                // Entry 0 hides the crop view in onItemClickCallback, so finishing with it keeps
                // the image from before the mode.
                if (cropPos == 0) {
                    //无
                    mBitmap = oldBitmap;
                    mDataBinding.ivImage.setImageBitmap(mBitmap);

                } else {
                    //裁剪
                    SaveCrop();
                }
                return;
            case 2:
                //调整
                showDialog(getString(R.string.SaveIn));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mBitmap = editBitmap;
                        mDataBinding.ivImage.setImageBitmap(mBitmap);
                    }
                }, 500);
                return;
            case 3:
                //滤镜
                showDialog(getString(R.string.SaveIn));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mBitmap = editBitmap;
                        mDataBinding.ivImage.setImageBitmap(mBitmap);
                    }
                }, 500);
                return;
            case 4:
                //贴纸
                SaveSticker();
                return;
            case 5:
                //文字
                SaveText();
                return;
            case 6:
                //涂鸦
                SaveDraw();
                return;
        }
    }

    private void SaveCrop() {
        showDialog(getString(R.string.SaveIn));
        // CropCallback reads cropView, ivImage and mBitmap straight from this activity, so those
        // fields must not change while it runs.
        RxUtil.create(new CropCallback(this));
    }

    private void SaveImg() {
        // Removes the file the editor was opened with (recorded only for a mode 0 start) before
        // writing the result under /PIC_EDIT.
        if (!InitialPath.isEmpty()) {
            FileUtils.delete(InitialPath);
        }
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                //保存图片
                String imgFile = FileUtil.generateFilePath("/PIC_EDIT", ".png");
                ImageUtils.save(mBitmap, imgFile, Bitmap.CompressFormat.PNG);
                emitter.onNext(imgFile);
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        toast(getString(R.string.ImgSaveIn));
                        // Unlike the overlay saves, this passes canEdit false to the completion
                        // screen.
                        startActivity(PicCompleteActivity.class, "imgPath", s, "canEdit", false);
                    }
                }, 500);
            }
        });
    }

    /**
     * Draws the graffiti layer onto a full-resolution copy of mBitmap and saves it as a PNG under
     * /MY_TEMP. Drawing uses a matrix from view coordinates to bitmap pixels: first translate by
     * minus the displayed rectangle's origin, then scale by bitmap size over displayed size.
     * Example: a 2000x1000 bitmap shown at left 0, top 300, size 1000x500 gives both scales 2. A
     * stroke at view point (500, 550) becomes ((500-0)*2, (550-300)*2) = (1000, 500), the bitmap's
     * center.
     */
    private void SaveDraw() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(mBitmap, 0, 0, null);
                RectF bitmapRect = mDataBinding.ivImage.getBitmapRect();
                float wScale = (float) mBitmap.getWidth() / bitmapRect.width();
                float hScale = (float) mBitmap.getHeight() / bitmapRect.height();
                // save and restore bracket the concat, so the matrix applies only to the overlay
                // and not to the base image drawn before it.
                canvas.save();
                Matrix matrix = new Matrix();
                matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
                matrix.postScale(wScale, hScale);
                canvas.concat(matrix);

                mDataBinding.drawingView.draw(canvas);
                canvas.restore();
                String imgFile = FileUtil.generateFilePath("/MY_TEMP", ".png");
                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG, 100);
                emitter.onNext(imgFile);
            }

            @Override
            public void accept(String imgFile) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        toast(getString(R.string.DrawDone));
                        startActivity(PicCompleteActivity.class, "imgPath", imgFile);
                    }
                }, 500);
            }
        });
    }

    /**
     * The same composite as SaveDraw, drawing the text sticker view instead.
     */
    private void SaveText() {
        showDialog(getString(R.string.SaveIn));
        // The help box is switched off before the view is drawn into the image.
        mDataBinding.textStickerView.setShowHelpBox(false);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(mBitmap, 0, 0, null);

                RectF bitmapRect = mDataBinding.ivImage.getBitmapRect();
                float wScale = (float) mBitmap.getWidth() / bitmapRect.width();
                float hScale = (float) mBitmap.getHeight() / bitmapRect.height();
                canvas.save();
                Matrix matrix = new Matrix();
                matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
                matrix.postScale(wScale, hScale);
                canvas.concat(matrix);

                mDataBinding.textStickerView.draw(canvas);
                canvas.restore();
                String imgFile = FileUtil.generateFilePath("/MY_TEMP", ".png");
                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG, 100);

                emitter.onNext(imgFile);
            }

            @Override
            public void accept(String imgFile) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        toast(getString(R.string.TextDone));
                        startActivity(PicCompleteActivity.class, "imgPath", imgFile);
                    }
                }, 500);
            }
        });
    }

    /**
     * The same composite as SaveDraw, drawing the sticker view instead.
     */
    private void SaveSticker() {
        showDialog(getString(R.string.SaveIn));
        // The helper tools are switched off before the view is drawn into the image.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(mBitmap, 0, 0, null);

                RectF bitmapRect = mDataBinding.ivImage.getBitmapRect();
                float wScale = (float) mBitmap.getWidth() / bitmapRect.width();
                float hScale = (float) mBitmap.getHeight() / bitmapRect.height();
                canvas.save();
                Matrix matrix = new Matrix();
                matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
                matrix.postScale(wScale, hScale);
                canvas.concat(matrix);
                mDataBinding.stickerView.draw(canvas);
                canvas.restore();
                String imgFile = FileUtil.generateFilePath("/MY_TEMP", ".png");
                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG, 100);
                emitter.onNext(imgFile);
            }

            @Override
            public void accept(String imgFile) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        toast(getString(R.string.TieDone));
                        startActivity(PicCompleteActivity.class, "imgPath", imgFile);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        if (adapter == cropAdapter) {
            // The crop view is shown for any entry, then hidden again if entry 0 was picked.
            mDataBinding.cropView.setVisibility(View.VISIBLE);
            cropAdapter.getItem(cropPos).selected = false;
            cropAdapter.notifyItemChanged(cropPos);
            cropPos = pos;
            cropAdapter.getItem(pos).selected = true;
            cropAdapter.notifyItemChanged(pos);

            if (cropPos == 0) {
                mDataBinding.cropView.setVisibility(View.GONE);
            } else {
                // Fits a frame with the entry's ratio into the displayed bitmap; the free entry's
                // ratio is -1.
                mDataBinding.cropView.setRatioCropRect(mDataBinding.ivImage.getBitmapRect(), cropAdapter.getItem(pos).ratio);
            }
        } else if (adapter == filterAdapter) {
            filterAdapter.getItem(filterPos).selected = false;
            filterAdapter.notifyItemChanged(filterPos);
            filterPos = pos;
            filterAdapter.getItem(pos).selected = true;
            filterAdapter.notifyItemChanged(pos);

            // Position 0 is the "no filter" entry that InitImgFilter inserts. It restores the
            // snapshot, and editBitmap with it, so finishing keeps no filter.
            if (pos == 0) {
                //无滤镜
                mBitmap = editBitmap = oldBitmap;
                mDataBinding.ivImage.setImageBitmap(mBitmap);
            } else {
                // The list position itself is the filter index passed on to PhotoProcessing.
                setFilter(pos);
            }
        } else if (adapter == stickerAdapter) {
            // Decodes the drawable resource again on every click, so each click adds a separate
            // sticker bitmap.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(pos).img);
            mDataBinding.stickerView.addSticker(bm);
        } else if (adapter == textTAdapter) {
            // Entry 0 opens the picker and leaves the selection where it was; applyPickedColor
            // then uses kind to pick the target.
            if (pos == 0) {
                //自定义
                mColorPicker.show();
            } else {
                textTAdapter.getItem(textPos).selected = false;
                textTAdapter.notifyItemChanged(textPos);
                textPos = pos;
                textTAdapter.getItem(pos).selected = true;
                textTAdapter.notifyItemChanged(pos);
                mDataBinding.textStickerView.setTextColor(Color.parseColor(textTAdapter.getItem(pos).colorBJ));

            }
        } else if (adapter == textPAdapter) {
            if (pos == 0) {
                //自定义
                mColorPicker.show();
            } else {
                textPAdapter.getItem(penPos).selected = false;
                textPAdapter.notifyItemChanged(penPos);
                penPos = pos;
                textPAdapter.getItem(pos).selected = true;
                textPAdapter.notifyItemChanged(pos);
                penBrush.setColor(Color.parseColor(textPAdapter.getItem(pos).colorBJ));
            }
        }
    }

    private void InitAdjust() {
        // Puts the sliders and labels back at neutral. With the label formulas, brightness 1 and
        // saturation 1 both read 50 and contrast 0 reads 0.
        myBrightness = 1;
        mySaturation = 1;
        myContrast = 0;
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, myBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, myContrast, ColorTuneRange.CONTRAST));
        mDataBinding.tvBrightness.setText((int) (myBrightness * 100 / 2) + getString(R.string.BFB));
        mDataBinding.tvSaturation.setText((int) (mySaturation * 100 / 2) + getString(R.string.BFB));
        mDataBinding.tvContrast.setText((int) (myContrast * 10 / 36) + getString(R.string.BFB));
    }

    /**
     * Builds the five crop entries; only the first starts selected, and the 5-column grid puts all
     * of them on one row.
     */
    private void InitCorp() {
        List<MyCropBean> myCropBeans = new ArrayList<>();
        myCropBeans.add(new MyCropBean(getString(R.string.Crop1), R.drawable.yuantua, R.drawable.yuantu, 2.0f, true));
        // -1 marks a free aspect ratio
        myCropBeans.add(new MyCropBean(getString(R.string.Crop2), R.drawable.ziyoua, R.drawable.ziyou, -1.0f, false));
        myCropBeans.add(new MyCropBean(getString(R.string.Crop3), R.drawable.zhengfangxa, R.drawable.zhengfangx, 1.0f, false));
        myCropBeans.add(new MyCropBean(getString(R.string.Crop4), R.drawable.sibisana, R.drawable.sibisan, 4.0f / 3.0f, false));
        myCropBeans.add(new MyCropBean(getString(R.string.Crop5), R.drawable.jiubishila, R.drawable.jiubishil, 9.0f / 16.0f, false));

        mDataBinding.rvCrop.setLayoutManager(new GridLayoutManager(mContext, 5));
        cropAdapter = new CropAdapter();
        mDataBinding.rvCrop.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
        cropPos = 0;
        cropAdapter.setList(myCropBeans);
    }

    private void InitImgFilter() {
        // The "no filter" entry goes in at index 0 and pushes every library filter one position
        // down.
        List<MyFilterBean> mFiltersAll = MediaUtils.getFilterList();
        MyFilterBean myFilterBean = new MyFilterBean(getString(R.string.NoFilter), R.drawable.wlj_vide, FilterType.NONE.create(), true);
        mFiltersAll.add(0, myFilterBean);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new XjFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterPos = 0;
        filterAdapter.setList(mFiltersAll);
    }

    private void InitStickerData() {
        List<MyStickBean> mStickersAll = MediaUtils.getStickList();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stickerAdapter = new XjStickAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(mStickersAll);
    }

    @Override
    public void onBackPressed() {
        if (editBitmap == null) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    /**
     * Builds the unsaved-changes dialog once at 80% of the screen width; a 1080-pixel-wide screen
     * gives 864. Both buttons use this activity as their listener, so onClickCallback handles
     * them.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);

        TextView tvExit = inflate.findViewById(R.id.tvExit);
        TextView tvSave = inflate.findViewById(R.id.tvSaveExit);
        TextView tvName = inflate.findViewById(R.id.tvTipName);
        tvName.setText(R.string.PicNoSave);
        tvExit.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    private void adjustImg() {
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
                mDataBinding.tvBrightness.setText((int) (myBrightness * 100 / 2) + getString(R.string.BFB));
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                mDataBinding.tvSaturation.setText((int) (mySaturation * 100 / 2) + getString(R.string.BFB));
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                mDataBinding.tvContrast.setText((int) (myContrast * 10 / 36) + getString(R.string.BFB));
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private int calSeekBarProgress(SeekBar seekBar, float value, ColorTuneRange range) {
        // Turns a real value into a position along the range, e.g. min + range / 2 gives 0.5 and
        // so half of max. The int cast truncates toward zero.
        float realValue = (value - range.getMin()) / range.getRange();
        return (int) (seekBar.getMax() * realValue);
    }

    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        // The inverse of calSeekBarProgress: 0 gives min and max progress gives min + range. The
        // truncation there means a round trip can come back slightly lower.
        float realValue = range.getMin() + (progress * 1.0f / seekBar.getMax()) * range.getRange();
        return realValue;
    }

    /**
     * 颜色选择器
     */
    private void showColorPicker() {
        // A single picker shared by the text and pen color lists; what a chosen color changes
        // depends on kind at the moment it is picked.
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(this::applyPickedColor);
    }

    private void applyPickedColor(int v) {
        // Turns the picked int into an ARGB string and back. The color reaches the brush only in
        // mode 6 and the text only in mode 5; in any other mode it is dropped.
        int color = Color.parseColor(ColorUtils.int2ArgbString(v));
        if (kind == 6) {
            penBrush.setColor(color);
        } else if (kind == 5) {
            mDataBinding.textStickerView.setTextColor(color);
        }
    }

    /**
     * Filters a mutable ARGB_8888 copy of mBitmap, so each filter choice starts from the committed
     * image and filters don't stack. The result becomes editBitmap and is shown; a null result
     * leaves the screen as it was.
     */
    private void setFilter(int pos) {
        showDialog(getString(R.string.SetFilter));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap = Bitmap.createBitmap(bitmap);
                PhotoProcessing.filterPhoto(bitmap, pos);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    editBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(editBitmap);
                }
            }
        });
    }

    //画笔
    private void setPenData() {
        // The brush starts at size 20 and white, with the slider at 12 of 50. The label shows
        // progress * 2, so 24 at start. Any change sets width 5 + progress * 2, e.g. 12 gives 29,
        // and until the first change the brush keeps size 20.
        penBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(penBrush);
        penBrush.setSize(20);
        penBrush.setColor(Color.parseColor("#FFFFFF"));
        mDataBinding.sbPenSize.setMax(50);
        mDataBinding.sbPenSize.setProgress(paintWidth);
        mDataBinding.tvPenSize.setText(mDataBinding.sbPenSize.getProgress() * 2 + getString(R.string.BFB));
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 5 + progress * 2;
                mDataBinding.tvPenSize.setText(progress * 2 + getString(R.string.BFB));
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Rebuilds the preview from mBitmap with all three current values, so slider moves don't pile
     * up. The previous result is recycled only once a new one exists, and never when it is
     * mBitmap. That is the case after adjust or filter is committed, and recycling it then would
     * destroy the committed image.
     */
    private void updateImageViewBitmap() {
        final Bitmap oldEditBitmap = editBitmap;
        editBitmap = ImageAdjustUtil.adjust(mBitmap, myBrightness, mySaturation, myContrast);
        if (editBitmap != null) {
            mDataBinding.ivImage.setImageBitmap(editBitmap);
            if (oldEditBitmap != null && !oldEditBitmap.isRecycled() && oldEditBitmap != mBitmap) {
                oldEditBitmap.recycle();
            }
        }
    }
}
