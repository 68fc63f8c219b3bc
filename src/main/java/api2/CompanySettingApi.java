/*
 * Declares a suspending save that takes a CompanySettingPreference and a suspending fetch with no
 * input; neither declares its result type.
 */
package api2;

import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;

public interface CompanySettingApi {
    public Object saveCompanySetting(CompanySettingPreference preference, kotlin.coroutines.Continuation continuation);

    public Object fetchCompanySetting(kotlin.coroutines.Continuation continuation);
}
