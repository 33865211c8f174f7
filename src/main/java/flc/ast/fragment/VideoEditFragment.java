/*
 * Shows the saved results in a two-column list and starts the editing screens. Before starting
 * SelAlbumActivity, it writes public static fields on it to pass a multi-select switch, a video
 * flag and a kind number. Each time the fragment resumes, it rebuilds the list from the files in
 * the Video_Edit folder, toggling between the list and an empty view. A delete dialog is built
 * once in initView; delPath carries the chosen file from the item tap to the confirm button.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoZipActivity;
import flc.ast.adapter.VideoReAdapter;
import flc.ast.bean.VideoRecordBean;
import flc.ast.databinding.FragmentVideoEditBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Video tab: opens the album picker for a video editing mode and lists results from the
 * Video_Edit folder.
 */
public class VideoEditFragment extends BaseNoModelFragment<FragmentVideoEditBinding> {
    /**
     * Created in initView. getDataVideo only fills it when the folder has files, so after the last
     * file is deleted it keeps its old items while hidden.
     */
    private VideoReAdapter videoAdapter;
    /**
     * Path chosen for deletion. It is set when a delete icon is tapped and reset to empty when the
     * dialog is cancelled or confirmed.
     */
    private String delPath = "";
    /**
     * Built once by DelDialog in initView and reused for every delete.
     */
    private Dialog myDelDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list follows the folder after returning from any screen
        // that writes to it.
        getDataVideo();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.llVideoMake.setOnClickListener(this);
        mDataBinding.ivMake.setOnClickListener(this);
        mDataBinding.llVideoSplit.setOnClickListener(this);
        mDataBinding.llVideoFilter.setOnClickListener(this);
        mDataBinding.llVideoUpend.setOnClickListener(this);
        mDataBinding.llVideoSpeed.setOnClickListener(this);
        mDataBinding.llVideoZip.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoReAdapter();
        videoAdapter.editMode = true;
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        // Only these two child ids reach onItemClickCallback with a view id the switch below
        // matches.
        videoAdapter.addChildClickViewIds(R.id.llVideoView, R.id.ivVideoDel);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // Builds the dialog here, after the click listeners are set, so myDelDialog is ready
        // before any delete tap can call show().
        DelDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llVideoView:
                // Kind 0 opens an existing result.
                VideoEditActivity.kind = 0;
                VideoEditActivity.videoPath = videoAdapter.getItem(position).getLogoPath();
                startActivity(VideoEditActivity.class);
                break;
            case R.id.ivVideoDel:
                // The file is not deleted yet; only the path is kept until the user confirms.
                delPath = videoAdapter.getItem(position).getLogoPath();
                myDelDialog.show();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMake:
            case R.id.llVideoMake:
                // ivMake and llVideoMake share one case, so both open the picker the same way.
                // Only the split option passes true for multi-select.
                GotoSelAlbum(false, 31);
                break;
            case R.id.llVideoSplit:
                GotoSelAlbum(true, 32);
                break;
            case R.id.llVideoFilter:
                GotoSelAlbum(false, 36);
                break;
            case R.id.llVideoUpend:
                GotoSelAlbum(false, 34);
                break;
            case R.id.llVideoSpeed:
                GotoSelAlbum(false, 35);
                break;
            case R.id.llVideoZip:
                // The compress screen picks its video itself.
                VideoZipActivity.videoPath = "";
                startActivity(VideoZipActivity.class);
                break;
            case R.id.tvDelCancel:
                myDelDialog.dismiss();
                delPath = "";
                break;
            case R.id.tvDelConfirm:
                myDelDialog.dismiss();
                // Deletes first, then rebuilds the list from disk so the removed file disappears.
                // delPath is cleared last because the delete call needs it.
                FileUtils.delete(delPath);
                getDataVideo();
                delPath = "";
                break;
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside tap, so only its two buttons
     * close it. Both buttons route to onClickCallback through this fragment. Its width is 80% of
     * the screen width, for example 1080 px becomes 864 px.
     */
    private void DelDialog() {
        myDelDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del, null);
        myDelDialog.setContentView(inflate);
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvDelCancel = inflate.findViewById(R.id.tvDelCancel);
        TextView tvDelConfirm = inflate.findViewById(R.id.tvDelConfirm);
        tvDelCancel.setOnClickListener(this);
        tvDelConfirm.setOnClickListener(this);
    }

    /**
     * All three values go into static fields of SelAlbumActivity, so they must be written before
     * startActivity. They stay set until the next call overwrites them.
     */
    private void GotoSelAlbum(boolean isMu, int kind) {
        SelAlbumActivity.isMore = isMu;
        SelAlbumActivity.isVideo = true;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }

    private void getDataVideo() {
        // Starts from the empty state, so the list only appears if at least one file is found
        // below.
        mDataBinding.llImgEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvVideoList.setVisibility(View.GONE);
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/Video_Edit");
        List<VideoRecordBean> videoList = new ArrayList<>();
        for (File file : fileList) {
            // The date is the file's last-modified time formatted as yyyy-MM-dd. The duration from
            // MediaUtil is formatted by TimeUtil.getMmss, so each file is opened once here to read
            // its length.
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), new SimpleDateFormat("yyyy-MM-dd"));
            videoList.add(new VideoRecordBean(date, file.getPath(), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath()))));
        }
        // With no files, the adapter is left unchanged and the empty view stays shown.
        if (videoList.size() > 0) {
            videoAdapter.setList(videoList);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
            mDataBinding.llImgEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
