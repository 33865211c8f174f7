/*
 * Shows MyEffectBean rows as an image with two selection markers that appear only for the selected
 * bean. The adapter adds a single-span provider and EffectItemProvider, which serves view type 1
 * from item_effexts.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyEffectBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class EffectsAdapter extends StkProviderMultiAdapter<MyEffectBean> {

    public EffectsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new EffectItemProvider());
    }

    private class EffectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_effexts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyEffectBean effectBean = (MyEffectBean) data;
            helper.setImageResource(R.id.ivEffectImg, effectBean.getImg());
            // Both markers are hidden first on every bind so a recycled view that last showed a
            // selected row loses them; only a bean with selected set shows them again.
            helper.setGone(R.id.tvEffectView, true);
            helper.setGone(R.id.ivEffectBot, true);
            if (effectBean.selected) {
                helper.setVisible(R.id.tvEffectView, true);
                helper.setVisible(R.id.ivEffectBot, true);
            }
        }
    }
}
