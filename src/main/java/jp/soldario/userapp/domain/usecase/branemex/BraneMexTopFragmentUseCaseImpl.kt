/*
 * Drives the BraneMex top screen through a single StateFlow of BraneMexResult that starts as
 * FinishedResult. collectState passes each distinct user from the repository to loadInternal.
 * loadInternal first emits a loading or reloading state, then a success or error result, and every
 * emission lands in the same MutableStateFlow. execute repeats that load for the user already held
 * in a SuccessResult. fetchUserIfNeeded asks the repository to refresh an unverified user who has
 * an email.
 */
package jp.soldario.userapp.domain.usecase.branemex

import app.binding.adapter.startOfDay
import app.booking.User
import app.branemex.BraneMexTopUseCase
import jp.soldario.userapp.data.repository.PointPrizeRepository
import jp.soldario.userapp.data.repository.PointRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult.ErrorResult
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult.FinishedResult
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult.LoadingResult
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult.ReloadingResult
import jp.soldario.userapp.domain.usecase.branemex.BraneMexResult.SuccessResult
import jp.soldario.userapp.domain.service.KarteDomainService as EventBus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import logging.ErrorLogger
import org.threeten.bp.Clock
import time.SystemTimeProvider

class BraneMexTopFragmentUseCaseImpl(
    private val userRepository: UserRepository2,
    private val pointRepository: PointRepository,
    private val pointPrizeRepository: PointPrizeRepository,
    private val timeProvider: SystemTimeProvider,
    private val karteDomainService: EventBus
) : BraneMexTopUseCase {

    /**
     * Starts as FinishedResult, and loadInternal treats that value as the sign of a first load, so
     * changing it changes when the identify call fires.
     */
    private val mutableState = MutableStateFlow<BraneMexResult>(FinishedResult.instance)
    private val state = mutableState.asStateFlow()

    override fun getState(): StateFlow<BraneMexResult> = state

    override suspend fun execute() {
        val currentState = state.value
        // Does nothing unless a previous load succeeded, since the user to reload is taken from
        // that result.
        if (currentState is SuccessResult) {
            mutableState.loadInternal(currentState.user)
        }
    }

    override suspend fun collectState() = userRepository.userFlow()
        .distinctUntilChanged { old, new ->
            old.isEmailVerified == new.isEmailVerified && old.email == new.email
        }
        .transform<User, BraneMexResult> { user -> loadInternal(user) }
        .collect(mutableState)

    override suspend fun fetchUserIfNeeded() {
        val currentState = state.value
        if (currentState is SuccessResult) {
            val user = currentState.user
            if (user != null) {
                // Refreshes only an unverified user who has an email; failures are logged and the
                // state is left unchanged.
                if (user.isEmailVerified.not() && user.email != null) {
                    try {
                        userRepository.fetchUser()
                    } catch (e: Throwable) {
                        ErrorLogger.d(e)
                    }
                }
            }
        }
    }

    private suspend fun FlowCollector<BraneMexResult>.loadInternal(user: User) {
        // Captured before the loading emit below, which would otherwise overwrite the value
        // checked for the first-load case.
        val prevState = state.value
        emit(
            when (val currentState = state.value) {
                is SuccessResult -> {
                    // Keeps the last user, point and prizes visible while reloading instead of
                    // clearing them.
                    ReloadingResult(
                        currentState.user,
                        currentState.point,
                        currentState.prizes
                    )
                }
                else -> LoadingResult.instance
            }
        )
        val result = try {
            // Unverified users trigger no point or prize requests and get a success with a null
            // point and an empty prize list.
            if (user.isEmailVerified.not()) {
                SuccessResult(user, null, emptyList())
            } else {
                val point = pointRepository.fetchPointStatus()?.let { point ->
                    val pointExpirationDate = point.expirationDate
                    // Today is measured in the expiration date's own zone, and only a date before
                    // today's start counts as expired, e.g. expiring at 09:00 today is kept while
                    // 23:00 yesterday becomes null.
                    val now = timeProvider.now(Clock.system(pointExpirationDate.zone))
                    if (pointExpirationDate < now.startOfDay()) {
                        // Expired
                        null
                    } else point
                }
                val prizes = pointPrizeRepository.fetchPointPrizeCategories()
                SuccessResult(user, point, prizes)
            }
        } catch (e: Throwable) {
            // A failure in either fetch replaces the whole result, so a point that was already
            // fetched is dropped.
            ErrorResult(e)
        }
        // Only a load that started from FinishedResult reports; reloads and loads after an
        // ErrorResult do not.
        if (result is SuccessResult && prevState is FinishedResult) {
            // ポイント状況取得成功時かつ、初回のリクエストの場合ポイントカルテに送信
            val point = result.point
            // A missing or expired point, or an unverified user, is reported as 0.
            val pointVal = point?.value ?: 0
            karteDomainService.setBraneMexIdentify(pointVal)
        }
        emit(result)
    }
}
