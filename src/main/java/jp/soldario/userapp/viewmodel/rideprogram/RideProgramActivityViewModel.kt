package jp.soldario.userapp.viewmodel.rideprogram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datasource.UserDbRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.PrizeHistoryResponse.PrizeHistory
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.TicketHistoryResponse.Ticket
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The ride programme screen (RideProgramActivity): which page it shows, and the user's ticket and winning (prize)
 * histories, fetched a page at a time from the soldario API as the history lists scroll to their ends.
 */
class RideProgramActivityViewModel(
    private val service: RetrofitSoldarioService,
    private val userDbRepository: UserDbRepository
) : ViewModel() {

    enum class ScreenType {
        TOP, TICKET_HISTORY, WINNING_HISTORY, WEB, WEB_WON_PRIZE, WEB_WON_PRIZE_FROM_DIALOG, WEB_GET_PRIZE
    }

    private val screenType = MutableLiveData<ScreenType>()
    val screenTypeLive: LiveData<ScreenType> = screenType

    private val tickets = MutableLiveData<List<Ticket>>()
    val ticketsLive: LiveData<List<Ticket>> = tickets
    private val hasNextTicketPage = MutableLiveData<Boolean>()
    val hasNextTicketPageLive: LiveData<Boolean> = hasNextTicketPage

    private val history = MutableLiveData<List<PrizeHistory>>()
    val historyLive: LiveData<List<PrizeHistory>> = history
    private val hasNextPage = MutableLiveData<Boolean>()
    val hasNextPageLive: LiveData<Boolean> = hasNextPage

    // Whether the screen was opened to show the winning history (the first intent's flag).
    private var pendingLottery = false
    private val disposables = CompositeDisposable()

    fun setScreenType(type: ScreenType) {
        screenType.value = type
    }

    fun setPendingLottery(willShowWinningHistory: Boolean) {
        pendingLottery = willShowWinningHistory
        checkWinningHistory()
    }

    /**
     * When the screen was opened to show the winning history, asks the soldario API for it and, once the user has won
     * a prize, shows its page (over the top page); otherwise (or when the request fails) the screen stays as it is.
     */
    fun checkWinningHistory() {
        if (!pendingLottery) {
            return
        }
        disposables.add(service.prizeHistory(0, PAGING_COUNT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.prizeHistoryList.isNotEmpty()) {
                    setScreenType(ScreenType.WINNING_HISTORY)
                }
            }, {}))
    }

    /** The histories belong to the signed-in user: when the stored user's phone number changes, they start over. */
    fun observeUserPhone() {
        viewModelScope.launch {
            userDbRepository.observe().map { it.phoneNumber }.distinctUntilChanged().drop(1).collect {
                disposables.clear()
                tickets.value = emptyList()
                hasNextTicketPage.value = true
                history.value = emptyList()
                hasNextPage.value = true
            }
        }
    }

    /** The next page of tickets; with none left, only reports that again. */
    fun fetchTicket() {
        val loaded = tickets.value.orEmpty()
        if (hasNextTicketPage.value == false) {
            hasNextTicketPage.value = false
            return
        }
        disposables.add(service.ticketHistory(loaded.size / PAGING_COUNT, PAGING_COUNT, "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val all = loaded + it.ticketList
                tickets.value = all
                hasNextTicketPage.value = it.ticketList.isNotEmpty() && all.size < it.totalCount
            }, {
                hasNextTicketPage.value = hasNextTicketPage.value ?: false
            }))
    }

    /** The next page of the winning history; with none left, only reports that again. */
    fun fetchHistory() {
        val loaded = history.value.orEmpty()
        if (hasNextPage.value == false) {
            hasNextPage.value = false
            return
        }
        disposables.add(service.prizeHistory(loaded.size / PAGING_COUNT, PAGING_COUNT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val all = loaded + it.prizeHistoryList
                history.value = all
                hasNextPage.value = it.prizeHistoryList.isNotEmpty() && all.size < it.totalCount
            }, {
                hasNextPage.value = hasNextPage.value ?: false
            }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        private const val PAGING_COUNT = 20
    }
}
