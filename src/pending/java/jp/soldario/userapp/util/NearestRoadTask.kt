/*
 * Finds a departure place for a user position and stores it for a normal order. A saved favorite
 * within 100 of the position comes first. Otherwise a suggested place tied to a landmark polygon
 * is tried, then a nearest-road lookup, and finally the raw position. The chosen place is reverse
 * geocoded on the main thread, a nearby-empty-cars fetch is launched in the coroutine scope, and
 * the place is wrapped as a departure place. Any failure along this chain becomes an empty result
 * rather than an error.
 */
package jp.soldario.userapp.util

import com.google.maps.android.PolyUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.kotlin.Singles
import app.binding.adapter.LatLngExtensions
import app.datasource.FavoritePlaceSource
import app.datasource.PreviouslyUsedSuggestPlaceDbRepository
import app.datasource.SuggestPlaceDbRepository
import app.datasource.SuggestPlacesSource
import app.entity.PreviouslyUsedSuggestPlaceEntity
import app.search.PlaceSelection
import repository.DeparturePlaceRepository
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace
import jp.soldario.userapp.domain.model.place.CompositeFavoritePlace
import jp.soldario.userapp.domain.model.place.CompositeNearestRoadPlace
import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.NearestRoadPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.departurePlaceType
import jp.soldario.userapp.domain.model.place.findNearest
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface
import jp.soldario.userapp.model.datastore.remote.api.v1.map.NearestRoadRequest
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import places.CoordinatePlace
import places.HasCoordinate
import places.SuggestedPlaces as Result2
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The `scope` passed in owns the nearby-cars coroutines started after each successful geocode, so
 * those fetches outlive the Rx chain that triggered them.
 */
class NearestRoadTask(private val appState: AppState,
                      private val reverseGeoRepository: LocationRepository,
                      private val searchRadius: SearchRadius,
                      private val placeRepository: PlaceSelection,
                      private val favoritePlaceDbRepository: FavoritePlaceSource,
                      private val userTrackingDomainService: DeparturePlaceRepository,
                      private val landmarkDbRepository: SuggestPlacesSource,
                      private val suggestPlaceDbRepository: SuggestPlaceDbRepository,
                      private val previouslyUsedSuggestPlaceDbRepository: PreviouslyUsedSuggestPlaceDbRepository,
                      private val normalOrderRepository: NormalOrderRepository2,
                      private val scope: CoroutineScope) {

    /**
     * Carries no message; it marks three cases: no snapped point, an API failure code, or an
     * invalid token.
     */
    class NearestRoadException: IOException()

    /**
     * Completes without change when no place is found, because the empty Maybe from
     * getNearRoadEntity skips doOnSuccess.
     */
    fun updateDeparturePlace(latLng: LatLng): Completable {
        // 現状は通常注文時にのみ出発地を更新する
        return getNearRoadEntity(latLng).doOnSuccess { departurePlace ->
            if (!appState.orderState(OrderType.NORMAL).canEditDeparturePlace()) return@doOnSuccess
            // Reached only when the normal order still allows editing; otherwise the found place
            // is silently dropped.
            placeRepository.setDeparturePlace(OrderType.NORMAL, departurePlace)
            userTrackingDomainService.setDeparturePlaceType(departurePlace.departurePlaceType)
        }.ignoreElement()
    }


    /**
     * Returns at most one place and never signals an error: every failure path below is turned
     * into a fallback value or an empty completion.
     */
    fun getNearRoadEntity(userLocation: LatLng): Maybe<DeparturePlace> {
        val forFavPlace = rxSingle {
            // The 100 is the search distance handed to the favorite source, in whatever unit that
            // source uses.
            favoritePlaceDbRepository.findNearestEntity(userLocation.latitude, userLocation.longitude, 100) as Option<FavoritePlace>
        }

        val forSugPlace: Single<Result2> = rxSingle { suggest(userLocation) }

        // If either lookup fails, both results are replaced, so a suggestion error also hides a
        // favorite found in the same call.
        return Singles.zip(forFavPlace, forSugPlace).onErrorResumeNext {
            Single.just(Option.None to Result2(emptyList()))
        }.flatMap { (optPlace, sugPlaces) ->
            // Phase 1 - Choose place which should be used for picking departure place
            when {
                // A nearby favorite wins even when suggestions exist.
                optPlace.isSome() -> Single.just(optPlace.unwrap())// == veryNearPickedPlace == favoritePlace
                else -> pickPlace(sugPlaces, userLocation)?.let { Single.just(it) } ?: fetchNearestRoads(userLocation).cast(HasCoordinate::class.java).onErrorResumeNext { Single.just(CoordinatePlace(userLocation)) } // == pickedPlace
            }
        }.performReverseGeocode()
    }

    /**
     * Geocoding runs via rxSingle, and results are observed on the main thread, so the success and
     * error callbacks below run there.
     */
    private fun <T : HasCoordinate> Single<T>.performReverseGeocode(): Maybe<DeparturePlace> {

        return flatMapMaybe { place ->
            rxSingle {
                reverseGeoRepository.fetchAddressByLocation(place.coordinate)
            }.observeOn(AndroidSchedulers.mainThread()).doOnSuccess { geocode ->
                scope.launch {
                    val lng = place.coordinate
                    // The search radius depends on the geocode result, so the car fetch has to
                    // wait for geocoding to finish.
                    val radius = searchRadius.radiusForPlace(geocode)
                    normalOrderRepository.fetchNearbyEmptyCars(
                        lng,
                        radius
                    )
                }
            }
            .doOnError {
                // Set only when the geocode call fails; a failure in buildDeparturePlace further
                // down is also swallowed by onErrorComplete but does not set this flag.
                placeRepository.setGeocodeError(true)
            }
            .map { geocode ->
                place.buildDeparturePlace(geocode)
            }
            .onErrorComplete { true }
        }
    }

    /**
     * Uses only the first landmark whose polygon contains the point, tested with geodesic set to
     * false. The result depends on the user's earlier choice for that landmark: no record returns
     * all its suggest places, a do-not-suggest record returns none, and any other record returns
     * just the remembered place.
     */
    private suspend fun suggest(latLng: LatLng): Result2 {

        val suggestedPlaces = landmarkDbRepository.findAll().let { suggestedPlaces ->
            suggestedPlaces.filter { place ->
                PolyUtil.containsLocation(latLng, place.polygon, false)
            }
        }

        if (suggestedPlaces.isEmpty()) return Result2(emptyList())

        val landmark = suggestedPlaces.first()
        val sugPlaces: Result2

        // 1回目の振り分け
        val placeRecord: PreviouslyUsedSuggestPlaceEntity? =
            previouslyUsedSuggestPlaceDbRepository.findByLandmarkId(landmark.landmarkId)
        if (placeRecord == null) {
            // suggestPlaceの一覧を持ってくる
            sugPlaces = Result2(suggestPlaceDbRepository.findByLandmarkId(landmark.landmarkId))
            return sugPlaces
        }
        // 2回目の振り分け
        else if (placeRecord.isDoNotSuggestAgain) {
            // 空の一覧を返す
            sugPlaces = Result2(emptyList())
            return sugPlaces
        }
        // dbにplaceRecordがあり、かつ、 placeRecord.isDoNotSuggestAgainがfalseの場合
        else {
            // Throws if the record has no suggestPlaceId or that id is not found; the error then
            // reaches the zip fallback in getNearRoadEntity.
            sugPlaces = Result2(listOf(requireNotNull(suggestPlaceDbRepository.findById(checkNotNull(placeRecord.suggestPlaceId)))))
            return sugPlaces
        }
    }

    /**
     * Two or more suggestions mean no single place can be chosen, so the user's own coordinate is
     * used and the road lookup is skipped. Exactly one goes through findNearest. None returns
     * null, which sends the caller to fetchNearestRoads.
     */
    private fun pickPlace(n: Result2, lng: LatLng): HasCoordinate? {
        return when {
                n.isEmpty() -> null
                n.size > 1 -> CoordinatePlace(lng)
            else -> n.findNearest(lng)
        }
    }

    /**
     * Produces 64 lowercase hex characters from the 32-byte SHA-256 digest of the UTF-8 text.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hashKey(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking after the shift undoes sign extension. For byte -85, shr 4 gives -6, and
            // masking that gives 10, so 'a' is appended; the next line masks -85 to 11 and appends
            // 'b'.
            builder.append("0123456789abcdef"[b.toInt() shr 4 and 0xf])
            builder.append("0123456789abcdef"[b.toInt() and 0xf])
        }
        return builder.toString()
    }

    /**
     * A raw coordinate becomes a plain departure place, while known place types keep their own
     * data next to the geocode. Any other HasCoordinate type throws.
     */
    private fun HasCoordinate.buildDeparturePlace(reverseGeocodePlace: ReverseGeocodePlace): DeparturePlace {
        return when (val place = this) {
            is CoordinatePlace -> AnyDeparturePlace(reverseGeocodePlace, "")
            is FavoritePlace -> CompositeFavoritePlace(place, reverseGeocodePlace)
            is SuggestedPlace -> CompositeSuggestedPlace(place, reverseGeocodePlace)
            is NearestRoadPlace -> CompositeNearestRoadPlace(place, reverseGeocodePlace)
            else -> error("Unexpected type of place (${this::class.java.simpleName}).")
        }
    }

    companion object

    /**
     * Bridges the callback-style request to a Single. Every callback checks isDisposed before
     * emitting, so a late response after unsubscription is dropped.
     */
    class NearestRoadResponseListener(private val userLatLng: LatLng,
                         private val request: NearestRoadRequest,
                         private val emitter: SingleEmitter<Any>): APIResponseInterface {

        /**
         * Maps the road width code to a radius: 1 gives 13.0, 4 gives 0.0, and null or any other
         * code gives 5.0.
         */
        private fun codeToRadius(widthCode: Int?): Double {
            // width_code = 1, radius = 13m
            // width_code = 4, radius = 0m
            return when (widthCode ?: 0) {
                1 -> 13.0
                4 -> 0.0
                else -> 5.0
            }
        }

        override fun onSuccess() {
            try {
                // Only the first snapped point is used. An empty list leads to the
                // NearestRoadException branch below.
                request.getResponse().snappedPoints.firstOrNull()?.let { snappedPoints ->
                    val nearRoadLatLng = snappedPoints.location ?: throw IllegalStateException("In normal cases, 'location' field must be non-null value.")
                    val radius = codeToRadius(snappedPoints.widthCode)
                    val latLng = LatLng(nearRoadLatLng.latitude, nearRoadLatLng.longitude)
                    // offsetTowards receives the user position, the road coordinate and the radius
                    // from codeToRadius; its result becomes the NearestRoadPlace.
                    val offsetLatLng = LatLngExtensions.offsetTowards(userLatLng, latLng.latitude, latLng.longitude, radius)
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(NearestRoadPlace(offsetLatLng))
                    }
                } ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onError(NearestRoadException())
                    }
                }
            } catch (t: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }

        override fun onFailureWithCode(errorCode: APIErrorCode, id: ApiId) {
            if (!emitter.isDisposed) {
                emitter.onError(NearestRoadException())
            }
        }

        override fun onInvalidToken() {
            if (!emitter.isDisposed) {
                emitter.onError(NearestRoadException())
            }
        }
    }

    /**
     * Builds the request and signs it with a key derived from the current second. If construction
     * or start throws, the error goes to the emitter.
     */
    private fun getNearestRoadAlgorithm(latLng: LatLng) = SingleOnSubscribe<Any> { emitter ->
        try {
            val request = NearestRoadRequest().apply {
                setResponseListener(NearestRoadResponseListener(latLng, this, emitter))
            }
            // Whole seconds since the epoch: 1,700,000,123,456 ms becomes 1,700,000,123. The same
            // value is hashed into the key and passed to start, so both refer to one moment.
            val second = TimeUnit.MILLISECONDS.toSeconds(Date().time)
            request.start(hashKey("PLACEHOLDER_SIGNING_PREFIX-$second"),
                    latLng,
                    second)
        } catch (t: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(t)
            }
        }
    }

    /**
     * subscribeOn moves the request start onto the io scheduler. The Any result is later cast to
     * HasCoordinate, and a failed cast falls back like any other error.
     */
    private fun fetchNearestRoads(latLng: LatLng): Single<Any> = Single.create(getNearestRoadAlgorithm(latLng))
                    .subscribeOn(Schedulers.io())
}
