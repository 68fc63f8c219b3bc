/*
 * Stores and reads a subscription-payment record in subscription_payment_table, and both read
 * paths look only at the row whose id is 0. Writes bind ten columns through an insert-or-replace
 * adapter, and reads map the same ten columns back into LatestSubscriptionPaymentEntity. Three
 * fields, type, payment type and error code, pass through type converters in both directions.
 * These converters are fetched lazily from the database and cached in fields. The one-shot read
 * and the insert suspend through CoroutinesRoom.execute. The observer returns a Flow from
 * CoroutinesRoom.createFlow that re-runs the same query whenever the table changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.converter.BaseSystemErrorCodeConverter;
import app.converter.SubscriptionPaymentResultTypeConverter;
import app.converter.SubscriptionPaymentTypeConverter;
import app.entity.LatestSubscriptionPaymentEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;

public final class SubscriptionPaymentDao implements ConfigFlowDao {
    /**
     * Every query, statement and transaction in this DAO runs against this database, which is also
     * the source of the three converters.
     */
    public final RoomDatabase database;
    /**
     * Compiled once per DAO instance and used by insertLatestSubscriptionPayment for one entity
     * per call.
     */
    public final EntityInsertionAdapter<LatestSubscriptionPaymentEntity> insertionAdapter;
    /**
     * Converter fields stay null until their getter runs. Binding and both read paths go through
     * the getters, so read them that way rather than directly.
     */
    public SubscriptionPaymentResultTypeConverter resultTypeConverter;
    public SubscriptionPaymentTypeConverter paymentTypeConverter;
    public BaseSystemErrorCodeConverter errorCodeConverter;

    public SubscriptionPaymentDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LatestSubscriptionPaymentEntity>(database) {
            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 10 in bind below. On a constraint
                // conflict the existing row is replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `subscription_payment_table` (`id`,`payment_no`,`subscription_id`,`type`,`fee`,`payment_type`,`payment_datetime_string`,`error_code`,`masked_card_no`,`card_brand`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LatestSubscriptionPaymentEntity entity) {
                // id, subscription id and fee are bound with bindLong and have no NULL branch.
                // Each string field gets its own NULL check, since bindString cannot take null.
                statement.bindLong(1, entity.getId());
                if (entity.getPaymentNo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentNo());
                }
                statement.bindLong(3, entity.getSubscriptionId());
                // The result-type converter turns the entity's type into text for column 4, and a
                // null result becomes NULL.
                final String _tmp = SubscriptionPaymentDao.this.getResultTypeConverter().format(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                statement.bindLong(5, entity.getFee());
                // The payment-type converter fills column 6 the same way, with a null result
                // stored as NULL.
                final String _tmp_1 = SubscriptionPaymentDao.this.getPaymentTypeConverter().format(entity.getPaymentType());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                // The date-time is kept as the entity's own string, not converted, so its format
                // is whatever the caller stored.
                if (entity.getPaymentDatetimeString() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPaymentDatetimeString());
                }
                // The error-code converter fills column 8. A null result, for instance for a
                // payment with no error, is stored as NULL.
                final String _tmp_2 = SubscriptionPaymentDao.this.getErrorCodeConverter().format(entity.getErrorCode());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                if (entity.getMaskedCardNo() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMaskedCardNo());
                }
                if (entity.getCardBrand() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardBrand());
                }
            }
        };
    }

    // Type converters this DAO looks up from the database.
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(SubscriptionPaymentResultTypeConverter.class, SubscriptionPaymentTypeConverter.class, BaseSystemErrorCodeConverter.class);
    }

    @Override
    public Object getLatestSubscriptionPayment(final Continuation $completion) {
        // Only id 0 is read. When no such row exists, the method resumes with null instead of
        // throwing.
        final String _sql = "SELECT * FROM subscription_payment_table WHERE id = 0";
        // Pooled query with zero bind arguments, returned to the pool in the finally below after
        // the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read with no transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<LatestSubscriptionPaymentEntity>() {
            @Override
            public LatestSubscriptionPaymentEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All ten indexes are resolved by name before any row is read, so a missing
                    // column throws at once, even if the table is empty.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPaymentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_no");
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
                    final int _cursorIndexOfPaymentDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_datetime_string");
                    final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
                    final int _cursorIndexOfMaskedCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_no");
                    final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
                    final LatestSubscriptionPaymentEntity _result;
                    // moveToFirst returns false when no row matches, which gives a null result. If
                    // several rows matched, only the first would be used.
                    if (_cursor.moveToFirst()) {
                        // id is read as int and subscription id as long, matching the types the
                        // entity constructor takes.
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpPaymentNo;
                        if (_cursor.isNull(_cursorIndexOfPaymentNo)) {
                            _tmpPaymentNo = null;
                        } else {
                            _tmpPaymentNo = _cursor.getString(_cursorIndexOfPaymentNo);
                        }
                        final long _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        // parse is called even when the cell is NULL, receiving null, and its
                        // result goes straight into the entity.
                        final SubscriptionPaymentResultType _tmpType = getResultTypeConverter().parse(_tmp);
                        // Fee is read with getInt, so a NULL cell is not detected here the way the
                        // string columns are.
                        final int _tmpFee = _cursor.getInt(_cursorIndexOfFee);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final SubscriptionPaymentType _tmpPaymentType = getPaymentTypeConverter().parse(_tmp_1);
                        final String _tmpPaymentDatetimeString;
                        if (_cursor.isNull(_cursorIndexOfPaymentDatetimeString)) {
                            _tmpPaymentDatetimeString = null;
                        } else {
                            _tmpPaymentDatetimeString = _cursor.getString(_cursorIndexOfPaymentDatetimeString);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfErrorCode);
                        }
                        // The error code goes through its converter the same way, with null passed
                        // in for a NULL cell.
                        final BaseSystemErrorCode _tmpErrorCode = getErrorCodeConverter().parse(_tmp_2);
                        final String _tmpMaskedCardNo;
                        if (_cursor.isNull(_cursorIndexOfMaskedCardNo)) {
                            _tmpMaskedCardNo = null;
                        } else {
                            _tmpMaskedCardNo = _cursor.getString(_cursorIndexOfMaskedCardNo);
                        }
                        final String _tmpCardBrand;
                        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                            _tmpCardBrand = null;
                        } else {
                            _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                        }
                        // The argument order must match the entity constructor. The observing
                        // method repeats this mapping, so a change to the entity means editing
                        // both.
                        _result = new LatestSubscriptionPaymentEntity(_tmpId, _tmpPaymentNo, _tmpSubscriptionId, _tmpType, _tmpFee, _tmpPaymentType, _tmpPaymentDatetimeString, _tmpErrorCode, _tmpMaskedCardNo, _tmpCardBrand);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and release both run even if a converter throws during mapping.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<LatestSubscriptionPaymentEntity> observeLatestSubscriptionPayment() {
        // Same query as the one-shot read, but it runs again on each change to the table.
        final String _sql = "SELECT * FROM subscription_payment_table WHERE id = 0";
        // Acquired once for the life of the Flow, not once per emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches subscription_payment_table. Any write to it, including
        // insertLatestSubscriptionPayment, triggers a new run of call and a new emission, which is
        // null once the id 0 row is gone.
        return CoroutinesRoom.createFlow(database, false, new String[] {"subscription_payment_table"}, new Callable<LatestSubscriptionPaymentEntity>() {
            @Override
            public LatestSubscriptionPaymentEntity call() {
                // Each emission opens a fresh cursor over the same pooled statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPaymentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_no");
                    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
                    final int _cursorIndexOfPaymentDatetimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_datetime_string");
                    final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
                    final int _cursorIndexOfMaskedCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "masked_card_no");
                    final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
                    final LatestSubscriptionPaymentEntity _result;
                    // The mapping repeats the one-shot read line by line, so edits to either must
                    // be mirrored in the other.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpPaymentNo;
                        if (_cursor.isNull(_cursorIndexOfPaymentNo)) {
                            _tmpPaymentNo = null;
                        } else {
                            _tmpPaymentNo = _cursor.getString(_cursorIndexOfPaymentNo);
                        }
                        final long _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        // A NULL type cell reaches parse as null here too.
                        final SubscriptionPaymentResultType _tmpType = getResultTypeConverter().parse(_tmp);
                        final int _tmpFee = _cursor.getInt(_cursorIndexOfFee);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final SubscriptionPaymentType _tmpPaymentType = getPaymentTypeConverter().parse(_tmp_1);
                        final String _tmpPaymentDatetimeString;
                        if (_cursor.isNull(_cursorIndexOfPaymentDatetimeString)) {
                            _tmpPaymentDatetimeString = null;
                        } else {
                            _tmpPaymentDatetimeString = _cursor.getString(_cursorIndexOfPaymentDatetimeString);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfErrorCode);
                        }
                        final BaseSystemErrorCode _tmpErrorCode = getErrorCodeConverter().parse(_tmp_2);
                        final String _tmpMaskedCardNo;
                        if (_cursor.isNull(_cursorIndexOfMaskedCardNo)) {
                            _tmpMaskedCardNo = null;
                        } else {
                            _tmpMaskedCardNo = _cursor.getString(_cursorIndexOfMaskedCardNo);
                        }
                        final String _tmpCardBrand;
                        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                            _tmpCardBrand = null;
                        } else {
                            _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                        }
                        // Each emission builds a new entity, so collectors never share an instance
                        // between emissions.
                        _result = new LatestSubscriptionPaymentEntity(_tmpId, _tmpPaymentNo, _tmpSubscriptionId, _tmpType, _tmpFee, _tmpPaymentType, _tmpPaymentDatetimeString, _tmpErrorCode, _tmpMaskedCardNo, _tmpCardBrand);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing here frees the cursor after each run while the statement stays
                    // acquired for the next one.
                    _cursor.close();
                }
            }

            // The query is shared by every emission, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insertLatestSubscriptionPayment(final LatestSubscriptionPaymentEntity entity,
            final Continuation $completion) {
        // true asks for a transaction context, and the explicit transaction below commits the
        // single row or rolls it back on failure.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The entity's id is stored as given, so only an entity whose id is 0 is
                    // visible to the two read methods.
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * synchronized lazy lookup: the first call fetches from the database and later calls return
     * the cached instance. Binding and both read paths share it.
     */
    public final synchronized SubscriptionPaymentResultTypeConverter getResultTypeConverter() {
        if (resultTypeConverter == null) {
            resultTypeConverter = database.getTypeConverter(SubscriptionPaymentResultTypeConverter.class);
        }
        return resultTypeConverter;
    }

    /**
     * Same lazy, synchronized pattern for the payment-type converter used in column 6.
     */
    public final synchronized SubscriptionPaymentTypeConverter getPaymentTypeConverter() {
        if (paymentTypeConverter == null) {
            paymentTypeConverter = database.getTypeConverter(SubscriptionPaymentTypeConverter.class);
        }
        return paymentTypeConverter;
    }

    /**
     * Same pattern for the error-code converter used in column 8.
     */
    public final synchronized BaseSystemErrorCodeConverter getErrorCodeConverter() {
        if (errorCodeConverter == null) {
            errorCodeConverter = database.getTypeConverter(BaseSystemErrorCodeConverter.class);
        }
        return errorCodeConverter;
    }
}
