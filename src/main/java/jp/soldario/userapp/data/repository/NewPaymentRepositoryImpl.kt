/*
 * Implements NewPaymentRepository by pairing remote payment APIs with local stores for payment
 * methods, business payments, expense services and the applied payment method. Remote calls
 * register, update, authorize, delete or fetch cards, and their results are written to
 * paymentMethodDbRepository. Every exposed flow reads only from these local stores, so a change
 * shows up in the flows once it has been saved. The default payment preference is sent as
 * Moshi-serialized DefaultPaymentData through
 * defaultPaymentPreferenceApiRepository.updateUserName. The init block, deleteCard and
 * fetchPaymentCardList all end in updateAppliedPaymentMethod, which sets coupons on credit card
 * and billing methods before storing them.
 */
package jp.soldario.userapp.data.repository

import app.account.group.AccountGroup as Account
import api2.DefaultPaymentMethodApi as AddCabCardApiRepository
import api2.CreditCardSaveApi as AddCreditCardBy3DSecureApiRepository
import api2.AuthorizeBusinessPaymentApiRepository
import api2.AuthorizeCABCardApiRepository
import api2.MemberLinkApi as AuthorizeCreditCardApiRepository
import api2.UserProfileApi as DefaultPaymentPreferenceApiRepository
import api2.CabCardRemovalApi as DeleteCabCardApiRepository
import api2.CreditCardRemovalApi as DeleteCreditCardApiRepository
import api2.AccountDeletionApi as GetCreditCardApiRepository
import api2.AppConfigApi as GetEscottURLApiRepository
import api2.PaymentMethodRegistrationApi as UpdateCreditCardInformationApiRepository
import app.booking.CabCardData as CABCardRegistration
import com.squareup.moshi.Moshi
import connectid.ConnectIdGenerator
import app.datasource.AppliedPaymentMethodDbRepository
import app.datasource.BusinessAccountDbRepository
import app.datasource.BusinessPaymentMethodDbRepository
import app.datasource.LocationListSource as ExpenseServiceAccountDbRepository
import app.datasource.PaymentMethodRepository as PaymentMethodDbRepository
import app.remote.api2.ZenmedexScriptSource as GetZenmedexScriptApiRepository
import app.remote.api2.ZenmedexTokenSource as GetZenmedexTokenApiRepository
import app.remote.api2.ScriptRequestHandler as PutZenmedexDecideApiRepository
import zenmedex.PutZenmedexDecideRequest as ZenmedexDecideRequest
import app.expense.ExpenseApi as ExpenseApiRepository
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.CABApiException
import jp.soldario.userapp.domain.model.CABCardBrand
import jp.soldario.userapp.domain.model.CABCardExpirationDate
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.persist.DefaultPaymentData
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.CabResultCode
import jp.soldario.userapp.model.datastore.remote.api.core.ZenmeDexResponseCode
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.util.Option.Some
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import creditcard.CreditCardRegistrationResult

/**
 * Several parameter types are import aliases, so a type name here can differ from the class it
 * refers to; check the import list before changing a call.
 */
public class NewPaymentRepositoryImpl(
    private val moshi: Moshi,
    private val appState: AppState,
    private val orderRepository: OrderHistoryRepository,
    private val getCreditCardApiRepository: GetCreditCardApiRepository,
    private val updateCreditCardInformationApiRepository: UpdateCreditCardInformationApiRepository,
    private val addCabCardApiRepository: AddCabCardApiRepository,
    private val deleteCreditCardApiRepository: DeleteCreditCardApiRepository,
    private val deleteCabCardApiRepository: DeleteCabCardApiRepository,
    private val defaultPaymentPreferenceApiRepository: DefaultPaymentPreferenceApiRepository,
    private val couponRepository: CouponRepository,
    private val expenseApiRepository: ExpenseApiRepository,
    private val paymentMethodDbRepository: PaymentMethodDbRepository,
    private val appliedPaymentMethodDbRepository: AppliedPaymentMethodDbRepository,
    private val expenseServiceAccountDbRepository: ExpenseServiceAccountDbRepository,
    private val authorizeCreditCardApiRepository: AuthorizeCreditCardApiRepository,
    private val authorizeCABCardApiRepository: AuthorizeCABCardApiRepository,
    private val getZenmedexURLApiRepository: GetEscottURLApiRepository,
    private val getZenmedexScriptApiRepository: GetZenmedexScriptApiRepository,
    private val getZenmedexTokenApiRepository: GetZenmedexTokenApiRepository,
    private val putZenmedexDecideApiRepository: PutZenmedexDecideApiRepository,
    private val addCreditCardBy3DSecureApiRepository: AddCreditCardBy3DSecureApiRepository,
    private val authorizeBusinessPaymentApiRepository: AuthorizeBusinessPaymentApiRepository,
    private val businessAccountDbRepository: BusinessAccountDbRepository,
    private val businessPaymentMethodDbRepository: BusinessPaymentMethodDbRepository
) : NewPaymentRepository {

    // The subscription starts when the instance is constructed and is launched in GlobalScope. The
    // Job returned by launchIn is discarded, so nothing in this class ever cancels it.
    init {
        // Keeps the applied payment method in sync whenever the selected payment method changes.
        combine(
            paymentMethodDbRepository.observeDefaultPayment().map { it.orNull() },
            orderRepository.orderHistoryFlow(),
            businessAccountDbRepository.observeBusinessAccounts().flatMapLatest {
                // flatMapLatest restarts the business payment observation each time the account
                // list emits. The combiner ignores both this value and the order history, so these
                // two streams only act as triggers that re-emit the current default. combine emits
                // nothing until all three sources have emitted at least once.
                businessPaymentMethodDbRepository.observeBusinessPayments()
            }
        ) { selectedPaymentMethod, _, _ ->
            selectedPaymentMethod
        }.filter {
            // A null default is dropped here, so an empty default store never clears the applied
            // method.
            it != null
        }.map {
            // The non-null default is wrapped in Some before distinctUntilChanged, so duplicate
            // suppression between consecutive emissions follows Some's equality.
            Some(it)
        }.distinctUntilChanged().onEach {
            timber.log.Timber.d("PaymentMethodRepository Changed SelectPayment " + it.value)
            // The cast is needed because the filter above does not narrow the nullable element
            // type; the value is never null at this point.
            updateAppliedPaymentMethod(it.value as PaymentMethod)
        }.launchIn(GlobalScope)
    }

    // Builds the startup method from the server's default preference, looking the referenced card
    // or billing entry up in local storage only. Any case that does not resolve to a stored method
    // ends as Cash(true).
    override suspend fun getInitialPaymentMethod(): PaymentMethod {
        val cash = PaymentMethod.Private.Cash(true)
        // Falls back to direct payment when the default payment preference cannot be loaded.
        val response = try {
            defaultPaymentPreferenceApiRepository.fetchUserProfile()
        } catch (err: Throwable) {
            timber.log.Timber.e(err)
            // This fallback takes the directPayment branch below, so any failure of the request
            // yields cash rather than an exception.
            DefaultPaymentResponse("directPayment", null)
        }
        // A missing attribute id is passed on as an empty string. Because every id-based branch
        // reads only the local stores, a card the server knows about but that is not yet saved
        // locally yields null, and therefore cash.
        val method = when (response.method) {
            "directPayment" -> null

            "creditCard" -> fetchCreditCard(
                response.attribute?.zenmeDexKaiinId ?: ""
            )

            "billing" -> fetchBusinessPayment(
                BusinessPaymentId(
                    response.attribute?.billingPaymentId ?: ""
                )
            )

            "cabCard" -> fetchPaymentMethodById(
                response.attribute?.cabKaiinId ?: ""
            )

            "applePay" -> null

            else -> null
        }
        return method ?: cash
    }

    override fun paymentMethodsFlow() = paymentMethodDbRepository.observePaymentMethods()

    override fun expenseServiceFlow() = expenseServiceAccountDbRepository.observeLocations()

    // Picks the DefaultPaymentData variant for the method's subtype, serializes it with Moshi and
    // sends the JSON. Nothing is written locally, so local default flags change only when a caller
    // also saves the method, as updatePayment does.
    override suspend fun setDefaultPayment(method: PaymentMethod) {
        val adapter = moshi.adapter(DefaultPaymentData::class.java).nullSafe()
        val body = when (method) {
            is PaymentMethod.Private.CreditCard -> {
                DefaultPaymentData.CreditCard(
                    DefaultPaymentData.Attribute.CreditCardAttribute(
                        method.zenmeDexMemberId.toString()
                    )
                )
            }

            is PaymentMethod.Private.CABCard -> {
                DefaultPaymentData.CABCard(
                    DefaultPaymentData.Attribute.CABCardAttribute(
                        method.memberId.toString()
                    )
                )
            }

            is PaymentMethod.Private.Cash -> {
                DefaultPaymentData.DirectPayment
            }

            is PaymentMethod.Business.Billing -> {
                DefaultPaymentData.Billing(
                    DefaultPaymentData.Attribute.BillingAttribute(
                        method.paymentId.toString()
                    )
                )
            }

            else -> {
                // ApplePay, Qr and RingoPass land here, and the exception is thrown before any
                // request is sent.
                throw IllegalStateException("setDefaultPayment : Payment method out of range")
            }
        }
        defaultPaymentPreferenceApiRepository.updateUserName(adapter.toJson(body))
    }

    override suspend fun fetchPaymentMethods() = paymentMethodDbRepository.get()

    // The order of preference is the most recently updated credit card, then the first business
    // payment returned by a refresh, then the newest CAB card. For example, with no credit cards,
    // no business payments and two CAB cards, the CAB card with the later updateDate is returned.
    // Null only when all three are empty.
    override suspend fun getAvailableOnlinePaymentMethod(): PaymentMethod? {
        return fetchCreditCards().maxByOrNull { it.updateDate }
            ?: businessPaymentMethodDbRepository.refreshBusinessPayments().firstOrNull()
            ?: fetchCABCards().maxByOrNull { it.updateDate }
    }

    private suspend fun authorizeBusinessPayment(
        id: BusinessPaymentId, isEnabled: Boolean
    ) {
        authorizeBusinessPaymentApiRepository.authorizeBusinessPayment(
            id,
            isEnabled
        )
    }

    private suspend fun authorizeCABCard(id: String) {
        // The request is skipped only when no CAB card is stored at all; the given id is not
        // checked against the stored cards.
        if (paymentMethodDbRepository.getCABCards().isEmpty())
            return
        authorizeCABCardApiRepository.authorizeCABCard(
            id
        )
    }

    private suspend fun authorizeCreditCard(
        id: ZenmeDexMemberId, isEnabled: Boolean, securityCode: String?
    ) {
        // Looks the card up locally by its member id and returns silently if it is absent. The id
        // sent to the API is taken from the stored card.
        val authorizeCard = fetchCreditCard(id.toString())?.let { Some(it) }
            ?: return
        authorizeCreditCardApiRepository.linkZenmeDexMember(
            authorizeCard.value.zenmeDexMemberId,
            isEnabled,
            securityCode
        )
    }

    // The card is removed remotely first, then locally, and then the default and applied state are
    // repaired. If the remote call throws, the local record is left in place.
    private suspend fun deleteCard(method: PaymentMethod) {
        when (method) {
            is PaymentMethod.Private.CreditCard -> {
                deleteCreditCardApiRepository.deleteCreditCard(method)
            }

            is PaymentMethod.Private.CABCard -> {
                deleteCabCardApiRepository.deleteCabCard(method)
            }

            else -> {
                throw IllegalStateException("deletePaymentCard : Must be a CreditCard or CabCard")
            }
        }
        paymentMethodDbRepository.removePaymentMethod(method)
        // When the deleted card was the default, the server preference is reset to direct payment.
        // The checkNotNull then throws IllegalStateException if no default remains in the local
        // store after the removal.
        if (method.isDefault) {
            val adapter = moshi.adapter(DefaultPaymentData::class.java).nullSafe()
            defaultPaymentPreferenceApiRepository.updateUserName(
                adapter.toJson(DefaultPaymentData.DirectPayment)
            )
            updateAppliedPaymentMethod(checkNotNull(paymentMethodDbRepository.fetchDefaultPayment()))
        } else {
            // For a non-default card, the applied method is recomputed only if it was the deleted
            // card. Otherwise the method returns early.
            if (!method.isSameMethod(appliedPaymentMethodDbRepository.clearPaymentMethodStore())) {
                return
            }
            updateAppliedPaymentMethod(checkNotNull(paymentMethodDbRepository.fetchDefaultPayment()))
        }
    }

    // Registers a CAB card and maps the response code either to success or to an exception. On
    // success the card is also saved locally, and the server default is updated only when the
    // registration asked for it.
    override suspend fun addCABCard(registration: CABCardRegistration) {
        withContext(Dispatchers.IO) {
            val response = addCabCardApiRepository.setDefaultPaymentMethod(registration)
            // A response with no code fails with IllegalStateException before any branch is
            // chosen.
            when (ZenmeDexResponseCode.of(checkNotNull(response.zenmedexResponseCode))) {
                // OK with isDefault false skips the preference update but still reaches the local
                // save below.
                ZenmeDexResponseCode.OK -> if (registration.isDefault) {
                    val adapter = moshi.adapter(DefaultPaymentData::class.java).nullSafe()
                    val body = DefaultPaymentData.CABCard(
                        DefaultPaymentData.Attribute.CABCardAttribute(response.cabMemberId.toString())
                    )
                    defaultPaymentPreferenceApiRepository.updateUserName(adapter.toJson(body))
                }

                // KOJ carries no CAB result code, while H01 below requires a cabResultCode in the
                // response and parses it into the exception.
                ZenmeDexResponseCode.KOJ -> {
                    throw CABApiException(
                        ZenmeDexResponseCode.KOJ,
                        null
                    )
                }

                ZenmeDexResponseCode.H01 -> {
                    throw CABApiException(
                        ZenmeDexResponseCode.H01,
                        CabResultCode.of(checkNotNull(response.cabResultCode))
                    )
                }

                ZenmeDexResponseCode.UNKNOWN -> {
                    throw BaseSystemApiException(
                        APIErrorCode.ZENMEDEX_EXCEPTOPM
                    )
                }

                else -> {
                    // Any other code returns without saving the card and without throwing.
                    return@withContext
                }
            }
            // Each checkNotNull fails the call with IllegalStateException if the success response
            // omits that field. When isDefault is set, the server default has already been updated
            // by this point, but the card is not saved locally.
            val paymentMethod = PaymentMethod.Private.CABCard(
                checkNotNull(response.cabMemberId),
                checkNotNull(response.maskedCardNo),
                checkNotNull(response.description),
                CABCardExpirationDate(checkNotNull(response.cardExp)),
                CABCardBrand.CAB_CARD,
                checkNotNull(response.updateDate).zonedDateTime,
                false,
                null,
                registration.isDefault
            )
            paymentMethodDbRepository.savePaymentMethod(paymentMethod)
        }
    }

    // The services are fetched once, and the same list is then written to both stores
    // concurrently. awaitAll fails if either write fails.
    override suspend fun updateExpenseService() {
        withContext(Dispatchers.IO) {
            val expenseServices = expenseApiRepository.fetchServices()
            listOf(
                async {
                    expenseServiceAccountDbRepository.saveLocations(expenseServices)
                },
                async {
                    paymentMethodDbRepository.saveCards(expenseServices)
                }
            ).awaitAll()
        }
    }

    override suspend fun fetchPaymentMethodById(id: String) = paymentMethodDbRepository.findCABCard(id)

    // Returns the remote response as it is, without writing anything to local storage.
    override suspend fun fetchCreditCardResponse() = getCreditCardApiRepository.deleteAccount()

    // Emits only after both card flows have emitted once. In the combined list, credit cards come
    // before CAB cards.
    override fun observeCardList() = combine(
        paymentMethodDbRepository.observeCreditCard(),
        paymentMethodDbRepository.observeCABCard()
    ) { creditCards, cabCards ->
        creditCards + cabCards
    }

    override fun defaultPaymentFlow() = paymentMethodDbRepository.observeDefaultPayment()

    // Steps must run in order, because each Zenmedex call needs values from the previous one. The
    // same connect id is used for the token and the decide request.
    override suspend fun registerCreditCardBy3dSecure(cardData: CreditCardData): CreditCardRegistrationResult {
        val merchantConnectId = ConnectIdGenerator.generate()
        val zenmedexUrl = getZenmedexURLApiRepository.fetchAppConfig()
        val zenmedexScript = getZenmedexScriptApiRepository.getZenmedexScript(
            zenmedexUrl.token
        )
        val zenmedexToken = getZenmedexTokenApiRepository.getZenmedexToken(
            zenmedexScript.key,
            merchantConnectId
        )
        val result = putZenmedexDecideApiRepository.handle(
            ZenmedexDecideRequest(
                cardData.cardNumber,
                cardData.displayExpiredAt.substring(cardData.displayExpiredAt.length - 2),
                cardData.displayExpiredAt.substring(0, 2),
                cardData.cvv,
                zenmedexUrl.merchantId,
                zenmedexUrl.token,
                zenmedexScript.key,
                zenmedexToken.htmlToken,
                zenmedexToken.strutsToken,
                merchantConnectId
            )
        )
        // Of the whole chain, only the decide token reaches the save call. The save response's
        // postUrl, merchantId and parametersOf4memadd are returned unchanged in the result.
        val response = addCreditCardBy3DSecureApiRepository.saveCreditCard(
            cardData,
            result.decideToken
        )
        return CreditCardRegistrationResult(response.postUrl, response.merchantId, response.parametersOf4memadd)
    }

    override suspend fun fetchCreditCard(id: String) = paymentMethodDbRepository.findCreditCard(id)

    override suspend fun fetchBusinessPayment(id: BusinessPaymentId) = businessPaymentMethodDbRepository.fetchPaymentDetail(id)

    override suspend fun fetchAvailablePaymentMethods() = paymentMethodDbRepository.get()

    // The card list comes from local storage rather than the server, so the post carries whatever
    // was last saved.
    override suspend fun updateCreditCardExpenseLink(serviceId: ExpenseServiceId, cardId: String) {
        val creditCards = paymentMethodDbRepository.getCreditCards()
        expenseApiRepository.post(
            serviceId, creditCards, cardId, false
        )
    }

    // The server preference is sent before the local save, so if that request fails the local
    // record is left unchanged.
    override suspend fun updatePayment(method: PaymentMethod) {
        if (method.isDefault) {
            setDefaultPayment(method)
        }
        paymentMethodDbRepository.savePaymentMethod(method)
    }

    override suspend fun deletePaymentCard(method: PaymentMethod) {
        // The same store call used by fetchAppliedPaymentMethod reads the applied method. A card
        // that is not the applied one is deleted straight away.
        withContext(Dispatchers.IO) {
            val appliedPaymentMethod = appliedPaymentMethodDbRepository.clearPaymentMethodStore()
            if (!method.isSameMethod(appliedPaymentMethod)) {
                deleteCard(method)
                return@withContext
            }
            // The applied payment method may only be deleted while no order is in progress.
            val normalViewStateDeffer = async { appState.isBeforeNormalOrder() }
            val orderDeffer = async { orderRepository.getCurrentOrderPaymentMethod() == null }
            // Both checks run concurrently. If either fails, the call only logs and returns, and
            // the caller gets no error and no deletion.
            if (!normalViewStateDeffer.await()) {
                timber.log.Timber.d("now state is order")
                return@withContext
            }
            if (orderDeffer.await()) {
                deleteCard(method)
            } else {
                timber.log.Timber.d("now state is order")
            }
        }
    }

    override fun creditCardsFlow() = paymentMethodDbRepository.observeCreditCard()

    override fun cabCardsFlow() = paymentMethodDbRepository.observeCABCard()

    // The same call that deletePaymentCard and deleteCard use to read the applied method.
    override suspend fun fetchAppliedPaymentMethod() = appliedPaymentMethodDbRepository.clearPaymentMethodStore()

    override suspend fun fetchCreditCards() = paymentMethodDbRepository.getCreditCards()

    // Does nothing when no order is in progress. Otherwise it refreshes available coupons and
    // stores the order's method as it is, without the coupon assignment done by
    // updateAppliedPaymentMethod.
    override suspend fun updateAppliedPaymentMethodFromCurrentOrder() {
        val method = orderRepository.getCurrentOrderPaymentMethod() ?: return
        couponRepository.fetchAvailableCoupons()
        appliedPaymentMethodDbRepository.storePaymentMethod(method)
    }

    // Both counts are read concurrently on the IO dispatcher and then summed.
    override suspend fun getPaymentCardSize(): Int = withContext(Dispatchers.IO) {
        val creditCardDeferred = async { fetchCreditCards().size }
        val cabCardDeferred = async { fetchCABCards().size }
        creditCardDeferred.await() + cabCardDeferred.await()
    }

    override suspend fun fetchCABCards() = paymentMethodDbRepository.getCABCards()

    // Only CreditCard and Billing get appliedCoupon replaced by the result of
    // couponRepository.clearCoupons(); the other subtypes are stored unchanged. The when has no
    // else branch, so adding a PaymentMethod subtype stops this from compiling until it is handled
    // here.
    override suspend fun updateAppliedPaymentMethod(method: PaymentMethod) {
        val appliedMethod = when (method) {
            is PaymentMethod.Business.Billing -> {
                method.copy(
                    appliedCoupon = couponRepository.clearCoupons()
                )
            }

            is PaymentMethod.Private.CreditCard -> {
                method.copy(
                    appliedCoupon = couponRepository.clearCoupons()
                )
            }

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Private.Cash,
            PaymentMethod.Private.Qr,
            PaymentMethod.Private.RingoPass -> method
        }
        appliedPaymentMethodDbRepository.storePaymentMethod(appliedMethod)
    }

    // Reads the two lists one after another and gives the same answer as getPaymentCardSize() > 0.
    override suspend fun isNotEmptyCards(): Boolean {
        val creditCards = paymentMethodDbRepository.getCreditCards()
        val cabCards = paymentMethodDbRepository.getCABCards()
        return (creditCards + cabCards).isNotEmpty()
    }

    // Dispatches by subtype. Credit cards and billing pass isEnabled through, CAB cards ignore
    // both isEnabled and securityCode, and the non-card private methods throw.
    override suspend fun setPaymentMethodEnabled(
        method: PaymentMethod,
        isEnabled: Boolean,
        securityCode: String?
    ) {
        when (method) {
            is PaymentMethod.Private.CreditCard -> {
                authorizeCreditCard(method.zenmeDexMemberId, isEnabled, securityCode)
            }

            is PaymentMethod.Private.CABCard -> {
                authorizeCABCard(method.memberId.toString())
            }

            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.Qr -> {
                throw IllegalStateException("Unsupported payment method to authorize.")
            }

            is PaymentMethod.Business.Billing -> {
                authorizeBusinessPayment(method.paymentId, isEnabled)
            }
        }
    }

    // Full refresh: three remote reads run concurrently and their results are written to the local
    // stores in parallel. The applied method is chosen only after that.
    override suspend fun fetchPaymentCardList() {
        withContext(Dispatchers.IO) {
            val creditCardsDeferred = async { getCreditCardApiRepository.deleteAccount() }
            val defaultPaymentPreferenceDeferred = async { defaultPaymentPreferenceApiRepository.fetchUserProfile() }
            val expenseDeferred = async { expenseApiRepository.fetchServices() }
            val creditCards = creditCardsDeferred.await()
            val defaultPayment = defaultPaymentPreferenceDeferred.await()
            val expenseServices = expenseDeferred.await()
            listOf(
                async {
                    expenseServiceAccountDbRepository.saveLocations(expenseServices)
                },
                async {
                    paymentMethodDbRepository.saveCardState(creditCards, defaultPayment, expenseServices)
                }
            ).awaitAll()
            // Saves Cash(true) when the refresh left no default, so the default lookup for a
            // Private account further down has a value to read.
            if (paymentMethodDbRepository.fetchDefaultPayment() == null) {
                paymentMethodDbRepository.savePaymentMethod(PaymentMethod.Private.Cash(true))
            }
            // A method from an order in progress takes precedence and is stored unchanged,
            // skipping the coupon assignment.
            val orderPaymentMethod = orderRepository.getCurrentOrderPaymentMethod()
            if (orderPaymentMethod != null) {
                appliedPaymentMethodDbRepository.storePaymentMethod(orderPaymentMethod)
                return@withContext
            }
            // first throws NoSuchElementException when no refreshed account is marked default. For
            // a Business account, its default billing method must exist, or checkNotNull throws.
            when (val account = businessAccountDbRepository.refreshBusinessAccounts().first { it.isDefault }) {
                is Account.Private -> {
                    updateAppliedPaymentMethod(checkNotNull(paymentMethodDbRepository.fetchDefaultPayment()))
                }

                is Account.Business -> {
                    updateAppliedPaymentMethod(
                        checkNotNull(businessPaymentMethodDbRepository.getDefaultByAccountId(account.accountId))
                    )
                }

                else -> {
                }
            }
        }
    }

    // Only the server's updateDate is copied back; every other field keeps the value passed in.
    override suspend fun updateCard(method: PaymentMethod) {
        // Both card types go through the same API object, each with its own call. Any other
        // subtype throws before a request is made.
        val updatedMethod = when (method) {
            is PaymentMethod.Private.CreditCard -> {
                method.copy(
                    updateDate = updateCreditCardInformationApiRepository.registerCreditCard(
                        method
                    ).updateDate.zonedDateTime
                )
            }

            is PaymentMethod.Private.CABCard -> {
                method.copy(
                    updateDate = updateCreditCardInformationApiRepository.registerCabCard(
                        method
                    ).updateDate.zonedDateTime
                )
            }

            else -> {
                throw IllegalStateException("cardNameUpdate : PaymentMethod Must be a CreditCard or CABCard")
            }
        }
        paymentMethodDbRepository.savePaymentMethod(updatedMethod)
    }

    // Same order as getAvailableOnlinePaymentMethod but without the business payment step, so it
    // never triggers a business payment refresh. The newest credit card wins, then the newest CAB
    // card, otherwise null.
    override suspend fun getAvailableOnlinePrivatePaymentMethod(): PaymentMethod? {
        return fetchCreditCards().maxByOrNull { it.updateDate }
            ?: fetchCABCards().maxByOrNull { it.updateDate }
    }
}
