/*
 * Hands out the shared main-looper Handler and builds executors through ExecutorProvider when the
 * class loads. Only the IO and single pools are kept, each wrapped in ExecutorHandleImpl; the
 * other three are created and dropped.
 */
package app.sdk.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutors {

    private static final ExecutorHandle ioHandle = new ExecutorHandleImpl(ExecutorProvider.getIoExecutor());
    private static final ExecutorHandle singleHandle;

    static {
        // the other executors are created eagerly but not kept
        ExecutorProvider.getBackgroundExecutor();
        ExecutorProvider.getComputationExecutor();
        singleHandle = new ExecutorHandleImpl(ExecutorProvider.getSingleExecutor());
        ExecutorProvider.getNewThreadExecutor();
    }

    public static Handler getMainHandler() {
        return MainHandlerHolder.mainHandler;
    }

    /**
     * The holder class delays creating the Handler until the first getMainHandler call.
     */
    static class MainHandlerHolder {
        static final Handler mainHandler = new Handler(Looper.getMainLooper());
    }

    static class ExecutorHandleImpl implements ExecutorHandle {
        private final Executor executor;

        ExecutorHandleImpl(Executor executor) {
            this.executor = executor;
        }

    }
}
