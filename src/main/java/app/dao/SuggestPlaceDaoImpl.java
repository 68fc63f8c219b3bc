/*
 * Saves suggest-place rows and reads them back as CouponDetail objects, each pairing a row with
 * its linked landmarks. A read has two phases. The main query runs, and its distinct
 * suggest_place_id values become keys of an ArrayMap holding empty lists. loadLandmarksInto fills
 * those lists with one join query on the cross-reference table. The cursor is then rewound to
 * build the results. Both phases share one transaction so they see the same data. hasCouponId and
 * findCoupon block the caller, while saveTrialStatuses and getTrialStatuses suspend.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.converter.LandmarkConverter;
import app.entity.LandmarkEntity;
import app.entity.SuggestPlaceEntity;
import app.model.CouponDetail;

import androidx.collection.ArrayMap;

@SuppressWarnings("all")
public final class SuggestPlaceDaoImpl implements CouponQuerySource {
  /**
   * All queries, transactions and converter lookups go through this database.
   */
  public final RoomDatabase database;

  /**
   * Upserts suggest-place rows: a row that conflicts on a key is replaced.
   */
  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  /**
   * Caches the polygon converter; it stays null until getLandmarkDao first runs.
   */
  public LandmarkConverter landmarkDao;

  public SuggestPlaceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `suggest_place_table` (`suggest_place_id`,`landmark_name_ja`,`landmark_name_en`,`place_name_ja`,`place_name_en`,`latitude`,`longitude`,`sort_index`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        final SuggestPlaceEntity value = (SuggestPlaceEntity) item;
        // The five text columns take SQL NULL when their field is null.
        if (value.getSuggestPlaceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSuggestPlaceId());
        }
        if (value.getLandmarkNameJa() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLandmarkNameJa());
        }
        if (value.getLandmarkNameEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLandmarkNameEn());
        }
        if (value.getPlaceNameJa() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPlaceNameJa());
        }
        if (value.getPlaceNameEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPlaceNameEn());
        }
        // Coordinates and sort index are primitives, so they are always bound directly.
        statement.bindDouble(6, value.getLatitude());
        statement.bindDouble(7, value.getLongitude());
        statement.bindLong(8, value.getSortIndex());
      }
    };
  }

  /**
   * Blocking existence check. EXISTS returns one row holding 1 when a matching id is present and 0
   * when it is not.
   */
  @Override
  public boolean hasCouponId(String trialId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM suggest_place_table WHERE suggest_place_id = ? LIMIT 1)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (trialId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, trialId);
    }
    // Room check against running this blocking query inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // A value of 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // A cursor with no row counts as not found.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Gives the pooled query back so later calls can reuse it.
      _statement.release();
    }
  }

  /**
   * Blocking lookup that returns the first row for the id, with its landmarks, or null when no row
   * matches.
   */
  @Override
  public CouponDetail findCoupon(String id) {
    final String _sql = "SELECT * FROM suggest_place_table WHERE suggest_place_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    // The main query and the landmark query share this transaction, so the landmarks match the
    // rows just read.
    database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfSuggestPlaceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "suggest_place_id");
        final int _cursorIndexOfLandmarkNameJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landmark_name_ja");
        final int _cursorIndexOfLandmarkNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landmark_name_en");
        final int _cursorIndexOfPlaceNameJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_ja");
        final int _cursorIndexOfPlaceNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_en");
        final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
        // Maps each distinct suggest_place_id to a list that loadLandmarksInto fills. Duplicate
        // ids share one list, because put only runs when the key has no entry yet.
        final ArrayMap _collectionLandmarks = new ArrayMap();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfSuggestPlaceId);
          if (_collectionLandmarks.get(_tmpKey) == null) {
            _collectionLandmarks.put(_tmpKey, new ArrayList<LandmarkEntity>());
          }
        }
        // Rewinds to before the first row, so the next moveToFirst or moveToNext starts again at
        // the top.
        _cursor.moveToPosition(-1);
        loadLandmarksInto(_collectionLandmarks);
        final CouponDetail _result;
        // Only the first row becomes the result, even if more rows match.
        if (_cursor.moveToFirst()) {
          final SuggestPlaceEntity _tmpSuggestPlaceEntity;
          final String _tmpSuggestPlaceId;
          if (_cursor.isNull(_cursorIndexOfSuggestPlaceId)) {
            _tmpSuggestPlaceId = null;
          } else {
            _tmpSuggestPlaceId = _cursor.getString(_cursorIndexOfSuggestPlaceId);
          }
          final String _tmpLandmarkNameJa;
          if (_cursor.isNull(_cursorIndexOfLandmarkNameJa)) {
            _tmpLandmarkNameJa = null;
          } else {
            _tmpLandmarkNameJa = _cursor.getString(_cursorIndexOfLandmarkNameJa);
          }
          final String _tmpLandmarkNameEn;
          if (_cursor.isNull(_cursorIndexOfLandmarkNameEn)) {
            _tmpLandmarkNameEn = null;
          } else {
            _tmpLandmarkNameEn = _cursor.getString(_cursorIndexOfLandmarkNameEn);
          }
          final String _tmpPlaceNameJa;
          if (_cursor.isNull(_cursorIndexOfPlaceNameJa)) {
            _tmpPlaceNameJa = null;
          } else {
            _tmpPlaceNameJa = _cursor.getString(_cursorIndexOfPlaceNameJa);
          }
          final String _tmpPlaceNameEn;
          if (_cursor.isNull(_cursorIndexOfPlaceNameEn)) {
            _tmpPlaceNameEn = null;
          } else {
            _tmpPlaceNameEn = _cursor.getString(_cursorIndexOfPlaceNameEn);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final int _tmpSortIndex;
          _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
          _tmpSuggestPlaceEntity = new SuggestPlaceEntity(_tmpSuggestPlaceId,_tmpLandmarkNameJa,_tmpLandmarkNameEn,_tmpPlaceNameJa,_tmpPlaceNameEn,_tmpLatitude,_tmpLongitude,_tmpSortIndex);
          final ArrayList<LandmarkEntity> _tmpLandmarksCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfSuggestPlaceId);
          // Fetches the list filled for this id. When no entry exists, an empty list is used, so
          // landmarks are never null.
          _tmpLandmarksCollection = (ArrayList<LandmarkEntity>) _collectionLandmarks.get(_tmpKey_1);
          final List<LandmarkEntity> _tmpLandmarks = _tmpLandmarksCollection != null ? _tmpLandmarksCollection : new ArrayList<LandmarkEntity>();
          _result = new CouponDetail(_tmpSuggestPlaceEntity, _tmpLandmarks);
        } else {
          _result = null;
        }
        // Marks the read transaction successful so endTransaction commits it, not rolls it back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Upserts the whole list in one transaction, so one failing entity leaves none written. Each
   * element must be a SuggestPlaceEntity.
   */
  @Override
  public Object saveTrialStatuses(final List entities, kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every row ordered by sort_index. Each row becomes one CouponDetail with its
   * landmarks attached.
   */
  @Override
  public Object getTrialStatuses(kotlin.coroutines.Continuation $completion) {
    final String _sql = "SELECT * FROM suggest_place_table ORDER BY sort_index";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals this object, which can abort the running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<CouponDetail>>() {
      @Override
      public List<CouponDetail> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfSuggestPlaceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "suggest_place_id");
            final int _cursorIndexOfLandmarkNameJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landmark_name_ja");
            final int _cursorIndexOfLandmarkNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landmark_name_en");
            final int _cursorIndexOfPlaceNameJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_ja");
            final int _cursorIndexOfPlaceNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_name_en");
            final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfSortIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
            final ArrayMap _collectionLandmarks = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfSuggestPlaceId);
              if (_collectionLandmarks.get(_tmpKey) == null) {
                _collectionLandmarks.put(_tmpKey, new ArrayList<LandmarkEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            loadLandmarksInto(_collectionLandmarks);
            // Sized to the row count, since each row adds exactly one CouponDetail.
            final List<CouponDetail> _result = new ArrayList<CouponDetail>(_cursor.getCount());
            // The cursor was rewound above, so this pass visits each row again in sort_index
            // order.
            while (_cursor.moveToNext()) {
              final SuggestPlaceEntity _item;
              final String _tmpSuggestPlaceId;
              if (_cursor.isNull(_cursorIndexOfSuggestPlaceId)) {
                _tmpSuggestPlaceId = null;
              } else {
                _tmpSuggestPlaceId = _cursor.getString(_cursorIndexOfSuggestPlaceId);
              }
              final String _tmpLandmarkNameJa;
              if (_cursor.isNull(_cursorIndexOfLandmarkNameJa)) {
                _tmpLandmarkNameJa = null;
              } else {
                _tmpLandmarkNameJa = _cursor.getString(_cursorIndexOfLandmarkNameJa);
              }
              final String _tmpLandmarkNameEn;
              if (_cursor.isNull(_cursorIndexOfLandmarkNameEn)) {
                _tmpLandmarkNameEn = null;
              } else {
                _tmpLandmarkNameEn = _cursor.getString(_cursorIndexOfLandmarkNameEn);
              }
              final String _tmpPlaceNameJa;
              if (_cursor.isNull(_cursorIndexOfPlaceNameJa)) {
                _tmpPlaceNameJa = null;
              } else {
                _tmpPlaceNameJa = _cursor.getString(_cursorIndexOfPlaceNameJa);
              }
              final String _tmpPlaceNameEn;
              if (_cursor.isNull(_cursorIndexOfPlaceNameEn)) {
                _tmpPlaceNameEn = null;
              } else {
                _tmpPlaceNameEn = _cursor.getString(_cursorIndexOfPlaceNameEn);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final int _tmpSortIndex;
              _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
              _item = new SuggestPlaceEntity(_tmpSuggestPlaceId,_tmpLandmarkNameJa,_tmpLandmarkNameEn,_tmpPlaceNameJa,_tmpPlaceNameEn,_tmpLatitude,_tmpLongitude,_tmpSortIndex);
              final ArrayList<LandmarkEntity> _tmpLandmarksCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSuggestPlaceId);
              _tmpLandmarksCollection = (ArrayList<LandmarkEntity>) _collectionLandmarks.get(_tmpKey_1);
              final List<LandmarkEntity> _tmpLandmarks = _tmpLandmarksCollection != null ? _tmpLandmarksCollection : new ArrayList<LandmarkEntity>();
              final CouponDetail _item_1 = new CouponDetail(_item,_tmpLandmarks);
              _result.add(_item_1);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Appends to each list in the map the landmarks linked to that list's key through the
   * cross-reference table. An empty map issues no query. It returns nothing, and the callers read
   * the filled lists back from their own map.
   */
  public final void loadLandmarksInto(final ArrayMap map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite traditionally allows at most 999 bound parameters per statement, so larger maps are
    // split. For example, 2100 keys run as batches of 999, 999 and 102. The inner maps hold the
    // same list objects as the caller's map, so filling them fills the caller's lists.
    if (map.size() > 999) {
      ArrayMap _tmpInnerMap = new ArrayMap(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadLandmarksInto(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap(999);
          _tmpIndex = 0;
        }
      }
      // Runs the last, partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        loadLandmarksInto(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Selects three landmark columns plus the junction id, which tells each row which key's list
    // it belongs to.
    _stringBuilder.append("SELECT `landmark_table`.`landmark_id` AS `landmark_id`,`landmark_table`.`polygon` AS `polygon`,`landmark_table`.`sort_index` AS `sort_index`,_junction.`suggest_place_id` FROM `suggest_place_landmark_cross_ref_table` AS _junction INNER JOIN `landmark_table` ON (_junction.`landmark_id` = `landmark_table`.`landmark_id`) WHERE _junction.`suggest_place_id` IN (");
    final int _inputSize = __mapKeySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One parameter per key, matching the placeholders added just above.
    final int _argCount = 0 + _inputSize;
    final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order. A null key is bound as NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false, null);
    try {
      // _junction.suggest_place_id;
      final int _itemKeyIndex = 3;
      // These fixed positions follow the SELECT list order: landmark_id is 0, polygon 1,
      // sort_index 2 and the junction id 3.
      final int _cursorIndexOfPolygon = 1;
      final int _cursorIndexOfSortIndex = 2;
      final int _cursorIndexOfLandmarkId = 0;
      while (_cursor.moveToNext()) {
        final ArrayList<LandmarkEntity> _tmpLandmarksCollection;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A key that is missing from the map gives null, and that row is skipped.
        _tmpLandmarksCollection = (ArrayList<LandmarkEntity>) map.get(_tmpKey);
        if (_tmpLandmarksCollection != null) {
          final LandmarkEntity _item_1;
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
          // The polygon text goes to the converter as a list. NULL reaches parse as null.
          _tmpPolygon = getLandmarkDao().parse(_tmp);
          final int _tmpSortIndex;
          _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
          _item_1 = new LandmarkEntity(_tmpLandmarkId,_tmpPolygon,_tmpSortIndex);
          // Landmarks are appended in cursor order. The query has no ORDER BY, so that order
          // follows SQLite, not sort_index.
          _tmpLandmarksCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Synchronized lazy lookup that caches the result; while it is still null, the next call looks
   * it up again.
   */
  public final synchronized LandmarkConverter getLandmarkDao() {
    if (landmarkDao == null) {
      landmarkDao = database.getTypeConverter(LandmarkConverter.class);
    }
    return landmarkDao;
  }

  /**
   * Names the single converter class this implementation fetches from the database.
   */
  public static List<Class<?>> getDaoClasses() {
    return Arrays.asList(LandmarkConverter.class);
  }
}
