/*
 * Writes lists of ReserveConfigCapabilityEntity rows to reserve_config_capability_table through
 * Room, under the ReserveAreaSectionBulkDao contract. The flat rate fee list is turned into text
 * by a FlatRateFeeListConverter, which is looked up from the database on the first bind and then
 * cached in a field. All rows of one insertAll call share a transaction, so either every row is
 * stored or none is.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.FlatRateFeeListConverter;
import app.entity.ReserveConfigCapabilityEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for reserve_config_capability_table: writes every capability row of the reserve config
 * in one transaction, replacing rows with the same reserve type id.
 */
public final class ReserveConfigCapabilityDaoImpl implements ReserveAreaSectionBulkDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ReserveConfigCapabilityEntity> __insertionAdapterOfReserveConfigCapabilityEntity;

    public FlatRateFeeListConverter __flatRateFeeListConverter;

    public ReserveConfigCapabilityDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReserveConfigCapabilityEntity = new EntityInsertionAdapter<ReserveConfigCapabilityEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reserve_config_capability_table` (`reserve_type_id`,`area_section_id`,`related_id`,`flat_rate_fee_list`,`company_code`,`enable`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ReserveConfigCapabilityEntity value) {
                stmt.bindLong(1, value.getReserveTypeId());
                stmt.bindLong(2, value.getAreaSectionId());
                stmt.bindLong(3, value.getRelatedId());
                // A null result from the converter is stored as SQL NULL instead of being passed
                // to bindString.
                final String _tmp = __flatRateFeeListConverter().format(value.getFlatRateFeeList());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindString(5, value.getCompanyCode());
                // The enable flag is stored as 1 or 0.
                stmt.bindLong(6, value.getEnable() ? 1 : 0);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(FlatRateFeeListConverter.class);
    }

    @Override
    public Object insertAll(final List reserveAreaSections, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @SuppressWarnings("unchecked")
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // An empty list inserts nothing and commits an empty transaction.
                    __insertionAdapterOfReserveConfigCapabilityEntity.insert((Iterable<ReserveConfigCapabilityEntity>) reserveAreaSections);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Synchronized lazy lookup: concurrent first binds get the same converter, and every later
     * call returns the cached one.
     */
    public final synchronized FlatRateFeeListConverter __flatRateFeeListConverter() {
        if (__flatRateFeeListConverter == null) {
            __flatRateFeeListConverter = __db.getTypeConverter(FlatRateFeeListConverter.class);
        }
        return __flatRateFeeListConverter;
    }
}
