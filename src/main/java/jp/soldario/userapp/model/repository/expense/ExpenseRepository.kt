/*
 * Fetches expense receipts for a list of order numbers and hands them both to the caller and to a
 * shared stream. getReceipt wraps the callback-based fetchReceipt in a Single. Each successful
 * fetch also pushes its list into receiptSubject, which receiptObservable exposes. On an invalid
 * token, fetchReceipt refreshes the token and calls itself again with the same arguments.
 */
package jp.soldario.userapp.model.repository.expense

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.subjects.Subject
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.error.ExpenseApiException
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseAPIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.v1.expense.service.ExpenseReceiptGetRequest
import jp.soldario.userapp.model.datastore.remote.api.v1.expense.service.GetExpenseReceiptResponse
import jp.soldario.userapp.model.repository.base.BaseRepository
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors

class ExpenseRepository(private val firestoreRepository: ConfigRepository) : BaseRepository() {

    /**
     * The Single ends only through fetchReceipt's callbacks. ExpenseError failures are wrapped in
     * ExpenseApiException, and the disposal checks drop results that arrive after the subscriber
     * has gone.
     */
    fun getReceipt(orderNumbers: List<OrderNo>): Single<List<GetExpenseReceiptResponse>> = Single.create<List<GetExpenseReceiptResponse>> { emitter ->
        try {
            fetchReceipt(orderNumbers.map { it.toString() },
                          success = {
                              if (!emitter.isDisposed)
                                  emitter.onSuccess(it)
                          },
                          failure = {
                              if (!emitter.isDisposed)
                                  emitter.onError(ExpenseApiException(it))
                          })
        } catch (e: Throwable) {
            // Only catches what is thrown while the work is being handed to the executor, because
            // errors on the executor thread never reach this block.
            if (!emitter.isDisposed)
                emitter.onError(e)
        }
    }.subscribeOn(Schedulers.io())

    /**
     * Replays the latest receipt list to new subscribers, and toSerialized allows onNext from the
     * executor threads of concurrent fetches.
     */
    private val receiptSubject: Subject<List<GetExpenseReceiptResponse>> =
        BehaviorSubject.create<List<GetExpenseReceiptResponse>>().toSerialized()
    val receiptObservable: Observable<List<GetExpenseReceiptResponse>> = receiptSubject.hide()

    fun fetchReceipt(orderNoList: List<String>,
                               success: (List<GetExpenseReceiptResponse>) -> Unit,
                               failure: (ExpenseError) -> Unit) {
        // Each call runs on a newly created single-thread executor, so fetchReceipt returns before
        // any response arrives.
        Executors.newSingleThreadExecutor().execute {
            // The listener is attached before the request is sent, with the order numbers joined
            // by commas, e.g. "A1,B2".
            ExpenseReceiptGetRequest().apply {
                setResponseListener(object : ExpenseAPIResponseInterface {
                    override fun onSuccess() {
                        // The shared stream is fed before the caller's success callback runs.
                        receiptSubject.onNext(getResponse())
                        success(getResponse())
                    }

                    // Refreshes the token with the stored client credentials, then retries the request
                    override fun onInvalidToken() {
                        // runBlocking holds the observing thread until the values arrive. A null
                        // makes !! throw there, and the request's error handler passes it to failure.
                        val clientId = runBlocking { firestoreRepository.fetchAppConfig()!! }
                        val clientSecret = runBlocking { firestoreRepository.fetchBanners()!! }
                        // A successful refresh reruns the whole fetch on a new executor, and a
                        // failed refresh is reported as INVALID_TOKEN.
                        refreshToken("ExpenseReceiptGet",
                                clientId,
                                clientSecret,
                                onSuccess = { fetchReceipt(orderNoList, success, failure) },
                                onFailure = { failure(ExpenseError.INVALID_TOKEN) }
                        )
                    }

                    override fun onFailure(expenseError: ExpenseError) {
                        failure(expenseError)
                    }

                })
                get(getUserAccessToken(), getAppKey(), orderNoList.joinToString(","))
            }
        }
    }
}
