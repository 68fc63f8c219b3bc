package session;

import java.util.Map;

import vc.Function2;
import lc.Continuation;

/**
 * Every parameter and the result are raw types, so callers must cast.
 */
public interface SessionHandler {
    Object handle(
        Map map,
        Function2 firstCallback,
        Function2 secondCallback,
        Continuation continuation
    );
}
