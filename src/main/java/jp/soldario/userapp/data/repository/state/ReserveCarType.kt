package jp.soldario.userapp.data.repository.state

import jp.soldario.userapp.domain.model.car.CarTypeCode

/**
 * 予約の車種: all car types, or JPN TAXI only.
 */
enum class ReserveCarType {
    All,
    JpnTaxi;

    /**
     * The car types a reservation asks for (the request's car_type_list): none named for all car types, the JPN TAXI
     * codes for JPN TAXI only.
     */
    val codeList: List<CarTypeCode>?
        get() = when (this) {
            All -> null
            JpnTaxi -> CarTypeCode.getJtxCodes()
        }
}
