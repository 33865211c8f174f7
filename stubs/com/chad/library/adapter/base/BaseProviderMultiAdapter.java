// Stand-in for BaseRecyclerViewAdapterHelper 3 (not served by the registry): rows drawn by the
// item provider registered for each row's type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A view type with no registered provider fails with a NullPointerException here, where
        // the library throws an IllegalStateException.
        BaseItemProvider<T> provider = providers.get(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
