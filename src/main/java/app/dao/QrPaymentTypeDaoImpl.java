/*
 * Saves and loads QR payment types in qr_payment_type_table, where each QrPaymentTypeEntity maps
 * to four nullable text columns. insertPaymentTypes writes a whole list through one insertion
 * adapter inside a single transaction. loadPaymentTypes reads every row back into a new list
 * through a one-shot suspending query. No type converters are involved, so values pass straight
 * between the entity getters, the bound statement and the cursor.
 */
package app.dao;

import app.entity.QrPaymentTypeEntity;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QrPaymentTypeDaoImpl implements app.dao.QrPaymentTypeDao {
    @org.jetbrains.annotations.NotNull()
    private final RoomDatabase __db;
    /**
     * Binder for the insert. bind fills positions 1 to 4 in the same order as the column list in
     * createQuery.
     */
    private final EntityInsertionAdapter<QrPaymentTypeEntity> __insertionAdapterOfQrPaymentType2;
    
    public QrPaymentTypeDaoImpl(@org.jetbrains.annotations.NotNull()
    androidx.room.RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfQrPaymentType2 = new EntityInsertionAdapter<QrPaymentTypeEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any existing row that conflicts on a unique or
                // primary key, so saving the same types again updates them instead of failing.
                return "INSERT OR REPLACE INTO `qr_payment_type_table` (`settlement_type`,`payment_name_ja`,`payment_name_en`,`icon_url`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, QrPaymentTypeEntity entity) {
                // Each absent string is bound as NULL, since bindString does not accept null.
                if (entity.getSettlementType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSettlementType());
                }
                if (entity.getPaymentNameJa() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentNameJa());
                }
                if (entity.getPaymentNameEn() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPaymentNameEn());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
            }
        };
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object insertPaymentTypes(@org.jetbrains.annotations.NotNull()
    java.util.List<app.entity.QrPaymentTypeEntity> paymentTypes, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // true marks this as a write, and the callable below manages its own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The adapter inserts every list entry inside this one transaction. If any
                    // entry fails, endTransaction rolls back the whole list, so either all entries
                    // are stored or none. An empty list commits with nothing written.
                    __insertionAdapterOfQrPaymentType2.insert(paymentTypes);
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
    public java.lang.Object loadPaymentTypes(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<app.entity.QrPaymentTypeEntity>> $completion) {
        // The query takes no arguments and has no ORDER BY, so the list comes back in whatever
        // order SQLite returns the rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM qr_payment_type_table", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QrPaymentTypeEntity>>() {
            @Override
            public List<QrPaymentTypeEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<QrPaymentTypeEntity> _result;
                try {
                    final int _cursorIndexOfSettlementType = CursorUtil.getColumnIndexOrThrow(_cursor, "settlement_type");
                    final int _cursorIndexOfPaymentNameJa = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_name_ja");
                    final int _cursorIndexOfPaymentNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_name_en");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                    // The list is sized to the row count up front, and an empty table yields an
                    // empty list, never null.
                    _result = new ArrayList<QrPaymentTypeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // isNull is checked first so that a NULL column becomes a null field.
                        final String _settlementType = _cursor.isNull(_cursorIndexOfSettlementType) ? null : _cursor.getString(_cursorIndexOfSettlementType);
                        final String _paymentNameJa = _cursor.isNull(_cursorIndexOfPaymentNameJa) ? null : _cursor.getString(_cursorIndexOfPaymentNameJa);
                        final String _paymentNameEn = _cursor.isNull(_cursorIndexOfPaymentNameEn) ? null : _cursor.getString(_cursorIndexOfPaymentNameEn);
                        final String _iconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
                        _result.add(new QrPaymentTypeEntity(_settlementType, _paymentNameJa, _paymentNameEn, _iconUrl));
                    }
                } finally {
                    // Runs even if a column lookup throws. The pooled statement is released
                    // because this query runs only once.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }
    
    // This DAO needs no type converters
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
