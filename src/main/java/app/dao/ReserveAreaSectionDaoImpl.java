/*
 * Writes, reads and clears rows of reserve_area_section_table through Room, storing each entity's
 * last-updated value as a string through a converter. The constructor prepares an INSERT OR
 * REPLACE adapter for insertAll and a shared DELETE statement for deleteAll, and both run inside a
 * transaction. getAll returns only the row with the lowest reserve_area_section_id, or null, while
 * observeAll emits the full list again whenever the table changes. The converter is fetched on
 * first use and cached in a field that the write and both read paths share.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;

import app.converter.ReserveDateTimeStringConverter;
import app.entity.ReserveAreaSectionEntity;

public final class ReserveAreaSectionDaoImpl implements FavoritePlaceDao {
  public final RoomDatabase __db;

  /**
   * Compiled once and reused for every element that insertAll passes in.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfReserveAreaSection;

  /**
   * Shared DELETE statement; deleteAll acquires it for each call and must release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached converter for the updated_at string; null until __reserveDateTimeStringConverter first
   * runs.
   */
  public ReserveDateTimeStringConverter reserveDateTimeConverter;

  public ReserveAreaSectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReserveAreaSection = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // bind below fills five positions in this column order. A repeated reserve_area_section_id
        // replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `reserve_area_section_table` (`reserve_area_section_id`,`prefecture`,`city`,`address`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Any list element that is not a ReserveAreaSectionEntity fails here with
        // ClassCastException.
        bind(statement, (ReserveAreaSectionEntity) entity);
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ReserveAreaSectionEntity entity) {
        statement.bindLong(1, entity.getReserveAreaSectionId());
        if (entity.getPrefecture() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrefecture());
        }
        if (entity.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCity());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        final String _tmp;
        // The entity's lastUpdatedAt is stored in the updated_at column as the converter's string;
        // a null result is bound as SQL NULL.
        _tmp = __reserveDateTimeStringConverter().format(entity.getLastUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reserve_area_section_table";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final kotlin.coroutines.Continuation $completion) {
    // Sorts by id and keeps one row, so the result is the entity with the smallest id; for
    // example, with ids 7 and 3 stored, it returns 3.
    final String _sql = "SELECT * FROM reserve_area_section_table ORDER BY reserve_area_section_id LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReserveAreaSectionEntity>() {
      @Override
      public ReserveAreaSectionEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReserveAreaSectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_area_section_id");
          final int _cursorIndexOfPrefecture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefecture");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // The entity's lastUpdatedAt field is read back from the updated_at column.
          final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final ReserveAreaSectionEntity _result;
          // An empty table yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpReserveAreaSectionId;
            _tmpReserveAreaSectionId = _cursor.getInt(_cursorIndexOfReserveAreaSectionId);
            final String _tmpPrefecture;
            if (_cursor.isNull(_cursorIndexOfPrefecture)) {
              _tmpPrefecture = null;
            } else {
              _tmpPrefecture = _cursor.getString(_cursorIndexOfPrefecture);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String s_tmpLastUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
              s_tmpLastUpdatedAt = null;
            } else {
              s_tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
            }
            final ReserveDateTimeString _tmpLastUpdatedAt;
            // A NULL updated_at column passes null to the converter.
            _tmpLastUpdatedAt = __reserveDateTimeStringConverter().parse(s_tmpLastUpdatedAt);
            _result = new ReserveAreaSectionEntity(_tmpReserveAreaSectionId,_tmpPrefecture,_tmpCity,_tmpAddress,_tmpLastUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeAll() {
    final String _sql = "SELECT * FROM reserve_area_section_table";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again on every invalidation of reserve_area_section_table and emits the whole table
    // with no ORDER BY.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"reserve_area_section_table"}, new Callable<List<ReserveAreaSectionEntity>>() {
      @Override
      public List<ReserveAreaSectionEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReserveAreaSectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_area_section_id");
          final int _cursorIndexOfPrefecture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prefecture");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLastUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized to the row count up front; an empty table emits an empty list, never null.
          final List<ReserveAreaSectionEntity> _result = new ArrayList<ReserveAreaSectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReserveAreaSectionEntity _item;
            final int _tmpReserveAreaSectionId;
            _tmpReserveAreaSectionId = _cursor.getInt(_cursorIndexOfReserveAreaSectionId);
            final String _tmpPrefecture;
            if (_cursor.isNull(_cursorIndexOfPrefecture)) {
              _tmpPrefecture = null;
            } else {
              _tmpPrefecture = _cursor.getString(_cursorIndexOfPrefecture);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String s_tmpLastUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
              s_tmpLastUpdatedAt = null;
            } else {
              s_tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
            }
            final ReserveDateTimeString _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = __reserveDateTimeStringConverter().parse(s_tmpLastUpdatedAt);
            _item = new ReserveAreaSectionEntity(_tmpReserveAreaSectionId,_tmpPrefecture,_tmpCity,_tmpAddress,_tmpLastUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled statement only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List reserveAreaSections,
      final kotlin.coroutines.Continuation $completion) {
    // Runs in one transaction, so either every element is committed or, if one insert throws, none
    // are.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds each entity of the list in turn to the same compiled statement.
          __insertionAdapterOfReserveAreaSection.insert(reserveAreaSections);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; a failure skips setTransactionSuccessful and the delete is rolled
          // back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * synchronized so that concurrent first calls fetch the converter only once.
   */
  public final synchronized ReserveDateTimeStringConverter __reserveDateTimeStringConverter() {
    if (reserveDateTimeConverter == null) {
      reserveDateTimeConverter = __db.getTypeConverter(ReserveDateTimeStringConverter.class);
    }
    return reserveDateTimeConverter;
  }

  /**
   * Returns the one converter class this DAO fetches from the database.
   */
  public static List<Class<?>> entityClasses() {
    return Arrays.asList(new Class<?>[] {ReserveDateTimeStringConverter.class});
  }
}
