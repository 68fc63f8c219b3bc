/*
 * Writes reserve-drive car records into reserve_drive_car_data_table through one insert-or-replace
 * statement over ten columns. Most entity fields are not stored as they are. Each goes through a
 * type converter that the DAO fetches from the database on first use and keeps in a field, behind
 * synchronized getters. Because bind calls those getters, the converters are looked up lazily
 * during the first insert. insertReserveTypes runs the whole list inside one transaction through
 * CoroutinesRoom.execute.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.booking.CompanyRadio;
import app.converter.ArrivalDateConverter;
import app.converter.CarStatusConverter;
import app.converter.CarTypeCodeConverter;
import app.converter.ColoredCarTypeConverter;
import app.converter.CompanyCodeConverter;
import app.converter.LatLngConverter;
import app.converter.RadioNoConverter;
import app.entity.ReserveDriveCarDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReserveDriveCarDao implements ReserveTypeWriteDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReserveDriveCarDataEntity> insertionAdapter;
    /**
     * Converter fields stay null until their getter fills them. Read them through the getters
     * below, not directly.
     */
    public CarStatusConverter carStatusConverter;
    public CarTypeCodeConverter carTypeConverter;
    public ColoredCarTypeConverter coloredCarTypeConverter;
    public LatLngConverter latLngConverter;
    public ArrivalDateConverter predictedArrivalConverter;
    public CompanyCodeConverter carIdCompanyCodeConverter;
    public RadioNoConverter carIdRadioNoConverter;

    public ReserveDriveCarDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReserveDriveCarDataEntity>(database) {
            @Override
            public String createQuery() {
                // The placeholder order fixes bind indexes 1 to 10 in bind below, so adding or
                // moving a column means changing both. The embedded car id is flattened into the
                // last two columns.
                return "INSERT OR REPLACE INTO `reserve_drive_car_data_table` (`reserve_drive_car_data_key`,`related_id`,`car_status`,`car_type_code`,`colored_car_type`,`latLng`,`bearing`,`predicted_arrival_date`,`_car_idcompanyCode`,`_car_idradioNo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ReserveDriveCarDataEntity entity) {
                // A null key is bound as SQL NULL because bindString cannot take null.
                if (entity.getReserveDriveCarDataKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getReserveDriveCarDataKey());
                }
                // The entity's id goes into the related_id column at index 2 through bindLong, so
                // this column gets no NULL branch.
                statement.bindLong(2, entity.getId());
                // Whatever the converter returns is stored as is, and a null result becomes NULL
                // in column 3. The same pattern repeats for columns 4 to 6.
                final String _tmp = ReserveDriveCarDao.this.getCarStatusConverter().format(entity.getCarStatus());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = ReserveDriveCarDao.this.getCarTypeConverter().format(entity.getCarTypeCode());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = ReserveDriveCarDao.this.getColoredCarTypeConverter().format(entity.getColoredCarType());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = ReserveDriveCarDao.this.getLatLngConverter().format(entity.getLatLng());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                // Bearing is bound as a floating-point value with no NULL case.
                statement.bindDouble(7, entity.getBearing());
                // This converter yields a Long rather than a String, so it is bound with bindLong,
                // and a null result becomes NULL at index 8.
                final Long _tmp_4 = ReserveDriveCarDao.this.getPredictedArrivalConverter().format(entity.getPredictedArrivalDate());
                if (_tmp_4 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_4);
                }
                // Embedded car id: both columns are null when the car id itself is absent.
                final CompanyRadio _tmpCarId = entity.getCarId();
                if (_tmpCarId != null) {
                    // With a car id present, each part is still converted on its own, so one of
                    // columns 9 and 10 can be NULL while the other holds a value.
                    final String _tmp_5 = ReserveDriveCarDao.this.getCarIdCompanyCodeConverter().format(_tmpCarId.getCompanyCode());
                    if (_tmp_5 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_5);
                    }
                    final String _tmp_6 = ReserveDriveCarDao.this.getCarIdRadioNoConverter().format(_tmpCarId.getRadioNo());
                    if (_tmp_6 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmp_6);
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
            }
        };
    }

    // Type converters this DAO looks up from the database.
    public static List<Class<?>> getRequiredConverters() {
        // Seven classes, one for each lazy converter getter below.
        return Arrays.<Class<?>>asList(CarStatusConverter.class, CarTypeCodeConverter.class, ColoredCarTypeConverter.class, LatLngConverter.class, ArrivalDateConverter.class, CompanyCodeConverter.class, RadioNoConverter.class);
    }

    @Override
    public Object insertReserveTypes(final List entities,
                                          final Continuation $completion) {
        // true asks for a transaction context. Together with the explicit transaction, the whole
        // list is committed or rolled back as one.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Each element is bound through bind above, which may fetch converters for the
                    // first time inside this transaction. An empty list writes nothing and
                    // commits.
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path; a throw before setTransactionSuccessful rolls back every
                    // row written so far.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * synchronized, so when first callers race, one lookup runs and all of them see the same
     * instance. Later calls return the cached converter. The six getters below follow the same
     * pattern.
     */
    public final synchronized CarStatusConverter getCarStatusConverter() {
        if (carStatusConverter == null) {
            carStatusConverter = database.getTypeConverter(CarStatusConverter.class);
        }
        return carStatusConverter;
    }

    public final synchronized CarTypeCodeConverter getCarTypeConverter() {
        if (carTypeConverter == null) {
            carTypeConverter = database.getTypeConverter(CarTypeCodeConverter.class);
        }
        return carTypeConverter;
    }

    public final synchronized ColoredCarTypeConverter getColoredCarTypeConverter() {
        if (coloredCarTypeConverter == null) {
            coloredCarTypeConverter = database.getTypeConverter(ColoredCarTypeConverter.class);
        }
        return coloredCarTypeConverter;
    }

    public final synchronized LatLngConverter getLatLngConverter() {
        if (latLngConverter == null) {
            latLngConverter = database.getTypeConverter(LatLngConverter.class);
        }
        return latLngConverter;
    }

    public final synchronized ArrivalDateConverter getPredictedArrivalConverter() {
        if (predictedArrivalConverter == null) {
            predictedArrivalConverter = database.getTypeConverter(ArrivalDateConverter.class);
        }
        return predictedArrivalConverter;
    }

    /**
     * Used only for the company-code part of the embedded car id in column 9.
     */
    public final synchronized CompanyCodeConverter getCarIdCompanyCodeConverter() {
        if (carIdCompanyCodeConverter == null) {
            carIdCompanyCodeConverter = database.getTypeConverter(CompanyCodeConverter.class);
        }
        return carIdCompanyCodeConverter;
    }

    /**
     * Used only for the radio-number part of the embedded car id in column 10.
     */
    public final synchronized RadioNoConverter getCarIdRadioNoConverter() {
        if (carIdRadioNoConverter == null) {
            carIdRadioNoConverter = database.getTypeConverter(RadioNoConverter.class);
        }
        return carIdRadioNoConverter;
    }
}
