/*
 * Persists the ride share agreement flag in is_ride_share_agreed_table and reads it back once. The
 * upsert runs the shared insertion adapter inside a transaction. The read acquires its own pooled
 * statement and maps the first id 0 row into an entity, decoding the flag from 0 or 1; it returns
 * null when no row is present.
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

import app.entity.IsRideShareAgreedEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for is_ride_share_agreed_table, with a suspend upsert and a one-shot read only.
 */
public final class RideShareAgreedDaoImpl implements RideShareAgreedDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<IsRideShareAgreedEntity> __insertionAdapterOfIsRideShareAgreedEntity;
    public RideShareAgreedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIsRideShareAgreedEntity = new EntityInsertionAdapter<IsRideShareAgreedEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE lets a second write with the same key overwrite the stored
                // flag.
                return "INSERT OR REPLACE INTO `is_ride_share_agreed_table` (`id`,`is_ride_share`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final IsRideShareAgreedEntity value) {
                stmt.bindLong(1, value.getId());
                // The boolean becomes 1 or 0, because SQLite stores it as an integer.
                final int _tmp = value.isRideShare() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsertRideShareAgreed(final IsRideShareAgreedEntity entity, Continuation<? super Unit> $completion) {
        // The true flag routes the callable through Room's transaction context.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIsRideShareAgreedEntity.insert(entity);
                    // Marks the transaction for commit; if the insert throws, this step is skipped
                    // and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRideShareAgreed(Continuation<? super IsRideShareAgreedEntity> $completion) {
        final String _sql = "SELECT * FROM is_ride_share_agreed_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Cancelling the awaiting coroutine cancels the query through this signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IsRideShareAgreedEntity>() {
            @Override
            public IsRideShareAgreedEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up before the row check, so a table without either
                    // column throws even when it is empty.
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colValue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ride_share");
                    final IsRideShareAgreedEntity _result;
                    if (_cursor.moveToFirst()) {
                        // A stored 0 yields false and any other value yields true.
                        _result = new IsRideShareAgreedEntity(_cursor.getInt(_colId), _cursor.getInt(_colValue) != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement in finally frees both even
                    // when reading a column throws; the statement is not used again afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
