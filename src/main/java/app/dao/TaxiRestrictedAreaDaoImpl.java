/*
 * Saves TaxiRestrictedAreaEntity rows in taxi_restricted_area_table through Room and reads back
 * the row whose key is 0. An insert binds the key and the updated_at time, which a lazily fetched
 * converter turns into a Long. The insert uses INSERT OR REPLACE inside an explicit transaction.
 * The read turns that Long back into a ZonedDateTime and returns the entity, or null when no row
 * matches. Both operations are suspend calls run by CoroutinesRoom.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ZonedDateTimeConverter;
import app.entity.TaxiRestrictedAreaEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

public final class TaxiRestrictedAreaDaoImpl implements NoticeDao {
   private final RoomDatabase __db;

   /**
    * Binds the two placeholders: the key at 1 and the converted timestamp at 2.
    */
   private final EntityInsertionAdapter<TaxiRestrictedAreaEntity> __insertionAdapterOfTaxiRestrictedAreaEntity;

   private ZonedDateTimeConverter __zonedDateTimeConverter;

   public TaxiRestrictedAreaDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTaxiRestrictedAreaEntity = new EntityInsertionAdapter<TaxiRestrictedAreaEntity>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE replaces any row that clashes on the key, so saving again with key
            // 0 overwrites the stored timestamp instead of failing.
            return "INSERT OR REPLACE INTO `taxi_restricted_area_table` (`taxi_restricted_area_table_key`,`updated_at`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, TaxiRestrictedAreaEntity value) {
            stmt.bindLong(1, value.getId());
            // The converter maps the ZonedDateTime to a Long. A null result is stored as SQL NULL,
            // because bindLong takes no null.
            final Long _tmp = getTimeConverter().format(value.getUpdatedAt());
            if (_tmp == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindLong(2, _tmp);
            }
         }
      };
   }

   @Override
   public Object insert(final TaxiRestrictedAreaEntity areaEntity,
       Continuation<? super Unit> $completion) {
      // Runs as a transaction on Room's transaction dispatcher. The begin, mark-successful and end
      // sequence rolls the insert back if it throws.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfTaxiRestrictedAreaEntity.insert(areaEntity);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, $completion);
   }

   @Override
   public Object getAll(final Continuation<? super TaxiRestrictedAreaEntity> $completion) {
      // Only the row keyed 0 is read; rows saved under other keys are never returned.
      final String _sql = "SELECT * FROM taxi_restricted_area_table WHERE taxi_restricted_area_table_key = 0";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaxiRestrictedAreaEntity>() {
        @Override
        public TaxiRestrictedAreaEntity call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxi_restricted_area_table_key");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final TaxiRestrictedAreaEntity _result;
            // No matching row leads to a null result.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final ZonedDateTime _tmpUpdatedAt;
              // parse receives null when updated_at is NULL, and whatever it returns is passed to
              // the entity unchanged.
              _tmpUpdatedAt = getTimeConverter().parse(_tmp);
              _result = new TaxiRestrictedAreaEntity(_tmpId,_tmpUpdatedAt);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // One-shot query, returned to Room's pool after the cursor is closed.
            _statement.release();
          }
        }
      }, $completion);
   }

   /**
    * Looked up once from the database and cached. The method is synchronized so that concurrent
    * first calls end up sharing a single instance.
    */
   private synchronized ZonedDateTimeConverter getTimeConverter() {
      if (__zonedDateTimeConverter == null) {
        __zonedDateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
      }
      return __zonedDateTimeConverter;
   }

   /**
    * Names the one converter class this DAO requests from the database.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Arrays.<Class<?>>asList(ZonedDateTimeConverter.class);
   }
}
