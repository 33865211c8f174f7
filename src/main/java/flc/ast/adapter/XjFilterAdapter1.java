/*
 * Binds MyFilterBean rows exactly as XjFilterAdapter does, image, name and two selection markers,
 * but inflates item_filter_xj1 for view type 1. The selected flag on each bean alone decides
 * whether the markers show, so changing the selection means updating flags and refreshing rows.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFilterBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjFilterAdapter1 extends StkProviderMultiAdapter<MyFilterBean> {

    public XjFilterAdapter1() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new XjFilter1ItemProvider());

    }

    private class XjFilter1ItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_xj1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyFilterBean myFilterBean = (MyFilterBean) data;
            helper.setImageResource(R.id.ivFilterImg, myFilterBean.img);
            helper.setText(R.id.tvFilterName, myFilterBean.getName());
            // Reset before the check so recycled views only show markers for a bean that is
            // currently selected.
            helper.setGone(R.id.tvFSelView, true);
            helper.setGone(R.id.ivFSelBot, true);
            if (myFilterBean.selected) {
                helper.setVisible(R.id.tvFSelView, true);
                helper.setVisible(R.id.ivFSelBot, true);
            }
        }
    }
}
