/*
 * Shows SpeedBean options as labeled chips whose background and text color mark the selected one.
 * SpeedItemProvider serves view type 1 from item_speed and reads only the bean's name and selected
 * flag, so moving the selection means updating the flags and refreshing the affected rows.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SpeedBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {

    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new SpeedItemProvider());
    }

    private class SpeedItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speed;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SpeedBean speedBean = (SpeedBean) data;
            helper.setText(R.id.tvSpeedName, speedBean.getName());
            // The plain text color and the shape_bj8_f5f9f8 background are set on every bind and
            // replaced only when selected, so a recycled chip always starts unhighlighted.
            helper.setTextColor(R.id.tvSpeedName, Color.parseColor("#181818"));
            helper.setBackgroundResource(R.id.llSpeedSel, R.drawable.shape_bj8_f5f9f8);
            if (speedBean.selected) {
                helper.setBackgroundResource(R.id.llSpeedSel, R.drawable.shape_bj8_03d277);
                helper.setTextColor(R.id.tvSpeedName, Color.parseColor("#FFFFFF"));
            }
        }
    }
}
