package app.datasource;

import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Push messages are observed as a Flow and saved one response at a time.
 */
public interface PushDataDbRepository {
    Flow observePushMessages();
    Object savePushMessage(GetPushMessageResponse message, Continuation $completion);
}
