/*
 * Builds a live view of the reserve drive state together with its car rows, read from
 * reserve_drive_data_state_table and reserve_drive_car_data_table. observeReserveDriveCars returns
 * a Flow that reruns when either table changes. Each run reads the state rows, collects their
 * related_id keys, fills one car list per key with a batched IN query, and returns only the first
 * state row paired with its cars. Stored strings and numbers become domain objects through eight
 * type converters supplied by the database, each created on first use and cached in a volatile
 * field. The relation fetch splits large key sets into batches no larger than Room's bind
 * parameter limit and recurses on each batch.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.booking.CompanyRadio;
import app.converter.ArrivalDateConverter;
import app.converter.CarStatusConverter;
import app.converter.CarTypeCodeConverter;
import app.converter.ColoredCarTypeConverter;
import app.converter.CompanyCodeConverter;
import app.converter.DriveDataStateConverter;
import app.converter.LatLngConverter;
import app.converter.RadioNoConverter;
import app.entity.ReserveDriveCarDataEntity;
import app.entity.ReserveDriveDataStateEntity;
import app.relation.ReserveDriveWithCars;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.DriveDataState;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.car.ColoredCarType;

import kotlinx.coroutines.flow.Flow;

public final class ReserveDriveDataDaoImpl implements ReserveDriveCarFlowDao {
  private final RoomDatabase __db;

  /**
   * Each converter field stays null until its getter first runs; volatile makes the instance set
   * under the lock visible to threads that read it without locking.
   */
  private volatile CarStatusConverter __carStatusConverter;

  private volatile CarTypeCodeConverter __carTypeCodeConverter;

  private volatile ColoredCarTypeConverter __coloredCarTypeConverter;

  private volatile LatLngConverter __latLngConverter;

  private volatile ArrivalDateConverter __dateConverter;

  private volatile CompanyCodeConverter __companyCodeConverter;

  private volatile RadioNoConverter __radioNoConverter;

  private volatile DriveDataStateConverter __driveDataStateConverter;

  public ReserveDriveDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Names the eight converter classes that the getters below request from the database by class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(CarStatusConverter.class, CarTypeCodeConverter.class, ColoredCarTypeConverter.class, LatLngConverter.class, ArrivalDateConverter.class, CompanyCodeConverter.class, RadioNoConverter.class, DriveDataStateConverter.class);
  }

  @Override
  public Flow<ReserveDriveWithCars> observeReserveDriveCars() {
    final String _sql = "SELECT * FROM reserve_drive_data_state_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because the result combines them, so a write to either table reruns
    // the query; true runs each read inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"reserve_drive_car_data_table","reserve_drive_data_state_table"}, new Callable<ReserveDriveWithCars>() {
      @Override
      public ReserveDriveWithCars call() {
        // The state query and the car query run in one transaction, so the car lists match the
        // state rows read just before them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_id");
            final int _cursorIndexOfDriveDataState = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_data_state");
            // Maps each distinct related_id to an initially empty list, which the fetch below
            // fills in place.
            final LongSparseArray<ArrayList<ReserveDriveCarDataEntity>> _collectionCarList = new LongSparseArray<ArrayList<ReserveDriveCarDataEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfRelatedId);
              // State rows with the same related_id share one list, so each key is queried once.
              if (_collectionCarList.get(_tmpKey) == null) {
                _collectionCarList.put(_tmpKey, new ArrayList<ReserveDriveCarDataEntity>());
              }
            }
            // Resets the cursor, which the key pass left at the end; the mapping below then reads
            // from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipreserveDriveCarDataTableAscomAppEntityReserveDriveCarDataEntity(_collectionCarList);
            final ReserveDriveWithCars _result;
            // Only the first state row becomes the result; later rows still had their cars fetched
            // but are not returned, and an empty state table emits null.
            if (_cursor.moveToFirst()) {
              final ReserveDriveDataStateEntity _tmpState;
              final int _tmpRelatedId;
              _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
              final DriveDataState _tmpDriveDataState;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDriveDataState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDriveDataState);
              }
              // The stored string, or null for a NULL column, is handed to the converter, which
              // produces the DriveDataState.
              _tmpDriveDataState = __driveDataStateConverterOf(ReserveDriveDataDaoImpl.this).parse(_tmp);
              _tmpState = new ReserveDriveDataStateEntity(_tmpRelatedId,_tmpDriveDataState);
              final ArrayList<ReserveDriveCarDataEntity> _tmpList;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfRelatedId);
              // A key missing from the map yields a fresh empty list, so the result always carries
              // a non-null car list even when no car row matched.
              ArrayList<ReserveDriveCarDataEntity> _tmpList_1 = _collectionCarList.get(_tmpKey_1);
              if (_tmpList_1 == null) {
                _tmpList_1 = new ArrayList<ReserveDriveCarDataEntity>();
              }
              _tmpList = _tmpList_1;
              _result = new ReserveDriveWithCars(_tmpState,_tmpList);
            } else {
              _result = null;
            }
            // Marked successful only after mapping completes; an exception before this point ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query statement is reused by every rerun of the Flow, so it is released only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Double-checked locking: the unsynchronized null test skips the lock once the converter exists,
   * and the second test inside the lock stops two threads that both saw null from fetching it
   * twice.
   */
  private CarStatusConverter getCarStatusConverter() {
    if (__carStatusConverter == null) {
      synchronized (this) {
        if (__carStatusConverter == null) {
          __carStatusConverter = __db.getTypeConverter(CarStatusConverter.class);
        }
      }
    }
    return __carStatusConverter;
  }

  /**
   * Same lazy pattern as the getter above; each converter getter here differs only in the class it
   * requests.
   */
  private CarTypeCodeConverter getCarTypeCodeConverter() {
    if (__carTypeCodeConverter == null) {
      synchronized (this) {
        if (__carTypeCodeConverter == null) {
          __carTypeCodeConverter = __db.getTypeConverter(CarTypeCodeConverter.class);
        }
      }
    }
    return __carTypeCodeConverter;
  }

  private ColoredCarTypeConverter getColoredCarTypeConverter() {
    if (__coloredCarTypeConverter == null) {
      synchronized (this) {
        if (__coloredCarTypeConverter == null) {
          __coloredCarTypeConverter = __db.getTypeConverter(ColoredCarTypeConverter.class);
        }
      }
    }
    return __coloredCarTypeConverter;
  }

  private LatLngConverter getLatLngConverter() {
    if (__latLngConverter == null) {
      synchronized (this) {
        if (__latLngConverter == null) {
          __latLngConverter = __db.getTypeConverter(LatLngConverter.class);
        }
      }
    }
    return __latLngConverter;
  }

  private ArrivalDateConverter getDateConverter() {
    if (__dateConverter == null) {
      synchronized (this) {
        if (__dateConverter == null) {
          __dateConverter = __db.getTypeConverter(ArrivalDateConverter.class);
        }
      }
    }
    return __dateConverter;
  }

  private CompanyCodeConverter getCompanyCodeConverter() {
    if (__companyCodeConverter == null) {
      synchronized (this) {
        if (__companyCodeConverter == null) {
          __companyCodeConverter = __db.getTypeConverter(CompanyCodeConverter.class);
        }
      }
    }
    return __companyCodeConverter;
  }

  private RadioNoConverter getRadioNoConverter() {
    if (__radioNoConverter == null) {
      synchronized (this) {
        if (__radioNoConverter == null) {
          __radioNoConverter = __db.getTypeConverter(RadioNoConverter.class);
        }
      }
    }
    return __radioNoConverter;
  }

  private DriveDataStateConverter getDriveDataStateConverter() {
    if (__driveDataStateConverter == null) {
      synchronized (this) {
        if (__driveDataStateConverter == null) {
          __driveDataStateConverter = __db.getTypeConverter(DriveDataStateConverter.class);
        }
      }
    }
    return __driveDataStateConverter;
  }

  /**
   * Fills the lists held in _map, in place, with car rows whose related_id is one of its keys. An
   * empty map returns at once, so a query with an empty IN list is never built.
   */
  private void __fetchRelationshipreserveDriveCarDataTableAscomAppEntityReserveDriveCarDataEntity(
      @NonNull final LongSparseArray<ArrayList<ReserveDriveCarDataEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets so each query stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches hold the same list objects as _map, so rows added during a batch's recursive call
      // land in the caller's lists too.
      LongSparseArray<ArrayList<ReserveDriveCarDataEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ReserveDriveCarDataEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is fetched and replaced by a new one; for example, a map of twice the
        // limit plus 5 keys makes three recursive calls with the limit, the limit and 5 keys, the
        // last from the check after the loop.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreserveDriveCarDataTableAscomAppEntityReserveDriveCarDataEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ReserveDriveCarDataEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the partial final batch; skipped when the key count is an exact multiple of the
      // limit, since the loop already sent every key.
      if (_tmpIndex > 0) {
        __fetchRelationshipreserveDriveCarDataTableAscomAppEntityReserveDriveCarDataEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `reserve_drive_car_data_key`,`related_id`,`car_status`,`car_type_code`,`colored_car_type`,`latLng`,`bearing`,`predicted_arrival_date`,`_car_idcompanyCode`,`_car_idradioNo` FROM `reserve_drive_car_data_table` WHERE `related_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, comma separated, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind indices start at 1 and follow the key order of the map, matching the placeholders one
    // to one.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // related_id is located by name to read the grouping key; if the cursor lacks it, the lists
      // are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order written in the SELECT above, so changing that
      // column list means changing these numbers.
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfCarStatus = 2;
      final int _cursorIndexOfCarTypeCode = 3;
      final int _cursorIndexOfColoredCarType = 4;
      final int _cursorIndexOfLatLng = 5;
      final int _cursorIndexOfBearing = 6;
      final int _cursorIndexOfDate = 7;
      final int _cursorIndexOfCompanyCode = 8;
      final int _cursorIndexOfRadioNo = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ReserveDriveCarDataEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list in the map is skipped rather than added.
        if (_tmpRelation != null) {
          final ReserveDriveCarDataEntity _item_1;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final CarStatus _tmpCarStatus;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCarStatus)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCarStatus);
          }
          // Each nullable text column is read as null or its string and passed to its converter,
          // which returns the domain value.
          _tmpCarStatus = getCarStatusConverter().parse(_tmp);
          final CarTypeCode _tmpCarTypeCode;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCarTypeCode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCarTypeCode);
          }
          _tmpCarTypeCode = getCarTypeCodeConverter().parse(_tmp_1);
          final ColoredCarType _tmpColoredCarType;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfColoredCarType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfColoredCarType);
          }
          _tmpColoredCarType = getColoredCarTypeConverter().parse(_tmp_2);
          final LatLng _tmpLatLng;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLatLng)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLatLng);
          }
          _tmpLatLng = getLatLngConverter().parse(_tmp_3);
          final float _tmpBearing;
          _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
          final Date _tmpPredictedArrivalDate;
          final Long _tmp_4;
          // The predicted arrival column is read as a Long, kept null for NULL, before
          // ArrivalDateConverter turns it into a Date.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpPredictedArrivalDate = getDateConverter().parse(_tmp_4);
          final CompanyCode _tmpCompanyCode;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCompanyCode);
          }
          _tmpCompanyCode = getCompanyCodeConverter().parse(_tmp_5);
          final RadioNo _tmpRadioNo;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfRadioNo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfRadioNo);
          }
          _tmpRadioNo = getRadioNoConverter().parse(_tmp_6);
          final CompanyRadio _tmpCarId;
          // The company code and radio number columns, stored with the _car_id prefix, are
          // combined into one CompanyRadio that becomes the entity's car id.
          _tmpCarId = new CompanyRadio(_tmpCompanyCode,_tmpRadioNo);
          _item_1 = new ReserveDriveCarDataEntity(_tmpKey_1,_tmpRelatedId,_tmpCarId,_tmpCarStatus,_tmpCarTypeCode,_tmpColoredCarType,_tmpLatLng,_tmpBearing,_tmpPredictedArrivalDate);
          // Appending to the shared list is how the caller's map receives the car.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Static accessor through which the anonymous Callable obtains the cached
   * DriveDataStateConverter of the given instance.
   */
  private static DriveDataStateConverter __driveDataStateConverterOf(
      ReserveDriveDataDaoImpl $this) {
    return $this.getDriveDataStateConverter();
  }
}
