/*
 * Shows MyCropBean rows as a name over an image, each with a normal and a selected look. Besides a
 * single-span provider, the adapter registers CropItemProvider for view type 1, which inflates
 * item_crop and reads each bean's selected flag on every bind, so callers change that flag and
 * refresh the row to move the highlight.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCropBean;

import lykj.cyxj.xvbes.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new CropItemProvider());
    }

    private class CropItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCropBean myCropBean = (MyCropBean) data;
            helper.setText(R.id.tvCropItemName, myCropBean.getName());
            // Starts as the unselected text color and is replaced only for a selected bean, so
            // every bind sets a color and a recycled view never keeps the previous row's
            // highlight.
            String colGet="#181818";
            if (myCropBean.selected) {
                helper.setImageResource(R.id.ivCropItemImg, myCropBean.selectedImg);
                colGet="#03D277";

            } else {
                helper.setImageResource(R.id.ivCropItemImg, myCropBean.normalImg);

            }
            helper.setTextColor(R.id.tvCropItemName,Color.parseColor(colGet));



        }
    }
}
