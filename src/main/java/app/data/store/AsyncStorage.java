/*
 * Suspend-style user operations, each taking a Continuation: registerUser with a code string, then
 * getUserStatus and deleteUser.
 */
package app.data.store;

import kotlin.coroutines.Continuation;

public interface AsyncStorage {
    Object registerUser(String mirairoAuthCode, Continuation<? super kotlin.Unit> continuation);

    Object getUserStatus(Continuation continuation);

    Object deleteUser(Continuation<? super kotlin.Unit> continuation);
}
