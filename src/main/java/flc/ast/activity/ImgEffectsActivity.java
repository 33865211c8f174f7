/*
 * Applies one AI effect at a time to the image at the static imgPath and lets the user save the
 * result. initData fills the effect list; tapping an item only moves the selection, and the finish
 * button runs the chosen effect through GotoEdit, after a free-try or payment check for types 1 to
 * 4. GotoEdit copies the source to a temp PNG in the background, then calls the matching
 * VisionAiApi method, whose callback stores and shows the bitmap. myBitmap then decides both the
 * back-navigation prompt and whether saving proceeds.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.EffectsAdapter;
import flc.ast.bean.MyEffectBean;
import flc.ast.databinding.ActivityImgEffectsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ImgEffectsActivity extends BaseAc<ActivityImgEffectsBinding> {
    /**
     * Static, so the caller sets it before opening this screen; when it is empty, initData shows
     * no image and no effect list.
     */
    public static String imgPath = "";

    private EffectsAdapter effectsAdapter;
    private Dialog myTipDialog;

    /**
     * Adapter index of the selected effect; it starts at 0, the item that initData marks selected.
     */
    private int posOld = 0;

    /**
     * Null until an effect succeeds, and again once the original is picked; a non-null value means
     * there is an unsaved result, so leaving asks first and saving is allowed.
     */
    private Bitmap myBitmap = null;

    @Override
    public int onCreate() {
        return R.layout.activity_img_effects;
    }

    @Override
    public void onBackPressed() {
        // Without an unsaved result the screen goes straight home; otherwise the tip dialog offers
        // exit or save-and-exit.
        if (myBitmap == null) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }

    }


    /**
     * Sends the temp copy as a Uri to eyeClose2Open. The callback closes the progress dialog
     * opened by GotoEdit. Only a success with a non-null bitmap replaces myBitmap; a failure keeps
     * any earlier result and shows a toast.
     */
    private void EyeChange(String imgPath) {
        ApiManager.visionAiApi()
                .eyeClose2Open(this, UriUtil.path2Uri(mContext, imgPath), (isSucc, msg, obj) -> {
                    Bitmap bmp = (Bitmap) obj;
                    dismissDialog();
                    if (isSucc && bmp != null) {
                        myBitmap = bmp;
                        mDataBinding.ivImg.setImageBitmap(myBitmap);
                    } else {
                        ToastUtils.showShort(getString(R.string.NoProcessSel));
                    }
                });
    }

    /**
     * Same flow as EyeChange, but through facePretty.
     */
    private void BePretty(String imgPath) {
        ApiManager.visionAiApi()
                .facePretty(this, UriUtil.path2Uri(mContext, imgPath), (isSucc, msg, obj) -> {
                    Bitmap bmp = (Bitmap) obj;
                    dismissDialog();
                    if (isSucc && bmp != null) {
                        myBitmap = bmp;
                        mDataBinding.ivImg.setImageBitmap(myBitmap);
                    } else {
                        ToastUtils.showShort(getString(R.string.NoProcessSel));
                    }
                });
    }

    /**
     * Same flow, passing type as the age argument; GotoEdit supplies 5 or 70.
     */
    private void AgeChange(int type, String imgPath) {
        ApiManager.visionAiApi()
                .ageGeneration(this, UriUtil.path2Uri(mContext, imgPath), type, (isSucc, msg, obj) -> {
                    Bitmap bmp = (Bitmap) obj;
                    dismissDialog();
                    if (isSucc && bmp != null) {
                        myBitmap = bmp;
                        mDataBinding.ivImg.setImageBitmap(myBitmap);
                    } else {
                        ToastUtils.showShort(getString(R.string.NoProcessSel));
                    }
                });
    }

    /**
     * Same flow through imgStyleConversion with the given style.
     */
    private void StyleChange(ImgStyleType type, String imgPath) {
        ApiManager.visionAiApi()
                .imgStyleConversion(this, UriUtil.path2Uri(mContext, imgPath), type, (isSucc, msg, obj) -> {
                    Bitmap bmp = (Bitmap) obj;
                    dismissDialog();
                    if (isSucc && bmp != null) {
                        myBitmap = bmp;
                        mDataBinding.ivImg.setImageBitmap(myBitmap);
                    } else {
                        ToastUtils.showShort(getString(R.string.NoProcessSel));
                    }
                });
    }

    //Handle specific image processing
    private void GotoEdit(int position) {
        showDialog(getString(R.string.Processing));
        // The copy runs off the main thread. accept receives the temp path s, and each effect
        // reads that copy rather than imgPath.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String tempfile = FileUtil.generateFilePath("/MY_TEMP", ".png");
                FileUtils.copy(imgPath, tempfile);
                emitter.onNext(tempfile);
            }

            @Override
            public void accept(String s) {
                // position holds the item's type, not its adapter index. For example, the item at
                // index 1 has type 3, so it runs BePretty. Types 1 and 2 are handled here but no
                // item with them is added in initData.
                switch (position) {
                    case 0:
                        // original image: nothing unsaved is left, so saving is refused again
                        dismissDialog();
                        myBitmap = null;
                        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
                        break;
                    case 1:
                        AgeChange(5, s);
                        break;
                    case 2:
                        AgeChange(70, s);
                        break;
                    case 3:
                        BePretty(s);
                        break;
                    case 4:
                        EyeChange(s);
                        break;
                    case 5:
                        StyleChange(ImgStyleType.get(1), s);
                        break;
                    case 6:
                        StyleChange(ImgStyleType.get(0), s);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //save pictures
    private void SavaImg() {
        if (myBitmap == null) {
            ToastUtils.showShort(R.string.ImgNoProess);
            return;
        }
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String saveTempPath = FileUtil.generateFilePath("/MY_TEMP", ".png");
                // The PNG is written both to a generated temp path and to the album; the emitted
                // temp path is not used by accept.
                ImageUtils.save(myBitmap, saveTempPath, Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(myBitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext(saveTempPath);
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                // A finished save always goes home, which also completes the save-and-exit choice
                // of the tip dialog.
                startActivity(HomeActivity.class);
            }
        });
    }

    private void TipDialog() {
        // Built once from initView and reused by both back paths; its two options are routed to
        // this activity's onClickCallback.
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of screen width, for example 864 px on a 1080 px-wide display.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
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
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.rvEffects.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        effectsAdapter = new EffectsAdapter();
        mDataBinding.rvEffects.setAdapter(effectsAdapter);
        effectsAdapter.setOnItemClickListener(this);

        TipDialog();
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
            List<MyEffectBean> list = new ArrayList<>();
            // Arguments are icon, type and selected flag; only the first item starts selected,
            // matching posOld = 0.
            list.add(new MyEffectBean(R.drawable.rwtx_w, 0, true));
            list.add(new MyEffectBean(R.drawable.kp_my, 3, false));
            list.add(new MyEffectBean(R.drawable.kp_zy, 4, false));
            list.add(new MyEffectBean(R.drawable.kp_sc, 5, false));
            list.add(new MyEffectBean(R.drawable.kp_jz, 6, false));
            effectsAdapter.setList(list);
        }
    }

    private void onPayResult(boolean isSuccess) {
        // A false result does nothing; success runs the effect of the item selected at that
        // moment.
        if (isSuccess) {
            GotoEdit(effectsAdapter.getItem(posOld).type);
        }

    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (myBitmap == null) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }

                break;
            case R.id.ivFinish:
                // effects 1 to 4 use up a free try or need payment
                if (effectsAdapter.getItem(posOld).type >= 1 && effectsAdapter.getItem(posOld).type <= 4) {
                    UserSysEventProxy.getInstance()
                            .payEventWithFreeNumOfTimes(this, "PIC_Free", 1, this::onPayResult);
                } else {
                    GotoEdit(effectsAdapter.getItem(posOld).type);
                }

                break;
            case R.id.tvExit:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tvSaveExit:
                // There is no break, so after closing the dialog the code falls into the ivSaveImg
                // case and saves.
                myTipDialog.dismiss();
            case R.id.ivSaveImg:
                SavaImg();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the old item and selects the new one, refreshing just those two rows; no
        // effect runs until finish is tapped.
        effectsAdapter.getItem(posOld).selected = false;
        effectsAdapter.notifyItemChanged(posOld);
        posOld = position;
        effectsAdapter.getItem(posOld).selected = true;

        effectsAdapter.notifyItemChanged(posOld);
    }
}
