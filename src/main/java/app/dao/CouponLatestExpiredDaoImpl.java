/*
 * Stores coupon rows in coupon_latest_expired_table through Room, turning typed entity fields into
 * column values with five registered type converters. Writes go through an insertion adapter that
 * upserts each entity, and a shared statement that empties the table. Every write runs on Room's
 * coroutine transaction path, so a write either commits in full or is rolled back. The converters
 * are fetched from the database on first use and then cached in fields.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.entity.CouponLatestExpiredEntity;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;

import kotlin.coroutines.Continuation;

@SuppressWarnings("all")
public final class CouponLatestExpiredDaoImpl extends CouponLatestExpiredDao {
  /**
   * Every statement, transaction and converter lookup in this class goes through this database.
   */
  public final RoomDatabase database;

  /**
   * Upserts entities: a row that conflicts on a unique or primary key is replaced, not rejected.
   */
  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  /**
   * Compiled once and reused: deleteAll acquires it and releases it after each run.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * These five fields cache converters for the lazy getters below; each stays null until its
   * getter is first called.
   */
  public CouponDiscountTypeConverter couponDao;

  public CouponExpireDateTimeStringConverter historyDao;

  public CouponFareDiscountPriceConverter priceDao;

  public CouponUseStatusConverter relatedDao;

  public OrderNoConverter statusDao;

  public CouponLatestExpiredDaoImpl(RoomDatabase database) {
    this.database = database;
    // Placeholders 1 to 12 in the query match the column list in order, and bind must fill them in
    // that same order.
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `coupon_latest_expired_table` (`history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        final CouponLatestExpiredEntity value = (CouponLatestExpiredEntity) item;
        // Both ids are primitives, so they are bound without a null check.
        statement.bindLong(1, value.getHistoryId());
        statement.bindLong(2, value.getRelatedId());
        // A converter that returns null makes the column SQL NULL; any other result is bound as
        // text.
        final String _tmp = getCouponDao().format(value.getDiscountType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = getHistoryDao().format(value.getExpireDatetimeString());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_2 = value.isNearExpireDateTime() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final String _tmp_3 = getRelatedDao().format(value.getUseStatus());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = getStatusDao().format(value.getOrderNo());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        // The price converter yields an Integer, so a non-null result is unboxed and bound as an
        // integer.
        final Integer _tmp_5 = getPriceDao().format(value.getFareDiscountPrice());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_5);
        }
        // The four text fields are optional: null becomes SQL NULL.
        if (value.getTitleJa() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTitleJa());
        }
        if (value.getTitleEn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTitleEn());
        }
        if (value.getDescriptionJa() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDescriptionJa());
        }
        if (value.getDescriptionEn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescriptionEn());
        }
      }
    };
    // Deletes every row in the table, since the statement has no WHERE clause.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon_latest_expired_table";
        return _query;
      }
    };
  }

  /**
   * Suspends until the delete has committed. From Java the return value is Object, because a
   * suspend function may hand back a suspension marker in place of Unit.
   */
  @Override
  public Object deleteAll(Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // The statement is taken from the shared pool before the transaction starts and given back
        // only after the transaction ends.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
          // delete back.
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Because the inherited body runs inside withTransaction, any writes it makes commit together,
   * and a failure part way through rolls all of them back.
   */
  @Override
  public Object deleteAndInsertAll(final List entities, Continuation $completion) {
    // Runs the inherited implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(database, continuation -> super.deleteAndInsertAll(entities, (Continuation) continuation), $completion);
  }

  /**
   * Upserts the whole list in one transaction, so one failing entity leaves none of the list
   * written.
   */
  @Override
  public Object insertAll(final List entities, Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        database.beginTransaction();
        try {
          // Calls bind once for each element, so each element must be a CouponLatestExpiredEntity
          // or the cast in bind fails.
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Synchronized so that threads running bind at the same time see one cached converter. The
   * lookup runs again on a later call while the cached value is still null.
   */
  public final synchronized CouponDiscountTypeConverter getCouponDao() {
    if (couponDao == null) {
      couponDao = database.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return couponDao;
  }

  public final synchronized CouponExpireDateTimeStringConverter getHistoryDao() {
    if (historyDao == null) {
      historyDao = database.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return historyDao;
  }

  public final synchronized CouponFareDiscountPriceConverter getPriceDao() {
    if (priceDao == null) {
      priceDao = database.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return priceDao;
  }

  public final synchronized CouponUseStatusConverter getRelatedDao() {
    if (relatedDao == null) {
      relatedDao = database.getTypeConverter(CouponUseStatusConverter.class);
    }
    return relatedDao;
  }

  public final synchronized OrderNoConverter getStatusDao() {
    if (statusDao == null) {
      statusDao = database.getTypeConverter(OrderNoConverter.class);
    }
    return statusDao;
  }

  /**
   * Lists the converter classes that the getters in this class fetch from the database.
   */
  public static List<Class<?>> getDaoClasses() {
    return Arrays.asList(CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class);
  }
}
