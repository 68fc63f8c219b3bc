/*
 * Drives a paged list of subscription payments: loadPageAt fetches pages of 10 from the source,
 * replaces or appends them in the history adapter, and sets the footer adapter to show whether
 * more may follow. pageIndexProcessor keeps the last page loaded, which nextPage reads to ask for
 * the next one, while canLoad lets only one later-page load run at a time. Page 0 loads, from init
 * and refresh, cancel pending loads and drive the loading LiveData. Item clicks become
 * ShowDetailAction events for whoever observes observeShowDetailActions.
 */
package jp.soldario.userapp.viewmodel.history

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryItem
import app.hilt.history.HistoryItemAdapter
import jp.soldario.userapp.view.paging_list.DefaultLoadingStateAdapter
import jp.soldario.userapp.view.paging_list.LoadingStateAdapter
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import subscription.SubscriptionListSource
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PaymentHistoriesViewModel @Inject constructor(
    private val useCase: SubscriptionListSource
) : BaseViewModel() {
    private val historiesAdapter = HistoryItemAdapter {
        showDetailActionProcessor.onNext(ShowDetailAction(it.payment))
    }
    private val loadingStateAdapter: LoadingStateAdapter = DefaultLoadingStateAdapter()

    private val loadingState = MutableLiveData(true)
    private val showDetailActionProcessor = PublishProcessor.create<ShowDetailAction>().toSerialized()
    /**
     * Starts at -1, so the first nextPage call asks for page 0 (-1 + 1); a failed page 0 load sets
     * it back to -1 for the same reason.
     */
    private val pageIndexProcessor = BehaviorProcessor.createDefault(PAGE_INDEX_NONE).toSerialized()
    /**
     * Set to false while a load runs and back to true in doFinally, so repeated nextPage calls
     * don't ask for the same page twice.
     */
    private val canLoad = AtomicBoolean(true)

    private val disposables = CompositeDisposable()

    init {
        loadPageAt(0)
        viewModelScope.launch {
            useCase.sendAnalyticsEventPremiumView()
        }
    }

    fun createConcatAdapter(): RecyclerView.Adapter<*> = ConcatAdapter(historiesAdapter, loadingStateAdapter)
    fun observeShowDetailActions() = showDetailActionProcessor.hide()
    fun getLoading(): LiveData<Boolean> = loadingState

    @SuppressLint("AutoDispose")
    private fun loadPageAt(page: Int) {
        if (page == 0) {
            // Clearing comes first because disposing an in-flight load runs its doFinally, which
            // sets canLoad to true; the next line then overrides that.
            disposables.clear()
            canLoad.set(false)
        } else {
            if (!canLoad.compareAndSet(true, false)) return
        }
        val d = rxSingle { useCase.paymentList(page, 10) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A short page marks the end: with a page size of 10, 7 payments set LOADED, while
                // exactly 10 keep the footer loading for another page.
                if (it.payments.size < 10) {
                    loadingStateAdapter.loadState = LoadingStateAdapter.LoadingState.LOADED
                } else {
                    loadingStateAdapter.loadState = LoadingStateAdapter.LoadingState.LOADING
                }
                val newItems: List<SubscriptionPaymentHistoryItem> = it.payments.map { SubscriptionPaymentHistoryItem(it) }
                val mergeItems = if (page == 0) {
                    newItems
                } else {
                    // Later pages are appended to the list the adapter already shows.
                    historiesAdapter.currentList + newItems
                }
                historiesAdapter.submitList(mergeItems)
                pageIndexProcessor.onNext(page)
            }
            .doOnError {
                if (page == 0) {
                    pageIndexProcessor.onNext(-1)
                }
            }
            .doOnSubscribe {
                if (page == 0) {
                    // The LiveData starts as true, so the first load shows loading without waiting
                    // for this.
                    loadingState.value = true
                }
            }
            .doFinally {
                if (page == 0) {
                    loadingState.value = false
                }
                canLoad.set(true)
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        // Errors are dropped by onErrorComplete, so a failure shows only through the page index
        // and the loading flag.
        disposables.add(d)
    }

    // Loads the page following the last loaded page index, unless a load is in progress
    fun nextPage() {
        // Reads the last page index once; the BehaviorProcessor always holds a value, so this
        // emits at once.
        pageIndexProcessor.firstOrError()
            .doOnSuccess {
                if (canLoad.get()) {
                    loadPageAt(it + 1)
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    fun refresh() {
        loadPageAt(0)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        private const val PAGE_INDEX_NONE = -1
    }

    data class ShowDetailAction(val payment: SubscriptionPayment)
}
