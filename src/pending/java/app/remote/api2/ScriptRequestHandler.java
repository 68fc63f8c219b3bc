package app.remote.api2;

import kotlin.coroutines.Continuation;

import script.ScriptRequest;

/**
 * Handles one ScriptRequest as a suspending call.
 */
public interface ScriptRequestHandler {
    Object handle(ScriptRequest request, Continuation continuation);
}
