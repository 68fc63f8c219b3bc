/*
 * Loads the company list from the config source, puts companies in the departure prefecture first,
 * and lets a screen toggle them through the CompanyListViewModel adapter. On creation,
 * syncCompanyData fills the list, records which company codes are already selected and computes
 * whether the save button is enabled. When the user saves, save() shows an alert if nothing is
 * selected, only emits savedActions if the selection is unchanged, and otherwise persists the
 * selection and logs analytics before emitting. Dialog alerts live in a replaying processor until
 * clearDialogAction empties it.
 */
package jp.soldario.userapp.viewmodel.setting

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.booking.Company
import app.company.CompanyListViewModel
import app.core.StringResources
import app.datasource.CompanyConfigSource
import app.datasource.LaunchSettingCompanyIdDbRepository
import app.di2.ResourceIds
import jp.soldario.userapp.domain.usecase.company_setting.CompanySettingFragmentUseCase
import app.rx.ChangeOperators
import app.search.PlaceSelection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FavoriteSettingTypeValue
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CompanySettingViewModel(
    private val resources: StringResources,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val companyDbRepository: CompanyConfigSource,
    private val launchSettingCompanyIdDbRepository: LaunchSettingCompanyIdDbRepository,
    private val companySettingFragmentUseCase: CompanySettingFragmentUseCase,
    private val placeRepository: PlaceSelection
) : BaseViewModel() {
    /**
     * A PublishProcessor keeps no value, so only subscribers attached at emission time see a save
     * completion.
     */
    private val savedActionProcessor = PublishProcessor.create<Unit>()

    val savedActions: Flowable<Unit>
        get() = savedActionProcessor.hide()

    /**
     * BehaviorProcessor replays the latest Option to new subscribers, so an alert is delivered
     * again on resubscription until clearDialogAction pushes an empty value.
     */
    private val dialogActionProcessor = BehaviorProcessor.create<Option<DialogAction>>()
    @Suppress("UNCHECKED_CAST")
    val dialogActions: Flowable<DialogAction>
        get() = ChangeOperators.somesOnly(dialogActionProcessor) as Flowable<DialogAction>

    sealed interface DialogAction {
        data class Alert(val title: CharSequence, val messageResId: Int) : DialogAction
    }

    /**
     * Filled once by syncCompanyData, and read through the adapter until the first selection
     * change replaces the adapter's list.
     */
    private val companies = mutableListOf<Company>()
    /**
     * Snapshot of the codes that were selected at load time, compared against the current
     * selection in hasUnsavedChanges.
     */
    private val savedCompanyIds = mutableListOf<String>() // 保存された内容を保存する

    private val companyListViewModelImpl = object : CompanyListViewModel {
        // Starts as the same list object as the outer field, so addAll in syncCompanyData is
        // visible here until a select call reassigns it with a mapped copy.
        override var companies: List<Company> = this@CompanySettingViewModel.companies

        override val canSaveFlow = MutableStateFlow(false)
        override val canSaveLiveData = MutableLiveData(false)

        // 全ての会社が選択済みかどうかを初期値として反映する
        init {
            viewModelScope.launch {
                // True only when no stored config entry is unselected; an empty config also yields
                // true because none() on an empty list is true.
                canSaveLiveData.value = companyDbRepository.observeConfig().first().none {
                    it.isSelected.not()
                }
            }
        }

        override suspend fun getLegalAreas(prefecture: String) =
            companySettingFragmentUseCase.legalServiceAreaNames(prefecture)

        override fun selectCompany(
            company: Company,
            isSelected: Boolean,
            prefecture: String
        ) {
            // Matching by code updates every entry with that code and leaves the rest untouched.
            companies = companies.map {
                if (it.code == company.code) {
                    it.copy(isSelected = isSelected)
                } else {
                    it
                }
            }

            updateCanSave(prefecture)
        }

        override fun selectAll(isChecked: Boolean) {
            companies = companies.map {
                it.copy(isSelected = isChecked)
            }

            // Selecting or clearing everything sets canSave directly to the checkbox state without
            // filtering by prefecture.
            canSaveLiveData.value = isChecked
        }

        // Only flips selection for companies whose Japanese prefecture name equals the argument;
        // canSaveLiveData is not touched here.
        override fun selectPrefecture(isChecked: Boolean, prefecture: String) {
            companies = companies.map {
                if (it.prefecture.ja == prefecture) {
                    it.copy(isSelected = isChecked)
                } else {
                    it
                }
            }
        }

        override fun updateCanSave(prefecture: String) {
            val companyInCurrentSetting = companies.filter {
                // An empty prefecture widens the scope to every company.
                it.prefecture.ja == prefecture || prefecture.isEmpty()
            }

            // With no companies in scope the previous canSave value is kept; for prefecture "A"
            // with one selected and one unselected company it becomes false.
            if (companyInCurrentSetting.isNotEmpty()) {
                canSaveLiveData.value = companyInCurrentSetting.none {
                    it.isSelected.not()
                }
            }
        }
    }

    val companyListViewModel: CompanyListViewModel
        get() = companyListViewModelImpl

    // 非同期処理を含むデータ更新処理
    init {
        viewModelScope.launch {
            syncCompanyData()
        }
    }

    // 非同期処理を含むデータ更新処理
    private suspend fun syncCompanyData() {
        // The departure place label is matched as a substring against each prefecture name below;
        // an empty label matches every company, leaving the refreshed order as is.
        val prefecture = placeRepository.departurePlace().label.toString()
        val combineCompanies = companyDbRepository.refreshConfig()

        // Companies whose prefecture name contains the departure place's text come first, followed
        // by the others, each company once.
        val orderedByPrefecture =
            (combineCompanies.filter { it.prefecture.ja.contains(prefecture) } + combineCompanies).distinct()

        companies.addAll(orderedByPrefecture)
        // Emits true as soon as there is at least one company, regardless of selection.
        companyListViewModelImpl.canSaveFlow.emit(companies.isNotEmpty())

        savedCompanyIds.addAll(companies.filter {
            it.isSelected
        }.map { it.code.toString() })

        // Recomputes canSave across all companies, since the empty prefecture selects everything.
        companyListViewModelImpl.updateCanSave("")
    }

    fun save() {
        // An empty selection is rejected with an alert and nothing is stored.
        if (hasSelectedCompany().not()) {
            dialogActionProcessor.onNext(
                Optionals.of(
                    DialogAction.Alert("", ResourceIds.select_company)
                )
            )
            return
        }

        // 変更がない場合は保存しない
        if (hasUnsavedChanges().not()) {
            savedActionProcessor.onNext(Unit)
            return
        }

        // 変更がある場合は保存
        viewModelScope.launch {
            // savedActions fires only after persistence finishes, so listeners see the stored
            // state.
            saveLocalData()
            savedActionProcessor.onNext(Unit)
        }
    }

    fun clearDialogAction() {
        dialogActionProcessor.onNext(Optionals.empty())
    }

    private suspend fun saveLocalData() {
        // Launch-setting ids are cleared before the selected and unselected codes are written to
        // the config source.
        launchSettingCompanyIdDbRepository.deleteAllCompanyIds()
        val allCompanyIdToSelect = companyListViewModelImpl.companies.filter {
            it.isSelected
        }.map { it.code.toString() }

        val allCompanyIdToRemove = companyListViewModelImpl.companies.filter {
            it.isSelected.not()
        }.map { it.code.toString() }

        companyDbRepository.saveCompanyLists(allCompanyIdToSelect, allCompanyIdToRemove)

        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.FAVORITE_SETTING_REGISTRATION,
                eventParams = mapOf(
                    EventParamsKey.SETTING_TYPE to FavoriteSettingTypeValue.COMPANY_SELECT,
                )
            )
        )
    }

    /**
     * 現時点で選択されている内容が保存済みの内容から変更されているかを判定する
     */
    private fun hasUnsavedChanges(): Boolean {
        val current =
            companyListViewModelImpl.companies.filter { it.isSelected }.map { it.code.toString() }

        // A size mismatch proves a change; for equal sizes each current code is looked up, so
        // saved [1, 2] and current [2, 1] count as unchanged, while current [1, 3] does not.
        if (current.size != savedCompanyIds.size) {
            return true
        }

        current.forEach {
            if (savedCompanyIds.contains(it).not()) {
                return true
            }
        }
        return false
    }

    private fun hasSelectedCompany(): Boolean {
        return companyListViewModelImpl.companies.any { it.isSelected }
    }

    /**
     * Emits the departure place label, read on the computation scheduler each time the Single is
     * subscribed; the emitter is skipped once disposed.
     */
    val companyNameSingle: Single<String> =
        Single.create { emitter: SingleEmitter<String> ->
            try {
                val place = placeRepository.departurePlace().label.toString()
                if (!emitter.isDisposed) {
                    emitter.onSuccess(place)
                }
            } catch (t: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }.subscribeOn(Schedulers.computation())
}
