/*
 * Shows VideoFilterBean rows as a preview image with a name and two selection markers.
 * VideoFilterItemProvider serves view type 1 from item_filter_video, and each bind sets image,
 * name and markers from the bean's img, name and selected fields.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {

    public VFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new VideoFilterItemProvider());

    }

    private class VideoFilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            VideoFilterBean filterBean = (VideoFilterBean) data;
            helper.setImageResource(R.id.ivFilterImg, filterBean.img);
            // A filter named "无" gets the wlj_vide drawable in place of its own img; name must be
            // non-null, since equals is called on it.
            if (filterBean.name.equals("无")) {
                helper.setImageResource(R.id.ivFilterImg, R.drawable.wlj_vide);
            }
            helper.setText(R.id.tvFilterName, filterBean.name);
            // Markers are hidden before the selected check so recycled views never keep a stale
            // selection.
            helper.setGone(R.id.tvFSelView, true);
            helper.setGone(R.id.ivFSelBot, true);
            if (filterBean.selected) {
                helper.setVisible(R.id.tvFSelView, true);
                helper.setVisible(R.id.ivFSelBot, true);
            }
        }
    }
}
