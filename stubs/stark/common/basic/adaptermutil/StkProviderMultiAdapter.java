// Stand-in for the stark framework's multi-type adapter (not served by the registry): data rows are
// type 1, drawn by the provider the app registers for it.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }

    /** The data rows, without any inserted full-span (ad) rows; this stand-in inserts none. */
    public List<T> getValidData() {
        return getData();
    }
}
