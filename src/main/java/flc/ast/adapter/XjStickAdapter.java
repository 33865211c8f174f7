/*
 * Shows MyStickBean rows as a sticker image with its name. XjStickItemProvider serves view type 1
 * from item_sticker_xj and carries no selection state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyStickBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjStickAdapter extends StkProviderMultiAdapter<MyStickBean> {
    public XjStickAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new XjStickItemProvider());
    }

    private class XjStickItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker_xj;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyStickBean myStickBean = (MyStickBean) data;
            // Only img and name are bound, so each row's look depends solely on these two fields
            // of its bean.
            helper.setImageResource(R.id.ivStickImg, myStickBean.img);
            helper.setText(R.id.tvStickName, myStickBean.getName());
        }
    }
}
