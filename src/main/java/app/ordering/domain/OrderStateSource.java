/*
 * Contract that exposes a Flow of NormalOnOrderDomainModel records and a suspending resolve
 * operation.
 */
package app.ordering.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface OrderStateSource {
    Flow<NormalOnOrderDomainModel> getStateRecord();

    Object resolve(Continuation<? super Unit> continuation);
}
