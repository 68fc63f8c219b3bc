package app.dao;

import app.entity.ReserveAreaSectionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Bulk access to the reserve area sections of reserve_area_section_table (SoldarioSystemDatabase).
 * insertAll writes a list, observeAll emits the full table on changes, and getAll reads the first row.
 */
public interface FavoritePlaceDao {
    Object insertAll(List<ReserveAreaSectionEntity> favoritePlaces, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);

    Flow<List<ReserveAreaSectionEntity>> observeAll();

    Object getAll(Continuation<? super ReserveAreaSectionEntity> $completion);
}
