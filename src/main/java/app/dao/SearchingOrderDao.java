package app.dao;

import app.entity.SendReceiptsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Inserts receipt entities as orders and clears the table.
 */
public interface SearchingOrderDao {

	Object insertOrder(SendReceiptsEntity order,
			Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Unit> continuation);
}
