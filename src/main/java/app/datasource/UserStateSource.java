/*
 * Stores an OrderStatus2 user state. Suspending clear and save complete with Unit, fetchUserState
 * completes with the status itself, and observeUserState streams it as a Flow.
 */
package app.datasource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.state.OrderStatus2;

/**
 * ユーザー状態データソース。
 */
public interface UserStateSource {
    Object clearUserState(Continuation<? super Unit> continuation);

    Object fetchUserState(Continuation<? super OrderStatus2> continuation);

    Flow<OrderStatus2> observeUserState();

    Object saveUserState(OrderStatus2 status, Continuation<? super Unit> continuation);
}
