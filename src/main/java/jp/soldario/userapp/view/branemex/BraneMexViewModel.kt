/*
 * Turns toolbar menu and navigation clicks into one-off events on a shared flow that the screen
 * collects.
 */
package jp.soldario.userapp.view.branemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BraneMexViewModel : ViewModel() {

    /**
     * Without replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<BraneMexEvent>()
    val events = eventFlow.asSharedFlow()

    fun onClickFaqMenu() {
        viewModelScope.launch {
            eventFlow.emit(BraneMexEvent.ShowFaq)
        }
    }

    fun onMenuItemClick(itemId: Int) =
        true.also {
            when (itemId) {
                R.id.menu_faq -> onClickFaqMenu()
            }
        }

    fun onClickNavigation() {
        viewModelScope.launch {
            eventFlow.emit(BraneMexEvent.NavigateUp)
        }
    }
}
