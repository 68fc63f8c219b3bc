/*
 * Maps each event's level onto an android.util.Log priority and prints the event's message under
 * its tag, followed by the throwable's stack trace when there is one.
 */
package logging;

import android.util.Log;

/**
 * Writes each event to the Android log at the priority of its level.
 */
public final class ConsoleAppender implements Appender {
    @Override
    public void append(LogEvent event) {
        int priority;
        switch (event.level) {
            case VERBOSE: priority = Log.VERBOSE; break;
            case DEBUG: priority = Log.DEBUG; break;
            case INFO: priority = Log.INFO; break;
            case WARN: priority = Log.WARN; break;
            // ERROR and any level not listed above are printed as errors.
            default: priority = Log.ERROR; break;
        }
        String message = event.throwable == null
                ? event.message
                : event.message + '\n' + Log.getStackTraceString(event.throwable);
        Log.println(priority, event.tag, message);
    }
}
