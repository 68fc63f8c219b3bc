/*
 * Builds a fixed, ordered list of app-info menu entries once at construction and publishes it as
 * UI state, then relays item clicks from the view back out as one-shot events. A click goes from
 * the action callback into actionChannel, and the collector started in init re-emits the clicked
 * model into clickEventChannel for the view to collect through clickEventFlow. Both shared flows
 * use the default settings, with no replay and no buffer. An event emitted while nobody is
 * collecting is therefore dropped and not queued.
 */
package jp.soldario.userapp.viewmodel.appinfo

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.view.appinfo.ui_model.AppInfoListUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jp.soldario.userapp.R

/**
 * The constructor Context is read only during init. The list is built once, so resource strings
 * resolved here keep the values they had at construction for the life of the ViewModel.
 */
class AppInfoListFragmentViewModel(context: Context) : BaseViewModel() {

    /**
     * ViewEvent is a plain interface and not sealed. The when in init is used as a statement, so a
     * new implementation compiles without a branch and is ignored.
     */
    interface ViewEvent {
        /**
         * Carries the whole clicked model, so the receiver can tell a URL item, a screen item or a
         * text item apart by its subtype.
         */
        data class OnClickItem(val uiModel: AppInfoListUiModel) : ViewEvent
    }

    //region public ui state
    data class UiState(
        val listUiModels: List<AppInfoListUiModel> = emptyList()
    )
    /**
     * It starts with an empty list and is filled in init before the constructor returns.
     * Collectors therefore see the full list after construction.
     */
    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    private val actionChannel = MutableSharedFlow<ViewEvent>()
    /**
     * Exposed as a function value so the view can pass it straight in as a click callback. Each
     * call launches its own coroutine in viewModelScope, and calls after the scope is cleared emit
     * nothing.
     */
    val action: (ViewEvent) -> Unit = {
        viewModelScope.launch {
            // emit on a SharedFlow with no buffer suspends only while a subscriber is still
            // processing. With no subscriber it returns at once and the event is lost.
            actionChannel.emit(it)
        }
    }

    private val clickEventChannel = MutableSharedFlow<AppInfoListUiModel>()
    /**
     * A read-only view of the click relay. The view must be collecting when the click happens,
     * because past clicks are not replayed.
     */
    val clickEventFlow = clickEventChannel.asSharedFlow()

    //endregion

    init {

        // List order is display order. LinkUrlItem carries a URL resolved once here from string
        // resources, while LinkScreenItem carries only a LinkScreenType for the view to route. The
        // constructor Context is used only for these lookups and is not kept.
        val items = listOf<AppInfoListUiModel>(
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource ( R.string.appInfoList_serviceProvisionAreaTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_service_provision_area_url)
            ),
            AppInfoListUiModel.LinkScreenItem(
                title = Text.fromResource( R.string.appInfoList_cautionTitle),
                imageRes = ImageSource.Res(R.drawable.ic_app_info_list_help),
                linkScreen = AppInfoListUiModel.LinkScreenType.Help
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_externalCoBenefitsTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_external_co_benefits_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_companyInfoTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_company_info_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_eulaTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.user_app_config_eula_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_reservationEulaTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_resavation_eula_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_premiumEulaTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_premium_eula_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_cancelPolicyTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_cancel_policy_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_ppTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.user_app_config_pp_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_sctTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_sct_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_tacTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_tac_url)
            ),
            AppInfoListUiModel.LinkUrlItem(
                title = Text.fromResource( R.string.appInfoList_yakkanTitle),
                imageRes = ImageSource.Res(R.drawable.ic_open_in_new),
                linkUrl = context.getString(R.string.app_info_yakkan_url)
            ),
            AppInfoListUiModel.LinkScreenItem(
                title = Text.fromResource(R.string.appInfoList_licenseTitle),
                imageRes = ImageSource.Res(R.drawable.ic_app_info_list_help),
                linkScreen = AppInfoListUiModel.LinkScreenType.License
            ),
            AppInfoListUiModel.TextItem(title = Text.fromString("Version 16.2.0"))
        )

        // Because the state is still the default here, copying it amounts to replacing the list
        // wholesale.
        uiState.update {
            it.copy(listUiModels = items)
        }

        // This collector lives as long as viewModelScope. It is what connects action to
        // clickEventFlow, so without it clicks would never reach the view.
        actionChannel
            .onEach {
                when (it) {
                    is ViewEvent.OnClickItem -> {
                        // The model is passed on unchanged. Deciding whether to open a URL or
                        // route to a screen is left to whoever collects clickEventFlow.
                        clickEventChannel.emit(it.uiModel)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
