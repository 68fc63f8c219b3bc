/*
 * Exposes the service areas of a map service-area view model as LiveData, and provides two
 * companion helpers: a camera predicate chosen by a Choice, and a flow that draws a circle around
 * a coordinate. For each empty-car drive-data update, that flow keeps the usable cars, finds the
 * nearest one and flags whether it lies inside the area radius.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate as k
import androidx.lifecycle.toLiveData
import bc.MapServiceAreaViewModel
import booking.ServiceAreaPlace
import booking.findCarType
import choice.Choice
import circle.WrappingCircle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import drivedata.DriveData
import jp.soldario.userapp.domain.model.place.findNearest
import jp.soldario.userapp.domain.model.place.isWithinRange
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class MapViewModel {
    /**
     * This is built before serviceAreas because property initialisers run in declaration order,
     * and serviceAreas reads it.
     */
    private val serviceAreaViewModel = MapServiceAreaViewModel(
        this,
        appState,
        markerViewModel.selectedMarkerFlowable(),
        locationOptionState,
        serviceAreaDomainService,
    )
    val serviceAreas = serviceAreaViewModel.serviceAreas().toLiveData()

	internal companion object {
		// The predicate ignores the camera position it receives: it passes only for Active and
		// rejects Inactive and Paused.
		fun moveCamera(choice: Choice) = k<CameraPosition> {
			when (choice) {
				Choice.Active -> true
				Choice.Inactive, Choice.Paused -> false
			}
		}

		// Builds the circle around the coordinate and marks whether the nearest usable empty car lies within the area's radius
		fun wrappingCircle(
			driveData: Flow<Option<DriveData>>,
			coordinate: LatLng,
			serviceArea: ServiceAreaPlace,
		): Flow<Option<WrappingCircle>> =
			driveData
				.map { it.get() }
				.filter { it is DriveData.EmptyCar }
				.map { data ->
					val cars = (data as DriveData.EmptyCar).cars
					// Only cars with a position and a car type known in this service area are considered
					val candidates = cars.mapNotNull { car ->
						if (car.position != null && findCarType(serviceArea, car.carTypeId) != null) {
							CarCoordinate(car)
						} else {
							null
						}
					}
					val nearest = findNearest(candidates, coordinate)
					// With no candidates, nearest is null, so the circle is still drawn but marked
					// as not within range.
					val within = if (nearest != null) {
						isWithinRange(nearest, coordinate, 0.0, serviceArea.radius)
					} else {
						false
					}
					Optionals.of(WrappingCircle.Drawn(coordinate, serviceArea.radius, within))
				}
	}
}
