/*
 * Lists ImgRecordBean entries as a thumbnail loaded by Glide from the bean's path, with the date
 * beneath, and a delete icon while editMode is set. ImgRecordItemProvider handles view type 1 with
 * item_img_record and checks the adapter-wide editMode on each bind, so toggling the flag only
 * takes effect on rows that are bound again.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImgRecordBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgRecordAdapter extends StkProviderMultiAdapter<ImgRecordBean> {
    /**
     * Shared by every row; when false, no row shows its delete icon.
     */
    public boolean editMode = false;

    public ImgRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ImgRecordItemProvider());
    }

    public class ImgRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ImgRecordBean imgRecordBean = (ImgRecordBean) data;
            Glide.with(getContext()).load(imgRecordBean.path).into((ImageView) helper.getView(R.id.ivImgRe));
            helper.setText(R.id.tvImgDate, imgRecordBean.getDate());

            // Reset first because views are recycled; the icon reappears only in edit mode.
            helper.setGone(R.id.ivImgDel, true);
            if (editMode) {
                helper.setVisible(R.id.ivImgDel, true);
            }
        }
    }
}
