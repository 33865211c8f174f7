package flc.ast.activity;

import VideoHandle.OnEditorListener;

/**
 * Result of an ffmpeg job of the editor: on success the new file becomes the current video and
 * plays; on failure DismissErrorTask reports it. Callbacks arrive on a worker thread.
 */
public class FilterExecListener implements OnEditorListener {
    public final VideoEditActivity activity;
    final String savePath;

    public FilterExecListener(VideoEditActivity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess() {
        // Callbacks come on a worker thread, so view work is posted to the main thread.
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            activity.savePath = savePath;
            VideoEditActivity.videoPath = savePath;
            // Both paths are updated before setPlayer() runs, so it works with the new file.
            activity.setPlayer();
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new DismissErrorTask(this));
    }

    @Override
    public void onProgress(float progress) {
    }
}
