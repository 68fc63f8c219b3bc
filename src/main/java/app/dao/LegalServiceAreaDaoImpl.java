/*
 * Implements LegalServiceAreaDao on a Room database. insertAll writes entity lists through an
 * INSERT OR REPLACE adapter inside one transaction. findByPrefectureName runs a LIKE query on a
 * background coroutine and maps each cursor row back to an entity. The city list is stored as one
 * string column, so both the binder and the row mapper go through a StringListConverter that is
 * fetched lazily from the database and cached. The static ...Of helpers let the anonymous inner
 * classes reach the instance's fields.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.StringListConverter;
import app.entity.LegalServiceAreaEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LegalServiceAreaDaoImpl implements LegalServiceAreaDao {
   /**
    * Starts null and is filled on first use by getCityListConverter. Read it only through that
    * getter.
    */
   public StringListConverter cityListConverter;
   public final RoomDatabase database;
   /**
    * Binds one entity per row. insert accepts a whole list and reuses the prepared statement for
    * each element.
    */
   public final EntityInsertionAdapter insertAdapter;
   /**
    * Reusable statement that clears every row of the table.
    */
   public final SharedSQLiteStatement deleteStatement;

   public LegalServiceAreaDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // OR REPLACE makes a row that collides with an existing one on a unique key overwrite
            // it instead of failing the batch. The placeholder order here fixes the indexes 1 to 3
            // used by bind.
            return "INSERT OR REPLACE INTO `legal_service_area_table` (`prefecture_name`,`area_name`,`city_list`) VALUES (?,?,?)";
         }

         // Raw-typed entry point; forwards to the typed binder below.
         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (LegalServiceAreaEntity) entity);
         }

         public void bind(SupportSQLiteStatement statement, LegalServiceAreaEntity entity) {
            if (entity.getPrefectureName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getPrefectureName());
            }

            if (entity.getAreaName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAreaName());
            }

            // Turns the city list into one text value. If format returns null, the column is
            // stored as NULL rather than an empty string.
            String _tmp = LegalServiceAreaDaoImpl.cityListConverterOf(LegalServiceAreaDaoImpl.this).format(entity.getCityList());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp);
            }

         }
      };
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM legal_service_area_table";
         }
      };
   }

   public static RoomDatabase databaseOf(LegalServiceAreaDaoImpl dao) {
      return dao.database;
   }

   public static EntityInsertionAdapter insertAdapterOf(LegalServiceAreaDaoImpl dao) {
      return dao.insertAdapter;
   }

   @Override
   public Object findByPrefectureName(String prefectureName, Continuation continuation) {
      // LIKE treats the argument as a pattern, so % and _ in prefectureName act as wildcards.
      // Without them, SQLite matches ASCII letters case-insensitively.
      String _sql = "SELECT * FROM legal_service_area_table WHERE prefecture_name LIKE ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null name binds NULL, and NULL LIKE NULL is never true, so the result is an empty list.
      if (prefectureName == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, prefectureName);
      }

      // Lets cancelling the calling coroutine abort the query while it is running.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false runs the read outside a transaction. The Callable executes off the caller's thread,
      // and its result resumes the continuation.
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, (Callable)(new Callable() {
         @Override
         public List call() throws Exception {
            Cursor _cursor = DBUtil.query(LegalServiceAreaDaoImpl.databaseOf(LegalServiceAreaDaoImpl.this), _statement, false, (CancellationSignal)null);

            List areas;
            try {
               int _cursorIndexOfPrefectureName = CursorUtil.getColumnIndexOrThrow(_cursor, "prefecture_name");
               int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
               int _cursorIndexOfCityList = CursorUtil.getColumnIndexOrThrow(_cursor, "city_list");
               // Presized to the row count so the list does not grow while rows are added.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(true) {
                  // The loop's only exit. With zero rows, it yields the empty list at once.
                  if (!_cursor.moveToNext()) {
                     areas = (List)_result;
                     break;
                  }

                  String prefectureName = _cursor.isNull(_cursorIndexOfPrefectureName) ? null : _cursor.getString(_cursorIndexOfPrefectureName);
                  String areaName = _cursor.isNull(_cursorIndexOfAreaName) ? null : _cursor.getString(_cursorIndexOfAreaName);
                  String cityListValue = _cursor.isNull(_cursorIndexOfCityList) ? null : _cursor.getString(_cursorIndexOfCityList);
                  // The stored string, or null for a NULL column, goes back through the same
                  // converter that produced it in bind.
                  List cityList = LegalServiceAreaDaoImpl.cityListConverterOf(LegalServiceAreaDaoImpl.this).parse(cityListValue);
                  LegalServiceAreaEntity entity = new LegalServiceAreaEntity(prefectureName, areaName, cityList);
                  _result.add(entity);
               }
            } finally {
               // Runs even if the column lookup throws. The statement goes back to Room's pool and
               // must not be touched afterwards.
               _cursor.close();
               _statement.release();
            }

            return areas;
         }
      }), continuation);
   }

   @Override
   public Object insertAll(List entities, Continuation continuation) {
      // true runs the work inside a transaction.
      return CoroutinesRoom.execute(this.database, true, (Callable)(new Callable() {
         @Override
         public Unit call() {
            // One transaction around the batch makes it all-or-nothing: if any row fails,
            // endTransaction without setTransactionSuccessful rolls every row back.
            LegalServiceAreaDaoImpl.databaseOf(LegalServiceAreaDaoImpl.this).beginTransaction();
            try {
               LegalServiceAreaDaoImpl.insertAdapterOf(LegalServiceAreaDaoImpl.this).insert(entities);
               LegalServiceAreaDaoImpl.databaseOf(LegalServiceAreaDaoImpl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               LegalServiceAreaDaoImpl.databaseOf(LegalServiceAreaDaoImpl.this).endTransaction();
            }
         }
      }), continuation);
   }

   /**
    * synchronized keeps concurrent first calls from different threads from racing on the lazy
    * field. The instance comes from the converters registered with the database.
    */
   public final synchronized StringListConverter getCityListConverter() {
      if (this.cityListConverter == null) {
         this.cityListConverter = this.database.getTypeConverter(StringListConverter.class);
      }

      return this.cityListConverter;
   }

   public static StringListConverter cityListConverterOf(LegalServiceAreaDaoImpl dao) {
      return dao.getCityListConverter();
   }

   /**
    * Lists the converter classes this DAO expects the database to provide through
    * getTypeConverter.
    */
   public static List getRequiredConverters() {
      return Arrays.asList(new Class[]{StringListConverter.class});
   }
}
