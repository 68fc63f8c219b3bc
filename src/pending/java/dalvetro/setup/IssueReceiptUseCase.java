package dalvetro.setup;

import lc.Continuation;

public interface IssueReceiptUseCase {
    /**
     * Loads in continuation-passing form; the Object return carries the result.
     */
    Object load(Continuation continuation);
}
