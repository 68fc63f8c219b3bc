/*
 * Describes thirteen SQLite tables to Room and hands out one lazily built DAO object per accessor.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop and validate those
 * tables and store a schema identity hash. getAutoMigrations supplies the steps Room chains to
 * bring an older file up to version 6. createInvalidationTracker and clearAllTables name the same
 * thirteen tables, so adding or removing a table means editing the create, drop, validate, tracker
 * and clear lists together. The DAO accessors all lock on the database instance and cache each
 * object in a volatile field.
 */
package jp.soldario.userapp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.SearchingOrderDaoImpl;
import app.dao.NewMessageDao;
import app.dao.SearchingOrderDao;
import app.dao.NewMessageDaoImpl;
import app.dao.SendReceiptDaoImpl;
import app.dao.ReceiptRequestDao;
import app.dao.SoldarioAppStateDaoImpl;
import app.dao.PpDao;
import app.dao.SystemMaintenanceDao;
import app.dao.PpDaoImpl;
import app.dao.SystemMaintenanceDaoImpl;
import app.dao.NoticeDao;
import app.dao.TaxiRestrictedAreaDaoImpl;
import app.dao.SettingsStore;
import app.dao.SavedLocationStore;
import app.dao.EulaDaoImpl;
import app.dao.PreviouslyUsedSuggestPlaceDaoImpl;
import app.dao.FcmTokenDao;
import app.dao.FcmTokenDaoImpl;
import app.dao.QueryDao;
import app.dao.RideReceiptDaoImpl;
import app.dao.LegalServiceAreaDao;
import app.dao.LegalServiceAreaDaoImpl;
import app.dao.LegalServiceAreaUpdatedAtDao;
import app.dao.LegalServiceAreaUpdatedAtDaoImpl;
import app.dao.OrderDao2;

import migrations.Migration1To2;
import migrations.Migration2To3;
import migrations.Migration3To4;
import migrations.Migration4To5;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field below starts null and is set at most once, by its own accessor; the concrete
 * class that accessor builds is named beside the field.
 */
public final class SoldarioAppDatabase_Impl extends SoldarioAppDatabase {
  /**
   * Set by searchingOrderDao() to a SendReceiptDaoImpl; volatile so the accessor's unlocked first
   * read sees an object another thread has fully constructed.
   */
  public volatile SearchingOrderDao _searchingOrderDao;

  /**
   * Set by settingsStore() to a PreviouslyUsedSuggestPlaceDaoImpl.
   */
  public volatile SettingsStore _settingsStore;

  /**
   * Set by receiptRequestDao() to a SoldarioAppStateDaoImpl.
   */
  public volatile ReceiptRequestDao _receiptRequestDao;

  /**
   * Set by systemMaintenanceDao() to a SystemMaintenanceDaoImpl.
   */
  public volatile SystemMaintenanceDao _systemMaintenanceDao;

  /**
   * Set by savedLocationStore() to an EulaDaoImpl.
   */
  public volatile SavedLocationStore _savedLocationStore;

  /**
   * Set by ppDao() to a PpDaoImpl.
   */
  public volatile PpDao _ppDao;

  /**
   * Set by noticeDao() to a TaxiRestrictedAreaDaoImpl.
   */
  public volatile NoticeDao _noticeDao;

  /**
   * Set by legalServiceAreaDao() to a LegalServiceAreaDaoImpl.
   */
  public volatile LegalServiceAreaDao _legalServiceAreaDao;

  /**
   * Set by legalServiceAreaUpdatedAtDao() to a LegalServiceAreaUpdatedAtDaoImpl.
   */
  public volatile LegalServiceAreaUpdatedAtDao _legalServiceAreaUpdatedAtDao;

  /**
   * Set by fcmTokenDao() to a FcmTokenDaoImpl.
   */
  public volatile FcmTokenDao _fcmTokenDao;

  /**
   * Set by queryDao() to a RideReceiptDaoImpl.
   */
  public volatile QueryDao _queryDao;

  /**
   * Set by mirairoLinkStatusDao() to a NewMessageDaoImpl.
   */
  public volatile NewMessageDao _mirairoLinkStatusDao;

  /**
   * Set by orderDao2() to a SearchingOrderDaoImpl.
   */
  public volatile OrderDao2 _orderDao2;

  /**
   * Builds the SupportSQLiteOpenHelper Room uses for its connections. The RoomOpenHelper callback
   * decides whether a file is created, migrated or only checked, and the factory from config turns
   * the configuration into a concrete helper. The callbacks run later, when the helper opens the
   * database.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 6 is the schema version this class expects. The first hash string passed
    // after the delegate must equal the one createAllTables writes into room_master_table, because
    // RoomOpenHelper compares the stored hash with it when the file opens. The second string is
    // passed as RoomOpenHelper's legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs when the file is new, and again after dropAllTables in a destructive migration. Every
      // statement uses IF NOT EXISTS, so a table that already exists is kept as it is and does not
      // raise an error.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every table has an explicit PRIMARY KEY. A column is nullable exactly where NOT NULL is
        // absent, as with suggest_place_id in the next table. onValidateSchema expects the same
        // nullability, so editing one side without the other makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searching_order_table` (`order_no` TEXT NOT NULL, `order_dispatch_time` INTEGER NOT NULL, PRIMARY KEY(`order_no`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `previously_used_suggest_place_table` (`landmark_id` TEXT NOT NULL, `suggest_place_id` TEXT, `do_not_suggest_again` INTEGER NOT NULL, PRIMARY KEY(`landmark_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `soldario_app_state_table` (`id` INTEGER NOT NULL, `is_qr_intro_never_ask` INTEGER NOT NULL, `is_reservation_disclaimer_never_ask` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `system_maintenance_table` (`system_maintenance_table_key` INTEGER NOT NULL, `available` INTEGER NOT NULL, `info_url_ja` TEXT, `info_url_en` TEXT, `title_ja` TEXT NOT NULL, `title_en` TEXT NOT NULL, `body_ja` TEXT NOT NULL, `body_en` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`system_maintenance_table_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eula_table` (`eula_table_key` INTEGER NOT NULL, `last_accepted_at` INTEGER NOT NULL, PRIMARY KEY(`eula_table_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pp_table` (`pp_table_key` INTEGER NOT NULL, `last_accepted_at` INTEGER NOT NULL, PRIMARY KEY(`pp_table_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `taxi_restricted_area_table` (`taxi_restricted_area_table_key` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`taxi_restricted_area_table_key`))");
        // The key spans two columns, so rows that share a prefecture_name but differ in area_name
        // can coexist. onValidateSchema records these columns as key positions 1 and 2, in this
        // order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `legal_service_area_table` (`prefecture_name` TEXT NOT NULL, `area_name` TEXT NOT NULL, `city_list` TEXT NOT NULL, PRIMARY KEY(`prefecture_name`, `area_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `legal_service_area_updated_at_table` (`id` INTEGER NOT NULL, `last_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_token_table` (`id` INTEGER NOT NULL, `current_token` TEXT NOT NULL, `sent_token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `send_receipts_table` (`id` INTEGER NOT NULL, `addressee` TEXT NOT NULL, `mail_address` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_message_table` (`id` INTEGER NOT NULL, `order_no` TEXT NOT NULL, `send_date` INTEGER NOT NULL, `message` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Of this table's 27 columns, only system_fee, taxi_fare, total_fare,
        // total_fare_before_discount, coupon_discount_type and actual_payment_method accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ride_receipt_table` (`id` INTEGER NOT NULL, `sub_company_name` TEXT NOT NULL, `fare_type` TEXT NOT NULL, `system_fee` INTEGER, `order_no` TEXT NOT NULL, `taxi_fare` INTEGER, `is_discount_applied` INTEGER NOT NULL, `total_fare` INTEGER, `total_fare_before_discount` INTEGER, `coupon_discount_type` TEXT, `coupon_discount_price` INTEGER NOT NULL, `is_discount_canceled` INTEGER NOT NULL, `is_payment_method_changed` INTEGER NOT NULL, `actual_payment_method` TEXT, `desired_payment_method` TEXT NOT NULL, `is_visible_subscription_discount` INTEGER NOT NULL, `subscription_discount_price` INTEGER NOT NULL, `qr_payment_icon_url` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `is_visible_cashless_icon` INTEGER NOT NULL, `card_brand` TEXT NOT NULL, `masked_card_number` TEXT NOT NULL, `is_reserve_order` INTEGER NOT NULL, `is_concur_linked` INTEGER NOT NULL, `is_money_forward_linked` INTEGER NOT NULL, `display_company_name` TEXT NOT NULL, `sales_office_tel` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is not one of the thirteen entity tables. dropAllTables,
        // clearAllTables and the invalidation tracker all leave it out, so its row survives a
        // clearAllTables call.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash,
        // where a plain INSERT would fail on the primary key. The literal must match the first
        // hash string given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4327eed47ec567a4db27811f9551623')");
      }

      // Used on a destructive migration. It drops the same thirteen tables createAllTables makes,
      // then notifies the registered callbacks, and RoomOpenHelper then recreates the tables
      // empty, so all rows in them are lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `searching_order_table`");
        db.execSQL("DROP TABLE IF EXISTS `previously_used_suggest_place_table`");
        db.execSQL("DROP TABLE IF EXISTS `soldario_app_state_table`");
        db.execSQL("DROP TABLE IF EXISTS `system_maintenance_table`");
        db.execSQL("DROP TABLE IF EXISTS `eula_table`");
        db.execSQL("DROP TABLE IF EXISTS `pp_table`");
        db.execSQL("DROP TABLE IF EXISTS `taxi_restricted_area_table`");
        db.execSQL("DROP TABLE IF EXISTS `legal_service_area_table`");
        db.execSQL("DROP TABLE IF EXISTS `legal_service_area_updated_at_table`");
        db.execSQL("DROP TABLE IF EXISTS `fcm_token_table`");
        db.execSQL("DROP TABLE IF EXISTS `send_receipts_table`");
        db.execSQL("DROP TABLE IF EXISTS `new_message_table`");
        db.execSQL("DROP TABLE IF EXISTS `ride_receipt_table`");
        // mCallbacks is null when no callbacks were registered. Otherwise the loop takes the size
        // once and visits each callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper has already run createAllTables before this call, so callbacks receive a
      // database that holds every table.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on each open, after any creation or migration has finished. It publishes the
      // connection and starts invalidation tracking, and notifies callbacks only after both.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) runs, so anything it does
        // through the database object already sees this connection.
        mDatabase = db;
        // Change tracking is set up on this connection before the loop below, so callbacks run
        // against a connection that is already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Has no body, so nothing runs here once the migration steps are done.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs before the migration steps.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers from the file, so migration SQL runs without
        // them in place.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // RoomOpenHelper calls this to compare each table's expected shape with what the file holds.
      // Tables are checked in creation order, and the method returns at the first mismatch;
      // RoomOpenHelper then fails the open with that message, so only the first bad table is
      // reported. A valid result comes back only when all thirteen tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The argument is the table's column count, 2 here. It only presizes the map and does not
        // cap it.
        final HashMap<String, TableInfo.Column> _columnsSearchingOrderTable = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are the name, declared type, not-null flag, primary-key position and
        // default value, with the entity origin last. Position 0 means the column is not part of
        // the key, and 1 means the first key column. order_no is the only key column, so its
        // position is 1. The default is null for every column in this method.
        _columnsSearchingOrderTable.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchingOrderTable.put("order_dispatch_time", new TableInfo.Column("order_dispatch_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // None of the thirteen tables declares foreign keys or indices, so every expected set in
        // this method is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchingOrderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchingOrderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchingOrderTable = new TableInfo("searching_order_table", _columnsSearchingOrderTable, _foreignKeysSearchingOrderTable, _indicesSearchingOrderTable);
        // TableInfo.read takes the table's actual shape from the open file. A table that is absent
        // reads back with no columns, so the comparison below fails.
        final TableInfo _existingSearchingOrderTable = TableInfo.read(db, "searching_order_table");
        // Example: suppose the stored order_dispatch_time lacked NOT NULL. The found column's
        // not-null flag would be false against true here, equals would fail, and this method would
        // return false before any later table is read.
        if (!_infoSearchingOrderTable.equals(_existingSearchingOrderTable)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found TableInfo so the differing column can be seen.
          return new RoomOpenHelper.ValidationResult(false, "searching_order_table(jp.soldario.userapp.data.db.entity.SearchingOrderEntity).\n"
                  + " Expected:\n" + _infoSearchingOrderTable + "\n"
                  + " Found:\n" + _existingSearchingOrderTable);
        }
        // Three columns; only suggest_place_id is nullable, as in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPreviouslyUsedSuggestPlaceTable = new HashMap<String, TableInfo.Column>(3);
        _columnsPreviouslyUsedSuggestPlaceTable.put("landmark_id", new TableInfo.Column("landmark_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviouslyUsedSuggestPlaceTable.put("suggest_place_id", new TableInfo.Column("suggest_place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviouslyUsedSuggestPlaceTable.put("do_not_suggest_again", new TableInfo.Column("do_not_suggest_again", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviouslyUsedSuggestPlaceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreviouslyUsedSuggestPlaceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviouslyUsedSuggestPlaceTable = new TableInfo("previously_used_suggest_place_table", _columnsPreviouslyUsedSuggestPlaceTable, _foreignKeysPreviouslyUsedSuggestPlaceTable, _indicesPreviouslyUsedSuggestPlaceTable);
        final TableInfo _existingPreviouslyUsedSuggestPlaceTable = TableInfo.read(db, "previously_used_suggest_place_table");
        if (!_infoPreviouslyUsedSuggestPlaceTable.equals(_existingPreviouslyUsedSuggestPlaceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "previously_used_suggest_place_table(jp.soldario.userapp.data.db.entity.PreviouslyUsedSuggestPlaceEntity).\n"
                  + " Expected:\n" + _infoPreviouslyUsedSuggestPlaceTable + "\n"
                  + " Found:\n" + _existingPreviouslyUsedSuggestPlaceTable);
        }
        // Keyed by id, with two INTEGER columns that must both be non-null.
        final HashMap<String, TableInfo.Column> _columnsSoldarioAppStateTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSoldarioAppStateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldarioAppStateTable.put("is_qr_intro_never_ask", new TableInfo.Column("is_qr_intro_never_ask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldarioAppStateTable.put("is_reservation_disclaimer_never_ask", new TableInfo.Column("is_reservation_disclaimer_never_ask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoldarioAppStateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoldarioAppStateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoldarioAppStateTable = new TableInfo("soldario_app_state_table", _columnsSoldarioAppStateTable, _foreignKeysSoldarioAppStateTable, _indicesSoldarioAppStateTable);
        final TableInfo _existingSoldarioAppStateTable = TableInfo.read(db, "soldario_app_state_table");
        if (!_infoSoldarioAppStateTable.equals(_existingSoldarioAppStateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "soldario_app_state_table(jp.soldario.userapp.data.db.entity.SoldarioAppStateEntity).\n"
                  + " Expected:\n" + _infoSoldarioAppStateTable + "\n"
                  + " Found:\n" + _existingSoldarioAppStateTable);
        }
        // Nine columns; info_url_ja and info_url_en are the only nullable ones, while all four
        // title and body columns must be non-null.
        final HashMap<String, TableInfo.Column> _columnsSystemMaintenanceTable = new HashMap<String, TableInfo.Column>(9);
        _columnsSystemMaintenanceTable.put("system_maintenance_table_key", new TableInfo.Column("system_maintenance_table_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("info_url_ja", new TableInfo.Column("info_url_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("info_url_en", new TableInfo.Column("info_url_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("title_ja", new TableInfo.Column("title_ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("title_en", new TableInfo.Column("title_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("body_ja", new TableInfo.Column("body_ja", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("body_en", new TableInfo.Column("body_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMaintenanceTable.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMaintenanceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMaintenanceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMaintenanceTable = new TableInfo("system_maintenance_table", _columnsSystemMaintenanceTable, _foreignKeysSystemMaintenanceTable, _indicesSystemMaintenanceTable);
        final TableInfo _existingSystemMaintenanceTable = TableInfo.read(db, "system_maintenance_table");
        if (!_infoSystemMaintenanceTable.equals(_existingSystemMaintenanceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "system_maintenance_table(jp.soldario.userapp.data.db.entity.SystemMaintenanceEntity).\n"
                  + " Expected:\n" + _infoSystemMaintenanceTable + "\n"
                  + " Found:\n" + _existingSystemMaintenanceTable);
        }
        // eula_table and pp_table below have the same two-column shape and differ only in their
        // table and key names.
        final HashMap<String, TableInfo.Column> _columnsEulaTable = new HashMap<String, TableInfo.Column>(2);
        _columnsEulaTable.put("eula_table_key", new TableInfo.Column("eula_table_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEulaTable.put("last_accepted_at", new TableInfo.Column("last_accepted_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEulaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEulaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEulaTable = new TableInfo("eula_table", _columnsEulaTable, _foreignKeysEulaTable, _indicesEulaTable);
        final TableInfo _existingEulaTable = TableInfo.read(db, "eula_table");
        if (!_infoEulaTable.equals(_existingEulaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "eula_table(jp.soldario.userapp.data.db.entity.EulaEntity).\n"
                  + " Expected:\n" + _infoEulaTable + "\n"
                  + " Found:\n" + _existingEulaTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPpTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPpTable.put("pp_table_key", new TableInfo.Column("pp_table_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPpTable.put("last_accepted_at", new TableInfo.Column("last_accepted_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPpTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPpTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPpTable = new TableInfo("pp_table", _columnsPpTable, _foreignKeysPpTable, _indicesPpTable);
        final TableInfo _existingPpTable = TableInfo.read(db, "pp_table");
        if (!_infoPpTable.equals(_existingPpTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pp_table(jp.soldario.userapp.data.db.entity.PpEntity).\n"
                  + " Expected:\n" + _infoPpTable + "\n"
                  + " Found:\n" + _existingPpTable);
        }
        // The same two-column shape, with updated_at in place of last_accepted_at.
        final HashMap<String, TableInfo.Column> _columnsTaxiRestrictedAreaTable = new HashMap<String, TableInfo.Column>(2);
        _columnsTaxiRestrictedAreaTable.put("taxi_restricted_area_table_key", new TableInfo.Column("taxi_restricted_area_table_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxiRestrictedAreaTable.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxiRestrictedAreaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxiRestrictedAreaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxiRestrictedAreaTable = new TableInfo("taxi_restricted_area_table", _columnsTaxiRestrictedAreaTable, _foreignKeysTaxiRestrictedAreaTable, _indicesTaxiRestrictedAreaTable);
        final TableInfo _existingTaxiRestrictedAreaTable = TableInfo.read(db, "taxi_restricted_area_table");
        if (!_infoTaxiRestrictedAreaTable.equals(_existingTaxiRestrictedAreaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "taxi_restricted_area_table(jp.soldario.userapp.data.db.entity.TaxiRestrictedAreaEntity).\n"
                  + " Expected:\n" + _infoTaxiRestrictedAreaTable + "\n"
                  + " Found:\n" + _existingTaxiRestrictedAreaTable);
        }
        // Positions 1 and 2 on prefecture_name and area_name follow the column order of PRIMARY
        // KEY(prefecture_name, area_name); city_list is not a key column and has position 0.
        final HashMap<String, TableInfo.Column> _columnsLegalServiceAreaTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLegalServiceAreaTable.put("prefecture_name", new TableInfo.Column("prefecture_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLegalServiceAreaTable.put("area_name", new TableInfo.Column("area_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLegalServiceAreaTable.put("city_list", new TableInfo.Column("city_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLegalServiceAreaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLegalServiceAreaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLegalServiceAreaTable = new TableInfo("legal_service_area_table", _columnsLegalServiceAreaTable, _foreignKeysLegalServiceAreaTable, _indicesLegalServiceAreaTable);
        final TableInfo _existingLegalServiceAreaTable = TableInfo.read(db, "legal_service_area_table");
        if (!_infoLegalServiceAreaTable.equals(_existingLegalServiceAreaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "legal_service_area_table(jp.soldario.userapp.data.db.entity.LegalServiceAreaEntity).\n"
                  + " Expected:\n" + _infoLegalServiceAreaTable + "\n"
                  + " Found:\n" + _existingLegalServiceAreaTable);
        }
        // Keyed by id, with a single non-null INTEGER column beside it.
        final HashMap<String, TableInfo.Column> _columnsLegalServiceAreaUpdatedAtTable = new HashMap<String, TableInfo.Column>(2);
        _columnsLegalServiceAreaUpdatedAtTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLegalServiceAreaUpdatedAtTable.put("last_updated_at", new TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLegalServiceAreaUpdatedAtTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLegalServiceAreaUpdatedAtTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLegalServiceAreaUpdatedAtTable = new TableInfo("legal_service_area_updated_at_table", _columnsLegalServiceAreaUpdatedAtTable, _foreignKeysLegalServiceAreaUpdatedAtTable, _indicesLegalServiceAreaUpdatedAtTable);
        final TableInfo _existingLegalServiceAreaUpdatedAtTable = TableInfo.read(db, "legal_service_area_updated_at_table");
        if (!_infoLegalServiceAreaUpdatedAtTable.equals(_existingLegalServiceAreaUpdatedAtTable)) {
          return new RoomOpenHelper.ValidationResult(false, "legal_service_area_updated_at_table(jp.soldario.userapp.data.db.entity.LegalServiceAreaUpdatedAtEntity).\n"
                  + " Expected:\n" + _infoLegalServiceAreaUpdatedAtTable + "\n"
                  + " Found:\n" + _existingLegalServiceAreaUpdatedAtTable);
        }
        // Both token columns are non-null TEXT, and only id belongs to the key.
        final HashMap<String, TableInfo.Column> _columnsFcmTokenTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFcmTokenTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcmTokenTable.put("current_token", new TableInfo.Column("current_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcmTokenTable.put("sent_token", new TableInfo.Column("sent_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFcmTokenTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFcmTokenTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcmTokenTable = new TableInfo("fcm_token_table", _columnsFcmTokenTable, _foreignKeysFcmTokenTable, _indicesFcmTokenTable);
        final TableInfo _existingFcmTokenTable = TableInfo.read(db, "fcm_token_table");
        if (!_infoFcmTokenTable.equals(_existingFcmTokenTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fcm_token_table(jp.soldario.userapp.data.db.entity.FcmTokenEntity).\n"
                  + " Expected:\n" + _infoFcmTokenTable + "\n"
                  + " Found:\n" + _existingFcmTokenTable);
        }
        // Keyed by id; addressee and mail_address must both be non-null.
        final HashMap<String, TableInfo.Column> _columnsSendReceiptsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSendReceiptsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendReceiptsTable.put("addressee", new TableInfo.Column("addressee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSendReceiptsTable.put("mail_address", new TableInfo.Column("mail_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSendReceiptsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSendReceiptsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSendReceiptsTable = new TableInfo("send_receipts_table", _columnsSendReceiptsTable, _foreignKeysSendReceiptsTable, _indicesSendReceiptsTable);
        final TableInfo _existingSendReceiptsTable = TableInfo.read(db, "send_receipts_table");
        if (!_infoSendReceiptsTable.equals(_existingSendReceiptsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "send_receipts_table(jp.soldario.userapp.data.db.entity.SendReceiptsEntity).\n"
                  + " Expected:\n" + _infoSendReceiptsTable + "\n"
                  + " Found:\n" + _existingSendReceiptsTable);
        }
        // Five non-null columns. order_no is an ordinary column here, not a key, so several rows
        // may share one order_no.
        final HashMap<String, TableInfo.Column> _columnsNewMessageTable = new HashMap<String, TableInfo.Column>(5);
        _columnsNewMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMessageTable.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMessageTable.put("send_date", new TableInfo.Column("send_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMessageTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewMessageTable.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewMessageTable = new TableInfo("new_message_table", _columnsNewMessageTable, _foreignKeysNewMessageTable, _indicesNewMessageTable);
        final TableInfo _existingNewMessageTable = TableInfo.read(db, "new_message_table");
        if (!_infoNewMessageTable.equals(_existingNewMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "new_message_table(jp.soldario.userapp.data.db.entity.NewMessageEntity).\n"
                  + " Expected:\n" + _infoNewMessageTable + "\n"
                  + " Found:\n" + _existingNewMessageTable);
        }
        // Presized for 27 columns. This is the last table checked, so passing this block means all
        // thirteen tables matched.
        final HashMap<String, TableInfo.Column> _columnsRideReceiptTable = new HashMap<String, TableInfo.Column>(27);
        _columnsRideReceiptTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("sub_company_name", new TableInfo.Column("sub_company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("fare_type", new TableInfo.Column("fare_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("system_fee", new TableInfo.Column("system_fee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("taxi_fare", new TableInfo.Column("taxi_fare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_discount_applied", new TableInfo.Column("is_discount_applied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("total_fare", new TableInfo.Column("total_fare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("total_fare_before_discount", new TableInfo.Column("total_fare_before_discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("coupon_discount_type", new TableInfo.Column("coupon_discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("coupon_discount_price", new TableInfo.Column("coupon_discount_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_discount_canceled", new TableInfo.Column("is_discount_canceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_payment_method_changed", new TableInfo.Column("is_payment_method_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("actual_payment_method", new TableInfo.Column("actual_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("desired_payment_method", new TableInfo.Column("desired_payment_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_visible_subscription_discount", new TableInfo.Column("is_visible_subscription_discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("subscription_discount_price", new TableInfo.Column("subscription_discount_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("qr_payment_icon_url", new TableInfo.Column("qr_payment_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_visible_cashless_icon", new TableInfo.Column("is_visible_cashless_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("card_brand", new TableInfo.Column("card_brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("masked_card_number", new TableInfo.Column("masked_card_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_reserve_order", new TableInfo.Column("is_reserve_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_concur_linked", new TableInfo.Column("is_concur_linked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("is_money_forward_linked", new TableInfo.Column("is_money_forward_linked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("display_company_name", new TableInfo.Column("display_company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideReceiptTable.put("sales_office_tel", new TableInfo.Column("sales_office_tel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideReceiptTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideReceiptTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideReceiptTable = new TableInfo("ride_receipt_table", _columnsRideReceiptTable, _foreignKeysRideReceiptTable, _indicesRideReceiptTable);
        final TableInfo _existingRideReceiptTable = TableInfo.read(db, "ride_receipt_table");
        if (!_infoRideReceiptTable.equals(_existingRideReceiptTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ride_receipt_table(jp.soldario.userapp.data.db.entity.RideReceiptEntity).\n"
                  + " Expected:\n" + _infoRideReceiptTable + "\n"
                  + " Found:\n" + _existingRideReceiptTable);
        }
        // Reached only when no block above returned. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4327eed47ec567a4db27811f9551623", "cbf2411e4bbc0c0e2b128454ba69aa3c");
    // The database file name comes from config.name. The callback is the RoomOpenHelper built
    // above, so create, upgrade and open events all go through its delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The concrete helper is whatever config's factory produces. This method returns it and does
    // not open a database itself.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks the thirteen entity tables by name. The two empty maps mean no table has a shadow table
   * and no view depends on a table.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the ones in createAllTables. A table missing from this list is not
    // tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searching_order_table","previously_used_suggest_place_table","soldario_app_state_table","system_maintenance_table","eula_table","pp_table","taxi_restricted_area_table","legal_service_area_table","legal_service_area_updated_at_table","fcm_token_table","send_receipts_table","new_message_table","ride_receipt_table");
  }

  /**
   * Deletes every row of the thirteen entity tables in one transaction, then checkpoints and
   * compacts the file. room_master_table and the table definitions stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction, so the checkpoint and VACUUM in
    // the finally block use the same object.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every deletion, so the tables are never left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searching_order_table`");
      _db.execSQL("DELETE FROM `previously_used_suggest_place_table`");
      _db.execSQL("DELETE FROM `soldario_app_state_table`");
      _db.execSQL("DELETE FROM `system_maintenance_table`");
      _db.execSQL("DELETE FROM `eula_table`");
      _db.execSQL("DELETE FROM `pp_table`");
      _db.execSQL("DELETE FROM `taxi_restricted_area_table`");
      _db.execSQL("DELETE FROM `legal_service_area_table`");
      _db.execSQL("DELETE FROM `legal_service_area_updated_at_table`");
      _db.execSQL("DELETE FROM `fcm_token_table`");
      _db.execSQL("DELETE FROM `send_receipts_table`");
      _db.execSQL("DELETE FROM `new_message_table`");
      _db.execSQL("DELETE FROM `ride_receipt_table`");
      // Reached only after all thirteen DELETEs have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, committing or rolling back.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages back into the main database file. The cursor is
      // closed at once because its rows are not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM runs only when inTransaction() returns false.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to a list taken from a static method of the class its accessor
   * constructs. Room checks this map against the type converters supplied at build time. There are
   * thirteen puts with thirteen distinct keys, so the map ends with thirteen entries.
   */
  @Override
  public Map getRequiredTypeConverters() {
    // Default capacity; the thirteen puts below fill it.
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is paired with the same class its accessor builds. For example, orderDao2()
    // constructs SearchingOrderDaoImpl, and that class supplies the list for the OrderDao2 key.
    _result.put(OrderDao2.class, SearchingOrderDaoImpl.getRequiredConverters());
    _result.put(SettingsStore.class, PreviouslyUsedSuggestPlaceDaoImpl.getConverterClasses());
    _result.put(ReceiptRequestDao.class, SoldarioAppStateDaoImpl.getRequiredConverters());
    _result.put(SystemMaintenanceDao.class, SystemMaintenanceDaoImpl.getDaoClasses());
    _result.put(SavedLocationStore.class, EulaDaoImpl.getConverterClasses());
    _result.put(PpDao.class, PpDaoImpl.getDaoClasses());
    _result.put(NoticeDao.class, TaxiRestrictedAreaDaoImpl.getRequiredConverters());
    _result.put(LegalServiceAreaDao.class, LegalServiceAreaDaoImpl.getRequiredConverters());
    _result.put(LegalServiceAreaUpdatedAtDao.class, LegalServiceAreaUpdatedAtDaoImpl.getDependencies());
    _result.put(FcmTokenDao.class, FcmTokenDaoImpl.getConverterClasses());
    _result.put(SearchingOrderDao.class, SendReceiptDaoImpl.getConverterClasses());
    _result.put(NewMessageDao.class, NewMessageDaoImpl.getConverterClasses());
    _result.put(QueryDao.class, RideReceiptDaoImpl.getRequiredConverters());
    return _result;
  }

  /**
   * Builds one EulaDaoImpl bound to this database on the first call and returns that same object
   * on every later call.
   */
  @Override
  public SavedLocationStore savedLocationStore() {
    // The unlocked fast path: once the field is set, callers take no lock.
    if (_savedLocationStore != null) {
      return _savedLocationStore;
    } else {
      // Locks on this, the monitor every DAO accessor here shares, so two threads that both saw
      // null cannot each build an instance.
      synchronized(this) {
        // Rechecked under the lock, because another thread may have assigned the field between the
        // first check and acquiring the monitor.
        if(_savedLocationStore == null) {
          _savedLocationStore = new EulaDaoImpl(this);
        }
        // Returning from inside the lock yields whichever instance was stored first, whether this
        // thread or another created it.
        return _savedLocationStore;
      }
    }
  }

  /**
   * The same double-checked pattern, yielding a single FcmTokenDaoImpl shared by all callers.
   */
  @Override
  public FcmTokenDao fcmTokenDao() {
    if (_fcmTokenDao != null) {
      return _fcmTokenDao;
    } else {
      synchronized(this) {
        if(_fcmTokenDao == null) {
          _fcmTokenDao = new FcmTokenDaoImpl(this);
        }
        return _fcmTokenDao;
      }
    }
  }

  /**
   * Builds one LegalServiceAreaDaoImpl. While it is being created, other accessors that reach
   * their own synchronized block wait on the same monitor.
   */
  @Override
  public LegalServiceAreaDao legalServiceAreaDao() {
    if (_legalServiceAreaDao != null) {
      return _legalServiceAreaDao;
    } else {
      synchronized(this) {
        if(_legalServiceAreaDao == null) {
          _legalServiceAreaDao = new LegalServiceAreaDaoImpl(this);
        }
        return _legalServiceAreaDao;
      }
    }
  }

  /**
   * Builds one LegalServiceAreaUpdatedAtDaoImpl and returns it on every later call.
   */
  @Override
  public LegalServiceAreaUpdatedAtDao legalServiceAreaUpdatedAtDao() {
    if (_legalServiceAreaUpdatedAtDao != null) {
      return _legalServiceAreaUpdatedAtDao;
    } else {
      synchronized(this) {
        if(_legalServiceAreaUpdatedAtDao == null) {
          _legalServiceAreaUpdatedAtDao = new LegalServiceAreaUpdatedAtDaoImpl(this);
        }
        return _legalServiceAreaUpdatedAtDao;
      }
    }
  }

  /**
   * Returns a single NewMessageDaoImpl, stored in _mirairoLinkStatusDao.
   */
  @Override
  public NewMessageDao mirairoLinkStatusDao() {
    if (_mirairoLinkStatusDao != null) {
      return _mirairoLinkStatusDao;
    } else {
      synchronized(this) {
        if(_mirairoLinkStatusDao == null) {
          _mirairoLinkStatusDao = new NewMessageDaoImpl(this);
        }
        return _mirairoLinkStatusDao;
      }
    }
  }

  /**
   * Builds one PpDaoImpl lazily; calls after the first skip the lock.
   */
  @Override
  public PpDao ppDao() {
    if (_ppDao != null) {
      return _ppDao;
    } else {
      synchronized(this) {
        if(_ppDao == null) {
          _ppDao = new PpDaoImpl(this);
        }
        return _ppDao;
      }
    }
  }

  /**
   * Returns a single PreviouslyUsedSuggestPlaceDaoImpl as the SettingsStore.
   */
  @Override
  public SettingsStore settingsStore() {
    if (_settingsStore != null) {
      return _settingsStore;
    } else {
      synchronized(this) {
        if(_settingsStore == null) {
          _settingsStore = new PreviouslyUsedSuggestPlaceDaoImpl(this);
        }
        return _settingsStore;
      }
    }
  }

  /**
   * Returns a single RideReceiptDaoImpl as the QueryDao.
   */
  @Override
  public QueryDao queryDao() {
    if (_queryDao != null) {
      return _queryDao;
    } else {
      synchronized(this) {
        if(_queryDao == null) {
          _queryDao = new RideReceiptDaoImpl(this);
        }
        return _queryDao;
      }
    }
  }

  /**
   * Returns a single SearchingOrderDaoImpl as the OrderDao2.
   */
  @Override
  public OrderDao2 orderDao2() {
    if (_orderDao2 != null) {
      return _orderDao2;
    } else {
      synchronized(this) {
        if(_orderDao2 == null) {
          _orderDao2 = new SearchingOrderDaoImpl(this);
        }
        return _orderDao2;
      }
    }
  }

  /**
   * Returns a single SendReceiptDaoImpl as the SearchingOrderDao.
   */
  @Override
  public SearchingOrderDao searchingOrderDao() {
    if (_searchingOrderDao != null) {
      return _searchingOrderDao;
    } else {
      synchronized(this) {
        if(_searchingOrderDao == null) {
          _searchingOrderDao = new SendReceiptDaoImpl(this);
        }
        return _searchingOrderDao;
      }
    }
  }

  /**
   * Returns a single SoldarioAppStateDaoImpl as the ReceiptRequestDao.
   */
  @Override
  public ReceiptRequestDao receiptRequestDao() {
    if (_receiptRequestDao != null) {
      return _receiptRequestDao;
    } else {
      synchronized(this) {
        if(_receiptRequestDao == null) {
          _receiptRequestDao = new SoldarioAppStateDaoImpl(this);
        }
        return _receiptRequestDao;
      }
    }
  }

  /**
   * Builds one SystemMaintenanceDaoImpl lazily under the shared lock.
   */
  @Override
  public SystemMaintenanceDao systemMaintenanceDao() {
    if (_systemMaintenanceDao != null) {
      return _systemMaintenanceDao;
    } else {
      synchronized(this) {
        if(_systemMaintenanceDao == null) {
          _systemMaintenanceDao = new SystemMaintenanceDaoImpl(this);
        }
        return _systemMaintenanceDao;
      }
    }
  }

  /**
   * Returns a single TaxiRestrictedAreaDaoImpl as the NoticeDao, the last of the thirteen
   * accessors.
   */
  @Override
  public NoticeDao noticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new TaxiRestrictedAreaDaoImpl(this);
        }
        return _noticeDao;
      }
    }
  }

  /**
   * No auto-migration spec is required, so the set is empty.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // A fresh empty set is created on each call.
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<Object>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns five Migration objects, one per step from version 1 to 6 going by their class names.
   * Room chains migrations by each step's start and end version. If each step's versions follow
   * its name, a file at version 3 runs the 3-to-4, 4-to-5 and 5-to-6 steps, in that order, before
   * the schema is validated.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // A new list of new Migration instances is built on every call; listing them in version order
    // keeps the chain easy to read.
    return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3(),
        new Migration3To4(), new Migration4To5(), new SoldarioAppMigration5To6()});
  }
}
