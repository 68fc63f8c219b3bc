/*
 * Declares a single suspending bulk insert of reserve type entities.
 */
package app.dao;

import java.util.List;

import app.entity.ReserveConfigReserveTypeEntity;
import kotlin.coroutines.Continuation;

public interface ReserveTypeDao {
  Object insertReserveTypes(List<ReserveConfigReserveTypeEntity> arg0,
      Continuation<? super kotlin.Unit> arg1);
}
