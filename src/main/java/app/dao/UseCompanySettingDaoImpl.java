/*
 * Holds a single boolean setting in use_company_setting_table, read only from the row with id 0.
 * getReserveOrder reads it once as a suspend call. observeReserveOrder returns a Flow that
 * re-queries whenever the table changes. saveReserveOrder writes through an insertion adapter with
 * INSERT OR REPLACE inside a transaction. Both read paths map the row the same way: the flag is
 * stored as 1 or 0, and any non-zero value reads back as true.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UseCompanySettingEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UseCompanySettingDaoImpl implements ReserveOrderStore {
    public final RoomDatabase database;
    /**
     * Built once and reused by every saveReserveOrder call.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public UseCompanySettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UseCompanySettingEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a save that collides on a unique column overwrite the stored
                // row, so saving id 0 again replaces the earlier value rather than failing.
                return "INSERT OR REPLACE INTO `use_company_setting_table` (`id`,`use_company_setting`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UseCompanySettingEntity value) {
                bindEntity(statement, value);
            }

            public void bindEntity(SupportSQLiteStatement statement, UseCompanySettingEntity value) {
                // Index 1 is id and index 2 is use_company_setting, in the order of the column
                // list above.
                statement.bindLong(1, value.getId());
                // Stores true as 1 and false as 0; both readers map any non-zero integer back to
                // true.
                statement.bindLong(2, value.getUseCompanySetting() ? 1L : 0L);
            }
        };
    }

    public static RoomDatabase getDatabase(UseCompanySettingDaoImpl useCompanySettingDaoImpl) {
        return useCompanySettingDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(UseCompanySettingDaoImpl useCompanySettingDaoImpl) {
        return useCompanySettingDaoImpl.insertionAdapter;
    }

    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object getReserveOrder(Continuation<? super UseCompanySettingEntity> continuation) {
        // The id is fixed in the SQL, so an entity saved with any other id is written but never
        // returned here or by observeReserveOrder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM use_company_setting_table WHERE id = 0", 0);
        final RoomDatabase db = this.database;
        // false keeps the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new Callable<UseCompanySettingEntity>() {
            @Override
            public UseCompanySettingEntity call() {
                UseCompanySettingEntity useCompanySettingEntity = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are found by name; a missing column throws rather than reading a
                    // wrong value.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int useCompanySettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_company_setting");
                    // No row leaves the result null rather than a default setting.
                    if (cursor.moveToFirst()) {
                        useCompanySettingEntity = new UseCompanySettingEntity(cursor.getInt(idIndex), cursor.getInt(useCompanySettingIndex) != 0);
                    }
                    return useCompanySettingEntity;
                } finally {
                    // The query is single-use here, so it is released together with the cursor,
                    // even if mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<UseCompanySettingEntity> observeReserveOrder() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM use_company_setting_table WHERE id = 0", 0);
        // Watches use_company_setting_table: each write to it through Room reruns call and emits
        // the row again, or null when the row with id 0 is absent. The first emission happens on
        // collection.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"use_company_setting_table"}, new Callable<UseCompanySettingEntity>() {
            // The query stays acquired for the flow's lifetime and is released with this callable.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public UseCompanySettingEntity call() {
                UseCompanySettingEntity useCompanySettingEntity = null;
                // The same query object is reused on each rerun, so only the cursor is closed in
                // this method.
                Cursor cursor = DBUtil.query(UseCompanySettingDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int useCompanySettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_company_setting");
                    // Same mapping as getReserveOrder; a change to the columns must be made in
                    // both readers and in bindEntity.
                    if (cursor.moveToFirst()) {
                        useCompanySettingEntity = new UseCompanySettingEntity(cursor.getInt(idIndex), cursor.getInt(useCompanySettingIndex) != 0);
                    }
                    return useCompanySettingEntity;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object saveReserveOrder(final UseCompanySettingEntity useCompanySettingEntity, Continuation<? super Unit> continuation) {
        // true dispatches the write onto the database's transaction executor, and the caller
        // resumes when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UseCompanySettingDaoImpl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back before the exception reaches the caller.
                    UseCompanySettingDaoImpl.this.insertionAdapter.insert(useCompanySettingEntity);
                    UseCompanySettingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UseCompanySettingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
