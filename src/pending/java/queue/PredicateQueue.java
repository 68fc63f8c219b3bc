package queue;

/**
 * Queue that can test a value through matches.
 */
public interface PredicateQueue
extends j6.h_2 {
    /**
     * Returns whether the given value satisfies this queue's test.
     */
    public boolean matches(Object value);
}
