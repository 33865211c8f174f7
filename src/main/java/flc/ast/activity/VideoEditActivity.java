/*
 * Video editing screen that applies one tool at a time and chains the results. The static
 * videoPath and kind pick the starting video and tool. Choosing a tool stores the current video in
 * oldPath and shows that tool's panel, and the apply button runs it. Each success puts the output
 * in both savePath and videoPath and calls setPlayer, so the next tool starts from the last
 * result. Save copies savePath into the Video_Edit folder; Back leaves directly only while
 * savePath is empty and otherwise opens the tip dialog.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.MediaUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cliptrack.ClipVideoListener;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;

import filterdata.FilterProvider;

import filtermodel.FilterInfo;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.KindAdapter;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.adapter.VFilterAdapter;
import flc.ast.adapter.XjStickAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.KindBean;
import flc.ast.bean.MyStickBean;
import flc.ast.bean.SpeedBean;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.ActivityVideoEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import videoconvert.ConvertCallback;

import videoconverthub.VideoConverterHolder;

import videoconvertimpl.ReverseListener;
import videoconvertimpl.VideoConverterImpl;

/**
 * Also serves as the ClipVideoListener for both track views; only the two clip-slider callbacks
 * record anything.
 */
public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements ClipVideoListener {

    /**
     * Path of the video shown and edited now. It is static, so StickerTextRender reads it without
     * the instance, and each successful edit or restore replaces it.
     */
    public static String videoPath = "";

    /**
     * Main-thread handler that runs the playback clock task.
     */
    private Handler mHandler;
    /**
     * Duration of videoPath from MediaUtil, refreshed in setPlayer and fed to the track views and
     * the total-time label.
     */
    private long videoLength;
    private KindAdapter kindAdapter;
    private VFilterAdapter filterAdapter;
    private SpeedAdapter speedAdapter;
    private XjStickAdapter stickerAdapter;
    private MyColorAdapter textCAdapter;
    /**
     * Selected color entry; 0 is the entry that opens the picker instead of applying a fixed
     * color.
     */
    private int colorPos = 0;

    /**
     * Starts at 2, the 1x entry that InitSpeedData marks selected, so the highlighted item and the
     * value SetSpeed uses agree.
     */
    private int speedPos = 2;
    /**
     * True when reverse mode is chosen; ShowView and the normal-mode button set it back to false.
     */
    private boolean isUpend = false;
    /**
     * Trim range from the clip sliders. Both stay 0 until a slider reports a range, and SaveKind
     * reads that as no trim chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * 0 is the no-filter entry added ahead of the provider's filters.
     */
    private int filterPos = 0;

    /**
     * Tool to open with: 0 shows the default panel, and 1 to 6 pick the entry at index kind - 1 of
     * the tool list. Picking a tool later changes kindPos, not this.
     */
    public static int kind = 0;
    /**
     * Index in the tool list; the tool number used by ShowView and SaveKind is kindPos + 1.
     */
    private int kindPos = 0;

    /**
     * Pixel size of the loaded video, filled in onPrepared and read by StickerTextRender to size
     * the overlay drawing.
     */
    int videoWidth;
    int videoHeight;

    /**
     * Exit-or-save prompt built in TipDialog; both of its buttons are routed to onClickCallback.
     */
    private Dialog myTipDialog;
    private ColorPicker mColorPicker;

    /**
     * Video as it was when the current tool was picked, used to undo that tool when no filter or
     * normal mode is applied.
     */
    private String oldPath = "";
    /**
     * Result of the last successful edit still in effect. Empty means nothing was processed, so
     * Save warns and Back leaves without asking.
     */
    String savePath = "";
    /**
     * Video the screen opened with; a restore back to it clears savePath.
     */
    private String InitialPath = "";

    /**
     * One click handler for all five lists, told apart by adapter identity. Each list moves the
     * selected flag from the old index to the clicked one and refreshes both rows.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (baseQuickAdapter == kindAdapter) {
            // When the screen opened with kind 0, no entry is selected yet and kindPos is 0, so
            // this only clears a flag that is already false.
            kindAdapter.getItem(kindPos).selected = false;
            kindAdapter.notifyItemChanged(kindPos);
            kindPos = i;
            kindAdapter.getItem(kindPos).selected = true;
            kindAdapter.notifyItemChanged(kindPos);
            // The video before this tool is applied; SaveKind falls back to it for no filter and
            // for normal mode.
            oldPath = videoPath;
            // ShowView takes tool numbers starting at 1. Example: clicking the third entry (i = 2)
            // opens tool 3, the speed panel.
            ShowView(kindPos + 1);
        } else if (baseQuickAdapter == filterAdapter) {
            filterAdapter.getItem(filterPos).selected = false;
            filterAdapter.notifyItemChanged(filterPos);
            filterPos = i;
            filterAdapter.getItem(filterPos).selected = true;
            filterAdapter.notifyItemChanged(filterPos);
        } else if (baseQuickAdapter == speedAdapter) {
            speedAdapter.getItem(speedPos).selected = false;
            speedAdapter.notifyItemChanged(speedPos);
            speedPos = i;
            speedAdapter.getItem(speedPos).selected = true;
            speedAdapter.notifyItemChanged(speedPos);
        } else if (baseQuickAdapter == textCAdapter) {
            textCAdapter.getItem(colorPos).selected = false;
            textCAdapter.notifyItemChanged(colorPos);
            colorPos = i;
            textCAdapter.getItem(colorPos).selected = true;
            textCAdapter.notifyItemChanged(colorPos);
            // Index 0 is the picker entry and has no color string, so only the other entries reach
            // Color.parseColor.
            if (i == 0) {
                mColorPicker.show();
            } else {
                // 设置文字颜色
                mDataBinding.textStickerView.setTextColor(Color.parseColor(textCAdapter.getItem(i).colorBJ));
            }

        } else if (baseQuickAdapter == stickerAdapter) {
            // Decodes the clicked sticker's drawable resource at full size and passes the bitmap
            // to the sticker view.
            Bitmap originalBitmap = BitmapFactory.decodeResource(
                    getResources(),
                    stickerAdapter.getItem(i).img
            );
            mDataBinding.stickerView.addSticker(originalBitmap);
        }
    }

    /**
     * Resets the unapplied choices of the tools: the filter goes back to 0, reverse is turned off,
     * the text is cleared and the stickers are removed. Speed and color are kept. It then hides
     * every panel and overlay and shows only the panel for the given tool number; a number outside
     * 0 to 6 leaves all of them hidden.
     */
    private void ShowView(int kind) {
        filterAdapter.getItem(filterPos).selected = false;
        filterAdapter.notifyItemChanged(filterPos);
        filterPos = 0;
        filterAdapter.getItem(filterPos).selected = true;
        filterAdapter.notifyItemChanged(filterPos);
        isUpend = false;
        mDataBinding.tvNormalMode.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.shape_bj8_03d277);
        mDataBinding.tvReverseMode.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvReverseMode.setBackgroundResource(R.drawable.shape_bj8_f5f9f8);
        // On calls after initData, this also empties the text overlay through the input watcher.
        mDataBinding.etText.setText("");
        mDataBinding.stickerView.clearStickers();
        mDataBinding.llDefault.setVisibility(View.GONE);
        mDataBinding.llCut.setVisibility(View.GONE);
        mDataBinding.llFilter.setVisibility(View.GONE);
        mDataBinding.llSpeed.setVisibility(View.GONE);
        mDataBinding.llUpend.setVisibility(View.GONE);
        mDataBinding.llText.setVisibility(View.GONE);
        mDataBinding.llSticker.setVisibility(View.GONE);
        mDataBinding.stickerView.setVisibility(View.GONE);
        mDataBinding.textStickerView.setVisibility(View.GONE);
        switch (kind) {
            case 0:
                mDataBinding.llDefault.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.llCut.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.llSpeed.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.llUpend.setVisibility(View.VISIBLE);
                break;
            case 5:
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                mDataBinding.llText.setVisibility(View.VISIBLE);
                break;
            case 6:
                mDataBinding.stickerView.setVisibility(View.VISIBLE);
                mDataBinding.llSticker.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Updates the current-time label from the player and reposts itself every 500 ms, so once
     * posted it keeps running until removeCallbacks drops it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Draws the icon_cj drawable into a bitmap for the trim handles; returns null when the
     * drawable cannot be loaded.
     */
    private Bitmap getThumb() {
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.icon_cj);
        if (drawable == null) {
            return null;
        }
        // The bitmap and the drawable bounds both use the intrinsic size, so the icon is drawn
        // unscaled.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds the six tool entries in the order of tool numbers 1 to 6 and preselects the one
     * matching kind. Example: kind 3 gives kindPos 2 and marks the third entry.
     */
    private void InitKindData() {
        List<KindBean> list = new ArrayList<>();
        list.add(new KindBean(getString(R.string.KindName1), R.drawable.sp_jja, R.drawable.sp_jj, false));
        list.add(new KindBean(getString(R.string.KindName2), R.drawable.sp_lja, R.drawable.sp_lj, false));
        list.add(new KindBean(getString(R.string.KindName3), R.drawable.sp_bsa, R.drawable.sp_bsa1, false));
        list.add(new KindBean(getString(R.string.KindName4), R.drawable.sp_dfa, R.drawable.sp_df, false));
        list.add(new KindBean(getString(R.string.KindName5), R.drawable.sp_wba, R.drawable.sp_wb, false));
        list.add(new KindBean(getString(R.string.KindName6), R.drawable.sp_tza, R.drawable.sp_tz, false));
        if (kind != 0) {
            kindPos = kind - 1;
            list.get(kindPos).selected = true;
        }
        // Six columns, so all the tools sit in one row.
        mDataBinding.rvKind.setLayoutManager(new GridLayoutManager(mContext, 6));
        kindAdapter = new KindAdapter();
        mDataBinding.rvKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(list);
    }

    /**
     * Puts a no-filter entry with type "0" first, then the first ten provider filters, each paired
     * with a fixed preview image. The provider must return at least ten filters, or List.get
     * throws.
     */
    private void InitFilterData() {
        List<FilterInfo> list = FilterProvider.getFilters();

        List<VideoFilterBean> list1 = new ArrayList<>();
        list1.add(new VideoFilterBean("0", StringUtils.getString(R.string.FilterT1), R.drawable.wlj_vide, true));
        list1.add(new VideoFilterBean(list.get(0).type.toString(), list.get(0).name, R.drawable.filter1, false));
        list1.add(new VideoFilterBean(list.get(1).type.toString(), list.get(1).name, R.drawable.filter2, false));
        list1.add(new VideoFilterBean(list.get(2).type.toString(), list.get(2).name, R.drawable.filter3, false));
        list1.add(new VideoFilterBean(list.get(3).type.toString(), list.get(3).name, R.drawable.filter4, false));
        list1.add(new VideoFilterBean(list.get(4).type.toString(), list.get(4).name, R.drawable.filter5, false));
        list1.add(new VideoFilterBean(list.get(5).type.toString(), list.get(5).name, R.drawable.filter6, false));
        list1.add(new VideoFilterBean(list.get(6).type.toString(), list.get(6).name, R.drawable.filter7, false));
        list1.add(new VideoFilterBean(list.get(7).type.toString(), list.get(7).name, R.drawable.filter8, false));
        list1.add(new VideoFilterBean(list.get(8).type.toString(), list.get(8).name, R.drawable.filter9, false));
        list1.add(new VideoFilterBean(list.get(9).type.toString(), list.get(9).name, R.drawable.filter10, false));

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list1);
    }

    /**
     * Six speed factors from half speed to triple speed; the third, 1x, starts selected to match
     * speedPos.
     */
    private void InitSpeedData() {
        List<SpeedBean> list = new ArrayList<>();
        list.add(new SpeedBean(getString(R.string.SpeedNum1), 1f / 2f, false));
        list.add(new SpeedBean(getString(R.string.SpeedNum2), 3f / 4f, false));
        list.add(new SpeedBean(getString(R.string.SpeedNum3), 1f, true));
        list.add(new SpeedBean(getString(R.string.SpeedNum4), 1.5f, false));
        list.add(new SpeedBean(getString(R.string.SpeedNum5), 2f, false));
        list.add(new SpeedBean(getString(R.string.SpeedNum6), 3f, false));

        mDataBinding.rvSpeed.setLayoutManager(new GridLayoutManager(mContext, 3));
        speedAdapter = new SpeedAdapter();
        mDataBinding.rvSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
        speedAdapter.setList(list);
    }

    /**
     * Builds the text color row; onItemClickCallback parses the clicked entry's string with
     * Color.parseColor.
     */
    private void InitColorData() {
        // 第一项为空，点击时打开取色器
        String[] clo = {"", "#FFFFFF", "#000000",
                "#FF9595", "#FF95DD", "#FD95FF",
                "#D495FF", "#95A4FF", "#95ECFF",
                "#95FF9D", "#FFDF95"};

        List<ColorBean> list1 = new ArrayList<>();
        for (String clo1 : clo) {
            list1.add(new ColorBean(clo1, false));
        }

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        textCAdapter = new MyColorAdapter();
        mDataBinding.rvColor.setAdapter(textCAdapter);
        textCAdapter.setOnItemClickListener(this);
        textCAdapter.setList(list1);
    }

    /**
     * Sticker row from MediaUtils.getStickList; each item's img is a drawable resource id that is
     * decoded on click.
     */
    private void InitStickerData() {
        List<MyStickBean> list = MediaUtils.getStickList();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new XjStickAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(list);
    }

    /**
     * Order matters here. The paths are captured before setPlayer, and setPlayer runs first so
     * videoLength is known for the preview track. The lists exist before ShowView touches
     * filterAdapter.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Both start as the opened video, so a restore before any edit gives an empty savePath.
        InitialPath = oldPath = videoPath;
        mHandler = new Handler();
        setPlayer();
        //切割第一步
        mDataBinding.clipPreviewTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        mDataBinding.clipPreviewTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipPreviewTrackView.setVideo(videoPath, videoLength, true, 0, videoLength, 1.0f);
        mDataBinding.clipPreviewTrackView.setClipVideoListener(this);
        mDataBinding.clipPreviewTrackView.getClipVideoTrackView().setBorderColor(Color.TRANSPARENT);
        // Null thumbs leave the preview track without handle images.
        mDataBinding.clipPreviewTrackView.getClipVideoTrackView().leftThumb = null;
        mDataBinding.clipPreviewTrackView.getClipVideoTrackView().rightThumb = null;
        InitKindData();
        InitFilterData();
        InitSpeedData();
        InitColorData();
        InitStickerData();
        InitSticker();
        ShowView(kind);
        // Mirrors the input box into the text overlay on every change.
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDataBinding.textStickerView.setText(mDataBinding.etText.getText().toString());
            }
        });
    }

    /**
     * Records the decoded video size once playback is prepared, and keeps both overlays the same
     * size as the video view whenever it lays out.
     */
    private void InitSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // These fields stay 0 until the first prepare completes.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });

        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast requires the sticker view's parent to be a RelativeLayout. The same
                // params object is then set on both overlays, so they share one size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();

                layoutParams.width = right - left;

                layoutParams.height = bottom - top;

                mDataBinding.textStickerView.setLayoutParams(layoutParams);
                mDataBinding.stickerView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Each handle reports the full range, so either callback keeps both the trim start and the
     * trim end current.
     */
    @Override
    public void clipLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
        tailorStartTime = startTimeStamp;
        tailorEndTime = endTimeStamp;
    }

    @Override
    public void clipRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
        tailorStartTime = startTimeStamp;
        tailorEndTime = endTimeStamp;
    }

    /**
     * Left empty; both track views are set to clip mode.
     */
    @Override
    public void splitFirstSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    @Override
    public void splitSecondSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    @Override
    public void cropFirstLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    @Override
    public void cropFirstRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    @Override
    public void cropSecondLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    @Override
    public void cropSecondRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset) {
    }

    /**
     * Wires the buttons whose clicks reach onClickCallback, and builds the color picker and the
     * tip dialog once.
     */
    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
        mDataBinding.ivKindSave.setOnClickListener(this);
        mDataBinding.tvNormalMode.setOnClickListener(this);
        mDataBinding.tvReverseMode.setOnClickListener(this);
        showColorPicker();
        TipDialog();
    }

    /**
     * Does not call super, so Back never just closes the screen. It opens HomeActivity when
     * nothing has been processed and asks through the tip dialog otherwise.
     */
    @Override
    public void onBackPressed() {
        if (savePath.isEmpty()) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    /**
     * Handles the screen buttons and the two tip-dialog buttons, matched by view id.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoBack:
                if (savePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            // Save is refused until some edit has produced savePath.
            case R.id.ivVideoSave:
                if (savePath.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.NotBeenProcessed));
                } else {
                    SavePath();
                }
                break;
            case R.id.ivKindSave:
                SaveKind();
                break;
            // The normal and reverse buttons only set isUpend and swap the highlights; nothing
            // runs until the apply button.
            case R.id.tvNormalMode:
                isUpend = false;
                mDataBinding.tvNormalMode.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.shape_bj8_03d277);
                mDataBinding.tvReverseMode.setTextColor(Color.parseColor("#181818"));
                mDataBinding.tvReverseMode.setBackgroundResource(R.drawable.shape_bj8_f5f9f8);
                break;
            case R.id.tvReverseMode:
                isUpend = true;
                mDataBinding.tvReverseMode.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvReverseMode.setBackgroundResource(R.drawable.shape_bj8_03d277);
                mDataBinding.tvNormalMode.setTextColor(Color.parseColor("#181818"));
                mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.shape_bj8_f5f9f8);
                break;
            // Toggles play state. The time ticker starts and stops with the player, so the label
            // only advances while the video plays.
            case R.id.ivStartPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvExit://退出
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            // The dialog is dismissed before SavePath shows its own progress dialog.
            case R.id.tvSaveExit://保存退出
                myTipDialog.dismiss();
                SavePath();
                break;
        }
    }

    /**
     * Applies the open tool, numbered kindPos + 1: 1 cut, 2 filter, 3 speed, 4 reverse, 5 text and
     * 6 stickers. The converter and EpEditor results arrive through callbacks, and text and
     * stickers share one overlay render.
     */
    private void SaveKind() {
        switch (kindPos + 1) {
            case 1:
                // Both times still 0 means no slider has reported a range yet.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                    break;
                }
                saveCutVideo();
                break;
            case 2:
                if (filterPos == 0) {     //滤镜
                    // "No filter" restores the video from before this tool was picked instead of
                    // running the encoder, and the result to save with it (none for the opened one).
                    videoPath = oldPath;
                    savePath = oldPath.equals(InitialPath) ? "" : oldPath;
                    setPlayer();
                    break;
                }
                SetFilter(filterAdapter.getItem(filterPos).getType());
                break;
            case 3:
                SetSpeed(speedAdapter.getItem(speedPos).speed);
                break;
            case 4:
                // Normal mode restores oldPath in the same way as the no-filter case.
                if (isUpend) {
                    SetUpend();
                    break;
                } else {
                    videoPath = oldPath;
                    savePath = oldPath.equals(InitialPath) ? "" : oldPath;
                    setPlayer();
                }
                break;
            case 5:

                // The text and sticker checks return before any work starts, so no render begins.
                if (TextUtils.isEmpty(mDataBinding.etText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                SetStickerText();
                break;
            case 6:
                // A null or empty stickerMap means no sticker has been added.
                if (mDataBinding.stickerView.stickerMap == null || mDataBinding.stickerView.stickerMap.size() <= 0) {
                    ToastUtils.showShort(R.string.please_Sel_st);
                    return;
                }
                SetStickerText();

                break;
        }
    }

    /**
     * 视频剪切
     */
    private void saveCutVideo() {
        // The progress dialog stays up until the copy finishes or the cut fails.
        showDialog(getString(R.string.InProgress));
        // The cut uses tailorStartTime and tailorEndTime as the sliders last left them.
        VideoConverterHolder.converter.cut(videoPath, tailorStartTime, tailorEndTime, new ConvertCallback() {
            @Override
            public void onSuccess(String path) {
                // Copies the converter's output into a new MY_TEMP .mp4 in doBackground, then
                // makes the copy the current video in accept.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String savePath = FileUtil.generateFilePath("/MY_TEMP", ".mp4");
                        FileUtils.copy(path, savePath);
                        emitter.onNext(savePath);
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // Assigns the field, because the savePath local exists only inside
                        // doBackground.
                        savePath = s;
                        videoPath = savePath;
                        setPlayer();//加载进去
                    }
                });
            }

            @Override
            public void onProgress(int i) {

            }

            // A failed cut leaves videoPath and savePath unchanged.
            @Override
            public void onFail(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.NoProess);
            }
        });
    }

    /**
     * 设置速度
     */
    private void SetSpeed(float speed) {
        showDialog(getString(R.string.InProgress));
        // On success the output replaces both paths, so further tools work on the sped-up file.
        VideoConverterHolder.converter.changeSpeed(videoPath, speed, 1, new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                //处理成功结果
                dismissDialog();
                savePath = outPath;
                videoPath = outPath;
                setPlayer();
            }

            @Override
            public void onProgress(int progress) {
                //处理进度
            }

            @Override
            public void onFail(String message) {
                //处理报错
                dismissDialog();
                ToastUtils.showShort(R.string.NoProess);
            }
        });
    }

    /**
     * 设置倒序
     */
    private void SetUpend() {
        showDialog(getString(R.string.InProgress));
        String sourcePath = videoPath;
        ConvertCallback callback = new ConvertCallback() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                savePath = path;
                videoPath = savePath;
                setPlayer();
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFail(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.NoProess);
            }
        };
        // Requires the shared converter to be a VideoConverterImpl; any other implementation
        // throws ClassCastException here.
        VideoConverterImpl converterImpl = (VideoConverterImpl) VideoConverterHolder.converter;
        // The output path is derived from the source path by WorkPathUtil.
        String outPath = WorkPathUtil.generateVideoFilePath(sourcePath);
        // The callback makes the output file current on success and shows the NoProess toast on
        // failure.
        EpEditor.reverse(sourcePath, outPath, true, true, new ReverseListener(converterImpl, callback, outPath, null));
    }

    /**
     * 设置滤镜
     */
    private void SetFilter(String filter) {
        // The filter type string comes from the selected entry. FilterExecListener receives the
        // planned output path and handles the outcome.
        showDialog(getString(R.string.InProgress));
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(filter);
        // Keeps the source extension. This local hides the savePath field, which is not changed
        // here.
        String savePath = FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(videoPath), videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath),
                new FilterExecListener(this, savePath)
        );
    }

    /**
     * 设置贴图嵌字
     */
    private void SetStickerText() {
        // The overlay is captured here, saved as a PNG in the background and then burned into the
        // video in accept.
        RxUtil.create(new StickerTextRender(this));
    }

    /**
     * Builds the leave-or-save prompt; both of its buttons send their clicks to onClickCallback by
     * id.
     */
    @SuppressLint("ResourceAsColor")
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen. Example: on a 1080-pixel-wide screen the dialog is 864
        // pixels wide.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvExit = inflate.findViewById(R.id.tvExit);
        TextView tvSaveExit = inflate.findViewById(R.id.tvSaveExit);
        TextView tvTipName = inflate.findViewById(R.id.tvTipName);
        tvTipName.setText(R.string.VideoNotSaved);
        tvExit.setOnClickListener(this);
        tvSaveExit.setOnClickListener(this);
    }

    /**
     * Colors picked in the picker go to setTextColorFromPicker.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(this::setTextColorFromPicker);
    }

    private void setTextColorFromPicker(int color) {
        // Converts the picked int to an ARGB hex string and parses it back before applying it to
        // the text overlay.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(ColorUtils.int2ArgbString(color)));
    }

    /**
     * 保存视频至指定路径
     */
    private void SavePath() {
        if (kind == 0) {
            FileUtils.delete(InitialPath);
        }
        // The progress dialog stays up. accept only schedules SaveDoneTask and does nothing else
        // with the copied path.
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Copies the current result into a new Video_Edit file with the same extension.
                // The local hides the field, hence the qualified name.
                String savePath = FileUtil.generateFilePath("/Video_Edit", "." + FileUtils.getFileExtension(VideoEditActivity.this.savePath));
                FileUtils.copy(VideoEditActivity.this.savePath, savePath);
                emitter.onNext(savePath);
            }

            @Override
            public void accept(String path) {
                // SaveDoneTask runs 500 ms later on a new Handler.
                new Handler().postDelayed(new SaveDoneTask(VideoEditActivity.this), 500);
            }
        });
    }

    /**
     * Loads videoPath into the player and starts it, refreshes the length, time labels and
     * end-of-play behavior, and resets the trim track to the full new length. It is called after
     * every edit and restore.
     */
    final void setPlayer() {
        //恢复播放
        videoLength = MediaUtil.getDuration(videoPath);//更新
        mDataBinding.tvCurrentTime.setText(getString(R.string.Time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the labels and play icon reset and the player returns to 1 ms,
        // ready to replay.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完成后的处理
                mDataBinding.tvCurrentTime.setText(getString(R.string.Time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts at once with the pause icon shown, and the time ticker starts with it.
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_zt);
        mDataBinding.videoView.start();
        startTime();

        //切割第一步
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.setVideo(videoPath, videoLength, true, 0, videoLength, 1.0f);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#03D277"));
        // 设置初始帧和结束帧的滑块图片
        Bitmap thumb = getThumb();
        mDataBinding.clipTrackView.getClipVideoTrackView().leftThumb =
                thumb;//设置滑块样式
        mDataBinding.clipTrackView.getClipVideoTrackView().rightThumb =
                thumb;//设置滑块样式

    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * removeCallbacks drops every pending run of the task, so one call stops the clock however
     * often it was posted.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    /**
     * Stops the ticker and releases playback when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
        mDataBinding.videoView.stopPlayback();
    }

    /**
     * Pauses playback and resets the play icon whenever the screen stops, and halts the ticker
     * with it.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

}
