package app.repository.cartype

import api2.CarTypePreferenceApi
import app.datasource.CarTypeRepository
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.model.datastore.local.config.CarTypePreference
import logging.ErrorLogger

/**
 * Stores the car type chosen on the car type setting screen as the reservation's car type is saved
 * (`ReserveCarTypeRepositoryImpl`): in the back end's car type preference, which the launch reads back into the local
 * store, then in the local store, which the screen observes. If the back end refuses, nothing is stored and the error
 * is logged.
 */
suspend fun storeCarType(api: CarTypePreferenceApi, db: CarTypeRepository, carType: CarType) {
    try {
        api.saveCarTypePreference(CarTypePreference(preferredCarType = carType))
    } catch (e: Throwable) {
        ErrorLogger.d(e)
        return
    }
    db.saveCarType(carType)
}
