package app.core;

import com.google.android.gms.internal.base.zaq;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolExecutorFactory implements zaq {

    private ThreadPoolExecutorFactory() {
    }

    public ThreadPoolExecutorFactory(int i) {
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int polocyForRejectedTasks) {
        // The rejection-policy argument is not used; this always gives a one-thread pool on the
        // given factory.
        return zac(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService zab(int threadTimeOutMs, int threadPriority) {
        // Timeout and priority are not used; this always gives four threads from the default
        // factory.
        return zac(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService zac(int corePoolSize, ThreadFactory threadFactory, int maximumPoolSize) {
        // Core and maximum are both corePoolSize, so maximumPoolSize has no effect. With an
        // unbounded queue, threads beyond the core size would never start anyway.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize,
                60L,
                TimeUnit.SECONDS, // Time limit for idle threads to wait for new tasks before terminating.
                new LinkedBlockingQueue(), // The queue that will hold tasks before they are executed.
                threadFactory // What type of threads to use when running.
        );

        // Lets core threads exit after 60 s idle, so an unused pool keeps no threads alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // Wrapped so callers cannot cast back to ThreadPoolExecutor and resize it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

}
