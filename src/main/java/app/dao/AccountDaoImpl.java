/*
 * Stores business accounts in the SQLite table account_table through Room. Each entity maps to an
 * id string, an is_default flag kept as 0 or 1, and an account value turned into text by
 * BusinessAccountConverter. Writes run through CoroutinesRoom.execute with the transaction flag
 * set, and wrap the insert or delete in an explicit begin/success/end transaction so that a
 * failure rolls the change back. One-shot reads borrow a pooled query and release it once the
 * cursor is done. The two observers return Flows that re-run their query each time account_table
 * changes, and all row mapping shares one lazily cached converter.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.BusinessAccountConverter;
import app.entity.BusinessAccountEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl implements AccountDao {
  public final RoomDatabase __db;

  // Built once per DAO; each insert binds an entity's fields to the three placeholders in the
  // order id, is_default, account.
  public final EntityInsertionAdapter<BusinessAccountEntity> __insertionAdapterOfBusinessAccountEntity;

  // Shared delete statement; each use must acquire it, bind the id, and release it afterwards so
  // the next delete can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Null until the first bind or read calls __getBusinessAccountConverter, which then keeps the
  // instance here.
  public BusinessAccountConverter _businessAccountConverter;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusinessAccountEntity = new EntityInsertionAdapter<BusinessAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a write whose key already exists overwrites that row instead of
        // failing, so insert and insertAll also act as updates.
        return "INSERT OR REPLACE INTO `account_table` (`id`,`is_default`,`account`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BusinessAccountEntity value) {
        // A null id is bound as SQL NULL rather than as a string.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        _tmp = value.isDefault() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final String _tmp_1;
        // The converter turns the account type into text, and a null result is stored as NULL.
        _tmp_1 = __getBusinessAccountConverter().fromAccountType(value.getAccount());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<BusinessAccountEntity> list, Continuation<? super Unit> p1) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction
    // dispatcher; the returned Object is the suspend result delivered to the caller's
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBusinessAccountEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction must run even on failure, otherwise the transaction would stay open on
          // this thread.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAll(Continuation<? super List<BusinessAccountEntity>> p0) {
    final String _sql = "SELECT * FROM account_table";
    // Borrowed from Room's query pool with zero bind arguments; it is released in the callable's
    // finally, so it serves this single call only.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusinessAccountEntity>>() {
      @Override
      public List<BusinessAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, not per row; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<BusinessAccountEntity> _result = new ArrayList<BusinessAccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessAccountEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Example: a stored is_default of 1 reads as true, and 0 reads as false.
            _tmpIsDefault = _tmp != 0;
            final BusinessAccountEntity.BusinessAccountType _tmpAccount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            }
            // The converter receives null when the account column is NULL, and its result goes
            // into the entity unchanged.
            _tmpAccount = __getBusinessAccountConverter().toAccountType(_tmp_1);
            _item = new BusinessAccountEntity(_tmpId,_tmpIsDefault,_tmpAccount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Flow<List<BusinessAccountEntity>> observeAll() {
    final String _sql = "SELECT * FROM account_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming account_table makes the Flow emit once on collection and again after each change to
    // that table, including inserts and deletes made through this DAO.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"account_table"}, new Callable<List<BusinessAccountEntity>>() {
      @Override
      public List<BusinessAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final List<BusinessAccountEntity> _result = new ArrayList<BusinessAccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessAccountEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final BusinessAccountEntity.BusinessAccountType _tmpAccount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = __getBusinessAccountConverter().toAccountType(_tmp_1);
            _item = new BusinessAccountEntity(_tmpId,_tmpIsDefault,_tmpAccount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query is kept for the next re-run.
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

  @Override
  public Flow<List<BusinessAccountEntity>> observeDefault() {
    // Selects only rows whose is_default is 1. Several such rows are all emitted, since nothing in
    // this class limits the table to one default.
    final String _sql = "SELECT * FROM account_table WHERE is_default == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"account_table"}, new Callable<List<BusinessAccountEntity>>() {
      @Override
      public List<BusinessAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final List<BusinessAccountEntity> _result = new ArrayList<BusinessAccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessAccountEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final BusinessAccountEntity.BusinessAccountType _tmpAccount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = __getBusinessAccountConverter().toAccountType(_tmp_1);
            _item = new BusinessAccountEntity(_tmpId,_tmpIsDefault,_tmpAccount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDefault(Continuation<? super BusinessAccountEntity> p0) {
    // Same filter as observeDefault, but only the first matching row is returned. Without ORDER
    // BY, SQLite decides which row comes first when several are marked default.
    final String _sql = "SELECT * FROM account_table WHERE is_default == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BusinessAccountEntity>() {
      @Override
      public BusinessAccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final BusinessAccountEntity _result;
          // When nothing matches, moveToFirst is false and the caller receives a null entity.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final BusinessAccountEntity.BusinessAccountType _tmpAccount;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = __getBusinessAccountConverter().toAccountType(_tmp_1);
            _result = new BusinessAccountEntity(_tmpId,_tmpIsDefault,_tmpAccount);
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
  public Object deleteById(final String id, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared delete statement is acquired before the transaction and released in the
        // finally below, so later deletes can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds NULL, and because id = NULL is never true in SQL, such a call deletes
        // nothing.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // Deleting an id that is not stored affects zero rows and still commits without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is returned whether the delete
          // succeeded or threw.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final BusinessAccountEntity entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-entity counterpart of insertAll, with the same replace-on-conflict statement
          // and the same rollback if the insert throws.
          __insertionAdapterOfBusinessAccountEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Lazily fetches the type converter registered with the database
  public final synchronized BusinessAccountConverter __getBusinessAccountConverter() {
    // Synchronized because binding and row mapping run on database dispatcher threads; the first
    // non-null lookup is kept for the lifetime of this DAO.
    if (_businessAccountConverter == null) {
      _businessAccountConverter = __db.getTypeConverter(BusinessAccountConverter.class);
    }
    return _businessAccountConverter;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Names the one converter class this DAO fetches through getTypeConverter, so the database
    // must have it registered.
    return Arrays.<Class<?>>asList(BusinessAccountConverter.class);
  }
}
