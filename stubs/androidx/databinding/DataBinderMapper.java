// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the layout id
// to binding mapper that the app's generated DataBinderMapperImpl fills in.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
