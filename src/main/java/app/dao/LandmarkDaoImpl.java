/*
 * Stores and reads landmark rows in landmark_table through a Room database. An insert runs the
 * whole list in one transaction of INSERT OR REPLACE statements, and a LandmarkConverter turns
 * each polygon into text. A read returns every row ordered by sort_index, and the same converter
 * parses the polygon text back. The converter is fetched from the database on first use and then
 * cached, and both the insert adapter and the read path use it. The existence check runs on the
 * calling thread, while insert and read go through CoroutinesRoom so that callers suspend.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.LandmarkConverter;
import app.entity.LandmarkEntity;
import kotlin.coroutines.Continuation;

public final class LandmarkDaoImpl implements LandmarkDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every entity in each batch insert.
   */
  public final androidx.room.EntityInsertionAdapter<LandmarkEntity> __insertionAdapterOfLandmarkEntity;

  /**
   * Null until __getLandmarkConverter first runs; always read it through that getter.
   */
  public LandmarkConverter __landmarkConverter;

  public LandmarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLandmarkEntity = new androidx.room.EntityInsertionAdapter<LandmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // If a row conflicts on a unique key, OR REPLACE overwrites the stored row instead of
        // failing the whole batch.
        return "INSERT OR REPLACE INTO `landmark_table` (`landmark_id`,`polygon`,`sort_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final LandmarkEntity entity) {
        // Null ids are bound with bindNull, because the string binder takes only non-null values.
        if (entity.getLandmarkId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLandmarkId());
        }
        // A null result from the converter is stored as SQL NULL in the polygon column.
        final String _tmp = __getLandmarkConverter().format(entity.getPolygon());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getSortIndex());
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Arrays.asList(LandmarkConverter.class);
  }

  @Override
  public Object insertLandmarks(final List<LandmarkEntity> landmarks,
      final Continuation<? super kotlin.Unit> $completion) {
    // The true flag runs the callable on Room's transaction path. Because begin, success and end
    // all happen inside, the list commits as a unit: if any entity throws, none of them are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLandmarkEntity.insert(landmarks);
          // Reached only after every entity has been inserted. Otherwise endTransaction rolls the
          // batch back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLandmarks(final Continuation<? super List<LandmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM landmark_table ORDER BY sort_index";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the query be aborted if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LandmarkEntity>>() {
      @Override
      public List<LandmarkEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw at once if the table lacks an expected column, instead of reading
          // the wrong data.
          final int _cursorIndexOfLandmarkId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landmark_id");
          final int _cursorIndexOfPolygon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "polygon");
          final int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          // Sized to the row count, so an empty table gives an empty list, not null.
          final List<LandmarkEntity> _result = new ArrayList<LandmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LandmarkEntity _item;
            final String _tmpLandmarkId;
            if (_cursor.isNull(_cursorIndexOfLandmarkId)) {
              _tmpLandmarkId = null;
            } else {
              _tmpLandmarkId = _cursor.getString(_cursorIndexOfLandmarkId);
            }
            final List _tmpPolygon;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPolygon)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPolygon);
            }
            // The converter receives null whenever the polygon column is NULL.
            _tmpPolygon = __getLandmarkConverter().parse(_tmp);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            _item = new LandmarkEntity(_tmpLandmarkId,_tmpPolygon,_tmpSortIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when parsing throws, so the cursor never leaks and the pooled statement
          // returns to Room.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public boolean existsByLandmarkId(final String landmarkId) {
    // EXISTS always yields one row holding 0 or 1, and LIMIT 1 stops the scan at the first match.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM landmark_table WHERE landmark_id = ? LIMIT 1)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, landmark_id = NULL is never true, so a null id always
    // reports false.
    if (landmarkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, landmarkId);
    }
    // Guards against running this blocking query inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The zero-row branch only serves as a guard; a nonzero value from EXISTS means a match was
      // found.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronized, so concurrent callers see a single cached instance; only the first call asks the
   * database.
   */
  public final synchronized LandmarkConverter __getLandmarkConverter() {
    if (__landmarkConverter == null) {
      __landmarkConverter = __db.getTypeConverter(LandmarkConverter.class);
    }
    return __landmarkConverter;
  }
}
