package app.business;

import app.booking.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending operations on stored account data.
 */
public interface AccountSource {
    Object clear(Continuation<? super Unit> continuation);

    Object delete(Continuation<? super Unit> continuation);

    Object load(Continuation<? super Unit> continuation);

    Object save(Continuation<? super User> continuation);
}
