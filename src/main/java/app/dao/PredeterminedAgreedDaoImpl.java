/*
 * Persists the predetermined-agreed flag as a 0 or 1 integer in is_predetermined_agreed_table and
 * serves it through the SystemStateDao methods. Writes go through one insertion adapter inside a
 * transaction. The one-shot read and the Flow both run the same id 0 query and map its result
 * through the shared readRow helper. The one-shot read releases its statement after one use, while
 * the Flow keeps its statement until its callable is finalized.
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

import app.entity.IsPredeterminedAgreedEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for is_predetermined_agreed_table: a suspend upsert, a one-shot read and an observed
 * read of the row whose id is 0.
 */
public final class PredeterminedAgreedDaoImpl implements SystemStateDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<IsPredeterminedAgreedEntity> __insertionAdapterOfIsPredeterminedAgreedEntity;
    public PredeterminedAgreedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIsPredeterminedAgreedEntity = new EntityInsertionAdapter<IsPredeterminedAgreedEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `is_predetermined_agreed_table` (`id`,`is_predetermined_agreed`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final IsPredeterminedAgreedEntity value) {
                stmt.bindLong(1, value.getId());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; readRow
                // reverses this.
                final int _tmp = value.isPredeterminedAgreed() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IsPredeterminedAgreedEntity systemState, Continuation $completion) {
        // Passing true runs the insert through Room's transaction context; the caller suspends
        // until the transaction ends.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIsPredeterminedAgreedEntity.insert(systemState);
                    // Without this mark, endTransaction rolls the insert back; an exception from
                    // the insert skips it and so discards the write.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSystemState(Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM is_predetermined_agreed_table WHERE id = 0", 0);
        // Lets Room cancel the running SQLite query when the awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IsPredeterminedAgreedEntity>() {
            @Override
            public IsPredeterminedAgreedEntity call() throws Exception {
                try {
                    return readRow();
                } finally {
                    // Released after one run, so each getSystemState call acquires a statement of
                    // its own.
                    _statement.release();
                }
            }

            // This no-argument helper shadows the outer readRow by name, so the call inside must
            // be qualified with PredeterminedAgreedDaoImpl.this; an unqualified
            // readRow(_statement) here would not compile.
            private IsPredeterminedAgreedEntity readRow() {
                return PredeterminedAgreedDaoImpl.this.readRow(_statement);
            }
        }, $completion);
    }

    @Override
    public kotlinx.coroutines.flow.Flow observeSystemState() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM is_predetermined_agreed_table WHERE id = 0", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"is_predetermined_agreed_table"}, new Callable<IsPredeterminedAgreedEntity>() {
            @Override
            public IsPredeterminedAgreedEntity call() throws Exception {
                // This callable declares no readRow, so the unqualified call reaches the outer
                // helper.
                return readRow(_statement);
            }

            @Override
            protected void finalize() {
                // The Flow reruns the callable on each change to the table, so the statement is
                // kept until the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns the first matching row or null, and closes the cursor in every case; releasing the
     * statement is left to the caller.
     */
    private IsPredeterminedAgreedEntity readRow(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _colValue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_predetermined_agreed");
            if (_cursor.moveToFirst()) {
                // Any nonzero stored value reads back as true: 1 gives true and 0 gives false.
                return new IsPredeterminedAgreedEntity(_cursor.getInt(_colId), _cursor.getInt(_colValue) != 0);
            }
            return null;
        } finally {
            _cursor.close();
        }
    }
}
