/*
 * Saves the reserve drive state row into reserve_drive_data_state_table, keyed by related_id. The
 * DriveDataState is turned into a string by a DriveDataStateConverter, which the database supplies
 * and this class caches lazily; a null formatted value is stored as SQL NULL. Each save runs in a
 * transaction with INSERT OR REPLACE, so saving another state for the same id overwrites the
 * earlier one.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DriveDataStateConverter;
import app.entity.ReserveDriveDataStateEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReserveDriveDataStateDaoImpl implements ReserveDriveDataStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReserveDriveDataStateEntity> __insertionAdapterOfReserveDriveDataStateEntity;

  private volatile DriveDataStateConverter __driveDataStateConverter;

  public ReserveDriveDataStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReserveDriveDataStateEntity = new EntityInsertionAdapter<ReserveDriveDataStateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `reserve_drive_data_state_table` (`related_id`,`drive_data_state`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          @NonNull ReserveDriveDataStateEntity entity) {
        // The entity's id fills the related_id column, which comes first in the INSERT column
        // list.
        statement.bindLong(1, entity.getId());
        final String _tmp;
        // Goes through the static accessor to reach the lazily created converter from inside the
        // anonymous adapter.
        _tmp = __driveDataStateConverterOf(ReserveDriveDataStateDaoImpl.this).format(entity.getDriveDataState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(DriveDataStateConverter.class);
  }

  @Override
  public Object saveReserveDriveDataState(
      @NonNull final ReserveDriveDataStateEntity reserve, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // Without setTransactionSuccessful, endTransaction rolls back, so an insert that throws
        // leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReserveDriveDataStateEntity.insert(reserve);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Double-checked locking on the volatile field fetches the converter from the database once and
   * reuses it afterwards.
   */
  private DriveDataStateConverter getDriveDataStateConverter() {
    if (__driveDataStateConverter == null) {
      synchronized (this) {
        if (__driveDataStateConverter == null) {
          __driveDataStateConverter = __db.getTypeConverter(DriveDataStateConverter.class);
        }
      }
    }
    return __driveDataStateConverter;
  }

  private static DriveDataStateConverter __driveDataStateConverterOf(
      ReserveDriveDataStateDaoImpl $this) {
    return $this.getDriveDataStateConverter();
  }
}
