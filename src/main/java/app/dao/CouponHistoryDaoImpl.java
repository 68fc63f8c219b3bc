/*
 * Stores and reads a NormalDispatchSettingsEntity in normal_dispatch_settings_table through Room.
 * On write, its three dispatch settings are turned into strings, and on read they are turned back,
 * by a DispatchSettingsConverter that is fetched lazily from the database and shared by all
 * methods. Writes go through one insertion adapter inside a transaction. The one-shot read and the
 * observed Flow both run the same fixed id 0 query and share the private read helper, which yields
 * null when the row is absent.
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

import app.converter.DispatchSettingsConverter;
import app.entity.NormalDispatchSettingsEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the single normal dispatch-settings row with id 0; its three settings are TEXT
 * columns written through DispatchSettingsConverter.
 */
public final class CouponHistoryDaoImpl implements CouponHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NormalDispatchSettingsEntity> insertionAdapter;
    /**
     * Null until getDispatchSettingsConverter first runs; the code reads it only through that
     * getter.
     */
    private DispatchSettingsConverter dispatchSettingsConverter;

    public CouponHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once per DAO instance; its SQL text and bind order are reused for every insert.
        this.insertionAdapter = new EntityInsertionAdapter<NormalDispatchSettingsEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that conflicts with the new one on a unique
                // key and stores the new one, so writing the same key again overwrites instead of
                // failing.
                return "INSERT OR REPLACE INTO `normal_dispatch_settings_table` (`id`,`dispatch_settings_taxi`,`dispatch_settings_with_ride_share`,`dispatch_settings_collaboration`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NormalDispatchSettingsEntity value) {
                // Bind positions 1 to 4 follow the column list in createQuery; changing one
                // without the other would put values in the wrong columns.
                statement.bindLong(1, value.getId());
                statement.bindString(2, getDispatchSettingsConverter().format(value.getDispatchSettingsTaxi()));
                statement.bindString(3, getDispatchSettingsConverter().format(value.getDispatchSettingsWithRideShare()));
                statement.bindString(4, getDispatchSettingsConverter().format(value.getDispatchSettingsCollaboration()));
            }
        };
    }

    /**
     * Tells the database which type converter classes this DAO will request through
     * getTypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(DispatchSettingsConverter.class);
    }

    /**
     * Synchronized so that two threads calling it first at the same moment do not both look the
     * converter up; every later call returns the cached instance.
     */
    public final synchronized DispatchSettingsConverter getDispatchSettingsConverter() {
        if (dispatchSettingsConverter == null) {
            dispatchSettingsConverter = database.getTypeConverter(DispatchSettingsConverter.class);
        }
        return dispatchSettingsConverter;
    }

    /**
     * Runs the query and maps at most the first row, returning null when nothing matches.
     */
    private NormalDispatchSettingsEntity read(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are resolved by name before the row check, so a missing column throws
            // even when the result is empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taxiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispatch_settings_taxi");
            int rideShareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispatch_settings_with_ride_share");
            int collaborationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dispatch_settings_collaboration");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new NormalDispatchSettingsEntity(cursor.getInt(idIndex),
                    getDispatchSettingsConverter().parse(cursor.getString(taxiIndex)),
                    getDispatchSettingsConverter().parse(cursor.getString(rideShareIndex)),
                    getDispatchSettingsConverter().parse(cursor.getString(collaborationIndex)));
        } finally {
            // Closing in finally frees the cursor even when parsing a column throws.
            cursor.close();
        }
    }

    @Override
    public Object insertCouponHistory(final NormalDispatchSettingsEntity entity, Continuation<? super Unit> continuation) {
        // Passing true runs the callable in Room's transaction context; the caller suspends until
        // it returns.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The insert commits only if setTransactionSuccessful is reached; if the adapter
                // throws, endTransaction runs without it and the write is rolled back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findCouponHistory(Continuation<? super NormalDispatchSettingsEntity> continuation) {
        // Acquired from Room's shared statement pool with zero bind arguments, since the id is
        // fixed in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_dispatch_settings_table WHERE id = 0", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<NormalDispatchSettingsEntity>() {
            @Override
            public NormalDispatchSettingsEntity call() {
                try {
                    return read(query);
                } finally {
                    // Released after its single run, returning it to the pool; it must not be used
                    // again after this.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<NormalDispatchSettingsEntity> observeCouponHistory() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_dispatch_settings_table WHERE id = 0", 0);
        // createFlow reruns the callable each time a write invalidates
        // normal_dispatch_settings_table and emits every result, so the statement has to outlive
        // any single run.
        return CoroutinesRoom.createFlow(database, false, new String[]{"normal_dispatch_settings_table"}, new Callable<NormalDispatchSettingsEntity>() {
            @Override
            public NormalDispatchSettingsEntity call() {
                // Emits null for as long as no id 0 row exists.
                return read(query);
            }

            @Override
            protected void finalize() {
                // The statement is reused on every rerun, so it goes back to the pool only when
                // this callable is finalized.
                query.release();
            }
        });
    }
}
