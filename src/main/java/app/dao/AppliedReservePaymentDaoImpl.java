/*
 * Stores one payment-method snapshot in a single SQLite table through Room and reads it back as a
 * nested entity graph. insertPayment passes the entity to an insertion adapter, which flattens a
 * credit card, a second card and a billing method into 65 positional columns; each of these may
 * carry its own coupon state. Any absent part becomes a run of NULLs. getLatestPayment and
 * observeLatestPayment read only the row whose id is 0, and they rebuild each part unless every
 * one of its columns is NULL. Value conversions go through lazily fetched, cached type converters.
 * deleteAllPayments empties the table.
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
import app.entity.AppliedReservePaymentMethodEntity;
import app.entity.BusinessPaymentMethodBillingEntity;
import app.entity.PaymentMethodCABCardEntity;
import app.entity.CouponEntity;
import app.entity.ExpenseServiceLinkageEntity;
import app.entity.PaymentMethodCreditCardEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.ZonedDateTime;

/**
 * Implements the DAO contract directly on Room's runtime classes. All state is tied to the one
 * RoomDatabase given to the constructor: the prepared insert and delete statements, plus fifteen
 * converter caches that fill in lazily. Reads and writes share those caches. A converter fetched
 * while binding an insert is therefore the same instance later used to parse query results, so
 * formatting and parsing stay paired.
 */
public final class AppliedReservePaymentDaoImpl implements SubscriptionDao2 {
    /**
     * Every query, transaction, shared statement and converter lookup below goes through this
     * database. The anonymous adapter, the delete holder and both read callables all capture it,
     * so it must be the database that owns applied_reserve_payment_table and has every listed
     * converter registered.
     */
    public final RoomDatabase database;

    /**
     * Holds the prepared INSERT OR REPLACE for the whole entity graph. It is built once in the
     * constructor. Each insert binds all 65 parameters through bindPayment and then executes, so
     * one compiled statement serves every insert made through this DAO.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Shared holder for the unconditional DELETE. Each use must pair acquire with release, as
     * deleteAllPayments does in its finally block. Otherwise the holder's statement stays checked
     * out after the call.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * The converter caches start null, and only the matching synchronized getter fills them. Bind
     * and read code always goes through the getters, never the fields. A direct field read before
     * the first getter call would see null and fail at the first conversion.
     */
    public ZenmeDexMemberIdConverter zenmedexMemberIdConverter;

    /**
     * Converts the credit card expiration date to and from the TEXT at index 5. Unlike most
     * converters here, it is called through toValue when writing and toExpirationDate when
     * reading, so both method names appear in the bind and read paths.
     */
    public CreditCardExpirationDateConverter creditCardExpirationDateConverter;

    /**
     * Converts the credit card brand for index 6 through toName and toBrand. The second card's
     * brand never reaches this converter; the two enum helpers at the end of the class handle it.
     */
    public CreditCardBrandConverter creditCardBrandConverter;

    /**
     * Shared by both update dates: the credit card's at index 7 and the second card's at index 38.
     * Each is stored as a nullable INTEGER that format produces and parse turns back into a
     * ZonedDateTime.
     */
    public ZonedDateTimeConverter zonedDateTimeConverter;

    /**
     * Used by all three payment parts. One instance formats and parses the subscription id at
     * indices 9, 40 and 44 as TEXT.
     */
    public UserSubscriptionIdConverter userSubscriptionIdConverter;

    /**
     * Used at six places per insert or read: the incomplete id, the complete id and the nested
     * coupon's history id. For the credit card these are indices 14, 18 and 21; for billing they
     * are 47, 51 and 54. Each value is carried as a Long and stored as INTEGER.
     */
    public CouponHistoryIdConverter couponHistoryIdConverter;

    /**
     * Formats the discount type at six places, each stored as TEXT: 15, 19 and 22 for the credit
     * card, and 48, 52 and 55 for billing.
     */
    public CouponDiscountTypeConverter couponDiscountTypeConverter;

    /**
     * Handles both the applied discount price and the coupon fare discount price as Integer
     * values, at 16, 20 and 27 and at 49, 53 and 60. bindLong widens each one to long when
     * binding.
     */
    public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;

    /**
     * Only the complete half of an applied coupon carries an applied type: index 17 for the credit
     * card and 50 for billing.
     */
    public CouponAppliedTypeConverter couponAppliedTypeConverter;

    /**
     * Only the nested coupon has an expiry string, stored as TEXT at 23 and 56.
     */
    public CouponExpireDateTimeStringConverter couponExpireDateTimeStringConverter;

    /**
     * Coupon use status, stored as TEXT at 25 and 58.
     */
    public CouponUseStatusConverter couponUseStatusConverter;

    /**
     * Coupon order number, stored as TEXT at 26 and 59.
     */
    public OrderNoConverter orderNoConverter;

    /**
     * Member id of the second card only, stored as TEXT at index 33. It is separate from the
     * credit card's member-id converter.
     */
    public CabMemberIdConverter cabMemberIdConverter;

    /**
     * Expiration date of the second card, stored as TEXT at index 36. Unlike the credit card's
     * expiration converter, it is called through format and parse.
     */
    public CabCardExpirationDateConverter cabCardExpirationDateConverter;

    /**
     * Billing payment id, stored as TEXT at index 41. Billing is the only part that uses it.
     */
    public BusinessPaymentIdConverter businessPaymentIdConverter;

    /**
     * Only wires up the two statement holders. No SQL runs and no converter is fetched here, so
     * construction is cheap, and converter lookups wait until the first insert or read needs them.
     */
    public AppliedReservePaymentDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The adapter pairs the column list in createQuery with the positional indices in
        // bindPayment. Parameters match by position only. Adding, removing or reordering a column
        // therefore means changing four things together: the SQL text, every bind index after it,
        // and the column lookups in both read methods.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Lists id plus 64 flattened columns against 65 placeholders. Index 1 is id, 2 to
                // 32 are the credit card, 33 to 40 the second card, and 41 to 65 billing. Each
                // column name joins the embedded prefixes, for example
                // _credit_card_applied_coupon_complete_coupon followed by coupon_history_id. OR
                // REPLACE means an insert that hits a uniqueness conflict overwrites the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `applied_reserve_payment_table` (`id`,`_credit_carde_scott_member_id`,`_credit_cardmasked_card_number`,`_credit_cardcard_name`,`_credit_cardexpiration_date`,`_credit_cardbrand`,`_credit_cardupdate_date`,`_credit_cardpremium_service_settlement_target`,`_credit_carduser_subscription_id`,`_credit_card_expense_service_linkageis_concur_linked`,`_credit_card_expense_service_linkageis_moneyforward_linked`,`_credit_card_applied_coupon_noneid`,`_credit_card_applied_coupon_emptyid`,`_credit_card_applied_coupon_incompletecoupon_history_id`,`_credit_card_applied_coupon_incompletediscount_type`,`_credit_card_applied_coupon_incompletediscount_price`,`_credit_card_applied_coupon_completeapplied_type`,`_credit_card_applied_coupon_completecoupon_history_id`,`_credit_card_applied_coupon_completediscount_type`,`_credit_card_applied_coupon_completediscount_price`,`_credit_card_applied_coupon_complete_couponcoupon_history_id`,`_credit_card_applied_coupon_complete_coupondiscount_type`,`_credit_card_applied_coupon_complete_couponexpire_datetime_string`,`_credit_card_applied_coupon_complete_couponis_near_expire_datetime`,`_credit_card_applied_coupon_complete_couponuse_status`,`_credit_card_applied_coupon_complete_couponorder_no`,`_credit_card_applied_coupon_complete_couponfare_discount_price`,`_credit_card_applied_coupon_complete_couponcoupon_title_ja`,`_credit_card_applied_coupon_complete_couponcoupon_title_en`,`_credit_card_applied_coupon_complete_couponcoupon_description_ja`,`_credit_card_applied_coupon_complete_couponcoupon_description_en`,`_credit_card_applied_coupon_complete_couponis_expired`,`_cab_cardcab_member_id`,`_cab_cardmasked_card_number`,`_cab_cardcard_name`,`_cab_cardexpiration_date`,`_cab_cardbrand`,`_cab_cardupdate_date`,`_cab_cardpremium_service_settlement_target`,`_cab_carduser_subscription_id`,`_billingpayment_id`,`_billinggroup_name`,`_billingpremium_service_settlement_target`,`_billinguser_subscription_id`,`_billing_applied_coupon_noneid`,`_billing_applied_coupon_emptyid`,`_billing_applied_coupon_incompletecoupon_history_id`,`_billing_applied_coupon_incompletediscount_type`,`_billing_applied_coupon_incompletediscount_price`,`_billing_applied_coupon_completeapplied_type`,`_billing_applied_coupon_completecoupon_history_id`,`_billing_applied_coupon_completediscount_type`,`_billing_applied_coupon_completediscount_price`,`_billing_applied_coupon_complete_couponcoupon_history_id`,`_billing_applied_coupon_complete_coupondiscount_type`,`_billing_applied_coupon_complete_couponexpire_datetime_string`,`_billing_applied_coupon_complete_couponis_near_expire_datetime`,`_billing_applied_coupon_complete_couponuse_status`,`_billing_applied_coupon_complete_couponorder_no`,`_billing_applied_coupon_complete_couponfare_discount_price`,`_billing_applied_coupon_complete_couponcoupon_title_ja`,`_billing_applied_coupon_complete_couponcoupon_title_en`,`_billing_applied_coupon_complete_couponcoupon_description_ja`,`_billing_applied_coupon_complete_couponcoupon_description_en`,`_billing_applied_coupon_complete_couponis_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The adapter hands over an untyped value. This cast means only
                // AppliedReservePaymentMethodEntity may be inserted through it; anything else
                // fails with ClassCastException before any parameter is bound.
                bindPayment(stmt, (AppliedReservePaymentMethodEntity) value);
            }

            // Binds one entity depth first. A present part binds its own columns one at a time; an
            // absent part binds NULL across its whole run. Either way, every one of the 65
            // placeholders receives a value on every call, whichever branches are taken. SQLite
            // does not care about the order of bind calls, but the indices must match the column
            // list exactly.
            public void bindPayment(SupportSQLiteStatement statement,
                                    AppliedReservePaymentMethodEntity entity) {
                // The id is bound exactly as given. Both read methods select only id = 0, so a row
                // stored under any other id is written but never returned by either reader.
                statement.bindLong(1, entity.getId());
                final PaymentMethodCreditCardEntity _tmpPaymentCreditCard = entity.getCreditCard();
                // A present card fills 2 to 32. A null card falls through to the final else, which
                // binds NULL at all 31 of those indices.
                if (_tmpPaymentCreditCard != null) {
                    // Every converted field follows the same shape: convert, then bind NULL if the
                    // converter returned null, otherwise bind the value. A converter that maps an
                    // input to null therefore stores NULL instead of failing the insert.
                    final String _tmp = getZenmeDexMemberIdConverter().format(_tmpPaymentCreditCard.getZenmeDexMemberId());
                    if (_tmp == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, _tmp);
                    }
                    // Raw String fields skip the converters and are null-checked one by one. A
                    // missing card name therefore stores NULL at 4 without clearing the masked
                    // number at 3.
                    if (_tmpPaymentCreditCard.getMaskedCardNumber() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmpPaymentCreditCard.getMaskedCardNumber());
                    }
                    if (_tmpPaymentCreditCard.getCardName() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmpPaymentCreditCard.getCardName());
                    }
                    // The expiration date is written with toValue, and the reader passes index 5
                    // back through toExpirationDate. A change to the stored format in one method
                    // needs the matching change in the other.
                    final String _tmp_1 = getCreditCardExpirationDateConverter().toValue(_tmpPaymentCreditCard.getExpirationDate());
                    if (_tmp_1 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmp_1);
                    }
                    // The brand is written with toName, and toBrand later receives exactly that
                    // string back from index 6.
                    final String _tmp_2 = getCreditCardBrandConverter().toName(_tmpPaymentCreditCard.getBrand());
                    if (_tmp_2 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2);
                    }
                    // The update date becomes a Long and is bound as INTEGER at 7. The reader
                    // fetches it with getLong and hands it back to the same converter's parse.
                    final Long _tmp_3 = getZonedDateTimeConverter().format(_tmpPaymentCreditCard.getUpdateDate());
                    if (_tmp_3 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, _tmp_3);
                    }
                    // The primitive flag is always bound as 1 or 0, never NULL. This matters on
                    // read: the reader treats the card as absent only when all 31 of its columns
                    // are NULL. A stored card, even one whose other fields are all null, therefore
                    // always reads back as a card.
                    final int _tmp_4 = _tmpPaymentCreditCard.getPremiumServiceSettlementTarget() ? 1 : 0;
                    statement.bindLong(8, (long) _tmp_4);
                    final String _tmp_5 = getUserSubscriptionIdConverter().format(_tmpPaymentCreditCard.getUserSubscriptionId());
                    if (_tmp_5 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_5);
                    }
                    // A null linkage writes NULL at 10 and 11. A present one writes each flag as 1
                    // or 0; a linkage with the first flag true and the second false binds 10 to 1
                    // and 11 to 0.
                    final ExpenseServiceLinkageEntity _tmpExpenseServiceLinkage2 = _tmpPaymentCreditCard.getExpenseServiceLinkage();
                    if (_tmpExpenseServiceLinkage2 != null) {
                        final int _tmp_6 = _tmpExpenseServiceLinkage2.isConcurLinked() ? 1 : 0;
                        statement.bindLong(10, (long) _tmp_6);
                        final int _tmp_7 = _tmpExpenseServiceLinkage2.isMoneyForwardLinked() ? 1 : 0;
                        statement.bindLong(11, (long) _tmp_7);
                    } else {
                        statement.bindNull(10);
                        statement.bindNull(11);
                    }
                    // The none marker is stored only as its id at 12. Whether that column is NULL
                    // or holds a number is how the reader decides whether to rebuild the marker.
                    final AppliedCouponNone _tmpNone = _tmpPaymentCreditCard.getAppliedCouponNone();
                    if (_tmpNone != null) {
                        statement.bindLong(12, _tmpNone.getId());
                    } else {
                        statement.bindNull(12);
                    }
                    // The empty marker follows the same rule at 13, independently of the none
                    // marker, so a row can hold both, one or neither.
                    final AppliedCouponEmpty _tmpEmpty = _tmpPaymentCreditCard.getAppliedCouponEmpty();
                    if (_tmpEmpty != null) {
                        statement.bindLong(13, _tmpEmpty.getId());
                    } else {
                        statement.bindNull(13);
                    }
                    // An applied coupon owns indices 14 to 32. Its incomplete half uses 14 to 16
                    // and its complete half 17 to 32, and each half is nulled on its own when
                    // missing.
                    final AppliedCouponEntity _tmpAppliedCoupon = _tmpPaymentCreditCard.getAppliedCoupon();
                    if (_tmpAppliedCoupon != null) {
                        final AppliedCouponIncompleteEntity _tmpIncomplete = _tmpAppliedCoupon.getIncomplete();
                        if (_tmpIncomplete != null) {
                            // The incomplete half binds its id, discount type and price at 14, 15
                            // and 16. The id uses the same history-id converter as the complete
                            // half and the nested coupon.
                            final Long _tmp_8 = getCouponHistoryIdConverter().format(_tmpIncomplete.getId());
                            if (_tmp_8 == null) {
                                statement.bindNull(14);
                            } else {
                                statement.bindLong(14, _tmp_8);
                            }
                            final String _tmp_9 = getCouponDiscountTypeConverter().format(_tmpIncomplete.getDiscountType());
                            if (_tmp_9 == null) {
                                statement.bindNull(15);
                            } else {
                                statement.bindString(15, _tmp_9);
                            }
                            // The price converter yields an Integer, which bindLong widens. A
                            // price of 500 is stored as the INTEGER 500, and a null result stores
                            // NULL at 16.
                            final Integer _tmp_10 = getCouponFareDiscountPriceConverter().format(_tmpIncomplete.getDiscountPrice());
                            if (_tmp_10 == null) {
                                statement.bindNull(16);
                            } else {
                                statement.bindLong(16, _tmp_10);
                            }
                        } else {
                            // Only the incomplete half's three columns are nulled here. Indices 17
                            // to 32 are left for the complete half below to fill.
                            statement.bindNull(14);
                            statement.bindNull(15);
                            statement.bindNull(16);
                        }
                        // The complete half binds its own four fields at 17 to 20, then its nested
                        // coupon at 21 to 32.
                        final AppliedCouponCompleteEntity _tmpComplete = _tmpAppliedCoupon.getComplete();
                        if (_tmpComplete != null) {
                            // The applied type is stored as TEXT at 17. The complete half is the
                            // only place the credit card keeps it.
                            final String _tmp_11 = getCouponAppliedTypeConverter().format(_tmpComplete.getAppliedType());
                            if (_tmp_11 == null) {
                                statement.bindNull(17);
                            } else {
                                statement.bindString(17, _tmp_11);
                            }
                            // The complete half's id at 18 goes through the history-id converter,
                            // which also handles the nested coupon's history id at 21. The two
                            // values are stored in separate columns even when they are equal.
                            final Long _tmp_12 = getCouponHistoryIdConverter().format(_tmpComplete.getId());
                            if (_tmp_12 == null) {
                                statement.bindNull(18);
                            } else {
                                statement.bindLong(18, _tmp_12);
                            }
                            final String _tmp_13 = getCouponDiscountTypeConverter().format(_tmpComplete.getDiscountType());
                            if (_tmp_13 == null) {
                                statement.bindNull(19);
                            } else {
                                statement.bindString(19, _tmp_13);
                            }
                            final Integer _tmp_14 = getCouponFareDiscountPriceConverter().format(_tmpComplete.getDiscountPrice());
                            if (_tmp_14 == null) {
                                statement.bindNull(20);
                            } else {
                                statement.bindLong(20, _tmp_14);
                            }
                            // The nested coupon fills 21 to 32 in the same order the reader later
                            // passes them to the CouponEntity constructor.
                            final CouponEntity _tmpCoupon = _tmpComplete.getCoupon();
                            if (_tmpCoupon != null) {
                                final Long _tmp_15 = getCouponHistoryIdConverter().format(_tmpCoupon.getCouponHistoryId());
                                if (_tmp_15 == null) {
                                    statement.bindNull(21);
                                } else {
                                    statement.bindLong(21, _tmp_15);
                                }
                                final String _tmp_16 = getCouponDiscountTypeConverter().format(_tmpCoupon.getDiscountType());
                                if (_tmp_16 == null) {
                                    statement.bindNull(22);
                                } else {
                                    statement.bindString(22, _tmp_16);
                                }
                                // The expiry string is stored as converter-produced TEXT at 23. No
                                // date arithmetic happens here; the near-expiry and expired states
                                // are stored as their own flags.
                                final String _tmp_17 = getCouponExpireDateTimeStringConverter().format(_tmpCoupon.getExpireDatetimeString());
                                if (_tmp_17 == null) {
                                    statement.bindNull(23);
                                } else {
                                    statement.bindString(23, _tmp_17);
                                }
                                // The near-expiry flag at 24 and the expired flag at 32 are bound
                                // as 1 or 0. A present coupon therefore always leaves those two
                                // columns non-NULL.
                                final int _tmp_18 = _tmpCoupon.isNearExpireDatetime() ? 1 : 0;
                                statement.bindLong(24, (long) _tmp_18);
                                // The use status is stored as TEXT at 25 and parsed back by the
                                // same converter on read.
                                final String _tmp_19 = getCouponUseStatusConverter().format(_tmpCoupon.getUseStatus());
                                if (_tmp_19 == null) {
                                    statement.bindNull(25);
                                } else {
                                    statement.bindString(25, _tmp_19);
                                }
                                // The order number is stored as TEXT at 26 through its converter.
                                final String _tmp_20 = getOrderNoConverter().format(_tmpCoupon.getOrderNo());
                                if (_tmp_20 == null) {
                                    statement.bindNull(26);
                                } else {
                                    statement.bindString(26, _tmp_20);
                                }
                                // The fare discount price at 27 shares the price converter with
                                // indices 16 and 20, so all three prices use one storage format.
                                final Integer _tmp_21 = getCouponFareDiscountPriceConverter().format(_tmpCoupon.getFareDiscountPrice());
                                if (_tmp_21 == null) {
                                    statement.bindNull(27);
                                } else {
                                    statement.bindLong(27, _tmp_21);
                                }
                                // The localized titles and descriptions are four separate plain
                                // strings at 28 to 31, each nullable on its own.
                                if (_tmpCoupon.getCouponTitleJa() == null) {
                                    statement.bindNull(28);
                                } else {
                                    statement.bindString(28, _tmpCoupon.getCouponTitleJa());
                                }
                                if (_tmpCoupon.getCouponTitleEn() == null) {
                                    statement.bindNull(29);
                                } else {
                                    statement.bindString(29, _tmpCoupon.getCouponTitleEn());
                                }
                                if (_tmpCoupon.getCouponDescriptionJa() == null) {
                                    statement.bindNull(30);
                                } else {
                                    statement.bindString(30, _tmpCoupon.getCouponDescriptionJa());
                                }
                                if (_tmpCoupon.getCouponDescriptionEn() == null) {
                                    statement.bindNull(31);
                                } else {
                                    statement.bindString(31, _tmpCoupon.getCouponDescriptionEn());
                                }
                                final int _tmp_22 = _tmpCoupon.isExpired() ? 1 : 0;
                                statement.bindLong(32, (long) _tmp_22);
                            } else {
                                // A complete half without a coupon nulls 21 to 32. The reader has
                                // no separate all-NULL test for these twelve columns. On read, a
                                // CouponEntity is still built for this complete half from whatever
                                // these columns hold.
                                statement.bindNull(21);
                                statement.bindNull(22);
                                statement.bindNull(23);
                                statement.bindNull(24);
                                statement.bindNull(25);
                                statement.bindNull(26);
                                statement.bindNull(27);
                                statement.bindNull(28);
                                statement.bindNull(29);
                                statement.bindNull(30);
                                statement.bindNull(31);
                                statement.bindNull(32);
                            }
                        } else {
                            // With no complete half, all 16 of its columns, 17 to 32, are NULL.
                            // That is exactly the reader's test for treating the complete half as
                            // null.
                            statement.bindNull(17);
                            statement.bindNull(18);
                            statement.bindNull(19);
                            statement.bindNull(20);
                            statement.bindNull(21);
                            statement.bindNull(22);
                            statement.bindNull(23);
                            statement.bindNull(24);
                            statement.bindNull(25);
                            statement.bindNull(26);
                            statement.bindNull(27);
                            statement.bindNull(28);
                            statement.bindNull(29);
                            statement.bindNull(30);
                            statement.bindNull(31);
                            statement.bindNull(32);
                        }
                    } else {
                        // With no applied coupon, 19 NULLs fill 14 to 32. On read, 19 NULLs yield
                        // a null applied coupon. An AppliedCouponEntity whose two halves are both
                        // null is stored the same way, so it also reads back as null rather than
                        // as an empty object.
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                        statement.bindNull(19);
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                        statement.bindNull(30);
                        statement.bindNull(31);
                        statement.bindNull(32);
                    }
                } else {
                    // With no credit card, 31 NULLs fill 2 to 32. This matches the reader's
                    // all-NULL test, which rebuilds the card as null.
                    statement.bindNull(2);
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                }
                // The second card occupies 33 to 40 and has no linkage or coupon parts, so its
                // bind block is flat.
                final PaymentMethodCABCardEntity _tmpPaymentCab = entity.getCabCard();
                if (_tmpPaymentCab != null) {
                    // The member id is stored as TEXT at 33 through the second card's own
                    // member-id converter.
                    final String _tmp_23 = getCabMemberIdConverter().format(_tmpPaymentCab.getMemberId());
                    if (_tmp_23 == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmp_23);
                    }
                    // The masked number and card name at 34 and 35 are bound as raw strings, each
                    // with its own null check.
                    if (_tmpPaymentCab.getMaskedCardNumber() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpPaymentCab.getMaskedCardNumber());
                    }
                    if (_tmpPaymentCab.getCardName() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmpPaymentCab.getCardName());
                    }
                    // The expiration date at 36 uses format here and parse on read. This differs
                    // from the toValue and toExpirationDate pair used for the credit card at 5.
                    final String _tmp_24 = getCabCardExpirationDateConverter().format(_tmpPaymentCab.getExpirationDate());
                    if (_tmp_24 == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmp_24);
                    }
                    // The brand at 37 goes through the enum helper, not a converter. The helper
                    // accepts only CAB_CARD. Any other constant throws IllegalArgumentException
                    // partway through binding, so the insert never executes and insertPayment's
                    // transaction ends without being marked successful.
                    if (_tmpPaymentCab.getBrand() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, __CABCardBrand_enumToString(_tmpPaymentCab.getBrand()));
                    }
                    // The update date is stored as INTEGER at 38, using the same converter as the
                    // credit card's update date at 7.
                    final Long _tmp_25 = getZonedDateTimeConverter().format(_tmpPaymentCab.getUpdateDate());
                    if (_tmp_25 == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindLong(38, _tmp_25);
                    }
                    // The premium flag at 39 is always 1 or 0. A stored second card therefore
                    // keeps at least this column non-NULL and always reads back as present.
                    final int _tmp_26 = _tmpPaymentCab.getPremiumServiceSettlementTarget() ? 1 : 0;
                    statement.bindLong(39, (long) _tmp_26);
                    // The subscription id at 40 uses the converter also used at 9 and 44.
                    final String _tmp_27 = getUserSubscriptionIdConverter().format(_tmpPaymentCab.getUserSubscriptionId());
                    if (_tmp_27 == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmp_27);
                    }
                } else {
                    // With no second card, the eight columns 33 to 40 become NULL, which the
                    // reader maps back to a null card.
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                }
                // Billing occupies 41 to 65: its own four fields at 41 to 44, markers at 45 and
                // 46, then an applied coupon at 47 to 65. That coupon block is laid out exactly
                // like the credit card's 14 to 32, shifted by 33.
                final BusinessPaymentMethodBillingEntity _tmpPaymentBilling = entity.getBilling();
                if (_tmpPaymentBilling != null) {
                    // The payment id is stored as TEXT at 41 through the billing payment-id
                    // converter.
                    final String _tmp_28 = getBusinessPaymentIdConverter().format(_tmpPaymentBilling.getPaymentId());
                    if (_tmp_28 == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmp_28);
                    }
                    // The group name at 42 is a plain string and is NULL when missing.
                    if (_tmpPaymentBilling.getGroupName() == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _tmpPaymentBilling.getGroupName());
                    }
                    // The premium flag at 43 is always 1 or 0, so a present billing part always
                    // reads back as present.
                    final int _tmp_29 = _tmpPaymentBilling.getPremiumServiceSettlementTarget() ? 1 : 0;
                    statement.bindLong(43, (long) _tmp_29);
                    // The subscription id at 44 goes through the same converter the two cards use.
                    final String _tmp_30 = getUserSubscriptionIdConverter().format(_tmpPaymentBilling.getUserSubscriptionId());
                    if (_tmp_30 == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindString(44, _tmp_30);
                    }
                    // The none and empty markers at 45 and 46 are each an id or NULL, and are read
                    // back independently of each other.
                    final AppliedCouponNone _tmpNone_1 = _tmpPaymentBilling.getAppliedCouponNone();
                    if (_tmpNone_1 != null) {
                        statement.bindLong(45, _tmpNone_1.getId());
                    } else {
                        statement.bindNull(45);
                    }
                    final AppliedCouponEmpty _tmpEmpty_1 = _tmpPaymentBilling.getAppliedCouponEmpty();
                    if (_tmpEmpty_1 != null) {
                        statement.bindLong(46, _tmpEmpty_1.getId());
                    } else {
                        statement.bindNull(46);
                    }
                    // The billing applied coupon mirrors the credit card one with every index
                    // raised by 33. Incomplete 14–16 becomes 47–49, complete 17–20 becomes 50–53,
                    // and coupon 21–32 becomes 54–65.
                    final AppliedCouponEntity _tmpAppliedCoupon_1 = _tmpPaymentBilling.getAppliedCoupon();
                    if (_tmpAppliedCoupon_1 != null) {
                        final AppliedCouponIncompleteEntity _tmpIncomplete_1 = _tmpAppliedCoupon_1.getIncomplete();
                        if (_tmpIncomplete_1 != null) {
                            // The incomplete half binds its id at 47, discount type at 48 and
                            // price at 49.
                            final Long _tmp_31 = getCouponHistoryIdConverter().format(_tmpIncomplete_1.getId());
                            if (_tmp_31 == null) {
                                statement.bindNull(47);
                            } else {
                                statement.bindLong(47, _tmp_31);
                            }
                            final String _tmp_32 = getCouponDiscountTypeConverter().format(_tmpIncomplete_1.getDiscountType());
                            if (_tmp_32 == null) {
                                statement.bindNull(48);
                            } else {
                                statement.bindString(48, _tmp_32);
                            }
                            final Integer _tmp_33 = getCouponFareDiscountPriceConverter().format(_tmpIncomplete_1.getDiscountPrice());
                            if (_tmp_33 == null) {
                                statement.bindNull(49);
                            } else {
                                statement.bindLong(49, _tmp_33);
                            }
                        } else {
                            // Only 47 to 49 are nulled here; the complete half below still fills
                            // 50 to 65.
                            statement.bindNull(47);
                            statement.bindNull(48);
                            statement.bindNull(49);
                        }
                        // The complete half binds its four fields at 50 to 53, then its coupon at
                        // 54 to 65.
                        final AppliedCouponCompleteEntity _tmpComplete_1 = _tmpAppliedCoupon_1.getComplete();
                        if (_tmpComplete_1 != null) {
                            final String _tmp_34 = getCouponAppliedTypeConverter().format(_tmpComplete_1.getAppliedType());
                            if (_tmp_34 == null) {
                                statement.bindNull(50);
                            } else {
                                statement.bindString(50, _tmp_34);
                            }
                            final Long _tmp_35 = getCouponHistoryIdConverter().format(_tmpComplete_1.getId());
                            if (_tmp_35 == null) {
                                statement.bindNull(51);
                            } else {
                                statement.bindLong(51, _tmp_35);
                            }
                            final String _tmp_36 = getCouponDiscountTypeConverter().format(_tmpComplete_1.getDiscountType());
                            if (_tmp_36 == null) {
                                statement.bindNull(52);
                            } else {
                                statement.bindString(52, _tmp_36);
                            }
                            final Integer _tmp_37 = getCouponFareDiscountPriceConverter().format(_tmpComplete_1.getDiscountPrice());
                            if (_tmp_37 == null) {
                                statement.bindNull(53);
                            } else {
                                statement.bindLong(53, _tmp_37);
                            }
                            // The nested coupon fills 54 to 65 in CouponEntity constructor order.
                            final CouponEntity _tmpCoupon_1 = _tmpComplete_1.getCoupon();
                            if (_tmpCoupon_1 != null) {
                                final Long _tmp_38 = getCouponHistoryIdConverter().format(_tmpCoupon_1.getCouponHistoryId());
                                if (_tmp_38 == null) {
                                    statement.bindNull(54);
                                } else {
                                    statement.bindLong(54, _tmp_38);
                                }
                                final String _tmp_39 = getCouponDiscountTypeConverter().format(_tmpCoupon_1.getDiscountType());
                                if (_tmp_39 == null) {
                                    statement.bindNull(55);
                                } else {
                                    statement.bindString(55, _tmp_39);
                                }
                                final String _tmp_40 = getCouponExpireDateTimeStringConverter().format(_tmpCoupon_1.getExpireDatetimeString());
                                if (_tmp_40 == null) {
                                    statement.bindNull(56);
                                } else {
                                    statement.bindString(56, _tmp_40);
                                }
                                // Near-expiry at 57 and expired at 65 are always 1 or 0 for a
                                // present coupon.
                                final int _tmp_41 = _tmpCoupon_1.isNearExpireDatetime() ? 1 : 0;
                                statement.bindLong(57, (long) _tmp_41);
                                final String _tmp_42 = getCouponUseStatusConverter().format(_tmpCoupon_1.getUseStatus());
                                if (_tmp_42 == null) {
                                    statement.bindNull(58);
                                } else {
                                    statement.bindString(58, _tmp_42);
                                }
                                final String _tmp_43 = getOrderNoConverter().format(_tmpCoupon_1.getOrderNo());
                                if (_tmp_43 == null) {
                                    statement.bindNull(59);
                                } else {
                                    statement.bindString(59, _tmp_43);
                                }
                                final Integer _tmp_44 = getCouponFareDiscountPriceConverter().format(_tmpCoupon_1.getFareDiscountPrice());
                                if (_tmp_44 == null) {
                                    statement.bindNull(60);
                                } else {
                                    statement.bindLong(60, _tmp_44);
                                }
                                // The localized texts are stored as plain strings at 61 to 64.
                                if (_tmpCoupon_1.getCouponTitleJa() == null) {
                                    statement.bindNull(61);
                                } else {
                                    statement.bindString(61, _tmpCoupon_1.getCouponTitleJa());
                                }
                                if (_tmpCoupon_1.getCouponTitleEn() == null) {
                                    statement.bindNull(62);
                                } else {
                                    statement.bindString(62, _tmpCoupon_1.getCouponTitleEn());
                                }
                                if (_tmpCoupon_1.getCouponDescriptionJa() == null) {
                                    statement.bindNull(63);
                                } else {
                                    statement.bindString(63, _tmpCoupon_1.getCouponDescriptionJa());
                                }
                                if (_tmpCoupon_1.getCouponDescriptionEn() == null) {
                                    statement.bindNull(64);
                                } else {
                                    statement.bindString(64, _tmpCoupon_1.getCouponDescriptionEn());
                                }
                                final int _tmp_45 = _tmpCoupon_1.isExpired() ? 1 : 0;
                                statement.bindLong(65, (long) _tmp_45);
                            } else {
                                // A complete half without a coupon leaves 54 to 65 NULL. As on the
                                // credit card side, the reader still builds a CouponEntity for
                                // that half.
                                statement.bindNull(54);
                                statement.bindNull(55);
                                statement.bindNull(56);
                                statement.bindNull(57);
                                statement.bindNull(58);
                                statement.bindNull(59);
                                statement.bindNull(60);
                                statement.bindNull(61);
                                statement.bindNull(62);
                                statement.bindNull(63);
                                statement.bindNull(64);
                                statement.bindNull(65);
                            }
                        } else {
                            // With no complete half, 50 to 65 are all NULL and read back as a null
                            // complete half.
                            statement.bindNull(50);
                            statement.bindNull(51);
                            statement.bindNull(52);
                            statement.bindNull(53);
                            statement.bindNull(54);
                            statement.bindNull(55);
                            statement.bindNull(56);
                            statement.bindNull(57);
                            statement.bindNull(58);
                            statement.bindNull(59);
                            statement.bindNull(60);
                            statement.bindNull(61);
                            statement.bindNull(62);
                            statement.bindNull(63);
                            statement.bindNull(64);
                            statement.bindNull(65);
                        }
                    } else {
                        // With no applied coupon, all 19 columns from 47 to 65 are NULL and read
                        // back as a null applied coupon.
                        statement.bindNull(47);
                        statement.bindNull(48);
                        statement.bindNull(49);
                        statement.bindNull(50);
                        statement.bindNull(51);
                        statement.bindNull(52);
                        statement.bindNull(53);
                        statement.bindNull(54);
                        statement.bindNull(55);
                        statement.bindNull(56);
                        statement.bindNull(57);
                        statement.bindNull(58);
                        statement.bindNull(59);
                        statement.bindNull(60);
                        statement.bindNull(61);
                        statement.bindNull(62);
                        statement.bindNull(63);
                        statement.bindNull(64);
                        statement.bindNull(65);
                    }
                } else {
                    // With no billing part, all 25 columns from 41 to 65 are NULL and read back as
                    // null billing.
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                    statement.bindNull(58);
                    statement.bindNull(59);
                    statement.bindNull(60);
                    statement.bindNull(61);
                    statement.bindNull(62);
                    statement.bindNull(63);
                    statement.bindNull(64);
                    statement.bindNull(65);
                }
            }
        };
        // The delete holder uses the same database. Its SQL is fixed and takes no arguments, so
        // nothing is bound before it executes.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause: every row goes, not only the id 0 row the readers look
                // at.
                final String _query = "DELETE FROM applied_reserve_payment_table";
                return _query;
            }
        };
    }

    // Type converter classes this DAO needs from the database.
    public static List<Class<?>> getEntityClasses() {
        // Fifteen classes, one per converter cache field above, in the same order. The second
        // card's brand is absent because the enum helpers at the end of the class handle it.
        return Arrays.asList(ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class, CreditCardBrandConverter.class, ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class, CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class, CouponAppliedTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class, BusinessPaymentIdConverter.class);
    }

    /**
     * Fetches the member-id converter on the first call and caches it. The method is synchronized
     * on this DAO. Concurrent first calls from an insert and a read therefore fetch it once, and
     * both see the cached instance.
     */
    public final synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverter() {
        if (zenmedexMemberIdConverter == null) {
            zenmedexMemberIdConverter = database.getTypeConverter(ZenmeDexMemberIdConverter.class);
        }
        return zenmedexMemberIdConverter;
    }

    /**
     * Same lazy pattern for the credit card expiration converter. Every getter locks this DAO, so
     * no two getters run at the same time, even for different converters.
     */
    public final synchronized CreditCardExpirationDateConverter getCreditCardExpirationDateConverter() {
        if (creditCardExpirationDateConverter == null) {
            creditCardExpirationDateConverter = database.getTypeConverter(CreditCardExpirationDateConverter.class);
        }
        return creditCardExpirationDateConverter;
    }

    /**
     * Brand converter, fetched once. It is called once per insert and once per read that finds a
     * credit card.
     */
    public final synchronized CreditCardBrandConverter getCreditCardBrandConverter() {
        if (creditCardBrandConverter == null) {
            creditCardBrandConverter = database.getTypeConverter(CreditCardBrandConverter.class);
        }
        return creditCardBrandConverter;
    }

    /**
     * Date converter, reached from both card parts. The cache is shared, so whichever of those
     * paths runs first fetches it.
     */
    public final synchronized ZonedDateTimeConverter getZonedDateTimeConverter() {
        if (zonedDateTimeConverter == null) {
            zonedDateTimeConverter = database.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return zonedDateTimeConverter;
    }

    /**
     * Subscription id converter. It serves up to three calls per insert and per read from one
     * cached instance after the first fetch.
     */
    public final synchronized UserSubscriptionIdConverter getUserSubscriptionIdConverter() {
        if (userSubscriptionIdConverter == null) {
            userSubscriptionIdConverter = database.getTypeConverter(UserSubscriptionIdConverter.class);
        }
        return userSubscriptionIdConverter;
    }

    /**
     * History id converter. It can be called up to six times per insert or read, so the cache
     * saves repeated lookups.
     */
    public final synchronized CouponHistoryIdConverter getCouponHistoryIdConverter() {
        if (couponHistoryIdConverter == null) {
            couponHistoryIdConverter = database.getTypeConverter(CouponHistoryIdConverter.class);
        }
        return couponHistoryIdConverter;
    }

    /**
     * Discount type converter, called up to six times per insert or read.
     */
    public final synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverter() {
        if (couponDiscountTypeConverter == null) {
            couponDiscountTypeConverter = database.getTypeConverter(CouponDiscountTypeConverter.class);
        }
        return couponDiscountTypeConverter;
    }

    /**
     * Price converter, called up to six times per insert or read.
     */
    public final synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverter() {
        if (couponFareDiscountPriceConverter == null) {
            couponFareDiscountPriceConverter = database.getTypeConverter(CouponFareDiscountPriceConverter.class);
        }
        return couponFareDiscountPriceConverter;
    }

    /**
     * Applied type converter, called at most twice per insert or read: once per complete half.
     */
    public final synchronized CouponAppliedTypeConverter getCouponAppliedTypeConverter() {
        if (couponAppliedTypeConverter == null) {
            couponAppliedTypeConverter = database.getTypeConverter(CouponAppliedTypeConverter.class);
        }
        return couponAppliedTypeConverter;
    }

    /**
     * Expiry string converter, called once per nested coupon.
     */
    public final synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverter() {
        if (couponExpireDateTimeStringConverter == null) {
            couponExpireDateTimeStringConverter = database.getTypeConverter(CouponExpireDateTimeStringConverter.class);
        }
        return couponExpireDateTimeStringConverter;
    }

    /**
     * Use status converter, called once per nested coupon.
     */
    public final synchronized CouponUseStatusConverter getCouponUseStatusConverter() {
        if (couponUseStatusConverter == null) {
            couponUseStatusConverter = database.getTypeConverter(CouponUseStatusConverter.class);
        }
        return couponUseStatusConverter;
    }

    /**
     * Order number converter, called once per nested coupon.
     */
    public final synchronized OrderNoConverter getOrderNoConverter() {
        if (orderNoConverter == null) {
            orderNoConverter = database.getTypeConverter(OrderNoConverter.class);
        }
        return orderNoConverter;
    }

    /**
     * Second card member-id converter, called once per insert or read of that card.
     */
    public final synchronized CabMemberIdConverter getCabMemberIdConverter() {
        if (cabMemberIdConverter == null) {
            cabMemberIdConverter = database.getTypeConverter(CabMemberIdConverter.class);
        }
        return cabMemberIdConverter;
    }

    /**
     * Second card expiration converter, paired with the format call at bind index 36.
     */
    public final synchronized CabCardExpirationDateConverter getCabCardExpirationDateConverter() {
        if (cabCardExpirationDateConverter == null) {
            cabCardExpirationDateConverter = database.getTypeConverter(CabCardExpirationDateConverter.class);
        }
        return cabCardExpirationDateConverter;
    }

    /**
     * Billing payment-id converter, called once whenever billing is present.
     */
    public final synchronized BusinessPaymentIdConverter getBusinessPaymentIdConverter() {
        if (businessPaymentIdConverter == null) {
            businessPaymentIdConverter = database.getTypeConverter(BusinessPaymentIdConverter.class);
        }
        return businessPaymentIdConverter;
    }

    /**
     * One-shot read of the id 0 row. CoroutinesRoom.execute suspends the caller and runs the
     * callable outside a transaction (false). The result is the rebuilt entity, or null when no
     * row has id 0.
     */
    @Override
    public Object getLatestPayment(final Continuation<? super AppliedReservePaymentMethodEntity> continuation) {
        // The WHERE pins the lookup to the single row with id 0. The insert side must use that id
        // for its data to be seen here.
        final String _sql = "SELECT * FROM applied_reserve_payment_table WHERE  id = 0";
        // A pooled query object with zero arguments. The finally block releases it after the
        // cursor closes, once per call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal goes to execute. The DBUtil.query call below passes null as its own signal
        // argument.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AppliedReservePaymentMethodEntity>() {
            @Override
            public AppliedReservePaymentMethodEntity call() {
                // Runs the query without copying the cursor (false) and returns a live cursor that
                // this callable owns and must close.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name before the row is read, so the column
                    // order of SELECT * does not matter. A column missing from the table makes
                    // getColumnIndexOrThrow throw before any mapping starts.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The credit card columns are looked up in the same order the binder writes
                    // them, matching indices 2 to 32.
                    final int _cursorIndexOfPaymentCreditCardScottMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
                    final int _cursorIndexOfPaymentCreditCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
                    final int _cursorIndexOfPaymentCreditCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
                    final int _cursorIndexOfPaymentCreditCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
                    final int _cursorIndexOfPaymentCreditCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
                    final int _cursorIndexOfPaymentCreditCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
                    final int _cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentCreditCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
                    final int _cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                    // The second card columns, matching bind indices 33 to 40.
                    final int _cursorIndexOfPaymentCabCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int _cursorIndexOfPaymentCabCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int _cursorIndexOfPaymentCabCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int _cursorIndexOfPaymentCabExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int _cursorIndexOfPaymentCabBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int _cursorIndexOfPaymentCabCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int _cursorIndexOfPaymentCabPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentCabUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                    // The billing columns, in the same order as bind indices 41 to 65.
                    final int _cursorIndexOfPaymentBillingPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
                    final int _cursorIndexOfPaymentBillingGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
                    final int _cursorIndexOfPaymentBillingPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentBillingUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
                    final int _cursorIndexOfPaymentBillingAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
                    // Holds the mapped row, or null when the cursor is empty.
                    final AppliedReservePaymentMethodEntity _result;
                    // Only the first row is read; any further rows the query returned would be
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // The id is read with getInt, matching the int the entity constructor
                        // takes.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final PaymentMethodCreditCardEntity _tmpPaymentCreditCard;
                        // The card is rebuilt only if at least one of its 31 columns is non-NULL.
                        // A written card always stores its premium flag as 0 or 1, so the all-NULL
                        // case comes only from rows written with a null card. For example, a row
                        // whose card columns hold only 5 at the empty-marker column still yields a
                        // card.
                        if ((_cursor.isNull(_cursorIndexOfPaymentCreditCardScottMemberId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfPaymentCreditCardCardName) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfPaymentCreditCardBrand) && _cursor.isNull(_cursorIndexOfPaymentCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired))) {
                            _tmpPaymentCreditCard = null;
                        } else {
                            final ZenmeDexMemberId _tmpZenmedexMemberId;
                            final String _tmp;
                            // Each converted field first turns NULL into a Java null, then lets
                            // the converter decide what null becomes. This mirrors the bind side,
                            // where a null from the converter became NULL.
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardScottMemberId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPaymentCreditCardScottMemberId);
                            }
                            _tmpZenmedexMemberId = getZenmeDexMemberIdConverter().parse(_tmp);
                            // Plain string fields are copied through with the same rule: a NULL
                            // column becomes null.
                            final String _tmpMaskedNumber;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardMaskedCardNumber)) {
                                _tmpMaskedNumber = null;
                            } else {
                                _tmpMaskedNumber = _cursor.getString(_cursorIndexOfPaymentCreditCardMaskedCardNumber);
                            }
                            final String _tmpCardName;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardCardName)) {
                                _tmpCardName = null;
                            } else {
                                _tmpCardName = _cursor.getString(_cursorIndexOfPaymentCreditCardCardName);
                            }
                            final CreditCardExpirationDate _tmpExpirationDate;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardExpirationDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPaymentCreditCardExpirationDate);
                            }
                            // toExpirationDate is the read counterpart of the toValue call at bind
                            // index 5.
                            _tmpExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(_tmp_1);
                            final CreditCardBrand _tmpBrand;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardBrand)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfPaymentCreditCardBrand);
                            }
                            // toBrand receives the string that toName wrote at index 6.
                            _tmpBrand = getCreditCardBrandConverter().toBrand(_tmp_2);
                            final ZonedDateTime _tmpUpdateDate;
                            final Long _tmpUpdateDateValue;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardUpdateDate)) {
                                _tmpUpdateDateValue = null;
                            } else {
                                _tmpUpdateDateValue = _cursor.getLong(_cursorIndexOfPaymentCreditCardUpdateDate);
                            }
                            // The update date comes back as a Long and becomes a ZonedDateTime
                            // through the converter that formatted it.
                            _tmpUpdateDate = getZonedDateTimeConverter().parse(_tmpUpdateDateValue);
                            final boolean _tmpIsPremiumServiceSettlementTarget;
                            // Any nonzero integer reads as true: 1 gives true and 0 gives false.
                            _tmpIsPremiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpCreditCardUserSubscriptionId;
                            final String _tmpCreditCardUserSubscriptionIdValue;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardUserSubscriptionId)) {
                                _tmpCreditCardUserSubscriptionIdValue = null;
                            } else {
                                _tmpCreditCardUserSubscriptionIdValue = _cursor.getString(_cursorIndexOfPaymentCreditCardUserSubscriptionId);
                            }
                            _tmpCreditCardUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmpCreditCardUserSubscriptionIdValue);
                            // The linkage has no all-NULL test of its own. Whenever the card
                            // exists, a linkage object is built from columns 10 and 11, even for a
                            // card that was written with a null linkage.
                            final ExpenseServiceLinkageEntity _tmpLinkage;
                            final boolean _tmpIsConcurLinked;
                            _tmpIsConcurLinked = _cursor.getInt(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked) != 0;
                            final boolean _tmpIsMoneyForwardLinked;
                            _tmpIsMoneyForwardLinked = _cursor.getInt(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked) != 0;
                            _tmpLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked, _tmpIsMoneyForwardLinked);
                            final AppliedCouponNone _tmpNone;
                            // The none marker is rebuilt only when its id column is non-NULL.
                            // Presence is judged by NULL, not by value, so a stored marker whose
                            // id is 0 still comes back.
                            if (!_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId)) {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId);
                                _tmpNone = new AppliedCouponNone(_tmpId_1);
                            } else {
                                _tmpNone = null;
                            }
                            final AppliedCouponEmpty _tmpEmpty;
                            // The empty marker follows the same rule, independently of the none
                            // marker.
                            if (!_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId)) {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId);
                                _tmpEmpty = new AppliedCouponEmpty(_tmpId_2);
                            } else {
                                _tmpEmpty = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon;
                            // The applied coupon is rebuilt only if at least one of its 19 columns
                            // is non-NULL. All 19 NULL maps to null, whether the writer had no
                            // applied coupon or one with both halves null.
                            if ((_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired))) {
                                _tmpAppliedCoupon = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete;
                                // The incomplete half is null when its three columns are all NULL.
                                // Otherwise it is built even if only one is set. For example, only
                                // a price of 300 gives an incomplete half whose id and discount
                                // type came from parse(null).
                                if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId;
                                    final Long _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_3 = null;
                                    } else {
                                        // The history id is read as a Long, matching the Long the
                                        // converter produced when binding.
                                        _tmp_3 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_3);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_4;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType)) {
                                        _tmp_4 = null;
                                    } else {
                                        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp_4);
                                    final CouponFareDiscountPrice _tmpDiscount;
                                    final Integer _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_5 = null;
                                    } else {
                                        // The price is read as an int and boxed, matching the
                                        // Integer the price converter produced.
                                        _tmp_5 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpDiscount = getCouponFareDiscountPriceConverter().parse(_tmp_5);
                                    // The constructor takes id, discount type and price, the same
                                    // order as columns 14 to 16.
                                    _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId, _tmpDiscountType, _tmpDiscount);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete;
                                // The complete half's test covers all 16 of its columns, including
                                // the nested coupon's twelve. A complete half whose own four
                                // fields are NULL still exists if any coupon column is set.
                                if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType;
                                    final String _tmp_6;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType)) {
                                        _tmp_6 = null;
                                    } else {
                                        _tmp_6 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType);
                                    }
                                    // The applied type is parsed from the TEXT written at bind
                                    // index 17.
                                    _tmpAppliedType = getCouponAppliedTypeConverter().parse(_tmp_6);
                                    final CouponHistoryId _tmpCouponHistoryId_1;
                                    final Long _tmp_7;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_1 = getCouponHistoryIdConverter().parse(_tmp_7);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverter().parse(_tmp_8);
                                    final CouponFareDiscountPrice _tmpDiscount_1;
                                    final Integer _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscount_1 = getCouponFareDiscountPriceConverter().parse(_tmp_9);
                                    // The nested coupon has no all-NULL test. Once the complete
                                    // half exists, a CouponEntity is always built from columns 21
                                    // to 32.
                                    final CouponEntity _tmpCoupon;
                                    final CouponHistoryId _tmpCouponHistoryId_2;
                                    final Long _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_2 = getCouponHistoryIdConverter().parse(_tmp_10);
                                    final CouponDiscountType _tmpDiscountType_2;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_2 = getCouponDiscountTypeConverter().parse(_tmp_11);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString;
                                    final String _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString = getCouponExpireDateTimeStringConverter().parse(_tmp_12);
                                    final boolean _tmpIsNearExpireDateTimeString;
                                    // The near-expiry flag is read with the nonzero-is-true rule.
                                    _tmpIsNearExpireDateTimeString = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_13);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo);
                                    }
                                    // The order number is parsed back by the converter that
                                    // formatted it at index 26.
                                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_14);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_15);
                                    // The localized texts come back as plain strings, each null
                                    // when its column is NULL.
                                    final String _tmpCouponTitleJa;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa = null;
                                    } else {
                                        _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn = null;
                                    } else {
                                        _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa = null;
                                    } else {
                                        _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn = null;
                                    } else {
                                        _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired;
                                    // The expired flag at column 32 is read with the
                                    // nonzero-is-true rule.
                                    _tmpIsExpired = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired) != 0;
                                    // The arguments follow the coupon's column order, 21 to 32.
                                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2, _tmpDiscountType_2, _tmpExpireDateTimeString, _tmpIsNearExpireDateTimeString, _tmpUseStatus, _tmpOrderNo, _tmpFareDiscountPrice, _tmpCouponTitleJa, _tmpCouponTitleEn, _tmpCouponDescriptionJa, _tmpCouponDescriptionEn, _tmpIsExpired);
                                    // The constructor takes the coupon first, then applied type,
                                    // id, discount type and price. The columns store those four
                                    // fields before the coupon, so the argument order here differs
                                    // from the column order.
                                    _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon, _tmpAppliedType, _tmpCouponHistoryId_1, _tmpDiscountType_1, _tmpDiscount_1);
                                }
                                // At least one half is non-null here, because the outer test found
                                // a non-NULL column somewhere in 14 to 32.
                                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete, _tmpComplete);
                            }
                            // The constructor order differs from the column order. Linkage,
                            // markers and applied coupon come before update date, premium flag and
                            // subscription id, even though those three are stored earlier, at 7 to
                            // 9.
                            _tmpPaymentCreditCard = new PaymentMethodCreditCardEntity(_tmpZenmedexMemberId, _tmpMaskedNumber, _tmpCardName, _tmpExpirationDate, _tmpBrand, _tmpLinkage, _tmpNone, _tmpEmpty, _tmpAppliedCoupon, _tmpUpdateDate, _tmpIsPremiumServiceSettlementTarget, _tmpCreditCardUserSubscriptionId);
                        }
                        final PaymentMethodCABCardEntity _tmpPaymentCab;
                        // The second card is rebuilt unless all eight of its columns are NULL.
                        if ((_cursor.isNull(_cursorIndexOfPaymentCabCabMemberId) && _cursor.isNull(_cursorIndexOfPaymentCabCardNumber) && _cursor.isNull(_cursorIndexOfPaymentCabCardName) && _cursor.isNull(_cursorIndexOfPaymentCabExpirationDate) && _cursor.isNull(_cursorIndexOfPaymentCabBrand) && _cursor.isNull(_cursorIndexOfPaymentCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfPaymentCabPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentCabUserSubscriptionId))) {
                            _tmpPaymentCab = null;
                        } else {
                            final CABMemberId _tmpCabMemberId;
                            final String _tmp_16;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCabMemberId)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfPaymentCabCabMemberId);
                            }
                            // The member id is parsed through the second card's own converter.
                            _tmpCabMemberId = getCabMemberIdConverter().parse(_tmp_16);
                            final String _tmpMaskedCardNumber;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardNumber)) {
                                _tmpMaskedCardNumber = null;
                            } else {
                                _tmpMaskedCardNumber = _cursor.getString(_cursorIndexOfPaymentCabCardNumber);
                            }
                            final String _tmpCardName_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardName)) {
                                _tmpCardName_1 = null;
                            } else {
                                _tmpCardName_1 = _cursor.getString(_cursorIndexOfPaymentCabCardName);
                            }
                            final CABCardExpirationDate _tmpExpirationDate_1;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabExpirationDate)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfPaymentCabExpirationDate);
                            }
                            // parse is the counterpart of the format call at bind index 36.
                            _tmpExpirationDate_1 = getCabCardExpirationDateConverter().parse(_tmp_17);
                            final CABCardBrand _tmpBrand_1;
                            // The brand is read with getString without an isNull check. The helper
                            // maps "CAB_CARD" to the enum and throws IllegalArgumentException for
                            // any other text. That exception propagates out of call after the
                            // finally block closes the cursor and releases the query.
                            _tmpBrand_1 = __CABCardBrand_stringToEnum(_cursor.getString(_cursorIndexOfPaymentCabBrand));
                            final ZonedDateTime _tmpUpdateDate_1;
                            final Long _tmpUpdateDateValue_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardUpdateDate)) {
                                _tmpUpdateDateValue_1 = null;
                            } else {
                                _tmpUpdateDateValue_1 = _cursor.getLong(_cursorIndexOfPaymentCabCardUpdateDate);
                            }
                            _tmpUpdateDate_1 = getZonedDateTimeConverter().parse(_tmpUpdateDateValue_1);
                            final boolean _tmpIsPremiumQuotaTarget;
                            // The premium flag is read with the nonzero-is-true rule.
                            _tmpIsPremiumQuotaTarget = _cursor.getInt(_cursorIndexOfPaymentCabPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId;
                            final String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabUserSubscriptionId)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfPaymentCabUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_18);
                            // The constructor order matches the column order, 33 to 40.
                            _tmpPaymentCab = new PaymentMethodCABCardEntity(_tmpCabMemberId, _tmpMaskedCardNumber, _tmpCardName_1, _tmpExpirationDate_1, _tmpBrand_1, _tmpUpdateDate_1, _tmpIsPremiumQuotaTarget, _tmpUserSubscriptionId);
                        }
                        final BusinessPaymentMethodBillingEntity _tmpPaymentBilling;
                        // Billing is rebuilt unless all 25 of its columns, including its applied
                        // coupon's 19, are NULL.
                        if ((_cursor.isNull(_cursorIndexOfPaymentBillingPaymentId) && _cursor.isNull(_cursorIndexOfPaymentBillingGroupName) && _cursor.isNull(_cursorIndexOfPaymentBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired))) {
                            _tmpPaymentBilling = null;
                        } else {
                            final BusinessPaymentId _tmpBusinessPaymentId;
                            final String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingPaymentId)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentBillingPaymentId);
                            }
                            // The payment id is parsed back from the TEXT at bind index 41.
                            _tmpBusinessPaymentId = getBusinessPaymentIdConverter().parse(_tmp_19);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingGroupName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfPaymentBillingGroupName);
                            }
                            final boolean _tmpIsPremiumQuotaTarget_1;
                            // The premium flag is read with the nonzero-is-true rule.
                            _tmpIsPremiumQuotaTarget_1 = _cursor.getInt(_cursorIndexOfPaymentBillingPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_1;
                            final String _tmp_20;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingUserSubscriptionId)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfPaymentBillingUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_1 = getUserSubscriptionIdConverter().parse(_tmp_20);
                            final AppliedCouponNone _tmpNone_1;
                            // The billing none marker is rebuilt only when its column holds a
                            // value.
                            if (!_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponNoneId)) {
                                final int _tmpId_3;
                                _tmpId_3 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponNoneId);
                                _tmpNone_1 = new AppliedCouponNone(_tmpId_3);
                            } else {
                                _tmpNone_1 = null;
                            }
                            final AppliedCouponEmpty _tmpEmpty_1;
                            if (!_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponEmptyId)) {
                                final int _tmpId_4;
                                _tmpId_4 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponEmptyId);
                                _tmpEmpty_1 = new AppliedCouponEmpty(_tmpId_4);
                            } else {
                                _tmpEmpty_1 = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon_1;
                            // The billing applied coupon follows the same rules as the credit
                            // card's, over columns 47 to 65.
                            if ((_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired))) {
                                _tmpAppliedCoupon_1 = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                                // The incomplete half is tested over 47 to 49.
                                if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete_1 = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId_3;
                                    final Long _tmp_21;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_21 = null;
                                    } else {
                                        _tmp_21 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_3 = getCouponHistoryIdConverter().parse(_tmp_21);
                                    final CouponDiscountType _tmpDiscountType_3;
                                    final String _tmp_22;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType)) {
                                        _tmp_22 = null;
                                    } else {
                                        _tmp_22 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType_3 = getCouponDiscountTypeConverter().parse(_tmp_22);
                                    final CouponFareDiscountPrice _tmpDiscount_2;
                                    final Integer _tmp_23;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_23 = null;
                                    } else {
                                        _tmp_23 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpDiscount_2 = getCouponFareDiscountPriceConverter().parse(_tmp_23);
                                    _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3, _tmpDiscountType_3, _tmpDiscount_2);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete_1;
                                // The complete half is tested over 50 to 65, including the
                                // coupon's twelve columns.
                                if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete_1 = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType_1;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpAppliedType_1 = getCouponAppliedTypeConverter().parse(_tmp_24);
                                    final CouponHistoryId _tmpCouponHistoryId_4;
                                    final Long _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_4 = getCouponHistoryIdConverter().parse(_tmp_25);
                                    final CouponDiscountType _tmpDiscountType_4;
                                    final String _tmp_26;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType)) {
                                        _tmp_26 = null;
                                    } else {
                                        _tmp_26 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_4 = getCouponDiscountTypeConverter().parse(_tmp_26);
                                    final CouponFareDiscountPrice _tmpDiscount_3;
                                    final Integer _tmp_27;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_27 = null;
                                    } else {
                                        _tmp_27 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscount_3 = getCouponFareDiscountPriceConverter().parse(_tmp_27);
                                    // As on the card side, the coupon is always built once the
                                    // complete half exists.
                                    final CouponEntity _tmpCoupon_1;
                                    final CouponHistoryId _tmpCouponHistoryId_5;
                                    final Long _tmp_28;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_28 = null;
                                    } else {
                                        _tmp_28 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_5 = getCouponHistoryIdConverter().parse(_tmp_28);
                                    final CouponDiscountType _tmpDiscountType_5;
                                    final String _tmp_29;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_29 = null;
                                    } else {
                                        _tmp_29 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_5 = getCouponDiscountTypeConverter().parse(_tmp_29);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString_1;
                                    final String _tmp_30;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString)) {
                                        _tmp_30 = null;
                                    } else {
                                        _tmp_30 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString_1 = getCouponExpireDateTimeStringConverter().parse(_tmp_30);
                                    final boolean _tmpIsNearExpireDateTimeString_1;
                                    _tmpIsNearExpireDateTimeString_1 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_31;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_31 = null;
                                    } else {
                                        _tmp_31 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = getCouponUseStatusConverter().parse(_tmp_31);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_32;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_32 = null;
                                    } else {
                                        _tmp_32 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverter().parse(_tmp_32);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_33;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_33 = null;
                                    } else {
                                        _tmp_33 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_33);
                                    final String _tmpCouponTitleJa_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa_1 = null;
                                    } else {
                                        _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn_1 = null;
                                    } else {
                                        _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa_1 = null;
                                    } else {
                                        _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn_1 = null;
                                    } else {
                                        _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired_1;
                                    _tmpIsExpired_1 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired) != 0;
                                    _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5, _tmpDiscountType_5, _tmpExpireDateTimeString_1, _tmpIsNearExpireDateTimeString_1, _tmpUseStatus_1, _tmpOrderNo_1, _tmpFareDiscountPrice_1, _tmpCouponTitleJa_1, _tmpCouponTitleEn_1, _tmpCouponDescriptionJa_1, _tmpCouponDescriptionEn_1, _tmpIsExpired_1);
                                    // The arguments follow the same order as the credit card's
                                    // complete half.
                                    _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1, _tmpAppliedType_1, _tmpCouponHistoryId_4, _tmpDiscountType_4, _tmpDiscount_3);
                                }
                                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1, _tmpComplete_1);
                            }
                            // The constructor takes payment id, group name, markers, applied
                            // coupon, then premium flag and subscription id. Those last two are
                            // stored at 43 and 44, before the markers.
                            _tmpPaymentBilling = new BusinessPaymentMethodBillingEntity(_tmpBusinessPaymentId, _tmpName, _tmpNone_1, _tmpEmpty_1, _tmpAppliedCoupon_1, _tmpIsPremiumQuotaTarget_1, _tmpUserSubscriptionId_1);
                        }
                        // The three parts are independent, and any mix of them may be null. Even
                        // all three null still yields a non-null entity carrying just the id.
                        _result = new AppliedReservePaymentMethodEntity(_tmpId, _tmpPaymentCreditCard, _tmpPaymentCab, _tmpPaymentBilling);
                    } else {
                        _result = null;
                    }
                    // Returns the mapped entity, or null when no row matched.
                    return _result;
                } finally {
                    // The cursor is closed and the query released on every exit, including
                    // exceptions from converters or the enum helper. The query is released after
                    // the cursor that came from it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Observable variant of the id 0 read. Nothing runs until the flow is collected. Then Room
     * runs the callable once, and again each time its invalidation tracker reports a change to
     * applied_reserve_payment_table, emitting the rebuilt entity or null. The read is not in a
     * transaction (false).
     */
    @Override
    public Flow<AppliedReservePaymentMethodEntity> observeLatestPayment() {
        // Same SQL as the one-shot read; the two must stay identical for both readers to agree.
        final String _sql = "SELECT * FROM applied_reserve_payment_table WHERE  id = 0";
        // Acquired once when the flow is created and reused by every emission. The one-shot read,
        // by contrast, acquires one per call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names the only table whose changes re-run the query. It must match the
        // table in the SQL and in the insert and delete statements.
        return CoroutinesRoom.createFlow(database, false, new String[]{"applied_reserve_payment_table"}, new Callable<AppliedReservePaymentMethodEntity>() {
            @Override
            public AppliedReservePaymentMethodEntity call() {
                // Each emission opens a fresh cursor over the same pooled query.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indices are resolved again on every emission, so the mapping below uses the
                    // table's column layout at that moment.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Same credit card column list as the one-shot read. The two lists and the
                    // binder must change together.
                    final int _cursorIndexOfPaymentCreditCardScottMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carde_scott_member_id");
                    final int _cursorIndexOfPaymentCreditCardMaskedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardmasked_card_number");
                    final int _cursorIndexOfPaymentCreditCardCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardcard_name");
                    final int _cursorIndexOfPaymentCreditCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardexpiration_date");
                    final int _cursorIndexOfPaymentCreditCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardbrand");
                    final int _cursorIndexOfPaymentCreditCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardupdate_date");
                    final int _cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_cardpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentCreditCardUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_carduser_subscription_id");
                    final int _cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_concur_linked");
                    final int _cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_expense_service_linkageis_moneyforward_linked");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_noneid");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_emptyid");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_completediscount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_applied_coupon_complete_couponis_expired");
                    // The second card columns, in bind order 33 to 40.
                    final int _cursorIndexOfPaymentCabCabMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcab_member_id");
                    final int _cursorIndexOfPaymentCabCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardmasked_card_number");
                    final int _cursorIndexOfPaymentCabCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardcard_name");
                    final int _cursorIndexOfPaymentCabExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardexpiration_date");
                    final int _cursorIndexOfPaymentCabBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardbrand");
                    final int _cursorIndexOfPaymentCabCardUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardupdate_date");
                    final int _cursorIndexOfPaymentCabPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_cardpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentCabUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_cab_carduser_subscription_id");
                    // The billing columns, in bind order 41 to 65.
                    final int _cursorIndexOfPaymentBillingPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpayment_id");
                    final int _cursorIndexOfPaymentBillingGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinggroup_name");
                    final int _cursorIndexOfPaymentBillingPremiumServiceSettlementTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "_billingpremium_service_settlement_target");
                    final int _cursorIndexOfPaymentBillingUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billinguser_subscription_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponNoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_noneid");
                    final int _cursorIndexOfPaymentBillingAppliedCouponEmptyId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_emptyid");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletecoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_incompletediscount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completeapplied_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completecoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_completediscount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_history_id");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_coupondiscount_type");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponexpire_datetime_string");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_near_expire_datetime");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponuse_status");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponorder_no");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponfare_discount_price");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_ja");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_title_en");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_ja");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponcoupon_description_en");
                    final int _cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "_billing_applied_coupon_complete_couponis_expired");
                    final AppliedReservePaymentMethodEntity _result;
                    // From here to the result, the mapping is the same as in getLatestPayment. Any
                    // change to a null test or constructor order must be applied to both copies.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final PaymentMethodCreditCardEntity _tmpPaymentCreditCard;
                        // Same 31-column all-NULL test for the card. A row written with a null
                        // card emits a null card.
                        if ((_cursor.isNull(_cursorIndexOfPaymentCreditCardScottMemberId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardMaskedCardNumber) && _cursor.isNull(_cursorIndexOfPaymentCreditCardCardName) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpirationDate) && _cursor.isNull(_cursorIndexOfPaymentCreditCardBrand) && _cursor.isNull(_cursorIndexOfPaymentCreditCardUpdateDate) && _cursor.isNull(_cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentCreditCardUserSubscriptionId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked) && _cursor.isNull(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired))) {
                            _tmpPaymentCreditCard = null;
                        } else {
                            final ZenmeDexMemberId _tmpZenmedexMemberId;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardScottMemberId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPaymentCreditCardScottMemberId);
                            }
                            // The member id is parsed from the string or from null, as in the
                            // one-shot read.
                            _tmpZenmedexMemberId = getZenmeDexMemberIdConverter().parse(_tmp);
                            final String _tmpMaskedNumber;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardMaskedCardNumber)) {
                                _tmpMaskedNumber = null;
                            } else {
                                _tmpMaskedNumber = _cursor.getString(_cursorIndexOfPaymentCreditCardMaskedCardNumber);
                            }
                            final String _tmpCardName;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardCardName)) {
                                _tmpCardName = null;
                            } else {
                                _tmpCardName = _cursor.getString(_cursorIndexOfPaymentCreditCardCardName);
                            }
                            final CreditCardExpirationDate _tmpExpirationDate;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardExpirationDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPaymentCreditCardExpirationDate);
                            }
                            // The credit card expiration date again goes through toExpirationDate.
                            _tmpExpirationDate = getCreditCardExpirationDateConverter().toExpirationDate(_tmp_1);
                            final CreditCardBrand _tmpBrand;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardBrand)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfPaymentCreditCardBrand);
                            }
                            _tmpBrand = getCreditCardBrandConverter().toBrand(_tmp_2);
                            final ZonedDateTime _tmpUpdateDate;
                            final Long _tmpUpdateDateValue;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardUpdateDate)) {
                                _tmpUpdateDateValue = null;
                            } else {
                                _tmpUpdateDateValue = _cursor.getLong(_cursorIndexOfPaymentCreditCardUpdateDate);
                            }
                            _tmpUpdateDate = getZonedDateTimeConverter().parse(_tmpUpdateDateValue);
                            final boolean _tmpIsPremiumServiceSettlementTarget;
                            // Premium flag: 1 reads as true, 0 as false.
                            _tmpIsPremiumServiceSettlementTarget = _cursor.getInt(_cursorIndexOfPaymentCreditCardPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpCreditCardUserSubscriptionId;
                            final String _tmpCreditCardUserSubscriptionIdValue;
                            if (_cursor.isNull(_cursorIndexOfPaymentCreditCardUserSubscriptionId)) {
                                _tmpCreditCardUserSubscriptionIdValue = null;
                            } else {
                                _tmpCreditCardUserSubscriptionIdValue = _cursor.getString(_cursorIndexOfPaymentCreditCardUserSubscriptionId);
                            }
                            _tmpCreditCardUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmpCreditCardUserSubscriptionIdValue);
                            // The linkage is built whenever the card exists, as in the one-shot
                            // read.
                            final ExpenseServiceLinkageEntity _tmpLinkage;
                            final boolean _tmpIsConcurLinked;
                            _tmpIsConcurLinked = _cursor.getInt(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsConcurLinked) != 0;
                            final boolean _tmpIsMoneyForwardLinked;
                            _tmpIsMoneyForwardLinked = _cursor.getInt(_cursorIndexOfPaymentCreditCardExpenseServiceLinkageIsMoneyForwardLinked) != 0;
                            _tmpLinkage = new ExpenseServiceLinkageEntity(_tmpIsConcurLinked, _tmpIsMoneyForwardLinked);
                            final AppliedCouponNone _tmpNone;
                            // The none marker is present only when its column is non-NULL.
                            if (!_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId)) {
                                final int _tmpId_1;
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponNoneId);
                                _tmpNone = new AppliedCouponNone(_tmpId_1);
                            } else {
                                _tmpNone = null;
                            }
                            final AppliedCouponEmpty _tmpEmpty;
                            if (!_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId)) {
                                final int _tmpId_2;
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponEmptyId);
                                _tmpEmpty = new AppliedCouponEmpty(_tmpId_2);
                            } else {
                                _tmpEmpty = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon;
                            // The applied coupon is null when all 19 of its columns are NULL.
                            if ((_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired))) {
                                _tmpAppliedCoupon = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete;
                                // The incomplete half is null only when all three of its columns
                                // are NULL.
                                if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId;
                                    final Long _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId = getCouponHistoryIdConverter().parse(_tmp_3);
                                    final CouponDiscountType _tmpDiscountType;
                                    final String _tmp_4;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType)) {
                                        _tmp_4 = null;
                                    } else {
                                        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType = getCouponDiscountTypeConverter().parse(_tmp_4);
                                    final CouponFareDiscountPrice _tmpDiscount;
                                    final Integer _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_5 = null;
                                    } else {
                                        _tmp_5 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpDiscount = getCouponFareDiscountPriceConverter().parse(_tmp_5);
                                    _tmpIncomplete = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId, _tmpDiscountType, _tmpDiscount);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete;
                                // The complete half is null only when all 16 of its columns are
                                // NULL.
                                if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType;
                                    final String _tmp_6;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType)) {
                                        _tmp_6 = null;
                                    } else {
                                        _tmp_6 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpAppliedType = getCouponAppliedTypeConverter().parse(_tmp_6);
                                    final CouponHistoryId _tmpCouponHistoryId_1;
                                    final Long _tmp_7;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_7 = null;
                                    } else {
                                        _tmp_7 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_1 = getCouponHistoryIdConverter().parse(_tmp_7);
                                    final CouponDiscountType _tmpDiscountType_1;
                                    final String _tmp_8;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType)) {
                                        _tmp_8 = null;
                                    } else {
                                        _tmp_8 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_1 = getCouponDiscountTypeConverter().parse(_tmp_8);
                                    final CouponFareDiscountPrice _tmpDiscount_1;
                                    final Integer _tmp_9;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_9 = null;
                                    } else {
                                        _tmp_9 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscount_1 = getCouponFareDiscountPriceConverter().parse(_tmp_9);
                                    // The coupon is always built once the complete half exists.
                                    final CouponEntity _tmpCoupon;
                                    final CouponHistoryId _tmpCouponHistoryId_2;
                                    final Long _tmp_10;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_10 = null;
                                    } else {
                                        _tmp_10 = _cursor.getLong(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_2 = getCouponHistoryIdConverter().parse(_tmp_10);
                                    final CouponDiscountType _tmpDiscountType_2;
                                    final String _tmp_11;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_11 = null;
                                    } else {
                                        _tmp_11 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_2 = getCouponDiscountTypeConverter().parse(_tmp_11);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString;
                                    final String _tmp_12;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString)) {
                                        _tmp_12 = null;
                                    } else {
                                        _tmp_12 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString = getCouponExpireDateTimeStringConverter().parse(_tmp_12);
                                    final boolean _tmpIsNearExpireDateTimeString;
                                    _tmpIsNearExpireDateTimeString = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsNearExpireDateTimeString) != 0;
                                    final CouponUseStatus _tmpUseStatus;
                                    final String _tmp_13;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_13 = null;
                                    } else {
                                        _tmp_13 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus = getCouponUseStatusConverter().parse(_tmp_13);
                                    final OrderNo _tmpOrderNo;
                                    final String _tmp_14;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_14 = null;
                                    } else {
                                        _tmp_14 = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponOrderNo);
                                    }
                                    _tmpOrderNo = getOrderNoConverter().parse(_tmp_14);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice;
                                    final Integer _tmp_15;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_15 = null;
                                    } else {
                                        _tmp_15 = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice = getCouponFareDiscountPriceConverter().parse(_tmp_15);
                                    final String _tmpCouponTitleJa;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa = null;
                                    } else {
                                        _tmpCouponTitleJa = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn = null;
                                    } else {
                                        _tmpCouponTitleEn = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa = null;
                                    } else {
                                        _tmpCouponDescriptionJa = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn;
                                    if (_cursor.isNull(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn = null;
                                    } else {
                                        _tmpCouponDescriptionEn = _cursor.getString(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired;
                                    _tmpIsExpired = _cursor.getInt(_cursorIndexOfPaymentCreditCardAppliedCouponCompleteCouponIsExpired) != 0;
                                    // The coupon arguments follow column order 21 to 32.
                                    _tmpCoupon = new CouponEntity(_tmpCouponHistoryId_2, _tmpDiscountType_2, _tmpExpireDateTimeString, _tmpIsNearExpireDateTimeString, _tmpUseStatus, _tmpOrderNo, _tmpFareDiscountPrice, _tmpCouponTitleJa, _tmpCouponTitleEn, _tmpCouponDescriptionJa, _tmpCouponDescriptionEn, _tmpIsExpired);
                                    // The coupon goes first, then the four complete-half fields.
                                    _tmpComplete = new AppliedCouponCompleteEntity(_tmpCoupon, _tmpAppliedType, _tmpCouponHistoryId_1, _tmpDiscountType_1, _tmpDiscount_1);
                                }
                                _tmpAppliedCoupon = new AppliedCouponEntity(_tmpIncomplete, _tmpComplete);
                            }
                            // The argument order is the same as in the one-shot read's card
                            // constructor.
                            _tmpPaymentCreditCard = new PaymentMethodCreditCardEntity(_tmpZenmedexMemberId, _tmpMaskedNumber, _tmpCardName, _tmpExpirationDate, _tmpBrand, _tmpLinkage, _tmpNone, _tmpEmpty, _tmpAppliedCoupon, _tmpUpdateDate, _tmpIsPremiumServiceSettlementTarget, _tmpCreditCardUserSubscriptionId);
                        }
                        final PaymentMethodCABCardEntity _tmpPaymentCab;
                        // The second card is null only when all eight of its columns are NULL.
                        if ((_cursor.isNull(_cursorIndexOfPaymentCabCabMemberId) && _cursor.isNull(_cursorIndexOfPaymentCabCardNumber) && _cursor.isNull(_cursorIndexOfPaymentCabCardName) && _cursor.isNull(_cursorIndexOfPaymentCabExpirationDate) && _cursor.isNull(_cursorIndexOfPaymentCabBrand) && _cursor.isNull(_cursorIndexOfPaymentCabCardUpdateDate) && _cursor.isNull(_cursorIndexOfPaymentCabPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentCabUserSubscriptionId))) {
                            _tmpPaymentCab = null;
                        } else {
                            final CABMemberId _tmpCabMemberId;
                            final String _tmp_16;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCabMemberId)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor.getString(_cursorIndexOfPaymentCabCabMemberId);
                            }
                            _tmpCabMemberId = getCabMemberIdConverter().parse(_tmp_16);
                            final String _tmpMaskedCardNumber;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardNumber)) {
                                _tmpMaskedCardNumber = null;
                            } else {
                                _tmpMaskedCardNumber = _cursor.getString(_cursorIndexOfPaymentCabCardNumber);
                            }
                            final String _tmpCardName_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardName)) {
                                _tmpCardName_1 = null;
                            } else {
                                _tmpCardName_1 = _cursor.getString(_cursorIndexOfPaymentCabCardName);
                            }
                            final CABCardExpirationDate _tmpExpirationDate_1;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabExpirationDate)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfPaymentCabExpirationDate);
                            }
                            _tmpExpirationDate_1 = getCabCardExpirationDateConverter().parse(_tmp_17);
                            final CABCardBrand _tmpBrand_1;
                            // An unknown brand string throws here and ends this emission with an
                            // exception instead of a value.
                            _tmpBrand_1 = __CABCardBrand_stringToEnum(_cursor.getString(_cursorIndexOfPaymentCabBrand));
                            final ZonedDateTime _tmpUpdateDate_1;
                            final Long _tmpUpdateDateValue_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabCardUpdateDate)) {
                                _tmpUpdateDateValue_1 = null;
                            } else {
                                _tmpUpdateDateValue_1 = _cursor.getLong(_cursorIndexOfPaymentCabCardUpdateDate);
                            }
                            _tmpUpdateDate_1 = getZonedDateTimeConverter().parse(_tmpUpdateDateValue_1);
                            final boolean _tmpIsPremiumQuotaTarget;
                            _tmpIsPremiumQuotaTarget = _cursor.getInt(_cursorIndexOfPaymentCabPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId;
                            final String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfPaymentCabUserSubscriptionId)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfPaymentCabUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId = getUserSubscriptionIdConverter().parse(_tmp_18);
                            _tmpPaymentCab = new PaymentMethodCABCardEntity(_tmpCabMemberId, _tmpMaskedCardNumber, _tmpCardName_1, _tmpExpirationDate_1, _tmpBrand_1, _tmpUpdateDate_1, _tmpIsPremiumQuotaTarget, _tmpUserSubscriptionId);
                        }
                        final BusinessPaymentMethodBillingEntity _tmpPaymentBilling;
                        // Billing is null only when all 25 of its columns are NULL.
                        if ((_cursor.isNull(_cursorIndexOfPaymentBillingPaymentId) && _cursor.isNull(_cursorIndexOfPaymentBillingGroupName) && _cursor.isNull(_cursorIndexOfPaymentBillingPremiumServiceSettlementTarget) && _cursor.isNull(_cursorIndexOfPaymentBillingUserSubscriptionId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponNoneId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponEmptyId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired))) {
                            _tmpPaymentBilling = null;
                        } else {
                            final BusinessPaymentId _tmpBusinessPaymentId;
                            final String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingPaymentId)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfPaymentBillingPaymentId);
                            }
                            _tmpBusinessPaymentId = getBusinessPaymentIdConverter().parse(_tmp_19);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingGroupName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfPaymentBillingGroupName);
                            }
                            final boolean _tmpIsPremiumQuotaTarget_1;
                            _tmpIsPremiumQuotaTarget_1 = _cursor.getInt(_cursorIndexOfPaymentBillingPremiumServiceSettlementTarget) != 0;
                            final UserSubscriptionId _tmpUserSubscriptionId_1;
                            final String _tmp_20;
                            if (_cursor.isNull(_cursorIndexOfPaymentBillingUserSubscriptionId)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor.getString(_cursorIndexOfPaymentBillingUserSubscriptionId);
                            }
                            _tmpUserSubscriptionId_1 = getUserSubscriptionIdConverter().parse(_tmp_20);
                            final AppliedCouponNone _tmpNone_1;
                            if (!_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponNoneId)) {
                                final int _tmpId_3;
                                _tmpId_3 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponNoneId);
                                _tmpNone_1 = new AppliedCouponNone(_tmpId_3);
                            } else {
                                _tmpNone_1 = null;
                            }
                            final AppliedCouponEmpty _tmpEmpty_1;
                            if (!_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponEmptyId)) {
                                final int _tmpId_4;
                                _tmpId_4 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponEmptyId);
                                _tmpEmpty_1 = new AppliedCouponEmpty(_tmpId_4);
                            } else {
                                _tmpEmpty_1 = null;
                            }
                            final AppliedCouponEntity _tmpAppliedCoupon_1;
                            // The billing applied coupon is null only when all 19 of its columns
                            // are NULL.
                            if ((_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired))) {
                                _tmpAppliedCoupon_1 = null;
                            } else {
                                final AppliedCouponIncompleteEntity _tmpIncomplete_1;
                                if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice)) {
                                    _tmpIncomplete_1 = null;
                                } else {
                                    final CouponHistoryId _tmpCouponHistoryId_3;
                                    final Long _tmp_21;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId)) {
                                        _tmp_21 = null;
                                    } else {
                                        _tmp_21 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponIncompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_3 = getCouponHistoryIdConverter().parse(_tmp_21);
                                    final CouponDiscountType _tmpDiscountType_3;
                                    final String _tmp_22;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType)) {
                                        _tmp_22 = null;
                                    } else {
                                        _tmp_22 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountType);
                                    }
                                    _tmpDiscountType_3 = getCouponDiscountTypeConverter().parse(_tmp_22);
                                    final CouponFareDiscountPrice _tmpDiscount_2;
                                    final Integer _tmp_23;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice)) {
                                        _tmp_23 = null;
                                    } else {
                                        _tmp_23 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponIncompleteDiscountPrice);
                                    }
                                    _tmpDiscount_2 = getCouponFareDiscountPriceConverter().parse(_tmp_23);
                                    _tmpIncomplete_1 = new AppliedCouponIncompleteEntity(_tmpCouponHistoryId_3, _tmpDiscountType_3, _tmpDiscount_2);
                                }
                                final AppliedCouponCompleteEntity _tmpComplete_1;
                                // The billing complete half is null only when all 16 of its
                                // columns are NULL.
                                if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn) && _cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired)) {
                                    _tmpComplete_1 = null;
                                } else {
                                    final CouponAppliedType _tmpAppliedType_1;
                                    final String _tmp_24;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType)) {
                                        _tmp_24 = null;
                                    } else {
                                        _tmp_24 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteAppliedType);
                                    }
                                    _tmpAppliedType_1 = getCouponAppliedTypeConverter().parse(_tmp_24);
                                    final CouponHistoryId _tmpCouponHistoryId_4;
                                    final Long _tmp_25;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId)) {
                                        _tmp_25 = null;
                                    } else {
                                        _tmp_25 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_4 = getCouponHistoryIdConverter().parse(_tmp_25);
                                    final CouponDiscountType _tmpDiscountType_4;
                                    final String _tmp_26;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType)) {
                                        _tmp_26 = null;
                                    } else {
                                        _tmp_26 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountType);
                                    }
                                    _tmpDiscountType_4 = getCouponDiscountTypeConverter().parse(_tmp_26);
                                    final CouponFareDiscountPrice _tmpDiscount_3;
                                    final Integer _tmp_27;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice)) {
                                        _tmp_27 = null;
                                    } else {
                                        _tmp_27 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteDiscountPrice);
                                    }
                                    _tmpDiscount_3 = getCouponFareDiscountPriceConverter().parse(_tmp_27);
                                    final CouponEntity _tmpCoupon_1;
                                    final CouponHistoryId _tmpCouponHistoryId_5;
                                    final Long _tmp_28;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId)) {
                                        _tmp_28 = null;
                                    } else {
                                        _tmp_28 = _cursor.getLong(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponHistoryId);
                                    }
                                    _tmpCouponHistoryId_5 = getCouponHistoryIdConverter().parse(_tmp_28);
                                    final CouponDiscountType _tmpDiscountType_5;
                                    final String _tmp_29;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType)) {
                                        _tmp_29 = null;
                                    } else {
                                        _tmp_29 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponDiscountType);
                                    }
                                    _tmpDiscountType_5 = getCouponDiscountTypeConverter().parse(_tmp_29);
                                    final CouponExpireDateTimeString _tmpExpireDateTimeString_1;
                                    final String _tmp_30;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString)) {
                                        _tmp_30 = null;
                                    } else {
                                        _tmp_30 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponExpireDateTimeString);
                                    }
                                    _tmpExpireDateTimeString_1 = getCouponExpireDateTimeStringConverter().parse(_tmp_30);
                                    final boolean _tmpIsNearExpireDateTimeString_1;
                                    _tmpIsNearExpireDateTimeString_1 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsNearExpireDateTimeString) != 0;
                                    final CouponUseStatus _tmpUseStatus_1;
                                    final String _tmp_31;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus)) {
                                        _tmp_31 = null;
                                    } else {
                                        _tmp_31 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponUseStatus);
                                    }
                                    _tmpUseStatus_1 = getCouponUseStatusConverter().parse(_tmp_31);
                                    final OrderNo _tmpOrderNo_1;
                                    final String _tmp_32;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo)) {
                                        _tmp_32 = null;
                                    } else {
                                        _tmp_32 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponOrderNo);
                                    }
                                    _tmpOrderNo_1 = getOrderNoConverter().parse(_tmp_32);
                                    final CouponFareDiscountPrice _tmpFareDiscountPrice_1;
                                    final Integer _tmp_33;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice)) {
                                        _tmp_33 = null;
                                    } else {
                                        _tmp_33 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponFareDiscountPrice);
                                    }
                                    _tmpFareDiscountPrice_1 = getCouponFareDiscountPriceConverter().parse(_tmp_33);
                                    final String _tmpCouponTitleJa_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa)) {
                                        _tmpCouponTitleJa_1 = null;
                                    } else {
                                        _tmpCouponTitleJa_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleJa);
                                    }
                                    final String _tmpCouponTitleEn_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn)) {
                                        _tmpCouponTitleEn_1 = null;
                                    } else {
                                        _tmpCouponTitleEn_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponTitleEn);
                                    }
                                    final String _tmpCouponDescriptionJa_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa)) {
                                        _tmpCouponDescriptionJa_1 = null;
                                    } else {
                                        _tmpCouponDescriptionJa_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionJa);
                                    }
                                    final String _tmpCouponDescriptionEn_1;
                                    if (_cursor.isNull(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn)) {
                                        _tmpCouponDescriptionEn_1 = null;
                                    } else {
                                        _tmpCouponDescriptionEn_1 = _cursor.getString(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponCouponDescriptionEn);
                                    }
                                    final boolean _tmpIsExpired_1;
                                    _tmpIsExpired_1 = _cursor.getInt(_cursorIndexOfPaymentBillingAppliedCouponCompleteCouponIsExpired) != 0;
                                    // The billing coupon arguments follow column order 54 to 65.
                                    _tmpCoupon_1 = new CouponEntity(_tmpCouponHistoryId_5, _tmpDiscountType_5, _tmpExpireDateTimeString_1, _tmpIsNearExpireDateTimeString_1, _tmpUseStatus_1, _tmpOrderNo_1, _tmpFareDiscountPrice_1, _tmpCouponTitleJa_1, _tmpCouponTitleEn_1, _tmpCouponDescriptionJa_1, _tmpCouponDescriptionEn_1, _tmpIsExpired_1);
                                    _tmpComplete_1 = new AppliedCouponCompleteEntity(_tmpCoupon_1, _tmpAppliedType_1, _tmpCouponHistoryId_4, _tmpDiscountType_4, _tmpDiscount_3);
                                }
                                _tmpAppliedCoupon_1 = new AppliedCouponEntity(_tmpIncomplete_1, _tmpComplete_1);
                            }
                            // The billing constructor order is the same as in the one-shot read.
                            _tmpPaymentBilling = new BusinessPaymentMethodBillingEntity(_tmpBusinessPaymentId, _tmpName, _tmpNone_1, _tmpEmpty_1, _tmpAppliedCoupon_1, _tmpIsPremiumQuotaTarget_1, _tmpUserSubscriptionId_1);
                        }
                        // An entity with the id and whichever parts were present.
                        _result = new AppliedReservePaymentMethodEntity(_tmpId, _tmpPaymentCreditCard, _tmpPaymentCab, _tmpPaymentBilling);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The pooled query must outlive this emission
                    // because the next invalidation reuses it.
                    _cursor.close();
                }
            }

            // The query serves every emission of the flow, so it is released only when this callable is collected.
            @Override
            public void finalize() {
                // The runtime finalizes an object at most once, so this release runs at most once
                // per callable.
                _statement.release();
            }
        });
    }

    /**
     * Empties the table inside a write transaction (true). The shared statement is acquired before
     * the transaction begins and released after it ends, within the same call. The finally block
     * guarantees both endTransaction and release, even if the delete throws.
     */
    @Override
    public Object deleteAllPayments(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // This acquire must be balanced by the release in the finally block below.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The returned row count is not used. Deleting from an empty table succeeds
                    // with a count of 0.
                    _stmt.executeUpdateDelete();
                    // Marking success before endTransaction lets the delete commit. If
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin unit value that the suspend contract expects as
                    // the result.
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs before the statement is released, so release never
                    // happens while the transaction is still open.
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole entity graph as one row inside a write transaction. A failure anywhere in
     * binding, such as an unmapped brand constant, skips setTransactionSuccessful, so
     * endTransaction discards the write.
     */
    @Override
    public Object insertPayment(final AppliedReservePaymentMethodEntity payment,
                                final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Binds through bindPayment and executes the INSERT OR REPLACE. If the insert
                    // conflicts with an existing row on a unique constraint, that row is replaced
                    // as a whole. Parts absent from the new entity become NULL rather than keeping
                    // their old values.
                    insertionAdapter.insert(payment);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if success was marked; either way, the database
                    // leaves the transaction.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Maps the second card's brand to the exact TEXT that stringToEnum accepts on read: CAB_CARD
     * becomes "CAB_CARD". A null value returns null, though bindPayment checks for null before
     * calling.
     */
    public final String __CABCardBrand_enumToString(CABCardBrand _value) {
        if (_value == null) {
            return null;
        }
        // The switch names one constant, so any other constant of the enum lands in default.
        switch (_value) {
            case CAB_CARD:
                return "CAB_CARD";
            default:
                // Throws instead of writing an unknown string, so bindPayment aborts and the
                // insert transaction rolls back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of the helper above. The match is exact and case-sensitive: "CAB_CARD" maps to the
     * constant, while "cab_card" throws.
     */
    public final CABCardBrand __CABCardBrand_stringToEnum(String _value) {
        // A null input returns null before the switch; a String switch on null would throw
        // NullPointerException.
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "CAB_CARD":
                return CABCardBrand.CAB_CARD;
            default:
                // Unknown text throws during reading, which aborts the whole mapping for a
                // getLatestPayment call or the current flow emission.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
