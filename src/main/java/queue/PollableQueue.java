/*
 * Narrows SimpleQueue by redeclaring poll without the Throwable clause, so callers need no catch.
 */
package queue;

public interface PollableQueue
extends SimpleQueue {
    @Override
    public Object poll();
}
