/*
 * Stores and reads one app config state row in app_config_state_table through Room. The entity's
 * state goes through one converter, and its optional system maintenance part is flattened into
 * eight prefixed columns. insert uses the insertion adapter built in the constructor and replaces
 * any row with the same id inside a transaction. getAppConfigState and observeAppConfigState both
 * read only the row with id 0 and rebuild the entity the same way; the first reads once, the
 * second on every change to the table. Both converters are fetched from the database on first use
 * and cached in fields that all three paths share.
 */
package app.dao;

import app.converter.AppConfigStateConverter;
import app.converter.ZonedDateTimeConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.entity.AppConfigStateEntity;
import jp.soldario.userapp.data.db.entity.AppConfigStateEntity.State;
import jp.soldario.userapp.data.db.entity.AppConfigStateEntity.SystemMaintenanceEntity;

import org.threeten.bp.ZonedDateTime;

/**
 * Every statement, transaction and converter lookup below runs against the single RoomDatabase
 * passed to the constructor.
 */
public final class AppConfigStateDaoImpl implements AppConfigStateDao {
  public final RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE adapter, created once in the constructor and reused by every insert
   * call.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfAppConfigStateEntity;

  /**
   * Cached converter between the entity's State and a string column; null until __stateConverterOf
   * first runs.
   */
  public AppConfigStateConverter stateConverter;

  /**
   * Cached converter between ZonedDateTime and a Long column; null until __dateTimeConverterOf
   * first runs.
   */
  public ZonedDateTimeConverter dateTimeConverter;

  public AppConfigStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigStateEntity = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in the listed column order, which bind below fills by position 1
        // through 10, so a column change must be made in both places together. OR REPLACE makes a
        // second insert with the same id overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `app_config_state_table` (`id`,`app_config_state`,`_system_maintenanceavailable`,`_system_maintenanceinfo_url_ja`,`_system_maintenanceinfo_url_en`,`_system_maintenanceinfo_title_ja`,`_system_maintenanceinfo_title_en`,`_system_maintenancebody_ja`,`_system_maintenancebody_en`,`_system_maintenanceupdated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Passes the untyped callback on to the typed overload below; any other object type fails
        // here with ClassCastException.
        bind(statement, (AppConfigStateEntity) entity);
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AppConfigStateEntity entity) {
        // Position 1 is the primary key id; both read paths look only for id 0.
        statement.bindLong(1, entity.getId());
        final String _tmp;
        // The state is stored as whatever string the converter produces; a null result is bound as
        // SQL NULL.
        _tmp = __stateConverterOf().format(entity.getAppConfigState());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final SystemMaintenanceEntity _tmpSystemMaintenance;
        _tmpSystemMaintenance = entity.getSystemMaintenance();
        // A present maintenance part fills positions 3 to 10. An absent one writes NULL to all
        // eight, which the read paths turn back into a null maintenance part.
        if (_tmpSystemMaintenance != null) {
          final int _tmp_1;
          // The boolean is stored as an integer: true becomes 1 and false becomes 0.
          _tmp_1 = _tmpSystemMaintenance.getAvailable() ? 1 : 0;
          statement.bindLong(3, _tmp_1);
          if (_tmpSystemMaintenance.getInfoUrlJa() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpSystemMaintenance.getInfoUrlJa());
          }
          if (_tmpSystemMaintenance.getInfoUrlEn() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpSystemMaintenance.getInfoUrlEn());
          }
          if (_tmpSystemMaintenance.getInfoTitleJa() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpSystemMaintenance.getInfoTitleJa());
          }
          if (_tmpSystemMaintenance.getInfoTitleEn() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpSystemMaintenance.getInfoTitleEn());
          }
          if (_tmpSystemMaintenance.getBodyJa() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpSystemMaintenance.getBodyJa());
          }
          if (_tmpSystemMaintenance.getBodyEn() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpSystemMaintenance.getBodyEn());
          }
          final Long _tmp_2;
          // updatedAt goes through the date-time converter to a Long; a null result becomes SQL
          // NULL at position 10.
          _tmp_2 = __dateTimeConverterOf().format(_tmpSystemMaintenance.getUpdatedAt());
          if (_tmp_2 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_2);
          }
        } else {
          // All eight maintenance columns are NULL together so that the all-null check on read
          // gives back null rather than an object.
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
  }

  @Override
  public Object insert(final AppConfigStateEntity appConfigState,
      final kotlin.coroutines.Continuation $completion) {
    // true runs the callable inside a transaction through Room's coroutine support; the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        try {
          __insertionAdapterOfAppConfigStateEntity.insert(appConfigState);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAppConfigState(final kotlin.coroutines.Continuation $completion) {
    // Reads only the row with id 0, so rows stored under any other id are never returned here.
    final String _sql = "SELECT * FROM app_config_state_table WHERE id = 0";
    // The query has no bind arguments. The statement comes from a shared pool and is released in
    // the finally below.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false: a plain read with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppConfigStateEntity>() {
      @Override
      public AppConfigStateEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppConfigState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "app_config_state");
          final int _cursorIndexOfAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceavailable");
          final int _cursorIndexOfInfoUrlJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_url_ja");
          final int _cursorIndexOfInfoUrlEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_url_en");
          final int _cursorIndexOfInfoTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_title_ja");
          final int _cursorIndexOfInfoTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_title_en");
          final int _cursorIndexOfBodyJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenancebody_ja");
          final int _cursorIndexOfBodyEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenancebody_en");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceupdated_at");
          final AppConfigStateEntity _result;
          // When no row with id 0 exists, for example before the first insert, the result is null
          // rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final State _tmpAppConfigState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAppConfigState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAppConfigState);
            }
            // A NULL column hands null to the converter, which decides the resulting State.
            _tmpAppConfigState = __stateConverterOf().parse(_tmp);
            final SystemMaintenanceEntity _tmpSystemMaintenance;
            // The maintenance part counts as absent only when all eight of its columns are NULL. A
            // single non-null column, for example only body_en, still builds a
            // SystemMaintenanceEntity whose other strings are null.
            final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfAvailable) && _cursor.isNull(_cursorIndexOfInfoUrlJa) && _cursor.isNull(_cursorIndexOfInfoUrlEn) && _cursor.isNull(_cursorIndexOfInfoTitleJa) && _cursor.isNull(_cursorIndexOfInfoTitleEn) && _cursor.isNull(_cursorIndexOfBodyJa) && _cursor.isNull(_cursorIndexOfBodyEn) && _cursor.isNull(_cursorIndexOfUpdatedAt);
            if (_cursorIndexIsNull) {
              _tmpSystemMaintenance = null;
            } else {
              final boolean _tmpAvailable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
              // Any non-zero integer reads as true: 1 gives true and 0 gives false.
              _tmpAvailable = _tmp_1 != 0;
              final String _tmpInfoUrlJa;
              if (_cursor.isNull(_cursorIndexOfInfoUrlJa)) {
                _tmpInfoUrlJa = null;
              } else {
                _tmpInfoUrlJa = _cursor.getString(_cursorIndexOfInfoUrlJa);
              }
              final String _tmpInfoUrlEn;
              if (_cursor.isNull(_cursorIndexOfInfoUrlEn)) {
                _tmpInfoUrlEn = null;
              } else {
                _tmpInfoUrlEn = _cursor.getString(_cursorIndexOfInfoUrlEn);
              }
              final String _tmpInfoTitleJa;
              if (_cursor.isNull(_cursorIndexOfInfoTitleJa)) {
                _tmpInfoTitleJa = null;
              } else {
                _tmpInfoTitleJa = _cursor.getString(_cursorIndexOfInfoTitleJa);
              }
              final String _tmpInfoTitleEn;
              if (_cursor.isNull(_cursorIndexOfInfoTitleEn)) {
                _tmpInfoTitleEn = null;
              } else {
                _tmpInfoTitleEn = _cursor.getString(_cursorIndexOfInfoTitleEn);
              }
              final String _tmpBodyJa;
              if (_cursor.isNull(_cursorIndexOfBodyJa)) {
                _tmpBodyJa = null;
              } else {
                _tmpBodyJa = _cursor.getString(_cursorIndexOfBodyJa);
              }
              final String _tmpBodyEn;
              if (_cursor.isNull(_cursorIndexOfBodyEn)) {
                _tmpBodyEn = null;
              } else {
                _tmpBodyEn = _cursor.getString(_cursorIndexOfBodyEn);
              }
              final ZonedDateTime _tmpUpdatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // A NULL updated_at column passes null to the date-time converter.
              _tmpUpdatedAt = __dateTimeConverterOf().parse(_tmp_2);
              _tmpSystemMaintenance = new SystemMaintenanceEntity(_tmpAvailable,_tmpInfoUrlJa,_tmpInfoUrlEn,_tmpInfoTitleJa,_tmpInfoTitleEn,_tmpBodyJa,_tmpBodyEn,_tmpUpdatedAt);
            }
            _result = new AppConfigStateEntity(_tmpId,_tmpAppConfigState,_tmpSystemMaintenance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws; this
          // one-shot read does not use the statement again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeAppConfigState() {
    // Same id 0 row as getAppConfigState, so both paths always agree on which row they return.
    final String _sql = "SELECT * FROM app_config_state_table WHERE id = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the callable again whenever app_config_state_table is invalidated, for example
    // after insert, and emits the rebuilt entity or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"app_config_state_table"}, new Callable<AppConfigStateEntity>() {
      @Override
      public AppConfigStateEntity call() throws Exception {
        // The same statement serves every emission, so only the cursor is closed after each run.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppConfigState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "app_config_state");
          final int _cursorIndexOfAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceavailable");
          final int _cursorIndexOfInfoUrlJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_url_ja");
          final int _cursorIndexOfInfoUrlEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_url_en");
          final int _cursorIndexOfInfoTitleJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_title_ja");
          final int _cursorIndexOfInfoTitleEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceinfo_title_en");
          final int _cursorIndexOfBodyJa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenancebody_ja");
          final int _cursorIndexOfBodyEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenancebody_en");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_system_maintenanceupdated_at");
          final AppConfigStateEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final State _tmpAppConfigState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAppConfigState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAppConfigState);
            }
            _tmpAppConfigState = __stateConverterOf().parse(_tmp);
            final SystemMaintenanceEntity _tmpSystemMaintenance;
            // Same all-NULL rule as the one-shot read: any non-null maintenance column yields a
            // SystemMaintenanceEntity.
            final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfAvailable) && _cursor.isNull(_cursorIndexOfInfoUrlJa) && _cursor.isNull(_cursorIndexOfInfoUrlEn) && _cursor.isNull(_cursorIndexOfInfoTitleJa) && _cursor.isNull(_cursorIndexOfInfoTitleEn) && _cursor.isNull(_cursorIndexOfBodyJa) && _cursor.isNull(_cursorIndexOfBodyEn) && _cursor.isNull(_cursorIndexOfUpdatedAt);
            if (_cursorIndexIsNull) {
              _tmpSystemMaintenance = null;
            } else {
              final boolean _tmpAvailable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAvailable);
              _tmpAvailable = _tmp_1 != 0;
              final String _tmpInfoUrlJa;
              if (_cursor.isNull(_cursorIndexOfInfoUrlJa)) {
                _tmpInfoUrlJa = null;
              } else {
                _tmpInfoUrlJa = _cursor.getString(_cursorIndexOfInfoUrlJa);
              }
              final String _tmpInfoUrlEn;
              if (_cursor.isNull(_cursorIndexOfInfoUrlEn)) {
                _tmpInfoUrlEn = null;
              } else {
                _tmpInfoUrlEn = _cursor.getString(_cursorIndexOfInfoUrlEn);
              }
              final String _tmpInfoTitleJa;
              if (_cursor.isNull(_cursorIndexOfInfoTitleJa)) {
                _tmpInfoTitleJa = null;
              } else {
                _tmpInfoTitleJa = _cursor.getString(_cursorIndexOfInfoTitleJa);
              }
              final String _tmpInfoTitleEn;
              if (_cursor.isNull(_cursorIndexOfInfoTitleEn)) {
                _tmpInfoTitleEn = null;
              } else {
                _tmpInfoTitleEn = _cursor.getString(_cursorIndexOfInfoTitleEn);
              }
              final String _tmpBodyJa;
              if (_cursor.isNull(_cursorIndexOfBodyJa)) {
                _tmpBodyJa = null;
              } else {
                _tmpBodyJa = _cursor.getString(_cursorIndexOfBodyJa);
              }
              final String _tmpBodyEn;
              if (_cursor.isNull(_cursorIndexOfBodyEn)) {
                _tmpBodyEn = null;
              } else {
                _tmpBodyEn = _cursor.getString(_cursorIndexOfBodyEn);
              }
              final ZonedDateTime _tmpUpdatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeConverterOf().parse(_tmp_2);
              _tmpSystemMaintenance = new SystemMaintenanceEntity(_tmpAvailable,_tmpInfoUrlJa,_tmpInfoUrlEn,_tmpInfoTitleJa,_tmpInfoTitleEn,_tmpBodyJa,_tmpBodyEn,_tmpUpdatedAt);
            }
            _result = new AppConfigStateEntity(_tmpId,_tmpAppConfigState,_tmpSystemMaintenance);
          } else {
            // Emits null while no row with id 0 exists.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * synchronized makes concurrent first calls fetch the converter only once; later calls return
   * the cached instance.
   */
  public final synchronized AppConfigStateConverter __stateConverterOf() {
    if (stateConverter == null) {
      stateConverter = __db.getTypeConverter(AppConfigStateConverter.class);
    }
    return stateConverter;
  }

  /**
   * Same lazy, synchronized fetch as the state converter, for the date-time converter used by bind
   * and both reads.
   */
  public final synchronized ZonedDateTimeConverter __dateTimeConverterOf() {
    if (dateTimeConverter == null) {
      dateTimeConverter = __db.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return dateTimeConverter;
  }

  /**
   * Returns the two converter classes this DAO fetches from the database, state converter first.
   */
  public static List<Class<?>> entityClasses() {
    return Arrays.asList(new Class<?>[] {AppConfigStateConverter.class, ZonedDateTimeConverter.class});
  }
}
