/*
 * Implements the coupon base insert through Room by storing only the entity's id. The constructor
 * builds the insertion adapter once, and each call to insertCouponBase runs it inside a write
 * transaction on Room's coroutine executor. The caller's continuation then resumes with Unit.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.CouponBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponBaseDaoImpl implements CouponBaseDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CouponBase> insertionAdapter;

  public CouponBaseDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CouponBase>(__db) {
      @Override
      public String createQuery() {
        // The INSERT OR REPLACE conflict rule means inserting an id that already exists overwrites
        // that row instead of failing, so repeated inserts of id 5 leave one row.
        return "INSERT OR REPLACE INTO `coupon_base_table` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponBase value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insertCouponBase(final CouponBase couponBase, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is committed only if insert returns normally. An exception skips
        // setTransactionSuccessful, so endTransaction rolls the insert back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(couponBase);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
