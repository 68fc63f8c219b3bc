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
import app.converter.UserSubscriptionIdConverter;

import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CashEntity;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodCreditCardEntity;
import app.entity.PaymentMethodEntity;
import app.entity.QrEntity;
import app.entity.RingoPassEntity;

import java.util.ArrayList;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Room-style DAO for payment_method_table. Each payment kind lives in the same row as an embedded
 * group of columns, and this class rebuilds the nested entities from those flat columns. The
 * column names are the group prefix joined directly to the field name with no separator, so
 * "_credit_card" plus "card_name" gives "_credit_cardcard_name". A rename on either side must keep
 * the two in step.
 */
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
  public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;

  public CreditCardExpirationDateConverter creditCardExpirationDateConverter;

  public CreditCardBrandConverter creditCardBrandConverter;

  public UserSubscriptionIdConverter userSubscriptionIdConverter;

  public CouponHistoryIdConverter couponHistoryIdConverter;

  public CouponDiscountTypeConverter couponDiscountTypeConverter;

  public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;

  public CouponAppliedTypeConverter couponAppliedTypeConverter;

  public CouponExpireDateTimeStringConverter couponExpireDateTimeStringConverter;

  public CouponUseStatusConverter couponUseStatusConverter;

  public CabMemberIdConverter cabMemberIdConverter;

  public CabCardExpirationDateConverter cabCardExpirationDateConverter;

  public final RoomDatabase database;

  public final EntityInsertionAdapter paymentMethodInsertionAdapter;

  public final SharedSQLiteStatement updateStatement;

  public final SharedSQLiteStatement deleteStatement;

  @Override
  public Object getPaymentMethods(Continuation continuation) {
    // Only rows with is_default equal to 1 are returned. The query has no bind arguments, hence
    // the count of 0. The pooled query object is handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method_table WHERE is_default == 1", 0);
    // This lets cancelling the calling coroutine abort the running query.
    CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is false, so the read runs outside a transaction. The list is delivered
    // to the suspended caller through the continuation.
    return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
          @Override
          public List<PaymentMethodEntity> call() throws Exception {
            // The cursor is not copied (false) and no signal is passed here. The cursor therefore
            // stays open and live until the finally block closes it.
            Cursor _cursor = DBUtil.query(PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this), _statement, false, null);
            try {
              // All column indexes are resolved once, before the row loop. getColumnIndexOrThrow
              // fails with IllegalArgumentException if the schema lacks a column, so a renamed or
              // dropped column fails the whole read instead of producing half-built rows.
              int _cursorIndexOfPaymentMethodKey = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
              int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
              int _cursorIndexOfZenmeDexMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
              int _cursorIndexOfMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
              int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
              int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
              int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
              int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
              int _cursorIndexOfPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
              int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
              // Nested embedded groups stack their prefixes. The expense-linkage columns inside
              // the credit card group carry "_credit_card_expense_service_linkage" in front of the
              // field name.
              int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
              int _cursorIndexOfIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
              int _cursorIndexOfNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
              int _cursorIndexOfEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
              int _cursorIndexOfIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
              int _cursorIndexOfIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
              int _cursorIndexOfIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
              int _cursorIndexOfAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
              int _cursorIndexOfCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
              int _cursorIndexOfCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
              int _cursorIndexOfCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
              // The coupon nested inside the complete applied coupon has its own coupon_history_id
              // and discount_type. These are separate columns from the complete coupon's own
              // history id and discount type a few lines above, and they can hold different
              // values.
              int _cursorIndexOfCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
              int _cursorIndexOfCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
              int _cursorIndexOfExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
              int _cursorIndexOfIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
              int _cursorIndexOfUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
              int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
              int _cursorIndexOfFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
              int _cursorIndexOfCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
              int _cursorIndexOfCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
              int _cursorIndexOfCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
              int _cursorIndexOfCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
              int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
              int _cursorIndexOfCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
              // Indexes ending in 2 belong to a second group that reuses the same field names
              // under a different prefix. Here that is the cab card; further down it is Apple Pay.
              // Mixing up a 1 and a 2 index would silently read the other payment kind's data.
              int _cursorIndexOfMaskedCardNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
              int _cursorIndexOfCardName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
              int _cursorIndexOfExpirationDate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
              int _cursorIndexOfBrand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
              int _cursorIndexOfUpdateDate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
              int _cursorIndexOfPremiumServiceSettlementTarget2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
              int _cursorIndexOfUserSubscriptionId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
              int _cursorIndexOfCashId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cashid");
              int _cursorIndexOfApplePayToken = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_payapple_pay_token");
              // Apple Pay repeats the credit card's linkage and applied-coupon layout column for
              // column, under the "_apple_pay" prefix.
              int _cursorIndexOfIsConcurLinked2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_concur_linked");
              int _cursorIndexOfIsMoneyforwardLinked2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_moneyforward_linked");
              int _cursorIndexOfNoneId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_noneid");
              int _cursorIndexOfEmptyId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_emptyid");
              int _cursorIndexOfIncompleteCouponHistoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletecoupon_history_id");
              int _cursorIndexOfIncompleteDiscountType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_type");
              int _cursorIndexOfIncompleteDiscountPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_price");
              int _cursorIndexOfAppliedType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completeapplied_type");
              int _cursorIndexOfCompleteCouponHistoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completecoupon_history_id");
              int _cursorIndexOfCompleteDiscountType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_type");
              int _cursorIndexOfCompleteDiscountPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_price");
              int _cursorIndexOfCouponHistoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
              int _cursorIndexOfCouponDiscountType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_coupondiscount_type");
              int _cursorIndexOfExpireDatetimeString2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
              int _cursorIndexOfIsNearExpireDatetime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
              int _cursorIndexOfUseStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponuse_status");
              int _cursorIndexOfOrderNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponorder_no");
              int _cursorIndexOfFareDiscountPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponfare_discount_price");
              int _cursorIndexOfCouponTitleJa2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
              int _cursorIndexOfCouponTitleEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
              int _cursorIndexOfCouponDescriptionJa2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
              int _cursorIndexOfCouponDescriptionEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
              int _cursorIndexOfIsExpired2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_expired");
              int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "_qrid");
              int _cursorIndexOfRingoPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "_ringo_passid");
              // The list is sized from the row count, so an empty result yields an empty list,
              // never null.
              List<PaymentMethodEntity> list = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                String paymentMethodKey = _cursor.isNull(_cursorIndexOfPaymentMethodKey) ? null : _cursor.getString(_cursorIndexOfPaymentMethodKey);
                // Booleans are stored as integers, and any nonzero value reads as true. A NULL
                // here reads as 0 and so as false, because getInt returns 0 for a null column.
                boolean isDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;

                // An embedded object is read as null only when every one of its columns is null.
                PaymentMethodCreditCardEntity creditCard;
                // The check covers the nested linkage and coupon columns too. A row where only
                // coupon data is present still builds a credit card object, with every card field
                // null.
                if (_cursor.isNull(_cursorIndexOfZenmeDexMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber)
                    && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfExpirationDate)
                    && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfUpdateDate)
                    && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId)
                    && _cursor.isNull(_cursorIndexOfIsConcurLinked) && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked)
                    && _cursor.isNull(_cursorIndexOfNoneId) && _cursor.isNull(_cursorIndexOfEmptyId)
                    && _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType)
                    && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfAppliedType)
                    && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType)
                    && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponHistoryId)
                    && _cursor.isNull(_cursorIndexOfCouponDiscountType) && _cursor.isNull(_cursorIndexOfExpireDatetimeString)
                    && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfUseStatus)
                    && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfFareDiscountPrice)
                    && _cursor.isNull(_cursorIndexOfCouponTitleJa) && _cursor.isNull(_cursorIndexOfCouponTitleEn)
                    && _cursor.isNull(_cursorIndexOfCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn)
                    && _cursor.isNull(_cursorIndexOfIsExpired)) {
                  creditCard = null;
                } else {
                  // Each nullable column is read as null first and then passed to its converter.
                  // The converter therefore decides what a missing value becomes.
                  String zenmeDexMemberIdValue = _cursor.isNull(_cursorIndexOfZenmeDexMemberId) ? null : _cursor.getString(_cursorIndexOfZenmeDexMemberId);
                  ZenmeDexMemberId zenmeDexMemberId = PaymentMethodDaoImpl.getZenmeDexMemberIdConverter(PaymentMethodDaoImpl.this).parse(zenmeDexMemberIdValue);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber);
                  String cardName = _cursor.isNull(_cursorIndexOfCardName) ? null : _cursor.getString(_cursorIndexOfCardName);
                  String expirationDateValue = _cursor.isNull(_cursorIndexOfExpirationDate) ? null : _cursor.getString(_cursorIndexOfExpirationDate);
                  CreditCardExpirationDate expirationDate = PaymentMethodDaoImpl.getCreditCardExpirationDateConverter(PaymentMethodDaoImpl.this).toExpirationDate(expirationDateValue);
                  String brandValue = _cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand);
                  CreditCardBrand brand = PaymentMethodDaoImpl.getCreditCardBrandConverter(PaymentMethodDaoImpl.this).toBrand(brandValue);
                  Long updateDateValue = _cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate));
                  ZonedDateTime updateDate = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(updateDateValue);
                  // This and the other boolean fields in the group cannot be null. A NULL column
                  // becomes false once the group is known to be non-empty.
                  boolean premiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget) != 0;
                  String userSubscriptionIdValue = _cursor.isNull(_cursorIndexOfUserSubscriptionId) ? null : _cursor.getString(_cursorIndexOfUserSubscriptionId);
                  UserSubscriptionId userSubscriptionId = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(userSubscriptionIdValue);
                  boolean isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked) != 0;
                  boolean isMoneyforwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked) != 0;
                  ExpenseServiceLinkageEntity expenseServiceLinkage = new ExpenseServiceLinkageEntity(isConcurLinked, isMoneyforwardLinked);
                  // These two marker objects exist only when their id column is non-null. They are
                  // independent of the applied-coupon object built below, so a row can carry any
                  // mix of the three.
                  AppliedCouponNone appliedCouponNone = _cursor.isNull(_cursorIndexOfNoneId) ? null : new AppliedCouponNone(_cursor.getInt(_cursorIndexOfNoneId));
                  AppliedCouponEmpty appliedCouponEmpty = _cursor.isNull(_cursorIndexOfEmptyId) ? null : new AppliedCouponEmpty(_cursor.getInt(_cursorIndexOfEmptyId));
                  AppliedCouponEntity appliedCoupon;
                  // The applied coupon is null only when both its incomplete part and its complete
                  // part are entirely empty. Otherwise it is built, and each part is tested again
                  // on its own columns.
                  if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType)
                      && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfAppliedType)
                      && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCompleteDiscountType)
                      && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponHistoryId)
                      && _cursor.isNull(_cursorIndexOfCouponDiscountType) && _cursor.isNull(_cursorIndexOfExpireDatetimeString)
                      && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfUseStatus)
                      && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfFareDiscountPrice)
                      && _cursor.isNull(_cursorIndexOfCouponTitleJa) && _cursor.isNull(_cursorIndexOfCouponTitleEn)
                      && _cursor.isNull(_cursorIndexOfCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn)
                      && _cursor.isNull(_cursorIndexOfIsExpired)) {
                    appliedCoupon = null;
                  } else {
                    AppliedCouponIncompleteEntity incompleteCoupon;
                    // The incomplete part has just three columns. It is null only when all three
                    // are null, and it is otherwise built even if one or two of them are null.
                    if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType)
                        && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice)) {
                      incompleteCoupon = null;
                    } else {
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIncompleteCouponHistoryId));
                      CouponHistoryId historyId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountType) ? null : _cursor.getString(_cursorIndexOfIncompleteDiscountType);
                      CouponDiscountType discountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncompleteDiscountPrice));
                      CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(discountPriceValue);
                      incompleteCoupon = new AppliedCouponIncompleteEntity(historyId, discountType, discountPrice);
                    }
                    AppliedCouponCompleteEntity completeCoupon;
                    // The complete part includes the columns of its nested coupon. A row holding
                    // only nested coupon data still yields a complete part, with its own fields
                    // null.
                    if (_cursor.isNull(_cursorIndexOfAppliedType) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId)
                        && _cursor.isNull(_cursorIndexOfCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice)
                        && _cursor.isNull(_cursorIndexOfCouponHistoryId) && _cursor.isNull(_cursorIndexOfCouponDiscountType)
                        && _cursor.isNull(_cursorIndexOfExpireDatetimeString) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime)
                        && _cursor.isNull(_cursorIndexOfUseStatus) && _cursor.isNull(_cursorIndexOfOrderNo)
                        && _cursor.isNull(_cursorIndexOfFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponTitleJa)
                        && _cursor.isNull(_cursorIndexOfCouponTitleEn) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa)
                        && _cursor.isNull(_cursorIndexOfCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfIsExpired)) {
                      completeCoupon = null;
                    } else {
                      String appliedTypeValue = _cursor.isNull(_cursorIndexOfAppliedType) ? null : _cursor.getString(_cursorIndexOfAppliedType);
                      CouponAppliedType appliedType = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(appliedTypeValue);
                      // This history id comes from the complete part's own column, not from the
                      // nested coupon. That one is read next into couponHistoryId.
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompleteCouponHistoryId));
                      CouponHistoryId historyId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfCompleteDiscountType) ? null : _cursor.getString(_cursorIndexOfCompleteDiscountType);
                      CouponDiscountType discountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompleteDiscountPrice));
                      CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(discountPriceValue);
                      Long couponHistoryIdValue = _cursor.isNull(_cursorIndexOfCouponHistoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCouponHistoryId));
                      CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(couponHistoryIdValue);
                      String couponDiscountTypeValue = _cursor.isNull(_cursorIndexOfCouponDiscountType) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType);
                      CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(couponDiscountTypeValue);
                      String expireDatetimeStringValue = _cursor.isNull(_cursorIndexOfExpireDatetimeString) ? null : _cursor.getString(_cursorIndexOfExpireDatetimeString);
                      CouponExpireDateTimeString expireDatetimeString = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(expireDatetimeStringValue);
                      boolean isNearExpireDatetime = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime) != 0;
                      String useStatusValue = _cursor.isNull(_cursorIndexOfUseStatus) ? null : _cursor.getString(_cursorIndexOfUseStatus);
                      CouponUseStatus useStatus = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(useStatusValue);
                      String orderNoValue = _cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo);
                      OrderNo orderNo = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(orderNoValue);
                      Integer fareDiscountPriceValue = _cursor.isNull(_cursorIndexOfFareDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFareDiscountPrice));
                      CouponFareDiscountPrice fareDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(fareDiscountPriceValue);
                      String couponTitleJa = _cursor.isNull(_cursorIndexOfCouponTitleJa) ? null : _cursor.getString(_cursorIndexOfCouponTitleJa);
                      String couponTitleEn = _cursor.isNull(_cursorIndexOfCouponTitleEn) ? null : _cursor.getString(_cursorIndexOfCouponTitleEn);
                      String couponDescriptionJa = _cursor.isNull(_cursorIndexOfCouponDescriptionJa) ? null : _cursor.getString(_cursorIndexOfCouponDescriptionJa);
                      String couponDescriptionEn = _cursor.isNull(_cursorIndexOfCouponDescriptionEn) ? null : _cursor.getString(_cursorIndexOfCouponDescriptionEn);
                      boolean isExpired = _cursor.getInt(_cursorIndexOfIsExpired) != 0;
                      // The nested coupon is always built inside a complete part and is never null
                      // here. Its fields are taken from the complete_coupon columns only.
                      CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType, expireDatetimeString, isNearExpireDatetime, useStatus, orderNo, fareDiscountPrice,
                          couponTitleJa, couponTitleEn, couponDescriptionJa, couponDescriptionEn, isExpired);
                      completeCoupon = new AppliedCouponCompleteEntity(coupon, appliedType, historyId, discountType, discountPrice);
                    }
                    // At this point at least one of incompleteCoupon and completeCoupon is
                    // non-null, since the outer check rules out both groups being empty at once.
                    appliedCoupon = new AppliedCouponEntity(incompleteCoupon, completeCoupon);
                  }
                  // The argument order differs from the column order: the linkage and coupon
                  // objects come before updateDate. Keep this order in step with the entity's
                  // constructor.
                  creditCard = new PaymentMethodCreditCardEntity(zenmeDexMemberId, maskedCardNumber, cardName, expirationDate, brand, expenseServiceLinkage,
                      appliedCouponNone, appliedCouponEmpty, appliedCoupon, updateDate, premiumServiceSettlementTarget, userSubscriptionId);
                }

                PaymentMethodCABCardEntity cabCard;
                // The cab card group has no nested objects, so only its eight own columns decide
                // whether it is null.
                if (_cursor.isNull(_cursorIndexOfCabMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber2)
                    && _cursor.isNull(_cursorIndexOfCardName2) && _cursor.isNull(_cursorIndexOfExpirationDate2)
                    && _cursor.isNull(_cursorIndexOfBrand2) && _cursor.isNull(_cursorIndexOfUpdateDate2)
                    && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget2) && _cursor.isNull(_cursorIndexOfUserSubscriptionId2)) {
                  cabCard = null;
                } else {
                  String cabMemberIdValue = _cursor.isNull(_cursorIndexOfCabMemberId) ? null : _cursor.getString(_cursorIndexOfCabMemberId);
                  CABMemberId cabMemberId = PaymentMethodDaoImpl.getCabMemberIdConverter(PaymentMethodDaoImpl.this).parse(cabMemberIdValue);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber2) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber2);
                  String cardName = _cursor.isNull(_cursorIndexOfCardName2) ? null : _cursor.getString(_cursorIndexOfCardName2);
                  String expirationDateValue = _cursor.isNull(_cursorIndexOfExpirationDate2) ? null : _cursor.getString(_cursorIndexOfExpirationDate2);
                  CABCardExpirationDate expirationDate = PaymentMethodDaoImpl.getCabCardExpirationDateConverter(PaymentMethodDaoImpl.this).parse(expirationDateValue);
                  CABCardBrand brand = PaymentMethodDaoImpl.brandFromStringOf(PaymentMethodDaoImpl.this, _cursor.getString(_cursorIndexOfBrand2));
                  Long updateDateValue = _cursor.isNull(_cursorIndexOfUpdateDate2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate2));
                  // updateDate is stored as a long and handed to the converter, which may receive
                  // null when the column is empty.
                  ZonedDateTime updateDate = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(updateDateValue);
                  boolean premiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget2) != 0;
                  String userSubscriptionIdValue = _cursor.isNull(_cursorIndexOfUserSubscriptionId2) ? null : _cursor.getString(_cursorIndexOfUserSubscriptionId2);
                  UserSubscriptionId userSubscriptionId = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(userSubscriptionIdValue);
                  cabCard = new PaymentMethodCABCardEntity(cabMemberId, maskedCardNumber, cardName, expirationDate, brand, updateDate, premiumServiceSettlementTarget, userSubscriptionId);
                }

                // Cash is held as a single id column. It is null when that column is NULL, and
                // otherwise wraps the integer id.
                CashEntity cash = _cursor.isNull(_cursorIndexOfCashId) ? null : new CashEntity(_cursor.getInt(_cursorIndexOfCashId));

                PaymentMethodApplePayEntity applePay;
                // The Apple Pay group mirrors the credit card group's emptiness rule. It is null
                // only when the token and every linkage and coupon column under "_apple_pay" are
                // null.
                if (_cursor.isNull(_cursorIndexOfApplePayToken) && _cursor.isNull(_cursorIndexOfIsConcurLinked2)
                    && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked2) && _cursor.isNull(_cursorIndexOfNoneId2)
                    && _cursor.isNull(_cursorIndexOfEmptyId2) && _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId2)
                    && _cursor.isNull(_cursorIndexOfIncompleteDiscountType2) && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice2)
                    && _cursor.isNull(_cursorIndexOfAppliedType2) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId2)
                    && _cursor.isNull(_cursorIndexOfCompleteDiscountType2) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice2)
                    && _cursor.isNull(_cursorIndexOfCouponHistoryId2) && _cursor.isNull(_cursorIndexOfCouponDiscountType2)
                    && _cursor.isNull(_cursorIndexOfExpireDatetimeString2) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime2)
                    && _cursor.isNull(_cursorIndexOfUseStatus2) && _cursor.isNull(_cursorIndexOfOrderNo2)
                    && _cursor.isNull(_cursorIndexOfFareDiscountPrice2) && _cursor.isNull(_cursorIndexOfCouponTitleJa2)
                    && _cursor.isNull(_cursorIndexOfCouponTitleEn2) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa2)
                    && _cursor.isNull(_cursorIndexOfCouponDescriptionEn2) && _cursor.isNull(_cursorIndexOfIsExpired2)) {
                  applePay = null;
                } else {
                  String applePayToken = _cursor.isNull(_cursorIndexOfApplePayToken) ? null : _cursor.getString(_cursorIndexOfApplePayToken);
                  boolean isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked2) != 0;
                  boolean isMoneyforwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked2) != 0;
                  ExpenseServiceLinkageEntity expenseServiceLinkage = new ExpenseServiceLinkageEntity(isConcurLinked, isMoneyforwardLinked);
                  AppliedCouponNone appliedCouponNone = _cursor.isNull(_cursorIndexOfNoneId2) ? null : new AppliedCouponNone(_cursor.getInt(_cursorIndexOfNoneId2));
                  AppliedCouponEmpty appliedCouponEmpty = _cursor.isNull(_cursorIndexOfEmptyId2) ? null : new AppliedCouponEmpty(_cursor.getInt(_cursorIndexOfEmptyId2));
                  AppliedCouponEntity appliedCoupon;
                  // This applies the same split as for the credit card: null only when both coupon
                  // parts are empty, and otherwise each part is decided separately.
                  if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId2) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType2)
                      && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice2) && _cursor.isNull(_cursorIndexOfAppliedType2)
                      && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId2) && _cursor.isNull(_cursorIndexOfCompleteDiscountType2)
                      && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice2) && _cursor.isNull(_cursorIndexOfCouponHistoryId2)
                      && _cursor.isNull(_cursorIndexOfCouponDiscountType2) && _cursor.isNull(_cursorIndexOfExpireDatetimeString2)
                      && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime2) && _cursor.isNull(_cursorIndexOfUseStatus2)
                      && _cursor.isNull(_cursorIndexOfOrderNo2) && _cursor.isNull(_cursorIndexOfFareDiscountPrice2)
                      && _cursor.isNull(_cursorIndexOfCouponTitleJa2) && _cursor.isNull(_cursorIndexOfCouponTitleEn2)
                      && _cursor.isNull(_cursorIndexOfCouponDescriptionJa2) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn2)
                      && _cursor.isNull(_cursorIndexOfIsExpired2)) {
                    appliedCoupon = null;
                  } else {
                    AppliedCouponIncompleteEntity incompleteCoupon;
                    if (_cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId2) && _cursor.isNull(_cursorIndexOfIncompleteDiscountType2)
                        && _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice2)) {
                      incompleteCoupon = null;
                    } else {
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfIncompleteCouponHistoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIncompleteCouponHistoryId2));
                      CouponHistoryId historyId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountType2) ? null : _cursor.getString(_cursorIndexOfIncompleteDiscountType2);
                      CouponDiscountType discountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncompleteDiscountPrice2));
                      CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(discountPriceValue);
                      incompleteCoupon = new AppliedCouponIncompleteEntity(historyId, discountType, discountPrice);
                    }
                    AppliedCouponCompleteEntity completeCoupon;
                    if (_cursor.isNull(_cursorIndexOfAppliedType2) && _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId2)
                        && _cursor.isNull(_cursorIndexOfCompleteDiscountType2) && _cursor.isNull(_cursorIndexOfCompleteDiscountPrice2)
                        && _cursor.isNull(_cursorIndexOfCouponHistoryId2) && _cursor.isNull(_cursorIndexOfCouponDiscountType2)
                        && _cursor.isNull(_cursorIndexOfExpireDatetimeString2) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime2)
                        && _cursor.isNull(_cursorIndexOfUseStatus2) && _cursor.isNull(_cursorIndexOfOrderNo2)
                        && _cursor.isNull(_cursorIndexOfFareDiscountPrice2) && _cursor.isNull(_cursorIndexOfCouponTitleJa2)
                        && _cursor.isNull(_cursorIndexOfCouponTitleEn2) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa2)
                        && _cursor.isNull(_cursorIndexOfCouponDescriptionEn2) && _cursor.isNull(_cursorIndexOfIsExpired2)) {
                      completeCoupon = null;
                    } else {
                      String appliedTypeValue = _cursor.isNull(_cursorIndexOfAppliedType2) ? null : _cursor.getString(_cursorIndexOfAppliedType2);
                      CouponAppliedType appliedType = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(appliedTypeValue);
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompleteCouponHistoryId2));
                      CouponHistoryId historyId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfCompleteDiscountType2) ? null : _cursor.getString(_cursorIndexOfCompleteDiscountType2);
                      CouponDiscountType discountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfCompleteDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompleteDiscountPrice2));
                      CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(discountPriceValue);
                      Long couponHistoryIdValue = _cursor.isNull(_cursorIndexOfCouponHistoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCouponHistoryId2));
                      CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(couponHistoryIdValue);
                      String couponDiscountTypeValue = _cursor.isNull(_cursorIndexOfCouponDiscountType2) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType2);
                      CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(couponDiscountTypeValue);
                      String expireDatetimeStringValue = _cursor.isNull(_cursorIndexOfExpireDatetimeString2) ? null : _cursor.getString(_cursorIndexOfExpireDatetimeString2);
                      CouponExpireDateTimeString expireDatetimeString = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(expireDatetimeStringValue);
                      boolean isNearExpireDatetime = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime2) != 0;
                      String useStatusValue = _cursor.isNull(_cursorIndexOfUseStatus2) ? null : _cursor.getString(_cursorIndexOfUseStatus2);
                      CouponUseStatus useStatus = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(useStatusValue);
                      String orderNoValue = _cursor.isNull(_cursorIndexOfOrderNo2) ? null : _cursor.getString(_cursorIndexOfOrderNo2);
                      OrderNo orderNo = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(orderNoValue);
                      Integer fareDiscountPriceValue = _cursor.isNull(_cursorIndexOfFareDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFareDiscountPrice2));
                      CouponFareDiscountPrice fareDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(fareDiscountPriceValue);
                      String couponTitleJa = _cursor.isNull(_cursorIndexOfCouponTitleJa2) ? null : _cursor.getString(_cursorIndexOfCouponTitleJa2);
                      String couponTitleEn = _cursor.isNull(_cursorIndexOfCouponTitleEn2) ? null : _cursor.getString(_cursorIndexOfCouponTitleEn2);
                      String couponDescriptionJa = _cursor.isNull(_cursorIndexOfCouponDescriptionJa2) ? null : _cursor.getString(_cursorIndexOfCouponDescriptionJa2);
                      String couponDescriptionEn = _cursor.isNull(_cursorIndexOfCouponDescriptionEn2) ? null : _cursor.getString(_cursorIndexOfCouponDescriptionEn2);
                      boolean isExpired = _cursor.getInt(_cursorIndexOfIsExpired2) != 0;
                      CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType, expireDatetimeString, isNearExpireDatetime, useStatus, orderNo, fareDiscountPrice,
                          couponTitleJa, couponTitleEn, couponDescriptionJa, couponDescriptionEn, isExpired);
                      completeCoupon = new AppliedCouponCompleteEntity(coupon, appliedType, historyId, discountType, discountPrice);
                    }
                    appliedCoupon = new AppliedCouponEntity(incompleteCoupon, completeCoupon);
                  }
                  // Apple Pay carries no card, date or subscription fields. Only the token, the
                  // linkage and the three coupon holders are passed.
                  applePay = new PaymentMethodApplePayEntity(applePayToken, expenseServiceLinkage, appliedCouponNone, appliedCouponEmpty, appliedCoupon);
                }

                // QR and Ringo Pass are each a single id column. Each is null exactly when its id
                // column is NULL.
                QrEntity qr = _cursor.isNull(_cursorIndexOfQrId) ? null : new QrEntity(_cursor.getInt(_cursorIndexOfQrId));
                RingoPassEntity ringoPass = _cursor.isNull(_cursorIndexOfRingoPassId) ? null : new RingoPassEntity(_cursor.getInt(_cursorIndexOfRingoPassId));
                // Several of creditCard, cabCard, cash, applePay, qr and ringoPass may be non-null
                // in one row, since nothing here enforces that only one kind is set.
                list.add(new PaymentMethodEntity(paymentMethodKey, creditCard, cabCard, cash, applePay, qr, ringoPass, isDefault));
              }
              return list;
            } finally {
              // Closing the cursor and releasing the query happen even when a converter or a
              // column lookup throws. This keeps the cursor and the pooled query object from
              // leaking.
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteByKey(String key, Continuation continuation) {
    // The first argument true runs the work in a transaction context. The result is Unit,
    // delivered through the continuation.
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The shared delete statement is acquired for this call and released in the finally
            // block. It must not be kept past the call, because the same compiled statement is
            // reused.
            SupportSQLiteStatement supportSQLiteStatement = PaymentMethodDaoImpl.getDeleteByKeyStatement(PaymentMethodDaoImpl.this).acquire();
            String str = key;
            // A null key is bound as SQL NULL rather than as a string. Parameter index 1 is the
            // statement's only placeholder.
            if (str == null) {
              supportSQLiteStatement.bindNull(1);
            } else {
              supportSQLiteStatement.bindString(1, str);
            }
            // The delete runs inside an explicit transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped, so endTransaction rolls the change back.
            PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).beginTransaction();
            try {
              supportSQLiteStatement.executeUpdateDelete();
              PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // The transaction is ended first and the statement released second. The statement
              // therefore goes back to the pool whether the delete succeeded or failed.
              PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).endTransaction();
              PaymentMethodDaoImpl.getDeleteByKeyStatement(PaymentMethodDaoImpl.this).release(supportSQLiteStatement);
            }
          }
        }, continuation);
  }

  @Override
  public Object insert(PaymentMethodEntity entity, Continuation continuation) {
    // The insert runs in a transaction context and completes the caller's continuation with Unit.
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The adapter insert is wrapped in a transaction. A failure while binding or inserting
            // leaves the table unchanged, because endTransaction without setTransactionSuccessful
            // rolls back.
            PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).beginTransaction();
            try {
              PaymentMethodDaoImpl.getPaymentMethodInsertionAdapter(PaymentMethodDaoImpl.this).insert(entity);
              PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).endTransaction();
            }
          }
        }, continuation);
  }
}
