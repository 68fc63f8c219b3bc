package app.repository.cartype;

import app.datasource.CarTypePreferenceDbRepository;

import api2.CarTypePreferenceApi;

import Kc.b_2;

import wc.j_2;

/**
 * Combines an API source and a database source; reads currently come only from the database.
 */
public final class CarTypePreferenceRepositoryImpl implements CarTypePreferenceRepository {
    public final CarTypePreferenceApi apiRepository;
    public final CarTypePreferenceDbRepository dbRepository;

    public CarTypePreferenceRepositoryImpl(CarTypePreferenceApi carTypePreferenceApi, CarTypePreferenceDbRepository carTypePreferenceDbRepository) {
        j_2.h(carTypePreferenceApi, "carTypePreferenceApiRepository");
        j_2.h(carTypePreferenceDbRepository, "carTypePreferenceDbRepository");
        this.apiRepository = carTypePreferenceApi;
        this.dbRepository = carTypePreferenceDbRepository;
    }

    @Override
    public b_2 getCarTypePreferences() {
        // The API repository is not consulted, so this returns whatever is already stored locally.
        return this.dbRepository.loadCarTypePreferences();
    }
}
