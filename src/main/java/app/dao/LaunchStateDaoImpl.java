/*
 * Maps a launch-state entity to and from one flat table row, where three nested objects are spread
 * over prefixed columns. Writes go through insertionAdapter, which binds 19 placeholders in column
 * order and turns a null nested object into all-NULL columns. Both reads select id 0, map every
 * column by name, and rebuild a nested object only when at least one of its columns is non-NULL.
 * findSoldarioLaunchState reads once, and observeSoldarioLaunchState re-reads whenever Room
 * invalidates the table. Six type converters turn enums, coordinates and the company list into
 * strings. Each converter is fetched from the database on first use and then cached in a field.
 */
package app.dao;

import app.converter.CauseOptionConverter;
import app.converter.CommaSeparatedIdListConverter;
import app.converter.FareTypeConverter;
import app.converter.LatLngConverter;
import app.converter.LaunchStateConverter;
import app.converter.PlaceTypeConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import app.booking.CompanyId;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity.LaunchState;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity.OrderSettingEntity;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity.OrderSettingEntity.PlaceType;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity.OrderSettingLaunchErrorEntity;
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity.SoldarioWalletEntity;
import jp.soldario.userapp.domain.error.OrderSettingLaunchException.CauseOption;
import jp.soldario.userapp.model.datastore.local.config.FareType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the single launch-state row; every read and write targets the row with id 0 in
 * soldario_launch_state_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LaunchStateDaoImpl implements SoldarioLaunchStateDao {
  // Shared by every method: it runs the transactions and queries and is where the lazy accessors
  // look up the type converters.
  private final RoomDatabase database;

  // Built once in the constructor and reused for every insert. Its bind method fills the
  // statement's 19 placeholders from a single entity.
  private final EntityInsertionAdapter<SoldarioLaunchStateEntity> insertionAdapter;

  // Holds a compiled DELETE over the whole table, built in the constructor alongside the insertion
  // adapter.
  private final SharedSQLiteStatement deleteAllStatement;

  // This converter field and the five below it stay null until their accessor method first runs.
  // Code must therefore call the accessor, such as __launchStateConverter(), rather than read the
  // field directly.
  private LaunchStateConverter __launchStateConverter;

  private CauseOptionConverter __causeOptionConverter;

  private PlaceTypeConverter __placeTypeConverter;

  private LatLngConverter __latLngConverter;

  private FareTypeConverter __fareTypeConverter;

  // Holds the CommaSeparatedIdListConverter used for the companies column, and is reached only
  // through __stringListConverter().
  private CommaSeparatedIdListConverter __stringListConverter;

  // Only builds the statement objects; no SQL runs and no converter is fetched here, since
  // converters are looked up lazily the first time bind or a read needs them.
  public LaunchStateDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SoldarioLaunchStateEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the contract with bind below. Index 1 is id, 2-4 are the top-level
        // fields, 5-6 the launch error, 7-17 the order setting and 18-19 the wallet, so adding a
        // column means editing both in step.
        return "INSERT OR REPLACE INTO `soldario_launch_state_table` (`id`,`launch_state`,`news_anchor`,`business_account_token`,`_order_setting_launch_errorcause_option`,`_order_setting_launch_errormessage`,`_order_settingpickup_place_type`,`_order_settingpickup_lat_lng`,`_order_settingpickup_index`,`_order_settingdrop_off_place_type`,`_order_settingdrop_off_lat_lng`,`_order_settingdrop_off_index`,`_order_settingfare_type`,`_order_settingcompanies`,`_order_settingreferrer`,`_order_settingfare_high`,`_order_settingfare_low`,`_soldario_walletuuid`,`_soldario_walletsticker_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoldarioLaunchStateEntity value) {
        // The entity's own id is bound, so the REPLACE rule overwrites whatever row has that id;
        // inserting two entities with id 0 leaves just the second one.
        stmt.bindLong(1, value.getId());
        // The converter output is bound as-is; a null result from format becomes SQL NULL rather
        // than an empty string.
        final String _tmp = __launchStateConverter().format(value.getLaunchState());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getNewsAnchor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNewsAnchor());
        }
        if (value.getBusinessAccountToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBusinessAccountToken());
        }
        // A null launch error is stored as NULL in both of its columns. On read, two NULLs turn
        // back into a null launch error, so an error whose cause and message are both null also
        // comes back as null.
        final OrderSettingLaunchErrorEntity _tmpOrderSettingLaunchError = value.getOrderSettingLaunchError();
        if (_tmpOrderSettingLaunchError != null) {
          final String _tmp_1 = __causeOptionConverter().format(_tmpOrderSettingLaunchError.getCauseOption());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (_tmpOrderSettingLaunchError.getMessage() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpOrderSettingLaunchError.getMessage());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // Columns 7 to 17 carry the order setting, in the same order as the OrderSettingEntity
        // constructor arguments used on read.
        final OrderSettingEntity _tmpOrderSetting = value.getOrderSetting();
        if (_tmpOrderSetting != null) {
          final String _tmp_2 = __placeTypeConverter().format(_tmpOrderSetting.getPickupPlaceType());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_2);
          }
          final String _tmp_3 = __latLngConverter().format(_tmpOrderSetting.getPickupLatLng());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_3);
          }
          // The Integer index is unboxed and widened to long for bindLong, so a stored pickup
          // index of 3 reads back as the int 3 through getInt.
          if (_tmpOrderSetting.getPickupIndex() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpOrderSetting.getPickupIndex());
          }
          final String _tmp_4 = __placeTypeConverter().format(_tmpOrderSetting.getDropOffPlaceType());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = __latLngConverter().format(_tmpOrderSetting.getDropOffLatLng());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          if (_tmpOrderSetting.getDropOffIndex() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpOrderSetting.getDropOffIndex());
          }
          final String _tmp_6 = __fareTypeConverter().format(_tmpOrderSetting.getFareType());
          if (_tmp_6 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_6);
          }
          // The whole company list becomes one string through the converter, and the read side
          // parses that string back into a list of CompanyId.
          final String _tmp_7 = __stringListConverter().format(_tmpOrderSetting.getCompanies());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_7);
          }
          if (_tmpOrderSetting.getReferrer() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpOrderSetting.getReferrer());
          }
          if (_tmpOrderSetting.getFareHigh() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpOrderSetting.getFareHigh());
          }
          if (_tmpOrderSetting.getFareLow() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpOrderSetting.getFareLow());
          }
        } else {
          // All eleven order-setting columns must be bound to NULL here. On read, an order setting
          // is rebuilt only if at least one of them holds a value.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Columns 18 and 19 carry the wallet's uuid and sticker type, both plain strings with no
        // converter.
        final SoldarioWalletEntity _tmpSoldarioWallet = value.getSoldarioWallet();
        if (_tmpSoldarioWallet != null) {
          if (_tmpSoldarioWallet.getUuid() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSoldarioWallet.getUuid());
          }
          if (_tmpSoldarioWallet.getStickerType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSoldarioWallet.getStickerType());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Unlike the reads, this statement has no WHERE clause, so running it removes every row in the
    // table, not just id 0.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM soldario_launch_state_table";
        return _query;
      }
    };
  }

  @Override
  public Object findSoldarioLaunchState(Continuation<? super SoldarioLaunchStateEntity> arg0) {
    // The id is fixed in the SQL text, so the query takes no bind arguments and is acquired with
    // an argument count of 0.
    final String _sql = "SELECT * FROM soldario_launch_state_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction; the entity or null resumes arg0.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SoldarioLaunchStateEntity>() {
      @Override
      public SoldarioLaunchStateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name, so SELECT * column order doesn't matter. A
          // renamed or missing column throws here before any row is read.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLaunchState = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_state");
          final int _cursorIndexOfNewsAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "news_anchor");
          final int _cursorIndexOfBusinessAccountToken = CursorUtil.getColumnIndexOrThrow(_cursor, "business_account_token");
          final int _cursorIndexOfCauseOption = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_setting_launch_errorcause_option");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_setting_launch_errormessage");
          final int _cursorIndexOfPickupPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_place_type");
          final int _cursorIndexOfPickupLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_lat_lng");
          final int _cursorIndexOfPickupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_index");
          final int _cursorIndexOfDropOffPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_place_type");
          final int _cursorIndexOfDropOffLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_lat_lng");
          final int _cursorIndexOfDropOffIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_index");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_type");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingcompanies");
          final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingreferrer");
          final int _cursorIndexOfFareHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_high");
          final int _cursorIndexOfFareLow = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_low");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_soldario_walletuuid");
          final int _cursorIndexOfStickerType = CursorUtil.getColumnIndexOrThrow(_cursor, "_soldario_walletsticker_type");
          final SoldarioLaunchStateEntity _result;
          // An empty table makes moveToFirst return false and the method return null; if several
          // rows matched, only the first would be read.
          if(_cursor.moveToFirst()) {
            final int _tmpEntityId;
            // The id column is read with getInt even though bind wrote it with bindLong, so ids
            // beyond the int range would not round-trip.
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final LaunchState _tmpLaunchState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLaunchState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLaunchState);
            }
            // parse receives null when the column is NULL, and the resulting LaunchState is
            // whatever the converter returns for null.
            _tmpLaunchState = __launchStateConverter().parse(_tmp);
            final String _tmpNewsAnchor;
            if (_cursor.isNull(_cursorIndexOfNewsAnchor)) {
              _tmpNewsAnchor = null;
            } else {
              _tmpNewsAnchor = _cursor.getString(_cursorIndexOfNewsAnchor);
            }
            final String _tmpBusinessAccountToken;
            if (_cursor.isNull(_cursorIndexOfBusinessAccountToken)) {
              _tmpBusinessAccountToken = null;
            } else {
              _tmpBusinessAccountToken = _cursor.getString(_cursorIndexOfBusinessAccountToken);
            }
            final OrderSettingLaunchErrorEntity _tmpOrderSettingLaunchError;
            // The nested error is null only when both of its columns are NULL. If only the message
            // is set, say "x", it becomes OrderSettingLaunchErrorEntity(parse(null), "x").
            if (_cursor.isNull(_cursorIndexOfCauseOption) && _cursor.isNull(_cursorIndexOfMessage)) {
              _tmpOrderSettingLaunchError = null;
            } else {
              final CauseOption _tmpCauseOption;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCauseOption)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCauseOption);
              }
              // Like the other converters, this one is handed null for a NULL column, so a
              // message-only row still passes null to the cause converter.
              _tmpCauseOption = __causeOptionConverter().parse(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              _tmpOrderSettingLaunchError = new OrderSettingLaunchErrorEntity(_tmpCauseOption,_tmpMessage);
            }
            final OrderSettingEntity _tmpOrderSetting;
            // All eleven order-setting columns must be NULL to give a null order setting. A single
            // non-NULL value, such as fare_low 500, builds a full OrderSettingEntity with nulls
            // and parsed nulls for the rest.
            if (_cursor.isNull(_cursorIndexOfPickupPlaceType) && _cursor.isNull(_cursorIndexOfPickupLatLng) && _cursor.isNull(_cursorIndexOfPickupIndex) && _cursor.isNull(_cursorIndexOfDropOffPlaceType) && _cursor.isNull(_cursorIndexOfDropOffLatLng) && _cursor.isNull(_cursorIndexOfDropOffIndex) && _cursor.isNull(_cursorIndexOfFareType) && _cursor.isNull(_cursorIndexOfCompanies) && _cursor.isNull(_cursorIndexOfReferrer) && _cursor.isNull(_cursorIndexOfFareHigh) && _cursor.isNull(_cursorIndexOfFareLow)) {
              _tmpOrderSetting = null;
            } else {
              final PlaceType _tmpPickupPlaceType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPickupPlaceType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPickupPlaceType);
              }
              _tmpPickupPlaceType = __placeTypeConverter().parse(_tmp_2);
              final LatLng _tmpPickupLatLng;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPickupLatLng)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPickupLatLng);
              }
              _tmpPickupLatLng = __latLngConverter().parse(_tmp_3);
              final Integer _tmpPickupIndex;
              if (_cursor.isNull(_cursorIndexOfPickupIndex)) {
                _tmpPickupIndex = null;
              } else {
                // The isNull check keeps a NULL column as a null Integer; without it, getInt would
                // return 0 and a missing index would look like index 0.
                _tmpPickupIndex = _cursor.getInt(_cursorIndexOfPickupIndex);
              }
              final PlaceType _tmpDropOffPlaceType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDropOffPlaceType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDropOffPlaceType);
              }
              _tmpDropOffPlaceType = __placeTypeConverter().parse(_tmp_4);
              final LatLng _tmpDropOffLatLng;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDropOffLatLng)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDropOffLatLng);
              }
              _tmpDropOffLatLng = __latLngConverter().parse(_tmp_5);
              final Integer _tmpDropOffIndex;
              if (_cursor.isNull(_cursorIndexOfDropOffIndex)) {
                _tmpDropOffIndex = null;
              } else {
                _tmpDropOffIndex = _cursor.getInt(_cursorIndexOfDropOffIndex);
              }
              final FareType _tmpFareType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFareType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFareType);
              }
              _tmpFareType = __fareTypeConverter().parse(_tmp_6);
              final List<CompanyId> _tmpCompanies;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCompanies)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfCompanies);
              }
              // The accessor is named for strings, but it returns the
              // CommaSeparatedIdListConverter, so the result is typed as a list of CompanyId.
              _tmpCompanies = __stringListConverter().parse(_tmp_7);
              final String _tmpReferrer;
              if (_cursor.isNull(_cursorIndexOfReferrer)) {
                _tmpReferrer = null;
              } else {
                _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
              }
              final Integer _tmpFareHigh;
              if (_cursor.isNull(_cursorIndexOfFareHigh)) {
                _tmpFareHigh = null;
              } else {
                _tmpFareHigh = _cursor.getInt(_cursorIndexOfFareHigh);
              }
              final Integer _tmpFareLow;
              if (_cursor.isNull(_cursorIndexOfFareLow)) {
                _tmpFareLow = null;
              } else {
                _tmpFareLow = _cursor.getInt(_cursorIndexOfFareLow);
              }
              _tmpOrderSetting = new OrderSettingEntity(_tmpPickupPlaceType,_tmpPickupLatLng,_tmpPickupIndex,_tmpDropOffPlaceType,_tmpDropOffLatLng,_tmpDropOffIndex,_tmpFareType,_tmpCompanies,_tmpReferrer,_tmpFareHigh,_tmpFareLow);
            }
            final SoldarioWalletEntity _tmpSoldarioWallet;
            // The wallet is rebuilt when either its uuid or its sticker type is non-NULL, with the
            // other field left null.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfStickerType)) {
              _tmpSoldarioWallet = null;
            } else {
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpStickerType;
              if (_cursor.isNull(_cursorIndexOfStickerType)) {
                _tmpStickerType = null;
              } else {
                _tmpStickerType = _cursor.getString(_cursorIndexOfStickerType);
              }
              _tmpSoldarioWallet = new SoldarioWalletEntity(_tmpUuid,_tmpStickerType);
            }
            // The constructor takes the nested launch error and order setting before the news
            // anchor and token, which differs from the table's column order.
            _result = new SoldarioLaunchStateEntity(_tmpEntityId,_tmpLaunchState,_tmpOrderSettingLaunchError,_tmpOrderSetting,_tmpNewsAnchor,_tmpBusinessAccountToken,_tmpSoldarioWallet);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block runs even when column lookup or a converter throws. Because the
          // query runs only once, the pooled statement is released right after that single use.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Flow<SoldarioLaunchStateEntity> observeSoldarioLaunchState() {
    // Same SQL as findSoldarioLaunchState. Here the acquired query object is kept and reused for
    // every re-query the flow performs.
    final String _sql = "SELECT * FROM soldario_launch_state_table WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time soldario_launch_state_table is invalidated by a write
    // and emits the result, which is null while no row with id 0 exists.
    return CoroutinesRoom.createFlow(database, false, new String[]{"soldario_launch_state_table"}, new Callable<SoldarioLaunchStateEntity>() {
      @Override
      public SoldarioLaunchStateEntity call() throws Exception {
        // Each emission opens a fresh cursor on the shared query; the mapping below matches
        // findSoldarioLaunchState column for column.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLaunchState = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_state");
          final int _cursorIndexOfNewsAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "news_anchor");
          final int _cursorIndexOfBusinessAccountToken = CursorUtil.getColumnIndexOrThrow(_cursor, "business_account_token");
          final int _cursorIndexOfCauseOption = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_setting_launch_errorcause_option");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_setting_launch_errormessage");
          final int _cursorIndexOfPickupPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_place_type");
          final int _cursorIndexOfPickupLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_lat_lng");
          final int _cursorIndexOfPickupIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingpickup_index");
          final int _cursorIndexOfDropOffPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_place_type");
          final int _cursorIndexOfDropOffLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_lat_lng");
          final int _cursorIndexOfDropOffIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingdrop_off_index");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_type");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingcompanies");
          final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingreferrer");
          final int _cursorIndexOfFareHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_high");
          final int _cursorIndexOfFareLow = CursorUtil.getColumnIndexOrThrow(_cursor, "_order_settingfare_low");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_soldario_walletuuid");
          final int _cursorIndexOfStickerType = CursorUtil.getColumnIndexOrThrow(_cursor, "_soldario_walletsticker_type");
          final SoldarioLaunchStateEntity _result;
          // A missing row emits null rather than ending the flow, so collectors see deletes and
          // later inserts.
          if(_cursor.moveToFirst()) {
            final int _tmpEntityId;
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final LaunchState _tmpLaunchState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLaunchState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLaunchState);
            }
            _tmpLaunchState = __launchStateConverter().parse(_tmp);
            final String _tmpNewsAnchor;
            if (_cursor.isNull(_cursorIndexOfNewsAnchor)) {
              _tmpNewsAnchor = null;
            } else {
              _tmpNewsAnchor = _cursor.getString(_cursorIndexOfNewsAnchor);
            }
            final String _tmpBusinessAccountToken;
            if (_cursor.isNull(_cursorIndexOfBusinessAccountToken)) {
              _tmpBusinessAccountToken = null;
            } else {
              _tmpBusinessAccountToken = _cursor.getString(_cursorIndexOfBusinessAccountToken);
            }
            final OrderSettingLaunchErrorEntity _tmpOrderSettingLaunchError;
            // Launch error is null only if both columns are NULL, exactly as in the one-shot read.
            if (_cursor.isNull(_cursorIndexOfCauseOption) && _cursor.isNull(_cursorIndexOfMessage)) {
              _tmpOrderSettingLaunchError = null;
            } else {
              final CauseOption _tmpCauseOption;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCauseOption)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCauseOption);
              }
              _tmpCauseOption = __causeOptionConverter().parse(_tmp_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              _tmpOrderSettingLaunchError = new OrderSettingLaunchErrorEntity(_tmpCauseOption,_tmpMessage);
            }
            final OrderSettingEntity _tmpOrderSetting;
            // The same all-NULL rule as the one-shot read decides whether the order setting is
            // null in each emission.
            if (_cursor.isNull(_cursorIndexOfPickupPlaceType) && _cursor.isNull(_cursorIndexOfPickupLatLng) && _cursor.isNull(_cursorIndexOfPickupIndex) && _cursor.isNull(_cursorIndexOfDropOffPlaceType) && _cursor.isNull(_cursorIndexOfDropOffLatLng) && _cursor.isNull(_cursorIndexOfDropOffIndex) && _cursor.isNull(_cursorIndexOfFareType) && _cursor.isNull(_cursorIndexOfCompanies) && _cursor.isNull(_cursorIndexOfReferrer) && _cursor.isNull(_cursorIndexOfFareHigh) && _cursor.isNull(_cursorIndexOfFareLow)) {
              _tmpOrderSetting = null;
            } else {
              final PlaceType _tmpPickupPlaceType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPickupPlaceType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPickupPlaceType);
              }
              _tmpPickupPlaceType = __placeTypeConverter().parse(_tmp_2);
              final LatLng _tmpPickupLatLng;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPickupLatLng)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPickupLatLng);
              }
              _tmpPickupLatLng = __latLngConverter().parse(_tmp_3);
              final Integer _tmpPickupIndex;
              if (_cursor.isNull(_cursorIndexOfPickupIndex)) {
                _tmpPickupIndex = null;
              } else {
                _tmpPickupIndex = _cursor.getInt(_cursorIndexOfPickupIndex);
              }
              final PlaceType _tmpDropOffPlaceType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDropOffPlaceType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDropOffPlaceType);
              }
              _tmpDropOffPlaceType = __placeTypeConverter().parse(_tmp_4);
              final LatLng _tmpDropOffLatLng;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDropOffLatLng)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDropOffLatLng);
              }
              _tmpDropOffLatLng = __latLngConverter().parse(_tmp_5);
              final Integer _tmpDropOffIndex;
              if (_cursor.isNull(_cursorIndexOfDropOffIndex)) {
                _tmpDropOffIndex = null;
              } else {
                _tmpDropOffIndex = _cursor.getInt(_cursorIndexOfDropOffIndex);
              }
              final FareType _tmpFareType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfFareType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfFareType);
              }
              _tmpFareType = __fareTypeConverter().parse(_tmp_6);
              final List<CompanyId> _tmpCompanies;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCompanies)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfCompanies);
              }
              _tmpCompanies = __stringListConverter().parse(_tmp_7);
              final String _tmpReferrer;
              if (_cursor.isNull(_cursorIndexOfReferrer)) {
                _tmpReferrer = null;
              } else {
                _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
              }
              final Integer _tmpFareHigh;
              if (_cursor.isNull(_cursorIndexOfFareHigh)) {
                _tmpFareHigh = null;
              } else {
                _tmpFareHigh = _cursor.getInt(_cursorIndexOfFareHigh);
              }
              final Integer _tmpFareLow;
              if (_cursor.isNull(_cursorIndexOfFareLow)) {
                _tmpFareLow = null;
              } else {
                _tmpFareLow = _cursor.getInt(_cursorIndexOfFareLow);
              }
              _tmpOrderSetting = new OrderSettingEntity(_tmpPickupPlaceType,_tmpPickupLatLng,_tmpPickupIndex,_tmpDropOffPlaceType,_tmpDropOffLatLng,_tmpDropOffIndex,_tmpFareType,_tmpCompanies,_tmpReferrer,_tmpFareHigh,_tmpFareLow);
            }
            final SoldarioWalletEntity _tmpSoldarioWallet;
            // Either wallet column being set is enough to emit a wallet object.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfStickerType)) {
              _tmpSoldarioWallet = null;
            } else {
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpStickerType;
              if (_cursor.isNull(_cursorIndexOfStickerType)) {
                _tmpStickerType = null;
              } else {
                _tmpStickerType = _cursor.getString(_cursorIndexOfStickerType);
              }
              _tmpSoldarioWallet = new SoldarioWalletEntity(_tmpUuid,_tmpStickerType);
            }
            _result = new SoldarioLaunchStateEntity(_tmpEntityId,_tmpLaunchState,_tmpOrderSettingLaunchError,_tmpOrderSetting,_tmpNewsAnchor,_tmpBusinessAccountToken,_tmpSoldarioWallet);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission. The query is not released here because later
          // invalidations run this callable again with the same object.
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is only released with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertSoldarioLaunchState(final SoldarioLaunchStateEntity soldarioLaunchState,
      Continuation<? super Unit> arg1) {
    // Passing true marks this as a write on Room's coroutine executor; arg1 resumes with Unit once
    // the transaction ends.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit only if it succeeds. An exception from
        // a converter in bind skips setTransactionSuccessful, and endTransaction then rolls back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(soldarioLaunchState);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  // Fetches the converter instance registered with the database once, caches it in the field, and
  // returns the cached one on later calls from bind and both reads.
  private LaunchStateConverter __launchStateConverter() {
    if (__launchStateConverter == null) {
      __launchStateConverter = database.getTypeConverter(LaunchStateConverter.class);
    }
    return __launchStateConverter;
  }

  // Lazily fetched and cached like the launch-state converter; used only for the launch error's
  // cause column.
  private CauseOptionConverter __causeOptionConverter() {
    if (__causeOptionConverter == null) {
      __causeOptionConverter = database.getTypeConverter(CauseOptionConverter.class);
    }
    return __causeOptionConverter;
  }

  // Returns the CommaSeparatedIdListConverter despite its name, fetched once and cached in
  // __stringListConverter.
  private CommaSeparatedIdListConverter __stringListConverter() {
    if (__stringListConverter == null) {
      __stringListConverter = database.getTypeConverter(CommaSeparatedIdListConverter.class);
    }
    return __stringListConverter;
  }

  // Cached on first use and used for the order setting's fare type column.
  private FareTypeConverter __fareTypeConverter() {
    if (__fareTypeConverter == null) {
      __fareTypeConverter = database.getTypeConverter(FareTypeConverter.class);
    }
    return __fareTypeConverter;
  }

  // Used for both the pickup and drop-off coordinates, so one cached instance serves columns 8 and
  // 11.
  private LatLngConverter __latLngConverter() {
    if (__latLngConverter == null) {
      __latLngConverter = database.getTypeConverter(LatLngConverter.class);
    }
    return __latLngConverter;
  }

  // Used for both the pickup and drop-off place types, columns 7 and 10.
  private PlaceTypeConverter __placeTypeConverter() {
    if (__placeTypeConverter == null) {
      __placeTypeConverter = database.getTypeConverter(PlaceTypeConverter.class);
    }
    return __placeTypeConverter;
  }

  // Lists the six converter classes the database must be able to supply through getTypeConverter,
  // one for each lazy accessor above.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(LaunchStateConverter.class, CauseOptionConverter.class, PlaceTypeConverter.class, LatLngConverter.class, FareTypeConverter.class, CommaSeparatedIdListConverter.class);
  }
}
