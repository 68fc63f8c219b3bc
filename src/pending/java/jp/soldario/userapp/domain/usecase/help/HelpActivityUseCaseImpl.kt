package jp.soldario.userapp.domain.usecase.help

import api2.OrderHistoryApi
import app.coupon.repository.CouponDataSource
import app.datasource.LocationListSource
import app.datasource.QrPaymentTypeDbRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository
import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.flow.Flow

class HelpActivityUseCaseImpl(
    private val userRepository: NormalOrderRepository,
    private val getOrderHistoryApiRepository: OrderHistoryApi,
    private val expenseServiceAccountDbRepository: LocationListSource,
    private val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository
) : CouponDataSource {
    override suspend fun getOrderHistory(codes: List<String>): List<OrderModel> {
        // Only the first page is requested, with app ID fixed at 1, so orders beyond that page
        // never reach the caller; an empty code list is passed through unchanged.
        return getOrderHistoryApiRepository.fetchOrderHistory(
            appId = 1,
            page = 1,
            pageCodes = codes
        ).orders.map { OrderModel.fromResponse(it) }
    }

    /**
     * Emits null when no referral value is available, so collectors must handle a missing value.
     */
    override fun getReferralFlow(): Flow<String?> = userRepository.referralFlow()

    override suspend fun loadCoupons() = qrPaymentTypeDbRepository.loadCoupons()

    override fun getCouponsFlow() = expenseServiceAccountDbRepository.observeLocations()
}
