/*
 * Persists one approval record with two boolean flags in approval_gps_accuracy_low_table through
 * Room. Both reads target only the row whose id is 0, so a record saved under another id is
 * written but never returned by either read. observeApprovalGpsAccuracyLow and
 * loadApprovalGpsAccuracyLow map the row the same way: each flag is stored as the integer 1 or 0,
 * and any nonzero integer reads back as true. Writes go through the shared insertion adapter
 * inside a transaction, and the REPLACE clause overwrites any existing row with the same id.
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

import app.entity.ApprovalGpsAccuracyLowEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ApprovalGpsAccuracyLowDaoImpl implements ApprovalGpsAccuracyLowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApprovalGpsAccuracyLowEntity> __insertionAdapterOfApprovalGpsAccuracyLowEntity;

  public ApprovalGpsAccuracyLowDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused by every save; the REPLACE conflict clause makes a second save
    // with the same id overwrite the first row instead of failing.
    this.__insertionAdapterOfApprovalGpsAccuracyLowEntity = new EntityInsertionAdapter<ApprovalGpsAccuracyLowEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `approval_gps_accuracy_low_table` (`id`,`approved_top`,`approved_vts`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull ApprovalGpsAccuracyLowEntity entity) {
        // Placeholders are 1-based and follow the INSERT column order of id, approved_top,
        // approved_vts; for example, approvedTop true and approvedVts false bind 1 and 0.
        statement.bindLong(1, entity.getId());
        final int _tmp;
        _tmp = entity.getApprovedTop() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getApprovedVts() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
      }
    };
  }

  /**
   * Returns an empty list because every column maps to an int or boolean without a custom type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Flow<ApprovalGpsAccuracyLowEntity> observeApprovalGpsAccuracyLow() {
    final String _sql = "SELECT * FROM approval_gps_accuracy_low_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns the Callable each time a write invalidates the listed table, so every save
    // emits a fresh value; the false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"approval_gps_accuracy_low_table"}, new Callable<ApprovalGpsAccuracyLowEntity>() {
      @Override
      @Nullable
      public ApprovalGpsAccuracyLowEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsApprovedTop = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_top");
          final int _cursorIndexOfIsApprovedVts = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_vts");
          final ApprovalGpsAccuracyLowEntity _result;
          // An empty table, or one without an id 0 row, yields a null emission rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsApprovedTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApprovedTop);
            _tmpIsApprovedTop = _tmp != 0;
            final boolean _tmpIsApprovedVts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsApprovedVts);
            _tmpIsApprovedVts = _tmp_1 != 0;
            _result = new ApprovalGpsAccuracyLowEntity(_tmpId,_tmpIsApprovedTop,_tmpIsApprovedVts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired statement is shared by every run of the Flow, so it is released only when the
      // Callable itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadApprovalGpsAccuracyLow(
      Continuation<ApprovalGpsAccuracyLowEntity> $completion) {
    final String _sql = "SELECT * FROM approval_gps_accuracy_low_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ApprovalGpsAccuracyLowEntity>() {
      @Override
      @Nullable
      public ApprovalGpsAccuracyLowEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsApprovedTop = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_top");
          final int _cursorIndexOfIsApprovedVts = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_vts");
          final ApprovalGpsAccuracyLowEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsApprovedTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApprovedTop);
            _tmpIsApprovedTop = _tmp != 0;
            final boolean _tmpIsApprovedVts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsApprovedVts);
            _tmpIsApprovedVts = _tmp_1 != 0;
            _result = new ApprovalGpsAccuracyLowEntity(_tmpId,_tmpIsApprovedTop,_tmpIsApprovedVts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow, this one-shot read releases the statement right after its single
          // query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveApprovalGpsAccuracyLow(
      @NonNull final ApprovalGpsAccuracyLowEntity approvalGpsAccuracyLow,
      Continuation<Unit> $completion) {
    // Passing true runs the work on Room's transaction path; endTransaction without a prior
    // setTransactionSuccessful discards the change, so an insert that throws rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfApprovalGpsAccuracyLowEntity.insert(approvalGpsAccuracyLow);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
