package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import lykj.cyxj.xvbes.R;

/**
 * Runs after the edited video was saved: closes the dialog, says so and returns home.
 */
public class SaveDoneTask implements Runnable {
    final VideoEditActivity activity;

    public SaveDoneTask(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Touches the dialog and starts a screen, so it must run on the main thread.
        activity.dismissDialog();
        ToastUtils.showShort(R.string.SavedSuccess);
        activity.startActivity(HomeActivity.class);
    }
}
