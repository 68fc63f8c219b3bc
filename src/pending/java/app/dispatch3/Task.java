/*
 * Base runnable carrying a submission timestamp and a task mode; the no-argument form uses time 0
 * and the default mode.
 */
package app.dispatch3;

public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskMode taskContext;

    public Task(long submissionTime, TaskMode taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public Task() {
        this(0L, TaskDefaults.DEFAULT_MODE);
    }
}
