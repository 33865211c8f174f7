package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPicCompleteBinding;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.FileUtil;

/**
 * Result screen: shows the picture in "imgPath". A picture handed over while editing goes on
 * ("canEdit" not false) is kept among the saved pictures (PIC_EDIT) and back returns to the editor;
 * after the final save ("canEdit" false) back goes home.
 */
public class PicCompleteActivity extends BaseAc<ActivityPicCompleteBinding> {
    private boolean canEdit;

    @Override
    protected int onCreate() {
        return R.layout.activity_pic_complete;
    }

    @Override
    protected void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("imgPath");
        // Defaults to true, so a missing extra counts as still editing.
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        if (canEdit) {
            String kept = FileUtil.generateFilePath("/PIC_EDIT", ".png");
            // If the move fails, the original path is kept and still shown.
            if (FileUtils.move(path, kept)) path = kept;
        }
        mDataBinding.ivImg.setImageBitmap(ImageUtils.getBitmap(path));
    }

    @Override
    protected void onClickCallback(View v) {
        // Both ivBack and the back key come here. v is not read, so null is fine.
        if (canEdit) finish();
        else startActivity(HomeActivity.class);
    }

    @Override
    public void onBackPressed() {
        onClickCallback(null);
    }
}
