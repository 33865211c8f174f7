/*
 * Keeps an ordered list of video clip paths in the static listPath, shows it as a horizontal strip
 * with an add slot in front, and plays the clips one after another in a VideoView. Adding,
 * tapping, deleting or reordering a clip rebuilds the strip with getDataMos and restarts playback
 * through setPlayer. The split button hands the whole list to the shared converter. The
 * converter's output path goes into SavePath, which then allows saving to the public album and
 * makes leaving ask through a tip dialog. While a clip plays, a Handler reposts a runnable every
 * 500 ms to refresh the current-time label.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoJointAdapter;
import flc.ast.bean.MyJointBean;
import flc.ast.databinding.ActivityVideoSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lykj.cyxj.xvbes.R;

import videoconverthub.VideoConverterHolder;

import videoconvert.ConvertCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 视频分割
 */
public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {
    private Handler mHandler;
    /**
     * Static, so whoever opens this screen fills it and it outlives the activity. Strip row i+1
     * shows listPath.get(i), because row 0 is the add slot.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Adapter row of the highlighted clip. Row 0 is the add slot, so row n stands for clip n-1.
     */
    private int oldPos = 0;
    /**
     * Index into listPath of the clip now loaded in the player.
     */
    private int playIndex = 0;
    private long videoLength;
    private VideoJointAdapter jointAdapter;
    private Dialog myTipDialog;
    /**
     * Each run reposts itself, so once startTime posts it, the label keeps refreshing every 500 ms
     * until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Stays empty until a conversion succeeds. While empty, saving only shows a toast, and back
     * goes straight home without the tip dialog.
     */
    private String SavePath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
        mDataBinding.tvSplit.setOnClickListener(this);
        mDataBinding.rvJoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        jointAdapter = new VideoJointAdapter();
        mDataBinding.rvJoint.setAdapter(jointAdapter);
        jointAdapter.addChildClickViewIds(R.id.ivJointImg, R.id.ivJointDel, R.id.ivJointBot);
        jointAdapter.setOnItemClickListener(this);
        jointAdapter.setOnItemChildClickListener(this);
        TipDialog();
    }

    @Override
    public void initData() {
        // mHandler comes first, as onStop and the play button use it; with no clips there is
        // nothing to play.
        mHandler = new Handler();
        if (listPath==null||listPath.size()<1) return;
        getDataMos();
        // With three clips, finishing clip 0 or 1 stops the timer and plays the next one.
        // Finishing clip 2 loads clip 0 without starting it.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After the last clip the index wraps to 0, the first clip is loaded and
                // playback stops with the play icon shown.
                if (playIndex == listPath.size() - 1) {
                    playIndex = 0;
                    mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                    mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_bf);
                    mDataBinding.videoView.setVideoPath(listPath.get(playIndex));
                    stopTime();
                }else {
                    stopTime();
                    playIndex++;
                    setPlayer();
                }
            }
        });
        setPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 is the request code used when the add slot is tapped.
            if (requestCode == 1001) {
                // The picked path is appended to listPath, and playback restarts at playIndex.
                String pathJoint = data.getStringExtra("MyJointVPath");
                listPath.add(pathJoint);
                getDataMos();
                setPlayer();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Same rule as the back icon: ask through the tip dialog only when there is an unsaved
        // result.
        if (SavePath.isEmpty()){
            startActivity(HomeActivity.class);
        }else {
            myTipDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivJointImg:
                // An empty path marks row 0, the add slot. It opens the album picker for a single
                // video, and the pick comes back in onActivityResult with code 1001.
                if (jointAdapter.getItem(position).getPath().isEmpty()) {
                    SelAlbumActivity.isMore = false;
                    SelAlbumActivity.kind = 322;
                    SelAlbumActivity.isVideo = true;
                    startActivityForResult(new Intent(VideoSplitActivity.this, SelAlbumActivity.class), 1001);
                } else {
                    // The old highlight is cleared before the new one is set. Tapping row 3 sets
                    // oldPos to 3 and playIndex to 2, the third clip.
                    jointAdapter.getItem(oldPos).selected = false;
                    jointAdapter.notifyItemChanged(oldPos);
                    oldPos = position;
                    playIndex = oldPos - 1;
                    jointAdapter.getItem(position).selected = true;
                    jointAdapter.notifyItemChanged(position);
                    setPlayer();
                }
                break;
            case R.id.ivJointDel:
                delVideo(position);
                break;
            case R.id.ivJointBot:
                if (jointAdapter.getItem(position).getPath().isEmpty()) {
                    return;
                }
                // Swaps this clip with the next one in listPath; the last row hides this
                // connector, so a next clip always exists.
                Collections.swap(listPath, position - 1, position);
                getDataMos();
                // After a swap the strip is rebuilt with nothing highlighted, and playback
                // restarts from the first clip.
                oldPos = 0;
                playIndex = 0;
                setPlayer();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSplit:
                // Conversion needs at least two clips; with fewer, only a toast is shown.
                if (listPath.size()>=2) {
                    SplitVideo();
                }else {
                    ToastUtils.showShort(R.string.LastVideo);
                }
                break;
            case R.id.ivVideoBack:
                if (SavePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.ivVideoSave:
                if (SavePath.isEmpty()) {
                    ToastUtils.showShort(R.string.HandleVideo);
                    return;
                }
                SaveImg();
                break;
            // tvExit and tvSaveExit live in the tip dialog, and TipDialog registered this activity
            // as their click listener.
            case R.id.tvExit:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tvSaveExit:
                myTipDialog.dismiss();
                SaveImg();
                break;
            case R.id.ivStartPlay:
                // The play icon toggles between pause and play. The time loop follows the player's
                // state so the label only runs while playing.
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
        }
    }

    private void SplitVideo() {
        showDialog(getString(R.string.Processing));
        // The converter receives the whole clip list. Progress updates are ignored, and the modal
        // dialog covers the wait until onSuccess or onFail.
        VideoConverterHolder.converter.convert(listPath, new ConvertCallback() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String outPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String data) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.ProcessSucess);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The output is copied to a new file under /MY_TEMP that keeps its
                        // extension; "out.mp4" gives ".mp4". SavePath still takes outPath itself,
                        // not this copy.
                        String tempPath = FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(outPath));
                        FileUtils.copy(outPath, tempPath);
                        SavePath = outPath;
                        emitter.onNext("");
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.Fial1);
            }
        });
    }

    /**
     * Copies the file at SavePath to public video storage in doBackground. accept then dismisses
     * the dialog, shows a toast and returns home.
     */
    private void SaveImg() {
        showDialog(R.string.SaveIn);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String data) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, SavePath);
                emitter.onNext("");
            }
        });
    }
    /**
     * Built once from initView and reused by back handling. Its width is 80% of the screen width;
     * 1080 px gives 864 px.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvExit = inflate.findViewById(R.id.tvExit);
        TextView tvSaveExit = inflate.findViewById(R.id.tvSaveExit);
        TextView tvTipName = inflate.findViewById(R.id.tvTipName);
        tvTipName.setText(R.string.VideoNotSaved);
        tvExit.setOnClickListener(this);
        tvSaveExit.setOnClickListener(this);
    }
    /**
     * Index 0 is always the empty add-slot bean, so adapter row = clip index + 1; every bean
     * starts unselected. itemCount is set before setList; its use is inside VideoJointAdapter.
     */
    private void getDataMos() {
        List<MyJointBean> list = new ArrayList<>();
        //首项为添加视频的空位
        list.add(0, new MyJointBean("", false));
        for (int i = 0; i < listPath.size(); i++) {
            list.add(new MyJointBean(listPath.get(i), false));
        }
        jointAdapter.itemCount = list.size();
        jointAdapter.setList(list);
    }
    private void delVideo(int position) {
        // Deletion is refused below two clips, so listPath never becomes empty here and setPlayer
        // always has a clip at index 0.
        if (listPath.size() < 2) {
            ToastUtils.showShort(R.string.AtLastOne);
            return;
        }
        // The tapped adapter row is shifted by one to skip the add slot.
        listPath.remove(position - 1);
        oldPos = 0;
        playIndex = 0;
        getDataMos();
        setPlayer();
    }
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }
    private void setPlayer() {
        // playIndex must be a valid index into listPath; every caller resets it or derives it from a
        // tapped clip before calling here.
        videoLength=MediaUtil.getDuration(listPath.get(playIndex));
        // The labels are reset and the total time is taken from this clip's duration before the
        // clip is loaded and started.
        mDataBinding.tvCurrentTime.setText(R.string.time00);
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(playIndex));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_zt);
        mDataBinding.videoView.start();
        startTime();
    }
    @Override
    public void onStop() {
        // Leaving the screen pauses the video and stops the time loop. The play icon is set to the
        // paused image so the user must tap to resume.
        super.onStop();
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp_bf);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
