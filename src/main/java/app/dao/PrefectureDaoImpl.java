/*
 * Writes and looks up PrefectureEntity rows in prefecture_table through Room, with no type
 * converters. insertAll binds each entity's Japanese name, sort key and English name and inserts
 * the whole list with INSERT OR REPLACE inside one transaction. findByName binds the requested
 * name to a prepared query, then reads the result inside a transaction. It builds a
 * PrefectureEntity from the first matching row, or returns null when nothing matches. Both methods
 * hand their work to CoroutinesRoom.execute, so the caller suspends until it completes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.entity.PrefectureEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PrefectureDaoImpl
        implements PrefectureDao {
    public final RoomDatabase database;

    /**
     * Created once in the constructor and reused by every insertAll call.
     */
    public final androidx.room.EntityInsertionAdapter insertAdapter;

    public PrefectureDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // A row that clashes on a key with an existing one replaces it rather than making
                // the insert fail.
                return "INSERT OR REPLACE INTO `prefecture_table` (`name_ja`,`sort_key`,`name_en`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
                // Room hands entities over as Object; a value that is not a PrefectureEntity
                // throws ClassCastException here.
                bindEntity(statement, (PrefectureEntity) entity);
            }

            public void bindEntity(final androidx.sqlite.db.SupportSQLiteStatement statement,
                                   final PrefectureEntity entity) {
                // The names may be null, and null is stored as SQL NULL because bindString does
                // not take null.
                if (entity.getNameJa() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNameJa());
                }
                // The sort key is bound as a long with no null check.
                statement.bindLong(2, entity.getSortKey());
                if (entity.getNameEn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getNameEn());
                }
            }
        };
    }

    /**
     * Type converter classes this DAO needs from the database; there are none.
     */
    public static List<Class<?>> getDaoClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List prefectures,
                            final Continuation $completion) {
        // All entities are inserted in one transaction. If any insert throws, nothing from the
        // list is committed; an empty list commits an empty transaction.
        return CoroutinesRoom.execute(this.database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                PrefectureDaoImpl.this.database.beginTransaction();
                try {
                    PrefectureDaoImpl.this.insertAdapter.insert(prefectures);
                    PrefectureDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    PrefectureDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findByName(final String name,
                             final Continuation $completion) {
        final String sql = "SELECT * FROM prefecture_table WHERE name_ja = ?";
        // One bind argument, matching the single placeholder in the SQL.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and in SQL the test name_ja = NULL is never true, so the
        // query finds no row and the method returns null.
        if (name == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, name);
        }
        final CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
        // The in-transaction flag is set, and the callable opens its own transaction around the
        // read.
        return CoroutinesRoom.execute(database, true, signal, (Callable<PrefectureEntity>)new Callable<PrefectureEntity>() {
            @Override
            public PrefectureEntity call() {
                PrefectureDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor row = androidx.room.util.DBUtil.query(database, statement, false, null);
                    try {
                        // Column indexes are looked up by name, and any missing column throws
                        // before the cursor is read.
                        final int nameJaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "name_ja");
                        final int sortKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "sort_key");
                        final int nameEnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(row, "name_en");
                        PrefectureEntity result;
                        // Only the first row is used. Example: if two rows share the name_ja being
                        // searched, the second one is ignored.
                        if (row.moveToFirst()) {
                            String nameJa;
                            // NULL columns come back as null strings instead of going through
                            // getString.
                            if (row.isNull(nameJaIndex)) {
                                nameJa = null;
                            } else {
                                nameJa = row.getString(nameJaIndex);
                            }
                            final int sortKey = row.getInt(sortKeyIndex);
                            String nameEn;
                            if (row.isNull(nameEnIndex)) {
                                nameEn = null;
                            } else {
                                nameEn = row.getString(nameEnIndex);
                            }
                            result = new PrefectureEntity(nameJa, sortKey, nameEn);
                        } else {
                            result = null;
                        }
                        // The transaction is marked successful after mapping, whether or not a row
                        // was found. The inner finally then closes the cursor and releases the
                        // query before the outer finally ends the transaction.
                        PrefectureDaoImpl.this.database.setTransactionSuccessful();
                        return result;
                    } finally {
                        row.close();
                        statement.release();
                    }
                } finally {
                    PrefectureDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
