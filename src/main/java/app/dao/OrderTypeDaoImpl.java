/*
 * Stores one order-type value in order_type_table and streams it back. A write upserts an
 * OrderTypeEntity, turning its OrderType field into text with a lazily cached converter. Reads
 * target only the row whose id is 0, and they come as a Room Flow that queries again whenever the
 * table changes, parsing the text back into an OrderType.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.OrderTypeConverter;
import app.entity.OrderTypeEntity;
import jp.soldario.userapp.state.OrderType;

import kotlin.coroutines.Continuation;

@SuppressWarnings("all")
public final class OrderTypeDaoImpl implements CouponHistorySource {
  /**
   * All queries, transactions and converter lookups go through this database.
   */
  public final RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  /**
   * Caches the converter; it stays null until getOrderTypeDao first runs.
   */
  public OrderTypeConverter orderTypeDao;

  public OrderTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // A row with the same key is replaced, so writing an entity again overwrites the earlier
        // value.
        return "INSERT OR REPLACE INTO `order_type_table` (`id`,`order_type`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        final OrderTypeEntity value = (OrderTypeEntity) item;
        statement.bindLong(1, value.getId());
        // A null converter result is stored as SQL NULL in order_type.
        final String _tmp = getOrderTypeDao().format(value.getOrderType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  /**
   * Despite its name, this method writes: it upserts the given entity inside a transaction and
   * suspends until the write commits.
   */
  @Override
  public Object loadCouponHistory(final OrderTypeEntity entity, Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeCouponHistory() {
    // The id is fixed at 0, so the stream only ever reflects that one row.
    final String _sql = "SELECT * FROM order_type_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Room invalidation tracking on order_type_table runs the callable again after each write to
    // the table, and every run emits a fresh value.
    return CoroutinesRoom.createFlow(database, false, new String[] {"order_type_table"}, new Callable<OrderTypeEntity>() {
      @Override
      public OrderTypeEntity call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final OrderTypeEntity _result;
          // The query yields at most one row, because id is fixed. An empty table makes the stream
          // emit null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrderType);
            }
            final OrderType _tmpOrderType;
            // The converter receives null when the column is NULL, so parse must accept null.
            _tmpOrderType = getOrderTypeDao().parse(_tmp);
            _result = new OrderTypeEntity(_tmpId, _tmpOrderType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query is reused by every run of the flow, so it goes back to the pool only when
      // the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronized lazy lookup that caches the result; a null result leads to another lookup on the
   * next call.
   */
  public final synchronized OrderTypeConverter getOrderTypeDao() {
    if (orderTypeDao == null) {
      orderTypeDao = database.getTypeConverter(OrderTypeConverter.class);
    }
    return orderTypeDao;
  }

  /**
   * Names the single converter class this implementation fetches from the database.
   */
  public static List<Class<?>> getDaoClasses() {
    return Arrays.asList(OrderTypeConverter.class);
  }
}
