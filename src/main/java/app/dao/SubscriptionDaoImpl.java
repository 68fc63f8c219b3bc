/*
 * Stores subscription rows in subscription_table through Room. The constructor builds one
 * insertion adapter whose INSERT OR REPLACE binder writes all ten columns, and insertAll runs it
 * inside a transaction. fetchAll reads every row once, while observeAll exposes the same read as a
 * Flow that reruns when the table changes. The subscription type and the name and description
 * lists are stored as text through converters that the database supplies; three synchronized
 * getters cache these converters on first use.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import app.converter.DescriptionListConverter;
import app.converter.NameListConverter;
import app.converter.SubscriptionTypeConverter;
import app.entity.SubscriptionEntity;
import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.persist.api.soldario.Description;
import jp.soldario.userapp.domain.model.persist.api.soldario.Name;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements SubscriptionDao with SubscriptionEntity as its type argument, so insertAll, fetchAll
 * and observeAll all work with that entity.
 */
public final class SubscriptionDaoImpl implements SubscriptionDao<SubscriptionEntity> {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

  /**
   * The converter fields stay null until the matching getter loads them, so use the getters rather
   * than the fields.
   */
  public SubscriptionTypeConverter __subscriptionTypeConverter;

  public NameListConverter __nameListConverter;

  public DescriptionListConverter __descriptionListConverter;

  public SubscriptionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter positions 1 to 10 follow this column list, and a row whose key clashes with a
        // stored one is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `subscription_table` (`subscription_id`,`subscription_type`,`free_detail_url`,`pay_detail_url`,`detail_url`,`image_url`,`trial_month`,`price`,`name_list`,`description_list`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        // subscription_id, trial_month and price are primitives bound directly, so this binder
        // never writes NULL to them.
        statement.bindLong(1, entity.getSubscriptionId());
        final String _tmp = __getSubscriptionTypeConverter().format(entity.getSubscriptionType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // Each URL is nullable, and a null URL is stored as SQL NULL rather than passed to
        // bindString.
        if (entity.getFreeDetailUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFreeDetailUrl());
        }
        if (entity.getPayDetailUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPayDetailUrl());
        }
        if (entity.getDetailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDetailUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        statement.bindLong(7, entity.getTrialMonth());
        statement.bindLong(8, entity.getPrice());
        // The converter flattens the name list into one string; if the converter returns null, the
        // column gets SQL NULL. Descriptions below work the same way.
        final String _tmp_1 = __getNameListConverter().format(entity.getNames());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __getDescriptionListConverter().format(entity.getDescriptions());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
      }
    };
  }

  /**
   * Names the three converter classes that this DAO requests through its getters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(SubscriptionTypeConverter.class, NameListConverter.class, DescriptionListConverter.class);
  }

  /**
   * Inserts the list in one write transaction; if any row throws, setTransactionSuccessful is
   * skipped, so endTransaction rolls back every row of the call.
   */
  @Override
  public Object insertAll(final List<SubscriptionEntity> entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptionEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * One-shot read that passes a cancellation signal, so a cancelled caller can abort the query; it
   * runs outside a transaction because it is a single SELECT.
   */
  @Override
  public Object fetchAll(final Continuation<? super List<SubscriptionEntity>> p0) {
    final String _sql = "SELECT * FROM subscription_table";
    // Used only once, so the finally block releases it right after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubscriptionEntity>>() {
      @Override
      @NonNull
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, and getColumnIndexOrThrow throws if the result lacks one
          // of them.
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
          final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
          final int _cursorIndexOfFreeDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_detail_url");
          final int _cursorIndexOfPayDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_detail_url");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTrialMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_month");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name_list");
          final int _cursorIndexOfDescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "description_list");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final long _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
            final SubscriptionType _tmpSubscriptionType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubscriptionType);
            }
            // A NULL column reaches parse as null, and the resulting value depends on the
            // converter.
            _tmpSubscriptionType = __getSubscriptionTypeConverter().parse(_tmp);
            final String _tmpFreeDetailUrl;
            if (_cursor.isNull(_cursorIndexOfFreeDetailUrl)) {
              _tmpFreeDetailUrl = null;
            } else {
              _tmpFreeDetailUrl = _cursor.getString(_cursorIndexOfFreeDetailUrl);
            }
            final String _tmpPayDetailUrl;
            if (_cursor.isNull(_cursorIndexOfPayDetailUrl)) {
              _tmpPayDetailUrl = null;
            } else {
              _tmpPayDetailUrl = _cursor.getString(_cursorIndexOfPayDetailUrl);
            }
            final String _tmpDetailUrl;
            if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
              _tmpDetailUrl = null;
            } else {
              _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpTrialMonth;
            _tmpTrialMonth = _cursor.getInt(_cursorIndexOfTrialMonth);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final List<Name> _tmpNames;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNames)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNames);
            }
            _tmpNames = __getNameListConverter().parse(_tmp_1);
            final List<Description> _tmpDescriptions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDescriptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDescriptions);
            }
            _tmpDescriptions = __getDescriptionListConverter().parse(_tmp_2);
            // The ten values are passed in the constructor's parameter order, which mirrors the
            // ten columns.
            _item = new SubscriptionEntity(_tmpSubscriptionId,_tmpSubscriptionType,_tmpFreeDetailUrl,_tmpPayDetailUrl,_tmpDetailUrl,_tmpImageUrl,_tmpTrialMonth,_tmpPrice,_tmpNames,_tmpDescriptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Emits the full list and reruns the query each time subscription_table is written. The row
   * mapping repeats fetchAll's, so a column change must be made in both places.
   */
  @Override
  public Flow<List<SubscriptionEntity>> observeAll() {
    final String _sql = "SELECT * FROM subscription_table";
    // Shared by every rerun of the flow, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subscription_table"}, new Callable<List<SubscriptionEntity>>() {
      @Override
      @NonNull
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
          final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_type");
          final int _cursorIndexOfFreeDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "free_detail_url");
          final int _cursorIndexOfPayDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_detail_url");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTrialMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_month");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "name_list");
          final int _cursorIndexOfDescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "description_list");
          // An empty table makes the flow emit an empty list.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final long _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
            final SubscriptionType _tmpSubscriptionType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubscriptionType);
            }
            _tmpSubscriptionType = __getSubscriptionTypeConverter().parse(_tmp);
            final String _tmpFreeDetailUrl;
            if (_cursor.isNull(_cursorIndexOfFreeDetailUrl)) {
              _tmpFreeDetailUrl = null;
            } else {
              _tmpFreeDetailUrl = _cursor.getString(_cursorIndexOfFreeDetailUrl);
            }
            final String _tmpPayDetailUrl;
            if (_cursor.isNull(_cursorIndexOfPayDetailUrl)) {
              _tmpPayDetailUrl = null;
            } else {
              _tmpPayDetailUrl = _cursor.getString(_cursorIndexOfPayDetailUrl);
            }
            final String _tmpDetailUrl;
            if (_cursor.isNull(_cursorIndexOfDetailUrl)) {
              _tmpDetailUrl = null;
            } else {
              _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpTrialMonth;
            _tmpTrialMonth = _cursor.getInt(_cursorIndexOfTrialMonth);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final List<Name> _tmpNames;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNames)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNames);
            }
            _tmpNames = __getNameListConverter().parse(_tmp_1);
            final List<Description> _tmpDescriptions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDescriptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDescriptions);
            }
            _tmpDescriptions = __getDescriptionListConverter().parse(_tmp_2);
            _item = new SubscriptionEntity(_tmpSubscriptionId,_tmpSubscriptionType,_tmpFreeDetailUrl,_tmpPayDetailUrl,_tmpDetailUrl,_tmpImageUrl,_tmpTrialMonth,_tmpPrice,_tmpNames,_tmpDescriptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that was kept alive for reruns once the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the converter from the database once and caches it; synchronized so that threads racing
   * on first use store one instance. The other two getters work the same way.
   */
  public final synchronized DescriptionListConverter __getDescriptionListConverter() {
    if (__descriptionListConverter == null) {
      __descriptionListConverter = __db.getTypeConverter(DescriptionListConverter.class);
    }
    return __descriptionListConverter;
  }

  public final synchronized NameListConverter __getNameListConverter() {
    if (__nameListConverter == null) {
      __nameListConverter = __db.getTypeConverter(NameListConverter.class);
    }
    return __nameListConverter;
  }

  public final synchronized SubscriptionTypeConverter __getSubscriptionTypeConverter() {
    if (__subscriptionTypeConverter == null) {
      __subscriptionTypeConverter = __db.getTypeConverter(SubscriptionTypeConverter.class);
    }
    return __subscriptionTypeConverter;
  }
}
