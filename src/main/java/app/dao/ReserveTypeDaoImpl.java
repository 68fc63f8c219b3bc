/*
 * Writes reserve type rows into reserve_config_reserve_type_table, the same table and columns that
 * ReserveConfigDaoImpl2 reads back as a parent's reserve types. Each batch runs as one transaction
 * of INSERT OR REPLACE statements. Nullable fields are bound as SQL NULL, the flat rate flag as 1
 * or 0, and the three spot list fields as text from three converters. Those converters are looked
 * up on the database on first use and then cached.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.converter.SpotAddressListConverter;
import app.converter.SpotNameListConverter;
import app.converter.SpotPickupLocationListConverter;
import app.entity.ReserveConfigReserveTypeEntity;
import kotlin.coroutines.Continuation;

public final class ReserveTypeDaoImpl implements ReserveTypeDao {
  public final RoomDatabase __db;

  /**
   * Created once and reused for every entity in a batch. Its bind order must match the fifteen
   * placeholders.
   */
  public final androidx.room.EntityInsertionAdapter<ReserveConfigReserveTypeEntity> __insertionAdapterOfReserveConfigReserveTypeEntity;

  /**
   * These three converter fields stay null until their synchronized getters run; read them only
   * through those getters.
   */
  public SpotNameListConverter __spotNameListConverter;

  public SpotAddressListConverter __spotAddressListConverter;

  public SpotPickupLocationListConverter __spotPickupLocationListConverter;

  public ReserveTypeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReserveConfigReserveTypeEntity = new androidx.room.EntityInsertionAdapter<ReserveConfigReserveTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // If a row conflicts on a unique key, OR REPLACE overwrites the stored row instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `reserve_config_reserve_type_table` (`reserve_type_id`,`related_id`,`main_type`,`is_flat_rate`,`group_type`,`detail_type`,`main_description`,`group_description`,`detail_description`,`spot_lat`,`spot_lon`,`spot_area_section_id`,`spot_name_list`,`spot_address_list`,`spot_pickup_location_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final ReserveConfigReserveTypeEntity entity) {
        // Positions 1 to 15 follow the column list in the query above. Reordering either side
        // would store values in the wrong columns.
        statement.bindLong(1, entity.getReserveTypeId());
        statement.bindLong(2, entity.getRelatedId());
        if (entity.getMainType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMainType());
        }
        // Stored as 1 or 0, which is why the reading side treats any nonzero value as true.
        final int _tmp = entity.isFlatRate() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getGroupType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGroupType());
        }
        if (entity.getDetailType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDetailType());
        }
        if (entity.getMainDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMainDescription());
        }
        if (entity.getGroupDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGroupDescription());
        }
        if (entity.getDetailDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDetailDescription());
        }
        // Boxed coordinates and area id: null goes through bindNull, and otherwise the value is
        // unboxed.
        if (entity.getSpotLat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getSpotLat());
        }
        if (entity.getSpotLon() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getSpotLon());
        }
        if (entity.getSpotAreaSectionId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getSpotAreaSectionId());
        }
        // The list fields are stored as converter text. A null returned by a converter is bound as
        // SQL NULL.
        final String _tmp_1 = __getNameListConverter().format(entity.getSpotNameList());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __getAddressListConverter().format(entity.getSpotAddressList());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        final String _tmp_3 = __getPickupLocationConverter().format(entity.getSpotPickupLocationList());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
      }
    };
  }

  /**
   * Names the three converter classes that the getters below request from the database.
   */
  public static List<Class<?>> getDependencies() {
    return Arrays.asList(SpotNameListConverter.class, SpotAddressListConverter.class,
        SpotPickupLocationListConverter.class);
  }

  @Override
  public Object insertReserveTypes(final List<ReserveConfigReserveTypeEntity> reserveTypes,
      final Continuation<? super kotlin.Unit> $completion) {
    // The true flag runs on Room's transaction path. With begin, success and end inside, the whole
    // list commits together: if any entity fails, none are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReserveConfigReserveTypeEntity.insert(reserveTypes);
          // Reached only after every entity is inserted. Otherwise endTransaction rolls the batch
          // back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Synchronized lazy lookup, shared by every bind call. Only the first call asks the database.
   */
  public final synchronized SpotNameListConverter __getNameListConverter() {
    if (__spotNameListConverter == null) {
      __spotNameListConverter = __db.getTypeConverter(SpotNameListConverter.class);
    }
    return __spotNameListConverter;
  }

  public final synchronized SpotAddressListConverter __getAddressListConverter() {
    if (__spotAddressListConverter == null) {
      __spotAddressListConverter = __db.getTypeConverter(SpotAddressListConverter.class);
    }
    return __spotAddressListConverter;
  }

  public final synchronized SpotPickupLocationListConverter __getPickupLocationConverter() {
    if (__spotPickupLocationListConverter == null) {
      __spotPickupLocationListConverter = __db.getTypeConverter(SpotPickupLocationListConverter.class);
    }
    return __spotPickupLocationListConverter;
  }
}
