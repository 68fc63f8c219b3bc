/*
 * Holds what the search progress view needs to render: one of four view states and a header string
 * resource. fromDomainModel derives both values from the domain model. It chooses the state from
 * the type of the model's searchState effect, and it chooses the premium header when premium
 * search can apply.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress

import androidx.annotation.StringRes
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderEffect
import app.domain.normalorder.NormalBeforeOrderDomainModel
import jp.soldario.userapp.R

/**
 * 配車検索進行状況のUIモデル。
 *
 * @param searchProgressViewState 配車検索進行状況の状態
 * @param headerTextResId ヘッダーテキストのリソースID
 */
data class NormalSearchProgressViewUiModel(
    val searchProgressViewState: SearchProgressViewState = SearchProgressViewState.Idle,
    @StringRes val headerTextResId: Int = R.string.SEARCH_PROGRESS_HEADER
) {

    /**
     * The states are singleton objects, so the view's guards compare them by type.
     */
    sealed interface SearchProgressViewState {
        object Idle : SearchProgressViewState
        object Searching : SearchProgressViewState
        object Message : SearchProgressViewState
        object Completed : SearchProgressViewState
    }

    companion object {
        fun fromDomainModel(domainModel: NormalBeforeOrderDomainModel): NormalSearchProgressViewUiModel {
            // Toast, Navigate, Finish and ShowDialog map to Idle, while Haptic, Analytics and Log
            // map to Searching, Message and Completed.
            val state = when (domainModel.searchState) {
                is BeforeOrderEffect.Toast -> SearchProgressViewState.Idle
                is BeforeOrderEffect.Navigate -> SearchProgressViewState.Idle
                is BeforeOrderEffect.Finish -> SearchProgressViewState.Idle
                is BeforeOrderEffect.ShowDialog -> SearchProgressViewState.Idle
                is BeforeOrderEffect.Haptic -> SearchProgressViewState.Searching
                is BeforeOrderEffect.Analytics -> SearchProgressViewState.Message
                is BeforeOrderEffect.Log -> SearchProgressViewState.Completed
            }
            // For example, isCanApplyPremiumSearch true gives PREMIUM_SEARCH_PROGRESS_HEADER;
            // otherwise the header is the same default the constructor uses.
            return NormalSearchProgressViewUiModel(
                searchProgressViewState = state,
                headerTextResId =
                    if (domainModel.isCanApplyPremiumSearch)  R.string.PREMIUM_SEARCH_PROGRESS_HEADER
                    else R.string.SEARCH_PROGRESS_HEADER
            )
        }
    }
}
