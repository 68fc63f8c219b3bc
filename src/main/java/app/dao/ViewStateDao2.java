/*
 * Declares a Flow observing a VtsFilterEntity and a suspending insert of one.
 */
package app.dao;

import app.entity.VtsFilterEntity;

public interface ViewStateDao2 {
  public kotlinx.coroutines.flow.Flow<VtsFilterEntity> observe();
  
  public Object insert(VtsFilterEntity vtsFilterEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
