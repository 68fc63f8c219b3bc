/*
 * A suspending fetch that completes with Unit, a Flow of OrderStatus2, and a suspending save of an
 * OrderStatus2.
 */
package app.datasource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.state.OrderStatus2;

/**
 * ユーザー状態データソース。
 */
public interface UserProfileSource {
    Object fetchProfile(Continuation<? super Unit> continuation);

    Flow<OrderStatus2> observeProfile();

    Object saveProfile(OrderStatus2 status, Continuation<? super Unit> continuation);
}
