/*
 * Persists and watches the car type preference in car_type_preference_table through Room. insert
 * runs the shared insertion adapter inside an explicit transaction, and CarTypeConverter turns the
 * car type into a string column. observe builds a Flow that re-queries the row with id 0 whenever
 * the table changes and parses that string back. The converter is fetched lazily from the database
 * the first time either path needs it, and both directions then share that one instance.
 */
package app.dao;

import app.entity.CarTypePreferenceEntity;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.CarTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class CarTypePreferenceDaoImpl implements CarTypePreferenceDao {
    /**
     * Cached converter that stays null until lazyDao first asks the database for it, so read it
     * through lazyDao or getConverter, not directly.
     */
    public CarTypeConverter converter;

    public final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<CarTypePreferenceEntity> insertionAdapter;

    public CarTypePreferenceDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CarTypePreferenceEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a write under a conflicting key overwrite the existing
                // row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `car_type_preference_table` (`id`,`car_type`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarTypePreferenceEntity entity) {
                statement.bindLong(1, entity.getId());
                // Placeholder 2 gets the converter's string form of the car type; a null result is
                // bound explicitly as SQL NULL instead of being passed to bindString.
                String value = CarTypePreferenceDaoImpl.getConverter(CarTypePreferenceDaoImpl.this).format(entity.getCarType());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
            }
        };
    }

    /**
     * These static accessors let the anonymous adapter and callables reach this instance's
     * database, converter and adapter.
     */
    public static RoomDatabase getDatabase(CarTypePreferenceDaoImpl carTypePreferenceDaoImpl) {
        return carTypePreferenceDaoImpl.db;
    }

    public static CarTypeConverter getConverter(CarTypePreferenceDaoImpl carTypePreferenceDaoImpl) {
        return carTypePreferenceDaoImpl.lazyDao();
    }

    public static EntityInsertionAdapter<CarTypePreferenceEntity> getInsertionAdapter(CarTypePreferenceDaoImpl carTypePreferenceDaoImpl) {
        return carTypePreferenceDaoImpl.insertionAdapter;
    }

    /**
     * Lists the type converter classes this DAO pulls from the database, here only
     * CarTypeConverter.
     */
    public static List getDependencies() {
        return Arrays.asList(new Class[]{CarTypeConverter.class});
    }

    @Override
    public Flow<CarTypePreferenceEntity> observe() {
        // The query takes no arguments and reads only the row with id 0, so the flow tracks a
        // single preference record.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM car_type_preference_table WHERE id = 0", 0);
        // Room runs the callable again each time car_type_preference_table is invalidated and
        // emits each result; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"car_type_preference_table"}, new Callable<CarTypePreferenceEntity>() {
            @Override
            public CarTypePreferenceEntity call() {
                CarTypePreferenceEntity carTypePreference;
                Cursor query = DBUtil.query(CarTypePreferenceDaoImpl.getDatabase(CarTypePreferenceDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "car_type");
                    String string = null;
                    // An empty result emits null instead of an entity, so collectors must handle
                    // null. A NULL car_type column reaches parse as null.
                    if (query.moveToFirst()) {
                        int int1 = query.getInt(columnIndexOrThrow);
                        if (query.isNull(columnIndexOrThrow2)) string = null;
                        else
                            string = query.getString(columnIndexOrThrow2);
                        carTypePreference = new CarTypePreferenceEntity(int1, CarTypePreferenceDaoImpl.getConverter(CarTypePreferenceDaoImpl.this).parse(string));
                    } else
                        carTypePreference = null;
                    return carTypePreference;
                }
                finally {
                    query.close();
                }
            }

            // The pooled query is released only when the callable is finalized, because the flow
            // may run it many times.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }

    @Override
    public Object insert(final CarTypePreferenceEntity carTypePreference2, Continuation<? super Unit> continuation) {
        // Passing true runs the callable in Room's transaction context, and the result is
        // delivered through the continuation.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CarTypePreferenceDaoImpl.getDatabase(CarTypePreferenceDaoImpl.this).beginTransaction();
                try {
                    CarTypePreferenceDaoImpl.getInsertionAdapter(CarTypePreferenceDaoImpl.this).insert(carTypePreference2);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction in finally rolls the write back.
                    CarTypePreferenceDaoImpl.getDatabase(CarTypePreferenceDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    CarTypePreferenceDaoImpl.getDatabase(CarTypePreferenceDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // The type converter is fetched from the database on first use.
    public final synchronized CarTypeConverter lazyDao() {
        // The method is synchronized, so concurrent first calls from the adapter and the flow
        // cannot both see null and look the converter up twice.
        if (this.converter == null) {
            this.converter = this.db.getTypeConverter(CarTypeConverter.class);
        }
        return this.converter;
    }
}
