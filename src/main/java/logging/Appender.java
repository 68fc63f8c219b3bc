package logging;

/**
 * Receives every event that {@link Logger} logs.
 */
public interface Appender {
    void append(LogEvent event);
}
