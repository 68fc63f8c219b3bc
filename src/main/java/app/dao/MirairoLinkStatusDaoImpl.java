/*
 * Implements CacheDao for the mirairo link status row in Room. insert writes with INSERT OR
 * REPLACE, load reads once as a suspending call, and observe returns a Flow that rereads after any
 * change to mirairo_link_status_table. Both reads select only the row with id 0 and build the
 * entity from the first cursor row, or yield null when that row is absent. The status is stored as
 * an integer column. A converter, which getDelegate fetches from Room on first use, converts it in
 * both directions.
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

import app.converter.MirairoLinkStatusConverter;
import app.entity.MirairoLinkStatusEntity;
import jp.soldario.userapp.domain.model.MirairoLinkStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class MirairoLinkStatusDaoImpl implements CacheDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Set lazily by getDelegate; it is null until the first bind or read.
   */
  private MirairoLinkStatusConverter delegate;

  public MirairoLinkStatusDaoImpl(RoomDatabase database) {
    this.database =  database;
    this.insertionAdapter = new EntityInsertionAdapter<MirairoLinkStatusEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mirairo_link_status_table` (`id`,`mirairo_link_status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MirairoLinkStatusEntity value) {
        stmt.bindLong(1, value.getId());
        // The converter's result goes straight into bindLong, with no NULL branch for this column.
        stmt.bindLong(2, getDelegate().fromMirairoLinkStatus(value.getMirairoLinkStatus()));
      }
    };
  }

  @Override
  public Object insert(final MirairoLinkStatusEntity entity,
      final Continuation<? super Unit> continuation) {
    // The write runs in a transaction on Room's executor. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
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
  public Object load(final Continuation<? super MirairoLinkStatusEntity> continuation) {
    // The id = 0 filter means only that row is read, so an entity must be inserted with id 0 for
    // load and observe to see it.
    final String _sql = "SELECT * FROM mirairo_link_status_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<MirairoLinkStatusEntity>() {
      @Override
      public MirairoLinkStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMirairoLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mirairo_link_status");
          final MirairoLinkStatusEntity _result;
          // A missing id 0 row makes load resume with null rather than throw.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final MirairoLinkStatus _tmpMirairoLinkStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMirairoLinkStatus);
            _tmpMirairoLinkStatus = getDelegate().toMirairoLinkStatus(_tmp);
            _result = new app.entity.MirairoLinkStatusEntity(_tmpId,_tmpMirairoLinkStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot load releases the statement right after its single query, unlike the Flow
          // below, which keeps it.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow observe() {
    final String _sql = "SELECT * FROM mirairo_link_status_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns this Callable on every invalidation of mirairo_link_status_table and emits the
    // result, including null once the row is gone.
    return CoroutinesRoom.createFlow(database, false, new String[]{"mirairo_link_status_table"}, new Callable<MirairoLinkStatusEntity>() {
      @Override
      public MirairoLinkStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMirairoLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mirairo_link_status");
          final MirairoLinkStatusEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final MirairoLinkStatus _tmpMirairoLinkStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMirairoLinkStatus);
            _tmpMirairoLinkStatus = getDelegate().toMirairoLinkStatus(_tmp);
            _result = new app.entity.MirairoLinkStatusEntity(_tmpId,_tmpMirairoLinkStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun reuses the same acquired statement, so it is released only when the Callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * synchronized so that the bind path and both read Callables share one converter instance,
   * fetched once from Room.
   */
  private synchronized MirairoLinkStatusConverter getDelegate() {
    if (delegate == null) {
      delegate = database.getTypeConverter(MirairoLinkStatusConverter.class);
    }
    return delegate;
  }

  /**
   * Names the one converter class that this DAO looks up through getTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(MirairoLinkStatusConverter.class);
  }
}
