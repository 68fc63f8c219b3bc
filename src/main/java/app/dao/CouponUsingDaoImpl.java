/*
 * Maps CouponUsingEntity objects to and from coupon_using_table through Room. The constructor
 * prepares two reusable statements: an INSERT OR REPLACE adapter binding twelve columns and an
 * unconditional DELETE. Five of those columns pass through type converters, which the synchronized
 * getters fetch lazily from the database and cache. deleteAll and insertAll each hand a Callable
 * to CoroutinesRoom.execute that brackets its work in begin/setSuccessful/end transaction calls.
 * deleteAndInsertAll instead delegates to the inherited implementation under
 * RoomDatabaseKt.withTransaction.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;
import app.entity.CouponUsingEntity;

import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.soldario.userapp.data.db.dao.CouponUsingDao;

public final class CouponUsingDaoImpl
        extends CouponUsingDao {
    /**
     * Database that every statement, transaction and converter lookup in this class goes through.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by insertAll for every entity in the list.
     */
    public final androidx.room.EntityInsertionAdapter insertAdapter;
    /**
     * Compiled once and shared; deleteAll acquires it and always releases it again when done.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * The five converter fields start null and are filled on first use by their synchronized
     * getters below.
     */
    public CouponDiscountTypeConverter discountTypeConverter;

    public CouponExpireDateTimeStringConverter expireDateTimeStringConverter;

    public CouponUseStatusConverter useStatusConverter;

    public OrderNoConverter orderNoConverter;

    public CouponFareDiscountPriceConverter fareDiscountPriceConverter;

    /**
     * Type converter classes this DAO needs from the database.
     */
    public static List<Class<?>> getDaoClasses() {
        // Lists the five converter classes that the getters below request from the database.
        return Arrays.asList(new Class<?>[] { CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class });
    }

    public CouponUsingDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // On a clash with an existing key, INSERT OR REPLACE drops the old row and writes
                // the new one instead of failing.
                return "INSERT OR REPLACE INTO `coupon_using_table` (`history_id`,`related_id`,`discount_type`,`expire_date_time_string`,`is_near_expire_date_time`,`use_status`,`order_no`,`fare_discount_price`,`title_ja`,`title_en`,`description_ja`,`description_en`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
                // Room passes entities as Object; anything that is not a CouponUsingEntity fails
                // here with ClassCastException.
                bindEntity(statement, (CouponUsingEntity) entity);
            }

            public void bindEntity(final androidx.sqlite.db.SupportSQLiteStatement statement,
                                   final CouponUsingEntity entity) {
                // Placeholders are 1-based and follow the column order in the SQL above; both ids
                // are bound as longs with no null check.
                statement.bindLong(1, entity.getHistoryId());
                statement.bindLong(2, entity.getRelatedId());
                // The converter turns the discount type into text; a null result is written as SQL
                // NULL, because bindString does not take null.
                final String discountType = CouponUsingDaoImpl.this.getDiscountTypeConverter().format(entity.getDiscountType());
                if (discountType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, discountType);
                }
                final String expireDateTimeString = CouponUsingDaoImpl.this.getExpireDateTimeStringConverter().format(entity.getExpireDatetimeString());
                if (expireDateTimeString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, expireDateTimeString);
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(5, entity.isNearExpireDateTime() ? 1L : 0L);
                final String useStatus = CouponUsingDaoImpl.this.getUseStatusConverter().format(entity.getUseStatus());
                if (useStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, useStatus);
                }
                final String orderNo = CouponUsingDaoImpl.this.getOrderNoConverter().format(entity.getOrderNo());
                if (orderNo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, orderNo);
                }
                // This converter yields an Integer, which is widened to a long for binding; null
                // becomes SQL NULL.
                final Integer fareDiscountPrice = CouponUsingDaoImpl.this.getFareDiscountPriceConverter().format(entity.getFareDiscountPrice());
                if (fareDiscountPrice == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, fareDiscountPrice);
                }
                // The four title and description texts need no converter, so each is bound
                // directly or as NULL.
                if (entity.getTitleJa() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTitleJa());
                }
                if (entity.getTitleEn() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTitleEn());
                }
                if (entity.getDescriptionJa() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescriptionJa());
                }
                if (entity.getDescriptionEn() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDescriptionEn());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement empties the whole table.
                final String query = "DELETE FROM coupon_using_table";
                return query;
            }
        };
    }

    /**
     * Looks up the converter on first call and caches it in the field; synchronized, so concurrent
     * first calls do not race on the field. A null lookup result is not cached, so the next call
     * asks the database again.
     */
    public final synchronized CouponDiscountTypeConverter getDiscountTypeConverter() {
        CouponDiscountTypeConverter localDao = this.discountTypeConverter;
        if (localDao == null) {
            localDao = this.database.getTypeConverter(CouponDiscountTypeConverter.class);
            this.discountTypeConverter = localDao;
        }
        return localDao;
    }

    /**
     * Same lazy, synchronized lookup as above, for the expiry date-time converter.
     */
    public final synchronized CouponExpireDateTimeStringConverter getExpireDateTimeStringConverter() {
        CouponExpireDateTimeStringConverter localDao = this.expireDateTimeStringConverter;
        if (localDao == null) {
            localDao = this.database.getTypeConverter(CouponExpireDateTimeStringConverter.class);
            this.expireDateTimeStringConverter = localDao;
        }
        return localDao;
    }

    /**
     * Same lazy, synchronized lookup, for the use-status converter.
     */
    public final synchronized CouponUseStatusConverter getUseStatusConverter() {
        CouponUseStatusConverter localDao = this.useStatusConverter;
        if (localDao == null) {
            localDao = this.database.getTypeConverter(CouponUseStatusConverter.class);
            this.useStatusConverter = localDao;
        }
        return localDao;
    }

    /**
     * Same lazy, synchronized lookup, for the order-number converter.
     */
    public final synchronized OrderNoConverter getOrderNoConverter() {
        OrderNoConverter localDao = this.orderNoConverter;
        if (localDao == null) {
            localDao = this.database.getTypeConverter(OrderNoConverter.class);
            this.orderNoConverter = localDao;
        }
        return localDao;
    }

    /**
     * Same lazy, synchronized lookup, for the fare-discount price converter.
     */
    public final synchronized CouponFareDiscountPriceConverter getFareDiscountPriceConverter() {
        CouponFareDiscountPriceConverter localDao = this.fareDiscountPriceConverter;
        if (localDao == null) {
            localDao = this.database.getTypeConverter(CouponFareDiscountPriceConverter.class);
            this.fareDiscountPriceConverter = localDao;
        }
        return localDao;
    }

    @Override
    public Object deleteAll(final Continuation $completion) {
        // The callable runs through Room's coroutine executor with the in-transaction flag set;
        // the suspended caller resumes with Unit once it finishes.
        return CoroutinesRoom.execute(this.database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The shared statement is acquired before the transaction starts and released in
                // the finally block, so it is returned to Room even if the delete throws.
                final androidx.sqlite.db.SupportSQLiteStatement stmt = CouponUsingDaoImpl.this.deleteStatement.acquire();
                CouponUsingDaoImpl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    // Reached only if the delete did not throw; endTransaction then commits, while
                    // on an exception it rolls back.
                    CouponUsingDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    CouponUsingDaoImpl.this.database.endTransaction();
                    CouponUsingDaoImpl.this.deleteStatement.release(stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the inherited implementation inside a single transaction.
     */
    @Override
    public Object deleteAndInsertAll(final List list, final Continuation $completion) {
        return RoomDatabaseKt.withTransaction(this.database, continuation -> super.deleteAndInsertAll(list, (Continuation) continuation), $completion);
    }

    @Override
    public Object insertAll(final List entities, final Continuation $completion) {
        // The whole list is written in one transaction. Example: with three entities where binding
        // the second throws, setTransactionSuccessful is skipped and none of the three is kept. An
        // empty list commits a transaction that writes nothing.
        return CoroutinesRoom.execute(this.database, true, (Callable<kotlin.Unit>)new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                CouponUsingDaoImpl.this.database.beginTransaction();
                try {
                    CouponUsingDaoImpl.this.insertAdapter.insert(entities);
                    CouponUsingDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    CouponUsingDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
