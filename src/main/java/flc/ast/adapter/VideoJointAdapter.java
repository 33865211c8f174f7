/*
 * Shows MyJointBean clips in order: a placeholder tile for a bean with an empty path, a delete
 * icon on a selected real clip, and ivJointBot on every row but the last. The last row is found
 * through the public itemCount field, which this adapter never updates itself, so callers must set
 * it to the row count before rows are bound.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyJointBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoJointAdapter extends StkProviderMultiAdapter<MyJointBean> {

    /**
     * With itemCount 3, the row at position 2 hides ivJointBot; at 0 no position equals -1, so
     * every row keeps it.
     */
    public int itemCount = 0;

    public VideoJointAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new VideoJointItemProvider());
    }

    private class VideoJointItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_joint;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyJointBean jointBean = (MyJointBean) data;
            helper.setGone(R.id.ivJointDel, true);
            helper.setVisible(R.id.ivJointBot, true);
            // getPath() must be non-null; an empty path marks the tjsp placeholder tile rather
            // than a real clip.
            if (jointBean.getPath().isEmpty()) {
                helper.setImageResource(R.id.ivJointImg, R.drawable.tjsp);
            } else {
                Glide.with(getContext()).load(jointBean.getPath()).into((ImageView) helper.getView(R.id.ivJointImg));
            }
            // The delete icon needs both a real path and the selected flag, so the placeholder
            // tile never offers delete.
            if (!jointBean.getPath().isEmpty() && jointBean.selected) {
                helper.setVisible(R.id.ivJointDel, true);
            }
            if (helper.getAdapterPosition() == itemCount - 1) {
                helper.setVisible(R.id.ivJointBot, false);
            }
        }
    }
}
