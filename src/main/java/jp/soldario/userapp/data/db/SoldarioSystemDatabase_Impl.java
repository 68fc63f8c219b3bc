/*
 * Room database implementation for two tables: reserve area sections and base-system client info.
 * createOpenHelper supplies the schema for version 1 and the hooks Room calls on create, open,
 * migration and validation. On open it stores the database and starts the invalidation tracker
 * before user callbacks run. The DAO accessors each lazily create one shared implementation, and
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package jp.soldario.userapp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BaseSystemClientInfoDao;
import app.dao.BaseSystemClientInfoDaoImpl;
import app.dao.FavoritePlaceDao;
import app.dao.ReserveAreaSectionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SoldarioSystemDatabase_Impl extends SoldarioSystemDatabase {
    /**
     * Holds the ReserveAreaSectionDaoImpl handed out as the FavoritePlaceDao; volatile for the
     * double-checked creation further down.
     */
    public volatile FavoritePlaceDao reserveAreaSectionDao;
    public volatile BaseSystemClientInfoDao clientInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's 1 is the schema version; the two strings after the delegate are the
        // identity hash and the legacy hash, which Room checks against the stored value to detect
        // a schema mismatch.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_area_section_table` (`reserve_area_section_id` INTEGER NOT NULL, `prefecture` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`reserve_area_section_id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `base_system_client_info_table` (`id` INTEGER NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        // Room's master table keeps the schema identity hash in a single row;
                        // INSERT OR REPLACE overwrites that row instead of adding another.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa5987c04b8a5bad51885fca98e4af60')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `reserve_area_section_table`");
                        db.execSQL("DROP TABLE IF EXISTS `base_system_client_info_table`");
                        // Skipped when mCallbacks is null; otherwise each registered callback is
                        // told about the destructive migration after both tables are dropped.
                        if (SoldarioSystemDatabase_Impl.this.mCallbacks != null) {
                            int size = SoldarioSystemDatabase_Impl.this.mCallbacks.size();

                            for (int i = 0; i < size; ++i) {
                                ((RoomDatabase.Callback) SoldarioSystemDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                            }
                        }

                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (SoldarioSystemDatabase_Impl.this.mCallbacks != null) {
                            int size = SoldarioSystemDatabase_Impl.this.mCallbacks.size();

                            for (int i = 0; i < size; ++i) {
                                ((RoomDatabase.Callback) SoldarioSystemDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                            }
                        }

                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The database reference and the invalidation tracker are set before any
                        // user onOpen callback, so those callbacks run against an initialized
                        // instance.
                        SoldarioSystemDatabase_Impl.this.mDatabase = db;
                        SoldarioSystemDatabase_Impl.this.internalInitInvalidationTracker(db);
                        if (SoldarioSystemDatabase_Impl.this.mCallbacks != null) {
                            int size = SoldarioSystemDatabase_Impl.this.mCallbacks.size();

                            for (int i = 0; i < size; ++i) {
                                ((RoomDatabase.Callback) SoldarioSystemDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                            }
                        }

                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                        // Clears FTS sync triggers once migrations finish; neither table here is a
                        // full-text table.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Expected layout of the first table: every column NOT NULL,
                        // reserve_area_section_id at primary key position 1, and no foreign keys
                        // or indices. Any difference from what TableInfo.read finds fails
                        // validation, and the message shows both layouts.
                        HashMap reserveAreaColumns = new HashMap(5);
                        reserveAreaColumns.put("reserve_area_section_id", new TableInfo.Column("reserve_area_section_id", "INTEGER", true, 1, null, 1));
                        reserveAreaColumns.put("prefecture", new TableInfo.Column("prefecture", "TEXT", true, 0, null, 1));
                        reserveAreaColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                        reserveAreaColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                        reserveAreaColumns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                        HashSet reserveAreaForeignKeys = new HashSet(0);
                        HashSet reserveAreaIndices = new HashSet(0);
                        TableInfo reserveAreaExpected = new TableInfo("reserve_area_section_table", reserveAreaColumns, reserveAreaForeignKeys, reserveAreaIndices);
                        TableInfo reserveAreaExisting = TableInfo.read(db, "reserve_area_section_table");
                        if (!reserveAreaExpected.equals(reserveAreaExisting)) {
                            return new RoomOpenHelper.ValidationResult(false, "reserve_area_section_table(jp.soldario.userapp.data.db.entity.ReserveAreaSectionEntity).\n Expected:\n" + reserveAreaExpected + "\n Found:\n" + reserveAreaExisting);
                        } else {
                            // Checked only once the first table matches, so a failure reports only
                            // the first table that differs.
                            HashMap clientInfoColumns = new HashMap(3);
                            clientInfoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            clientInfoColumns.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 0, null, 1));
                            clientInfoColumns.put("client_secret", new TableInfo.Column("client_secret", "TEXT", true, 0, null, 1));
                            HashSet clientInfoForeignKeys = new HashSet(0);
                            HashSet clientInfoIndices = new HashSet(0);
                            TableInfo clientInfoExpected = new TableInfo("base_system_client_info_table", clientInfoColumns, clientInfoForeignKeys, clientInfoIndices);
                            TableInfo clientInfoExisting = TableInfo.read(db, "base_system_client_info_table");
                            if (!clientInfoExpected.equals(clientInfoExisting)) {
                                return new RoomOpenHelper.ValidationResult(false, "base_system_client_info_table(jp.soldario.userapp.data.db.entity.BaseSystemClientInfoEntity).\n Expected:\n" + clientInfoExpected + "\n Found:\n" + clientInfoExisting);
                            } else {
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }, "aa5987c04b8a5bad51885fca98e4af60", "eb94649b027aea2ea76b1c6b8bd9f79b");
        // The Room open helper becomes the SQLite callback, so create, upgrade and open events
        // reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction: if either throws, endTransaction runs without
            // success being marked and neither change is committed.
            _db.execSQL("DELETE FROM `reserve_area_section_table`");
            _db.execSQL("DELETE FROM `base_system_client_info_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages to the main
            // file. VACUUM runs only outside a transaction, because SQLite rejects VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Both tables are tracked for change notifications; there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, shadowTables, viewTables, "reserve_area_section_table", "base_system_client_info_table");
    }

    @Override
    public BaseSystemClientInfoDao baseSystemClientInfoDao() {
        // Lock-free fast path once the DAO exists; the volatile field makes a published DAO
        // visible. The recheck under the lock ensures only one implementation is built.
        if (this.clientInfoDao != null) {
            return this.clientInfoDao;
        } else {
            synchronized (this) {
                if (this.clientInfoDao == null) {
                    this.clientInfoDao = new BaseSystemClientInfoDaoImpl(this);
                }

                return this.clientInfoDao;
            }
        }
    }

    @Override
    public FavoritePlaceDao favoritePlaceDao() {
        // Same double-checked pattern; this accessor returns a ReserveAreaSectionDaoImpl typed as
        // FavoritePlaceDao.
        if (this.reserveAreaSectionDao != null) {
            return this.reserveAreaSectionDao;
        } else {
            synchronized (this) {
                if (this.reserveAreaSectionDao == null) {
                    this.reserveAreaSectionDao = new ReserveAreaSectionDaoImpl(this);
                }

                return this.reserveAreaSectionDao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, and no auto-migration specs are required below.
        Migration[] migrations = new Migration[0];
        return Arrays.asList(migrations);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // Each DAO interface maps to the class list reported by a static method of its
        // implementation; Room uses this map to check that the required type converters were
        // supplied.
        converters.put(FavoritePlaceDao.class, ReserveAreaSectionDaoImpl.entityClasses());
        converters.put(BaseSystemClientInfoDao.class, BaseSystemClientInfoDaoImpl.getRequiredConverters());
        return converters;
    }
}
