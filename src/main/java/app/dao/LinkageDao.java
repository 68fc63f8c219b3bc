/*
 * Declares data access for FavoritePlaceEntity records: a single insert, a single upsert, a bulk
 * insert of a list, a one-shot load of all records, and a Flow of the full list.
 */
package app.dao;

public abstract interface LinkageDao {
    
    /**
     * The only member without a Continuation parameter, so it is an ordinary call rather than a
     * suspend function and can be made outside a coroutine.
     */
    public abstract void insertLinkage(@org.jetbrains.annotations.NotNull()
    app.entity.FavoritePlaceEntity linkage);
    
    /**
     * Suspend function, as its Continuation parameter and Object return type show, and its result
     * is Unit.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object upsertLinkage(@org.jetbrains.annotations.NotNull()
    app.entity.FavoritePlaceEntity linkage, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object insertAll(@org.jetbrains.annotations.NotNull()
    java.util.List<app.entity.FavoritePlaceEntity> records, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object loadAll(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<app.entity.FavoritePlaceEntity>> $completion);
    
    @org.jetbrains.annotations.NotNull()
    public abstract kotlinx.coroutines.flow.Flow<java.util.List<app.entity.FavoritePlaceEntity>> observeAll();
}
