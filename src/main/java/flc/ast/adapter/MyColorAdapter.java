/*
 * Shows ColorBean rows as swatches with a selection ring. ColorItemProvider serves view type 1
 * from item_color and picks the swatch from colorBJ: an empty string gets icon_zdy, "#FFFFFF" gets
 * jx_b, and any other value is parsed and painted as the background color.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyColorAdapter extends StkProviderMultiAdapter<ColorBean> {
    public MyColorAdapter () {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ColorItemProvider());
    }

    private class ColorItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ColorBean colorBean = (ColorBean) data;
            // The ring is hidden and given its default shape on every bind, so a recycled view
            // drops the previous row's selection state.
            helper.setVisible(R.id.ivColorSel, false);
            helper.setBackgroundResource(R.id.ivColorSel, R.drawable.shape_yuan_w_sel);
            // colorBJ must be non-null, since equals is called on it.
            if (colorBean.colorBJ.equals("")) {
                helper.setBackgroundResource(R.id.tvColorB, R.drawable.icon_zdy);
            } else if (!colorBean.colorBJ.equals("#FFFFFF")) {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so any
                // value besides the two special cases must be a valid color string.
                helper.setBackgroundColor(R.id.tvColorB, Color.parseColor(colorBean.colorBJ));
            } else {
                helper.setBackgroundResource(R.id.tvColorB, R.drawable.jx_b);
            }
            if (colorBean.selected) {
                helper.setVisible(R.id.ivColorSel, true);
                // A selected "#FFFFFF" swatch gets the shape_yuan_b ring in place of
                // shape_yuan_w_sel.
                if (colorBean.colorBJ.equals("#FFFFFF")) {
                    helper.setBackgroundResource(R.id.ivColorSel, R.drawable.shape_yuan_b);
                }
            }
        }
    }
}
