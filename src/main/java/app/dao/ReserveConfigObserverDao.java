/*
 * Declares reading the reserve configuration with its related lists, either as a Flow or once.
 */
package app.dao;

import app.data.ReserveConfigWithRelations;
import kotlin.coroutines.Continuation;

public interface ReserveConfigObserverDao {
  kotlinx.coroutines.flow.Flow<ReserveConfigWithRelations> observeReserveConfig();

  Object getReserveConfigOnce(Continuation<? super ReserveConfigWithRelations> arg0);
}
