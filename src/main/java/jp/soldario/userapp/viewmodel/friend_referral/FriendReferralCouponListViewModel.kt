/*
 * Pages through the user's friend referral codes ten at a time and exposes them to the screen,
 * together with list visibility, a progress flag, error-dialog message IDs and a referral message
 * text. Construction sets up every stream and then calls refresh(), which fetches page 0; reload()
 * fetches the next page while loading holds true. Each successful response is appended to
 * friendReferrals and pushed on friendReferralsProcessor, and its totalCount decides whether page
 * advances or loading turns false. Failed requests hide the list, and API errors also emit a
 * string resource for a dialog. The remaining methods hand the launch config's detail URL, URL
 * opening and package selection to the use case.
 */
package jp.soldario.userapp.viewmodel.friend_referral

import base.BaseViewModel
import timber.log.Timber
import android.content.ComponentName
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import usecase.FriendReferralUseCase
import app.coupon.registration.CouponRegistrationService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.AppConfigStringResId
import jp.soldario.userapp.domain.model.FriendReferral
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.ui.Text
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import jp.soldario.userapp.R

internal class FriendReferralCouponListViewModel(
        private val useCase: FriendReferralUseCase,
        private val friendReferralRepository: CouponRegistrationService
) : BaseViewModel() {
    /**
     * Zero-based page index sent to fetchFriendCodeList. refresh() resets it only when nothing has
     * been loaded, and it advances by one after each page that leaves items still to fetch.
     */
    private var page = 0
    private val messageState: MutableStateFlow<Text>
    val message: StateFlow<Text>
    // true while further pages may still be fetched
    private val loading: MutableLiveData<Boolean>
    private val showFriendReferralListProcessor: FlowableProcessor<Boolean>
    private val showErrorDialogProcessor: FlowableProcessor<Int>
    private val showProgressProcessor: FlowableProcessor<Boolean>
    private val friendReferralsProcessor: FlowableProcessor<List<FriendReferral>>

    /**
     * Every page received so far, in arrival order. refresh() re-emits it whole and treats an
     * empty list as nothing loaded yet.
     */
    private val friendReferrals: MutableList<FriendReferral>
    fun refresh() {
        // With data already held, no request is made and the accumulated list is emitted again.
        // Otherwise the progress flag turns on and paging restarts from page 0.
        if (friendReferrals.size > 0) {
            friendReferralsProcessor.onNext(currentFriendReferrals())
        } else {
            showProgressProcessor.onNext(true)
            page = 0
            getFriendReferrals()
        }
    }

    fun observeFriendReferrals(): Flowable<List<FriendReferral>> {
        return friendReferralsProcessor.hide()
    }

    private fun getFriendReferrals() {
        // The comparison is with false, so a null loading value still lets the request run. Once
        // loading is false, the progress flag is cleared and nothing is fetched.
        if (loading.value == false) {
            showProgressProcessor.onNext(false)
            return
        }
        // Requests page number page with a page size of 10. Results are handled on the main
        // thread, where the processors and friendReferrals are updated.
        friendReferralRepository.fetchFriendCodeList(page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { response ->
                    val friendReferralList: MutableList<FriendReferral> = mutableListOf()
                    response.friendCodeList.forEach { code ->
                        friendReferralList.add(code.toFriendReferral())
                    }
                    // Only an empty first page hides the list. An empty later page still reports
                    // it visible, because earlier items remain.
                    if (page == 0 && friendReferralList.isEmpty()) {
                        showFriendReferralListProcessor.onNext(false)
                    } else {
                        showFriendReferralListProcessor.onNext(true)
                    }
                    // Only the new page is emitted here, whereas refresh() emits everything
                    // accumulated.
                    friendReferralsProcessor.onNext(friendReferralList)
                    friendReferrals.addAll(friendReferralList)
                    // Worked example with totalCount 25: page 0 brings the size to 10 and page 1
                    // brings it to 20, so both keep loading true and advance page. Page 2 brings
                    // it to 25, which is not greater, so loading turns false and later reloads
                    // stop at the guard. postValue applies the value on a later main-thread pass,
                    // so loading.value can briefly hold the old value.
                    if (response.totalCount > friendReferrals.size) {
                        loading.postValue(true)
                        page++
                    } else {
                        loading.postValue(false)
                    }
                }
                .doOnError {
                    // Any failure hides the list, but an error dialog is shown only for
                    // SoldarioApiException.
                    showFriendReferralListProcessor.onNext(false)
                    if (it is SoldarioApiException) {
                        showErrorDialogProcessor.onNext(it.toErrorMessageResId())
                    }
                }
                .doFinally { showProgressProcessor.onNext(false) }
                .onErrorComplete()
                .autoDispose(this)
                .subscribe()
    }

    fun observeLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * Fetches the page held in page, which after a successful response is the next unloaded one.
     */
    fun reload() {
        getFriendReferrals()
    }

    fun observeErrorDialog(): Flowable<Int> {
        return showErrorDialogProcessor.hide()
    }

    fun observeListVisible(): Flowable<Boolean> {
        return showFriendReferralListProcessor.hide()
    }

    fun observeProgress(): Flowable<Boolean> {
        // debounce passes a value on only after 200 ms without a newer one. A load that switches
        // progress on and off within 200 ms therefore emits only the final false, and no spinner
        // flashes.
        return showProgressProcessor.debounce(200L, TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the backing list itself, so later pages appended by getFriendReferrals show up in
     * it.
     */
    fun currentFriendReferrals(): List<FriendReferral> {
        return friendReferrals
    }

    suspend fun getUrl(): String {
        // Falls back to an empty string when the launch config, its friend program or its detail
        // URL is null.
        return useCase.getLaunchConfig()?.friendProgram?.detailUrl ?: ""
    }

    fun openUrl(url: Uri) {
        useCase.openUrl(url)
    }

    fun selectPackage(componentName: ComponentName?) {
        // A null component name is passed on as an empty package name.
        useCase.selectPackage(componentName?.packageName ?: "")
    }

    @StringRes
    private fun Throwable.toErrorMessageResId(): Int {
        return if (this is SoldarioApiException) {
            // E00001 maps to the coupon-limit message. Every other listed code, UNKNOWN included,
            // maps to the generic error message.
            when (this.error) {
                SoldarioErrorCode.E00001 -> R.string.message_fail_coupon_limit
                SoldarioErrorCode.E00002,
                SoldarioErrorCode.E00003,
                SoldarioErrorCode.E00009,
                SoldarioErrorCode.E00011,
                SoldarioErrorCode.E00012,
                SoldarioErrorCode.E00013,
                SoldarioErrorCode.E00014,
                SoldarioErrorCode.E00015,
                SoldarioErrorCode.E00016,
                SoldarioErrorCode.E00017,
                SoldarioErrorCode.E00018,
                SoldarioErrorCode.E00019,
                SoldarioErrorCode.E00020,
                SoldarioErrorCode.E00021,
                SoldarioErrorCode.E00022,
                SoldarioErrorCode.E00023,
                SoldarioErrorCode.E00024,
                SoldarioErrorCode.E00025,
                SoldarioErrorCode.E00026,
                SoldarioErrorCode.E00027,
                SoldarioErrorCode.E00028,
                SoldarioErrorCode.E00029,
                SoldarioErrorCode.E00030,
                SoldarioErrorCode.E00031,
                SoldarioErrorCode.E00032,
                SoldarioErrorCode.E00033,
                SoldarioErrorCode.E00034,
                SoldarioErrorCode.E00035,
                SoldarioErrorCode.E00036,
                SoldarioErrorCode.E00037,
                SoldarioErrorCode.E00038,
                SoldarioErrorCode.E00039,
                SoldarioErrorCode.E00040,
                SoldarioErrorCode.E00041,
                SoldarioErrorCode.E00044,
                SoldarioErrorCode.E00045,
                SoldarioErrorCode.E00046,
                SoldarioErrorCode.E00047,
                SoldarioErrorCode.E00048,
                SoldarioErrorCode.E00054,
                SoldarioErrorCode.E00055,
                SoldarioErrorCode.E00056,
                SoldarioErrorCode.E00057,
                SoldarioErrorCode.E00058,
                SoldarioErrorCode.E00060,
                SoldarioErrorCode.E00061,
                SoldarioErrorCode.E00062,
                SoldarioErrorCode.E00063,
                SoldarioErrorCode.UNKNOWN -> R.string.message_error_occurred
            }
        } else {
            // Errors other than SoldarioApiException map to the coupon-limit message, the same as
            // E00001.
            R.string.message_fail_coupon_limit
        }
    }

    init {
        messageState = MutableStateFlow(Text.factory.empty())
        message = messageState.asStateFlow()
        loading = MutableLiveData(true)
        // The PublishProcessors keep no value, so visibility, error and page events sent before a
        // subscriber attaches are lost. toSerialized lets onNext be called from more than one
        // thread.
        showFriendReferralListProcessor = PublishProcessor.create<Boolean>().toSerialized()
        showErrorDialogProcessor = PublishProcessor.create<Int>().toSerialized()
        // Starting at false, the BehaviorProcessor replays the latest progress state to each new
        // subscriber.
        showProgressProcessor = BehaviorProcessor.createDefault(false).toSerialized()
        friendReferralsProcessor = PublishProcessor.create<List<FriendReferral>>().toSerialized()
        friendReferrals = mutableListOf()
        // This call must stay after every field assignment, because it reads friendReferrals and
        // pushes to the processors during construction.
        refresh()
        // Loads the app config messages asynchronously. On success, message switches from empty
        // text to the refer-a-friend template; on failure, the error is only logged and message
        // stays empty.
        viewModelScope.launch {
            kotlin.runCatching {
                useCase.getAppConfigMessages()
            }.onSuccess { messages ->
                messageState.value = AppConfigStringResId.findUiText(messages, AppConfigStringResId.REFER_A_FRIEND_MESSAGE_TEMPLATE)
            }.onFailure { t ->
                Timber.d(t)
            }
        }
    }

    companion object
}
