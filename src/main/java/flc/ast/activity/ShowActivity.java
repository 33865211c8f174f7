/*
 * Shows one image whose path comes in through the static pathCamera, and lets the user go back,
 * reopen the camera, or copy the image into the public album. initView wires the three buttons and
 * hides the save button when isLook is set. initData loads the image with Glide only when the path
 * is non-empty. Callers set both static fields before starting this screen, because nothing here
 * resets them.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShowBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class ShowActivity extends BaseAc<ActivityShowBinding> {
    /**
     * When set, the save button (llSaveAlbum) is hidden, so the screen is view-only.
     */
    public static boolean isLook;
    /**
     * Static, so it keeps the last path between launches; the empty default makes initData skip
     * loading.
     */
    public static String pathCamera = "";
    @Override
    public int onCreate() {
        return R.layout.activity_show;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvAgain.setOnClickListener(this);
        mDataBinding.llSaveAlbum.setOnClickListener(this);
        // The save button starts out visible and is hidden only when isLook is true.
        mDataBinding.llSaveAlbum.setVisibility(View.VISIBLE);
        if (isLook) {
            mDataBinding.llSaveAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (pathCamera.isEmpty()) return;
        Glide.with(mContext).load(pathCamera).into(mDataBinding.ivShowImg);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvAgain) {
            // Before the camera reopens, its static Kind and FilterPic are set to 0 and -1. What
            // those values select is decided in CameraActivity.
            CameraActivity.Kind = 0;
            CameraActivity.FilterPic = -1;
            startActivity(CameraActivity.class);
        } else if (id == R.id.llSaveAlbum) {
            saveAlbum(pathCamera);
        }
    }

    /**
     * The copy runs in doBackground, and its empty result reaches accept through the emitter.
     * accept then dismisses the progress dialog, shows a toast and closes the screen.
     */
    private void saveAlbum(String path) {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String data) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.SavedSuccess));
                finish();
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, path);
                emitter.onNext("");
            }
        });
    }
}
