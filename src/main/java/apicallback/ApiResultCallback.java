package apicallback;

/** The image-AI client's answer: success, a message and the result (a Bitmap for pictures). */
public interface ApiResultCallback {
    /**
     * The callers here check isSucc and the type of obj before using obj.
     */
    void onResult(boolean isSucc, String msg, Object obj);
}
