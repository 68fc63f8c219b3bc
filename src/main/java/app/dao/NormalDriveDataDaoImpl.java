/*
 * Stores drive data in Room: one state row per related_id, plus any number of car rows that point
 * to it through related_id. Writes go through two insertion adapters built in the constructor, and
 * each runs INSERT OR REPLACE inside a transaction. Reads go through observeDriveData, which loads
 * the state rows, bulk-fetches their car rows through the relationship helper and assembles a
 * NormalDriveData. Column values are translated by type converters that the database supplies.
 * This object caches those converters on first use and shares them between the insert binders and
 * the cursor readers.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.booking.CompanyRadio;
import app.converter.ArrivalDateConverter;
import app.converter.CarStatusConverter;
import app.converter.CarTypeCodeConverter;
import app.converter.ColoredCarTypeConverter;
import app.converter.CompanyCodeConverter;
import app.converter.DriveDataStateConverter;
import app.converter.LatLngConverter;
import app.converter.RadioNoConverter;
import app.entity.NormalDriveCarDataEntity;
import app.entity.NormalDriveDataStateEntity;
import app.data.NormalDriveData;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.DriveDataState;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.car.ColoredCarType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Subclasses NormalDriveDataDao rather than implementing an interface, so the insert override can
 * call the inherited insert body inside a transaction.
 */
public final class NormalDriveDataDaoImpl extends NormalDriveDataDao {
  /**
   * Owns the connection; every query, transaction and type-converter lookup here goes through it.
   */
  public final RoomDatabase __db;

  /**
   * Writes one state row per call; its SQL and parameter binding are fixed in the constructor.
   */
  public final EntityInsertionAdapter<NormalDriveDataStateEntity> __insertionAdapterOfNormalDriveDataStateEntity;

  /**
   * Writes car rows, singly or as an array, with the ten-column binding defined in the
   * constructor.
   */
  public final EntityInsertionAdapter<NormalDriveCarDataEntity> __insertionAdapterOfNormalDriveCarDataEntity;

  /**
   * Converter fields start null and are filled on first use by the matching synchronized getter,
   * so read them only through those getters.
   */
  public DriveDataStateConverter __driveDataStateConverter;

  public CarStatusConverter __carStatusConverter;

  public CarTypeCodeConverter __carTypeCodeConverter;

  public ColoredCarTypeConverter __coloredCarTypeConverter;

  public LatLngConverter __latLngConverter;

  public ArrivalDateConverter __arrivalDateConverter;

  public CompanyCodeConverter __companyCodeConverter;

  public RadioNoConverter __radioNoConverter;

  public NormalDriveDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds related_id as parameter 1 and the converted state text as parameter 2; a null from the
    // converter is stored as SQL NULL.
    this.__insertionAdapterOfNormalDriveDataStateEntity = new EntityInsertionAdapter<NormalDriveDataStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with a stored one replaces it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `normal_drive_data_state_table` (`related_id`,`drive_data_state`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NormalDriveDataStateEntity entity) {
        // The entity's id goes into related_id, the column that car rows use to point at this
        // state.
        statement.bindLong(1, entity.getId());
        final String _tmp = __getDriveDataStateConverter().format(entity.getDriveDataState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // Parameters 1 to 10 follow the column order in createQuery exactly; reordering one side
    // without the other shifts every value into the wrong column.
    this.__insertionAdapterOfNormalDriveCarDataEntity = new EntityInsertionAdapter<NormalDriveCarDataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `normal_drive_car_data_table` (`normal_drive_car_data_key`,`related_id`,`car_status`,`car_type_code`,`colored_car_type`,`latLng`,`bearing`,`predicted_arrival_date`,`_car_idcompanyCode`,`_car_idradioNo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NormalDriveCarDataEntity entity) {
        // The text key is nullable, so a null key is bound as SQL NULL rather than passed to
        // bindString.
        if (entity.getNormalDriveCarDataKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNormalDriveCarDataKey());
        }
        statement.bindLong(2, entity.getId());
        final String _tmp = __getCarStatusConverter().format(entity.getCarStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __getCarTypeCodeConverter().format(entity.getCarTypeCode());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __getColoredCarTypeConverter().format(entity.getColoredCarType());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __getLatLngConverter().format(entity.getLatLng());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        // Bearing is widened to double for binding and is read back as a float.
        statement.bindDouble(7, entity.getBearing());
        // The arrival-date converter yields a Long, so this column is bound as an integer, unlike
        // the text columns around it.
        final Long _tmp_4 = __getArrivalDateConverter().format(entity.getPredictedArrivalDate());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        // The car id is split over two columns, company code and radio number; when there is no
        // car id, both columns get NULL.
        final CompanyRadio _tmpCarId = entity.getCarId();
        if (_tmpCarId != null) {
          final String _tmp_5 = __getCompanyCodeConverter().format(_tmpCarId.getCompanyCode());
          if (_tmp_5 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_5);
          }
          final String _tmp_6 = __getRadioNoConverter().format(_tmpCarId.getRadioNo());
          if (_tmp_6 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_6);
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
  }

  /**
   * Lists the converter classes that the getters below request from the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(DriveDataStateConverter.class, CarStatusConverter.class, CarTypeCodeConverter.class, ColoredCarTypeConverter.class, LatLngConverter.class, ArrivalDateConverter.class, CompanyCodeConverter.class, RadioNoConverter.class);
  }

  /**
   * Runs through CoroutinesRoom.execute in transaction mode and suspends the caller; the explicit
   * transaction makes the single insert commit or roll back as a unit.
   */
  @Override
  public Object insertDriveDataEntity(final NormalDriveDataStateEntity entity,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNormalDriveDataStateEntity.insert(entity);
          // This is reached only if insert did not throw; endTransaction in finally then commits,
          // or rolls back when the transaction was never marked successful.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Wraps the inherited insert in withTransaction, so every write it makes commits together or
   * none does; the lambda hands the transaction's continuation on to it.
   */
  @Override
  public Object insert(final NormalDriveData data, final Continuation<? super Unit> p1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NormalDriveDataDaoImpl.super.insert(data, __cont), p1);
  }

  /**
   * Inserts the whole array in one transaction, so a failure on any element leaves none of them
   * written.
   */
  @Override
  public Object insertRecords(final NormalDriveCarDataEntity[] entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNormalDriveCarDataEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * The Flow reruns the query whenever either table is written, so a change to car rows alone also
   * emits a fresh NormalDriveData. Each run is one transaction, so the state query and the car
   * query see the same data.
   */
  @Override
  public Flow<NormalDriveData> observeDriveData() {
    final String _sql = "SELECT * FROM normal_drive_data_state_table";
    // Acquired once and reused by every rerun of the flow; it is released in finalize rather than
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"normal_drive_car_data_table",
        "normal_drive_data_state_table"}, new Callable<NormalDriveData>() {
      @Override
      @Nullable
      public NormalDriveData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRelatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_id");
            final int _cursorIndexOfDriveDataState = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_data_state");
            // First pass: an empty list is created for each related_id, keyed in a
            // LongSparseArray; the relationship helper later fills these lists in place.
            final LongSparseArray<ArrayList<NormalDriveCarDataEntity>> _collectionCar = new LongSparseArray<ArrayList<NormalDriveCarDataEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfRelatedId);
              // State rows that share a related_id share one list, so their cars are fetched only
              // once.
              ArrayList<NormalDriveCarDataEntity> _tmpCarsCollection = _collectionCar.get(_tmpKey);
              if (_tmpCarsCollection == null) {
                _tmpCarsCollection = new ArrayList<NormalDriveCarDataEntity>();
                _collectionCar.put(_tmpKey, _tmpCarsCollection);
              }
            }
            // Rewinds the cursor after the key pass so the rows can be read again below.
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionCar with the car rows whose related_id matches its
            // key; keys with no cars keep an empty list.
            __fetchRelationshipnormalDriveCarDataTableAsappEntityNormalDriveCarDataEntity(_collectionCar);
            final NormalDriveData _result;
            // Only the row the cursor returns first becomes the result, and an empty state table
            // makes the flow emit null. Example: if the cursor returns related_id 5 and then 7,
            // the map becomes {5:[],7:[]} and cars for both keys are loaded, but the result holds
            // only state 5 and its cars.
            if (_cursor.moveToFirst()) {
              final NormalDriveDataStateEntity _tmpStateTable;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfRelatedId);
              final DriveDataState _tmpDriveDataState;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDriveDataState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDriveDataState);
              }
              // parse receives null when the column is NULL; what that becomes is up to the
              // converter.
              _tmpDriveDataState = __getDriveDataStateConverter().parse(_tmp);
              _tmpStateTable = new NormalDriveDataStateEntity(_tmpId,_tmpDriveDataState);
              final ArrayList<NormalDriveCarDataEntity> _tmpCarsCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfRelatedId);
              _tmpCarsCollection_1 = _collectionCar.get(_tmpKey_1);
              ArrayList<NormalDriveCarDataEntity> _tmpCars = null;
              // The key pass put a list under every row's key, so this branch only guards against
              // a missing entry.
              if (_tmpCarsCollection_1 != null) {
                _tmpCars = _tmpCarsCollection_1;
              } else {
                _tmpCars = new ArrayList<NormalDriveCarDataEntity>();
              }
              _result = new NormalDriveData(_tmpStateTable,_tmpCars);
            } else {
              _result = null;
            }
            // Marks the read transaction successful so endTransaction commits instead of rolling
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement only when the callable itself is finalized, because every
      // emission reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches the converter from the database on the first call and caches it; synchronized so that
   * concurrent first calls store a single instance. The seven getters below follow the same
   * pattern.
   */
  public final synchronized DriveDataStateConverter __getDriveDataStateConverter() {
    if (__driveDataStateConverter == null) {
      __driveDataStateConverter = __db.getTypeConverter(DriveDataStateConverter.class);
    }
    return __driveDataStateConverter;
  }

  public final synchronized CarStatusConverter __getCarStatusConverter() {
    if (__carStatusConverter == null) {
      __carStatusConverter = __db.getTypeConverter(CarStatusConverter.class);
    }
    return __carStatusConverter;
  }

  public final synchronized CarTypeCodeConverter __getCarTypeCodeConverter() {
    if (__carTypeCodeConverter == null) {
      __carTypeCodeConverter = __db.getTypeConverter(CarTypeCodeConverter.class);
    }
    return __carTypeCodeConverter;
  }

  public final synchronized ColoredCarTypeConverter __getColoredCarTypeConverter() {
    if (__coloredCarTypeConverter == null) {
      __coloredCarTypeConverter = __db.getTypeConverter(ColoredCarTypeConverter.class);
    }
    return __coloredCarTypeConverter;
  }

  public final synchronized LatLngConverter __getLatLngConverter() {
    if (__latLngConverter == null) {
      __latLngConverter = __db.getTypeConverter(LatLngConverter.class);
    }
    return __latLngConverter;
  }

  public final synchronized ArrivalDateConverter __getArrivalDateConverter() {
    if (__arrivalDateConverter == null) {
      __arrivalDateConverter = __db.getTypeConverter(ArrivalDateConverter.class);
    }
    return __arrivalDateConverter;
  }

  public final synchronized CompanyCodeConverter __getCompanyCodeConverter() {
    if (__companyCodeConverter == null) {
      __companyCodeConverter = __db.getTypeConverter(CompanyCodeConverter.class);
    }
    return __companyCodeConverter;
  }

  public final synchronized RadioNoConverter __getRadioNoConverter() {
    if (__radioNoConverter == null) {
      __radioNoConverter = __db.getTypeConverter(RadioNoConverter.class);
    }
    return __radioNoConverter;
  }

  /**
   * Loads car rows for the keys in _map and appends each row to the list stored under its
   * related_id. Results travel only through these mutated lists, since nothing is returned.
   */
  public final void __fetchRelationshipnormalDriveCarDataTableAsappEntityNormalDriveCarDataEntity(
      @NonNull final LongSparseArray<ArrayList<NormalDriveCarDataEntity>> _map) {
    // With no keys there are no cars to load, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches that stay within the bind parameter limit; the lists are shared with _map.
      LongSparseArray<ArrayList<NormalDriveCarDataEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<NormalDriveCarDataEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Worked example: with a limit of 999 and 2,100 keys, the loop recurses with chunks of 999
      // and 999, and the tail check sends the last 102.
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent and then replaced with a fresh map, so no recursive call receives
        // more keys than the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnormalDriveCarDataTableAsappEntityNormalDriveCarDataEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<NormalDriveCarDataEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the partial final chunk; when the key count is an exact multiple of the limit, this
      // is skipped so that no empty map is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipnormalDriveCarDataTableAsappEntityNormalDriveCarDataEntity(_tmpInnerMap);
      }
      // The batched calls have already filled the shared lists, so the single query below must not
      // run as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `normal_drive_car_data_key`,`related_id`,`car_status`,`car_type_code`,`colored_car_type`,`latLng`,`bearing`,`predicted_arrival_date`,`_car_idcompanyCode`,`_car_idradioNo` FROM `normal_drive_car_data_table` WHERE `related_id` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, comma-separated; with 3 keys the SQL ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in map order starting at index 1, matching the placeholder order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction of its own; observeDriveData calls this while already holding one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_id");
      // Without a related_id column the rows cannot be matched to keys, so every list is left as
      // it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the explicit column list in the SELECT above; editing that
      // list means renumbering them.
      final int _cursorIndexOfNormalDriveCarDataKey = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCarStatus = 2;
      final int _cursorIndexOfCarTypeCode = 3;
      final int _cursorIndexOfColoredCarType = 4;
      final int _cursorIndexOfLatLng = 5;
      final int _cursorIndexOfBearing = 6;
      final int _cursorIndexOfPredictedArrivalDate = 7;
      final int _cursorIndexOfCompanyCode = 8;
      final int _cursorIndexOfRadioNo = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key has no list in _map are skipped.
        final ArrayList<NormalDriveCarDataEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final NormalDriveCarDataEntity _item_1;
          final String _tmpNormalDriveCarDataKey;
          if (_cursor.isNull(_cursorIndexOfNormalDriveCarDataKey)) {
            _tmpNormalDriveCarDataKey = null;
          } else {
            _tmpNormalDriveCarDataKey = _cursor.getString(_cursorIndexOfNormalDriveCarDataKey);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final CarStatus _tmpCarStatus;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCarStatus)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCarStatus);
          }
          _tmpCarStatus = __getCarStatusConverter().parse(_tmp);
          final CarTypeCode _tmpCarTypeCode;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCarTypeCode)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCarTypeCode);
          }
          _tmpCarTypeCode = __getCarTypeCodeConverter().parse(_tmp_1);
          final ColoredCarType _tmpColoredCarType;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfColoredCarType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfColoredCarType);
          }
          _tmpColoredCarType = __getColoredCarTypeConverter().parse(_tmp_2);
          final LatLng _tmpLatLng;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLatLng)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLatLng);
          }
          _tmpLatLng = __getLatLngConverter().parse(_tmp_3);
          final float _tmpBearing;
          // Read as a float, the type that the entity constructor takes.
          _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
          final Date _tmpPredictedArrivalDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPredictedArrivalDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfPredictedArrivalDate);
          }
          _tmpPredictedArrivalDate = __getArrivalDateConverter().parse(_tmp_4);
          final CompanyRadio _tmpCarId;
          final CompanyCode _tmpCompanyCode;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCompanyCode);
          }
          _tmpCompanyCode = __getCompanyCodeConverter().parse(_tmp_5);
          final RadioNo _tmpRadioNo;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfRadioNo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfRadioNo);
          }
          _tmpRadioNo = __getRadioNoConverter().parse(_tmp_6);
          // Rebuilds the car id from its two stored columns.
          _tmpCarId = new CompanyRadio(_tmpCompanyCode,_tmpRadioNo);
          _item_1 = new NormalDriveCarDataEntity(_tmpNormalDriveCarDataKey,_tmpId,_tmpCarId,_tmpCarStatus,_tmpCarTypeCode,_tmpColoredCarType,_tmpLatLng,_tmpBearing,_tmpPredictedArrivalDate);
          // Appending to the shared list is how the row reaches the caller, including the
          // top-level caller when this runs as one batch.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
