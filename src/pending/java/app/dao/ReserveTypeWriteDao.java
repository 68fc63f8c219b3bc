package app.dao;

import java.util.List;

import lc.a_2;

/**
 * Inserts reserve-type rows, with the list passed without a type parameter.
 */
public interface ReserveTypeWriteDao {
  Object insertReserveTypes(List arg0, a_2 arg1);
}
