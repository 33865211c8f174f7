/*
 * Shows a page listing the images in the PIC_EDIT folder under
 * PathUtils.getFilesPathExternalFirst() in a three-column grid, with tiles that open
 * SelAlbumActivity for a chosen editing mode. initView attaches the listeners, the adapter and the
 * delete dialog once, and onResume calls getDataImg on every return to the page to rebuild the
 * grid from the folder. Other screens get their parameters from static fields on SelAlbumActivity
 * or PicEditActivity, set just before startActivity. Tapping a tile opens PicEditActivity with
 * kind 0 and that file. Tapping a delete icon stores the path in delPath and shows the dialog, and
 * confirming removes the file and reloads.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.ImgEditAdapter;
import flc.ast.bean.ImgRecordBean;
import flc.ast.databinding.FragmentPicEditBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PicEditFragment extends BaseNoModelFragment<FragmentPicEditBinding> {
    private ImgEditAdapter imgAdapter;
    /**
     * Path of the file awaiting confirmation. It is set by a delete-icon tap and reset to an empty
     * string by either dialog button.
     */
    private String delPath = "";
    /**
     * Created by DelDialog in initView; it must exist before onItemClickCallback can show it.
     */
    private Dialog myDelDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_edit;
    }

    @Override
    public void onResume() {
        // Rebuilding on each resume makes images saved or removed by other screens appear as soon
        // as this page is visible again.
        super.onResume();
        getDataImg();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        // 设置监听
        mDataBinding.llSelImg.setOnClickListener(this);
        mDataBinding.llImgEffects.setOnClickListener(this);
        mDataBinding.llImgFilter.setOnClickListener(this);
        mDataBinding.llImgStick.setOnClickListener(this);
        mDataBinding.llImgGraffiti.setOnClickListener(this);
        mDataBinding.llImgPuzzle.setOnClickListener(this);
        mDataBinding.llImgRepair.setOnClickListener(this);
        mDataBinding.ivCamera1.setOnClickListener(this);
        // 设置recycleView
        mDataBinding.rvImgList.setLayoutManager(new GridLayoutManager(mContext, 3));
        imgAdapter = new ImgEditAdapter();
        imgAdapter.editMode = true;
        mDataBinding.rvImgList.setAdapter(imgAdapter);
        // 设置点击监听
        imgAdapter.addChildClickViewIds(R.id.llImgView, R.id.ivImgDel);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        // 删除提示框
        DelDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llImgView:
                // An existing image always opens with kind 0, and its path is passed through the
                // static imgPath field.
                PicEditActivity.kind=0;
                PicEditActivity.imgPath=imgAdapter.getItem(position).getLogoPath();
                startActivity(PicEditActivity.class);
                break;
            case R.id.ivImgDel:
                // Only records the path; the file is deleted after confirmation in
                // onClickCallback.
                delPath = imgAdapter.getItem(position).getLogoPath();
                myDelDialog.show();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCamera1:
            case R.id.llSelImg:
                // The number is the editing mode forwarded to SelAlbumActivity; single selection
                // is used for every mode but the puzzle.
                GotoSelAlbum(false,1);
                break;
            case R.id.llImgEffects:
                GotoSelAlbum(false,2);
                break;
            case R.id.llImgGraffiti:
                GotoSelAlbum(false,6);
                break;
            case R.id.llImgFilter:
                GotoSelAlbum(false,4);
                break;
            case R.id.llImgStick:
                GotoSelAlbum(false,5);
                break;
            case R.id.llImgPuzzle:
                GotoSelAlbum(true,3);
                break;
            case R.id.llImgRepair:
                GotoSelAlbum(false,9);
                break;
            case R.id.tvDelCancel:
                myDelDialog.dismiss();
                delPath = "";
                break;
            case R.id.tvDelConfirm:
                myDelDialog.dismiss();
                // FileUtils.delete's result is ignored; a file that could not be removed appears
                // again after the reload. delPath is reset after use.
                FileUtils.delete(delPath);
                getDataImg();
                delPath = "";
                break;
        }
    }

    private void DelDialog() {
        myDelDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del, null);
        myDelDialog.setContentView(inflate);
        // The dialog cannot be closed by Back or an outside touch, so delPath is always reset by
        // one of its two buttons.
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width; for example, 1080 pixels becomes 864.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        //获取Dialog中控件点击事件
        TextView tvDelCancel = inflate.findViewById(R.id.tvDelCancel);
        TextView tvDelConfirm = inflate.findViewById(R.id.tvDelConfirm);
        tvDelCancel.setOnClickListener(this);
        tvDelConfirm.setOnClickListener(this);
    }

    private void GotoSelAlbum(boolean isMu, int kind) {
        // All three static fields must be set before startActivity. isVideo is always false from
        // this page, so only images are chosen.
        SelAlbumActivity.isMore = isMu;
        SelAlbumActivity.isVideo = false;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }

    private void getDataImg() {
        mDataBinding.llImgEmpty.setVisibility(View.VISIBLE);
        // The empty view stays visible unless the folder yields at least one file. When the folder
        // becomes empty, the adapter's old list is left in place but hidden.
        mDataBinding.rvImgList.setVisibility(View.GONE);
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/PIC_EDIT");
        List<ImgRecordBean> imgList = new ArrayList<>();
        if (fileList.size() > 0) {
            for (File file : fileList) {
                //时间戳转换为时间
                String re = TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), new SimpleDateFormat("yyyy-MM-dd"));
                imgList.add(new ImgRecordBean(re, file.getPath(), false));
            }
        }
        if (imgList.size() > 0) {
            imgAdapter.setList(imgList);
            mDataBinding.rvImgList.setVisibility(View.VISIBLE);
            mDataBinding.llImgEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPageType() {
        // A fixed page type of 3, distinct from CameraFragment's 1.
        return 3;
    }
}
