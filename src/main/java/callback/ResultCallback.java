/*
 * Reports an upload outcome: onComplete on success, or onError with a code and a message.
 */
package callback;

/**
 * 数据上报结果回调
 *
 */
public interface ResultCallback {

    void onComplete();

    void onError(int errorCode, String message);
}
