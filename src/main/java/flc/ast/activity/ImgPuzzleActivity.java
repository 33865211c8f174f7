/*
 * Builds a collage from the image paths in the static listRel. It fills a horizontal list with
 * layout templates for that many pictures, decodes each picture on a background thread at about
 * half the screen size, and places them in the puzzle view. Tapping a template rebuilds the
 * collage with that template's type and theme and adds the decoded bitmaps again. Back and the
 * back icon both open a tip dialog: exit goes home, while save-and-exit or the save icon renders
 * the collage frame to a PNG, writes it to a temp path and the album, then goes home.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.databinding.ActivityImgPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgPuzzleActivity extends BaseAc<ActivityImgPuzzleBinding> {

    /**
     * Static and shared, so it holds whatever list was last assigned; the caller must fill it
     * before launch, and an empty list leaves the screen without templates or pieces.
     */
    public static List<String> listRel = new ArrayList<>();
    /**
     * Filled once by setPic's result and read on every template tap to add the pieces again.
     */
    List<Bitmap> mBmpList = new ArrayList<>();
    private PuzzleAdapter puzzleAdapter;

    /**
     * Theme and adapter position of the last tapped template; initData uses oldPos to mark the
     * selected template, and on a new instance both start at 0.
     */
    private int SplitThemeId = 0;
    private int oldPos = 0;

    private Dialog myTipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_img_puzzle;
    }

    @Override
    public void initData() {
        // With no paths, nothing is loaded and no layout is set.
        if (listRel.size() == 0) {
            return;
        }
        // Gives every template the library offers for this picture count, which the strip below
        // shows.
        List<PuzzleLayout> puzzleLayoutList = PuzzleUtils.getPuzzleLayouts(listRel.size());
        puzzleAdapter.setList(puzzleLayoutList);
        puzzleAdapter.selectedIndex = oldPos;
        puzzleAdapter.notifyDataSetChanged();
        setPic();
        // The first layout is slant (type 0) for exactly three pictures and straight (type 1)
        // otherwise; for example, 3 paths gives getPuzzleLayout(0, 3, 0) and 4 paths gives (1, 4,
        // 0). No pieces are added here, because the bitmaps arrive later from setPic.
        PuzzleLayout puzzleLayout = PuzzleUtils.getPuzzleLayout(listRel.size() == 3 ? 0 : 1, listRel.size(), SplitThemeId);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        puzzleAdapter.selectedIndex = position;
        puzzleAdapter.notifyDataSetChanged();
        PuzzleLayout puzzleLayout = puzzleAdapter.getItem(position);
        // Type 0 matches the slant check below, so a layout of neither class is treated as slant
        // with theme 0.
        int type = 0;
        int theme = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        // A new layout of the same type, picture count and theme replaces the current one, and
        // every bitmap loaded so far is added; mBmpList stays empty until setPic delivers its
        // result.
        PuzzleLayout puzzleLayout1 = PuzzleUtils.getPuzzleLayout(type, listRel.size(), theme);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout1);
        mDataBinding.puzzleView.addPieces(mBmpList);
        SplitThemeId = theme;
        oldPos = position;
    }

    /**
     * Built once from initView, at 80% of the screen width, e.g. 864 px on a 1080 px screen; its
     * two buttons report to onClickCallback through this activity.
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

    /**
     * Loads the image at the requested size through Glide and blocks the calling thread, so this
     * must run off the main thread. If Glide fails or is interrupted, it decodes the full file
     * instead and scales it to exactly width by height, which ignores the aspect ratio; a file that
     * neither can read gives null.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            return Glide.with(this).asBitmap().load(filePath).submit(width, height).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The view capture and both writes run in doBackground. accept ignores the emitted path and
     * only dismisses the progress dialog, shows a toast and opens the home screen.
     */
    private void saveImg() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flPuzzle);
                String filePath = FileUtil.generateFilePath("/MY_TEMP", ".png");
                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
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

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<List<Bitmap>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Bitmap>> emitter) {
                // The request is half the screen in each direction, e.g. 540 by 1170 on a 1080 by
                // 2340 screen.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String filePath : listRel) {
                    Bitmap bitmap = getScaleBitmap(filePath, width, height);
                    // An unreadable image is left out, so the others still make pieces.
                    if (bitmap != null) bitmaps.add(bitmap);
                }
                emitter.onNext(bitmaps);
            }

            @Override
            public void accept(List<Bitmap> bitmaps) {
                dismissDialog();
                // Handed to mBmpList here on the main thread, where template taps read it. It is
                // only appended to, so pieces pile up if this runs more than once.
                mBmpList.addAll(bitmaps);
                // Posting queues the runnable to run on the main thread after the view's pending
                // work.
                mDataBinding.puzzleView.post(new PuzzleLayoutRunnable(ImgPuzzleActivity.this));
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSaveImg.setOnClickListener(this);
        mDataBinding.rvPuzzle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // initData uses puzzleAdapter, so it has to be created here first.
        puzzleAdapter = new PuzzleAdapter();
        mDataBinding.rvPuzzle.setAdapter(puzzleAdapter);
        puzzleAdapter.setOnItemClickListener(this);
        TipDialog();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always asks through the tip dialog.
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                myTipDialog.show();
                break;
            case R.id.tvExit:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            // There is no break here, so save-and-exit falls into the ivSaveImg case: the dialog
            // is dismissed and then the image is saved.
            case R.id.tvSaveExit:
                myTipDialog.dismiss();
            case R.id.ivSaveImg:
                saveImg();
                break;
        }

    }
}
