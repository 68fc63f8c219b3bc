/*
 * Saves and loads one applied payment selection in applied_payment_table by flattening an
 * AppliedPaymentMethodEntity into 93 columns. The entity can hold up to seven nested payment
 * kinds. upsertAppliedPayment hands the entity to an insertion adapter whose bind method walks
 * each nested object and writes its columns by position. getAppliedPayment reads the row with id 0
 * and rebuilds the same object tree, using all-NULL column groups to decide which nested objects
 * were absent. Both directions share type converters fetched lazily from the database, so the SQL
 * column list, the bind positions and the cursor column names must stay in the same order and
 * spelling.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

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

import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.AppliedPaymentMethodEntity;
import app.entity.BusinessPaymentMethodBillingEntity;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CashEntity;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodCreditCardEntity;
import app.entity.QrEntity;
import app.entity.RingoPassEntity;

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

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements AreaSectionDao with two coroutine methods. Each public method returns Object and
 * takes a Continuation because that is how a Kotlin suspend function looks from Java: the return
 * value is either the result or a suspension marker that CoroutinesRoom produces. "unchecked"
 * covers the raw Continuation parameters used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppliedPaymentDaoImpl implements AreaSectionDao {
  // Supplies the compiled statements, the transactions and every type converter instance. The
  // insertion adapter and both Callables capture it, so one DAO instance always works against the
  // database it was built with.
  private final RoomDatabase __db;

  // Writes a whole AppliedPaymentMethodEntity as one row; built once in the constructor and reused for
  // every upsert.
  private final androidx.room.EntityInsertionAdapter<AppliedPaymentMethodEntity> __insertionAdapterOfAppliedPaymentMethod;

  // Stays null until the first bind or read that needs it, then holds the instance returned by
  // __db. Always reach it through __zenmeDexMemberIdConverter(), never through the field. It
  // converts the credit card member id to and from the text in column 3.
  private ZenmeDexMemberIdConverter __zenmeDexMemberIdConverter;

  // Serves column 6 only. It uses toValue on write and toExpirationDate on read, where most
  // converters here use format and parse, so these two methods must stay inverse for a card to
  // survive a round trip.
  private CreditCardExpirationDateConverter __creditCardExpirationDateConverter;

  // Serves column 7, the credit card brand, through toName on write and toBrand on read. The CAB
  // card brand in column 38 does not use it; that brand goes through the private enum mapping at
  // the end of the class.
  private CreditCardBrandConverter __creditCardBrandConverter;

  // Shared by two blocks: the credit card update date in column 8 and the CAB card update date in
  // column 39. Both are stored as a Long, bound with bindLong and read with getLong.
  private ZonedDateTimeConverter __zonedDateTimeConverter;

  // Shared by three blocks that each store a subscription id as text: the credit card in column
  // 10, the CAB card in column 41 and billing in column 72.
  private UserSubscriptionIdConverter __userSubscriptionIdConverter;

  // Used nine times per row. It converts the incomplete id, the complete id and the coupon history
  // id of each of the three coupon groups: columns 15, 19 and 22 for the credit card, 48, 52 and
  // 55 for the applePay block, and 75, 79 and 82 for billing. Values travel as Long.
  private CouponHistoryIdConverter __couponHistoryIdConverter;

  // Follows the same nine-slot pattern for the discount type, which is stored as text. It fills
  // columns 16, 20 and 23 for the credit card, 49, 53 and 56 for applePay, and 76, 80 and 83 for
  // billing.
  private CouponDiscountTypeConverter __couponDiscountTypeConverter;

  // Produces an Integer that is widened and bound with bindLong, then read back with getInt. It
  // covers both discount prices and the coupon's fare discount price: columns 17, 21 and 28, then
  // 50, 54 and 61, then 77, 81 and 88.
  private CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

  // Applies only to the complete part of each coupon group, in columns 18, 51 and 78. The
  // incomplete part has no applied type.
  private CouponAppliedTypeConverter __couponAppliedTypeConverter;

  // Handles the coupon expiry text in columns 24, 57 and 84. It is separate from the boolean
  // near-expire flag stored in the next column of each group.
  private CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

  // Handles the coupon use status text in columns 26, 59 and 86, one per coupon group.
  private CouponUseStatusConverter __couponUseStatusConverter;

  // Handles the coupon order number text in columns 27, 60 and 87, one per coupon group.
  private OrderNoConverter __orderNoConverter;

  // Converts the CAB card member id in column 34. Only the CAB card block uses it.
  private CabMemberIdConverter __cabMemberIdConverter;

  // Converts the CAB card expiration date in column 37 with format and parse. It is a different
  // converter and type from the credit card expiration date in column 6.
  private CabCardExpirationDateConverter __cabCardExpirationDateConverter;

  // Used only for the billing payment id in column 69.
  private BusinessPaymentIdConverter __businessPaymentIdConverter;

  // Builds the insertion adapter and touches no converter. The converter fields stay null until
  // bind or a read first calls their getters, so constructing the DAO does not require the
  // converters to be ready yet.
  public AppliedPaymentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery into a statement and calls bind once for each
    // entity passed to insert. bind fills placeholders by number, so every index below must equal
    // that column's position in the SQL list.
    this.__insertionAdapterOfAppliedPaymentMethod = new androidx.room.EntityInsertionAdapter<AppliedPaymentMethodEntity>(__db) {
      // Returns the upsert text that the adapter compiles. Adding or removing a column here shifts
      // every later position, and then every bind index and cursor name below must shift with it.
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE turns every write into an upsert: a row that clashes on a unique or
        // primary key is deleted and the new row is inserted in its place. The 93 placeholders map
        // in order: 1 id, 2 is_default, 3 to 33 credit card, 34 to 41 CAB card, 42 cash, 43 to 66
        // applePay, 67 QR, 68 ringoPass, and 69 to 93 billing.
        return "INSERT OR REPLACE INTO `applied_payment_table` (`id`,`is_default`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`,`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`,`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`,`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`,`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`,`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`,`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`,`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`,`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`,`_cab_carduser_subscription_id`,`_cashid`,`_apple_payapple_pay_token`,`_apple_pay_expense_service_linkageis_concur_linked`,`_apple_pay_expense_service_linkageis_moneyforward_linked`,`_apple_pay_applied_coupon_noneid`,`_apple_pay_applied_coupon_emptyid`,`_apple_pay_applied_coupon_incompletecoupon_history_id`,`_apple_pay_applied_coupon_incompletediscount_type`,`_apple_pay_applied_coupon_incompletediscount_price`,`_apple_pay_applied_coupon_completeapplied_type`,`_apple_pay_applied_coupon_completecoupon_history_id`,`_apple_pay_applied_coupon_completediscount_type`,`_apple_pay_applied_coupon_completediscount_price`,`_apple_pay_applied_coupon_complete_couponcoupon_history_id`,`_apple_pay_applied_coupon_complete_coupondiscount_type`,`_apple_pay_applied_coupon_complete_couponexpire_datetime_string`,`_apple_pay_applied_coupon_complete_couponis_near_expire_datetime`,`_apple_pay_applied_coupon_complete_couponuse_status`,`_apple_pay_applied_coupon_complete_couponorder_no`,`_apple_pay_applied_coupon_complete_couponfare_discount_price`,`_apple_pay_applied_coupon_complete_couponcoupon_title_ja`,`_apple_pay_applied_coupon_complete_couponcoupon_title_en`,`_apple_pay_applied_coupon_complete_couponcoupon_description_ja`,`_apple_pay_applied_coupon_complete_couponcoupon_description_en`,`_apple_pay_applied_coupon_complete_couponis_expired`,`_qrid`,`_ringo_passid`,`_billingpayment_id`,`_billinggroup_name`,`_billingpremium_service_settlement_target`,`_billinguser_subscription_id`,`_billing_applied_coupon_noneid`,`_billing_applied_coupon_emptyid`,`_billing_applied_coupon_incompletecoupon_history_id`,`_billing_applied_coupon_incompletediscount_type`,`_billing_applied_coupon_incompletediscount_price`,`_billing_applied_coupon_completeapplied_type`,`_billing_applied_coupon_completecoupon_history_id`,`_billing_applied_coupon_completediscount_type`,`_billing_applied_coupon_completediscount_price`,`_billing_applied_coupon_complete_couponcoupon_history_id`,`_billing_applied_coupon_complete_coupondiscount_type`,`_billing_applied_coupon_complete_couponexpire_datetime_string`,`_billing_applied_coupon_complete_couponis_near_expire_datetime`,`_billing_applied_coupon_complete_couponuse_status`,`_billing_applied_coupon_complete_couponorder_no`,`_billing_applied_coupon_complete_couponfare_discount_price`,`_billing_applied_coupon_complete_couponcoupon_title_ja`,`_billing_applied_coupon_complete_couponcoupon_title_en`,`_billing_applied_coupon_complete_couponcoupon_description_ja`,`_billing_applied_coupon_complete_couponcoupon_description_en`,`_billing_applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Gives every one of the 93 positions an explicit value or NULL on each call. A missing
      // nested object becomes NULL across its whole range, and the reader later relies on exactly
      // that pattern to decide the object was absent. Example: an entity with only cash set binds
      // id, is_default and position 42, and NULL everywhere else.
      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final AppliedPaymentMethodEntity _entity) {
        // The id goes in as a long. getAppliedPayment only selects id 0, so a row written with any
        // other id is stored but is never returned by this DAO.
        statement.bindLong(1, _entity.getId());
        // SQLite has no boolean type, so is_default is stored as 1 or 0. The reader maps any
        // non-zero value back to true, so a stored 2 would also read as true.
        final int _tmp = _entity.isDefault() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Credit card block, positions 3 to 33. When a card is present, position 9 always receives
        // 0 or 1. The reader rebuilds a card unless all 31 columns are NULL, so any stored card
        // comes back non-null even if every other field was null.
        final PaymentMethodCreditCardEntity _tmpCreditCard = _entity.getCreditCard();
        if (_tmpCreditCard != null) {
          // The converter's result decides between bindNull and bindString. If the converter
          // returns null, the column stores NULL and the reader passes null back into parse.
          final String _tmp_1 = __zenmeDexMemberIdConverter().format(_tmpCreditCard.getZenmeDexMemberId());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          // The masked number and card name are plain strings with no converter, so null maps
          // straight to NULL in positions 4 and 5.
          if (_tmpCreditCard.getMaskedCardNumber() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpCreditCard.getMaskedCardNumber());
          }
          if (_tmpCreditCard.getCardName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpCreditCard.getCardName());
          }
          // toValue produces the stored text for position 6. The reader pairs it with
          // toExpirationDate, so a change to one format must be made in the other.
          final String _tmp_2 = __creditCardExpirationDateConverter().toValue(_tmpCreditCard.getExpirationDate());
          if (_tmp_2 == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp_2);
          }
          // The brand name from toName goes into position 7 and is turned back by toBrand on read.
          final String _tmp_3 = __creditCardBrandConverter().toName(_tmpCreditCard.getBrand());
          if (_tmp_3 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp_3);
          }
          // The update date becomes a Long through the converter. A null result leaves position 8
          // NULL rather than 0, which the reader checks before calling getLong.
          final Long _tmp_4 = __zonedDateTimeConverter().format(_tmpCreditCard.getUpdateDate());
          if (_tmp_4 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_4);
          }
          // The settlement flag is a primitive boolean, so position 9 is never NULL while a card
          // exists. This is what keeps a stored card from looking absent on read.
          final int _tmp_5 = _tmpCreditCard.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(9, _tmp_5);
          final String _tmp_6 = __userSubscriptionIdConverter().format(_tmpCreditCard.getUserSubscriptionId());
          if (_tmp_6 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_6);
          }
          // The expense linkage fills positions 11 and 12. When it exists, both flags are written
          // as 1 or 0; when it is null, both positions are NULL.
          final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage = _tmpCreditCard.getExpenseServiceLinkage();
          if (_tmpExpenseServiceLinkage != null) {
            final int _tmp_7 = _tmpExpenseServiceLinkage.isConcurLinked() ? 1 : 0;
            statement.bindLong(11, _tmp_7);
            final int _tmp_8 = _tmpExpenseServiceLinkage.isMoneyForwardLinked() ? 1 : 0;
            statement.bindLong(12, _tmp_8);
          } else {
            statement.bindNull(11);
            statement.bindNull(12);
          }
          // AppliedCouponNone is stored only as its id in position 13. The reader rebuilds it from
          // that id alone, and it is present exactly when position 13 is non-NULL.
          final AppliedCouponNone _tmpAppliedCouponNone = _tmpCreditCard.getAppliedCouponNone();
          if (_tmpAppliedCouponNone != null) {
            statement.bindLong(13, _tmpAppliedCouponNone.getId());
          } else {
            statement.bindNull(13);
          }
          // AppliedCouponEmpty is stored the same way, with only its id in position 14.
          final AppliedCouponEmpty _tmpAppliedCouponEmpty = _tmpCreditCard.getAppliedCouponEmpty();
          if (_tmpAppliedCouponEmpty != null) {
            statement.bindLong(14, _tmpAppliedCouponEmpty.getId());
          } else {
            statement.bindNull(14);
          }
          // The applied coupon spans positions 15 to 33: the incomplete part in 15 to 17, the
          // complete part in 18 to 21, and the complete part's coupon in 22 to 33. Each null level
          // clears its whole subrange, so the reader's all-NULL tests find it absent at the same
          // level.
          final AppliedCouponEntity _tmpAppliedCoupon = _tmpCreditCard.getAppliedCoupon();
          if (_tmpAppliedCoupon != null) {
            // The incomplete part uses three positions, 15 to 17: history id, discount type and
            // discount price. The reader builds it when any one of these three is non-NULL.
            final AppliedCouponIncompleteEntity _tmpIncomplete = _tmpAppliedCoupon.getIncomplete();
            if (_tmpIncomplete != null) {
              // The history id goes through the converter as a Long and is bound with bindLong
              // after unboxing, only once the null check has passed.
              final Long _tmp_9 = __couponHistoryIdConverter().format(_tmpIncomplete.getId());
              if (_tmp_9 == null) {
                statement.bindNull(15);
              } else {
                statement.bindLong(15, _tmp_9);
              }
              final String _tmp_10 = __couponDiscountTypeConverter().format(_tmpIncomplete.getDiscountType());
              if (_tmp_10 == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmp_10);
              }
              final Integer _tmp_11 = __couponFareDiscountPriceConverter().format(_tmpIncomplete.getDiscountPrice());
              if (_tmp_11 == null) {
                statement.bindNull(17);
              } else {
                statement.bindLong(17, _tmp_11);
              }
            } else {
              statement.bindNull(15);
              statement.bindNull(16);
              statement.bindNull(17);
            }
            // The complete part owns 18 to 21 directly and also carries the coupon in 22 to 33.
            // That is why its else branch below clears sixteen positions.
            final AppliedCouponCompleteEntity _tmpComplete = _tmpAppliedCoupon.getComplete();
            if (_tmpComplete != null) {
              final String _tmp_12 = __couponAppliedTypeConverter().format(_tmpComplete.getAppliedType());
              if (_tmp_12 == null) {
                statement.bindNull(18);
              } else {
                statement.bindString(18, _tmp_12);
              }
              final Long _tmp_13 = __couponHistoryIdConverter().format(_tmpComplete.getId());
              if (_tmp_13 == null) {
                statement.bindNull(19);
              } else {
                statement.bindLong(19, _tmp_13);
              }
              final String _tmp_14 = __couponDiscountTypeConverter().format(_tmpComplete.getDiscountType());
              if (_tmp_14 == null) {
                statement.bindNull(20);
              } else {
                statement.bindString(20, _tmp_14);
              }
              final Integer _tmp_15 = __couponFareDiscountPriceConverter().format(_tmpComplete.getDiscountPrice());
              if (_tmp_15 == null) {
                statement.bindNull(21);
              } else {
                statement.bindLong(21, _tmp_15);
              }
              // The coupon fills 12 positions, 22 to 33, in constructor order. Positions 25 and 33
              // are booleans that are never NULL while a coupon exists.
              final CouponEntity _tmpCoupon = _tmpComplete.getCoupon();
              if (_tmpCoupon != null) {
                final Long _tmp_16 = __couponHistoryIdConverter().format(_tmpCoupon.getCouponHistoryId());
                if (_tmp_16 == null) {
                  statement.bindNull(22);
                } else {
                  statement.bindLong(22, _tmp_16);
                }
                final String _tmp_17 = __couponDiscountTypeConverter().format(_tmpCoupon.getDiscountType());
                if (_tmp_17 == null) {
                  statement.bindNull(23);
                } else {
                  statement.bindString(23, _tmp_17);
                }
                final String _tmp_18 = __couponExpireDateTimeStringConverter().format(_tmpCoupon.getExpireDatetimeString());
                if (_tmp_18 == null) {
                  statement.bindNull(24);
                } else {
                  statement.bindString(24, _tmp_18);
                }
                // The near-expire flag at 25 is written as 1 or 0. The reader takes it with getInt
                // without an isNull check, which works because a stored coupon always fills it.
                final int _tmp_19 = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                statement.bindLong(25, _tmp_19);
                // Use status and order number go through their own converters into 26 and 27. A
                // null conversion result is stored as NULL.
                final String _tmp_20 = __couponUseStatusConverter().format(_tmpCoupon.getUseStatus());
                if (_tmp_20 == null) {
                  statement.bindNull(26);
                } else {
                  statement.bindString(26, _tmp_20);
                }
                final String _tmp_21 = __orderNoConverter().format(_tmpCoupon.getOrderNo());
                if (_tmp_21 == null) {
                  statement.bindNull(27);
                } else {
                  statement.bindString(27, _tmp_21);
                }
                // The fare discount price is an Integer from the converter, widened into bindLong
                // at 28, and read back with getInt.
                final Integer _tmp_22 = __couponFareDiscountPriceConverter().format(_tmpCoupon.getFareDiscountPrice());
                if (_tmp_22 == null) {
                  statement.bindNull(28);
                } else {
                  statement.bindLong(28, _tmp_22);
                }
                // The Japanese and English titles and descriptions are plain strings bound as they
                // are in 29 to 32. Either language can be NULL independently of the other.
                if (_tmpCoupon.getCouponTitleJa() == null) {
                  statement.bindNull(29);
                } else {
                  statement.bindString(29, _tmpCoupon.getCouponTitleJa());
                }
                if (_tmpCoupon.getCouponTitleEn() == null) {
                  statement.bindNull(30);
                } else {
                  statement.bindString(30, _tmpCoupon.getCouponTitleEn());
                }
                if (_tmpCoupon.getCouponDescriptionJa() == null) {
                  statement.bindNull(31);
                } else {
                  statement.bindString(31, _tmpCoupon.getCouponDescriptionJa());
                }
                if (_tmpCoupon.getCouponDescriptionEn() == null) {
                  statement.bindNull(32);
                } else {
                  statement.bindString(32, _tmpCoupon.getCouponDescriptionEn());
                }
                // The expired flag at 33 closes the coupon range, and like 25 it is always 0 or 1
                // when a coupon exists.
                final int _tmp_23 = _tmpCoupon.isExpired() ? 1 : 0;
                statement.bindLong(33, _tmp_23);
              } else {
                // No coupon: only 22 to 33 are cleared, while 18 to 21 keep whatever the complete
                // part itself held.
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
                statement.bindNull(33);
              }
            } else {
              // No complete part: 18 to 33 are cleared together, which covers the nested coupon as
              // well. The incomplete part in 15 to 17 was already handled above.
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
              statement.bindNull(33);
            }
          } else {
            // No applied coupon at all: the full range 15 to 33 is cleared. The none and empty ids
            // in 13 and 14 are independent and were bound before this.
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
            statement.bindNull(33);
          }
        } else {
          // No credit card: all 31 positions from 3 to 33 are cleared. This matches the reader's
          // test, which treats the card as absent only when every one of them is NULL.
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
          statement.bindNull(33);
        }
        // CAB card block, positions 34 to 41. Every field except the brand goes through a
        // converter class or is a plain string. When a CAB card exists, the flag at 40 is always 0
        // or 1, so it is rebuilt on read.
        final PaymentMethodCABCardEntity _tmpCabCard = _entity.getCabCard();
        if (_tmpCabCard != null) {
          // The member id goes into position 34 through the CAB-specific converter. A null result
          // is stored as NULL.
          final String _tmp_24 = __cabMemberIdConverter().format(_tmpCabCard.getMemberId());
          if (_tmp_24 == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmp_24);
          }
          if (_tmpCabCard.getMaskedCardNumber() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCabCard.getMaskedCardNumber());
          }
          if (_tmpCabCard.getCardName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCabCard.getCardName());
          }
          // The CAB expiration date is formatted by its own converter for position 37. Its text
          // form need not match the credit card's in position 6.
          final String _tmp_25 = __cabCardExpirationDateConverter().format(_tmpCabCard.getExpirationDate());
          if (_tmp_25 == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmp_25);
          }
          // The brand uses __CABCardBrand_enumToString, which stores CAB_CARD as its constant
          // name. That method throws IllegalArgumentException for any other constant, which aborts
          // the whole upsert.
          final String _tmp_26 = __CABCardBrand_enumToString(_tmpCabCard.getBrand());
          if (_tmp_26 == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmp_26);
          }
          // Shares the ZonedDateTime converter with the credit card, storing a Long in position
          // 39.
          final Long _tmp_27 = __zonedDateTimeConverter().format(_tmpCabCard.getUpdateDate());
          if (_tmp_27 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_27);
          }
          // Position 40 receives 0 or 1 whenever a CAB card exists, so the reader's eight-column
          // NULL test never drops a stored CAB card.
          final int _tmp_28 = _tmpCabCard.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(40, _tmp_28);
          // The subscription id at 41 uses the same converter as positions 10 and 72.
          final String _tmp_29 = __userSubscriptionIdConverter().format(_tmpCabCard.getUserSubscriptionId());
          if (_tmp_29 == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmp_29);
          }
        } else {
          // No CAB card: positions 34 to 41 are all NULL, the exact pattern the reader treats as
          // absent.
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // Cash is kept only as its id in position 42. A NULL there is the sole signal to the
        // reader that no cash entry was set.
        final CashEntity _tmpCash = _entity.getCash();
        if (_tmpCash != null) {
          statement.bindLong(42, _tmpCash.getId());
        } else {
          statement.bindNull(42);
        }
        // applePay block, positions 43 to 66: token 43, linkage 44 and 45, none id 46, empty id
        // 47, then the coupon tree in 48 to 66. From the linkage onward it has the credit card's
        // 11 to 33 layout shifted by 33, so 11 maps to 44 and 33 maps to 66.
        final PaymentMethodApplePayEntity _tmpApplePay = _entity.getApplePay();
        if (_tmpApplePay != null) {
          // The token is a plain string bound as is. A null token alone does not make the block
          // absent if any later position holds a value.
          if (_tmpApplePay.getApplePayToken() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpApplePay.getApplePayToken());
          }
          // As with the credit card, the two linkage flags are 1 or 0 when the linkage exists and
          // NULL when it does not.
          final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage_1 = _tmpApplePay.getExpenseServiceLinkage();
          if (_tmpExpenseServiceLinkage_1 != null) {
            final int _tmp_30 = _tmpExpenseServiceLinkage_1.isConcurLinked() ? 1 : 0;
            statement.bindLong(44, _tmp_30);
            final int _tmp_31 = _tmpExpenseServiceLinkage_1.isMoneyForwardLinked() ? 1 : 0;
            statement.bindLong(45, _tmp_31);
          } else {
            statement.bindNull(44);
            statement.bindNull(45);
          }
          // The none and empty markers are again stored as bare ids, in 46 and 47.
          final AppliedCouponNone _tmpAppliedCouponNone_1 = _tmpApplePay.getAppliedCouponNone();
          if (_tmpAppliedCouponNone_1 != null) {
            statement.bindLong(46, _tmpAppliedCouponNone_1.getId());
          } else {
            statement.bindNull(46);
          }
          final AppliedCouponEmpty _tmpAppliedCouponEmpty_1 = _tmpApplePay.getAppliedCouponEmpty();
          if (_tmpAppliedCouponEmpty_1 != null) {
            statement.bindLong(47, _tmpAppliedCouponEmpty_1.getId());
          } else {
            statement.bindNull(47);
          }
          // The applied coupon spans 48 to 66: incomplete 48 to 50, complete 51 to 54, coupon 55
          // to 66.
          final AppliedCouponEntity _tmpAppliedCoupon_1 = _tmpApplePay.getAppliedCoupon();
          if (_tmpAppliedCoupon_1 != null) {
            final AppliedCouponIncompleteEntity _tmpIncomplete_1 = _tmpAppliedCoupon_1.getIncomplete();
            if (_tmpIncomplete_1 != null) {
              final Long _tmp_32 = __couponHistoryIdConverter().format(_tmpIncomplete_1.getId());
              if (_tmp_32 == null) {
                statement.bindNull(48);
              } else {
                statement.bindLong(48, _tmp_32);
              }
              final String _tmp_33 = __couponDiscountTypeConverter().format(_tmpIncomplete_1.getDiscountType());
              if (_tmp_33 == null) {
                statement.bindNull(49);
              } else {
                statement.bindString(49, _tmp_33);
              }
              final Integer _tmp_34 = __couponFareDiscountPriceConverter().format(_tmpIncomplete_1.getDiscountPrice());
              if (_tmp_34 == null) {
                statement.bindNull(50);
              } else {
                statement.bindLong(50, _tmp_34);
              }
            } else {
              statement.bindNull(48);
              statement.bindNull(49);
              statement.bindNull(50);
            }
            // The complete part owns 51 to 54 and nests the coupon at 55 to 66.
            final AppliedCouponCompleteEntity _tmpComplete_1 = _tmpAppliedCoupon_1.getComplete();
            if (_tmpComplete_1 != null) {
              final String _tmp_35 = __couponAppliedTypeConverter().format(_tmpComplete_1.getAppliedType());
              if (_tmp_35 == null) {
                statement.bindNull(51);
              } else {
                statement.bindString(51, _tmp_35);
              }
              final Long _tmp_36 = __couponHistoryIdConverter().format(_tmpComplete_1.getId());
              if (_tmp_36 == null) {
                statement.bindNull(52);
              } else {
                statement.bindLong(52, _tmp_36);
              }
              final String _tmp_37 = __couponDiscountTypeConverter().format(_tmpComplete_1.getDiscountType());
              if (_tmp_37 == null) {
                statement.bindNull(53);
              } else {
                statement.bindString(53, _tmp_37);
              }
              final Integer _tmp_38 = __couponFareDiscountPriceConverter().format(_tmpComplete_1.getDiscountPrice());
              if (_tmp_38 == null) {
                statement.bindNull(54);
              } else {
                statement.bindLong(54, _tmp_38);
              }
              // The coupon is written in constructor order at 55 to 66. Flags 58 and 66 are always
              // 0 or 1 here.
              final CouponEntity _tmpCoupon_1 = _tmpComplete_1.getCoupon();
              if (_tmpCoupon_1 != null) {
                final Long _tmp_39 = __couponHistoryIdConverter().format(_tmpCoupon_1.getCouponHistoryId());
                if (_tmp_39 == null) {
                  statement.bindNull(55);
                } else {
                  statement.bindLong(55, _tmp_39);
                }
                final String _tmp_40 = __couponDiscountTypeConverter().format(_tmpCoupon_1.getDiscountType());
                if (_tmp_40 == null) {
                  statement.bindNull(56);
                } else {
                  statement.bindString(56, _tmp_40);
                }
                final String _tmp_41 = __couponExpireDateTimeStringConverter().format(_tmpCoupon_1.getExpireDatetimeString());
                if (_tmp_41 == null) {
                  statement.bindNull(57);
                } else {
                  statement.bindString(57, _tmp_41);
                }
                final int _tmp_42 = _tmpCoupon_1.isNearExpireDatetime() ? 1 : 0;
                statement.bindLong(58, _tmp_42);
                final String _tmp_43 = __couponUseStatusConverter().format(_tmpCoupon_1.getUseStatus());
                if (_tmp_43 == null) {
                  statement.bindNull(59);
                } else {
                  statement.bindString(59, _tmp_43);
                }
                final String _tmp_44 = __orderNoConverter().format(_tmpCoupon_1.getOrderNo());
                if (_tmp_44 == null) {
                  statement.bindNull(60);
                } else {
                  statement.bindString(60, _tmp_44);
                }
                final Integer _tmp_45 = __couponFareDiscountPriceConverter().format(_tmpCoupon_1.getFareDiscountPrice());
                if (_tmp_45 == null) {
                  statement.bindNull(61);
                } else {
                  statement.bindLong(61, _tmp_45);
                }
                if (_tmpCoupon_1.getCouponTitleJa() == null) {
                  statement.bindNull(62);
                } else {
                  statement.bindString(62, _tmpCoupon_1.getCouponTitleJa());
                }
                if (_tmpCoupon_1.getCouponTitleEn() == null) {
                  statement.bindNull(63);
                } else {
                  statement.bindString(63, _tmpCoupon_1.getCouponTitleEn());
                }
                if (_tmpCoupon_1.getCouponDescriptionJa() == null) {
                  statement.bindNull(64);
                } else {
                  statement.bindString(64, _tmpCoupon_1.getCouponDescriptionJa());
                }
                if (_tmpCoupon_1.getCouponDescriptionEn() == null) {
                  statement.bindNull(65);
                } else {
                  statement.bindString(65, _tmpCoupon_1.getCouponDescriptionEn());
                }
                // The expired flag at 66 is the last column of the applePay block.
                final int _tmp_46 = _tmpCoupon_1.isExpired() ? 1 : 0;
                statement.bindLong(66, _tmp_46);
              } else {
                // No coupon: 55 to 66 are cleared, and 51 to 54 keep the complete part's own
                // values.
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
                statement.bindNull(66);
              }
            } else {
              // No complete part: 51 to 66 are cleared together.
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
              statement.bindNull(66);
            }
          } else {
            // No applied coupon: the whole coupon tree 48 to 66 is cleared.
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
            statement.bindNull(66);
          }
        } else {
          // No applePay object: all 24 positions 43 to 66 are NULL, which is the reader's absent
          // test for this block.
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
          statement.bindNull(66);
        }
        // QR is stored as its id alone in position 67, and a NULL there means no QR entry.
        final QrEntity _tmpQr = _entity.getQr();
        if (_tmpQr != null) {
          statement.bindLong(67, _tmpQr.getId());
        } else {
          statement.bindNull(67);
        }
        // RingoPass is stored as its id alone in position 68, and a NULL there means no RingoPass
        // entry.
        final RingoPassEntity _tmpRingoPass = _entity.getRingoPass();
        if (_tmpRingoPass != null) {
          statement.bindLong(68, _tmpRingoPass.getId());
        } else {
          statement.bindNull(68);
        }
        // Billing block, positions 69 to 93: payment id 69, group name 70, settlement flag 71,
        // subscription id 72, none id 73, empty id 74, then the coupon tree in 75 to 93. From the
        // none id onward it is the credit card's 13 to 33 layout shifted by 60.
        final BusinessPaymentMethodBillingEntity _tmpBilling = _entity.getBilling();
        if (_tmpBilling != null) {
          // The payment id at 69 is the only column that uses the business payment id converter.
          final String _tmp_47 = __businessPaymentIdConverter().format(_tmpBilling.getPaymentId());
          if (_tmp_47 == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmp_47);
          }
          if (_tmpBilling.getGroupName() == null) {
            statement.bindNull(70);
          } else {
            statement.bindString(70, _tmpBilling.getGroupName());
          }
          // Position 71 is always 0 or 1 while a billing object exists, so a stored billing block
          // is always rebuilt on read.
          final int _tmp_48 = _tmpBilling.getPremiumServiceSettlementTarget() ? 1 : 0;
          statement.bindLong(71, _tmp_48);
          final String _tmp_49 = __userSubscriptionIdConverter().format(_tmpBilling.getUserSubscriptionId());
          if (_tmp_49 == null) {
            statement.bindNull(72);
          } else {
            statement.bindString(72, _tmp_49);
          }
          final AppliedCouponNone _tmpAppliedCouponNone_2 = _tmpBilling.getAppliedCouponNone();
          if (_tmpAppliedCouponNone_2 != null) {
            statement.bindLong(73, _tmpAppliedCouponNone_2.getId());
          } else {
            statement.bindNull(73);
          }
          final AppliedCouponEmpty _tmpAppliedCouponEmpty_2 = _tmpBilling.getAppliedCouponEmpty();
          if (_tmpAppliedCouponEmpty_2 != null) {
            statement.bindLong(74, _tmpAppliedCouponEmpty_2.getId());
          } else {
            statement.bindNull(74);
          }
          // The applied coupon spans 75 to 93: incomplete 75 to 77, complete 78 to 81, coupon 82
          // to 93.
          final AppliedCouponEntity _tmpAppliedCoupon_2 = _tmpBilling.getAppliedCoupon();
          if (_tmpAppliedCoupon_2 != null) {
            final AppliedCouponIncompleteEntity _tmpIncomplete_2 = _tmpAppliedCoupon_2.getIncomplete();
            if (_tmpIncomplete_2 != null) {
              final Long _tmp_50 = __couponHistoryIdConverter().format(_tmpIncomplete_2.getId());
              if (_tmp_50 == null) {
                statement.bindNull(75);
              } else {
                statement.bindLong(75, _tmp_50);
              }
              final String _tmp_51 = __couponDiscountTypeConverter().format(_tmpIncomplete_2.getDiscountType());
              if (_tmp_51 == null) {
                statement.bindNull(76);
              } else {
                statement.bindString(76, _tmp_51);
              }
              final Integer _tmp_52 = __couponFareDiscountPriceConverter().format(_tmpIncomplete_2.getDiscountPrice());
              if (_tmp_52 == null) {
                statement.bindNull(77);
              } else {
                statement.bindLong(77, _tmp_52);
              }
            } else {
              statement.bindNull(75);
              statement.bindNull(76);
              statement.bindNull(77);
            }
            // The complete part owns 78 to 81, and its coupon fills 82 to 93.
            final AppliedCouponCompleteEntity _tmpComplete_2 = _tmpAppliedCoupon_2.getComplete();
            if (_tmpComplete_2 != null) {
              final String _tmp_53 = __couponAppliedTypeConverter().format(_tmpComplete_2.getAppliedType());
              if (_tmp_53 == null) {
                statement.bindNull(78);
              } else {
                statement.bindString(78, _tmp_53);
              }
              final Long _tmp_54 = __couponHistoryIdConverter().format(_tmpComplete_2.getId());
              if (_tmp_54 == null) {
                statement.bindNull(79);
              } else {
                statement.bindLong(79, _tmp_54);
              }
              final String _tmp_55 = __couponDiscountTypeConverter().format(_tmpComplete_2.getDiscountType());
              if (_tmp_55 == null) {
                statement.bindNull(80);
              } else {
                statement.bindString(80, _tmp_55);
              }
              final Integer _tmp_56 = __couponFareDiscountPriceConverter().format(_tmpComplete_2.getDiscountPrice());
              if (_tmp_56 == null) {
                statement.bindNull(81);
              } else {
                statement.bindLong(81, _tmp_56);
              }
              // The coupon is written in constructor order at 82 to 93, with the flags at 85 and
              // 93 always 0 or 1.
              final CouponEntity _tmpCoupon_2 = _tmpComplete_2.getCoupon();
              if (_tmpCoupon_2 != null) {
                final Long _tmp_57 = __couponHistoryIdConverter().format(_tmpCoupon_2.getCouponHistoryId());
                if (_tmp_57 == null) {
                  statement.bindNull(82);
                } else {
                  statement.bindLong(82, _tmp_57);
                }
                final String _tmp_58 = __couponDiscountTypeConverter().format(_tmpCoupon_2.getDiscountType());
                if (_tmp_58 == null) {
                  statement.bindNull(83);
                } else {
                  statement.bindString(83, _tmp_58);
                }
                final String _tmp_59 = __couponExpireDateTimeStringConverter().format(_tmpCoupon_2.getExpireDatetimeString());
                if (_tmp_59 == null) {
                  statement.bindNull(84);
                } else {
                  statement.bindString(84, _tmp_59);
                }
                final int _tmp_60 = _tmpCoupon_2.isNearExpireDatetime() ? 1 : 0;
                statement.bindLong(85, _tmp_60);
                final String _tmp_61 = __couponUseStatusConverter().format(_tmpCoupon_2.getUseStatus());
                if (_tmp_61 == null) {
                  statement.bindNull(86);
                } else {
                  statement.bindString(86, _tmp_61);
                }
                final String _tmp_62 = __orderNoConverter().format(_tmpCoupon_2.getOrderNo());
                if (_tmp_62 == null) {
                  statement.bindNull(87);
                } else {
                  statement.bindString(87, _tmp_62);
                }
                final Integer _tmp_63 = __couponFareDiscountPriceConverter().format(_tmpCoupon_2.getFareDiscountPrice());
                if (_tmp_63 == null) {
                  statement.bindNull(88);
                } else {
                  statement.bindLong(88, _tmp_63);
                }
                if (_tmpCoupon_2.getCouponTitleJa() == null) {
                  statement.bindNull(89);
                } else {
                  statement.bindString(89, _tmpCoupon_2.getCouponTitleJa());
                }
                if (_tmpCoupon_2.getCouponTitleEn() == null) {
                  statement.bindNull(90);
                } else {
                  statement.bindString(90, _tmpCoupon_2.getCouponTitleEn());
                }
                if (_tmpCoupon_2.getCouponDescriptionJa() == null) {
                  statement.bindNull(91);
                } else {
                  statement.bindString(91, _tmpCoupon_2.getCouponDescriptionJa());
                }
                if (_tmpCoupon_2.getCouponDescriptionEn() == null) {
                  statement.bindNull(92);
                } else {
                  statement.bindString(92, _tmpCoupon_2.getCouponDescriptionEn());
                }
                final int _tmp_64 = _tmpCoupon_2.isExpired() ? 1 : 0;
                statement.bindLong(93, _tmp_64);
              } else {
                // No coupon: 82 to 93 are cleared, and 78 to 81 keep the complete part's values.
                statement.bindNull(82);
                statement.bindNull(83);
                statement.bindNull(84);
                statement.bindNull(85);
                statement.bindNull(86);
                statement.bindNull(87);
                statement.bindNull(88);
                statement.bindNull(89);
                statement.bindNull(90);
                statement.bindNull(91);
                statement.bindNull(92);
                statement.bindNull(93);
              }
            } else {
              // No complete part: 78 to 93 are cleared together.
              statement.bindNull(78);
              statement.bindNull(79);
              statement.bindNull(80);
              statement.bindNull(81);
              statement.bindNull(82);
              statement.bindNull(83);
              statement.bindNull(84);
              statement.bindNull(85);
              statement.bindNull(86);
              statement.bindNull(87);
              statement.bindNull(88);
              statement.bindNull(89);
              statement.bindNull(90);
              statement.bindNull(91);
              statement.bindNull(92);
              statement.bindNull(93);
            }
          } else {
            // No applied coupon: 75 to 93 are cleared, while 73 and 74 were bound independently
            // above.
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
          }
        } else {
          // No billing object: all 25 positions 69 to 93 are NULL, which ends the statement at the
          // last placeholder.
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
        }
      }
    };
  }

  // Lists the 15 converter classes that the lazy getters below request from __db, one entry per
  // getter. Keep this list in step with those getters when a converter is added or dropped. The
  // CAB card brand needs no entry because it is mapped by private methods in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(new Class<?>[]{ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class,
        CreditCardBrandConverter.class, ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class,
        CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class,
        CouponAppliedTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class,
        OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class,
        BusinessPaymentIdConverter.class});
  }

  // Loads the row with id 0 and rebuilds the whole entity tree from it, or yields null when no
  // such row exists. Each nested object is built only when at least one of its columns is
  // non-NULL, which mirrors how bind clears missing objects.
  @Override
  public Object getAppliedPayment(@NonNull final Continuation $completion) {
    // The id is fixed in the SQL text, so the query takes no arguments, which matches the 0 passed
    // to acquire below.
    final String _sql = "SELECT * FROM applied_payment_table WHERE  id = 0";
    // acquire takes a RoomSQLiteQuery from Room's shared pool. The finally block returns it with
    // release once the cursor is closed.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The false argument means the Callable is not wrapped in a transaction. The single SELECT
    // reads one consistent row on its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppliedPaymentMethodEntity>() {
      // Runs on the executor that CoroutinesRoom picks, and its return value resumes the caller's
      // coroutine through $completion.
      @Override
      @Nullable
      public AppliedPaymentMethodEntity call() throws Exception {
        // Passing false for the copy flag keeps the live cursor rather than copying it into
        // memory. That cursor must then be closed in the finally block below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved by name once, before any row is read. getColumnIndexOrThrow
          // throws IllegalArgumentException if the table lacks a name, so a renamed column fails
          // here instead of being misread.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          // The name must stay spelled exactly as at position 3 of the INSERT column list,
          // carde_scott prefix included.
          final int _cursorIndexOfCreditCardScottMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
          final int _cursorIndexOfCreditCardMaskedCardNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
          final int _cursorIndexOfCreditCardCardName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
          final int _cursorIndexOfCreditCardExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
          final int _cursorIndexOfCreditCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
          final int _cursorIndexOfCreditCardUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
          final int _cursorIndexOfCreditCardPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
          final int _cursorIndexOfCreditCardUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
          // The two linkage columns come right after the credit card's own eight fields, matching
          // positions 11 and 12.
          final int _cursorIndexOfCreditCardExpenseServiceLinkageConcurLinked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
          final int _cursorIndexOfCreditCardExpenseServiceLinkageMoneyForwardLinked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
          final int _cursorIndexOfCreditCardAppliedCouponNoneId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
          final int _cursorIndexOfCreditCardAppliedCouponEmptyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
          final int _cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
          // The coupon columns of each group follow the CouponEntity constructor order, which
          // keeps the index lists, the bind positions and the constructor calls aligned.
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpire = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
          // The CAB card columns map to positions 34 to 41 in the write order.
          final int _cursorIndexOfCabCardCabMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
          final int _cursorIndexOfCabCardMaskedCardNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
          final int _cursorIndexOfCabCardCardName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
          final int _cursorIndexOfCabCardExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
          final int _cursorIndexOfCabCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
          final int _cursorIndexOfCabCardUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
          final int _cursorIndexOfCabCardPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
          final int _cursorIndexOfCabCardUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
          // The cash id maps to position 42 and alone decides whether a CashEntity is built.
          final int _cursorIndexOfCashId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cashid");
          // The applePay columns map to positions 43 to 66.
          final int _cursorIndexOfApplePayApplePayToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_payapple_pay_token");
          final int _cursorIndexOfApplePayExpenseServiceLinkageConcurLinked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_concur_linked");
          final int _cursorIndexOfApplePayExpenseServiceLinkageMoneyForwardLinked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_moneyforward_linked");
          final int _cursorIndexOfApplePayAppliedCouponNoneId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_noneid");
          final int _cursorIndexOfApplePayAppliedCouponEmptyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_emptyid");
          final int _cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfApplePayAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completeapplied_type");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfApplePayAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_type");
          final int _cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_price");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponIsNearExpire = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_expired");
          // The QR and RingoPass ids map to 67 and 68.
          final int _cursorIndexOfQrId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_qrid");
          final int _cursorIndexOfRingoPassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_ringo_passid");
          // The billing columns map to positions 69 to 93, the end of the row.
          final int _cursorIndexOfBillingPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
          final int _cursorIndexOfBillingGroupName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
          final int _cursorIndexOfBillingPremiumServiceSettlementTarget = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
          final int _cursorIndexOfBillingUserSubscriptionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
          final int _cursorIndexOfBillingAppliedCouponNoneId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
          final int _cursorIndexOfBillingAppliedCouponEmptyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
          final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
          final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpire = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
          final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
          final AppliedPaymentMethodEntity _result;
          // Only the first row is used. Because the SQL filters on id 0, an empty result, such as
          // a table that has never received a row with id 0, skips straight to a null result.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int, while bind wrote it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsDefault;
            final int _tmp;
            // Any non-zero value reads as true, so a stored 1 becomes true and a 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final PaymentMethodCreditCardEntity _tmpCreditCard;
            // The card counts as absent only when all 31 of its columns are NULL. One non-NULL
            // value makes the reader build a card and pass the NULL fields on as nulls. Position 9
            // is the usual trigger, because the writer fills it with 0 or 1 for any card.
            if (_cursor.isNull(_cursorIndexOfCreditCardScottMemberId) && _cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCreditCardCardName) && _cursor.isNull(_cursorIndexOfCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfCreditCardBrand) && _cursor.isNull(_cursorIndexOfCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageConcurLinked) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageMoneyForwardLinked) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired)) {
              _tmpCreditCard = null;
            } else {
              // From here on, each converted field first turns a NULL column into a Java null and
              // then calls the converter, so the converter decides what a missing value becomes.
              final ZenmeDexMemberId _tmpMemberId;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreditCardScottMemberId)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCreditCardScottMemberId);
              }
              // parse receives the raw text or null and yields the member id handed to the card
              // constructor.
              _tmpMemberId = __zenmeDexMemberIdConverter().parse(_tmp_1);
              final String _tmpMaskedCardNumber;
              if (_cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber)) {
                _tmpMaskedCardNumber = null;
              } else {
                _tmpMaskedCardNumber = _cursor.getString(_cursorIndexOfCreditCardMaskedCardNumber);
              }
              final String _tmpCardName;
              if (_cursor.isNull(_cursorIndexOfCreditCardCardName)) {
                _tmpCardName = null;
              } else {
                _tmpCardName = _cursor.getString(_cursorIndexOfCreditCardCardName);
              }
              final CreditCardExpirationDate _tmpExpirationDate;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreditCardExpirationDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCreditCardExpirationDate);
              }
              // toExpirationDate reverses toValue from the write side.
              _tmpExpirationDate = __creditCardExpirationDateConverter().toExpirationDate(_tmp_2);
              final CreditCardBrand _tmpBrand;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCreditCardBrand);
              }
              // toBrand reverses toName from the write side.
              _tmpBrand = __creditCardBrandConverter().toBrand(_tmp_3);
              final ZonedDateTime _tmpUpdateDate;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
              }
              // The Long is null when the column is NULL and is otherwise the stored value, before
              // parse turns it into a ZonedDateTime.
              _tmpUpdateDate = __zonedDateTimeConverter().parse(_tmp_4);
              final boolean _tmpPremiumServiceSettlementTarget;
              final int _tmp_5;
              // Read without an isNull check. Inside this branch the writer has always stored 0 or
              // 1 here.
              _tmp_5 = _cursor.getInt(_cursorIndexOfCreditCardPremiumServiceSettlementTarget);
              _tmpPremiumServiceSettlementTarget = _tmp_5 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfCreditCardUserSubscriptionId);
              }
              _tmpUserSubscriptionId = __userSubscriptionIdConverter().parse(_tmp_6);
              // The linkage is always built, NULL columns read as false
              final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
              final boolean _tmpConcurLinked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageConcurLinked);
              _tmpConcurLinked = _tmp_7 != 0;
              final boolean _tmpMoneyForwardLinked;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageMoneyForwardLinked);
              _tmpMoneyForwardLinked = _tmp_8 != 0;
              _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpConcurLinked,_tmpMoneyForwardLinked);
              final AppliedCouponNone _tmpAppliedCouponNone;
              // AppliedCouponNone is built exactly when its id column holds a value, the mirror of
              // the write side's null check.
              if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId)) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponNoneId);
                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId_1);
              } else {
                _tmpAppliedCouponNone = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty;
              // The same rule applies to AppliedCouponEmpty and its id column.
              if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId)) {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponEmptyId);
                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_2);
              } else {
                _tmpAppliedCouponEmpty = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon;
              // The applied coupon exists when any of its 19 columns, 15 to 33, is non-NULL. The
              // same NULL tests are then split into the incomplete subrange of 3 columns and the
              // complete subrange of 16. Example: if only position 18 holds a value, the
              // incomplete part is null and the complete part is built.
              if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired))) {
                final AppliedCouponIncompleteEntity _tmpIncomplete;
                // The incomplete part is built when any of 15 to 17 holds a value, even if the
                // other two are NULL.
                if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice))) {
                  final CouponHistoryId _tmpCouponHistoryId;
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId = __couponHistoryIdConverter().parse(_tmp_9);
                  final CouponDiscountType _tmpDiscountType;
                  final String _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType = __couponDiscountTypeConverter().parse(_tmp_10);
                  final CouponFareDiscountPrice _tmpDiscountPrice;
                  final Integer _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_11);
                  // The constructor order is history id, discount type and discount price, the
                  // same order as positions 15 to 17.
                  _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                } else {
                  _tmpIncomplete = null;
                }
                final AppliedCouponCompleteEntity _tmpComplete;
                // The complete part is built when any of its 16 columns, 18 to 33, is non-NULL.
                // This includes the coupon columns, so a stored coupon alone is enough.
                if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired))) {
                  final CouponAppliedType _tmpAppliedType;
                  final String _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType);
                  }
                  // The applied type for position 18 is parsed first. It comes second in the
                  // constructor call further down.
                  _tmpAppliedType = __couponAppliedTypeConverter().parse(_tmp_12);
                  final CouponHistoryId _tmpCouponHistoryId_1;
                  final Long _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_1 = __couponHistoryIdConverter().parse(_tmp_13);
                  final CouponDiscountType _tmpDiscountType_1;
                  final String _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_1 = __couponDiscountTypeConverter().parse(_tmp_14);
                  final CouponFareDiscountPrice _tmpDiscountPrice_1;
                  final Integer _tmp_15;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice)) {
                    _tmp_15 = null;
                  } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_15);
                  // The coupon is always built once the complete part exists
                  final CouponEntity _tmpCoupon;
                  final CouponHistoryId _tmpCouponHistoryId_2;
                  final Long _tmp_16;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId)) {
                    _tmp_16 = null;
                  } else {
                    _tmp_16 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId);
                  }
                  _tmpCouponHistoryId_2 = __couponHistoryIdConverter().parse(_tmp_16);
                  final CouponDiscountType _tmpDiscountType_2;
                  final String _tmp_17;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType)) {
                    _tmp_17 = null;
                  } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType);
                  }
                  _tmpDiscountType_2 = __couponDiscountTypeConverter().parse(_tmp_17);
                  final CouponExpireDateTimeString _tmpExpireDatetimeString;
                  final String _tmp_18;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString)) {
                    _tmp_18 = null;
                  } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString);
                  }
                  _tmpExpireDatetimeString = __couponExpireDateTimeStringConverter().parse(_tmp_18);
                  final boolean _tmpIsNearExpire;
                  final int _tmp_19;
                  // Read without an isNull check. This is consistent with the writer, which stores
                  // 0 or 1 here whenever a coupon exists.
                  _tmp_19 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpire);
                  _tmpIsNearExpire = _tmp_19 != 0;
                  final CouponUseStatus _tmpUseStatus;
                  final String _tmp_20;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus)) {
                    _tmp_20 = null;
                  } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus);
                  }
                  // Use status and order number mirror positions 26 and 27, where null text
                  // becomes a null argument to parse.
                  _tmpUseStatus = __couponUseStatusConverter().parse(_tmp_20);
                  final OrderNo _tmpOrderNo;
                  final String _tmp_21;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo)) {
                    _tmp_21 = null;
                  } else {
                    _tmp_21 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo);
                  }
                  _tmpOrderNo = __orderNoConverter().parse(_tmp_21);
                  final CouponFareDiscountPrice _tmpFareDiscountPrice;
                  final Integer _tmp_22;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice)) {
                    _tmp_22 = null;
                  } else {
                    _tmp_22 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice);
                  }
                  _tmpFareDiscountPrice = __couponFareDiscountPriceConverter().parse(_tmp_22);
                  // The localized texts need no converter and stay null when their columns are
                  // NULL.
                  final String _tmpCouponTitleJa;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa)) {
                    _tmpCouponTitleJa = null;
                  } else {
                    _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa);
                  }
                  final String _tmpCouponTitleEn;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn)) {
                    _tmpCouponTitleEn = null;
                  } else {
                    _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn);
                  }
                  final String _tmpCouponDescriptionJa;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa)) {
                    _tmpCouponDescriptionJa = null;
                  } else {
                    _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa);
                  }
                  final String _tmpCouponDescriptionEn;
                  if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn)) {
                    _tmpCouponDescriptionEn = null;
                  } else {
                    _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn);
                  }
                  final boolean _tmpIsExpired;
                  final int _tmp_23;
                  _tmp_23 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired);
                  _tmpIsExpired = _tmp_23 != 0;
                  // The arguments follow positions 22 to 33 in order, so a new coupon field must
                  // be added in the same place in the SQL list, in bind and here.
                  _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                  // The coupon comes first here, before the applied type, id, discount type and
                  // price stored in 18 to 21. This constructor's argument order is not the column
                  // order.
                  _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                } else {
                  _tmpComplete = null;
                }
                // Either part may be null here, but never both, because the outer test required at
                // least one non-NULL column in 15 to 33.
                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
              } else {
                _tmpAppliedCoupon = null;
              }
              // The argument order differs from the column order: the linkage and coupon parts
              // come before the update date, settlement flag and subscription id that sit at 8 to
              // 10. A change to the constructor must therefore be matched here by name, not by
              // column position.
              _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpUpdateDate,_tmpPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
            }
            final PaymentMethodCABCardEntity _tmpCabCard;
            // The CAB card is absent only when all eight columns, 34 to 41, are NULL.
            if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId) && _cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardCardName) && _cursor.isNull(_cursorIndexOfCabCardExpirationDate) && _cursor.isNull(_cursorIndexOfCabCardBrand) && _cursor.isNull(_cursorIndexOfCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfCabCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
              _tmpCabCard = null;
            } else {
              final CABMemberId _tmpCabMemberId;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfCabCardCabMemberId);
              }
              // The member id goes through the CAB converter's parse, with null text passed as
              // null.
              _tmpCabMemberId = __cabMemberIdConverter().parse(_tmp_24);
              final String _tmpMaskedCardNumber_1;
              if (_cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber)) {
                _tmpMaskedCardNumber_1 = null;
              } else {
                _tmpMaskedCardNumber_1 = _cursor.getString(_cursorIndexOfCabCardMaskedCardNumber);
              }
              final String _tmpCardName_1;
              if (_cursor.isNull(_cursorIndexOfCabCardCardName)) {
                _tmpCardName_1 = null;
              } else {
                _tmpCardName_1 = _cursor.getString(_cursorIndexOfCabCardCardName);
              }
              final CABCardExpirationDate _tmpExpirationDate_1;
              final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfCabCardExpirationDate)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = _cursor.getString(_cursorIndexOfCabCardExpirationDate);
              }
              _tmpExpirationDate_1 = __cabCardExpirationDateConverter().parse(_tmp_25);
              final CABCardBrand _tmpBrand_1;
              final String _tmp_26;
              // Unlike the other text columns, the brand is read without an isNull check. The
              // value is handed to __CABCardBrand_stringToEnum, which returns null for null and
              // throws for any text other than CAB_CARD.
              _tmp_26 = _cursor.getString(_cursorIndexOfCabCardBrand);
              _tmpBrand_1 = __CABCardBrand_stringToEnum(_tmp_26);
              final ZonedDateTime _tmpUpdateDate_1;
              final Long _tmp_27;
              if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
              }
              _tmpUpdateDate_1 = __zonedDateTimeConverter().parse(_tmp_27);
              final boolean _tmpPremiumServiceSettlementTarget_1;
              final int _tmp_28;
              // The settlement flag at 40 is read without an isNull check, matching the writer's
              // guaranteed 0 or 1.
              _tmp_28 = _cursor.getInt(_cursorIndexOfCabCardPremiumServiceSettlementTarget);
              _tmpPremiumServiceSettlementTarget_1 = _tmp_28 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_1;
              final String _tmp_29;
              if (_cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = _cursor.getString(_cursorIndexOfCabCardUserSubscriptionId);
              }
              _tmpUserSubscriptionId_1 = __userSubscriptionIdConverter().parse(_tmp_29);
              // This constructor follows the column order 34 to 41, unlike the credit card
              // constructor.
              _tmpCabCard = new PaymentMethodCABCardEntity(_tmpCabMemberId,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
            }
            final CashEntity _tmpCash;
            // A CashEntity is built only from a non-NULL id in position 42.
            if (!_cursor.isNull(_cursorIndexOfCashId)) {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfCashId);
              _tmpCash = new CashEntity(_tmpId_3);
            } else {
              _tmpCash = null;
            }
            final PaymentMethodApplePayEntity _tmpApplePay;
            // The applePay block is built when any of its 24 columns, 43 to 66, is non-NULL. The
            // test is written as a negated all-NULL test, the same condition as the credit card
            // check.
            if (!(_cursor.isNull(_cursorIndexOfApplePayApplePayToken) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageConcurLinked) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageMoneyForwardLinked) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
              final String _tmpApplePayToken;
              if (_cursor.isNull(_cursorIndexOfApplePayApplePayToken)) {
                _tmpApplePayToken = null;
              } else {
                // A NULL token reads as null. The block can still exist through its linkage or
                // coupon columns.
                _tmpApplePayToken = _cursor.getString(_cursorIndexOfApplePayApplePayToken);
              }
              final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage_1;
              final boolean _tmpConcurLinked_1;
              final int _tmp_30;
              _tmp_30 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageConcurLinked);
              _tmpConcurLinked_1 = _tmp_30 != 0;
              final boolean _tmpMoneyForwardLinked_1;
              final int _tmp_31;
              _tmp_31 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageMoneyForwardLinked);
              _tmpMoneyForwardLinked_1 = _tmp_31 != 0;
              // The linkage is built from the two flag columns 44 and 45 the same way as the
              // credit card linkage.
              _tmpExpenseServiceLinkage_1 = new ExpenseServiceLinkageEntity(_tmpConcurLinked_1,_tmpMoneyForwardLinked_1);
              final AppliedCouponNone _tmpAppliedCouponNone_1;
              if (!_cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId)) {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponNoneId);
                _tmpAppliedCouponNone_1 = new AppliedCouponNone(_tmpId_4);
              } else {
                _tmpAppliedCouponNone_1 = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty_1;
              if (!_cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId)) {
                final int _tmpId_5;
                _tmpId_5 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponEmptyId);
                _tmpAppliedCouponEmpty_1 = new AppliedCouponEmpty(_tmpId_5);
              } else {
                _tmpAppliedCouponEmpty_1 = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon_1;
              // The applePay coupon tree exists when any of 48 to 66 is non-NULL. It then splits
              // into incomplete 48 to 50 and complete 51 to 66, exactly as for the credit card.
              if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice))) {
                  final CouponHistoryId _tmpCouponHistoryId_3;
                  final Long _tmp_32;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_32 = null;
                  } else {
                    _tmp_32 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_3 = __couponHistoryIdConverter().parse(_tmp_32);
                  final CouponDiscountType _tmpDiscountType_3;
                  final String _tmp_33;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType)) {
                    _tmp_33 = null;
                  } else {
                    _tmp_33 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType_3 = __couponDiscountTypeConverter().parse(_tmp_33);
                  final CouponFareDiscountPrice _tmpDiscountPrice_2;
                  final Integer _tmp_34;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_34 = null;
                  } else {
                    _tmp_34 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_2 = __couponFareDiscountPriceConverter().parse(_tmp_34);
                  // The constructor order again matches positions 48 to 50.
                  _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                } else {
                  _tmpIncomplete_1 = null;
                }
                final AppliedCouponCompleteEntity _tmpComplete_1;
                if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
                  final CouponAppliedType _tmpAppliedType_1;
                  final String _tmp_35;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType)) {
                    _tmp_35 = null;
                  } else {
                    _tmp_35 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType_1 = __couponAppliedTypeConverter().parse(_tmp_35);
                  final CouponHistoryId _tmpCouponHistoryId_4;
                  final Long _tmp_36;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_36 = null;
                  } else {
                    _tmp_36 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_4 = __couponHistoryIdConverter().parse(_tmp_36);
                  final CouponDiscountType _tmpDiscountType_4;
                  final String _tmp_37;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType)) {
                    _tmp_37 = null;
                  } else {
                    _tmp_37 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_4 = __couponDiscountTypeConverter().parse(_tmp_37);
                  final CouponFareDiscountPrice _tmpDiscountPrice_3;
                  final Integer _tmp_38;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice)) {
                    _tmp_38 = null;
                  } else {
                    _tmp_38 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_3 = __couponFareDiscountPriceConverter().parse(_tmp_38);
                  final CouponEntity _tmpCoupon_1;
                  final CouponHistoryId _tmpCouponHistoryId_5;
                  final Long _tmp_39;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId)) {
                    _tmp_39 = null;
                  } else {
                    _tmp_39 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId);
                  }
                  _tmpCouponHistoryId_5 = __couponHistoryIdConverter().parse(_tmp_39);
                  final CouponDiscountType _tmpDiscountType_5;
                  final String _tmp_40;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType)) {
                    _tmp_40 = null;
                  } else {
                    _tmp_40 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponDiscountType);
                  }
                  _tmpDiscountType_5 = __couponDiscountTypeConverter().parse(_tmp_40);
                  final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                  final String _tmp_41;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString)) {
                    _tmp_41 = null;
                  } else {
                    _tmp_41 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponExpireDatetimeString);
                  }
                  _tmpExpireDatetimeString_1 = __couponExpireDateTimeStringConverter().parse(_tmp_41);
                  final boolean _tmpIsNearExpire_1;
                  final int _tmp_42;
                  // The near-expire flag at 58 is read without an isNull check, because the writer
                  // fills it whenever a coupon exists.
                  _tmp_42 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsNearExpire);
                  _tmpIsNearExpire_1 = _tmp_42 != 0;
                  final CouponUseStatus _tmpUseStatus_1;
                  final String _tmp_43;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus)) {
                    _tmp_43 = null;
                  } else {
                    _tmp_43 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponUseStatus);
                  }
                  _tmpUseStatus_1 = __couponUseStatusConverter().parse(_tmp_43);
                  final OrderNo _tmpOrderNo_1;
                  final String _tmp_44;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo)) {
                    _tmp_44 = null;
                  } else {
                    _tmp_44 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponOrderNo);
                  }
                  _tmpOrderNo_1 = __orderNoConverter().parse(_tmp_44);
                  final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                  final Integer _tmp_45;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice)) {
                    _tmp_45 = null;
                  } else {
                    _tmp_45 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponFareDiscountPrice);
                  }
                  _tmpFareDiscountPrice_1 = __couponFareDiscountPriceConverter().parse(_tmp_45);
                  final String _tmpCouponTitleJa_1;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa)) {
                    _tmpCouponTitleJa_1 = null;
                  } else {
                    _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa);
                  }
                  final String _tmpCouponTitleEn_1;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn)) {
                    _tmpCouponTitleEn_1 = null;
                  } else {
                    _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn);
                  }
                  final String _tmpCouponDescriptionJa_1;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa)) {
                    _tmpCouponDescriptionJa_1 = null;
                  } else {
                    _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa);
                  }
                  final String _tmpCouponDescriptionEn_1;
                  if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn)) {
                    _tmpCouponDescriptionEn_1 = null;
                  } else {
                    _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn);
                  }
                  final boolean _tmpIsExpired_1;
                  final int _tmp_46;
                  _tmp_46 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired);
                  _tmpIsExpired_1 = _tmp_46 != 0;
                  _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDatetimeString_1,_tmpIsNearExpire_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                  // As with the credit card, the coupon is passed first, ahead of the values from
                  // 51 to 54.
                  _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                } else {
                  _tmpComplete_1 = null;
                }
                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1,_tmpComplete_1);
              } else {
                _tmpAppliedCoupon_1 = null;
              }
              // The argument order, token, linkage, none, empty and coupon, follows the column
              // order 43 to 66.
              _tmpApplePay = new PaymentMethodApplePayEntity(_tmpApplePayToken,_tmpExpenseServiceLinkage_1,_tmpAppliedCouponNone_1,_tmpAppliedCouponEmpty_1,_tmpAppliedCoupon_1);
            } else {
              _tmpApplePay = null;
            }
            final QrEntity _tmpQr;
            // A QrEntity is built only from a non-NULL id in position 67.
            if (!_cursor.isNull(_cursorIndexOfQrId)) {
              final int _tmpId_6;
              _tmpId_6 = _cursor.getInt(_cursorIndexOfQrId);
              _tmpQr = new QrEntity(_tmpId_6);
            } else {
              _tmpQr = null;
            }
            final RingoPassEntity _tmpRingoPass;
            // A RingoPassEntity is built only from a non-NULL id in position 68.
            if (!_cursor.isNull(_cursorIndexOfRingoPassId)) {
              final int _tmpId_7;
              _tmpId_7 = _cursor.getInt(_cursorIndexOfRingoPassId);
              _tmpRingoPass = new RingoPassEntity(_tmpId_7);
            } else {
              _tmpRingoPass = null;
            }
            final BusinessPaymentMethodBillingEntity _tmpBilling;
            // The billing block is built when any of its 25 columns, 69 to 93, is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired))) {
              final BusinessPaymentId _tmpPaymentId;
              final String _tmp_47;
              if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                _tmp_47 = null;
              } else {
                _tmp_47 = _cursor.getString(_cursorIndexOfBillingPaymentId);
              }
              // The payment id is parsed by the business payment converter, with null text passed
              // as null.
              _tmpPaymentId = __businessPaymentIdConverter().parse(_tmp_47);
              final String _tmpGroupName;
              if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
              }
              final boolean _tmpPremiumServiceSettlementTarget_1;
              final int _tmp_48;
              // The flag at 71 is read without an isNull check, since the writer stores 0 or 1
              // whenever billing exists.
              _tmp_48 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
              _tmpPremiumServiceSettlementTarget_1 = _tmp_48 != 0;
              final UserSubscriptionId _tmpUserSubscriptionId_2;
              final String _tmp_49;
              if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                _tmp_49 = null;
              } else {
                _tmp_49 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
              }
              _tmpUserSubscriptionId_2 = __userSubscriptionIdConverter().parse(_tmp_49);
              final AppliedCouponNone _tmpAppliedCouponNone_2;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneId)) {
                final int _tmpId_8;
                _tmpId_8 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneId);
                _tmpAppliedCouponNone_2 = new AppliedCouponNone(_tmpId_8);
              } else {
                _tmpAppliedCouponNone_2 = null;
              }
              final AppliedCouponEmpty _tmpAppliedCouponEmpty_2;
              if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyId)) {
                final int _tmpId_9;
                _tmpId_9 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyId);
                _tmpAppliedCouponEmpty_2 = new AppliedCouponEmpty(_tmpId_9);
              } else {
                _tmpAppliedCouponEmpty_2 = null;
              }
              final AppliedCouponEntity _tmpAppliedCoupon_2;
              // The billing coupon tree exists when any of 75 to 93 is non-NULL. It splits into
              // incomplete 75 to 77 and complete 78 to 93.
              if (!(_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired))) {
                final AppliedCouponIncompleteEntity _tmpIncomplete_2;
                if (!(_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice))) {
                  final CouponHistoryId _tmpCouponHistoryId_6;
                  final Long _tmp_50;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                    _tmp_50 = null;
                  } else {
                    _tmp_50 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_6 = __couponHistoryIdConverter().parse(_tmp_50);
                  final CouponDiscountType _tmpDiscountType_6;
                  final String _tmp_51;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                    _tmp_51 = null;
                  } else {
                    _tmp_51 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                  }
                  _tmpDiscountType_6 = __couponDiscountTypeConverter().parse(_tmp_51);
                  final CouponFareDiscountPrice _tmpDiscountPrice_4;
                  final Integer _tmp_52;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                    _tmp_52 = null;
                  } else {
                    _tmp_52 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_4 = __couponFareDiscountPriceConverter().parse(_tmp_52);
                  // The constructor order matches positions 75 to 77.
                  _tmpIncomplete_2 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_6,_tmpDiscountType_6,_tmpDiscountPrice_4);
                } else {
                  _tmpIncomplete_2 = null;
                }
                final AppliedCouponCompleteEntity _tmpComplete_2;
                if (!(_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpire) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired))) {
                  final CouponAppliedType _tmpAppliedType_2;
                  final String _tmp_53;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                    _tmp_53 = null;
                  } else {
                    _tmp_53 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                  }
                  _tmpAppliedType_2 = __couponAppliedTypeConverter().parse(_tmp_53);
                  final CouponHistoryId _tmpCouponHistoryId_7;
                  final Long _tmp_54;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                    _tmp_54 = null;
                  } else {
                    _tmp_54 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                  }
                  _tmpCouponHistoryId_7 = __couponHistoryIdConverter().parse(_tmp_54);
                  final CouponDiscountType _tmpDiscountType_7;
                  final String _tmp_55;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                    _tmp_55 = null;
                  } else {
                    _tmp_55 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                  }
                  _tmpDiscountType_7 = __couponDiscountTypeConverter().parse(_tmp_55);
                  final CouponFareDiscountPrice _tmpDiscountPrice_5;
                  final Integer _tmp_56;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                    _tmp_56 = null;
                  } else {
                    _tmp_56 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                  }
                  _tmpDiscountPrice_5 = __couponFareDiscountPriceConverter().parse(_tmp_56);
                  final CouponEntity _tmpCoupon_2;
                  final CouponHistoryId _tmpCouponHistoryId_8;
                  final Long _tmp_57;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                    _tmp_57 = null;
                  } else {
                    _tmp_57 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                  }
                  _tmpCouponHistoryId_8 = __couponHistoryIdConverter().parse(_tmp_57);
                  final CouponDiscountType _tmpDiscountType_8;
                  final String _tmp_58;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                    _tmp_58 = null;
                  } else {
                    _tmp_58 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                  }
                  _tmpDiscountType_8 = __couponDiscountTypeConverter().parse(_tmp_58);
                  final CouponExpireDateTimeString _tmpExpireDatetimeString_2;
                  final String _tmp_59;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                    _tmp_59 = null;
                  } else {
                    _tmp_59 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                  }
                  _tmpExpireDatetimeString_2 = __couponExpireDateTimeStringConverter().parse(_tmp_59);
                  final boolean _tmpIsNearExpire_2;
                  final int _tmp_60;
                  // The near-expire flag at 85 is read without an isNull check, like 25 and 58 in
                  // the other groups.
                  _tmp_60 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpire);
                  _tmpIsNearExpire_2 = _tmp_60 != 0;
                  final CouponUseStatus _tmpUseStatus_2;
                  final String _tmp_61;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                    _tmp_61 = null;
                  } else {
                    _tmp_61 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                  }
                  _tmpUseStatus_2 = __couponUseStatusConverter().parse(_tmp_61);
                  final OrderNo _tmpOrderNo_2;
                  final String _tmp_62;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                    _tmp_62 = null;
                  } else {
                    _tmp_62 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                  }
                  _tmpOrderNo_2 = __orderNoConverter().parse(_tmp_62);
                  final CouponFareDiscountPrice _tmpFareDiscountPrice_2;
                  final Integer _tmp_63;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                    _tmp_63 = null;
                  } else {
                    _tmp_63 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                  }
                  _tmpFareDiscountPrice_2 = __couponFareDiscountPriceConverter().parse(_tmp_63);
                  final String _tmpCouponTitleJa_2;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                    _tmpCouponTitleJa_2 = null;
                  } else {
                    _tmpCouponTitleJa_2 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                  }
                  final String _tmpCouponTitleEn_2;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                    _tmpCouponTitleEn_2 = null;
                  } else {
                    _tmpCouponTitleEn_2 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                  }
                  final String _tmpCouponDescriptionJa_2;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                    _tmpCouponDescriptionJa_2 = null;
                  } else {
                    _tmpCouponDescriptionJa_2 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                  }
                  final String _tmpCouponDescriptionEn_2;
                  if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                    _tmpCouponDescriptionEn_2 = null;
                  } else {
                    _tmpCouponDescriptionEn_2 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                  }
                  final boolean _tmpIsExpired_2;
                  final int _tmp_64;
                  _tmp_64 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                  _tmpIsExpired_2 = _tmp_64 != 0;
                  _tmpCoupon_2 = new CouponEntity(_tmpCouponHistoryId_8,_tmpDiscountType_8,_tmpExpireDatetimeString_2,_tmpIsNearExpire_2,_tmpUseStatus_2,_tmpOrderNo_2,_tmpFareDiscountPrice_2,_tmpCouponTitleJa_2,_tmpCouponTitleEn_2,_tmpCouponDescriptionJa_2,_tmpCouponDescriptionEn_2,_tmpIsExpired_2);
                  // The coupon again comes first, ahead of the values from 78 to 81.
                  _tmpComplete_2 = new AppliedCouponCompleteEntity(_tmpCoupon_2,_tmpAppliedType_2,_tmpCouponHistoryId_7,_tmpDiscountType_7,_tmpDiscountPrice_5);
                } else {
                  _tmpComplete_2 = null;
                }
                _tmpAppliedCoupon_2 = new AppliedCouponEntity(_tmpIncomplete_2,_tmpComplete_2);
              } else {
                _tmpAppliedCoupon_2 = null;
              }
              // The settlement flag and subscription id, stored at 71 and 72, come last in this
              // constructor, after the coupon markers and the coupon tree.
              _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone_2,_tmpAppliedCouponEmpty_2,_tmpAppliedCoupon_2,_tmpPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_2);
            } else {
              _tmpBilling = null;
            }
            // isDefault is the last argument even though it is stored in position 2. The seven
            // nested objects follow their block order, and any of them may be null.
            _result = new AppliedPaymentMethodEntity(_tmpId,_tmpCreditCard,_tmpCabCard,_tmpCash,_tmpApplePay,_tmpQr,_tmpRingoPass,_tmpBilling,_tmpIsDefault);
          } else {
            // No row with id 0 gives a null result, which the caller receives as the resumed
            // value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Both steps run even when a
          // converter or the enum mapping throws partway through the read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Stores the entity through the insertion adapter inside one write transaction and resumes the
  // caller with Unit. Because the SQL is INSERT OR REPLACE, calling it twice with the same id
  // leaves one row holding the second entity.
  @Override
  public Object upsertAppliedPayment(final AppliedPaymentMethodEntity appliedPaymentEntity,
      final Continuation $completion) {
    // Passing true tells CoroutinesRoom that this block runs a transaction, so Room dispatches it
    // on its transaction executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // The transaction wraps the single insert so that bind and the statement execute as one
        // unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppliedPaymentMethod.insert(appliedPaymentEntity);
          // Reached only if insert returned normally. If the insert, a converter inside bind or
          // the CAB brand mapping throws, endTransaction rolls the write back and the exception
          // reaches the caller.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // Runs on every path and commits only when setTransactionSuccessful was called first.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Declared synchronized on the DAO, so two threads cannot fetch the same converter at once. The
  // first call asks __db for the instance and stores it, and later calls return the stored field.
  // Every converter getter below follows this same pattern.
  private synchronized ZenmeDexMemberIdConverter __zenmeDexMemberIdConverter() {
    if (__zenmeDexMemberIdConverter == null) {
      // getTypeConverter returns the instance registered with the database for this class. The
      // class must also appear in getRequiredConverters above.
      __zenmeDexMemberIdConverter = __db.getTypeConverter(ZenmeDexMemberIdConverter.class);
    }
    return __zenmeDexMemberIdConverter;
  }

  private synchronized CreditCardExpirationDateConverter __creditCardExpirationDateConverter() {
    if (__creditCardExpirationDateConverter == null) {
      __creditCardExpirationDateConverter = __db.getTypeConverter(CreditCardExpirationDateConverter.class);
    }
    return __creditCardExpirationDateConverter;
  }

  private synchronized CreditCardBrandConverter __creditCardBrandConverter() {
    if (__creditCardBrandConverter == null) {
      __creditCardBrandConverter = __db.getTypeConverter(CreditCardBrandConverter.class);
    }
    return __creditCardBrandConverter;
  }

  // Called from both the credit card and the CAB card blocks. It is one shared instance, so the
  // cache serves both the bind and the read paths.
  private synchronized ZonedDateTimeConverter __zonedDateTimeConverter() {
    if (__zonedDateTimeConverter == null) {
      __zonedDateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return __zonedDateTimeConverter;
  }

  private synchronized UserSubscriptionIdConverter __userSubscriptionIdConverter() {
    if (__userSubscriptionIdConverter == null) {
      __userSubscriptionIdConverter = __db.getTypeConverter(UserSubscriptionIdConverter.class);
    }
    return __userSubscriptionIdConverter;
  }

  // This getter is called most often, nine times per bind or read, and each call takes the DAO's
  // lock.
  private synchronized CouponHistoryIdConverter __couponHistoryIdConverter() {
    if (__couponHistoryIdConverter == null) {
      __couponHistoryIdConverter = __db.getTypeConverter(CouponHistoryIdConverter.class);
    }
    return __couponHistoryIdConverter;
  }

  private synchronized CouponDiscountTypeConverter __couponDiscountTypeConverter() {
    if (__couponDiscountTypeConverter == null) {
      __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return __couponDiscountTypeConverter;
  }

  private synchronized CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter() {
    if (__couponFareDiscountPriceConverter == null) {
      __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return __couponFareDiscountPriceConverter;
  }

  private synchronized CouponAppliedTypeConverter __couponAppliedTypeConverter() {
    if (__couponAppliedTypeConverter == null) {
      __couponAppliedTypeConverter = __db.getTypeConverter(CouponAppliedTypeConverter.class);
    }
    return __couponAppliedTypeConverter;
  }

  private synchronized CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter() {
    if (__couponExpireDateTimeStringConverter == null) {
      __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return __couponExpireDateTimeStringConverter;
  }

  private synchronized CouponUseStatusConverter __couponUseStatusConverter() {
    if (__couponUseStatusConverter == null) {
      __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
    }
    return __couponUseStatusConverter;
  }

  private synchronized OrderNoConverter __orderNoConverter() {
    if (__orderNoConverter == null) {
      __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
    }
    return __orderNoConverter;
  }

  private synchronized CabMemberIdConverter __cabMemberIdConverter() {
    if (__cabMemberIdConverter == null) {
      __cabMemberIdConverter = __db.getTypeConverter(CabMemberIdConverter.class);
    }
    return __cabMemberIdConverter;
  }

  private synchronized CabCardExpirationDateConverter __cabCardExpirationDateConverter() {
    if (__cabCardExpirationDateConverter == null) {
      __cabCardExpirationDateConverter = __db.getTypeConverter(CabCardExpirationDateConverter.class);
    }
    return __cabCardExpirationDateConverter;
  }

  // This is the last converter getter, and only the billing block calls it.
  private synchronized BusinessPaymentIdConverter __businessPaymentIdConverter() {
    if (__businessPaymentIdConverter == null) {
      __businessPaymentIdConverter = __db.getTypeConverter(BusinessPaymentIdConverter.class);
    }
    return __businessPaymentIdConverter;
  }

  // Maps the CAB card brand to the text stored in position 38. A null brand yields null, which
  // leads bind to write NULL.
  private String __CABCardBrand_enumToString(@Nullable final CABCardBrand _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      // Adding a CABCardBrand constant needs a case here and a matching case in
      // __CABCardBrand_stringToEnum. Otherwise writing the new value throws, or reading it back
      // throws.
      case CAB_CARD: return "CAB_CARD";
      // Any unmapped constant raises IllegalArgumentException inside bind, which rolls back the
      // upsert's transaction.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __CABCardBrand_enumToString when a CAB card is read. A null value yields a null brand
  // for the constructor.
  private CABCardBrand __CABCardBrand_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "CAB_CARD": return CABCardBrand.CAB_CARD;
      // Any stored text other than CAB_CARD throws IllegalArgumentException, so getAppliedPayment
      // fails for the whole row instead of returning a partial entity.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
