/*
 * Stores address rows in reverse_geo_table, each holding a coordinate pair, two optional address
 * strings (address_ja and address_en) and a timestamp. Saving inserts or replaces a row inside a
 * transaction. Pruning deletes all but the newest rows by timestamp. Lookup returns the first row
 * whose coordinates equal the given pair, or null. Each operation runs through
 * CoroutinesRoom.execute and returns the suspend result for the caller's continuation; the lookup
 * binds both coordinates to a pooled query before handing it to the read callable, which releases
 * it.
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

import app.entity.ReverseGeoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReverseGeoDaoImpl implements CarSearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReverseGeoEntity> __insertionAdapterOfReverseGeoEntity;

  public final SharedSQLiteStatement __preparedStmtOfClearSearchCondition;

  public ReverseGeoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReverseGeoEntity = new EntityInsertionAdapter<ReverseGeoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL. Example: id 0 is written as NULL, while id 7 is written
        // as 7 and, under INSERT OR REPLACE, overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `reverse_geo_table` (`id`,`lat`,`lon`,`address_ja`,`address_en`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReverseGeoEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindDouble(2, value.getLat());
        statement.bindDouble(3, value.getLon());
        // Either address may be null and is then stored as NULL; the lookup maps NULL back to
        // null.
        if (value.getAddressJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAddressJa());
        }
        if (value.getAddressEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAddressEn());
        }
        // The timestamp is the ordering key that clearSearchCondition uses to decide which rows
        // survive.
        statement.bindLong(6, value.getTimestamp());
      }
    };
    // Pruning example: with 130 rows, the subquery picks the 100 with the largest timestamps and
    // the other 30 are deleted; with 100 or fewer rows, nothing is deleted.
    this.__preparedStmtOfClearSearchCondition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the 100 most recent entries
        final String _query = "DELETE FROM reverse_geo_table where id NOT IN (SELECT id from reverse_geo_table ORDER BY timestamp DESC LIMIT 100)";
        return _query;
      }
    };
  }

  @Override
  public Object saveSearchCondition(final ReverseGeoEntity entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction discards
        // the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReverseGeoEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object clearSearchCondition(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released after the transaction ends, even
        // if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearchCondition.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSearchCondition.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object loadNearbyCars(final double lat, final double lon,
      Continuation<? super ReverseGeoEntity> p2) {
    // Both doubles are compared for exact equality, so a coordinate that differs from a stored one
    // in any digit finds no row and yields null.
    final String _sql = "SELECT * FROM reverse_geo_table WHERE lat = ? AND lon = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind in SQL order: lat to the first placeholder, lon to the second.
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lon);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReverseGeoEntity>() {
      @Override
      public ReverseGeoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressJa = CursorUtil.getColumnIndexOrThrow(_cursor, "address_ja");
          final int _cursorIndexOfAddressEn = CursorUtil.getColumnIndexOrThrow(_cursor, "address_en");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final ReverseGeoEntity _result;
          // Only the first matching row is used; with no match, the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpAddressJa;
            if (_cursor.isNull(_cursorIndexOfAddressJa)) {
              _tmpAddressJa = null;
            } else {
              _tmpAddressJa = _cursor.getString(_cursorIndexOfAddressJa);
            }
            final String _tmpAddressEn;
            if (_cursor.isNull(_cursorIndexOfAddressEn)) {
              _tmpAddressEn = null;
            } else {
              _tmpAddressEn = _cursor.getString(_cursorIndexOfAddressEn);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new ReverseGeoEntity(_tmpId,_tmpLat,_tmpLon,_tmpAddressJa,_tmpAddressEn,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query, bound before the callable ran, is returned here whether or not
          // mapping succeeded.
          _statement.release();
        }
      }
    }, p2);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, since every column maps to a primitive or a String.
    return Collections.emptyList();
  }
}
