/*
 * This screen compresses a chosen video to a smaller frame size and saves it in a chosen
 * container. The user picks a video through SelAlbumActivity, and it previews in a VideoView. The
 * user then picks one of four scale factors and one of five output formats. Starting runs two
 * steps. VideoConverterHolder.converter first writes a scaled copy, then EpEditor writes that copy
 * into /MY_TEMP with the chosen suffix. The result is copied to public storage and the app returns
 * to HomeActivity. The steps share the static videoPath, the frame size read from the player, and
 * three flags that gate a second start and work after the screen goes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import lykj.cyxj.xvbes.R;

import videoconverthub.VideoConverterHolder;

import videoconvert.ConvertCallback;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

public class VideoZipActivity extends BaseAc<ActivityVideoZipBinding> {

    /**
     * Filled by the player's prepared listener in setPlayer, and zero until a video has been
     * prepared; startConv scales these values.
     */
    private int videoWidth, videoHeight;
    /**
     * Scale factor from the chosen resolution option (0.8, 0.6, 0.5 or 0.4). The value 0 means no
     * option is picked, and the start button refuses to run.
     */
    private float fblNum = 0.0f;
    /**
     * Output file suffix handed to FileUtil.generateFilePath; while empty, the start button
     * refuses to run.
     */
    private String selFormat = "";
    /**
     * Static, so the chosen path outlives this activity instance, and initData on a later instance
     * shows the same video again.
     */
    public static String videoPath = "";
    private boolean isConvComp = false;
    /**
     * isCom is false only while the first conversion step runs, so a second tap on start returns
     * early. isCancel must be true when that step succeeds, or the second step is skipped.
     */
    private boolean isCom = true, isCancel = true;

    /**
     * Scales both sides by ratio with truncation. For example, 1920x1080 at 0.6 gives 1152x648,
     * and a width of 1366 at 0.6 gives 819.6, which is cut to 819.
     */
    private void startConv(float ratio) {
        isCom = false;
        isConvComp = true;
        int toWidth = (int) (videoWidth * ratio);
        int toHeight = (int) (videoHeight * ratio);
        // This is the initial dialog text; onProgress below replaces it with a percentage.
        showDialog(getString(R.string.Transition));
        VideoConverterHolder.converter.convert(videoPath, toWidth, toHeight, 1500000, new ConvertCallback() {
            @Override
            public void onSuccess(String outputPath) {
                // isCom is reset here and in onFail, so the start button works again however the
                // first step ends.
                dismissDialog();
                isCom = true;
                if (isCancel) {
                    // The path written by EpEditor reaches accept only through emitter.onNext in
                    // its success callback.
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // This local name hides the static videoPath. ffmpeg writes the converted
                            // file in the container that selFormat names to a new path under
                            // /MY_TEMP, and that file is what gets published.
                            String videoPath = FileUtil.generateFilePath("/MY_TEMP", selFormat);
                            EpEditor.exec(new EpVideo(outputPath), new EpEditor.OutputOption(videoPath), new OnEditorListener() {
                                @Override
                                public void onSuccess() {
                                    emitter.onNext(videoPath);
                                }

                                @Override
                                public void onFailure() {
                                    // Nothing is emitted on this path, so accept never runs, and
                                    // the user sees only this toast.
                                    ToastUtils.showShort(R.string.conv_def);
                                }

                                @Override
                                public void onProgress(float progress) {
                                }
                            });
                        }

                        @Override
                        public void accept(String outPath) {
                            // isConvComp is set in startConv before converting and cleared when the
                            // screen goes. The copy to public storage and the return home happen
                            // only while it is still true when the new file is written.
                            if (isConvComp) {
                                FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                                startActivity(HomeActivity.class);
                                ToastUtils.showShort(R.string.SavedSuccess);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(String s) {
                // On failure no second step runs, and no file is copied.
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
                isCom = true;
            }

            @Override
            public void onProgress(int i) {
                // Each progress value replaces the dialog text, so 42 shows as "42%".
                showDialog(i + "%");
            }
        });
    }

    /**
     * This clears the highlight from all four resolution options, then highlights the given one.
     * The first text gets full white, and the second gets white at partial alpha. Gives false,
     * and changes nothing, while no video is chosen.
     */
    private boolean SelFBL(LinearLayout l, TextView t1, TextView t2) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.PleaseSelVideo);
            return false;
        }
        mDataBinding.llFbL1.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFbL2.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFbL3.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFbL4.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.tvFbL11.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFbL12.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvFbL21.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFbL22.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvFbL31.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFbL32.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvFbL41.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFbL42.setTextColor(Color.parseColor("#4D181818"));
        l.setBackgroundResource(R.drawable.shape_bj8_03d277);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        t2.setTextColor(Color.parseColor("#CCFFFFFF"));
        return true;
    }

    /**
     * Works like SelFBL for the five format options, which have one text each. It restyles nothing
     * and returns false while no video is chosen, so the caller keeps the old selFormat.
     */
    private boolean SelFormat(LinearLayout l, TextView tv) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.PleaseSelVideo);
            return false;
        }
        mDataBinding.llFormat1.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFormat2.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFormat3.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFormat4.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.llFormat5.setBackgroundResource(R.drawable.shape_bj8_w);
        mDataBinding.tvFormat1.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormat2.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormat3.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormat4.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormat5.setTextColor(Color.parseColor("#181818"));
        l.setBackgroundResource(R.drawable.shape_bj8_03d277);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        return true;
    }

    /**
     * Does nothing without a video. The prepared listener is set before setVideoPath, so the frame
     * size is caught when this source prepares. seekTo(1) shows a frame near the start.
     */
    private void setPlayer() {
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of playback the play icon comes back, and the video rewinds to the
                // first frame for the next start.
                mDataBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                mediaPlayer.seekTo(1);
            }
        });
        // Playback starts at once, so the play icon is hidden.
        mDataBinding.ivVideoPlay.setVisibility(View.GONE);
        mDataBinding.videoView.start();
    }

    @Override
    public void initData() {
        // With no video chosen, only the "select video" area shows; otherwise the player and its
        // play icon show.
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.llSelVideo.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.ivVideoPlay.setVisibility(View.GONE);
        } else {
            mDataBinding.llSelVideo.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivVideoPlay.setVisibility(View.VISIBLE);
        }
        setPlayer();
    }

    @Override
    public void initView() {
        // Each clickable view uses this activity as its click listener; onClickCallback switches
        // on the view id.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConvAddVideo.setOnClickListener(this);
        mDataBinding.llFbL1.setOnClickListener(this);
        mDataBinding.llFbL2.setOnClickListener(this);
        mDataBinding.llFbL3.setOnClickListener(this);
        mDataBinding.llFbL4.setOnClickListener(this);
        mDataBinding.llFormat1.setOnClickListener(this);
        mDataBinding.llFormat2.setOnClickListener(this);
        mDataBinding.llFormat3.setOnClickListener(this);
        mDataBinding.llFormat4.setOnClickListener(this);
        mDataBinding.llFormat5.setOnClickListener(this);
        mDataBinding.llStartZip.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code used when tvConvAddVideo opens the album picker.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            String stringExtra = data.getStringExtra("VIDEO_PATH");
            // A missing or empty extra leaves the previous video and its settings unchanged.
            if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
                videoPath = stringExtra;
                if (TextUtils.isEmpty(stringExtra)) {
                    mDataBinding.llSelVideo.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.setVisibility(View.GONE);
                    mDataBinding.ivVideoPlay.setVisibility(View.GONE);
                } else {
                    mDataBinding.llSelVideo.setVisibility(View.GONE);
                    mDataBinding.videoView.setVisibility(View.VISIBLE);
                    mDataBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                }
                // The newly chosen video starts playing right away, and its frame size is captured
                // when it prepares.
                setPlayer();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                startActivity(HomeActivity.class);
                break;
            case R.id.ivVideoPlay:
                // Toggles play and pause, and the icon shows only while paused.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivVideoPlay.setVisibility(View.GONE);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.llStartZip:
                // The checks run in order: video, then scale, then format. Only the first missing
                // one is reported.
                if (videoPath.isEmpty()) {
                    ToastUtils.showShort(R.string.PleaseSelVideo);
                } else if (fblNum == 0.0f) {
                    ToastUtils.showShort(R.string.PleaseSelFbl);
                } else if (selFormat.isEmpty()) {
                    ToastUtils.showShort(R.string.PleaseSelFormat);
                } else {
                    // A conversion whose first step is still running blocks a new start silently.
                    if (!isCom) return;
                    // This re-arms the second step for this run before the conversion begins.
                    isCancel = true;
                    startConv(fblNum);
                }
                break;
            case R.id.llFbL1:
                // fblNum changes only when SelFBL accepted the click, so with no video the
                // previous value stays.
                if (SelFBL(mDataBinding.llFbL1, mDataBinding.tvFbL11, mDataBinding.tvFbL12))
                    fblNum = 0.8f;
                break;
            case R.id.llFbL2:
                if (SelFBL(mDataBinding.llFbL2, mDataBinding.tvFbL21, mDataBinding.tvFbL22))
                    fblNum = 0.6f;
                break;
            case R.id.llFbL3:
                if (SelFBL(mDataBinding.llFbL3, mDataBinding.tvFbL31, mDataBinding.tvFbL32))
                    fblNum = 0.5f;
                break;
            case R.id.llFbL4:
                if (SelFBL(mDataBinding.llFbL4, mDataBinding.tvFbL41, mDataBinding.tvFbL42))
                    fblNum = 0.4f;
                break;

            case R.id.llFormat1:
                if (SelFormat(mDataBinding.llFormat1, mDataBinding.tvFormat1))
                    selFormat = "." + FileUtils.getFileName(videoPath);
                break;
            case R.id.llFormat2:
                if (SelFormat(mDataBinding.llFormat2, mDataBinding.tvFormat2))
                    selFormat = VideoFormat.MP4.getSuffix();
                break;
            case R.id.llFormat3:
                if (SelFormat(mDataBinding.llFormat3, mDataBinding.tvFormat3))
                    selFormat = VideoFormat.MOV.getSuffix();
                break;
            case R.id.llFormat4:
                if (SelFormat(mDataBinding.llFormat4, mDataBinding.tvFormat4))
                    selFormat = VideoFormat.MKV.getSuffix();
                break;
            case R.id.llFormat5:
                if (SelFormat(mDataBinding.llFormat5, mDataBinding.tvFormat5))
                    selFormat = VideoFormat.AVI.getSuffix();
                break;
            case R.id.tvConvAddVideo:
                // The picker is set up through its static fields before launch, for single
                // selection of videos, with kind 33; the result comes back to onActivityResult.
                SelAlbumActivity.isMore = false;
                SelAlbumActivity.isVideo = true;
                SelAlbumActivity.kind = 33;
                startActivityForResult(new Intent(mContext, SelAlbumActivity.class), 1003);
                break;
        }
    }

    @Override
    public int onCreate() {
        // The base class inflates this layout into mDataBinding.
        return R.layout.activity_video_zip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A conversion still running when the screen goes is neither saved nor followed home.
        isCancel = isConvComp = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and shows the play icon, so the user can resume by
        // tapping it.
        mDataBinding.ivVideoPlay.setVisibility(View.VISIBLE);
        mDataBinding.videoView.pause();
    }

}
