/*
 * Stores one subscription payment record through ConfigFlowDao and reads it back, converting
 * between the API response, the database entity and the domain SubscriptionPayment. savePayments
 * writes an entity built from a response, while get and observePayments map the stored entity back
 * with the private converters below, giving null when nothing is stored.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dao.ConfigFlowDao
import app.datasource.LatestSubscriptionPaymentDbRepository
import app.entity.LatestSubscriptionPaymentEntity
import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse
import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentResponse
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.MaskedCardNumber
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPayment

class LatestSubscriptionPaymentDbRepositoryImpl(
    private val dao: ConfigFlowDao
) : LatestSubscriptionPaymentDbRepository {
    override suspend fun get(): SubscriptionPayment? =
        dao.getLatestSubscriptionPayment()?.toSubscriptionPayment()

    override fun observePayments(): Flow<SubscriptionPayment?> =
        dao.observeLatestSubscriptionPayment().map { e ->
            e?.toSubscriptionPayment()
        }

    override suspend fun savePayments(response: SubscriptionPaymentListResponse) {
        // Only the first element is written and later payments in the response are dropped, so the
        // response's order decides which payment counts as latest.
        if(response.subscriptionPayments.isNotEmpty()){
            dao.insertLatestSubscriptionPayment(response.subscriptionPayments.first().toEntity())
        }else{
            // An empty list writes nothing, so anything stored earlier stays readable through get
            // and observePayments.
            ErrorLogger.logError("SubscriptionPaymentListResponse is Empty.")
        }

    }

    /**
     * ReserveDateTimeString parses paymentDatetimeString here, so it must be in the form toEntity
     * stores with paymentDatetime.toString().
     */
    private fun LatestSubscriptionPaymentEntity.toSubscriptionPayment(): SubscriptionPayment =
        SubscriptionPayment(
            paymentNo = PaymentNo(paymentNo),
            subscriptionId = SubscriptionId(subscriptionId),
            resultType = type,
            fee = Currency(fee),
            paymentType = paymentType,
            dateTime = ReserveDateTimeString(paymentDatetimeString).dateTime,
            errorCode = errorCode,
            maskedCardNumber = MaskedCardNumber.fromString(maskedCardNo),
            cardBrand = cardBrand?.let {
                // A null cardBrand stays null without calling fromBrandName.
                CreditCardBrand.fromBrandName(it)
            }
        )

    private fun SubscriptionPaymentResponse.toEntity(): LatestSubscriptionPaymentEntity =
        LatestSubscriptionPaymentEntity(
            paymentNo = paymentNo.toString(),
            subscriptionId = subscriptionId.value,
            type = type,
            fee = fee,
            paymentType = paymentType,
            paymentDatetimeString = paymentDatetime.toString(),
            errorCode = errorCode,
            maskedCardNo = maskedCardNo,
            cardBrand = cardBrand
        )
}
