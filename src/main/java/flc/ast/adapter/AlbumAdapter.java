/*
 * Grid adapter for the media picker that binds each SelectMediaEntity through one provider of view
 * type 1, loading its path with Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The picker's grid: a thumbnail per picture or video, a check mark on the checked ones and a play
 * mark when isVideo is set.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Applies to every item at once and is read at bind time, so a change shows only on items
     * bound afterwards.
     */
    public boolean isVideo = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) helper.getView(R.id.ivAlbumPic));
            // setGone(true) hides the view, so the play mark shows only for videos and the check
            // mark only for checked entries.
            helper.setGone(R.id.ivAlbumVideo, !isVideo);
            helper.setGone(R.id.ivAlbumCheck, !entity.isChecked());
        }
    }
}
