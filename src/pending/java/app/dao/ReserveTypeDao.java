package app.dao;

import java.util.List;

import app.entity.ReserveConfigReserveTypeEntity;
import lc.a_2;

/**
 * Inserts rows that take part in the reserve configuration relation.
 */
public interface ReserveTypeDao {
  Object insertReserveTypes(List<ReserveConfigReserveTypeEntity> arg0,
      a_2<? super gc.i_2> arg1);
}
