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
import app.entity.CashPaymentMethod;
import app.entity.CouponEntity;
import app.entity.CreditCardPaymentMethod;
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage;
import app.entity.PaymentMethodApplePayEntity;
import app.entity.PaymentMethodEntity;
import app.entity.QrPaymentMethod;
import app.entity.RingoPassEntity;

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
                CreditCardPaymentMethod _creditCard = value.getCreditCard();
                // Columns 3 to 33 belong to the credit card. When the card is absent all 31 are
                // bound to null in the else branch so no value lingers from a previous row bound
                // on the same reused statement.
                if (_creditCard != null) {
                    String _tmp;
                    // Each converter turns a typed value into a column value; a null result is
                    // bound as SQL NULL rather than passed to bindString, which would otherwise
                    // receive a null argument.
                    _tmp = PaymentMethodDaoImpl.getZenmeDexMemberIdConverter(PaymentMethodDaoImpl.this).format(_creditCard.getMemberId());
                    if (_tmp == null) stmt.bindNull(3); else stmt.bindString(3, _tmp);
                    if (_creditCard.getMaskedCardNumber() == null) stmt.bindNull(4); else stmt.bindString(4, _creditCard.getMaskedCardNumber());
                    if (_creditCard.getCardName() == null) stmt.bindNull(5); else stmt.bindString(5, _creditCard.getCardName());
                    String _tmp_1;
                    _tmp_1 = PaymentMethodDaoImpl.getCreditCardExpirationDateConverter(PaymentMethodDaoImpl.this).format(_creditCard.getExpirationDate());
                    if (_tmp_1 == null) stmt.bindNull(6); else stmt.bindString(6, _tmp_1);
                    String _tmp_2;
                    _tmp_2 = PaymentMethodDaoImpl.getCreditCardBrandConverter(PaymentMethodDaoImpl.this).format(_creditCard.getBrand());
                    if (_tmp_2 == null) stmt.bindNull(7); else stmt.bindString(7, _tmp_2);
                    Long _tmp_3;
                    // The update date is stored as an integer through the ZonedDateTime converter,
                    // so it goes through bindLong rather than bindString.
                    _tmp_3 = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).format(_creditCard.getUpdateDate());
                    if (_tmp_3 == null) stmt.bindNull(8); else stmt.bindLong(8, _tmp_3);
                    // The premium-settlement flag is bound as 1 or 0 whenever a card exists, so a
                    // stored card row carries 0 or 1 here and only a row without a card has null.
                    stmt.bindLong(9, _creditCard.isPremiumServiceSettlementTarget() ? 1 : 0);
                    String _tmp_4;
                    _tmp_4 = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).format(_creditCard.getUserSubscriptionId());
                    if (_tmp_4 == null) stmt.bindNull(10); else stmt.bindString(10, _tmp_4);
                    ExpenseServiceLinkage _tmpExpenseServiceLinkage;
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
                            _tmp_5 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete.getCouponHistoryId());
                            if (_tmp_5 == null) stmt.bindNull(15); else stmt.bindLong(15, _tmp_5);
                            String _tmp_6;
                            _tmp_6 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete.getDiscountType());
                            if (_tmp_6 == null) stmt.bindNull(16); else stmt.bindString(16, _tmp_6);
                            Integer _tmp_7;
                            // The discount price converter yields an Integer, bound through
                            // bindLong; a null price becomes SQL NULL instead of 0.
                            _tmp_7 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete.getDiscountPrice());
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
                            _tmp_8 = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).format(_tmpComplete.getAppliedType());
                            if (_tmp_8 == null) stmt.bindNull(18); else stmt.bindString(18, _tmp_8);
                            Long _tmp_9;
                            _tmp_9 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpComplete.getCouponHistoryId());
                            if (_tmp_9 == null) stmt.bindNull(19); else stmt.bindLong(19, _tmp_9);
                            String _tmp_10;
                            _tmp_10 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpComplete.getDiscountType());
                            if (_tmp_10 == null) stmt.bindNull(20); else stmt.bindString(20, _tmp_10);
                            Integer _tmp_11;
                            _tmp_11 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpComplete.getDiscountPrice());
                            if (_tmp_11 == null) stmt.bindNull(21); else stmt.bindLong(21, _tmp_11);
                            CouponEntity _tmpCoupon;
                            _tmpCoupon = _tmpComplete.getCoupon();
                            // The nested coupon spans twelve columns, 22 to 33; an absent coupon
                            // nulls exactly that range so the complete part's own columns 18 to 21
                            // keep their values.
                            if (_tmpCoupon != null) {
                                Long _tmp_12;
                                _tmp_12 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getCouponHistoryId());
                                if (_tmp_12 == null) stmt.bindNull(22); else stmt.bindLong(22, _tmp_12);
                                String _tmp_13;
                                _tmp_13 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getDiscountType());
                                if (_tmp_13 == null) stmt.bindNull(23); else stmt.bindString(23, _tmp_13);
                                String _tmp_14;
                                _tmp_14 = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getExpireDatetimeString());
                                if (_tmp_14 == null) stmt.bindNull(24); else stmt.bindString(24, _tmp_14);
                                // Near-expire and expired flags are written as 1 or 0 only when
                                // the coupon exists; with no coupon they are null rather than 0.
                                stmt.bindLong(25, _tmpCoupon.isNearExpire() ? 1 : 0);
                                String _tmp_15;
                                _tmp_15 = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getUseStatus());
                                if (_tmp_15 == null) stmt.bindNull(26); else stmt.bindString(26, _tmp_15);
                                String _tmp_16;
                                _tmp_16 = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getOrderNo());
                                if (_tmp_16 == null) stmt.bindNull(27); else stmt.bindString(27, _tmp_16);
                                Integer _tmp_17;
                                _tmp_17 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon.getFareDiscountPrice());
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
                    _tmp_18 = PaymentMethodDaoImpl.getCabMemberIdConverter(PaymentMethodDaoImpl.this).format(_cabCard.getMemberId());
                    if (_tmp_18 == null) stmt.bindNull(34); else stmt.bindString(34, _tmp_18);
                    if (_cabCard.getMaskedCardNumber() == null) stmt.bindNull(35); else stmt.bindString(35, _cabCard.getMaskedCardNumber());
                    if (_cabCard.getCardName() == null) stmt.bindNull(36); else stmt.bindString(36, _cabCard.getCardName());
                    String _tmp_19;
                    _tmp_19 = PaymentMethodDaoImpl.getCabCardExpirationDateConverter(PaymentMethodDaoImpl.this).format(_cabCard.getExpirationDate());
                    if (_tmp_19 == null) stmt.bindNull(37); else stmt.bindString(37, _tmp_19);
                    // The brand is checked for null before conversion and then passed to
                    // brandToString, not to a converter field as the credit card brand is; a null
                    // brand is stored as SQL NULL.
                    if (_cabCard.getBrand() == null) stmt.bindNull(38); else stmt.bindString(38, PaymentMethodDaoImpl.brandToString(PaymentMethodDaoImpl.this, _cabCard.getBrand()));
                    Long _tmp_20;
                    _tmp_20 = PaymentMethodDaoImpl.getZonedDateTimeConverter(PaymentMethodDaoImpl.this).format(_cabCard.getUpdateDate());
                    if (_tmp_20 == null) stmt.bindNull(39); else stmt.bindLong(39, _tmp_20);
                    stmt.bindLong(40, _cabCard.isPremiumServiceSettlementTarget() ? 1 : 0);
                    String _tmp_21;
                    _tmp_21 = PaymentMethodDaoImpl.getUserSubscriptionIdConverter(PaymentMethodDaoImpl.this).format(_cabCard.getUserSubscriptionId());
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
                CashPaymentMethod _cash = value.getCash();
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
                    ExpenseServiceLinkage _tmpExpenseServiceLinkage_1;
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
                            _tmp_22 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete_1.getCouponHistoryId());
                            if (_tmp_22 == null) stmt.bindNull(48); else stmt.bindLong(48, _tmp_22);
                            String _tmp_23;
                            _tmp_23 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete_1.getDiscountType());
                            if (_tmp_23 == null) stmt.bindNull(49); else stmt.bindString(49, _tmp_23);
                            Integer _tmp_24;
                            _tmp_24 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpIncomplete_1.getDiscountPrice());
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
                            _tmp_25 = PaymentMethodDaoImpl.getCouponAppliedTypeConverter(PaymentMethodDaoImpl.this).format(_tmpComplete_1.getAppliedType());
                            if (_tmp_25 == null) stmt.bindNull(51); else stmt.bindString(51, _tmp_25);
                            Long _tmp_26;
                            _tmp_26 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpComplete_1.getCouponHistoryId());
                            if (_tmp_26 == null) stmt.bindNull(52); else stmt.bindLong(52, _tmp_26);
                            String _tmp_27;
                            _tmp_27 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpComplete_1.getDiscountType());
                            if (_tmp_27 == null) stmt.bindNull(53); else stmt.bindString(53, _tmp_27);
                            Integer _tmp_28;
                            _tmp_28 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpComplete_1.getDiscountPrice());
                            if (_tmp_28 == null) stmt.bindNull(54); else stmt.bindLong(54, _tmp_28);
                            CouponEntity _tmpCoupon_1;
                            _tmpCoupon_1 = _tmpComplete_1.getCoupon();
                            // An absent nested coupon nulls exactly 55 to 66 and leaves the
                            // complete part's columns 51 to 54 as bound.
                            if (_tmpCoupon_1 != null) {
                                Long _tmp_29;
                                _tmp_29 = PaymentMethodDaoImpl.getCouponHistoryIdConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getCouponHistoryId());
                                if (_tmp_29 == null) stmt.bindNull(55); else stmt.bindLong(55, _tmp_29);
                                String _tmp_30;
                                _tmp_30 = PaymentMethodDaoImpl.getCouponDiscountTypeConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getDiscountType());
                                if (_tmp_30 == null) stmt.bindNull(56); else stmt.bindString(56, _tmp_30);
                                String _tmp_31;
                                _tmp_31 = PaymentMethodDaoImpl.getCouponExpireDateTimeStringConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getExpireDatetimeString());
                                if (_tmp_31 == null) stmt.bindNull(57); else stmt.bindString(57, _tmp_31);
                                stmt.bindLong(58, _tmpCoupon_1.isNearExpire() ? 1 : 0);
                                String _tmp_32;
                                _tmp_32 = PaymentMethodDaoImpl.getCouponUseStatusConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getUseStatus());
                                if (_tmp_32 == null) stmt.bindNull(59); else stmt.bindString(59, _tmp_32);
                                String _tmp_33;
                                _tmp_33 = PaymentMethodDaoImpl.getOrderNoConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getOrderNo());
                                if (_tmp_33 == null) stmt.bindNull(60); else stmt.bindString(60, _tmp_33);
                                Integer _tmp_34;
                                _tmp_34 = PaymentMethodDaoImpl.getCouponFareDiscountPriceConverter(PaymentMethodDaoImpl.this).format(_tmpCoupon_1.getFareDiscountPrice());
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
                QrPaymentMethod _qr = value.getQr();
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
}
