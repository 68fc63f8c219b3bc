/*
 * Exposes two DAOs over a second on-disk database file. getDatabase builds it once per process
 * with the same lock-guarded lazy singleton as the other databases and a single date-time string
 * converter. Unlike the other two databases, it offers no clearAll.
 */
package jp.soldario.userapp.data.db

import app.converter.ReserveDateTimeStringConverter

import app.dao.BaseSystemClientInfoDao
import app.dao.FavoritePlaceDao

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Separate file-backed database named soldario_system_database. SoldarioAppDatabase.clearAll does not
 * touch its tables.
 */
abstract class SoldarioSystemDatabase : RoomDatabase() {

    abstract fun baseSystemClientInfoDao(): BaseSystemClientInfoDao

    abstract fun favoritePlaceDao(): FavoritePlaceDao

    companion object {
        @Volatile
        private var INSTANCE: SoldarioSystemDatabase? = null

        fun getDatabase(context: Context): SoldarioSystemDatabase {
            // Concurrent first calls block on the companion's monitor, and the inner check makes
            // the losers return the instance the winner stored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context,
                    SoldarioSystemDatabase::class.java,
                    "soldario_system_database"
                )
                    .addTypeConverter(ReserveDateTimeStringConverter())
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
