/*
 * Stores a launch task state in launch_task_state_table as an integer id plus a text column
 * produced by LaunchTaskStateConverter. Insert writes with INSERT OR REPLACE inside an explicit
 * transaction, so saving an entity under an existing key overwrites that row. getState reads the
 * first row of the unfiltered table once. observeState returns a Flow that re-runs the same query
 * whenever the table changes, and both return null when the table is empty. Row binding and
 * mapping share one converter instance, fetched on first use.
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.LaunchTaskStateConverter;
import app.entity.LaunchTaskStateEntity;
import jp.soldario.userapp.data.repository.state.LaunchTaskState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LaunchTaskStateDaoImpl implements LaunchTaskStateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LaunchTaskStateEntity> __insertionAdapterOfLaunchTaskStateEntity;

  // Null until the first bind or read calls __getLaunchTaskStateConverter, which then keeps the
  // instance here.
  public LaunchTaskStateConverter _launchTaskStateConverter;

  public LaunchTaskStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLaunchTaskStateEntity = new EntityInsertionAdapter<LaunchTaskStateEntity>(__db) {
      @Override
      public String createQuery() {
        // Replace-on-conflict lets repeated saves under the same id update the row rather than
        // fail.
        return "INSERT OR REPLACE INTO `launch_task_state_table` (`id`,`launch_task_state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LaunchTaskStateEntity value) {
        statement.bindLong(1, value.getId());
        final String _tmp;
        // The converter turns the state into text, and a null result is written as NULL.
        _tmp = __getLaunchTaskStateConverter().fromLaunchTaskState(value.getLaunchTaskState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final LaunchTaskStateEntity entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLaunchTaskStateEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getState(Continuation<? super LaunchTaskStateEntity> p0) {
    // The query has no WHERE or ORDER BY, so if several rows exist, only whichever one SQLite
    // returns first is used.
    final String _sql = "SELECT * FROM launch_task_state_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LaunchTaskStateEntity>() {
      @Override
      public LaunchTaskStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLaunchTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_task_state");
          final LaunchTaskStateEntity _result;
          // An empty table leaves moveToFirst false, so the caller receives null rather than an
          // entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final LaunchTaskState _tmpLaunchTaskState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLaunchTaskState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLaunchTaskState);
            }
            // A NULL state column reaches the converter as null, and its return value goes into
            // the entity unchanged.
            _tmpLaunchTaskState = __getLaunchTaskStateConverter().toLaunchTaskState(_tmp);
            _result = new LaunchTaskStateEntity(_tmpId,_tmpLaunchTaskState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Flow<LaunchTaskStateEntity> observeState() {
    final String _sql = "SELECT * FROM launch_task_state_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming launch_task_state_table makes the Flow emit once on collection and again after each
    // change to that table; any emission is null while the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"launch_task_state_table"}, new Callable<LaunchTaskStateEntity>() {
      @Override
      public LaunchTaskStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLaunchTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_task_state");
          final LaunchTaskStateEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final LaunchTaskState _tmpLaunchTaskState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLaunchTaskState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLaunchTaskState);
            }
            _tmpLaunchTaskState = __getLaunchTaskStateConverter().toLaunchTaskState(_tmp);
            _result = new LaunchTaskStateEntity(_tmpId,_tmpLaunchTaskState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays usable for the next emission.
          _cursor.close();
        }
      }

      // The query is reused for every emission, so it is released only when the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lazily fetches the type converter registered with the database
  public final synchronized LaunchTaskStateConverter __getLaunchTaskStateConverter() {
    // Synchronized so that threads from the query and transaction dispatchers share a single
    // cached converter.
    if (_launchTaskStateConverter == null) {
      _launchTaskStateConverter = __db.getTypeConverter(LaunchTaskStateConverter.class);
    }
    return _launchTaskStateConverter;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Names the converter this DAO looks up through getTypeConverter, so the database must have it
    // registered.
    return Arrays.<Class<?>>asList(LaunchTaskStateConverter.class);
  }
}
