/*
 * Loads the available coupons for the referral coupon screen and exposes them as a StateFlow of
 * view visibilities and list items, plus a SharedFlow of one-off effects. updateData emits
 * LoadCoupons, hides both views and sends true to StreamHolder before fetching. It sends false
 * after either outcome. On success it shows the sorted list or the empty view, and on failure it
 * shows the empty view.
 */
package jp.soldario.userapp.viewmodel.coupon

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.coupon.CouponFetcher
import app.core.StreamHolder
import app.di2.ResourceIds
import app.coupon.model.CouponItem
import base.BaseViewModel
import logging.ErrorLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.util.extentions.update
import jp.soldario.userapp.util.extentions.visibilityOrGone
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CouponReferralViewModel(
    private val context: Context,
    private val useCase: CouponFetcher
) : BaseViewModel() {
    private val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects = mutableEffects.asSharedFlow()

    fun updateData() {
        viewModelScope.launch {
            mutableEffects.emit(Effect.LoadCoupons)
            // Both views are hidden while the fetch runs, so neither the old list nor the empty
            // message shows.
            mutableUiState.update {
                copy(
                    listVisibility = View.GONE,
                    emptyVisibility = View.GONE
                )
            }
            StreamHolder.instance.emit(true)
            kotlin.runCatching { useCase.fetch() }.apply {
                onSuccess { lists ->
                    // クーポンの有効期限が近い順にソートする
                    val availableCoupons = lists.availableList.sortedWith(
                        CouponDeadlineComparator()
                    )

                    // The formatted resource string is handed to the mapper together with the
                    // sorted coupons.
                    val kindCoupon = context.getString(ResourceIds.dateFormatMyeSlash)

                    // For example, zero available coupons gives a hidden list and a visible empty
                    // view, while three coupons give the reverse.
                    val existCoupon = availableCoupons.isNotEmpty()
                    mutableUiState.update {
                        copy(
                            listVisibility = visibilityOrGone(existCoupon),
                            emptyVisibility = visibilityOrGone(existCoupon.not()),
                            uiModels = CouponItem.mapper.toItems(availableCoupons, kindCoupon)
                        )
                    }

                    StreamHolder.instance.emit(false)
                }
                onFailure { throwable ->
                    handleError(throwable)

                    // Every failure shows the empty view, but only a SoldarioApiException also
                    // raises the error dialog.
                    mutableUiState.update {
                        copy(
                            listVisibility = View.GONE,
                            emptyVisibility = View.VISIBLE
                        )
                    }

                    StreamHolder.instance.emit(false)

                    ErrorLogger.d(throwable)
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is SoldarioApiException) {
            // The dialog effect is emitted from its own coroutine, so the failure branch goes on
            // without waiting for it to be collected.
            viewModelScope.launch { mutableEffects.emit(Effect.ShowErrorDialog) }
        }
    }

    sealed interface Effect {

        object LoadCoupons : Effect
        object ShowErrorDialog : Effect

        sealed class Error : Effect {
            abstract val throwable: Throwable
        }
    }

    /**
     * Until updateData finishes, both views stay hidden and the list is empty.
     */
    data class UiState(
        val listVisibility: Int = View.GONE,
        val emptyVisibility: Int = View.GONE,
        val uiModels: List<CouponItem> = emptyList()
    )
}
