/*
 * Persists BusinessPaymentMethodEntity trees in business_payment_method_table through Room and
 * rebuilds them from cursor rows. Writes go through an insertion adapter whose bind() flattens the
 * entity, its billing object and the nested coupon objects into 28 positional parameters, or
 * through a shared DELETE statement, and both run inside an explicit database transaction. Reads
 * bind an optional account or key argument, run a SELECT and turn each row back into nested
 * objects, treating a nested group as absent only when every one of its columns is NULL. Two reads
 * return Flows that re-query whenever the table changes, and the others are one-shot suspend
 * calls. Value types pass through ten type converters, each fetched from the database once by a
 * synchronized accessor and then cached.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.BusinessAccountIdConverter;
import app.converter.BusinessPaymentIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponHistoryIdConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.converter.UserSubscriptionIdConverter;

import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.BusinessPaymentMethodEntity;
import app.entity.BusinessPaymentMethodBillingEntity;
import app.entity.CouponEntity;

import jp.soldario.userapp.domain.model.CouponAppliedType;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

/**
 * Room DAO implementation for business_payment_method_table. Each BusinessPaymentMethodEntity is stored
 * as one flat row of 28 columns. Its billing entity and the nested applied-coupon and coupon
 * objects are spread across columns that carry a "billing_" prefix, and these are rebuilt into
 * objects on every read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessPaymentMethodDaoImpl implements BusinessAccountDao {
  // Database handle used for every query, transaction and converter lookup in this class. The
  // constructor also hands it to the insertion adapter and to both shared statements, which
  // compile their SQL against it.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE built by createQuery() and fills it through bind() for each
  // entity. insertAll() is the only method here that uses it, so every write of a whole entity
  // goes through the 28-parameter layout defined in the constructor.
  public final androidx.room.EntityInsertionAdapter<BusinessPaymentMethodEntity> __insertionAdapterOfBusinessPaymentMethod;

  // Keeps the compiled account-scoped DELETE, so repeated deleteByAccountId() calls reuse one
  // statement object instead of compiling the SQL again. Whoever acquires it from this holder has
  // to give it back with release().
  public final SharedSQLiteStatement __preparedStmtOfDeleteByAccountId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Type converters, fetched lazily from the database on first use.
  public BusinessAccountIdConverter __businessAccountIdConverter;

  // Converts between BusinessPaymentId and the String stored in billing_payment_id, parameter 4 of
  // the insert. The String that format() returns, not the id object, decides whether that column
  // is written as NULL, which in turn decides whether getBillings() returns the row.
  public BusinessPaymentIdConverter __businessPaymentIdConverter;

  // Converts UserSubscriptionId to and from the String in billing_user_subscription_id, insert
  // parameter 7. It is used only when a billing object is written or rebuilt.
  public UserSubscriptionIdConverter __userSubscriptionIdConverter;

  // Shared by three columns that each hold a Long history id: the incomplete part's (parameter
  // 10), the complete part's own (14) and the nested coupon's (17). The value passes as a boxed
  // Long, so the converter can return null to have the column written as NULL.
  public CouponHistoryIdConverter __couponHistoryIdConverter;

  // Converts CouponDiscountType for three String columns, parameters 11, 15 and 18, one in each
  // coupon group: incomplete part, complete part and nested coupon.
  public CouponDiscountTypeConverter __couponDiscountTypeConverter;

  // Converts CouponFareDiscountPrice to and from an Integer for parameters 12, 16 and 23. On the
  // read side the stored value is taken with getInt, boxed and then handed to parse().
  public CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

  // Converts CouponAppliedType for billing__applied_coupon_completeapplied_type, parameter 13.
  // That column belongs only to the complete part, so this converter is untouched on rows that
  // have no complete part.
  public CouponAppliedTypeConverter __couponAppliedTypeConverter;

  // Converts CouponExpireDateTimeString for parameter 19, which sits inside the nested coupon
  // group and is read or written only when that coupon exists.
  public CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

  // Converts CouponUseStatus for parameter 21 of the nested coupon group; like the expiry
  // converter, it is reached only when a nested coupon is bound or rebuilt.
  public CouponUseStatusConverter __couponUseStatusConverter;

  // Converts OrderNo for parameter 22, the order-number column of the nested coupon group.
  public OrderNoConverter __orderNoConverter;

  // Wires the three statement holders to the given database. Only query strings and binding code
  // are set up here; converters are fetched later, on first use, through the synchronized
  // accessors at the end of the class.
  public BusinessPaymentMethodDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery() and bind() have to agree: the order of the 28 column
    // names in the SQL fixes the parameter numbers that bind() writes to. Adding, removing or
    // reordering a column means renumbering both places and the seven reader copies below.
    this.__insertionAdapterOfBusinessPaymentMethod = new androidx.room.EntityInsertionAdapter<BusinessPaymentMethodEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite resolves a clash on a unique or primary-key constraint by
        // deleting the existing row and writing the new one, so insertAll() works as an upsert
        // rather than failing on a duplicate. The column list and the 28 placeholders are in the
        // same order.
        return "INSERT OR REPLACE INTO `business_payment_method_table` (`payment_method_key`,`account_id`,`is_default`,`billing_payment_id`,`billing_group_name`,`billing_premium_service_settlement_target`,`billing_user_subscription_id`,`billing__applied_coupon_noneid`,`billing__applied_coupon_emptyid`,`billing__applied_coupon_incompletecoupon_history_id`,`billing__applied_coupon_incompletediscount_type`,`billing__applied_coupon_incompletediscount_price`,`billing__applied_coupon_completeapplied_type`,`billing__applied_coupon_completecoupon_history_id`,`billing__applied_coupon_completediscount_type`,`billing__applied_coupon_completediscount_price`,`billing__applied_coupon_complete_couponcoupon_history_id`,`billing__applied_coupon_complete_coupondiscount_type`,`billing__applied_coupon_complete_couponexpire_datetime_string`,`billing__applied_coupon_complete_couponis_near_expire_datetime`,`billing__applied_coupon_complete_couponuse_status`,`billing__applied_coupon_complete_couponorder_no`,`billing__applied_coupon_complete_couponfare_discount_price`,`billing__applied_coupon_complete_couponcoupon_title_ja`,`billing__applied_coupon_complete_couponcoupon_title_en`,`billing__applied_coupon_complete_couponcoupon_description_ja`,`billing__applied_coupon_complete_couponcoupon_description_en`,`billing__applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one BusinessPaymentMethodEntity into the 28 insert positions. Every position is set on
      // every path, whether or not the nested objects exist. This keeps the statement from
      // carrying a value left over from the previous entity when the adapter runs it for a list.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
          final BusinessPaymentMethodEntity value) {
        // Parameter 1, payment_method_key, is bound straight from the String with no converter. A
        // null key is written as SQL NULL rather than skipped, and findByName() can never match
        // such a row, because a comparison with NULL is not true in SQL.
        if (value.getPaymentMethodKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaymentMethodKey());
        }
        // The account id goes through its converter first, and it is the converter's String
        // output, not the id object, that is tested for null before parameter 2 is bound. This is
        // also the first converter reached in bind(), so it is fetched before any other on a
        // write.
        final String _tmp = __businessAccountIdConverter().format(value.getAccountId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Booleans are stored as exactly 1 or 0. Parameter 3 is bound with bindLong on every call,
        // so is_default is never NULL for rows written here; the observeById() and
        // getDefaultByAccountId() filter is_default == 1 depends on that encoding.
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // The billing object decides which branch fills parameters 4 to 28. When it is null, the
        // final else branch binds NULL to all 25 of them, and that all-NULL pattern is exactly
        // what the readers test to rebuild the billing as null.
        final BusinessPaymentMethodBillingEntity _tmpBilling = value.getBilling();
        if (_tmpBilling != null) {
          // Parameter 4, billing_payment_id, is the column getBillings() filters on with IS NOT
          // NULL. A billing that exists but whose payment id formats to null is still written, yet
          // getBillings() will not return its row.
          final String _tmp_2 = __businessPaymentIdConverter().format(_tmpBilling.getPaymentId());
          if (_tmp_2 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp_2);
          }
          // The group name is a plain String in parameter 5 with no converter, bound as NULL when
          // absent and read back with getString.
          if (_tmpBilling.getGroupName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpBilling.getGroupName());
          }
          // Parameter 6 is bound as 0 or 1 whenever a billing exists. As a result, a non-null
          // billing always leaves at least one non-NULL column among 4 to 28, so it reads back as
          // a non-null object even if every one of its other fields was null.
          final int _tmp_3 = _tmpBilling.getPremiumServiceSettlementTarget() ? 1 : 0;
          stmt.bindLong(6, _tmp_3);
          // The subscription id goes to parameter 7 through its converter; the column is NULL when
          // the converter's output is null.
          final String _tmp_4 = __userSubscriptionIdConverter().format(_tmpBilling.getUserSubscriptionId());
          if (_tmp_4 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_4);
          }
          // AppliedCouponNone and AppliedCouponEmpty each own a single id column, 8 and 9. They
          // sit beside the applied-coupon group rather than inside it, so they are written and
          // read independently of parameters 10 to 28, and any combination of the two can be
          // stored.
          final AppliedCouponNone _tmpAppliedCoupon = _tmpBilling.getAppliedCouponNone();
          if (_tmpAppliedCoupon != null) {
            stmt.bindLong(8, _tmpAppliedCoupon.getId());
          } else {
            stmt.bindNull(8);
          }
          // Parameter 9 holds the id of AppliedCouponEmpty or NULL. On read, a non-NULL value in
          // this column alone is enough to recreate the object, with nothing else checked.
          final AppliedCouponEmpty _tmpAppliedCoupon_1 = _tmpBilling.getAppliedCouponEmpty();
          if (_tmpAppliedCoupon_1 != null) {
            stmt.bindLong(9, _tmpAppliedCoupon_1.getId());
          } else {
            stmt.bindNull(9);
          }
          // The applied coupon spans parameters 10 to 28: three for its incomplete part, then
          // sixteen for its complete part, of which the last twelve belong to the coupon nested
          // inside it. A null applied coupon sends all 19 to the else branch, which nulls them.
          final AppliedCouponEntity _tmpAppliedCoupon_2 = _tmpBilling.getAppliedCoupon();
          if (_tmpAppliedCoupon_2 != null) {
            // Incomplete part, parameters 10 to 12. When it is absent, the else branch below nulls
            // exactly these three and leaves 13 onward to the complete part, so the two parts
            // never overwrite each other's positions.
            final AppliedCouponIncompleteEntity _tmpIncomplete = _tmpAppliedCoupon_2.getIncomplete();
            if (_tmpIncomplete != null) {
              // The history id travels as a boxed Long so that the converter can signal absence
              // with null; a non-null value is unboxed into bindLong.
              final Long _tmp_5 = __couponHistoryIdConverter().format(_tmpIncomplete.getId());
              if (_tmp_5 == null) {
                stmt.bindNull(10);
              } else {
                stmt.bindLong(10, _tmp_5);
              }
              // The discount type of the incomplete part is stored as a String in parameter 11, or
              // NULL when the converter returns null.
              final String _tmp_6 = __couponDiscountTypeConverter().format(_tmpIncomplete.getDiscountType());
              if (_tmp_6 == null) {
                stmt.bindNull(11);
              } else {
                stmt.bindString(11, _tmp_6);
              }
              // The discount price of the incomplete part comes back from the converter as a boxed
              // Integer; bindLong widens it to a long, so parameter 12 is stored as an SQLite
              // integer.
              final Integer _tmp_7 = __couponFareDiscountPriceConverter().format(_tmpIncomplete.getDiscountPrice());
              if (_tmp_7 == null) {
                stmt.bindNull(12);
              } else {
                stmt.bindLong(12, _tmp_7);
              }
            } else {
              // With no incomplete part, parameters 10 to 12 are all NULL, which is exactly the
              // three-column condition that readers test before rebuilding the part as null.
              stmt.bindNull(10);
              stmt.bindNull(11);
              stmt.bindNull(12);
            }
            // Complete part, parameters 13 to 28. Its own four fields come first (13 to 16),
            // followed by the twelve fields of the coupon nested in it (17 to 28).
            final AppliedCouponCompleteEntity _tmpComplete = _tmpAppliedCoupon_2.getComplete();
            if (_tmpComplete != null) {
              // The applied type, parameter 13, exists only in the complete part; neither the
              // incomplete part nor the nested coupon has an equivalent column.
              final String _tmp_8 = __couponAppliedTypeConverter().format(_tmpComplete.getAppliedType());
              if (_tmp_8 == null) {
                stmt.bindNull(13);
              } else {
                stmt.bindString(13, _tmp_8);
              }
              // The complete part's own history id goes to parameter 14, separate from the nested
              // coupon's history id in parameter 17, although both use the same converter.
              final Long _tmp_9 = __couponHistoryIdConverter().format(_tmpComplete.getId());
              if (_tmp_9 == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindLong(14, _tmp_9);
              }
              // The discount type of the complete part, parameter 15, uses the same converter as
              // parameters 11 and 18.
              final String _tmp_10 = __couponDiscountTypeConverter().format(_tmpComplete.getDiscountType());
              if (_tmp_10 == null) {
                stmt.bindNull(15);
              } else {
                stmt.bindString(15, _tmp_10);
              }
              // The discount price of the complete part, parameter 16, is handled like the
              // incomplete part's price in parameter 12: a boxed Integer from the converter, or
              // NULL.
              final Integer _tmp_11 = __couponFareDiscountPriceConverter().format(_tmpComplete.getDiscountPrice());
              if (_tmp_11 == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindLong(16, _tmp_11);
              }
              // The nested coupon fills parameters 17 to 28. Because 20 and 28 are booleans bound
              // as 0 or 1 whenever the coupon exists, a present coupon never reads back as null,
              // and neither does the complete part that holds it.
              final CouponEntity _tmpCoupon = _tmpComplete.getCoupon();
              if (_tmpCoupon != null) {
                // The coupon's history id, parameter 17, shares its converter with parameters 10
                // and 14.
                final Long _tmp_12 = __couponHistoryIdConverter().format(_tmpCoupon.getCouponHistoryId());
                if (_tmp_12 == null) {
                  stmt.bindNull(17);
                } else {
                  stmt.bindLong(17, _tmp_12);
                }
                // The coupon's discount type, parameter 18, is bound as a String or NULL.
                final String _tmp_13 = __couponDiscountTypeConverter().format(_tmpCoupon.getDiscountType());
                if (_tmp_13 == null) {
                  stmt.bindNull(18);
                } else {
                  stmt.bindString(18, _tmp_13);
                }
                // The expiry string, parameter 19, passes through its own converter; the stored
                // text is whatever that converter's format() produces.
                final String _tmp_14 = __couponExpireDateTimeStringConverter().format(_tmpCoupon.getExpireDatetimeString());
                if (_tmp_14 == null) {
                  stmt.bindNull(19);
                } else {
                  stmt.bindString(19, _tmp_14);
                }
                // The near-expiry flag is stored as 1 or 0 in parameter 20 and is never NULL on
                // this branch.
                final int _tmp_15 = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                stmt.bindLong(20, _tmp_15);
                // The use status, parameter 21, is stored as the converter's String, or NULL when
                // that is null.
                final String _tmp_16 = __couponUseStatusConverter().format(_tmpCoupon.getUseStatus());
                if (_tmp_16 == null) {
                  stmt.bindNull(21);
                } else {
                  stmt.bindString(21, _tmp_16);
                }
                // The order number, parameter 22, is stored as the converter's String, or NULL
                // when that is null.
                final String _tmp_17 = __orderNoConverter().format(_tmpCoupon.getOrderNo());
                if (_tmp_17 == null) {
                  stmt.bindNull(22);
                } else {
                  stmt.bindString(22, _tmp_17);
                }
                // The fare discount price, parameter 23, uses the same Integer converter as the
                // two discount prices above.
                final Integer _tmp_18 = __couponFareDiscountPriceConverter().format(_tmpCoupon.getFareDiscountPrice());
                if (_tmp_18 == null) {
                  stmt.bindNull(23);
                } else {
                  stmt.bindLong(23, _tmp_18);
                }
                // Parameters 24 to 27 carry the Japanese and English title and description as
                // plain Strings with no converter, each bound as NULL when absent and read back
                // unchanged.
                if (_tmpCoupon.getCouponTitleJa() == null) {
                  stmt.bindNull(24);
                } else {
                  stmt.bindString(24, _tmpCoupon.getCouponTitleJa());
                }
                if (_tmpCoupon.getCouponTitleEn() == null) {
                  stmt.bindNull(25);
                } else {
                  stmt.bindString(25, _tmpCoupon.getCouponTitleEn());
                }
                if (_tmpCoupon.getCouponDescriptionJa() == null) {
                  stmt.bindNull(26);
                } else {
                  stmt.bindString(26, _tmpCoupon.getCouponDescriptionJa());
                }
                if (_tmpCoupon.getCouponDescriptionEn() == null) {
                  stmt.bindNull(27);
                } else {
                  stmt.bindString(27, _tmpCoupon.getCouponDescriptionEn());
                }
                // The expired flag goes to parameter 28, the last column. Like parameter 20 it is
                // 0 or 1, never NULL, whenever the coupon exists.
                final int _tmp_19 = _tmpCoupon.isExpired() ? 1 : 0;
                stmt.bindLong(28, _tmp_19);
              } else {
                // No nested coupon: parameters 17 to 28, twelve in all, become NULL. If the
                // complete part's four own fields also formatted to null, all of 13 to 28 are
                // NULL, and readers then rebuild the complete part itself as null.
                stmt.bindNull(17);
                stmt.bindNull(18);
                stmt.bindNull(19);
                stmt.bindNull(20);
                stmt.bindNull(21);
                stmt.bindNull(22);
                stmt.bindNull(23);
                stmt.bindNull(24);
                stmt.bindNull(25);
                stmt.bindNull(26);
                stmt.bindNull(27);
                stmt.bindNull(28);
              }
            } else {
              // No complete part: all sixteen parameters 13 to 28 are nulled, which covers both
              // the complete part's own fields and its nested coupon.
              stmt.bindNull(13);
              stmt.bindNull(14);
              stmt.bindNull(15);
              stmt.bindNull(16);
              stmt.bindNull(17);
              stmt.bindNull(18);
              stmt.bindNull(19);
              stmt.bindNull(20);
              stmt.bindNull(21);
              stmt.bindNull(22);
              stmt.bindNull(23);
              stmt.bindNull(24);
              stmt.bindNull(25);
              stmt.bindNull(26);
              stmt.bindNull(27);
              stmt.bindNull(28);
            }
          } else {
            // No applied coupon: the nineteen parameters 10 to 28 are nulled. Parameters 4 to 9,
            // already bound above from the billing, keep their values.
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          // No billing: every parameter from 4 to 28, 25 in all, is NULL, so only
          // payment_method_key, account_id and is_default carry data for such a row.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Shared statement reused across calls to deleteByAccountId(). It is acquired and handed back
    // around each use in deleteByAccountId().
    this.__preparedStmtOfDeleteByAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, which deleteByAccountId() binds to the formatted account id before
        // running the statement.
        final String _query = "DELETE FROM business_payment_method_table WHERE account_id = ?";
        return _query;
      }
    };
    // Query string for a table-wide delete. No method below uses this statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM business_payment_method_table";
        return _query;
      }
    };
  }

  // Emits the whole table as a list and emits again each time Room reports
  // business_payment_method_table as changed, for example after insertAll() or deleteByAccountId()
  // commits.
  @Override
  public kotlinx.coroutines.flow.Flow<List<BusinessPaymentMethodEntity>> observeAll() {
    // An unfiltered SELECT with no ORDER BY, so the list comes back in whatever order SQLite
    // returns the rows.
    final String _sql = "SELECT * FROM business_payment_method_table";
    // Acquired with zero arguments when observeAll() is called, not when the Flow is collected. It
    // is kept for the Flow's whole life, because call() runs again on every table change and
    // reuses it.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches for invalidation. The false flag means each
    // re-query runs without a surrounding transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"business_payment_method_table"}, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        // Runs the query on every emission. The false argument switches off Room's option to copy
        // the cursor into memory, and the null last argument means no cancellation signal reaches
        // the query.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a name is missing, so renaming a column without
          // updating these strings makes the first read fail.
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // Presized to the cursor's row count; an empty table gives an empty list, never null.
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          // One entity per row, built from the scalar columns first and then from the innermost
          // nested object outward.
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            // The key is read back as a raw String, or null when the column is NULL, mirroring
            // parameter 1 of bind().
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccountId);
            }
            // parse() receives null for a NULL account_id, so what the converter makes of null
            // becomes the entity's account id.
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            // is_default is read with getInt and no null check. Any non-zero value, for example 1,
            // gives true, and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // All 25 billing columns (4 to 28 in the numbering of bind()) must be NULL for the
            // billing to be null. A single non-NULL column, even one deep inside the nested
            // coupon, makes the reader build a billing object.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              // Billing fields are read in the same order that bind() wrote them, although the
              // constructor further down takes them in a different order.
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              // Payment id: a NULL column becomes a null String, which parse() then converts.
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_2);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_3;
              // The settlement flag is read with getInt and no null check. On rows that bind()
              // wrote with a billing present, this column holds 0 or 1.
              _tmp_3 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_3 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_4);
              final AppliedCouponNone _tmpAppliedCouponNone;
              // AppliedCouponNone is created only when its id column is non-NULL; the id is read
              // as an int and passed straight to the constructor.
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              // The same rule applies to AppliedCouponEmpty and its own id column. Neither, one or
              // both may be rebuilt, because no check here ties the two columns together.
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              // The applied coupon is null only when all 19 of its columns are NULL. Example: a
              // billing bound with a null applied coupon has NULL in all 19, so this branch sets
              // it to null and skips both child checks.
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                // Incomplete part: null when its three columns are all NULL. Otherwise it is built
                // even if only one of the three has a value, with the others parsed from null.
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_5 = null;
                  } else {
                    // The history id is read as a long and boxed, so a NULL column reaches parse()
                    // as null rather than as 0.
                    _tmp_5 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_5);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_6);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_7 = null;
                  } else {
                    // The discount price is read as an int and boxed into an Integer before
                    // parse().
                    _tmp_7 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_7);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                // Complete part: its sixteen columns, its own four plus the nested coupon's
                // twelve, must all be NULL for it to be null.
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  // The applied type String is parsed through its converter; the complete part's
                  // other three fields follow the same null-then-parse steps.
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_8);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_9);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_10);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_11);
                  final CouponEntity _tmpCoupon;
                  // Nested coupon: null only when all twelve of its columns are NULL. Since bind()
                  // writes 0 or 1 to its two flag columns whenever a coupon exists, any coupon
                  // that was written reads back non-null.
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_12 = null;
                    } else {
                      _tmp_12 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_12);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_13);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_14);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_15;
                    // The near-expiry flag is read with getInt and compared with 0, in the same
                    // way as is_default.
                    _tmp_15 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_15 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_16);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_17);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_18);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_19;
                    // The expired flag, the last of the twelve coupon columns, is converted the
                    // same way: non-zero gives true.
                    _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_19 != 0;
                    // CouponEntity's constructor takes its twelve values in the same order as the
                    // columns 17 to 28.
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  // AppliedCouponCompleteEntity's constructor takes the nested coupon first, then
                  // applied type, history id, discount type and price, which is not the column
                  // order.
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                // Either child may be null here, but not both: reaching this line means at least
                // one of the 19 columns is non-NULL, and that column belongs either to the
                // incomplete part's three or to the complete part's sixteen.
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              // Billing constructor order: payment id, group name, None, Empty, applied coupon,
              // settlement flag, subscription id. This differs from the column order, so a new
              // field has to be placed in both orders separately.
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            // The entity's constructor takes key, billing, account id and default flag, in that
            // order.
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is not released here, because
          // the next emission still needs it; finalize() below does that.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Gives the statement back to Room's pool only when this Callable is finalized, since the
        // Flow may call call() again at any point while it is alive.
        _statement.release();
      }
    });
  }

  // Inserts a list of entities as one transaction. If any row throws, success is never marked and
  // endTransaction() rolls back the whole batch; an empty list commits a transaction that changes
  // nothing.
  @Override
  public Object insertAll(final List entities,
      final kotlin.coroutines.Continuation arg1) {
    // The true flag asks Room to run the Callable on its transaction executor. The result is Unit,
    // delivered through the continuation argument.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // The explicit transaction makes the batch atomic: either every element is written or none
        // is.
        __db.beginTransaction();
        try {
          // entities is declared as a raw List, so the element type is not checked at compile
          // time; the adapter runs bind() once per element against the shared insert statement.
          __insertionAdapterOfBusinessPaymentMethod.insert(entities);
          // Success is marked only after every insert has returned. Without this line,
          // endTransaction() would roll back even a batch that completed without error.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // Ends the transaction on both the normal and the exception path, committing only if
          // success was marked above.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // A one-shot SELECT of every row, returned as a list.
  @Override
  public Object getAll(final kotlin.coroutines.Continuation arg0) {
    // The same unfiltered SELECT as observeAll(), run once instead of being observed.
    final String _sql = "SELECT * FROM business_payment_method_table";
    // Acquired per call and released in the finally block below, unlike in the two Flow methods,
    // because this Callable runs only once.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute; the query call inside call() passes null as
    // its own signal argument.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction, so it can run alongside other reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Name-to-index lookups identical to those in observeAll(). A column added to the table
          // needs an entry in each of the seven copies of this mapping in this class: the two
          // Flows, the four list readers and findByName().
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // One element per row; for an empty table the suspend call resumes with an empty list.
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccountId);
            }
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // Worked example: a row written with a billing present but with applied coupon, None
            // and Empty all null has columns 4, 5 and 7 possibly set and column 6 holding 0 or 1,
            // so this test fails and the billing is built with its three coupon fields null.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_2);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_3 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_4);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              // Worked example: bind() wrote an incomplete part with at least one non-null value
              // and no complete part. Columns 13 to 28 are NULL, so this test fails, the
              // incomplete test below fails too, the complete test succeeds, and the result is
              // AppliedCouponEntity(incomplete, null).
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                // The same three-column test decides the incomplete part in every reader; it does
                // not look at the complete part's columns.
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_5);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_6);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_7);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                // A complete part whose coupon was written reads back non-null, because that
                // coupon's flag columns 20 and 28 are never NULL. One written without a coupon
                // reads back null if its four own columns were NULL as well.
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_8);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_9);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_10);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_11);
                  final CouponEntity _tmpCoupon;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_12 = null;
                    } else {
                      _tmp_12 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_12);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_13);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_14);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_15 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_16);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_17);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_18);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_19 != 0;
                    // The twelve values read above, passed in column order.
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the statement is released, and both happen even when the
          // mapping throws, for example from a converter's parse().
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Takes only an account id, yet emits that account's rows whose is_default is 1, and re-runs the
  // query on any change to the table, whichever account the change touched.
  @Override
  public kotlinx.coroutines.flow.Flow<List<BusinessPaymentMethodEntity>> observeById(final BusinessAccountId accountId) {
    // is_default == 1 matches rows bound with true, since bind() writes booleans as exactly 1 or
    // 0. If an account has several such rows, all of them are returned in the list.
    final String _sql = "SELECT * FROM business_payment_method_table WHERE is_default == 1 and account_id = ?";
    // One placeholder, bound once here before the Flow is created, so every re-query uses the same
    // account id.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter formats the id to null, NULL is bound; account_id = NULL is never true in
    // SQL, so the Flow then emits empty lists.
    final String _tmp = __businessAccountIdConverter().format(accountId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"business_payment_method_table"}, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        // Each emission re-executes the statement bound above without binding it again.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // The mapping is the same as in observeAll(), but the local temporaries are shifted by
          // one (_tmp_1 for the account id, up to _tmp_20) because _tmp already holds the
          // formatted argument.
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccountId);
            }
            // The account id is still parsed from the row rather than reused from the argument, so
            // what is returned is what the converter reads back from the stored String.
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // The is_default filter does not affect billing: a default row with all 25 billing
            // columns NULL still comes back with a null billing.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              // The payment id is parsed even when null, as in the other readers; this query does
              // not filter on billing_payment_id.
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_3);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_4 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_5);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_6);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_7);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_8);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_9);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_10);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_11);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_12);
                  final CouponEntity _tmpCoupon;
                  // Coupon test over columns 17 to 28, reached only after the complete part's own
                  // sixteen-column test has failed.
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_13);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_14);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_15);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_16 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_17);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_18);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_19);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_20 != 0;
                    // The coupon value names carry a _2 suffix here and in the other readers
                    // because the complete part's fields already use _1 and the incomplete part's
                    // use no suffix.
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per emission; the statement stays bound for the next one.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in observeAll(), the statement is released only when this Callable is finalized, not
        // when an emission ends.
        _statement.release();
      }
    });
  }

  // Returns, once, every row across all accounts whose billing_payment_id is non-NULL.
  @Override
  public Object getBillings(final kotlin.coroutines.Continuation arg0) {
    // billing_payment_id is one of the 25 billing columns, so every row this query returns fails
    // the billing null test below and each returned entity has a non-null billing. Rows whose
    // billing existed but whose payment id formatted to null are left out.
    final String _sql = "SELECT * FROM business_payment_method_table WHERE billing_payment_id is NOT NULL";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccountId);
            }
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // For rows from this query the first isNull check is already false, so the whole test
            // is false and the billing is always built.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_2;
              // Also never NULL for rows from this query, so parse() here always receives a
              // String.
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_2);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_3 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_4);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_5);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_6);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_7);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_8);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_9);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_10);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_11);
                  final CouponEntity _tmpCoupon;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_12 = null;
                    } else {
                      _tmp_12 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_12);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_13);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_14);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_15 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_16);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_17);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_18);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_19 != 0;
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the statement are both released on every exit path, including a failure
          // in the mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Removes every row for the given account and returns once done. An account with no rows
  // completes without error.
  @Override
  public Object deleteByAccountId(final BusinessAccountId accountId, final kotlin.coroutines.Continuation arg1) {
    // Runs as a write: CoroutinesRoom.execute with true, plus the explicit transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // Acquires the compiled DELETE from the shared holder. It has to be given back with
        // release() in the finally block so that later calls can reuse it.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountId.acquire();
        // A null formatted id binds NULL, and account_id = NULL deletes nothing.
        final String _tmp = __businessAccountIdConverter().format(accountId);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // The transaction begins only after the argument has been bound.
        __db.beginTransaction();
        try {
          // The count of deleted rows that executeUpdateDelete returns is discarded; callers only
          // learn that the delete finished.
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction() would roll the delete back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // The transaction ends first, then the statement goes back to the shared holder, on
          // success and failure alike.
          __db.endTransaction();
          __preparedStmtOfDeleteByAccountId.release(_stmt);
        }
      }
    }, arg1);
  }

  // Returns every row for the account as a list.
  @Override
  public Object getByAccountId(final BusinessAccountId accountId,
      final kotlin.coroutines.Continuation arg1) {
    // Every row of one account, default and non-default alike; rows of other accounts are not
    // read.
    final String _sql = "SELECT * FROM business_payment_method_table WHERE account_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is formatted and bound outside the Callable, before execute is called; the
    // bound statement is then used once inside call().
    final String _tmp = __businessAccountIdConverter().format(accountId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // Presized list; an account with no rows yields an empty list rather than null.
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccountId);
            }
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // With only the account filter, the list can mix rows that have a billing with rows
            // that do not, depending on how each was written.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_3);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_4 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_5);
              final AppliedCouponNone _tmpAppliedCouponNone;
              // The test is on NULL, not on the value, so a stored 0 still creates an
              // AppliedCouponNone with id 0.
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_6);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_7);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_8);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_9);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_10);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_11);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_12);
                  final CouponEntity _tmpCoupon;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_13);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_14);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_15);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_16;
                    // The near-expiry flag: a stored 1 gives true and a stored 0 gives false.
                    _tmp_16 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_16 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_17);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_18);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_19);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_20 != 0;
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released once the list is built or the mapping
          // fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the account's rows with is_default equal to 1, as a one-shot version of observeById.
  @Override
  public Object getDefaultByAccountId(final BusinessAccountId accountId,
      final kotlin.coroutines.Continuation arg1) {
    // The same SQL as observeById(), run once instead of being observed.
    final String _sql = "SELECT * FROM business_payment_method_table WHERE is_default == 1 and account_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Formatted once before the query; a null result binds NULL and the list comes back empty.
    final String _tmp = __businessAccountIdConverter().format(accountId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusinessPaymentMethodEntity>>() {
      @Override
      public List<BusinessPaymentMethodEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // The list has one element per row of this account with is_default equal to 1; nothing
          // in this class limits that to one.
          final List<BusinessPaymentMethodEntity> _result = new ArrayList<BusinessPaymentMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BusinessPaymentMethodEntity _item;
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccountId);
            }
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp_1);
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_3);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_4 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_5);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                // The incomplete part is built as soon as any of its three columns is non-NULL.
                // Example: a stored discount type with NULL history id and NULL price gives an
                // incomplete part whose id and price come from parse(null).
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_6);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_7);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_8);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_9);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_10);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_11);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_12);
                  final CouponEntity _tmpCoupon;
                  // Reached only when the complete part's test has failed, so at least one of its
                  // sixteen columns, possibly one of these twelve, is non-NULL.
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_13);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_14);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_15);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_16;
                    _tmp_16 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_16 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_17);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_18);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_19);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_20;
                    _tmp_20 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_20 != 0;
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            _item = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and statement are released here, as in the other one-shot readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Looks up a row by payment_method_key and returns it, or null when no row matches.
  @Override
  public Object findByName(final String paymentMethodKey,
      final kotlin.coroutines.Continuation arg1) {
    // The filter is on payment_method_key, compared with the paymentMethodKey argument as given,
    // with no converter.
    final String _sql = "SELECT * FROM business_payment_method_table WHERE payment_method_key = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and payment_method_key = NULL matches no row, so the result is null.
    if (paymentMethodKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentMethodKey);
    }
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BusinessPaymentMethodEntity>() {
      @Override
      public BusinessPaymentMethodEntity call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentMethodKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
          final int _cursorIndexOfAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_payment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_group_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_premium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing_user_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billing__applied_coupon_complete_couponis_expired");
          // Single-result variant: at most one row is mapped.
          final BusinessPaymentMethodEntity _result;
          // moveToFirst() returns false for an empty result. If several rows share the key, the
          // first row SQLite returns is used and the rest are ignored; with no ORDER BY, which one
          // comes first is not fixed.
          if (_cursor.moveToFirst()) {
            final String _tmpPaymentMethodKey;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
              _tmpPaymentMethodKey = null;
            } else {
              _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
            }
            final BusinessAccountId _tmpAccountId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccountId);
            }
            _tmpAccountId = __businessAccountIdConverter().parse(_tmp);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // The same 25-column billing test as in the list readers, applied to the single row.
            if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_2);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_3 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_4);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneid)) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneid);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyid)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyid);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_1);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_5);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_6);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_7);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_8);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_9);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_10);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_11);
                  final CouponEntity _tmpCoupon;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_12;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                      _tmp_12 = null;
                    } else {
                      _tmp_12 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_12);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_13;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                      _tmp_13 = null;
                    } else {
                      _tmp_13 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_13);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_14;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                      _tmp_14 = null;
                    } else {
                      _tmp_14 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_14);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_15;
                    _tmp_15 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_15 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_16);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverter().parse(_tmp_17);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                      _tmp_18 = null;
                    } else {
                      _tmp_18 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_18);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_19;
                    _tmp_19 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_19 != 0;
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            // Built from the first row only; the cursor is not advanced further.
            _result = new BusinessPaymentMethodEntity(_tmpPaymentMethodKey,_tmpBilling,_tmpAccountId,_tmpIsDefault);
          } else {
            // No match: the suspend call resumes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are released whether a row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists the ten converter classes that the accessors below fetch with getTypeConverter(), one
  // per cached field.
  public static List<Class<?>> getConverterClasses() {
    // Arrays.asList returns a fixed-size list. Adding a converter to this class means adding its
    // class here, as well as a field and an accessor.
    return Arrays.asList(BusinessAccountIdConverter.class,
        BusinessPaymentIdConverter.class,
        UserSubscriptionIdConverter.class,
        CouponHistoryIdConverter.class,
        CouponDiscountTypeConverter.class,
        CouponFareDiscountPriceConverter.class,
        CouponAppliedTypeConverter.class,
        CouponExpireDateTimeStringConverter.class,
        CouponUseStatusConverter.class,
        OrderNoConverter.class);
  }

  // Fetches the converter from the database on the first call and caches it in the field. The
  // accessor is synchronized on this DAO, so concurrent first calls from a Flow and a suspend
  // reader share one instance.
  public final synchronized CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter() {
    if (__couponExpireDateTimeStringConverter == null) {
      __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return __couponExpireDateTimeStringConverter;
  }

  // Backs the three Integer price columns (12, 16 and 23). Because of the null check, only the
  // first call pays for the lookup.
  public final synchronized CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter() {
    if (__couponFareDiscountPriceConverter == null) {
      __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return __couponFareDiscountPriceConverter;
  }

  // Backs the three Long history id columns and is cached after the first lookup, like the other
  // accessors.
  public final synchronized CouponHistoryIdConverter __couponHistoryIdConverter() {
    if (__couponHistoryIdConverter == null) {
      __couponHistoryIdConverter = __db.getTypeConverter(CouponHistoryIdConverter.class);
    }
    return __couponHistoryIdConverter;
  }

  // Only the nested coupon's use-status column needs it, so it is first fetched when a row with a
  // nested coupon is bound, or when a row whose coupon columns are not all NULL is read.
  public final synchronized CouponUseStatusConverter __couponUseStatusConverter() {
    if (__couponUseStatusConverter == null) {
      __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
    }
    return __couponUseStatusConverter;
  }

  // Fetched under the same condition as the use-status converter: only a present nested coupon
  // reaches it.
  public final synchronized OrderNoConverter __orderNoConverter() {
    if (__orderNoConverter == null) {
      __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
    }
    return __orderNoConverter;
  }

  // Called for column 7 whenever a billing is bound or rebuilt, and otherwise never.
  public final synchronized UserSubscriptionIdConverter __userSubscriptionIdConverter() {
    if (__userSubscriptionIdConverter == null) {
      __userSubscriptionIdConverter = __db.getTypeConverter(UserSubscriptionIdConverter.class);
    }
    return __userSubscriptionIdConverter;
  }

  // Every reader and writer calls this accessor before any other converter, including the argument
  // binding of observeById(), getByAccountId(), getDefaultByAccountId() and deleteByAccountId(),
  // so whichever method runs first fetches this converter first.
  public final synchronized BusinessAccountIdConverter __businessAccountIdConverter() {
    if (__businessAccountIdConverter == null) {
      __businessAccountIdConverter = __db.getTypeConverter(BusinessAccountIdConverter.class);
    }
    return __businessAccountIdConverter;
  }

  // Needed whenever a billing is bound or rebuilt, for column 4.
  public final synchronized BusinessPaymentIdConverter __businessPaymentIdConverter() {
    if (__businessPaymentIdConverter == null) {
      __businessPaymentIdConverter = __db.getTypeConverter(BusinessPaymentIdConverter.class);
    }
    return __businessPaymentIdConverter;
  }

  // Reached only when a complete part is bound, or when a row whose complete-part columns are not
  // all NULL is read.
  public final synchronized CouponAppliedTypeConverter __couponAppliedTypeConverter() {
    if (__couponAppliedTypeConverter == null) {
      __couponAppliedTypeConverter = __db.getTypeConverter(CouponAppliedTypeConverter.class);
    }
    return __couponAppliedTypeConverter;
  }

  // Shared by all three discount-type columns and first fetched when any coupon group is bound or
  // read.
  public final synchronized CouponDiscountTypeConverter __couponDiscountTypeConverter() {
    if (__couponDiscountTypeConverter == null) {
      __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return __couponDiscountTypeConverter;
  }

}
