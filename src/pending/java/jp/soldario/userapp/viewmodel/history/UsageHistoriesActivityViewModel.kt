/*
 * Holds the header state for a usage-history screen and signals when a fetch has finished. The
 * view model exposes a StateFlow of UiState, whose only field is a HeaderState that
 * updateHeaderState replaces as a whole. It also exposes a SharedFlow of events, which
 * fetchUsageHistories emits to after the use case's fetch returns. Each HeaderState variant sets
 * its own title, icon, text color, subtitle resource, visibility and delete-button listener, so a
 * screen changes its header by passing a different variant. Both public methods launch on
 * viewModelScope, so their work is cancelled when the view model is cleared.
 */
package jp.soldario.userapp.viewmodel.history

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ei.Icon
import jp.soldario.userapp.viewmodel.history.UsageHistoriesActivityViewModel.UiState.HeaderState
import kf.ColorIds
import kf.IconIds
import kf.ResourceIds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uj.UsageHistoriesUseCase

class UsageHistoriesActivityViewModel(
    private val useCase: UsageHistoriesUseCase
) : ViewModel() {
    interface Event {
        /**
         * Default carries no data and is the only event emitted in this class, so collectors can
         * read any arrival as "fetch finished".
         */
        object Default : Event
    }
    data class UiState(
        val headerState: HeaderState = HeaderState.UsageHistories(true),
    ) {
        sealed interface HeaderState {
            fun getTitle(): String
            fun getIcon(): Icon
            fun isBackVisible(): Boolean
            fun getTextColor(): Int
            fun getSubtitleRes(): Int
            fun getOnClickDeleteButton(): View.OnClickListener?
            fun isClickable(): Boolean
            fun getVisibility(): Int
            data class UsageHistories(
                private val isTop: Boolean,
            ): HeaderState {
                /**
                 * isBackVisible returns isBottom, so UsageHistories(true) hides the back button.
                 * UsageHistories(false) shows it and also switches to the sub-header color and the
                 * sub icon.
                 */
                private val isBottom: Boolean = !isTop
                /**
                 * This is a public var declared in the body, so it plays no part in equals or
                 * copy. isClickable returns it, so this header is clickable only while it is true.
                 */
                var isLoading: Boolean = false
                private val subtitleRes: Int = ResourceIds.usageHistoriesSubtitle
                private val title: String = ""
                private val textColor: Int = if (isTop) ColorIds.headerText else ColorIds.subHeaderText
                private var onClickListener: View.OnClickListener? = null
                private var visibility: Int = View.VISIBLE
                private val icon: Icon = if (isTop) Icon.Resource(IconIds.topIcon) else Icon.Resource(IconIds.subIcon)

                override fun getTitle(): String { return title }
                override fun getIcon(): Icon { return icon }
                override fun isBackVisible(): Boolean { return isBottom }
                override fun getTextColor(): Int { return textColor }
                override fun getSubtitleRes(): Int { return subtitleRes }
                override fun getOnClickDeleteButton(): View.OnClickListener? { return onClickListener }
                override fun isClickable(): Boolean { return isLoading }
                override fun getVisibility(): Int { return visibility }
            }
            /**
             * Of the variants shown, only this one takes its delete-button listener from the
             * caller. Its title and listener are constructor properties, so they alone decide
             * equality.
             */
            data class RideHistoryReceipt(
                private val title: String,
                private val onClickDeleteButton: View.OnClickListener?,
            ): HeaderState {
                /**
                 * isBackVisible returns this field, which starts false and is not changed anywhere
                 * in this class, so this variant reports the back button as hidden.
                 */
                private var isLoading: Boolean = false
                private var subtitleRes: Int = 0
                private val isClickable: Boolean = true
                private val textColor: Int = ColorIds.headerText
                private val visibility: Int = View.GONE
                private val icon: Icon = Icon.Value(0)

                override fun getTitle(): String { return title }
                override fun getIcon(): Icon { return icon }
                override fun isBackVisible(): Boolean { return isLoading }
                override fun getTextColor(): Int { return textColor }
                override fun getSubtitleRes(): Int { return subtitleRes }
                override fun getOnClickDeleteButton(): View.OnClickListener? { return onClickDeleteButton }
                override fun isClickable(): Boolean { return isClickable }
                override fun getVisibility(): Int { return visibility }
            }
            data class PaymentHistoryDetail(
                private val title: String,
            ): HeaderState {
                private var isLoading: Boolean = false
                private var subtitleRes: Int = 0
                private val isClickable: Boolean = true
                private val textColor: Int = ColorIds.headerText
                private var onClickListener: View.OnClickListener? = null
                private val visibility: Int = View.GONE
                private val icon: Icon = Icon.Value(0)

                override fun getTitle(): String { return title }
                override fun getIcon(): Icon { return icon }
                override fun isBackVisible(): Boolean { return isLoading }
                override fun getTextColor(): Int { return textColor }
                override fun getSubtitleRes(): Int { return subtitleRes }
                override fun getOnClickDeleteButton(): View.OnClickListener? { return onClickListener }
                override fun isClickable(): Boolean { return isClickable }
                override fun getVisibility(): Int { return visibility }
            }
            /**
             * This is a single object, so every use shares one instance. isClickable returns
             * isError, which is false.
             */
            object EmptyHeaderState: HeaderState {
                private val isLoading: Boolean = false
                private val isError: Boolean = false
                private val subtitleRes: Int = ResourceIds.emptyHeaderSubtitle
                private val title: String = ""
                private val textColor: Int = ColorIds.headerText
                private val onClickListener: View.OnClickListener? = null
                private val visibility: Int = View.GONE
                private val icon: Icon = Icon.Value(0)

                override fun getTitle(): String { return title }
                override fun getIcon(): Icon { return icon }
                override fun isBackVisible(): Boolean { return isLoading }
                override fun getTextColor(): Int { return textColor }
                override fun getSubtitleRes(): Int { return subtitleRes }
                override fun getOnClickDeleteButton(): View.OnClickListener? { return onClickListener }
                override fun isClickable(): Boolean { return isError }
                override fun getVisibility(): Int { return visibility }
            }
        }
    }

    /**
     * A StateFlow emits only when the new UiState is not equal to the current one. UiState
     * equality depends on HeaderState equality, which ignores fields declared in a class body.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * By default this flow has no replay and no extra buffer. emit suspends until each current
     * collector takes the value, and an event emitted while nothing is collecting is dropped.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = eventChannel.asSharedFlow()

    // Emits an event once the use case has finished fetching.
    fun fetchUsageHistories() {
        viewModelScope.launch {
            useCase.fetch()
            // The event goes out only after fetch returns; if fetch throws, the coroutine ends and
            // no event is sent.
            eventChannel.emit(Event.Default)
        }
    }

    fun updateHeaderState(headerState: UiState.HeaderState) {
        viewModelScope.launch {
            // update applies the copy atomically and stores the given header unchanged.
            mutableUiState.update { it.copy(headerState = headerState) }
        }
    }
}
