/*
 * Declares a suspend-style write and read for IsAutoFareAgreedEntity, each completed through a
 * Kotlin Continuation.
 */
package app.dao;

import app.entity.IsAutoFareAgreedEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AutoFareAgreedDao {
    public Object upsert(IsAutoFareAgreedEntity isAutoFareAgreedEntity, Continuation<? super Unit> $completion);

    public Object getAutoFareAgreed(Continuation<? super IsAutoFareAgreedEntity> $completion);
}
