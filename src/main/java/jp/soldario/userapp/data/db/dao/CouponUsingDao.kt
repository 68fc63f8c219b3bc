/*
 * Combines a delete-all and a bulk insert on coupon_using into one atomic replacement of the
 * table.
 */
package jp.soldario.userapp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.CouponUsingEntity

@Dao
abstract class CouponUsingDao {

    @Query("DELETE FROM coupon_using")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(coupons: List<CouponUsingEntity>)

    /**
     * Both steps commit together, so other readers never see the table empty between them.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(coupons: List<CouponUsingEntity>) {
        deleteAll()
        insertAll(coupons)
    }
}
