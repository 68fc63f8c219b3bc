/*
 * Pairs suspending insert, load and clear calls with observeStatus. Each suspend method takes a
 * Kotlin Continuation and returns Object as seen from Java.
 */
package app.dao;

import app.entity.NewMessageEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores the new message; observeStatus emits on changes.
 */
public interface NewMessageDao {

  Flow<NewMessageEntity> observeStatus();
  Object insertStatus(NewMessageEntity message, Continuation<? super Unit> continuation);

  Object loadStatus(Continuation<? super NewMessageEntity> continuation);
  Object clearStatus(Continuation<? super Unit> continuation);
}
