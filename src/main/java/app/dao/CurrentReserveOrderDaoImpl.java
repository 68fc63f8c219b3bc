/*
 * Saves order entities into the SQLite table current_reserve_order_table through Room and reads
 * back only the row whose id is 0. Each of the entity's 28 properties maps to one column. Writes
 * go through an insertion adapter that binds an entity into an INSERT OR REPLACE statement, and
 * through a shared DELETE statement that empties the table; both run inside an explicit
 * transaction that CoroutinesRoom executes for a suspend call. Reads come either as a one-shot
 * suspend call or as a Flow that runs the query again whenever the table changes. Five list-valued
 * properties are written as strings and parsed back into lists by type converters, which are
 * fetched lazily from the database and cached in fields.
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

import app.converter.CarTypeCodeListConverter;
import app.converter.ReservePaymentListConverter;
import app.converter.StringListConverter;
import app.converter.SubscriptionDiscountListConverter;
import app.converter.SubscriptionIdListConverter;
import app.entity.CurrentReserveOrderEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The constructor builds one insertion adapter and one delete statement, and every call reuses
 * them. The five converter fields start null and are filled the first time a row is written or
 * read.
 */
public final class CurrentReserveOrderDaoImpl implements CouponSyncDao {
   /**
    * Every statement, transaction and converter lookup in this class goes through this database,
    * which is fixed at construction.
    */
   private final RoomDatabase __db;

   /**
    * Built once and reused for every insert. Its bind method fills the 28 placeholders of the
    * INSERT in the same order as the column list.
    */
   private final EntityInsertionAdapter<CurrentReserveOrderEntity> __insertionAdapterOfCurrentReserveOrderEntity;

   /**
    * Reusable DELETE statement. deleteAll acquires it and must release it afterwards so that later
    * calls can be handed the same compiled statement.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   /**
    * Cached converter for company_code_list. It stays null until getCompanyCodeListConverter is
    * first called during an insert or a read.
    */
   private StringListConverter __stringListConverter;

   /**
    * Cached converter for user_subscription_id_list, filled on first use by
    * getSubscriptionIdListConverter.
    */
   private SubscriptionIdListConverter __subscriptionIdListConverter;

   /**
    * Cached converter for subscription_discount_list, filled on first use by
    * getSubscriptionDiscountConverter.
    */
   private SubscriptionDiscountListConverter __subscriptionDiscountListConverter;

   /**
    * Cached converter for reserve_payment_list, filled on first use by
    * getReservePaymentListConverter.
    */
   private ReservePaymentListConverter __reservePaymentListConverter;

   /**
    * Cached converter for car_type_code_list, filled on first use by getCarTypeCodeListConverter.
    */
   private CarTypeCodeListConverter __carTypeCodeListConverter;

   /**
    * Only creates the statement objects; no SQL is executed here. The SQL text is requested
    * through createQuery when a statement is first used.
    */
   public CurrentReserveOrderDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCurrentReserveOrderEntity = new EntityInsertionAdapter<CurrentReserveOrderEntity>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one
            // on a primary key or unique column, then insert the new row. Saving again with the
            // same id therefore overwrites the stored order instead of failing. The column list
            // and its 28 question marks must stay in step with the bind indices below.
            return "INSERT OR REPLACE INTO `current_reserve_order_table` (`id`,`reserve_order_id`,`reserve_no`,`order_no`,`reserve_datetime`,`departure_lat`,`departure_lon`,`departure_area_section_id`,`departure_address`,`departure_pickup_location`,`destination_lat`,`destination_lon`,`destination_area_section_id`,`destination_address`,`company_code_list`,`reserve_type_id`,`system_fee`,`coupon_reserve_discount_fee`,`coupon_history_id`,`user_subscription_id_list`,`subscription_discount_list`,`payment_type`,`payment_status`,`encrypted_payment_value`,`reserve_status`,`reserve_payment_list`,`message_key`,`car_type_code_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Placeholder indices are 1-based and follow the column list in createQuery: id is 1,
         // reserve_order_id is 2, departure_lat is 6, company_code_list is 15 and
         // car_type_code_list is 28. Inserting a column anywhere but the end shifts every later
         // index here and in the SQL.
         @Override
         public void bind(SupportSQLiteStatement stmt, CurrentReserveOrderEntity value) {
            // id and reserve_order_id are bound directly, with no null branch, so every stored row
            // has values in both columns.
            stmt.bindLong(1, value.getId());
            stmt.bindLong(2, value.getReserveOrderId());
            // Each nullable text property is tested first and bound as SQL NULL when missing,
            // because bindString does not accept null.
            if (value.getReserveNo() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getReserveNo());
            }
            if (value.getOrderNo() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.getOrderNo());
            }
            if (value.getReserveDatetime() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getReserveDatetime());
            }
            // Departure latitude, longitude and area section id are bound without any null test.
            // Their destination counterparts at 11 to 13 may be NULL, so a row can lack
            // destination values but always holds departure ones.
            stmt.bindDouble(6, value.getDepartureLat());
            stmt.bindDouble(7, value.getDepartureLon());
            stmt.bindLong(8, value.getDepartureAreaSectionId());
            if (value.getDepartureAddress() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, value.getDepartureAddress());
            }
            if (value.getDeparturePickupLocation() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, value.getDeparturePickupLocation());
            }
            // getDestinationLat returns a boxed value that is unboxed only after the null test. A
            // missing destination is therefore stored as NULL rather than causing a
            // NullPointerException.
            if (value.getDestinationLat() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindDouble(11, value.getDestinationLat());
            }
            if (value.getDestinationLon() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindDouble(12, value.getDestinationLon());
            }
            // The same pattern applies to the boxed area id; bindLong widens the int value to
            // long.
            if (value.getDestinationAreaSectionId() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindLong(13, value.getDestinationAreaSectionId());
            }
            if (value.getDestinationAddress() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, value.getDestinationAddress());
            }
            // The converter turns the whole list into one string for a single TEXT column. When
            // the converter returns null, the column is stored as NULL.
            final String _tmp = getCompanyCodeListConverter().format((List) value.getCompanyCodeList());
            if (_tmp == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmp);
            }
            // reserve_type_id and system_fee have no null branch, so they are always written as
            // integers.
            stmt.bindLong(16, value.getReserveTypeId());
            stmt.bindLong(17, value.getSystemFee());
            // The coupon discount fee and coupon history id are optional and are stored as NULL
            // when unset.
            if (value.getCouponReserveDiscountFee() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindLong(18, value.getCouponReserveDiscountFee());
            }
            if (value.getCouponHistoryId() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindLong(19, value.getCouponHistoryId());
            }
            // Each list column has its own converter instance, and each instance is fetched
            // through its own getter.
            final String _tmp_1 = getSubscriptionIdListConverter().format((List) value.getUserSubscriptionIdList());
            if (_tmp_1 == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmp_1);
            }
            // Discount entries are serialized the same way into column 21, and a null result
            // becomes NULL.
            final String _tmp_2 = getSubscriptionDiscountConverter().format((List) value.getSubscriptionDiscountList());
            if (_tmp_2 == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmp_2);
            }
            // payment_type, payment_status, encrypted_payment_value and reserve_status are stored
            // exactly as the entity holds them. This class applies no transformation of its own.
            if (value.getPaymentType() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, value.getPaymentType());
            }
            if (value.getPaymentStatus() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, value.getPaymentStatus());
            }
            if (value.getEncryptedPaymentValue() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, value.getEncryptedPaymentValue());
            }
            if (value.getReserveStatus() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, value.getReserveStatus());
            }
            // Payment entries become one string in column 26.
            final String _tmp_3 = getReservePaymentListConverter().format((List) value.getReservePaymentList());
            if (_tmp_3 == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmp_3);
            }
            // message_key is nullable text and goes into column 27.
            if (value.getMessageKey() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, value.getMessageKey());
            }
            // The car type code list fills the last placeholder, 28. Any column added after it
            // would need a new index 29 here and a new placeholder in the SQL.
            final String _tmp_4 = getCarTypeCodeListConverter().format((List) value.getCarTypeCodeList());
            if (_tmp_4 == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmp_4);
            }
          }
      };
      // This DELETE has no WHERE clause, so it removes every row, including the id 0 row that
      // getAll and observeAll read.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM current_reserve_order_table";
          return _query;
        }
      };
   }

   /**
    * Suspends until the entity is written. The Object return is how the coroutine result travels
    * through the Continuation, and Unit is delivered on success.
    */
   @Override
   public Object insert(final CurrentReserveOrderEntity currentReserveOrderEntity,
       Continuation $completion) {
      // The true flag marks the work as transactional, so CoroutinesRoom runs the callable on
      // Room's transaction dispatcher rather than on the caller's thread.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The single insert is wrapped in an explicit transaction. If insert throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the write back.
          __db.beginTransaction();
          try {
            __insertionAdapterOfCurrentReserveOrderEntity.insert(currentReserveOrderEntity);
            // This must run after the insert and before endTransaction. Without it, the finally
            // block would roll back the write that just succeeded.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Runs on success and on failure alike, so the transaction begun above is always
            // closed.
            __db.endTransaction();
          }
        }
      }, $completion);
   }

   /**
    * Suspends until every row in the table has been removed, then completes with Unit.
    */
   @Override
   public Object deleteAll(final Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The statement is acquired before the transaction starts and handed back only in
          // finally, after endTransaction, so it is never released while still in use.
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, so clearing an already empty table simply
            // succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // Releasing the statement lets later deleteAll calls reuse the same compiled statement
            // instead of compiling a new one.
            __preparedStmtOfDeleteAll.release(_stmt);
          }
        }
      }, $completion);
   }

   /**
    * Reads the row with id 0 once and returns it as an entity, or returns null if there is no such
    * row. Rows saved under any other id are never returned.
    */
   @Override
   public Object getAll(final Continuation $completion) {
      // Fixed SQL with no bound arguments, which is why 0 is passed as the argument count to
      // acquire.
      final String _sql = "SELECT * FROM current_reserve_order_table WHERE id = 0";
      // The query object comes from Room's shared pool and is returned in the finally block after
      // this single run.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The false flag means a plain read that is not wrapped in a transaction.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CurrentReserveOrderEntity>() {
        @Override
        public CurrentReserveOrderEntity call() throws Exception {
          // The cursor is closed in finally even if a column lookup or a conversion below throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are found by name rather than by the order of SELECT *. If a column
            // is missing, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReserveOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_order_id");
            final int _cursorIndexOfReserveNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_no");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
            final int _cursorIndexOfReserveDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_datetime");
            final int _cursorIndexOfDepartureLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
            final int _cursorIndexOfDepartureLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
            final int _cursorIndexOfDepartureAreaSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_area_section_id");
            final int _cursorIndexOfDepartureAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_address");
            final int _cursorIndexOfDeparturePickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_pickup_location");
            final int _cursorIndexOfDestinationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lat");
            final int _cursorIndexOfDestinationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lon");
            final int _cursorIndexOfDestinationAreaSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_area_section_id");
            final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address");
            final int _cursorIndexOfCompanyCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code_list");
            final int _cursorIndexOfReserveTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_type_id");
            final int _cursorIndexOfSystemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "system_fee");
            final int _cursorIndexOfCouponReserveDiscountFee = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_reserve_discount_fee");
            final int _cursorIndexOfCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_history_id");
            final int _cursorIndexOfUserSubscriptionIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id_list");
            final int _cursorIndexOfSubscriptionDiscountList = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_discount_list");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
            final int _cursorIndexOfEncryptedPaymentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_payment_value");
            final int _cursorIndexOfReserveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_status");
            final int _cursorIndexOfReservePaymentList = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_payment_list");
            final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "message_key");
            final int _cursorIndexOfCarTypeCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_code_list");
            // Assigned exactly once on each branch below: either a full entity or null.
            final CurrentReserveOrderEntity _result;
            // moveToFirst is false on an empty result, which leads to the null branch. If rows
            // exist, only the first one is mapped.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              // Columns that bind always fills are read straight into primitives, with no isNull
              // check.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpReserveOrderId;
              _tmpReserveOrderId = _cursor.getLong(_cursorIndexOfReserveOrderId);
              final String _tmpReserveNo;
              // Nullable text columns are checked with isNull first, so a stored NULL becomes null
              // instead of being read as a value.
              if (_cursor.isNull(_cursorIndexOfReserveNo)) {
                _tmpReserveNo = null;
              } else {
                _tmpReserveNo = _cursor.getString(_cursorIndexOfReserveNo);
              }
              final String _tmpOrderNo;
              if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                _tmpOrderNo = null;
              } else {
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
              }
              final String _tmpReserveDatetime;
              if (_cursor.isNull(_cursorIndexOfReserveDatetime)) {
                _tmpReserveDatetime = null;
              } else {
                _tmpReserveDatetime = _cursor.getString(_cursorIndexOfReserveDatetime);
              }
              // The departure coordinates are primitives, matching how insert binds them without a
              // null test.
              final double _tmpDepartureLat;
              _tmpDepartureLat = _cursor.getDouble(_cursorIndexOfDepartureLat);
              final double _tmpDepartureLon;
              _tmpDepartureLon = _cursor.getDouble(_cursorIndexOfDepartureLon);
              final int _tmpDepartureAreaSectionId;
              _tmpDepartureAreaSectionId = _cursor.getInt(_cursorIndexOfDepartureAreaSectionId);
              final String _tmpDepartureAddress;
              if (_cursor.isNull(_cursorIndexOfDepartureAddress)) {
                _tmpDepartureAddress = null;
              } else {
                _tmpDepartureAddress = _cursor.getString(_cursorIndexOfDepartureAddress);
              }
              final String _tmpDeparturePickupLocation;
              if (_cursor.isNull(_cursorIndexOfDeparturePickupLocation)) {
                _tmpDeparturePickupLocation = null;
              } else {
                _tmpDeparturePickupLocation = _cursor.getString(_cursorIndexOfDeparturePickupLocation);
              }
              // Destination values use boxed types so that a NULL column can map to null.
              final Double _tmpDestinationLat;
              if (_cursor.isNull(_cursorIndexOfDestinationLat)) {
                _tmpDestinationLat = null;
              } else {
                _tmpDestinationLat = _cursor.getDouble(_cursorIndexOfDestinationLat);
              }
              final Double _tmpDestinationLon;
              if (_cursor.isNull(_cursorIndexOfDestinationLon)) {
                _tmpDestinationLon = null;
              } else {
                _tmpDestinationLon = _cursor.getDouble(_cursorIndexOfDestinationLon);
              }
              final Integer _tmpDestinationAreaSectionId;
              if (_cursor.isNull(_cursorIndexOfDestinationAreaSectionId)) {
                _tmpDestinationAreaSectionId = null;
              } else {
                _tmpDestinationAreaSectionId = _cursor.getInt(_cursorIndexOfDestinationAreaSectionId);
              }
              final String _tmpDestinationAddress;
              if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
                _tmpDestinationAddress = null;
              } else {
                _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
              }
              // The raw stored string, or null for a NULL column, is handed to the converter's
              // parse, which produces the list passed to the entity.
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCompanyCodeList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCompanyCodeList);
              }
              final List _tmpCompanyCodeList;
              _tmpCompanyCodeList = getCompanyCodeListConverter().parse(_tmp);
              final long _tmpReserveTypeId;
              // reserve_type_id is read as long and system_fee as int, matching the getters that
              // bind them.
              _tmpReserveTypeId = _cursor.getLong(_cursorIndexOfReserveTypeId);
              final int _tmpSystemFee;
              _tmpSystemFee = _cursor.getInt(_cursorIndexOfSystemFee);
              // The optional coupon values come back as null when the column is NULL, mirroring
              // the NULL binding in insert.
              final Integer _tmpCouponReserveDiscountFee;
              if (_cursor.isNull(_cursorIndexOfCouponReserveDiscountFee)) {
                _tmpCouponReserveDiscountFee = null;
              } else {
                _tmpCouponReserveDiscountFee = _cursor.getInt(_cursorIndexOfCouponReserveDiscountFee);
              }
              final Long _tmpCouponHistoryId;
              if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                _tmpCouponHistoryId = null;
              } else {
                _tmpCouponHistoryId = _cursor.getLong(_cursorIndexOfCouponHistoryId);
              }
              // Each list column follows the same two-step read: fetch the text, then parse it
              // with the converter that wrote it.
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionIdList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUserSubscriptionIdList);
              }
              final List _tmpUserSubscriptionIdList;
              _tmpUserSubscriptionIdList = getSubscriptionIdListConverter().parse(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSubscriptionDiscountList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionDiscountList);
              }
              final List _tmpSubscriptionDiscountList;
              _tmpSubscriptionDiscountList = getSubscriptionDiscountConverter().parse(_tmp_2);
              final String _tmpPaymentType;
              if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
              }
              final String _tmpPaymentStatus;
              if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                _tmpPaymentStatus = null;
              } else {
                _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
              }
              final String _tmpEncryptedPaymentValue;
              if (_cursor.isNull(_cursorIndexOfEncryptedPaymentValue)) {
                _tmpEncryptedPaymentValue = null;
              } else {
                _tmpEncryptedPaymentValue = _cursor.getString(_cursorIndexOfEncryptedPaymentValue);
              }
              final String _tmpReserveStatus;
              if (_cursor.isNull(_cursorIndexOfReserveStatus)) {
                _tmpReserveStatus = null;
              } else {
                _tmpReserveStatus = _cursor.getString(_cursorIndexOfReserveStatus);
              }
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReservePaymentList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReservePaymentList);
              }
              final List _tmpReservePaymentList;
              _tmpReservePaymentList = getReservePaymentListConverter().parse(_tmp_3);
              final String _tmpMessageKey;
              if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                _tmpMessageKey = null;
              } else {
                _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCarTypeCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfCarTypeCodeList);
              }
              final List _tmpCarTypeCodeList;
              _tmpCarTypeCodeList = getCarTypeCodeListConverter().parse(_tmp_4);
              // The arguments follow the table's column order, from id first to car_type_code_list
              // last. Swapping two arguments of the same type would still compile but would mix up
              // the fields.
              _result = new CurrentReserveOrderEntity(_tmpId,_tmpReserveOrderId,_tmpReserveNo,_tmpOrderNo,_tmpReserveDatetime,_tmpDepartureLat,_tmpDepartureLon,_tmpDepartureAreaSectionId,_tmpDepartureAddress,_tmpDeparturePickupLocation,_tmpDestinationLat,_tmpDestinationLon,_tmpDestinationAreaSectionId,_tmpDestinationAddress,_tmpCompanyCodeList,_tmpReserveTypeId,_tmpSystemFee,_tmpCouponReserveDiscountFee,_tmpCouponHistoryId,_tmpUserSubscriptionIdList,_tmpSubscriptionDiscountList,_tmpPaymentType,_tmpPaymentStatus,_tmpEncryptedPaymentValue,_tmpReserveStatus,_tmpReservePaymentList,_tmpMessageKey,_tmpCarTypeCodeList);
            } else {
              // There is no row with id 0, for example after deleteAll, so the suspend call
              // resumes with null.
              _result = null;
            }
            return _result;
          } finally {
            // The cursor is closed before the query is released, since the cursor was produced
            // from that query.
            _cursor.close();
            // getAll acquires a new query on every call, so this one is not needed after the
            // single read and goes back to the pool.
            _statement.release();
          }
        }
      }, $completion);
   }

   /**
    * Returns a Flow that emits the id 0 row, or null, when collected, and emits again each time
    * current_reserve_order_table changes.
    */
   @Override
   public Flow<CurrentReserveOrderEntity> observeAll() {
      final String _sql = "SELECT * FROM current_reserve_order_table WHERE id = 0";
      // Acquired once per observeAll call and shared by every re-run of the flow. Unlike in
      // getAll, it is therefore not released in finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table-name array tells Room which changes trigger a new query. Writes by insert or
      // deleteAll to this table cause a fresh emission.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"current_reserve_order_table"}, new Callable<CurrentReserveOrderEntity>() {
        @Override
        public CurrentReserveOrderEntity call() throws Exception {
          // This is the same cursor-to-entity mapping as in getAll, so any change to a column or
          // converter has to be made in both places.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReserveOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_order_id");
            final int _cursorIndexOfReserveNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_no");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
            final int _cursorIndexOfReserveDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_datetime");
            final int _cursorIndexOfDepartureLat = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lat");
            final int _cursorIndexOfDepartureLon = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_lon");
            final int _cursorIndexOfDepartureAreaSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_area_section_id");
            final int _cursorIndexOfDepartureAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_address");
            final int _cursorIndexOfDeparturePickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_pickup_location");
            final int _cursorIndexOfDestinationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lat");
            final int _cursorIndexOfDestinationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_lon");
            final int _cursorIndexOfDestinationAreaSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_area_section_id");
            final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address");
            final int _cursorIndexOfCompanyCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code_list");
            final int _cursorIndexOfReserveTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_type_id");
            final int _cursorIndexOfSystemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "system_fee");
            final int _cursorIndexOfCouponReserveDiscountFee = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_reserve_discount_fee");
            final int _cursorIndexOfCouponHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_history_id");
            final int _cursorIndexOfUserSubscriptionIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id_list");
            final int _cursorIndexOfSubscriptionDiscountList = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_discount_list");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
            final int _cursorIndexOfEncryptedPaymentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_payment_value");
            final int _cursorIndexOfReserveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_status");
            final int _cursorIndexOfReservePaymentList = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_payment_list");
            final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "message_key");
            final int _cursorIndexOfCarTypeCodeList = CursorUtil.getColumnIndexOrThrow(_cursor, "car_type_code_list");
            final CurrentReserveOrderEntity _result;
            // An empty result emits null, so collectors see the row vanish after deleteAll.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final long _tmpReserveOrderId;
              _tmpReserveOrderId = _cursor.getLong(_cursorIndexOfReserveOrderId);
              final String _tmpReserveNo;
              if (_cursor.isNull(_cursorIndexOfReserveNo)) {
                _tmpReserveNo = null;
              } else {
                _tmpReserveNo = _cursor.getString(_cursorIndexOfReserveNo);
              }
              final String _tmpOrderNo;
              if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                _tmpOrderNo = null;
              } else {
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
              }
              final String _tmpReserveDatetime;
              if (_cursor.isNull(_cursorIndexOfReserveDatetime)) {
                _tmpReserveDatetime = null;
              } else {
                _tmpReserveDatetime = _cursor.getString(_cursorIndexOfReserveDatetime);
              }
              final double _tmpDepartureLat;
              _tmpDepartureLat = _cursor.getDouble(_cursorIndexOfDepartureLat);
              final double _tmpDepartureLon;
              _tmpDepartureLon = _cursor.getDouble(_cursorIndexOfDepartureLon);
              final int _tmpDepartureAreaSectionId;
              _tmpDepartureAreaSectionId = _cursor.getInt(_cursorIndexOfDepartureAreaSectionId);
              final String _tmpDepartureAddress;
              if (_cursor.isNull(_cursorIndexOfDepartureAddress)) {
                _tmpDepartureAddress = null;
              } else {
                _tmpDepartureAddress = _cursor.getString(_cursorIndexOfDepartureAddress);
              }
              final String _tmpDeparturePickupLocation;
              if (_cursor.isNull(_cursorIndexOfDeparturePickupLocation)) {
                _tmpDeparturePickupLocation = null;
              } else {
                _tmpDeparturePickupLocation = _cursor.getString(_cursorIndexOfDeparturePickupLocation);
              }
              final Double _tmpDestinationLat;
              if (_cursor.isNull(_cursorIndexOfDestinationLat)) {
                _tmpDestinationLat = null;
              } else {
                _tmpDestinationLat = _cursor.getDouble(_cursorIndexOfDestinationLat);
              }
              final Double _tmpDestinationLon;
              if (_cursor.isNull(_cursorIndexOfDestinationLon)) {
                _tmpDestinationLon = null;
              } else {
                _tmpDestinationLon = _cursor.getDouble(_cursorIndexOfDestinationLon);
              }
              final Integer _tmpDestinationAreaSectionId;
              if (_cursor.isNull(_cursorIndexOfDestinationAreaSectionId)) {
                _tmpDestinationAreaSectionId = null;
              } else {
                _tmpDestinationAreaSectionId = _cursor.getInt(_cursorIndexOfDestinationAreaSectionId);
              }
              final String _tmpDestinationAddress;
              if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
                _tmpDestinationAddress = null;
              } else {
                _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfCompanyCodeList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfCompanyCodeList);
              }
              final List _tmpCompanyCodeList;
              _tmpCompanyCodeList = getCompanyCodeListConverter().parse(_tmp);
              final long _tmpReserveTypeId;
              _tmpReserveTypeId = _cursor.getLong(_cursorIndexOfReserveTypeId);
              final int _tmpSystemFee;
              _tmpSystemFee = _cursor.getInt(_cursorIndexOfSystemFee);
              final Integer _tmpCouponReserveDiscountFee;
              if (_cursor.isNull(_cursorIndexOfCouponReserveDiscountFee)) {
                _tmpCouponReserveDiscountFee = null;
              } else {
                _tmpCouponReserveDiscountFee = _cursor.getInt(_cursorIndexOfCouponReserveDiscountFee);
              }
              final Long _tmpCouponHistoryId;
              if (_cursor.isNull(_cursorIndexOfCouponHistoryId)) {
                _tmpCouponHistoryId = null;
              } else {
                _tmpCouponHistoryId = _cursor.getLong(_cursorIndexOfCouponHistoryId);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUserSubscriptionIdList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUserSubscriptionIdList);
              }
              final List _tmpUserSubscriptionIdList;
              _tmpUserSubscriptionIdList = getSubscriptionIdListConverter().parse(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSubscriptionDiscountList)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionDiscountList);
              }
              final List _tmpSubscriptionDiscountList;
              _tmpSubscriptionDiscountList = getSubscriptionDiscountConverter().parse(_tmp_2);
              final String _tmpPaymentType;
              if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                _tmpPaymentType = null;
              } else {
                _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
              }
              final String _tmpPaymentStatus;
              if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
                _tmpPaymentStatus = null;
              } else {
                _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
              }
              final String _tmpEncryptedPaymentValue;
              if (_cursor.isNull(_cursorIndexOfEncryptedPaymentValue)) {
                _tmpEncryptedPaymentValue = null;
              } else {
                _tmpEncryptedPaymentValue = _cursor.getString(_cursorIndexOfEncryptedPaymentValue);
              }
              final String _tmpReserveStatus;
              if (_cursor.isNull(_cursorIndexOfReserveStatus)) {
                _tmpReserveStatus = null;
              } else {
                _tmpReserveStatus = _cursor.getString(_cursorIndexOfReserveStatus);
              }
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfReservePaymentList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfReservePaymentList);
              }
              final List _tmpReservePaymentList;
              _tmpReservePaymentList = getReservePaymentListConverter().parse(_tmp_3);
              final String _tmpMessageKey;
              if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                _tmpMessageKey = null;
              } else {
                _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCarTypeCodeList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfCarTypeCodeList);
              }
              final List _tmpCarTypeCodeList;
              _tmpCarTypeCodeList = getCarTypeCodeListConverter().parse(_tmp_4);
              _result = new CurrentReserveOrderEntity(_tmpId,_tmpReserveOrderId,_tmpReserveNo,_tmpOrderNo,_tmpReserveDatetime,_tmpDepartureLat,_tmpDepartureLon,_tmpDepartureAreaSectionId,_tmpDepartureAddress,_tmpDeparturePickupLocation,_tmpDestinationLat,_tmpDestinationLon,_tmpDestinationAreaSectionId,_tmpDestinationAddress,_tmpCompanyCodeList,_tmpReserveTypeId,_tmpSystemFee,_tmpCouponReserveDiscountFee,_tmpCouponHistoryId,_tmpUserSubscriptionIdList,_tmpSubscriptionDiscountList,_tmpPaymentType,_tmpPaymentStatus,_tmpEncryptedPaymentValue,_tmpReserveStatus,_tmpReservePaymentList,_tmpMessageKey,_tmpCarTypeCodeList);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            // Only the cursor is closed here; the shared query stays open for the next emission.
            _cursor.close();
          }
        }

        // The query is shared by every emission, so it is only released once the callable is collected.
        @Override
        protected void finalize() {
          _statement.release();
        }
      });
   }

   /**
    * The method is synchronized on this DAO, and all five getters share that lock. Two threads
    * calling for the first time therefore cannot both look up and overwrite the field. Later calls
    * just return the cached instance.
    */
   private synchronized StringListConverter getCompanyCodeListConverter() {
      if (__stringListConverter == null) {
        __stringListConverter = __db.getTypeConverter(StringListConverter.class);
      }
      return __stringListConverter;
   }

   /**
    * Same lazy, synchronized lookup, for the subscription id converter.
    */
   private synchronized SubscriptionIdListConverter getSubscriptionIdListConverter() {
      if (__subscriptionIdListConverter == null) {
        __subscriptionIdListConverter = __db.getTypeConverter(SubscriptionIdListConverter.class);
      }
      return __subscriptionIdListConverter;
   }

   /**
    * Same lazy, synchronized lookup, for the subscription discount converter.
    */
   private synchronized SubscriptionDiscountListConverter getSubscriptionDiscountConverter() {
      if (__subscriptionDiscountListConverter == null) {
        __subscriptionDiscountListConverter = __db.getTypeConverter(SubscriptionDiscountListConverter.class);
      }
      return __subscriptionDiscountListConverter;
   }

   /**
    * Same lazy, synchronized lookup, for the reserve payment converter.
    */
   private synchronized ReservePaymentListConverter getReservePaymentListConverter() {
      if (__reservePaymentListConverter == null) {
        __reservePaymentListConverter = __db.getTypeConverter(ReservePaymentListConverter.class);
      }
      return __reservePaymentListConverter;
   }

   /**
    * Same lazy, synchronized lookup, for the car type code converter.
    */
   private synchronized CarTypeCodeListConverter getCarTypeCodeListConverter() {
      if (__carTypeCodeListConverter == null) {
        __carTypeCodeListConverter = __db.getTypeConverter(CarTypeCodeListConverter.class);
      }
      return __carTypeCodeListConverter;
   }

   /**
    * Lists the five converter classes that the getters above request from the database, in the
    * order their columns appear in the table. Adding or removing a converter getter means updating
    * this list too.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Arrays.<Class<?>>asList(StringListConverter.class, SubscriptionIdListConverter.class, SubscriptionDiscountListConverter.class, ReservePaymentListConverter.class, CarTypeCodeListConverter.class);
   }
}
