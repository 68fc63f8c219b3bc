/*
 * Persists an app configuration record and five lists of child rows in SQLite through Room, and
 * reads them back as one AppConfigWithRelations. The constructor builds one upsert adapter per
 * table. The six insert methods that take an entity or an array each run that adapter inside their
 * own transaction, and insert runs the parent's insert inside one outer transaction. get and
 * observeConfigs read the row keyed 0, collect that key into five sparse maps, let the five load
 * methods fill the maps with child rows whose related_id matches, and then build the result from
 * the first row. Date, string-list and map values pass through three converters that are fetched
 * from the database on first use and cached in fields.
 */
package app.dao;

import app.converter.MapConverter;
import app.converter.StringListConverter;
import app.converter.ZonedDateTimeConverter;
import app.entity.AppConfigEntity;
import app.entity.AppConfigFeatureRestrictionPrefectureEntity;
import app.entity.AppConfigMenuBannerEntity;
import app.entity.AppConfigStringResourcesEntity;
import app.entity.AppConfigTargetServiceAreaEntity;
import app.entity.AppConfigWrappingCarEntity;
import app.data.AppConfigWithRelations;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.dao.AppConfigDao;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements the abstract DAO against a single RoomDatabase. Every write goes through one of the
 * six insertion adapters, and every read goes through the load helpers below. The class keeps no
 * cached query results: its only mutable state is the three lazily filled converter fields.
 */
public final class AppConfigDaoImpl extends AppConfigDao {
  /**
   * Assigned once in the constructor. All statements, transactions, cursors and converter lookups
   * in this class go through this database, so the adapters and queries here all share its
   * connection and transaction state.
   */
  public final RoomDatabase __db;

  /**
   * Writes the single-row configuration table. It is used only by insertEntity, and its bind maps
   * the entity's fields plus two embedded objects onto 18 positional parameters.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

  /**
   * Upserts prefecture restriction rows. It is used by insertSettings, and rows written here are
   * read back by loadPrefectureRestrictions.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigFeatureRestrictionPrefectureEntity> __insertionAdapterOfAppConfigFeatureRestrictionPrefectureEntity;

  /**
   * Upserts wrapping car rows keyed by a string. It is used by insertOptions, and rows written
   * here are read back by loadWrappingCars.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigWrappingCarEntity> __insertionAdapterOfAppConfigWrappingCarEntity;

  /**
   * Upserts string resource rows. It is used by insertFlags, and rows written here are read back
   * by loadStringResources.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigStringResourcesEntity> __insertionAdapterOfAppConfigStringResourcesEntity;

  /**
   * Upserts menu banner rows. It is used by insertRules, and rows written here are read back by
   * loadMenuBanners.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigMenuBannerEntity> __insertionAdapterOfAppConfigMenuBannerEntity;

  /**
   * Upserts target service area rows. It is used by insertTags, and rows written here are read
   * back by loadTargetServiceAreas.
   */
  public final androidx.room.EntityInsertionAdapter<AppConfigTargetServiceAreaEntity> __insertionAdapterOfAppConfigTargetServiceAreaEntity;

  /**
   * Null until getDateTimeConverter first runs. After that it holds the instance the database
   * returned, and it is written only inside that synchronized getter.
   */
  public ZonedDateTimeConverter __zonedDateTimeConverter;

  /**
   * Null until getStringListConverter first runs. It is then reused for both formatting and
   * parsing the prefectures column of wrapping cars.
   */
  public StringListConverter __stringListConverter;

  /**
   * Null until getMapConverter first runs. It is then reused for both formatting and parsing the
   * img column of menu banners.
   */
  public MapConverter __mapConverter;

  /**
   * Only stores the database and creates the six adapters; no SQL runs here. The converters are
   * not fetched yet, because each bind or read asks its getter at the moment it needs one.
   */
  public AppConfigDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigEntity = new androidx.room.EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: if a row with the same primary or unique key
        // exists, SQLite deletes it and then inserts the new values. The 18 placeholders are
        // filled by position, so the column order here must match the bind indexes below exactly.
        return "INSERT OR REPLACE INTO `app_config_table` (`app_config_table_key`,`eula_updated_at`,`pp_updated_at`,`_cancel_alert_threshold`,`feature_restriction_car_type_v2`,`feature_restriction_mirairo`,`feature_restriction_ride_share`,`arrival_time_estimation_acceptance_rate`,`search_range`,`start_period_margin_minutes`,`call_center_phone_number`,`gps_low_alert_threshold_meter`,`_store_review_requestthreshold`,`_store_review_requestavailable`,`_store_review_requestretry_before`,`_store_review_requestdriver_rating_high`,`_meter_fare_estimationupper_coef`,`_meter_fare_estimationlower_coef`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigEntity entity) {
        // The id is bound unchanged, with no nullif. get and observeConfigs only select the row
        // whose key is 0, so an entity stored with any other id is written but never returned by
        // them.
        statement.bindLong(1, entity.getId());
        // The converter turns the ZonedDateTime into a Long or null. A null result becomes SQL
        // NULL, and when reading, a NULL column is passed back to parse as null.
        final Long _tmp = getDateTimeConverter().format(entity.getEulaUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = getDateTimeConverter().format(entity.getPpUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // Primitive values such as this threshold and search_range at index 9 are bound directly,
        // with no null check. Only boxed or object fields get the bindNull branch.
        statement.bindLong(4, entity.getCancelAlertThreshold());
        // Booleans are stored as 1 or 0. The readers turn them back with a nonzero test, so true
        // becomes 1, which reads back as true, and false becomes 0, which reads back as false.
        final int _tmp_2 = entity.getFeatureRestrictionCarType() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.getFeatureRestrictionMirairo() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.getFeatureRestrictionRideShare() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        // The acceptance rate is a nullable Double. When it is null the column holds NULL, and get
        // restores null instead of 0.0 by checking isNull first.
        if (entity.getArrivalTimeEstimationAcceptanceRate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getArrivalTimeEstimationAcceptanceRate());
        }
        statement.bindLong(9, entity.getSearchRange());
        // The reservation margin, phone number and GPS threshold below are nullable fields. Each
        // one binds NULL when absent, and the readers check isNull, so absence survives a round
        // trip.
        if (entity.getReservationStartPeriodMarginMinutes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getReservationStartPeriodMarginMinutes());
        }
        if (entity.getReservationCallCenterPhoneNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getReservationCallCenterPhoneNumber());
        }
        if (entity.getGpsLowAlertThresholdMeter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGpsLowAlertThresholdMeter());
        }
        // The store review object is embedded as four columns, indexes 13 to 16. If the whole
        // object is null, the else branch writes NULL to all four, so the bind indexes stay
        // aligned either way.
        final AppConfigEntity.StoreReviewRequestEntity _tmpStoreReviewRequest = entity.getStoreReviewRequest();
        if (_tmpStoreReviewRequest != null) {
          statement.bindLong(13, _tmpStoreReviewRequest.getThreshold());
          final int _tmp_5 = _tmpStoreReviewRequest.getAvailable() ? 1 : 0;
          statement.bindLong(14, _tmp_5);
          if (_tmpStoreReviewRequest.getRetryBeforeDate() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpStoreReviewRequest.getRetryBeforeDate());
          }
          // driverRatingHigh is a nullable Boolean and is kept as three states: null is stored as
          // NULL, true as 1 and false as 0. get reads it back through the same null check, so null
          // is not collapsed to false.
          final Integer _tmp_6;
          if (_tmpStoreReviewRequest.getDriverRatingHigh() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpStoreReviewRequest.getDriverRatingHigh() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmp_6);
          }
        } else {
          // All four embedded columns are nulled together. Skipping any of them would leave that
          // parameter unbound for this execution of the statement.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // The meter fare coefficients form a second embedded object, in columns 17 and 18. They
        // are bound as doubles from its getters, or as two NULLs when the object itself is null.
        final AppConfigEntity.MeterFareEstimationEntity _tmpMeterFareEstimation = entity.getMeterFareEstimation();
        if (_tmpMeterFareEstimation != null) {
          statement.bindDouble(17, _tmpMeterFareEstimation.getUpperCoef());
          statement.bindDouble(18, _tmpMeterFareEstimation.getLowerCoef());
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }
    };
    this.__insertionAdapterOfAppConfigFeatureRestrictionPrefectureEntity = new androidx.room.EntityInsertionAdapter<AppConfigFeatureRestrictionPrefectureEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound key of 0 into NULL before the insert. For example, getId() ==
        // 0 inserts with a NULL key, and with an integer primary key SQLite then assigns a fresh
        // one. getId() == 7 goes in as 7 and replaces any existing row 7.
        return "INSERT OR REPLACE INTO `app_config_feature_restriction_prefecture_table` (`key`,`related_id`,`name`,`car_type`,`mirairo`,`ride_share`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigFeatureRestrictionPrefectureEntity entity) {
        // The id is bound as a long even when it is 0. The nullif in the SQL, not this code,
        // decides whether the key becomes NULL.
        statement.bindLong(1, entity.getId());
        // related_id links this row to a configuration key. The load helpers match on this column,
        // so a row is only returned with the configuration whose key equals its related_id.
        statement.bindLong(2, entity.getRelatedId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The car_type, mirairo and ride_share flags are each stored as 1 or 0, mirroring how
        // loadPrefectureRestrictions rebuilds them with a nonzero test.
        final int _tmp = entity.getCarType() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getMirairo() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getRideShare() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__insertionAdapterOfAppConfigWrappingCarEntity = new androidx.room.EntityInsertionAdapter<AppConfigWrappingCarEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other child tables there is no nullif here: the key is a string taken from
        // getId(). A null id is bound as NULL, and an existing row with the same key is replaced.
        return "INSERT OR REPLACE INTO `app_config_wrapping_car_table` (`key`,`related_id`,`prefectures`,`icon_url`,`intro_url`,`contents_package_url`,`movie_url`,`start_at`,`stop_at`,`version`,`format_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigWrappingCarEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getRelatedId());
        // The prefecture list is flattened into one TEXT column by the string-list converter.
        // loadWrappingCars runs the same converter's parse on that text to rebuild the list.
        final String _tmp = getStringListConverter().format(entity.getPrefectures());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconUrl());
        }
        if (entity.getIntroUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIntroUrl());
        }
        if (entity.getContentsPackageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentsPackageUrl());
        }
        if (entity.getMovieUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMovieUrl());
        }
        // start_at and stop_at are stored as plain strings, with no converter. Whatever format the
        // entity holds is what is written and what loadWrappingCars returns.
        if (entity.getStartAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStartAt());
        }
        if (entity.getStopAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStopAt());
        }
        // version and format_version are primitive ints bound directly, so they are never NULL in
        // rows written through this adapter.
        statement.bindLong(10, entity.getVersion());
        statement.bindLong(11, entity.getFormatVersion());
      }
    };
    this.__insertionAdapterOfAppConfigStringResourcesEntity = new androidx.room.EntityInsertionAdapter<AppConfigStringResourcesEntity>(__db) {
      @Override
      public String createQuery() {
        // Here the key value comes from getKey(), while getId() fills the separate id text column.
        // nullif again turns a key of 0 into NULL.
        return "INSERT OR REPLACE INTO `app_config_string_resources_table` (`key`,`related_id`,`id`,`ja`,`en`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigStringResourcesEntity entity) {
        // The numeric key goes into parameter 1, where nullif applies. For example, key 0 with
        // related_id 0 inserts a new child row of configuration 0 instead of overwriting row 0.
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getRelatedId());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getJa());
        }
        if (entity.getEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEn());
        }
      }
    };
    this.__insertionAdapterOfAppConfigMenuBannerEntity = new androidx.room.EntityInsertionAdapter<AppConfigMenuBannerEntity>(__db) {
      @Override
      public String createQuery() {
        // Upserts menu banner rows. The key again passes through nullif, and img goes through the
        // map converter into one TEXT column.
        return "INSERT OR REPLACE INTO `app_config_menu_banner_table` (`key`,`related_id`,`name`,`img`,`schema`,`start_at`,`stop_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigMenuBannerEntity entity) {
        // Binding order must follow the column list: key, related_id, name, img, schema, start_at,
        // stop_at. Any column added to the SQL needs a matching bind index here.
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getRelatedId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The map converter serialises the image map to a single string, or to null, which becomes
        // NULL. loadMenuBanners calls parse on the stored text to rebuild the map.
        final String _tmp = getMapConverter().format(entity.getImg());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getSchema() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSchema());
        }
        if (entity.getStartAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartAt());
        }
        if (entity.getStopAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStopAt());
        }
      }
    };
    this.__insertionAdapterOfAppConfigTargetServiceAreaEntity = new androidx.room.EntityInsertionAdapter<AppConfigTargetServiceAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // Upserts target service area rows. nullif applies to the key, and search_range is stored
        // as a plain integer.
        return "INSERT OR REPLACE INTO `app_config_target_service_area_table` (`key`,`related_id`,`name`,`search_range`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final AppConfigTargetServiceAreaEntity entity) {
        statement.bindLong(1, entity.getKey());
        statement.bindLong(2, entity.getRelatedId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // search_range is a primitive int and is always bound. The reader fetches it with getInt,
        // without a null check.
        statement.bindLong(4, entity.getSearchRange());
      }
    };
  }

  /**
   * Lists the three converter classes this DAO resolves through getTypeConverter. The database
   * uses this list to know which converter instances to supply, so a converter added to the
   * getters must also be added here.
   */
  public static List<Class<?>> getConverterTypes() {
    return Arrays.asList(ZonedDateTimeConverter.class, StringListConverter.class, MapConverter.class);
  }

  /**
   * Fills each list in map with the prefecture rows whose related_id equals that list's key. Keys
   * are configuration keys and values are lists to append to. Matching rows are added without
   * clearing the list, and an empty map returns before any query runs.
   */
  public final void loadPrefectureRestrictions(final androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bind arguments.
    if (map.size() > 999) {
      // The sub-map holds the same ArrayList objects as map, so rows added by the recursive calls
      // land in the caller's lists. For example, 2500 keys are queried as three calls of 999, 999
      // and 502 keys.
      androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>>(999);
      int _tmpMapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = map.size();
      while (_tmpMapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpMapIndex), map.valueAt(_tmpMapIndex));
        _tmpMapIndex++;
        _tmpIndex++;
        // When a chunk reaches 999 entries it is loaded at once and a fresh sub-map is started.
        // Reusing the loaded sub-map would send those keys again with the next chunk.
        if (_tmpIndex == 999) {
          loadPrefectureRestrictions(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the remainder that did not fill a whole chunk. With exactly 1998 keys the counter
      // is 0 here and no extra call runs.
      if (_tmpIndex > 0) {
        loadPrefectureRestrictions(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN list with one placeholder per key. For example, three keys give IN (?,?,?), and
    // the keys are then bound to parameters 1 to 3 in index order.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `key`,`related_id`,`name`,`car_type`,`mirairo`,`ride_share` FROM `app_config_feature_restriction_prefecture_table` WHERE `related_id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key list is the only input to this query, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's shared pool, sized for the argument count, and binds the
    // keys into it.
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false asks Room not to copy the cursor into memory. This loop reads it once, front to back,
    // so the window-backed cursor is enough.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // This finds the column used to pick the target list. If related_id were missing from the
      // result it would be -1, and the method would return without adding anything.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed because the SELECT names its columns in this order. Changing the
      // column list in the SQL requires changing these indexes to match.
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfCarType = 3;
      final int _cursorIndexOfMirairo = 4;
      final int _cursorIndexOfRideShare = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose related_id has no list in map is skipped. With the IN filter every returned
        // related_id should be one of the bound keys.
        final ArrayList<AppConfigFeatureRestrictionPrefectureEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpKey_1;
          // The key and related_id are read as int, although the map lookup above used the
          // related_id as a long.
          _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmpName;
          // name is nullable, so isNull is checked first to return null instead of what getString
          // gives for a NULL column.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpCarType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCarType);
          // Any nonzero value is taken as true, matching the 1 or 0 written by the insertion
          // adapter.
          _tmpCarType = _tmp != 0;
          final boolean _tmpMirairo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfMirairo);
          _tmpMirairo = _tmp_1 != 0;
          final boolean _tmpRideShare;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfRideShare);
          _tmpRideShare = _tmp_2 != 0;
          final AppConfigFeatureRestrictionPrefectureEntity _item_1;
          _item_1 = new AppConfigFeatureRestrictionPrefectureEntity(_tmpKey_1,_tmpRelatedId,_tmpName,_tmpCarType,_tmpMirairo,_tmpRideShare);
          // Appends to the caller's list. Calling this twice with the same map would add every
          // matching row twice.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so a failure while reading rows, or the early return,
      // still releases it.
      _cursor.close();
    }
  }

  /**
   * Same flow as loadPrefectureRestrictions, but for menu banners: it appends each row whose
   * related_id is a key of map to that key's list. It also decodes img through the map converter.
   */
  public final void loadMenuBanners(final androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>> map) throws java.io.IOException {
    if (map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bind arguments.
    if (map.size() > 999) {
      // This splits the keys into chunks of 999 or fewer that share the caller's lists. For
      // example, 1000 keys become one call with 999 keys and one with a single key.
      androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>>(999);
      int _tmpMapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = map.size();
      while (_tmpMapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpMapIndex), map.valueAt(_tmpMapIndex));
        _tmpMapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMenuBanners(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMenuBanners(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The seven selected columns fix the cursor positions read further down, from key at 0 to
    // stop_at at 6.
    _stringBuilder.append("SELECT `key`,`related_id`,`name`,`img`,`schema`,`start_at`,`stop_at` FROM `app_config_menu_banner_table` WHERE `related_id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters start at 1, so the key at map index i is bound to parameter i + 1.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Banner rows are grouped by related_id. If that column cannot be found, the cursor is
      // closed in finally and the lists stay as they were.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfImg = 3;
      final int _cursorIndexOfSchema = 4;
      final int _cursorIndexOfStartAt = 5;
      final int _cursorIndexOfStopAt = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The list is looked up by the row's related_id, so banners belonging to a configuration
        // not in map are ignored.
        final ArrayList<AppConfigMenuBannerEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpKey_1;
          _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Map<String, String> _tmpImg;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfImg);
          }
          // The raw text, or null when the column is NULL, is handed to the map converter. What
          // parse returns for null is decided by that converter.
          _tmpImg = getMapConverter().parse(_tmp);
          final String _tmpSchema;
          if (_cursor.isNull(_cursorIndexOfSchema)) {
            _tmpSchema = null;
          } else {
            _tmpSchema = _cursor.getString(_cursorIndexOfSchema);
          }
          final String _tmpStartAt;
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmpStartAt = null;
          } else {
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
          }
          final String _tmpStopAt;
          if (_cursor.isNull(_cursorIndexOfStopAt)) {
            _tmpStopAt = null;
          } else {
            _tmpStopAt = _cursor.getString(_cursorIndexOfStopAt);
          }
          final AppConfigMenuBannerEntity _item_1;
          _item_1 = new AppConfigMenuBannerEntity(_tmpKey_1,_tmpRelatedId,_tmpName,_tmpImg,_tmpSchema,_tmpStartAt,_tmpStopAt);
          // Banners are appended in the order SQLite returns them; the query has no ORDER BY, so
          // that order is not fixed by this SQL.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each string resource row whose related_id is a key of map to that key's list. It
   * follows the same rules for empty maps, chunking by 999, and column positions as the other load
   * helpers.
   */
  public final void loadStringResources(final androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bind arguments.
    if (map.size() > 999) {
      // The chunked sub-maps share their ArrayList values with map, so rows found in each chunk
      // end up in the caller's lists without being merged afterwards.
      androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>>(999);
      int _tmpMapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = map.size();
      while (_tmpMapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpMapIndex), map.valueAt(_tmpMapIndex));
        _tmpMapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadStringResources(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadStringResources(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Selects key, related_id, id, ja and en in that order. The positions 0 to 4 set below depend
    // on this order.
    _stringBuilder.append("SELECT `key`,`related_id`,`id`,`ja`,`en` FROM `app_config_string_resources_table` WHERE `related_id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are matched on related_id. A missing column returns early, and the lists keep only
      // what they held before.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfJa = 3;
      final int _cursorIndexOfEn = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AppConfigStringResourcesEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpKey_1;
          // The numeric key is read into the entity's first constructor argument, while the text
          // id column comes separately from position 2.
          _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpJa;
          // ja and en are nullable text columns. Each is read with an isNull check, so an absent
          // translation comes back as null instead of being replaced by another value.
          if (_cursor.isNull(_cursorIndexOfJa)) {
            _tmpJa = null;
          } else {
            _tmpJa = _cursor.getString(_cursorIndexOfJa);
          }
          final String _tmpEn;
          if (_cursor.isNull(_cursorIndexOfEn)) {
            _tmpEn = null;
          } else {
            _tmpEn = _cursor.getString(_cursorIndexOfEn);
          }
          final AppConfigStringResourcesEntity _item_1;
          _item_1 = new AppConfigStringResourcesEntity(_tmpKey_1,_tmpRelatedId,_tmpId,_tmpJa,_tmpEn);
          // Each matching row becomes one entity appended to the list for its related_id, so one
          // configuration key can collect many resources.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each target service area row whose related_id is a key of map to that key's list. It
   * returns at once for an empty map and chunks maps larger than 999 keys.
   */
  public final void loadTargetServiceAreas(
      final androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bind arguments.
    if (map.size() > 999) {
      // This groups the keys 999 at a time and reuses the caller's lists as the values, so the
      // recursive calls fill the same lists the caller will read.
      androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>>(999);
      int _tmpMapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = map.size();
      while (_tmpMapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpMapIndex), map.valueAt(_tmpMapIndex));
        _tmpMapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTargetServiceAreas(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTargetServiceAreas(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Four columns are selected, so the cursor positions run from key at 0 to search_range at 3.
    _stringBuilder.append("SELECT `key`,`related_id`,`name`,`search_range` FROM `app_config_target_service_area_table` WHERE `related_id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // The index of related_id is looked up by name, while the other columns use the fixed
      // positions set below.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfSearchRange = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose related_id is a key of map are turned into entities; any others are
        // passed over.
        final ArrayList<AppConfigTargetServiceAreaEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpKey_1;
          _tmpKey_1 = _cursor.getInt(_cursorIndexOfKey);
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSearchRange;
          // search_range is read with getInt, without an isNull check, matching the adapter, which
          // always binds a value.
          _tmpSearchRange = _cursor.getInt(_cursorIndexOfSearchRange);
          final AppConfigTargetServiceAreaEntity _item_1;
          _item_1 = new AppConfigTargetServiceAreaEntity(_tmpKey_1,_tmpRelatedId,_tmpName,_tmpSearchRange);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each wrapping car row whose related_id is a key of map to that key's list. Unlike the
   * other helpers, the row key here is read as a string.
   */
  public final void loadWrappingCars(
      final androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>> map) throws java.io.IOException {
    if (map.isEmpty()) {
      return;
    }
    // Keys are queried in chunks of at most 999 bind arguments.
    if (map.size() > 999) {
      // This splits large key sets into chunks of 999 that share the caller's lists. For example,
      // 3000 keys become four calls: 999, 999, 999 and 3.
      androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>>(999);
      int _tmpMapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = map.size();
      while (_tmpMapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_tmpMapIndex), map.valueAt(_tmpMapIndex));
        _tmpMapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadWrappingCars(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadWrappingCars(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // The eleven selected columns fix the cursor positions set below, from key at 0 to
    // format_version at 10.
    _stringBuilder.append("SELECT `key`,`related_id`,`prefectures`,`icon_url`,`intro_url`,`contents_package_url`,`movie_url`,`start_at`,`stop_at`,`version`,`format_version` FROM `app_config_wrapping_car_table` WHERE `related_id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // Grouping uses related_id, while the row's own string key is read from position 0.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "related_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfRelatedId = 1;
      final int _cursorIndexOfPrefectures = 2;
      final int _cursorIndexOfIconUrl = 3;
      final int _cursorIndexOfIntroUrl = 4;
      final int _cursorIndexOfContentsPackageUrl = 5;
      final int _cursorIndexOfMovieUrl = 6;
      final int _cursorIndexOfStartAt = 7;
      final int _cursorIndexOfStopAt = 8;
      final int _cursorIndexOfVersion = 9;
      final int _cursorIndexOfFormatVersion = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AppConfigWrappingCarEntity> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          // The key column is text and may be NULL; a NULL key reaches the entity as a null id.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpRelatedId;
          _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
          final List<String> _tmpPrefectures;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPrefectures)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPrefectures);
          }
          // The text written by the string-list converter is turned back into a list here. A NULL
          // column reaches parse as null.
          _tmpPrefectures = getStringListConverter().parse(_tmp);
          final String _tmpIconUrl;
          if (_cursor.isNull(_cursorIndexOfIconUrl)) {
            _tmpIconUrl = null;
          } else {
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
          }
          final String _tmpIntroUrl;
          if (_cursor.isNull(_cursorIndexOfIntroUrl)) {
            _tmpIntroUrl = null;
          } else {
            _tmpIntroUrl = _cursor.getString(_cursorIndexOfIntroUrl);
          }
          final String _tmpContentsPackageUrl;
          if (_cursor.isNull(_cursorIndexOfContentsPackageUrl)) {
            _tmpContentsPackageUrl = null;
          } else {
            _tmpContentsPackageUrl = _cursor.getString(_cursorIndexOfContentsPackageUrl);
          }
          final String _tmpMovieUrl;
          if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
            _tmpMovieUrl = null;
          } else {
            _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
          }
          final String _tmpStartAt;
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmpStartAt = null;
          } else {
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
          }
          final String _tmpStopAt;
          if (_cursor.isNull(_cursorIndexOfStopAt)) {
            _tmpStopAt = null;
          } else {
            _tmpStopAt = _cursor.getString(_cursorIndexOfStopAt);
          }
          final int _tmpVersion;
          // version and format_version are read as ints, without null checks, matching the
          // adapter, which always binds both.
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          final int _tmpFormatVersion;
          _tmpFormatVersion = _cursor.getInt(_cursorIndexOfFormatVersion);
          final AppConfigWrappingCarEntity _item_1;
          _item_1 = new AppConfigWrappingCarEntity(_tmpId,_tmpRelatedId,_tmpPrefectures,_tmpIconUrl,_tmpIntroUrl,_tmpContentsPackageUrl,_tmpMovieUrl,_tmpStartAt,_tmpStopAt,_tmpVersion,_tmpFormatVersion);
          // Wrapping cars are added in cursor order to the list of their configuration key.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fetches the map converter from the database on first use and caches it. synchronized keeps two
   * threads from both taking the null branch at once, so every caller afterwards gets the same
   * instance.
   */
  public final synchronized MapConverter getMapConverter() {
    if (__mapConverter == null) {
      __mapConverter = __db.getTypeConverter(MapConverter.class);
    }
    return __mapConverter;
  }

  /**
   * Lazily resolves and caches the string-list converter. Both the wrapping car adapter and
   * loadWrappingCars call this, so a bind and a read share one instance.
   */
  public final synchronized StringListConverter getStringListConverter() {
    if (__stringListConverter == null) {
      __stringListConverter = __db.getTypeConverter(StringListConverter.class);
    }
    return __stringListConverter;
  }

  /**
   * Lazily resolves and caches the date converter used for the two timestamp columns, on write in
   * the main adapter and on read in get and observeConfigs.
   */
  public final synchronized ZonedDateTimeConverter getDateTimeConverter() {
    if (__zonedDateTimeConverter == null) {
      __zonedDateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return __zonedDateTimeConverter;
  }

  /**
   * Calls the parent class's insert directly. The override below replaces insert in this class, so
   * this private method is the only path to the inherited logic.
   */
  private Object invokeSuperC(final AppConfigWithRelations config,
      final kotlin.coroutines.Continuation continuation) {
    return super.insert(config, continuation);
  }

  /**
   * Entry point handed to the transaction block in insert. If it called this.insert instead, the
   * override would re-enter itself and open another transaction on every call without ever
   * reaching the parent's insert.
   */
  public final Object saveAppConfigBundleInner(final AppConfigWithRelations config,
      final kotlin.coroutines.Continuation continuation) {
    return invokeSuperC(config, continuation);
  }

  /**
   * Upserts the configuration row. The true flag passed to CoroutinesRoom.execute routes the
   * callable to Room's transaction executor, off the caller's thread, and the suspended caller
   * resumes with Unit.
   */
  @Override
  public Object insertEntity(final AppConfigEntity entity,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // The insert happens between beginTransaction and endTransaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppConfigEntity.insert(entity);
          // This is reached only after the insert succeeds; it marks the transaction for commit
          // when endTransaction runs in finally.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears the main config row only; the relation tables are left untouched.
   */
  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation continuation) {
    // Runs the delete on Room's transaction executor and resumes the caller with Unit once it has
    // committed.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // The statement is compiled inside the callable, so each call builds a fresh statement on
        // the worker thread that executes it.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM app_config_table");
        __db.beginTransaction();
        try {
          // This removes every row of app_config_table, not only the row keyed 0, and ignores the
          // returned row count.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the inherited insert through saveAppConfigBundleInner inside withTransaction. The suspend
   * calls made in that block share the one transaction, so they commit together or roll back
   * together.
   */
  @Override
  public Object insert(final AppConfigWithRelations config,
      final kotlin.coroutines.Continuation continuation) {
    // Runs the inherited insert inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (_cont) -> saveAppConfigBundleInner(config, (kotlin.coroutines.Continuation) _cont), continuation);
  }

  /**
   * Upserts every AppConfigFeatureRestrictionPrefectureEntity in the array inside one transaction.
   * If any row fails, none of the array is kept; an empty array commits without writing.
   */
  @Override
  public Object insertSettings(
      final AppConfigFeatureRestrictionPrefectureEntity[] entities,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // The adapter runs the same prepared statement for each element in array order. A key of
          // 0 becomes a new row through nullif, and any other key replaces the row with that key.
          __insertionAdapterOfAppConfigFeatureRestrictionPrefectureEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Upserts an array of AppConfigMenuBannerEntity rows in one transaction, so the array is stored
   * all or nothing.
   */
  @Override
  public Object insertRules(final AppConfigMenuBannerEntity[] entities,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // Each banner's img map is serialised by the map converter during bind. A failure there
          // aborts the whole batch before setTransactionSuccessful.
          __insertionAdapterOfAppConfigMenuBannerEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Upserts an array of AppConfigStringResourcesEntity rows in one transaction. It follows the
   * same commit or rollback rule as the other batch inserts.
   */
  @Override
  public Object insertFlags(
      final AppConfigStringResourcesEntity[] entities,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // Rows keep whatever related_id the entities carry. Only rows with related_id 0 are
          // picked up when get reads the configuration keyed 0.
          __insertionAdapterOfAppConfigStringResourcesEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Upserts an array of AppConfigTargetServiceAreaEntity rows in a single transaction on Room's
   * transaction executor.
   */
  @Override
  public Object insertTags(
      final AppConfigTargetServiceAreaEntity[] entities,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // A nonzero key replaces an existing area row with that key, while a key of 0 becomes
          // NULL through nullif.
          __insertionAdapterOfAppConfigTargetServiceAreaEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Upserts an array of AppConfigWrappingCarEntity rows in one transaction. Each row's string key
   * decides which existing row, if any, it replaces.
   */
  @Override
  public Object insertOptions(final AppConfigWrappingCarEntity[] entities,
      final kotlin.coroutines.Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          // The prefectures list of each car is serialised by the string-list converter while it
          // is bound.
          __insertionAdapterOfAppConfigWrappingCarEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Reads the configuration row keyed 0 together with its five child lists, as one snapshot inside
   * a transaction. The caller resumes with the assembled AppConfigWithRelations, or with null when
   * no such row exists.
   */
  @Override
  public Object get(final kotlin.coroutines.Continuation continuation) {
    // Only the row keyed 0 is selected, so the maps built below can contain at most the key 0.
    final String _sql = "SELECT * FROM app_config_table WHERE app_config_table_key = 0";
    final int _argCount = 0;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    // The signal is handed to CoroutinesRoom.execute, which links it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<AppConfigWithRelations>() {
      @Override
      public AppConfigWithRelations call() throws Exception {
        // The transaction makes the main query and the five child queries see the same data.
        // Without it, a write between them could pair the main row with child lists from a
        // different state.
        __db.beginTransaction();
        try {
          // The true argument lets Room copy the result into memory when it does not fit one
          // cursor window. That keeps the cursor usable for the second pass after the rewind.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if a column is missing, instead of returning -1
            // as the load helpers allow.
            final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "app_config_table_key");
            final int _cursorIndexOfEulaUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eula_updated_at");
            final int _cursorIndexOfPpUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pp_updated_at");
            final int _cursorIndexOfCancelAlertThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cancel_alert_threshold");
            final int _cursorIndexOfFeatureRestrictionCarType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_car_type_v2");
            final int _cursorIndexOfFeatureRestrictionMirairo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_mirairo");
            final int _cursorIndexOfFeatureRestrictionRideShare = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_ride_share");
            final int _cursorIndexOfArrivalTimeEstimationAcceptanceRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_estimation_acceptance_rate");
            final int _cursorIndexOfSearchRange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_range");
            final int _cursorIndexOfReservationStartPeriodMarginMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_period_margin_minutes");
            final int _cursorIndexOfReservationCallCenterPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "call_center_phone_number");
            final int _cursorIndexOfGpsLowAlertThresholdMeter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gps_low_alert_threshold_meter");
            final int _cursorIndexOfStoreReviewRequestThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestthreshold");
            final int _cursorIndexOfStoreReviewRequestAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestavailable");
            final int _cursorIndexOfStoreReviewRequestRetryBeforeDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestretry_before");
            final int _cursorIndexOfStoreReviewRequestDriverRatingHigh = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestdriver_rating_high");
            final int _cursorIndexOfMeterFareUpperCoef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_meter_fare_estimationupper_coef");
            final int _cursorIndexOfMeterFareLowerCoef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_meter_fare_estimationlower_coef");
            // There is one sparse map per child table, each keyed by the configuration key. The
            // entries start as empty lists that the load helpers fill.
            final androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>> _collectionPrefectureRestrictions = new androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>> _collectionWrappingCars = new androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>> _collectionStringResources = new androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>> _collectionMenuBanners = new androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>> _collectionTargetServiceAreas = new androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>>();
            // The first pass only registers keys. A configuration with no children still gets an
            // empty list, so the result never carries null lists.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
              // Lists are created only for keys not yet present, so a key seen twice keeps one
              // list.
              ArrayList<AppConfigFeatureRestrictionPrefectureEntity> _tmpRelation = _collectionPrefectureRestrictions.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AppConfigFeatureRestrictionPrefectureEntity>();
                _collectionPrefectureRestrictions.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1;
              // The same key column of the same row is read again for each map, so all five maps
              // always receive the same set of keys.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigWrappingCarEntity> _tmpRelation_1 = _collectionWrappingCars.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AppConfigWrappingCarEntity>();
                _collectionWrappingCars.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigStringResourcesEntity> _tmpRelation_2 = _collectionStringResources.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AppConfigStringResourcesEntity>();
                _collectionStringResources.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigMenuBannerEntity> _tmpRelation_3 = _collectionMenuBanners.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AppConfigMenuBannerEntity>();
                _collectionMenuBanners.put(_tmpKey_3, _tmpRelation_3);
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigTargetServiceAreaEntity> _tmpRelation_4 = _collectionTargetServiceAreas.get(_tmpKey_4);
              if (_tmpRelation_4 == null) {
                _tmpRelation_4 = new ArrayList<AppConfigTargetServiceAreaEntity>();
                _collectionTargetServiceAreas.put(_tmpKey_4, _tmpRelation_4);
              }
            }
            // Rewind so the main row can be read after the relations are loaded.
            _cursor.moveToPosition(-1);
            // Each helper runs its own IN query inside the current transaction. When the first
            // pass found no rows, the maps are empty and each helper returns without querying.
            loadPrefectureRestrictions(_collectionPrefectureRestrictions);
            loadWrappingCars(_collectionWrappingCars);
            loadStringResources(_collectionStringResources);
            loadMenuBanners(_collectionMenuBanners);
            loadTargetServiceAreas(_collectionTargetServiceAreas);
            final AppConfigWithRelations _result;
            // Only the first row becomes the result; any later rows are ignored. With no row the
            // result is null, and the loaded lists are discarded.
            if (_cursor.moveToFirst()) {
              final AppConfigEntity _tmpObject;
              final int _tmpId;
              // The key column is read as an int for the entity, while the maps were keyed by the
              // same value read as a long.
              _tmpId = _cursor.getInt(_cursorIndexOfKey);
              final ZonedDateTime _tmpEulaUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfEulaUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfEulaUpdatedAt);
              }
              // parse receives null for a NULL column, so whether the entity gets a null time is
              // decided by the converter.
              _tmpEulaUpdatedAt = getDateTimeConverter().parse(_tmp);
              final ZonedDateTime _tmpPpUpdatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPpUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfPpUpdatedAt);
              }
              _tmpPpUpdatedAt = getDateTimeConverter().parse(_tmp_1);
              final int _tmpCancelAlertThreshold;
              _tmpCancelAlertThreshold = _cursor.getInt(_cursorIndexOfCancelAlertThreshold);
              final boolean _tmpFeatureRestrictionCarType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFeatureRestrictionCarType);
              // The feature flags are rebuilt from 1 or 0 with a nonzero test, the inverse of the
              // adapter's ternaries.
              _tmpFeatureRestrictionCarType = _tmp_2 != 0;
              final boolean _tmpFeatureRestrictionMirairo;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFeatureRestrictionMirairo);
              _tmpFeatureRestrictionMirairo = _tmp_3 != 0;
              final boolean _tmpFeatureRestrictionRideShare;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFeatureRestrictionRideShare);
              _tmpFeatureRestrictionRideShare = _tmp_4 != 0;
              final Double _tmpArrivalTimeEstimationAcceptanceRate;
              if (_cursor.isNull(_cursorIndexOfArrivalTimeEstimationAcceptanceRate)) {
                _tmpArrivalTimeEstimationAcceptanceRate = null;
              } else {
                // The acceptance rate is read as a Double only when the column is not NULL;
                // otherwise it stays null.
                _tmpArrivalTimeEstimationAcceptanceRate = _cursor.getDouble(_cursorIndexOfArrivalTimeEstimationAcceptanceRate);
              }
              final int _tmpSearchRange;
              _tmpSearchRange = _cursor.getInt(_cursorIndexOfSearchRange);
              final Integer _tmpReservationStartPeriodMarginMinutes;
              if (_cursor.isNull(_cursorIndexOfReservationStartPeriodMarginMinutes)) {
                _tmpReservationStartPeriodMarginMinutes = null;
              } else {
                _tmpReservationStartPeriodMarginMinutes = _cursor.getInt(_cursorIndexOfReservationStartPeriodMarginMinutes);
              }
              final String _tmpReservationCallCenterPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfReservationCallCenterPhoneNumber)) {
                _tmpReservationCallCenterPhoneNumber = null;
              } else {
                _tmpReservationCallCenterPhoneNumber = _cursor.getString(_cursorIndexOfReservationCallCenterPhoneNumber);
              }
              final Integer _tmpGpsLowAlertThresholdMeter;
              if (_cursor.isNull(_cursorIndexOfGpsLowAlertThresholdMeter)) {
                _tmpGpsLowAlertThresholdMeter = null;
              } else {
                _tmpGpsLowAlertThresholdMeter = _cursor.getInt(_cursorIndexOfGpsLowAlertThresholdMeter);
              }
              final int _tmpStoreReviewRequestThreshold;
              _tmpStoreReviewRequestThreshold = _cursor.getInt(_cursorIndexOfStoreReviewRequestThreshold);
              final boolean _tmpStoreReviewRequestAvailable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfStoreReviewRequestAvailable);
              // available is a primitive, so it is read with getInt and a nonzero test, without an
              // isNull check.
              _tmpStoreReviewRequestAvailable = _tmp_5 != 0;
              final String _tmpStoreReviewRequestRetryBeforeDate;
              if (_cursor.isNull(_cursorIndexOfStoreReviewRequestRetryBeforeDate)) {
                _tmpStoreReviewRequestRetryBeforeDate = null;
              } else {
                _tmpStoreReviewRequestRetryBeforeDate = _cursor.getString(_cursorIndexOfStoreReviewRequestRetryBeforeDate);
              }
              final Boolean _tmpStoreReviewRequestDriverRatingHigh;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfStoreReviewRequestDriverRatingHigh)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfStoreReviewRequestDriverRatingHigh);
              }
              // NULL maps to null, 0 to false, and any other value to true, so all three states
              // written by the adapter survive the read.
              if (_tmp_6 == null) {
                _tmpStoreReviewRequestDriverRatingHigh = null;
              } else {
                _tmpStoreReviewRequestDriverRatingHigh = _tmp_6 != 0;
              }
              // The store review object is always built here, even when its four columns were
              // written as NULL. The entity therefore gets a non-null object on every read.
              final AppConfigEntity.StoreReviewRequestEntity _tmpStoreReviewRequest;
              _tmpStoreReviewRequest = new AppConfigEntity.StoreReviewRequestEntity(_tmpStoreReviewRequestThreshold,_tmpStoreReviewRequestAvailable,_tmpStoreReviewRequestRetryBeforeDate,_tmpStoreReviewRequestDriverRatingHigh);
              final float _tmpUpperCoef;
              // The coefficients are read with getFloat, although the adapter bound them with
              // bindDouble. The meter fare object is likewise always constructed.
              _tmpUpperCoef = _cursor.getFloat(_cursorIndexOfMeterFareUpperCoef);
              final float _tmpLowerCoef;
              _tmpLowerCoef = _cursor.getFloat(_cursorIndexOfMeterFareLowerCoef);
              final AppConfigEntity.MeterFareEstimationEntity _tmpMeterFareEstimation;
              _tmpMeterFareEstimation = new AppConfigEntity.MeterFareEstimationEntity(_tmpUpperCoef,_tmpLowerCoef);
              // Constructor arguments are positional and grouped differently from the column
              // order: the embedded objects follow the timestamps. Any new field needs its
              // argument in exactly the constructor's position.
              _tmpObject = new AppConfigEntity(_tmpId,_tmpEulaUpdatedAt,_tmpPpUpdatedAt,_tmpStoreReviewRequest,_tmpCancelAlertThreshold,_tmpMeterFareEstimation,_tmpFeatureRestrictionCarType,_tmpFeatureRestrictionMirairo,_tmpFeatureRestrictionRideShare,_tmpArrivalTimeEstimationAcceptanceRate,_tmpSearchRange,_tmpReservationStartPeriodMarginMinutes,_tmpReservationCallCenterPhoneNumber,_tmpGpsLowAlertThresholdMeter);
              // The list is fetched by this row's key, and the empty list fallback covers a key
              // absent from the map. The first pass normally put every key in, so the fallback is
              // rarely used.
              ArrayList<AppConfigFeatureRestrictionPrefectureEntity> _tmpPrefectureRestrictionsCollection = _collectionPrefectureRestrictions.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpPrefectureRestrictionsCollection == null) {
                _tmpPrefectureRestrictionsCollection = new ArrayList<AppConfigFeatureRestrictionPrefectureEntity>();
              }
              ArrayList<AppConfigWrappingCarEntity> _tmpWrappingCarsCollection = _collectionWrappingCars.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpWrappingCarsCollection == null) {
                _tmpWrappingCarsCollection = new ArrayList<AppConfigWrappingCarEntity>();
              }
              ArrayList<AppConfigStringResourcesEntity> _tmpStringResourcesCollection = _collectionStringResources.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpStringResourcesCollection == null) {
                _tmpStringResourcesCollection = new ArrayList<AppConfigStringResourcesEntity>();
              }
              ArrayList<AppConfigMenuBannerEntity> _tmpMenuBannersCollection = _collectionMenuBanners.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpMenuBannersCollection == null) {
                _tmpMenuBannersCollection = new ArrayList<AppConfigMenuBannerEntity>();
              }
              ArrayList<AppConfigTargetServiceAreaEntity> _tmpTargetServiceAreasCollection = _collectionTargetServiceAreas.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpTargetServiceAreasCollection == null) {
                _tmpTargetServiceAreasCollection = new ArrayList<AppConfigTargetServiceAreaEntity>();
              }
              // The result pairs the main entity with the five lists, which are the same ArrayList
              // objects the load helpers filled.
              _result = new AppConfigWithRelations(_tmpObject,_tmpPrefectureRestrictionsCollection,_tmpWrappingCarsCollection,_tmpStringResourcesCollection,_tmpMenuBannersCollection,_tmpTargetServiceAreasCollection);
            } else {
              _result = null;
            }
            // Nothing was written, but marking success lets endTransaction finish with a commit
            // instead of a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Both the cursor and the pooled query are released after this one-shot read, because
            // get never reuses its statement.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The transaction ends in finally whether or not reading succeeded.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the same read as get and emits an AppConfigWithRelations, or null
   * when the row keyed 0 is absent. It runs again each time any of the six listed tables is
   * invalidated.
   */
  @Override
  public kotlinx.coroutines.flow.Flow observeConfigs() {
    // This query is identical to get's. The statement built here is reused for every re-run of the
    // callable, not built fresh per emission.
    final String _sql = "SELECT * FROM app_config_table WHERE app_config_table_key = 0";
    final int _argCount = 0;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    // Listing all six tables means a write to any child table, for example a batch through
    // insertRules, triggers a new emission even when the main row is unchanged.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"app_config_feature_restriction_prefecture_table",
        "app_config_wrapping_car_table","app_config_string_resources_table","app_config_menu_banner_table","app_config_target_service_area_table","app_config_table"}, new Callable<AppConfigWithRelations>() {
      @Override
      public AppConfigWithRelations call() throws Exception {
        // Each emission reads the main row and all five child tables inside one transaction, so an
        // emitted value never mixes two different states.
        __db.beginTransaction();
        try {
          // The cursor may be copied into memory so it can be walked twice: once to collect keys
          // and once to build the result.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            // A missing column throws here, which ends this run of the callable with that
            // exception.
            final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "app_config_table_key");
            final int _cursorIndexOfEulaUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eula_updated_at");
            final int _cursorIndexOfPpUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pp_updated_at");
            final int _cursorIndexOfCancelAlertThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cancel_alert_threshold");
            final int _cursorIndexOfFeatureRestrictionCarType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_car_type_v2");
            final int _cursorIndexOfFeatureRestrictionMirairo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_mirairo");
            final int _cursorIndexOfFeatureRestrictionRideShare = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feature_restriction_ride_share");
            final int _cursorIndexOfArrivalTimeEstimationAcceptanceRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_estimation_acceptance_rate");
            final int _cursorIndexOfSearchRange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "search_range");
            final int _cursorIndexOfReservationStartPeriodMarginMinutes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_period_margin_minutes");
            final int _cursorIndexOfReservationCallCenterPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "call_center_phone_number");
            final int _cursorIndexOfGpsLowAlertThresholdMeter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gps_low_alert_threshold_meter");
            final int _cursorIndexOfStoreReviewRequestThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestthreshold");
            final int _cursorIndexOfStoreReviewRequestAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestavailable");
            final int _cursorIndexOfStoreReviewRequestRetryBeforeDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestretry_before");
            final int _cursorIndexOfStoreReviewRequestDriverRatingHigh = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_store_review_requestdriver_rating_high");
            final int _cursorIndexOfMeterFareUpperCoef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_meter_fare_estimationupper_coef");
            final int _cursorIndexOfMeterFareLowerCoef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_meter_fare_estimationlower_coef");
            // New maps are created on every run, so lists from an earlier emission are never
            // reused or appended to.
            final androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>> _collectionPrefectureRestrictions = new androidx.collection.LongSparseArray<ArrayList<AppConfigFeatureRestrictionPrefectureEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>> _collectionWrappingCars = new androidx.collection.LongSparseArray<ArrayList<AppConfigWrappingCarEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>> _collectionStringResources = new androidx.collection.LongSparseArray<ArrayList<AppConfigStringResourcesEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>> _collectionMenuBanners = new androidx.collection.LongSparseArray<ArrayList<AppConfigMenuBannerEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>> _collectionTargetServiceAreas = new androidx.collection.LongSparseArray<ArrayList<AppConfigTargetServiceAreaEntity>>();
            // The first pass registers the row's key in all five maps with empty lists, before any
            // child query runs.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigFeatureRestrictionPrefectureEntity> _tmpRelation = _collectionPrefectureRestrictions.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AppConfigFeatureRestrictionPrefectureEntity>();
                _collectionPrefectureRestrictions.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1;
              // The same key is re-read for each map, so the five maps always hold identical key
              // sets.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigWrappingCarEntity> _tmpRelation_1 = _collectionWrappingCars.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AppConfigWrappingCarEntity>();
                _collectionWrappingCars.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigStringResourcesEntity> _tmpRelation_2 = _collectionStringResources.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AppConfigStringResourcesEntity>();
                _collectionStringResources.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigMenuBannerEntity> _tmpRelation_3 = _collectionMenuBanners.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AppConfigMenuBannerEntity>();
                _collectionMenuBanners.put(_tmpKey_3, _tmpRelation_3);
              }
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfKey);
              ArrayList<AppConfigTargetServiceAreaEntity> _tmpRelation_4 = _collectionTargetServiceAreas.get(_tmpKey_4);
              if (_tmpRelation_4 == null) {
                _tmpRelation_4 = new ArrayList<AppConfigTargetServiceAreaEntity>();
                _collectionTargetServiceAreas.put(_tmpKey_4, _tmpRelation_4);
              }
            }
            // Rewind so the main row can be read after the relations are loaded.
            _cursor.moveToPosition(-1);
            // The five helpers run in the same order as in get, each with its own chunked IN query
            // on related_id.
            loadPrefectureRestrictions(_collectionPrefectureRestrictions);
            loadWrappingCars(_collectionWrappingCars);
            loadStringResources(_collectionStringResources);
            loadMenuBanners(_collectionMenuBanners);
            loadTargetServiceAreas(_collectionTargetServiceAreas);
            final AppConfigWithRelations _result;
            // Only the first row is assembled; with no row the emission is null.
            if (_cursor.moveToFirst()) {
              final AppConfigEntity _tmpObject;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfKey);
              final ZonedDateTime _tmpEulaUpdatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfEulaUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfEulaUpdatedAt);
              }
              // The timestamp columns go through the cached date converter, and a NULL column is
              // passed on as null.
              _tmpEulaUpdatedAt = getDateTimeConverter().parse(_tmp);
              final ZonedDateTime _tmpPpUpdatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPpUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfPpUpdatedAt);
              }
              _tmpPpUpdatedAt = getDateTimeConverter().parse(_tmp_1);
              final int _tmpCancelAlertThreshold;
              _tmpCancelAlertThreshold = _cursor.getInt(_cursorIndexOfCancelAlertThreshold);
              final boolean _tmpFeatureRestrictionCarType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfFeatureRestrictionCarType);
              // The three feature flags are decoded with a nonzero test, matching the 1 or 0
              // stored by the adapter.
              _tmpFeatureRestrictionCarType = _tmp_2 != 0;
              final boolean _tmpFeatureRestrictionMirairo;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFeatureRestrictionMirairo);
              _tmpFeatureRestrictionMirairo = _tmp_3 != 0;
              final boolean _tmpFeatureRestrictionRideShare;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFeatureRestrictionRideShare);
              _tmpFeatureRestrictionRideShare = _tmp_4 != 0;
              final Double _tmpArrivalTimeEstimationAcceptanceRate;
              if (_cursor.isNull(_cursorIndexOfArrivalTimeEstimationAcceptanceRate)) {
                _tmpArrivalTimeEstimationAcceptanceRate = null;
              } else {
                _tmpArrivalTimeEstimationAcceptanceRate = _cursor.getDouble(_cursorIndexOfArrivalTimeEstimationAcceptanceRate);
              }
              final int _tmpSearchRange;
              _tmpSearchRange = _cursor.getInt(_cursorIndexOfSearchRange);
              final Integer _tmpReservationStartPeriodMarginMinutes;
              if (_cursor.isNull(_cursorIndexOfReservationStartPeriodMarginMinutes)) {
                _tmpReservationStartPeriodMarginMinutes = null;
              } else {
                _tmpReservationStartPeriodMarginMinutes = _cursor.getInt(_cursorIndexOfReservationStartPeriodMarginMinutes);
              }
              final String _tmpReservationCallCenterPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfReservationCallCenterPhoneNumber)) {
                _tmpReservationCallCenterPhoneNumber = null;
              } else {
                _tmpReservationCallCenterPhoneNumber = _cursor.getString(_cursorIndexOfReservationCallCenterPhoneNumber);
              }
              final Integer _tmpGpsLowAlertThresholdMeter;
              if (_cursor.isNull(_cursorIndexOfGpsLowAlertThresholdMeter)) {
                _tmpGpsLowAlertThresholdMeter = null;
              } else {
                _tmpGpsLowAlertThresholdMeter = _cursor.getInt(_cursorIndexOfGpsLowAlertThresholdMeter);
              }
              final int _tmpStoreReviewRequestThreshold;
              _tmpStoreReviewRequestThreshold = _cursor.getInt(_cursorIndexOfStoreReviewRequestThreshold);
              final boolean _tmpStoreReviewRequestAvailable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfStoreReviewRequestAvailable);
              _tmpStoreReviewRequestAvailable = _tmp_5 != 0;
              final String _tmpStoreReviewRequestRetryBeforeDate;
              if (_cursor.isNull(_cursorIndexOfStoreReviewRequestRetryBeforeDate)) {
                _tmpStoreReviewRequestRetryBeforeDate = null;
              } else {
                _tmpStoreReviewRequestRetryBeforeDate = _cursor.getString(_cursorIndexOfStoreReviewRequestRetryBeforeDate);
              }
              final Boolean _tmpStoreReviewRequestDriverRatingHigh;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfStoreReviewRequestDriverRatingHigh)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfStoreReviewRequestDriverRatingHigh);
              }
              // The three states of driverRatingHigh are kept apart: NULL becomes null, 0 becomes
              // false, and anything else becomes true.
              if (_tmp_6 == null) {
                _tmpStoreReviewRequestDriverRatingHigh = null;
              } else {
                _tmpStoreReviewRequestDriverRatingHigh = _tmp_6 != 0;
              }
              final AppConfigEntity.StoreReviewRequestEntity _tmpStoreReviewRequest;
              // The embedded store review object is always built here, whatever its columns
              // contain.
              _tmpStoreReviewRequest = new AppConfigEntity.StoreReviewRequestEntity(_tmpStoreReviewRequestThreshold,_tmpStoreReviewRequestAvailable,_tmpStoreReviewRequestRetryBeforeDate,_tmpStoreReviewRequestDriverRatingHigh);
              final float _tmpUpperCoef;
              _tmpUpperCoef = _cursor.getFloat(_cursorIndexOfMeterFareUpperCoef);
              final float _tmpLowerCoef;
              _tmpLowerCoef = _cursor.getFloat(_cursorIndexOfMeterFareLowerCoef);
              final AppConfigEntity.MeterFareEstimationEntity _tmpMeterFareEstimation;
              _tmpMeterFareEstimation = new AppConfigEntity.MeterFareEstimationEntity(_tmpUpperCoef,_tmpLowerCoef);
              // The argument order must follow AppConfigEntity's constructor, which differs from
              // the column order used by the adapter.
              _tmpObject = new AppConfigEntity(_tmpId,_tmpEulaUpdatedAt,_tmpPpUpdatedAt,_tmpStoreReviewRequest,_tmpCancelAlertThreshold,_tmpMeterFareEstimation,_tmpFeatureRestrictionCarType,_tmpFeatureRestrictionMirairo,_tmpFeatureRestrictionRideShare,_tmpArrivalTimeEstimationAcceptanceRate,_tmpSearchRange,_tmpReservationStartPeriodMarginMinutes,_tmpReservationCallCenterPhoneNumber,_tmpGpsLowAlertThresholdMeter);
              // Each child list is looked up by this row's key, falling back to an empty list when
              // the key is absent from the map.
              ArrayList<AppConfigFeatureRestrictionPrefectureEntity> _tmpPrefectureRestrictionsCollection = _collectionPrefectureRestrictions.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpPrefectureRestrictionsCollection == null) {
                _tmpPrefectureRestrictionsCollection = new ArrayList<AppConfigFeatureRestrictionPrefectureEntity>();
              }
              ArrayList<AppConfigWrappingCarEntity> _tmpWrappingCarsCollection = _collectionWrappingCars.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpWrappingCarsCollection == null) {
                _tmpWrappingCarsCollection = new ArrayList<AppConfigWrappingCarEntity>();
              }
              ArrayList<AppConfigStringResourcesEntity> _tmpStringResourcesCollection = _collectionStringResources.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpStringResourcesCollection == null) {
                _tmpStringResourcesCollection = new ArrayList<AppConfigStringResourcesEntity>();
              }
              ArrayList<AppConfigMenuBannerEntity> _tmpMenuBannersCollection = _collectionMenuBanners.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpMenuBannersCollection == null) {
                _tmpMenuBannersCollection = new ArrayList<AppConfigMenuBannerEntity>();
              }
              ArrayList<AppConfigTargetServiceAreaEntity> _tmpTargetServiceAreasCollection = _collectionTargetServiceAreas.get(_cursor.getLong(_cursorIndexOfKey));
              if (_tmpTargetServiceAreasCollection == null) {
                _tmpTargetServiceAreasCollection = new ArrayList<AppConfigTargetServiceAreaEntity>();
              }
              // The emitted value holds the entity and the five freshly filled lists.
              _result = new AppConfigWithRelations(_tmpObject,_tmpPrefectureRestrictionsCollection,_tmpWrappingCarsCollection,_tmpStringResourcesCollection,_tmpMenuBannersCollection,_tmpTargetServiceAreasCollection);
            } else {
              // Emits null when the row keyed 0 does not exist, for example after deleteAll.
              _result = null;
            }
            // The read-only transaction is marked successful, so endTransaction commits it instead
            // of rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run, because the statement must stay usable for the
            // next emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is shared by every run of this callable, so it is released only when the
      // garbage collector finalizes the callable, not after each emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
