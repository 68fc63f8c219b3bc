package logging;

import java.io.Flushable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each event as a line until the logger flushes its appenders. The program names no log file for it, so a
 * flush drops the kept lines.
 */
public final class FileAppender implements Appender, Flushable {
    private final List<String> lines = new ArrayList<>();

    @Override
    public synchronized void append(LogEvent event) {
        lines.add(event.level + "/" + event.tag + ": " + event.message);
    }

    @Override
    public synchronized void flush() {
        lines.clear();
    }
}
