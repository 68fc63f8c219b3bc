package dalvetro.setup;

import kotlin.coroutines.Continuation;

public interface BulkReceiptClickUseCase {
    /**
     * Records the bulk-receipt click; the result comes back through the continuation.
     */
    Object track(Continuation continuation);
}
