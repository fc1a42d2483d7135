package app.tango.internal;

import java.util.concurrent.Executor;

/**
 * Hands the task and its executor back to the owning stage when run.
 */
final class ExecutorTask implements Runnable {
    private final AsyncStage owner;
    private final Executor executor;
    private final com.welrorel.protection.functional.ProtectionException task;

    /**
     * Holds an executor and a task until run hands them to the owning stage.
     */
    public ExecutorTask(AsyncStage owner, Executor executor, com.welrorel.protection.functional.ProtectionException task) {
        this.owner = owner;
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on whatever thread the executor chose, passing all three values unchanged.
        AsyncStage.access$49100(owner, executor, task);
    }
}
