/*
 * Clock backed directly by System.nanoTime, shared through one static instance.
 */
package app.dispatch3;

public final class NanoTimeClock extends Clock {
    public static final NanoTimeClock INSTANCE = new NanoTimeClock();

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
