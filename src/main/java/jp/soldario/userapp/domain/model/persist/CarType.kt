package jp.soldario.userapp.domain.model.persist

import jp.soldario.userapp.data.repository.state.ReserveCarType

/**
 * 車種プリファレンスの車種: none chosen, a wagon, or a tall type (JPN TAXI). Stored and sent by name.
 */
enum class CarType {
    NOT_SELECTED,
    WAGON,
    TALL_TYPE;

    companion object {
        fun fromName(name: String): CarType = valueOf(name)

        fun default(): CarType = NOT_SELECTED

        fun empty(): CarType = NOT_SELECTED

        fun fromReserveCarType(reserveCarType: ReserveCarType): CarType = when (reserveCarType) {
            ReserveCarType.All -> NOT_SELECTED
            ReserveCarType.JpnTaxi -> TALL_TYPE
        }
    }
}
