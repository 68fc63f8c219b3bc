/*
 * Stores one applied premium payment method as a single flat row of 65 columns and reads it back
 * as a nested entity graph. The insert adapter walks the entity's three optional branches (credit
 * card, CAB card, billing). It binds each field by position and binds NULL to every column of a
 * missing branch or sub-object. The query finds columns by name and rebuilds a branch only when at
 * least one of its columns is non-NULL. Fifteen type converters, fetched lazily from the database
 * and cached in fields, serve both directions. Insert and delete run as write transactions through
 * Room's coroutine bridge, and the read returns null when no row has id 0.
 */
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
import app.entity.AppliedPremiumPaymentMethodEntity;
import app.entity.BusinessPaymentMethodBillingEntity;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodCreditCardEntity;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements ReserveConfigDao2 on one RoomDatabase. Its three operations each take a Continuation
 * and hand their work to CoroutinesRoom.execute. The insertion adapter and the delete statement
 * are built once in the constructor and reused on every call. Each read builds its own pooled
 * query object and cursor and gives them back before returning.
 */
public final class AppliedPremiumPaymentDao_Impl implements ReserveConfigDao2 {
    /**
     * Database that every statement, transaction and type-converter lookup goes through. The
     * adapter and the delete statement are bound to this same instance in the constructor, so all
     * three operations share one connection source.
     */
    private final RoomDatabase __db;

    /**
     * Writes an AppliedPremiumPaymentMethodEntity as one 65-column row. The statement text and the
     * positional binds below must be kept in step by hand.
     */
    private final EntityInsertionAdapter<AppliedPremiumPaymentMethodEntity> __insertionAdapterOfAppliedPremiumPaymentMethod;

    /**
     * Reusable DELETE statement. A caller must acquire it and release it afterwards, as
     * deleteAppliedPremiumPaymentMethod does, so the compiled statement can be handed out again
     * instead of a new one being compiled.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAppliedPremiumPayment;

    /**
     * The converter cache fields start null and are each filled on first use by their synchronized
     * getter below. Code that needs a converter must call the getter, because reading the field
     * directly may see null before the first lookup has happened.
     */
    private ZenmeDexMemberIdConverter __zenmeDexMemberIdConverter;

    /**
     * Used with toValue when binding and toExpirationDate when reading the credit card expiration
     * column 5, unlike the format/parse pair most other converters here expose.
     */
    private CreditCardExpirationDateConverter __creditCardExpirationDateConverter;

    /**
     * Converts the credit card brand with toName on write and toBrand on read for column 6. The
     * CAB card brand does not use it; that brand goes through the private enum helpers instead.
     */
    private CreditCardBrandConverter __creditCardBrandConverter;

    /**
     * Shared by the credit card and CAB card update dates. It turns a ZonedDateTime into a Long
     * for columns 7 and 38 and turns the Long back on read.
     */
    private ZonedDateTimeConverter __zonedDateTimeConverter;

    /**
     * Shared by all three branches: user subscription ids are stored as text in columns 9, 40 and
     * 44 and parsed back from those same columns.
     */
    private UserSubscriptionIdConverter __userSubscriptionIdConverter;

    /**
     * Turns coupon history ids into Long values for six columns: the incomplete, complete and
     * embedded coupon ids of the credit card branch (14, 18, 21) and of the billing branch (47,
     * 51, 54).
     */
    private CouponHistoryIdConverter __couponHistoryIdConverter;

    /**
     * Discount types are stored as text in six columns: 15, 19 and 22 for the credit card coupon,
     * and 48, 52 and 55 for the billing coupon.
     */
    private CouponDiscountTypeConverter __couponDiscountTypeConverter;

    /**
     * Prices are stored as Integer. This converter serves both the discount price and the fare
     * discount price, in columns 16, 20, 27, 49, 53 and 60.
     */
    private CouponFareDiscountPriceConverter __couponFareDiscountPriceConverter;

    /**
     * The applied type exists only in the complete part of each coupon, so this converter touches
     * just columns 17 and 50.
     */
    private CouponAppliedTypeConverter __couponAppliedTypeConverter;

    /**
     * The coupon expiry text goes to columns 23 and 56, one per branch that carries coupons.
     */
    private CouponExpireDateTimeStringConverter __couponExpireDateTimeStringConverter;

    /**
     * The use status goes to columns 25 and 58 as text.
     */
    private CouponUseStatusConverter __couponUseStatusConverter;

    /**
     * The order number goes to columns 26 and 59 as text.
     */
    private OrderNoConverter __orderNoConverter;

    /**
     * Used only for the CAB member id, column 33.
     */
    private CabMemberIdConverter __cabMemberIdConverter;

    /**
     * Used only for the CAB card expiration date, column 36, through a format/parse pair.
     */
    private CabCardExpirationDateConverter __cabCardExpirationDateConverter;

    /**
     * Used only for the billing payment id, column 41.
     */
    private BusinessPaymentIdConverter __businessPaymentIdConverter;

    /**
     * Builds the two reusable statements against the given database. No converter is fetched here;
     * each one is looked up on the first bind or read that needs it.
     */
    public AppliedPremiumPaymentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter that turns one entity into one INSERT. createQuery supplies the SQL text, and
        // bind fills its 65 placeholders for each value passed to insert.
        this.__insertionAdapterOfAppliedPremiumPaymentMethod = new EntityInsertionAdapter<AppliedPremiumPaymentMethodEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite remove any existing row that conflicts on a uniqueness
                // constraint and then insert, instead of failing. The column list fixes the
                // positional indexes used in bind: 1 is the id, 2 to 32 the credit card, 33 to 40
                // the CAB card, and 41 to 65 billing.
                return "INSERT OR REPLACE INTO `applied_premium_payment_table` (`id`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`,`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`,`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`,`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`,`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`,`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`,`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`,`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`,`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`,`_cab_carduser_subscription_id`,`_billingpayment_id`,`_billinggroup_name`,`_billingpremium_service_settlement_target`,`_billinguser_subscription_id`,`_billing_applied_coupon_noneid`,`_billing_applied_coupon_emptyid`,`_billing_applied_coupon_incompletecoupon_history_id`,`_billing_applied_coupon_incompletediscount_type`,`_billing_applied_coupon_incompletediscount_price`,`_billing_applied_coupon_completeapplied_type`,`_billing_applied_coupon_completecoupon_history_id`,`_billing_applied_coupon_completediscount_type`,`_billing_applied_coupon_completediscount_price`,`_billing_applied_coupon_complete_couponcoupon_history_id`,`_billing_applied_coupon_complete_coupondiscount_type`,`_billing_applied_coupon_complete_couponexpire_datetime_string`,`_billing_applied_coupon_complete_couponis_near_expire_datetime`,`_billing_applied_coupon_complete_couponuse_status`,`_billing_applied_coupon_complete_couponorder_no`,`_billing_applied_coupon_complete_couponfare_discount_price`,`_billing_applied_coupon_complete_couponcoupon_title_ja`,`_billing_applied_coupon_complete_couponcoupon_title_en`,`_billing_applied_coupon_complete_couponcoupon_description_ja`,`_billing_applied_coupon_complete_couponcoupon_description_en`,`_billing_applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppliedPremiumPaymentMethodEntity value) {
                // Each index from 1 to 65 gets a value or a NULL on every path through this
                // method. A compiled statement reused for a second entity therefore never carries
                // a value left over from the first one.
                stmt.bindLong(1, value.getId());
                // The credit card branch fills columns 2 to 32. When it is null, all 31 columns
                // are bound NULL, which the read side turns back into a null card.
                final PaymentMethodCreditCardEntity _tmpCreditCard = value.getCreditCard();
                if (_tmpCreditCard != null) {
                    // A converter may return null. Each nullable result is bound with bindNull
                    // rather than passed to bindString, which rejects a null argument.
                    final String _tmp = getZenmeDexMemberIdConverterInstance().format(_tmpCreditCard.getZenmeDexMemberId());
                    if (_tmp == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmp);
                    }
                    // The masked number and card name are plain strings with no converter, so only
                    // the null check stands between the getter and the bind.
                    if (_tmpCreditCard.getMaskedCardNumber() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpCreditCard.getMaskedCardNumber());
                    }
                    if (_tmpCreditCard.getCardName() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpCreditCard.getCardName());
                    }
                    // The toValue result here must stay readable by toExpirationDate in the query
                    // below. Changing one side's format without the other breaks reading rows that
                    // were already stored.
                    final String _tmp_1 = getCreditCardExpirationDateConverterInstance().toValue(_tmpCreditCard.getExpirationDate());
                    if (_tmp_1 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp_1);
                    }
                    // The brand is stored in the converter's name form, and reading goes through
                    // toBrand on the same column 6.
                    final String _tmp_2 = getCreditCardBrandConverterInstance().toName(_tmpCreditCard.getBrand());
                    if (_tmp_2 == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmp_2);
                    }
                    // The update date is stored as a Long in column 7 through the ZonedDateTime
                    // converter that the CAB card also uses.
                    final Long _tmp_3 = getZonedDateTimeConverterInstance().format(_tmpCreditCard.getUpdateDate());
                    if (_tmp_3 == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, _tmp_3);
                    }
                    // Booleans are stored as 1 or 0 and are never NULL when the card exists. For
                    // example, a card with every other field null still has 0 in column 8, so the
                    // read rebuilds a card rather than returning null.
                    final int _tmp_4 = _tmpCreditCard.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(8, _tmp_4);
                    // The subscription id goes to column 9 through the converter that the CAB card
                    // and billing branches also use.
                    final String _tmp_5 = getUserSubscriptionIdConverterInstance().format(_tmpCreditCard.getUserSubscriptionId());
                    if (_tmp_5 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp_5);
                    }
                    // The linkage flags use columns 10 and 11, and a null linkage binds both as
                    // NULL. The read side always builds a linkage object when the card exists, so
                    // the two forms of a missing linkage do not map back one to one.
                    final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage = _tmpCreditCard.getExpenseServiceLinkage();
                    if (_tmpExpenseServiceLinkage != null) {
                        final int _tmp_6 = _tmpExpenseServiceLinkage.isConcurLinked() ? 1 : 0;
                        stmt.bindLong(10, _tmp_6);
                        final int _tmp_7 = _tmpExpenseServiceLinkage.isMoneyForwardLinked() ? 1 : 0;
                        stmt.bindLong(11, _tmp_7);
                    } else {
                        // A missing linkage nulls only its own two columns; the coupon columns
                        // that follow are decided separately.
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                    }
                    // AppliedCouponNone and AppliedCouponEmpty each store only their id, in
                    // columns 12 and 13. On read, a NULL id means the object was absent, and any
                    // stored id, including 0, rebuilds it.
                    final AppliedCouponNone _tmpAppliedCouponNone = _tmpCreditCard.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone != null) {
                        stmt.bindLong(12, _tmpAppliedCouponNone.getId());
                    } else {
                        stmt.bindNull(12);
                    }
                    // The empty holder is independent of the none holder: both, either or neither
                    // may be present, and each has its own column.
                    final AppliedCouponEmpty _tmpAppliedCouponEmpty = _tmpCreditCard.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty != null) {
                        stmt.bindLong(13, _tmpAppliedCouponEmpty.getId());
                    } else {
                        stmt.bindNull(13);
                    }
                    // The applied coupon spans columns 14 to 32: 14 to 16 hold its incomplete part
                    // and 17 to 32 its complete part, whose embedded coupon uses 21 to 32. Each
                    // missing level binds NULL to exactly the columns beneath it.
                    final AppliedCouponEntity _tmpAppliedCoupon = _tmpCreditCard.getAppliedCoupon();
                    if (_tmpAppliedCoupon != null) {
                        // Incomplete part: history id as a Long, discount type as text and
                        // discount price as an Integer, in columns 14 to 16.
                        final AppliedCouponIncompleteEntity _tmpIncomplete = _tmpAppliedCoupon.getIncomplete();
                        if (_tmpIncomplete != null) {
                            final Long _tmp_8 = getCouponHistoryIdConverterInstance().format(_tmpIncomplete.getId());
                            if (_tmp_8 == null) {
                                stmt.bindNull(14);
                            } else {
                                stmt.bindLong(14, _tmp_8);
                            }
                            final String _tmp_9 = getCouponDiscountTypeConverterInstance().format(_tmpIncomplete.getDiscountType());
                            if (_tmp_9 == null) {
                                stmt.bindNull(15);
                            } else {
                                stmt.bindString(15, _tmp_9);
                            }
                            final Integer _tmp_10 = getCouponFareDiscountPriceConverterInstance().format(_tmpIncomplete.getDiscountPrice());
                            if (_tmp_10 == null) {
                                stmt.bindNull(16);
                            } else {
                                stmt.bindLong(16, _tmp_10);
                            }
                        } else {
                            // With no incomplete part, only its three columns are nulled, so a
                            // complete part can still be stored in 17 to 32 alongside it.
                            stmt.bindNull(14);
                            stmt.bindNull(15);
                            stmt.bindNull(16);
                        }
                        // The complete part holds its own applied type, history id, discount type
                        // and price in 17 to 20. These are separate from the embedded coupon's own
                        // history id and discount type in 21 and 22.
                        final AppliedCouponCompleteEntity _tmpComplete = _tmpAppliedCoupon.getComplete();
                        if (_tmpComplete != null) {
                            // The applied type goes through its own converter; it is the first
                            // column of the complete part's block.
                            final String _tmp_11 = getCouponAppliedTypeConverterInstance().format(_tmpComplete.getAppliedType());
                            if (_tmp_11 == null) {
                                stmt.bindNull(17);
                            } else {
                                stmt.bindString(17, _tmp_11);
                            }
                            // The complete part's history id, column 18, uses the same converter
                            // as the incomplete one at 14 and the coupon's at 21.
                            final Long _tmp_12 = getCouponHistoryIdConverterInstance().format(_tmpComplete.getId());
                            if (_tmp_12 == null) {
                                stmt.bindNull(18);
                            } else {
                                stmt.bindLong(18, _tmp_12);
                            }
                            final String _tmp_13 = getCouponDiscountTypeConverterInstance().format(_tmpComplete.getDiscountType());
                            if (_tmp_13 == null) {
                                stmt.bindNull(19);
                            } else {
                                stmt.bindString(19, _tmp_13);
                            }
                            final Integer _tmp_14 = getCouponFareDiscountPriceConverterInstance().format(_tmpComplete.getDiscountPrice());
                            if (_tmp_14 == null) {
                                stmt.bindNull(20);
                            } else {
                                stmt.bindLong(20, _tmp_14);
                            }
                            // The embedded coupon's twelve columns, 21 to 32, are written only
                            // when the coupon exists. Otherwise they are nulled, while 17 to 20
                            // keep the complete part's values.
                            final CouponEntity _tmpCoupon = _tmpComplete.getCoupon();
                            if (_tmpCoupon != null) {
                                // The coupon's own history id, column 21, can differ from the
                                // complete part's id in column 18; each is bound from its own
                                // getter.
                                final Long _tmp_15 = getCouponHistoryIdConverterInstance().format(_tmpCoupon.getCouponHistoryId());
                                if (_tmp_15 == null) {
                                    stmt.bindNull(21);
                                } else {
                                    stmt.bindLong(21, _tmp_15);
                                }
                                final String _tmp_16 = getCouponDiscountTypeConverterInstance().format(_tmpCoupon.getDiscountType());
                                if (_tmp_16 == null) {
                                    stmt.bindNull(22);
                                } else {
                                    stmt.bindString(22, _tmp_16);
                                }
                                // The expiry text passes through its converter before being bound,
                                // and a null result becomes NULL in column 23.
                                final String _tmp_17 = getCouponExpireDateTimeStringConverterInstance().format(_tmpCoupon.getExpireDatetimeString());
                                if (_tmp_17 == null) {
                                    stmt.bindNull(23);
                                } else {
                                    stmt.bindString(23, _tmp_17);
                                }
                                // The near-expire flag, like the expired flag at 32, is always 0
                                // or 1 when the coupon exists. Because of these flags, a stored
                                // coupon always leaves some column in 21 to 32 non-NULL.
                                final int _tmp_18 = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                                stmt.bindLong(24, _tmp_18);
                                final String _tmp_19 = getCouponUseStatusConverterInstance().format(_tmpCoupon.getUseStatus());
                                if (_tmp_19 == null) {
                                    stmt.bindNull(25);
                                } else {
                                    stmt.bindString(25, _tmp_19);
                                }
                                // The order number is stored as text through its converter in
                                // column 26.
                                final String _tmp_20 = getOrderNoConverterInstance().format(_tmpCoupon.getOrderNo());
                                if (_tmp_20 == null) {
                                    stmt.bindNull(26);
                                } else {
                                    stmt.bindString(26, _tmp_20);
                                }
                                // The fare discount price shares the Integer converter with the
                                // discount price columns 16 and 20.
                                final Integer _tmp_21 = getCouponFareDiscountPriceConverterInstance().format(_tmpCoupon.getFareDiscountPrice());
                                if (_tmp_21 == null) {
                                    stmt.bindNull(27);
                                } else {
                                    stmt.bindLong(27, _tmp_21);
                                }
                                // The titles and descriptions in two languages are plain text
                                // columns 28 to 31 with no converter; each is null-checked on its
                                // own.
                                if (_tmpCoupon.getCouponTitleJa() == null) {
                                    stmt.bindNull(28);
                                } else {
                                    stmt.bindString(28, _tmpCoupon.getCouponTitleJa());
                                }
                                if (_tmpCoupon.getCouponTitleEn() == null) {
                                    stmt.bindNull(29);
                                } else {
                                    stmt.bindString(29, _tmpCoupon.getCouponTitleEn());
                                }
                                if (_tmpCoupon.getCouponDescriptionJa() == null) {
                                    stmt.bindNull(30);
                                } else {
                                    stmt.bindString(30, _tmpCoupon.getCouponDescriptionJa());
                                }
                                if (_tmpCoupon.getCouponDescriptionEn() == null) {
                                    stmt.bindNull(31);
                                } else {
                                    stmt.bindString(31, _tmpCoupon.getCouponDescriptionEn());
                                }
                                // The expired flag closes the coupon block at column 32, the last
                                // index of the credit card branch.
                                final int _tmp_22 = _tmpCoupon.isExpired() ? 1 : 0;
                                stmt.bindLong(32, _tmp_22);
                            } else {
                                // With no coupon, columns 21 to 32 are nulled. On read, the coupon
                                // gets no all-NULL check of its own, so a complete part read back
                                // always carries a coupon built from whatever these columns hold.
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
                            }
                        } else {
                            // With no complete part, its four columns and the coupon's twelve, 17
                            // to 32, are nulled together.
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
                        }
                    } else {
                        // With no applied coupon, all 19 columns from 14 to 32 are nulled, which
                        // the read turns back into a null applied coupon.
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
                    }
                } else {
                    // With no card, all 31 columns from 2 to 32 are nulled, including the boolean
                    // columns that would otherwise always hold 0 or 1.
                    stmt.bindNull(2);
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
                }
                // The CAB card branch fills columns 33 to 40. It has no linkage and no coupon
                // fields, so its null handling is a single level deep.
                final PaymentMethodCABCardEntity _tmpCabCard = value.getCabCard();
                if (_tmpCabCard != null) {
                    // The member id is converted to text through the CAB member id converter,
                    // which only this column uses.
                    final String _tmp_23 = getCabMemberIdConverterInstance().format(_tmpCabCard.getMemberId());
                    if (_tmp_23 == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmp_23);
                    }
                    if (_tmpCabCard.getMaskedCardNumber() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpCabCard.getMaskedCardNumber());
                    }
                    if (_tmpCabCard.getCardName() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpCabCard.getCardName());
                    }
                    // The CAB expiration date uses the format/parse pair, unlike the credit card's
                    // toValue/toExpirationDate pair.
                    final String _tmp_24 = getCabCardExpirationDateConverterInstance().format(_tmpCabCard.getExpirationDate());
                    if (_tmp_24 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmp_24);
                    }
                    // The brand is an enum mapped by the private helper rather than by a
                    // registered converter. Null is checked here, so only non-null brands reach
                    // the helper.
                    if (_tmpCabCard.getBrand() == null) {
                        stmt.bindNull(37);
                    } else {
                        // The helper throws for any brand it has no case for, which aborts the
                        // whole insert.
                        stmt.bindString(37, cabCardBrandToString(_tmpCabCard.getBrand()));
                    }
                    // The update date reuses the ZonedDateTime converter and goes to column 38 as
                    // a Long.
                    final Long _tmp_25 = getZonedDateTimeConverterInstance().format(_tmpCabCard.getUpdateDate());
                    if (_tmp_25 == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindLong(38, _tmp_25);
                    }
                    // The settlement flag in column 39 always holds 0 or 1 when the CAB card
                    // exists, so a stored CAB card never reads back as all-NULL.
                    final int _tmp_26 = _tmpCabCard.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(39, _tmp_26);
                    final String _tmp_27 = getUserSubscriptionIdConverterInstance().format(_tmpCabCard.getUserSubscriptionId());
                    if (_tmp_27 == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmp_27);
                    }
                } else {
                    // With no CAB card, all eight columns from 33 to 40 are nulled, which the read
                    // turns back into a null CAB card.
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
                // The billing branch fills columns 41 to 65: four fields of its own, the none and
                // empty ids at 45 and 46, and an applied coupon at 47 to 65. That coupon is laid
                // out like the credit card's 14 to 32, shifted by 33.
                final BusinessPaymentMethodBillingEntity _tmpBilling = value.getBilling();
                if (_tmpBilling != null) {
                    // The business payment id becomes text through its converter for column 41.
                    final String _tmp_28 = getBusinessPaymentIdConverterInstance().format(_tmpBilling.getPaymentId());
                    if (_tmp_28 == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmp_28);
                    }
                    // The group name is plain text with no converter.
                    if (_tmpBilling.getGroupName() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmpBilling.getGroupName());
                    }
                    // The settlement flag in column 43 is the only billing column that is always
                    // non-NULL when billing exists; the read's all-NULL test depends on it.
                    final int _tmp_29 = _tmpBilling.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(43, _tmp_29);
                    final String _tmp_30 = getUserSubscriptionIdConverterInstance().format(_tmpBilling.getUserSubscriptionId());
                    if (_tmp_30 == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmp_30);
                    }
                    // The none and empty ids at 45 and 46 mirror columns 12 and 13 of the credit
                    // card branch.
                    final AppliedCouponNone _tmpAppliedCouponNone_1 = _tmpBilling.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone_1 != null) {
                        stmt.bindLong(45, _tmpAppliedCouponNone_1.getId());
                    } else {
                        stmt.bindNull(45);
                    }
                    final AppliedCouponEmpty _tmpAppliedCouponEmpty_1 = _tmpBilling.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty_1 != null) {
                        stmt.bindLong(46, _tmpAppliedCouponEmpty_1.getId());
                    } else {
                        stmt.bindNull(46);
                    }
                    // Same three-level nesting as the credit card coupon: the incomplete part at
                    // 47 to 49, the complete part at 50 to 53, and its coupon at 54 to 65.
                    final AppliedCouponEntity _tmpAppliedCoupon_1 = _tmpBilling.getAppliedCoupon();
                    if (_tmpAppliedCoupon_1 != null) {
                        // The incomplete part's history id, discount type and price go to 47, 48
                        // and 49 through the same converters as 14 to 16.
                        final AppliedCouponIncompleteEntity _tmpIncomplete_1 = _tmpAppliedCoupon_1.getIncomplete();
                        if (_tmpIncomplete_1 != null) {
                            final Long _tmp_31 = getCouponHistoryIdConverterInstance().format(_tmpIncomplete_1.getId());
                            if (_tmp_31 == null) {
                                stmt.bindNull(47);
                            } else {
                                stmt.bindLong(47, _tmp_31);
                            }
                            final String _tmp_32 = getCouponDiscountTypeConverterInstance().format(_tmpIncomplete_1.getDiscountType());
                            if (_tmp_32 == null) {
                                stmt.bindNull(48);
                            } else {
                                stmt.bindString(48, _tmp_32);
                            }
                            final Integer _tmp_33 = getCouponFareDiscountPriceConverterInstance().format(_tmpIncomplete_1.getDiscountPrice());
                            if (_tmp_33 == null) {
                                stmt.bindNull(49);
                            } else {
                                stmt.bindLong(49, _tmp_33);
                            }
                        } else {
                            // With no incomplete part, only 47 to 49 are nulled.
                            stmt.bindNull(47);
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                        }
                        // The complete part's own four fields go to 50 to 53, ahead of the coupon
                        // block.
                        final AppliedCouponCompleteEntity _tmpComplete_1 = _tmpAppliedCoupon_1.getComplete();
                        if (_tmpComplete_1 != null) {
                            final String _tmp_34 = getCouponAppliedTypeConverterInstance().format(_tmpComplete_1.getAppliedType());
                            if (_tmp_34 == null) {
                                stmt.bindNull(50);
                            } else {
                                stmt.bindString(50, _tmp_34);
                            }
                            final Long _tmp_35 = getCouponHistoryIdConverterInstance().format(_tmpComplete_1.getId());
                            if (_tmp_35 == null) {
                                stmt.bindNull(51);
                            } else {
                                stmt.bindLong(51, _tmp_35);
                            }
                            final String _tmp_36 = getCouponDiscountTypeConverterInstance().format(_tmpComplete_1.getDiscountType());
                            if (_tmp_36 == null) {
                                stmt.bindNull(52);
                            } else {
                                stmt.bindString(52, _tmp_36);
                            }
                            final Integer _tmp_37 = getCouponFareDiscountPriceConverterInstance().format(_tmpComplete_1.getDiscountPrice());
                            if (_tmp_37 == null) {
                                stmt.bindNull(53);
                            } else {
                                stmt.bindLong(53, _tmp_37);
                            }
                            // Embedded coupon of the billing branch; columns 57 and 65 hold its
                            // two 0-or-1 flags.
                            final CouponEntity _tmpCoupon_1 = _tmpComplete_1.getCoupon();
                            if (_tmpCoupon_1 != null) {
                                final Long _tmp_38 = getCouponHistoryIdConverterInstance().format(_tmpCoupon_1.getCouponHistoryId());
                                if (_tmp_38 == null) {
                                    stmt.bindNull(54);
                                } else {
                                    stmt.bindLong(54, _tmp_38);
                                }
                                final String _tmp_39 = getCouponDiscountTypeConverterInstance().format(_tmpCoupon_1.getDiscountType());
                                if (_tmp_39 == null) {
                                    stmt.bindNull(55);
                                } else {
                                    stmt.bindString(55, _tmp_39);
                                }
                                final String _tmp_40 = getCouponExpireDateTimeStringConverterInstance().format(_tmpCoupon_1.getExpireDatetimeString());
                                if (_tmp_40 == null) {
                                    stmt.bindNull(56);
                                } else {
                                    stmt.bindString(56, _tmp_40);
                                }
                                // The near-expire flag is never NULL here, matching column 24 in
                                // the credit card branch.
                                final int _tmp_41 = _tmpCoupon_1.isNearExpireDatetime() ? 1 : 0;
                                stmt.bindLong(57, _tmp_41);
                                final String _tmp_42 = getCouponUseStatusConverterInstance().format(_tmpCoupon_1.getUseStatus());
                                if (_tmp_42 == null) {
                                    stmt.bindNull(58);
                                } else {
                                    stmt.bindString(58, _tmp_42);
                                }
                                final String _tmp_43 = getOrderNoConverterInstance().format(_tmpCoupon_1.getOrderNo());
                                if (_tmp_43 == null) {
                                    stmt.bindNull(59);
                                } else {
                                    stmt.bindString(59, _tmp_43);
                                }
                                final Integer _tmp_44 = getCouponFareDiscountPriceConverterInstance().format(_tmpCoupon_1.getFareDiscountPrice());
                                if (_tmp_44 == null) {
                                    stmt.bindNull(60);
                                } else {
                                    stmt.bindLong(60, _tmp_44);
                                }
                                if (_tmpCoupon_1.getCouponTitleJa() == null) {
                                    stmt.bindNull(61);
                                } else {
                                    stmt.bindString(61, _tmpCoupon_1.getCouponTitleJa());
                                }
                                if (_tmpCoupon_1.getCouponTitleEn() == null) {
                                    stmt.bindNull(62);
                                } else {
                                    stmt.bindString(62, _tmpCoupon_1.getCouponTitleEn());
                                }
                                if (_tmpCoupon_1.getCouponDescriptionJa() == null) {
                                    stmt.bindNull(63);
                                } else {
                                    stmt.bindString(63, _tmpCoupon_1.getCouponDescriptionJa());
                                }
                                if (_tmpCoupon_1.getCouponDescriptionEn() == null) {
                                    stmt.bindNull(64);
                                } else {
                                    stmt.bindString(64, _tmpCoupon_1.getCouponDescriptionEn());
                                }
                                // The expired flag lands at 65, the last placeholder of the
                                // INSERT.
                                final int _tmp_45 = _tmpCoupon_1.isExpired() ? 1 : 0;
                                stmt.bindLong(65, _tmp_45);
                            } else {
                                // With no coupon, 54 to 65 are nulled and the complete part's
                                // values in 50 to 53 are kept.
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
                            }
                        } else {
                            // With no complete part, 50 to 65 are nulled together.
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
                        }
                    } else {
                        // With no applied coupon, the 19 columns from 47 to 65 are nulled.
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
                    }
                } else {
                    // With no billing, all 25 columns from 41 to 65 are nulled. The highest index
                    // bound, 65, matches the 65 placeholders in the INSERT.
                    stmt.bindNull(41);
                    stmt.bindNull(42);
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
                }
            }
        };
        // Shared DELETE, compiled once and handed out through acquire and release.
        this.__preparedStmtOfDeleteAppliedPremiumPayment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause: every row is cleared, whatever its id, not only the id
                // 0 row that the read looks at.
                final String _query = "DELETE FROM applied_premium_payment_table";
                return _query;
            }
        };
    }

    /**
     * Lists the fifteen converter classes this DAO asks the database for, one for each cached
     * field above. The CAB card brand is not listed because it uses the private enum helpers
     * instead.
     */
    public static List<Class<?>> getConverterClasses() {
        return Arrays.<Class<?>>asList(ZenmeDexMemberIdConverter.class,
                CreditCardExpirationDateConverter.class,
                CreditCardBrandConverter.class,
                ZonedDateTimeConverter.class,
                UserSubscriptionIdConverter.class,
                CouponHistoryIdConverter.class,
                CouponDiscountTypeConverter.class,
                CouponFareDiscountPriceConverter.class,
                CouponAppliedTypeConverter.class,
                CouponExpireDateTimeStringConverter.class,
                CouponUseStatusConverter.class,
                OrderNoConverter.class,
                CabMemberIdConverter.class,
                CabCardExpirationDateConverter.class,
                BusinessPaymentIdConverter.class);
    }

    /**
     * Suspends until the row is written and resumes the Continuation with Unit. Any exception from
     * a converter, from the brand helper or from SQLite ends the transaction without a commit and
     * reaches the caller's coroutine.
     */
    @Override
    public Object insertAppliedPremiumPaymentMethod(final AppliedPremiumPaymentMethodEntity appliedPremiumPayment,
                                              final Continuation $completion) {
        // The true flag tells Room to run the callable as a write on its transaction executor
        // rather than as a plain query.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Explicit transaction: if insert throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the insert back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAppliedPremiumPaymentMethod.insert(appliedPremiumPayment);
                    // Marks the work for commit. It must come after the insert and before
                    // endTransaction, or the write is rolled back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction and commits only if it was marked successful, so
                    // a failed bind does not leave a transaction open on the database.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until the table is emptied. Afterwards getAppliedPremiumPaymentMethod returns null
     * until a row with id 0 is inserted again.
     */
    @Override
    public Object deleteAppliedPremiumPaymentMethod(final Continuation $completion) {
        // Runs as a write, like the insert, so it is serialized with it on Room's transaction
        // executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // finally block after endTransaction, so it goes back on both success and failure.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppliedPremiumPayment.acquire();
                __db.beginTransaction();
                try {
                    // The returned count of deleted rows is ignored; deleting from an empty table
                    // still succeeds and commits.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Hands the statement back for reuse. Without this, later calls would find it
                    // locked and compile a fresh statement each time.
                    __preparedStmtOfDeleteAppliedPremiumPayment.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reads back the stored payment method, or null when no row has id 0. Each branch and each
     * nested coupon part is rebuilt only when its columns are not all NULL.
     */
    @Override
    public Object getAppliedPremiumPaymentMethod(final Continuation $completion) {
        // Fixed id 0: only a row stored with id 0 is returned, so an entity inserted with any
        // other id is written but never read here. Column order in SELECT * does not matter,
        // because columns are found by name below.
        final String _sql = "SELECT * FROM applied_premium_payment_table WHERE  id = 0";
        // Zero bind arguments. The query object comes from a shared pool and must be released,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag marks a read that runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppliedPremiumPaymentMethodEntity>() {
            @Override
            public AppliedPremiumPaymentMethodEntity call() throws Exception {
                // maybeCopy false keeps the database cursor as it is. The last argument, the
                // cancellation signal passed to the query itself, is null here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each index is found by column name and throws if the column is missing. A
                    // schema that drops or renames a column therefore fails here, before any row
                    // is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The credit card columns follow the same names as the INSERT list; a name
                    // typed differently in one place makes the read throw.
                    final int _cursorIndexOfCreditCardZenmeDexMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
                    final int _cursorIndexOfCreditCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
                    final int _cursorIndexOfCreditCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
                    final int _cursorIndexOfCreditCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
                    final int _cursorIndexOfCreditCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
                    final int _cursorIndexOfCreditCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
                    final int _cursorIndexOfCreditCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
                    final int _cursorIndexOfCreditCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
                    final int _cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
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
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                    // The CAB card's eight column indexes, matching the INSERT's positions 33 to
                    // 40.
                    final int _cursorIndexOfCabCardCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int _cursorIndexOfCabCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int _cursorIndexOfCabCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int _cursorIndexOfCabCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int _cursorIndexOfCabCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int _cursorIndexOfCabCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int _cursorIndexOfCabCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int _cursorIndexOfCabCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                    // The billing's 25 column indexes, matching positions 41 to 65.
                    final int _cursorIndexOfBillingPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
                    final int _cursorIndexOfBillingGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
                    final int _cursorIndexOfBillingPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
                    final int _cursorIndexOfBillingUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
                    final int _cursorIndexOfBillingAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
                    final int _cursorIndexOfBillingAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
                    final int _cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfBillingAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfBillingAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
                    final int _cursorIndexOfBillingAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
                    // Left null when the result is empty; otherwise it is set to the entity built
                    // below.
                    final AppliedPremiumPaymentMethodEntity _result;
                    // moveToFirst is false for an empty result, which leads to a null return. Only
                    // the first matching row is read.
                    if (_cursor.moveToFirst()) {
                        final AppliedPremiumPaymentMethodEntity _result_1;
                        final int _tmpId;
                        // The id is read without a null check; given the WHERE clause, it is 0 for
                        // any returned row.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final PaymentMethodCreditCardEntity _tmpCreditCard;
                        // All 31 credit card columns must be NULL for the card to be null. A
                        // stored card always has column 8 set to 0 or 1, so this holds only for
                        // rows written with a null card.
                        if (_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId) && _cursor.isNull(_cursorIndexOfCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCreditCardCardName) && _cursor.isNull(_cursorIndexOfCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfCreditCardBrand) && _cursor.isNull(_cursorIndexOfCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyForwardLinked) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired)) {
                            _tmpCreditCard = null;
                        } else {
                            // Card present: each nullable column is read as null or its raw value,
                            // then passed to the matching converter's reverse call.
                            final ZenmeDexMemberId _tmpMemberId;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreditCardZenmeDexMemberId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCreditCardZenmeDexMemberId);
                            }
                            // The converter receives null when the column is NULL; what it returns
                            // then is decided by the converter.
                            _tmpMemberId = getZenmeDexMemberIdConverterInstance().parse(_tmp);
                            final String _tmpMaskedCardNumber;
                            // Plain string columns need only the NULL check, with no conversion
                            // step.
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
                            // toExpirationDate reverses the toValue call used in bind.
                            _tmpExpirationDate = getCreditCardExpirationDateConverterInstance().toExpirationDate(_tmp_1);
                            final CreditCardBrand _tmpBrand;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfCreditCardBrand)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfCreditCardBrand);
                            }
                            // toBrand reverses toName on the same column 6.
                            _tmpBrand = getCreditCardBrandConverterInstance().toBrand(_tmp_2);
                            final ZonedDateTime _tmpUpdateDate;
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUpdateDate)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreditCardUpdateDate);
                            }
                            // Turns the Long in column 7 back into a ZonedDateTime, or hands null
                            // to the converter when the column is NULL.
                            _tmpUpdateDate = getZonedDateTimeConverterInstance().parse(_tmp_3);
                            final boolean _tmpPremiumServiceSettlementTarget;
                            final int _tmp_4;
                            // Boolean columns get no isNull check: the flag is true only for a
                            // nonzero stored value.
                            _tmp_4 = _cursor.getInt(_cursorIndexOfCreditCardPremiumServiceSettlementTarget);
                            _tmpPremiumServiceSettlementTarget = _tmp_4 != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfCreditCardUserSubscriptionId)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfCreditCardUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId = getUserSubscriptionIdConverterInstance().parse(_tmp_5);
                            // The linkage object is built whenever the card exists. Columns 10 and
                            // 11 are read with getInt and no NULL check, so a card stored with a
                            // null linkage comes back with a linkage object whose flags come from
                            // those NULL columns.
                            final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage;
                            final boolean _tmpIsConcurLinked;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsConcurLinked);
                            _tmpIsConcurLinked = _tmp_6 != 0;
                            final boolean _tmpIsMoneyForwardLinked;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfCreditCardExpenseServiceLinkageIsMoneyForwardLinked);
                            _tmpIsMoneyForwardLinked = _tmp_7 != 0;
                            _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked,_tmpIsMoneyForwardLinked);
                            final AppliedCouponNone _tmpAppliedCouponNone;
                            // A NULL id means the object is absent; any stored id, including 0,
                            // rebuilds it.
                            if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponNoneId)) {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponNoneId);
                                _tmpAppliedCouponNone = new AppliedCouponNone(_tmpId_1);
                            } else {
                                _tmpAppliedCouponNone = null;
                            }
                            final AppliedCouponEmpty _tmpAppliedCouponEmpty;
                            if (!_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponEmptyId)) {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponEmptyId);
                                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_tmpId_2);
                            } else {
                                _tmpAppliedCouponEmpty = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon;
                            // The applied coupon is null only when all 19 columns from 14 to 32
                            // are NULL. If any one holds a value, for example only the incomplete
                            // history id at 14, an AppliedCouponEntity is built with a null
                            // complete part.
                            if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired)) {
                                _tmpAppliedCoupon = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete;
                                // The incomplete part checks only its own three columns, 14 to 16,
                                // so it can be null while the complete part exists.
                                if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId;
                                    final Long _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    // The history id is turned back from a Long by the same
                                    // converter used in bind.
                                    _tmpCouponHistoryId = getCouponHistoryIdConverterInstance().parse(_tmp_8);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverterInstance().parse(_tmp_9);
                                    final CouponFareDiscountPrice _tmpDiscountPrice;
                                    final Integer _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponIncompleteDiscountPrice);
                                    }
                                    // The Integer price is turned back into a
                                    // CouponFareDiscountPrice, with null passed through when
                                    // column 16 is NULL.
                                    _tmpDiscountPrice = getCouponFareDiscountPriceConverterInstance().parse(_tmp_10);
                                    _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId,_tmpDiscountType,_tmpDiscountPrice);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete;
                                // The complete part is null only when all sixteen columns from 17
                                // to 32 are NULL. A stored coupon always sets 24 and 32, so a
                                // complete part that had a coupon never reads back as null.
                                if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpAppliedType = getCouponAppliedTypeConverterInstance().parse(_tmp_11);
                                    final CouponHistoryId _tmpCouponHistoryId_1;
                                    final Long _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_1 = getCouponHistoryIdConverterInstance().parse(_tmp_12);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverterInstance().parse(_tmp_13);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_1;
                                    final Integer _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscountPrice_1 = getCouponFareDiscountPriceConverterInstance().parse(_tmp_14);
                                    // The embedded coupon has no all-NULL check of its own.
                                    // Whenever the complete part exists, a CouponEntity is built
                                    // from columns 21 to 32, even if those were written as NULL
                                    // because the coupon was absent.
                                    final CouponEntity _tmpCoupon;
                                    final CouponHistoryId _tmpCouponHistoryId_2;
                                    final Long _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getLong(_cursorIndexOfCreditCardAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_2 = getCouponHistoryIdConverterInstance().parse(_tmp_15);
                                    final CouponDiscountType _tmpDiscountType_2;
                                    final String _tmp_16;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_16 = null;
                                    } else {
                                        _tmp_16 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_2 = getCouponDiscountTypeConverterInstance().parse(_tmp_16);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString;
                                    final String _tmp_17;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString)) {
                                        _tmp_17 = null;
                                    } else {
                                        _tmp_17 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString = getCouponExpireDateTimeStringConverterInstance().parse(_tmp_17);
                                    final boolean _tmpIsNearExpire;
                                    final int _tmp_18;
                                    // The near-expire flag is read without a NULL check, like the
                                    // expired flag at 32; nonzero means true.
                                    _tmp_18 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsNearExpireDatetime);
                                    _tmpIsNearExpire = _tmp_18 != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_19;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_19 = null;
                                    } else {
                                        _tmp_19 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus = getCouponUseStatusConverterInstance().parse(_tmp_19);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_20;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_20 = null;
                                    } else {
                                        _tmp_20 = _cursor.getString(_cursorIndexOfCreditCardAppliedCouponCompleteCouponOrderNo);
                                    }
                                    _tmpOrderNo = getOrderNoConverterInstance().parse(_tmp_20);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_21;
                                    if (_cursor.isNull(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_21 = null;
                                    } else {
                                        _tmp_21 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverterInstance().parse(_tmp_21);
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
                                    final int _tmp_22;
                                    _tmp_22 = _cursor.getInt(_cursorIndexOfCreditCardAppliedCouponCompleteCouponIsExpired);
                                    _tmpIsExpired = _tmp_22 != 0;
                                    // Arguments follow the column order 21 to 32, so adding a
                                    // coupon field needs a matching column in the INSERT, a bind
                                    // index and a position here.
                                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2,_tmpDiscountType_2,_tmpExpireDatetimeString,_tmpIsNearExpire,_tmpUseStatus,_tmpOrderNo,_tmpFareDiscountPrice,_tmpCouponTitleJa,_tmpCouponTitleEn,_tmpCouponDescriptionJa,_tmpCouponDescriptionEn,_tmpIsExpired);
                                    // The coupon is the first constructor argument, although its
                                    // columns come after the complete part's own columns 17 to 20.
                                    _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon,_tmpAppliedType,_tmpCouponHistoryId_1,_tmpDiscountType_1,_tmpDiscountPrice_1);
                                }
                                // Either part may be null here, but not both, because the all-NULL
                                // case was handled above.
                                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete,_tmpComplete);
                            }
                            // The constructor order differs from the column order: linkage and
                            // coupons come before the update date, settlement flag and
                            // subscription id, which are columns 7 to 9.
                            _tmpCreditCard = new PaymentMethodCreditCardEntity(_tmpMemberId,_tmpMaskedCardNumber,_tmpCardName,_tmpExpirationDate,_tmpBrand,_tmpExpenseServiceLinkage,_tmpAppliedCouponNone,_tmpAppliedCouponEmpty,_tmpAppliedCoupon,_tmpUpdateDate,_tmpPremiumServiceSettlementTarget,_tmpUserSubscriptionId);
                        }
                        final PaymentMethodCABCardEntity _tmpCabCard;
                        // The CAB card is null only when all eight of its columns are NULL; a
                        // stored CAB card always has column 39 set.
                        if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId) && _cursor.isNull(_cursorIndexOfCabCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfCabCardCardName) && _cursor.isNull(_cursorIndexOfCabCardExpirationDate) && _cursor.isNull(_cursorIndexOfCabCardBrand) && _cursor.isNull(_cursorIndexOfCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfCabCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                            _tmpCabCard = null;
                        } else {
                            final CABMemberId _tmpMemberId_1;
                            final String _tmp_23;
                            if (_cursor.isNull(_cursorIndexOfCabCardCabMemberId)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = _cursor.getString(_cursorIndexOfCabCardCabMemberId);
                            }
                            // The member id string, or null, goes to the CAB member id converter's
                            // parse.
                            _tmpMemberId_1 = getCabMemberIdConverterInstance().parse(_tmp_23);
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
                            final String _tmp_24;
                            if (_cursor.isNull(_cursorIndexOfCabCardExpirationDate)) {
                                _tmp_24 = null;
                            } else {
                                _tmp_24 = _cursor.getString(_cursorIndexOfCabCardExpirationDate);
                            }
                            // The CAB expiration date is parsed by the converter whose format
                            // wrote column 36.
                            _tmpExpirationDate_1 = getCabCardExpirationDateConverterInstance().parse(_tmp_24);
                            final CABCardBrand _tmpBrand_1;
                            // The brand is read with getString and no isNull check. The helper
                            // maps a null string to null and throws for any text other than
                            // CAB_CARD.
                            _tmpBrand_1 = stringToCabCardBrand(_cursor.getString(_cursorIndexOfCabCardBrand));
                            final ZonedDateTime _tmpUpdateDate_1;
                            final Long _tmp_25;
                            if (_cursor.isNull(_cursorIndexOfCabCardUpdateDate)) {
                                _tmp_25 = null;
                            } else {
                                _tmp_25 = _cursor.getLong(_cursorIndexOfCabCardUpdateDate);
                            }
                            _tmpUpdateDate_1 = getZonedDateTimeConverterInstance().parse(_tmp_25);
                            final boolean _tmpPremiumServiceSettlementTarget_1;
                            final int _tmp_26;
                            // The settlement flag in column 39 is read as nonzero meaning true.
                            _tmp_26 = _cursor.getInt(_cursorIndexOfCabCardPremiumServiceSettlementTarget);
                            _tmpPremiumServiceSettlementTarget_1 = _tmp_26 != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_1;
                            final String _tmp_27;
                            if (_cursor.isNull(_cursorIndexOfCabCardUserSubscriptionId)) {
                                _tmp_27 = null;
                            } else {
                                _tmp_27 = _cursor.getString(_cursorIndexOfCabCardUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_1 = getUserSubscriptionIdConverterInstance().parse(_tmp_27);
                            // Constructor arguments follow the column order 33 to 40: member id,
                            // number, name, expiration, brand, update date, flag, subscription id.
                            _tmpCabCard = new PaymentMethodCABCardEntity(_tmpMemberId_1,_tmpMaskedCardNumber_1,_tmpCardName_1,_tmpExpirationDate_1,_tmpBrand_1,_tmpUpdateDate_1,_tmpPremiumServiceSettlementTarget_1,_tmpUserSubscriptionId_1);
                        }
                        final BusinessPaymentMethodBillingEntity _tmpBilling;
                        // Billing is null only when all 25 columns from 41 to 65 are NULL; a
                        // stored billing always has column 43 set.
                        if (_cursor.isNull(_cursorIndexOfBillingPaymentId) && _cursor.isNull(_cursorIndexOfBillingGroupName) && _cursor.isNull(_cursorIndexOfBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                            _tmpBilling = null;
                        } else {
                            final BusinessPaymentId _tmpPaymentId;
                            final String _tmp_28;
                            if (_cursor.isNull(_cursorIndexOfBillingPaymentId)) {
                                _tmp_28 = null;
                            } else {
                                _tmp_28 = _cursor.getString(_cursorIndexOfBillingPaymentId);
                            }
                            // The payment id is turned back from text by the converter used for
                            // column 41 in bind.
                            _tmpPaymentId = getBusinessPaymentIdConverterInstance().parse(_tmp_28);
                            final String _tmpGroupName;
                            if (_cursor.isNull(_cursorIndexOfBillingGroupName)) {
                                _tmpGroupName = null;
                            } else {
                                // The group name is read as plain text and is null when column 42
                                // is NULL.
                                _tmpGroupName = _cursor.getString(_cursorIndexOfBillingGroupName);
                            }
                            final boolean _tmpPremiumServiceSettlementTarget_2;
                            final int _tmp_29;
                            // The settlement flag in column 43 is read as nonzero meaning true.
                            _tmp_29 = _cursor.getInt(_cursorIndexOfBillingPremiumServiceSettlementTarget);
                            _tmpPremiumServiceSettlementTarget_2 = _tmp_29 != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_2;
                            final String _tmp_30;
                            if (_cursor.isNull(_cursorIndexOfBillingUserSubscriptionId)) {
                                _tmp_30 = null;
                            } else {
                                _tmp_30 = _cursor.getString(_cursorIndexOfBillingUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_2 = getUserSubscriptionIdConverterInstance().parse(_tmp_30);
                            final AppliedCouponNone _tmpAppliedCouponNone_1;
                            // Same none and empty handling as columns 12 and 13, here at 45 and
                            // 46.
                            if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponNoneId)) {
                                final int _tmpId_3;
                                _tmpId_3 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponNoneId);
                                _tmpAppliedCouponNone_1 = new AppliedCouponNone(_tmpId_3);
                            } else {
                                _tmpAppliedCouponNone_1 = null;
                            }
                            final AppliedCouponEmpty _tmpAppliedCouponEmpty_1;
                            if (!_cursor.isNull(_cursorIndexOfBillingAppliedCouponEmptyId)) {
                                final int _tmpId_4;
                                _tmpId_4 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponEmptyId);
                                _tmpAppliedCouponEmpty_1 = new AppliedCouponEmpty(_tmpId_4);
                            } else {
                                _tmpAppliedCouponEmpty_1 = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon_1;
                            // The billing coupon is rebuilt with the same rules as the credit card
                            // coupon, on columns 47 to 65: null only when all 19 are NULL.
                            if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                                _tmpAppliedCoupon_1 = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                                // The incomplete part looks only at columns 47 to 49.
                                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete_1 = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId_3;
                                    final Long _tmp_31;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_31 = null;
                                    } else {
                                        _tmp_31 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_3 = getCouponHistoryIdConverterInstance().parse(_tmp_31);
                                    final CouponDiscountType _tmpDiscountType_3;
                                    final String _tmp_32;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType)) {
                                        _tmp_32 = null;
                                    } else {
                                        _tmp_32 = _cursor.getString(_cursorIndexOfBillingAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType_3 = getCouponDiscountTypeConverterInstance().parse(_tmp_32);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_2;
                                    final Integer _tmp_33;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_33 = null;
                                    } else {
                                        _tmp_33 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpDiscountPrice_2 = getCouponFareDiscountPriceConverterInstance().parse(_tmp_33);
                                    _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3,_tmpDiscountType_3,_tmpDiscountPrice_2);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete_1;
                                // The complete part is null only when columns 50 to 65 are all
                                // NULL. If it exists, its coupon at 54 to 65 is built without any
                                // further check.
                                if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete_1 = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType_1;
                                    final String _tmp_34;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteAppliedType)) {
                                        _tmp_34 = null;
                                    } else {
                                        _tmp_34 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpAppliedType_1 = getCouponAppliedTypeConverterInstance().parse(_tmp_34);
                                    final CouponHistoryId _tmpCouponHistoryId_4;
                                    final Long _tmp_35;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_35 = null;
                                    } else {
                                        _tmp_35 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_4 = getCouponHistoryIdConverterInstance().parse(_tmp_35);
                                    final CouponDiscountType _tmpDiscountType_4;
                                    final String _tmp_36;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountType)) {
                                        _tmp_36 = null;
                                    } else {
                                        _tmp_36 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_4 = getCouponDiscountTypeConverterInstance().parse(_tmp_36);
                                    final CouponFareDiscountPrice _tmpDiscountPrice_3;
                                    final Integer _tmp_37;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_37 = null;
                                    } else {
                                        _tmp_37 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscountPrice_3 = getCouponFareDiscountPriceConverterInstance().parse(_tmp_37);
                                    final CouponEntity _tmpCoupon_1;
                                    final CouponHistoryId _tmpCouponHistoryId_5;
                                    final Long _tmp_38;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_38 = null;
                                    } else {
                                        _tmp_38 = _cursor.getLong(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_5 = getCouponHistoryIdConverterInstance().parse(_tmp_38);
                                    final CouponDiscountType _tmpDiscountType_5;
                                    final String _tmp_39;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_39 = null;
                                    } else {
                                        _tmp_39 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_5 = getCouponDiscountTypeConverterInstance().parse(_tmp_39);
                                    final CouponExpireDateTimeString _tmpExpireDatetimeString_1;
                                    final String _tmp_40;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString)) {
                                        _tmp_40 = null;
                                    } else {
                                        _tmp_40 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponExpireDatetimeString);
                                    }
                                    _tmpExpireDatetimeString_1 = getCouponExpireDateTimeStringConverterInstance().parse(_tmp_40);
                                    final boolean _tmpIsNearExpire_1;
                                    final int _tmp_41;
                                    // The near-expire flag in column 57 is read as nonzero meaning
                                    // true, with no NULL check.
                                    _tmp_41 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsNearExpireDatetime);
                                    _tmpIsNearExpire_1 = _tmp_41 != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_42;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_42 = null;
                                    } else {
                                        _tmp_42 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = getCouponUseStatusConverterInstance().parse(_tmp_42);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_43;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_43 = null;
                                    } else {
                                        _tmp_43 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverterInstance().parse(_tmp_43);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_44;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_44 = null;
                                    } else {
                                        _tmp_44 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverterInstance().parse(_tmp_44);
                                    final String _tmpCouponTitleJa_1;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa_1 = null;
                                    } else {
                                        _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn_1;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn_1 = null;
                                    } else {
                                        _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa_1;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa_1 = null;
                                    } else {
                                        _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn_1;
                                    if (_cursor.isNull(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn_1 = null;
                                    } else {
                                        _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired_1;
                                    final int _tmp_45;
                                    _tmp_45 = _cursor.getInt(_cursorIndexOfBillingAppliedCouponCompleteCouponIsExpired);
                                    _tmpIsExpired_1 = _tmp_45 != 0;
                                    // Same argument order as the credit card coupon, taken from
                                    // columns 54 to 65.
                                    _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5,_tmpDiscountType_5,_tmpExpireDatetimeString_1,_tmpIsNearExpire_1,_tmpUseStatus_1,_tmpOrderNo_1,_tmpFareDiscountPrice_1,_tmpCouponTitleJa_1,_tmpCouponTitleEn_1,_tmpCouponDescriptionJa_1,_tmpCouponDescriptionEn_1,_tmpIsExpired_1);
                                    // As in the credit card branch, the coupon comes first, ahead
                                    // of the complete part's columns 50 to 53.
                                    _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1,_tmpAppliedType_1,_tmpCouponHistoryId_4,_tmpDiscountType_4,_tmpDiscountPrice_3);
                                }
                                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1,_tmpComplete_1);
                            }
                            // The constructor takes payment id, group name and the three coupon
                            // holders, then the flag and subscription id, so columns 43 and 44
                            // come last here.
                            _tmpBilling = new BusinessPaymentMethodBillingEntity(_tmpPaymentId,_tmpGroupName,_tmpAppliedCouponNone_1,_tmpAppliedCouponEmpty_1,_tmpAppliedCoupon_1,_tmpPremiumServiceSettlementTarget_2,_tmpUserSubscriptionId_2);
                        }
                        // Any of the three branches may be null. A row written with all three null
                        // still returns an entity that carries only the id.
                        _result_1 = new AppliedPremiumPaymentMethodEntity(_tmpId,_tmpCreditCard,_tmpCabCard,_tmpBilling);
                        _result = _result_1;
                    } else {
                        // No row with id 0 exists, for example after
                        // deleteAppliedPremiumPaymentMethod.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released on both the return path
                    // and the exception path. Releasing returns the RoomSQLiteQuery to Room's
                    // shared pool for reuse.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Maps the CAB brand enum to its stored text for column 37; a null brand maps to null.
     */
    private String cabCardBrandToString(final CABCardBrand _value) {
        if (_value == null) {
            return null;
        }
        // Each constant the read side accepts needs a matching case here, so the two helpers must
        // change together.
        switch (_value) {
            case CAB_CARD:
                return "CAB_CARD";
            default:
                // Any constant other than CAB_CARD throws. Adding a constant to the enum makes
                // inserting such a card fail until a case is added here and in
                // stringToCabCardBrand.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of cabCardBrandToString for column 37; null text maps to a null brand.
     */
    private CABCardBrand stringToCabCardBrand(final String _value) {
        if (_value == null) {
            return null;
        }
        // The match is on exact text, so a stored value that differs only in case is not
        // recognized.
        switch (_value) {
            case "CAB_CARD":
                return CABCardBrand.CAB_CARD;
            default:
                // Unrecognized text makes the whole getAppliedPremiumPaymentMethod call throw
                // instead of returning a partial entity.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Each getter is synchronized on the DAO, so concurrent first calls from the insert and read
     * paths make one lookup and then share the cached instance. While the cached value is still
     * null, every call asks the database again.
     */
    private synchronized CabCardExpirationDateConverter getCabCardExpirationDateConverterInstance() {
        if (__cabCardExpirationDateConverter == null) {
            __cabCardExpirationDateConverter = __db.getTypeConverter(CabCardExpirationDateConverter.class);
        }
        return __cabCardExpirationDateConverter;
    }

    /**
     * The cached CAB member id converter, looked up once and then reused for column 33 on both
     * write and read.
     */
    private synchronized CabMemberIdConverter getCabMemberIdConverterInstance() {
        if (__cabMemberIdConverter == null) {
            __cabMemberIdConverter = __db.getTypeConverter(CabMemberIdConverter.class);
        }
        return __cabMemberIdConverter;
    }

    /**
     * The cached applied type converter for columns 17 and 50, fetched on the first complete
     * coupon part that is bound or read.
     */
    private synchronized CouponAppliedTypeConverter getCouponAppliedTypeConverterInstance() {
        if (__couponAppliedTypeConverter == null) {
            __couponAppliedTypeConverter = __db.getTypeConverter(CouponAppliedTypeConverter.class);
        }
        return __couponAppliedTypeConverter;
    }

    /**
     * The cached discount type converter; six columns per round trip go through this one instance.
     */
    private synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverterInstance() {
        if (__couponDiscountTypeConverter == null) {
            __couponDiscountTypeConverter = __db.getTypeConverter(CouponDiscountTypeConverter.class);
        }
        return __couponDiscountTypeConverter;
    }

    /**
     * The cached expiry text converter for columns 23 and 56.
     */
    private synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverterInstance() {
        if (__couponExpireDateTimeStringConverter == null) {
            __couponExpireDateTimeStringConverter = __db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
        }
        return __couponExpireDateTimeStringConverter;
    }

    /**
     * The cached price converter shared by the discount price and fare discount price columns.
     */
    private synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverterInstance() {
        if (__couponFareDiscountPriceConverter == null) {
            __couponFareDiscountPriceConverter = __db.getTypeConverter(CouponFareDiscountPriceConverter.class);
        }
        return __couponFareDiscountPriceConverter;
    }

    /**
     * The cached history id converter, the one used most often in a coupon round trip, with up to
     * six calls per row.
     */
    private synchronized CouponHistoryIdConverter getCouponHistoryIdConverterInstance() {
        if (__couponHistoryIdConverter == null) {
            __couponHistoryIdConverter = __db.getTypeConverter(CouponHistoryIdConverter.class);
        }
        return __couponHistoryIdConverter;
    }

    /**
     * The cached use status converter for columns 25 and 58.
     */
    private synchronized CouponUseStatusConverter getCouponUseStatusConverterInstance() {
        if (__couponUseStatusConverter == null) {
            __couponUseStatusConverter = __db.getTypeConverter(CouponUseStatusConverter.class);
        }
        return __couponUseStatusConverter;
    }

    /**
     * The cached credit card brand converter; it serves only column 6.
     */
    private synchronized CreditCardBrandConverter getCreditCardBrandConverterInstance() {
        if (__creditCardBrandConverter == null) {
            __creditCardBrandConverter = __db.getTypeConverter(CreditCardBrandConverter.class);
        }
        return __creditCardBrandConverter;
    }

    /**
     * The cached credit card expiration converter, whose toValue and toExpirationDate calls must
     * agree on one stored form.
     */
    private synchronized CreditCardExpirationDateConverter getCreditCardExpirationDateConverterInstance() {
        if (__creditCardExpirationDateConverter == null) {
            __creditCardExpirationDateConverter = __db.getTypeConverter(CreditCardExpirationDateConverter.class);
        }
        return __creditCardExpirationDateConverter;
    }

    /**
     * The cached converter for the credit card member id in column 2, the first converter used in
     * each bind.
     */
    private synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverterInstance() {
        if (__zenmeDexMemberIdConverter == null) {
            __zenmeDexMemberIdConverter = __db.getTypeConverter(ZenmeDexMemberIdConverter.class);
        }
        return __zenmeDexMemberIdConverter;
    }

    /**
     * The cached order number converter for columns 26 and 59.
     */
    private synchronized OrderNoConverter getOrderNoConverterInstance() {
        if (__orderNoConverter == null) {
            __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
        }
        return __orderNoConverter;
    }

    /**
     * The cached subscription id converter, shared by columns 9, 40 and 44 across all three
     * branches.
     */
    private synchronized UserSubscriptionIdConverter getUserSubscriptionIdConverterInstance() {
        if (__userSubscriptionIdConverter == null) {
            __userSubscriptionIdConverter = __db.getTypeConverter(UserSubscriptionIdConverter.class);
        }
        return __userSubscriptionIdConverter;
    }

    /**
     * The cached ZonedDateTime converter for the two update date columns, 7 and 38.
     */
    private synchronized ZonedDateTimeConverter getZonedDateTimeConverterInstance() {
        if (__zonedDateTimeConverter == null) {
            __zonedDateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return __zonedDateTimeConverter;
    }

    /**
     * The cached business payment id converter, used only when the billing branch exists.
     */
    private synchronized BusinessPaymentIdConverter getBusinessPaymentIdConverterInstance() {
        if (__businessPaymentIdConverter == null) {
            __businessPaymentIdConverter = __db.getTypeConverter(BusinessPaymentIdConverter.class);
        }
        return __businessPaymentIdConverter;
    }
}
