/*
 * Runs a Runnable as a scheduled task, together with its submission time and task context.
 */
package app.core;

public final class BlockTask extends ScheduledTask {

    public final Runnable block;

    public BlockTask(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public void run() {
        // afterTask runs in finally even when the block throws, and the exception still propagates
        // after it.
        try {
            block.run();
        } finally {
            taskContext.afterTask();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugUtils.getClassSimpleName(block)
                + '@' + DebugUtils.getHexAddress(block)
                + ", " + submissionTime
                + ", " + taskContext + ']';
    }
}
