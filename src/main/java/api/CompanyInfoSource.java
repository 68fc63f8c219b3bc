/*
 * Source of the company extra-info list; the Object return carries either that response or a
 * suspension marker.
 */
package api;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse;

public interface CompanyInfoSource {
    // suspending call in continuation-passing form
    Object companyExtraInfoList(Continuation<? super CompanyExtraInfoListResponse> continuation);
}
