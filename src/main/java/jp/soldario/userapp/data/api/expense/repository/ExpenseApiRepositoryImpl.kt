/*
 * Builds and sends expense-service requests for ExpenseApi. post and put each turn credit cards
 * plus an Apple Pay flag into PostExpenseServiceTargetPaymentMethod entries. They wrap those
 * entries with a language code in PostExpenseServiceConfig, and that config with the stored app
 * key in PostExpenseServiceRequestParam. The result is serialized with Moshi into a
 * JsonRequestBody and sent through service.postService, while fetchServices and deleteService call
 * the service directly. Each network call runs inside retryIO.
 */
package jp.soldario.userapp.data.api.expense.repository

import app.binding.adapter.isJapanese
import com.squareup.moshi.Moshi
import app.core.StringResources
import app.expense.ExpenseApi
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.data.api.expense.ExpenseApiService
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.data.api.expense.request.PostExpenseServiceConfig
import jp.soldario.userapp.data.api.expense.request.PostExpenseServiceRequestParam
import jp.soldario.userapp.data.api.expense.request.PostExpenseServiceTargetPaymentMethod
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.expense.LinkablePaymentMethodType
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import app.binding.adapter.isJapaneseLocale
import app.storage.CachedStore

class ExpenseApiRepositoryImpl(
    private val resources: StringResources,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: ExpenseApiService
) : ExpenseApi {
    /**
     * The app key is read once, before retryIO, so every run of the block uses the same key.
     */
    override suspend fun fetchServices(): List<GetExpenseServiceResponse> {
        val appKey = appKeyRepository.get()
        return retryIO { service.getService(appKey) }
    }

    override suspend fun post(id: ExpenseServiceId, paymentMethods: List<PaymentMethod.Private.CreditCard>, newCardDetail: String?, applePay: Boolean) {
        val appKey = appKeyRepository.get()
        // The language comes from the application context locale here: "ja" if it is Japanese,
        // otherwise "en".
        val lang = if (TaxiApplication.applicationContext.isJapaneseLocale) "ja" else "en"
        val targetPaymentMethods = mutableListOf<PostExpenseServiceTargetPaymentMethod>()
        paymentMethods.forEach {
            // && binds tighter than ||, so a card is kept only when it is linked to this id's
            // service. A card with isConcurLinked true and isMoneyForwardLinked false is sent for
            // CONCUR but not for MONEYFORWARD, and any other id sends no saved cards.
            if (id == ExpenseServiceId.CONCUR && it.expenseServiceLinkage.isConcurLinked
                || id == ExpenseServiceId.MONEYFORWARD && it.expenseServiceLinkage.isMoneyForwardLinked
            ) {
                targetPaymentMethods.add(
                    PostExpenseServiceTargetPaymentMethod(
                        LinkablePaymentMethodType.CREDIT_CARD.typeId,
                        it.zenmeDexMemberId.toString()
                    )
                )
            }
        }
        // The new card's detail goes in as given, after the saved cards; a null newCardDetail adds
        // nothing.
        if (newCardDetail != null) {
            targetPaymentMethods.add(
                PostExpenseServiceTargetPaymentMethod(
                    LinkablePaymentMethodType.CREDIT_CARD.typeId,
                    newCardDetail
                )
            )
        }
        // Apple Pay goes last with a null detail; if nothing else matched and applePay is false,
        // targetPaymentMethods is sent as an empty list.
        if (applePay) {
            targetPaymentMethods.add(
                PostExpenseServiceTargetPaymentMethod(
                    LinkablePaymentMethodType.APPLE_PAY.typeId,
                    null
                )
            )
        }
        val config = PostExpenseServiceConfig(
            lang = lang,
            targetPaymentMethods = targetPaymentMethods
        )
        val param = PostExpenseServiceRequestParam(
            appKey = appKey,
            config = config
        )
        // The body is built once before retryIO, so each run of the block sends the same
        // serialized request.
        val body = JsonRequestBody(moshi, param)
        retryIO {
            service.postService(
                serviceId = id.serviceId,
                requestParam = body
            )
        }
    }

    override suspend fun deleteService(id: ExpenseServiceId) {
        // The app key is read again on every attempt
        retryIO {
            service.deleteService(id.serviceId, appKeyRepository.get().toString())
        }
    }

    /**
     * Here the caller picks the cards: checkedPaymentMethods is read at each paymentMethods index,
     * so it needs at least as many entries or the loop throws IndexOutOfBoundsException, and any
     * extra entries are ignored.
     */
    override suspend fun put(
        id: ExpenseServiceId,
        paymentMethods: List<PaymentMethod.Private.CreditCard>,
        checkedPaymentMethods: List<Boolean>,
        applePay: Boolean
    ) {
        val appKey = appKeyRepository.get()
        // This language check uses the injected StringResources instead of the application
        // context.
        val lang = if (resources.isJapanese) "ja" else "en"
        val targetPaymentMethods = mutableListOf<PostExpenseServiceTargetPaymentMethod>()
        paymentMethods.forEachIndexed { index, creditCard ->
            if (checkedPaymentMethods[index]) {
                targetPaymentMethods.add(
                    PostExpenseServiceTargetPaymentMethod(
                        LinkablePaymentMethodType.CREDIT_CARD.typeId,
                        creditCard.zenmeDexMemberId.toString()
                    )
                )
            }
        }
        if (applePay) {
            targetPaymentMethods.add(
                PostExpenseServiceTargetPaymentMethod(
                    LinkablePaymentMethodType.APPLE_PAY.typeId,
                    null
                )
            )
        }
        val config =
            PostExpenseServiceConfig(lang = lang, targetPaymentMethods = targetPaymentMethods)
        val param = PostExpenseServiceRequestParam(appKey = appKey, config = config)
        val body = JsonRequestBody(moshi, param)
        retryIO {
            service.postService(
                serviceId = id.serviceId,
                requestParam = body
            )
        }
    }
}
