/*
 * Implements OrderDao2 over searching_order_table in Room, storing an order number as text and a
 * dispatch time as an integer. insert writes with INSERT OR REPLACE, and deleteAll empties the
 * table through a reusable shared statement. loadByOrderNo reads the first row whose order_no
 * matches the formatted number. Two converters, each fetched from Room on first use, handle both
 * columns in both directions, and null converter output becomes SQL NULL. Writes run in a
 * transaction on Room's coroutine executor, and the read is cancelled along with the calling
 * coroutine.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.OrderNoConverter;
import app.converter.ZonedDateTimeConverter;
import app.entity.SearchingOrderEntity;
import jp.soldario.userapp.domain.model.OrderNo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public final class SearchingOrderDaoImpl implements OrderDao2 {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Compiles the DELETE once and hands it out for reuse, so each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private OrderNoConverter orderNoConverter;

  /**
   * Converter for the dispatch time column; like orderNoConverter, it stays null until first use.
   */
  private ZonedDateTimeConverter dispatchTimeConverter;

  public SearchingOrderDaoImpl(RoomDatabase database) {
    this.database =  database;
    this.insertionAdapter = new EntityInsertionAdapter<SearchingOrderEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `searching_order_table` (`order_no`,`order_dispatch_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchingOrderEntity value) {
        final String _tmp;
        _tmp = getOrderNoConverter().format(value.getOrderNo());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Long _tmp_1;
        // The time converter yields a boxed Long. null becomes SQL NULL; any other value is
        // unboxed into bindLong.
        _tmp_1 = getDispatchTimeConverter().format(value.getOrderDispatchTime());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searching_order_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchingOrderEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // The statement has no WHERE clause, so every row in searching_order_table is removed.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadByOrderNo(final OrderNo orderNo,
      final Continuation<? super SearchingOrderEntity> continuation) {
    // order_no is matched with LIKE and the formatted number as the pattern. Any % or _ in that
    // text acts as a wildcard, and SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM searching_order_table WHERE order_no LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are bound on the caller's thread before the Callable runs. A null formatted value
    // binds NULL, and LIKE NULL matches no row, so the load resumes with null.
    int _argIndex = 1;
    final String _tmp;
    _tmp = getOrderNoConverter().format(orderNo);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SearchingOrderEntity>() {
      @Override
      public SearchingOrderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfOrderDispatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_dispatch_time");
          final SearchingOrderEntity _result;
          // Only the first matching row is returned; no match gives null.
          if(_cursor.moveToFirst()) {
            final OrderNo _tmpOrderNo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrderNo);
            }
            _tmpOrderNo = getOrderNoConverter().parse(_tmp_1);
            final ZonedDateTime _tmpOrderDispatchTime;
            final Long _tmp_2;
            // A NULL time column reaches the converter as null instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfOrderDispatchTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOrderDispatchTime);
            }
            _tmpOrderDispatchTime = getDispatchTimeConverter().parse(_tmp_2);
            _result = new SearchingOrderEntity(_tmpOrderNo,_tmpOrderDispatchTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because this query runs once, unlike a Flow that reruns
          // it.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fetches the converter lazily; synchronized so that the bind and read paths, on different
   * threads, obtain it from Room only once.
   */
  private synchronized OrderNoConverter getOrderNoConverter() {
    if (orderNoConverter == null) {
      orderNoConverter = database.getTypeConverter(OrderNoConverter.class);
    }
    return orderNoConverter;
  }

  private synchronized ZonedDateTimeConverter getDispatchTimeConverter() {
    if (dispatchTimeConverter == null) {
      dispatchTimeConverter = database.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return dispatchTimeConverter;
  }

  /**
   * Lists both converter classes that this DAO fetches through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(OrderNoConverter.class, ZonedDateTimeConverter.class);
  }
}
