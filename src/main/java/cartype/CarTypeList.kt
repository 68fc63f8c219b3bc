package cartype

import jp.soldario.userapp.domain.usecase.car_type.CarTypeFilter

/**
 * The car types offered for a reservation, each with whether it is the one chosen.
 */
data class CarTypeList(val carTypes: List<CarTypeFilter>)
