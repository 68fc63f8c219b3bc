package app.business;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Token access; observeToken emits token changes over time.
 */
public interface TokenRepository {
    Object fetchToken(String value, Continuation continuation);

    SharedFlow observeToken();

    Object refreshToken(Continuation continuation);

    Object saveToken(String value, Continuation continuation);
}
