// Stand-in for the stark framework's request answer callback (not served by the registry).
package stark.common.basic.retrofit;

public interface INewReqRetCallback {
    void onResult(int code, String msg, Object obj);
}
