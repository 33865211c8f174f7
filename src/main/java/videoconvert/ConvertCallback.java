/*
 * Reports a conversion's output path, its progress percent, or a failure message.
 */
package videoconvert;

public interface ConvertCallback {
    void onSuccess(String path);

    void onProgress(int percent);

    void onFail(String msg);
}
