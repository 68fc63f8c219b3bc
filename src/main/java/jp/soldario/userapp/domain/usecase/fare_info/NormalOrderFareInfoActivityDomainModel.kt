/*
 * Holds the immutable state of normal-order fare information as one value, so updates go through
 * copy and states are compared by data-class equality. The defaults describe a starting state:
 * both fare modes disabled, Normal fare type, no route or fares, the default pickup fee, agreement
 * to the predetermined fare still required, and the order at Initial progress.
 */
package jp.soldario.userapp.domain.usecase.fare_info

import app.booking.FeeDisplay
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import state.NormalOrderProgress
import stateupdate.DomainModel

data class NormalOrderFareInfoActivityDomainModel(
    val isMeterEnabled: Boolean = false,
    val isPredeterminedEnabled: Boolean = false,
    val fareType: FareTypeSelection = FareType.Normal,
    val selectedRoute: RouteInfo? = null,
    val predeterminedAreaError: PredeterminedAreaError = PredeterminedAreaError.DefaultAreaError,
    val meterFare: FareInfo.Meter? = null,
    val predeterminedFare: FareInfo.Predetermined? = null,
    val serviceAreaPickupFee: FeeDisplay = FeeDisplay.DEFAULT.default,
    val distanceThreshold: Currency? = null,
    val needToAgreePredetermined: Boolean = true,
    val orderState: NormalOrderProgress = NormalOrderProgress.Initial,
) : DomainModel {

    /**
     * Has four singleton cases; DefaultAreaError is the one a new model starts with.
     */
    sealed interface PredeterminedAreaError {

        object InsideAreaError : PredeterminedAreaError

        object OutsideAreaError : PredeterminedAreaError

        object DefaultAreaError : PredeterminedAreaError

        object UnknownAreaError : PredeterminedAreaError
    }
}
