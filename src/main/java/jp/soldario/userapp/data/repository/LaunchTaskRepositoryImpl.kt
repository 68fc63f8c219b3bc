/*
 * Runs the app's launch sequence once: it pulls remote data into local stores and app state, then
 * records completion so that later calls return at once. fetchLaunchTask drives the work on the IO
 * dispatcher in stages. Each stage finishes before the next one starts, and tasks inside a stage
 * run in parallel. Some execute methods catch and log their own errors, so a failure there does
 * not stop the launch. The others let errors escape, which cancels the stage and leaves completion
 * unrecorded. The last sequential steps read what the parallel stage stored, such as orders,
 * reservations, payment methods and dispatch settings, and use it to rebuild order state, routes
 * and default dispatch settings.
 */
package jp.soldario.userapp.data.repository

import app.binding.adapter.isJapanese
import app.account.group.AccountGroup
import api.CompanyInfoSource
import api.PrefectureSource
import api.QrPaymentSource
import api.UserSource
import app.booking.CompanyRadio
import app.booking.DriveCarData
import com.google.android.gms.maps.model.LatLng
import app.core.PerformanceTimer
import app.core.StringResources
import places.CoordinatePlace
import places.RestoredDeparturePlace
import crash.CrashReporter
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.datasource.CarTypeRepository as CarTypePreferenceDbRepository
import app.datasource.CompanyConfigSource
import app.datasource.FavoritePlaceSource
import app.datasource.SuggestPlacesSource as LandmarkDbRepository
import datasource.LaunchTaskStateDbRepository
import app.datasource.LocationSettingSource
import app.datasource.MailSettingSource
import datasource.MirairoLinkStatusDbRepository
import app.datasource.PrefectureDbRepository
import app.datasource.PushSettingSource
import app.datasource.QrPaymentTypeDbRepository
import app.datasource.ReceiptSettingSource
import datasource.ReserveDriveDataDbRepository
import app.datasource.SuggestPlaceDbRepository
import app.datasource.UseCompanySettingDbRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import app.drivedata.DriveCarState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import jp.soldario.userapp.data.repository.state.LaunchTaskState
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.FirestoreClientInfoDbConnectException
import jp.soldario.userapp.domain.error.FirestoreClientInfoFetchException
import jp.soldario.userapp.domain.error.FirestoreClientInfoNoDocumentException
import jp.soldario.userapp.domain.error.MirairoApiException
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.RadioNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.CompanySettingPreference
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx2.await as awaitRx2
import kotlinx.coroutines.flow.first
import jp.soldario.userapp.data.api.base_system.response.GetCarInfoResponse
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.data.store.AsyncStorage as AppSettingsApi
import app.search.PlaceSelection
import api2.CarTypePreferenceApi
import api2.CompanySettingApi
import api2.PaymentSettingApi as DefaultDispatchSettingsApi
import api2.FavoriteListApi
import api2.FavoriteRouteApi
import api2.LogoutApi
import api2.NotificationSettingApi
import api2.ReservationSettingApi
import api2.ServiceStatusApi
import app.remote.api.AuthTokenApi
import app.remote.api.DecryptKeyApi
import app.remote.api.LanguageApi
import jp.soldario.userapp.data.api.base_system.response.GetCompanyListResponse
import jp.soldario.userapp.data.api.base_system.response.GetFavoriteLocationResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.AuthTokenResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.DecryptKeyResponse
import java.io.IOException
import java.util.Date

/**
 * Holds only injected collaborators and no mutable fields of its own. The single piece of launch
 * state that persists between calls is the value kept in launchTaskStateDbRepository.
 */
class LaunchTaskRepositoryImpl(
    val resources: StringResources,
    val launchTaskStateDbRepository: LaunchTaskStateDbRepository,
    val appState: AppState,
    val appConfigRepository: AppSettingsRepository,
    val orderRepository: OrderHistoryRepository,
    val newPaymentRepository: NewPaymentRepository,
    val couponRepository: CouponRepository,
    val companyDbRepository: CompanyConfigSource,
    val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    val companyExtraInfoListApiRepository: CompanyInfoSource,
    val companyPreferenceApiRepository: CompanySettingApi,
    val favoritePlaceDbRepository: FavoritePlaceSource,
    val getCarInfoApiRepository: FavoriteListApi,
    val getCompanyListApiRepository: LogoutApi,
    val getFavoriteLocationApiRepository: ServiceStatusApi,
    val prefectureListApiRepository: PrefectureSource,
    val qrPaymentTypeApiRepository: QrPaymentSource,
    val qrPaymentTypeDbRepository: QrPaymentTypeDbRepository,
    val mirairoUserApiRepository: AppSettingsApi,
    val mirairoLinkStatusDbRepository: MirairoLinkStatusDbRepository,
    val isPredeterminedAgreedApiRepository: NotificationSettingApi,
    val isPredeterminedAgreedDbRepository: LocationSettingSource,
    val carTypePreferenceApiRepository: CarTypePreferenceApi,
    val carTypePreferenceDbRepository: CarTypePreferenceDbRepository,
    val reserveRepository: ReserveOrderListRepository,
    val updateUserLanguageApiRepository: LanguageApi,
    val decryptKeyApiRepository: DecryptKeyApi,
    val authTokenApiRepository: AuthTokenApi,
    val soldarioAuthDataRepository: SoldarioAuthDataRepository,
    val suggestPlacesApiRepository: UserSource,
    val landmarkDbRepository: LandmarkDbRepository,
    val suggestPlaceDbRepository: SuggestPlaceDbRepository,
    val userRepository: UserRepository2,
    val prefectureDbRepository: PrefectureDbRepository,
    val isScheduledOrderAgreedApiRepository: FavoriteRouteApi,
    val isScheduledOrderAgreedDbRepository: ReceiptSettingSource,
    val isRideShareAgreedDbRepository: MailSettingSource,
    val rideShareAgreementApiRepository: ReservationSettingApi,
    val reserveDriveDataDbRepository: ReserveDriveDataDbRepository,
    val reserveCarTypeRepository: ReserveCarTypeRepository,
    val wrappingCarRepository: WrappingCarRepository,
    val firestoreRepository: ConfigRepository,
    val businessRepository: BusinessPaymentRepository,
    val normalOrderRepository: NormalOrderRepository2,
    val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    val reservePaymentRepository: ReservePaymentRepository,
    val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    val placeCorrectorDomainService: PlaceCorrectorDomainService,
    val routeRepository: RouteRepository,
    val placeRepository: PlaceSelection,
    val isAutoFareAgreedApiRepository: DefaultDispatchSettingsApi,
    val isAutoFareAgreedDbRepository: PushSettingSource,
    val crashReporter: CrashReporter,
) : TokenRepository {

    // Returns the stored launch state as it is, without touching the network, so a caller can tell
    // whether fetchLaunchTask has already finished.
    override suspend fun refreshToken(): LaunchTaskState {
        return launchTaskStateDbRepository.get()
    }

    // Runs the launch stages in order. An exception from any stage or any async child propagates
    // out of withContext, which cancels the sibling tasks and skips the final insert of COMPLETED.
    override suspend fun fetchLaunchTask() {
        withContext(Dispatchers.IO) {
            // Once COMPLETED is stored, every later call does nothing. After a failed run the
            // state is not COMPLETED, so the next call repeats every stage from the start,
            // including stages that had already succeeded.
            if (launchTaskStateDbRepository.get() == LaunchTaskState.COMPLETED) {
                return@withContext
            }
            PerformanceTimer.INSTANCE.checkPoint("LaunchTaskStart")
            executeFirebaseAnonymousSignIn()
            // executeFetchClientInfo rethrows its errors, so a client-info failure ends the launch
            // before any order, token or user work begins.
            executeFetchClientInfo()

            // These two tasks share a stage. Both must finish before the user is fetched, and a
            // failure in either one cancels the other.
            val initTaskList = listOf(
                async { executeGetOrderHistoryTask() },
                async { executeAuthToken() }
            )
            initTaskList.awaitAll()

            // Runs alone between the two parallel stages, so every task below, and
            // executeDefaultDispatchSettingsTask later on, runs after fetchUser has returned.
            executeGetUser()

            // Twelve independent fetches. executeGetCarInfoTask, executeMirairoUserStatus,
            // executeGetUserPreference, executeUpdateUserLanguage and executeSuggestPlace catch
            // their own errors. An exception from any of the other seven cancels the rest and
            // aborts the launch.
            val apiAsyncList = listOf(
                async { executeGetCarInfoTask() },
                async { executeBusinessPaymentTask() },
                async { executeCompanyTask() },
                async { executeQrPaymentTypeTask() },
                async { executeGetFavoriteLocationTask() },
                async { executeMirairoUserStatus() },
                async { executeGetUserPreference() },
                async { executeCouponHistoryList() },
                async { executeUpdateUserLanguage() },
                async { executeSuggestPlace() },
                async { executeReserveFetchTask() },
                async { executeReserveSyncTask() }
            )
            apiAsyncList.awaitAll()

            // The sequential steps that follow read data written by the parallel stage, such as
            // order histories, reservation orders, business accounts and coupons. For that reason
            // they start only after awaitAll has returned.
            executeNormalOrderRouteRestore()
            executeOrderStateTask()
            executeMigrationDefaultMode()
            executePaymentTask()
            executeDefaultDispatchSettingsTask()
            executeSetNormalDispatchOrderTask()

            // Written last, so COMPLETED is stored only when every stage above has returned
            // without throwing.
            launchTaskStateDbRepository.insert(LaunchTaskState.COMPLETED)
            PerformanceTimer.INSTANCE.checkPoint("LaunchTaskComplete")
        }
    }

    // Sends the UI language to the server. Any device language that is not Japanese is reported as
    // English, and a failure is only logged.
    suspend fun executeUpdateUserLanguage() {
        // 日本語、英語 設定を通知
        val languageCode = if (resources.isJapanese) {
            LanguageCode.JAPANESE
        } else {
            LanguageCode.ENGLISH
        }
        try {
            updateUserLanguageApiRepository.fetchLanguageSettings(languageCode)
        } catch (t: Throwable) {
            ErrorLogger.error(t)
        }
    }

    // Fetches suggested places once and writes them to two stores. The landmark store receives
    // only the landmarks list, and the suggestion store receives the whole response.
    suspend fun executeSuggestPlace() {
        try {
            val suggestPlaces = suggestPlacesApiRepository.fetch()
            landmarkDbRepository.saveSuggestions(suggestPlaces.landmarks)
            suggestPlaceDbRepository.saveSuggestions(suggestPlaces)
        } catch (e: Throwable) {
            // IOException is swallowed without logging. Every other error is logged, and in every
            // case the launch continues.
            when (e) {
                is IOException -> {
                    // ネットワークエラー （通信うまくいかなかったとき）の場合には
                    // エラー送らない。
                }

                else -> {
                    ErrorLogger.error(e)
                }
            }
        }
        // Reached on both success and failure, so this checkpoint does not show that the
        // suggestions were saved.
        PerformanceTimer.INSTANCE.checkPoint("GetSuggestPlacesComplete")
    }

    // Loads client info before every other launch step. This is the only execute method that both
    // reports to crashReporter and rethrows.
    suspend fun executeFetchClientInfo() {
        try {
            firestoreRepository.fetchAndSaveClientInfo()
        } catch (t: Throwable) {
            // Only the three Firestore client-info exception types checked by
            // isFirestoreClientInfoError are reported to crashReporter. Every other error skips
            // reporting and still propagates.
            if (isFirestoreClientInfoError(t)) {
                crashReporter.report(t)
            }
            // Rethrowing makes fetchLaunchTask stop, so the launch state is not marked COMPLETED
            // and the next launch tries again.
            throw t
        }
        PerformanceTimer.INSTANCE.checkPoint("FetchFirestoreComplete")
    }

    // Calls firestoreRepository.fetchNotices, which may throw; nothing here catches. It runs first
    // in the launch, before client info.
    suspend fun executeFirebaseAnonymousSignIn() {
        firestoreRepository.fetchNotices()
        PerformanceTimer.INSTANCE.checkPoint("FirebaseSignInComplete")
    }

    // Refreshes the live car position for the latest order. It skips an order that is missing,
    // already checked, or completed at least one hour ago. The limit is 60 * 60 * 1000 = 3,600,000
    // ms, so an order completed 59 minutes ago still continues.
    suspend fun executeGetCarInfoTask() {
        val order = orderRepository.fetchOrderHistories() ?: return
        if (order.orderChecked) return
        if (order.orderStatus.isComplete() && Date().time - order.updateDate.toInstant().toEpochMilli() >= 60 * 60 * 1000) return

        var isInvalidCar = false
        val carInfo = order.car
        val companyCode = carInfo.companyCode.toString()
        // A null radioNo becomes an empty string, so it is caught by the empty check below along
        // with an empty company code.
        val radioNo = carInfo.radioNo?.toString() ?: ""
        if (companyCode.isEmpty() || radioNo.isEmpty()) {
            isInvalidCar = true
        }
        val companyRadio = CompanyRadio(CompanyCode(companyCode), RadioNo(radioNo))

        // Returns for an invalid car, or when the order status is not incomplete, before any API
        // call is made.
        if (isInvalidCar || !order.orderStatus.isIncomplete()) return

        try {
            // Asks for a single CompanyRadio and uses only the first car in the response. An empty
            // list or a null car skips the update without logging, but the checkpoint still runs.
            val carInfoResponse =
                getCarInfoApiRepository.saveFavoriteList(listOf(companyRadio)) as GetCarInfoResponse

            // 結果とれたか
            val carInfoPostResponse = carInfoResponse.cars.firstOrNull()
            if (carInfoPostResponse != null) {
                // データ取れてるか
                val param = carInfoPostResponse.car
                if (param != null) {
                    val location = param.carPoint.location

                    val carLatLng = LatLng(location.lat, location.lon)

                    // 角度取れてないときはとりあえず、０を指定する
                    val degree = param.directionDegree?.toFloat() ?: 0f
                    // Builds a one-car state. The company and radio number come from the API
                    // result, while the car type code and colour come from the stored order's car.
                    // A missing direction becomes 0f.
                    val status = DriveCarState.CarInfo(
                        listOf(
                            DriveCarData(
                                CompanyRadio(CompanyCode(param.companyCode), RadioNo(param.radioNo)),
                                CarStatus.fromStatusNumber(param.carStatus),
                                CarTypeCode(carInfo.carTypeCode.toString()),
                                ColoredCarType.of(carInfo.carTypeCode.toString(), carInfo.carColorRgb),
                                carLatLng,
                                degree
                            )
                        )
                    )

                    // NORMAL orders update the normal order repository and RESERVATION orders go
                    // into the reserve drive-data store. Any other order type is ignored.
                    when (order.reserveCode.toOrderType()) {
                        OrderType.NORMAL -> {
                            normalOrderRepository.updateNormalOrder(status)
                        }
                        OrderType.RESERVATION -> {
                            reserveDriveDataDbRepository.insert(status)
                        }
                        else -> {
                        }
                    }
                }
            }
            // Reached only when the call succeeds. Any exception, including a failed cast of the
            // response, is logged, and the launch continues.
            PerformanceTimer.INSTANCE.checkPoint("GetCarInfoComplete")
        } catch (e: Throwable) {
            ErrorLogger.error(e)
        }
    }

    // Rebuilds the NORMAL and RESERVATION order states from the latest order and the first
    // reservation emitted by the flow. Every branch sets both order types.
    suspend fun executeOrderStateTask() {
        val order = orderRepository.fetchOrderHistories()

        val reserveOrder = reserveRepository.reserveOrderFlow().first().getOrNull()

        // The reservation state stands on its own. Only a reservation before dispatch or due to
        // dispatch counts as RESERVING, and no reservation at all counts as BEFORE. This when
        // expression must cover every ReserveStatus, so a new status will not compile until it is
        // added here.
        val state = when (reserveOrder?.reserveStatus) {
            null -> OrderState.BEFORE
            ReserveStatus.BEFORE_DISPATCH -> OrderState.RESERVING
            ReserveStatus.WILL_DISPATCH -> OrderState.RESERVING
            ReserveStatus.CANCEL_DISPATCH_CREDIT -> OrderState.BEFORE
            ReserveStatus.DISPATCH_FAILURE -> OrderState.BEFORE
            ReserveStatus.AFTER_DISPATCH -> OrderState.BEFORE
            ReserveStatus.UNKNOWN -> OrderState.BEFORE
        }

        // With no order, NORMAL is reset to BEFORE and RESERVATION takes the reservation-derived
        // state. For example, WILL_DISPATCH gives RESERVING.
        if (order == null) {
            // 通常配車が無いとき
            ErrorLogger.info("Change OrderState because order is null")
            appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
            appState.updateOrderState(OrderType.RESERVATION, state)
            return
        }

        // ReserveCode decides which order type the current car status applies to.
        when (order.reserveCode) {
            ReserveCode.NORMAL -> {
                val orderState = order.car.carStatus.toOrderState()
                when {
                    order.orderStatus.isSearchFailed() -> {
                        appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                        appState.updateOrderState(OrderType.RESERVATION, state)
                    }

                    // A normal order whose car status maps to a searching state is restored with
                    // SearchType.RESEND. A failed search takes priority and resets NORMAL to
                    // BEFORE.
                    orderState.isSearching -> {
                        appState.updateOrderState(OrderType.NORMAL, orderState, SearchType.RESEND)
                        appState.updateOrderState(OrderType.RESERVATION, state)
                    }

                    else -> {
                        appState.updateOrderState(OrderType.NORMAL, orderState)
                        appState.updateOrderState(OrderType.RESERVATION, state)
                    }
                }
            }

            ReserveCode.RESERVE -> {
                when {
                    // A finished reserved order leaves NORMAL at BEFORE and RESERVATION at the
                    // reservation-derived state. The unchecked case below differs only by logging
                    // a warning.
                    order.orderStatus != OrderStatus.INCOMPLETE
                            && order.orderChecked -> {
                        appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                        appState.updateOrderState(OrderType.RESERVATION, state)
                    }

                    order.orderStatus != OrderStatus.INCOMPLETE -> {
                        ErrorLogger.warn("Change OrderState because the order has not been checked yet.")
                        appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                        appState.updateOrderState(OrderType.RESERVATION, state)
                    }

                    else -> {
                        // For an incomplete reserved order, SEARCHING, WAITING and RIDING come
                        // from the car status and override the reservation flow state. BEFORE,
                        // UNKNOWN and RESERVING reset both order types to BEFORE, and any other
                        // state changes nothing.
                        when (val orderState =
                            order.car.carStatus.toOrderState()) {
                            OrderState.SEARCHING,
                            OrderState.WAITING,
                            OrderState.RIDING -> {
                                appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                                appState.updateOrderState(OrderType.RESERVATION, orderState)
                            }

                            OrderState.BEFORE,
                            OrderState.UNKNOWN,
                            OrderState.RESERVING -> {
                                appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                                appState.updateOrderState(OrderType.RESERVATION, OrderState.BEFORE)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }

            // An unknown reserve code still sets both order states before the error is logged, so
            // the app state never stays unset.
            ReserveCode.UNDEFINED -> {
                appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
                appState.updateOrderState(OrderType.RESERVATION, state)
                ErrorLogger.error(UnsupportedOperationException("Unknown reserveCode (${order.reserveCode}) is detected."))
            }
        }
    }

    // Chooses the payment method and spreads it across the payment stores. The card list is
    // fetched first, then the initial and available online methods are read.
    suspend fun executePaymentTask() {
        newPaymentRepository.fetchPaymentCardList()
        val defaultPayment = newPaymentRepository.getInitialPaymentMethod()
        val selectedPayment = newPaymentRepository.getAvailableOnlinePaymentMethod()
        // Cash falls back to the available online method. For example, a Cash default with a
        // stored credit card yields the credit card, which may itself be null.
        val paymentMethod = if (defaultPayment !is PaymentMethod.Private.Cash) {
            defaultPayment
        } else {
            selectedPayment
        }

        // Each store is written only for a non-null method, so a null method leaves all four
        // stores unchanged. Car types are restored in this block even when the method is null.
        withContext(Dispatchers.IO) {
            val appliedPaymentMethod = addAppliedCoupon(paymentMethod)
            appliedPaymentMethod?.let { appliedQrPaymentMethodDbRepository.addPaymentMethod(it) }
            appliedPaymentMethod?.let { appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(it) }
            // The cancel-fee store gets the cashless method without a coupon. The reservation
            // payment gets the auto-reserve coupon rather than the applied coupon.
            paymentMethod?.let { appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(it) }
            addAutoReserveAppliedCoupon(paymentMethod)?.let { reservePaymentRepository.selectPaymentMethod(it) }
            reserveCarTypeRepository.restoreCarTypes()
        }
        PerformanceTimer.INSTANCE.checkPoint("GetCreditCardListComplete")
    }

    // QRコード決済情報取得
    suspend fun executeQrPaymentTypeTask() {
        // No catch here: a failure in the QR payment-type fetch or save cancels the parallel stage
        // and the launch.
        val qrPaymentTypeResponse = qrPaymentTypeApiRepository.qrPaymentType()
        qrPaymentTypeDbRepository.saveQrPaymentType(qrPaymentTypeResponse)

        PerformanceTimer.INSTANCE.checkPoint("GetQrPaymentTypeComplete")
    }

    // Fetches the user on the IO dispatcher. A failure propagates and stops the launch before the
    // parallel stage starts.
    suspend fun executeGetUser() {
        withContext(Dispatchers.IO) {
            userRepository.fetchUser()
            PerformanceTimer.INSTANCE.checkPoint("GetUserComplete")
        }
    }

    // Loads five server-side settings and stores them locally. Any failure is caught once, outside
    // withContext, and then logged.
    suspend fun executeGetUserPreference() {
        try {
            withContext(Dispatchers.IO) {
                // All five fetches start together. A failed fetch or cast cancels the remaining
                // children, so saves that already finished are kept and later ones never run.
                val isPredeterminedAgreedDeferred = async {
                    isPredeterminedAgreedApiRepository.fetchNotificationSettings() as Boolean
                }
                val carTypePreferenceDeferred = async { carTypePreferenceApiRepository.fetchCarTypePreference() }
                val isRideShareAgreedDeferred = async { rideShareAgreementApiRepository.fetchReservationSettings() as Boolean }
                val isScheduledOrderAgreedDeferred = async { isScheduledOrderAgreedApiRepository.fetchFavoriteRoutes() as Boolean }
                val isAutoFareAgreedDeferred = async { isAutoFareAgreedApiRepository.fetchPaymentSettings() as Boolean }
                // Each save waits only for its own fetch, so fast settings are stored without
                // waiting for slow ones. A missing preferred car type is stored as
                // CarType.default().
                val dbAsyncList = listOf(
                    async { isPredeterminedAgreedDbRepository.saveSetting(isPredeterminedAgreedDeferred.await()) },
                    async { carTypePreferenceDbRepository.saveCarType(carTypePreferenceDeferred.await().preferredCarType ?: CarType.default()) },
                    async { isRideShareAgreedDbRepository.saveSetting(isRideShareAgreedDeferred.await()) },
                    async { isScheduledOrderAgreedDbRepository.saveSetting(isScheduledOrderAgreedDeferred.await()) },
                    async { isAutoFareAgreedDbRepository.saveSetting(isAutoFareAgreedDeferred.await()) }
                )
                // The checkpoint runs only when all five saves succeed.
                dbAsyncList.awaitAll()
                PerformanceTimer.INSTANCE.checkPoint("GetUserPreferenceComplete")
            }
        } catch (t: Throwable) {
            ErrorLogger.error(t)
        }
    }

    // ビジネスアカウント、デフォルト決済手段
    suspend fun executeMigrationDefaultMode() {
        // Reads only the first emission of the account flow and picks the first account marked
        // default. It stops unless that account is a Business group.
        val businessAccount = businessRepository.businessAccountFlow().first().firstOrNull { it.isDefault }
        if (businessAccount !is AccountGroup.Business) return

        val payments = businessRepository.fetchBusinessAccount(businessAccount.accountId)
        // Stops when the business account has no default payment. In that case neither the applied
        // payment method nor the private payment account is touched.
        val defaultPayment = payments.firstOrNull { it.isDefault } ?: return
        newPaymentRepository.updateAppliedPaymentMethod(defaultPayment)
        // Runs after the applied method is updated, so the private account fetch comes after the
        // business default has been set.
        businessRepository.fetchPaymentAccount(PaymentAccountUniqueKey.Private)
    }

    // Maps the user-status call to a stored link status. A successful call stores VALID. An API
    // error stores BEFORE_LINK or EXPIRED, or nothing at all.
    suspend fun executeMirairoUserStatus() {
        try {
            mirairoUserApiRepository.getUserStatus()
            mirairoLinkStatusDbRepository.saveLinkStatus(MirairoLinkStatus.VALID)

            PerformanceTimer.INSTANCE.checkPoint("GetMirairoComplete")
        } catch (e: MirairoApiException) {
            // This when expression must name every MirairoError, so a new error value will not
            // compile until it is mapped here. Token, maintenance, request, system, connection and
            // launch-request errors map to null.
            val state = when (e.error) {
                MirairoError.NOT_FOUND,
                MirairoError.INVALID_ACCOUNT,
                MirairoError.NO_CERTIFICATE_FOUND -> MirairoLinkStatus.BEFORE_LINK
                MirairoError.CERTIFICATE_EXPIRED -> MirairoLinkStatus.EXPIRED
                MirairoError.INVALID_TOKEN,
                MirairoError.SYSTEM_MAINTENANCE,
                MirairoError.BAD_REQUEST,
                MirairoError.SYSTEM_ERR,
                MirairoError.CONNECTION_ERR,
                MirairoError.LAUNCH_REQUEST -> null
            }

            // 連携状態が判明したエラーのときだけ保存する
            if (state != null) {
                mirairoLinkStatusDbRepository.saveLinkStatus(state)
            }
        } catch (t: Throwable) {
            // Errors that are not MirairoApiException are logged, and the stored link status stays
            // unchanged.
            ErrorLogger.error(t)
        }
    }

    // Restores departure, destination and route for an incomplete normal order. Errors from place
    // correction or route loading are not caught, so they abort the launch.
    suspend fun executeNormalOrderRouteRestore() {
        val incompleteOrder = orderRepository.fetchOrderHistories()
        // A null order gives null, which is not true, so the method returns. checkNotNull then
        // only serves the smart cast.
        if (incompleteOrder?.isNormalIncomplete != true) return
        checkNotNull(incompleteOrder)

        val address = incompleteOrder.specifiedDepartureAddress
        val placeName = incompleteOrder.pickupLocation
        val pickupLocation = RestoredDeparturePlace(
            incompleteOrder.departurePoint,
            DisplayNames(placeName, placeName),
            address
        )
        // The corrected place supplies only its label. The order's own coordinate is kept, the
        // address becomes the display names, and the stored pickup name is kept. For example, a
        // correction that moves the point still leaves the original coordinate.
        val departure = placeCorrectorDomainService.correctDeparturePlace(pickupLocation)
            .map {
                AnyDeparturePlace(
                    pickupLocation.coordinate,
                    DisplayNames(address, address),
                    it.label,
                    DisplayNames(placeName, placeName)
                )
            }
            .awaitRx2()

        // The destination is corrected from its coordinate alone, and a null destination skips the
        // whole route section.
        val destination = incompleteOrder.destination?.let {
            placeCorrectorDomainService.correctDestinationPlace(CoordinatePlace(it.latLng)).awaitRx2()
        }

        // The departure is set even when there is no destination, so a normal order without a
        // destination restores only its pickup point.
        placeRepository.setDeparturePlace(OrderType.NORMAL, departure)

        if (destination != null) {
            placeRepository.setDestinationPlace(OrderType.NORMAL, destination)
            routeRepository.updateFareTypeSelection(incompleteOrder.fareType)

            // A useTollRoad value of 1 asks for a normal route with false as the third argument.
            // Otherwise a stored routeId loads that predetermined route, and without one
            // createRoute builds a route.
            val route = if (incompleteOrder.useTollRoad == 1) {
                routeRepository.getNormalRoute(
                    incompleteOrder.departurePoint,
                    checkNotNull(incompleteOrder.destination).latLng,
                    false
                )
            } else {
                incompleteOrder.routeId?.let {
                    routeRepository.getPredeterminedRoutePath(it)
                } ?: createRoute(departure.coordinate, destination.coordinate)
            }
            // The error is logged and then passed on unchanged, so await throws and saveRouteData
            // is skipped.
            val routeData = route
                .onErrorResumeNext { error ->
                    ErrorLogger.error(error)
                    Single.error<RouteData>(error)
                }
                .await()
            routeRepository.saveRouteData(routeData)
        }
    }

    // Applies default dispatch settings, or restores the normal order's inputs when that order is
    // made and restorable. The wrapping-car check comes first, then the ride-share car type, then
    // taxi. The ride-share branch does not set selectedPaymentMethod, and the taxi branch does not
    // set the default options.
    suspend fun executeSetNormalDispatchOrderTask() {
        // Reads the current value of the dispatch-state flow once. Running after
        // executePaymentTask and executeDefaultDispatchSettingsTask, it sees what those steps
        // stored.
        val settings = normalDefaultDispatchSettingsRepository.dispatchStateFlow().value
        val defaultPaymentMethod = addAppliedCoupon(settings.paymentMethod)
        val selectedPaymentMethod = addAppliedCoupon(newPaymentRepository.fetchAppliedPaymentMethod())
        // Maps the stored car type to a filter's codes. For example, NOT_SELECTED yields the empty
        // filter's codes and TALL_TYPE yields the special filter's codes.
        val defaultCarTypeCodes = when (settings.carType) {
            CarType.NOT_SELECTED -> CarTypeFilter.EmptyCarTypeFilter.INSTANCE
            CarType.WAGON -> CarTypeFilter.StandardCarTypeFilter.INSTANCE
            CarType.TALL_TYPE -> CarTypeFilter.SpecialCarTypeFilter.INSTANCE
        }.carTypeCodes.map { it.toString() }
        val defaultOptions = settings.companySettings.companyCodes
        // Defaults apply when there is no order, when the order is not a NORMAL reserve code, when
        // it is not pending search, or when it was completed more than an hour ago.
        val order = orderRepository.fetchOrderHistories()

        // 復元できる通常配車が無いときはデフォルト設定を使う
        if (order == null || order.reserveCode != ReserveCode.NORMAL || !order.isPendingSearch || order.isCompletedOverHour) {
            normalOrderRepository.setDispatchMode(settings.dispatchMode)
            normalOrderRepository.updateNormalDispatchSettings(
                NormalDispatchSettingsTransform5(defaultPaymentMethod, defaultOptions, defaultCarTypeCodes, selectedPaymentMethod)
            )
            return
        }

        // The wrapping-car content is found from the order's car types. If the id has no matching
        // config entry, the choice falls through to the ride-share and taxi checks.
        val wrappingCarContentId = wrappingCarRepository.findContentIdByCarTypeCodes(
            order.searchCondition?.carTypes?.map { it.toString() } ?: emptyList()
        )
        val wrappingCarContent = if (wrappingCarContentId == null) {
            null
        } else {
            (appConfigRepository.resetSettings() as List<AppConfigModel.WrappingCar>)
                .firstOrNull { WrappingCarContentId(it.wrappingCarContentId) == wrappingCarContentId }
        }
        val orderCarTypeCodes = order.searchCondition?.carTypes?.map { it.toString() } ?: emptyList()
        val orderOptions = order.searchCondition?.companyCodes?.map { it.toString() } ?: emptyList()
        // The order's current payment method gets the applied coupon too, and stays null when the
        // order has no method.
        val orderPaymentMethod = orderRepository.getCurrentOrderPaymentMethod()?.let { addAppliedCoupon(it) }

        when {
            // The branches are checked in order, so an order that matches a wrapping car uses
            // Limited mode even if its car types also contain the default ride-share code.
            wrappingCarContent != null -> {
                normalOrderRepository.setDispatchMode(AppMode.NormalDispatchMode.Limited)
                normalOrderRepository.updateNormalDispatchSettings(
                    NormalDispatchSettingsTransform2(
                        defaultPaymentMethod, defaultOptions, defaultCarTypeCodes, selectedPaymentMethod,
                        order, orderPaymentMethod, orderOptions, orderCarTypeCodes
                    )
                )
            }

            orderCarTypeCodes.contains(CarTypeCode.getDefaultRideShare().toString()) -> {
                normalOrderRepository.setDispatchMode(AppMode.NormalDispatchMode.RideShare)
                normalOrderRepository.updateNormalDispatchSettings(
                    NormalDispatchSettingsTransform3(
                        defaultPaymentMethod, defaultOptions, defaultCarTypeCodes,
                        order, orderPaymentMethod, orderOptions, orderCarTypeCodes
                    )
                )
            }

            else -> {
                // Taxi is the fallback whenever the order has neither a wrapping car nor the
                // default ride-share code.
                normalOrderRepository.setDispatchMode(AppMode.NormalDispatchMode.Taxi)
                normalOrderRepository.updateNormalDispatchSettings(
                    NormalDispatchSettingsTransform4(
                        order, orderPaymentMethod, orderOptions, orderCarTypeCodes,
                        defaultPaymentMethod, selectedPaymentMethod
                    )
                )
            }
        }
    }

    // Gathers four remote lists in parallel, stores them, and then sends back the codes of the
    // companies without a predetermined fare.
    suspend fun executeCompanyTask() {
        withContext(Dispatchers.IO) {
            val companyListDeferred = async { getCompanyListApiRepository.logout() as GetCompanyListResponse }
            val companyExtraInfoListDeferred =
                async { companyExtraInfoListApiRepository.companyExtraInfoList() }
            val prefectureListDeferred = async { prefectureListApiRepository.prefectureList() }
            val companySettingPreferenceDeferred =
                async { companyPreferenceApiRepository.fetchCompanySetting() as CompanySettingPreference }
            // Every await happens before any save, so a failure in one fetch leaves all company
            // stores untouched.
            val companyList = companyListDeferred.await()
            val companyExtraInfoList = companyExtraInfoListDeferred.await()
            val prefectureList = prefectureListDeferred.await()
            val companySettingPreference = companySettingPreferenceDeferred.await()

            companyDbRepository.saveConfig(
                companyList,
                companyExtraInfoList,
                prefectureList,
                companySettingPreference
            )
            prefectureDbRepository.savePrefectures(prefectureList)
            // A null useCompanySetting is stored locally as true. The value sent back to the
            // server below is the original one, which may be null.
            useCompanySettingDbRepository.insert(
                companySettingPreference.useCompanySetting ?: true
            )

            // Re-reads the saved companies so the filter works on stored data. For example, if
            // company A has a predetermined fare and B does not, the list sent is ["B"].
            val companies = companyDbRepository.refreshConfig()
            val companyIdsWithoutFare =
                companies.filter { it.hasPredeterminedFare.not() }
                    .map { it.code.toString() }
            companyPreferenceApiRepository.saveCompanySetting(
                CompanySettingPreference(
                    companyIdsWithoutFare,
                    companySettingPreference.useCompanySetting
                )
            )
            PerformanceTimer.INSTANCE.checkPoint("GetCompanyListComplete")
        }
    }

    // Fetches the coupons and then the coupon history, in that order. Nothing is caught, so an
    // error aborts the launch.
    suspend fun executeCouponHistoryList() {
        couponRepository.fetchCoupons()
        couponRepository.fetchCouponHistory()
    }

    // Enables default dispatch settings only for a premium user. It reads the user fetched earlier
    // by executeGetUser.
    suspend fun executeDefaultDispatchSettingsTask() {
        val user = userRepository.getUser()
        normalDefaultDispatchSettingsRepository.setDispatchEnabled(user.isPremium)
    }

    // Fetches client secret and tokens only once an app key is stored. The decrypt key must
    // arrive before the secret can be decrypted and stored.
    suspend fun executeAuthToken() {
        val key = soldarioAuthDataRepository.getAppKey()
        if (key.isEmpty()) return

        // The secret is decrypted and stored before fetchAuthToken is called. The token and token
        // secret from the response are stored last.
        withContext(Dispatchers.IO) {
            val decryptKey = (decryptKeyApiRepository.fetchDecryptKey() as DecryptKeyResponse).decryptKey
            val decrypted = soldarioAuthDataRepository.decryptClientSecret(decryptKey)
            soldarioAuthDataRepository.setRideProgramClientSecret(decrypted)
            val response = authTokenApiRepository.fetchAuthToken() as AuthTokenResponse
            soldarioAuthDataRepository.setRideProgramAuthToken(response.authToken)
            soldarioAuthDataRepository.setRideProgramAuthSecret(response.authTokenSecret)
        }
    }

    // Refreshes business accounts during the parallel stage. executeMigrationDefaultMode later
    // reads the account flow after this stage has finished.
    suspend fun executeBusinessPaymentTask() {
        businessRepository.refreshBusinessAccounts()

        PerformanceTimer.INSTANCE.checkPoint("FetchBusinessAccountComplete")
    }

    // Runs in parallel with executeReserveSyncTask, and neither waits for the other. Errors are
    // not caught.
    suspend fun executeReserveFetchTask() {
        reserveRepository.fetchReserveLaunchConfigs()
    }

    suspend fun executeReserveSyncTask() {
        reserveRepository.refreshReserveOrders()
    }

    // Stores the whole response cast to GetFavoriteLocationResponse. A failed call or cast aborts
    // the launch.
    suspend fun executeGetFavoriteLocationTask() {
        val favoriteLocationListResponse =
            getFavoriteLocationApiRepository.fetchServiceStatus() as GetFavoriteLocationResponse
        favoritePlaceDbRepository.saveFavorites(favoriteLocationListResponse)
    }

    // Runs in parallel with executeAuthToken, before the user is fetched.
    suspend fun executeGetOrderHistoryTask() {
        orderRepository.deleteOrderHistories()
        PerformanceTimer.INSTANCE.checkPoint("GetOrderStatusComplete")
    }

    // Attaches the coupon returned by clearCoupons to Business Billing and Private CreditCard
    // methods only. Every other type, and null, is returned unchanged. clearCoupons is called even
    // when the method is null.
    suspend fun addAppliedCoupon(paymentMethod: PaymentMethod?): PaymentMethod? {
        val coupon = couponRepository.clearCoupons()
        return when (paymentMethod) {
            is PaymentMethod.Business.Billing -> paymentMethod.copy(appliedCoupon = coupon)
            is PaymentMethod.Private.CreditCard -> paymentMethod.copy(appliedCoupon = coupon)
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            null -> paymentMethod
        }
    }

    // Same type split as addAppliedCoupon, but the coupon comes from fetchCouponHistory. Only
    // executePaymentTask uses it, for the reservation payment.
    suspend fun addAutoReserveAppliedCoupon(paymentMethod: PaymentMethod?): PaymentMethod? {
        val coupon = couponRepository.fetchCouponHistory()
        return when (paymentMethod) {
            is PaymentMethod.Business.Billing -> paymentMethod.copy(appliedCoupon = coupon)
            is PaymentMethod.Private.CreditCard -> paymentMethod.copy(appliedCoupon = coupon)
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            null -> paymentMethod
        }
    }

    // Requests predetermined routes and falls back to a normal route only for the listed
    // base-system codes.
    fun createRoute(
        startLatLng: LatLng,
        destinationLatLng: LatLng
    ): Single<RouteData> {
        return routeRepository.createPredeterminedRoutes(
            startLatLng, destinationLatLng
        ).onErrorResumeNext { e ->
            if (e is CompositeException) {
                // The fallback code is looked for only inside a CompositeException. The first
                // BaseSystemApiException found decides the outcome. Any other code, or no such
                // exception, re-emits the original composite error.
                val baseSystemApiException =
                    e.exceptions.firstNotNullOfOrNull { it as? BaseSystemApiException }
                if (baseSystemApiException != null) {
                    when (baseSystemApiException.errorCode) {
                        // 定額ルートが取れないときは通常ルートで代用する
                        BaseSystemErrorCode.G00070,
                        BaseSystemErrorCode.G00071,
                        BaseSystemErrorCode.G00072,
                        BaseSystemErrorCode.G00073,
                        BaseSystemErrorCode.G00074,
                        BaseSystemErrorCode.G00075,
                        BaseSystemErrorCode.G00076,
                        BaseSystemErrorCode.G00077 -> {
                            ErrorLogger.warn("Failed to get predetermined route:" + baseSystemApiException.errorCode + ".")
                            routeRepository.getNormalRoute(startLatLng, destinationLatLng, false)
                        }

                        else -> Single.error(e)
                    }
                } else {
                    Single.error(e)
                }
            } else {
                // A non-composite error passes through, even a bare BaseSystemApiException, so it
                // does not get the normal-route fallback.
                Single.error(e)
            }
        }
    }

    // Returns true only for the fetch, DB-connect and no-document client-info exceptions. It
    // decides what executeFetchClientInfo reports.
    fun isFirestoreClientInfoError(t: Throwable): Boolean {
        return when (t) {
            is FirestoreClientInfoFetchException,
            is FirestoreClientInfoDbConnectException -> true

            else -> t is FirestoreClientInfoNoDocumentException
        }
    }

    companion object
}
