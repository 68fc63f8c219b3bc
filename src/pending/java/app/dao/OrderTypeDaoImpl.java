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

import lc.a_2;

/**
 * Room DAO for order_type_table, which holds a single row keyed by id 0 as read by
 * observeCouponHistory.
 */
@SuppressWarnings("all")
public final class OrderTypeDaoImpl implements OrderTypeDao {
  public final RoomDatabase database;

  public final C0.i_2 insertionAdapter;

  public OrderTypeConverter orderTypeDao;

  public OrderTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new C0.i_2(database) {
      @Override
      public String e() {
        return "INSERT OR REPLACE INTO `order_type_table` (`id`,`order_type`) VALUES (?,?)";
      }

      @Override
      public void i(G0.k_2 statement, Object item) {
        final OrderTypeEntity value = (OrderTypeEntity) item;
        statement.l0(1, value.getId());
        // A null converter result is bound as SQL NULL for order_type.
        final String _tmp = getOrderTypeDao().format(value.getOrderType());
        if (_tmp == null) {
          statement.X0(2);
        } else {
          statement.H(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object loadCouponHistory(final OrderTypeEntity entity, a_2 $completion) {
    // Inserts or replaces the one entity inside a transaction on a coroutine.
    return CoroutinesRoom.c(database, true, new Callable<gc.i_2>() {
      @Override
      public gc.i_2 call() {
        database.e();
        try {
          insertionAdapter.k(entity);
          database.E();
          return gc.i_2.a;
        } finally {
          database.j();
        }
      }
    }, $completion);
  }

  @Override
  public Kc.b_2 observeCouponHistory() {
    // Only the row with id 0 is read, so rows stored under any other id are never observed.
    final String _sql = "SELECT * FROM order_type_table WHERE id = 0";
    final C0.v_2 _statement = C0.v_2.f(_sql, 0);
    // Emits again whenever order_type_table changes; emits null while no row with id 0 exists.
    return CoroutinesRoom.a(database, false, new String[] {"order_type_table"}, new Callable<OrderTypeEntity>() {
      @Override
      public OrderTypeEntity call() {
        final Cursor _cursor = E0.b_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = E0.a_2.d(_cursor, "id");
          final int _cursorIndexOfOrderType = E0.a_2.d(_cursor, "order_type");
          final OrderTypeEntity _result;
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

      // The shared query statement is released only when this callable is collected, because the
      // flow reruns it on every change.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public final synchronized OrderTypeConverter getOrderTypeDao() {
    if (orderTypeDao == null) {
      orderTypeDao = database.u(OrderTypeConverter.class);
    }
    return orderTypeDao;
  }

  public static List<Class<?>> getDaoClasses() {
    return Arrays.asList(OrderTypeConverter.class);
  }
}
