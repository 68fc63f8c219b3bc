package app.datasource;

import jp.soldario.userapp.domain.model.OrderNo;
import message.NewMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NewMessageRepository {
    Flow<NewMessage> observe();
    Object delete(Continuation<? super Unit> $completion);
    /**
     * insert takes the send date as epoch millis, together with the order number and a message.
     */
    Object insert(OrderNo orderNo, long sendDate, String message, Continuation<? super Unit> $completion);
    Object get(Continuation<? super NewMessage> $completion);
    Object updateIsRead(boolean isRead, Continuation<? super Unit> $completion);
}
