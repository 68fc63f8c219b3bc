package app.dispatch3;

/**
 * RunnableTask calls afterTask even when the task throws.
 */
public interface TaskMode {
    /** Called after each task has run. */
    void afterTask();

    /** Resolved mode of current task */
    int getTaskMode();
}
