package jp.soldario.userapp.domain.usecase.help

import app.booking.User
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.qr.QrPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * The help screen's use case (`HelpActivityViewModel`): the signed-in user (the contact form's reply
 * address and user id), the linked expense-service account, the order history in the given states
 * (the latest order shown on the top page) and the QR payment types the order's fee text names.
 */
interface HelpActivityUseCase {
    val userFlow: Flow<User>

    val expenseAccountFlow: Flow<Option<ExpenseServiceAccountLink>>

    suspend fun loadOrderHistory(statuses: List<OrderStatus>): List<OrderModel>

    suspend fun loadCoupons(): List<QrPaymentType>
}
