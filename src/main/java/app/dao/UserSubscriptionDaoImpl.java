/*
 * Persists user subscriptions in user_subscription_table and reads them back, either once through
 * a suspend call or as a Flow that re-queries whenever the table changes. Each
 * UserSubscriptionEntity maps to nine columns: two long ids, two booleans stored as 1 or 0, three
 * typed fields turned into text by converters, and two plain strings. The three converters are
 * fetched lazily by synchronized getters and cached in fields shared by the insert binder and both
 * query callables. Both callables decode rows identically, so a column change must be applied to
 * the binder and to both of them.
 */
package app.dao;

import app.converter.SubscriptionPaymentResultTypeConverter;
import app.converter.SubscriptionPaymentTypeConverter;
import app.converter.SubscriptionTypeConverter;

import app.entity.UserSubscriptionEntity;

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

import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.SubscriptionType;

import kotlin.Unit;

public final class UserSubscriptionDaoImpl implements app.dao.UserSubscriptionDao {
    @org.jetbrains.annotations.NotNull()
    private final RoomDatabase __db;
    /**
     * Binder for the insert. bind fills positions 1 to 9 in the same order as the column list in
     * createQuery.
     */
    private final EntityInsertionAdapter<UserSubscriptionEntity> __insertionAdapterOfUserSubscriptionEntity;
    /**
     * Converter caches, each null until its getter first runs.
     */
    private app.converter.SubscriptionTypeConverter subscriptionTypeConverter;
    private app.converter.SubscriptionPaymentResultTypeConverter paymentResultTypeConverter;
    private app.converter.SubscriptionPaymentTypeConverter paymentTypeConverter;
    
    public UserSubscriptionDaoImpl(@org.jetbrains.annotations.NotNull()
    androidx.room.RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfUserSubscriptionEntity = new EntityInsertionAdapter<UserSubscriptionEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any existing row that conflicts on a unique or
                // primary key, so saving a subscription again overwrites it.
                return "INSERT OR REPLACE INTO `user_subscription_table` (`user_subscription_id`,`subscription_id`,`enable`,`type`,`auto_payment`,`next_payment_datetime_string`,`latest_payment_result_type`,`payment_type`,`encrypted_payment_value`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSubscriptionEntity entity) {
                // Both ids are bound as 64-bit integers and read back with getLong, so any long
                // value round-trips unchanged.
                statement.bindLong(1, entity.getUserSubscriptionId());
                statement.bindLong(2, entity.getSubscriptionId());
                // enable and auto_payment are stored as 1 for true and 0 for false, and on read
                // any non-zero value counts as true.
                statement.bindLong(3, entity.isEnable() ? 1 : 0);
                // The converter receives the type even when it is null and decides what text, if
                // any, to store. A null result is bound as NULL.
                final String _type = getSubscriptionTypeConverter().format(entity.getType());
                if (_type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _type);
                }
                statement.bindLong(5, entity.isAutoPayment() ? 1 : 0);
                // The next payment time is stored as the entity's own string, with no parsing or
                // formatting here.
                if (entity.getNextPaymentDatetimeString() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNextPaymentDatetimeString());
                }
                final String _latestPaymentResultType = getPaymentResultTypeConverter().format(entity.getLatestPaymentResultType());
                if (_latestPaymentResultType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _latestPaymentResultType);
                }
                final String _paymentType = getPaymentTypeConverter().format(entity.getPaymentType());
                if (_paymentType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _paymentType);
                }
                if (entity.getEncryptedPaymentValue() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEncryptedPaymentValue());
                }
            }
        };
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object insertSubscriptions(@org.jetbrains.annotations.NotNull()
    java.util.List<app.entity.UserSubscriptionEntity> subscriptions, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // true marks this as a write, and the callable below manages its own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Every subscription in the list is written inside this one transaction. A
                    // failure on any row skips setTransactionSuccessful, and endTransaction then
                    // rolls back every row from this call.
                    __insertionAdapterOfUserSubscriptionEntity.insert(subscriptions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object loadSubscriptions(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<app.entity.UserSubscriptionEntity>> $completion) {
        // The query reads every row with no ORDER BY. The pooled statement is released in the
        // finally block after this single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_subscription_table", 0);
        // Lets Room abort the query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSubscriptionEntity>>() {
            @Override
            public List<UserSubscriptionEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<UserSubscriptionEntity> _result;
                try {
                    // Each index is looked up by name once per query, and a missing column throws
                    // here instead of being read from the wrong position.
                    final int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id");
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAutoPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_payment");
                    final int _cursorIndexOfNextPaymentDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "next_payment_datetime_string");
                    final int _cursorIndexOfLatestPaymentResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_payment_result_type");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
                    final int _cursorIndexOfEncryptedPaymentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_payment_value");
                    // The list is sized to the row count, and an empty table yields an empty list,
                    // never null.
                    _result = new ArrayList<UserSubscriptionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _userSubscriptionId = _cursor.getLong(_cursorIndexOfUserSubscriptionId);
                        final long _subscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final boolean _enable = _cursor.getInt(_cursorIndexOfEnable) != 0;
                        final String _typeValue = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        // A NULL column reaches parse as null, and the converter decides what null
                        // maps to. Example: a row stored with a null type is read back through
                        // parse(null).
                        final SubscriptionType _type = getSubscriptionTypeConverter().parse(_typeValue);
                        final boolean _autoPayment = _cursor.getInt(_cursorIndexOfAutoPayment) != 0;
                        final String _nextPaymentDatetimeString = _cursor.isNull(_cursorIndexOfNextPaymentDatetimeString) ? null : _cursor.getString(_cursorIndexOfNextPaymentDatetimeString);
                        final String _latestPaymentResultTypeValue = _cursor.isNull(_cursorIndexOfLatestPaymentResultType) ? null : _cursor.getString(_cursorIndexOfLatestPaymentResultType);
                        final SubscriptionPaymentResultType _latestPaymentResultType = getPaymentResultTypeConverter().parse(_latestPaymentResultTypeValue);
                        final String _paymentTypeValue = _cursor.isNull(_cursorIndexOfPaymentType) ? null : _cursor.getString(_cursorIndexOfPaymentType);
                        final SubscriptionPaymentType _paymentType = getPaymentTypeConverter().parse(_paymentTypeValue);
                        final String _encryptedPaymentValue = _cursor.isNull(_cursorIndexOfEncryptedPaymentValue) ? null : _cursor.getString(_cursorIndexOfEncryptedPaymentValue);
                        _result.add(new UserSubscriptionEntity(_userSubscriptionId, _subscriptionId, _enable, _type, _autoPayment, _nextPaymentDatetimeString, _latestPaymentResultType, _paymentType, _encryptedPaymentValue));
                    }
                } finally {
                    // Runs even when a lookup or a converter throws, so the cursor is always
                    // closed.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.flow.Flow<java.util.List<app.entity.UserSubscriptionEntity>> observeSubscriptions() {
        // Kept for the flow's lifetime: the callable's finally block closes only the cursor,
        // because every re-run uses this same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_subscription_table", 0);
        // Room watches user_subscription_table and re-runs the callable after each change to it,
        // emitting a fresh list each time, or an empty list when the table is empty.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"user_subscription_table"}, new Callable<List<UserSubscriptionEntity>>() {
            @Override
            public List<UserSubscriptionEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<UserSubscriptionEntity> _result;
                try {
                    final int _cursorIndexOfUserSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id");
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAutoPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_payment");
                    final int _cursorIndexOfNextPaymentDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "next_payment_datetime_string");
                    final int _cursorIndexOfLatestPaymentResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_payment_result_type");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
                    final int _cursorIndexOfEncryptedPaymentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_payment_value");
                    _result = new ArrayList<UserSubscriptionEntity>(_cursor.getCount());
                    // Row decoding here must match loadSubscriptions exactly.
                    while (_cursor.moveToNext()) {
                        final long _userSubscriptionId = _cursor.getLong(_cursorIndexOfUserSubscriptionId);
                        final long _subscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final boolean _enable = _cursor.getInt(_cursorIndexOfEnable) != 0;
                        final String _typeValue = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        final SubscriptionType _type = getSubscriptionTypeConverter().parse(_typeValue);
                        final boolean _autoPayment = _cursor.getInt(_cursorIndexOfAutoPayment) != 0;
                        final String _nextPaymentDatetimeString = _cursor.isNull(_cursorIndexOfNextPaymentDatetimeString) ? null : _cursor.getString(_cursorIndexOfNextPaymentDatetimeString);
                        final String _latestPaymentResultTypeValue = _cursor.isNull(_cursorIndexOfLatestPaymentResultType) ? null : _cursor.getString(_cursorIndexOfLatestPaymentResultType);
                        final SubscriptionPaymentResultType _latestPaymentResultType = getPaymentResultTypeConverter().parse(_latestPaymentResultTypeValue);
                        final String _paymentTypeValue = _cursor.isNull(_cursorIndexOfPaymentType) ? null : _cursor.getString(_cursorIndexOfPaymentType);
                        final SubscriptionPaymentType _paymentType = getPaymentTypeConverter().parse(_paymentTypeValue);
                        final String _encryptedPaymentValue = _cursor.isNull(_cursorIndexOfEncryptedPaymentValue) ? null : _cursor.getString(_cursorIndexOfEncryptedPaymentValue);
                        _result.add(new UserSubscriptionEntity(_userSubscriptionId, _subscriptionId, _enable, _type, _autoPayment, _nextPaymentDatetimeString, _latestPaymentResultType, _paymentType, _encryptedPaymentValue));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // The query is re-run on every table change, so it is only released once the callable is collected
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
    
    /**
     * Looks up the converter instance registered with the database on first call and caches it. It
     * is synchronized because the binder and the query callables may call it from different
     * threads.
     */
    private final synchronized app.converter.SubscriptionTypeConverter getSubscriptionTypeConverter() {
        if (subscriptionTypeConverter == null) {
            subscriptionTypeConverter = __db.getTypeConverter(SubscriptionTypeConverter.class);
        }
        return subscriptionTypeConverter;
    }
    
    /**
     * Same lazy, synchronized lookup as the getter above, for the payment result converter.
     */
    private final synchronized app.converter.SubscriptionPaymentResultTypeConverter getPaymentResultTypeConverter() {
        if (paymentResultTypeConverter == null) {
            paymentResultTypeConverter = __db.getTypeConverter(SubscriptionPaymentResultTypeConverter.class);
        }
        return paymentResultTypeConverter;
    }
    
    /**
     * Same lazy, synchronized lookup, for the payment type converter.
     */
    private final synchronized app.converter.SubscriptionPaymentTypeConverter getPaymentTypeConverter() {
        if (paymentTypeConverter == null) {
            paymentTypeConverter = __db.getTypeConverter(SubscriptionPaymentTypeConverter.class);
        }
        return paymentTypeConverter;
    }
    
    // Type converters this DAO obtains from the database
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(SubscriptionTypeConverter.class, SubscriptionPaymentResultTypeConverter.class, SubscriptionPaymentTypeConverter.class);
    }
}
