package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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
import app.converter.OrderNoConverter;
import app.converter.UserSubscriptionIdConverter;
import app.converter.ZonedDateTimeConverter;
import app.entity.AppliedCouponCompleteEntity;
import app.entity.AppliedCouponEmpty;
import app.entity.AppliedCouponEntity;
import app.entity.AppliedCouponIncompleteEntity;
import app.entity.AppliedCouponNone;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CashEntity;
import app.entity.CouponEntity;
import app.entity.PaymentMethodCreditCardEntity;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodEntity;
import app.entity.QrEntity;
import app.entity.RingoPassEntity;
import java.util.Arrays;
import java.util.List;
import jp.soldario.userapp.domain.model.CABCardBrand;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.entity.ExpenseServiceLinkageEntity;
import java.util.ArrayList;
import java.util.concurrent.Callable;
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

// Room implementation of the payment method DAO backed by payment_method_table.
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
    public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;

    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;

    public CreditCardBrandConverter creditCardBrandConverter;

    public ZonedDateTimeConverter zonedDateTimeConverter;

    public UserSubscriptionIdConverter userSubscriptionIdConverter;

    public CouponHistoryIdConverter couponHistoryIdConverter;

    public CouponDiscountTypeConverter couponDiscountTypeConverter;

    public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;

    public CouponAppliedTypeConverter couponAppliedTypeConverter;

    public CouponExpireDateTimeStringConverter couponExpireDateTimeStringConverter;

    public CouponUseStatusConverter couponUseStatusConverter;

    public OrderNoConverter orderNoConverter;

    public CabMemberIdConverter cabMemberIdConverter;

    public CabCardExpirationDateConverter cabCardExpirationDateConverter;

    public final RoomDatabase database;

    public final EntityInsertionAdapter<PaymentMethodEntity> insertAdapter;

    public final SharedSQLiteStatement deleteByPaymentMethodKeyStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public PaymentMethodDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PaymentMethodEntity>(database) {
            @Override
            public String createQuery() {
                // The column list and the 68 placeholders are positional: the Nth column receives
                // whatever bind() puts at index N, so adding, removing or reordering a column
                // means renumbering every bind call after it. OR REPLACE makes an insert with an
                // existing payment_method_key overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `payment_method_table` (`payment_method_key`,`is_default`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`,`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`,`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`,`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`,`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`,`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`,`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`,`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`,`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`,`_cab_carduser_subscription_id`,`_cashid`,`_apple_payapple_pay_token`,`_apple_pay_expense_service_linkageis_concur_linked`,`_apple_pay_expense_service_linkageis_moneyforward_linked`,`_apple_pay_applied_coupon_noneid`,`_apple_pay_applied_coupon_emptyid`,`_apple_pay_applied_coupon_incompletecoupon_history_id`,`_apple_pay_applied_coupon_incompletediscount_type`,`_apple_pay_applied_coupon_incompletediscount_price`,`_apple_pay_applied_coupon_completeapplied_type`,`_apple_pay_applied_coupon_completecoupon_history_id`,`_apple_pay_applied_coupon_completediscount_type`,`_apple_pay_applied_coupon_completediscount_price`,`_apple_pay_applied_coupon_complete_couponcoupon_history_id`,`_apple_pay_applied_coupon_complete_coupondiscount_type`,`_apple_pay_applied_coupon_complete_couponexpire_datetime_string`,`_apple_pay_applied_coupon_complete_couponis_near_expire_datetime`,`_apple_pay_applied_coupon_complete_couponuse_status`,`_apple_pay_applied_coupon_complete_couponorder_no`,`_apple_pay_applied_coupon_complete_couponfare_discount_price`,`_apple_pay_applied_coupon_complete_couponcoupon_title_ja`,`_apple_pay_applied_coupon_complete_couponcoupon_title_en`,`_apple_pay_applied_coupon_complete_couponcoupon_description_ja`,`_apple_pay_applied_coupon_complete_couponcoupon_description_en`,`_apple_pay_applied_coupon_complete_couponis_expired`,`_qrid`,`_ringo_passid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentMethodEntity value) {
                // Indices 1 and 2 are the only columns bound for every entity; every later column
                // belongs to one embedded payment method and is null when that method is absent.
                if (value.getPaymentMethodKey() == null) stmt.bindNull(1); else stmt.bindString(1, value.getPaymentMethodKey());
                // Booleans are stored as 1 or 0, so is_default never reads back as null.
                stmt.bindLong(2, value.isDefault() ? 1 : 0);
                PaymentMethodCreditCardEntity _creditCard = value.getCreditCard();
                // Columns 3 to 33 belong to the credit card. When the card is absent all 31 are
                // bound to null in the else branch so no value lingers from a previous row bound
                // on the same reused statement.
                if (_creditCard != null) {
                    String _tmp;
                    // Each converter turns a typed value into a column value; a null result is
                    // bound as SQL NULL rather than passed to bindString, which would otherwise
                    // receive a null argument.
                    _tmp = getZenmeDexMemberIdConverter().format(_creditCard.getZenmeDexMemberId());
                    if (_tmp == null) stmt.bindNull(3); else stmt.bindString(3, _tmp);
                    if (_creditCard.getMaskedCardNumber() == null) stmt.bindNull(4); else stmt.bindString(4, _creditCard.getMaskedCardNumber());
                    if (_creditCard.getCardName() == null) stmt.bindNull(5); else stmt.bindString(5, _creditCard.getCardName());
                    String _tmp_1;
                    _tmp_1 = getCreditCardExpirationDateConverter().toValue(_creditCard.getExpirationDate());
                    if (_tmp_1 == null) stmt.bindNull(6); else stmt.bindString(6, _tmp_1);
                    String _tmp_2;
                    _tmp_2 = getCreditCardBrandConverter().toName(_creditCard.getBrand());
                    if (_tmp_2 == null) stmt.bindNull(7); else stmt.bindString(7, _tmp_2);
                    Long _tmp_3;
                    // The update date is stored as an integer through the ZonedDateTime converter,
                    // so it goes through bindLong rather than bindString.
                    _tmp_3 = getZonedDateTimeConverter().format(_creditCard.getUpdateDate());
                    if (_tmp_3 == null) stmt.bindNull(8); else stmt.bindLong(8, _tmp_3);
                    // The premium-settlement flag is bound as 1 or 0 whenever a card exists, so a
                    // stored card row carries 0 or 1 here and only a row without a card has null.
                    stmt.bindLong(9, _creditCard.getPremiumServiceSettlementTarget() ? 1 : 0);
                    String _tmp_4;
                    _tmp_4 = getUserSubscriptionIdConverter().format(_creditCard.getUserSubscriptionId());
                    if (_tmp_4 == null) stmt.bindNull(10); else stmt.bindString(10, _tmp_4);
                    ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
                    _tmpExpenseServiceLinkage = _creditCard.getExpenseServiceLinkage();
                    // A missing linkage writes null to both flags, which keeps "no linkage"
                    // distinct from "linked to neither", which writes 0 and 0.
                    if (_tmpExpenseServiceLinkage != null) {
                        stmt.bindLong(11, _tmpExpenseServiceLinkage.isConcurLinked() ? 1 : 0);
                        stmt.bindLong(12, _tmpExpenseServiceLinkage.isMoneyForwardLinked() ? 1 : 0);
                    } else {
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                    // The none and empty markers each occupy a single id column; a null marker
                    // leaves its column null, so a reader can tell which marker was set by which
                    // column is non-null.
                    AppliedCouponNone _tmpAppliedCouponNone;
                    _tmpAppliedCouponNone = _creditCard.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone != null) {
                        stmt.bindLong(13, _tmpAppliedCouponNone.getId());
                    } else {
                        stmt.bindNull(13);
                    }
                    AppliedCouponEmpty _tmpAppliedCouponEmpty;
                    _tmpAppliedCouponEmpty = _creditCard.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty != null) {
                        stmt.bindLong(14, _tmpAppliedCouponEmpty.getId());
                    } else {
                        stmt.bindNull(14);
                    }
                    AppliedCouponEntity _tmpAppliedCoupon;
                    _tmpAppliedCoupon = _creditCard.getAppliedCoupon();
                    // Columns 15 to 33 hold the applied coupon. Its incomplete part covers 15 to
                    // 17 and its complete part 18 to 33, with the nested coupon inside complete
                    // taking 22 to 33.
                    if (_tmpAppliedCoupon != null) {
                        AppliedCouponIncompleteEntity _tmpIncomplete;
                        _tmpIncomplete = _tmpAppliedCoupon.getIncomplete();
                        // An absent incomplete part nulls only 15 to 17; the complete part below
                        // is still bound on its own, so either part can be present without the
                        // other.
                        if (_tmpIncomplete != null) {
                            Long _tmp_5;
                            // The coupon history id converter is shared by the incomplete part,
                            // the complete part and the nested coupon, so all three history id
                            // columns use the same integer encoding.
                            _tmp_5 = getCouponHistoryIdConverter().format(_tmpIncomplete.getId());
                            if (_tmp_5 == null) stmt.bindNull(15); else stmt.bindLong(15, _tmp_5);
                            String _tmp_6;
                            _tmp_6 = getCouponDiscountTypeConverter().format(_tmpIncomplete.getDiscountType());
                            if (_tmp_6 == null) stmt.bindNull(16); else stmt.bindString(16, _tmp_6);
                            Integer _tmp_7;
                            // The discount price converter yields an Integer, bound through
                            // bindLong; a null price becomes SQL NULL instead of 0.
                            _tmp_7 = getCouponFareDiscountPriceConverter().format(_tmpIncomplete.getDiscountPrice());
                            if (_tmp_7 == null) stmt.bindNull(17); else stmt.bindLong(17, _tmp_7);
                        } else {
                            stmt.bindNull(15);
                            stmt.bindNull(16);
                            stmt.bindNull(17);
                        }
                        AppliedCouponCompleteEntity _tmpComplete;
                        _tmpComplete = _tmpAppliedCoupon.getComplete();
                        if (_tmpComplete != null) {
                            String _tmp_8;
                            _tmp_8 = getCouponAppliedTypeConverter().format(_tmpComplete.getAppliedType());
                            if (_tmp_8 == null) stmt.bindNull(18); else stmt.bindString(18, _tmp_8);
                            Long _tmp_9;
                            _tmp_9 = getCouponHistoryIdConverter().format(_tmpComplete.getId());
                            if (_tmp_9 == null) stmt.bindNull(19); else stmt.bindLong(19, _tmp_9);
                            String _tmp_10;
                            _tmp_10 = getCouponDiscountTypeConverter().format(_tmpComplete.getDiscountType());
                            if (_tmp_10 == null) stmt.bindNull(20); else stmt.bindString(20, _tmp_10);
                            Integer _tmp_11;
                            _tmp_11 = getCouponFareDiscountPriceConverter().format(_tmpComplete.getDiscountPrice());
                            if (_tmp_11 == null) stmt.bindNull(21); else stmt.bindLong(21, _tmp_11);
                            CouponEntity _tmpCoupon;
                            _tmpCoupon = _tmpComplete.getCoupon();
                            // The nested coupon spans twelve columns, 22 to 33; an absent coupon
                            // nulls exactly that range so the complete part's own columns 18 to 21
                            // keep their values.
                            if (_tmpCoupon != null) {
                                Long _tmp_12;
                                _tmp_12 = getCouponHistoryIdConverter().format(_tmpCoupon.getCouponHistoryId());
                                if (_tmp_12 == null) stmt.bindNull(22); else stmt.bindLong(22, _tmp_12);
                                String _tmp_13;
                                _tmp_13 = getCouponDiscountTypeConverter().format(_tmpCoupon.getDiscountType());
                                if (_tmp_13 == null) stmt.bindNull(23); else stmt.bindString(23, _tmp_13);
                                String _tmp_14;
                                _tmp_14 = getCouponExpireDateTimeStringConverter().format(_tmpCoupon.getExpireDatetimeString());
                                if (_tmp_14 == null) stmt.bindNull(24); else stmt.bindString(24, _tmp_14);
                                // Near-expire and expired flags are written as 1 or 0 only when
                                // the coupon exists; with no coupon they are null rather than 0.
                                stmt.bindLong(25, _tmpCoupon.isNearExpireDatetime() ? 1 : 0);
                                String _tmp_15;
                                _tmp_15 = getCouponUseStatusConverter().format(_tmpCoupon.getUseStatus());
                                if (_tmp_15 == null) stmt.bindNull(26); else stmt.bindString(26, _tmp_15);
                                String _tmp_16;
                                _tmp_16 = getOrderNoConverter().format(_tmpCoupon.getOrderNo());
                                if (_tmp_16 == null) stmt.bindNull(27); else stmt.bindString(27, _tmp_16);
                                Integer _tmp_17;
                                _tmp_17 = getCouponFareDiscountPriceConverter().format(_tmpCoupon.getFareDiscountPrice());
                                if (_tmp_17 == null) stmt.bindNull(28); else stmt.bindLong(28, _tmp_17);
                                if (_tmpCoupon.getCouponTitleJa() == null) stmt.bindNull(29); else stmt.bindString(29, _tmpCoupon.getCouponTitleJa());
                                if (_tmpCoupon.getCouponTitleEn() == null) stmt.bindNull(30); else stmt.bindString(30, _tmpCoupon.getCouponTitleEn());
                                if (_tmpCoupon.getCouponDescriptionJa() == null) stmt.bindNull(31); else stmt.bindString(31, _tmpCoupon.getCouponDescriptionJa());
                                if (_tmpCoupon.getCouponDescriptionEn() == null) stmt.bindNull(32); else stmt.bindString(32, _tmpCoupon.getCouponDescriptionEn());
                                stmt.bindLong(33, _tmpCoupon.isExpired() ? 1 : 0);
                            } else {
                                stmt.bindNull(22);
                                stmt.bindNull(23);
                                stmt.bindNull(24);
                                stmt.bindNull(25);
                                stmt.bindNull(26);
                                stmt.bindNull(27);
                                stmt.bindNull(28);
                                stmt.bindNull(29);
                                stmt.bindNull(30);
                                stmt.bindNull(31);
                                stmt.bindNull(32);
                                stmt.bindNull(33);
                            }
                        } else {
                            // With no complete part the nested coupon cannot exist either, so this
                            // branch nulls 18 to 33 in one run: four complete columns plus twelve
                            // coupon columns.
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
                            stmt.bindNull(29);
                            stmt.bindNull(30);
                            stmt.bindNull(31);
                            stmt.bindNull(32);
                            stmt.bindNull(33);
                        }
                    } else {
                        // With no applied coupon at all every coupon column from 15 to 33 is
                        // nulled, nineteen in total; the none and empty markers at 13 and 14 were
                        // already bound above.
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
                        stmt.bindNull(29);
                        stmt.bindNull(30);
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                        stmt.bindNull(33);
                    }
                } else {
                    // With no credit card this nulls the card's full range 3 to 33, 31 columns; it
                    // must stay in step with the card branch so none of those indices is left
                    // unbound.
                    stmt.bindNull(3);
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
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                }
                PaymentMethodCABCardEntity _cabCard = value.getCabCard();
                // The cab card uses columns 34 to 41. It has no linkage and no coupon columns,
                // unlike the credit card and the Apple Pay method.
                if (_cabCard != null) {
                    String _tmp_18;
                    _tmp_18 = getCabMemberIdConverter().format(_cabCard.getMemberId());
                    if (_tmp_18 == null) stmt.bindNull(34); else stmt.bindString(34, _tmp_18);
                    if (_cabCard.getMaskedCardNumber() == null) stmt.bindNull(35); else stmt.bindString(35, _cabCard.getMaskedCardNumber());
                    if (_cabCard.getCardName() == null) stmt.bindNull(36); else stmt.bindString(36, _cabCard.getCardName());
                    String _tmp_19;
                    _tmp_19 = getCabCardExpirationDateConverter().format(_cabCard.getExpirationDate());
                    if (_tmp_19 == null) stmt.bindNull(37); else stmt.bindString(37, _tmp_19);
                    // The brand is checked for null before conversion and then passed to
                    // brandToString, not to a converter field as the credit card brand is; a null
                    // brand is stored as SQL NULL.
                    if (_cabCard.getBrand() == null) stmt.bindNull(38); else stmt.bindString(38, brandToString(_cabCard.getBrand()));
                    Long _tmp_20;
                    _tmp_20 = getZonedDateTimeConverter().format(_cabCard.getUpdateDate());
                    if (_tmp_20 == null) stmt.bindNull(39); else stmt.bindLong(39, _tmp_20);
                    stmt.bindLong(40, _cabCard.getPremiumServiceSettlementTarget() ? 1 : 0);
                    String _tmp_21;
                    _tmp_21 = getUserSubscriptionIdConverter().format(_cabCard.getUserSubscriptionId());
                    if (_tmp_21 == null) stmt.bindNull(41); else stmt.bindString(41, _tmp_21);
                } else {
                    // With no cab card all eight of its columns, 34 to 41, are nulled.
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                }
                CashEntity _cash = value.getCash();
                // Cash stores only an id at column 42, so its presence in a row is marked by that
                // column alone.
                if (_cash != null) {
                    stmt.bindLong(42, _cash.getId());
                } else {
                    stmt.bindNull(42);
                }
                PaymentMethodApplePayEntity _applePay = value.getApplePay();
                // Apple Pay covers columns 43 to 66 and mirrors the credit card layout from
                // linkage onward, offset by 33: credit-card column 11 corresponds to 44, and 33 to
                // 66.
                if (_applePay != null) {
                    if (_applePay.getApplePayToken() == null) stmt.bindNull(43); else stmt.bindString(43, _applePay.getApplePayToken());
                    ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage_1;
                    _tmpExpenseServiceLinkage_1 = _applePay.getExpenseServiceLinkage();
                    // As with the credit card, a missing linkage stores null in both flag columns,
                    // here 44 and 45.
                    if (_tmpExpenseServiceLinkage_1 != null) {
                        stmt.bindLong(44, _tmpExpenseServiceLinkage_1.isConcurLinked() ? 1 : 0);
                        stmt.bindLong(45, _tmpExpenseServiceLinkage_1.isMoneyForwardLinked() ? 1 : 0);
                    } else {
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                    }
                    AppliedCouponNone _tmpAppliedCouponNone_1;
                    _tmpAppliedCouponNone_1 = _applePay.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone_1 != null) {
                        stmt.bindLong(46, _tmpAppliedCouponNone_1.getId());
                    } else {
                        stmt.bindNull(46);
                    }
                    AppliedCouponEmpty _tmpAppliedCouponEmpty_1;
                    _tmpAppliedCouponEmpty_1 = _applePay.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty_1 != null) {
                        stmt.bindLong(47, _tmpAppliedCouponEmpty_1.getId());
                    } else {
                        stmt.bindNull(47);
                    }
                    AppliedCouponEntity _tmpAppliedCoupon_1;
                    _tmpAppliedCoupon_1 = _applePay.getAppliedCoupon();
                    // The applied coupon for Apple Pay spans 48 to 66: the incomplete part takes
                    // 48 to 50, the complete part 51 to 54, and its nested coupon 55 to 66.
                    if (_tmpAppliedCoupon_1 != null) {
                        AppliedCouponIncompleteEntity _tmpIncomplete_1;
                        _tmpIncomplete_1 = _tmpAppliedCoupon_1.getIncomplete();
                        if (_tmpIncomplete_1 != null) {
                            Long _tmp_22;
                            _tmp_22 = getCouponHistoryIdConverter().format(_tmpIncomplete_1.getId());
                            if (_tmp_22 == null) stmt.bindNull(48); else stmt.bindLong(48, _tmp_22);
                            String _tmp_23;
                            _tmp_23 = getCouponDiscountTypeConverter().format(_tmpIncomplete_1.getDiscountType());
                            if (_tmp_23 == null) stmt.bindNull(49); else stmt.bindString(49, _tmp_23);
                            Integer _tmp_24;
                            _tmp_24 = getCouponFareDiscountPriceConverter().format(_tmpIncomplete_1.getDiscountPrice());
                            if (_tmp_24 == null) stmt.bindNull(50); else stmt.bindLong(50, _tmp_24);
                        } else {
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                            stmt.bindNull(50);
                        }
                        AppliedCouponCompleteEntity _tmpComplete_1;
                        _tmpComplete_1 = _tmpAppliedCoupon_1.getComplete();
                        if (_tmpComplete_1 != null) {
                            String _tmp_25;
                            _tmp_25 = getCouponAppliedTypeConverter().format(_tmpComplete_1.getAppliedType());
                            if (_tmp_25 == null) stmt.bindNull(51); else stmt.bindString(51, _tmp_25);
                            Long _tmp_26;
                            _tmp_26 = getCouponHistoryIdConverter().format(_tmpComplete_1.getId());
                            if (_tmp_26 == null) stmt.bindNull(52); else stmt.bindLong(52, _tmp_26);
                            String _tmp_27;
                            _tmp_27 = getCouponDiscountTypeConverter().format(_tmpComplete_1.getDiscountType());
                            if (_tmp_27 == null) stmt.bindNull(53); else stmt.bindString(53, _tmp_27);
                            Integer _tmp_28;
                            _tmp_28 = getCouponFareDiscountPriceConverter().format(_tmpComplete_1.getDiscountPrice());
                            if (_tmp_28 == null) stmt.bindNull(54); else stmt.bindLong(54, _tmp_28);
                            CouponEntity _tmpCoupon_1;
                            _tmpCoupon_1 = _tmpComplete_1.getCoupon();
                            // An absent nested coupon nulls exactly 55 to 66 and leaves the
                            // complete part's columns 51 to 54 as bound.
                            if (_tmpCoupon_1 != null) {
                                Long _tmp_29;
                                _tmp_29 = getCouponHistoryIdConverter().format(_tmpCoupon_1.getCouponHistoryId());
                                if (_tmp_29 == null) stmt.bindNull(55); else stmt.bindLong(55, _tmp_29);
                                String _tmp_30;
                                _tmp_30 = getCouponDiscountTypeConverter().format(_tmpCoupon_1.getDiscountType());
                                if (_tmp_30 == null) stmt.bindNull(56); else stmt.bindString(56, _tmp_30);
                                String _tmp_31;
                                _tmp_31 = getCouponExpireDateTimeStringConverter().format(_tmpCoupon_1.getExpireDatetimeString());
                                if (_tmp_31 == null) stmt.bindNull(57); else stmt.bindString(57, _tmp_31);
                                stmt.bindLong(58, _tmpCoupon_1.isNearExpireDatetime() ? 1 : 0);
                                String _tmp_32;
                                _tmp_32 = getCouponUseStatusConverter().format(_tmpCoupon_1.getUseStatus());
                                if (_tmp_32 == null) stmt.bindNull(59); else stmt.bindString(59, _tmp_32);
                                String _tmp_33;
                                _tmp_33 = getOrderNoConverter().format(_tmpCoupon_1.getOrderNo());
                                if (_tmp_33 == null) stmt.bindNull(60); else stmt.bindString(60, _tmp_33);
                                Integer _tmp_34;
                                _tmp_34 = getCouponFareDiscountPriceConverter().format(_tmpCoupon_1.getFareDiscountPrice());
                                if (_tmp_34 == null) stmt.bindNull(61); else stmt.bindLong(61, _tmp_34);
                                if (_tmpCoupon_1.getCouponTitleJa() == null) stmt.bindNull(62); else stmt.bindString(62, _tmpCoupon_1.getCouponTitleJa());
                                if (_tmpCoupon_1.getCouponTitleEn() == null) stmt.bindNull(63); else stmt.bindString(63, _tmpCoupon_1.getCouponTitleEn());
                                if (_tmpCoupon_1.getCouponDescriptionJa() == null) stmt.bindNull(64); else stmt.bindString(64, _tmpCoupon_1.getCouponDescriptionJa());
                                if (_tmpCoupon_1.getCouponDescriptionEn() == null) stmt.bindNull(65); else stmt.bindString(65, _tmpCoupon_1.getCouponDescriptionEn());
                                stmt.bindLong(66, _tmpCoupon_1.isExpired() ? 1 : 0);
                            } else {
                                stmt.bindNull(55);
                                stmt.bindNull(56);
                                stmt.bindNull(57);
                                stmt.bindNull(58);
                                stmt.bindNull(59);
                                stmt.bindNull(60);
                                stmt.bindNull(61);
                                stmt.bindNull(62);
                                stmt.bindNull(63);
                                stmt.bindNull(64);
                                stmt.bindNull(65);
                                stmt.bindNull(66);
                            }
                        } else {
                            // No complete part means no nested coupon either, so 51 to 66, sixteen
                            // columns, are nulled together.
                            stmt.bindNull(51);
                            stmt.bindNull(52);
                            stmt.bindNull(53);
                            stmt.bindNull(54);
                            stmt.bindNull(55);
                            stmt.bindNull(56);
                            stmt.bindNull(57);
                            stmt.bindNull(58);
                            stmt.bindNull(59);
                            stmt.bindNull(60);
                            stmt.bindNull(61);
                            stmt.bindNull(62);
                            stmt.bindNull(63);
                            stmt.bindNull(64);
                            stmt.bindNull(65);
                            stmt.bindNull(66);
                        }
                    } else {
                        // With no applied coupon every Apple Pay coupon column from 48 to 66 is
                        // nulled; the markers at 46 and 47 were bound separately above.
                        stmt.bindNull(48);
                        stmt.bindNull(49);
                        stmt.bindNull(50);
                        stmt.bindNull(51);
                        stmt.bindNull(52);
                        stmt.bindNull(53);
                        stmt.bindNull(54);
                        stmt.bindNull(55);
                        stmt.bindNull(56);
                        stmt.bindNull(57);
                        stmt.bindNull(58);
                        stmt.bindNull(59);
                        stmt.bindNull(60);
                        stmt.bindNull(61);
                        stmt.bindNull(62);
                        stmt.bindNull(63);
                        stmt.bindNull(64);
                        stmt.bindNull(65);
                        stmt.bindNull(66);
                    }
                } else {
                    // With no Apple Pay method its whole range 43 to 66, 24 columns, is nulled,
                    // keeping every index bound for each insert.
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                    stmt.bindNull(64);
                    stmt.bindNull(65);
                    stmt.bindNull(66);
                }
                QrEntity _qr = value.getQr();
                // The QR and Ringo Pass methods each store one id column, 67 and 68, the last two
                // placeholders in the insert.
                if (_qr != null) {
                    stmt.bindLong(67, _qr.getId());
                } else {
                    stmt.bindNull(67);
                }
                RingoPassEntity _ringoPass = value.getRingoPass();
                if (_ringoPass != null) {
                    stmt.bindLong(68, _ringoPass.getId());
                } else {
                    stmt.bindNull(68);
                }
            }
        };
        // A SharedSQLiteStatement compiles its query once and hands the same statement to later
        // callers, so the key must be bound on each use before executing.
        this.deleteByPaymentMethodKeyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM payment_method_table"
                        + " WHERE payment_method_key = ?";
                return _query;
            }
        };
        // Deleting without a WHERE clause removes every stored payment method, including the one
        // marked as default.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM payment_method_table";
                return _query;
            }
        };
    }


  // Converter classes this DAO requires from the database.
  public static List<Class<?>> getRequiredConverters() {
    // Lists every converter class the getters below look up. A converter used by a new getter must
    // also be added here.
    return Arrays.asList(new Class<?>[]{ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class,
        CreditCardBrandConverter.class, ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class,
        CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class,
        CouponAppliedTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class,
        OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class});
  }


  // Maps the brand enum to the text stored in the column. Null maps to null, so a nullable column
  // round-trips as null.
  public final String brandToString(CABCardBrand value) {
    if (value == null) {
      return null;
    }
    switch(value) {
      case CAB_CARD: {
        return "CAB_CARD";
      }
      default: {
        // Any enum constant added later without a case here fails at write time rather than
        // storing an unreadable value.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }


  // The reverse of brandToString. The match is exact and case-sensitive, so "cab_card" is
  // rejected.
  public final CABCardBrand brandFromString(String value) {
    if (value == null) {
      return null;
    }
    switch(value) {
      case "CAB_CARD": {
        return CABCardBrand.CAB_CARD;
      }
      default: {
        // Rows holding text other than "CAB_CARD" throw on read instead of yielding a null brand.
        // This keeps a null result meaning only a null column.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }


  // Synchronized so concurrent first calls look up the converter once and every caller gets the
  // same cached instance. The other converter getters follow the same pattern.
  public final synchronized CabCardExpirationDateConverter getCabCardExpirationDateConverter() {
    if(cabCardExpirationDateConverter == null) {
      // The converter comes from the database's registered type converters, not from a new
      // instance, so it shares whatever state the database was built with.
      cabCardExpirationDateConverter = database.getTypeConverter(CabCardExpirationDateConverter.class);
    }
    return cabCardExpirationDateConverter;
  }


  public final synchronized CabMemberIdConverter getCabMemberIdConverter() {
    // Stores into cabMemberIdConverter, which is the field read back on later calls.
    if(cabMemberIdConverter == null) {
      cabMemberIdConverter = database.getTypeConverter(CabMemberIdConverter.class);
    }
    return cabMemberIdConverter;
  }


  // Returns the CouponAppliedTypeConverter, fetched on first use.
  public final synchronized CouponAppliedTypeConverter getCouponAppliedTypeConverter() {
    if(couponAppliedTypeConverter == null) {
      couponAppliedTypeConverter = database.getTypeConverter(CouponAppliedTypeConverter.class);
    }
    return couponAppliedTypeConverter;
  }


  public final synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverter() {
    if(couponDiscountTypeConverter == null) {
      couponDiscountTypeConverter = database.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return couponDiscountTypeConverter;
  }


  public final synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverter() {
    // Stores into couponExpireDateTimeStringConverter, which is the field read back on later calls.
    if(couponExpireDateTimeStringConverter == null) {
      couponExpireDateTimeStringConverter = database.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return couponExpireDateTimeStringConverter;
  }


  public final synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverter() {
    if(couponFareDiscountPriceConverter == null) {
      couponFareDiscountPriceConverter = database.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return couponFareDiscountPriceConverter;
  }


  public final synchronized CouponHistoryIdConverter getCouponHistoryIdConverter() {
    if(couponHistoryIdConverter == null) {
      couponHistoryIdConverter = database.getTypeConverter(CouponHistoryIdConverter.class);
    }
    return couponHistoryIdConverter;
  }


  public final synchronized CouponUseStatusConverter getCouponUseStatusConverter() {
    if(couponUseStatusConverter == null) {
      couponUseStatusConverter = database.getTypeConverter(CouponUseStatusConverter.class);
    }
    return couponUseStatusConverter;
  }


  public final synchronized CreditCardBrandConverter getCreditCardBrandConverter() {
    if(creditCardBrandConverter == null) {
      creditCardBrandConverter = database.getTypeConverter(CreditCardBrandConverter.class);
    }
    return creditCardBrandConverter;
  }


  public final synchronized CreditCardExpirationDateConverter getCreditCardExpirationDateConverter() {
    if(creditCardExpirationDateConverter == null) {
      creditCardExpirationDateConverter = database.getTypeConverter(CreditCardExpirationDateConverter.class);
    }
    return creditCardExpirationDateConverter;
  }


  // Stores into zenmeDexMemberIdConverter, which is the field read back on later calls.
  public final synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverter() {
    if(zenmeDexMemberIdConverter == null) {
      zenmeDexMemberIdConverter = database.getTypeConverter(ZenmeDexMemberIdConverter.class);
    }
    return zenmeDexMemberIdConverter;
  }


  public final synchronized OrderNoConverter getOrderNoConverter() {
    if(orderNoConverter == null) {
      orderNoConverter = database.getTypeConverter(OrderNoConverter.class);
    }
    return orderNoConverter;
  }


  public final synchronized UserSubscriptionIdConverter getUserSubscriptionIdConverter() {
    if(userSubscriptionIdConverter == null) {
      userSubscriptionIdConverter = database.getTypeConverter(UserSubscriptionIdConverter.class);
    }
    return userSubscriptionIdConverter;
  }


  public final synchronized ZonedDateTimeConverter getZonedDateTimeConverter() {
    if(zonedDateTimeConverter == null) {
      zonedDateTimeConverter = database.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return zonedDateTimeConverter;
  }


    @Override
    public Object getAll(Continuation continuation) {
        final String _sql = "SELECT * FROM payment_method_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The query runs off the calling coroutine and is not inside a transaction; the
        // cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                            _tmpZenmeDexMemberId = getZenmeDexMemberIdConverter().parse(_tmp);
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
                            _tmpExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(_tmp_1);
                            final CreditCardBrand _tmpBrand;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCreditCardBrand);
                            }
                            _tmpBrand = getCreditCardBrandConverter().toBrand(_tmp_2);
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
                            }
                            final ZonedDateTime _tmpUpdateDate;
                            // Update dates are stored as longs; a NULL column passes null to the
                            // converter.
                            _tmpUpdateDate = getZonedDateTimeConverter().parse(_tmp_3);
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
                            _tmpUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_4);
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
                                    _tmpCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_5);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_6;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType)) {
                                        _tmp_6 = null;
                                    } else {
                                        _tmp_6 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp_6);
                                    final CouponFareDiscountPrice _tmpDiscountPrice;
                                    final Integer _tmp_7;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_7);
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
                                    _tmpAppliedType = getCouponAppliedTypeConverter().parse(_tmp_8);
                                    final CouponHistoryId _tmpCouponHistoryId_1;
                                    final Long _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_1 = getCouponHistoryIdConverter().parse(_tmp_9);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverter().parse(_tmp_10);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_1;
                                    final Integer _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_11);
                                    final CouponHistoryId _tmpCouponHistoryId_2;
                                    final Long _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponCouponHistoryId_1);
                                    }
                                    _tmpCouponHistoryId_2 = getCouponHistoryIdConverter().parse(_tmp_12);
                                    final CouponDiscountType _tmpDiscountType_2;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponDiscountType_1);
                                    }
                                    _tmpDiscountType_2 = getCouponDiscountTypeConverter().parse(_tmp_13);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString = getCouponExpireDateTimeStringConverter().parse(_tmp_14);
                                    final boolean _tmpIsNearExpireDatetime;
                                    _tmpIsNearExpireDatetime = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponUseStatus);
                                    }
                                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_15);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponOrderNo);
                                    }
                                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_16);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_17);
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
                            _tmpCabMemberId_1 = getCabMemberIdConverter().parse(_tmp_18);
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
                            _tmpExpirationDate_1 = getCabCardExpirationDateConverter().parse(_tmp_19);
                            final CABCardBrand _tmpBrand_1;
                            final String _tmp_20;
                            // This column is read without the NULL check used elsewhere, so the
                            // brand mapping receives whatever getString returns for the stored
                            // value.
                            _tmp_20 = _cursor.getString(_cursorIndexOfCabCardBrand);
                            _tmpBrand_1 = brandFromString(_tmp_20);
                            final Long _tmp_21;
                            if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                                _tmp_21 = null;
                            } else {
                                _tmp_21 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
                            }
                            final ZonedDateTime _tmpUpdateDate_1;
                            _tmpUpdateDate_1 = getZonedDateTimeConverter().parse(_tmp_21);
                            final boolean _tmpIsPremiumServiceSettlementTarget_1;
                            _tmpIsPremiumServiceSettlementTarget_1 = _cursor.getInt(_cursorIndexOfCabCardPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_1;
                            final String _tmp_22;
                            if (_cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = _cursor.getString(_cursorIndexOfCabCardUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_1 = getUserSubscriptionIdConverter().parse(_tmp_22);
                            _tmpCabCard = new PaymentMethodCABCardEntity(_tmpCabMemberId_1,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpIsPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
                        }
                        final CashEntity _tmpCash;
                        // Cash, QR and ring pass each hinge on one id column: non-NULL builds the
                        // object, NULL leaves it null, and 0 is a valid id.
                        if (! _cursor.isNull(_cursorIndexOfCashId)) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfCashId);
                            _tmpCash = new CashEntity(_tmpId);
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
                                    _tmpCouponHistoryId_3 = getCouponHistoryIdConverter().parse(_tmp_23);
                                    final CouponDiscountType _tmpDiscountType_3;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_3 = getCouponDiscountTypeConverter().parse(_tmp_24);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_2;
                                    final Integer _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponIncompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_2 = getCouponFareDiscountPriceConverter().parse(_tmp_25);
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
                                    _tmpAppliedType_1 = getCouponAppliedTypeConverter().parse(_tmp_26);
                                    final CouponHistoryId _tmpCouponHistoryId_4;
                                    final Long _tmp_27;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId)) {
                                        _tmp_27 = null;
                                    } else {
                                        _tmp_27 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_4 = getCouponHistoryIdConverter().parse(_tmp_27);
                                    final CouponDiscountType _tmpDiscountType_4;
                                    final String _tmp_28;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType)) {
                                        _tmp_28 = null;
                                    } else {
                                        _tmp_28 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType);
                                    }
                                    _tmpDiscountType_4 = getCouponDiscountTypeConverter().parse(_tmp_28);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_3;
                                    final Integer _tmp_29;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice)) {
                                        _tmp_29 = null;
                                    } else {
                                        _tmp_29 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountPrice);
                                    }
                                    _tmpDiscountPrice_3 = getCouponFareDiscountPriceConverter().parse(_tmp_29);
                                    final CouponHistoryId _tmpCouponHistoryId_5;
                                    final Long _tmp_30;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1)) {
                                        _tmp_30 = null;
                                    } else {
                                        _tmp_30 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponCouponHistoryId_1);
                                    }
                                    _tmpCouponHistoryId_5 = getCouponHistoryIdConverter().parse(_tmp_30);
                                    final CouponDiscountType _tmpDiscountType_5;
                                    final String _tmp_31;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1)) {
                                        _tmp_31 = null;
                                    } else {
                                        _tmp_31 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponDiscountType_1);
                                    }
                                    _tmpDiscountType_5 = getCouponDiscountTypeConverter().parse(_tmp_31);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString_1;
                                    final String _tmp_32;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString)) {
                                        _tmp_32 = null;
                                    } else {
                                        _tmp_32 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString_1 = getCouponExpireDateTimeStringConverter().parse(_tmp_32);
                                    final boolean _tmpIsNearExpireDatetime_1;
                                    _tmpIsNearExpireDatetime_1 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponIsNearExpireDatetime) != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_33;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus)) {
                                        _tmp_33 = null;
                                    } else {
                                        _tmp_33 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = getCouponUseStatusConverter().parse(_tmp_33);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_34;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo)) {
                                        _tmp_34 = null;
                                    } else {
                                        _tmp_34 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverter().parse(_tmp_34);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_35;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice)) {
                                        _tmp_35 = null;
                                    } else {
                                        _tmp_35 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteAppliedCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_35);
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
                        final QrEntity _tmpQr;
                        if (! _cursor.isNull(_cursorIndexOfQrId)) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfQrId);
                            _tmpQr = new QrEntity(_tmpId_1);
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


    /**
     * Loads the row whose payment_method_key equals the given key as a suspend call. The result is
     * null when no row matches, and only the first row is read if several match.
     */
    @Override
    public Object findByKey(String paymentMethodKey, Continuation continuation) {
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
                Cursor cursor = DBUtil.query(database,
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
                    // the CouponEntity nested within AppliedCouponCompleteEntity.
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
                    PaymentMethodCreditCardEntity creditCard;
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
                        ZenmeDexMemberId memberId = PaymentMethodDaoImpl.this.getZenmeDexMemberIdConverter().parse(memberIdValue);
                        String maskedCardNumber = cursor.isNull(ccMaskedNumberIndex) ? null
                                : cursor.getString(ccMaskedNumberIndex);
                        String cardName = cursor.isNull(ccCardNameIndex) ? null : cursor.getString(ccCardNameIndex);
                        String expirationValue = cursor.isNull(ccExpirationIndex) ? null
                                : cursor.getString(ccExpirationIndex);
                        CreditCardExpirationDate expirationDate = PaymentMethodDaoImpl.this.getCreditCardExpirationDateConverter()
                                .toExpirationDate(expirationValue);
                        String brandValue = cursor.isNull(ccBrandIndex) ? null : cursor.getString(ccBrandIndex);
                        CreditCardBrand brand = PaymentMethodDaoImpl.this.getCreditCardBrandConverter().toBrand(brandValue);
                        // The update date is stored as a long and handed to the converter boxed,
                        // so NULL stays distinct from 0.
                        Long updateDateValue = cursor.isNull(ccUpdateDateIndex) ? null
                                : Long.valueOf(cursor.getLong(ccUpdateDateIndex));
                        ZonedDateTime updateDate = PaymentMethodDaoImpl.this.getZonedDateTimeConverter().parse(updateDateValue);
                        // The premium flag is read without a null check, so NULL becomes false
                        // even while the rest of the card is present.
                        boolean isPremiumTarget = cursor.getInt(ccPremiumTargetIndex) != 0;
                        String subscriptionValue = cursor.isNull(ccSubscriptionIndex) ? null
                                : cursor.getString(ccSubscriptionIndex);
                        UserSubscriptionId subscriptionId = PaymentMethodDaoImpl.this.getUserSubscriptionIdConverter()
                                .parse(subscriptionValue);
                        // Both linkage flags turn NULL into false. The ExpenseServiceLinkage is
                        // therefore always non-null whenever a card is built.
                        boolean isConcurLinked = cursor.getInt(ccConcurIndex) != 0;
                        boolean isMoneyforwardLinked = cursor.getInt(ccMoneyforwardIndex) != 0;
                        ExpenseServiceLinkageEntity linkage = new ExpenseServiceLinkageEntity(isConcurLinked, isMoneyforwardLinked);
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
                        AppliedCouponEntity appliedCoupon;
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
                            AppliedCouponIncompleteEntity incomplete;
                            // The incomplete part uses just its three columns. For example, a
                            // non-null discount_price alone builds an AppliedCouponIncompleteEntity with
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
                                CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(historyIdValue);
                                String discountTypeValue = cursor.isNull(ccIncompleteDiscountTypeIndex) ? null
                                        : cursor.getString(ccIncompleteDiscountTypeIndex);
                                CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(discountTypeValue);
                                Integer discountPriceValue = cursor.isNull(ccIncompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccIncompleteDiscountPriceIndex));
                                CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(discountPriceValue);
                                incomplete = new AppliedCouponIncompleteEntity(historyId, discountType, discountPrice);
                            }
                            AppliedCouponCompleteEntity complete;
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
                                CouponAppliedType appliedType = PaymentMethodDaoImpl.this.getCouponAppliedTypeConverter()
                                        .parse(appliedTypeValue);
                                Long completeHistoryIdValue = cursor.isNull(ccCompleteHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(ccCompleteHistoryIdIndex));
                                CouponHistoryId completeHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(completeHistoryIdValue);
                                String completeDiscountTypeValue = cursor.isNull(ccCompleteDiscountTypeIndex) ? null
                                        : cursor.getString(ccCompleteDiscountTypeIndex);
                                CouponDiscountType completeDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(completeDiscountTypeValue);
                                Integer completeDiscountPriceValue = cursor.isNull(ccCompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccCompleteDiscountPriceIndex));
                                CouponFareDiscountPrice completeDiscountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(completeDiscountPriceValue);
                                Long couponHistoryIdValue = cursor.isNull(ccCouponHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(ccCouponHistoryIdIndex));
                                CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(couponHistoryIdValue);
                                String couponDiscountTypeValue = cursor.isNull(ccCouponDiscountTypeIndex) ? null
                                        : cursor.getString(ccCouponDiscountTypeIndex);
                                CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(couponDiscountTypeValue);
                                String expireValue = cursor.isNull(ccCouponExpireIndex) ? null
                                        : cursor.getString(ccCouponExpireIndex);
                                CouponExpireDateTimeString expireDateTime = PaymentMethodDaoImpl.this.getCouponExpireDateTimeStringConverter()
                                        .parse(expireValue);
                                // Near-expire and is-expired are read as ints with no null check,
                                // so NULL means false.
                                boolean isNearExpire = cursor.getInt(ccCouponNearExpireIndex) != 0;
                                String useStatusValue = cursor.isNull(ccCouponUseStatusIndex) ? null
                                        : cursor.getString(ccCouponUseStatusIndex);
                                CouponUseStatus useStatus = PaymentMethodDaoImpl.this.getCouponUseStatusConverter()
                                        .parse(useStatusValue);
                                String orderNoValue = cursor.isNull(ccCouponOrderNoIndex) ? null
                                        : cursor.getString(ccCouponOrderNoIndex);
                                OrderNo orderNo = PaymentMethodDaoImpl.this.getOrderNoConverter().parse(orderNoValue);
                                Integer farePriceValue = cursor.isNull(ccCouponFarePriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(ccCouponFarePriceIndex));
                                CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(farePriceValue);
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
                                complete = new AppliedCouponCompleteEntity(coupon, appliedType, completeHistoryId,
                                        completeDiscountType, completeDiscountPrice);
                            }
                            appliedCoupon = new AppliedCouponEntity(incomplete, complete);
                        }
                        creditCard = new PaymentMethodCreditCardEntity(memberId, maskedCardNumber, cardName, expirationDate,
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
                        CABMemberId memberId = PaymentMethodDaoImpl.this.getCabMemberIdConverter().parse(memberIdValue);
                        String maskedCardNumber = cursor.isNull(cabMaskedNumberIndex) ? null
                                : cursor.getString(cabMaskedNumberIndex);
                        String cardName = cursor.isNull(cabCardNameIndex) ? null : cursor.getString(cabCardNameIndex);
                        String expirationValue = cursor.isNull(cabExpirationIndex) ? null
                                : cursor.getString(cabExpirationIndex);
                        CABCardExpirationDate expirationDate = PaymentMethodDaoImpl.this.getCabCardExpirationDateConverter()
                                .parse(expirationValue);
                        // The brand column is read without a null check, unlike the others. A
                        // present CAB card with NULL brand passes whatever getString returns for
                        // NULL into cabCardBrandOf.
                        CABCardBrand brand = brandFromString(cursor.getString(cabBrandIndex));
                        Long updateDateValue = cursor.isNull(cabUpdateDateIndex) ? null
                                : Long.valueOf(cursor.getLong(cabUpdateDateIndex));
                        ZonedDateTime updateDate = PaymentMethodDaoImpl.this.getZonedDateTimeConverter().parse(updateDateValue);
                        // NULL premium target is read as false.
                        boolean isPremiumTarget = cursor.getInt(cabPremiumTargetIndex) != 0;
                        String subscriptionValue = cursor.isNull(cabSubscriptionIndex) ? null
                                : cursor.getString(cabSubscriptionIndex);
                        UserSubscriptionId subscriptionId = PaymentMethodDaoImpl.this.getUserSubscriptionIdConverter()
                                .parse(subscriptionValue);
                        cabCard = new PaymentMethodCABCardEntity(memberId, maskedCardNumber, cardName, expirationDate, brand,
                                updateDate, isPremiumTarget, subscriptionId);
                    }
                    CashEntity cash;
                    // Cash, QR and RingoPass are each identified by one id column. They exist
                    // exactly when that id is non-null.
                    if (!cursor.isNull(cashIdIndex)) {
                        int id = cursor.getInt(cashIdIndex);
                        cash = new CashEntity(id);
                    } else {
                        cash = null;
                    }

                    PaymentMethodApplePayEntity applePay;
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
                        ExpenseServiceLinkageEntity linkage = new ExpenseServiceLinkageEntity(isConcurLinked, isMoneyforwardLinked);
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
                        AppliedCouponEntity appliedCoupon;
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
                            AppliedCouponIncompleteEntity incomplete;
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
                                CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(historyIdValue);
                                String discountTypeValue = cursor.isNull(apIncompleteDiscountTypeIndex) ? null
                                        : cursor.getString(apIncompleteDiscountTypeIndex);
                                CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(discountTypeValue);
                                Integer discountPriceValue = cursor.isNull(apIncompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apIncompleteDiscountPriceIndex));
                                CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(discountPriceValue);
                                incomplete = new AppliedCouponIncompleteEntity(historyId, discountType, discountPrice);
                            }
                            AppliedCouponCompleteEntity complete;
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
                                CouponAppliedType appliedType = PaymentMethodDaoImpl.this.getCouponAppliedTypeConverter()
                                        .parse(appliedTypeValue);
                                Long completeHistoryIdValue = cursor.isNull(apCompleteHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(apCompleteHistoryIdIndex));
                                CouponHistoryId completeHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(completeHistoryIdValue);
                                String completeDiscountTypeValue = cursor.isNull(apCompleteDiscountTypeIndex) ? null
                                        : cursor.getString(apCompleteDiscountTypeIndex);
                                CouponDiscountType completeDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(completeDiscountTypeValue);
                                Integer completeDiscountPriceValue = cursor.isNull(apCompleteDiscountPriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apCompleteDiscountPriceIndex));
                                CouponFareDiscountPrice completeDiscountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(completeDiscountPriceValue);
                                Long couponHistoryIdValue = cursor.isNull(apCouponHistoryIdIndex) ? null
                                        : Long.valueOf(cursor.getLong(apCouponHistoryIdIndex));
                                CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                        .parse(couponHistoryIdValue);
                                String couponDiscountTypeValue = cursor.isNull(apCouponDiscountTypeIndex) ? null
                                        : cursor.getString(apCouponDiscountTypeIndex);
                                CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                        .parse(couponDiscountTypeValue);
                                String expireValue = cursor.isNull(apCouponExpireIndex) ? null
                                        : cursor.getString(apCouponExpireIndex);
                                CouponExpireDateTimeString expireDateTime = PaymentMethodDaoImpl.this.getCouponExpireDateTimeStringConverter()
                                        .parse(expireValue);
                                boolean isNearExpire = cursor.getInt(apCouponNearExpireIndex) != 0;
                                String useStatusValue = cursor.isNull(apCouponUseStatusIndex) ? null
                                        : cursor.getString(apCouponUseStatusIndex);
                                CouponUseStatus useStatus = PaymentMethodDaoImpl.this.getCouponUseStatusConverter()
                                        .parse(useStatusValue);
                                String orderNoValue = cursor.isNull(apCouponOrderNoIndex) ? null
                                        : cursor.getString(apCouponOrderNoIndex);
                                OrderNo orderNo = PaymentMethodDaoImpl.this.getOrderNoConverter().parse(orderNoValue);
                                Integer farePriceValue = cursor.isNull(apCouponFarePriceIndex) ? null
                                        : Integer.valueOf(cursor.getInt(apCouponFarePriceIndex));
                                CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                        .parse(farePriceValue);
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
                                complete = new AppliedCouponCompleteEntity(coupon, appliedType, completeHistoryId,
                                        completeDiscountType, completeDiscountPrice);
                            }
                            appliedCoupon = new AppliedCouponEntity(incomplete, complete);
                        }
                        // Apple Pay carries no expiration, brand or subscription fields, only the
                        // token, linkage and coupon state.
                        applePay = new PaymentMethodApplePayEntity(token, linkage, couponNone, couponEmpty, appliedCoupon);
                    }

                    QrEntity qr;
                    if (!cursor.isNull(qrIdIndex)) {
                        int id = cursor.getInt(qrIdIndex);
                        qr = new QrEntity(id);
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


    @Override
    public Object findByKeyPrefix(String keyPrefix,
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
                database.beginTransaction();
                try {
                    // The cursor is neither copied nor given a cancellation signal here; it is
                    // read row by row and closed in the inner finally.
                    Cursor cursor = DBUtil.query(database,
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
                                ZenmeDexMemberId memberId = PaymentMethodDaoImpl.this.getZenmeDexMemberIdConverter().parse(memberIdRaw);
                                String maskedNumber = cursor.isNull(colCcMaskedNumber) ? null
                                        : cursor.getString(colCcMaskedNumber);
                                String cardName = cursor.isNull(colCcCardName) ? null : cursor.getString(colCcCardName);
                                String expirationRaw = cursor.isNull(colCcExpiration) ? null
                                        : cursor.getString(colCcExpiration);
                                CreditCardExpirationDate expirationDate = PaymentMethodDaoImpl.this.getCreditCardExpirationDateConverter()
                                        .toExpirationDate(expirationRaw);
                                String brandRaw = cursor.isNull(colCcBrand) ? null : cursor.getString(colCcBrand);
                                CreditCardBrand brand = PaymentMethodDaoImpl.this.getCreditCardBrandConverter().toBrand(brandRaw);
                                Long updateDateRaw = cursor.isNull(colCcUpdateDate) ? null
                                        : Long.valueOf(cursor.getLong(colCcUpdateDate));
                                ZonedDateTime updateDate = PaymentMethodDaoImpl.this.getZonedDateTimeConverter().parse(updateDateRaw);
                                // A NULL here reads as false, since the group exists because some
                                // other column was non-NULL.
                                boolean premiumTarget = cursor.getInt(colCcPremiumTarget) != 0;
                                String subscriptionRaw = cursor.isNull(colCcSubscriptionId) ? null
                                        : cursor.getString(colCcSubscriptionId);
                                UserSubscriptionId subscriptionId = PaymentMethodDaoImpl.this.getUserSubscriptionIdConverter()
                                        .parse(subscriptionRaw);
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
                                        CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(historyIdRaw);
                                        String discountTypeRaw;
                                        if (cursor.isNull(colCcIncDiscountType)) {
                                            discountTypeRaw = null;
                                        } else {
                                            discountTypeRaw = cursor.getString(colCcIncDiscountType);
                                        }
                                        CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(discountTypeRaw);
                                        Integer discountPriceRaw;
                                        if (cursor.isNull(colCcIncDiscountPrice)) {
                                            discountPriceRaw = null;
                                        } else {
                                            discountPriceRaw = cursor.getInt(colCcIncDiscountPrice);
                                        }
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(discountPriceRaw);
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
                                        CouponAppliedType appliedType = PaymentMethodDaoImpl.this.getCouponAppliedTypeConverter()
                                                .parse(appliedTypeRaw);
                                        Long historyIdRaw = cursor.isNull(colCcCmpHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colCcCmpHistoryId));
                                        CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(historyIdRaw);
                                        String discountTypeRaw = cursor.isNull(colCcCmpDiscountType) ? null
                                                : cursor.getString(colCcCmpDiscountType);
                                        CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(discountTypeRaw);
                                        Integer discountPriceRaw = cursor.isNull(colCcCmpDiscountPrice) ? null
                                                : Integer.valueOf(cursor.getInt(colCcCmpDiscountPrice));
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(discountPriceRaw);
                                        Long couponHistoryIdRaw = cursor.isNull(colCcCpnHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colCcCpnHistoryId));
                                        CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(couponHistoryIdRaw);
                                        String couponDiscountTypeRaw = cursor.isNull(colCcCpnDiscountType) ? null
                                                : cursor.getString(colCcCpnDiscountType);
                                        CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(couponDiscountTypeRaw);
                                        String expireRaw = cursor.isNull(colCcCpnExpire) ? null
                                                : cursor.getString(colCcCpnExpire);
                                        CouponExpireDateTimeString expire = PaymentMethodDaoImpl.this.getCouponExpireDateTimeStringConverter()
                                                .parse(expireRaw);
                                        // nearExpire and expired read NULL as false, like the
                                        // other boolean columns.
                                        boolean nearExpire = cursor.getInt(colCcCpnNearExpire) != 0;
                                        String useStatusRaw = cursor.isNull(colCcCpnUseStatus) ? null
                                                : cursor.getString(colCcCpnUseStatus);
                                        CouponUseStatus useStatus = PaymentMethodDaoImpl.this.getCouponUseStatusConverter()
                                                .parse(useStatusRaw);
                                        String orderNoRaw = cursor.isNull(colCcCpnOrderNo) ? null
                                                : cursor.getString(colCcCpnOrderNo);
                                        OrderNo orderNo = PaymentMethodDaoImpl.this.getOrderNoConverter().parse(orderNoRaw);
                                        Integer farePriceRaw = cursor.isNull(colCcCpnFarePrice) ? null
                                                : Integer.valueOf(cursor.getInt(colCcCpnFarePrice));
                                        CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(farePriceRaw);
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
                                CABMemberId memberId = PaymentMethodDaoImpl.this.getCabMemberIdConverter().parse(memberIdRaw);
                                String maskedNumber = cursor.isNull(colCabMaskedNumber) ? null
                                        : cursor.getString(colCabMaskedNumber);
                                String cardName = cursor.isNull(colCabCardName) ? null
                                        : cursor.getString(colCabCardName);
                                String expirationRaw = cursor.isNull(colCabExpiration) ? null
                                        : cursor.getString(colCabExpiration);
                                CABCardExpirationDate expirationDate = PaymentMethodDaoImpl.this.getCabCardExpirationDateConverter()
                                        .parse(expirationRaw);
                                // The brand column is read with no NULL check and handed to
                                // accessCabCardBrandFromString as stored.
                                CABCardBrand brand = brandFromString(cursor.getString(colCabBrand));
                                Long updateDateRaw = cursor.isNull(colCabUpdateDate) ? null
                                        : Long.valueOf(cursor.getLong(colCabUpdateDate));
                                ZonedDateTime updateDate = PaymentMethodDaoImpl.this.getZonedDateTimeConverter().parse(updateDateRaw);
                                // NULL reads as false here as well.
                                boolean premiumTarget = cursor.getInt(colCabPremiumTarget) != 0;
                                String subscriptionRaw = cursor.isNull(colCabSubscriptionId) ? null
                                        : cursor.getString(colCabSubscriptionId);
                                UserSubscriptionId subscriptionId = PaymentMethodDaoImpl.this.getUserSubscriptionIdConverter()
                                        .parse(subscriptionRaw);
                                cabCard = new PaymentMethodCABCardEntity(memberId, maskedNumber, cardName, expirationDate,
                                        brand, updateDate, premiumTarget, subscriptionId);
                            }

                            // Cash, QR and ringo pass are single-column groups: present exactly
                            // when their id column is non-NULL.
                            CashEntity cash;
                            if (!cursor.isNull(colCashId)) {
                                int cashId = cursor.getInt(colCashId);
                                cash = new CashEntity(cashId);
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
                                        CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(historyIdRaw);
                                        String discountTypeRaw;
                                        if (cursor.isNull(colApIncDiscountType)) {
                                            discountTypeRaw = null;
                                        } else {
                                            discountTypeRaw = cursor.getString(colApIncDiscountType);
                                        }
                                        CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(discountTypeRaw);
                                        Integer discountPriceRaw;
                                        if (cursor.isNull(colApIncDiscountPrice)) {
                                            discountPriceRaw = null;
                                        } else {
                                            discountPriceRaw = cursor.getInt(colApIncDiscountPrice);
                                        }
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(discountPriceRaw);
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
                                        CouponAppliedType appliedType = PaymentMethodDaoImpl.this.getCouponAppliedTypeConverter()
                                                .parse(appliedTypeRaw);
                                        Long historyIdRaw = cursor.isNull(colApCmpHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colApCmpHistoryId));
                                        CouponHistoryId historyId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(historyIdRaw);
                                        String discountTypeRaw = cursor.isNull(colApCmpDiscountType) ? null
                                                : cursor.getString(colApCmpDiscountType);
                                        CouponDiscountType discountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(discountTypeRaw);
                                        Integer discountPriceRaw = cursor.isNull(colApCmpDiscountPrice) ? null
                                                : Integer.valueOf(cursor.getInt(colApCmpDiscountPrice));
                                        CouponFareDiscountPrice discountPrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(discountPriceRaw);
                                        Long couponHistoryIdRaw = cursor.isNull(colApCpnHistoryId) ? null
                                                : Long.valueOf(cursor.getLong(colApCpnHistoryId));
                                        CouponHistoryId couponHistoryId = PaymentMethodDaoImpl.this.getCouponHistoryIdConverter()
                                                .parse(couponHistoryIdRaw);
                                        String couponDiscountTypeRaw = cursor.isNull(colApCpnDiscountType) ? null
                                                : cursor.getString(colApCpnDiscountType);
                                        CouponDiscountType couponDiscountType = PaymentMethodDaoImpl.this.getCouponDiscountTypeConverter()
                                                .parse(couponDiscountTypeRaw);
                                        String expireRaw = cursor.isNull(colApCpnExpire) ? null
                                                : cursor.getString(colApCpnExpire);
                                        CouponExpireDateTimeString expire = PaymentMethodDaoImpl.this.getCouponExpireDateTimeStringConverter()
                                                .parse(expireRaw);
                                        boolean nearExpire = cursor.getInt(colApCpnNearExpire) != 0;
                                        String useStatusRaw = cursor.isNull(colApCpnUseStatus) ? null
                                                : cursor.getString(colApCpnUseStatus);
                                        CouponUseStatus useStatus = PaymentMethodDaoImpl.this.getCouponUseStatusConverter()
                                                .parse(useStatusRaw);
                                        String orderNoRaw = cursor.isNull(colApCpnOrderNo) ? null
                                                : cursor.getString(colApCpnOrderNo);
                                        OrderNo orderNo = PaymentMethodDaoImpl.this.getOrderNoConverter().parse(orderNoRaw);
                                        Integer farePriceRaw = cursor.isNull(colApCpnFarePrice) ? null
                                                : Integer.valueOf(cursor.getInt(colApCpnFarePrice));
                                        CouponFareDiscountPrice farePrice = PaymentMethodDaoImpl.this.getCouponFareDiscountPriceConverter()
                                                .parse(farePriceRaw);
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
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        // Closing the cursor and releasing the query happen even when mapping
                        // throws; the query must not be used after release.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }


    @Override
    public Flow<List<PaymentMethodEntity>> observeDefault() {
        final String _sql = "SELECT * FROM payment_method_table WHERE is_default == 1";
        // The query takes no bind arguments, hence the count of 0. The statement comes from Room's
        // pool and is handed back in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches payment_method_table through this flow and runs the query again after every
        // change to that table. Each emission is a freshly built list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"payment_method_table"}, new Callable<List<PaymentMethodEntity>>() {
            @Override
            public List<PaymentMethodEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                            _tmpCreditCardZenmeDexMemberId = getZenmeDexMemberIdConverter().parse(_tmp_1);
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
                            _tmpCreditCardExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(_tmp_2);
                            final CreditCardBrand _tmpCreditCardBrand;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCreditCardBrand);
                            }
                            _tmpCreditCardBrand = getCreditCardBrandConverter().toBrand(_tmp_3);
                            final ZonedDateTime _tmpCreditCardUpdateDate;
                            final Long _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
                            }
                            _tmpCreditCardUpdateDate = getZonedDateTimeConverter().parse(_tmp_4);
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
                            _tmpCreditCardUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_6);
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
                                    _tmpCreditCardAppliedCouponIncompleteCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_12);
                                    final CouponDiscountType _tmpCreditCardAppliedCouponIncompleteDiscountType;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpCreditCardAppliedCouponIncompleteDiscountType = getCouponDiscountTypeConverter().parse(_tmp_13);
                                    final CouponFareDiscountPrice _tmpCreditCardAppliedCouponIncompleteDiscountPrice;
                                    final Integer _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpCreditCardAppliedCouponIncompleteDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_14);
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
                                    _tmpCreditCardAppliedCouponCompleteAppliedType = getCouponAppliedTypeConverter().parse(_tmp_15);
                                    final CouponHistoryId _tmpCreditCardAppliedCouponCompleteCouponHistoryId;
                                    final Long _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_16);
                                    final CouponDiscountType _tmpCreditCardAppliedCouponCompleteDiscountType;
                                    final String _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteDiscountType = getCouponDiscountTypeConverter().parse(_tmp_17);
                                    final CouponFareDiscountPrice _tmpCreditCardAppliedCouponCompleteDiscountPrice;
                                    final Integer _tmp_18;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_18 = null;
                                    } else {
                                        _tmp_18 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpCreditCardAppliedCouponCompleteDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_18);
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
                                    _tmpId = getCouponHistoryIdConverter().parse(_tmp_19);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_20;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType)) {
                                        _tmp_20 = null;
                                    } else {
                                        _tmp_20 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp_20);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                                    final String _tmp_21;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString)) {
                                        _tmp_21 = null;
                                    } else {
                                        _tmp_21 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString = getCouponExpireDateTimeStringConverter().parse(_tmp_21);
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
                                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_23);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponOrderNo);
                                    }
                                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_24);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_25);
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
                            _tmpCabCardCabMemberId = getCabMemberIdConverter().parse(_tmp_27);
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
                            _tmpCabCardExpirationDate = getCabCardExpirationDateConverter().parse(_tmp_28);
                            final CABCardBrand _tmpCabCardBrand;
                            final String _tmp_29;
                            // Unlike the other nullable text columns, the brand is read with
                            // getString without an isNull check. The raw value goes straight to
                            // brandFromString.
                            _tmp_29 = _cursor.getString(_cursorIndexOfCabCardBrand);
                            _tmpCabCardBrand = brandFromString(_tmp_29);
                            final ZonedDateTime _tmpCabCardUpdateDate;
                            final Long _tmp_30;
                            if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
                            }
                            _tmpCabCardUpdateDate = getZonedDateTimeConverter().parse(_tmp_30);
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
                            _tmpCabCardUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_32);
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
                                    _tmpApplePayAppliedCouponIncompleteCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_39);
                                    final CouponDiscountType _tmpApplePayAppliedCouponIncompleteDiscountType;
                                    final String _tmp_40;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType)) {
                                        _tmp_40 = null;
                                    } else {
                                        _tmp_40 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpApplePayAppliedCouponIncompleteDiscountType = getCouponDiscountTypeConverter().parse(_tmp_40);
                                    final CouponFareDiscountPrice _tmpApplePayAppliedCouponIncompleteDiscountPrice;
                                    final Integer _tmp_41;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_41 = null;
                                    } else {
                                        _tmp_41 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpApplePayAppliedCouponIncompleteDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_41);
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
                                    _tmpApplePayAppliedCouponCompleteAppliedType = getCouponAppliedTypeConverter().parse(_tmp_42);
                                    final CouponHistoryId _tmpApplePayAppliedCouponCompleteCouponHistoryId;
                                    final Long _tmp_43;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_43 = null;
                                    } else {
                                        _tmp_43 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpApplePayAppliedCouponCompleteCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_43);
                                    final CouponDiscountType _tmpApplePayAppliedCouponCompleteDiscountType;
                                    final String _tmp_44;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType)) {
                                        _tmp_44 = null;
                                    } else {
                                        _tmp_44 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpApplePayAppliedCouponCompleteDiscountType = getCouponDiscountTypeConverter().parse(_tmp_44);
                                    final CouponFareDiscountPrice _tmpApplePayAppliedCouponCompleteDiscountPrice;
                                    final Integer _tmp_45;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_45 = null;
                                    } else {
                                        _tmp_45 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpApplePayAppliedCouponCompleteDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_45);
                                    final CouponEntity _tmpApplePayAppliedCouponCompleteCoupon;
                                    final Long _tmp_46;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_46 = null;
                                    } else {
                                        _tmp_46 = _cursor.getLong(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    final CouponHistoryId _tmpId_1;
                                    _tmpId_1 = getCouponHistoryIdConverter().parse(_tmp_46);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_47;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType)) {
                                        _tmp_47 = null;
                                    } else {
                                        _tmp_47 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverter().parse(_tmp_47);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                                    final String _tmp_48;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString)) {
                                        _tmp_48 = null;
                                    } else {
                                        _tmp_48 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString_1 = getCouponExpireDateTimeStringConverter().parse(_tmp_48);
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
                                    _tmpUseStatus_1 = getCouponUseStatusConverter().parse(_tmp_50);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_51;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo)) {
                                        _tmp_51 = null;
                                    } else {
                                        _tmp_51 = _cursor.getString(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverter().parse(_tmp_51);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_52;
                                    if (_cursor.isNull(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice)) {
                                        _tmp_52 = null;
                                    } else {
                                        _tmp_52 = _cursor.getInt(_cursorIndexOfApplePayAppliedCouponCompleteCouponCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_52);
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


  @Override
  public Object getDefault(Continuation continuation) {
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
            Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                  ZenmeDexMemberId zenmeDexMemberId = getZenmeDexMemberIdConverter().parse(zenmeDexMemberIdValue);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber);
                  String cardName = _cursor.isNull(_cursorIndexOfCardName) ? null : _cursor.getString(_cursorIndexOfCardName);
                  String expirationDateValue = _cursor.isNull(_cursorIndexOfExpirationDate) ? null : _cursor.getString(_cursorIndexOfExpirationDate);
                  CreditCardExpirationDate expirationDate = getCreditCardExpirationDateConverter().toExpirationDate(expirationDateValue);
                  String brandValue = _cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand);
                  CreditCardBrand brand = getCreditCardBrandConverter().toBrand(brandValue);
                  Long updateDateValue = _cursor.isNull(_cursorIndexOfUpdateDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate));
                  ZonedDateTime updateDate = getZonedDateTimeConverter().parse(updateDateValue);
                  // This and the other boolean fields in the group cannot be null. A NULL column
                  // becomes false once the group is known to be non-empty.
                  boolean premiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget) != 0;
                  String userSubscriptionIdValue = _cursor.isNull(_cursorIndexOfUserSubscriptionId) ? null : _cursor.getString(_cursorIndexOfUserSubscriptionId);
                  UserSubscriptionId userSubscriptionId = getUserSubscriptionIdConverter().parse(userSubscriptionIdValue);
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
                      CouponHistoryId historyId = getCouponHistoryIdConverter().parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountType) ? null : _cursor.getString(_cursorIndexOfIncompleteDiscountType);
                      CouponDiscountType discountType = getCouponDiscountTypeConverter().parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncompleteDiscountPrice));
                      CouponFareDiscountPrice discountPrice = getCouponFareDiscountPriceConverter().parse(discountPriceValue);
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
                      CouponAppliedType appliedType = getCouponAppliedTypeConverter().parse(appliedTypeValue);
                      // This history id comes from the complete part's own column, not from the
                      // nested coupon. That one is read next into couponHistoryId.
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompleteCouponHistoryId));
                      CouponHistoryId historyId = getCouponHistoryIdConverter().parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfCompleteDiscountType) ? null : _cursor.getString(_cursorIndexOfCompleteDiscountType);
                      CouponDiscountType discountType = getCouponDiscountTypeConverter().parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfCompleteDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompleteDiscountPrice));
                      CouponFareDiscountPrice discountPrice = getCouponFareDiscountPriceConverter().parse(discountPriceValue);
                      Long couponHistoryIdValue = _cursor.isNull(_cursorIndexOfCouponHistoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCouponHistoryId));
                      CouponHistoryId couponHistoryId = getCouponHistoryIdConverter().parse(couponHistoryIdValue);
                      String couponDiscountTypeValue = _cursor.isNull(_cursorIndexOfCouponDiscountType) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType);
                      CouponDiscountType couponDiscountType = getCouponDiscountTypeConverter().parse(couponDiscountTypeValue);
                      String expireDatetimeStringValue = _cursor.isNull(_cursorIndexOfExpireDatetimeString) ? null : _cursor.getString(_cursorIndexOfExpireDatetimeString);
                      CouponExpireDateTimeString expireDatetimeString = getCouponExpireDateTimeStringConverter().parse(expireDatetimeStringValue);
                      boolean isNearExpireDatetime = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime) != 0;
                      String useStatusValue = _cursor.isNull(_cursorIndexOfUseStatus) ? null : _cursor.getString(_cursorIndexOfUseStatus);
                      CouponUseStatus useStatus = getCouponUseStatusConverter().parse(useStatusValue);
                      String orderNoValue = _cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo);
                      OrderNo orderNo = getOrderNoConverter().parse(orderNoValue);
                      Integer fareDiscountPriceValue = _cursor.isNull(_cursorIndexOfFareDiscountPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFareDiscountPrice));
                      CouponFareDiscountPrice fareDiscountPrice = getCouponFareDiscountPriceConverter().parse(fareDiscountPriceValue);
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
                  CABMemberId cabMemberId = getCabMemberIdConverter().parse(cabMemberIdValue);
                  String maskedCardNumber = _cursor.isNull(_cursorIndexOfMaskedCardNumber2) ? null : _cursor.getString(_cursorIndexOfMaskedCardNumber2);
                  String cardName = _cursor.isNull(_cursorIndexOfCardName2) ? null : _cursor.getString(_cursorIndexOfCardName2);
                  String expirationDateValue = _cursor.isNull(_cursorIndexOfExpirationDate2) ? null : _cursor.getString(_cursorIndexOfExpirationDate2);
                  CABCardExpirationDate expirationDate = getCabCardExpirationDateConverter().parse(expirationDateValue);
                  CABCardBrand brand = brandFromString(_cursor.getString(_cursorIndexOfBrand2));
                  Long updateDateValue = _cursor.isNull(_cursorIndexOfUpdateDate2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateDate2));
                  // updateDate is stored as a long and handed to the converter, which may receive
                  // null when the column is empty.
                  ZonedDateTime updateDate = getZonedDateTimeConverter().parse(updateDateValue);
                  boolean premiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPremiumServiceSettlementTarget2) != 0;
                  String userSubscriptionIdValue = _cursor.isNull(_cursorIndexOfUserSubscriptionId2) ? null : _cursor.getString(_cursorIndexOfUserSubscriptionId2);
                  UserSubscriptionId userSubscriptionId = getUserSubscriptionIdConverter().parse(userSubscriptionIdValue);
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
                      CouponHistoryId historyId = getCouponHistoryIdConverter().parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountType2) ? null : _cursor.getString(_cursorIndexOfIncompleteDiscountType2);
                      CouponDiscountType discountType = getCouponDiscountTypeConverter().parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfIncompleteDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncompleteDiscountPrice2));
                      CouponFareDiscountPrice discountPrice = getCouponFareDiscountPriceConverter().parse(discountPriceValue);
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
                      CouponAppliedType appliedType = getCouponAppliedTypeConverter().parse(appliedTypeValue);
                      Long historyIdValue = _cursor.isNull(_cursorIndexOfCompleteCouponHistoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompleteCouponHistoryId2));
                      CouponHistoryId historyId = getCouponHistoryIdConverter().parse(historyIdValue);
                      String discountTypeValue = _cursor.isNull(_cursorIndexOfCompleteDiscountType2) ? null : _cursor.getString(_cursorIndexOfCompleteDiscountType2);
                      CouponDiscountType discountType = getCouponDiscountTypeConverter().parse(discountTypeValue);
                      Integer discountPriceValue = _cursor.isNull(_cursorIndexOfCompleteDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompleteDiscountPrice2));
                      CouponFareDiscountPrice discountPrice = getCouponFareDiscountPriceConverter().parse(discountPriceValue);
                      Long couponHistoryIdValue = _cursor.isNull(_cursorIndexOfCouponHistoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCouponHistoryId2));
                      CouponHistoryId couponHistoryId = getCouponHistoryIdConverter().parse(couponHistoryIdValue);
                      String couponDiscountTypeValue = _cursor.isNull(_cursorIndexOfCouponDiscountType2) ? null : _cursor.getString(_cursorIndexOfCouponDiscountType2);
                      CouponDiscountType couponDiscountType = getCouponDiscountTypeConverter().parse(couponDiscountTypeValue);
                      String expireDatetimeStringValue = _cursor.isNull(_cursorIndexOfExpireDatetimeString2) ? null : _cursor.getString(_cursorIndexOfExpireDatetimeString2);
                      CouponExpireDateTimeString expireDatetimeString = getCouponExpireDateTimeStringConverter().parse(expireDatetimeStringValue);
                      boolean isNearExpireDatetime = _cursor.getInt(_cursorIndexOfIsNearExpireDatetime2) != 0;
                      String useStatusValue = _cursor.isNull(_cursorIndexOfUseStatus2) ? null : _cursor.getString(_cursorIndexOfUseStatus2);
                      CouponUseStatus useStatus = getCouponUseStatusConverter().parse(useStatusValue);
                      String orderNoValue = _cursor.isNull(_cursorIndexOfOrderNo2) ? null : _cursor.getString(_cursorIndexOfOrderNo2);
                      OrderNo orderNo = getOrderNoConverter().parse(orderNoValue);
                      Integer fareDiscountPriceValue = _cursor.isNull(_cursorIndexOfFareDiscountPrice2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFareDiscountPrice2));
                      CouponFareDiscountPrice fareDiscountPrice = getCouponFareDiscountPriceConverter().parse(fareDiscountPriceValue);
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
            SupportSQLiteStatement supportSQLiteStatement = deleteByPaymentMethodKeyStatement.acquire();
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
            database.beginTransaction();
            try {
              supportSQLiteStatement.executeUpdateDelete();
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // The transaction is ended first and the statement released second. The statement
              // therefore goes back to the pool whether the delete succeeded or failed.
              database.endTransaction();
              deleteByPaymentMethodKeyStatement.release(supportSQLiteStatement);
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
            database.beginTransaction();
            try {
              insertAdapter.insert(entity);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }


    /**
     * キーのプレフィックスを元に取得を行う
     */
    @Override
    public Flow<List<PaymentMethodEntity>> observeByKeyPrefix(final String keyPrefix) {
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
                database.beginTransaction();
                try {
                    // The same _statement is reused on every re-run of the Flow. It is released
                    // only in finalize, never after a single call.
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                                _tmpScottMemberId = getZenmeDexMemberIdConverter().parse(_tmp_1);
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
                                _tmpExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(_tmp_2);
                                final CreditCardBrand _tmpBrand;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfBrand)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfBrand);
                                }
                                _tmpBrand = getCreditCardBrandConverter().toBrand(_tmp_3);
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
                                _tmpUpdateDate = getZonedDateTimeConverter().parse(_tmp_4);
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
                                _tmpUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_6);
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
                                        _tmpCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_9);
                                        final CouponDiscountType _tmpDiscountType;
                                        final String _tmp_10;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                                            _tmp_10 = null;
                                        } else {
                                            _tmp_10 = _cursor.getString(_cursorIndexOfDiscountType);
                                        }
                                        _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp_10);
                                        final CouponFareDiscountPrice _tmpDiscountPrice;
                                        final Integer _tmp_11;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
                                            _tmp_11 = null;
                                        } else {
                                            _tmp_11 = _cursor.getInt(_cursorIndexOfDiscountPrice);
                                        }
                                        _tmpDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_11);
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
                                        _tmpAppliedType = getCouponAppliedTypeConverter().parse(_tmp_12);
                                        final CouponHistoryId _tmpCouponHistoryId_1;
                                        final Long _tmp_13;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_1)) {
                                            _tmp_13 = null;
                                        } else {
                                            _tmp_13 = _cursor.getLong(_cursorIndexOfCouponHistoryId_1);
                                        }
                                        _tmpCouponHistoryId_1 = getCouponHistoryIdConverter().parse(_tmp_13);
                                        final CouponDiscountType _tmpDiscountType_1;
                                        final String _tmp_14;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_1)) {
                                            _tmp_14 = null;
                                        } else {
                                            _tmp_14 = _cursor.getString(_cursorIndexOfDiscountType_1);
                                        }
                                        _tmpDiscountType_1 = getCouponDiscountTypeConverter().parse(_tmp_14);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_1;
                                        final Integer _tmp_15;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_1)) {
                                            _tmp_15 = null;
                                        } else {
                                            _tmp_15 = _cursor.getInt(_cursorIndexOfDiscountPrice_1);
                                        }
                                        _tmpDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_15);
                                        final CouponHistoryId _tmpCouponHistoryId_2;
                                        final Long _tmp_16;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_2)) {
                                            _tmp_16 = null;
                                        } else {
                                            _tmp_16 = _cursor.getLong(_cursorIndexOfCouponHistoryId_2);
                                        }
                                        _tmpCouponHistoryId_2 = getCouponHistoryIdConverter().parse(_tmp_16);
                                        final CouponDiscountType _tmpDiscountType_2;
                                        final String _tmp_17;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_2)) {
                                            _tmp_17 = null;
                                        } else {
                                            _tmp_17 = _cursor.getString(_cursorIndexOfDiscountType_2);
                                        }
                                        _tmpDiscountType_2 = getCouponDiscountTypeConverter().parse(_tmp_17);
                                        final CouponExpireDateTimeString _tmpExpireDatetime;
                                        final String _tmp_18;
                                        if (_cursor.isNull(_cursorIndexOfExpireDatetimeString)) {
                                            _tmp_18 = null;
                                        } else {
                                            _tmp_18 = _cursor.getString(_cursorIndexOfExpireDatetimeString);
                                        }
                                        _tmpExpireDatetime = getCouponExpireDateTimeStringConverter().parse(_tmp_18);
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
                                        _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_20);
                                        final OrderNo _tmpOrderNo;
                                        final String _tmp_21;
                                        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                                            _tmp_21 = null;
                                        } else {
                                            _tmp_21 = _cursor.getString(_cursorIndexOfOrderNo);
                                        }
                                        _tmpOrderNo = getOrderNoConverter().parse(_tmp_21);
                                        final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                        final Integer _tmp_22;
                                        if (_cursor.isNull(_cursorIndexOfFareDiscountPrice)) {
                                            _tmp_22 = null;
                                        } else {
                                            _tmp_22 = _cursor.getInt(_cursorIndexOfFareDiscountPrice);
                                        }
                                        _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_22);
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
                                _tmpMemberId = getCabMemberIdConverter().parse(_tmp_24);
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
                                _tmpExpirationDate_1 = getCabCardExpirationDateConverter().parse(_tmp_25);
                                final CABCardBrand _tmpBrand_1;
                                // Unlike the other fields, the brand is read with getString and no
                                // isNull check, and the raw result goes straight to
                                // brandFromString.
                                _tmpBrand_1 = brandFromString(_cursor.getString(_cursorIndexOfBrand_1));
                                final ZonedDateTime _tmpUpdateDate_1;
                                final Long _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfUpdateDate_1)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getLong(_cursorIndexOfUpdateDate_1);
                                }
                                _tmpUpdateDate_1 = getZonedDateTimeConverter().parse(_tmp_27);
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
                                _tmpUserSubscriptionId_1 = getUserSubscriptionIdConverter().parse(_tmp_29);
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
                                        _tmpCouponHistoryId_3 = getCouponHistoryIdConverter().parse(_tmp_32);
                                        final CouponDiscountType _tmpDiscountType_3;
                                        final String _tmp_33;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_3)) {
                                            _tmp_33 = null;
                                        } else {
                                            _tmp_33 = _cursor.getString(_cursorIndexOfDiscountType_3);
                                        }
                                        _tmpDiscountType_3 = getCouponDiscountTypeConverter().parse(_tmp_33);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_2;
                                        final Integer _tmp_34;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_2)) {
                                            _tmp_34 = null;
                                        } else {
                                            _tmp_34 = _cursor.getInt(_cursorIndexOfDiscountPrice_2);
                                        }
                                        _tmpDiscountPrice_2 = getCouponFareDiscountPriceConverter().parse(_tmp_34);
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
                                        _tmpAppliedType_1 = getCouponAppliedTypeConverter().parse(_tmp_35);
                                        final CouponHistoryId _tmpCouponHistoryId_4;
                                        final Long _tmp_36;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_4)) {
                                            _tmp_36 = null;
                                        } else {
                                            _tmp_36 = _cursor.getLong(_cursorIndexOfCouponHistoryId_4);
                                        }
                                        _tmpCouponHistoryId_4 = getCouponHistoryIdConverter().parse(_tmp_36);
                                        final CouponDiscountType _tmpDiscountType_4;
                                        final String _tmp_37;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_4)) {
                                            _tmp_37 = null;
                                        } else {
                                            _tmp_37 = _cursor.getString(_cursorIndexOfDiscountType_4);
                                        }
                                        _tmpDiscountType_4 = getCouponDiscountTypeConverter().parse(_tmp_37);
                                        final CouponFareDiscountPrice _tmpDiscountPrice_3;
                                        final Integer _tmp_38;
                                        if (_cursor.isNull(_cursorIndexOfDiscountPrice_3)) {
                                            _tmp_38 = null;
                                        } else {
                                            _tmp_38 = _cursor.getInt(_cursorIndexOfDiscountPrice_3);
                                        }
                                        _tmpDiscountPrice_3 = getCouponFareDiscountPriceConverter().parse(_tmp_38);
                                        final CouponHistoryId _tmpCouponHistoryId_5;
                                        final Long _tmp_39;
                                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId_5)) {
                                            _tmp_39 = null;
                                        } else {
                                            _tmp_39 = _cursor.getLong(_cursorIndexOfCouponHistoryId_5);
                                        }
                                        _tmpCouponHistoryId_5 = getCouponHistoryIdConverter().parse(_tmp_39);
                                        final CouponDiscountType _tmpDiscountType_5;
                                        final String _tmp_40;
                                        if (_cursor.isNull(_cursorIndexOfDiscountType_5)) {
                                            _tmp_40 = null;
                                        } else {
                                            _tmp_40 = _cursor.getString(_cursorIndexOfDiscountType_5);
                                        }
                                        _tmpDiscountType_5 = getCouponDiscountTypeConverter().parse(_tmp_40);
                                        final CouponExpireDateTimeString _tmpExpireDatetime_1;
                                        final String _tmp_41;
                                        if (_cursor.isNull(_cursorIndexOfExpireDatetimeString_1)) {
                                            _tmp_41 = null;
                                        } else {
                                            _tmp_41 = _cursor.getString(_cursorIndexOfExpireDatetimeString_1);
                                        }
                                        _tmpExpireDatetime_1 = getCouponExpireDateTimeStringConverter().parse(_tmp_41);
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
                                        _tmpUseStatus_1 = getCouponUseStatusConverter().parse(_tmp_43);
                                        final OrderNo _tmpOrderNo_1;
                                        final String _tmp_44;
                                        if (_cursor.isNull(_cursorIndexOfOrderNo_1)) {
                                            _tmp_44 = null;
                                        } else {
                                            _tmp_44 = _cursor.getString(_cursorIndexOfOrderNo_1);
                                        }
                                        _tmpOrderNo_1 = getOrderNoConverter().parse(_tmp_44);
                                        final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                        final Integer _tmp_45;
                                        if (_cursor.isNull(_cursorIndexOfFareDiscountPrice_1)) {
                                            _tmp_45 = null;
                                        } else {
                                            _tmp_45 = _cursor.getInt(_cursorIndexOfFareDiscountPrice_1);
                                        }
                                        _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_45);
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
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed on both the normal and the exception path, before
                        // the outer finally runs.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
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

    @Override
    public Flow<List<PaymentMethodEntity>> observeAll() {
        // Every payment_method_key starts with the empty prefix, so this observes the whole table.
        return observeByKeyPrefix("");
    }

    @Override
    public Object insertAll(final List<PaymentMethodEntity> entities, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
