/*
 * Declares storage for the car wait state entity: a suspending insert, and a Flow that observes
 * the stored row.
 */
package app.dao;

import app.entity.CarWaitStateEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CarWaitStateDao {
	Object insertCarWaitState(CarWaitStateEntity carWaitState,
			Continuation<? super Unit> continuation);

	Flow<CarWaitStateEntity> observeCarWaitState();
}
