package app.dao;

import app.data.ReserveConfigWithRelations;
import kotlin.coroutines.Continuation;

/**
 * Gives read access to the single configuration row and its relations.
 */
public interface ReserveConfigObserverDao {
  /**
   * Returns a stream that re-emits whenever the configuration tables change.
   */
  Kc.b_2<ReserveConfigWithRelations> observeReserveConfig();

  /**
   * Reads the configuration once as a suspending call.
   */
  Object getReserveConfigOnce(Continuation<? super ReserveConfigWithRelations> arg0);
}
