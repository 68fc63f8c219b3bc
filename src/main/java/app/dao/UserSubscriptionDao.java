/*
 * Declares storage for UserSubscriptionEntity records: a suspending bulk insert, a one-shot
 * suspending load of all subscriptions, and a Flow of the full list.
 */
package app.dao;

public abstract interface UserSubscriptionDao {
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object insertSubscriptions(@org.jetbrains.annotations.NotNull()
    java.util.List<app.entity.UserSubscriptionEntity> subscriptions, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object loadSubscriptions(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<app.entity.UserSubscriptionEntity>> $completion);
    
    /**
     * Not a suspend function: it returns the Flow immediately, and querying happens only while the
     * flow is collected.
     */
    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.flow.Flow<java.util.List<app.entity.UserSubscriptionEntity>> observeSubscriptions();
}
