/*
 * Persists one view state row in view_state_reserve_table through Room, storing its order type and
 * order state as strings through two converters. upsert writes through the insertion adapter built
 * in the constructor and replaces any row with the same id inside a transaction. getState reads
 * the id 0 row once, and observeState emits it again on each change to the table; both return null
 * when that row is absent. Each converter is fetched from the database on first use and cached in
 * a field shared by the write and read paths.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderType;

import app.converter.OrderStateConverter;
import app.converter.OrderTypeConverter;
import app.entity.ViewStateReserveEntity;

public final class ViewStateReserveDaoImpl implements ViewStateDao {
  public final RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE adapter, built once and reused by every upsert.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfViewStateReserveEntity;

  /**
   * Cached OrderType converter; null until __orderTypeConverterOf first runs.
   */
  public OrderTypeConverter orderTypeConverter;

  /**
   * Cached OrderState converter; null until __orderStateConverterOf first runs.
   */
  public OrderStateConverter orderStateConverter;

  public ViewStateReserveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewStateReserveEntity = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // bind below fills three positions in this order. OR REPLACE lets upsert overwrite an
        // existing row with the same id.
        return "INSERT OR REPLACE INTO `view_state_reserve_table` (`id`,`order_type`,`order_state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Passes the untyped callback on to the typed overload; any other object type throws
        // ClassCastException.
        bind(statement, (ViewStateReserveEntity) entity);
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ViewStateReserveEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp;
        // A null converter result is bound as SQL NULL, and order_state below is handled the same
        // way.
        _tmp = __orderTypeConverterOf().format(entity.getOrderType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __orderStateConverterOf().format(entity.getOrderState());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object getState(final kotlin.coroutines.Continuation $completion) {
    // Reads only id 0, so an entity upserted under any other id never shows up here.
    final String _sql = "SELECT * FROM view_state_reserve_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ViewStateReserveEntity>() {
      @Override
      public ViewStateReserveEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
          final ViewStateReserveEntity _result;
          // A missing row yields null instead of throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final OrderType _tmpOrderType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrderType);
            }
            // A NULL column hands null to the converter, which decides the OrderType.
            _tmpOrderType = __orderTypeConverterOf().parse(_tmp);
            final OrderState _tmpOrderState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderState);
            }
            _tmpOrderState = __orderStateConverterOf().parse(_tmp_1);
            _result = new ViewStateReserveEntity(_tmpId,_tmpOrderType,_tmpOrderState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even if parsing throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeState() {
    final String _sql = "SELECT * FROM view_state_reserve_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again and emits whenever view_state_reserve_table is invalidated, for example after
    // upsert.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"view_state_reserve_table"}, new Callable<ViewStateReserveEntity>() {
      @Override
      public ViewStateReserveEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_state");
          final ViewStateReserveEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final OrderType _tmpOrderType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrderType);
            }
            _tmpOrderType = __orderTypeConverterOf().parse(_tmp);
            final OrderState _tmpOrderState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderState);
            }
            _tmpOrderState = __orderStateConverterOf().parse(_tmp_1);
            _result = new ViewStateReserveEntity(_tmpId,_tmpOrderType,_tmpOrderState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only on finalize, because every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object upsert(final ViewStateReserveEntity entity,
      final kotlin.coroutines.Continuation $completion) {
    // true runs the callable in a transaction through Room's coroutine support while the caller
    // suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfViewStateReserveEntity.insert(entity);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * synchronized lazy fetch; after the first call the cached instance is returned.
   */
  public final synchronized OrderStateConverter __orderStateConverterOf() {
    if (orderStateConverter == null) {
      orderStateConverter = __db.getTypeConverter(OrderStateConverter.class);
    }
    return orderStateConverter;
  }

  public final synchronized OrderTypeConverter __orderTypeConverterOf() {
    if (orderTypeConverter == null) {
      orderTypeConverter = __db.getTypeConverter(OrderTypeConverter.class);
    }
    return orderTypeConverter;
  }

  /**
   * Returns the two converter classes this DAO fetches, order type first.
   */
  public static List<Class<?>> entityClasses() {
    return Arrays.asList(new Class<?>[] {OrderTypeConverter.class, OrderStateConverter.class});
  }
}
