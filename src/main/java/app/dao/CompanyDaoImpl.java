/*
 * Maps CompanyEntity objects to and from rows of company_table for a Room database. Reads take a
 * pooled query, run it through CoroutinesRoom, find column indices by name, and turn each cursor
 * row into an entity. Two list columns pass through ServiceAreaListConverter and
 * TaxiServiceListConverter, which the lazy getters fetch from the database on first use and cache
 * in fields. Writes go through one insertion adapter inside a transaction. Because
 * observeCompanies watches company_table, a committed insert makes its Flow query again and emit.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.ServiceAreaListConverter;
import app.converter.TaxiServiceListConverter;
import jp.soldario.userapp.data.db.entity.CompanyEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CompanyDaoImpl implements CompanyDao {
   /**
    * Shared by every query, transaction and converter lookup below; the insertion adapter is also
    * built against it.
    */
   public final RoomDatabase database;
   /**
    * Built once in the constructor and used only by insertCompanies, which writes each entity with
    * the INSERT OR REPLACE statement from createQuery.
    */
   public final EntityInsertionAdapter<CompanyEntity> insertionAdapter;
   /**
    * Cached ServiceAreaListConverter; null until lazyServiceAreaConverter first stores the
    * instance the database returns.
    */
   public ServiceAreaListConverter __companyConverter;
   /**
    * Cached TaxiServiceListConverter; null until lazyTaxiServiceConverter first stores the
    * instance the database returns.
    */
   public TaxiServiceListConverter __areaConverter;

   public CompanyDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      // The adapter compiles the statement from createQuery and calls bind once for each entity it
      // writes.
      this.insertionAdapter = new EntityInsertionAdapter<CompanyEntity>(database) {
         @Override
         public String createQuery() {
            // Thirteen placeholders in the column order listed here: bind must fill index 1 with
            // company_code and so on through index 13 with taxi_capabilities, so adding or moving
            // a column means changing both places. OR REPLACE makes a row that conflicts with an
            // existing one on the table's keys overwrite it instead of failing the insert.
            return "INSERT OR REPLACE INTO `company_table` (`company_code`,`company_id`,`company_name`,`icon_url`,`is_selected`,`taxi_capability_ids`,`company_sort_key`,`service_prefecture`,`prefecture_sort_key`,`display_name_en`,`service_areas`,`taxi_services`,`taxi_capabilities`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, CompanyEntity entity) {
            // Each nullable text field binds SQL NULL when the getter returns null and its string
            // otherwise; the same pattern repeats for indices 2, 3, 4, 6, 8, 10 and 13.
            if (entity.getCompanyCode() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, entity.getCompanyCode());
            }

            if (entity.getCompanyId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getCompanyId());
            }

            if (entity.getCompanyName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getCompanyName());
            }

            if (entity.getIconUrl() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getIconUrl());
            }

            // The flag is stored as an integer: true becomes 1 and false becomes 0. The readers
            // turn it back with a nonzero test.
            stmt.bindLong(5, (long)(entity.isSelected() ? 1 : 0));
            if (entity.getTaxiCapabilityIds() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, entity.getTaxiCapabilityIds());
            }

            // Both sort keys are bound with no null branch; these are the values
            // loadOrderedCompanies orders by.
            stmt.bindLong(7, entity.getCompanySortKey());
            if (entity.getServicePrefecture() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.getServicePrefecture());
            }

            stmt.bindLong(9, entity.getPrefectureSortKey());
            if (entity.getDisplayNameEn() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, entity.getDisplayNameEn());
            }

            // The converter flattens the service area list into one string, and if format returns
            // null the column gets NULL. The converter comes through the lazy getter, so the first
            // bind may trigger the database lookup.
            String converted = CompanyDaoImpl.this.lazyServiceAreaConverter().format(entity.getServiceAreas());
            if (converted == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, converted);
            }

            // The same local variable is reused for the taxi service list, which is converted the
            // same way into column 12.
            converted = CompanyDaoImpl.this.lazyTaxiServiceConverter().format(entity.getTaxiServices());
            if (converted == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, converted);
            }

            // taxi_capabilities is stored as plain text with no converter, apart from
            // taxi_capability_ids at index 6.
            if (entity.getTaxiCapabilities() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, entity.getTaxiCapabilities());
            }

         }
      };
   }

   // Type converter classes this DAO needs from the database.
   public static List<Class<?>> getConverterClasses() {
      return Arrays.asList(ServiceAreaListConverter.class, TaxiServiceListConverter.class);
   }

   @Override
   public Object loadOrderedCompanies(Continuation<? super List<CompanyEntity>> continuation) {
      // Takes no bind arguments. Rows come out grouped by prefecture_sort_key, then by
      // company_sort_key within each group: (prefecture, company) keys (2,1), (1,5), (1,3) come
      // back as (1,3), (1,5), (2,1).
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_table ORDER BY prefecture_sort_key ASC, company_sort_key ASC", 0);
      // Handed to CoroutinesRoom.execute so the library can tie this call to the caller's
      // coroutine cancellation.
      final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      // false means no transaction wrap. The Callable runs on Room's executor and its list resumes
      // the continuation.
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<CompanyEntity>>() {
         @Override
         public List<CompanyEntity> call() throws Exception {
            // Runs the statement against the database with no cursor copy and no cancellation
            // signal of its own.
            Cursor cursor = DBUtil.query(CompanyDaoImpl.this.database, _statement, false, null);

            List companies;
            try {
               // Indices are looked up by column name once, before the loop, so the column order
               // of SELECT * does not matter. A missing column throws, and the finally block still
               // closes the cursor.
               int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
               int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
               int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
               int _cursorIndexOfTaxiCapabilityIds = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capability_ids");
               int _cursorIndexOfCompanySortKey = CursorUtil.getColumnIndexOrThrow(cursor, "company_sort_key");
               int _cursorIndexOfServicePrefecture = CursorUtil.getColumnIndexOrThrow(cursor, "service_prefecture");
               int _cursorIndexOfPrefectureSortKey = CursorUtil.getColumnIndexOrThrow(cursor, "prefecture_sort_key");
               int _cursorIndexOfDisplayNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "display_name_en");
               int _cursorIndexOfServiceAreas = CursorUtil.getColumnIndexOrThrow(cursor, "service_areas");
               int _cursorIndexOfTaxiServices = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_services");
               int _cursorIndexOfTaxiCapabilities = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capabilities");
               // Sized to the row count so the list does not regrow while rows are added. With
               // zero rows the method returns an empty list, not null.
               ArrayList _result = new ArrayList(cursor.getCount());

               // One entity per row, added in cursor order, so the SQL ordering is kept.
               while(cursor.moveToNext()) {
                  String companyCode;
                  if (cursor.isNull(_cursorIndexOfCompanyCode)) {
                     companyCode = null;
                  } else {
                     companyCode = cursor.getString(_cursorIndexOfCompanyCode);
                  }

                  String companyId;
                  if (cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyId = null;
                  } else {
                     companyId = cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String companyName;
                  if (cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyName = null;
                  } else {
                     companyName = cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String iconUrl;
                  if (cursor.isNull(_cursorIndexOfIconUrl)) {
                     iconUrl = null;
                  } else {
                     iconUrl = cursor.getString(_cursorIndexOfIconUrl);
                  }

                  boolean isSelected;
                  // Any nonzero stored value reads as true, not only 1.
                  if (cursor.getInt(_cursorIndexOfIsSelected) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  String taxiCapabilityIds;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilityIds)) {
                     taxiCapabilityIds = null;
                  } else {
                     taxiCapabilityIds = cursor.getString(_cursorIndexOfTaxiCapabilityIds);
                  }

                  int companySortKey;
                  companySortKey = cursor.getInt(_cursorIndexOfCompanySortKey);
                  String servicePrefecture;
                  if (cursor.isNull(_cursorIndexOfServicePrefecture)) {
                     servicePrefecture = null;
                  } else {
                     servicePrefecture = cursor.getString(_cursorIndexOfServicePrefecture);
                  }

                  int prefectureSortKey;
                  prefectureSortKey = cursor.getInt(_cursorIndexOfPrefectureSortKey);
                  String displayNameEn;
                  if (cursor.isNull(_cursorIndexOfDisplayNameEn)) {
                     displayNameEn = null;
                  } else {
                     displayNameEn = cursor.getString(_cursorIndexOfDisplayNameEn);
                  }

                  String _tmp;
                  if (cursor.isNull(_cursorIndexOfServiceAreas)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfServiceAreas);
                  }

                  // parse receives null when the column is NULL; the converter decides what a NULL
                  // list column becomes.
                  List serviceAreas = CompanyDaoImpl.this.lazyServiceAreaConverter().parse(_tmp);
                  String _tmp_1;
                  List taxiServices;
                  if (cursor.isNull(_cursorIndexOfTaxiServices)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = cursor.getString(_cursorIndexOfTaxiServices);
                  }

                  taxiServices = CompanyDaoImpl.this.lazyTaxiServiceConverter().parse(_tmp_1);
                  String taxiCapabilities;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilities)) {
                     taxiCapabilities = null;
                  } else {
                     taxiCapabilities = cursor.getString(_cursorIndexOfTaxiCapabilities);
                  }

                  // The constructor arguments follow the same field order as the insert
                  // statement's columns.
                  CompanyEntity company = new CompanyEntity(companyCode, companyId, companyName, iconUrl, isSelected, taxiCapabilityIds, companySortKey, servicePrefecture, prefectureSortKey, displayNameEn, serviceAreas, taxiServices, taxiCapabilities);
                  _result.add(company);
               }

               companies = _result;
            } finally {
               cursor.close();
               _statement.release();
            }

            return companies;
         }
      }, continuation);
   }

   @Override
   public Object insertCompanies(List<CompanyEntity> companies, Continuation<? super Unit> continuation) {
      // true runs the Callable in Room's transaction context.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // An explicit transaction wraps the batch: every entity is written, or none are if any
            // insert throws.
            CompanyDaoImpl.this.database.beginTransaction();

            try {
               // Inserts each list element in order, so a later element that conflicts with an
               // earlier one on a key replaces it. An empty list commits with no change.
               CompanyDaoImpl.this.insertionAdapter.insert(companies);
               // Reached only when every insert succeeded. If it is skipped, endTransaction rolls
               // the whole batch back.
               CompanyDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               CompanyDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object loadAllCompanies(Continuation<? super List<CompanyEntity>> continuation) {
      // Uses the same row mapping as loadOrderedCompanies but has no ORDER BY, so the row order is
      // whatever SQLite yields and callers should not rely on it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_table", 0);
      final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<CompanyEntity>>() {
         @Override
         public List<CompanyEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(CompanyDaoImpl.this.database, _statement, false, null);

            List companies;
            try {
               int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
               int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
               int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
               int _cursorIndexOfTaxiCapabilityIds = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capability_ids");
               int _cursorIndexOfCompanySortKey = CursorUtil.getColumnIndexOrThrow(cursor, "company_sort_key");
               int _cursorIndexOfServicePrefecture = CursorUtil.getColumnIndexOrThrow(cursor, "service_prefecture");
               int _cursorIndexOfPrefectureSortKey = CursorUtil.getColumnIndexOrThrow(cursor, "prefecture_sort_key");
               int _cursorIndexOfDisplayNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "display_name_en");
               int _cursorIndexOfServiceAreas = CursorUtil.getColumnIndexOrThrow(cursor, "service_areas");
               int _cursorIndexOfTaxiServices = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_services");
               int _cursorIndexOfTaxiCapabilities = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capabilities");
               ArrayList _result = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String companyCode;
                  if (cursor.isNull(_cursorIndexOfCompanyCode)) {
                     companyCode = null;
                  } else {
                     companyCode = cursor.getString(_cursorIndexOfCompanyCode);
                  }

                  String companyId;
                  if (cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyId = null;
                  } else {
                     companyId = cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String companyName;
                  if (cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyName = null;
                  } else {
                     companyName = cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String iconUrl;
                  if (cursor.isNull(_cursorIndexOfIconUrl)) {
                     iconUrl = null;
                  } else {
                     iconUrl = cursor.getString(_cursorIndexOfIconUrl);
                  }

                  boolean isSelected;
                  if (cursor.getInt(_cursorIndexOfIsSelected) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  String taxiCapabilityIds;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilityIds)) {
                     taxiCapabilityIds = null;
                  } else {
                     taxiCapabilityIds = cursor.getString(_cursorIndexOfTaxiCapabilityIds);
                  }

                  int companySortKey;
                  companySortKey = cursor.getInt(_cursorIndexOfCompanySortKey);
                  String servicePrefecture;
                  if (cursor.isNull(_cursorIndexOfServicePrefecture)) {
                     servicePrefecture = null;
                  } else {
                     servicePrefecture = cursor.getString(_cursorIndexOfServicePrefecture);
                  }

                  int prefectureSortKey;
                  prefectureSortKey = cursor.getInt(_cursorIndexOfPrefectureSortKey);
                  String displayNameEn;
                  if (cursor.isNull(_cursorIndexOfDisplayNameEn)) {
                     displayNameEn = null;
                  } else {
                     displayNameEn = cursor.getString(_cursorIndexOfDisplayNameEn);
                  }

                  String _tmp;
                  if (cursor.isNull(_cursorIndexOfServiceAreas)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfServiceAreas);
                  }

                  List serviceAreas = CompanyDaoImpl.this.lazyServiceAreaConverter().parse(_tmp);
                  String _tmp_1;
                  List taxiServices;
                  if (cursor.isNull(_cursorIndexOfTaxiServices)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = cursor.getString(_cursorIndexOfTaxiServices);
                  }

                  taxiServices = CompanyDaoImpl.this.lazyTaxiServiceConverter().parse(_tmp_1);
                  String taxiCapabilities;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilities)) {
                     taxiCapabilities = null;
                  } else {
                     taxiCapabilities = cursor.getString(_cursorIndexOfTaxiCapabilities);
                  }

                  CompanyEntity company = new CompanyEntity(companyCode, companyId, companyName, iconUrl, isSelected, taxiCapabilityIds, companySortKey, servicePrefecture, prefectureSortKey, displayNameEn, serviceAreas, taxiServices, taxiCapabilities);
                  _result.add(company);
               }

               companies = _result;
            } finally {
               // Same cleanup as above: close the cursor and return the per-call statement to the
               // pool.
               cursor.close();
               _statement.release();
            }

            return companies;
         }
      }, continuation);
   }

   @Override
   public Flow<List<CompanyEntity>> observeCompanies() {
      // Acquired once for the whole life of the Flow, not once per run, because the Callable below
      // may run many times.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_table", 0);
      // Room watches these tables. Each committed change to company_table, such as one made by
      // insertCompanies, re-runs the Callable and emits a fresh list.
      String[] tableNames = new String[]{"company_table"};
      // false means the queries run outside a transaction. Each emission is a complete list, not a
      // set of changes.
      return CoroutinesRoom.createFlow(this.database, false, tableNames, new Callable<List<CompanyEntity>>() {
         @Override
         public List<CompanyEntity> call() throws Exception {
            // Each run opens a new cursor on the same statement.
            Cursor cursor = DBUtil.query(CompanyDaoImpl.this.database, _statement, false, null);

            List companies;
            try {
               int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
               int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
               int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
               int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
               int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
               int _cursorIndexOfTaxiCapabilityIds = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capability_ids");
               int _cursorIndexOfCompanySortKey = CursorUtil.getColumnIndexOrThrow(cursor, "company_sort_key");
               int _cursorIndexOfServicePrefecture = CursorUtil.getColumnIndexOrThrow(cursor, "service_prefecture");
               int _cursorIndexOfPrefectureSortKey = CursorUtil.getColumnIndexOrThrow(cursor, "prefecture_sort_key");
               int _cursorIndexOfDisplayNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "display_name_en");
               int _cursorIndexOfServiceAreas = CursorUtil.getColumnIndexOrThrow(cursor, "service_areas");
               int _cursorIndexOfTaxiServices = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_services");
               int _cursorIndexOfTaxiCapabilities = CursorUtil.getColumnIndexOrThrow(cursor, "taxi_capabilities");
               ArrayList _result = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String companyCode;
                  if (cursor.isNull(_cursorIndexOfCompanyCode)) {
                     companyCode = null;
                  } else {
                     companyCode = cursor.getString(_cursorIndexOfCompanyCode);
                  }

                  String companyId;
                  if (cursor.isNull(_cursorIndexOfCompanyId)) {
                     companyId = null;
                  } else {
                     companyId = cursor.getString(_cursorIndexOfCompanyId);
                  }

                  String companyName;
                  if (cursor.isNull(_cursorIndexOfCompanyName)) {
                     companyName = null;
                  } else {
                     companyName = cursor.getString(_cursorIndexOfCompanyName);
                  }

                  String iconUrl;
                  if (cursor.isNull(_cursorIndexOfIconUrl)) {
                     iconUrl = null;
                  } else {
                     iconUrl = cursor.getString(_cursorIndexOfIconUrl);
                  }

                  boolean isSelected;
                  if (cursor.getInt(_cursorIndexOfIsSelected) != 0) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  String taxiCapabilityIds;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilityIds)) {
                     taxiCapabilityIds = null;
                  } else {
                     taxiCapabilityIds = cursor.getString(_cursorIndexOfTaxiCapabilityIds);
                  }

                  int companySortKey;
                  companySortKey = cursor.getInt(_cursorIndexOfCompanySortKey);
                  String servicePrefecture;
                  if (cursor.isNull(_cursorIndexOfServicePrefecture)) {
                     servicePrefecture = null;
                  } else {
                     servicePrefecture = cursor.getString(_cursorIndexOfServicePrefecture);
                  }

                  int prefectureSortKey;
                  prefectureSortKey = cursor.getInt(_cursorIndexOfPrefectureSortKey);
                  String displayNameEn;
                  if (cursor.isNull(_cursorIndexOfDisplayNameEn)) {
                     displayNameEn = null;
                  } else {
                     displayNameEn = cursor.getString(_cursorIndexOfDisplayNameEn);
                  }

                  String _tmp;
                  if (cursor.isNull(_cursorIndexOfServiceAreas)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfServiceAreas);
                  }

                  // Converter columns are parsed anew on every emission, using the cached
                  // converters from the lazy getters.
                  List serviceAreas = CompanyDaoImpl.this.lazyServiceAreaConverter().parse(_tmp);
                  String _tmp_1;
                  List taxiServices;
                  if (cursor.isNull(_cursorIndexOfTaxiServices)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = cursor.getString(_cursorIndexOfTaxiServices);
                  }

                  taxiServices = CompanyDaoImpl.this.lazyTaxiServiceConverter().parse(_tmp_1);
                  String taxiCapabilities;
                  if (cursor.isNull(_cursorIndexOfTaxiCapabilities)) {
                     taxiCapabilities = null;
                  } else {
                     taxiCapabilities = cursor.getString(_cursorIndexOfTaxiCapabilities);
                  }

                  CompanyEntity company = new CompanyEntity(companyCode, companyId, companyName, iconUrl, isSelected, taxiCapabilityIds, companySortKey, servicePrefecture, prefectureSortKey, displayNameEn, serviceAreas, taxiServices, taxiCapabilities);
                  _result.add(company);
               }

               companies = _result;
            } finally {
               // Only the cursor is closed here, because releasing the statement now would break
               // the next re-run.
               cursor.close();
            }

            return companies;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * synchronized, so threads mapping rows at the same time read and set the cache under one lock
    * and share one converter instance. The database lookup happens on the first call; if it yields
    * null, the field stays null and the next call looks again.
    */
   public final synchronized ServiceAreaListConverter lazyServiceAreaConverter() {
      ServiceAreaListConverter _result = this.__companyConverter;
      if (_result == null) {
         _result = this.database.getTypeConverter(ServiceAreaListConverter.class);
         this.__companyConverter = _result;
      }

      return _result;
   }

   /**
    * The same locked, lazy caching for the taxi service converter, used by bind and by all three
    * readers.
    */
   public final synchronized TaxiServiceListConverter lazyTaxiServiceConverter() {
      TaxiServiceListConverter _result = this.__areaConverter;
      if (_result == null) {
         _result = this.database.getTypeConverter(TaxiServiceListConverter.class);
         this.__areaConverter = _result;
      }

      return _result;
   }
}
