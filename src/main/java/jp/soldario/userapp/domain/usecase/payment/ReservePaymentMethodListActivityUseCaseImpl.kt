/*
 * Manages which payment account and method are selected for a reservation and turns that choice
 * into list state for the screen. Two pieces of state are shared. selectedAccountState holds the
 * chosen PaymentMethod. paymentMethodState is a UiStateHolder built over sharedEvents, which
 * accountSettings exposes. initialize must run first: it feeds reserve-payment changes into the
 * selection, and feeds each change in the business accounts or the selection into
 * updateSelectedAccount, which rebuilds the account and business-method lists.
 * updatePaymentAccount writes a new selection, while updatePaymentMethodIfNeeded resolves a
 * method, attaches a coupon and saves it to reservePaymentRepository.
 */
package jp.soldario.userapp.domain.usecase.payment

import api2.DriverInfoApi
import app.account.group.AccountGroup
import app.datasource.UserDbRepository
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponAppliedType
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import stateupdate.UiStateHolder

class ReservePaymentMethodListActivityUseCaseImpl(
  private val newPaymentRepository: NewPaymentRepository,
  private val getUserApiRepository: DriverInfoApi,
  private val userDbRepository: UserDbRepository,
  private val couponRepository: CouponRepository,
  private val businessRepository: BusinessPaymentRepository,
  private val reservePaymentRepository: ReservePaymentRepository
) : ReservePaymentMethodListActivityUseCase {
  /**
   * Handed to paymentMethodState as its event target and exposed read-only through
   * accountSettings.
   */
  private val sharedEvents = MutableSharedFlow<PaymentMethodListDomainModel>()
  private val paymentMethodState = UiStateHolder(
    sharedEvents,
    PaymentMethodListDomainModel(),
  )
  /**
   * Null means no method is chosen. Both the reserve-payment collector and updatePaymentAccount
   * write here, so the latest write wins.
   */
  private val selectedAccountState = MutableStateFlow<PaymentMethod?>(null)
  private val selectedAccountFlow = selectedAccountState.asStateFlow()

  override val accountSettings: SharedFlow<PaymentMethodListDomainModel>
    get() = sharedEvents.asSharedFlow()

  override fun observeAccounts() = userDbRepository.observeUser()

  /**
   * withContext waits for the coroutines launched in its scope, so this call stays suspended until
   * both collectors finish or the caller is cancelled.
   */
  override suspend fun initialize() {
    withContext(Dispatchers.IO) {
      observeReservePaymentMethod()
        .onEach {
          // Each reserve-payment change replaces the current selection, including one set earlier
          // by updatePaymentAccount.
          selectedAccountState.emit(it.getOrNull())
        }
        .launchIn(this)
      // combine waits until both flows have emitted. selectedAccountFlow starts at null, so the
      // first business account list alone triggers an update.
      combine(businessRepository.businessAccountFlow(), selectedAccountFlow) { list, method ->
        list to method
      }
        .onEach {
          updateSelectedAccount(it)
        }
        .launchIn(this)
    }
  }

  /**
   * The fetched info is saved first and then read back, so the caller gets the stored copy.
   */
  override suspend fun fetchUser() = run {
    val result = getUserApiRepository.fetchDriverInfo()
    userDbRepository.saveUser(result)
    userDbRepository.getUser()
  }

  override fun observeMethods(): Flow<List<PaymentMethod>> = newPaymentRepository.observeCardList()

  override fun observeCouponHistory() = couponRepository.couponFlow()

  override fun getCouponHistoryStore(): StateFlow<PaymentMethod?> {
    return selectedAccountFlow
  }

  /**
   * The currently applied account is read from the last built list state. Choosing Private while
   * Private is already applied emits null. updateSelectedAccount then falls back to the last
   * private account again.
   */
  override suspend fun updatePaymentAccount(uniqueKey: PaymentAccountUniqueKey) {
    val currentPaymentAccount =
      paymentMethodState.value.paymentAccountList.firstOrNull { it.isApplied }?.paymentAccount
    val paymentMethod = when (uniqueKey) {
      is PaymentAccountUniqueKey.Private -> when (currentPaymentAccount) {
        is AccountGroup.Private -> null // プライベート口座が選択済みの場合はnull
        is AccountGroup.Business, null -> {
          // 予約中の支払い方法 → 最新のクレジットカード → 最新のCABカードの順で選ぶ
          reservePaymentRepository.fetchReservePayment()
            ?.source
            ?.takeIf { it is PaymentMethod.Private.CreditCard || it is PaymentMethod.Private.CABCard }
            ?: newPaymentRepository.fetchCreditCards()
              .maxByOrNull { it.updateDate }
            ?: newPaymentRepository.fetchCABCards()
              .maxByOrNull { it.updateDate }
        }
      }
      is PaymentAccountUniqueKey.Business -> {
        // AccountIdを元に上書きする
        val result = businessRepository.fetchBusinessAccount(uniqueKey.accountId)
        // The business method that matches the reserved source wins. Otherwise the last method of
        // the account is used, and an empty list makes last() throw.
        val reserved = reservePaymentRepository.fetchReservePayment()?.source
        result.firstOrNull { it.isSameMethod(reserved) } ?: result.last()
      }
    }
    selectedAccountState.emit(paymentMethod)
  }

  /**
   * Cash returns without saving anything. None, or a card or billing id that cannot be found,
   * throws IllegalStateException.
   */
  override suspend fun updatePaymentMethodIfNeeded(
    uniqueKey: PaymentMethodUniqueKey,
    couponId: CouponHistoryId?
  ) {
    val paymentMethod = when (uniqueKey) {
      is PaymentMethodUniqueKey.CreditCard -> {
        fetchCreditCard(uniqueKey.memberId.toString())
          ?: error("Required value was null.")
      }
      is PaymentMethodUniqueKey.CABCard -> {
        fetchCabCard(uniqueKey.memberId.toString())
          ?: error("Required value was null.")
      }
      is PaymentMethodUniqueKey.Billing -> {
        fetchBillingPayment(uniqueKey.paymentId)
          ?: error("Required value was null.")
      }
      is PaymentMethodUniqueKey.Cash -> return
      is PaymentMethodUniqueKey.None -> error("UniqueKey must not be UniqueKey.None.")
    }
    // Only these two discount types count as usable coupons for the chosen method.
    val discountCoupons = setOf(
      CouponDiscountType.FARE_DISCOUNT,
      CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
    )
    // A null result or a null availableList becomes an empty list, so the coupon choice below
    // still works.
    val availableCouponList =
      couponRepository.deleteCoupon()?.availableList?.filter { it.discountType in discountCoupons }
        ?: emptyList()
    // With no couponId, the result is Empty when nothing is usable and None when coupons exist but
    // none was picked. A couponId that is not among the usable coupons makes first() throw.
    val coupon = when (couponId) {
      null -> {
        // 未選択
        when (availableCouponList.isEmpty()) {
          true -> AppliedCoupon.Empty
          else -> AppliedCoupon.None
        }
      }
      else -> {
        val coupon = availableCouponList.first { it.couponHistoryId == couponId }
        AppliedCoupon.Applied.Complete(coupon, appliedType = CouponAppliedType.USER_SELECTED)
      }
    }
    // The coupon is attached only to credit cards and billing. A CAB card is saved unchanged, and
    // the other private kinds throw.
    val method = when (paymentMethod) {
      is PaymentMethod.Private.CreditCard -> paymentMethod.copy(appliedCoupon = coupon)
      is PaymentMethod.Private.CABCard -> paymentMethod
      is PaymentMethod.Private.Cash, is PaymentMethod.Private.ApplePay,
      is PaymentMethod.Private.Qr, is PaymentMethod.Private.RingoPass -> error("Must not be reached here.")
      is PaymentMethod.Business.Billing -> paymentMethod.copy(appliedCoupon = coupon)
    }
    reservePaymentRepository.selectPaymentMethod(method)
  }

  /**
   * Derives which account is applied from the current selection. A Billing selection is mapped to
   * its account id and then to the matching business account. Any other selection, including null,
   * picks the last private account, and last() throws if there is none.
   */
  private suspend fun updateSelectedAccount(
    value: Pair<List<AccountGroup>, PaymentMethod?>
  ) {
    val (accountList, selectedMethod) = value
    val selectedAccount: AccountGroup?
    val businessList: List<PaymentMethodListDomainModel.BusinessPaymentMethodModel>

    if (selectedMethod is PaymentMethod.Business.Billing) {
      val accountId = businessRepository.deleteBusinessPayment(selectedMethod.paymentId)
      selectedAccount = accountList.filterIsInstance<AccountGroup.Business>()
        .firstOrNull { it.accountId == accountId }
      // The business methods are listed only when the account was found. The one whose paymentId
      // equals the selection is marked applied.
      businessList = if (selectedAccount is AccountGroup.Business) {
        businessRepository
          .fetchBusinessAccount(selectedAccount.accountId)
          .map {
            when (it) {
              is PaymentMethod.Business.Billing -> PaymentMethodListDomainModel.BusinessPaymentMethodModel(
                paymentMethod = it,
                isApplied = it.paymentId == selectedMethod.paymentId
              )
            }
          }
      } else {
        emptyList()
      }
    } else {
      selectedAccount = accountList.filterIsInstance<AccountGroup.Private>()
        .last()
      businessList = emptyList()
    }
    // Example: with accounts [P, B1] and a Billing of B1 selected, P is not applied and B1 is. If
    // that billing's account is not found, selectedAccount is null, so P is marked applied and
    // every business account is not.
    paymentMethodState.update {
      it.copy(
        paymentAccountList = accountList.map {
          when (it) {
            is AccountGroup.Private -> {
              // 口座が未選択の場合はプライベート口座を選択扱いにする
              PaymentMethodListDomainModel.PaymentAccountModel(
                it,
                isApplied = if (selectedAccount != null) it == selectedAccount else true
              )
            }
            is AccountGroup.Business -> {
              PaymentMethodListDomainModel.PaymentAccountModel(
                it,
                isApplied = it == selectedAccount
              )
            }
          }
        },
        businessPaymentMethodList = businessList
      )
    }
  }

  private suspend fun fetchBillingPayment(
    id: BusinessPaymentId
  ): PaymentMethod? {
    return newPaymentRepository
      .fetchBusinessPayment(id)
  }

  private suspend fun fetchCabCard(memberId: String): PaymentMethod? {
    return newPaymentRepository.fetchPaymentMethodById(memberId)
  }

  private suspend fun fetchCreditCard(memberId: String) =
    newPaymentRepository.fetchCreditCard(memberId)

  /**
   * Emits the source of each reserve payment, or null when there is no reservation.
   */
  private fun observeReservePaymentMethod(): Flow<Option<PaymentMethod?>> {
    return reservePaymentRepository.reservePaymentFlow()
      .map { Optionals.of(it?.source) }
  }
}
