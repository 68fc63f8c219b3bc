/*
 * Keeps a row of two boolean flags behind the ReceiptRequestDao interface. saveRequest upserts an
 * entity, and loadRequests reads back the row with id 0, or null when it is absent. Both flags are
 * written as 1 or 0 and read back as true for any nonzero value.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.SoldarioAppStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the single-row soldario_app_state_table of "never ask" flags; reads and writes run
 * through CoroutinesRoom.
 */
@SuppressWarnings("unchecked")
public final class SoldarioAppStateDaoImpl implements ReceiptRequestDao {
  /**
   * Database that runs the upsert and the id 0 query.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once; because of INSERT OR REPLACE, saving a row that clashes on a unique or primary
   * key replaces the stored flags instead of failing.
   */
  public final EntityInsertionAdapter<SoldarioAppStateEntity> __insertionAdapterOfSoldarioAppState;

  public final SharedSQLiteStatement __preparedStmtOfClearRequests;

  public SoldarioAppStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoldarioAppState = new EntityInsertionAdapter<SoldarioAppStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `soldario_app_state_table` (`id`,`is_qr_intro_never_ask`,`is_reservation_disclaimer_never_ask`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoldarioAppStateEntity value) {
        // The id comes from getId; it must be 0 for loadRequests to find the row.
        stmt.bindLong(1, value.getId());
        // Flags become 1 or 0 because SQLite has no boolean column type; loadRequests maps any
        // nonzero value back to true.
        final int _tmp = value.isQRIntroNeverAsk() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isReservationDisclaimerNeverAsk() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfClearRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soldario_app_state_table";
        return _query;
      }
    };
  }

  @Override
  public Object saveRequest(final SoldarioAppStateEntity entity, Continuation<? super Unit> $completion) {
    // Runs as a write transaction; the caller suspends until the upsert commits or rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSoldarioAppState.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful was reached; a failed insert is rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadRequests(Continuation<? super SoldarioAppStateEntity> $completion) {
    // Only id 0 is read, so an entity saved under any other id is never returned here.
    final String _sql = "SELECT * FROM soldario_app_state_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction, with a cancellation signal tied to the calling
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SoldarioAppStateEntity>() {
      @Override
      public SoldarioAppStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsQrIntroNeverAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qr_intro_never_ask");
          final int _cursorIndexOfIsReservationDisclaimerNeverAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reservation_disclaimer_never_ask");
          final SoldarioAppStateEntity _result;
          // An empty result gives null, so callers must handle the case where nothing has been
          // saved yet.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsQrIntroNeverAsk;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsQrIntroNeverAsk);
            // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
            _tmpIsQrIntroNeverAsk = _tmp != 0;
            final boolean _tmpIsReservationDisclaimerNeverAsk;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReservationDisclaimerNeverAsk);
            _tmpIsReservationDisclaimerNeverAsk = _tmp_1 != 0;
            _result = new SoldarioAppStateEntity(_tmpId,_tmpIsQrIntroNeverAsk,_tmpIsReservationDisclaimerNeverAsk);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are released on every path, so neither is leaked when reading
          // fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because every column here is an int or a boolean, so no type converter is
   * requested.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
