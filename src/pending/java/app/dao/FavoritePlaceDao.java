package app.dao;

import app.entity.FavoritePlaceRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Bulk access to favorite places. insertAll writes a list, and observeAll emits the full table on
 * changes.
 */
public interface FavoritePlaceDao {
    Object insertAll(List<FavoritePlaceRecord> favoritePlaces, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);

    Flow<List<FavoritePlaceRecord>> observeAll();

    Object getAll(Continuation<? super List<FavoritePlaceRecord>> $completion);
}
