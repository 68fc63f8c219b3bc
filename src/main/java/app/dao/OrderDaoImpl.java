/*
 * Stores order records as single rows of order_table through Room and loads them back, flattening
 * each OrderEntity's nested destination, car, search-condition and passenger objects into prefixed
 * columns and rebuilding them on read. Writes use one INSERT OR REPLACE statement whose binder
 * fills 85 placeholders in column order, plus a shared DELETE statement. Reads acquire a pooled
 * SELECT query and map cursor columns back into entities. Typed values pass through converters
 * that are fetched lazily from the database and cached per DAO instance, while the two cancel-fee
 * enums use hand-written switches. Every data method runs through Room's coroutine helpers, so
 * callers suspend or collect a Flow.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.converter.BaseSystemErrorCodeConverter;
import app.converter.BusinessPaymentIdConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CancelReasonCodeConverter;
import app.converter.CarStatusConverter;
import app.converter.CarTypeCodeConverter;
import app.converter.CarTypeCodeListConverter;
import app.converter.CompanyCodeConverter;
import app.converter.CompanyCodeListConverter;
import app.converter.CouponHistoryIdConverter;
import app.converter.ZenmeDexMemberIdConverter;
import app.converter.FareTypeConverter;
import app.converter.FareTypeSelectionConverter;
import app.converter.GenderConverter;
import app.converter.LatLngConverter;
import app.converter.OrderNoConverter;
import app.converter.OrderPaymentTypeConverter;
import app.converter.OrderStatusConverter;
import app.converter.RadioNoConverter;
import app.converter.ReserveCodeConverter;
import app.converter.TaxiServiceEntityListConverter;
import app.converter.ZonedDateTimeConverter;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.entity.CarEntity;
import jp.soldario.userapp.data.db.entity.DestinationEntity;
import jp.soldario.userapp.data.db.entity.OrderEntity;
import jp.soldario.userapp.data.db.entity.PassengerEntity;
import jp.soldario.userapp.data.db.entity.SearchConditionEntity;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.CancelReasonCode;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.ReserveCode;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod;
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import jp.soldario.userapp.model.datastore.local.config.Gender;
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;
import jp.soldario.userapp.model.datastore.local.config.OrderStatus;

import org.threeten.bp.ZonedDateTime;

/**
 * OrderDao implementation bound to one RoomDatabase. The three readers (fetchAll, findByOrderNo
 * and observeAll) each carry their own copy of the same column-to-entity mapping. A schema change
 * must therefore be applied to the insert SQL, to the binder's slot numbers and to all three
 * readers together, and the column names passed to getColumnIndexOrThrow must stay identical to
 * those in the INSERT column list.
 */
public final class OrderDaoImpl implements OrderDao {
    /**
     * Database handle used for every query, every transaction and every converter lookup. It is
     * final and set once in the constructor, so one DAO instance always talks to the same database
     * for its whole life.
     */
    public final RoomDatabase __db;
    /**
     * Holds the single prepared INSERT for order_table. Room compiles the text from createQuery
     * once and reuses the statement, calling bind for each entity before executing it. Both insert
     * and insertAll go through this one adapter, so they always write rows the same way.
     */
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfOrderEntity;
    /**
     * Reusable DELETE statement. deleteAll must pair every acquire with a release, otherwise the
     * prepared statement is never handed back for the next call to take.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * First of the 22 converter caches. Each starts null and is filled the first time its
     * synchronized getter asks the database for an instance; after that the same object serves
     * every later bind and parse. Code that reads one of these fields directly, instead of going
     * through its getter, may see null if nothing has used that converter yet.
     */
    public OrderNoConverter __orderNoConverter;
    public OrderStatusConverter __orderStatusConverter;
    public ZonedDateTimeConverter __dateTimeConverter;
    public ReserveCodeConverter __reserveCodeConverter;
    public FareTypeSelectionConverter __fareTypeSelectionConverter;
    public LatLngConverter __latLngConverter;
    public OrderPaymentTypeConverter __orderPaymentTypeConverter;
    public ZenmeDexMemberIdConverter __zenmeDexMemberIdConverter;
    public CabMemberIdConverter __cabMemberIdConverter;
    public BusinessPaymentIdConverter __businessPaymentIdConverter;
    public CouponHistoryIdConverter __couponHistoryIdConverter;
    public CompanyCodeConverter __companyCodeConverter;
    public RadioNoConverter __radioNoConverter;
    public CarStatusConverter __carStatusConverter;
    public CancelReasonCodeConverter __cancelReasonCodeConverter;
    public CarTypeCodeConverter __carTypeCodeConverter;
    /**
     * Cache for the converter applied to the car's taxi-service list. Its getter is named
     * getTaxiServicesConverter, not after this field, so search for the getter when tracing where
     * the list is converted.
     */
    public TaxiServiceEntityListConverter __taxiServiceEntityListConverter;
    public BaseSystemErrorCodeConverter __baseSystemErrorCodeConverter;
    public FareTypeConverter __fareTypeConverter;
    /**
     * This field and the next cache the list converters for the search condition's company codes
     * and car types. They are reached through getCompanyCodesConverter and getCarTypesConverter
     * and are separate from the single-value company-code and car-type converters used for the
     * car.
     */
    public CompanyCodeListConverter __companyCodeListConverter;
    public CarTypeCodeListConverter __carTypeCodeListConverter;
    public GenderConverter __genderConverter;

    /**
     * Builds both statement holders up front but fetches no converter; converters are obtained
     * only when a bind or parse first needs one. Constructing the DAO therefore does no database
     * work beyond creating the two holder objects around __db.
     */
    public OrderDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose bind methods reach back into this DAO through OrderDaoImpl.this,
        // so they share the same converter caches as the readers; a converter fetched during an
        // insert is reused by later reads.
        this.__insertionAdapterOfOrderEntity = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers that bind uses. Positions 1 to 31
                // are the order's own columns, 32 to 38 the _destination group, 39 to 73 the _car
                // group, 74 and 75 the _search_condition group and 76 to 85 the _passenger group.
                // Adding a column means adding one ? here and renumbering every later bind call.
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the stored
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `order_table` (`id`,`order_no`,`order_status`,`order_date`,`reserve_code`,`reserve_date`,`ensure_code`,`ensure_time`,`selected_fare_type`,`specified_departure_address`,`departure_point`,`pickup_location`,`pickup_is_landmark`,`pickup_landmark_id`,`route_id`,`desired_payment_method`,`desired_settlement_type`,`total_fare`,`zenmedex_member_id`,`card_brand`,`masked_card_no`,`card_exp`,`apple_pay_token`,`cab_member_id`,`business_payment_id`,`use_toll_road`,`use_discount`,`coupon_history_id`,`coupon_discount_price`,`order_checked`,`update_date`,`_destinationindex`,`_destinationspecified_destination_address`,`_destinationdestination_point`,`_destinationmemo`,`_destinationis_landmark`,`_destinationlandmark_id`,`_destinationtransit_info`,`_carindex`,`_carcompany_code`,`_carcompany_name`,`_carsub_company_name`,`_carsales_office_name`,`_carsales_office_address`,`_carcall_center_tel`,`_carsales_office_tel`,`_cartaxi_light_mark_url`,`_carowner_driven_taxi`,`_cardoor_no`,`_carradio_no`,`_carcar_status`,`_carcancel_reason_code`,`_carplate_no_upper`,`_carplate_no_bottom`,`_carcar_type_code`,`_carcar_color_rgb`,`_cardriver_code`,`_carpickup_date`,`_caractual_departure_date`,`_caractual_destination_date`,`_caractual_departure_point`,`_caractual_destination_point`,`_caractual_payment_method`,`_caractual_settlement_type`,`_carpredetermined_change`,`_cartaxi_services`,`_carcollected_cancel_fee`,`_carcancel_fee_payment_method`,`_carcancelFee`,`_carcollected_cancel_fee_error_code`,`_caris_cancel_fee_collect`,`_caris_cancel_fee_collect_date`,`_carcar_fare_type`,`_search_conditioncompany_codes`,`_search_conditioncar_types`,`_passengerpassenger_name`,`_passengerkanji_name`,`_passengerenglish_name`,`_passengerphone_country_code`,`_passengertel`,`_passengeremail`,`_passengergender`,`_passengerpassport_number`,`_passengernumber_passenger`,`_passengernumber_luggage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Untyped overload that Room invokes; it only casts and delegates. Because insertAll
            // takes a raw List, an element that is not an OrderEntity is first caught here with
            // ClassCastException, inside the open transaction, so the whole batch is rolled back.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bind(statement, (OrderEntity) entity);
            }

            // Binds every one of the 85 slots on each call and writes NULL explicitly for absent
            // values. As a result no slot can keep a value left by the previous entity when the
            // prepared statement is reused across a batch, and each slot number must match its
            // position in createQuery.
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OrderEntity entity) {
                // id is a primitive int and is always bound as a number, so slot 1 is never NULL.
                statement.bindLong(1, entity.getId());
                // The converter's format result, not the getter's raw value, decides the slot: a
                // null result is stored as NULL, anything else as text. How a null order number is
                // represented in the table is therefore defined by the converter alone.
                final String _tmp = orderNoConverterOf(OrderDaoImpl.this).format(entity.getOrderNo());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Order status goes through its own converter and is stored as text, following the
                // same rule as the order number: a null from format becomes NULL in slot 3.
                final String _tmp_1 = orderStatusConverterOf(OrderDaoImpl.this).format(entity.getOrderStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // Timestamps become a Long through the shared ZonedDateTime converter and are
                // stored with bindLong. The same converter instance serves all seven date columns
                // of the row, so changing its encoding affects every one of them at once.
                final Long _tmp_2 = dateTimeConverterOf(OrderDaoImpl.this).format(entity.getOrderDate());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2);
                }
                final String _tmp_3 = reserveCodeConverterOf(OrderDaoImpl.this).format(entity.getReserveCode());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_3);
                }
                // Reserve date reuses the date converter; a null result leaves slot 6 NULL, which
                // the readers turn back into a null Long before handing it to parse.
                final Long _tmp_4 = dateTimeConverterOf(OrderDaoImpl.this).format(entity.getReserveDate());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_4);
                }
                // ensureCode is a primitive int and is bound without a null test. ensureTime, just
                // below, is a nullable Integer and gets one, so only the second can be stored as
                // NULL.
                statement.bindLong(7, entity.getEnsureCode());
                if (entity.getEnsureTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getEnsureTime());
                }
                // The selected fare type converts to an Integer rather than to text, so it is
                // bound with bindLong and read back with getInt, unlike the car's fare type at
                // slot 73, which is text.
                final Integer _tmp_5 = fareTypeSelectionConverterOf(OrderDaoImpl.this).format(entity.getSelectedFareType());
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_5);
                }
                // Plain strings need no converter. The getter is called twice, once for the null
                // test and once for the value, so it must return the same result both times.
                if (entity.getSpecifiedDepartureAddress() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSpecifiedDepartureAddress());
                }
                // A coordinate pair is stored as one text value produced by the LatLng converter.
                // The same converter formats the destination point and the car's two actual
                // points, so all four location columns share one format.
                final String _tmp_6 = latLngConverterOf(OrderDaoImpl.this).format(entity.getDeparturePoint());
                if (_tmp_6 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_6);
                }
                if (entity.getPickupLocation() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPickupLocation());
                }
                // pickupIsLandmark is an int flag stored exactly as given. This differs from the
                // destination's isLandmark, which is a boolean mapped to 1 or 0 at slot 36.
                statement.bindLong(13, entity.getPickupIsLandmark());
                if (entity.getPickupLandmarkId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPickupLandmarkId());
                }
                if (entity.getRouteId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getRouteId());
                }
                // Desired payment method is text from the payment-type converter; the car's actual
                // payment method at slot 63 goes through the same converter and therefore uses the
                // same stored vocabulary.
                final String _tmp_7 = orderPaymentTypeConverterOf(OrderDaoImpl.this).format(entity.getDesiredPaymentMethod());
                if (_tmp_7 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_7);
                }
                if (entity.getDesiredSettlementType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDesiredSettlementType());
                }
                // Total fare is a nullable Integer bound as a number; NULL keeps a missing fare
                // distinct from a fare of 0.
                if (entity.getTotalFare() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getTotalFare());
                }
                // The member id for slot 19 goes through its dedicated converter and is stored as
                // text.
                final String _tmp_8 = zenmeDexMemberIdConverterOf(OrderDaoImpl.this).format(entity.getZenmeDexMemberId());
                if (_tmp_8 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_8);
                }
                // The four card and payment strings in slots 20 to 23 are stored as given, with no
                // converter, each becoming NULL when its getter returns null.
                if (entity.getCardBrand() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCardBrand());
                }
                if (entity.getMaskedCardNo() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getMaskedCardNo());
                }
                if (entity.getCardExp() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCardExp());
                }
                if (entity.getApplePayToken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getApplePayToken());
                }
                // The next two ids, for slots 24 and 25, each have their own converter and are
                // stored as text.
                final String _tmp_9 = cabMemberIdConverterOf(OrderDaoImpl.this).format(entity.getCabMemberId());
                if (_tmp_9 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_9);
                }
                final String _tmp_10 = businessPaymentIdConverterOf(OrderDaoImpl.this).format(entity.getBusinessPaymentId());
                if (_tmp_10 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp_10);
                }
                // useTollRoad and useDiscount are primitive ints bound directly, so slots 26 and
                // 27 are never NULL and are not converted to booleans on read.
                statement.bindLong(26, entity.getUseTollRoad());
                statement.bindLong(27, entity.getUseDiscount());
                // The coupon history id converts to a Long, so slot 28 holds a number, not text;
                // the readers fetch it with getLong accordingly.
                final Long _tmp_11 = couponHistoryIdConverterOf(OrderDaoImpl.this).format(entity.getCouponHistoryId());
                if (_tmp_11 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_11);
                }
                // Coupon discount price is a nullable Integer; NULL means no discount amount was
                // recorded, separate from a discount of 0.
                if (entity.getCouponDiscountPrice() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, entity.getCouponDiscountPrice());
                }
                // The boolean becomes 1 or 0: true is stored as 1, false as 0. The readers treat
                // any nonzero value as true, so only these two values are ever written.
                statement.bindLong(30, entity.getOrderChecked() ? 1L : 0L);
                // Update date is the last of the order's own columns; from slot 32 onward every
                // value comes from one of the nested objects.
                final Long _tmp_12 = dateTimeConverterOf(OrderDaoImpl.this).format(entity.getUpdateDate());
                if (_tmp_12 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, _tmp_12);
                }
                // Destination columns are filled only when a destination exists. Its index is a
                // primitive and is bound even when it is 0, so a present destination always writes
                // a number into slot 32.
                final DestinationEntity _tmpDestination = entity.getDestination();
                if (_tmpDestination != null) {
                    statement.bindLong(32, _tmpDestination.getIndex());
                    if (_tmpDestination.getSpecifiedDestinationAddress() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpDestination.getSpecifiedDestinationAddress());
                    }
                    // The destination point uses the LatLng converter, so its stored text has the
                    // same form as the departure point at slot 11.
                    final String _tmp_13 = latLngConverterOf(OrderDaoImpl.this).format(_tmpDestination.getDestinationPoint());
                    if (_tmp_13 == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmp_13);
                    }
                    if (_tmpDestination.getMemo() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmpDestination.getMemo());
                    }
                    // isLandmark is a primitive boolean stored as 1 or 0. Together with the index
                    // at slot 32, it guarantees that a present destination never leaves all seven
                    // of its slots NULL, which is how the readers tell it apart from an absent
                    // one.
                    statement.bindLong(36, _tmpDestination.isLandmark() ? 1L : 0L);
                    if (_tmpDestination.getLandmarkId() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpDestination.getLandmarkId());
                    }
                    if (_tmpDestination.getTransitInfo() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpDestination.getTransitInfo());
                    }
                } else {
                    // No destination: all seven slots from 32 to 38 become NULL. The readers
                    // rebuild the destination as null only when they see exactly this all-NULL
                    // pattern.
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                }
                // Car columns cover slots 39 to 73; when a car exists, every one of those 35 slots
                // is bound from it.
                final CarEntity _tmpCar = entity.getCar();
                if (_tmpCar != null) {
                    // The car index is a primitive int, so a present car always writes a number to
                    // slot 39.
                    statement.bindLong(39, _tmpCar.getIndex());
                    // Company code goes through its single-value converter and is stored as text;
                    // the search condition's list of company codes uses a separate list converter
                    // at slot 74.
                    final String _tmp_14 = companyCodeConverterOf(OrderDaoImpl.this).format(_tmpCar.getCompanyCode());
                    if (_tmp_14 == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmp_14);
                    }
                    // The car's descriptive strings in slots 41 to 49 need no converter and are
                    // stored as given, NULL when absent.
                    if (_tmpCar.getCompanyName() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpCar.getCompanyName());
                    }
                    if (_tmpCar.getSubCompanyName() == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _tmpCar.getSubCompanyName());
                    }
                    if (_tmpCar.getSalesOfficeName() == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, _tmpCar.getSalesOfficeName());
                    }
                    if (_tmpCar.getSalesOfficeAddress() == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindString(44, _tmpCar.getSalesOfficeAddress());
                    }
                    if (_tmpCar.getCallCenterTel() == null) {
                        statement.bindNull(45);
                    } else {
                        statement.bindString(45, _tmpCar.getCallCenterTel());
                    }
                    if (_tmpCar.getSalesOfficeTel() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpCar.getSalesOfficeTel());
                    }
                    if (_tmpCar.getTaxiLightMarkUrl() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, _tmpCar.getTaxiLightMarkUrl());
                    }
                    if (_tmpCar.getOwnerDrivenTaxi() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpCar.getOwnerDrivenTaxi());
                    }
                    if (_tmpCar.getDoorNo() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, _tmpCar.getDoorNo());
                    }
                    // Radio number, car status and cancel reason code, in slots 50 to 52, each
                    // pass through their own converter and are stored as text.
                    final String _tmp_15 = radioNoConverterOf(OrderDaoImpl.this).format(_tmpCar.getRadioNo());
                    if (_tmp_15 == null) {
                        statement.bindNull(50);
                    } else {
                        statement.bindString(50, _tmp_15);
                    }
                    final String _tmp_16 = carStatusConverterOf(OrderDaoImpl.this).format(_tmpCar.getCarStatus());
                    if (_tmp_16 == null) {
                        statement.bindNull(51);
                    } else {
                        statement.bindString(51, _tmp_16);
                    }
                    final String _tmp_17 = cancelReasonCodeConverterOf(OrderDaoImpl.this).format(_tmpCar.getCancelReasonCode());
                    if (_tmp_17 == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, _tmp_17);
                    }
                    if (_tmpCar.getPlateNoUpper() == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, _tmpCar.getPlateNoUpper());
                    }
                    if (_tmpCar.getPlateNoBottom() == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindString(54, _tmpCar.getPlateNoBottom());
                    }
                    // Car type code is text from its single-value converter; the search
                    // condition's list of car types uses a different, list converter at slot 75.
                    final String _tmp_18 = carTypeCodeConverterOf(OrderDaoImpl.this).format(_tmpCar.getCarTypeCode());
                    if (_tmp_18 == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindString(55, _tmp_18);
                    }
                    // Color and driver code are plain strings with no conversion.
                    if (_tmpCar.getCarColorRgb() == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindString(56, _tmpCar.getCarColorRgb());
                    }
                    if (_tmpCar.getDriverCode() == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindString(57, _tmpCar.getDriverCode());
                    }
                    // The three car timestamps in slots 58 to 60 share the date converter with the
                    // order's own dates.
                    final Long _tmp_19 = dateTimeConverterOf(OrderDaoImpl.this).format(_tmpCar.getPickupDate());
                    if (_tmp_19 == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindLong(58, _tmp_19);
                    }
                    final Long _tmp_20 = dateTimeConverterOf(OrderDaoImpl.this).format(_tmpCar.getActualDepartureDate());
                    if (_tmp_20 == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindLong(59, _tmp_20);
                    }
                    final Long _tmp_21 = dateTimeConverterOf(OrderDaoImpl.this).format(_tmpCar.getActualDestinationDate());
                    if (_tmp_21 == null) {
                        statement.bindNull(60);
                    } else {
                        statement.bindLong(60, _tmp_21);
                    }
                    // Actual departure and destination points reuse the LatLng converter and are
                    // stored as text in slots 61 and 62.
                    final String _tmp_22 = latLngConverterOf(OrderDaoImpl.this).format(_tmpCar.getActualDeparturePoint());
                    if (_tmp_22 == null) {
                        statement.bindNull(61);
                    } else {
                        statement.bindString(61, _tmp_22);
                    }
                    final String _tmp_23 = latLngConverterOf(OrderDaoImpl.this).format(_tmpCar.getActualDestinationPoint());
                    if (_tmp_23 == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindString(62, _tmp_23);
                    }
                    // Actual payment method reuses the order-level payment-type converter; actual
                    // settlement type, just below, is a plain string like the order-level desired
                    // settlement type.
                    final String _tmp_24 = orderPaymentTypeConverterOf(OrderDaoImpl.this).format(_tmpCar.getActualPaymentMethod());
                    if (_tmp_24 == null) {
                        statement.bindNull(63);
                    } else {
                        statement.bindString(63, _tmp_24);
                    }
                    if (_tmpCar.getActualSettlementType() == null) {
                        statement.bindNull(64);
                    } else {
                        statement.bindString(64, _tmpCar.getActualSettlementType());
                    }
                    // predeterminedChange is a nullable Boolean mapped to three states: null stays
                    // NULL, true becomes 1 and false becomes 0. Storing it as a primitive would
                    // lose the unknown state, which the readers restore as null.
                    final Integer _tmp_25;
                    if (_tmpCar.getPredeterminedChange() == null) {
                        _tmp_25 = null;
                    } else {
                        _tmp_25 = _tmpCar.getPredeterminedChange() ? 1 : 0;
                    }
                    if (_tmp_25 == null) {
                        statement.bindNull(65);
                    } else {
                        statement.bindLong(65, _tmp_25);
                    }
                    // The taxi-service list is serialized to one text value by the list converter;
                    // a null result stores NULL.
                    final String _tmp_26 = taxiServicesConverterOf(OrderDaoImpl.this).format(_tmpCar.getTaxiServices());
                    if (_tmp_26 == null) {
                        statement.bindNull(66);
                    } else {
                        statement.bindString(66, _tmp_26);
                    }
                    // The null test is done here, so the switch-based method below only receives a
                    // value. For example COLLECTED is stored as the text COLLECTED; the text must
                    // match what convertStringToCollectedCancelFee accepts.
                    if (_tmpCar.getCollectedCancelFee() == null) {
                        statement.bindNull(67);
                    } else {
                        final String _tmp_27 = OrderDaoImpl.this.convertCollectedCancelFeeToString(_tmpCar.getCollectedCancelFee());
                        statement.bindString(67, _tmp_27);
                    }
                    // Same pattern for the cancel-fee payment method, for example CREDIT_CARD is
                    // stored as CREDIT_CARD. A constant missing from the switch throws
                    // IllegalArgumentException and aborts the insert and its transaction.
                    if (_tmpCar.getCancelFeePaymentMethod() == null) {
                        statement.bindNull(68);
                    } else {
                        final String _tmp_28 = OrderDaoImpl.this.convertCancelFeePaymentMethodToString(_tmpCar.getCancelFeePaymentMethod());
                        statement.bindString(68, _tmp_28);
                    }
                    // The cancel fee amount is a nullable Integer stored as a number.
                    if (_tmpCar.getCancelFee() == null) {
                        statement.bindNull(69);
                    } else {
                        statement.bindLong(69, _tmpCar.getCancelFee());
                    }
                    // The collection error code is text produced by the base-system error-code
                    // converter.
                    final String _tmp_29 = baseSystemErrorCodeConverterOf(OrderDaoImpl.this).format(_tmpCar.getCollectedCancelFeeErrorCode());
                    if (_tmp_29 == null) {
                        statement.bindNull(70);
                    } else {
                        statement.bindString(70, _tmp_29);
                    }
                    // Tri-state like predeterminedChange: null goes to NULL, true to 1, false to
                    // 0.
                    final Integer _tmp_30;
                    if (_tmpCar.isCancelFeeCollect() == null) {
                        _tmp_30 = null;
                    } else {
                        _tmp_30 = _tmpCar.isCancelFeeCollect() ? 1 : 0;
                    }
                    if (_tmp_30 == null) {
                        statement.bindNull(71);
                    } else {
                        statement.bindLong(71, _tmp_30);
                    }
                    // Collection date of the cancel fee, converted to a Long like every other
                    // timestamp in the row.
                    final Long _tmp_31 = dateTimeConverterOf(OrderDaoImpl.this).format(_tmpCar.isCancelFeeCollectDate());
                    if (_tmp_31 == null) {
                        statement.bindNull(72);
                    } else {
                        statement.bindLong(72, _tmp_31);
                    }
                    // The car's fare type is text from FareTypeConverter, distinct from the
                    // order's fare-type selection, which is an Integer at slot 9.
                    final String _tmp_32 = fareTypeConverterOf(OrderDaoImpl.this).format(_tmpCar.getCareFareType());
                    if (_tmp_32 == null) {
                        statement.bindNull(73);
                    } else {
                        statement.bindString(73, _tmp_32);
                    }
                } else {
                    // No car: all 35 slots from 39 to 73 become NULL. The readers do not test for
                    // this pattern; they build a CarEntity from these NULL columns instead of
                    // returning a null car.
                    statement.bindNull(39);
                    statement.bindNull(40);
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
                    statement.bindNull(66);
                    statement.bindNull(67);
                    statement.bindNull(68);
                    statement.bindNull(69);
                    statement.bindNull(70);
                    statement.bindNull(71);
                    statement.bindNull(72);
                    statement.bindNull(73);
                }
                // Both search-condition lists are serialized to text by their own list converters.
                final SearchConditionEntity _tmpSearchCondition = entity.getSearchCondition();
                if (_tmpSearchCondition != null) {
                    // Company codes go to slot 74 and car types to slot 75, matching the
                    // _search_condition columns in createQuery.
                    final String _tmp_33 = companyCodesConverterOf(OrderDaoImpl.this).format(_tmpSearchCondition.getCompanyCodes());
                    if (_tmp_33 == null) {
                        statement.bindNull(74);
                    } else {
                        statement.bindString(74, _tmp_33);
                    }
                    final String _tmp_34 = carTypesConverterOf(OrderDaoImpl.this).format(_tmpSearchCondition.getCarTypeCodes());
                    if (_tmp_34 == null) {
                        statement.bindNull(75);
                    } else {
                        statement.bindString(75, _tmp_34);
                    }
                } else {
                    // No search condition: slots 74 and 75 become NULL, the exact pattern the
                    // readers use to rebuild the search condition as null.
                    statement.bindNull(74);
                    statement.bindNull(75);
                }
                // Passenger columns fill slots 76 to 85; only gender needs a converter.
                final PassengerEntity _tmpPassenger = entity.getPassenger();
                if (_tmpPassenger != null) {
                    if (_tmpPassenger.getPassengerName() == null) {
                        statement.bindNull(76);
                    } else {
                        statement.bindString(76, _tmpPassenger.getPassengerName());
                    }
                    if (_tmpPassenger.getKanjiName() == null) {
                        statement.bindNull(77);
                    } else {
                        statement.bindString(77, _tmpPassenger.getKanjiName());
                    }
                    if (_tmpPassenger.getEnglishName() == null) {
                        statement.bindNull(78);
                    } else {
                        statement.bindString(78, _tmpPassenger.getEnglishName());
                    }
                    if (_tmpPassenger.getPhoneCountryCode() == null) {
                        statement.bindNull(79);
                    } else {
                        statement.bindString(79, _tmpPassenger.getPhoneCountryCode());
                    }
                    if (_tmpPassenger.getTel() == null) {
                        statement.bindNull(80);
                    } else {
                        statement.bindString(80, _tmpPassenger.getTel());
                    }
                    if (_tmpPassenger.getEmail() == null) {
                        statement.bindNull(81);
                    } else {
                        statement.bindString(81, _tmpPassenger.getEmail());
                    }
                    // Gender is the only passenger field converted; it is stored as text.
                    final String _tmp_35 = genderConverterOf(OrderDaoImpl.this).format(_tmpPassenger.getGender());
                    if (_tmp_35 == null) {
                        statement.bindNull(82);
                    } else {
                        statement.bindString(82, _tmp_35);
                    }
                    if (_tmpPassenger.getPassportNumber() == null) {
                        statement.bindNull(83);
                    } else {
                        statement.bindString(83, _tmpPassenger.getPassportNumber());
                    }
                    // Passenger and luggage counts are nullable Integers, so an unknown count
                    // stays NULL rather than turning into 0.
                    if (_tmpPassenger.getNumberPassenger() == null) {
                        statement.bindNull(84);
                    } else {
                        statement.bindLong(84, _tmpPassenger.getNumberPassenger());
                    }
                    if (_tmpPassenger.getNumberLuggage() == null) {
                        statement.bindNull(85);
                    } else {
                        statement.bindLong(85, _tmpPassenger.getNumberLuggage());
                    }
                } else {
                    // No passenger: slots 76 to 85 become NULL. The readers always construct a
                    // PassengerEntity, so such a row reads back as a passenger built from NULL
                    // columns rather than as null.
                    statement.bindNull(76);
                    statement.bindNull(77);
                    statement.bindNull(78);
                    statement.bindNull(79);
                    statement.bindNull(80);
                    statement.bindNull(81);
                    statement.bindNull(82);
                    statement.bindNull(83);
                    statement.bindNull(84);
                    statement.bindNull(85);
                }
            }
        };
        // Shared DELETE statement compiled from createQuery on first acquire and reused by later
        // deleteAll calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: deleteAll empties the whole table, not just the row with id 0
                // that fetchAll and observeAll read.
                return "DELETE FROM order_table";
            }
        };
    }

    /**
     * Suspending batch insert. The whole list is written inside one explicit transaction, so a
     * failure on any element rolls back every element written before it. The true flag tells
     * CoroutinesRoom the callable is a transaction. An empty list opens and commits a transaction
     * that writes nothing.
     */
    @Override
    public Object insertAll(final List orders, final kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // beginTransaction must come before the insert so all rows share one commit or one
                // rollback.
                __db.beginTransaction();
                try {
                    // The adapter binds and executes once per element, in list order; with OR
                    // REPLACE, a later element that conflicts with an earlier one in the same list
                    // replaces it.
                    __insertionAdapterOfOrderEntity.insert(orders);
                    // Marks success only after every row has been inserted; without this call
                    // endTransaction would roll the batch back.
                    __db.setTransactionSuccessful();
                    // Returns Kotlin's Unit because the suspending interface method has no result
                    // value.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Always ends the transaction, committing if it was marked successful and
                    // rolling back otherwise, so an exception never leaves the database inside an
                    // open transaction.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending single-row read. It selects only the row whose id is 0, not every row, and
     * returns it as an OrderEntity, or null when that row is absent. The false flag runs the
     * callable outside a transaction, and the cancellation signal lets Room abort the SQLite query
     * if the calling coroutine is cancelled.
     */
    @Override
    public Object fetchAll(final kotlin.coroutines.Continuation continuation) {
        // The id is fixed in the SQL, so there is nothing to bind; acquire below is therefore
        // given a count of 0.
        final String _sql = "SELECT * FROM order_table WHERE id = 0";
        // RoomSQLiteQuery instances come from a shared pool; this one must be released exactly
        // once, which the finally block does after the cursor has been closed.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // The callable runs on Room's background executor, so mapping the cursor never blocks the
        // caller's thread.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() throws Exception {
                // Runs the query; the cursor is closed in the finally block even when mapping
                // throws partway through.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by name once per call. getColumnIndexOrThrow throws
                    // IllegalArgumentException if the cursor lacks a column, so a table missing
                    // any of these 85 columns makes the read fail here instead of mapping the
                    // wrong data.
                    final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
                    final int _cursorIndexOfOrderStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
                    final int _cursorIndexOfOrderDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
                    final int _cursorIndexOfReserveCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_code");
                    final int _cursorIndexOfReserveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_date");
                    final int _cursorIndexOfEnsureCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_code");
                    final int _cursorIndexOfEnsureTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_time");
                    final int _cursorIndexOfSelectedFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selected_fare_type");
                    final int _cursorIndexOfSpecifiedDepartureAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specified_departure_address");
                    final int _cursorIndexOfDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "departure_point");
                    final int _cursorIndexOfPickupLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_location");
                    final int _cursorIndexOfPickupIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_is_landmark");
                    final int _cursorIndexOfPickupLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_landmark_id");
                    final int _cursorIndexOfRouteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
                    final int _cursorIndexOfDesiredPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_payment_method");
                    final int _cursorIndexOfDesiredSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_settlement_type");
                    final int _cursorIndexOfTotalFare = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare");
                    final int _cursorIndexOfZenmeDexMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zenmedex_member_id");
                    final int _cursorIndexOfCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
                    final int _cursorIndexOfMaskedCardNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_no");
                    final int _cursorIndexOfCardExp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp");
                    final int _cursorIndexOfApplePayToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_token");
                    final int _cursorIndexOfCabMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cab_member_id");
                    final int _cursorIndexOfBusinessPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_payment_id");
                    final int _cursorIndexOfUseTollRoad = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_toll_road");
                    final int _cursorIndexOfUseDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_discount");
                    final int _cursorIndexOfCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_history_id");
                    final int _cursorIndexOfCouponDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_price");
                    final int _cursorIndexOfOrderChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_checked");
                    final int _cursorIndexOfUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
                    // Embedded destination columns carry the _destination prefix with no
                    // separator, for example _destinationmemo; these names must match the insert
                    // SQL exactly.
                    final int _cursorIndexOfDestinationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationindex");
                    final int _cursorIndexOfDestinationSpecifiedDestinationAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationspecified_destination_address");
                    final int _cursorIndexOfDestinationDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationdestination_point");
                    final int _cursorIndexOfDestinationMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationmemo");
                    final int _cursorIndexOfDestinationIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationis_landmark");
                    final int _cursorIndexOfDestinationLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationlandmark_id");
                    final int _cursorIndexOfDestinationTransitInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationtransit_info");
                    // The 35 car columns start here with the _car prefix; _carcancelFee keeps
                    // camel case unlike its neighbours, and that spelling must be kept in both the
                    // SQL and this lookup.
                    final int _cursorIndexOfCarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carindex");
                    final int _cursorIndexOfCarCompanyCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_code");
                    final int _cursorIndexOfCarCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_name");
                    final int _cursorIndexOfCarSubCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsub_company_name");
                    final int _cursorIndexOfCarSalesOfficeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_name");
                    final int _cursorIndexOfCarSalesOfficeAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_address");
                    final int _cursorIndexOfCarCallCenterTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcall_center_tel");
                    final int _cursorIndexOfCarSalesOfficeTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_tel");
                    final int _cursorIndexOfCarTaxiLightMarkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_light_mark_url");
                    final int _cursorIndexOfCarOwnerDrivenTaxi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carowner_driven_taxi");
                    final int _cursorIndexOfCarDoorNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardoor_no");
                    final int _cursorIndexOfCarRadioNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carradio_no");
                    final int _cursorIndexOfCarCarStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_status");
                    final int _cursorIndexOfCarCancelReasonCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_reason_code");
                    final int _cursorIndexOfCarPlateNoUpper = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_upper");
                    final int _cursorIndexOfCarPlateNoBottom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_bottom");
                    final int _cursorIndexOfCarCarTypeCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_type_code");
                    final int _cursorIndexOfCarCarColorRgb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_color_rgb");
                    final int _cursorIndexOfCarDriverCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardriver_code");
                    final int _cursorIndexOfCarPickupDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpickup_date");
                    final int _cursorIndexOfCarActualDepartureDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_date");
                    final int _cursorIndexOfCarActualDestinationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_date");
                    final int _cursorIndexOfCarActualDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_point");
                    final int _cursorIndexOfCarActualDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_point");
                    final int _cursorIndexOfCarActualPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_payment_method");
                    final int _cursorIndexOfCarActualSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_settlement_type");
                    final int _cursorIndexOfCarPredeterminedChange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpredetermined_change");
                    final int _cursorIndexOfCarTaxiServices = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_services");
                    final int _cursorIndexOfCarCollectedCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee");
                    final int _cursorIndexOfCarCancelFeePaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_fee_payment_method");
                    final int _cursorIndexOfCarCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancelFee");
                    final int _cursorIndexOfCarCollectedCancelFeeErrorCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee_error_code");
                    final int _cursorIndexOfCarIsCancelFeeCollect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect");
                    final int _cursorIndexOfCarIsCancelFeeCollectDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect_date");
                    final int _cursorIndexOfCarCarFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_fare_type");
                    // Search-condition columns; the car-type list is stored under the name
                    // _search_conditioncar_types.
                    final int _cursorIndexOfSearchConditionCompanyCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncompany_codes");
                    final int _cursorIndexOfSearchConditionCarTypeCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncar_types");
                    // The ten passenger columns follow, bringing the lookups to 85, one per INSERT
                    // placeholder.
                    final int _cursorIndexOfPassengerPassengerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassenger_name");
                    final int _cursorIndexOfPassengerKanjiName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerkanji_name");
                    final int _cursorIndexOfPassengerEnglishName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerenglish_name");
                    final int _cursorIndexOfPassengerPhoneCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerphone_country_code");
                    final int _cursorIndexOfPassengerTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengertel");
                    final int _cursorIndexOfPassengerEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengeremail");
                    final int _cursorIndexOfPassengerGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengergender");
                    final int _cursorIndexOfPassengerPassportNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassport_number");
                    final int _cursorIndexOfPassengerNumberPassenger = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_passenger");
                    final int _cursorIndexOfPassengerNumberLuggage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_luggage");
                    // Assigned exactly once in either branch of the moveToFirst test, which lets
                    // it stay final.
                    final OrderEntity _result;
                    // moveToFirst returns false on an empty result, which yields null. When it
                    // succeeds only the first row is mapped; the id-0 filter allows at most the
                    // rows whose id is 0.
                    if (_cursor.moveToFirst()) {
                        final int orderId;
                        // Primitive columns are read with getInt and no null test, because the
                        // binder always wrote a number for them.
                        orderId = _cursor.getInt(_cursorIndexOfOrderId);
                        final OrderNo orderNo;
                        final String _tmp;
                        // Nullable columns are tested with isNull first so the converter receives
                        // a real null rather than whatever the cursor would return for a NULL
                        // column.
                        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfOrderNo);
                        }
                        // The converter's parse turns the stored text back into an OrderNo; what
                        // it returns for a null input is decided by the converter.
                        orderNo = orderNoConverterOf(OrderDaoImpl.this).parse(_tmp);
                        final OrderStatus orderStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatus);
                        }
                        orderStatus = orderStatusConverterOf(OrderDaoImpl.this).parse(_tmp_1);
                        // Dates are read as Long and then parsed, mirroring the Long the binder
                        // stored with bindLong.
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfOrderDate);
                        }
                        final ZonedDateTime orderDate;
                        orderDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_2);
                        final ReserveCode reserveCode;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfReserveCode)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfReserveCode);
                        }
                        reserveCode = reserveCodeConverterOf(OrderDaoImpl.this).parse(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfReserveDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfReserveDate);
                        }
                        final ZonedDateTime reserveDate;
                        reserveDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_4);
                        final int ensureCode;
                        ensureCode = _cursor.getInt(_cursorIndexOfEnsureCode);
                        final Integer ensureTime;
                        // ensureTime keeps NULL as null, while ensureCode just above is read as a
                        // plain int.
                        if (_cursor.isNull(_cursorIndexOfEnsureTime)) {
                            ensureTime = null;
                        } else {
                            ensureTime = _cursor.getInt(_cursorIndexOfEnsureTime);
                        }
                        final FareTypeSelection selectedFareType;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSelectedFareType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfSelectedFareType);
                        }
                        // The fare-type selection is parsed from an Integer, matching the bindLong
                        // used when it was stored.
                        selectedFareType = fareTypeSelectionConverterOf(OrderDaoImpl.this).parse(_tmp_5);
                        final String specifiedDepartureAddress;
                        if (_cursor.isNull(_cursorIndexOfSpecifiedDepartureAddress)) {
                            specifiedDepartureAddress = null;
                        } else {
                            specifiedDepartureAddress = _cursor.getString(_cursorIndexOfSpecifiedDepartureAddress);
                        }
                        final LatLng departurePoint;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDeparturePoint)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDeparturePoint);
                        }
                        departurePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_6);
                        final String pickupLocation;
                        if (_cursor.isNull(_cursorIndexOfPickupLocation)) {
                            pickupLocation = null;
                        } else {
                            pickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
                        }
                        final int pickupIsLandmark;
                        // pickupIsLandmark stays an int; no boolean conversion is applied,
                        // matching how it was written.
                        pickupIsLandmark = _cursor.getInt(_cursorIndexOfPickupIsLandmark);
                        final String pickupLandmarkId;
                        if (_cursor.isNull(_cursorIndexOfPickupLandmarkId)) {
                            pickupLandmarkId = null;
                        } else {
                            pickupLandmarkId = _cursor.getString(_cursorIndexOfPickupLandmarkId);
                        }
                        final String routeId;
                        if (_cursor.isNull(_cursorIndexOfRouteId)) {
                            routeId = null;
                        } else {
                            routeId = _cursor.getString(_cursorIndexOfRouteId);
                        }
                        final OrderPaymentType desiredPaymentMethod;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDesiredPaymentMethod)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDesiredPaymentMethod);
                        }
                        // Parsed with the same payment-type converter the binder used for slot 16.
                        desiredPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_8);
                        final String desiredSettlementType;
                        if (_cursor.isNull(_cursorIndexOfDesiredSettlementType)) {
                            desiredSettlementType = null;
                        } else {
                            desiredSettlementType = _cursor.getString(_cursorIndexOfDesiredSettlementType);
                        }
                        final Integer totalFare;
                        if (_cursor.isNull(_cursorIndexOfTotalFare)) {
                            totalFare = null;
                        } else {
                            totalFare = _cursor.getInt(_cursorIndexOfTotalFare);
                        }
                        final ZenmeDexMemberId zenmeDexMemberId;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfZenmeDexMemberId)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfZenmeDexMemberId);
                        }
                        zenmeDexMemberId = zenmeDexMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_9);
                        final String cardBrand;
                        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                            cardBrand = null;
                        } else {
                            cardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                        }
                        final String maskedCardNo;
                        if (_cursor.isNull(_cursorIndexOfMaskedCardNo)) {
                            maskedCardNo = null;
                        } else {
                            maskedCardNo = _cursor.getString(_cursorIndexOfMaskedCardNo);
                        }
                        final String cardExp;
                        if (_cursor.isNull(_cursorIndexOfCardExp)) {
                            cardExp = null;
                        } else {
                            cardExp = _cursor.getString(_cursorIndexOfCardExp);
                        }
                        final String applePayToken;
                        if (_cursor.isNull(_cursorIndexOfApplePayToken)) {
                            applePayToken = null;
                        } else {
                            applePayToken = _cursor.getString(_cursorIndexOfApplePayToken);
                        }
                        final CABMemberId cabMemberId;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCabMemberId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCabMemberId);
                        }
                        cabMemberId = cabMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_10);
                        final BusinessPaymentId businessPaymentId;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfBusinessPaymentId)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfBusinessPaymentId);
                        }
                        businessPaymentId = businessPaymentIdConverterOf(OrderDaoImpl.this).parse(_tmp_11);
                        final int useTollRoad;
                        // The two int flags are read exactly as stored; unlike orderChecked they
                        // are not turned into booleans.
                        useTollRoad = _cursor.getInt(_cursorIndexOfUseTollRoad);
                        final int useDiscount;
                        useDiscount = _cursor.getInt(_cursorIndexOfUseDiscount);
                        final CouponHistoryId couponHistoryId;
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfCouponHistoryId);
                        }
                        // The coupon history id is parsed from a Long, matching its numeric
                        // storage in slot 28.
                        couponHistoryId = couponHistoryIdConverterOf(OrderDaoImpl.this).parse(_tmp_14);
                        final Integer couponDiscountPrice;
                        if (_cursor.isNull(_cursorIndexOfCouponDiscountPrice)) {
                            couponDiscountPrice = null;
                        } else {
                            couponDiscountPrice = _cursor.getInt(_cursorIndexOfCouponDiscountPrice);
                        }
                        final boolean orderChecked;
                        final int _tmp_15;
                        // Any nonzero int counts as true: a stored 1 gives true, 0 gives false,
                        // and any other nonzero value would also give true.
                        _tmp_15 = _cursor.getInt(_cursorIndexOfOrderChecked);
                        orderChecked = _tmp_15 != 0;
                        final ZonedDateTime updateDate;
                        final Long _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getLong(_cursorIndexOfUpdateDate);
                        }
                        // Last of the order's own columns; the nested objects are rebuilt next.
                        updateDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_16);
                        final DestinationEntity _tmpDestination;
                        // The destination is rebuilt unless all seven of its columns are NULL,
                        // which is exactly what the binder writes for a null destination. If even
                        // one is set, say only _destinationmemo, a DestinationEntity is built,
                        // with null for the nullable fields and the getInt results for the two
                        // primitive ones.
                        if (!(_cursor.isNull(_cursorIndexOfDestinationIndex) && _cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress) && _cursor.isNull(_cursorIndexOfDestinationDestinationPoint) && _cursor.isNull(_cursorIndexOfDestinationMemo) && _cursor.isNull(_cursorIndexOfDestinationIsLandmark) && _cursor.isNull(_cursorIndexOfDestinationLandmarkId) && _cursor.isNull(_cursorIndexOfDestinationTransitInfo))) {
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfDestinationIndex);
                            final String _tmpSpecifiedDestinationAddress;
                            if (_cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress)) {
                                _tmpSpecifiedDestinationAddress = null;
                            } else {
                                _tmpSpecifiedDestinationAddress = _cursor.getString(_cursorIndexOfDestinationSpecifiedDestinationAddress);
                            }
                            final LatLng _tmpDestinationPoint;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfDestinationDestinationPoint)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfDestinationDestinationPoint);
                            }
                            _tmpDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_17);
                            final String _tmpMemo;
                            if (_cursor.isNull(_cursorIndexOfDestinationMemo)) {
                                _tmpMemo = null;
                            } else {
                                _tmpMemo = _cursor.getString(_cursorIndexOfDestinationMemo);
                            }
                            final boolean _tmpIsLandmark;
                            final int _tmp_18;
                            // isLandmark is read with getInt and no null test; nonzero means true.
                            _tmp_18 = _cursor.getInt(_cursorIndexOfDestinationIsLandmark);
                            _tmpIsLandmark = _tmp_18 != 0;
                            final String _tmpLandmarkId;
                            if (_cursor.isNull(_cursorIndexOfDestinationLandmarkId)) {
                                _tmpLandmarkId = null;
                            } else {
                                _tmpLandmarkId = _cursor.getString(_cursorIndexOfDestinationLandmarkId);
                            }
                            final String _tmpTransitInfo;
                            if (_cursor.isNull(_cursorIndexOfDestinationTransitInfo)) {
                                _tmpTransitInfo = null;
                            } else {
                                _tmpTransitInfo = _cursor.getString(_cursorIndexOfDestinationTransitInfo);
                            }
                            // Constructor argument order follows DestinationEntity, which here
                            // matches the column order from index to transit info.
                            _tmpDestination = new DestinationEntity(_tmpIndex,_tmpSpecifiedDestinationAddress,_tmpDestinationPoint,_tmpMemo,_tmpIsLandmark,_tmpLandmarkId,_tmpTransitInfo);
                        }  else  {
                            _tmpDestination = null;
                        }
                        // Unlike the destination and search condition, the car has no all-NULL
                        // test: a CarEntity is built for every row found, even one whose car slots
                        // were all bound NULL.
                        final CarEntity _tmpCar;
                        final int _tmpIndex_1;
                        _tmpIndex_1 = _cursor.getInt(_cursorIndexOfCarIndex);
                        final CompanyCode _tmpCompanyCode;
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyCode)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfCarCompanyCode);
                        }
                        // The company code text is parsed with the same single-value converter
                        // that formatted slot 40.
                        _tmpCompanyCode = companyCodeConverterOf(OrderDaoImpl.this).parse(_tmp_19);
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCarCompanyName);
                        }
                        final String _tmpSubCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarSubCompanyName)) {
                            _tmpSubCompanyName = null;
                        } else {
                            _tmpSubCompanyName = _cursor.getString(_cursorIndexOfCarSubCompanyName);
                        }
                        final String _tmpSalesOfficeName;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeName)) {
                            _tmpSalesOfficeName = null;
                        } else {
                            _tmpSalesOfficeName = _cursor.getString(_cursorIndexOfCarSalesOfficeName);
                        }
                        final String _tmpSalesOfficeAddress;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeAddress)) {
                            _tmpSalesOfficeAddress = null;
                        } else {
                            _tmpSalesOfficeAddress = _cursor.getString(_cursorIndexOfCarSalesOfficeAddress);
                        }
                        final String _tmpCallCenterTel;
                        if (_cursor.isNull(_cursorIndexOfCarCallCenterTel)) {
                            _tmpCallCenterTel = null;
                        } else {
                            _tmpCallCenterTel = _cursor.getString(_cursorIndexOfCarCallCenterTel);
                        }
                        final String _tmpSalesOfficeTel;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeTel)) {
                            _tmpSalesOfficeTel = null;
                        } else {
                            _tmpSalesOfficeTel = _cursor.getString(_cursorIndexOfCarSalesOfficeTel);
                        }
                        final String _tmpTaxiLightMarkUrl;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiLightMarkUrl)) {
                            _tmpTaxiLightMarkUrl = null;
                        } else {
                            _tmpTaxiLightMarkUrl = _cursor.getString(_cursorIndexOfCarTaxiLightMarkUrl);
                        }
                        final String _tmpOwnerDrivenTaxi;
                        if (_cursor.isNull(_cursorIndexOfCarOwnerDrivenTaxi)) {
                            _tmpOwnerDrivenTaxi = null;
                        } else {
                            _tmpOwnerDrivenTaxi = _cursor.getString(_cursorIndexOfCarOwnerDrivenTaxi);
                        }
                        final String _tmpDoorNo;
                        if (_cursor.isNull(_cursorIndexOfCarDoorNo)) {
                            _tmpDoorNo = null;
                        } else {
                            _tmpDoorNo = _cursor.getString(_cursorIndexOfCarDoorNo);
                        }
                        final RadioNo _tmpRadioNo;
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfCarRadioNo)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfCarRadioNo);
                        }
                        // Radio number, car status and cancel reason code are each parsed with the
                        // converter that formatted them.
                        _tmpRadioNo = radioNoConverterOf(OrderDaoImpl.this).parse(_tmp_20);
                        final CarStatus _tmpCarStatus;
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfCarCarStatus)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfCarCarStatus);
                        }
                        _tmpCarStatus = carStatusConverterOf(OrderDaoImpl.this).parse(_tmp_21);
                        final CancelReasonCode _tmpCancelReasonCode;
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfCarCancelReasonCode)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfCarCancelReasonCode);
                        }
                        _tmpCancelReasonCode = cancelReasonCodeConverterOf(OrderDaoImpl.this).parse(_tmp_22);
                        final String _tmpPlateNoUpper;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoUpper)) {
                            _tmpPlateNoUpper = null;
                        } else {
                            _tmpPlateNoUpper = _cursor.getString(_cursorIndexOfCarPlateNoUpper);
                        }
                        final String _tmpPlateNoBottom;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoBottom)) {
                            _tmpPlateNoBottom = null;
                        } else {
                            _tmpPlateNoBottom = _cursor.getString(_cursorIndexOfCarPlateNoBottom);
                        }
                        final CarTypeCode _tmpCarTypeCode;
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfCarCarTypeCode)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfCarCarTypeCode);
                        }
                        _tmpCarTypeCode = carTypeCodeConverterOf(OrderDaoImpl.this).parse(_tmp_23);
                        final String _tmpCarColorRgb;
                        if (_cursor.isNull(_cursorIndexOfCarCarColorRgb)) {
                            _tmpCarColorRgb = null;
                        } else {
                            _tmpCarColorRgb = _cursor.getString(_cursorIndexOfCarCarColorRgb);
                        }
                        final String _tmpDriverCode;
                        if (_cursor.isNull(_cursorIndexOfCarDriverCode)) {
                            _tmpDriverCode = null;
                        } else {
                            _tmpDriverCode = _cursor.getString(_cursorIndexOfCarDriverCode);
                        }
                        final ZonedDateTime _tmpPickupDate;
                        final Long _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfCarPickupDate)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getLong(_cursorIndexOfCarPickupDate);
                        }
                        // The three car timestamps pass through the shared date converter,
                        // mirroring slots 58 to 60.
                        _tmpPickupDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_24);
                        final ZonedDateTime _tmpActualDepartureDate;
                        final Long _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfCarActualDepartureDate)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getLong(_cursorIndexOfCarActualDepartureDate);
                        }
                        _tmpActualDepartureDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_25);
                        final ZonedDateTime _tmpActualDestinationDate;
                        final Long _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationDate)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getLong(_cursorIndexOfCarActualDestinationDate);
                        }
                        _tmpActualDestinationDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_26);
                        final LatLng _tmpActualDeparturePoint;
                        final String _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfCarActualDeparturePoint)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfCarActualDeparturePoint);
                        }
                        // Actual points are parsed with the LatLng converter, like the departure
                        // and destination points.
                        _tmpActualDeparturePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_27);
                        final LatLng _tmpActualDestinationPoint;
                        final String _tmp_28;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationPoint)) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = _cursor.getString(_cursorIndexOfCarActualDestinationPoint);
                        }
                        _tmpActualDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_28);
                        final OrderPaymentType _tmpActualPaymentMethod;
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfCarActualPaymentMethod)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfCarActualPaymentMethod);
                        }
                        _tmpActualPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_29);
                        final String _tmpActualSettlementType;
                        if (_cursor.isNull(_cursorIndexOfCarActualSettlementType)) {
                            _tmpActualSettlementType = null;
                        } else {
                            _tmpActualSettlementType = _cursor.getString(_cursorIndexOfCarActualSettlementType);
                        }
                        // The tri-state flag is first read into an Integer so that NULL survives
                        // as null.
                        final Boolean _tmpPredeterminedChange;
                        final Integer _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfCarPredeterminedChange)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getInt(_cursorIndexOfCarPredeterminedChange);
                        }
                        // Null stays null; otherwise nonzero becomes true, so 1 gives true and 0
                        // gives false.
                        if (_tmp_30 == null) {
                            _tmpPredeterminedChange = null;
                        } else {
                            _tmpPredeterminedChange = _tmp_30 != 0;
                        }
                        final List _tmpTaxiServices;
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiServices)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfCarTaxiServices);
                        }
                        // The taxi-service text is handed to the list converter to rebuild the
                        // list.
                        _tmpTaxiServices = taxiServicesConverterOf(OrderDaoImpl.this).parse(_tmp_31);
                        final CollectedCancelFee _tmpCollectedCancelFee;
                        final String _tmp_32;
                        // No isNull test here; the value from getString goes straight to the
                        // switch-based converter, which returns null only for a null string and
                        // throws for any text outside its five names.
                        _tmp_32 = _cursor.getString(_cursorIndexOfCarCollectedCancelFee);
                        _tmpCollectedCancelFee = OrderDaoImpl.this.convertStringToCollectedCancelFee(_tmp_32);
                        final CancelFeePaymentMethod _tmpCancelFeePaymentMethod;
                        final String _tmp_33;
                        // Same handling for the payment method: stored text outside the eight
                        // accepted names throws IllegalArgumentException and fails the whole read.
                        _tmp_33 = _cursor.getString(_cursorIndexOfCarCancelFeePaymentMethod);
                        _tmpCancelFeePaymentMethod = OrderDaoImpl.this.convertStringToCancelFeePaymentMethod(_tmp_33);
                        final Integer _tmpCancelFee;
                        if (_cursor.isNull(_cursorIndexOfCarCancelFee)) {
                            _tmpCancelFee = null;
                        } else {
                            _tmpCancelFee = _cursor.getInt(_cursorIndexOfCarCancelFee);
                        }
                        final BaseSystemErrorCode _tmpCollectedCancelFeeErrorCode;
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfCarCollectedCancelFeeErrorCode)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfCarCollectedCancelFeeErrorCode);
                        }
                        // The error code is parsed with the base-system error-code converter that
                        // formatted slot 70.
                        _tmpCollectedCancelFeeErrorCode = baseSystemErrorCodeConverterOf(OrderDaoImpl.this).parse(_tmp_34);
                        final Boolean _tmpIsCancelFeeCollect;
                        final Integer _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollect)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getInt(_cursorIndexOfCarIsCancelFeeCollect);
                        }
                        // Same tri-state rule as predeterminedChange: NULL gives null, nonzero
                        // gives true.
                        if (_tmp_35 == null) {
                            _tmpIsCancelFeeCollect = null;
                        } else {
                            _tmpIsCancelFeeCollect = _tmp_35 != 0;
                        }
                        final ZonedDateTime _tmpIsCancelFeeCollectDate;
                        final Long _tmp_36;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollectDate)) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _cursor.getLong(_cursorIndexOfCarIsCancelFeeCollectDate);
                        }
                        _tmpIsCancelFeeCollectDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_36);
                        final FareType _tmpCarFareType;
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfCarCarFareType)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfCarCarFareType);
                        }
                        // The car's fare type is parsed from text, unlike the order's selected
                        // fare type, which came from an Integer.
                        _tmpCarFareType = fareTypeConverterOf(OrderDaoImpl.this).parse(_tmp_37);
                        // Argument order must match CarEntity's constructor, which follows the
                        // column order from _carindex to _carcar_fare_type; several neighbouring
                        // arguments share a type, so a swap would still compile.
                        _tmpCar = new CarEntity(_tmpIndex_1,_tmpCompanyCode,_tmpCompanyName,_tmpSubCompanyName,_tmpSalesOfficeName,_tmpSalesOfficeAddress,_tmpCallCenterTel,_tmpSalesOfficeTel,_tmpTaxiLightMarkUrl,_tmpOwnerDrivenTaxi,_tmpDoorNo,_tmpRadioNo,_tmpCarStatus,_tmpCancelReasonCode,_tmpPlateNoUpper,_tmpPlateNoBottom,_tmpCarTypeCode,_tmpCarColorRgb,_tmpDriverCode,_tmpPickupDate,_tmpActualDepartureDate,_tmpActualDestinationDate,_tmpActualDeparturePoint,_tmpActualDestinationPoint,_tmpActualPaymentMethod,_tmpActualSettlementType,_tmpPredeterminedChange,_tmpTaxiServices,_tmpCollectedCancelFee,_tmpCancelFeePaymentMethod,_tmpCancelFee,_tmpCollectedCancelFeeErrorCode,_tmpIsCancelFeeCollect,_tmpIsCancelFeeCollectDate,_tmpCarFareType);
                        final SearchConditionEntity _tmpSearchCondition;
                        // A search condition is rebuilt unless both columns are NULL, matching the
                        // binder's null branch. When only one list was stored, the other list is
                        // parsed from null.
                        if (!(_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes) && _cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes))) {
                            final List _tmpCompanyCodes;
                            final String _tmp_38;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes)) {
                                _tmp_38 = null;
                            } else {
                                _tmp_38 = _cursor.getString(_cursorIndexOfSearchConditionCompanyCodes);
                            }
                            _tmpCompanyCodes = companyCodesConverterOf(OrderDaoImpl.this).parse(_tmp_38);
                            final List _tmpCarTypeCodes;
                            final String _tmp_39;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes)) {
                                _tmp_39 = null;
                            } else {
                                _tmp_39 = _cursor.getString(_cursorIndexOfSearchConditionCarTypeCodes);
                            }
                            _tmpCarTypeCodes = carTypesConverterOf(OrderDaoImpl.this).parse(_tmp_39);
                            _tmpSearchCondition = new SearchConditionEntity(_tmpCompanyCodes,_tmpCarTypeCodes);
                        }  else  {
                            _tmpSearchCondition = null;
                        }
                        // No presence test: a PassengerEntity is built for every row found, so a
                        // passenger stored as all NULLs comes back with fields taken from those
                        // NULL columns.
                        final PassengerEntity _tmpPassenger;
                        final String _tmpPassengerName;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassengerName)) {
                            _tmpPassengerName = null;
                        } else {
                            _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerPassengerName);
                        }
                        final String _tmpKanjiName;
                        if (_cursor.isNull(_cursorIndexOfPassengerKanjiName)) {
                            _tmpKanjiName = null;
                        } else {
                            _tmpKanjiName = _cursor.getString(_cursorIndexOfPassengerKanjiName);
                        }
                        final String _tmpEnglishName;
                        if (_cursor.isNull(_cursorIndexOfPassengerEnglishName)) {
                            _tmpEnglishName = null;
                        } else {
                            _tmpEnglishName = _cursor.getString(_cursorIndexOfPassengerEnglishName);
                        }
                        final String _tmpPhoneCountryCode;
                        if (_cursor.isNull(_cursorIndexOfPassengerPhoneCountryCode)) {
                            _tmpPhoneCountryCode = null;
                        } else {
                            _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPassengerPhoneCountryCode);
                        }
                        final String _tmpTel;
                        if (_cursor.isNull(_cursorIndexOfPassengerTel)) {
                            _tmpTel = null;
                        } else {
                            _tmpTel = _cursor.getString(_cursorIndexOfPassengerTel);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfPassengerEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfPassengerEmail);
                        }
                        final Gender _tmpGender;
                        final String _tmp_40;
                        if (_cursor.isNull(_cursorIndexOfPassengerGender)) {
                            _tmp_40 = null;
                        } else {
                            _tmp_40 = _cursor.getString(_cursorIndexOfPassengerGender);
                        }
                        // Gender is the only passenger value parsed through a converter.
                        _tmpGender = genderConverterOf(OrderDaoImpl.this).parse(_tmp_40);
                        final String _tmpPassportNumber;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassportNumber)) {
                            _tmpPassportNumber = null;
                        } else {
                            _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassengerPassportNumber);
                        }
                        final Integer _tmpNumberPassenger;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberPassenger)) {
                            _tmpNumberPassenger = null;
                        } else {
                            _tmpNumberPassenger = _cursor.getInt(_cursorIndexOfPassengerNumberPassenger);
                        }
                        final Integer _tmpNumberLuggage;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberLuggage)) {
                            _tmpNumberLuggage = null;
                        } else {
                            _tmpNumberLuggage = _cursor.getInt(_cursorIndexOfPassengerNumberLuggage);
                        }
                        // Passenger constructor order follows the column order from name to
                        // luggage count.
                        _tmpPassenger = new PassengerEntity(_tmpPassengerName,_tmpKanjiName,_tmpEnglishName,_tmpPhoneCountryCode,_tmpTel,_tmpEmail,_tmpGender,_tmpPassportNumber,_tmpNumberPassenger,_tmpNumberLuggage);
                        // The OrderEntity constructor places the nested objects differently from
                        // the table: destination comes after pickupLandmarkId and before routeId,
                        // car after couponDiscountPrice, and search condition and passenger after
                        // updateDate. Swapping two same-typed arguments here would compile and
                        // silently misplace data.
                        _result = new OrderEntity(orderId,orderNo,orderStatus,orderDate,reserveCode,reserveDate,ensureCode,ensureTime,selectedFareType,specifiedDepartureAddress,departurePoint,pickupLocation,pickupIsLandmark,pickupLandmarkId,_tmpDestination,routeId,desiredPaymentMethod,desiredSettlementType,totalFare,zenmeDexMemberId,cardBrand,maskedCardNo,cardExp,applePayToken,cabMemberId,businessPaymentId,useTollRoad,useDiscount,couponHistoryId,couponDiscountPrice,_tmpCar,orderChecked,updateDate,_tmpSearchCondition,_tmpPassenger);
                    }  else  {
                        // No row with id 0 yields null, which callers receive as the suspend
                        // result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is returned to the pool; both steps
                    // run even if mapping threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup by order number. The argument is formatted with the same converter the
     * binder uses, so the compared text matches what insert stored. It returns the first matching
     * row or null. If the converter formats the argument to null, the SQL becomes order_no = NULL,
     * which SQL never treats as true, so the result is null even when rows with a NULL order_no
     * exist.
     */
    @Override
    public Object findByOrderNo(final OrderNo orderNo, final kotlin.coroutines.Continuation continuation) {
        // One placeholder, filled before the query is handed to Room's executor.
        final String _sql = "SELECT * FROM order_table WHERE order_no = ?";
        // The pooled query is acquired with room for one argument.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions are 1-based, so the only argument sits at position 1.
        int _argIndex = 1;
        // Binding happens on the calling thread before execute. The getter is called directly and
        // returns the same cached instance that orderNoConverterOf returns inside the readers.
        final String _tmp = getOrderNoConverter().format(orderNo);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Lets coroutine cancellation interrupt the running query, as in fetchAll.
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column lookup and mapping below repeat fetchAll's exactly; only the SQL and
                    // its bound argument differ, so a schema change needs the same edit here.
                    final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
                    final int _cursorIndexOfOrderStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
                    final int _cursorIndexOfOrderDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
                    final int _cursorIndexOfReserveCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_code");
                    final int _cursorIndexOfReserveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_date");
                    final int _cursorIndexOfEnsureCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_code");
                    final int _cursorIndexOfEnsureTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_time");
                    final int _cursorIndexOfSelectedFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selected_fare_type");
                    final int _cursorIndexOfSpecifiedDepartureAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specified_departure_address");
                    final int _cursorIndexOfDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "departure_point");
                    final int _cursorIndexOfPickupLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_location");
                    final int _cursorIndexOfPickupIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_is_landmark");
                    final int _cursorIndexOfPickupLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_landmark_id");
                    final int _cursorIndexOfRouteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
                    final int _cursorIndexOfDesiredPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_payment_method");
                    final int _cursorIndexOfDesiredSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_settlement_type");
                    final int _cursorIndexOfTotalFare = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare");
                    final int _cursorIndexOfZenmeDexMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zenmedex_member_id");
                    final int _cursorIndexOfCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
                    final int _cursorIndexOfMaskedCardNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_no");
                    final int _cursorIndexOfCardExp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp");
                    final int _cursorIndexOfApplePayToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_token");
                    final int _cursorIndexOfCabMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cab_member_id");
                    final int _cursorIndexOfBusinessPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_payment_id");
                    final int _cursorIndexOfUseTollRoad = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_toll_road");
                    final int _cursorIndexOfUseDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_discount");
                    final int _cursorIndexOfCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_history_id");
                    final int _cursorIndexOfCouponDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_price");
                    final int _cursorIndexOfOrderChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_checked");
                    final int _cursorIndexOfUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
                    final int _cursorIndexOfDestinationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationindex");
                    final int _cursorIndexOfDestinationSpecifiedDestinationAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationspecified_destination_address");
                    final int _cursorIndexOfDestinationDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationdestination_point");
                    final int _cursorIndexOfDestinationMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationmemo");
                    final int _cursorIndexOfDestinationIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationis_landmark");
                    final int _cursorIndexOfDestinationLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationlandmark_id");
                    final int _cursorIndexOfDestinationTransitInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationtransit_info");
                    final int _cursorIndexOfCarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carindex");
                    final int _cursorIndexOfCarCompanyCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_code");
                    final int _cursorIndexOfCarCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_name");
                    final int _cursorIndexOfCarSubCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsub_company_name");
                    final int _cursorIndexOfCarSalesOfficeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_name");
                    final int _cursorIndexOfCarSalesOfficeAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_address");
                    final int _cursorIndexOfCarCallCenterTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcall_center_tel");
                    final int _cursorIndexOfCarSalesOfficeTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_tel");
                    final int _cursorIndexOfCarTaxiLightMarkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_light_mark_url");
                    final int _cursorIndexOfCarOwnerDrivenTaxi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carowner_driven_taxi");
                    final int _cursorIndexOfCarDoorNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardoor_no");
                    final int _cursorIndexOfCarRadioNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carradio_no");
                    final int _cursorIndexOfCarCarStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_status");
                    final int _cursorIndexOfCarCancelReasonCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_reason_code");
                    final int _cursorIndexOfCarPlateNoUpper = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_upper");
                    final int _cursorIndexOfCarPlateNoBottom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_bottom");
                    final int _cursorIndexOfCarCarTypeCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_type_code");
                    final int _cursorIndexOfCarCarColorRgb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_color_rgb");
                    final int _cursorIndexOfCarDriverCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardriver_code");
                    final int _cursorIndexOfCarPickupDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpickup_date");
                    final int _cursorIndexOfCarActualDepartureDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_date");
                    final int _cursorIndexOfCarActualDestinationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_date");
                    final int _cursorIndexOfCarActualDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_point");
                    final int _cursorIndexOfCarActualDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_point");
                    final int _cursorIndexOfCarActualPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_payment_method");
                    final int _cursorIndexOfCarActualSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_settlement_type");
                    final int _cursorIndexOfCarPredeterminedChange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpredetermined_change");
                    final int _cursorIndexOfCarTaxiServices = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_services");
                    final int _cursorIndexOfCarCollectedCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee");
                    final int _cursorIndexOfCarCancelFeePaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_fee_payment_method");
                    final int _cursorIndexOfCarCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancelFee");
                    final int _cursorIndexOfCarCollectedCancelFeeErrorCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee_error_code");
                    final int _cursorIndexOfCarIsCancelFeeCollect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect");
                    final int _cursorIndexOfCarIsCancelFeeCollectDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect_date");
                    final int _cursorIndexOfCarCarFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_fare_type");
                    final int _cursorIndexOfSearchConditionCompanyCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncompany_codes");
                    final int _cursorIndexOfSearchConditionCarTypeCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncar_types");
                    final int _cursorIndexOfPassengerPassengerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassenger_name");
                    final int _cursorIndexOfPassengerKanjiName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerkanji_name");
                    final int _cursorIndexOfPassengerEnglishName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerenglish_name");
                    final int _cursorIndexOfPassengerPhoneCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerphone_country_code");
                    final int _cursorIndexOfPassengerTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengertel");
                    final int _cursorIndexOfPassengerEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengeremail");
                    final int _cursorIndexOfPassengerGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengergender");
                    final int _cursorIndexOfPassengerPassportNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassport_number");
                    final int _cursorIndexOfPassengerNumberPassenger = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_passenger");
                    final int _cursorIndexOfPassengerNumberLuggage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_luggage");
                    final OrderEntity _result;
                    // If several rows share the order number, only the first row the cursor
                    // returns is mapped; without ORDER BY, SQLite does not guarantee which one
                    // that is.
                    if (_cursor.moveToFirst()) {
                        final int orderId;
                        orderId = _cursor.getInt(_cursorIndexOfOrderId);
                        // This local shadows the orderNo parameter inside the callable; the entity
                        // receives the value read from the row, not the caller's argument.
                        final OrderNo orderNo;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfOrderNo);
                        }
                        orderNo = orderNoConverterOf(OrderDaoImpl.this).parse(_tmp);
                        final OrderStatus orderStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatus);
                        }
                        orderStatus = orderStatusConverterOf(OrderDaoImpl.this).parse(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfOrderDate);
                        }
                        final ZonedDateTime orderDate;
                        orderDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_2);
                        final ReserveCode reserveCode;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfReserveCode)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfReserveCode);
                        }
                        reserveCode = reserveCodeConverterOf(OrderDaoImpl.this).parse(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfReserveDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfReserveDate);
                        }
                        final ZonedDateTime reserveDate;
                        reserveDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_4);
                        final int ensureCode;
                        // As in fetchAll, ensureCode is read as a primitive without a null test.
                        ensureCode = _cursor.getInt(_cursorIndexOfEnsureCode);
                        final Integer ensureTime;
                        if (_cursor.isNull(_cursorIndexOfEnsureTime)) {
                            ensureTime = null;
                        } else {
                            ensureTime = _cursor.getInt(_cursorIndexOfEnsureTime);
                        }
                        final FareTypeSelection selectedFareType;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSelectedFareType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfSelectedFareType);
                        }
                        selectedFareType = fareTypeSelectionConverterOf(OrderDaoImpl.this).parse(_tmp_5);
                        final String specifiedDepartureAddress;
                        if (_cursor.isNull(_cursorIndexOfSpecifiedDepartureAddress)) {
                            specifiedDepartureAddress = null;
                        } else {
                            specifiedDepartureAddress = _cursor.getString(_cursorIndexOfSpecifiedDepartureAddress);
                        }
                        final LatLng departurePoint;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDeparturePoint)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDeparturePoint);
                        }
                        departurePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_6);
                        final String pickupLocation;
                        if (_cursor.isNull(_cursorIndexOfPickupLocation)) {
                            pickupLocation = null;
                        } else {
                            pickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
                        }
                        final int pickupIsLandmark;
                        pickupIsLandmark = _cursor.getInt(_cursorIndexOfPickupIsLandmark);
                        final String pickupLandmarkId;
                        if (_cursor.isNull(_cursorIndexOfPickupLandmarkId)) {
                            pickupLandmarkId = null;
                        } else {
                            pickupLandmarkId = _cursor.getString(_cursorIndexOfPickupLandmarkId);
                        }
                        final String routeId;
                        if (_cursor.isNull(_cursorIndexOfRouteId)) {
                            routeId = null;
                        } else {
                            routeId = _cursor.getString(_cursorIndexOfRouteId);
                        }
                        final OrderPaymentType desiredPaymentMethod;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDesiredPaymentMethod)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDesiredPaymentMethod);
                        }
                        desiredPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_8);
                        final String desiredSettlementType;
                        if (_cursor.isNull(_cursorIndexOfDesiredSettlementType)) {
                            desiredSettlementType = null;
                        } else {
                            desiredSettlementType = _cursor.getString(_cursorIndexOfDesiredSettlementType);
                        }
                        final Integer totalFare;
                        if (_cursor.isNull(_cursorIndexOfTotalFare)) {
                            totalFare = null;
                        } else {
                            totalFare = _cursor.getInt(_cursorIndexOfTotalFare);
                        }
                        final ZenmeDexMemberId zenmeDexMemberId;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfZenmeDexMemberId)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfZenmeDexMemberId);
                        }
                        zenmeDexMemberId = zenmeDexMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_9);
                        final String cardBrand;
                        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                            cardBrand = null;
                        } else {
                            cardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                        }
                        final String maskedCardNo;
                        if (_cursor.isNull(_cursorIndexOfMaskedCardNo)) {
                            maskedCardNo = null;
                        } else {
                            maskedCardNo = _cursor.getString(_cursorIndexOfMaskedCardNo);
                        }
                        final String cardExp;
                        if (_cursor.isNull(_cursorIndexOfCardExp)) {
                            cardExp = null;
                        } else {
                            cardExp = _cursor.getString(_cursorIndexOfCardExp);
                        }
                        final String applePayToken;
                        if (_cursor.isNull(_cursorIndexOfApplePayToken)) {
                            applePayToken = null;
                        } else {
                            applePayToken = _cursor.getString(_cursorIndexOfApplePayToken);
                        }
                        final CABMemberId cabMemberId;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCabMemberId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCabMemberId);
                        }
                        cabMemberId = cabMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_10);
                        final BusinessPaymentId businessPaymentId;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfBusinessPaymentId)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfBusinessPaymentId);
                        }
                        businessPaymentId = businessPaymentIdConverterOf(OrderDaoImpl.this).parse(_tmp_11);
                        final int useTollRoad;
                        useTollRoad = _cursor.getInt(_cursorIndexOfUseTollRoad);
                        final int useDiscount;
                        useDiscount = _cursor.getInt(_cursorIndexOfUseDiscount);
                        final CouponHistoryId couponHistoryId;
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfCouponHistoryId);
                        }
                        couponHistoryId = couponHistoryIdConverterOf(OrderDaoImpl.this).parse(_tmp_14);
                        final Integer couponDiscountPrice;
                        if (_cursor.isNull(_cursorIndexOfCouponDiscountPrice)) {
                            couponDiscountPrice = null;
                        } else {
                            couponDiscountPrice = _cursor.getInt(_cursorIndexOfCouponDiscountPrice);
                        }
                        final boolean orderChecked;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfOrderChecked);
                        // Nonzero means true, exactly as in fetchAll.
                        orderChecked = _tmp_15 != 0;
                        final ZonedDateTime updateDate;
                        final Long _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getLong(_cursorIndexOfUpdateDate);
                        }
                        updateDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_16);
                        final DestinationEntity _tmpDestination;
                        // The same all-NULL rule as in fetchAll decides whether the destination is
                        // null.
                        if (!(_cursor.isNull(_cursorIndexOfDestinationIndex) && _cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress) && _cursor.isNull(_cursorIndexOfDestinationDestinationPoint) && _cursor.isNull(_cursorIndexOfDestinationMemo) && _cursor.isNull(_cursorIndexOfDestinationIsLandmark) && _cursor.isNull(_cursorIndexOfDestinationLandmarkId) && _cursor.isNull(_cursorIndexOfDestinationTransitInfo))) {
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfDestinationIndex);
                            final String _tmpSpecifiedDestinationAddress;
                            if (_cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress)) {
                                _tmpSpecifiedDestinationAddress = null;
                            } else {
                                _tmpSpecifiedDestinationAddress = _cursor.getString(_cursorIndexOfDestinationSpecifiedDestinationAddress);
                            }
                            final LatLng _tmpDestinationPoint;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfDestinationDestinationPoint)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfDestinationDestinationPoint);
                            }
                            _tmpDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_17);
                            final String _tmpMemo;
                            if (_cursor.isNull(_cursorIndexOfDestinationMemo)) {
                                _tmpMemo = null;
                            } else {
                                _tmpMemo = _cursor.getString(_cursorIndexOfDestinationMemo);
                            }
                            final boolean _tmpIsLandmark;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfDestinationIsLandmark);
                            _tmpIsLandmark = _tmp_18 != 0;
                            final String _tmpLandmarkId;
                            if (_cursor.isNull(_cursorIndexOfDestinationLandmarkId)) {
                                _tmpLandmarkId = null;
                            } else {
                                _tmpLandmarkId = _cursor.getString(_cursorIndexOfDestinationLandmarkId);
                            }
                            final String _tmpTransitInfo;
                            if (_cursor.isNull(_cursorIndexOfDestinationTransitInfo)) {
                                _tmpTransitInfo = null;
                            } else {
                                _tmpTransitInfo = _cursor.getString(_cursorIndexOfDestinationTransitInfo);
                            }
                            _tmpDestination = new DestinationEntity(_tmpIndex,_tmpSpecifiedDestinationAddress,_tmpDestinationPoint,_tmpMemo,_tmpIsLandmark,_tmpLandmarkId,_tmpTransitInfo);
                        }  else  {
                            _tmpDestination = null;
                        }
                        // The car is built unconditionally here as well, so a found row always
                        // carries a CarEntity.
                        final CarEntity _tmpCar;
                        final int _tmpIndex_1;
                        _tmpIndex_1 = _cursor.getInt(_cursorIndexOfCarIndex);
                        final CompanyCode _tmpCompanyCode;
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyCode)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfCarCompanyCode);
                        }
                        _tmpCompanyCode = companyCodeConverterOf(OrderDaoImpl.this).parse(_tmp_19);
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCarCompanyName);
                        }
                        final String _tmpSubCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarSubCompanyName)) {
                            _tmpSubCompanyName = null;
                        } else {
                            _tmpSubCompanyName = _cursor.getString(_cursorIndexOfCarSubCompanyName);
                        }
                        final String _tmpSalesOfficeName;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeName)) {
                            _tmpSalesOfficeName = null;
                        } else {
                            _tmpSalesOfficeName = _cursor.getString(_cursorIndexOfCarSalesOfficeName);
                        }
                        final String _tmpSalesOfficeAddress;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeAddress)) {
                            _tmpSalesOfficeAddress = null;
                        } else {
                            _tmpSalesOfficeAddress = _cursor.getString(_cursorIndexOfCarSalesOfficeAddress);
                        }
                        final String _tmpCallCenterTel;
                        if (_cursor.isNull(_cursorIndexOfCarCallCenterTel)) {
                            _tmpCallCenterTel = null;
                        } else {
                            _tmpCallCenterTel = _cursor.getString(_cursorIndexOfCarCallCenterTel);
                        }
                        final String _tmpSalesOfficeTel;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeTel)) {
                            _tmpSalesOfficeTel = null;
                        } else {
                            _tmpSalesOfficeTel = _cursor.getString(_cursorIndexOfCarSalesOfficeTel);
                        }
                        final String _tmpTaxiLightMarkUrl;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiLightMarkUrl)) {
                            _tmpTaxiLightMarkUrl = null;
                        } else {
                            _tmpTaxiLightMarkUrl = _cursor.getString(_cursorIndexOfCarTaxiLightMarkUrl);
                        }
                        final String _tmpOwnerDrivenTaxi;
                        if (_cursor.isNull(_cursorIndexOfCarOwnerDrivenTaxi)) {
                            _tmpOwnerDrivenTaxi = null;
                        } else {
                            _tmpOwnerDrivenTaxi = _cursor.getString(_cursorIndexOfCarOwnerDrivenTaxi);
                        }
                        final String _tmpDoorNo;
                        if (_cursor.isNull(_cursorIndexOfCarDoorNo)) {
                            _tmpDoorNo = null;
                        } else {
                            _tmpDoorNo = _cursor.getString(_cursorIndexOfCarDoorNo);
                        }
                        final RadioNo _tmpRadioNo;
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfCarRadioNo)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfCarRadioNo);
                        }
                        _tmpRadioNo = radioNoConverterOf(OrderDaoImpl.this).parse(_tmp_20);
                        final CarStatus _tmpCarStatus;
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfCarCarStatus)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfCarCarStatus);
                        }
                        _tmpCarStatus = carStatusConverterOf(OrderDaoImpl.this).parse(_tmp_21);
                        final CancelReasonCode _tmpCancelReasonCode;
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfCarCancelReasonCode)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfCarCancelReasonCode);
                        }
                        _tmpCancelReasonCode = cancelReasonCodeConverterOf(OrderDaoImpl.this).parse(_tmp_22);
                        final String _tmpPlateNoUpper;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoUpper)) {
                            _tmpPlateNoUpper = null;
                        } else {
                            _tmpPlateNoUpper = _cursor.getString(_cursorIndexOfCarPlateNoUpper);
                        }
                        final String _tmpPlateNoBottom;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoBottom)) {
                            _tmpPlateNoBottom = null;
                        } else {
                            _tmpPlateNoBottom = _cursor.getString(_cursorIndexOfCarPlateNoBottom);
                        }
                        final CarTypeCode _tmpCarTypeCode;
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfCarCarTypeCode)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfCarCarTypeCode);
                        }
                        _tmpCarTypeCode = carTypeCodeConverterOf(OrderDaoImpl.this).parse(_tmp_23);
                        final String _tmpCarColorRgb;
                        if (_cursor.isNull(_cursorIndexOfCarCarColorRgb)) {
                            _tmpCarColorRgb = null;
                        } else {
                            _tmpCarColorRgb = _cursor.getString(_cursorIndexOfCarCarColorRgb);
                        }
                        final String _tmpDriverCode;
                        if (_cursor.isNull(_cursorIndexOfCarDriverCode)) {
                            _tmpDriverCode = null;
                        } else {
                            _tmpDriverCode = _cursor.getString(_cursorIndexOfCarDriverCode);
                        }
                        final ZonedDateTime _tmpPickupDate;
                        final Long _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfCarPickupDate)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getLong(_cursorIndexOfCarPickupDate);
                        }
                        _tmpPickupDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_24);
                        final ZonedDateTime _tmpActualDepartureDate;
                        final Long _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfCarActualDepartureDate)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getLong(_cursorIndexOfCarActualDepartureDate);
                        }
                        _tmpActualDepartureDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_25);
                        final ZonedDateTime _tmpActualDestinationDate;
                        final Long _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationDate)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getLong(_cursorIndexOfCarActualDestinationDate);
                        }
                        _tmpActualDestinationDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_26);
                        final LatLng _tmpActualDeparturePoint;
                        final String _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfCarActualDeparturePoint)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfCarActualDeparturePoint);
                        }
                        _tmpActualDeparturePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_27);
                        final LatLng _tmpActualDestinationPoint;
                        final String _tmp_28;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationPoint)) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = _cursor.getString(_cursorIndexOfCarActualDestinationPoint);
                        }
                        _tmpActualDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_28);
                        final OrderPaymentType _tmpActualPaymentMethod;
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfCarActualPaymentMethod)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfCarActualPaymentMethod);
                        }
                        _tmpActualPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_29);
                        final String _tmpActualSettlementType;
                        if (_cursor.isNull(_cursorIndexOfCarActualSettlementType)) {
                            _tmpActualSettlementType = null;
                        } else {
                            _tmpActualSettlementType = _cursor.getString(_cursorIndexOfCarActualSettlementType);
                        }
                        final Boolean _tmpPredeterminedChange;
                        final Integer _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfCarPredeterminedChange)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getInt(_cursorIndexOfCarPredeterminedChange);
                        }
                        if (_tmp_30 == null) {
                            _tmpPredeterminedChange = null;
                        } else {
                            _tmpPredeterminedChange = _tmp_30 != 0;
                        }
                        final List _tmpTaxiServices;
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiServices)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfCarTaxiServices);
                        }
                        _tmpTaxiServices = taxiServicesConverterOf(OrderDaoImpl.this).parse(_tmp_31);
                        final CollectedCancelFee _tmpCollectedCancelFee;
                        final String _tmp_32;
                        // No isNull guard before the cancel-fee enum conversion, matching
                        // fetchAll; unrecognised stored text throws.
                        _tmp_32 = _cursor.getString(_cursorIndexOfCarCollectedCancelFee);
                        _tmpCollectedCancelFee = OrderDaoImpl.this.convertStringToCollectedCancelFee(_tmp_32);
                        final CancelFeePaymentMethod _tmpCancelFeePaymentMethod;
                        final String _tmp_33;
                        _tmp_33 = _cursor.getString(_cursorIndexOfCarCancelFeePaymentMethod);
                        _tmpCancelFeePaymentMethod = OrderDaoImpl.this.convertStringToCancelFeePaymentMethod(_tmp_33);
                        final Integer _tmpCancelFee;
                        if (_cursor.isNull(_cursorIndexOfCarCancelFee)) {
                            _tmpCancelFee = null;
                        } else {
                            _tmpCancelFee = _cursor.getInt(_cursorIndexOfCarCancelFee);
                        }
                        final BaseSystemErrorCode _tmpCollectedCancelFeeErrorCode;
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfCarCollectedCancelFeeErrorCode)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfCarCollectedCancelFeeErrorCode);
                        }
                        _tmpCollectedCancelFeeErrorCode = baseSystemErrorCodeConverterOf(OrderDaoImpl.this).parse(_tmp_34);
                        final Boolean _tmpIsCancelFeeCollect;
                        final Integer _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollect)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getInt(_cursorIndexOfCarIsCancelFeeCollect);
                        }
                        if (_tmp_35 == null) {
                            _tmpIsCancelFeeCollect = null;
                        } else {
                            _tmpIsCancelFeeCollect = _tmp_35 != 0;
                        }
                        final ZonedDateTime _tmpIsCancelFeeCollectDate;
                        final Long _tmp_36;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollectDate)) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _cursor.getLong(_cursorIndexOfCarIsCancelFeeCollectDate);
                        }
                        _tmpIsCancelFeeCollectDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_36);
                        final FareType _tmpCarFareType;
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfCarCarFareType)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfCarCarFareType);
                        }
                        _tmpCarFareType = fareTypeConverterOf(OrderDaoImpl.this).parse(_tmp_37);
                        _tmpCar = new CarEntity(_tmpIndex_1,_tmpCompanyCode,_tmpCompanyName,_tmpSubCompanyName,_tmpSalesOfficeName,_tmpSalesOfficeAddress,_tmpCallCenterTel,_tmpSalesOfficeTel,_tmpTaxiLightMarkUrl,_tmpOwnerDrivenTaxi,_tmpDoorNo,_tmpRadioNo,_tmpCarStatus,_tmpCancelReasonCode,_tmpPlateNoUpper,_tmpPlateNoBottom,_tmpCarTypeCode,_tmpCarColorRgb,_tmpDriverCode,_tmpPickupDate,_tmpActualDepartureDate,_tmpActualDestinationDate,_tmpActualDeparturePoint,_tmpActualDestinationPoint,_tmpActualPaymentMethod,_tmpActualSettlementType,_tmpPredeterminedChange,_tmpTaxiServices,_tmpCollectedCancelFee,_tmpCancelFeePaymentMethod,_tmpCancelFee,_tmpCollectedCancelFeeErrorCode,_tmpIsCancelFeeCollect,_tmpIsCancelFeeCollectDate,_tmpCarFareType);
                        final SearchConditionEntity _tmpSearchCondition;
                        // Same both-NULL rule for the search condition as in fetchAll.
                        if (!(_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes) && _cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes))) {
                            final List _tmpCompanyCodes;
                            final String _tmp_38;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes)) {
                                _tmp_38 = null;
                            } else {
                                _tmp_38 = _cursor.getString(_cursorIndexOfSearchConditionCompanyCodes);
                            }
                            _tmpCompanyCodes = companyCodesConverterOf(OrderDaoImpl.this).parse(_tmp_38);
                            final List _tmpCarTypeCodes;
                            final String _tmp_39;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes)) {
                                _tmp_39 = null;
                            } else {
                                _tmp_39 = _cursor.getString(_cursorIndexOfSearchConditionCarTypeCodes);
                            }
                            _tmpCarTypeCodes = carTypesConverterOf(OrderDaoImpl.this).parse(_tmp_39);
                            _tmpSearchCondition = new SearchConditionEntity(_tmpCompanyCodes,_tmpCarTypeCodes);
                        }  else  {
                            _tmpSearchCondition = null;
                        }
                        // Passenger is always constructed, as in fetchAll.
                        final PassengerEntity _tmpPassenger;
                        final String _tmpPassengerName;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassengerName)) {
                            _tmpPassengerName = null;
                        } else {
                            _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerPassengerName);
                        }
                        final String _tmpKanjiName;
                        if (_cursor.isNull(_cursorIndexOfPassengerKanjiName)) {
                            _tmpKanjiName = null;
                        } else {
                            _tmpKanjiName = _cursor.getString(_cursorIndexOfPassengerKanjiName);
                        }
                        final String _tmpEnglishName;
                        if (_cursor.isNull(_cursorIndexOfPassengerEnglishName)) {
                            _tmpEnglishName = null;
                        } else {
                            _tmpEnglishName = _cursor.getString(_cursorIndexOfPassengerEnglishName);
                        }
                        final String _tmpPhoneCountryCode;
                        if (_cursor.isNull(_cursorIndexOfPassengerPhoneCountryCode)) {
                            _tmpPhoneCountryCode = null;
                        } else {
                            _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPassengerPhoneCountryCode);
                        }
                        final String _tmpTel;
                        if (_cursor.isNull(_cursorIndexOfPassengerTel)) {
                            _tmpTel = null;
                        } else {
                            _tmpTel = _cursor.getString(_cursorIndexOfPassengerTel);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfPassengerEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfPassengerEmail);
                        }
                        final Gender _tmpGender;
                        final String _tmp_40;
                        if (_cursor.isNull(_cursorIndexOfPassengerGender)) {
                            _tmp_40 = null;
                        } else {
                            _tmp_40 = _cursor.getString(_cursorIndexOfPassengerGender);
                        }
                        _tmpGender = genderConverterOf(OrderDaoImpl.this).parse(_tmp_40);
                        final String _tmpPassportNumber;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassportNumber)) {
                            _tmpPassportNumber = null;
                        } else {
                            _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassengerPassportNumber);
                        }
                        final Integer _tmpNumberPassenger;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberPassenger)) {
                            _tmpNumberPassenger = null;
                        } else {
                            _tmpNumberPassenger = _cursor.getInt(_cursorIndexOfPassengerNumberPassenger);
                        }
                        final Integer _tmpNumberLuggage;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberLuggage)) {
                            _tmpNumberLuggage = null;
                        } else {
                            _tmpNumberLuggage = _cursor.getInt(_cursorIndexOfPassengerNumberLuggage);
                        }
                        _tmpPassenger = new PassengerEntity(_tmpPassengerName,_tmpKanjiName,_tmpEnglishName,_tmpPhoneCountryCode,_tmpTel,_tmpEmail,_tmpGender,_tmpPassportNumber,_tmpNumberPassenger,_tmpNumberLuggage);
                        // Same constructor order as fetchAll; the three readers must stay in step.
                        _result = new OrderEntity(orderId,orderNo,orderStatus,orderDate,reserveCode,reserveDate,ensureCode,ensureTime,selectedFareType,specifiedDepartureAddress,departurePoint,pickupLocation,pickupIsLandmark,pickupLandmarkId,_tmpDestination,routeId,desiredPaymentMethod,desiredSettlementType,totalFare,zenmeDexMemberId,cardBrand,maskedCardNo,cardExp,applePayToken,cabMemberId,businessPaymentId,useTollRoad,useDiscount,couponHistoryId,couponDiscountPrice,_tmpCar,orderChecked,updateDate,_tmpSearchCondition,_tmpPassenger);
                    }  else  {
                        // No matching row yields null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Each call acquired its own pooled query, so it is released here once the
                    // cursor is closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of the row with id 0, or null. Room re-runs the callable whenever order_table
     * is reported as changed, so each insert, insertAll or deleteAll through this database
     * triggers a fresh query. Because the same query object serves every re-run, it is released
     * only when the callable is finalized, not after each run.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeAll() {
        // The same fixed id-0 query as fetchAll, with nothing to bind.
        final String _sql = "SELECT * FROM order_table WHERE id = 0";
        // Acquired once when observeAll is called, not once per run; it lives as long as the
        // Callable that uses it.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what Room watches for invalidation, so a change to any other table
        // does not re-run this query. false means no transaction wraps each run.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"order_table"}, new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() throws Exception {
                // Opens a new cursor on every re-run of the flow.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up again on each run, just as in the suspend
                    // readers.
                    final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
                    final int _cursorIndexOfOrderStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
                    final int _cursorIndexOfOrderDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
                    final int _cursorIndexOfReserveCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_code");
                    final int _cursorIndexOfReserveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_date");
                    final int _cursorIndexOfEnsureCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_code");
                    final int _cursorIndexOfEnsureTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ensure_time");
                    final int _cursorIndexOfSelectedFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selected_fare_type");
                    final int _cursorIndexOfSpecifiedDepartureAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specified_departure_address");
                    final int _cursorIndexOfDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "departure_point");
                    final int _cursorIndexOfPickupLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_location");
                    final int _cursorIndexOfPickupIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_is_landmark");
                    final int _cursorIndexOfPickupLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_landmark_id");
                    final int _cursorIndexOfRouteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
                    final int _cursorIndexOfDesiredPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_payment_method");
                    final int _cursorIndexOfDesiredSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "desired_settlement_type");
                    final int _cursorIndexOfTotalFare = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total_fare");
                    final int _cursorIndexOfZenmeDexMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zenmedex_member_id");
                    final int _cursorIndexOfCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
                    final int _cursorIndexOfMaskedCardNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_no");
                    final int _cursorIndexOfCardExp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp");
                    final int _cursorIndexOfApplePayToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apple_pay_token");
                    final int _cursorIndexOfCabMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cab_member_id");
                    final int _cursorIndexOfBusinessPaymentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_payment_id");
                    final int _cursorIndexOfUseTollRoad = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_toll_road");
                    final int _cursorIndexOfUseDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "use_discount");
                    final int _cursorIndexOfCouponHistoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_history_id");
                    final int _cursorIndexOfCouponDiscountPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_discount_price");
                    final int _cursorIndexOfOrderChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_checked");
                    final int _cursorIndexOfUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
                    final int _cursorIndexOfDestinationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationindex");
                    final int _cursorIndexOfDestinationSpecifiedDestinationAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationspecified_destination_address");
                    final int _cursorIndexOfDestinationDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationdestination_point");
                    final int _cursorIndexOfDestinationMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationmemo");
                    final int _cursorIndexOfDestinationIsLandmark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationis_landmark");
                    final int _cursorIndexOfDestinationLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationlandmark_id");
                    final int _cursorIndexOfDestinationTransitInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_destinationtransit_info");
                    final int _cursorIndexOfCarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carindex");
                    final int _cursorIndexOfCarCompanyCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_code");
                    final int _cursorIndexOfCarCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcompany_name");
                    final int _cursorIndexOfCarSubCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsub_company_name");
                    final int _cursorIndexOfCarSalesOfficeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_name");
                    final int _cursorIndexOfCarSalesOfficeAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_address");
                    final int _cursorIndexOfCarCallCenterTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcall_center_tel");
                    final int _cursorIndexOfCarSalesOfficeTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carsales_office_tel");
                    final int _cursorIndexOfCarTaxiLightMarkUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_light_mark_url");
                    final int _cursorIndexOfCarOwnerDrivenTaxi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carowner_driven_taxi");
                    final int _cursorIndexOfCarDoorNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardoor_no");
                    final int _cursorIndexOfCarRadioNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carradio_no");
                    final int _cursorIndexOfCarCarStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_status");
                    final int _cursorIndexOfCarCancelReasonCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_reason_code");
                    final int _cursorIndexOfCarPlateNoUpper = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_upper");
                    final int _cursorIndexOfCarPlateNoBottom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carplate_no_bottom");
                    final int _cursorIndexOfCarCarTypeCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_type_code");
                    final int _cursorIndexOfCarCarColorRgb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_color_rgb");
                    final int _cursorIndexOfCarDriverCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cardriver_code");
                    final int _cursorIndexOfCarPickupDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpickup_date");
                    final int _cursorIndexOfCarActualDepartureDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_date");
                    final int _cursorIndexOfCarActualDestinationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_date");
                    final int _cursorIndexOfCarActualDeparturePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_departure_point");
                    final int _cursorIndexOfCarActualDestinationPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_destination_point");
                    final int _cursorIndexOfCarActualPaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_payment_method");
                    final int _cursorIndexOfCarActualSettlementType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caractual_settlement_type");
                    final int _cursorIndexOfCarPredeterminedChange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carpredetermined_change");
                    final int _cursorIndexOfCarTaxiServices = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_cartaxi_services");
                    final int _cursorIndexOfCarCollectedCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee");
                    final int _cursorIndexOfCarCancelFeePaymentMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancel_fee_payment_method");
                    final int _cursorIndexOfCarCancelFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcancelFee");
                    final int _cursorIndexOfCarCollectedCancelFeeErrorCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcollected_cancel_fee_error_code");
                    final int _cursorIndexOfCarIsCancelFeeCollect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect");
                    final int _cursorIndexOfCarIsCancelFeeCollectDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_caris_cancel_fee_collect_date");
                    final int _cursorIndexOfCarCarFareType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_carcar_fare_type");
                    final int _cursorIndexOfSearchConditionCompanyCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncompany_codes");
                    final int _cursorIndexOfSearchConditionCarTypeCodes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_search_conditioncar_types");
                    final int _cursorIndexOfPassengerPassengerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassenger_name");
                    final int _cursorIndexOfPassengerKanjiName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerkanji_name");
                    final int _cursorIndexOfPassengerEnglishName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerenglish_name");
                    final int _cursorIndexOfPassengerPhoneCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerphone_country_code");
                    final int _cursorIndexOfPassengerTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengertel");
                    final int _cursorIndexOfPassengerEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengeremail");
                    final int _cursorIndexOfPassengerGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengergender");
                    final int _cursorIndexOfPassengerPassportNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengerpassport_number");
                    final int _cursorIndexOfPassengerNumberPassenger = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_passenger");
                    final int _cursorIndexOfPassengerNumberLuggage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_passengernumber_luggage");
                    final OrderEntity _result;
                    // Each run reads the current first row; an empty table emits null rather than
                    // ending the flow.
                    if (_cursor.moveToFirst()) {
                        final int orderId;
                        orderId = _cursor.getInt(_cursorIndexOfOrderId);
                        final OrderNo orderNo;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfOrderNo);
                        }
                        orderNo = orderNoConverterOf(OrderDaoImpl.this).parse(_tmp);
                        final OrderStatus orderStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfOrderStatus);
                        }
                        orderStatus = orderStatusConverterOf(OrderDaoImpl.this).parse(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfOrderDate);
                        }
                        final ZonedDateTime orderDate;
                        orderDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_2);
                        final ReserveCode reserveCode;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfReserveCode)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfReserveCode);
                        }
                        reserveCode = reserveCodeConverterOf(OrderDaoImpl.this).parse(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfReserveDate)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfReserveDate);
                        }
                        final ZonedDateTime reserveDate;
                        reserveDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_4);
                        final int ensureCode;
                        ensureCode = _cursor.getInt(_cursorIndexOfEnsureCode);
                        final Integer ensureTime;
                        if (_cursor.isNull(_cursorIndexOfEnsureTime)) {
                            ensureTime = null;
                        } else {
                            ensureTime = _cursor.getInt(_cursorIndexOfEnsureTime);
                        }
                        final FareTypeSelection selectedFareType;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSelectedFareType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfSelectedFareType);
                        }
                        selectedFareType = fareTypeSelectionConverterOf(OrderDaoImpl.this).parse(_tmp_5);
                        final String specifiedDepartureAddress;
                        if (_cursor.isNull(_cursorIndexOfSpecifiedDepartureAddress)) {
                            specifiedDepartureAddress = null;
                        } else {
                            specifiedDepartureAddress = _cursor.getString(_cursorIndexOfSpecifiedDepartureAddress);
                        }
                        final LatLng departurePoint;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDeparturePoint)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfDeparturePoint);
                        }
                        departurePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_6);
                        final String pickupLocation;
                        if (_cursor.isNull(_cursorIndexOfPickupLocation)) {
                            pickupLocation = null;
                        } else {
                            pickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
                        }
                        final int pickupIsLandmark;
                        pickupIsLandmark = _cursor.getInt(_cursorIndexOfPickupIsLandmark);
                        final String pickupLandmarkId;
                        if (_cursor.isNull(_cursorIndexOfPickupLandmarkId)) {
                            pickupLandmarkId = null;
                        } else {
                            pickupLandmarkId = _cursor.getString(_cursorIndexOfPickupLandmarkId);
                        }
                        final String routeId;
                        if (_cursor.isNull(_cursorIndexOfRouteId)) {
                            routeId = null;
                        } else {
                            routeId = _cursor.getString(_cursorIndexOfRouteId);
                        }
                        final OrderPaymentType desiredPaymentMethod;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDesiredPaymentMethod)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDesiredPaymentMethod);
                        }
                        desiredPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_8);
                        final String desiredSettlementType;
                        if (_cursor.isNull(_cursorIndexOfDesiredSettlementType)) {
                            desiredSettlementType = null;
                        } else {
                            desiredSettlementType = _cursor.getString(_cursorIndexOfDesiredSettlementType);
                        }
                        final Integer totalFare;
                        if (_cursor.isNull(_cursorIndexOfTotalFare)) {
                            totalFare = null;
                        } else {
                            totalFare = _cursor.getInt(_cursorIndexOfTotalFare);
                        }
                        final ZenmeDexMemberId zenmeDexMemberId;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfZenmeDexMemberId)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfZenmeDexMemberId);
                        }
                        zenmeDexMemberId = zenmeDexMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_9);
                        final String cardBrand;
                        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                            cardBrand = null;
                        } else {
                            cardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                        }
                        final String maskedCardNo;
                        if (_cursor.isNull(_cursorIndexOfMaskedCardNo)) {
                            maskedCardNo = null;
                        } else {
                            maskedCardNo = _cursor.getString(_cursorIndexOfMaskedCardNo);
                        }
                        final String cardExp;
                        if (_cursor.isNull(_cursorIndexOfCardExp)) {
                            cardExp = null;
                        } else {
                            cardExp = _cursor.getString(_cursorIndexOfCardExp);
                        }
                        final String applePayToken;
                        if (_cursor.isNull(_cursorIndexOfApplePayToken)) {
                            applePayToken = null;
                        } else {
                            applePayToken = _cursor.getString(_cursorIndexOfApplePayToken);
                        }
                        final CABMemberId cabMemberId;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCabMemberId)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCabMemberId);
                        }
                        cabMemberId = cabMemberIdConverterOf(OrderDaoImpl.this).parse(_tmp_10);
                        final BusinessPaymentId businessPaymentId;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfBusinessPaymentId)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfBusinessPaymentId);
                        }
                        businessPaymentId = businessPaymentIdConverterOf(OrderDaoImpl.this).parse(_tmp_11);
                        final int useTollRoad;
                        useTollRoad = _cursor.getInt(_cursorIndexOfUseTollRoad);
                        final int useDiscount;
                        useDiscount = _cursor.getInt(_cursorIndexOfUseDiscount);
                        final CouponHistoryId couponHistoryId;
                        final Long _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(_cursorIndexOfCouponHistoryId);
                        }
                        couponHistoryId = couponHistoryIdConverterOf(OrderDaoImpl.this).parse(_tmp_14);
                        final Integer couponDiscountPrice;
                        if (_cursor.isNull(_cursorIndexOfCouponDiscountPrice)) {
                            couponDiscountPrice = null;
                        } else {
                            couponDiscountPrice = _cursor.getInt(_cursorIndexOfCouponDiscountPrice);
                        }
                        final boolean orderChecked;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfOrderChecked);
                        orderChecked = _tmp_15 != 0;
                        final ZonedDateTime updateDate;
                        final Long _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getLong(_cursorIndexOfUpdateDate);
                        }
                        updateDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_16);
                        final DestinationEntity _tmpDestination;
                        // Destination presence rule identical to the other readers: all seven
                        // columns NULL gives null.
                        if (!(_cursor.isNull(_cursorIndexOfDestinationIndex) && _cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress) && _cursor.isNull(_cursorIndexOfDestinationDestinationPoint) && _cursor.isNull(_cursorIndexOfDestinationMemo) && _cursor.isNull(_cursorIndexOfDestinationIsLandmark) && _cursor.isNull(_cursorIndexOfDestinationLandmarkId) && _cursor.isNull(_cursorIndexOfDestinationTransitInfo))) {
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfDestinationIndex);
                            final String _tmpSpecifiedDestinationAddress;
                            if (_cursor.isNull(_cursorIndexOfDestinationSpecifiedDestinationAddress)) {
                                _tmpSpecifiedDestinationAddress = null;
                            } else {
                                _tmpSpecifiedDestinationAddress = _cursor.getString(_cursorIndexOfDestinationSpecifiedDestinationAddress);
                            }
                            final LatLng _tmpDestinationPoint;
                            final String _tmp_17;
                            if (_cursor.isNull(_cursorIndexOfDestinationDestinationPoint)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = _cursor.getString(_cursorIndexOfDestinationDestinationPoint);
                            }
                            _tmpDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_17);
                            final String _tmpMemo;
                            if (_cursor.isNull(_cursorIndexOfDestinationMemo)) {
                                _tmpMemo = null;
                            } else {
                                _tmpMemo = _cursor.getString(_cursorIndexOfDestinationMemo);
                            }
                            final boolean _tmpIsLandmark;
                            final int _tmp_18;
                            _tmp_18 = _cursor.getInt(_cursorIndexOfDestinationIsLandmark);
                            _tmpIsLandmark = _tmp_18 != 0;
                            final String _tmpLandmarkId;
                            if (_cursor.isNull(_cursorIndexOfDestinationLandmarkId)) {
                                _tmpLandmarkId = null;
                            } else {
                                _tmpLandmarkId = _cursor.getString(_cursorIndexOfDestinationLandmarkId);
                            }
                            final String _tmpTransitInfo;
                            if (_cursor.isNull(_cursorIndexOfDestinationTransitInfo)) {
                                _tmpTransitInfo = null;
                            } else {
                                _tmpTransitInfo = _cursor.getString(_cursorIndexOfDestinationTransitInfo);
                            }
                            _tmpDestination = new DestinationEntity(_tmpIndex,_tmpSpecifiedDestinationAddress,_tmpDestinationPoint,_tmpMemo,_tmpIsLandmark,_tmpLandmarkId,_tmpTransitInfo);
                        }  else  {
                            _tmpDestination = null;
                        }
                        // The car is always constructed, as in the other readers.
                        final CarEntity _tmpCar;
                        final int _tmpIndex_1;
                        _tmpIndex_1 = _cursor.getInt(_cursorIndexOfCarIndex);
                        final CompanyCode _tmpCompanyCode;
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyCode)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfCarCompanyCode);
                        }
                        _tmpCompanyCode = companyCodeConverterOf(OrderDaoImpl.this).parse(_tmp_19);
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCarCompanyName);
                        }
                        final String _tmpSubCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCarSubCompanyName)) {
                            _tmpSubCompanyName = null;
                        } else {
                            _tmpSubCompanyName = _cursor.getString(_cursorIndexOfCarSubCompanyName);
                        }
                        final String _tmpSalesOfficeName;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeName)) {
                            _tmpSalesOfficeName = null;
                        } else {
                            _tmpSalesOfficeName = _cursor.getString(_cursorIndexOfCarSalesOfficeName);
                        }
                        final String _tmpSalesOfficeAddress;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeAddress)) {
                            _tmpSalesOfficeAddress = null;
                        } else {
                            _tmpSalesOfficeAddress = _cursor.getString(_cursorIndexOfCarSalesOfficeAddress);
                        }
                        final String _tmpCallCenterTel;
                        if (_cursor.isNull(_cursorIndexOfCarCallCenterTel)) {
                            _tmpCallCenterTel = null;
                        } else {
                            _tmpCallCenterTel = _cursor.getString(_cursorIndexOfCarCallCenterTel);
                        }
                        final String _tmpSalesOfficeTel;
                        if (_cursor.isNull(_cursorIndexOfCarSalesOfficeTel)) {
                            _tmpSalesOfficeTel = null;
                        } else {
                            _tmpSalesOfficeTel = _cursor.getString(_cursorIndexOfCarSalesOfficeTel);
                        }
                        final String _tmpTaxiLightMarkUrl;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiLightMarkUrl)) {
                            _tmpTaxiLightMarkUrl = null;
                        } else {
                            _tmpTaxiLightMarkUrl = _cursor.getString(_cursorIndexOfCarTaxiLightMarkUrl);
                        }
                        final String _tmpOwnerDrivenTaxi;
                        if (_cursor.isNull(_cursorIndexOfCarOwnerDrivenTaxi)) {
                            _tmpOwnerDrivenTaxi = null;
                        } else {
                            _tmpOwnerDrivenTaxi = _cursor.getString(_cursorIndexOfCarOwnerDrivenTaxi);
                        }
                        final String _tmpDoorNo;
                        if (_cursor.isNull(_cursorIndexOfCarDoorNo)) {
                            _tmpDoorNo = null;
                        } else {
                            _tmpDoorNo = _cursor.getString(_cursorIndexOfCarDoorNo);
                        }
                        final RadioNo _tmpRadioNo;
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfCarRadioNo)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfCarRadioNo);
                        }
                        _tmpRadioNo = radioNoConverterOf(OrderDaoImpl.this).parse(_tmp_20);
                        final CarStatus _tmpCarStatus;
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfCarCarStatus)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfCarCarStatus);
                        }
                        _tmpCarStatus = carStatusConverterOf(OrderDaoImpl.this).parse(_tmp_21);
                        final CancelReasonCode _tmpCancelReasonCode;
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfCarCancelReasonCode)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfCarCancelReasonCode);
                        }
                        _tmpCancelReasonCode = cancelReasonCodeConverterOf(OrderDaoImpl.this).parse(_tmp_22);
                        final String _tmpPlateNoUpper;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoUpper)) {
                            _tmpPlateNoUpper = null;
                        } else {
                            _tmpPlateNoUpper = _cursor.getString(_cursorIndexOfCarPlateNoUpper);
                        }
                        final String _tmpPlateNoBottom;
                        if (_cursor.isNull(_cursorIndexOfCarPlateNoBottom)) {
                            _tmpPlateNoBottom = null;
                        } else {
                            _tmpPlateNoBottom = _cursor.getString(_cursorIndexOfCarPlateNoBottom);
                        }
                        final CarTypeCode _tmpCarTypeCode;
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfCarCarTypeCode)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfCarCarTypeCode);
                        }
                        _tmpCarTypeCode = carTypeCodeConverterOf(OrderDaoImpl.this).parse(_tmp_23);
                        final String _tmpCarColorRgb;
                        if (_cursor.isNull(_cursorIndexOfCarCarColorRgb)) {
                            _tmpCarColorRgb = null;
                        } else {
                            _tmpCarColorRgb = _cursor.getString(_cursorIndexOfCarCarColorRgb);
                        }
                        final String _tmpDriverCode;
                        if (_cursor.isNull(_cursorIndexOfCarDriverCode)) {
                            _tmpDriverCode = null;
                        } else {
                            _tmpDriverCode = _cursor.getString(_cursorIndexOfCarDriverCode);
                        }
                        final ZonedDateTime _tmpPickupDate;
                        final Long _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfCarPickupDate)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getLong(_cursorIndexOfCarPickupDate);
                        }
                        _tmpPickupDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_24);
                        final ZonedDateTime _tmpActualDepartureDate;
                        final Long _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfCarActualDepartureDate)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getLong(_cursorIndexOfCarActualDepartureDate);
                        }
                        _tmpActualDepartureDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_25);
                        final ZonedDateTime _tmpActualDestinationDate;
                        final Long _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationDate)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getLong(_cursorIndexOfCarActualDestinationDate);
                        }
                        _tmpActualDestinationDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_26);
                        final LatLng _tmpActualDeparturePoint;
                        final String _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfCarActualDeparturePoint)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfCarActualDeparturePoint);
                        }
                        _tmpActualDeparturePoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_27);
                        final LatLng _tmpActualDestinationPoint;
                        final String _tmp_28;
                        if (_cursor.isNull(_cursorIndexOfCarActualDestinationPoint)) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = _cursor.getString(_cursorIndexOfCarActualDestinationPoint);
                        }
                        _tmpActualDestinationPoint = latLngConverterOf(OrderDaoImpl.this).parse(_tmp_28);
                        final OrderPaymentType _tmpActualPaymentMethod;
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfCarActualPaymentMethod)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfCarActualPaymentMethod);
                        }
                        _tmpActualPaymentMethod = orderPaymentTypeConverterOf(OrderDaoImpl.this).parse(_tmp_29);
                        final String _tmpActualSettlementType;
                        if (_cursor.isNull(_cursorIndexOfCarActualSettlementType)) {
                            _tmpActualSettlementType = null;
                        } else {
                            _tmpActualSettlementType = _cursor.getString(_cursorIndexOfCarActualSettlementType);
                        }
                        final Boolean _tmpPredeterminedChange;
                        final Integer _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfCarPredeterminedChange)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getInt(_cursorIndexOfCarPredeterminedChange);
                        }
                        if (_tmp_30 == null) {
                            _tmpPredeterminedChange = null;
                        } else {
                            _tmpPredeterminedChange = _tmp_30 != 0;
                        }
                        final List _tmpTaxiServices;
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfCarTaxiServices)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfCarTaxiServices);
                        }
                        _tmpTaxiServices = taxiServicesConverterOf(OrderDaoImpl.this).parse(_tmp_31);
                        final CollectedCancelFee _tmpCollectedCancelFee;
                        final String _tmp_32;
                        // Cancel-fee text goes to the switch-based converter without an isNull
                        // test, as in the other readers.
                        _tmp_32 = _cursor.getString(_cursorIndexOfCarCollectedCancelFee);
                        _tmpCollectedCancelFee = OrderDaoImpl.this.convertStringToCollectedCancelFee(_tmp_32);
                        final CancelFeePaymentMethod _tmpCancelFeePaymentMethod;
                        final String _tmp_33;
                        _tmp_33 = _cursor.getString(_cursorIndexOfCarCancelFeePaymentMethod);
                        _tmpCancelFeePaymentMethod = OrderDaoImpl.this.convertStringToCancelFeePaymentMethod(_tmp_33);
                        final Integer _tmpCancelFee;
                        if (_cursor.isNull(_cursorIndexOfCarCancelFee)) {
                            _tmpCancelFee = null;
                        } else {
                            _tmpCancelFee = _cursor.getInt(_cursorIndexOfCarCancelFee);
                        }
                        final BaseSystemErrorCode _tmpCollectedCancelFeeErrorCode;
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfCarCollectedCancelFeeErrorCode)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfCarCollectedCancelFeeErrorCode);
                        }
                        _tmpCollectedCancelFeeErrorCode = baseSystemErrorCodeConverterOf(OrderDaoImpl.this).parse(_tmp_34);
                        final Boolean _tmpIsCancelFeeCollect;
                        final Integer _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollect)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getInt(_cursorIndexOfCarIsCancelFeeCollect);
                        }
                        if (_tmp_35 == null) {
                            _tmpIsCancelFeeCollect = null;
                        } else {
                            _tmpIsCancelFeeCollect = _tmp_35 != 0;
                        }
                        final ZonedDateTime _tmpIsCancelFeeCollectDate;
                        final Long _tmp_36;
                        if (_cursor.isNull(_cursorIndexOfCarIsCancelFeeCollectDate)) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _cursor.getLong(_cursorIndexOfCarIsCancelFeeCollectDate);
                        }
                        _tmpIsCancelFeeCollectDate = dateTimeConverterOf(OrderDaoImpl.this).parse(_tmp_36);
                        final FareType _tmpCarFareType;
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfCarCarFareType)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfCarCarFareType);
                        }
                        _tmpCarFareType = fareTypeConverterOf(OrderDaoImpl.this).parse(_tmp_37);
                        _tmpCar = new CarEntity(_tmpIndex_1,_tmpCompanyCode,_tmpCompanyName,_tmpSubCompanyName,_tmpSalesOfficeName,_tmpSalesOfficeAddress,_tmpCallCenterTel,_tmpSalesOfficeTel,_tmpTaxiLightMarkUrl,_tmpOwnerDrivenTaxi,_tmpDoorNo,_tmpRadioNo,_tmpCarStatus,_tmpCancelReasonCode,_tmpPlateNoUpper,_tmpPlateNoBottom,_tmpCarTypeCode,_tmpCarColorRgb,_tmpDriverCode,_tmpPickupDate,_tmpActualDepartureDate,_tmpActualDestinationDate,_tmpActualDeparturePoint,_tmpActualDestinationPoint,_tmpActualPaymentMethod,_tmpActualSettlementType,_tmpPredeterminedChange,_tmpTaxiServices,_tmpCollectedCancelFee,_tmpCancelFeePaymentMethod,_tmpCancelFee,_tmpCollectedCancelFeeErrorCode,_tmpIsCancelFeeCollect,_tmpIsCancelFeeCollectDate,_tmpCarFareType);
                        final SearchConditionEntity _tmpSearchCondition;
                        // Search condition is null only when both of its columns are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes) && _cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes))) {
                            final List _tmpCompanyCodes;
                            final String _tmp_38;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCompanyCodes)) {
                                _tmp_38 = null;
                            } else {
                                _tmp_38 = _cursor.getString(_cursorIndexOfSearchConditionCompanyCodes);
                            }
                            _tmpCompanyCodes = companyCodesConverterOf(OrderDaoImpl.this).parse(_tmp_38);
                            final List _tmpCarTypeCodes;
                            final String _tmp_39;
                            if (_cursor.isNull(_cursorIndexOfSearchConditionCarTypeCodes)) {
                                _tmp_39 = null;
                            } else {
                                _tmp_39 = _cursor.getString(_cursorIndexOfSearchConditionCarTypeCodes);
                            }
                            _tmpCarTypeCodes = carTypesConverterOf(OrderDaoImpl.this).parse(_tmp_39);
                            _tmpSearchCondition = new SearchConditionEntity(_tmpCompanyCodes,_tmpCarTypeCodes);
                        }  else  {
                            _tmpSearchCondition = null;
                        }
                        // Passenger is always built from its ten columns.
                        final PassengerEntity _tmpPassenger;
                        final String _tmpPassengerName;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassengerName)) {
                            _tmpPassengerName = null;
                        } else {
                            _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerPassengerName);
                        }
                        final String _tmpKanjiName;
                        if (_cursor.isNull(_cursorIndexOfPassengerKanjiName)) {
                            _tmpKanjiName = null;
                        } else {
                            _tmpKanjiName = _cursor.getString(_cursorIndexOfPassengerKanjiName);
                        }
                        final String _tmpEnglishName;
                        if (_cursor.isNull(_cursorIndexOfPassengerEnglishName)) {
                            _tmpEnglishName = null;
                        } else {
                            _tmpEnglishName = _cursor.getString(_cursorIndexOfPassengerEnglishName);
                        }
                        final String _tmpPhoneCountryCode;
                        if (_cursor.isNull(_cursorIndexOfPassengerPhoneCountryCode)) {
                            _tmpPhoneCountryCode = null;
                        } else {
                            _tmpPhoneCountryCode = _cursor.getString(_cursorIndexOfPassengerPhoneCountryCode);
                        }
                        final String _tmpTel;
                        if (_cursor.isNull(_cursorIndexOfPassengerTel)) {
                            _tmpTel = null;
                        } else {
                            _tmpTel = _cursor.getString(_cursorIndexOfPassengerTel);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfPassengerEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfPassengerEmail);
                        }
                        final Gender _tmpGender;
                        final String _tmp_40;
                        if (_cursor.isNull(_cursorIndexOfPassengerGender)) {
                            _tmp_40 = null;
                        } else {
                            _tmp_40 = _cursor.getString(_cursorIndexOfPassengerGender);
                        }
                        _tmpGender = genderConverterOf(OrderDaoImpl.this).parse(_tmp_40);
                        final String _tmpPassportNumber;
                        if (_cursor.isNull(_cursorIndexOfPassengerPassportNumber)) {
                            _tmpPassportNumber = null;
                        } else {
                            _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassengerPassportNumber);
                        }
                        final Integer _tmpNumberPassenger;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberPassenger)) {
                            _tmpNumberPassenger = null;
                        } else {
                            _tmpNumberPassenger = _cursor.getInt(_cursorIndexOfPassengerNumberPassenger);
                        }
                        final Integer _tmpNumberLuggage;
                        if (_cursor.isNull(_cursorIndexOfPassengerNumberLuggage)) {
                            _tmpNumberLuggage = null;
                        } else {
                            _tmpNumberLuggage = _cursor.getInt(_cursorIndexOfPassengerNumberLuggage);
                        }
                        _tmpPassenger = new PassengerEntity(_tmpPassengerName,_tmpKanjiName,_tmpEnglishName,_tmpPhoneCountryCode,_tmpTel,_tmpEmail,_tmpGender,_tmpPassportNumber,_tmpNumberPassenger,_tmpNumberLuggage);
                        // Same constructor order as the other two readers.
                        _result = new OrderEntity(orderId,orderNo,orderStatus,orderDate,reserveCode,reserveDate,ensureCode,ensureTime,selectedFareType,specifiedDepartureAddress,departurePoint,pickupLocation,pickupIsLandmark,pickupLandmarkId,_tmpDestination,routeId,desiredPaymentMethod,desiredSettlementType,totalFare,zenmeDexMemberId,cardBrand,maskedCardNo,cardExp,applePayToken,cabMemberId,businessPaymentId,useTollRoad,useDiscount,couponHistoryId,couponDiscountPrice,_tmpCar,orderChecked,updateDate,_tmpSearchCondition,_tmpPassenger);
                    }  else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query must stay acquired because
                    // later runs reuse it.
                    _cursor.close();
                }
            }

            // Called by the garbage collector once the Callable becomes unreachable, returning the
            // shared query to the pool; the timing of that release is up to the collector.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending delete of every row in order_table inside an explicit transaction. Collectors of
     * observeAll are notified through table invalidation, re-run their query and emit null, since
     * the id-0 row no longer exists.
     */
    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Acquired before the transaction begins; the finally block releases it after
                // endTransaction, so it is returned even when the delete throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The count of deleted rows that executeUpdateDelete returns is not used, so
                    // callers cannot tell an empty table from a full one.
                    _stmt.executeUpdateDelete();
                    // Without this call endTransaction would roll the delete back.
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends; release must receive the same statement
                    // that acquire handed out.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Suspending single insert using the same adapter and transaction pattern as insertAll; a row
     * that conflicts on a uniqueness constraint is replaced, following the INSERT OR REPLACE SQL.
     */
    @Override
    public Object insert(final OrderEntity order, final kotlin.coroutines.Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                __db.beginTransaction();
                try {
                    // Binds all 85 columns through the adapter's bind and executes once.
                    __insertionAdapterOfOrderEntity.insert(order);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Ends the transaction in every case, committing only if
                    // setTransactionSuccessful ran.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Lazy, synchronized lookup: the first call asks the database for its registered instance of
     * the class and caches it, and later calls return the cache. synchronized on this DAO stops
     * two concurrent first calls from both fetching, at the cost of taking the DAO's lock on every
     * bind and parse that uses a converter.
     */
    public final synchronized OrderNoConverter getOrderNoConverter() {
        if (__orderNoConverter == null) {
            __orderNoConverter = __db.getTypeConverter(OrderNoConverter.class);
        }
        return __orderNoConverter;
    }

    /**
     * Same lazy pattern for the order-status converter, shared by the binder and all three
     * readers.
     */
    public final synchronized OrderStatusConverter getOrderStatusConverter() {
        if (__orderStatusConverter == null) {
            __orderStatusConverter = __db.getTypeConverter(OrderStatusConverter.class);
        }
        return __orderStatusConverter;
    }

    /**
     * The date converter serves seven columns: the order, reserve and update dates plus the car's
     * pickup, actual departure, actual destination and cancel-fee collection dates.
     */
    public final synchronized ZonedDateTimeConverter getDateTimeConverter() {
        if (__dateTimeConverter == null) {
            __dateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
        }
        return __dateTimeConverter;
    }

    /**
     * Reserve-code converter, used for slot 5 on write and the reserve_code column on read.
     */
    public final synchronized ReserveCodeConverter getReserveCodeConverter() {
        if (__reserveCodeConverter == null) {
            __reserveCodeConverter = __db.getTypeConverter(ReserveCodeConverter.class);
        }
        return __reserveCodeConverter;
    }

    /**
     * Converter between FareTypeSelection and Integer; besides the date and coupon-history
     * converters, which use Long, it is the only one here whose stored form is numeric.
     */
    public final synchronized FareTypeSelectionConverter getFareTypeSelectionConverter() {
        if (__fareTypeSelectionConverter == null) {
            __fareTypeSelectionConverter = __db.getTypeConverter(FareTypeSelectionConverter.class);
        }
        return __fareTypeSelectionConverter;
    }

    /**
     * Serves four coordinate columns: the departure point, the destination point and the car's
     * actual departure and destination points.
     */
    public final synchronized LatLngConverter getLatLngConverter() {
        if (__latLngConverter == null) {
            __latLngConverter = __db.getTypeConverter(LatLngConverter.class);
        }
        return __latLngConverter;
    }

    /**
     * Serves both the desired payment method and the car's actual payment method columns.
     */
    public final synchronized OrderPaymentTypeConverter getOrderPaymentTypeConverter() {
        if (__orderPaymentTypeConverter == null) {
            __orderPaymentTypeConverter = __db.getTypeConverter(OrderPaymentTypeConverter.class);
        }
        return __orderPaymentTypeConverter;
    }

    /**
     * Member-id converter for the zenmedex_member_id column.
     */
    public final synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverter() {
        if (__zenmeDexMemberIdConverter == null) {
            __zenmeDexMemberIdConverter = __db.getTypeConverter(ZenmeDexMemberIdConverter.class);
        }
        return __zenmeDexMemberIdConverter;
    }

    public final synchronized CabMemberIdConverter getCabMemberIdConverter() {
        if (__cabMemberIdConverter == null) {
            __cabMemberIdConverter = __db.getTypeConverter(CabMemberIdConverter.class);
        }
        return __cabMemberIdConverter;
    }

    public final synchronized BusinessPaymentIdConverter getBusinessPaymentIdConverter() {
        if (__businessPaymentIdConverter == null) {
            __businessPaymentIdConverter = __db.getTypeConverter(BusinessPaymentIdConverter.class);
        }
        return __businessPaymentIdConverter;
    }

    /**
     * Converts CouponHistoryId to and from the Long stored in coupon_history_id.
     */
    public final synchronized CouponHistoryIdConverter getCouponHistoryIdConverter() {
        if (__couponHistoryIdConverter == null) {
            __couponHistoryIdConverter = __db.getTypeConverter(CouponHistoryIdConverter.class);
        }
        return __couponHistoryIdConverter;
    }

    /**
     * Single company code for the car; the list form used by the search condition has its own
     * converter.
     */
    public final synchronized CompanyCodeConverter getCompanyCodeConverter() {
        if (__companyCodeConverter == null) {
            __companyCodeConverter = __db.getTypeConverter(CompanyCodeConverter.class);
        }
        return __companyCodeConverter;
    }

    public final synchronized RadioNoConverter getRadioNoConverter() {
        if (__radioNoConverter == null) {
            __radioNoConverter = __db.getTypeConverter(RadioNoConverter.class);
        }
        return __radioNoConverter;
    }

    /**
     * Car status converter, used only for the _carcar_status column.
     */
    public final synchronized CarStatusConverter getCarStatusConverter() {
        if (__carStatusConverter == null) {
            __carStatusConverter = __db.getTypeConverter(CarStatusConverter.class);
        }
        return __carStatusConverter;
    }

    public final synchronized CancelReasonCodeConverter getCancelReasonCodeConverter() {
        if (__cancelReasonCodeConverter == null) {
            __cancelReasonCodeConverter = __db.getTypeConverter(CancelReasonCodeConverter.class);
        }
        return __cancelReasonCodeConverter;
    }

    /**
     * Single car type code for the car; the search condition's car-type list uses
     * getCarTypesConverter.
     */
    public final synchronized CarTypeCodeConverter getCarTypeCodeConverter() {
        if (__carTypeCodeConverter == null) {
            __carTypeCodeConverter = __db.getTypeConverter(CarTypeCodeConverter.class);
        }
        return __carTypeCodeConverter;
    }

    /**
     * The getter name differs from the field it fills; the binder and readers reach it through
     * taxiServicesConverterOf.
     */
    public final synchronized TaxiServiceEntityListConverter getTaxiServicesConverter() {
        if (__taxiServiceEntityListConverter == null) {
            __taxiServiceEntityListConverter = __db.getTypeConverter(TaxiServiceEntityListConverter.class);
        }
        return __taxiServiceEntityListConverter;
    }

    /**
     * Error-code converter for the car's cancel-fee collection error column.
     */
    public final synchronized BaseSystemErrorCodeConverter getBaseSystemErrorCodeConverter() {
        if (__baseSystemErrorCodeConverter == null) {
            __baseSystemErrorCodeConverter = __db.getTypeConverter(BaseSystemErrorCodeConverter.class);
        }
        return __baseSystemErrorCodeConverter;
    }

    /**
     * Converter for the car's fare type text, separate from the Integer-based fare-type selection
     * converter.
     */
    public final synchronized FareTypeConverter getFareTypeConverter() {
        if (__fareTypeConverter == null) {
            __fareTypeConverter = __db.getTypeConverter(FareTypeConverter.class);
        }
        return __fareTypeConverter;
    }

    /**
     * Converter for the search condition's company-code list, stored as one text value.
     */
    public final synchronized CompanyCodeListConverter getCompanyCodesConverter() {
        if (__companyCodeListConverter == null) {
            __companyCodeListConverter = __db.getTypeConverter(CompanyCodeListConverter.class);
        }
        return __companyCodeListConverter;
    }

    /**
     * Converter for the search condition's car-type list, stored under _search_conditioncar_types.
     */
    public final synchronized CarTypeCodeListConverter getCarTypesConverter() {
        if (__carTypeCodeListConverter == null) {
            __carTypeCodeListConverter = __db.getTypeConverter(CarTypeCodeListConverter.class);
        }
        return __carTypeCodeListConverter;
    }

    /**
     * Gender converter, used only for the passenger's gender column.
     */
    public final synchronized GenderConverter getGenderConverter() {
        if (__genderConverter == null) {
            __genderConverter = __db.getTypeConverter(GenderConverter.class);
        }
        return __genderConverter;
    }

    // Type converters this DAO obtains from the database.
    public static List<Class<?>> converterClasses() {
        // Lists the same 22 converter classes that the cached getters request, one per cache
        // field. Arrays.asList returns a fixed-size list, so callers that try to add or remove
        // entries get UnsupportedOperationException.
        return Arrays.asList(OrderNoConverter.class, OrderStatusConverter.class, ZonedDateTimeConverter.class, ReserveCodeConverter.class, FareTypeSelectionConverter.class, LatLngConverter.class, OrderPaymentTypeConverter.class, ZenmeDexMemberIdConverter.class, CabMemberIdConverter.class, BusinessPaymentIdConverter.class, CouponHistoryIdConverter.class, CompanyCodeConverter.class, RadioNoConverter.class, CarStatusConverter.class, CancelReasonCodeConverter.class, CarTypeCodeConverter.class, TaxiServiceEntityListConverter.class, BaseSystemErrorCodeConverter.class, FareTypeConverter.class, CompanyCodeListConverter.class, CarTypeCodeListConverter.class, GenderConverter.class);
    }

    /**
     * Maps each CollectedCancelFee constant to its exact name, for example FAILURE to FAILURE, and
     * passes null through as null. These strings are what the table stores, so renaming a constant
     * without keeping its text would make rows written earlier fail to read back.
     */
    public final String convertCollectedCancelFeeToString(CollectedCancelFee value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case BEFORE:
                return "BEFORE";
            case COLLECTING:
                return "COLLECTING";
            case COLLECTED:
                return "COLLECTED";
            case FAILURE:
                return "FAILURE";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                // Reached only by a constant not handled above; throwing stops an insert before an
                // unrecognised value is stored.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of the method above. Matching is exact and case-sensitive, so text such as
     * collected, or COLLECTED with a trailing space, throws IllegalArgumentException instead of
     * returning null and fails any read that meets it.
     */
    public final CollectedCancelFee convertStringToCollectedCancelFee(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "BEFORE":
                return CollectedCancelFee.BEFORE;
            case "COLLECTING":
                return CollectedCancelFee.COLLECTING;
            case "COLLECTED":
                return CollectedCancelFee.COLLECTED;
            case "FAILURE":
                return CollectedCancelFee.FAILURE;
            case "UNKNOWN":
                return CollectedCancelFee.UNKNOWN;
            default:
                // Any text other than the five names lands here.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps the eight CancelFeePaymentMethod constants to their exact names, for example NO_AGENT
     * to NO_AGENT; null returns null.
     */
    public final String convertCancelFeePaymentMethodToString(CancelFeePaymentMethod value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case CASH:
                return "CASH";
            case CREDIT_CARD:
                return "CREDIT_CARD";
            case APPLE_PAY:
                return "APPLE_PAY";
            case CAB_PAY:
                return "CAB_PAY";
            case BILLING:
                return "BILLING";
            case RECEIVING_AGENT:
                return "RECEIVING_AGENT";
            case NO_AGENT:
                return "NO_AGENT";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                // Reached only by a constant missing from the cases above, which aborts the
                // insert.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Parses stored text back to the enum; only the eight listed names are accepted and any other
     * text throws, exactly mirroring the method above.
     */
    public final CancelFeePaymentMethod convertStringToCancelFeePaymentMethod(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "CASH":
                return CancelFeePaymentMethod.CASH;
            case "CREDIT_CARD":
                return CancelFeePaymentMethod.CREDIT_CARD;
            case "APPLE_PAY":
                return CancelFeePaymentMethod.APPLE_PAY;
            case "CAB_PAY":
                return CancelFeePaymentMethod.CAB_PAY;
            case "BILLING":
                return CancelFeePaymentMethod.BILLING;
            case "RECEIVING_AGENT":
                return CancelFeePaymentMethod.RECEIVING_AGENT;
            case "NO_AGENT":
                return CancelFeePaymentMethod.NO_AGENT;
            case "UNKNOWN":
                return CancelFeePaymentMethod.UNKNOWN;
            default:
                // Unrecognised stored text fails the read rather than yielding null.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Static forwarders used by the anonymous adapter and the Callables through OrderDaoImpl.this.
     * Each simply calls the synchronized getter, so every bind or parse goes through the lazy
     * cache.
     */
    public static OrderNoConverter orderNoConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getOrderNoConverter();
    }

    public static OrderStatusConverter orderStatusConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getOrderStatusConverter();
    }

    /**
     * Called from seven places in the binder and seven in each reader, once per date column.
     */
    public static ZonedDateTimeConverter dateTimeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getDateTimeConverter();
    }

    public static ReserveCodeConverter reserveCodeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getReserveCodeConverter();
    }

    public static FareTypeSelectionConverter fareTypeSelectionConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getFareTypeSelectionConverter();
    }

    /**
     * Called four times in the binder and four times in each reader, once per coordinate column.
     */
    public static LatLngConverter latLngConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getLatLngConverter();
    }

    /**
     * Used for both payment-method columns, so the desired and actual methods share one stored
     * vocabulary.
     */
    public static OrderPaymentTypeConverter orderPaymentTypeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getOrderPaymentTypeConverter();
    }

    public static ZenmeDexMemberIdConverter zenmeDexMemberIdConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getZenmeDexMemberIdConverter();
    }

    public static CabMemberIdConverter cabMemberIdConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCabMemberIdConverter();
    }

    public static BusinessPaymentIdConverter businessPaymentIdConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getBusinessPaymentIdConverter();
    }

    public static CouponHistoryIdConverter couponHistoryIdConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCouponHistoryIdConverter();
    }

    public static CompanyCodeConverter companyCodeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCompanyCodeConverter();
    }

    public static RadioNoConverter radioNoConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getRadioNoConverter();
    }

    public static CarStatusConverter carStatusConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCarStatusConverter();
    }

    public static CancelReasonCodeConverter cancelReasonCodeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCancelReasonCodeConverter();
    }

    public static CarTypeCodeConverter carTypeCodeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCarTypeCodeConverter();
    }

    /**
     * Forwarder for the taxi-service list converter, the only list converter applied to car data.
     */
    public static TaxiServiceEntityListConverter taxiServicesConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getTaxiServicesConverter();
    }

    public static BaseSystemErrorCodeConverter baseSystemErrorCodeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getBaseSystemErrorCodeConverter();
    }

    public static FareTypeConverter fareTypeConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getFareTypeConverter();
    }

    /**
     * Used only for the search condition's company-code list, on write and on read.
     */
    public static CompanyCodeListConverter companyCodesConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCompanyCodesConverter();
    }

    public static CarTypeCodeListConverter carTypesConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getCarTypesConverter();
    }

    /**
     * Forwarder for the gender converter, the last converter the readers use before building the
     * passenger.
     */
    public static GenderConverter genderConverterOf(OrderDaoImpl orderDaoImpl) {
        return orderDaoImpl.getGenderConverter();
    }
}
