/*
 * Adapts EpEditor's listener to a ConvertCallback by posting each event to the converter's
 * main-thread handler. The tag argument is accepted but not stored.
 */
package videoconvertimpl;

import VideoHandle.OnEditorListener;
import videoconvert.ConvertCallback;

/** Hands an EpEditor job's result file (outPath) to the callback, on the main thread. */
public class ReverseListener implements OnEditorListener {
    private final VideoConverterImpl converter;
    private final ConvertCallback callback;
    private final String outPath;

    public ReverseListener(VideoConverterImpl converter, ConvertCallback callback, String outPath, Object tag) {
        this.converter = converter;
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        converter.main.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        // The failure message names the output path that was not produced.
        converter.main.post(() -> callback.onFail("ffmpeg failed: " + outPath));
    }

    @Override
    public void onProgress(float progress) {
        // The progress value is multiplied by 100 and truncated, so 0.379 becomes 37.
        converter.main.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
