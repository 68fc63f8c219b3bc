package app.business;

import jp.soldario.userapp.domain.usecase.profile.ProfileState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Token access; observeToken emits token changes over time.
 */
public interface TokenRepository {
    Object fetchToken(String value, Continuation<? super Unit> continuation);

    SharedFlow<ProfileState> observeToken();

    Object refreshToken(Continuation<? super Unit> continuation);

    Object saveToken(String value, Continuation<? super Unit> continuation);
}
