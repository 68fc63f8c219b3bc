/*
 * Holds the header configuration for the usage-history screens in a StateFlow and sends one-off
 * header events through a SharedFlow. Callers pass a HeaderState variant to updateHeaderState,
 * which swaps it into UiState on viewModelScope. Collectors of uiStateFlow then read its title,
 * colours, back button and click listener. onClickMultipleReceipt calls the use case's track
 * before it emits ReceiptEvent.
 */
package jp.soldario.userapp.view.history.view_model

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.ui.TextColor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvetro.setup.BulkReceiptClickUseCase as DalveTroUseCase

class UsageHistoriesActivityViewModel(private val useCase: DalveTroUseCase) : ViewModel() {
    data class UiState(
        val headerState: HeaderState = HeaderState.UsageHistories(isTop = true),
    ) {
        /**
         * Each variant fixes every header property, so views can read values without branching on
         * the type. Properties declared var can be changed in place, but that produces no new
         * StateFlow value.
         */
        sealed interface HeaderState {
            val isBackButtonVisible: Boolean
            val visibility: Int
            val title: String
            @get:StringRes
            val titleResId: Int
            val textColorResId: Int
            val onClickListener: View.OnClickListener?
            val isTitleVisible: Boolean
            val trailingIcon: TextColor

            object EmptyHeaderState : HeaderState {
                override val isBackButtonVisible: Boolean = false
                override val isTitleVisible: Boolean = false
                override val onClickListener: View.OnClickListener? = null
                override val titleResId = R.string.empty_value
                override val title = ""
                override val textColorResId = R.drawable.header_default
                override val visibility: Int = View.GONE
                override val trailingIcon: TextColor = TextColor.ColorValue(0)
            }

            /**
             * isTop picks the style. True hides the back button and uses header_default with
             * text_default. False shows it and uses header_secondary with the unpaid-fee colour
             * for the trailing icon.
             */
            data class UsageHistories(val isTop: Boolean) : HeaderState {
                override val isBackButtonVisible = !isTop
                override var visibility = View.VISIBLE
                override val titleResId = R.string.ride_history_header_text_history
                override val textColorResId = if (isTop) R.drawable.header_default else R.drawable.header_secondary
                override val title = ""
                override var onClickListener: View.OnClickListener? = null
                override var isTitleVisible = false
                override val trailingIcon: TextColor = if (isTop) {
                    TextColor.ColorResource(R.color.text_default)
                } else {
                    TextColor.ColorResource(R.color.cancel_status_unpaid_fee)
                }
            }

            /**
             * The private listener is a constructor property, so it takes part in equals. Two
             * states with the same title but different listener objects compare unequal, and
             * StateFlow emits both.
             */
            data class RideHistoryReceipt(
                override val title: String,
                private val onClickDeleteButton: View.OnClickListener?,
            ) : HeaderState {
                override var isBackButtonVisible = false
                override val visibility = View.GONE
                override var titleResId = 0
                override val textColorResId = R.drawable.header_default
                override val onClickListener: View.OnClickListener?
                    get() = onClickDeleteButton
                override val isTitleVisible = true
                override val trailingIcon: TextColor = TextColor.ColorValue(0)
            }

            data class PaymentHistoryDetail(override val title: String) : HeaderState {
                override var isBackButtonVisible = false
                override val visibility = View.GONE
                override var titleResId = 0
                override var onClickListener: View.OnClickListener? = null
                override val isTitleVisible = true
                override val textColorResId = R.drawable.header_default
                override val trailingIcon: TextColor = TextColor.ColorValue(0)
            }
        }
    }

    sealed interface HeaderEvent {
        object ReceiptEvent : HeaderEvent
    }

    /**
     * Starts from UiState(), so the first value collectors get is the top-level UsageHistories
     * header.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Default settings, no replay or buffer. emit waits until every current subscriber has the
     * event, and an event emitted with no subscribers is lost.
     */
    private val mutableEvents = MutableSharedFlow<HeaderEvent>()
    val events: SharedFlow<HeaderEvent> = mutableEvents.asSharedFlow()

    /**
     * update applies copy atomically, so concurrent calls don't overwrite each other. Because of
     * launch, the new header appears after this call returns.
     */
    fun updateHeaderState(headerState: UiState.HeaderState) {
        viewModelScope.launch {
            mutableUiState.update { uiState ->
                uiState.copy(headerState = headerState)
            }
        }
    }

    fun onClickMultipleReceipt() {
        // The event is emitted only after track returns. If track throws, no ReceiptEvent is
        // sent.
        viewModelScope.launch {
            useCase.track()
            mutableEvents.emit(HeaderEvent.ReceiptEvent)
        }
    }
}
