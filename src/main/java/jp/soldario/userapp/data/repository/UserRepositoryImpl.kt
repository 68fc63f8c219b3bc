/*
 * Keeps a local copy of the user and their subscription state in step with several remote APIs,
 * and serves it to callers. A fetch downloads the user profile and four subscription-related lists
 * at the same time. It writes the lists to their own local stores, builds a UserSubscriptionStatus
 * from those stores, and saves that status with the user. Readers can observe the stored user,
 * observe the four subscription stores merged into one status, or read them once. A shared
 * AtomicBoolean records whether the latest subscription download failed, so callers can check it
 * after catching an exception.
 */
package jp.soldario.userapp.data.repository

import api2.DriverInfoApi
import app.booking.Subscription
import app.booking.SubscriptionTrialStatus
import app.booking.User
import app.booking.UserSubscription
import app.booking.UserSubscriptionStatus
import app.datasource.LatestSubscriptionPaymentDbRepository
import app.datasource.SubscriptionDataSource
import app.datasource.SubscriptionDbRepository
import app.datasource.SubscriptionTrialStatusDbRepository
import app.datasource.UserDbRepository
import app.remote.api.AccountApi
import app.remote.api.SubscriptionApi
import app.remote.api.SubscriptionPaymentApi
import app.remote.api.UserSubscriptionApi
import jp.soldario.userapp.domain.model.SubscriptionPayment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.concurrent.atomic.AtomicBoolean

class UserRepositoryImpl(
    val userDbRepository: UserDbRepository,
    val getUserApiRepository: DriverInfoApi,
    val subscriptionListApiRepository: SubscriptionApi,
    val userSubscriptionListApiRepository: UserSubscriptionApi,
    val subscriptionTrialStatusListApiRepository: AccountApi,
    val subscriptionPaymentListApiRepository: SubscriptionPaymentApi,
    val subscriptionDbRepository: SubscriptionDbRepository,
    val userSubscriptionDbRepository: SubscriptionDataSource,
    val subscriptionTrialStatusDbRepository: SubscriptionTrialStatusDbRepository,
    val latestSubscriptionPaymentDbRepository: LatestSubscriptionPaymentDbRepository
) : UserRepository2 {
    // 直近のサブスク情報の取得が失敗したかどうか
    private val fetchFailed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Runs the user download and the subscription download at the same time on the IO dispatcher.
     * If the subscription step fails, the user is still stored, with an empty status, before the
     * error is rethrown.
     */
    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            val userDeferred = async {
                getUserApiRepository.fetchDriverInfo()
            }
            val userSubscriptionStatusDeferred = async {
                fetchUserSubscriptions()
            }

            // This await sits outside the try, so if the user download fails nothing is stored and
            // the exception leaves fetch directly.
            val user = userDeferred.await()
            try {
                // The subscription stores must be written before getUserSubscriptionStatus reads
                // them, otherwise the status saved with the user would be built from stale rows.
                userSubscriptionStatusDeferred.await()

                // サブスク情報の取得
                val status = getUserSubscriptionStatus()

                userDbRepository.insert(user, status)
            } catch (e: Throwable) {
                timber.log.Timber.e(e)
                // 失敗した場合、サブスク情報は空の状態で保存する
                userDbRepository.insert(
                    user,
                    UserSubscriptionStatus.EMPTY
                )
                // A failure from getUserSubscriptionStatus or insert also ends up here, but it
                // leaves fetchFailed unchanged, because only fetchUserSubscriptions sets that
                // flag.
                throw e
            }
        }
    }

    override fun observeUser(): Flow<User> {
        return userDbRepository.observe()
    }

    /**
     * This alias and the two below return the same stored-user flow as observeUser.
     */
    override fun observeUserProfile(): Flow<User> = observeUser()

    override fun userFlow(): Flow<User> = observeUser()

    override fun userSessionFlow(): Flow<User> = observeUser()

    /**
     * combine emits only after each of the four store flows has emitted at least once, and then
     * again on any later change. distinctUntilChanged drops a built status that equals the
     * previous one.
     */
    override fun observeUserSubscriptionStatus(): Flow<UserSubscriptionStatus> {
        val combine: Flow<CombineData> = combine(
            subscriptionDbRepository.observeSubscriptions(),
            userSubscriptionDbRepository.observeSubscriptions(),
            subscriptionTrialStatusDbRepository.observeTrialStatuses(),
            latestSubscriptionPaymentDbRepository.observePayments()
        ) { subscriptions, userSubscriptions, subscriptionTrialStatuses, latestSubscriptionPayment ->
            return@combine CombineData(
                subscriptions,
                userSubscriptions,
                subscriptionTrialStatuses,
                latestSubscriptionPayment
            )
        }

        return combine.map {
            UserSubscriptionStatus.create(
                it.subscriptions,
                it.userSubscriptions,
                it.subscriptionTrialStatuses,
                it.subscriptionPayment
            )
        }.distinctUntilChanged()
    }

    /**
     * Returns the user read back from the store, not the API response itself. This path does not
     * touch subscription data or fetchFailed.
     */
    override suspend fun fetchUser(): User {
        val response = getUserApiRepository.fetchDriverInfo()
        userDbRepository.saveUser(response)
        return getUser()
    }

    override suspend fun fetchUserSession(): User = fetchUser()

    override suspend fun getUser(): User {
        return userDbRepository.get()
    }

    override suspend fun loadUser(): User = getUser()

    override suspend fun refresh() = fetch()

    /**
     * Reads the four stores in parallel and merges them into one status. No network is involved,
     * so the result is only as fresh as the last successful fetchUserSubscriptions.
     */
    suspend fun getUserSubscriptionStatus(): UserSubscriptionStatus {
        return withContext(Dispatchers.IO) {
            val subscriptions = async {
                subscriptionDbRepository.getAll()
            }
            val userSubscriptions = async {
                userSubscriptionDbRepository.fetchSubscriptions()
            }
            val subscriptionTrialStatuses = async {
                subscriptionTrialStatusDbRepository.getAll()
            }
            val latestSubscriptionPayment = async {
                latestSubscriptionPaymentDbRepository.get()
            }

            return@withContext UserSubscriptionStatus.create(
                subscriptions.await(),
                userSubscriptions.await(),
                subscriptionTrialStatuses.await(),
                latestSubscriptionPayment.await()
            )
        }
    }

    /**
     * Starts as false, so it reports no failure until a subscription download has actually been
     * attempted.
     */
    override fun isFetchFailed(): Boolean {
        return fetchFailed.get()
    }

    /**
     * Unlike fetch, this has no fallback. If the download fails, the exception propagates before
     * the status is rebuilt or update is called.
     */
    override suspend fun fetchUserSubscriptionStatus(): UserSubscriptionStatus {
        fetchUserSubscriptions()

        val userSubscriptionStatus = getUserSubscriptionStatus()
        userDbRepository.update(userSubscriptionStatus)
        return userSubscriptionStatus
    }

    /**
     * Every download is awaited before any save starts. A failed download therefore leaves all
     * four stores as they were. A failed save, however, can leave some stores written and others
     * not.
     */
    private suspend fun fetchUserSubscriptions() {
        try {
            withContext(Dispatchers.IO) {
                val subscriptionListDeferred = async {
                    subscriptionListApiRepository.subscriptionList()
                }
                val userSubscriptionListDeferred = async {
                    userSubscriptionListApiRepository.userSubscriptionList()
                }
                val subscriptionTrialStatusListDeferred = async {
                    subscriptionTrialStatusListApiRepository.fetchAccount()
                }
                val subscriptionPaymentListDeferred = async {
                    subscriptionPaymentListApiRepository.subscriptionPaymentList(0, 1)
                }


                val subscriptionList = subscriptionListDeferred.await()
                val userSubscriptionList = userSubscriptionListDeferred.await()
                val subscriptionTrialStatusList = subscriptionTrialStatusListDeferred.await()
                val subscriptionPaymentList = subscriptionPaymentListDeferred.await()

                listOf(
                    async {
                        subscriptionDbRepository.saveSubscriptions(subscriptionList)
                    },
                    async {
                        userSubscriptionDbRepository.saveSubscriptions(userSubscriptionList)
                    },
                    async {
                        subscriptionTrialStatusDbRepository.saveTrialStatuses(
                            subscriptionTrialStatusList
                        )
                    },
                    async {
                        latestSubscriptionPaymentDbRepository.savePayments(
                            subscriptionPaymentList
                        )
                    }
                ).awaitAll()
            }
            // Reached only when all four downloads and all four saves have succeeded.
            fetchFailed.set(false)
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
            // Set before the rethrow, so a caller catching the exception already sees
            // isFetchFailed return true.
            fetchFailed.set(true)
            throw e
        }
    }

    /**
     * Holds one combined emission of the four store flows. The payment may be null and is passed
     * to UserSubscriptionStatus.create unchanged.
     */
    private data class CombineData(
        val subscriptions: List<Subscription>,
        val userSubscriptions: List<UserSubscription>,
        val subscriptionTrialStatuses: List<SubscriptionTrialStatus>,
        val subscriptionPayment: SubscriptionPayment?,
    )
}
