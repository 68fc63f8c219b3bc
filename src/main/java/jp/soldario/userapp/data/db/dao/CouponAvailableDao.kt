/*
 * Replaces the stored available coupons as a whole, deleting and then inserting inside one
 * transaction.
 */
package jp.soldario.userapp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.CouponAvailableEntity

@Dao
abstract class CouponAvailableDao {

    @Query("DELETE FROM coupon_available")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(coupons: List<CouponAvailableEntity>)

    @Transaction
    open suspend fun deleteAndInsertAll(coupons: List<CouponAvailableEntity>) {
        // Deleting first means an empty list leaves the table empty, and a failed insert rolls the
        // delete back.
        deleteAll()
        insertAll(coupons)
    }
}
