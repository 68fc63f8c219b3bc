/*
 * Stores and reads expense-service settings in the Room table expense_table. Each
 * ExpenseServiceAccountEntity, with its nested credit-card and Apple Pay linkages, is flattened
 * into seven columns on write and rebuilt from them on read, and reads look only at the row whose
 * id is 0. Writes go through one insertion adapter inside a transaction. Reads come either as a
 * one-shot suspend call or as a Flow that re-queries whenever expense_table changes. Link statuses
 * travel as their enum-name strings via encodeStatus and decodeStatus, while payment-detail lists
 * go through an ExpenseLinkConverter fetched lazily and cached in a field shared by the binder and
 * both query callables.
 */
package app.dao;

import app.converter.ExpenseLinkConverter;

import app.entity.ExpenseServiceApplePayLinkageEntity;
import app.entity.ExpenseServiceCreditCardLinkageEntity;
import app.entity.ExpenseServiceAccountEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus;

import kotlin.Unit;

public final class ExpenseDaoImpl implements app.dao.SettingDao {
    @org.jetbrains.annotations.NotNull()
    private final RoomDatabase __db;
    /**
     * Binder for the insert. The positions 1 to 7 used in bind follow the column list in
     * createQuery one for one, so adding or reordering a column means changing both places
     * together.
     */
    private final EntityInsertionAdapter<ExpenseServiceAccountEntity> __insertionAdapterOfExpenseServiceAccount;
    /**
     * Cached converter, null until getConverter first runs, which is why this field is not final.
     */
    private ExpenseLinkConverter converter;
    
    public ExpenseDaoImpl(@org.jetbrains.annotations.NotNull()
    androidx.room.RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfExpenseServiceAccount = new EntityInsertionAdapter<ExpenseServiceAccountEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a
                // unique or primary key before writing the new one, so saving the settings again
                // overwrites instead of failing.
                return "INSERT OR REPLACE INTO `expense_table` (`id`,`concur_link_status`,`moneyfoward_link_status`,`_credit_card_linkageconcur_payment_details`,`_credit_card_linkagemoneyfoward_payment_details`,`_apple_pay_linkageis_concur_linked`,`_apple_pay_linkageis_moneyfoward_linked`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExpenseServiceAccountEntity entity) {
                // The id is bound as given, but both queries below ask only for id 0, so an entity
                // saved with any other id lands in a row those queries never return.
                statement.bindLong(1, entity.getId());
                // A status is stored as its name, so VALID becomes the text "VALID". A null status
                // is bound as NULL, because bindString cannot take null, and decodeStatus turns
                // that NULL back into null.
                if (entity.getConcurLinkStatus() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, encodeStatus(entity.getConcurLinkStatus()));
                }
                if (entity.getMoneyfowardLinkStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, encodeStatus(entity.getMoneyfowardLinkStatus()));
                }
                final ExpenseServiceCreditCardLinkageEntity creditCardLinkage = entity.getCreditCardLinkage();
                // Columns 4 and 5 hold the embedded credit-card linkage, and a null linkage writes
                // NULL to both. The read side always builds a new linkage object from the two
                // decode results, so a null linkage does not come back as null.
                if (creditCardLinkage != null) {
                    // The converter turns each payment-detail list into one string, and a null
                    // result from encode is stored as NULL.
                    final String concurPaymentDetails = getConverter().encode(creditCardLinkage.getConcurPaymentDetails());
                    if (concurPaymentDetails == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, concurPaymentDetails);
                    }
                    final String moneyForwardPaymentDetails = getConverter().encode(creditCardLinkage.getMoneyfowardPaymentDetails());
                    if (moneyForwardPaymentDetails == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, moneyForwardPaymentDetails);
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                }
                final ExpenseServiceApplePayLinkageEntity applePayLinkage = entity.getApplePayLinkage();
                if (applePayLinkage != null) {
                    // Flags are stored as 1 for true and 0 for false, and the read side treats any
                    // non-zero value as true, so true round-trips as 1 and back to true.
                    statement.bindLong(6, applePayLinkage.isConcurLinked() ? 1 : 0);
                    statement.bindLong(7, applePayLinkage.isMoneyForwardLinked() ? 1 : 0);
                } else {
                    // With no Apple Pay linkage both flags are NULL. The queries read them with
                    // getInt and no null check and always build a new linkage object, so null is
                    // not preserved here either.
                    statement.bindNull(6);
                    statement.bindNull(7);
                }
            }
        };
    }
    
    /**
     * Looks up the ExpenseLinkConverter instance registered with the database on first call and
     * keeps it. It is synchronized because the binder and the query callables may call it from
     * different threads, and this way they share one instance.
     */
    private final synchronized app.converter.ExpenseLinkConverter getConverter() {
        if (converter == null) {
            converter = __db.getTypeConverter(ExpenseLinkConverter.class);
        }
        return converter;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object getSetting(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super app.entity.ExpenseServiceAccountEntity> continuation) {
        // The query has no arguments, hence 0 bind slots. The statement comes from Room's pool and
        // is released in the finally block after this single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM expense_table WHERE id = 0", 0);
        // Lets Room abort the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read. The callable runs through Room's
        // executor, and its return value resumes the continuation, which is the Java shape of a
        // Kotlin suspend function returning Object.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExpenseServiceAccountEntity>() {
            @Override
            public ExpenseServiceAccountEntity call() {
                ExpenseServiceAccountEntity _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once per query. getColumnIndexOrThrow
                    // fails immediately if the table lacks a column, rather than reading the wrong
                    // one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConcurLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "concur_link_status");
                    final int _cursorIndexOfMoneyForwardLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyfoward_link_status");
                    final int _cursorIndexOfConcurPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_linkageconcur_payment_details");
                    final int _cursorIndexOfMoneyForwardPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_linkagemoneyfoward_payment_details");
                    final int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_linkageis_concur_linked");
                    final int _cursorIndexOfIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_linkageis_moneyfoward_linked");
                    // Only the first row is used. When no row has id 0, moveToFirst is false and
                    // the method yields null.
                    if (_cursor.moveToFirst()) {
                        final int _id = _cursor.getInt(_cursorIndexOfId);
                        // decodeStatus throws IllegalArgumentException for any text other than the
                        // three status names. The exception leaves the callable only after the
                        // finally block has closed the cursor.
                        final ExpenseServiceLinkStatus _concurLinkStatus = decodeStatus(_cursor.getString(_cursorIndexOfConcurLinkStatus));
                        final ExpenseServiceLinkStatus _moneyForwardLinkStatus = decodeStatus(_cursor.getString(_cursorIndexOfMoneyForwardLinkStatus));
                        final String _concurPaymentDetailsValue = _cursor.isNull(_cursorIndexOfConcurPaymentDetails) ? null : _cursor.getString(_cursorIndexOfConcurPaymentDetails);
                        final List _concurPaymentDetails = getConverter().decode(_concurPaymentDetailsValue);
                        final String _moneyForwardPaymentDetailsValue = _cursor.isNull(_cursorIndexOfMoneyForwardPaymentDetails) ? null : _cursor.getString(_cursorIndexOfMoneyForwardPaymentDetails);
                        final List _moneyForwardPaymentDetails = getConverter().decode(_moneyForwardPaymentDetailsValue);
                        final ExpenseServiceCreditCardLinkageEntity _creditCardLinkage = new ExpenseServiceCreditCardLinkageEntity(_concurPaymentDetails, _moneyForwardPaymentDetails);
                        final boolean _isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked) != 0;
                        final boolean _isMoneyForwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyForwardLinked) != 0;
                        final ExpenseServiceApplePayLinkageEntity _applePayLinkage = new ExpenseServiceApplePayLinkageEntity(_isConcurLinked, _isMoneyForwardLinked);
                        _result = new ExpenseServiceAccountEntity(_id, _concurLinkStatus, _moneyForwardLinkStatus, _creditCardLinkage, _applePayLinkage);
                    }
                } finally {
                    // These run even when a column is missing or decoding throws, so the cursor
                    // never leaks. The pooled statement must not be touched after release.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.flow.Flow<app.entity.ExpenseServiceAccountEntity> observeSetting() {
        // This statement is reused by every re-run of the callable below, so the callable's
        // finally block closes only the cursor and leaves the statement open.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM expense_table WHERE id = 0", 0);
        // Room watches expense_table and re-runs the callable after each change to it. Each run's
        // result is emitted, including null when there is no row with id 0.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"expense_table"}, new Callable<ExpenseServiceAccountEntity>() {
            @Override
            public ExpenseServiceAccountEntity call() {
                ExpenseServiceAccountEntity _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfConcurLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "concur_link_status");
                    final int _cursorIndexOfMoneyForwardLinkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyfoward_link_status");
                    final int _cursorIndexOfConcurPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_linkageconcur_payment_details");
                    final int _cursorIndexOfMoneyForwardPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "_credit_card_linkagemoneyfoward_payment_details");
                    final int _cursorIndexOfIsConcurLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_linkageis_concur_linked");
                    final int _cursorIndexOfIsMoneyForwardLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "_apple_pay_linkageis_moneyfoward_linked");
                    // Row decoding here must stay identical to getSetting, so a column change has
                    // to be made in both callables.
                    if (_cursor.moveToFirst()) {
                        final int _id = _cursor.getInt(_cursorIndexOfId);
                        final ExpenseServiceLinkStatus _concurLinkStatus = decodeStatus(_cursor.getString(_cursorIndexOfConcurLinkStatus));
                        final ExpenseServiceLinkStatus _moneyForwardLinkStatus = decodeStatus(_cursor.getString(_cursorIndexOfMoneyForwardLinkStatus));
                        final String _concurPaymentDetailsValue = _cursor.isNull(_cursorIndexOfConcurPaymentDetails) ? null : _cursor.getString(_cursorIndexOfConcurPaymentDetails);
                        final List _concurPaymentDetails = getConverter().decode(_concurPaymentDetailsValue);
                        final String _moneyForwardPaymentDetailsValue = _cursor.isNull(_cursorIndexOfMoneyForwardPaymentDetails) ? null : _cursor.getString(_cursorIndexOfMoneyForwardPaymentDetails);
                        final List _moneyForwardPaymentDetails = getConverter().decode(_moneyForwardPaymentDetailsValue);
                        final ExpenseServiceCreditCardLinkageEntity _creditCardLinkage = new ExpenseServiceCreditCardLinkageEntity(_concurPaymentDetails, _moneyForwardPaymentDetails);
                        final boolean _isConcurLinked = _cursor.getInt(_cursorIndexOfIsConcurLinked) != 0;
                        final boolean _isMoneyForwardLinked = _cursor.getInt(_cursorIndexOfIsMoneyForwardLinked) != 0;
                        final ExpenseServiceApplePayLinkageEntity _applePayLinkage = new ExpenseServiceApplePayLinkageEntity(_isConcurLinked, _isMoneyForwardLinked);
                        _result = new ExpenseServiceAccountEntity(_id, _concurLinkStatus, _moneyForwardLinkStatus, _creditCardLinkage, _applePayLinkage);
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
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Object insertSetting(@org.jetbrains.annotations.NotNull()
    app.entity.ExpenseServiceAccountEntity entity, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true makes Room run the callable as a write, while the explicit begin, mark-successful
        // and end calls below are what actually commit it.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls back, so no partial row is left behind.
                    __insertionAdapterOfExpenseServiceAccount.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
    
    /**
     * Maps each status to its exact name. Any value without a case here reaches default and throws
     * IllegalArgumentException. The three names must match those decodeStatus accepts, or a saved
     * row could no longer be read.
     */
    private final java.lang.String encodeStatus(jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case BEFORE_LINK:
                return "BEFORE_LINK";
            case VALID:
                return "VALID";
            case EXPIRED:
                return "EXPIRED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }
    
    /**
     * Inverse of encodeStatus with exact, case-sensitive matching: "VALID" yields VALID, while
     * "valid" or any other text throws. A null input returns null.
     */
    private final jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus decodeStatus(java.lang.String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "EXPIRED":
                return ExpenseServiceLinkStatus.EXPIRED;
            case "VALID":
                return ExpenseServiceLinkStatus.VALID;
            case "BEFORE_LINK":
                return ExpenseServiceLinkStatus.BEFORE_LINK;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
    
    // Type converters this DAO obtains from the database
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.asList(ExpenseLinkConverter.class);
    }
}
