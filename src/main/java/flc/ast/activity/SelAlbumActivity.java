/*
 * Lets the user pick images or videos from the device and sends the pick to the screen chosen by
 * the static kind. Once the media permission is granted, items of the type set by isVideo are
 * queried on a background thread into a three-column grid. In multi-select mode (isMore), taps
 * toggle items up to mostNum and mirror them in a horizontal strip, where a tap removes that item,
 * and the start icon dispatches. In single mode a tap replaces the pick and dispatches at once.
 * Callers set isMore, isVideo and kind before starting this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.SelAlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQueryUtil;

import lykj.cyxj.xvbes.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {
    public static boolean isMore;
    public static boolean isVideo;
    /**
     * The default -1 matches no case in GotoStartEdit, so start does nothing, and getSelNumMost
     * falls back to a limit of 1.
     */
    public static int kind = -1;
    private AlbumAdapter albumAdapter;
    private SelAlbumAdapter selAdapter;
    private int mostNum = 1;
    /**
     * Picked paths. This same list object is handed to ImgPuzzleActivity.listRel and
     * VideoSplitActivity.listPath, so later changes to it here also show there.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        // isVideo is copied into the adapter once, when the adapter is created.
        albumAdapter.isVideo = isVideo;
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new SelAlbumAdapter();
        mDataBinding.rvSelAlbum.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);

        // Sets the limit and the counter text before any media loads.
        getSelNumMost();
        mDataBinding.tvTitle.setText(getString(isVideo ? R.string.SelectVideo : R.string.SelectImage));
        mDataBinding.ivSelBack.setOnClickListener(this);
        mDataBinding.ivStartEdit.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSelBack) {
            finish();
        } else if (id == R.id.ivStartEdit) {
            GotoStartEdit();
        }
    }

    /**
     * Opens the editor on the first picked path, with the editor's own mode number, which differs
     * from kind, e.g. kind 4 opens mode 3.
     */
    private void GoToPicEdit(int kind) {
        PicEditActivity.kind = kind;
        PicEditActivity.imgPath = listShow.get(0);
        startActivity(PicEditActivity.class);
    }

    private void GotoViewEdit(int kind) {
        VideoEditActivity.kind = kind;
        VideoEditActivity.videoPath = listShow.get(0);
        startActivity(VideoEditActivity.class);
    }

    /**
     * Most branches read listShow.get(0), so they need at least one pick. Cases 33 and 322 return
     * the path to the caller under different extra keys and then close.
     */
    private void GotoStartEdit() {
        switch (kind) {
            case 1:
                GoToPicEdit(1);
                break;
            case 2:
                ImgEffectsActivity.imgPath = listShow.get(0);
                startActivity(ImgEffectsActivity.class);
                break;
            case 3:
                // A collage needs at least two pictures; with fewer, a toast is shown instead.
                if (listShow.size() >= 2) {
                    ImgPuzzleActivity.listRel = listShow;
                    startActivity(ImgPuzzleActivity.class);
                } else {
                    ToastUtils.showShort(R.string.Last2);
                }
                break;
            case 4:
                GoToPicEdit(3);
                break;
            case 5:
                GoToPicEdit(4);
                break;
            case 6:
                GoToPicEdit(6);
                break;
            case 7:
                GoToPicEdit(5);
                break;
            case 8:
                GoToPicEdit(2);
                break;
            case 9:
                ImgRepairActivity.imgPath = listShow.get(0);
                startActivity(ImgRepairActivity.class);
                break;
            case 33:
                Intent intent = new Intent();
                intent.putExtra("VIDEO_PATH", listShow.get(0));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 322:
                Intent data = new Intent();
                data.putExtra("MyJointVPath", listShow.get(0));
                setResult(RESULT_OK, data);
                finish();
                break;
            case 31:
                GotoViewEdit(1);
                break;
            case 36:
                GotoViewEdit(2);
                break;
            case 35:
                GotoViewEdit(3);
                break;
            case 34:
                GotoViewEdit(4);
                break;
            case 38:
                GotoViewEdit(5);
                break;
            case 37:
                GotoViewEdit(6);
                break;
            case 32:
                if (listShow.size() >= 2) {
                    VideoSplitActivity.listPath = listShow;
                    startActivity(VideoSplitActivity.class);
                } else {
                    ToastUtils.showShort(R.string.LastV2);
                }
                break;
        }
    }

    /**
     * The limit is 9 images for a collage (kind 3), 6 videos for a split (kind 32) and 1
     * otherwise; the counter text is formatted with the current count.
     */
    private void getSelNumMost() {
        switch (kind) {
            case 3:
                mostNum = 9;
                mDataBinding.tvSelNum.setText(String.format(getString(R.string.SelAlbum9), listShow.size()));
                break;
            case 32:
                mostNum = 6;
                mDataBinding.tvSelNum.setText(String.format(getString(R.string.SelAlbum6v), listShow.size()));
                break;
            default:
                mostNum = 1;
                mDataBinding.tvSelNum.setText(String.format(getString(R.string.SelAlbum1), listShow.size()));
                break;
        }
    }

    /**
     * Rebuilds listShow from the checked flags in grid order, so the strip follows grid order
     * rather than tap order; the strip is hidden when nothing is checked.
     */
    private void showBottomList() {
        listShow.clear();
        for (SelectMediaEntity selectMediaEntity : albumAdapter.getValidData()) {
            if (selectMediaEntity.isChecked()) {
                listShow.add(selectMediaEntity.getPath());
            }
        }
        getSelNumMost();
        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.rvSelAlbum.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvSelAlbum.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks every grid item with this path, removes one entry from listShow, and hides the
     * strip if it becomes empty.
     */
    private void deleteBottomList(String path) {
        for (SelectMediaEntity selectMediaEntity : albumAdapter.getValidData()) {
            if (path.equals(selectMediaEntity.getPath())) {
                selectMediaEntity.setChecked(false);
            }
        }
        albumAdapter.notifyDataSetChanged();

        listShow.remove(path);
        getSelNumMost();

        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.rvSelAlbum.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvSelAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == albumAdapter) {
            if (SelAlbumActivity.isMore) {
                // a checked item can always be unchecked, even at the limit
                if (listShow.size() < mostNum || albumAdapter.getItem(position).isChecked()) {
                    if (albumAdapter.getItem(position).isChecked()) {
                        albumAdapter.getItem(position).setChecked(false);
                        listShow.remove(albumAdapter.getItem(position).getPath());
                    } else {
                        albumAdapter.getItem(position).setChecked(true);
                        listShow.add(albumAdapter.getItem(position).getPath());
                    }
                    albumAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.SelAlbumn), mostNum));
                }
            } else {
                // Single mode dispatches immediately. showBottomList then rebuilds listShow from
                // the checked flags, which this branch never sets.
                listShow.clear();
                listShow.add(albumAdapter.getItem(position).getPath());
                GotoStartEdit();
            }
            showBottomList();
        } else if (adapter == selAdapter) {
            deleteBottomList(selAdapter.getItem(position));
        }
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> selectMediaEntities = new ArrayList<>();
                // media type: 2 for videos, 1 for images
                List<SelectMediaEntity> listImage = MediaQueryUtil.queryMedia(mContext, isVideo ? 2 : 1);
                if (listImage.size() > 0) {
                    selectMediaEntities.addAll(listImage);
                }
                emitter.onNext(selectMediaEntities);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // If there is no media, the grid is hidden instead of shown empty.
                if (selectMediaEntities != null && selectMediaEntities.size() > 0) {
                    albumAdapter.setList(selectMediaEntities);
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                }
            }
        });
        // This runs right away, not after the query: the bottom bar shows only in multi-select
        // mode.
        if (isMore) {
            mDataBinding.llSelBottom.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llSelBottom.setVisibility(View.GONE);
        }
    }

    private void getPermission() {
        // The media query starts only from onGranted; no denial callback is registered, so if
        // permission is refused the grid stays empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }
}
