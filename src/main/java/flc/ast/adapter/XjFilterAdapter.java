/*
 * Shows MyFilterBean rows as a filter image with its name and two selection markers.
 * XjFilterItemProvider serves view type 1 from item_filter_xj, and the bean's selected flag alone
 * decides whether the markers appear, so callers change it and refresh the row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFilterBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjFilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {

    public XjFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new XjFilterItemProvider());

    }

    private class XjFilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_xj;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyFilterBean myFilterBean = (MyFilterBean) data;
            helper.setImageResource(R.id.ivFilterImg, myFilterBean.img);
            helper.setText(R.id.tvFilterName, myFilterBean.getName());
            // Both markers are hidden on every bind before the selected check, so a recycled view
            // never shows a stale selection.
            helper.setGone(R.id.tvFSelView, true);
            helper.setGone(R.id.ivFSelBot, true);
            if (myFilterBean.selected) {
                helper.setVisible(R.id.tvFSelView, true);
                helper.setVisible(R.id.ivFSelBot, true);
            }
        }
    }
}
