/*
 * Shows plain String image paths, each loaded by Glide into the row's ivSelPic view.
 * AlbumItemProvider serves view type 1 from item_sel_album and binds nothing else, so the
 * adapter's data is just the list of paths.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumAdapter extends StkProviderMultiAdapter<String> {

    public SelAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new AlbumItemProvider());
    }

    private class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String path = (String) data;
            // Glide loads in the background and replaces any earlier request on the same
            // ImageView, so a recycled row does not end up showing an older path.
            Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivSelPic));
        }
    }
}
