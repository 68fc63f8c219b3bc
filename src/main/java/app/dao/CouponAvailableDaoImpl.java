/*
 * Stores coupon entities in coupon_available_table through Room. insertAll writes a whole list in
 * one transaction, deleteAll empties the table, and deleteAndInsertAll hands the parent class's
 * own version of that pair to withTransaction. Every write goes through CoroutinesRoom.execute, so
 * each method is a suspending call that completes through its Continuation. The insertion adapter
 * and the delete statement are built once in the constructor and reused. The adapter's bind step
 * turns domain values into column values through five type converters, each fetched lazily from
 * the database and cached in a field.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.dao.CouponAvailableDao;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.entity.CouponAvailableEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CouponAvailableDaoImpl extends CouponAvailableDao {
  /**
   * Database every statement here runs against; it is also where the cached type converters come
   * from.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds each entity into it; a row that
   * clashes on a unique or primary key is replaced instead of raising a constraint error.
   */
  public final EntityInsertionAdapter<CouponAvailableEntity> __insertionAdapterOfCouponAvailable;

  /**
   * One compiled DELETE shared across calls; each acquire must be paired with a release so the
   * next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CouponAvailableDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponAvailable = new EntityInsertionAdapter<CouponAvailableEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `coupon_available_table` (`history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponAvailableEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery; the two ids are
        // primitives, so they are bound with no null check.
        stmt.bindLong(1, value.getHistoryId());
        stmt.bindLong(2, value.getRelatedId());
        // Each converter result is checked so that a null is written as SQL NULL through bindNull
        // rather than passed to bindString.
        final String _tmp = __getCouponDiscountTypeConverter().format(value.getDiscountType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __getCouponExpireDateTimeStringConverter().format(value.getExpireDatetimeString());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp_2 = value.isNearExpireDateTime() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3 = __getCouponUseStatusConverter().format(value.getUseStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __getOrderNoConverter().format(value.getOrderNo());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // The fare discount converter yields an Integer rather than a String, so a non-null result
        // is bound as a long in column 8.
        final Integer _tmp_5 = __getCouponFareDiscountPriceConverter().format(value.getFareDiscountPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        // The four text columns skip converters and are written as-is, with null mapped to SQL
        // NULL.
        if (value.getTitleJa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleJa());
        }
        if (value.getTitleEn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitleEn());
        }
        if (value.getDescriptionJa() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescriptionJa());
        }
        if (value.getDescriptionEn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescriptionEn());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_available_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<CouponAvailableEntity> couponAvailables,
      Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write transaction on Room's executor; the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin and commit around the batch mean either every entity in the list is written or, if
        // any insert throws, none are.
        __db.beginTransaction();
        try {
          // Binds and executes the shared statement once per element; an empty list writes nothing
          // and still commits.
          __insertionAdapterOfCouponAvailable.insert(couponAvailables);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally commits only when setTransactionSuccessful was reached;
          // otherwise the batch is rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Unconditional DELETE of every row; the affected-row count it returns is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Wrapping the parent's deleteAndInsertAll in withTransaction makes its steps commit or roll back
   * together, so readers never see a half-replaced table.
   */
  @Override
  public Object deleteAndInsertAll(final List<CouponAvailableEntity> couponAvailables,
      Continuation<? super Unit> $completion) {
    // Runs the inherited implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CouponAvailableDaoImpl.super.deleteAndInsertAll(couponAvailables, __cont), $completion);
  }

  /**
   * Converter fields stay null until first use and are meant to be read only through the
   * synchronized getters below.
   */
  public CouponDiscountTypeConverter __couponDiscountTypeConverter;

  public CouponUseStatusConverter __couponUseStatusConverter;

  public CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

  public CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

  public OrderNoConverter __orderNoConverter;

  /**
   * The first call asks the database for its registered converter instance and caches it, and
   * later calls return the cached one. Synchronizing the lookup makes concurrent binds share one
   * instance.
   */
  public final synchronized CouponDiscountTypeConverter __getCouponDiscountTypeConverter() {
    if (__couponDiscountTypeConverter == null) {
      __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return __couponDiscountTypeConverter;
  }

  public final synchronized CouponUseStatusConverter __getCouponUseStatusConverter() {
    if (__couponUseStatusConverter == null) {
      __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
    }
    return __couponUseStatusConverter;
  }

  public final synchronized CouponExpireDateTimeStringConverter __getCouponExpireDateTimeStringConverter(
      ) {
    if (__couponExpireDateTimeStringConverter == null) {
      __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return __couponExpireDateTimeStringConverter;
  }

  public final synchronized CouponFareDiscountPriceConverter __getCouponFareDiscountPriceConverter() {
    if (__couponFareDiscountPriceConverter == null) {
      __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return __couponFareDiscountPriceConverter;
  }

  public final synchronized OrderNoConverter __getOrderNoConverter() {
    if (__orderNoConverter == null) {
      __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
    }
    return __orderNoConverter;
  }

  /**
   * Names the five converter classes this DAO requests from the database, matching the lazy
   * getters above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class);
  }
}
