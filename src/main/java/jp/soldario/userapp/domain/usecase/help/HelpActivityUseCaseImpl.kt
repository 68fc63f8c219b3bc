package jp.soldario.userapp.domain.usecase.help

import api2.OrderHistoryApi
import app.datasource.LocationListSource
import app.datasource.QrPaymentTypeDbRepository
import jp.soldario.userapp.data.repository.UserRepository2
import app.booking.User
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.qr.QrPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

class HelpActivityUseCaseImpl(
    private val userRepository: UserRepository2,
    private val getOrderHistoryApiRepository: OrderHistoryApi,
    private val expenseServiceAccountDbRepository: LocationListSource,
    private val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository
) : HelpActivityUseCase {
    override suspend fun loadOrderHistory(statuses: List<OrderStatus>): List<OrderModel> {
        // Only the first page of one order is requested, so only the latest order reaches the
        // caller; an empty status list is passed through unchanged.
        return getOrderHistoryApiRepository.fetchOrderHistory(
            page = 1,
            pageSize = 1,
            list = statuses
        ).orders.map { OrderModel.fromResponse(it) }
    }

    /**
     * The signed-in user, as the user repository hands it on.
     */
    override val userFlow: Flow<User> = userRepository.userFlow()

    override suspend fun loadCoupons(): List<QrPaymentType> = qrPaymentTypeDbRepository.fetchQrPaymentTypes()

    override val expenseAccountFlow: Flow<Option<ExpenseServiceAccountLink>> = expenseServiceAccountDbRepository.observeLocations()
}
