/*
 * Executor that runs each task at once on the calling thread; INSTANCE is the only instance, since
 * the constructor is private.
 */
package app.core;

import io.netty.util.internal.ObjectUtil;
import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task throws from checkNotNull, naming it command, before anything runs.
        ObjectUtil.checkNotNull(runnable, "command").run();
    }
}
