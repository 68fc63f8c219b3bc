package jp.soldario.userapp.data.repository

import analytics.AnalyticsTracker2
import api2.OrderStatusApi
import app.booking.Company
import datasource.BeforeOrderUseCase
import datasource.CarStore
import app.datasource.CompanyConfigSource
import datasource.FareRepository
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import app.booking.data.DefaultDispatchSettings
import app.event.KarteEventRecorder
import javax.inject.Inject
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService

class NormalOrderRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val karteEventRecorder: KarteEventRecorder,
    private val customerRepository: CustomerRepository,
    private val dispatchRepository: DispatchRepository,
    private val beforeOrderStore: BeforeOrderStore,
    private val fareRepository: FareRepository,
    private val orderRepository: OrderHistoryRepository,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService,
    private val companyDbRepository: CompanyConfigSource,
    private val beforeOrderUseCase: BeforeOrderUseCase,
    private val companyRepository: SoldarioLaunchStateDbRepository,
    private val carStore: CarStore,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val cardPaymentStore: DispatchModeRepository,
    private val dispatchScope: UseCompanySettingDbRepository,
) : NormalOrderRepository {

    companion object

    private val mutex: Mutex = Mutex()

    /**
     * A company matches only when its prefecture name equals `size` and at least one of its
     * service areas has the given area name.
     */
    private fun Company.isContainedInServiceArea(size: String, area: String): Boolean {
        return prefecture.name == size && serviceAreas.any {
            it.name == area
        }
    }

    /**
     * Decides the before-order action for a payment method in three stages. The first uses all
     * area-matched companies and ignores selection. The second uses area-matched companies whose
     * IDs are in the fetched list. The third uses only the selected companies. If no stage returns
     * an action, the result is Start.
     */
    private suspend fun checkCompany(
        companies: List<Company>,
        size: String,
        area: LegalServiceAreaData.ServiceArea,
        paymentMethod: PaymentMethod,
    ): BeforeOrderAction {

        //エリアが一致している会社一覧
        val filterByArea = companies.filter { it.isContainedInServiceArea(size, area.name) }

        //エリアが一致している会社かつ会社IDが一致している会社一覧
        val filteredByFleetId =
            filterByArea.filter { beforeOrderUseCase.fetchCompanyIds().contains(it.companyId) }

        val areaFilteredAction: BeforeOrderAction? = run {
            if (filterByArea.isNotEmpty()) {
                // エリアが一致している会社一覧の中に、かつ選択は考慮されない
                val containsAvailablePayment = filterByArea.any {
                    isPaymentMethodAvailable(it, paymentMethod)
                }

                if (!containsAvailablePayment) {
                    // When companies match the area but none accepts the payment method,
                    // RingoPass, Cash, ApplePay and Qr reach error(), which throws
                    // IllegalStateException instead of returning an action.
                    return@run when (paymentMethod) {
                        is PaymentMethod.Private.RingoPass -> error("Must not be reached here.")
                        is PaymentMethod.Private.Cash -> error("Must not be reached here.")
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Dispatch
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Pay
                        is PaymentMethod.Private.ApplePay -> error("Must not be reached here.")
                        is PaymentMethod.Private.Qr -> error("Must not be reached here.")
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Cancel
                    }
                } else null
            } else null
        }
        // The checks run in a fixed order and the first non-null action wins. Later stages run
        // only when no company matches the area, or when some matching company accepts the payment
        // method.
        if (areaFilteredAction != null) return areaFilteredAction

        // If any fleet-matched company accepts the payment method, the result is Start, which ends
        // the check. It is null only when no area company is in the fetched company IDs.
        val companyIdFilteredAction: BeforeOrderAction? = run {
            if (filteredByFleetId.isNotEmpty()) {
                val containsAvailablePayment = filteredByFleetId.any {
                    // エリアが一致している会社の中に、かつ選択は考慮されない
                    isPaymentMethodAvailable(it, paymentMethod)
                }
                if (!containsAvailablePayment) {
                    return@run when (paymentMethod) {
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Submit
                        is PaymentMethod.Private.RingoPass -> BeforeOrderAction.Answer.Dismiss
                        is PaymentMethod.Private.Cash -> BeforeOrderAction.Answer.Dismiss
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Dismiss
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Dismiss
                        is PaymentMethod.Private.ApplePay -> BeforeOrderAction.Answer.Dismiss
                        is PaymentMethod.Private.Qr -> BeforeOrderAction.Answer.Dismiss
                    }
                } else BeforeOrderAction.Start
            } else null
        }
        if (companyIdFilteredAction != null) return companyIdFilteredAction

        // Selection is taken from the area-matched list, so selected companies outside the area
        // are never considered.
        val selectedCompanies = filterByArea.filter { it.isSelected }
        val companiesFilteredAction = if (selectedCompanies.isNotEmpty()) {


            // Selection is only considered when company settings exist. Otherwise this stage
            // yields null and the result falls through to Start.
            val isSubscribed = dispatchScope.hasCompanySettings()

            if (isSubscribed) {
                // 選択は考慮される
                val anyAvailable = selectedCompanies.any {
                    isPaymentMethodAvailable(
                        it,
                        paymentMethod
                    )
                }
                if (!anyAvailable) {
                    when (paymentMethod) {
                        is PaymentMethod.Business.Billing -> BeforeOrderAction.Answer.Select
                        is PaymentMethod.Private.CABCard -> BeforeOrderAction.Answer.Reset
                        is PaymentMethod.Private.Cash -> BeforeOrderAction.Answer.Reset
                        is PaymentMethod.Private.ApplePay -> BeforeOrderAction.Answer.Reset
                        is PaymentMethod.Private.Qr -> BeforeOrderAction.Answer.Reset
                        is PaymentMethod.Private.RingoPass -> BeforeOrderAction.Answer.Reset
                        is PaymentMethod.Private.CreditCard -> BeforeOrderAction.Answer.Reset
                    }
                } else null
            } else null

        } else null

        // Start is returned when no stage found a blocking action.
        return companiesFilteredAction ?: BeforeOrderAction.Start
    }


    /**
     * Rebuilds the settings passed in, using values captured at reset time. It keeps the dispatch
     * mode and orderVia from that snapshot. It sets the fixed fare to 0, clears the company, and
     * blanks the ordered name, tel and email.
     */
    private data class ResetBeforeOrderBlock(
        val paymentMethod: PaymentMethod,
        val dispatchSettings: DefaultDispatchSettings,
        val publicPaymentInternationalOrder: PaymentMethod,
    ) : (DefaultDispatchSettings) -> DefaultDispatchSettings {
        override fun invoke(settings: DefaultDispatchSettings): DefaultDispatchSettings {
            return settings.copy(
                paymentMethod = paymentMethod,
                dispatchMode = dispatchSettings.dispatchMode,
                orderVia = dispatchSettings.orderVia,
                fixedFare = 0U,
                company = null,
                orderedName = "",
                orderedTel = "",
                orderedEmail = "",
                publicPaymentInternationalOrder = publicPaymentInternationalOrder
            )
        }
    }


    override suspend fun resetBeforeOrder() {
        // The settings are read once, so the snapshot is taken before the default payment method
        // is cleared.
        val dispatchSettings = cardPaymentStore.dispatchStateFlow.value

        val paymentMethod = withAppliedCoupon(dispatchSettings.paymentMethod)

        // The value returned by clearing the default payment method becomes the new
        // publicPaymentInternationalOrder, after the coupon is applied.
        val publicPaymentInternationalOrder = beforeOrderStore.clearDefaultPaymentMethod()
        val publicPaymentInternationalOrderMethod = withAppliedCoupon(publicPaymentInternationalOrder)

        updateNormalDispatchSettings(
            ResetBeforeOrderBlock(
                paymentMethod = paymentMethod,
                dispatchSettings = dispatchSettings,
                publicPaymentInternationalOrder = publicPaymentInternationalOrderMethod
            )
        )
        // The dispatch mode from the snapshot is set again after the settings update.
        setDispatchMode(dispatchSettings.dispatchMode)

    }
}
