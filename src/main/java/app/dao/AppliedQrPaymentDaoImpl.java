/*
 * Stores and reads one QR-payment selection in the Room table applied_qr_payment_table. Up to
 * three optional payment sources (credit card, CAB card, business billing) are flattened into 65
 * positional columns, and the credit card and billing sources can carry nested coupon data. The
 * constructor prepares an INSERT OR REPLACE adapter, whose binder walks the entity tree and binds
 * NULL for every column under an absent object, and a shared statement that deletes the whole
 * table. The read method selects the row with id 0 and rebuilds the tree, creating each nested
 * object only when at least one of its columns is non-null. Domain value types go through Room
 * type converters that are fetched lazily from the database and cached in fields; the CAB card
 * brand uses two local string mappers instead.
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
import app.entity.AppliedQrPaymentMethodEntity;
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
 * DAO behind ReserveDao. Every public data method returns the Object produced by
 * CoroutinesRoom.execute, so callers reach it as a suspending function, and the Continuation
 * argument carries the coroutine.
 */
public final class AppliedQrPaymentDaoImpl implements ReserveDao {
    /**
     * The Room database behind every statement, transaction and type-converter lookup here. It is
     * set once in the constructor and shared by all methods.
     */
    public final RoomDatabase db;
    /**
     * Cache slots for the Room type converters. Each slot starts null and is filled on first use
     * by its synchronized getter further down. They are public fields, so code outside the getters
     * can read or replace them directly.
     */
    public ZenmeDexMemberIdConverter zenmeDexMemberIdConverter;
    public BusinessPaymentIdConverter businessPaymentIdConverter;
    public CabCardExpirationDateConverter cabCardExpirationDateConverter;
    public CabMemberIdConverter cabMemberIdConverter;
    public CouponAppliedTypeConverter couponAppliedTypeConverter;
    public CouponDiscountTypeConverter couponDiscountTypeConverter;
    public CouponExpireDateTimeStringConverter couponExpireDateTimeStringConverter;
    public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;
    public CouponHistoryIdConverter couponHistoryIdConverter;
    public CouponUseStatusConverter couponUseStatusConverter;
    public CreditCardBrandConverter creditCardBrandConverter;
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;
    public OrderNoConverter orderNoConverter;
    public UserSubscriptionIdConverter userSubscriptionIdConverter;
    public ZonedDateTimeConverter zonedDateTimeConverter;
    /**
     * Built once in the constructor. It turns an AppliedQrPaymentMethodEntity into a 65-parameter
     * INSERT OR REPLACE, so a row that clashes on a uniqueness constraint is replaced rather than
     * rejected.
     */
    public final EntityInsertionAdapter __insertionAdapterOfAppliedQrPaymentMethod;
    /**
     * Reusable DELETE statement for the whole table. Room's SharedSQLiteStatement hands out one
     * compiled statement, and acquire/release in deleteAppliedQrPaymentMethod must stay paired so
     * it can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Lists the 15 converter classes this DAO fetches through db.getTypeConverter. Room uses such
     * a list to check that the database was built with a supplied instance of each class. Adding a
     * converter getter without adding its class here breaks that check.
     */
    public static List getRequiredConverters() {
        return Arrays.asList(ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class, CreditCardBrandConverter.class,ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class,
                CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class,CouponAppliedTypeConverter.class,CouponExpireDateTimeStringConverter.class,
                CouponUseStatusConverter.class, OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class, BusinessPaymentIdConverter.class);
    }

    /**
     * Needs the RoomDatabase that owns applied_qr_payment_table. Only the statement objects are
     * created here: no SQL runs, and no converter is fetched until first use.
     */
    public AppliedQrPaymentDaoImpl(RoomDatabase __db) {

        this.db = __db;
        // The adapter's SQL column list and the bind indices below must stay in step. Index 1 is
        // id, 2 to 32 are the credit card and its coupons, 33 to 40 are the CAB card, and 41 to 65
        // are billing and its coupons.
        this.__insertionAdapterOfAppliedQrPaymentMethod = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The 65 question marks match the 65 backticked column names in order. Adding or
                // removing a column means changing the name list, the placeholder count and every
                // later bind index in bindEntity together.
                return "INSERT OR REPLACE INTO `applied_qr_payment_table` (`id`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`"
                        + ",`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`"
                        + ",`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`"
                        + ",`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`"
                        + ",`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`"
                        + ",`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`"
                        + ",`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`"
                        + ",`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`"
                        + ",`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`"
                        + ",`_cab_carduser_subscription_id`,`_billingpayment_id`,`_billinggroup_name`,`_billingpremium_service_settlement_target`,`_billinguser_subscription_id`"
                        + ",`_billing_applied_coupon_noneid`,`_billing_applied_coupon_emptyid`,`_billing_applied_coupon_incompletecoupon_history_id`"
                        + ",`_billing_applied_coupon_incompletediscount_type`,`_billing_applied_coupon_incompletediscount_price`,`_billing_applied_coupon_completeapplied_type`"
                        + ",`_billing_applied_coupon_completecoupon_history_id`,`_billing_applied_coupon_completediscount_type`,`_billing_applied_coupon_completediscount_price`"
                        + ",`_billing_applied_coupon_complete_couponcoupon_history_id`,`_billing_applied_coupon_complete_coupondiscount_type`,`_billing_applied_coupon_complete_couponexpire_datetime_string`"
                        + ",`_billing_applied_coupon_complete_couponis_near_expire_datetime`,`_billing_applied_coupon_complete_couponuse_status`,`_billing_applied_coupon_complete_couponorder_no`"
                        + ",`_billing_applied_coupon_complete_couponfare_discount_price`,`_billing_applied_coupon_complete_couponcoupon_title_ja`"
                        + ",`_billing_applied_coupon_complete_couponcoupon_title_en`,`_billing_applied_coupon_complete_couponcoupon_description_ja`"
                        + ",`_billing_applied_coupon_complete_couponcoupon_description_en`,`_billing_applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls this with the untyped row object, and it is cast to
            // AppliedQrPaymentMethodEntity. Passing any other type throws ClassCastException
            // before anything is bound.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bindEntity(stmt, (AppliedQrPaymentMethodEntity) value);
            }

            // Binds all 65 parameters on every path, so no value from an earlier insert can leak
            // into this one. Each optional object either binds its own fields or binds NULL across
            // its whole index range. Strings and IDs bind NULL when null. Booleans of a present
            // object always bind 0 or 1, which is what later lets the read tell a present object
            // from an absent one.
            public void bindEntity(SupportSQLiteStatement stmt, AppliedQrPaymentMethodEntity value) {
                // The id is a primitive bound as an integer. Only the row stored with id 0 is ever
                // returned by getAppliedQrPaymentMethod.
                stmt.bindLong(1, value.getId());
                // The credit card section covers indices 2 to 32. The null branch at the end of
                // this if binds NULL across the whole range.
                final PaymentMethodCreditCardEntity _credit_card = value.getCreditCard();
                if (_credit_card != null) {
                    // The member id is turned into a String by its converter. A null converter
                    // result becomes SQL NULL in column 2 instead of a bindString call, because
                    // bindString does not accept null.
                    String _tmp = getZenmeDexMemberIdConverter().format(_credit_card.getZenmeDexMemberId());
                    if (_tmp == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmp);
                    }
                    // Plain String fields skip converters and use the same null-to-NULL pattern,
                    // calling the getter a second time to bind the value.
                    if (_credit_card.getMaskedCardNumber() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _credit_card.getMaskedCardNumber());
                    }
                    if (_credit_card.getCardName() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _credit_card.getCardName());
                    }

                    // The credit-card expiration converter uses toValue here and toExpirationDate
                    // on read. These two must be inverses for a stored date to come back equal.
                    String _tmp_1 = getCreditCardExpirationDateConverter().toValue(_credit_card.getExpirationDate());
                    if (_tmp_1 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp_1);
                    }

                    // The brand converter pairs toName on write with toBrand on read. A brand name
                    // the reader cannot map comes back according to that converter's rules.
                    String brand = getCreditCardBrandConverter().toName(_credit_card.getBrand());
                    if (brand == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, brand);
                    }
                    // The update date is stored as a Long in an integer column. The read side gets
                    // it back with getLong and passes it to the same converter's parse.
                    final Long _tmp_2 = getZonedDateTimeConverter().format(_credit_card.getUpdateDate());
                    if (_tmp_2 == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindLong(7, _tmp_2);
                    }
                    // Booleans are stored as 1 or 0, so true binds 1. Because a present card
                    // always writes 0 or 1 here, column 8 is never NULL for a stored card, and the
                    // read's all-null test on the card columns fails. The card therefore comes
                    // back non-null even when every other field is null.
                    final int _tmp_3 = _credit_card.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(8, _tmp_3);
                    // The subscription id converter is shared by all three payment sources, which
                    // write it to columns 9, 40 and 44.
                    final String _tmp_4 = getUserSubscriptionIdConverter().format(_credit_card.getUserSubscriptionId());
                    if (_tmp_4 == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp_4);
                    }
                    // With a linkage object, the two flags bind 0 or 1. Without one, both columns
                    // bind NULL. On read, getInt turns NULL into 0, so a missing linkage comes
                    // back as a linkage with both flags false, never as null.
                    final ExpenseServiceLinkageEntity _tmp_5 = _credit_card.getExpenseServiceLinkage();
                    if (_tmp_5 != null) {
                        final int _tmp_6 = _tmp_5.isConcurLinked() ? 1 : 0;
                        stmt.bindLong(10, _tmp_6);
                        final int _tmp_7 = _tmp_5.isMoneyForwardLinked() ? 1 : 0;
                        stmt.bindLong(11, _tmp_7);

                    } else {
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                    }

                    // The none marker keeps only its integer id, in column 12. A null marker binds
                    // NULL, and the read creates a marker only when column 12 is non-null.
                    final AppliedCouponNone _tmpAppliedCouponNone = _credit_card.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone != null) {
                        stmt.bindLong(12, _tmpAppliedCouponNone.getId());
                    } else {
                        stmt.bindNull(12);
                    }
                    // The empty marker mirrors the none marker, in column 13. The two are
                    // independent, so both, either or neither may be stored.
                    final AppliedCouponEmpty _tmpAppliedCouponEmpty = _credit_card.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty != null) {
                        stmt.bindLong(13, _tmpAppliedCouponEmpty.getId());
                    } else {
                        stmt.bindNull(13);
                    }

                    // The applied coupon covers indices 14 to 32: 14 to 16 for the incomplete
                    // part, 17 to 20 for the complete part, and 21 to 32 for the coupon inside the
                    // complete part. Each absent level binds NULL across its whole sub-range.
                    final AppliedCouponEntity _tmpAppliedCouponEntity = _credit_card.getAppliedCoupon();
                    if (_tmpAppliedCouponEntity != null) {

                        // The incomplete part writes its history id as a Long, its discount type
                        // as a String and its discount price as an Integer, in columns 14, 15 and
                        // 16.
                        final AppliedCouponIncompleteEntity _tmpAppliedCouponIncompleteEntity = _tmpAppliedCouponEntity.getIncomplete();
                        if (_tmpAppliedCouponIncompleteEntity != null) {
                            // A coupon history id is stored as a Long here and read back with
                            // getLong in the same column positions.
                            final Long _tmp_54 = getCouponHistoryIdConverter().format(_tmpAppliedCouponIncompleteEntity.getId());
                            if (_tmp_54 == null) {
                                stmt.bindNull(14);
                            } else {
                                stmt.bindLong(14, _tmp_54);
                            }
                            String discountType = getCouponDiscountTypeConverter().format(_tmpAppliedCouponIncompleteEntity.getDiscountType());
                            if (discountType == null) {
                                stmt.bindNull(15);
                            } else {
                                stmt.bindString(15, discountType);
                            }
                            // The fare discount price converter yields an Integer, which is
                            // widened to long for bindLong. The read side uses getInt, so the
                            // value must fit in an int to round-trip.
                            Integer fareDiscountPrice = getCouponFareDiscountPriceConverter().format(_tmpAppliedCouponIncompleteEntity.getDiscountPrice());
                            if (fareDiscountPrice == null) {
                                stmt.bindNull(16);
                            } else {
                                stmt.bindLong(16, fareDiscountPrice);
                            }
                        } else {
                            // An applied coupon without an incomplete part still binds these three
                            // positions as NULL. Its complete part is then bound independently
                            // below.
                            stmt.bindNull(14);
                            stmt.bindNull(15);
                            stmt.bindNull(16);
                        }


                        // The complete part writes the applied type, history id, discount type and
                        // price in columns 17 to 20, then its nested coupon in columns 21 to 32.
                        final AppliedCouponCompleteEntity _tmpAppliedCouponCompleteEntity = _tmpAppliedCouponEntity.getComplete();
                        if (_tmpAppliedCouponCompleteEntity != null) {
                            // The applied type converter writes a String here and parses it back
                            // in the read path for column 17.
                            final String _tmpcouponAppliedType = getCouponAppliedTypeConverter().format(_tmpAppliedCouponCompleteEntity.getAppliedType());
                            if (_tmpcouponAppliedType == null) {
                                stmt.bindNull(17);
                            } else {
                                stmt.bindString(17, _tmpcouponAppliedType);
                            }

                            final Long _tmpCouponHistoryId = getCouponHistoryIdConverter().format(_tmpAppliedCouponCompleteEntity.getId());
                            if (_tmpCouponHistoryId == null) {
                                stmt.bindNull(18);
                            } else {
                                stmt.bindLong(18, _tmpCouponHistoryId);
                            }

                            final String _tmpcouponDiscountType = getCouponDiscountTypeConverter().format(_tmpAppliedCouponCompleteEntity.getDiscountType());
                            if (_tmpcouponDiscountType == null) {
                                stmt.bindNull(19);
                            } else {
                                stmt.bindString(19, _tmpcouponDiscountType);
                            }

                            final Integer _tmpcouponFareDiscountPrice = getCouponFareDiscountPriceConverter().format(_tmpAppliedCouponCompleteEntity.getDiscountPrice());
                            if (_tmpcouponFareDiscountPrice == null) {
                                stmt.bindNull(20);
                            } else {
                                stmt.bindLong(20, _tmpcouponFareDiscountPrice);
                            }

                            // A present coupon always writes 0 or 1 into columns 24 and 32. So
                            // whenever a coupon is stored, the complete part is rebuilt on read,
                            // even if all its other values are null.
                            final CouponEntity _tmpCoupon = _tmpAppliedCouponCompleteEntity.getCoupon();
                            if (_tmpCoupon != null) {

                                // The coupon keeps its own history id, separate from the complete
                                // part's id in column 18. Both pass through the same
                                // CouponHistoryId converter.
                                final Long _tmpCouponHistoryIdCoupon = getCouponHistoryIdConverter().format(_tmpCoupon.getCouponHistoryId());
                                if (_tmpCouponHistoryIdCoupon == null) {
                                    stmt.bindNull(21);
                                } else {
                                    stmt.bindLong(21, _tmpCouponHistoryIdCoupon);
                                }

                                final String _tmpcouponDiscountTypeCoupon = getCouponDiscountTypeConverter().format(_tmpCoupon.getDiscountType());
                                if (_tmpcouponDiscountTypeCoupon == null) {
                                    stmt.bindNull(22);
                                } else {
                                    stmt.bindString(22, _tmpcouponDiscountTypeCoupon);
                                }

                                // The expiry is kept as the converter's String form. No date
                                // parsing happens in this DAO.
                                final String _tmpCouponExpireDateTimeStringCoupon = getCouponExpireDateTimeStringConverter().format(_tmpCoupon.getExpireDatetimeString());
                                if (_tmpCouponExpireDateTimeStringCoupon == null) {
                                    stmt.bindNull(23);
                                } else {
                                    stmt.bindString(23, _tmpCouponExpireDateTimeStringCoupon);
                                }
                                // The near-expiry flag is stored as 1 for true and 0 for false. On
                                // read, any non-zero value counts as true.
                                final int _tmpCouponIsNearExpireDatetimeCoupon = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                                stmt.bindLong(24, _tmpCouponIsNearExpireDatetimeCoupon);

                                final String _tmpCouponUseStatusCoupon = getCouponUseStatusConverter().format(_tmpCoupon.getUseStatus());
                                if (_tmpCouponUseStatusCoupon == null) {
                                    stmt.bindNull(25);
                                } else {
                                    stmt.bindString(25, _tmpCouponUseStatusCoupon);
                                }

                                final String _tmpCouponOrderNoCoupon = getOrderNoConverter().format(_tmpCoupon.getOrderNo());
                                if (_tmpCouponOrderNoCoupon == null) {
                                    stmt.bindNull(26);
                                } else {
                                    stmt.bindString(26, _tmpCouponOrderNoCoupon);
                                }

                                final Integer _tmpCouponFareDiscountPriceCoupon = getCouponFareDiscountPriceConverter().format(_tmpCoupon.getFareDiscountPrice());
                                if (_tmpCouponFareDiscountPriceCoupon == null) {
                                    stmt.bindNull(27);
                                } else {
                                    stmt.bindLong(27, _tmpCouponFareDiscountPriceCoupon);
                                }

                                // The four localized texts (ja and en titles, ja and en
                                // descriptions) are stored as raw Strings in columns 28 to 31,
                                // each binding NULL when absent.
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

                                // The expired flag is the last coupon column, index 32. Here the
                                // credit card coupon range ends.
                                final int _tmpCouponIsExpiredCoupon = _tmpCoupon.isExpired() ? 1 : 0;
                                stmt.bindLong(32, _tmpCouponIsExpiredCoupon);

                            } else {
                                // A complete part with no coupon nulls 21 to 32. If its own four
                                // values in 17 to 20 also convert to null, the read finds 17 to 32
                                // all null and returns no complete part.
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
                            // No complete part: all sixteen complete and coupon columns, 17 to 32,
                            // become NULL.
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
                        // No applied coupon: all of 14 to 32 become NULL. An applied coupon whose
                        // incomplete and complete parts are both null is written the same way, so
                        // it also reads back as null.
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
                    // No credit card: every index from 2 to 32 becomes NULL, including the boolean
                    // columns 8, 10, 11, 24 and 32. This is the only case in which the read treats
                    // the card as absent.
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

                // The CAB card section covers indices 33 to 40 and has no coupon data.
                final PaymentMethodCABCardEntity _cab_card = value.getCabCard();
                if (_cab_card != null) {
                    // The CAB member id uses its own converter, distinct from the credit card
                    // member id converter.
                    final String _tmpCABMemberId = getCabMemberIdConverter().format(_cab_card.getMemberId());
                    if (_tmpCABMemberId == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpCABMemberId);
                    }
                    if (_cab_card.getMaskedCardNumber() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _cab_card.getMaskedCardNumber());
                    }
                    if (_cab_card.getCardName() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _cab_card.getCardName());
                    }

                    // The CAB expiration converter uses format and parse, unlike the credit card
                    // expiration converter's toValue and toExpirationDate.
                    final String _tmpCABCardExpirationDate = getCabCardExpirationDateConverter().format(_cab_card.getExpirationDate());
                    if (_tmpCABCardExpirationDate == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpCABCardExpirationDate);
                    }
                    // The brand is null-checked here, and cabCardBrandToString maps the enum to
                    // its text. Only CAB_CARD is mapped; any other value throws
                    // IllegalArgumentException and aborts the insert.
                    if (_cab_card.getBrand() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, cabCardBrandToString(_cab_card.getBrand()));
                    }
                    // Shares ZonedDateTimeConverter with the credit card, storing a Long in column
                    // 38.
                    final Long _tmpUpdateDate1 = getZonedDateTimeConverter().format(_cab_card.getUpdateDate());
                    if (_tmpUpdateDate1 == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindLong(38, _tmpUpdateDate1);
                    }
                    // A present CAB card always writes 0 or 1 to column 39. That keeps the read's
                    // all-null test false, so the card comes back.
                    final int _tmpPremiumServiceSettlementTarget1 = _cab_card.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(39, _tmpPremiumServiceSettlementTarget1);
                    final String _tmpUserSubscriptionId = getUserSubscriptionIdConverter().format(_cab_card.getUserSubscriptionId());
                    if (_tmpUserSubscriptionId == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpUserSubscriptionId);
                    }


                } else {
                    // An absent CAB card nulls 33 to 40, including the boolean column 39, which
                    // lets the read return null for it.
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }


                // The billing section covers indices 41 to 65 and repeats the credit card coupon
                // layout with offsets shifted by 33 (for example, credit 14 corresponds to billing
                // 47).
                final BusinessPaymentMethodBillingEntity _billing = value.getBilling();
                if (_billing != null) {
                    // The business payment id uses its own converter and is stored as a String in
                    // column 41.
                    final String _tmpPaymentId = getBusinessPaymentIdConverter().format(_billing.getPaymentId());
                    if (_tmpPaymentId == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmpPaymentId);
                    }
                    if (_billing.getGroupName() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _billing.getGroupName());
                    }
                    // A present billing object always writes 0 or 1 to column 43, so the read
                    // never mistakes it for an absent one.
                    final int _tmpPremiumServiceSettlementTarget2 = _billing.getPremiumServiceSettlementTarget() ? 1 : 0;
                    stmt.bindLong(43, _tmpPremiumServiceSettlementTarget2);
                    final String _tmpUserSubscriptionId1 = getUserSubscriptionIdConverter().format(_billing.getUserSubscriptionId());
                    if (_tmpUserSubscriptionId1 == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpUserSubscriptionId1);
                    }

                    // The none and empty markers for billing go to 45 and 46 with the same null
                    // rules as columns 12 and 13.
                    final AppliedCouponNone _tmpAppliedCouponNone1 = _billing.getAppliedCouponNone();
                    if (_tmpAppliedCouponNone1 != null) {
                        stmt.bindLong(45, _tmpAppliedCouponNone1.getId());
                    } else {
                        stmt.bindNull(45);
                    }
                    final AppliedCouponEmpty _tmpAppliedCouponEmpty1 = _billing.getAppliedCouponEmpty();
                    if (_tmpAppliedCouponEmpty1 != null) {
                        stmt.bindLong(46, _tmpAppliedCouponEmpty1.getId());
                    } else {
                        stmt.bindNull(46);
                    }
                    // The billing applied coupon covers 47 to 65: 47 to 49 incomplete, 50 to 53
                    // complete, 54 to 65 coupon.
                    final AppliedCouponEntity _tmpAppliedCoupon1 = _billing.getAppliedCoupon();
                    if (_tmpAppliedCoupon1 != null) {

                        // Same as credit columns 14 to 16, written to 47, 48 and 49.
                        final AppliedCouponIncompleteEntity _tmpAppliedCouponIncompleteEntity1 = _tmpAppliedCoupon1.getIncomplete();
                        if (_tmpAppliedCouponIncompleteEntity1 != null) {
                            final Long _tmpCouponHistoryId1 = getCouponHistoryIdConverter().format(_tmpAppliedCouponIncompleteEntity1.getId());
                            if (_tmpCouponHistoryId1 == null) {
                                stmt.bindNull(47);
                            } else {
                                stmt.bindLong(47, _tmpCouponHistoryId1);
                            }
                            final String _tmpCouponDiscountType2 = getCouponDiscountTypeConverter().format(_tmpAppliedCouponIncompleteEntity1.getDiscountType());
                            if (_tmpCouponDiscountType2 == null) {
                                stmt.bindNull(48);
                            } else {
                                stmt.bindString(48, _tmpCouponDiscountType2);
                            }

                            final Integer _tmpCouponFareDiscountPrice5 = getCouponFareDiscountPriceConverter().format(_tmpAppliedCouponIncompleteEntity1.getDiscountPrice());
                            if (_tmpCouponFareDiscountPrice5 == null) {
                                stmt.bindNull(49);
                            } else {
                                stmt.bindLong(49, _tmpCouponFareDiscountPrice5);
                            }

                        } else {
                            // No incomplete part under billing: 47 to 49 become NULL, and the
                            // complete part is still bound below.
                            stmt.bindNull(47);
                            stmt.bindNull(48);
                            stmt.bindNull(49);
                        }


                        // Same as credit columns 17 to 20, written to 50 to 53, followed by the
                        // nested coupon in 54 to 65.
                        final AppliedCouponCompleteEntity _tmpAppliedCouponComplete = _tmpAppliedCoupon1.getComplete();
                        if (_tmpAppliedCouponComplete != null) {
                            final String _tmpCouponAppliedType2 = getCouponAppliedTypeConverter().format(_tmpAppliedCouponComplete.getAppliedType());
                            if (_tmpCouponAppliedType2 == null) {
                                stmt.bindNull(50);
                            } else {
                                stmt.bindString(50, _tmpCouponAppliedType2);
                            }
                            final Long _tmpCouponHistoryId2 = getCouponHistoryIdConverter().format(_tmpAppliedCouponComplete.getId());
                            if (_tmpCouponHistoryId2 == null) {
                                stmt.bindNull(51);
                            } else {
                                stmt.bindLong(51, _tmpCouponHistoryId2);
                            }
                            final String _tmpCouponDiscountType3 = getCouponDiscountTypeConverter().format(_tmpAppliedCouponComplete.getDiscountType());
                            if (_tmpCouponDiscountType3 == null) {
                                stmt.bindNull(52);
                            } else {
                                stmt.bindString(52, _tmpCouponDiscountType3);
                            }

                            final Integer _tmpCouponFareDiscountPrice6 = getCouponFareDiscountPriceConverter().format(_tmpAppliedCouponComplete.getDiscountPrice());
                            if (_tmpCouponFareDiscountPrice6 == null) {
                                stmt.bindNull(53);
                            } else {
                                stmt.bindLong(53, _tmpCouponFareDiscountPrice6);
                            }


                            // The nested billing coupon fills 54 to 65 in the same field order as
                            // 21 to 32.
                            final CouponEntity _tmpCoupon2 = _tmpAppliedCouponComplete.getCoupon();
                            if (_tmpCoupon2 != null) {
                                final Long _tmpCouponHistoryId3 = getCouponHistoryIdConverter().format(_tmpCoupon2.getCouponHistoryId());
                                if (_tmpCouponHistoryId3 == null) {
                                    stmt.bindNull(54);
                                } else {
                                    stmt.bindLong(54, _tmpCouponHistoryId3);
                                }
                                final String _tmpCouponDiscountType4 = getCouponDiscountTypeConverter().format(_tmpCoupon2.getDiscountType());
                                if (_tmpCouponDiscountType4 == null) {
                                    stmt.bindNull(55);
                                } else {
                                    stmt.bindString(55, _tmpCouponDiscountType4);
                                }

                                final String _tmpCouponExpireDateTimeString6 = getCouponExpireDateTimeStringConverter().format(_tmpCoupon2.getExpireDatetimeString());
                                if (_tmpCouponExpireDateTimeString6 == null) {
                                    stmt.bindNull(56);
                                } else {
                                    stmt.bindString(56, _tmpCouponExpireDateTimeString6);
                                }
                                // Near-expiry as 1 or 0 in column 57. It is non-null whenever the
                                // coupon exists, so the complete part is rebuilt on read.
                                final int _tmpIsNearExpireDatetime5 = _tmpCoupon2.isNearExpireDatetime() ? 1 : 0;
                                stmt.bindLong(57, _tmpIsNearExpireDatetime5);

                                final String _tmpUseStatus5 = getCouponUseStatusConverter().format(_tmpCoupon2.getUseStatus());
                                if (_tmpUseStatus5 == null) {
                                    stmt.bindNull(58);
                                } else {
                                    stmt.bindString(58, _tmpUseStatus5);
                                }

                                final String _tmpCouponOrderNo5 = getOrderNoConverter().format(_tmpCoupon2.getOrderNo());
                                if (_tmpCouponOrderNo5 == null) {
                                    stmt.bindNull(59);
                                } else {
                                    stmt.bindString(59, _tmpCouponOrderNo5);
                                }

                                final Integer _tmpFareDiscountPrice5 = getCouponFareDiscountPriceConverter().format(_tmpCoupon2.getFareDiscountPrice());
                                if (_tmpFareDiscountPrice5 == null) {
                                    stmt.bindNull(60);
                                } else {
                                    stmt.bindLong(60, _tmpFareDiscountPrice5);
                                }


                                if (_tmpCoupon2.getCouponTitleJa() == null) {
                                    stmt.bindNull(61);
                                } else {
                                    stmt.bindString(61, _tmpCoupon2.getCouponTitleJa());
                                }

                                if (_tmpCoupon2.getCouponTitleEn() == null) {
                                    stmt.bindNull(62);
                                } else {
                                    stmt.bindString(62, _tmpCoupon2.getCouponTitleEn());
                                }

                                if (_tmpCoupon2.getCouponDescriptionJa() == null) {
                                    stmt.bindNull(63);
                                } else {
                                    stmt.bindString(63, _tmpCoupon2.getCouponDescriptionJa());
                                }

                                if (_tmpCoupon2.getCouponDescriptionEn() == null) {
                                    stmt.bindNull(64);
                                } else {
                                    stmt.bindString(64, _tmpCoupon2.getCouponDescriptionEn());
                                }

                                final int _tmpIsExpired5 = _tmpCoupon2.isExpired() ? 1 : 0;
                                stmt.bindLong(65, _tmpIsExpired5);
                            } else {
                                // A complete part without a coupon nulls 54 to 65, including the
                                // boolean columns 57 and 65.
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
                            // No billing complete part: 50 to 65 become NULL.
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
                        // No billing applied coupon: 47 to 65 become NULL, so on read the applied
                        // coupon comes back null.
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
                    // No billing: all of 41 to 65 become NULL, which makes the read return a null
                    // billing object.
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
        // The compiled statement is kept by Room and handed out through acquire. It has no
        // parameters, so nothing needs binding before it runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, not only the id 0 row that
                // the read returns.
                final String _query = "DELETE FROM applied_qr_payment_table";
                return _query;
            }
        };
    }

    /**
     * Resolves to the stored entity for id 0, or null when no such row exists. Any type converter
     * or the CAB brand mapper may throw while rebuilding, and that exception reaches the caller.
     */
    @Override
    public Object getAppliedQrPaymentMethod(Continuation continuation) {
        // The id is fixed in the SQL, so no arguments are bound. Only the row stored with id 0 is
        // read, even if other rows exist.
        final String _sql = "SELECT * FROM applied_qr_payment_table WHERE  id = 0";
        // Zero arguments match the query having no placeholders. The statement comes from Room's
        // pool and is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room creates this signal so the coroutine machinery can cancel the work.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means the read is not wrapped in a transaction. Room still runs the
        // Callable away from the calling thread and resumes the continuation with its result.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AppliedQrPaymentMethodEntity>() {
            @Override
            public AppliedQrPaymentMethodEntity call() throws Exception {

                // Room's query helper runs the statement. The cursor must be closed in the finally
                // block on every path, including when a converter throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are looked up by name, so the order of columns in SELECT * does not
                    // matter. A missing column makes getColumnIndexOrThrow throw before any row is
                    // read.
                    final int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");

                    // The credit card's 31 column indexes are grouped as card fields, linkage
                    // flags, coupon markers, then the incomplete, complete and coupon groups. The
                    // local names creditCard20 to creditCard51 follow those groups, not the SQL
                    // positions.
                    final int creditCard = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
                    final int creditCard1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
                    final int creditCard2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
                    final int creditCard3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
                    final int creditCard4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
                    final int creditCard5 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
                    final int creditCard6 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
                    final int creditCard7 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
                    final int creditCard8 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
                    final int creditCard9 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");

                    // Marker ids for the none and empty coupon cases, matching bind indices 12 and
                    // 13.
                    final int creditCard10 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
                    final int creditCard11 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
                    //AppliedCouponIncompleteEntity
                    final int creditCard20 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                    final int creditCard21 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                    final int creditCard22 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                    //AppliedCouponCompleteEntity
                    final int creditCard30 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                    final int creditCard31 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                    final int creditCard32 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                    final int creditCard33 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                    //CouponEntity
                    final int creditCard40 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    final int creditCard41 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int creditCard42 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int creditCard43 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int creditCard44 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int creditCard45 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int creditCard46 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int creditCard47 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int creditCard48 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int creditCard49 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int creditCard50 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int creditCard51 = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");


                    // The CAB card's eight column indexes, matching bind indices 33 to 40.
                    final int cab1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int cab2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int cab3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int cab4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int cab5 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int cab6 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int cab7 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int cab8 = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");


                    // Billing column indexes follow the same grouping as the credit card, matching
                    // bind indices 41 to 65.
                    final int billing = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
                    final int billing1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
                    final int billing2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
                    final int billing3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");

                    final int billing4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
                    final int billing5 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
                    //AppliedCouponIncompleteEntity
                    final int billing30 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
                    final int billing31 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
                    final int billing32 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
                    //AppliedCouponCompleteEntity
                    final int billing40 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
                    final int billing41 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
                    final int billing42 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
                    final int billing43 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
                    //CouponEntity
                    final int billing50 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
                    final int billing51 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
                    final int billing52 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
                    final int billing53 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
                    final int billing54 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
                    final int billing55 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
                    final int billing56 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
                    final int billing57 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
                    final int billing58 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
                    final int billing59 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
                    final int billing60 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
                    final int billing61 = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");


                    // A one-element array holds the result so it can be returned after the
                    // branches below. Element 0 is either the rebuilt entity or null.
                    final AppliedQrPaymentMethodEntity _result[] = new AppliedQrPaymentMethodEntity[1];

                    // If no row with id 0 exists, moveToFirst is false and the method returns null
                    // without touching any column.
                    if (_cursor.moveToFirst()) {
                        // The id is read as an int. The only row this query can return is the one
                        // with id 0.
                        final int _tmpId = _cursor.getInt(id);

                        // Stays null unless at least one credit card column is non-null. A stored
                        // card always has 0 or 1 in its premium flag column, so it always passes.
                        PaymentMethodCreditCardEntity _tmpCreditCardEntity = null;

                        // This tests the card's 31 columns. The negated chain of isNull calls
                        // stops at the first non-null column, and only an all-NULL card section
                        // leaves the card absent.
                        if (!(_cursor.isNull(creditCard)
                                && _cursor.isNull(creditCard1)
                                && _cursor.isNull(creditCard2)
                                && _cursor.isNull(creditCard3)
                                && _cursor.isNull(creditCard4)
                                && _cursor.isNull(creditCard5)
                                && _cursor.isNull(creditCard6)
                                && _cursor.isNull(creditCard7)
                                && _cursor.isNull(creditCard8)
                                && _cursor.isNull(creditCard9)
                                && _cursor.isNull(creditCard10)
                                && _cursor.isNull(creditCard11)
                                //AppliedCouponIncompleteEntity
                                && _cursor.isNull(creditCard20)
                                && _cursor.isNull(creditCard21)
                                && _cursor.isNull(creditCard22)
                                //AppliedCouponCompleteEntity
                                && _cursor.isNull(creditCard30)
                                && _cursor.isNull(creditCard31)
                                && _cursor.isNull(creditCard32)
                                && _cursor.isNull(creditCard33)
                                //CouponEntity
                                && _cursor.isNull(creditCard40)
                                && _cursor.isNull(creditCard41)
                                && _cursor.isNull(creditCard42)
                                && _cursor.isNull(creditCard43)
                                && _cursor.isNull(creditCard44)
                                && _cursor.isNull(creditCard45)
                                && _cursor.isNull(creditCard46)
                                && _cursor.isNull(creditCard47)
                                && _cursor.isNull(creditCard48)
                                && _cursor.isNull(creditCard49)
                                && _cursor.isNull(creditCard50)
                                && _cursor.isNull(creditCard51)
                        )) {


                            // Each converted field reads NULL as a Java null and passes it to the
                            // converter's parse. What parse returns for null is up to that
                            // converter.
                            ZenmeDexMemberId _tmpZenmeDexMemberId = null;
                            final String zenmeDexMemberId;
                            if (_cursor.isNull(creditCard)) {
                                zenmeDexMemberId = null;
                            } else {
                                zenmeDexMemberId = _cursor.getString(creditCard);
                            }
                            // Converts the stored member-id text back to the domain type, the
                            // inverse of format in bindEntity.
                            _tmpZenmeDexMemberId = getZenmeDexMemberIdConverter().parse(zenmeDexMemberId);

                            final String maskedCardNumber;
                            if (_cursor.isNull(creditCard1)) {
                                maskedCardNumber = null;
                            } else {
                                maskedCardNumber = _cursor.getString(creditCard1);
                            }

                            final String cardName;
                            if (_cursor.isNull(creditCard2)) {
                                cardName = null;
                            } else {
                                cardName = _cursor.getString(creditCard2);
                            }

                            CreditCardExpirationDate _tmpExpCreditCardExpirationDate = null;

                            final String expirationDateString;
                            if (_cursor.isNull(creditCard3)) {
                                expirationDateString = null;
                            } else {
                                expirationDateString = _cursor.getString(creditCard3);
                            }

                            // toExpirationDate is the read-side partner of toValue in bindEntity.
                            _tmpExpCreditCardExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(expirationDateString);

                            CreditCardBrand _tmpCreditCardBrand = null;
                            final String brandName;
                            if (_cursor.isNull(creditCard4)) {
                                brandName = null;
                            } else {
                                brandName = _cursor.getString(creditCard4);
                            }

                            // toBrand is the read-side partner of toName in bindEntity.
                            _tmpCreditCardBrand = getCreditCardBrandConverter().toBrand(brandName);

                            ZonedDateTime _tmpZonedDateTime = null;

                            final Long _tmpZonedDateTime_temp;
                            if (_cursor.isNull(creditCard5)) {
                                _tmpZonedDateTime_temp = null;
                            } else {
                                _tmpZonedDateTime_temp = _cursor.getLong(creditCard5);
                            }
                            // parse gets a boxed Long, which is null when the column is NULL, and
                            // is the inverse of the converter's format.
                            _tmpZonedDateTime = getZonedDateTimeConverter().parse(_tmpZonedDateTime_temp);

                            boolean _tmpPremiumServiceSettlementTarget;
                            final int _tmpPremiumServiceSettlementTarget_temp;
                            // getInt on a NULL column gives 0 here, so a missing flag reads as
                            // false. With a card present the column holds 0 or 1: 1 != 0 gives
                            // true.
                            _tmpPremiumServiceSettlementTarget_temp = _cursor.getInt(creditCard6);
                            _tmpPremiumServiceSettlementTarget = _tmpPremiumServiceSettlementTarget_temp != 0;

                            UserSubscriptionId _tmpUserSubscriptionId = null;

                            final String userSubscriptionIdString;
                            if (_cursor.isNull(creditCard7)) {
                                userSubscriptionIdString = null;
                            } else {
                                userSubscriptionIdString = _cursor.getString(creditCard7);
                            }

                            _tmpUserSubscriptionId = getUserSubscriptionIdConverter().parse(userSubscriptionIdString);


                            boolean _tmpConcurLinked;
                            final int _tmpConcurLinked_temp;
                            // Both linkage flags are read unconditionally. NULL columns become
                            // false, false, so the card always receives a linkage object.
                            _tmpConcurLinked_temp = _cursor.getInt(creditCard8);
                            _tmpConcurLinked = _tmpConcurLinked_temp != 0;
                            boolean _tmpMoneyForwardLinked;
                            final int _tmpMoneyForwardLinked_temp;
                            _tmpMoneyForwardLinked_temp = _cursor.getInt(creditCard9);
                            _tmpMoneyForwardLinked = _tmpMoneyForwardLinked_temp != 0;
                            // A linkage object is always created when the card exists, even if the
                            // card was stored without one.
                            final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage = new ExpenseServiceLinkageEntity(_tmpConcurLinked, _tmpMoneyForwardLinked);


                            AppliedCouponNone _tmpAppliedCouponNone = null;
                            AppliedCouponEmpty _tmpAppliedCouponEmpty = null;


                            // A marker is created only for a non-null id column. NULL leaves it
                            // null, mirroring the writer's NULL for an absent marker.
                            if (!_cursor.isNull(creditCard10)) {
                                _tmpAppliedCouponNone = new AppliedCouponNone(_cursor.getInt(creditCard10));
                            }
                            if (!_cursor.isNull(creditCard11)) {
                                _tmpAppliedCouponEmpty = new AppliedCouponEmpty(_cursor.getInt(creditCard11));
                            }


                            // Stays null when columns 14 to 32 of the stored row are all NULL. An
                            // applied coupon stored with neither part reads back as null.
                            AppliedCouponEntity _tmpAppliedCoupon = null;

                            // Covers the incomplete, complete and coupon groups together. Any
                            // single non-null value among them creates the applied coupon, even if
                            // one of its parts stays null.
                            if (!(_cursor.isNull(creditCard20)
                                    && _cursor.isNull(creditCard21)
                                    && _cursor.isNull(creditCard22)
                                    && _cursor.isNull(creditCard30)
                                    && _cursor.isNull(creditCard31)
                                    && _cursor.isNull(creditCard32)
                                    && _cursor.isNull(creditCard33)
                                    && _cursor.isNull(creditCard40)
                                    && _cursor.isNull(creditCard41)
                                    && _cursor.isNull(creditCard42)
                                    && _cursor.isNull(creditCard43)
                                    && _cursor.isNull(creditCard44)
                                    && _cursor.isNull(creditCard45)
                                    && _cursor.isNull(creditCard46)
                                    && _cursor.isNull(creditCard47)
                                    && _cursor.isNull(creditCard48)
                                    && _cursor.isNull(creditCard49)
                                    && _cursor.isNull(creditCard50)
                                    && _cursor.isNull(creditCard51))) {

                                // Built only when its own three columns are not all NULL.
                                // Otherwise it is passed as null to the applied coupon.
                                AppliedCouponIncompleteEntity _tmpIncompleteEntity = null;

                                // Only the three incomplete-part columns decide. Complete-part
                                // values in the same row do not bring this object into being.
                                if (!(_cursor.isNull(creditCard20)
                                        && _cursor.isNull(creditCard21)
                                        && _cursor.isNull(creditCard22))) {

                                    final Long _tmpCouponHistoryId1;
                                    if (_cursor.isNull(creditCard20)) {
                                        _tmpCouponHistoryId1 = null;
                                    } else {
                                        _tmpCouponHistoryId1 = _cursor.getLong(creditCard20);
                                    }

                                    // The history id converter's parse gets null when column 14 is
                                    // NULL, and whatever it returns is passed on.
                                    CouponHistoryId _tmpCouponHistoryId = getCouponHistoryIdConverter().parse(_tmpCouponHistoryId1);

                                    CouponDiscountType _tmpCouponDiscountType1 = null;

                                    final String cDiscountTypeString1;
                                    if (_cursor.isNull(creditCard21)) {
                                        cDiscountTypeString1 = null;
                                    } else {
                                        cDiscountTypeString1 = _cursor.getString(creditCard21);
                                    }

                                    _tmpCouponDiscountType1 = getCouponDiscountTypeConverter().parse(cDiscountTypeString1);

                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice1 = null;

                                    final Integer _tmpCouponFareDiscountPrice_temp1;
                                    if (_cursor.isNull(creditCard22)) {
                                        _tmpCouponFareDiscountPrice_temp1 = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice_temp1 = _cursor.getInt(creditCard22);
                                    }
                                    _tmpCouponFareDiscountPrice1 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice_temp1);


                                    _tmpIncompleteEntity = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId, _tmpCouponDiscountType1, _tmpCouponFareDiscountPrice1);
                                }
                                // Built when any of its four columns or the twelve coupon columns
                                // is non-null. A stored coupon alone, through its 0 or 1 flags, is
                                // enough.
                                AppliedCouponCompleteEntity _tmpCompleteEntity = null;
                                // The coupon columns are part of this test because the coupon
                                // lives inside the complete part. If a coupon is present but the
                                // complete part's own values are NULL, the complete part is still
                                // rebuilt.
                                if (!(_cursor.isNull(creditCard30)
                                        && _cursor.isNull(creditCard31)
                                        && _cursor.isNull(creditCard32)
                                        && _cursor.isNull(creditCard33)
                                        && _cursor.isNull(creditCard40)
                                        && _cursor.isNull(creditCard41)
                                        && _cursor.isNull(creditCard42)
                                        && _cursor.isNull(creditCard43)
                                        && _cursor.isNull(creditCard44)
                                        && _cursor.isNull(creditCard45)
                                        && _cursor.isNull(creditCard46)
                                        && _cursor.isNull(creditCard47)
                                        && _cursor.isNull(creditCard48)
                                        && _cursor.isNull(creditCard49)
                                        && _cursor.isNull(creditCard50)
                                        && _cursor.isNull(creditCard51))) {

                                    CouponAppliedType _tmpCouponAppliedType = null;

                                    final String couponAppliedTypeString;
                                    if (_cursor.isNull(creditCard30)) {
                                        couponAppliedTypeString = null;
                                    } else {
                                        couponAppliedTypeString = _cursor.getString(creditCard30);
                                    }

                                    // Applied type text is parsed back by the same converter that
                                    // formatted it on write.
                                    _tmpCouponAppliedType = getCouponAppliedTypeConverter().parse(couponAppliedTypeString);


                                    CouponHistoryId _tmpCouponHistoryId2 = null;
                                    final Long _tmpCouponHistoryId2_temp;
                                    if (_cursor.isNull(creditCard31)) {
                                        _tmpCouponHistoryId2_temp = null;
                                    } else {
                                        _tmpCouponHistoryId2_temp = _cursor.getLong(creditCard31);
                                    }

                                    _tmpCouponHistoryId2 = getCouponHistoryIdConverter().parse(_tmpCouponHistoryId2_temp);


                                    CouponDiscountType _tmpCouponDiscountType2 = null;
                                    final String cDiscountString2;
                                    if (_cursor.isNull(creditCard32)) {
                                        cDiscountString2 = null;
                                    } else {
                                        cDiscountString2 = _cursor.getString(creditCard32);
                                    }
                                    _tmpCouponDiscountType2 = getCouponDiscountTypeConverter().parse(cDiscountString2);


                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice3 = null;
                                    final Integer _tmpCouponFareDiscountPrice2_temp;
                                    if (_cursor.isNull(creditCard33)) {
                                        _tmpCouponFareDiscountPrice2_temp = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice2_temp = _cursor.getInt(creditCard33);
                                    }
                                    _tmpCouponFareDiscountPrice3 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice2_temp);

                                    // the coupon is always built, even when all of its columns are null
                                    CouponEntity _tmpCouponEntity;

                                    // Coupon fields are converted one by one in the same order as
                                    // the CouponEntity constructor arguments below.
                                    CouponHistoryId _tmpCouponHistoryId4 = null;
                                    final Long _tmpUseEntityStatusString2_temp;
                                    if (_cursor.isNull(creditCard40)) {
                                        _tmpUseEntityStatusString2_temp = null;
                                    } else {
                                        _tmpUseEntityStatusString2_temp = _cursor.getLong(creditCard40);
                                    }
                                    _tmpCouponHistoryId4 = getCouponHistoryIdConverter().parse(_tmpUseEntityStatusString2_temp);


                                    CouponDiscountType _tmpCouponDiscountType4 = null;
                                    final String couponDiscountTypeString2;
                                    if (_cursor.isNull(creditCard41)) {
                                        couponDiscountTypeString2 = null;
                                    } else {
                                        couponDiscountTypeString2 = _cursor.getString(creditCard41);
                                    }
                                    _tmpCouponDiscountType4 = getCouponDiscountTypeConverter().parse(couponDiscountTypeString2);


                                    CouponExpireDateTimeString _tmpCouponExpireDateTimeString3 = null;
                                    final String expireDateTimeString2;
                                    if (_cursor.isNull(creditCard42)) {
                                        expireDateTimeString2 = null;
                                    } else {
                                        expireDateTimeString2 = _cursor.getString(creditCard42);
                                    }
                                    _tmpCouponExpireDateTimeString3 = getCouponExpireDateTimeStringConverter().parse(expireDateTimeString2);


                                    boolean _tmpCouponIsNearExpireDatetime2;
                                    final int _tmpIsNearExpireDatetime2;
                                    // A NULL near-expiry column reads as 0, which is false. A
                                    // stored coupon always has 0 or 1 here.
                                    _tmpIsNearExpireDatetime2 = _cursor.getInt(creditCard43);
                                    _tmpCouponIsNearExpireDatetime2 = _tmpIsNearExpireDatetime2 != 0;


                                    CouponUseStatus _tmpCouponUseStatus2 = null;
                                    final String _tmpUseEntityStatusString3;
                                    if (_cursor.isNull(creditCard44)) {
                                        _tmpUseEntityStatusString3 = null;
                                    } else {
                                        _tmpUseEntityStatusString3 = _cursor.getString(creditCard44);
                                    }
                                    _tmpCouponUseStatus2 = getCouponUseStatusConverter().parse(_tmpUseEntityStatusString3);


                                    OrderNo _tmpCouponOrderNo2 = null;
                                    final String orderNoString4;
                                    if (_cursor.isNull(creditCard45)) {
                                        orderNoString4 = null;
                                    } else {
                                        orderNoString4 = _cursor.getString(creditCard45);
                                    }

                                    _tmpCouponOrderNo2 = getOrderNoConverter().parse(orderNoString4);

                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice5 = null;
                                    final Integer _tmpCouponFareDiscountPrice4_temp;
                                    if (_cursor.isNull(creditCard46)) {
                                        _tmpCouponFareDiscountPrice4_temp = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice4_temp = _cursor.getInt(creditCard46);
                                    }
                                    _tmpCouponFareDiscountPrice5 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice4_temp);


                                    final String _tmptitleJaString1;
                                    if (_cursor.isNull(creditCard47)) {
                                        _tmptitleJaString1 = null;
                                    } else {
                                        _tmptitleJaString1 = _cursor.getString(creditCard47);
                                    }


                                    final String _tmptitleEnString1;
                                    if (_cursor.isNull(creditCard48)) {
                                        _tmptitleEnString1 = null;
                                    } else {
                                        _tmptitleEnString1 = _cursor.getString(creditCard48);
                                    }


                                    final String _tmpdescriptionJaString1;
                                    if (_cursor.isNull(creditCard49)) {
                                        _tmpdescriptionJaString1 = null;
                                    } else {
                                        _tmpdescriptionJaString1 = _cursor.getString(creditCard49);
                                    }


                                    final String _tmpdescriptionEnString1;
                                    if (_cursor.isNull(creditCard50)) {
                                        _tmpdescriptionEnString1 = null;
                                    } else {
                                        _tmpdescriptionEnString1 = _cursor.getString(creditCard50);
                                    }


                                    boolean _tmpCouponIsExpired;
                                    final int _tmpuseEntityIsExpired1;
                                    // NULL reads as 0, which is false. A stored 1 reads back as
                                    // true.
                                    _tmpuseEntityIsExpired1 = _cursor.getInt(creditCard51);
                                    _tmpCouponIsExpired = _tmpuseEntityIsExpired1 != 0;
                                    // The argument order is history id, discount type, expiry,
                                    // near-expiry, use status, order number, fare discount, the
                                    // two titles, the two descriptions, expired. It matches
                                    // columns 21 to 32 position by position.
                                    _tmpCouponEntity = new CouponEntity(_tmpCouponHistoryId4,
                                            _tmpCouponDiscountType4,
                                            _tmpCouponExpireDateTimeString3,
                                            _tmpCouponIsNearExpireDatetime2,
                                            _tmpCouponUseStatus2,
                                            _tmpCouponOrderNo2,
                                            _tmpCouponFareDiscountPrice5,
                                            _tmptitleJaString1,
                                            _tmptitleEnString1,
                                            _tmpdescriptionJaString1,
                                            _tmpdescriptionEnString1,
                                            _tmpCouponIsExpired);
                                    // The constructor takes the coupon first, then applied type,
                                    // history id, discount type and price. This differs from the
                                    // column order 17 to 21, so reordering fields needs care here.
                                    _tmpCompleteEntity = new AppliedCouponCompleteEntity(
                                            _tmpCouponEntity,
                                            _tmpCouponAppliedType,
                                            _tmpCouponHistoryId2,
                                            _tmpCouponDiscountType2,
                                            _tmpCouponFareDiscountPrice3);
                                }
                                // Either part may be null here. The applied coupon itself exists
                                // because the wider test at 974 passed.
                                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncompleteEntity, _tmpCompleteEntity);
                            }

                            // The constructor order differs from the column order: the linkage,
                            // markers and applied coupon come before the update date, premium flag
                            // and subscription id. New fields must be placed by constructor
                            // position, not by column index.
                            _tmpCreditCardEntity = new PaymentMethodCreditCardEntity(_tmpZenmeDexMemberId,
                                    maskedCardNumber,
                                    cardName,
                                    _tmpExpCreditCardExpirationDate,
                                    _tmpCreditCardBrand,
                                    _tmpExpenseServiceLinkage,
                                    _tmpAppliedCouponNone,
                                    _tmpAppliedCouponEmpty,
                                    _tmpAppliedCoupon,
                                    _tmpZonedDateTime,
                                    _tmpPremiumServiceSettlementTarget,
                                    _tmpUserSubscriptionId);
                        }


                        // Stays null unless one of the eight CAB columns is non-null. The premium
                        // column 39 always makes a stored card pass.
                        PaymentMethodCABCardEntity _tmpCabCardPaymentMethod = null;

                        // An all-NULL test over the CAB card section, 33 to 40. The writer
                        // produces that state only when no CAB card was given.
                        if (!(_cursor.isNull(cab1)
                                && _cursor.isNull(cab2)
                                && _cursor.isNull(cab3)
                                && _cursor.isNull(cab4)
                                && _cursor.isNull(cab5)
                                && _cursor.isNull(cab6)
                                && _cursor.isNull(cab7)
                                && _cursor.isNull(cab8)
                        )) {


                            CABMemberId _tmpCABMemberId = null;

                            final String cabMemberString;

                            if (_cursor.isNull(cab1)) {
                                cabMemberString = null;
                            } else {
                                cabMemberString = _cursor.getString(cab1);
                            }

                            _tmpCABMemberId = getCabMemberIdConverter().parse(cabMemberString);


                            final String _tmpCABCardNumber;
                            if (_cursor.isNull(cab2)) {
                                _tmpCABCardNumber = null;
                            } else {
                                _tmpCABCardNumber = _cursor.getString(cab2);
                            }

                            final String _tmpCABCardName;
                            if (_cursor.isNull(cab3)) {
                                _tmpCABCardName = null;
                            } else {
                                _tmpCABCardName = _cursor.getString(cab3);
                            }

                            CABCardExpirationDate _tmpCABCardExpirationDate = null;
                            final String _tmpCABCardExpirationDate_1;
                            if (_cursor.isNull(cab4)) {
                                _tmpCABCardExpirationDate_1 = null;
                            } else {
                                _tmpCABCardExpirationDate_1 = _cursor.getString(cab4);
                            }

                            _tmpCABCardExpirationDate = getCabCardExpirationDateConverter().parse(_tmpCABCardExpirationDate_1);


                            CABCardBrand _tmpCABCardBrand = null;

                            // Column 37 goes straight to the local mapper. A null string maps to
                            // null, CAB_CARD maps to the enum, and any other text throws
                            // IllegalArgumentException, which fails the whole read after the
                            // cursor is closed.
                            _tmpCABCardBrand = stringToCabCardBrand(_cursor.getString(cab5));

                            ZonedDateTime _tmpZonedDateTime1 = null;
                            final Long _tmpZonedDateTime1_1;
                            if (_cursor.isNull(cab6)) {
                                _tmpZonedDateTime1_1 = null;
                            } else {
                                _tmpZonedDateTime1_1 = _cursor.getLong(cab6);
                            }

                            _tmpZonedDateTime1 = getZonedDateTimeConverter().parse(_tmpZonedDateTime1_1);


                            boolean _tmpPremiumServiceSettlementTarget1;
                            final int _tmpPremiumServiceSettlementTarget1_1;
                            // NULL reads as 0, which is false. For a present CAB card the stored 0
                            // or 1 is read back directly.
                            _tmpPremiumServiceSettlementTarget1_1 = _cursor.getInt(cab7);
                            _tmpPremiumServiceSettlementTarget1 = _tmpPremiumServiceSettlementTarget1_1 != 0;


                            UserSubscriptionId _tmpUserSubscriptionId1 = null;
                            final String _tmpUserSubscriptionId1_1;
                            if (_cursor.isNull(cab8)) {
                                _tmpUserSubscriptionId1_1 = null;
                            } else {
                                _tmpUserSubscriptionId1_1 = _cursor.getString(cab8);
                            }

                            _tmpUserSubscriptionId1 = getUserSubscriptionIdConverter().parse(_tmpUserSubscriptionId1_1);


                            // The arguments follow column order, 33 to 40, with member id first
                            // and subscription id last.
                            _tmpCabCardPaymentMethod = new PaymentMethodCABCardEntity(_tmpCABMemberId,
                                    _tmpCABCardNumber,
                                    _tmpCABCardName,
                                    _tmpCABCardExpirationDate,
                                    _tmpCABCardBrand,
                                    _tmpZonedDateTime1,
                                    _tmpPremiumServiceSettlementTarget1,
                                    _tmpUserSubscriptionId1);
                        }


                        // Stays null unless one of the billing columns is non-null. Column 43
                        // always makes a stored billing object pass.
                        BusinessPaymentMethodBillingEntity _tmpBillingEntity = null;

                        // An all-NULL test over billing columns 41 to 65, the same structure as
                        // the credit card test.
                        if (!(_cursor.isNull(billing)
                                && _cursor.isNull(billing1)
                                && _cursor.isNull(billing2)
                                && _cursor.isNull(billing3)
                                && _cursor.isNull(billing4)
                                && _cursor.isNull(billing5)
                                //AppliedCouponIncompleteEntity
                                && _cursor.isNull(billing30)
                                && _cursor.isNull(billing31)
                                && _cursor.isNull(billing32)
                                //AppliedCouponCompleteEntity
                                && _cursor.isNull(billing40)
                                && _cursor.isNull(billing41)
                                && _cursor.isNull(billing42)
                                && _cursor.isNull(billing43)
                                //CouponEntity
                                && _cursor.isNull(billing50)
                                && _cursor.isNull(billing51)
                                && _cursor.isNull(billing52)
                                && _cursor.isNull(billing53)
                                && _cursor.isNull(billing54)
                                && _cursor.isNull(billing55)
                                && _cursor.isNull(billing56)
                                && _cursor.isNull(billing57)
                                && _cursor.isNull(billing58)
                                && _cursor.isNull(billing59)
                                && _cursor.isNull(billing60)
                                && _cursor.isNull(billing61)
                        )) {

                            BusinessPaymentId _tmpBusinessPaymentId = null;
                            final String businessPaymentIdVal;

                            if (_cursor.isNull(billing)) {
                                businessPaymentIdVal = null;
                            } else {
                                businessPaymentIdVal = _cursor.getString(billing);
                            }

                            _tmpBusinessPaymentId = getBusinessPaymentIdConverter().parse(businessPaymentIdVal);


                            final String _tmpGroupName;
                            if (_cursor.isNull(billing1)) {
                                _tmpGroupName = null;
                            } else {
                                _tmpGroupName = _cursor.getString(billing1);
                            }

                            boolean _tmpPremiumServiceSettlementTarget2;
                            final int _tmpPremiumServiceSettlementTarget2_1;
                            _tmpPremiumServiceSettlementTarget2_1 = _cursor.getInt(billing2);
                            _tmpPremiumServiceSettlementTarget2 = _tmpPremiumServiceSettlementTarget2_1 != 0;


                            UserSubscriptionId _tmpUserSubscriptionId2 = null;
                            final String _tmpUserSubscriptionId2_1;
                            if (_cursor.isNull(billing3)) {
                                _tmpUserSubscriptionId2_1 = null;
                            } else {
                                _tmpUserSubscriptionId2_1 = _cursor.getString(billing3);
                            }
                            _tmpUserSubscriptionId2 = getUserSubscriptionIdConverter().parse(_tmpUserSubscriptionId2_1);


                            AppliedCouponNone _tmpAppliedCouponNone1 = null;
                            AppliedCouponEmpty _tmpAppliedCouponEmpty1 = null;

                            // Billing markers mirror the credit card markers, read from columns 45
                            // and 46 only when non-null.
                            if (!_cursor.isNull(billing4)) {
                                _tmpAppliedCouponNone1 = new AppliedCouponNone(_cursor.getInt(billing4));
                            }
                            if (!_cursor.isNull(billing5)) {
                                _tmpAppliedCouponEmpty1 = new AppliedCouponEmpty(_cursor.getInt(billing5));
                            }

                            // Stays null when billing columns 47 to 65 are all NULL, including
                            // when an applied coupon was stored with neither part.
                            AppliedCouponEntity _tmpAppliedCouponEntity1 = null;

                            // Any non-null value in the incomplete, complete or coupon billing
                            // groups creates the applied coupon.
                            if (!(_cursor.isNull(billing30)
                                    && _cursor.isNull(billing31)
                                    && _cursor.isNull(billing32)
                                    && _cursor.isNull(billing40)
                                    && _cursor.isNull(billing41)
                                    && _cursor.isNull(billing42)
                                    && _cursor.isNull(billing43)
                                    && _cursor.isNull(billing50)
                                    && _cursor.isNull(billing51)
                                    && _cursor.isNull(billing52)
                                    && _cursor.isNull(billing53)
                                    && _cursor.isNull(billing54)
                                    && _cursor.isNull(billing55)
                                    && _cursor.isNull(billing56)
                                    && _cursor.isNull(billing57)
                                    && _cursor.isNull(billing58)
                                    && _cursor.isNull(billing59)
                                    && _cursor.isNull(billing60)
                                    && _cursor.isNull(billing61))) {

                                AppliedCouponIncompleteEntity _tmpIncompleteEntity1 = null;
                                // Only the three billing incomplete columns, 47 to 49, decide
                                // whether this part exists.
                                if (!(_cursor.isNull(billing30)
                                        && _cursor.isNull(billing31)
                                        && _cursor.isNull(billing32))) {

                                    final Long _tmpCouponHistoryId1;
                                    if (_cursor.isNull(billing30)) {
                                        _tmpCouponHistoryId1 = null;
                                    } else {
                                        _tmpCouponHistoryId1 = _cursor.getLong(billing30);
                                    }
                                    CouponHistoryId _tmpCouponHistoryId5 = getCouponHistoryIdConverter().parse(_tmpCouponHistoryId1);


                                    CouponDiscountType _tmpCouponDiscountType5 = null;
                                    final String cDiscountTypeString5;

                                    if (_cursor.isNull(billing31)) {
                                        cDiscountTypeString5 = null;
                                    } else {
                                        cDiscountTypeString5 = _cursor.getString(billing31);
                                    }
                                    _tmpCouponDiscountType5 = getCouponDiscountTypeConverter().parse(cDiscountTypeString5);


                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice7 = null;

                                    final Integer _tmpCouponFareDiscountPrice5_temp;
                                    if (_cursor.isNull(billing32)) {
                                        _tmpCouponFareDiscountPrice5_temp = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice5_temp = _cursor.getInt(billing32);
                                    }

                                    _tmpCouponFareDiscountPrice7 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice5_temp);


                                    _tmpIncompleteEntity1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId5, _tmpCouponDiscountType5, _tmpCouponFareDiscountPrice7);
                                }
                                AppliedCouponCompleteEntity _tmpCompleteEntity1 = null;
                                // The billing coupon columns 54 to 65 are included, so a stored
                                // coupon alone makes the complete part appear.
                                if (!(_cursor.isNull(billing40)
                                        && _cursor.isNull(billing41)
                                        && _cursor.isNull(billing42)
                                        && _cursor.isNull(billing43)
                                        && _cursor.isNull(billing50)
                                        && _cursor.isNull(billing51)
                                        && _cursor.isNull(billing52)
                                        && _cursor.isNull(billing53)
                                        && _cursor.isNull(billing54)
                                        && _cursor.isNull(billing55)
                                        && _cursor.isNull(billing56)
                                        && _cursor.isNull(billing57)
                                        && _cursor.isNull(billing58)
                                        && _cursor.isNull(billing59)
                                        && _cursor.isNull(billing60)
                                        && _cursor.isNull(billing61))) {


                                    CouponAppliedType _tmpCouponAppliedType5 = null;
                                    final String couponAppliedTypeString5;

                                    if (_cursor.isNull(billing40)) {
                                        couponAppliedTypeString5 = null;
                                    } else {
                                        couponAppliedTypeString5 = _cursor.getString(billing40);
                                    }

                                    _tmpCouponAppliedType5 = getCouponAppliedTypeConverter().parse(couponAppliedTypeString5);


                                    CouponHistoryId _tmpCouponHistoryId6 = null;
                                    final Long _tmpCouponHistoryId6_temp;
                                    if (_cursor.isNull(billing41)) {
                                        _tmpCouponHistoryId6_temp = null;
                                    } else {
                                        _tmpCouponHistoryId6_temp = _cursor.getLong(billing41);
                                    }

                                    _tmpCouponHistoryId6 = getCouponHistoryIdConverter().parse(_tmpCouponHistoryId6_temp);


                                    CouponDiscountType _tmpCouponDiscountType7 = null;
                                    final String cDiscountString7;
                                    if (_cursor.isNull(billing42)) {
                                        cDiscountString7 = null;
                                    } else {
                                        cDiscountString7 = _cursor.getString(billing42);
                                    }

                                    _tmpCouponDiscountType7 = getCouponDiscountTypeConverter().parse(cDiscountString7);


                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice9 = null;
                                    final Integer _tmpCouponFareDiscountPrice7_temp;
                                    if (_cursor.isNull(billing43)) {
                                        _tmpCouponFareDiscountPrice7_temp = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice7_temp = _cursor.getInt(billing43);
                                    }

                                    _tmpCouponFareDiscountPrice9 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice7_temp);

                                    // the coupon is always built, even when all of its columns are null
                                    CouponEntity _tmpCouponEntity1;

                                    // Billing coupon fields are converted in the CouponEntity
                                    // constructor order, from columns 54 to 65.
                                    CouponHistoryId _tmpCouponHistoryId9 = null;
                                    final Long _tmpUseEntityStatusString7_temp;
                                    if (_cursor.isNull(billing50)) {
                                        _tmpUseEntityStatusString7_temp = null;
                                    } else {
                                        _tmpUseEntityStatusString7_temp = _cursor.getLong(billing50);
                                    }
                                    _tmpCouponHistoryId9 = getCouponHistoryIdConverter().parse(_tmpUseEntityStatusString7_temp);


                                    CouponDiscountType _tmpCouponDiscountType11 = null;
                                    final String _tmpUseEntityStatusString16;
                                    if (_cursor.isNull(billing51)) {
                                        _tmpUseEntityStatusString16 = null;
                                    } else {
                                        _tmpUseEntityStatusString16 = _cursor.getString(billing51);
                                    }

                                    _tmpCouponDiscountType11 = getCouponDiscountTypeConverter().parse(_tmpUseEntityStatusString16);


                                    CouponExpireDateTimeString _tmpCouponExpireDateTimeString7 = null;
                                    final String expireDateTimeString7;
                                    if (_cursor.isNull(billing52)) {
                                        expireDateTimeString7 = null;
                                    } else {
                                        expireDateTimeString7 = _cursor.getString(billing52);
                                    }
                                    _tmpCouponExpireDateTimeString7 = getCouponExpireDateTimeStringConverter().parse(expireDateTimeString7);



                                    boolean _tmpCouponIsNearExpireDatetime7;
                                    final int _tmpIsNearExpireDatetime7;
                                    // NULL reads as 0, which is false. A stored billing coupon
                                    // always has 0 or 1 in column 57.
                                    _tmpIsNearExpireDatetime7 = _cursor.getInt(billing53);
                                    _tmpCouponIsNearExpireDatetime7 = _tmpIsNearExpireDatetime7 != 0;


                                    CouponUseStatus _tmpCouponUseStatus7 = null;
                                    final String _tmpUseEntityStatusString7;
                                    if (_cursor.isNull(billing54)) {
                                        _tmpUseEntityStatusString7 = null;
                                    } else {
                                        _tmpUseEntityStatusString7 = _cursor.getString(billing54);
                                    }

                                    _tmpCouponUseStatus7 = getCouponUseStatusConverter().parse(_tmpUseEntityStatusString7);


                                    OrderNo _tmpCouponOrderNo7 = null;
                                    final String orderNoString7;
                                    if (_cursor.isNull(billing55)) {
                                        orderNoString7 = null;
                                    } else {
                                        orderNoString7 = _cursor.getString(billing55);
                                    }
                                    _tmpCouponOrderNo7 = getOrderNoConverter().parse(orderNoString7);


                                    CouponFareDiscountPrice _tmpCouponFareDiscountPrice11 = null;
                                    final Integer _tmpCouponFareDiscountPrice9_temp;
                                    if (_cursor.isNull(billing56)) {
                                        _tmpCouponFareDiscountPrice9_temp = null;
                                    } else {
                                        _tmpCouponFareDiscountPrice9_temp = _cursor.getInt(billing56);
                                    }
                                    _tmpCouponFareDiscountPrice11 = getCouponFareDiscountPriceConverter().parse(_tmpCouponFareDiscountPrice9_temp);


                                    final String _tmptitleJaString2;
                                    if (_cursor.isNull(billing57)) {
                                        _tmptitleJaString2 = null;
                                    } else {
                                        _tmptitleJaString2 = _cursor.getString(billing57);
                                    }


                                    final String _tmptitleEnString2;
                                    if (_cursor.isNull(billing58)) {
                                        _tmptitleEnString2 = null;
                                    } else {
                                        _tmptitleEnString2 = _cursor.getString(billing58);
                                    }


                                    final String _tmpdescriptionJaString2;
                                    if (_cursor.isNull(billing59)) {
                                        _tmpdescriptionJaString2 = null;
                                    } else {
                                        _tmpdescriptionJaString2 = _cursor.getString(billing59);
                                    }


                                    final String _tmpdescriptionEnString2;
                                    if (_cursor.isNull(billing60)) {
                                        _tmpdescriptionEnString2 = null;
                                    } else {
                                        _tmpdescriptionEnString2 = _cursor.getString(billing60);
                                    }


                                    boolean _tmpCouponIsExpired6;
                                    final int _tmpuseEntityIsExpired7;
                                    // NULL reads as 0, which is false. Column 65 is the last
                                    // column of the table.
                                    _tmpuseEntityIsExpired7 = _cursor.getInt(billing61);
                                    _tmpCouponIsExpired6 = _tmpuseEntityIsExpired7 != 0;
                                    // Same argument order as the credit card coupon, drawn from
                                    // columns 54 to 65.
                                    _tmpCouponEntity1 = new CouponEntity(_tmpCouponHistoryId9,
                                            _tmpCouponDiscountType11,
                                            _tmpCouponExpireDateTimeString7,
                                            _tmpCouponIsNearExpireDatetime7,
                                            _tmpCouponUseStatus7,
                                            _tmpCouponOrderNo7,
                                            _tmpCouponFareDiscountPrice11,
                                            _tmptitleJaString2,
                                            _tmptitleEnString2,
                                            _tmpdescriptionJaString2,
                                            _tmpdescriptionEnString2,
                                            _tmpCouponIsExpired6);
                                    // Coupon first, then applied type, history id, discount type
                                    // and price from columns 50 to 53.
                                    _tmpCompleteEntity1 = new AppliedCouponCompleteEntity(_tmpCouponEntity1, _tmpCouponAppliedType5, _tmpCouponHistoryId6, _tmpCouponDiscountType7, _tmpCouponFareDiscountPrice9);
                                }
                                // Either part may be null; the applied coupon exists because the
                                // test at 1408 passed.
                                _tmpAppliedCouponEntity1 = new AppliedCouponEntity(_tmpIncompleteEntity1, _tmpCompleteEntity1);
                            }

                            // Constructor order: payment id, group name, none marker, empty
                            // marker, applied coupon, premium flag, subscription id. Markers and
                            // coupon come before the flag, unlike the column order.
                            _tmpBillingEntity = new BusinessPaymentMethodBillingEntity(_tmpBusinessPaymentId,
                                    _tmpGroupName,
                                    _tmpAppliedCouponNone1,
                                    _tmpAppliedCouponEmpty1,
                                    _tmpAppliedCouponEntity1,
                                    _tmpPremiumServiceSettlementTarget2,
                                    _tmpUserSubscriptionId2);
                        }

                        // Each of the three sources may independently be null. The id comes
                        // straight from the row, which this query limits to 0.
                        _result[0] = new AppliedQrPaymentMethodEntity(_tmpId, _tmpCreditCardEntity, _tmpCabCardPaymentMethod, _tmpBillingEntity);
                    } else {
                        // Reached when moveToFirst finds no row, so the suspend call resumes with
                        // null.
                        _result[0] = null;
                    }
                    return _result[0];
                } finally {
                    // Closing in finally releases the cursor even if a converter or the brand
                    // mapper throws during the rebuild.
                    _cursor.close();
                    // Returns the pooled query object to Room. Without this, every read would leak
                    // one entry of the pool.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole entity tree as one row, replacing a row that clashes on a uniqueness
     * constraint, and resumes with Unit. It expects a non-null entity; any converter or
     * brand-mapping exception cancels the write.
     */
    @Override
    public Object insertAppliedQrPaymentMethod(final AppliedQrPaymentMethodEntity AppliedQrPaymentMethodEntity, Continuation continuation) {
        // The true argument tells Room this work runs in a transaction, so it uses Room's
        // transaction dispatching for the Callable.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes the single insert all-or-nothing. If insert
                // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
                db.beginTransaction();
                try {
                    // The adapter binds all 65 parameters through bindEntity and executes the
                    // INSERT OR REPLACE.
                    __insertionAdapterOfAppliedQrPaymentMethod.insert(AppliedQrPaymentMethodEntity);
                    // Marks the transaction for commit. It must come after the insert and before
                    // endTransaction, or the row would be rolled back.
                    db.setTransactionSuccessful();


                    return Unit.INSTANCE;


                } finally {

                    // Commits if the transaction was marked successful and rolls back otherwise.
                    // It runs on both the normal and the exception path.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties applied_qr_payment_table and resumes with Unit. After this,
     * getAppliedQrPaymentMethod returns null until a new row with id 0 is inserted.
     */
    @Override
    public Object deleteAppliedQrPaymentMethod(Continuation continuation) {
        // As with insert, true runs the Callable under Room's transaction handling.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {

                // The statement is acquired before the transaction begins and released in finally.
                // Every acquire must be matched by a release.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                db.beginTransaction();
                try {
                    // Runs the unconditional DELETE. The count of deleted rows is not used.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {

                    // Commits the delete when it succeeded and rolls it back if
                    // executeUpdateDelete threw.
                    db.endTransaction();
                    // Hands the compiled statement back so the next delete can reuse it. It is
                    // released after endTransaction, on every path.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }


    /**
     * Maps the CAB brand enum to its stored text, with null mapping to null. It is the write-side
     * partner of stringToCabCardBrand, and the two must list the same cases.
     */
    public final String cabCardBrandToString(CABCardBrand _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case CAB_CARD:
                return "CAB_CARD";
            default:
                // Any enum value other than CAB_CARD ends the insert with this exception. A new
                // constant needs a case here and in stringToCabCardBrand.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }


    /**
     * Read-side mapper for column 37: null gives null and CAB_CARD gives the enum constant. The
     * match is exact and case-sensitive.
     */
    public final CABCardBrand stringToCabCardBrand(String value) {
        if (value == null) {
            return null;
        }
        // Switching on a String uses equals, so cab_card or padded text does not match and falls
        // to the default.
        switch (value) {
            case "CAB_CARD":
                return CABCardBrand.CAB_CARD;
            default:
                // Unknown text aborts the whole read with IllegalArgumentException. The cursor and
                // statement are still released by the finally block in the reader.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Lazy, synchronized lookup: the first call asks Room for the instance registered on the
     * database and caches it in the field, and later calls return the cached one. Synchronizing on
     * this DAO stops two threads from fetching at once.
     */
    public final synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverter() {
        if (zenmeDexMemberIdConverter == null) {
            zenmeDexMemberIdConverter = db.getTypeConverter(ZenmeDexMemberIdConverter.class);
        }
        return zenmeDexMemberIdConverter;
    }

    /**
     * Same lazy pattern for the business payment id converter, used only by the billing columns 41
     * on write and billing on read.
     */
    public final synchronized BusinessPaymentIdConverter getBusinessPaymentIdConverter() {
        if (businessPaymentIdConverter == null) {
            businessPaymentIdConverter = db.getTypeConverter(BusinessPaymentIdConverter.class);
        }
        return businessPaymentIdConverter;
    }

    /**
     * Same lazy pattern for the CAB card expiration converter, used for column 36 on write and
     * cab4 on read.
     */
    public final synchronized CabCardExpirationDateConverter getCabCardExpirationDateConverter() {
        if (cabCardExpirationDateConverter == null) {
            cabCardExpirationDateConverter = db.getTypeConverter(CabCardExpirationDateConverter.class);
        }
        return cabCardExpirationDateConverter;
    }

    /**
     * Same lazy pattern for the CAB member id converter, used for column 33 on write and cab1 on
     * read.
     */
    public final synchronized CabMemberIdConverter getCabMemberIdConverter() {
        if (cabMemberIdConverter == null) {
            cabMemberIdConverter = db.getTypeConverter(CabMemberIdConverter.class);
        }
        return cabMemberIdConverter;
    }

    /**
     * Same lazy pattern for the applied type converter, used by columns 17 and 50 in both
     * directions.
     */
    public final synchronized CouponAppliedTypeConverter getCouponAppliedTypeConverter() {
        if (couponAppliedTypeConverter == null) {
            couponAppliedTypeConverter = db.getTypeConverter(CouponAppliedTypeConverter.class);
        }
        return couponAppliedTypeConverter;
    }

    /**
     * Same lazy pattern. The discount type converter is shared by the incomplete, complete and
     * coupon levels of both coupon trees: columns 15, 19, 22, 48, 52 and 55.
     */
    public final synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverter() {
        if (couponDiscountTypeConverter == null) {
            couponDiscountTypeConverter = db.getTypeConverter(CouponDiscountTypeConverter.class);
        }
        return couponDiscountTypeConverter;
    }

    /**
     * Same lazy pattern for the expiry text converter, used by columns 23 and 56.
     */
    public final synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverter() {
        if (couponExpireDateTimeStringConverter == null) {
            couponExpireDateTimeStringConverter = db.getTypeConverter(CouponExpireDateTimeStringConverter.class);
        }
        return couponExpireDateTimeStringConverter;
    }

    /**
     * Same lazy pattern. The fare discount price converter serves columns 16, 20, 27, 49, 53 and
     * 60 and works with Integer values.
     */
    public final synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverter() {
        if (couponFareDiscountPriceConverter == null) {
            couponFareDiscountPriceConverter = db.getTypeConverter(CouponFareDiscountPriceConverter.class);
        }
        return couponFareDiscountPriceConverter;
    }

    /**
     * Same lazy pattern. The history id converter serves columns 14, 18, 21, 47, 51 and 54 and
     * works with Long values.
     */
    public final synchronized CouponHistoryIdConverter getCouponHistoryIdConverter() {
        if (couponHistoryIdConverter == null) {
            couponHistoryIdConverter = db.getTypeConverter(CouponHistoryIdConverter.class);
        }
        return couponHistoryIdConverter;
    }

    /**
     * Same lazy pattern for the use status converter, used by columns 25 and 58.
     */
    public final synchronized CouponUseStatusConverter getCouponUseStatusConverter() {
        if (couponUseStatusConverter == null) {
            couponUseStatusConverter = db.getTypeConverter(CouponUseStatusConverter.class);
        }
        return couponUseStatusConverter;
    }

    /**
     * Same lazy pattern for the credit card brand converter, whose toName and toBrand handle
     * column 6.
     */
    public final synchronized CreditCardBrandConverter getCreditCardBrandConverter() {
        if (creditCardBrandConverter == null) {
            creditCardBrandConverter = db.getTypeConverter(CreditCardBrandConverter.class);
        }
        return creditCardBrandConverter;
    }

    /**
     * Same lazy pattern for the credit card expiration converter, whose toValue and
     * toExpirationDate handle column 5.
     */
    public final synchronized CreditCardExpirationDateConverter getCreditCardExpirationDateConverter() {
        if (creditCardExpirationDateConverter == null) {
            creditCardExpirationDateConverter = db.getTypeConverter(CreditCardExpirationDateConverter.class);
        }
        return creditCardExpirationDateConverter;
    }

    /**
     * Same lazy pattern for the order number converter, used by columns 26 and 59.
     */
    public final synchronized OrderNoConverter getOrderNoConverter() {
        if (orderNoConverter == null) {
            orderNoConverter = db.getTypeConverter(OrderNoConverter.class);
        }
        return orderNoConverter;
    }

    /**
     * Same lazy pattern. The subscription id converter is shared by columns 9, 40 and 44, one for
     * each payment source.
     */
    public final synchronized UserSubscriptionIdConverter getUserSubscriptionIdConverter() {
        if (userSubscriptionIdConverter == null) {
            userSubscriptionIdConverter = db.getTypeConverter(UserSubscriptionIdConverter.class);
        }
        return userSubscriptionIdConverter;
    }

    /**
     * Same lazy pattern. The date converter turns update dates into Long values for columns 7 and
     * 38 and parses them back on read.
     */
    public final synchronized ZonedDateTimeConverter getZonedDateTimeConverter() {
        if (zonedDateTimeConverter == null) {
            zonedDateTimeConverter = db.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return zonedDateTimeConverter;
    }

}
