package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Inserts reserve-type rows, with the list passed without a type parameter.
 */
public interface ReserveTypeWriteDao {
  Object insertReserveTypes(List arg0, Continuation arg1);
}
