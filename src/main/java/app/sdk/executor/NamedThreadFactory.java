/*
 * Makes pool threads with readable names and provides the rejection handler the pools use. A name
 * is the pool name, pool number and thread number; for example, the second factory made, for IO,
 * names its third thread IO-pool-2-thread-3.
 */
package app.sdk.executor;

import app.sdk.util.UlinkLogger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by all factories, so each factory gets a distinct pool number; threadCounter counts
     * per factory.
     */
    private static final AtomicInteger poolCounter = new AtomicInteger(1);
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final String namePrefix;

    NamedThreadFactory(String poolName) {
        namePrefix = poolName + "-pool-" +
                poolCounter.getAndIncrement() +
                "-thread-";
    }

    public Thread newThread(Runnable runnable) {
        return new NamedThread(runnable, namePrefix + threadCounter.getAndIncrement());
    }


    static class NamedThread extends Thread {
        NamedThread(Runnable target, String threadName) {
            // Stack size 0 leaves the stack size to the platform default.
            super(null, target, threadName, 0);
            setDaemon(false);
        }
    }

    static class LoggingDiscardPolicy implements RejectedExecutionHandler {
        private final RejectedExecutionHandler discardPolicy = new ThreadPoolExecutor.DiscardOldestPolicy();

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            // Drops the oldest queued task and resubmits r, or silently discards r if the pool is
            // shut down; the log call follows either outcome.
            discardPolicy.rejectedExecution(r, e);
            UlinkLogger.info("PAPRejectedExecution", "rejectedExecution");
        }
    }
}
