package dalvetro.setup;

import kotlin.coroutines.Continuation;

public interface IssueReceiptUseCase {
    /**
     * Loads in continuation-passing form; the Object return carries the result.
     */
    Object load(Continuation continuation);
}
