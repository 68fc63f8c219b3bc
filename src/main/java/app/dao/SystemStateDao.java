/*
 * Declares suspending insert and one-shot read of an IsPredeterminedAgreedEntity, plus a Flow that
 * emits it again when it changes.
 */
package app.dao;

import app.entity.IsPredeterminedAgreedEntity;

public interface SystemStateDao {
  public Object insert(IsPredeterminedAgreedEntity systemState, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
  
  public Object getSystemState(kotlin.coroutines.Continuation<? super IsPredeterminedAgreedEntity> $completion);
  
  public kotlinx.coroutines.flow.Flow<IsPredeterminedAgreedEntity> observeSystemState();
}
