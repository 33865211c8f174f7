// Stand-in for EpMedia's VideoHandle.OnEditorListener (not served by the registry).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** 0..1 */
    void onProgress(float progress);
}
