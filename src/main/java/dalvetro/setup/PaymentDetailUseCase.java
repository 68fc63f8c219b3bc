package dalvetro.setup;

import kotlin.coroutines.Continuation;

public interface PaymentDetailUseCase {
    /**
     * Clears payment details; completion is reported through the continuation.
     */
    Object clear(Continuation continuation);
}
