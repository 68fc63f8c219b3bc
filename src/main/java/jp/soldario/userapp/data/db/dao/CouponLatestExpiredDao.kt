/*
 * Keeps coupon_latest_expired as a snapshot, with deleteAndInsertAll clearing it and writing the
 * new list in one transaction.
 */
package jp.soldario.userapp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.CouponLatestExpiredEntity

@Dao
abstract class CouponLatestExpiredDao {

    @Query("DELETE FROM coupon_latest_expired")
    abstract suspend fun deleteAll()

    /**
     * With REPLACE, two entities in the list that share a key leave only the later one stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(coupons: List<CouponLatestExpiredEntity>)

    @Transaction
    open suspend fun deleteAndInsertAll(coupons: List<CouponLatestExpiredEntity>) {
        deleteAll()
        insertAll(coupons)
    }
}
