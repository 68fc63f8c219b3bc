/*
 * Task mode that carries a fixed integer mode and does nothing after a task finishes.
 */
package app.dispatch3;

public final class BlockingTaskMode implements TaskMode {
    public final int mode;

    public BlockingTaskMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void afterTask() {
        // do nothing
    }

    @Override
    public int getTaskMode() {
        return mode;
    }
}
