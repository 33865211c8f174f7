/*
 * Shows a page listing the photos in the MyShootImg folder under
 * PathUtils.getFilesPathExternalFirst() in a two-column grid, and opens CameraActivity in one of
 * several modes. initView attaches listeners, the adapter and the delete dialog once, and onResume
 * calls getDataImg, so the grid is rebuilt from the folder every time the page returns. Modes and
 * paths reach the next screen through static fields on CameraActivity or ShowActivity, set just
 * before startActivity. Deletion takes two steps: the delete icon stores the file path in delPath
 * and shows the dialog, and the confirm button deletes that file and reloads the grid.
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

import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.bean.ImgRecordBean;
import flc.ast.databinding.FragmentCameraBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class CameraFragment extends BaseNoModelFragment<FragmentCameraBinding> {
    /**
     * Path waiting for confirmation between the delete-icon tap and a dialog button. An empty
     * string means no deletion is pending.
     */
    private String delPath = "";
    /**
     * Built once by DelDialog in initView; onItemClickCallback calls show on it, so it must exist
     * before any item is tapped.
     */
    private Dialog myDelDialog;
    private ImgRecordAdapter imgReAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataImg();
    }

    @Override
    public void initView() {
        // 设置沉浸状态栏
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        // 设置监听

        mDataBinding.ivCamera.setOnClickListener(this);
        mDataBinding.ivCamera1.setOnClickListener(this);
        mDataBinding.llStickCamera.setOnClickListener(this);
        mDataBinding.llWaterCamera.setOnClickListener(this);
        mDataBinding.ivFilter1.setOnClickListener(this);
        mDataBinding.ivFilter2.setOnClickListener(this);

        // 设置recycleView
        mDataBinding.rvImgReList.setLayoutManager(new GridLayoutManager(mContext, 2));
        imgReAdapter = new ImgRecordAdapter();
        imgReAdapter.editMode = true;
        mDataBinding.rvImgReList.setAdapter(imgReAdapter);
        // 设置点击监听
        imgReAdapter.addChildClickViewIds(R.id.llImgView, R.id.ivImgDel);
        imgReAdapter.setOnItemClickListener(this);
        imgReAdapter.setOnItemChildClickListener(this);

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
                // The path goes to ShowActivity through a static field, and isLook is set
                // alongside it before the screen starts.
                ShowActivity.pathCamera = imgReAdapter.getItem(position).getLogoPath();
                ShowActivity.isLook = true;
                startActivity(ShowActivity.class);
                break;
            case R.id.ivImgDel:
                // Only records the path and asks for confirmation; the file stays until the
                // confirm button is pressed.
                delPath = imgReAdapter.getItem(position).getLogoPath();
                myDelDialog.show();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCamera1:
            case R.id.ivCamera:
                // Kind is 0 for both camera icons, 1 for llStickCamera, 2 for llWaterCamera and 3
                // for either filter image. FilterPic is -1 in every mode except 3, where it holds
                // a drawable resource id.
                CameraActivity.Kind = 0;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            case R.id.llWaterCamera:
                CameraActivity.Kind = 2;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            case R.id.llStickCamera:
                CameraActivity.Kind = 1;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            case R.id.ivFilter1:
                CameraActivity.Kind = 3;
                CameraActivity.FilterPic = R.drawable.dy;
                startActivity(CameraActivity.class);
                break;
            case R.id.ivFilter2:
                CameraActivity.Kind = 3;
                CameraActivity.FilterPic = R.drawable.zr;
                startActivity(CameraActivity.class);
                break;
            case R.id.tvDelCancel:
                myDelDialog.dismiss();
                delPath = "";
                break;
            case R.id.tvDelConfirm:
                myDelDialog.dismiss();
                // The result of FileUtils.delete is not checked; if the file survives, the reload
                // simply lists it again. delPath is cleared last, after it has been used.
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
        // Back presses and outside touches do not close the dialog, so one of the two buttons
        // always runs and resets delPath.
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 80% of the screen width; for example, a 1080-pixel-wide display gives
        // 864.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        //获取Dialog中控件点击事件
        TextView tvDelCancel = inflate.findViewById(R.id.tvDelCancel);
        TextView tvDelConfirm = inflate.findViewById(R.id.tvDelConfirm);
        tvDelCancel.setOnClickListener(this);
        tvDelConfirm.setOnClickListener(this);
    }

    private void getDataImg() {
        // The page starts in the empty state and switches to the grid only when at least one file
        // was found. When the folder is empty, the adapter keeps its previous list, but the hidden
        // RecyclerView does not show it.
        mDataBinding.llImgEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvImgReList.setVisibility(View.GONE);
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyShootImg");
        List<ImgRecordBean> imgReList = new ArrayList<>();
        if (fileList.size() > 0) {
            for (File file : fileList) {
                //时间戳转换为时间
                String re = TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), new SimpleDateFormat("yyyy-MM-dd"));
                imgReList.add(new ImgRecordBean(re, file.getPath(), false));
            }
        }
        if (imgReList.size() > 0) {
            imgReAdapter.setList(imgReList);
            mDataBinding.rvImgReList.setVisibility(View.VISIBLE);
            mDataBinding.llImgEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPageType() {
        // A fixed page type of 1; PicEditFragment returns 3.
        return 1;
    }
}
