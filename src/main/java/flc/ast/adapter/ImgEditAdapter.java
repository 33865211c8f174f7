/*
 * Lists ImgRecordBean entries as a Glide-loaded thumbnail from the bean's path plus its date, with
 * a delete icon on every row while editMode is true. ImgEditItemProvider serves view type 1 from
 * item_img_edit and reads editMode from the enclosing adapter on each bind, so after changing the
 * flag callers must refresh the rows for the icons to follow.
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

public class ImgEditAdapter extends StkProviderMultiAdapter<ImgRecordBean> {
    /**
     * One flag for all rows, not stored per bean; false hides the delete icon everywhere.
     */
    public boolean editMode = false;

    public ImgEditAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ImgEditItemProvider());
    }

    public class ImgEditItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_edit;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ImgRecordBean imgRecordBean = (ImgRecordBean) data;
            Glide.with(getContext()).load(imgRecordBean.path).into((ImageView) helper.getView(R.id.ivImgRe));
            helper.setText(R.id.tvImgDate, imgRecordBean.getDate());

            // Hidden before the check so each bind takes the icon state from editMode, not from
            // whatever the recycled view showed.
            helper.setGone(R.id.ivImgDel, true);
            if (editMode) {
                helper.setVisible(R.id.ivImgDel, true);
            }
        }
    }
}
