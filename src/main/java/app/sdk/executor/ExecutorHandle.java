/*
 * Marker interface with no methods; MainThreadExecutors wraps its executors in it.
 */
package app.sdk.executor;

public interface ExecutorHandle {

}
