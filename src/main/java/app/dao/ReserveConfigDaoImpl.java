/*
 * Upserts a single ReserveConfigEntity into reserve_config_table through Room. The constructor
 * builds one insertion adapter that holds the SQL and binds the entity's eight fields.
 * upsertReserveConfig runs that adapter inside a transaction in Room's coroutine context and
 * completes the continuation with Unit.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ReserveConfigEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for reserve_config_table, with a suspend upsert of the config row.
 */
public final class ReserveConfigDaoImpl implements ReserveConfigDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ReserveConfigEntity> __insertionAdapterOfReserveConfigEntity;
    public ReserveConfigDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReserveConfigEntity = new EntityInsertionAdapter<ReserveConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE turns a write whose key already exists into a replacement,
                // which is what makes this an upsert rather than a plain insert.
                return "INSERT OR REPLACE INTO `reserve_config_table` (`id`,`area_section_update_datetime`,`midnight_start_time`,`midnight_end_time`,`friend_program_url`,`user_reserve_limit`,`user_reserve_available_period_start_minute`,`user_reserve_available_period_end_day`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ReserveConfigEntity value) {
                // Positions 1 to 8 must match the column order above; the four text fields are
                // bound as strings and the remaining values as integers.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getAreaSectionUpdateDatetime());
                stmt.bindString(3, value.getMidnightStartTime());
                stmt.bindString(4, value.getMidnightEndTime());
                stmt.bindString(5, value.getFriendProgramUrl());
                stmt.bindLong(6, value.getUserReserveLimit());
                stmt.bindLong(7, value.getUserReserveAvailablePeriodStartMinute());
                stmt.bindLong(8, value.getUserReserveAvailablePeriodEndDay());
            }
        };
    }

    /**
     * Empty, because every column is bound as a plain string or integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object upsertReserveConfig(final ReserveConfigEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert commits only if setTransactionSuccessful is reached; an exception
                // from the adapter leaves endTransaction to roll it back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfReserveConfigEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
