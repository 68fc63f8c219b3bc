package app.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * A replaceable list of rows of one subscription table (the subscriptions, or their trial
 * statuses): written as a whole, read once or observed.
 */
public interface SubscriptionDao<T> {
    public Object insertAll(List<T> entities, Continuation<? super Unit> $completion);

    public Object fetchAll(Continuation<? super List<T>> $completion);

    public Flow<List<T>> observeAll();
}
