/*
 * Persists ride receipts in ride_receipt_table through Room. insert writes one entity with INSERT
 * OR REPLACE, and findByKey reads the first row matching an order number. observeAll returns a
 * Flow that re-reads the row with id 0 whenever the table changes, and deleteAll clears the table.
 * Writes run inside a transaction through CoroutinesRoom.execute with the transaction flag set,
 * while reads run without one. Both payment-method columns pass through one
 * OrderPaymentTypeConverter, fetched lazily and shared by the binder and the row mappers, so
 * whatever format writes must be something parse accepts.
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

import app.converter.OrderPaymentTypeConverter;
import app.entity.RideReceiptEntity;
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RideReceiptDaoImpl implements QueryDao {
   /**
    * Null until getConverter first runs. Both the binder and the mappers read it only through that
    * getter.
    */
   public OrderPaymentTypeConverter converter;
   public final RoomDatabase database;
   /**
    * Holds the 27-column INSERT OR REPLACE statement and binds one RideReceiptEntity into it.
    */
   public final EntityInsertionAdapter insertAdapter;
   /**
    * Shared DELETE statement. deleteAll acquires it and hands it back after each use.
    */
   public final SharedSQLiteStatement deleteStatement;

   public RideReceiptDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // The column order here defines bind indexes 1 to 27. Adding or moving a column means
            // renumbering every bind call below and editing both mappers. OR REPLACE overwrites a
            // row that clashes on a unique key instead of raising an error.
            return "INSERT OR REPLACE INTO `ride_receipt_table` (`id`,`sub_company_name`,`fare_type`,`system_fee`,`order_no`,`taxi_fare`,`is_discount_applied`,`total_fare`,`total_fare_before_discount`,`coupon_discount_type`,`coupon_discount_price`,`is_discount_canceled`,`is_payment_method_changed`,`actual_payment_method`,`desired_payment_method`,`is_visible_subscription_discount`,`subscription_discount_price`,`qr_payment_icon_url`,`payment_type`,`is_visible_cashless_icon`,`card_brand`,`masked_card_number`,`is_reserve_order`,`is_concur_linked`,`is_money_forward_linked`,`display_company_name`,`sales_office_tel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Raw-typed entry point; forwards to the typed binder below.
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (RideReceiptEntity) entity);
         }

         public void bind(SupportSQLiteStatement statement, RideReceiptEntity entity) {
            // id is a primitive, so it is always bound and never NULL.
            statement.bindLong(1, entity.getId());
            if (entity.getSubCompanyName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSubCompanyName());
            }

            if (entity.getFareType() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getFareType());
            }

            // Nullable Integer columns bind NULL when absent. Otherwise they are unboxed and
            // widened to long, so a fee of 350 is stored as the integer 350.
            if (entity.getSystemFee() == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)entity.getSystemFee());
            }

            if (entity.getOrderNo() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getOrderNo());
            }

            if (entity.getTaxiFare() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)entity.getTaxiFare());
            }

            // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The
            // mappers read any nonzero value back as true.
            statement.bindLong(7, (long)(entity.isDiscountApplied() ? 1 : 0));
            if (entity.getTotalFare() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)entity.getTotalFare());
            }

            if (entity.getTotalFareBeforeDiscount() == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)entity.getTotalFareBeforeDiscount());
            }

            if (entity.getCouponDiscountType() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getCouponDiscountType());
            }

            // A primitive int with no null branch. A receipt without a coupon stores whatever
            // number the entity holds, for example 0.
            statement.bindLong(11, (long)entity.getCouponDiscountPrice());
            statement.bindLong(12, (long)(entity.isDiscountCanceled() ? 1 : 0));
            statement.bindLong(13, (long)(entity.isPaymentMethodChanged() ? 1 : 0));
            // The actual and desired payment methods both become text through the same converter.
            // A null from format is stored as NULL.
            String _tmp = RideReceiptDaoImpl.this.getConverter().format(entity.getActualPaymentMethod());
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, _tmp);
            }

            String _tmp_1 = RideReceiptDaoImpl.this.getConverter().format(entity.getDesiredPaymentMethod());
            if (_tmp_1 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_1);
            }

            // Same 1/0 flag encoding as column 7.
            statement.bindLong(16, (long)(entity.isVisibleSubscriptionDiscount() ? 1 : 0));
            // Primitive int, so it is always bound as a number.
            statement.bindLong(17, (long)entity.getSubscriptionDiscountPrice());
            if (entity.getQrPaymentIconUrl() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getQrPaymentIconUrl());
            }

            if (entity.getPaymentType() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getPaymentType());
            }

            // Flag stored as 1 or 0.
            statement.bindLong(20, (long)(entity.isVisibleCashlessIcon() ? 1 : 0));
            if (entity.getCardBrand() == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, entity.getCardBrand());
            }

            if (entity.getMaskedCardNumber() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getMaskedCardNumber());
            }

            // Columns 23 to 25 are three independent flags, each stored as 1 or 0.
            statement.bindLong(23, (long)(entity.isReserveOrder() ? 1 : 0));
            statement.bindLong(24, (long)(entity.isConcurLinked() ? 1 : 0));
            statement.bindLong(25, (long)(entity.isMoneyForwardLinked() ? 1 : 0));
            if (entity.getDisplayCompanyName() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, entity.getDisplayCompanyName());
            }

            if (entity.getSalesOfficeTel() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, entity.getSalesOfficeTel());
            }

         }
      };
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM ride_receipt_table";
         }
      };
   }

   /**
    * The static accessors let the anonymous Callables and statements reach private state through
    * one entry point each.
    */
   public static RoomDatabase databaseOf(RideReceiptDaoImpl dao) {
      return dao.database;
   }

   public static EntityInsertionAdapter insertAdapterOf(RideReceiptDaoImpl dao) {
      return dao.insertAdapter;
   }

   public static SharedSQLiteStatement deleteStatementOf(RideReceiptDaoImpl dao) {
      return dao.deleteStatement;
   }

   @Override
   public Object findByKey(String orderNo, Continuation continuation) {
      // Equality match on order_no. A null orderNo binds NULL, and order_no = NULL is never true,
      // so the call yields null.
      String _sql = "SELECT * FROM ride_receipt_table WHERE order_no = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (orderNo == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, orderNo);
      }

      // Lets cancelling the coroutine interrupt the running query. false means no transaction is
      // opened for this read.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, (Callable)(new Callable() {
         @Override
         public RideReceiptEntity call() {
            // The Callable passes no signal of its own here. Cancellation goes through the signal
            // handed to execute.
            Cursor _cursor = DBUtil.query(RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this), _statement, false, (CancellationSignal)null);

            RideReceiptEntity found;
            try {
               // Indexes are resolved by column name, so a missing column throws at once instead
               // of reading the wrong slot.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSubCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_company_name");
               int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_type");
               int _cursorIndexOfSystemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "system_fee");
               int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
               int _cursorIndexOfTaxiFare = CursorUtil.getColumnIndexOrThrow(_cursor, "taxi_fare");
               int _cursorIndexOfIsDiscountApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_applied");
               int _cursorIndexOfTotalFare = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare");
               int _cursorIndexOfTotalFareBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare_before_discount");
               int _cursorIndexOfCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_type");
               int _cursorIndexOfCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_price");
               int _cursorIndexOfIsDiscountCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_canceled");
               int _cursorIndexOfIsPaymentMethodChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payment_method_changed");
               int _cursorIndexOfActualPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_payment_method");
               int _cursorIndexOfDesiredPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "desired_payment_method");
               int _cursorIndexOfIsVisibleSubscriptionDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_subscription_discount");
               int _cursorIndexOfSubscriptionDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_discount_price");
               int _cursorIndexOfQrPaymentIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_payment_icon_url");
               int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
               int _cursorIndexOfIsVisibleCashlessIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_cashless_icon");
               int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
               int _cursorIndexOfMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_number");
               int _cursorIndexOfIsReserveOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reserve_order");
               int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concur_linked");
               int _cursorIndexOfIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_money_forward_linked");
               int _cursorIndexOfDisplayCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_company_name");
               int _cursorIndexOfSalesOfficeTel = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_office_tel");
               // Stays null when no row matches, and that null is what the suspending call
               // returns.
               RideReceiptEntity _result = null;
               // Only the first row is mapped. If several rows share an order number, the rest are
               // ignored, and which one comes first is not fixed because the query has no ORDER
               // BY.
               if (_cursor.moveToFirst()) {
                  // Read as int although bind writes a long. An id beyond the int range would not
                  // survive the round trip.
                  int id = _cursor.getInt(_cursorIndexOfId);
                  String subCompanyName = _cursor.isNull(_cursorIndexOfSubCompanyName) ? null : _cursor.getString(_cursorIndexOfSubCompanyName);
                  String fareType = _cursor.isNull(_cursorIndexOfFareType) ? null : _cursor.getString(_cursorIndexOfFareType);
                  // The isNull check keeps a NULL column as null. getInt alone would not tell NULL
                  // apart from a real 0.
                  Integer systemFee = _cursor.isNull(_cursorIndexOfSystemFee) ? null : _cursor.getInt(_cursorIndexOfSystemFee);
                  String orderNo = _cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo);
                  Integer taxiFare = _cursor.isNull(_cursorIndexOfTaxiFare) ? null : _cursor.getInt(_cursorIndexOfTaxiFare);
                  // Any nonzero value counts as true, which mirrors the 1/0 encoding in bind.
                  boolean isDiscountApplied = _cursor.getInt(_cursorIndexOfIsDiscountApplied) != 0;
                  Integer totalFare = _cursor.isNull(_cursorIndexOfTotalFare) ? null : _cursor.getInt(_cursorIndexOfTotalFare);
                  Integer totalFareBeforeDiscount = _cursor.isNull(_cursorIndexOfTotalFareBeforeDiscount) ? null : _cursor.getInt(_cursorIndexOfTotalFareBeforeDiscount);
                  String couponDiscountType = _cursor.isNull(_cursorIndexOfCouponDiscountType) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType);
                  // Non-null int field. A NULL in this column is not mapped to null here.
                  int couponDiscountPrice = _cursor.getInt(_cursorIndexOfCouponDiscountPrice);
                  boolean isDiscountCanceled = _cursor.getInt(_cursorIndexOfIsDiscountCanceled) != 0;
                  boolean isPaymentMethodChanged = _cursor.getInt(_cursorIndexOfIsPaymentMethodChanged) != 0;
                  String _tmp = _cursor.isNull(_cursorIndexOfActualPaymentMethod) ? null : _cursor.getString(_cursorIndexOfActualPaymentMethod);
                  // The converter turns the stored text, or null, back into an OrderPaymentType.
                  // It must accept every value format produced.
                  OrderPaymentType actualPaymentMethod = RideReceiptDaoImpl.converterOf(RideReceiptDaoImpl.this).parse(_tmp);
                  String _tmp_1 = _cursor.isNull(_cursorIndexOfDesiredPaymentMethod) ? null : _cursor.getString(_cursorIndexOfDesiredPaymentMethod);
                  OrderPaymentType desiredPaymentMethod = RideReceiptDaoImpl.converterOf(RideReceiptDaoImpl.this).parse(_tmp_1);
                  boolean isVisibleSubscriptionDiscount = _cursor.getInt(_cursorIndexOfIsVisibleSubscriptionDiscount) != 0;
                  int subscriptionDiscountPrice = _cursor.getInt(_cursorIndexOfSubscriptionDiscountPrice);
                  String qrPaymentIconUrl = _cursor.isNull(_cursorIndexOfQrPaymentIconUrl) ? null : _cursor.getString(_cursorIndexOfQrPaymentIconUrl);
                  String paymentType = _cursor.isNull(_cursorIndexOfPaymentType) ? null : _cursor.getString(_cursorIndexOfPaymentType);
                  boolean isVisibleCashlessIcon = _cursor.getInt(_cursorIndexOfIsVisibleCashlessIcon) != 0;
                  String cardBrand = _cursor.isNull(_cursorIndexOfCardBrand) ? null : _cursor.getString(_cursorIndexOfCardBrand);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber);
                  boolean isReserveOrder = _cursor.getInt(_cursorIndexOfIsReserveOrder) != 0;
                  boolean isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked) != 0;
                  boolean isMoneyForwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyForwardLinked) != 0;
                  String displayCompanyName = _cursor.isNull(_cursorIndexOfDisplayCompanyName) ? null : _cursor.getString(_cursorIndexOfDisplayCompanyName);
                  String salesOfficeTel = _cursor.isNull(_cursorIndexOfSalesOfficeTel) ? null : _cursor.getString(_cursorIndexOfSalesOfficeTel);
                  // Arguments follow the entity constructor's parameter order, which matches the
                  // column order of the INSERT above.
                  _result = new RideReceiptEntity(id, subCompanyName, fareType, systemFee, orderNo, taxiFare, isDiscountApplied, totalFare, totalFareBeforeDiscount, couponDiscountType, couponDiscountPrice, isDiscountCanceled, isPaymentMethodChanged, actualPaymentMethod, desiredPaymentMethod, isVisibleSubscriptionDiscount, subscriptionDiscountPrice, qrPaymentIconUrl, paymentType, isVisibleCashlessIcon, cardBrand, maskedCardNumber, isReserveOrder, isConcurLinked, isMoneyForwardLinked, displayCompanyName, salesOfficeTel);
               }

               // Copied out so the finally block can close the cursor and release the statement
               // before the value is returned.
               found = _result;
            } finally {
               // The statement is released after every call here, unlike observeAll, because each
               // findByKey call acquires its own.
               _cursor.close();
               _statement.release();
            }

            return found;
         }
      }), continuation);
   }

   @Override
   public Flow observeAll() {
      // Selects only the row whose id is 0, so each emission is that single row or null.
      String _sql = "SELECT * FROM ride_receipt_table WHERE id = 0";
      // No placeholders, so the statement is acquired with zero arguments and needs no binding.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room re-runs the Callable and emits a new value each time ride_receipt_table is
      // invalidated by a write. Any insert or deleteAll through this database therefore triggers a
      // fresh read.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"ride_receipt_table"}, (Callable)(new Callable() {
         @Override
         public RideReceiptEntity call() {
            Cursor _cursor = DBUtil.query(RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this), _statement, false, (CancellationSignal)null);

            RideReceiptEntity found;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSubCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_company_name");
               int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_type");
               int _cursorIndexOfSystemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "system_fee");
               int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
               int _cursorIndexOfTaxiFare = CursorUtil.getColumnIndexOrThrow(_cursor, "taxi_fare");
               int _cursorIndexOfIsDiscountApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_applied");
               int _cursorIndexOfTotalFare = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare");
               int _cursorIndexOfTotalFareBeforeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare_before_discount");
               int _cursorIndexOfCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_type");
               int _cursorIndexOfCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_price");
               int _cursorIndexOfIsDiscountCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_canceled");
               int _cursorIndexOfIsPaymentMethodChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payment_method_changed");
               int _cursorIndexOfActualPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_payment_method");
               int _cursorIndexOfDesiredPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "desired_payment_method");
               int _cursorIndexOfIsVisibleSubscriptionDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_subscription_discount");
               int _cursorIndexOfSubscriptionDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_discount_price");
               int _cursorIndexOfQrPaymentIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_payment_icon_url");
               int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
               int _cursorIndexOfIsVisibleCashlessIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible_cashless_icon");
               int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
               int _cursorIndexOfMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_number");
               int _cursorIndexOfIsReserveOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reserve_order");
               int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concur_linked");
               int _cursorIndexOfIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_money_forward_linked");
               int _cursorIndexOfDisplayCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_company_name");
               int _cursorIndexOfSalesOfficeTel = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_office_tel");
               RideReceiptEntity _result = null;
               // With no row whose id is 0, the flow emits null, for example right after
               // deleteAll.
               if (_cursor.moveToFirst()) {
                  int id = _cursor.getInt(_cursorIndexOfId);
                  String subCompanyName = _cursor.isNull(_cursorIndexOfSubCompanyName) ? null : _cursor.getString(_cursorIndexOfSubCompanyName);
                  String fareType = _cursor.isNull(_cursorIndexOfFareType) ? null : _cursor.getString(_cursorIndexOfFareType);
                  Integer systemFee = _cursor.isNull(_cursorIndexOfSystemFee) ? null : _cursor.getInt(_cursorIndexOfSystemFee);
                  String orderNo = _cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo);
                  Integer taxiFare = _cursor.isNull(_cursorIndexOfTaxiFare) ? null : _cursor.getInt(_cursorIndexOfTaxiFare);
                  boolean isDiscountApplied = _cursor.getInt(_cursorIndexOfIsDiscountApplied) != 0;
                  Integer totalFare = _cursor.isNull(_cursorIndexOfTotalFare) ? null : _cursor.getInt(_cursorIndexOfTotalFare);
                  Integer totalFareBeforeDiscount = _cursor.isNull(_cursorIndexOfTotalFareBeforeDiscount) ? null : _cursor.getInt(_cursorIndexOfTotalFareBeforeDiscount);
                  String couponDiscountType = _cursor.isNull(_cursorIndexOfCouponDiscountType) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType);
                  int couponDiscountPrice = _cursor.getInt(_cursorIndexOfCouponDiscountPrice);
                  boolean isDiscountCanceled = _cursor.getInt(_cursorIndexOfIsDiscountCanceled) != 0;
                  boolean isPaymentMethodChanged = _cursor.getInt(_cursorIndexOfIsPaymentMethodChanged) != 0;
                  String _tmp = _cursor.isNull(_cursorIndexOfActualPaymentMethod) ? null : _cursor.getString(_cursorIndexOfActualPaymentMethod);
                  OrderPaymentType actualPaymentMethod = RideReceiptDaoImpl.converterOf(RideReceiptDaoImpl.this).parse(_tmp);
                  String _tmp_1 = _cursor.isNull(_cursorIndexOfDesiredPaymentMethod) ? null : _cursor.getString(_cursorIndexOfDesiredPaymentMethod);
                  OrderPaymentType desiredPaymentMethod = RideReceiptDaoImpl.converterOf(RideReceiptDaoImpl.this).parse(_tmp_1);
                  boolean isVisibleSubscriptionDiscount = _cursor.getInt(_cursorIndexOfIsVisibleSubscriptionDiscount) != 0;
                  int subscriptionDiscountPrice = _cursor.getInt(_cursorIndexOfSubscriptionDiscountPrice);
                  String qrPaymentIconUrl = _cursor.isNull(_cursorIndexOfQrPaymentIconUrl) ? null : _cursor.getString(_cursorIndexOfQrPaymentIconUrl);
                  String paymentType = _cursor.isNull(_cursorIndexOfPaymentType) ? null : _cursor.getString(_cursorIndexOfPaymentType);
                  boolean isVisibleCashlessIcon = _cursor.getInt(_cursorIndexOfIsVisibleCashlessIcon) != 0;
                  String cardBrand = _cursor.isNull(_cursorIndexOfCardBrand) ? null : _cursor.getString(_cursorIndexOfCardBrand);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber);
                  boolean isReserveOrder = _cursor.getInt(_cursorIndexOfIsReserveOrder) != 0;
                  boolean isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked) != 0;
                  boolean isMoneyForwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyForwardLinked) != 0;
                  String displayCompanyName = _cursor.isNull(_cursorIndexOfDisplayCompanyName) ? null : _cursor.getString(_cursorIndexOfDisplayCompanyName);
                  String salesOfficeTel = _cursor.isNull(_cursorIndexOfSalesOfficeTel) ? null : _cursor.getString(_cursorIndexOfSalesOfficeTel);
                  // Built exactly as in findByKey, so a column change must be applied to both
                  // mappers.
                  _result = new RideReceiptEntity(id, subCompanyName, fareType, systemFee, orderNo, taxiFare, isDiscountApplied, totalFare, totalFareBeforeDiscount, couponDiscountType, couponDiscountPrice, isDiscountCanceled, isPaymentMethodChanged, actualPaymentMethod, desiredPaymentMethod, isVisibleSubscriptionDiscount, subscriptionDiscountPrice, qrPaymentIconUrl, paymentType, isVisibleCashlessIcon, cardBrand, maskedCardNumber, isReserveOrder, isConcurLinked, isMoneyForwardLinked, displayCompanyName, salesOfficeTel);
               }

               found = _result;
            } finally {
               // Only the cursor is closed. The statement must stay usable for the next re-query.
               _cursor.close();
            }

            return found;
         }

         // The query is reused for every emission of the flow, so it is released only here.
         @Override
         public void finalize() {
            _statement.release();
         }
      }));
   }

   @Override
   public Object deleteAll(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, (Callable)(new Callable() {
         @Override
         public Unit call() {
            // Acquire hands out the shared compiled DELETE. It is acquired before the transaction
            // opens and returned only after the transaction ends.
            SupportSQLiteStatement _stmt = RideReceiptDaoImpl.deleteStatementOf(RideReceiptDaoImpl.this).acquire();
            RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).beginTransaction();
            try {
               // Deletes every row, so any observeAll collector then re-reads and receives null.
               _stmt.executeUpdateDelete();
               RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Ending the transaction without setTransactionSuccessful, which happens when the
               // delete throws, rolls the delete back.
               RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).endTransaction();
               // Returns the statement to the shared holder so later deleteAll calls can reuse it.
               RideReceiptDaoImpl.deleteStatementOf(RideReceiptDaoImpl.this).release(_stmt);
            }
         }
      }), continuation);
   }

   @Override
   public Object insert(RideReceiptEntity entity, Continuation continuation) {
      // true marks this as a write, so it runs in the database's transaction context.
      return CoroutinesRoom.execute(this.database, true, (Callable)(new Callable() {
         @Override
         public Unit call() {
            RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).beginTransaction();
            try {
               // A single entity goes through the same adapter as a batch would. A row that
               // clashes on a unique key is replaced.
               RideReceiptDaoImpl.insertAdapterOf(RideReceiptDaoImpl.this).insert(entity);
               RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RideReceiptDaoImpl.databaseOf(RideReceiptDaoImpl.this).endTransaction();
            }
         }
      }), continuation);
   }

   /**
    * synchronized keeps concurrent first use by the binder and the mappers from fetching the
    * converter twice. Later calls return the cached instance.
    */
   public final synchronized OrderPaymentTypeConverter getConverter() {
      if (this.converter == null) {
         this.converter = this.database.getTypeConverter(OrderPaymentTypeConverter.class);
      }

      return this.converter;
   }

   public static OrderPaymentTypeConverter converterOf(RideReceiptDaoImpl dao) {
      return dao.getConverter();
   }

   /**
    * Lists the converter classes this DAO expects the database to provide through
    * getTypeConverter.
    */
   public static List getRequiredConverters() {
      return Arrays.asList(new Class[]{OrderPaymentTypeConverter.class});
   }
}
