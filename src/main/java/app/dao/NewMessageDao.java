package app.dao;

import app.entity.NewMessageEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores the new message; observe emits on changes.
 */
public interface NewMessageDao {

  Flow observe();
  Object insert(NewMessageEntity message, Continuation<Unit> continuation);

  /**
   * Continuation is raw, so the loaded type is not checked here.
   */
  Object load(Continuation continuation);
  Object clear(Continuation<Unit> continuation);
}
