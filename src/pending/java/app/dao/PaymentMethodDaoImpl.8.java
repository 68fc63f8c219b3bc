package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.ZonedDateTime;

/**
 * 決済手段テーブルのアクセスの実処理クラス(DB)
 */
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;
    public CreditCardBrandConverter brandConverter;
    public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;
    public CouponAppliedTypeConverter appliedTypeConverter;
    public CabMemberIdConverter cabMemberIdConverter;
    public CabCardExpirationDateConverter cabCardExpirationDateConverter;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement updateStatement;

    /**
     * キーのプレフィックスを元に取得を行う
     */
    @Override
    public Flow<List<PaymentMethodEntity>> findByKeyPrefix(final String keyPrefix) {
        // Prefix match: the bound key is joined to '%', so a prefix of "card" matches "card",
        // "card1" and "card_x". Any '%' or '_' inside keyPrefix also acts as a LIKE wildcard,
        // since it is not escaped.
        final String _sql = "SELECT * FROM payment_method_table WHERE payment_method_key LIKE ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null prefix binds SQL NULL. NULL || '%' is NULL and LIKE NULL is never true, so a null
        // prefix gives an empty list rather than every row.
        if (keyPrefix == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyPrefix);
        }
        // The Flow runs the query again whenever payment_method_table is invalidated, so every
        // write to that table makes it emit a fresh full list. The true flag asks Room to run each
        // query in a transaction. Any other table read here must be added to this array, or its
        // changes will not trigger a new emission.
        return CoroutinesRoom.createFlow(database, true, new String[]{"payment_method_table"}, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() throws Exception {
                // This call comes before the query, and j() in the outer finally is paired with
                // it. Keep the try/finally shape so the closing call still runs when the query or
                // the mapping throws.
                PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).e();
                try {
                    // The same _statement is reused on every re-run of the Flow. It is released
                    // only in finalize, never after a single call.
                    final Cursor _cursor = DBUtil.query(PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this), _statement, false, null);
                    try {
                        // Column indices are looked up once per query, before the row loop. The
                        // names are the embedded-object prefixes joined directly to the column
                        // names with no separator, so they must match the entity mapping exactly.
                        final int _cursorIndexOfPaymentMethodKey = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                        final int _cursorIndexOfScottMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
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
                        final int _cursorIndexOfCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                        final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                        final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                        final int _cursorIndexOfAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                        final int _cursorIndexOfCouponHistoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                        final int _cursorIndexOfDiscountType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                        final int _cursorIndexOfDiscountPrice_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                        final int _cursorIndexOfCouponHistoryId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                        final int _cursorIndexOfDiscountType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                        final int _cursorIndexOfExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                        final int _cursorIndexOfIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                        final int _cursorIndexOfUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                        final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                        final int _cursorIndexOfFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                        final int _cursorIndexOfCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                        final int _cursorIndexOfCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                        final int _cursorIndexOfCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                        final int _cursorIndexOfCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                        final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                        final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                        final int _cursorIndexOfMaskedCardNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                        final int _cursorIndexOfCardName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                        final int _cursorIndexOfExpirationDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                        final int _cursorIndexOfBrand_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                        final int _cursorIndexOfUpdateDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                        final int _cursorIndexOfPremiumServiceSettlementTarget_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                        final int _cursorIndexOfUserSubscriptionId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cashid");
                        final int _cursorIndexOfApplePayToken = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_payapple_pay_token");
                        final int _cursorIndexOfIsConcurLinked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_concur_linked");
                        final int _cursorIndexOfIsMoneyforwardLinked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_moneyforward_linked");
                        final int _cursorIndexOfNoneId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_noneid");
                        final int _cursorIndexOfEmptyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_emptyid");
                        final int _cursorIndexOfCouponHistoryId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletecoupon_history_id");
                        final int _cursorIndexOfDiscountType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_type");
                        final int _cursorIndexOfDiscountPrice_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_price");
                        final int _cursorIndexOfAppliedType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completeapplied_type");
                        final int _cursorIndexOfCouponHistoryId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completecoupon_history_id");
                        final int _cursorIndexOfDiscountType_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_type");
                        final int _cursorIndexOfDiscountPrice_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_price");
                        final int _cursorIndexOfCouponHistoryId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
                        final int _cursorIndexOfDiscountType_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_coupondiscount_type");
                        final int _cursorIndexOfExpireDatetimeString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
                        final int _cursorIndexOfIsNearExpireDatetime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
                        final int _cursorIndexOfUseStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponuse_status");
                        final int _cursorIndexOfOrderNo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponorder_no");
                        final int _cursorIndexOfFareDiscountPrice_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponfare_discount_price");
                        final int _cursorIndexOfCouponTitleJa_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
                        final int _cursorIndexOfCouponTitleEn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
                        final int _cursorIndexOfCouponDescriptionJa_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
                        final int _cursorIndexOfCouponDescriptionEn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
                        final int _cursorIndexOfIsExpired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_expired");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_qrid");
                        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_ringo_passid");
                        // The list is pre-sized to the row count. There is no ORDER BY, so the
                        // list order is whatever order SQLite returns the rows in.
                        final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PaymentMethodEntity _item;
                            final String _tmpPaymentMethodKey;
                            // The key column is read as nullable. A null key becomes a null key in
                            // the entity, not an empty string.
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
                                _tmpPaymentMethodKey = null;
                            } else {
                                _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
                            }
                            final boolean _tmpIsDefault;
                            final int _tmp;
                            // SQLite has no boolean type. 0 means false and any other integer
                            // means true. A NULL here reads as 0, so it comes out as false.
                            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault = _tmp != 0;
                            final PaymentMethodCreditCardEntity _tmpCreditCard;
                            // The credit-card object is null only when every one of its columns is
                            // NULL, including all the nested linkage and coupon columns. If even
                            // one of them is set, a card object is built, and its other fields may
                            // then be null.
                            if (!(_cursor.isNull(_cursorIndexOfScottMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfUpdateDate) && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfUserSubscriptionId) && _cursor.isNull(_cursorIndexOfIsConcurLinked) && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfNoneId) && _cursor.isNull(_cursorIndexOfEmptyId) && _cursor.isNull(_cursorIndexOfCouponHistoryId) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountPrice) && _cursor.isNull(_cursorIndexOfAppliedType) && _cursor.isNull(_cursorIndexOfCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfDiscountType_1) && _cursor.isNull(_cursorIndexOfDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_2) && _cursor.isNull(_cursorIndexOfDiscountType_2) && _cursor.isNull(_cursorIndexOfExpireDatetimeString) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfUseStatus) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponTitleJa) && _cursor.isNull(_cursorIndexOfCouponTitleEn) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfIsExpired))) {
                                final ZenmeDexMemberId _tmpScottMemberId;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfScottMemberId)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfScottMemberId);
                                }
                                // The raw string, or null, is passed to the converter. What the
                                // converter returns for null is up to the converter.
                                _tmpScottMemberId = PaymentMethodDaoImpl.getZenmeDexMemberIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_1);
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
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                _tmpExpirationDate = PaymentMethodDaoImpl.getCreditCardExpirationDateConverter(PaymentMethodDaoImpl.this).parse(_tmp_2);
                                final CreditCardBrand _tmpBrand;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfBrand)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfBrand);
                                }
                                _tmpBrand = PaymentMethodDaoImpl.getCreditCardBrandConverter(PaymentMethodDaoImpl.this).parse(_tmp_3);
                                final ZonedDateTime _tmpUpdateDate;
                                final Long _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                                    _tmp_4 = null;
                                } else {
                                    // The update date is stored as a long and turned into a
                                    // ZonedDateTime by the converter. A NULL column passes null to
                                    // the converter rather than 0.
                                    _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateDate);
                                }
                                _tmpUpdateDate = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_4);
                                final boolean _tmpPremiumServiceSettlementTarget;
                                final int _tmp_5;
                                // There is no null check, so a NULL settlement-target column reads
                                // as false.
                                _tmp_5 = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget);
                                _tmpPremiumServiceSettlementTarget = _tmp_5 != 0;
                                final UserSubscriptionId _tmpUserSubscriptionId;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfUserSubscriptionId)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfUserSubscriptionId);
                                }
                                _tmpUserSubscriptionId = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_6);
                                final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
                                final boolean _tmpIsConcurLinked;
                                final int _tmp_7;
                                // Both linkage flags are read without a null check. A NULL in
                                // either column becomes false, so the linkage object is always
                                // created once a card exists.
                                _tmp_7 = _cursor.getInt(_cursorIndexOfIsConcurLinked);
                                _tmpIsConcurLinked = _tmp_7 != 0;
                                final boolean _tmpIsMoneyforwardLinked;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked);
                                _tmpIsMoneyforwardLinked = _tmp_8 != 0;
                                _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked,_tmpIsMoneyforwardLinked);
                                final AppliedCouponNone _tmpAppliedCoupon;
                                // The "none" marker exists only when its id column is non-NULL. A
                                // NULL id gives null, not an id of 0.
                                if (!_cursor.isNull(_cursorIndexOfNoneId)) {
                                    final int _tmpId;
                                    _tmpId = _cursor.getInt(_cursorIndexOfNoneId);
                                    _tmpAppliedCoupon = new AppliedCouponNone(_tmpId);
                                } else {
                                    _tmpAppliedCoupon = null;
                                }
                                final AppliedCouponEmpty _tmpAppliedCoupon_1;
                                // The "empty" marker follows the same rule as "none". The two are
                                // read independently, so a row can carry both, one, or neither.
                                if (!_cursor.isNull(_cursorIndexOfEmptyId)) {
                                    final int _tmpId_1;
                                    _tmpId_1 = _cursor.getInt(_cursorIndexOfEmptyId);
                                    _tmpAppliedCoupon_1 = new AppliedCouponEmpty(_tmpId_1);
                                } else {
                                    _tmpAppliedCoupon_1 = null;
                                }
                                final AppliedCouponEntity _tmpAppliedCoupon_2;
                                // The applied-coupon wrapper exists when any incomplete or
                                // complete coupon column is set, including the nested coupon
                                // columns. When all 19 columns are NULL the wrapper is null.
                                if (!(_cursor.isNull(_cursorIndexOfCouponHistoryId) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountPrice) && _cursor.isNull(_cursorIndexOfAppliedType) && _cursor.isNull(_cursorIndexOfCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfDiscountType_1) && _cursor.isNull(_cursorIndexOfDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_2) && _cursor.isNull(_cursorIndexOfDiscountType_2) && _cursor.isNull(_cursorIndexOfExpireDatetimeString) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfUseStatus) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponTitleJa) && _cursor.isNull(_cursorIndexOfCouponTitleEn) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfIsExpired))) {
                                    final AppliedCouponIncompleteEntity _tmpIncompleteCoupon;
                                    // The incomplete part is null only when all three of its
                                    // columns are NULL. Example: only discount_price = 100 set
                                    // still builds it, with a null history id and a null type.
                                    if ((_cursor.isNull(_cursorIndexOfCouponHistoryId) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountPrice))) {
                                        _tmpIncompleteCoupon = null;
                                    } else {
                                        final CouponHistoryId _tmpCouponHistoryId;
                                        final Long _tmp_9;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                                            _tmp_9 = null;
                                        } else {
                                            // History ids are read as long and prices as int. A
                                            // value stored outside the int range would not survive
                                            // getInt for the price columns.
                                            _tmp_9 = _cursor.getLong(_cursorIndexOfCouponHistoryId);
                                        }
                                        _tmpCouponHistoryId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_9);
                                        final CouponDiscountType _tmpDiscountType;
                                        final String _tmp_10;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                                            _tmp_10 = null;
                                        } else {
                                            _tmp_10 = _cursor.getString(_cursorIndexOfDiscountType);
                                        }
                                        _tmpDiscountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_10);
                                        final CouponFareDiscountPrice _tmpDiscountPrice;
                                        final Integer _tmp_11;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
                                            _tmp_11 = null;
                                        } else {
                                            _tmp_11 = _cursor.getInt(_cursorIndexOfDiscountPrice);
                                        }
                                        _tmpDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_11);
                                        _tmpIncompleteCoupon = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                                    }
                                    final AppliedCouponCompleteEntity _tmpCompleteCoupon;
                                    // The complete part also counts the nested coupon columns. If
                                    // only a coupon title is set, a complete entity is still
                                    // built, with a null applied type, null ids and a null price.
                                    if (!(_cursor.isNull(_cursorIndexOfAppliedType) && _cursor.isNull(_cursorIndexOfCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfDiscountType_1) && _cursor.isNull(_cursorIndexOfDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_2) && _cursor.isNull(_cursorIndexOfDiscountType_2) && _cursor.isNull(_cursorIndexOfExpireDatetimeString) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfUseStatus) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCouponTitleJa) && _cursor.isNull(_cursorIndexOfCouponTitleEn) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfIsExpired))) {
                                        final CouponAppliedType _tmpAppliedType;
                                        final String _tmp_12;
                                        if (_cursor.isNull(_cursorIndexOfAppliedType)) {
                                            _tmp_12 = null;
                                        } else {
                                            _tmp_12 = _cursor.getString(_cursorIndexOfAppliedType);
                                        }
                                        _tmpAppliedType = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_12);
                                        final CouponHistoryId _tmpCouponHistoryId_1;
                                        final Long _tmp_13;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_1)) {
                                            _tmp_13 = null;
                                        } else {
                                            _tmp_13 = _cursor.getLong(_cursorIndexOfCouponHistoryId_1);
                                        }
                                        _tmpCouponHistoryId_1 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_13);
                                        final CouponDiscountType _tmpDiscountType_1;
                                        final String _tmp_14;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_1)) {
                                            _tmp_14 = null;
                                        } else {
                                            _tmp_14 = _cursor.getString(_cursorIndexOfDiscountType_1);
                                        }
                                        _tmpDiscountType_1 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_14);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_1;
                                        final Integer _tmp_15;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_1)) {
                                            _tmp_15 = null;
                                        } else {
                                            _tmp_15 = _cursor.getInt(_cursorIndexOfDiscountPrice_1);
                                        }
                                        _tmpDiscountPrice_1 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_15);
                                        final CouponHistoryId _tmpCouponHistoryId_2;
                                        final Long _tmp_16;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_2)) {
                                            _tmp_16 = null;
                                        } else {
                                            _tmp_16 = _cursor.getLong(_cursorIndexOfCouponHistoryId_2);
                                        }
                                        _tmpCouponHistoryId_2 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_16);
                                        final CouponDiscountType _tmpDiscountType_2;
                                        final String _tmp_17;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_2)) {
                                            _tmp_17 = null;
                                        } else {
                                            _tmp_17 = _cursor.getString(_cursorIndexOfDiscountType_2);
                                        }
                                        _tmpDiscountType_2 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_17);
                                        final CouponExpireDateTimeString _tmpExpireDatetime;
                                        final String _tmp_18;
                                        if (_cursor.isNull(_cursorIndexOfExpireDatetimeString)) {
                                            _tmp_18 = null;
                                        } else {
                                            _tmp_18 = _cursor.getString(_cursorIndexOfExpireDatetimeString);
                                        }
                                        _tmpExpireDatetime = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_18);
                                        final boolean _tmpIsNearExpireDatetime;
                                        final int _tmp_19;
                                        // There is no null check here, so a NULL near-expiry
                                        // column means false.
                                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime);
                                        _tmpIsNearExpireDatetime = _tmp_19 != 0;
                                        final CouponUseStatus _tmpUseStatus;
                                        final String _tmp_20;
                                        if (_cursor.isNull(_cursorIndexOfUseStatus)) {
                                            _tmp_20 = null;
                                        } else {
                                            _tmp_20 = _cursor.getString(_cursorIndexOfUseStatus);
                                        }
                                        _tmpUseStatus = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_20);
                                        final OrderNo _tmpOrderNo;
                                        final String _tmp_21;
                                        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                                            _tmp_21 = null;
                                        } else {
                                            _tmp_21 = _cursor.getString(_cursorIndexOfOrderNo);
                                        }
                                        _tmpOrderNo = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_21);
                                        final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                        final Integer _tmp_22;
                                        if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
                                            _tmp_22 = null;
                                        } else {
                                            _tmp_22 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
                                        }
                                        _tmpFareDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_22);
                                        final String _tmpCouponTitleJa;
                                        if (_cursor.isNull(_cursorIndexOfCouponTitleJa)) {
                                            _tmpCouponTitleJa = null;
                                        } else {
                                            _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfCouponTitleJa);
                                        }
                                        final String _tmpCouponTitleEn;
                                        if (_cursor.isNull(_cursorIndexOfCouponTitleEn)) {
                                            _tmpCouponTitleEn = null;
                                        } else {
                                            _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfCouponTitleEn);
                                        }
                                        final String _tmpCouponDescriptionJa;
                                        if (_cursor.isNull(_cursorIndexOfCouponDescriptionJa)) {
                                            _tmpCouponDescriptionJa = null;
                                        } else {
                                            _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfCouponDescriptionJa);
                                        }
                                        final String _tmpCouponDescriptionEn;
                                        if (_cursor.isNull(_cursorIndexOfCouponDescriptionEn)) {
                                            _tmpCouponDescriptionEn = null;
                                        } else {
                                            _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfCouponDescriptionEn);
                                        }
                                        final boolean _tmpIsExpired;
                                        final int _tmp_23;
                                        // There is no null check here, so a NULL is_expired column
                                        // means false.
                                        _tmp_23 = _cursor.getInt(_cursorIndexOfIsExpired);
                                        _tmpIsExpired = _tmp_23 != 0;
                                        final CouponEntity _tmpCoupon;
                                        // The nested coupon takes the third history-id and
                                        // discount-type column set (complete_coupon...), not the
                                        // ones passed to the complete entity next. Mixing up the
                                        // _1 and _2 variables would swap those values silently.
                                        _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetime,_tmpIsNearExpireDatetime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                                        // The outer complete entity gets the _1 history id, type
                                        // and price. The _2 values live only inside the nested
                                        // coupon.
                                        _tmpCompleteCoupon = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                                    } else  {
                                        _tmpCompleteCoupon = null;
                                    }
                                    // Either part may be null here, but not both. The enclosing
                                    // check ensures at least one column was set.
                                    _tmpAppliedCoupon_2 = new AppliedCouponEntity(_tmpIncompleteCoupon,_tmpCompleteCoupon);
                                } else  {
                                    _tmpAppliedCoupon_2 = null;
                                }
                                // The constructor argument order differs from the order the
                                // columns are read in. The update date and subscription id come
                                // last, after the coupons.
                                _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpScottMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedCoupon,_tmpAppliedCoupon_1,_tmpAppliedCoupon_2,_tmpUpdateDate,_tmpPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
                            } else  {
                                _tmpCreditCard = null;
                            }
                            final PaymentMethodCABCardEntity _tmpCabCard;
                            // The cab card is null only when all eight of its columns are NULL.
                            // Any single non-NULL column builds it.
                            if (!(_cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfMaskedCardNumber_1) && _cursor.isNull(_cursorIndexOfCardName_1) && _cursor.isNull(_cursorIndexOfExpirationDate_1) && _cursor.isNull(_cursorIndexOfBrand_1) && _cursor.isNull(_cursorIndexOfUpdateDate_1) && _cursor.isNull(_cursorIndexOfPremiumServiceSettlementTarget_1) && _cursor.isNull(_cursorIndexOfUserSubscriptionId_1))) {
                                final CABMemberId _tmpMemberId;
                                final String _tmp_24;
                                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                                    _tmp_24 = null;
                                } else {
                                    _tmp_24 = _cursor.getString(_cursorIndexOfMemberId);
                                }
                                _tmpMemberId = PaymentMethodDaoImpl.getCabMemberIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_24);
                                final String _tmpMaskedCardNumber_1;
                                if (_cursor.isNull(_cursorIndexOfMaskedCardNumber_1)) {
                                    _tmpMaskedCardNumber_1 = null;
                                } else {
                                    _tmpMaskedCardNumber_1 = _cursor.getString(_cursorIndexOfMaskedCardNumber_1);
                                }
                                final String _tmpCardName_1;
                                if (_cursor.isNull(_cursorIndexOfCardName_1)) {
                                    _tmpCardName_1 = null;
                                } else {
                                    _tmpCardName_1 = _cursor.getString(_cursorIndexOfCardName_1);
                                }
                                final CABCardExpirationDate _tmpExpirationDate_1;
                                final String _tmp_25;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate_1)) {
                                    _tmp_25 = null;
                                } else {
                                    _tmp_25 = _cursor.getString(_cursorIndexOfExpirationDate_1);
                                }
                                _tmpExpirationDate_1 = PaymentMethodDaoImpl.getCabCardExpirationDateConverter(PaymentMethodDaoImpl.this).parse(_tmp_25);
                                final CABCardBrand _tmpBrand_1;
                                // Unlike the other fields, the brand is read with getString and no
                                // isNull check, and the raw result goes straight to
                                // brandFromStringOf.
                                _tmpBrand_1 = PaymentMethodDaoImpl.brandFromStringOf(PaymentMethodDaoImpl.this, _cursor.getString(_cursorIndexOfBrand_1));
                                final ZonedDateTime _tmpUpdateDate_1;
                                final Long _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfUpdateDate_1)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getLong(_cursorIndexOfUpdateDate_1);
                                }
                                _tmpUpdateDate_1 = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_27);
                                final boolean _tmpPremiumServiceSettlementTarget_1;
                                final int _tmp_28;
                                // There is no null check, so a NULL settlement target on the cab
                                // card reads as false.
                                _tmp_28 = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget_1);
                                _tmpPremiumServiceSettlementTarget_1 = _tmp_28 != 0;
                                final UserSubscriptionId _tmpUserSubscriptionId_1;
                                final String _tmp_29;
                                if (_cursor.isNull(_cursorIndexOfUserSubscriptionId_1)) {
                                    _tmp_29 = null;
                                } else {
                                    _tmp_29 = _cursor.getString(_cursorIndexOfUserSubscriptionId_1);
                                }
                                _tmpUserSubscriptionId_1 = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_29);
                                _tmpCabCard = new PaymentMethodCABCardEntity(_tmpMemberId,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
                            } else  {
                                _tmpCabCard = null;
                            }
                            final CashEntity _tmpCashId;
                            // A row object for cash exists only when _cashid is non-NULL. The id
                            // is read as int.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
                                _tmpCashId = new CashEntity(_tmpId_2);
                            } else {
                                _tmpCashId = null;
                            }
                            final PaymentMethodApplePayEntity _tmpApplePay;
                            // The Apple Pay group covers the token, both linkage flags, the none
                            // and empty markers, and all coupon columns. It is null only when all
                            // 24 of those columns are NULL.
                            if (!(_cursor.isNull(_cursorIndexOfApplePayToken) && _cursor.isNull(_cursorIndexOfIsConcurLinked_1) && _cursor.isNull(_cursorIndexOfIsMoneyforwardLinked_1) && _cursor.isNull(_cursorIndexOfNoneId_1) && _cursor.isNull(_cursorIndexOfEmptyId_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_3) && _cursor.isNull(_cursorIndexOfDiscountType_3) && _cursor.isNull(_cursorIndexOfDiscountPrice_2) && _cursor.isNull(_cursorIndexOfAppliedType_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_4) && _cursor.isNull(_cursorIndexOfDiscountType_4) && _cursor.isNull(_cursorIndexOfDiscountPrice_3) && _cursor.isNull(_cursorIndexOfCouponHistoryId_5) && _cursor.isNull(_cursorIndexOfDiscountType_5) && _cursor.isNull(_cursorIndexOfExpireDatetimeString_1) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime_1) && _cursor.isNull(_cursorIndexOfUseStatus_1) && _cursor.isNull(_cursorIndexOfOrderNo_1) && _cursor.isNull(_cursorIndexOfFareDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponTitleJa_1) && _cursor.isNull(_cursorIndexOfCouponTitleEn_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn_1) && _cursor.isNull(_cursorIndexOfIsExpired_1))) {
                                final String _tmpApplePayToken;
                                if (_cursor.isNull(_cursorIndexOfApplePayToken)) {
                                    _tmpApplePayToken = null;
                                } else {
                                    _tmpApplePayToken = _cursor.getString(_cursorIndexOfApplePayToken);
                                }
                                final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage_1;
                                final boolean _tmpIsConcurLinked_1;
                                final int _tmp_30;
                                // As with the credit card, NULL linkage flags read as false, and
                                // the linkage object is always created once this group exists.
                                _tmp_30 = _cursor.getInt(_cursorIndexOfIsConcurLinked_1);
                                _tmpIsConcurLinked_1 = _tmp_30 != 0;
                                final boolean _tmpIsMoneyforwardLinked_1;
                                final int _tmp_31;
                                _tmp_31 = _cursor.getInt(_cursorIndexOfIsMoneyforwardLinked_1);
                                _tmpIsMoneyforwardLinked_1 = _tmp_31 != 0;
                                _tmpExpenseServiceLinkage_1 = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked_1,_tmpIsMoneyforwardLinked_1);
                                final AppliedCouponNone _tmpAppliedCoupon_3;
                                if (!_cursor.isNull(_cursorIndexOfNoneId_1)) {
                                    final int _tmpId_3;
                                    _tmpId_3 = _cursor.getInt(_cursorIndexOfNoneId_1);
                                    _tmpAppliedCoupon_3 = new AppliedCouponNone(_tmpId_3);
                                } else {
                                    _tmpAppliedCoupon_3 = null;
                                }
                                final AppliedCouponEmpty _tmpAppliedCoupon_4;
                                if (!_cursor.isNull(_cursorIndexOfEmptyId_1)) {
                                    final int _tmpId_4;
                                    _tmpId_4 = _cursor.getInt(_cursorIndexOfEmptyId_1);
                                    _tmpAppliedCoupon_4 = new AppliedCouponEmpty(_tmpId_4);
                                } else {
                                    _tmpAppliedCoupon_4 = null;
                                }
                                final AppliedCouponEntity _tmpAppliedCoupon_5;
                                // The same rule as the credit-card coupon applies, using the Apple
                                // Pay column set (_3, _4, _5 and _1 suffixes).
                                if (!(_cursor.isNull(_cursorIndexOfCouponHistoryId_3) && _cursor.isNull(_cursorIndexOfDiscountType_3) && _cursor.isNull(_cursorIndexOfDiscountPrice_2) && _cursor.isNull(_cursorIndexOfAppliedType_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_4) && _cursor.isNull(_cursorIndexOfDiscountType_4) && _cursor.isNull(_cursorIndexOfDiscountPrice_3) && _cursor.isNull(_cursorIndexOfCouponHistoryId_5) && _cursor.isNull(_cursorIndexOfDiscountType_5) && _cursor.isNull(_cursorIndexOfExpireDatetimeString_1) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime_1) && _cursor.isNull(_cursorIndexOfUseStatus_1) && _cursor.isNull(_cursorIndexOfOrderNo_1) && _cursor.isNull(_cursorIndexOfFareDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponTitleJa_1) && _cursor.isNull(_cursorIndexOfCouponTitleEn_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn_1) && _cursor.isNull(_cursorIndexOfIsExpired_1))) {
                                    final AppliedCouponIncompleteEntity _tmpIncompleteCoupon_1;
                                    // The incomplete part is null only when its history id, type
                                    // and price are all NULL.
                                    if ((_cursor.isNull(_cursorIndexOfCouponHistoryId_3) && _cursor.isNull(_cursorIndexOfDiscountType_3) && _cursor.isNull(_cursorIndexOfDiscountPrice_2))) {
                                        _tmpIncompleteCoupon_1 = null;
                                    } else {
                                        final CouponHistoryId _tmpCouponHistoryId_3;
                                        final Long _tmp_32;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_3)) {
                                            _tmp_32 = null;
                                        } else {
                                            _tmp_32 = _cursor.getLong(_cursorIndexOfCouponHistoryId_3);
                                        }
                                        _tmpCouponHistoryId_3 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_32);
                                        final CouponDiscountType _tmpDiscountType_3;
                                        final String _tmp_33;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_3)) {
                                            _tmp_33 = null;
                                        } else {
                                            _tmp_33 = _cursor.getString(_cursorIndexOfDiscountType_3);
                                        }
                                        _tmpDiscountType_3 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_33);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_2;
                                        final Integer _tmp_34;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_2)) {
                                            _tmp_34 = null;
                                        } else {
                                            _tmp_34 = _cursor.getInt(_cursorIndexOfDiscountPrice_2);
                                        }
                                        _tmpDiscountPrice_2 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_34);
                                        _tmpIncompleteCoupon_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                                    }
                                    final AppliedCouponCompleteEntity _tmpCompleteCoupon_1;
                                    if (!(_cursor.isNull(_cursorIndexOfAppliedType_1) && _cursor.isNull(_cursorIndexOfCouponHistoryId_4) && _cursor.isNull(_cursorIndexOfDiscountType_4) && _cursor.isNull(_cursorIndexOfDiscountPrice_3) && _cursor.isNull(_cursorIndexOfCouponHistoryId_5) && _cursor.isNull(_cursorIndexOfDiscountType_5) && _cursor.isNull(_cursorIndexOfExpireDatetimeString_1) && _cursor.isNull(_cursorIndexOfIsNearExpireDatetime_1) && _cursor.isNull(_cursorIndexOfUseStatus_1) && _cursor.isNull(_cursorIndexOfOrderNo_1) && _cursor.isNull(_cursorIndexOfFareDiscountPrice_1) && _cursor.isNull(_cursorIndexOfCouponTitleJa_1) && _cursor.isNull(_cursorIndexOfCouponTitleEn_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionJa_1) && _cursor.isNull(_cursorIndexOfCouponDescriptionEn_1) && _cursor.isNull(_cursorIndexOfIsExpired_1))) {
                                        final CouponAppliedType _tmpAppliedType_1;
                                        final String _tmp_35;
                                        if (_cursor.isNull(_cursorIndexOfAppliedType_1)) {
                                            _tmp_35 = null;
                                        } else {
                                            _tmp_35 = _cursor.getString(_cursorIndexOfAppliedType_1);
                                        }
                                        _tmpAppliedType_1 = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_35);
                                        final CouponHistoryId _tmpCouponHistoryId_4;
                                        final Long _tmp_36;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_4)) {
                                            _tmp_36 = null;
                                        } else {
                                            _tmp_36 = _cursor.getLong(_cursorIndexOfCouponHistoryId_4);
                                        }
                                        _tmpCouponHistoryId_4 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_36);
                                        final CouponDiscountType _tmpDiscountType_4;
                                        final String _tmp_37;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_4)) {
                                            _tmp_37 = null;
                                        } else {
                                            _tmp_37 = _cursor.getString(_cursorIndexOfDiscountType_4);
                                        }
                                        _tmpDiscountType_4 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_37);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_3;
                                        final Integer _tmp_38;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_3)) {
                                            _tmp_38 = null;
                                        } else {
                                            _tmp_38 = _cursor.getInt(_cursorIndexOfDiscountPrice_3);
                                        }
                                        _tmpDiscountPrice_3 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_38);
                                        final CouponHistoryId _tmpCouponHistoryId_5;
                                        final Long _tmp_39;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_5)) {
                                            _tmp_39 = null;
                                        } else {
                                            _tmp_39 = _cursor.getLong(_cursorIndexOfCouponHistoryId_5);
                                        }
                                        _tmpCouponHistoryId_5 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_39);
                                        final CouponDiscountType _tmpDiscountType_5;
                                        final String _tmp_40;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_5)) {
                                            _tmp_40 = null;
                                        } else {
                                            _tmp_40 = _cursor.getString(_cursorIndexOfDiscountType_5);
                                        }
                                        _tmpDiscountType_5 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_40);
                                        final CouponExpireDateTimeString _tmpExpireDatetime_1;
                                        final String _tmp_41;
                                        if (_cursor.isNull(_cursorIndexOfExpireDatetimeString_1)) {
                                            _tmp_41 = null;
                                        } else {
                                            _tmp_41 = _cursor.getString(_cursorIndexOfExpireDatetimeString_1);
                                        }
                                        _tmpExpireDatetime_1 = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_41);
                                        final boolean _tmpIsNearExpireDatetime_1;
                                        final int _tmp_42;
                                        _tmp_42 = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime_1);
                                        _tmpIsNearExpireDatetime_1 = _tmp_42 != 0;
                                        final CouponUseStatus _tmpUseStatus_1;
                                        final String _tmp_43;
                                        if (_cursor.isNull(_cursorIndexOfUseStatus_1)) {
                                            _tmp_43 = null;
                                        } else {
                                            _tmp_43 = _cursor.getString(_cursorIndexOfUseStatus_1);
                                        }
                                        _tmpUseStatus_1 = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_43);
                                        final OrderNo _tmpOrderNo_1;
                                        final String _tmp_44;
                                        if (_cursor.isNull(_cursorIndexOfOrderNo_1)) {
                                            _tmp_44 = null;
                                        } else {
                                            _tmp_44 = _cursor.getString(_cursorIndexOfOrderNo_1);
                                        }
                                        _tmpOrderNo_1 = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_44);
                                        final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                        final Integer _tmp_45;
                                        if (_cursor.isNull(_cursorIndexOfFareDiscountPrice_1)) {
                                            _tmp_45 = null;
                                        } else {
                                            _tmp_45 = _cursor.getInt(_cursorIndexOfFareDiscountPrice_1);
                                        }
                                        _tmpFareDiscountPrice_1 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_45);
                                        final String _tmpCouponTitleJa_1;
                                        if (_cursor.isNull(_cursorIndexOfCouponTitleJa_1)) {
                                            _tmpCouponTitleJa_1 = null;
                                        } else {
                                            _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfCouponTitleJa_1);
                                        }
                                        final String _tmpCouponTitleEn_1;
                                        if (_cursor.isNull(_cursorIndexOfCouponTitleEn_1)) {
                                            _tmpCouponTitleEn_1 = null;
                                        } else {
                                            _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfCouponTitleEn_1);
                                        }
                                        final String _tmpCouponDescriptionJa_1;
                                        if (_cursor.isNull(_cursorIndexOfCouponDescriptionJa_1)) {
                                            _tmpCouponDescriptionJa_1 = null;
                                        } else {
                                            _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfCouponDescriptionJa_1);
                                        }
                                        final String _tmpCouponDescriptionEn_1;
                                        if (_cursor.isNull(_cursorIndexOfCouponDescriptionEn_1)) {
                                            _tmpCouponDescriptionEn_1 = null;
                                        } else {
                                            _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfCouponDescriptionEn_1);
                                        }
                                        final boolean _tmpIsExpired_1;
                                        final int _tmp_46;
                                        _tmp_46 = _cursor.getInt(_cursorIndexOfIsExpired_1);
                                        _tmpIsExpired_1 = _tmp_46 != 0;
                                        final CouponEntity _tmpCoupon_1;
                                        // The nested coupon takes the _5 history id and type. The
                                        // outer complete entity below takes the _4 values and the
                                        // _3 price.
                                        _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDatetime_1,_tmpIsNearExpireDatetime_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                                        _tmpCompleteCoupon_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                                    } else  {
                                        _tmpCompleteCoupon_1 = null;
                                    }
                                    _tmpAppliedCoupon_5 = new AppliedCouponEntity(_tmpIncompleteCoupon_1,_tmpCompleteCoupon_1);
                                } else  {
                                    _tmpAppliedCoupon_5 = null;
                                }
                                // Apple Pay has no update date, settlement target or subscription
                                // id. It takes only the token, the linkage and the three coupon
                                // forms.
                                _tmpApplePay = new PaymentMethodApplePayEntity(_tmpApplePayToken,_tmpExpenseServiceLinkage_1,_tmpAppliedCoupon_3,_tmpAppliedCoupon_4,_tmpAppliedCoupon_5);
                            } else  {
                                _tmpApplePay = null;
                            }
                            final QrEntity _tmpQrId;
                            // The QR id object exists only when _qrid is non-NULL.
                            if (!_cursor.isNull(_cursorIndexOfId_1)) {
                                final int _tmpId_5;
                                _tmpId_5 = _cursor.getInt(_cursorIndexOfId_1);
                                _tmpQrId = new QrEntity(_tmpId_5);
                            } else {
                                _tmpQrId = null;
                            }
                            final RingoPassEntity _tmpRingoPassId;
                            // The ringo pass object exists only when _ringo_passid is non-NULL.
                            if (!_cursor.isNull(_cursorIndexOfId_2)) {
                                final int _tmpId_6;
                                _tmpId_6 = _cursor.getInt(_cursorIndexOfId_2);
                                _tmpRingoPassId = new RingoPassEntity(_tmpId_6);
                            } else {
                                _tmpRingoPassId = null;
                            }
                            // Each payment-method group is filled independently. The mapping does
                            // not enforce that exactly one group is set for a row, so several
                            // groups or none can come out non-null.
                            _item = new PaymentMethodEntity(_tmpPaymentMethodKey,_tmpCreditCard,_tmpCabCard,_tmpCashId,_tmpApplePay,_tmpQrId,_tmpRingoPassId,_tmpIsDefault);
                            _result.add(_item);
                        }
                        // This call is reached only after every row has been mapped. An exception
                        // during mapping skips it, while j() below still runs.
                        PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).E();
                        return _result;
                    } finally {
                        // The cursor is closed on both the normal and the exception path, before
                        // the outer finally runs.
                        _cursor.close();
                    }
                } finally {
                    PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this).j();
                }
            }

            @Override
            public void finalize() {
                // The shared query statement is released only when the Callable is finalized,
                // because every re-run of the Flow reuses it.
                _statement.release();
            }
        });
    }

}
