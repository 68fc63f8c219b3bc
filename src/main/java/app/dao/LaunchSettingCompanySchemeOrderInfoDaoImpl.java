/*
 * Keeps the company scheme order info setting as one row in
 * launch_setting_company_scheme_order_info_table. The load reads only the row with id 0 and yields
 * null when it is missing. The save writes through the insertion adapter with INSERT OR REPLACE
 * inside a transaction, so repeated saves under id 0 keep a single row. The stored value is one
 * nullable string, bound as SQL NULL when absent and read back as null.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CompanySchemeOrderInfoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LaunchSettingCompanySchemeOrderInfoDaoImpl implements LaunchSettingCompanySchemeOrderInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanySchemeOrderInfoEntity> __insertionAdapterOfCompanySchemeOrderInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LaunchSettingCompanySchemeOrderInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Created once in the constructor and shared by every save call; the REPLACE clause resolves
    // id conflicts by overwriting the existing row.
    this.__insertionAdapterOfCompanySchemeOrderInfoEntity = new EntityInsertionAdapter<CompanySchemeOrderInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `launch_setting_company_scheme_order_info_table` (`id`,`company_scheme_order_info`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull CompanySchemeOrderInfoEntity entity) {
        // Placeholder 1 takes the id and placeholder 2 the string; an entity whose string is null
        // is stored with a NULL column, not an empty string.
        statement.bindLong(1, entity.getId());
        if (entity.getCompanySchemeOrderInfo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCompanySchemeOrderInfo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM launch_setting_company_scheme_order_info_table";
        return _query;
      }
    };
  }

  /**
   * Empty because the only columns are an int and a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object loadLaunchSettingCompanySchemeOrderInfo(
      Continuation<CompanySchemeOrderInfoEntity> $completion) {
    final String _sql = "SELECT * FROM launch_setting_company_scheme_order_info_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ties the query to the coroutine so that cancelling the caller can abort the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompanySchemeOrderInfoEntity>() {
      @Override
      @Nullable
      public CompanySchemeOrderInfoEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanySchemeOrderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "company_scheme_order_info");
          final CompanySchemeOrderInfoEntity _result;
          // moveToFirst is false when no id 0 row exists, in which case the result is null rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompanySchemeOrderInfo;
            // NULL is mapped to null to mirror how bind writes a missing value.
            if (_cursor.isNull(_cursorIndexOfCompanySchemeOrderInfo)) {
              _tmpCompanySchemeOrderInfo = null;
            } else {
              _tmpCompanySchemeOrderInfo = _cursor.getString(_cursorIndexOfCompanySchemeOrderInfo);
            }
            _result = new CompanySchemeOrderInfoEntity(_tmpId,_tmpCompanySchemeOrderInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released along with the cursor in finally, so each load acquires and
          // returns its own pooled statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveLaunchSettingCompanySchemeOrderInfo(
      @NonNull final CompanySchemeOrderInfoEntity launchSetting, Continuation<Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // endTransaction commits only if setTransactionSuccessful ran first; an exception from
        // insert skips that call and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompanySchemeOrderInfoEntity.insert(launchSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
