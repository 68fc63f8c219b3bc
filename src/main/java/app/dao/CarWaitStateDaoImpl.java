/*
 * Implements the car wait state DAO on top of Room. An insertion adapter writes rows with INSERT
 * OR REPLACE, and a Flow reruns a SELECT over car_wait_state_table whenever that table changes.
 * Both directions go through a type converter, fetched lazily, that turns the state into a string
 * column and back. Writes run inside a transaction on Room's coroutine executor. Reads build the
 * entity from only the first cursor row, or emit null when the table is empty.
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.CarWaitStateConverter;
import app.entity.CarWaitStateEntity;
import jp.soldario.userapp.state.CarWaitState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CarWaitStateDaoImpl implements CarWaitStateDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Not final: getCarWaitStateConverter fills it on first use, so it stays null until a row is
   * bound or read.
   */
  private CarWaitStateConverter carWaitStateConverter;

  public CarWaitStateDaoImpl(RoomDatabase database) {
    this.database =  database;
    this.insertionAdapter = new EntityInsertionAdapter<CarWaitStateEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key, such as a repeated id, overwrite
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `car_wait_state_table` (`id`,`car_wait_state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarWaitStateEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = getCarWaitStateConverter().format(value.getCarWaitState());
        // The converter's output can be null; in that case the column gets SQL NULL instead of a
        // bound string.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertCarWaitState(final CarWaitStateEntity carWaitState,
      final Continuation<? super Unit> continuation) {
    // The true flag marks a write that uses a transaction. The Callable runs on Room's executor,
    // and the continuation resumes with Unit once it returns.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(carWaitState);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back
          // and the table is left unchanged.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow observeCarWaitState() {
    final String _sql = "SELECT * FROM car_wait_state_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the tables in this array. Any write to car_wait_state_table reruns the Callable
    // and emits its new result.
    return CoroutinesRoom.createFlow(database, false, new String[]{"car_wait_state_table"}, new Callable<CarWaitStateEntity>() {
      @Override
      public CarWaitStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCarWaitState = CursorUtil.getColumnIndexOrThrow(_cursor, "car_wait_state");
          final CarWaitStateEntity _result;
          // Only the first row becomes the result, even though the query has no WHERE clause. An
          // empty table yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final CarWaitState _tmpCarWaitState;
            final String _tmp;
            // A NULL column reaches parse as null, mirroring the NULL branch in bind.
            if (_cursor.isNull(_cursorIndexOfCarWaitState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCarWaitState);
            }
            _tmpCarWaitState = getCarWaitStateConverter().parse(_tmp);
            _result = new CarWaitStateEntity(_tmpId,_tmpCarWaitState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of the Flow reuses the same acquired statement, so it is released only when
      // the Callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * synchronized so that bind and the Flow's reads, running on different threads, fetch the
   * converter from Room only once.
   */
  private synchronized CarWaitStateConverter getCarWaitStateConverter() {
    if (carWaitStateConverter == null) {
      carWaitStateConverter = database.getTypeConverter(CarWaitStateConverter.class);
    }
    return carWaitStateConverter;
  }

  /**
   * Lists the one converter class that this DAO looks up through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(CarWaitStateConverter.class);
  }
}
