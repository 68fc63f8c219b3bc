/*
 * Declares a suspending bulk insert of a list of reserve area sections.
 */
package app.dao;

import java.util.List;

public interface ReserveAreaSectionBulkDao {
  public Object insertAll(List reserveAreaSections,
      kotlin.coroutines.Continuation $completion);
}
