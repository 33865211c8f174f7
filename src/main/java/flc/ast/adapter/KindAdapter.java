/*
 * Shows KindBean categories as an image with a label, switching image and text color for the
 * selected bean. KindItemProvider serves view type 1 from item_kind, and the bean's selected flag
 * is the only input that chooses between normalImg and selectedImg.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.KindBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class KindAdapter extends StkProviderMultiAdapter<KindBean> {

    public KindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new KindItemProvider());
    }

    private class KindItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            KindBean kindBean = (KindBean) data;
            // The normal image and default text color are applied on every bind and replaced only
            // for a selected bean, so a recycled view never keeps another row's selected look.
            helper.setImageResource(R.id.ivKindImg, kindBean.normalImg);
            helper.setText(R.id.ivKindN, kindBean.getName());
            helper.setTextColor(R.id.ivKindN, Color.parseColor("#0C0E12"));
            if (kindBean.selected) {
                helper.setImageResource(R.id.ivKindImg, kindBean.selectedImg);
                helper.setTextColor(R.id.ivKindN, Color.parseColor("#03D277"));
            }
        }
    }
}
