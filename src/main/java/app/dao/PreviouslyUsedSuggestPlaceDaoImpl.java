/*
 * Records, per landmark id, a suggested place id and a flag saying whether to stop suggesting it,
 * in previously_used_suggest_place_table. findSetting is a plain blocking lookup by landmark id on
 * the caller's thread. saveSetting suspends and writes through an insertion adapter that binds the
 * entity into an INSERT OR REPLACE inside a transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.PreviouslyUsedSuggestPlaceEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PreviouslyUsedSuggestPlaceDaoImpl implements SettingsStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public PreviouslyUsedSuggestPlaceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PreviouslyUsedSuggestPlaceEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, saving an entity that collides with an existing row on a unique
                // column overwrites it, so a repeated save updates the flag instead of failing.
                return "INSERT OR REPLACE INTO `previously_used_suggest_place_table` (`landmark_id`,`suggest_place_id`,`do_not_suggest_again`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PreviouslyUsedSuggestPlaceEntity value) {
                bindEntity(statement, value);
            }

            public void bindEntity(SupportSQLiteStatement statement, PreviouslyUsedSuggestPlaceEntity value) {
                // Null ids are bound as SQL NULL, since each string column here takes either NULL
                // or text.
                if (value.getLandmarkId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getLandmarkId());
                }
                if (value.getSuggestPlaceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getSuggestPlaceId());
                }
                // The flag is stored as 1 or 0; findSetting reads any non-zero value back as true.
                statement.bindLong(3, value.isDoNotSuggestAgain() ? 1L : 0L);
            }
        };
    }

    public static RoomDatabase getDatabase(PreviouslyUsedSuggestPlaceDaoImpl previouslyUsedSuggestPlaceDaoImpl) {
        return previouslyUsedSuggestPlaceDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(PreviouslyUsedSuggestPlaceDaoImpl previouslyUsedSuggestPlaceDaoImpl) {
        return previouslyUsedSuggestPlaceDaoImpl.insertionAdapter;
    }

    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    /**
     * Unlike saveSetting, this does not suspend: it blocks until the row is read, so the caller
     * must already be off the main thread.
     */
    @Override
    public PreviouslyUsedSuggestPlaceEntity findSetting(String landmarkId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM previously_used_suggest_place_table WHERE landmark_id = ?", 1);
        // A null argument binds SQL NULL, and landmark_id = NULL is never true in SQL, so a null
        // landmark id always yields null.
        if (landmarkId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, landmarkId);
        }
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        PreviouslyUsedSuggestPlaceEntity previouslyUsedSuggestPlaceEntity = null;
        boolean doNotSuggestAgain = false;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int landmarkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landmark_id");
            int suggestPlaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suggest_place_id");
            int doNotSuggestAgainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "do_not_suggest_again");
            // Only the first matching row is mapped; with no match the method returns null.
            if (cursor.moveToFirst()) {
                String storedLandmarkId = cursor.isNull(landmarkIdIndex) ? null : cursor.getString(landmarkIdIndex);
                String suggestPlaceId = cursor.isNull(suggestPlaceIdIndex) ? null : cursor.getString(suggestPlaceIdIndex);
                // Any non-zero integer counts as true, matching the 1 written for true.
                if (cursor.getInt(doNotSuggestAgainIndex) != 0) {
                    doNotSuggestAgain = true;
                }
                previouslyUsedSuggestPlaceEntity = new PreviouslyUsedSuggestPlaceEntity(storedLandmarkId, suggestPlaceId, doNotSuggestAgain);
            }
            return previouslyUsedSuggestPlaceEntity;
        } finally {
            // The query was acquired for this one call, so it is released with the cursor even if
            // a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object saveSetting(final PreviouslyUsedSuggestPlaceEntity previouslyUsedSuggestPlaceEntity, Continuation<? super Unit> continuation) {
        // true dispatches the write onto the database's transaction executor; the caller resumes
        // once the callable returns or throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                PreviouslyUsedSuggestPlaceDaoImpl.this.database.beginTransaction();
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                try {
                    PreviouslyUsedSuggestPlaceDaoImpl.this.insertionAdapter.insert(previouslyUsedSuggestPlaceEntity);
                    PreviouslyUsedSuggestPlaceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PreviouslyUsedSuggestPlaceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
