/*
 * Collects optional thread settings (name pattern, daemon flag, priority, uncaught-exception
 * handler and a backing factory) and produces a ThreadFactory that applies whichever settings are
 * present to each new thread. A setting left null leaves the backing thread's own value in place.
 * buildThreadFactory copies the fields into locals, so changing the builder afterwards does not
 * affect a factory that was already built.
 */
package app.concurrent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {

    public ThreadFactory backingThreadFactory = null;
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;

    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // Formats the pattern once with 0, so a malformed pattern fails here, with the exception
        // from String.format, instead of when the first thread is created.
        format(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactory build() {
        return buildThreadFactory(this);
    }

    public static String formatTemplate(String nameFormat, Object[] data) {
        return format(nameFormat, data);
    }

    public static ThreadFactory buildThreadFactory(ThreadFactoryBuilder threadFactoryBuilder) {
        String nameFormat = threadFactoryBuilder.nameFormat;
        Boolean daemon = threadFactoryBuilder.daemon;
        Integer priority = threadFactoryBuilder.priority;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = threadFactoryBuilder.uncaughtExceptionHandler;
        ThreadFactory configuredFactory = threadFactoryBuilder.backingThreadFactory;
        // Falls back to Executors.defaultThreadFactory when no backing factory was set.
        ThreadFactory backingThreadFactory = configuredFactory == null ? Executors.defaultThreadFactory() : configuredFactory;
        // The counter exists only when naming is on, and every thread from this factory shares it.
        // With the pattern worker-%d, threads are named worker-0, worker-1 and so on.
        AtomicLong count = nameFormat != null ? new AtomicLong(0L) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                Objects.requireNonNull(thread);
                if (nameFormat != null) {
                    AtomicLong counter = count;
                    Objects.requireNonNull(counter);
                    // getAndIncrement keeps the numbers unique even when threads are created
                    // concurrently.
                    thread.setName(formatTemplate(nameFormat, new Object[]{Long.valueOf(counter.getAndIncrement())}));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon.booleanValue());
                }
                if (priority != null) {
                    thread.setPriority(priority.intValue());
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    public static String format(String template, Object... args) {
        // Locale.ROOT keeps number formatting in names the same whatever the device locale.
        return String.format(Locale.ROOT, template, args);
    }
}
