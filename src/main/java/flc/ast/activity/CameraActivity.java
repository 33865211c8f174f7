/*
 * Takes a photo in the mode chosen through the static Kind, which callers set before starting the
 * screen. The bottom list offers stickers for Kind 1 or filters for Kind 3, and Kind 2 shows a
 * time label. The shutter captures a frame, shot() draws the chosen filter, sticker or watermark
 * onto a copy, and a background task saves it as a PNG before the path goes to ShowActivity
 * through its static fields.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.media.MediaUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.XjFilterAdapter1;
import flc.ast.adapter.XjStickAdapter;
import flc.ast.bean.MyFilterBean;
import flc.ast.databinding.ActivityCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Camera: Kind 0 plain, 1 with a sticker, 2 with a date-and-time watermark, 3 with a filter (starting on
 * the one whose thumbnail is FilterPic). The shot is saved under MyShootImg and shown by ShowActivity.
 */
public class CameraActivity extends BaseAc<ActivityCameraBinding> {
    /**
     * Static, so it must be set before the activity starts, and it keeps its value for later
     * launches until changed.
     */
    public static int Kind;
    public static int FilterPic;
    private XjStickAdapter stickAdapter;
    private XjFilterAdapter1 filterAdapter;
    private int filterPos;
    private int stickerRes;

    @Override
    protected int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivShutter.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (Kind == 1) {
            stickAdapter = new XjStickAdapter();
            stickAdapter.setList(MediaUtils.getStickList());
            stickAdapter.setOnItemClickListener(this);
            mDataBinding.rvList.setAdapter(stickAdapter);
        } else if (Kind == 3) {
            List<MyFilterBean> list = MediaUtils.getFilterList();
            for (int i = 0; i < list.size(); i++) {
                // Keeps the last list position whose thumbnail equals FilterPic; with no match
                // filterPos stays 0, the first filter.
                if (list.get(i).img == FilterPic) filterPos = i;
            }
            filterAdapter = new XjFilterAdapter1();
            filterAdapter.setList(list);
            filterAdapter.setOnItemClickListener(this);
            mDataBinding.rvList.setAdapter(filterAdapter);
            selectFilter(filterPos);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
        }
        if (Kind == 2) {
            // The preview label shows the time at opening, while the saved picture draws the time
            // anew at capture.
            mDataBinding.tvWater.setText(now());
            mDataBinding.tvWater.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one adapter exists for each Kind, so any click that does not come from the sticker
        // list comes from the filter list.
        if (adapter == stickAdapter) {
            stickerRes = stickAdapter.getItem(position).img;
            mDataBinding.ivSticker.setImageResource(stickerRes);
            mDataBinding.ivSticker.setVisibility(View.VISIBLE);
        } else {
            // Clears the mark on the previously selected filter before selectFilter marks the new
            // one, so only one item stays marked.
            filterAdapter.getItem(filterPos).selected = false;
            filterAdapter.notifyItemChanged(filterPos);
            selectFilter(position);
        }
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.ivShutter) {
            mDataBinding.cameraView.capture(this::save);
        }
    }

    private void selectFilter(int pos) {
        filterPos = pos;
        MyFilterBean bean = filterAdapter.getItem(pos);
        bean.selected = true;
        filterAdapter.notifyItemChanged(pos);
        // The same filter tints the live preview and, through shot(), the saved picture.
        mDataBinding.cameraView.setColorFilter(bean.filter);
    }

    private void save(Bitmap frame) {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String path = FileUtil.generateFilePath("/MyShootImg", ".png");
                // An empty string stands for a failed save, which accept checks before opening the
                // result.
                emitter.onNext(ImageUtils.save(shot(frame), path, Bitmap.CompressFormat.PNG) ? path : "");
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                if (path.isEmpty()) {
                    ToastUtils.showShort(R.string.NoProess);
                    return;
                }
                ShowActivity.pathCamera = path;
                ShowActivity.isLook = false;
                startActivity(ShowActivity.class);
                finish();
            }
        });
    }

    /** The frame with the filter, sticker (centred, a third of the width) or watermark of this Kind. */
    private Bitmap shot(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only Kind 3 tints the frame; other kinds copy it unchanged before any overlay.
        if (Kind == 3) paint.setColorFilter(filterAdapter.getItem(filterPos).filter);
        canvas.drawBitmap(frame, 0, 0, paint);
        if (Kind == 1 && stickerRes != 0) {
            Bitmap sticker = BitmapFactory.decodeResource(getResources(), stickerRes);
            // The sticker spans a third of the frame width and keeps its aspect: a 1080 × 1920
            // frame and a 300 × 150 sticker give 360 × 180, drawn from (360, 870) to (720, 1050).
            float sw = w / 3f, sh = sw * sticker.getHeight() / sticker.getWidth();
            canvas.drawBitmap(sticker, null, new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2), null);
        } else if (Kind == 2) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            // Text size and margins scale with the width: at 1080 pixels the text is 67.5 high,
            // with its baseline 54 pixels from the left and bottom edges.
            text.setTextSize(w / 16f);
            text.setShadowLayer(2, 1, 1, Color.BLACK);
            canvas.drawText(now(), w / 20f, h - w / 20f, text);
        }
        return out;
    }

    private static String now() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    }
}
