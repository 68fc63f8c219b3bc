/*
 * Stores and reads the fcm_token_table row with id 0, which holds a current token and a sent token
 * string. upsert writes through a reusable INSERT OR REPLACE adapter inside a transaction.
 * observeToken returns a Flow that re-queries whenever the table changes, while getToken reads
 * once. Both reads map the row the same way and give null when no row with id 0 exists.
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

import app.entity.FcmTokenEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FcmTokenDaoImpl implements FcmTokenDao {
    public final RoomDatabase __db;

    /**
     * Created once per DAO and shared by every upsert call; it binds id, current_token and
     * sent_token in that order.
     */
    public final EntityInsertionAdapter<FcmTokenEntity> __insertionAdapterOfFcmToken;

    public FcmTokenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFcmToken = new EntityInsertionAdapter<FcmTokenEntity>(__db) {
            @Override
            public String createQuery() {
                // When id is already present under a unique constraint, OR REPLACE turns the write
                // into an overwrite, so repeated upserts of id 0 keep a single row.
                return "INSERT OR REPLACE INTO `fcm_token_table` (`id`,`current_token`,`sent_token`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final FcmTokenEntity value) {
                // The id is bound directly as a number, with no null branch.
                stmt.bindLong(1, value.getId());
                // Either token may be null and is then stored as SQL NULL, because bindString does
                // not take null.
                if (value.getCurrentToken() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCurrentToken());
                }
                if (value.getSentToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSentToken());
                }
            }
        };
    }

    /**
     * This DAO uses no type converters.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object upsert(final FcmTokenEntity fcmToken, Continuation<? super Unit> $completion) {
        // Passing true marks a writing block. The explicit transaction commits the insert only if
        // it returns normally.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFcmToken.insert(fcmToken);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<FcmTokenEntity> observeToken() {
        // Filters on id 0, so only that row is ever emitted and rows with other ids are not seen.
        final String _sql = "SELECT * FROM fcm_token_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns the Callable each time fcm_token_table is invalidated, so every upsert triggers a
        // new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"fcm_token_table"}, new Callable<FcmTokenEntity>() {
            @Override
            public FcmTokenEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colFcmTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colCurrentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "current_token");
                    final int _colSentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_token");
                    final FcmTokenEntity _result;
                    // When moveToFirst is false there is no row with id 0, and null is emitted
                    // instead of being skipped.
                    if (_cursor.moveToFirst()) {
                        final int _tmpFcmTokenId;
                        _tmpFcmTokenId = _cursor.getInt(_colFcmTokenId);
                        final String _tmpCurrentToken;
                        if (_cursor.isNull(_colCurrentToken)) {
                            _tmpCurrentToken = null;
                        } else {
                            _tmpCurrentToken = _cursor.getString(_colCurrentToken);
                        }
                        final String _tmpSentToken;
                        if (_cursor.isNull(_colSentToken)) {
                            _tmpSentToken = null;
                        } else {
                            _tmpSentToken = _cursor.getString(_colSentToken);
                        }
                        _result = new FcmTokenEntity(_tmpFcmTokenId, _tmpCurrentToken, _tmpSentToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement is not released here, because later reruns of the Flow reuse
                    // it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released when the Callable is garbage-collected, which happens only after the
                // Flow stops referencing it.
                _statement.release();
            }
        });
    }

    @Override
    public Object getToken(Continuation<? super FcmTokenEntity> $completion) {
        final String _sql = "SELECT * FROM fcm_token_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to Room so that cancelling the calling coroutine can signal this read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FcmTokenEntity>() {
            @Override
            public FcmTokenEntity call() throws Exception {
                // Uses the same row mapping as observeToken, run only once.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colFcmTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colCurrentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "current_token");
                    final int _colSentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_token");
                    final FcmTokenEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpFcmTokenId;
                        _tmpFcmTokenId = _cursor.getInt(_colFcmTokenId);
                        final String _tmpCurrentToken;
                        if (_cursor.isNull(_colCurrentToken)) {
                            _tmpCurrentToken = null;
                        } else {
                            _tmpCurrentToken = _cursor.getString(_colCurrentToken);
                        }
                        final String _tmpSentToken;
                        if (_cursor.isNull(_colSentToken)) {
                            _tmpSentToken = null;
                        } else {
                            _tmpSentToken = _cursor.getString(_colSentToken);
                        }
                        _result = new FcmTokenEntity(_tmpFcmTokenId, _tmpCurrentToken, _tmpSentToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single read, because this statement is not reused,
                    // unlike the one held by the Flow.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
