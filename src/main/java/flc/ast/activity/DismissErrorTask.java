/*
 * Runnable that closes the progress dialog of its owner's activity, then shows the short NoProess
 * toast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import lykj.cyxj.xvbes.R;

public class DismissErrorTask implements Runnable {
    public final FilterExecListener owner;

    public DismissErrorTask(FilterExecListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.dismissDialog();
        ToastUtils.showShort(R.string.NoProess);
    }
}
