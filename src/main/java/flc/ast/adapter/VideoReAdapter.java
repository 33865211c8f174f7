/*
 * Lists VideoRecordBean entries as a Glide thumbnail from the bean's path, with date and duration
 * text, plus a delete icon while editMode is true. VideoRecordItemProvider serves view type 1 from
 * item_video_record and reads the adapter-wide editMode on each bind, so callers refresh the rows
 * after switching the flag.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoRecordBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoReAdapter extends StkProviderMultiAdapter<VideoRecordBean> {
    /**
     * A single switch for every row; false keeps all delete icons hidden.
     */
    public boolean editMode = false;

    public VideoReAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new VideoRecordItemProvider());
    }

    public class VideoRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            VideoRecordBean videoRecordBean = (VideoRecordBean) data;
            Glide.with(getContext()).load(videoRecordBean.path).into((ImageView) helper.getView(R.id.ivVideoRe));
            helper.setText(R.id.tvVideoDate, videoRecordBean.getDate());
            helper.setText(R.id.tvVideoTime, videoRecordBean.duration);

            // Hidden first so each bind takes the icon state from editMode alone, whatever the
            // recycled view showed.
            helper.setGone(R.id.ivVideoDel, true);
            if (editMode) {
                helper.setVisible(R.id.ivVideoDel, true);
            }
        }
    }
}
