/*
 * Suspend contract that fetches a card by name, with an Object result.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface CardApi {

    Object fetchCard(String cardName, Continuation<? super Object> continuation);
}
