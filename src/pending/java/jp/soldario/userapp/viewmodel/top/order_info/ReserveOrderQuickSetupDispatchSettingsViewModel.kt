/*
 * Keeps the reserve dispatch settings screen in step with the domain service's quick-setup data.
 * In init, each emission becomes its unwrapped, deduplicated car type selection, wrapped as
 * ReserveDispatchSettings and pushed into a behavior processor that backs the LiveData. Car type
 * clicks copy the current data with a new selection and hand it back to the service. Back, help
 * and favorite-settings clicks go to a publish processor exposed by userActions().
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import autodispose2.AutoDispose
import base.BaseViewModel
import cartype.CarTypeSelection
import helper.FlowableHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import service.ReserveOrderDomainService
import setting.ReserveDispatchSettings

/**
 * 予約配車設定登録画面の ViewModel。
 */
@Suppress("SpellCheckingInspection")
internal class ReserveOrderQuickSetupDispatchSettingsViewModel(private val reserveOrderDomainService: ReserveOrderDomainService) :
    BaseViewModel() {

    /**
     * 一連のユーザーアクション。
     */
    internal enum class UserAction {
        CLICK_BACK,
        CLICK_HELP,
        CLICK_FAVORITE_SETTINGS
    }

    /**
     * PublishProcessor keeps no events, so actions sent while nothing subscribes to userActions()
     * are dropped; toSerialized allows onNext from any thread.
     */
    private val userActionProcessor: FlowableProcessor<UserAction> = PublishProcessor.create<UserAction>().toSerialized()
    /**
     * BehaviorProcessor replays the latest settings to each new subscriber, such as the LiveData
     * when it becomes active.
     */
    private val reserveDispatchSettingsProcessor: FlowableProcessor<ReserveDispatchSettings> =
        BehaviorProcessor.create<ReserveDispatchSettings>().toSerialized()
    private val reserveDispatchSettingsLiveData: LiveData<ReserveDispatchSettings> =
        LiveDataReactiveStreams.fromPublisher(reserveDispatchSettingsProcessor)

    /** 車種選択設定。 */
    val reserveDispatchSettings: LiveData<ReserveDispatchSettings> get() = reserveDispatchSettingsLiveData

    /**
     * コンストラクタ。
     */
    init {
        // distinctUntilChanged compares the unwrapped selections, so an update that keeps the same
        // car type selection emits no new settings.
        val trigger = FlowableHelper
            .unwrap(
                reserveOrderDomainService
                    .quickSetupData()
                    .map(ReserveOrderQuickSetupDispatchSettingsCarTypeMapper)
            )
            .distinctUntilChanged()
            .map(ReserveOrderQuickSetupDispatchSettingsCarTypeSelectionMapper)

        // Subscribing the processor directly forwards items, errors and completion to it, for as
        // long as this ViewModel's AutoDispose scope lasts.
        trigger
            .to(AutoDispose.autoDisposable(this))
            .subscribe(reserveDispatchSettingsProcessor)
    }

    /**
     * イベント。
     */
    fun userActions(): Flowable<UserAction> = userActionProcessor.hide()

    /**
     * 戻るを押下。
     */
    fun onClickBack() {
        userActionProcessor.onNext(UserAction.CLICK_BACK)
    }

    /**
     * 車種選択で、すべてを押下。
     */
    fun onClickCarTypeAll() {
        // firstOrError reads only the current quick-setup data, so each click writes once; a
        // source that completes empty fails with NoSuchElementException.
        reserveOrderDomainService
            .quickSetupData()
            .firstOrError()
            .doOnSuccess { quickSetupData ->
                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(carTypeSelection = CarTypeSelection.All)
                )
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()
    }

    /**
     * 車種選択で、トールを押下。
     */
    fun onClickCarTypeTall() {
        // Same flow as the All click, but it writes CarTypeSelection.Tall.
        reserveOrderDomainService
            .quickSetupData()
            .firstOrError()
            .doOnSuccess { quickSetupData ->
                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(carTypeSelection = CarTypeSelection.Tall)
                )
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()
    }

    /**
     * よく使う車種に設定を押下。
     */
    fun onClickFavoriteSettings() {
        userActionProcessor.onNext(UserAction.CLICK_FAVORITE_SETTINGS)
    }

    /**
     * ヘルプを押下。
     */
    fun onClickHelp() {
        userActionProcessor.onNext(UserAction.CLICK_HELP)
    }
}
