/*
 * Suspend operations on the stored user, called from Java: each takes a Continuation last and
 * returns Object, refreshing the user or saving an address.
 */
package app.datasource;

import jp.soldario.userapp.data.api.base_system.response.GetUserResponse;

import kotlin.coroutines.Continuation;

import booking.UserAddress;

public interface UserDbRepository {
    Object refreshUser(Continuation $completion);
    Object saveUserAddress(UserAddress address, Continuation $completion);
    Object saveUserWithAddress(GetUserResponse userData, UserAddress address, Continuation $completion);
}
