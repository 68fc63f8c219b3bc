package api2;

import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse;
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;

public interface BusinessAccountApi {
    /**
     * Save and refresh both take an accounts response; attach and detach act on one account.
     */
    public Object saveBusinessAccounts(AccountsResponse accountsResponse, lc.a_2 continuation);

    public Object attachBusinessAccount(AttachResponse attachResponse, lc.a_2 continuation);

    /**
     * Detaches only the account with the given id.
     */
    public Object detachBusinessAccount(BusinessAccountId accountId, lc.a_2 continuation);

    public Object refreshBusinessAccounts(AccountsResponse accountsResponse, lc.a_2 continuation);
}
