package app.remote.api2;

import kotlin.coroutines.Continuation;

import zenmedex.PutZenmedexDecideRequest;

/**
 * Handles one e-SCOTT decide request as a suspending call.
 */
public interface ScriptRequestHandler {
    Object handle(PutZenmedexDecideRequest request, Continuation<? super response.EscottDecideResponse> continuation);
}
