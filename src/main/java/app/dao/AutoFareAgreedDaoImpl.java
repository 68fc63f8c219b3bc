/*
 * Implements AutoFareAgreedDao on Room with fixed SQL against is_auto_fare_agreed_table. upsert
 * writes one entity through a prebuilt INSERT OR REPLACE adapter inside a transaction.
 * getAutoFareAgreed reads the row with id 0 back into an IsAutoFareAgreedEntity and gives null
 * when that row is absent. Both methods return Object because they follow the Kotlin suspend
 * convention, with CoroutinesRoom.execute resuming the given Continuation with the result.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.IsAutoFareAgreedEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AutoFareAgreedDaoImpl implements AutoFareAgreedDao {
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused; each call binds one entity into the same INSERT OR
     * REPLACE statement.
     */
    public final EntityInsertionAdapter<IsAutoFareAgreedEntity> __insertionAdapterOfIsAutoFareAgreedEntity;
    public AutoFareAgreedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIsAutoFareAgreedEntity = new EntityInsertionAdapter<IsAutoFareAgreedEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a write whose id already exists under a uniqueness constraint
                // overwrite that row instead of failing, which lets upsert act as an update.
                return "INSERT OR REPLACE INTO `is_auto_fare_agreed_table` (`id`,`is_auto_fare_agreed`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final IsAutoFareAgreedEntity value) {
                stmt.bindLong(1, value.getId());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp = value.isAutoFareAgreed() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
    }

    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object upsert(final IsAutoFareAgreedEntity isAutoFareAgreedEntity,
            Continuation<? super Unit> $completion) {
        // Passing true marks this block as a write. The explicit begin and end keep the insert
        // atomic: if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIsAutoFareAgreedEntity.insert(isAutoFareAgreedEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAutoFareAgreed(Continuation<? super IsAutoFareAgreedEntity> $completion) {
        // Only a row stored with id 0 is read, so an entity upserted with any other id is never
        // returned here.
        final String _sql = "SELECT * FROM is_auto_fare_agreed_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IsAutoFareAgreedEntity>() {
            @Override
            public IsAutoFareAgreedEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colIsAutoFareAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto_fare_agreed");

                    final IsAutoFareAgreedEntity _result;

                    // An empty result yields null rather than a default entity, so callers must
                    // handle null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId = _cursor.getInt(_colId);
                        final boolean _tmpIsAutoFareAgreed;
                        final int _tmp = _cursor.getInt(_colIsAutoFareAgreed);
                        // Any nonzero stored value reads as true, so 1 and 2 both give true and
                        // only 0 gives false.
                        _tmpIsAutoFareAgreed = _tmp != 0;
                        _result = new IsAutoFareAgreedEntity(_tmpId, _tmpIsAutoFareAgreed);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally frees both
                    // even when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

}
