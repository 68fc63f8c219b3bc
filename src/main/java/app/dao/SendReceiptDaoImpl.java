/*
 * Keeps one receipt-sending record in send_receipts_table through Room. insertSendReceipt writes
 * an entity with INSERT OR REPLACE inside a transaction. loadSendReceipt reads back only the row
 * whose id is 0, or null when that row is missing. No type converters are involved, and the
 * addressee and mail address are plain nullable text.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.SendReceiptsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SendReceiptDaoImpl implements SearchingOrderDao {
   public final RoomDatabase database;
   /**
    * Built once in the constructor and used only by insertSendReceipt.
    */
   public final EntityInsertionAdapter<SendReceiptsEntity> insertionAdapter;

   public SendReceiptDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<SendReceiptsEntity>(database) {
         @Override
         public String createQuery() {
            // Three placeholders for id, addressee and mail_address, in that order. A row that
            // conflicts on the table's keys is replaced, so writing id 0 again overwrites the
            // stored record.
            return "INSERT OR REPLACE INTO `send_receipts_table` (`id`,`addressee`,`mail_address`) VALUES (?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SendReceiptsEntity entity) {
            // The first placeholder is the `id` column and takes the entity's `getId()`.
            stmt.bindLong(1, entity.getId());
            // The addressee and mail address bind NULL when absent and their text otherwise.
            if (entity.getAddressee() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getAddressee());
            }

            if (entity.getMailAddress() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getMailAddress());
            }

         }
      };
   }

   // This DAO needs no type converters.
   public static List<Class<?>> getConverterClasses() {
      return Collections.emptyList();
   }

   @Override
   public Object loadSendReceipt(Continuation<? super SendReceiptsEntity> continuation) {
      // Reads only the id 0 row, so a record saved under any other id is never returned here.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM send_receipts_table WHERE id = 0", 0);
      final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<SendReceiptsEntity>() {
         @Override
         public SendReceiptsEntity call() {
            Cursor cursor = DBUtil.query(SendReceiptDaoImpl.this.database, _statement, false, null);

            SendReceiptsEntity resultValue;
            try {
               // Column indices are found by name. A missing column throws, and the finally block
               // still cleans up.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfAddressee = CursorUtil.getColumnIndexOrThrow(cursor, "addressee");
               int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(cursor, "mail_address");
               SendReceiptsEntity _result = null;
               // Only the first row is read; when there is no row the result stays null.
               if (cursor.moveToFirst()) {
                  int id;
                  id = cursor.getInt(_cursorIndexOfId);
                  String _tmp;
                  if (cursor.isNull(_cursorIndexOfAddressee)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(_cursorIndexOfAddressee);
                  }

                  String mailAddress;
                  if (cursor.isNull(_cursorIndexOfMailAddress)) {
                     mailAddress = null;
                  } else {
                     mailAddress = cursor.getString(_cursorIndexOfMailAddress);
                  }

                  // The arguments are id, addressee and mail address, in that order.
                  _result = new SendReceiptsEntity(id, _tmp, mailAddress);
               }

               resultValue = _result;
            } finally {
               // Closes the cursor and returns the per-call statement to Room's pool, even when
               // mapping throws.
               cursor.close();
               _statement.release();
            }

            return resultValue;
         }
      }, continuation);
   }

   @Override
   public Object insertSendReceipt(SendReceiptsEntity entity, Continuation<? super Unit> continuation) {
      // true runs the Callable in Room's transaction context before the continuation resumes.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SendReceiptDaoImpl.this.database.beginTransaction();

            try {
               // If insert throws, the transaction is not marked successful and endTransaction
               // rolls it back.
               SendReceiptDaoImpl.this.insertionAdapter.insert(entity);
               SendReceiptDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               SendReceiptDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }
}
