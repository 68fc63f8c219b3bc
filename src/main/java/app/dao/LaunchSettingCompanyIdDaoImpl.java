/*
 * Room-backed store for company ids in launch_setting_company_id_table, a table read and written
 * through its single company_id column. The constructor builds two reusable statements bound to
 * the database: an insert-or-replace adapter used by replaceCompanyIds and a shared DELETE used by
 * deleteAllCompanyIds. Each public method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute, which suspends the caller until the work is done. Both write methods
 * pass true and also open their own explicit transaction. The read maps every cursor row to a new
 * entity.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.entity.LaunchSettingCompanyIdEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LaunchSettingCompanyIdDaoImpl implements LaunchSettingCompanyIdDao {
    /**
     * Every statement, query and transaction here runs against this database, which is also handed
     * to both statement helpers.
     */
    public final RoomDatabase database;
    /**
     * Compiled once per DAO instance; each execution binds one entity, so inserting a list runs
     * the statement once per element.
     */
    public final EntityInsertionAdapter<LaunchSettingCompanyIdEntity> insertionAdapter;
    /**
     * Reused DELETE statement; each acquire must be paired with a release so the compiled form can
     * be handed out again.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public LaunchSettingCompanyIdDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LaunchSettingCompanyIdEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: on a constraint conflict the existing row is replaced instead of the
                // insert failing. Rows whose ids are not in the inserted list are left in place.
                return "INSERT OR REPLACE INTO `launch_setting_company_id_table` (`company_id`) VALUES (?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LaunchSettingCompanyIdEntity entity) {
                // bindString cannot take null, so a null id is bound as SQL NULL at placeholder 1.
                if (entity.getCompanyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCompanyId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of the table is removed.
                final String _query = "DELETE FROM launch_setting_company_id_table";
                return _query;
            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object replaceCompanyIds(final List<? extends LaunchSettingCompanyIdEntity> entities,
            final Continuation<? super Unit> $completion) {
        // true asks Room for a transaction context; the explicit begin and end below make the
        // whole batch commit or roll back as one.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back the rows already written. For example, with three entities and a
                    // failure on the second, none are stored. An empty list inserts nothing and
                    // commits.
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path; it commits only when the transaction was marked
                    // successful.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getCompanyIds(final Continuation<? super List<LaunchSettingCompanyIdEntity>> $completion) {
        final String _sql = "SELECT * FROM launch_setting_company_id_table";
        // Pooled query with zero bind arguments; it must be released after the cursor is closed,
        // which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read with no transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<LaunchSettingCompanyIdEntity>>() {
            @Override
            public List<LaunchSettingCompanyIdEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Looked up by name rather than by position; throws if the column is missing
                    // from the result.
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
                    // Pre-sized to the row count. An empty table yields an empty list, never null.
                    final List<LaunchSettingCompanyIdEntity> _result = new ArrayList<LaunchSettingCompanyIdEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LaunchSettingCompanyIdEntity _item;
                        final String _tmpCompanyId;
                        // A NULL cell becomes a null companyId on the entity.
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
                        }
                        _item = new LaunchSettingCompanyIdEntity(_tmpCompanyId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to the pool, and both steps
                    // run even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllCompanyIds(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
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
        }, $completion);
    }
}
