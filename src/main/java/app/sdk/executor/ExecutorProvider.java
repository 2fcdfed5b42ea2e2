/*
 * Builds thread pools on request, with a new executor for each call. Every static getter goes
 * through a lazily created singleton and then getDelegate. getDelegate instantiates implClass by
 * reflection when it is set and otherwise uses the singleton itself, so a subclass can replace the
 * new*Pool factory methods. Threads come from NamedThreadFactory, and rejected tasks go to its
 * LoggingDiscardPolicy.
 */
package app.sdk.executor;

import app.sdk.crash.CrashPlugin;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ExecutorProvider {

    private static ExecutorProvider instance;
    /**
     * Optional subclass to instantiate in place of this class's own factories; while null the
     * default pools below are used.
     */
    private static Class<? extends ExecutorProvider> implClass;

    /**
     * Set once instantiation succeeds; after a failure it stays null, so the next call tries
     * again.
     */
    private ExecutorProvider delegate;

    static Executor getIoExecutor() {
        // Every call builds a fresh pool, so callers must keep the result to reuse its threads.
        return getInstance().getDelegate().newIoPool();
    }

    static Executor getComputationExecutor() {
        return getInstance().getDelegate().newComputationPool();
    }


    private static ExecutorProvider getInstance() {
        if (null == instance) {
            synchronized (ExecutorProvider.class) {
                if (null == instance) {
                    instance = new ExecutorProvider();
                }
            }
        }
        return instance;
    }

    private ExecutorProvider getDelegate() {
        if (delegate == null && implClass != null) {
            try {
                // Needs an accessible no-argument constructor; any failure is printed and then
                // reported below.
                delegate = implClass.newInstance();
            } catch (Exception exception) {
                exception.printStackTrace();
                // Reported through CrashPlugin, which drops the report if it has not been
                // initialised yet.
                CrashPlugin.getInstance().logHandledThrowable(exception);
            }
        }

        if (delegate != null) {
            return delegate;
        }

        return this;
    }

    static Executor getBackgroundExecutor() {
        return getInstance().getDelegate().newCachedPool();
    }

    static Executor getNewThreadExecutor() {
        return getInstance().getDelegate().newThreadExecutor();
    }

    static Executor getSingleExecutor() {
        return getInstance().getDelegate().newSinglePool();
    }


    Executor newComputationPool() {
        // Fixed at one thread per core, so 8 cores give 8 threads; the unbounded queue holds any
        // extra tasks.
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        return new ThreadPoolExecutor(
                cpuCount, cpuCount,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("Computation"),
                new NamedThreadFactory.LoggingDiscardPolicy());
    }

    Executor newIoPool() {
        // No core threads and no queue: a task starts a new thread unless one is idle, and idle
        // threads end after 60 seconds, so the thread count can grow without limit under load.
        return new ThreadPoolExecutor(
                0, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("IO"),
                new NamedThreadFactory.LoggingDiscardPolicy());
    }

    Executor newSinglePool() {
        // A single worker runs tasks one at a time in submission order, with an unbounded queue.
        return new ThreadPoolExecutor(
                1, 1,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("Single"),
                new NamedThreadFactory.LoggingDiscardPolicy());
    }

    Executor newCachedPool() {
        // Same settings as newIoPool, including the IO name prefix; only the pool number in the
        // thread names differs.
        return new ThreadPoolExecutor(
                0, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("IO"),
                new NamedThreadFactory.LoggingDiscardPolicy());
    }

    Executor newThreadExecutor() {
        // Starts a separate thread for each command, with no reuse or queuing; one factory numbers
        // all the threads of this executor.
        return new Executor() {
            ThreadFactory threadFactory = new NamedThreadFactory("New");

            @Override
            public void execute(Runnable command) {
                Thread thread = threadFactory.newThread(command);
                thread.start();
            }
        };
    }

}
