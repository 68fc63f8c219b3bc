package logging;

import io.karte.android.core.logger.LogLevel;

/**
 * One call to {@link Logger}: its level, tag, message and optional throwable.
 */
public final class LogEvent {
    public final LogLevel level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public LogEvent(LogLevel level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }
}
