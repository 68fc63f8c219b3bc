/*
 * Stores and reads coupon entities in normal_applied_coupon_table behind the ReceiptDao interface.
 * saveReceipt writes one entity with INSERT OR REPLACE, clearReceipts deletes every row, and
 * loadReceipts reads back only the row whose id is 0, or null when there is none. Writes run
 * through CoroutinesRoom.execute as transactions, and the read runs there with a cancellation
 * signal. Five type converters, each fetched lazily from the database and cached, turn domain
 * values into column values on write and back again on read. The write and read paths must keep
 * the same columns and conversions in step.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.OrderNo;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.entity.NormalAppliedCouponEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class NormalAppliedCouponDaoImpl implements ReceiptDao {
  /**
   * Database used by every statement here and the source for the converter getters.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor; binds one NormalAppliedCouponEntity per insert into a reused
   * compiled statement.
   */
  public final EntityInsertionAdapter<NormalAppliedCouponEntity> __insertionAdapterOfNormalAppliedCouponEntity;

  /**
   * Reused DELETE statement; every acquire needs a matching release.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearReceipts;

  public NormalAppliedCouponDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNormalAppliedCouponEntity = new EntityInsertionAdapter<NormalAppliedCouponEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `normal_applied_coupon_table` (`id`,`history_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NormalAppliedCouponEntity value) {
        // The id bound here decides whether loadReceipts can see the row: only id 0 is read back,
        // so an entity saved with id 7 is stored but never loaded.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHistoryId());
        // Each converter result is checked so that a null is written as SQL NULL rather than
        // passed to bindString.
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
        // Stored as 1 or 0; loadReceipts reads it back as true for any nonzero value.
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
        // Fare discount is converted to an Integer and bound as a long, so column 8 holds a number
        // rather than text.
        final Integer _tmp_5 = __getCouponFareDiscountPriceConverter().format(value.getFareDiscountPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_5);
        }
        // Titles and descriptions bypass converters and are bound directly, with null written as
        // SQL NULL.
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
    this.__preparedStmtOfClearReceipts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM normal_applied_coupon_table";
        return _query;
      }
    };
  }

  @Override
  public Object saveReceipt(final NormalAppliedCouponEntity entity,
      Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write transaction; the call suspends until the row is
    // written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Even a single insert runs between begin and commit, so a failure leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNormalAppliedCouponEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful ran; an exception from insert leads to a
          // rollback here.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearReceipts(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearReceipts.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row, the id 0 row included, so a following loadReceipts returns null.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearReceipts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object loadReceipts(Continuation<? super NormalAppliedCouponEntity> $completion) {
    // The filter is fixed, so only the row with id 0 is returned, however many rows saveReceipt
    // has stored under other ids.
    final String _sql = "SELECT * FROM normal_applied_coupon_table WHERE  id = 0";
    // No arguments are bound, hence the count of 0; the pooled query object is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NormalAppliedCouponEntity>() {
      @Override
      public NormalAppliedCouponEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date_time_string");
          final int _cursorIndexOfNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_near_expire_date_time");
          final int _cursorIndexOfUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "use_status");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
          final int _cursorIndexOfFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_discount_price");
          final int _cursorIndexOfTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_ja");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
          final int _cursorIndexOfDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_ja");
          final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
          final NormalAppliedCouponEntity _result;
          // moveToFirst is false on an empty result, which yields null; if several rows match,
          // only the first is used.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpHistoryId;
            _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
            final CouponDiscountType _tmpDiscountType;
            final String _tmp;
            // Null is checked before getString so that the converter's parse receives null for SQL
            // NULL and decides what that becomes.
            if (_cursor.isNull(_cursorIndexOfDiscountType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiscountType);
            }
            _tmpDiscountType = __getCouponDiscountTypeConverter().parse(_tmp);
            final CouponExpireDateTimeString _tmpExpireDatetimeString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpireDatetimeString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExpireDatetimeString);
            }
            _tmpExpireDatetimeString = __getCouponExpireDateTimeStringConverter().parse(_tmp_1);
            final boolean _tmpNearExpireDatetime;
            final int _tmp_2;
            // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfNearExpireDatetime);
            _tmpNearExpireDatetime = _tmp_2 != 0;
            final CouponUseStatus _tmpUseStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUseStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUseStatus);
            }
            _tmpUseStatus = __getCouponUseStatusConverter().parse(_tmp_3);
            final OrderNo _tmpOrderNo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOrderNo);
            }
            _tmpOrderNo = __getOrderNoConverter().parse(_tmp_4);
            final CouponFareDiscountPrice _tmpFareDiscountPrice;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
              _tmp_5 = null;
            } else {
              // Checking isNull first keeps a NULL column from being read as 0; a present value is
              // auto-boxed into the Integer the converter parses.
              _tmp_5 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
            }
            _tmpFareDiscountPrice = __getCouponFareDiscountPriceConverter().parse(_tmp_5);
            final String _tmpTitleJa;
            if (_cursor.isNull(_cursorIndexOfTitleJa)) {
              _tmpTitleJa = null;
            } else {
              _tmpTitleJa = _cursor.getString(_cursorIndexOfTitleJa);
            }
            final String _tmpTitleEn;
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpDescriptionJa;
            if (_cursor.isNull(_cursorIndexOfDescriptionJa)) {
              _tmpDescriptionJa = null;
            } else {
              _tmpDescriptionJa = _cursor.getString(_cursorIndexOfDescriptionJa);
            }
            final String _tmpDescriptionEn;
            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
              _tmpDescriptionEn = null;
            } else {
              _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
            }
            // Arguments must follow the entity constructor's order; all twelve columns are passed.
            _result = new NormalAppliedCouponEntity(_tmpId,_tmpHistoryId,_tmpDiscountType,_tmpExpireDatetimeString,_tmpNearExpireDatetime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpTitleJa,_tmpTitleEn,_tmpDescriptionJa,_tmpDescriptionEn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are released on every path, including when a converter throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Null until first use; read only through the synchronized getters.
   */
  public CouponDiscountTypeConverter __couponDiscountTypeConverter;

  public CouponUseStatusConverter __couponUseStatusConverter;

  public CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

  public CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

  public OrderNoConverter __orderNoConverter;

  /**
   * The first call fetches the converter instance registered with the database and caches it.
   * Synchronizing the getter means concurrent reads and writes do not race on the field.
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
   * Lists the five converter classes this DAO asks the database for.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class);
  }
}
