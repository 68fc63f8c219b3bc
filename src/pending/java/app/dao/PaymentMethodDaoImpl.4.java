package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converter.CabCardExpirationDateConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CreditCardExpirationDateConverter;
import app.converter.ZenmeDexMemberIdConverter;

import jp.soldario.userapp.domain.model.AppliedCoupon;
import entity.AppliedCouponComplete;
import app.entity.AppliedCouponEmpty;
import entity.AppliedCouponIncomplete;
import app.entity.AppliedCouponNone;
import entity.ApplePayPaymentMethod;
import app.entity.PaymentMethodCABCardEntity;
import entity.CashPaymentMethod;
import app.entity.CouponEntity;
import entity.CreditCardPaymentMethod;
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage;
import app.entity.PaymentMethodEntity;
import entity.QrPaymentMethod;
import app.entity.RingoPassEntity;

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

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Room DAO for payment_method_table: each row holds one key, a default flag and up to six payment
 * kinds, each stored as prefixed embedded columns. A kind is present in the built entity only when
 * at least one of its columns is non-null.
 */
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;
    public CouponAppliedTypeConverter couponAppliedTypeConverter;
    public CabMemberIdConverter cabMemberIdConverter;
    public CabCardExpirationDateConverter cabCardExpirationDateConverter;
    public final RoomDatabase database;
    /**
     * Only declared here; getPaymentMethod does not use it.
     */
    public final androidx.room.EntityInsertionAdapter paymentMethodAdapter;
    /**
     * Only declared here; getPaymentMethod does not use it.
     */
    public final SharedSQLiteStatement preparedStmtOfDeletePaymentMethod;
    /**
     * Only declared here; getPaymentMethod does not use it.
     */
    public final SharedSQLiteStatement preparedStmtOfSetDefaultToFalse;

    /**
     * Loads the row whose payment_method_key equals the given key as a suspend call. The result is
     * null when no row matches, and only the first row is read if several match.
     */
    @Override
    public Object getPaymentMethod(String paymentMethodKey, Continuation continuation) {
        // The statement is taken from Room's shared query pool, so it must be released once. The
        // finally block below does this after the cursor is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM payment_method_table WHERE payment_method_key = ?", 1);
        // A null key is bound as SQL NULL. "= NULL" never matches in SQLite, so a null key always
        // yields no row and a null result.
        if (paymentMethodKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, paymentMethodKey);
        }
        // The signal lets the coroutine cancel the running query when the caller's scope is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false argument runs the read outside a transaction, so the single query is not
        // wrapped in one.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<PaymentMethodEntity>() {
            @Override
            public PaymentMethodEntity call() throws Exception {
                // The false argument skips copying the cursor into memory, so the cursor must stay
                // open until every column has been read.
                Cursor cursor = DBUtil.query(PaymentMethodDaoImpl.databaseOf(PaymentMethodDaoImpl.this),
                        statement, false, null);
                try {
                    // Every column is resolved by name before the row is read. A missing column
                    // throws IllegalArgumentException at once instead of reading the wrong slot.
                    // Renaming an embedded prefix or field therefore needs a matching schema
                    // change.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method_key");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                    // Embedded columns are named as prefix plus field name with no separator,
                    // which gives names like "_credit_card" + "e_scott_member_id". The odd
                    // spellings must stay exactly as they are to match the table.
                    int ccMemberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_carde_scott_member_id");
                    int ccMaskedNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_cardmasked_card_number");
                    int ccCardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardcard_name");
                    int ccExpirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardexpiration_date");
                    int ccBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardbrand");
                    int ccUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardupdate_date");
                    int ccPremiumTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_cardpremium_service_settlement_target");
                    int ccSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_carduser_subscription_id");
                    int ccConcurIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_expense_service_linkageis_concur_linked");
                    int ccMoneyforwardIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_expense_service_linkageis_moneyforward_linked");
                    int ccCouponNoneIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_noneid");
                    int ccCouponEmptyIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_emptyid");
                    int ccIncompleteHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_incompletecoupon_history_id");
                    int ccIncompleteDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_incompletediscount_type");
                    int ccIncompleteDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_incompletediscount_price");
                    int ccCompleteAppliedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_completeapplied_type");
                    int ccCompleteHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_completecoupon_history_id");
                    int ccCompleteDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_completediscount_type");
                    int ccCompleteDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_completediscount_price");
                    // The columns with "complete_coupon" inside the credit card prefix belong to
                    // the CouponEntity nested within AppliedCouponComplete.
                    int ccCouponHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    int ccCouponDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_coupondiscount_type");
                    int ccCouponExpireIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    int ccCouponNearExpireIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    int ccCouponUseStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponuse_status");
                    int ccCouponOrderNoIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponorder_no");
                    int ccCouponFarePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    int ccCouponTitleJaIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    int ccCouponTitleEnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    int ccCouponDescriptionJaIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    int ccCouponDescriptionEnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    int ccCouponExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_credit_card_applied_coupon_complete_couponis_expired");
                    int cabMemberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardcab_member_id");
                    int cabMaskedNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardmasked_card_number");
                    int cabCardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardcard_name");
                    int cabExpirationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardexpiration_date");
                    int cabBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardbrand");
                    int cabUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardupdate_date");
                    int cabPremiumTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_cab_cardpremium_service_settlement_target");
                    int cabSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_cab_carduser_subscription_id");
                    int cashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_cashid");
                    int apTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_apple_payapple_pay_token");
                    int apConcurIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_expense_service_linkageis_concur_linked");
                    int apMoneyforwardIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_expense_service_linkageis_moneyforward_linked");
                    int apCouponNoneIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_noneid");
                    int apCouponEmptyIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_emptyid");
                    int apIncompleteHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_incompletecoupon_history_id");
                    int apIncompleteDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_incompletediscount_type");
                    int apIncompleteDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_incompletediscount_price");
                    int apCompleteAppliedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_completeapplied_type");
                    int apCompleteHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_completecoupon_history_id");
                    int apCompleteDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_completediscount_type");
                    int apCompleteDiscountPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_completediscount_price");
                    int apCouponHistoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
                    int apCouponDiscountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_coupondiscount_type");
                    int apCouponExpireIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
                    int apCouponNearExpireIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
                    int apCouponUseStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponuse_status");
                    int apCouponOrderNoIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponorder_no");
                    int apCouponFarePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponfare_discount_price");
                    int apCouponTitleJaIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
                    int apCouponTitleEnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
                    int apCouponDescriptionJaIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
                    int apCouponDescriptionEnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
                    int apCouponExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            "_apple_pay_applied_coupon_complete_couponis_expired");
                    int qrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_qrid");
                    int ringoPassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_ringo_passid");
                    // An empty result returns null before any column is read. No entity with
                    // all-null parts is built.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                    // For a NULL is_default, getInt returns 0, so the flag reads as false. The
                    // same applies to every boolean column below.
                    boolean isDefault = cursor.getInt(isDefaultIndex) != 0;

                    // An embedded object whose columns are all null is read as absent.
                    CreditCardPaymentMethod creditCard;
                    // The presence test covers the nested coupon columns too. A credit card with
                    // only a coupon column set is still built, and its own fields then come back
                    // null.
                    if (cursor.isNull(ccMemberIdIndex) && cursor.isNull(ccMaskedNumberIndex)
                            && cursor.isNull(ccCardNameIndex) && cursor.isNull(ccExpirationIndex)
                            && cursor.isNull(ccBrandIndex) && cursor.isNull(ccUpdateDateIndex)
                            && cursor.isNull(ccPremiumTargetIndex) && cursor.isNull(ccSubscriptionIndex)
                            && cursor.isNull(ccConcurIndex) && cursor.isNull(ccMoneyforwardIndex)
                            && cursor.isNull(ccCouponNoneIndex) && cursor.isNull(ccCouponEmptyIndex)
                            && cursor.isNull(ccIncompleteHistoryIdIndex) && cursor.isNull(ccIncompleteDiscountTypeIndex)
                            && cursor.isNull(ccIncompleteDiscountPriceIndex) && cursor.isNull(ccCompleteAppliedTypeIndex)
                            && cursor.isNull(ccCompleteHistoryIdIndex) && cursor.isNull(ccCompleteDiscountTypeIndex)
                            && cursor.isNull(ccCompleteDiscountPriceIndex) && cursor.isNull(ccCouponHistoryIdIndex)
                            && cursor.isNull(ccCouponDiscountTypeIndex) && cursor.isNull(ccCouponExpireIndex)
                            && cursor.isNull(ccCouponNearExpireIndex) && cursor.isNull(ccCouponUseStatusIndex)
                            && cursor.isNull(ccCouponOrderNoIndex) && cursor.isNull(ccCouponFarePriceIndex)
                            && cursor.isNull(ccCouponTitleJaIndex) && cursor.isNull(ccCouponTitleEnIndex)
                            && cursor.isNull(ccCouponDescriptionJaIndex) && cursor.isNull(ccCouponDescriptionEnIndex)
                            && cursor.isNull(ccCouponExpiredIndex)) {
                        creditCard = null;
                    } else {
                        // Each nullable column is checked before it is read, so the converter gets
                        // a Java null for SQL NULL instead of 0 or an empty string.
                        String memberIdValue = cursor.isNull(ccMemberIdIndex) ? null
                                : cursor.getString(ccMemberIdIndex);
                        ZenmeDexMemberId memberId = PaymentMethodDaoImpl
                                .zenmeDexMemberIdConverterOf(PaymentMethodDaoImpl.this).toZenmeDexMemberId(memberIdValue);
                        String maskedCardNumber = cursor.isNull(ccMaskedNumberIndex) ? null
                                : cursor.getString(ccMaskedNumberIndex);
                        String cardName = cursor.isNull(ccCardNameIndex) ? null : cursor.getString(ccCardNameIndex);
                        String expirationValue = cursor.isNull(ccExpirationIndex) ? null
                                : cursor.getString(ccExpirationIndex);
                        CreditCardExpirationDate expirationDate = PaymentMethodDaoImpl
                                .creditCardExpirationDateConverterOf(PaymentMethodDaoImpl.this)
                                .toCreditCardExpirationDate(expirationValue);
                        String brandValue = cursor.isNull(ccBrandIndex) ? null : cursor.getString(ccBrandIndex);
                        CreditCardBrand brand = PaymentMethodDaoImpl
                                .creditCardBrandConverterOf(PaymentMethodDaoImpl.this).toCreditCardBrand(brandValue);
                        // The update date is stored as a long and handed to the converter boxed,
                        // so NULL stays distinct from 0.
                        Long updateDateValue = cursor.isNull(ccUpdateDateIndex) ? null
                                : Long.valueOf(cursor.getLong(ccUpdateDateIndex));
                        ZonedDateTime updateDate = PaymentMethodDaoImpl
                                .zonedDateTimeConverterOf(PaymentMethodDaoImpl.this).toZonedDateTime(updateDateValue);
                        // The premium flag is read without a null check, so NULL becomes false
                        // even while the rest of the card is present.
                        boolean isPremiumTarget = cursor.getInt(ccPremiumTargetIndex) != 0;
                        String subscriptionValue = cursor.isNull(ccSubscriptionIndex) ? null
                                : cursor.getString(ccSubscriptionIndex);
                        UserSubscriptionId subscriptionId = PaymentMethodDaoImpl
                                .userSubscriptionIdConverterOf(PaymentMethodDaoImpl.this)
                                .toUserSubscriptionId(subscriptionValue);
                        // Both linkage flags turn NULL into false. The ExpenseServiceLinkage is
                        // therefore always non-null whenever a card is built.
                        boolean isConcurLinked = cursor.getInt(ccConcurIndex) != 0;
                        boolean isMoneyforwardLinked = cursor.getInt(ccMoneyforwardIndex) != 0;
                        ExpenseServiceLinkage linkage = new ExpenseServiceLinkage(isConcurLinked, isMoneyforwardLinked);
                        AppliedCouponNone couponNone;
                        // AppliedCouponNone and AppliedCouponEmpty are each keyed only by their id
                        // column. A NULL id makes that marker null, independent of the other
                        // coupon columns.
                        if (!cursor.isNull(ccCouponNoneIndex)) {
                            int id = cursor.getInt(ccCouponNoneIndex);
                            couponNone = new AppliedCouponNone(id);
                        } else {
                            couponNone = null;
                        }
                        AppliedCouponEmpty couponEmpty;
                        if (!cursor.isNull(ccCouponEmptyIndex)) {
                            int id = cursor.getInt(ccCouponEmptyIndex);
                            couponEmpty = new AppliedCouponEmpty(id);
                        } else {
                            couponEmpty = null;
                        }
                        AppliedCoupon appliedCoupon;
                        // AppliedCoupon is null only when both its incomplete and complete parts
                        // have no data. If only one part has data, the other part is null inside a
                        // non-null AppliedCoupon.
                        if (cursor.isNull(ccIncompleteHistoryIdIndex) && cursor.isNull(ccIncompleteDiscountTypeIndex)
                                && cursor.isNull(ccIncompleteDiscountPriceIndex)
                                && cursor.isNull(ccCompleteAppliedTypeIndex)
                                && cursor.isNull(ccCompleteHistoryIdIndex) && cursor.isNull(ccCompleteDiscountTypeIndex)
                                && cursor.isNull(ccCompleteDiscountPriceIndex) && cursor.isNull(ccCouponHistoryIdIndex)
                                && cursor.isNull(ccCouponDiscountTypeIndex) && cursor.isNull(ccCouponExpireIndex)
                                && cursor.isNull(ccCouponNearExpireIndex) && cursor.isNull(ccCouponUseStatusIndex)
                                && cursor.isNull(ccCouponOrderNoIndex) && cursor.isNull(ccCouponFarePriceIndex)
                                && cursor.isNull(ccCouponTitleJaIndex) && cursor.isNull(ccCouponTitleEnIndex)
                                && cursor.isNull(ccCouponDescriptionJaIndex) && cursor.isNull(ccCouponDescriptionEnIndex)
                                && cursor.isNull(ccCouponExpiredIndex)) {
                            appliedCoupon = null;
                        } else {
                            AppliedCouponIncomplete incomplete;
                            // The incomplete part uses just its three columns. For example, a
                            // non-null discount_price alone builds an AppliedCouponIncomplete with
                            // null history id and type passed through the converters.
                            if (cursor.isNull(ccIncompleteHistoryIdIndex) && cursor.isNull(ccIncompleteDiscountTypeIndex)
                                    && cursor.isNull(ccIncompleteDiscountPriceIndex)) {
                                incomplete = null;
                            } else {
                                Long historyIdValue;
                                if (cursor.isNull(ccIncompleteHistoryIdIndex)) {
                                    historyIdValue = null;
                                } else {
                                    // A non-null value is auto-boxed into a Long here. The other
                                    // branch keeps null.
                                    historyIdValue = cursor.getLong(ccIncompleteHistoryIdIndex);
                                }
                                CouponHistoryId historyId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(historyIdValue);
                                String discountTypeValue = cursor.isNull(ccIncompleteDiscountTypeIndex) ? null
                                        : cursor.getString(ccIncompleteDiscountTypeIndex);
                                CouponDiscountType discountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(discountTypeValue);
                                Integer discountPriceValue = cursor.isNull(ccIncompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccIncompleteDiscountPriceIndex));
                                CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(discountPriceValue);
                                incomplete = new AppliedCouponIncomplete(historyId, discountType, discountPrice);
                            }
                            AppliedCouponComplete complete;
                            // The complete part is present if any of its own columns or any column
                            // of its nested coupon is non-null.
                            if (cursor.isNull(ccCompleteAppliedTypeIndex) && cursor.isNull(ccCompleteHistoryIdIndex)
                                    && cursor.isNull(ccCompleteDiscountTypeIndex)
                                    && cursor.isNull(ccCompleteDiscountPriceIndex)
                                    && cursor.isNull(ccCouponHistoryIdIndex) && cursor.isNull(ccCouponDiscountTypeIndex)
                                    && cursor.isNull(ccCouponExpireIndex) && cursor.isNull(ccCouponNearExpireIndex)
                                    && cursor.isNull(ccCouponUseStatusIndex) && cursor.isNull(ccCouponOrderNoIndex)
                                    && cursor.isNull(ccCouponFarePriceIndex) && cursor.isNull(ccCouponTitleJaIndex)
                                    && cursor.isNull(ccCouponTitleEnIndex) && cursor.isNull(ccCouponDescriptionJaIndex)
                                    && cursor.isNull(ccCouponDescriptionEnIndex) && cursor.isNull(ccCouponExpiredIndex)) {
                                complete = null;
                            } else {
                                String appliedTypeValue;
                                if (cursor.isNull(ccCompleteAppliedTypeIndex)) {
                                    appliedTypeValue = null;
                                } else {
                                    appliedTypeValue = cursor.getString(ccCompleteAppliedTypeIndex);
                                }
                                CouponAppliedType appliedType = PaymentMethodDaoImpl
                                        .couponAppliedTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponAppliedType(appliedTypeValue);
                                Long completeHistoryIdValue = cursor.isNull(ccCompleteHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(ccCompleteHistoryIdIndex));
                                CouponHistoryId completeHistoryId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(completeHistoryIdValue);
                                String completeDiscountTypeValue = cursor.isNull(ccCompleteDiscountTypeIndex) ? null
                                        : cursor.getString(ccCompleteDiscountTypeIndex);
                                CouponDiscountType completeDiscountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(completeDiscountTypeValue);
                                Integer completeDiscountPriceValue = cursor.isNull(ccCompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccCompleteDiscountPriceIndex));
                                CouponFareDiscountPrice completeDiscountPrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(completeDiscountPriceValue);
                                Long couponHistoryIdValue = cursor.isNull(ccCouponHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(ccCouponHistoryIdIndex));
                                CouponHistoryId couponHistoryId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(couponHistoryIdValue);
                                String couponDiscountTypeValue = cursor.isNull(ccCouponDiscountTypeIndex) ? null
                                        : cursor.getString(ccCouponDiscountTypeIndex);
                                CouponDiscountType couponDiscountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(couponDiscountTypeValue);
                                String expireValue = cursor.isNull(ccCouponExpireIndex) ? null
                                        : cursor.getString(ccCouponExpireIndex);
                                CouponExpireDateTimeString expireDateTime = PaymentMethodDaoImpl
                                        .couponExpireDateTimeStringConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponExpireDateTimeString(expireValue);
                                // Near-expire and is-expired are read as ints with no null check,
                                // so NULL means false.
                                boolean isNearExpire = cursor.getInt(ccCouponNearExpireIndex) != 0;
                                String useStatusValue = cursor.isNull(ccCouponUseStatusIndex) ? null
                                        : cursor.getString(ccCouponUseStatusIndex);
                                CouponUseStatus useStatus = PaymentMethodDaoImpl
                                        .couponUseStatusConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponUseStatus(useStatusValue);
                                String orderNoValue = cursor.isNull(ccCouponOrderNoIndex) ? null
                                        : cursor.getString(ccCouponOrderNoIndex);
                                OrderNo orderNo = PaymentMethodDaoImpl
                                        .orderNoConverterOf(PaymentMethodDaoImpl.this).toOrderNo(orderNoValue);
                                Integer farePriceValue = cursor.isNull(ccCouponFarePriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccCouponFarePriceIndex));
                                CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(farePriceValue);
                                String titleJa;
                                if (cursor.isNull(ccCouponTitleJaIndex)) {
                                    titleJa = null;
                                } else {
                                    titleJa = cursor.getString(ccCouponTitleJaIndex);
                                }
                                String titleEn;
                                if (cursor.isNull(ccCouponTitleEnIndex)) {
                                    titleEn = null;
                                } else {
                                    titleEn = cursor.getString(ccCouponTitleEnIndex);
                                }
                                String descriptionJa;
                                if (cursor.isNull(ccCouponDescriptionJaIndex)) {
                                    descriptionJa = null;
                                } else {
                                    descriptionJa = cursor.getString(ccCouponDescriptionJaIndex);
                                }
                                String descriptionEn;
                                if (cursor.isNull(ccCouponDescriptionEnIndex)) {
                                    descriptionEn = null;
                                } else {
                                    descriptionEn = cursor.getString(ccCouponDescriptionEnIndex);
                                }
                                boolean isExpired = cursor.getInt(ccCouponExpiredIndex) != 0;
                                // The coupon is always built once the complete part exists, even
                                // if all of its own columns are null.
                                CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType,
                                        expireDateTime, isNearExpire, useStatus, orderNo, farePrice, titleJa, titleEn,
                                        descriptionJa, descriptionEn, isExpired);
                                complete = new AppliedCouponComplete(coupon, appliedType, completeHistoryId,
                                        completeDiscountType, completeDiscountPrice);
                            }
                            appliedCoupon = new AppliedCoupon(incomplete, complete);
                        }
                        creditCard = new CreditCardPaymentMethod(memberId, maskedCardNumber, cardName, expirationDate,
                                brand, linkage, couponNone, couponEmpty, appliedCoupon, updateDate, isPremiumTarget,
                                subscriptionId);
                    }

                    PaymentMethodCABCardEntity cabCard;
                    // Only the CAB card columns decide presence. This kind has no coupon or
                    // linkage columns.
                    if (cursor.isNull(cabMemberIdIndex) && cursor.isNull(cabMaskedNumberIndex)
                            && cursor.isNull(cabCardNameIndex) && cursor.isNull(cabExpirationIndex)
                            && cursor.isNull(cabBrandIndex) && cursor.isNull(cabUpdateDateIndex)
                            && cursor.isNull(cabPremiumTargetIndex) && cursor.isNull(cabSubscriptionIndex)) {
                        cabCard = null;
                    } else {
                        String memberIdValue = cursor.isNull(cabMemberIdIndex) ? null
                                : cursor.getString(cabMemberIdIndex);
                        CABMemberId memberId = PaymentMethodDaoImpl
                                .cabMemberIdConverterOf(PaymentMethodDaoImpl.this).toCabMemberId(memberIdValue);
                        String maskedCardNumber = cursor.isNull(cabMaskedNumberIndex) ? null
                                : cursor.getString(cabMaskedNumberIndex);
                        String cardName = cursor.isNull(cabCardNameIndex) ? null : cursor.getString(cabCardNameIndex);
                        String expirationValue = cursor.isNull(cabExpirationIndex) ? null
                                : cursor.getString(cabExpirationIndex);
                        CABCardExpirationDate expirationDate = PaymentMethodDaoImpl
                                .cabCardExpirationDateConverterOf(PaymentMethodDaoImpl.this)
                                .toCabCardExpirationDate(expirationValue);
                        // The brand column is read without a null check, unlike the others. A
                        // present CAB card with NULL brand passes whatever getString returns for
                        // NULL into cabCardBrandOf.
                        CABCardBrand brand = PaymentMethodDaoImpl.cabCardBrandOf(PaymentMethodDaoImpl.this,
                                cursor.getString(cabBrandIndex));
                        Long updateDateValue = cursor.isNull(cabUpdateDateIndex) ? null
                                : Long.valueOf(cursor.getLong(cabUpdateDateIndex));
                        ZonedDateTime updateDate = PaymentMethodDaoImpl
                                .zonedDateTimeConverterOf(PaymentMethodDaoImpl.this).toZonedDateTime(updateDateValue);
                        // NULL premium target is read as false.
                        boolean isPremiumTarget = cursor.getInt(cabPremiumTargetIndex) != 0;
                        String subscriptionValue = cursor.isNull(cabSubscriptionIndex) ? null
                                : cursor.getString(cabSubscriptionIndex);
                        UserSubscriptionId subscriptionId = PaymentMethodDaoImpl
                                .userSubscriptionIdConverterOf(PaymentMethodDaoImpl.this)
                                .toUserSubscriptionId(subscriptionValue);
                        cabCard = new PaymentMethodCABCardEntity(memberId, maskedCardNumber, cardName, expirationDate, brand,
                                updateDate, isPremiumTarget, subscriptionId);
                    }
                    CashPaymentMethod cash;
                    // Cash, QR and RingoPass are each identified by one id column. They exist
                    // exactly when that id is non-null.
                    if (!cursor.isNull(cashIdIndex)) {
                        int id = cursor.getInt(cashIdIndex);
                        cash = new CashPaymentMethod(id);
                    } else {
                        cash = null;
                    }

                    ApplePayPaymentMethod applePay;
                    // Apple Pay presence covers the token, linkage and all coupon columns. Any one
                    // of them being non-null builds the method.
                    if (cursor.isNull(apTokenIndex) && cursor.isNull(apConcurIndex)
                            && cursor.isNull(apMoneyforwardIndex) && cursor.isNull(apCouponNoneIndex)
                            && cursor.isNull(apCouponEmptyIndex) && cursor.isNull(apIncompleteHistoryIdIndex)
                            && cursor.isNull(apIncompleteDiscountTypeIndex) && cursor.isNull(apIncompleteDiscountPriceIndex)
                            && cursor.isNull(apCompleteAppliedTypeIndex) && cursor.isNull(apCompleteHistoryIdIndex)
                            && cursor.isNull(apCompleteDiscountTypeIndex) && cursor.isNull(apCompleteDiscountPriceIndex)
                            && cursor.isNull(apCouponHistoryIdIndex) && cursor.isNull(apCouponDiscountTypeIndex)
                            && cursor.isNull(apCouponExpireIndex) && cursor.isNull(apCouponNearExpireIndex)
                            && cursor.isNull(apCouponUseStatusIndex) && cursor.isNull(apCouponOrderNoIndex)
                            && cursor.isNull(apCouponFarePriceIndex) && cursor.isNull(apCouponTitleJaIndex)
                            && cursor.isNull(apCouponTitleEnIndex) && cursor.isNull(apCouponDescriptionJaIndex)
                            && cursor.isNull(apCouponDescriptionEnIndex) && cursor.isNull(apCouponExpiredIndex)) {
                        applePay = null;
                    } else {
                        String token = cursor.isNull(apTokenIndex) ? null : cursor.getString(apTokenIndex);
                        // As with credit cards, NULL linkage flags become false and the linkage
                        // object is always built.
                        boolean isConcurLinked = cursor.getInt(apConcurIndex) != 0;
                        boolean isMoneyforwardLinked = cursor.getInt(apMoneyforwardIndex) != 0;
                        ExpenseServiceLinkage linkage = new ExpenseServiceLinkage(isConcurLinked, isMoneyforwardLinked);
                        AppliedCouponNone couponNone;
                        if (!cursor.isNull(apCouponNoneIndex)) {
                            int id = cursor.getInt(apCouponNoneIndex);
                            couponNone = new AppliedCouponNone(id);
                        } else {
                            couponNone = null;
                        }
                        AppliedCouponEmpty couponEmpty;
                        if (!cursor.isNull(apCouponEmptyIndex)) {
                            int id = cursor.getInt(apCouponEmptyIndex);
                            couponEmpty = new AppliedCouponEmpty(id);
                        } else {
                            couponEmpty = null;
                        }
                        AppliedCoupon appliedCoupon;
                        // This follows the same null rules as the credit card coupon above, but
                        // uses the "_apple_pay" column set.
                        if (cursor.isNull(apIncompleteHistoryIdIndex) && cursor.isNull(apIncompleteDiscountTypeIndex)
                                && cursor.isNull(apIncompleteDiscountPriceIndex)
                                && cursor.isNull(apCompleteAppliedTypeIndex)
                                && cursor.isNull(apCompleteHistoryIdIndex) && cursor.isNull(apCompleteDiscountTypeIndex)
                                && cursor.isNull(apCompleteDiscountPriceIndex) && cursor.isNull(apCouponHistoryIdIndex)
                                && cursor.isNull(apCouponDiscountTypeIndex) && cursor.isNull(apCouponExpireIndex)
                                && cursor.isNull(apCouponNearExpireIndex) && cursor.isNull(apCouponUseStatusIndex)
                                && cursor.isNull(apCouponOrderNoIndex) && cursor.isNull(apCouponFarePriceIndex)
                                && cursor.isNull(apCouponTitleJaIndex) && cursor.isNull(apCouponTitleEnIndex)
                                && cursor.isNull(apCouponDescriptionJaIndex) && cursor.isNull(apCouponDescriptionEnIndex)
                                && cursor.isNull(apCouponExpiredIndex)) {
                            appliedCoupon = null;
                        } else {
                            AppliedCouponIncomplete incomplete;
                            if (cursor.isNull(apIncompleteHistoryIdIndex) && cursor.isNull(apIncompleteDiscountTypeIndex)
                                    && cursor.isNull(apIncompleteDiscountPriceIndex)) {
                                incomplete = null;
                            } else {
                                Long historyIdValue;
                                if (cursor.isNull(apIncompleteHistoryIdIndex)) {
                                    historyIdValue = null;
                                } else {
                                    historyIdValue = cursor.getLong(apIncompleteHistoryIdIndex);
                                }
                                CouponHistoryId historyId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(historyIdValue);
                                String discountTypeValue = cursor.isNull(apIncompleteDiscountTypeIndex) ? null
                                        : cursor.getString(apIncompleteDiscountTypeIndex);
                                CouponDiscountType discountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(discountTypeValue);
                                Integer discountPriceValue = cursor.isNull(apIncompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apIncompleteDiscountPriceIndex));
                                CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(discountPriceValue);
                                incomplete = new AppliedCouponIncomplete(historyId, discountType, discountPrice);
                            }
                            AppliedCouponComplete complete;
                            if (cursor.isNull(apCompleteAppliedTypeIndex) && cursor.isNull(apCompleteHistoryIdIndex)
                                    && cursor.isNull(apCompleteDiscountTypeIndex)
                                    && cursor.isNull(apCompleteDiscountPriceIndex)
                                    && cursor.isNull(apCouponHistoryIdIndex) && cursor.isNull(apCouponDiscountTypeIndex)
                                    && cursor.isNull(apCouponExpireIndex) && cursor.isNull(apCouponNearExpireIndex)
                                    && cursor.isNull(apCouponUseStatusIndex) && cursor.isNull(apCouponOrderNoIndex)
                                    && cursor.isNull(apCouponFarePriceIndex) && cursor.isNull(apCouponTitleJaIndex)
                                    && cursor.isNull(apCouponTitleEnIndex) && cursor.isNull(apCouponDescriptionJaIndex)
                                    && cursor.isNull(apCouponDescriptionEnIndex) && cursor.isNull(apCouponExpiredIndex)) {
                                complete = null;
                            } else {
                                String appliedTypeValue;
                                if (cursor.isNull(apCompleteAppliedTypeIndex)) {
                                    appliedTypeValue = null;
                                } else {
                                    appliedTypeValue = cursor.getString(apCompleteAppliedTypeIndex);
                                }
                                CouponAppliedType appliedType = PaymentMethodDaoImpl
                                        .couponAppliedTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponAppliedType(appliedTypeValue);
                                Long completeHistoryIdValue = cursor.isNull(apCompleteHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(apCompleteHistoryIdIndex));
                                CouponHistoryId completeHistoryId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(completeHistoryIdValue);
                                String completeDiscountTypeValue = cursor.isNull(apCompleteDiscountTypeIndex) ? null
                                        : cursor.getString(apCompleteDiscountTypeIndex);
                                CouponDiscountType completeDiscountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(completeDiscountTypeValue);
                                Integer completeDiscountPriceValue = cursor.isNull(apCompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apCompleteDiscountPriceIndex));
                                CouponFareDiscountPrice completeDiscountPrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(completeDiscountPriceValue);
                                Long couponHistoryIdValue = cursor.isNull(apCouponHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(apCouponHistoryIdIndex));
                                CouponHistoryId couponHistoryId = PaymentMethodDaoImpl
                                        .couponHistoryIdConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponHistoryId(couponHistoryIdValue);
                                String couponDiscountTypeValue = cursor.isNull(apCouponDiscountTypeIndex) ? null
                                        : cursor.getString(apCouponDiscountTypeIndex);
                                CouponDiscountType couponDiscountType = PaymentMethodDaoImpl
                                        .couponDiscountTypeConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponDiscountType(couponDiscountTypeValue);
                                String expireValue = cursor.isNull(apCouponExpireIndex) ? null
                                        : cursor.getString(apCouponExpireIndex);
                                CouponExpireDateTimeString expireDateTime = PaymentMethodDaoImpl
                                        .couponExpireDateTimeStringConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponExpireDateTimeString(expireValue);
                                boolean isNearExpire = cursor.getInt(apCouponNearExpireIndex) != 0;
                                String useStatusValue = cursor.isNull(apCouponUseStatusIndex) ? null
                                        : cursor.getString(apCouponUseStatusIndex);
                                CouponUseStatus useStatus = PaymentMethodDaoImpl
                                        .couponUseStatusConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponUseStatus(useStatusValue);
                                String orderNoValue = cursor.isNull(apCouponOrderNoIndex) ? null
                                        : cursor.getString(apCouponOrderNoIndex);
                                OrderNo orderNo = PaymentMethodDaoImpl
                                        .orderNoConverterOf(PaymentMethodDaoImpl.this).toOrderNo(orderNoValue);
                                Integer farePriceValue = cursor.isNull(apCouponFarePriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apCouponFarePriceIndex));
                                CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl
                                        .couponFareDiscountPriceConverterOf(PaymentMethodDaoImpl.this)
                                        .toCouponFareDiscountPrice(farePriceValue);
                                String titleJa;
                                if (cursor.isNull(apCouponTitleJaIndex)) {
                                    titleJa = null;
                                } else {
                                    titleJa = cursor.getString(apCouponTitleJaIndex);
                                }
                                String titleEn;
                                if (cursor.isNull(apCouponTitleEnIndex)) {
                                    titleEn = null;
                                } else {
                                    titleEn = cursor.getString(apCouponTitleEnIndex);
                                }
                                String descriptionJa;
                                if (cursor.isNull(apCouponDescriptionJaIndex)) {
                                    descriptionJa = null;
                                } else {
                                    descriptionJa = cursor.getString(apCouponDescriptionJaIndex);
                                }
                                String descriptionEn;
                                if (cursor.isNull(apCouponDescriptionEnIndex)) {
                                    descriptionEn = null;
                                } else {
                                    descriptionEn = cursor.getString(apCouponDescriptionEnIndex);
                                }
                                boolean isExpired = cursor.getInt(apCouponExpiredIndex) != 0;
                                CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType,
                                        expireDateTime, isNearExpire, useStatus, orderNo, farePrice, titleJa, titleEn,
                                        descriptionJa, descriptionEn, isExpired);
                                complete = new AppliedCouponComplete(coupon, appliedType, completeHistoryId,
                                        completeDiscountType, completeDiscountPrice);
                            }
                            appliedCoupon = new AppliedCoupon(incomplete, complete);
                        }
                        // Apple Pay carries no expiration, brand or subscription fields, only the
                        // token, linkage and coupon state.
                        applePay = new ApplePayPaymentMethod(token, linkage, couponNone, couponEmpty, appliedCoupon);
                    }

                    QrPaymentMethod qr;
                    if (!cursor.isNull(qrIdIndex)) {
                        int id = cursor.getInt(qrIdIndex);
                        qr = new QrPaymentMethod(id);
                    } else {
                        qr = null;
                    }
                    RingoPassEntity ringoPass;
                    if (!cursor.isNull(ringoPassIdIndex)) {
                        int id = cursor.getInt(ringoPassIdIndex);
                        ringoPass = new RingoPassEntity(id);
                    } else {
                        ringoPass = null;
                    }
                    // Several payment kinds can be non-null in one entity. Nothing here enforces
                    // that only one is set.
                    return new PaymentMethodEntity(key, creditCard, cabCard, cash, applePay, qr, ringoPass, isDefault);
                } finally {
                    // The cursor is closed before the statement is released, because the cursor
                    // still reads through the statement's bound arguments. This runs on every
                    // path, including the early null return and any exception.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
