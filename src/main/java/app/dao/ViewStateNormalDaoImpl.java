/*
 * Persists one view-state row in view_state_normal_table, made of an order type and an order state
 * stored as strings through two type converters. upsert writes through a prebuilt INSERT OR
 * REPLACE adapter inside a transaction. observeState gives a Flow that re-reads row id 0 whenever
 * the table changes, and getState reads it once. The converters are looked up lazily from the
 * RoomDatabase and cached in fields used by both the adapter and the reads, so writes and reads
 * share the same instances.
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

import app.converter.OrderStateConverter;
import app.converter.OrderTypeConverter;
import app.entity.ViewStateNormalEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ViewStateNormalDaoImpl implements ViewStateNormalDao {
    public final RoomDatabase __db;

    /**
     * Created in the constructor and reused for every upsert. Its bind reaches the converters
     * through the getters, so it works before any read has fetched them.
     */
    public final EntityInsertionAdapter<ViewStateNormalEntity> __insertionAdapterOfViewStateNormalEntity;

    /**
     * Both converter fields start null and are filled only by the synchronized getters at the end
     * of the class.
     */
    public OrderTypeConverter __orderTypeConverter;

    public OrderStateConverter __orderStateConverter;

    public ViewStateNormalDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfViewStateNormalEntity = new EntityInsertionAdapter<ViewStateNormalEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order sets the bind indexes: 1 is id, 2 is order_type and 3 is
                // order_state.
                return "INSERT OR REPLACE INTO `view_state_normal_table` (`id`,`order_type`,`order_state`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ViewStateNormalEntity value) {
                stmt.bindLong(1, value.getId());
                // A null formatted value is bound as SQL NULL, because bindString does not take
                // null. The order state below is handled the same way.
                final String _tmp = __getOrderTypeConverter().format(value.getOrderType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = __getOrderStateConverter().format(value.getOrderState());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
            }
        };
    }

    @Override
    public Object upsert(final ViewStateNormalEntity viewStateNormal,
            Continuation<? super Unit> $completion) {
        // Passing true marks this as a writing block. The insert is committed only when it returns
        // normally; otherwise endTransaction rolls it back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfViewStateNormalEntity.insert(viewStateNormal);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<ViewStateNormalEntity> observeState() {
        // Only the row with id 0 is read, so an entity written by upsert must use id 0 to be
        // observed here.
        final String _sql = "SELECT * FROM view_state_normal_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the query after each change to view_state_normal_table and emits either the
        // new entity or null.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"view_state_normal_table"}, new Callable<ViewStateNormalEntity>() {
            @Override
            public ViewStateNormalEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _colOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
                    final ViewStateNormalEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_colId);
                        final OrderType _tmpOrderType;
                        final String _tmp;
                        // A NULL column is passed on as null, so the converter decides what a
                        // missing order type becomes.
                        if (_cursor.isNull(_colOrderType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_colOrderType);
                        }
                        _tmpOrderType = __getOrderTypeConverter().parse(_tmp);
                        final OrderState _tmpOrderState;
                        final String _tmp_1;
                        if (_cursor.isNull(_colOrderState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_colOrderState);
                        }
                        // The order state gets the same null handling before the entity is built.
                        _tmpOrderState = __getOrderStateConverter().parse(_tmp_1);
                        _result = new ViewStateNormalEntity(_tmpId, _tmpOrderType, _tmpOrderState);
                    } else {
                        // When no row with id 0 exists, the result is null and the Flow emits it.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement is kept for later reruns and
                    // released in finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs only when the Callable is garbage-collected, after the Flow no longer
                // references it.
                _statement.release();
            }
        });
    }

    @Override
    public Object getState(Continuation<? super ViewStateNormalEntity> $completion) {
        final String _sql = "SELECT * FROM view_state_normal_table WHERE id = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Given to Room so that cancelling the calling coroutine can be signalled to this read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ViewStateNormalEntity>() {
            @Override
            public ViewStateNormalEntity call() throws Exception {
                // Uses the same mapping as observeState, performed once.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    final int _colOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
                    final ViewStateNormalEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_colId);
                        final OrderType _tmpOrderType;
                        final String _tmp;
                        if (_cursor.isNull(_colOrderType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_colOrderType);
                        }
                        _tmpOrderType = __getOrderTypeConverter().parse(_tmp);
                        final OrderState _tmpOrderState;
                        final String _tmp_1;
                        if (_cursor.isNull(_colOrderState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_colOrderState);
                        }
                        _tmpOrderState = __getOrderStateConverter().parse(_tmp_1);
                        _result = new ViewStateNormalEntity(_tmpId, _tmpOrderType, _tmpOrderState);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released at once, because this one-shot read never reuses the statement.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The first call fetches the converter from the RoomDatabase and stores it; later calls return
     * the stored instance unless the lookup gave null. The method is synchronized so concurrent
     * callers share one lookup.
     */
    public final synchronized OrderStateConverter __getOrderStateConverter() {
        if (__orderStateConverter == null) {
            __orderStateConverter = __db.getTypeConverter(OrderStateConverter.class);
        }
        return __orderStateConverter;
    }

    /**
     * Uses the same lazy, synchronized caching for the order type converter.
     */
    public final synchronized OrderTypeConverter __getOrderTypeConverter() {
        if (__orderTypeConverter == null) {
            __orderTypeConverter = __db.getTypeConverter(OrderTypeConverter.class);
        }
        return __orderTypeConverter;
    }

    public static List<Class<?>> getConverterClasses() {
        // Lists the two converter classes that this DAO fetches through the getters above.
        return Arrays.<Class<?>>asList(OrderTypeConverter.class, OrderStateConverter.class);
    }
}
