/*
 * Drives a paged ride-history list from a ride history domain service. Page numbers pushed into a
 * behavior processor start page loads, while the service's order list, loading, refreshing and
 * has-next streams are mirrored into the recycler adapters and LiveData. The loading footer is
 * refreshed only after each list diff is committed. Row clicks and page-load failures leave the
 * view model as transition actions on the actions stream.
 */
package jp.soldario.userapp.viewmodel.history

import app.hilt.history.RideHistoryAdapter as HistoriesAdapter
import autodispose2.autoDispose
import base.BaseViewModel
import jp.soldario.userapp.domain.service.RideHistoryDomainService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.error.ExpenseApiException
import jp.soldario.userapp.domain.error.PageLoadingException
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.view.history.ui_model.RideHistoryItemUiModel
import jp.soldario.userapp.view.paging_list.DefaultLoadingStateAdapter
import jp.soldario.userapp.view.paging_list.LoadingStateAdapter

class RideHistoriesViewModel(private val rideHistoryDomainService: RideHistoryDomainService) : BaseViewModel() {

    sealed interface TransitionAction {
        data class ShowDetail(val data: HistoryOrderData) : TransitionAction
        data class ShowExpenseError(val error: ExpenseError) : TransitionAction
        data class ShowLoadingError(val error: Throwable) : TransitionAction
    }

    private val hasNextState = MutableLiveData(false)
    fun hasNext(): LiveData<Boolean> = hasNextState

    private val refreshingState = MutableLiveData(false)
    fun refreshing(): LiveData<Boolean> = refreshingState

    private val loadingState = MutableLiveData(false)
    fun loading(): LiveData<Boolean> = loadingState

    /**
     * Serialized publish processor, so actions emitted while nothing subscribes to actions are not
     * replayed later.
     */
    private val transitionActions: FlowableProcessor<TransitionAction> = PublishProcessor.create<TransitionAction>().toSerialized()
    val actions: Flowable<TransitionAction> = transitionActions.hide()

    private val historiesAdapter = HistoriesAdapter { data ->
        showDetail(data)
    }
    private val loadingStateAdapter: LoadingStateAdapter = DefaultLoadingStateAdapter()

    /**
     * History rows come first and the loading footer follows them; each call builds a new
     * ConcatAdapter around the same two child adapters.
     */
    fun createAdapter(): RecyclerView.Adapter<*> {
        return ConcatAdapter(
            historiesAdapter,
            loadingStateAdapter
        )
    }

    /**
     * Holds the last requested page so nextPage can read it; it stays empty until loadFirstPage
     * pushes 1.
     */
    private val nextPageProcessor: FlowableProcessor<Int> = BehaviorProcessor.create<Int>().toSerialized()

    init {
        // Fired from the submitList callback, so the footer's load state is sampled only after the
        // new rows are shown, and distinctUntilChanged skips repeats.
        val loadingStateUpdateTrigger = PublishProcessor.create<Unit>().toSerialized()

        loadingStateUpdateTrigger.withLatestFrom(rideHistoryDomainService.observeLoadingState())
            .map { (_, state) -> state }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadingStateAdapter.loadState = it }
            .autoDispose(this)
            .subscribe()

        rideHistoryDomainService.observeOrderList()
                .observeOn(AndroidSchedulers.mainThread())
                .map { data -> data.map { RideHistoryItemUiModel(it) } }
                .doOnNext {
                    historiesAdapter.submitList(it) {
                        // データを更新してUIに反映が終わったら発行
                        loadingStateUpdateTrigger.onNext(Unit)
                    }
                }
                .autoDispose(this)
                .subscribe()

        rideHistoryDomainService.hasNext()
                .doOnNext { hasNextState.value = it }
                .autoDispose(this)
                .subscribe()

        rideHistoryDomainService.observeRefreshing()
            .doOnNext { refreshingState.value = it }
            .autoDispose(this)
            .subscribe()

        // switchMapCompletable disposes an unfinished load when a new page arrives, so calling
        // loadFirstPage during a page-3 load keeps only page 1; doFinally then clears loading on
        // completion, error or that disposal.
        nextPageProcessor
                .switchMapCompletable { page ->
                    rideHistoryDomainService.loadPage(page)
                        .doOnSubscribe { loadingState.value = true }
                        .doOnError { error ->
                            when (error) {
                                is PageLoadingException -> transitionActions.onNext(
                                    TransitionAction.ShowLoadingError(error.cause)
                                )
                                is ExpenseApiException -> transitionActions.onNext(
                                    TransitionAction.ShowExpenseError(error.error)
                                )
                                else -> throw error
                            }
                        }
                        .doFinally { loadingState.value = false }
                        .onErrorComplete { it is PageLoadingException || it is ExpenseApiException }
                }
                .autoDispose(this)
                .subscribe()

        // init
        loadFirstPage()
    }

    /**
     * Ignored while a page is loading; otherwise the behavior processor replays the current page
     * at once, and page 2 becomes 3.
     */
    fun nextPage() {
        if (loadingState.value == true) return
        nextPageProcessor
                .firstOrError()
                .doOnSuccess {
                    nextPageProcessor.onNext(it + 1)
                }
                .autoDispose(this)
                .subscribe()
    }

    /**
     * Also resets paging, since the next nextPage call then requests 2.
     */
    fun loadFirstPage() {
        nextPageProcessor.onNext(1)
    }

    private fun showDetail(order: HistoryOrderData) {
        // Forwarded from the history adapter's row click.
        transitionActions.onNext(TransitionAction.ShowDetail(order))
    }

    companion object
}
