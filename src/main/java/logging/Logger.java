/*
 * Sends log calls from static level-named helpers through one shared instance to a list that holds
 * a ConsoleAppender and then a FileAppender. Each call wraps its level, tag, message and optional
 * throwable into one LogEvent, and every appender receives that event in list order.
 * flushAppenders flushes only the appenders that implement Flushable. minLevel starts at WARN, and
 * getLevel reads it.
 */
package logging;

import io.karte.android.core.logger.LogLevel;

import java.io.Flushable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Logger {
    public static final Logger logger = new Logger();

    public static final List<Appender> appenders = CollectionsKt.listOf(new Appender[]{new ConsoleAppender(), new FileAppender()});
    /**
     * This field is public and mutable, so getLevel returns whatever value it holds at the moment
     * of the call.
     */
    public static LogLevel minLevel = LogLevel.WARN;

    public static LogLevel getLevel() {
        return minLevel;
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        logger.log(LogLevel.VERBOSE, tag, message, throwable);
    }

    public static void verbose(String tag, String message) {
        // Each two-argument overload forwards a null throwable to its three-argument form.
        verbose(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        logger.log(LogLevel.DEBUG, tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public static void info(String tag, String message, Throwable throwable) {
        logger.log(LogLevel.INFO, tag, message, throwable);
    }

    public static void info(String tag, String message) {
        info(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        logger.log(LogLevel.WARN, tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        logger.log(LogLevel.ERROR, tag, message, throwable);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public final void log(LogLevel level, String tag, String message, Throwable throwable) {
        LogEvent event = new LogEvent(level, tag, message, throwable);
        // There is no catch here, so an appender that throws stops delivery to the appenders after
        // it, and the exception reaches the caller.
        for (Appender appender : appenders) {
            appender.append(event);
        }
    }

    public final void flushAppenders() {
        // Collecting first means appenders that do not implement Flushable are skipped instead of
        // failing a cast.
        List<Flushable> flushables = new ArrayList<>();
        for (Object appender : appenders) {
            if (appender instanceof Flushable) {
                flushables.add((Flushable) appender);
            }
        }
        for (Flushable flushable : flushables) {
            try {
                flushable.flush();
            } catch (Throwable e) {
                // a failing appender does not keep the others from flushing
            }
        }
    }
}
