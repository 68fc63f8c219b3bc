package app.business;

import kotlin.coroutines.Continuation;
import app.flow.ActionFlow;

/**
 * Token access; observeToken emits token changes over time.
 */
public interface TokenRepository {
    Object fetchToken(String value, Continuation continuation);

    ActionFlow observeToken();

    Object refreshToken(Continuation continuation);

    Object saveToken(String value, Continuation continuation);
}
