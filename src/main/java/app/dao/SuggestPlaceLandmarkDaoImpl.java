/*
 * Writes links between suggested places and landmarks into suggest_place_landmark_cross_ref_table
 * through Room. The constructor prepares an insert adapter that binds each entity's two string
 * ids. insertAll passes the whole list to that adapter inside one transaction, run through
 * CoroutinesRoom.execute so the caller suspends until it is done. No type converters are involved.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.entity.SuggestPlaceLandmarkCrossRefEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SuggestPlaceLandmarkDaoImpl
        implements LandmarkCrossRefDao {
    public final RoomDatabase database;

    /**
     * Built once and reused for every insertAll call.
     */
    public final androidx.room.EntityInsertionAdapter insertAdapter;

    public SuggestPlaceLandmarkDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Inserting a pair that clashes on a key with an existing row replaces that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `suggest_place_landmark_cross_ref_table` (`suggest_place_id`,`landmark_id`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
                // Entities arrive as Object; a value of another type throws ClassCastException.
                bindEntity(statement, (SuggestPlaceLandmarkCrossRefEntity) entity);
            }

            public void bindEntity(final androidx.sqlite.db.SupportSQLiteStatement statement,
                                   final SuggestPlaceLandmarkCrossRefEntity entity) {
                // Either id may be null and is then stored as SQL NULL rather than passed to
                // bindString.
                if (entity.getSuggestPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSuggestPlaceId());
                }
                if (entity.getLandmarkId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLandmarkId());
                }
            }
        };
    }

    /**
     * Type converter classes this DAO needs from the database; there are none.
     */
    public static List<Class<?>> getDaoClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List entities, final Continuation $completion) {
        // Runs through Room's coroutine executor with the in-transaction flag set, resuming the
        // caller with Unit.
        return CoroutinesRoom.execute(this.database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The list is all-or-nothing: an exception while inserting skips
                // setTransactionSuccessful, so endTransaction rolls back every row from this call.
                SuggestPlaceLandmarkDaoImpl.this.database.beginTransaction();
                try {
                    SuggestPlaceLandmarkDaoImpl.this.insertAdapter.insert(entities);
                    SuggestPlaceLandmarkDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SuggestPlaceLandmarkDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
