package app.dao;

import app.data.ReserveConfigWithRelations;
import lc.a_2;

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
  Object getReserveConfigOnce(a_2<? super ReserveConfigWithRelations> arg0);
}
