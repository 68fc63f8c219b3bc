/*
 * Redeclares Callable.call without its checked Exception clause, so callers need no catch.
 */
package queue;

import java.util.concurrent.Callable;

public interface QueueTask
extends Callable {
    @Override
    public Object call();
}
