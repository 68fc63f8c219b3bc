package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.CabCardExpirationDateConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CreditCardBrandConverter;
import app.converter.CreditCardExpirationDateConverter;
import app.converter.ZenmeDexMemberIdConverter;

import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CashPaymentMethod;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodCreditCardEntity;
import app.entity.PaymentMethodEntity;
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

import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;
    public CreditCardBrandConverter creditCardBrandConverter;
    public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;
    public CouponAppliedTypeConverter couponAppliedTypeConverter;
    public CabMemberIdConverter cabMemberIdConverter;
    public CabCardExpirationDateConverter cabCardExpirationDateConverter;
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter entityAdapter;
    public final SharedSQLiteStatement preparedStatement;
    public final SharedSQLiteStatement secondPreparedStatement;

    @Override
    public Object findByPaymentMethodKeyPrefix(String keyPrefix,
            Continuation<? super List<PaymentMethodEntity>> continuation) {
        // Returns every payment method whose key starts with keyPrefix, mapping each row's
        // embedded column groups back into nested entities. SQLite LIKE treats '%' and '_' inside
        // keyPrefix as wildcards and matches ASCII letters case-insensitively, so a prefix is not
        // a literal match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM payment_method_table WHERE payment_method_key LIKE ? || '%'", 1);
        // A null prefix binds NULL; NULL || '%' is NULL in SQLite, so LIKE matches nothing and the
        // result is an empty list, not every row.
        if (keyPrefix == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyPrefix);
        }
        // The signal lets the running query be interrupted when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Passing true runs the callable inside Room's transaction handling, so all rows and every
        // embedded group are read from one consistent snapshot.
        return CoroutinesRoom.execute(this.database, true, signal, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() throws Exception {
                // The explicit transaction is ended in the outer finally on every path; without
                // setTransactionSuccessful it rolls back, which for this read only releases the
                // lock.
                PaymentMethodDaoImpl.accessDatabase(PaymentMethodDaoImpl.this).beginTransaction();
                try {
                    // The cursor is neither copied nor given a cancellation signal here; it is
                    // read row by row and closed in the inner finally.
                    Cursor cursor = DBUtil.query(PaymentMethodDaoImpl.accessDatabase(PaymentMethodDaoImpl.this),
                            query, false, null);
                    try {
                        // Each index lookup throws if the column is absent, so a schema without
                        // any of these names fails before any row is read, not partway through.
                        int colKey = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method_key");
                        int colIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                        // Embedded column names are the embedding prefix glued directly to the
                        // field name, as in "_credit_card" + "e_scott_member_id"; renaming a
                        // prefix or field in the entity must change these strings to match.
                        int colCcMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_carde_scott_member_id");
                        int colCcMaskedNumber = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_cardmasked_card_number");
                        int colCcCardName = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardcard_name");
                        int colCcExpiration = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardexpiration_date");
                        int colCcBrand = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardbrand");
                        int colCcUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_cardupdate_date");
                        int colCcPremiumTarget = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_cardpremium_service_settlement_target");
                        int colCcSubscriptionId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_carduser_subscription_id");
                        int colCcConcur = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_expense_service_linkageis_concur_linked");
                        int colCcMoneyforward = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_expense_service_linkageis_moneyforward_linked");
                        int colCcNoneId = CursorUtil.getColumnIndexOrThrow(cursor, "_credit_card_applied_coupon_noneid");
                        int colCcEmptyId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_emptyid");
                        int colCcIncHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_incompletecoupon_history_id");
                        int colCcIncDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_incompletediscount_type");
                        int colCcIncDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_incompletediscount_price");
                        int colCcCmpAppliedType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_completeapplied_type");
                        int colCcCmpHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_completecoupon_history_id");
                        int colCcCmpDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_completediscount_type");
                        int colCcCmpDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_completediscount_price");
                        int colCcCpnHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                        int colCcCpnDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_coupondiscount_type");
                        int colCcCpnExpire = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                        int colCcCpnNearExpire = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                        int colCcCpnUseStatus = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponuse_status");
                        int colCcCpnOrderNo = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponorder_no");
                        int colCcCpnFarePrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponfare_discount_price");
                        int colCcCpnTitleJa = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                        int colCcCpnTitleEn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                        int colCcCpnDescJa = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                        int colCcCpnDescEn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                        int colCcCpnExpired = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_credit_card_applied_coupon_complete_couponis_expired");
                        int colCabMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardcab_member_id");
                        int colCabMaskedNumber = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardmasked_card_number");
                        int colCabCardName = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardcard_name");
                        int colCabExpiration = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardexpiration_date");
                        int colCabBrand = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardbrand");
                        int colCabUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "_cab_cardupdate_date");
                        int colCabPremiumTarget = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_cab_cardpremium_service_settlement_target");
                        int colCabSubscriptionId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_cab_carduser_subscription_id");
                        int colCashId = CursorUtil.getColumnIndexOrThrow(cursor, "_cashid");
                        int colApToken = CursorUtil.getColumnIndexOrThrow(cursor, "_apple_payapple_pay_token");
                        int colApConcur = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_expense_service_linkageis_concur_linked");
                        int colApMoneyforward = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_expense_service_linkageis_moneyforward_linked");
                        int colApNoneId = CursorUtil.getColumnIndexOrThrow(cursor, "_apple_pay_applied_coupon_noneid");
                        int colApEmptyId = CursorUtil.getColumnIndexOrThrow(cursor, "_apple_pay_applied_coupon_emptyid");
                        int colApIncHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_incompletecoupon_history_id");
                        int colApIncDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_incompletediscount_type");
                        int colApIncDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_incompletediscount_price");
                        int colApCmpAppliedType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_completeapplied_type");
                        int colApCmpHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_completecoupon_history_id");
                        int colApCmpDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_completediscount_type");
                        int colApCmpDiscountPrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_completediscount_price");
                        int colApCpnHistoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
                        int colApCpnDiscountType = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_coupondiscount_type");
                        int colApCpnExpire = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
                        int colApCpnNearExpire = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
                        int colApCpnUseStatus = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponuse_status");
                        int colApCpnOrderNo = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponorder_no");
                        int colApCpnFarePrice = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponfare_discount_price");
                        int colApCpnTitleJa = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
                        int colApCpnTitleEn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
                        int colApCpnDescJa = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
                        int colApCpnDescEn = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
                        int colApCpnExpired = CursorUtil.getColumnIndexOrThrow(cursor,
                                "_apple_pay_applied_coupon_complete_couponis_expired");
                        int colQrId = CursorUtil.getColumnIndexOrThrow(cursor, "_qrid");
                        int colRingoPassId = CursorUtil.getColumnIndexOrThrow(cursor, "_ringo_passid");
                        // Sized from the row count so adding rows never grows the list.
                        List<PaymentMethodEntity> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String paymentMethodKey = cursor.isNull(colKey) ? null : cursor.getString(colKey);
                            // getInt on a NULL column returns 0, so a NULL flag reads as false.
                            boolean isDefault = cursor.getInt(colIsDefault) != 0;

                            // An embedded object is read as null only when all of its columns are null.
                            PaymentMethodCreditCardEntity creditCard;
                            // The credit card group is null only when every one of its own
                            // columns, including its nested coupon and linkage columns, is NULL; a
                            // single non-NULL column builds the object with the rest null or
                            // converted from null.
                            if (cursor.isNull(colCcMemberId) && cursor.isNull(colCcMaskedNumber)
                                    && cursor.isNull(colCcCardName) && cursor.isNull(colCcExpiration)
                                    && cursor.isNull(colCcBrand) && cursor.isNull(colCcUpdateDate)
                                    && cursor.isNull(colCcPremiumTarget) && cursor.isNull(colCcSubscriptionId)
                                    && cursor.isNull(colCcConcur) && cursor.isNull(colCcMoneyforward)
                                    && cursor.isNull(colCcNoneId) && cursor.isNull(colCcEmptyId)
                                    && cursor.isNull(colCcIncHistoryId) && cursor.isNull(colCcIncDiscountType)
                                    && cursor.isNull(colCcIncDiscountPrice) && cursor.isNull(colCcCmpAppliedType)
                                    && cursor.isNull(colCcCmpHistoryId) && cursor.isNull(colCcCmpDiscountType)
                                    && cursor.isNull(colCcCmpDiscountPrice) && cursor.isNull(colCcCpnHistoryId)
                                    && cursor.isNull(colCcCpnDiscountType) && cursor.isNull(colCcCpnExpire)
                                    && cursor.isNull(colCcCpnNearExpire) && cursor.isNull(colCcCpnUseStatus)
                                    && cursor.isNull(colCcCpnOrderNo) && cursor.isNull(colCcCpnFarePrice)
                                    && cursor.isNull(colCcCpnTitleJa) && cursor.isNull(colCcCpnTitleEn)
                                    && cursor.isNull(colCcCpnDescJa) && cursor.isNull(colCcCpnDescEn)
                                    && cursor.isNull(colCcCpnExpired)) {
                                creditCard = null;
                            } else {
                                // Each nullable column is checked before reading, so a NULL stays
                                // null rather than becoming 0 or an empty value before reaching
                                // the converter.
                                String memberIdRaw = cursor.isNull(colCcMemberId) ? null
                                        : cursor.getString(colCcMemberId);
                                ZenmeDexMemberId memberId = PaymentMethodDaoImpl
                                        .accessZenmeDexMemberIdConverter(PaymentMethodDaoImpl.this).toModel(memberIdRaw);
                                String maskedNumber = cursor.isNull(colCcMaskedNumber) ? null
                                        : cursor.getString(colCcMaskedNumber);
                                String cardName = cursor.isNull(colCcCardName) ? null : cursor.getString(colCcCardName);
                                String expirationRaw = cursor.isNull(colCcExpiration) ? null
                                        : cursor.getString(colCcExpiration);
                                CreditCardExpirationDate expirationDate = PaymentMethodDaoImpl
                                        .accessCreditCardExpirationDateConverter(PaymentMethodDaoImpl.this)
                                        .toModel(expirationRaw);
                                String brandRaw = cursor.isNull(colCcBrand) ? null : cursor.getString(colCcBrand);
                                CreditCardBrand brand = PaymentMethodDaoImpl
                                        .accessCreditCardBrandConverter(PaymentMethodDaoImpl.this).toModel(brandRaw);
                                Long updateDateRaw = cursor.isNull(colCcUpdateDate) ? null
                                        : Long.valueOf(cursor.getLong(colCcUpdateDate));
                                ZonedDateTime updateDate = PaymentMethodDaoImpl
                                        .accessZonedDateTimeConverter(PaymentMethodDaoImpl.this).toModel(updateDateRaw);
                                // A NULL here reads as false, since the group exists because some
                                // other column was non-NULL.
                                boolean premiumTarget = cursor.getInt(colCcPremiumTarget) != 0;
                                String subscriptionRaw = cursor.isNull(colCcSubscriptionId) ? null
                                        : cursor.getString(colCcSubscriptionId);
                                UserSubscriptionId subscriptionId = PaymentMethodDaoImpl
                                        .accessUserSubscriptionIdConverter(PaymentMethodDaoImpl.this)
                                        .toModel(subscriptionRaw);
                                // Both linkage flags read NULL as false, so the linkage object is
                                // always built once the card group exists.
                                boolean concurLinked = cursor.getInt(colCcConcur) != 0;
                                int moneyforwardLinked = cursor.getInt(colCcMoneyforward);
                                ExpenseServiceLinkageEntity expense = new ExpenseServiceLinkageEntity(concurLinked,
                                        moneyforwardLinked != 0);
                                // none and empty are independent markers keyed by their own id
                                // columns; each is set only when its id is non-NULL, and both may
                                // be set together.
                                AppliedCouponNone none;
                                if (!cursor.isNull(colCcNoneId)) {
                                    int noneId = cursor.getInt(colCcNoneId);
                                    none = new AppliedCouponNone(noneId);
                                } else {
                                    none = null;
                                }
                                AppliedCouponEmpty empty;
                                if (!cursor.isNull(colCcEmptyId)) {
                                    int emptyId = cursor.getInt(colCcEmptyId);
                                    empty = new AppliedCouponEmpty(emptyId);
                                } else {
                                    empty = null;
                                }
                                AppliedCouponEntity appliedCoupon;
                                // The applied coupon is null only when both the incomplete and
                                // complete column sets are all NULL; otherwise it is built with
                                // each half decided separately below.
                                if (cursor.isNull(colCcIncHistoryId) && cursor.isNull(colCcIncDiscountType)
                                        && cursor.isNull(colCcIncDiscountPrice) && cursor.isNull(colCcCmpAppliedType)
                                        && cursor.isNull(colCcCmpHistoryId) && cursor.isNull(colCcCmpDiscountType)
                                        && cursor.isNull(colCcCmpDiscountPrice) && cursor.isNull(colCcCpnHistoryId)
                                        && cursor.isNull(colCcCpnDiscountType) && cursor.isNull(colCcCpnExpire)
                                        && cursor.isNull(colCcCpnNearExpire) && cursor.isNull(colCcCpnUseStatus)
                                        && cursor.isNull(colCcCpnOrderNo) && cursor.isNull(colCcCpnFarePrice)
                                        && cursor.isNull(colCcCpnTitleJa) && cursor.isNull(colCcCpnTitleEn)
                                        && cursor.isNull(colCcCpnDescJa) && cursor.isNull(colCcCpnDescEn)
                                        && cursor.isNull(colCcCpnExpired)) {
                                    appliedCoupon = null;
                                } else {
                                    AppliedCouponIncompleteEntity incomplete;
                                    // The incomplete half exists when any of its three columns is
                                    // non-NULL.
                                    if (cursor.isNull(colCcIncHistoryId) && cursor.isNull(colCcIncDiscountType)
                                            && cursor.isNull(colCcIncDiscountPrice)) {
                                        incomplete = null;
                                    } else {
                                        Long historyIdRaw;
                                        if (cursor.isNull(colCcIncHistoryId)) {
                                            historyIdRaw = null;
                                        } else {
                                            historyIdRaw = cursor.getLong(colCcIncHistoryId);
                                        }
                                        // The same history id converter serves this column and the
                                        // two history id columns of the complete half.
                                        CouponHistoryId historyId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(historyIdRaw);
                                        String discountTypeRaw;
                                        if (cursor.isNull(colCcIncDiscountType)) {
                                            discountTypeRaw = null;
                                        } else {
                                            discountTypeRaw = cursor.getString(colCcIncDiscountType);
                                        }
                                        CouponDiscountType discountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountTypeRaw);
                                        Integer discountPriceRaw;
                                        if (cursor.isNull(colCcIncDiscountPrice)) {
                                            discountPriceRaw = null;
                                        } else {
                                            discountPriceRaw = cursor.getInt(colCcIncDiscountPrice);
                                        }
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountPriceRaw);
                                        incomplete = new AppliedCouponIncompleteEntity(historyId, discountType,
                                                discountPrice);
                                    }
                                    AppliedCouponCompleteEntity complete;
                                    // The complete half includes the nested coupon's columns, so a
                                    // non-NULL coupon column alone is enough to build a complete
                                    // entity with null applied type and price.
                                    if (cursor.isNull(colCcCmpAppliedType) && cursor.isNull(colCcCmpHistoryId)
                                            && cursor.isNull(colCcCmpDiscountType)
                                            && cursor.isNull(colCcCmpDiscountPrice)
                                            && cursor.isNull(colCcCpnHistoryId)
                                            && cursor.isNull(colCcCpnDiscountType) && cursor.isNull(colCcCpnExpire)
                                            && cursor.isNull(colCcCpnNearExpire) && cursor.isNull(colCcCpnUseStatus)
                                            && cursor.isNull(colCcCpnOrderNo) && cursor.isNull(colCcCpnFarePrice)
                                            && cursor.isNull(colCcCpnTitleJa) && cursor.isNull(colCcCpnTitleEn)
                                            && cursor.isNull(colCcCpnDescJa) && cursor.isNull(colCcCpnDescEn)
                                            && cursor.isNull(colCcCpnExpired)) {
                                        complete = null;
                                    } else {
                                        String appliedTypeRaw;
                                        if (cursor.isNull(colCcCmpAppliedType)) {
                                            appliedTypeRaw = null;
                                        } else {
                                            appliedTypeRaw = cursor.getString(colCcCmpAppliedType);
                                        }
                                        CouponAppliedType appliedType = PaymentMethodDaoImpl
                                                .accessCouponAppliedTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(appliedTypeRaw);
                                        Long historyIdRaw = cursor.isNull(colCcCmpHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colCcCmpHistoryId));
                                        CouponHistoryId historyId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(historyIdRaw);
                                        String discountTypeRaw = cursor.isNull(colCcCmpDiscountType) ? null
                                                : cursor.getString(colCcCmpDiscountType);
                                        CouponDiscountType discountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountTypeRaw);
                                        Integer discountPriceRaw = cursor.isNull(colCcCmpDiscountPrice) ? null
                                                : Integer.valueOf(cursor.getInt(colCcCmpDiscountPrice));
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountPriceRaw);
                                        Long couponHistoryIdRaw = cursor.isNull(colCcCpnHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colCcCpnHistoryId));
                                        CouponHistoryId couponHistoryId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(couponHistoryIdRaw);
                                        String couponDiscountTypeRaw = cursor.isNull(colCcCpnDiscountType) ? null
                                                : cursor.getString(colCcCpnDiscountType);
                                        CouponDiscountType couponDiscountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(couponDiscountTypeRaw);
                                        String expireRaw = cursor.isNull(colCcCpnExpire) ? null
                                                : cursor.getString(colCcCpnExpire);
                                        CouponExpireDateTimeString expire = PaymentMethodDaoImpl
                                                .accessCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this)
                                                .toModel(expireRaw);
                                        // nearExpire and expired read NULL as false, like the
                                        // other boolean columns.
                                        boolean nearExpire = cursor.getInt(colCcCpnNearExpire) != 0;
                                        String useStatusRaw = cursor.isNull(colCcCpnUseStatus) ? null
                                                : cursor.getString(colCcCpnUseStatus);
                                        CouponUseStatus useStatus = PaymentMethodDaoImpl
                                                .accessCouponUseStatusConverter(PaymentMethodDaoImpl.this)
                                                .toModel(useStatusRaw);
                                        String orderNoRaw = cursor.isNull(colCcCpnOrderNo) ? null
                                                : cursor.getString(colCcCpnOrderNo);
                                        OrderNo orderNo = PaymentMethodDaoImpl
                                                .accessOrderNoConverter(PaymentMethodDaoImpl.this).toModel(orderNoRaw);
                                        Integer farePriceRaw = cursor.isNull(colCcCpnFarePrice) ? null
                                                : Integer.valueOf(cursor.getInt(colCcCpnFarePrice));
                                        CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(farePriceRaw);
                                        String titleJa;
                                        if (cursor.isNull(colCcCpnTitleJa)) {
                                            titleJa = null;
                                        } else {
                                            titleJa = cursor.getString(colCcCpnTitleJa);
                                        }
                                        String titleEn;
                                        if (cursor.isNull(colCcCpnTitleEn)) {
                                            titleEn = null;
                                        } else {
                                            titleEn = cursor.getString(colCcCpnTitleEn);
                                        }
                                        String descriptionJa;
                                        if (cursor.isNull(colCcCpnDescJa)) {
                                            descriptionJa = null;
                                        } else {
                                            descriptionJa = cursor.getString(colCcCpnDescJa);
                                        }
                                        String descriptionEn;
                                        if (cursor.isNull(colCcCpnDescEn)) {
                                            descriptionEn = null;
                                        } else {
                                            descriptionEn = cursor.getString(colCcCpnDescEn);
                                        }
                                        boolean expired = cursor.getInt(colCcCpnExpired) != 0;
                                        // The nested coupon is always built once the complete half
                                        // exists, even when all its own columns are NULL.
                                        CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType,
                                                expire, nearExpire, useStatus, orderNo, farePrice, titleJa, titleEn,
                                                descriptionJa, descriptionEn, expired);
                                        complete = new AppliedCouponCompleteEntity(coupon, appliedType, historyId,
                                                discountType, discountPrice);
                                    }
                                    // Either half may be null, but not both, because of the check
                                    // above.
                                    appliedCoupon = new AppliedCouponEntity(incomplete, complete);
                                }
                                creditCard = new PaymentMethodCreditCardEntity(memberId, maskedNumber, cardName,
                                        expirationDate, brand, expense, none, empty, appliedCoupon, updateDate,
                                        premiumTarget, subscriptionId);
                            }

                            PaymentMethodCABCardEntity cabCard;
                            // The cab card group has no coupon or linkage columns, so only its
                            // eight own columns decide whether it is null.
                            if (cursor.isNull(colCabMemberId) && cursor.isNull(colCabMaskedNumber)
                                    && cursor.isNull(colCabCardName) && cursor.isNull(colCabExpiration)
                                    && cursor.isNull(colCabBrand) && cursor.isNull(colCabUpdateDate)
                                    && cursor.isNull(colCabPremiumTarget) && cursor.isNull(colCabSubscriptionId)) {
                                cabCard = null;
                            } else {
                                String memberIdRaw;
                                if (cursor.isNull(colCabMemberId)) {
                                    memberIdRaw = null;
                                } else {
                                    memberIdRaw = cursor.getString(colCabMemberId);
                                }
                                CABMemberId memberId = PaymentMethodDaoImpl
                                        .accessCabMemberIdConverter(PaymentMethodDaoImpl.this).toModel(memberIdRaw);
                                String maskedNumber = cursor.isNull(colCabMaskedNumber) ? null
                                        : cursor.getString(colCabMaskedNumber);
                                String cardName = cursor.isNull(colCabCardName) ? null
                                        : cursor.getString(colCabCardName);
                                String expirationRaw = cursor.isNull(colCabExpiration) ? null
                                        : cursor.getString(colCabExpiration);
                                CABCardExpirationDate expirationDate = PaymentMethodDaoImpl
                                        .accessCabCardExpirationDateConverter(PaymentMethodDaoImpl.this)
                                        .toModel(expirationRaw);
                                // The brand column is read with no NULL check and handed to
                                // accessCabCardBrandFromString as stored.
                                CABCardBrand brand = PaymentMethodDaoImpl.accessCabCardBrandFromString(
                                        PaymentMethodDaoImpl.this, cursor.getString(colCabBrand));
                                Long updateDateRaw = cursor.isNull(colCabUpdateDate) ? null
                                        : Long.valueOf(cursor.getLong(colCabUpdateDate));
                                ZonedDateTime updateDate = PaymentMethodDaoImpl
                                        .accessZonedDateTimeConverter(PaymentMethodDaoImpl.this).toModel(updateDateRaw);
                                // NULL reads as false here as well.
                                boolean premiumTarget = cursor.getInt(colCabPremiumTarget) != 0;
                                String subscriptionRaw = cursor.isNull(colCabSubscriptionId) ? null
                                        : cursor.getString(colCabSubscriptionId);
                                UserSubscriptionId subscriptionId = PaymentMethodDaoImpl
                                        .accessUserSubscriptionIdConverter(PaymentMethodDaoImpl.this)
                                        .toModel(subscriptionRaw);
                                cabCard = new PaymentMethodCABCardEntity(memberId, maskedNumber, cardName, expirationDate,
                                        brand, updateDate, premiumTarget, subscriptionId);
                            }

                            // Cash, QR and ringo pass are single-column groups: present exactly
                            // when their id column is non-NULL.
                            CashPaymentMethod cash;
                            if (!cursor.isNull(colCashId)) {
                                int cashId = cursor.getInt(colCashId);
                                cash = new CashPaymentMethod(cashId);
                            } else {
                                cash = null;
                            }

                            PaymentMethodApplePayEntity applePay;
                            // The Apple Pay group mirrors the credit card group's coupon and
                            // linkage columns under the "_apple_pay" prefix and is null only when
                            // all of them and the token are NULL.
                            if (cursor.isNull(colApToken) && cursor.isNull(colApConcur)
                                    && cursor.isNull(colApMoneyforward) && cursor.isNull(colApNoneId)
                                    && cursor.isNull(colApEmptyId) && cursor.isNull(colApIncHistoryId)
                                    && cursor.isNull(colApIncDiscountType) && cursor.isNull(colApIncDiscountPrice)
                                    && cursor.isNull(colApCmpAppliedType) && cursor.isNull(colApCmpHistoryId)
                                    && cursor.isNull(colApCmpDiscountType) && cursor.isNull(colApCmpDiscountPrice)
                                    && cursor.isNull(colApCpnHistoryId) && cursor.isNull(colApCpnDiscountType)
                                    && cursor.isNull(colApCpnExpire) && cursor.isNull(colApCpnNearExpire)
                                    && cursor.isNull(colApCpnUseStatus) && cursor.isNull(colApCpnOrderNo)
                                    && cursor.isNull(colApCpnFarePrice) && cursor.isNull(colApCpnTitleJa)
                                    && cursor.isNull(colApCpnTitleEn) && cursor.isNull(colApCpnDescJa)
                                    && cursor.isNull(colApCpnDescEn) && cursor.isNull(colApCpnExpired)) {
                                applePay = null;
                            } else {
                                String token = cursor.isNull(colApToken) ? null : cursor.getString(colApToken);
                                boolean concurLinked;
                                // NULL reads as 0 and so as not linked.
                                if (cursor.getInt(colApConcur) != 0) {
                                    concurLinked = true;
                                } else {
                                    concurLinked = false;
                                }
                                boolean moneyforwardLinked;
                                if (cursor.getInt(colApMoneyforward) != 0) {
                                    moneyforwardLinked = true;
                                } else {
                                    moneyforwardLinked = false;
                                }
                                ExpenseServiceLinkageEntity expense = new ExpenseServiceLinkageEntity(concurLinked,
                                        moneyforwardLinked);
                                AppliedCouponNone none;
                                if (!cursor.isNull(colApNoneId)) {
                                    int noneId = cursor.getInt(colApNoneId);
                                    none = new AppliedCouponNone(noneId);
                                } else {
                                    none = null;
                                }
                                AppliedCouponEmpty empty;
                                if (!cursor.isNull(colApEmptyId)) {
                                    int emptyId = cursor.getInt(colApEmptyId);
                                    empty = new AppliedCouponEmpty(emptyId);
                                } else {
                                    empty = null;
                                }
                                AppliedCouponEntity appliedCoupon;
                                // Same rule as for the credit card: the applied coupon is null
                                // only when every incomplete and complete column is NULL.
                                if (cursor.isNull(colApIncHistoryId) && cursor.isNull(colApIncDiscountType)
                                        && cursor.isNull(colApIncDiscountPrice) && cursor.isNull(colApCmpAppliedType)
                                        && cursor.isNull(colApCmpHistoryId) && cursor.isNull(colApCmpDiscountType)
                                        && cursor.isNull(colApCmpDiscountPrice) && cursor.isNull(colApCpnHistoryId)
                                        && cursor.isNull(colApCpnDiscountType) && cursor.isNull(colApCpnExpire)
                                        && cursor.isNull(colApCpnNearExpire) && cursor.isNull(colApCpnUseStatus)
                                        && cursor.isNull(colApCpnOrderNo) && cursor.isNull(colApCpnFarePrice)
                                        && cursor.isNull(colApCpnTitleJa) && cursor.isNull(colApCpnTitleEn)
                                        && cursor.isNull(colApCpnDescJa) && cursor.isNull(colApCpnDescEn)
                                        && cursor.isNull(colApCpnExpired)) {
                                    appliedCoupon = null;
                                } else {
                                    AppliedCouponIncompleteEntity incomplete;
                                    if (cursor.isNull(colApIncHistoryId) && cursor.isNull(colApIncDiscountType)
                                            && cursor.isNull(colApIncDiscountPrice)) {
                                        incomplete = null;
                                    } else {
                                        Long historyIdRaw;
                                        if (cursor.isNull(colApIncHistoryId)) {
                                            historyIdRaw = null;
                                        } else {
                                            historyIdRaw = cursor.getLong(colApIncHistoryId);
                                        }
                                        CouponHistoryId historyId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(historyIdRaw);
                                        String discountTypeRaw;
                                        if (cursor.isNull(colApIncDiscountType)) {
                                            discountTypeRaw = null;
                                        } else {
                                            discountTypeRaw = cursor.getString(colApIncDiscountType);
                                        }
                                        CouponDiscountType discountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountTypeRaw);
                                        Integer discountPriceRaw;
                                        if (cursor.isNull(colApIncDiscountPrice)) {
                                            discountPriceRaw = null;
                                        } else {
                                            discountPriceRaw = cursor.getInt(colApIncDiscountPrice);
                                        }
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountPriceRaw);
                                        incomplete = new AppliedCouponIncompleteEntity(historyId, discountType,
                                                discountPrice);
                                    }
                                    AppliedCouponCompleteEntity complete;
                                    // As with the credit card, any non-NULL nested coupon column
                                    // builds the complete half.
                                    if (cursor.isNull(colApCmpAppliedType) && cursor.isNull(colApCmpHistoryId)
                                            && cursor.isNull(colApCmpDiscountType)
                                            && cursor.isNull(colApCmpDiscountPrice)
                                            && cursor.isNull(colApCpnHistoryId)
                                            && cursor.isNull(colApCpnDiscountType) && cursor.isNull(colApCpnExpire)
                                            && cursor.isNull(colApCpnNearExpire) && cursor.isNull(colApCpnUseStatus)
                                            && cursor.isNull(colApCpnOrderNo) && cursor.isNull(colApCpnFarePrice)
                                            && cursor.isNull(colApCpnTitleJa) && cursor.isNull(colApCpnTitleEn)
                                            && cursor.isNull(colApCpnDescJa) && cursor.isNull(colApCpnDescEn)
                                            && cursor.isNull(colApCpnExpired)) {
                                        complete = null;
                                    } else {
                                        String appliedTypeRaw;
                                        if (cursor.isNull(colApCmpAppliedType)) {
                                            appliedTypeRaw = null;
                                        } else {
                                            appliedTypeRaw = cursor.getString(colApCmpAppliedType);
                                        }
                                        CouponAppliedType appliedType = PaymentMethodDaoImpl
                                                .accessCouponAppliedTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(appliedTypeRaw);
                                        Long historyIdRaw = cursor.isNull(colApCmpHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colApCmpHistoryId));
                                        CouponHistoryId historyId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(historyIdRaw);
                                        String discountTypeRaw = cursor.isNull(colApCmpDiscountType) ? null
                                                : cursor.getString(colApCmpDiscountType);
                                        CouponDiscountType discountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountTypeRaw);
                                        Integer discountPriceRaw = cursor.isNull(colApCmpDiscountPrice) ? null
                                                : Integer.valueOf(cursor.getInt(colApCmpDiscountPrice));
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(discountPriceRaw);
                                        Long couponHistoryIdRaw = cursor.isNull(colApCpnHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colApCpnHistoryId));
                                        CouponHistoryId couponHistoryId = PaymentMethodDaoImpl
                                                .accessCouponHistoryIdConverter(PaymentMethodDaoImpl.this)
                                                .toModel(couponHistoryIdRaw);
                                        String couponDiscountTypeRaw = cursor.isNull(colApCpnDiscountType) ? null
                                                : cursor.getString(colApCpnDiscountType);
                                        CouponDiscountType couponDiscountType = PaymentMethodDaoImpl
                                                .accessCouponDiscountTypeConverter(PaymentMethodDaoImpl.this)
                                                .toModel(couponDiscountTypeRaw);
                                        String expireRaw = cursor.isNull(colApCpnExpire) ? null
                                                : cursor.getString(colApCpnExpire);
                                        CouponExpireDateTimeString expire = PaymentMethodDaoImpl
                                                .accessCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this)
                                                .toModel(expireRaw);
                                        boolean nearExpire = cursor.getInt(colApCpnNearExpire) != 0;
                                        String useStatusRaw = cursor.isNull(colApCpnUseStatus) ? null
                                                : cursor.getString(colApCpnUseStatus);
                                        CouponUseStatus useStatus = PaymentMethodDaoImpl
                                                .accessCouponUseStatusConverter(PaymentMethodDaoImpl.this)
                                                .toModel(useStatusRaw);
                                        String orderNoRaw = cursor.isNull(colApCpnOrderNo) ? null
                                                : cursor.getString(colApCpnOrderNo);
                                        OrderNo orderNo = PaymentMethodDaoImpl
                                                .accessOrderNoConverter(PaymentMethodDaoImpl.this).toModel(orderNoRaw);
                                        Integer farePriceRaw = cursor.isNull(colApCpnFarePrice) ? null
                                                : Integer.valueOf(cursor.getInt(colApCpnFarePrice));
                                        CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl
                                                .accessCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this)
                                                .toModel(farePriceRaw);
                                        String titleJa;
                                        if (cursor.isNull(colApCpnTitleJa)) {
                                            titleJa = null;
                                        } else {
                                            titleJa = cursor.getString(colApCpnTitleJa);
                                        }
                                        String titleEn;
                                        if (cursor.isNull(colApCpnTitleEn)) {
                                            titleEn = null;
                                        } else {
                                            titleEn = cursor.getString(colApCpnTitleEn);
                                        }
                                        String descriptionJa;
                                        if (cursor.isNull(colApCpnDescJa)) {
                                            descriptionJa = null;
                                        } else {
                                            descriptionJa = cursor.getString(colApCpnDescJa);
                                        }
                                        String descriptionEn;
                                        if (cursor.isNull(colApCpnDescEn)) {
                                            descriptionEn = null;
                                        } else {
                                            descriptionEn = cursor.getString(colApCpnDescEn);
                                        }
                                        boolean expired = cursor.getInt(colApCpnExpired) != 0;
                                        CouponEntity coupon = new CouponEntity(couponHistoryId, couponDiscountType,
                                                expire, nearExpire, useStatus, orderNo, farePrice, titleJa, titleEn,
                                                descriptionJa, descriptionEn, expired);
                                        complete = new AppliedCouponCompleteEntity(coupon, appliedType, historyId,
                                                discountType, discountPrice);
                                    }
                                    appliedCoupon = new AppliedCouponEntity(incomplete, complete);
                                }
                                // The Apple Pay entity has no update date, premium or subscription
                                // fields, unlike the card groups.
                                applePay = new PaymentMethodApplePayEntity(token, expense, none, empty, appliedCoupon);
                            }

                            QrEntity qr;
                            if (!cursor.isNull(colQrId)) {
                                int qrId = cursor.getInt(colQrId);
                                qr = new QrEntity(qrId);
                            } else {
                                qr = null;
                            }
                            RingoPassEntity ringoPass;
                            if (!cursor.isNull(colRingoPassId)) {
                                int ringoPassId = cursor.getInt(colRingoPassId);
                                ringoPass = new RingoPassEntity(ringoPassId);
                            } else {
                                ringoPass = null;
                            }
                            // A row may carry several groups at once; all present groups are
                            // passed through without checking that only one is set.
                            list.add(new PaymentMethodEntity(paymentMethodKey, creditCard, cabCard, cash, applePay,
                                    qr, ringoPass, isDefault));
                        }
                        // Marked successful only after every row has been mapped, so an exception
                        // from any converter or column read skips it.
                        PaymentMethodDaoImpl.accessDatabase(PaymentMethodDaoImpl.this).setTransactionSuccessful();
                        return list;
                    } finally {
                        // Closing the cursor and releasing the query happen even when mapping
                        // throws; the query must not be used after release.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    PaymentMethodDaoImpl.accessDatabase(PaymentMethodDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }
}
