/*
 * Shows the image at the static imgPath and offers a one-tap old-photo repair. The repair copies
 * the file to a new temp PNG path on a background thread, then passes that copy's URI to the
 * vision API, with a RepairResultCallback bound to this activity to receive the result.
 * hasOpenSpecialEffect decides whether saving is allowed, and myBitmap decides whether leaving
 * asks first; the close icon clears both through closeSpecialEffect. Saving writes myBitmap as a
 * PNG to a temp path and to the album, then goes home.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityImgRepairBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import lykj.cyxj.xvbes.R;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ImgRepairActivity extends BaseAc<ActivityImgRepairBinding> {

    /**
     * Set by the caller before launch; when it is empty, initData shows nothing.
     */
    public static String imgPath = "";
    /**
     * The save icon saves only while this is true; otherwise it shows a toast.
     */
    boolean hasOpenSpecialEffect = false;
    /**
     * Null means there is nothing to keep, so back and the back icon go straight home without the
     * dialog.
     */
    Bitmap myBitmap = null;

    private Dialog myTipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_img_repair;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
    }

    /**
     * The progress dialog opened here is not dismissed in accept below.
     */
    private void OneRepair() {
        showDialog(getString(R.string.Processing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The API is given the URI of this fresh copy, not of imgPath itself.
                String filePath = FileUtil.generateFilePath("/MY_TEMP", ".png");
                FileUtils.copy(imgPath, filePath);
                emitter.onNext(filePath);
            }

            @Override
            public void accept(String path) {
                ApiManager
                        .visionAiApi()
                        .repairOldPhoto(null, UriUtil.path2Uri(mContext, path), new RepairResultCallback(ImgRepairActivity.this));//旧照片修复
            }
        });
    }

    /**
     * Reached from the save icon only while hasOpenSpecialEffect is true, and from save-and-exit,
     * which the tip dialog offers only when myBitmap is non-null.
     */
    private void SavaImg() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The file extension is taken from a string resource rather than a literal.
                String filePath = FileUtil.generateFilePath("/MY_TEMP", getString(R.string.PNG));
                ImageUtils.save(myBitmap, filePath, Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(myBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext(filePath);
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }
        });
    }

    /**
     * Same tip dialog as on the collage screen: centered, 80% of the screen width, with its
     * buttons routed to onClickCallback.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);

        myTipDialog.setContentView(inflate);

        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvExit = inflate.findViewById(R.id.tvExit);
        TextView tvSaveExit = inflate.findViewById(R.id.tvSaveExit);
        TextView tvTipName = inflate.findViewById(R.id.tvTipName);
        tvTipName.setText(R.string.PicNoSave);
        tvExit.setOnClickListener(this);
        tvSaveExit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSaveImg.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.llOneRepair.setOnClickListener(this);
        TipDialog();
    }

    /**
     * Reloads the original image and clears the effect flag and result, so saving is then refused
     * and back leaves without asking until a new effect is applied.
     */
    private void closeSpecialEffect() {
        // Only null is skipped, so an empty path still goes to Glide.
        if (imgPath != null) {
            Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
        }
        hasOpenSpecialEffect = false;
        myBitmap = null;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: with no result it goes home, otherwise it asks first.
        if (myBitmap == null) {
            startActivity(HomeActivity.class);
            return;
        }
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                if (myBitmap == null) {
                    startActivity(HomeActivity.class);
                    return;
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.ivClose:
                closeSpecialEffect();
                break;
            case R.id.ivSaveImg:
                if (hasOpenSpecialEffect) {
                    SavaImg();
                } else {
                    ToastUtils.showShort(R.string.ImgNoProess);
                }
                break;
            case R.id.tvExit:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            // Dismisses and saves at once, without checking hasOpenSpecialEffect.
            case R.id.tvSaveExit:
                myTipDialog.dismiss();
                SavaImg();
                break;
            case R.id.llOneRepair:
                OneRepair();
                break;
        }
    }
}
