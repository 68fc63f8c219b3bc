/*
 * Wraps the ElneViaV3 client in RxJava Singles for three jobs: checking whether typed text has a
 * three-word shape, turning a chosen suggestion into a place with coordinates, and fetching
 * suggestions for a keyword. Both network calls build a fresh wrapper with a key from string
 * resources and run the blocking execute on the io scheduler. They record an analytics event after
 * each response, then emit a result or an ElneViaException carrying the response error. A thrown
 * exception also becomes an error signal, and nothing is emitted once the subscriber has disposed.
 */
package app.search

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.binding.adapter.isJapaneseLocale
import app.booking.SearchSuggestion
import app.di2.ResourceIds
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.elnevia.androidwrapper.ElneViaV3
import com.elnevia.javawrapper.request.Coordinates
import com.elnevia.javawrapper.response.APIResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.ElneViaTypeValue
import jp.soldario.userapp.domain.error.ElneViaException
import jp.soldario.userapp.domain.model.DisplayNames
import places.ElneViaPlace

class ElneViaSearch(
    private val context: Context
) {
    companion object

    /**
     * Empty input returns false before any regex is built. Each word must be two or more
     * characters that are not digits, whitespace or the listed symbols, and dots are excluded
     * inside words. Separators may be ・, . or 。, and the anchors demand the whole string, so
     * "ab.cd.ef" matches while "ab.cd" and "ab.c.ef" do not.
     */
    fun isValidWords(searchWord: String): Boolean {
        if (searchWord.isEmpty()) {
            return false
        }
        // Three words of at least two letters each, separated by dots.
        val wordPattern = "^[^0-9`~!@#\$%^&*()+\\-_=\\[{\\]}\\\\|'<,.>?/\";:£§º©®\\s]{2,}" +
            "[・.。][^0-9`~!@#\$%^&*()+\\-_=\\[{\\]}\\\\|'<,.>?/\";:£§º©®\\s]{2,}" +
            "[・.。][^0-9`~!@#\$%^&*()+\\-_=\\[{\\]}\\\\|'<,.>?/\";:£§º©®\\s]{2,}\$"
        return Pattern.compile(wordPattern, Pattern.CASE_INSENSITIVE).matcher(searchWord).find()
    }

    /**
     * Runs on Schedulers.io because WordsToCoordinatesEmitter blocks on the network call during
     * subscribe.
     */
    fun convertToCoordinates(result: SearchSuggestion.ElneViaSuggestion): Single<ElneViaPlace> {
        return Single.create(WordsToCoordinatesEmitter(result, this)).subscribeOn(Schedulers.io())
    }

    class WordsToCoordinatesEmitter(
        private val result: SearchSuggestion.ElneViaSuggestion,
        private val search: ElneViaSearch
    ) : SingleOnSubscribe<ElneViaPlace> {
        override fun subscribe(emitter: SingleEmitter<ElneViaPlace>) {
            try {
                val wordText = (result.primaryTextAsString)
                // Empty text fails with BAD_WORDS before any network call or analytics event.
                if (wordText.isEmpty()) {
                    if (!emitter.isDisposed) {
                        emitter.onError(ElneViaException(APIResponse.ElneViaError.BAD_WORDS))
                    }
                    return
                }

                val wrapper = ElneViaV3(
                    search.context.getString(ResourceIds.what_3_words_key),
                    search.context,
                )

                val response = wrapper.convertToCoordinates(wordText).execute()
                // Recorded for every response, successful or not, but skipped when execute throws.
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.WHAT_3_WORDS,
                        mapOf(
                            EventParamsKey.VALUE to ElneViaTypeValue.CONVERT_TO_COORDINATES,
                        ),
                    )
                )
                if (response.isSuccessful) {
                    // A Japanese locale puts the words in the title, any other locale in the
                    // subtitle, and the unused field is left empty.
                    val displayNames = if (isJapaneseLocale(search.context)) {
                        DisplayNames(
                            title = response.words,
                            subtitle = ""
                        )
                    } else {
                        DisplayNames(
                            title = "",
                            subtitle = response.words
                        )
                    }
                    val latlng = LatLng(response.coordinates.lat, response.coordinates.lng)

                    val suggestion = ElneViaPlace(
                        displayNames,
                        latlng
                    )

                    if (!emitter.isDisposed) {
                        emitter.onSuccess(suggestion)
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(ElneViaException(response.error))
                    }
                }
            } catch (e: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
    /**
     * Maps each result to a suggestion whose primary text is the words prefixed with "///" and
     * whose secondary text joins distance and nearest place, e.g. 1.2 and "Tokyo" give
     * "1.2km、Tokyo".
     */
    fun autosuggest2(
        keyword: String,
        focus: LatLng?
    ): Single<List<SearchSuggestion.ElneViaSuggestion>> {
        val singleOnSubscribe = SingleOnSubscribe<List<SearchSuggestion.ElneViaSuggestion>> { emitter ->
            try {
                val wrapper = ElneViaV3(
                    context.getString(ResourceIds.what_3_words_key),
                    context,
                )
                val autosuggest = wrapper.autosuggest(keyword)

                // A null focus leaves the request without a focus point.
                if (focus != null) {
                    autosuggest.focus(
                        Coordinates(
                            focus.latitude,
                            focus.longitude
                        )
                    )
                }

                // Limits suggestions to Japan by its ISO country code.
                autosuggest.clipToCountry("JP")
                val response = autosuggest.execute()
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.WHAT_3_WORDS,
                        mapOf(
                            EventParamsKey.VALUE to ElneViaTypeValue.AUTOSUGGEST
                        )
                    )
                )
                if (response.isSuccessful) {
                    val suggestions = response.suggestions.map {
                        SearchSuggestion.ElneViaSuggestion(
                            primaryText = "///${it.words}",
                            secondaryText = "${it.distanceToFocusKm}km、${it.nearestPlace}"
                        )
                    }

                    if (!emitter.isDisposed) {
                        emitter.onSuccess(suggestions)
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(ElneViaException(response.error))
                    }
                }
            } catch (e: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
        // As in convertToCoordinates, the blocking execute runs on io, and each new subscription
        // repeats the request.
        return Single.create(singleOnSubscribe).subscribeOn(Schedulers.io())
    }
}
