/*
 * Stores and reads rows of subscription_trial_status_table, each holding a subscription id and an
 * enable flag. insertAll writes a list through an INSERT OR REPLACE adapter inside one
 * transaction. fetchAll reads every row once as a suspending call, and observeAll returns a Flow
 * that re-runs the same read whenever the table changes. The flag is written as 1 or 0 and read
 * back as true for any nonzero value.
 */
package app.dao;

import app.entity.SubscriptionTrialStatusEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TrialStatusDao implements SubscriptionDao<SubscriptionTrialStatusEntity> {
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call.
     */
    public final EntityInsertionAdapter<SubscriptionTrialStatusEntity> __insertionAdapterOfSubscriptionTrialStatusEntity;

    public TrialStatusDao(RoomDatabase db) {
        this.__db = db;
        // Anonymous adapter that supplies the insert SQL and binds one entity to its two
        // placeholders.
        this.__insertionAdapterOfSubscriptionTrialStatusEntity = new EntityInsertionAdapter<SubscriptionTrialStatusEntity>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that violates a uniqueness constraint is deleted and
                // replaced by the new one, instead of failing the batch.
                return "INSERT OR REPLACE INTO `subscription_trial_status_table` (`subscription_id`,`enable`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscriptionTrialStatusEntity entity) {
                statement.bindLong(1, entity.getSubscriptionId());
                // The boolean is stored as 1 or 0, the form the readers below convert back.
                statement.bindLong(2, entity.isEnable() ? 1L : 0L);
            }
        }
        ;
    }

    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<SubscriptionTrialStatusEntity> list,
            Continuation<? super Unit> continuation) {
        // The true flag marks the callable as transactional; unlike the reads, no cancellation
        // signal is passed.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole list. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSubscriptionTrialStatusEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of every row; it returns an empty list when the table is empty.
     */
    @Override
    public Object fetchAll(
            Continuation<? super List<SubscriptionTrialStatusEntity>> continuation) {
        final String sql = "SELECT * FROM subscription_trial_status_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // The false flag means the read needs no transaction; the signal lets coroutine
        // cancellation abort the query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<SubscriptionTrialStatusEntity>>() {
            @Override
            public List<SubscriptionTrialStatusEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, and a missing column throws.
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // Presized from the row count, so the list does not have to grow while rows
                    // are added.
                    final List<SubscriptionTrialStatusEntity> _result = new ArrayList<SubscriptionTrialStatusEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SubscriptionTrialStatusEntity _item;
                        final long _tmpSubscriptionId;
                        _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final boolean _tmpEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnable);
                        // A stored value of 1 gives true and 0 gives false.
                        _tmpEnable = _tmp != 0;
                        _item = new SubscriptionTrialStatusEntity(_tmpSubscriptionId,_tmpEnable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because this statement serves a single run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of the full table, re-read whenever subscription_trial_status_table changes.
     */
    @Override
    public Flow observeAll() {
        final String sql = "SELECT * FROM subscription_trial_status_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"subscription_trial_status_table"}, new Callable<List<SubscriptionTrialStatusEntity>>() {
            @Override
            public List<SubscriptionTrialStatusEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final List<SubscriptionTrialStatusEntity> _result = new ArrayList<SubscriptionTrialStatusEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SubscriptionTrialStatusEntity _item;
                        final long _tmpSubscriptionId;
                        _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final boolean _tmpEnable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfEnable);
                        _tmpEnable = _tmp != 0;
                        _item = new SubscriptionTrialStatusEntity(_tmpSubscriptionId,_tmpEnable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is not released here because every re-run of the flow reuses
                    // it; finalize below releases it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
