/*
 * Declares the calls of a remote service client, covering friend codes, reserve orders, prizes and
 * lottery draws, ticket history, subscription payments, receipts and ride summaries. Most calls
 * return y_2<*>, whose type argument is left open, so a caller must cast to use a typed result.
 * Only typeExchangeDetail fixes its result type, to TypeExchangeDetailResponse. The two receipt
 * calls return b_2 instead of y_2.
 */
package jp.soldario.userapp.domain.repository.api

import fe.b_2
import fe.y_2
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.PostCreateReserveOrderRequestParam
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.TypeExchangeDetailResponse
import ks.s_2
import model.EncryptedPaymentValue
import model.FriendCode

interface SoldarioService {

    fun applyFriendCode(code: FriendCode): y_2<*>

    fun cancelReserveOrder(reserveOrderId: Long): y_2<*>

    fun createReserveOrder(requestParam: PostCreateReserveOrderRequestParam): y_2<*>

    fun currentPrizeList(): y_2<*>

    fun drawLotteryWithFriend(): y_2<*>

    /**
     * The list calls here and below take pagingIndex and pagingCount as separate Int arguments.
     */
    fun friendCodeList(pagingIndex: Int, pagingCount: Int): y_2<*>

    fun prizeHistory(pagingIndex: Int, pagingCount: Int): y_2<*>

    fun prizeExchangeDetail(prizeHistoryId: Int): y_2<*>

    fun registerSubscriptionPayment(
        paymentType: SubscriptionPaymentType,
        encryptedPaymentValue: EncryptedPaymentValue,
        subscriptionId: SubscriptionId
    ): y_2<*>

    fun reserveFlatRateFeeList(): y_2<*>

    /**
     * Request fields arrive as an untyped map, with company selections passed as a separate list.
     */
    fun reserveSlot(requestMap: Map<String, Any>, companySelectList: List<String>): y_2<*>

    fun rideSummary(): y_2<*>

    fun selectPrizeType(prizeHistoryId: Int, toType: String): y_2<*>

    fun sendReceiptByOrderNo(
        orderNoList: List<String>,
        recipientName: String,
        email: String
    ): b_2

    fun sendReceiptByPaymentNo(
        paymentNoList: List<String>,
        recipientName: String,
        email: String
    ): b_2

    fun loadSubscriptionStatus(subscriptionId: SubscriptionId): y_2<*>

    fun ticketHistory(pagingIndex: Int, pagingCount: Int, status: String): y_2<*>

    /**
     * The prizeType argument carries an s_2 annotation with the name prize_type.
     */
    fun typeExchangeDetail(@s_2("prize_type") prizeType: String): y_2<TypeExchangeDetailResponse>

    fun updateSubscriptionPayment(
        paymentType: SubscriptionPaymentType,
        encryptedPaymentValue: EncryptedPaymentValue,
        subscriptionId: SubscriptionId
    ): y_2<*>
}
