/*
 * Loads the coupon list through the use case and exposes the result as a state flow, with one-off
 * effects on a separate shared flow. loadCoupons first emits a loading effect and hides both
 * views, then calls the use case. On success it orders the coupons and builds UI models. On
 * failure it maps the error to an effect and falls back to the empty view. Each launch runs in
 * viewModelScope.
 */
package jp.soldario.userapp.viewmodel.coupon

import android.content.Context
import androidx.lifecycle.viewModelScope
import eh.ApiException
import eh.NetworkException
import jp.soldario.userapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import base.BaseViewModel
import mj.CouponListUseCase
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import jp.soldario.userapp.util.extentions.update
import timber.log.Timber
import xl.CouponUiModel

class CouponListViewModel(
    private val context: Context,
    private val useCase: CouponListUseCase,
) : BaseViewModel() {

    /**
     * After a successful load, isListVisible and isEmptyVisible are set as opposites. During
     * loading both are false.
     */
    data class UiState(
        val isListVisible: Boolean = false,
        val isEmptyVisible: Boolean = false,
        val uiModels: List<Any> = emptyList(),
    )

    sealed interface ViewEffect {
        object LoadingEffect : ViewEffect

        object OfflineEffect : ViewEffect

        data class Exception(val value: Throwable) : ViewEffect
    }

    private val _uiState = MutableStateFlow(UiState())

    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val _actions = MutableSharedFlow<ViewEffect>()
    val actions: SharedFlow<ViewEffect> = _actions.asSharedFlow()

    // Error handling
    private fun handleError(throwable: Throwable) {
        // Only ApiException and NetworkException produce an effect. Any other throwable gets none
        // here, though loadCoupons still shows the empty view and logs it.
        when (throwable) {
            is ApiException -> {
                viewModelScope.launch {
                    _actions.emit(ViewEffect.Exception(throwable))
                }
            }

            is NetworkException -> {
                viewModelScope.launch {
                    _actions.emit(ViewEffect.OfflineEffect)
                }
            }
        }
    }

    // Load coupons
    fun loadCoupons() {
        viewModelScope.launch {
            _actions.emit(ViewEffect.LoadingEffect)

            // Both views are hidden until the call finishes.
            _uiState.update { copy(isListVisible = false, isEmptyVisible = false) }
            showLoading()

            runCatching {
                useCase.getCoupons()
            }.onSuccess { result ->
                val validCoupons = result.validCoupons.sortedBy { it.details.sortKey }
                val invalidCoupons = result.invalidCoupons.sortedBy { it.details.sortKey }
                // Each group is sorted on its own and valid ones come first, so valid keys 3,1 and
                // an invalid key 2 give the order 1,3,2.
                val coupons = validCoupons + invalidCoupons
                val dateFormat = context.getString(R.string.DATE_FORMAT_MDE_PAREN)
                _uiState.update {
                    copy(
                        isListVisible = coupons.isNotEmpty(),
                        isEmptyVisible = coupons.isEmpty(),
                        uiModels = CouponUiModel.from(coupons, dateFormat),
                    )
                }
                hideLoading()
            }.onFailure { throwable ->
                handleError(throwable)
                // After any failure the empty view is shown instead of the list.
                _uiState.update { copy(isListVisible = false, isEmptyVisible = true) }
                hideLoading()
                Timber.e(throwable)
            }
        }
    }
}
