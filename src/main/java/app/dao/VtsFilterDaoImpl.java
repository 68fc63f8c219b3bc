/*
 * Stores a single VtsFilterEntity, which holds a maximum transit time in minutes, in
 * vts_filter_table and exposes it as a Flow under the ViewStateDao2 contract. insert upserts the
 * entity through one insertion adapter inside a transaction. observe runs the fixed id 0 query
 * again after each table change and emits the mapped entity, or null when the row is absent.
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

import app.entity.VtsFilterEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for vts_filter_table: a suspend upsert and an observed read of the row whose id is 0.
 */
public final class VtsFilterDaoImpl implements ViewStateDao2 {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VtsFilterEntity> __insertionAdapterOfVtsFilterEntity;
    public VtsFilterDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVtsFilterEntity = new EntityInsertionAdapter<VtsFilterEntity>(__db) {
            @Override
            public String createQuery() {
                // Replaces any existing row with a conflicting key, so repeated inserts overwrite
                // the stored value.
                return "INSERT OR REPLACE INTO `vts_filter_table` (`id`,`max_transit_minutes`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final VtsFilterEntity value) {
                stmt.bindLong(1, value.getId());
                // Bound as a long here and read back with getInt in observe.
                stmt.bindLong(2, value.getMaxTransitMinutes());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final VtsFilterEntity vtsFilterEntity, Continuation $completion) {
        // Runs the callable in Room's transaction context and resumes the caller with Unit once
        // the transaction ends.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVtsFilterEntity.insert(vtsFilterEntity);
                    // Without this call, endTransaction discards the insert; an exception from the
                    // adapter skips it.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.Flow observe() {
        // Acquired once for the Flow's lifetime and reused on every rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vts_filter_table WHERE id = 0", 0);
        // Room reruns the callable whenever vts_filter_table is invalidated and emits each new
        // result.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vts_filter_table"}, new Callable<VtsFilterEntity>() {
            @Override
            public VtsFilterEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colMaxTransitMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "max_transit_minutes");
                    // Until an id 0 row is written, the Flow emits null.
                    if (_cursor.moveToFirst()) {
                        return new VtsFilterEntity(_cursor.getInt(_colId), _cursor.getInt(_colMaxTransitMinutes));
                    }
                    return null;
                } finally {
                    // The cursor is closed after each run, while the statement stays open for the
                    // next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when this callable is finalized.
                _statement.release();
            }
        });
    }
}
