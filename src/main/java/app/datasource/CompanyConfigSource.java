package app.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse;
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference;

/**
 * 会社設定データソースのインターフェース。
 */
public interface CompanyConfigSource {
    /**
     * Suspends, so the returned Object is either the result or the coroutine suspension marker.
     */
    Object clearConfig(Continuation<? super List<app.booking.Company>> continuation);

    Object refreshConfig(Continuation<? super List<app.booking.Company>> continuation);

    /**
     * Both lists are raw types, so the element types are not checked at compile time.
     */
    Object saveCompanyLists(List companyList, List extraInfoList, Continuation continuation);

    /**
     * Stores the company list, extra info, prefectures and settings preference in one call.
     */
    Object saveConfig(GetCompanyListResponse getCompanyListResponse, CompanyExtraInfoListResponse companyExtraInfoListResponse, PrefectureListResponse prefectureListResponse, CompanySettingPreference companySettingPreference, Continuation continuation);

    Flow<List<app.booking.Company>> observeConfig();
}
