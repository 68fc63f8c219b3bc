package app.dispatch3;

/**
 * Subclasses supply the time source; NanoTimeClock reads System.nanoTime.
 */
public abstract class Clock {
    /**
     * Relative timestamps **not linked** to any absolute time unit.
     * See `System#nanoTime()` for context.
     */
    public abstract long nanoTime();
}
