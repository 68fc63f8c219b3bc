/*
 * Builds the display values for exchanging a points prize. From the prize, the held points and the
 * chosen count position it derives the selectable counts, the points needed and whether points are
 * short, plus the texts, colour and visibilities shown. The secondary constructor reads these
 * inputs out of an exchange state, so a new model is made for each state and input change; all
 * derived values are fixed at construction.
 */
package jp.soldario.userapp.viewmodel.branemex

import app.binding.adapter.LocalizedUrlExtensions
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.branemex.PointPrize
import jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import app.booking.MultilingualUri
import app.di2.ColorIds

data class PointExchangePrizeUiModel(
    private val prize: PointPrize,
    val userInput: UserInput = UserInput(),
    private val holdingPoint: Int = 0,
    private val isLoading: Boolean = false,
    val error: PointExchangeError.Others? = null,
    val exchangeError: PointExchangeError? = null
) {
    /**
     * Held points come only from PointHolder states, else 0. Loading covers both Loading and
     * Exchanging. Each PrizeResult subtype maps to an exchange error, and any other state gives
     * null.
     */
    constructor(userInput: UserInput, state: PrizeExchangeState) : this(
        prize = state.prize,
        userInput = userInput,
        holdingPoint = (state as? PrizeExchangeState.PointHolder)?.point?.value ?: 0,
        isLoading = state is PrizeExchangeState.Loading || state is PrizeExchangeState.Exchanging,
        error = (state as? PrizeExchangeState.Error)?.throwable?.let(
            PointExchangeError::Others
        ),
        exchangeError = when (state) {
            is PrizeExchangeState.PrizeResult.Insufficient -> PointExchangeError.NoErrorState
            is PrizeExchangeState.PrizeResult.Unexchangeable -> PointExchangeError.ClosedState
            is PrizeExchangeState.PrizeResult.SystemError -> PointExchangeError.FailedState
            is PrizeExchangeState.PrizeResult.Others -> PointExchangeError.Others(state.throwable)
            else -> null
        }
    )

    val prizeCode = prize.imageUrl
    val title: MultilingualString = prize.name
    val description: MultilingualString = prize.label
    val image: MultilingualUri = LocalizedUrlExtensions.buildLocalizedUrls(prize.detailUrl)

    /** 保有ポイントで交換できる最大数(最低1) */
    private val maxExchangeCount = (holdingPoint / prize.point).takeIf { it > 0 } ?: 1

    /** [maxExchangeCount]以下の1始まりの交換数 */
    private val countOptions = (1..maxExchangeCount).toList()

    /**
     * The position must be below maxExchangeCount or indexing throws, and prize.point must not be
     * 0. Example: 2500 held and 1000 per prize give options [1, 2]; position 1 selects 2, needing
     * 2000, not short. With 500 held, 500 / 1000 = 0 falls back to 1, needing 1000, so points are
     * short.
     */
    val selectedCount = countOptions[userInput.selectedExchangeCountsPosition]

    /** 交換に必要なポイント */
    private val requiredPoints = prize.point * selectedCount

    /** true: ポイント不足で交換不可 */
    val isPointsShort = holdingPoint < requiredPoints

    val requiredPointsText = "${Currency(requiredPoints)}pt"

    val holdingPointText = "${Currency(holdingPoint)}pt"

    val holdingPointColor = if (isPointsShort) ColorIds.shortage else ColorIds.normal

    val shortageVisibility = visibilityOrInvisible(isPointsShort)

    val loadingVisibility = visibilityOrGone(isLoading)

    /**
     * Labels run "1" up to the maximum, so a label's index equals the position stored in
     * UserInput.
     */
    val countLabels = countOptions.map(Int::toString)

    /**
     * Position 0, the default, selects a count of 1.
     */
    data class UserInput(
        val selectedExchangeCountsPosition: Int = 0,
        val isConfirming: Boolean = false
    )

    sealed interface PointExchangeError {
        object NoErrorState : PointExchangeError
        data class Others(val throwable: Throwable) : PointExchangeError
        object FailedState : PointExchangeError
        object ClosedState : PointExchangeError
    }
}
