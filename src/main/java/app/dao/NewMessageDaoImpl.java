/*
 * Stores and reads the new-message status in new_message_table through Room. Reads select only the
 * row whose id is 0 and return null when that row is absent. Writes replace rows through an
 * insertion adapter, and a shared DELETE statement empties the table. The order number column
 * passes through OrderNoConverter, fetched lazily and cached. observeStatus emits again after any
 * committed change to the table, including those from clearStatus and insertStatus.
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.OrderNoConverter;
import app.entity.NewMessageEntity;
import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class NewMessageDaoImpl implements NewMessageDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<NewMessageEntity> insertionAdapter;
   /**
    * A compiled DELETE reused across clearStatus calls; each use must acquire it and later release
    * it.
    */
   public final SharedSQLiteStatement deleteStatement;
   /**
    * Cached OrderNoConverter; null until getConverter first stores the database's instance.
    */
   public OrderNoConverter __orderNoConverter;

   public NewMessageDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<NewMessageEntity>(database) {
         @Override
         public String createQuery() {
            // Five placeholders in column order: id, order_no, send_date, message, is_read. OR
            // REPLACE lets a write with an existing key overwrite that row.
            return "INSERT OR REPLACE INTO `new_message_table` (`id`,`order_no`,`send_date`,`message`,`is_read`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, NewMessageEntity entity) {
            // The id is bound as given, and only an entity with id 0 is visible to loadStatus and
            // observeStatus.
            stmt.bindLong(1, entity.getId());
            // The converter turns the OrderNo into text, and a null result stores NULL.
            String orderNoValue = NewMessageDaoImpl.this.getConverter().format(entity.getOrderNo());
            if (orderNoValue == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, orderNoValue);
            }

            stmt.bindLong(3, entity.getSendDate());
            if (entity.getMessage() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getMessage());
            }

            // Stored as 1 or 0; the readers treat any nonzero value as true.
            stmt.bindLong(5, (long)(entity.isRead() ? 1 : 0));
         }
      };
      // Compiled from this query and reused, so repeated clears do not rebuild the statement.
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM new_message_table";
         }
      };
   }

   // Type converter classes this DAO needs from the database.
   public static List<Class<?>> getConverterClasses() {
      return Arrays.asList(OrderNoConverter.class);
   }

   @Override
   public Object loadStatus(Continuation<? super NewMessageEntity> continuation) {
      // Selects at most the id 0 row and takes no bind arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_message_table WHERE  id = 0", 0);
      final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<NewMessageEntity>() {
         @Override
         public NewMessageEntity call() {
            Cursor cursor = DBUtil.query(NewMessageDaoImpl.this.database, _statement, false, null);

            NewMessageEntity resultValue;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "order_no");
               int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(cursor, "send_date");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
               NewMessageEntity _result = null;
               // Only the first row is read. With no match the callable returns null, and the
               // continuation receives that null.
               if (cursor.moveToFirst()) {
                  int id;
                  id = cursor.getInt(_cursorIndexOfId);
                  String _tmp;
                  boolean isRead;
                  long sendDate;
                  OrderNo orderNo;
                  if (cursor.isNull(_cursorIndexOfOrderNo)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfOrderNo);
                  }

                  // parse also gets null when the column is NULL; the converter decides which
                  // OrderNo that case becomes.
                  orderNo = NewMessageDaoImpl.this.getConverter().parse(_tmp);
                  sendDate = cursor.getLong(_cursorIndexOfSendDate);
                  String message;
                  if (cursor.isNull(_cursorIndexOfMessage)) {
                     message = null;
                  } else {
                     message = cursor.getString(_cursorIndexOfMessage);
                  }

                  if (cursor.getInt(_cursorIndexOfIsRead) != 0) {
                     isRead = true;
                  } else {
                     isRead = false;
                  }

                  _result = new NewMessageEntity(id, orderNo, sendDate, message, isRead);
               }

               resultValue = _result;
            } finally {
               cursor.close();
               // Closes the cursor and returns the per-call statement to the pool, even when
               // mapping throws.
               _statement.release();
            }

            return resultValue;
         }
      }, continuation);
   }

   @Override
   public Flow<NewMessageEntity> observeStatus() {
      // Acquired once and kept for every re-run of the Callable; it is released only in finalize
      // below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_message_table WHERE id = 0", 0);
      // Any committed change to new_message_table re-runs the query and emits again. After
      // clearStatus empties the table, the emitted value is null.
      String[] tableNames = new String[]{"new_message_table"};
      return CoroutinesRoom.createFlow(this.database, false, tableNames, new Callable<NewMessageEntity>() {
         @Override
         public NewMessageEntity call() {
            Cursor cursor = DBUtil.query(NewMessageDaoImpl.this.database, _statement, false, null);

            NewMessageEntity resultValue;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "order_no");
               int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(cursor, "send_date");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
               NewMessageEntity _result = null;
               if (cursor.moveToFirst()) {
                  int id;
                  id = cursor.getInt(_cursorIndexOfId);
                  String _tmp;
                  boolean isRead;
                  long sendDate;
                  OrderNo orderNo;
                  if (cursor.isNull(_cursorIndexOfOrderNo)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfOrderNo);
                  }

                  orderNo = NewMessageDaoImpl.this.getConverter().parse(_tmp);
                  sendDate = cursor.getLong(_cursorIndexOfSendDate);
                  String message;
                  if (cursor.isNull(_cursorIndexOfMessage)) {
                     message = null;
                  } else {
                     message = cursor.getString(_cursorIndexOfMessage);
                  }

                  if (cursor.getInt(_cursorIndexOfIsRead) != 0) {
                     isRead = true;
                  } else {
                     isRead = false;
                  }

                  _result = new NewMessageEntity(id, orderNo, sendDate, message, isRead);
               }

               resultValue = _result;
            } finally {
               // The statement stays acquired so the next emission can reuse it.
               cursor.close();
            }

            return resultValue;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object clearStatus(Continuation<? super Unit> continuation) {
      // Runs in Room's transaction context. The statement is taken from the shared holder before
      // the transaction starts.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement _stmt = NewMessageDaoImpl.this.deleteStatement.acquire();
            NewMessageDaoImpl.this.database.beginTransaction();

            try {
               // Deletes every row in the table, not only the id 0 row.
               _stmt.executeUpdateDelete();
               NewMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Ends the transaction, which commits only if the delete succeeded, then returns
               // the statement to the shared holder for reuse.
               NewMessageDaoImpl.this.database.endTransaction();
               NewMessageDaoImpl.this.deleteStatement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object insertStatus(NewMessageEntity entity, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Writes a single entity inside a transaction. If insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the write back.
            NewMessageDaoImpl.this.database.beginTransaction();

            try {
               NewMessageDaoImpl.this.insertionAdapter.insert(entity);
               NewMessageDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               NewMessageDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * A locked, lazy lookup: the first call asks the database for the converter and caches it. bind
    * and both readers go through this method.
    */
   public final synchronized OrderNoConverter getConverter() {
      OrderNoConverter _result = this.__orderNoConverter;
      if (_result == null) {
         _result = this.database.getTypeConverter(OrderNoConverter.class);
         this.__orderNoConverter = _result;
      }

      return _result;
   }
}
