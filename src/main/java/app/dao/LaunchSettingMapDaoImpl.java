/*
 * Persists a drive setting in launch_setting_google_map_scheme: departure and destination
 * coordinates as doubles and a high and a low fare as integers, under an integer id. Saving uses
 * INSERT OR REPLACE inside an explicit transaction, and clearing deletes every row through a
 * shared statement. Loading reads back only the row with id 0. Each operation runs through
 * CoroutinesRoom.execute and returns the suspend result for the caller's continuation. Writes use
 * the transaction flag, and the load uses a pooled query released after one use.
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

import app.entity.LaunchSettingGoogleMapSchemeEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LaunchSettingMapDaoImpl implements ReserveDriveSettingDao {
  public final RoomDatabase __db;

  // Binds the seven columns in declared order; every value is a primitive, so no NULLs are ever
  // written.
  public final EntityInsertionAdapter<LaunchSettingGoogleMapSchemeEntity> __insertionAdapterOfLaunchSettingGoogleMapSchemeEntity;

  public final SharedSQLiteStatement __preparedStmtOfClearDriveSettings;

  public LaunchSettingMapDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLaunchSettingGoogleMapSchemeEntity = new EntityInsertionAdapter<LaunchSettingGoogleMapSchemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `launch_setting_google_map_scheme` (`id`,`departure_lat`,`departure_lon`,`destination_lat`,`destination_lon`,`fare_high`,`fare_low`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          LaunchSettingGoogleMapSchemeEntity value) {
        // The id is bound exactly as given, so only an entity saved with id 0 is visible to
        // loadDriveSetting.
        statement.bindLong(1, value.getId());
        statement.bindDouble(2, value.getDepartureLat());
        statement.bindDouble(3, value.getDepartureLon());
        statement.bindDouble(4, value.getDestinationLat());
        statement.bindDouble(5, value.getDestinationLon());
        // The fare getters are widened to long for bindLong and read back with getInt, so stored
        // fares stay in int range.
        statement.bindLong(6, value.getFareHigh());
        statement.bindLong(7, value.getFareLow());
      }
    };
    this.__preparedStmtOfClearDriveSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so clearing removes every saved setting, not just row 0.
        final String _query = "DELETE FROM launch_setting_google_map_scheme";
        return _query;
      }
    };
  }

  @Override
  public Object saveDriveSetting(final LaunchSettingGoogleMapSchemeEntity entity,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An exception during the insert skips setTransactionSuccessful, so endTransaction rolls
        // the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLaunchSettingGoogleMapSchemeEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object clearDriveSettings(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released in the finally after the
        // transaction ends, so every acquire has exactly one release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDriveSettings.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDriveSettings.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object loadDriveSetting(
      Continuation<? super LaunchSettingGoogleMapSchemeEntity> p0) {
    // The fixed id 0 means this load returns only the setting saved under id 0 and ignores rows
    // with any other id.
    final String _sql = "SELECT * FROM launch_setting_google_map_scheme WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LaunchSettingGoogleMapSchemeEntity>() {
      @Override
      public LaunchSettingGoogleMapSchemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDepartureLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
          final int _cursorIndexOfDepartureLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
          final int _cursorIndexOfDestinationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lat");
          final int _cursorIndexOfDestinationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lon");
          final int _cursorIndexOfFareHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_high");
          final int _cursorIndexOfFareLow = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_low");
          final LaunchSettingGoogleMapSchemeEntity _result;
          // Example: after saveDriveSetting with id 0 and fares 3000 and 2000, this branch
          // rebuilds an entity with those same fares; an empty table gives null instead.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpDepartureLat;
            _tmpDepartureLat = _cursor.getDouble(_cursorIndexOfDepartureLat);
            final double _tmpDepartureLon;
            _tmpDepartureLon = _cursor.getDouble(_cursorIndexOfDepartureLon);
            final double _tmpDestinationLat;
            _tmpDestinationLat = _cursor.getDouble(_cursorIndexOfDestinationLat);
            final double _tmpDestinationLon;
            _tmpDestinationLon = _cursor.getDouble(_cursorIndexOfDestinationLon);
            final int _tmpFareHigh;
            _tmpFareHigh = _cursor.getInt(_cursorIndexOfFareHigh);
            final int _tmpFareLow;
            _tmpFareLow = _cursor.getInt(_cursorIndexOfFareLow);
            _result = new LaunchSettingGoogleMapSchemeEntity(_tmpId,_tmpDepartureLat,_tmpDepartureLon,_tmpDestinationLat,_tmpDestinationLon,_tmpFareHigh,_tmpFareLow);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the pooled query returns to the pool even when a column lookup
          // throws.
          _statement.release();
        }
      }
    }, p0);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive.
    return Collections.emptyList();
  }
}
