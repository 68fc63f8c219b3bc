package vehicle

import app.car.filter.CarFilterOption
import jp.soldario.userapp.domain.model.CarModel

/**
 * The car of a normal order in progress, as the on-order page reads it: Waiting until a car is
 * assigned, then the ride-share or taxi car with its details.
 */
sealed interface AssignedCar : CarFilterOption {
    object Waiting : AssignedCar
}

data class RideShareCar(val car: CarModel) : AssignedCar

data class TaxiCar(val car: CarModel) : AssignedCar
