/*
 * Stores one row of applied_cancel_fee_payment_table and reads it back as a nested entity. The row
 * holds up to three optional payment groups, each spread over a fixed range of columns: a credit
 * card with its coupon state, a CAB card, and a billing group with its coupon state. upsertConfig
 * runs the insertion adapter, whose bind method walks the entity and fills all 65 placeholders,
 * writing NULL over the whole range of any absent part. getConfig and observeConfig select the row
 * with id 0 and rebuild the entity, treating a group whose columns are all NULL as absent.
 * deleteAll empties the table, and most domain-typed columns pass through type converters that are
 * fetched lazily from the database and cached in fields.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.CouponAppliedType;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.CreditCardExpirationDate;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

import app.converter.BusinessPaymentIdConverter;
import app.converter.CabCardExpirationDateConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponHistoryIdConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.CreditCardBrandConverter;
import app.converter.CreditCardExpirationDateConverter;
import app.converter.ZenmeDexMemberIdConverter;
import app.converter.OrderNoConverter;
import app.converter.UserSubscriptionIdConverter;
import app.converter.ZonedDateTimeConverter;

import app.entity.AppliedCancelFeePaymentMethodEntity;
import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.BusinessPaymentMethodBillingEntity;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodCreditCardEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements the four ConfigDao operations over a single table. The read methods depend on the
 * column layout and NULL pattern that bind produces, so the insert text, the bind indexes, the
 * name lookups in both readers and the entity constructor calls have to change together. The
 * database handle, the insertion adapter, the shared delete statement and the converter cache are
 * shared by every method.
 */
public final class AppliedCancelFeePaymentDaoImpl implements ConfigDao {
  /**
   * Every query, transaction and converter lookup goes through this database. The constructor
   * builds the insertion adapter and the delete statement on it, so both run against the same
   * database as the reads.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every upsertConfig call. Each insert acquires the
   * adapter's statement, runs bind on the entity, executes it and releases it. For that reason the
   * column order in createQuery and the index numbers used in bind must stay in step.
   */
  public final EntityInsertionAdapter<AppliedCancelFeePaymentMethodEntity> __insertionAdapterOfAppliedCancelFeePaymentMethodEntity;

  /**
   * Shared statement behind deleteAll. Acquiring it hands out one compiled DELETE that has to be
   * released after each use so the next call can take it again; deleteAll releases it in its
   * finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converter fields start null and are filled the first time their synchronized accessor below is
   * called. Code reads them only through those accessors, because a direct read before the first
   * call would see null. This one serves a single column, the credit card member id, on both write
   * and read.
   */
  public ZenmeDexMemberIdConverter __zenmedexMemberIdConverter;

  /**
   * Used for only one column, the credit card expiration date. It is called through toValue when
   * writing and toExpirationDate when reading, unlike most converters here, which use format and
   * parse.
   */
  public CreditCardExpirationDateConverter __creditCardExpirationDateConverter;

  /**
   * Used for the credit card brand column through toName and toBrand. The CAB card brand does not
   * use it; that column goes through the enum helpers near the end of the class.
   */
  public CreditCardBrandConverter __creditCardBrandConverter;

  /**
   * Turns the two update-date columns into a Long and back: one for the credit card group and one
   * for the CAB card group. The stored value is an integer column, so bind uses bindLong and the
   * readers use getLong.
   */
  public ZonedDateTimeConverter __zonedDateTimeConverter;

  /**
   * Shared by three columns, one in each group: the credit card, the CAB card and the billing
   * subscription id. It turns the value into a string and back.
   */
  public UserSubscriptionIdConverter __userSubscriptionIdConverter;

  /**
   * Produces Longs for six integer columns. Each of the two coupon-bearing groups has three of
   * them: in the incomplete part, in the complete part and in the complete part's coupon.
   */
  public CouponHistoryIdConverter __couponHistoryIdConverter;

  /**
   * Serves six string columns, the same three positions per group as the history id: incomplete,
   * complete and coupon.
   */
  public CouponDiscountTypeConverter __couponDiscountTypeConverter;

  /**
   * Produces Integers for six columns: the incomplete and complete discount prices and the
   * coupon's fare discount price, in both the credit card and billing groups.
   */
  public CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

  /**
   * Used only for the complete part's applied-type column, once in the credit card group and once
   * in the billing group.
   */
  public CouponAppliedTypeConverter __couponAppliedTypeConverter;

  /**
   * Converts the coupon expiry value to a string for two columns, one coupon per coupon-bearing
   * group.
   */
  public CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

  /**
   * Handles the coupon use-status column, again once per coupon-bearing group, so two columns in
   * total.
   */
  public CouponUseStatusConverter __couponUseStatusConverter;

  /**
   * Handles the coupon order-number column, two columns in total.
   */
  public OrderNoConverter __orderNoConverter;

  /**
   * Serves only the CAB card member-id column.
   */
  public CabMemberIdConverter __cabMemberIdConverter;

  /**
   * Serves only the CAB card expiration column. It uses format and parse, whereas the credit card
   * expiration column uses its own converter's toValue and toExpirationDate.
   */
  public CabCardExpirationDateConverter __cabCardExpirationDateConverter;

  /**
   * Serves only the billing payment-id column, the first of the billing group's 25 columns.
   */
  public BusinessPaymentIdConverter __businessPaymentIdConverter;

  /**
   * No SQL runs here; the constructor only wraps the database in the adapter and the shared delete
   * statement. The converter fields stay null until a bind or a read first needs them.
   */
  public AppliedCancelFeePaymentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that owns the insert text and the mapping from entity fields to
    // placeholders. Its insert method is invoked only from upsertConfig, inside a transaction.
    this.__insertionAdapterOfAppliedCancelFeePaymentMethodEntity = new EntityInsertionAdapter<AppliedCancelFeePaymentMethodEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists all 65 columns in the order that bind's indexes follow: 1 is id, 2–32 hold the
        // credit card group, 33–40 the CAB card group and 41–65 the billing group. OR REPLACE
        // makes an insert that collides with an existing key overwrite that row, which lets
        // upsertConfig act as insert-or-update.
        return "INSERT OR REPLACE INTO `applied_cancel_fee_payment_table` (`id`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`,`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`,`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`,`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`,`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`,`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`,`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`,`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`,`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`,`_cab_carduser_subscription_id`,`_billingpayment_id`,`_billinggroup_name`,`_billingpremium_service_settlement_target`,`_billinguser_subscription_id`,`_billing_applied_coupon_noneid`,`_billing_applied_coupon_emptyid`,`_billing_applied_coupon_incompletecoupon_history_id`,`_billing_applied_coupon_incompletediscount_type`,`_billing_applied_coupon_incompletediscount_price`,`_billing_applied_coupon_completeapplied_type`,`_billing_applied_coupon_completecoupon_history_id`,`_billing_applied_coupon_completediscount_type`,`_billing_applied_coupon_completediscount_price`,`_billing_applied_coupon_complete_couponcoupon_history_id`,`_billing_applied_coupon_complete_coupondiscount_type`,`_billing_applied_coupon_complete_couponexpire_datetime_string`,`_billing_applied_coupon_complete_couponis_near_expire_datetime`,`_billing_applied_coupon_complete_couponuse_status`,`_billing_applied_coupon_complete_couponorder_no`,`_billing_applied_coupon_complete_couponfare_discount_price`,`_billing_applied_coupon_complete_couponcoupon_title_ja`,`_billing_applied_coupon_complete_couponcoupon_title_en`,`_billing_applied_coupon_complete_couponcoupon_description_ja`,`_billing_applied_coupon_complete_couponcoupon_description_en`,`_billing_applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills every one of the 65 placeholders for a single entity by walking down through the
      // nested groups. Whenever a group or sub-group is null, its entire column range is bound to
      // NULL. The readers treat a group as absent only when all of its columns are NULL, so these
      // NULL ranges are what make absence survive a write and a read.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppliedCancelFeePaymentMethodEntity entity) {
        // The id goes to placeholder 1 as a long. Both readers select only id 0, so only an entity
        // stored with id 0 is visible to them; an entity written with id 5, for example, is stored
        // but never returned.
        statement.bindLong(1, entity.getId());
        final PaymentMethodCreditCardEntity _tmpCreditCard = entity.getCreditCard();
        // The credit card occupies columns 2–32. Its premium flag is always bound as 0 or 1, so a
        // stored card never has all 31 columns NULL. It therefore reads back as present even when
        // every other field is null.
        if (_tmpCreditCard != null) {
          // The converter's output, not the raw member id, decides between NULL and a string. If
          // the converter returns null for some value, this column stores NULL.
          final String _tmp = __zenmedexMemberIdConverterOf().format(_tmpCreditCard.getZenmeDexMemberId());
          if (_tmp == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmp);
          }
          // The platform's bindString does not accept null, so every plain string column takes
          // this same route: bindNull for null, bindString otherwise.
          if (_tmpCreditCard.getMaskedCardNumber() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpCreditCard.getMaskedCardNumber());
          }
          if (_tmpCreditCard.getCardName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpCreditCard.getCardName());
          }
          // The expiration date becomes a string through toValue. The reader turns it back with
          // toExpirationDate, and that pairing must stay symmetric for the value to round-trip.
          final String _tmp_1 = __creditCardExpirationDateConverterOf().toValue(_tmpCreditCard.getExpirationDate());
          if (_tmp_1 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_1);
          }
          // The brand is stored as text produced by toName, and the readers rebuild it with
          // toBrand.
          final String _tmp_2 = __creditCardBrandConverterOf().toName(_tmpCreditCard.getBrand());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          // The Long is unboxed into bindLong only after the null check, because unboxing a null
          // Long throws NullPointerException.
          final Long _tmp_3 = __zonedDateTimeConverterOf().format(_tmpCreditCard.getUpdateDate());
          if (_tmp_3 == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp_3);
          }
          // Booleans are stored as 1 or 0. The readers compare getInt against 0, so any nonzero
          // stored integer reads back as true.
          final int _tmp_4 = _tmpCreditCard.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(8, _tmp_4);
          // The subscription id goes through the shared subscription-id converter, as it does in
          // the other two groups.
          final String _tmp_5 = __userSubscriptionIdConverterOf().format(_tmpCreditCard.getUserSubscriptionId());
          if (_tmp_5 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_5);
          }
          // When the linkage object is present, both of its flags are bound as 1 or 0; when it is
          // absent, columns 10 and 11 get NULL. The readers build a linkage object for every
          // present card from getInt on these two columns, without checking them for NULL.
          final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage = _tmpCreditCard.getExpenseServiceLinkage();
          if (_tmpExpenseServiceLinkage != null) {
            final int _tmp_6 = _tmpExpenseServiceLinkage.isConcurLinked() ? 1 : 0;
            statement.bindLong(10, _tmp_6);
            final int _tmp_7 = _tmpExpenseServiceLinkage.isMoneyForwardLinked() ? 1 : 0;
            statement.bindLong(11, _tmp_7);
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
          }
          // The none marker stores only its int id, in column 12, and NULL when it is absent. The
          // readers recreate the marker exactly when the column is non-NULL, so a marker with any
          // id, 0 included, survives the round trip.
          final AppliedCouponNone _tmpAppliedCouponNone = _tmpCreditCard.getAppliedCouponNone();
          if (_tmpAppliedCouponNone != null) {
            statement.bindLong(12, _tmpAppliedCouponNone.getId());
          } else {
            statement.bindNull(12);
          }
          // The empty marker works the same way in column 13, independently of column 12, so both
          // markers can be stored and read back at the same time.
          final AppliedCouponEmpty _tmpAppliedCouponEmpty = _tmpCreditCard.getAppliedCouponEmpty();
          if (_tmpAppliedCouponEmpty != null) {
            statement.bindLong(13, _tmpAppliedCouponEmpty.getId());
          } else {
            statement.bindNull(13);
          }
          // The applied coupon spans columns 14–32: the incomplete part uses 14–16, the complete
          // part 17–20, and the complete part's coupon 21–32. Each level binds its own range or
          // sets it to NULL, and a missing outer level sets all inner ranges to NULL as well.
          final AppliedCouponEntity _tmpAppliedCoupon = _tmpCreditCard.getAppliedCoupon();
          if (_tmpAppliedCoupon != null) {
            // Incomplete part, columns 14–16: history id, discount type and discount price.
            final AppliedCouponIncompleteEntity _tmpIncomplete = _tmpAppliedCoupon.getIncomplete();
            if (_tmpIncomplete != null) {
              // The history id becomes a Long for an integer column. The same converter also
              // handles columns 18 and 21 of this group.
              final Long _tmp_8 = __couponHistoryIdConverterOf().format(_tmpIncomplete.getId());
              if (_tmp_8 == null) {
                statement.bindNull(14);
              } else {
                statement.bindLong(14, _tmp_8);
              }
              // The discount type is stored as the string produced by the converter's format.
              final String _tmp_9 = __couponDiscountTypeConverterOf().format(_tmpIncomplete.getDiscountType());
              if (_tmp_9 == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmp_9);
              }
              // The Integer price is widened into bindLong, but only after the null check, since
              // unboxing a null would throw.
              final Integer _tmp_10 = __couponFareDiscountPriceConverterOf().format(_tmpIncomplete.getDiscountPrice());
              if (_tmp_10 == null) {
                statement.bindNull(16);
              } else {
                statement.bindLong(16, _tmp_10);
              }
            } else {
              // With no incomplete part, all three of its columns get NULL. The readers see three
              // NULLs and leave the incomplete part null.
              statement.bindNull(14);
              statement.bindNull(15);
              statement.bindNull(16);
            }
            // Complete part: its own fields go to columns 17–20, and its coupon, if any, to 21–32.
            final AppliedCouponCompleteEntity _tmpComplete = _tmpAppliedCoupon.getComplete();
            if (_tmpComplete != null) {
              // The applied type is stored only in the complete part; the incomplete part has no
              // such column.
              final String _tmp_11 = __couponAppliedTypeConverterOf().format(_tmpComplete.getAppliedType());
              if (_tmp_11 == null) {
                statement.bindNull(17);
              } else {
                statement.bindString(17, _tmp_11);
              }
              // The complete part carries its own history id, separate from the history id of its
              // nested coupon in column 21.
              final Long _tmp_12 = __couponHistoryIdConverterOf().format(_tmpComplete.getId());
              if (_tmp_12 == null) {
                statement.bindNull(18);
              } else {
                statement.bindLong(18, _tmp_12);
              }
              final String _tmp_13 = __couponDiscountTypeConverterOf().format(_tmpComplete.getDiscountType());
              if (_tmp_13 == null) {
                statement.bindNull(19);
              } else {
                statement.bindString(19, _tmp_13);
              }
              final Integer _tmp_14 = __couponFareDiscountPriceConverterOf().format(_tmpComplete.getDiscountPrice());
              if (_tmp_14 == null) {
                statement.bindNull(20);
              } else {
                statement.bindLong(20, _tmp_14);
              }
              // The coupon's two flags, near-expire in 24 and expired in 32, are always bound as 0
              // or 1. A present coupon therefore never has all twelve columns NULL and always
              // reads back as present.
              final CouponEntity _tmpCoupon = _tmpComplete.getCoupon();
              if (_tmpCoupon != null) {
                final Long _tmp_15 = __couponHistoryIdConverterOf().format(_tmpCoupon.getCouponHistoryId());
                if (_tmp_15 == null) {
                  statement.bindNull(21);
                } else {
                  statement.bindLong(21, _tmp_15);
                }
                final String _tmp_16 = __couponDiscountTypeConverterOf().format(_tmpCoupon.getDiscountType());
                if (_tmp_16 == null) {
                  statement.bindNull(22);
                } else {
                  statement.bindString(22, _tmp_16);
                }
                // The expiry value becomes a string through its converter. Nothing here compares
                // it with the current time; the near-expire and expired flags are stored
                // separately.
                final String _tmp_17 = __couponExpireDateTimeStringConverterOf().format(_tmpCoupon.getExpireDatetimeString());
                if (_tmp_17 == null) {
                  statement.bindNull(23);
                } else {
                  statement.bindString(23, _tmp_17);
                }
                // The near-expire flag is written as 1 or 0, like every boolean in this class.
                final int _tmp_18 = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                statement.bindLong(24, _tmp_18);
                final String _tmp_19 = __couponUseStatusConverterOf().format(_tmpCoupon.getUseStatus());
                if (_tmp_19 == null) {
                  statement.bindNull(25);
                } else {
                  statement.bindString(25, _tmp_19);
                }
                // The order number is stored as the converter's string form, or NULL if the
                // converter returns null.
                final String _tmp_20 = __orderNoConverterOf().format(_tmpCoupon.getOrderNo());
                if (_tmp_20 == null) {
                  statement.bindNull(26);
                } else {
                  statement.bindString(26, _tmp_20);
                }
                final Integer _tmp_21 = __couponFareDiscountPriceConverterOf().format(_tmpCoupon.getFareDiscountPrice());
                if (_tmp_21 == null) {
                  statement.bindNull(27);
                } else {
                  statement.bindLong(27, _tmp_21);
                }
                // Columns 28–31 hold the coupon's four title and description strings. Each is
                // bound as is or as NULL, with no converter involved.
                if (_tmpCoupon.getCouponTitleJa() == null) {
                  statement.bindNull(28);
                } else {
                  statement.bindString(28, _tmpCoupon.getCouponTitleJa());
                }
                if (_tmpCoupon.getCouponTitleEn() == null) {
                  statement.bindNull(29);
                } else {
                  statement.bindString(29, _tmpCoupon.getCouponTitleEn());
                }
                if (_tmpCoupon.getCouponDescriptionJa() == null) {
                  statement.bindNull(30);
                } else {
                  statement.bindString(30, _tmpCoupon.getCouponDescriptionJa());
                }
                if (_tmpCoupon.getCouponDescriptionEn() == null) {
                  statement.bindNull(31);
                } else {
                  statement.bindString(31, _tmpCoupon.getCouponDescriptionEn());
                }
                // The expired flag closes the coupon's range at column 32.
                final int _tmp_22 = _tmpCoupon.isExpired() ? 1 : 0;
                statement.bindLong(32, _tmp_22);
              } else {
                // With no coupon, all twelve of its columns, 21–32, get NULL, and the complete
                // part's own columns 17–20 keep the values bound above.
                statement.bindNull(21);
                statement.bindNull(22);
                statement.bindNull(23);
                statement.bindNull(24);
                statement.bindNull(25);
                statement.bindNull(26);
                statement.bindNull(27);
                statement.bindNull(28);
                statement.bindNull(29);
                statement.bindNull(30);
                statement.bindNull(31);
                statement.bindNull(32);
              }
            } else {
              // With no complete part, its columns 17–20 and its coupon's columns 21–32 get NULL
              // together, sixteen in all.
              statement.bindNull(17);
              statement.bindNull(18);
              statement.bindNull(19);
              statement.bindNull(20);
              statement.bindNull(21);
              statement.bindNull(22);
              statement.bindNull(23);
              statement.bindNull(24);
              statement.bindNull(25);
              statement.bindNull(26);
              statement.bindNull(27);
              statement.bindNull(28);
              statement.bindNull(29);
              statement.bindNull(30);
              statement.bindNull(31);
              statement.bindNull(32);
            }
          } else {
            // With no applied coupon, all 19 columns 14–32 get NULL. A present applied coupon
            // whose incomplete and complete parts are both null binds the same 19 NULLs, so on
            // read both cases come back as a null applied coupon.
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
          }
        } else {
          // With no credit card, all 31 columns 2–32 get NULL, including the premium flag. Only in
          // this case is the group entirely NULL, which is how the readers recognise an absent
          // card.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // The CAB card occupies columns 33–40. It has no linkage flags and no coupon state, only
        // card fields.
        final PaymentMethodCABCardEntity _tmpCabCard = entity.getCabCard();
        // As with the credit card, the premium flag at 39 is always bound for a present CAB card,
        // so a present CAB card always reads back as present.
        if (_tmpCabCard != null) {
          final String _tmp_23 = __cabMemberIdConverterOf().format(_tmpCabCard.getMemberId());
          if (_tmp_23 == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmp_23);
          }
          if (_tmpCabCard.getMaskedCardNumber() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCabCard.getMaskedCardNumber());
          }
          if (_tmpCabCard.getCardName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCabCard.getCardName());
          }
          // The CAB expiration uses its own converter's format, which is a different conversion
          // from the credit card expiration's toValue.
          final String _tmp_24 = __cabCardExpirationDateConverterOf().format(_tmpCabCard.getExpirationDate());
          if (_tmp_24 == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmp_24);
          }
          // The brand goes through the local enum helper rather than a converter. Any CABCardBrand
          // constant other than CAB_CARD makes the helper throw IllegalArgumentException, which
          // aborts the bind and leaves the upsert transaction unmarked, so nothing is written.
          if (_tmpCabCard.getBrand() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, __cabCardBrand_enumToString(_tmpCabCard.getBrand()));
          }
          final Long _tmp_25 = __zonedDateTimeConverterOf().format(_tmpCabCard.getUpdateDate());
          if (_tmp_25 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_25);
          }
          // The CAB card premium flag is always written as 1 or 0 when the card is present.
          final int _tmp_26 = _tmpCabCard.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(39, _tmp_26);
          final String _tmp_27 = __userSubscriptionIdConverterOf().format(_tmpCabCard.getUserSubscriptionId());
          if (_tmp_27 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_27);
          }
        } else {
          // With no CAB card, all eight columns 33–40 get NULL, matching the eight-column NULL
          // test used by the readers.
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // The billing group uses columns 41–65: 41–44 for its own fields, 45 and 46 for the
        // markers, then the applied coupon in 47–65. Every coupon index is the credit card's index
        // plus 33; for example, incomplete history id 14 becomes 47, and coupon expired 32 becomes
        // 65.
        final BusinessPaymentMethodBillingEntity _tmpBilling = entity.getBilling();
        if (_tmpBilling != null) {
          // The payment id is the billing group's only column that uses the business payment-id
          // converter.
          final String _tmp_28 = __businessPaymentIdConverterOf().format(_tmpBilling.getPaymentId());
          if (_tmp_28 == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_28);
          }
          if (_tmpBilling.getGroupName() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpBilling.getGroupName());
          }
          // The billing premium flag is always bound when the group is present, so a present
          // billing group, even one whose other fields are all null, reads back as present.
          final int _tmp_29 = _tmpBilling.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(43, _tmp_29);
          final String _tmp_30 = __userSubscriptionIdConverterOf().format(_tmpBilling.getUserSubscriptionId());
          if (_tmp_30 == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmp_30);
          }
          // The billing none and empty markers live in columns 45 and 46 and follow the same
          // NULL-means-absent rule as columns 12 and 13.
          final AppliedCouponNone _tmpAppliedCouponNone_1 = _tmpBilling.getAppliedCouponNone();
          if (_tmpAppliedCouponNone_1 != null) {
            statement.bindLong(45, _tmpAppliedCouponNone_1.getId());
          } else {
            statement.bindNull(45);
          }
          final AppliedCouponEmpty _tmpAppliedCouponEmpty_1 = _tmpBilling.getAppliedCouponEmpty();
          if (_tmpAppliedCouponEmpty_1 != null) {
            statement.bindLong(46, _tmpAppliedCouponEmpty_1.getId());
          } else {
            statement.bindNull(46);
          }
          // The billing applied coupon spans 47–65 and uses the same nesting and the same NULL
          // ranges as the credit card's 14–32.
          final AppliedCouponEntity _tmpAppliedCoupon_1 = _tmpBilling.getAppliedCoupon();
          if (_tmpAppliedCoupon_1 != null) {
            final AppliedCouponIncompleteEntity _tmpIncomplete_1 = _tmpAppliedCoupon_1.getIncomplete();
            if (_tmpIncomplete_1 != null) {
              final Long _tmp_31 = __couponHistoryIdConverterOf().format(_tmpIncomplete_1.getId());
              if (_tmp_31 == null) {
                statement.bindNull(47);
              } else {
                statement.bindLong(47, _tmp_31);
              }
              final String _tmp_32 = __couponDiscountTypeConverterOf().format(_tmpIncomplete_1.getDiscountType());
              if (_tmp_32 == null) {
                statement.bindNull(48);
              } else {
                statement.bindString(48, _tmp_32);
              }
              final Integer _tmp_33 = __couponFareDiscountPriceConverterOf().format(_tmpIncomplete_1.getDiscountPrice());
              if (_tmp_33 == null) {
                statement.bindNull(49);
              } else {
                statement.bindLong(49, _tmp_33);
              }
            } else {
              statement.bindNull(47);
              statement.bindNull(48);
              statement.bindNull(49);
            }
            // The billing complete part writes 50–53 and hands its coupon to 54–65.
            final AppliedCouponCompleteEntity _tmpComplete_1 = _tmpAppliedCoupon_1.getComplete();
            if (_tmpComplete_1 != null) {
              final String _tmp_34 = __couponAppliedTypeConverterOf().format(_tmpComplete_1.getAppliedType());
              if (_tmp_34 == null) {
                statement.bindNull(50);
              } else {
                statement.bindString(50, _tmp_34);
              }
              final Long _tmp_35 = __couponHistoryIdConverterOf().format(_tmpComplete_1.getId());
              if (_tmp_35 == null) {
                statement.bindNull(51);
              } else {
                statement.bindLong(51, _tmp_35);
              }
              final String _tmp_36 = __couponDiscountTypeConverterOf().format(_tmpComplete_1.getDiscountType());
              if (_tmp_36 == null) {
                statement.bindNull(52);
              } else {
                statement.bindString(52, _tmp_36);
              }
              final Integer _tmp_37 = __couponFareDiscountPriceConverterOf().format(_tmpComplete_1.getDiscountPrice());
              if (_tmp_37 == null) {
                statement.bindNull(53);
              } else {
                statement.bindLong(53, _tmp_37);
              }
              // The billing coupon's flags at 57 and 65 are always bound, so a present coupon
              // never reads back as absent.
              final CouponEntity _tmpCoupon_1 = _tmpComplete_1.getCoupon();
              if (_tmpCoupon_1 != null) {
                final Long _tmp_38 = __couponHistoryIdConverterOf().format(_tmpCoupon_1.getCouponHistoryId());
                if (_tmp_38 == null) {
                  statement.bindNull(54);
                } else {
                  statement.bindLong(54, _tmp_38);
                }
                final String _tmp_39 = __couponDiscountTypeConverterOf().format(_tmpCoupon_1.getDiscountType());
                if (_tmp_39 == null) {
                  statement.bindNull(55);
                } else {
                  statement.bindString(55, _tmp_39);
                }
                final String _tmp_40 = __couponExpireDateTimeStringConverterOf().format(_tmpCoupon_1.getExpireDatetimeString());
                if (_tmp_40 == null) {
                  statement.bindNull(56);
                } else {
                  statement.bindString(56, _tmp_40);
                }
                // The near-expire flag for the billing coupon is stored at 57, as 1 or 0.
                final int _tmp_41 = _tmpCoupon_1.isNearExpireDatetime() ? 1 : 0;
                statement.bindLong(57, _tmp_41);
                final String _tmp_42 = __couponUseStatusConverterOf().format(_tmpCoupon_1.getUseStatus());
                if (_tmp_42 == null) {
                  statement.bindNull(58);
                } else {
                  statement.bindString(58, _tmp_42);
                }
                final String _tmp_43 = __orderNoConverterOf().format(_tmpCoupon_1.getOrderNo());
                if (_tmp_43 == null) {
                  statement.bindNull(59);
                } else {
                  statement.bindString(59, _tmp_43);
                }
                final Integer _tmp_44 = __couponFareDiscountPriceConverterOf().format(_tmpCoupon_1.getFareDiscountPrice());
                if (_tmp_44 == null) {
                  statement.bindNull(60);
                } else {
                  statement.bindLong(60, _tmp_44);
                }
                if (_tmpCoupon_1.getCouponTitleJa() == null) {
                  statement.bindNull(61);
                } else {
                  statement.bindString(61, _tmpCoupon_1.getCouponTitleJa());
                }
                if (_tmpCoupon_1.getCouponTitleEn() == null) {
                  statement.bindNull(62);
                } else {
                  statement.bindString(62, _tmpCoupon_1.getCouponTitleEn());
                }
                if (_tmpCoupon_1.getCouponDescriptionJa() == null) {
                  statement.bindNull(63);
                } else {
                  statement.bindString(63, _tmpCoupon_1.getCouponDescriptionJa());
                }
                if (_tmpCoupon_1.getCouponDescriptionEn() == null) {
                  statement.bindNull(64);
                } else {
                  statement.bindString(64, _tmpCoupon_1.getCouponDescriptionEn());
                }
                // The billing expired flag is the last placeholder, 65. The statement has exactly
                // 65 question marks, so this is the highest valid index.
                final int _tmp_45 = _tmpCoupon_1.isExpired() ? 1 : 0;
                statement.bindLong(65, _tmp_45);
              } else {
                // With no billing coupon, all twelve columns 54–65 get NULL.
                statement.bindNull(54);
                statement.bindNull(55);
                statement.bindNull(56);
                statement.bindNull(57);
                statement.bindNull(58);
                statement.bindNull(59);
                statement.bindNull(60);
                statement.bindNull(61);
                statement.bindNull(62);
                statement.bindNull(63);
                statement.bindNull(64);
                statement.bindNull(65);
              }
            } else {
              // With no billing complete part, columns 50–65 get NULL, sixteen in all.
              statement.bindNull(50);
              statement.bindNull(51);
              statement.bindNull(52);
              statement.bindNull(53);
              statement.bindNull(54);
              statement.bindNull(55);
              statement.bindNull(56);
              statement.bindNull(57);
              statement.bindNull(58);
              statement.bindNull(59);
              statement.bindNull(60);
              statement.bindNull(61);
              statement.bindNull(62);
              statement.bindNull(63);
              statement.bindNull(64);
              statement.bindNull(65);
            }
          } else {
            // With no billing applied coupon, all 19 columns 47–65 get NULL.
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
            statement.bindNull(53);
            statement.bindNull(54);
            statement.bindNull(55);
            statement.bindNull(56);
            statement.bindNull(57);
            statement.bindNull(58);
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
            statement.bindNull(64);
            statement.bindNull(65);
          }
        } else {
          // With no billing group, all 25 columns 41–65 get NULL, which the readers' 25-column
          // test turns back into a null group.
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
        }
      }
    };
    // Compiled once on first acquire and reused by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so it removes every row, not just the id 0 row the
        // readers look at. Afterwards getConfig returns null and observeConfig emits null.
        final String _query = "DELETE FROM applied_cancel_fee_payment_table";
        return _query;
      }
    };
  }

  /**
   * Suspending one-shot read of the id 0 row. In Java, a Kotlin suspend function takes a
   * Continuation and returns Object; CoroutinesRoom.execute runs the callable and delivers the
   * entity, or null when no row matches, to that continuation.
   */
  @Override
  public Object getConfig(final Continuation<? super AppliedCancelFeePaymentMethodEntity> continuation) {
    // Only the first matching row is used, because the cursor is moved to the first row and never
    // advanced.
    final String _sql = "SELECT * FROM applied_cancel_fee_payment_table WHERE  id = 0";
    // The query takes zero bind arguments. The pooled query object is released in the finally
    // block, after this single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // trigger it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means this read is not wrapped in a transaction; it runs as a single
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppliedCancelFeePaymentMethodEntity>() {
      @Override
      public AppliedCancelFeePaymentMethodEntity call() throws Exception {
        // Passing false for copying returns the live cursor rather than an in-memory copy, so the
        // cursor must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name before any row is read, so the mapping does not
          // depend on SELECT * returning columns in createQuery's order. A missing column makes
          // getColumnIndexOrThrow throw before any value is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
          final int _cursorIndexOfMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
          final int _cursorIndexOfPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
          final int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
          final int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
          final int _cursorIndexOfIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
          final int _cursorIndexOfNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
          final int _cursorIndexOfEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
          final int _cursorIndexOfIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
          final int _cursorIndexOfCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
          final int _cursorIndexOfCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
          final int _cursorIndexOfCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
          final int _cursorIndexOfCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
          final int _cursorIndexOfCabMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
          final int _cursorIndexOfCabCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
          final int _cursorIndexOfCabExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
          final int _cursorIndexOfCabBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
          final int _cursorIndexOfCabUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
          final int _cursorIndexOfCabPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
          final int _cursorIndexOfCabUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
          final int _cursorIndexOfIsPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
          final int _cursorIndexOfUserSubscriptionId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
          final int _cursorIndexOfBillingNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
          final int _cursorIndexOfBillingEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
          final int _cursorIndexOfBillingIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
          // The result stays null unless a row exists; otherwise it holds the id and three groups,
          // any of which may be null.
          final AppliedCancelFeePaymentMethodEntity _result;
          // An empty table, for example right after deleteAll, takes the else branch and returns
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int even though bind wrote it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final PaymentMethodCreditCardEntity _tmpCreditCard;
            // The credit card counts as absent only when all 31 of its columns are NULL. Because
            // bind always writes the premium flag for a present card, this happens only when the
            // stored card was null.
            if (_cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfUpdateDate) && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId) && _cursor.isNull(_cursorIndexOfIsConcurLinked) && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfNoneId) && _cursor.isNull(_cursorIndexOfEmptyId) && _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
              _tmpCreditCard = null;
            } else {
              final ZenmeDexMemberId _tmpMemberId;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMemberId)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMemberId);
              }
              // parse is called even when the column was NULL, so the converter decides what a
              // stored NULL becomes.
              _tmpMemberId = __zenmedexMemberIdConverterOf().parse(_tmp);
              final String _tmpMaskedCardNumber;
              if (_cursor.isNull(_cursorIndexOfMaskedCardNumber)) {
                _tmpMaskedCardNumber = null;
              } else {
                _tmpMaskedCardNumber = _cursor.getString(_cursorIndexOfMaskedCardNumber);
              }
              final String _tmpCardName;
              if (_cursor.isNull(_cursorIndexOfCardName)) {
                _tmpCardName = null;
              } else {
                _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
              }
              final CreditCardExpirationDate _tmpExpirationDate;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfExpirationDate);
              }
              // toExpirationDate reverses the toValue call in bind; a stored NULL is passed to it
              // as null.
              _tmpExpirationDate = __creditCardExpirationDateConverterOf().toExpirationDate(_tmp_1);
              final CreditCardBrand _tmpBrand;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBrand);
              }
              // toBrand reverses the toName call in bind for the credit card brand.
              _tmpBrand = __creditCardBrandConverterOf().toBrand(_tmp_2);
              final ZonedDateTime _tmpUpdateDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateDate);
              }
              // The update date comes back from the stored Long through the ZonedDateTime
              // converter's parse.
              _tmpUpdateDate = __zonedDateTimeConverterOf().parse(_tmp_3);
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_4;
              // No NULL check is made: in this branch the card was stored as present, and bind
              // always writes 0 or 1 here. For example, a stored 1 reads as true and a stored 0 as
              // false.
              _tmp_4 = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_4 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverterOf().parse(_tmp_5);
              final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
              final boolean _tmpIsConcurLinked;
              final int _tmp_6;
              // Like the premium flag, the two linkage flags are read with getInt and compared
              // against 0, without a NULL check.
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsConcurLinked);
              _tmpIsConcurLinked = _tmp_6 != 0;
              final boolean _tmpIsMoneyforwardLinked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked);
              _tmpIsMoneyforwardLinked = _tmp_7 != 0;
              // A linkage object is built for every present card, whatever is stored in columns 10
              // and 11.
              _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked, _tmpIsMoneyforwardLinked);
              final AppliedCouponNone _tmpAppliedCouponNone;
              // The none marker is rebuilt only when its column is non-NULL, matching bind's
              // NULL-for-absent rule.
              if (!_cursor.isNull(_cursorIndexOfNoneId)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfNoneId);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId_1);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfEmptyId)) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfEmptyId);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_2);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              // The applied coupon is null only when all 19 of its columns are NULL. That covers
              // both a null applied coupon and one whose incomplete and complete parts were both
              // null.
              if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                // If at least one of the three incomplete columns is non-NULL, an incomplete part
                // is built. Each NULL field still goes to its converter's parse as null.
                if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverterOf().parse(_tmp_8);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfIncompleteDiscountType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverterOf().parse(_tmp_9);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfIncompleteDiscountPrice)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverterOf().parse(_tmp_10);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                // The complete part is null only if its four own columns and its coupon's twelve
                // columns are all NULL.
                if (_cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfCompleteAppliedType)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverterOf().parse(_tmp_11);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfCompleteCouponHistoryId)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverterOf().parse(_tmp_12);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfCompleteDiscountType)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverterOf().parse(_tmp_13);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfCompleteDiscountPrice)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverterOf().parse(_tmp_14);
                  final CouponEntity _tmpCoupon;
                  // The coupon is null only if all twelve of its columns are NULL. Since bind
                  // always writes its two flags, this happens only for a coupon that was absent.
                  if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getLong(_cursorIndexOfCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverterOf().parse(_tmp_15);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponDiscountType)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverterOf().parse(_tmp_16);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverterOf().parse(_tmp_17);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_18;
                    // The near-expire flag is read without a NULL check. In this branch the coupon
                    // was stored as present, so bind wrote 0 or 1.
                    _tmp_18 = _cursor.getInt(_cursorIndexOfCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_18 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponUseStatus)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getString(_cursorIndexOfCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverterOf().parse(_tmp_19);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_20;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponOrderNo)) {
                      _tmp_20 = null;
                    } else {
                      _tmp_20 = _cursor.getString(_cursorIndexOfCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverterOf().parse(_tmp_20);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_21;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice)) {
                      _tmp_21 = null;
                    } else {
                      _tmp_21 = _cursor.getInt(_cursorIndexOfCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverterOf().parse(_tmp_21);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_22 != 0;
                    // The arguments follow CouponEntity's constructor order, which here matches
                    // the column order 21–32.
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  // AppliedCouponCompleteEntity takes the coupon first, then the applied type,
                  // history id, discount type and price. That differs from the column order 17–21,
                  // so a change to either must keep this call in step.
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                // At least one of the two parts is non-null here, because the all-NULL case was
                // handled by the outer test.
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              // The constructor order differs from the column order: linkage, markers and applied
              // coupon come before the update date, the premium flag and the subscription id.
              _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpUpdateDate,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            final PaymentMethodCABCardEntity _tmpCabCard;
            // The CAB card is absent only when all eight of its columns are NULL. Since bind
            // always writes the premium flag for a present card, this happens only for a stored
            // null.
            if (_cursor.isNull(_cursorIndexOfCabMemberId) && _cursor.isNull(_cursorIndexOfCabMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardName) && _cursor.isNull(_cursorIndexOfCabExpirationDate) && _cursor.isNull(_cursorIndexOfCabBrand) && _cursor.isNull(_cursorIndexOfCabUpdateDate) && _cursor.isNull(_cursorIndexOfCabPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabUserSubscriptionId)) {
              _tmpCabCard = null;
            } else {
              final CABMemberId _tmpMemberId_1;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfCabMemberId)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfCabMemberId);
              }
              _tmpMemberId_1 = __cabMemberIdConverterOf().parse(_tmp_23);
              final String _tmpMaskedCardNumber_1;
              if (_cursor.isNull(_cursorIndexOfCabMaskedCardNumber)) {
                _tmpMaskedCardNumber_1 = null;
              } else {
                _tmpMaskedCardNumber_1 = _cursor.getString(_cursorIndexOfCabMaskedCardNumber);
              }
              final String _tmpCardName_1;
              if (_cursor.isNull(_cursorIndexOfCabCardName)) {
                _tmpCardName_1 = null;
              } else {
                _tmpCardName_1 = _cursor.getString(_cursorIndexOfCabCardName);
              }
              final CABCardExpirationDate _tmpExpirationDate_1;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfCabExpirationDate)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfCabExpirationDate);
              }
              _tmpExpirationDate_1 = __cabCardExpirationDateConverterOf().parse(_tmp_24);
              final CABCardBrand _tmpBrand_1;
              // The brand is read with getString without an isNull check. The helper maps null to
              // null and the text CAB_CARD to its constant, and throws IllegalArgumentException
              // for any other stored text; that exception escapes the callable and fails the whole
              // read.
              _tmpBrand_1 = AppliedCancelFeePaymentDaoImpl.this.__cabCardBrand_stringToEnum(_cursor.getString(_cursorIndexOfCabBrand));
              final ZonedDateTime _tmpUpdateDate_1;
              final Long _tmp_25;
              if (_cursor.isNull(_cursorIndexOfCabUpdateDate)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getLong(_cursorIndexOfCabUpdateDate);
              }
              _tmpUpdateDate_1 = __zonedDateTimeConverterOf().parse(_tmp_25);
              final boolean _tmpIsPremiumServiceSettlementTarget_1;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfCabPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget_1 = _tmp_26 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_1;
              final String _tmp_27;
              if (_cursor.isNull(_cursorIndexOfCabUserSubscriptionId)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = _cursor.getString(_cursorIndexOfCabUserSubscriptionId);
              }
              _tmpUserSubscriptionId_1 = __userSubscriptionIdConverterOf().parse(_tmp_27);
              _tmpCabCard = new PaymentMethodCABCardEntity(_tmpMemberId_1,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpIsPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
            }
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // The billing group is absent only when all 25 of its columns, 41–65, are NULL.
            if (_cursor.isNull(_cursorIndexOfPaymentId) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfIsPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId_1) && _cursor.isNull(_cursorIndexOfBillingNoneId) && _cursor.isNull(_cursorIndexOfBillingEmptyId) && _cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_28;
              if (_cursor.isNull(_cursorIndexOfPaymentId)) {
                _tmp_28 = null;
              } else {
                _tmp_28 = _cursor.getString(_cursorIndexOfPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverterOf().parse(_tmp_28);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget_2;
              final int _tmp_29;
              // The billing premium flag is read without a NULL check; bind always writes it for a
              // present billing group.
              _tmp_29 = _cursor.getInt(_cursorIndexOfIsPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget_2 = _tmp_29 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_2;
              final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionId_1)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getString(_cursorIndexOfUserSubscriptionId_1);
              }
              _tmpUserSubscriptionId_2 = __userSubscriptionIdConverterOf().parse(_tmp_30);
              final AppliedCouponNone _tmpAppliedCouponNone_1;
              // The billing markers in 45 and 46 are rebuilt exactly when their columns are
              // non-NULL.
              if (!_cursor.isNull(_cursorIndexOfBillingNoneId)) {
                final int _tmpId_3;
                _tmpId_3 = _cursor.getInt(_cursorIndexOfBillingNoneId);
                _tmpAppliedCouponNone_1 = new AppliedCouponNone(_tmpId_3);
              } else {
                _tmpAppliedCouponNone_1 = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty_1;
              if (!_cursor.isNull(_cursorIndexOfBillingEmptyId)) {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfBillingEmptyId);
                _tmpAppliedCouponEmpty_1 = new AppliedCouponEmpty(_tmpId_4);
              } else {
                _tmpAppliedCouponEmpty_1 = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon_1;
              // The billing applied coupon uses the same 19-column rule as the credit card's, over
              // columns 47–65.
              if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                _tmpAppliedCoupon_1 = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice)) {
                  _tmpIncomplete_1 = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId_3;
                  final Long _tmp_31;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId)) {
                    _tmp_31 = null;
                  } else {
                    _tmp_31 = _cursor.getLong(_cursorIndexOfBillingIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_3 = __couponHistoryIdConverterOf().parse(_tmp_31);
                  final CouponDiscountType _tmpDiscountType_3;
                  final String _tmp_32;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType)) {
                    _tmp_32 = null;
                  } else {
                    _tmp_32 = _cursor.getString(_cursorIndexOfBillingIncompleteDiscountType);
                  }
                  _tmpDiscountType_3 = __couponDiscountTypeConverterOf().parse(_tmp_32);
                  final CouponFareDiscountPrice _tmpDiscountPrice_2;
                  final Integer _tmp_33;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice)) {
                    _tmp_33 = null;
                  } else {
                    _tmp_33 = _cursor.getInt(_cursorIndexOfBillingIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_2 = __couponFareDiscountPriceConverterOf().parse(_tmp_33);
                  _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                }
                final AppliedCouponCompleteEntity _tmpComplete_1;
                if (_cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                  _tmpComplete_1 = null;
                } else {
                  final CouponAppliedType _tmpAppliedType_1;
                  final String _tmp_34;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteAppliedType)) {
                    _tmp_34 = null;
                  } else {
                    _tmp_34 = _cursor.getString(_cursorIndexOfBillingCompleteAppliedType);
                  }
                  _tmpAppliedType_1 = __couponAppliedTypeConverterOf().parse(_tmp_34);
                  final CouponHistoryId _tmpCouponHistoryId_4;
                  final Long _tmp_35;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId)) {
                    _tmp_35 = null;
                  } else {
                    _tmp_35 = _cursor.getLong(_cursorIndexOfBillingCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_4 = __couponHistoryIdConverterOf().parse(_tmp_35);
                  final CouponDiscountType _tmpDiscountType_4;
                  final String _tmp_36;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteDiscountType)) {
                    _tmp_36 = null;
                  } else {
                    _tmp_36 = _cursor.getString(_cursorIndexOfBillingCompleteDiscountType);
                  }
                  _tmpDiscountType_4 = __couponDiscountTypeConverterOf().parse(_tmp_36);
                  final CouponFareDiscountPrice _tmpDiscountPrice_3;
                  final Integer _tmp_37;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice)) {
                    _tmp_37 = null;
                  } else {
                    _tmp_37 = _cursor.getInt(_cursorIndexOfBillingCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_3 = __couponFareDiscountPriceConverterOf().parse(_tmp_37);
                  final CouponEntity _tmpCoupon_1;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                    _tmpCoupon_1 = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_5;
                    final Long _tmp_38;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId)) {
                      _tmp_38 = null;
                    } else {
                      _tmp_38 = _cursor.getLong(_cursorIndexOfBillingCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_5 = __couponHistoryIdConverterOf().parse(_tmp_38);
                    final CouponDiscountType _tmpDiscountType_5;
                    final String _tmp_39;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType)) {
                      _tmp_39 = null;
                    } else {
                      _tmp_39 = _cursor.getString(_cursorIndexOfBillingCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_5 = __couponDiscountTypeConverterOf().parse(_tmp_39);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                    final String _tmp_40;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString)) {
                      _tmp_40 = null;
                    } else {
                      _tmp_40 = _cursor.getString(_cursorIndexOfBillingCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString_1 = __couponExpireDateTimeStringConverterOf().parse(_tmp_40);
                    final boolean _tmpIsNearExpire_1;
                    final int _tmp_41;
                    _tmp_41 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire_1 = _tmp_41 != 0;
                    final CouponUseStatus _tmpUseStatus_1;
                    final String _tmp_42;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus)) {
                      _tmp_42 = null;
                    } else {
                      _tmp_42 = _cursor.getString(_cursorIndexOfBillingCompleteCouponUseStatus);
                    }
                    _tmpUseStatus_1 = __couponUseStatusConverterOf().parse(_tmp_42);
                    final OrderNo _tmpOrderNo_1;
                    final String _tmp_43;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo)) {
                      _tmp_43 = null;
                    } else {
                      _tmp_43 = _cursor.getString(_cursorIndexOfBillingCompleteCouponOrderNo);
                    }
                    _tmpOrderNo_1 = __orderNoConverterOf().parse(_tmp_43);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                    final Integer _tmp_44;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice)) {
                      _tmp_44 = null;
                    } else {
                      _tmp_44 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice_1 = __couponFareDiscountPriceConverterOf().parse(_tmp_44);
                    final String _tmpCouponTitleJa_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa_1 = null;
                    } else {
                      _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn_1 = null;
                    } else {
                      _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa_1 = null;
                    } else {
                      _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn_1 = null;
                    } else {
                      _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired_1;
                    final int _tmp_45;
                    _tmp_45 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponIsExpired);
                    _tmpIsExpired_1 = _tmp_45 != 0;
                    _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDatetimeString_1,_tmpIsNearExpire_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                  }
                  _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                }
                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1,_tmpComplete_1);
              }
              // The billing constructor takes the payment id, group name, the two markers and the
              // applied coupon before the premium flag and the subscription id.
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone_1,_tmpAppliedCouponEmpty_1,_tmpAppliedCoupon_1,_tmpIsPremiumServiceSettlementTarget_2,_tmpUserSubscriptionId_2);
            }
            // The three groups are independent, so any combination of them may be null in the
            // returned entity.
            _result = new AppliedCancelFeePaymentMethodEntity(_tmpId,_tmpCreditCard,_tmpCabCard,_tmpBilling);
          } else {
            // No row means null, not an empty entity.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a getColumnIndexOrThrow call or a
          // conversion throws partway through the mapping.
          _cursor.close();
          // This read uses its query object once, so it is released together with the cursor.
          // observeConfig instead keeps its query object across emissions.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the id 0 read when collected and again each time Room reports a
   * change to applied_cancel_fee_payment_table, emitting the entity or null each time. Its mapping
   * body is the same as getConfig's, so any change to the column layout has to be made in both.
   */
  @Override
  public Flow observeConfig() {
    final String _sql = "SELECT * FROM applied_cancel_fee_payment_table WHERE  id = 0";
    // The query object is acquired once for the life of the Flow rather than once per emission, so
    // every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the tables listed in this array, so writes from
    // upsertConfig or deleteAll trigger a fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"applied_cancel_fee_payment_table"}, new Callable<AppliedCancelFeePaymentMethodEntity>() {
      @Override
      public AppliedCancelFeePaymentMethodEntity call() throws Exception {
        // Each emission opens a new cursor on the same query object and closes it before
        // returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are looked up again on every emission, because each run has a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
          final int _cursorIndexOfMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
          final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
          final int _cursorIndexOfPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
          final int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
          final int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
          final int _cursorIndexOfIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
          final int _cursorIndexOfNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
          final int _cursorIndexOfEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
          final int _cursorIndexOfIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
          final int _cursorIndexOfCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
          final int _cursorIndexOfCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
          final int _cursorIndexOfCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
          final int _cursorIndexOfCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
          final int _cursorIndexOfCabMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
          final int _cursorIndexOfCabCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
          final int _cursorIndexOfCabExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
          final int _cursorIndexOfCabBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
          final int _cursorIndexOfCabUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
          final int _cursorIndexOfCabPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
          final int _cursorIndexOfCabUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
          final int _cursorIndexOfIsPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
          final int _cursorIndexOfUserSubscriptionId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
          final int _cursorIndexOfBillingNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
          final int _cursorIndexOfBillingEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
          final int _cursorIndexOfBillingIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
          final AppliedCancelFeePaymentMethodEntity _result;
          // When the row is missing, for example after deleteAll, the Flow emits null and keeps
          // observing rather than completing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final PaymentMethodCreditCardEntity _tmpCreditCard;
            if (_cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfUpdateDate) && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId) && _cursor.isNull(_cursorIndexOfIsConcurLinked) && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfNoneId) && _cursor.isNull(_cursorIndexOfEmptyId) && _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
              _tmpCreditCard = null;
            } else {
              final ZenmeDexMemberId _tmpMemberId;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMemberId)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMemberId);
              }
              _tmpMemberId = __zenmedexMemberIdConverterOf().parse(_tmp);
              final String _tmpMaskedCardNumber;
              if (_cursor.isNull(_cursorIndexOfMaskedCardNumber)) {
                _tmpMaskedCardNumber = null;
              } else {
                _tmpMaskedCardNumber = _cursor.getString(_cursorIndexOfMaskedCardNumber);
              }
              final String _tmpCardName;
              if (_cursor.isNull(_cursorIndexOfCardName)) {
                _tmpCardName = null;
              } else {
                _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
              }
              final CreditCardExpirationDate _tmpExpirationDate;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfExpirationDate);
              }
              _tmpExpirationDate = __creditCardExpirationDateConverterOf().toExpirationDate(_tmp_1);
              final CreditCardBrand _tmpBrand;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfBrand);
              }
              _tmpBrand = __creditCardBrandConverterOf().toBrand(_tmp_2);
              final ZonedDateTime _tmpUpdateDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateDate);
              }
              _tmpUpdateDate = __zonedDateTimeConverterOf().parse(_tmp_3);
              final boolean _tmpIsPremiumServiceSettlementTarget;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget = _tmp_4 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverterOf().parse(_tmp_5);
              final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
              final boolean _tmpIsConcurLinked;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsConcurLinked);
              _tmpIsConcurLinked = _tmp_6 != 0;
              final boolean _tmpIsMoneyforwardLinked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked);
              _tmpIsMoneyforwardLinked = _tmp_7 != 0;
              _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked, _tmpIsMoneyforwardLinked);
              final AppliedCouponNone _tmpAppliedCouponNone;
              if (!_cursor.isNull(_cursorIndexOfNoneId)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfNoneId);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId_1);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              if (!_cursor.isNull(_cursorIndexOfEmptyId)) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfEmptyId);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_2);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                _tmpAppliedCoupon = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice)) {
                  _tmpIncomplete = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverterOf().parse(_tmp_8);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfIncompleteDiscountType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverterOf().parse(_tmp_9);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfIncompleteDiscountPrice)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverterOf().parse(_tmp_10);
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                if (_cursor.isNull(_cursorIndexOfCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                  _tmpComplete = null;
                } else {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfCompleteAppliedType)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfCompleteAppliedType);
                  }
                  _tmpAppliedType = __couponAppliedTypeConverterOf().parse(_tmp_11);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfCompleteCouponHistoryId)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getLong(_cursorIndexOfCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverterOf().parse(_tmp_12);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfCompleteDiscountType)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverterOf().parse(_tmp_13);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfCompleteDiscountPrice)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverterOf().parse(_tmp_14);
                  final CouponEntity _tmpCoupon;
                  if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCompleteCouponIsExpired)) {
                    _tmpCoupon = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_2;
                    final Long _tmp_15;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponHistoryId)) {
                      _tmp_15 = null;
                    } else {
                      _tmp_15 = _cursor.getLong(_cursorIndexOfCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_2 = __couponHistoryIdConverterOf().parse(_tmp_15);
                    final CouponDiscountType _tmpDiscountType_2;
                    final String _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponDiscountType)) {
                      _tmp_16 = null;
                    } else {
                      _tmp_16 = _cursor.getString(_cursorIndexOfCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_2 = __couponDiscountTypeConverterOf().parse(_tmp_16);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                    final String _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponExpireDatetimeString)) {
                      _tmp_17 = null;
                    } else {
                      _tmp_17 = _cursor.getString(_cursorIndexOfCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString = __couponExpireDateTimeStringConverterOf().parse(_tmp_17);
                    final boolean _tmpIsNearExpire;
                    final int _tmp_18;
                    _tmp_18 = _cursor.getInt(_cursorIndexOfCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire = _tmp_18 != 0;
                    final CouponUseStatus _tmpUseStatus;
                    final String _tmp_19;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponUseStatus)) {
                      _tmp_19 = null;
                    } else {
                      _tmp_19 = _cursor.getString(_cursorIndexOfCompleteCouponUseStatus);
                    }
                    _tmpUseStatus = __couponUseStatusConverterOf().parse(_tmp_19);
                    final OrderNo _tmpOrderNo;
                    final String _tmp_20;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponOrderNo)) {
                      _tmp_20 = null;
                    } else {
                      _tmp_20 = _cursor.getString(_cursorIndexOfCompleteCouponOrderNo);
                    }
                    _tmpOrderNo = __orderNoConverterOf().parse(_tmp_20);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                    final Integer _tmp_21;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponFareDiscountPrice)) {
                      _tmp_21 = null;
                    } else {
                      _tmp_21 = _cursor.getInt(_cursorIndexOfCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice = __couponFareDiscountPriceConverterOf().parse(_tmp_21);
                    final String _tmpCouponTitleJa;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa = null;
                    } else {
                      _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn = null;
                    } else {
                      _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa = null;
                    } else {
                      _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn = null;
                    } else {
                      _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired;
                    final int _tmp_22;
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCompleteCouponIsExpired);
                    _tmpIsExpired = _tmp_22 != 0;
                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  }
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                }
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              }
              _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpUpdateDate,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            final PaymentMethodCABCardEntity _tmpCabCard;
            if (_cursor.isNull(_cursorIndexOfCabMemberId) && _cursor.isNull(_cursorIndexOfCabMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardName) && _cursor.isNull(_cursorIndexOfCabExpirationDate) && _cursor.isNull(_cursorIndexOfCabBrand) && _cursor.isNull(_cursorIndexOfCabUpdateDate) && _cursor.isNull(_cursorIndexOfCabPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabUserSubscriptionId)) {
              _tmpCabCard = null;
            } else {
              final CABMemberId _tmpMemberId_1;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfCabMemberId)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfCabMemberId);
              }
              _tmpMemberId_1 = __cabMemberIdConverterOf().parse(_tmp_23);
              final String _tmpMaskedCardNumber_1;
              if (_cursor.isNull(_cursorIndexOfCabMaskedCardNumber)) {
                _tmpMaskedCardNumber_1 = null;
              } else {
                _tmpMaskedCardNumber_1 = _cursor.getString(_cursorIndexOfCabMaskedCardNumber);
              }
              final String _tmpCardName_1;
              if (_cursor.isNull(_cursorIndexOfCabCardName)) {
                _tmpCardName_1 = null;
              } else {
                _tmpCardName_1 = _cursor.getString(_cursorIndexOfCabCardName);
              }
              final CABCardExpirationDate _tmpExpirationDate_1;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfCabExpirationDate)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfCabExpirationDate);
              }
              _tmpExpirationDate_1 = __cabCardExpirationDateConverterOf().parse(_tmp_24);
              final CABCardBrand _tmpBrand_1;
              // Same brand mapping as in getConfig: unknown stored text throws and fails this
              // emission.
              _tmpBrand_1 = AppliedCancelFeePaymentDaoImpl.this.__cabCardBrand_stringToEnum(_cursor.getString(_cursorIndexOfCabBrand));
              final ZonedDateTime _tmpUpdateDate_1;
              final Long _tmp_25;
              if (_cursor.isNull(_cursorIndexOfCabUpdateDate)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getLong(_cursorIndexOfCabUpdateDate);
              }
              _tmpUpdateDate_1 = __zonedDateTimeConverterOf().parse(_tmp_25);
              final boolean _tmpIsPremiumServiceSettlementTarget_1;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfCabPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget_1 = _tmp_26 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_1;
              final String _tmp_27;
              if (_cursor.isNull(_cursorIndexOfCabUserSubscriptionId)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = _cursor.getString(_cursorIndexOfCabUserSubscriptionId);
              }
              _tmpUserSubscriptionId_1 = __userSubscriptionIdConverterOf().parse(_tmp_27);
              _tmpCabCard = new PaymentMethodCABCardEntity(_tmpMemberId_1,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpIsPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
            }
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            if (_cursor.isNull(_cursorIndexOfPaymentId) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfIsPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId_1) && _cursor.isNull(_cursorIndexOfBillingNoneId) && _cursor.isNull(_cursorIndexOfBillingEmptyId) && _cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
              _tmpBilling = null;
            } else {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_28;
              if (_cursor.isNull(_cursorIndexOfPaymentId)) {
                _tmp_28 = null;
              } else {
                _tmp_28 = _cursor.getString(_cursorIndexOfPaymentId);
              }
              _tmpPaymentId = __businessPaymentIdConverterOf().parse(_tmp_28);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
              }
              final boolean _tmpIsPremiumServiceSettlementTarget_2;
              final int _tmp_29;
              _tmp_29 = _cursor.getInt(_cursorIndexOfIsPremiumServiceSettlementTarget);
              _tmpIsPremiumServiceSettlementTarget_2 = _tmp_29 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_2;
              final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionId_1)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getString(_cursorIndexOfUserSubscriptionId_1);
              }
              _tmpUserSubscriptionId_2 = __userSubscriptionIdConverterOf().parse(_tmp_30);
              final AppliedCouponNone _tmpAppliedCouponNone_1;
              if (!_cursor.isNull(_cursorIndexOfBillingNoneId)) {
                final int _tmpId_3;
                _tmpId_3 = _cursor.getInt(_cursorIndexOfBillingNoneId);
                _tmpAppliedCouponNone_1 = new AppliedCouponNone(_tmpId_3);
              } else {
                _tmpAppliedCouponNone_1 = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty_1;
              if (!_cursor.isNull(_cursorIndexOfBillingEmptyId)) {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfBillingEmptyId);
                _tmpAppliedCouponEmpty_1 = new AppliedCouponEmpty(_tmpId_4);
              } else {
                _tmpAppliedCouponEmpty_1 = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon_1;
              if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                _tmpAppliedCoupon_1 = null;
              } else {
                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice)) {
                  _tmpIncomplete_1 = null;
                } else {
                  final CouponHistoryId _tmpCouponHistoryId_3;
                  final Long _tmp_31;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteCouponHistoryId)) {
                    _tmp_31 = null;
                  } else {
                    _tmp_31 = _cursor.getLong(_cursorIndexOfBillingIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_3 = __couponHistoryIdConverterOf().parse(_tmp_31);
                  final CouponDiscountType _tmpDiscountType_3;
                  final String _tmp_32;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteDiscountType)) {
                    _tmp_32 = null;
                  } else {
                    _tmp_32 = _cursor.getString(_cursorIndexOfBillingIncompleteDiscountType);
                  }
                  _tmpDiscountType_3 = __couponDiscountTypeConverterOf().parse(_tmp_32);
                  final CouponFareDiscountPrice _tmpDiscountPrice_2;
                  final Integer _tmp_33;
                  if (_cursor.isNull(_cursorIndexOfBillingIncompleteDiscountPrice)) {
                    _tmp_33 = null;
                  } else {
                    _tmp_33 = _cursor.getInt(_cursorIndexOfBillingIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_2 = __couponFareDiscountPriceConverterOf().parse(_tmp_33);
                  _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                }
                final AppliedCouponCompleteEntity _tmpComplete_1;
                if (_cursor.isNull(_cursorIndexOfBillingCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                  _tmpComplete_1 = null;
                } else {
                  final CouponAppliedType _tmpAppliedType_1;
                  final String _tmp_34;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteAppliedType)) {
                    _tmp_34 = null;
                  } else {
                    _tmp_34 = _cursor.getString(_cursorIndexOfBillingCompleteAppliedType);
                  }
                  _tmpAppliedType_1 = __couponAppliedTypeConverterOf().parse(_tmp_34);
                  final CouponHistoryId _tmpCouponHistoryId_4;
                  final Long _tmp_35;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponHistoryId)) {
                    _tmp_35 = null;
                  } else {
                    _tmp_35 = _cursor.getLong(_cursorIndexOfBillingCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_4 = __couponHistoryIdConverterOf().parse(_tmp_35);
                  final CouponDiscountType _tmpDiscountType_4;
                  final String _tmp_36;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteDiscountType)) {
                    _tmp_36 = null;
                  } else {
                    _tmp_36 = _cursor.getString(_cursorIndexOfBillingCompleteDiscountType);
                  }
                  _tmpDiscountType_4 = __couponDiscountTypeConverterOf().parse(_tmp_36);
                  final CouponFareDiscountPrice _tmpDiscountPrice_3;
                  final Integer _tmp_37;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteDiscountPrice)) {
                    _tmp_37 = null;
                  } else {
                    _tmp_37 = _cursor.getInt(_cursorIndexOfBillingCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_3 = __couponFareDiscountPriceConverterOf().parse(_tmp_37);
                  final CouponEntity _tmpCoupon_1;
                  if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingCompleteCouponIsExpired)) {
                    _tmpCoupon_1 = null;
                  } else {
                    final CouponHistoryId _tmpCouponHistoryId_5;
                    final Long _tmp_38;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponHistoryId)) {
                      _tmp_38 = null;
                    } else {
                      _tmp_38 = _cursor.getLong(_cursorIndexOfBillingCompleteCouponCouponHistoryId);
                    }
                    _tmpCouponHistoryId_5 = __couponHistoryIdConverterOf().parse(_tmp_38);
                    final CouponDiscountType _tmpDiscountType_5;
                    final String _tmp_39;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponDiscountType)) {
                      _tmp_39 = null;
                    } else {
                      _tmp_39 = _cursor.getString(_cursorIndexOfBillingCompleteCouponDiscountType);
                    }
                    _tmpDiscountType_5 = __couponDiscountTypeConverterOf().parse(_tmp_39);
                    final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                    final String _tmp_40;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponExpireDatetimeString)) {
                      _tmp_40 = null;
                    } else {
                      _tmp_40 = _cursor.getString(_cursorIndexOfBillingCompleteCouponExpireDatetimeString);
                    }
                    _tmpExpireDatetimeString_1 = __couponExpireDateTimeStringConverterOf().parse(_tmp_40);
                    final boolean _tmpIsNearExpire_1;
                    final int _tmp_41;
                    _tmp_41 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponIsNearExpireDatetime);
                    _tmpIsNearExpire_1 = _tmp_41 != 0;
                    final CouponUseStatus _tmpUseStatus_1;
                    final String _tmp_42;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponUseStatus)) {
                      _tmp_42 = null;
                    } else {
                      _tmp_42 = _cursor.getString(_cursorIndexOfBillingCompleteCouponUseStatus);
                    }
                    _tmpUseStatus_1 = __couponUseStatusConverterOf().parse(_tmp_42);
                    final OrderNo _tmpOrderNo_1;
                    final String _tmp_43;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponOrderNo)) {
                      _tmp_43 = null;
                    } else {
                      _tmp_43 = _cursor.getString(_cursorIndexOfBillingCompleteCouponOrderNo);
                    }
                    _tmpOrderNo_1 = __orderNoConverterOf().parse(_tmp_43);
                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                    final Integer _tmp_44;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponFareDiscountPrice)) {
                      _tmp_44 = null;
                    } else {
                      _tmp_44 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponFareDiscountPrice);
                    }
                    _tmpFareDiscountPrice_1 = __couponFareDiscountPriceConverterOf().parse(_tmp_44);
                    final String _tmpCouponTitleJa_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleJa)) {
                      _tmpCouponTitleJa_1 = null;
                    } else {
                      _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponTitleJa);
                    }
                    final String _tmpCouponTitleEn_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponTitleEn)) {
                      _tmpCouponTitleEn_1 = null;
                    } else {
                      _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponTitleEn);
                    }
                    final String _tmpCouponDescriptionJa_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa)) {
                      _tmpCouponDescriptionJa_1 = null;
                    } else {
                      _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponDescriptionJa);
                    }
                    final String _tmpCouponDescriptionEn_1;
                    if (_cursor.isNull(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn)) {
                      _tmpCouponDescriptionEn_1 = null;
                    } else {
                      _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfBillingCompleteCouponCouponDescriptionEn);
                    }
                    final boolean _tmpIsExpired_1;
                    final int _tmp_45;
                    _tmp_45 = _cursor.getInt(_cursorIndexOfBillingCompleteCouponIsExpired);
                    _tmpIsExpired_1 = _tmp_45 != 0;
                    _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDatetimeString_1,_tmpIsNearExpire_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                  }
                  _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                }
                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1,_tmpComplete_1);
              }
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone_1,_tmpAppliedCouponEmpty_1,_tmpAppliedCoupon_1,_tmpIsPremiumServiceSettlementTarget_2,_tmpUserSubscriptionId_2);
            }
            // The entity is assembled in the same shape as getConfig's result, so both readers
            // return equal values for the same row.
            _result = new AppliedCancelFeePaymentMethodEntity(_tmpId,_tmpCreditCard,_tmpCabCard,_tmpBilling);
          } else {
            // A missing row produces a null emission.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is left for the next re-run of this
          // callable.
          _cursor.close();
        }
      }

      // The shared query is released only once this observing callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending delete of every row in the table; it returns Unit through the continuation once the
   * transaction ends.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true argument marks this as a write inside a transaction, as opposed to the reads, which
    // pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled DELETE. The statement is handed back in the finally block,
        // after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The transaction begins after the statement is acquired, so a failure inside the try
        // still reaches both endTransaction and release.
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored; deleting zero rows from an empty table still
          // succeeds.
          _stmt.executeUpdateDelete();
          // This is reached only if the delete did not throw. Without it, endTransaction rolls the
          // delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits or rolls back depending on whether the transaction was marked
          // successful above.
          __db.endTransaction();
          // Releasing the statement lets the next deleteAll reuse the same compiled statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending insert-or-replace of the whole entity. To be visible to the readers, the entity
   * must carry id 0.
   */
  @Override
  public Object upsertConfig(final AppliedCancelFeePaymentMethodEntity entity,
      final Continuation<? super Unit> continuation) {
    // Runs as a write transaction, like deleteAll.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction wraps the single insert, so a bind that throws partway through leaves
        // the table unchanged.
        __db.beginTransaction();
        try {
          // The adapter acquires its statement, runs bind, executes the INSERT OR REPLACE and
          // releases the statement. Any exception, such as an unknown CAB brand, propagates from
          // here.
          __insertionAdapterOfAppliedCancelFeePaymentMethodEntity.insert(entity);
          // The transaction is marked successful only after the insert returns, so a failed bind
          // is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits or rolls back; unlike deleteAll, there is no shared statement to release here.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Maps a CABCardBrand to the text stored in column 37. Only CAB_CARD has a mapping; for example,
   * CAB_CARD becomes "CAB_CARD".
   */
  public final String __cabCardBrand_enumToString(final CABCardBrand _value) {
    // A switch on a null enum throws NullPointerException, so null is returned before the switch
    // is reached. bind also checks for null before calling this helper.
    if (_value == null) {
      return null;
    }
    // Each constant needs its own case here and in the reverse helper. Otherwise writing or
    // reading it throws.
    switch (_value) {
      case CAB_CARD: return "CAB_CARD";
      // Any constant without a case ends up here, which fails the bind and therefore the upsert.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverses the enum mapping for column 37. Both readers call it for every present CAB card.
   */
  public final CABCardBrand __cabCardBrand_stringToEnum(final String _value) {
    // A Java switch on a null String throws NullPointerException, so a NULL column is mapped to
    // null before the switch.
    if (_value == null) {
      return null;
    }
    // The match is exact and case-sensitive: "CAB_CARD" gives the constant, while "cab_card" falls
    // through to the exception.
    switch (_value) {
      case "CAB_CARD": return CABCardBrand.CAB_CARD;
      // Unknown stored text throws IllegalArgumentException, which fails the whole read or
      // emission rather than just this field.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Lazy, synchronized fetch of a converter from the database. The first call stores it in the
   * field, and later calls return the cached instance. Because the method is synchronized,
   * concurrent first calls from bind and from a reader fetch it only once.
   */
  public final synchronized ZenmeDexMemberIdConverter __zenmedexMemberIdConverterOf() {
    // A null field means either that this is the first call or that getTypeConverter returned
    // null. In both cases the lookup runs again on the next call.
    if (__zenmedexMemberIdConverter == null) {
      __zenmedexMemberIdConverter = __db.getTypeConverter(ZenmeDexMemberIdConverter.class);
    }
    // The same instance is returned on every call once it has been cached.
    return __zenmedexMemberIdConverter;
  }

  /**
   * Called from bind through toValue and from both readers through toExpirationDate, in each case
   * for one column.
   */
  public final synchronized CreditCardExpirationDateConverter __creditCardExpirationDateConverterOf() {
    if (__creditCardExpirationDateConverter == null) {
      __creditCardExpirationDateConverter = __db.getTypeConverter(CreditCardExpirationDateConverter.class);
    }
    return __creditCardExpirationDateConverter;
  }

  /**
   * Called for the credit card brand column only; the CAB brand uses the local enum helpers
   * instead.
   */
  public final synchronized CreditCardBrandConverter __creditCardBrandConverterOf() {
    if (__creditCardBrandConverter == null) {
      __creditCardBrandConverter = __db.getTypeConverter(CreditCardBrandConverter.class);
    }
    return __creditCardBrandConverter;
  }

  /**
   * Called for both update-date columns, 7 and 38, on write and on read.
   */
  public final synchronized ZonedDateTimeConverter __zonedDateTimeConverterOf() {
    if (__zonedDateTimeConverter == null) {
      __zonedDateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return __zonedDateTimeConverter;
  }

  /**
   * Called three times per bind and per read, once for each group's subscription-id column.
   */
  public final synchronized UserSubscriptionIdConverter __userSubscriptionIdConverterOf() {
    if (__userSubscriptionIdConverter == null) {
      __userSubscriptionIdConverter = __db.getTypeConverter(UserSubscriptionIdConverter.class);
    }
    return __userSubscriptionIdConverter;
  }

  /**
   * Called for up to six history-id columns per bind or read, depending on which coupon parts are
   * present.
   */
  public final synchronized CouponHistoryIdConverter __couponHistoryIdConverterOf() {
    if (__couponHistoryIdConverter == null) {
      __couponHistoryIdConverter = __db.getTypeConverter(CouponHistoryIdConverter.class);
    }
    return __couponHistoryIdConverter;
  }

  /**
   * Called for up to six discount-type columns, in the same positions as the history ids.
   */
  public final synchronized CouponDiscountTypeConverter __couponDiscountTypeConverterOf() {
    if (__couponDiscountTypeConverter == null) {
      __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return __couponDiscountTypeConverter;
  }

  /**
   * Called for up to six price columns, two discount prices and one fare discount price per
   * coupon-bearing group.
   */
  public final synchronized CouponFareDiscountPriceConverter __couponFareDiscountPriceConverterOf() {
    if (__couponFareDiscountPriceConverter == null) {
      __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return __couponFareDiscountPriceConverter;
  }

  /**
   * Called only when a complete part is present in either group.
   */
  public final synchronized CouponAppliedTypeConverter __couponAppliedTypeConverterOf() {
    if (__couponAppliedTypeConverter == null) {
      __couponAppliedTypeConverter = __db.getTypeConverter(CouponAppliedTypeConverter.class);
    }
    return __couponAppliedTypeConverter;
  }

  /**
   * Called only when a coupon is present inside a complete part.
   */
  public final synchronized CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverterOf() {
    if (__couponExpireDateTimeStringConverter == null) {
      __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return __couponExpireDateTimeStringConverter;
  }

  /**
   * Called, like the expiry converter, only for present coupons.
   */
  public final synchronized CouponUseStatusConverter __couponUseStatusConverterOf() {
    if (__couponUseStatusConverter == null) {
      __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
    }
    return __couponUseStatusConverter;
  }

  /**
   * Called only for the coupons' order-number columns.
   */
  public final synchronized OrderNoConverter __orderNoConverterOf() {
    if (__orderNoConverter == null) {
      __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
    }
    return __orderNoConverter;
  }

  /**
   * Called only when a CAB card is present.
   */
  public final synchronized CabMemberIdConverter __cabMemberIdConverterOf() {
    if (__cabMemberIdConverter == null) {
      __cabMemberIdConverter = __db.getTypeConverter(CabMemberIdConverter.class);
    }
    return __cabMemberIdConverter;
  }

  /**
   * Called only when a CAB card is present, for its expiration column.
   */
  public final synchronized CabCardExpirationDateConverter __cabCardExpirationDateConverterOf() {
    if (__cabCardExpirationDateConverter == null) {
      __cabCardExpirationDateConverter = __db.getTypeConverter(CabCardExpirationDateConverter.class);
    }
    return __cabCardExpirationDateConverter;
  }

  /**
   * Called only when a billing group is present.
   */
  public final synchronized BusinessPaymentIdConverter __businessPaymentIdConverterOf() {
    if (__businessPaymentIdConverter == null) {
      __businessPaymentIdConverter = __db.getTypeConverter(BusinessPaymentIdConverter.class);
    }
    return __businessPaymentIdConverter;
  }

  /**
   * Lists the fifteen converter classes this DAO fetches from the database, one for each accessor
   * above. Adding a converter accessor without adding its class here would leave the list out of
   * step with what the DAO uses.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class, CreditCardBrandConverter.class, ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class, CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class, CouponAppliedTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class, BusinessPaymentIdConverter.class);
  }
}
