package app.remote.api2;

import kotlin.coroutines.Continuation;

/**
 * Supplies an Zenmedex token for a script id and name, suspending.
 */
public interface ZenmedexTokenSource {
    Object getZenmedexToken(String scriptId, String scriptName, Continuation<? super app.zenmedex.token.ZenmedexTokenResponse> continuation);
}
