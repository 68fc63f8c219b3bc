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

/**
 * Writes reserve-type rows, converting the three list fields to text.
 */
public final class ReserveTypeDaoImpl implements ReserveTypeDao {
  public final RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<ReserveConfigReserveTypeEntity> __insertionAdapterOfReserveConfigReserveTypeEntity;

  public SpotNameListConverter __spotNameListConverter;

  public SpotAddressListConverter __spotAddressListConverter;

  public SpotPickupLocationListConverter __spotPickupLocationListConverter;

  public ReserveTypeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites an existing row that matches its key, so inserting the same
    // data again updates it instead of failing.
    this.__insertionAdapterOfReserveConfigReserveTypeEntity = new androidx.room.EntityInsertionAdapter<ReserveConfigReserveTypeEntity>(__db) {
      @Override
      public String e() {
        return "INSERT OR REPLACE INTO `reserve_config_reserve_type_table` (`reserve_type_id`,`related_id`,`main_type`,`is_flat_rate`,`group_type`,`detail_type`,`main_description`,`group_description`,`detail_description`,`spot_lat`,`spot_lon`,`spot_area_section_id`,`spot_name_list`,`spot_address_list`,`spot_pickup_location_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final G0.k_2 statement, final ReserveConfigReserveTypeEntity entity) {
        statement.l0(1, entity.getReserveTypeId());
        statement.l0(2, entity.getRelatedId());
        if (entity.getMainType() == null) {
          statement.X0(3);
        } else {
          statement.H(3, entity.getMainType());
        }
        // The boolean is stored as the integer 1 or 0, which matches how the reading code treats
        // any value that is not zero as true.
        final int _tmp = entity.isFlatRate() ? 1 : 0;
        statement.l0(4, _tmp);
        if (entity.getGroupType() == null) {
          statement.X0(5);
        } else {
          statement.H(5, entity.getGroupType());
        }
        if (entity.getDetailType() == null) {
          statement.X0(6);
        } else {
          statement.H(6, entity.getDetailType());
        }
        if (entity.getMainDescription() == null) {
          statement.X0(7);
        } else {
          statement.H(7, entity.getMainDescription());
        }
        if (entity.getGroupDescription() == null) {
          statement.X0(8);
        } else {
          statement.H(8, entity.getGroupDescription());
        }
        if (entity.getDetailDescription() == null) {
          statement.X0(9);
        } else {
          statement.H(9, entity.getDetailDescription());
        }
        // Nullable coordinates and the area section id are stored as SQL NULL instead of a default
        // such as 0.
        if (entity.getSpotLat() == null) {
          statement.X0(10);
        } else {
          statement.R(10, entity.getSpotLat());
        }
        if (entity.getSpotLon() == null) {
          statement.X0(11);
        } else {
          statement.R(11, entity.getSpotLon());
        }
        if (entity.getSpotAreaSectionId() == null) {
          statement.X0(12);
        } else {
          statement.l0(12, entity.getSpotAreaSectionId());
        }
        // Each list is stored as converter text, and as NULL when the converter returns null.
        final String _tmp_1 = __getNameListConverter().format(entity.getSpotNameList());
        if (_tmp_1 == null) {
          statement.X0(13);
        } else {
          statement.H(13, _tmp_1);
        }
        final String _tmp_2 = __getAddressListConverter().format(entity.getSpotAddressList());
        if (_tmp_2 == null) {
          statement.X0(14);
        } else {
          statement.H(14, _tmp_2);
        }
        final String _tmp_3 = __getPickupLocationConverter().format(entity.getSpotPickupLocationList());
        if (_tmp_3 == null) {
          statement.X0(15);
        } else {
          statement.H(15, _tmp_3);
        }
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Arrays.asList(SpotNameListConverter.class, SpotAddressListConverter.class,
        SpotPickupLocationListConverter.class);
  }

  /**
   * All rows are written in one transaction, so either every row is stored or none is.
   */
  @Override
  public Object insertReserveTypes(final List<ReserveConfigReserveTypeEntity> reserveTypes,
      final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.c(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfReserveConfigReserveTypeEntity.j(reserveTypes);
          __db.E();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  /**
   * Creates the converter on first use. The synchronized modifier keeps it to a single lookup.
   */
  public final synchronized SpotNameListConverter __getNameListConverter() {
    if (__spotNameListConverter == null) {
      __spotNameListConverter = __db.u(SpotNameListConverter.class);
    }
    return __spotNameListConverter;
  }

  public final synchronized SpotAddressListConverter __getAddressListConverter() {
    if (__spotAddressListConverter == null) {
      __spotAddressListConverter = __db.u(SpotAddressListConverter.class);
    }
    return __spotAddressListConverter;
  }

  public final synchronized SpotPickupLocationListConverter __getPickupLocationConverter() {
    if (__spotPickupLocationListConverter == null) {
      __spotPickupLocationListConverter = __db.u(SpotPickupLocationListConverter.class);
    }
    return __spotPickupLocationListConverter;
  }
}
