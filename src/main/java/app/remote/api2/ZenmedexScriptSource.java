package app.remote.api2;

import kotlin.coroutines.Continuation;

/**
 * Supplies an Zenmedex script by id through a suspending call.
 */
public interface ZenmedexScriptSource {
    Object getZenmedexScript(String scriptId, Continuation<? super response.EscottScriptResponse> continuation);
}
