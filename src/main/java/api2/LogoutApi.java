/*
 * Declares one suspending call, logout, that takes no input besides its continuation.
 */
package api2;

public interface LogoutApi {
    public Object logout(kotlin.coroutines.Continuation continuation);
}
