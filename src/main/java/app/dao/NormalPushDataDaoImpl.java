/*
 * Stores and watches PushDataEntity rows in normal_push_data_table. An insertion adapter binds
 * each entity into an INSERT OR REPLACE that sends an id of 0 as NULL. insertNormalPushData writes
 * a whole list in one transaction. observeNormalPushData returns a Flow that re-reads the entire
 * table each time Room reports the table changed. No type converters are involved.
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

import app.entity.PushDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class NormalPushDataDaoImpl implements NormalPushDataDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public NormalPushDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PushDataEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a zero id into NULL and passes any other value through: an
                // entity with id 0 is inserted with no id chosen, while id 7 is written as 7 and
                // overwrites a row already holding 7 on a unique id.
                return "INSERT OR REPLACE INTO `normal_push_data_table` (`id`,`push_type`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PushDataEntity value) {
                bindEntity(statement, value);
            }

            public void bindEntity(SupportSQLiteStatement statement, PushDataEntity value) {
                statement.bindLong(1, value.getId());
                // A null push type is bound as SQL NULL; otherwise the text is bound.
                if (value.getPushType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPushType());
                }
            }
        };
    }

    public static RoomDatabase getDatabase(NormalPushDataDaoImpl normalPushDataDaoImpl) {
        return normalPushDataDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(NormalPushDataDaoImpl normalPushDataDaoImpl) {
        return normalPushDataDaoImpl.insertionAdapter;
    }

    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<PushDataEntity>> observeNormalPushData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM normal_push_data_table", 0);
        // The table name array is what the Flow watches: each write to normal_push_data_table
        // through Room reruns call and emits a fresh list, with the first emission on collection.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"normal_push_data_table"}, new Callable<List<PushDataEntity>>() {
            // The query stays acquired for the flow's lifetime and is released with this callable.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<PushDataEntity> call() {
                String pushType;
                // The same query object serves every rerun, so only the cursor is closed in this
                // method.
                Cursor cursor = DBUtil.query(NormalPushDataDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int pushTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "push_type");
                    // getCount presizes the list; an empty table yields an empty list, never null.
                    List<PushDataEntity> pushDataList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL push_type is kept as null instead of being read as a string.
                        if (cursor.isNull(pushTypeIndex)) {
                            pushType = null;
                        } else {
                            pushType = cursor.getString(pushTypeIndex);
                        }
                        pushDataList.add(new PushDataEntity(cursor.getInt(idIndex), pushType));
                    }
                    return pushDataList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertNormalPushData(final List<PushDataEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NormalPushDataDaoImpl.this.database.beginTransaction();
                try {
                    // The whole batch shares one transaction: if any row fails,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the rows
                    // already written. An empty list commits with no change.
                    NormalPushDataDaoImpl.this.insertionAdapter.insert(list);
                    NormalPushDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NormalPushDataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
