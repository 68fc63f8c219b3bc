/*
 * Stores one client record, made up of an id, a client id and a client secret, in
 * base_system_client_info_table through Room. loadBaseSystemClientInfo reads only the row with id
 * 0 and returns null when that row is absent. saveBaseSystemClientInfo inserts or replaces by id
 * inside a transaction. Both string columns may be null: the adapter binds SQL NULL for a null
 * value and the load maps a NULL column back to null, so a null round-trips unchanged.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BaseSystemClientInfoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BaseSystemClientInfoDaoImpl implements BaseSystemClientInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaseSystemClientInfoEntity> __insertionAdapterOfBaseSystemClientInfoEntity;

  public BaseSystemClientInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Reused by every save; INSERT OR REPLACE means saving a second record with id 0 overwrites
    // the stored one rather than raising a constraint error.
    this.__insertionAdapterOfBaseSystemClientInfoEntity = new EntityInsertionAdapter<BaseSystemClientInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `base_system_client_info_table` (`id`,`client_id`,`client_secret`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull BaseSystemClientInfoEntity entity) {
        statement.bindLong(1, entity.getId());
        // bindString is never given a null value; each nullable field is checked and bound as SQL
        // NULL instead.
        if (entity.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientId());
        }
        if (entity.getClientSecret() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientSecret());
        }
      }
    };
  }

  /**
   * No custom converters are needed because every column is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object loadBaseSystemClientInfo(
      Continuation<BaseSystemClientInfoEntity> $completion) {
    final String _sql = "SELECT * FROM base_system_client_info_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaseSystemClientInfoEntity>() {
      @Override
      @Nullable
      public BaseSystemClientInfoEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "client_secret");
          final BaseSystemClientInfoEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpClientId;
            // A NULL column becomes a null field, matching how the adapter writes a null.
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpClientSecret;
            if (_cursor.isNull(_cursorIndexOfClientSecret)) {
              _tmpClientSecret = null;
            } else {
              _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
            }
            _result = new BaseSystemClientInfoEntity(_tmpId,_tmpClientId,_tmpClientSecret);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled statement is returned even when mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveBaseSystemClientInfo(
      @NonNull final BaseSystemClientInfoEntity info, Continuation<Unit> $completion) {
    // Runs on Room's transaction path; endTransaction rolls the insert back unless
    // setTransactionSuccessful ran first, which is what happens if insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaseSystemClientInfoEntity.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
