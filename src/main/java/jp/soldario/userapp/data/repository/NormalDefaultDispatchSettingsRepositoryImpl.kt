/*
 * Holds the default dispatch settings (mode, payment method, company selection and car type) in
 * one StateFlow and writes changes to remote preference APIs and local company sources.
 * updateDispatchMode saves an order's settings for the chosen mode, then patches or replaces the
 * state. setDispatchEnabled rebuilds the whole state from the remote ride mode, user profile and
 * car type preference plus local company data, using fallbacks when a fetch throws.
 * selectDispatchPayment changes only the payment. Observers read through dispatchStateFlow, which
 * shows DefaultDispatchSettings.getDefaultSettings() until one of these writers runs.
 */
package jp.soldario.userapp.data.repository

import app.booking.data.DefaultDispatchSettings
import app.datasource.CompanyConfigSource
import app.datasource.UseCompanySettingDbRepository
import app.dispatch2.NormalDispatchOrder
import logging.ErrorLogger
import api2.CarTypePreferenceApi
import api2.CompanySettingApi
import api2.UserProfileApi
import jp.soldario.userapp.data.api.base_system.repository.DefaultRideModeApiRepositoryImpl
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.filterActiveFees
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.model.datastore.local.config.CarTypePreference
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference
import jp.soldario.userapp.model.datastore.local.config.DefaultRideMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NormalDefaultDispatchSettingsRepositoryImpl(
    private val defaultPaymentPreferenceApiRepository: UserProfileApi,
    private val companyPreferenceApiRepository: CompanySettingApi,
    private val carTypePreferenceApiRepository: CarTypePreferenceApi,
    private val paymentRepository: NewPaymentRepository,
    private val companyDbRepository: CompanyConfigSource,
    private val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    private val defaultRideModeApiRepository: DefaultRideModeApiRepositoryImpl,
) : DispatchModeRepository {

    /**
     * Every write goes through update, so each change is an atomic read-modify-write against the
     * latest value.
     */
    private val mutableState = MutableStateFlow(DefaultDispatchSettings.getDefaultSettings())
    private val state: StateFlow<DefaultDispatchSettings> = mutableState.asStateFlow()

    /**
     * Each branch makes its repository and API calls before touching the state, and nothing here
     * catches exceptions, so a failing call leaves the state as it was.
     */
    override suspend fun updateDispatchMode(mode: AppMode.NormalDispatchMode, order: NormalDispatchOrder) {
        when (mode) {
            AppMode.NormalDispatchMode.Taxi -> {
                val settings = order.normalDispatchSettings.dispatchSettingsTaxi
                // With no payment method in the order, the payment repository is not called, and
                // the state keeps its previous payment through the elvis fallback below.
                settings.paymentMethod?.let { paymentRepository.updatePayment(it) }
                defaultRideModeApiRepository.setDefaultRideMode(DefaultRideMode.Taxi)
                // The order's car type codes are narrowed to one filter kind, and the when maps
                // that kind to a single CarType. That CarType is saved remotely before any
                // branching, so the WAGON case is saved too.
                val carTypeFilter = CarTypeFilter.DEFAULT_FILTER.selectFilter(settings.carTypeCodes.map { CarTypeCode(it) })
                val preferredCarType = carTypeFilter.let {
                    val carType = when (it) {
                        is CarTypeFilter.EmptyCarTypeFilter -> CarType.NOT_SELECTED
                        is CarTypeFilter.StandardCarTypeFilter -> CarType.WAGON
                        is CarTypeFilter.SpecialCarTypeFilter -> CarType.TALL_TYPE
                        is CarTypeFilter.AllSelectableCarTypeFilter -> throw IllegalStateException("Must not be reached here.")
                    }
                    carTypePreferenceApiRepository.saveCarTypePreference(CarTypePreference(carType))
                    carType
                }
                // The early return uses copy, so the current companySettings stay in the state and
                // no company preference is written.
                if (preferredCarType == CarType.WAGON) {
                    // The company settings are left as they are for WAGON
                    mutableState.update {
                        it.copy(
                            dispatchMode = AppMode.NormalDispatchMode.Taxi,
                            paymentMethod = settings.paymentMethod ?: it.paymentMethod,
                            carType = preferredCarType,
                        )
                    }
                    return
                }
                // The saved company preference keeps only the selected companies. The
                // same list is stored whether or not useCompanySetting is on.
                val companies = companyDbRepository.clearConfig()
                // The local flag is sent with the saved preference and also decides between
                // Specified and AnyCompany for the state.
                val useCompanySetting = useCompanySettingDbRepository.get()
                companyPreferenceApiRepository.saveCompanySetting(
                    CompanySettingPreference(
                        companies.filterNot { !it.isSelected }.map { it.code.toString() },
                        useCompanySetting,
                    )
                )
                val companySettings = if (useCompanySetting) {
                    // Specified takes the order's companyCodes, not the selected list that was
                    // saved just above.
                    DefaultDispatchSettings.CompanySettings.Specified(settings.companyCodes)
                } else {
                    DefaultDispatchSettings.CompanySettings.AnyCompany
                }
                mutableState.update {
                    // The state is rebuilt instead of copied; only the payment method can carry
                    // over from the previous value.
                    DefaultDispatchSettings(
                        dispatchMode = AppMode.NormalDispatchMode.Taxi,
                        paymentMethod = settings.paymentMethod ?: it.paymentMethod,
                        companySettings = companySettings,
                        carType = preferredCarType,
                    )
                }
            }

            AppMode.NormalDispatchMode.RideShare -> {
                val settings = order.normalDispatchSettings.dispatchSettingsWithRideShare
                // RideShare needs a payment method; without one the branch returns before any
                // call, so neither the remote ride mode nor the state changes.
                val paymentMethod = settings.paymentMethod
                    ?: return
                paymentRepository.updatePayment(paymentMethod)
                defaultRideModeApiRepository.setDefaultRideMode(DefaultRideMode.TaxiRideShare)
                mutableState.update {
                    it.copy(
                        dispatchMode = AppMode.NormalDispatchMode.RideShare,
                        paymentMethod = paymentMethod,
                    )
                }
            }

            AppMode.NormalDispatchMode.Limited -> {
                // Limited saves ride mode Taxi and puts Taxi in the state, so a later
                // setDispatchEnabled also maps it back to Taxi.
                val settings = order.normalDispatchSettings.dispatchSettingsCollaboration
                val paymentMethod = settings.paymentMethod ?: return
                paymentRepository.updatePayment(paymentMethod)
                defaultRideModeApiRepository.setDefaultRideMode(DefaultRideMode.Taxi)
                mutableState.update {
                    it.copy(
                        dispatchMode = AppMode.NormalDispatchMode.Taxi,
                        paymentMethod = paymentMethod,
                    )
                }
            }
        }
    }

    /**
     * The payment repository is updated first; if it throws, the state keeps the old payment.
     */
    override suspend fun selectDispatchPayment(paymentMethod: PaymentMethod) {
        paymentRepository.updatePayment(paymentMethod)
        mutableState.update {
            it.copy(
                paymentMethod = paymentMethod
            )
        }
    }

    /**
     * Only Taxi and RideShare come out of this mapping, so a state built by setDispatchEnabled
     * never has Limited.
     */
    fun toAppMode(
        rideMode: DefaultRideMode,
    ): AppMode.NormalDispatchMode {
        return when (rideMode) {
            DefaultRideMode.Taxi -> AppMode.NormalDispatchMode.Taxi
            DefaultRideMode.TaxiRideShare -> AppMode.NormalDispatchMode.RideShare
        }
    }

    override suspend fun setDispatchEnabled(enabled: Boolean) {
        // A failed fetch is logged and falls back to Taxi, so the rebuild goes ahead without the
        // remote ride mode.
        val defaultRideMode = try {
            defaultRideModeApiRepository.getDefaultRideMode()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            DefaultRideMode.Taxi
        }
        val cash = PaymentMethod.Private.Cash(true)
        val defaultPaymentResponse = try {
            defaultPaymentPreferenceApiRepository.fetchUserProfile()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            // The fallback response has method "directPayment", so a failed profile fetch gives
            // cash.
            DefaultPaymentResponse("directPayment", null)
        }
        // Each known method picks its own lookup with the matching attribute id, and a missing
        // attribute sends "" on. A lookup that returns null ends up as cash where the state is
        // built below. For example, "billing" whose fetchBusinessPayment returns null gives cash.
        val paymentMethod: PaymentMethod? = when (defaultPaymentResponse.method) {
            "directPayment" -> cash
            "creditCard" -> paymentRepository.fetchCreditCard(defaultPaymentResponse.attribute?.zenmeDexKaiinId ?: "")
            "billing" -> paymentRepository.fetchBusinessPayment(BusinessPaymentId(defaultPaymentResponse.attribute?.billingPaymentId ?: ""))
            "cabCard" -> paymentRepository.fetchPaymentMethodById(defaultPaymentResponse.attribute?.cabKaiinId ?: "")
            "applePay" -> cash
            else -> cash
        }
        // Example: a saved WAGON with enabled false becomes NOT_SELECTED; with enabled true it
        // stays WAGON. On failure the preference has a null car type, which becomes NOT_SELECTED
        // when the state is built.
        val carTypePreference = try {
            carTypePreferenceApiRepository.fetchCarTypePreference().let { it ->
                if (it.preferredCarType == CarType.WAGON && !enabled) {
                    // WAGON は有効の場合しか選択できない
                    it.copy(preferredCarType = CarType.NOT_SELECTED)
                } else {
                    it
                }
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            CarTypePreference(null, false)
        }
        val useCompanySetting = useCompanySettingDbRepository.get()
        // Unlike updateDispatchMode, company codes here come from filterActiveFees on the local
        // list, not from selection flags.
        val companyCodes = companyDbRepository.clearConfig().filterActiveFees().map { it.code.toString() }
        val companySettings = if (useCompanySetting) {
            DefaultDispatchSettings.CompanySettings.Specified(companyCodes)
        } else {
            DefaultDispatchSettings.CompanySettings.AnyCompany
        }
        // Replaces the whole state. No field carries over from the earlier value, so this call
        // resets anything updateDispatchMode set.
        mutableState.update {
            DefaultDispatchSettings(
                dispatchMode = toAppMode(defaultRideMode),
                paymentMethod = paymentMethod ?: cash,
                companySettings = companySettings,
                carType = carTypePreference.preferredCarType ?: CarType.NOT_SELECTED,
            )
        }
    }

    /**
     * Read-only view of mutableState; collectors get the current value and then every later
     * update.
     */
    override fun dispatchStateFlow(): StateFlow<DefaultDispatchSettings> {
        return state
    }
}
