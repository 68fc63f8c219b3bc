package app.dao;

import app.entity.SendReceiptsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Saves the receipt addressee row and loads it back (null when absent).
 */
public interface SearchingOrderDao {

	Object insertSendReceipt(SendReceiptsEntity order,
			Continuation<? super Unit> continuation);

	Object loadSendReceipt(Continuation<? super SendReceiptsEntity> continuation);
}
