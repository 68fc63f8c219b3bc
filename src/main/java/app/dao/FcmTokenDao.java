/*
 * Declares a suspend-style upsert and a one-shot read of FcmTokenEntity, plus a Flow that observes
 * it over time.
 */
package app.dao;

import app.entity.FcmTokenEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FcmTokenDao {
    Object upsert(FcmTokenEntity fcmToken, Continuation<? super Unit> $completion);

    Flow<FcmTokenEntity> observeToken();

    Object getToken(Continuation<? super FcmTokenEntity> $completion);
}
