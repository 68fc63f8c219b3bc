package app.dao;

import app.entity.FcmToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads return only the token row whose id is 0.
 */
public interface FcmTokenDao {
    Object upsert(FcmToken fcmToken, Continuation<? super Unit> $completion);

    Flow<FcmToken> observeToken();

    Object getToken(Continuation<? super FcmToken> $completion);
}
