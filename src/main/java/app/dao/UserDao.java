/*
 * Declares a suspending read and insert of a UserEntity, plus a Flow that emits the stored user.
 */
package app.dao;

import app.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserDao {
    Object getUser(Continuation<? super UserEntity> continuation);

    Object insertUser(UserEntity userEntity, Continuation<? super Unit> continuation);

    Flow<UserEntity> observeUser();
}
