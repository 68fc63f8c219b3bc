/*
 * Runs the normal-order view-state repository over a one-row fake DAO and checks what
 * clearUserState leaves behind. A missing row becomes a NORMAL order in BEFORE, an UNKNOWN state
 * becomes BEFORE with its order type kept, and any other state passes through untouched. Each case
 * clears and then fetches, so fetchUserState sees the row that clearUserState wrote.
 */
package jp.soldario.userapp.data.db.repository;

import static org.junit.Assert.assertEquals;

import app.dao.ViewStateNormalDao;
import app.entity.ViewStateNormalEntity;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The normal order's view state, as AppState resets it at launch: a missing row is created as BEFORE, an UNKNOWN
 * row is reset to BEFORE, and any other state is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewStateNormalDbRepositoryImplTest {
    /**
     * Holds at most one row in a field: upsert replaces it, and getState returns it as a finished
     * suspend result.
     */
    private static final class OneRowDao implements ViewStateNormalDao {
        ViewStateNormalEntity row;

        @Override
        public Object upsert(ViewStateNormalEntity viewStateNormal, Continuation<? super Unit> completion) {
            row = viewStateNormal;
            return Unit.INSTANCE;
        }

        @Override
        public Flow<ViewStateNormalEntity> observeState() {
            // The flow carries the row as it was when observeState was called.
            return FlowKt.flowOf(row);
        }

        @Override
        public Object getState(Continuation<? super ViewStateNormalEntity> completion) {
            return row;
        }
    }

    /**
     * runBlocking is generic, so the second call's result needs no cast.
     */
    private static OrderStatus2 clearThenFetch(ViewStateNormalDbRepositoryImpl repository) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.clearUserState(continuation));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.fetchUserState(continuation));
    }

    @Test
    public void resetsMissingAndUnknownStatesToBeforeAndKeepsOthers() throws Exception {
        OneRowDao dao = new OneRowDao();
        ViewStateNormalDbRepositoryImpl repository = new ViewStateNormalDbRepositoryImpl(dao);
        // With nothing stored yet, the row is created with type NORMAL and state BEFORE.
        assertEquals(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.BEFORE), clearThenFetch(repository));

        dao.row = new ViewStateNormalEntity(0, OrderType.RESERVATION, OrderState.UNKNOWN);
        // Only the state is reset; the RESERVATION type survives.
        assertEquals(new OrderStatus2.Normal(OrderType.RESERVATION, OrderState.BEFORE), clearThenFetch(repository));

        dao.row = new ViewStateNormalEntity(0, OrderType.NORMAL, OrderState.SEARCHING);
        assertEquals(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.SEARCHING), clearThenFetch(repository));
    }
}
