/*
 * Kotlin suspend-style handler: it takes a map and two two-argument callbacks, with the
 * Continuation passed last and an Object result.
 */
package session;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public interface SessionHandler {
    Object handle(
        Map map,
        Function2 firstCallback,
        Function2 secondCallback,
        Continuation continuation
    );
}
