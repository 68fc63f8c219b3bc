/*
 * Persists FavoritePlaceEntity rows in favorite_place_table under the LinkageDao contract,
 * converting between domain types and column values. Writes go through two adapters built once in
 * the constructor, an INSERT OR REPLACE statement and a DELETE keyed by id, each run inside a
 * transaction. Reads map every row back to entities, either once through loadAll or repeatedly
 * through the Flow from observeAll, which reruns the query when Room reports that the table
 * changed. The id, kind and coordinate columns pass through three type converters that are fetched
 * lazily from the RoomDatabase and cached in fields shared by all methods and adapters.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.FavoritePlaceKindConverter;
import app.converter.LatLngConverter;
import app.converter.LocationIdConverter;
import app.entity.FavoritePlaceEntity;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FavoritePlaceDaoImpl implements LinkageDao {
    public final RoomDatabase __db;

    /**
     * Shared by upsertLinkage and insertAll. It binds six columns per entity, and the first three
     * go through converters.
     */
    public final EntityInsertionAdapter<FavoritePlaceEntity> __insertionAdapterOfFavoritePlaceRecord;

    /**
     * Binds only the converted id, so the other fields of the passed entity play no part in
     * choosing the row.
     */
    public final EntityDeletionOrUpdateAdapter<FavoritePlaceEntity> __deletionAdapterOfFavoritePlaceRecord;

    /**
     * These three converter fields start null and are filled only by the synchronized getters at
     * the end of the class, which every adapter and query uses to reach them.
     */
    public FavoritePlaceKindConverter __favoritePlaceKindConverter;

    public LatLngConverter __latLngConverter;

    public LocationIdConverter __locationIdRepoConverter;

    public FavoritePlaceDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoritePlaceRecord = new EntityInsertionAdapter<FavoritePlaceEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 6 in bind below, so adding or
                // reordering a column means changing both.
                return "INSERT OR REPLACE INTO `favorite_place_table` (`id`,`kind`,`coordinate`,`name`,`address`,`pickup_location`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final FavoritePlaceEntity value) {
                // The id converter's result goes to bindLong, so it must be numeric. There is no
                // null branch, so id is always bound as a value.
                stmt.bindLong(1, __getLocationIdConverter().format(value.getId()));
                // A null string from the kind converter is bound as SQL NULL instead of being
                // passed to bindString. The coordinate string below is handled the same way.
                final String _tmp = __getKindConverter().format(value.getKind());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = __getCoordinateConverter().format(value.getCoordinate());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Name, address and pickup location have no converter; each is written as it is,
                // and null becomes SQL NULL.
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getPickupLocation() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPickupLocation());
                }
            }
        };
        this.__deletionAdapterOfFavoritePlaceRecord = new EntityDeletionOrUpdateAdapter<FavoritePlaceEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id column identifies the row the statement targets.
                return "DELETE FROM `favorite_place_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final FavoritePlaceEntity value) {
                stmt.bindLong(1, __getLocationIdConverter().format(value.getId()));
            }
        };
    }

    @Override
    public void insertLinkage(FavoritePlaceEntity favoritePlace) {
        // This method blocks the calling thread. Room's check guards against mixing this plain
        // transaction with a suspending transaction already in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the adapter's statement once for the entity, and the change is committed
            // only if it returns without throwing.
            __deletionAdapterOfFavoritePlaceRecord.handle(favoritePlace);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsertLinkage(final FavoritePlaceEntity favoritePlace, Continuation<? super Unit> $completion) {
        // Passing true marks this block as a write. The begin and end pair makes the insert commit
        // or roll back as a unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFavoritePlaceRecord.insert(favoritePlace);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<FavoritePlaceEntity> records,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All entities in the list are written in one transaction, so a failure
                    // partway through rolls back the rows already inserted. An existing id is
                    // replaced, and an empty list commits with no change.
                    __insertionAdapterOfFavoritePlaceRecord.insert(records);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object loadAll(Continuation<? super List<FavoritePlaceEntity>> $completion) {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite returns the
        // rows.
        final String _sql = "SELECT * FROM favorite_place_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is handed to CoroutinesRoom.execute so Room can cancel it when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoritePlaceEntity>>() {
            @Override
            public List<FavoritePlaceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, so a missing column
                    // throws before any row is read, and the loop reuses the indexes.
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    final int _colCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
                    final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _colAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _colPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_location");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    final List<FavoritePlaceEntity> _result = new ArrayList<FavoritePlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocationId _tmpLocationId;
                        final int _tmp;
                        _tmp = _cursor.getInt(_colId);
                        _tmpLocationId = __getLocationIdConverter().parse(_tmp);
                        final FavoritePlaceKind _tmpPlaceKind;
                        final String _tmp_1;
                        // SQL NULL is turned into a Java null and passed to the converter, which
                        // decides what a missing kind or coordinate becomes.
                        if (_cursor.isNull(_colKind)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_colKind);
                        }
                        _tmpPlaceKind = __getKindConverter().parse(_tmp_1);
                        final LatLng _tmpCoordinate;
                        final String _tmp_2;
                        if (_cursor.isNull(_colCoordinate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_colCoordinate);
                        }
                        _tmpCoordinate = __getCoordinateConverter().parse(_tmp_2);
                        final String _tmpName;
                        // These three text columns are copied without conversion and may be null
                        // in the entity.
                        if (_cursor.isNull(_colName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_colName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_colAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_colAddress);
                        }
                        final String _tmpPickupLocation;
                        if (_cursor.isNull(_colPickupLocation)) {
                            _tmpPickupLocation = null;
                        } else {
                            _tmpPickupLocation = _cursor.getString(_colPickupLocation);
                        }
                        _result.add(new FavoritePlaceEntity(_tmpLocationId, _tmpPlaceKind, _tmpCoordinate, _tmpName, _tmpAddress, _tmpPickupLocation));
                    }
                    return _result;
                } finally {
                    // Both the cursor and the pooled statement are freed here, because this query
                    // runs only once.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<FavoritePlaceEntity>> observeAll() {
        final String _sql = "SELECT * FROM favorite_place_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the Callable when the Flow is collected and again whenever
        // favorite_place_table is invalidated, emitting each new list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite_place_table"}, new Callable<List<FavoritePlaceEntity>>() {
            @Override
            public List<FavoritePlaceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _colId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _colKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    final int _colCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
                    final int _colName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _colAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _colPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_location");
                    final List<FavoritePlaceEntity> _result = new ArrayList<FavoritePlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocationId _tmpLocationId;
                        final int _tmp;
                        _tmp = _cursor.getInt(_colId);
                        _tmpLocationId = __getLocationIdConverter().parse(_tmp);
                        final FavoritePlaceKind _tmpPlaceKind;
                        final String _tmp_1;
                        if (_cursor.isNull(_colKind)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_colKind);
                        }
                        _tmpPlaceKind = __getKindConverter().parse(_tmp_1);
                        final LatLng _tmpCoordinate;
                        final String _tmp_2;
                        if (_cursor.isNull(_colCoordinate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_colCoordinate);
                        }
                        _tmpCoordinate = __getCoordinateConverter().parse(_tmp_2);
                        final String _tmpName;
                        if (_cursor.isNull(_colName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_colName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_colAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_colAddress);
                        }
                        final String _tmpPickupLocation;
                        if (_cursor.isNull(_colPickupLocation)) {
                            _tmpPickupLocation = null;
                        } else {
                            _tmpPickupLocation = _cursor.getString(_colPickupLocation);
                        }
                        _result.add(new FavoritePlaceEntity(_tmpLocationId, _tmpPlaceKind, _tmpCoordinate, _tmpName, _tmpAddress, _tmpPickupLocation));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays acquired because every
                    // rerun of the query reuses it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when the garbage collector finalizes this
                // Callable, after the Flow no longer holds it.
                _statement.release();
            }
        });
    }

    /**
     * Fetches the converter registered on the RoomDatabase on first use and caches it. The method
     * is synchronized so concurrent adapters and queries share one lookup. If getTypeConverter
     * gives null, the next call tries again.
     */
    public final synchronized FavoritePlaceKindConverter __getKindConverter() {
        if (__favoritePlaceKindConverter == null) {
            __favoritePlaceKindConverter = __db.getTypeConverter(FavoritePlaceKindConverter.class);
        }
        return __favoritePlaceKindConverter;
    }

    /**
     * Uses the same lazy, synchronized caching as the kind converter getter.
     */
    public final synchronized LatLngConverter __getCoordinateConverter() {
        if (__latLngConverter == null) {
            __latLngConverter = __db.getTypeConverter(LatLngConverter.class);
        }
        return __latLngConverter;
    }

    /**
     * Uses the same lazy, synchronized caching for the id converter, which both adapters and both
     * readers rely on.
     */
    public final synchronized LocationIdConverter __getLocationIdConverter() {
        if (__locationIdRepoConverter == null) {
            __locationIdRepoConverter = __db.getTypeConverter(LocationIdConverter.class);
        }
        return __locationIdRepoConverter;
    }

    /**
     * Lists the three converter classes that this DAO fetches through the getters above.
     */
    public static List<Class<?>> getConverterClasses() {
        return Arrays.<Class<?>>asList(LocationIdConverter.class, FavoritePlaceKindConverter.class, LatLngConverter.class);
    }
}
