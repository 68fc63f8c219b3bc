/*
 * Contract for one MirairoLinkStatusEntity record: insert and load are suspending Kotlin calls
 * that take a Continuation, and observe returns a Flow.
 */
package app.dao;

import app.entity.MirairoLinkStatusEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CacheDao {

    Object insert(MirairoLinkStatusEntity mirairoLinkStatusEntity, Continuation<? super Unit> continuation);

    Object load(Continuation<? super MirairoLinkStatusEntity> continuation);

    Flow<MirairoLinkStatusEntity> observe();
}
