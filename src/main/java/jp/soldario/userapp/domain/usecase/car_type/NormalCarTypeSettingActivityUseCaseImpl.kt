/*
 * Turns the current user, dispatch mode, order, feature restrictions, companies and
 * company-setting flag into the car-type choices for normal dispatch. It also writes the user's
 * car-type and company-setting choices back. getCarTypes combines six flows and rebuilds a
 * NormalCarTypeSetting on every emission, choosing the offered filters and the selected filter by
 * dispatch mode. updateCarType, selectCarType and updateUseCompanySetting write to the order
 * repository's taxi dispatch settings and to the company-setting store. Neither store is read back
 * by the write methods.
 */
package jp.soldario.userapp.domain.usecase.car_type

import app.booking.Company
import app.booking.User
import app.cartype.setting.CarTypeRepository
import app.cartype.setting.NormalCarTypeSetting
import app.datasource.CompanyConfigSource
import app.datasource.UseCompanySettingDbRepository
import app.dispatch2.NormalDispatchOrder
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.RestrictableFeature
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.filterActiveFees
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Implements CarTypeRepository only by delegating to the five injected repositories; it holds no
 * state of its own.
 */
class NormalCarTypeSettingActivityUseCaseImpl(
    private val appConfigRepository: AppSettingsRepository,
    private val companyDbRepository: CompanyConfigSource,
    private val normalOrderRepository: NormalOrderRepository2,
    private val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    private val userRepository: UserRepository2
) : CarTypeRepository {
    /**
     * combine emits only after all six flows have emitted at least once, then recomputes whenever
     * any of them emits. values arrive in argument order, so indices 0 to 5 below must stay
     * aligned with the flow list. A value of another type throws ClassCastException.
     */
    override fun getCarTypes(): Flow<NormalCarTypeSetting> = combine(
        userRepository.userFlow(),
        normalOrderRepository.dispatchModeFlow(),
        normalOrderRepository.normalOrderDetailFlow(),
        appConfigRepository.themeFlow(),
        companyDbRepository.observeConfig(),
        useCompanySettingDbRepository.observe(),
    ) { values ->
        val user: User = values[0] as User
        val dispatchMode: NormalDispatchMode = values[1] as NormalDispatchMode
        val order: NormalDispatchOrder = values[2] as NormalDispatchOrder
        val featureRestriction: AppConfigModel.FeatureRestriction = values[3] as AppConfigModel.FeatureRestriction
        val companies: List<Company> = values[4] as List<Company>
        val isCompanySettingUsed: Boolean = values[5] as Boolean
        // departureLabel is null when the order has no departure place, and isTokyoArea is then
        // false because null == true is false.
        val departureLabel = order.departurePlace?.label
        val isTokyoArea = departureLabel?.contains("東京都") == true
        // With a null label, toString() passes the text "null" as the prefecture.
        val isAllowedCarTypeSpecification =
            featureRestriction.toFeatureRestrictions().isEnabledInPrefecture(RestrictableFeature.CAR_TYPE_SPECIFICATION, departureLabel.toString())
        // isPremium comes from a separate fetchUser call rather than the combined user value. Taxi
        // uses it for both premium flags, while RideShare passes user.isPremium as the third
        // argument.
        val isPremium = userRepository.fetchUser().isPremium
        // True when at least one company is left after filterActiveFees.
        val hasFavoriteOrFrequentCompany: Boolean = companies.filterActiveFees().isNotEmpty()

        return@combine when (dispatchMode) {
            NormalDispatchMode.RideShare -> {
                // RideShare offers and selects only the all-selectable filter, whatever car-type
                // codes the order holds.
                NormalCarTypeSetting(
                    listOf(
                        CarTypeFilter.AllSelectableCarTypeFilter.INSTANCE
                    ),
                    CarTypeFilter.AllSelectableCarTypeFilter.INSTANCE,
                    user.isPremium,
                    isPremium && isTokyoArea,
                    isCompanySettingUsed,
                    hasFavoriteOrFrequentCompany
                )
            }

            NormalDispatchMode.Taxi -> {
                // This order comes from fetchNormalDispatchOrder, not the combined value, and
                // shadows it inside this branch.
                val order: NormalDispatchOrder? = normalOrderRepository.fetchNormalDispatchOrder()
                // A null anywhere in the chain becomes an empty code list, so the factory always
                // receives a list.
                val carTypeFilter = order?.normalDispatchSettings?.dispatchSettingsTaxi?.carTypeCodes
                    .let { CarTypeFilter.CarTypeFilterFactory.INSTANCE.selectFilter(it.orEmpty()) }
                NormalCarTypeSetting(
                    listOf(
                        CarTypeFilter.EmptyCarTypeFilter.INSTANCE, // 選択なし
                        CarTypeFilter.SpecialCarTypeFilter.INSTANCE,
                        CarTypeFilter.StandardCarTypeFilter.INSTANCE,
                    ),
                    when (carTypeFilter) {
                        is CarTypeFilter.EmptyCarTypeFilter,
                        is CarTypeFilter.AllSelectableCarTypeFilter,
                        is CarTypeFilter.SpecialCarTypeFilter -> {
                            // These filters stay selected exactly as the factory returned them.
                            carTypeFilter
                        }

                        is CarTypeFilter.StandardCarTypeFilter -> {
                            // Standard stays selected only when car type specification is
                            // allowed and the user is premium; otherwise the selection falls back
                            // to no choice.
                            if (!isAllowedCarTypeSpecification || !isPremium) {
                                // For example, a premium user whose departure prefecture disables
                                // car type specification gets the empty filter selected.
                                CarTypeFilter.EmptyCarTypeFilter.INSTANCE
                            } else {
                                carTypeFilter
                            }
                        }
                    },
                    isPremium,
                    isPremium && isTokyoArea,
                    isCompanySettingUsed,
                    hasFavoriteOrFrequentCompany
                )
            }

            // Limited mode throws IllegalStateException inside the combine transform, which ends
            // the flow with that error.
            NormalDispatchMode.Limited -> error("Must not be reached here.")
        }
    }

    override suspend fun updateCarType(carType: CarTypeFilter, useCompanySetting: Boolean) {
        // Empty and Special store the flag and replace both company and car-type codes. Standard
        // clears company codes and leaves the flag untouched. Any other filter changes nothing.
        if (carType == CarTypeFilter.EmptyCarTypeFilter.INSTANCE || carType == CarTypeFilter.SpecialCarTypeFilter.INSTANCE) {
            val companies = if (useCompanySetting) {
                // Company codes are taken from the list clearConfig returns, keeping only entries
                // that filterActiveFees keeps.
                companyDbRepository.clearConfig().filterActiveFees()
            } else {
                emptyList()
            }
            // The flag is stored even when false, and before the order settings are rewritten.
            useCompanySettingDbRepository.insert(useCompanySetting)
            normalOrderRepository.updateEmptyCarSearch { settings ->
                settings.copy(
                    dispatchSettingsTaxi = settings.dispatchSettingsTaxi.copy(
                        companyCodes = companies.map { it.code.toString() },
                        carTypeCodes = carType.carTypeCodes.map { it.toString() }
                    )
                )
            }
        } else if (carType == CarTypeFilter.StandardCarTypeFilter.INSTANCE) {
            // Standard always writes an empty company list, whatever useCompanySetting is.
            normalOrderRepository.updateEmptyCarSearch { settings ->
                settings.copy(
                    dispatchSettingsTaxi = settings.dispatchSettingsTaxi.copy(
                        companyCodes = emptyList(),
                        carTypeCodes = carType.carTypeCodes.map { it.toString() }
                    )
                )
            }
        }
    }

    /**
     * Unlike updateCarType, only carTypeCodes change here. companyCodes and the stored flag keep
     * their values, and the all-selectable filter is ignored.
     */
    override suspend fun selectCarType(carType: CarTypeFilter) {
        if (carType == CarTypeFilter.EmptyCarTypeFilter.INSTANCE || carType == CarTypeFilter.SpecialCarTypeFilter.INSTANCE || carType == CarTypeFilter.StandardCarTypeFilter.INSTANCE) {
            normalOrderRepository.updateEmptyCarSearch { settings ->
                settings.copy(
                    dispatchSettingsTaxi = settings.dispatchSettingsTaxi.copy(
                        carTypeCodes = carType.carTypeCodes.map { it.toString() }
                    )
                )
            }
        }
    }

    /**
     * Stores only the flag; company codes in the order keep whatever updateCarType last wrote.
     */
    override suspend fun updateUseCompanySetting(useCompanySetting: Boolean) {
        useCompanySettingDbRepository.insert(useCompanySetting)
    }

    companion object
}
