package dalvetro.setup;

import lc.Continuation;

public interface BulkReceiptClickUseCase {
    /**
     * Records the bulk-receipt click; the result comes back through the continuation.
     */
    Object track(Continuation continuation);
}
