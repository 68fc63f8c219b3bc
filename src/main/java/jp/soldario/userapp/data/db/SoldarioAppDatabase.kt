/*
 * Declares the app's on-disk Room database, exposing its DAOs through abstract getters and a
 * single cached instance per process. getDatabase builds it lazily under double-checked locking
 * with four type converters. clearAll empties every table on the IO dispatcher while leaving the
 * file and the schema in place.
 */
package jp.soldario.userapp.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.converter.OrderNoConverter
import app.converter.OrderPaymentTypeConverter
import app.converter.StringListConverter
import app.converter.ZonedDateTimeConverter

import app.dao.FcmTokenDao
import app.dao.LegalServiceAreaDao
import app.dao.LegalServiceAreaUpdatedAtDao
import app.dao.NewMessageDao
import app.dao.NoticeDao
import app.dao.OrderDao2
import app.dao.PpDao
import app.dao.QueryDao
import app.dao.ReceiptRequestDao
import app.dao.SavedLocationStore
import app.dao.SearchingOrderDao
import app.dao.SettingsStore
import app.dao.SystemMaintenanceDao

import androidx.room.migration.AutoMigrationSpec

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * File-backed Room database named soldario_app_database, so its rows persist across process restarts,
 * unlike the in-memory database.
 */
abstract class SoldarioAppDatabase : RoomDatabase() {

    abstract fun savedLocationStore(): SavedLocationStore

    abstract fun fcmTokenDao(): FcmTokenDao

    abstract fun legalServiceAreaDao(): LegalServiceAreaDao

    abstract fun legalServiceAreaUpdatedAtDao(): LegalServiceAreaUpdatedAtDao

    abstract fun mirairoLinkStatusDao(): NewMessageDao

    abstract fun ppDao(): PpDao

    abstract fun settingsStore(): SettingsStore

    abstract fun queryDao(): QueryDao

    abstract fun orderDao2(): OrderDao2

    abstract fun searchingOrderDao(): SearchingOrderDao

    abstract fun receiptRequestDao(): ReceiptRequestDao

    abstract fun systemMaintenanceDao(): SystemMaintenanceDao

    abstract fun noticeDao(): NoticeDao

    suspend fun clearAll() {
        // The cached instance stays open and usable after this call, since only row data is
        // removed.
        withContext(Dispatchers.IO) {
            clearAllTables()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: SoldarioAppDatabase? = null

        /**
         * Uses the same double-checked pattern as the in-memory database: the first call's context
         * and this file name fix which database file every later caller shares.
         */
        fun getDatabase(context: Context): SoldarioAppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context,
                    SoldarioAppDatabase::class.java,
                    "soldario_app_database"
                )
                    .addTypeConverter(ZonedDateTimeConverter())
                    .addTypeConverter(OrderNoConverter())
                    .addTypeConverter(OrderPaymentTypeConverter())
                    .addTypeConverter(StringListConverter())
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * Empty AutoMigrationSpec: it inherits the default no-op onPostMigrate, so it adds no work
     * after an automatic migration.
     */
    class DatabaseCallback : AutoMigrationSpec
}
