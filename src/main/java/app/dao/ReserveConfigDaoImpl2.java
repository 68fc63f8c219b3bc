/*
 * Reads the reserve configuration row with id 0, together with two child lists: reserve types and
 * capabilities, whose related_id holds the parent id. getReserveConfigOnce answers once, while
 * observeReserveConfig is a Flow that re-runs when any of the three tables changes. Both follow
 * the same steps inside one transaction. They scan the parent rows and seed a LongSparseArray per
 * child kind, with an empty list for each parent id. The two __fetchRelationship helpers then fill
 * those lists in place. Finally the first parent row becomes a ReserveConfigWithRelations. The
 * helpers split large key sets into chunks of 999, and they decode list columns through four type
 * converters that are looked up lazily and cached.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.FlatRateFeeListConverter;
import app.converter.SpotAddressListConverter;
import app.converter.SpotNameListConverter;
import app.converter.SpotPickupLocationListConverter;
import app.entity.ReserveConfigCapabilityEntity;
import app.entity.ReserveConfigEntity;
import app.entity.ReserveConfigReserveTypeEntity;
import app.data.ReserveConfigWithRelations;
import kotlin.coroutines.Continuation;

/**
 * Only reads; it holds no insertion adapter, and its sole state is the database and the cached
 * converters.
 */
public final class ReserveConfigDaoImpl2 implements ReserveConfigObserverDao {
  public final RoomDatabase __db;

  /**
   * Each of the four converter fields stays null until its synchronized getter first runs; read
   * them only through those getters.
   */
  public SpotNameListConverter __spotNameListConverter;

  public SpotAddressListConverter __spotAddressListConverter;

  public SpotPickupLocationListConverter __spotPickupLocationListConverter;

  public FlatRateFeeListConverter __flatRateFeeListConverter;

  public ReserveConfigDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Names the four converter classes that the getters below request from the database.
   */
  public static List<Class<?>> getDependencies() {
    return Arrays.asList(SpotNameListConverter.class, SpotAddressListConverter.class,
        SpotPickupLocationListConverter.class, FlatRateFeeListConverter.class);
  }

  @Override
  public Object getReserveConfigOnce(final Continuation<? super ReserveConfigWithRelations> $completion) {
    // Only id 0 is read. If that row is missing, the result is null.
    final String _sql = "SELECT * FROM reserve_config_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The transaction keeps the parent row and both child queries on one consistent view of the
    // data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReserveConfigWithRelations>() {
      @Override
      public ReserveConfigWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAreaSectionUpdateDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "area_section_update_datetime");
            final int _cursorIndexOfMidnightStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "midnight_start_time");
            final int _cursorIndexOfMidnightEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "midnight_end_time");
            final int _cursorIndexOfFriendProgramUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "friend_program_url");
            final int _cursorIndexOfUserReserveLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_limit");
            final int _cursorIndexOfUserReserveAvailablePeriodStartMinute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_available_period_start_minute");
            final int _cursorIndexOfUserReserveAvailablePeriodEndDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_available_period_end_day");
            // Keyed by parent id. Every id is given an empty list before the child queries run, so
            // the helpers always have a list to fill, and a parent without children still ends
            // with an empty list.
            final androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>> _collectionReserveTypes = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>> _collectionCapabilities = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Only inserted when absent, so a repeated id shares one list instead of replacing a
              // filled one.
              if (_collectionReserveTypes.get(_tmpKey) == null) {
                _collectionReserveTypes.put(_tmpKey, new ArrayList<ReserveConfigReserveTypeEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionCapabilities.get(_tmpKey_1) == null) {
                _collectionCapabilities.put(_tmpKey_1, new ArrayList<ReserveConfigCapabilityEntity>());
              }
            }
            // The cursor is walked twice: once above to gather keys, and again from the first row
            // below to build the result.
            _cursor.moveToPosition(-1);
            // Must run before the result is built, because these calls fill the lists in place.
            // Building first would leave the result's lists empty.
            __fetchRelationshipReserveConfigReserveTypeTable(_collectionReserveTypes);
            __fetchRelationshipReserveConfigCapabilityTable(_collectionCapabilities);
            final ReserveConfigWithRelations _result;
            // Only the first row is turned into the result; no row gives null.
            if (_cursor.moveToFirst()) {
              final ReserveConfigEntity _tmpConfig;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpAreaSectionUpdateDatetime;
              if (_cursor.isNull(_cursorIndexOfAreaSectionUpdateDatetime)) {
                _tmpAreaSectionUpdateDatetime = null;
              } else {
                _tmpAreaSectionUpdateDatetime = _cursor.getString(_cursorIndexOfAreaSectionUpdateDatetime);
              }
              final String _tmpMidnightStartTime;
              if (_cursor.isNull(_cursorIndexOfMidnightStartTime)) {
                _tmpMidnightStartTime = null;
              } else {
                _tmpMidnightStartTime = _cursor.getString(_cursorIndexOfMidnightStartTime);
              }
              final String _tmpMidnightEndTime;
              if (_cursor.isNull(_cursorIndexOfMidnightEndTime)) {
                _tmpMidnightEndTime = null;
              } else {
                _tmpMidnightEndTime = _cursor.getString(_cursorIndexOfMidnightEndTime);
              }
              final String _tmpFriendProgramUrl;
              if (_cursor.isNull(_cursorIndexOfFriendProgramUrl)) {
                _tmpFriendProgramUrl = null;
              } else {
                _tmpFriendProgramUrl = _cursor.getString(_cursorIndexOfFriendProgramUrl);
              }
              final int _tmpUserReserveLimit;
              _tmpUserReserveLimit = _cursor.getInt(_cursorIndexOfUserReserveLimit);
              final int _tmpUserReserveAvailablePeriodStartMinute;
              _tmpUserReserveAvailablePeriodStartMinute = _cursor.getInt(_cursorIndexOfUserReserveAvailablePeriodStartMinute);
              final int _tmpUserReserveAvailablePeriodEndDay;
              _tmpUserReserveAvailablePeriodEndDay = _cursor.getInt(_cursorIndexOfUserReserveAvailablePeriodEndDay);
              _tmpConfig = new ReserveConfigEntity(_tmpId,_tmpAreaSectionUpdateDatetime,_tmpMidnightStartTime,_tmpMidnightEndTime,_tmpFriendProgramUrl,_tmpUserReserveLimit,_tmpUserReserveAvailablePeriodStartMinute,_tmpUserReserveAvailablePeriodEndDay);
              // Fetched by the same id used as the key above. If the lookup somehow misses, the
              // fallback gives an empty list rather than null.
              final ArrayList<ReserveConfigReserveTypeEntity> _tmpReserveTypesCollection = _collectionReserveTypes.get(_cursor.getLong(_cursorIndexOfId));
              final List<ReserveConfigReserveTypeEntity> _tmpReserveTypes = _tmpReserveTypesCollection != null ? _tmpReserveTypesCollection : new ArrayList<ReserveConfigReserveTypeEntity>();
              final ArrayList<ReserveConfigCapabilityEntity> _tmpCapabilitiesCollection = _collectionCapabilities.get(_cursor.getLong(_cursorIndexOfId));
              final List<ReserveConfigCapabilityEntity> _tmpCapabilities = _tmpCapabilitiesCollection != null ? _tmpCapabilitiesCollection : new ArrayList<ReserveConfigCapabilityEntity>();
              _result = new ReserveConfigWithRelations(_tmpConfig,_tmpReserveTypes,_tmpCapabilities);
            } else {
              _result = null;
            }
            // Set only once the result is fully built. If anything throws, endTransaction closes
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // One-shot query: the statement goes back to Room's pool right after this single run.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<ReserveConfigWithRelations> observeReserveConfig() {
    final String _sql = "SELECT * FROM reserve_config_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each evaluation in a transaction. Every change reported to any of the three listed
    // tables re-runs the callable, so an edit to either child table also emits a fresh value.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"reserve_config_reserve_type_table",
        "reserve_config_capability_table",
        "reserve_config_table"}, new Callable<ReserveConfigWithRelations>() {
      @Override
      public ReserveConfigWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          // Same steps as getReserveConfigOnce: scan the keys, fetch the children, then build from
          // the first row.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAreaSectionUpdateDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "area_section_update_datetime");
            final int _cursorIndexOfMidnightStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "midnight_start_time");
            final int _cursorIndexOfMidnightEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "midnight_end_time");
            final int _cursorIndexOfFriendProgramUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "friend_program_url");
            final int _cursorIndexOfUserReserveLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_limit");
            final int _cursorIndexOfUserReserveAvailablePeriodStartMinute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_available_period_start_minute");
            final int _cursorIndexOfUserReserveAvailablePeriodEndDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_reserve_available_period_end_day");
            final androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>> _collectionReserveTypes = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>> _collectionCapabilities = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionReserveTypes.get(_tmpKey) == null) {
                _collectionReserveTypes.put(_tmpKey, new ArrayList<ReserveConfigReserveTypeEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionCapabilities.get(_tmpKey_1) == null) {
                _collectionCapabilities.put(_tmpKey_1, new ArrayList<ReserveConfigCapabilityEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipReserveConfigReserveTypeTable(_collectionReserveTypes);
            __fetchRelationshipReserveConfigCapabilityTable(_collectionCapabilities);
            final ReserveConfigWithRelations _result;
            if (_cursor.moveToFirst()) {
              final ReserveConfigEntity _tmpConfig;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpAreaSectionUpdateDatetime;
              if (_cursor.isNull(_cursorIndexOfAreaSectionUpdateDatetime)) {
                _tmpAreaSectionUpdateDatetime = null;
              } else {
                _tmpAreaSectionUpdateDatetime = _cursor.getString(_cursorIndexOfAreaSectionUpdateDatetime);
              }
              final String _tmpMidnightStartTime;
              if (_cursor.isNull(_cursorIndexOfMidnightStartTime)) {
                _tmpMidnightStartTime = null;
              } else {
                _tmpMidnightStartTime = _cursor.getString(_cursorIndexOfMidnightStartTime);
              }
              final String _tmpMidnightEndTime;
              if (_cursor.isNull(_cursorIndexOfMidnightEndTime)) {
                _tmpMidnightEndTime = null;
              } else {
                _tmpMidnightEndTime = _cursor.getString(_cursorIndexOfMidnightEndTime);
              }
              final String _tmpFriendProgramUrl;
              if (_cursor.isNull(_cursorIndexOfFriendProgramUrl)) {
                _tmpFriendProgramUrl = null;
              } else {
                _tmpFriendProgramUrl = _cursor.getString(_cursorIndexOfFriendProgramUrl);
              }
              final int _tmpUserReserveLimit;
              _tmpUserReserveLimit = _cursor.getInt(_cursorIndexOfUserReserveLimit);
              final int _tmpUserReserveAvailablePeriodStartMinute;
              _tmpUserReserveAvailablePeriodStartMinute = _cursor.getInt(_cursorIndexOfUserReserveAvailablePeriodStartMinute);
              final int _tmpUserReserveAvailablePeriodEndDay;
              _tmpUserReserveAvailablePeriodEndDay = _cursor.getInt(_cursorIndexOfUserReserveAvailablePeriodEndDay);
              _tmpConfig = new ReserveConfigEntity(_tmpId,_tmpAreaSectionUpdateDatetime,_tmpMidnightStartTime,_tmpMidnightEndTime,_tmpFriendProgramUrl,_tmpUserReserveLimit,_tmpUserReserveAvailablePeriodStartMinute,_tmpUserReserveAvailablePeriodEndDay);
              final ArrayList<ReserveConfigReserveTypeEntity> _tmpReserveTypesCollection = _collectionReserveTypes.get(_cursor.getLong(_cursorIndexOfId));
              final List<ReserveConfigReserveTypeEntity> _tmpReserveTypes = _tmpReserveTypesCollection != null ? _tmpReserveTypesCollection : new ArrayList<ReserveConfigReserveTypeEntity>();
              final ArrayList<ReserveConfigCapabilityEntity> _tmpCapabilitiesCollection = _collectionCapabilities.get(_cursor.getLong(_cursorIndexOfId));
              final List<ReserveConfigCapabilityEntity> _tmpCapabilities = _tmpCapabilitiesCollection != null ? _tmpCapabilitiesCollection : new ArrayList<ReserveConfigCapabilityEntity>();
              _result = new ReserveConfigWithRelations(_tmpConfig,_tmpReserveTypes,_tmpCapabilities);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here, because the callable runs again on every emission
            // with the same statement.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map the reserve type rows whose related_id equals its key, and
   * returns nothing. Callers read the filled lists afterwards. An empty map returns without any
   * query.
   */
  public final void __fetchRelationshipReserveConfigReserveTypeTable(
      final androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>> _map) throws Exception {
    if (_map.isEmpty()) {
      return;
    }
    // This keeps each IN list within 999 bound parameters, the long-standing SQLite default limit.
    // For example, 2500 keys become recursive calls of 999, 999 and 502. The inner maps hold the
    // same list objects, so the rows land in the caller's lists.
    if (_map.size() > 999) {
      // Process the keys in chunks of 999
      androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once, and a new map starts the next one.
        if (_tmpIndex == 999) {
          __fetchRelationshipReserveConfigReserveTypeTable(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigReserveTypeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder. With exactly 1998 keys, _tmpIndex is 0 here, so no empty extra
      // query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipReserveConfigReserveTypeTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The explicit column order is what the fixed indexes 0 to 14 below rely on.
    _stringBuilder.append("SELECT `reserve_type_id`,`related_id`,`main_type`,`is_flat_rate`,`group_type`,`detail_type`,`main_description`,`group_description`,`detail_description`,`spot_lat`,`spot_lon`,`spot_area_section_id`,`spot_name_list`,`spot_address_list`,`spot_pickup_location_list` FROM `reserve_config_reserve_type_table` WHERE `related_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; three keys give (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray yields keys in ascending order, and each key is bound to the next
    // placeholder starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction of its own, so it runs inside the caller's transaction.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      // Without a related_id column no row can be matched, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Constant positions that mirror the SELECT list above. Editing either one means editing
      // both.
      final int _cursorIndexOfReserveTypeId = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfMainType = 2;
      final int _cursorIndexOfIsFlatRate = 3;
      final int _cursorIndexOfGroupType = 4;
      final int _cursorIndexOfDetailType = 5;
      final int _cursorIndexOfMainDescription = 6;
      final int _cursorIndexOfGroupDescription = 7;
      final int _cursorIndexOfDetailDescription = 8;
      final int _cursorIndexOfSpotLat = 9;
      final int _cursorIndexOfSpotLon = 10;
      final int _cursorIndexOfSpotAreaSectionId = 11;
      final int _cursorIndexOfSpotNameList = 12;
      final int _cursorIndexOfSpotAddressList = 13;
      final int _cursorIndexOfSpotPickupLocationList = 14;
      while (_cursor.moveToNext()) {
        // A row whose related_id was not requested gets null here and is skipped.
        final ArrayList<ReserveConfigReserveTypeEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ReserveConfigReserveTypeEntity _item_1;
          final long _tmpReserveTypeId;
          _tmpReserveTypeId = _cursor.getLong(_cursorIndexOfReserveTypeId);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmpMainType;
          if (_cursor.isNull(_cursorIndexOfMainType)) {
            _tmpMainType = null;
          } else {
            _tmpMainType = _cursor.getString(_cursorIndexOfMainType);
          }
          final boolean _tmpIsFlatRate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFlatRate);
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpIsFlatRate = _tmp != 0;
          final String _tmpGroupType;
          if (_cursor.isNull(_cursorIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
          }
          final String _tmpDetailType;
          if (_cursor.isNull(_cursorIndexOfDetailType)) {
            _tmpDetailType = null;
          } else {
            _tmpDetailType = _cursor.getString(_cursorIndexOfDetailType);
          }
          final String _tmpMainDescription;
          if (_cursor.isNull(_cursorIndexOfMainDescription)) {
            _tmpMainDescription = null;
          } else {
            _tmpMainDescription = _cursor.getString(_cursorIndexOfMainDescription);
          }
          final String _tmpGroupDescription;
          if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
            _tmpGroupDescription = null;
          } else {
            _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
          }
          final String _tmpDetailDescription;
          if (_cursor.isNull(_cursorIndexOfDetailDescription)) {
            _tmpDetailDescription = null;
          } else {
            _tmpDetailDescription = _cursor.getString(_cursorIndexOfDetailDescription);
          }
          // Nullable REAL and INTEGER columns become boxed Double and Integer, so NULL stays null
          // instead of 0.
          final Double _tmpSpotLat;
          if (_cursor.isNull(_cursorIndexOfSpotLat)) {
            _tmpSpotLat = null;
          } else {
            _tmpSpotLat = _cursor.getDouble(_cursorIndexOfSpotLat);
          }
          final Double _tmpSpotLon;
          if (_cursor.isNull(_cursorIndexOfSpotLon)) {
            _tmpSpotLon = null;
          } else {
            _tmpSpotLon = _cursor.getDouble(_cursorIndexOfSpotLon);
          }
          final Integer _tmpSpotAreaSectionId;
          if (_cursor.isNull(_cursorIndexOfSpotAreaSectionId)) {
            _tmpSpotAreaSectionId = null;
          } else {
            _tmpSpotAreaSectionId = _cursor.getInt(_cursorIndexOfSpotAreaSectionId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSpotNameList)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSpotNameList);
          }
          final List _tmpSpotNameList;
          // The three list columns are stored as text. Each converter receives the raw string, or
          // null when the column is NULL.
          _tmpSpotNameList = __getNameListConverter().parse(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSpotAddressList)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSpotAddressList);
          }
          final List _tmpSpotAddressList;
          _tmpSpotAddressList = __getAddressListConverter().parse(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSpotPickupLocationList)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSpotPickupLocationList);
          }
          final List _tmpSpotPickupLocationList;
          _tmpSpotPickupLocationList = __getPickupLocationConverter().parse(_tmp_3);
          _item_1 = new ReserveConfigReserveTypeEntity(_tmpReserveTypeId,_tmpRelatedId,_tmpMainType,_tmpIsFlatRate,_tmpGroupType,_tmpDetailType,_tmpMainDescription,_tmpGroupDescription,_tmpDetailDescription,_tmpSpotLat,_tmpSpotLon,_tmpSpotAreaSectionId,_tmpSpotNameList,_tmpSpotAddressList,_tmpSpotPickupLocationList);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs even if a converter throws partway through the rows.
      _cursor.close();
    }
  }

  /**
   * Same contract as the reserve type helper, for capability rows: in-place fill, return on an
   * empty map, and chunks of 999 keys.
   */
  public final void __fetchRelationshipReserveConfigCapabilityTable(
      final androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>> _map) throws Exception {
    if (_map.isEmpty()) {
      return;
    }
    // For example, 1000 keys become calls of 999 and 1, all sharing the caller's list objects.
    if (_map.size() > 999) {
      // Process the keys in chunks of 999
      androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipReserveConfigCapabilityTable(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<ReserveConfigCapabilityEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipReserveConfigCapabilityTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The six columns here line up with the fixed indexes 0 to 5 below.
    _stringBuilder.append("SELECT `reserve_type_id`,`area_section_id`,`related_id`,`flat_rate_fee_list`,`company_code`,`enable` FROM `reserve_config_capability_table` WHERE `related_id` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // If related_id is not found, the loop is skipped and every capability list stays empty.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReserveTypeId = 0;
      final int _cursorIndexOfAreaSectionId = 1;
      final int _cursorIndexOfRelatedId = 2;
      final int _cursorIndexOfFlatRateFeeList = 3;
      final int _cursorIndexOfCompanyCode = 4;
      final int _cursorIndexOfEnable = 5;
      while (_cursor.moveToNext()) {
        final ArrayList<ReserveConfigCapabilityEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ReserveConfigCapabilityEntity _item_1;
          final long _tmpReserveTypeId;
          _tmpReserveTypeId = _cursor.getLong(_cursorIndexOfReserveTypeId);
          final int _tmpAreaSectionId;
          _tmpAreaSectionId = _cursor.getInt(_cursorIndexOfAreaSectionId);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfFlatRateFeeList)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFlatRateFeeList);
          }
          final List _tmpFlatRateFeeList;
          // The flat rate fee list is kept as text and decoded here, with null passed through when
          // the column is NULL.
          _tmpFlatRateFeeList = __getFlatRateFeeConverter().parse(_tmp);
          final String _tmpCompanyCode;
          if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
            _tmpCompanyCode = null;
          } else {
            _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
          }
          final boolean _tmpEnable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
          // Stored as an integer, so any nonzero value means enabled.
          _tmpEnable = _tmp_1 != 0;
          _item_1 = new ReserveConfigCapabilityEntity(_tmpReserveTypeId,_tmpAreaSectionId,_tmpRelatedId,_tmpFlatRateFeeList,_tmpCompanyCode,_tmpEnable);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Synchronized lazy lookup. The first call asks the database, and later calls reuse the cached
   * instance. The reserve type helper uses it while reading rows.
   */
  public final synchronized SpotNameListConverter __getNameListConverter() {
    if (__spotNameListConverter == null) {
      __spotNameListConverter = __db.getTypeConverter(SpotNameListConverter.class);
    }
    return __spotNameListConverter;
  }

  public final synchronized SpotAddressListConverter __getAddressListConverter() {
    if (__spotAddressListConverter == null) {
      __spotAddressListConverter = __db.getTypeConverter(SpotAddressListConverter.class);
    }
    return __spotAddressListConverter;
  }

  public final synchronized SpotPickupLocationListConverter __getPickupLocationConverter() {
    if (__spotPickupLocationListConverter == null) {
      __spotPickupLocationListConverter = __db.getTypeConverter(SpotPickupLocationListConverter.class);
    }
    return __spotPickupLocationListConverter;
  }

  /**
   * The capability helper uses this one the same way, for the flat rate fee column.
   */
  public final synchronized FlatRateFeeListConverter __getFlatRateFeeConverter() {
    if (__flatRateFeeListConverter == null) {
      __flatRateFeeListConverter = __db.getTypeConverter(FlatRateFeeListConverter.class);
    }
    return __flatRateFeeListConverter;
  }
}
