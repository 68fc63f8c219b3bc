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
 * Reads payment methods from payment_method_table and turns each row into a PaymentMethodEntity.
 * Each payment kind is stored as a group of prefixed columns in that same row.
 */
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public final RoomDatabase database;

    public ZenmeDexMemberIdConverter creditCardZenmeDexMemberIdConverter;
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;
    public CouponAppliedTypeConverter couponAppliedTypeConverter;
    public CabMemberIdConverter cabMemberIdConverter;
    public CabCardExpirationDateConverter cabCardDateConverter;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement updateStatement;

    @Override
    public Flow<List<PaymentMethodEntity>> getDeleteAllStatement() {
        final String _sql = "SELECT * FROM payment_method_table WHERE is_default == 1";
        // The query takes no bind arguments, hence the count of 0. The statement comes from Room's
        // pool and is handed back in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches payment_method_table through this flow and runs the query again after every
        // change to that table. Each emission is a freshly built list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"payment_method_table"}, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() {
                final Cursor _cursor = DBUtil.query(getDatabase(PaymentMethodDaoImpl.this), _statement, false, null);
                try {
                    // Column indexes are looked up once per query run and reused for every row.
                    // Renaming a column in the entity changes the names this lookup expects.
                    final int _cursorIndexOfPaymentMethodKey = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfCreditCardZenmeDexMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
                    final int _cursorIndexOfCreditCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
                    final int _cursorIndexOfCreditCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
                    final int _cursorIndexOfCreditCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
                    final int _cursorIndexOfCreditCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
                    final int _cursorIndexOfCreditCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
                    final int _cursorIndexOfCreditCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
                    final int _cursorIndexOfCreditCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
                    final int _cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
                    final int _cursorIndexOfCreditCardAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
                    final int _cursorIndexOfCreditCardAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                    final int _cursorIndexOfCabCardCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int _cursorIndexOfCabCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int _cursorIndexOfCabCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int _cursorIndexOfCabCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int _cursorIndexOfCabCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int _cursorIndexOfCabCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int _cursorIndexOfCabCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int _cursorIndexOfCabCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                    final int _cursorIndexOfCashId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cashid");
                    final int _cursorIndexOfApplePayApplePayToken = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_payapple_pay_token");
                    final int _cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_moneyforward_linked");
                    final int _cursorIndexOfApplePayAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_noneid");
                    final int _cursorIndexOfApplePayAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_emptyid");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_expired");
                    final int _cursorIndexOfQRId = CursorUtil.getColumnIndexOrThrow(_cursor, "_qrid");
                    final int _cursorIndexOfRingoPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "_ringo_passid");
                    // The list is presized to the cursor's row count, so there is no regrowth
                    // while rows are added.
                    final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
                    // Rows are added in the order the cursor returns them. The SQL has no ORDER
                    // BY, so no ordering is guaranteed.
                    while (_cursor.moveToNext()) {
                        final PaymentMethodEntity _item;
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        // The flag is stored as an integer. Any nonzero value means true, so 1 and
                        // 2 both read as default.
                        _tmpIsDefault = _tmp != 0;
                        final PaymentMethodCreditCardEntity _tmpCreditCard;
                        // The credit card object is null only when every one of its columns is
                        // NULL. One non-null column, even a coupon column, is enough to build it,
                        // and its other fields then come out null or false.
                        if (!(_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId) && _cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCreditCardCardName) && _cursor.isNull(_cursorIndexOfCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfCreditCardBrand) && _cursor.isNull(_cursorIndexOfCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired))) {
                            final ZenmeDexMemberId _tmpCreditCardZenmeDexMemberId;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfCreditCardZenmeDexMemberId);
                            }
                            // Each nullable column is read into a plain object and passed to a
                            // converter reached through an accessor taking the outer instance. A
                            // NULL column therefore reaches parse as null.
                            _tmpCreditCardZenmeDexMemberId = getCoupon(PaymentMethodDaoImpl.this).parse(_tmp_1);
                            final String _tmpCreditCardMaskedCardNumber;
                            if (_cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber)) {
                                _tmpCreditCardMaskedCardNumber = null;
                            } else {
                                _tmpCreditCardMaskedCardNumber = _cursor.getString(_cursorIndexOfCreditCardMaskedCardNumber);
                            }
                            final String _tmpCreditCardCardName;
                            if (_cursor.isNull(_cursorIndexOfCreditCardCardName)) {
                                _tmpCreditCardCardName = null;
                            } else {
                                _tmpCreditCardCardName = _cursor.getString(_cursorIndexOfCreditCardCardName);
                            }
                            final CreditCardExpirationDate _tmpCreditCardExpirationDate;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCreditCardExpirationDate)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCreditCardExpirationDate);
                            }
                            _tmpCreditCardExpirationDate = getAppliedCouponConverter(PaymentMethodDaoImpl.this).parse(_tmp_2);
                            final CreditCardBrand _tmpCreditCardBrand;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCreditCardBrand);
                            }
                            _tmpCreditCardBrand = getCabCardConverter(PaymentMethodDaoImpl.this).parse(_tmp_3);
                            final ZonedDateTime _tmpCreditCardUpdateDate;
                            final Long _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
                            }
                            _tmpCreditCardUpdateDate = getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_4);
                            final boolean _tmpCreditCardPremiumServiceSettlementTarget;
                            final int _tmp_5;
                            // The premium settlement flag is read with getInt and no null check,
                            // then nonzero is taken as true.
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCreditCardPremiumServiceSettlementTarget);
                            _tmpCreditCardPremiumServiceSettlementTarget = _tmp_5 != 0;
                            final UserSubscriptionId _tmpCreditCardUserSubscriptionId;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfCreditCardUserSubscriptionId);
                            }
                            _tmpCreditCardUserSubscriptionId = getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_6);
                            final ExpenseServiceLinkageEntity _tmpCreditCardExpenseServiceLinkage;
                            final boolean _tmpIsConcurLinked;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked);
                            _tmpIsConcurLinked = _tmp_7 != 0;
                            final boolean _tmpIsMoneyforwardLinked;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyforwardLinked);
                            _tmpIsMoneyforwardLinked = _tmp_8 != 0;
                            // The linkage object is always built once the card exists. Both flags
                            // are read with getInt, so a card row always carries a linkage value.
                            _tmpCreditCardExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked, _tmpIsMoneyforwardLinked);
                            final AppliedCouponNone _tmpCreditCardAppliedCoupon;
                            final Integer _tmp_9;
                            // The "none" marker exists only when its id column is non-null. The id
                            // is kept as an Integer so that NULL can be told apart from 0.
                            if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId)) {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponNoneId);
                            } else {
                                _tmp_9 = null;
                            }
                            if (_tmp_9 != null) {
                                _tmpCreditCardAppliedCoupon = new AppliedCouponNone(_tmp_9);
                            } else {
                                _tmpCreditCardAppliedCoupon = null;
                            }
                            final AppliedCouponEmpty _tmpCreditCardAppliedCouponEmpty;
                            final Integer _tmp_10;
                            // Like the "none" marker, the "empty" marker is built only for a
                            // non-null id, so a stored 0 still yields an object.
                            if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId)) {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponEmptyId);
                            } else {
                                _tmp_10 = null;
                            }
                            if (_tmp_10 != null) {
                                _tmpCreditCardAppliedCouponEmpty = new AppliedCouponEmpty(_tmp_10);
                            } else {
                                _tmpCreditCardAppliedCouponEmpty = null;
                            }
                            final AppliedCouponEntity _tmpCreditCardAppliedCoupon_1;
                            // The applied coupon wrapper is built when any incomplete or complete
                            // coupon column is non-null. Each inner half is checked on its own
                            // below, so the wrapper can hold one half and null for the other.
                            if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired))) {
                                final AppliedCouponIncompleteEntity _tmpCreditCardAppliedCoupon_2;
                                // The incomplete half needs at least one of its three columns to
                                // be non-null. For example, a row with only a discount price still
                                // gets an AppliedCouponIncompleteEntity whose history id and
                                // discount type are parsed from null.
                                if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice))) {
                                    final CouponHistoryId _tmpCreditCardAppliedCouponIncompleteCouponHistoryId;
                                    final Long _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCreditCardAppliedCouponIncompleteCouponHistoryId = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_12);
                                    final CouponDiscountType _tmpCreditCardAppliedCouponIncompleteDiscountType;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpCreditCardAppliedCouponIncompleteDiscountType = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_13);
                                    final CouponFareDiscountPrice _tmpCreditCardAppliedCouponIncompleteDiscountPrice;
                                    final Integer _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpCreditCardAppliedCouponIncompleteDiscountPrice = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_14);
                                    _tmpCreditCardAppliedCoupon_2 = new AppliedCouponIncompleteEntity(_tmpCreditCardAppliedCouponIncompleteCouponHistoryId, _tmpCreditCardAppliedCouponIncompleteDiscountType, _tmpCreditCardAppliedCouponIncompleteDiscountPrice);
                                } else {
                                    _tmpCreditCardAppliedCoupon_2 = null;
                                }
                                final AppliedCouponCompleteEntity _tmpCreditCardAppliedCoupon_3;
                                // The complete half covers its own four columns plus the nested
                                // coupon columns. A value in any of them builds both the nested
                                // CouponEntity and the AppliedCouponCompleteEntity.
                                if (!(_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired))) {
                                    final CouponAppliedType _tmpCreditCardAppliedCouponCompleteAppliedType;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteAppliedType = getCouponConverter(PaymentMethodDaoImpl.this).parse(_tmp_15);
                                    final CouponHistoryId _tmpCreditCardAppliedCouponCompleteCouponHistoryId;
                                    final Long _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteCouponHistoryId = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_16);
                                    final CouponDiscountType _tmpCreditCardAppliedCouponCompleteDiscountType;
                                    final String _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteDiscountType = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_17);
                                    final CouponFareDiscountPrice _tmpCreditCardAppliedCouponCompleteDiscountPrice;
                                    final Integer _tmp_18;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_18 = null;
                                    } else {
                                        _tmp_18 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteDiscountPrice = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_18);
                                    // The nested coupon's history id is read from its own column,
                                    // separate from the complete entity's history id read above.
                                    final CouponEntity _tmpCreditCardAppliedCouponCompleteCoupon;
                                    final Long _tmp_19;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_19 = null;
                                    } else {
                                        _tmp_19 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    final CouponHistoryId _tmpId;
                                    _tmpId = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_19);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_20;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType)) {
                                        _tmp_20 = null;
                                    } else {
                                        _tmp_20 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_20);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                                    final String _tmp_21;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString)) {
                                        _tmp_21 = null;
                                    } else {
                                        _tmp_21 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString = getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_21);
                                    final boolean _tmpIsNearExpireDatetime;
                                    final int _tmp_22;
                                    // The near-expiry flag is a nonzero-means-true integer read
                                    // with no null check.
                                    _tmp_22 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponIsNearExpireDatetime);
                                    _tmpIsNearExpireDatetime = _tmp_22 != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_23;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus)) {
                                        _tmp_23 = null;
                                    } else {
                                        _tmp_23 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponUseStatus);
                                    }
                                    _tmpUseStatus = getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_23);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo);
                                    }
                                    _tmpOrderNo = getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_24);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_25);
                                    final String _tmpTitleJa;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpTitleJa = null;
                                    } else {
                                        _tmpTitleJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpTitleEn;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpTitleEn = null;
                                    } else {
                                        _tmpTitleEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpDescriptionJa;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpDescriptionJa = null;
                                    } else {
                                        _tmpDescriptionJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpDescriptionEn;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpDescriptionEn = null;
                                    } else {
                                        _tmpDescriptionEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired;
                                    final int _tmp_26;
                                    // The expired flag follows the same nonzero-means-true rule.
                                    _tmp_26 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired);
                                    _tmpIsExpired = _tmp_26 != 0;
                                    // The argument order must match the CouponEntity constructor.
                                    // Title and description come in Ja/En pairs.
                                    _tmpCreditCardAppliedCouponCompleteCoupon = new CouponEntity(_tmpId, _tmpDiscountType, _tmpExpireDatetimeString, _tmpIsNearExpireDatetime, _tmpUseStatus, _tmpOrderNo, _tmpFareDiscountPrice, _tmpTitleJa, _tmpTitleEn, _tmpDescriptionJa, _tmpDescriptionEn, _tmpIsExpired);
                                    _tmpCreditCardAppliedCoupon_3 = new AppliedCouponCompleteEntity(_tmpCreditCardAppliedCouponCompleteCoupon, _tmpCreditCardAppliedCouponCompleteAppliedType, _tmpCreditCardAppliedCouponCompleteCouponHistoryId, _tmpCreditCardAppliedCouponCompleteDiscountType, _tmpCreditCardAppliedCouponCompleteDiscountPrice);
                                } else {
                                    _tmpCreditCardAppliedCoupon_3 = null;
                                }
                                // The wrapper receives both halves, and either one may be null.
                                _tmpCreditCardAppliedCoupon_1 = new AppliedCouponEntity(_tmpCreditCardAppliedCoupon_2, _tmpCreditCardAppliedCoupon_3);
                            } else {
                                _tmpCreditCardAppliedCoupon_1 = null;
                            }
                            // The constructor order differs from the column order: the linkage and
                            // the three coupon fields come before update date, premium flag and
                            // subscription id.
                            _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpCreditCardZenmeDexMemberId, _tmpCreditCardMaskedCardNumber, _tmpCreditCardCardName, _tmpCreditCardExpirationDate, _tmpCreditCardBrand, _tmpCreditCardExpenseServiceLinkage, _tmpCreditCardAppliedCoupon, _tmpCreditCardAppliedCouponEmpty, _tmpCreditCardAppliedCoupon_1, _tmpCreditCardUpdateDate, _tmpCreditCardPremiumServiceSettlementTarget, _tmpCreditCardUserSubscriptionId);
                        } else {
                            _tmpCreditCard = null;
                        }
                        final PaymentMethodCABCardEntity _tmpCabCard;
                        // The cab card is null only when all eight of its columns are NULL.
                        // Otherwise it is built, and the missing fields are passed as null or
                        // false.
                        if (!(_cursor.isNull(_cursorIndexOfCabCardCabMemberId) && _cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardCardName) && _cursor.isNull(_cursorIndexOfCabCardExpirationDate) && _cursor.isNull(_cursorIndexOfCabCardBrand) && _cursor.isNull(_cursorIndexOfCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfCabCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId))) {
                            final CABMemberId _tmpCabCardCabMemberId;
                            final String _tmp_27;
                            if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId)) {
                                _tmp_27 = null;
                            } else {
                                _tmp_27 = _cursor.getString(_cursorIndexOfCabCardCabMemberId);
                            }
                            // The cab member id goes through its own converter, separate from the
                            // credit card's member id converter.
                            _tmpCabCardCabMemberId = getCabMemberIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_27);
                            final String _tmpCabCardMaskedCardNumber;
                            if (_cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber)) {
                                _tmpCabCardMaskedCardNumber = null;
                            } else {
                                _tmpCabCardMaskedCardNumber = _cursor.getString(_cursorIndexOfCabCardMaskedCardNumber);
                            }
                            final String _tmpCabCardCardName;
                            if (_cursor.isNull(_cursorIndexOfCabCardCardName)) {
                                _tmpCabCardCardName = null;
                            } else {
                                _tmpCabCardCardName = _cursor.getString(_cursorIndexOfCabCardCardName);
                            }
                            final CABCardExpirationDate _tmpCabCardExpirationDate;
                            final String _tmp_28;
                            if (_cursor.isNull(_cursorIndexOfCabCardExpirationDate)) {
                                _tmp_28 = null;
                            } else {
                                _tmp_28 = _cursor.getString(_cursorIndexOfCabCardExpirationDate);
                            }
                            _tmpCabCardExpirationDate = getCabCardExpirationDateConverter(PaymentMethodDaoImpl.this).parse(_tmp_28);
                            final CABCardBrand _tmpCabCardBrand;
                            final String _tmp_29;
                            // Unlike the other nullable text columns, the brand is read with
                            // getString without an isNull check. The raw value goes straight to
                            // brandFromStringOf.
                            _tmp_29 = _cursor.getString(_cursorIndexOfCabCardBrand);
                            _tmpCabCardBrand = brandFromStringOf(PaymentMethodDaoImpl.this, _tmp_29);
                            final ZonedDateTime _tmpCabCardUpdateDate;
                            final Long _tmp_30;
                            if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
                            }
                            _tmpCabCardUpdateDate = getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_30);
                            final boolean _tmpCabCardPremiumServiceSettlementTarget;
                            final int _tmp_31;
                            // As with the credit card, the premium flag is nonzero-means-true,
                            // read without a null check.
                            _tmp_31 = _cursor.getInt(_cursorIndexOfCabCardPremiumServiceSettlementTarget);
                            _tmpCabCardPremiumServiceSettlementTarget = _tmp_31 != 0;
                            final UserSubscriptionId _tmpCabCardUserSubscriptionId;
                            final String _tmp_32;
                            if (_cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                                _tmp_32 = null;
                            } else {
                                _tmp_32 = _cursor.getString(_cursorIndexOfCabCardUserSubscriptionId);
                            }
                            _tmpCabCardUserSubscriptionId = getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_32);
                            _tmpCabCard = new PaymentMethodCABCardEntity(_tmpCabCardCabMemberId, _tmpCabCardMaskedCardNumber, _tmpCabCardCardName, _tmpCabCardExpirationDate, _tmpCabCardBrand, _tmpCabCardUpdateDate, _tmpCabCardPremiumServiceSettlementTarget, _tmpCabCardUserSubscriptionId);
                        } else {
                            _tmpCabCard = null;
                        }
                        // The cash entry is a CashEntity built from _cashid, and only when
                        // that id is non-null.
                        final CashEntity _tmpCash;
                        final Integer _tmp_33;
                        if (!_cursor.isNull(_cursorIndexOfCashId)) {
                            _tmp_33 = _cursor.getInt(_cursorIndexOfCashId);
                        } else {
                            _tmp_33 = null;
                        }
                        if (_tmp_33 != null) {
                            _tmpCash = new CashEntity(_tmp_33);
                        } else {
                            _tmpCash = null;
                        }
                        final PaymentMethodApplePayEntity _tmpApplePay;
                        // Apple Pay is null only when its token, linkage and all its coupon
                        // columns are NULL. The coupon sub-objects inside it follow the same
                        // any-column-non-null rule as the credit card.
                        if (!(_cursor.isNull(_cursorIndexOfApplePayApplePayToken) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
                            final String _tmpApplePayApplePayToken;
                            if (_cursor.isNull(_cursorIndexOfApplePayApplePayToken)) {
                                _tmpApplePayApplePayToken = null;
                            } else {
                                _tmpApplePayApplePayToken = _cursor.getString(_cursorIndexOfApplePayApplePayToken);
                            }
                            final ExpenseServiceLinkageEntity _tmpApplePayExpenseServiceLinkage;
                            final boolean _tmpIsConcurLinked_1;
                            final int _tmp_34;
                            _tmp_34 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked);
                            _tmpIsConcurLinked_1 = _tmp_34 != 0;
                            final boolean _tmpIsMoneyforwardLinked_1;
                            final int _tmp_35;
                            _tmp_35 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked);
                            _tmpIsMoneyforwardLinked_1 = _tmp_35 != 0;
                            // The Apple Pay linkage is built for every Apple Pay object, from two
                            // integer flags read without null checks.
                            _tmpApplePayExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked_1, _tmpIsMoneyforwardLinked_1);
                            final AppliedCouponNone _tmpApplePayAppliedCoupon;
                            final Integer _tmp_36;
                            if (!_cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId)) {
                                _tmp_36 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponNoneId);
                            } else {
                                _tmp_36 = null;
                            }
                            if (_tmp_36 != null) {
                                _tmpApplePayAppliedCoupon = new AppliedCouponNone(_tmp_36);
                            } else {
                                _tmpApplePayAppliedCoupon = null;
                            }
                            final AppliedCouponEmpty _tmpApplePayAppliedCouponEmpty;
                            final Integer _tmp_37;
                            if (!_cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId)) {
                                _tmp_37 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponEmptyId);
                            } else {
                                _tmp_37 = null;
                            }
                            if (_tmp_37 != null) {
                                _tmpApplePayAppliedCouponEmpty = new AppliedCouponEmpty(_tmp_37);
                            } else {
                                _tmpApplePayAppliedCouponEmpty = null;
                            }
                            final AppliedCouponEntity _tmpApplePayAppliedCoupon_1;
                            if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
                                final AppliedCouponIncompleteEntity _tmpApplePayAppliedCoupon_2;
                                if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice))) {
                                    final CouponHistoryId _tmpApplePayAppliedCouponIncompleteCouponHistoryId;
                                    final Long _tmp_39;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_39 = null;
                                    } else {
                                        _tmp_39 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpApplePayAppliedCouponIncompleteCouponHistoryId = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_39);
                                    final CouponDiscountType _tmpApplePayAppliedCouponIncompleteDiscountType;
                                    final String _tmp_40;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType)) {
                                        _tmp_40 = null;
                                    } else {
                                        _tmp_40 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpApplePayAppliedCouponIncompleteDiscountType = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_40);
                                    final CouponFareDiscountPrice _tmpApplePayAppliedCouponIncompleteDiscountPrice;
                                    final Integer _tmp_41;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_41 = null;
                                    } else {
                                        _tmp_41 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpApplePayAppliedCouponIncompleteDiscountPrice = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_41);
                                    _tmpApplePayAppliedCoupon_2 = new AppliedCouponIncompleteEntity(_tmpApplePayAppliedCouponIncompleteCouponHistoryId, _tmpApplePayAppliedCouponIncompleteDiscountType, _tmpApplePayAppliedCouponIncompleteDiscountPrice);
                                } else {
                                    _tmpApplePayAppliedCoupon_2 = null;
                                }
                                final AppliedCouponCompleteEntity _tmpApplePayAppliedCoupon_3;
                                if (!(_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired))) {
                                    final CouponAppliedType _tmpApplePayAppliedCouponCompleteAppliedType;
                                    final String _tmp_42;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType)) {
                                        _tmp_42 = null;
                                    } else {
                                        _tmp_42 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpApplePayAppliedCouponCompleteAppliedType = getCouponConverter(PaymentMethodDaoImpl.this).parse(_tmp_42);
                                    final CouponHistoryId _tmpApplePayAppliedCouponCompleteCouponHistoryId;
                                    final Long _tmp_43;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_43 = null;
                                    } else {
                                        _tmp_43 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpApplePayAppliedCouponCompleteCouponHistoryId = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_43);
                                    final CouponDiscountType _tmpApplePayAppliedCouponCompleteDiscountType;
                                    final String _tmp_44;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType)) {
                                        _tmp_44 = null;
                                    } else {
                                        _tmp_44 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpApplePayAppliedCouponCompleteDiscountType = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_44);
                                    final CouponFareDiscountPrice _tmpApplePayAppliedCouponCompleteDiscountPrice;
                                    final Integer _tmp_45;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_45 = null;
                                    } else {
                                        _tmp_45 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpApplePayAppliedCouponCompleteDiscountPrice = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_45);
                                    final CouponEntity _tmpApplePayAppliedCouponCompleteCoupon;
                                    final Long _tmp_46;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_46 = null;
                                    } else {
                                        _tmp_46 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    final CouponHistoryId _tmpId_1;
                                    _tmpId_1 = getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_46);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_47;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType)) {
                                        _tmp_47 = null;
                                    } else {
                                        _tmp_47 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_47);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                                    final String _tmp_48;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString)) {
                                        _tmp_48 = null;
                                    } else {
                                        _tmp_48 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString_1 = getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_48);
                                    final boolean _tmpIsNearExpireDatetime_1;
                                    final int _tmp_49;
                                    _tmp_49 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponIsNearExpireDatetime);
                                    _tmpIsNearExpireDatetime_1 = _tmp_49 != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_50;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus)) {
                                        _tmp_50 = null;
                                    } else {
                                        _tmp_50 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_50);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_51;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo)) {
                                        _tmp_51 = null;
                                    } else {
                                        _tmp_51 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_51);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_52;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice)) {
                                        _tmp_52 = null;
                                    } else {
                                        _tmp_52 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCardNameConverter(PaymentMethodDaoImpl.this).parse(_tmp_52);
                                    final String _tmpTitleJa_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpTitleJa_1 = null;
                                    } else {
                                        _tmpTitleJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpTitleEn_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpTitleEn_1 = null;
                                    } else {
                                        _tmpTitleEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpDescriptionJa_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpDescriptionJa_1 = null;
                                    } else {
                                        _tmpDescriptionJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpDescriptionEn_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpDescriptionEn_1 = null;
                                    } else {
                                        _tmpDescriptionEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired_1;
                                    final int _tmp_53;
                                    _tmp_53 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponIsExpired);
                                    _tmpIsExpired_1 = _tmp_53 != 0;
                                    _tmpApplePayAppliedCouponCompleteCoupon = new CouponEntity(_tmpId_1, _tmpDiscountType_1, _tmpExpireDatetimeString_1, _tmpIsNearExpireDatetime_1, _tmpUseStatus_1, _tmpOrderNo_1, _tmpFareDiscountPrice_1, _tmpTitleJa_1, _tmpTitleEn_1, _tmpDescriptionJa_1, _tmpDescriptionEn_1, _tmpIsExpired_1);
                                    _tmpApplePayAppliedCoupon_3 = new AppliedCouponCompleteEntity(_tmpApplePayAppliedCouponCompleteCoupon, _tmpApplePayAppliedCouponCompleteAppliedType, _tmpApplePayAppliedCouponCompleteCouponHistoryId, _tmpApplePayAppliedCouponCompleteDiscountType, _tmpApplePayAppliedCouponCompleteDiscountPrice);
                                } else {
                                    _tmpApplePayAppliedCoupon_3 = null;
                                }
                                _tmpApplePayAppliedCoupon_1 = new AppliedCouponEntity(_tmpApplePayAppliedCoupon_2, _tmpApplePayAppliedCoupon_3);
                            } else {
                                _tmpApplePayAppliedCoupon_1 = null;
                            }
                            // Apple Pay carries no update date, premium flag or subscription id,
                            // only the token, linkage and coupon fields.
                            _tmpApplePay = new PaymentMethodApplePayEntity(_tmpApplePayApplePayToken, _tmpApplePayExpenseServiceLinkage, _tmpApplePayAppliedCoupon, _tmpApplePayAppliedCouponEmpty, _tmpApplePayAppliedCoupon_1);
                        } else {
                            _tmpApplePay = null;
                        }
                        final QrEntity _tmpQr;
                        final Integer _tmp_54;
                        // The QR entry exists only when _qrid is non-null, and a stored 0 still
                        // produces an entry.
                        if (!_cursor.isNull(_cursorIndexOfQRId)) {
                            _tmp_54 = _cursor.getInt(_cursorIndexOfQRId);
                        } else {
                            _tmp_54 = null;
                        }
                        if (_tmp_54 != null) {
                            _tmpQr = new QrEntity(_tmp_54);
                        } else {
                            _tmpQr = null;
                        }
                        final RingoPassEntity _tmpRingoPass;
                        final Integer _tmp_55;
                        // The same rule applies to the RingoPass entry built from _ringo_passid.
                        if (!_cursor.isNull(_cursorIndexOfRingoPassId)) {
                            _tmp_55 = _cursor.getInt(_cursorIndexOfRingoPassId);
                        } else {
                            _tmp_55 = null;
                        }
                        if (_tmp_55 != null) {
                            _tmpRingoPass = new RingoPassEntity(_tmp_55);
                        } else {
                            _tmpRingoPass = null;
                        }
                        // A single entity carries every payment kind, and the columns present in
                        // the row decide which of them are non-null. More than one may be set at
                        // once.
                        _item = new PaymentMethodEntity(_tmpKey, _tmpCreditCard, _tmpCabCard, _tmpCash, _tmpApplePay, _tmpQr, _tmpRingoPass, _tmpIsDefault);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is closed even when a converter or
                    // constructor throws partway through a row.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only when this callable is finalized, so it
                // stays held for as long as the flow's callable is reachable.
                _statement.release();
            }
        });
    }
}
