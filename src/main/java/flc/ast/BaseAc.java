/*
 * Base activity that binds the layout whose id the subclass returns from the abstract onCreate(),
 * then calls initView() and initData() in that order. Clicks and adapter item and child clicks all
 * lead into two overridable callbacks. One lazily created, non-cancelable progress dialog serves
 * both showDialog(String) and the framework's showDialog(int).
 */
package flc.ast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView() and
 * initData(). It is the click listener the screens register, and the item and child click listener
 * of their adapters.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /**
     * Overloads the lifecycle name by signature: it takes no Bundle and returns the layout
     * resource id to bind.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding must come before initView, which reaches views through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    protected void onClickCallback(View v) {
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child clicks reach the same callback as item clicks, so a subclass can tell them apart
        // only by the view passed in.
        onItemClickCallback(adapter, view, position);
    }

    private ProgressDialog progressDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        return mDialog;
    }

    public void showDialog(String msg) {
        progressDialog().setMessage(msg);
        if (!mDialog.isShowing()) mDialog.show();
    }

    /** Activity.showDialog(int), which screens call with a string id, shows the same dialog. */
    @Override
    protected Dialog onCreateDialog(int msgId, Bundle args) {
        // Always hands back the shared dialog, so the framework's id-based path reuses the
        // instance that showDialog(String) uses.
        return progressDialog();
    }

    @Override
    protected void onPrepareDialog(int msgId, Dialog dialog, Bundle args) {
        // mDialog is set by the time this runs, because onCreateDialog created it; the id is read
        // as a string resource.
        mDialog.setMessage(getString(msgId));
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Extras as key, value pairs. */
    public void startActivity(Class<?> cls, Object... keyValues) {
        Intent intent = new Intent(this, cls);
        // Walks keys and values in pairs, and a trailing key without a value is ignored. Boolean
        // values go in as booleans and every other value is cast to String, so values of other
        // types fail the cast.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
            else intent.putExtra(key, (String) value);
        }
        startActivity(intent);
    }
}
