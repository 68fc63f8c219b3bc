package api2;

import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;

public interface CompanySettingApi {
    public Object saveCompanySetting(CompanySettingPreference preference, lc.a_2 continuation);

    /**
     * Fetches the stored company setting.
     */
    public Object fetchCompanySetting(lc.a_2 continuation);
}
