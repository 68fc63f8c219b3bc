package jp.soldario.userapp.data.db.repository

import app.booking.Company
import app.dao.CompanyDao
import app.datasource.CompanyConfigSource
import app.entity.TaxiCompanyMapper
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse
import jp.soldario.userapp.data.db.entity.CompanyEntity
import jp.soldario.userapp.data.db.entity.ServiceArea
import jp.soldario.userapp.data.db.entity.TaxiService
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The companies of company_table (CompanyDao) as the app's Company model. The config fetched at
 * launch is stored one row per company of the company list, joined by company code with its extra
 * info (id, sort key, service areas) and by prefecture name with the prefecture list (sort key,
 * English name); the companies the preference turns off are stored unselected.
 */
class CompanyDbRepositoryImpl(
    private val dao: CompanyDao,
) : CompanyConfigSource {

    override fun observeConfig(): Flow<List<Company>> =
        dao.observeCompanies().map { list -> list.map { TaxiCompanyMapper.toCompany(it) } }

    /** All companies, sorted by prefecture and then by company. */
    override suspend fun refreshConfig(): List<Company> =
        dao.loadOrderedCompanies().map { TaxiCompanyMapper.toCompany(it) }

    override suspend fun clearConfig(): List<Company> =
        dao.loadAllCompanies().map { TaxiCompanyMapper.toCompany(it) }

    /** Marks the companies of the first list (company codes) selected and those of the second unselected. */
    override suspend fun saveCompanyLists(companyList: List<String>, extraInfoList: List<String>) {
        val entities = dao.loadAllCompanies().map { entity ->
            when (entity.companyCode) {
                in companyList -> entity.copy(isSelected = true)
                in extraInfoList -> entity.copy(isSelected = false)
                else -> entity
            }
        }
        dao.insertCompanies(entities)
    }

    override suspend fun saveConfig(
        getCompanyListResponse: GetCompanyListResponse,
        companyExtraInfoListResponse: CompanyExtraInfoListResponse,
        prefectureListResponse: PrefectureListResponse,
        companySettingPreference: CompanySettingPreference
    ) {
        val entities = getCompanyListResponse.companies.map { company ->
            val extraInfo = companyExtraInfoListResponse.companyExtraInfoList
                .firstOrNull { it.companyCode == company.companyCode }
            val prefectureName = company.servicePrefecture ?: extraInfo?.servicePrefecture ?: ""
            val prefecture = prefectureListResponse.prefectureList.firstOrNull { it.name == prefectureName }
            val services = company.taxiServices.orEmpty()
            CompanyEntity(
                companyCode = company.companyCode,
                companyId = extraInfo?.companyId ?: "",
                companyName = company.companyName,
                iconUrl = company.iconUrl,
                isSelected = companySettingPreference.off?.contains(company.companyCode) != true,
                taxiCapabilityIds = services.filter { it.isEnable }.joinToString(",") { it.serviceId },
                companySortKey = extraInfo?.companySortKey ?: Int.MAX_VALUE,
                servicePrefecture = prefectureName,
                prefectureSortKey = prefecture?.prefectureSortKey ?: Int.MAX_VALUE,
                displayNameEn = prefecture?.displayName?.en ?: "",
                serviceAreas = extraInfo?.serviceAreas.orEmpty().map { area ->
                    ServiceArea(
                        legalServiceArea = area.legalServiceArea ?: "",
                        ja = area.ja ?: "",
                        en = area.en ?: "",
                        sortKey = area.sortKey ?: Int.MAX_VALUE,
                        initialFee = area.initialFee,
                        pickupFee = area.pickupFee,
                        pickupFeeV2 = area.pickupFeeV2?.joinToString(",") ?: "",
                        distancedDiscountThreshold = area.distancedDiscountThreshold,
                    )
                },
                taxiServices = services.map { TaxiService(it.serviceId, it.isEnable) },
            )
        }
        dao.insertCompanies(entities)
    }
}
