package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.top.view_model.SearchMode
import stateupdate.DomainModel

/**
 * Top 画面の状態を保持するドメインモデル
 * immutable
 */
data class TopDomainModel(val isBlockedUi: Boolean = true,
                          val currentOrderType: OrderType = OrderType.NORMAL,
                          val searchMode: SearchMode = SearchMode.NORMAL,
                          val isSearching: Boolean = false,
                          val isPremiumUser: Boolean = false,
                          val hasPremiumNotification: Boolean = false,
                          val braneMexStatus: TopState
                          = TopState.Idle.Instance,
                          val hasNews: Boolean = false,
                          val hasUserProfileNotification: Boolean = false,
                          val userId: UserId = UserId(0L),
                          val userName: String = "",
                          val totalDistance: String = "",
                          val bannerState: TopItem = TopItem.Empty.Instance,
                          val hasUserSubscriptionStatusFailure: Boolean = false,
                          val isEmailVerified: Boolean = false
                         ): DomainModel
