/*
 * Wraps Places SDK autocomplete and place-detail lookups as cold RxJava Singles that run their
 * subscribe logic on the io scheduler. searchPlaces asks for predictions biased toward the given
 * location and limited to country "JP", then maps each prediction to a suggestion. placeDetails
 * fetches the id, name, address and coordinates of a chosen suggestion. Both paths read one shared
 * session token from tokenRef: searches reuse it unchanged, and a details fetch replaces it when
 * it completes, whether it succeeds or fails. So any searches followed by one fetch form a single
 * session. The client is built lazily on first use.
 */
package jp.soldario.userapp.domain.repository.impl

import timber.log.Timber
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.Context
import app.binding.adapter.isJapaneseLocale
import app.booking.SearchSuggestion
import app.di2.ResourceIds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import jp.soldario.userapp.domain.model.DisplayNames
import places.GooglePlace
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Google Places API ラッパー
 */
class GooglePlacesRepository(private val appContext: Context) {

	/**
	 * Held in an AtomicReference because the fetch listeners swap the token on a callback thread
	 * while later requests read it.
	 */
	private val tokenRef by lazy { AtomicReference(AutocompleteSessionToken.newInstance()) }

	/**
	 * Built the first time a subscribe touches it, so any error here lands in that subscribe's
	 * catch. Any existing Places setup is torn down first, so the SDK is always initialised with
	 * this key and a language chosen from the context's locale.
	 */
	private val client: PlacesClient by lazy {
		if (Places.isInitialized()) {
			Places.deinitialize()
		}

		val key = appContext.getString(ResourceIds.placesApiKey)

		val language = if (appContext.isJapaneseLocale) Locale.JAPANESE else Locale.ENGLISH

		Places.initialize(appContext, key, language)

		Places.createClient(appContext)
	}

	/**
	 * Nothing runs until subscription; a null location yields an empty list without calling the
	 * API.
	 */
	fun searchPlaces(keyword: String, lng: LatLng?): Single<List<SearchSuggestion.GoogleSuggestion>> {
		return Single
			.create(AutocompleteEmitter(lng, keyword, this))
			.subscribeOn(Schedulers.io())
	}

	/**
	 * Errors if the fetch fails, the response is null or required fields are absent.
	 */
	fun placeDetails(result: SearchSuggestion.GoogleSuggestion): Single<GooglePlace> {
		return Single
			.create(FetchPlaceEmitter(result, this))
			.subscribeOn(Schedulers.io())
	}

	private class AutocompleteEmitter(
		private val location: LatLng?,
		private val keyword: String,
		private val repository: GooglePlacesRepository
	) : SingleOnSubscribe<List<SearchSuggestion.GoogleSuggestion>> {

		private class AutocompleteSuccessListener(private val emitter: SingleEmitter<List<SearchSuggestion.GoogleSuggestion>>) : OnSuccessListener<FindAutocompletePredictionsResponse> {

			override fun onSuccess(result: FindAutocompletePredictionsResponse) {
				handleResponse(result)
			}

			private fun handleResponse(response: FindAutocompletePredictionsResponse) {
				timber.log.Timber.d("autoCompletePlaces findAutocompletePredictions onSuccess")

				val predictionList = response.autocompletePredictions.map { prediction ->
					SearchSuggestion.GoogleSuggestion(
						prediction.placeId,
						prediction.getPrimaryText(null),
						prediction.getSecondaryText(null)
					)
				}

				// Skips emitting once the subscriber has disposed.
				if (!emitter.isDisposed) {
					emitter.onSuccess(predictionList)
				}
			}
		}

		private class AutocompleteFailureListener(private val emitter: SingleEmitter<List<SearchSuggestion.GoogleSuggestion>>) : OnFailureListener {

			override fun onFailure(exception: Exception) {
				timber.log.Timber.e(exception, "autoCompletePlaces findAutocompletePredictions onFailure $exception")

				if (!emitter.isDisposed) {
					// Failures are only logged and surface as an empty list, the same result as a
					// query with no matches.
					emitter.onSuccess(emptyList())
				}
			}
		}

		override fun subscribe(emitter: SingleEmitter<List<SearchSuggestion.GoogleSuggestion>>) {
			try {
				when (location) {
					null -> if (!emitter.isDisposed) {
						emitter.onSuccess(emptyList())
					}

					else -> {
						timber.log.Timber.d("autoCompletePlaces start: $keyword")

						// A bounds built from one point is a zero-area rectangle at the location,
						// used only as a bias.
						val rectangularBounds = RectangularBounds.newInstance(
							LatLngBounds.builder().include(location).build()
						)

						val request = FindAutocompletePredictionsRequest
							.builder()
							.setLocationBias(rectangularBounds)
							.setCountry("JP")
							.setSessionToken(repository.tokenRef.get())
							.setQuery(keyword)
							.build()

						repository.client
							.findAutocompletePredictions(request)
							.addOnSuccessListener(AutocompleteSuccessListener(emitter))
							.addOnFailureListener(AutocompleteFailureListener(emitter))
					}
				}
			} catch (t: Throwable) {
				// Catches synchronous failures, such as lazy client setup or request building, and
				// reports them as errors.
				if (!emitter.isDisposed) {
					emitter.onError(t)
				}
			}
		}
	}

	private class FetchPlaceEmitter(
		private val result: SearchSuggestion.GoogleSuggestion,
		private val repository: GooglePlacesRepository
	) : SingleOnSubscribe<GooglePlace> {

		private class FetchPlaceSuccessListener(
			private val repository: GooglePlacesRepository,
			private val emitter: SingleEmitter<GooglePlace>
		) : OnSuccessListener<FetchPlaceResponse> {

			override fun onSuccess(result: FetchPlaceResponse?) {
				handleResponse(result)
			}

			private fun handleResponse(response: FetchPlaceResponse?) {
				timber.log.Timber.d("fetchPlace onSuccess")

				// 新しいセッショントークンを作成
				repository.tokenRef.set(AutocompleteSessionToken.newInstance())

				// The locale picks the slot for the name: Japanese gives DisplayNames(name, ""),
				// otherwise DisplayNames("", name). checkNotNull throws IllegalStateException when
				// id or coordinates are missing.
				val place = response?.let { r ->
					val name = if (repository.appContext.isJapaneseLocale)
						DisplayNames(r.place.name.orEmpty(), "") else DisplayNames("", r.place.name.orEmpty())

					GooglePlace(
						checkNotNull(r.place.id),
						name,
						r.place.address ?: "",
						checkNotNull(r.place.latLng)
					)
				}

				if (place != null) {
					if (!emitter.isDisposed) {
						emitter.onSuccess(place)
					}
				} else {
					if (!emitter.isDisposed) {
						// A null response becomes a NullPointerException error instead of a value.
						emitter.onError(NullPointerException("No response from Google Places API."))
					}
				}
			}
		}

		private class FetchPlaceFailureListener(
			private val repository: GooglePlacesRepository,
			private val emitter: SingleEmitter<GooglePlace>
		) : OnFailureListener {

			override fun onFailure(exception: Exception) {
				timber.log.Timber.e("fetchPlace onFailure $exception")

				// Renewed on failure too, so the next search starts a fresh session.
				repository.tokenRef.set(AutocompleteSessionToken.newInstance())

				if (!emitter.isDisposed) {
					emitter.onError(exception)
				}
			}
		}

		override fun subscribe(emitter: SingleEmitter<GooglePlace>) {
			try {
				// Only these four fields are requested, matching what the success listener reads.
				val fields = listOf(
					Place.Field.ID,
					Place.Field.NAME,
					Place.Field.ADDRESS,
					Place.Field.LAT_LNG
				)

				val request = FetchPlaceRequest.builder(result.placeId, fields)
					.setSessionToken(repository.tokenRef.get())
					.build()

				repository.client
					.fetchPlace(request)
					.addOnSuccessListener(FetchPlaceSuccessListener(repository, emitter))
					.addOnFailureListener(FetchPlaceFailureListener(repository, emitter))

			} catch (t: Throwable) {
				if (!emitter.isDisposed) {
					emitter.onError(t)
				}
			}
		}
	}
}
