package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.converter.CabCardExpirationDateConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CreditCardExpirationDateConverter;
import app.converter.ZenmeDexMemberIdConverter;

import kotlin.coroutines.Continuation;

import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.PaymentMethodCABCardEntity;
import entity.CashPaymentMethod;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodCreditCardEntity;
import app.entity.PaymentMethodEntity;
import entity.QrPaymentMethod;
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

import org.threeten.bp.ZonedDateTime;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import util.CursorUtil;
import util.DBUtil;

/**
 * Room data-access implementation for the payment method table; converter fields are used by the
 * row mapping, and the two shared statements are held for reuse across calls.
 */
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfPaymentMethodEntity;
    public ZenmeDexMemberIdConverter __ZENMEDEX_MEMBER_ID_Converter;
    public CreditCardExpirationDateConverter __CREDIT_CARD_EXPIRATION_DATE_Converter;
    public CouponAppliedTypeConverter __COUPON_APPLIED_TYPE_Converter;
    public CabMemberIdConverter __CAB_MEMBER_ID_Converter;
    public CabCardExpirationDateConverter __CAB_CARD_EXPIRATION_DATE_Converter;
    public final SharedSQLiteStatement __firstPreparedStatement;
    public final SharedSQLiteStatement __secondPreparedStatement;

    @Override
    public Object getPaymentMethods(Continuation continuation) {
        final String _sql = "SELECT * FROM payment_method_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The query runs off the calling coroutine and is not inside a transaction; the
        // cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PaymentMethodDaoImpl.getDatabase(PaymentMethodDaoImpl.this), _statement, false, null);
                try {
                    // Every index is resolved before the loop so a missing column throws once up
                    // front instead of on the first row; column names must stay in step with the
                    // table schema and its embedded prefixes.
                    final int _cursorIndexOfPaymentMethodKey = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_key");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    // Column names are the embedded prefix glued directly to the field name, which
                    // is why some read as run-together words; they must be copied exactly.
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
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                    // The _1 suffix marks the nested coupon's columns, which share field names
                    // with the outer complete-coupon columns but live under a different prefix.
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                    final int _cursorIndexOfCabCardCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int _cursorIndexOfCabCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int _cursorIndexOfCabCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int _cursorIndexOfCabCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int _cursorIndexOfCabCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int _cursorIndexOfCabCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int _cursorIndexOfCabCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int _cursorIndexOfCabCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                    final int _cursorIndexOfCashId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cashid");
                    final int _cursorIndexOfApplePayToken = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_payapple_pay_token");
                    final int _cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_expense_service_linkageis_moneyforward_linked");
                    final int _cursorIndexOfApplePayAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_noneid");
                    final int _cursorIndexOfApplePayAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_emptyid");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_completediscount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_applied_coupon_complete_couponis_expired");
                    final int _cursorIndexOfQrId = CursorUtil.getColumnIndexOrThrow(_cursor, "_qrid");
                    final int _cursorIndexOfRingoPassId = CursorUtil.getColumnIndexOrThrow(_cursor, "_ringo_passid");
                    // Presizing to the row count avoids regrowth; an empty table yields an empty
                    // list, never null.
                    final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PaymentMethodEntity _item;
                        final String _tmpPaymentMethodKey;
                        // A NULL key stays null rather than throwing, so callers must handle a
                        // keyless entity.
                        if (_cursor.isNull(_cursorIndexOfPaymentMethodKey)) {
                            _tmpPaymentMethodKey = null;
                        } else {
                            _tmpPaymentMethodKey = _cursor.getString(_cursorIndexOfPaymentMethodKey);
                        }
                        final boolean _tmpIsDefault;
                        // SQLite stores booleans as integers, so any non-zero value reads as true,
                        // and a NULL reads as 0 and therefore false.
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                        final PaymentMethodCreditCardEntity _tmpCreditCard;
                        // The credit card is treated as absent only when every one of its columns,
                        // including all nested expense-linkage and applied-coupon columns, is
                        // NULL; a single non-NULL column in this group makes the card non-null,
                        // with its other fields left null or defaulted.
                        if (_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId) && _cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCreditCardCardName) && _cursor.isNull(_cursorIndexOfCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfCreditCardBrand) && _cursor.isNull(_cursorIndexOfCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsExpired)) {
                            _tmpCreditCard = null;
                        } else {
                            final ZenmeDexMemberId _tmpZenmeDexMemberId;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCreditCardZenmeDexMemberId);
                            }
                            // The converter receives null whenever the column is NULL, so its null
                            // handling decides the resulting member id.
                            _tmpZenmeDexMemberId = PaymentMethodDaoImpl.getZenmeDexMemberIdConverter(PaymentMethodDaoImpl.this).parse(_tmp);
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
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCreditCardExpirationDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfCreditCardExpirationDate);
                            }
                            _tmpExpirationDate = PaymentMethodDaoImpl.getCreditCardExpirationDateConverter(PaymentMethodDaoImpl.this).toExpirationDate(_tmp_1);
                            final CreditCardBrand _tmpBrand;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCreditCardBrand);
                            }
                            _tmpBrand = PaymentMethodDaoImpl.getCreditCardBrandConverter(PaymentMethodDaoImpl.this).parse(_tmp_2);
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
                            }
                            final ZonedDateTime _tmpUpdateDate;
                            // Update dates are stored as longs; a NULL column passes null to the
                            // converter.
                            _tmpUpdateDate = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_3);
                            final boolean _tmpIsPremiumServiceSettlementTarget;
                            // A NULL in this column becomes false, since getInt returns 0 for
                            // NULL, so a card row cannot tell "false" from "unset".
                            _tmpIsPremiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfCreditCardPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCreditCardUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_4);
                            final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
                            final boolean _tmpIsConcurLinked;
                            // Both linkage flags are always wrapped into a linkage object whenever
                            // the card exists, even if both columns are NULL; they then read as
                            // false.
                            _tmpIsConcurLinked = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked) != 0;
                            final boolean _tmpIsMoneyForwardLinked;
                            _tmpIsMoneyForwardLinked = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyforwardLinked) != 0;
                            _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked,_tmpIsMoneyForwardLinked);
                            final AppliedCouponNone _tmpAppliedNone;
                            // The none marker exists only when its id column is non-NULL; an id of
                            // 0 still produces a marker.
                            if (! _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId)) {
                                final int _tmpNoneId;
                                _tmpNoneId = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponNoneId);
                                _tmpAppliedNone = new AppliedCouponNone(_tmpNoneId);
                            } else {
                                _tmpAppliedNone = null;
                            }
                            final AppliedCouponEmpty _tmpAppliedEmpty;
                            if (! _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId)) {
                                final int _tmpEmptyId;
                                _tmpEmptyId = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponEmptyId);
                                _tmpAppliedEmpty = new AppliedCouponEmpty(_tmpEmptyId);
                            } else {
                                _tmpAppliedEmpty = null;
                            }
                            final AppliedCouponEntity _tmpApplied;
                            // The applied-coupon wrapper is null only when both the incomplete and
                            // the complete coupon columns are all NULL; the none and empty markers
                            // read above are not part of this test, so a row can carry a none or
                            // empty marker alongside a null wrapper.
                            if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsExpired)) {
                                _tmpApplied = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete;
                                // Only the three incomplete-coupon columns decide whether the
                                // incomplete part exists, independent of the complete part.
                                if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                    _tmpIncomplete = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId;
                                    final Long _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_5 = null;
                                    } else {
                                        _tmp_5 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_5);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_6;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType)) {
                                        _tmp_6 = null;
                                    } else {
                                        _tmp_6 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_6);
                                    final CouponFareDiscountPrice _tmpDiscountPrice;
                                    final Integer _tmp_7;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_7);
                                    _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete;
                                // The complete part exists if any of its own columns or any of its
                                // nested coupon columns is non-NULL; the nested coupon has no
                                // separate null test and is always built when this part is.
                                if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsExpired)) {
                                    _tmpComplete = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponAppliedType);
                                    }
                                    _tmpAppliedType = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_8);
                                    final CouponHistoryId _tmpCouponHistoryId_1;
                                    final Long _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_1 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_9);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_1 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_10);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_1;
                                    final Integer _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_1 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_11);
                                    final CouponHistoryId _tmpCouponHistoryId_2;
                                    final Long _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1);
                                    }
                                    _tmpCouponHistoryId_2 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_12);
                                    final CouponDiscountType _tmpDiscountType_2;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1);
                                    }
                                    _tmpDiscountType_2 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_13);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_14);
                                    final boolean _tmpIsNearExpireDatetime;
                                    _tmpIsNearExpireDatetime = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus);
                                    }
                                    _tmpUseStatus = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_15);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo);
                                    }
                                    _tmpOrderNo = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_16);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_17);
                                    final String _tmpCouponTitleJa;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa = null;
                                    } else {
                                        _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn = null;
                                    } else {
                                        _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa = null;
                                    } else {
                                        _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn = null;
                                    } else {
                                        _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired;
                                    _tmpIsExpired = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsExpired) != 0;
                                    final CouponEntity _tmpCouponEntity;
                                    // Argument order must match the CouponEntity constructor:
                                    // history id, discount type, expiry string, near-expiry flag,
                                    // use status, order number, fare discount, the two titles, the
                                    // two descriptions, then the expired flag.
                                    _tmpCouponEntity = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDateTimeString,_tmpIsNearExpireDatetime,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                                    // The outer history id, discount type and price come from the
                                    // complete-coupon columns, while the nested coupon uses the
                                    // separate complete_coupon columns; the two sets can differ
                                    // and are not swapped.
                                    _tmpComplete = new AppliedCouponCompleteEntity(_tmpCouponEntity,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                                }
                                // The wrapper can hold one side null and the other set: each side
                                // is built only if at least one of its own columns is non-NULL, so
                                // both sides may be present at once.
                                _tmpApplied = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
                            }
                            _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpZenmeDexMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedNone,_tmpAppliedEmpty,_tmpApplied,_tmpUpdateDate,_tmpIsPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
                        }
                        final PaymentMethodCABCardEntity _tmpCabCard;
                        // The card is null only when all eight of its columns are NULL; any one
                        // set column creates it with the rest null or false.
                        if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId) && _cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardCardName) && _cursor.isNull(_cursorIndexOfCabCardExpirationDate) && _cursor.isNull(_cursorIndexOfCabCardBrand) && _cursor.isNull(_cursorIndexOfCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfCabCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                            _tmpCabCard = null;
                        } else {
                            final CABMemberId _tmpCabMemberId_1;
                            final String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfCabCardCabMemberId);
                            }
                            _tmpCabMemberId_1 = PaymentMethodDaoImpl.getCabMemberIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_18);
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
                            final String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfCabCardExpirationDate)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfCabCardExpirationDate);
                            }
                            _tmpExpirationDate_1 = PaymentMethodDaoImpl.getCabCardExpirationDateConverter(PaymentMethodDaoImpl.this).parse(_tmp_19);
                            final CABCardBrand _tmpBrand_1;
                            final String _tmp_20;
                            // This column is read without the NULL check used elsewhere, so the
                            // brand mapping receives whatever getString returns for the stored
                            // value.
                            _tmp_20 = _cursor.getString(_cursorIndexOfCabCardBrand);
                            _tmpBrand_1 = PaymentMethodDaoImpl.stringToCabCardBrand(PaymentMethodDaoImpl.this, _tmp_20);
                            final Long _tmp_21;
                            if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                                _tmp_21 = null;
                            } else {
                                _tmp_21 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
                            }
                            final ZonedDateTime _tmpUpdateDate_1;
                            _tmpUpdateDate_1 = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).parse(_tmp_21);
                            final boolean _tmpIsPremiumServiceSettlementTarget_1;
                            _tmpIsPremiumServiceSettlementTarget_1 = _cursor.getInt(_cursorIndexOfCabCardPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_1;
                            final String _tmp_22;
                            if (_cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = _cursor.getString(_cursorIndexOfCabCardUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_1 = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_22);
                            _tmpCabCard = new PaymentMethodCABCardEntity(_tmpCabMemberId_1,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpIsPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
                        }
                        final CashPaymentMethod _tmpCash;
                        // Cash, QR and ring pass each hinge on one id column: non-NULL builds the
                        // object, NULL leaves it null, and 0 is a valid id.
                        if (! _cursor.isNull(_cursorIndexOfCashId)) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfCashId);
                            _tmpCash = new CashPaymentMethod(_tmpId);
                        } else {
                            _tmpCash = null;
                        }
                        final PaymentMethodApplePayEntity _tmpApplePay;
                        // Same all-NULL rule as the credit card: any non-NULL Apple Pay column,
                        // including nested linkage or coupon columns, builds the object.
                        if (_cursor.isNull(_cursorIndexOfApplePayToken) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsExpired)) {
                            _tmpApplePay = null;
                        } else {
                            final String _tmpApplePayToken;
                            if (_cursor.isNull(_cursorIndexOfApplePayToken)) {
                                _tmpApplePayToken = null;
                            } else {
                                _tmpApplePayToken = _cursor.getString(_cursorIndexOfApplePayToken);
                            }
                            final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage_1;
                            final boolean _tmpIsConcurLinked_1;
                            _tmpIsConcurLinked_1 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageIsConcurLinked) != 0;
                            final boolean _tmpIsMoneyForwardLinked_1;
                            _tmpIsMoneyForwardLinked_1 = _cursor.getInt(_cursorIndexOfApplePayExpenseServiceLinkageIsMoneyforwardLinked) != 0;
                            _tmpExpenseServiceLinkage_1 = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked_1,_tmpIsMoneyForwardLinked_1);
                            final AppliedCouponNone _tmpAppliedNone_1;
                            if (! _cursor.isNull(_cursorIndexOfApplePayAppliedCouponNoneId)) {
                                final int _tmpNoneId_1;
                                _tmpNoneId_1 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponNoneId);
                                _tmpAppliedNone_1 = new AppliedCouponNone(_tmpNoneId_1);
                            } else {
                                _tmpAppliedNone_1 = null;
                            }
                            final AppliedCouponEmpty _tmpAppliedEmpty_1;
                            if (! _cursor.isNull(_cursorIndexOfApplePayAppliedCouponEmptyId)) {
                                final int _tmpEmptyId_1;
                                _tmpEmptyId_1 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponEmptyId);
                                _tmpAppliedEmpty_1 = new AppliedCouponEmpty(_tmpEmptyId_1);
                            } else {
                                _tmpAppliedEmpty_1 = null;
                            }
                            final AppliedCouponEntity _tmpApplied_1;
                            if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsExpired)) {
                                _tmpApplied_1 = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                                if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                    _tmpIncomplete_1 = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId_3;
                                    final Long _tmp_23;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_23 = null;
                                    } else {
                                        _tmp_23 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_3 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_23);
                                    final CouponDiscountType _tmpDiscountType_3;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_3 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_24);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_2;
                                    final Integer _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_2 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_25);
                                    _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete_1;
                                if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsExpired)) {
                                    _tmpComplete_1 = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType_1;
                                    final String _tmp_26;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType)) {
                                        _tmp_26 = null;
                                    } else {
                                        _tmp_26 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponAppliedType);
                                    }
                                    _tmpAppliedType_1 = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_26);
                                    final CouponHistoryId _tmpCouponHistoryId_4;
                                    final Long _tmp_27;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_27 = null;
                                    } else {
                                        _tmp_27 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_4 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_27);
                                    final CouponDiscountType _tmpDiscountType_4;
                                    final String _tmp_28;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType)) {
                                        _tmp_28 = null;
                                    } else {
                                        _tmp_28 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_4 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_28);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_3;
                                    final Integer _tmp_29;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice)) {
                                        _tmp_29 = null;
                                    } else {
                                        _tmp_29 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_3 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_29);
                                    final CouponHistoryId _tmpCouponHistoryId_5;
                                    final Long _tmp_30;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1)) {
                                        _tmp_30 = null;
                                    } else {
                                        _tmp_30 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1);
                                    }
                                    _tmpCouponHistoryId_5 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).parse(_tmp_30);
                                    final CouponDiscountType _tmpDiscountType_5;
                                    final String _tmp_31;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1)) {
                                        _tmp_31 = null;
                                    } else {
                                        _tmp_31 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1);
                                    }
                                    _tmpDiscountType_5 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).parse(_tmp_31);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString_1;
                                    final String _tmp_32;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString)) {
                                        _tmp_32 = null;
                                    } else {
                                        _tmp_32 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString_1 = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).parse(_tmp_32);
                                    final boolean _tmpIsNearExpireDatetime_1;
                                    _tmpIsNearExpireDatetime_1 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_33;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus)) {
                                        _tmp_33 = null;
                                    } else {
                                        _tmp_33 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).parse(_tmp_33);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_34;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo)) {
                                        _tmp_34 = null;
                                    } else {
                                        _tmp_34 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).parse(_tmp_34);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_35;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice)) {
                                        _tmp_35 = null;
                                    } else {
                                        _tmp_35 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).parse(_tmp_35);
                                    final String _tmpCouponTitleJa_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa_1 = null;
                                    } else {
                                        _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn_1 = null;
                                    } else {
                                        _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa_1 = null;
                                    } else {
                                        _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn_1;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn_1 = null;
                                    } else {
                                        _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired_1;
                                    _tmpIsExpired_1 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsExpired) != 0;
                                    final CouponEntity _tmpCouponEntity_1;
                                    _tmpCouponEntity_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDateTimeString_1,_tmpIsNearExpireDatetime_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                                    _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCouponEntity_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                                }
                                _tmpApplied_1 = new AppliedCouponEntity(_tmpIncomplete_1,_tmpComplete_1);
                            }
                            _tmpApplePay = new PaymentMethodApplePayEntity(_tmpApplePayToken,_tmpExpenseServiceLinkage_1,_tmpAppliedNone_1,_tmpAppliedEmpty_1,_tmpApplied_1);
                        }
                        final QrPaymentMethod _tmpQr;
                        if (! _cursor.isNull(_cursorIndexOfQrId)) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfQrId);
                            _tmpQr = new QrPaymentMethod(_tmpId_1);
                        } else {
                            _tmpQr = null;
                        }
                        final RingoPassEntity _tmpRingoPass;
                        if (! _cursor.isNull(_cursorIndexOfRingoPassId)) {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfRingoPassId);
                            _tmpRingoPass = new RingoPassEntity(_tmpId_2);
                        } else {
                            _tmpRingoPass = null;
                        }
                        // Several payment kinds can be non-null on the same row; this mapping does
                        // not enforce that exactly one is set.
                        _item = new PaymentMethodEntity(_tmpPaymentMethodKey,_tmpCreditCard,_tmpCabCard,_tmpCash,_tmpApplePay,_tmpQr,_tmpRingoPass,_tmpIsDefault);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
