package api;

import kotlin.coroutines.Continuation;

/**
 * Source of the company extra info list, fetched asynchronously.
 */
public interface CompanyInfoSource {
    // suspending call in continuation-passing form
    Object companyExtraInfoList(Continuation<?> continuation);
}
