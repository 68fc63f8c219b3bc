package app.dao;

import app.entity.IsPredeterminedAgreedEntity;

public interface SystemStateDao {
  /**
   * Writes the system state row.
   */
  public Object insert(IsPredeterminedAgreedEntity systemState, lc.a_2 $completion);
  
  public Object getSystemState(lc.a_2 $completion);
  
  /**
   * Emits the system state on each change.
   */
  public Kc.b_2 observeSystemState();
}
